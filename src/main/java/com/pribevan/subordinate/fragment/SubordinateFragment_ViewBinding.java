/*
 * Butter Knife binding for the fragment. After the base bindings, it fills the optional ViewStub
 * field, which is null if it is absent from the layout. Clicks on the required imb_editTab go
 * through a debouncing listener to fragment.onClick. unbind clears these fields and the listener,
 * then delegates to the base unbind.
 */
package com.pribevan.subordinate.fragment;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.fragment.NewsFragment_ViewBinding;

public class SubordinateFragment_ViewBinding extends NewsFragment_ViewBinding {

    private SubordinateFragment fragment;
    private View editTabView;

    @UiThread
    public SubordinateFragment_ViewBinding(final SubordinateFragment fragment, View root) {
        super(fragment, root);
        this.fragment = fragment;
        fragment.vs_secondLocalTabFragment = Utils.findOptionalViewAsType(root, R.id.vs_secondLocalTabFragment, "field 'vs_secondLocalTabFragment'", ViewStub.class);
        // Find and bind all @OnClick annotated views
        View view = Utils.findRequiredView(root, R.id.imb_editTab, "method 'onClick'");
        // Kept so that unbind can detach the click listener.
        editTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        SubordinateFragment fragment = this.fragment;
        // A second unbind throws, because the fragment reference was cleared the first time.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        // Clear the view Fragment references
        fragment.vs_secondLocalTabFragment = null;

        editTabView.setOnClickListener(null);
        editTabView = null;

        // The base bindings are released only after this class's own fields are cleared.
        super.unbind();
    }
}
