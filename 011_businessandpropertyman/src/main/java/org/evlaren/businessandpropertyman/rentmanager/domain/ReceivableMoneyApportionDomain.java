package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.template.domain.GeneralVoucherDomain;

/**
 *Desc			: 应收分摊;
 */
public class ReceivableMoneyApportionDomain extends
		GeneralVoucherDomain implements IReceivableMoneyApportionDomain {
}
