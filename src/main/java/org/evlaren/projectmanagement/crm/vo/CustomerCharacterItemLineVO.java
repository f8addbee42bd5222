/*
 * Detail line holding one item string for a customer characteristic, linked back to its owning
 * CustomerCharacterVO through parent; item has a name constant and parent does not.
 */
package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 客户特征(特征信息)
 *
 */
public class CustomerCharacterItemLineVO extends HdBasicDataDetailVO {

	public static final String ITEM = "item";
	private String item;
	private CustomerCharacterVO parent;

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public CustomerCharacterVO getParent() {
		return parent;
	}

	public void setParent(CustomerCharacterVO parent) {
		this.parent = parent;
	}

}
