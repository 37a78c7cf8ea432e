/*
 * Builds the individual widgets of a news title bar from configuration beans, then recolours them
 * when the bar changes appearance. createViewById inflates one widget for a MainTabTitleBean,
 * chosen by its id. It adds the widget to a left, middle or right LinearLayout and tags it with
 * the bean. setViewMode and upDateSign later walk those containers, read the tag back and pick
 * icons and colours from titleMode, hasBanner and titleNavColorMode. getColor and setImage are
 * shared helpers for colour strings and for image loading on the main thread. A separate weather
 * path requests data with stored or freshly located coordinates and fills a weather area, which
 * switches to a scrolling list when warnings are present.
 */
package com.pribevan.mvp.news_title

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.tormenix.xsb_permissions.PermissionsUtils
import com.pribevan.mvp.Api
import com.pribevan.mvp.BaseTitleFragment
import com.pribevan.mvp.R
import com.pribevan.mvp.location.LocationUtils
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.SPUtil_MMKV
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.LogUtils
import com.melnefen.torvitix.view.loopview.LooperVerticalView
import com.pribevan.view.RoundTextView
import com.pribevan.view.tablayout.ViewPagerTabLayout
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import java.util.Locale

/**
 * Holds only a companion object, so every member is called through the class name and no instance
 * state exists between calls.
 */
class NewsTitleViewCreateView {

    companion object{
        /**
         * Ids that MainTabTitleBean.id is matched against in createViewById; TITLE_ID has no
         * branch of its own there, so it falls into the custom image-or-text branch together with
         * every unknown id.
         */
        const val TITLE_ID = 100
        const val WEATHER_ID = 101
        const val SEARCH_ID = 104
        const val NOTIFY_ID = 121
        const val CX_TITLE_ID = 122
        const val TAB_TYPE = 123
        const val SIDEBAR = 124
        const val SIGN_ID = 119
        const val TAB_DOUBLE = 1001

        /**
         * Passed as the second argument to NewsTitleView.jumpNew by the sidebar, sign and custom
         * widgets' click handlers.
         */
        const val TURN_LOGIN_REQUEST = 1219

        fun createViewById(
            mainTabBean: MainTabBean?,
            mainTabTitleBean: MainTabTitleBean?,
            context: Context?,
            parent: LinearLayout?,
            newsTitleViewNew: NewsTitleView?
        ): View? {
            // A single null argument aborts before anything is inflated, so parent's visibility is
            // left as it was in that case only.
            if (mainTabBean == null || mainTabTitleBean == null || context == null || parent == null || newsTitleViewNew == null) return null
            var createView: View? = null
            when (mainTabTitleBean.id) {
                SIDEBAR -> {
                    // Inflating with attachToRoot false gives params of parent's type without
                    // attaching; the view is added once, at the end, right before it is tagged
                    // with its bean.
                    createView =
                        LayoutInflater.from(context).inflate(R.layout.news_layuot_title_sidebar, parent, false)
                    val imageView: ImageView = createView.findViewById(R.id.imgSidebar)
                    //判断是否需要设置Tab模式图片，否则使用正常模式
                    val meta_navColorMode = mainTabBean.isStatusBarDark
                    var imgUrl: String? = mainTabTitleBean.title_ImgUrl
                    if (meta_navColorMode) {
                        if (imgUrl.isNullOrEmpty()) {
                            imgUrl = mainTabTitleBean.title_ImgUrl_mode
                        }
                    } else {
                        imgUrl = mainTabTitleBean.title_ImgUrl_mode

                        if (imgUrl.isNullOrEmpty()) {
                            imgUrl = mainTabTitleBean.title_ImgUrl
                        }
                    }
                    setImage(imageView, imgUrl)

                    // Horizontal constraints depend on the container: pinned to the left edge in
                    // ll_left, centred in ll_middle, pinned right in ll_right. For any other
                    // parent id the inflated constraints are kept.
                    when (parent.id) {
                        R.id.ll_left -> {
                            var layoutParams = imageView.layoutParams
                            // Params of any other type are discarded here, so the constraint edits
                            // below run only on ConstraintLayout params and are otherwise skipped
                            // without error.
                            if (layoutParams !is ConstraintLayout.LayoutParams) {
                                layoutParams = null
                            }
                            if (layoutParams != null) {
                                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET
                                // Reassigning the params makes the view request a new layout;
                                // editing the fields alone would not.
                                imageView.layoutParams = layoutParams
                            }
                        }
                        R.id.ll_middle -> {
                            var layoutParams = imageView.layoutParams
                            if (layoutParams !is ConstraintLayout.LayoutParams) {
                                layoutParams = null
                            }
                            if (layoutParams != null) {
                                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                imageView.layoutParams = layoutParams
                            }
                        }
                        R.id.ll_right -> {
                            var layoutParams = imageView.layoutParams
                            if (layoutParams !is ConstraintLayout.LayoutParams) {
                                layoutParams = null
                            }
                            if (layoutParams != null) {
                                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                imageView.layoutParams = layoutParams
                            }
                        }
                    }
                    // When ClickTracker.isDoubleClick reports true the tap is dropped; every click
                    // handler in this document except the CX one opens with this same guard.
                    createView.setOnClickListener {
                        if (ClickTracker.isDoubleClick()) return@setOnClickListener
                        // jumpNew receives the target URL, the request code and the bean's
                        // needLogin flag; what needLogin changes is decided inside NewsTitleView.
                        newsTitleViewNew.jumpNew(
                            mainTabTitleBean.title_url,
                            TURN_LOGIN_REQUEST,
                            mainTabTitleBean.needLogin
                        )
                    }
                }
                WEATHER_ID -> {
                    // Without weather data nothing is inflated and createView stays null, so
                    // parent gains no child and the method returns null.
                    if (mainTabBean.weather != null) {
                        createView =
                            LayoutInflater.from(context).inflate(R.layout.news_layout_weather, parent, false)
                        val weatherText: TextView = createView.findViewById(R.id.rtv_tem)
                        // The temperature is shown only when showTmp is 0 and both low_tmp and
                        // high_tmp are non-empty; any other showTmp value hides it even when both
                        // temperatures exist.
                        weatherText.visibility =
                            if (mainTabTitleBean.showTmp == 0 && !TextUtils.isEmpty(mainTabBean.weather.low_tmp) && !TextUtils.isEmpty(
                                    mainTabBean.weather.high_tmp
                                )
                            ) View.VISIBLE else View.GONE
                        // Formatted with the device's default locale; null temperatures become
                        // empty strings before they reach String.format.
                        val text = String.format(
                            Locale.getDefault(),
                            context.resources.getString(R.string.news_homeWeatherStringFormat),
                            mainTabBean.weather.low_tmp ?: "",
                            mainTabBean.weather.high_tmp ?: ""
                        )
                        weatherText.text = text
                        // This colour is only the starting value; setViewMode overwrites it from
                        // mainTabBean.textColor or a fixed resource.
                        weatherText.setTextColor(newsTitleViewNew.textColor)
                        val weatherIcon: ImageView = createView.findViewById(R.id.img_weatherLogo)
                        // weatherAppearanceType 1 selects weather_logo_url; any other value uses
                        // weather_logo_url_mode.
                        setImage(weatherIcon,
                            if (mainTabTitleBean.weatherAppearanceType == 1) mainTabBean.weather.weather_logo_url else mainTabBean.weather.weather_logo_url_mode
                        )
                        createView.setOnClickListener {
                            if (ClickTracker.isDoubleClick()) return@setOnClickListener
                            JumpUtils.activityJump(context, mainTabBean.weather.h5_share_url)
                        }
                    }
                }
                SEARCH_ID -> {
                    createView =
                        LayoutInflater.from(context).inflate(R.layout.news_title_view_search_frame, parent, false)
                    // The layout root is expected to be a NewsTitleSearchView; if it is not, the
                    // inflated view is still added to parent but gets no styling and no listeners.
                    val searchView = if (createView is NewsTitleSearchView) createView else null

                    if (searchView != null) {
                        ClickTracker.setVisibility(createView, View.VISIBLE)
                        // isShowQR 1 shows both the divider and the QR button; any other value
                        // hides both together.
                        if (mainTabTitleBean.isShowQR == 1) {
                            ClickTracker.setVisibility(searchView.view_searchLine, View.VISIBLE)
                            ClickTracker.setVisibility(searchView.tv_Qr, View.VISIBLE)
                        } else {
                            ClickTracker.setVisibility(searchView.view_searchLine, View.GONE)
                            ClickTracker.setVisibility(searchView.tv_Qr, View.GONE)
                        }

                        // A light status bar (isStatusBarDark false) switches background, divider,
                        // QR icon, search icon and text to their white variants; a dark one only
                        // sets the default background and leaves the other layout defaults.
                        if (!mainTabBean.isStatusBarDark) {
                            searchView.setBackgroundResource(R.drawable.mvp_news_home_title_search_bg_white)
                            searchView.view_searchLine?.setBackgroundColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.mvp_title_view_searchLine_bg_white,
                                    null
                                )
                            )
                            searchView.tv_Qr?.setImageResource(R.mipmap.mvp_title_qr_white)
                            searchView.imgSearchBar?.setImageResource(R.drawable.app_navigation_searchbar_search_white)
                            searchView.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        } else {
                            searchView.setBackgroundResource(R.drawable.mvp_news_home_title_search_bg)
                        }

                        // One lambda serves three child views and dispatches by view id: the QR
                        // button opens the configured QR path, while the text switcher and the
                        // search icon call searchView.jump(). Any other id does nothing.
                        val onSearchViewClick = onSearchViewClick@{
                                v: View ->
                            if (ClickTracker.isDoubleClick()) return@onSearchViewClick
                            when (v.id) {
                                R.id.tv_Qr->{
                                    JumpUtils.activityJump(context, R.string.xsb_mvp_Search_QR_JumpPath)
                                }
                                R.id.textSearchSwitcher, R.id.imgSearchBar ->{
                                    searchView.jump()
                                }
                            }
                        }

                        searchView.imgSearchBar?.setOnClickListener (onSearchViewClick)
                        searchView.textSearchSwitcher?.setOnClickListener (onSearchViewClick)
                        searchView.tv_Qr?.setOnClickListener (onSearchViewClick)

                    }
                }

                //签到
                SIGN_ID -> {
                    // The sign view is always inflated, filled in and added to the parent, even when
                    // the sign switch is off. In that case it is hidden with GONE but keeps its
                    // content and click listener. This keeps upDateSignView able to show it later
                    // when the switch turns on.
                    val isOpenSign =
                        XSBCoreApplication.getInstance().getTag(R.id.member_sign_switch, false) == true
                    createView = LayoutInflater.from(context).inflate(R.layout.news_layuot_sign, parent, false)
                    // run only scopes these locals; createView is already non-null here, so the
                    // block always finishes filling the widget.
                    run {
                        // Signed state counts only when the application's member_has_sign tag is
                        // true and the user is logged in, so a stored signed flag shows as
                        // unsigned while logged out.
                        val isLoginSign =
                            XSBCoreApplication.getInstance()
                                .getTag(R.id.member_has_sign, false) == true && XSBCoreApplication.getInstance().isLogin

                        // Text mode is on when right_sign_text is 1 or, failing that, when the
                        // right_sign_text boolean resource is true, so the resource can switch
                        // text mode on but never off.
                        var textShow = mainTabTitleBean.right_sign_text == 1
                        if (!textShow) {
                            textShow = context.resources.getBoolean(R.bool.right_sign_text)
                        }
                        val circleImageView: ImageView = createView.findViewById(R.id.civ_sign)
                        val rTextView: RoundTextView = createView.findViewById(R.id.rtvSign)
                        val tvPoint: RoundTextView = createView.findViewById(R.id.tvPoint)
                        // Text mode shows the rounded label plus the point marker while unsigned;
                        // icon mode shows only the circle image, choosing signed or unsigned art.
                        if (textShow) {
                            circleImageView.visibility = View.GONE
                            rTextView.visibility = View.VISIBLE
                            if (isLoginSign) {
                                tvPoint.visibility = View.GONE
                                rTextView.setText(R.string.right_sign_text_title_has)
                            } else {
                                tvPoint.visibility = View.VISIBLE
                                rTextView.setText(R.string.right_sign_text_title)
                            }
                            // signType 2 picks R.color.white here and the _whrite_btn drawables
                            // below; any other value picks xsb_textColor_newsTitle and the
                            // _red_btn drawables.
                            rTextView.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    if (mainTabTitleBean.signType == 2) R.color.white else R.color.xsb_textColor_newsTitle,
                                    null
                                )
                            )
                        } else {
                            circleImageView.visibility = View.VISIBLE
                            rTextView.visibility = View.GONE
                            tvPoint.visibility = View.GONE
                            circleImageView.setImageResource(
                                if (isLoginSign) {
                                    if (mainTabTitleBean.signType == 2) R.drawable.mvp_sign_whrite_btn else R.drawable.mvp_sign_red_btn
                                } else {
                                    if (mainTabTitleBean.signType == 2) R.drawable.mvp_unsign_whrite_btn else R.drawable.mvp_unsign_red_btn
                                }
                            )
                        }
                        createView.setOnClickListener {
                            if (ClickTracker.isDoubleClick()) return@setOnClickListener
                            newsTitleViewNew.jumpNew(
                                mainTabTitleBean.title_url,
                                TURN_LOGIN_REQUEST,
                                mainTabTitleBean.needLogin
                            )
                        }
                    }
                    // This runs after the block above so the switch state decides the final
                    // visibility.
                    createView.visibility = if (isOpenSign) View.VISIBLE else View.GONE
                }
                TAB_TYPE -> {
                    // Text, selection and strip share one colour parsed from the bean's textColor,
                    // so an unparsable value gives the default title colour in all three places.
                    createView = LayoutInflater.from(context).inflate(R.layout.mvp_layout_title_tablayout, parent, false)
                    val layoutTab: ViewPagerTabLayout = createView.findViewById(R.id.mvpTitleTab)
                    val colorSelect = getColor(mainTabTitleBean.textColor)
                    layoutTab.setTextColor(colorSelect)
                    layoutTab.setSelectColor(colorSelect)
                    layoutTab.setTabLayoutStripColor(colorSelect)
                    layoutTab.setTabGravity(4)
                    // Filling the tabs is delegated to initTitleTabLayout; when that is null the
                    // tab layout is still added, just without tabs.
                    newsTitleViewNew.initTitleTabLayout?.initTitleTab(
                        layoutTab,
                        mainTabTitleBean.tabs
                    )
                }
                TAB_DOUBLE -> {
                    createView = LayoutInflater.from(context).inflate(R.layout.double_mvp_layout_title_tablayout, parent, false)
                    val layoutTab: ViewPagerTabLayout = createView.findViewById(R.id.mvpTitleTabDoubleHome)
                    // The double-tab variant takes its colour and tab list from
                    // mainTabBean.new_top_nav rather than from the title bean.
                    val colorSelect = getColor(mainTabBean.new_top_nav.color)
                    layoutTab.setTextColor(colorSelect)
                    layoutTab.setSelectColor(colorSelect)
                    layoutTab.setTabLayoutStripColor(colorSelect)
                    layoutTab.setTabGravity(4)
                    newsTitleViewNew.initTitleTabLayout?.initTitleTab(
                        layoutTab, mainTabBean.new_top_nav.list
                    )
                }
                CX_TITLE_ID -> {
                    createView = LayoutInflater.from(context).inflate(R.layout.xsb_view_cx_layout_view_frame, parent, false)
                    // The bean is assigned before initView so the view can read it; setViewMode
                    // later calls initView again with a style derived from titleMode.
                    val cxView = if (createView is CXView) createView else null
                    if (cxView != null) {
                        cxView.mainTabTitleBean = mainTabTitleBean
                        cxView.initView(mainTabTitleBean.cxStyleType)
                        cxView.setOnClickListener {
                            JumpUtils.activityJump(context, mainTabTitleBean.title_url)
                        }
                    }
                }
                NOTIFY_ID -> {
                    createView =
                        LayoutInflater.from(context).inflate(R.layout.news_layout_title_message_new, parent, false)
                    // Each call overwrites view_messageRight, so only the most recently created
                    // message widget is kept there.
                    newsTitleViewNew.view_messageRight = createView
                    createView.setOnClickListener {

                        if (ClickTracker.isDoubleClick()) return@setOnClickListener
                        // A logged-out tap opens the login path and stops; the fragment host is
                        // preferred over the activity host, and with neither present nothing
                        // opens.
                        if (!XSBCoreApplication.getInstance().isLogin) {
                            newsTitleViewNew.baseFragment?.let {
                                JumpUtils.activityJump(
                                    it,
                                    context.resources.getString(R.string.loginregister_login_path),
                                    11033
                                )
                            }
                                ?: newsTitleViewNew.baseActivity?.let {
                                    JumpUtils.activityJump(
                                        it,
                                        context.resources.getString(R.string.loginregister_login_path),
                                        11033
                                    )
                                }
                            return@setOnClickListener
                        }

                        // Logged-in taps open the notification page with
                        // BaseTitleFragment.getAdviseBundle(), again launched from the fragment if
                        // present, otherwise from the activity.
                        newsTitleViewNew.baseFragment?.let {
                            JumpUtils.activityJump(
                                it, context.resources.getString(R.string.message_NotifyActivity),
                                BaseTitleFragment.getAdviseBundle(), 11034
                            )
                        }
                            ?: newsTitleViewNew.baseActivity?.let {
                                JumpUtils.activityJump(
                                    it, context.resources.getString(R.string.message_NotifyActivity),
                                    BaseTitleFragment.getAdviseBundle(), 11034
                                )
                            }
                    }
                    //标题栏模式
                    //判断是否需要设置Tab模式图片，否则使用正常模式
                    if (newsTitleViewNew.baseFragment?.isNewsTitleTabFragment == true) {
                        // Only inside a fragment flagged isNewsTitleTabFragment does the icon
                        // follow isStatusBarDark here, dark giving the dark icon and light the
                        // white one; elsewhere the layout's own icon stays until setViewMode runs.
                        var messageIco: ImageView? = null
                        messageIco = createView.findViewById(R.id.img_messageNotify)
                        messageIco?.setImageResource(
                            if (mainTabBean.isStatusBarDark) R.drawable.mvp_message_dark_btn else R.drawable.mvp_message_white_btn
                        )
                    }
                }
                else -> {
                    // Every other id, TITLE_ID included, becomes a custom widget showing either
                    // its text or its image, never both.
                    createView = LayoutInflater.from(context).inflate(R.layout.news_layuot_title_custom, parent, false)
                    val imageView: ImageView = createView.findViewById(R.id.imgSrc)
                    //设置图片大小
                    val params = imageView.layoutParams

                    if (params != null) {
                        // Width is set to wrap the image. Under isDJNews, a left icon becomes a
                        // 50dp square with no top margin when the two tenant ids match, and a
                        // right icon loses its left and right margins.
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        if (AppBaseConfigUtils.getInstance().isDJNews) {
                            if (parent.id == R.id.ll_left &&
                                XSBCoreApplication.getInstance().TENANT_ID.equals(XSBCoreApplication.getInstance().metaValueConfig_TENANT_ID)) {
                                //顶视  宽高50
                                params.width = DensityUtil.dip2px(context, 50f)
                                params.height = DensityUtil.dip2px(context, 50f)
                                (params as FrameLayout.LayoutParams).topMargin = 0
                            }
                            if (parent.id == R.id.ll_right) {
                                (params as FrameLayout.LayoutParams).leftMargin = 0
                                params.rightMargin=0
                            }
                        }
                        imageView.layoutParams = params
                    }

                    // Also under isDJNews, the left and right containers lose all padding; the
                    // change is made on parent itself, so later widgets added there sit without it
                    // too.
                    if (AppBaseConfigUtils.getInstance().isDJNews) {
                        if (parent.id == R.id.ll_left) {
                            parent.setPadding(0, 0, 0, 0)
                        }
                        if (parent.id == R.id.ll_right) {
                            parent.setPadding(0, 0, 0, 0)
                        }
                    }

                    //设置图片
                    if (!mainTabTitleBean.title_ImgUrl.isNullOrEmpty()) {
                        setImage(imageView, mainTabTitleBean.title_ImgUrl)
                    }
                    //设置文字
                    val textView: TextView = createView.findViewById(R.id.tvText)
                    // Middle text uses mvp_news_middle_title_textSize in pixels and the bean's own
                    // textColor; left and right text use the side size and a fixed resource
                    // colour.
                    if (parent.id == R.id.ll_middle) {
                        textView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            parent.resources.getDimension(R.dimen.mvp_news_middle_title_textSize)
                        )
                        //设置中间文字颜色
                        textView.setTextColor(getColor(mainTabTitleBean.textColor))
                    } else {
                        textView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            parent.resources.getDimension(R.dimen.mvp_news_side_title_textSize)
                        )
                        //设置侧边文字颜色
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                parent.resources,
                                R.color.mvp_news_side_title_textColor,
                                null
                            )
                        )
                    }

                    textView.text = mainTabTitleBean.title_name
                    //首页文字
                    if (mainTabTitleBean.id == NewsTitleViewCreateView.TITLE_ID) {
                        // TITLE_ID always shows the text and hides the image; other ids show the
                        // image only when title_ImgUrl is non-empty and never show the text.
                        imageView.visibility = View.GONE
                        textView.visibility = View.VISIBLE
                    } else {
                        imageView.visibility =
                            if (mainTabTitleBean.title_ImgUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                        textView.visibility = View.GONE
                    }

                    // When both children end up GONE, which happens for a non-TITLE_ID bean
                    // without an image URL, the view is dropped and never added to parent.
                    if (imageView.visibility != View.GONE || textView.visibility != View.GONE) createView.setOnClickListener {
                        if (ClickTracker.isDoubleClick()) return@setOnClickListener
                        newsTitleViewNew.jumpNew(
                            mainTabTitleBean.title_url,
                            TURN_LOGIN_REQUEST,
                            mainTabTitleBean.needLogin
                        )
                    }
                    else createView = null
                }
            }

            // Tagging links the widget to its bean; setViewMode and upDateSignView read this tag
            // back and fall back or skip when it is missing.
            if (createView != null) {
                parent.addView(createView)
                createView.setTag(R.id.new_title_mainTabTitleBean, mainTabTitleBean)
                // A sidebar widget is handed the application's current unreadMessageCount through
                // updateSidebarMessage as soon as it is added.
                if (createView.id == R.id.clSidebar) {
                    val count = XSBCoreApplication.getInstance().unReadMessageCount
                    newsTitleViewNew.updateSidebarMessage(count)
                }
            }
            // Recomputed on every call past the null check, so a container with no children yet is
            // INVISIBLE, keeping its layout space, and becomes VISIBLE with its first child.
            parent.visibility = if (parent.childCount != 0) View.VISIBLE else View.INVISIBLE
            return createView
        }

        /**
         *  反色
         */
        fun setViewMode(
            mainTabBean: MainTabBean?,
            newsTitleViewNew: NewsTitleView,
            parent: LinearLayout?,
            titleMode: Int,
            hasBanner: Boolean,
            titleNavColorMode: Int
        ) {
            // Recolours every tagged or untagged child already in parent. When hasBanner is true
            // and titleMode is not 1, titleNavColorMode and titleMode 3 decide the look; otherwise
            // meta_navColorMode, the inverse of isStatusBarDark, does. Example: hasBanner true,
            // titleMode 2, titleNavColorMode 1 gives the white search background, white search
            // text and white QR icon.
            if (mainTabBean == null) return
            val meta_navColorMode = !mainTabBean.isStatusBarDark
            if (parent != null) {
                for (i in 0 until parent.childCount) {
                    val view = parent.getChildAt(i)
                    // The bean tagged by createViewById; it comes back as Any? and is type-checked
                    // at each use.
                    val mainTabTitleBean = view.getTag(R.id.new_title_mainTabTitleBean)
                    val imageView: ImageView
                    when (view.id) {
                        // The search box has no special case for titleMode 3: only the banner
                        // condition with titleNavColorMode, or else meta_navColorMode, chooses
                        // between white and default resources.
                        R.id.ll_search -> {
                            view.setBackgroundResource(
                                if (hasBanner && titleMode != 1)
                                    if (titleNavColorMode == 1) R.drawable.mvp_news_home_title_search_bg_white
                                    else R.drawable.mvp_news_home_title_search_bg
                                else
                                    if (meta_navColorMode) R.drawable.mvp_news_home_title_search_bg_white
                                    else R.drawable.mvp_news_home_title_search_bg
                            )
                            val searchView = if (view is NewsTitleSearchView) view else null
                            searchView?.setTextColor(
                                ResourcesCompat.getColor(
                                    newsTitleViewNew.resources,
                                    if (hasBanner && titleMode != 1)
                                        if (titleNavColorMode == 1) R.color.white
                                        else R.color.news_title_searchTextColor
                                    else
                                        if (meta_navColorMode) R.color.white
                                        else R.color.news_title_searchTextColor,
                                    null
                                )
                            )
                            searchView?.apply {
                                searchView.imgSearchBar?.apply {
                                    if (hasBanner && titleMode != 1) setImageResource(
                                        if (titleNavColorMode == 1) R.drawable.app_navigation_searchbar_search_white
                                        else R.drawable.app_navigation_searchbar_search
                                    )
                                    else setImageResource(
                                        if (meta_navColorMode) R.drawable.app_navigation_searchbar_search_white
                                        else R.drawable.app_navigation_searchbar_search
                                    )
                                }
                                searchView.tv_Qr?.apply {
                                    if (hasBanner && titleMode != 1) setImageResource(
                                        if (titleNavColorMode == 1) R.drawable.mvp_title_qr_white
                                        else R.drawable.mvp_title_qr
                                    )
                                    else setImageResource(
                                        if (meta_navColorMode) R.drawable.mvp_title_qr_white
                                        else R.drawable.mvp_title_qr
                                    )
                                }
                                searchView.view_searchLine?.setBackgroundColor(
                                    ResourcesCompat.getColor(
                                        newsTitleViewNew.resources,
                                        if (hasBanner && titleMode != 1)
                                            if (titleNavColorMode == 1) R.color.white
                                            else R.color.view_searchLine_Bg
                                        else
                                            if (meta_navColorMode) R.color.white
                                            else R.color.view_searchLine_Bg,
                                        null
                                    )
                                )
                            }
                        }
                        R.id.ll_weatherView -> {
                            // With the banner condition, titleMode 3 uses weather_logo_url when
                            // weatherAppearanceType is 1 and the mode URL otherwise, while other
                            // modes always use the mode URL; without the banner condition the
                            // plain weather_logo_url is used.
                            val iconUrl =
                                if (hasBanner && titleMode != 1) {
                                    if (titleMode == 3) {
                                        if (mainTabTitleBean != null && (mainTabTitleBean is MainTabTitleBean) && mainTabTitleBean.weatherAppearanceType == 1) mainTabBean.weather.weather_logo_url
                                        else mainTabBean.weather.weather_logo_url_mode
                                    } else {
                                        mainTabBean.weather.weather_logo_url_mode
                                    }
                                }else{
                                    mainTabBean.weather.weather_logo_url
                                }
                            imageView = view.findViewById(R.id.img_weatherLogo)
                            setImage(imageView, iconUrl)
                            val weatherText: TextView = view.findViewById<RoundTextView>(R.id.rtv_tem)
                            // Under the banner condition, titleMode 3 gives news_title_textColor
                            // whatever titleNavColorMode is, and otherwise titleNavColorMode 1
                            // gives white. Without it the text takes NewsTitleView.getColor of
                            // mainTabBean.textColor.
                            if (hasBanner && titleMode != 1) {
                                var colorId = if (titleMode == 3) {
                                    R.color.news_title_textColor
                                }else if(titleNavColorMode==1){
                                    R.color.white
                                }else{
                                    R.color.news_title_textColor
                                };
                                weatherText.setTextColor(
                                    ResourcesCompat.getColor(
                                        newsTitleViewNew.resources,
                                        colorId, null
                                    )
                                )
                            } else {
                                weatherText.setTextColor(newsTitleViewNew.getColor(mainTabBean.textColor))
                            }

                        }
                        R.id.ll_sign -> {
                            // Sign widgets go through upDateSignView, which also resets their
                            // visibility from the sign switch.
                            upDateSignView(view, titleMode, hasBanner)
                        }

                        R.id.fl_unReadMessage -> {
                            imageView = view.findViewById(R.id.img_messageNotify)
                            // Under the banner condition titleMode 3 always gets the dark icon and
                            // titleNavColorMode 1 the white one; without it a light status bar
                            // (meta_navColorMode true) gives white.
                            val iconId = if (hasBanner && titleMode != 1) {
                                if (titleMode == 3) R.drawable.mvp_message_dark_btn
                                else if (titleNavColorMode == 1) R.drawable.mvp_message_white_btn
                                else R.drawable.mvp_message_dark_btn
                            } else {
                                if (meta_navColorMode) R.drawable.mvp_message_white_btn
                                else R.drawable.mvp_message_dark_btn
                            }
                            imageView.setImageResource(iconId)
                        }
                        R.id.ll_custom -> {
                            // Custom widgets are left completely untouched when titleMode is 3.
                            if (titleMode != 3) {
                                imageView = view.findViewById(R.id.imgSrc)
                                val txt: TextView = view.findViewById(R.id.tvText)
                                // Under the banner condition the text is white when
                                // titleNavColorMode is 1, else news_title_textColor. Otherwise
                                // middle text returns to the bean's textColor, or to
                                // mainTabBean.textColor when no bean is tagged, and side text to
                                // the fixed side colour.
                                if (hasBanner && titleMode != 1) {
                                    txt.setTextColor(
                                        ResourcesCompat.getColor(
                                            newsTitleViewNew.resources,
                                            if (titleNavColorMode == 1) R.color.white else R.color.news_title_textColor,
                                            null
                                        )
                                    )
                                } else {
                                    //设置中间文字颜色
                                    if (parent.id == R.id.ll_middle) {
                                        txt.setTextColor(getColor(if (mainTabTitleBean is MainTabTitleBean) mainTabTitleBean.textColor else mainTabBean.textColor))
                                    } else txt.setTextColor(
                                        ResourcesCompat.getColor(
                                            parent.resources,
                                            R.color.mvp_news_side_title_textColor,
                                            null
                                        )
                                    )
                                }
                                // The image switches to title_ImgUrl_mode under the banner
                                // condition and back to title_ImgUrl otherwise. Visibility is not
                                // touched, so a TITLE_ID widget's image stays hidden even though a
                                // URL is loaded into it.
                                val iconUrl =
                                    (if (mainTabTitleBean != null && (mainTabTitleBean is MainTabTitleBean)) {
                                        if (hasBanner && titleMode != 1) mainTabTitleBean.title_ImgUrl_mode
                                        else mainTabTitleBean.title_ImgUrl
                                    } else null)
                                setImage(imageView, iconUrl)
                            }
                        }
                        R.id.clSidebar -> {
                            imageView = view.findViewById(R.id.imgSidebar)
                            // The sidebar falls back between the two URLs only on null, unlike
                            // createViewById, which also falls back on empty; under the banner
                            // condition the mode URL is preferred, otherwise the plain one.
                            val iconUrl =
                                (if (mainTabTitleBean != null && (mainTabTitleBean is MainTabTitleBean)) {
                                    if (hasBanner && titleMode != 1) (if (mainTabTitleBean.title_ImgUrl_mode == null) mainTabTitleBean.title_ImgUrl else mainTabTitleBean.title_ImgUrl_mode)
                                    else (if (mainTabTitleBean.title_ImgUrl == null) mainTabTitleBean.title_ImgUrl_mode else mainTabTitleBean.title_ImgUrl)
                                } else null)
                            setImage(imageView, iconUrl)
                        }
                        R.id.cxView -> {
                            // Under the banner condition titleMode 3 forces style 1, and other
                            // modes map cxStyleType 2 to 1 and everything else to 2; without it
                            // the bean's own cxStyleType is restored, or 0 when no bean is tagged.
                            if (hasBanner && titleMode != 1) {
                                if (titleMode == 3) {
                                    val cxView = if (view is CXView) view else null
                                    cxView?.initView(1)
                                } else {
                                    val cxView = if (view is CXView) view else null
                                    cxView?.initView(
                                        if (mainTabTitleBean != null && (mainTabTitleBean is MainTabTitleBean) && mainTabTitleBean.cxStyleType == 2) 1 else 2
                                    )
                                }
                            } else {
                                val cxView = if (view is CXView) view else null
                                cxView?.initView(if (mainTabTitleBean != null && (mainTabTitleBean is MainTabTitleBean)) mainTabTitleBean.cxStyleType else 0)
                            }
                        }
                        R.id.mvpTitleTab -> {
                            // The single tab layout follows only meta_navColorMode, light status
                            // bar giving white mode; hasBanner and titleMode are ignored, and the
                            // double-tab id has no branch here.
                            if (meta_navColorMode) {
                                val layoutTab = if (view is ViewPagerTabLayout) view else null
                                layoutTab?.setWhiteMode()
                            } else {
                                val layoutTab = if (view is ViewPagerTabLayout) view else null
                                layoutTab?.setDefaultMode()
                            }
                        }
                    }

                }
            }
        }

        /**
         * Parses a colour string and returns news_title_textColor for null, empty or unparsable
         * input. A string starting with '#' and shorter than seven characters is read from its
         * first three hex digits only, so '#F80A' ignores the A. Longer '#' strings go to
         * Color.parseColor. Anything else must be a JSON object with integer a, r, g and b fields;
         * for example {"a":255,"r":0,"g":128,"b":0} gives opaque green at half intensity.
         */
        fun getColor(colorText: String?): Int {
            var colorId = ResourcesCompat.getColor(
                XSBCoreApplication.getInstance().resources,
                R.color.news_title_textColor,
                null
            )
            try {
                //解析颜色数据,不为空赋值
                if (!colorText.isNullOrEmpty()) {
                    colorId = if (colorText.startsWith("#")) {
                        // A short form reads one hex digit per channel and doubles it. For
                        // example, "#F80" gives argb(255, 255, 136, 0). Strings like "#" or "#1"
                        // throw on substring and fall back to the default.
                        if (colorText.length < 7) {
                            val red = colorText.substring(1, 2).toLong(16).toInt() * 17
                            val green = colorText.substring(2, 3).toLong(16).toInt() * 17
                            val blue = colorText.substring(3, 4).toLong(16).toInt() * 17
                            //根据RGB获取Color
                            Color.argb(255, red, green, blue)
                        } else {
                            Color.parseColor(colorText)
                        }
                    } else {
                        // A string without '#' is handed to the JSON parser, and any parse error
                        // lands in the catch with the default kept.
                        val dataObject: JSONObject = JSON.parseObject(colorText)
                        Color.argb(
                            dataObject.getInteger("a"), dataObject.getInteger("r"),
                            dataObject.getInteger("g"), dataObject.getInteger("b")
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures are only printed, so the caller always receives a usable colour int.
                e.printStackTrace()
            }
            return colorId
        }


        /**
         * 加载图片
         */
        fun loadImage(imageView: ImageView, url: String?) {
            // Loading with the application context ties the request to the application lifecycle
            // rather than to any screen. SIZE_ORIGINAL decodes at the source size instead of the
            // view size, and the colour resource shows until the image arrives.
            Glide.with(XSBCoreApplication.getInstance())
                .load(url)
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.color.color_img_bg_line)
                .into(imageView)
        }

        fun setImage(imageView: ImageView, url: String?) {
            // Glide's into must run on the main thread, so calls from other threads are posted to
            // the main looper and run later, in posting order.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                loadImage(imageView, url)
            } else {
                Handler(Looper.getMainLooper()).post { loadImage(imageView, url) }
            }
        }

        /**
         * Centres llMiddle horizontally in its ConstraintLayout parent unless it holds the search
         * box or either tab layout, in which case the existing constraints stay. A null llMiddle
         * or params of another type change nothing.
         */
        fun middleLayout(llMiddle: LinearLayout?) {
            var hasParam = false
            if (llMiddle != null) {
                for (i in 0 until llMiddle.childCount) {
                    val view = llMiddle.getChildAt(i)
                    if (view.id == R.id.ll_search
                        || view.id == R.id.mvpTitleTab
                        || view.id == R.id.mvpTitleTabDoubleHome
                    ){
                        hasParam = true
                    }
                }
            }
            if (!hasParam) {
                var layoutParams = llMiddle?.layoutParams
                if (layoutParams !is ConstraintLayout.LayoutParams) {
                    layoutParams = null
                }
                if (layoutParams != null) {
                    // Pinning both sides to the parent while clearing the sibling-relative
                    // constraints centres the container; leaving rightToLeft or leftToRight set
                    // would keep it tied to its neighbours.
                    layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET
                }
            }
        }

        /**
         * Refreshes one sign widget from its tagged bean and the application's sign flags, and
         * does nothing when the view or a MainTabTitleBean tag is missing. Visibility follows
         * member_sign_switch again, so a widget created hidden appears once the switch is on. Both
         * the label and the circle image are updated whichever of the two is showing.
         */
        fun upDateSignView(signView: View?, titleMode: Int, hasBanner: Boolean) {
            val main = signView?.getTag(R.id.new_title_mainTabTitleBean)
            val mainTabTitleBean = if (main is MainTabTitleBean) main else null
            if (mainTabTitleBean != null && signView != null) {
                signView.visibility =
                    if (XSBCoreApplication.getInstance()
                            .getTag(R.id.member_sign_switch, false) == true
                    ) View.VISIBLE else View.GONE
                val circleImageView: ImageView = signView.findViewById(R.id.civ_sign)
                val iconSign: TextView = signView.findViewById(R.id.rtvSign)
                val iconPoint: TextView = signView.findViewById(R.id.tvPoint)
                val isLoginSign =
                    XSBCoreApplication.getInstance()
                        .getTag(R.id.member_has_sign, false) == true && XSBCoreApplication.getInstance().isLogin

                // The point marker depends on the label's visibility as createViewById left it: in
                // text mode it shows only while unsigned, in icon mode it stays hidden.
                if (iconSign.visibility == View.VISIBLE) {

                    iconPoint.visibility = if (isLoginSign) View.GONE else View.VISIBLE
                } else {
                    iconPoint.visibility = View.GONE
                }
                if (isLoginSign) {
                    val colorId: Int
                    val imgId: Int
                    // Under the banner condition titleMode 3 always uses xsb_textColor_newsTitle
                    // and the red-named icon, and other modes use white unless signType is 2.
                    // Without it the mapping is inverted, with white only for signType 2. Example:
                    // signed, no banner, signType 2 gives white text and mvp_sign_whrite_btn.
                    if (hasBanner && titleMode != 1) {
                        if (titleMode == 3) {
                            colorId = ResourcesCompat.getColor(
                                signView.resources,
                                R.color.xsb_textColor_newsTitle, null
                            )
                            imgId = R.drawable.mvp_sign_red_btn
                        } else {
                            colorId = ResourcesCompat.getColor(
                                signView.resources,
                                if (mainTabTitleBean.signType == 2) R.color.xsb_textColor_newsTitle else R.color.white, null
                            )
                            imgId =
                                if (mainTabTitleBean.signType == 2) R.drawable.mvp_sign_red_btn else R.drawable.mvp_sign_whrite_btn
                        }
                    } else {
                        colorId = ResourcesCompat.getColor(
                            signView.resources,
                            if (mainTabTitleBean.signType == 2) R.color.white else R.color.xsb_textColor_newsTitle, null
                        )
                        imgId =
                            if (mainTabTitleBean.signType == 2) R.drawable.mvp_sign_whrite_btn else R.drawable.mvp_sign_red_btn
                    }

                    iconSign.setText(R.string.right_sign_text_title_has)
                    iconSign.setTextColor(colorId)
                    circleImageView.setImageResource(imgId)
                } else {
                    val colorId: Int
                    val imgId: Int
                    // Same choice as the signed branch above, with the unsign drawables and the
                    // unsigned label in place of the signed ones.
                    if (hasBanner && titleMode != 1) {
                        if (titleMode == 3) {
                            colorId = ResourcesCompat.getColor(
                                signView.resources,
                                R.color.xsb_textColor_newsTitle, null
                            )
                            imgId = R.drawable.mvp_unsign_red_btn
                        } else {
                            colorId = ResourcesCompat.getColor(
                                signView.resources,
                                if (mainTabTitleBean.signType == 2) R.color.xsb_textColor_newsTitle else R.color.white, null
                            )
                            imgId =
                                if (mainTabTitleBean.signType == 2) R.drawable.mvp_unsign_red_btn else R.drawable.mvp_unsign_whrite_btn
                        }
                    } else {
                        colorId = ResourcesCompat.getColor(
                            signView.resources,
                            if (mainTabTitleBean.signType == 2) R.color.white else R.color.xsb_textColor_newsTitle, null
                        )
                        imgId =
                            if (mainTabTitleBean.signType == 2) R.drawable.mvp_unsign_whrite_btn else R.drawable.mvp_unsign_red_btn
                    }

                    iconSign.setText(R.string.right_sign_text_title)
                    iconSign.setTextColor(colorId)
                    circleImageView.setImageResource(imgId)
                }
            }
        }

        /**
         * Applies upDateSignView to each ll_sign child of parent; a null parent, or one without
         * sign widgets, changes nothing.
         */
        fun upDateSign(parent: LinearLayout?, titleMode: Int, hasBanner: Boolean) {
            if (parent != null) {
                for (i in 0 until parent.childCount) {
                    val sign = parent.getChildAt(i)
                    if (sign.id == R.id.ll_sign) {
                        upDateSignView(sign, titleMode, hasBanner)
                    }
                }
            }
        }

        /**
         * 天气接口
         *
         */
        fun getWeatherData(view: View,mainTabBean: MainTabBean?) {
            // Requests weather up to twice. The first request goes out at once with the
            // coordinates saved under djw_lat and djw_log. If both fine and coarse location report
            // status 0, a second request follows once a new fix arrives, and that fix is saved for
            // next time.
            val isLocalPermission = PermissionsUtils.getPermissionStatus(
                view.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )==0

            val isCoarseLocationPermission = PermissionsUtils.getPermissionStatus(
                view.context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )==0
            // Whatever is stored, even nothing, is sent right away; reqeustWeatherDjw replaces
            // null coordinates with empty strings.
            var latitude = SPUtil_MMKV.get().getString("djw_lat")
            var log = SPUtil_MMKV.get().getString("djw_log")
            reqeustWeatherDjw(view,latitude,log,mainTabBean)
            if (isLocalPermission&&isCoarseLocationPermission){//如果有权限 自动请求位置接口
                LocationUtils.start(LocationUtils.getLocationClient()) { location: AMapLocation? ->
                    if (location == null) return@start // LocationUtils hands on null when the fix fails
                    // Saved as strings so the next getWeatherData call can send this fix before a
                    // newer one arrives.
                    SPUtil_MMKV.get().put("djw_lat", location.latitude.toString())
                    SPUtil_MMKV.get().put("djw_log", location.longitude.toString())
                    reqeustWeatherDjw(view,location.latitude.toString(), location.longitude.toString(),mainTabBean)
                }
            }

        }

        /**
         *  请求天气
         *
         */
        private fun reqeustWeatherDjw(rootView: View,lat:String?,log:String?,mainTabBean: MainTabBean?){
            // Null coordinates become empty strings so the getDjwWeather call is always built. The
            // task is then handed to createTask together with a callback object holding rootView
            // and mainTabBean.
            LogUtils.logDebugLong("weather=====")
            var task = CreateTaskFactory.createService(Api::class.java).getDjwWeather(
                lat?:"",log?:""
            )
            CreateTaskFactory.createTask(NewsTitleViewCreateViewCompanionReqeustWeatherDjwInlinedGoClosure(rootView,mainTabBean), task, 0)
        }

        /**
         * 初始化天气
         */
        fun initWeatherData(rootView: View, data: WeatherDataDjwBean?, mainTabBean: MainTabBean?){
            // Null data leaves the weather area exactly as it was.
            if (data==null) return
            val linearLayout = rootView.findViewById<LinearLayout>(R.id.djwweather)
            // The container is shown once data arrives. Tapping it opens h5_share_url and also
            // starts a new getWeatherData round, so the weather shown is refreshed after each
            // visit.
            linearLayout.visibility = View.VISIBLE
            linearLayout.setOnClickListener {
                if (ClickTracker.isDoubleClick()) return@setOnClickListener
                JumpUtils.activityJump(rootView.context, data.h5_share_url)
                getWeatherData(rootView,mainTabBean)
            }
            //设置循环滚动
            val looper = rootView.findViewById<LooperVerticalView>(R.id.lvv_weatherloop)
            // With no warnings, the looping view is hidden and the static icon and text show the
            // current weather. With warnings, the static pair is hidden and a two-item list
            // scrolls in the looper: the current weather, then a warning entry marked type 1.
            val warnList = data.warn_list
            if (warnList.isNullOrEmpty()) {
                //没有警告
                looper.visibility = View.GONE
                setWeatherData(rootView,data.weather,mainTabBean)
            } else {
                looper.visibility = View.VISIBLE
                rootView.findViewById<ImageView>(R.id.weatherLogo).visibility = View.GONE
                rootView.findViewById<TextView>(R.id.weathertxt).visibility = View.GONE
                val list = ArrayList<weather>()
                list.add(data.weather)
                list.add(weather("气象预警", type = 1))
                // An already initialised looper only receives the new list, so repeated calls
                // reuse its adapter. Otherwise looping is switched on and an adapter for
                // news_layout_djw_weather_item is attached before the list is set.
                if (looper.isInit) {
                    looper.adapter.setData(list)
                }else{
                    looper.isLooper = true
                    val weatherAdapter = NewsTitleViewCreateViewCompanionInitWeatherDataAdapterClosure(
                        mainTabBean,
                        R.layout.news_layout_djw_weather_item
                    )
                    looper.setAdapter(weatherAdapter)
                    weatherAdapter.setData(list)
                }
            }

        }

        /**
         *  天气数据处理
         */
        fun setWeatherData(rootView: View,weather:weather,mainTabBean: MainTabBean?){
            // Text colour comes from mainTabBean.weather_color through getColor, or the app theme
            // colour when that is empty or mainTabBean is null.
            val img = rootView.findViewById<ImageView>(R.id.weatherLogo)
            val text = rootView.findViewById<TextView>(R.id.weathertxt)
            val colorHex = mainTabBean?.weather_color
            if (!TextUtils.isEmpty(colorHex)) {
                text.setTextColor(getColor(colorHex))
            }else{
                text.setTextColor(ContextCompat.getColor(rootView.context,R.color.app_theme_color))
            }
            img.visibility = View.VISIBLE
            text.visibility = View.VISIBLE
            // Type 1 shows the bundled warning icon and the tem text as is. Any other type loads
            // weather_file and shows tem rounded to a whole degree: tem "23.6" gives "24℃", while
            // a null tem leaves the previous text.
            if (weather?.type==1){//气象预警
                img.setImageResource(R.mipmap.weather_yj_ico)
                text.text = weather?.tem
            }else{//天气信息
                setImage(img,weather.weather_file)
                val tem = weather.tem
                if (tem != null) {
                    text.text = Math.round(tem.toFloat()).toString() + "℃"
                }
            }
        }
    }
}
