package org.evlaren.costmanagement.contractplan.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/** 
 * 涉及到单据的有：
 * 1、合同补录标准：ContractPlanBook
 *
 */
public interface  IA_ContractPlanBookQueryMain extends IHdVoucherMain {
	
}
