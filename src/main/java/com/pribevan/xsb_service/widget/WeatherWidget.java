/*
 * Shows the weather as three text views in a row: city, temperature, and a line joining the
 * weather, range and air quality. setWeatherData fills them and sets the click action, which opens
 * the detail url through JumpUtils when there is one. The last data passed in is kept for
 * getWeather.
 */
package com.pribevan.xsb_service.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_service.bean.Weather;

/**
 * 服务页天气条：城市、温度、天气、温度范围、空气质量；有详情地址时点击打开
 */
public class WeatherWidget extends LinearLayout {
    private final TextView cityView;
    private final TextView temperatureView;
    private final TextView detailView;
    private Weather weather;

    public WeatherWidget(Context context) {
        this(context, null);
    }

    public WeatherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        cityView = text(context, 15);
        temperatureView = text(context, 24);
        detailView = text(context, 13);
        addView(cityView);
        addView(temperatureView);
        addView(detailView);
    }

    private TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor("#222222"));
        // Each view gets 10dp of right padding, which spaces the three texts apart.
        view.setPadding(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), 0);
        return view;
    }

    public Weather getWeather() {
        return weather;
    }

    public void setWeatherData(Weather weather, Activity activity) {
        this.weather = weather;
        // A null weather is stored, but the old texts and click listener stay as they were.
        if (weather == null) return;
        cityView.setText(weather.city);
        // A degree sign is added only to a non-empty temperature; for example "25" shows as "25°".
        temperatureView.setText(TextUtils.isEmpty(weather.temperature) ? "" : weather.temperature + "°");
        StringBuilder detail = new StringBuilder();
        for (String part : new String[]{weather.weather, weather.temperature_range, weather.air_quality}) {
            if (!TextUtils.isEmpty(part)) {
                // Two spaces go only between parts that are present, so a missing part leaves no
                // gap; for example weather A and air quality B without a range give "A  B".
                if (detail.length() > 0) detail.append("  ");
                detail.append(part);
            }
        }
        detailView.setText(detail);
        if (!TextUtils.isEmpty(weather.url)) {
            // The jump uses the activity when one is given, and otherwise the widget's own
            // context.
            setOnClickListener(v -> JumpUtils.activityJump(activity != null ? activity : getContext(), weather.url));
        } else {
            // Clearing the listener and the clickable flag stops an earlier url from opening once
            // the new data has none.
            setOnClickListener(null);
            setClickable(false);
        }
    }
}
