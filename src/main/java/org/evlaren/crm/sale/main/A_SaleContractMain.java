package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

/**
 * 销售合同主模板
 *
 * Screen of the sale contract voucher (SaleContractVO, a voucher with attachments); all of its actions
 * are the voucher-with-attachment template's. A_SaleContractDetailMain builds the read-only detail
 * view on it.
 */
public class A_SaleContractMain extends PVoucherWithAttachmentMain implements IA_SaleContractMain {

	public A_SaleContractMain() {
		super();
	}
}
