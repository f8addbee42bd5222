/*
 * Keeps sales gathering vouchers in step with the monthly sales table. Before a save, beforeSave
 * checks each line's gathering date against the voucher's year and month.
 * findSalesGatheringYearAndMonth reports the latest period already used by vouchers in status 2 or
 * 3. Approval adds the voucher's money to the payment of the matching SalesMonthVO row, and
 * reversal takes it back out, so the two calls must pair to keep that total right.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesGatheringLineVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesGatheringVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesMonthVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SalesGatheringDomain extends PHdVoucherDomain implements ISalesGatheringDomain {
	/**
	 * Holds the name of the lookup method below as text.
	 */
	public static final String FINDSALESGATHERINGYEARANDMONTH="findSalesGatheringYearAndMonth";
	 
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		SalesGatheringVO vo=(SalesGatheringVO)voucherVO;
		int year=vo.getYear();
		int month=vo.getMonth();
		String projectOid=vo.getProject()==null?"":vo.getProject().getOid();
		if (vo.getSalesGatheringLine()!=null){
		   Collection<SalesGatheringLineVO> coll=vo.getSalesGatheringLine();
		   for(Iterator it = coll.iterator(); it.hasNext();){
			   SalesGatheringLineVO line= (SalesGatheringLineVO)it.next();
			   if (line.getGatheringDate()!=null){
				   // The Calendar uses the default time zone and locale, so the year and month are
				   // read as the server sees the date.
				   Calendar c =  Calendar.getInstance();   
				   c.setTime(line.getGatheringDate()); 
				   int line_year = c.get(Calendar.YEAR); 
				   // Calendar.MONTH counts from 0, so a gathering date in March gives 2, plus 1 is
				   // 3, which must equal a header month of 3. Lines with no date are not checked
				   // at all.
				   int line_month = c.get(Calendar.MONTH) + 1;
				   // A mismatch in either the year or the month rejects the whole save with a
				   // BfpException, so no line of the voucher is stored.
				   if (line_year!=year || line_month!=month){
					   throw new BfpException("销售回款行中的回款日期必须在本年度、月份内，请核实");
				   }
			   }
		   }
		}
	}
    
    public SalesGatheringVO findSalesGatheringYearAndMonth(String project_oid,String companyOid) throws BfpException{
    		SalesGatheringVO vo=null;
    		String hql=new StringBuilder("select fyear,fmonth from tSalesGathering where fproject='").append(escapeSql(project_oid)).append("'")
			   .append(" and fcompanyoid='").append(escapeSql(companyOid)).append("' ")
			   .append(" and fstatus in(2,3)")
			   .append(" group by fyear,fmonth order by fyear desc,fmonth desc").toString();
    		// Grouping by year and month in descending order puts the latest period in row 0, so
    		// only that row is read. Each row comes back as a List of columns. An empty result
    		// leaves vo null, and a null column becomes 0.
    		List result=getBfpDao().findBySQL(hql);
    		if (result!=null&&!result.isEmpty()){
    			List obj=(List)result.get(0);
    			vo=new SalesGatheringVO();
    			vo.setYear(obj.get(0)==null?0:Integer.valueOf(obj.get(0).toString()));
    			vo.setMonth(obj.get(1)==null?0:Integer.valueOf(obj.get(1).toString()));
    		}
    	return vo;
    }
    //审核时更新销售月度表中的回款金额
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    	// The inherited validation runs before the monthly payment is touched, so if it throws,
    	// the total stays as it was.
    	super.writeValidate(valueObject);
    	SalesGatheringVO vo=(SalesGatheringVO)valueObject;
    	setSalesMonthValue(vo,true);
    }
    //反审核时更新销售月度表中的回款金额
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
    	// The inherited reversal runs first, and the payment is only reduced if it returns
    	// normally.
    	super.unWriteValidate(valueObject);
    	SalesGatheringVO vo=(SalesGatheringVO)valueObject;
    	setSalesMonthValue(vo,false);
    }
    /**
     * 设置销售月度表中的总金额
     * @param vo  销售回款单
     * @param isValidate 是否是审核 
     * @throws SysException
     */
    public void setSalesMonthValue(SalesGatheringVO vo,boolean isValidate) throws SysException{
    	ProjectVO project = (ProjectVO)vo.getProject();
    	int year = vo.getYear();
    	int month = vo.getMonth();
    	BigDecimal payment = vo.getMoney();
    	String parentHql = "from SalesMonthVO where year=? and project.oid=? and month=? ";
    	// The row is matched on year, project oid and month only, not on company. A null project
    	// is matched as an empty oid. If no row exists, nothing is updated and no error is raised.
    	List<SalesMonthVO> salesMonths = getBfpDao().findByHQL(parentHql, new Object[] {year,project==null?"":project.getOid(), month });
    	if(salesMonths != null && salesMonths.size() > 0){
    		SalesMonthVO salesMonth = salesMonths.get(0);
    		//审核后更新销售月度表中的数据
    		if(isValidate){
    			// Approval adds and reversal subtracts the same voucher money, so an
    			// approve-then-reverse pair leaves the payment as it was. Both the stored payment
    			// and the voucher money must be non-null, because BigDecimal arithmetic with a
    			// null argument throws.
    			salesMonth.setPayment(salesMonth.getPayment().add(payment));
    		}
    		//反审核
    		if(!isValidate){
    			salesMonth.setPayment(salesMonth.getPayment().subtract(payment));
    		}
    		getBfpDao().update(salesMonth);
    	}
    }

    // 单引号加倍，防止值跳出SQL字符串
    private static String escapeSql(String value) {
    	// A null value becomes the bare text null, which then sits inside the surrounding quotes.
    	return value == null ? "null" : value.replace("'", "''");
    }
}
