/*
 * Presenter for the points-detail list: it requests a page with its load type (tag 1) and formats
 * timestamps relative to today with Chinese labels.
 */
package com.tormenix.presenter;

import com.tormenix.api.ApiProxy;
import com.tormenix.reqeustparams.PointDetailParams;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.view.xrecyclerview.LoadType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PointDetailPresenter extends IBasePresenter<IBaseView> {


    /**
     * 时间展示方法
     */
    public static String displayTimeByMS(long timeMillis) {

        // 0 is treated as "no time" and gives null.
        if (timeMillis == 0) {
            return null;
        }

        SimpleDateFormat sf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        SimpleDateFormat sf2 = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);

        // Today's day-of-year and year are read before the same `Calendar` is moved to the
        // timestamp.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);

        calendar.setTimeInMillis(timeMillis);
        int mYear = calendar.get(Calendar.YEAR);
        int mDay = calendar.get(Calendar.DAY_OF_YEAR);
        if (day == mDay && year == mYear) {
            return String.format("今天 %s", sf.format(timeMillis));
        }
        // "Yesterday" only applies within the same year. If now is 1 January and the time is 31
        // December, the result is "12月31日 HH:mm". Future times also fall through to the full date.
        if (day - mDay == 1 && year == mYear) {
            return String.format("昨天 %s", sf.format(timeMillis));
        }
        return sf2.format(timeMillis);
    }

    private boolean isToday(long time) {
        // Compares calendar dates as `yyyyMMdd` strings in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return sdf.format(time).equalsIgnoreCase(sdf.format(new Date()));
    }

    public String displayTime(long time) {
        if (isToday(time))
            return "今天";
        else
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(time);
    }

    public void getPointDetail(PointDetailParams params, LoadType loadType) {
        // Uses the `getHttpData` overload that also carries the load type.
        getHttpData(ApiProxy.getInstance().getPointDetail(params), loadType, 1);
    }
}
