package org.evlaren.metadata.cache;

import java.util.concurrent.ConcurrentMap;

/**
 * One group of cached entries for a table, stored in a concurrent map created on first use.
 */
public class CacheMap {
    private short  group;

    /**
     * Group names used by PreReadingManager: "key" holds lookups by oid or code, "all" holds
     * whole-table loads.
     */
    public static String GROUP_KEY = "key";

    public static String GROUP_ALL = "all";
    
    private ConcurrentMap hmCacheObject;

    public short  getGroup() {
        return group;
    }

    public void setGroup(short group) {
        this.group = group;
    }

    public synchronized ConcurrentMap getHmCacheObject() {
        // Lazy creation is synchronized, so threads racing here all get the same map.
        if (hmCacheObject == null) hmCacheObject = new ConcurrentPutHashMap();
        return hmCacheObject;
    }

}
