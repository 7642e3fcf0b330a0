/*
 * Builds the submit dialog's binding from its inflated root. mapBindings walks the view tree into
 * six slots: the root plus the five views listed in sViewsWithIds. The constructor casts each slot
 * to the type the base class declares. No expressions are bound, so the dirty flag drives only one
 * empty rebind after construction.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlalor.mall.productdetail.impl.R;

public class DialogInviteCodeSubmitBindingImpl extends DialogInviteCodeSubmitBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views found by id follow it.
        sViewsWithIds = new SparseIntArray();
        // These numbers are slot indexes into the bindings array and must match the constructor's
        // casts. For example, content_layout lands in slot 1 and becomes contentLayout.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.light_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.secondary_text, 4);
        sViewsWithIds.put(R.id.regular_text, 5);
    }

    private long mDirtyFlags = -1L;

    public DialogInviteCodeSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five ids above. Adding an id means raising this
        // count along with the cast list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogInviteCodeSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to FrameLayout, so the dialog layout's root must be a FrameLayout or the
        // cast throws ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (LinearLayout) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is set; executeBindings never reads it, so a rebind only clears it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout has no expressions: a rebind only clears the flags. */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
