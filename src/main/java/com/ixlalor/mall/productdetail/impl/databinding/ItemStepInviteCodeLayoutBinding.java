/*
 * Holds the seven text views of the binding-steps item and a slot for an InviteCodeStepView. The
 * generated subclass supplies the views and implements setStepView. getStepView returns whatever
 * that setter last stored, or null before any call.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.component.invitecode.bindingstep.InviteCodeStepView;

/**
 * Binding for item_step_invite_code_layout: the steps title and three steps, each a title and a
 * content. The stepView variable is set by the view and no expression reads it.
 */
public abstract class ItemStepInviteCodeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvStepTitle;

    @NonNull
    public final TextView tvStepOneTitle;

    @NonNull
    public final TextView tvStepOneContent;

    @NonNull
    public final TextView tvStepTwoTitle;

    @NonNull
    public final TextView tvStepTwoContent;

    @NonNull
    public final TextView tvStepThreeTitle;

    @NonNull
    public final TextView tvStepThreeContent;

    /**
     * Written only by the subclass's setStepView, which marks nothing dirty and schedules no
     * rebind.
     */
    protected InviteCodeStepView mStepView;

    /**
     * The views arrive in layout order from the subclass, which reads them from mapped slots 1 to
     * 7.
     */
    protected ItemStepInviteCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvStepTitle, TextView tvStepOneTitle, TextView tvStepOneContent, TextView tvStepTwoTitle, TextView tvStepTwoContent, TextView tvStepThreeTitle, TextView tvStepThreeContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStepTitle = tvStepTitle;
        this.tvStepOneTitle = tvStepOneTitle;
        this.tvStepOneContent = tvStepOneContent;
        this.tvStepTwoTitle = tvStepTwoTitle;
        this.tvStepTwoContent = tvStepTwoContent;
        this.tvStepThreeTitle = tvStepThreeTitle;
        this.tvStepThreeContent = tvStepThreeContent;
    }

    /**
     * Also reached through setVariable when the id is BR.stepView.
     */
    public abstract void setStepView(@Nullable InviteCodeStepView stepView);

    @Nullable
    public InviteCodeStepView getStepView() {
        return mStepView;
    }
}
