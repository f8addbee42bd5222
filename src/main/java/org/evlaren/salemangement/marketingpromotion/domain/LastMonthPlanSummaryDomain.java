/*
 * Last month plan summary domain with no behaviour beyond BfpDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.domain.BfpDomain;

public class LastMonthPlanSummaryDomain extends BfpDomain implements
		ILastMonthPlanSummaryDomain {

}
