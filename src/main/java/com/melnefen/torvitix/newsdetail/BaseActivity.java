/*
 * A base class for detail screens that wraps the layout in a swipe-back sliding pane and wires up
 * the title bar, empty and error layout, and progress dialog. It also offers navigation, local
 * collection, comment and share helpers. In onCreate, initStatuBar runs only when isWelCome is
 * false, before the superclass call. After that call it looks up the error_layout and view_holder
 * views, schedules the title setup and finally calls the subclass hook onActivityCreate. Collected
 * items are stored through LiteOrm, keyed by id and type, and removing one posts an AppConstant
 * event on the default EventBus.
 */
package com.melnefen.torvitix.newsdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.DjhApplication;
import com.melnefen.torvitix.attendance.bean.share.SharedBean;
import com.melnefen.torvitix.attendance.utils.AppConstant;
import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.video.CommentRequestBean;
import com.melnefen.torvitix.djh.collection.LocationCollection;
import com.melnefen.torvitix.djh.utils.RequestMethod;
import com.melnefen.torvitix.view.comment.CommentDialog;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.widget.MySlidingPaneLayout;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public abstract class BaseActivity<T> extends AppBaseActivity<T> {
    protected boolean isNavigationClick = true;
    /**
     * Null when the layout has no error_layout view; initEmptyLayout and isVisableView then do
     * nothing.
     */
    protected EmptyLayout mEmptyLayout;
    protected View mSuccesslayout;
    /**
     * In onDestroy its listener is removed and the field is set to null.
     */
    public MySlidingPaneLayout slidingPaneLayout;
    protected boolean isCustomAcitivyAnimaiton;
    protected boolean isWelCome;
    protected abstract int getActivitylayout();

    protected abstract void onActivityCreate(Bundle savedInstanceState);

    private void uploadEguanInfo() {
    }


    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        // A layout id of 0 skips both setContentView and the swipe-back wrapper here.
        if (getActivitylayout() != 0) {
            setContentView(createSwipeBackView(getActivitylayout()));
        }
        super.initView();
    }

    public View createSwipeBackView(int layoutId) {
        // Opening the pane, meaning it has been dragged fully aside, finishes the activity.
        // Capturing a drag converts the activity to translucent, unless the pane is gone or the
        // activity is already finishing or destroyed.
        return slidingPaneLayout = MySlidingPaneLayout.getMySlidingPaneLayout(this)
                .setListener(new MySlidingPaneLayout.OnSwipeBackListener() {
                    @Override
                    public void onPanelOpened(View view) {
                        finish();
                    }

                    @Override
                    public void onPanelSlide(View view, float slideOffset) {
                    }

                    @Override
                    public void tryCaptureViewListener(View view) {
                        if (slidingPaneLayout != null && !isFinishing() && !isDestroyed()) {
                            StatusBarUtils.convertActivityToTranslucent(BaseActivity.this);
                        }
                    }
                }).addView(layoutId, false);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back_root:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化状态栏
     */
    private void initStatuBar() {
    }

    //提示需要实名认证
    private void showBindAuth() {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("该操作需要实名认证，请前往认证！");
        builder.setPositiveButton("取消", (dialog, which) -> {
        });
        builder.create().show();
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSwoft(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     *
     * @param title 栏目名称
     * @param dateTime 发布时间
     * @param type 栏目类型
     */
    protected void addOrDeleteCollection(final int id, final String title, final int type, final String dateTime,boolean isAdd,int msgType,final String... item) {
        // Non-positive ids are ignored entirely: no database change and no callback. Adding saves
        // a row with id, release time, title, type and, when given, the first extra item as its
        // video. Deleting removes rows matching both id and type, so the same id under another
        // type is kept.
        if (id <= 0) return;
        LocationCollection locationCollection = new LocationCollection();
        locationCollection.setId(id);
        locationCollection.setReleaseTime(dateTime);
        locationCollection.setTitle(title);
        locationCollection.setType(type);
        if (null != item && item.length > 0)
            locationCollection.setVideo(item[0]);
        if(isAdd){
             DjhApplication.openLiteOrm().s(locationCollection);
        }else{
        DjhApplication.openLiteOrm().delete(WhereBuilder.g(LocationCollection.class).
                        A("Id=? AND Type=?", id, type));
        }
        if (isAdd) {
            likeAndDeleteCall(msgType,true);
        } else {
            likeAndDeleteCall(msgType,false);
        }
    }

    protected void likeAndDeleteCall(int lineLikeMsg, boolean addOrDelete) {
        // Only a removal posts a new AppConstant event; lineLikeMsg is not read here.
        if (!addOrDelete) {
            EventBus.getDefault().post(new AppConstant());
        }

    }

    protected boolean isCollection(final int id, final int type) {
        // Both conditions are built by concatenating the ints into the query text. A match on id
        // and type returns true, and a null or empty result returns false.
        QueryBuilder queryBuilder = new QueryBuilder(LocationCollection.class).v("Id = " + id);
        queryBuilder.w("Type = " + type);
        List<LocationCollection> queryC = DjhApplication.openLiteOrm().query(queryBuilder);
        return null != queryC && queryC.size() > 0;
    }

    public void startMyActivityResult(Intent intent, Class<?> clain) {
        intent.setClass(this, clain);
        // Request code 101 here and 0 in startMyResuletActivity, so results from the two launch
        // paths can be told apart.
        startActivityForResult(intent, 101);
    }

    public void startMyResuletActivity(Intent intent) {
        startActivityForResult(intent, 0);
    }


    @Override
    public void startMyActivity(Class<?> clain) {
        Intent intent = new Intent();
        intent.setClass(this, clain);
        startActivity(intent);
    }

    @Override
    public void startMyActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void startMyActivity(Intent intent, Class<?> clain) {
        intent.setClass(this, clain);
        startActivity(intent);
    }



    public void startMyActivityDownUp(Intent intent, Class<?> c) {
        intent.setClass(this, c);
        startActivity(intent);
        // The alpha transition helper is called after startActivity, so it applies to the newly
        // started screen.
        ActivityStartAndFinshAnimation.ActivityStartAlphaViable(this);
    }

    protected void setTitle() {
        // Runs 350 ms later on a Handler bound to the calling thread's looper. Nothing happens if
        // app_title_back_root is absent, and the right-hand title area is shown only when the back
        // root exists.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (findViewById(R.id.app_title_back_root) != null) {
                    findViewById(R.id.app_title_back_root).setVisibility(View.VISIBLE);
                    TextView tvTitle = (TextView) findViewById(R.id.app_title_txt_id);
                    if (tvTitle != null) {
                        getTitleText();
                        tvTitle.setText(getTitleText());
                    }
                    if (findViewById(R.id.app_title_right_root) != null) {
                        findViewById(R.id.app_title_right_root).setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 350);
    }

    protected abstract String getTitleText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // isWelCome must be set before super.onCreate, because this check comes first.
        if (!isWelCome) {
            initStatuBar();
        }
        super.onCreate(savedInstanceState);
        listenNews();
        // Looked up after super.onCreate, so either view may be null if the current layout does
        // not contain it.
        mEmptyLayout = (EmptyLayout) findView(R.id.error_layout);
        mSuccesslayout = (View) findView(R.id.view_holder);
        initEmptyLayout();
        setTitle();
        // The subclass hook runs after the title is scheduled and before the toolbar colour is
        // changed.
        onActivityCreate(savedInstanceState);
        KtUtilsKt.changeToolbarColor(this);


    }

    private void initEmptyLayout() {
        if (null != mEmptyLayout) {
            mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyLayoutClick();
                }
            });
        }
    }

    /**
     * Called when the error layout is clicked; it does nothing here.
     */
    protected void emptyLayoutClick() {

    }

    //设置右上角图标
    public void setRightIcon(int idInt, String title, View view) {
        view.setBackgroundResource(idInt);
    }

    protected void setMyTitle(String title) {
        TextView tv1 = (TextView) findViewById(R.id.app_title_txt_id);
        tv1.setText(title);
    }

    /**
     * 重新请求数据
     */
    protected void requestData() {
        // Only shows the progress dialog; no request is made at this level.
        shouCustomProgressDialog();
    }

    public void onSucceed(int responseCode, Response<T> response) {
        // Success and failure both forward to error(), which is empty here; failure also dismisses
        // the progress dialog first.
        error(response);
    }

    public void onFailed(int responseCode, Response<T> response) {
        //隐藏
        dissmisCustomProgressDialog();
        error(response);
    }

    @Override
    public void error(Response<?> response) {
    }

    public void errorV3(Response<?> response) {
    }

    public int httpCode(Throwable throwable) {
        return -1;
    }

    protected <V> V findView(int id) {
        // Unchecked cast to whatever type the caller assigns to, so a mismatched view type fails
        // with ClassCastException at the call site.
        return (V) this.findViewById(id);
    }

    protected void setToolBarRightText(String text) {
        TextView mTextView = findView(R.id.app_title_right_id);
        if (mTextView != null) {
            // The width is switched to wrap content so the view sizes itself to the new text.
            mTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTextView.setText(text);
            findViewById(R.id.app_title_right_root).setVisibility(View.VISIBLE);
        }
    }


    protected void showCommentDialog() {
        // isLogin(true) gates the dialog, and when it returns false nothing is shown.
        if (!XSBCoreApplication.getInstance().isLogin(true)) {
            return;
        }
        // Built once and reused. Its confirm listener passes the typed content to
        // callCommentRequest, which is empty at this level.
        if (null == mCommentDialog) {
            mCommentDialog = CommentDialog.newInstance(getSupportFragmentManager())
                    .setLayoutRes(R.layout.melnefen_comment_dialog_layout)
                    .setConfirmListener(new CommentDialog.DialogClickConfirm() {
                        @Override
                        public void click(String content) {
                            callCommentRequest(content);
                        }
                    })
                    .setDimAmount(0.1f)
                    .setCancelOutside(false)
                    .setTag("comment");
        }
        mCommentDialog.show2();
    }

    @Override
    protected void callCommentRequest(String content) {

    }

    protected void callAddHeadLineSuccess(RequestMethod requestMethod) {

    }

    protected void sendComment(CommentRequestBean requestBean, String methodName) {

    }

    protected void sendCommentWz(CommentRequestBean requestBean, String methodName) {

    }

    @Override
    public void shouCustomProgressDialog() {

        // Built lazily once and cancelable. A call while it is already showing returns without
        // showing it again.
        if (null == progressDialog) {
            progressDialog = new Dialog(this, R.style.progress_dialog);
            progressDialog.setContentView(R.layout.request_dialog);
            progressDialog.setCancelable(true);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
    }

    public void addVolunteerActivity(int blindId) {

    }

    protected HashMap<String, String> getPageInfo() {
        // Returns null at this level, so callers must handle a missing map.
        return null;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before the reference is dropped, so the pane no longer holds
        // this activity's callbacks after destruction.
        if (null != slidingPaneLayout) {
            slidingPaneLayout.setListener(null);
            slidingPaneLayout = null;
        }
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void isVisableView(int TYPE) {
        // Maps TYPE to an EmptyLayout error type. TYPE 0 gives 4 with the content shown; 1 gives
        // 5, 2 gives 1, 3 gives 2, 4 gives 4 and 5 gives 6, each with the content hidden. Types 0
        // and 4 differ only in content visibility, and any other value changes nothing.
        if (null == mEmptyLayout) {
            return;
        }
        if (TYPE == 0) {
            mEmptyLayout.setErrorType(4);
            mSuccesslayout.setVisibility(View.VISIBLE);

        } else if (TYPE == 1) {
            mEmptyLayout.setErrorType(5);
            mSuccesslayout.setVisibility(View.GONE);

        } else if (TYPE == 2) {
            mEmptyLayout.setErrorType(1);
            mSuccesslayout.setVisibility(View.GONE);

        } else if (TYPE == 3) {
            mEmptyLayout.setErrorType(2);
            mSuccesslayout.setVisibility(View.GONE);

        } else if (TYPE == 4) {
            mEmptyLayout.setErrorType(4);
            mSuccesslayout.setVisibility(View.GONE);
        } else if (TYPE == 5) {
            mEmptyLayout.setErrorType(6);
            mSuccesslayout.setVisibility(View.GONE);
        }
    }

    public void sharedShowDialog(final String logo, final String description, final String title, final String link) {
        // Packs the four strings into a SharedBean and hands it, with this activity, to
        // KtFlowKt.share.
        SharedBean info = new SharedBean();
        info.setLogo(logo);
        info.setDescription(description);
        info.setTitle(title);
        info.setLink(link);
        KtFlowKt.share(this, info);
    }

    public void sharedWeiXin(final SharedBean publicAreaBean, int isFriend) {
    }

    public void updateVersion(final boolean isHandle) {
    }
}
