/*
 * Gives the message centre's sign-in prompt its views as final fields: the container row, the
 * description text and the login button. The subclass constructor sets each of them once.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** The binding of message_login_layout: the sign-in prompt of the message centre. */
public abstract class MessageLoginLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btLogin;
    @NonNull
    public final LinearLayout llLogin;
    @NonNull
    public final AppCompatTextView tvDec;

    /**
     * The three views arrive in the order the subclass passes them, and each is assigned once to a
     * non-null final field.
     */
    protected MessageLoginLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton btLogin, LinearLayout llLogin, AppCompatTextView tvDec) {
        super(bindingComponent, root, localFieldCount);
        this.btLogin = btLogin;
        this.llLogin = llLogin;
        this.tvDec = tvDec;
    }
}
