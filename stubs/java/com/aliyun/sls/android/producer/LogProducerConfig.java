// Stand-in for the Aliyun SLS Android producer (not served): where and how logs would be sent. It
// keeps the settings; nothing is sent anywhere.
package com.aliyun.sls.android.producer;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logstore;
    String accessKeyId;
    String accessKeySecret;
    String securityToken;
    final Map<String, String> tags = new LinkedHashMap<>();
    int persistentMaxLogCount = 65536;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore) throws LogProducerException {
        if (endpoint == null || project == null || logstore == null) {
            throw new LogProducerException("endpoint, project and logstore are required");
        }
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }

    /**
     * Empty here, like setPersistentMaxFileSize and setSendTimeoutSec; the SDK applies these
     * settings.
     */
    public void setPersistentMaxFileCount(int count) {
    }

    public void setPersistentMaxFileSize(int size) {
    }

    public void setPersistentMaxLogCount(int count) {
        persistentMaxLogCount = count;
    }

    public void setSendTimeoutSec(int seconds) {
    }
}
