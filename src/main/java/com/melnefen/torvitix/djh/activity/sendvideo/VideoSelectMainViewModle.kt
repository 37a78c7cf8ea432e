/*
 * Loads pages of device videos from the external MediaStore on a background thread and publishes
 * each page as a Success state on a shared flow. getVideoData queries the page held in mPage,
 * emits the result, then advances mPage, so repeated calls walk through pages ordered newest-added
 * first. On API 30 and above, paging and sorting are passed as Bundle query arguments; below that
 * they are embedded in the sort clause. Both paths skip unreadable or zero-length files and clamp
 * negative durations to zero. An exception during the query returns whatever rows were collected
 * before it.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import android.content.ContentResolver
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.send.VideoBeen
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

open class VideoSelectMainViewModle : BaseViewModel() {
    /**
     * Rows requested per page; the query offset is mPageSize * page, so page 2 starts at row 200.
     */
    private var mPageSize = 100
    /**
     * No replay is configured, so a page emitted while nothing is collecting is not delivered to a
     * later collector.
     */
    val videoList = MutableSharedFlow<StateController<List<VideoBeen>>>()
    /**
     * Zero-based index of the next page to load; only getVideoData advances it.
     */
    private var mPage = 0
    /**
     * Columns read from each row; DATA supplies the file path that is checked on disk before the
     * row is kept.
     */
    private var projection =
        arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Images.Media.DATA,
        )

    /**
     * Rows are filtered after the limit is applied, so a page can hold fewer than mPageSize videos
     * even when more pages follow.
     */
    private fun queryMediaStoreImages(page: Int): List<VideoBeen> {
        val list = ArrayList<VideoBeen>()
        val version = Build.VERSION.SDK_INT
        try {
            if (version >= 30) {
                val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val bundle = Bundle()
                bundle.putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                bundle.putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Video.Media.DATE_ADDED)
                )
                // For example, page 3 gives offset 300 and limit 100.
                bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, mPageSize * page)
                bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, mPageSize)
                // A null cursor skips the apply block, and the empty list is returned.
                XSBCoreApplication.getInstance().contentResolver.query(
                    collection,
                    projection,
                    bundle,
                    null
                )?.apply {
                    try {
                        while (moveToNext()) {
                            val filePath =
                                getString(getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                            val file = File(filePath)
                            // Rows whose file cannot be read, or whose file is empty, are dropped
                            // without an entry.
                            if (file.canRead()) {
                                if (file.length() == 0L) {
                                    continue
                                }
                                val name =
                                    getString(getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                                var duration =
                                    getLong(getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                                // A negative duration becomes 0, so the adapter never formats a
                                // negative time.
                                if (duration < 0L) duration = 0
                                val id = getInt(getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                                list.add(VideoBeen(id, name, filePath, duration))
                            }
                        }
                    } finally {
                        // Closing in finally releases the cursor even if a column lookup throws.
                        close()
                    }
                }
            } else {
                val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                // For page 2 this reads "date_added DESC limit 100 offset 200", with paging
                // appended after the ORDER BY clause.
                val sort =
                    "${MediaStore.Video.Media.DATE_ADDED} DESC limit $mPageSize offset ${mPageSize * page}"

                XSBCoreApplication.getInstance().contentResolver.query(
                    collection,
                    projection,
                    null,
                    null,
                    sort// 显示的张数
                )?.apply {
                    try {
                        while (moveToNext()) {
                            val filePath =
                                getString(getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                            val file = File(filePath)
                            if (file.canRead()) {
                                if (file.length() == 0L) {
                                    continue
                                }
                                val name =
                                    getString(getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                                var duration =
                                    getLong(getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                                if (duration < 0L) duration = 0
                                val id = getInt(getColumnIndexOrThrow(MediaStore.Video.Media._ID))

                                list.add(VideoBeen(id, name, filePath, duration))
                            }
                        }
                    } finally {
                        close()
                    }
                }
            }
        } catch (e: Exception) {
        }
        return list

    }

    /**
     * The page number is read inside the coroutine, and mPage advances only after emit returns, so
     * the next call loads the following page.
     */
    fun getVideoData() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = queryMediaStoreImages(mPage)
            videoList.emit(StateController.Success(data))
            mPage++
        }
    }

}
