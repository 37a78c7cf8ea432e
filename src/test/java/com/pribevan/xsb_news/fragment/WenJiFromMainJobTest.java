package com.pribevan.xsb_news.fragment;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.ixretro.zswl.TvBackend;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J19 from the main screen: the home channel 文记 (nav_parameter /news/wj) shows the data column:
 * its counts row sums every city's suggestions and views (wj_datalist: 128 + 86, 5632 + 3120) and
 * its expert row lists the first page of experts (zklist page 1).
 */
@RunWith(RobolectricTestRunner.class)
public class WenJiFromMainJobTest {

    @Test
    public void theDataColumnChannelShowsItsCountsAndExperts() throws Exception {
        TvBackend.start(); // the column's own host reaches the backend through the test proxy
        com.pribevan.xsb_news_common.utils.WJHelper.Companion.getInstance().updateCidData(0, 0); // WenJiJobTest leaves a county chosen
        MainActivity main = MainScreen.open();
        View root = main.getWindow().getDecorView();
        MainScreen.until(() -> root.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(root.findViewById(R.id.vtl_vTab), "文记") != null);
        MainScreen.findText(root.findViewById(R.id.vtl_vTab), "文记").performClick();
        MainScreen.until(() -> MainScreen.findText(root, "8752") != null && MainScreen.findText(root, "张教授") != null);
        assertNotNull(MainScreen.findText(root, "214"));
        assertNotNull(MainScreen.findText(root, "8752"));
        assertNotNull(MainScreen.findText(root, "张教授"));
    }
}
