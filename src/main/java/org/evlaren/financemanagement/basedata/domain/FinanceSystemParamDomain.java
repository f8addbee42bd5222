/*
 * Keeps one finance settings record per company. The lookup returns the stored record or creates
 * and inserts an empty one. Each save also puts the saved record into FinanceSystemParamUtil's
 * settings map under the company oid.
 */
package org.evlaren.financemanagement.basedata.domain;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.basedata.main.FinanceSystemParamUtil;
import org.evlaren.financemanagement.basedata.vo.FinanceSystemParamVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 财务系统参数设置
 *
 */
public class FinanceSystemParamDomain extends GeneralDataDomain implements
		IFinanceSystemParamDomain {

	/**
	 * Only the first matching row is used. If none exists, a new record is inserted with a
	 * generated oid, the company loaded by primary key and oprStatus 1, so the first lookup for a
	 * company writes to the database.
	 */
	public FinanceSystemParamVO findFinanceSystemParamSingl(String companyOid) throws BfpException {
		FinanceSystemParamVO temp = null;
		String hql = "from FinanceSystemParamVO setVO where setVO.company = '" + companyOid+"'";
		List tempList = this.getBfpDao().findByHQL(hql, null);
		if(tempList != null && tempList.size() > 0){
			temp = (FinanceSystemParamVO)tempList.get(0);
		}else{
			temp = new FinanceSystemParamVO();
			temp.setOid(StringUtils.gennerateCode());
			CompanyVO com = (CompanyVO)this.findByPrimaryKey("CompanyVO",companyOid);
			temp.setCompany(com);
			temp.setOprStatus((short)1);
			this.getBfpDao().insert(temp);
		}
		return temp;
	}

	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		FinanceSystemParamVO vo = (FinanceSystemParamVO) super.save(valueObject);
		FinanceSystemParamUtil.getInstance().getSettingsMap().put(vo.getCompany().getOid(), vo);
		return vo;
	}

}
