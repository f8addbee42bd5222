/*
 * Handles the design confirmation step of a design change record. modify records the current staff
 * member and today's date as confirmer. It adds an "isCheck" flag when the company and project
 * design settings turn checking off. The "designComfirm" action opens the input view, and any
 * other action goes to the parent class. save refuses records that are missing the sales grade,
 * confirmer, confirmation date or opinion.
 */
package org.evlaren.designmanager.designchanging.main;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designbasedata.vo.DesignParameterSetVO;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * <p>Title:设计确认</p>
 */
public class DesignConfirmMain extends SuperDesignChage implements
		IDesignConfirmMain {

	/**
	 * The confirmer is replaced only when the user has a staff record. The confirmation date is
	 * always reset to now.
	 */
	public void modify() throws BfpException{
		super.modify();
		DesignChangeVO vo = (DesignChangeVO)this.getValueObject();
		if(this.getUser().getStaff() != null)
			vo.setDesignConirmP(this.getUser().getStaff());
		vo.setDesignConfirmD(new Date(System.currentTimeMillis()));
		DesignParameterSetVO designSet = this.findDesignSetByCompanyAndProject(vo.getCompany(), (ProjectVO)vo.getProject());
		if(designSet != null){
			// This flag is the string "false", not a boolean. It is added only when settings exist
			// and turn off design checking.
			if(!designSet.isDesignCheck()){
				this.addInitData("isCheck", "false");
			}
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}
	public String getDetailProperty() {
		return "designChangeLine";
	}

	public String getExecActionResult(MAction action) {
		// The action code is compared exactly as spelled, "designComfirm".
		if(action.getCode().equals("designComfirm")){
			return "mntInput";
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		DesignChangeVO vo = (DesignChangeVO)bfpValueObject;
		check(vo);
		return super.save(bfpValueObject);
	}

	/**
	 * The first missing field in this order raises its message, and later fields are not checked.
	 */
	private void check(DesignChangeVO vo) throws BizException{
		if(vo.getWriteToSaleGrade() == null)
			throw new BizException("抄送营销级别不可以为空!");
		if(vo.getDesignConirmP() == null)
			throw new BizException("设计确认人不可以为空!");
		if(vo.getDesignConfirmD() == null)
			throw new BizException("设计确认日期不可以为空!");
		if(vo.getDesignConfirmR() == null)
			throw new BizException("设计确认意见不可以为空!");
	}
}
