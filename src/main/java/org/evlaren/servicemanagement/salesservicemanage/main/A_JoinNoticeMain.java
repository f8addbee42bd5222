/*
 * Voucher controller whose detail lines are held under the property "joinNoticeVLine"; all other
 * behavior comes from HdVoucherMain.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import org.evlaren.web.template.main.HdVoucherMain;

public class A_JoinNoticeMain extends HdVoucherMain implements IA_JoinNoticeMain{
	
	public String getDetailProperty() {
		return "joinNoticeVLine";
	}
}
