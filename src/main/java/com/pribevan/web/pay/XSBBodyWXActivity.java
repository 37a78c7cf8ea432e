package com.pribevan.web.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_news.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付 (route path_XSBBodyWXActivity, the page's appCommonWXPay): hands the page's order (orderInfo: the
 * prepay's appid, partnerid, prepayid, noncestr, timestamp, package, sign) to WeChat. Without WeChat on the
 * device, or when WeChat takes no request, the page's bridge gets the int "result" BaseResp.ErrCode.ERR_COMM
 * (not paid).
 */
public class XSBBodyWXActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        ((TextView) findViewById(R.id.pay_title)).setText("微信支付");
        JSONObject order = JSON.parseObject(getIntent().getStringExtra("orderInfo"));
        if (order == null) {
            answer(BaseResp.ErrCode.ERR_COMM);
            return;
        }
        PayReq req = new PayReq();
        req.appId = order.getString("appid");
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.packageValue = order.getString("package");
        req.sign = order.getString("sign");
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), req.appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(this, "未安装微信");
            answer(BaseResp.ErrCode.ERR_COMM);
        } else if (!api.registerApp(req.appId) || !api.sendReq(req)) {
            answer(BaseResp.ErrCode.ERR_COMM);
        }
    }

    private void answer(int errCode) {
        ((TextView) findViewById(R.id.pay_status)).setText(errCode == BaseResp.ErrCode.ERR_OK ? "支付成功" : "未支付");
        setResult(RESULT_OK, new Intent().putExtra("result", errCode));
        finish();
    }
}
