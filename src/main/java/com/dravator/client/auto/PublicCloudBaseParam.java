/*
 * Holds the common request parameters (app key, secret, version and timestamp) and builds a signed
 * parameter map from them. getMap puts platform, timestamp, appKey and an optional versionName
 * into the shared map field. createSignature then sorts every non-empty value except the
 * signature, together with appSecret, joins them and stores the MD5Utils.getMD5 result under
 * "signature". Parcelable support carries the scalar fields but not the map.
 */
package com.dravator.client.auto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.client.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 公共服务base param实体(包含了共同的versionName,timestamp,platform,appKey,signature)
 */
public class PublicCloudBaseParam implements Parcelable {

    /**
     * Entries that callers put here stay between calls, and each getMap call overwrites the
     * standard keys and the signature.
     */
    public HashMap<String, String> map = new HashMap<>();
    /**
     * Set at construction; when it is zero, getMap uses the current clock instead.
     */
    public long currentTimeMillis;

    public String versionName;//当前版本号
    public String platform;//平台

    public String appKey;
    public String appSecret;

    /**
     * Only values are signed, not keys: e.g. {appKey=k, timestamp=5} with secret s sorts [5, k, s]
     * into "5ks". An existing signature entry is skipped, so calling getMap again gives the same
     * signature for unchanged fields.
     */
    private String createSignature(final HashMap<String, String> map) {
        ArrayList<String> signaturePre = new ArrayList<>();
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            if (!TextUtils.equals(entry.getKey(), "signature") && !TextUtils.isEmpty(map.get(entry.getKey()))){
                signaturePre.add(map.get(entry.getKey()));
                Logger.info(entry.getKey() + "：" + map.get(entry.getKey())
                );
            }
        }

        signaturePre.add(appSecret);
        Collections.sort(signaturePre);

        StringBuffer sb = new StringBuffer();
        for (final String s : signaturePre) {
            sb.append(s);
        }
        return MD5Utils.getMD5(sb.toString());
    }

    public PublicCloudBaseParam() {
        currentTimeMillis = System.currentTimeMillis();
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so the two must change
     * together; the map is not restored and starts empty.
     */
    public PublicCloudBaseParam(Parcel in) {
        currentTimeMillis = in.readLong();
        versionName = in.readString();
        platform = in.readString();
        appKey = in.readString();
        appSecret = in.readString();
    }

    public static final Creator<PublicCloudBaseParam> CREATOR = new Creator<PublicCloudBaseParam>() {
        @Override
        public PublicCloudBaseParam createFromParcel(Parcel in) {
            return new PublicCloudBaseParam(in);
        }

        @Override
        public PublicCloudBaseParam[] newArray(int size) {
            return new PublicCloudBaseParam[size];
        }
    };

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public HashMap<String, String> getMap() {
        map.put("platform", "android");
        // The platform entry is always "android"; the platform field is only carried through the
        // parcel. A zero timestamp reads the clock on each call, so repeated calls can differ.
        map.put("timestamp", Long.toString(currentTimeMillis != 0 ? currentTimeMillis :  System.currentTimeMillis()));
        map.put("appKey", appKey);
        if (!TextUtils.isEmpty(versionName)) {
            map.put("versionName", versionName);
        }
        // Computed last so that it covers every entry above and anything callers already put in
        // the map.
        map.put("signature", createSignature(map));
        return map;
    }

    /**
     * 返回notnull参数的map
     *
     * @return HashMap
     */
    public HashMap<String, String> getMapNotNull() {
        // Keeps only keys whose value is not null, e.g. drops appKey when it was never set.
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> temp = getMap();
        for (final String key : temp.keySet()) {
            if (getMap().get(key) != null) {
                map.put(key, temp.get(key));
            }
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(currentTimeMillis);
        dest.writeString(versionName);
        dest.writeString(platform);
        dest.writeString(appKey);
        dest.writeString(appSecret);
    }
}
