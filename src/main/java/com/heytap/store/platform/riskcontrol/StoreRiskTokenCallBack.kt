package com.heytap.store.platform.riskcontrol

/** Receives the device risk-control token, or the code of the failure. */
interface StoreRiskTokenCallBack {
    fun onResultSuccess(code: Int, isOnlineData: Boolean, token: String)
    fun onResultFail(code: Int)
}
