/*
 * Caches metadata objects in memory in nested maps: a top-level map goes from table name to a
 * per-table map, and that map goes from group name to a CacheMap holding the entries. save and
 * findByKey use the key group, where an object can be found by oid and, for activities, classes
 * and business services, also by code. saveAll and findAll use a separate all group keyed by oid
 * only. The putToCache methods store plain key/value maps directly under a catalog in the same
 * top-level map, so catalog names and table names share one namespace.
 */
package org.evlaren.metadata.cache;

import com.opensymphony.util.BeanUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MValueObject;




public class PreReadingManager {
    /**
     * _singleton creates this lazily under the class lock, but the public constructor still allows
     * separate instances, each with its own cache.
     */
    private static PreReadingManager _singletonInstance = null;

    /**
     * This is null until getHmCache first runs, so access it only through that method.
     */
    private ConcurrentMap hmCache;

    public static synchronized PreReadingManager _singleton() {
        if (_singletonInstance == null) _singletonInstance = new PreReadingManager();
        return _singletonInstance;
    }

    public PreReadingManager() {
    }

    public void save(String tableName, boolean allReference, MValueObject mValueObject) {
        if (mValueObject == null) {
            return;
        }
        String oid = mValueObject.getOid();
        String code = null;
        // The code is read through BeanUtils and kept only for the three listed types, so other
        // types are cached under their oid alone; an object with neither oid nor code is not
        // stored.
        if (BeanUtils.getValue(mValueObject, "code") != null && 
        		((mValueObject instanceof MActivity) || 
        		(mValueObject instanceof MClass) || 
        		mValueObject instanceof MBusinessService)) { 
            code = BeanUtils.getValue(mValueObject, "code").toString();
        }
       
        CacheMap cacheMap = getCacheMap(tableName, CacheMap.GROUP_KEY);
        CacheObject cacheObject = new CacheObject();
        cacheObject.setAllReference(allReference);
        cacheObject.setMValueObject(mValueObject);

        if (oid != null) {
            cacheMap.getHmCacheObject().put(oid, cacheObject);
        }
        // Oid and code keys share one map and point to the same CacheObject, so either key finds
        // the entry.
        if (code != null) {
            cacheMap.getHmCacheObject().put(code, cacheObject);
        }

    }

    public void saveAll(String tableName, MValueObject[] mValueObjects) {
        if (mValueObjects == null) 
        	return;
        
        CacheMap cacheMap = getCacheMap(tableName, CacheMap.GROUP_ALL);
        // Each element must be non-null because getOid is called on it directly; elements with a
        // null oid are skipped.
        for (int i = 0; i < mValueObjects.length; i++) {
            String oid = mValueObjects[i].getOid();
            CacheObject cacheObject = new CacheObject();
            cacheObject.setAllReference(false);
            cacheObject.setMValueObject(mValueObjects[i]);
            if (oid != null) {
                cacheMap.getHmCacheObject().put(oid, cacheObject);
            }
        }
    }

    public CacheObject findByKey(String tableName, String key) {
        CacheMap cacheMap = getCacheMap(tableName, CacheMap.GROUP_KEY);
        
        CacheObject cacheObject = null;
        // Returns null when the key is absent. The map is read twice, so a removal between the two
        // reads also yields null.
        if (cacheMap.getHmCacheObject().get(key) != null) {
            cacheObject = (CacheObject) cacheMap.getHmCacheObject().get(key);
        }
        return cacheObject;
    }
    
    public MValueObject[] findAll(String tableName) {
        CacheMap cacheMap = getCacheMap(tableName, CacheMap.GROUP_ALL);
        MValueObject[] mValueObjects = null;
        Map hm = cacheMap.getHmCacheObject();
        int size = hm.size();
        // Returns null rather than an empty array when nothing is cached; the result order follows
        // the map's values() iteration.
        if (size <= 0) {
        	return null;
        }
        else {
        	Collection col = hm.values();
        	Iterator it = col.iterator();
        	mValueObjects = new MValueObject[size];
        	for (int i = 0; i < size; i++) {
        		CacheObject cacheObject = (CacheObject)it.next();
        		mValueObjects[i] = cacheObject.getMValueObject();
        	}
        }
        return mValueObjects;
    }

    /**
     * Never returns null, because a missing group is created; even a lookup of an unknown table
     * leaves empty maps behind.
     */
    private CacheMap getCacheMap(String tableName, String group) {
        CacheMap cacheMap = null;
        // A new group is added with putIfAbsent, so concurrent callers end up sharing one group.
        if (getHmGroup(tableName).get(group) != null) {
            cacheMap = (CacheMap) getHmGroup(tableName).get(group);
        } else {
            cacheMap = new CacheMap();
            CacheMap existing = (CacheMap) getHmGroup(tableName).putIfAbsent(group, cacheMap);
            if (existing != null) cacheMap = existing;
        }
        return cacheMap;
    }

    /**
     * Uses the same get-then-putIfAbsent pattern one level up: it creates the per-table map on
     * first use and returns whichever map ended up stored.
     */
    private ConcurrentMap getHmGroup(String tableName) {
        ConcurrentMap hm = null;
        if (getHmCache().get(tableName) != null) {
            hm = (ConcurrentMap) getHmCache().get(tableName);
        } else {
            hm = new ConcurrentPutHashMap();
            ConcurrentMap existing = (ConcurrentMap) getHmCache().putIfAbsent(tableName, hm);
            if (existing != null) hm = existing;
        }
        return hm;
    }

    private synchronized ConcurrentMap getHmCache() {
        if (hmCache == null)
        { hmCache = new ConcurrentPutHashMap();
        }
        return hmCache;
    }
    
    /**
     * Drops every table and every catalog at once, since both live in the one top-level map.
     */
    public void clearHmCache(){
    	getHmCache().clear();
    }
    public void putToCache(String catalog, Object key, Object value){
    	// putIfAbsent keeps any map another thread stored first, and the value then goes into
    	// whichever map is stored.
    	if(getHmCache().get(catalog) == null){
    		getHmCache().putIfAbsent(catalog, new ConcurrentPutHashMap());
    	}
    	((ConcurrentMap)getHmCache().get(catalog)).put(key, value);
    }
    public Object getFromCache(String catalog, Object key){
    	if(getHmCache().get(catalog) == null){
    		return null;
    	}
    	return ((ConcurrentMap)getHmCache().get(catalog)).get(key);
    }
    /**
     * Swaps in a new empty map instead of clearing the old one; an unknown catalog is not created.
     */
    public void clearFromCache(String catalog){
    	if(getHmCache().get(catalog) != null){
    		getHmCache().put(catalog, new ConcurrentPutHashMap());
    	}
    }
    public void clearFromCache(String catalog, String key){
        if(getHmCache().get(catalog) != null){ 
            ((ConcurrentMap)getHmCache().get(catalog)).remove(key);
        }
    }
    /**
     * Hands the catalog's values and the expression to CollectionUtils.fetch and returns its
     * result unchanged.
     */
    public Object findFromCache(String catalog, String expression){
    	if(getHmCache().get(catalog) == null){
    		return null;
    	}
    	return CollectionUtils.fetch(((ConcurrentMap)
    			getHmCache().get(catalog)).values(), expression);
    }
}
