/*
 * Fetches a list of HomeUserData for the parameters returned by IGetHomeUserDataView.getParams()
 * and shows it on that view. A progress indicator stays visible from subscription until a result
 * or an error arrives.
 */
package com.solbevex.electric.main.home.presenter;

import com.solbevex.electric.main.home.biz.GetHomeUserDataBiz;
import com.solbevex.electric.main.home.entity.HomeUserData;
import com.solbevex.electric.main.home.view.IGetHomeUserDataView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetHomeUserDataPresenter {
    /**
     * Source of the request parameters and target of every callback. It is set once in the
     * constructor.
     */
    private IGetHomeUserDataView view;
    private GetHomeUserDataBiz biz;

    public GetHomeUserDataPresenter(IGetHomeUserDataView view) {
        this.view = view;
        biz = new GetHomeUserDataBiz();
    }

    /**
     * Each call builds and subscribes a fresh chain. The biz Observable is subscribed on an io
     * thread, while doOnSubscribe, onNext and onError all run on the main thread, so the view
     * methods are called from the main thread.
     */
    public void showData() {
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomeUserData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<HomeUserData> value) {
                        view.hideProgress();
                        view.showData(value);
                    }

                    // Only the string form of the throwable reaches the view; the exception object
                    // itself is not passed on.
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
