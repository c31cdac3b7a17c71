/*
 * Takes string parameters and emits a result string.
 */
package com.solbevex.electric.main.setting.biz;

import java.util.Map;

import rx.Observable;

/**
 * 修改单位编号接口
 */

public interface IUpdateCompanyCodeBiz {
    Observable<String> updateData(Map<String,String> map);
}
