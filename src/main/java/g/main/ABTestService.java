/*
 * Keeps each registered experiment's default as its value, in a map that is safe for concurrent
 * calls.
 */
package g.main;

import com.bytedance.ttgame.module.abtest.api.IABTestService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The A/B-test module's service. No experiment server is here, so each experiment keeps its
 * default variant as its value.
 */
public class ABTestService implements IABTestService {
    private final Map<String, String> experiments = new ConcurrentHashMap<>();

    @Override
    public void registerExperiment(String key, String desc, String owner, String defaultValue) {
        // Registering a key again replaces its value; a null key or default throws
        // NullPointerException, because ConcurrentHashMap takes no nulls.
        experiments.put(key, defaultValue);
    }

    @Override
    public String getExperimentValue(String key) {
        // A null key also throws here.
        return experiments.get(key);
    }
}
