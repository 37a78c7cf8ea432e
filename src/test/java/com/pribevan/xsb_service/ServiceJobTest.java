/*
 * Tests ServicePresenter against the shared stub server and the stored preferences. Page stands in
 * for the service fragment and receives results through @MvpNetResult methods tagged with
 * netRequestCode 1. getService drives the network path, handleServiceCategoryList turns categories
 * into tabs, and the static putUserHistory/getSearchHistory pair keeps recently used services
 * under KEY_USE_HISTORY. setUp clears that key and the session, then wires the presenter to a new
 * Page by assigning its v field, so each test starts with no history and no login.
 */
package com.pribevan.xsb_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_service.bean.BannerBean;
import com.pribevan.xsb_service.bean.ServiceBean;
import com.pribevan.xsb_service.bean.ServiceCategoryBean;
import com.pribevan.xsb_service.bean.ServiceTab;
import com.pribevan.xsb_service.presenter.ServicePresenter;
import com.pribevan.xsb_service.response.ServiceResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The services tab on the replacement backend: the service page as ServicePresenter loads it
 * for the tab (netRequestCode 1 of the page), the tabs it makes of the categories, and the
 * recently used services it keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class ServiceJobTest {

    /** the page's side of the presenter: the result methods ServiceFragment has */
    public static class Page implements IBaseView {
        /**
         * Each successful load appends its response; after the wait, the test expects exactly one.
         */
        final List<ServiceResponse> loaded = new ArrayList<>();
        /**
         * await also stops when this list fills, so a failed load ends the wait at once instead of
         * after 10 s.
         */
        final List<Integer> errors = new ArrayList<>();

        @MvpNetResult(netRequestCode = 1)
        public void loadServiceSuccess(ServiceResponse response) {
            loaded.add(response);
        }

        @MvpNetResult(netRequestCode = 1, isSuccess = false)
        public void loadServiceFail(String tip, int status) {
            errors.add(status);
        }

        @Override
        public Context getMyContext() {
            return XSBCoreApplication.getInstance();
        }

        /**
         * Returns null: setUp builds the presenter and attaches it itself.
         */
        @Override
        public <P extends IBasePresenter> P initPresenter() {
            return null;
        }

        /**
         * Progress dialogs are ignored, since the tests look only at the result lists.
         */
        @Override
        public void showProgressDialog(String message) {
        }

        @Override
        public void showProgressDialog(String message, boolean cancelable) {
        }

        @Override
        public void disMissProgress() {
        }

        @Override
        public void disMissProgressError(String message, int errorCode) {
        }
    }

    private Page page;
    private ServicePresenter presenter;

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        XSBCoreApplication.getInstance().clearSessionId();
        // Stored history would otherwise carry over from an earlier test. With the key removed,
        // getSearchHistory returns null.
        SPUtil.get().remove(ServicePresenter.KEY_USE_HISTORY);
        page = new Page();
        presenter = new ServicePresenter();
        // Attaching the page through the field skips initPresenter.
        presenter.v = page;
    }

    /**
     * Polls for up to 10 s, idling the main looper every 20 ms, with one last idle for late
     * callbacks.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * service_url is derived from the id, so two calls with the same arguments give beans with
     * equal field values.
     */
    private static ServiceBean service(String id, String name) {
        ServiceBean bean = new ServiceBean();
        bean.id = id;
        bean.name = name;
        bean.service_url = "https://gov.service.example/" + id;
        bean.sort_number = 1L;
        return bean;
    }

    @Test
    public void theTabShowsTheServerGroupsAndTheirServices() throws Exception {
        presenter.getService();
        await(() -> !page.loaded.isEmpty() || !page.errors.isEmpty());
        assertEquals(1, page.loaded.size());
        ServiceResponse response = page.loaded.get(0);

        List<BannerBean> banners = response.top_list;
        // The banners are sorted by BannerBean's own ordering first, so the expected leading id
        // does not depend on the order the server sends them in.
        Collections.sort(banners);
        assertEquals(2, banners.size());
        assertEquals("sb2", banners.get(0).id);

        ServiceCategoryBean government = response.category_list.get(0);
        assertEquals("政务服务", government.category_name);
        assertEquals("公积金", government.web_link_list.get(0).name);
        assertTrue(government.web_link_list.get(0).need_login);
        ServiceCategoryBean bills = response.category_list.get(1);
        // hasSub is true here: this group keeps its services in children rather than in its own
        // web_link_list.
        assertTrue(bills.hasSub());
        assertEquals("水电", bills.children.get(0).category_name);
        assertEquals(2, bills.children.get(0).web_link_list.size());
        ServiceCategoryBean traffic = response.category_list.get(2);
        assertEquals(2, traffic.web_link_list.size());
        assertEquals("杭州", response.weather.city);
        assertEquals("办事指南：社保卡申领", response.custom_list.get(0).title);

        // With no history category in the list, the three tabs keep the server's order.
        List<ServiceTab> tabs = presenter.handleServiceCategoryList(response.category_list);
        assertEquals(3, tabs.size());
        assertEquals("交通出行", tabs.get(2).category_name);
    }

    @Test
    public void usedServicesComeFirstNewestFirstOnce() {
        assertNull(ServicePresenter.getSearchHistory());
        ServicePresenter.putUserHistory(service("sl1", "社保查询"));
        ServicePresenter.putUserHistory(service("sl7", "公交到站"));
        // Using sl1 again moves it to the front instead of adding a duplicate: the list becomes
        // [sl1, sl7], size 2.
        ServicePresenter.putUserHistory(service("sl1", "社保查询"));
        ServiceCategoryBean history = ServicePresenter.getSearchHistory();
        // History comes back as a category with a fixed id, so it can sit in an ordinary category
        // list.
        assertEquals(ServicePresenter.HISTORY_CATEGORY_ID, history.category_id);
        assertEquals(2, history.web_link_list.size());
        assertEquals("sl1", history.web_link_list.get(0).id);

        ServiceCategoryBean government = new ServiceCategoryBean();
        government.category_id = "sc1";
        government.category_name = "政务服务";
        government.sort_number = 1L;
        government.web_link_list = new ArrayList<>(List.of(service("sl2", "公积金")));
        List<ServiceCategoryBean> categories = new ArrayList<>(List.of(government));
        // History is appended last, yet its tab is expected first.
        categories.add(history);
        List<ServiceTab> tabs = presenter.handleServiceCategoryList(categories);
        assertEquals("最近使用", tabs.get(0).category_name);
        assertEquals("政务服务", tabs.get(1).category_name);
    }

    @Test
    public void historyKeepsTheLastEight() {
        // Ten distinct services s0 to s9, added oldest first. The newest leads, and only
        // MAX_HISTORY are kept, so s1, one of the two oldest, is dropped.
        for (int i = 0; i < 10; i++) {
            ServicePresenter.putUserHistory(service("s" + i, "服务" + i));
        }
        List<ServiceBean> kept = ServicePresenter.getSearchHistory().web_link_list;
        assertEquals(ServicePresenter.MAX_HISTORY, kept.size());
        assertEquals("s9", kept.get(0).id);
        assertFalse(kept.contains(service("s1", "服务1")));
    }
}
