/*
 * Lets the user write a comment on a news item (any type other than 1) or a community item (type
 * 1) in a translucent screen. initView(presenter) reads the intent extras, loads the length limits
 * from resources and builds one request object. It then opens the keyboard and loads the emoji
 * panel. A text watcher caps the input at maxInputLength and enables submit only when there are at
 * least minInputLength characters and no request is pending. onClick puts the editor text,
 * converted to HTML, into the active request and hands the matching API call to the presenter.
 * commentSuccess and commentFail are tagged as the success and failure results for net request
 * code 1; success reports analytics for top-level news comments, sets RESULT_OK and finishes.
 */
package com.pribevan.xsb_news.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.AnalyticsProxy;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.application.NewsApplication;
import com.pribevan.commone.listener.SimpleOnTextWatchListener;
import com.pribevan.community.presenter.CommunityVideoFragmentPresenter;
import com.pribevan.community.request.CommunityCommentRequest;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.EmojiUtils;
import com.pribevan.utils.KeyBoartUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.presenter.NewsCommentPresenter;
import com.pribevan.xsb_news.request.GetNewsCommentRequest;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_statistics.SWUtil;

import java.util.Locale;

/**
 * Description:回复新闻评论和视频评论
 */
@Deprecated
public class NewsReplyNewsDetailActivity extends BaseActivity<NewsCommentPresenter> implements KeyBoartUtils.InitKeyboardListener {

    @BindView(R2.id.cv_card)
    View cv_card;

    @BindView(R2.id.vdv_drag)
    FrameLayout vdv_drag;

    @BindView(R2.id.tv_tag)
    TextView tv_tag;

    @BindView(R2.id.rtv_title)
    TextView rtv_title;

    @BindView(R2.id.et_content)
    EditText et_content;

    @BindView(R2.id.rtv_submit)
    RoundTextView rtv_submit;

    @BindView(R2.id.rtv_textCount)
    RoundTextView rtv_textCount;

    @BindView(R2.id.rtv_hasInput_textCount)
    RoundTextView rtv_hasInput_textCount;

    @BindView(R2.id.view_bg)
    View view_bg;

    @BindView(R2.id.imgOpenEmoji)
    ImageView imgOpenEmoji;

    @BindView(R2.id.flEmojiContain)
    FrameLayout flEmojiContain;

    /**
     * Defaults that initCommentLength overwrites with resource integers; the watcher truncates
     * input to the max, and isCanSubmit requires at least the min.
     */
    int maxInputLength = 200, minInputLength = 5;

    /**
     * Read from the "newStyle" extra; when true, showSuccessMsg shows no toast.
     */
    private boolean useNewSuccessStyle = false;

    /**
     * True while a submit is in flight; the text watcher checks it so editing cannot re-enable the
     * button mid-request.
     */
    private boolean isSubmitting = false;

    /**
     * Built only when type is 1; otherwise it stays null.
     */
    public CommunityCommentRequest communityCommentRequest;

    /**
     * Built only when type is not 1; for type 1 it stays null.
     */
    public GetNewsCommentRequest request;
    /**
     * From the "TYPE_KEY" extra; 1 selects the community request and API, and any other value
     * selects the news path.
     */
    int type;
    /**
     * Stays null when no emoji JSON is available, and the emoji button is then hidden.
     */
    View emojiView;
    /**
     * 软键盘高度
     */
    public int keyboardHeight;

    /**
     * Copied into the news request only when non-empty.
     */
    String video_rel_id;

    @Override
    public void convertActivityToTranslucent() {
        // Skipped while finishing, so a closing activity's window is not changed.
        if (!isFinishing()) StatusBarUtils.convertActivityToTranslucent(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        convertActivityToTranslucent();
    }

    @Override
    public void finishAnim() {

    }

    @Override
    public void finish() {
        // Makes the overlay transparent at once, undoing the fade-in from setView_bg before the
        // activity closes.
        view_bg.setAlpha(0f);
        super.finish();
    }

    @Override
    public void initView(NewsCommentPresenter presenter) {
        setView_bg();
        // Read before initView(false), which uses type to decide which request to build.
        type = JumpUtils.getInt("TYPE_KEY", getIntent());
        video_rel_id = JumpUtils.getString("video_rel_id", getIntent());
        // Example: if the resource max is 200, the counter label reads "/200".
        initCommentLength();
        Utils.setVisibilityIfChanged(cv_card, View.GONE);
        NewsCommentPresenter.initNewsTitleAndCommentNun(getIntent(), tv_tag, rtv_title, null);
        // Passes false, so the "parent_id" extra is not read here.
        initView(false);
        // Focuses the editor and opens the keyboard as soon as the screen is built.
        showSoftInputFromWindow(this, et_content);
        ClickTracker.setComment_long_word(et_content);
        initEmoji();

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Only affects showSuccessMsg; a missing extra keeps the toast.
                useNewSuccessStyle = bundle.getBoolean("newStyle", false);
            }
        }
    }

    /**
     * Starts the overlay at alpha 0 and fades it to 1 after 280 ms. The delayed runnable rechecks
     * the view and isFinishing because the activity may be closing by then.
     */
    public void setView_bg() {
        view_bg.setAlpha(0f);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view_bg != null && !isFinishing())
                    view_bg.animate().alpha(1).start();
            }
        }, 280);
    }

    public void initCommentLength() {
        maxInputLength = getResources().getInteger(R.integer.maxInputLength);
        minInputLength = getResources().getInteger(R.integer.minInputLength);

        rtv_textCount.setText(String.format(Locale.CHINA, "/%d", maxInputLength));
    }

    /**
     * Description:加载表情数据，本地没有时从网络获取
     */
    public void initEmoji() {
        // A non-empty string is locally stored emoji JSON; an empty one triggers a network fetch
        // whose callback builds the panel later.
        String s = EmojiUtils.Companion.hasEmoji(this);
        if (!TextUtils.isEmpty(s)) {
            initEmojiJson(s);
        } else {
            EmojiUtils.Companion.getNetJson(this, json -> {
                initEmojiJson(json);
                // The callback returns null to satisfy a Kotlin function type returning Unit.
                return null;
            });
        }
    }

    /**
     * Builds the panel only from non-empty JSON. The insert callback puts the chosen emoji into
     * et_content, and the delete callback removes one from it.
     */
    public void initEmojiJson(String s) {
        if (!TextUtils.isEmpty(s))
            emojiView = EmojiUtils.Companion.initEmojiPanel(this, s, (emojiName, emojiValue, emoji, resourceId, length) -> {
                EmojiUtils.Companion.insertEmojiIntoEdittext(et_content, emojiName, emojiValue, length);
                return null;
            }, v -> {
                EmojiUtils.Companion.delEmoji(et_content);
                return null;
            });
        Utils.setVisibilityIfChanged(imgOpenEmoji, emojiView == null ? View.GONE : View.VISIBLE);
        if (emojiView != null) {
            // The activity is passed as the keyboard listener, so measured heights arrive in
            // initEmojiPanelHeight and setKeyboardHeight.
            KeyBoartUtils.watchKeyboardHeight(this);
            EmojiUtils.Companion.onOpenEmojiImageView(imgOpenEmoji, et_content, emojiView, flEmojiContain, null);
            et_content.setOnClickListener(v -> {
                // While the panel is attached, a tap on the editor goes through the emoji button
                // so its toggle logic runs. Otherwise the button state and container are just
                // reset.
                if (emojiView.getParent() != null) {
                    imgOpenEmoji.performClick();
                } else {
                    imgOpenEmoji.setSelected(false);
                    flEmojiContain.removeAllViews();
                }
            });
        }
    }

    /**
     * Description:重新设置表情面板高度
     */
    @Override
    public void initEmojiPanelHeight(int height) {
        // A height of 0 is ignored; a negative height falls back to 320 dp.
        if (emojiView == null || height == 0) return;

        // 高度无效时使用默认高度
        if (height <= 0) {
            int expect_height = DensityUtil.dip2px(this, 320f);
            height = expect_height;
        }
        // The panel spans the full screen width at the chosen height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.getScreenWidth(this), height);
        emojiView.setLayoutParams(layoutParams);
    }

    /**
     * 能被提交，如果满足字数个数
     *
     * @param string 输入内容
     */
    public boolean isCanSubmit(String string) {
        // Null counts as length 0. Example with a min of 5: "abcd" returns false, "abcde" returns
        // true.
        int length = string == null ? 0 : string.length();
        return length >= minInputLength;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the emoji panel when the screen loses focus, so it is not left open on return.
        if (emojiView != null && flEmojiContain != null) {
            imgOpenEmoji.setSelected(false);
            flEmojiContain.removeAllViews();
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        KeyBoartUtils.hideActivityKeyboard(this); //键盘拖动则隐藏键盘
    }

    /**
     * 评论失败
     *
     * @param msg 错误信息
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void commentFail(String msg, int errorCode) {
        // Re-enables the button and clears isSubmitting so the user can retry.
        setSubmitTextEnable(true);
        ToastUtils.showTopToast(this, msg);
    }

    @MvpNetResult(netRequestCode = 1)
    public void commentSuccess(BaseResponse netResponse) {
        Utils.hideKeyBoard(this);
        CommunityVideoFragmentPresenter.communityTaskToast(netResponse);
        NewsBean newsDetailBean;
        boolean isNewComment;
        // Analytics run only on the news path, and only for a top-level comment (empty parent_id)
        // that has a detail bean. The "IS_COMMENT_TO_REPLAY" extra equal to 1 picks the
        // comment-page labels; any other value picks the news-detail labels.
        if(type != 1){
            newsDetailBean= NewsCommentPresenter.getNewsDetailBean(getIntent());
            isNewComment = TextUtils.isEmpty(request.parent_id);
            if (newsDetailBean != null && isNewComment) {
                int key = JumpUtils.getInt("IS_COMMENT_TO_REPLAY", getIntent());
                if(request != null) SWUtil.track(SWUtil.createEvent("news_comment").put("comment",request.content).put("news_id",newsDetailBean.id_2).put("page_type",key == 1 ? "评论页":"新闻详情"));
                Analytics.createPageBuilder(getApplicationContext(), "A0023", "新闻详情页", false)
                        .setEventDetail(key == 1 ? "发表评论成功" : "文章评论成功").setMlfId(newsDetailBean.mlf_id)
                        .setNewsId(newsDetailBean.id_2).setChannelId(newsDetailBean.channel_id)
                        .setChannelName(newsDetailBean.channel_name).setDocTitle(newsDetailBean.doc_title)
                        .setUrl(newsDetailBean.url).setCategoryCode("C01").build().send();
                AnalyticsProxy.postEvent("comment", newsDetailBean.id_2, newsDetailBean.mlf_id, newsDetailBean.url, request.content, null);
                KafkaProperties kafkaProperties = new KafkaProperties();
                kafkaProperties.setContentId(newsDetailBean.id_2);
                kafkaProperties.setChannelId(newsDetailBean.channel_id);
                // Measures request.content, which holds the HTML from getHtml, so emoji markup
                // counts toward the length.
                kafkaProperties.setCommentLength(request.content.length());
                XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.COMMENT.getValue(), kafkaProperties));
            }
        }
        setSubmitTextEnable(true);
        showSuccessMsg();
        // RESULT_OK tells the caller that the comment was posted.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void showSuccessMsg() {
        if (useNewSuccessStyle) return; //评论成功后toast提示
        ToastUtils.showToast(this, "评论成功");
    }

    public void setSubmitTextEnable(boolean enable) {
        // Kept as the inverse of enable so the text watcher sees a pending submit.
        isSubmitting = !enable;
        rtv_submit.setEnabled(enable);
        rtv_submit.setText(enable ? R.string.news_submit : R.string.news_submiting);
    }

    @OnClick({R2.id.rtv_submit, R2.id.close})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
        } else {
            // Submits for type 1, or on the news path when channel_article_id is non-empty.
            // Otherwise it only shows a toast and leaves the button unchanged.
            if (type == 1 || !TextUtils.isEmpty(request.channel_article_id)) {
                // Disabled before the call so repeated taps and text edits cannot trigger a second
                // submit.
                setSubmitTextEnable(false);
                if (type == 1) {
                    communityCommentRequest.content = EmojiUtils.Companion.getHtml(et_content.getEditableText());
                } else {
                    request.content = EmojiUtils.Companion.getHtml(et_content.getEditableText());
                }
                // The API call is chosen by type to match the request object that was just filled.
                presenter.submitNewsComment(type == 1 ? NewsApplication.getApi().postCommunityComment(communityCommentRequest) : NewsApplication.getApi().createComment(request));
            } else {
                ToastUtils.showTopToast(this, "稿件不存在");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // On RESULT_OK for request code 1002, the submit is run again. rtv_submit's id is not
            // the close id, so onClick takes the submit branch.
            if (requestCode == 1002) {
                onClick(rtv_submit);
            }
        }
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Makes the editor focusable in touch mode before requesting focus, so the focus request
        // can take effect.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        EmojiUtils.Companion.showKeyboard(editText);
    }

    public void initView(boolean isReplay) {
        if (type == 1) {
            // Both request types are keyed by the same "id" extra.
            communityCommentRequest = new CommunityCommentRequest(JumpUtils.getString("id", getIntent()));
        } else {
            request = new GetNewsCommentRequest(JumpUtils.getString("id", getIntent()));
        }

        if (isReplay) {
            if (type == 1) {
                communityCommentRequest.reply_comment_id = JumpUtils.getString("parent_id", getIntent());
            } else {
                request.parent_id = JumpUtils.getString("parent_id", getIntent());
            }
        }
        // video_rel_id is attached only to the news request, and only when present.
        if (request != null && !TextUtils.isEmpty(video_rel_id)) request.video_rel_id = video_rel_id;
        Utils.setVisibilityIfChanged(titleView.getView_statusBar(), View.GONE);

        et_content.addTextChangedListener(new SimpleOnTextWatchListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // When input goes over the limit it is cut and the text is set again, which runs
                // this watcher a second time. Example: pasting 250 characters with a max of 200
                // keeps 200 and puts the cursor at the end; the second pass shows "200" in the
                // theme color.
                int length = s.length();
                if (length > maxInputLength) {
                    et_content.setText(s.toString().substring(0, maxInputLength));
                    et_content.setSelection(maxInputLength);
                } else {
                    String string = s.toString();
                    // The button is enabled only if no submit is pending and the text reaches the
                    // minimum length.
                    rtv_submit.setEnabled(!isSubmitting && isCanSubmit(string));
                    int currentLength = string.length();
                    rtv_hasInput_textCount.setText(String.valueOf(currentLength));
                    // The counter changes to the theme color exactly at the limit.
                    if (currentLength == maxInputLength) {
                        rtv_hasInput_textCount.setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
                    } else {
                        rtv_hasInput_textCount.setTextColor(getResources().getColor(R.color.color_text_color_support));
                    }
                }
            }
        });
    }

    @Override
    public int getKeyboardHeight() {
        // Stays 0 until setKeyboardHeight stores a value reported for this listener.
        return keyboardHeight;
    }

    @Override
    public void setKeyboardHeight(int i) {
        keyboardHeight = i;
    }
}
