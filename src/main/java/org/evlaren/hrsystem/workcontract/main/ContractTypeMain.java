/*
 * Web controller for contract types, whose detail rows live in the contractTypeLine property, plus
 * a UI event that tells the page whether a type is in use. checkModifyAble reads the oid request
 * parameter, asks the controller service checkedTypeReferencedByOid about it, and returns the
 * answer to the page as returnValue.
 */
package org.evlaren.hrsystem.workcontract.main;

import java.util.ArrayList;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class ContractTypeMain extends 
		VoucherWithAttachmentMain implements 
		IContractTypeMain {

	public ContractTypeMain() {
		super();
	}
	public String getDetailProperty(){
		return "contractTypeLine";
	}
	public void checkModifyAble() throws BfpException {
		super.setUiEvent(true);
		String oid=this.getParameter("oid");
		boolean isModify=false;
		if(this.checkedReferencdByOid(oid)){
			isModify=true;
		}
		// True means at least one contract line uses this type, so the page receives true exactly
		// when the type is referenced.
		this.addInitData("returnValue", isModify);
	}
	/**
	 * 根据合同类型的ID判断是否存在已经引用此合同类型的合同申明
	 */
	private boolean checkedReferencdByOid(String oid) 
			throws BfpException {
		ArrayList paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		Boolean isref=(Boolean)this.InvokeCtrlService(
				"checkedTypeReferencedByOid", paramList);
		return isref;
	}
}
