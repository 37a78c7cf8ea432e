/*
 * A Glide target that copies a downloaded image file into the app's pictures directory and reports
 * the outcome. When Glide hands over the file, onResourceReady copies it on an io thread under a
 * random name, with an extension guessed from the source URL, asks Utils to register it with the
 * media store, and emits the URL. The result is delivered on the main thread to
 * ImageSaveSuccessConsumer or ImageSaveErrorConsumer, which read this object's context, listener
 * and showToast fields.
 */
package com.pribevan.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pribevan.xsb_news.NewsPicSavedListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

class UtilsClosure4 extends SimpleTarget<File> {

    /**
     * Used only to guess the file extension and as the value sent to the success callback.
     */
    final String sourceUrl;
    final Context context;
    /**
     * May be null; both consumers check it before calling.
     */
    final NewsPicSavedListener listener;
    /**
     * When false, both consumers skip their toasts, but the listener is still called.
     */
    final boolean showToast;

    UtilsClosure4(String url, Context context, NewsPicSavedListener listener, boolean showToast) {
        sourceUrl = url;
        this.context = context;
        this.listener = listener;
        this.showToast = showToast;
    }

    /**
     * The Disposable from subscribe is not kept, so nothing here can cancel the copy once it has
     * started.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // The suffix from the last dot is kept if Utils.isImageFileName accepts
                        // it; otherwise the URL is searched for .jpg, .gif, .jpeg and .png in that
                        // order, in all-lower or all-upper case, with .jpg as the fallback. For
                        // a.PNG?x=1 the suffix .PNG?x=1, if rejected, falls through to the .PNG
                        // match and yields .png; a URL with no dot gets .jpg.
                        int dotPosition = sourceUrl.lastIndexOf(".");
                        String picName;

                        String extCandidate = ".jpg";

                        if (dotPosition >= 0) {
                            String originalExt = sourceUrl.substring(dotPosition, sourceUrl.length());
                            if (Utils.isImageFileName(originalExt)) {
                                extCandidate = originalExt;
                            } else if (sourceUrl.contains((".jpg").toLowerCase()) || sourceUrl.contains((".jpg").toUpperCase())) {
                                extCandidate = ".jpg";
                            } else if (sourceUrl.contains((".gif").toLowerCase()) || sourceUrl.contains((".gif").toUpperCase())) {
                                extCandidate = ".gif";
                            } else if (sourceUrl.contains((".jpeg").toLowerCase()) || sourceUrl.contains((".jpeg").toUpperCase())) {
                                extCandidate = ".jpeg";
                            } else if (sourceUrl.contains((".png").toLowerCase()) || sourceUrl.contains((".png").toUpperCase())) {
                                extCandidate = ".png";
                            }
                        }
                        // A UUID without dashes gives 32 hex characters, so repeated saves of the
                        // same URL create separate files.
                        picName = UUID.randomUUID().toString().replace("-", "") + extCandidate;

                        File dirForSave = Utils.getExternalSubDir(context, "pictures");
                        File destPicFile = new File(dirForSave, picName);

                        FileOutputStream outputStream = null;
                        FileInputStream sourcePicInputStream = null;
                        try {
                            outputStream = new FileOutputStream(destPicFile);
                            sourcePicInputStream = new FileInputStream(resource);
                            // Copies in 1 KB chunks until read returns -1 at end of file.
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = sourcePicInputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, len);
                            }
                            outputStream.flush();

                            //扫描添加到媒体库
                            Utils.notifyMediaStore(context, destPicFile, picName);

                            // Emits the source URL, not the destination path; onComplete is never
                            // called, so the stream simply stops after this value.
                            emitter.onNext(sourceUrl);
                        } catch (IOException e) {
                            // Only IOExceptions are routed here; other exceptions, and a failure
                            // from close in the finally block, escape subscribe, where
                            // Observable.create reports them as an error unless one was already
                            // sent.
                            emitter.onError(e);
                        } finally {
                            // The null checks cover a failure while opening either stream, and
                            // closing runs even after an error.
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            if (sourcePicInputStream != null) {
                                sourcePicInputStream.close();
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageSaveSuccessConsumer(this), new ImageSaveErrorConsumer(this));
    }
}
