/*
 * Domain logic for current visa confirmations. Validation copies the confirmation's completion
 * date onto a linked site visa, then either skips or runs superclass validation depending on
 * whether the activity is still in process. The class also lists target oids for a company, marks
 * a confirmation with confirmStatus 1, and passes its four submit and validate hooks straight to
 * the superclass.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.sql.Date;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.CurrentVisaConfirmVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class CurrentVisaConfirmDomain extends PVoucherWithAttachmentDomain
		implements ICurrentVisaConfirmDomain {

	public CurrentVisaConfirmDomain() {
		super();
	}
	@Override
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		// The cast throws ClassCastException if any other voucher type reaches this method.
		CurrentVisaConfirmVO vo=(CurrentVisaConfirmVO)voucherVO;
		Date finishDate=vo.getCompleteDate();
		IBfpValueObject bfpObj=vo.getApplyID();
		boolean isDesignChange = bfpObj instanceof DesignChangeVO;
		// a site visa takes over the completion date of its confirmation
		if(bfpObj instanceof SiteVisaVO){
			// This update runs before the in-process check, so the site visa gets the date even
			// when superclass validation is skipped; a null completion date is written as null.
			getBfpDao().updatePropertiesByPrimaryKey("SiteVisaVO", new String[]{"finishDate"},new Object[]{finishDate}, bfpObj.getOid());
		}
		// While the activity is in process, the voucher is returned as it is and superclass
		// validation does not run.
		if(getActivity().isInProcess()){
			return voucherVO;
		}
		return super.validate(voucherVO);
	}
	/**
	 * Returns targetOid values only for confirmations whose status is 1, 2 or 3; a null company
	 * throws NullPointerException before the query runs.
	 */
	public List fintEntityOidInObj(String entityMetaValue,CompanyVO company) throws  BfpException{
		String hql="select t.targetOid from CurrentVisaConfirmVO t where t.entityMetaValue=? and t.company.oid=? and t.status in(1,2,3)";
		return getBfpDao().findByHQL(hql, new Object[]{entityMetaValue,company.getOid()});
	}
	public void currentVisaConfirmToCurrentCostConfirm(IBfpValueObject bfpObj) throws SysException{
		// The cast makes the value a Short instead of an Integer before it is boxed into the
		// Object array.
		getBfpDao().updatePropertiesByPrimaryKey("CurrentVisaConfirmVO", new String[]{"confirmStatus"}, new Object[]{(short) 1}, bfpObj.getOid());
	}
	
	/**
	 * These four overrides only delegate, so submit and validate behave exactly as they do in
	 * PVoucherWithAttachmentDomain.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}
}
