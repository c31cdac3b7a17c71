package com.solbevex.electric.main.alarm.biz;

import rx.Observable;

/**
 * 描述:提交图片数据
 */
public interface IInsertSN_PhotosBiz {
    /**
     * 提交数据发布器
     *
     * @param snData 要提交的数据
     */
    Observable<String> insertData(String snData);
}
