/*
 * Alert dialog wrapping a NumberPicker with OK and Cancel buttons. onCreate configures the picker
 * from the stored range, start value and labels, then hands view and buttons to the base class. A
 * label under the picker shows quantity text for the current value and refreshes on each change,
 * and OK reports the picker value to an OnNumberSetListener.
 */
package com.ixlalor.lib.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixlalor.commonctrl.R;
import com.ixlalor.lib.widget.NumberPicker;
import com.oplus.nearx.track.autoevent.Instrumented;
import com.oplus.nearx.track.autoevent.autotrack.aop.AutoTrackHelper;

public class OPNumberPickerDialog extends OPAlertDialog implements DialogInterface.OnClickListener {
    private OnNumberSetListener callback;
    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int initialValue;

    private NumberPicker picker;
    private TextView valueLabel;

    /**
     * Plurals resource for the label; 0 means no label text is set.
     */
    private int quantityResId;

    private void updateValueLabel() {
        if (quantityResId != 0) {
            // The quantity string is picked for the current value, so for example 1 and 5 may give
            // different plural forms.
            valueLabel.setText(String.format(context.getResources().getQuantityText(quantityResId, picker.getValue()).toString()));
        }
    }

    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_POSITIVE:
                if (callback != null) {
                    // Reports the value only; Cancel calls cancel(), which also fires any cancel
                    // listener.
                    callback.onNumberSet(picker.getValue());
                }
                break;
            case BUTTON_NEGATIVE:
                cancel();
                break;
            default:
                break;
        }
        AutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.op_number_picker_dialog, null);

        picker = view.findViewById(R.id.numberPicker);

        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setValue(initialValue);

        picker.setDisplayedValues(displayedValues);

        valueLabel = view.findViewById(R.id.min);
        // Called once so the label matches the start value before any change event fires.
        updateValueLabel();
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateValueLabel();
            }
        });

        // Buttons and view are set before super.onCreate, which installs them into the dialog.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
        setView(view);

        super.onCreate(savedInstanceState);
    }

    protected OPNumberPickerDialog() {
        super(null);
    }

    public interface OnNumberSetListener {
        void onNumberSet(int number);
    }
}
