package com.pribevan.xsb_main;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.melnefen.torvitix.DjhApplication;
import com.pribevan.hz_ads.AdsUtil;
import com.pribevan.xsb_core_net.config.MyDeviceInfo;
import com.pribevan.xsb_main.bean.MainFunctionSwitcherResponse;
import com.pribevan.xsb_main.maintab.MainTabView;
import com.pribevan.xsb_main.maintab.MainTabViewGroup;

/**
 * App-wide steps of {@link XSBApplication}: starting the SDKs once the agreement is accepted,
 * the function switches, the tab badges, and clearing the state when the app exits.
 */
public class XSBApplicationUtils {

    /**
     * The function switches the server sent last (empty until the first reply).
     */
    public static MainFunctionSwitcherResponse functionSwitcher = new MainFunctionSwitcherResponse();

    /**
     * Starts the SDKs: the HZ ad SDK (splash and feed ads), the statistics, the push and the
     * channel module.
     */
    public static void initSdks(XSBApplication application) {
        AdsUtil.INSTANCE.init(application, MyDeviceInfo.getDeviceId(), false, null);
        Utils.initStatistics(application, application.getChannel());
        Utils.initZbPassport(application, AppBaseConfigUtils.getInstance().getClientHost());
        Utils.initPush(application, Utils.createNotificationProcessor(application), application.getChannel());
        // the channel module (dj, chat, attendance): its Application holder, toasts, chat socket
        DjhApplication.onCreate(application);
    }

    /**
     * Keeps the function switches of a reply; a reset (new session, single login) passes an empty
     * response, which drops the ones kept before.
     */
    public static void applyFunctionSwitchers(XSBApplication application, MainFunctionSwitcherResponse response, boolean reset) {
        if (response != null) {
            functionSwitcher = response;
        }
    }

    /**
     * Shows the unread count on the tab of the given kind (1: the mine tab).
     */
    public static void refreshTabBadges(XSBApplication application, int type) {
        MainTabViewGroup tabs = application.tab_container;
        if (tabs == null || type != 1) {
            return;
        }
        String minePath = application.getString(R.string.xsb_mine_Fragment);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            MainTabView tab = tabs.getChildView(i);
            Object path = tab.getTag(R.id.mainTabTag_path);
            if (path != null && minePath.equals(path.toString())) {
                tab.setPointCount(application.getUnReadMessageCount());
            }
        }
    }

    /**
     * The app exits: the main screen and its tabs are dropped and the activities finished; with
     * kill the process ends too.
     */
    public static void clearAppState(boolean kill) {
        XSBApplication application = (XSBApplication) XSBApplication.getInstance();
        application.tab_container = null;
        application.mainActivity = null;
        application.exit(kill);
    }
}
