/*
 * Voucher domain that lists a company's effective records, newest first. It also sends a status
 * change from 3 to 2 to unWriteValidate instead of the inherited status write.
 */
package org.evlaren.hrsystem.paymanage.domain;

import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.paymanage.vo.PaySystemVO;

public class PaySystemDomain extends HdVoucherDomain implements
		IPaySystemDomain {
	private Logger logger = Logger.getLogger(HdVoucherDomain.class);

	@Override
	public List<PaySystemVO> findPaySystemByCompany(String company) throws BfpException {
		// Matches the company by its oid, keeps only rows with whetherEffective=1 and sorts them
		// by createTime descending.
		List<PaySystemVO> paySystemVOs =this.getBfpDao().findByHQL(" from PaySystemVO pvo where pvo.company.oid=? and pvo.whetherEffective=1 order by pvo.createTime desc", new Object[]{company});
		return paySystemVOs;
	}

	@Override
	public void writeByStatus(IBfpValueObject valueObject, short fromStatus,
			short toStatus) throws BfpException {
		// 若单据状态或新状态未设置，则按状态1处理
		fromStatus = (fromStatus <= 0 ? (short) 1 : fromStatus);
		// Example: writeByStatus(vo, 0, 3) is handled as a change from 1 to 3.
		toStatus = (toStatus <= 0 ? (short) 1 : toStatus);
		// 反提交，执行反提交操作
		if (fromStatus == 3
				&& toStatus == 2) {
			// For 3 to 2, only unWriteValidate runs and the inherited write is skipped.
			this.unWriteValidate(valueObject);
		} else {
			super.writeByStatus(valueObject, fromStatus, toStatus);
		}
	}

}
