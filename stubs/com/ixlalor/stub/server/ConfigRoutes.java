// Part of the stand-in store server (see StoreServer): the app config of the platform layer,
// from stubs/data/config/app_config.json, in the requested language (English when the data has
// no texts for it).
package com.ixlalor.stub.server;

import com.google.gson.JsonObject;

public final class ConfigRoutes implements StoreRoutes {

    @Override
    public void addTo(StoreServer.Router router) {
        router.on("/api/rest/mallapp/config/fetch", this::config);
    }

    private Object config(StoreRequest request) {
        JsonObject data = StoreData.json("config/app_config.json").getAsJsonObject();
        JsonObject languages = data.getAsJsonObject("languages");
        String language = request.param("language", "en");
        JsonObject texts = languages.has(language)
                ? languages.getAsJsonObject(language) : languages.getAsJsonObject("en");
        JsonObject answer = new JsonObject();
        answer.add("localStrings", texts.get("localStrings"));
        answer.add("searchConfig", texts.get("searchConfig"));
        answer.add("questionnaire", data.get("questionnaire"));
        answer.add("notificationPermissionDelay", data.get("notificationPermissionDelay"));
        return answer;
    }
}
