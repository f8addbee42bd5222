/*
 * Domain class for external reward date lines. It declares only a constructor that calls
 * BfpDomain, leaving all behaviour inherited.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  Description. 外部关联日期清单 Domain
 */
public class ExternalCalcRewardDateLineDomain extends BfpDomain implements IExternalCalcRewardDateLineDomain
{
    
    public ExternalCalcRewardDateLineDomain()
    {
        super();
    }
    
}
