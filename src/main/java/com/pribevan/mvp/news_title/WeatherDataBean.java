/*
 * Carries a tab's weather display data: high and low temperatures, logo links and a share link,
 * held as seven strings. writeToParcel and the Parcel constructor handle the strings in the same
 * order.
 */
package com.pribevan.mvp.news_title;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherDataBean implements Parcelable {
    public String high_tmp;
    public String low_tmp;
    public String weather_logo_url;
    public String weather_logo_url_mode;
    public String h5_share_url;
    public String weather_logo_day;
    public String weather_logo_night;

    public WeatherDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings only, and each may be null. The read order in the constructor must stay
        // identical, or values land in the wrong fields.
        dest.writeString(this.high_tmp);
        dest.writeString(this.low_tmp);
        dest.writeString(this.weather_logo_url);
        dest.writeString(this.weather_logo_url_mode);
        dest.writeString(this.h5_share_url);
        dest.writeString(this.weather_logo_day);
        dest.writeString(this.weather_logo_night);
    }

    protected WeatherDataBean(Parcel in) {
        this.high_tmp = in.readString();
        this.low_tmp = in.readString();
        this.weather_logo_url = in.readString();
        this.weather_logo_url_mode = in.readString();
        this.h5_share_url = in.readString();
        this.weather_logo_day = in.readString();
        this.weather_logo_night = in.readString();
    }

    /**
     * MainTabBean's readParcelable reaches this CREATOR to rebuild the nested weather object.
     */
    public static final Creator<WeatherDataBean> CREATOR = new Creator<WeatherDataBean>() {
        @Override
        public WeatherDataBean createFromParcel(Parcel source) {
            return new WeatherDataBean(source);
        }

        @Override
        public WeatherDataBean[] newArray(int size) {
            return new WeatherDataBean[size];
        }
    };
}
