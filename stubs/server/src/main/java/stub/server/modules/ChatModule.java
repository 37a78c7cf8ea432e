package stub.server.modules;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;

import java.net.ServerSocket;

import stub.server.DataStore;
import stub.server.StubModule;
import stub.server.StubServer;

/**
 * The channel module: the chat room. The app's socket.io client (AppSocket, on
 * wss://chat.example/socket.io: namespace "/socket.io") is answered by a netty-socketio server on
 * 127.0.0.1, port stub.chat.port (one per JVM: a test sandbox's copy takes the port over); the
 * tests' host proxy sends chat.example there. A client is the user of its handshake's Bearer
 * token ("dj_tokens") and joins that user's room; a "message" (the JSON of SendTextMessage: to,
 * msg, t) is kept in "dj_chat_messages" (from, to, msg, intime), acknowledged, and relayed to the
 * room of its "to" with the sender in "from" and the time in "intime". POST users/infos gives the
 * users' names and faces (dj_users), with the token: unknown, 402 makes the app fetch one.
 */
public class ChatModule implements StubModule {
    private static final String RUNNING = "stub.chat.server";

    @Override
    public void register(StubServer server) {
        server.post("/api/fusion/users/infos", req -> {
            if (user(req.store, req.header("Authorization")) == null) {
                JSONObject o = new JSONObject(true);
                o.put("status", 402);
                o.put("message", "token失效");
                return new StubServer.Raw(o, 402);
            }
            JSONArray out = new JSONArray();
            for (Object id : JSON.parseArray(req.rawBody())) {
                JSONObject u = req.store.find("dj_users", id);
                if (u != null) {
                    JSONObject o = new JSONObject(true);
                    o.put("id", u.getIntValue("id"));
                    o.put("name", u.getString("nick"));
                    o.put("face_sm", u.getString("face"));
                    out.add(o);
                }
            }
            return new StubServer.Raw(out);
        });
        try {
            start(server.store());
        } catch (Exception e) {
            // the other endpoints are served all the same
            e.printStackTrace();
        }
    }

    private static synchronized void start(DataStore store) throws Exception {
        Object running = System.getProperties().get(RUNNING);
        if (running != null) {
            running.getClass().getMethod("stop").invoke(running);
        }
        if (System.getProperty("stub.chat.port") == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty("stub.chat.port", String.valueOf(free.getLocalPort()));
            }
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(Integer.getInteger("stub.chat.port"));
        config.setTransports(Transport.POLLING);
        config.getSocketConfig().setReuseAddress(true);
        SocketIOServer io = new SocketIOServer(config);
        SocketIONamespace room = io.addNamespace("/socket.io");
        room.addConnectListener(client -> {
            String user = user(store, client.getHandshakeData().getHttpHeaders().get("Authorization"));
            if (user == null) {
                client.disconnect();
            } else {
                client.joinRoom(user);
            }
        });
        room.addEventListener("message", String.class, (client, data, ack) -> {
            String from = user(store, client.getHandshakeData().getHttpHeaders().get("Authorization"));
            JSONObject m = JSON.parseObject(data);
            if (from == null || m == null || m.getString("to") == null) {
                return;
            }
            JSONObject kept = new JSONObject(true);
            kept.put("from", from);
            kept.put("to", m.getString("to"));
            kept.put("msg", m.getString("msg"));
            kept.put("intime", System.currentTimeMillis() / 1000);
            store.add("dj_chat_messages", kept);
            if (ack.isAckRequested()) {
                ack.sendAckData("success");
            }
            m.put("from", from.matches("\\d+") ? (Object) Integer.valueOf(from) : from);
            m.put("intime", kept.getLongValue("intime"));
            // the addressee is the room; the app reads its own id as a number, which an account id is not
            m.remove("to");
            room.getRoomOperations(kept.getString("to")).sendEvent("message", m.toJSONString());
        });
        io.start();
        System.getProperties().put(RUNNING, io);
    }

    /** The user id of a Bearer token, or null. */
    private static String user(DataStore store, String auth) {
        JSONObject t = auth == null || !auth.startsWith("Bearer ") ? null : store.find("dj_tokens", auth.substring(7));
        return t == null ? null : t.getString("user_id");
    }
}
