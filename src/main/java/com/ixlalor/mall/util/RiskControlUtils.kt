package com.ixlalor.mall.util

import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.heytap.store.platform.tools.ContextGetterUtils
import com.ixlalor.stub.riskcontrol.RiskTokenProvider

/** The device's risk-control token, which the server checks before granting a task reward. */
object RiskControlUtils {
    fun getToken(callBack: StoreRiskTokenCallBack) {
        RiskTokenProvider.getToken(ContextGetterUtils.getContext(), callBack)
    }
}
