/*
 * Checks a company record before it is saved, then hands it to HdVoucherDomain.save. Registered
 * capital must be above zero and paid capital must not be negative. On insert only, code and name
 * must each be unique within the version. The ownership shares must add up to 100. When the record
 * is validated or unvalidated, the newest earlier version of the same company in status 3 or 7 is
 * moved to status 7, or back to 3. Every other override only delegates to the base class.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.CompanyInfoVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.OwnershipStructureVO;

public class CompanyInfoDomain extends HdVoucherDomain implements ICompanyInfoDomain {
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException{
		CompanyInfoVO companyInfo = (CompanyInfoVO)valueObject;
		// A null or non-positive registered capital is rejected, so 0 fails and 0.01 passes.
		if(companyInfo.getRegisteredCapital() == null
				|| companyInfo.getRegisteredCapital().doubleValue() <= 0){
			throw new BfpException("注册资本要大于0！");
		}

		// Paid capital may be null; only a negative value is rejected.
		if(companyInfo.getPaidCapital() != null
				&& companyInfo.getPaidCapital().doubleValue() < 0){
			throw new BfpException("实收资本要大于等于0！");
		}
		//只有新增时才需要校验重复的数据
		if(valueObject.getOprStatus() == 1){
			List res = getBfpDao().findByHQL("from CompanyInfoVO com where com.code=? and com.version=?"
					, new Object[]{companyInfo.getCode(), companyInfo.getVersion()});
			if(res != null && res.size() > 0){
				throw new BfpException("公司编码不允许重复！");
			}
			
			res = getBfpDao().findByHQL("from CompanyInfoVO com where com.name=? and com.version=?"
					, new Object[]{companyInfo.getName(), companyInfo.getVersion()});
			if(res != null && res.size() > 0){
				throw new BfpException("公司名称不允许重复！");
			}
		}

		// The ownership collection must be non-null and each item's ownership must be non-null. An
		// empty collection sums to 0 and fails the check below.
		Collection set = companyInfo.getOwnershipStructure();
		BigDecimal sum = BigDecimal.ZERO;
		for(Iterator it = set.iterator();it.hasNext();){
			OwnershipStructureVO item = (OwnershipStructureVO)it.next();
			sum = sum.add(item.getOwnership());
		}
		// The comparison uses doubles, so scale is ignored: 60.00 plus 40 gives 100.00, which
		// passes, although BigDecimal.equals would treat it as different from 100.
		if(sum.doubleValue() != new BigDecimal(100).doubleValue()){
			throw new BfpException("股权比例合计不等于100！");
		}
		
		// The base save runs only after every check has passed.
		return super.save(valueObject);
	}
	
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}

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
		updateOldCompanyInfo(valueObject, true);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		updateOldCompanyInfo(valueObject, false);
	}
	
	private void updateOldCompanyInfo(IBfpValueObject valueObject, boolean isValidate) throws BfpException{
		CompanyInfoVO companyInfo = (CompanyInfoVO)valueObject;
		CompanyInfoVO oldVo = null;
		String hql = "from CompanyInfoVO where code=? and name=? and version=? and status in(3,7) order by createTime desc";
		// The earlier version is this record's version minus 10; for example, version 21 looks up
		// version 11. Code and name must also match.
		int newVersionNum = companyInfo.getVersion() - 10;
		List<CompanyInfoVO> list = getBfpDao().findByHQL(hql, new Object[]{companyInfo.getCode(), companyInfo.getName(), newVersionNum});
		if(list != null && list.size() > 0){
			// Only the newest match by createTime is changed. The status is written to the table
			// by SQL and also set on the loaded object.
			oldVo = list.get(0);
			if(isValidate){
				String sql = "update tCompanyInfo set fstatus=? where foid=? ";
				getBfpDao().executeBySQL(sql, new Object[]{(short) 7, oldVo.getOid()});
				oldVo.setStatus((short) 7);
			} else{
				String sql = "update tCompanyInfo set fstatus=? where foid=? ";
				getBfpDao().executeBySQL(sql, new Object[]{(short) 3, oldVo.getOid()});
				oldVo.setStatus((short) 3);
			}
		}
	}

}
