/*
 * Fetches the node list for the monitor ID read from the view and shows it, built on RxJava 2
 * types rather than rx.*. The request runs on an IO thread and progress is shown on the main
 * thread as the subscription begins. The list or the error returns on the main thread.
 */
package com.solbevex.electric.main.node.presenter;

import com.solbevex.electric.main.node.biz.GetMonitorNodeListBiz;
import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.main.node.view.IGetMonitorNodeListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetMonitorNodeListPresenter {
    private IGetMonitorNodeListView view;
    private GetMonitorNodeListBiz biz;

    public GetMonitorNodeListPresenter(IGetMonitorNodeListView view) {
        this.view = view;
        this.biz = new GetMonitorNodeListBiz();
    }

    /**
     * In RxJava 2, doOnSubscribe receives the Disposable. It runs on the main thread because the
     * outer subscribeOn(mainThread) applies first during subscription. The inner subscribeOn(io)
     * then moves the biz call to a background thread.
     */
    public void showData() {
        biz.getData(view.getMonitorid())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Node>>() {
                    // RxJava 2 observers must implement onSubscribe; here the Disposable is
                    // received and not used.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<Node> value) {
                        // The list is shown before the progress is hidden, the reverse of the
                        // order in onError.
                        view.showData(value);
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Throwable.toString gives the class name and message, and that raw text
                        // is what the view displays.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
