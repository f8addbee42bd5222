/*
 * Stamps the design change with a cost-confirm person and date when it is opened for editing, and
 * rejects saving until every cost-confirm field is filled. modify() first runs the parent's load.
 * It then sets the person from the user's staff record and the date to today. It publishes the
 * object as the page's operated object. save() runs check() before the parent save, so nothing is
 * stored while a field is null.
 */
package org.evlaren.designmanager.designchanging.main;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;

public class DesignCostConfirmMain extends SuperDesignChage implements IDesignCostConfirmMain{

	public String getDetailProperty() {
		return "designChangeLine";
	}
	
	@Override
	public void modify() throws BfpException{
		super.modify();
		DesignChangeVO vo = (DesignChangeVO) getValueObject();
		// A user without a staff record keeps whatever cost-confirm person the object already
		// held, so check() may still reject the save.
		if(this.getUser().getStaff() != null){
			vo.setCostConfirmP(this.getUser().getStaff());
		}
		vo.setCostConfirmD(new Date(System.currentTimeMillis()));
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		check((DesignChangeVO) bfpValueObject);
		return super.save(bfpValueObject);
	}
	
	/**
	 * Fields are tested in a fixed order and only the first null one is reported, as a
	 * BizException.
	 */
	private void check(DesignChangeVO vo) throws BizException{
		if(vo.getCostConfirmP() == null){
			throw new BizException("成本确认人不可以为空!");
		}
		if(vo.getCostConfirmD() == null){
			throw new BizException("成本确认日期不可以为空!");
		}
		if(vo.getConfirmChangeM() == null){
			throw new BizException("成本确认变动金额不可以为空!");
		}
		if(vo.getConfirmCostCh() == null){
			throw new BizException("成本确认目标成本变动不可以为空!");
		}
		if(vo.getConfirmResponsibility() == null){
			throw new BizException("成本确认费用承担方不可以为空!");
		}
		if(vo.getCostConfirmR() == null){
			throw new BizException("成本确认意见不可以为空!");
		}
	}

}
