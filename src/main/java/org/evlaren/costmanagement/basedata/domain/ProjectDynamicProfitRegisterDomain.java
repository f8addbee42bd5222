/*
 * Voucher domain for dynamic profit registrations. After the inherited write validation, it sets
 * status 7 on every other registration for the same project, report year and report month, so only
 * the record being written keeps its own status. Its beforeSave and unWriteValidate only delegate
 * to the parent.
 */
package org.evlaren.costmanagement.basedata.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.basedata.vo.ProjectDynamicProfitRegisterVO;

public class ProjectDynamicProfitRegisterDomain extends PHdVoucherDomain
		implements IProjectDynamicProfitRegisterDomain {
	
	
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
	}

	// 将同一项目同一年月的其他登记状态置为7
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		ProjectDynamicProfitRegisterVO vo = (ProjectDynamicProfitRegisterVO)valueObject;
		 // The foid<>? condition keeps the current registration out of the update. Its year and
		 // month come straight from the value object.
		 getBfpDao().executeBySQL("update TProjectDynamicProfitRegister set fstatus=7 where fproject=? and fReportYear=? and fReportMonth=? and foid<>?",
				 new Object[] { vo.getProject().getOid(), vo.getReportYear(), vo.getReportMonth(), vo.getOid() });
		
	}
	
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

}
