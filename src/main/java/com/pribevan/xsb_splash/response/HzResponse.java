package com.pribevan.xsb_splash.response;

import java.util.List;

/**
 * One HZ ad place of the back end's ad configuration. It is saved as JSON and read back by
 * {@link com.pribevan.hz_ads.AdsUtil} as its AdsModel, so the names are the same.
 */
public class HzResponse {
    public boolean advertisementEnable;
    public String advertisementName;
    public int advertisementPosition;
    /**
     * ad place kind, see com.pribevan.hz_ads.model.AdsEnum
     */
    public int advertisementType;
    public int articlePicPosition;
    public String channelId;
    public int hongzeAdType;
    /**
     * the ad place id sent to the ad server
     */
    public String hongzeId;
    public List<String> exclusionChannels;
    public int id;
    public String operatorName;
    public int positionSort;
    public String updateDatetime;
    /**
     * 1 cold start, 2 hot start, 3 both
     */
    public int launchType;
}
