/*
 * Fetches one company's total development reports for a year, covering every month up to and
 * including the given month, through a parameterised HQL query.
 */
package org.evlaren.operationmanagement.strategymanagement.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.operationmanagement.strategymanagement.vo.TotaldevelopmentReportVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class TotaldevelopmentReportDomain extends HdVoucherDomain implements ITotaldevelopmentReportDomain {
    public static final String FINDTOTALDEVELOPMENTBYMONTH="findTotalDevelopmentByMonth";
	public List<TotaldevelopmentReportVO> findTotalDevelopmentByMonth(TotaldevelopmentReportVO vo) throws BfpException {
			CompanyVO com=vo.getCompany();
			String hql="from TotaldevelopmentReportVO  vo where   vo.year=? and vo.month<=? and vo.company.oid=?";
			// Parameters bind in order to year, month and company oid, so month 3 returns that
			// year's reports with month 3 or lower; without a company the oid is matched as an
			// empty string.
			List<TotaldevelopmentReportVO>list=getBfpDao().findByHQL(hql, new Object[]{vo.getYear(),vo.getMonth(),com==null?"":com.getOid()});
			
			return list;
	}
    
}
