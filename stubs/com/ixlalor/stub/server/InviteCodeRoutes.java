// Part of the stand-in store server (see StoreServer): the invite-code page's endpoints. Codes and
// their state come from stubs/data/productdetail/invite_codes.json, carts (by user id, else by
// visitor id) from carts.json.
package com.ixlalor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

public final class InviteCodeRoutes implements StoreRoutes {

    @Override
    public void addTo(StoreServer.Router router) {
        router.on("/api/rest/mallapp/invitecode/bind", this::bindInviteCode);
        router.on("/api/rest/mallapp/cart/count", this::cartCount);
    }

    /**
     * The code's status (1 valid, 2 invalid, 3 expired, 4 used) and, for a valid code, its
     * details. Dashes and case do not matter; an unknown code is invalid.
     */
    private Object bindInviteCode(StoreRequest request) {
        String asked = normalize(request.param("inviteCode", ""));
        JsonArray codes = StoreData.json("productdetail/invite_codes.json").getAsJsonObject().getAsJsonArray("codes");
        for (JsonElement element : codes) {
            JsonObject code = element.getAsJsonObject();
            if (normalize(code.get("inviteCode").getAsString()).equals(asked)) {
                JsonObject answer = code.deepCopy();
                answer.remove("state");
                answer.addProperty("inviteStatus", status(code.get("state").getAsString()));
                return answer;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("inviteCode", request.param("inviteCode", ""));
        answer.addProperty("inviteStatus", 2);
        return answer;
    }

    /** The number of products in the signed-in user's cart, else in the visitor's. */
    private Object cartCount(StoreRequest request) {
        String owner = request.param("userId", "");
        if (owner.isEmpty()) {
            owner = request.param("visitorId", "");
        }
        JsonObject carts = StoreData.json("productdetail/carts.json").getAsJsonObject().getAsJsonObject("carts");
        int count = 0;
        if (carts.has(owner)) {
            for (JsonElement line : carts.getAsJsonArray(owner)) {
                count += line.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        return count;
    }

    private static String normalize(String code) {
        return code.replace("-", "").toUpperCase(Locale.ROOT);
    }

    private static int status(String state) {
        switch (state) {
            case "valid":
                return 1;
            case "expired":
                return 3;
            case "used":
                return 4;
            default:
                return 2;
        }
    }
}
