/*
 * Builds the screen for submitting either a report (type 1) or a feedback entry (any other type)
 * made of text, optional media and, for reports, a category, contact, phone and location. initView
 * picks the type and configures the form, then posts initRecyclerView, which sets up the media
 * grid with an add tile plus drag-to-reorder and drag-to-delete. Picked media arrive through
 * onActivityResult, are copied into the cache and inserted via onAddMediaSuccess. onRightOneClick
 * validates the form, uploads any media with MediaUploader and then calls presenter.submit.
 * Results come back through the MvpNetResult methods: request code 1 for the submit and 2 for the
 * category list.
 */
package com.pribevan.xsb_mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.adapter.MineSubmitPhotoAdapter;
import com.pribevan.xsb_mine.bean.MediaBean;
import com.pribevan.xsb_mine.callback.MediaUploadNewListenerImp;
import com.pribevan.xsb_mine.i.Constants;
import com.pribevan.xsb_mine.i.IPhotoPickerView;
import com.pribevan.xsb_mine.presenter.MineSubmitNewPresenter;
import com.pribevan.xsb_mine.response.TagsAndChannelsResponse;
import com.pribevan.xsb_mine.utils.FileUtil;
import com.pribevan.xsb_mine.utils.KeyboardUtil;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_mine.utils.PhotoUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.utils.RouterUtil;
import com.pribevan.xsb_mine.widget.SubmitCategoryPopupWindow;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_media.MediaUploader;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Description: 吐槽提交页面
 */
public class MineSubmitNewActivity extends MinePhotoPickerActivity<MineSubmitNewPresenter> {
    @BindView(R2.id.et_content) EditText mEtContent;
    @BindView(R2.id.tv_words_total) TextView mTvWordsTotal;
    @BindView(R2.id.tv_words_left) TextView mTvWordsLeft;
    @BindView(R2.id.et_location) TextView et_location;
    @BindView(R2.id.et_contact) EditText mEtContact;
    @BindView(R2.id.et_phone) EditText mEtPhone;
    @BindView(R2.id.contact) View mContactView;
    @BindView(R2.id.rv_photos) RecyclerView mRvPhotos;
    @BindView(R2.id.delete_btn) View mDeleteBtn;
    @BindView(R2.id.ll_feedBack_num) View ll_feedBackNum;
    @BindView(R2.id.ll_feedClick) View ll_feedClick;
    @BindView(R2.id.category_divider) View category_divider;
    @BindView(R2.id.rl_category) RelativeLayout rl_category;
    @BindView(R2.id.tv_category) TextView tv_category;
    @BindView(R2.id.rtv_feedBackNum) TextView rtv_feedBackNum;
    @BindView(R2.id.tv_arraw) CircleImageView tv_arraw;
    /**
     * 1 means report; every other value is treated as feedback. It is set in initView, which maps
     * -1 to 1 and a matching router path to 2.
     */
    int mType;
    /**
     * Maximum content length for the current type, set in initView and used by the input length
     * filter and the word counters.
     */
    int maxTextLength;
    MineSubmitPhotoAdapter mPhotoAdapter;
    ItemTouchHelper mItemTouchHelper;
    SubmitCategoryPopupWindow mSubmitCategoryPopupWindow;
    List<MediaBean> mMediaList;
    List<String> mPhotoUrlList;
    /**
     * First tag from the category response; its children fill the category popup.
     */
    TagsAndChannelsResponse.TagsBean tagsBeans = null;
    /**
     * Feedback hotline read from the intent extra, falling back to shared preferences; a tap on
     * ll_feedClick dials it when it is non-empty.
     */
    String feedback_phoneNum;
    /**
     * Result of the last image upload, cleared before each upload and read by successAll, which
     * takes imgUrl from the first list only.
     */
    Pair<List<UploadFileResponse>, List<UploadFileResponse>> imageUploadPair;
    /**
     * Result of the last video upload, cleared before each upload; successAll takes nativeVideoId
     * from the first list only.
     */
    Pair<List<UploadedVideo>, List<UploadedVideo>> videoUploadPair;

    /**
     * Called lazily from initView, onRightOneClick and onGetCategorySuccess, each of which first
     * checks for null, so only one popup is kept per activity; it toggles tv_arraw and tv_category
     * when rl_category is tapped.
     */
    private void createCategoryPopUp() {
        mSubmitCategoryPopupWindow = new SubmitCategoryPopupWindow(this);
        mSubmitCategoryPopupWindow.setTriggerView(rl_category);
        mSubmitCategoryPopupWindow.setTargetViews(tv_arraw, tv_category);
    }

    @SuppressLint("CheckResult")
    private void dealUriList(@NonNull List<Uri> uriList) {
        // Each Uri is copied to the cache on the io scheduler inside flatMap; flatMap merges the
        // inner sources as they finish, so the collected list follows completion order rather than
        // selection order.
        Observable.fromIterable(uriList).doOnSubscribe(disposable -> showProgressDialog("文件处理中...", false)).flatMap(new Function<Uri, ObservableSource<MediaBean>>() {
            @Override
            public ObservableSource<MediaBean> apply(Uri uri) {
                return Observable.<MediaBean>create(emitter -> emitMediaBean(uri, emitter)).subscribeOn(Schedulers.io());
            }

            private void emitMediaBean(Uri uri, ObservableEmitter<MediaBean> emitter) throws Throwable {
                // A "duration" query parameter marks the Uri as timed media: "duration=15" gives a
                // bean with 15 through getLong, and a non-numeric value gives 0.
                String duration = uri.getQueryParameter("duration");
                String cacheUri = FileUtil.copyUriFileToCache(MineSubmitNewActivity.this, uri);
                MediaBean mediaBean;
                if (!TextUtils.isEmpty(duration)) {
                    mediaBean = new MediaBean(cacheUri, (long) getLong(duration));
                } else {
                    mediaBean = new MediaBean(cacheUri);
                }
                // Each inner source emits exactly one bean and completes, so toList receives one
                // bean per Uri.
                emitter.onNext(mediaBean);
                emitter.onComplete();
            }
        }).toList().toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MediaBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
            }

            @Override
            public void onNext(List<MediaBean> mediaList) {
                // The index is only used for the 1-based position in the failure toast; each bean
                // is inserted at adapter position 0, so the last bean of the list ends up first in
                // the grid.
                for (int i = 0; i < mediaList.size(); i++) {
                    onAddMediaSuccess(i, mediaList.get(i));
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the progress dialog is dismissed here, because onComplete, which
                // dismisses it, does not run after an error.
                LogUtils.logErrorLong(e.getMessage());
                disMissProgress();
                ToastUtils.showTopToast(MineSubmitNewActivity.this, "文件处理失败");
            }

            @Override
            public void onComplete() {
                // Dismisses the "文件处理中..." dialog shown in doOnSubscribe once the list has been
                // delivered.
                disMissProgress();
            }
        });
    }

    /**
     * Parses whole seconds and returns 0 for null, empty or unparsable text: "30" gives 30 and
     * "abc" gives 0.
     */
    public long getLong(String secondStr) {
        if (!TextUtils.isEmpty(secondStr)) {
            try {
                return Long.parseLong(secondStr);
            } catch (Exception e) {
                return 0L;
            }
        }
        return 0L;
    }

    /**
     * Cuts off everything from the last '?', so "/cache/a.mp4?duration=15" becomes "/cache/a.mp4";
     * a path without '?' is returned as is. cacheUri must not be null.
     */
    public String getRealPath(String cacheUri) {
        String realPath = null;
        if (cacheUri.contains("?")) {//自建的路径 处理, 去掉 ? 后的参数
            int endIndex = cacheUri.lastIndexOf('?');
            realPath = cacheUri.substring(0, endIndex);
            return realPath;
        }
        return cacheUri;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static uploader teardown, run after the activity's own teardown.
        MediaUploader.destroy();
    }

    @OnClick({R2.id.ll_feedClick})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_feedClick) {
            if (!TextUtils.isEmpty(feedback_phoneNum)) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + feedback_phoneNum)));
            }
        }
    }

    /**
     * Item width is the screen width minus both side margins, minus the gaps, divided by the span.
     * For example, with a 1080px screen, 30px margins, span 4 and 10px spacing: rvWidth = 1020 and
     * photoWidth = (1020 - 30) / 4 = 247 after integer division.
     */
    private void initRecyclerView(int mType) {
        int gridSize = getResources().getInteger(R.integer.xsb_mine_submit_photo_span);
        int photo_space = (int) getResources().getDimension(R.dimen.xsb_mine_item_submit_pic_space);
        int rvWidth = DensityUtil.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.xsb_mine_default_margin_left) * 2;
        int photoWidth = (rvWidth - (gridSize - 1) * photo_space) / gridSize;
        mRvPhotos.setLayoutManager(new GridLayoutManager(this, gridSize));
        // imgCount caps the media count: mediaMaxNumber for reports and mediaMaxNumberFeedback
        // otherwise. The add tile uses it to work out the remaining slots.
        int imgCount = mType == 1 ? Constants.mediaMaxNumber : Constants.mediaMaxNumberFeedback;
        mRvPhotos.setAdapter(mPhotoAdapter = new MineSubmitPhotoAdapter(this, R.layout.xsb_mine_adapter_photo_list_item, photoWidth, imgCount, new OnItemClickListener<MediaBean>() {

            @Override
            public void onItemClick(View view, MediaBean t, int position) {
                // Copies the data without the trailing null placeholder, so the browser receives
                // only real media.
                final List<MediaBean> data = new ArrayList<>(mPhotoAdapter.getData());
                if (data.get(data.size() - 1) == null) {
                    data.remove(data.size() - 1);
                }
                // The last position holding null is the add tile. Free slots are imgCount minus
                // the real items: with imgCount 9 and 4 adapter items (3 media plus the tile), the
                // picker allows 6 more. Zero-valued size and duration constants are passed as
                // null.
                if (position == mPhotoAdapter.getItemCount() - 1 && t == null) {
                    //添加图片
                    presenter.showPhotoPicker(MineSubmitNewActivity.this, IPhotoPickerView.Type.All, imgCount - (mPhotoAdapter.getItemCount() - 1),
                            Constants.photoMaxSize == 0 ? null : Constants.photoMaxSize,
                            Constants.videoMinDuration == 0 ? null : Constants.videoMinDuration,
                            getVIDEO_MAX_DURATION(),
                            Constants.videoMaxSize == 0 ? null : Constants.videoMaxSize, Constants.videoEditable, false);
                } else {
                    //浏览
                    Bundle bundle = new Bundle();
                    // The browser is started with request code 1000; onActivityResult replaces the
                    // grid with the list it returns.
                    bundle.putSerializable("mediaList", (ArrayList<MediaBean>) data);
                    bundle.putInt("index", position);
                    RouterUtil.startActivityForResult(MineSubmitNewActivity.this, getString(R.string
                            .xsb_mine_activity_MinePhotoBrowserActivity), bundle, 1000);
                }
            }
        }, new MineSubmitPhotoAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // A long press on the add tile is ignored, so the placeholder can never be
                // dragged.
                if (position == mPhotoAdapter.getItemCount() - 1 && mPhotoAdapter.getData().get(mPhotoAdapter
                        .getItemCount() - 1) == null) {
                    return;
                }
                // Drag is started by hand here because isLongPressDragEnabled returns false. The
                // held item is enlarged to 1.1x, remembered as the adapter's current holder, and
                // the delete button is shown.
                KeyboardUtil.closeKeyboard(MineSubmitNewActivity.this);
                RecyclerView.ViewHolder viewHolder = mRvPhotos.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    mPhotoAdapter.setCurrentHolder(viewHolder);
                    viewHolder.itemView.setScaleX(1.1f);
                    viewHolder.itemView.setScaleY(1.1f);
                    mItemTouchHelper.startDrag(viewHolder);
                    mDeleteBtn.setVisibility(View.VISIBLE);
                }
            }
        }));
        mRvPhotos.addItemDecoration(RecyclerViewUtil.getItemDecoration(rvWidth, photoWidth, gridSize, 0, photo_space, false));
        // The single null entry is the add tile; the insertMedia calls use position 0 and onMove
        // refuses it as a target, so it stays last.
        mPhotoAdapter.setData(new ArrayList<MediaBean>() {{
            add(null);  //用于记录当前占位，用于最后一个item始终停留在最后
        }});
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Top edge of a 54dp strip at the bottom of the screen that acts as the delete zone.
            // For example, on a 1920px screen at density 3 this gives 1920 - 162 = 1758.
            private int deleteZoneY = DensityUtil.getScreenHeight(getApplicationContext()) - DensityUtil.dip2px(getMyContext()
                    , 54);
            // Set in getAnimationDuration, which ItemTouchHelper calls when the held item is let
            // go, and reset in clearView. An item over the delete zone is therefore only removed
            // after release.
            private boolean dragging;

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Allows dragging in all four directions and passes 0 for swipe flags, so items
                // can only be dragged.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView
                    .ViewHolder target) {
                // Refuses the placeholder as a drop target, so media can never move behind the add
                // tile.
                if (target.getAdapterPosition() == mPhotoAdapter.getItemCount() - 1 && mPhotoAdapter.getData().get
                        (target.getAdapterPosition()) == null) {
                    return false;    //最后一项固定在最后
                }
                mPhotoAdapter.moveMedia(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Rebinds every item after a drop so positions and views match the reordered data.
                mPhotoAdapter.notifyDataSetChanged();
                dragging = false;
                mPhotoAdapter.setCurrentHolder(null);
                viewHolder.itemView.setScaleX(1.0f);
                viewHolder.itemView.setScaleY(1.0f);
                mDeleteBtn.setVisibility(View.GONE);
            }

            @Override
            public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Only the item started in onItemLongClick is checked. The zone is hit when the
                // item's top reaches deleteZoneY minus its height, i.e. when its bottom enters the
                // strip: with deleteZoneY 1758 and a 247px item, the top must reach 1511.
                if (viewHolder == mPhotoAdapter.getCurrentHolder()) {
                    int[] locations = new int[2];
                    viewHolder.itemView.getLocationInWindow(locations);
                    if (locations[1] >= deleteZoneY - viewHolder.itemView.getHeight()) {
                        mDeleteBtn.setSelected(true);
                        // On release over the zone the view is detached and the media removed.
                        // Returning here skips super.onChildDraw, so the removed item is not drawn
                        // animating back.
                        if (dragging) {
                            mPhotoAdapter.setCurrentHolder(null);
                            mRvPhotos.removeView(viewHolder.itemView);
                            viewHolder.itemView.setVisibility(View.INVISIBLE);
                            MediaBean media = mPhotoAdapter.removeMedia(viewHolder.getAdapterPosition());
                            // Non-GIF images point at a cache file that onAddMediaSuccess may have
                            // replaced with a saved copy, so that file is deleted; videos and GIFs
                            // keep their files.
                            if (media.getType() == MediaBean.Type.Image && !media.getFile().endsWith(".gif")) {
                                FileUtil.deleteFile(media.getFile());
                            }
                            return;
                        }
                    } else {
                        mDeleteBtn.setSelected(false);
                    }
                }
                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType, float
                    animateDx, float animateDy) {
                // Does not change the duration; it only marks that the drag has been released so
                // onChildDraw may delete.
                dragging = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        mItemTouchHelper.attachToRecyclerView(this.mRvPhotos);
    }

    @OnTextChanged(value = R2.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        // setText re-enters this callback, so repeated collapsing removes longer runs. For
        // example, "a\n\n\nb" first becomes "a\n\nb", and the re-entrant call turns it into
        // "a\nb". The cursor is moved to the end because setText resets it.
        if (content.contains("\n\n")) {
            mEtContent.setText(content.replaceAll("\n\n", "\n"));
            mEtContent.setSelection(mEtContent.length());
        }
        // With 30 characters and a limit of 500, the counters read "30" and "/470". The count
        // turns the theme color exactly at the limit, which the length filter makes the highest
        // reachable value.
        int length = mEtContent.length();
        mTvWordsTotal.setText(String.valueOf(length));
        mTvWordsLeft.setText("/" + (maxTextLength - length));
        if (mEtContent.length() == 0) {
            mTvWordsTotal.setTextColor(getResources().getColor(R.color.color_text_color_support));
        } else if (mEtContent.length() == maxTextLength) {
            mTvWordsTotal.setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
        } else {
            mTvWordsTotal.setTextColor(getResources().getColor(R.color.color_text_color_important));
        }
    }

    /**
     * Reports read the limit from preferences with a default of 60; feedback uses a constant,
     * where 0 becomes null.
     */
    public Integer getVIDEO_MAX_DURATION() {
        if (mType == 1) {
            return SPUtil.get().getInt("video_length_limit", 60);
        } else {
            return Constants.videoMaxDurationFeedback == 0 ? null : Constants.videoMaxDurationFeedback;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Browser result: after clearing the adapter, the returned list is inserted at position 0
        // from last to first, so the original order is kept.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK && data != null) {
                List<MediaBean> mediaList = (ArrayList<MediaBean>) data.getSerializableExtra("mediaList");
                if (mediaList != null) {
                    mPhotoAdapter.clear();
                    for (int i = mediaList.size() - 1; i >= 0; i--) {
                        mPhotoAdapter.insertMedia(0, mediaList.get(i));
                    }
                }
            }
            return;
        } else if (requestCode == 50101) {
            if (resultCode == RESULT_OK) {
                //账号添加成功,自动提交
                onRightOneClick(null);
                return;
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (PhotoUtil.mTempFile != null) {
                    String cacheUri = FileUtil.copyUriFileToCache(this, FileUtil.getImageContentUri(PhotoUtil.mTempFile));
                    LogUtils.logErrorLong("copy cache path =  " + cacheUri);
                    onAddMediaSuccess(0, new MediaBean(cacheUri));
                }
            }
            return;
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                List<Uri> uriList = data.getParcelableArrayListExtra("extra_result_selection");
                LogUtils.logCallback("----------------onActivityResult-----------uriList----->" + uriList);
                if (uriList != null) {
                    dealUriList(uriList);
                }
            }
        }
    }

    @Override
    public boolean onAddMediaSuccess(int position, MediaBean mediaBean) {
        if (super.onAddMediaSuccess(position, mediaBean)) {
            if (mediaBean.getType() == MediaBean.Type.Image && !mediaBean.getFile().endsWith(".gif")) {
                File imgFile = new File(mediaBean.getFile());
                imgFile = PhotoUtil.saveImage(imgFile, false);
                if (imgFile != null && imgFile.length() > 0)
                    mediaBean.setFile(imgFile.getAbsolutePath());
            }
            mPhotoAdapter.insertMedia(0, mediaBean);
            return true;
        }
        // The toast names the type (图片 for images, 视频 otherwise) and the 1-based position, e.g.
        // index 2 gives 3.
        String error = String.format(getString(R.string.xsb_mine_photo_add_failed_not_exist), mediaBean.getType() ==
                MediaBean.Type.Image ? "图片" : "视频", position + 1);
        ToastUtils.showTopToast(this, error);
        return false;
    }

    @Override
    protected void onLeftOneClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving when there is content text, or any media (more than
        // 1 item, because the placeholder always counts as one).
        String cont = mEtContent.getText().toString().trim();
        boolean noText = TextUtils.isEmpty(cont);
        if (mType == 1) {
            String contact = mEtContact.getText().toString().trim();
            String phone = mEtPhone.getText().toString();
            // For a report, contact and phone also count as unsaved input. The phone field is
            // pre-filled from the account in initView, so only a different phone counts.
            noText = TextUtils.isEmpty(contact) && (TextUtils.isEmpty(phone)
                    || phone.equals(XSBCoreApplication.getInstance().getAccount().mobile)) && noText;
        }
        if (mPhotoAdapter.getItemCount() > 1 || !noText) {
            XSBDialog.showDialog(this, getString(R.string.xsb_mine_report_quit_hint), null, getString(R.string
                    .xsb_mine_cancel), getString(R.string.xsb_mine_report_quit_confirm)).setOnDialogClickListener
                    (new XSBDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(XSBDialog dialog, boolean confirm) {
                            dialog.dismiss();
                            if (confirm) {
                                finish();
                            }
                        }
                    });
        } else {
            finish();
        }
    }

    @Override
    protected void onRightOneClick(View v) {
        // Checks run in a fixed order and stop at the first failure. For a report: category,
        // content, contact, a non-empty phone, then a phone of at least 11 characters. Feedback
        // only requires content.
        String cont = mEtContent.getText().toString().trim();
        String location = null, contact = null, phone = null, channelId = null, sourceId = null, categoryId = null;
        if (mType == 1) {
            if (mSubmitCategoryPopupWindow == null) {
                createCategoryPopUp();
            }
            // The label is also compared, because the popup can hold a child while tv_category
            // still shows the empty-category prompt.
            if (mSubmitCategoryPopupWindow.getSelectedChild() == null || TextUtils.equals(tv_category.getText().toString(), getString(R.string.xsb_mine_report_category_empty))) {
                ToastUtils.showTopToast(this, getString(R.string.xsb_mine_report_category_empty));
                return;
            }
            if (TextUtils.isEmpty(cont)) {
                ToastUtils.showTopToast(this, getString(R.string.xsb_mine_report_empty));
                return;
            }
            location = et_location.getText().toString().trim();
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
            // The selected child's ids are turned into strings by concatenating them with "".
            channelId = mSubmitCategoryPopupWindow.getSelectedChild().channelId + "";
            sourceId = mSubmitCategoryPopupWindow.getSelectedChild().parentId + "";
            categoryId = mSubmitCategoryPopupWindow.getSelectedChild().id + "";
        } else {
            if (TextUtils.isEmpty(cont)) {
                ToastUtils.showTopToast(this, getString(R.string.xsb_mine_feedback_empty));
                return;
            }
        }
        // The dialog stays up across the upload and submit; it is dismissed in cantUpload,
        // onSubmitSuccess or onSubmitFailed.
        showProgressDialog(getString(R.string.xsb_mine_waiting), false);

        List<String> imgs = null, videos = null;
        // Splits the grid into image and video paths in grid order, skipping the null placeholder
        // and empty paths; a list stays null when its type is absent.
        List<MediaBean> mediaList = mPhotoAdapter.getData();
        if (!NewsUtil.isListEmpty(mediaList)) {
            videos = null;
            imgs = null;
            for (MediaBean mediaBean : mediaList) {
                if (mediaBean == null || TextUtils.isEmpty(mediaBean.getFile())) {
                    continue;
                }
                String file = mediaBean.getFile();
                if (mediaBean.getType() == MediaBean.Type.Image) {
                    if (imgs == null) {
                        imgs = new ArrayList<>();
                    }
                    imgs.add(file);
                } else if (mediaBean.getType() == MediaBean.Type.Video) {
                    if (videos == null) {
                        videos = new ArrayList<>();
                    }
                    videos.add(file);
                }

            }
        }
        // Clears results from any earlier attempt so successAll cannot submit stale media ids.
        imageUploadPair = null;
        videoUploadPair = null;
        List<String> finalImgs = imgs;
        List<String> finalVideos = videos;
        String finalCont = cont;
        if (!NewsUtil.isListEmpty(finalImgs) || !NewsUtil.isListEmpty(finalVideos)) {
            // Copy of the video paths so progress callbacks can turn a local path into a 1-based
            // video number.
            List<String> videoPaths = new ArrayList<>();
            if (!NewsUtil.isListEmpty(finalVideos))
                videoPaths.addAll(finalVideos);

            new MediaUploader().upload_new(finalImgs, finalVideos, new MediaUploadNewListenerImp() {

                @Override
                public void onUploadVideoProgress(long uploaded, long total, boolean almostDone, String localVideo) {
                    // Progress may be reported off the main thread, so the dialog is updated
                    // through runOnUiThread.
                    runOnUiThread(() -> updateVideoProgress(videoPaths, localVideo, almostDone, uploaded,
                            total));
                }

                private void updateVideoProgress(List<String> videoPaths, String localVideo, boolean
                        almostDone, long uploaded, long total) {
                    int index = videoPaths.indexOf(localVideo);
                    // For example, 3 of 12 units uploaded gives 3 * 100 / 12 = 25%, shown as
                    // "视频1(25%)" for the first video; almostDone shows 99% instead.
                    String percent = almostDone ? "99%" : uploaded * 100 / total + "%";
                    showProgressDialog("视频" + (++index) + "(" + percent + ")", false);
                }

                @Override
                public void onUploadVideoSuccess(List<UploadedVideo> files1, List<UploadedVideo> files2) {
                    videoUploadPair = new Pair<>(files1, files2);
                    LogUtils.logCallback("----------onUploadVideoSuccess------>" + videoUploadPair);
                }

                @Override
                public void cantUpload(String desc, int errorCode) {
                    // When the upload cannot run, the dialog is closed, nothing is submitted and
                    // the description is shown.
                    disMissProgress();
                    runOnUiThread(() -> ToastUtils.showTopToast(MineSubmitNewActivity.this, desc));
                }

                @Override
                public void onUploadImageSuccess(List<UploadFileResponse> files1, List<UploadFileResponse> files2) {
                    imageUploadPair = new Pair<>(files1, files2);
                    LogUtils.logCallback("----------onUploadImageSuccess------>" + imageUploadPair);

                }

                @Override
                public void successAll() {
                    // Form fields are read again here, when the upload finishes, rather than
                    // reusing the values validated before it started.
                    String contact, phone, location, channelId, sourceId, categoryId;
                    if (mType == 1) {
                        contact = mEtContact.getText().toString().trim();
                        phone = mEtPhone.getText().toString();
                        location = et_location.getText().toString().trim();
                        channelId = mSubmitCategoryPopupWindow.getSelectedChild().channelId + "";
                        sourceId = mSubmitCategoryPopupWindow.getSelectedChild().parentId + "";
                        categoryId = mSubmitCategoryPopupWindow.getSelectedChild().id + "";
                    } else {
                        contact = null;
                        phone = null;
                        location = null;
                        channelId = null;
                        sourceId = null;
                        categoryId = null;
                    }
                    List<String> finalImgIds;
                    finalImgIds = new ArrayList<>();
                    // Only the first list of each pair is submitted: image URLs and native video
                    // ids.
                    if (imageUploadPair != null && imageUploadPair.first != null) {
                        for (int i = 0; i < imageUploadPair.first.size(); i++) {
                            finalImgIds.add(imageUploadPair.first.get(i).imgUrl);
                        }
                    }
                    List<String> finalVideosId;
                    finalVideosId = new ArrayList<>();
                    if (videoUploadPair != null && videoUploadPair.first != null) {
                        for (UploadedVideo uploadedVideo : videoUploadPair.first) {
                            finalVideosId.add(uploadedVideo.nativeVideoId);
                        }
                    }
                    presenter.submit(mType, finalCont, contact, phone, location, channelId, sourceId, categoryId,
                            finalImgIds, finalVideosId);
                }

            }, mType == 1 ? 7 : 8);
        } else {
            // No media to upload, so the form goes straight to the presenter with null media
            // lists.
            mMediaList = null;
            presenter.submit(mType, cont, contact, phone, location, channelId, sourceId, categoryId, null, null);
        }
    }

    @Override
    public void initView(@NonNull MineSubmitNewPresenter presenter) {
        // The type comes from the "type" extra, becomes 2 when the router path contains the advise
        // activity path, and -1 falls back to 1.
        mType = JumpUtils.getInt("type", getIntent());
        String routerPath = JumpUtils.getString(null, getIntent());
        if (!TextUtils.isEmpty(routerPath) && routerPath.contains(getString(R.string.xsb_mine_activity_MineSubmit_adviseActivity))) {
            mType = 2;
        }
        feedback_phoneNum = JumpUtils.getString("feedback_phoneNumKey", getIntent());
        if (TextUtils.isEmpty(feedback_phoneNum))
            feedback_phoneNum = SPUtil.get().getString("feedback_phoneNumKey");
        if (mType == -1) {
            mType = 1;
        }
        titleView.setTitle(mType == 1 ? R.string.xsb_mine_report : R.string.xsb_mine_feedback);
        titleView.getView_statusBar().setVisibility(View.GONE);
        titleView.getTv_right_one().setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
        titleView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.xsb_view_title_view_height);
        titleView.requestLayout();
        // The limit also drives the LengthFilter below, so the user can never type beyond
        // maxTextLength.
        maxTextLength = (mType == 1 ? Constants.feedbackTextMaxLength : Constants.feedbackTextMaxLength200);
        mEtContent.setHint(mType == 1 ? R.string.xsb_mine_report_hint : R.string.xsb_mine_feedback_hint);
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTextLength)});

        // Reports hide the hotline row and prefill the phone from the account, which onBackPressed
        // takes into account. Feedback hides the contact block and shows the hotline row only when
        // a number is known.
        if (mType == 1) {
            NewsCommonUtils.setVisibility(ll_feedBackNum, View.GONE);
            mEtPhone.setText(XSBCoreApplication.getInstance().getAccount().mobile);
        } else {
            NewsCommonUtils.setVisibility(ll_feedBackNum, TextUtils.isEmpty(feedback_phoneNum) ? View.GONE : View
                    .VISIBLE);
            rtv_feedBackNum.setText(feedback_phoneNum);
            mContactView.setVisibility(View.GONE);
        }

        // The category row exists only for reports; getCategory's result arrives in
        // onGetCategorySuccess under request code 2.
        if (mType != 1) {
            rl_category.setVisibility(View.GONE);
            category_divider.setVisibility(View.GONE);
        } else {
            rl_category.setVisibility(View.VISIBLE);
            category_divider.setVisibility(View.VISIBLE);
            createCategoryPopUp();
            presenter.getCategory();
        }

        mRvPhotos.setNestedScrollingEnabled(false);
        // initRecyclerView runs later from the message queue, so mPhotoAdapter and
        // mItemTouchHelper stay null until it has run, and any code using them must run after it.
        mRvPhotos.post(new Runnable() {
            @Override
            public void run() {
                //init recycler view
                initRecyclerView(mType);
            }
        });
        if (mTvWordsLeft != null) {
            mTvWordsLeft.setText(String.format(Locale.getDefault(), "/%d", maxTextLength));
        }
    }

    /**
     * Only the first tag's children are offered; an empty or null response leaves the popup
     * unchanged.
     */
    @MvpNetResult(netRequestCode = 2)
    public void onGetCategorySuccess(TagsAndChannelsResponse response) {
        disMissProgress();
        if (mSubmitCategoryPopupWindow == null) {
            createCategoryPopUp();
        }
        if (response != null && response.tags != null && response.tags.size() != 0) {
            tagsBeans = response.tags.get(0);
            if (tagsBeans != null && tagsBeans.children != null && tagsBeans.children.size() != 0) {
                mSubmitCategoryPopupWindow.setCategories(tagsBeans.children);
            }
        }
    }

    @MvpNetResult(netRequestCode = 2, isSuccess = false)
    public void onGetCategoryFailed(String str, int code) {
        disMissProgress();
        ToastUtils.showTopToast(this, str);
    }

    /**
     * Request code 1 is the submit; success returns RESULT_OK to the caller and closes the screen.
     */
    @MvpNetResult(netRequestCode = 1)
    public void onSubmitSuccess(BaseResponse response) {
        disMissProgress();
        ToastUtils.showToast(this, getString(mType == 1 ? R.string.xsb_mine_report_success : R.string
                .xsb_mine_feedback_success));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A failed submit keeps the form and its media so the user can try again.
     */
    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    public void onSubmitFailed(String str, int code) {
        disMissProgress();
        ToastUtils.showTopToast(this, str);
    }
}
