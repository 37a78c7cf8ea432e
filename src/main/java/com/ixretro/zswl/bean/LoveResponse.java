/*
 * Carries two integer results, useful and status, as a Serializable bean with getters, setters and
 * a toString that prints both.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

public class LoveResponse implements Serializable {


    private int useful;
    private int status;

    /**
     * Leaves both values at 0 until the setters or the two-argument constructor fill them.
     */
    public LoveResponse() {
    }

    public LoveResponse(int useful, int status) {
        this.useful = useful;
        this.status = status;
    }

    public int getUseful() {
        return useful;
    }

    public void setUseful(int useful) {
        this.useful = useful;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public String toString() {
        return "LoveResponse{" +
                "useful=" + useful +
                ", status=" + status +
                '}';
    }
}
