/*
 * Picker view contract. It reports a failed media add with a description text, and a successful
 * add of a MediaBean at a position, which returns a boolean to the caller.
 */
package com.pribevan.xsb_mine.i;

import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_mine.bean.MediaBean;

public interface IPhotoPickerView extends IBaseView {

    enum Type {
        Image, Video, All
    }

    void onAddMediaFailed(String desc);

    boolean onAddMediaSuccess(int position, MediaBean object);
}
