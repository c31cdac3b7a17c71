package com.solbevex.electric.main.node.view;

/**
 * Unbind-a-monitor view. getID names the monitor, and the reply or the error text comes back.
 */
public interface IDeleteMonitorView {
    String getID();

    void showResult(String s);

    void setDeleteError(String s);
}
