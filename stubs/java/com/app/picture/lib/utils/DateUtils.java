// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): e(prefix) = a
// new file name, the prefix and the time to the millisecond.
package com.app.picture.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    public static String e(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
