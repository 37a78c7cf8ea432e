/*
 * Requests location permissions, runs one-shot AMap location fixes, and keeps the last known city
 * in SPUtil storage. The permission helpers accept an Activity or an androidx Fragment. Most of
 * them skip the request when a per-page tag was recorded as already asked and both coarse and fine
 * location are denied. onRequestPermissionsResult starts LocationService once the first permission
 * is granted. start attaches a listener that caches and reports a clone of the fix, hands it to
 * the caller's listener, then destroys the client. The "locating" flag and the cached city live in
 * SPUtil, and newLocation keeps the latest successful fix in memory.
 */
package com.pribevan.mvp.location;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorvivan.base.utils.EventBusUtils;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.mvp.R;
import com.pribevan.mvp.bean.LocationRequestBean;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.LocationReportHelper;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.List;

public class LocationUtils {

    /**
     * 定位信息缓存key
     * */
    public static final String CITY_CACHE_KEY = "CITY_CACHE_KEY_local_city";
    /**
     * 当前是否在定位
     * */
    public static final String isLocationIngKey = "isLocationIngKey";

    /**
     * 申请权限码
     * */
    public static final int PERMISSON_REQUESTCODE = 101;
    /**
     * onRequestPermissionsResult turns this code into startService(true), so LocationService
     * receives LocationServices_show_switch = true; code 101 sends false.
     */
    public static final int PERMISSION_REQUESTCODE_SWITCH = 102;

    /**
     * 是否拒绝过申请权限
     * */
    public static boolean isRejectPermission = false;

    /**
     * 权限信息
     * */
    private static final String permissionTag = "location_permission_";

    /**
     * Prefixes the page tag so the per-page flags get their own SPUtil keys, e.g. tag
     * "MainActivity" becomes "location_permission_MainActivity".
     */
    private static String getTag(String tag) {
        return permissionTag + tag;
    }

    /**
     * 判断是否请求过权限，没有的活才进行请求，防止重复请求
     *
     * @param tag 页面RootView标识
     */
    public static Boolean haveRequestLocation(String tag) {
        // A tag that was never recorded reads as false, so the skip checks below only take effect
        // after callers invoke recordRequestLocation; this class itself never writes the flag.
        return SPUtil.get().getBoolean(getTag(tag), false);
    }

    /**
     * 记录是否请求过权限
     *
     * @param request
     */
    public static void recordRequestLocation(String tag, Boolean request) {
        SPUtil.get().put(getTag(tag), request);
    }

    /**
     * 申请定位权限
     *
     * @param o Activity 或者 Fragment
     */
    public static void checkPermissions(Object o) {
        // Requests both permissions with no earlier-request check; an object that is neither an
        // Activity nor an androidx Fragment gets no request at all.
        String[] perms = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // The explanation text comes from application resources and is handed to PermissionsUtils
        // together with request code 101.
        String permissionExplain = XSBCoreApplication.getInstance().getResources().getString(R.string.permissions_local_explain);
        if (o instanceof Activity) {
            PermissionsUtils.requestPermissions((Activity) o, permissionExplain, PERMISSON_REQUESTCODE, perms);
        }
        if (o instanceof Fragment) {
            PermissionsUtils.requestPermissions((Fragment) o, permissionExplain, PERMISSON_REQUESTCODE, perms);
        }
    }

    /**
     * 判断是否权限
     *
     * @param o
     * @param tag
     */
    public static void checkPermissions(Object o, String tag) {
        // Returns early only when all three hold: this tag was recorded as asked, coarse is denied
        // and fine is denied. If either permission is granted, or the tag is unrecorded, the
        // request goes ahead. The status is read through AppManager's current activity rather than
        // o, so a current activity must exist.
        if (haveRequestLocation(tag) && PermissionsUtils.getPermissionStatus(AppManager.getAppManager().currentActivity().getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED &&
                PermissionsUtils.getPermissionStatus(AppManager.getAppManager().currentActivity().getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
        ) {
//            申请过，直接拒绝了，不再请求
            return;
        }
        String[] perms = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        String permissionExplain = XSBCoreApplication.getInstance().getResources().getString(R.string.permissions_local_explain);
        if (o instanceof Activity) {
            PermissionsUtils.requestPermissions((Activity) o, permissionExplain, PERMISSON_REQUESTCODE, perms);
        }
        if (o instanceof Fragment) {
            PermissionsUtils.requestPermissions((Fragment) o, permissionExplain, PERMISSON_REQUESTCODE, perms);
        }
    }

    /**
     * Same as the two-argument form, except the caller supplies the explanation text instead of
     * the resource string.
     */
    public static void checkPermissions(Object o, String tag, String permissionExplain) {
        if (haveRequestLocation(tag) && PermissionsUtils.getPermissionStatus(AppManager.getAppManager().currentActivity().getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED &&
                PermissionsUtils.getPermissionStatus(AppManager.getAppManager().currentActivity().getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
        ) {
//            申请过，直接拒绝了，不再请求
            return;
        }
        String[] perms = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        if (o instanceof Activity) {
            PermissionsUtils.requestPermissions((Activity) o, permissionExplain, PERMISSON_REQUESTCODE, perms);
        }
        if (o instanceof Fragment) {
            PermissionsUtils.requestPermissions((Fragment) o, permissionExplain, PERMISSON_REQUESTCODE, perms);
        }
    }

    /**
     * 权限判断不弹dialog解释说明
     *
     * @param o
     */
    public static void checkPermissionsWithOutExplain(Object o) {
        // Uses PermissionsUtils' without-explain entry points, yet still passes the resource text
        // and request code 101.
        String[] perms = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        String permissionExplain = XSBCoreApplication.getInstance().getResources().getString(R.string.permissions_local_explain);

        if (o instanceof Activity) {
            PermissionsUtils.requestWithoutExplain((Activity) o, permissionExplain, PERMISSON_REQUESTCODE, perms);
        }
        if (o instanceof Fragment) {
            // The Fragment path calls a differently named PermissionsUtils method from the
            // Activity path, so both branches must be kept when changing the call.
            PermissionsUtils.requestWithoutExplainForFragment((Fragment) o, permissionExplain, PERMISSON_REQUESTCODE, perms);

        }
    }

    /**
     * 权限判断不弹dialog解释说明
     *
     * @param o
     */
    public static void checkPermissionsWithOutExplain(Object o, String tag) {
        // Same skip rule as checkPermissions(o, tag): this returns only for a recorded tag with
        // both permissions denied.
        if (haveRequestLocation(tag) && PermissionsUtils.getPermissionStatus(AppManager.getAppManager().currentActivity().getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED &&
                PermissionsUtils.getPermissionStatus(AppManager.getAppManager().currentActivity().getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
        ) {
//            申请过，直接拒绝了，不再请求
            return;
        }
        String[] perms = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        String permissionExplain = XSBCoreApplication.getInstance().getResources().getString(R.string.permissions_local_explain);

        if (o instanceof Activity) {
            PermissionsUtils.requestWithoutExplain((Activity) o, permissionExplain, PERMISSON_REQUESTCODE, perms);
        }
        if (o instanceof Fragment) {
            PermissionsUtils.requestWithoutExplainForFragment((Fragment) o, permissionExplain, PERMISSON_REQUESTCODE, perms);
        }
    }

    /**
     * The caller picks the request code. onRequestPermissionsResult here reacts only to 101 and
     * 102, so results for any other code must be handled by the caller.
     */
    public static void checkPermissionsWithOutExplain(Object o, String tag, int permissionRequestCode) {
        if (haveRequestLocation(tag) && PermissionsUtils.getPermissionStatus(AppManager.getAppManager().currentActivity().getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED &&
                PermissionsUtils.getPermissionStatus(AppManager.getAppManager().currentActivity().getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
        ) {
//            申请过，直接拒绝了，不再请求
            return;
        }
        String[] perms = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        String permissionExplain = XSBCoreApplication.getInstance().getResources().getString(R.string.permissions_local_explain);

        if (o instanceof Activity) {
            PermissionsUtils.requestWithoutExplain((Activity) o, permissionExplain, permissionRequestCode, perms);
        }
        if (o instanceof Fragment) {
            PermissionsUtils.requestWithoutExplainForFragment((Fragment) o, permissionExplain, permissionRequestCode, perms);
        }
    }

    /**
     * 找出未授予或需要显示说明的权限
     */
    private static List<String> findDeniedPermissions(Activity activity, String[] permissions) {
        // Collects, in input order, each permission that is not granted or for which the platform
        // says a rationale should be shown. It returns an empty list when every permission is
        // granted and none needs a rationale.
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionsUtils.getPermissionStatus(activity, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * 判断apk 是否拥有定位的权限，如果否，弹注册的权限提示框
     *
     * @param o    Activity 或者  Fragment
     * @param tag  当前页面onCreate 中 AppManager.getAppManager().currentActivity().getClassName()
     * @param code 当定位权限没开启时，requestCode   主要监听 onRequestPermissionsResult 返回值
     */
    public static void checkPermissionsWithDialog(Object o, String tag, int code) {
//  判断过不进行请求
        if (haveRequestLocation(tag) && PermissionsUtils.getPermissionStatus(AppManager.getAppManager().currentActivity().getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED &&
                PermissionsUtils.getPermissionStatus(AppManager.getAppManager().currentActivity().getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
        ) {
//            申请过，直接拒绝了，不再请求
            return;
        }
// 当未拒绝过权限请求，并且当前未开启定位时，弹框请求权限
        if ((!isRejectPermission) &&
                (PermissionsUtils.getPermissionStatus(AppManager.getAppManager().currentActivity().getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED &&
                        PermissionsUtils.getPermissionStatus(AppManager.getAppManager().currentActivity().getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED)) {
            // The dialog is built on XSBCoreApplication's current activity, not on o, and shows
            // only while isRejectPermission is false and both permissions are denied.
            XSBDialog dialog = XSBDialog.buildDialog(XSBCoreApplication.getInstance().getCurrentActivity(), "定位权限使用说明", "我们将使用您的地理位置信息，为您提供与所在地区相关的本地频道内容。", "取消", "确认");
            dialog.setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                @Override
                public void onClick(XSBDialog dialog, boolean ok) {
                    // The dialog is dismissed before either branch runs, so it never stays open
                    // behind the system permission prompt.
                    dialog.dismiss();
                    if (ok) {
                        // Confirm skips a second explanation, since the dialog already gave one,
                        // and requests with the caller's code.
                        checkPermissionsWithOutExplain(o, tag, code);
                    } else {
                        // Cancel sets a static flag that suppresses both the dialog and the
                        // request on every later call. It is held only in memory, so it lasts
                        // until the process ends.
                        LocationUtils.isRejectPermission = true;
                    }

                }
            });
            dialog.show();
        } else if (!isRejectPermission) {
            // Reached when at least one of the two permissions is already granted; the request is
            // still issued for both, with no dialog.
            checkPermissionsWithOutExplain(o, tag, code);
        }
    }


    public static final int PermissionsResult_result = -1;
    public static final int LocationResult_OK = 0;

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] grantPermissions, @NonNull int[] grantResults) {
        // Only the two codes defined here are handled, and only grantResults[0] is checked. In the
        // requests built by this class that is the coarse permission. An empty result array, as
        // after a cancelled prompt, starts nothing.
        if (requestCode == PERMISSON_REQUESTCODE || requestCode == PERMISSION_REQUESTCODE_SWITCH) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startService(requestCode == PERMISSION_REQUESTCODE_SWITCH);
            }
        }
    }

    /**
     * 开始定位
     *
     * @param client 定位客户端
     */
    public static void start(AMapLocationClient client, AMapLocationListener aMapLocationListener) {
        // A null client, e.g. when getLocationClient failed, means no location run and the
        // caller's listener is never called.
        if (client == null) {
            return;
        }
        // Any running request on this client is stopped before the new listener is attached and
        // location is started again.
        client.stopLocation();
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LogUtils.logCallback("-----------LocationUtils----onLocationChanged------->" + aMapLocation + "--->" + (aMapLocation == null ? "" : aMapLocation.getCity()));
                AMapLocation result = null;
                // A null fix, or one without a city, counts as a failure. It reports status 0 with
                // no coordinates, leaves the cache and newLocation untouched, and passes null to
                // the listener.
                if (aMapLocation == null || TextUtils.isEmpty(aMapLocation.getCity())) {
                    LocationRequestBean locationRequestBean = new LocationRequestBean();
                    locationRequestBean.setStatus(0);
                    LocationReportHelper.INSTANCE.reportLocation(locationRequestBean);
                } else {
                    // newLocation, the cache and the caller's listener all receive the clone, not
                    // the object the SDK passed in.
                    AMapLocation tmp = aMapLocation.clone();
                    result = tmp;
                    newLocation = result;
                    // false means no location_change event is posted for fixes from start.
                    saveAMapLocationToCache(result, false);

                    LocationRequestBean locationRequestBean = new LocationRequestBean();
                    locationRequestBean.setLatitude(aMapLocation.getLatitude());
                    locationRequestBean.setLongitude(aMapLocation.getLongitude());
                    locationRequestBean.setAccuracy(aMapLocation.getAccuracy());
                    locationRequestBean.setStatus(1);
                    // A successful report carries latitude, longitude, accuracy and status 1.
                    LocationReportHelper.INSTANCE.reportLocation(locationRequestBean);
                }
                if (aMapLocationListener != null) {
                    aMapLocationListener.onLocationChanged(result);
                }
                // The client is stopped and destroyed after the first callback, so each start call
                // serves one fix. The next call needs a new client from getLocationClient.
                LocationUtils.onDestroy(client);
                LocationUtils.setLocationIng(false);
            }
        });
        client.startLocation();
    }


    /**
     * A null location or an empty city returns without touching storage, so the previous cache
     * stays. Otherwise the JSON string replaces whatever was stored under CITY_CACHE_KEY.
     */
    public static void saveAMapLocationToCache(AMapLocation aMapLocation, Boolean isPostEventBus) {
        if (aMapLocation == null) {
            return;
        }
        if (TextUtils.isEmpty(aMapLocation.getCity())) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Provider", aMapLocation.getProvider());
            jsonObject.put("Country", aMapLocation.getCountry());
            jsonObject.put("Province", aMapLocation.getProvince());
            jsonObject.put("City", aMapLocation.getCity());
            jsonObject.put("CityCode", aMapLocation.getCityCode());
            jsonObject.put("District", aMapLocation.getDistrict());
            jsonObject.put("Street", aMapLocation.getStreet());
            jsonObject.put("StreetNum", aMapLocation.getStreetNum());
            jsonObject.put("AdCode", aMapLocation.getAdCode());
            jsonObject.put("Latitude", aMapLocation.getLatitude());
            jsonObject.put("Longitude", aMapLocation.getLongitude());
            jsonObject.put("address", aMapLocation.getAddress());
            SPUtil.get().put(CITY_CACHE_KEY, jsonObject.toJSONString());
            // The event is posted only after the write succeeded; an exception while building or
            // storing the JSON skips it.
            if (isPostEventBus) { // 通知页面改变
                EventBusUtils.INSTANCE.get("location_change").post(aMapLocation);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public static AMapLocation getAMapLocationFromCache() {
        // Returns null when nothing has been cached yet, or when the stored string is empty.
        String cacheCityJson = SPUtil.get().getString(LocationUtils.CITY_CACHE_KEY, null);
        if (TextUtils.isEmpty(cacheCityJson)) {
            return null;
        }
        // The parse sits outside the try, so a malformed cached string throws to the caller
        // instead of yielding a partial location.
        JSONObject locationJson = JSON.parseObject(cacheCityJson);
        // The address is restored along with the other fields written to the cache.
        AMapLocation aMapLocation = new AMapLocation(getString(locationJson, "Provider"));
        try {
            aMapLocation.setCountry(getString(locationJson, "Country"));
            aMapLocation.setProvince(getString(locationJson, "Province"));
            aMapLocation.setCity(getString(locationJson, "City"));
            aMapLocation.setCityCode(getString(locationJson, "CityCode"));
            aMapLocation.setDistrict(getString(locationJson, "District"));
            aMapLocation.setStreet(getString(locationJson, "Street"));
            aMapLocation.setNumber(getString(locationJson, "StreetNum"));
            aMapLocation.setAdCode(getString(locationJson, "AdCode"));
            aMapLocation.setAddress(getString(locationJson, "address"));
            // Latitude was stored as a JSON number and is read back as text and parsed. A missing
            // key yields "" and parseDouble throws, which the catch absorbs. In that case the
            // string fields set above are kept but latitude and longitude stay unset; e.g.
            // {"City":"X"} returns a location with only the city filled.
            aMapLocation.setLatitude(Double.parseDouble(getString(locationJson, "Latitude")));
            aMapLocation.setLongitude(Double.parseDouble(getString(locationJson, "Longitude")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The location is returned even when the try block stopped part-way.
        return aMapLocation;
    }

    /**
     * A null JSON object or an absent key gives "", which the setters above receive instead of
     * null.
     */
    private static String getString(JSONObject json, String key) {
        if (json != null) {
            if (json.containsKey(key)) {
                return json.getString(key);
            }
        }
        return "";
    }

    /**
     * 销毁定位
     *
     * @param client 定位客户端
     */
    public static void onDestroy(AMapLocationClient client) {
        // A null client leaves the locating flag as it was. Otherwise the flag is cleared first,
        // then location is stopped before the client is destroyed.
        if (client != null) {
            setLocationIng(false);
            client.stopLocation();
            client.onDestroy();
        }
    }


    public static void startService(boolean isShowDialog) {
        Intent intent = new Intent();
        intent.putExtra("LocationServices_show_switch", isShowDialog);
        intent.setClass(XSBCoreApplication.getInstance(), LocationService.class);
        // From Android 8.0 a background app must use startForegroundService, and the platform then
        // expects LocationService to call startForeground soon after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            XSBCoreApplication.getInstance().startForegroundService(intent);
        } else {
            XSBCoreApplication.getInstance().startService(intent);
        }
    }

    /**
     * 判断当前是否在定位
     *
     * @return
     */
    public static boolean isLocationIng() {
        // The locating flag lives in SPUtil rather than in memory. This class only ever sets it to
        // false, so true must come from callers.
        return SPUtil.get().getBoolean(isLocationIngKey);
    }

    public static void setLocationIng(boolean ing) {
        SPUtil.get().put(isLocationIngKey, ing);
    }

    /**
     * 初始化AMapLocationClient
     *
     * @return
     */
    public static AMapLocationClient getLocationClient() {
        // Stays null if the constructor throws, and start treats a null client as a no-op. If a
        // later option step throws, the client is returned without the remaining options.
        AMapLocationClient locationClient = null;
        //启动前必须调用
        AMapLocationClient.updatePrivacyShow(XSBCoreApplication.getInstance(), true, true);
        AMapLocationClient.updatePrivacyAgree(XSBCoreApplication.getInstance(), true);
        try {
            locationClient = new AMapLocationClient(XSBCoreApplication.getInstance());
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否优先返回GPS定位结果
            locationOption.setGpsFirst(true);
            // Mock locations are not accepted from the SDK.
            locationOption.setMockEnable(false);
            // Address data supplies getCity(), and both start and saveAMapLocationToCache treat a
            // fix with an empty city as unusable.
            locationOption.setNeedAddress(true);
            // Lets the SDK answer from its own location cache.
            locationOption.setLocationCacheEnable(true);
            locationClient.setLocationOption(locationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locationClient;
    }

    /**
     * Written only on start's success path. It is null until the first good fix, is not cleared on
     * failure so it keeps the last good fix, and is not persisted.
     */
    public static AMapLocation newLocation;
}
