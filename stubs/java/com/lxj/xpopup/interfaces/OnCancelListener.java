// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by any registry): the cancel button of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
