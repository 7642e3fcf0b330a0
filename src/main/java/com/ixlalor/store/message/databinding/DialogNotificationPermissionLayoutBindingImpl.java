/*
 * Binds dialog_notification_permission_layout. The constructor walks the inflated view tree once,
 * picks out the close view, the tip text and the allow button by id, and hands them to the base
 * class. The layout has no variables, so every bind hook does nothing.
 */
package com.ixlalor.store.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Finds the dialog's views by id; it has no variables and nothing to bind. */
public class DialogNotificationPermissionLayoutBindingImpl extends DialogNotificationPermissionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot in the bindings array. Slot 0 is the root, so the array has 4
     * entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.ixlalor.mall.R.id.close_view, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.tip_text, 2);
        sViewsWithIds.put(com.ixlalor.mall.R.id.allow_button, 3);
    }

    public DialogNotificationPermissionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[4] from the tree. The casts in the private constructor must
        // use the same slots as the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogNotificationPermissionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root so that DataBindingUtil.getBinding can later return this binding from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
