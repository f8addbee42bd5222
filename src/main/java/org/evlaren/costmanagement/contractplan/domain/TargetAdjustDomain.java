package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * description: 调整支持
 */
public class TargetAdjustDomain extends BfpDomain implements ITargetAdjustDomain {

}
