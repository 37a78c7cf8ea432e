/*
 * Reads images from MediaStore's external collection, newest added first, one page of 100 rows per
 * call, and emits them on picture as a Success. A page number n becomes an offset of n times 100,
 * so page 2 covers rows 200 to 299. On Android R and later, the sort, offset and limit go in
 * query-argument bundle keys. On older versions they are appended to the sort-order string. Only
 * each row's DATA path and TITLE are read into PictureData.
 */
package com.melnefen.torvitix.djh.activity.sendvideo.fragment

import android.content.ContentResolver
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.send.PictureData
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

class PictureThumbViewModel : BaseViewModel() {
     /**
      * Created with no replay, so a result emitted while no collector is active is dropped. The
      * fragment's collector must be running when a query finishes.
      */
     val picture = MutableSharedFlow<StateController<List<PictureData>>>()

    private val mPageSize = 100//每页查询数量
    private var projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.TITLE)

    fun getPictureThumb(page : Int){
        // 异步查询 本地图片
        viewModelScope.launch(Dispatchers.IO){
            // An empty list is still emitted as Success, which is how the fragment learns that
            // paging has ended.
            picture.emit(StateController.Success(queryMediaStoreImages(page)))
        }
    }


    //分页查询本地图片
    fun queryMediaStoreImages(page : Int): List<PictureData> {
        //全部图片 从最新时间的开始加载
        val list = mutableListOf<PictureData>()
        val mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // If any exception is thrown inside this block, it is caught and the rows read so far are
        // returned.
        try {
            var cursor: Cursor? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val queryArgs = Bundle()
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_ADDED))
                queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, page * mPageSize)
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, mPageSize)
                cursor = XSBCoreApplication.getInstance().contentResolver.query(mImageUri, projection, queryArgs, null)
            } else {
                // For page 2 this gives "date_added DESC limit 100 offset 200".
                val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC limit $mPageSize offset ${page * mPageSize}"
                cursor = XSBCoreApplication.getInstance().contentResolver.query(mImageUri, projection, null, null, sortOrder)
            }
            // A null cursor leaves the list empty, and use closes the cursor once the rows are
            // read.
            cursor?.use {
                while (it.moveToNext()) {
                    val namePath = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    val name = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE))
                    list.add(PictureData(name, namePath))
                }
            }
        } catch (e: Exception) {
        }
        return list
    }
}
