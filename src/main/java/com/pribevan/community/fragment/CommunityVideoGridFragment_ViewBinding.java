/*
 * Butter Knife binding: the constructor finds rcv_content and img_publish in the source view,
 * failing if either is missing, and sends debounced clicks on the publish button to the fragment's
 * onClick. unbind clears the fields and the listener before the parent class unbinds. A second
 * unbind throws.
 */
package com.pribevan.community.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.fragment.NewsTabFragment_ViewBinding;

public class CommunityVideoGridFragment_ViewBinding extends NewsTabFragment_ViewBinding {
  private CommunityVideoGridFragment target;

  private View imgPublishView;

  @UiThread
  public CommunityVideoGridFragment_ViewBinding(final CommunityVideoGridFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.rcv_content = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcv_content'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_publish, "field 'img_publish' and method 'onClick'");
    target.img_publish = Utils.castView(view, R.id.img_publish, "field 'img_publish'", ImageView.class);
    imgPublishView = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityVideoGridFragment target = this.target;
    // The target is cleared first, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_content = null;
    target.img_publish = null;

    imgPublishView.setOnClickListener(null);
    imgPublishView = null;

    super.unbind();
  }
}
