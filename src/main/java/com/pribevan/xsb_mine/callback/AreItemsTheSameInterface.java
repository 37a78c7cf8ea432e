/*
 * Contract letting an item compare itself with another via isSameItem and supply a string key.
 */
package com.pribevan.xsb_mine.callback;

public interface AreItemsTheSameInterface {
    boolean isSameItem(AreItemsTheSameInterface encodeImageBean);

    String getKey();
}
