/*
 * Shows a bottom sheet for sharing an invite, either as an image card (left card) or as a link
 * (right card). It has a first row of social platforms that the device supports, and a second row
 * whose adapter swaps with the selected card. initOtherView wires every view and adapter. The
 * mutually exclusive flags leftSelected and rightSelected are read by every click path; the right
 * card starts selected. Share clicks go through onShareItemClick, which needs a logged-in account
 * and a non-empty link. Saving first checks the storage permission, then writes shareBitmap as a
 * PNG on a background thread and posts toasts and the progress dismissal back to the UI thread.
 */
package com.tormenix.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.tormenix.utils.QRCodeUtil;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.ProgressDialogUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.mvp.widget.CustomProgressDialog;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.share.builder.UMengShareBuilder;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.DrawableUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBBottomDialog;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.dialog.XSBBottomGridDialog.GridItem;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import pribevan.com.xsb_vip.R;

public class InviteFriendsDialog extends XSBBottomDialog {

    /**
     * Sent with the storage permission request; onRequestPermissionsResult acts only when a result
     * carries this same code, and the result reaches this dialog only if the hosting activity
     * forwards it.
     */
    public static final int PERMISSION_REQUEST_CODE = 9101;

    private ImageView leftCheckIcon;
    private ImageView rightCheckIcon;
    private View leftCard;
    private View rightCard;
    /**
     * The card click handlers always set these two flags to opposite values. Starting with
     * rightSelected true means the dialog opens in link mode, with bottomAdapter in the second
     * row.
     */
    private boolean leftSelected = false;
    private boolean rightSelected = true;
    /**
     * These stay null until setCardBackgroundDrawable builds them. The card listeners swap these
     * exact instances in and out, so they are never rebuilt per click.
     */
    private GradientDrawable leftDefaultBackground;
    private GradientDrawable rightDefaultBackground;
    private GradientDrawable leftSelectedBackground;
    private GradientDrawable rightSelectedBackground;

    /**
     * qrBitmap is only displayed and handed to HeadLineDialog. shareBitmap is what image mode
     * shares and what gets written to a file.
     */
    private Bitmap qrBitmap;
    private Bitmap shareBitmap;

    private Activity activity;
    RecyclerView topRecyclerView;
    RecyclerView bottomRecyclerView;
    BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder> topAdapter;
    BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder> bottomAdapter;

    /**
     * Holds a single save item and is shown in the second row while the left card is selected. It
     * is built at the end of initOtherView, before any click can fire.
     */
    BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder> saveAdapter;
    /**
     * When empty, onShareItemClick falls back to the account's download_link; setDownloadLink sets
     * it.
     */
    String downloadLink;

    public  InviteFriendsDialog(Context context, Bitmap bitmap, Bitmap shareBitmap ) {
        super(context, R.style.member_dialog2);

        // The cast throws ClassCastException for a non-Activity context. The activity is needed
        // for platform checks, permission requests and runOnUiThread.
        this.activity = (Activity)context;
        this.qrBitmap = bitmap;
        this.shareBitmap = shareBitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.member_dialog_invite_friends;
    }

    /**
     * Binds the header texts and the QR image, builds the top, bottom and save adapters, then
     * installs the card listeners. setCardBackgroundDrawable runs before the left and right card
     * listeners are attached.
     */
    @Override
    public void initOtherView() {
        leftCard = findViewById(R.id.left);
        rightCard = findViewById(R.id.right);

        topRecyclerView = findViewById(R.id.topRecyclerView);
        ConstraintLayout mainLayout = findViewById(R.id.main);
        ImageView qrImage = findViewById(R.id.qrcode);
        TextView tvFrom = findViewById(R.id.from);
        TextView tv = findViewById(R.id.tv1);
        leftCheckIcon = findViewById(R.id.left_bt);
        rightCheckIcon = findViewById(R.id.right_bt);

        View view = findViewById(R.id.cancel_action);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        if (tvFrom != null) {
            String text = AppBaseConfigUtils.getInstance().getInvite_share_desc();
            // An empty configured description is replaced by the app name with a fixed prefix
            // label.
            if (text.isEmpty()) {
                text = String.format("%s: %s", "来自", getContext().getString(R.string.member_app_name));
            }
            tvFrom.setText(text);
        }

        if (tv != null) {
            String text = AppBaseConfigUtils.getInstance().getInvite_share_title();
            tv.setText(text);
        }

        if (mainLayout != null) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the card body switches to image mode exactly as a left-card click
                    // would. It then opens a HeadLineDialog with the QR bitmap every time, even if
                    // image mode was already active.
                    if (!leftSelected) {
                        leftSelected = true;
                        rightSelected = false;
                        leftCheckIcon.setImageResource(R.drawable.news_share_card_select_btn);
                        rightCheckIcon.setImageResource(R.drawable.news_share_card_unselect_btn);
                        ViewCompat.setBackground(leftCard, leftSelectedBackground);
                        ViewCompat.setBackground(rightCard,rightDefaultBackground);

                        bottomRecyclerView.setAdapter(saveAdapter);
                    }

                    HeadLineDialog dialog = new HeadLineDialog(getContext(), qrBitmap);
                    dialog.show();
                }
            });
        }
        if (qrImage != null) {
            qrImage.setImageBitmap(qrBitmap);
        }

        // 第一行菜单列表
        List<XSBBottomGridDialog.GridItem> items = new ArrayList<>();
        // Each platform appears only when UMengTools reports it as supported, so the first row may
        // be empty. For example, a device where only QQ is supported gets two items, QQ and Qzone.
        if (UMengTools.isSupported(activity, PlatformType.WEIXIN, null)) {
            items.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_wechat_dialog, "微信"));
            items.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_moments_dialog, "朋友圈"));
        }
        if (UMengTools.isSupported(activity, PlatformType.QQ, null)) {
            items.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_qq_dialog, "QQ"));
            items.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_qzone_dialog, "Qzone"));
        }
        if (UMengTools.isSupported(activity, PlatformType.DINGDING, null)) {
            // DingTalk also needs a non-empty value from UMengShareBuilder.getMetaDataValue for
            // the "DingDing" key.
            if (!TextUtils.isEmpty(UMengShareBuilder.getMetaDataValue(activity.getApplication(), "DingDing", false))) {
                items.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_dingding_dialog, "钉钉"));
            }
        }
        if (UMengTools.isSupported(activity, PlatformType.SINA, null)) {
            items.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_weibo_dialog, "微博"));
        }

        // Both rows use the same vertical item layout bound through initViewHolderItem. This
        // adapter starts empty and is filled by setTopData after its click listener is attached.
        BaseRecyclerAdapter<GridItem, BaseRecycleViewHolder> vAdapter = new BaseRecyclerAdapter<GridItem, BaseRecycleViewHolder>(R.layout.member_share_itemlayout_vertical) {
            @Override
            protected void setViewData(BaseRecycleViewHolder holder, GridItem bean,int position) {
                initViewHolderItem(holder, bean);
            }
        };
        topAdapter = vAdapter;
        topRecyclerView.setAdapter(vAdapter);
        topAdapter.setOnItemClickListener(new com.pribevan.listener.OnItemClickListener<XSBBottomGridDialog.GridItem>() {
            @Override
            public void onItemClick(View view, XSBBottomGridDialog.GridItem item, int position) {
                onShareItemClick(view, item, position);
            }
        });
        setTopData(items);

        // 第二行菜单列表
        List<XSBBottomGridDialog.GridItem> items2 = new ArrayList<>();
        // In link mode the second row holds only the copy-link item, and getPlatformByIcon maps
        // its icon to null.
        items2.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_link_dialog, "复制链接"));

        bottomRecyclerView = findViewById(R.id.bottomRecyclerView);
        // vAdapter is reassigned here; topAdapter still keeps the first instance.
        vAdapter = new BaseRecyclerAdapter<GridItem, BaseRecycleViewHolder>(R.layout.member_share_itemlayout_vertical) {
            @Override
            protected void setViewData(BaseRecycleViewHolder holder, GridItem bean,int position) {
                initViewHolderItem(holder, bean);
            }
        };
        this.bottomAdapter = vAdapter;
        bottomRecyclerView.setAdapter(vAdapter);
        bottomAdapter.setOnItemClickListener(new com.pribevan.listener.OnItemClickListener<XSBBottomGridDialog.GridItem>() {
            @Override
            public void onItemClick(View view, XSBBottomGridDialog.GridItem item, int position) {
                onShareItemClick(view, item, position);
            }
        });

        setBottomData(items2);

        setCardBackgroundDrawable();

        // Repeat clicks are ignored. Otherwise the handler switches the flags, the check icons and
        // the backgrounds, and puts saveAdapter into the second row.
        leftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 已经选中
                if (leftSelected) {
                    return;
                }

                leftCheckIcon.setImageResource(R.drawable.news_share_card_select_btn);
                rightCheckIcon.setImageResource(R.drawable.news_share_card_unselect_btn);
                leftSelected = true;
                rightSelected = false;

                ViewCompat.setBackground(leftCard,leftSelectedBackground);
                ViewCompat.setBackground(rightCard,rightDefaultBackground);

                bottomRecyclerView.setAdapter(saveAdapter);
            }
        });

        // This mirrors the left-card handler and restores bottomAdapter, the copy-link row, to the
        // second row.
        rightCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 已经选中
                if (rightSelected) {
                    return;
                }

                leftCheckIcon.setImageResource(R.drawable.news_share_card_unselect_btn);
                rightCheckIcon.setImageResource(R.drawable.news_share_card_select_btn);
                leftSelected = false;
                rightSelected = true;

                ViewCompat.setBackground(leftCard,leftDefaultBackground);
                ViewCompat.setBackground(rightCard,rightSelectedBackground);

                bottomRecyclerView.setAdapter(bottomAdapter);
            }
        });

        List<XSBBottomGridDialog.GridItem> items3 = new ArrayList<>();
        items3.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_save_icon, "保存到本地"));

        // Unlike the other two adapters, this one receives its list through the constructor rather
        // than through setData.
        saveAdapter = new BaseRecyclerAdapter<GridItem, BaseRecycleViewHolder>(items3 ,R.layout.member_share_itemlayout_vertical) {
            @Override
            protected void setViewData(BaseRecycleViewHolder holder, GridItem bean,int position) {
                initViewHolderItem(holder, bean);
            }
        };
        saveAdapter.setOnItemClickListener(new com.pribevan.listener.OnItemClickListener<XSBBottomGridDialog.GridItem>() {
            @Override
            public void onItemClick(View view, XSBBottomGridDialog.GridItem item, int position) {
                // In image mode the save item goes through the permission check. The rightSelected
                // branch would pass the save icon to onShareItemClick, where getPlatformByIcon
                // maps it to null.
                if (leftSelected) {
                    saveImageWithPermission();
                } else if (rightSelected) {
                    onShareItemClick(view, item, position);
                }
            }
        });

    }

    /**
     * Selected and default variants differ only in fill colour. Left and right use complementary
     * corner arguments with the same radius. The initial backgrounds match the starting flags:
     * left default, right selected.
     */
    private void setCardBackgroundDrawable() {
        float radius =  getContext().getResources().getDimension(R.dimen.member_2_DP);
        leftSelectedBackground = DrawableUtils.createRoundRectDrawable(Color.parseColor("#CED1D9"), false, 0, 0f, radius, 0, 0, radius);
        leftDefaultBackground = DrawableUtils.createRoundRectDrawable(Color.parseColor("#ffffff"), false, 0, 0f, radius, 0, 0, radius);
        ViewCompat.setBackground(leftCard,leftDefaultBackground);

        rightSelectedBackground = DrawableUtils.createRoundRectDrawable(Color.parseColor("#CED1D9"), false, 0, 0, 0, radius, radius, 0f);
        rightDefaultBackground = DrawableUtils.createRoundRectDrawable(Color.parseColor("#ffffff"), false, 0, 0, 0, radius, radius, 0f);
        ViewCompat.setBackground(rightCard,rightSelectedBackground);
    }

    public void initViewHolderItem(BaseRecycleViewHolder holder, GridItem item) {
        View parent = holder.getView(R.id.ll_parent);
        // Each item is a fifth of the screen width minus 10 px, using integer division; on a 1080
        // px wide screen that gives 1080 / 5 - 10 = 206 px.
        int width = DensityUtil.getScreenWidth(parent.getContext()) / 5 - 10;

        ViewGroup.LayoutParams params = parent.getLayoutParams();
        params.width = width;
        parent.setLayoutParams(params);

        ImageView iv = (ImageView) holder.getView(R.id.civ_itemLayout_left);
        TextView tv = (TextView) holder.getView(R.id.rtv_itemLayout_title);
        iv.setImageResource(item.iconRes);
        tv.setText(item.title);
    }

    /**
     * Only the first grant result is checked, because saveImageWithPermission requests a single
     * permission; a denial does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImageWithPermission();
            }
        }
    }

    public void onShareItemClick(View view, GridItem item, int position){
        // Image mode requires the QR bitmap to be present; link mode skips this check.
        if (qrBitmap == null && leftSelected) {
            ToastUtils.showToast(activity,"没有二维码无法分享");
            return;
        }

        Activity activity = this.activity;
        XSBCoreApplication application = XSBCoreApplication.getInstance();
        Account account = application.getAccount();
        // Both the login flag and a non-null account are required, since the fallback link is read
        // from the account.
        if (!(application.isLogin() && account != null)) {
            ToastUtils.showToast(activity,"未登录无法分享");
            return;
        }

        String url = "";
        // downloadLink takes precedence over the account link. If both are empty, the method
        // returns silently with no toast.
        if (TextUtils.isEmpty(downloadLink)) {
            url = account.download_link;
        } else {
            url = downloadLink;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The platform is resolved by the clicked item's icon resource id, not by its position in
        // the row.
        PlatformType cpt = getPlatformByIcon(item.iconRes);
        boolean ret = false;
        if (leftSelected) {
            // 分享图片
            ret = UMengToolsInit.shareImagePlatformType(activity, cpt, shareBitmap, url);
        } else if (rightSelected) {
            // 分享链接
            UMengToolsInit.ShareBean shareBean = new UMengToolsInit.ShareBean(AppBaseConfigUtils.getInstance().getInvite_share_title(), url, "", AppBaseConfigUtils.getInstance().getInvite_share_desc());
            ret = UMengToolsInit.sharePlatformType(activity, cpt, shareBean);
        }

        // The dialog closes only when the UMengToolsInit call reports success; on failure it stays
        // open for another choice.
        if (ret) {
            dismiss();
        }

    }

    /**
     * With a null shareBitmap nothing happens. If the status is denied, the method only requests
     * the permission and returns; a granted result re-enters here via onRequestPermissionsResult.
     * Otherwise it shows progress and writes the file on a new thread.
     */
    public void saveImageWithPermission() {
        if (shareBitmap != null) {
            String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            int status = PermissionsUtils.getPermissionStatus(activity, permission);
            if (status == PackageManager.PERMISSION_DENIED) {
                String text = XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain);
                PermissionsUtils.requestPermissions(activity, text, PERMISSION_REQUEST_CODE, permission);
            } else {
                progressDialog = ProgressDialogUtils.showProgressDialog(activity, progressDialog, "正在保存...", false);
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveQrImageToFile();
                    }
                });
                thread.start();
            }
        }
    }

    /**
     * When external storage is mounted, this prefers a package-named folder inside the
     * app-specific external files directory, creating it if absent. If storage is not mounted or
     * mkdirs fails, it returns the internal files directory.
     */
    public static String getStoragePath(Context mContext) {
        if ("mounted".equals(Environment.getExternalStorageState())) {
            // 外存可用
            File dir = mContext.getExternalFilesDir(null);
            File file = new File(dir, mContext.getPackageName());
            boolean bExists = false;
            if (!file.exists()) {
                // 若不存在，创建目录
                bExists = file.mkdirs();
            } else {
                bExists = true;
            }
            if (bExists) {
                return file.getAbsolutePath();
            }
        }
        // 外存不可用
        File file = mContext.getFilesDir();
        return file.getAbsolutePath();
    }

    /**
     * Shown by saveImageWithPermission and dismissed on the UI thread in the finally block of
     * saveQrImageToFile.
     */
    CustomProgressDialog progressDialog;

    /**
     * Replaces the row's list and refreshes the whole adapter.
     */
    public void setBottomData(List<XSBBottomGridDialog.GridItem> items) {
        bottomAdapter.setData(items);
        bottomAdapter.notifyDataSetChanged();
    }

    public void setTopData(List<XSBBottomGridDialog.GridItem> items) {
        topAdapter.setData(items);
        topAdapter.notifyDataSetChanged();
    }

    /**
     * Icons are compared by resource id. The copy-link icon and any unmapped icon, such as the
     * save icon, give null.
     */
    public static PlatformType getPlatformByIcon(int icon) {
        if (icon == R.mipmap.app_share_icon_qzone_dialog ) {
            return PlatformType.QZONE;
        } else if (icon == R.mipmap.app_share_icon_weibo_dialog) {
            return PlatformType.SINA;
        } else if (icon == R.mipmap.app_share_icon_link_dialog) {
            return null;
        } else if (icon == R.mipmap.app_share_icon_moments_dialog) {
            return PlatformType.WEIXIN_CIRCLE;
        } else if (icon == R.mipmap.app_share_icon_wechat_dialog) {
            return PlatformType.WEIXIN;
        } else if (icon == R.mipmap.app_share_icon_qq_dialog) {
            return PlatformType.QQ;
        } else if (icon == R.mipmap.app_share_icon_dingding_dialog) {
            return PlatformType.DINGDING;
        }

        return null;
    }

    /**
     * Runs on the background thread started by saveImageWithPermission. The name is a UUID with
     * its dashes removed plus ".png", e.g. 32 hex characters followed by ".png".
     */
    public void saveQrImageToFile() {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        String fileName = uuid + ".png";
        File dir = new File(getStoragePath(activity), fileName);
        if (!dir.exists()) {
            FileOutputStream out = null;
            try {
                // If createNewFile returns false, nothing is written or toasted, but the finally
                // block still dismisses the progress dialog.
                boolean isDone = dir.createNewFile();
                if (isDone) {
                    out = new FileOutputStream(dir);//先生成一个文件,然后打开这个文件的输出流
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    // The gallery is updated only after the stream is flushed, so the whole image
                    // is in the file first.
                    QRCodeUtil.saveImageToGallery(activity, dir, fileName);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(activity,"图片已保存到本地");
                        }
                    });

                    // Success closes the sheet; a failure leaves it open after the failure toast.
                    dismiss();

                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(activity,"保存失败");
                    }
                });
            } finally {
                // This runs after success, failure and the createNewFile-false case alike, so the
                // progress dialog never stays on screen.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }


    /**
     * Returns this so the call can be chained after construction, before show.
     */
    public InviteFriendsDialog setDownloadLink(String link) {
        this.downloadLink = link;
        return this;
    }

}
