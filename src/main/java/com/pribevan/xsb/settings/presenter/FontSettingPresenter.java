package com.pribevan.xsb.settings.presenter;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb.settings.activity.FontSettingActivity;

/**
 * The font screen's presenter: the screen stores its choices itself.
 */
public class FontSettingPresenter extends IBasePresenter<FontSettingActivity> {
}
