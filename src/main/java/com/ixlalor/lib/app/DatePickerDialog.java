/*
 * Shows a date picker inside an OPAlertDialog and reports the chosen year, month and day to an
 * OnDateSetListener. show() replaces the positive button's click handler, so in picker mode 2 a
 * first press closes an open sub-view and a later press reports the date and dismisses. The date
 * is saved and restored under the keys "year", "month" and "day".
 */
package com.ixlalor.lib.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.ixlalor.lib.widget.DatePicker;
import com.oplus.nearx.track.autoevent.Instrumented;
import com.oplus.nearx.track.autoevent.autotrack.aop.AutoTrackHelper;

public class DatePickerDialog extends OPAlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    private DatePicker datePicker;
    private OnDateSetListener callback;

    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // This path reports the date without dismissing.
            case BUTTON_POSITIVE:
                if (callback != null) {
                    datePicker.clearFocus();
                    callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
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

    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        // Re-initialises the picker with the new date and with this dialog as its listener again.
        datePicker.init(year, month, dayOfMonth, this);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int year = savedInstanceState.getInt("year");
        int month = savedInstanceState.getInt("month");
        int day = savedInstanceState.getInt("day");
        datePicker.init(year, month, day, this);
    }

    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt("year", datePicker.getYear());
        state.putInt("month", datePicker.getMonth());
        state.putInt("day", datePicker.getDayOfMonth());
        return state;
    }

    public void show() {
        // super.show() runs first because the dialog creates its content, and so its buttons, on
        // first show; getButton would otherwise find none.
        super.show();
        getButton(BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

            @Instrumented
            public void onClick(View v) {
                // With no callback set, pressing the positive button does nothing and the dialog
                // stays open.
                if (callback != null) {
                    // In mode 2 an open sub-view is closed first; the dialog stays open until the
                    // next press.
                    if (datePicker.getMode() == 2 && datePicker.isSubViewShowing()) {
                        datePicker.closeSubView();
                    } else {
                        datePicker.clearFocus();
                        callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        dismiss();
                    }
                }
                AutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    protected DatePickerDialog(Context context, OnDateSetListener callback) {
        super(context);
        this.callback = callback;
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    static class DateValidationCallback implements DatePicker.ValidationCallback {
    }
}
