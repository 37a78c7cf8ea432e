/*
 * Holds typed references to the views of the circle_detail_main_layout layout and three bindable
 * variables: a view model, a follow-list bean and a circle detail bean. Instances come only from
 * the static factories. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. Each bind overload ends in ViewDataBinding.bind. When no component is given,
 * DataBindingUtil's default component is used. Because the class is abstract, the object returned
 * is a concrete subclass, whose setters store the variables that the getters here read back.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.github.nukc.stateview.StateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.CircleDetailBean;
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean;
import com.melnefen.torvitix.djh.model.TopicDetailModel;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class CircleDetailMainLayoutBinding extends ViewDataBinding {

    /**
     * Every view field is final and marked non-null, and is assigned once in the constructor, so
     * it refers to the same view for the binding's whole life.
     */
    @NonNull
    public final RoundTextView addBtId;
    @NonNull
    public final ImageView appTitleBack;
    @NonNull
    public final ImageView appTitleRightId;
    @NonNull
    public final LinearLayout appTitleRightRoot;
    @NonNull
    public final RelativeLayout appTitleRootId;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LinearLayout back;
    @NonNull
    public final RoundedImageView bg1;
    @NonNull
    public final RoundedImageView bg2;
    @NonNull
    public final RoundTextView circleTakeParts;
    /**
     * click1 and click2 are typed only as View, so only the View API is available on them without
     * a cast.
     */
    @NonNull
    public final View click1;
    @NonNull
    public final View click2;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final RoundedImageView faceId;
    @NonNull
    public final RoundTextView followDetailAddImgId;
    @NonNull
    public final ViewPager2 freelyUserFragmentRootId;
    @NonNull
    public final TabLayout freelyUserTabbarId;
    /**
     * A ConstraintLayout Group applies its visibility and elevation to all of the views it
     * references, so toggling group1 or group2 shows or hides several views together.
     */
    @NonNull
    public final Group group1;
    @NonNull
    public final Group group2;
    @NonNull
    public final RoundTextView headlineGzTitleId;
    @NonNull
    public final LinearLayout headlineGzTxtRootId;
    @NonNull
    public final ImageView more1;
    @NonNull
    public final ImageView more2;
    @NonNull
    public final CustormListTextTitle remarkId;
    @NonNull
    public final CustormListTextTitle remarkTxtId;
    @NonNull
    public final ImageView roundbg;
    @NonNull
    public final StateView stateview;
    @NonNull
    public final SwipeRefreshLayout swipeId;
    @NonNull
    public final CustormListTextTitle titleId;
    @NonNull
    public final AppToolbar toolbar;
    @NonNull
    public final ImageView userCoverId;
    @NonNull
    public final ConstraintLayout userroot;
    @NonNull
    public final RoundedImageView zcrface;
    @NonNull
    public final RoundedImageView zcrface1;
    @NonNull
    public final CustormTextTitle zcrname;
    @NonNull
    public final CustormTextTitle zcrname1;
    /**
     * Null until setViewModel is called; the getter below returns whatever the subclass stored
     * here, including null.
     */
    @Bindable
    protected TopicDetailModel mViewModel;

    /**
     * Like mViewModel, only the abstract setter writes this; getActive returns it unchanged.
     */
    @Bindable
    protected UserFollowListBean mActive;

    /**
     * Only setDetail writes this; getDetail returns null until a detail bean has been set.
     */
    @Bindable
    protected CircleDetailBean mDetail;

    /**
     * Views arrive already found in the inflated tree and in the same order as the fields;
     * swapping two arguments of the same type would compile but bind the wrong view.
     */
    protected CircleDetailMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundTextView addBtId
        , ImageView appTitleBack
        , ImageView appTitleRightId
        , LinearLayout appTitleRightRoot
        , RelativeLayout appTitleRootId
        , AppBarLayout appbar
        , LinearLayout back
        , RoundedImageView bg1
        , RoundedImageView bg2
        , RoundTextView circleTakeParts
        , View click1
        , View click2
        , CollapsingToolbarLayout collapsingToolbarLayout
        , RoundedImageView faceId
        , RoundTextView followDetailAddImgId
        , ViewPager2 freelyUserFragmentRootId
        , TabLayout freelyUserTabbarId
        , Group group1
        , Group group2
        , RoundTextView headlineGzTitleId
        , LinearLayout headlineGzTxtRootId
        , ImageView more1
        , ImageView more2
        , CustormListTextTitle remarkId
        , CustormListTextTitle remarkTxtId
        , ImageView roundbg
        , StateView stateview
        , SwipeRefreshLayout swipeId
        , CustormListTextTitle titleId
        , AppToolbar toolbar
        , ImageView userCoverId
        , ConstraintLayout userroot
        , RoundedImageView zcrface
        , RoundedImageView zcrface1
        , CustormTextTitle zcrname
        , CustormTextTitle zcrname1
    ) {
        // The component, root view and local field count go to ViewDataBinding unchanged, and the
        // Java language requires this call to come before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtId = addBtId;
        this.appTitleBack = appTitleBack;
        this.appTitleRightId = appTitleRightId;
        this.appTitleRightRoot = appTitleRightRoot;
        this.appTitleRootId = appTitleRootId;
        this.appbar = appbar;
        this.back = back;
        this.bg1 = bg1;
        this.bg2 = bg2;
        this.circleTakeParts = circleTakeParts;
        this.click1 = click1;
        this.click2 = click2;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.faceId = faceId;
        this.followDetailAddImgId = followDetailAddImgId;
        this.freelyUserFragmentRootId = freelyUserFragmentRootId;
        this.freelyUserTabbarId = freelyUserTabbarId;
        this.group1 = group1;
        this.group2 = group2;
        this.headlineGzTitleId = headlineGzTitleId;
        this.headlineGzTxtRootId = headlineGzTxtRootId;
        this.more1 = more1;
        this.more2 = more2;
        this.remarkId = remarkId;
        this.remarkTxtId = remarkTxtId;
        this.roundbg = roundbg;
        this.stateview = stateview;
        this.swipeId = swipeId;
        this.titleId = titleId;
        this.toolbar = toolbar;
        this.userCoverId = userCoverId;
        this.userroot = userroot;
        this.zcrface = zcrface;
        this.zcrface1 = zcrface1;
        this.zcrname = zcrname;
        this.zcrname1 = zcrname1;
    }

    /**
     * Null is accepted; the concrete subclass decides how the value is kept in mViewModel and
     * which views it refreshes.
     */
    public abstract void setViewModel(@Nullable TopicDetailModel ViewModel);

    @Nullable
    public TopicDetailModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract like setViewModel: the subclass stores the bean in mActive, and null is allowed.
     */
    public abstract void setActive(@Nullable UserFollowListBean Active);

    @Nullable
    public UserFollowListBean getActive() {
        return mActive;
    }

    /**
     * The subclass stores the value in mDetail; passing null clears what getDetail returns.
     */
    public abstract void setDetail(@Nullable CircleDetailBean Detail);

    @Nullable
    public CircleDetailBean getDetail() {
        return mDetail;
    }
    /**
     * Traced: inflate(inflater) calls inflate(inflater, defaultComponent), which calls
     * inflateInternal with a null parent and attachToRoot false, so the new view is not added to
     * any parent.
     */
    @NonNull
    public static CircleDetailMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root is used for the layout parameters of the layout's top view; when attachToRoot is
     * true, that view is also added to root.
     */
    @NonNull
    public static CircleDetailMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The path that takes a root: it passes the layout id together with the caller's root, attach
     * flag and component.
     */
    @Deprecated
    @NonNull
    public static CircleDetailMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.circle_detail_main_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CircleDetailMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because no parent is passed, the root view gets no layout parameters from a parent, and
        // the caller must add it to the hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.circle_detail_main_layout, null, false, component);
    }

    /**
     * The view must be the root of a circle_detail_main_layout inflation; the default component is
     * supplied before delegating.
     */
    public static CircleDetailMainLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CircleDetailMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves a binding for the given layout id, and the cast narrows
        // the returned ViewDataBinding to this type.
        return (CircleDetailMainLayoutBinding) ViewDataBinding.bind(component, view, R.layout.circle_detail_main_layout);
    }
}
