/*
 * Takes a string argument and emits a result string.
 */
package com.solbevex.electric.main.setting.biz;

import rx.Observable;

/**
 * 上传“图像管理”照片
 */

public interface IUploadImageBiz {
    Observable<String> uploadImage(String string);
}
