/*
 * Creates the binding object for each of ten data-bound layouts and answers reverse lookups from a
 * layout tag or a variable id. INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a
 * small internal constant. The root view's tag is then checked against the one expected tag string
 * for that layout before the matching binding class is built. Two of the layouts can also be built
 * from an array of root views through the second getDataBinder overload. Tag-to-layout and
 * id-to-name lookups use nested holder classes, and collectDependencies returns ten further
 * mappers, built fresh on each call.
 */
package com.ixlalor.store.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.service.databinding.ActivityDeviceDetailBindingImpl;
import com.ixlalor.store.service.databinding.DialogSwitchDeviceBindingImpl;
import com.ixlalor.store.service.databinding.FragmentServiceBindingImpl;
import com.ixlalor.store.service.databinding.ItemCustomerServiceViewBindingImpl;
import com.ixlalor.store.service.databinding.ItemDeviceInsuranceInfoBindingImpl;
import com.ixlalor.store.service.databinding.ItemDeviceWarrantyInfoBindingImpl;
import com.ixlalor.store.service.databinding.ItemSelfHelpViewBindingImpl;
import com.ixlalor.store.service.databinding.ItemSlideshowBannerLayoutBindingImpl;
import com.ixlalor.store.service.databinding.ItemSwitchDeviceBindingImpl;
import com.ixlalor.store.service.databinding.ServiceToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean the layout is not one of these ten.
   */
  private static final int LAYOUT_DIALOGSWITCHDEVICE = 1;

  private static final int LAYOUT_FRAGMENTSERVICE = 2;

  private static final int LAYOUT_ITEMCUSTOMERSERVICEVIEW = 3;

  private static final int LAYOUT_ITEMDEVICEINSURANCEINFO = 4;

  private static final int LAYOUT_ITEMDEVICEWARRANTYINFO = 5;

  private static final int LAYOUT_ITEMSELFHELPVIEW = 6;

  private static final int LAYOUT_ITEMSLIDESHOWBANNERLAYOUT = 7;

  private static final int LAYOUT_ITEMSWITCHDEVICE = 8;

  private static final int LAYOUT_SERVICETOOLBAR = 9;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 10;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_device, LAYOUT_DIALOGSWITCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_service_view, LAYOUT_ITEMCUSTOMERSERVICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_insurance_info, LAYOUT_ITEMDEVICEINSURANCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_warranty_info, LAYOUT_ITEMDEVICEWARRANTYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_help_view, LAYOUT_ITEMSELFHELPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slideshow_banner_layout, LAYOUT_ITEMSLIDESHOWBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_device, LAYOUT_ITEMSWITCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_tool_bar, LAYOUT_SERVICETOOLBAR);
    // This layout's id comes from the app-level R class rather than this package's R, unlike the
    // other nine.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.store.R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layoutId gives 0 here, so the method falls through to return null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      // A known layout needs a tag on its root; a missing tag throws rather than giving a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSWITCHDEVICE: {
          // The tag must equal "layout/<name>_0" exactly; any other tag for a known layout throws
          // IllegalArgumentException naming the layout and the received tag.
          if("layout/dialog_switch_device_0".equals(tag)) {
            return new DialogSwitchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_switch_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMERSERVICEVIEW: {
          if("layout/item_customer_service_view_0".equals(tag)) {
            // This layout's binding takes an array of root views, so the single view is wrapped in
            // a one-element array.
            return new ItemCustomerServiceViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_customer_service_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEINSURANCEINFO: {
          if("layout/item_device_insurance_info_0".equals(tag)) {
            return new ItemDeviceInsuranceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_insurance_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEWARRANTYINFO: {
          if("layout/item_device_warranty_info_0".equals(tag)) {
            return new ItemDeviceWarrantyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_warranty_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFHELPVIEW: {
          if("layout/item_self_help_view_0".equals(tag)) {
            return new ItemSelfHelpViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_self_help_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDESHOWBANNERLAYOUT: {
          if("layout/item_slideshow_banner_layout_0".equals(tag)) {
            return new ItemSlideshowBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slideshow_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCHDEVICE: {
          if("layout/item_switch_device_0".equals(tag)) {
            return new ItemSwitchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_device is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICETOOLBAR: {
          if("layout/service_tool_bar_0".equals(tag)) {
            return new ServiceToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAIL: {
          if("layout/activity_device_detail_0".equals(tag)) {
            return new ActivityDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is passed on unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two array-built layouts are handled; the other eight known layouts reach the end
      // and get null from this overload.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCUSTOMERSERVICEVIEW: {
          if("layout/item_customer_service_view_0".equals(tag)) {
            return new ItemCustomerServiceViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_customer_service_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFHELPVIEW: {
          if("layout/item_self_help_view_0".equals(tag)) {
            return new ItemSelfHelpViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_self_help_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag check in getDataBinder: "layout/fragment_service_0" maps back to
    // R.layout.fragment_service, while a null or unknown tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not listed, so for example 4 returns "data" and 12
    // returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of ten mapper instances is built on every call; none is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.base.component.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names; as a nested class, its static block runs on first use of sKeys,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is the "_all" entry; ids 1 to 11 map to one name each.
      sKeys.put(0, "_all");
      sKeys.put(1, "ImageSize");
      sKeys.put(2, "click");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "data");
      sKeys.put(5, "dialog");
      sKeys.put(6, "entity");
      sKeys.put(7, "loginView");
      sKeys.put(8, "singleProductView");
      sKeys.put(9, "view");
      sKeys.put(10, "viewClickListener");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string, loaded lazily on the first
   * getLayoutId call, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/dialog_switch_device_0", com.ixlalor.store.service.R.layout.dialog_switch_device);
      sKeys.put("layout/fragment_service_0", com.ixlalor.store.service.R.layout.fragment_service);
      sKeys.put("layout/item_customer_service_view_0", com.ixlalor.store.service.R.layout.item_customer_service_view);
      sKeys.put("layout/item_device_insurance_info_0", com.ixlalor.store.service.R.layout.item_device_insurance_info);
      sKeys.put("layout/item_device_warranty_info_0", com.ixlalor.store.service.R.layout.item_device_warranty_info);
      sKeys.put("layout/item_self_help_view_0", com.ixlalor.store.service.R.layout.item_self_help_view);
      sKeys.put("layout/item_slideshow_banner_layout_0", com.ixlalor.store.service.R.layout.item_slideshow_banner_layout);
      sKeys.put("layout/item_switch_device_0", com.ixlalor.store.service.R.layout.item_switch_device);
      sKeys.put("layout/service_tool_bar_0", com.ixlalor.store.service.R.layout.service_tool_bar);
      // As in the outer static block, this entry's value comes from the app-level R class.
      sKeys.put("layout/activity_device_detail_0", com.ixlalor.store.R.layout.activity_device_detail);
    }
  }
}
