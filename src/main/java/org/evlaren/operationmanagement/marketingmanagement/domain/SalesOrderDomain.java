/*
 * Checks and posts sales order vouchers. beforeSave walks the order lines and rejects three cases:
 * a signing for a house that still has an open signing in the same project, a refund for a house
 * with none, and any order date outside the voucher's year and month. Approval adds the voucher's
 * money, area and count, plus two totals derived from its lines, to the matching monthly row, then
 * hands the voucher to the sales type domain. Reversal subtracts the same figures and makes the
 * same hand-off with false. findSalesOrderYearAndMonth reports the latest period used by orders in
 * status 2 or 3.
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
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesMonthVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesOrderLineVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesOrderVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesTypeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SalesOrderDomain extends PHdVoucherDomain implements ISalesOrderDomain {
	/**
	 * Holds the name of the lookup method below as text.
	 */
	public static final String FINDSALESORDERYEARANDMONTH="findSalesOrderYearAndMonth";
	
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		SalesOrderVO vo=(SalesOrderVO)voucherVO;
		int year=vo.getYear();
		int month=vo.getMonth();
		String oid=vo.getOid();
		String projectOid=vo.getProject()==null?"":vo.getProject().getOid();
		if (vo.getSalesOrderLine()!=null){
		   Collection<SalesOrderLineVO> coll=vo.getSalesOrderLine();
		   for(Iterator it = coll.iterator(); it.hasNext();){
			   SalesOrderLineVO line= (SalesOrderLineVO)it.next();
			   // A line with a null or empty house number skips the house checks but still gets
			   // the date check below.
			   if(line.getHouseNo()!=null&&!"".equals(line.getHouseNo())){
				   //统计此房号已审核的签约行数与退款行数
				   int moneyz=0;
				   int moneyf=0;
				   // Counts lines for this house that have positive money and belong to orders in
				   // status 3 of the same project. The current order is left out by id, so saving
				   // it again does not count against itself. With no id, the subquery is simply
				   // closed.
				   String sql=new StringBuilder("select foid,fmoney from tSalesOrderLine where fHouseNo='")
	    				.append(escapeSql(line.getHouseNo())).append("' ")
	    				.append(" and fmoney >0 ")
	    				.append("	and fparent in(")
	    				.append("	select foid from tsalesorder where fstatus = 3 and fproject = '").append(escapeSql(projectOid)).append("'").toString();
				   if(oid!=null&&!"".equals(oid)){
					   sql=new StringBuilder(sql).append(" and foid<>'").append(escapeSql(oid)).append("')").toString();
				   }else  {
					   sql=new StringBuilder(sql).append(")").toString();
				   }
				   List list=getBfpDao().findBySQL(sql);
				   if(list!=null&&!list.isEmpty()){
					   moneyz=list.size();
				   }
				   // Same count for lines with negative money, that is, the refund lines.
				   String sql1=new StringBuilder("select foid,fmoney from tSalesOrderLine where fHouseNo='")
    				.append(escapeSql(line.getHouseNo())).append("' ")
    				.append(" and fmoney <0 ")
    				.append("	and fparent in(")
    				.append("	select foid from tsalesorder where fstatus = 3 and fproject = '").append(escapeSql(projectOid)).append("'").toString();
					   if(oid!=null&&!"".equals(oid)){
						   sql1=new StringBuilder(sql1).append(" and foid<>'").append(escapeSql(oid)).append("')").toString();
					   }else  {
						   sql1=new StringBuilder(sql1).append(")").toString();
					   }
					   List list1=getBfpDao().findBySQL(sql1);
					   if(list1!=null&&!list1.isEmpty()){
						   moneyf=list1.size();
					   }
					   // The net is signings minus refunds. Example: 2 signings and 1 refund give
					   // 1, so a new positive line is refused and a negative one passes. With 1
					   // and 1 the net is 0, so a signing passes and a refund is refused. A
					   // zero-money line takes the refund branch, and a null one is not checked.
					   // Only stored orders are counted, so two lines for the same house within
					   // this voucher are never compared with each other.
					   if(line.getMoney()!=null){
						   if(line.getMoney().compareTo(BigDecimal.ZERO)>0){
							   if(moneyz-moneyf>0){
								   throw new BfpException("该项目中此房号已经签约，不允许再录入，请核实。");
							   }
						   }else{
	    					   if(moneyz-moneyf<=0){
	    						   throw new BfpException("该项目中此房号已经退款，不允许再录入，请核实。");
	    					   }
	    				    }
					   }
	    				
			   }
			   if (line.getOrderDate()!=null){
				   Calendar c =  Calendar.getInstance();   
				   c.setTime(line.getOrderDate()); 
				   int line_year = c.get(Calendar.YEAR); 
				   int line_month = c.get(Calendar.MONTH) + 1;
				   // Calendar.MONTH is zero-based, hence the +1 above. A mismatch in either the
				   // year or the month rejects the save.
				   if (line_year!=year || line_month!=month){
					   throw new BfpException("销售签约行中的签约日期必须在本年度、月份内，请核实");
				   }
				  
			   }
		   }
		}
	}
    
    public SalesOrderVO findSalesOrderYearAndMonth(String project_oid,String companyOid) throws BfpException{
		SalesOrderVO vo=null;
		String hql=new StringBuilder("select fyear,fmonth from tSalesorder where fproject='").append(escapeSql(project_oid)).append("'")
		   .append(" and fcompanyoid='").append(escapeSql(companyOid)).append("'")
		   .append(" and fstatus in(2,3)")
		   .append(" group by fyear,fmonth order by fyear desc,fmonth desc").toString();
		// The latest period sorts into row 0, and each row is a List of columns. An empty result
		// returns null, and a null column becomes 0.
		List result=getBfpDao().findBySQL(hql);
		if (result!=null&&!result.isEmpty()){
			List obj=(List)result.get(0);
			vo=new SalesOrderVO();
			vo.setYear(obj.get(0)==null?0:Integer.valueOf(obj.get(0).toString()));
			vo.setMonth(obj.get(1)==null?0:Integer.valueOf(obj.get(1).toString()));
		}
	return vo;
}
    //审核时更新销售月度表中的购房总金额
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    	super.writeValidate(valueObject);
    	SalesOrderVO vo=(SalesOrderVO)valueObject;
    	// The sales type domain is fetched through getDomain by the SalesTypeVO class code. It is
    	// told true for approval, after the month totals have been updated.
    	setSalesMonthValue(vo,true);
    	// 添加销售类型表数据
		SalesTypeDomain salesTypeDomain = (SalesTypeDomain)getDomain(new SalesTypeVO().getMClassCode());
		salesTypeDomain.saleSalesTypeVO(vo,true);
    }
    //反审核时更新销售月度表中的购房总金额
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
    	super.unWriteValidate(valueObject);
    	SalesOrderVO vo=(SalesOrderVO)valueObject;
    	// Reversal undoes the month totals first, then makes the same sales type hand-off with
    	// false.
    	setSalesMonthValue(vo,false);
    	// 更新销售类型表数据
		SalesTypeDomain salesTypeDomain = (SalesTypeDomain)getDomain(new SalesTypeVO().getMClassCode());
		salesTypeDomain.saleSalesTypeVO(vo,false);
    }
    /**
     * 设置销售月度表中的总金额
     * @param vo  销售签约单
     * @param isValidate 是否是审核 
     * @throws SysException
     */
    public void setSalesMonthValue(SalesOrderVO vo,boolean isValidate) throws SysException{
    	ProjectVO project = (ProjectVO)vo.getProject();
    	int year = vo.getYear();
    	int month = vo.getMonth();
    	BigDecimal money = vo.getMoney();
    	BigDecimal area = vo.getArea();
    	int amount = vo.getAmount();
    	BigDecimal firstMoney=BigDecimal.ZERO;
    	BigDecimal newMoney=BigDecimal.ZERO;
    	
    	// firstMoney sums price times area and newMoney sums open price times area over the
    	// non-null lines. Example: a line of area 90 at price 10000 and open price 11000 adds
    	// 900000 and 990000. Price, open price and area must all be non-null on every line.
    	if(vo.getSalesOrderLine()!=null&&!vo.getSalesOrderLine().isEmpty()){
     	   Collection<SalesOrderLineVO> coll=vo.getSalesOrderLine();
     	   for(Iterator it = coll.iterator(); it.hasNext();){
     		SalesOrderLineVO  voline =  (SalesOrderLineVO) it.next();
     		if(voline!=null){
     			firstMoney=firstMoney.add(voline.getPrice().multiply(voline.getArea()));
     			newMoney=newMoney.add(voline.getOpenPrice().multiply(voline.getArea()));
     		}
     	   }
    	}
    	
    	String parentHql = "from SalesMonthVO where year=? and project.oid=? and month=? ";
    	// The row is matched on year, project oid and month, not on company. If no row is found,
    	// nothing is updated.
    	List<SalesMonthVO> salesMonths = getBfpDao().findByHQL(parentHql, new Object[] {year,project==null?"":project.getOid(), month });
    	if(salesMonths != null && salesMonths.size() > 0){
    		SalesMonthVO salesMonth = salesMonths.get(0);
    		//审核后更新销售月度表中的数据
    		if(isValidate){
    			// Approval and reversal apply the same five figures in opposite directions, so a
    			// reversal cancels its approval only if the voucher and its lines are unchanged in
    			// between. Every stored BigDecimal total must be non-null.
    			salesMonth.setMoney(salesMonth.getMoney().add(money));
    			salesMonth.setArea(salesMonth.getArea().add(area));
    			salesMonth.setAmount(salesMonth.getAmount()+amount);
    			salesMonth.setFirstMoney(salesMonth.getFirstMoney().add(firstMoney));
    			salesMonth.setNewMoney(salesMonth.getNewMoney().add(newMoney));
    		}
    		//反审核
    		if(!isValidate){
    			salesMonth.setMoney(salesMonth.getMoney().subtract(money));
    			salesMonth.setArea(salesMonth.getArea().subtract(area));
    			salesMonth.setAmount(salesMonth.getAmount()-amount);
    			salesMonth.setFirstMoney(salesMonth.getFirstMoney().subtract(firstMoney));
    			salesMonth.setNewMoney(salesMonth.getNewMoney().subtract(newMoney));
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
