/*
 * Handles bank balance initialization vouchers: it checks whether a bank account already has
 * another initialization record, and it saves, updates or deletes a voucher in one call. tempSave
 * resets the submit status, runs the inherited status check, fills system and voucher properties,
 * and writes according to the operation status. It validates only when the activity is not in
 * process, then returns the value object with its operation status cleared.
 */
package org.evlaren.financemanagement.dg_financemanagement.domain;

import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.BankBalanceInitVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;

public class BankBalanceInitDomain extends GeneralVoucherDomain implements
		IBankBalanceInitDomain {
	private Logger logger = Logger.getLogger(HdVoucherDomain.class);

	/**
	 * 是否需要进行唯一性验证
	 * 
	 * @param vo
	 *            BankBalanceInitVO
	 * 
	 * @return boolean
	 */

	public boolean checkOnlyData(BankBalanceInitVO vo) throws BfpException {
		BankAccountVO bankAcc = vo.getBankAccount();
		// With no bank account, no query runs and the method reports no duplicate.
		if (bankAcc != null) {
			// Rows with status 7 are ignored, and the record's own oid is excluded so that saving
			// an existing record does not match itself.
			String sql = new StringBuilder(
					"select 1 from tBankBalanceInit where fstatus != ")
					.append(7).append(
							" and  fbankAccount='").append(escapeLiteral(bankAcc.getOid()))
					.append("' and foid<>'").append(escapeLiteral(vo.getOid())).append("'")
					.toString();
			List list = this.getBfpDao().findBySQL(sql);
			// True means some other row already uses this account.
			if ((list != null) && (list.size() > 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Doubles single quotes so O'Neil becomes O''Neil inside the SQL literal; a null passes
	 * through, and StringBuilder then appends "null".
	 */
	private static String escapeLiteral(String value) {
		return (value == null) ? null : value.replace("'", "''");
	}

	/**
	 * 保存期间初使化账户余额数据
	 * 
	 * @param valueObject
	 *            IBfpValueObject
	 * @return IBfpValueObject
	 * @throws BfpException
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}
		// The cast requires the value object to also implement IVoucherVO.
		IVoucherVO voucherVO = (IVoucherVO) valueObject;
		voucherVO.setSubmitStauts((short) 0);
		this.checkStatus(valueObject);
		this.setSystemProperty(voucherVO);
		this.setVoucherProperty(voucherVO);
		this.setVoucherProperty(voucherVO);

		// 1 inserts, 2 updates and 3 deletes; any other value writes nothing. Insert and update
		// set status 1 first, while delete leaves the status unchanged.
		switch (valueObject.getOprStatus()) {
		case 1://新增
			valueObject.setStatus((short) 1);
			this.getBfpDao().insert(valueObject);
			break;
		case 2://修改
			valueObject.setStatus((short) 1);
			this.getBfpDao().update(valueObject);
			break;
		case 3://删除	
			this.getBfpDao().delete(valueObject);
			break;
		}
		if (!this.getActivity().isInProcess()) {
			this.validate(voucherVO);
		}
		// The timing message is only built when info logging is enabled.
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder().append("Param(BfpValueObject=").append(
					valueObject.toString()).append(") started at ").append(
					startTime).append(" ended at ").append(endTime).append(
					" total process ").append(endTime - startTime).append(
					"ms.").toString());
		}
		return this.clearOprStatus(voucherVO);
	}

}
