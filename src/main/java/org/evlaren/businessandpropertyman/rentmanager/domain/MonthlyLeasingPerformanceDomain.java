/*
 * After the parent validation, copies a monthly leasing voucher's areas into the asset area
 * registration for the same company and year. Each line's area goes into the registration line for
 * that line's project, and the header's area and total signed area go into the registration
 * itself. Both are HQL updates, so a company and year with no registration updates nothing.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import org.evlaren.businessandpropertyman.rentmanager.vo.MonthlyLeasingPerformanceLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.MonthlyLeasingPerformanceVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 *Desc				: 月度出租业绩情况;
 */
public class MonthlyLeasingPerformanceDomain extends HdVoucherDomain implements IMonthlyLeasingPerformanceDomain {

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		// Expects a non-null MonthlyLeasingPerformanceVO; each line also needs a project.
		MonthlyLeasingPerformanceVO vo = (MonthlyLeasingPerformanceVO)valueObject;
		Collection collection = vo.getLine("monthlyLeasingPerformanceLine");
		//修改物业资产构成；
		if(collection!=null&&!collection.isEmpty()){
			Iterator<MonthlyLeasingPerformanceLineVO> it = collection.iterator();
			while(it.hasNext()){
				MonthlyLeasingPerformanceLineVO line =  it.next();
				BigDecimal area = line.getArea();
				// The subselect must find at most one registration per company and year; a null
				// area is concatenated as the word null.
				String hql = "update AssetAreaRegistrationLineVO set area="+area+" where project="+StringUtils.fillSingleQuote(line.getProject().getOid())+" and parent=(select oid from AssetAreaRegistrationVO where company.oid='"+escapeHql(vo.getCompany().getOid())+"' and year="+vo.getYear()+")";
				this.getBfpDao().executeByHQL(hql, null);
			}
		}
		//修改物业面积相关信息；
		String hql = "update AssetAreaRegistrationVO set area="+vo.getArea()+",totalSignArea="+vo.getTotalSignAreaArea()+" where company.oid='"+escapeHql(vo.getCompany().getOid())+"' and year="+vo.getYear();
		this.getBfpDao().executeByHQL(hql, null);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/** 转义HQL字符串常量中的单引号 **/
	private static String escapeHql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
