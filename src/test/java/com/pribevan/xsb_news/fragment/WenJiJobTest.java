/*
 * Calls the WJAPI endpoints directly and checks the state kept by WJHelper.getInstance(). run has
 * the helper set headers on a task, attaches a Result, executes it, then pumps the main looper
 * until the result is done. Helper state outlives a test: the first test leaves city 1 and county
 * 102 chosen, and the listeners it adds stay registered.
 */
package com.pribevan.xsb_news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.ixretro.zswl.TvBackend;
import com.pribevan.mvp.WJAPI;
import com.pribevan.mvp.bean.WenJiTopListBean;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news_common.utils.WJHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The 文记 data column of the wj tab: the counts and the suggestion lists as the column's view
 * holders ask for them (WJAPI on its own host, signed by WJHelper), and WJHelper handing the
 * chosen city/county and the counts to the column's parts. The host reaches the replacement
 * backend through the test proxy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class WenJiJobTest {

    /**
     * Collects one callback. A success counts as done even when its data is null, which the
     * expert-page test relies on. A cancel is recorded as error -1.
     */
    static class Result<T> implements ApiCallback<T> {
        T data;
        Integer error;
        boolean answered;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            answered = true;
        }

        @Override
        public void onError(String errorMessage, int errorCode) {
            error = errorCode;
        }

        @Override
        public void onCancel() {
            error = -1;
        }

        boolean done() {
            return answered || error != null;
        }
    }

    private WJAPI api;

    @Before
    public void setUp() throws Exception {
        // The backend is started before the service is created, on every setUp.
        TvBackend.start();
        api = CreateTaskFactory.createService(WJAPI.class);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The header is set before the callback and exe, so the request goes out with it. The wait has
     * no result of its own: after a timeout the Result may still be not done.
     */
    private static <T> Result<T> run(BaseTask<T> task) throws InterruptedException {
        Result<T> result = new Result<>();
        WJHelper.getInstance().setHeader(task);
        task.setCallback(result);
        task.exe();
        await(result::done);
        return result;
    }

    @Test
    public void theColumnShowsTheCountsAndTheChosenCountysSuggestions() throws Exception {
        List<WenJiTopListBean> counted = new ArrayList<>();
        // The listeners are Kotlin function types, so each lambda must return Unit.
        WJHelper.getInstance().addWJDataCountListener(bean -> {
            counted.add(bean);
            return kotlin.Unit.INSTANCE;
        });
        List<int[]> chosen = new ArrayList<>();
        WJHelper.getInstance().addCidChangeListener((cid, aid) -> {
            chosen.add(new int[]{cid, aid});
            return kotlin.Unit.INSTANCE;
        });

        Result<List<WenJiTopListBean>> top = run(api.getTopCount());
        assertEquals(null, top.error);
        assertEquals(2, top.data.size());
        // Pushing the first count entry notifies the count listener, which is why counted has an
        // entry to read.
        WJHelper.getInstance().updateWJCountData(top.data.get(0));
        assertEquals("杭州市", counted.get(0).getTitle());
        assertEquals(128, WJHelper.getInstance().getWJCountData().getJynum());

        // choosing a county of the city: the column asks for that county's suggestions
        WJHelper.getInstance().updateCidData(1, 102);
        // The last entry is read because updateCidData may notify more than once and earlier
        // entries may come from earlier changes.
        assertEquals(102, chosen.get(chosen.size() - 1)[1]);
        // The county id is read back from the helper, so this also checks that updateCidData
        // stored 102.
        Result<List<WenJiTopListBean>> county = run(api.getJydataXian(WJHelper.getInstance().getAid()));
        assertEquals(1, county.data.size());
        assertEquals("优化早高峰公交线路", county.data.get(0).getTitle());

        // City 1, read back from the helper, answers with two suggestions, while county 102
        // answered with one.
        Result<List<WenJiTopListBean>> city = run(api.getJydata(WJHelper.getInstance().getCid()));
        assertEquals(2, city.data.size());
    }

    @Test
    public void theExpertListStartsAtPageOne() throws Exception {
        // Page 0 must finish without delivering any data.
        Result<?> page0 = run(api.getZKList(0));
        assertTrue(page0.done());
        assertTrue("no experts before page 1", page0.data == null);
    }
}
