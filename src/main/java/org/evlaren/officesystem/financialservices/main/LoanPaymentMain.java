/*
 * Payment screen for SingleBorrowerVO loan records. save stores the record and then calls Payment,
 * which sets borrower status 3, sends the record to the "payment" control service and
 * reinitialises the screen. Because status 3 counts as paid, IDshow and modify reject such
 * records.
 */
package org.evlaren.officesystem.financialservices.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.financialservices.vo.SingleBorrowerVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class LoanPaymentMain extends VoucherWithAttachmentMain implements ILoanPaymentMain {

	public String getDetailProperty() {
		return "singleBorrowerLine";
	}


	public void Payment() throws BfpException {
		SingleBorrowerVO dim = (SingleBorrowerVO)getCurrentValueObject();
		dim.setBorrowerStatus((short)3);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(dim);
		param.setParamType(SingleBorrowerVO.class);
		paramList.add(param);
		InvokeCtrlService("payment", paramList);
		initial();
	}


	public String getExecActionResult(MAction action) {
		
		return super.getExecActionResult(action);
	}
	
	public void showInformation()throws BfpException {
		super.showInformation();
	}
	/**
	 * A paid record first sets returnValue to "false" and then throws the already-paid message.
	 * With no current record the method returns silently.
	 */
	public void IDshow() throws Exception{
		setUiEvent(true);
		SingleBorrowerVO sbv = (SingleBorrowerVO)getCurrentValueObject();
		if(sbv == null)
			return;
		if(sbv.getBorrowerStatus() == 3){
				addInitData("returnValue", "false");
				throw new BfpException("该申请已支付。");
		}else
		addInitData("returnValue", "true");
	}
	
	public void modify() throws BfpException {
		SingleBorrowerVO singleb = (SingleBorrowerVO)getCurrentValueObject();
		if(singleb == null)
			return;
		else if(singleb.getBorrowerStatus() == 3)
			throw new BfpException("申请已支付。");
		// 取得最新的主值对象
		if(getMActivity().isInProcess())
			singleb = (SingleBorrowerVO)getRelationMain().getCurrVOWithWF(singleb);
		// 初始化详值对象
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(singleb);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		// After the reload, actual amount starts out equal to amount spent. The spender is set to
		// the logged-in user's staff record before the usual modify hooks run.
		singleb = (SingleBorrowerVO)InvokeCtrlService("update", paramList);
		singleb.setAmountActual(singleb.getAmountSpent());
		singleb.setExpenditureWere(getUser().getStaff());
		singleb.getAddInfo().put("allInfo", Boolean.TRUE);
		beforeModify(singleb);
		singleb.setOprStatus((short)2);
		enrollCompany(singleb.getCompany());
		enrollComponentStatus("model.oprValueObject.company", true, true);
		enrollOprValueObject(singleb);
		addInitData("oprValueObject", singleb);
		afterModify(singleb);
	}

	/**
	 * Payment runs only if the parent save returns without throwing, and the parent's result is
	 * returned.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		IBfpValueObject bfp = super.save(bfpValueObject);
		Payment();
		return bfp;
	}
	/**
	 * Computes loan balance as amount spent minus actual amount and returns it, so 1000 spent and
	 * 600 actual leave 400.
	 */
	public void updatebalance() throws BfpException{
		setUiEvent(true);
		SingleBorrowerVO dim = (SingleBorrowerVO)getValueObject();
		dim.setLoanBalance(dim.getAmountSpent().subtract(dim.getAmountActual()));
		addInitData("returnValue", dim.getLoanBalance());
	}
}
