// Stand-in for CalendarView (com.haibin:calendarview, not served): a month calendar that marks the
// days of a scheme map and reports the day picked.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final java.util.Calendar now = java.util.Calendar.getInstance();
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;
    private Calendar selected;

    public CalendarView(Context context) { super(context); }

    public CalendarView(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getCurYear() { return now.get(java.util.Calendar.YEAR); }

    public int getCurMonth() { return now.get(java.util.Calendar.MONTH) + 1; }

    public int getCurDay() { return now.get(java.util.Calendar.DAY_OF_MONTH); }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { this.listener = listener; }

    /**
     * This stub only copies the map and redraws an empty frame. The library instead marks the
     * matching days on the month pages it draws.
     */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        schemes.putAll(map);
        invalidate();
    }

    public Map<String, Calendar> getSchemeDate() { return schemes; }

    public Calendar getSelectedCalendar() { return selected; }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        selected = schemes.containsKey(c.toString()) ? schemes.get(c.toString()) : c;
        if (listener != null) listener.onCalendarSelect(selected, false);
    }
}
