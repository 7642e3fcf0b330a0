/*
 * Binds the search bar. The clear icon's visibility follows the fragment's hasText
 * ObservableBoolean, and clicks on the back icon, clear icon and search label go to the fragment.
 * A state change sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the bits under the lock and rereads the flag. A full rebind also applies the fonts, the clear
 * icon's tint and the three click listeners. _internalCallbackOnClick maps each listener's source
 * id to one fragment call.
 */
package com.rennovia.mall.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.rennovia.mall.search.BR;
import com.rennovia.mall.search.R;
import com.rennovia.mall.search.generated.callback.OnClickListener;
import com.ixlalor.mall.search.SearchFragment;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class SearchWidgetLayoutBindingImpl extends SearchWidgetLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 5, the input container, is found by its id since it carries no binding expression.
        sViewsWithIds.put(R.id.input_root, 5);
    }

    private final RelativeLayout rootLayout;

    /**
     * Source ids are 1 for back, 2 for clear and 3 for search. _internalCallbackOnClick switches
     * on the same numbers, so the two must stay in step.
     */
    private final View.OnClickListener searchClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener clearClickListener;
    /**
     * 0x1 marks a change in the hasText slot, 0x2 a new fragment and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public SearchWidgetLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 6 entries, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchWidgetLayoutBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // One observable slot, used for hasText.
        super(bindingComponent, root, 1, (AppCompatEditText) bindings[2]
            , (LinearLayout) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]);
        // Tags are cleared after lookup. The listeners are built before invalidateAll so the first
        // pass can attach them.
        this.searchEditText.setTag(null);
        this.backImage.setTag(null);
        this.clearImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchText.setTag(null);
        setRootTag(root);
        searchClickListener = new OnClickListener(this, 3);
        backClickListener = new OnClickListener(this, 1);
        clearClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x4, so this bit alone triggers all bindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            // Any other id returns false, and a value of the wrong type fails the cast.
            setSearchFragment((SearchFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchFragment(SearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // 0x2 falls inside the 0x7 mask, so a new fragment rereads hasText but does not
            // reattach the listeners or tint.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHasTextChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onHasTextChanged(ObservableBoolean HasText, int fieldId) {
        // Only BR.ALL marks the slot dirty; other field ids return false.
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchFragment Fragment = mFragment;
        // 0x7 covers every bit this class sets, so hasText is reread on any pending change.
        long hasTextFlags = dirtyFlags & 0x7L;
        boolean hasTextGet = false;

        if (hasTextFlags != 0) {
            ObservableBoolean HasText = null;
            if (Fragment != null) {
                HasText = Fragment.getHasText();
            }
            // Registering a null observable clears slot 0, so a replaced or cleared fragment no
            // longer drives the clear icon.
            updateRegistration(0, HasText);

            if (HasText != null) {
                // With no fragment or no observable, hasTextGet stays false and the clear icon is
                // hidden.
                hasTextGet = HasText.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            OnePlusFont font = OnePlusFont.SANS_TEXT_REGULAR_NORMAL;
            FontBindingAdapter.setFont(this.searchEditText, font);
            this.backImage.setOnClickListener(backClickListener);
            // getColorFromResource resolves the color through the clear icon's context before it
            // is applied as the tint.
            ImageBindingAdapter.setTintColor(this.clearImage, getColorFromResource(this.clearImage, com.ixlalor.store.R.color.color_dark_black_100));
            this.clearImage.setOnClickListener(clearClickListener);
            FontBindingAdapter.setFont(this.searchText, font);
            this.searchText.setOnClickListener(searchClickListener);
        }
        if (hasTextFlags != 0) {
            ViewBindingAdapter.setVisible(this.clearImage, hasTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // An id not listed here is ignored. Each case reads mFragment at click time and does
        // nothing if it is null.
        switch (sourceId) {
            case 3: {
                SearchFragment Fragment = mFragment;
                boolean hasFragment = false;

                hasFragment = (Fragment) != (null);
                if (hasFragment) {
                    Fragment.submitSearch();
                }
                break;
            }
            case 2: {
                boolean hasFragment = false;
                SearchFragment Fragment = mFragment;

                hasFragment = (Fragment) != (null);
                if (hasFragment) {
                    Fragment.clearInput();
                }
                break;
            }
            case 1: {
                boolean hasFragment = false;
                SearchFragment Fragment = mFragment;

                hasFragment = (Fragment) != (null);
                if (hasFragment) {
                    Fragment.closeActivity();
                }
                break;
            }
        }
    }
}
