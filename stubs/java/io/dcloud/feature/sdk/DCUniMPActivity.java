// Stand-in for the DCloud uni-MP SDK's mini-program page (not served): shows the running mini
// program's name and page path, with the capsule close button the host hears of.
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.feature.sdk.Interface.IUniMP;

import java.util.HashMap;
import java.util.Map;

public class DCUniMPActivity extends Activity {
    private static final Map<String, DCUniMPActivity> RUNNING = new HashMap<>();
    private String appid;

    static IUniMP handle(String appid) {
        return new IUniMP() {
            public String getAppid() { return appid; }
            public boolean isRuning() { return RUNNING.containsKey(appid); }
            public boolean closeUniMP() {
                DCUniMPActivity page = RUNNING.remove(appid);
                if (page != null) page.finish();
                return page != null;
            }
            // Nothing reaches the mini program: this only reports whether its page is open. The
            // SDK delivers the event to the running mini program.
            public boolean sendUniMPEvent(String event, Object data) { return RUNNING.containsKey(appid); }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appid = getIntent().getStringExtra("appid");
        RUNNING.put(appid, this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("name"));
        page.addView(name);
        TextView path = new TextView(this);
        path.setText(getIntent().getStringExtra("path"));
        page.addView(path);
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            DCUniMPSDK sdk = DCUniMPSDK.getInstance();
            if (sdk.capsuleCloseCallBack != null) {
                sdk.capsuleCloseCallBack.closeButtonClicked(appid);
            } else {
                finish();
            }
        });
        page.addView(close);
        setContentView(page);
    }

    @Override
    protected void onDestroy() {
        if (RUNNING.get(appid) == this) {
            RUNNING.remove(appid);
            if (DCUniMPSDK.getInstance().closeCallBack != null) {
                DCUniMPSDK.getInstance().closeCallBack.onClose(appid);
            }
        }
        super.onDestroy();
    }
}
