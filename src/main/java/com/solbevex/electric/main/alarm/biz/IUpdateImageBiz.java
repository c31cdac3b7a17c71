package com.solbevex.electric.main.alarm.biz;

import java.util.Map;

import rx.Observable;

/**
 * 描述: 提交图片数据到web接口
 */
public interface IUpdateImageBiz {
    /**
     * 提交数据发布器
     *
     * @param params 要提交的数据
     */
    Observable<String> update(Map<String, Object> params);
}
