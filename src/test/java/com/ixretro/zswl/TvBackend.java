package com.ixretro.zswl;

import com.alibaba.fastjson.JSONArray;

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
            HostProxy proxy = new HostProxy(server.port(), "/tv", hosts).start(new File("target"));
            proxy.useAsJvmProxy();
            System.setProperty(PORT_KEY, String.valueOf(proxy.port()));
        }
        return server;
    }
}
