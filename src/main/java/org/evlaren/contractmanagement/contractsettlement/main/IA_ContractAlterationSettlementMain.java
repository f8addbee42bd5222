package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

import org.evlaren.core.exception.BfpException;

/**
 * 变更签证单结算
 */
public interface IA_ContractAlterationSettlementMain extends
		IPVoucherWithAttachmentMain {

	/**
	 * 产品对象切换
	 * 
	 * @throws BfpException
	 */
	public void ProductAssign() throws BfpException;

	/**
	 * 数据归集
	 * 
	 * @throws BfpException
	 */
	public void collect() throws BfpException;
}
