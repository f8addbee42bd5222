/*
 * Header value object that keeps its economic-behavior lines in the base class's keyed line
 * storage under a single constant key.
 */
package org.evlaren.investmentmanagement.dg_investment.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;

public class EconomicBehaviorVO extends HdBasicDataVO {
	/**
	 * Key shared by the getter and setter below, and also returned by EconomicBehaviorMain as its
	 * detail property.
	 */
	public static final String ECONOMICBEHAVIORLINE = "economicBehaviorLine";
	public Collection getEconomicBehaviorLine(){
		return super.getLine(ECONOMICBEHAVIORLINE);
	}
	public void setEconomicBehaviorLine(Collection economicBehaviorLine){
		super.setLine(ECONOMICBEHAVIORLINE, economicBehaviorLine);
	}
}
