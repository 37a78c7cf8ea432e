/*
 * Lets the user pick a nearby place after a location fix and returns it as a `PoiItem` extra.
 * Because `isOnCallBackLocation` returns true, the base class delivers the fix to
 * `onLocationCallBack`. A successful fix starts an asynchronous POI search around that point, and
 * its results fill the adapter. Tapping a row returns that item with `RESULT_OK` and finishes;
 * tapping the no-location row does the same with null. A `PoiItem` passed in the launching intent
 * is read before creation so its row shows the check mark, and a failure shows a reload view that
 * restarts location.
 */
package com.tormenix.xsb_richEditText.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumActivitySelectLocationBinding
import com.tormenix.xsb_richEditText.base.BaseUIActivity
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.utils.LogUtils

class SelectLocationActivity : BaseUIActivity<ForumActivitySelectLocationBinding>() {
    var selectPoiItem: PoiItem? = null
    var adapter:BaseRecyclerAdapter<PoiItem,BaseRecycleViewHolder>
        = object :BaseRecyclerAdapter<PoiItem,BaseRecycleViewHolder>(R.layout.forum_item_select_location_layout){
            override fun setViewData(holder: BaseRecycleViewHolder, data: PoiItem, position: Int) {
                holder.setText(R.id.rtv_title,data.title)
                holder.setText(R.id.rtv_address,data.snippet)
                val img_chooseStatus=holder.getView(R.id.img_Choose) as ImageView
                // The check mark appears on the row whose item equals `selectPoiItem`, the item
                // received in the launching intent.
                img_chooseStatus.visibility=if (data==selectPoiItem)View.VISIBLE else View.GONE
                val view = holder.itemView
                // A tap returns at once; the list is not redrawn to move the check mark.
                view.setOnClickListener{
                    selectPoiItem=data
                    //返回并传递值
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putParcelable(INTENT_SELECTED_POI, selectPoiItem)
                    intent.putExtras(bundle)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    override fun ForumActivitySelectLocationBinding.initView() {
        rlLocation.setAdapter(adapter)
        rightIcon?.visibility=View.GONE
        // The toggles change visibility, but the activity finishes right after, so the effect that
        // counts is returning a null POI.
        llNoChooseLocation.setOnClickListener {
            hasChoose=!hasChoose
            selectPoiItem=null
            imgChoose.visibility=if (hasChoose)View.VISIBLE else View.GONE
            mBinding.rlLocation.visibility=if (hasChoose)View.VISIBLE else View.GONE
            val intent = Intent()
            val bundle = Bundle()
            bundle.putParcelable(INTENT_SELECTED_POI, selectPoiItem)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Hidden until a location fix succeeds, so the no-location choice is unavailable while
        // loading or after a failure.
        llNoChooseLocation.visibility=View.GONE
        loadingView.startLoading("正在定位...")
        loadingView.setReloadText("重新加载")
        startLocation()
    }
    override fun initRequestData() {

    }
    override fun initObserve() {

    }

    /**
     * Reads the intent before the base class goes on with creation, so the earlier selection is
     * known before any results are bound.
     */
    override fun onInterceptCreate(): Boolean {
        initParam(intent)
        return super.onInterceptCreate()
    }

    private fun initParam(intent: Intent?) {
        if (intent != null) {
            if (intent.extras != null) {
                val myBundle = intent.extras
                // A missing key leaves `selectPoiItem` null, meaning nothing is pre-selected.
                selectPoiItem = myBundle!!.getParcelable(INTENT_SELECTED_POI)
            }
        }
    }


    override fun isOnCallBackLocation(): Boolean {
        return true
    }
    override fun onLocationCallBack(aMapLocation: AMapLocation?, errorType: Int) {
        // A non-null location with errorType 0 counts as success; the search uses a radius of 1000
        // around the fix.
        if (aMapLocation!=null&&errorType==0){
            mBinding.llNoChooseLocation.visibility=View.VISIBLE
            poiSearch(aMapLocation.latitude,aMapLocation.longitude,aMapLocation.cityCode,1000)
        }else{
            mBinding.llNoChooseLocation.visibility=View.GONE
            showLocationError()
        }
    }

    private fun poiSearch(latitude: Double,longitude: Double,cityCode:String?,distances: Int) {
        // Empty keyword and type ask for any POI; `cityLimit` keeps results inside `cityCode`, and
        // distance sorting puts the nearest first, up to 30 per page, with no page number set
        // here.
        val query = PoiSearch.Query("", "", cityCode)
        query.pageSize = 30// 设置每页最多返回多少条poiitem
        query.setDistanceSort(true)
        query.cityLimit=true
        val poiSearch = PoiSearch(this@SelectLocationActivity, query)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiItemSearched(poiItem: PoiItem?, code: Int) {
                LogUtils.logCallback("-----------onPoiSearched--111------>$poiItem-->$code")
            }
            override fun onPoiSearched(result: PoiResult?, code: Int) {
                LogUtils.logCallback("-----------onPoiSearched-222------->$result-->$code")
                mBinding.loadingView.stopLoading()
                // A successful search that finds no POIs shows an empty list, not the error view.
                if (result!=null&&code==AMapException.CODE_AMAP_SUCCESS){
                    val list = result.pois
                    adapter.setData(list)
                }else{
                    showLocationError()
                }
            }
        })
        val point = LatLonPoint(latitude,longitude)
        poiSearch.bound = PoiSearch.SearchBound(point, distances)//初始定位位置的经纬度
        poiSearch.searchPOIAsyn()
    }
    fun showLocationError(){
        mBinding.loadingView.apply {
            stopLoadingError(R.mipmap.default_page_404, "定位获取失败", true)
            setVisibility(View.VISIBLE)
            // Retrying restarts location, so the retry goes back through `onLocationCallBack` and
            // a new search.
            setReloadListener {
                startLocation()
                true
            }
        }
    }
    /**
     * Changed only by the no-location row.
     */
    var hasChoose=false
    companion object{
        /**
         * The same key carries the incoming pre-selection and the returned result.
         */
        const val INTENT_SELECTED_POI="intent_selected_poi"
    }
}
