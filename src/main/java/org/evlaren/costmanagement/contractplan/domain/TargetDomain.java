package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * description: 目标成本
 */
public class TargetDomain extends BfpDomain implements ITargetDomain {

}
