package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * <p>Description: 预售许可登记</p>
 *
 */

public interface IAllowSaleDomain extends IHdVoucherDomain {

}
