/*
 * Fetches the nodes for the monitor ID the view provides and passes them to the view. The biz
 * observable is subscribed on an IO thread. Progress is shown on the main thread when subscription
 * begins. The list or error is delivered back on the main thread, where progress is hidden first.
 */
package com.solbevex.electric.main.node.presenter;

import com.solbevex.electric.main.node.biz.GetMonitorNodeBiz;
import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.main.node.view.IGetMonitorNodeView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMonitorNodePresenter {

    private IGetMonitorNodeView view;
    private GetMonitorNodeBiz biz;

    public GetMonitorNodePresenter(IGetMonitorNodeView view) {
        this.view = view;
        this.biz = new GetMonitorNodeBiz();
    }

    /**
     * The final subscribeOn(mainThread) makes the progress call run on the UI thread, while
     * subscribeOn(io) keeps the biz work off it.
     */
    public void showData() {
        biz.getData(view.getMonitorID())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Node>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The exception's own text is passed through, not a fixed message.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<Node> nodes) {
                        view.hideProgress();
                        view.showData(nodes);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
