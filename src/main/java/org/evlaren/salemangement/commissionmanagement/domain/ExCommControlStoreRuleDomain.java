/*
 * Domain class for external commission control-store rules. All behaviour is inherited from
 * BfpDomain through a plain parent constructor call.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  Description. 外部佣金方案控存规则 Domain
 */
public class ExCommControlStoreRuleDomain extends BfpDomain implements IExCommControlStoreRuleDomain
{
    
    public ExCommControlStoreRuleDomain()
    {
        super();
    }
    
}
