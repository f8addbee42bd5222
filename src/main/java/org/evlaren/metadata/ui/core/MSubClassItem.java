/*
 * A property item for a child table. It owns an ordered list of MSubPropertyItem columns, which
 * are persisted with their order_index and saved and loaded together with it. It also carries
 * flags for table editing and summing, plus a frozen column count, and is stored with
 * discriminator 2.
 */
package org.evlaren.metadata.ui.core;

import java.util.List;

/**
 * 由于表格编辑能力有限，针对表体的表格仅支持字符、数字、日期型属性。
 * 对表体引用类型属性，可在弹出式编辑框中多字段编辑。
 * 
 * 
 * 
 * @hibernate.subclass discriminator-value="2"
 */
public class MSubClassItem extends MPropertyItem {
	
	/**
	 * Raw List whose elements are MSubPropertyItem per the mapping. Rows whose target is missing
	 * are skipped on load instead of failing it.
	 */
	private List mSubPropertyItemList;

	/**
	 * @hibernate.list cascade="all" lazy="false"
	 * @hibernate.collection-key column="m_sub_class_item"
	 * @hibernate.collection-index column="order_index"
	 * @hibernate.collection-one-to-many 
	 *   class="org.evlaren.metadata.ui.core.MSubPropertyItem" not-found="ignore"
	 */
	public List getMSubPropertyItemList() {
		return mSubPropertyItemList;
	}

	public void setMSubPropertyItemList(List subPropertyItemList) {
		this.mSubPropertyItemList = subPropertyItemList;
	}	

	private boolean editTable;

	public boolean isEditTable() {
		return editTable;
	}

	public void setEditTable(boolean editTable) {
		this.editTable = editTable;
	}
	
	private int colsFrozen;

	public int getColsFrozen() {
		return colsFrozen;
	}

	public void setColsFrozen(int colsFrozen) {
		this.colsFrozen = colsFrozen;
	}

	private boolean hasSum;

	public boolean isHasSum() {
		return hasSum;
	}

	public void setHasSum(boolean hasSum) {
		this.hasSum = hasSum;
	}
	
}
