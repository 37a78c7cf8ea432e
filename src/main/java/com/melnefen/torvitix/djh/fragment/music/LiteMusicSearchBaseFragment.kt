package com.melnefen.torvitix.djh.fragment.music

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.drake.net.utils.scopeNetLife
import com.litesuits.orm.db.assit.WhereBuilder
import com.melnefen.torvitix.DjhApplication
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.music.LiteMusicSortItemMainActivity
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter
import com.melnefen.torvitix.djh.adapter.music.LiteMusicBaseAdapter
import com.melnefen.torvitix.djh.bean.music.MusicListItemBean
import com.melnefen.torvitix.newsdetail.AppconfigBase

/**
 * Base of the music lists (发现音乐, 我的收藏, search and category results): tapping a track plays it
 * and opens its add button; the add button downloads the track and hands its file, title and id
 * to the screen's caller (result code 1); the heart keeps or drops the track in the local
 * favourites; a list title opens that whole list.
 */
abstract class LiteMusicSearchBaseFragment<E, T : ViewBinding> : RecyclerViewBaseRefreshFragment<E, T>(),
    SuperBaseAdapter.OnRecyclerViewItemChildClickListener {

    /** The row whose track is being downloaded. */
    var mDownPosition = -1
    private var mMediaPlayer: ManagedMediaPlayer? = null
    private var mDownDialog: Dialog? = null

    override fun init() {
        super.init()
        mSuperBaseAdapter.setOnItemChildClickListener(this)
    }

    override fun onItemClick(itemView: View?, itemData: E, position: Int) {
        val adapter = mSuperBaseAdapter as? LiteMusicBaseAdapter ?: return
        val item = itemData as MusicListItemBean
        if (item.type in 1..3) return
        val playing = adapter.playPosition == position
        stopListAnimation()
        if (playing || itemView == null) return
        adapter.playPosition = position
        adapter.animateWidth(itemView.findViewById(R.id.music_list_icon_click_add), true)
        itemView.findViewById<ImageView>(R.id.music_list_icon_click_play_id).setImageResource(R.mipmap.music_new_play_video_puse)
        mMediaPlayer = mMediaPlayer ?: ManagedMediaPlayer()
        mMediaPlayer!!.setDataSource(AppconfigBase.AppImageUrl(item.url))
        mMediaPlayer!!.setOnPreparedListener { it.start() }
        mMediaPlayer!!.prepareAsync()
    }

    override fun onItemChildClick(adapter: SuperBaseAdapter<*>?, view: View, position: Int) {
        val item = mSuperBaseAdapter.mData[position] as MusicListItemBean
        when (view.id) {
            R.id.music_list_icon_click_add -> {
                mDownPosition = position
                mDownDialog = ProgressDialog.show(requireActivity(), null, "正在下载音乐…")
                scopeNetLife(block = LiteMusicSearchBaseFragmentDownMusicMp3Closure(item.url, this))
            }
            R.id.music_list_icon_click_fave -> {
                if (item.collected == 1) {
                    DjhApplication.openLiteOrm().delete(WhereBuilder(MusicListItemBean::class.java).A("id = ?", item.id))
                    deleteFave(position)
                } else {
                    DjhApplication.openLiteOrm().insert(item)
                }
                mSuperBaseAdapter.notifyItemChanged(position + mSuperBaseAdapter.headerViewCount)
            }
            R.id.search_music_lite_title_click_id -> {
                val intent = Intent(requireActivity(), LiteMusicSortItemMainActivity::class.java)
                intent.putExtra("id", item.id)
                intent.putExtra("type", 1)
                intent.putExtra("title", item.title)
                requireActivity().startActivityForResult(intent, 1)
            }
        }
    }

    /** Stops the track that plays and closes its row's add button. */
    fun stopListAnimation() {
        stopMedia()
        val adapter = mSuperBaseAdapter as? LiteMusicBaseAdapter ?: return
        val pos = adapter.playPosition
        if (pos == -1) return
        adapter.playPosition = -1
        adapter.notifyItemChanged(pos + adapter.headerViewCount)
    }

    fun stopMedia() {
        mMediaPlayer?.reset()
    }

    fun dissMisDownDialog() {
        mDownDialog?.dismiss()
    }

    /** The favourites list drops the row itself first. */
    open fun deleteFave(pos: Int) {
    }

    /** Hands the downloaded track to the screen's caller, as the screen does with a picked one. */
    fun downMusicFinishCall(bgm_path: String?, bgm_name: String?, id: Int) {
        val intent = Intent()
        intent.putExtra("id", id)
        intent.putExtra("bgm_position", 0)
        intent.putExtra("bgm_path", bgm_path)
        intent.putExtra("bgm_name", bgm_name)
        requireActivity().setResult(1, intent)
        requireActivity().finish()
    }

    override fun onDestroy() {
        mMediaPlayer?.release()
        super.onDestroy()
    }
}
