// Stand-in for the AndroidX data-binding runtime, which no registry here serves.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a module's layouts to their binding classes; each module has one. A module with no
 * data-binding layouts keeps these defaults and maps nothing.
 */
public abstract class DataBinderMapper {
    /** The binding of a layout with one root view, or null if the layout is not this module's. */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    /** The binding of a layout with several root views, or null if this module does not bind it. */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout id for a root tag such as "layout/activity_search_0", or 0 if unknown here. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The name of a BR id of this module, or null. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
