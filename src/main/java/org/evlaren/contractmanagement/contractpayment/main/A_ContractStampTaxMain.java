/*
 * Records stamp tax on selected contracts in two steps that share the session key
 * "stampTaxContracts". stamp checks the selection, stores it under that key, and opens an edit
 * form on the first contract with a default rate and the current user as handler. stampSave then
 * copies the rate, handler and date from the edited object onto every stored contract, computes
 * each amount, saves each one through the "stampTaxSave" service and removes the key, so stamp
 * must run first. isStamped and rateChanged answer UI events with a check result or a recomputed
 * amount.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;

public class A_ContractStampTaxMain extends ContractBaseMain implements
		IA_ContractStampTaxMain {

	/**
	 * Sends the "stamp" and "stampSave" action codes to their methods; every other code goes to
	 * ContractBaseMain unchanged.
	 */
	@Override
	public void execAction(MAction action) throws BfpException
	{
		if(action.getCode().equals("stamp"))
		{
			stamp();
		}else if(action.getCode().equals("stampSave"))
		{
			stampSave();
		}else{
			super.execAction(action);
		}
	}
	
	/**
	 * UI-event precheck that stores the selection in the session as stamp does, but tests only the
	 * first contract's status; it returns "true" when the check passes and otherwise throws.
	 */
	public void isStamped() throws BfpException
	{
		setUiEvent(true);
		IBfpValueObject valueObject = null;
		List stampTaxContracts = getCurrentValueObjects();
		if(stampTaxContracts != null && stampTaxContracts.size()>0){
			valueObject = (IBfpValueObject)stampTaxContracts.get(0);
			getSession().put("stampTaxContracts", stampTaxContracts);
		}
		
		if(valueObject == null)
		{
			throw new BfpException("请选择合同！");
		}
		ContractVO taxVO = (ContractVO)valueObject;
		// status 2: stamp tax already recorded
		if(taxVO.getStampTaxStatus() == 2)
		{
			throw new BfpException("该合同已贴花，无法重复贴花！！");
		}
		addInitData("returnValue", "true");
	}
	
	@Override
	public void stamp() throws BfpException {
		IBfpValueObject valueObject = null;
		List stampTaxContracts = getCurrentValueObjects();
		if(stampTaxContracts != null && stampTaxContracts.size()>0){
			valueObject = (IBfpValueObject)stampTaxContracts.get(0);
			getSession().put("stampTaxContracts", stampTaxContracts);
		}
		
		// The first selected contract stands for the whole selection. An empty selection is
		// rejected before the cast.
		if(valueObject == null)
		{
			throw new BfpException("请选择合同！");
		}
		ContractVO taxVO = (ContractVO)valueObject;
		// Status 2 means stamp tax is already recorded. Every contract in the selection is checked.
		for(int i=0,size=stampTaxContracts.size();i<size;i++)
		{
			if(((ContractVO)stampTaxContracts.get(i)).getStampTaxStatus() == 2)
			{
				throw new BfpException("该合同已贴花，无法重复贴花！！");
			}
		}
		
		MUI ui = this.getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(ui, null));
		addInitData("ui", ui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		// Clears any earlier initialData entry in the activity context before initialData() below
		// runs.
		getBfpActivityContext().put("initialData", null);
		// The first contract's company is used for the whole form.
		setCompany(valueObject.getCompany());
		this.initialData();
		valueObject.setOprStatus((short) 2);
		this.enrollOprValueObject(valueObject);
		// The default rate is set only on the first contract, because taxVO and valueObject are
		// the same object; with a natural total of 200000 the amount later becomes 200000 × 0.0005
		// = 100.0000.
		BigDecimal stampTaxRate = new BigDecimal("0.0005");
		taxVO.setStampTaxRate(stampTaxRate);
		String userName = this.getUser().getName();
		// The handler stays unchanged when the user has no name.
		if(userName != null)
		{
			taxVO.setStampTaxHandler(userName);
		}
		this.addInitData("oprValueObject", valueObject);
	}

	public void stampSave() throws BfpException {
		// The edited form object supplies one rate, handler and date that all stored contracts
		// share.
		ContractVO taxVO = (ContractVO)this.getValueObject();
		BigDecimal stampTaxRate = taxVO.getStampTaxRate();
		String stampTaxHandler = taxVO.getStampTaxHandler();
		Date stampTaxDate = taxVO.getStampTaxDate();
		// Relies on stamp having stored the selection under this key earlier in the session.
		List stampTaxContracts = (List)getSession().get("stampTaxContracts");
		for(int i=0,size=stampTaxContracts.size();i<size;i++)
		{
			ContractVO contractVO = (ContractVO)stampTaxContracts.get(i);
			contractVO.setStampTaxRate(stampTaxRate);
			BigDecimal naturalAmount = contractVO.getNaturalTotalAmount();
			// BigDecimal multiply keeps every digit, since the result's scale is the sum of both
			// scales: 200000.00 × 0.0005 gives 100.000000 with no rounding.
			BigDecimal stampTaxAmount = naturalAmount.multiply(stampTaxRate);
			contractVO.setStampTaxAmount(stampTaxAmount);
			contractVO.setStampTaxHandler(stampTaxHandler);
			contractVO.setStampTaxDate(stampTaxDate);
			// Status 2 makes later stamp and isStamped calls reject this contract.
			contractVO.setStampTaxStatus((short) 2);
			
			List params = new ParamList();
			ServiceParam sParam = new ServiceParam();
			sParam.setParam(contractVO);
			sParam.setParamType(ContractVO.class);
			params.add(sParam);
			
			// Makes one service call per contract, each carrying a single ContractVO-typed
			// parameter.
			this.InvokeCtrlService("stampTaxSave", params);
		}
		// Removing the key ends the stamp/stampSave pair, so a new stampSave needs a new stamp
		// first.
		getSession().remove("stampTaxContracts");

		this.getBfpActivityContext().updateItem("queryList", taxVO);

	}

	/**
	 * Only "stamp" maps to its own result name; "stampSave" and all other codes use the base
	 * result.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("stamp")) {
			return "stamp";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Recomputes the amount after a rate edit without saving it; toPlainString avoids exponent
	 * notation, so 0.0005 × 200000 returns "100.0000".
	 */
	public void rateChanged()
	{
		setUiEvent(true);
		ContractVO taxVO = (ContractVO)this.getValueObject();
		BigDecimal rate = taxVO.getStampTaxRate();
		BigDecimal naturalAmount = taxVO.getNaturalTotalAmount();
		BigDecimal taxAmount = naturalAmount.multiply(rate);
		addInitData("returnValue", taxAmount.toPlainString());
	}

}
