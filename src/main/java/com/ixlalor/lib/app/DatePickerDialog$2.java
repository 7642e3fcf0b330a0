package com.ixlalor.lib.app;

import com.ixlalor.lib.widget.DatePicker;

/**
 * Implements DatePicker.ValidationCallback but declares no methods of its own.
 */
class DatePickerDialog$2 implements DatePicker.ValidationCallback {


    DatePickerDialog$2() {

    }
}
