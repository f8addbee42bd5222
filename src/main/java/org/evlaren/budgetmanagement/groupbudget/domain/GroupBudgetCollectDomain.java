/*
 * Aggregates budgets at group level into report rows, and decides whether the group budget
 * collection voucher may go ahead based on the state of subordinate budgets. Report methods run
 * SQL over department-budget lines and project-budget lines, keep only leaf group accounts, and
 * scale every amount to ten-thousand units through dealBudData. Actual figures come from
 * tbudgetcommon. Check methods return messages joined with <br> that name subordinate budgets in
 * the wrong state; an empty string means no problem. Saving or validating a voucher when no
 * workflow is configured calls callBackGroupCollectPass, which advances or validates the
 * subordinate budgets that are still in status 2. callBackGroupCollectFail sends those budgets
 * back through the workflow.
 */
package org.evlaren.budgetmanagement.groupbudget.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.evlaren.budgetmanagement.common.util.DeptNodeCommon;
import org.evlaren.budgetmanagement.companybudgetset.domain.CmpBudgetCollectDomain;
import org.evlaren.budgetmanagement.companybudgetset.domain.DeptBudgetSetDomain;
import org.evlaren.budgetmanagement.companybudgetset.domain.IDeptBudgetSetDomain;
import org.evlaren.budgetmanagement.companybudgetset.vo.CmpBudgetCollectVO;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetVO;
import org.evlaren.budgetmanagement.groupbudget.vo.GroupBudgetCollectVO;
import org.evlaren.budgetmanagement.projectbudgetset.domain.ProBudgetSetDomain;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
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
 * Voucher domain for the group budget collection. It inherits persistence (getBfpDao), status
 * handling and workflow lookup (getActivity, getDomain, getLoginNo) from GeneralVoucherDomain.
 * Apart from the logger it keeps no state between calls, so each public method builds its result
 * from fresh queries.
 */
public class GroupBudgetCollectDomain extends GeneralVoucherDomain implements
		IGroupBudgetCollectDomain {
	/**
	 * Logger for the timing lines written by tempSave and validate; nothing is logged unless INFO
	 * is enabled.
	 */
	private Logger logger = Logger.getLogger(HdVoucherDomain.class);
	/**
	 * Builds the income and expenditure summary. When isCtrlC is set it adds the company rows
	 * followed by a company subtotal; when isCtrlP is set it adds the project rows followed by a
	 * project subtotal; a grand-total row comes last. Each row maps cashInput, cashOutput,
	 * unFundInput and unFundOutput to ten-thousand-unit amounts, and cmpProName to the row label.
	 */
	@Override
	public List<Map> findInOutCollectInfo(int budgetYear, int budgetPeriod,
			boolean isCtrlC, boolean isCtrlP, boolean isView) throws BfpException {
		List<Map> retList = new ArrayList<Map>();
		List<Map> cmpList = new ArrayList<Map>();
		List<Map> proList = new ArrayList<Map>();
		// sumMap is shared by both branches and becomes the grand-total row. The company branch
		// must run first: findInOutSumByCmp puts its totals into the map, and findInOutSumByPro
		// then adds the project totals onto them. Example: company cashInput 12.35 plus project
		// cashInput 2.00 gives a total of 14.35. With isCtrlC false the map holds only project
		// totals.
		Map sumMap = new HashMap();
		if(isCtrlC){
			cmpList = findInOutInfoByCmp(budgetYear,budgetPeriod,isView,sumMap);
		}
		if(isCtrlP){
			proList = findInOutInfoByPro(budgetYear,budgetPeriod,isView,sumMap);
		}
		if(cmpList != null && cmpList.size() > 0){
			retList.addAll(cmpList);
		}
		if(proList != null && proList.size() > 0){
			retList.addAll(proList);
		}
		// The grand-total row is added only when at least one branch produced rows, so an empty
		// period returns an empty list rather than a lone total.
		if(retList != null && retList.size() > 0){
			retList.add(sumMap);
		}
		return retList;
	}
	
	/**
	 * 获取公司汇总预算表中收支信息
	 * @param budgetYear    预算年份
	 * @param budgetPeriod	预算期间
	 * @param isView      是否查看
	 * @param sumMap      汇总信息
	 * @return
	 * @throws BfpException
	 */
	private List<Map> findInOutInfoByCmp(int budgetYear, int budgetPeriod, 
			boolean isView, Map sumMap)throws BfpException{
		List<Map> retList = new ArrayList<Map>();
		// deptOid falls back to the company id when the budget set has no duty department, so
		// company-level sets form their own row. deptName is then the company name alone;
		// otherwise it is "company—department".
		StringBuffer sql = new StringBuffer("select case when parent.fdutyDept is null or parent.fdutyDept='' then parent.fcompanyoid else parent.fdutydept end deptOid,");
		sql.append("case when parent.fdutyDept is null or parent.fdutyDept='' then org.fname else org.fname+'—'+dept.fname end deptName,")
		   .append("sum(line.fthisBudget),case when classify.ffundFlow=1 then 'cashInput' when classify.ffundFlow=2 then 'cashOutput' ")
		   .append("when classify.ffundFlow=3 then 'unFundInput' else 'unFundOutput' end ")
		   .append("from tDeptBudgetSetLine line ")
		   .append("left join tDeptBudgetSet parent on line.fparent=parent.foid ")
		   .append("left join tCmpAndProAccountLine acct on line.facctOid=acct.foid ")
		   .append("left join tGroupAccountLine groupAcct on groupAcct.foid=acct.fshareTypeID ")
		   .append("left join tAccountClassify classify on acct.faccountClassify=classify.foid ")
		   .append("left join torgunit dept on parent.fdutydept=dept.foid ")
		   .append("left join torgunit org on parent.fcompanyoid=org.foid ")
		   .append("where groupAcct.fleaf=1 and acct.fshareTypeID is not null and acct.fisgroupacct=1")
		   .append(" and parent.fbudgetYear=").append(budgetYear)
		   .append(" and parent.fbudgetPeriod=").append(budgetPeriod);
		// View mode counts sets in status 2 or 3. Edit mode also requires fversionNum=10 and
		// additionally admits status 7. The same pair of filters recurs in every report query
		// below, so change them together.
		if(isView){
			sql.append(" and parent.fstatus in(2,3) ");
		}else{
			sql.append(" and parent.fversionNum=10 and parent.fstatus in(2,3,7) ");
		}
		// Grouping gives one row per company, duty department and fund flow. Ordering by company
		// keeps each company's rows next to each other in the output.
		sql.append(" group by parent.fcompanyoid,org.fname,parent.fdutyDept,dept.fname,classify.ffundFlow ")
		.append(" order by parent.fcompanyoid");
		// Each result row is [deptOid, deptName, summed fthisBudget, fund-flow key].
		List<List> list = getBfpDao().findBySQL(sql.toString());
		if(list != null && list.size() > 0){
			// map records the ids already emitted, so a unit with rows for several fund flows
			// produces a single output row.
			Map map = new HashMap();
			for(List ret : list){
				// Column 0 is the unit id. It is used both for de-duplication and as the row's id
				// key.
				String oid = (String) ret.get(0);
				if(map.get(oid) != null){
					continue;
				}
				map.put(oid, oid);
				Map retMap = new HashMap();
				retMap.put("id", oid);
				retMap.put("cmpProName", (String) ret.get(1));
				
				//获取三种收支类别数据
				retMap.put(ret.get(3),dealBudData(ret.get(2)));
				// Rescans all rows for the same id and copies each fund-flow amount into the one
				// map. For example, a unit with a cashInput row and a cashOutput row ends with
				// both keys. A fund flow that has no lines is simply absent from the map.
				for(List ret1 :list){
					if(oid.equals((String)ret1.get(0))){
						retMap.put(ret1.get(3),dealBudData(ret1.get(2)));
					}
				}
				retList.add(retMap);
			}
			// The company subtotal row follows the unit rows and has no id key. It is added only
			// when unit rows exist, and the same call also writes the company totals into sumMap.
			retList.add(findInOutSumByCmp(budgetYear,budgetPeriod,isView,sumMap));
		} else
			return retList;
		return retList;
	}
	
	/**
	 * 获取公司预算汇总的收支合计信息
	 * @param budgetYear
	 * @param budgetPeriod
	 * @param isView
	 * @param sumMap
	 * @return
	 * @throws BfpException
	 */
	private Map findInOutSumByCmp(int budgetYear, int budgetPeriod, 
			boolean isView, Map sumMap) throws BfpException{
		Map retMap = new HashMap();
		// Uses the same joins and filters as findInOutInfoByCmp, but groups only by fund flow.
		// This gives at most four rows of [amount, fund-flow key] for all companies combined.
		StringBuffer sql = new StringBuffer("select sum(line.fthisBudget),");
		sql.append("case when classify.ffundFlow=1 then 'cashInput' when classify.ffundFlow=2 then 'cashOutput' ")
		   .append("when classify.ffundFlow=3 then 'unFundInput' else 'unFundOutput' end ")
		   .append("from tDeptBudgetSetLine line ")
		   .append("left join tDeptBudgetSet parent on line.fparent=parent.foid ")
		   .append("left join tCmpAndProAccountLine acct on line.facctOid=acct.foid ")
		   .append("left join tGroupAccountLine groupAcct on groupAcct.foid=acct.fshareTypeID ")
		   .append("left join tAccountClassify classify on acct.faccountClassify=classify.foid ")
		   .append("where groupAcct.fleaf=1 and acct.fshareTypeID is not null and acct.fisgroupacct=1")
		   .append(" and parent.fbudgetYear=").append(budgetYear)
		   .append(" and parent.fbudgetPeriod=").append(budgetPeriod);
		if(isView){
			sql.append(" and parent.fstatus in(2,3) ");
		}else{
			sql.append(" and parent.fversionNum=10 and parent.fstatus in(2,3,7) ");
		}
		sql.append(" group by classify.ffundFlow");
		List<List> list = getBfpDao().findBySQL(sql.toString());
		if(list != null && list.size() > 0){
			// The labels are set only when rows exist. Otherwise neither map is changed and an
			// empty map is returned.
			retMap.put("cmpProName", "公司小计");
			sumMap.put("cmpProName", "总计");
			for(List ret : list){
				retMap.put(ret.get(1), dealBudData(ret.get(0)));
				// Uses put, not add: this runs before the project subtotal and sets the starting
				// values that findInOutSumByPro adds onto.
				sumMap.put(ret.get(1), dealBudData(ret.get(0)));
			}
		}else
			return retMap;
		return retMap;
	}
	
	/**
	 * 获取项目汇总预算表中收支信息
	 * @param budgetYear    预算年份
	 * @param budgetPeriod	预算期间
	 * @param isView 是否查看   如果查看，显示生效项目，否则显示最新的项目预算修订
	 * @param sumMap      汇总信息
	 * @return
	 * @throws BfpException
	 */
	private List<Map> findInOutInfoByPro(int budgetYear, int budgetPeriod,
			boolean isView, Map sumMap) throws BfpException{
		List<Map> retList = new ArrayList<Map>();
		// Same shape as the company query but keyed by project. Each row is [project id, project
		// name, summed fthisBudget, fund-flow key].
		StringBuffer sql = new StringBuffer("select parent.fproject,pro.fname,sum(line.fthisBudget),");
		sql.append("case when classify.ffundFlow=1 then 'cashInput' when classify.ffundFlow=2 then 'cashOutput' ")
		   .append("when classify.ffundFlow=3 then 'unFundInput' else 'unFundOutput' end ")
		   .append("from tProBudgetSetLine line ")
		   .append("left join tProBudgetSet parent on line.fparent=parent.foid ")
		   .append("left join tProjectAccountLine acct on line.facctOid=acct.foid ")
		   .append("left join tGroupAccountLine groupAcct on groupAcct.foid=acct.fshareTypeID ")
		   .append("left join tAccountClassify classify on acct.faccountClassify=classify.foid ")
		   .append("left join tproject pro on parent.fproject=pro.foid ")
		   .append("where groupAcct.fleaf=1 and acct.fshareTypeID is not null and acct.fisgroupacct=1")
		   .append(" and parent.fbudgetYear=").append(budgetYear)
		   .append(" and parent.fbudgetPeriod=").append(budgetPeriod);
		// In view mode, only the status 2 or 3 set with the highest foid for each project and duty
		// department in this period is counted.
		if(isView){
			sql.append(" and parent.fstatus in(2,3) ")
			   .append(" and parent.foid in (select max(foid) from tprobudgetset ")
			   .append(" where fstatus in(2,3) and fbudgetYear=").append(budgetYear)
			   .append(" and fbudgetPeriod=").append(budgetPeriod)
			   .append(" group by fproject,fdutydept) ");
		}else{
			sql.append(" and parent.fversionNum=10 and parent.fstatus in(2,3,7) ");
		}
		// Grouping by project name as well as by id gives one row per project and fund flow.
		sql.append(" group by parent.fproject,pro.fname,classify.ffundFlow");
		List<List> list = getBfpDao().findBySQL(sql.toString());
		if(list != null && list.size() > 0){
			// Same de-duplication as the company branch. The first row for a project creates its
			// map; later rows for that project are skipped here because the inner rescan has
			// already merged them.
			Map map = new HashMap();
			for(List ret : list){
				String oid = (String) ret.get(0);
				if(map.get(oid) != null){
					continue;
				}
				map.put(oid, oid);
				Map retMap = new HashMap();
				retMap.put("id", oid);
				retMap.put("cmpProName", ret.get(1));
				
				//获取三种收支类别数据
				retMap.put(ret.get(3),dealBudData(ret.get(2)));
				for(List ret1 :list){
					if(oid.equals((String)ret1.get(0))){
						retMap.put(ret1.get(3),dealBudData(ret1.get(2)));
					}
				}
				retList.add(retMap);
			}
			
			//添加汇总信息
			retList.add(findInOutSumByPro(budgetYear,budgetPeriod,isView,sumMap));
		} else
			return retList;
		return retList;
	}
	
	/**
	 * 获取项目预算汇总收支合计数据
	 * @param budgetYear
	 * @param budgetPeriod
	 * @param isView
	 * @param sumMap
	 * @return
	 * @throws BfpException
	 */
	private Map findInOutSumByPro(int budgetYear, int budgetPeriod,
			boolean isView, Map sumMap) throws BfpException{
		// Project counterpart of findInOutSumByCmp: totals of all selected project lines for each
		// fund flow. Because it adds into sumMap instead of replacing values, the caller must run
		// the company branch first.
		Map retMap = new HashMap();
		StringBuffer sql = new StringBuffer("select sum(line.fthisBudget),");
		sql.append("case when classify.ffundFlow=1 then 'cashInput' when classify.ffundFlow=2 then 'cashOutput' ")
	   	   .append("when classify.ffundFlow=3 then 'unFundInput' else 'unFundOutput' end ")
	   	   .append("from tProBudgetSetLine line ")
	       .append("left join tProBudgetSet parent on line.fparent=parent.foid ")
	   	   .append("left join tProjectAccountLine acct on line.facctOid=acct.foid ")
	   	   .append("left join tGroupAccountLine groupAcct on groupAcct.foid=acct.fshareTypeID ")
	   	   .append("left join tAccountClassify classify on acct.faccountClassify=classify.foid ")
	   	   .append("where groupAcct.fleaf=1 and acct.fshareTypeID is not null and acct.fisgroupacct=1")
	   	   .append(" and parent.fbudgetYear=").append(budgetYear)
	   	   .append(" and parent.fbudgetPeriod=").append(budgetPeriod);
		if(isView){
			sql.append(" and parent.fstatus in(2,3) ")
	   	       .append(" and parent.foid in (select max(foid) from tprobudgetset ")
	   	       .append(" where fstatus in(2,3) and fbudgetYear=").append(budgetYear)
	   	       .append(" and fbudgetPeriod=").append(budgetPeriod)
	   	       .append(" group by fproject,fdutydept) ");
		}else{
			sql.append(" and parent.fversionNum=10 and parent.fstatus in(2,3,7) ");
		}
		sql.append(" group by classify.ffundFlow");
		List<List> list = getBfpDao().findBySQL(sql.toString());
		if(list != null && list.size() > 0){
			retMap.put("cmpProName", "项目小计");
			sumMap.put("cmpProName", "总计");
			for(List ret : list){
				retMap.put(ret.get(1), dealBudData(ret.get(0)));
				//追加公司预算收支数据
				BigDecimal sum = sumMap.get(ret.get(1)) == null ? BigDecimal.ZERO : (BigDecimal) sumMap.get(ret.get(1));
				// Adds onto any company total already stored for this fund flow; a flow missing on
				// the company side starts from zero. Both operands are already scaled to two
				// decimals.
				sumMap.put(ret.get(1), dealBudData(ret.get(0)).add(sum));
			}
		}else
			return retMap;
		return retMap;
	}
	
	/**
	 * 展示项目预算汇总的科目信息
	 * @param budgetYear
	 * @param budgetPeriod
	 * @param proIds
	 * @param isView
	 * @return
	 * @throws BfpException
	 */
	@Override
	public List<Map> findAcctInfoByPro(int budgetYear,int budgetPeriod,String proIds, boolean isView)throws BfpException{
		// Returns account-level rows for the selected projects. It first collects the distinct
		// parent accounts of the matching leaf accounts. For each parent it then queries that
		// parent's leaf accounts for monthly and annual budgets, one row per project name, and
		// adds last-year and monthly actuals. Finally it appends the ancestor account rows found
		// by getParentAccouunt.
		List<Map> retList = new ArrayList<Map>();
		// querySql holds the shared WHERE clause and is reused by both queries below, so the
		// parent list and the per-parent detail rows select exactly the same lines.
		StringBuffer querySql = new StringBuffer(" where groupAcct.fleaf=1 and acct.fshareTypeID is not null and acct.fisgroupacct=1")
			.append(" and parent.fbudgetYear=").append(budgetYear)
			.append(" and parent.fbudgetPeriod=").append(budgetPeriod);
		// A null or empty proIds applies no project filter. Otherwise toInList turns p1,p2 into
		// 'p1','p2'.
		if(proIds != null && !"".equals(proIds)){
			querySql.append(" and parent.fproject in (").append(toInList(proIds)).append(")");
		}
		
		if(isView){
			querySql.append(" and parent.fstatus in (2,3)");
		}else{
			querySql.append(" and parent.fversionNum=10 and parent.fstatus in(2,3,7) ");
		}
		
		
		// Returns one row per distinct group-account parent among the matching leaf accounts; each
		// row drives one detail query below.
		String proSql = "select groupAcct.fparent from tProBudgetSetLine line " +
				"left join tProBudgetSet parent on line.fparent=parent.foid " +
				"left join tProjectAccountLine acct on line.facctOid=acct.foid " +
				"left join tGroupAccountLine groupAcct on groupAcct.foid=acct.fshareTypeID "+
				querySql.toString()+
				" group by groupAcct.fparent";
		// An empty result returns an empty list without running any detail query.
		List<List> proList = getBfpDao().findBySQL(proSql);
		if(proList != null && proList.size() > 0){
			// Column indexes: 0 account oid, 1 code, 2 name, 3 struId, 4 leaf flag, 5 project
			// name, 6 to 17 the January to December sums, 18 annual sum, 19 parent id. The put
			// calls below rely on this order.
			StringBuffer sql = new StringBuffer("select groupAcct.foid acctOid,groupAcct.facctcode,groupAcct.facctname,groupAcct.fstruId,groupAcct.fleaf,");
			sql.append("pro.fname proName,sum(line.foneMonthBud),sum(line.ftwoMonthBud),sum(line.fthreeMonthBud),sum(line.ffourMonthBud),sum(line.ffiveMonthBud),")
		    .append("sum(line.fsixMonthBud),sum(line.fsevenMonthBud),sum(line.feightMonthBud),sum(line.fnineMonthBud),sum(line.ftenMonthBud),")
		    .append("sum(line.felevenMonthBud),sum(line.fdecMonthBud),sum(line.fthisBudget),groupAcct.fparent ")
		    .append("from tProBudgetSetLine line ")
		    .append("left join tProBudgetSet parent on line.fparent=parent.foid ")
		    .append("left join tProjectAccountLine acct on line.facctOid=acct.foid ")
		    .append("left join tGroupAccountLine groupAcct on groupAcct.foid=acct.fshareTypeID ")
		    .append("left join tproject pro on parent.fproject=pro.foid ")
		    .append(querySql);
			for(List parentList : proList){
				String acctParentId = (String) parentList.get(0);
				// Because the grouping includes pro.fname, the same leaf account yields one row
				// for each project name it appears under.
				String acctSql = sql.toString()+" and groupAcct.fparent='"+acctParentId+"' "+
						" group by groupAcct.foid,groupAcct.facctcode,groupAcct.facctname,groupAcct.fstruId,"+
						" groupAcct.fleaf,pro.fname,groupAcct.fparent";
				List<List> list = getBfpDao().findBySQL(acctSql);
				if(list != null && list.size() > 0){
					List acctList = new ArrayList();
					for(List ret : list){
						Map retMap = new HashMap();
						String acctOid = (String) ret.get(0);
						retMap.put("acctOid", acctOid);
						retMap.put("acctCode", (String) ret.get(1));
						retMap.put("acctName", (String) ret.get(2));
						retMap.put("struId", (String) ret.get(3));
						retMap.put("isLeaf", (Integer) ret.get(4));
						retMap.put("proName", (String) ret.get(5));
						retMap.put("oneMonthBud", dealBudData(ret.get(6)));
						retMap.put("twoMonthBud", dealBudData(ret.get(7)));
						retMap.put("threeMonthBud", dealBudData(ret.get(8)));
						retMap.put("fourMonthBud", dealBudData(ret.get(9)));
						retMap.put("fiveMonthBud", dealBudData(ret.get(10)));
						retMap.put("sixMonthBud", dealBudData(ret.get(11)));
						retMap.put("sevenMonthBud", dealBudData(ret.get(12)));
						retMap.put("eightMonthBud", dealBudData(ret.get(13)));
						retMap.put("nineMonthBud", dealBudData(ret.get(14)));
						retMap.put("tenMonthBud", dealBudData(ret.get(15)));
						retMap.put("elevenMonthBud", dealBudData(ret.get(16)));
						retMap.put("decMonthBud", dealBudData(ret.get(17)));
						retMap.put("thisBudget", dealBudData(ret.get(18)));
						retMap.put("lineParentId", (String) ret.get(19));

						// The actuals are keyed by the group account oid, which is matched against
						// fshareTypeID in tbudgetcommon. The same proIds filter applies, so the
						// actuals cover the same projects as the budgets.
						retMap.put("lastActual", getLastActualForAcct(acctOid,budgetYear-1,proIds));
						// Writes oneMonthActual through decMonthActual directly into retMap. A
						// month with no actuals gets no key.
						getMonthActualForAcct(acctOid,budgetYear,proIds,retMap);
						acctList.add(retMap);
					}
					//添加科目上级节点
					getParentAccouunt(acctList,acctParentId);
					// acctList now holds this parent's leaf rows plus the ancestor rows that
					// getParentAccouunt appended from their struIds, so the ancestors follow their
					// leaves in the result.
					retList.addAll(acctList);
				}
			}
		}else
			return retList;
		
		return retList;
	}
	
	/**
	 * 获取项目科目上年实际数
	 * @param acctOid 项目科目
	 * @param year   年份
	 * @param proIds  项目id串
	 * @return
	 * @throws BfpException
	 */
	private BigDecimal getLastActualForAcct(String acctOid,int year,String proIds) throws BfpException{
		BigDecimal result = new BigDecimal(0);
		// The actual is summed FActualing plus summed FActual, each taken as 0 through isNull. An
		// aggregate with no GROUP BY returns one row even when nothing matches.
		String sql = "select isNull(sum(FActualing),0)+isNull(sum(FActual),0) from tbudgetcommon where fshareTypeID='"+
					acctOid+"' and fyear="+year;
		
		if(proIds != null && !"".equals(proIds)){
			sql += " and fproject in (" + toInList(proIds) + ")";
		}
		
		List list = getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0){
			List retList = (List) list.get(0);
			// A null sum yields ZERO; any other value is scaled like the budgets, for example
			// 50000 becomes 5.00.
			result = retList.get(0) == null ? BigDecimal.ZERO : dealBudData(retList.get(0));
		}
		return result;
	}

	/**
	 * 获取每月的实际对照数（科目）
	 * @param acctOid 项目科目
	 * @param year   年份
	 * @param proIds  项目id串
	 * @param retMap  最终数据
	 * @throws BfpException
	 */
	private void getMonthActualForAcct(String acctOid,int year,String proIds,Map retMap)throws BfpException{
		// Same actual formula as getLastActualForAcct, split by FMonth so that each row is [month,
		// amount].
		String sql = "select FMonth,isNull(sum(FActualing),0)+isNull(sum(FActual),0) from tbudgetcommon where fshareTypeID='"+
					acctOid+"' and fyear="+year;
		
		if(proIds != null && !"".equals(proIds)){
			sql += " and fproject in (" + toInList(proIds) + ")";
		}
		sql += " group by FMonth";
		List<List> list = getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0){	
			// Passes fundFlow 0, so the keys are written without the Out suffix.
			getBudgetDataMap(list,retMap,0);
		}
	}

	/**
	 * 获取预算汇总数据map
	 * @param list
	 * @param retMap
	 * @param fundFlow 
	 */
	private void getBudgetDataMap(List<List> list, Map retMap, int fundFlow) {
		// Only fundFlow 2 adds the Out suffix; 0, 1 and any other value write plain keys. Example:
		// month 3 with fundFlow 2 writes threeMonthActualOut. Month values outside 1 to 12 are
		// ignored, and a later row for the same month overwrites an earlier one.
		String outField = "";
		if(fundFlow == 2){
			outField = "Out";
		}
		for(List dataList : list){
			// The month is read through toString, so any numeric type works as long as its text is
			// a plain integer.
			int month = Integer.parseInt(dataList.get(0).toString());
			if(month == 1){
				retMap.put("oneMonthActual" + outField, dealBudData(dataList.get(1)));
			}else if(month == 2){
				retMap.put("twoMonthActual" + outField, dealBudData(dataList.get(1)));
			}else if(month == 3){
				retMap.put("threeMonthActual" + outField, dealBudData(dataList.get(1)));
			}else if(month == 4){
				retMap.put("fourMonthActual" + outField, dealBudData(dataList.get(1)));
			}else if(month == 5){
				retMap.put("fiveMonthActual" + outField, dealBudData(dataList.get(1)));
			}else if(month == 6){
				retMap.put("sixMonthActual" + outField, dealBudData(dataList.get(1)));
			}else if(month == 7){
				retMap.put("sevenMonthActual" + outField, dealBudData(dataList.get(1)));
			}else if(month == 8){
				retMap.put("eightMonthActual" + outField, dealBudData(dataList.get(1)));
			}else if(month == 9){
				retMap.put("nineMonthActual" + outField, dealBudData(dataList.get(1)));
			}else if(month == 10){
				retMap.put("tenMonthActual" + outField, dealBudData(dataList.get(1)));
			}else if(month == 11){
				retMap.put("elevenMonthActual" + outField, dealBudData(dataList.get(1)));
			}else if(month == 12){
				retMap.put("decMonthActual" + outField, dealBudData(dataList.get(1)));
			}
		}
		
	}
	
	/**
	 * 获取科目上级节点数据
	 * @param retList
	 * @param parentId
	 * @throws BfpException
	 */
	private void getParentAccouunt(List<Map> retList,String parentId)throws BfpException{
		// An empty or null list runs no query and adds nothing.
		if(retList != null && retList.size() > 0){
			StringBuffer sql = new StringBuffer("select acct.foid acctOid,acct.facctcode,acct.facctname,acct.fstruId,acct.fleaf,acct.fparent ");
			sql.append("from tGroupAccountLine acct ")
			   .append("where acct.fparent ='").append(parentId).append("' ")
			   .append(" and acct.fstruId in (");
			// parentStruids collects every shorter prefix of each row's struId, each quoted and
			// followed by a comma. For example, struId 000100020003 adds '00010002','0001',.
			StringBuffer parentStruids = new StringBuffer();
			// This loop finishes before any row is appended, so retList is not modified while it
			// is being iterated.
			for(Map map : retList){
				parentStruids = getStruids(parentStruids,(String)map.get("struId"));
				
			}
			// Removes the trailing comma. If no row had a struId longer than four characters the
			// list is empty, and IN ('') keeps the statement valid.
			if(parentStruids.length() > 0 && parentStruids.substring(parentStruids.length() - 1).equals(",")){
				parentStruids.deleteCharAt(parentStruids.length()-1);
				sql.append(parentStruids);
			}else{
				sql.append("''");
			}
			sql.append(")");
			// Matches accounts whose parent is parentId and whose struId is one of the collected
			// prefixes. Each match is appended as a row with identity fields only, without any
			// budget or actual amounts.
			List<List> list = getBfpDao().findBySQL(sql.toString());
			if(list != null && list.size() > 0){
				for(List ret : list){
					Map map = new HashMap();
					map.put("acctOid",(String) ret.get(0));
					map.put("acctCode",(String) ret.get(1));
					map.put("acctName",(String) ret.get(2));
					map.put("struId", (String) ret.get(3));
					map.put("isLeaf", (Integer) ret.get(4));
					map.put("lineParentId", (String) ret.get(5));
					retList.add(map);
				}
			}else
				return;
		}
	}
	
	/**
	 * 截取科目struid
	 * @param parentStruid
	 * @param struid
	 * @return
	 */
	private StringBuffer getStruids(StringBuffer parentStruid,
			String struid) {
		// Recursively removes the last four characters while more than four remain, appending each
		// shorter value. Example: a 12-character struId appends its 8-character and 4-character
		// prefixes; an id of four or fewer characters appends nothing. A null struId throws
		// NullPointerException. The same buffer is returned, so calls can accumulate across rows.
		if(struid.length() - 4 > 0){
			struid = struid.substring(0,struid.length() - 4);
			parentStruid.append("'");
			parentStruid.append(struid).append("',");
			getStruids(parentStruid,struid);
		}
		return parentStruid;
	}
	/**
	 * Builds one row per project. Fund flow 1 budgets go under plain keys and fund flow 2 budgets
	 * under Out keys, each with its own last-year and monthly actuals. Returns null, not an empty
	 * list, when no lines match.
	 */
	@Override
	public List<Map> findProCollectAccount(int budgetYear, int budgetPeriod,
			String proIds,boolean isView) throws BfpException {
		List<Map> retList = new ArrayList<Map>();
		// proIds is required here, because it goes through toInList with no check and a null value
		// throws NullPointerException.
		StringBuffer sql = new StringBuffer("select parent.fproject,pro.fname,sum(line.foneMonthBud),sum(line.ftwoMonthBud),");
		sql.append("sum(line.fthreeMonthBud),sum(line.ffourMonthBud),sum(line.ffiveMonthBud),sum(line.fsixMonthBud),")
	       .append("sum(line.fsevenMonthBud),sum(line.feightMonthBud),sum(line.fnineMonthBud),sum(line.ftenMonthBud),")
	       .append("sum(line.felevenMonthBud),sum(line.fdecMonthBud),sum(line.fthisBudget),classify.ffundFlow ")
	       .append("from tProBudgetSetLine line ")
	       .append("left join tProBudgetSet parent on line.fparent=parent.foid ")
	       .append("left join tProjectAccountLine acct on line.facctOid=acct.foid ")
	       .append("left join tGroupAccountLine groupAcct on groupAcct.foid=acct.fshareTypeID ")
	       .append("left join TACCOUNTCLASSIFY classify on groupAcct.faccountClassify=classify.foid ")
	       .append("left join tproject pro on parent.fproject=pro.foid ")
	       .append("where groupAcct.fleaf=1 and acct.fshareTypeID is not null and acct.fisgroupacct=1")
	       .append(" and parent.fbudgetYear=").append(budgetYear)
	       .append(" and parent.fbudgetPeriod=").append(budgetPeriod)
		   .append(" and parent.fproject in(").append(toInList(proIds)).append(") ");
		if(isView){
			sql.append(" and parent.fstatus in(2,3) ")
			   .append(" and parent.foid in (select max(foid) from tprobudgetset ")
			   .append(" where fstatus in(2,3) and fbudgetYear=").append(budgetYear)
			   .append(" and fbudgetPeriod=").append(budgetPeriod)
			   .append(" group by fproject,fdutydept) ");
		}else{
			sql.append(" and parent.fversionNum=10 and parent.fstatus in(2,3,7) ");
		}
	   	// Ordering by project keeps all fund-flow rows of one project next to each other, which
	   	// the merge loop below depends on.
	   	sql.append(" group by parent.fproject,pro.fname,classify.ffundFlow ")
		   .append(" order by parent.fproject ");
		List<List> list = getBfpDao().findBySQL(sql.toString());
		if(list != null && list.size() > 0){
			// proId tracks the project of the previous row. Starting it as "" makes the first row
			// always open a new map.
			String proId = "";
			Map retMap = new HashMap();
			for(List ret : list){
				// A new project starts a fresh map. For a repeated project, the map added earlier
				// is removed so it can be added again after this row's keys are merged, leaving
				// one entry per project. remove matches by equals, and the maps of different
				// projects differ in their id key.
				if(!((String)ret.get(0)).equals(proId)){
					proId = (String) ret.get(0);
					retMap = new HashMap();
					retMap.put("id", proId);
					retMap.put("proId", proId);
					retMap.put("proName", (String) ret.get(1));
				}else{
					retList.remove(retMap);
				}
				
				// Column 15 is the fund flow. Flows 3 and 4 set no amounts, but the map is still
				// added.
				int fundFlow = (Integer) ret.get(15);
				if(fundFlow == 1){
					retMap.put("oneMonthBud", dealBudData(ret.get(2)));
					retMap.put("twoMonthBud", dealBudData(ret.get(3)));
					retMap.put("threeMonthBud", dealBudData(ret.get(4)));
					retMap.put("fourMonthBud", dealBudData(ret.get(5)));
					retMap.put("fiveMonthBud", dealBudData(ret.get(6)));
					retMap.put("sixMonthBud", dealBudData(ret.get(7)));
					retMap.put("sevenMonthBud", dealBudData(ret.get(8)));
					retMap.put("eightMonthBud", dealBudData(ret.get(9)));
					retMap.put("nineMonthBud", dealBudData(ret.get(10)));
					retMap.put("tenMonthBud", dealBudData(ret.get(11)));
					retMap.put("elevenMonthBud", dealBudData(ret.get(12)));
					retMap.put("decMonthBud", dealBudData(ret.get(13)));
					retMap.put("thisBudget", dealBudData(ret.get(14)));
					// Last-year actual for budgetYear-1 for this project and fund flow, scaled.
					// The Out variant below uses flow 2.
					retMap.put("lastActual", getLastActualForPro(proId,budgetYear-1,fundFlow));
				}else if(fundFlow == 2){
					retMap.put("oneMonthBudOut", dealBudData(ret.get(2)));
					retMap.put("twoMonthBudOut", dealBudData(ret.get(3)));
					retMap.put("threeMonthBudOut", dealBudData(ret.get(4)));
					retMap.put("fourMonthBudOut", dealBudData(ret.get(5)));
					retMap.put("fiveMonthBudOut", dealBudData(ret.get(6)));
					retMap.put("sixMonthBudOut", dealBudData(ret.get(7)));
					retMap.put("sevenMonthBudOut", dealBudData(ret.get(8)));
					retMap.put("eightMonthBudOut", dealBudData(ret.get(9)));
					retMap.put("nineMonthBudOut", dealBudData(ret.get(10)));
					retMap.put("tenMonthBudOut", dealBudData(ret.get(11)));
					retMap.put("elevenMonthBudOut", dealBudData(ret.get(12)));
					retMap.put("decMonthBudOut", dealBudData(ret.get(13)));
					retMap.put("thisBudgetOut", dealBudData(ret.get(14)));
					retMap.put("lastActualOut", getLastActualForPro(proId,budgetYear-1,fundFlow));
				}
				// Monthly actuals are fetched only for flows 1 and 2; getBudgetDataMap adds the
				// Out suffix for flow 2.
				if(fundFlow == 1 || fundFlow == 2){
					getMonthActualForPro(proId,budgetYear,retMap,fundFlow);
				}
				retList.add(retMap);
			}
			
		}else
			return null;
		return retList;
	}

	/**
	 * 获取项目上年实际数
	 * @param proId
	 * @param year
	 * @param fundFlow 
	 * @return
	 * @throws BfpException
	 */
	private BigDecimal getLastActualForPro(String proId, int year, int fundFlow)
			throws BfpException {
		BigDecimal result = new BigDecimal(0);
		// Counts only leaf group accounts whose classification has the requested fund flow, for
		// one project and year. The isNull wrapping guarantees a numeric result.
		String sql = "select isNull(sum(common.FActualing),0)+isNull(sum(common.FActual),0) from tbudgetcommon common " +
				"left join tGroupAccountLine groupAcct on common.fshareTypeID=groupAcct.foid " +
				"left join TACCOUNTCLASSIFY classify on groupAcct.faccountClassify=classify.foid " +
				"where common.fshareTypeID is not null and common.fyear="+
					year+" and common.fproject='"+proId+"' and groupAcct.fleaf=1 and " +
							"classify.ffundFlow="+fundFlow;
		
		// Only the first row is read; the aggregate has no GROUP BY, so it produces one row.
		List list = getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0){
			List retList = (List) list.get(0);
			result = retList.get(0) == null ? BigDecimal.ZERO : dealBudData(retList.get(0));
		}
		return result;
	}

	/**
	 * 获取每月的实际对照数
	 * @param proId 项目
	 * @param year   年份
	 * @param retMap  最终数据
	 * @param fundFlow 
	 * @throws BfpException
	 */
	private void getMonthActualForPro(String proId, int year, Map retMap, int fundFlow)
			throws BfpException {
		// Same filters as getLastActualForPro, grouped by month so each row is [month, amount].
		String sql = "select common.fmonth,isNull(sum(common.FActualing),0)+isNull(sum(common.FActual),0) from tbudgetcommon common " +
				"left join tGroupAccountLine groupAcct on common.fshareTypeID=groupAcct.foid " +
				"left join TACCOUNTCLASSIFY classify on groupAcct.faccountClassify=classify.foid " +
				"where common.fshareTypeID is not null and common.fproject='"+
				proId+"' and common.fyear="+year+" and groupAcct.fleaf=1 and " +
						"classify.ffundFlow="+fundFlow;
		sql += " group by common.FMonth";
		List<List> list = getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0){	
			getBudgetDataMap(list,retMap,fundFlow);
		}
		
	}
	
	/**
	 * Sets submit status 0, then runs checkStatus and the property setup. It then inserts, updates
	 * or deletes according to getOprStatus, and any other code writes nothing. Afterwards, if the
	 * current activity has no workflow and the operation was not a delete, it calls validate,
	 * which approves the subordinate budgets through callBackGroupCollectPass.
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
				long start = System.currentTimeMillis();
				// A null argument is rejected before any cast or database work.
				if (valueObject == null)
					throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
				IVoucherVO voucherVO = (IVoucherVO)valueObject;
				voucherVO.setSubmitStauts((short)0);

				checkStatus(valueObject);	
				setSystemProperty(voucherVO);
				setVoucherProperty(voucherVO);

				setVoucherProperty(voucherVO);

				// Codes 1, 2 and 3 mean insert, update and delete. Status 1 is set before an
				// insert or update, so the written object carries it.
				switch(valueObject.getOprStatus())
				{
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
				// Runs after the write. Because the status is 1 at this point, validate skips its
				// step that moves the status to 3, and only the subordinate callback takes effect.
				boolean isInProcess = getActivity().isInProcess();
				if(!isInProcess && valueObject.getOprStatus() != 3){
					validate(voucherVO);
				}	
				if (this.logger.isInfoEnabled()) 
				{
					long end = System.currentTimeMillis();
					this.logger.info("Param(" + new StringBuilder().append("BfpValueObject=").append(valueObject.toString()).append(")").toString() + " started at " + start + " ended at " + end + " total process " + (end - start) + "ms.");
				}
				return clearOprStatus(voucherVO);	
			}
	/**
	 * Returns readiness messages for project budgets: only the listed projects when proIds is
	 * non-empty, otherwise every project of the period.
	 */
	@Override
	public String checkGroupWaitByProject(GroupBudgetCollectVO groupVo,
			String proIds) throws BfpException {
		StringBuffer msg = new StringBuffer();
		int budgetYear = groupVo.getBudgetYear();
		int budgetPeriod = groupVo.getBudgetPeriod();
		
		if(proIds != null && !"".equals(proIds)){
			StringBuffer deptMsg = checkGroupProWait(budgetYear,
					budgetPeriod,
					proIds);
			msg.append(deptMsg);
		}else{
			StringBuffer allMsg = checkAllProWait(budgetYear,
					budgetPeriod); 
			
			msg.append(allMsg);
		}
		return msg.toString();
	}

	/**
	 * For each listed id: if status-2 sets exist and the project-budget activity uses a workflow,
	 * each set with no workflow mail at waitGroupCollectAuditP adds a "not yet approved" message.
	 * If there are no status-2 sets, a status-3 set adds an "already in effect" message.
	 * Otherwise, an existing project adds a "no budget prepared" message, and an unknown id adds
	 * nothing.
	 */
	private StringBuffer checkGroupProWait(int budgetYear, int budgetPeriod,
			String proIds) throws BfpException {
		StringBuffer msg = new StringBuffer();
		// Ids are split on commas without trimming, so "a, b" looks up " b".
		String[] allProIds = proIds.split(",");
		for(String proId : allProIds){
			List<List> proBudSets = findProBudByProject(budgetYear,budgetPeriod,2,proId);
			if(proBudSets != null && proBudSets.size() > 0){
				// The workflow check is made once per project, while the mail lookup is made once
				// per set.
				boolean isInProcess = isInProcess("proBudgetSet");
				if(isInProcess){
					MActivityDomain activitydomain = (MActivityDomain)BeanFactoryUtil.
							_singleton().getBean("mActivityDomain");
					MActivity mactivity = (MActivity) activitydomain.findAllByCode(getLoginNo(), "waitGroupCollectAuditP");
					MActivity activity = new MActivity();
					activity.setOid(mactivity.getOid());
					activity.setName(mactivity.getName());
					activity.setCode(mactivity.getCode());
					for(List budVo : proBudSets){
						// budVo column 0 is the set oid, column 1 the project name and column 3
						// the department name, in the order selected by findProBudByProject.
						Object mail = ((IWfBizDomain)getDomain("wfBizMail")).findWfBizMailBySrcOIDAndActivity((String)budVo.get(0), activity);
						if(mail == null){
							msg.append("项目：").append((String)budVo.get(1)).append(" 部门：").append((String)budVo.get(3)).
							append(" 的项目年度预算编制尚未经过相关主管部门申批，不能汇总。<br>");
						}
					}
				}
			}else{
				// Checked only when no status-2 set exists, so a project that has both status-2
				// and status-3 sets reports only the approval problem.
				List<List> validProBuds = findProBudByProject(budgetYear,budgetPeriod,3,proId); 
				if(validProBuds != null && validProBuds.size() > 0){
					msg.append("项目：").append(validProBuds.get(0).get(1)).append(" 的项目年度预算编制已生效，不能汇总。<br>");
				}else{
					// Quotes in the id are doubled before it is placed inside the literal.
					String sql = "select fname from tproject where foid='"+proId.replace("'", "''")+"'";
					List proList = getBfpDao().findBySQL(sql);
					if(proList != null && proList.size() > 0){
						msg.append("项目：").append(((List)proList.get(0)).get(0)).append(" 未做项目年度预算编制，不能汇总。<br>");
					}
				}
			}
		}
		return msg;
	}

	/**
	 * Checks every project budget set of the period. Unlike checkGroupProWait, the status-3 check
	 * runs even when status-2 sets exist, and projects with no budget set are not reported.
	 */
	private StringBuffer checkAllProWait(int budgetYear, int budgetPeriod) throws BfpException {
		StringBuffer msg = new StringBuffer();
		List<List> proBudSets = findProBudByProject(budgetYear,budgetPeriod,2,"");
		if(proBudSets != null && proBudSets.size() > 0){
			boolean isInProcess = isInProcess("proBudgetSet");
			if(isInProcess){
				MActivityDomain activitydomain = (MActivityDomain)BeanFactoryUtil.
						_singleton().getBean("mActivityDomain");
				MActivity mactivity = (MActivity) activitydomain.findAllByCode(getLoginNo(), "waitGroupCollectAuditP");
				MActivity activity = new MActivity();
				activity.setOid(mactivity.getOid());
				activity.setName(mactivity.getName());
				activity.setCode(mactivity.getCode());
				for(List budVo : proBudSets){
					Object mail = ((IWfBizDomain)getDomain("wfBizMail")).findWfBizMailBySrcOIDAndActivity((String)budVo.get(0), activity);
					if(mail == null){
						msg.append("项目：").append((String)budVo.get(1)).append(" 部门：").append((String)budVo.get(3)).
						append(" 的项目年度预算编制尚未经过相关主管部门申批，不能汇总。<br>");
					}
				}
			}
		}
		
		// Runs whatever the status-2 result was, and lists each status-3 set separately.
		List<List> validProBuds = findProBudByProject(budgetYear,budgetPeriod,3,"");
		if(validProBuds != null && validProBuds.size() > 0){
			for(List budVo : validProBuds){
				msg.append("项目：").append((String)budVo.get(1)).append(" 的项目年度预算编制已生效，不能汇总。<br>");
			}
		}
		return msg;
	}

	/**
	 * Returns readiness messages for department and company budgets: the listed units when deptIds
	 * is non-empty, otherwise everything under the group company of groupVo.
	 */
	@Override
	public String checkGroupWaitByDept(GroupBudgetCollectVO groupVo,
			String deptIds) throws BfpException {
		StringBuffer msg = new StringBuffer();
		CompanyVO cmp = groupVo.getCompany();
		int budgetYear = groupVo.getBudgetYear();
		int budgetPeriod = groupVo.getBudgetPeriod();
		
		if(deptIds != null && !"".equals(deptIds)){
			StringBuffer deptMsg = checkGroupDeptWait(cmp,
						budgetYear,
						budgetPeriod,
						deptIds);
			msg.append(deptMsg);
		}else{
			StringBuffer allMsg = checkAllDeptWait(cmp,
						budgetYear,
						budgetPeriod); 
				
			msg.append(allMsg);
		}
		return msg.toString();
	}

	/**
	 * 检查明细部门预算汇总是否完结，没有完结显示尚未完结的预算提示信息
	 * @param cmp   集团公司
	 * @param budgetYear  预算年份
	 * @param budgetPeriod   预算期间
	 * @param deptIds  部门
	 * @return
	 * @throws BfpException
	 */
	private StringBuffer checkGroupDeptWait(CompanyVO cmp, int budgetYear,
			int budgetPeriod, String deptIds) throws BfpException {
		// For each listed unit, chooses between checking company budget collections and checking
		// department budget sets, according to the group's collect flag and where the unit sits.
		StringBuffer msg = new StringBuffer();
		String[] allDeptIds = deptIds.split(",");
		String mObjectCode = new OrgUnitVO().getMClassValueObjectCode();
		String mClassCode = new OrgUnitVO().getMClassCode();
		// Column 1 of the budget-set settings is the collect flag. When it is 1, units outside the
		// group company's own departments are checked through company budget collections instead
		// of department sets.
		List budSetVo = ((IDeptBudgetSetDomain)getDomain("deptBudgetSet")).findBudSetInfo(cmp);
		int isCollect = (Integer) budSetVo.get(1);
		for(String deptId : allDeptIds){
			OrgUnitVO orgVo = (OrgUnitVO) ((IOrgUnitDomain)
			getDomain(mClassCode)).findByPrimaryKey(mObjectCode, deptId);
			String cmpId = "";
			// A type 2 unit that belongs to the group company itself is always checked on its
			// department budget sets, even in collect mode.
			boolean isGroupDept = false;
			if(orgVo.getType() == 2 && orgVo.getCompany().getOid().equals(cmp.getOid())){
				isGroupDept = true;
			}
			if(isCollect == 1 && !isGroupDept){
				
				// Type 1 units are treated as companies and type 2 units as departments of
				// getCompany(). Any other type leaves cmpId empty, and findCmpCollectByDeptIds
				// then applies no company filter.
				if(orgVo.getType() == 1){
					cmpId = orgVo.getOid();
				}else if(orgVo.getType() == 2){
					cmpId = orgVo.getCompany().getOid();
				}
				
				List<List> cmpCollectVos = findCmpCollectByDeptIds(budgetYear,budgetPeriod,2,cmpId);
				
				if(cmpCollectVos != null && cmpCollectVos.size() > 0){
					boolean isInProcess = isInProcess("cmpBudgetCollect");
					if(isInProcess){
						MActivityDomain activitydomain = (MActivityDomain)BeanFactoryUtil.
								_singleton().getBean("mActivityDomain");
						MActivity mactivity = (MActivity) activitydomain.findAllByCode(getLoginNo(), "waitCollectAuditC");
						MActivity activity = new MActivity();
						activity.setOid(mactivity.getOid());
						activity.setName(mactivity.getName());
						activity.setCode(mactivity.getCode());
						for(List cmpCollectVo : cmpCollectVos){
							Object mail = ((IWfBizDomain)getDomain("wfBizMail")).findWfBizMailBySrcOIDAndActivity((String)cmpCollectVo.get(0), activity);
							if(mail == null){
								msg.append("公司/部门：").append(orgVo.getName()).
								append(" 的公司预算汇总尚未经过相关主管部门审批，不能汇总。<br>");
								// Stops at the first collection without a mail, so each unit is
								// reported at most once.
								break;
							}
						}
					}
				}else{
					// If there are no status-2 collections, a status-3 one means the company
					// collection is already in effect; none at all means it has not been done.
					List<List> validCmpCollects = findCmpCollectByDeptIds(budgetYear,budgetPeriod,3,cmpId); 
					if(validCmpCollects != null && validCmpCollects.size() > 0){
						msg.append("公司/部门：").append(orgVo.getName()).append(" 的公司预算汇总已生效，不能汇总。<br>");
					}else{
						msg.append("公司/部门：").append(orgVo.getName()).append(" 尚未进行公司预算汇总，不能汇总。<br>");
					}
				}
			}else{
				
				String cmpIds = "";
				
				// A company is checked on all its department sets by clearing deptId. A department
				// is checked on itself and, if it is not a leaf, on every sub-department returned
				// by getSubDeptNode. Reassigning deptId changes only the loop's local copy, not
				// the array.
				if(orgVo.getType() == 1){
					cmpIds = "'"+orgVo.getOid()+"'";
					deptId = "";
				}else if(orgVo.getType() == 2){
					cmpIds = "'"+orgVo.getCompany().getOid()+"'";
					deptId = "'"+deptId+"'";
					if(!orgVo.isLeaf()){
						deptId = deptId+","+ new DeptNodeCommon().getSubDeptNode(orgVo.getCompany(), orgVo.getStruId());						
					}
				}
				
				// cmpIds and deptId are already quoted SQL lists at this point, because
				// findBudInfoByDeptIds pastes them into IN clauses.
				List<List> deptBudVos = findBudInfoByDeptIds(cmpIds,budgetYear,budgetPeriod,2,deptId);
				if(deptBudVos != null && deptBudVos.size() > 0){
					boolean isInProcess = isInProcess("deptBudgetSet");
					if(isInProcess){
						MActivityDomain activitydomain = (MActivityDomain)BeanFactoryUtil.
								_singleton().getBean("mActivityDomain");
						MActivity mactivity = (MActivity) activitydomain.findAllByCode(getLoginNo(), "waitCollectAuditD");
						MActivity activity = new MActivity();
						activity.setOid(mactivity.getOid());
						activity.setName(mactivity.getName());
						activity.setCode(mactivity.getCode());
						for(List deptBudVo : deptBudVos){
							Object mail = ((IWfBizDomain)getDomain("wfBizMail")).findWfBizMailBySrcOIDAndActivity((String)deptBudVo.get(0), activity);
							if(mail == null){
								msg.append("公司/部门：").append(orgVo.getName()).
								append(" 的部门或下级部门预算编制尚未经过相关主管部门审批，不能汇总。<br>");
								break;
							}
						}
					}
				}else{
					List<List> validDeptBuds = findBudInfoByDeptIds(cmpIds,budgetYear,budgetPeriod,3,deptId);
					if(validDeptBuds != null && validDeptBuds.size() > 0){
						msg.append("公司/部门：").append(orgVo.getName())
						.append(" 的部门或下级部门预算编制已生效，不能汇总。<br>");
					}else{
						msg.append("公司/部门：").append(orgVo.getName())
						.append(" 的部门或下级部门尚未进行部门预算编制，不能汇总。<br>");
					}
				}
			}
		}
		return msg;
	}

	/**
	 * Checks the whole group. In collect mode it checks every company collection of the period,
	 * then the department sets of the group company's own departments. Otherwise it checks the
	 * department sets of the group company and, if it is a group, of all its sub-companies.
	 * Messages name the department when the set has one, else the company.
	 */
	private StringBuffer checkAllDeptWait(CompanyVO cmp, int budgetYear,
			int budgetPeriod) throws BfpException {
		StringBuffer msg = new StringBuffer();
		List budSetVo = ((IDeptBudgetSetDomain)getDomain("deptBudgetSet")).findBudSetInfo(cmp);
		int isCollect = (Integer) budSetVo.get(1);
		if(isCollect == 1){
			
			List<List> cmpCollectVos = findCmpCollectByDeptIds(budgetYear,budgetPeriod,2,""); 
			if(cmpCollectVos != null && cmpCollectVos.size() > 0){
				boolean isInProcess = isInProcess("cmpBudgetCollect");
				if(isInProcess){
					MActivityDomain activitydomain = (MActivityDomain)BeanFactoryUtil.
							_singleton().getBean("mActivityDomain");
					MActivity mactivity = (MActivity) activitydomain.findAllByCode(getLoginNo(), "waitCollectAuditC");
					MActivity activity = new MActivity();
					activity.setOid(mactivity.getOid());
					activity.setName(mactivity.getName());
					activity.setCode(mactivity.getCode());
					for(List cmpCollectVo : cmpCollectVos){
						Object mail = ((IWfBizDomain)getDomain("wfBizMail")).findWfBizMailBySrcOIDAndActivity((String)cmpCollectVo.get(0), activity);
						if(mail == null){
							msg.append("公司：").append(cmpCollectVo.get(1)).
							append(" 的公司预算汇总尚未经过相关主管部门审批，不能汇总。<br>");
							// Only the first unapproved company collection is reported, whereas
							// each status-3 collection below is listed on its own.
							break;
						}
					}
				}
			}
			
			List<List> validCmpCollects = findCmpCollectByDeptIds(budgetYear,budgetPeriod,3,""); 
			if(validCmpCollects != null && validCmpCollects.size() > 0){
				for(List cmpCollectVo : validCmpCollects){
					msg.append("公司：").append(cmpCollectVo.get(1)).append(" 的公司预算汇总已生效，不能汇总。<br>");
				}
			}
			
			// In collect mode only the group company's own department tree is examined here; other
			// companies are covered only by the company-collection checks above.
			String cmpIds = "'"+cmp.getOid()+"'";
			String deptId = new DeptNodeCommon().getSubDeptNode(cmp, cmp.getStruId());
			List<List> deptBudVos = findBudInfoByDeptIds(cmpIds,budgetYear,budgetPeriod,2,deptId);
			if(deptBudVos != null && deptBudVos.size() > 0){
				boolean isInProcess = isInProcess("deptBudgetSet");
				if(isInProcess){
					MActivityDomain activitydomain = (MActivityDomain)BeanFactoryUtil.
							_singleton().getBean("mActivityDomain");
					MActivity mactivity = (MActivity) activitydomain.findAllByCode(getLoginNo(), "waitCollectAuditD");
					MActivity activity = new MActivity();
					activity.setOid(mactivity.getOid());
					activity.setName(mactivity.getName());
					activity.setCode(mactivity.getCode());
					for(List deptBudVo : deptBudVos){
						Object mail = ((IWfBizDomain)getDomain("wfBizMail")).findWfBizMailBySrcOIDAndActivity((String)deptBudVo.get(0), activity);
						if(mail == null){
							// Column 2 is the department name and column 1 the company name, in
							// the order selected by findBudInfoByDeptIds.
							if(deptBudVo.get(2) != null && !"".equals(deptBudVo.get(2))){
								msg.append("部门：").append(deptBudVo.get(2)).
								append(" 的部门预算编制尚未经过相关主管部门审批，不能汇总。<br>");
							}else{
								msg.append("公司：").append(deptBudVo.get(1)).
								append(" 的部门预算编制尚未经过相关主管部门审批，不能汇总。<br>");
							}
						}
					}
				}
			}else{
				List<List> validDeptBuds = findBudInfoByDeptIds(cmpIds,budgetYear,budgetPeriod,3,deptId);
				if(validDeptBuds != null && validDeptBuds.size() > 0){
					for(List deptBudVo : validDeptBuds){
						if(deptBudVo.get(2) != null && !"".equals(deptBudVo.get(2))){
							msg.append("部门：").append(deptBudVo.get(2))
							.append(" 的部门预算编制已生效，不能汇总。<br>");
						}else{
							msg.append("公司：").append(deptBudVo.get(1))
							.append(" 的部门预算编制已生效，不能汇总。<br>");
						}
					}
				}
			}
		}else{
			// Without collect mode, every department set of the group company, and for a group of
			// its sub-companies from getSubCmpNode, is examined with no department filter.
			String cmpIds = "'"+cmp.getOid()+"'";
			if(cmp.isGroup()){
				cmpIds += ","+new DeptNodeCommon().getSubCmpNode(cmp, cmp.getStruId());
			}
			List<List> deptBudVos = findBudInfoByDeptIds(cmpIds,budgetYear,budgetPeriod,2,"");
			if(deptBudVos != null && deptBudVos.size() > 0){
				boolean isInProcess = isInProcess("deptBudgetSet");
				if(isInProcess){
					MActivityDomain activitydomain = (MActivityDomain)BeanFactoryUtil.
							_singleton().getBean("mActivityDomain");
					MActivity mactivity = (MActivity) activitydomain.findAllByCode(getLoginNo(), "waitCollectAuditD");
					MActivity activity = new MActivity();
					activity.setOid(mactivity.getOid());
					activity.setName(mactivity.getName());
					activity.setCode(mactivity.getCode());
					for(List deptBudVo : deptBudVos){
						Object mail = ((IWfBizDomain)getDomain("wfBizMail")).findWfBizMailBySrcOIDAndActivity((String)deptBudVo.get(0), activity);
						if(mail == null){
							if(deptBudVo.get(2) != null && !"".equals(deptBudVo.get(2))){
								msg.append("部门：").append(deptBudVo.get(2)).
								append(" 的部门预算编制尚未经过相关主管部门审批，不能汇总。<br>");
							}else{
								msg.append("公司：").append(deptBudVo.get(1)).
								append(" 的部门预算编制尚未经过相关主管部门审批，不能汇总。<br>");
							}
						}
					}
				}
			}else{
				List<List> validDeptBuds = findBudInfoByDeptIds(cmpIds,budgetYear,budgetPeriod,3,"");
				if(validDeptBuds != null && validDeptBuds.size() > 0){
					for(List deptBudVo : validDeptBuds){
						if(deptBudVo.get(2) != null && !"".equals(deptBudVo.get(2))){
							msg.append("部门：").append(deptBudVo.get(2))
							.append(" 的部门预算编制已生效，不能汇总。<br>");
						}else{
							msg.append("公司：").append(deptBudVo.get(1))
							.append(" 的部门预算编制已生效，不能汇总。<br>");
						}
					}
				}
			}
		}
		return msg;
	}

	/**
	 * 校验该集团或上级集团是否已汇总
	 * @param groupVo 集团预算汇总
	 * @return
	 * @throws BfpException
	 */
	public String checkGroupBudCollect(GroupBudgetCollectVO groupVo)
			throws BfpException {
		// Reports a conflict when a status 2 or 3 group collection for this company and period
		// already exists, or, failing that, one for its parent group from getParentGroupNode. The
		// Java literal \\n appends a backslash followed by n, not a newline, whereas
		// checkGroupBudgetCollect uses <br>.
		List list = new ArrayList();
		CompanyVO cmp = groupVo.getCompany();
		int budgetYear = groupVo.getBudgetYear();
		int budgetPeriod = groupVo.getBudgetPeriod();
		StringBuffer message = new StringBuffer();
		String sql = "select foid from tGroupBudgetCollect where fcompanyoid='"
			+cmp.getOid()+"' and fbudgetYear="+budgetYear+
			" and fbudgetPeriod="+budgetPeriod+" and fstatus in(2,3)";
		
		// Status 2 or 3 collections for the same company, year and period count as already
		// collected.
		list = getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0){
			message.append(budgetYear+"年第"+budgetPeriod+"期的该集团已汇总，请核实。\\n");
		}else{
			CompanyVO parentCmp = new DeptNodeCommon().getParentGroupNode(cmp);
			String parentCmpId = parentCmp == null ? "" : parentCmp.getOid();
			sql = "select foid from tGroupBudgetCollect where fcompanyoid='"
				+parentCmpId+"' and fbudgetYear="+budgetYear+
				" and fbudgetPeriod="+budgetPeriod+" and fstatus in(2,3)";
			
			list = getBfpDao().findBySQL(sql);
			if(list != null && list.size() > 0){
				message.append(budgetYear+"年第"+budgetPeriod+"期的该上级集团已汇总，请核实。\\n");
			}
		}
		return message.toString();
	}

	/**
	 * 获取项目预算汇总
	 * @param budgetYear
	 * @param budgetPeriod
	 * @param status
	 * @param proId
	 * @return
	 * @throws BfpException
	 */
	private List<List> findProBudByProject(int budgetYear, int budgetPeriod,
			int status,String proId) throws BfpException {
		// Rows are [set oid, project name, duty department id, department name] for a single
		// status. An empty proId returns the sets of every project, and quotes in proId are
		// doubled.
		StringBuffer sql = new StringBuffer("select bud.foid,pro.fname proName,bud.fdutydept,dept.fname deptName from tprobudgetset bud ");
		sql.append("left join tproject pro on bud.fproject=pro.foid ")
		   .append("left join torgunit dept on bud.fdutydept=dept.foid ")
		   .append("where bud.fbudgetYear=").append(budgetYear)
		   .append(" and bud.fbudgetPeriod=").append(budgetPeriod)
		   .append(" and bud.fstatus=").append(status);
		if(proId != null && !"".equals(proId)){
			sql.append(" and bud.fproject='").append(proId.replace("'", "''")).append("'");
		}
		List<List> proBudList = getBfpDao().findBySQL(sql.toString());
		return proBudList;
	}

	/**
	 * 获取公司汇总
	 * @param budgetYear
	 * @param budgetPeriod
	 * @param status
	 * @param cmpId
	 * @return
	 * @throws BfpException
	 */
	private List<List> findCmpCollectByDeptIds(int budgetYear,
			int budgetPeriod, int status,String cmpId) throws BfpException {
		// Rows are [collection oid, company name]. An empty cmpId returns the collections of all
		// companies.
		StringBuffer sql = new StringBuffer("select bud.foid, cmp.fname from tCmpBudgetCollect bud ");
		sql.append("left join torgunit cmp on bud.fcompanyoid=cmp.foid ")
		   .append("where bud.fbudgetYear=").append(budgetYear)
		   .append(" and bud.fbudgetPeriod=").append(budgetPeriod)
		   .append(" and bud.fstatus=").append(status);
		if(cmpId != null && !"".equals(cmpId)){
			sql.append(" and bud.fcompanyoid='").append(cmpId).append("'");
		}
		List<List> cmpCollects = getBfpDao().findBySQL(sql.toString());
		return cmpCollects;
	}

	/**
	 * 部门或下级部门预算信息
	 * @param cmpIds
	 * @param budgetYear
	 * @param budgetPeriod
	 * @param status
	 * @param deptId
	 * @return
	 * @throws BfpException
	 */
	private List<List> findBudInfoByDeptIds(String cmpIds,
			int budgetYear, int budgetPeriod, int status, String deptId) throws BfpException {
		List list = new ArrayList();
		// Rows are [set oid, company name, department name]. The department name is null when the
		// duty department matches no org unit.
		StringBuffer sql = new StringBuffer("select bud.foid, cmp.fname,dept.fname from tDeptBudgetSet bud ");
		sql.append("left join torgunit cmp on bud.fcompanyoid=cmp.foid ")
		   .append("left join torgunit dept on bud.fdutydept=dept.foid ")
		   .append("where bud.fbudgetYear=").append(budgetYear)
		   .append(" and bud.fbudgetPeriod=").append(budgetPeriod)
		   .append(" and bud.fstatus=").append(status);
		// When departments are given, a set must match both the department list and the company
		// list.
		if(deptId != null && !"".equals(deptId)){
			sql.append(" and bud.fdutydept in(").append(deptId).append(") ")
			   .append(" and bud.fcompanyoid in(").append(cmpIds).append(") ");
		}else{
			// This condition is true for every row, so without departments only the optional
			// company filter limits the result.
			sql.append(" and (bud.fdutydept is null or bud.fdutydept is not null)");
			if(cmpIds != null && !"".equals(cmpIds)){
				sql.append(" and bud.fcompanyoid in(").append(cmpIds).append(") ");
			}
		}	
		list = getBfpDao().findBySQL(sql.toString());
		return list;
	}

	/**
	 * 集团汇总审批通过的回调方法
	 * @param bfpValueObject
	 * @throws BfpException
	 */
	@Override
	public void callBackGroupCollectPass(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Runs when the group collection is approved, and is also called directly by validate when
		// there is no workflow. Under company control it handles status-2 company collections
		// (collect mode only), then status-2 department sets. Under project control it handles
		// status-2 project sets. Each batch is either moved on through the workflow with code 1
		// and the approval note, or, without a workflow, loaded and validated directly.
		GroupBudgetCollectVO groupVo = (GroupBudgetCollectVO)bfpValueObject;
		int budgetYear = groupVo.getBudgetYear();
		int budgetPeriod = groupVo.getBudgetPeriod();
		// Column 1 of the group company's budget-set settings is the collect flag. It also decides
		// which department sets are affected below.
		List budSetVo = ((IDeptBudgetSetDomain)getDomain("deptBudgetSet")).findBudSetInfo(groupVo.getCompany());
		int isCollect = (Integer) budSetVo.get(1);
		if(groupVo.isIsGroupCtrlC()){
			if(isCollect == 1){
				// Company collections are handled only in collect mode, and before the department
				// sets.
				List<List> cmpVoList = findCmpCollectByDeptIds(budgetYear,budgetPeriod,2,"");
				if(cmpVoList != null && cmpVoList.size() > 0){
					boolean isInProcess = isInProcess("cmpBudgetCollect");
					if(isInProcess){
						for(List cmpVo : cmpVoList){
							((IWfBizDomain)getDomain("wfBizMail"))
								.callBackAcrossBusiness((String)cmpVo.get(0), "waitCollectAuditC", 
										(short)1, "集团汇总审批通过");
						}
					}else{
						for(List cmpVo : cmpVoList){
							// Without a workflow, each collection is loaded by oid, marked with
							// setVaLidate(true) and passed to the company collection domain's
							// validate.
							CmpBudgetCollectVO cmpBudVo = (CmpBudgetCollectVO)getBfpDao().findByPrimaryKey("CmpBudgetCollectVO",(String)cmpVo.get(0));
							cmpBudVo.setVaLidate(true);
							CmpBudgetCollectDomain cmpDomain = (CmpBudgetCollectDomain)getDomain("cmpBudgetCollect");
							cmpDomain.validate(cmpBudVo);
						}
					}
				}
			}
			
			CompanyVO groupCmp = groupVo.getCompany();
			String cmpIds = "'"+groupCmp.getOid()+"'";
			String deptId = "";
			// In collect mode the affected department sets are those of the group company's own
			// department tree. Otherwise they are those of the group company and, for a group, of
			// all its sub-companies, with no department filter.
			if(isCollect == 1){
				deptId = new DeptNodeCommon().getSubDeptNode(groupCmp, groupCmp.getStruId());
			}else if(groupCmp.isGroup()){
				cmpIds += ","+new DeptNodeCommon().getSubCmpNode(groupCmp, groupCmp.getStruId());
			}
			List<List> budVoList = findBudInfoByDeptIds(cmpIds,budgetYear,budgetPeriod,2,deptId);
			if(budVoList != null && budVoList.size() > 0){		
				boolean isInProcess = isInProcess("deptBudgetSet");
				if(isInProcess){
					for(List budVo : budVoList){
						((IWfBizDomain)getDomain("wfBizMail"))
							.callBackAcrossBusiness((String)budVo.get(0), "waitCollectAuditD", 
									(short)1, "集团汇总审批通过");
					}
				}else{
					for(List budVo : budVoList){
						DeptBudgetSetVO deptBudVo = (DeptBudgetSetVO)getBfpDao().findByPrimaryKey("DeptBudgetSetVO",(String)budVo.get(0));
						deptBudVo.setVaLidate(true);
						DeptBudgetSetDomain deptDomain = (DeptBudgetSetDomain)getDomain("deptBudgetSet");
						deptDomain.validate(deptBudVo);
					}
				}
			}
		}
		if(groupVo.isIsGroupCtrlP()){
			// Project sets are processed after the company-side budgets when both controls are on.
			List<List> proVoList = findProBudByProject(budgetYear,budgetPeriod,2,"");
			if(proVoList != null && proVoList.size() > 0){
				boolean isInProcess = isInProcess("proBudgetSet");
				if(isInProcess){
					for(List proVo : proVoList){
						((IWfBizDomain)getDomain("wfBizMail"))
							.callBackAcrossBusiness((String)proVo.get(0), "waitGroupCollectAuditP", 
									(short)1, "集团汇总审批通过");
					}
				}else{
					for(List proVo : proVoList){
						ProBudgetSetVO proBudVo = (ProBudgetSetVO)getBfpDao().findByPrimaryKey("ProBudgetSetVO",(String)proVo.get(0));
						proBudVo.setVaLidate(true);
						ProBudgetSetDomain proDomain = (ProBudgetSetDomain)getDomain("proBudgetSet");
						proDomain.validate(proBudVo);
					}
				}
			}
		}
	}

	/**
	 * 集团汇总审批不通过的回调方法
	 * @param bfpValueObject
	 * @throws BfpException
	 */
	@Override
	public void callBackGroupCollectFail(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Rejection counterpart of callBackGroupCollectPass. The same status-2 company
		// collections, department sets and project sets are sent back through the workflow with
		// code 2 and the rejection note. When a kind of budget has no workflow, nothing is done
		// for it.
		GroupBudgetCollectVO groupVo = (GroupBudgetCollectVO)bfpValueObject;
		int budgetYear = groupVo.getBudgetYear();
		int budgetPeriod = groupVo.getBudgetPeriod();
		// The settings are read even when company control is off; the collect flag is used only
		// inside that branch.
		List budSetVo = ((IDeptBudgetSetDomain)getDomain("deptBudgetSet")).findBudSetInfo(groupVo.getCompany());
		if(groupVo.isIsGroupCtrlC()){
			int isCollect = (Integer) budSetVo.get(1);
			if(isCollect == 1){
				List<List> cmpVoList = findCmpCollectByDeptIds(budgetYear,budgetPeriod,2,"");
				if(cmpVoList != null && cmpVoList.size() > 0){
					boolean isInProcess = isInProcess("cmpBudgetCollect");
					if(isInProcess){
						for(List cmpVo : cmpVoList){
							((IWfBizDomain)getDomain("wfBizMail"))
								.callBackAcrossBusiness((String)cmpVo.get(0), "waitCollectAuditC", 
										(short)2, "集团汇总审批不通过，系统自动打回");
						}
					}
				}
			}
			
			CompanyVO groupCmp = groupVo.getCompany();
			String cmpIds = "'"+groupCmp.getOid()+"'";
			String deptId = "";
			if(isCollect == 1){
				deptId = new DeptNodeCommon().getSubDeptNode(groupCmp, groupCmp.getStruId());
			}else if(groupCmp.isGroup()){
				cmpIds += ","+new DeptNodeCommon().getSubCmpNode(groupCmp, groupCmp.getStruId());
			}
			List<List> budVoList = findBudInfoByDeptIds(cmpIds,budgetYear,budgetPeriod,2,deptId);
			if(budVoList != null && budVoList.size() > 0){
				boolean isInProcess = isInProcess("deptBudgetSet");
				if(isInProcess){
					for(List budVo : budVoList){
						((IWfBizDomain)getDomain("wfBizMail"))
							.callBackAcrossBusiness((String)budVo.get(0), "waitCollectAuditD", 
									(short)2, "集团汇总审批不通过，系统自动打回");
					}
				}
			}
		}
		
		if(groupVo.isIsGroupCtrlP()){
			List<List> proVoList = findProBudByProject(budgetYear,budgetPeriod,2,"");
			if(proVoList != null && proVoList.size() > 0){
				boolean isInProcess = isInProcess("proBudgetSet");
				if(isInProcess){
					for(List proVo : proVoList){
						((IWfBizDomain)getDomain("wfBizMail"))
							.callBackAcrossBusiness((String)proVo.get(0), "waitGroupCollectAuditP", 
									(short)2, "集团汇总审批不通过，系统自动打回");
					}
				}
			}
		}
		
	}

	/**
	 * When no workflow is configured, approves the subordinate budgets through
	 * callBackGroupCollectPass. It then sets the voucher to status 3 unless its status is 1. After
	 * an insert or update from tempSave the status is 1, so in that path only the callback takes
	 * effect.
	 */
	public IVoucherVO validate(IVoucherVO voucherVO)
			throws BfpException {
				long start = System.currentTimeMillis();

				if (voucherVO == null) {
					throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");
				}

				checkStatus(voucherVO);

				if (voucherVO == null) {
					throw new IllegalArgumentException(
					"the basicData value objcet must not be null!");
				}
				
				if(!getActivity().isInProcess()){
					callBackGroupCollectPass(voucherVO);
				}

				// The status is changed both through updateStatus and on the VO itself, so the
				// returned object carries status 3.
				if (voucherVO.getStatus() != 1) {
					updateStatus(voucherVO, (short)3);
					voucherVO.setStatus((short)3);
				}

				if (this.logger.isInfoEnabled()) 
				{
					long end = System.currentTimeMillis();
					this.logger.info("Param(" + new StringBuilder().append("VoucherVO=").append(voucherVO.toString()).append(")").toString() + " started at " + start + " ended at " + end + " total process " + (end - start) + "ms.");
				}

				return voucherVO;	
			}
	
	/**
	 * 判断是否存在流程
	 * @param code  流程节点code
	 * @return  true 存在流程；false 不存在流程 
	 * @throws BfpException
	 */
	private boolean isInProcess(String code) throws BfpException{
		// Looks up the metadata activity for the login user and the given code, such as
		// proBudgetSet or deptBudgetSet, and reports whether that activity uses a workflow.
		MActivityDomain mActivityDomain = (MActivityDomain)BeanFactoryUtil.
			_singleton().getBean("mActivityDomain");
		MActivity mactivity = (MActivity) mActivityDomain.findAllByCode(getLoginNo(), code);
		return mactivity.isInProcess();
	}
	
	/**
	 * 预算数据转换2位小数并变为单位为万元的数字
	 * @param data 预算数据
	 * @return
	 */
	private BigDecimal dealBudData(Object data){
		// Null or empty input yields ZERO. Any other value is parsed from its text, divided by
		// 10000 and rounded half-up to two decimals: 123456 becomes 12.35 and 4999 becomes 0.50.
		// Text that is not a number throws NumberFormatException.
		if(data == null || "".equals(data)){
			return BigDecimal.ZERO;
		}
		BigDecimal dealData = new BigDecimal(data.toString());
		dealData = dealData.divide(new BigDecimal(10000),2,BigDecimal.ROUND_HALF_UP);
		return dealData;
	}

	/**
	 * 将逗号分隔的ID串转换为SQL字符串常量列表
	 * @param ids ID串
	 * @return
	 */
	private String toInList(String ids) {
		// Splits on commas, trims each id, removes one surrounding pair of quotes, doubles any
		// quotes that remain and quotes the result again. Example: a, 'b',c'd becomes
		// 'a','b','c''d'. An empty segment between commas becomes an empty quoted entry, and a
		// null argument throws NullPointerException.
		StringBuilder list = new StringBuilder();
		for (String id : ids.split(",")) {
			String value = id.trim();
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1);
			}
			if (list.length() > 0) {
				list.append(",");
			}
			list.append("'").append(value.replace("'", "''")).append("'");
		}
		return list.toString();
	}

	/**
	 * First checks that no status 2 or 3 collection exists for this company or its parent group.
	 * Only if that passes does it check the readiness of all department budgets (isGroupCtrlC) and
	 * all project budgets (isGroupCtrlP). An empty result means the collection may proceed.
	 */
	public String checkGroupBudgetCollect(GroupBudgetCollectVO cmpVo,
			boolean isGroupCtrlC, boolean isGroupCtrlP)
			throws BfpException {
		List list = new ArrayList();
		CompanyVO cmp = cmpVo.getCompany();
		int budgetYear = cmpVo.getBudgetYear();
		int budgetPeriod = cmpVo.getBudgetPeriod();
		short status = cmpVo.getStatus();
		StringBuffer message = new StringBuffer();
		String sql = "select foid from tGroupBudgetCollect where fcompanyoid='"
			+cmp.getOid()+"' and fbudgetYear="+budgetYear+
			" and fbudgetPeriod="+budgetPeriod+" and fstatus in(2,3)";
		// A voucher whose status is neither 0 nor 1 may itself be in status 2 or 3, so its own oid
		// is excluded from the search.
		if(status != 0 && status != 1){
			sql += " and foid<>'"+cmpVo.getOid()+"'";
		}
		list = getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0){
			message.append(budgetYear+"年第"+budgetPeriod+"期的该集团已汇总，请核实。<br>");
		}else{
			CompanyVO parentCmp = new DeptNodeCommon().getParentGroupNode(cmp);
			String parentCmpId = parentCmp == null ? "" : parentCmp.getOid();
			sql = "select foid from tGroupBudgetCollect where fcompanyoid='"
				+parentCmpId+"' and fbudgetYear="+budgetYear+
				" and fbudgetPeriod="+budgetPeriod+" and fstatus in(2,3)";
			if(status != 0 && status != 1){
				sql += " and foid<>'"+cmpVo.getOid()+"'";
			}
			list = getBfpDao().findBySQL(sql);
			if(list != null && list.size() > 0){
				message.append(budgetYear+"年第"+budgetPeriod+"期的该上级集团已汇总，请核实。<br>");
			}
		}
		
		// The readiness checks run only when no duplicate collection was found, so a duplicate is
		// reported on its own.
		if(message.length() == 0){
			if(isGroupCtrlC){
				message.append(checkAllDeptWait(cmp,
					budgetYear,
					budgetPeriod));
			}
			
			if(isGroupCtrlP){
				message.append(checkAllProWait(budgetYear,
					budgetPeriod));
			}
		}
		return message.toString();
	}
	
	/**
	 * 删除前校验：已生效或已作废的单据不允许删除
	 * @param valueObject 本单据VO
	 * @throws BfpException
	 */
	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		// Status 3 (in effect) and status 7 (voided) block deletion with an exception; any other
		// status falls through to the inherited checks.
		if (valueObject.getStatus() == 3) {
			throw new BfpException("已生效单据不允许删除！");
		}
		if (valueObject.getStatus() == 7) {
			throw new BfpException("已作废单据不允许删除！");
		}
		super.beforeRemove(valueObject);
	}

	public List findLastGroupBudCollectVO() throws BfpException {
		// Uses the current login company and orders by year, then period, newest first.
		String sql = "select fbudgetYear,fbudgetPeriod from tGroupBudgetCollect where fcompanyoid='"+
			getCompany().getOid()+"' "+" and fstatus in(2,3) order by fbudgetYear desc, fbudgetPeriod desc";
		List<List> groupVo = getBfpDao().findBySQL(sql);
		if(groupVo != null && groupVo.size() > 0){
			// Returns [budget year, budget period] of the latest status 2 or 3 collection, or null
			// when there is none.
			return groupVo.get(0);
		}
		return null;
	}

	/**
	 * Builds account rows for the whole group. Leaf-account lines from department sets (isCtrlC)
	 * and from project sets (isCtrlP) are combined with union all and summed per account.
	 * Last-year and monthly actuals are then attached, and getParentAccouuntGroup appends the
	 * ancestor account rows.
	 */
	public List findAllGroupAcctInfo(IBfpValueObject vo, int budgetYear,
			int budgetPeriod, boolean isCtrlC, boolean isCtrlP, boolean isView) throws BfpException {
		List<Map> retList = new ArrayList<Map>();
		Set parentSet = new HashSet();
		String retSql = "select acctOid,facctcode,facctname,fstruId,fleaf,sum(foneMonthBud),sum(ftwoMonthBud),sum(fthreeMonthBud), sum(ffourMonthBud)," +
				"sum(ffiveMonthBud),sum(fsixMonthBud),sum(fsevenMonthBud),sum(feightMonthBud),sum(fnineMonthBud),sum(ftenMonthBud)," +
				"sum(felevenMonthBud),sum(fdecMonthBud),sum(fthisBudget),fparent from(";
		// Each inner select also returns status and version columns, so the view or edit filter
		// can be applied once to the combined rows.
		String deptSql = "select groupAcct.foid acctOid,groupAcct.facctcode,groupAcct.facctname,groupAcct.fstruId,groupAcct.fleaf," +
				"line.foneMonthBud,line.ftwoMonthBud,line.fthreeMonthBud,line.ffourMonthBud,line.ffiveMonthBud,line.fsixMonthBud," +
				"line.fsevenMonthBud,line.feightMonthBud,line.fnineMonthBud,line.ftenMonthBud,line.felevenMonthBud,line.fdecMonthBud," +
				"line.fthisBudget,groupAcct.fparent,parent.fstatus,parent.fversionNum from tdeptbudgetsetline line left join tdeptbudgetset parent " +
				"on line.fparent=parent.foid left join tcmpandproAccountLine acct on line.facctOid=acct.foid left join tGroupAccountLine groupAcct " +
				"on groupAcct.foid=acct.fshareTypeID where groupAcct.fleaf=1 and acct.fshareTypeID is not null and acct.fisgroupacct=1 " +
				"and parent.fbudgetYear="+budgetYear+" and fbudgetPeriod="+budgetPeriod;
		String proSql = "select groupAcct.foid acctOid,groupAcct.facctcode,groupAcct.facctname,groupAcct.fstruId,groupAcct.fleaf," +
				"line.foneMonthBud,line.ftwoMonthBud,line.fthreeMonthBud,line.ffourMonthBud,line.ffiveMonthBud,line.fsixMonthBud," +
				"line.fsevenMonthBud,line.feightMonthBud,line.fnineMonthBud,line.ftenMonthBud,line.felevenMonthBud,line.fdecMonthBud," +
				"line.fthisBudget,groupAcct.fparent,parent.fstatus,parent.fversionNum from tprobudgetsetline line left join tprobudgetset parent " +
				"on line.fparent=parent.foid left join tprojectaccountline acct on line.facctOid=acct.foid left join tGroupAccountLine groupAcct " +
				"on groupAcct.foid=acct.fshareTypeID where groupAcct.fleaf=1 and acct.fshareTypeID is not null and acct.fisgroupacct=1 " +
				"and parent.fbudgetYear="+budgetYear+" and fbudgetPeriod="+budgetPeriod;
		
		if(isCtrlC && isCtrlP){
			// union all keeps duplicate rows, so identical lines from a department set and a
			// project set are both counted.
			retSql += deptSql + " union all "+proSql;
		}else if(isCtrlC){
			retSql += deptSql;
		}else if(isCtrlP){
			retSql += proSql;
		}
		retSql += ")total ";
		if(isView){
			retSql += " where fstatus in(2,3) ";
		}else{
			retSql += " where fversionNum=10 and fstatus in(2,3,7) ";
		}
		retSql += " group by acctOid,facctcode,facctname,fstruId,fleaf,fparent";
		
		// Column indexes: 0 account oid, 1 code, 2 name, 3 struId, 4 leaf flag, 5 to 16 the
		// monthly sums, 17 annual sum, 18 parent id.
		List<List> list = getBfpDao().findBySQL(retSql);
		if(list != null && list.size() > 0){
			List acctList = new ArrayList();
			for(List ret : list){
				Map retMap = new HashMap();
				String acctOid = (String) ret.get(0);
				retMap.put("acctOid", acctOid);
				retMap.put("acctCode", (String) ret.get(1));
				retMap.put("acctName", (String) ret.get(2));
				retMap.put("struId", (String) ret.get(3));
				retMap.put("isLeaf", (Integer) ret.get(4));
				retMap.put("oneMonthBud", dealBudData(ret.get(5)));
				retMap.put("twoMonthBud", dealBudData(ret.get(6)));
				retMap.put("threeMonthBud", dealBudData(ret.get(7)));
				retMap.put("fourMonthBud", dealBudData(ret.get(8)));
				retMap.put("fiveMonthBud", dealBudData(ret.get(9)));
				retMap.put("sixMonthBud", dealBudData(ret.get(10)));
				retMap.put("sevenMonthBud", dealBudData(ret.get(11)));
				retMap.put("eightMonthBud", dealBudData(ret.get(12)));
				retMap.put("nineMonthBud", dealBudData(ret.get(13)));
				retMap.put("tenMonthBud", dealBudData(ret.get(14)));
				retMap.put("elevenMonthBud", dealBudData(ret.get(15)));
				retMap.put("decMonthBud", dealBudData(ret.get(16)));
				retMap.put("thisBudget", dealBudData(ret.get(17)));
				retMap.put("lineParentId", ret.get(18));

				// The actual filters follow the same flags: company-only excludes project lines,
				// project-only keeps only project lines, and both apply no project filter. Empty
				// department and company lists mean no unit filter.
				retMap.put("lastActual", getLastActualGroup(isCtrlC,isCtrlP,acctOid,budgetYear-1,"","",0));
				getMonthActualGroup(isCtrlC,isCtrlP,acctOid,budgetYear,"","",retMap,0);
				acctList.add(retMap);
				// parentSet holds each distinct parent id once, and each one drives a single
				// ancestor query.
				if(!parentSet.contains(ret.get(18))){
					parentSet.add(ret.get(18));
				}
			}
			//添加科目上级节点
			getParentAccouuntGroup(acctList,parentSet);
			retList.addAll(acctList);
		}else
			return retList;
		
		return retList;
	}
	
	/**
	 * 获取上年度实际数
	 * @param acctOid  科目oid
	 * @param lastYear 上年度
	 * @param deptIds  选取部门
	 * @param cmpIds   选取公司
	 * @return
	 * @throws BfpException
	 */
	private BigDecimal getLastActualGroup(boolean isCtrlC, boolean isCtrlP, String acctOid, int lastYear,
			String deptIds, String cmpIds, int fundFlow) throws BfpException{
		BigDecimal result = new BigDecimal(0);
		// The isCtrlC and isCtrlP pair selects lines without a project, lines with a project, or
		// both.
		String sql = "select isNull(sum(common.FActualing),0)+isNull(sum(common.FActual),0) from tbudgetcommon common left join tGroupAccountLine groupAcct on common.fshareTypeID=groupAcct.foid left join TACCOUNTCLASSIFY classify on groupAcct.faccountClassify=classify.foid where common.fshareTypeID is not null and common.fyear="+lastYear;

		if(!isCtrlC && isCtrlP){
			sql += " and common.fproject is not null";
		}else if(isCtrlC && !isCtrlP){
			sql += " and common.fproject is null";
		}
		
		if(acctOid != null && !"".equals(acctOid)){
			sql += " and common.fshareTypeID='"+acctOid+"' ";
		}
		// deptIds and cmpIds must already be quoted lists, as returned by toInList. With both
		// given, a line matches if its duty department is listed, or if it belongs to a listed
		// company and has no duty department. Example: 'd1' and 'c1' count the lines of d1 plus
		// the company-level lines of c1, but not the lines of other departments of c1.
		if(deptIds != null && !"".equals(deptIds) && (cmpIds != null && !"".equals(cmpIds))){
			sql += " and (common.fdutyDept in ("+ deptIds + ") or (common.fcompanyoid in ("+cmpIds
				+") and common.fdutyDept is null)) ";
		}else if (deptIds != null && !"".equals(deptIds)) {
			sql += " and common.fdutyDept in ("+ deptIds + ") ";
		}else if(cmpIds != null && !"".equals(cmpIds)){
			sql += " and common.fcompanyoid in ("+cmpIds+") and common.fdutyDept is null ";
		}
		// Fund flow 0 applies no fund-flow filter; it is the value the account-level callers pass.
		if(fundFlow != 0)
			sql += " and classify.ffundFlow="+fundFlow;
		
		List list = getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0){
			List retList = (List) list.get(0);
			result = retList.get(0) == null ? BigDecimal.ZERO : dealBudData(retList.get(0));
		}
		return result;
    }

	/**
	 * 获取每月的实际数
	 * @param year 预算年份
	 * @param retMap 存放实际数据
	 * @param deptIds  选取部门ID串
	 * @param cmpIds   选取公司ID串
	 * @param isCtrlP   是否项目预算
	 * @param isCtrlC   是否部门预算
	 * @throws BfpException
	 */
	private void getMonthActualGroup(boolean isCtrlC, boolean isCtrlP, String acctOid, int year,
			String deptIds, String cmpIds, Map retMap, int fundFlow) throws BfpException{
		// Monthly counterpart of getLastActualGroup with the same filters, grouped by month. A
		// fundFlow of 2 makes getBudgetDataMap write Out keys.
		String sql = "select common.fmonth,isNull(sum(common.FActualing),0)+isNull(sum(common.FActual),0) from tbudgetcommon common left join tGroupAccountLine groupAcct on common.fshareTypeID=groupAcct.foid left join TACCOUNTCLASSIFY classify on groupAcct.faccountClassify=classify.foid where common.fyear="+year;
		if(acctOid != null && !acctOid.equals("")){
			sql += " and common.fshareTypeID='"+acctOid + "' ";
		}
		if(!isCtrlC && isCtrlP){
			sql += " and common.fproject is not null";
		}else if(isCtrlC && !isCtrlP){
			sql += " and common.fproject is null";
		}
		if(deptIds != null && !"".equals(deptIds) && (cmpIds != null && !"".equals(cmpIds))){
			sql += " and (common.fdutyDept in ("+ deptIds + ") or (common.fcompanyoid in ("+cmpIds
				+") and common.fdutyDept is null)) ";
		}else if (deptIds != null && !"".equals(deptIds)) {
			sql += " and common.fdutyDept in ("+ deptIds + ") ";
		}else if(cmpIds != null && !"".equals(cmpIds)){
			sql += " and common.fcompanyoid in ("+cmpIds+") and common.fdutyDept is null";
		}
		if(fundFlow != 0)
			sql += " and classify.ffundFlow="+fundFlow;
		sql += " group by FMonth";
		List list = getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0){	
			getBudgetDataMap(list,retMap,fundFlow);
		}
		
	}

	/**
	 * 获取科目上级节点数据
	 * @param retList
	 * @param parentSet
	 * @throws BfpException
	 */
	private void getParentAccouuntGroup(List<Map> retList,Set<String> parentSet)throws BfpException{
		if(retList != null && retList.size() > 0){
			// Runs one query per parent id, using only the struIds of rows whose lineParentId
			// equals that parent. Rows appended for one parent are already in retList when later
			// parents are processed, so their struIds can also contribute.
			for(String parentId : parentSet){
				StringBuffer sql = new StringBuffer("select acct.foid acctOid,acct.facctcode,acct.facctname,acct.fstruId,acct.fleaf,acct.fparent ");
				sql.append("from tGroupAccountLine acct ")
				   .append(" where acct.fparent='").append(parentId)
				   .append("' and acct.fstruId in (");
				StringBuffer parentStruids = new StringBuffer();
				// The test is parentId.equals(value), so rows without a lineParentId are skipped.
				for(Map map : retList){
					if(parentId.equals(map.get("lineParentId"))){
						parentStruids = getStruids(parentStruids,(String)map.get("struId"));
					}
				}
				// Same trailing-comma handling as getParentAccouunt: an empty prefix list becomes
				// IN ('').
				if(parentStruids.length() > 0 && parentStruids.substring(parentStruids.length() - 1).equals(",")){
					parentStruids.deleteCharAt(parentStruids.length()-1);
					sql.append(parentStruids);
				}else{
					sql.append("''");
				}
				sql.append(")");
				List<List> list = getBfpDao().findBySQL(sql.toString());
				if(list != null && list.size() > 0){
					for(List ret : list){
						Map map = new HashMap();
						map.put("acctOid",(String) ret.get(0));
						map.put("acctCode",(String) ret.get(1));
						map.put("acctName",(String) ret.get(2));
						map.put("struId", (String) ret.get(3));
						map.put("isLeaf", (Integer) ret.get(4));
						map.put("lineParentId", ret.get(5));
						retList.add(map);
					}
				}
			}
		}
	}

	/**
	 * 部门录入预算页面选取选取部门后查询所有科目信息
	 * @param budgetYear
	 * @param budgetPeriod
	 * @param deptIds
	 * @param cmpIds
	 * @param isView
	 * @return
	 * @throws BfpException 
	 */
	public List findGroupAcctInfoForDept(int budgetYear, int budgetPeriod, String deptIds,
			String cmpIds,boolean isView) throws BfpException{
		// Department-set counterpart of findAllGroupAcctInfo, restricted to the selected units.
		// Leaf-account lines matching the department or company lists are summed per account, and
		// the actuals are read only for lines without a project.
		List<Map> retList = new ArrayList<Map>();
		// Both id lists are converted once into quoted IN lists and reused by the budget query and
		// the actual lookups.
		if(deptIds != null && !"".equals(deptIds)){
			deptIds = toInList(deptIds);
		}
		if(cmpIds != null && !"".equals(cmpIds)){
			cmpIds = toInList(cmpIds);
		}
		Set parentSet = new HashSet();
		String deptSql = "select groupAcct.foid acctOid,groupAcct.facctcode,groupAcct.facctname,groupAcct.fstruId,groupAcct.fleaf," +
				"sum(line.foneMonthBud),sum(line.ftwoMonthBud),sum(line.fthreeMonthBud),sum(line.ffourMonthBud),sum(line.ffiveMonthBud)," +
				"sum(line.fsixMonthBud),sum(line.fsevenMonthBud),sum(line.feightMonthBud),sum(line.fnineMonthBud),sum(line.ftenMonthBud)," +
				"sum(line.felevenMonthBud),sum(line.fdecMonthBud),sum(line.fthisBudget),groupAcct.fparent from tdeptbudgetsetline line " +
				"left join tdeptbudgetset parent on line.fparent=parent.foid left join tcmpandproAccountLine acct on line.facctOid=acct.foid " +
				"left join tGroupAccountLine groupAcct on groupAcct.foid=acct.fshareTypeID where groupAcct.fleaf=1 and acct.fshareTypeID is not null and acct.fisgroupacct=1 " +
				"and parent.fbudgetYear="+budgetYear+" and fbudgetPeriod="+budgetPeriod;
		// With both lists, a set matches if its duty department or its company is listed, so every
		// set of a listed company is included. The actual lookups, by contrast, count company
		// lines only when they have no duty department.
		if(deptIds != null && !"".equals(deptIds) && (cmpIds != null && !"".equals(cmpIds))){
			deptSql += " and (parent.fdutyDept in ("+ deptIds + ") or parent.fcompanyoid in ("+cmpIds
				+")) ";
		}else if (deptIds != null && !"".equals(deptIds)) {
			deptSql += " and parent.fdutyDept in ("+ deptIds + ") ";
		}else if(cmpIds != null && !"".equals(cmpIds)){
			deptSql += " and parent.fcompanyoid in ("+cmpIds+") ";
		}
		
		if(isView){
			deptSql += " and parent.fstatus in(2,3) ";
		}else{
			deptSql += " and parent.fversionNum=10 and parent.fstatus in(2,3,7) ";
		}
		deptSql += " group by groupAcct.foid,groupAcct.facctcode,groupAcct.facctname,groupAcct.fstruId,groupAcct.fleaf,groupAcct.fparent";
		
		List<List> list = getBfpDao().findBySQL(deptSql);
		if(list != null && list.size() > 0){
			List acctList = new ArrayList();
			for(List ret : list){
				Map retMap = new HashMap();
				String acctOid = (String) ret.get(0);
				retMap.put("acctOid", acctOid);
				retMap.put("acctCode", (String) ret.get(1));
				retMap.put("acctName", (String) ret.get(2));
				retMap.put("struId", (String) ret.get(3));
				retMap.put("isLeaf", (Integer) ret.get(4));
				retMap.put("oneMonthBud", dealBudData(ret.get(5)));
				retMap.put("twoMonthBud", dealBudData(ret.get(6)));
				retMap.put("threeMonthBud", dealBudData(ret.get(7)));
				retMap.put("fourMonthBud", dealBudData(ret.get(8)));
				retMap.put("fiveMonthBud", dealBudData(ret.get(9)));
				retMap.put("sixMonthBud", dealBudData(ret.get(10)));
				retMap.put("sevenMonthBud", dealBudData(ret.get(11)));
				retMap.put("eightMonthBud", dealBudData(ret.get(12)));
				retMap.put("nineMonthBud", dealBudData(ret.get(13)));
				retMap.put("tenMonthBud", dealBudData(ret.get(14)));
				retMap.put("elevenMonthBud", dealBudData(ret.get(15)));
				retMap.put("decMonthBud", dealBudData(ret.get(16)));
				retMap.put("thisBudget", dealBudData(ret.get(17)));
				retMap.put("lineParentId", ret.get(18));
				
				// The true and false flags restrict the actuals to lines without a project,
				// matching the department-set budgets.
				retMap.put("lastActual", getLastActualGroup(true,false,acctOid,budgetYear-1,deptIds,cmpIds,0));
				getMonthActualGroup(true,false,acctOid,budgetYear,deptIds,cmpIds,retMap,0);
				acctList.add(retMap);
				if(!parentSet.contains(ret.get(18))){
					parentSet.add(ret.get(18));
				}
			}
			//添加科目上级节点
			getParentAccouuntGroup(acctList,parentSet);
			retList.addAll(acctList);
		}else
			return retList;
		return retList;
	}

	/**
	 * 获取科目名称
	 * @param acctId
	 * @return
	 * @throws BfpException
	 */
	public String findGroupAcctName(String acctId) throws BfpException{
		String acctName = "";
		// Quotes in acctId are doubled; an id that matches nothing returns "".
		String sql =  "select facctName from tGroupAccountLine where foid='"+(acctId == null ? null : acctId.replace("'", "''"))+"'";
		List list = getBfpDao().findBySQL(sql);
		if(list != null && list.size() > 0){
			acctName = (String) ((List)list.get(0)).get(0);
		}
		return acctName;
	}

	/**
	 * 获取主管部门的每月的预算数据
	 * @param budgetYear 预算年份
	 * @param budgetPeriod 预算期间
	 * @param orgVo  部门
	 * @param deptIds  部门ID串
	 * @param cmpIds  公司ID串
	 * @param acctId  科目id
	 * @param isView 是否查看
	 * @return
	 * @throws BfpException
	 */
	public List findDeptCollectInfoForGroup(int budgetYear, int budgetPeriod,
			OrgUnitVO orgVo, String deptIds, String cmpIds, String acctId,boolean isView) throws BfpException {
		// Returns one row for orgVo with monthly and annual budgets and actuals. Without acctId
		// the sums are split by fund flow: flow 1 fills plain keys, flow 2 fills Out keys, and
		// flows 3 and 4 are skipped. With acctId there is one total row, and its amounts go under
		// plain keys with no fund-flow filter. Returns null when nothing matches, otherwise a
		// one-element list.
		List<Map> retList = new ArrayList<Map>();
		if(deptIds != null && !"".equals(deptIds)){
			deptIds = toInList(deptIds);
		}
		if(cmpIds != null && !"".equals(cmpIds)){
			cmpIds = toInList(cmpIds);
		}
		if(acctId != null){
			acctId = acctId.replace("'", "''");
		}
		StringBuffer sql = new StringBuffer("select sum(line.foneMonthBud),sum(line.ftwoMonthBud),sum(line.fthreeMonthBud),");
		sql.append("sum(line.ffourMonthBud),sum(line.ffiveMonthBud),sum(line.fsixMonthBud),sum(line.fsevenMonthBud),sum(line.feightMonthBud),")
	       .append("sum(line.fnineMonthBud),sum(line.ftenMonthBud),sum(line.felevenMonthBud),sum(line.fdecMonthBud),sum(line.fthisBudget) ");
		// The fund-flow column, index 13, exists only when no account is given, matching the GROUP
		// BY added further down.
		if(acctId == null || "".equals(acctId)){
			sql.append(",classify.ffundFlow ");
		}
		sql.append("from tDeptBudgetSetLine line ")
		   .append("left join tDeptBudgetSet parent on line.fparent=parent.foid ")
		   .append("left join tCmpAndProAccountLine acct on line.facctOid=acct.foid ")
		   .append("left join tGroupAccountLine groupAcct on groupAcct.foid=acct.fshareTypeID ")
		   .append("left join TACCOUNTCLASSIFY classify on groupAcct.faccountClassify=classify.foid ")
		   .append("where groupAcct.fleaf=1 and acct.fshareTypeID is not null and acct.fisgroupacct=1")
		   .append(" and parent.fbudgetYear=").append(budgetYear)
		   .append(" and parent.fbudgetPeriod=").append(budgetPeriod);
		// Unlike findGroupAcctInfoForDept, the department and company lists are combined with AND
		// here.
		if(deptIds != null && !"".equals(deptIds)){
			sql.append(" and parent.fdutyDept in (").append(deptIds).append(") ");
		}
		if(cmpIds != null && !"".equals(cmpIds)){
			sql.append(" and parent.fcompanyoid in (").append(cmpIds).append(") ");
		}
		if(acctId != null && !"".equals(acctId)){
			sql.append(" and groupAcct.foid='").append(acctId).append("' ");
		}
		if(isView){
			sql.append(" and parent.fstatus in(2,3)");
		}else{
			sql.append(" and parent.fversionNum=10 and parent.fstatus in(2,3,7) ");
		}
		if (acctId == null || "".equals(acctId))
			sql.append("group by  classify.ffundFlow ");
		List<List> list = getBfpDao().findBySQL(sql.toString());
		if(list != null && list.size() > 0){
			String deptName = "";
			// Type 1 units show their own name; type 2 units show the company name, a dash and
			// then the department name. Any other type leaves the name empty.
			if(orgVo.getType() == 1){
				deptName = orgVo.getName();
			}else if(orgVo.getType() == 2){
				deptName =  orgVo.getCompany().getName()+"—"+orgVo.getName();
			}
			// A single map collects every fund-flow row; the identity keys are rewritten with the
			// same values on each row.
			Map retMap = new HashMap();
			for(List ret : list){
				String deptId = orgVo.getOid();
				int fundFlow = 0;
				if (acctId != null && !"".equals(acctId))
					fundFlow = 0;
				else
					fundFlow = (Integer) ret.get(13);
				retMap.put("dept", orgVo);
				retMap.put("id", deptId);
				retMap.put("deptId", deptId);
				retMap.put("deptName", deptName);
				retMap.put("struId", orgVo.getStruId());
				// Flows 3 and 4 are skipped after the identity keys are set, so a unit with only
				// such lines still yields a row, with no amounts.
				if(fundFlow > 2){
					continue;
				}
				
				if(fundFlow != 2){
					retMap.put("oneMonthBud", dealBudData(ret.get(0)));
					retMap.put("twoMonthBud", dealBudData(ret.get(1)));
					retMap.put("threeMonthBud", dealBudData(ret.get(2)));
					retMap.put("fourMonthBud", dealBudData(ret.get(3)));
					retMap.put("fiveMonthBud", dealBudData(ret.get(4)));
					retMap.put("sixMonthBud", dealBudData(ret.get(5)));
					retMap.put("sevenMonthBud", dealBudData(ret.get(6)));
					retMap.put("eightMonthBud", dealBudData(ret.get(7)));
					retMap.put("nineMonthBud", dealBudData(ret.get(8)));
					retMap.put("tenMonthBud", dealBudData(ret.get(9)));
					retMap.put("elevenMonthBud", dealBudData(ret.get(10)));
					retMap.put("decMonthBud", dealBudData(ret.get(11)));
					retMap.put("thisBudget", dealBudData(ret.get(12)));
					
					// Passes fundFlow so the last-year actual matches this row's flow. With an
					// account, fundFlow is 0 and the actual covers all flows.
					retMap.put("lastActual", getLastActualGroup(true,false,acctId,budgetYear-1,deptIds,cmpIds,fundFlow));
				}else{
					retMap.put("oneMonthBudOut", dealBudData(ret.get(0)));
					retMap.put("twoMonthBudOut", dealBudData(ret.get(1)));
					retMap.put("threeMonthBudOut", dealBudData(ret.get(2)));
					retMap.put("fourMonthBudOut", dealBudData(ret.get(3)));
					retMap.put("fiveMonthBudOut", dealBudData(ret.get(4)));
					retMap.put("sixMonthBudOut", dealBudData(ret.get(5)));
					retMap.put("sevenMonthBudOut", dealBudData(ret.get(6)));
					retMap.put("eightMonthBudOut", dealBudData(ret.get(7)));
					retMap.put("nineMonthBudOut", dealBudData(ret.get(8)));
					retMap.put("tenMonthBudOut", dealBudData(ret.get(9)));
					retMap.put("elevenMonthBudOut", dealBudData(ret.get(10)));
					retMap.put("decMonthBudOut", dealBudData(ret.get(11)));
					retMap.put("thisBudgetOut", dealBudData(ret.get(12)));
					
					retMap.put("lastActualOut", getLastActualGroup(true,false,acctId,budgetYear-1,deptIds,cmpIds,fundFlow));
				}
				
				// Runs for every row that is kept, so flow 1 and flow 2 actuals land under their
				// plain and Out keys respectively.
				getMonthActualGroup(true,false,acctId,budgetYear,deptIds,cmpIds,retMap,fundFlow);
			}
			retList.add(retMap);
		}else
			return null;
		return retList;
	}
	
	public List findAllDeptBudget(int budgetYear, int budgetPeriod) throws SysException {
		List list = new ArrayList();
		// Year and period are bound as positional parameters. Returns the entity objects of status
		// 2 or 3 sets rather than column lists.
		String hql = "from DeptBudgetSetVO where budgetYear=? and budgetPeriod=? and status in(2,3)";
		list = getBfpDao().findByHQL(hql, new Object[]{budgetYear, budgetPeriod});
		return list;
	}
	
	public List findAllProBudget(int budgetYear, int budgetPeriod) throws SysException {
		List list = new ArrayList();
		// Returns the distinct project values referenced by status 2 or 3 project budget sets of
		// the period.
		String hql = "select project from " +
				"ProBudgetSetVO where budgetYear=? and budgetPeriod=? and status in(2,3) " +
				"group by project";
		list = getBfpDao().findByHQL(hql, new Object[]{budgetYear, budgetPeriod});
		return list;
	}
}
