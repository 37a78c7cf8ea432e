// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): part of the
// picker's look (colours, icons, texts by the app's resource ids); the platform picker draws its own.
package com.app.picture.lib.style;

public class SelectMainStyle {
    public void b1(int value) {
    }

    public void C0(boolean value) {
    }

    public void U0(int value) {
    }

    public void Z0(int value) {
    }

    public void H0(int value) {
    }

    public void P0(int value) {
    }

    public void Y0(String value) {
    }

    public void D0(int value) {
    }
}
