/*
 * Describes a screen item bound to a property. It extends MUIItem with a component type code, the
 * query scheme the item depends on, the referenced MProperty, an enumeration type, a data type
 * code, and read-only and disabled flags. The query scheme and property are mapped as lazily
 * proxied many-to-one references, so they are fetched only when first read.
 */
package org.evlaren.metadata.ui.core;

import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;

public class MPropertyItem extends MUIItem {
	
	/**
	 * @mdd.label 界面组件类型
	 */	
	private short mUIComponentTypeCon = -1;
	
	public short getMUIComponentTypeCon() {
		return mUIComponentTypeCon;
	}
	
	public void setMUIComponentTypeCon(short muiComponentTypeCon) {
		mUIComponentTypeCon = muiComponentTypeCon;
	}

	/**
	 * @mdd.label 依赖查询
	 */
	private MQueryScheme mQueryScheme;

	/**
	 * @hibernate.many-to-one column="m_query_scheme" lazy="proxy"
	 */	
	public MQueryScheme getMQueryScheme() {
		return mQueryScheme;
	}

	public void setMQueryScheme(MQueryScheme query) {
		this.mQueryScheme = query;
	}

	/**
	 * @mdd.label 引用属性
	 */
	private MProperty mProperty;

	/**
	 * @hibernate.many-to-one column="m_property" lazy="proxy"
	 */	
	public MProperty getMProperty() {
		return mProperty;
	}

	public void setMProperty(MProperty property) {
		this.mProperty = property;
	}

	/**
	 * @mdd.label 枚举类型
	 */
	private MEnumerationType mEnumerationType;

	public MEnumerationType getMEnumerationType() {
		return mEnumerationType;
	}

	/**
	 * @hibernate.many-to-one column="m_enumeration_type" lazy="proxy"
	 */	
	public void setMEnumerationType(MEnumerationType type) {
		this.mEnumerationType = type;
	}
	
	/**
	 * Starts at -1, like the other short codes in this package, until a caller assigns it.
	 */
	private short dataType=-1;

	public short getDataType() {
		return dataType;
	}

	public void setDataType(short dataType) {
		this.dataType = dataType;
	}

	/**
	 * @mdd.label 是否只读
	 */
	private boolean readOnly;

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	/**
	 * @mdd.label 是否禁用
	 */
	private boolean disabled;
    
	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
	

	
}
