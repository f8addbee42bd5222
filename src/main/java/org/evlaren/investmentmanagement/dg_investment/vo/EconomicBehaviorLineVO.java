/*
 * Detail row of an economic behavior that holds a name and a reference back to its
 * EconomicBehaviorVO header.
 */
package org.evlaren.investmentmanagement.dg_investment.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class EconomicBehaviorLineVO extends HdBasicDataDetailVO {
	private String name;
	/**
	 * String form of the name property, so code that addresses properties by name need not
	 * hard-code it.
	 */
	public static final String NAME = "name";
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Setting the parent only assigns this field and does not add the row to the header's line
	 * collection.
	 */
	private EconomicBehaviorVO parent;
	public EconomicBehaviorVO getParent() {
		return parent;
	}
	public void setParent(EconomicBehaviorVO parent) {
		this.parent = parent;
	}
	
}
