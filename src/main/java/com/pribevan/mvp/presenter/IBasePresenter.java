package com.pribevan.mvp.presenter;

import com.core.network.BaseTask;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

/**
 * Base of every presenter. ClassUtils.getPresenter sets {@link #v} to the view that owns it; the
 * requests a presenter starts with getHttpData are hosted by that view, so their @MvpNetResult
 * methods are looked up on the view class (the activity or fragment).
 */
public abstract class IBasePresenter<V extends IBaseView> {
    public V v;

    public IBasePresenter() {
    }

    public IBasePresenter(V v) {
        this.v = v;
    }

    public V getV() {
        return v;
    }

    public <T> void getHttpData(BaseTask<RT<T>> task, int requestCode) {
        CreateTaskFactory.createTask(v, task, requestCode);
    }

    /**
     * paramsOrTag comes back as the extra argument of the result methods (a load type, a path).
     */
    public <T> void getHttpData(BaseTask<RT<T>> task, Object paramsOrTag, int requestCode) {
        CreateTaskFactory.createTask(v, paramsOrTag, task, requestCode);
    }

    public void onDestroy() {
        CreateTaskFactory.removeApiCall(this);
        v = null;
    }
}
