// Stand-in for MNProgressHUD (com.github.maning0303:MNProgressHUD, not served by any registry): the dialog window the progress dialogs show in.
package com.maning.mndialoglibrary.base;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
