package com.solbevex.electric.main.node.view;

import java.util.Map;

/**
 * Node reset view: supplies node and monitor and receives the reply or an error text.
 */
public interface IResettingNodeView {
    Map<String, Object> getResettingParams();

    void showResettingProgress();

    void hideResettingProgress();

    void setResettingError(String s);

    void resettingSuccess(String s);
}
