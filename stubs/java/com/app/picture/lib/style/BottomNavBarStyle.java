// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): part of the
// picker's look (colours, icons, texts by the app's resource ids); the platform picker draws its own.
package com.app.picture.lib.style;

public class BottomNavBarStyle {
    public void I(int value) {
    }

    public void B(int value) {
    }

    public void P(int value) {
    }

    public void L(int value) {
    }

    public void z(int value) {
    }

    public void G(int value) {
    }

    public void T(boolean value) {
    }
}
