package com.pribevan.commone.i;

/**
 * 动画进行中的回调: state 为动画进度/状态, from 与 to 为动画起止值
 */
public interface IAnimationIng {
    void onAnimationIng(int state, int from, int to);
}
