package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * <p>Description: 项目价值线登记单</p>
 * 
 */

public interface IProjectValueRegistDomain extends IHdVoucherDomain {

}
