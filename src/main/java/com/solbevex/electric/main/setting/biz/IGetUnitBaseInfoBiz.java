/*
 * Implemented by GetUnitBaseInfoBiz, which emits a map keyed by the kind of result.
 */
package com.solbevex.electric.main.setting.biz;

import java.util.Map;

import rx.Observable;

/**
 * 获取某个“社区”单位列表接口
 */

public interface IGetUnitBaseInfoBiz {
    Observable<Map<String,Object>> getUnitBaseInfo(Map<String,String> map);
}
