// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): a vertical
// list layout manager.
package com.app.picture.lib.decoration;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}
