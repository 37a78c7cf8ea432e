/*
 * Static app-wide helpers: onCreate keeps the Application, then sets up toasts, the video module,
 * the chat emoji kit, the chat socket, a cached OAID and user list syncs. Other methods load
 * drawable or file images into views, build emoji lists from a code point range, and open one
 * shared LiteOrm database lazily under a class lock. getApplication returns null until onCreate
 * runs, so onCreate must be called first.
 */
package com.melnefen.torvitix;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralmeria.chat_layout.ChatLayoutKit;
import com.ralmeria.chat_layout.emoji.DefaultEmojiList;
import com.hjq.toast.Toaster;
import com.melnefen.chat.ChatConstants;
import com.melnefen.chat.socket.AppSocket;
import com.melnefen.chat.socket.BaseSocket;
import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.attendance.utils.UserUtils;
import com.melnefen.torvitix.djh.activity.message.ChatRoomListener;
import com.melnefen.torvitix.djh.bean.send.EmjioCustomModel;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.tencent.qcloud.xiaoshipin.TCApplication;
import com.pribevan.hz_ads.OaidUtil;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.selrovel.passport.util.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DjhApplication {
    public static int counter = 0;
    /**
     * Volatile so a thread that skips the lock in openLiteOrm sees the instance only once its
     * setup has finished.
     */
    private static volatile LiteOrm liteOrm;                                   //数据库
    private static Application application;                                    //全局实例

    /**
     * 加载 drawable 和 file 文件
     */
    public static void displayResource(String path, ImageView iv) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (path.contains("drawable://")) {
            String url = path.replaceAll("drawable://", "");
            int resId = Integer.parseInt(url);
            KtFlowKt.displayResource(iv, resId);
        } else {
            if (path.contains("file://")) {
                path = path.replaceAll("file://", "");
            }
            File file = new File(path);
            KtFlowKt.displayFile(iv, file);
        }
    }

    public static Application getApplication() {
        return application;
    }

    private static void onDatabaseUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

    /**
     * Builds one model per code point from start to end inclusive, puts a delete model before
     * indices 20, 40 and so on, then appends a blank model and a final delete model. Start 100 and
     * end 144 give 45 emoji plus deletes before indices 20 and 40, so 49 items. An end one below
     * start leaves only the last two items, and a lower end throws on the negative array size.
     */
    public static List<EmjioCustomModel> getEmojiToTextView(int unicodeJoyStart, int unicodeJoyEnd) {
        int length = unicodeJoyEnd - unicodeJoyStart + 1;
        int[] datas = new int[length];
        for (int i = unicodeJoyStart; i <= unicodeJoyEnd; i++) {
            datas[i - unicodeJoyStart] = i;
        }

        List<EmjioCustomModel> list = new ArrayList<>();
        EmjioCustomModel model, model1;
        for (int i = 0; i < length; i++) {
            // Skipping index 0 keeps the list from opening with a delete item, and each later
            // multiple of 20 ends a run of 20 emoji.
            if (i != 0 && i % 20 == 0) {
                model = new EmjioCustomModel();
                model1 = new EmjioCustomModel();
                model.setDel(true);
                model1.setTitle(new String(Character.toChars(datas[i])));
                list.add(model);
                list.add(model1);
            } else {
                model = new EmjioCustomModel();
                model.setTitle(new String(Character.toChars(datas[i])));
                list.add(model);
            }
        }
        model = new EmjioCustomModel();
        EmjioCustomModel model2 = new EmjioCustomModel();
        model.setDel(true);
        model2.setTitle("");
        list.add(model2);
        list.add(model);
        return list;
    }

    /**
     * Same code point walk without delete or blank items, so start 100 and end 144 give exactly 45
     * models.
     */
    public static List<EmjioCustomModel> getEmojiToTextViewNoDel(int unicodeJoyStart, int unicodeJoyEnd) {
        int length = unicodeJoyEnd - unicodeJoyStart + 1;
        int[] datas = new int[length];
        for (int i = unicodeJoyStart; i <= unicodeJoyEnd; i++) {
            datas[i - unicodeJoyStart] = i;
        }

        List<EmjioCustomModel> list = new ArrayList<>();
        EmjioCustomModel model;
        for (int i = 0; i < length; i++) {
            model = new EmjioCustomModel();
            model.setTitle(new String(Character.toChars(datas[i])));
            list.add(model);
        }
        return list;
    }

    /**
     * Acts only for a logged-in user and returns if the socket reports connected, with a null
     * state counted as not connected. If that check throws, the exception is logged,
     * SharedPreferencesUtil.i receives the stored Application, and a new connection follows. An
     * empty SharedPreferencesUtil.b().e() value stops here; otherwise that value follows "Bearer "
     * in the authorization.
     */
    public static void initAppSocket() {

        if (XSBCoreApplication.getInstance().isLogin()) {
            try {
                if (Boolean.TRUE.equals(AppSocket.Companion.getInstance().isConnected())) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                SharedPreferencesUtil.i(application);
            }
            if (TextUtils.isEmpty(SharedPreferencesUtil.b().e())) {
                return;
            }
            BaseSocket.Builder builder = new BaseSocket.Builder(ChatConstants.Companion.getCHAT_SERVER_URL());
            builder.setEmitterListener(new ChatRoomListener());
            builder.setAuthorization("Bearer " + SharedPreferencesUtil.b().e());
            AppSocket.Companion.init(builder).connect();
        }
    }

    public static void onCreate(Application application) {
        // Set first because initAppSocket passes this field on when its connection check throws.
        DjhApplication.application = application;
        Toaster.init(application);
        TCApplication.onCreate(application);
        ChatLayoutKit.e(DefaultEmojiList.a, "emoji");
        initAppSocket();

        // Looked up only while nothing is cached; a RuntimeException from the lookup is logged and
        // the cache stays empty, so the next onCreate tries again.
        if (TextUtils.isEmpty(SPUtil_MMKV.get().getString("oaid"))) {
            try {
                SPUtil_MMKV.get().put("oaid", OaidUtil.j());
            } catch (RuntimeException runtimeException) {
                runtimeException.printStackTrace();
            }
        }
        UserUtils.INSTANCE.syncBlackUsers();
        UserUtils.INSTANCE.syncCircleJoinList();
    }


    /**
     * Opens the database on first call under the class lock and returns the same instance on later
     * calls. The file name resolves to "torvitix-v6-news.db". Changing firstStr or the name makes the
     * app open a different, empty database file.
     */
    public static LiteOrm openLiteOrm() {
        if (liteOrm == null) {
            synchronized (DjhApplication.class) {
                if (liteOrm == null) {
                    DataBaseConfig config = new DataBaseConfig(XSBCoreApplication.getInstance());
                    config.e = (database, oldVersion, newVersion) -> onDatabaseUpgrade(database, oldVersion, newVersion);
                    config.d = 9;
                    String firstStr = "v6";
                    config.c = "torvitix-" + firstStr + "-news.db";
                    // Written to the field only after setup, so callers outside the lock never get
                    // a half-configured instance.
                    LiteOrm orm = LiteOrm.C(config).x();
                    orm.G(false);
                    liteOrm = orm;
                }
            }
        }
        return liteOrm;
    }

}
