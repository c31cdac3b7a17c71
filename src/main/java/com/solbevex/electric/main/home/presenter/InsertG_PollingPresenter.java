/*
 * Submits polling settings, taken from the view as a JSON string through getInsertJson(), to
 * InsertG_PollingBiz and reports the returned String or the error back to IInsertG_PollingView.
 * The JSON is read on the calling thread, and the request runs on an io thread.
 */
package com.solbevex.electric.main.home.presenter;

import com.solbevex.electric.main.home.biz.InsertG_PollingBiz;
import com.solbevex.electric.main.home.view.IInsertG_PollingView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>Describe: 设置主控轮询参数</p>
 */

public class InsertG_PollingPresenter {
    private IInsertG_PollingView view;
    private InsertG_PollingBiz biz;

    public InsertG_PollingPresenter(IInsertG_PollingView view) {
        this.view = view;
        biz = new InsertG_PollingBiz();
    }

    /**
     * The first subscribeOn runs the request on io. The second decides that showInsertProgress
     * runs on the main thread, and observeOn routes the callbacks there as well.
     */
    public void insert() {
        biz.insert(view.getInsertJson())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showInsertProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Here the result is shown before the progress indicator is hidden, the
                    // reverse of the other presenters. If showInsertResult throws,
                    // hideInsertProgress is not reached.
                    @Override
                    public void onNext(String value) {
                        view.showInsertResult(value);
                        view.hideInsertProgress();
                    }

                    // The error is reported first and the progress indicator is hidden afterwards,
                    // the same order as onNext.
                    @Override
                    public void onError(Throwable e) {
                        view.setInsertError(e.toString());
                        view.hideInsertProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
