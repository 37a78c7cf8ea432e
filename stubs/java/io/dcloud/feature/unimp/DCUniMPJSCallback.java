// Stand-in for the DCloud uni-MP SDK (not served): answers a mini program's call to the host; it
// travels in intents, so the answer goes through a registry of pending answers by key.
package io.dcloud.feature.unimp;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class DCUniMPJSCallback implements Serializable {
    public interface Receiver {
        void onResult(Object data, boolean keepAlive);
    }

    private static final AtomicLong SEQ = new AtomicLong();
    private static final Map<Long, Receiver> RECEIVERS = new ConcurrentHashMap<>();
    private final long key;

    public DCUniMPJSCallback(Receiver receiver) {
        key = SEQ.incrementAndGet();
        RECEIVERS.put(key, receiver);
    }

    public void invoke(Object data) {
        Receiver receiver = RECEIVERS.remove(key);
        if (receiver != null) {
            receiver.onResult(data, false);
        }
    }

    public void invokeAndKeepAlive(Object data) {
        Receiver receiver = RECEIVERS.get(key);
        if (receiver != null) {
            receiver.onResult(data, true);
        }
    }
}
