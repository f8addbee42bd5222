package org.evlaren.officesystem.financialservices.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 财务费用
 */
public interface ICostPayMain extends IHdVoucherMain {
	
	
}
