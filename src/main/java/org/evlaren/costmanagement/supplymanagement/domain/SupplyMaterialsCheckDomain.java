/*
 * Keeps supply orders' status in step with material acceptance vouchers, and builds the acceptance
 * summary, acceptance detail and supply order reports straight from SQL. When a voucher is
 * validated or un-validated, its lines are grouped by the order they reference, quantities are
 * totalled from other status-3 acceptances and returns, and one status is written per order
 * through the DAO. For each report, a public entry reads a conditions map and hands plain strings
 * to a matching method. That method quotes the values, appends the optional filters, runs the
 * query through the DAO, numbers the rows and, for the paged reports, counts all matching groups
 * with countBySQL. The remaining save and submit overrides pass straight to the parent voucher
 * domain.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import cn.hutool.core.collection.CollectionUtil;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyMaterialsCheckLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyMaterialsCheckVO;

public class SupplyMaterialsCheckDomain extends PHdVoucherDomain implements
		ISupplyMaterialsCheckDomain {

	/**
	 * Each of these three constants holds the exact name of one of the public report methods
	 * below.
	 */
	public static final String FINDSUPPLYMATERIALSCHECKREPORT = "findSupplyMaterialsCheckReport";
	public static final String FINDSUPPLYDETAILREPORT = "findSupplyDetailReport";
	public static final String FINDSUPPLYORDER = "findSupplyOrder";

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
		throws BfpException {
		return super.save(valueObject);
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO)
		throws BfpException {
		super.beforeSave(voucherVO);
	}

	@Override
	protected void afterSave(IBfpValueObject vo) throws BfpException {
		super.afterSave(vo);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject)
		throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject)
		throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject)
		throws BfpException {
		
		// The order status is written before the parent's validate step runs. updateOrderStatus
		// excludes the line being checked by its oid and adds that line's quantity separately, so
		// it is counted once, whatever status is stored for it.
		this.updateOrderStatus(valueObject);
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
		throws BfpException {
		
		// Runs the same totals as on validate, but leaves the withdrawn line's own quantity out.
		// The new status therefore reflects only what other acceptances and returns still cover.
		this.updateOrderStatusByDel(valueObject);
		super.unWriteValidate(valueObject);
	}
	
	
	//在签核时判断是否为最后一次，是则订单状态为执行完毕，否则为未执行完毕
	private void updateOrderStatus(IBfpValueObject valueObject) throws BfpException {
		// The cast is unchecked, so the value object must be a SupplyMaterialsCheckVO. A null or
		// empty line collection changes no order.
		SupplyMaterialsCheckVO vo = (SupplyMaterialsCheckVO) valueObject;
		Collection<SupplyMaterialsCheckLineVO> lineVOs = vo.getSupplyMaterialsCheckLine();
		// Keyed by order oid. Status 2 always overwrites, while status 3 is written only if the
		// key is absent, so an order ends at 3 only when each of its lines is complete. For
		// example, a complete line then an incomplete one gives 3 then 2; the reverse order gives
		// 2, and the 3 is skipped.
		Map<String, Short> statusMap = new HashMap<String, Short>();
		if(CollectionUtil.isNotEmpty(lineVOs)){
			for (SupplyMaterialsCheckLineVO supplyMaterialsCheckLineVO : lineVOs) {
				// Sums the quantity accepted for the same order and supply item on other lines
				// whose parent voucher has status 3. isnull turns the no-match case into 0 instead
				// of NULL.
				List<List<BigDecimal>> list = getBfpDao().findBySQL("select isnull(sum(a.fcheckNumber),0) as checknum from TSupplyMaterialsCheckLine a " +
						"left join TSupplyMaterialsCheck b on a.fparent=b.fOid " +
						"where a.foddNumber='"+supplyMaterialsCheckLineVO.getOddNumber().getOid()+"' and a.fsupplyInfo='"+supplyMaterialsCheckLineVO.getSupplyInfo().getOid()+"'" +
						" and b.fstatus = "+3+" and "+
						" a.foid!='"+supplyMaterialsCheckLineVO.getOid()+"'");
				
				// Sums returned quantities on status-3 return vouchers for the same order. The
				// line's supply item oid is matched against the return line's fcode column.
				List<List<BigDecimal>> list1 = getBfpDao().findBySQL("select isnull(sum( isnull(a.fthisUnsubscribeNumber,0)),0) from TSupplyUnsubscribeLine a " +
						"left join TSupplyUnsubscribe b on a.fparent=b.fOid " +
						"where b.forderNumber='"+supplyMaterialsCheckLineVO.getOddNumber().getOid()+"' and a.fcode = '"+supplyMaterialsCheckLineVO.getSupplyInfo().getOid()+"'" +
						" and b.fstatus = "+3+"");
				BigDecimal listNum = BigDecimal.ZERO;
				BigDecimal list1Num = BigDecimal.ZERO;
				// findBySQL gives rows as lists, and the sum is the first column of the first row.
				// Only an empty result is guarded, which leaves the total at zero.
				if(CollectionUtil.isNotEmpty(list)){
					listNum = listNum.add(list.get(0).get(0));
				}
				if(CollectionUtil.isNotEmpty(list1)){
					list1Num = list1Num.add(list1.get(0).get(0));
				}
				//已验收数量 + 退货数量 == 订单数量，可认为是最后一次
				if(supplyMaterialsCheckLineVO.getOrderNumber().floatValue() == 
						supplyMaterialsCheckLineVO.getCheckNumber().add(listNum).add(list1Num).floatValue()){
					if(!statusMap.containsKey(supplyMaterialsCheckLineVO.getOddNumber().getOid())){
						statusMap.put(supplyMaterialsCheckLineVO.getOddNumber().getOid(), (short) 3);
					}
				}else{
					statusMap.put(supplyMaterialsCheckLineVO.getOddNumber().getOid(), (short) 2);
				}
			}
			// Issues one update per distinct order, setting supplyBillStatus on
			// SupplyDepositBillVO by the order oid as primary key.
			if(CollectionUtil.isNotEmpty(statusMap)){
				for (String string : statusMap.keySet()) {
					//更新对应单据状态
					getBfpDao().updatePropertiesByPrimaryKey("SupplyDepositBillVO", 
							new String[]{"supplyBillStatus"},
							new Object[]{new Short(statusMap.get(string))}, string);
				}
			}
		}
	}

	//删除，判断物资订单对应的验收是否为0，为0时订单状态变为未执行，否则为部分执行
	private void updateOrderStatusByDel(IBfpValueObject valueObject) throws BfpException {
		// The same unchecked cast and the same two totals as updateOrderStatus are used here. The
		// difference is that the current line's quantity is not added back in.
		SupplyMaterialsCheckVO vo = (SupplyMaterialsCheckVO) valueObject;
		Collection<SupplyMaterialsCheckLineVO> lineVOs = vo.getSupplyMaterialsCheckLine();
		if(CollectionUtil.isNotEmpty(lineVOs)){
			Map<String, Short> statusMap = new HashMap<String, Short>();
			for (SupplyMaterialsCheckLineVO supplyMaterialsCheckLineVO : lineVOs) {
				List<List<BigDecimal>> list = getBfpDao().findBySQL("select isnull(sum(a.fcheckNumber),0) as checknum from TSupplyMaterialsCheckLine a " +
						"left join TSupplyMaterialsCheck b on a.fparent=b.fOid " +
						"where a.foddNumber='"+supplyMaterialsCheckLineVO.getOddNumber().getOid()+"' and a.fsupplyInfo='"+supplyMaterialsCheckLineVO.getSupplyInfo().getOid()+"'" +
						" and b.fstatus = "+3+" and "+
						" a.foid!='"+supplyMaterialsCheckLineVO.getOid()+"'");
				
				List<List<BigDecimal>> list1 = getBfpDao().findBySQL("select isnull(sum( isnull(a.fthisUnsubscribeNumber,0)),0) from TSupplyUnsubscribeLine a " +
						"left join TSupplyUnsubscribe b on a.fparent=b.fOid " +
						"where b.forderNumber='"+supplyMaterialsCheckLineVO.getOddNumber().getOid()+"' and a.fcode = '"+supplyMaterialsCheckLineVO.getSupplyInfo().getOid()+"'" +
						" and b.fstatus = "+3+"");
				BigDecimal listNum = BigDecimal.ZERO;
				BigDecimal list1Num = BigDecimal.ZERO;
				if(CollectionUtil.isNotEmpty(list)){
					listNum = listNum.add(list.get(0).get(0));
				}
				if(CollectionUtil.isNotEmpty(list1)){
					list1Num = list1Num.add(list1.get(0).get(0));
				}
				//其他验收数量 + 退货数量 == 0，订单视为未执行
				if(listNum.add(list1Num).floatValue()==BigDecimal.ZERO.floatValue()){
					if(!statusMap.containsKey(supplyMaterialsCheckLineVO.getOddNumber().getOid())){
						statusMap.put(supplyMaterialsCheckLineVO.getOddNumber().getOid(), (short) 1);
					}
				}else{
					statusMap.put(supplyMaterialsCheckLineVO.getOddNumber().getOid(), (short) 2);
				}
			}
			// No emptiness guard is needed here, because a loop over an empty map does nothing.
			for (String string : statusMap.keySet()) {
				//更新对应单据状态
				getBfpDao().updatePropertiesByPrimaryKey("SupplyDepositBillVO", 
						new String[]{"supplyBillStatus"},
						new Object[]{new Short(statusMap.get(string))}, string);
			}
		}
	}

	
	/*
	 * 物资验收总报表
	 */
	public Map findSupplyMaterialsCheckReport(Map conds, int type,
			int pageSize, int page)
					throws BfpException {
		// If no company is given, the current user's company oid is used. Every other missing
		// condition becomes an empty string, which switches that filter off in the page method.
		String company = (conds.get("company") == null) ? getUser()
	            .getCompany().getOid() : conds.get("company").toString();

	    String project = (conds.get("project") == null) ? "" : conds.get(
	      "project").toString();
	    String begindate = (conds.get("voucherDate_GTE") == null) ? "" : conds.get("voucherDate_GTE").toString();
	    String enddate = (conds.get("voucherDate_LTE") == null) ? "" : conds.get("voucherDate_LTE").toString();
	    String construction = (conds.get("construction") == null) ? "" : conds.get("construction").toString();
	    String conVoucherid = (conds.get("conVoucherid") == null) ? "" : conds.get("conVoucherid").toString();
	    String supplyContract = (conds.get("supplyContract") == null) ? "" : conds.get("supplyContract").toString();
	    
	    String supplyConVoucherid = (conds.get("supplyConVoucherid") == null) ? "" : conds.get("supplyConVoucherid").toString();
	    String voucherId = (conds.get("voucherId") == null) ? "" : conds.get("voucherId").toString();
	    
		return findSupplyMaterialsCheckReportPage(voucherId,supplyConVoucherid,supplyContract,conVoucherid,construction,company,project,type,begindate,enddate,pageSize,page);
	}
	
	public Map findSupplyMaterialsCheckReportPage(String voucherId,String supplyConVoucherid,String supplyContract,
			String conVoucherid,String construction,String company,String project,int type,String begindate,String enddate,
			int pageSize, int page)
					throws BfpException {
		// Each value has its single quotes doubled before it is placed inside a quoted SQL
		// literal; a null value stays null.
		voucherId = escapeSqlLiteral(voucherId);
		supplyConVoucherid = escapeSqlLiteral(supplyConVoucherid);
		supplyContract = escapeSqlLiteral(supplyContract);
		conVoucherid = escapeSqlLiteral(conVoucherid);
		construction = escapeSqlLiteral(construction);
		company = escapeSqlLiteral(company);
		project = escapeSqlLiteral(project);
		begindate = escapeSqlLiteral(begindate);
		enddate = escapeSqlLiteral(enddate);
		String companycond = StringUtils.isEmpty(company) ? "" : new StringBuilder(
		        " and org.foid = '").append(company).append("' ").toString();
		// The project value is a comma-separated list. For example, "p1,p2" becomes " and
		// project.fOid in ('p1','p2') ".
		String projectcond = StringUtils.isEmpty(project) ? ""
		        : new StringBuilder(" and project.fOid in (").
		            append("'").append(project.replace(",","','")).
		            append("'").append(") ").toString();
		// The default range runs from the first to the last day of the current month, for example
		// day 1 to day 28 for February in a non-leap year. A bound that is given replaces its
		// default.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -0);
		c.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天 
		String first = format.format(c.getTime());
		String begincond = new StringBuilder(" and m.fcheckDate>='").append(first).append("' ").toString();
		if(StringUtils.isNotEmpty(begindate)){
			begincond=new StringBuilder(" and m.fcheckDate>='").append(begindate).append("' ").toString();
		}
		Calendar c1 = Calendar.getInstance();
		c1.set(Calendar.DAY_OF_MONTH,c1.getActualMaximum(Calendar.DAY_OF_MONTH));
		String last = format.format(c1.getTime());
		String endcond = new StringBuilder(" and m.fcheckDate<='").append(last).append("' ").toString();
		if(StringUtils.isNotEmpty(enddate)){
			endcond=new StringBuilder(" and m.fcheckDate<='").append(enddate).append("' ").toString();
		}
		String finddatecond = begincond+endcond;
		
		StringBuffer select = new StringBuffer();
		// After grouping, one row is produced per acceptance voucher. checkPrice is the sum of
		// accepted quantity times the order line's bill price, and the order line is matched on
		// both order and supply item. Only nonzero lines on status-3 vouchers are included.
		select.append("SELECT  m.fOid AS moid, m.fCompanyOid AS companyoId, org.FNAME AS company, m.fproject AS projectId, project.FNAME AS project, d.fconstruction as constructionId, conTPro.fname as construction, d.fsupplyContract as supplyContractId, supplyTPro.fname as supplyContract, "
				+ "SUM(mline.fcheckNumber * dline.fbillPrice) as checkPrice, m.fcheckDate as checkDate, "
				+ "con.fvoucherid  AS conVoucherid,  supplyCon.fvoucherid  AS supplyConVoucherid, "
				+ "m.fVoucherId AS voucherId "
				+ "from TSupplyMaterialsCheckLine mline "
				+ "LEFT JOIN TSupplyMaterialsCheck m on mline.fparent=m.fOid "
				+ "LEFT JOIN TSupplyDepositBill d on mline.foddNumber=d.fOid "
				+ "LEFT JOIN tContract con ON con.foid=d.fconstruction "
				+ "LEFT JOIN tContract supplyCon ON supplyCon.foid=d.fsupplyContract "
				+ "LEFT JOIN TProviderDirectory conTPro ON conTPro.foid=d.fconstructionName "
				+ "LEFT JOIN TProviderDirectory supplyTPro ON supplyTPro.foid= d.fcontractPartA "
				+ "LEFT JOIN TSupplyDepositBillLine dline on d.fOid=dline.fparent AND mline.fsupplyInfo=dline.fsupply "
				+ "LEFT JOIN TORGUNIT org ON org.FOID=m.fCompanyOid "
				+ "LEFT JOIN tproject project ON project.FOID=m.fproject "
				+ "WHERE mline.fcheckNumber<>0 "
				+ "AND m.fStatus=3 "); //验收数量不为0，单据状态为3
		// The company filter is skipped both for an empty value and for the literal
		// "_DefaultCompanyOId".
		if(!"".equals(company) && !"_DefaultCompanyOId".equals(company)){
			select.append(companycond);
		}
		if(!"".equals(project)){
			select.append(projectcond);
		}
		// The date condition is added only when at least one bound is given. So a begin date alone
		// still ends at the last day of the current month, and with no bounds at all there is no
		// date filter.
		if(!"".equals(begindate)||!"".equals(enddate)){
			select.append(finddatecond);
		}
		// The text filters are substring matches. The two contract-number filters match either the
		// contract's voucher id or its title.
		if(!"".equals(construction)){
			select.append(" AND conTPro.fname like '%").append(construction).append("%'");
		}
		if(!"".equals(conVoucherid)){
			select.append(" AND (con.fvoucherid like '%").append(conVoucherid).
					append("%' or con.ftitle like '%").
					append(conVoucherid).
					append("%')");
		}
		if(!"".equals(supplyConVoucherid)){
			select.append(" AND (supplyCon.fvoucherid like '%").append(supplyConVoucherid).
					append("%' or supplyCon.ftitle like '%").
					append(supplyConVoucherid).
					append("%')");
		}
		if(!"".equals(supplyContract)){
			select.append(" AND supplyTPro.fname like '%").append(supplyContract).append("%'");
		}
		if(!"".equals(voucherId)){
			select.append(" AND m.fVoucherId like '%").append(voucherId).append("%'");
		}
		
		String Group = " GROUP BY " +
				" m.fOid , m.fCompanyOid, org.FNAME, m.fproject, project.FNAME, d.fconstruction, conTPro.fname, d.fsupplyContract, supplyTPro.fname, m.fcheckDate, m.fVoucherId, " +
				"con.fvoucherid, supplyCon.fvoucherid";
		
		// This is passed to the DAO as the sort clause and uses the select aliases construction
		// and projectId.
		String order = " construction,projectId ";
		List rs = null;
		int count = 0;
  		// The project authorisation subquery continues the WHERE clause, so it must sit after
  		// every filter and before GROUP BY. It keeps only projects returned for the current user's
  		// code.
  		System.out.println(select.toString()+"  and project.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('"+getUser().getCode()+"'))"+Group);
		rs = this.getBfpDao().findBySQLPage(select.toString()+"  and project.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('"+getUser().getCode()+"'))"+Group, order, pageSize, page);
		//添加序号
		if(rs!=null&&!rs.isEmpty()){
			// Index numbers start at 1 on each returned page and are set before any subtotal rows
			// are inserted.
			int index = 1;
			for (Object object : rs) {
				Map row=(Map) object;
				row.put("index", index);
				index++;
			}
			//对数据添加项目合计和施工单位合计
			String pro = "";
			String con = "";
			for (Object object : rs) {
				Map row=(Map) object;
				boolean prostatus = pro.contains(row.get("projectId").toString());//判断重复包含
				if(!prostatus){
					pro += row.get("projectId")+",";
				}
				boolean constatus = row.get("construction")==null || (","+con).contains(","+row.get("construction")+",");//判断重复包含
				if(!constatus){
					con += row.get("construction")+",";
				}
			}
			// The trailing comma is stripped. The construction list may be empty when every
			// construction name is null, and in that case no subtotal rows are added.
			pro=pro.substring(0, pro.length()-1);
			String[] pros = pro.split(",");
			
			con=con.length()>0?con.substring(0, con.length()-1):con;
			String[] cons = con.length()>0?con.split(","):new String[0];
			
			//施工单位合计
			int conint = 0;
			for (int i = 0; i < cons.length; i++) {
				BigDecimal bignum2=new BigDecimal(0);
				Map sumItem = new HashMap();
				for (int j = 0; j < rs.size(); j++) {
					Map row = (Map)rs.get(j);
					if(row.get("construction")!=null){
						boolean constatus = cons[i].equals(row.get("construction").toString());//判断重复包含
						if(constatus){
							// checkPrice is converted to BigDecimal through its string form,
							// whatever numeric type the DAO returns.
							BigDecimal proPrice = new BigDecimal(row.get("checkPrice").toString());
							bignum2 = bignum2.add(proPrice);
							conint = j + 1;
						}
					}
				}
				sumItem.put("construction","\u65bd\u5de5\u5355\u4f4d\u5408\u8ba1");
				sumItem.put("checkPrice",bignum2);
				rs.add(conint, sumItem);
				conint++;
			}
			//项目小计
			int proint = 0;
			for (int k = 0; k < cons.length; k++) {
				for (int i = 0; i < pros.length; i++) {
					BigDecimal bignum1=new BigDecimal(0);
					Map sumItem = new HashMap();
					for (int j = 0; j < rs.size(); j++) {
						Map row = (Map)rs.get(j);
						if(row.get("projectId")!=null){
							boolean prostatus = pros[i].equals(row.get("projectId").toString());//判断重复包含
							// String.valueOf turns a null construction into "null", so such rows
							// never equal a collected name.
							boolean constatus = cons[k].equals(String.valueOf(row.get("construction")));//判断重复包含
							if(prostatus && constatus){
								BigDecimal proPrice = new BigDecimal(row.get("checkPrice").toString());
								bignum1 = bignum1.add(proPrice);
								proint = j + 1;
							}
						}
					}
					sumItem.put("construction", cons[k]);
					sumItem.put("project", "\u9879\u76ee\u5c0f\u8ba1");
					sumItem.put("checkPrice", bignum1);
					// A pair whose sum is zero gets no row, even if it has detail rows whose
					// prices cancel out.
					if(bignum1.compareTo(BigDecimal.ZERO)!=0){
						rs.add(proint, sumItem);//插入
						proint++;
					}
				}
				proint++;
			}
			
			// The same filtered and grouped query is counted, so totalNumber counts groups and
			// excludes the inserted subtotal rows. It stays 0 when the page comes back empty.
			count = countBySQL(select.toString()+"  and project.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('"+getUser().getCode()+"'))"+Group);
		}
		
		// A LinkedHashMap keeps totalNumber ahead of rows in the result.
		Map result = new LinkedHashMap();
        result.put("totalNumber", Integer.valueOf(count));
        result.put("rows", rs);
		
        return result;
	}

	
	/*
	 * 物资验收明细报表
	 */
	public Map findSupplyDetailReport(Map conds, int type,
			int pageSize, int page)
					throws BfpException {
		String company = (conds.get("company") == null) ? getUser()
	            .getCompany().getOid() : conds.get("company").toString();

	    String project = (conds.get("project") == null) ? "" : conds.get(
	      "project").toString();
	    String begindate = (conds.get("voucherDate_GTE") == null) ? "" : conds.get("voucherDate_GTE").toString();
	    String enddate = (conds.get("voucherDate_LTE") == null) ? "" : conds.get("voucherDate_LTE").toString();
	    String construction = (conds.get("construction") == null) ? "" : conds.get("construction").toString();
	    String conVoucherid = (conds.get("conVoucherid") == null) ? "" : conds.get("conVoucherid").toString();
	    String supplyContract = (conds.get("supplyContract") == null) ? "" : conds.get("supplyContract").toString();
	    
	    String supplyConVoucherid = (conds.get("supplyConVoucherid") == null) ? "" : conds.get("supplyConVoucherid").toString();
	    String voucherId = (conds.get("voucherId") == null) ? "" : conds.get("voucherId").toString();
	    
	    // The conditions are the same as for the summary report, plus a supply name or code text
	    // and a comma list of supply type oids.
	    String supplyName = (conds.get("supplyName") == null) ? "" : conds.get("supplyName").toString();
	    String supplyType = (conds.get("supplyType") == null) ? "" : conds.get("supplyType").toString();
	    
		return findSupplyDetailReportPage(supplyType,supplyName,voucherId,supplyConVoucherid,supplyContract,conVoucherid,construction,company,project,type,begindate,enddate,pageSize,page);
	}
	
	public Map findSupplyDetailReportPage(String supplyType,String supplyName,String voucherId,String supplyConVoucherid,String supplyContract,
			String conVoucherid,String construction,String company,String project,int type,String begindate,String enddate,
			int pageSize, int page)
					throws BfpException {
		// The structure follows findSupplyMaterialsCheckReportPage, but the query is at line level
		// and no subtotal rows are added.
		supplyType = escapeSqlLiteral(supplyType);
		supplyName = escapeSqlLiteral(supplyName);
		voucherId = escapeSqlLiteral(voucherId);
		supplyConVoucherid = escapeSqlLiteral(supplyConVoucherid);
		supplyContract = escapeSqlLiteral(supplyContract);
		conVoucherid = escapeSqlLiteral(conVoucherid);
		construction = escapeSqlLiteral(construction);
		company = escapeSqlLiteral(company);
		project = escapeSqlLiteral(project);
		begindate = escapeSqlLiteral(begindate);
		enddate = escapeSqlLiteral(enddate);
		String companycond = StringUtils.isEmpty(company) ? "" : new StringBuilder(
		        " and org.foid = '").append(company).append("' ").toString();
		String projectcond = StringUtils.isEmpty(project) ? ""
		        : new StringBuilder(" and project.fOid in (").
		            append("'").append(project.replace(",","','")).
		            append("'").append(") ").toString();
		String supplyTypecond = StringUtils.isEmpty(supplyType) ? ""
		        : new StringBuilder(" and type.fOid in (").
		            append("'").append(supplyType.replace(",","','")).
		            append("'").append(") ").toString();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -0);
		c.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天 
		String first = format.format(c.getTime());
		String begincond = new StringBuilder(" and m.fcheckDate>='").append(first).append("' ").toString();
		if(StringUtils.isNotEmpty(begindate)){
			begincond=new StringBuilder(" and m.fcheckDate>='").append(begindate).append("' ").toString();
		}
		Calendar c1 = Calendar.getInstance();
		c1.set(Calendar.DAY_OF_MONTH,c1.getActualMaximum(Calendar.DAY_OF_MONTH));
		String last = format.format(c1.getTime());
		String endcond = new StringBuilder(" and m.fcheckDate<='").append(last).append("' ").toString();
		if(StringUtils.isNotEmpty(enddate)){
			endcond=new StringBuilder(" and m.fcheckDate<='").append(enddate).append("' ").toString();
		}
		String finddatecond = begincond+endcond;
		
		StringBuffer select = new StringBuffer();
		// The grouping includes the line's code, name, model, quantity and bill price, so each row
		// stands for one supply item on one voucher.
		select.append("SELECT  m.fOid AS moid, m.fCompanyOid AS companyoId,  org.FNAME AS company, m.fproject AS projectId, project.FNAME AS project, d.fconstruction as constructionId, conTPro.fname as construction, d.fsupplyContract as supplyContractId, supplyTPro.fname as supplyContract, "
				+ "m.fcheckDate as checkDate, "
				+ "con.fvoucherid  AS conVoucherid,  supplyCon.fvoucherid  AS supplyConVoucherid, "
				+ "m.fVoucherId AS voucherId, "
				+ "mline.fcode AS code, mline.fname as supplyName, type.fname as supplyType, mline.fmodel as supplyModel, unit.fname as supplyUnit, mline.fcheckNumber AS checkNumber, dline.fbillPrice AS billPrice, "
				+ "SUM(mline.fcheckNumber * dline.fbillPrice) as checkPrice "
				+ "from TSupplyMaterialsCheckLine mline "
				+ "LEFT JOIN TSUPPLYTYPE type ON mline.ftype=type.foid "
				+ "LEFT JOIN TMeasureUnit Unit ON mline.funit=Unit.foid "
				+ "LEFT JOIN TSupplyMaterialsCheck m on mline.fparent=m.fOid "
				+ "LEFT JOIN TSupplyDepositBill d on mline.foddNumber=d.fOid "
				+ "LEFT JOIN tContract con ON con.foid=d.fconstruction "
				+ "LEFT JOIN tContract supplyCon ON supplyCon.foid=d.fsupplyContract "
				+ "LEFT JOIN TProviderDirectory conTPro ON conTPro.foid=d.fconstructionName "
				+ "LEFT JOIN TProviderDirectory supplyTPro ON supplyTPro.foid= d.fcontractPartA "
				+ "LEFT JOIN TSupplyDepositBillLine dline on d.fOid=dline.fparent AND mline.fsupplyInfo=dline.fsupply "
				+ "LEFT JOIN TORGUNIT org ON org.FOID=m.fCompanyOid "
				+ "LEFT JOIN tproject project ON project.FOID=m.fproject "
				+ "WHERE mline.fcheckNumber<>0 "
				+ "AND m.fStatus=3"); //验收数量不为0，单据状态为3
		if(!"".equals(company) && !"_DefaultCompanyOId".equals(company)){
			select.append(companycond);
		}
		if(!"".equals(project)){
			select.append(projectcond);
		}
		if(!"".equals(begindate)||!"".equals(enddate)){
			select.append(finddatecond);
		}
		if(!"".equals(construction)){
			select.append(" AND conTPro.fname like '%").append(construction).append("%'");
		}
		if(!"".equals(conVoucherid)){
			select.append(" AND (con.fvoucherid like '%").append(conVoucherid).
					append("%' or con.ftitle like '%").
					append(conVoucherid).
					append("%')");
		}
		if(!"".equals(supplyConVoucherid)){
			select.append(" AND (supplyCon.fvoucherid like '%").append(supplyConVoucherid).
					append("%' or supplyCon.ftitle like '%").
					append(supplyConVoucherid).
					append("%')");
		}
		if(!"".equals(supplyContract)){
			select.append(" AND supplyTPro.fname like '%").append(supplyContract).append("%'");
		}
		if(!"".equals(voucherId)){
			select.append(" AND m.fVoucherId like '%").append(voucherId).append("%'");
		}
		// The supply name filter matches either the line's name or its code.
		if(!"".equals(supplyName)){
			select.append(" AND (mline.fname like '%").
					append(supplyName).append("%'").
					append(" or mline.fcode like '%").append(supplyName).append("%')");
		}
		// Supply types are matched exactly against type.fOid through the IN list built above.
		if(!"".equals(supplyType)){
			select.append(supplyTypecond);
		}
		
		String Group = " GROUP BY " +
				" m.fOid, m.fCompanyOid, org.FNAME, m.fproject, project.FNAME, d.fconstruction, conTPro.fname, d.fsupplyContract, supplyTPro.fname, m.fcheckDate, m.fVoucherId , "
				+ "mline.fcode, mline.fname, type.fname, mline.fmodel, unit.fname, mline.fcheckNumber, dline.fbillPrice, "
				+ "con.fvoucherid, supplyCon.fvoucherid";
		
		String order = " construction,projectId ";
		List rs = null;
		int count = 0;
  		System.out.println(select.toString()+"  and project.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('"+getUser().getCode()+"'))"+Group);
		rs = this.getBfpDao().findBySQLPage(select.toString()+"  and project.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('"+getUser().getCode()+"'))"+Group, order, pageSize, page);
		//添加序号
		if(rs!=null&&!rs.isEmpty()){
			int index = 1;
			for (Object object : rs) {
				Map row=(Map) object;
				row.put("index", index);
				index++;
			}
			// The count uses the same SQL as the page, so totalNumber and rows stay consistent.
			count = countBySQL(select.toString()+"  and project.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('"+getUser().getCode()+"'))"+Group);
		}
		
		Map result = new LinkedHashMap();
        result.put("totalNumber", Integer.valueOf(count));
        result.put("rows", rs);
		
        return result;
	}

	/*
	 * 查询供应订单
	 */
	public List findSupplyOrder(Map conds, int type)
					throws BfpException {
		// This report is not paged. Company again defaults to the user's company, and partA is
		// used only for type 2.
		String company = (conds.get("company") == null) ? getUser()
	            .getCompany().getOid() : conds.get("company").toString();

	    String project = (conds.get("project") == null) ? "" : conds.get(
	      "project").toString();
	    String supplyConVoucherid = (conds.get("supplyConVoucherid") == null) ? "" : conds.get("supplyConVoucherid").toString();
	    String partA = (conds.get("partA") == null) ? "" : conds.get("partA").toString();
	    
		return findSupplyOrderPage(company,project,supplyConVoucherid,type,partA);
	}
	
	/**
	 * Lists status-3 supply orders that have at least one nonzero acceptance line. Each row
	 * carries the order amount, paid amount, accepted value, applied amount and returned money.
	 * Each amount comes from a subquery already grouped by order oid, so joining acceptance lines
	 * does not multiply it, and the amount columns appear in GROUP BY.
	 */
	public List findSupplyOrderPage(String company,String project,String supplyConVoucherid,int type,String partA)
					throws BfpException {
		company = escapeSqlLiteral(company);
		project = escapeSqlLiteral(project);
		supplyConVoucherid = escapeSqlLiteral(supplyConVoucherid);
		partA = escapeSqlLiteral(partA);
		String companycond = StringUtils.isEmpty(company) ? "" : new StringBuilder(
		        " and org.foid = '").append(company).append("' ").toString();
		String projectcond = StringUtils.isEmpty(project) ? ""
		        : new StringBuilder(" and project.fOid in (").
		            append("'").append(project.replace(",","','")).
		            append("'").append(") ").toString();
		StringBuffer select = new StringBuffer();
		select.append("SELECT a.fOid AS supplyVoucherIDoId, a.fVoucherId AS supplyVoucherID, a.Fname AS supplyName, "
				+ "conTPro.foid as constructionNameoId, conTPro.fname as constructionName, "
				+ "d.fOid AS supplyOrderIDoId, d.fVoucherId as supplyOrderID, COALESCE(oPrice.amount,0) AS orderPrice, "
				+ " COALESCE(tscl.amount,0) as alreadyAmount, "
				+ " COALESCE(SUM(mline.fcheckNumber * dline.fbillPrice),0) as checkPrice,"
				+ " d.fdepositDate as orderDate, "
				+ "COALESCE(sPrice.amount,0) AS sumApplyPrice, "
				+ "COALESCE(uPrice.amount,0) AS uPrice "
		 	
				+ "from TSupplyDepositBill d  "
		 	
		 		+ "LEFT JOIN TSupplyMaterialsCheckLine mline  "
		 		+ "on mline.foddNumber=d.fOid  "
		 	
		 		+ "LEFT JOIN TSupplyMaterialsCheck m on mline.fparent=m.fOid  "
		 	
		 		+ "LEFT JOIN  (SELECT bill.fOid as oid,  SUM(scl.famount) as amount from tSupplyCheckLine scl LEFT  JOIN TSupplyDepositBill bill ON scl.fsupplyDepositBill=bill.fOid  GROUP BY bill.fOid ) AS tscl ON tscl.oid=d.fOid  "
		 	
		 		+ "LEFT JOIN ( SELECT bill.fOid as oid,  SUM(bline.fbillAmount) as amount from TSupplyDepositBillLine bline  LEFT  JOIN TSupplyDepositBill bill ON bline.fparent=bill.fOid  GROUP BY bill.fOid ) AS oPrice ON d.fOid = oPrice.oid ");
		// The type decides where sumApplyPrice comes from. Type 1 sums TSupplyOrder rows whose
		// payment plan has status 2 or 3, and type 2 sums TStaffSupplyOrder rows with no status
		// filter.
		if(1==type) {
			select.append("LEFT JOIN ( SELECT bill.fOid as oid,  isnull(SUM(so.fapplyPrice),0) as amount from TSupplyOrder so  LEFT  JOIN TSupplyDepositBill bill ON so.fsupplyOrderID=bill.fOid left  join TCONTRACTPAYMENTPLANV cp on cp.foid = so.fparent where cp.fstatus in (2,3)GROUP BY bill.fOid ) AS sPrice ON d.fOid = sPrice.oid ");
		}else if (2==type) {
			select.append("LEFT JOIN ( SELECT bill.fOid as oid,  SUM(so.fapplyPrice) as amount from TStaffSupplyOrder so  LEFT  JOIN TSupplyDepositBill bill ON so.fsupplyOrderID=bill.fOid GROUP BY bill.fOid ) AS sPrice ON d.fOid = sPrice.oid ");
		}
		
		select.append("LEFT JOIN ( SELECT bill.fOid as oid,  COALESCE(SUM(suline.funsubscribeMoney),0) as amount from TSupplyUnsubscribeLine suline "
				+ " LEFT  JOIN TSupplyUnsubscribe su ON suline.fparent=su.fOid "
				+ " LEFT  JOIN TSupplyDepositBill bill ON su.forderNumber=bill.fOid "
				+ " GROUP BY bill.fOid ) AS uPrice ON d.fOid = uPrice.oid "
				+ "LEFT JOIN tContract con ON con.foid=d.fconstruction "
				+ "LEFT JOIN TProviderDirectory conTPro ON conTPro.foid=d.fconstructionName  "
		 		+ "LEFT JOIN TSupplyDepositBillLine dline on d.fOid=dline.fparent AND mline.fsupplyInfo=dline.fsupply  "
		 		+ "LEFT JOIN TsupplyApplication a ON a.fOid =d.fsupplyVoucherID "
		 		+ "LEFT JOIN TORGUNIT org ON org.FOID=d.fCompanyOid "
		 		+ "LEFT JOIN tproject project ON project.FOID=d.fproject "
		 		+ "WHERE mline.fcheckNumber<>0 AND d.fStatus=3");
		// This is an exact match on d.fsupplyContract, not a LIKE.
		if(!"".equals(supplyConVoucherid)){
			select.append(" AND  d.fsupplyContract= '").append(supplyConVoucherid).append("'");
		}
		// Company, project and party A filters are appended only for type 2, together with the
		// requirement that there is no supply contract. An empty partA still adds "= ''".
		if(2==type) {
			select.append(" AND  d.fsupplyContract is null ");
			select.append(companycond);
			select.append(projectcond);
			select.append(" and d.FCONTRACTPARTA = '").append(partA).append("'");
		}
		
		String Group = " GROUP BY " +
				" a.fOid, a.fVoucherId, a.Fname, conTPro.foid, conTPro.fname, oPrice.amount, uPrice.amount, tscl.amount, d.fOid , d.fVoucherId, d.fdepositDate, sPrice.amount";
		
		String order = " orderDate ";
		List rs = null;
  		System.out.println(select.toString()+" "+Group);
		// A page size of Integer.MAX_VALUE at page 0 fetches every row in one call, ordered by the
		// orderDate alias.
		rs = this.getBfpDao().findBySQLPage(select.toString()+" "+Group, order, Integer.MAX_VALUE, 0);
		//添加序号
		if(rs!=null&&!rs.isEmpty()){
			int index = 1;
			for (Object object : rs) {
				Map row=(Map) object;
				row.put("index", index);
				index++;
			}
			return rs;
		}
        return rs;
	}

	/**
	 * Doubling each single quote lets the value sit inside a '...' literal, so a'b becomes a''b.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * The query is wrapped as a derived table aliased t, because SQL Server requires an alias
	 * there. The first column of the first row is read as a Number, and an empty result gives 0.
	 */
	private int countBySQL(String sql) throws BfpException {
		List list = getBfpDao().findBySQL("select count(1) from (" + sql + ") t");
		return CollectionUtil.isNotEmpty(list) ? ((Number) ((List) list.get(0)).get(0)).intValue() : 0;
	}
}
