/*
 * Compares MediaData items by where each originPath first appears in originPathList, so a sort
 * restores that list's order.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.xsb_live.mvvm.model.bean.MediaData

class LiveRoomActivityInitObserveSendMessageLambdaLambdaInlinedSortByClosure15x7x4x1<T>(
    private val originPathList: List<String?>,
) : Comparator<T> {

    override fun compare(
        o: T,
        o1: T,
    ): Int {
        // A path missing from the list gives -1 and sorts before every listed one; a non-MediaData
        // element throws ClassCastException.
        val integer1 = originPathList.indexOf((o as MediaData).originPath)
        val integer2 = originPathList.indexOf((o1 as MediaData).originPath)
        return compareValues(integer1, integer2)
    }
}
