/*
 * Stand-in for Android-PickerView 3.x's TimePickerView (com.bigkoo.pickerview), which is not
 * served: a Dialog with a number wheel for each shown field (year, month, day, hour, minute,
 * second), each followed by its label, and cancel/confirm buttons. Confirm hands the picked
 * date, kept within the range, to the listener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds its wheels from Android's NumberPicker inside a plain Dialog. Unlike the library, which
 * falls back to defaults, this stub throws on show if setType or setLabel was not called, since it
 * reads type and labels without a null check. It also reads start and end unchecked whenever the
 * year wheel is shown, so setRangDate is needed then too.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    public void show() {
        Context context = builder.context;
        Dialog dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            if (FIELDS[i] == Calendar.YEAR) {
                picker.setMinValue(builder.start.get(Calendar.YEAR));
                picker.setMaxValue(builder.end.get(Calendar.YEAR));
            } else {
                picker.setMinValue(date.getActualMinimum(FIELDS[i]) + offset);
                // The day wheel always spans 1 to 31 whatever the month, and the confirm handler
                // later clamps the day to the picked month's length. The library's day wheel
                // instead shrinks to that month's length.
                picker.setMaxValue(date.getMaximum(FIELDS[i]) + offset);
            }
            picker.setValue(date.get(FIELDS[i]) + offset);
            pickers[i] = picker;
            wheels.addView(picker);
            if (builder.labels[i] != null) {
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                wheels.addView(label);
            }
        }
        content.addView(wheels);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        buttons.addView(cancel);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            Calendar picked = (Calendar) date.clone();
            picked.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < FIELDS.length; i++) {
                if (pickers[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                    picked.set(FIELDS[i], pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
                }
            }
            int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
            picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (picked.before(builder.start)) {
                picked = (Calendar) builder.start.clone();
            } else if (picked.after(builder.end)) {
                picked = (Calendar) builder.end.clone();
            }
            date = picked;
            dialog.dismiss();
            builder.listener.onTimeSelect(picked.getTime(), v);
        });
        buttons.addView(confirm);
        content.addView(buttons);
        dialog.setContentView(content);
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar start;
        private Calendar end;
        private String[] labels;
        private boolean[] type;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
