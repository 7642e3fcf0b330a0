/*
 * Base binding of a layout with no named views or variables; it passes the root and field count
 * up.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSwitchDeviceBinding extends ViewDataBinding {
  protected DialogSwitchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
