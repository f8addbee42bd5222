package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * description: 目标调整
 */
public interface ITargetDomain extends IBfpDomain {

}
