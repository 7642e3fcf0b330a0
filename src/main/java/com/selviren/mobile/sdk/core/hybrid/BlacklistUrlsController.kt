/*
 * Empty SDK component whose only state is its parent, held through WeakReferenceDelegate.
 */
package com.selviren.mobile.sdk.core.hybrid

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal class BlacklistUrlsController : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()
}
