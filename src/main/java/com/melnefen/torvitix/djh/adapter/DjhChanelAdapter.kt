/*
 * Chooses and creates a row holder for each item in a channel news list, and provides two helpers
 * that the holders share. getItemViewType derives a view-type id from the isAd flag, the numeric
 * type, extend.pictures and which of face_1, face_2, face_3 and videoUrl are filled.
 * onCreateViewHolder turns that id into a holder, with some ids sharing one holder. setIconHeight
 * fills the optional group header, and setTheSameData wires the common click targets, the user
 * avatar and name, and the remark text.
 */
package com.melnefen.torvitix.djh.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.DjhListItemBigimgLayoutBinding
import com.melnefen.torvitix.djh.databinding.DjhListItemLeftimgLayoutBinding
import com.melnefen.torvitix.djh.databinding.DjhListItemMutilimgLayoutBinding

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder
import android.view.View
import android.widget.ImageView
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.display
import com.melnefen.torvitix.djh.utils.VideoUtils
import com.melnefen.torvitix.view.EllipsizeTextView
import com.pribevan.xsb_core_net.application.XSBCoreApplication

class DjhChanelAdapter(private var isSearch: Boolean = false) :
    BaseByRecyclerViewAdapter<ColunmNewsListBean, BaseByViewHolder<ColunmNewsListBean>>() {
    /**
     * These are the ids returned by getItemViewType and matched in onCreateViewHolder; 3 is not
     * among them.
     */
    private var advert = 0
    private val leftImage = 1
    private val multiImage = 2
    private val gridImage = 4
    private val bigImage = 5
    private val video = 6
    private val featuredTopics = 7
    private val circle = 8
    private val other = 9

    override fun getItemViewType(position: Int): Int {
        return getItemData(position).run {
            /*广告*/
            if (isAd) {
                // Ads are split by type: 8 gives a featured-topics row, 9 a circle row, and any
                // other type an advert banner.
                if (type == 8) {
                    featuredTopics
                } else if (type == 9) {
                    this@DjhChanelAdapter.circle
                } else {
                    advert
                }
            } else {
                // Only the listed type codes get a picture-based layout. Every other non-ad type
                // is shown as other.
                if (
                    type == 7 ||
                    type == 64 ||
                    type == 67 ||
                    type == 77 ||
                    type == 70 ||
                    type == 71 ||
                    type == 72 ||
                    type == 73
                ) {
                    //自带的图集
                    if (extend != null && extend.pictures != null) {
                        // Any non-null extend.pictures selects the grid layout before the face
                        // fields are checked.
                        gridImage
                    } else {
                        val face1 = face_1
                        val face2 = face_2
                        val face3 = face_3
                        // The checks run in order, so face_2 with a videoUrl is a video even when
                        // face_1 and face_3 are also set. Without a video: only face_1 gives
                        // leftImage, all three give multiImage, and only face_2 gives bigImage.
                        // Face_1 with face_2 but no face_3 falls through to other.
                        if (!TextUtils.isEmpty(face2) && !TextUtils.isEmpty(videoUrl)) {
                            //如果有视频地址 也有图片  就是视频  类型变换成视频样式
                            this@DjhChanelAdapter.video
                        } else if (!TextUtils.isEmpty(face1) && TextUtils.isEmpty(face2) && TextUtils.isEmpty(face3)) {
                            leftImage
                        } else if (!TextUtils.isEmpty(face1) && !TextUtils.isEmpty(face2) && !TextUtils.isEmpty(face3)) {
                            multiImage
                        } else if (TextUtils.isEmpty(face1) && !TextUtils.isEmpty(face2) && TextUtils.isEmpty(face3)) {
                            bigImage
                        } else {
                            //其余的按照其他类型展示
                            other
                        }
                    }
                } else {
                    //其余的按照其他类型展示
                    other
                }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseByViewHolder<ColunmNewsListBean> {
        // multiImage and gridImage share TelttextImgHolder, and video and bigImage share
        // BigImgHolder, which tells them apart by videoUrl. isSearch is passed only to the three
        // data-binding holders.
        return when (viewType) {
            //广告
            advert -> ItemAdvertHolder(parent, R.layout.include_advert_banner_layout)
            //专题
            featuredTopics -> FeaturedTopicsHolder(parent, R.layout.item_channel_listroot_layout)
            //子圈子
            circle -> CircleItemHolder(parent, R.layout.item_channel_circle_root_layout)
            leftImage -> LeftImgHolder(
                DjhListItemLeftimgLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),isSearch
            )
            multiImage, gridImage -> TelttextImgHolder(
                DjhListItemMutilimgLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),isSearch
            )
            video, bigImage -> BigImgHolder(
                DjhListItemBigimgLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),isSearch
            )
            else -> OtherItemHolder(parent, R.layout.item_channel_other_layout)
        }
    }

}

/**
 * The group root is shown when any of title, icon or link is non-empty, so a link alone shows the
 * root with both title and icon hidden. The icon width is taken from the icon's w and h query
 * parameters and falls back to space_24 when either is missing, which makes the icon square. For
 * example, w=60 and h=20 with a 24px space_24 gives 60*(24/20)=72px.
 */
public fun BaseByViewHolder<ColunmNewsListBean>.setIconHeight(item: ColunmNewsListBean) {
    val icon = item.icon
    if (TextUtils.isEmpty(item.title) && TextUtils.isEmpty(icon) && TextUtils.isEmpty(item.link)) {
        setVisible(R.id.group_root_id, false)
    } else {
        setVisible(R.id.group_root_id, true)
        if (!TextUtils.isEmpty(item.title)) {
            setVisible(R.id.group_txt_id, true)
            setText(R.id.group_txt_id, item.title)
        } else {
            setVisible(R.id.group_txt_id, false)
        }
        if (!TextUtils.isEmpty(icon)) {
            setVisible(R.id.img, true)
            val w: String = AppUtils.getQueryParameter2("w", icon)
            val h: String = AppUtils.getQueryParameter2("h", icon)
            var nwidth = XSBCoreApplication.getInstance().resources.getDimension(R.dimen.space_24)
            var nheight = XSBCoreApplication.getInstance().resources.getDimension(R.dimen.space_24)
            val norigioHeight = XSBCoreApplication.getInstance().resources.getDimension(R.dimen.space_24)
            if (!TextUtils.isEmpty(w) && !TextUtils.isEmpty(h)) {
                nwidth = w.toFloat()
                nheight = h.toFloat()
            }
            // scale the icon width so that it keeps its aspect ratio at the fixed space_24 height
            val norigioWidth = nwidth * (norigioHeight / nheight)
            getView<ImageView>(R.id.img).layoutParams.width = norigioWidth.toInt()
            getView<ImageView>(R.id.img).display(item.icon)
        } else {
            setVisible(R.id.img, false)
        }
    }
}

/**
 * The six click targets are registered only when the layout contains collection_icon_root. The
 * avatar and name are set only when user is non-null. The remark view, if the layout has one, is
 * limited to two lines and tagged with the bean.
 */
public fun setTheSameData(holder: BaseByViewHolder<ColunmNewsListBean>, data: ColunmNewsListBean, postion: Int, rootView: View? = null): Unit = with(holder) {
    if (getView<View>(R.id.collection_icon_root) != null) {
        addOnClickListener(R.id.collection_icon_root)
        addOnClickListener(R.id.comment_icon_root)
        addOnClickListener(R.id.delete_id)
        addOnClickListener(R.id.comment_user_face_id)
        addOnClickListener(R.id.u_name_id)
        addOnClickListener(R.id.itemcircle)
    }
    val time = data.releaseTime * 1000
    val timestr = AppUtils.formatTimestamp(time)
    AppUtils.formatRelativeDate(timestr, "yyyy-MM-dd HH:mm", true)
    data.user?.let {
        getView<ImageView>(R.id.comment_user_face_id).display(it.logo, R.mipmap.personalpage_personalimage_default)
        setText(R.id.u_name_id, it.name)
    }
    val remarkTv: EllipsizeTextView? = getView(R.id.remark_id);
    remarkTv?.let {
        it.setMaxShowLines(2)
        it.tag = data
        it.setOnAllSpanClickListener { view ->
            val item: Any? = view.tag
            item?.let {
                if (item is ColunmNewsListBean) {
                    VideoUtils.openDetail(item, view.context)
                }
            }
        }
        // For type 71, non-empty content is shown in preference to the title. Otherwise, as for
        // all other types, the title is shown and the view is hidden when the title is empty.
        if (data.type == 71) {
            val cont = data.content;
            val title = data.title;
            if (!TextUtils.isEmpty(cont)) {
                setVisible(R.id.remark_id, true)
                // Newlines in content are turned into <br> for setContent, while setMyText
                // receives the title unchanged.
                val val1 = cont.replace("\n", "<br>");
                it.setContent(val1)
            } else {
                if (!android.text.TextUtils.isEmpty(title)) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
                it.setMyText(title)
            }
        } else {
            if (!android.text.TextUtils.isEmpty(data.title)) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
            it.setMyText(data.title)
        }
    }
}
