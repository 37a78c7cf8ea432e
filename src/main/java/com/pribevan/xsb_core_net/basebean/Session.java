package com.pribevan.xsb_core_net.basebean;

import java.io.Serializable;

/**
 * Session the server issues; its id goes out as X-SESSION-ID on every request.
 */
public class Session implements Serializable {
    public String id;
    public String account_id;
    public boolean anonymous;
    public String device_id;
    public long expired;

    @Override
    public String toString() {
        return id;
    }
}
