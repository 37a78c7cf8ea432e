package com.core.network.option;

/**
 * Turns a task's api (a path or a full url) into the url that is requested.
 */
public interface UrlTransform {

    /**
     * @param url       the api of the task
     * @param useBackup true when the request is retried on the backup host after a connection failure
     */
    String onUrlTransform(String url, boolean useBackup);
}
