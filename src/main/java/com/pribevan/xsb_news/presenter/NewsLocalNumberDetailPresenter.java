/*
 * Sends local-number requests through CreateTaskFactory: classifications with code 0, follow with
 * 3, push with 4 and batch push with 5. Sender objects are passed through untouched. Before push
 * is turned on, the code checks the notification permission and offers a dialog that opens this
 * app's system settings page.
 */
package com.pribevan.xsb_news.presenter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.core.network.BaseTask;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.request.PushLocalNumberRequest;
import com.pribevan.xsb_news_common.request.AttentionLocalNumberRequest;

public class NewsLocalNumberDetailPresenter extends IBasePresenter<IBaseView> {
    public NewsLocalNumberDetailPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    public NewsLocalNumberDetailPresenter() {
    }

    public void getMoreLocalNumber() {
        CreateTaskFactory.createTask(v, NewsApplication.getApi().getMoreLocalNumberClassifications(), 0);
    }

    /**
     * source_id and collect go into the request; sender is carried with the task under code 3.
     */
    public void attention(Object sender, String source_id, boolean collect) {
        AttentionLocalNumberRequest request = new AttentionLocalNumberRequest(source_id, collect);
        BaseTask<RT<BaseResponse>> task = NewsApplication.getApi().attentionLocalNumber(request);
        CreateTaskFactory.createTask(v, sender, task, 3);
    }

    public void push(Object sender, String source_id, boolean push) {
        // The push request is sent even when notifications are off; the settings dialog is only an
        // extra prompt shown alongside it.
        if (push) {//推送
            NotificationManagerCompat nmc = NotificationManagerCompat.from(v.getMyContext());
            boolean isOpened = nmc.areNotificationsEnabled();
            if (!isOpened) {//未开启通知权限
                // buildDialog does not show the dialog itself, hence the explicit show call after
                // the listener is set.
                XSBDialog xsbDialog = XSBDialog.buildDialog(v.getMyContext(), "请允许推送", "只有打开了推送选项，才能即可收到最新的消息通知", "取消", "设置");
                xsbDialog.setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(XSBDialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            Intent i = new Intent();
                            // NEW_TASK lets startActivity work even when getMyContext is not an
                            // Activity.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI points the details screen at this app.
                            i.setData(Uri.fromParts("package", v.getMyContext().getPackageName(), null));
                            v.getMyContext().startActivity(i);
                        }
                    }
                });
                xsbDialog.show();
            }
            PushLocalNumberRequest request3 = new PushLocalNumberRequest(source_id, true);
            BaseTask<RT<BaseResponse>> task3 = NewsApplication.getApi().pushLocalNumber(request3);
            CreateTaskFactory.createTask(v, sender, task3, 4);

        } else {//不推送
            // Turning push off sends false with the same code 4 and no permission check.
            PushLocalNumberRequest request = new PushLocalNumberRequest(source_id, false);
            BaseTask<RT<BaseResponse>> task = NewsApplication.getApi().pushLocalNumber(request);
            CreateTaskFactory.createTask(v, sender, task, 4);
        }


    }

    /**
     * Batch push reuses AttentionLocalNumberRequest with the push flag as its second argument,
     * under code 5.
     */
    public void pushList(Object sender, String source_id, boolean push) {
        AttentionLocalNumberRequest request = new AttentionLocalNumberRequest(source_id, push);
        BaseTask<RT<BaseResponse>> task = NewsApplication.getApi().batchPushLocalNumber(request);
        CreateTaskFactory.createTask(v, sender, task, 5);
    }
}
