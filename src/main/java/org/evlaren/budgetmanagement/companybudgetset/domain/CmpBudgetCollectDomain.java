/*
 * Builds company budget summaries from department budget lines and decides when those summaries
 * may take effect. findAcctCollectInfo and findDeptCollectAccount sum department budget lines per
 * account or per organisation unit. They add prior-year and monthly actuals from tbudgetcommon,
 * scale every amount to ten-thousands through dealBudData and return the rows as maps.
 * checkCmpBudgetCollect and checkCmpWaitByDept return HTML message strings built from existing
 * summaries, status-2 and status-3 department budgets and workflow mail lookups. validate sets the
 * summary to status 3 under set conditions, and callBackCmpCollectPass/Fail pass the outcome on to
 * the company's status-2 department budgets.
 */
package org.evlaren.budgetmanagement.companybudgetset.domain;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.evlaren.budgetmanagement.common.util.DeptNodeCommon;
import org.evlaren.budgetmanagement.companybudgetset.vo.CmpBudgetCollectVO;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.system.organization.domain.IOrgUnitDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.workflow.domain.IWfBizDomain;

/**
 * 生效公司汇总预算
 */
public class CmpBudgetCollectDomain extends GeneralVoucherDomain implements ICmpBudgetCollectDomain {
	/**
	 * Used only by tempSave and validate to log each call's start time, end time and elapsed
	 * milliseconds when INFO logging is on.
	 */
	private Logger logger = Logger.getLogger(HdVoucherDomain.class);
	/**
	 * 根据部门,查询本月生效的部门预算信息
	 * @param  year
	 * @param  period
	 * @param  deptOids
	 * @return List<Map>
	 * @throws BfpException
	 */
	@Override
	public List<Map> findAcctCollectInfo(int year,int period,String deptOids,String cmpOids,boolean isView) throws BfpException{
		// Leaf-account rows are added in the order the query returns them, and the rows added
		// later by getParentAccouunt go into this same list.
		List<Map> retList=new ArrayList<Map>();
		// Starts with '' so the IN list passed to getParentAccouunt is valid even before any
		// parent is added.
		String parentId="''";
		// Raw set of the parent account ids already written into parentId, checked before each
		// append.
		Set parentSet=new HashSet();
		// Column positions matter here: 0 to 5 are account fields, 6 to 17 the twelve monthly
		// budget sums and 18 the period total. The map filling below reads them by these indexes.
		StringBuffer sql=new StringBuffer();
		sql.append("select acct.foid acctOid,acct.facctcode,acct.facctname,acct.fstruId,acct.fleaf,");
		sql.append("acct.fparent acctParentOid,sum(line.foneMonthBud),sum(line.ftwoMonthBud),sum(line.fthreeMonthBud),");
		sql.append("sum(line.ffourMonthBud),sum(line.ffiveMonthBud),sum(line.fsixMonthBud),sum(line.fsevenMonthBud),sum(line.feightMonthBud),");
		sql.append("sum(line.fnineMonthBud),sum(line.ftenMonthBud),sum(line.felevenMonthBud),sum(line.fdecMonthBud),sum(line.fthisBudget) ");
		sql.append("from tDeptBudgetSetLine line ");
		sql.append("left join tDeptBudgetSet parent on line.fparent=parent.foid ");
		sql.append("left join tCmpAndProAccountLine acct on line.facctOid=acct.foid ");
		// year and period are ints, so they are concatenated directly. Only leaf accounts are
		// summed here, and parents come from a separate query.
		sql.append("where acct.fleaf=1 and parent.fbudgetYear="+year+" and parent.fbudgetPeriod="+period);
		if(deptOids!=null&&!"".equals(deptOids)&&cmpOids!=null&&!"".equals(cmpOids)){
			// With both filters given, a line is kept if its header's duty department matches or
			// the line's own company column matches, so the two sets are joined with OR rather
			// than intersected.
			sql.append(" and (parent.fdutyDept in ("+toQuotedList(deptOids)+") or line.fcompanyoid in ("+toQuotedList(cmpOids)+"))");
		}else if(deptOids!=null&&!"".equals(deptOids)){
			// Department filter alone, reached when no company ids are given.
			sql.append(" and parent.fdutyDept in ("+toQuotedList(deptOids)+")");
		}else if(cmpOids!=null&&!"".equals(cmpOids)){
			// Company filter alone, reached when no department ids are given. This one tests the
			// budget header's company column.
			sql.append(" and parent.fcompanyoid in ("+toQuotedList(cmpOids)+")");
		}
		if(isView){
			sql.append(" and parent.fstatus in(2,3)");
		}else{
			// When not viewing, only documents with version number 10 are summed. When viewing,
			// documents in status 2 or 3 are summed.
			sql.append(" and parent.fversionNum=10");
		}
		//增加公司过滤条件
		if(this.getActivity().getCode().indexOf("CmpBudget")>-1){
			// Applied on top of the department and company filters, so for activities whose code
			// contains CmpBudget only the current company's budgets are summed.
			sql.append(" and parent.fcompanyoid='"+getCompany().getOid()+"' ");
		}
		// Grouping by every non-aggregate column gives one row per leaf account, summed across all
		// matching departments and documents.
		sql.append(" group by acct.foid,acct.facctcode,acct.facctname,acct.fstruId,acct.fleaf,acct.fparent");
		// Each result row is a List whose values follow the select order above.
		List<List> list=this.getBfpDao().findBySQL(sql.toString());
		if(list!=null&&list.size()>0){
			for(List ret:list){
				Map retMap=new HashMap();
				//科目表面分录信息
				String acctOid=(String)ret.get(0);
				// Key names are shared with findDeptCollectAccount and getBudgetDataMap, so
				// oneMonthBud sits beside oneMonthActual in the same map.
				retMap.put("acctOid",acctOid);
				retMap.put("acctCode", (String)ret.get(1));
				retMap.put("acctName",(String)ret.get(2));
				retMap.put("struId", (String)ret.get(3));
				retMap.put("isLeaf", (Integer)ret.get(4));
				retMap.put("lineParentId", (String)ret.get(5));
				// Each sum passes through dealBudData, so a column total of 123456 is stored as
				// 12.3 and a null sum as 0.
				retMap.put("oneMonthBud", dealBudData(ret.get(6)));
				retMap.put("twoMonthBud", dealBudData(ret.get(7)));
				retMap.put("threeMonthBud",dealBudData(ret.get(8)));
				retMap.put("fourMonthBud",dealBudData(ret.get(9)));
				retMap.put("fiveMonthBud", dealBudData(ret.get(10)));
				retMap.put("sixMonthBud", dealBudData(ret.get(11)));
				retMap.put("sevenMonthBud",dealBudData(ret.get(12)));
				retMap.put("eightMonthBud", dealBudData(ret.get(13)));
				retMap.put("nineMonthBud",dealBudData(ret.get(14)));
				retMap.put("tenMonthBud",dealBudData(ret.get(15)));
				retMap.put("elevenMonthBud",dealBudData(ret.get(16)));
				retMap.put("decMonthBud",dealBudData(ret.get(17)));
				retMap.put("thisBudget", dealBudData(ret.get(18)));
				//取出上年实际金额
				retMap.put("lastActual", getLastActualForAcct(acctOid, year-1,deptOids,cmpOids));
				//实际数取值方法
				getMonthActualForAcct(acctOid, year,deptOids,cmpOids,retMap);
				// The map is added before parent tracking, so leaf rows keep the SQL result order.
				retList.add(retMap);
				// parentSet keeps each parent account id in parentId only once, however many leaf
				// rows share that parent.
				if(!parentSet.contains(ret.get(5))){
					parentSet.add(ret.get(5));
					// With parents P1 and P2, parentId grows from '' to '','P1' and then to
					// '','P1','P2'.
					parentId+=",'"+ret.get(5)+"'";
				}
			}
			// Parent account rows are appended after the leaf rows and carry no budget or actual
			// amounts.
			getParentAccouunt(retList,parentId);
		}else{
			// Returns null rather than an empty list when nothing matches, so callers must check
			// for null.
			return null;
		}
		return retList;
	}
	/**
	 * 处理预算数据
	 * @param  data
	 * @return BigDecimal
	 */
	private BigDecimal dealBudData(Object data){
		// Null or empty input gives zero, so a missing SUM or month never fails. Any other value
		// must parse as a decimal string.
		if(data==null||"".equals(data)){
			return BigDecimal.ZERO;
		}
		//换算成万元,保留一位小数
		BigDecimal dealData=new BigDecimal(data.toString());
		// Divides by 10000 to one decimal place with half-up rounding: 123456 becomes 12.3, 125000
		// becomes 12.5 and 49 becomes 0.0.
		dealData=dealData.divide(new BigDecimal(10000),1,BigDecimal.ROUND_HALF_UP);
		return dealData;
	}
	/**
	 * 取出上年实际金额
	 * @param  acctOid
	 * @param  year
	 * @return BigDecimal
	 * @throws BfpException
	 */
	private BigDecimal getLastActualForAcct(String acctOid,int year,String deptOids,String cmpOids) throws BfpException{
		// Stays zero when the query returns no rows.
		BigDecimal result=new BigDecimal(0);
		// Each SUM is defaulted to 0 through isNull before the two are added, so an account with
		// no actuals yields 0 rather than null. The account id is quoted through quoteLiteral.
		String sql="select isNull(sum(FActualing),0)+isNull(sum(FActual),0) from tbudgetcommon where facctoid="+quoteLiteral(acctOid)+" and fyear="+year;
		// Only one filter applies here: department ids take precedence over company ids when both
		// are given.
		if(deptOids!=null&&!"".equals(deptOids)){
			sql+=" and fdutyDept in ("+toQuotedList(deptOids)+")";
		}else if(cmpOids!=null&&!"".equals(cmpOids)){
			sql+=" and fcompanyoid in ("+toQuotedList(cmpOids)+")";
		}
		List list=this.getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			List retList=(List)list.get(0);
			// The total is scaled like the budgets, so actuals and budgets share the ten-thousands
			// unit.
			result=retList.get(0)==null?BigDecimal.ZERO:dealBudData(retList.get(0));
		}
		return result;
	}
	/**
	 * 实际数取值方法
	 * @param  acctOid
	 * @param  year
	 * @param  retMap
	 * @throws BfpException
	 */
	private void getMonthActualForAcct(String acctOid,int year,String deptOids,String cmpOids,Map retMap) throws BfpException{
		// Same filters as getLastActualForAcct, but grouped by FMonth, which gives one row for
		// each month that has data.
		String sql="select FMonth,isNull(sum(FActualing),0)+isNull(sum(FActual),0) from tbudgetcommon where facctoid="+quoteLiteral(acctOid)+" and fyear="+year;
		if(deptOids!=null&&!"".equals(deptOids)){
			sql+=" and fdutyDept in ("+toQuotedList(deptOids)+")";
		}else if(cmpOids!=null&&!"".equals(cmpOids)){
			sql+=" and fcompanyoid in ("+toQuotedList(cmpOids)+")";
		}
		sql+=" group by FMonth";
		List<List> list=this.getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			// Months with no rows get no key at all, so reading those keys from the map returns
			// null rather than zero.
			getBudgetDataMap(list, retMap);
		}
	}
	//设置各月实际数
	private void getBudgetDataMap(List<List> list,Map retMap){
		for(List dataList:list){
			// FMonth is read through toString before parsing, so any numeric column type works.
			int month = Integer.parseInt(dataList.get(0).toString());
			// Months 1 to 12 map to fixed keys and any other value is ignored. For example, month
			// 3 with a total of 25000 sets threeMonthActual to 2.5.
			if(month==1){
				retMap.put("oneMonthActual", dealBudData(dataList.get(1)));
			}else if(month ==2){
				retMap.put("twoMonthActual", dealBudData(dataList.get(1)));
			}else if(month ==3){
				retMap.put("threeMonthActual", dealBudData(dataList.get(1)));
			}else if(month ==4){
				retMap.put("fourMonthActual", dealBudData(dataList.get(1)));
			}else if(month ==5){
				retMap.put("fiveMonthActual", dealBudData(dataList.get(1)));
			}else if(month ==6){
				retMap.put("sixMonthActual", dealBudData(dataList.get(1)));
			}else if(month ==7){
				retMap.put("sevenMonthActual", dealBudData(dataList.get(1)));
			}else if(month ==8){
				retMap.put("eightMonthActual", dealBudData(dataList.get(1)));
			}else if(month ==9){
				retMap.put("nineMonthActual", dealBudData(dataList.get(1)));
			}else if(month ==10){
				retMap.put("tenMonthActual", dealBudData(dataList.get(1)));
			}else if(month ==11){
				retMap.put("elevenMonthActual", dealBudData(dataList.get(1)));
			}else if(month ==12){
				retMap.put("decMonthActual", dealBudData(dataList.get(1)));
			}
		}
	}
	/**
	 * 查询当季科目上级科目
	 * @param  retList[]
	 * @param  parentId
	 * @throws BfpException
	 */
	private void getParentAccouunt(List<Map> retList,String parentId) throws BfpException{
		// No leaf rows means no parents to look up, and the list is left untouched.
		if(retList==null||retList.size()<=0){
			return;
		}
		StringBuffer sql=new StringBuffer();
		sql.append("select acct.foid acctOid,acct.facctcode,acct.facctname,acct.fstruId,acct.fleaf,acct.fparent ");
		sql.append("from tCmpAndProAccountLine acct ");
		// A row must pass both tests: its fparent is one of the leaves' parent ids, and its
		// fstruId is one of the ancestor struIds built below.
		sql.append("where acct.fparent in("+parentId+") ");
		sql.append(" and acct.fstruId in (");
		StringBuffer parentStruids=new StringBuffer();
		// Ancestor struIds of every leaf go into one buffer. Ancestors shared by several leaves
		// appear more than once, which an IN list tolerates.
		for(Map map:retList){
			parentStruids=getStruids(parentStruids,(String)map.get("struId"));
		}
		// The trailing comma left by getStruids is removed here. If nothing was collected, '' is
		// used so the IN list is never empty.
		if(parentStruids.length()>0&&parentStruids.substring(parentStruids.length()-1).equals(",")){
			parentStruids.deleteCharAt(parentStruids.length()-1);
			sql.append(parentStruids);
		}else{
			sql.append("''");
		}
		sql.append(")");
		// Each returned account becomes one extra map appended to retList.
		List<List> list=this.getBfpDao().findBySQL(sql.toString());
		if(list!=null&&list.size()>0){
			for(List ret:list){
				// Only the six account keys are set, so budget or actual lookups on these maps
				// return null.
				Map map=new HashMap();
				//科目表面分录信息
				map.put("acctOid",(String)ret.get(0));
				map.put("acctCode", (String)ret.get(1));
				map.put("acctName",(String)ret.get(2));
				map.put("struId", (String)ret.get(3));
				map.put("isLeaf", (Integer)ret.get(4));
				map.put("lineParentId", (String)ret.get(5));
				retList.add(map);
			}
		}
	}
	/**
	 * 获取上级科目struid
	 * @param parentStruid
	 * @param struid
	 */
	private StringBuffer getStruids(StringBuffer parentStruid,String struid){
		// Each level is four characters. For struId 000100020003 this appends '00010002' and then
		// '0001', and it stops once four or fewer characters remain. A null struId would throw
		// here.
		if((struid.length()-4)>0){
			//科目的层级是4位
			struid=struid.substring(0, struid.length()-4);
			parentStruid.append("'");
			parentStruid.append(struid).append("',");
			getStruids(parentStruid,struid);
		}
		// Returns the same buffer it was given, ending in a comma that the caller strips.
		return parentStruid;
	}
	/**
	 * 查询本月生效的部门预算信息
	 * @param  year
	 * @param  period
	 * @param  orgVo
	 * @param  deptOids
	 * @param  acctId
	 * @return List<Map>
	 * @throws BfpException
	 */
	@Override
	public List<Map> findDeptCollectAccount(int year,int period,OrgUnitVO orgVo,String deptOids,String cmpOids,String acctId,boolean isView) throws BfpException{
		// Unlike findAcctCollectInfo, the department and company filters are combined with AND, an
		// optional account id narrows the sum to one account, and the row is labelled with orgVo
		// instead of an account.
		List<Map> retList=new ArrayList<Map>();
		StringBuffer sql=new StringBuffer();
		// There is no GROUP BY, so the database returns one totals row: indexes 0 to 11 hold the
		// month sums and 12 the period total.
		sql.append("select sum(line.foneMonthBud),sum(line.ftwoMonthBud),sum(line.fthreeMonthBud),");
		sql.append("sum(line.ffourMonthBud),sum(line.ffiveMonthBud),sum(line.fsixMonthBud),sum(line.fsevenMonthBud),sum(line.feightMonthBud),");
		sql.append("sum(line.fnineMonthBud),sum(line.ftenMonthBud),sum(line.felevenMonthBud),sum(line.fdecMonthBud),sum(line.fthisBudget) ");
		sql.append("from tDeptBudgetSetLine line ");
		sql.append("left join tDeptBudgetSet parent on line.fparent=parent.foid ");
		sql.append("left join tCmpAndProAccountLine acct on line.facctOid=acct.foid ");
		sql.append("where acct.fleaf=1 and parent.fbudgetYear="+year+" and parent.fbudgetPeriod="+period);
		if(deptOids!=null&&!"".equals(deptOids)){
			sql.append(" and parent.fdutyDept in ("+toQuotedList(deptOids)+") ");
		}
		if(cmpOids!=null&&!"".equals(cmpOids)){
			sql.append(" and parent.fcompanyoid in ("+toQuotedList(cmpOids)+") ");
		}
		// An empty or null acctId leaves every leaf account in the sum.
		if(acctId!=null&&!"".equals(acctId)){
			sql.append(" and line.facctoid="+quoteLiteral(acctId)+" ");
		}
		if(isView){
			sql.append(" and parent.fstatus in(2,3)");
		}else{
			sql.append(" and parent.fversionNum=10");//生效单据
		}
		List<List> list=this.getBfpDao().findBySQL(sql.toString());
		if(list!=null&&list.size()>0){
			for(List ret:list){
				Map retMap=new HashMap();
				// orgVo is used only for labels. Which lines are summed depends solely on
				// deptOids, cmpOids and acctId.
				String deptId=orgVo.getOid();
				retMap.put("dept",orgVo);
				retMap.put("id", deptId);
				retMap.put("deptId", deptId);
				retMap.put("deptName", orgVo.getName());
				// Indexes are six lower than in findAcctCollectInfo because no account columns are
				// selected.
				retMap.put("oneMonthBud", dealBudData(ret.get(0)));
				retMap.put("twoMonthBud", dealBudData(ret.get(1)));
				retMap.put("threeMonthBud",dealBudData(ret.get(2)));
				retMap.put("fourMonthBud",dealBudData(ret.get(3)));
				retMap.put("fiveMonthBud", dealBudData(ret.get(4)));
				retMap.put("sixMonthBud", dealBudData(ret.get(5)));
				retMap.put("sevenMonthBud",dealBudData(ret.get(6)));
				retMap.put("eightMonthBud", dealBudData(ret.get(7)));
				retMap.put("nineMonthBud",dealBudData(ret.get(8)));
				retMap.put("tenMonthBud",dealBudData(ret.get(9)));
				retMap.put("elevenMonthBud",dealBudData(ret.get(10)));
				retMap.put("decMonthBud",dealBudData(ret.get(11)));
				retMap.put("thisBudget", dealBudData(ret.get(12)));
				//取出上年实际金额
				retMap.put("lastActual", getLastActualForDept(deptOids,cmpOids, year-1,acctId));
				//实际数
				getMonthActualForDept(deptOids,cmpOids, year, acctId, retMap);
				retList.add(retMap);
			}
		}else{
			// Like findAcctCollectInfo, this returns null when no rows match. An aggregate without
			// GROUP BY normally yields one row, so the loop usually runs once.
			return null;
		}
		return retList;
	}
	/**
	 * 取部门的上年实际金额
	 * @param  deptOids
	 * @param  year
	 * @param  acctId
	 * @return BigDecimal
	 * @throws BfpException
	 */
	private BigDecimal getLastActualForDept(String deptOids,String cmpOids,int year,String acctId) throws BfpException{
		// Zero when no row comes back.
		BigDecimal result=new BigDecimal(0);
		// Only leaf accounts and rows with no project are counted, matching the leaf-only budget
		// query.
		String sql="select isNull(sum(com.FActualing),0)+isNull(sum(com.FActual),0) from tbudgetcommon com left join TCMPANDPROACCOUNTLINE cmp on com.facctoid=cmp.foid where com.fproject is null and com.fyear="+year+" and cmp.fleaf=1";
		// The department and company filters are combined with AND here, matching the budget query
		// in findDeptCollectAccount.
		if(deptOids!=null&&!"".equals(deptOids)){
			sql+=" and com.fdutyDept in ("+toQuotedList(deptOids)+") ";
		}
		if(cmpOids!=null&&!"".equals(cmpOids)){
			sql+=" and com.fcompanyoid in ("+toQuotedList(cmpOids)+") ";
		}
		if(acctId!=null&&!"".equals(acctId)){
			// An account id restricts actuals to that one account. Without it, every leaf-account
			// row with no project is summed.
			sql+=" and com.facctoid="+quoteLiteral(acctId)+" ";
		}
		List list=this.getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			List retList=(List)list.get(0);
			result=retList.get(0)==null?BigDecimal.ZERO:dealBudData(retList.get(0));
		}
		return result;
	}
	/**
	 * 实际数取值
	 * @param  deptOids
	 * @param  year
	 * @param  acctId
	 * @param  retMap
	 * @throws BfpException
	 */
	private void getMonthActualForDept(String deptOids,String cmpOids,int year,String acctId,Map retMap) throws BfpException{
		// Shares every filter with getLastActualForDept and adds a per-month grouping. The results
		// go through getBudgetDataMap into the same map as the budgets.
		String sql="select com.FMonth,isNull(sum(com.FActualing),0)+isNull(sum(com.FActual),0) from tbudgetcommon com left join TCMPANDPROACCOUNTLINE cmp on com.facctoid=cmp.foid where com.fproject is null and com.fyear="+year+" and cmp.fleaf=1";
		if(deptOids!=null&&!"".equals(deptOids)){
			sql+=" and com.fdutyDept in ("+toQuotedList(deptOids)+") ";
		}
		if(cmpOids!=null&&!"".equals(cmpOids)){
			sql+=" and com.fcompanyoid in ("+toQuotedList(cmpOids)+") ";
		}
		if(acctId!=null&&!"".equals(acctId)){
			sql+=" and com.facctoid="+quoteLiteral(acctId)+" ";
		}
		sql+=" group by com.FMonth";
		List<List> list=this.getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			getBudgetDataMap(list, retMap);
		}
	}
	/**
	 * 判断公司预算汇总信息是否重复
	 * @param  vo
	 * @return String
	 */
	public String checkCmpBudgetCollect(CmpBudgetCollectVO vo) throws SysException{
		List list=new ArrayList();
		CompanyVO cmp=vo.getCompany();
		int budgetYear=vo.getBudgetYear();
		int budgetPeriod=vo.getBudgetPeriod();
		short status=vo.getStatus();
		// Holds at most one message, because a summary found for the company itself skips the
		// parent-company check.
		StringBuffer message=new StringBuffer();
		//当前公司,已生效的汇总信息
		String hql="from CmpBudgetCollectVO where company=? and budgetYear=? and budgetPeriod=? and status in(2,3)";
		// Values bind to the ? placeholders in this order. The array is replaced below when the
		// own-oid exclusion adds a fourth value.
		Object[] param={cmp,budgetYear,budgetPeriod};
		// Records whose status is not 0 or 1 are already stored. Their own oid is excluded so a
		// record does not count as a duplicate of itself.
		if(status!=0&&status!=1){
			hql+=" and oid<>?";
			param=new Object[]{cmp,budgetYear,budgetPeriod,vo.getOid()};
		}
		list=this.getBfpDao().findByHQL(hql,param);
		if(list!=null&&list.size()>0){
			message.append(budgetYear+"年第"+budgetPeriod+"期的该公司已汇总，请核实。<br>");
		}else{
			//上级公司的
			hql="from CmpBudgetCollectVO where company=? and budgetYear=? and budgetPeriod=? and status in(2,3)";
			// Checked only when the company itself has no summary. The parent company node from
			// DeptNodeCommon takes the company's place in the same query.
			param=new Object[]{new DeptNodeCommon().getParentCmpNode(cmp),budgetYear,budgetPeriod};
			if(status!=0&&status!=1){
				hql+=" and oid<>?";
				param=new Object[]{new DeptNodeCommon().getParentCmpNode(cmp),budgetYear,budgetPeriod,vo.getOid()};
			}
			list=this.getBfpDao().findByHQL(hql,param);
			if(list!=null&&list.size()>0){
				message.append(budgetYear+"年第"+budgetPeriod+"期的该上级公司已汇总，请核实。<br>");
			}
		}
		// Empty string when neither query finds a summary in status 2 or 3.
		return message.toString();
	}
	/**
	 * Saves without submitting. The submit status is reset, the record is written according to its
	 * operation status, and it is then validated unless the current activity runs under workflow.
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		long startTime=System.currentTimeMillis();
        // A null argument fails at once, before any status or property is touched.
        if (valueObject==null){
            throw new IllegalArgumentException(
                    "the hdBasicData value objcet must not be null!");
        }
        // The cast requires an IVoucherVO. Any other value object type throws ClassCastException
        // here.
        IVoucherVO voucherVO=(IVoucherVO)valueObject;
        // Temporary saves always reset the submit status to 0.
        voucherVO.setSubmitStauts((short)0);
        checkStatus(valueObject);
        setSystemProperty(voucherVO);
        setVoucherProperty(voucherVO);
        //业务属性的处理
        setVoucherProperty(voucherVO);
        //状态的处理
        switch (valueObject.getOprStatus()){
            // Operation status 1 inserts and 2 updates, and both store status 1. Status 3 deletes.
            // Any other value writes nothing but still reaches validation.
            case 1:
                valueObject.setStatus((short)1);
            	getBfpDao().insert(valueObject);
                break;
            case 2:
                valueObject.setStatus((short)1);
            	getBfpDao().update(valueObject);
                break;
            case 3:
                getBfpDao().delete(valueObject);
                break;
        }
        //自动校验
        if(!getActivity().isInProcess())
        	this.validate(voucherVO);
        // Elapsed time covers the save, the optional validate call and the DAO work.
        if(logger.isInfoEnabled()){
            long endTime=System.currentTimeMillis();
            logger.info("Param(BfpValueObject="+valueObject.toString()+") started at "+startTime+" ended at "+endTime
                    +" total process "+(endTime-startTime)+"ms.");
        }
        // The returned object is the result of clearOprStatus on the saved voucher.
        return clearOprStatus(voucherVO);
	}
	/**
	 * 审批通过,修改预算的审批标识
	 */
	@Override
	public void callBackCmpCollectPass(IBfpValueObject bfpValueObject) throws BfpException {
		// Only a CmpBudgetCollectVO may be passed; anything else fails on this cast.
		CmpBudgetCollectVO cmpVo=(CmpBudgetCollectVO)bfpValueObject;
		CompanyVO cmp=cmpVo.getCompany();
		int budgetYear=cmpVo.getBudgetYear();
		int budgetPeriod=cmpVo.getBudgetPeriod();
		// Only department budgets in status 2 for this company, year and period are affected.
		List<DeptBudgetSetVO> budVoList=findBudInfoByDeptIds(cmp,budgetYear,budgetPeriod,(short)2,"");
		if(budVoList!=null&&budVoList.size()>0){
			//是否在工作流审批状态
			boolean isInProcess=isInProcess("deptBudgetSet");
			//审批过程
			if(isInProcess){
				// Under workflow, each status-2 department budget is called back at activity
				// waitCollectAuditD with result 1 and an approval note.
				for(DeptBudgetSetVO budVo:budVoList){
					((IWfBizDomain)getDomain("wfBizMail")).callBackAcrossBusiness(budVo.getOid(), "waitCollectAuditD",(short)1, "公司汇总审批通过");
				}
			//审批处理过程
			}else{
				// Without workflow, each budget gets its validate flag set and is then validated
				// directly through the department budget domain, one call per budget.
				for(DeptBudgetSetVO budVo:budVoList){
					budVo.setVaLidate(true);
					DeptBudgetSetDomain deptDomain=(DeptBudgetSetDomain)getDomain("deptBudgetSet");
					deptDomain.validate(budVo);
				}
			}
		}
	}
	/**
	 * 回写预算的审批标识
	 */
	@Override
	public void callBackCmpCollectFail(IBfpValueObject bfpValueObject) throws BfpException{
		// Mirrors callBackCmpCollectPass over the same status-2 budgets, but sends result 2 with a
		// sent-back note.
		CmpBudgetCollectVO cmpVo=(CmpBudgetCollectVO)bfpValueObject;
		CompanyVO cmp=cmpVo.getCompany();
		int budgetYear=cmpVo.getBudgetYear();
		int budgetPeriod=cmpVo.getBudgetPeriod();
		List<DeptBudgetSetVO> budVoList=findBudInfoByDeptIds(cmp,budgetYear,budgetPeriod,(short)2,"");
		if(budVoList!=null&&budVoList.size()>0){
			//是否在工作流审批状态
			boolean isInProcess=isInProcess("deptBudgetSet");
			// A failure callback is sent only under workflow. Without workflow nothing is written
			// back.
			if(isInProcess){
				for(DeptBudgetSetVO budVo:budVoList){
					((IWfBizDomain)getDomain("wfBizMail")).callBackAcrossBusiness(budVo.getOid(), "waitCollectAuditD",(short)2, "公司汇总审批不通过，系统自动打回");
				}
			}
		}
	}
	/**
	 * 查询该公司,指定部门或全部部门是否已经在审批中,是否已经生效
	 * @param  vo,当前公司汇总预算
	 * @param  deptIds[],当前文本框选中的,部门或下级部门的ids
	 */
	@Override
	public String checkCmpWaitByDept(CmpBudgetCollectVO vo, String deptIds) throws BfpException {
		// With department ids the check runs once per selected unit, and with none it checks the
		// whole company. The messages are joined into one string, which is empty when nothing was
		// reported.
		StringBuffer msg=new StringBuffer();
		CompanyVO cmp=vo.getCompany();
		int budgetYear=vo.getBudgetYear();
		int budgetPeriod=vo.getBudgetPeriod();
		//生效本单之前的判断
		if(deptIds!=null&&!"".equals(deptIds)){
			StringBuffer deptMsg=checkCmpDeptWait(cmp,budgetYear,budgetPeriod,deptIds);
			msg.append(deptMsg);
		}else{
			//生效本单之前的判断
			StringBuffer allMsg=checkAllDeptWait(cmp,budgetYear,budgetPeriod);
			msg.append(allMsg);
		}
		return msg.toString();
	}
	/**
	 * 选择指定部门,生效单据的前检查
	 * @param  cmp
	 * @param  budgetYear
	 * @param  budgetPeriod
	 * @param  deptIds
	 * @return StringBuffer
	 */
	private StringBuffer checkCmpDeptWait(CompanyVO cmp,int budgetYear,int budgetPeriod,String deptIds) throws BfpException{
		StringBuffer msg=new StringBuffer();
		// deptIds is a comma-separated list of raw oids, and each piece is looked up as its own
		// organisation unit.
		String[] allDeptIds=deptIds.split(",");
		//部门单据的准备
		String mObjectCode = new OrgUnitVO().getMClassValueObjectCode();
		// Both codes come from fresh OrgUnitVO instances and are the same for every id in the
		// loop.
		String mClassCode = new OrgUnitVO().getMClassCode();
		//校验每个部门或下级部门
		for(String deptId:allDeptIds){
			//取得部门的基本信息
			OrgUnitVO orgVo=(OrgUnitVO)((IOrgUnitDomain)getDomain(mClassCode)).findByPrimaryKey(mObjectCode,deptId);
			//公司汇总只能汇总到公司
			if(orgVo.getType()==1){
				// Units of type 1 go through the whole-company check with the unit itself as the
				// company and skip the department checks below.
				StringBuffer cmpMsg=checkAllDeptWait((CompanyVO)orgVo,budgetYear,budgetPeriod);
				msg.append(cmpMsg);
				continue;
			}
			//部门机构的id
			deptId="'"+deptId+"'";
			//由部门中选择,本部门也要汇总
			if(!orgVo.isLeaf()){
				// For a non-leaf department, the sub-department ids from DeptNodeCommon are
				// appended after a comma, so findBudInfoByDeptIds searches the department and its
				// sub-departments together.
				deptId+=","+new DeptNodeCommon().getSubDeptNode(orgVo.getCompany(), orgVo.getStruId());
			}
			//该部门及下级部门是否已经在审批中,是否已经生效,不在审批中不能汇总
			List<DeptBudgetSetVO> deptBudVos=findBudInfoByDeptIds(cmp,budgetYear,budgetPeriod,(short)2,deptId);
			// Status-2 budgets decide the result for this unit. Status 3 is checked only when none
			// exist.
			if(deptBudVos!=null&&deptBudVos.size()>0){
				boolean isInProcess=isInProcess("deptBudgetSet");
				if(isInProcess){
					for(DeptBudgetSetVO deptBudVo:deptBudVos){
						//当前登录人已经提交的，计算该部门或下级部门是否已经审批结束，不在工作流里不能汇总
						MActivityDomain activitydomain = (MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain");
						MActivity mactivity = (MActivity) activitydomain.findAllByCode(getLoginNo(), "waitCollectAuditD");
						// A new MActivity carrying only the oid, name and code is passed to the
						// mail lookup, not the loaded object.
						MActivity activity = new MActivity();
						activity.setOid(mactivity.getOid());
						activity.setName(mactivity.getName());
						activity.setCode(mactivity.getCode());
						// A budget counts as approved only if a workflow mail exists for it at the
						// "waitCollectAuditD" activity.
						Object mail=((IWfBizDomain)getDomain("wfBizMail")).findWfBizMailBySrcOIDAndActivity(deptBudVo.getOid(), activity);
						if(mail==null){
							msg.append("部门："+orgVo.getName()+" 的部门或下级部门预算编制尚未经过相关主管部门审批，不能汇总。<br>");
							// One message per department is enough, so the loop stops at the first
							// unapproved budget.
							break;
						}
					}
				}
				// When status-2 budgets exist, the status-3 check is skipped for this department.
				continue;
			}
			//是否有单据生效,提醒它是否已被汇总过
			List<DeptBudgetSetVO> validDeptBuds=findBudInfoByDeptIds(cmp,budgetYear,budgetPeriod,(short)3,deptId);
			//生效了,请核实
			if(validDeptBuds!=null&&validDeptBuds.size()>0){
				msg.append("部门："+orgVo.getName()+" 的部门或下级部门预算编制已生效，不能汇总。<br>");
			}else{
				//未录入
				msg.append("部门："+orgVo.getName()+" 的部门或下级部门尚未进行部门预算编制，不能汇总。<br>");
			}
		}
		// Messages for all selected units are returned together, in the order the ids were given.
		return msg;
	}
	/**
	 * 所有部门预算生效,启动公司汇总工作流前判断
	 * @param  cmp
	 * @param  budgetYear
	 * @param  budgetPeriod
	 * @return StringBuffer
	 */
	private StringBuffer checkAllDeptWait(CompanyVO cmp,int budgetYear,int budgetPeriod) throws BfpException{
		// Unlike checkCmpDeptWait, status 3 is always checked too, and each unapproved or status-3
		// budget adds its own message rather than one per department.
		StringBuffer msg=new StringBuffer();
		//该公司下部门预算是否已经在审批中
		List<DeptBudgetSetVO> deptBudVos=findBudInfoByDeptIds(cmp,budgetYear,budgetPeriod,(short)2,"");
		if(deptBudVos!=null&&deptBudVos.size()>0){
			boolean isInProcess=isInProcess("deptBudgetSet");
			if(isInProcess){
				for(DeptBudgetSetVO deptBudVo:deptBudVos){
					//当前登录人已经提交的，计算该部门或下级部门是否已经审批结束，不在工作流里不能汇总
					MActivityDomain activitydomain = (MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain");
					MActivity mactivity = (MActivity) activitydomain.findAllByCode(getLoginNo(), "waitCollectAuditD");
					MActivity activity = new MActivity();
					activity.setOid(mactivity.getOid());
					activity.setName(mactivity.getName());
					activity.setCode(mactivity.getCode());
					// Same approval test as in checkCmpDeptWait: a missing mail at
					// waitCollectAuditD means the budget is not yet approved.
					Object mail=((IWfBizDomain)getDomain("wfBizMail")).findWfBizMailBySrcOIDAndActivity(deptBudVo.getOid(), activity);
					if(mail==null){
						// A budget with no duty department is company-level, so the message names
						// the company instead.
						if(deptBudVo.getDutyDept()==null){
							msg.append("公司："+cmp.getName()+" 的部门预算编制尚未经过相关主管部门审批，不能汇总。<br>");
						}else{
							msg.append("部门："+deptBudVo.getDutyDept().getName()+" 的部门预算编制尚未经过相关主管部门审批，不能汇总。<br>");
						}
					}
				}
			}
		}
		//其中之一生效,请核实
		List<DeptBudgetSetVO> validDeptBuds=findBudInfoByDeptIds(cmp,budgetYear,budgetPeriod,(short)3,"");
		// Each status-3 budget adds one message, naming the company when the budget has no duty
		// department.
		if(validDeptBuds!=null&&validDeptBuds.size()>0){
			for(DeptBudgetSetVO deptBudVo:validDeptBuds){
				if(deptBudVo.getDutyDept()==null){
					msg.append("公司："+cmp.getName()+" 的部门预算编制已生效，不能汇总。<br>");
				}else{
					msg.append("部门："+deptBudVo.getDutyDept().getName()+" 的部门预算编制已生效，不能汇总。<br>");
				}
			}
			return msg;
		}
		return msg;
	}
	/**
	 * 根据部门,状态查询是否有部门预算信息存在
	 * @param  cmp
	 * @param  budgetYear
	 * @param  budgetPeriod
	 * @param  status
	 * @return List<DeptBudgetSetVO>
	 * @throws SysException
	 */
	private List<DeptBudgetSetVO> findBudInfoByDeptIds(CompanyVO cmp,int budgetYear,int budgetPeriod,short status,String deptId) throws SysException{
		// Values bind in the order company, year, period, status. The department part is
		// concatenated into the HQL only after quoting.
		List list = new ArrayList();
		String hql="from DeptBudgetSetVO where company=? and budgetYear=? and budgetPeriod=? and status=?";
		//部门不为空,查询下级部门
		if(deptId!=null&&!"".equals(deptId)){
			// deptId may already hold quoted ids plus sub-department ids. toQuotedList normalises
			// them either way.
			hql+=" and dutyDept.oid in("+toQuotedList(deptId)+")";
		//部门为空,判断选择公司时,是否汇总过整个公司,不区分部门
		}else{
			// This condition matches every row, so with no department given both company-level and
			// department-level budgets are returned.
			hql+=" and (dutyDept is null or dutyDept is not null)";
		}
		// Returns the DAO's list unchanged, so callers check it for null and for emptiness.
		list=this.getBfpDao().findByHQL(hql,new Object[]{cmp,budgetYear,budgetPeriod,status});
		return list;
	}
	/**
	 * 收入、支出、利润汇总
	 * @param  vo
	 * @param  isView
	 * @return String
	 * @throws BfpException
	 */
	@Override
	public String findInOutSumResult(CmpBudgetCollectVO vo,boolean isView) throws BfpException{
		// fundFlow 1 and 3 count as income. Flow 2, and any flow value other than 1 to 3, counts
		// as expense.
		String result="";
		//按公司字段过滤
		String hql="select isNull(sum(line.thisBudget),0), "+
				"case when line.acctOid.accountClassify.fundFlow=1 then 'cashInput'  "+
				" when line.acctOid.accountClassify.fundFlow=2 then 'cashOutput'  "+
				" when line.acctOid.accountClassify.fundFlow=3 then 'unFundInput' " +
				"else 'unFundOutput' end from DeptBudgetSetLineVO line  where line.acctOid.leaf=1 and "+
				"line.parent.budgetYear=? and line.parent.budgetPeriod=? ";
		// View mode sums documents in status 2 or 3, and otherwise only version 10, the same rule
		// as findAcctCollectInfo.
		if(isView)
			hql+=" and line.parent.status in(2,3)";
		else
			hql+=" and line.parent.versionNum=10";
		//按当前用户公司过滤
		hql+=" and line.parent.company.oid='"+getCompany().getOid()+"' ";
		
		// Grouping by fundFlow gives one row per flow value, and the CASE label in column 1 tells
		// which total the row belongs to.
		hql+=" group by line.acctOid.accountClassify.fundFlow";
		List<Object[]> list=this.getBfpDao().findByHQL(hql,new Object[]{vo.getBudgetYear(),vo.getBudgetPeriod()});
		if(list!=null&&list.size()>0){
			BigDecimal incomeSum=BigDecimal.ZERO;//现金收入
			BigDecimal expendSum=BigDecimal.ZERO;//费用支出
			BigDecimal profit=BigDecimal.ZERO;//利润=收入-支出
			for(Object[] ret:list){
				//收入类科目总和
				if("cashInput".equals(ret[1])||"unFundInput".equals(ret[1])){
					// Both cash and non-fund inputs add to income.
					incomeSum=incomeSum.add(new BigDecimal(ret[0].toString()));
				//支出类科目总和
				}else if("cashOutput".equals(ret[1])||"unFundOutput".equals(ret[1])){
					expendSum=expendSum.add(new BigDecimal(ret[0].toString()));
				}
			}
			// Profit is computed on the raw amounts first. Each figure is then scaled to
			// ten-thousands and formatted with thousands separators and two decimals.
			profit=incomeSum.subtract(expendSum);
			DecimalFormat df=new DecimalFormat("###,##0.00");
			String retIncomeSum=df.format(dealBudData(incomeSum));
			String retExpendSum=df.format(dealBudData(expendSum));
			String retProfit=df.format(dealBudData(profit));
			// The result is "income^expense^profit". For income 1,250,000 and expense 300,000 it
			// is "125.00^30.00^95.00". It is empty when no rows match.
			result=retIncomeSum+"^"+retExpendSum+"^"+retProfit;
		}
		return result;
	}

    /**
     * Sets the summary to status 3 when group control is off, when the cmpBudgetCollect activity
     * runs under workflow, or when the VO's own validate flag is set, but never for a status-1
     * record. With group control off, department budgets are pushed through first.
     */
    public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException{
        long startTime=System.currentTimeMillis();
        if(voucherVO==null)
        {
            throw new IllegalArgumentException("the voucher value objcet must not be null!");
        }
        checkStatus(voucherVO);
        if(voucherVO==null)
        {
            throw new IllegalArgumentException("the basicData value objcet must not be null!");
        }else{
        	CmpBudgetCollectVO cmpVo=(CmpBudgetCollectVO)voucherVO;
        	//是否启动公司汇总工作流
        	DeptBudgetSetDomain deptBudSet=(DeptBudgetSetDomain)getDomain("deptBudgetSet");
        	// A null settings list skips every status change, and the voucher is returned as it
        	// came in.
        	List budSet=deptBudSet.findBudSetInfo(cmpVo.getCompany());
        	// budSet index 2 is read as the group-control flag. A value of 0 means no
        	// company-summary workflow is used.
        	if(budSet!=null){
        		//启动和不启动的区别
        		int isGroupCtrlC=(Integer)budSet.get(2);
        		//不启动公司汇总,或公司汇总审批结束,回写预算生效标志
        		if(isGroupCtrlC==0||isInProcess("cmpBudgetCollect")||cmpVo.isVaLidate()){
        			//不启动公司汇总,单据审批结束,回写生效标志
        			if(isGroupCtrlC==0){
        				//自动回写部门的生效标识
        				callBackCmpCollectPass(voucherVO);
        			}
        			//暂存状态的单据不生效
        			if(voucherVO.getStatus()!=1){
        				//公司预算生效
        				this.updateStatus(voucherVO,(short)3);
        				//设置为生效状态
        				voucherVO.setStatus((short)3);
        			}
        		}
        	}
        }
        if(logger.isInfoEnabled()){
            long endTime=System.currentTimeMillis();
            logger.info("Param(VoucherVO="+voucherVO.toString()+") started at "+startTime+" ended at "+endTime
                    +" total process "+(endTime-startTime)+"ms.");
        }
        return voucherVO;
    }
    
    private boolean isInProcess(String code) throws BfpException{
    	// The activity domain is fetched from the bean factory on every call, with no cached
    	// reference.
    	MActivityDomain mActivityDomain = (MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain");
		// Reads the workflow flag of the activity with this code for the current login.
		MActivity mactivity = (MActivity) mActivityDomain.findAllByCode(getLoginNo(), code);
		// Callers use this flag to choose workflow callbacks over direct validation.
		return mactivity.isInProcess();
	}
    /**
	 * 删除之前判断
	 */
	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		// Status 3 and status 7 documents cannot be deleted. Every other status goes on to the
		// parent check.
		if(valueObject.getStatus()==3){
			throw new BfpException("已生效单据不允许删除！");
		}else if(valueObject.getStatus()==7){
			throw new BfpException("已作废单据不允许删除！");
		}
		super.beforeRemove(valueObject);
	}
	
	/**
	 * Returns the current company's latest summary in status 2 or 3, or null when there is none.
	 */
	@Override
	public CmpBudgetCollectVO findLastCmpBudCollectVO() throws BfpException{
		// Ordered newest first by year and then period, so the first row is the latest summary in
		// status 2 or 3.
		String hql="from CmpBudgetCollectVO where company=? and status in(2,3) order by budgetYear desc, budgetPeriod desc";
		List<CmpBudgetCollectVO> cmpVo=getBfpDao().findByHQL(hql, new Object[]{getCompany()});
		if(cmpVo!=null&&cmpVo.size()>0){
			return cmpVo.get(0);
		}
		return null;
	}
	/**
	 * 将字符串转为带引号的字符常量
	 */
	private String quoteLiteral(String value){
		// Doubles embedded single quotes so the value stays a single SQL string literal. A null
		// value becomes ''.
		return "'"+(value==null?"":value.replace("'","''"))+"'";
	}
	/**
	 * 将逗号分隔的oid列表转为in条件中的常量列表
	 */
	private String toQuotedList(String oids){
		// Splits on commas, trims each piece, strips one pair of surrounding single quotes and
		// re-quotes it through quoteLiteral, so the input " 'A', B " becomes 'A','B'. oids must
		// not be null, and an empty string yields ''.
		StringBuffer list=new StringBuffer();
		for(String oid:oids.split(",")){
			String value=oid.trim();
			// The length check keeps a lone quote character from being taken as a quoted pair.
			if(value.length()>=2&&value.startsWith("'")&&value.endsWith("'")){
				value=value.substring(1,value.length()-1);
			}
			// The comma goes only between items, so no trailing comma remains.
			if(list.length()>0){
				list.append(",");
			}
			list.append(quoteLiteral(value));
		}
		return list.toString();
	}
}
