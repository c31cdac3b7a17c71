/*
 * A census row holding every per-date count from one reply; GetCensusBiz gives it item type 0.
 */
package com.solbevex.electric.main.census.entity;

import java.util.List;

public class DateCensus extends Census {
    private List<DateCensusData> dlist;

    public List<DateCensusData> getDlist() {
        return dlist;
    }

    public void setDlist(List<DateCensusData> dlist) {
        this.dlist = dlist;
    }
}
