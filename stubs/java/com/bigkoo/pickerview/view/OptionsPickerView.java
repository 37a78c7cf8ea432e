// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): a one-column picker
// shown as a list dialog, with the (shrunk) member names the app calls: G = set the options,
// J = select an option, x = show.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final List<T> options = new ArrayList<>();
    private int selected = -1;
    private AlertDialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void G(List<T> items) {
        options.clear();
        if (items != null) options.addAll(items);
    }

    public void J(int option) {
        selected = option;
    }

    public void x() {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, selected, (d, which) -> {
                    d.dismiss();
                    if (listener != null) listener.onOptionsSelect(which, 0, 0, null);
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }
}
