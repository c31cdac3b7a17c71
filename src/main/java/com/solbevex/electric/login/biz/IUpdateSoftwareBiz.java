/*
 * Contract for fetching the list of available software versions as an Observable.
 */
package com.solbevex.electric.login.biz;

import com.solbevex.electric.login.entity.updateSoftwareClass;

import java.util.List;

import rx.Observable;

public interface IUpdateSoftwareBiz {
     Observable<List<updateSoftwareClass>> getUpdateSoftware();
}
