// Stand-in for the AndroidX data-binding runtime (its adapters library), which no registry here serves.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** The adapters library has no layouts, so its mapper maps nothing. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
