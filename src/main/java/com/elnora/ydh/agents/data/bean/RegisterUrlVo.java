/*
 * An immutable pair of strings, stored exactly as given. The constructor checks nothing, so a null
 * or blank value passes through unchanged; the tests show one channel value that is a single
 * space.
 */
package com.elnora.ydh.agents.data.bean;

/**
 * A download channel: its 18-digit registration id and its channel value, such as "360sc".
 */
public class RegisterUrlVo {
    private final String registerId;
    private final String channelValue;

    public RegisterUrlVo(String registerId, String channelValue) {
        this.registerId = registerId;
        this.channelValue = channelValue;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getChannelValue() {
        return channelValue;
    }
}
