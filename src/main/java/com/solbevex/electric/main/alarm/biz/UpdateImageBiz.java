/*
 * Uploads an image through service_business as an Observable, sending the account details of the
 * shared Cfs119Class instance together with the image name and photo string from the params map.
 * An empty reply becomes an error; any other reply is emitted unchanged.
 */
package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_business;

import java.util.Map;

import rx.Observable;

/**
 * 描述: 提交图片数据到web接口
 */
public class UpdateImageBiz implements IUpdateImageBiz {

    /**
     * Only the reference is taken here; its getters are read when a subscriber subscribes, not
     * when this object is built.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<String> update(Map<String, Object> params) {
        return Observable.create(e -> {
            service_business service = new service_business();
            // The company argument joins code and short name with no separator, so "A01" and
            // "East" give "A01East". Both map keys must hold non-null values, because toString is
            // called on each.
            String updateCode= service.UploadImageandAmr(app.getUi_userAccount(),app.getUi_userPwd(),
                    app.getCi_companyCode() + app.getCi_companySName(),
                    params.get("imagename").toString(),
                    params.get("photostring").toString()
            );//提交图片到服务器
            switch (updateCode) {
                case "":
                    e.onError(new Throwable("请检查网络连接"));
                    break;
                default:
                    e.onNext(updateCode);
                    break;
            }
        });
    }
}
