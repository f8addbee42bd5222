/*
 * Holds a key and a value and builds such pairs from objects by reading two OGNL expressions,
 * which default to oid and name when empty. The collection form skips and logs elements whose
 * expressions fail. The single-object form returns null instead.
 */
package org.evlaren.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import ognl.Ognl;
import ognl.OgnlException;

@SuppressWarnings("all")
public class KeyValue<K,V> implements org.apache.commons.collections.KeyValue{
	public KeyValue(K key,V value){
		this.key = key;
		this.value = value;
	}
	
	private K key = null;
	private V value = null;
	
	public void setKey(K key){
		this.key = key;
	}
	
	public void setValue(V value){
		this.value = value;
	}
	
	@Override
	public K getKey() {
		return this.key;
	}

	@Override
	public V getValue() {
		return this.value;
	}

	public static List parse(Collection c,String keyProperty,String valueProperty){
		List list = new ArrayList();
		 // Null or empty names fall back to defaults, so parse(c, null, "") behaves like parse(c).
		 keyProperty = StringUtils.isEmpty(keyProperty) ? "oid" : keyProperty;
		 valueProperty = StringUtils.isEmpty(valueProperty) ? "name" : valueProperty;
		 // A null or empty collection gives the new empty list, never null.
		 if( c != null && c.size() > 0 ){
			Iterator it = c.iterator();
			while(it.hasNext()){
				Object o = it.next();
				try {
					// The key is cast to String, so a non-String key throws ClassCastException,
					// which this catch does not handle.
					String key = (String)Ognl.getValue(keyProperty,o);
					Object value = Ognl.getValue(valueProperty,o);
					list.add(new KeyValue(key,value));
				} catch (OgnlException e) {
					// An OGNL failure drops only this element; the loop goes on with the next one.
					Logger.getLogger(KeyValue.class.getName()).log(Level.WARNING, "KeyValue parse skipped element: " + o, e);
				}
			}
			return list;
		}else{
			return list;
		}
	}
	
	/**
	 * Collection c 转换成keyval 键值对 默认属性值取oid name
	 * @param c
	 * @return
	 */
	public static List parse(Collection c){
		return parse(c,"oid","name");
	}
	
	public static KeyValue parse(Object o,String keyProperty,String valueProperty){
         keyProperty = StringUtils.isEmpty(keyProperty) ? "oid" : keyProperty;
		 valueProperty = StringUtils.isEmpty(valueProperty) ? "name" : valueProperty;
			try {
				String key = (String)Ognl.getValue(keyProperty,o);
				Object value = Ognl.getValue(valueProperty,o);
			    return new KeyValue(key,value);
			} catch (OgnlException e) {
				// Either expression failing returns null instead of a pair.
				return null;
			}
	}
	
	public static KeyValue parse(Object o){
		return parse(o,"oid","name");
	}
}
