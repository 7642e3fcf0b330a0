/*
 * Holds the questionnaire part of the app config: an on/off switch and an NpsConfig with a trigger
 * percentage, a countdown in seconds and a region list. Every field has only a getter, so callers
 * can read the values but not change them.
 */
package com.ixlalor.store.global;

import java.util.List;

/** The NPS questionnaire settings of the app config: whether it runs, when and where. */
public class QuestionnaireVO {

    private Boolean enabled;
    private NpsConfig npsConfigMap;

    /**
     * May return null; using the result directly as a boolean then throws NullPointerException.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    public NpsConfig getNpsConfigMap() {
        return npsConfigMap;
    }

    public static class NpsConfig {
        private Integer triggerPercentage;
        private Integer countdownSeconds;
        private List<String> regionList;

        public Integer getTriggerPercentage() {
            return triggerPercentage;
        }

        public Integer getCountdownSeconds() {
            return countdownSeconds;
        }

        public List<String> getRegionList() {
            return regionList;
        }
    }
}
