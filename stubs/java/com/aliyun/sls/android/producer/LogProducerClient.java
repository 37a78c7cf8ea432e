// Stand-in for the Aliyun SLS Android producer (not served): accepts logs into a bounded in-memory
// buffer (the real SDK buffers them before sending to the Aliyun log service, which is not reachable
// here); nothing leaves the device.
package com.aliyun.sls.android.producer;

import java.util.ArrayDeque;
import java.util.Deque;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final Deque<Log> buffer = new ArrayDeque<>();

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is required");
        }
        this.config = config;
    }

    public synchronized LogProducerResult addLog(Log log, int flush) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        if (buffer.size() >= config.persistentMaxLogCount) {
            buffer.pollFirst();
        }
        buffer.addLast(log);
        return LogProducerResult.LOG_PRODUCER_OK;
    }
}
