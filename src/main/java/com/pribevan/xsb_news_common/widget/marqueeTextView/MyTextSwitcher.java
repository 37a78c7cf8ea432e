/*
 * Cycles banner titles through a TextSwitcher whose two views are MarqueeTextView items.
 * setChildren resets the index and posts task. task shows the current title, advances the index
 * and wires this scroll listener and a click listener onto the view now shown. onScrolling reposts
 * task 2000 ms after that marquee reports its end, so each title scrolls fully before the next
 * appears. All posts go through one Handler on the constructing thread's Looper, cleared on
 * detach.
 */
package com.pribevan.xsb_news_common.widget.marqueeTextView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextSwitcher;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.BannerListChildrenBean;
import com.pribevan.xsb_news_common.widget.marqee.MarqueeTextView;
import com.pribevan.xsb_news_common.widget.marqee.OnMarqueeTextViewScrollListener;

import java.util.List;

/**
 * 文字轮播控件，跑马灯滚动结束后切换到下一条标题
 */
public class MyTextSwitcher extends TextSwitcher implements OnMarqueeTextViewScrollListener {
    /**
     * Must be non-empty when task runs, since children.get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    private List<BannerListChildrenBean> children;
    //延时间隔
    private final int postDelayTime = 2000;

    //定时器
    private final Handler handler = new Handler();

    //当前索引
    int currentIndex;

    /**
     * Passed unchanged to the click listener; set together with it.
     */
    int position;
    //点击事件
    OnItemClickListener itemClickListener;

    //轮播标题颜色
    int marqueeTextColor = Color.WHITE;

    public MyTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewSwitcher calls the factory for both children. The colour is read at creation, which
        // is why task and setMarqueeTextColor apply it again later.
        setFactory(() -> {//初始化Item布局，并设置TextView样式
            MarqueeTextView textView = (MarqueeTextView) LayoutInflater.from(context).inflate(R.layout.news_layout_text_switch_item_marquee_textview, this, false);
            textView.setTextColor(marqueeTextColor);
            return textView;
        });

        setInAnimation(context, R.anim.news_text_switcher_alpha_in);
        setOutAnimation(context, R.anim.news_text_switcher_alpha_out);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the title chain once the view leaves the window. A later setChildren starts it
        // again.
        handler.removeCallbacks(task);
    }

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // The child is captured before the index advances, so a click reports the title shown.
            // With 3 items, index 2 shows the third and wraps to 0.
            BannerListChildrenBean child = children.get(currentIndex);
            setText(child.title);//设置文字
            currentIndex = ++currentIndex % children.size();
            // TextSwitcher.setText fills the hidden view and switches to it, so the current view
            // is the one just filled. The two views alternate, so listeners are set every time.
            MarqueeTextView textView = (MarqueeTextView) getCurrentView();
            textView.setTextColor(marqueeTextColor);
            textView.setOnMarqueeTextViewScrollListener(MyTextSwitcher.this);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(v, child.getNewsBean(), position);
                    }
                }
            });
        }
    };

    public void setChildren(List<BannerListChildrenBean> children) {
        this.children = children;
        currentIndex = 0;
        // Removing first keeps a second call from running two chains at once.
        handler.removeCallbacks(task);
        handler.post(task);
    }

    @Override
    public void onScrolling(MarqueeTextView textView, int state) {
        // Acts only on state 2 with isEnd() true. The remove keeps repeated reports within the
        // delay to a single pending task.
        if (state == 2 && textView.isEnd()) {
            handler.removeCallbacks(task);//保证只执行一次
            handler.postDelayed(task, postDelayTime);//延迟后执行下一次
        }
    }


    public MyTextSwitcher setOnItemClickListener(OnItemClickListener itemClickListener, int position) {
        this.itemClickListener = itemClickListener;
        this.position = position;
        return this;
    }

    public void setMarqueeTextColor(int color) {
        this.marqueeTextColor = color;
        // Only the visible view is updated; the other gets the colour when task next makes it
        // current.
        View currentView = getCurrentView();
        if (currentView instanceof MarqueeTextView) ((MarqueeTextView) currentView).setTextColor(color);
    }
}
