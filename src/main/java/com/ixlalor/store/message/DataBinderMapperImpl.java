/*
 * Lets the data-binding library create the message module's bindings. getDataBinder turns a layout
 * id into a small index, checks the root view's tag and builds the matching BindingImpl;
 * getLayoutId goes the other way, from a root tag to a layout id. The three layouts, indexes, tags
 * and classes must stay in step across both methods.
 */
package com.ixlalor.store.message;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.message.databinding.DialogNotificationPermissionLayoutBindingImpl;
import com.ixlalor.store.message.databinding.ItemTitleMessageBindingImpl;
import com.ixlalor.store.message.databinding.MessageLoginLayoutBindingImpl;

/** Maps the message module's layouts and root tags to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each known layout resource id to 1, 2 or 3. For any other id SparseIntArray.get returns
   * 0, which getDataBinder treats as a layout it does not handle.
   */
  private static final SparseIntArray layoutIndex = new SparseIntArray(3);

  static {
    layoutIndex.put(R.layout.dialog_notification_permission_layout, 1);
    layoutIndex.put(R.layout.item_title_message, 2);
    layoutIndex.put(R.layout.message_login_layout, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndex.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root's tag must name the layout; without a tag the view cannot be matched to a
      // binding.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1: {
          if ("layout/dialog_notification_permission_layout_0".equals(tag)) {
            return new DialogNotificationPermissionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_permission_layout is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/item_title_message_0".equals(tag)) {
            return new ItemTitleMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_message is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/message_login_layout_0".equals(tag)) {
            return new MessageLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_login_layout is invalid. Received: " + tag);
        }
      }
    }
    // An unknown layout id yields null, unlike a known layout with a wrong tag, which throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag becomes the empty string, because a switch on a null String would throw; it falls
    // through to 0.
    switch (tag == null ? "" : tag) {
      case "layout/dialog_notification_permission_layout_0":
        return R.layout.dialog_notification_permission_layout;
      case "layout/item_title_message_0":
        return R.layout.item_title_message;
      case "layout/message_login_layout_0":
        return R.layout.message_login_layout;
      default:
        return 0;
    }
  }
}
