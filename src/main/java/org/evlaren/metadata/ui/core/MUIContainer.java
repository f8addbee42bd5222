/*
 * A layout container item stored with discriminator 3, the CONTAINER code in MUIItemTypeCon. It
 * nests child MUIItems and carries a container type code from MUIContainerTypeCon.
 */
package org.evlaren.metadata.ui.core;

import java.util.List;

/**
 * 
 * 
 * 
 * 
 * @hibernate.subclass discriminator-value="3"
 */
public class MUIContainer extends MUIItem {
	private List mUIItemList;
	
	/**
	 * @hibernate.list cascade="all" lazy="false"
	 * @hibernate.collection-key column="m_ui_container"
	 * @hibernate.collection-index column="item_id"
	 * @hibernate.collection-one-to-many 
	 *   class="org.evlaren.metadata.ui.core.MUIItem" not-found="ignore"
	 */
	public List getMUIItemList() {
		// Unlike the other lists here, the list position is stored in column item_id, not
		// order_index.
		return mUIItemList;
	}

	public void setMUIItemList(List uiItemList) {
		this.mUIItemList = uiItemList;
	}
	
	/**
	 * @mdd.label 组件容器类型
	 */
	private short mUIContainerTypeCon=-1;

	public short getMUIContainerTypeCon() {
		return mUIContainerTypeCon;
	}

	public void setMUIContainerTypeCon(short conTypeCon) {
		mUIContainerTypeCon = conTypeCon;
	}


	
}
