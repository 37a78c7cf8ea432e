// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by any registry): a chosen row of a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
