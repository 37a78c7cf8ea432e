// Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity (Tencent
// TUIChat, not served): the one-to-one chat screen.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import androidx.appcompat.app.AppCompatActivity;

public class TUIC2CChatActivity extends AppCompatActivity {
}
