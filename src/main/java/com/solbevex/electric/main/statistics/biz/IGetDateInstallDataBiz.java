/*
 * Contract returning daily install data as a single Observable map of Object values.
 */
package com.solbevex.electric.main.statistics.biz;

import java.util.Map;

import rx.Observable;

public interface IGetDateInstallDataBiz {
    /** 获取每日安装量
     * @param params 筛选参数*/
    Observable<Map<String,Object>> getData(Map<String,String> params);
}
