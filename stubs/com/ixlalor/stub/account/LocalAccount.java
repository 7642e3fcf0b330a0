// Stand-in for the account sign-in service behind UserServiceHelper, which cannot be had here:
// signing in signs in the local user of stubs/data/account/user.json and keeps it on the device.
package com.ixlalor.stub.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class LocalAccount {

    private LocalAccount() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("local_account", Context.MODE_PRIVATE);
    }

    /** Signs in the local user; returns its id. */
    public static String signIn(Context context) {
        String userId;
        try (Reader reader = new InputStreamReader(
                LocalAccount.class.getResourceAsStream("/stubdata/account/user.json"), StandardCharsets.UTF_8)) {
            JsonObject user = JsonParser.parseReader(reader).getAsJsonObject();
            userId = user.get("userId").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException("no local user", e);
        }
        prefs(context).edit().putString("userId", userId).apply();
        return userId;
    }

    /** The signed-in user's id, or null when nobody is signed in. */
    public static String signedInUserId(Context context) {
        return prefs(context).getString("userId", null);
    }
}
