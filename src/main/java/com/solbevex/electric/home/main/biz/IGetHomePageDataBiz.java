/*
 * Contract for producing the home page rows as an RxJava stream.
 */
package com.solbevex.electric.home.main.biz;

import com.solbevex.electric.home.main.entity.HomePageData;

import java.util.List;

import rx.Observable;

public interface IGetHomePageDataBiz {
    Observable<List<HomePageData>> getData();
}
