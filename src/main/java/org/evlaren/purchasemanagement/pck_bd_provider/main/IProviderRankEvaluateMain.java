/*
 * Extends the header-voucher contract with one detail-line import action,
 * providerRankEvaluateLine_importA, which may throw BfpException.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface IProviderRankEvaluateMain extends IHdVoucherMain
{
	public void providerRankEvaluateLine_importA() throws BfpException;
}
