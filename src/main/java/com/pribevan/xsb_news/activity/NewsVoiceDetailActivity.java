package com.pribevan.xsb_news.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.exoplayer2.ui.TimeBar;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.VideoTimeBar;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.io.Serializable;

import cn.torvavel.news.listen.AbsPlayerCallbacks;
import cn.torvavel.news.listen.AudioPlayer;
import cn.torvavel.news.listen.IPlayerBean;
import cn.torvavel.news.listen.SideFloatHelper;
import transformations.BlurTransformation;

/**
 * 音频详情: the page of the item the voice player is on, opened from the floating player and its
 * notification (cn.torvavel.news.listen.Utils.navigateToDetail: extras ID, CHANNEL_ID and the
 * player's bean under VOICE_DETAIL_BEAN_KEY; the route's id is the article loaded). It shows the
 * item's cover over a blurred copy, its title and the article's publish time, and controls the
 * shared AudioPlayer: play/pause, the time bar seeks; 阅读原文 opens the article, share its panel.
 */
public class NewsVoiceDetailActivity extends NewsDetailActivity<NewsDetailPresenter> {
    @BindView(R2.id.img_pic) ImageView img_pic;
    @BindView(R2.id.img_bgBlur) ImageView img_bgBlur;
    @BindView(R2.id.rtv_title) TextView rtv_title;
    @BindView(R2.id.rtv_publishTime) TextView rtv_publishTime;
    @BindView(R2.id.vr_bottom_time_bar) VideoTimeBar vr_bottom_time_bar;
    @BindView(R2.id.rtv_playTime) TextView rtv_playTime;
    @BindView(R2.id.rtv_totalTime) TextView rtv_totalTime;
    @BindView(R2.id.img_playBtn) ImageView img_playBtn;
    @BindView(R2.id.pb_progress) ProgressBar pb_progress;

    IPlayerBean playerBean;

    private final AbsPlayerCallbacks playerCallbacks = new AbsPlayerCallbacks() {
        @Override
        public void onProgress(long position, long duration) {
            setVoiceTime(position, duration);
            // the title follows the item the player is on now
            IPlayerBean current = AudioPlayer.getInstance().getBeanAt(AudioPlayer.getInstance().getCurrentIndex());
            if (current != null && !TextUtils.equals(rtv_title.getText(), current.getList_title())) {
                rtv_title.setText(current.getList_title());
            }
        }

        @Override
        public void onBufferingChanged(boolean buffering) {
            Utils.setVisibilityIfChanged(pb_progress, buffering ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onPlayState(boolean play) {
            img_playBtn.setImageResource(play ? R.drawable.news_voice_detail_pause_btn : R.drawable.news_voice_detail_play_btn);
        }
    };

    @Override
    protected boolean useNewStyle() {
        return false;
    }

    @Override
    protected boolean hasAds() {
        return false;
    }

    /** the page is the player's own: no floating player over it */
    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    @Override
    public void initView(NewsDetailPresenter presenter) {
        Bundle extras = getIntent().getExtras();
        Object bean = extras == null ? null : extras.get(cn.torvavel.news.listen.Utils.VOICE_DETAIL_BEAN_KEY);
        if (bean instanceof IPlayerBean) {
            playerBean = (IPlayerBean) bean;
            rtv_title.setText(playerBean.getList_title());
        }
        AudioPlayer player = AudioPlayer.getInstance();
        player.addCallback(playerCallbacks);
        // the callbacks report later changes only: the state now is shown at once
        img_playBtn.setImageResource(player.isPlaying() ? R.drawable.news_voice_detail_pause_btn : R.drawable.news_voice_detail_play_btn);
        Utils.setVisibilityIfChanged(pb_progress, SideFloatHelper.getSideFloat().isLoading() ? View.VISIBLE : View.INVISIBLE);
        setVoiceTime(player.getCurrentPosition(), player.getDuration());
        vr_bottom_time_bar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(@NonNull TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubMove(@NonNull TimeBar timeBar, long position) {
            }

            // a drag ends where the playback goes on, even from a pause
            @Override
            public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
                AudioPlayer.getInstance().seekTo(position);
                AudioPlayer.getInstance().playAndUpdateFloat();
                img_playBtn.setImageResource(R.drawable.news_voice_detail_pause_btn);
            }
        });
        super.initView(presenter);
    }

    @Override
    public void getNewsDetailSuccess(NewsDetailResponse newsDetailResponse) {
        super.getNewsDetailSuccess(newsDetailResponse);
        if (article == null || isDestroyed()) {
            return;
        }
        if (playerBean == null) {
            rtv_title.setText(article.doc_title);
        }
        rtv_publishTime.setText(NewsCommonUtils.displayTimeByMS(article.published_at));
        String pic = article.getImagePic();
        if (TextUtils.isEmpty(pic)) {
            pic = article.icon_url;
        }
        GlideAppUtils.disPlay(this, pic, img_pic, R.mipmap.news_voice_detail_img_default);
        // the same picture, blurred and cropped, behind the cover
        Glide.with(img_bgBlur).load(pic).transform(new BlurTransformation(1, 25), new CenterCrop()).into(img_bgBlur);
    }

    /** the position and duration in milliseconds, shown in seconds; an unknown duration keeps the total */
    void setVoiceTime(long position, long duration) {
        if (position >= 0) {
            rtv_playTime.setText(NewsCommonUtils.getStringForTime(position / 1000));
        }
        if (duration > 0) {
            rtv_totalTime.setText(NewsCommonUtils.getStringForTime(duration / 1000));
        }
        vr_bottom_time_bar.setDuration(duration);
        vr_bottom_time_bar.setPosition(position);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_playBtn) {
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().pauseAndUpdateFloat();
            } else {
                AudioPlayer.getInstance().playAndUpdateFloat();
            }
        } else if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.img_share) {
            showShare();
        } else if (id == R.id.rtv_readNews) {
            if (article != null) {
                NewsJumpUtils.jumpToNews(article, this, null);
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
    }
}
