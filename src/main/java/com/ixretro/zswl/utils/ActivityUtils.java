package com.ixretro.zswl.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixretro.zswl.activity.ImagesActivity;
import com.ixretro.zswl.activity.NewsDetailActivity1;
import com.ixretro.zswl.activity.SpecialNewActivity;
import com.ixretro.zswl.activity.VideoDetailActivity;
import com.ixretro.zswl.activity.WebViewPagerActivity;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.bean.PhotosBean;
import com.ixretro.zswl.bean.SpecialBean;
import com.ixretro.zswl.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the screen that fits a content item: video (type 2) and pictures (type 3) get their own
 * screens, links a web page, the rest the article screen. The item goes in the "bundle" extra
 * under "content"; the gallery and the video detail get their id, comment count, title (and the
 * gallery its pictures, the video its file) as their own extras.
 */
public class ActivityUtils {

    public static void startDetial(Context context, NewsContentBean bean, int type) {
        Class<?> target;
        if (type == 2 || StringUtil.StrTrimInt(bean.getType()) == 2) {
            target = VideoDetailActivity.class;
        } else if (type == 3 || StringUtil.StrTrimInt(bean.getType()) == 3) {
            target = ImagesActivity.class;
        } else {
            target = NewsDetailActivity1.class;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", bean);
        Intent intent = new Intent(context, target);
        intent.putExtra("bundle", bundle);
        if (target != NewsDetailActivity1.class) {
            // the gallery and the video detail read their id, comment count, title and picture as extras of their own
            intent.putExtra("ID", String.valueOf(bean.getId()));
            intent.putExtra("COMMENTS", String.valueOf(bean.getComments()));
            intent.putExtra("TITLE", bean.getTitle());
            intent.putExtra("SUBTITLE", bean.getSubtitle());
            intent.putExtra("IMAGEURL", bean.getIndex_pic());
            intent.putExtra("IMAGES", images(bean));
        }
        if (target == VideoDetailActivity.class) {
            // the video detail: its file, plays and date too
            VideoBean video = bean.getVideo();
            intent.putExtra("VideoUrl", video == null ? null : video.getHost() + video.getFilepath() + video.getFilename());
            intent.putExtra("Clicks", String.valueOf(bean.getClicks()));
            intent.putExtra("Time", bean.getPublishTimeString());
        }
        context.startActivity(intent);
    }

    /** The content's pictures (index_pics) as the gallery's pages. */
    private static ArrayList<FirstNewsListBean.DataBean.ImagesBean> images(NewsContentBean bean) {
        ArrayList<FirstNewsListBean.DataBean.ImagesBean> images = new ArrayList<>();
        if (bean.getIndex_pics() == null) return images;
        for (PhotosBean photo : bean.getIndex_pics()) {
            FirstNewsListBean.DataBean.ImagesBean image = new FirstNewsListBean.DataBean.ImagesBean();
            image.setUrl(StringUtil.isNotEmpty(photo.getUrl()) ? photo.getUrl() : photo.getHost() + photo.getFilename());
            image.setTitle(bean.getTitle());
            image.setDescription(bean.getBrief());
            images.add(image);
        }
        return images;
    }

    public static void startDetial(Context context, NewsContentBean bean, String type) {
        startDetial(context, bean, StringUtil.StrTrimInt(type));
    }

    public static void startDetial(Context context, FirstNewsListBean.DataBean item, int type) {
        startDetial(context, toContent(item), type);
    }

    public static NewsContentBean toContent(FirstNewsListBean.DataBean item) {
        NewsContentBean bean = new NewsContentBean();
        bean.setId(item.getId());
        bean.setOrigin_id(item.getId());
        bean.setTitle(item.getTitle());
        bean.setBrief(item.getSummary());
        bean.setLink(item.getLink());
        bean.setType(String.valueOf(item.getType()));
        bean.setComments(item.getComments());
        if (item.getImages() != null) {
            List<PhotosBean> photos = new ArrayList<>();
            for (FirstNewsListBean.DataBean.ImagesBean image : item.getImages()) {
                PhotosBean photo = new PhotosBean();
                photo.setUrl(image.getUrl());
                photos.add(photo);
            }
            bean.setIndex_pics(photos);
        }
        return bean;
    }

    /** A special's content opens as a web page of its link. */
    public static void startSpecialDetial(Context context, SpecialBean.DataBean.ContentsBean bean, int type) {
        Intent intent = new Intent(context, WebViewPagerActivity.class);
        intent.putExtra("url", bean.getLink());
        intent.putExtra("title", bean.getTitle());
        context.startActivity(intent);
    }

    /** True when the named activity is on top of this app's task. */
    public static boolean isTopActivity(Context context, String simpleName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) return false;
        ComponentName top = tasks.get(0).topActivity;
        return top != null && top.getClassName().endsWith("." + simpleName);
    }
}
