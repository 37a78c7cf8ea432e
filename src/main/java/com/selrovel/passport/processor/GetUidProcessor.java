/*
 * Converts the data of a successful DingTalk code lookup to UidInfo and forwards it to the
 * ZbGetUidListener; an empty data object yields a null uid.
 */
package com.selrovel.passport.processor;

import com.selrovel.passport.Entity.UidInfo;
import com.selrovel.passport.listener.ZbGetUidListener;

/**
 * The uid of a DingTalk code.
 */
public class GetUidProcessor extends ResponseProcessor.Processor<UidInfo> {
    private final ZbGetUidListener listener;

    public GetUidProcessor(ZbGetUidListener listener) {
        super(UidInfo.class);
        this.listener = listener;
    }

    @Override
    void onResult(UidInfo result) {
        listener.onSuccess(result);
    }
}
