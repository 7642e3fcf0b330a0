/*
 * Wraps an OPAlertController: the dialog forwards title, message, view, buttons and key events to
 * it, and the controller builds the content in onCreate. The Builder collects everything in an
 * AlertParams object, and create() makes a dialog, applies the params to its controller, then sets
 * cancel, dismiss and key behaviour.
 */
package com.ixlalor.lib.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListAdapter;

public class OPAlertDialog extends Dialog implements DialogInterface {
    /**
     * Created during field initialisation, before any constructor body runs, using the Dialog's
     * own context and window.
     */
    private OPAlertController controller = new OPAlertController(this.getContext(), this, this.getWindow());
    /**
     * Holds the context the caller passed in, as distinct from the themed Dialog context that
     * getContext() returns.
     */
    protected Context context;

    protected OPAlertDialog(Context context) {
        this(context, resolveDialogTheme(context, 0), true);
    }

    static int resolveDialogTheme(Context context, int resid) {
        // Any resid at or above 16777216 is returned unchanged; smaller values, such as the 0
        // passed by the one-argument constructor, are replaced by the resource id the current
        // theme gives for android.R.attr.alertDialogTheme.
        if (resid >= 16777216) {
            return resid;
        } else {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, outValue, true);
            return outValue.resourceId;
        }
    }

    public Button getButton(int whichButton) {
        return this.controller.getButton(whichButton);
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        this.controller.setButton(whichButton, text, listener, null);
    }

    public void setMessage(CharSequence message) {
        this.controller.setMessage(message);
    }

    public void setView(View view) {
        this.controller.setView(view);
    }

    @Override
    public void onAttachedToWindow() {
        // In multi-window mode the two layout flags are cleared and then set again, so after this
        // they are set whatever their earlier state.
        if (this.getOwnerActivity() != null && this.getOwnerActivity().isInMultiWindowMode()) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // installContent is called after any setView, setButton or setMessage made before
        // onCreate, so subclasses configure the controller first and call super last.
        this.controller.installContent();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller handles the key first; super runs only if the controller returns false.
        return this.controller.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return this.controller.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    public void setTitle(CharSequence title) {
        // Set on the window through super and also on the controller, which draws the visible
        // title.
        super.setTitle(title);
        this.controller.setTitle(title);
    }

    protected OPAlertDialog(Context context, int theme) {
        this(context, theme, true);
    }

    OPAlertDialog(Context context, int theme, boolean createContextThemeWrapper) {
        // The theme is resolved here too, so passing 0 selects the theme's alert dialog style.
        super(context, resolveDialogTheme(context, theme));
        this.context = context;
    }

    public static class Builder {
        /**
         * Every setter writes here and returns this for chaining; nothing reaches a dialog until
         * create() is called.
         */
        private final OPAlertController.AlertParams params;

        public Builder(Context context) {
            this.params = new OPAlertController.AlertParams(context);
        }

        public Builder setIcon(Drawable icon) {
            this.params.icon = icon;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.params.title = title;
            return this;
        }

        public Builder setCustomTitle(View customTitleView) {
            this.params.customTitleView = customTitleView;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.params.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.params.positiveButtonText = text;
            this.params.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.params.negativeButtonText = text;
            this.params.negativeButtonListener = listener;
            return this;
        }

        public Builder setFocusable(boolean isFocusable) {
            this.params.focusable = isFocusable;
            return this;
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            this.params.adapter = adapter;
            this.params.onClickListener = listener;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            this.params.items = items;
            // Shares onClickListener with setAdapter, so whichever of the two is called last sets
            // the listener.
            this.params.onClickListener = listener;
            this.params.checkedItem = checkedItem;
            this.params.isSingleChoice = true;
            return this;
        }

        public Builder setView(View view) {
            this.params.view = view;
            // Resets the layout id and the spacing flag so the params carry only the view given
            // here.
            this.params.viewLayoutResId = 0;
            this.params.viewSpacingSpecified = false;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            this.params.onKeyListener = onKeyListener;
            return this;
        }

        public OPAlertDialog create() {
            OPAlertDialog dialog = new OPAlertDialog(this.params.context);
            // Params are applied to the new dialog's controller before onCreate, so installContent
            // sees them.
            this.params.apply(dialog.controller);
            dialog.setCancelable(this.params.cancelable);
            // A cancelable dialog is also cancelled by touching outside it.
            if (this.params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }

            dialog.setOnCancelListener(this.params.onCancelListener);
            dialog.setOnDismissListener(this.params.onDismissListener);
            if (this.params.onKeyListener != null) {
                dialog.setOnKeyListener(this.params.onKeyListener);
            }

            return dialog;
        }

        public Context getContext() {
            return this.params.context;
        }
    }
}
