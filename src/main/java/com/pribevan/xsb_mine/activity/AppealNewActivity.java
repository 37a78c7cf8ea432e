/*
 * Lets the user file a points appeal, or edit one that exists, with up to five photos. The bundle
 * holds either "EditBean", an existing appeal whose fields and photo URLs are filled in, or
 * "bean", a points record. Photos from the picker appear in a four-column grid whose list ends
 * with a null placeholder for the "add" cell. They are uploaded at once, and the finished uploads
 * collect in successList. Submit checks the reason and contact fields and sends AppealSubmitParams
 * through the presenter, and savePointAppealLogSuccess, matched by request code 2, shows a toast
 * and closes the screen.
 */
package com.pribevan.xsb_mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tormenix.bean.AppealHistoryBean;
import com.tormenix.bean.PointDetailBean;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseVBPActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.adapter.MineSubmitPhotoAdapter;
import com.pribevan.xsb_mine.bean.MediaBean;
import com.pribevan.xsb_mine.databinding.MemberActivityAppealBinding;
import com.pribevan.xsb_mine.presenter.MineEditPresenter;
import com.pribevan.xsb_mine.request.AppealSubmitParams;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.utils.RouterUtil;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_media.IMediaUploadNewListener;
import com.pribevan.xsb_uploader_media.MediaUploader;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import java.util.ArrayList;
import java.util.List;

public class AppealNewActivity extends BaseVBPActivity<MemberActivityAppealBinding, MineEditPresenter> {
    /**
     * Request code for the image picker; the photo browser uses 1000.
     */
    private static final int CODE_TAKE_PIC = 1010;
    /**
     * Non-null only when editing; submit reads its ids and title from this, and otherwise from
     * bean.
     */
    private AppealHistoryBean.AppealBean EditBean;
    private PointDetailBean.RstBean.DetailBean bean;
    MineSubmitPhotoAdapter mPhotoAdapter;
    private int maxCount = 5;
    /**
     * Upload results in grid order; on submit, their imgUrl values become pic_list in this order.
     */
    List<UploadFileResponse> successList = new ArrayList<>();

    private void initRecyclerView() {
        int itemSpace = (int) getResources().getDimension(R.dimen.xsb_view_itemLayout_left_space);
        int width = DensityUtil.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.xsb_mine_default_margin_left) * 2;
        // Four cells with three gaps share the width. Example: a width of 1020 px with an
        // itemSpace of 20 gives (1020 - 60) / 4 = 240 px per cell.
        int itemWidth = (width - 3 * itemSpace) / 4;
        mViewBinding.rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
        mPhotoAdapter = new MineSubmitPhotoAdapter(this, R.layout.xsb_mine_adapter_photo_list_item, itemWidth, maxCount, new OnItemClickListener<MediaBean>() {

            @Override
            public void onItemClick(View view, MediaBean mediaBean, int position) {
                // A copy without the trailing placeholder, so the browser receives only real
                // photos.
                ArrayList<MediaBean> list = new ArrayList<>(mPhotoAdapter.getData());
                //去掉“添加”icon的bean
                if (list.get(list.size() - 1) == null) {
                    list.remove(list.size() - 1);
                }
                // Only a null in the last cell is the add button; any other tap opens the browser
                // at that position with request code 1000.
                if (position == mPhotoAdapter.getItemCount() - 1 && mediaBean == null) {
                    openGallery();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mediaList", list);
                    bundle.putInt("index", position);
                    RouterUtil.startActivityForResult(AppealNewActivity.this, getString(R.string.xsb_mine_activity_MinePhotoBrowserActivity), bundle, 1000);
                }
            }
        }, new MineSubmitPhotoAdapter.OnItemLongClickListener() {

            @Override
            public void onItemLongClick(int position) {
            }
        });

        mPhotoAdapter.setDeleteListener(new MineSubmitPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Drops the upload at the deleted cell's index, since successList holds uploads in
                // the grid's order.
                successList.remove(position);
                //如果原数据没有最后的null,则增加一个
                boolean hasNull = true;
                // hasNull stays true only when mSelectedImages holds no null; then a placeholder
                // is appended so the add cell returns.
                for (int i = 0; i < mSelectedImages.size(); i++) {
                    if (mSelectedImages.get(i) == null) {
                        hasNull = false;
                        break;
                    }
                }
                if (hasNull) {
                    mSelectedImages.add(null);
                    mPhotoAdapter.notifyDataSetChanged();
                }

            }
        });
        mPhotoAdapter.setEditMode(Boolean.TRUE);
        mViewBinding.rvPhotos.setAdapter(mPhotoAdapter);
        mViewBinding.rvPhotos.addItemDecoration(RecyclerViewUtil.getItemDecoration(width, itemWidth, 4, 0, itemSpace, false));
        // Starts with a single null, so the grid shows only the add cell.
        mPhotoAdapter.setData(new ArrayList<MediaBean>() {{
            add(null);
        }});
    }

    private void openGallery() {
        // Photos already chosen are counted without the placeholder. Example: three photos plus
        // null gives a size of 4, so 5 - 3 = 2 may still be picked.
        int restMaxCount = maxCount - (mSelectedImages.size() - 1);//用户可选张数
        if (restMaxCount <= 0) {
            ToastUtils.showTopToast(getMyContext(), getMyContext().getString(com.pribevan.xsb_news.R.string.news_max_select_imagesfive_tip));
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ShowSingleMediaType", true);//设置只显示一种类型
            bundle.putBoolean("MediaTypeExclusive", true);//设置资源类型为强共斥
            bundle.putBoolean("Countable", true);
            bundle.putBoolean("Capture", true);
            // The picker's own limit is taken from the adapter's item count, less the add cell.
            bundle.putInt("MaxSelectable", maxCount - (mPhotoAdapter.getItemCount() - 1));
            bundle.putInt("SpanCount", 3);
            bundle.putBoolean("IsCrop", false);
            // Images over 10 MiB (10 * 1024 * 1024 bytes) are passed as the picker's limit.
            bundle.putInt("MaxImageSize", 10 * 1024 * 1024);
            JumpUtils.activityObjectJump(this, getString(com.pribevan.xsb_news.R.string.imagepicker_path_main), bundle, CODE_TAKE_PIC);
        }
    }

    /**
     * Uploads only the newly picked paths, with an empty video list. Successful image responses
     * are added to successList. The progress dialog is dismissed when all uploads finish or when
     * an image upload is canceled.
     */
    private void tryUpload(List<String> mSelectedImages) {
        showProgressDialog(getString(R.string.xsb_mine_waiting), false);
        MediaUploader uploader = new MediaUploader();
        uploader.upload_new(mSelectedImages, new ArrayList<>(), new IMediaUploadNewListener() {

            @Override
            public void onUploadImageSuccess(List<UploadFileResponse> multipartEntities, List<UploadFileResponse> uploadedImageInfo) {
                // New uploads are added after earlier ones, the same order in which their photos
                // were added to the end of the grid.
                successList.addAll(multipartEntities);
                for (int i = 0; i < successList.size(); i++) {
                    Log.e("API---imgUrl", successList.get(i).imgUrl);
                }
            }

            @Override
            public void successAll() {
                disMissProgress();

            }

            @Override
            public void onUploadVideoProgress(long fileSize, long finishedByte, boolean over, String path) {

            }

            @Override
            public void onUploadImageSingleResult(UploadFileResponse result, boolean success, String path, int index) {

            }

            @Override
            public void onUploadVideoCanceled(String path, int index) {

            }

            @Override
            public void onUploadVideoSingleResult(UploadedVideo fileInfo, boolean success, String path, int index) {

            }

            @Override
            public void onUploadImageCanceled(String path, int index) {
                disMissProgress();
            }

            @Override
            public void onUploadVideoSuccess(List<UploadedVideo> entities, List<UploadedVideo> uploadedVideos) {

            }
        }, 7);
    }

    /**
     * The picker and edit flows fill this list: real photos followed by at most one null
     * placeholder.
     */
    private ArrayList<MediaBean> mSelectedImages = new ArrayList<>();


    @Override
    @SuppressLint("CheckResult")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //删除图片后回传
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            ArrayList<MediaBean> mediaList = (ArrayList<MediaBean>) data.getSerializableExtra("mediaList");
            if (mediaList != null) {
                // successList follows the grid's order: the uploads of the photos deleted in the
                // browser leave it too, so they are not submitted.
                for (int i = mPhotoAdapter.getData().size() - 1, j = mediaList.size() - 1; i >= 0; i--) {
                    if (mPhotoAdapter.getData().get(i) == null) continue;
                    if (j >= 0 && TextUtils.equals(mPhotoAdapter.getData().get(i).getFile(), mediaList.get(j).getFile())) j--;
                    else if (i < successList.size()) successList.remove(i);
                }
                // Clearing and then inserting at 0 from the last item back rebuilds the grid in
                // the returned order.
                mPhotoAdapter.clear();//先清空
                for (int i = mediaList.size() - 1; i >= 0; i--) {
                    mPhotoAdapter.insertMedia(0, mediaList.get(i));
                }
            }
        }

        if (requestCode == CODE_TAKE_PIC && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("extra_result_selection_path");
            // A null or empty selection leaves the grid and uploads unchanged.
            if (Utils.isEmpty(result)) return;
            // The last entry is taken as the placeholder and removed, so new photos go right after
            // the existing ones.
            if (mSelectedImages.size() > 0)
                mSelectedImages.remove(mSelectedImages.size() - 1);//去掉"添加"icon

            for (String path : result) {
                mSelectedImages.add(new MediaBean(path));
            }
            // A placeholder is added back only below five items. Example: two photos plus three
            // new ones make five, and no add cell is shown.
            if (mSelectedImages.size() < 5) {
                mSelectedImages.add(null);
            }
            mPhotoAdapter.setData(mSelectedImages);
            // Only the new paths are uploaded; earlier photos already have entries in successList.
            tryUpload(result);
        }
    }


    @MvpNetResult(netRequestCode = 2)
    public void savePointAppealLogSuccess(Boolean netResponse) {
        ToastUtils.showToast(getMyContext(), "提交成功");
        finish();
    }


    @Override
    public void initView(final MemberActivityAppealBinding viewBinding, final MineEditPresenter presenter) {
        initRecyclerView();
        viewBinding.title.xsbViewTitle.setTitle("申诉");
        // In edit mode each pic_list URL goes into both the grid and successList, so it is
        // submitted again without a new upload.
        if (getBundle().containsKey("EditBean")) {
            EditBean = (AppealHistoryBean.AppealBean) getBundle().getSerializable("EditBean");
            viewBinding.appealTitle.setText(EditBean.title);
            viewBinding.appealCount.setText("+" + EditBean.appeal_int);
            viewBinding.contactInformation.setText(EditBean.contact_information);
            viewBinding.reason.setText(EditBean.reason);
            //图片回显
            successList.clear();
            if (EditBean.pic_list != null) {
                for (int i = 0; i < EditBean.pic_list.size(); i++) {
                    mSelectedImages.add(new MediaBean(EditBean.pic_list.get(i)));
                    UploadFileResponse uploadFileResponse = new UploadFileResponse();
                    uploadFileResponse.imgUrl = EditBean.pic_list.get(i);
                    successList.add(uploadFileResponse);
                }
            }
            if (mSelectedImages.size() < 5) {
                mSelectedImages.add(null);
            }
            mPhotoAdapter.setData(mSelectedImages);
        } else {
            // Without EditBean the screen shows a points record, and submit reads its log id,
            // points and title.
            bean = (PointDetailBean.RstBean.DetailBean) getBundle().getSerializable("bean");
            viewBinding.appealTitle.setText(bean.task_name);
            viewBinding.appealCount.setText("+" + bean.in_out_point);
        }
        viewBinding.title.xsbViewTitle.setOnLeftClickListener((v, pos) -> finish());
        viewBinding.submitAppeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is checked before the contact field; each empty field shows its own
                // toast and stops the submit.
                if (TextUtils.isEmpty(viewBinding.reason.getText().toString())) {
                    ToastUtils.showToast(getMyContext(), "请填写申诉理由");
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.contactInformation.getText().toString())) {
                    ToastUtils.showToast(getMyContext(), "请输入手机号/微信号");
                    return;
                }
                AppealSubmitParams param = new AppealSubmitParams();
                // When editing, the existing appeal's id is sent too; otherwise only the record's
                // log id, points and title are sent.
                if (EditBean != null) {
                    param.id = EditBean.id;
                    param.user_int_log_id = EditBean.user_int_log_id;
                    param.appeal_int = "" + EditBean.appeal_int;
                    param.title = EditBean.title;
                } else {
                    param.user_int_log_id = bean.user_int_log_id;
                    param.appeal_int = "" + bean.in_out_point;
                    param.title = bean.task_name;
                }

                param.contact_information = viewBinding.contactInformation.getText().toString();
                param.reason = viewBinding.reason.getText().toString();
                List<String> list = new ArrayList<>();
                // Only finished uploads are sent, so a photo still uploading when submit is
                // pressed has no URL in pic_list.
                for (int i = 0; i < successList.size(); i++) {
                    list.add(successList.get(i).imgUrl);
                }
                param.pic_list = list;
                presenter.savePointAppealLog(param);
            }
        });
    }

}
