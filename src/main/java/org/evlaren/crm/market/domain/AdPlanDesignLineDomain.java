/*
 * Empty domain class for AdPlanDesignLine; all behaviour is inherited from BfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class AdPlanDesignLineDomain extends BfpDomain implements IAdPlanDesignLineDomain
{

}
