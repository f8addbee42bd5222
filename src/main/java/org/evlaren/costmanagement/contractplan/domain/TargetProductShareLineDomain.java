package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * description: 目标间接费用分摊明细
 */
public class TargetProductShareLineDomain extends BfpDomain implements ITargetProductShareLineDomain {

}
