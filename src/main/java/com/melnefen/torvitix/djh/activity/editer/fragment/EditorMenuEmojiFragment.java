/*
 * Shows a paged emoji grid in the editor menu and passes a tapped emoji to the hosting editor
 * activity. Once the binding exists, initView sets the page size, fills the grid and registers the
 * item click listener. Each click goes through insertEmojiAt, which reads the clicked item's title
 * and hands it to BaseEditorActivity.installEmoji. The fragment registers no observers and makes
 * no data requests.
 */
package com.melnefen.torvitix.djh.activity.editer.fragment;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.DjhApplication;
import com.melnefen.torvitix.attendance.base.BaseFrameFragment;
import com.melnefen.torvitix.attendance.base.BaseViewModel;
import com.melnefen.torvitix.djh.activity.editer.BaseEditorActivity;
import com.melnefen.torvitix.djh.bean.send.EmjioCustomModel;
import com.melnefen.torvitix.djh.databinding.EditorMenuEmojiFragmentLayoutBinding;

public class EditorMenuEmojiFragment extends
	BaseFrameFragment<EditorMenuEmojiFragmentLayoutBinding, BaseViewModel> {

  @NonNull
  @Override
  public EditorMenuEmojiFragmentLayoutBinding createVB(@Nullable LayoutInflater inflater) {
    return EditorMenuEmojiFragmentLayoutBinding.inflate(inflater);
  }

  @NonNull
  @Override
  protected BaseViewModel createViewModel() {
    return new BaseViewModel();
  }

  @Override
  public void initView(@NonNull EditorMenuEmojiFragmentLayoutBinding binding) {
    initView();
  }

  @Override
  public void initObserve() {

  }

  @Override
  public void initRequestData() {

  }
  
  protected void initView(){
    // 设置每页的素材数量
    get_binding().vpGridView.setPageSize(79);
    // 在此设置需要添加的图标资源列表
    get_binding().vpGridView.setData(DjhApplication.getEmojiToTextViewNoDel(0x1F601, 0x1F64F));
    // 响应输入框图标点击事件
    get_binding().vpGridView.setOnItemClickListener(i -> {
      insertEmojiAt(i);
    });
  }
  
  /**
   * Requires the host to be a BaseEditorActivity and the grid item at index to be an
   * EmjioCustomModel; otherwise a cast throws ClassCastException.
   */
  private void insertEmojiAt(int index){
    EmjioCustomModel model = (EmjioCustomModel) get_binding().vpGridView.getItem(index);
    BaseEditorActivity activity = (BaseEditorActivity) requireActivity();
    activity.installEmoji(model.getTitle());
  }
}
