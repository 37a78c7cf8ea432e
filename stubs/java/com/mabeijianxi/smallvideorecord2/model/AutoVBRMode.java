// Stand-in for small-video-record2's compress mode (com.mabeijianxi, not served).
package com.mabeijianxi.smallvideorecord2.model;

public class AutoVBRMode {
}
