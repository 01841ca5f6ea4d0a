/*
 * Contract for registering A/B experiments and reading their current values by key.
 */
package com.bytedance.ttgame.module.abtest.api;

public interface IABTestService {
    void registerExperiment(String key, String desc, String owner, String defaultValue);

    /** The experiment's value, or null for a key never registered. */
    String getExperimentValue(String key);
}
