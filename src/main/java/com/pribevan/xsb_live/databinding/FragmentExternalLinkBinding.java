/*
 * Binds the fragment_external_link layout: a ConstraintLayout root with one required BaseWebView
 * child. The inflate overloads inflate the layout and pass it to bind. bind either builds the
 * holder or throws a NullPointerException naming the webView id.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_live.R;

public final class FragmentExternalLinkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind only finds this view; it applies no settings and loads no content.
     */
    @NonNull
    public final BaseWebView webView;

    private FragmentExternalLinkBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. The explicit addView on the next lines is the only way the
        // root joins parent, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_external_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExternalLinkBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.webView;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes after the child lookup, so a mismatched root type
            // throws a ClassCastException only once webView has been found.
            return new FragmentExternalLinkBinding((ConstraintLayout) rootView, webView);
        }
        // webView is the only lookup, so id always holds R.id.webView when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
