package com.pribevan.commone.i;

/**
 * SimpleOnScrollListener 的弱引用目标
 */
public interface IRecyclerView {
}
