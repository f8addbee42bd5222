package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * description: 调整支持
 */
public interface ITargetAdjustDomain extends IBfpDomain {

}
