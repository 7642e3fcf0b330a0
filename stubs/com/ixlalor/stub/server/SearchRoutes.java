// Part of the stand-in store server (see StoreServer): the search page's endpoints, from
// stubs/data/search/search.json. The page detail gives its popular words, direct links and search
// URL; a suggestion request gives the words that contain its keyword, with a new search id.
package com.ixlalor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class SearchRoutes implements StoreRoutes {

    private final AtomicInteger searches = new AtomicInteger();

    @Override
    public void addTo(StoreServer.Router router) {
        router.on("/api/rest/mall/search/page/detail", this::pageDetail);
        router.on("/api/rest/mall/search/suggest", this::suggest);
    }

    private Object pageDetail(StoreRequest request) {
        JsonObject data = StoreData.json("search/search.json").getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("show", true);
        answer.add("searchBtnList", data.get("popularWords"));
        answer.add("directBtnList", data.get("directLinks"));
        answer.add("appUrl", data.get("appUrl"));
        return answer;
    }

    private Object suggest(StoreRequest request) {
        JsonObject data = StoreData.json("search/search.json").getAsJsonObject();
        String keyword = request.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        JsonArray words = new JsonArray();
        if (!keyword.isEmpty()) {
            for (JsonElement word : data.getAsJsonArray("words")) {
                if (word.getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                    words.add(word);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("searchId", String.valueOf(searches.incrementAndGet()));
        answer.add("appUrl", data.get("appUrl"));
        answer.add("searchLinkLenovoWords", words);
        return answer;
    }
}
