/*
 * Reads one page of videos from MediaStore, newest first by date added, and returns them as
 * TCVideoFileInfo records. From R on, paging and sorting go in a query Bundle. On older versions,
 * the limit and offset are appended to the sort order string. Rows whose file cannot be read or is
 * empty are skipped. Negative durations become zero. Any exception ends the query and returns the
 * records collected up to that point.
 */
package com.tencent.qcloud.xiaoshipin.videochoose

import android.content.ContentResolver
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import com.tencent.qcloud.xiaoshipin.TCApplication

import java.io.File

object VideoSelect {

    /**
     * Rows per page. Page 2 asks for rows 200 to 299.
     */
    private const val mPageSize = 100
    /**
     * The DATA column provides the file path, which is then checked on disk with File.
     */
    private var projection =
        arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATA
        )

    /**
     * Pages start at zero. Skipped rows are not replaced, so a page can hold fewer than 100
     * entries.
     */
    fun queryMediaStoreImages(page: Int): ArrayList<TCVideoFileInfo> {
        val videoInfoList = arrayListOf<TCVideoFileInfo>()
        val apiVersion = Build.VERSION.SDK_INT
        try {
            if (apiVersion >= Build.VERSION_CODES.R) {
                val contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val bundle = Bundle()
                bundle.putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                bundle.putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.MediaColumns.DATE_ADDED)
                )
                // The offset is page times page size, so page 3 starts at 300.
                bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, page * mPageSize)
                bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, mPageSize)
                // A null cursor leaves the list empty.
                val cursor = TCApplication.getApplication().contentResolver.query(
                    contentUri, projection, bundle, null
                )
                cursor?.apply {
                    try {
                    while (moveToNext()) {
                        val videoPath =
                            getString(
                                getColumnIndexOrThrow(
                                    MediaStore.Video.Media.DATA
                                )
                            )
                        val videoFile = File(videoPath)
                        // A missing file also fails canRead, so it is skipped the same way as an
                        // empty one.
                        if (!videoFile.canRead() || videoFile.length() == 0L) {
                            continue
                        }
                        val name =
                            getString(
                                getColumnIndexOrThrow(
                                    MediaStore.Video.Media.DISPLAY_NAME
                                )
                            )
                        var duration =
                            getLong(
                                getColumnIndexOrThrow(
                                    MediaStore.Video.Media.DURATION
                                )
                            )
                        // A negative duration is stored as 0.
                        if (duration < 0) {
                            duration = 0
                        }
                        val fileId = getInt(getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        val videoFileInfo =
                            TCVideoFileInfo().apply {
                                setDuration(duration)
                                setFileId(fileId)
                                setFileName(name)
                                setFilePath(videoPath)
                            }
                        videoInfoList.add(videoFileInfo)
                    }
                    } finally {
                        // The finally block closes the cursor even if a column lookup throws
                        // inside the loop.
                        close()
                    }
                }
            } else {
                // Page 2 builds the sort string "date_added DESC limit 100 offset 200".
                val contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                // Older providers take paging appended to the sort order clause
                val cursor =
                    TCApplication
                        .getApplication()
                        .contentResolver
                        .query(
                            contentUri,
                            projection,
                            null,
                            null,
                            MediaStore.MediaColumns.DATE_ADDED + " DESC limit "
                                + mPageSize + " offset " + page * mPageSize
                        )
                cursor?.apply {
                    try {
                    while (moveToNext()) {
                        val videoPath =
                            getString(
                                getColumnIndexOrThrow(
                                    MediaStore.Video.Media.DATA
                                )
                            )
                        val videoFile = File(videoPath)
                        // Applies the same readable and non-empty filter as the R branch.
                        if (!videoFile.canRead() || videoFile.length() == 0L) {
                            continue
                        }
                        val name =
                            getString(
                                getColumnIndexOrThrow(
                                    MediaStore.Video.Media.DISPLAY_NAME
                                )
                            )
                        var duration =
                            getLong(
                                getColumnIndexOrThrow(
                                    MediaStore.Video.Media.DURATION
                                )
                            )
                        // Applies the same clamp of negative durations to 0.
                        if (duration < 0L) {
                            duration = 0L
                        }
                        val fileId =
                            getInt(getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        val videoFileInfo =
                            TCVideoFileInfo().apply {
                                setDuration(duration)
                                setFileId(fileId)
                                setFileName(name)
                                setFilePath(videoPath)
                            }
                        videoInfoList.add(videoFileInfo)
                    }
                    } finally {
                        close()
                    }
                }
            }
        } catch (e: Exception) {
        }
        // After a failure this still returns the records added before the exception, since the
        // catch block is empty.
        return videoInfoList
    }
}
