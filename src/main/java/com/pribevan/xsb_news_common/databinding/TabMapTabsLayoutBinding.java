/*
 * Binds the tab_map_tabs_layout resource, a ConstraintLayout root holding one RoundTextView, to
 * typed fields. inflate builds the layout and passes its root to bind, which throws if the child
 * is absent and otherwise builds the binding through the private constructor.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

/**
 * Tab-多地图-切换按钮
 */
public final class TabMapTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tmtlCountryTv;

  private TabMapTabsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tmtlCountryTv) {
    this.rootView = rootView;
    this.tmtlCountryTv = tmtlCountryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMapTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMapTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent only supplies layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_map_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMapTabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only mean tmtl_country_tv is absent, so the message
    // always names that id.
    missingId: {
      id = R.id.tmtl_country_tv;
      RoundTextView tmtlCountryTv = ViewBindings.findChildViewById(rootView, id);
      if (tmtlCountryTv == null) {
        break missingId;
      }

      return new TabMapTabsLayoutBinding((ConstraintLayout) rootView, tmtlCountryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
