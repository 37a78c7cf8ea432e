/*
 * Deletes the image at the given position, shares the shortened list with the drag helper and
 * redraws the whole adapter. Once no images remain, it calls topButtonControl.
 */
package com.tormenix.xsb_richEditText.activities

class PublishForumNewImageTextActivityInitViewOnBindViewHolderImageViewClosure1x5x1x1x2(private val activity: PublishForumNewImageTextActivity) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.imagePathData.removeAt(position)
        activity.myItemTouchHelperCallBack?.pictureBeans = activity.imagePathData
        activity.adapter?.notifyDataSetChanged()
        if (activity.imagePathData.size == 0) {
            activity.topButtonControl()
        }
    }
}
