/*
 * Keeps one process-wide registry that maps a key, normally a tab url, to the title fragment
 * showing that tab. Fragments are registered with put and found with getBaseTitleFragment.
 * inflateTitleView finds the fragment by url, hands it the bean and asks it to redraw its title,
 * and does nothing when no fragment is registered.
 */
package com.pribevan.mvp.news_title;

import android.text.TextUtils;

import com.lorvivan.base.utils.ShareDataManagerUtils;
import com.pribevan.mvp.BaseTitleFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class NewsTitleUtils {
    private static volatile NewsTitleUtils newsTitleUtils = null;
    /**
     * LinkedHashMap keeps registration order during iteration; putting an existing key replaces
     * its fragment.
     */
    private Map<String, BaseTitleFragment> fragmentMap;

    private NewsTitleUtils() {
        fragmentMap = new LinkedHashMap<>();
    }

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static NewsTitleUtils getInstance() {
        if (newsTitleUtils == null) {
            newsTitleUtils = new NewsTitleUtils();
        }
        return newsTitleUtils;
    }


    public Map<String, BaseTitleFragment> getFragmentMap() {
        return fragmentMap;
    }

    /**
     * mainTab 不只是用来区分 需要绑定跟需要标识
     * 如果是需要更新 Fragment之前的主题 一定要传最新的
     */
    public void inflateTitleView(MainTabBean mainTab) {
        if (mainTab != null) {
            BaseTitleFragment baseModuleFragment = getBaseTitleFragment(mainTab.url);
            if (baseModuleFragment != null) {
                // The bean is set before inflating, so the fragment holds the newest data when it
                // redraws.
                baseModuleFragment.setMainTab(mainTab);
                baseModuleFragment.inflateTitleView(mainTab);
            }
        }
    }

    /**
     * 建议以url做唯一标识 ,非常建议
     *
     * @param key   以url做唯一标识 ,非常建议
     */
    public NewsTitleUtils put(String key, BaseTitleFragment value) {
        // Null keys are dropped. A null value is stored, and lookups then return null just as for
        // a missing key.
        if (key != null) {
            fragmentMap.put(key, value);
        }
        return this;
    }

    public NewsTitleUtils put(MainTabBean tab, BaseTitleFragment value) {
        // An empty or null url skips everything, including the weather update. The value must be
        // non-null, because setMainTab is called on it.
        if (tab != null && !TextUtils.isEmpty(tab.url)) {
            if (null != tab.weather) {
                ShareDataManagerUtils.Companion.getInstance().setWeatherLogoUrl(tab.weather.weather_logo_url);
            }
            fragmentMap.put(tab.url, value);
            value.setMainTab(tab);
        }
        return this;
    }

    public BaseTitleFragment getBaseTitleFragment(String key) {
        return key != null && fragmentMap.containsKey(key) ? fragmentMap.get(key) : null;

    }

    public BaseTitleFragment getBaseTitleFragment(MainTabBean tab) {

        // Unlike the String overload, this rejects an empty url, so a fragment stored under an
        // empty-string key is reachable only through the String lookup.
        return tab != null && !TextUtils.isEmpty(tab.url) && fragmentMap.containsKey(tab.url) ? fragmentMap.get(tab.url) : null;

    }
}
