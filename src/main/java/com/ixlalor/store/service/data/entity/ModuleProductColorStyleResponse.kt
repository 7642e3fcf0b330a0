package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A colour swatch of a product; nothing shows it. */
@Parcelize
class ModuleProductColorStyleResponse : Parcelable
