/*
 * Uploads lists of image and video file paths by delegating to per-instance image and video
 * uploaders and relaying their callbacks to a caller-supplied listener. Each instance creates its
 * uploaders lazily and reuses them, and refuses a new request while one of them reports that it is
 * uploading. When both kinds are given, images are uploaded first and the video upload starts only
 * from the image success callback. The upload path uses the older video uploader and a single
 * success or failure callback, while upload_new uses VideoUploader_New and relays per-file
 * results. Every constructed instance is recorded in a shared static list, so destroy can cancel
 * all of them at once.
 */
package com.pribevan.xsb_uploader_media;

import com.pribevan.xsb_uploader_image.ImageUploader;
import com.pribevan.xsb_uploader_image.i.IUploadImageListener;
import com.pribevan.xsb_uploader_image.i.IUploadImageResultListener;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_video.VideoUploader;
import com.pribevan.xsb_uploader_video.VideoUploader_New;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;
import com.pribevan.xsb_uploader_video.i.IUploadVideoProgressListener;
import com.pribevan.xsb_uploader_video.i.IUploadVideoProgressNewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体文件上传，支持图片和视频
 */
public final class MediaUploader {

    /**
     * Registry of every instance built by the constructor, guarded by the class lock; entries are
     * added one per construction and removed only all at once by destroy.
     */
    private static List<MediaUploader> mInstanceList;

    /**
     * Created on the first image request and then reused by both upload and upload_new, so the
     * busy checks in both methods see the same object.
     */
    private ImageUploader mImageUploader;

    /**
     * Used only by the upload path; upload_new never reads or creates it.
     */
    private VideoUploader mVideoUploader;

    /**
     * Used only by upload_new; cancel also reaches it, but the busy check in upload does not look
     * at it.
     */
    private VideoUploader_New mVideoUploader_new;

    /**
     * Cancels every registered instance and then empties the registry, under the same class lock
     * as the constructor so a new instance cannot be added mid-loop.
     */
    public static void destroy() {
        synchronized (MediaUploader.class) {
            if (mInstanceList != null) {
                for (MediaUploader uploader : mInstanceList) {
                    uploader.cancel();
                }
                // Clearing drops the registry's references but leaves the instances usable; a
                // later constructor call adds to the same, now empty, list.
                mInstanceList.clear();
            }
        }
    }

    /**
     * 取消上传
     */
    public void cancel() {
        // Each uploader is cancelled only if it exists and reports an upload in progress, so
        // calling cancel on an idle or fresh instance does nothing.
        if (mImageUploader != null && mImageUploader.isUploading()) {
            mImageUploader.cancel();
        }
        if (mVideoUploader != null && mVideoUploader.isUploading()) {
            mVideoUploader.cancelUpload();
        }

        if (mVideoUploader_new != null && mVideoUploader_new.isUploading()) {
            mVideoUploader_new.cancelUpload();
        }
    }

    /**
     * These overloads wrap single paths in one-element lists. The two-path overload leaves a null
     * path out; the others turn it into a list holding null, which counts as non-empty, so it is
     * not caught by the empty check.
     */
    public void upload(final String imagePath, final String videoPath, IMediaUploadListener listener,int logic) {
        upload(new ArrayList<String>() {
            {
                if (imagePath != null) {
                    add(imagePath);
                }
            }
        }, new ArrayList<String>() {
            {
                if (videoPath != null) {
                    add(videoPath);
                }
            }
        }, listener,logic);
    }

    public void upload(String imagePath, List<String> videoPathList, IMediaUploadListener listener,int logic) {
        upload(new ArrayList<String>() {
            {
                add(imagePath);
            }
        }, videoPathList, listener,logic);
    }

    public void upload(List<String> imagePathList, String videoPath, IMediaUploadListener listener,int logic) {
        upload(imagePathList, new ArrayList<String>() {
            {
                add(videoPath);
            }
        }, listener,logic);
    }


    /**
     * Every instance registers itself here, so destroy can later reach it; the list is created
     * lazily on the first construction.
     */
    public MediaUploader() {
        synchronized (MediaUploader.class) {
            if (mInstanceList == null) {
                mInstanceList = new ArrayList<>();
            }
            mInstanceList.add(this);
        }
    }

    /**
     *  图片    视频老逻辑
     */
    public void upload(List<String> imagePathList, List<String> videoPathList, IMediaUploadListener mediaUploadListener,int type) {
        // The busy check holds this instance's lock, but the upload itself starts after the lock
        // is released.
        synchronized (this) {
            if ((mImageUploader != null && mImageUploader.isUploading())
                    || (mVideoUploader != null && mVideoUploader.isUploading())) {
                if (mediaUploadListener != null) {
                    mediaUploadListener.onMediaUploadFailed(-1000, "已经有文件正在上传");
                }
                return;
            }
        }
        // A null list and an empty list are treated alike; the four combinations of these two
        // flags pick one of the branches below.
        boolean imageEmpty = imagePathList == null || imagePathList.size() == 0;
        boolean videoEmpty =  videoPathList == null || videoPathList.size() == 0;

        // Both empty reports code -2000 and starts nothing; a busy uploader reports -1000 earlier.
        // Video failures later report -1, while image failures pass on the uploader's own code.
        if (imageEmpty && videoEmpty) {
            if (mediaUploadListener != null) {
                mediaUploadListener.onMediaUploadFailed(-2000, "没有文件要上传");
            }
            return;
        } else if (!imageEmpty && videoEmpty) {
            // Images only: the image uploader's success, failure and cancel callbacks map one to
            // one onto the media listener, with null as the video list on success.
            if (mImageUploader == null) {
                mImageUploader = new ImageUploader();
            }
            mImageUploader.upload(imagePathList, new IUploadImageListener() {
                @Override
                public void onUploadImageSuccess(List<String> urls) {
                    if (mediaUploadListener != null) {
                        mediaUploadListener.onMediaUploadSuccess(urls, null);
                    }
                }

                @Override
                public void onUploadImageFailed(String reason, int code) {
                    if (mediaUploadListener != null) {
                        mediaUploadListener.onMediaUploadFailed(code, reason);
                    }
                }

                @Override
                public void onUploadImageCanceled() {
                    if (mediaUploadListener != null) {
                        mediaUploadListener.onMediaUploadCanceled();
                    }
                }
            });
        } else if (imageEmpty) {
            // Videos only: type is passed straight to the video uploader's upload call, and the
            // success callback reports null as the image list.
            if (mVideoUploader == null) {
                mVideoUploader = new VideoUploader();
            }
            mVideoUploader.upload(videoPathList, new IUploadVideoProgressListener() {
                @Override
                public void onUploadVideoProgress(long totalBytesWritten, long totalBytesToBeWritten, boolean isSingleIncrement, String key) {
                    // Progress is relayed only if the listener also implements
                    // IMediaUploadProgressListener; instanceof is false for null, so no separate
                    // null check is needed.
                    if (mediaUploadListener instanceof IMediaUploadProgressListener) {
                        ((IMediaUploadProgressListener) mediaUploadListener).onUploadVideoProgress(totalBytesWritten,
                                totalBytesToBeWritten, isSingleIncrement, key);
                    }
                }

                @Override
                public void onUploadVideoSuccess(List<UploadedVideo> urls) {
                    if (mediaUploadListener != null) {
                        mediaUploadListener.onMediaUploadSuccess(null, urls);
                    }
                }

                @Override
                public void onUploadVideoFailed(String reason) {
                    if (mediaUploadListener != null) {
                        mediaUploadListener.onMediaUploadFailed(-1, reason);
                    }
                }

                @Override
                public void onUploadVideoCanceled() {
                    if (mediaUploadListener != null) {
                        mediaUploadListener.onMediaUploadCanceled();
                    }
                }
            },type);
        } else {
            //先上传图片，成功后再上传视频
            if (mImageUploader == null) {
                // Both lists present. For example, with images ["a.jpg"] and videos ["b.mp4"], the
                // image URLs are held in the callback below until the video upload ends, then both
                // lists go to onMediaUploadSuccess together.
                mImageUploader = new ImageUploader();
            }
            mImageUploader.upload(imagePathList, new IUploadImageListener() {

                @Override
                public void onUploadImageSuccess(List<String> urls) {
                    // The video upload is started from inside the image success callback, so it
                    // runs only after every image has succeeded. An image failure or cancel ends
                    // the request without any video being sent.
                    if (mVideoUploader == null) {
                        mVideoUploader = new VideoUploader();
                    }
                    mVideoUploader.upload(videoPathList, new IUploadVideoProgressListener() {
                        @Override
                        public void onUploadVideoProgress(long totalBytesWritten, long totalBytesToBeWritten, boolean isSingleIncrement, String key) {
                            if (mediaUploadListener instanceof IMediaUploadProgressListener) {
                                ((IMediaUploadProgressListener) mediaUploadListener).onUploadVideoProgress(totalBytesWritten,
                                        totalBytesToBeWritten, isSingleIncrement, key);
                            }
                        }

                        @Override
                        public void onUploadVideoSuccess(List<UploadedVideo> urls2) {
                            if (mediaUploadListener != null) {
                                // urls is captured from the enclosing image callback, so the
                                // listener gets the image and video results in one call.
                                mediaUploadListener.onMediaUploadSuccess(urls, urls2);
                            }
                        }

                        @Override
                        public void onUploadVideoFailed(String reason) {
                            if (mediaUploadListener != null) {
                                mediaUploadListener.onMediaUploadFailed(-1, reason);
                            }
                        }

                        @Override
                        public void onUploadVideoCanceled() {
                            if (mediaUploadListener != null) {
                                mediaUploadListener.onMediaUploadCanceled();
                            }
                        }
                    },type);

                }

                // Failing or cancelling at the image stage reaches the listener directly, and no
                // video callback follows.
                @Override
                public void onUploadImageFailed(String reason, int code) {
                    if (mediaUploadListener != null) {
                        mediaUploadListener.onMediaUploadFailed(code, reason);
                    }
                }

                @Override
                public void onUploadImageCanceled() {
                    if (mediaUploadListener != null) {
                        mediaUploadListener.onMediaUploadCanceled();
                    }
                }
            });
        }
    }

    /**
     * 上传图片和视频
     */
    public void upload_new(List<String> imagePathList, List<String> videoPathList, IMediaUploadNewListener iMediaUploadNewListener, int type) {
        // Same busy test as upload, but checked against the newer video uploader; failures here go
        // to cantUpload with the reason first and the code second.
        synchronized (this) {
            if ((mImageUploader != null && mImageUploader.isUploading())|| (mVideoUploader_new != null && mVideoUploader_new.isUploading())) {
                if (iMediaUploadNewListener != null) {
                    iMediaUploadNewListener.cantUpload("已经有文件正在上传",-1000);
                }
                return;
            }
        }
        boolean imageEmpty = imagePathList == null || imagePathList.size() == 0;
        boolean videoEmpty =  videoPathList == null || videoPathList.size() == 0;
        // Nothing to upload yields cantUpload with -2000 and no other callback.
        if (imageEmpty && videoEmpty) {
            if (iMediaUploadNewListener != null) {
                iMediaUploadNewListener.cantUpload("没有文件要上传",-2000);
            }
            return;
        }
        if(!imageEmpty &&videoEmpty ){   //上传图片
            // setType runs only when this call creates the image uploader. A later call with
            // another type keeps the first type, and an uploader already created by upload is not
            // given a type here.
            if (mImageUploader == null) {
                mImageUploader = new ImageUploader();
                mImageUploader.setType(type);
            }
            // This listener has no failure callback; per-file outcomes arrive through
            // onUploadImageSingleResult, and the final call splits files into succeeded and failed
            // lists.
            mImageUploader.upload(imagePathList, new IUploadImageResultListener() {
                @Override
                public void onUploadImageSingleResult(UploadFileResponse result, boolean isUploadingAll, String key, int code) {
                    if (iMediaUploadNewListener != null) {
                        iMediaUploadNewListener.onUploadImageSingleResult(result,isUploadingAll,key,code);
                    }
                }

                @Override
                public void onUploadImageSuccess(List<UploadFileResponse> succeedUrlMap, List<UploadFileResponse> failUrlMap) {
                    if (iMediaUploadNewListener != null) {
                        iMediaUploadNewListener.onUploadImageSuccess(succeedUrlMap,failUrlMap);
                        // In the images-only branch, successAll follows the image summary
                        // directly, because no video stage comes after it.
                        iMediaUploadNewListener.successAll();
                    }
                }

                @Override
                public void onUploadImageCanceled(String canceledReason, int code) {
                    if (iMediaUploadNewListener != null) {
                        iMediaUploadNewListener.onUploadImageCanceled(canceledReason, code);
                    }
                }
            });
        }else if(imageEmpty && !videoEmpty){                                  //上传视频
            // Videos only: per-file results and progress are relayed unconditionally (unlike
            // upload, no instanceof test), and successAll follows the video summary.
            if (mVideoUploader_new == null) {
                mVideoUploader_new = new VideoUploader_New();
            }
            mVideoUploader_new.upload(videoPathList, new IUploadVideoProgressNewListener() {
                @Override
                public void onUploadVideoProgress(long totalBytesWritten, long totalBytesToBeWritten, boolean isSingleIncrement, String key) {
                    if (iMediaUploadNewListener != null) {
                        iMediaUploadNewListener.onUploadVideoProgress(totalBytesWritten, totalBytesToBeWritten, isSingleIncrement, key);
                    }
                }

                @Override
                public void onUploadVideoSingleResult(UploadedVideo result,boolean hasMore,String failedKey,int failedCode) {
                    if (iMediaUploadNewListener != null) {
                        iMediaUploadNewListener.onUploadVideoSingleResult(result,hasMore,failedKey,failedCode);
                    }
                }

                @Override
                public void onUploadVideoSuccess(List<UploadedVideo> succeedUrlMap, List<UploadedVideo> failUrlMap) {
                    if (iMediaUploadNewListener != null) {
                        iMediaUploadNewListener.onUploadVideoSuccess(succeedUrlMap, failUrlMap);
                        iMediaUploadNewListener.successAll();
                    }
                }


                @Override
                public void onUploadVideoCanceled(String canceledReason, int code) {
                    if (iMediaUploadNewListener != null) {
                        iMediaUploadNewListener.onUploadVideoCanceled(canceledReason, code);
                    }
                }
            },type);
        }else{
            //先上传图片，成功后再上传视频
            if (mImageUploader == null) {
                // As in the images-only branch, the type is applied only when the image uploader
                // is first created.
                mImageUploader = new ImageUploader();
                mImageUploader.setType(type);
            }
            mImageUploader.upload(imagePathList, new IUploadImageResultListener() {

                @Override
                public void onUploadImageSingleResult(UploadFileResponse result, boolean hasNext,String failedKey,int failedCode) {
                    if (iMediaUploadNewListener != null) {
                        iMediaUploadNewListener.onUploadImageSingleResult(result,hasNext, failedKey, failedCode);
                    }
                }

                @Override
                public void onUploadImageSuccess(List<UploadFileResponse> succeedUrlMap, List<UploadFileResponse> failUrlMap) {
                    // The image summary is reported here without successAll, which is sent only
                    // once the video stage finishes.
                    if (iMediaUploadNewListener != null) {
                        iMediaUploadNewListener.onUploadImageSuccess(succeedUrlMap, failUrlMap);
                    }

                    // The video stage starts whenever the image summary arrives, even if the
                    // failed list is non-empty. So some images can fail while the videos are still
                    // uploaded.
                    if (mVideoUploader_new == null) {
                        mVideoUploader_new = new VideoUploader_New();
                    }
                    // videoPathList and type are captured from the enclosing call, so the videos
                    // go up with the same type the caller passed.
                    mVideoUploader_new.upload(videoPathList, new IUploadVideoProgressNewListener() {
                        @Override
                        public void onUploadVideoProgress(long totalBytesWritten, long totalBytesToBeWritten, boolean isSingleIncrement, String key) {
                            if (iMediaUploadNewListener != null) {
                                iMediaUploadNewListener.onUploadVideoProgress(totalBytesWritten, totalBytesToBeWritten, isSingleIncrement, key);
                            }
                        }

                        @Override
                        public void onUploadVideoSingleResult(UploadedVideo result,boolean isUploadingAll,String key,int code) {
                            if (iMediaUploadNewListener != null) {
                                iMediaUploadNewListener.onUploadVideoSingleResult(result,isUploadingAll, key, code);
                            }
                        }

                        @Override
                        public void onUploadVideoSuccess(List<UploadedVideo> succeedUrlMap, List<UploadedVideo> failUrlMap) {
                            if (iMediaUploadNewListener != null) {
                                iMediaUploadNewListener.onUploadVideoSuccess(succeedUrlMap, failUrlMap);
                                // successAll fires once per combined request, after both the image
                                // and the video summaries have been delivered.
                                iMediaUploadNewListener.successAll();
                            }
                        }

                        @Override
                        public void onUploadVideoCanceled(String canceledReason, int code) {
                            if (iMediaUploadNewListener != null) {
                                iMediaUploadNewListener.onUploadVideoCanceled(canceledReason, code);
                            }
                        }
                    },type);
                }

                // Cancelling during the image stage ends the request, because the video upload is
                // started only from onUploadImageSuccess.
                @Override
                public void onUploadImageCanceled(String canceledReason, int code) {
                    if (iMediaUploadNewListener != null) {
                        iMediaUploadNewListener.onUploadImageCanceled(canceledReason, code);
                    }
                }
            });
        }


    }


}
