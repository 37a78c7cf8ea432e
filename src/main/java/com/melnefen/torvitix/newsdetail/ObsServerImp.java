/*
 * Observer callback run when the source that delivers news content changes.
 */
package com.melnefen.torvitix.newsdetail;

/**
 * 介绍:观察者模式---新闻内容从哪个端下发
 */
public interface ObsServerImp {
    void contentServerChange();
}
