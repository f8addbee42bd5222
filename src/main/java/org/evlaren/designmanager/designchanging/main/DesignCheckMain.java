/*
 * Handles the design check step of a design change record. modify records the current staff member
 * and today's date as checker, and tells the page when the company and project design settings
 * turn off cost checking. save refuses records that are missing the change grade, checker, check
 * date or check opinion.
 */
package org.evlaren.designmanager.designchanging.main;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designbasedata.vo.DesignParameterSetVO;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * <p>Title:设计复核</p>
 */
public class DesignCheckMain extends SuperDesignChage implements
		IDesignCheckMain {

	public String getDetailProperty() {
		return "designChangeLine";
	}

	/**
	 * The checker is replaced only when the user has a staff record. The check date is always
	 * reset to the current time.
	 */
	public void modify() throws BfpException{
		super.modify();
		DesignChangeVO vo =(DesignChangeVO) this.getValueObject();
		if(this.getUser().getStaff() != null)
			vo.setDesignCheckP(this.getUser().getStaff());
		vo.setDesignCheckD(new Date(System.currentTimeMillis()));
        DesignParameterSetVO designSet = this.findDesignSetByCompanyAndProject(vo.getCompany(), (ProjectVO)vo.getProject());
		if(designSet != null){
			// "isDesignCostCheck" is added only when a settings record exists and turns cost
			// checking off. Otherwise the page gets no flag.
			if(!designSet.isDesignCostCheck()){
				this.addInitData("isDesignCostCheck", false);
			}
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		DesignChangeVO vo = (DesignChangeVO)bfpValueObject;
		check(vo);
		return super.save(bfpValueObject);
	}
	
	/**
	 * Fields are checked in a fixed order, and the first missing one raises its own message.
	 */
	private void check(DesignChangeVO vo) throws BizException{
		if(vo.getDesignChangeGrade() == null)
			throw new BizException("变更级别不可以为空!");
		if(vo.getDesignCheckP() == null)
			throw new BizException("设计复核人不可以为空!");
		if(vo.getDesignCheckD() == null)
			throw new BizException("设计复核日期不可以为空!");
		if(vo.getDesignCheckR() == null)
			throw new BizException("设计复核意见不可以为空!");
	}
}
