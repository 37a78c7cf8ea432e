// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): part of the
// picker's look (colours, icons, texts by the app's resource ids); the platform picker draws its own.
package com.app.picture.lib.style;

public class TitleBarStyle {
    public void E(int value) {
    }

    public void O(int value) {
    }

    public void P(int value) {
    }

    public void Q(int value) {
    }

    public void K(int value) {
    }

    public void x(boolean value) {
    }
}
