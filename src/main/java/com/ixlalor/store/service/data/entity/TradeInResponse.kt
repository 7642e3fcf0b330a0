package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The trade-in payload of a module; the trade-in card reads the module's own fields. */
@Parcelize
class TradeInResponse : Parcelable
