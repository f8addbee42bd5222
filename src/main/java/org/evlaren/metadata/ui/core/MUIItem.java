/*
 * Base record for every element placed on a screen, mapped to table m_ui_item with
 * m_ui_item_type_con as the discriminator, so the stored code decides which subclass Hibernate
 * builds on load. It holds a name, a grid rectangle given by start and end row and column, a label
 * with an English variant, a property path and an ordered, eagerly loaded list of MUIEvents.
 */
package org.evlaren.metadata.ui.core;

import java.util.List;

import org.evlaren.metadata.core.MValueObject;

/**
 * 界面上的组件只表达是否被显示,是否有事件关联等,与属性的绑定表达式就在属性的子类的定义。
 * 
 * 
 * 
 * 
 * @hibernate.class table="m_ui_item"
 * @hibernate.discriminator column="m_ui_item_type_con"
 */
public class MUIItem extends MValueObject {
	
	/**
	 * @mdd.label 名称
	 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	/**
	 * All four grid bounds default to -1, so an item that has not been placed reports -1 for each
	 * of them.
	 */
	private int endCol = -1;

	public int getEndCol() {
		return endCol;
	}

	public void setEndCol(int endCol) {
		this.endCol = endCol;
	}

	private int endRow = -1;

	public int getEndRow() {
		return endRow;
	}

	public void setEndRow(int endRow) {
		this.endRow = endRow;
	}

	private int startCol = -1;

	public int getStartCol() {
		return startCol;
	}

	public void setStartCol(int startCol) {
		this.startCol = startCol;
	}

	private int startRow = -1;

	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}
	
	/**
	 * Mirrors the discriminator. Subclasses in this package are tagged 1, 2, 3 and 10.
	 */
	private short mUIItemTypeCon = -1;

	/**
	 * @hibernate.discriminator column="m_ui_item_type_con"
	 *                          not-null="true" length="2"
	 */
	public short getMUIItemTypeCon() {
		return mUIItemTypeCon;
	}

	public void setMUIItemTypeCon(short mUIItemTypeCon) {
		this.mUIItemTypeCon = mUIItemTypeCon;
	}
	
	/**
	 * @mdd.label 组件标签
	 */
	private String lable;

	public String getLable() {
		return lable;
	}

	/**
	 * getLabel and setLabel forward to getLable and setLable, so both spellings read and write the
	 * single lable field.
	 */
	public String getLabel() {
		return getLable();
	}

	public void setLable(String lable) {
		this.lable = lable;
	}

	public void setLabel(String lable) {
		setLable(lable);
	}
	
	/**
	 * @mdd.label 触发事件
	 */
	private List mUIEventList;

	/**
	 * @hibernate.list cascade="all" lazy="false"
	 * @hibernate.collection-key column="m_ui_item"
	 * @hibernate.collection-index column="order_index"
	 * @hibernate.collection-one-to-many 
	 *   class="org.evlaren.metadata.ui.core.MUIEvent" not-found="ignore"
	 */
	public List getMUIEventList() {
		// Cascade all saves the events together with the item, and rows for missing events are
		// skipped on load.
		return mUIEventList;
	}

	public void setMUIEventList(List uIEventList) {
		this.mUIEventList = uIEventList;
	}
		
	/**
	 * @mdd.label 英文标签
	 */
	private String englishLabel;

	/**
	 * @hibernate.property column="english_label"
	 */
	public String getEnglishLabel() {
		return englishLabel;
	}

	public void setEnglishLabel(String englishLabel) {
		this.englishLabel = englishLabel;
	}
		
	/**
	 * @mdd.label	属性路径
	 */
	private String propertyPath;
	
	/**
	 * @hibernate.property column="property_path"
	 */
	public String getPropertyPath() {
		return propertyPath;
	}

	public void setPropertyPath(String propertyPath) {
		this.propertyPath = propertyPath;
	}
}
