package com.melnefen.torvitix.newsdetail;

import java.io.Serializable;

/**
 * The counts of the questions (问政) column: questions asked (cs), handled (bj), being handled (zb)
 * and solved (jjcs).
 */
public class WzNumInfoBean implements Serializable {
    private long allnum_cs;
    private long allnum_bj;
    private long allnum_zb;
    private long allnum_jjcs;

    public long getAllnum_cs() {
        return allnum_cs;
    }

    public long getAllnum_bj() {
        return allnum_bj;
    }

    public long getAllnum_zb() {
        return allnum_zb;
    }

    public long getAllnum_jjcs() {
        return allnum_jjcs;
    }
}
