package com.solbevex.electric.main.patrol.view;

import java.util.Map;

/**
 * Upload of the offline inspections; the reply "true" means all was received.
 */
public interface ISynchronousDataView {
    void showSynchronousProgress();

    void hideSynchronousProgress();

    void setSynchronousError(String msg);

    Map<String, Object> getSynchronousParams();

    void synchronousSuccess(String msg);
}
