/*
 * Callbacks for uploading real-fire photos: report the result or an error message, and supply the
 * request JSON.
 */
package com.solbevex.electric.main.alarm.view;

/**
 * 上传真实火灾图片MVP:View
 * **/
public interface IInsertSN_PhotosView {

    void insertResult(String msg);

    void setInsertError(String msg);

    String getJson();
}
