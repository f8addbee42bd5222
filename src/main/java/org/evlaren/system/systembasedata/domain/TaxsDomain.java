/*
 * Rejects saving a tax rate whose company, name and income rate already exist. A direct SQL query
 * checks this before the generic save checks run.
 */
package org.evlaren.system.systembasedata.domain;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * 税率Domain：新增或修改时校验同一公司下税率是否已存在
 */
public class TaxsDomain extends GeneralBasicDataDomain implements ITaxsDomain {
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		TaxsVO vo = (TaxsVO)valueObject;
		// The check runs only when oprStatus is 1 or the record has no oid yet; other saves skip
		// it.
		if(vo != null && (vo.getOprStatus()== 1 || StringUtils.isEmpty(vo.getOid()))){
			// A missing company is compared as an empty company oid.
			String companyOid = vo.getCompany()!= null?vo.getCompany().getOid():"";
			// Each value is quoted as a string literal, with single quotes doubled by escapeSql.
			String sql = "select foid from TTaxs vo where vo.fCompanyOid = '"+escapeSql(companyOid)+"' and vo.fName = '"+escapeSql(vo.getName())+"' "+"and vo.fIncomeRates = '"+escapeSql(String.valueOf(vo.getIncomeRates()))+"'";
			List list  = getBfpDao().findBySQL(sql);
			if(list != null && list.size()>0){
				throw new BfpException((vo.getName() +"的税率值"+vo.getIncomeRates()+"已存在,请核实!"));
			}
		}
		super.beforeSave(valueObject);
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
