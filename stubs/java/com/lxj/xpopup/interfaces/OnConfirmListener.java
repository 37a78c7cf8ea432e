// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by any registry): the confirm button of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
