package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * <p>Description: 补差计算方案</p>
 * 
 */

public interface IAreaCompensationSchemeDomain  extends IGeneralVoucherDomain {
	

}
