/*
 * Implemented by InsertUserBaseInfoBiz, which emits the service's reply string.
 */
package com.solbevex.electric.main.setting.biz;

import rx.Observable;

/**
 * 添加“社会单位”单位详情接口
 */

public interface IInsertUserBaseInfoBiz {
    Observable<String> insert(String str);
}
