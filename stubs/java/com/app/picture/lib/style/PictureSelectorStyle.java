// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): the picker's
// look (i/g/h/j = title bar, bottom bar, main, window animation); the platform picker draws its own.
package com.app.picture.lib.style;

public class PictureSelectorStyle {
    public void i(TitleBarStyle style) {
    }

    public void g(BottomNavBarStyle style) {
    }

    public void h(SelectMainStyle style) {
    }

    public void j(PictureWindowAnimationStyle style) {
    }
}
