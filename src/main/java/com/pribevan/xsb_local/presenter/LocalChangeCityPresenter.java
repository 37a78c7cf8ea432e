package com.pribevan.xsb_local.presenter;

import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.subordinate.request.SaveChooseSubordinateRequest;
import com.pribevan.xsb_news_common.bean.NewsTab;

/**
 * 切换城市/区县 (LocalChangeCityActivity, SubordinateChangeActivity): the area list comes back
 * under request code 1 (area/list), saving the picked area under code 2 (area/update) with the
 * picked tab handed back to the result method.
 */
public class LocalChangeCityPresenter extends IBasePresenter<IBaseView> {

    public void getOtherCity() {
        v.showProgressDialog("正在加载");
        getHttpData(NewsApplication.getApi().getAreaCatalog(), 1);
    }

    public void saveChooseSubordinate(NewsTab tab) {
        SaveChooseSubordinateRequest request = new SaveChooseSubordinateRequest();
        request.area_id = tab.id;
        getHttpData(NewsApplication.getApi().updateArea(request), tab, 2);
    }
}
