/*
 * Forwards content-change notifications to an optional ObsServerImp listener, dropping the
 * selfChange flag; with no listener set, only the base call runs.
 */
package com.melnefen.torvitix.newsdetail;

import android.database.ContentObserver;
import android.os.Handler;

public class AppContentObserver extends ContentObserver {
    public AppContentObserver(Handler handler) {
        super(handler);
    }

    private ObsServerImp mObsServerImp;

    public void setmObsServerImp(ObsServerImp mObsServerImp) {
        this.mObsServerImp = mObsServerImp;
    }
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Null until setmObsServerImp is called, so early notifications are simply ignored.
        if (mObsServerImp!=null)
            mObsServerImp.contentServerChange();
    }

}
