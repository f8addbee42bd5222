/*
 * Domain class for commission-plan control-store rules. It adds no behaviour; the constructor
 * simply delegates to BfpDomain.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  Description. 佣金方案控存规则 Domain
 */
public class ControlStoreRuleDomain extends BfpDomain implements IControlStoreRuleDomain
{
    
    public ControlStoreRuleDomain()
    {
        super();
    }
    
}
