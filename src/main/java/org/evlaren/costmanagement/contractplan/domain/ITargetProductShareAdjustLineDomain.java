package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * description: 目标间接费用分摊明细调整
 */
public interface ITargetProductShareAdjustLineDomain extends IBfpDomain {

}
