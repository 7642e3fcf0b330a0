/*
 * Routes a layout resource id to the binding class for this module's seven search layouts.
 * layoutIndex turns a resource id into a local index from 1 to 7. getDataBinder then checks the
 * root view's tag against the one string expected for that index before it builds the binding.
 * getLayoutId goes the other way, from a tag string back to a resource id. collectDependencies
 * lists the mappers of the modules this one uses, and convertBrIdToString turns a binding-variable
 * id into its name; the two nested tables are only filled in their static blocks.
 */
package com.rennovia.mall.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennovia.mall.search.databinding.ActivitySearchBindingImpl;
import com.rennovia.mall.search.databinding.FragmentSearchBindingImpl;
import com.rennovia.mall.search.databinding.ItemSearchHistoryBindingImpl;
import com.rennovia.mall.search.databinding.ItemSearchWordBindingImpl;
import com.rennovia.mall.search.databinding.SearchDefaultLayoutBindingImpl;
import com.rennovia.mall.search.databinding.SearchIngLayoutBindingImpl;
import com.rennovia.mall.search.databinding.SearchWidgetLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of this module's layouts"; the capacity of 7 matches the seven entries below.
   */
  private static final SparseIntArray layoutIndex = new SparseIntArray(7);

  static  {
    layoutIndex.put(R.layout.activity_search, 1);
    layoutIndex.put(R.layout.fragment_search, 2);
    layoutIndex.put(R.layout.item_search_history, 3);
    layoutIndex.put(R.layout.item_search_word, 4);
    layoutIndex.put(R.layout.search_default_layout, 5);
    layoutIndex.put(R.layout.search_ing_layout, 6);
    layoutIndex.put(R.layout.search_widget_layout, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds one mapper per dependent module, starting with the data binding library's base
    // adapters; the 33 entries below fill the initial capacity exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(33);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.login.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.category.DataBinderMapperImpl());
    result.add(new com.ixlalor.mall.category.DataBinderMapperImpl());
    result.add(new com.ixlalor.mall.discover.DataBinderMapperImpl());
    result.add(new com.ixlalor.mall.productdetail.impl.DataBinderMapperImpl());
    result.add(new com.ixlalor.mall.productdetail.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.mall.sdk.DataBinderMapperImpl());
    result.add(new com.ixlalor.mall.store.DataBinderMapperImpl());
    result.add(new com.ixlalor.mall.webview.DataBinderMapperImpl());
    result.add(new com.ixlalor.message.DataBinderMapperImpl());
    result.add(new com.ixlalor.search.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.account.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.base.component.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.datareport.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.message.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.base.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.checkout.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.orderlist.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.productdetail.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.shopcart.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.store.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.webview.service.DataBinderMapperImpl());
    result.add(new com.oppo.store.debugtool.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_search_word maps to 4, while any id not put above yields 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched, so it fails instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is reached only for indexes 1 to 7, so each case either returns a new binding
      // or throws.
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact _0 tag is accepted; a view from a known layout with any other tag
          // throws IllegalArgumentException naming the layout and the tag received.
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/item_search_word_0".equals(tag)) {
            return new ItemSearchWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_word is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/search_default_layout_0".equals(tag)) {
            return new SearchDefaultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_default_layout is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/search_ing_layout_0".equals(tag)) {
            return new SearchIngLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_ing_layout is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/search_widget_layout_0".equals(tag)) {
            return new SearchWidgetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_widget_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup; for a known layout the first view must
    // still be tagged, but every path past that check ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, "layout/search_ing_layout_0" gives
    // R.layout.search_ing_layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 16, because SparseArray.get is called without a
    // default; ids 0 and 9 match BR.ALL and BR.fragment.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Sits in a nested class so that the name table is built only when the class is first used, on
   * the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray(17);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "AppServiceHelper");
      brNames.put(2, "ImageSize");
      brNames.put(3, "adapter");
      brNames.put(4, "click");
      brNames.put(5, "clickListener");
      brNames.put(6, "data");
      brNames.put(7, "dialog");
      brNames.put(8, "entity");
      brNames.put(9, "fragment");
      brNames.put(10, "layoutData");
      brNames.put(11, "loginView");
      brNames.put(12, "singleProductView");
      brNames.put(13, "store");
      brNames.put(14, "view");
      brNames.put(15, "viewClickListener");
      brNames.put(16, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag accepted there, mapped
   * to that layout's resource id, and it is built lazily like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(7);

    static {
      layoutIdByTag.put("layout/activity_search_0", com.rennovia.mall.search.R.layout.activity_search);
      layoutIdByTag.put("layout/fragment_search_0", com.rennovia.mall.search.R.layout.fragment_search);
      layoutIdByTag.put("layout/item_search_history_0", com.rennovia.mall.search.R.layout.item_search_history);
      layoutIdByTag.put("layout/item_search_word_0", com.rennovia.mall.search.R.layout.item_search_word);
      layoutIdByTag.put("layout/search_default_layout_0", com.rennovia.mall.search.R.layout.search_default_layout);
      layoutIdByTag.put("layout/search_ing_layout_0", com.rennovia.mall.search.R.layout.search_ing_layout);
      layoutIdByTag.put("layout/search_widget_layout_0", com.rennovia.mall.search.R.layout.search_widget_layout);
    }
  }
}
