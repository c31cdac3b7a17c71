package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.main.alarm.entity.SmokeAlarmInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 描述:消防报警
 */
public interface IGetSmokeAlarmBiz {
    /**
     * 获取报警数据
     *
     * @param params 要提交的数据
     */
    Observable<List<SmokeAlarmInfo>> getData(Map<String, Object> params);
}
