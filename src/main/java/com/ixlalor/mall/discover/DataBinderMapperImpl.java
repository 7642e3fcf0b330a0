/*
 * Turns a layout id into its binding. layoutIndex gives the id a case number from 1 to 4, the root
 * view's tag must then equal that layout's "layout/<name>_0" string, and the matching Impl is
 * built from the view. getLayoutId goes the other way, from tag to id, and convertBrIdToString
 * names binding variable ids. The array overload checks the tag but builds nothing.
 */
package com.ixlalor.mall.discover;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.discover.databinding.ActivityPhotoImageBindingImpl;
import com.ixlalor.mall.discover.databinding.ActivityPhotoVideoBindingImpl;
import com.ixlalor.mall.discover.databinding.DiscoverTabViewBindingImpl;
import com.ixlalor.mall.discover.databinding.NewDiscoverFragmentLayoutBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's layout ids and tags to their binding classes. The photo pages' layouts are
 * not in this module's R, so their ids come from the app's R.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so case numbers start at 1 and 0 means the
   * layout is not this module's.
   */
  private static final SparseIntArray layoutIndex = new SparseIntArray(4);

  static  {
    layoutIndex.put(com.ixlalor.mall.R.layout.activity_photo_image, 1);
    layoutIndex.put(com.ixlalor.mall.R.layout.activity_photo_video, 2);
    layoutIndex.put(R.layout.discover_tab_view, 3);
    layoutIndex.put(R.layout.new_discover_fragment_layout, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndex.get(layoutId);
    // Unknown layouts fall through to null rather than throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be matched to a layout variant, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A known id with a different tag throws instead of returning null.
          if("layout/activity_photo_image_0".equals(tag)) {
            return new ActivityPhotoImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_image is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_photo_video_0".equals(tag)) {
            return new ActivityPhotoVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_video is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/discover_tab_view_0".equals(tag)) {
            return new DiscoverTabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_tab_view is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/new_discover_fragment_layout_0".equals(tag)) {
            return new NewDiscoverFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_discover_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // Reached for every input, known or not: no layout here is handled as several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not among the four entries give null; for example 6 gives "viewState" and 7 gives null.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray(15);

    static {
      brNames.put(0, "_all");
      brNames.put(6, "viewState");
      brNames.put(8, "bottomBarEntity");
      brNames.put(14, "bottomBarView");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Held in a nested class so the map is built on the first getLayoutId call, not when this
     * mapper's class loads.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(4);

    static {
      // The photo layouts take their ids from the app's R and the other two from this module's R,
      // matching layoutIndex.
      layoutIdByTag.put("layout/activity_photo_image_0", com.ixlalor.mall.R.layout.activity_photo_image);
      layoutIdByTag.put("layout/activity_photo_video_0", com.ixlalor.mall.R.layout.activity_photo_video);
      layoutIdByTag.put("layout/discover_tab_view_0", com.ixlalor.mall.discover.R.layout.discover_tab_view);
      layoutIdByTag.put("layout/new_discover_fragment_layout_0", com.ixlalor.mall.discover.R.layout.new_discover_fragment_layout);
    }
  }
}
