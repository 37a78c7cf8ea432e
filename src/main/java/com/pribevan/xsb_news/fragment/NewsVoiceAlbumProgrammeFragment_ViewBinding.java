/*
 * Fills the fragment's @BindView fields from the source view and sends clicks on tv_sort to the
 * fragment's onClick through a debouncing listener. unbind clears those fields and the listener,
 * and works only once.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public class NewsVoiceAlbumProgrammeFragment_ViewBinding implements Unbinder {
  private NewsVoiceAlbumProgrammeFragment target;

  private View sortView;

  @UiThread
  public NewsVoiceAlbumProgrammeFragment_ViewBinding(final NewsVoiceAlbumProgrammeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must hold all four views.
    target.xrc_content =
        Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrc_content'", XRecyclerView.class);
    target.loadingView =
        Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.tv_allNumber =
        Utils.findRequiredViewAsType(source, R.id.tv_allNumber, "field 'tv_allNumber'", TextView.class
                );
    target.vg_sort =
        Utils.findRequiredView(source, R.id.vg_sort, "field 'vg_sort'");
    View view;
    view =
        Utils.findRequiredView(source, R.id.tv_sort, "method 'onClick'");
    // Kept so that unbind can detach the click listener.
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsVoiceAlbumProgrammeFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrc_content = null;
    target.loadingView = null;
    target.tv_allNumber = null;
    target.vg_sort = null;

    sortView.setOnClickListener(null);
    sortView = null;
  }
}
