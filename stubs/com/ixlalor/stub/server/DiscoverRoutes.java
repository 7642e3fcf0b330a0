// Part of the stand-in store server (see StoreServer): the reviews of the Discover tab, from
// stubs/data/discover/reviews.json, through the router endpoint whose `method` part names the
// call: a page of reviews (pageIndex from 1), or a like that adds one to a review's count.
package com.ixlalor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public final class DiscoverRoutes implements StoreRoutes {

    private static final int PAGE_SIZE = 10;
    /** The likes given while the server runs, by review id. */
    private static final Map<String, Integer> LIKES = new HashMap<>();

    @Override
    public void addTo(StoreServer.Router router) {
        router.on("/api/router", this::route);
    }

    private Object route(StoreRequest request) {
        String method = request.parts.getOrDefault("method", "");
        switch (method) {
            case "discover.review.list":
                return reviewList(Integer.parseInt(request.param("pageIndex", "1")));
            case "discover.review.thumbup":
                return thumbUp(request.param("reviewId", ""));
            default:
                throw new StoreServer.Failure(HttpURLConnection.HTTP_NOT_FOUND, "unknown method " + method);
        }
    }

    private Object reviewList(int pageIndex) {
        JsonArray all = StoreData.json("discover/reviews.json").getAsJsonArray();
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * PAGE_SIZE; i >= 0 && i < all.size() && page.size() < PAGE_SIZE; i++) {
            JsonObject review = all.get(i).getAsJsonObject().deepCopy();
            review.addProperty("thumbUpCount", count(review));
            page.add(review);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", page);
        return answer;
    }

    private Object thumbUp(String reviewId) {
        for (JsonElement element : StoreData.json("discover/reviews.json").getAsJsonArray()) {
            JsonObject review = element.getAsJsonObject();
            if (review.get("id").getAsString().equals(reviewId)) {
                synchronized (LIKES) {
                    LIKES.merge(reviewId, 1, Integer::sum);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("id", reviewId);
                answer.addProperty("thumbUpCount", count(review));
                return answer;
            }
        }
        throw new StoreServer.Failure(HttpURLConnection.HTTP_NOT_FOUND, "no review " + reviewId);
    }

    private static int count(JsonObject review) {
        synchronized (LIKES) {
            return review.get("thumbUpCount").getAsInt() + LIKES.getOrDefault(review.get("id").getAsString(), 0);
        }
    }
}
