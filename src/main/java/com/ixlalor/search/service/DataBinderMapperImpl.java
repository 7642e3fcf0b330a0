package com.ixlalor.search.service;

import androidx.databinding.DataBinderMapper;

/** This module has no data-binding layouts in this app, so its mapper maps nothing. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
