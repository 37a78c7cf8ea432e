/*
 * Builds analytics events and sends them to up to three reporting back ends, each switched on or
 * off by a static config on AnalyticsManager. A caller gets an AnalyticsBuilder from a static
 * factory and chains setters. Each setter writes its value into eventParams for the TA recorder,
 * and often also into gsParams for GsManager under a different key. The caller then calls build()
 * and send() on the result, in that order. With endFlag set, build() opens a page or timed event
 * and send() closes it; otherwise send() records a single event. Static helpers record account
 * changes and a device correlation, and OtherInfo turns a string map into JSON.
 */
package cn.torvavel.news.analytics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.getui.gs.sdk.GsManager;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.trs.ta.TAController;
import com.trs.ta.entity.TRSAccountEventType;
import com.trs.ta.entity.TRSUserAccount;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 数据统计事件创建类
 */
public class Analytics {
    /**
     * Key under which the builder constructor and send() store the account id in gsParams; send()
     * fills it only when the key is still absent.
     */
    public static final String ACCOUNT_ID = "account_id";
    /**
     * Holds every value send() reads; only the private constructor sets it, and build() is the
     * only caller of that constructor.
     */
    public AnalyticsBuilder builder;

    /**
     * 创建页面事件构建者（记录页面事件时使用）
     *
     * @param context
     * @param eventId  事件名称
     * @param pageType 页面名称
     * @param endFlag  页面是否结束
     * @return AnalyticsBuilder
     */
    public static Analytics.AnalyticsBuilder createPageBuilder(Context context, String eventId, String pageType, boolean endFlag) {
        // Passes null for pageType and then calls setPageType, which stores the page name in the
        // builder's pageType field and adds it to eventParams as se_pageType and to gsParams as
        // PageType.
        Analytics.AnalyticsBuilder builder = createBuilder(context, eventId, null, endFlag);
        builder.setPageType(pageType);
        return builder;
    }

    /**
     * 创建事件构建者
     *
     * @param context
     * @param eventId  事件名称
     * @param endFlag  事件（true）是否已结束
     * @param pageType 页面名称
     */
    @Deprecated
    public static Analytics.AnalyticsBuilder createBuilder(Context context, String eventId, String pageType, boolean endFlag) {
        // Each call yields a new builder with its own empty maps; builders share nothing except
        // the static configs read from AnalyticsManager.
        return new AnalyticsBuilder(context, eventId, pageType, endFlag);
    }

    /**
     * The short form the callers use: {@link #createBuilder}.
     */
    public static Analytics.AnalyticsBuilder create(Context context, String eventId, String pageType, boolean endFlag) {
        // Forwards the arguments unchanged, so the builder behaves the same whichever factory made
        // it.
        return createBuilder(context, eventId, pageType, endFlag);
    }

    /**
     * 创建构造其余信息的参数  OtherInfo
     *
     * @return OtherInfo
     */
    public static Analytics.OtherInfo createOtherInfo() {
        // OtherInfo's constructor is private, so instances come from here; each one starts with an
        // empty map.
        return new Analytics.OtherInfo();
    }

    /**
     * 用户登录帐户关联
     *
     * @param id   用户ID
     * @param name 用户名称
     */
    public static void recordLogin(@NonNull String id, @NonNull String name) {
        // Wraps the id and name in a TRSUserAccount and records it as a LOGIN account event;
        // unlike send(), this does not check AnalyticsManager.taConfig first.
        TRSUserAccount trsUserAccount = new TRSUserAccount(id);
        trsUserAccount.name(name);
        TAController.getRecorder().onEvent(TRSAccountEventType.LOGIN, trsUserAccount);
    }

    /**
     * 用户退出登录帐户取消关联
     */
    public static void recordLogout(@NonNull String id, @NonNull String name) {
        // Same account wrapping as recordLogin, recorded under the LOGOUT account event type,
        // again without any config check.
        TRSUserAccount trsUserAccount = new TRSUserAccount(id);
        trsUserAccount.name(name);
        TAController.getRecorder().onEvent(TRSAccountEventType.LOGOUT, trsUserAccount);
    }

    /**
     * 用户修改帐户使用
     */
    public static void recordAccountModify(@NonNull String id, @NonNull String name) {
        // Same wrapping again, recorded under the MODIFY account event type.
        TRSUserAccount trsUserAccount = new TRSUserAccount(id);
        trsUserAccount.name(name);
        TAController.getRecorder().onEvent(TRSAccountEventType.MODIFY, trsUserAccount);
    }

    /**
     * 设置关联,用于抓取客户端未登录前的访问行为相关。
     */
    public static void setCorrelation(Map<String, String> others) {
        // Starts empty so that the correlation is still set, with an empty IMEI, when the
        // phone-state permission has not been granted.
        String imei = "";
        // The permission check comes first because reading the device id through TelephonyManager
        // requires READ_PHONE_STATE, and the call throws a SecurityException without it.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(AnalyticsManager.getApplication(), Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) AnalyticsManager.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        }
        // Sends the DeviceUtil device id, the IMEI (possibly empty) and the caller's map together,
        // all obtained through the application held by AnalyticsManager.
        TAController.setCorrelationWithOthers(DeviceUtil.getDeviceId(AnalyticsManager.getApplication()), imei, others);
    }

    /**
     * Keeps a reference to the builder rather than copying its values, so setters called on the
     * builder after build() still change what send() reports.
     */
    private Analytics(Analytics.AnalyticsBuilder builder) {
        this.builder = builder;
    }

    /**
     * Forwards straight to send() with no change in behaviour.
     */
    @Deprecated
    public void sendLegacy() {
        send();
    }

    /**
     * 发送事件日志
     */
    public void send() {
        //ta 事件处理
        AnalyticsManager.TAConfig taConfig = AnalyticsManager.taConfig;
        // The TA recorder is skipped when its config is absent or disabled. With endFlag set, only
        // the page end is reported, and only when a page name exists.
        if (taConfig != null && taConfig.isEnabled()) {
            if (builder.endFlag) {
                if (!TextUtils.isEmpty(builder.pageType))
                    TAController.getRecorder().onPageEnd(builder.pageType, builder.eventParams);
            } else {
                // A non-end event needs a non-empty eventId. Any non-null taEventName, even an
                // empty one, then replaces it as the recorded type. For example, eventId "click"
                // with taEventName "tap" records "tap".
                if (!TextUtils.isEmpty(builder.eventId)) {
                    String eventType = builder.eventId;
                    if (builder.taEventName != null)
                        eventType = builder.taEventName;
                    TAController.getRecorder().onEvent(eventType, builder.eventParams);
                }
            }
        }
        //shw 统计信息上报处理
        AnalyticsManager.SHWConfig shwConfig = AnalyticsManager.shwConfig;
        if (shwConfig != null && shwConfig.isReportEnabled() && builder.shwEventType != null) {
            if (builder.endFlag) {

            } else {

            }
        }

        //gs 埋点事件处理
        AnalyticsManager.GSConfig gsConfig = AnalyticsManager.gsConfig;
        // The GS path resolves one event name, adds account_id if it is missing, serialises
        // jsonExtras, and then either ends a timed event or records a single one.
        if (gsConfig != null && gsConfig.isPushEnabled()) {
            // 如果有指定的 SDK 端事件名称就取对应的
            String eventId;
            // Uses isEmpty, so an empty gsEventName falls back to eventId just as null does.
            // build() resolves the name for onBeginEvent the same way.
            if (TextUtils.isEmpty(builder.gsEventName)) {
                eventId = builder.eventId;
            } else {
                eventId = builder.gsEventName;
            }
            // Nothing reaches GsManager when both gsEventName and eventId are null or empty.
            if (!TextUtils.isEmpty(eventId)) {
                // Order of precedence for account_id: a value already in gsParams wins (from the
                // constructor or putCustomParam-free setters cannot write it), then the config's
                // app id, then the current account's id. If none of these exists, the key stays
                // absent.
                if (builder.gsParams.get(Analytics.ACCOUNT_ID) == null) {
                    //有指定 account_id,就使用指定
                    //有登录账号就设置默认为  account_id
                    if (AnalyticsManager.gsConfig.getAppId() != null) {
                        builder.gsParams.put(Analytics.ACCOUNT_ID, AnalyticsManager.gsConfig.getAppId());
                    } else {
                        // Reached only when the config has no app id; a null account leaves
                        // account_id out of gsParams.
                        Account account = XSBCoreApplication.getInstance().getAccount();
                        if (account != null) {
                            //使用 account.id 作为 account_id
                            AnalyticsManager.gsConfig.reportEvent(account.id);
                            builder.gsParams.put(Analytics.ACCOUNT_ID, account.id);
                        }
                    }
                }
                // Stays null unless jsonExtras holds at least one entry. A map {k=1} becomes the
                // string {"k":1}.
                String extras = null;
                if (builder.jsonExtras != null && builder.jsonExtras.size() > 0) {
                    JSONObject extras_obj = new JSONObject(builder.jsonExtras);
                    extras = extras_obj.toString();
                }
                // With endFlag set, this closes the event that build() opened with onBeginEvent;
                // both calls use the same resolved name, gsEventName when set and eventId otherwise.
                if (builder.endFlag) {
                    GsManager.getInstance().onEndEvent(eventId, new JSONObject(builder.gsParams), extras);
                } else {
                    GsManager.getInstance().onEvent(eventId, new JSONObject(builder.gsParams), extras);
                }
            }
        }
    }

    /**
     * 数据统计事件构建者模式
     */
    public static class AnalyticsBuilder {
        /**
         * The caller's event name. It names the TA event and the GS event unless taEventName or
         * gsEventName override it, and its emptiness decides whether build() opens anything.
         */
        private String eventId;
        /**
         * Optional GS-only name; when null or empty, both build() and send() use eventId instead.
         */
        private String gsEventName;
        /**
         * Replaces eventId for the TA recorder whenever it is non-null; the TA page-end call
         * ignores it.
         */
        private String taEventName;
        /**
         * Written only by setPageType; build() starts the TA page under this name and send() ends
         * it.
         */
        private String pageType;
        /**
         * When true, build() begins a page or timed event and send() ends it; when false, send()
         * records one event.
         */
        private boolean endFlag;
        /**
         * Null unless the SHWEventType constructor was used; send() checks it before its SHW
         * branch.
         */
        private SHWEventType shwEventType;
        /**
         * String-only fields, filled by applyCommonParams and by the comment, URL and targetID
         * setters.
         */
        private ArrayMap<String, String> stringParams;
        /**
         * Values for the TA recorder, keyed se_* or x_*; values keep the object type the caller
         * passed.
         */
        private HashMap<String, Object> eventParams;
        /**
         * Values for GsManager. Most are stored as strings via toString(), while PlayDuration and
         * EventPagePercent are parsed to Double.
         */
        private ArrayMap<String, Object> gsParams;
        /**
         * Stays null unless setJsonExtras receives a non-empty map. The map is held by reference,
         * so later changes to it show up in send().
         */
        private Map<String, Object> jsonExtras;
        /**
         * A weak reference does not keep the caller's Context from being garbage-collected while
         * the builder is alive.
         */
        private WeakReference<Context> contextRef;

        /**
         * The pageType argument is accepted here, but the field is set only by setPageType, which
         * createPageBuilder calls.
         */
        public AnalyticsBuilder(Context context, String eventId, String pageType, boolean endFlag) {
            contextRef = new WeakReference<>(context);
            this.eventId = eventId;
            this.endFlag = endFlag;
            stringParams = new ArrayMap<>();
            eventParams = new HashMap<>();
            gsParams = new ArrayMap<>();
            AnalyticsManager.GSConfig gsConfig = AnalyticsManager.gsConfig;
            // Seeds account_id with the config's app id when GS is enabled at construction time,
            // so the begin call in build() already carries it. send() can still add the key later
            // if this step did not.
            if (gsConfig != null && gsConfig.isPushEnabled()) {
                if (AnalyticsManager.gsConfig.getAppId() != null) {
                    gsParams.put(Analytics.ACCOUNT_ID, AnalyticsManager.gsConfig.getAppId());
                }
            }
        }

        /**
         * No eventId, pageType or endFlag, so build() opens nothing. send() then records nothing
         * with TA, and with GS only if setGsEventName supplies a name.
         */
        public AnalyticsBuilder(Context context, SHWEventType shwEventType) {
            this(context, null, null, false);
            this.shwEventType = shwEventType;
        }

        /**
         * Fills the fixed SHW fields. age, profession and sex are always empty strings, ip is read
         * from DeviceUtil, and the rest come from shwConfig. build() calls it only after checking
         * that shwConfig is non-null with reporting on.
         */
        private void applyCommonParams() {
            stringParams.put("userid", AnalyticsManager.shwConfig.getUserId());
            stringParams.put("age", "");
            stringParams.put("profession", "");
            stringParams.put("sex", "");
            stringParams.put("ip", DeviceUtil.getLocalIpAddress());
            stringParams.put("applicationID", AnalyticsManager.shwConfig.appKey);
            stringParams.put("organization", AnalyticsManager.shwConfig.appId);
        }

        private void prepareTaEvent() {
        }

        private void reservedR() {
        }

        /**
         * build() must run once before send(), because its begin calls pair with the end calls
         * there. With endFlag set and a non-empty eventId, it starts the TA page under pageType
         * and begins the GS event under the resolved name.
         */
        public Analytics build() {
            AnalyticsManager.TAConfig taConfig = AnalyticsManager.taConfig;
            // The page start here depends on a non-empty eventId, while the page end in send()
            // depends on a non-empty pageType.
            if (taConfig != null && taConfig.isEnabled() && !TextUtils.isEmpty(eventId) && endFlag) {
                TAController.getRecorder().onPageStart(pageType);
            }
            if (taConfig != null && taConfig.isEnabled()) {
                prepareTaEvent();
            }
            AnalyticsManager.SHWConfig shwConfig = AnalyticsManager.shwConfig;
            if (shwConfig != null && shwConfig.isReportEnabled()) {
                applyCommonParams();
            }
            AnalyticsManager.GSConfig gsConfig = AnalyticsManager.gsConfig;
            if (gsConfig != null && gsConfig.isPushEnabled()) {
                // The begin call gets a JSONObject built from gsParams at this moment. It includes
                // the constructor's account_id but not any value that send() adds later.
                if (!TextUtils.isEmpty(eventId) && endFlag)
                    GsManager.getInstance().onBeginEvent(TextUtils.isEmpty(gsEventName) ? eventId : gsEventName, new JSONObject(gsParams));
            }

            // Returns a new Analytics sharing this builder; each further build() call repeats the
            // begin calls above.
            return new Analytics(this);
        }

        /*
         * 以下为常用字段的便捷设置方法
         */
        public AnalyticsBuilder setComment(String comment) {
            // A null or empty comment becomes "", so the key is always present afterwards. This
            // setter and the two URL setters below write only to stringParams.
            stringParams.put("comment", TextUtils.isEmpty(comment) ? "" : comment);
            return this;
        }

        public AnalyticsBuilder setTargetUrl(String targetUrl) {
            stringParams.put("targetURL", TextUtils.isEmpty(targetUrl) ? "" : targetUrl);
            return this;
        }

        public AnalyticsBuilder setUrl(String url) {
            stringParams.put("url", TextUtils.isEmpty(url) ? "" : url);
            return this;
        }

        public AnalyticsBuilder setTargetId(Object targetId) {
            // Unlike the three setters above, a null value or one whose toString() is empty leaves
            // targetID unchanged instead of writing "". For example, Integer 42 is stored as "42".
            if (targetId != null && !TextUtils.isEmpty(targetId.toString()))
                stringParams.put("targetID", targetId.toString());
            return this;
        }

        public AnalyticsBuilder setTargetId(String targetId) {
            // Java picks this overload at compile time for String arguments; the rule matches the
            // Object form.
            if (targetId != null && !TextUtils.isEmpty(targetId))
                stringParams.put("targetID", targetId);
            return this;
        }

        /** the event's name, as setEventName (the circle picker names its event so) */
        public AnalyticsBuilder name(String eventName) {
            return setEventName(eventName);
        }

        /**
         * Puts the same name in both maps under the keys se_name and EventName; eventId, which
         * names the event itself, stays unchanged.
         */
        public AnalyticsBuilder setEventName(String eventName) {
            if (eventName != null) {
                eventParams.put("se_name", eventName);
                gsParams.put("EventName", eventName);
            }
            return this;
        }

        /**
         * A null action leaves both maps untouched, while an empty string is still stored, unlike
         * in putCustomParam.
         */
        public AnalyticsBuilder setAction(String action) {
            if (action != null) {
                eventParams.put("se_action", action);
                gsParams.put("EventAction", action);
            }
            return this;
        }

        /**
         * eventParams keeps the original object while gsParams gets its toString(). For example, a
         * Long 7 is stored as the Long 7 in one map and the string "7" in the other.
         */
        public AnalyticsBuilder setSelfObjectId(Object selfObjectId) {
            if (selfObjectId != null) {
                eventParams.put("se_selfObjectID", selfObjectId);
                gsParams.put("SelfObjectId", selfObjectId.toString());
            }
            return this;
        }


        /**
         * String arguments bind here at compile time; an Object-typed reference holding a String
         * goes to the overload above and gives the same map contents.
         */
        public AnalyticsBuilder setSelfObjectId(String selfObjectId) {
            if (selfObjectId != null) {
                eventParams.put("se_selfObjectID", selfObjectId);
                gsParams.put("SelfObjectId", selfObjectId);
            }
            return this;
        }

        /**
         * Written to se_objectID for TA and EventObjectId for GS; setObjectID also forwards here.
         */
        public AnalyticsBuilder setObjectId(Object objectId) {
            if (objectId != null) {
                eventParams.put("se_objectID", objectId);
                gsParams.put("EventObjectId", objectId.toString());
            }
            return this;
        }

        public AnalyticsBuilder setObjectId(String objectId) {
            if (objectId != null) {
                eventParams.put("se_objectID", objectId);
                gsParams.put("EventObjectId", objectId);
            }
            return this;
        }

        /**
         * Object name keys differ per map: se_objectShortName for TA and EventObjectName for GS.
         */
        public AnalyticsBuilder setObjectName(String objectName) {
            if (objectName != null) {
                eventParams.put("se_objectShortName", objectName);
                gsParams.put("EventObjectName", objectName);
            }
            return this;
        }

        /**
         * Stores objectType.getCode() under the same keys setObjectTypeCode uses, so whichever of
         * the two is called last wins.
         */
        public AnalyticsBuilder setObjectType(ObjectType objectType) {
            if (objectType != null) {
                eventParams.put("se_objectType", objectType.getCode());
                gsParams.put("EventObjectType", objectType.getCode());
            }
            return this;
        }

        /**
         * The form the callers use with a code: {@link #setObjectTypeCode}.
         */
        public AnalyticsBuilder setObjectType(String objectTypeCode) {
            return setObjectTypeCode(objectTypeCode);
        }

        public AnalyticsBuilder setObjectTypeCode(String objectTypeCode) {
            if (objectTypeCode != null) {
                eventParams.put("se_objectType", objectTypeCode);
                gsParams.put("EventObjectType", objectTypeCode);
            }
            return this;
        }

        /**
         * Refer fields reach GS as EventReferId and EventReferName, while setReferClassName below
         * has no GS counterpart.
         */
        public AnalyticsBuilder setReferClassId(Object id) {
            if (id != null) {
                eventParams.put("x_referClassID", id);
                gsParams.put("EventReferId", id.toString());
            }
            return this;
        }

        public AnalyticsBuilder setReferClassId(String id) {
            if (id != null) {
                eventParams.put("x_referClassID", id);
                gsParams.put("EventReferId", id);
            }
            return this;
        }

        public AnalyticsBuilder setReferClassShortName(String referClassShortName) {
            if (referClassShortName != null) {
                eventParams.put("x_referClassShortName", referClassShortName);
                gsParams.put("EventReferName", referClassShortName);
            }
            return this;
        }

        /**
         * TA only: x_referClassName is never mirrored into gsParams.
         */
        public AnalyticsBuilder setReferClassName(String referClassName) {
            if (referClassName != null) {
                eventParams.put("x_referClassName", referClassName);
            }
            return this;
        }

        /**
         * Shares the GS key EventObjectClassId with setOfficialId. The later call sets the GS
         * value, while eventParams keeps both x_columnID and x_officialID.
         */
        public AnalyticsBuilder setObjectClassId(Object objectClassId) {
            if (objectClassId != null) {
                eventParams.put("x_columnID", objectClassId);
                gsParams.put("EventObjectClassId", objectClassId.toString());
            }
            return this;
        }

        public AnalyticsBuilder setObjectClassId(String objectClassId) {
            if (objectClassId != null) {
                eventParams.put("x_columnID", objectClassId);
                gsParams.put("EventObjectClassId", objectClassId);
            }
            return this;
        }

        /**
         * Shares EventObjectClassName with setOfficialName, with the same last-call-wins rule in
         * gsParams.
         */
        public AnalyticsBuilder setObjectClassName(String objectClassName) {
            if (objectClassName != null) {
                eventParams.put("x_columnName", objectClassName);
                gsParams.put("EventObjectClassName", objectClassName);
            }
            return this;
        }

        /**
         * Channel id, name and order are recorded for TA only; GsManager gets none of them.
         */
        public AnalyticsBuilder setChannelId(Object channelId) {
            if (channelId != null) {
                eventParams.put("x_channelID", channelId);
            }
            return this;
        }

        public AnalyticsBuilder setChannelId(String channelId) {
            if (channelId != null) {
                eventParams.put("x_channelID", channelId);
            }
            return this;
        }

        public AnalyticsBuilder setChannelName(String channelName) {
            if (channelName != null) {
                eventParams.put("x_channelName", channelName);
            }
            return this;
        }

        public AnalyticsBuilder setChannelOrder(Object channelOrder) {
            if (channelOrder != null) {
                eventParams.put("x_channelOrder", channelOrder);
            }
            return this;
        }

        public AnalyticsBuilder setChannelOrder(String channelOrder) {
            if (channelOrder != null) {
                eventParams.put("x_channelOrder", channelOrder);
            }
            return this;
        }

        /**
         * Writes x_notificationID and the GS key NotificationId; setPushId forwards to the String
         * overload below.
         */
        public AnalyticsBuilder setNotificationId(Object notificationId) {
            if (notificationId != null) {
                eventParams.put("x_notificationID", notificationId);
                gsParams.put("NotificationId", notificationId.toString());
            }
            return this;
        }

        public AnalyticsBuilder setNotificationId(String notificationId) {
            if (notificationId != null) {
                eventParams.put("x_notificationID", notificationId);
                gsParams.put("NotificationId", notificationId);
            }
            return this;
        }

        /**
         * TA only; no GS key is written.
         */
        public AnalyticsBuilder setNowClassName(String nowClassName) {
            if (nowClassName != null) {
                eventParams.put("x_nowClassName", nowClassName);
            }
            return this;
        }

        /**
         * setOpenSource forwards here, so both write se_openStyle for TA only.
         */
        public AnalyticsBuilder setOpenStyle(String openStyle) {
            if (openStyle != null) {
                eventParams.put("se_openStyle", openStyle);
            }
            return this;
        }

        /**
         * Group id and name are TA-only fields.
         */
        public AnalyticsBuilder setGroupId(Object groupId) {
            if (groupId != null) {
                eventParams.put("x_groupId", groupId);
            }
            return this;
        }

        public AnalyticsBuilder setGroupId(String groupId) {
            if (groupId != null) {
                eventParams.put("x_groupId", groupId);
            }
            return this;
        }

        public AnalyticsBuilder setGroupName(String groupName) {
            if (groupName != null) {
                eventParams.put("x_groupName", groupName);
            }
            return this;
        }

        /**
         * Goes to se_classID for TA and EventChannelClassId for GS. It is separate from
         * se_classifyID, which setClassifyID writes.
         */
        public AnalyticsBuilder setClassId(Object classId) {
            if (classId != null) {
                eventParams.put("se_classID", classId);
                gsParams.put("EventChannelClassId", classId.toString());
            }
            return this;
        }

        public AnalyticsBuilder setClassId(String classId) {
            if (classId != null) {
                eventParams.put("se_classID", classId);
                gsParams.put("EventChannelClassId", classId);
            }
            return this;
        }

        public AnalyticsBuilder setClassShortName(String classShortName) {
            if (classShortName != null) {
                eventParams.put("se_classShortName", classShortName);
                gsParams.put("EventChannelClassName", classShortName);
            }
            return this;
        }

        /**
         * The search word reaches both maps; the history-word and hot-word flags below reach TA
         * only, stored as the caller's strings.
         */
        public AnalyticsBuilder setSearchWord(String searchWord) {
            if (searchWord != null) {
                eventParams.put("se_searchWord", searchWord);
                gsParams.put("EventSearchWord", searchWord);
            }
            return this;
        }

        public AnalyticsBuilder setHistoryWordUsed(String historyWordUsed) {
            if (historyWordUsed != null) {
                eventParams.put("x_isHistoryWordUsed", historyWordUsed);
            }
            return this;
        }

        public AnalyticsBuilder setHotWordUsed(String hotWordUsed) {
            if (hotWordUsed != null) {
                eventParams.put("x_isHotWordUsed", hotWordUsed);
            }
            return this;
        }

        /**
         * Author id and name are TA-only fields.
         */
        public AnalyticsBuilder setAuthorId(Object authorId) {
            if (authorId != null) {
                eventParams.put("x_AuthorID", authorId);
            }
            return this;
        }

        public AnalyticsBuilder setAuthorId(String authorId) {
            if (authorId != null) {
                eventParams.put("x_AuthorID", authorId);
            }
            return this;
        }

        public AnalyticsBuilder setAuthorName(String authorName) {
            if (authorName != null) {
                eventParams.put("x_AuthorName", authorName);
            }
            return this;
        }

        /**
         * TA only; the location string is stored as given.
         */
        public AnalyticsBuilder setLocation(String location) {
            if (location != null) {
                eventParams.put("x_location", location);
            }
            return this;
        }

        /**
         * For GS, toString() is parsed as a double: 12 gives 12.0, and a value such as "1:30"
         * fails to parse and stores -1. eventParams keeps the original value either way.
         */
        public AnalyticsBuilder setPlayDuration(Object playDuration) {
            if (playDuration != null) {
                eventParams.put("x_playDuration", playDuration);
                try {
                    gsParams.put("PlayDuration", Double.valueOf(playDuration.toString()));
                } catch (Exception exception) {
                    gsParams.put("PlayDuration", -1);
                }
            }
            return this;
        }

        /**
         * Writes x_accountID for TA only; it does not touch the account_id key that send() manages
         * in gsParams.
         */
        public AnalyticsBuilder setAccountId(Object accountId) {
            if (accountId != null) {
                eventParams.put("x_accountID", accountId);
            }
            return this;
        }

        public AnalyticsBuilder setAccountId(String accountId) {
            if (accountId != null) {
                eventParams.put("x_accountID", accountId);
            }
            return this;
        }

        public AnalyticsBuilder setAccountName(String accountName) {
            if (accountName != null) {
                eventParams.put("x_accountName", accountName);
            }
            return this;
        }

        /**
         * Assigns the field even for null, so a later setPageType(null) clears the name used by
         * onPageEnd and onPageStart while leaving earlier map entries in place.
         */
        public AnalyticsBuilder setPageType(String type) {
            this.pageType = type;
            if (type != null) {
                eventParams.put("se_pageType", type);
                gsParams.put("PageType", type);
            }
            return this;
        }

        /**
         * 设置推荐内容id
         *
         * @param recommendContentId
         */
        public AnalyticsBuilder setRecommendContentId(String recommendContentId) {
            // The recommended content id reaches both maps; the Object overload below stores
            // toString() in gsParams.
            if (recommendContentId != null) {
                eventParams.put("x_recommendContentID", recommendContentId);
                gsParams.put("RecommendContentId", recommendContentId);
            }
            return this;
        }

        public AnalyticsBuilder setRecommendContentId(Object recommendContentId) {
            if (recommendContentId != null) {
                eventParams.put("x_recommendContentID", recommendContentId);
                gsParams.put("RecommendContentId", recommendContentId.toString());
            }
            return this;
        }

        /**
         * 推荐的内容标题/名称
         *
         * @param recommendContentName
         */
        public AnalyticsBuilder setRecommendContentName(String recommendContentName) {
            if (recommendContentName != null) {
                eventParams.put("x_recommendContentName", recommendContentName);
                gsParams.put("RecommendContentName", recommendContentName);
            }
            return this;
        }

        /**
         * A parse failure stores 1.0 in gsParams, not -1 as in setPlayDuration. For example,
         * "0.75" stores 0.75 and "half" stores 1.0, while se_pagePercent keeps the raw value.
         */
        public AnalyticsBuilder setPagePercent(Object pagePercent) {
            if (pagePercent != null) {
                eventParams.put("se_pagePercent", pagePercent);
                try {
                    gsParams.put("EventPagePercent", Double.valueOf(pagePercent.toString()));
                } catch (Exception e) {
                    gsParams.put("EventPagePercent", 1.0);
                }
            }
            return this;
        }

        /**
         * Same parse rule as the Object overload, applied to the string directly.
         */
        public AnalyticsBuilder setPagePercent(String pagePercent) {
            if (pagePercent != null) {
                eventParams.put("se_pagePercent", pagePercent);
                try {
                    gsParams.put("EventPagePercent", Double.valueOf(pagePercent));
                } catch (Exception e) {
                    gsParams.put("EventPagePercent", 1.0);
                }
            }
            return this;
        }

        /**
         * Overwrites the same GS key as setObjectClassId, so calling both leaves only the later id
         * in gsParams.
         */
        public AnalyticsBuilder setOfficialId(Object officialId) {
            if (officialId != null) {
                eventParams.put("x_officialID", officialId);
                gsParams.put("EventObjectClassId", officialId.toString());
            }
            return this;
        }

        public AnalyticsBuilder setOfficialId(String officialId) {
            if (officialId != null) {
                eventParams.put("x_officialID", officialId);
                gsParams.put("EventObjectClassId", officialId);
            }
            return this;
        }

        public AnalyticsBuilder setOfficialName(String officialName) {
            if (officialName != null) {
                eventParams.put("x_officialName", officialName);
                gsParams.put("EventObjectClassName", officialName);
            }
            return this;
        }

        /**
         * Topic id and name are TA-only fields.
         */
        public AnalyticsBuilder setTopicId(Object topicId) {
            if (topicId != null) {
                eventParams.put("x_topicID", topicId);
            }
            return this;
        }

        public AnalyticsBuilder setTopicId(String topicId) {
            if (topicId != null) {
                eventParams.put("x_topicID", topicId);
            }
            return this;
        }

        public AnalyticsBuilder setTopicName(String topicName) {
            if (topicName != null) {
                eventParams.put("x_topicName", topicName);
            }
            return this;
        }

        /**
         * Playback quality fields (freeze point, delay, lag, freeze frequency) are TA-only and
         * keep the caller's value type.
         */
        public AnalyticsBuilder setPlayFreezePoint(Object playFreezePoint) {
            if (playFreezePoint != null) {
                eventParams.put("x_playFreezePoint", playFreezePoint);
            }
            return this;
        }

        public AnalyticsBuilder setPlayFreezePoint(String playFreezePoint) {
            if (playFreezePoint != null) {
                eventParams.put("x_playFreezePoint", playFreezePoint);
            }
            return this;
        }

        public AnalyticsBuilder setPlayDelayDuration(Object playDelayDuration) {
            if (playDelayDuration != null) {
                eventParams.put("x_playDelayDuration", playDelayDuration);
            }
            return this;
        }

        public AnalyticsBuilder setPlayDelayDuration(String playDelayDuration) {
            if (playDelayDuration != null) {
                eventParams.put("x_playDelayDuration", playDelayDuration);
            }
            return this;
        }

        public AnalyticsBuilder setPlayLagDuration(Object playLagDuration) {
            if (playLagDuration != null) {
                eventParams.put("x_playLagDuration", playLagDuration);
            }
            return this;
        }

        public AnalyticsBuilder setPlayLagDuration(String playLagDuration) {
            if (playLagDuration != null) {
                eventParams.put("x_playLagDuration", playLagDuration);
            }
            return this;
        }

        public AnalyticsBuilder setPlayFreezeFrequency(Object playFreezeFrequency) {
            if (playFreezeFrequency != null) {
                eventParams.put("x_playFreezeFre", playFreezeFrequency);
            }
            return this;
        }

        public AnalyticsBuilder setPlayFreezeFrequency(String playFreezeFrequency) {
            if (playFreezeFrequency != null) {
                eventParams.put("x_playFreezeFre", playFreezeFrequency);
            }
            return this;
        }

        /**
         * Service id and name reach both maps; service position is TA only.
         */
        public AnalyticsBuilder setServiceId(Object serviceId) {
            if (serviceId != null) {
                eventParams.put("x_serviceID", serviceId);
                gsParams.put("ServiceId", serviceId.toString());
            }
            return this;
        }

        public AnalyticsBuilder setServiceId(String serviceId) {
            if (serviceId != null) {
                eventParams.put("x_serviceID", serviceId);
                gsParams.put("ServiceId", serviceId);
            }
            return this;
        }

        public AnalyticsBuilder setServiceName(String serviceName) {
            if (serviceName != null) {
                eventParams.put("x_serviceName", serviceName);
                gsParams.put("ServiceName", serviceName);
            }
            return this;
        }

        public AnalyticsBuilder setServicePosition(Object servicePosition) {
            if (servicePosition != null) {
                eventParams.put("x_servicePosition", servicePosition);
            }
            return this;
        }

        public AnalyticsBuilder setServicePosition(String servicePosition) {
            if (servicePosition != null) {
                eventParams.put("x_servicePosition", servicePosition);
            }
            return this;
        }

        /**
         * Drops null and the empty string but keeps other values, such as 0 or an empty list. The
         * key is used as given, so it can overwrite any se_ or x_ entry a setter wrote; it never
         * touches gsParams.
         */
        public AnalyticsBuilder putCustomParam(@NonNull String key, Object value) {
            if (value != null && !(value instanceof String && ((String) value).length() <= 0)) {
                eventParams.put(key, value);
            }
            return this;
        }

        /**
         * GS only: GIUID has no TA counterpart.
         */
        public AnalyticsBuilder setGiuid(String giuid) {
            if (giuid != null) {
                gsParams.put("GIUID", giuid);
            }
            return this;
        }

        /**
         * Skips any link starting with "data", such as a data: URI, so those links reach neither
         * map.
         */
        public AnalyticsBuilder setLinkUrl(String linkUrl) {
            if (linkUrl != null && !linkUrl.startsWith("data")) {
                eventParams.put("se_ilurl", linkUrl);
                gsParams.put("EventLinkUrl", linkUrl);
            }
            return this;
        }

        /**
         * @param gsEventName sdk端定义的事件名称,如果没有指定，则以描述的 eventId 作为替代上报sdk端
         */
        public AnalyticsBuilder setGsEventName(String gsEventName) {
            // Stored as given, even empty; the fallback to eventId happens later in build() and
            // send().
            this.gsEventName = gsEventName;
            return this;
        }

        /**
         * Any non-null value, empty included, replaces eventId for send()'s TA event; it has no
         * effect on the page end or on GS.
         */
        public AnalyticsBuilder setTaEventName(String taEventName) {
            this.taEventName = taEventName;
            return this;
        }

        /**
         * A null or empty map leaves any earlier extras in place rather than clearing them.
         */
        public AnalyticsBuilder setJsonExtras(Map<String, Object> jsonExtras) {
            if (jsonExtras != null && jsonExtras.size() > 0) {
                this.jsonExtras = jsonExtras;
            }
            return this;
        }

        /*
         以下为预留字段，暂不生效
         */

        public AnalyticsBuilder setReservedA0(String reservedA0) {
            // Each reserved setter discards its argument and returns the builder, so chained calls
            // go on but add nothing to any map.
            return this;
        }

        public AnalyticsBuilder setReservedA1(String reservedA1) {
            return this;
        }

        public AnalyticsBuilder setReservedB0(String reservedB0) {
            return this;
        }

        public AnalyticsBuilder setReservedD0(String reservedD0) {
            return this;
        }

        public AnalyticsBuilder setReservedE(String reservedE) {
            return this;
        }

        public AnalyticsBuilder setReservedE0(String reservedE0) {
            return this;
        }

        public AnalyticsBuilder setReservedF0(String reservedF0) {
            return this;
        }

        public AnalyticsBuilder setReservedG0(String reservedG0) {
            return this;
        }

        public AnalyticsBuilder setReservedG1(String reservedG1) {
            return this;
        }

        public AnalyticsBuilder setReservedG(String reservedG) {
            return this;
        }

        public AnalyticsBuilder setReservedH(String reservedH) {
            return this;
        }

        public AnalyticsBuilder setReservedH0(String reservedH0) {
            return this;
        }

        public AnalyticsBuilder setReservedH1(String reservedH1) {
            return this;
        }

        public AnalyticsBuilder setReservedI(String reservedI) {
            return this;
        }

        public AnalyticsBuilder setReservedJ0(String reservedJ0) {
            return this;
        }

        /**
         * Like the string forms, this JSONObject form stores nothing.
         */
        public AnalyticsBuilder setReservedJ1(JSONObject reservedJ1) {
            return this;
        }

        public AnalyticsBuilder setReservedK(String reserved) {
            return this;
        }

        public AnalyticsBuilder setReservedM(String reservedM) {
            return this;
        }

        public AnalyticsBuilder setReservedN(String reservedN) {
            return this;
        }

        public AnalyticsBuilder setReservedO1(String reservedO1) {
            return this;
        }

        public AnalyticsBuilder setReservedP1(String reservedP1) {
            return this;
        }

        public AnalyticsBuilder setReservedQ(String reservedQ) {
            return this;
        }

        public AnalyticsBuilder setReservedQ1(String reservedQ1) {
            return this;
        }

        public AnalyticsBuilder setReservedR0(String reservedR0) {
            return this;
        }

        public AnalyticsBuilder setReservedR1(String reservedR1) {
            return this;
        }

        public AnalyticsBuilder setReservedS0(String reservedS0) {
            return this;
        }

        public AnalyticsBuilder setReservedS1(String reservedS1) {
            return this;
        }

        public AnalyticsBuilder setReservedT0(String reservedT0) {
            return this;
        }

        public AnalyticsBuilder setReservedT1(String reservedT1) {
            return this;
        }

        public AnalyticsBuilder setReservedT2(String reservedT2) {
            return this;
        }

        public AnalyticsBuilder setReservedU(String reservedU) {
            return this;
        }

        public AnalyticsBuilder setReservedU0(String reservedU0) {
            return this;
        }

        public AnalyticsBuilder setReservedU1(String reservedU1) {
            return this;
        }

        public AnalyticsBuilder setReservedV(String reservedV) {
            return this;
        }

        public AnalyticsBuilder setReservedV0(Object reservedV0) {
            return this;
        }

        /**
         * The boolean forms likewise discard their flag.
         */
        public AnalyticsBuilder setReservedW(boolean isChecked) {
            return this;
        }

        public AnalyticsBuilder setReservedW0(String reservedW0) {
            return this;
        }

        public AnalyticsBuilder setReservedY(boolean isAgreed) {
            return this;
        }

        public AnalyticsBuilder setReservedZ1(String reservedZ1) {
            return this;
        }

        // The fields the app's events name besides the ones above, kept as se_<name> event params.
        public AnalyticsBuilder setMlfId(Object mlfId) {
            // Goes through putEventParam, which drops only null, so an empty string is still
            // stored here, unlike with putCustomParam.
            return putEventParam("se_mlfId", mlfId);
        }

        /**
         * The forms the push-open report uses: the article's metadata (mlf) id, how it was opened,
         * the push (notification) id.
         */
        public AnalyticsBuilder setMetadataId(Object metadataId) {
            return setMlfId(metadataId);
        }

        public AnalyticsBuilder setOpenSource(String openSource) {
            // Lands in se_openStyle; a null source is dropped there.
            return setOpenStyle(openSource);
        }

        public AnalyticsBuilder setPushId(String pushId) {
            // Through the String overload of setNotificationId, this writes both x_notificationID
            // and the GS key NotificationId.
            return setNotificationId(pushId);
        }

        public AnalyticsBuilder setActionName(Object actionName) {
            return putEventParam("se_actionName", actionName);
        }

        /**
         * setClassifyId forwards here, so both spellings write se_classifyID.
         */
        public AnalyticsBuilder setClassifyID(Object classifyID) {
            return putEventParam("se_classifyID", classifyID);
        }

        public AnalyticsBuilder setClassifyName(Object classifyName) {
            return putEventParam("se_classifyName", classifyName);
        }

        public AnalyticsBuilder setNewsId(Object newsId) {
            return putEventParam("se_newsId", newsId);
        }

        public AnalyticsBuilder setIntroductoryText(Object introductoryText) {
            return putEventParam("se_introductoryText", introductoryText);
        }

        public AnalyticsBuilder setPageCode(Object pageCode) {
            return putEventParam("se_pageCode", pageCode);
        }

        public AnalyticsBuilder setContentId(Object contentId) {
            return putEventParam("se_contentId", contentId);
        }

        public AnalyticsBuilder setTitle(Object title) {
            return putEventParam("se_title", title);
        }

        public AnalyticsBuilder setNewsTitle(Object newsTitle) {
            return putEventParam("se_newsTitle", newsTitle);
        }

        public AnalyticsBuilder setSharePlatform(Object sharePlatform) {
            return putEventParam("se_sharePlatform", sharePlatform);
        }

        public AnalyticsBuilder setContentType(Object contentType) {
            return putEventParam("se_contentType", contentType);
        }

        public AnalyticsBuilder setItemId(Object itemId) {
            return putEventParam("se_itemId", itemId);
        }

        public AnalyticsBuilder setLocalId(Object localId) {
            return putEventParam("se_localId", localId);
        }

        public AnalyticsBuilder setLocalName(Object localName) {
            return putEventParam("se_localName", localName);
        }

        public AnalyticsBuilder setNewsUrl(Object newsUrl) {
            return putEventParam("se_newsUrl", newsUrl);
        }

        public AnalyticsBuilder setLinksUrl(Object linksUrl) {
            return putEventParam("se_linksUrl", linksUrl);
        }

        public AnalyticsBuilder setClassName(Object className) {
            return putEventParam("se_className", className);
        }

        public AnalyticsBuilder setContent(Object content) {
            return putEventParam("se_content", content);
        }

        public AnalyticsBuilder setShareUrl(Object shareUrl) {
            return putEventParam("se_shareUrl", shareUrl);
        }

        /**
         * se_type is separate from se_objectType and se_contentType, and none of these se_ setters
         * touch gsParams.
         */
        public AnalyticsBuilder setType(Object type) {
            return putEventParam("se_type", type);
        }

        public AnalyticsBuilder setContentUrl(Object contentUrl) {
            return putEventParam("se_contentUrl", contentUrl);
        }

        public AnalyticsBuilder setEventDetail(Object eventDetail) {
            return putEventParam("se_eventDetail", eventDetail);
        }

        public AnalyticsBuilder setDocTitle(Object docTitle) {
            return putEventParam("se_docTitle", docTitle);
        }

        public AnalyticsBuilder setCategoryCode(Object categoryCode) {
            return putEventParam("se_categoryCode", categoryCode);
        }

        public AnalyticsBuilder setArticleId(Object articleId) {
            return putEventParam("se_articleId", articleId);
        }

        public AnalyticsBuilder setClickId(Object clickId) {
            return putEventParam("se_clickId", clickId);
        }

        public AnalyticsBuilder setSourceId(Object sourceId) {
            return putEventParam("se_sourceId", sourceId);
        }

        public AnalyticsBuilder setSourceName(Object sourceName) {
            return putEventParam("se_sourceName", sourceName);
        }

        public AnalyticsBuilder setEventValue(Object eventValue) {
            return putEventParam("se_eventValue", eventValue);
        }

        /**
         * TA only, stored under se_typeCode as passed.
         */
        public AnalyticsBuilder setTypeCode(Object typeCode) {
            return putEventParam("se_typeCode", typeCode);
        }

        public AnalyticsBuilder setClassifyId(Object classifyId) {
            return setClassifyID(classifyId);
        }

        /**
         * Delegates to the String overload of setObjectId, so the value also reaches gsParams as
         * EventObjectId, unlike the putEventParam setters above.
         */
        public AnalyticsBuilder setObjectID(String objectID) {
            return setObjectId(objectID);
        }

        /**
         * Same as setObjectID: both se_selfObjectID and the GS key SelfObjectId are written.
         */
        public AnalyticsBuilder setSelfObjectID(String selfObjectID) {
            return setSelfObjectId(selfObjectID);
        }

        /**
         * Shared by the se_ setters above: TA map only, null skipped, and any other value, ""
         * included, stored under the fixed key.
         */
        private AnalyticsBuilder putEventParam(String key, Object value) {
            if (value != null) {
                eventParams.put(key, value);
            }
            return this;
        }

        /**
         * For each of the five constants, getValue() returns the same text as name().
         */
        public enum SHWEventType {
            /**
             * 1.首次进入（comeIn）
             * 2.离开应用（leave）
             * 3.点赞事件（praise）
             * 4.分享事件（forward）
             * 5.评论事件（comment）
             */
            comeIn("comeIn"),
            leave("leave"),
            praise("praise"),
            forward("forward"),
            comment("comment");
            /**
             * Set once by the constructor from the literal passed with each constant.
             */
            private String value;

            SHWEventType(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }
    }

    // 以 json 形式输出的附加信息
    public static class OtherInfo {
        // 软引用缓存 gson 实例
        private static SoftReference<Gson> gsonCache;
        /**
         * Gson writes the map under the key "a", so addInfo("k", "v") followed by toString() gives
         * {"a":{"k":"v"}}; the static gsonCache is not serialised.
         */
        @SerializedName("a")
        private Map<String, String> infoMap;

        private OtherInfo() {
            infoMap = new HashMap<>();
        }

        /**
         * A repeated key replaces the earlier value; Gson leaves entries with null values out of
         * the JSON by default.
         */
        public OtherInfo addInfo(String k, String v) {
            infoMap.put(k, v);
            return this;
        }

        @Override
        public String toString() {
            // Reuses the Gson held through the SoftReference and creates a new one when there is
            // none yet or the referent was cleared under memory pressure.
            Gson gson = gsonCache == null ? null : gsonCache.get();
            if (gson == null) {
                gsonCache = new SoftReference<>(gson = new Gson());
            }
            return gson.toJson(this);
        }
    }

}
