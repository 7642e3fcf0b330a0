/*
 * An empty data-binding mapper for this module; it maps no layouts.
 */
package com.ixlalor.store.base.component;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
