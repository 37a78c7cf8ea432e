/*
 * Builds a submission screen whose text, optional contact fields and a grid of picked images and
 * videos are sent through MineSubmitPresenter, with mType choosing between two variants (1 adds
 * contact and phone fields). Picked media arrive in onActivityResult and pass through
 * onAddMediaSuccess, which inserts each at the front of the adapter list; that list is seeded with
 * one null entry that acts as the add tile, and code reading it checks for and drops a trailing
 * null. Long-pressing a tile starts an ItemTouchHelper drag, and releasing it over the bottom
 * delete zone removes it. On submit, any media are uploaded first with MediaUploader and the
 * returned URLs and video ids go to presenter.submit, whose outcome arrives in the
 * MvpNetResult-annotated callbacks.
 */
package com.pribevan.xsb_mine.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.adapter.MineSubmitPhotoAdapter;
import com.pribevan.xsb_mine.bean.MediaBean;
import com.pribevan.xsb_mine.i.Constants;
import com.pribevan.xsb_mine.i.IPhotoPickerView;
import com.pribevan.xsb_mine.presenter.MineSubmitPresenter;
import com.pribevan.xsb_mine.utils.FileUtil;
import com.pribevan.xsb_mine.utils.PhotoUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.utils.RouterUtil;
import com.pribevan.xsb_uploader_media.MediaUploadImgListener;
import com.pribevan.xsb_uploader_media.MediaUploader;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 举报与意见反馈共用的提交页面
 */
public class MineSubmitActivity extends MinePhotoPickerActivity<MineSubmitPresenter> {
    @BindView(R2.id.et_content)
    EditText mEtContent;
    /**
     * The phone and contact fields are read only when mType is 1; for other types their container
     * mContactView is hidden in initView.
     */
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.et_contact)
    EditText mEtContact;
    @BindView(R2.id.tv_words_total)
    TextView mTvWordsTotal;
    @BindView(R2.id.tv_words_left)
    TextView mTvWordsLeft;
    @BindView(R2.id.rv_photos)
    RecyclerView mRvPhotos;
    @BindView(R2.id.layout_contact)
    View mContactView;
    /**
     * Shown only while a drag is in progress; its selected state shows whether the dragged tile is
     * over the delete zone.
     */
    @BindView(R2.id.btn_delete)
    View mDeleteBtn;

    /**
     * Created in initRecyclerView, which initView posts to run later, so this and mItemTouchHelper
     * are null until that runnable has run.
     */
    MineSubmitPhotoAdapter mPhotoAdapter;
    /**
     * Read from the "type" extra in initView, with -1 turned into 1; 1 selects report texts, the
     * contact fields and upload argument 7, any other value the feedback texts and 8.
     */
    int mType;
    List<String> mPhotoUrlList;
    /**
     * Snapshot of the media at submit time without the add tile; set to null when submitting with
     * no media.
     */
    List<MediaBean> mMediaList;
    ItemTouchHelper mItemTouchHelper;
    /**
     * Paths of copies written by PhotoUtil.saveImage in onAddMediaSuccess; a path leaves this
     * list, and its file is deleted, when its tile is dropped on the delete zone.
     */
    List<String> mProcessedFiles = new ArrayList<>();

    private void initRecyclerView() {
        int count = getResources().getInteger(R.integer.xsb_mine_submit_photo_span);
        int itemMargin = DensityUtil.dip2px(getApplicationContext(), 10);
        int contentWidth = DensityUtil.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.xsb_mine_default_margin_left) * 2;
        // Splits the content width into count tiles with count - 1 gaps; e.g. content width 990px,
        // count 4 and a 30px gap give (990 - 90) / 4 = 225px per tile.
        int itemWidth = (contentWidth - (count - 1) * itemMargin) / count;
        mRvPhotos.setLayoutManager(new GridLayoutManager(this, count));
        mRvPhotos.setAdapter(mPhotoAdapter = new MineSubmitPhotoAdapter(this, R.layout.xsb_mine_adapter_photo_list_item,
                itemWidth, Constants.mediaMaxNumber, new OnItemClickListener<MediaBean>() {
            @Override
            public void onItemClick(View itemView, MediaBean bean, int position) {
                //如果点击加号，准备选择照片
                if (position == mPhotoAdapter.getItemCount() - 1 && bean == null) {
                    // Media count is the item count minus the add tile; e.g. with a limit of 9 and
                    // items [A, B, C, +], 4 - 1 = 3 are present and the picker may return up to 6.
                    int onlineMediaNum = mPhotoAdapter.getItemCount() - 1;
                    // Each limit constant equal to 0 is passed as null rather than 0.
                    presenter.showPhotoPicker(MineSubmitActivity.this, IPhotoPickerView.Type.All,
                            Constants.mediaMaxNumber - onlineMediaNum,
                            Constants.photoMaxSize == 0 ? null : Constants.photoMaxSize,
                            Constants.videoMinDuration == 0 ? null : Constants.videoMinDuration,
                            Constants.videoMaxDuration == 0 ? null : Constants.videoMaxDuration,
                            Constants.videoMaxSize == 0 ? null : Constants.videoMaxSize,
                            Constants.videoEditable, false);
                } else { //点击照片跳转相框浏览
                    // Works on a copy so removing the add tile leaves the adapter data unchanged;
                    // the position still matches because the add tile is last. The browser's
                    // answer comes back with request code 1000.
                    ArrayList<MediaBean> mediaList = new ArrayList<>(mPhotoAdapter.getData());
                    if (mediaList.get(mediaList.size() - 1) == null) {
                        mediaList.remove(mediaList.size() - 1);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mediaList", mediaList);
                    bundle.putInt("index", position);
                    RouterUtil.startActivityForResult(MineSubmitActivity.this, getString(R.string.xsb_mine_activity_MinePhotoBrowserActivity), bundle, 1000);
                }
            }
        }, new MineSubmitPhotoAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final int position) {
                // A long press on the add tile is ignored, so it can never be dragged.
                if (!(position == mPhotoAdapter.getItemCount() - 1
                        && mPhotoAdapter.getData().get(mPhotoAdapter.getItemCount() - 1) == null)) {
                    //如果长按的不是加号
                    RecyclerView.ViewHolder holder = mRvPhotos.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        // Marking the holder lets onChildDraw apply the delete-zone check to this
                        // tile only; the drag must be started here because isLongPressDragEnabled
                        // returns false.
                        mPhotoAdapter.setCurrentHolder(holder);
                        holder.itemView.setScaleX(1.1f);
                        holder.itemView.setScaleY(1.1f);
                        mItemTouchHelper.startDrag(holder);
                        mDeleteBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }));
        mRvPhotos.addItemDecoration(RecyclerViewUtil.getItemDecoration(contentWidth, itemWidth, count, 0, itemMargin, false));

        // Seeds the list with the single null entry that the adapter shows as the add tile.
        mPhotoAdapter.setData(new ArrayList<MediaBean>() {{
            add(null);
        }});
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Top edge of the delete zone in window pixels: screen height minus 54dp, e.g. 1920 -
            // 162 = 1758 at a density of 3.
            int deleteZoneTop = DensityUtil.getScreenHeight(getApplicationContext()) - DensityUtil.dip2px(getMyContext(), 54);
            boolean animating;

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag is allowed in all four directions; the swipe flags are 0.
                return ItemTouchHelper.Callback.makeMovementFlags
                        (ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                // Refusing a move onto the add tile keeps it in the last slot.
                if (target.getAdapterPosition() == mPhotoAdapter.getItemCount() - 1
                        && mPhotoAdapter.getData().get(target.getAdapterPosition()) == null) {
                    //说明是加号
                    return false;
                }
                mPhotoAdapter.moveMedia(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs when the drag ends: the full refresh redraws the grid after reordering, and
                // the holder, scale, animating flag and delete button are reset.
                mPhotoAdapter.notifyDataSetChanged();
                animating = false;
                mPhotoAdapter.setCurrentHolder(null);
                viewHolder.itemView.setScaleX(1f);
                viewHolder.itemView.setScaleY(1f);
                mDeleteBtn.setVisibility(View.GONE);
            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx,
                                             float animateDy) {
                // ItemTouchHelper asks for this duration when a released tile starts settling, so
                // the flag tells onChildDraw that the finger has been lifted.
                animating = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                    float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder == mPhotoAdapter.getCurrentHolder()) {
                    int[] location = new int[2];
                    viewHolder.itemView.getLocationInWindow(location);
                    // Triggers once the tile's bottom reaches the zone: with the zone top at 1758
                    // and a 225px tile, any top at 1533 or lower on screen counts.
                    if (location[1] >= deleteZoneTop - viewHolder.itemView.getHeight()) {
                        mDeleteBtn.setSelected(true);
                        // A release over the zone removes the item instead of animating it back.
                        // The holder is cleared first so later draw passes skip it. Processed
                        // copies that onAddMediaSuccess made are also deleted from disk.
                        if (animating) {
                            mPhotoAdapter.setCurrentHolder(null);
                            viewHolder.itemView.setVisibility(View.INVISIBLE);
                            MediaBean bean = mPhotoAdapter.removeMedia(viewHolder.getAdapterPosition());
                            // List.remove returns true only for a recorded path, so gifs, videos
                            // and images whose copy was not saved are never deleted from disk
                            // here.
                            if (bean.getType() == MediaBean.Type.Image && mProcessedFiles.remove(bean.getFile())) {
                                FileUtil.deleteFile(bean.getFile());
                            }
                            // Skipping super.onChildDraw keeps the removed tile from being drawn
                            // back to its slot.
                            return;
                        }
                    } else {
                        mDeleteBtn.setSelected(false);
                    }
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

        });
        mItemTouchHelper.attachToRecyclerView(mRvPhotos);

    }

    /* ***********************  点击事件、回调实现 ********************** */
    @OnTextChanged(value = R2.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        // The single replaceAll pass does not catch every run, e.g. three newlines become two, but
        // setText fires this callback again, which collapses them to one.
        if (content.contains("\n\n")) {
            mEtContent.setText(content.replaceAll("\n\n", "\n"));
            // setText moves the cursor, so it is placed at the end again.
            mEtContent.setSelection(mEtContent.length());
        }
        // The length cannot pass the limit because of the LengthFilter set in initView; e.g. a
        // limit of 200 and 35 characters show "35" and "/165".
        int contentLength = mEtContent.length();
        mTvWordsTotal.setText(String.valueOf(contentLength));
        mTvWordsLeft.setText("/" + (Constants.feedbackTextMaxLength - contentLength));
        if (mEtContent.length() == 0) {
            mTvWordsTotal.setTextColor(getResources().getColor(R.color.color_text_color_support));
        } else if (mEtContent.length() == Constants.feedbackTextMaxLength) {
            mTvWordsTotal.setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
        } else {
            mTvWordsTotal.setTextColor(getResources().getColor(R.color.color_text_color_important));
        }
    }


    /**
     * Returns 0 for null, empty or unparsable input, e.g. "12.5".
     */
    public long getLong(String temp) {
        if (!TextUtils.isEmpty(temp)) {
            try {
                return Long.parseLong(temp);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Drops everything from the last '?' onward, e.g. "/x/v.mp4?t=1" becomes "/x/v.mp4"; a null
     * path throws.
     */
    public String getRealPath(String path) {
        if (path.contains("?")) {
            return path.substring(0, path.lastIndexOf('?'));
        }
        return path;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The browser returns the full edited list; inserting from last to first at index 0 keeps
        // its order, e.g. [A, B, C] inserts C, then B, then A to give [A, B, C].
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<MediaBean> mediaList = (ArrayList<MediaBean>) data.getSerializableExtra("mediaList");
                    if (mediaList != null) {
                        mPhotoAdapter.clear();
                        for (int i = mediaList.size() - 1; i >= 0; i--) {
                            mPhotoAdapter.insertMedia(0, mediaList.get(i));
                        }
                    }
                }
            }
        } else if (requestCode == 50101) {
            if (resultCode == RESULT_OK) {
                onRightOneClick(null);
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The file held in PhotoUtil.mTempFile is added as the first media item.
                if (PhotoUtil.mTempFile != null) {
                    onAddMediaSuccess(0, new MediaBean(PhotoUtil.mTempFile.getAbsolutePath()));
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                // The Uri list and the path list are read by the same index. An entry whose Uri
                // has a "duration" query parameter becomes a video with its path stripped of the
                // query; the rest become images.
                List<Uri> mlist1 = data.getParcelableArrayListExtra("extra_result_selection");
                List<String> mlist2 = data.getStringArrayListExtra("extra_result_selection_path");
                for (int i = 0; i < mlist1.size(); i++) {
                    MediaBean media;
                    String temp = mlist1.get(i).getQueryParameter("duration");
                    String url = mlist2.get(i);
                    if (!TextUtils.isEmpty(temp)) {
                        url = getRealPath(url);
                        long time = getLong(temp);
                        media = new MediaBean(url, time);
                    } else {
                        media = new MediaBean(url);
                    }
                    // Passing i lets a failure toast name the item's place in the selection.
                    onAddMediaSuccess(i, media);
                }
            }
        }
    }

    @Override
    public boolean onAddMediaSuccess(int index, MediaBean bean) {
        // The parent call decides whether the media can be added. Non-gif images are re-saved with
        // PhotoUtil.saveImage, and the copy is used and recorded only if it exists and is
        // non-empty.
        if (super.onAddMediaSuccess(index, bean)) {
            if (bean.getType() == MediaBean.Type.Image && !bean.getFile().endsWith(".gif")) {
                File saveFile = PhotoUtil.saveImage(new File(bean.getFile()), false);
                if (saveFile != null && saveFile.length() > 0) {
                    bean.setFile(saveFile.getAbsolutePath());
                    mProcessedFiles.add(bean.getFile());
                }
            }
            // Inserting at the front reverses a batch: selecting [A, B] gives a grid of [B, A, +].
            mPhotoAdapter.insertMedia(0, bean);
            return true;
        } else {
            // The toast numbers items from 1, so index 0 shows as 1.
            ToastUtils.showTopToast(this, String.format(getString(R.string.xsb_mine_photo_add_failed_not_exist),
                    bean.getType() == MediaBean.Type.Image ? "图片" : "视频",
                    index + 1));
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Unsent input counts as any trimmed content, or for type 1 a contact or a phone number
        // other than the account's mobile that initView prefilled. Media or such input brings a
        // confirm dialog, and only its confirm button finishes.
        boolean empty = TextUtils.isEmpty(mEtContent.getText().toString().trim());
        if (mType == 1) {
            String contact = mEtContact.getText().toString().trim();
            String phone = mEtPhone.getText().toString();
            if (!TextUtils.isEmpty(contact) || (!TextUtils.isEmpty(phone)
                    && !phone.equals(XSBCoreApplication.getInstance().getAccount().mobile))) {
                empty = false;
            }
        }
        if (mPhotoAdapter.getItemCount() > 1 || !empty) {
            XSBDialog.showDialog(MineSubmitActivity.this, getString(R.string.xsb_mine_report_quit_hint), null,
                    getString(R.string.xsb_mine_cancel),
                    getString(R.string.xsb_mine_report_quit_confirm))
                    .setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(XSBDialog dialog, boolean ok) {
                            dialog.dismiss();
                            if (ok) {
                                finish();
                            }
                        }
                    });
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaUploader.destroy();
    }

    @Override
    protected void onLeftOneClick(View v) {
        // The left title button behaves exactly like the back key.
        onBackPressed();
    }

    @Override
    protected void onRightOneClick(View v) {
        // Checks run in order: content, then for type 1 the contact, an empty phone and a phone
        // shorter than 11 characters. Each failure shows a toast and returns before the progress
        // dialog appears.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showTopToast(this, getString(mType == 1 ? R.string.xsb_mine_report_empty : R.string.xsb_mine_feedback_empty));
            return;
        }
        String contact = null;
        String phone = null;
        if (mType == 1) {
            contact = mEtContact.getText().toString().trim();
            if (TextUtils.isEmpty(contact)) {
                ToastUtils.showTopToast(this, getString(R.string.xsb_mine_report_contact_empty));
                return;
            }
            phone = mEtPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showTopToast(this, getString(R.string.xsb_mine_report_phone_empty));
                return;
            } else if (phone.length() < 11) {
                ToastUtils.showTopToast(this, getString(R.string.xsb_mine_report_phone_format));
                return;
            }
        }
        // More than one item means media exist besides the add tile, so they are uploaded before
        // submitting.
        if (mPhotoAdapter.getItemCount() > 1) {
            showProgressDialog(getString(R.string.xsb_mine_waiting), false);
            mMediaList = new ArrayList<>(mPhotoAdapter.getData());
            if (mMediaList.get(mMediaList.size() - 1) == null)
                mMediaList.remove(mMediaList.size() - 1);
            List<String> images = new ArrayList<>();
            List<String> videos = new ArrayList<>();
            // Items that are neither images nor videos are not uploaded.
            for (MediaBean bean : mMediaList) {
                if (bean.getType() == MediaBean.Type.Image) {
                    images.add(bean.getFile());
                } else if (bean.getType() == MediaBean.Type.Video) {
                    videos.add(bean.getFile());
                }
            }

            new MediaUploader().upload_new(images, videos, new MediaUploadImgListener() {
                @Override
                public void onMediaUploadCanceled() {
                    disMissProgress();
                    ToastUtils.showTopToast(MineSubmitActivity.this, "用户已取消");
                }

                @Override
                public void onMediaUploadFailed(int errorCode, String errorMsg) {
                    disMissProgress();
                    ToastUtils.showTopToast(MineSubmitActivity.this, errorMsg);
                }

                @Override
                public void onMediaUploadSuccess(List<String> urls, List<UploadedVideo> videos) {
                    // Fields are re-read when the upload finishes, so edits made during the upload
                    // are the ones sent.
                    String content = mEtContent.getText().toString().trim();
                    String contact = null;
                    String phone = null;
                    if (mType == 1) {
                        contact = mEtContact.getText().toString().trim();
                        phone = mEtPhone.getText().toString();
                    }
                    List<String> vIds = new ArrayList<>();
                    // A null video list gives an empty id list, not null.
                    if (videos != null) {
                        for (UploadedVideo video : videos) {
                            vIds.add(video.video_id);
                        }
                    }
                    presenter.submit(mType, content, contact, phone, urls, vIds);

                }


            }, mType == 1 ? 7 : 8);
        } else {
            // Without media the presenter gets null URL and video lists.
            mMediaList = null;
            showProgressDialog(getString(R.string.xsb_mine_waiting), false);
            presenter.submit(mType, content, contact, phone, null, null);
        }
    }

    /**
     * 提交反馈失败
     */
    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    public void onSubmitFailed(String error, int code) {
        // Handles the failed result of request 1 by closing the progress dialog and showing the
        // error text.
        disMissProgress();
        ToastUtils.showTopToast(this, error);
    }

    /**
     * 提交反馈成功回调
     */
    @MvpNetResult(netRequestCode = 1)
    public void onSubmitSuccess(BaseResponse response) {
        // On success the screen closes after a type-specific toast.
        disMissProgress();
        ToastUtils.showToast(this,
                getString(mType == 1 ? R.string.xsb_mine_report_success : R.string.xsb_mine_feedback_success));
        finish();
    }

    @Override
    public void initView(MineSubmitPresenter presenter) {
        mType = JumpUtils.getInt("type", getIntent());
        // A missing type extra comes back as -1 and is treated as type 1.
        if (mType == -1) {
            mType = 1;
        }
        titleView.setTitle(mType == 1 ? R.string.xsb_mine_report : R.string.xsb_mine_feedback);
        titleView.getTv_right_one().setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
        mEtContent.setHint(mType == 1 ? R.string.xsb_mine_report_hint : R.string.xsb_mine_feedback_hint);
        // The filter caps input at feedbackTextMaxLength, which the counter in afterTextChanged
        // relies on.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.feedbackTextMaxLength)});
        if (mType == 1) {
            mEtPhone.setText(XSBCoreApplication.getInstance().getAccount().mobile);
        } else {
            mContactView.setVisibility(View.GONE);
        }
        mRvPhotos.setNestedScrollingEnabled(false);
        // initRecyclerView runs only after this runnable is taken from the main thread's queue.
        mRvPhotos.post(new Runnable() {
            @Override
            public void run() {
                initRecyclerView();
            }
        });
    }
}
