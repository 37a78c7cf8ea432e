package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stub.server.StubModule;
import stub.server.StubServer;

/**
 * Sessions: the app asks for one (account/init) before its first request and sends its id as
 * X-SESSION-ID from then on. Issued sessions are kept in the collection "sessions".
 */
public class SessionModule implements StubModule {
    static final long SESSION_DAYS = 30;

    @Override
    public void register(StubServer server) {
        server.post("/api/account/init", req -> {
            // a session the device still holds stays valid
            JSONObject session = req.session();
            if (session == null) {
                Map<String, Object> values = new HashMap<>();
                values.put("id", UUID.randomUUID().toString());
                values.put("device_id", req.header("token"));
                values.put("anonymous", true);
                values.put("account_id", null);
                values.put("expired", System.currentTimeMillis() + SESSION_DAYS * 24 * 3600 * 1000L);
                session = req.store.add("sessions", values);
            }
            JSONObject data = new JSONObject(true);
            data.put("session", session);
            data.put("account", req.account());
            return data;
        });
    }
}
