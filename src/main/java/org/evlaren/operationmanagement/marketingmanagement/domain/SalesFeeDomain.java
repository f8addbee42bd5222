/*
 * Keeps monthly sales-fee totals in step with sales-fee vouchers. Validating a voucher adds its
 * fee and market fee to the matching SalesFeeMonthVO for the same project, year and month, and
 * reversing the validation subtracts them. Two lookups serve callers: the latest year and month
 * that has a status 2 or 3 voucher for a project and company, and all month records of a project
 * for a year.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesFeeMonthVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesFeeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SalesFeeDomain extends PGeneralVoucherDomain implements
		ISalesFeeDomain {
    /**
     * Each constant holds the name of a lookup method below as a string.
     */
    public static final String FINDSALESFEEYEARANDMONTH = "findSalesFeeYearAndMonth";
    public static final String FINDSALESFEEMONTHBYYEARMONTHP="findSalesFeeMonthByYearMonthP";
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}
	/**
	 * 查找最近会计期间
	 */
	public SalesFeeVO findSalesFeeYearAndMonth(String project_oid,String companyOid)throws BfpException{
		SalesFeeVO vo = null;
		// Grouping by year and month and sorting both descending puts the latest period first; for
		// example, rows (Y,3), (Y,11) and (Y-1,12) yield Y and 11. Only status 2 and 3 vouchers
		// are considered.
		String hql = new StringBuilder("select fyear,fmonth from tSalesFee")
			.append(" where fproject='")
			.append(escapeSqlLiteral(project_oid)).append("' and fcompanyoid='")
			.append(escapeSqlLiteral(companyOid))
			.append("' and fstatus in(2,3) group by fyear,fmonth order by fyear desc,fmonth desc").toString();
	      List result = getBfpDao().findBySQL(hql);
	      if ((result != null) && (!result.isEmpty())) {
	        // Each row comes back as a List of column values; a null column becomes 0, and no rows
	        // leave the result null.
	        List obj = (List)result.get(0);
	        vo = new SalesFeeVO();
	        vo.setYear(obj.get(0) == null ? 0 : Integer.valueOf(obj.get(0).toString()).intValue());
	        vo.setMonth(obj.get(1) == null ? 0 : Integer.valueOf(obj.get(1).toString()).intValue());
	      }
		return vo;
	}
	
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		SalesFeeVO vo=(SalesFeeVO)valueObject;
		// Passing true adds this voucher's fees to the month record, and unWriteValidate passes
		// false to subtract them, so validating and then unvalidating restores the totals.
		setSalesFeeMonthValue(vo, true);
	}
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		SalesFeeVO vo=(SalesFeeVO)valueObject;
		setSalesFeeMonthValue(vo, false);
	}
	
	
	//判断是否存在虚拟录入月记录，存在时根据审核状态累加或扣减费用
		public void setSalesFeeMonthValue(SalesFeeVO vo, boolean isValidate) throws SysException {
			ProjectVO project = (ProjectVO) vo.getProject();
			int year = vo.getYear();
			int month = vo.getMonth();
			BigDecimal fee = vo.getFee(); // 实际满月已摊
			BigDecimal marketFee=vo.getMarketFee();//实际市场已摊

		    String parentHql = "from SalesFeeMonthVO where year=? and project.oid=? and month=? ";

			// Only the first match is updated, and when no month record exists for the period
			// nothing is changed.
			List<SalesFeeMonthVO> salesFeeMonths = this.getBfpDao().findByHQL(parentHql,
					new Object[] {year, project == null ? "" : project.getOid(), month});
			if (salesFeeMonths != null && salesFeeMonths.size() > 0) {
				SalesFeeMonthVO salesFeeMonth = salesFeeMonths.get(0);
				if (isValidate) {
					// For example, a month fee of 100 and a voucher fee of 30 give 130 here, and
					// 100 again after the reverse step.
					salesFeeMonth.setFee(salesFeeMonth.getFee().add(fee));
					salesFeeMonth.setMarketFee(salesFeeMonth.getMarketFee().add(marketFee));
				}

				if (!isValidate) {
					salesFeeMonth.setFee(salesFeeMonth.getFee().subtract(fee));
					salesFeeMonth.setMarketFee(salesFeeMonth.getMarketFee().subtract(marketFee));
				}
				this.getBfpDao().update(salesFeeMonth);
			}
		}
		/**
		 * 根据项目和年份查找虚拟录入口径单月目标
		 */
		public List findSalesFeeMonthByYearMonthP(int year, int month,
			     String project_oid) throws SysException {
			    // Filters on year and project oid, with the year appended as a number and the oid
			    // bound as a parameter.
			    String hql = new StringBuilder("from SalesFeeMonthVO SalesFeeMonthVO ")
			      .append("\twhere SalesFeeMonthVO.year = ").append(year)
			      .append(" ")
			      .append(" and SalesFeeMonthVO.project.oid = ?").toString();
			    List list = getBfpDao().findByHQL(hql, new Object[] { project_oid });
			    // An empty result is returned as null rather than an empty list, so callers must
			    // check for null.
			    if ((list != null) && (!list.isEmpty())) {
			      return list;
			    }
			    return null;
			  }
}
