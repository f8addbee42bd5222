package org.evlaren.contractmanagement.contractpayment.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 非合同支出 Domain
 */
public interface INonContractPaymentDomain extends IVoucherWithAttachmentDomain {

	/**
	 * 根据非合同拨款lineOid查找所有非合同支出VO;
	 * 
	 * @param nonContractLineOid
	 *            非合同拨款单LineOid
	 * @return
	 * @throws BfpException
	 */
	public List findNonPaymentByNonContractLineOid(String nonContractLineOid)
			throws BfpException;

}
