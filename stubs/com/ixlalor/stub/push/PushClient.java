// Stand-in for the push service SDK, which cannot be had here: registering gives this install a
// token (a digest of the package name and a random id kept on the device), and the push settings
// (whether notifications are shown) are kept on the device. No message is ever delivered.
package com.ixlalor.stub.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public final class PushClient {

    private PushClient() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("push_client", Context.MODE_PRIVATE);
    }

    /** Registers this install for push once; returns its token. */
    public static String register(Context context) {
        String token = getToken(context);
        if (token != null) {
            return token;
        }
        String seed = context.getPackageName() + ":" + UUID.randomUUID();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            token = String.format("%064x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        prefs(context).edit().putString("token", token).apply();
        return token;
    }

    /** The token of this install, or null before it registered. */
    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }

    public static void setPushEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("enabled", enabled).apply();
    }

    public static boolean isPushEnabled(Context context) {
        return prefs(context).getBoolean("enabled", false);
    }
}
