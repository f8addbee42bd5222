/*
 * Economic-behavior domain contract that adds nothing to IHdBasicDataDomain.
 */
package org.evlaren.investmentmanagement.dg_investment.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IEconomicBehaviorDomain extends IHdBasicDataDomain {

}
