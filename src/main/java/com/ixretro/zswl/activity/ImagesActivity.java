/*
 * Displays a news item's pictures as a swipeable gallery with a footer for comments, favoriting
 * and sharing. Everything the screen shows comes from the launching Intent's extras. getdata must
 * run before setView, because the pager adapter is built from the image views that getdata fills.
 * The favorite checkbox and the comment editor each send a GET request and update the footer from
 * the server's status code. The favorite state is kept in savetype, which changes only when the
 * server answers 200.
 */
package com.ixretro.zswl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.adapter.ImagesAdapter;
import com.ixretro.zswl.bean.CheckCodeEntity;
import com.ixretro.zswl.bean.CommentEntity;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.utils.CommentShare;
import com.ixretro.zswl.utils.EmojiChange;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout is attached by the xUtils ContentView annotation, and every ViewInject field is
 * filled by the inject call in onCreate, so none of these views can be used before that call.
 */
@ContentView(R.layout.images_layout)
public class ImagesActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.viewPager)
    private ViewPager mViewPager;
    @ViewInject(R.id.image_tag)
    private TextView mTag;
    @ViewInject(R.id.image_title)
    private TextView mTitle;
    @ViewInject(R.id.image_description)
    private TextView mDesc;
    @ViewInject(R.id.image_detail)
    private View mImageDet;
    /**
     * Image entries taken from the Intent, in page order; the index of each entry matches the
     * pager position and the matching entry in mImageViews.
     */
    private List<FirstNewsListBean.DataBean.ImagesBean> mBean;
    /**
     * Number of pictures, used as the denominator of the "n/total" page label.
     */
    private int mTotal;
    /**
     * One ImageView per image entry, in the same order; handed to ImagesAdapter as the pager
     * pages.
     */
    private List<ImageView> mImageViews;
    @ViewInject(R.id.back_rl)
    private View mBackRl;

    //评论布局
    @ViewInject(R.id.myRL_xiepinglun)
    private RelativeLayout mRelativeLayout_xiepinglun;
    @ViewInject(R.id.myTextView_pinglun_cancel)
    private TextView mTextView_cancel;
    @ViewInject(R.id.myTextView_pinglun_go)
    private TextView mTextView_go;
    @ViewInject(R.id.myedt_pinglun)
    private EditText myedt_pinglun;//评论框
    @ViewInject(R.id.myedt_xiepinglun)
    private EditText mEditText_xiepinglun;//隐藏的评论框

    //收藏、分享
    @ViewInject(R.id.del_bt_1)
    private ImageView del_bt_1;
    @ViewInject(R.id.del_bt_2)
    private CheckBox del_bt_2;
    @ViewInject(R.id.del_bt_3)
    private Button del_bt_3;
    @ViewInject(R.id.myRl_detail_footer)
    private RelativeLayout mLinearLayout_footer;//底部
    @ViewInject(R.id.del_num)
    private TextView del_num;

    private Context mContext;
    private String mId;
    private String comments, img, title, subTitle;
    private String comment_contents;//评论
    private CommentEntity commentEntity;
    /**
     * Favorite state of this item: 0 means not favorited, so the next checkbox click calls
     * toCollect; 1 means favorited, so it calls cancleCollect.
     */
    private int savetype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the ViewInject fields; the views are dereferenced in setView, so this has to come
        // first.
        x.view().inject(this);
        mContext = this;
        getdata();
        setView();
    }

    private void getdata() {
        mBean = new ArrayList<>();
        mImageViews = new ArrayList<>();
        mId = getIntent().getStringExtra("ID");
        comments = getIntent().getStringExtra("COMMENTS");
        img = getIntent().getStringExtra("IMAGEURL");
        // Appending an empty string turns a missing extra into the text "null" instead of a null
        // reference, so the share call always receives strings.
        title = getIntent().getStringExtra("TITLE") + "";
        subTitle = getIntent().getStringExtra("SUBTITLE") + "";
        // Replaces the empty list created above; the IMAGES extra must be present, because its
        // size is read on the next line.
        mBean = (List<FirstNewsListBean.DataBean.ImagesBean>) getIntent().getSerializableExtra("IMAGES");
        mTotal = mBean.size();
        for (FirstNewsListBean.DataBean.ImagesBean imagesBean : mBean) {
            ImageView imageView = new ImageView(this);
            // Glide loads asynchronously and shows the default news drawable until the picture
            // arrives.
            Glide.with(this).load(imagesBean.getUrl()).apply(new RequestOptions().placeholder(R.drawable.bg2_news_item_default)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on any picture toggles the caption panel and the back bar together, so
                    // the two always share the same visibility.
                    if (mImageDet.isShown()) {
                        mImageDet.setVisibility(View.GONE);
                        mBackRl.setVisibility(View.GONE);
                    } else {
                        mImageDet.setVisibility(View.VISIBLE);
                        mBackRl.setVisibility(View.VISIBLE);
                    }
                }
            });
            mImageViews.add(imageView);
        }
    }

    private void setView() {
        del_bt_1.setOnClickListener(this);
        del_bt_2.setOnClickListener(this);
        del_bt_3.setOnClickListener(this);
        myedt_pinglun.setOnClickListener(this);
        mTextView_cancel.setOnClickListener(this);
        mTextView_go.setOnClickListener(this);

        // The comment count arrives as a string and must be present; "" or "0" hides the badge.
        if (comments.isEmpty() || comments.equals("0")) {
            del_num.setVisibility(View.GONE);
        } else {
            del_num.setVisibility(View.VISIBLE);
            // Counts below 10 are padded with a space on each side, so "7" is shown as " 7 " while
            // "12" is shown unchanged; a non-numeric count makes parseInt throw.
            if (Integer.parseInt(comments) < 10) {
                del_num.setText(" " + comments + " ");
            }else {
                del_num.setText(comments);
            }
        }
        // The adapter receives the list already filled by getdata, so its page count equals
        // mTotal.
        ImagesAdapter imagesAdapter = new ImagesAdapter(mImageViews);
        mViewPager.setAdapter(imagesAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The labels are refreshed while the page scrolls; at position 0 with five images
                // the tag reads "1/5", and the title and description come from the entry at that
                // index.
                mTag.setText(position + 1 + "/" + mTotal);
                mTitle.setText(mBean.get(position).getTitle());
                mDesc.setText(mBean.get(position).getDescription());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the keyboard bound to the hidden comment editor before closing, so it does not
            // stay on screen after the activity finishes.
            case R.id.title_back:
                InputMethodManager manager1 = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                manager1.hideSoftInputFromWindow(mEditText_xiepinglun.getWindowToken(), 0);
                finish();
                break;
            case R.id.del_bt_1:
                //跳到评论页面
                Intent intent = new Intent(mContext, Comment_Activity.class);
                intent.putExtra("ID", mId);
                startActivity(intent);
                break;
            case R.id.del_bt_2:
                // Favoriting needs a stored user name; without one the checkbox is forced back to
                // unchecked and the login screen opens.
                String name = PreferencesUtil.getUserName(mContext);
                if (StringUtil.isNotEmpty(name)) {
                    // savetype, not the checkbox's own checked state, decides whether this click
                    // adds or removes the favorite.
                    if (savetype == 0) {
                        toCollect();
                    } else {
                        cancleCollect();
                    }
                } else {
                    del_bt_2.setChecked(false);
                    Toast.makeText(mContext, "请先登录噢！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
                }
                break;
            case R.id.del_bt_3://分享
                setShareMessage();
                break;
            case R.id.myedt_pinglun://模拟评论框
                // The visible comment box only acts as a trigger: for a logged-in user it swaps
                // the footer for the hidden editor and opens the keyboard on it.
                String name2 = PreferencesUtil.getUserName(mContext);
                if (name2 != null && !"".equals(name2)) {
                    mLinearLayout_footer.setVisibility(View.GONE);
                    mRelativeLayout_xiepinglun.setVisibility(View.VISIBLE);
                    // The hidden editor has to be focusable in touch mode and hold focus before
                    // showSoftInput, or the keyboard request has no target.
                    mEditText_xiepinglun.setFocusable(true);//设置输入框可聚集
                    mEditText_xiepinglun.setFocusableInTouchMode(true);//设置触摸聚焦
                    mEditText_xiepinglun.requestFocus();//请求焦点
                    InputMethodManager manager = ((InputMethodManager) mEditText_xiepinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.showSoftInput(mEditText_xiepinglun, 0);
                } else {
                    Toast.makeText(mContext, "请先登录噢！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
                }
                break;
            case R.id.myTextView_pinglun_cancel:
                // Cancelling throws away the draft and restores the footer, the reverse of the
                // myedt_pinglun case.
                mEditText_xiepinglun.setText("");
                mLinearLayout_footer.setVisibility(View.VISIBLE);
                mRelativeLayout_xiepinglun.setVisibility(View.GONE);
                InputMethodManager manager = ((InputMethodManager) mTextView_cancel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(mTextView_cancel.getApplicationWindowToken(), 0);
                break;
            case R.id.myTextView_pinglun_go://评论
                // setcomment reads the text before this line clears it; docomment clears the
                // editor again if the server accepts the comment.
                setcomment();
                mEditText_xiepinglun.setText("");
                break;
        }
    }

    /**
     * The xUtils Event annotation binds title_back to this handler, which just closes the screen.
     */
    @Event(R.id.title_back)
    private void finish(View view) {
        finish();
    }

    private void toCollect() {
        // Favorites are created by a GET whose query string carries the item id and the user's
        // stored token.
        String url = "http://news.example/api/favorites/create?content_id=" + mId + "&token=" + PreferencesUtil.getToken(mContext);
        RequestParams requestParams = new RequestParams(url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Gson maps the JSON body to CheckCodeEntity; a null result, or a status code
                // other than 200, 404 or 405, changes nothing and shows nothing.
                CheckCodeEntity entity = new Gson().fromJson(result, CheckCodeEntity.class);
                if (entity != null) {
                    int code = entity.getStatus_code();
                    switch (code) {
                        case 200:
                            // Only a 200 reply marks the item as favorited, so the next click of
                            // the checkbox removes it.
                            savetype = 1;
                            del_bt_2.setChecked(true);
                            ToastUtil.showToast("收藏成功");
                            break;
                        case 404:
                            ToastUtil.showToast("收藏失败");
                            break;
                        case 405:
                            ToastUtil.showToast("收藏数量过多，请删除后再收藏");
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //收藏出错啦
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * 取消收藏
     */
    private void cancleCollect() {
        // Mirrors toCollect against the delete endpoint with the same id and token parameters.
        String url = "http://news.example/api/favorites/delete?content_id=" + mId + "&token=" + PreferencesUtil.getToken(mContext);
        RequestParams requestParams = new RequestParams(url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckCodeEntity entity = new Gson().fromJson(result, CheckCodeEntity.class);
                if (entity != null) {
                    int code = entity.getStatus_code();
                    // Only 200 resets savetype and unchecks the box; any other code leaves the
                    // favorite state as it was.
                    if (code == 200) {
                        savetype = 0;
                        del_bt_2.setChecked(false);
                        ToastUtil.showToast("取消收藏");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }

        });
    }

    /*
     * 分享功能
     * */
    public void setShareMessage() {
        // The share link points at the server's share page for this item id, and the title,
        // subtitle and cover image come from the Intent extras.
        CommentShare commentShare = new CommentShare(ImagesActivity.this, "http://news.example/api/contents/share?id=" + mId + "&header=0", title, subTitle, img);
        commentShare.shareMessage();
    }

    public void setcomment() {
        comment_contents = mEditText_xiepinglun.getText().toString();
        docomment();
    }

    /**
     * 评论获取网络数据
     */
    public void docomment() {
        // An empty draft stops here with a message and sends nothing; a draft made only of spaces
        // has nonzero length and is still sent.
        if (comment_contents.length() == 0) {
            ToastUtil.showToast("评论内容不能为空");
            return;
        }
        EmojiChange.containsEmoji(comment_contents.trim());
        String encode = null;
        try {
            // The text is percent-encoded as UTF-8 because it is placed directly into the query
            // string of the request URL.
            encode = URLEncoder.encode(comment_contents.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        InputMethodManager manager = ((InputMethodManager) mTextView_go.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(mTextView_go.getApplicationWindowToken(), 0);
        // Comments are posted as a GET carrying the item id, the encoded text and the user's
        // token.
        String url = "http://news.example/api/comments/create?content_id=" + mId + "&content=" + encode + "&token=" + PreferencesUtil.getToken(mContext);
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty response body is reported as a network error and parsed no further.
                if (StringUtil.isEmpty(result)) {
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                commentEntity = new Gson().fromJson(result, CommentEntity.class);
                if (commentEntity == null) {
                    return;
                }
                // On success or failure the footer comes back and the editor hides; only success
                // also clears the text again.
                if (commentEntity.getStatus_code() == 200) {
                    Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                    mEditText_xiepinglun.setText("");
                    mLinearLayout_footer.setVisibility(View.VISIBLE);
                    mRelativeLayout_xiepinglun.setVisibility(View.GONE);
                } else {
                    Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();
                    mLinearLayout_footer.setVisibility(View.VISIBLE);
                    mRelativeLayout_xiepinglun.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures and cancellations each show a short toast; the editor stays
                // open with its layout unchanged.
                Toast.makeText(mContext, "错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Toast.makeText(mContext, "取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }

        });
    }
}
