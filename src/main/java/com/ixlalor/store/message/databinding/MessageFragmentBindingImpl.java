/*
 * Binds the message screen's header: a back area, back icon, title text, tab layout, divider and
 * pager, with the last three found by view id and the rest by tag. The one settable variable is
 * the fragment, and its title becomes the back area's content description. Two dirty bits split
 * the work: 0x1 marks a new fragment and 0x2 a full invalidation. executeBindings reruns only the
 * parts whose bits are set, and the icon tint and title font depend on 0x2 alone.
 */
package com.ixlalor.store.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;
import com.ixlalor.store.message.BR;
import com.ixlalor.store.message.R;

public class MessageFragmentBindingImpl extends MessageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views listed here are matched by resource id, not by a binding tag; the number is their
        // slot in the 7-slot bindings array, so the tab layout goes to 4, the divider to 5 and the
        // pager to 6.
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.message_viewpager2, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MessageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Slots 0 to 3 are the tag-found views, and only these have their tag cleared after
        // mapping.
        this.flBack.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x2, yet the title is still reread, because
                // executeBindings tests 0x3 for it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id BR.messageFragment is accepted and any other id returns false; a value that
        // isn't a MessageFragment fails the cast with ClassCastException.
        if (BR.messageFragment == variableId) {
            setFragment((com.ixlalor.store.message.fragment.MessageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.ixlalor.store.message.fragment.MessageFragment Fragment) {
        // The field is set before the dirty bit, and the rebind is only requested, so the new
        // title reaches the view on the next executeBindings pass, not during this call.
        this.messageFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.messageFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fragmentGetTitle = null;
        com.ixlalor.store.message.fragment.MessageFragment fragment = messageFragment;

        // Example: after setFragment alone the flags are 0x1, so this block and the description
        // block run (0x1 & 0x3 is nonzero) while the tint and font block is skipped (0x1 & 0x2 is
        // 0). A null fragment leaves the title null, so the description is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                fragmentGetTitle = fragment.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The description is set only when getBuildSdkInt() returns at least 4.
            if (getBuildSdkInt() >= 4) {
            this.flBack.setContentDescription(fragmentGetTitle);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.appcompat.widget.AppCompatImageView ivBack = this.ivBack;
            ImageBindingAdapter.setTintColor(ivBack, getColorFromResource(ivBack, com.ixlalor.store.R.color.color_dark_black_100));
            FontBindingAdapter.setFont(this.tvTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
