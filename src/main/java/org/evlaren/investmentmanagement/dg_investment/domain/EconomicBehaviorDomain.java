/*
 * Ties the economic-behavior domain contract to HdBasicDataDomain and uses that base class
 * unchanged.
 */
package org.evlaren.investmentmanagement.dg_investment.domain;

import org.evlaren.core.template.domain.HdBasicDataDomain;

public class EconomicBehaviorDomain extends HdBasicDataDomain implements
		IEconomicBehaviorDomain {

}
