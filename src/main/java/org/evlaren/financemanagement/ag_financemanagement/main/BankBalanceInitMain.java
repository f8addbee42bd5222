/*
 * Prepares and guards bank account opening-balance vouchers. New value objects start with the
 * current year and month. Before un-cancelling, temp-saving or saving, the voucher is sent to the
 * control service "checkOnlyData", and the call is refused when that service reports an existing
 * record. The getBank action routes to "mntInput". It builds the edit screen and derives the bank
 * from the parent of the chosen bank account.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.BankBalanceInitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.GeneralVoucherMain;

public class BankBalanceInitMain extends GeneralVoucherMain implements IBankBalanceInitMain {
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		BankBalanceInitVO bankBalanceInit = (BankBalanceInitVO) super.createNewValueObject();
		bankBalanceInit.setYear(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
		// Calendar.MONTH counts from 0, so the 1 is added to store calendar months: in March get
		// returns 2 and the voucher gets 3.
		bankBalanceInit.setMonth(java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1);
		return bankBalanceInit;
	}

	public String getExecActionResult(MAction action) {
		// Only the getBank action is redirected to the input view; every other action keeps the
		// inherited result.
		if ("getBank".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	public void unCancel(IVoucherVO voucherVO) throws BfpException {
		BankBalanceInitVO bankBalanceInit = (BankBalanceInitVO) voucherVO;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bankBalanceInit);
		param.setParamType(BankBalanceInitVO.class);
		paramList.add(param);
		// The service result is unboxed to a primitive boolean, so a null return would throw a
		// NullPointerException instead of being treated as false.
		boolean isExist = (boolean) this.InvokeCtrlService("checkOnlyData", paramList);
		if (isExist) {
			throw new BfpException("该银行账号期初余额已存在，不可反作废！");
		}
		super.unCancel(voucherVO);
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		BankBalanceInitVO bankBalanceInit = (BankBalanceInitVO) bfpValueObject;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bankBalanceInit);
		param.setParamType(BankBalanceInitVO.class);
		paramList.add(param);
		boolean isExist = (boolean) this.InvokeCtrlService("checkOnlyData", paramList);
		if (isExist) {
			throw new BfpException("该银行账号期初余额已存在，请核实。");
		}
		return super.tempSave(bfpValueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		BankBalanceInitVO bankBalanceInit = (BankBalanceInitVO) bfpValueObject;
		bankBalanceInit.getInitBalance();
		// The year and month checks run before the uniqueness lookup, so a voucher with a zero
		// year or month never reaches the service.
		if (bankBalanceInit.getYear() == 0) {
			throw new BfpException("年必须大于0！");
		}
		if (bankBalanceInit.getMonth() == 0) {
			throw new BfpException("月必须大于0！");
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bankBalanceInit);
		param.setParamType(BankBalanceInitVO.class);
		paramList.add(param);
		boolean isExist = (boolean) this.InvokeCtrlService("checkOnlyData", paramList);
		if (isExist) {
			throw new BfpException("该银行账号期初余额已存在，请核实。");
		}
		return super.save(bfpValueObject);
	}

	public void getBank() throws BfpException {
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		// The action list, constants and the property map bound to "oprValueObject" are set up,
		// and initialData runs, before the value object is read below.
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();

		BankBalanceInitVO initVO = (BankBalanceInitVO) getValueObject();
		// The bank is taken as the parent of the selected bank account and is cleared when no
		// account is chosen.
		if (initVO != null && initVO.getBankAccount() != null) {
			initVO.setBank(initVO.getBankAccount().getParent());
		} else {
			initVO.setBank(null);
		}

		// When the operation status is 2, the company field is registered with both status flags
		// set to true.
		if (initVO.getOprStatus() == 2) {
			enrollComponentStatus("model.oprValueObject.company", true,
					true);
		}
		setContinueSave();
	}
}
