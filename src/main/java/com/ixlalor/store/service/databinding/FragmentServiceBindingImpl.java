/*
 * Fills FragmentServiceBinding from an inflated root. The static map assigns the toolbar, refresh
 * layout and list to slots 1 to 3, mapBindings finds them, and the private constructor casts each
 * slot into its field, with the root itself as the container. A single dirty flag marks the empty
 * first pass as pending until executeBindings clears it.
 */
package com.ixlalor.store.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.store.service.R;
import com.ixlalor.store.service.view.NewServiceToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentServiceBindingImpl extends FragmentServiceBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The toolbar's id comes from the base module's R, the other two from this module's.
    sViewsWithIds.put(com.ixlalor.store.R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  private long mDirtyFlags = -1L;

  public FragmentServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 plus the three ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No variables: the views are only handed to the fragment.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[3],
        (SmartRefreshLayout) bindings[2], (NewServiceToolBar) bindings[1]);
    // llyContainer is the root (slot 0), so this clears the root's plain tag before setRootTag
    // marks it.
    this.llyContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
