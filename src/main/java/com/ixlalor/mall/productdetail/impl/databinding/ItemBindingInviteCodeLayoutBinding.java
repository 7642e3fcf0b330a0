/*
 * Abstract binding for the invite-code input item. It holds the eight views as final fields, plus
 * two variables, bindingView and entity, in protected fields that the implementing class's setters
 * assign. Each getter returns whatever was last set, and null before any setter runs. The click
 * handler reads both fields at the moment of a click, not when they are set.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.InviteCodeBindingEntity;
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.InviteCodeBindingView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binding for item_binding_invite_code_layout: title, input, error line, submit and check texts, and
 * the progress overlay. Submit and check call bindingView with the entity's action.
 */
public abstract class ItemBindingInviteCodeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText inputEt;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final CircularProgressBar progressBar;

    /**
     * Assigned through setBindingView or setVariable with BR.bindingView. While it is null, taps
     * on the submit and check texts do nothing.
     */
    protected InviteCodeBindingView mBindingView;

    protected InviteCodeBindingEntity mEntity;

    /**
     * Arguments follow field order, not slot order. The implementation passes slot 3 as
     * fourthText, slot 1 as thirdText and slot 2 as firstText.
     */
    protected ItemBindingInviteCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fourthText, TextInputLayout inputLayout, TextInputEditText inputEt, TextView secondText, TextView thirdText, TextView firstText, FrameLayout progressContainer, CircularProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fourthText = fourthText;
        this.inputLayout = inputLayout;
        this.inputEt = inputEt;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstText = firstText;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
    }

    /**
     * Abstract so that the implementation can also set a dirty bit and request a rebind after
     * storing the value.
     */
    public abstract void setBindingView(@Nullable InviteCodeBindingView bindingView);

    @Nullable
    public InviteCodeBindingView getBindingView() {
        return mBindingView;
    }

    public abstract void setEntity(@Nullable InviteCodeBindingEntity entity);

    @Nullable
    public InviteCodeBindingEntity getEntity() {
        return mEntity;
    }
}
