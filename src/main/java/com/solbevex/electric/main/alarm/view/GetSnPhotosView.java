/*
 * Callbacks the alarm photo screen implements: show and hide progress, report an error, display
 * the photo list, and supply the alarm serial.
 */
package com.solbevex.electric.main.alarm.view;

import com.solbevex.electric.main.alarm.entity.SnPhotos;

import java.util.List;

/**
 * 获取报警图片MVP:View
 * **/
public interface GetSnPhotosView {

    void showPhotosProgress();

    void hidePhotosProgress();

    void setPhotosError(String msg);

    void showPhotosData(List<SnPhotos> photoss);

    String getAlarmSN();
}
