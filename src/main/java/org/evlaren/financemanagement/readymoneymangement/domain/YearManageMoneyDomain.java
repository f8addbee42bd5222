/*
 * Serves one fund-plan voucher per year, month, company and project.
 * findYearManageMoneySubjectInfo creates one line for each enabled cash-flow item, then
 * findYearManageMoneyLineValueInfo fills each line's monthly actuals from per-month sums that
 * sumCashflowitemsInsource or sumCashflowitemsOutsource read from approved (status 3) source
 * documents. writeValidate and unWriteValidate move other vouchers of the same scope, year and
 * month between status 3 and 7, and projectScope builds that scope. findYearMoneySummaryTable
 * reads the lines of status 3 vouchers into report rows with yearly and to-date totals.
 */
package org.evlaren.financemanagement.readymoneymangement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.opensymphony.util.BeanUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.basedata.main.FinanceSystemParamUtil;
import org.evlaren.financemanagement.basedata.vo.CashflowItemsVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.readymoneymangement.vo.YearManageMoneyLineVO;
import org.evlaren.financemanagement.readymoneymangement.vo.YearManageMoneyVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;

/**
 * Most lifecycle overrides below only delegate to PHdVoucherDomain; the validate hooks add a
 * status update after the superclass step.
 */
public class YearManageMoneyDomain extends PHdVoucherDomain implements
		IYearManageMoneyDomain {

	public static final String FINDYEARMANAGEMONEYSUBJECTINFO = "findYearManageMoneySubjectInfo";
	
	@Override
	protected void beforeSave(IBfpValueObject ivo) throws BfpException {
		super.beforeSave(ivo);
	}

	@Override
	protected void beforeSave(IVoucherVO ivo) throws BfpException {
		super.beforeSave(ivo);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject itemVo) throws BfpException {
		return super.save(itemVo);
	}

	/**
	 * 按现金流量项目生成明细行，并汇总各月实际金额
	 */
	public YearManageMoneyVO findYearManageMoneySubjectInfo(YearManageMoneyVO vo) throws BfpException {
		// A null voucher is returned as null, with nothing queried.
		if(vo != null) {
			Collection<YearManageMoneyLineVO> coll = vo.getYearManageMoneyLine();
			// A null or empty line collection is replaced by a new set attached to the voucher, so
			// the lines added below end up on it; a non-empty collection is kept and new lines are
			// appended.
			if(coll == null || coll.isEmpty()) {
				coll = new HashSet<YearManageMoneyLineVO>();
				vo.setYearManageMoneyLine(coll);
			}
			// A missing company or project becomes "", which the queries further on treat as "no
			// company filter" and "project is null".
			String company = (vo.getCompany() == null) ? "" : vo.getCompany().getOid();
			int year = vo.getYeara();
			int month = vo.getMontha() ;
			String projectoid = vo.getProject() == null ? "" : vo.getProject().getOid();
			
			String hql_select = " from YearManageMoneyVO YearManageMoneyVO ";
			String hql_where  = " where 1=1 " ;
    		hql_where = hql_where + " and YearManageMoneyVO.status = 3 ";
    		hql_where = hql_where + " and YearManageMoneyVO.yeara = " + year ;
    		hql_where = hql_where + " and YearManageMoneyVO.montha = " + month ;
    		
    		if(StringUtils.isNotEmpty(company)) {
    			hql_where = hql_where + " and YearManageMoneyVO.company.oid = '" + escapeLiteral(company)+"' " ; 
    		}
    		if(StringUtils.isNotEmpty(projectoid)) {
    			hql_where = hql_where + " and YearManageMoneyVO.project.oid = '" + escapeLiteral(projectoid)+"' " ; 
    		} else {
    			hql_where = hql_where + " and YearManageMoneyVO.project.oid is null " ; 
    		}
			List list = null;
			
			boolean flag = false;
			if(list != null && !list.isEmpty()) {
				YearManageMoneyVO copy = (YearManageMoneyVO)list.get(0);
				if(copy != null && copy.getYearManageMoneyLine() != null && !copy.getYearManageMoneyLine().isEmpty()) {
					int id = 1;
					for(Iterator it = copy.getYearManageMoneyLine().iterator(); it.hasNext();){
						YearManageMoneyLineVO copyl = (YearManageMoneyLineVO) it.next();
						if(copyl != null) {
							YearManageMoneyLineVO line = new YearManageMoneyLineVO();
							try {
								line = (YearManageMoneyLineVO) copyl.clone();
							} catch (CloneNotSupportedException e) {
								e.printStackTrace();
							}
							line.setOprStatus((short)1);
							line.setOid(StringUtils.gennerateCode());
							line.setCreateTime(vo.getCreateTime());
							line.setParent(vo);
							line.setIndex(id);
							coll.add(line);
						}
						id++;
					}
				}
				//本月总资金量：查询所有年度管理目标录入的年度实际金额。
				BigDecimal sumMoney = BigDecimal.ZERO;
				for(Iterator it = list.iterator(); it.hasNext();) {
					YearManageMoneyVO ymm = (YearManageMoneyVO) it.next();
					if(ymm != null && ymm.getInthisMoney() != null) {
						sumMoney = sumMoney.add(ymm.getInthisMoney());
					}
				}
				
				vo.setSumMoney(sumMoney.subtract(
						(copy.getInthisMoney()) == null ? BigDecimal.ZERO : copy.getInthisMoney()
						));
			} else {
				//科目新增时的默认操作
				String hql2 = " from CashflowItemsVO CashflowItemsVO where 1=1" ;
				hql2 = hql2 + " and  CashflowItemsVO.enable =1"  ;
				// Only items whose company oid equals this fixed literal are read, whatever
				// company the voucher belongs to.
				hql2 = hql2 + " and CashflowItemsVO.company.oid = '_DefaultCompanyOId' " ;						// 默认CashflowItemsVO设置
		    	// Ordering by struid makes the line index follow the item structure order.
		    	List listcash = getBfpDao().findByHQL(hql2 + " order by CashflowItemsVO.struid ");
				if(listcash != null && !listcash.isEmpty()) {
					// The index counter also advances for null elements, so a skipped null leaves
					// a gap in the index numbering.
					int id = 1;
					for(Iterator it = listcash.iterator(); it.hasNext();){
						CashflowItemsVO cashflowItems = (CashflowItemsVO) it.next();
						if(cashflowItems != null) {
							YearManageMoneyLineVO line = new YearManageMoneyLineVO();
							line.setOprStatus((short)1);
							line.setOid(StringUtils.gennerateCode());
							line.setCreateTime(vo.getCreateTime());
							line.setParent(vo);
							line.setIndex(id);
							// Code, name, struId, leaf and type are copied onto the line; the type
							// later chooses between the inflow and outflow sums.
							line.setCashflowItems(cashflowItems);
							line.setSubjectCode(cashflowItems.getCode());
							line.setSubjectName(cashflowItems.getName());
							line.setStruId(cashflowItems.getStruid());
							line.setLeaf(cashflowItems.isLeaf());
							line.setType(cashflowItems.getType());
							coll.add(line);
						}
						id++;
					}
				}
				// The flag is set in this branch, so the monthly actuals are filled for the lines
				// just generated.
				flag = true;
			}
			if(flag) {
				findYearManageMoneyLineValueInfo(vo, coll);
			}	
		}
		
		return vo;
	}
	
	/**
	 * Fills reality_1 to reality_12 and the sum of each line that has a cash-flow item, and
	 * returns the same voucher; a null or empty collection returns it untouched.
	 */
	public YearManageMoneyVO findYearManageMoneyLineValueInfo(YearManageMoneyVO vo,Collection coll) throws BfpException {
		if(coll != null && !coll.isEmpty()) {
			
			String company = (vo.getCompany() == null) ? "" : vo.getCompany().getOid();
			int year = vo.getYeara() ;
			Calendar calendar = Calendar.getInstance();
			int month = vo.getMontha() ;
			String projectoid = vo.getProject() == null ? "" : vo.getProject().getOid();
			
			List subOs = new ArrayList();
			for(Iterator it = coll.iterator(); it.hasNext();){
				YearManageMoneyLineVO line = (YearManageMoneyLineVO) it.next();
				// Lines without a cash-flow item are skipped and keep their existing sum.
				if(line != null && line.getCashflowItems() != null) {
					BigDecimal reality = BigDecimal.ZERO;
					CashflowItemsVO cashflowItems = line.getCashflowItems();
					// Reset for each line, so a line whose type is neither 1 nor 2 finds no rows
					// and does not reuse the previous line's result.
					subOs = new ArrayList();
					
					//实际值
					if(line.getType() == 1) {
						subOs = sumCashflowitemsInsource(reality,cashflowItems, company, year, month,projectoid);
					} else if(line.getType() == 2) {
						short moneyOutQuery = 0;
						// The company-level "moneyOutQuery" setting, cast to Short, selects the
						// outflow source: 1 reads payment plans, 2 reads payment registrations.
						moneyOutQuery = ((Short)FinanceSystemParamUtil.getInstance().getSettingValue("moneyOutQuery", vo.getCompany())).shortValue();
						subOs = sumCashflowitemsOutsource(reality,moneyOutQuery,cashflowItems, company, year, month,projectoid);
					}
					if(subOs != null && !subOs.isEmpty()) {
						for(int i=0;i<subOs.size(); i++) {
							Map map = (Map)subOs.get(i);
							// Rows with no month are ignored and a null amount is stored as zero;
							// month 4 writes property reality_4, and months with no row keep
							// whatever value the line already had.
							if(map.get("mon") != null) {
								int mon = ((Integer)map.get("mon")).intValue();
								BigDecimal amount = (BigDecimal) (map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
								BeanUtils.setValue(line, "reality_"+mon, amount);
							}
						}
						
					}
					
					BigDecimal sum = BigDecimal.ZERO;
					// Adds all twelve month properties with nulls counted as zero: reality_3 = 100
					// and reality_5 = 50 with the rest null gives a sum of 150.
					for(int i=1;i<=12;i++) {
						reality = (BigDecimal) (BeanUtils.getValue(line, "reality_"+i) == null ? BigDecimal.ZERO : BeanUtils.getValue(line, "reality_"+i));

						sum = sum.add(reality);
					}
					
					line.setSum(sum);
				}
			}
			
			
			return vo;
		} else 
			return vo;
	}
	
	public List sumCashflowitemsInsource(BigDecimal reality,CashflowItemsVO cashflowItems,String company,int year,int month,String projectoid) throws BfpException {
		//资金项目（收入）
		String oids = "";
		// Collects the oids of the item's inflow money names as quoted, comma-separated SQL
		// literals.
		Set set = cashflowItems.getInSource();
		if(set != null && !set.isEmpty()) {
			for(Iterator it = set.iterator(); it.hasNext();) {
				MoneyNameVO moneyn = (MoneyNameVO)it.next();
				oids += "'"+escapeLiteral(moneyn.getOid())+"',";
			}
		}
		List list = null;
		// With no money names, no query runs and an empty list is returned.
		if(StringUtils.isNotEmpty(oids)) {
			// Drops the trailing comma: 'A','B', becomes 'A','B'.
			oids = oids.substring(0,oids.length()-1);
			// Sums approved (status 3) collection lines of the year per voucher month; each result
			// map carries "amount" and "mon", the keys the caller reads.
			String sql = " select ISNULL(SUM(line.famount),0) amount,MONTH(p.fVoucherDate) mon from TSaleFinanceCollectMakeLine line left join TSaleFinanceCollectMake p on line.Fparent= p.fOid where p.fStatus = 3 and YEAR(p.fVoucherDate) = " + year + " and line.FmoneyName in ("+oids+")" ;
			if(StringUtils.isNotEmpty(company)) {
				sql = sql + " and p.fCompanyOid = '"+escapeLiteral(company)+"' ";
			}
			if(StringUtils.isNotEmpty(projectoid)) {
				sql = sql + " and p.Fproject = '"+escapeLiteral(projectoid)+"' ";
			} else {
				// Without a project, only vouchers that have no project match, not all projects.
				sql = sql + " and p.Fproject is null ";
			}
		
			list = getBfpDao().findBySQLMap(sql + " group by MONTH(p.fVoucherDate)", null);
			if(list != null && !list.isEmpty()) {
				return list;
			} 
		}
		// Returns an empty list rather than null, so callers can test isEmpty directly.
		return new ArrayList();
	}
	
	/**
	 * 
	 * 金额
	 * 
	 * moneyQueryType == 1
	 * 		已签批的未付款申请，（付款计划中）状态 : 已审核的
	 * 
	 * moneyQueryType == 2
	 * 		应付金额即实际请款的金额 （付款登记 请款金额  表数据）
	 */
	public List sumCashflowitemsOutsource(BigDecimal reality,short moneyOutQuery,CashflowItemsVO cashflowItems,String company,int year,int month,String projectoid) throws BfpException {
		
		//资金归属（支出）
		String oids = "";
		// Outflow items list account lines; their oids are matched against the share type id of
		// project or company subjects.
		Set set = cashflowItems.getOutSource();
		if(set != null && !set.isEmpty()) {
			for(Iterator it = set.iterator(); it.hasNext();) {
				GroupAccountLineVO moneyn = (GroupAccountLineVO)it.next();
				oids += "'"+escapeLiteral(moneyn.getOid())+"',";
			}
		}
		List list = null;
		if(StringUtils.isNotEmpty(oids)) {
			oids = oids.substring(0,oids.length()-1);
			
			String sql  = "";
			// Setting 1 sums the applied amounts of approved payment plans, grouped by plan date
			// month.
			if(moneyOutQuery == 1) {
				sql = " select ISNULL(SUM(line.FAPPLYAMOUNT),0) amount,month(p.FPAYMENTPLANDATE) mon from TCONTRACTPAYMENTPLANVSUBJECTLINE line left join TCONTRACTPAYMENTPLANV p on line.Fparent= p.fOid where p.fStatus = 3 and YEAR(p.FPAYMENTPLANDATE) = " + year;
				if(StringUtils.isNotEmpty(company)) {
					sql = sql + " and p.fCompanyOid = '"+escapeLiteral(company)+"' ";
				}
				if(StringUtils.isNotEmpty(projectoid)) {
					sql = sql + " and p.Fproject = '"+escapeLiteral(projectoid)+"' ";
					
					sql = sql + " and line.fprojectSubject in (select pal.fOid  from TProjectAccountLine pal where pal.FSHARETYPEID in ("+oids+"))";
				} else {
					sql = sql + " and p.Fproject is null ";
					
					sql = sql + " and line.fcompanySubject in (select camp.foid from TCMPANDPROACCOUNTLINE camp where camp.FSHARETYPEID in ("+oids+"))";
				}
				sql = sql + " group by month(p.FPAYMENTPLANDATE) ";
			} else if(moneyOutQuery == 2) {
				// Setting 2 sums the current payments of approved payment registrations, grouped
				// by voucher date month.
				sql = "select ISNULL(SUM(line.fnowPayment),0) amount,month(p.fVoucherDate) mon from TFinancePayMakeLine line left join TFINANCEPAYMAKE p on line.Fparent= p.fOid where p.fStatus = 3 and YEAR(p.fVoucherDate) = " + year;
				if(StringUtils.isNotEmpty(company)) {
					sql = sql + " and p.fCompanyOid = '"+escapeLiteral(company)+"' ";
				}
				if(StringUtils.isNotEmpty(projectoid)) {
					sql = sql + " and p.Fproject = '"+escapeLiteral(projectoid)+"' ";
					
					sql = sql + " and line.fsubjectP in (select pal.fOid  from TProjectAccountLine pal where pal.FSHARETYPEID in ("+oids+"))";
				} else {
					sql = sql + " and p.Fproject is null ";
					
					sql = sql + " and line.fsubjectC in (select camp.foid from TCMPANDPROACCOUNTLINE camp where camp.FSHARETYPEID in ("+oids+"))";
				}
				sql = sql + " group by month(p.fVoucherDate) ";
			}
			
			// Here the group by clause is already part of the statement, unlike the inflow query.
			list = getBfpDao().findBySQLMap(sql, null);
			if(list != null && !list.isEmpty()) {
				return list;
			} 
		}
		return new ArrayList();
	}
	@Override
	public void remove(IBfpValueObject ivo) throws BfpException {
		super.remove(ivo);
	}

	@Override
	public void writeSubmit(IBfpValueObject itemVo) throws BfpException {
		super.writeSubmit(itemVo);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject itemVo) throws BfpException {
		super.unWriteSubmit(itemVo);
	}

	/**
	 * After the superclass step, every other voucher of the same scope, year and month gets status
	 * 7, whatever its status was before.
	 */
	@Override
	public void writeValidate(IBfpValueObject itemVo) throws BfpException {
		super.writeValidate(itemVo);
		YearManageMoneyVO vo = (YearManageMoneyVO)itemVo;
		//同一项目、同一年度、同一月份，其他单据的状态置为 7
		getBfpDao().executeBySQL("update TYearManageMoney set fstatus=7 where foid<>'"+escapeLiteral(vo.getOid())+"' and "+projectScope(vo)+" and fyear="+vo.getYeara()+" and fmonth="+vo.getMontha(), null);
	}

	@Override
	public void unWriteValidate(IBfpValueObject itemVo) throws BfpException {
		// After the superclass step, only the most recently created other voucher in status 7 of
		// the same scope, year and month goes back to 3; "top 1" is SQL Server syntax.
		super.unWriteValidate(itemVo);
		YearManageMoneyVO vo = (YearManageMoneyVO)itemVo;
		//同一项目、同一年度、同一月份，最近创建的其他单据状态恢复为 3
		getBfpDao().executeBySQL("update TYearManageMoney set fstatus=3 where foid in (select top 1 foid from TYearManageMoney where foid<>'"+escapeLiteral(vo.getOid())+"' and fstatus=7 and "+projectScope(vo)+" and fyear="+vo.getYeara()+" and fmonth="+vo.getMontha()+" order by fcreatetime desc)", null);
	}

	/**
	 * With a project, vouchers are matched by project alone and the company is ignored; without
	 * one, vouchers with no project are matched, further limited to the company when one is set.
	 * Example: project null and company C gives "fproject is null and fcompanyOid='C'".
	 */
	private static String projectScope(YearManageMoneyVO vo) {
		if (vo.getProject() != null) {
			return "fproject='"+escapeLiteral(vo.getProject().getOid())+"'";
		}
		String scope = "fproject is null";
		if (vo.getCompany() != null) {
			scope += " and fcompanyOid='"+escapeLiteral(vo.getCompany().getOid())+"'";
		}
		return scope;
	}

	public static final String FINDYEARMONEYSUMMARYTABLE = "findYearMoneySummaryTable";

	/**
	 * 年度资金汇总表 (YearMoneySummaryTableMain): the lines of the valid year fund plans of company
	 * and project (codes, comma separated; all when empty) of year and month, a row each cash-flow
	 * item: its monthly plan and actual, the year's plan and actual, the actual up to the month
	 * (untilNow) and that with the plan of the months after it (untilYearEnd).
	 */
	public Map findYearMoneySummaryTable(Map<String, String> conds, int pageSize, int currentPage) throws BfpException {
		// Result columns: 0 code, 1 leaf, 2 name, 3 type, then plan_i at 2+2i and reality_i at
		// 3+2i (i = 1 gives 4 and 5, i = 12 gives 26 and 27); coalesce keeps the casts below from
		// meeting nulls.
		StringBuilder sql = new StringBuilder("select line.fsubjectCode,line.fleaf,line.fsubjectName,line.ftype");
		for (int i = 1; i <= 12; i++) {
			sql.append(",coalesce(line.fplan_").append(i).append(",0),coalesce(line.freality_").append(i).append(",0)");
		}
		sql.append(" from TYearManageMoneyLine line join TYearManageMoney p on p.foid=line.fparent left join TProject pro on pro.foid=p.fproject")
				.append(" where p.fstatus=3 and p.fyear=? and p.fmonth=?");
		List params = new ArrayList();
		// Year and month must be numeric strings; Integer.valueOf and parseInt throw
		// NumberFormatException otherwise.
		params.add(Integer.valueOf(conds.get("year")));
		int month = Integer.parseInt(conds.get("month"));
		params.add(Integer.valueOf(month));
		if (StringUtils.isNotEmpty(conds.get("company"))) {
			sql.append(" and p.fcompanyOid=?");
			params.add(conds.get("company"));
		}
		if (StringUtils.isNotEmpty(conds.get("project"))) {
			// Each comma-separated project code becomes its own bound placeholder: "P1,P2" gives
			// "in (?,?)".
			String[] codes = conds.get("project").split(",");
			sql.append(" and pro.fcode in (");
			for (int i = 0; i < codes.length; i++) {
				sql.append(i == 0 ? "?" : ",?");
				params.add(codes[i]);
			}
			sql.append(")");
		}
		List<List> lines = getBfpDao().findBySQL(sql.append(" order by line.fstruId,line.findex").toString(), params.toArray());
		List rows = new ArrayList();
		for (int r = 0; lines != null && r < lines.size(); r++) {
			List line = lines.get(r);
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("subjectcode", line.get(0));
			row.put(YearManageMoneyLineVO.LEAF, line.get(1));
			row.put("subjectname", line.get(2));
			// A null type becomes -1 and an empty type name; 1 is shown as inflow and 2 as
			// outflow.
			short type = line.get(3) == null ? -1 : ((Number) line.get(3)).shortValue();
			row.put("typeName", type == 1 ? "流入" : type == 2 ? "流出" : "");
			BigDecimal plan = BigDecimal.ZERO, actual = BigDecimal.ZERO, untilNow = BigDecimal.ZERO, untilYearEnd = BigDecimal.ZERO;
			for (int i = 1; i <= 12; i++) {
				// Rebuilding from the plain string drops trailing zeros without exponent notation:
				// 100.00 becomes 100, not 1E+2.
				BigDecimal p = new BigDecimal(((BigDecimal) line.get(2 + 2 * i)).stripTrailingZeros().toPlainString());
				BigDecimal a = new BigDecimal(((BigDecimal) line.get(3 + 2 * i)).stripTrailingZeros().toPlainString());
				row.put("plan_" + i, p);
				row.put("reality_" + i, a);
				plan = plan.add(p);
				actual = actual.add(a);
				// untilNow adds actuals up to the chosen month; untilYearEnd adds actuals up to it
				// and plans after it. Month 3 with actual 10 and plan 20 each month gives 30 and
				// 30 + 9 × 20 = 210.
				untilNow = i <= month ? untilNow.add(a) : untilNow;
				untilYearEnd = untilYearEnd.add(i <= month ? a : p);
			}
			row.put("untilYearEnd", untilYearEnd);
			row.put("untilNow", untilNow);
			// SUM holds the year's planned total and SUMACT the actual total.
			row.put(YearManageMoneyLineVO.SUM, plan);
			row.put(YearManageMoneyLineVO.SUMACT, actual);
			rows.add(row);
		}
		Map result = new HashMap();
		// Every row is returned, and totalNumber equals the row count.
		result.put("totalNumber", Integer.valueOf(rows.size()));
		result.put("rows", rows);
		return result;
	}

	/**
	 * Doubles single quotes so a value stays inside a quoted SQL or HQL literal: a'b becomes a''b;
	 * null is returned as null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
