/*
 * Holds a stream reply as an int status and two strings; unlike the other reply beans here, its
 * code field is named status, not status_code, and it has no message.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Reply of m3u8.php: the stream address and time-shift id.
 */
public class LiveUrlBean implements Serializable {
    private int status;
    private String address;
    private String tss;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTss() {
        return tss;
    }

    public void setTss(String tss) {
        this.tss = tss;
    }
}
