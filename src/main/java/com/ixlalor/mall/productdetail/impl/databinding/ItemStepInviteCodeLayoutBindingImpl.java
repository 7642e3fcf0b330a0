/*
 * Builds the binding-steps binding. The constructor maps the root and seven text views by id,
 * passes the texts to the base class and schedules one rebind. The only variable, stepView, can be
 * set directly or through setVariable. Storing it leaves the dirty flag alone, so in this class
 * only invalidateAll requests a rebind, and each rebind just clears the flag.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.invitecode.bindingstep.InviteCodeStepView;

public class ItemStepInviteCodeLayoutBindingImpl extends ItemStepInviteCodeLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the seven texts found by id follow it.
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the constructor casts, so slots 1 to 7 must stay in step with
        // the argument order of the base constructor.
        sViewsWithIds.put(R.id.tv_step_title, 1);
        sViewsWithIds.put(R.id.tv_step_one_title, 2);
        sViewsWithIds.put(R.id.tv_step_one_content, 3);
        sViewsWithIds.put(R.id.tv_step_two_title, 4);
        sViewsWithIds.put(R.id.tv_step_two_content, 5);
        sViewsWithIds.put(R.id.tv_step_three_title, 6);
        sViewsWithIds.put(R.id.tv_step_three_content, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll writes 0x2; executeBindings resets
     * the flag to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemStepInviteCodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemStepInviteCodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings only checks for a non-zero value; with 0x2 it returns true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.stepView is accepted. Any other id returns false and leaves the binding
        // unchanged. An object of another type fails the cast with ClassCastException, while null
        // passes through.
        if (BR.stepView == variableId) {
            setStepView((InviteCodeStepView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStepView(@Nullable InviteCodeStepView StepView) {
        // Stores the reference only: no flag is set and no rebind is requested, so the views are
        // not refreshed by this call.
        this.mStepView = StepView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** No expression reads stepView: a rebind only clears the flags. */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
