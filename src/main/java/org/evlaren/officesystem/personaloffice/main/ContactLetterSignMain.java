/*
 * Controller for signing an existing voucher. The save action is redirected to signLetter, which
 * marks the voucher approved (result 1) and copies its tracking text into the opinion before
 * plus-sign submission. beforeModify stamps the current staff as signer and sets the sign date to
 * now before the parent's modify runs.
 */
package org.evlaren.officesystem.personaloffice.main;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.personaloffice.vo.ContactLetterVO;
import org.evlaren.officesystem.utils.OAVoucherMain;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.IGeneralVoucherMain;

public class ContactLetterSignMain extends OAVoucherMain implements
		IContactLetterSignMain,IGeneralVoucherMain{

	@Override
	public void execAction(MAction action) throws BfpException {
	    // "save" never reaches the parent's save and triggers the sign-and-submit flow instead.
	    if("save".equals(action.getCode())){
	    	signLetter();
	    }else{
	       super.execAction(action);
	    }
	}

	@Override
	public String getExecActionResult(MAction action) {
		
		return super.getExecActionResult(action);
	}
	

	/**
	 * 修改前设置签批人和签批日期
	 * @param bfpValueObject
	 * @throws BfpException 
	 */
	protected void beforeModify(IBfpValueObject bfpValueObject)
			throws BfpException {
		ContactLetterVO vo = (ContactLetterVO) bfpValueObject;
		//设置签批人
		StaffVO curStaffVO = getUser().getStaff();
		// A user without staff keeps the existing signer, but the date is still refreshed.
		if (curStaffVO != null) {
			vo.setSign(curStaffVO);
		}
		
		vo.setSignDate(new Date(System.currentTimeMillis()));
	
		super.beforeModify(bfpValueObject);
	}

	/**
	 * 为工作联系单加批时的方法
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected void signLetter() throws BfpException{
		ContactLetterVO vo = (ContactLetterVO) getValueObject();
		//设置审核状态
		vo.setResult((short)1);
		//将签批意见作为审核意见
		vo.setOpinion(vo.getTracking());

		// The audit data must be set from the VO before plusSignSubmit so that the submission
		// carries the result and opinion set above.
		setAuditVO(vo);

		plusSignSubmit(vo);
	}

	@Override
	protected String getHandlerPropertyCode() throws BfpException {
		// "sign" is the property code handed to the parent as the handler property.
		return "sign";
	}

	@Override
	protected boolean isUseAuthorize() throws BfpException {
		return true;
	}

	@Override
	protected String getVoucherMClassCode() throws BfpException {
		return this.getMClass().getCode();
	}
}
