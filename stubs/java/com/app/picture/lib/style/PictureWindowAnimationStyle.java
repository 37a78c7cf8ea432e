// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): part of the
// picker's look (colours, icons, texts by the app's resource ids); the platform picker draws its own.
package com.app.picture.lib.style;

public class PictureWindowAnimationStyle {
    public void f(int value) {
    }

    public void g(int value) {
    }
}
