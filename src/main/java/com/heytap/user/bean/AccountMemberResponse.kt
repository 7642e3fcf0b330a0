/*
 * Every field is nullable with a null default, so a response missing any object or figure still
 * builds and leaves that part null.
 */
package com.heytap.user.bean

/** The signed-in member's profile and store account figures. */
data class AccountMemberResponse(
    val accountInfo: AccountInfo? = null,
    val ecInfo: EcInfo? = null
) {
    data class AccountInfo(val nickName: String? = null, val avatar: String? = null)

    data class EcInfo(
        val levelName: String? = null,
        val points: Int? = null,
        val couponCount: Int? = null,
        val giftCardCount: Int? = null
    )
}
