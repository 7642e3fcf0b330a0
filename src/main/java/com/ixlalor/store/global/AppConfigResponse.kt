package com.ixlalor.store.global

import com.ixlalor.servicehelper.LocalStringResponse
import com.ixlalor.servicehelper.SearchConfig

/** The app config the server gives for the user's language and region. */
data class AppConfigResponse(
    val localStrings: LocalStringResponse? = null,
    val searchConfig: SearchConfig? = null,
    val questionnaire: QuestionnaireVO? = null,
    val notificationPermissionDelay: Long = 0L
)
