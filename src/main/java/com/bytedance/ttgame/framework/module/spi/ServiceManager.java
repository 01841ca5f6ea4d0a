/*
 * Caches one implementation per service interface in a process-wide map, found through
 * ServiceLoader with the interface's own class loader.
 */
package com.bytedance.ttgame.framework.module.spi;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the implementation of a service interface from its META-INF/services entry, once.
 */
public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ServiceManager get() {
        return INSTANCE;
    }

    public <T> T getService(Class<T> type) {
        // ConcurrentHashMap stores nothing when load returns null, so a type with no
        // implementation is looked up again on every call and gives null each time.
        return type.cast(services.computeIfAbsent(type, ServiceManager::load));
    }

    private static Object load(Class<?> type) {
        Iterator<?> found = ServiceLoader.load(type, type.getClassLoader()).iterator();
        // Only the first provider listed is used; any others are ignored.
        return found.hasNext() ? found.next() : null;
    }
}
