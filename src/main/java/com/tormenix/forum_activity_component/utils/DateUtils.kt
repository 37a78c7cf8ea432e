package com.tormenix.forum_activity_component.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * @packageName com.tormenix.forum_activity_component.utils
 * @description: 时间日期转换工具
 */
object DateUtils {

    /**
     * 使用 simpleDateFormat 格式化日期，为空时返回空字符串
     */
    fun formatDate(date: Date?): String {
        return if (date != null) {
            simpleDateFormat.format(date)
        } else ""
    }

    /**
     * 通过时间戳获得指定格式时间
     * @param timestamp 时间戳毫秒
     * @param dateFormat 指定的日期格式
     */
    fun getDateFormatString(timestamp: Long, dateFormat: String): String =
        SimpleDateFormat(dateFormat, Locale.CHINESE).format(Date(timestamp))


    const val DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm"    //默认日期格式

    var simpleDateFormat: SimpleDateFormat =
        SimpleDateFormat(DEFAULT_DATE_PATTERN, Locale.getDefault())

    /**
     * 获取两个时间戳的的天数差
     * @param timestampBefore 最小时间戳毫秒
     * @param timestampAfter 最大时间戳毫秒
     */
    fun getDayDurations(timestampBefore: Long, timestampAfter: Long): Int {
        // This subtracts DAY_OF_YEAR values and adds the length of each year in between. For
        // example, Dec 31 to Jan 1 of the next year gives 1 - 365 + 365 = 1.
        val after = Calendar.getInstance().apply {
            timeInMillis = timestampAfter
        }
        val cal = Calendar.getInstance().apply {
            timeInMillis = timestampBefore
        }
        var days = after.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR)
        while (cal.get(Calendar.YEAR) < after.get(Calendar.YEAR)) {
            days += cal.getActualMaximum(Calendar.DAY_OF_YEAR)
            cal.add(Calendar.YEAR, 1)
        }
        while (cal.get(Calendar.YEAR) > after.get(Calendar.YEAR)) {
            cal.add(Calendar.YEAR, -1)
            days -= cal.getActualMaximum(Calendar.DAY_OF_YEAR)
        }
        return days
    }

    /**
     * 通过毫秒数格式化为 时:分:秒
     */
    fun getGapTime(millisecond: Long): String {
        // Hours are neither capped at 24 nor zero-padded, while minutes and seconds are padded to
        // two digits. For example, 3725000 ms gives "1:02:05" and 90000000 ms gives "25:00:00".
        val hour = millisecond / (60 * 60 * 1000)
        val min =
            (millisecond - hour * (60 * 60 * 1000)) / (60 * 1000)
        val s =
            ((millisecond - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000)
        var d = ""
        d = if (min < 10) {
            "$hour:0$min"
        } else {
            "$hour:$min"
        }
        d = if (s < 10) {
            "$d:0$s"
        } else {
            "$d:$s"
        }
        return d
    }

    /**
     * 通过字符串转成 Date
     * @param dateString 字符串日期
     * @param dateFormat 指定的日期格式
     */
    fun getDateStringToDate(dateString: String, dateFormat: String): Date? {
        val format = SimpleDateFormat(dateFormat, Locale.CHINESE)
        return try {
            format.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 字符串转成 Date
     * @param str 字符串日期
     * @param format 指定的日期格式
     * @return date
     */
    fun strToDate(str: String, format: String): Date? {
        val df = SimpleDateFormat(format, Locale.CHINESE)
        return try {
            df.parse(str)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将日期字符串转化为日历
     * @param string 时间日期 格式化的字符串
     * @param format 时间格式
     * @return Calendar
     */
    fun stringToCalendar(string: String, format: String): Calendar? {
        val df = SimpleDateFormat(format, Locale.CHINESE)
        try {
            val date = df.parse(string) ?: return null
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // A ParseException falls through to here and yields null, as does a null result from
        // parse.
        return null
    }


    /**
     * 获取与指定时间戳相差若干天的日期时间戳，过去为负数，未来为正数
     * @param numberOfDaysBetween 相差的天数
     * @param timestamp 起始时间戳毫秒
     */
    fun getSomedayDate(numberOfDaysBetween: Int, timestamp: Long): Long {
        val cal = Calendar.getInstance().apply { timeInMillis = timestamp }
        val currentDayOfYear = cal.get(Calendar.DAY_OF_YEAR)
        val currentYear = cal.get(Calendar.YEAR)
        return getSomedayDate(numberOfDaysBetween, cal, currentDayOfYear, currentYear)
    }

    /**
     * 获取与指定日期相差若干天的日期时间戳，过去为负数，未来为正数
     * @param numberOfDaysBetween 相差的天数
     * @param calendar 传入个Calendar进来
     * @param currentDayOfYear 今天是一年中的第几天
     * @param currentYear 今年是哪一年
     */
    fun getSomedayDate(
        numberOfDaysBetween: Int,
        calendar: Calendar,
        currentDayOfYear: Int,
        currentYear: Int
    ): Long {
        // This mutates the passed calendar and keeps its time of day. Resetting the day and year
        // first lets repeated calls on one calendar all count from the same starting day.
        calendar[Calendar.DAY_OF_YEAR] = currentDayOfYear
        calendar[Calendar.YEAR] = currentYear
        // The lenient Calendar rolls an overflowing day into the adjacent year. For example, day
        // 364 + 5 in a 365-day year lands on day 4 of the next year.
        calendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR] + numberOfDaysBetween
        return calendar.time.time
    }

    /**
     * 获取从今天起向后或向前间隔 interval 天开始的连续 size 天的日期
     * @param isFuture 是否是未来的日子，否则往历史走
     * @param interval 与今天间隔的天数
     * @param size 需要多少个
     */
    fun getExcerptDate(isFuture: Boolean, interval: Int, size: Int): List<Date> {
        if (interval < 0) throw RuntimeException("\"interval\" it can't be less than 0")
        if (size < 1) throw RuntimeException("\"size\" it can't be less than 1")
        val cal = Calendar.getInstance()
        // Each call below reuses cal, which getSomedayDate resets to these captured values first.
        val currentDayOfYear = cal[Calendar.DAY_OF_YEAR]
        val currentYear = cal[Calendar.YEAR]
        val list: MutableList<Date> = ArrayList()
        if (isFuture) {
            // For example, interval 0 and size 3 give today, tomorrow and the day after.
            for (i in interval until interval + size) {
                list.add(
                    Date(
                        getSomedayDate(
                            i,
                            cal,
                            currentDayOfYear,
                            currentYear
                        )
                    )
                )
            }
        } else {
            // The sequence runs backwards from today. For example, interval 2 and size 3 give
            // offsets -2, -3, -4.
            for (i in -interval downTo -interval - size + 1) {
                list.add(
                    Date(
                        getSomedayDate(
                            i,
                            cal,
                            currentDayOfYear,
                            currentYear
                        )
                    )
                )
            }
        }
        return list
    }

    /**
     * 获取星期几
     * @param weekType 星期几的中文前面是什么，默认是星期几，但可以用周之类的，例如周一，周二，周三
     * @return 周一等
     */
    fun getWeekDay(timestamp: Long, weekType: String = "星期") = getWeekDay(Date(timestamp), weekType)

    /**
     * 获取星期几
     * @param weekType 星期几的中文前面是什么，默认是星期几，但可以用周之类的，例如周一，周二，周三
     * @return 周一等
     */
    fun getWeekDay(date: Date, weekType: String = "星期"): String {
        val cal = Calendar.getInstance()
        cal.time = date
        val i = cal.get(Calendar.DAY_OF_WEEK) - 1 //下标从0开始，所以要-1，因为的 SUNDAY 是1，而 MONDAY 是2
        // This maps Calendar's Sunday=1 to Saturday=7 onto Monday=1 to Sunday=7.
        val tempValue = if (i == 0) 7 else i // 排序 1,2,3,4,5,6,7  SUNDAY 是第七天
        return when (tempValue) {
            1 -> "${weekType}一"
            2 -> "${weekType}二"
            3 -> "${weekType}三"
            4 -> "${weekType}四"
            5 -> "${weekType}五"
            6 -> "${weekType}六"
            7 -> "${weekType}日"
            else -> ""
        }
    }

    /**
     * 判断两个日期是否是同一天
     * @param cal1 obj1
     * @param cal2 obj2
     */
    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        // ERA is compared too, so dates with equal year numbers on either side of year 1 are not
        // treated as the same day.
        return cal1[Calendar.ERA] == cal2[Calendar.ERA] &&
                cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }
}
