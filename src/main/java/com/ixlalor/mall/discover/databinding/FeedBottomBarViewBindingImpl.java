/*
 * Connects a feed item's bottom bar (like, collect and share rows with counts) to two variables. A
 * BottomBarEntity supplies content-description strings, and a BottomBarView receives clicks. Three
 * click listeners are created once with source ids 1 to 3, and each routes through
 * _internalCallbackOnClick to a method on the current BottomBarView. The dirty bits are 0x1 for
 * the entity, 0x2 for the view and 0x4 for a full invalidation. executeBindings attaches
 * listeners, tint and fonts only on 0x4, and it refreshes descriptions on 0x1 or 0x4.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.discover.BR;
import com.ixlalor.mall.discover.R;
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarEntity;
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarView;
import com.ixlalor.mall.discover.generated.callback.OnClickListener;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class FeedBottomBarViewBindingImpl extends FeedBottomBarViewBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Each listener forwards to _internalCallbackOnClick with its own id: 1, 2 or 3.
     */
    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback3;

    private long mDirtyFlags;

    /**
     * Image in slot 6, which gets a tint but has no field on the superclass.
     */
    private final AppCompatImageView mboundView6;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.av_like, 8);
        FeedBottomBarViewBindingImpl.sViewsWithIds.put(R.id.av_collect, 9);
    }

    public FeedBottomBarViewBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, FeedBottomBarViewBindingImpl.sIncludes, FeedBottomBarViewBindingImpl.sViewsWithIds));
    }

    private FeedBottomBarViewBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 0 means no observed local fields. The array order must match the superclass
        // parameters.
        super(bindingComponent, view, 0, (AppCompatCheckBox)array[9], (AppCompatCheckBox)array[8], (LinearLayout)array[0], (LinearLayout)array[3], (LinearLayout)array[1], (LinearLayout)array[5], (AppCompatTextView)array[4], (AppCompatTextView)array[2], (AppCompatTextView)array[7]);
        this.mDirtyFlags = -1L;
        this.avCollect.setTag((Object)null);
        this.avLike.setTag((Object)null);
        this.llLike.setTag((Object)null);
        this.llShare.setTag((Object)null);
        (this.mboundView6 = (AppCompatImageView)array[6]).setTag((Object)null);
        this.tvLikeCount.setTag((Object)null);
        this.tvCollectCount.setTag((Object)null);
        this.tvShareCount.setTag((Object)null);
        this.setRootTag(view);
        // The listeners are created before invalidateAll, so the first bind pass (0x4) can attach
        // them.
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // The null check means a click that arrives before setBottomBarView does nothing.
        boolean hasBottomBarView = false;
        // Id 1 (llLike) calls d(), id 2 (avLike) calls a(), and id 3 (llShare) calls f(). Any
        // other id does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    final BottomBarView mBottomBarView = this.mBottomBarView;
                    if (mBottomBarView != null) {
                        hasBottomBarView = true;
                    }
                    if (hasBottomBarView) {
                        mBottomBarView.f();
                    }
                }
            }
            else {
                final BottomBarView mBottomBarView2 = this.mBottomBarView;
                if (mBottomBarView2 != null) {
                    hasBottomBarView = true;
                }
                if (hasBottomBarView) {
                    mBottomBarView2.a();
                }
            }
        }
        else {
            final BottomBarView mBottomBarView3 = this.mBottomBarView;
            if (mBottomBarView3 != null) {
                hasBottomBarView = true;
            }
            if (hasBottomBarView) {
                mBottomBarView3.d();
            }
        }
    }

    @Override
    public void setBottomBarEntity(final BottomBarEntity mBottomBarEntity) {
        // The field is written before the flag, so the rebind it requests reads the new entity.
        this.mBottomBarEntity = mBottomBarEntity;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.bottomBarEntity);
        // Schedules executeBindings, where bit 0x1 passes the 0x5 test.
        super.requestRebind();
    }

    @Override
    public void setBottomBarView(final BottomBarView mBottomBarView) {
        // executeBindings never reads bit 0x2. Clicks read mBottomBarView at the moment they
        // happen, so a new view takes effect without rebinding.
        this.mBottomBarView = mBottomBarView;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.bottomBarView);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read after the flags are cleared, so an entity set during this pass also sets a new 0x1
        // for the next pass.
        final BottomBarEntity mBottomBarEntity = this.mBottomBarEntity;
        String llShareDescription;
        String llLikeDescription;
        String avLikeDescription;
        // 0x5 covers the entity bit and the full-invalidation bit. For example, after only
        // setBottomBarEntity the flags are 0x1, and 0x1 & 0x5 = 1, so descriptions are read. After
        // only setBottomBarView the flags are 0x2, and 0x2 & 0x5 = 0, so they are skipped.
        if ((mDirtyFlags & 0x5L) != 0x0L && mBottomBarEntity != null) {
            llShareDescription = mBottomBarEntity.n();
            llLikeDescription = mBottomBarEntity.l();
            avLikeDescription = mBottomBarEntity.m();
        }
        else {
            // A null entity leaves every description null, and those nulls are still applied
            // below.
            llShareDescription = null;
            avLikeDescription = null;
            llLikeDescription = null;
        }
        // Listeners, tint and fonts are set only on a full invalidation, such as the one at
        // construction.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.avLike.setOnClickListener(this.mCallback2);
            this.llLike.setOnClickListener(this.mCallback1);
            this.llShare.setOnClickListener(this.mCallback3);
            // Tints slot 6 with a colour resource from the store module's R class.
            ImageBindingAdapter.setTintColor(this.mboundView6, ViewDataBinding.getColorFromResource(this.mboundView6, com.ixlalor.store.R.color.color_dark_black_100));
            FontBindingAdapter.setFont(this.tvLikeCount, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvCollectCount, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvShareCount, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
        // Applies the descriptions, including nulls from a null entity, on the same 0x5 condition,
        // and only when the build SDK is 4 or higher.
        if ((mDirtyFlags & 0x5L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.avLike.setContentDescription(avLikeDescription);
            this.llLike.setContentDescription(llLikeDescription);
            this.llShare.setContentDescription(llShareDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 also passes the 0x5 test, so a full pass refreshes the descriptions as well.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Unknown ids return false. A wrong object type for a known id fails at the cast.
        if (BR.bottomBarEntity == variableId) {
            this.setBottomBarEntity((BottomBarEntity)variable);
        }
        else {
            if (BR.bottomBarView != variableId) {
                return false;
            }
            this.setBottomBarView((BottomBarView)variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields, so no change is ever accepted.
        return false;
    }
}
