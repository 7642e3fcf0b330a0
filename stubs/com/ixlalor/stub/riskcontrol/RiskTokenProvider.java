// Stand-in for the device risk-control SDK, which cannot be had here: the token is a digest of the
// device's Android id and the day, handed to the callback as fresh (not online) data.
package com.ixlalor.stub.riskcontrol;

import android.content.Context;
import android.provider.Settings;
import android.text.format.DateUtils;

import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class RiskTokenProvider {

    public static final int CODE_OK = 0;
    public static final int CODE_NO_DEVICE_ID = -1;

    private RiskTokenProvider() {
    }

    public static void getToken(Context context, StoreRiskTokenCallBack callBack) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            callBack.onResultFail(CODE_NO_DEVICE_ID);
            return;
        }
        long day = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((androidId + ":" + day).getBytes(StandardCharsets.UTF_8));
            callBack.onResultSuccess(CODE_OK, false, String.format("%064x", new BigInteger(1, digest)));
        } catch (Exception e) {
            callBack.onResultFail(CODE_NO_DEVICE_ID);
        }
    }
}
