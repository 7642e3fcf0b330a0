/*
 * Alert dialog whose content is an inflated layout holding an OPEditText; onCreate inflates it,
 * keeps the edit text, and sets it as the dialog view before the base class builds content.
 */
package com.ixlalor.lib.app;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.ixlalor.commonctrl.R;
import com.ixlalor.lib.widget.OPEditText;

public class OPEditTextDialog extends OPAlertDialog {
    private OPEditText editText;

    void bindEditText(View view) {
        this.editText = view.findViewById(R.id.edit_text);
    }

    protected void onCreate(Bundle savedInstanceState) {
        Log.i("OPEditTextDialog", "onCreate");
        View view = LayoutInflater.from(this.context).inflate(R.layout.oneplus_control_alert_dialog_with_edittext, null);
        this.bindEditText(view);
        // setView must precede super.onCreate, which installs the controller content.
        this.setView(view);
        super.onCreate(savedInstanceState);
    }

    protected OPEditTextDialog() {
        super(null);
    }
}
