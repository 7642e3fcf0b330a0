package com.ixlalor.store.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.platform.mvvm.BaseViewModel

/** A page that turns with the device: its orientation is left to the system. */
abstract class ScreenOrientationUnspecifiedBaseActivity<VM : BaseViewModel, B : ViewDataBinding> :
    StoreBaseActivity<VM, B>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onCreate(savedInstanceState)
    }
}
