// Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper 3.0.0-3.0.8, which no registry here serves.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

/** The adapter library has no layouts, so its mapper maps nothing. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
