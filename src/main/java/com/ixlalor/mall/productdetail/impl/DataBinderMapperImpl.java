/*
 * Resolves the data-binding classes for this module's eight layouts. getDataBinder turns a layout
 * resource id into a local index through layoutIndex. It then checks the root view's tag against
 * the expected layout tag string before building the matching binding. getLayoutId does the
 * reverse lookup, from tag to resource id, and convertBrIdToString turns BR ids into variable
 * names. The two lookup tables sit in nested holder classes, so Java fills each one in its static
 * block on the first use of that class.
 */
package com.ixlalor.mall.productdetail.impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.databinding.ActivityInviteCodeBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.DialogInviteCodeSubmitBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.FragmentInviteCodeLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemBindingInviteCodeLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemObtainInviteCodeLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemObtainLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemStepInviteCodeLayoutBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.ItemSubmitDialogLayoutBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's layout ids and root tags to their binding classes. Local indexes run 1 to 8
 * so getDataBinder can switch on them; 0 means a layout not registered here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Filled once in the static block below and only read afterwards. The capacity 8 matches its
   * eight entries. Adding a layout means a new put here, a new case in getDataBinder and a new tag
   * entry in InnerLayoutIdLookup, all using the same index.
   */
  private static final SparseIntArray layoutIndex = new SparseIntArray(8);

  static  {
    layoutIndex.put(R.layout.activity_invite_code, 1);
    layoutIndex.put(R.layout.dialog_invite_code_submit, 2);
    layoutIndex.put(R.layout.fragment_invite_code_layout, 3);
    layoutIndex.put(R.layout.item_binding_invite_code_layout, 4);
    layoutIndex.put(R.layout.item_obtain_invite_code_layout, 5);
    layoutIndex.put(R.layout.item_obtain_layout, 6);
    layoutIndex.put(R.layout.item_step_invite_code_layout, 7);
    layoutIndex.put(R.layout.item_submit_dialog_layout, 8);
  }

  /**
   * Returns null for any layout id not in layoutIndex. For a registered layout, the root must
   * carry that layout's tag. Example: item_obtain_layout maps to 6, so its tag must equal
   * "layout/item_obtain_layout_0"; any other tag throws IllegalArgumentException naming the layout
   * and the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag at all fails here with its own message, so it can be told apart from a
      // root whose tag is wrong, which the cases below report.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case calls equals on the string literal, so a tag that is not a String also fails
        // the check and reaches the throw.
        case  1: {
          if("layout/activity_invite_code_0".equals(tag)) {
            return new ActivityInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_code is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_invite_code_submit_0".equals(tag)) {
            return new DialogInviteCodeSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_code_submit is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_invite_code_layout_0".equals(tag)) {
            return new FragmentInviteCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_code_layout is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/item_binding_invite_code_layout_0".equals(tag)) {
            return new ItemBindingInviteCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_binding_invite_code_layout is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/item_obtain_invite_code_layout_0".equals(tag)) {
            return new ItemObtainInviteCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_obtain_invite_code_layout is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/item_obtain_layout_0".equals(tag)) {
            return new ItemObtainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_obtain_layout is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_step_invite_code_layout_0".equals(tag)) {
            return new ItemStepInviteCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_step_invite_code_layout is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/item_submit_dialog_layout_0".equals(tag)) {
            return new ItemSubmitDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_submit_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unregistered layout id, because every index from 1 to 8 has a case that
    // either returns or throws.
    return null;
  }

  /** No layout of this module has several roots. */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * The reverse of getDataBinder's lookup: a root tag string maps to its layout resource id, and a
   * null or unknown tag gives 0. Example: "layout/activity_invite_code_0" gives
   * R.layout.activity_invite_code.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so an unknown tag yields 0 rather than a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, for example "entity" for 2. An id outside 0 to 3 gives
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  /** Must agree with BR. */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      // Keyed by the BR constants themselves, so a renumbered id still lands on its own name. Each
      // new BR field needs its own put here.
      brNames.put(BR._all, "_all");
      brNames.put(BR.bindingView, "bindingView");
      brNames.put(BR.entity, "entity");
      brNames.put(BR.stepView, "stepView");
    }
  }

  /**
   * Its eight keys are the same tag strings that getDataBinder compares against, so a renamed
   * layout must be changed in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(8);

    static {
      layoutIdByTag.put("layout/activity_invite_code_0", R.layout.activity_invite_code);
      layoutIdByTag.put("layout/dialog_invite_code_submit_0", R.layout.dialog_invite_code_submit);
      layoutIdByTag.put("layout/fragment_invite_code_layout_0", R.layout.fragment_invite_code_layout);
      layoutIdByTag.put("layout/item_binding_invite_code_layout_0", R.layout.item_binding_invite_code_layout);
      layoutIdByTag.put("layout/item_obtain_invite_code_layout_0", R.layout.item_obtain_invite_code_layout);
      layoutIdByTag.put("layout/item_obtain_layout_0", R.layout.item_obtain_layout);
      layoutIdByTag.put("layout/item_step_invite_code_layout_0", R.layout.item_step_invite_code_layout);
      layoutIdByTag.put("layout/item_submit_dialog_layout_0", R.layout.item_submit_dialog_layout);
    }
  }
}
