/*
 * Keeps an owner's dynamic fields as a collection of DynamicColumnsVO entries matched by name,
 * each with an operation status. setDynamicValue updates the matching entry or appends a new one
 * stamped with the owner's oid and class value-object code. The remove methods drop entries that
 * are still new (status 1) and mark the rest deleted (status 3), so pending deletions stay in the
 * collection. getDynamicValue hides deleted entries, but dynamicFields lists every entry. clone
 * copies each entry into a fresh set but shares the owner.
 */
package org.evlaren.core.vo;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * 动态字段集合。<br>
 * 字段操作状态：1 新增，2 修改，3 删除。<br>
 */
public class DynamicVO implements Serializable,IDynamicVO,Cloneable {
	private static final long serialVersionUID = 114358278902187722L;
	private IBfpValueObject owner;
	private Collection dynamicColumns;
	private DynamicVO(){
		
	}
	public DynamicVO(IBfpValueObject owner) {
		this.owner = owner;
	}
	public IBfpValueObject getOwner() {
		return owner;
	}	
	/**
	 * 将所有动态字段的所属对象主键设置为指定值
	 * @param oid 所属对象主键
	 */
	public void setOid(String oid) {
		// This rewrites the owner key of every entry, deleted ones included.
		if(dynamicColumns!=null){
			Iterator it = dynamicColumns.iterator();
			while(it.hasNext()){
				DynamicColumnsVO dvo = (DynamicColumnsVO)it.next();
				dvo.setOwner(oid);
			}
		}
	}
	public void setDynamicColumns(Collection dynamicColumns) {
		this.dynamicColumns = dynamicColumns;
	}
	public Collection getDynamicColumns() {
		return this.dynamicColumns;
	}
	public void setDynamicValue(String name, Object value){
		boolean create = true;
		if(dynamicColumns!=null){
			Iterator it = dynamicColumns.iterator();
			while(it.hasNext()){
				DynamicColumnsVO dvo = (DynamicColumnsVO)it.next();
				if(dvo.getName().equals(name)){
					create = false;
					dvo.setValue(value);
					// A new entry keeps status 1. Any other status becomes 2, so setting a value
					// on a field marked 3 brings it back as modified.
					if(dvo.getOprStatus()!=1)
						dvo.setOprStatus((short) 2);
					break;
				}
			}
		}
		// A null value for an unknown name creates nothing. Otherwise the owner must be non-null,
		// because its oid and code are read.
		if(create&&value!=null){
			DynamicColumnsVO vo = new DynamicColumnsVO();
			vo.setOwner(owner.getOid());
			vo.setName(name);
			vo.setCode(owner.getMClassValueObjectCode());
			vo.setValue(value);
			vo.setOprStatus((short) 1);
			if(dynamicColumns==null){
				// A LinkedHashSet keeps insertion order, which dynamicFields then follows.
				dynamicColumns = new LinkedHashSet();
			}
			dynamicColumns.add(vo);
		}
	}
	public String getDynamicValue(String name){
		if(dynamicColumns!=null){
			Iterator it = dynamicColumns.iterator();
			while(it.hasNext()){
				DynamicColumnsVO dvo = (DynamicColumnsVO)it.next();
				if(dvo.getName().equals(name)){
					// A field marked deleted reads as null even though its value is still held.
					return dvo.getOprStatus()==3?null:dvo.getValue();
				}
			}
		}
		return null;
	}
	public void removeDynamicColumn(String name){
		if(dynamicColumns!=null){
			Iterator it = dynamicColumns.iterator();
			while(it.hasNext()){
				DynamicColumnsVO dvo = (DynamicColumnsVO)it.next();
				if(dvo.getName().equals(name)){
					// An entry never stored (status 1) is simply dropped; any other entry is kept
					// and marked 3. Only the first match is handled.
					if(dvo.getOprStatus()==1){
						it.remove();
					}else{
						dvo.setOprStatus((short) 3);	
					}
					return;
				}
			}
		}
	}
	public void removeAllDynamicColumn(){
		if(dynamicColumns!=null){	
			Iterator it = dynamicColumns.iterator();
			while(it.hasNext()){
				DynamicColumnsVO dvo = (DynamicColumnsVO)it.next();
				if(dvo.getOprStatus()==1){
					it.remove();
				}else{
					dvo.setOprStatus((short) 3);	
				}
			}	
		}
	}
	/**
	 * This returns null, not an empty map, when no collection was set. Deleted entries appear with
	 * their old values.
	 */
	public Map<String,Object> dynamicFields(){
		if(dynamicColumns!=null){
			Map map = new LinkedHashMap();
			Iterator it = dynamicColumns.iterator();
			while(it.hasNext()){
				DynamicColumnsVO dvo = (DynamicColumnsVO)it.next();
				map.put(dvo.getName(), dvo.getValue());
			}
			return map;
		}else{
			return null;
		}
	}
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Only the entries are copied; both objects point to the same owner.
		DynamicVO vo = new DynamicVO(this.owner);
		Collection c = this.getDynamicColumns();
		if(c!=null){
			Collection c1 = new LinkedHashSet();
			Iterator it = c.iterator();
			while(it.hasNext()){
				DynamicColumnsVO col = (DynamicColumnsVO)it.next();
				Object obj = col.clone();
				c1.add(obj);
			}
			vo.setDynamicColumns(c1);
		}
		return vo;
	}
}
