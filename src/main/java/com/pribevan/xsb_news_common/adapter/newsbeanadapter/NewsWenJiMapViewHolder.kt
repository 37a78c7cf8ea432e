/*
 * Shows a map card in which a BoundaryView region pick fills a scrollable tab row with the areas
 * of the chosen city. Each bind registers the listeners and starts the city-list request.
 * updateCheckedAid later reads the cityList that this request fills. If a region is checked before
 * the response arrives, no city matches: the tab row is shown but stays without new tabs. Choosing
 * a tab passes its cid and aid to the shared WJHelper instance. The return-home button clears the
 * map, hides the tabs and reports 0 to the same helper.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.core.network.callback.ApiCallback
import com.google.android.material.tabs.TabLayout
import com.pribevan.mvp.WJAPI
import com.pribevan.mvp.bean.AreaBean
import com.pribevan.mvp.bean.CityBean
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemWenjiMapBinding
import com.pribevan.xsb_news_common.utils.WJHelper
import com.pribevan.xsb_news_common.widget.BoundaryView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * description : 栏目：文记-文记版图
 */
class NewsWenJiMapViewHolder(itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {

    /**
     * Replaced as a whole by each successful city response and only read by updateCheckedAid.
     */
    private var cityList = mutableListOf<CityBean>()

    /**
     * Bound once in the constructor, unlike the video holder, so it is never null.
     */
    private var binding: NewsItemWenjiMapBinding = NewsItemWenjiMapBinding.bind(itemView)

    override fun bindData(position: Int, newsBean: NewsBean?) {
        super.bindData(position, newsBean)

        // The empty listener still makes the root clickable, so taps on the card are taken there
        // and nothing else happens.
        binding.root.setOnClickListener {
        }

        // The map check listener is set again on every bind. A null cid from the map is ignored.
        itemView.findViewById<BoundaryView>(R.id.niwm_map_bv)?.setOnCheckedListener(object : BoundaryView.OnCheckedListener {
            override fun onChecked(cid: Int?) {
                cid?.let {
                    updateCheckedAid(it)
                }
            }
        })
        // The city list is requested again on every bind.
        getAidListData()

        binding.niwmTabsTl.apply {
            // Scrollable mode with no indicator height or drawable, so only the custom tab views
            // show which tab is selected.
            tabMode = TabLayout.MODE_SCROLLABLE
            setSelectedTabIndicatorHeight(0)
            setSelectedTabIndicator(null)
            setSmoothScrollingEnabled(false)
            this.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    // Tags that are not AreaBean are ignored. An area whose cid is null does not
                    // update the helper.
                    if (tab.tag != null && tab.tag is AreaBean) {
                        val areaBean = tab.tag as AreaBean
                        areaBean.cid?.let {
                            WJHelper.instance.updateCidData(it, areaBean.aid)
                        }
                    }

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }

        binding.niwmReturnHome.setOnClickListener {
            // Clears the map first, then hides the tabs, then sends cid 0 to the helper, which
            // resets the selection there.
            binding.niwmMapBv.clearChecked()
            binding.niwmTabsTl.visibility = View.GONE
            WJHelper.instance.updateCidData(0)
        }
    }

    fun getAidListData() {
        val task = CreateTaskFactory.createService(WJAPI::class.java).cityList
        // The helper adds its header to the task before the callback is set and exe runs.
        WJHelper.instance.setHeader(task)
        task.setCallback(object : ApiCallback<List<CityBean>> {
            override fun onCancel() {
            }

            override fun onError(errMsg: String?, errCode: Int) {
            }

            // A null body or an error keeps the previous cityList.
            override fun onSuccess(data: List<CityBean>?) {
                data?.let {
                    cityList.clear()
                    // The old list object is emptied, then replaced by a mutable copy of the
                    // response.
                    cityList = it.toMutableList()

                }

            }
        })
        task.exe()
    }

    /**
     * The tab row is made visible before the search, even when no city has this cid. For a city
     * with cid 5 and areas A and B, the tabs become: the city itself (aid null, cid 5), then A,
     * then B.
     */
    fun updateCheckedAid(cid: Int) {
        binding.niwmTabsTl.visibility = View.VISIBLE
        cityList.forEach {
            if (cid == it.cid) {
                // return@forEach only skips a city with no area list and goes on to the next city.
                val list = it.area?.toMutableList() ?: return@forEach
                list.add(
                    0,
                    AreaBean(null, it.cityName, it.cid)
                )
                CoroutineScope(Dispatchers.Main).launch {
                    // Old tabs are removed first. Adding the first tab to the empty TabLayout
                    // selects it, which fires onTabSelected with the whole-city entry.
                    binding.niwmTabsTl.removeAllTabs()
                    list.forEach {
                        binding.niwmTabsTl.apply {
                            val tab = this.newTab()
                            val view = LayoutInflater.from(binding.niwmTabsTl.context)
                                .inflate(R.layout.tab_map_tabs_layout, binding.niwmTabsTl, false)
                            view.findViewById<TextView>(R.id.tmtl_country_tv).text = it.areaname
                            // The tag is the AreaBean that onTabSelected reads back.
                            tab.tag = it
                            tab.customView = view
                            this.addTab(tab)
                        }
                    }
                }


            }
        }
    }
}
