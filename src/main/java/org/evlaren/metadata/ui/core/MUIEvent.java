/*
 * An event attached to a screen item, mapped to table m_ui_event. It holds an event type code from
 * MUIEventTypeCon and an ordered, eagerly loaded list of MUIEventRelatedness bindings. Each
 * binding carries a value expression, a source expression and the item it depends on.
 */
package org.evlaren.metadata.ui.core;

import java.util.List;

import org.evlaren.metadata.core.MNameElement;

/**
 * 
 * 
 * 
 * 
 * @hibernate.class table="m_ui_event"
 */
public class MUIEvent extends MNameElement {
	
	/**
	 * @mdd.label 事件类型
	 */	
	private short mUIEventTypeCon = -1;

	public short getMUIEventTypeCon() {
		return mUIEventTypeCon;
	}

	public void setMUIEventTypeCon(short eventTypeCon) {
		mUIEventTypeCon = eventTypeCon;
	}
	
	private List mUIEventRelatednessList;

	/**
	 * @hibernate.list cascade="all" lazy="false"
	 * @hibernate.collection-key column="m_ui_event"
	 * @hibernate.collection-index column="order_index"
	 * @hibernate.collection-one-to-many 
	 *   class="org.evlaren.metadata.ui.core.MUIEventRelatedness" not-found="ignore"
	 */
	public List getMUIEventRelatednessList() {
		return mUIEventRelatednessList;
	}

	public void setMUIEventRelatednessList(List eventRelatednessList) {
		this.mUIEventRelatednessList = eventRelatednessList;
	}
	

}
