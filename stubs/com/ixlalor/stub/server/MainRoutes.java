// Part of the stand-in store server (see StoreServer): the main screen's endpoints. The notice
// guide, tasks, version and urls come from stubs/data/main; click ids, task counts,
// notification states and push tokens it is sent are kept in memory.
package com.ixlalor.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the main screen's endpoints from the JSON under main, keeping what clients report in four
 * static collections that outlive any one instance and that the public static readers copy or look
 * up. Each handler reads request parameters, either answers from the loaded data or records the
 * report, and returns a JsonObject; bad input becomes a StoreServer.Failure with HTTP 400. Task
 * counts are keyed per user, task type and calendar day, so the daily reward limit resets each
 * day.
 */
public final class MainRoutes implements StoreRoutes {

    /**
     * Every reported click id in arrival order; duplicates are kept.
     */
    private static final List<String> CLICK_IDS = new ArrayList<>();
    /**
     * Finished-task counts keyed "userId|taskType|date"; keys from earlier days are never removed.
     */
    private static final Map<String, Integer> TASK_COUNTS = new HashMap<>();
    private static final Map<String, String> NOTIFICATION_STATUS = new HashMap<>();
    private static final Map<String, String> PUSH_TOKENS = new HashMap<>();

    @Override
    public void addTo(StoreServer.Router router) {
        router.on("/api/rest/mallapp/notice/guide/fetch", this::noticeGuide);
        router.on("/api/rest/mallapp/impact/clickid/report", this::clickId);
        router.on("/api/rest/mallapp/integration/task/finish", this::finishTask);
        router.on("/api/rest/mallapp/app/version/fetch", this::version);
        router.on("/api/rest/mallapp/url/config/fetch", this::urls);
        router.on("/api/rest/mallapp/notification/status/report", this::notificationStatus);
        router.on("/api/rest/mallapp/push/register", this::registerPush);
    }

    /** The click ids reported so far, oldest first. */
    public static synchronized List<String> reportedClickIds() {
        // A copy, so callers can't change the list or see later reports through it.
        return new ArrayList<>(CLICK_IDS);
    }

    /** The notification state last reported by this visitor ("open"/"close"), or null. */
    public static synchronized String notificationStatus(String visitorId) {
        return NOTIFICATION_STATUS.get(visitorId);
    }

    /** The push token this visitor registered, or null. */
    public static synchronized String pushToken(String visitorId) {
        return PUSH_TOKENS.get(visitorId);
    }

    /** The guide running in the request's region; no guideConfig when none runs there. */
    private Object noticeGuide(StoreRequest request) {
        String region = request.param("region", "");
        JsonObject answer = new JsonObject();
        // Takes the first guide whose region matches ignoring case; the deep copy lets the
        // removals below leave the loaded data unchanged.
        for (JsonElement element : StoreData.json("main/notice_guides.json").getAsJsonArray()) {
            JsonObject guide = element.getAsJsonObject().deepCopy();
            if (region.equalsIgnoreCase(guide.get("region").getAsString())) {
                answer.add("guideId", guide.remove("guideId"));
                guide.remove("region");
                // The guide keeps every field except guideId and region.
                answer.add("guideConfig", guide);
                break;
            }
        }
        return answer;
    }

    private synchronized Object clickId(StoreRequest request) {
        String clickId = request.param("clickId", "");
        if (clickId.isEmpty()) {
            throw new StoreServer.Failure(HttpURLConnection.HTTP_BAD_REQUEST, "clickId is required");
        }
        CLICK_IDS.add(clickId);
        JsonObject answer = new JsonObject();
        answer.addProperty("clickId", clickId);
        // The total including this report, e.g. the third click id answers 3.
        answer.addProperty("reported", CLICK_IDS.size());
        return answer;
    }

    /** Counts the task for the user today; the reward is paid until the task's daily limit. */
    private synchronized Object finishTask(StoreRequest request) {
        String type = request.param("taskType", "");
        JsonObject task = null;
        // No break, so when several tasks share a taskType the last one wins.
        for (JsonElement element : StoreData.json("main/tasks.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("taskType").getAsString().equals(type)) {
                task = element.getAsJsonObject();
            }
        }
        if (task == null) {
            throw new StoreServer.Failure(HttpURLConnection.HTTP_BAD_REQUEST, "unknown task " + type);
        }
        if ("3".equals(type) && request.param("productId", "").isEmpty()) {
            throw new StoreServer.Failure(HttpURLConnection.HTTP_BAD_REQUEST, "productId is required");
        }
        // An empty userId makes every anonymous caller share one count per task and day.
        String key = request.param("userId", "") + "|" + type + "|" + LocalDate.now();
        int done = TASK_COUNTS.merge(key, 1, Integer::sum);
        JsonObject answer = new JsonObject();
        answer.addProperty("rewardVal",
                done <= task.get("dailyLimit").getAsInt() ? task.get("reward").getAsString() : "");
        return answer;
    }

    /** The newest version, and whether the caller's version is older (or below the minimum). */
    private Object version(StoreRequest request) {
        JsonObject version = StoreData.json("main/version.json").getAsJsonObject();
        // A missing versionCode counts as 0; a non-numeric one throws NumberFormatException.
        int current = Integer.parseInt(request.param("versionCode", "0"));
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"versionCode", "versionName", "title", "description", "updateUrl"}) {
            answer.add(field, version.get(field));
        }
        // Example: data versionCode 5 and minVersionCode 3 with caller 4 give hasNewVersion true
        // and forceUpdate false.
        answer.addProperty("hasNewVersion", current < version.get("versionCode").getAsInt());
        answer.addProperty("forceUpdate", current < version.get("minVersionCode").getAsInt());
        return answer;
    }

    private Object urls(StoreRequest request) {
        JsonObject urls = StoreData.json("main/urls.json").getAsJsonObject();
        String region = request.param("region", "");
        JsonObject answer = new JsonObject();
        // An unknown or empty region falls back to the "default" entry.
        answer.add("urls", urls.has(region) ? urls.get(region) : urls.get("default"));
        return answer;
    }

    private synchronized Object notificationStatus(StoreRequest request) {
        String status = request.param("status", "");
        if (!status.equals("open") && !status.equals("close")) {
            throw new StoreServer.Failure(HttpURLConnection.HTTP_BAD_REQUEST, "status must be open or close");
        }
        // An empty visitorId is stored under the key "", so such visitors overwrite each other.
        NOTIFICATION_STATUS.put(request.param("visitorId", ""), status);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private synchronized Object registerPush(StoreRequest request) {
        String token = request.param("token", "");
        if (token.isEmpty()) {
            throw new StoreServer.Failure(HttpURLConnection.HTTP_BAD_REQUEST, "token is required");
        }
        // Only the token is kept, and a later token for the same visitor replaces it.
        PUSH_TOKENS.put(request.param("visitorId", ""), token);
        JsonObject answer = new JsonObject();
        // Echoes the request: any value other than "true" in any case gives false, and nothing
        // about it is stored.
        answer.addProperty("enabled", Boolean.parseBoolean(request.param("enabled", "false")));
        return answer;
    }
}
