// Stand-in for the AndroidX data-binding runtime, which no registry here serves.
package androidx.viewbinding;

import android.view.View;

/** A binding that holds the root view of its layout. */
public interface ViewBinding {
    View getRoot();
}
