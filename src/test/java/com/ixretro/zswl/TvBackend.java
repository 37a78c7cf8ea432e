package com.ixretro.zswl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

import stub.server.HostProxy;
import stub.server.StubServer;

/**
 * The TV-station app's backend for the start and the tests: the replacement backend
 * (stubs/server, with data/tv.json) and, in front of it, the proxy that this JVM's HTTP(S)
 * settings point at, so the app's full URLs (e.g. https://mapi.news.example/...) reach the stub
 * server's /tv endpoints on 127.0.0.1. Started once per JVM.
 */
public final class TvBackend {
    private static final String PORT_KEY = "stub.tv.proxy.port";

    private TvBackend() {
    }

    public static StubServer start() throws Exception {
        StubServer server = StubServer.shared();
        if (System.getProperty(PORT_KEY) == null) {
            @SuppressWarnings("unchecked")
            List<String> hosts = (List<String>) (List<?>) (JSONArray) server.store().object("tv_proxy").getJSONArray("hosts");
            HostProxy proxy = new HostProxy(server.port(), "/tv", hosts);
            // the news app's own full-URL hosts (app_proxy, e.g. the 文记 data column's) share the
            // JVM's one proxy and are answered at the stub server's root
            JSONObject app = server.store().object("app_proxy");
            if (app != null) {
                for (Object host : app.getJSONArray("hosts")) {
                    proxy.route((String) host, "");
                }
            }
            // the channel module's chat host: its socket.io room (ChatModule) has a port of its own
            proxy.route("chat.example", "http://127.0.0.1:" + System.getProperty("stub.chat.port"));
            proxy.start(new File("target"));
            proxy.useAsJvmProxy();
            System.setProperty(PORT_KEY, String.valueOf(proxy.port()));
        }
        return server;
    }
}
