/*
 * Holds typed references to the views of the djh_topic_item_fragment layout: a root
 * ConstraintLayout, a text button, an edit field, a ByRecyclerView and a search container. inflate
 * creates the view tree and passes it to bind. bind looks up each view by id and builds the
 * holder, or throws with the name of the first id it cannot find. There is no data variable or
 * change observation; the fields are fixed references set once at construction.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class DjhTopicItemFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView comfimId;

    @NonNull
    public final EditText keyId;

    @NonNull
    public final ByRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout searchRoot;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private DjhTopicItemFragmentBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RoundTextView comfimId, @NonNull EditText keyId,
                                        @NonNull ByRecyclerView recyclerView,
                                        @NonNull RelativeLayout searchRoot) {
        this.rootView = rootView;
        this.comfimId = comfimId;
        this.keyId = keyId;
        this.recyclerView = recyclerView;
        this.searchRoot = searchRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DjhTopicItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DjhTopicItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards so the returned root is
        // the layout itself. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.djh_topic_item_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DjhTopicItemFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it still holds the id of the view
        // that was missing; the checks stop at the first absent view.
        missingId: {
            id = R.id.comfim_id;
            RoundTextView comfimId = ViewBindings.findChildViewById(rootView, id);
            if (comfimId == null) {
                break missingId;
            }

            id = R.id.key_id;
            EditText keyId = ViewBindings.findChildViewById(rootView, id);
            if (keyId == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            ByRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_root;
            RelativeLayout searchRoot = ViewBindings.findChildViewById(rootView, id);
            if (searchRoot == null) {
                break missingId;
            }

            // The cast expects the root view passed in to be a ConstraintLayout.
            return new DjhTopicItemFragmentBinding((ConstraintLayout) rootView, comfimId, keyId,
                    recyclerView, searchRoot);
        }
        // getResourceName turns the numeric id back into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
