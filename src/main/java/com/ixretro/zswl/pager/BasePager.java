/*
 * Empty lifecycle hooks that pager subclasses override to react when shown or hidden.
 */
package com.ixretro.zswl.pager;

/**
 * 基本页面
 */
public abstract class BasePager {
    public void onResume() {

    }

    public void onPause() {

    }
}
