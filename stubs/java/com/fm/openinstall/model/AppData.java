// Stand-in for the OpenInstall SDK's AppData (not served): the channel and the JSON data of a wake-up.
package com.fm.openinstall.model;

public class AppData {
    private final String channel, data;
    public AppData(String channel, String data) { this.channel = channel; this.data = data; }
    public String getChannel() { return channel; }
    public String getData() { return data; }
    @Override public String toString() { return "AppData{channel=" + channel + ", data=" + data + "}"; }
}
