/*
 * Controller for fee accounting vouchers. A new voucher gets the current user's staff as gestor
 * and today's fee date. changeProject builds a fresh voucher that keeps only the chosen project,
 * publishes it as oprValueObject and then lets the base class finish. getExcelIncludeMap names the
 * FeeAcct columns used for Excel export.
 */
package org.evlaren.operationmanagement.costline.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.operationmanagement.costline.vo.FeeAcctVO;

/**
 * 业务费核算
 */
public class FeeAcctMain extends PHdVoucherMain implements IFeeAcctMain {
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		FeeAcctVO vo = (FeeAcctVO)super.createNewValueObject();
		// Gestor stays null when there is no logged-in user.
		vo.setGestor(this.getUser()==null?null:this.getUser().getStaff());
		vo.setFeeDate(new Date(System.currentTimeMillis()));
		return vo;
	}

	@Override
	public void changeProject() throws BfpException {
		FeeAcctVO vo = (FeeAcctVO)this.getValueObject();
		FeeAcctVO bfpObject = (FeeAcctVO)createNewValueObject();
		bfpObject.setProject(vo.getProject());
		addInitData("oprValueObject",bfpObject);
		enrollOprValueObject(bfpObject);
		// The fresh voucher is enrolled before the base step runs, so the base works on it rather
		// than on the old one.
		super.changeProject();
	}
	
	public Map<String, String[]> getExcelIncludeMap() {
		Map<String, String[]> includes = new HashMap<String, String[]>();
		// Column order in this array is the order of the exported fields.
		includes.put("FeeAcct", 
				new String [] {"project","costItem","changingUnit","feeDept","feeDate","money","application","payment","remark"}
		);
		return includes;
	}
}
