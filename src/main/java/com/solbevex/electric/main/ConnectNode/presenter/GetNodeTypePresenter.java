/*
 * Connects the node-type view to GetNodeType. showData runs the service call and JSON parsing on
 * an IO thread. It then delivers either the list or the error text to the view on the Android main
 * thread.
 */
package com.solbevex.electric.main.ConnectNode.presenter;

import com.solbevex.electric.main.ConnectNode.biz.GetNodeType;
import com.solbevex.electric.main.ConnectNode.entity.NodeType;
import com.solbevex.electric.main.ConnectNode.view.IGetNodeTypeView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNodeTypePresenter {

    private IGetNodeTypeView view;

    private GetNodeType biz;

    public GetNodeTypePresenter(IGetNodeTypeView view) {
        this.view = view;
        biz = new GetNodeType();
    }

    public void showData() {
        // Each call starts a fresh request through the same GetNodeType instance.
        biz.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NodeType>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets Throwable.toString(), which puts the exception class name
                        // before the message.
                        view.setNodeTypeError(e.toString());
                    }

                    @Override
                    public void onNext(List<NodeType> list) {
                        view.showNodeTypeData(list);
                    }
                });
    }

}
