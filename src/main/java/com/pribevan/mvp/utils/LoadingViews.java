package com.pribevan.mvp.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.lorvivan.base.BaseViewModel;
import com.lorvivan.base.LoadingType;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.BaseVBActivity;
import com.pribevan.mvp.R;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the view-binding base screens share: the binding named by the screen's type arguments and
 * the loading view that follows a {@link BaseViewModel}'s loading state.
 */
public class LoadingViews {

    /**
     * The first type argument in the screen's class hierarchy that is a ViewBinding, inflated
     * with the binding's generated inflate(inflater, parent, attach).
     */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflateBinding(Object screen, LayoutInflater inflater, ViewGroup parent) {
        for (Class<?> c = screen.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType))
                continue;
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        Method inflate = ((Class<?>) argument).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        return (VB) inflate.invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + argument, e);
                    }
                }
            }
        }
        throw new IllegalStateException(screen.getClass().getName() + " names no ViewBinding type");
    }

    /**
     * Sets the binding's root as the activity's content, inside the swipe-back container. A
     * TitleView with id xsb_view_title in it becomes the title bar; without one a title bar is
     * put on top when titleText is given. titleText, when given, is the bar's title.
     */
    public static void setBindingContent(BaseActivity<?> activity, ViewBinding binding, CharSequence titleText) {
        View content = binding.getRoot();
        View title = content.findViewById(R.id.xsb_view_title);
        if (!(title instanceof TitleView) && titleText != null) {
            LinearLayout wrapper = new LinearLayout(activity);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            title = new TitleView(activity);
            wrapper.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            wrapper.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            content = wrapper;
        }
        boolean swipeBack = !(activity instanceof BaseVBActivity) || ((BaseVBActivity<?>) activity).createSwipeBackView();
        activity.setContentView(swipeBack ? activity.createSwipeBackView(content) : content);
        if (title instanceof TitleView) {
            activity.setTitleView(title);
            if (titleText != null)
                ((TitleView) title).setTitle(titleText.toString());
        }
    }

    /**
     * LOADING shows the spinner, NONE hides it, EMPTY shows the empty page, ERROR the network
     * error page with a reload button that runs action; every state ends the refresh and
     * load-more of refreshLayout, and NO_MORE only does that.
     */
    public static void bind(LifecycleOwner owner, BaseViewModel viewModel, final LoadingView loadingView,
                            final RefreshLayout refreshLayout, final Function0<Unit> action) {
        if (viewModel == null || loadingView == null)
            return;
        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View view) {
                if (action != null)
                    action.invoke();
                return true;
            }
        });
        viewModel.getLoadingLiveData().observe(owner, type -> {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            if (type == null)
                return;
            switch (type) {
                case LOADING:
                    loadingView.startLoading();
                    break;
                case NONE:
                    loadingView.stopLoading();
                    break;
                case EMPTY:
                    loadingView.stopLoadingError(R.mipmap.default_page_empty_data,
                            loadingView.getContext().getString(R.string.mvp_loading_empty), false);
                    break;
                case ERROR:
                    loadingView.stopLoadingError(R.mipmap.default_page_network,
                            loadingView.getContext().getString(R.string.xsb_core_net_noNet), true);
                    break;
                default:
                    break;
            }
        });
    }
}
