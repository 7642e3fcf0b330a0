// Stand-in for the NearX tracking SDK, which no registry serves: it keeps the events it is given in
// memory instead of sending them, so that the app's analytics calls have somewhere to go.
package com.oplus.nearx.track;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackApi {

    /** One recorded event: its group, id and values. */
    public static final class Event {
        public final long appId;
        public final String group;
        public final String id;
        public final Map<String, Object> values;

        Event(long appId, String group, String id, Map<String, Object> values) {
            this.appId = appId;
            this.group = group;
            this.id = id;
            this.values = values;
        }
    }

    public static final class StaticConfig {
        public final String region;
        public final boolean logEnabled;
        public final boolean testEnvironment;

        StaticConfig(String region, boolean logEnabled, boolean testEnvironment) {
            this.region = region;
            this.logEnabled = logEnabled;
            this.testEnvironment = testEnvironment;
        }

        public static final class Builder {
            private final String region;
            private boolean logEnabled;
            private boolean testEnvironment;

            public Builder(String region) {
                this.region = region;
            }

            public Builder setLogEnabled(boolean enabled) {
                logEnabled = enabled;
                return this;
            }

            public Builder setTestEnvironment(boolean test) {
                testEnvironment = test;
                return this;
            }

            public StaticConfig build() {
                return new StaticConfig(region, logEnabled, testEnvironment);
            }
        }
    }

    public static final class Config {
        public final String appKey;
        public final String appSecret;

        Config(String appKey, String appSecret) {
            this.appKey = appKey;
            this.appSecret = appSecret;
        }

        public static final class Builder {
            private final String appKey;
            private final String appSecret;

            public Builder(String appKey, String appSecret) {
                this.appKey = appKey;
                this.appSecret = appSecret;
            }

            public Config build() {
                return new Config(appKey, appSecret);
            }
        }
    }

    private static final Map<Long, TrackApi> INSTANCES = new HashMap<>();
    private static final List<Event> EVENTS = new ArrayList<>();
    private static StaticConfig staticConfig;

    private final long appId;
    private Config config;

    private TrackApi(long appId) {
        this.appId = appId;
    }

    public static synchronized void staticInit(Context context, long appId, StaticConfig config) {
        staticConfig = config;
        getInstance(appId);
    }

    public static synchronized TrackApi getInstance(long appId) {
        TrackApi api = INSTANCES.get(appId);
        if (api == null) {
            api = new TrackApi(appId);
            INSTANCES.put(appId, api);
        }
        return api;
    }

    public static synchronized boolean isInitialized() {
        return staticConfig != null;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void track(String group, String id, Map<String, ?> values) {
        synchronized (TrackApi.class) {
            EVENTS.add(new Event(appId, group, id, Collections.unmodifiableMap(new HashMap<>(values))));
        }
    }

    /** The events recorded so far, oldest first. */
    public static synchronized List<Event> recordedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
