/*
 * Holds one dynamic field. Its owner, name and code live in a DynamicColumns_PK key, alongside an
 * index, an operation status and a string value. The owner, name and code setters create the key
 * on first use, and their getters return null until a key exists. The Object overload of setValue
 * turns typed values into strings, and clone rebuilds the entry around a new key.
 */
package org.evlaren.core.vo;

import com.fennorex.ris.util.HDateTime;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

public class DynamicColumnsVO implements Serializable, Cloneable {
	private static final long serialVersionUID = 89296687605545504L;
	private DynamicColumns_PK pk;
	private int index = 0;
	private  short oprStatus = 0;
	private String value;
	
	public DynamicColumnsVO() {
		
	}
	/**
	 * Each setter creates the key only if it is still null, so these three calls fill one fresh
	 * key.
	 */
	public DynamicColumnsVO(String owner,String name,String code) {
		this.setOwner(owner);
		this.setName(name);
		this.setCode(code);
	}
	public DynamicColumns_PK getPk() {
		return pk;
	}
	public void setPk(DynamicColumns_PK pk) {
		this.pk = pk;
	}
	public String getOwner() {
		return pk==null?null:pk.getOwner();
	}
	public void setOwner(String owner) {
		if(pk==null){
			pk = new DynamicColumns_PK();
		}
		pk.setOwner(owner);
	}
	public String getName() {
		return pk==null?null:pk.getName();
	}
	public void setName(String name) {
		if(pk==null){
			pk = new DynamicColumns_PK();
		}
		pk.setName(name);
	}
	public String getCode() {
		return pk==null?null:pk.getCode();
	}
	
	public void setCode(String code) {
		if(pk==null){
			pk = new DynamicColumns_PK();
		}
		pk.setCode(code);
	}
	/**
	 * 获取动态字段索引
	 * @return 索引
	 */
	public int getIndex() {
		return index;
	}
	/**
	 * 设置动态字段索引
	 * @param index 索引
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * 获取动态字段值
	 * @return 值
	 */
	public String getValue() {
		return value;
	}
	/**
	 * 设置动态字段值
	 * @param value 设置动态字段值
	 */
	public void setValue(String value) {
		this.value = value;
	}
	/**
	 * 根据对象类型设置动态字段值
	 * @param value 值
	 */
	public void setValue(Object value) {
		// The order of the checks matters. Timestamp and java.sql.Date are both subclasses of
		// java.util.Date, so they are tested first to get their own formats. For example,
		// Boolean.FALSE is stored as "0", and a value object is stored as its oid. Anything else
		// falls back to toString.
		if (value == null)
			this.value = null;
		else if (value instanceof String)
			this.value = (String) value;
		else if (value instanceof Boolean)
			this.value = Boolean.TRUE.equals(value) ? "1" : "0";
		else if (value instanceof Timestamp)
			this.value = HDateTime.format((java.sql.Timestamp)value,  "yyyy-MM-dd HH:mm:ss.SSS");
		else if(value instanceof Date)
			this.value = HDateTime.formatDate((java.sql.Date)value);
		else if(value instanceof java.util.Date)
			this.value = HDateTime.formatDate((java.util.Date) value);
		else if(value instanceof IBfpValueObject)
			this.value = ((IBfpValueObject) value).getOid();
		else
			this.value = value.toString();
	}
	/**
	 * 获取动态字段操作状态
	 * @return 动态字段操作状态
	 */
	public short getOprStatus() {
		return oprStatus;
	}
	/**
	 * 设置动态字段操作状态
	 * @param oprStatus 动态字段操作状态
	 */
	public void setOprStatus(short oprStatus) {
		this.oprStatus = oprStatus;
	}
	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {		
		// The three-argument constructor creates a new key, so the clone and the original never
		// share a key object; value, status and index are then copied.
		DynamicColumnsVO vo = new DynamicColumnsVO(this.getOwner(),this.getName(),this.getCode());
		vo.setValue(this.getValue());
		vo.setOprStatus(this.getOprStatus());
		vo.setIndex(this.getIndex());
		return vo;
	}
}
