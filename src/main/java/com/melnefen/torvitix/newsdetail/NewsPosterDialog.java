/*
 * Shows a full-screen dialog with a poster image loaded from a URL and, under it, a horizontal row
 * of six entries, download first and then five share targets. The URL from setBitmap(String) is
 * read when onActivityCreated runs initView, which builds the row in initRecycle and then sizes
 * the poster to the screen and loads the URL in setImageHw. converBitmap gets a bitmap for that
 * URL from the image library's memory cache, its download cache or the image view, and saveImage29
 * writes a bitmap into the shared image collection. Dismissing also dismisses the fragment tagged
 * share_dialog, and onStart stretches the window to full screen height.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.utils.kt.KtUtilsKt;
import com.github.panpf.sketch.cache.DiskCache;
import com.github.panpf.sketch.cache.MemoryCache;
import com.melnefen.torvitix.attendance.utils.ToastUtils;
import com.melnefen.torvitix.djh.R;
import com.pribevan.mvp.dialog.ShareUtil;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.panpf.sketch.SketchImageView;

/**
 * 特殊的海报菜单
 */
public class NewsPosterDialog extends DialogBaseFragment implements View.OnClickListener {
    /**
     * Type codes put on the row entries in initRecycle; M_DWON marks the download entry.
     */
    public static final int M_WX = 302;
    public static final int M_WXF = 303;
    public static final int M_QQ = 304;
    public static final int M_QQF = 305;
    public static final int M_SINA = 309;
    public static final int M_DWON = 310;
    View mView;
    private ByRecyclerView mRecyclerView;
    private Bitmap mBitmap;
    private String mUrl;
    private int codeSize = 147;
    /**
     * Replaced in initRecycle by the same file name under the app's external Pictures directory.
     */
    private String mSavePath = "new_hb1.png";
    private int SHAREC_SUCCESS = 1;
    private int SHAREC_CENCAL = 2;
    private int SHAREC_FAILE = 3;



    /**
     * Tied to the main looper, so messages sent from any thread are handled on the UI thread; what
     * values 1, 2 and 3 select the success, cancel and failure texts, and other codes pick no
     * text.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtils.b().d("分享成功");
                    break;
                case 2:
                    ToastUtils.b().d("取消分享");
                    break;
                case 3:
                    ToastUtils.b().d("分享失败");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Stores the poster URL used by setImageHw and as the cache key source in converBitmap; the
     * Bitmap overload further down stores a bitmap instead.
     */
    public void setBitmap(final String url) {
        mUrl = url;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.App_FullDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.news_poster_detail_layout, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popupAnimation;
        return mView;
    }

    private ShareUtil getSharedUtil() {
        return new ShareUtil();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        // onActivityCreated follows onCreateView, so mView exists when initView looks up its
        // children.
        initView();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 分享的view
     */
    private void initView() {
        // The cancel view is the only one given this as its click listener, so onClick reacts to
        // it alone.
        mView.findViewById(R.id.shared_cancal_id).setOnClickListener(this);
        initRecycle();
        calBigPostPoint();
    }

    /** 计算大海报*/
    private void calBigPostPoint() {}

    public void setBitmap(final Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    /** 依次从内存缓存、下载缓存和图片控件中获取海报图片*/
    private Bitmap converBitmap() {
        // Lookup order is memory cache, then the download cache file decoded from disk, then the
        // drawable already shown in image_id; both caches are keyed by
        // AppconfigBase.ImageUrl(mUrl), and null comes back when all three miss.
        MemoryCache.Value memoryValue = KtUtilsKt.getSketch(requireActivity()).getMemoryCache()
                .get(AppconfigBase.ImageUrl(mUrl));
        if (memoryValue != null) {
            return memoryValue.getCountBitmap().getBitmap();
        }
        DiskCache.Snapshot diskSnapshot = KtUtilsKt.getSketch(requireActivity()).getDownloadCache()
                .get(AppconfigBase.ImageUrl(mUrl));
        if (diskSnapshot != null) {
            return BitmapFactory.decodeFile(diskSnapshot.getFile().getAbsolutePath());
        }
        Drawable imageDrawable = ((SketchImageView) mView.findViewById(R.id.image_id)).getDrawable();
        if (imageDrawable != null) {
            return ((BitmapDrawable) imageDrawable).getBitmap();
        }
        return null;
    }

    /**
     * 初始化UI
     */
    private void initRecycle() {
        mSavePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "new_hb1.png";
        /** 宽度*/
        mRecyclerView = mView.findViewById(R.id.sheared_recy_id);
        // The row is forced to the full screen width from getScreenWidthHeight()[0]; refresh and
        // load-more are switched off since the six entries are fixed.
        mRecyclerView.getLayoutParams().width = AppconfigBase.getScreenWidthHeight()[0];
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setRefreshEnabled(false);
        // Entries appear in insertion order: download, then the five share targets, each with an
        // icon, a label and an M_* type code.
        List<SharedDialogBean> mLists = new ArrayList<>();
        SharedDialogBean xzsharedDialogBean = new SharedDialogBean();
        xzsharedDialogBean.setRes(R.drawable.user_login_save_icon);
        xzsharedDialogBean.setName("下载");
        xzsharedDialogBean.setType(M_DWON);
        mLists.add(xzsharedDialogBean);

        SharedDialogBean wxsharedDialogBean = new SharedDialogBean();
        wxsharedDialogBean.setRes(R.drawable.user_shared_wx_icon);
        wxsharedDialogBean.setName("微信");
        wxsharedDialogBean.setType(M_WX);
        mLists.add(wxsharedDialogBean);

        SharedDialogBean wxfsharedDialogBean = new SharedDialogBean();
        wxfsharedDialogBean.setRes(R.drawable.user_login_wxfriend_icon);
        wxfsharedDialogBean.setName("朋友圈");
        wxfsharedDialogBean.setType(M_WXF);
        mLists.add(wxfsharedDialogBean);

        SharedDialogBean wbsharedDialogBean = new SharedDialogBean();
        wbsharedDialogBean.setRes(R.drawable.user_login_sina_icon);
        wbsharedDialogBean.setName("微博");
        wbsharedDialogBean.setType(M_SINA);
        mLists.add(wbsharedDialogBean);

        SharedDialogBean qqsharedDialogBean = new SharedDialogBean();
        qqsharedDialogBean.setRes(R.drawable.user_shared_qq_icon);
        qqsharedDialogBean.setName("QQ好友");
        qqsharedDialogBean.setType(M_QQ);
        mLists.add(qqsharedDialogBean);

        SharedDialogBean qqsharedfriendsDialogBean = new SharedDialogBean();
        qqsharedfriendsDialogBean.setRes(R.drawable.user_login_qqzone_icon);
        qqsharedfriendsDialogBean.setName("QQ空间");
        qqsharedfriendsDialogBean.setType(M_QQF);
        mLists.add(qqsharedfriendsDialogBean);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(new BaseRecyclerAdapter<SharedDialogBean>(R.layout.news_poster_shared_item_layout, mLists) {
            @Override
            protected void bindView(BaseByViewHolder<SharedDialogBean> holder, SharedDialogBean bean, int position) {
                // A row shows only the icon and label; the type code stays on the bean.
                holder.setImageResource(R.id.shared_item_img_id, bean.getRes()).setText(R.id.shared_item_name_id, bean.getName());
            }
        });
        setOnClickItem();
        setImageHw();
    }

    private void setImageHw() {
        double width = (double)AppconfigBase.getScreenWidthHeight()[0];
        double height = (double)AppconfigBase.getScreenWidthHeight()[1];
        double imageW ;
        double imageH ;
        // The poster keeps a 4:7 width to height shape. On a 1080x1920 screen the ratio 0.5625 is
        // at most 0.75, so imageW = 756 and imageH = 1323; on 1600x2000 the ratio 0.8 takes this
        // branch, giving imageH = 1200 and imageW about 685.7.
        if ((width / height) > 0.75) {
            /*宽高比大于0.75时按高度计算, 宽 : 高 = 4:7 */
            imageH = height * 0.60d;
            imageW = (4d / 7d)*imageH;
        } else {
            imageW = width * 0.7d;
            imageH = (7d / 4d) *imageW; /*宽度占有屏幕的70% x : y = 4:7 */
        }
        // The casts drop the fraction, so 685.7 becomes 685.
        int imageHeight = (int)imageH;
        int imagewidth = (int)imageW;
        mView.findViewById(R.id.image_id).getLayoutParams().height = imageHeight;
        mView.findViewById(R.id.image_id).getLayoutParams().width  = imagewidth;
        // The root is space_6 larger than the image in each dimension.
        mView.findViewById(R.id.poster_root_id).getLayoutParams().height = imageHeight + getResources().getDimensionPixelOffset(R.dimen.space_6);
        mView.findViewById(R.id.poster_root_id).getLayoutParams().width = imagewidth + getResources().getDimensionPixelOffset(R.dimen.space_6);
        // Posted so it runs after layout, when cancel_root_id has a measured height; before layout
        // getHeight() returns 0.
        mView.findViewById(R.id.poster_root_id).post(() -> {
            // Half the height left after the unpadded image and the cancel row: with screen height
            // 1920, imageH 1323 and a 200 px cancel row, (int)397.0 / 2 gives 198.
            int distance = (int)(AppconfigBase.getScreenWidthHeight()[1] - imageH - mView.findViewById(R.id.cencal_root_id).getHeight()) / 2;
            // A result of 0 or less keeps the margin from the layout file; the cast needs
            // poster_root_id's parent to be a RelativeLayout.
            if (distance > 0)  {
                /**  重定位margin*/
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mView.findViewById(R.id.poster_root_id).getLayoutParams();
                layoutParams.bottomMargin = distance;
                mView.findViewById(R.id.poster_root_id).setLayoutParams(layoutParams);
            }
        });
        KtUtilsKt.display(((ImageView) mView.findViewById(R.id.image_id)), mUrl);
    }

    private void saveBitmap(boolean save, int type) {
        Observable.just(mUrl);
        Observable.just(save);
        Observable.just(type);
    }

    /** 保存图片到系统相册, 成功返回2, 失败返回-1*/
    private int saveImage29(Bitmap bitmap) {
        // Inserts an empty row into the external images collection, writes the bitmap as PNG to
        // the returned URI and closes the stream through try-with-resources before returning 2; a
        // SecurityException or IOException returns -1. The quality 100 has no effect for PNG,
        // which is lossless.
        try {
            Uri uri = getActivity().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            try (OutputStream stream = getActivity().getContentResolver().openOutputStream(uri, "rw")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            return 2;
        } catch (SecurityException | IOException e) {
            return -1;
        }
    }

    public void hasPermission() {}

    private void setOnClickItem() {
        mRecyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(final View view, final int position) {
            }
        });
    }

    @Override
    public void dismiss() {
        // The fragment tagged share_dialog is dismissed before this dialog.
        dissmissParent();
        super.dismiss();
    }

    @Override
    public void onClick(final View v) {
        dismiss();
    }

    private void dissmissParent() {
        // Without an activity, as after detaching, the parent lookup is skipped.
        if (getActivity() != null) {
            FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
            Fragment shareDialog = mFragmentManager.findFragmentByTag("share_dialog");
            // instanceof is false for null, so a missing share_dialog fragment is ignored.
            if (shareDialog instanceof DialogFragment) {
                ((DialogFragment) shareDialog).dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        // heightPixels is the display height in pixels; the window then takes full width and that
        // height.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
    }
}
