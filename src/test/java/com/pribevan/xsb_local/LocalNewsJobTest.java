/*
 * Tests the area endpoints through the app's own network stack against the stub backend.
 * CreateTaskFactory.createService turns the annotated AreaApi into request objects, and createTask
 * runs one for a Host. Host gets each answer through the method whose @MvpNetResult code matches
 * the code given to createTask: success or failure. Host's lists are the only state the tests
 * read. await pumps the main looper until a condition holds, because answers come in on other
 * threads and are handed over on the main thread.
 */
package com.pribevan.xsb_local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.network.BaseTask;
import com.pribevan.subordinate.request.SaveChooseSubordinateRequest;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_local.request.GetNewsLocalTabRequest;
import com.pribevan.xsb_local.request.LocalFragmentRequest;
import com.pribevan.xsb_local.response.OtherCityListResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Local news: the local tab's areas as LocalFragment and the subordinate screens ask for
 * them (the area endpoints of commone's Api, the requests and response of the local module), choosing
 * an area for the subordinate tab, and the error paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class LocalNewsJobTest {

    /** the area endpoints of com.pribevan.commone.api.Api */
    public interface AreaApi {
        @GET("area/local")
        BaseTask<RT<OtherCityListResponse>> getLocalAreas(LocalFragmentRequest request);

        @GET("area/area_list")
        BaseTask<RT<OtherCityListResponse>> getAreaList(LocalFragmentRequest request);

        @GET("area/nav")
        BaseTask<RT<OtherCityListResponse>> getAreaNav(GetNewsLocalTabRequest request);

        /**
         * A POST whose answer is a plain BaseResponse: Host only counts its successes and keeps no
         * body.
         */
        @POST("area/update")
        BaseTask<RT<BaseResponse>> updateArea(SaveChooseSubordinateRequest request);
    }

    /**
     * Collects what the network layer delivers. Code 1 successes go into tabs in order of arrival.
     * Code 2 successes are counted in saved. Failures of either code put their code into errors,
     * so a test can tell which path ran.
     */
    public static class Host {
        final List<OtherCityListResponse> tabs = new ArrayList<>();
        int saved;
        /**
         * Shared by both failure methods, so a test that waits on errors sees a failure of any
         * request it made.
         */
        final List<Integer> errors = new ArrayList<>();

        @MvpNetResult(netRequestCode = 1)
        public void getTabSuccess(OtherCityListResponse response) {
            tabs.add(response);
        }

        @MvpNetResult(netRequestCode = 2)
        public void onSaveChooseSuccess(BaseResponse response) {
            saved++;
        }

        /**
         * Failure methods take the message and the code; only the code is kept, and the tests
         * compare it with 404.
         */
        @MvpNetResult(netRequestCode = 1, isSuccess = false)
        public void getTabFail(String message, int code) {
            errors.add(code);
        }

        @MvpNetResult(netRequestCode = 2, isSuccess = false)
        public void onSaveChooseFail(String message, int code) {
            errors.add(code);
        }
    }

    private AreaApi api;
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Starts or reuses the stub backend before any request is built against it.
        StubServer.shared();
        // Without this, a session id left from an earlier test in the same process would ride
        // along on these requests.
        XSBCoreApplication.getInstance().clearSessionId();
        api = CreateTaskFactory.createService(AreaApi.class);
        host = new Host();
    }

    /**
     * Gives up after 10 s without failing, so the assertions after it report what did not arrive.
     * If done is true at once, the loop is skipped and only the final idle runs.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The 20 ms sleep lets the backend's threads answer between looper passes.
            Thread.sleep(20);
        }
        // One more pass delivers an answer that was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void localTabFindsTheNearestCityAndAnotherCityChangesIt() throws Exception {
        LocalFragmentRequest here = new LocalFragmentRequest("29.9", "121.5");
        here.type = 1;
        // Code 1 routes the answer to getTabSuccess, or on failure to getTabFail.
        CreateTaskFactory.createTask(host, api.getLocalAreas(here), 1);
        // Waiting for exactly one entry makes index 0 this request's answer.
        await(() -> host.tabs.size() == 1);
        assertEquals("宁波", host.tabs.get(0).own_area.name);
        assertEquals(2, host.tabs.get(0).areas.size());

        // A second code 1 answer is appended, so it is read at index 1.
        CreateTaskFactory.createTask(host, api.getAreaList(new LocalFragmentRequest("a1")), 1);
        await(() -> host.tabs.size() == 2);
        assertEquals("杭州", host.tabs.get(1).own_area.name);
        assertEquals("西湖区", host.tabs.get(1).areas.get(0).name);
    }

    @Test
    public void theChosenAreaIsKeptForTheSubordinateTab() throws Exception {
        GetNewsLocalTabRequest nav = new GetNewsLocalTabRequest();
        nav.type = 2;
        CreateTaskFactory.createTask(host, api.getAreaNav(nav), 1);
        await(() -> !host.tabs.isEmpty());
        // On the navigation answer, a null own_area means no area has been chosen for this account
        // yet.
        assertEquals("nothing chosen yet", null, host.tabs.get(0).own_area);

        SaveChooseSubordinateRequest choose = new SaveChooseSubordinateRequest();
        choose.area_id = "a1";
        CreateTaskFactory.createTask(host, api.updateArea(choose), 2);
        // Waiting on errors as well ends the wait early when the save fails, and the next
        // assertion then shows it.
        await(() -> host.saved == 1 || !host.errors.isEmpty());
        assertEquals(1, host.saved);
        // The same request again, after the update, must now return the chosen area, as the second
        // entry of tabs.
        CreateTaskFactory.createTask(host, api.getAreaNav(nav), 1);
        await(() -> host.tabs.size() == 2);
        assertEquals("杭州", host.tabs.get(1).own_area.name);
        assertEquals(3, host.tabs.get(1).areas.size());
    }

    @Test
    public void aDistrictIsNoAreaToChoose() throws Exception {
        SaveChooseSubordinateRequest choose = new SaveChooseSubordinateRequest();
        // This id is answered as a failure: saved stays 0 and the first error code is 404.
        choose.area_id = "a13";
        CreateTaskFactory.createTask(host, api.updateArea(choose), 2);
        await(() -> !host.errors.isEmpty());
        assertEquals(0, host.saved);
        assertEquals(Integer.valueOf(404), host.errors.get(0));
    }

    @Test
    public void anUnknownCityHasNoDistricts() throws Exception {
        // An unknown city takes the failure path only: no tab is added and the error is 404.
        CreateTaskFactory.createTask(host, api.getAreaList(new LocalFragmentRequest("nowhere")), 1);
        await(() -> !host.errors.isEmpty());
        assertTrue(host.tabs.isEmpty());
        assertEquals(Integer.valueOf(404), host.errors.get(0));
    }
}
