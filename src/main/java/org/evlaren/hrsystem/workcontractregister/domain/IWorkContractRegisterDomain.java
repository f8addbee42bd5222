package org.evlaren.hrsystem.workcontractregister.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * Domain for work contract register vouchers that carry attachments.
 */
public interface IWorkContractRegisterDomain extends IVoucherWithAttachmentDomain {
	/**
	 * @功能：根据名字来查找
	 * @参数: String eName 员工编码
	 * @返回值：List
	 * @exception BfpException
	 */
	public List findByName(String eName) throws BfpException;

}
