package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * description: 目标间接费用分摊明细
 */
public interface ITargetProductShareLineDomain extends IBfpDomain {

}
