// Stand-in for com.trs.ta.entity.TRSUserAccount (TRS analytics SDK, not served by any registry).
package com.trs.ta.entity;

public class TRSUserAccount {
    public final String id;
    public String name;

    public TRSUserAccount(String id) {
        this.id = id;
    }

    public TRSUserAccount name(String name) {
        this.name = name;
        return this;
    }
}
