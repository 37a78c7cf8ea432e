// Stand-in for com.github.loperSeven:DateTimePicker (CardDatePickerDialog), not served: a dialog
// whose 确定 button chooses the default time (now, kept between the min and max time).
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardDatePickerDialog extends Dialog {
    private final Builder builder;

    private CardDatePickerDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView ok = new TextView(builder.context);
        ok.setText("确定");
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(40, 40, 40, 40);
        ok.setOnClickListener(v -> {
            if (builder.onChoose != null) builder.onChoose.invoke(builder.chosenTime());
            dismiss();
        });
        layout.addView(ok);
        setContentView(layout);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        Function1<Long, Unit> onChoose;
        long minTime;
        long maxTime;
        public boolean backNow = true;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Ignored in this stub, unlike the library, where it picks which wheels show.
         */
        public Builder setDisplayType(List<Integer> types) {
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setOnChoose(Function1<Long, Unit> listener) {
            this.onChoose = listener;
            return this;
        }

        public Builder setMinTime(long millis) {
            this.minTime = millis;
            return this;
        }

        public Builder setMaxTime(long millis) {
            this.maxTime = millis;
            return this;
        }

        public boolean getBackNow() {
            return backNow;
        }

        public void setBackNow(boolean backNow) {
            this.backNow = backNow;
        }

        /**
         * Here the time is always now, clamped to the set min and max; the library returns the
         * time the user picked on its wheels.
         */
        long chosenTime() {
            long time = System.currentTimeMillis();
            if (minTime > 0 && time < minTime) time = minTime;
            if (maxTime > 0 && time > maxTime) time = maxTime;
            return time;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
