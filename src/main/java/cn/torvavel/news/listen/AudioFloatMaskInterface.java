/*
 * Declares one query: whether an audio float mask is currently showing.
 */
package cn.torvavel.news.listen;

public interface AudioFloatMaskInterface {
    public boolean isShowing();
}
