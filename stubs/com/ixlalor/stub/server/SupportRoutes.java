// Part of the stand-in store server (see StoreServer): the Service tab's support endpoints. The
// layout (stubs/data/support/layout.json) is filled with the signed-in user's device, the member
// info, warranty and insurances come from the user's records (members.json, devices.json).
package com.ixlalor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;

public final class SupportRoutes implements StoreRoutes {

    @Override
    public void addTo(StoreServer.Router router) {
        router.on("/api/rest/mallapp/support/layout/fetch", this::layout);
        router.on("/api/rest/mallapp/account/info/fetch", this::memberInfo);
        router.on("/api/rest/mallapp/support/device/warranty/fetch", request -> device(request).get("warranty"));
        router.on("/api/rest/mallapp/support/device/insurance/fetch", request -> device(request).get("insurances"));
    }

    /**
     * The layout; the device modules show the user's first device and link to its detail. Without
     * a device (signed out) the device info module is left out and the new device card offers to
     * link one.
     */
    private Object layout(StoreRequest request) {
        JsonObject layout = StoreData.json("support/layout.json").getAsJsonObject();
        JsonObject device = firstDevice(request.param("userId", ""));
        JsonArray modules = new JsonArray();
        for (JsonElement element : layout.getAsJsonArray("modules")) {
            JsonObject module = element.getAsJsonObject();
            String id = module.get("moduleId").getAsString();
            if (id.equals("DEVICE_INFO_MODULE") || id.equals("NEW_DEVICE_INFO_MODULE")) {
                if (device == null && id.equals("DEVICE_INFO_MODULE")) {
                    continue;
                }
                module.addProperty("isBound", device != null);
                JsonObject info = new JsonObject();
                info.addProperty("bindStatus", device == null ? 0 : 1);
                if (device != null) {
                    for (String key : new String[]{"deviceName", "deviceDesc", "imageUrl"}) {
                        info.add(key, device.get(key));
                    }
                }
                module.add("deviceInfo", info);
            }
            modules.add(module);
        }
        layout.add("modules", modules);
        String deviceId = device == null ? "" : device.get("id").getAsString();
        return JsonParser.parseString(layout.toString().replace("{deviceId}", deviceId));
    }

    private Object memberInfo(StoreRequest request) {
        JsonObject members = StoreData.json("support/members.json").getAsJsonObject();
        String userId = request.param("userId", "");
        if (!members.has(userId)) {
            throw new StoreServer.Failure(HttpURLConnection.HTTP_UNAUTHORIZED, "not signed in");
        }
        return members.get(userId);
    }

    /** The device that the `params` part names (userId, id), among that user's devices. */
    private JsonObject device(StoreRequest request) {
        JsonObject params = JsonParser.parseString(request.parts.getOrDefault("params", "{}")).getAsJsonObject();
        String userId = params.has("userId") ? params.get("userId").getAsString() : "";
        for (JsonElement device : devices(userId)) {
            if (params.has("id") && device.getAsJsonObject().get("id").getAsInt() == params.get("id").getAsInt()) {
                return device.getAsJsonObject();
            }
        }
        throw new StoreServer.Failure(HttpURLConnection.HTTP_NOT_FOUND, "no such device");
    }

    private JsonObject firstDevice(String userId) {
        JsonArray devices = devices(userId);
        return devices.size() == 0 ? null : devices.get(0).getAsJsonObject();
    }

    private JsonArray devices(String userId) {
        JsonObject all = StoreData.json("support/devices.json").getAsJsonObject();
        return all.has(userId) ? all.getAsJsonArray(userId) : new JsonArray();
    }
}
