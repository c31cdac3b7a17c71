/*
 * Deletes a record through DeleteMonitorBiz for the ID the view supplies, and reports the outcome
 * to the view. The biz call is subscribed on an IO thread. Its string result or error comes back
 * on the Android main thread, where the view may touch its widgets.
 */
package com.solbevex.electric.main.node.presenter;

import com.solbevex.electric.main.node.biz.DeleteMonitorBiz;
import com.solbevex.electric.main.node.view.IDeleteMonitorView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeleteMonitorPresenter {

    private IDeleteMonitorView view;
    private DeleteMonitorBiz biz;

    public DeleteMonitorPresenter(IDeleteMonitorView view) {
        this.view = view;
        this.biz = new DeleteMonitorBiz();
    }

    /**
     * Reads the ID from the view at call time, so the view must hold the right ID before this
     * runs. No progress is shown for this call.
     */
    public void delete() {
        biz.delete(view.getID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // The exception's toString text, which is the class name plus its message,
                    // goes to the view unchanged.
                    @Override
                    public void onError(Throwable e) {
                        view.setDeleteError(e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        view.showResult(s);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
