/*
 * Reads audio entries from MediaStore one page at a time, newest first, and publishes each page
 * through musicList. getMusicData runs queryMediaStoreImages on the IO dispatcher for the current
 * page, emits the result as a Success, then advances mPage, so each call reads the page after the
 * last. queryMediaStoreImages records the raw row count in pageRows before dropping files that
 * cannot be read or are zero length. The activity uses that count to tell an exhausted store apart
 * from a page whose rows were all filtered out. On API 30 and above the paging goes in query
 * arguments; older versions append limit and offset to the sort order.
 */
package com.melnefen.torvitix.djh.activity.music

import android.content.ContentResolver
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.melnefen.torvitix.DjhApplication
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.BaseViewModel.StateController
import com.melnefen.torvitix.djh.bean.music.LocalMusicBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

open class LocalMusicSelectMainViewModle : BaseViewModel() {
    /**
     * Zero-based page index; only getMusicData advances it, and nothing here resets it.
     */
    private var mPage = 0

    val musicList = MutableSharedFlow<StateController<Any>>()

    /**
     * Rows per page, used both as the limit and as the step of the offset.
     */
    private var mPageSize = 100

    /** Rows the last query returned, counting those dropped as unreadable or empty. */
    var pageRows = 0

    //查询这几个数据  id，名称，时长，大小，文件路径，添加日期
    private var projection = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.SIZE,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.DATE_ADDED
    )

    fun getMusicData() {
        // The content resolver query and the File checks touch storage, so they run off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            val videoList = queryMediaStoreImages(mPage)
            // Emits even an empty list, so the collector always hears back and can decide whether
            // to page on or stop.
            musicList.emit(StateController.Success(videoList))
            // Advanced only after the emit, so the next call reads the following page.
            mPage++
        }
    }

    fun queryMediaStoreImages(page: Int): List<LocalMusicBean> {
        val localVideoBeans: MutableList<LocalMusicBean> = mutableListOf()
        // Reset first, so a query that throws or returns a null cursor leaves pageRows at 0, which
        // the activity treats as the end of data.
        pageRows = 0
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            try {
                val queryUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                val queryArgs = Bundle()
                queryArgs.putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                queryArgs.putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Audio.Media.DATE_ADDED)
                )
                // For page 2 the offset is 100 * 2 = 200 and the limit is 100, giving rows 200 to
                // 299 of the date-descending list.
                queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, mPageSize * page)
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, mPageSize)
                val cursor = DjhApplication.getApplication().contentResolver
                    .query(queryUri, projection, queryArgs, null)
                // use closes the cursor when the loop ends or throws.
                if (cursor != null) cursor.use {
                    // Counted before filtering; 100 rows with 3 unreadable files yield 97 beans
                    // but pageRows stays 100.
                    pageRows = cursor.count
                    while (cursor.moveToNext()) {
                        val data =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                        val f = File(data)
                        // Drops rows whose file can't be read or holds no bytes; they still count
                        // toward pageRows.
                        if (!f.canRead() || f.length() == 0L) {
                            continue
                        }
                        val displayName =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                        var duration =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                        val data_add =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED))
                        // A negative duration is clamped to 0 so the bean never holds a value
                        // below zero.
                        if (duration < 0) {
                            duration = 0L
                        }
                        val id =
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                        localVideoBeans.add(
                            LocalMusicBean(
                                id,
                                displayName,
                                data,
                                duration,
                                data_add
                            )
                        )
                    }
                }
            } catch (e: Exception) {

            }
        } else {
            try {
                val queryUri =
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                // For page 2 this builds "date_added DESC limit 100 offset 200", carrying the
                // paging inside the sort order argument.
                val orderBy =  "${MediaStore.Audio.Media.DATE_ADDED} DESC" +
                        " limit " + mPageSize + " offset " + (mPageSize * page) //按添加日期倒序分页查询
                val cursor = DjhApplication.getApplication().contentResolver
                    .query(queryUri, projection, null, null, orderBy)
                if (cursor != null) cursor.use {
                    // Same raw count as the branch above, taken before any rows are dropped.
                    pageRows = cursor.count
                    while (cursor.moveToNext()) {
                        val data =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                        val f = File(data)
                        if (!f.canRead() || f.length() == 0L) {
                            continue
                        }
                        val data_add =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED))
                        val displayName =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                        var duration =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                        if (duration < 0) {
                            duration = 0L
                        }
                        val id =
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                        localVideoBeans.add(
                            LocalMusicBean(
                                id,
                                displayName,
                                data,
                                duration,
                                data_add
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Holds whatever beans were added before any exception, which may be none.
        return localVideoBeans
    }
}
