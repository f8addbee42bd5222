/*
 * Voucher domain for supply deposit bills: it rejects lines with a quantity but no amount before
 * saving, fills the handler name on in-matter save, and builds a paged payment summary.
 * findSupplyPayment turns a condition map into plain strings, using empty strings for absent
 * filters, and hands them to findSupplyPaymentPage. That method assembles a SQL query from
 * optional filters and runs it paged. For each distinct contractPartA it then queries the amount
 * already paid per row and inserts a subtotal row after the group. The result map carries
 * totalNumber and rows.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillVO;

//供应资源订单
public class SupplyDepositBillDomain
    extends PHdVoucherDomain implements ISupplyDepositBillDomain {

  
	/**
	 * Holds the same text as the findSupplyPayment method name.
	 */
	public static final String FINDSUPPLYPAYMENT = "findSupplyPayment";
	
  public SupplyDepositBillDomain() {
  }

  protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
	// The cast means any voucher other than SupplyDepositBillVO throws ClassCastException; the
	// line check runs before super.beforeSave, so a bad line stops the save before parent logic
	// runs.
	SupplyDepositBillVO  vo = (SupplyDepositBillVO)voucherVO;
	Collection<SupplyDepositBillLineVO> coll = vo.getSupplyDepositBillLine();
	if(CollectionUtils.isNotEmpty(coll)){
		for (SupplyDepositBillLineVO  supplyDepositBillLineVO: coll) {
			// Sum 5 with amount 0 throws; sum 0 with amount 0 passes, as does any non-zero amount;
			// a null billSum or billAmount raises NullPointerException instead.
			if(supplyDepositBillLineVO.getBillSum().compareTo(BigDecimal.ZERO)!=0 && supplyDepositBillLineVO.getBillAmount().compareTo(BigDecimal.ZERO)==0){
				throw new BfpException("订单数量不为零时订单金额不能为零，请核实");
			}
		}
	}
	 
    super.beforeSave(voucherVO);
  }

  /**
   * tempSave, save and the write and unWrite hooks below only delegate to the parent.
   */
  public IBfpValueObject tempSave(IBfpValueObject valueObject) throws
      BfpException {
    return super.tempSave(valueObject);
  }

  public IBfpValueObject saveInMatter(IBfpValueObject valueObject) throws
      BfpException {
	  // 经办人优先取业务经办人，否则取当前用户对应的职员
	  SupplyDepositBillVO supplyd = (SupplyDepositBillVO) valueObject;
	  // The gestor's name wins; otherwise the current user's staff name; an empty string when the
	  // user or staff is null. It is set before super.saveInMatter so the parent persists it.
	  String handler=supplyd.getGestor()==null ? (getUser()==null ?"" : getUser().getStaff()==null?"":getUser().getStaff().getName()) : supplyd.getGestor().getName();
	  supplyd.setHandler(handler);

    return super.saveInMatter(valueObject);
  }

  public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
    return super.save(valueObject);
  }

  public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
    super.writeSubmit(valueObject);
  }

  public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
    super.unWriteSubmit(valueObject);
  }

  public void writeValidate(IBfpValueObject valueObject) throws BfpException {
      super.writeValidate(valueObject);
  }

  public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
    super.unWriteValidate(valueObject);
  }
  
  /**付款申请获取供应资源订单信息
   * 按组织、项目、订单日期和合同甲方查询
   * @param conds
   * @param type　类别暂不使用
   * @param pageSize
   * @param page
   * @return
   * @throws BfpException
   */
  public Map findSupplyPayment(Map conds,int type,int pageSize,int page) throws BfpException{
	  	// 获取组织，不选则取当前用户所属组织
	  	String company = conds.get("company")==null? getUser().getCompany().getOid() : conds.get("company").toString() ;
	  	// 获取项目
	  	String project = conds.get("project") == null ?"" : conds.get("project").toString();
	  	// 获取订单开始结束时间
	  	String begindate = conds.get("voucherDate_GTE") == null ?"" : conds.get("voucherDate_GTE").toString();
	  	// Missing keys become empty strings, which findSupplyPaymentPage tests against "" to
	  	// decide which SQL clauses to append.
	  	String enddate = conds.get("voucherDate_LTE") == null ?"" : conds.get("voucherDate_LTE").toString();
	  	// 合同甲方 
	  	String contractPartA = conds.get("contractPartA") == null ?"" : conds.get("contractPartA").toString();
	  	
	  	// type is only forwarded and plays no part in building the query.
	  	return findSupplyPaymentPage(contractPartA,company,project,type,begindate,enddate,pageSize,page);

  }

	// 转义单引号，防止拼接 SQL 时被注入
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its quoted literal, e.g. O'Neil
		// becomes O''Neil; null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}

  //获取供应资源订单的付款信息
	public Map findSupplyPaymentPage(String contractPartA,String company,String project,int type,String begindate,String enddate,int pageSize, int page) throws BfpException{
		// 获取公司条件
	  	String companycond =  StringUtils.isEmpty(company) ? "" : " and org.foid = '"+escapeSql(company)+"' ";
	  	//获取项目条件
	  	String projectcond = StringUtils.isEmpty(project) ? "" : " and project.fOid in ("+"'"+ escapeSql(project).replace(",", "','") +"'"+") ";
	  	
	  	//获取本月月初，月末 时间
	  	SimpleDateFormat  format = new SimpleDateFormat("yyyy-MM-dd");
	  	// The default date range is the current calendar month, first day here and last day below,
	  	// both formatted yyyy-MM-dd.
	  	Calendar c = Calendar.getInstance();    
//	  	日期第一天
	  	c.add(Calendar.MONTH, 0);
	  	c.set(Calendar.DAY_OF_MONTH, 1);
	  	String first = format.format(c.getTime());
	  	// Default lower bound, replaced by the caller's begindate when one is given.
	  	String begincond = " and bill.fCreateTime>='"+first+"' ";
	  	if(StringUtils.isNotEmpty(begindate)){
	  		begincond = " and bill.fCreateTime>='"+escapeSql(begindate)+"' ";
	  	}
	  	
//    	日期最后一天
	    Calendar c1 = Calendar.getInstance();  
	    // getActualMaximum yields the real last day of the month, e.g. 30 in April or 29 in a
	    // leap-year February.
	    c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH)); 
	    String last = format.format(c1.getTime());
	    String endcond = " and bill.fCreateTime<='"+last+"' ";
	    if(StringUtils.isNotEmpty(enddate)){
	  		endcond = " and bill.fCreateTime<='"+escapeSql(enddate)+"' ";
	  	}
	    // Both bounds are appended together, so if only begindate is given the upper bound still
	    // defaults to the end of this month; with neither date, no date filter is added at all.
	    String finddatecond = begincond+endcond;
	    StringBuffer select = new StringBuffer();
	        // Sums line amounts per bill and adds checkPrice from the differentNumber subquery,
	        // which totals fcheckNumber times fbillPrice over status-3 checks whose
	        // fdifferentNumber is 1; ISNULL turns a missing subtotal into 0. Only bills with
	        // fStatus 3 remain, and rows joined to a check line with fdifferentNumber 1 are
	        // excluded.
	        select.append("SELECT bill.foid as boid, project.fname as projectname, bill.FSUPPLYCONTRACT contract,bill.fcontractPartA partA, bill.fvoucherID as voucherID, supplyTPro.fname  as contractPartA, (SUM(bline.fbillAmount))+ISNULL(differentNumber.checkPrice,0) as billAmount "
	        		+ "from TSupplyDepositBill bill "
	        		+ "LEFT JOIN TProviderDirectory supplyTPro ON supplyTPro.foid= bill.fcontractPartA "
	        		+ "LEFT JOIN TSupplyDepositBillLine bline on bill.foid=bline.fparent "
	        		
	        		+ "LEFT JOIN TSupplyMaterialsCheckLine CheckLineVO ON bline.fparent=CheckLineVO.foddNumber AND bline.fsupply=CheckLineVO.fsupplyInfo AND CheckLineVO.fcheckNumber>0 "
	        		+ " LEFT JOIN (SELECT   d.fOid, SUM(mline.fcheckNumber * dline.fbillPrice) as checkPrice"
	        		+ " from TSupplyMaterialsCheckLine mline "
	        		+ " LEFT JOIN TSupplyMaterialsCheck m on mline.fparent=m.fOid "
	        		+ " LEFT JOIN TSupplyDepositBill d on mline.foddNumber=d.fOid "
	        		+ " LEFT JOIN TSupplyDepositBillLine dline on d.fOid=dline.fparent AND mline.fsupplyInfo=dline.fsupply "
	        		+ " WHERE mline.fcheckNumber<>0 AND m.fStatus=3 and isnull(mline.fdifferentNumber,0)=1 GROUP BY d.fOid"
	        		+ ") AS differentNumber ON  differentNumber.fOid=bline.fparent "
	        		+ "LEFT JOIN TORGUNIT org ON org.FOID=bill.fCompanyOid "
	        		+ " LEFT JOIN tproject project ON project.FOID=bill.fproject "
	        		+ " WHERE bill.fStatus=3 and isnull(CheckLineVO.fdifferentNumber,0)<>1");

	    	// The company filter is skipped for an empty value and for the literal
	    	// _DefaultCompanyOId.
	    	if(!"".equals(company)&&!"_DefaultCompanyOId".equals(company)){
	    		select.append(companycond);
	    	}
	    	// projectcond turns a comma list into an IN list, e.g. a,b gives in ('a','b').
	    	if(!"".equals(project)){
	    		select.append(projectcond);
	    	}
	    	if(!"".equals(begindate)||!"".equals(enddate)){
	    		select.append(finddatecond);
	    	}
	    	// Matches contractPartA anywhere inside the provider name.
	    	if(!"".equals(contractPartA)){
	    		select.append(" AND supplyTPro.fname like '%"+escapeSql(contractPartA)+"%'");
	    	}
	    // GROUP BY lists every non-aggregated select column, including differentNumber.checkPrice,
	    // so a column added to the SELECT must be added here as well.
	    String Group = " GROUP BY bill.foid, bill.fvoucherID, supplyTPro.fname, differentNumber.checkPrice, project.fname ,bill.FSUPPLYCONTRACT,bill.fcontractPartA";
	    // Sort expression handed to findBySQLPage, naming the contractPartA alias of the provider
	    // name.
	    String order = " contractPartA ";

	    int count =0;
	    System.out.println(select.toString()+"  and project.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('"+getUser().getCode()+"'))"+Group);
	    // Limits results to projects returned by getProjectAuthorizeTable for the current user's
	    // code; the clause sits after all filters and before GROUP BY.
	    List rs = getBfpDao().findBySQLPage(select.toString()+"  and project.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('"+getUser().getCode()+"'))"+ Group, order, pageSize, page);

		// Holds the paid total from the most recent payment query, copied into each matching row.
		BigDecimal amountPaid = new BigDecimal(0.0);
		// 按合同甲方汇总订单金额和已付款额，并在每组后插入合计行
		if(rs !=null && !rs.isEmpty()){
			// part gathers the distinct contractPartA values as a comma-terminated string such as
			// A,B, in first-seen order; the commas on both sides in the contains check keep A from
			// matching inside AB. Rows with a null name are skipped.
			String part = "";
	  		for (Iterator it = rs.iterator(); it.hasNext();) {
	  			Map row = (Map) it.next();
	  			if(row.get("contractPartA")==null){
	  				continue;
	  			}
	  			boolean partstatus = (","+part).contains(","+row.get("contractPartA").toString()+",");
	  			if(!partstatus){
	  				part += row.get("contractPartA")+",";
	  			}
	  		}
	  		// Drops the trailing comma; an empty part yields no groups and so no subtotal rows.
	  		if(part.length()>0){
	  			part = part.substring(0,part.length()-1);
	  		}
	  		String[] parts = part.length()>0 ? part.split(",") : new String[0];
	  		// conint is the insert position for the next subtotal, one past the last matching row
	  		// of the current group; index numbers the groups from 1.
	  		int conint = 0;
	  		int index = 1;
		  	for (int i = 0; i < parts.length; i++) {
		  		BigDecimal bignum1 = new BigDecimal(0);
		  		BigDecimal bignum2 = new BigDecimal(0); 
		  		BigDecimal bignum3 = new BigDecimal(0); 
		  		
		  		Map sumItem = new HashMap();
		  		// Each group rescans all of rs, including subtotal rows already inserted; those
		  		// carry an earlier group's name, so they never match a later group.
		  		for (int j = 0; j < rs.size(); j++) {
		  			
		  			Map row = (Map) rs.get(j);
		  			if(row.get("contractPartA")!=null){
			  			boolean constatus = parts[i].equals(row.get("contractPartA").toString());
		  				if(constatus){   			
		  					BigDecimal proPrice = new BigDecimal(row.get("billAmount").toString());
		  					 
		  					bignum1 = bignum1.add(proPrice);
		  					String sql1 = "";
		  					// Rows with a contract sum fapplyPrice over status-3 contract payment
		  					// plans; rows without one sum staff supply orders by the partA
		  					// provider instead.
		  					if(row.get("contract")!=null){
		  						sql1 = "select isnull(sum(so.fapplyPrice),0) price from TSUPPLYORDER so left " +
			  					" join TCONTRACTPAYMENTPLANV cp on cp.foid = so.fparent where cp.FCONTRACT = '"+row.get("contract")+"' " +
			  					"and so.fsupplyOrderID = '"+row.get("boid")+"' and cp.fStatus =3";
		  					} else {
		  						sql1 = "SELECT isnull(SUM(so.fapplyPrice),0) as price from TStaffSupplyOrder so LEFT "
				  						+ " JOIN TSTAFFAPPLY sa ON sa.foid=so.fparent where sa.fproviderDirectory = '"+row.get("partA")
				  						+"' "
		  						+ "and sa.fStatus =3  " 
		  						+ "and so.fsupplyOrderID='"+row.get("boid")+"'";
		  				}
					  	//已付款额
					  	
						List list = getBfpDao().findBySQLMap(sql1, null);
						 
						if(CollectionUtils.isNotEmpty(list)){
							Map map = (Map)list.get(0);
							amountPaid = (BigDecimal)map.get("price");
						}
					  	BigDecimal Paid = amountPaid;
					  	bignum2 = bignum2.add(Paid);
		  					row.put("amountPaid", amountPaid);
		  					// Outstanding is billAmount minus paid, e.g. 1000 minus 400 gives 600.
		  					row.put("outstandingAmount", proPrice.subtract(amountPaid));
		  					row.put("index", index);
		  					// Remembers the position just after the latest matching row.
		  					conint = j + 1;
		  				}
		  			}
		  		}
	  		// The subtotal row shares the group's index and name, is labelled 合计, and sums the
	  		// group's billAmount and amountPaid.
	  		sumItem.put("index", index);
	  		sumItem.put("contractPartA", parts[i]);
			sumItem.put("voucherID", "合计");
			sumItem.put("billAmount", bignum1);
			sumItem.put("amountPaid", bignum2);
			sumItem.put("outstandingAmount", bignum1.subtract(bignum2));
	  		// Rows [A,A,B] give conint 2 for A, so the list becomes [A,A,A-sum,B]; for B conint
	  		// becomes 4, placing its subtotal last. This places subtotals correctly only when each
	  		// group's rows sit next to each other.
	  		rs.add(conint, sumItem);
	  			index++;
	  			conint++;
		}
	  	  // Counts the grouped rows of the same filtered query without paging, so totalNumber
	  	  // leaves out the inserted subtotal rows; when rs is empty it stays 0.
	  	  List countList = getBfpDao().findBySQLMap("select count(1) as cnt from ("+select.toString()+"  and project.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('"+getUser().getCode()+"'))"+Group+") t", null);
	  	  count = CollectionUtils.isNotEmpty(countList) ? ((Number)((Map)countList.get(0)).get("cnt")).intValue() : 0;
		}
   
	  // LinkedHashMap keeps totalNumber ahead of rows in iteration order.
	  Map result = new LinkedHashMap();	  
	  result.put("totalNumber", count);
	  result.put("rows", rs);

	return result;

  }
     
}
