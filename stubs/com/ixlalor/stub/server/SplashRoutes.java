// Part of the stand-in store server (see StoreServer): the splash (open-screen) content of
// stubs/data/splash/open_screen.json for the requested region (an item with no regions is for
// all), its media URLs on this server, and those media files from stubs/data/splash/media.
package com.ixlalor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class SplashRoutes implements StoreRoutes {
    private static final String DATA = "splash/open_screen.json";

    @Override
    public void addTo(StoreServer.Router router) {
        router.on("/api/rest/mallapp/openscreen/content", this::content);
        for (JsonElement item : StoreData.json(DATA).getAsJsonObject().getAsJsonArray("contents")) {
            String url = item.getAsJsonObject().getAsJsonObject("media").get("mediaUrl").getAsString();
            router.on("/" + url, request -> file(url.substring(url.lastIndexOf('/') + 1)));
        }
    }

    private Object content(StoreRequest request) {
        JsonObject data = StoreData.json(DATA).getAsJsonObject();
        String region = request.param("region", "");
        String base = System.getProperty(StoreServer.BASE_URL_PROPERTY);
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("contents")) {
            JsonObject item = element.getAsJsonObject();
            JsonArray regions = item.remove("regions").getAsJsonArray();
            if (regions.size() > 0 && !regions.contains(new JsonPrimitive(region))) {
                continue;
            }
            JsonObject media = item.getAsJsonObject("media");
            media.addProperty("mediaUrl", base + media.get("mediaUrl").getAsString());
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("openScreenContentList", list);
        answer.add("showInterval", data.get("showInterval"));
        return answer;
    }

    private static byte[] file(String path) {
        try (InputStream in = SplashRoutes.class.getResourceAsStream("/stubdata/splash/media/" + path)) {
            if (in == null) {
                throw new StoreServer.Failure(HttpURLConnection.HTTP_NOT_FOUND, "no media " + path);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
