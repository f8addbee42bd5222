package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>Description: 项目价值线登记单</p>
 * 
 */

public interface IProjectValueRegistLineDomain extends IBfpDomain {

}
