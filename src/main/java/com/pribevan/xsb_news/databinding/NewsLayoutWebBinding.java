/*
 * Holds direct references to the web page layout: a web view, a loading view, a progress bar, an
 * error text view and the root frame itself. inflate builds the view tree and then calls bind,
 * which finds each child by id and fails at once, naming the resource of the first one that is
 * missing. The root must be a FrameLayout.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news.R;

public final class NewsLayoutWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BaseWebView bwvNewsTab;

    @NonNull
    public final FrameLayout flWebParent;

    @NonNull
    public final LoadingView lvLoading;

    @NonNull
    public final ProgressBar pbLoad;

    @NonNull
    public final RoundTextView tvWebError;

    private NewsLayoutWebBinding(@NonNull FrameLayout rootView, @NonNull BaseWebView bwvNewsTab,
            @NonNull FrameLayout flWebParent, @NonNull LoadingView lvLoading, @NonNull ProgressBar pbLoad,
            @NonNull RoundTextView tvWebError) {
        this.rootView = rootView;
        this.bwvNewsTab = bwvNewsTab;
        this.flWebParent = flWebParent;
        this.lvLoading = lvLoading;
        this.pbLoad = pbLoad;
        this.tvWebError = tvWebError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsLayoutWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsLayoutWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent, when given, only supplies layout params here. Attaching is done below, so the
        // caller decides whether it happens.
        View root = inflater.inflate(R.layout.news_layout_web, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsLayoutWebBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Order matters only for the error message: if bwv_news_tab and pb_load are both absent,
        // the message names bwv_news_tab.
        missingId: {
            id = R.id.bwv_news_tab;
            BaseWebView bwvNewsTab = ViewBindings.findChildViewById(rootView, id);
            if (bwvNewsTab == null) {
                break missingId;
            }

            // flWebParent is the root view itself, not a child found by lookup, so it cannot be
            // missing and is the same object getRoot() returns. The cast throws ClassCastException
            // if the root is not a FrameLayout.
            FrameLayout flWebParent = (FrameLayout) rootView;

            id = R.id.lv_loading;
            LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
            if (lvLoading == null) {
                break missingId;
            }

            id = R.id.pb_load;
            ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
            if (pbLoad == null) {
                break missingId;
            }

            id = R.id.tv_webError;
            RoundTextView tvWebError = ViewBindings.findChildViewById(rootView, id);
            if (tvWebError == null) {
                break missingId;
            }

            return new NewsLayoutWebBinding((FrameLayout) rootView, bwvNewsTab, flWebParent, lvLoading, pbLoad,
                    tvWebError);
        }
        // Reached only through break, with id left at the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
