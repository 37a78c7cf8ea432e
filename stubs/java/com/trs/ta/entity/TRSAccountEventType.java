// Stand-in for com.trs.ta.entity.TRSAccountEventType (TRS analytics SDK, not served by any registry).
package com.trs.ta.entity;

public enum TRSAccountEventType {
    LOGIN,
    LOGOUT,
    MODIFY
}
