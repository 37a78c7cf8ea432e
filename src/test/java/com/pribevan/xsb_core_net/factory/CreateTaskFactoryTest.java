/*
 * Drives the network layer end to end against a stub HTTP server. createService turns the
 * annotated ArticleApi into tasks, and createTask runs each for a Host, reporting results to its
 * @MvpNetResult methods; NetGo.go hands them to lambdas instead. setUp registers the routes the
 * tests need and clears the session before every test. Replies come back through the Robolectric
 * main looper, so each test starts a request, polls with await until the Host's lists or the
 * stub's store show the outcome, and only then asserts.
 */
package com.pribevan.xsb_core_net.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.NetGo;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.JSONPARAMS;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.annotation.UPLOAD;
import com.pribevan.xsb_core_net.annotation.MvpNetIsCache;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.ApiError;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The request path every screen uses: an Api interface made by createService, run by createTask
 * against the replacement backend, answered through the host's @MvpNetResult methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class CreateTaskFactoryTest {

    /**
     * Plain public fields receive the reply's data keys of the same names; the create test also
     * sends an instance as the JSON body.
     */
    public static class Article {
        public String id;
        public String title;
        public String summary;
    }

    /**
     * file_name keeps the key the cover route writes, and size holds the byte count that route
     * measures.
     */
    public static class Upload {
        public String id;
        public String file_name;
        public int size;
    }

    /**
     * an api in the app's style, on endpoints of the backend's article data
     */
    public interface ArticleApi {
        /**
         * %s is filled from the method's argument, so detail("2") asks for test/article/detail/2;
         * the stub serves this relative path under /api/.
         */
        @GET("test/article/detail/%s")
        BaseTask<RT<Article>> detail(String id);

        /**
         * Same endpoint as detail, but with AFTER caching: as the cache test shows, a reply is
         * stored, and when the server later fails, the stored reply goes to the host's isFromCache
         * method instead of its error method.
         */
        @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
        @GET("test/article/detail/%s")
        BaseTask<RT<Article>> cachedDetail(String id);

        /**
         * An absolute URL does not get the /api/ base, so the stub registers this route without
         * that prefix and reads user_id from the query string.
         */
        @GET("http://172.16.21.51:3000/test/recsys/rec_list?user_id=%s")
        BaseTask<RT<List<Article>>> recommended(String userId);

        @POST("test/article/create")
        BaseTask<RT<Article>> create(@JSONPARAMS Article article);

        /**
         * Each map entry names a multipart part and the path of the file to send; the cover route
         * reads the part named cover.
         */
        @UPLOAD("test/article/cover")
        BaseTask<RT<Upload>> uploadCover(Map<String, String> files);
    }

    /**
     * a page that asks for an article
     */
    public static class Host {
        /**
         * These lists are filled by the callbacks, and the tests poll whether they are empty to
         * know a reply has arrived.
         */
        final List<Article> articles = new ArrayList<>();
        final List<Article> cached = new ArrayList<>();
        final List<Object[]> errors = new ArrayList<>();
        final List<Upload> uploads = new ArrayList<>();

        /**
         * netRequestCode 1 ties this method to tasks started with request code 1, as the upload
         * test does; tests passing 0 land in onArticle.
         */
        @MvpNetResult(netRequestCode = 1)
        public void onUpload(Upload upload) {
            uploads.add(upload);
        }

        @MvpNetResult
        public void onArticle(Article article) {
            articles.add(article);
        }

        @MvpNetResult(isFromCache = true)
        public void onCachedArticle(Article article) {
            cached.add(article);
        }

        /**
         * The failure callback gets the server's message and status code, so the detail route's
         * 404 arrives as ("内容不存在", 404).
         */
        @MvpNetResult(isSuccess = false)
        public void onFail(String message, int code) {
            errors.add(new Object[]{message, code});
        }
    }

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // One stub instance serves every test, and the routes are registered again before each
        // test.
        server = StubServer.shared();
        server.get("/api/test/article/detail/{id}", req -> {
            JSONObject article = req.store.find("articles", req.pathVar("id"));
            if (article == null) {
                // Throwing ApiError makes the stub answer with that status and message, which
                // reach onFail as code and message.
                throw new ApiError(404, "内容不存在");
            }
            return article;
        });
        server.post("/api/test/article/create", req -> {
            if (!"application/json; charset=utf-8".equals(req.header("Content-Type"))) {
                throw new ApiError(415, "json only");
            }
            // The route answers with the stored record, including its new id, which the test reads
            // back through onArticle.
            return req.store.add("articles", req.body());
        });
        server.post("/api/test/article/cover", req -> {
            StubRequest.UploadedFile cover = req.file("cover");
            if (cover == null) {
                throw new ApiError(400, "no file");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("file_name", cover.fileName);
            values.put("size", cover.content.length);
            // The stored record carries the server-made id plus the file name and byte size, so a
            // 1234-byte cover.jpg comes back as file_name cover.jpg and size 1234.
            return req.store.add("uploads", values);
        });
        // The route returns every article whose recommended_to equals the user_id query parameter,
        // so an article added with recommended_to u1001 matches user_id=u1001.
        server.get("/test/recsys/rec_list", req -> req.store.query("articles",
                a -> req.requireParam("user_id").equals(a.getString("recommended_to"))));
        // Clearing the session means each test's first request must obtain a new session from the
        // server, which the first test checks.
        XSBCoreApplication.getInstance().clearSessionId();
    }

    /**
     * Polls for up to 10 seconds. Idling the main looper runs the callbacks the network layer
     * posted there, and the short sleep gives background work time to proceed. A timeout does not
     * fail the test here; the asserts that follow do.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle flushes callbacks queued after the condition turned true, so the asserts
        // that follow see them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestReachesServerAndCallsHostWithParsedData() throws Exception {
        Host host = new Host();
        ArticleApi api = CreateTaskFactory.createService(ArticleApi.class);

        // Request code 0 routes the reply to onArticle, the success method whose annotation sets
        // no netRequestCode.
        CreateTaskFactory.createTask(host, api.detail("2"), 0);
        await(() -> !host.articles.isEmpty());

        assertEquals(1, host.articles.size());
        assertEquals("2", host.articles.get(0).id);
        assertEquals("本周末全市将迎来降温", host.articles.get(0).title);
        assertTrue(host.errors.isEmpty());
        // the request first got a session from the server, and the server knows it
        assertNotNull(XSBCoreApplication.getInstance().getSessionId());
        // Looking up the session's id in the server's sessions collection shows the client kept
        // the id the server issued.
        assertNotNull(server.store().find("sessions", XSBCoreApplication.getInstance().getSessionId().id));
    }

    @Test
    public void serverErrorCodeReachesTheErrorMethod() throws Exception {
        Host host = new Host();
        // No article has id 999, so the detail route throws its 404.
        CreateTaskFactory.createTask(host, CreateTaskFactory.createService(ArticleApi.class).detail("999"), 0);
        await(() -> !host.errors.isEmpty());

        assertTrue(host.articles.isEmpty());
        assertEquals(1, host.errors.size());
        assertEquals("内容不存在", host.errors.get(0)[0]);
        assertEquals(404, host.errors.get(0)[1]);
    }

    @Test
    public void failedCachedRequestIsServedFromTheCache() throws Exception {
        JSONObject values = new JSONObject();
        values.put("title", "缓存的稿件");
        JSONObject article = server.store().add("articles", values);
        String id = article.getString("id");
        ArticleApi api = CreateTaskFactory.createService(ArticleApi.class);

        Host first = new Host();
        CreateTaskFactory.createTask(first, api.cachedDetail(id), 0);
        await(() -> !first.articles.isEmpty());
        assertEquals("缓存的稿件", first.articles.get(0).title);
        // the reply is written to the cache in the background
        String key = com.pribevan.xsb_core_net.Utils.MD5("test/article/detail/" + id
                + com.pribevan.xsb_core_net.Utils.paramsToString(new Object[]{id}));
        await(() -> com.tencent.mmkv.MMKV.defaultMMKV().decodeString(key) != null);

        // the article is gone from the server: the request fails there and is answered from the cache
        assertTrue(server.store().remove("articles", id));
        Host second = new Host();
        CreateTaskFactory.createTask(second, api.cachedDetail(id), 0);
        // Either list may fill, so the wait covers both, and the asserts then tell which one
        // happened.
        await(() -> !second.cached.isEmpty() || !second.errors.isEmpty());

        assertTrue(second.errors.isEmpty());
        assertFalse(second.cached.isEmpty());
        assertEquals("缓存的稿件", second.cached.get(0).title);
        assertNull(server.store().find("articles", id));
    }

    @Test
    public void jsonBodyIsPostedAndStoredByTheServer() throws Exception {
        Article article = new Article();
        article.title = "读者来稿";
        article.summary = "来自客户端";
        Host host = new Host();
        CreateTaskFactory.createTask(host, CreateTaskFactory.createService(ArticleApi.class).create(article), 0);
        // Waiting on errors as well lets a 415 from the route fail the assert instead of running
        // out the wait.
        await(() -> !host.articles.isEmpty() || !host.errors.isEmpty());

        assertTrue(host.errors.isEmpty());
        String id = host.articles.get(0).id;
        assertEquals("读者来稿", server.store().find("articles", id).getString("title"));
        assertEquals("来自客户端", server.store().find("articles", id).getString("summary"));
    }

    @Test
    public void uploadSendsTheFileAsMultipart() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writing 1234 zero bytes gives a known size for the server to report back.
            out.write(new byte[1234]);
        }
        Map<String, String> files = new HashMap<>();
        files.put("cover", file.getAbsolutePath());
        Host host = new Host();
        // Request code 1 routes the reply to onUpload.
        CreateTaskFactory.createTask(host, CreateTaskFactory.createService(ArticleApi.class).uploadCover(files), 1);
        await(() -> !host.uploads.isEmpty() || !host.errors.isEmpty());

        assertTrue(host.errors.isEmpty());
        Upload upload = host.uploads.get(0);
        assertEquals("cover.jpg", upload.file_name);
        assertEquals(1234, upload.size);
        assertNotNull(server.store().find("uploads", upload.id));
    }

    @Test
    public void netGoPassesTheDataToTheCallersFunction() throws Exception {
        List<Article> got = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        ArticleApi api = CreateTaskFactory.createService(ArticleApi.class);
        // NetGo.go takes success and failure lambdas in place of a host; they return Unit.INSTANCE
        // because they implement Kotlin function types.
        NetGo.go(api.detail("3"), article -> {
            got.add(article);
            return Unit.INSTANCE;
        }, (message, code) -> {
            codes.add(code);
            return Unit.INSTANCE;
        });
        NetGo.go(api.detail("404404"), article -> {
            got.add(article);
            return Unit.INSTANCE;
        }, (message, code) -> {
            codes.add(code);
            return Unit.INSTANCE;
        });
        // One request succeeds and one fails with 404, so the wait is for both callbacks, in
        // whatever order they arrive.
        await(() -> got.size() + codes.size() >= 2);

        assertEquals(1, got.size());
        assertEquals("社区图书馆延长开放时间", got.get(0).title);
        assertEquals(List.of(404), codes);
    }

    @Test
    public void requestToAFixedIpGoesToTheLocalServer() throws Exception {
        JSONObject values = new JSONObject();
        values.put("title", "为你推荐");
        values.put("recommended_to", "u1001");
        server.store().add("articles", values);
        List<List<Article>> got = new ArrayList<>();
        // The reply's data is a list, parsed into List<Article> for the lambda.
        NetGo.go(CreateTaskFactory.createService(ArticleApi.class).recommended("u1001"), list -> {
            got.add(list);
            return Unit.INSTANCE;
        }, (message, code) -> Unit.INSTANCE);
        await(() -> !got.isEmpty());

        assertEquals(1, got.size());
        assertEquals(1, got.get(0).size());
        assertEquals("为你推荐", got.get(0).get(0).title);
    }
}
