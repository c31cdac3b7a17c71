package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.main.alarm.entity.SnPhotos;

import java.util.List;

import rx.Observable;

/**
 * 描述: 获取图片
 */
public interface IGetSnPhotosBiz {
    /**
     * 获取图片数据
     *
     * @param snData 要提交的数据
     */
    Observable<List<SnPhotos>> getData(String snData);
}
