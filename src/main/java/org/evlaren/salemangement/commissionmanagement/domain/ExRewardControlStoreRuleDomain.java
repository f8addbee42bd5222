/*
 * Domain class for external reward-plan control-store rules. The constructor only calls BfpDomain,
 * so nothing is overridden or added.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  Description. 外部奖励计划控存规则 Domain
 */
public class ExRewardControlStoreRuleDomain extends BfpDomain implements IExRewardControlStoreRuleDomain
{
    
    public ExRewardControlStoreRuleDomain()
    {
        super();
    }
    
}
