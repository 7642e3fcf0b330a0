/*
 * Binds the sign-in prompt: a root linear layout, a login button and a description text, with the
 * description found by view id and the other two by tag. It holds no variables. Its only binding
 * work is setting a fixed font on the button, which runs whenever dirty bit 0x1 is set, that is
 * after construction and after each invalidateAll.
 */
package com.ixlalor.store.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;
import com.ixlalor.store.message.R;

public class MessageLoginLayoutBindingImpl extends MessageLoginLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The description view is found by its resource id and placed in slot 2 of the 3-slot
        // bindings array; slot 0 is the root and slot 1 the button.
        sViewsWithIds.put(R.id.tv_dec, 2);
    }

    public MessageLoginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageLoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btLogin.setTag(null);
        this.llLogin.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind so the button font is applied without any outside
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing; executeBindings reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy-and-clear happens under the lock that invalidateAll uses, so an invalidation
        // arriving mid-bind leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.btLogin, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
