/*
 * Adds conversion and closing of the current record to IPGeneralBasicDataMain, and
 * A_SaleThreadMain implements both.
 */
package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.IPGeneralBasicDataMain;

import org.evlaren.core.exception.BfpException;

public interface IA_SaleThreadMain extends IPGeneralBasicDataMain {

	// 转为商机
	public void transferOpporunity() throws BfpException;
	
	// 关闭线索
	public void closeThread() throws BfpException;

}
