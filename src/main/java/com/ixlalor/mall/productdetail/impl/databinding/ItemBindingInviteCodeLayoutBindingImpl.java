/*
 * Binds the invite-code input item and routes taps on its submit and check texts back to
 * bindingView. mapBindings fills nine slots: the root, the two tagged texts in slots 1 and 2, and
 * six views by id. The constructor builds two click listeners with source ids 1 and 2. Setting a
 * variable stores it and marks its own dirty bit, but only the full-rebind bit 0x4 makes
 * executeBindings attach the listeners. A click then reads the current variables in
 * _internalCallbackOnClick.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.BindingInviteCodeAction;
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.InviteCodeBindingEntity;
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.InviteCodeBindingView;
import com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class ItemBindingInviteCodeLayoutBindingImpl extends ItemBindingInviteCodeLayoutBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 and 2 are the tagged submit and check texts; the views found by id follow.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the constructor's casts. For example, fourth_text in slot
        // 3 becomes fourthText, and progress_bar in slot 8 becomes progressBar.
        sViewsWithIds.put(R.id.fourth_text, 3);
        sViewsWithIds.put(R.id.input_layout, 4);
        sViewsWithIds.put(R.id.input_et, 5);
        sViewsWithIds.put(R.id.second_text, 6);
        sViewsWithIds.put(R.id.progress_container, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /** Source 1: submit (third_text); source 2: check (first_text). */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Bits: 0x1 means bindingView changed, 0x2 means entity changed, and 0x4 is the full rebind.
     * All bits start set until invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemBindingInviteCodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root, the two tagged texts and the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemBindingInviteCodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextInputLayout) bindings[4], (TextInputEditText) bindings[5], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (FrameLayout) bindings[7], (CircularProgressBar) bindings[8]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdText.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        // Created once and reused across rebinds. The number passed in is the sourceId that
        // _internalCallbackOnClick switches on.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x4 is set here, and it is the only bit that executeBindings acts on; the
            // variable bits 0x1 and 0x2 alone never reattach the listeners.
            mDirtyFlags = 0x4L;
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
        // Ids other than bindingView and entity get false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.bindingView == variableId) {
            setBindingView((InviteCodeBindingView) variable);
        } else if (BR.entity == variableId) {
            setEntity((InviteCodeBindingEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBindingView(@Nullable InviteCodeBindingView BindingView) {
        this.mBindingView = BindingView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bindingView);
        // Requests a rebind even though executeBindings ignores bit 0x1. The new value takes
        // effect at the next click, because the callback reads mBindingView then.
        super.requestRebind();
    }

    @Override
    public void setEntity(@Nullable InviteCodeBindingEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The click listeners read the variables when clicked, so only the full rebind sets them. */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running meanwhile sets its
        // bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setEntity alone, dirtyFlags is 0x2 and 0x2 & 0x4 is 0, so the listeners
        // are left as they were.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstText.setOnClickListener(mCallback2);
            this.thirdText.setOnClickListener(mCallback1);
        }
    }

    /** With no bindingView nothing happens; with no entity the view gets a null action. */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are copied into locals once, so the null check and the call below use the
        // same values even if a setter runs during the click.
        InviteCodeBindingView bindingView = mBindingView;
        InviteCodeBindingEntity entity = mEntity;
        if (bindingView == null) {
            return;
        }
        BindingInviteCodeAction action = entity != null ? entity.getBindingInviteCodeAction() : null;
        // sourceId 1 comes from mCallback1 and 2 from mCallback2; any other id matches no case and
        // does nothing.
        switch (sourceId) {
            case 1:
                bindingView.submitCode(action);
                break;
            case 2:
                bindingView.performCheck(action);
                break;
        }
    }
}
