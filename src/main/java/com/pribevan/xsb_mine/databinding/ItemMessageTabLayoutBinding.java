/*
 * Binds the item_message_tab_layout tree to typed fields for an unread container, an unread dot,
 * an unread text and a RoundTextView; its FrameLayout root also serves as the tvTab field. The
 * inflate overloads create the tree and hand it to bind. bind takes tvTab from the root, then
 * resolves the other four by id and throws with the resource name of the first one missing.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class ItemMessageTabLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout tvTab;

    @NonNull
    public final FrameLayout unreadContainer;

    @NonNull
    public final View unreadDot;

    @NonNull
    public final TextView unreadText;

    @NonNull
    public final RoundTextView xsbViewViewPagerTabLayoutTabText;

    private ItemMessageTabLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout tvTab,
            @NonNull FrameLayout unreadContainer, @NonNull View unreadDot, @NonNull TextView unreadText,
            @NonNull RoundTextView xsbViewViewPagerTabLayoutTabText) {
        this.rootView = rootView;
        this.tvTab = tvTab;
        this.unreadContainer = unreadContainer;
        this.unreadDot = unreadDot;
        this.unreadText = unreadText;
        this.xsbViewViewPagerTabLayoutTabText = xsbViewViewPagerTabLayoutTabText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the root rather than the parent, which bind
        // requires. If attachToParent is true with a null parent, the call fails at addView.
        View root = inflater.inflate(R.layout.item_message_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageTabLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // tvTab is the root itself, so it is obtained by a cast instead of a child lookup and
            // can never trigger the missing-view path. A root that is not a FrameLayout throws
            // ClassCastException here, before any id is assigned.
            final FrameLayout tvTab = (FrameLayout) rootView;

            // From here on, id is reassigned before each lookup so the message after the block
            // names the view that was not found. For example, a layout lacking unread_dot reports
            // that name even though unread_container was found.
            id = R.id.unread_container;
            FrameLayout unreadContainer = ViewBindings.findChildViewById(rootView, id);
            if (unreadContainer == null) {
                break missingId;
            }

            id = R.id.unread_dot;
            View unreadDot = ViewBindings.findChildViewById(rootView, id);
            if (unreadDot == null) {
                break missingId;
            }

            id = R.id.unread_text;
            TextView unreadText = ViewBindings.findChildViewById(rootView, id);
            if (unreadText == null) {
                break missingId;
            }

            id = R.id.xsb_view_ViewPagerTabLayout_tab_text;
            RoundTextView xsbViewViewPagerTabLayoutTabText = ViewBindings.findChildViewById(rootView, id);
            if (xsbViewViewPagerTabLayoutTabText == null) {
                break missingId;
            }

            return new ItemMessageTabLayoutBinding((FrameLayout) rootView, tvTab, unreadContainer, unreadDot,
                    unreadText, xsbViewViewPagerTabLayoutTabText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
