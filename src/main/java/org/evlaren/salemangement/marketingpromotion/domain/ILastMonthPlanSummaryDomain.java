/*
 * Domain contract for last month plan summaries, adding nothing to IBfpDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ILastMonthPlanSummaryDomain extends IBfpDomain {

}
