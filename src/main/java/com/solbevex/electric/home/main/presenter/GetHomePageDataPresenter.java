/*
 * Connects the home page view to the data builder. showData subscribes to the builder's stream and
 * shows a progress indicator as the subscription starts. On the main thread it then either passes
 * the rows to the view or reports the error text, hiding the indicator in both cases.
 */
package com.solbevex.electric.home.main.presenter;

import com.solbevex.electric.home.main.biz.GetHomePageDataBiz;
import com.solbevex.electric.home.main.entity.HomePageData;
import com.solbevex.electric.home.main.view.IGetHomePageDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetHomePageDataPresenter {
    private IGetHomePageDataView view;
    private GetHomePageDataBiz biz;
    public GetHomePageDataPresenter(IGetHomePageDataView view){
        this.view=view;
        biz=new GetHomePageDataBiz();
    }
    public void showData(){
        // The first subscribeOn, nearest the source, puts the list building on an io thread; the
        // later one only decides where the doOnSubscribe action runs.
        biz.getData().subscribeOn(Schedulers.io())
                .doOnSubscribe(()->{
                    view.showGetDataProgress();
                })  //在主线程上执行，先显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomePageData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideGetDataProgress();
                        view.setGetDataError(e.toString());
                    }
                    @Override
                    public void onNext(List<HomePageData> list) {
                        view.hideGetDataProgress();
                        view.showGetDataData(list);
                    }
                });
    }
}
