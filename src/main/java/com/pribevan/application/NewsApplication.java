/*
 * Holds static state shared across the news module: a lazily created Api service, a host listener,
 * an Editable and a list of file paths. setPaths copies paths into a list this class owns, and
 * getExistingPaths prunes files that no longer exist. reset drops both the Editable and the paths.
 * Reading time is reported through sendReadTime. scheduleReadTime posts a delayed report, which
 * cancelScheduled can remove using the returned Handler and Runnable pair.
 */
package com.pribevan.application;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pribevan.commone.api.Api;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.request.ReadTimeRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsApplication {
    public static final String CHANGE_API_TYPE_KEY = "NEWS_CHANGE_API_TYPE";
    public static final int REQUEST_CODE = 10001;
    private static Api api;
    private static OnNewsAppListener listener;
    private static Editable editable;
    private static List<String> paths;

    public static void reset() {
        editable = null;
        clearPaths();
    }

    private static void clearPaths() {
        if (paths != null) {
            paths.clear();
        }
        paths = null;
    }

    public static void cancelScheduled(Pair<Handler, Runnable> readTimeRecorder) {
        if (readTimeRecorder != null && readTimeRecorder.first != null) {
            readTimeRecorder.first.removeCallbacks(readTimeRecorder.second);
        }
    }

    public static Api getApi() {
        // Created on the first call and reused by every later call, including each sendReadTime.
        if (api == null) {
            api = CreateTaskFactory.createService(Api.class);
        }
        return api;
    }

    /**
     * 获取存在的path
     */
    public static List<String> getExistingPaths() {
        if (Utils.isEmpty(paths)) {
            return paths;
        }
        Iterator<String> iterator = paths.iterator();
        String path;
        while (iterator.hasNext()) {
            path = iterator.next();
            if (!new File(path).exists()) {
                // Removal through the iterator edits the held list in place, so missing files are
                // also gone for later callers.
                iterator.remove();
            }
        }
        return paths;
    }

    public static Editable getEditable() {
        return editable;
    }

    public static OnNewsAppListener getListener() {
        return listener;
    }

    private static void reportElapsedRead(String pathStr, long seconds) {
        // Passes a start time recordSeconds in the past, so sendReadTime computes an elapsed time
        // of about recordSeconds × 1000 ms; for example, 30 seconds gives roughly 30000.
        sendReadTime(pathStr, System.currentTimeMillis() - 1000L * seconds, false);
    }

    public static void setPaths(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            clearPaths();
            return;
        }
        // Passing the held list back returns early. Otherwise clearing it would also empty the
        // source list before addAll.
        if (paths == NewsApplication.paths) {
            return;
        }
        if (NewsApplication.paths == null) {
            NewsApplication.paths = new ArrayList<>();
        } else {
            NewsApplication.paths.clear();
        }
        NewsApplication.paths.addAll(paths);
    }

    public static void setEditable(Editable editable) {
        // Null or empty text is ignored and any earlier Editable is kept; reset is the way to
        // clear it.
        if (TextUtils.isEmpty(editable)) {
            return;
        }
        NewsApplication.editable = editable;
    }

    public static void setListener(OnNewsAppListener listener) {
        NewsApplication.listener = listener;
    }

    public static void sendReadTime(String path, long time, boolean isEnd) {
        //埋点阅读时长
        time = System.currentTimeMillis() - time;
        ReadTimeRequest request = new ReadTimeRequest(path, time);
        request.is_end = isEnd;
        CreateTaskFactory.createTask(XSBCoreApplication.getInstance(), getApi().reportReadTime(request), 100);

    }

    public static Pair<Handler, Runnable> scheduleReadTime(boolean isLogin, String pathStr, long recordSeconds) {
        Pair<Handler, Runnable> readTimeRecorder = null;
        // Nothing is scheduled unless the user is logged in, the duration is positive and the path
        // is non-empty. In that case the caller gets null, which cancelScheduled accepts.
        if (isLogin && recordSeconds > 0 && !TextUtils.isEmpty(pathStr)) {
            Handler handler = new Handler();
            Runnable runnable = () -> reportElapsedRead(pathStr, recordSeconds);
            readTimeRecorder = new Pair<>(handler, runnable);
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one.
            handler.postDelayed(runnable, 1000L * recordSeconds);
        }
        return readTimeRecorder;
    }

    public interface OnNewsAppListener {
        /**
         * 创建fragment
         */
        Fragment createFragment(View container, String pageName);

        boolean isHandled(String uri);

        void onNewsAction(int action, String uri);
    }
}
