/*
 * Voucher screen controller with attachments, whose detail lines are held under the
 * contractRegisterInfoLine property.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class A_ContractRegisterInfoMain 
extends VoucherWithAttachmentMain implements IA_ContractRegisterInfoMain{
	public String getDetailProperty() {
		return "contractRegisterInfoLine";
	}

}
