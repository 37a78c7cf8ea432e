package com.ixretro.zswl.net;

import com.ixretro.zswl.bean.JpushBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pushed-message (推送) list, refilled from the local store by PushFragment.
 */
public class JpushConstants {
    public static final List<JpushBean> liShiList = new ArrayList<>();
}
