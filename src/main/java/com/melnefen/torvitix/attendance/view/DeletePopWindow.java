/*
 * A popup gives feedback on one news item: a first panel of actions and a second panel of four
 * report reasons. showAt adds a translucent dimming view to the window manager under the anchor's
 * window token. It then measures the anchor against the screen midpoint and shows the popup from
 * the top or bottom of that window. bindArticle should run before showAt so the report and block
 * actions use the right article and user ids. The backgroundView field links showing and removal,
 * and dismiss clears the dim layer before closing the popup itself.
 */
package com.melnefen.torvitix.attendance.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.melnefen.torvitix.attendance.R;
import com.melnefen.torvitix.attendance.utils.ArticleUtils;
import com.melnefen.torvitix.attendance.utils.ToastUtils;
import com.melnefen.torvitix.attendance.utils.UserUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 新闻删除/举报PopupWindow
 */
public class DeletePopWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View contentView;
    private View backgroundView;

    ImageView topTriangle;
    ImageView bottomTriangle;
    LinearLayout firstLayout;
    LinearLayout secondLayout;
    LinearLayout rootLayout;
    RelativeLayout containerView;

    /**
     * Written by computeAnchorOffset and read by showAt right after it, so the offset must be
     * computed before the gravity is chosen.
     */
    private boolean isAnchorBelow;
    private int offsetY;

    /**
     * Used to add and remove the dimming view, which lives outside the popup's own window.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private int userId;
    private String authorName;
    private int articleId;
    private boolean isBlocked;
    private blackUserCall blackUserCallback;

    /**
     * The Context also supplies the WindowManager and the inflater in initViews.
     */
    public DeletePopWindow(Context context) {
        this(context, null);
    }

    private DeletePopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private DeletePopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @Override
    public void dismiss() {
        removeBackgroundView();
        super.dismiss();
    }

    /**
     * 展示背景view
     */
    private void showBackgroundView(IBinder windowToken) {
        //设置layoutParams参数
        WindowManager.LayoutParams backgroundParams = new WindowManager.LayoutParams();
        // The layer fills the whole window behind the popup so everything except the popup looks
        // dimmed.
        backgroundParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        backgroundParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        backgroundParams.format = PixelFormat.TRANSLUCENT;
        // A panel type attaches to an existing application window, which is why the anchor's token
        // is passed in and must come from an attached view.
        backgroundParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        backgroundParams.token = windowToken;

        //实例化一个背景View，并且添加到WindowManager上去
        backgroundView = new View(context);
        // ARGB colour: alpha 0x4D, about 30% opaque black.
        backgroundView.setBackgroundColor(0x4D000000);
        backgroundView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed here and only removes the dim layer; other keys pass through.
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    hideBackgroundView(DeletePopWindow.this);
                    return true;
                }
                return false;
            }
        });
        windowManager.addView(backgroundView, backgroundParams);
    }

    /**
     * 计算弹窗的Y轴偏移量
     */
    private int computeAnchorOffset(View anchor, View contentView) {
        int[] contentPos = new int[2];
        int[] anchorPos = new int[2];
        // Coordinates are window-relative but are compared with the full screen height, which
        // assumes the window starts near the screen top.
        anchor.getLocationInWindow(anchorPos);

        int anchorHeight = anchor.getHeight();

        int screenHeight = ScreenUtils.getScreenHeight();

        //如果anchor在屏幕中线以上，则移动到下方显示，否则移动到上方显示。
        isAnchorBelow = anchorPos[1] > screenHeight / 2;

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) topTriangle.getLayoutParams();
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) bottomTriangle.getLayoutParams();

        if (isAnchorBelow) {
            // Lines up the arrow with the anchor's left edge minus a 16dp inset; for example,
            // anchor x 300 with a 48px inset gives margin 252.
            lp2.leftMargin = anchorPos[0] - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.DIMEN_16DP);
            topTriangle.setVisibility(View.GONE);
            bottomTriangle.setVisibility(View.GONE);
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // This is the distance up from the window bottom, used with Gravity.BOTTOM. Example:
            // height 2000, anchor y 1200, anchor height 100 gives 2000 - 1200 + 200 = 1000.
            contentPos[1] = screenHeight - anchorPos[1] + 2 * anchorHeight;
        } else {
            lp1.leftMargin = anchorPos[0] - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.DIMEN_16DP);
            topTriangle.setVisibility(View.GONE);
            bottomTriangle.setVisibility(View.GONE);
            // This is the distance down from the window top, used with Gravity.TOP, placing the
            // popup just under the anchor. Example: y 400 and height 100 gives 500.
            contentPos[1] = anchorPos[1] + anchorHeight;
        }

        return contentPos[1];
    }

    private void initViews() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // No parent is given, so the root's layout params come from the PopupWindow rather than
        // from a container.
        contentView = LayoutInflater.from(context).inflate(R.layout.freely_delete_news_layout, null);
        setContentView(contentView);
        topTriangle = contentView.findViewById(R.id.topTriangle);
        bottomTriangle = contentView.findViewById(R.id.bottomTriangle);
        firstLayout = contentView.findViewById(R.id.firstLayout);
        secondLayout = contentView.findViewById(R.id.secondLayout);
        rootLayout = contentView.findViewById(R.id.rootLayout);
        containerView = contentView.findViewById(R.id.containerView);

        // The container and every option are routed to the single onClick below, which dispatches
        // on view id.
        containerView.setOnClickListener(this);
        contentView.findViewById(R.id.keywordLayout).setOnClickListener(this);
        contentView.findViewById(R.id.returnLayout).setOnClickListener(this);
        contentView.findViewById(R.id.blackAuthorLayout).setOnClickListener(this);
        contentView.findViewById(R.id.keywordTv1).setOnClickListener(this);
        contentView.findViewById(R.id.keywordTv2).setOnClickListener(this);
        contentView.findViewById(R.id.keywordTv3).setOnClickListener(this);
        contentView.findViewById(R.id.keywordTv4).setOnClickListener(this);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ScreenUtils.getScreenWidth());
        // Outside-touchable and focusable, together with the non-null background drawable, let the
        // PopupWindow close itself on outside taps and on back.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 移除背景view
     */
    private void removeBackgroundView() {
        // The null check makes removal safe to repeat, since dismiss can run from clicks and from
        // both blockUser callbacks.
        if (backgroundView != null) {
            // Immediate removal detaches the view synchronously, before super.dismiss runs.
            windowManager.removeViewImmediate(backgroundView);
            backgroundView = null;
        }
    }

    static void hideBackgroundView(DeletePopWindow popWindow) {
        popWindow.removeBackgroundView();
    }

    private void reportArticle(String content) {
        // The tapped reason text is sent as the report content for the bound article.
        ArticleUtils.INSTANCE.reportArticle(articleId, content,null,null);
    }

    private void showFirstLayout(){
        secondLayout.setVisibility(View.GONE);
        firstLayout.setVisibility(View.VISIBLE);
    }

    private void showSecondLayout(){
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the ids used later by reportArticle and blackUser and picks the label text: "block
     * author" or "unblock author" followed by the name.
     */
    public void bindArticle(int articleId, int userId, String author) {
        this.userId = userId;
        this.authorName = author;
        this.articleId = articleId;
        isBlocked = isBlockedAuthor();
        if (!isBlocked){
            ((TextView)contentView.findViewById(R.id.blackAuthor)).setText("拉黑作者："+authorName);
        }else {
            ((TextView)contentView.findViewById(R.id.blackAuthor)).setText("取消拉黑作者："+authorName);
        }
    }

    private boolean isBlockedAuthor(){
        return false;
    }

    public void setBlackUserCallback(blackUserCall blackUserCallback) {
        this.blackUserCallback = blackUserCallback;
    }

    /**
     * 拉黑用户
     */
    private void blackUser() {
        // The two Function0 arguments are the success and failure callbacks.
        UserUtils.INSTANCE.blackUser(userId, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // On success, a toast is shown and the popup closes. The failure callback below
                // only closes it. blackUserCallback is invoked only on success, if one is set.
                ToastUtils.b().d("拉黑用户成功");
                if (blackUserCallback != null) {
                    blackUserCallback.call(userId);
                }
                dismiss();
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                dismiss();
                return null;
            }
        });
    }

    public void showAt(View anchorView) {
        showBackgroundView(anchorView.getWindowToken());
        offsetY = computeAnchorOffset(anchorView, rootLayout);
        // Both branches use the same animation; only the gravity differs, and it must match how
        // offsetY was measured.
        if (isAnchorBelow) {
            setAnimationStyle(R.style.freely_deletePopWindowFromTop);
            containerView.setGravity(Gravity.BOTTOM);
            showAtLocation(anchorView, Gravity.BOTTOM,
                    0, offsetY);
        } else {
            setAnimationStyle(R.style.freely_deletePopWindowFromTop);
            containerView.setGravity(Gravity.TOP);
            showAtLocation(anchorView, Gravity.TOP,
                    0, offsetY);
        }
    }

    @Override
    public void onClick(View view) {
        // The keyword and return rows switch between the two panels without closing the popup.
        if (view.getId() == R.id.keywordLayout) {
            showSecondLayout();
        } else if(view.getId() == R.id.returnLayout){
            showFirstLayout();
        } else if(view.getId() == R.id.blackAuthorLayout){
            blackUser();
        } else if (view.getId() == R.id.keywordTv4||view.getId() == R.id.keywordTv1||view.getId() == R.id.keywordTv2||view.getId() == R.id.keywordTv3) {
            reportArticle(((TextView)view).getText().toString());
            dismiss();
        }else {
            // Any other registered view, such as the container, simply closes the popup.
            dismiss();
        }
    }

    /**
     * Receives the blocked user's id after a successful block, so the caller can update its list.
     */
    public interface blackUserCall {
        void call(int userId);
    }
}
