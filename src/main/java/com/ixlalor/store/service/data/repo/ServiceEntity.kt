/*
 * Pairs the service page layout with the account member info.
 */
package com.ixlalor.store.service.data.repo

import com.heytap.user.bean.AccountMemberResponse

data class ServiceEntity(
    val serviceLayout: ServiceModuleResponse?,
    val accountInfo: AccountMemberResponse?
)
