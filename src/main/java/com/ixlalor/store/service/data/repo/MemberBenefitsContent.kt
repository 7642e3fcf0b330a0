package com.ixlalor.store.service.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The three benefits shown for one member level. */
@Parcelize
data class MemberBenefitsContent(
    @SerializedName("firstBenefit")
    val firstBenefit: ServiceRevisionCommonEventEntity?,
    @SerializedName("secondBenefit")
    val secondBenefit: ServiceRevisionCommonEventEntity?,
    @SerializedName("thirdBenefit")
    val thirdBenefit: ServiceRevisionCommonEventEntity?
) : Parcelable
