package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * <p>Description: 竣工交付登记</p>
 * 
 */

public interface IBuildingCompleteRegistDomain extends IHdVoucherDomain {

}
