/* Stand-in for Android-PickerView's options picker (see OptionsPickerBuilder). */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Unlike the library, which can show up to three linked wheels, this stub shows a single
 * NumberPicker in a plain Dialog.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker wheel;
    private final View layout;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        if (builder.layoutRes != 0) {
            layout = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            if (builder.customListener != null) {
                builder.customListener.customLayout(layout);
            }
        } else {
            TextView title = new TextView(builder.context);
            title.setText(builder.titleText);
            layout = title;
        }
        root.addView(layout);
        wheel = new NumberPicker(builder.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        root.addView(wheel);
        dialog = new Dialog(builder.context);
        dialog.setContentView(root);
    }

    public void setPicker(List<T> options) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(names.length - 1, 0));
        wheel.setDisplayedValues(names.length > 0 ? names : null);
    }

    public void setSelectOptions(int option1) {
        wheel.setValue(option1);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        // Only one wheel exists here, so the second and third indices are always 0.
        builder.selectListener.onOptionsSelect(wheel.getValue(), 0, 0, layout);
    }
}
