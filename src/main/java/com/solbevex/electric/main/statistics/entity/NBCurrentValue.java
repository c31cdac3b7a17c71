/*
 * Serializable pair of a ChannelName and its CurrentValue, both Strings; the value is never
 * parsed, so any units or formatting in the text are kept exactly as set.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class NBCurrentValue implements Serializable{
    private String CurrentValue;
    private String ChannelName;

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }



    public String getCurrentValue() {
        return CurrentValue;
    }

    public void setCurrentValue(String currentValue) {
        CurrentValue = currentValue;
    }
}
