/*
 * Gives typed access to the list and the two view stubs in the news_item_news_list_four_item
 * layout. inflate builds the layout and passes it to bind, which looks up each id and throws an
 * exception naming the first one it cannot find. Because a view in the layout takes the name
 * rootView, the private root is stored under rootView_ instead, while the public rootView field
 * holds the same LinearLayout object.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListFourItemBinding implements ViewBinding {
    /**
     * This is the object getRoot returns, and it is the same instance as the public rootView
     * field.
     */
    @NonNull
    private final LinearLayout rootView_;
    @NonNull
    public final RecyclerView rcvItem;
    @NonNull
    public final LinearLayout rootView;
    /**
     * ViewStub replaces itself in the hierarchy when it is inflated, so this field keeps pointing
     * at the stub and not at the inflated layout; use the view that inflate() returns instead.
     */
    @NonNull
    public final ViewStub vsBottomTitle;
    @NonNull
    public final ViewStub vsTopTitle;

    private NewsItemNewsListFourItemBinding(@NonNull LinearLayout rootView_,
                                            @NonNull RecyclerView rcvItem, @NonNull LinearLayout rootView,
                                            @NonNull ViewStub vsBottomTitle,
                                            @NonNull ViewStub vsTopTitle) {
        this.rootView_ = rootView_;
        this.rcvItem = rcvItem;
        this.rootView = rootView;
        this.vsBottomTitle = vsBottomTitle;
        this.vsTopTitle = vsTopTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static NewsItemNewsListFourItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done with addView rather than by the inflater, and it needs a non-null parent
     * whenever attachToParent is true.
     */
    @NonNull
    public static NewsItemNewsListFourItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_item_news_list_four_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemNewsListFourItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break leaves this block with id holding the id whose lookup failed, and the throw
        // after the block reports that id.
        missingId:
        {
            id = R.id.rcv_item;
            RecyclerView rcvItem = ViewBindings.findChildViewById(rootView, id);
            if (rcvItem == null) {
                break missingId;
            }

            // The root is cast here, after the list lookup, so a root that is not a LinearLayout
            // throws ClassCastException before the stubs are looked up.
            LinearLayout rootView1 = (LinearLayout) rootView;

            id = R.id.vs_bottomTitle;
            ViewStub vsBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (vsBottomTitle == null) {
                break missingId;
            }

            id = R.id.vs_topTitle;
            ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (vsTopTitle == null) {
                break missingId;
            }

            // rootView and rootView1 are the same object passed twice: once as the private root
            // and once as the public field.
            return new NewsItemNewsListFourItemBinding((LinearLayout) rootView, rcvItem, rootView1,
                    vsBottomTitle, vsTopTitle);
        }
        // The numeric id is turned into its full resource name so that the exception message shows
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
