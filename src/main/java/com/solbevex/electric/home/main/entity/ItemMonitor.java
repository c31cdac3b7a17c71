/*
 * Home page row that carries the census entries shown in the monitoring summary.
 */
package com.solbevex.electric.home.main.entity;

import java.util.List;

public class ItemMonitor extends HomePageData {
    private List<MonitorCensus> mlist;

    public List<MonitorCensus> getMlist() {
        return mlist;
    }

    public void setMlist(List<MonitorCensus> mlist) {
        this.mlist = mlist;
    }
}
