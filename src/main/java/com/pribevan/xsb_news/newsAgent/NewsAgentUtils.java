/*
 * Static hook taking an activity and an agent flag; its body performs no work.
 */
package com.pribevan.xsb_news.newsAgent;

import android.app.Activity;

public class NewsAgentUtils {
    public static void applyAgentSetting(Activity activity, boolean agent) {
    }
}
