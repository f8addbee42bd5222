package org.evlaren.metadata.ui.core;

import org.evlaren.metadata.core.MValueObject;

/**
 * Abstraction of Bindings between ui-component value with the object attribute,also the ui-component state with the event.
 * 
 * 
 * 
 * 
 * @hibernate.class table="m_ui_event_relatedness"
 */ 
public class MUIEventRelatedness extends MValueObject {
	
	/**
	 * @mdd.label	绑定值表达式
	 */
	private String valueExpress;

	/**
	 * Plain string kept as entered; nothing here parses or checks it.
	 */
	public String getValueExpress() {
		return valueExpress;
	}

	public void setValueExpress(String valueExpress) {
		this.valueExpress = valueExpress;
	}

	/**
	 * @mdd.label	绑定源表达式
	 */
	private String sourceExpress;
    
	public String getSourceExpress() {
		return sourceExpress;
	}

	public void setSourceExpress(String sourceExpress) {
		this.sourceExpress = sourceExpress;
	}
	
	/**
	 * @mdd.label 依赖界面组件
	 */
	private MUIItem mUIItem;

	/**
	 * @hibernate.many-to-one column="m_ui_item" lazy="proxy"
	 */
	public MUIItem getMUIItem() {
		// Lazy proxy to the UI item this binding depends on; may be null.
		return mUIItem;
	}

	public void setMUIItem(MUIItem item) {
		this.mUIItem = item;
	}
}
