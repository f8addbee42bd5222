/*
 * Gives the HdBasicDataMain base the property name under which economic-behavior detail lines are
 * read and edited.
 */
package org.evlaren.investmentmanagement.dg_investment.main;

import org.evlaren.web.template.main.HdBasicDataMain;

public class EconomicBehaviorMain extends HdBasicDataMain implements
		IEconomicBehaviorMain {
	/**
	 * Returns the same key EconomicBehaviorVO uses to store its line collection, and
	 * getEditDetailProperty returns that key too.
	 */
	public String getDetailProperty(){
		return "economicBehaviorLine";
	}
	public String getEditDetailProperty(){
		return "economicBehaviorLine";
	}
}
