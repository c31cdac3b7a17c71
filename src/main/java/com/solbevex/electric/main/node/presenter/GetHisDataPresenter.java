/*
 * Loads history data as a list of key/value maps for the parameters the view supplies, then hands
 * that list to the view. The biz observable runs on an IO thread. The progress indicator is shown
 * on the main thread as the subscription starts. The data or error arrives on the main thread,
 * where the progress is hidden again.
 */
package com.solbevex.electric.main.node.presenter;

import com.solbevex.electric.main.node.biz.GetHisDataBiz;
import com.solbevex.electric.main.node.view.IGetHisDataView;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetHisDataPresenter {
    private IGetHisDataView view;
    private GetHisDataBiz biz;


    public GetHisDataPresenter(IGetHisDataView view) {
        this.view = view;
        this.biz = new GetHisDataBiz();
    }

    /**
     * subscribeOn(mainThread) is the last one in the chain, and subscription travels upstream, so
     * it decides that doOnSubscribe runs on the main thread. The earlier subscribeOn(io) then
     * moves the biz work off it.
     */
    public void showData() {
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, Object>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Every error, "网络错误" or another such as a reply that does not parse, hides
                        // the progress and gives the retry message.
                        view.hideProgress();
                        view.setError("无法取得数据,请重试");
                    }

                    @Override
                    public void onNext(List<Map<String, Object>> maps) {
                        // Progress is hidden before the maps are shown, so the view sees the
                        // loading state end first.
                        view.hideProgress();
                        view.showData(maps);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
