/*
 * Stamps the design change with a cost-check person and date when it is opened for editing, and
 * rejects saving until every cost-check field is filled. modify() first runs the parent's load. It
 * then sets the person from the user's staff record and the date to today. It publishes the object
 * as the page's operated object. save() runs check() before the parent save, so nothing is stored
 * while a field is null.
 */
package org.evlaren.designmanager.designchanging.main;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;

public class DesignCostCheckMain extends SuperDesignChage implements IDesignCostCheckMain {

	public String getDetailProperty() {
		return "designChangeLine";
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		DesignChangeVO vo = (DesignChangeVO) getValueObject();
		// A user without a staff record keeps whatever cost-check person the object already held,
		// so check() may still reject the save.
		if (this.getUser().getStaff() != null) {
			vo.setCostCheckP(this.getUser().getStaff());
		}
		vo.setCostCheckD(new Date(System.currentTimeMillis()));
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
	private void check(DesignChangeVO vo) throws BizException {
		if (vo.getCostCheckP() == null) {
			throw new BizException("成本复核人不可以为空!");
		}
		if (vo.getCostCheckD() == null) {
			throw new BizException("成本复核日期不可以为空!");
		}
		if (vo.getCheckMoney() == null) {
			throw new BizException("成本复核变动金额不可以为空!");
		}
		if (vo.getCheckCostCh() == null) {
			throw new BizException("成本复核目标成本变动不可以为空!");
		}
		if (vo.getCheckResponsibility() == null) {
			throw new BizException("成本复核费用承担方不可以为空!");
		}
		if (vo.getCostCheckR() == null) {
			throw new BizException("成本复核意见不可以为空!");
		}
	}

}
