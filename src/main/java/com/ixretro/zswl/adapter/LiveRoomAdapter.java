/*
 * Binds chat-room rows that show the same poster name and avatar on every row, plus each item's
 * time, text and up to three media thumbnails. convert picks a layout from the number of attached
 * files, sizes the thumbnails from the screen width and loads them with Glide. It then wires each
 * thumbnail to open either a video player or an image viewer, depending on the file type. A
 * separate helper loads one video frame as a still image into any ImageView.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.WebImagesActivity;
import com.ixretro.zswl.bean.ChartBean;
import com.ixretro.zswl.live.VideoActivity;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.view.CircleImageView;
import com.ixretro.zswl.view.CustomRoundAngleImageView;

import java.security.MessageDigest;

public class LiveRoomAdapter extends BaseQuickAdapter<ChartBean.Data, BaseViewHolder> {

  private Context context;
  /**
   * Name and URL are stored once and applied to every row, so showing a different poster needs a
   * new adapter.
   */
  private String  name;
  private String  url;

  public LiveRoomAdapter(Context context, String name, String url) {
    super(R.layout.item_live_room);
    this.context = context;
    this.name = name;
    this.url = url;
  }

  @Override
  protected void convert(BaseViewHolder helper, final ChartBean.Data item) {
    final CustomRoundAngleImageView imageView1 = helper.getView(R.id.image_1);
    final CustomRoundAngleImageView imageView2 = helper.getView(R.id.image_2);
    final CustomRoundAngleImageView imageView3 = helper.getView(R.id.image_3);
    CircleImageView           iv_photo   = helper.getView(R.id.civ_photo);
    helper.setText(R.id.tv_name, name);
    helper.setText(R.id.tv_time, item.getTime());
    helper.setText(R.id.tv_content, item.getContent());
    RequestOptions options = new RequestOptions();
    options.error(R.drawable.mine_head);
    options.placeholder(R.drawable.mine_head);
    // The avatar shows the placeholder while loading and falls back to the same drawable on error.
    Glide.with(mContext).load(UrlUtils.addHomeUrl(url)).apply(options).into(iv_photo);
    Log.d("URL", "---"+url);
    // The badge is hidden up front so a recycled row never keeps a video badge; only the
    // single-file case turns it back on.
    helper.setVisible(R.id.iv_video, false);
    // A null file list hides the image views and separators, so the recycled row's images can't
    // be tapped.
    if (item.getFile_urls() != null) {
      // File counts of 1, 2 and 3 each get a layout; 0 or more than 3 files fall to the default
      // branch, which hides all media.
      switch (item.getFile_urls().size()) {
        case 1://单张图
          imageView1.setVisibility(View.VISIBLE);
          imageView2.setVisibility(View.GONE);
          imageView3.setVisibility(View.GONE);
          WindowManager wm_1     = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
          DisplayMetrics outMetrics_1 = new DisplayMetrics();
          wm_1.getDefaultDisplay().getMetrics(outMetrics_1);
          int width_1 = outMetrics_1.widthPixels;
          ViewGroup.LayoutParams params_1 = imageView1.getLayoutParams();
          // The single image spans the width minus 75dp at a fixed ratio: on a 1080px-wide screen
          // where 75dp converts to 225px, height is (1080 - 225) * 0.3786 = 323.7, truncated to
          // 323.
          params_1.height = (int) ((width_1 - MyUtils.dp2px(75,mContext))*0.3786);
          imageView1.setLayoutParams(params_1);
          RequestOptions options_1 = new RequestOptions();
          options_1.error(R.drawable.bg_news_item_default);
          options_1.placeholder(R.drawable.bg_news_item_default);
          Glide.with(mContext)
                  .load(UrlUtils.addHomeUrl(item.getFile_urls().get(0).getUrl()))
                  .apply(options_1)
                  .into(imageView1);
          // Separators are hidden for a single image, since nothing sits beside it.
          helper.setVisible(R.id.v_1, false);
          helper.setVisible(R.id.v_2, false);
          if (item.getFile_urls().get(0).getType() == 2) {//是视频
            helper.setVisible(R.id.iv_video, true);
          } else {
            helper.setVisible(R.id.iv_video, false);
          }
          break;
        // Two files show side by side with both separators; the third view is hidden and its
        // params are left as they were.
        case 2:
          WindowManager wm     = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
          DisplayMetrics outMetrics = new DisplayMetrics();
          wm.getDefaultDisplay().getMetrics(outMetrics);
          int width = outMetrics.widthPixels;
          ViewGroup.LayoutParams params = imageView1.getLayoutParams();
          // Each thumbnail takes a third of the width left after 120dp: on a 1080px screen where
          // 120dp is 360px, each is 240px tall.
          int height = (width-MyUtils.dp2px(120,mContext))/3;
          params.height = height;
          imageView1.setLayoutParams(params);
          // imageView2 is given the same LayoutParams object as imageView1, so a later edit to
          // either one's params affects both.
          imageView2.setLayoutParams(params);
          imageView1.setVisibility(View.VISIBLE);
          imageView2.setVisibility(View.VISIBLE);
          imageView3.setVisibility(View.GONE);
          helper.setVisible(R.id.v_1, true);
          helper.setVisible(R.id.v_2, true);
          RequestOptions options_2 = new RequestOptions();
          options_2.error(R.drawable.bg_news_item_default);
          options_2.placeholder(R.drawable.bg_news_item_default);
          Glide.with(mContext)
                  .load(UrlUtils.addHomeUrl(item.getFile_urls().get(0).getUrl()))
                  .apply(options_2)
                  .into(imageView1);
          Glide.with(mContext)
                  .load(UrlUtils.addHomeUrl(item.getFile_urls().get(1).getUrl()))
                  .apply(options_2)
                  .into(imageView2);
          break;
        // Three files use the same thumbnail height as two, with all three views and both
        // separators shown; the video badge stays hidden, as in the two-file case.
        case 3:
          helper.setVisible(R.id.v_1, true);
          helper.setVisible(R.id.v_2, true);
          WindowManager wm_2     = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
          DisplayMetrics outMetrics_2 = new DisplayMetrics();
          wm_2.getDefaultDisplay().getMetrics(outMetrics_2);
          int width_2 = outMetrics_2.widthPixels;
          imageView1.setVisibility(View.VISIBLE);
          imageView2.setVisibility(View.VISIBLE);
          imageView3.setVisibility(View.VISIBLE);
          ViewGroup.LayoutParams params_2 = imageView1.getLayoutParams();
          int height_2 = (width_2-MyUtils.dp2px(120,mContext))/3;
          params_2.height = height_2;
          imageView1.setLayoutParams(params_2);
          imageView2.setLayoutParams(params_2);
          imageView3.setLayoutParams(params_2);
          RequestOptions options_3 = new RequestOptions();
          options_3.error(R.drawable.bg_news_item_default);
          options_3.placeholder(R.drawable.bg_news_item_default);
          Glide.with(mContext)
                  .load(UrlUtils.addHomeUrl(item.getFile_urls().get(0).getUrl()))
                  .apply(options_3)
                  .into(imageView1);
          Glide.with(mContext)
                  .load(UrlUtils.addHomeUrl(item.getFile_urls().get(1).getUrl()))
                  .apply(options_3)
                  .into(imageView2);
          Glide.with(mContext)
                  .load(UrlUtils.addHomeUrl(item.getFile_urls().get(2).getUrl()))
                  .apply(options_3)
                  .into(imageView3);
          break;
        default:
          imageView1.setVisibility(View.GONE);
          imageView2.setVisibility(View.GONE);
          imageView3.setVisibility(View.GONE);
          helper.setVisible(R.id.v_1, false);
          helper.setVisible(R.id.v_2, false);
          break;
      }
      // Listeners are attached for every non-null list, including on views the current layout has
      // hidden. A gone view receives no taps, so each listener runs from a tap only when its file
      // index exists.
      imageView1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // File type 2 opens the player with the raw file URL. Any other type opens the image
          // viewer with the URL passed through addHomeUrl.
          if (item.getFile_urls().get(0).getType() == 2) {
            Intent intent_camera = new Intent(context, VideoActivity.class);
            intent_camera.putExtra("url",item.getFile_urls().get(0).getUrl());
            context.startActivity(intent_camera);
          }else {
            Intent intent = new Intent(context,WebImagesActivity.class);
            // The viewer receives a one-element array holding just this image, with its index as a
            // string under Position.
            Bundle bundle = new Bundle();
            bundle.putString("Position", "0");
            String[] s = new String[1];
            s[0] = UrlUtils.addHomeUrl(item.getFile_urls().get(0).getUrl());
            bundle.putSerializable("Images",s);
            intent.putExtras(bundle);
            context.startActivity(intent);
          }
        }
      });

      imageView2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          if (item.getFile_urls().get(1).getType() == 2) {//是视频
            Intent intent_camera = new Intent(context, VideoActivity.class);
            intent_camera.putExtra("url",item.getFile_urls().get(1).getUrl());
            context.startActivity(intent_camera);
          }else {
            Intent intent = new Intent(context,WebImagesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Position", "1");
            String[] s = new String[1];
            s[0] = UrlUtils.addHomeUrl(item.getFile_urls().get(1).getUrl());
            bundle.putSerializable("Images",s);
            intent.putExtras(bundle);
            context.startActivity(intent);
          }
        }
      });
      imageView3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          if (item.getFile_urls().get(2).getType() == 2) {
            Intent intent_camera = new Intent(context, VideoActivity.class);
            intent_camera.putExtra("url",item.getFile_urls().get(2).getUrl());
            context.startActivity(intent_camera);
          }else {
            Intent intent = new Intent(context, WebImagesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Position", "2");
            String[] s = new String[1];
            s[0] = UrlUtils.addHomeUrl(item.getFile_urls().get(2).getUrl());
            bundle.putSerializable("Images",s);
            intent.putExtras(bundle);
            context.startActivity(intent);
          }
        }
      });
    } else {
      imageView1.setVisibility(View.GONE);
      imageView2.setVisibility(View.GONE);
      imageView3.setVisibility(View.GONE);
      helper.setVisible(R.id.v_1, false);
      helper.setVisible(R.id.v_2, false);
    }
  }



  /**
   * Loads the frame at frameTimeMicros from the video at uri into imageView, showing the default
   * news drawable on failure.
   */
  public void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {

    RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
    requestOptions.error(R.drawable.bg_news_item_default);
    // OPTION_CLOSEST asks MediaMetadataRetriever for the frame closest to the time rather than the
    // nearest sync frame, which can be slower to decode.
    requestOptions.set(VideoBitmapDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
    // The transformation returns the decoded bitmap unchanged; it only contributes to the disk
    // cache key.
    requestOptions.transform(new BitmapTransformation() {
      @Override
      protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return toTransform;
      }

      @Override
      public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
          // The key part is the package name plus a constant, so every bitmap passing through this
          // transformation gets the same suffix. An encoding exception from getBytes is caught and
          // printed, leaving that part out of the key.
          messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    // Glide is bound to the context passed in, not the adapter's own, so the request follows that
    // context's lifecycle.
    Glide.with(context).load(uri).apply(requestOptions).into(imageView);
  }
}
