/*
 * Contract for an object's named dynamic fields: set, read and remove values by name, list them as
 * a map, reassign their owner oid, and clone.
 */
package org.evlaren.core.vo;

import java.util.Collection;
import java.util.Map;

public interface IDynamicVO {
	public void setOid(String oid);
	public void setDynamicColumns(Collection dynamicColumns);
	public Collection getDynamicColumns();
	public Map<String,Object> dynamicFields();
	public void setDynamicValue(String name, Object value);
	public String getDynamicValue(String name);
	public void removeDynamicColumn(String name);
	public void removeAllDynamicColumn();
	public Object clone()throws CloneNotSupportedException;
}
