/*
 * Callbacks for uploading floor plan, fire-fighting plan or evacuation images: show and hide
 * progress, report success with the image type, report an error, and supply the request
 * parameters.
 */
package com.solbevex.electric.main.alarm.view;

import java.util.Map;

/**
 * 上传平面图、灭火预案、疏散图MVP:View
 * **/
public interface IUpdateImageView {

    void showImageProgress();

    void hideImageProgress();

    void imageSuccess(String img_type);

    void setImageError(String msg);

    Map<String,Object> getImageParams();
}
