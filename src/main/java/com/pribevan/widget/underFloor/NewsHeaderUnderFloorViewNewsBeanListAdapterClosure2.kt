/*
 * Supplies the lazy initializer for NewsHeaderUnderFloorView.newsBeanListAdapter. invoke builds a
 * NewsBeanListAdapter whose item and general click listeners both forward to the view's
 * onItemClick, so both kinds of tap take one path.
 */
package com.pribevan.widget.underFloor

import android.content.Context
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter

class NewsHeaderUnderFloorViewNewsBeanListAdapterClosure2(private val context: Context,private val view: NewsHeaderUnderFloorView):
    Function0<NewsBeanListAdapter>{
    override fun invoke(): NewsBeanListAdapter {
        return NewsBeanListAdapter(context).apply {
            setOnItemClickListener { clickedView, holder, position ->
                view.onItemClick(clickedView, holder, position)
            }
            setClickListener { clickedView, holder, position ->
                view.onItemClick(clickedView, holder, position)
            }
            // Rounded backgrounds follow the news_list_marginLeftRight boolean resource.
            setRoundedBackground(
                XSBCoreApplication.getInstance().resources.getBoolean(R.bool.news_list_marginLeftRight)
            )
            extraTag = "负一楼"
            extraText = "首页"
        }
    }



}
