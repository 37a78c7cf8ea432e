/*
 * Shows a list of images and videos full screen in a pager, with a zero-padded "current / total"
 * counter and a delete action. The list and the starting index come from the launching intent. The
 * list is edited in place on delete and returned as the result when the screen closes. Item views
 * are remembered by position in mViewList so that page-change callbacks can reset the videos next
 * to the selected page. mLastIndex tracks the selected page, and mChanged records whether anything
 * was deleted.
 */
package com.pribevan.xsb_mine.activity;

import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.torvavel.news.listen.AudioPlayer;

import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.view.MyViewPager;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.bean.MediaBean;
import com.pribevan.xsb_mine.utils.ImageUtil;

import java.io.File;
import java.util.ArrayList;

//全屏浏览图片
public class MinePhotoBrowserActivity extends BaseActivity {

    @BindView(R2.id.vp_media)
    MyViewPager mVpMedia;
    @BindView(R2.id.tv_current)
    TextView mTvCurrent;
    @BindView(R2.id.tv_total)
    TextView mTvTotal;

    /**
     * Read from the "mediaList" intent extra; the same list is shortened by deletes and put back
     * into the result intent.
     */
    ArrayList<MediaBean> mMediaList;

    /**
     * Maps a pager position to the item view last bound there. Entries are added on bind and are
     * never removed.
     */
    SparseArray<View> mViewList = new SparseArray<>();

    /**
     * Position of the selected page; stays -1 until initView sets it to the starting index.
     */
    int mLastIndex = -1;//最后选中的item

    /**
     * Becomes true after the first delete and selects RESULT_OK over RESULT_CANCELED when the
     * screen closes.
     */
    boolean mChanged;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window format is set before the base class's onCreate runs.
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        super.onCreate(savedInstanceState);
    }

    private String getIndexString(int index) {
        // Pads to two digits: 3 gives "03", 12 gives "12". Callers pass 1-based values, so 0 is
        // never shown for a real page.
        return index < 10 ? "0" + index : String.valueOf(index);
    }

    @Override
    public void initView(IBasePresenter present) {
        // Pauses any playing audio so it does not overlap with video played here.
        if (AudioPlayer.getInstance().isPlaying()) {//有音频正在播放就暂停
            AudioPlayer.getInstance().pauseAndUpdateFloat();
        }

        mMediaList = (ArrayList<MediaBean>) getIntent().getSerializableExtra("mediaList");
        int index = getIntent().getIntExtra("index", 0);

        mVpMedia.setAdapter(new BasePagerAdapter<MediaBean>(mMediaList, R.layout.xsb_mine_adapter_photo_browser_item) {
            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes the ViewPager rebuild every page on
                // notifyDataSetChanged, which the delete path relies on to drop the removed item's
                // page.
                return POSITION_NONE;
            }

            @Override
            protected void initViewData(View itemView, MediaBean model, int position) {
                // Recorded so stopVideo and the scroll listener can reach this page's VideoView
                // later by position.
                mViewList.put(position, itemView);
                ImageView photo = itemView.findViewById(R.id.photo);
                View flVideoContent = itemView.findViewById(R.id.fl_video);
                if (model.getType() == MediaBean.Type.Image) {
                    // Image items hide the video frame and only load the file into the photo view.
                    flVideoContent.setVisibility(View.GONE);

                    ImageUtil.disPlay(itemView.getContext(), model.getFile(), photo);
                } else if (model.getType() == MediaBean.Type.Video) {
                    // For videos the photo view is disabled, and video setup happens only if the
                    // file exists on disk.
                    photo.setEnabled(false);

                    File videoFile = new File(model.getFile());
                    if (videoFile.exists()) {
                        itemView.findViewById(R.id.fl_video_content);
                        VideoView videoView = itemView.findViewById(R.id.video);
                        ImageView controlView = itemView.findViewById(R.id.iv_control);
                        // Playback controls are attached only once the video is prepared, so
                        // tapping before then does nothing.
                        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                controlView.setVisibility(View.VISIBLE);
                                controlView.setImageResource(R.mipmap.app_list_icon_video);
                                controlView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!videoView.isPlaying()) {
                                            videoView.start();
                                            // While playing, the control shows no icon; pausing
                                            // puts the play icon back.
                                            controlView.setImageResource(0);
                                        } else {
                                            videoView.pause();
                                            controlView.setImageResource(R.mipmap.app_list_icon_video);
                                        }
                                    }
                                });

                                // Seeking to 0, starting and then pausing right away leaves the
                                // video paused at its start until the control is tapped.
                                mediaPlayer.seekTo(0);
                                mediaPlayer.start();
                                mediaPlayer.pause();
                            }
                        });
                        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                // When playback finishes, the play icon is shown again so the
                                // video can be restarted.
                                controlView.setImageResource(R.mipmap.app_list_icon_video);
                                controlView.setVisibility(View.VISIBLE);
                            }
                        });
                        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                                controlView.setImageResource(R.mipmap.app_list_icon_video);
                                controlView.setVisibility(View.VISIBLE);
                                // Returning false lets the VideoView run its own error handling
                                // after the icon is restored.
                                return false;
                            }
                        });
                        videoView.setVideoPath(videoFile.getPath());
                    }
                }
            }
        });
        mVpMedia.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Acts only once scrolling settles. It re-shows the selected page's VideoView if
                // it had been hidden, then resets both neighbours.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mLastIndex > -1 && mLastIndex < mMediaList.size())
                        if (mMediaList.get(mLastIndex).getType() == MediaBean.Type.Video) {
                            if (mViewList.get(mLastIndex) != null) {
                                VideoView videoView = mViewList.get(mLastIndex).findViewById(R.id.video);
                                if (videoView.getVisibility() == View.GONE)
                                    videoView.setVisibility(View.VISIBLE);
                            }
                        }
                    // With show false, each neighbouring video is paused and sought back to 0.
                    // stopVideo's bounds check makes -1 or size harmless, so page 0 resets only
                    // page 1.
                    stopVideo(mLastIndex - 1, false);
                    stopVideo(mLastIndex + 1, false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Shows 1-based numbering: selecting position 4 of 12 items shows "05" and "/12".
                mTvCurrent.setText(getIndexString(position + 1));
                mTvTotal.setText("/" + getIndexString(mMediaList.size()));
                mLastIndex = position;
            }
        });
        // Set before setCurrentItem so the first idle scroll event already knows the starting
        // page.
        mLastIndex = index;
        mVpMedia.setCurrentItem(index);

        // The counter is filled here directly, since selecting the starting page may not raise
        // onPageSelected.
        mTvCurrent.setText(getIndexString(index + 1));
        mTvTotal.setText("/" + getIndexString(mMediaList.size()));

    }

    private void stopVideo(int position, boolean show) {
        // Ignores out-of-range positions, non-video items and positions with no recorded view.
        if (position > -1 && position < mMediaList.size())
            if (mMediaList.get(position).getType() == MediaBean.Type.Video) {
                if (mViewList.get(position) != null) {
                    VideoView videoView = mViewList.get(position).findViewById(R.id.video);
                    ImageView controlView = mViewList.get(position).findViewById(R.id.iv_control);
                    // Always resets the control to the play icon and makes it visible, whatever
                    // the video's state.
                    controlView.setImageResource(R.mipmap.app_list_icon_video);
                    if (controlView.getVisibility() == View.GONE)
                        controlView.setVisibility(View.VISIBLE);
                    if (videoView.isPlaying())
                        videoView.pause();
                    // show true hides a visible video without rewinding it. Otherwise the video is
                    // rewound to 0, which also happens when show is true but the view is already
                    // hidden.
                    if (show && videoView.getVisibility() == View.VISIBLE)
                        videoView.setVisibility(View.GONE);
                    else
                        videoView.seekTo(0);//回置到第一帧
                }
            }
    }

    @Override
    public boolean isAudioFloatDisable() {
        // Always true for this screen.
        return true;
    }

    @Override
    protected void onRightOneClick(View v) {
        // Deletes the item at the current page. Example: with 3 items on page 2, the list drops to
        // 2 and the counter becomes "02" and "/02" if the pager stays on index 1.
        mMediaList.remove(mVpMedia.getCurrentItem());
        mVpMedia.getAdapter().notifyDataSetChanged();
        mChanged = true;

        // Deleting the last item closes the screen at once, returning the now empty list as a
        // changed result.
        if (mMediaList.size() == 0)
            onBackPressed();
        else {
            mTvCurrent.setText(getIndexString(mVpMedia.getCurrentItem() + 1));
            mTvTotal.setText("/" + getIndexString(mMediaList.size()));
        }
    }

    @Override
    public void onPanelOpened(View view) {
        // Opening the panel closes the screen through the same result path as back.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The list, edited or not, is written back under the same "mediaList" key in the launching
        // intent and returned with the result code.
        setResult(mChanged ? RESULT_OK : RESULT_CANCELED, getIntent().putExtra("mediaList", mMediaList));
        finish();
    }

    @Override
    protected void onLeftOneClick(View v) {
        // The left title image acts as back.
        onBackPressed();
    }
}
