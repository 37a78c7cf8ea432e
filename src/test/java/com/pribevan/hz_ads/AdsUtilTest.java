/*
 * Checks how AdsUtil handles a saved splash ad configuration before any ad request is made. Before
 * each test, init sets AdsUtil up again. The test then saves a one-entry JSON config and asks for
 * splash ads. The callback appends whichever answer arrives to results, and the assertions read
 * that answer right after the call.
 */
package com.pribevan.hz_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.annotation.NonNull;

import com.pribevan.hz_ads.model.AdResult;
import com.pribevan.hz_ads.model.AdsEnum;
import com.pribevan.hz_ads.model.ErrorEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules AdsUtil applies to the saved HZ ad configuration before it asks the ad server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsUtilTest {
    /**
     * Holds the callback's answers in arrival order: an ad list, an ErrorEnum or a message.
     */
    private final List<Object> results = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onGetAds(@NonNull List<AdResult> list) {
            results.add(list);
        }

        @Override
        public void onNoAds(@NonNull ErrorEnum errorEnum) {
            results.add(errorEnum);
        }

        @Override
        public void onError(@NonNull String msg) {
            results.add(msg);
        }
    };

    @Before
    public void init() {
        AdsUtil.INSTANCE.init(RuntimeEnvironment.getApplication(), "device-1", false, null);
    }

    /**
     * Builds a one-entry JSON array for the splash slot; for example, splashConfig(false, 3) gives
     * advertisementEnable false and launchType 3.
     */
    private static String splashConfig(boolean enable, int launchType) {
        return "[{\"advertisementEnable\":" + enable + ",\"advertisementType\":" + AdsEnum.SPLASH.getIndex()
                + ",\"channelId\":\"0\",\"hongzeId\":\"9001\",\"id\":1,\"positionSort\":1,\"launchType\":" + launchType + "}]";
    }

    @Test
    public void initDropsTheConfigOfAnEarlierRun() {
        AdsUtil.INSTANCE.saveAdsConfig(splashConfig(true, 3));
        assertTrue(AdsUtil.INSTANCE.hasConfig());
        assertTrue(AdsUtil.INSTANCE.hasAds(AdsEnum.SPLASH));

        // A second init acts like a new run: the saved config is dropped, so the request reports
        // NO_CONFIG.
        init();
        assertFalse(AdsUtil.INSTANCE.hasConfig());
        AdsUtil.INSTANCE.getSplashAds(callback, false);
        assertEquals(ErrorEnum.NO_CONFIG, results.get(0));
    }

    @Test
    public void splashAdOfAnotherStartKindIsNotRequested() {
        // launchType 2: hot start only
        AdsUtil.INSTANCE.saveAdsConfig(splashConfig(true, 2));
        AdsUtil.INSTANCE.getSplashAds(callback, false);
        assertEquals(ErrorEnum.AD_DISABLE, results.get(0));
    }

    @Test
    public void switchedOffSplashAdIsNotRequested() {
        AdsUtil.INSTANCE.saveAdsConfig(splashConfig(false, 3));
        assertFalse(AdsUtil.INSTANCE.hasAds(AdsEnum.SPLASH));
        // The switched-off flag decides the answer even when the second argument is true.
        AdsUtil.INSTANCE.getSplashAds(callback, true);
        assertEquals(ErrorEnum.AD_DISABLE, results.get(0));
    }
}
