/*
 * Keeps per-screen state in a lazily created map from string keys to values, and treats a value
 * that is a List as a collection of business objects matched by their oid. The index and oid
 * lookups and addItem, updateItem and removeItem all reach that list through get(type), so most of
 * them ignore a key holding anything other than a List.
 */
package org.evlaren.web.main.context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.core.vo.IBfpValueObject;

public class BfpActivityContext implements IBfpActivityContext{

	/**
	 * Created on the first put, so get and remove must allow it to be null.
	 */
	private Map cache;
	
    public Object get(String type) {
    	return cache == null ? null : cache.get(type);
    }
    
    public void put(String type, Object value) {
    	if( cache == null ){
    		cache = new HashMap();
    	};
    	cache.put(type, value);
    }
    
    public void remove(String type) {
    	if( cache != null ){
    		cache.remove(type);
    	}
    }
    
    /**
     * 检索所需对象
     * @param type
     * @param index
     * @return
     */
    public Object get(String type,int index){
    	Object result = null;
    	// Returns null when the key is missing or is not a List; an index outside the list still
    	// throws from List.get.
    	if( get(type) != null && get(type) instanceof List ){
    		result = ((List<?>)get(type)).get(index);
    	}
    	return result;
    }
    
    //增加一项
	public void addItem(String type, Object value) {

		// A missing key starts a new one-item list; for an existing list, entries sharing the new
		// value's oid are dropped and the value goes in at index 0, so the newest item comes
		// first.
		if( get(type) == null ){
    		List list = new ArrayList();
    		list.add(value);
    		put(type,list);
		}else if( get(type) instanceof List ){
			List list = (List)get(type);
			for( int i = 0 ; i < list.size() ; i++ ){
				if((list.get(i) instanceof IBfpValueObject) && (value instanceof IBfpValueObject) 
						&& ((IBfpValueObject)list.get(i)).getOid() != null
						&& (((IBfpValueObject)list.get(i)).getOid().equals(((IBfpValueObject)value).getOid()))){
					list.remove(i);
				};
			}
			((List)get(type)).add(0,value);
		}
	}
	
	//查询数据
	public Object get(String type,String oid) {
		Object valueObject = null;
		try {
			// The first element whose oid property, trimmed, equals the trimmed argument is
			// returned; any exception, such as from a null oid argument, is swallowed and the
			// result stays null.
			for (int j = 0; get(type) != null
					&& ((get(type)) instanceof List)
					&& j < ((List<?>) get(type)).size(); j++) {
				String property = BeanUtils.getProperty(((List<?>) get(type)).get(j),"oid");
				if (property != null && property.trim().equals(oid.trim())) {
					valueObject = ((List<?>) get(type)).get(j);
					break;
				}
			}
		} catch (Exception e) {
			;
		}
		return valueObject;
	}

	public void updateItem(String type, Object value) {
		
		if( value instanceof IBfpValueObject ){
			
			String oid = ((IBfpValueObject)value).getOid();
			boolean find = false ;
			for( int i = 0; get(type) != null && (get(type) instanceof List) && i < ((List<?>)get(type)).size() ; i++ ){
				IBfpValueObject vo = (IBfpValueObject)((List<?>)get(type)).get(i);
				if( vo.getOid() != null && vo.getOid().equals(oid)){
					((List)get(type)).set(i, value);
					find = true;
					break;
				}
			}
			
			// Only the queryList key gets an empty list created, so an unmatched value is still
			// appended there; for other keys a missing list means the value is dropped.
			if( "queryList".equals(type) && get(type) == null ){
				put(type,new ArrayList());
			}			
			if( !find && get(type) != null && (get(type) instanceof List) ){
				((List)get(type)).add(value);
			}
		}
	}
	
	/**
	 * Removes by equals first; if the value is not in the list, the first entry whose oid property
	 * equals the value's oid is removed instead, and any lookup failure is only printed.
	 */
	public void removeItem(String type, Object value) {
		if( get(type) != null &&((List<?>)get(type)).contains(value)){
			((List<?>)get(type)).remove(value);
		}else if( get(type) != null && !((List<?>)get(type)).contains(value) ){

			try{
				String oid = BeanUtils.getProperty(value, "oid");
				Iterator it = ((List<?>)get(type)).iterator();
				while( it.hasNext() ){
					String tmp = BeanUtils.getProperty(it.next(), "oid");
					if( oid.equals(tmp)){
						it.remove();
						break;
					};
				};
			}catch(Exception ex){
				ex.printStackTrace();
			}

		}
	}
}
