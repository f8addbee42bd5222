/*
 * Pay level voucher domain logic. Before each save, it copies the salary total into the text
 * import field. Validation rejects a salary level that already exists as an audited record of the
 * same company, and only then defers to the general voucher checks.
 */
package org.evlaren.hrsystem.companyorgmanage.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;

public class PayLevelDomain extends GeneralVoucherDomain implements IPayLevelDomain  {
	

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		PayLevelVO vo = (PayLevelVO) valueObject;
		// Stores the total's string form, so a total of 1200.50 becomes "1200.50". A null salary
		// total throws NullPointerException here, before the parent save hook runs.
		vo.setSalaryImport(vo.getSalaryTotal().toString());
		super.beforeSave(vo);
	}

	/**
	 * Always answers that no related records exist, whatever the value object holds.
	 */
	public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
		return false;
	}
	
	@Override
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		PayLevelVO vo = (PayLevelVO) voucherVO;
		String salaryLevel = vo.getSalaryLevel();
		// The voucher must carry a company, since a null company throws NullPointerException here.
		String companyOid = vo.getCompany().getOid();
		
		List<PayLevelVO> rs = null;
		
		// status 3: audited records only; quotes in the company and salary level are escaped for the HQL literals
		String hql = new StringBuilder()
						.append("from PayLevelVO where status = 3")
						.append(" and company = '")
						.append(companyOid == null ? null : companyOid.replace("'", "''"))
						.append("' and salaryLevel = '")
						.append(salaryLevel == null ? null : salaryLevel.replace("'", "''"))
						.append("'").toString();
		
		rs = getBfpDao().findByHQL(hql);
		
		// One matching audited record is enough to stop validation with a message that the salary
		// level already exists, and the parent checks are then skipped.
		if(rs != null && !rs.isEmpty()){
			throw new BfpException("薪级已存在，不能重复！");
		}
		return super.validate(voucherVO);
	}
	
}
