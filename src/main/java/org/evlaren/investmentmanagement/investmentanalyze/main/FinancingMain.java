/*
 * Backs the financing-measurement voucher screens on top of HdVoucherMain by creating or loading a
 * FinancingVO, checking that the scheme's cash-flow measurement is finished, and keeping scheme
 * parameters, cycle counts and IRR/NPV/N indicators in the VO's addInfo map. Grid titles come from
 * getJqGridCustomTitles, which also records a period-to-label map per tab under addInfo
 * "cycleInfoMap". Grid rows come from constructJsonData. calculation parses the submitted
 * "rowsInfo" JSON, recalculates each tab with calculationCheck, folds periods into yearly maps
 * with calcSumMapInfo to fill the summary tab, and turns rows into FinancingLineVO lines with
 * createLinesInfo. In this class only getJqGridCustomTitles fills "cycleInfoMap", so it must have
 * run for a tab before calculation or createLinesInfo reads that tab. Data access goes through
 * InvokeCtrlService, called by service name with a list of ServiceParam.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.FinancingLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.FinancingPlanVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.FinancingVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PCashflowSubjectVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * Voucher controller for a FinancingVO with three editable grid tabs ("financingDevelop",
 * "financingOpreation", "financingSum") and a "financingPlan" line collection; nearly all
 * per-request state lives in the value object's addInfo map.
 */
public class FinancingMain extends HdVoucherMain implements IFinancingMain{
	
	/**
	 * The same four detail properties are used for viewing and editing, so both modes load the
	 * plan lines and all three grid tabs.
	 */
	public String getDetailProperty() {
		return "financingPlan,financingDevelop,financingOpreation,financingSum";
	}
	public String getEditDetailProperty() {
		return "financingPlan,financingDevelop,financingOpreation,financingSum";
	}
	// 转义HQL字符串字面量中的单引号
	private static String escapeHql(String value) {
		// Doubling each single quote keeps the value inside the quoted literal it is appended to;
		// a null input returns null, which StringBuilder.append writes as the text "null".
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * Answers through the "returnValue" init data: "true^message" blocks the start of financing
	 * measurement, and "false" allows it. Only the first CashflowVO found for the scheme is
	 * examined.
	 */
	public void measureVerify() throws BfpException
	{
		setUiEvent(true); 
		String measureSchemeOid = getParameter("measureSchemeOid");
		boolean stat1 = false;
		boolean stat2 = false;
		String hql = new StringBuilder(" from CashflowVO vo where vo.measureScheme.oid='").append(escapeHql(measureSchemeOid)).append("'").toString();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		List list = (List)InvokeCtrlService("findByHql", paramList);
		// A null or empty result means the scheme has no cash-flow measurement at all.
		if (list == null || list.size() == 0)
		{
			stat1 = true;
		} else {
			CashflowVO coshVO = (CashflowVO)list.get(0);
			// Any status other than 3 on the first record also blocks, so a single record decides
			// the outcome even when several exist.
			if (coshVO.getStatus() != 3)
				stat2 = true;
		}
		if (stat1 || stat2)
			addInitData("returnValue", "true^该测算方案的现金流量测算尚未完成，不允许开始资金筹措测算!");
		else 
			addInitData("returnValue", "false");
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {

		super.execAction(action);
	}

	
	@Override
	public String getExecActionResult(MAction mAction) {
		
		return super.getExecActionResult(mAction);
	}

	@Override
	public void create() throws BfpException {

		super.create();
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The new VO is tied to an existing measure scheme; a missing "measureSchemeOid" parameter
		// or a lookup that returns no scheme raises the same BfpException.
		FinancingVO financingVO = (FinancingVO) super.createNewValueObject();
		String measureSchemeOid = getParameter("measureSchemeOid");
		if (measureSchemeOid == null)
			throw new BfpException("测算方案不可为空!");
		 String header = getParameter("header");
		 // The "header" init flag is the inverse of the parameter's presence: any value, even
		 // "false", gives false, and only an absent parameter gives true.
		 if(header != null){
			 addInitData("header", false);
		 }else{
			 addInitData("header", true);
		 }
		String hql = new StringBuilder(" from MeasureSchemeVO MeasureSchemeVO where MeasureSchemeVO.oid='").append(escapeHql(measureSchemeOid)).append("'").toString();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		List list = (List)InvokeCtrlService("findByHql", paramList);
		// An empty result is rejected here, before get(0) would fail.
		if (list.size() == 0)
			throw new BfpException("测算方案不可为空!");
		MeasureSchemeVO measureScheme = (MeasureSchemeVO) list.get(0);
		// The oid is generated before the service call so that initFinancingPlanBeforeCreate sees
		// a VO with a key, a status of 1 and its scheme already set.
		financingVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		financingVO.setOprStatus((short)1);
		financingVO.setMeasureScheme(measureScheme);
		financingVO.setAddInfo("planLine", "");
		
		paramList = new ArrayList();
		paramList.add(new ServiceParam(financingVO, FinancingVO.class));
		// Only the financing plan is copied from the returned VO; every other field of the
		// returned object is ignored.
		FinancingVO fc = (FinancingVO)InvokeCtrlService("initFinancingPlanBeforeCreate", paramList);
		financingVO.setFinancingPlan(fc.getFinancingPlan());
		// Fills repayment flags, loan parameters, indicators and cycle counts in addInfo; this
		// needs the scheme set above.
		setParamsValueInfo(financingVO);
		return financingVO;
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		
		return super.save(bfpValueObject);
	}
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		
			super.saveDetail(detailValueObject);
	}
	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {

		return super.createNewDetailValueObject();
	}
	@Override
	public void showInformation() throws BfpException {
		
		// After the superclass loads the VO, the "showInformation" action tag is what
		// createLinesInfo and constructJsonData check to leave cells without edit colours.
		super.showInformation();
		String header = getParameter("header");
		 if(header != null){
			 addInitData("header", false);
		 }else{
			 addInitData("header", true);
		 }
		 FinancingVO financingVO = (FinancingVO) getValueObject();
		 financingVO.setAddInfo("action", "showInformation");
		setParamsValueInfo(financingVO);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(financingVO, FinancingVO.class));
		// initFinancingData returns a VO whose financing plan and "rowsInfo" JSON are copied;
		// "rowsInfo" is what calculation and constructJsonData later parse into grid rows.
		FinancingVO f = (FinancingVO)InvokeCtrlService("initFinancingData", paramList);
		financingVO.setFinancingPlan(f.getFinancingPlan());
		financingVO.setAddInfo("rowsInfo",  f.getAddInfo("rowsInfo"));
		
	}
	@Override
	public void modify() throws BfpException {

		// Same header handling as createNewValueObject, then the VO from getValueObject is
		// replaced by a fresh copy loaded by the "oid" request parameter.
		super.modify();
		String header = getParameter("header");
		if(header != null){
			addInitData("header", false);
		}else{
			addInitData("header", true);
		}
		FinancingVO financingVO = (FinancingVO) getValueObject();
		String oid = getParameter("oid");
		List paramList = new ArrayList();
		paramList.add(new ServiceParam("FinancingVO", String.class));
		paramList.add(new ServiceParam(oid, String.class));
		// The result is cast without a null check, so the oid must name an existing FinancingVO.
		financingVO =  (FinancingVO) InvokeCtrlService("findByPrimaryKey", paramList);
		// Status 2 is set on the reloaded VO before it is enrolled as the operating value object
		// and published as "oprValueObject".
		financingVO.setOprStatus((short)2);

		enrollOprValueObject(financingVO);
		addInitData("oprValueObject", financingVO);
		// Tagging the action "modify" makes constructJsonData and createLinesInfo apply edit
		// colours, and makes getJqGridEditModel set every other grid to read-only.
		financingVO.setAddInfo("action", "modify");

				setParamsValueInfo(financingVO);
				List paramList2 = new ArrayList();
		paramList2.add(new ServiceParam(financingVO, FinancingVO.class));
		// Unlike showInformation, only the financing plan is copied back here; "rowsInfo" is not
		// taken from the service result.
		FinancingVO f = (FinancingVO)InvokeCtrlService("initFinancingData", paramList2);
		financingVO.setFinancingPlan(f.getFinancingPlan());
		
		
		
		
	}
	/**
	 * Copies scheme-level values into addInfo and sets the "enableOpreation" and "subTitle" init
	 * data. It needs a VO whose scheme has at least one basic parameter, because get(0) is called
	 * without a check.
	 */
	public void setParamsValueInfo(FinancingVO financingVO) throws BfpException
	{
		MeasureSchemeVO measureScheme = financingVO.getMeasureScheme();
		// With several basic parameters, the first one in the collection's iteration order is
		// used.
		List basicParas = new ArrayList(measureScheme.getBasicPara());
		BasicParaVO basicPara = (BasicParaVO)basicParas.get(0);
		// "planLine" is reset to an empty string each time, so any plan-line JSON posted earlier
		// is dropped when this runs.
		boolean repayment = MeasureSchemeUtils.getInstance().repayment(measureScheme);
		financingVO.setAddInfo("repayment", repayment);
		financingVO.setAddInfo("planLine", "");
		financingVO.setAddInfo("bankLoan", basicPara.getBankLoan());
		financingVO.setAddInfo("shareholderLoan", basicPara.getShareholderLoan());
		financingVO.setAddInfo("otherLoan", basicPara.getOtherLoan());
		String hql = new StringBuilder(" from CashflowVO vo where vo.measureScheme='").append(financingVO.getMeasureScheme().getOid()).append("'").toString();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		List<CashflowVO> list = (List)InvokeCtrlService("findbyHql", paramList);
		// If no cash-flow record exists, an empty CashflowVO stands in, so every indicator below
		// falls back to 0.0.
		CashflowVO cashflow  = new CashflowVO();
		if (list != null && list.size() != 0)
			cashflow = list.get(0);
		// Suffixes 2, 4 and 6 of the cash-flow indicators feed the develop, opreation and sum keys
		// read later by getFinancialIndex and profitInfo; each null value becomes 0.0.
		financingVO.setAddInfo("developIRR", cashflow.getIrr2() == null ? 0.0 : cashflow.getIrr2() );
		financingVO.setAddInfo("developNPV", cashflow.getNpv2() == null ? 0.0 : cashflow.getNpv2());
		financingVO.setAddInfo("developN", cashflow.getN2() == null ? 0.0 : cashflow.getN2());
		financingVO.setAddInfo("opreationIRR", cashflow.getIrr4() == null ? 0.0 : cashflow.getIrr4());
		financingVO.setAddInfo("opreationNPV", cashflow.getNpv4() == null ? 0.0 : cashflow.getNpv4());
		financingVO.setAddInfo("opreationN", cashflow.getN4() == null ? 0.0 : cashflow.getN4());
		financingVO.setAddInfo("sumIRR", cashflow.getIrr6() == null ? 0.0 : cashflow.getIrr6());
		financingVO.setAddInfo("sumNPV", cashflow.getNpv6() == null ? 0.0 : cashflow.getNpv6());
		financingVO.setAddInfo("sumN", cashflow.getN6() == null ? 0.0 : cashflow.getN6());

		// The cycle counts are the sizes of the period lists from MeasureSchemeUtils;
		// constructJsonData reads them back to know how many Q columns each tab has.
		financingVO.setAddInfo("developCycle", MeasureSchemeUtils.getDevelopCycle(financingVO.getMeasureScheme()).size());
		financingVO.setAddInfo("opreationCycle", MeasureSchemeUtils.getOperationCycle(financingVO.getMeasureScheme()).size());
		financingVO.setAddInfo("cycle", MeasureSchemeUtils.getCycle(financingVO.getMeasureScheme()).size());
		// The operation tab is enabled only for land type 2 with an operation scope other than 1.
		// calculation repeats this same test to decide whether to process the operation and
		// summary tabs.
		boolean enableOpreation = measureScheme.getInvestProject().getLandType() == 2
				&& measureScheme.getInvestProject().getOperationScope() != 1;
		addInitData("enableOpreation", enableOpreation);
		// "subTitle" lists four tab titles when operation is enabled, otherwise only the plan and
		// development tabs.
		addInitData("subTitle", enableOpreation ? "融资计划,资金筹措~开发,资金筹措~运营,资金筹措~汇总" : "融资计划,资金筹措~开发");
		
	}

	/**
	 * Recalculates one tab's grid rows in place. It writes financing inflow and outflow totals per
	 * period, row sums, and, except on the summary tab, loan validation and interest. It then
	 * fills group subtotals and current and cumulative net cash flow. The rows named for financing
	 * inflow, financing outflow, interest, "资金流入", "资金流出", "当期净现金流" and "累计净现金流" must exist,
	 * because they are used without null checks.
	 */
	public void calculationCheck(String tabName,JSONArray array,int cycle,short cycleUnit) throws BfpException
	{
		JSONObject lrRow = null;
		JSONObject lcRow = null;
		JSONObject interestRow = null;
		JSONObject registeredRow = null;
		Map lrMap = new HashMap();
		Map lcMap = new HashMap();
		List lrList = new ArrayList();
		List lcList = new ArrayList();
		for(int i = 0;i<array.size();i++)
		{
			// Rows are matched by exact "name"; if two rows share a name, the later one wins for
			// the single-row references and in the name maps.
			JSONObject row = array.getJSONObject(i);
			if("融资资金流入".equals(row.getString("name"))) lrRow = row;
			if("融资资金流出".equals(row.getString("name"))) lcRow = row;
			if("财务利息资金流出".equals(row.getString("name"))) interestRow = row;
			// Rows typed "流入" or "流出" are the individual loan rows; each inflow name is expected
			// to have an outflow row with the same name, because later loops read lcMap by inflow
			// names.
			if("流入".equals(row.getString("type"))) 
			{
				lrMap.put(row.getString("name"),row);
				lrList.add(row);
			}
			if("流出".equals(row.getString("type"))) 
			{
				lcMap.put(row.getString("name"),row);
				lcList.add(row);
			}
			if("注册资金".equals(row.getString("name"))) registeredRow = row;
		}
		// Each period column Qi of the two financing total rows becomes the sum of that column
		// over the loan rows. For example, inflow rows with Q1 = 100 and 50 give the inflow total
		// a Q1 of 150. Cell values are read as text, so a number or a numeric string both parse,
		// and a missing cell counts as 0.
		for(int i = 1;i<=cycle;i++)
		{
			BigDecimal lrsum = BigDecimal.ZERO;
			BigDecimal lcsum = BigDecimal.ZERO;
			for(int j = 0; j<lcList.size();j++)
			{
				JSONObject lr = (JSONObject)lrList.get(j);
				String val = lr.get("Q"+i)==null?"0":lr.get("Q"+i)+"";
				BigDecimal lrv = new BigDecimal(val);
				lrsum = lrsum.add(lrv);
				
				JSONObject lc = (JSONObject)lcList.get(j);
				val = lc.get("Q"+i)==null?"0":lc.get("Q"+i)+"";
				BigDecimal lcv = new BigDecimal(val);
				lcsum = lcsum.add(lcv);
			}
			// remove followed by put replaces the cell value; this pattern is used throughout for
			// every recalculated cell.
			lrRow.remove("Q"+i);
			lrRow.put("Q"+i, lrsum);
			
			lcRow.remove("Q"+i);
			lcRow.put("Q"+i, lcsum);
		}
		// The "sum" column of each total row is the sum of its period columns computed just above,
		// so this must run after the per-period loop.
		BigDecimal s1 = BigDecimal.ZERO;
		BigDecimal s2 = BigDecimal.ZERO;
		for(int i = 1;i<=cycle;i++)
		{
			String val = lrRow.get("Q"+i)==null?"0":lrRow.get("Q"+i)+"";
			BigDecimal v1 = new BigDecimal(val);
			s1 = s1.add(v1);
			
			val = lcRow.get("Q"+i)==null?"0":lcRow.get("Q"+i)+"";
			
			BigDecimal v2 = new BigDecimal(val);
			
			s2 = s2.add(v2);
		}
		lrRow.remove("sum");
		lrRow.put("sum", s1);
		lcRow.remove("sum");
		lcRow.put("sum", s2);
		// Each loan row's "sum" is recomputed from its own period columns, for both the inflow row
		// and its same-named outflow row.
		for (Iterator it = lrMap.keySet().iterator(); it.hasNext();)
		{
			String name = (String)it.next();
			JSONObject js1 = (JSONObject)lrMap.get(name);
			JSONObject js2 = (JSONObject)lcMap.get(name);
			s1 = BigDecimal.ZERO;
			s2 = BigDecimal.ZERO;
			for(int i = 1;i<=cycle;i++)
			{
				String val = js1.get("Q"+i)==null?"0":js1.get("Q"+i)+"";
				BigDecimal v1 = new BigDecimal(val);
				s1 = s1.add(v1);
				val = js2.get("Q"+i)==null?"0":js2.get("Q"+i)+"";
				BigDecimal v2 = new BigDecimal(val);
				s2 = s2.add(v2);
			}
			
			js1.remove("sum");
			js1.put("sum", s1);
			js2.remove("sum");
			js2.put("sum", s2);
		}
		BigDecimal lr = BigDecimal.ZERO;
		BigDecimal lc = BigDecimal.ZERO;
		// The summary tab skips validation and interest recalculation, because calculation fills
		// its loan and interest cells from yearly totals of the other tabs.
		if(!"资金筹措~汇总".equals(tabName))
		{
			// Running totals per loan name: at every period the cumulative outflow must not exceed
			// the cumulative inflow. For example, with inflow Q1 = 100 and outflow Q2 = 120, the
			// check fails at Q2 and aborts the whole calculation with a BfpException naming the
			// tab and loan.
			for (Iterator it = lrMap.keySet().iterator(); it.hasNext();)
			{
				String name = (String)it.next();
				JSONObject loanLr = (JSONObject)lrMap.get(name);
				JSONObject loanLc = (JSONObject)lcMap.get(name);
				lr = BigDecimal.ZERO;
				lc = BigDecimal.ZERO;
				for(int i = 1;i<=cycle;i++)
				{
					String val = loanLr.get("Q"+i)==null?"0":loanLr.get("Q"+i)+"";
					lr = lr.add(new BigDecimal(val));
					val = loanLc.get("Q"+i)==null?"0":loanLc.get("Q"+i)+"";
					lc = lc.add(new BigDecimal(val));
					if (lc.compareTo(lr) > 0)
						throw new BfpException(tabName+"   "+name+"各期录入数据不正确，请核实！借款行各期前的流入总和应大于等于流出总和!");
				}
			}
			lr = BigDecimal.ZERO;
			lc = BigDecimal.ZERO;
			
			// The same running check is repeated on the financing totals, and the interest row is
			// zeroed period by period so that only the interest computed below remains.
			for(int i = 1;i<=cycle;i++)
			{
				
				String val = lrRow.get("Q"+i)==null?"0":lrRow.get("Q"+i)+"";
				lr = lr.add(new BigDecimal(val));
				val = lcRow.get("Q"+i)==null?"0":lcRow.get("Q"+i)+"";
				lc = lc.add(new BigDecimal(val));
				if (lc.compareTo(lr) > 0)
					throw new BfpException(tabName+"   "+"融资资金流出,流入各期录入数据不正确，请核实！借款行各期前的流入总和应大于等于流出总和!");
				if(!"资金筹措~汇总".equals(tabName))
					interestRow.put("Q"+i, BigDecimal.ZERO);
			}
			interestRow.put("sum", BigDecimal.ZERO);
		}
		//按各期还款额逐笔计算借款利息
		if(!"资金筹措~汇总".equals(tabName))
		{
			// For each loan, every repayment in period i is matched against borrowings from period
			// n up to i, oldest first. The matched amount is min(borrowing, remaining repayment),
			// and interest = matched × rate × elapsed years / 100, rounded half-up to 2 places.
			// Example with unit 1: borrow 100 at rate 5 in Q1 and repay 60 in Q3, giving z = 1,
			// matched 60, 2 years, interest 6.00 written to Q3, with n staying 1 and surplus 40.
			for (Iterator it = lcMap.keySet().iterator(); it.hasNext();)
			{
				String name = (String)it.next();
				lcRow = (JSONObject)lcMap.get(name);
				lrRow = (JSONObject)lrMap.get(name);
				
				BigDecimal returned = BigDecimal.ZERO;
				BigDecimal loanSum = BigDecimal.ZERO;
				BigDecimal surplus = BigDecimal.ZERO;
				// n is the first borrowing period still to be matched; after a repayment is used
				// up, n moves to the period that absorbed its last part.
				int n = 1;
				for(int i = 1;i<=cycle;i++)
				{
					String val = lcRow.get("Q"+i)==null?"0":lcRow.get("Q"+i)+"";
					//获取还款额
					BigDecimal currentReturn = new BigDecimal(val);
					if(currentReturn.compareTo(BigDecimal.ZERO)>0)
					{
						BigDecimal jxJe = BigDecimal.ZERO;
						BigDecimal q = BigDecimal.ZERO;
						BigDecimal interestRate = BigDecimal.ZERO;
						BigDecimal lx = BigDecimal.ZERO;
						BigDecimal lxSum = BigDecimal.ZERO;
						for(int z = n;z<=i;z++)
						{
							val = lrRow.get("Q"+z)==null?"0":lrRow.get("Q"+z)+"";
							q = new BigDecimal(val);
							
							loanSum = loanSum.add(q);
							// When an earlier repayment left an unmatched balance (surplus), the
							// current repayment is capped at that balance.
							if(currentReturn.compareTo(surplus)>=0&&surplus.compareTo(BigDecimal.ZERO)>0)
							{
								currentReturn = surplus;
							}
							if(q.compareTo(BigDecimal.ZERO)>0)
							{
								if(q.compareTo(currentReturn)>=0)
									jxJe = currentReturn;
								else
									jxJe = q;
								// The gap i − z is converted to years: unit 1 uses it as is, unit
								// 2 divides it by 4, and any other unit divides it by 12.
								double year = 0;
								if(cycleUnit == 1) year =i-z;
								else if(cycleUnit == 2) year = (i-z)*1.0/4;
								else year = (i-z)*1.0/12;
								 // The rate comes from the inflow row's "interestRate" cell and is
								 // treated as a percentage by the division by 100; the cell must
								 // hold a number, because "null" does not parse.
								 interestRate = new BigDecimal(lrRow.get("interestRate")+"");
								lx = (jxJe.multiply(interestRate)).multiply(new BigDecimal(year)).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP);;
								lxSum = lxSum.add(lx);
								returned = returned.add(jxJe);
								currentReturn = currentReturn.subtract(jxJe);
								// The interest cell for period i is written only once the
								// repayment is fully matched; if the borrowings from n to i cannot
								// absorb it, nothing is written for that period.
								if(currentReturn.compareTo(BigDecimal.ZERO)<=0)
								{
									n = z;
									surplus = loanSum.subtract(returned);
									interestRow.remove("Q"+i);
									interestRow.put("Q"+i, lxSum);
									break;
								}
							}
						}
						
					}
				}
			}
		}
		
		// The interest row's "sum" is recomputed on every tab, including the summary tab, where
		// the interest cells were filled by calculation.
		BigDecimal interestSum = BigDecimal.ZERO;
		for(int i = 1;i<=cycle;i++)
		{
			
			String val = interestRow.get("Q"+i)==null?"0":interestRow.get("Q"+i)+"";
			interestSum = interestSum.add(new BigDecimal(val));
		}
		interestRow.remove("sum");
		interestRow.put("sum", interestSum);
		// The registered-capital row is optional; when present, only its "sum" is refreshed.
		if(registeredRow != null)
		{
			BigDecimal sum = BigDecimal.ZERO;
			for(int i = 1;i<=cycle;i++)
			{
				
				String val = registeredRow.get("Q"+i)==null?"0":registeredRow.get("Q"+i)+"";
				sum = sum.add((new BigDecimal(val)));
			}
			registeredRow.remove("sum");
			registeredRow.put("sum", sum);
		}
		// Group subtotals: a row whose struId has 4 characters starts a group and is reset to
		// zeros. Each following row whose struId starts with it adds its "sum" and Q cells, stored
		// as doubles. For example, "0101" followed by "01010001" = 30 and "01010002" = 20 gives
		// the group a sum of 50. The first row with a struId has to be a 4-character group row,
		// because sumRow is null until one is seen.
		BigDecimal sum = BigDecimal.ZERO;
		String temp = "";
		JSONObject sumRow = null;
		JSONObject inflowRow = null;
		JSONObject outflowRow = null;
		
		JSONObject curCashFlowRow = null;
		JSONObject cumTotalCashFlowRow = null;
		for(int i = 0;i<array.size();i++)
		{
			JSONObject row = array.getJSONObject(i);
			String name = row.getString("name");
			if("资金流出".equals(name))
			{
				outflowRow = row;
			}
			if("资金流入".equals(name))
			{
				inflowRow = row;
			}
			if("当期净现金流".equals(name))
			{
				curCashFlowRow = row;
			}
			if("累计净现金流".equals(name))
			{
				cumTotalCashFlowRow = row;
			}
			String struId = row.getString("struId");

			if(struId == null) continue;
			// This pass runs after the loan and interest sums above, so group totals include the
			// freshly computed values.
			if(struId.length() == 4)
			{
				sumRow = row;
				sumRow.remove("sum");
				sumRow.put("sum", 0);
				for(int k = 1;k<=cycle;k++)
				{
					sumRow.remove("Q"+k);
					sumRow.put("Q"+k, 0);
				}
				temp = struId;
			}else
			{
				if(!struId.startsWith(temp)) continue;
				String val = row.get("sum")==null?"0":row.get("sum")+"";
				BigDecimal value = new BigDecimal(val) ;
				val = sumRow.get("sum")==null?"0":sumRow.get("sum")+"";
				sum = new BigDecimal(val);
				sumRow.remove("sum");
				sumRow.put("sum", sum.add(value).doubleValue());
				for(int k = 1;k<=cycle;k++)
				{
					val = row.get("Q"+k)==null?"0":row.get("Q"+k)+"";
					value = new BigDecimal(val);
					val = sumRow.get("Q"+k)==null?"0":sumRow.get("Q"+k)+"";
					sum = new BigDecimal(val);
					sumRow.remove("Q"+k);
					sumRow.put("Q"+k, sum.add(value).doubleValue());
				}
			}
		}
		// Net cash flow per period is inflow minus outflow, and the cumulative row adds the
		// previous period's cumulative value. For example, Q1 in 100 and out 40 gives 60/60, and
		// Q2 in 10 and out 30 gives −20/40. Both "sum" cells get the total net flow, which equals
		// the last cumulative value.
		BigDecimal cashFlowSum = BigDecimal.ZERO;
		for(int i = 1;i<=cycle;i++)
		{
			String val = inflowRow.get("Q"+i)==null?"0":inflowRow.get("Q"+i)+"";
			BigDecimal inflow = new BigDecimal(val);
			val = outflowRow.get("Q"+i)==null?"0":outflowRow.get("Q"+i)+"";
			BigDecimal outflow = new BigDecimal(val);

			curCashFlowRow.remove("Q"+i);
			curCashFlowRow.put("Q"+i, inflow.subtract(outflow));
			
			cumTotalCashFlowRow.remove("Q"+i);
			BigDecimal total = inflow.subtract(outflow);
			if(i>1)
			{
				total = total.add(new BigDecimal(cumTotalCashFlowRow.get("Q"+(i-1))+""));
			}
			cumTotalCashFlowRow.put("Q"+i, total);
			cashFlowSum = cashFlowSum.add(inflow.subtract(outflow));
		}
		curCashFlowRow.remove("sum");
		curCashFlowRow.put("sum", cashFlowSum);
		cumTotalCashFlowRow.remove("sum");
		cumTotalCashFlowRow.put("sum", cashFlowSum);
	}

	/**
	 * Runs the full recalculation for the submitted grids. registerMap and interestMap (year to
	 * amount), sumLrInfoMap and sumLcInfoMap (loan name to year to amount), and sumLeafMap are
	 * shared across the tab calls, so the summary tab is built from development plus operation
	 * data. Results are cached in addInfo "calculation", which constructJsonData returns instead
	 * of rebuilding.
	 */
	public void calculation() throws BfpException {
		setUiEvent(true);
		String calcashflow = getParameter("calcashflow");
		FinancingVO vo = (FinancingVO)getValueObject();
		
		Map sumLeafMap = new HashMap();
		Map sumLrInfoMap = new HashMap();
		Map sumLcInfoMap = new HashMap();
		Map registerMap = new HashMap();
		Map interestMap = new HashMap();
		// cycleInfoMap must already hold entries for every tab processed here;
		// getJqGridCustomTitles creates them when the grid titles are built.
		Map cycleInfoMap = (Map)vo.getAddInfo("cycleInfoMap");
		Set financingLines = (Set)vo.getFinancingLine();
		if(financingLines == null)
		{
			financingLines = new HashSet();
			vo.setFinancingLine(financingLines);
		}
		// The line set is cleared before any tab adds lines, so each calculation regenerates all
		// FinancingLineVO lines instead of appending to the previous ones.
		financingLines.clear();
		Map calMap = new HashMap();
		vo.setAddInfo("calculation", calMap);
		
		// "rowsInfo" is the JSON object with one row array per tab, as last set by showInformation
		// or by the client; the arrays are changed in place and then cached.
		String rowsInfo = (String)vo.getAddInfo("rowsInfo");
		JSONObject rowJson = JSONObject.fromObject(rowsInfo);
		JSONArray developeArray = rowJson.getJSONArray("financingDevelop");
		Map developCycleInfo = (Map)cycleInfoMap.get("financingDevelop");
		short cycleUnit = MeasureSchemeUtils.getInstance().cycleUnit(vo.getMeasureScheme());
		int cycle = developCycleInfo.size();
		// Only the development tab uses the scheme's own cycle unit for interest; the operation
		// and summary tabs pass 1.
		calculationCheck("资金筹措~开发",developeArray, cycle, cycleUnit);
		calcSumMapInfo(developeArray, cycle, developCycleInfo, registerMap, interestMap, sumLrInfoMap, sumLcInfoMap, sumLeafMap);
		// Lines are generated only when the VO's status is not 0; the grids are recalculated
		// either way.
		if(vo.getOprStatus()!=0)
			createLinesInfo(developeArray, vo, "financingDevelop");
		calMap.put("financingDevelop", developeArray);
		// Same test as in setParamsValueInfo; when it is false, the operation and summary tabs are
		// left untouched and no lines are built for them.
		boolean enableOpreation = vo.getMeasureScheme().getInvestProject().getLandType()==2
				&&vo.getMeasureScheme().getInvestProject().getOperationScope()!=1;
		if(enableOpreation )
		{
			JSONArray financingOpreation = rowJson.getJSONArray("financingOpreation");
			Map opreationCycleInfo = (Map)cycleInfoMap.get("financingOpreation");
			cycle = opreationCycleInfo.size();
			calculationCheck("资金筹措~运营",financingOpreation, cycle, (short)1);
			calcSumMapInfo(financingOpreation, cycle, opreationCycleInfo, registerMap, interestMap, sumLrInfoMap, sumLcInfoMap, sumLeafMap);
			if(vo.getOprStatus()!=0)
				createLinesInfo(financingOpreation, vo, "financingOpreation");
			calMap.put("financingOpreation", financingOpreation);
			
			//汇总
			JSONArray financingSum = rowJson.getJSONArray("financingSum");
			Map sumCycleInfo = (Map)cycleInfoMap.get("financingSum");
			cycle = sumCycleInfo.size();
			Map lrMap = new HashMap();
			Map lcMap = new HashMap();
			JSONObject registerRow = null;
			JSONObject interestRow = null;
			// In the summary tab, the registered-capital and interest rows must exist, because
			// they are written without null checks below.
			for(int i = 0; i <financingSum.size();i++)
			{
				JSONObject row = financingSum.getJSONObject(i);
				if("流入".equals(row.getString("type"))) 
				{
					lrMap.put(row.getString("name"), row);
				}
				if("流出".equals(row.getString("type"))) 
				{
					lcMap.put(row.getString("name"), row);
				}
				if("注册资金".equals(row.get("name")) )
				{
					registerRow = row;
				}
				if("财务利息资金流出".equals(row.get("name")))
				{
					interestRow = row;
				}
			}
			// Summary columns are keyed by their period label, which is looked up directly in the
			// yearly maps filled by calcSumMapInfo under the year part of development and
			// operation labels. A label with no entry gets the string "0".
			for(int i = 1;i<=cycle;i++)
			{
				String qs = "Q"+i;
				String year = (String)sumCycleInfo.get(qs);
				registerRow.remove(qs);
				interestRow.remove(qs);
				BigDecimal val = (BigDecimal)registerMap.get(year);
				registerRow.put(qs, val == null ? "0": val);
				val = (BigDecimal)interestMap.get(year);
				interestRow.put(qs, val == null ? "0"  : val);
			}
			// Each summary inflow name needs a same-named outflow row and yearly maps for that
			// name, from one of the calcSumMapInfo calls; otherwise lr or lc is null.
			Iterator it = lrMap.keySet().iterator();
			while(it.hasNext())
			{
				String name = (String)it.next();
				JSONObject lrRow = (JSONObject)lrMap.get(name);
				JSONObject lcRow = (JSONObject)lcMap.get(name);
				Map lr = (Map)sumLrInfoMap.get(name);
				Map lc = (Map)sumLcInfoMap.get(name);
				for(int i = 1;i<=cycle;i++)
				{
					String qs = "Q"+i;
					String year = (String)sumCycleInfo.get(qs);
					lrRow.remove(qs);
					lcRow.remove(qs);
					BigDecimal val = (BigDecimal)lr.get(year);
					lrRow.put(qs, val==null?"0":val);
					val = (BigDecimal)lc.get(year);
					lcRow.put(qs, val==null?"0":val);
				}
			}
			// Leaf rows present in sumLeafMap get their yearly amounts per column and a recomputed
			// "sum"; rows with no entry are left as they are.
			for(int i = 0; i <financingSum.size();i++)
			{
				JSONObject row = financingSum.getJSONObject(i);
				BigDecimal sum = BigDecimal.ZERO;
				String name = row.getString("name");
				if(sumLeafMap.get(name) == null) continue;
				Map m = (Map)sumLeafMap.get(name);
				for(int k = 1;k<=cycle;k++)
				{
					String qs = "Q"+k;
					String year = (String)sumCycleInfo.get(qs);
					row.remove(qs);
					BigDecimal val = m.get(year)==null?BigDecimal.ZERO:new BigDecimal(m.get(year)+"");
					row.put(qs, val==null?"0":val);
					sum = sum.add(val);
				}
				row.remove("sum");
				row.put("sum", sum);
			}	
			// The summary check then recomputes totals, group subtotals and net cash flow from the
			// values just written, skipping validation and interest.
			calculationCheck("资金筹措~汇总",financingSum, cycle, (short)1);
			if(vo.getOprStatus()!=0)
				createLinesInfo(financingSum, vo, "financingSum");
			calMap.put("financingSum", financingSum);
		}
		// With calcashflow "true", the indicators in addInfo are replaced by those of the cash
		// flow returned by getCalculationCashflow for this VO, each null again becoming 0.0.
		if("true".equals(calcashflow)){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(vo, FinancingVO.class));
			CashflowVO cashflow = (CashflowVO)InvokeCtrlService("getCalculationCashflow", paramList);
			String result ="";
			vo.setAddInfo("developIRR", cashflow.getIrr2() == null ? 0.0 : cashflow.getIrr2() );
			vo.setAddInfo("developNPV", cashflow.getNpv2() == null ? 0.0 : cashflow.getNpv2());
			vo.setAddInfo("developN", cashflow.getN2() == null ? 0.0 : cashflow.getN2());
			vo.setAddInfo("opreationIRR", cashflow.getIrr4() == null ? 0.0 : cashflow.getIrr4());
			vo.setAddInfo("opreationNPV", cashflow.getNpv4() == null ? 0.0 : cashflow.getNpv4());
			vo.setAddInfo("opreationN", cashflow.getN4() == null ? 0.0 : cashflow.getN4());
			vo.setAddInfo("sumIRR", cashflow.getIrr6() == null ? 0.0 : cashflow.getIrr6());
			vo.setAddInfo("sumNPV", cashflow.getNpv6() == null ? 0.0 : cashflow.getNpv6());
			vo.setAddInfo("sumN", cashflow.getN6() == null ? 0.0 : cashflow.getN6());
		}
		// The recalculated VO is re-published as "oprValueObject" before initEditUI rebuilds the
		// edit screen from it.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
		
	}
	/**
	 * Folds one tab's period columns into yearly totals, using the text before the first "-" of
	 * each period label as the year. Per-loan inflow and outflow maps replace any earlier map for
	 * the same name, whereas interest, registered capital and leaf rows add to amounts already
	 * stored for that year. As a result, development and operation figures in the same year
	 * combine for those rows. cycleInfo must contain at least "Q1".
	 */
	public void calcSumMapInfo(JSONArray array,int cycle,Map cycleInfo,Map registerMap,Map interestMap,Map sumLrInfoMap,Map sumLcInfoMap,Map sumLeafInfoMap) throws BfpException
	{
		JSONObject registerRow = null;
		JSONObject interestRow = null;
		Map lrMap = new HashMap();
		Map lcMap = new HashMap();
		Map leafMap = new HashMap();
		// Rows are sorted into inflow and outflow maps, the two special rows, and leaf rows; the
		// leaf rule is in the comment below.
		for(int i = 0; i <array.size();i++)
		{
			JSONObject row = array.getJSONObject(i);
			if("流入".equals(row.getString("type"))) 
			{
				lrMap.put(row.getString("name"), row);
				
			}
			if("流出".equals(row.getString("type"))) 
			{
				lcMap.put(row.getString("name"), row);
				
			}
			if("注册资金".equals(row.get("name")) )
			{
				registerRow = row;
			}
			if("财务利息资金流出".equals(row.get("name")))
			{
				interestRow = row;
			}
			String struId = row.getString("struId");
			//无科目的明细行按年汇总
			if((row.get("subjectOid")==null||StringUtils.isEmpty(row.getString("subjectOid")))
				&&struId!=null&&struId.length()==8)
			{
				leafMap.put(row.getString("name"), row);
			}
		}
		
		Iterator it = lrMap.keySet().iterator();
		while(it.hasNext())
		{
			//资金流入每年和资金流出每年数据
			String name = (String)it.next();
			JSONObject row1 = (JSONObject)lrMap.get(name);
			JSONObject row2 = (JSONObject)lcMap.get(name);
			Map rowInfo1 = new HashMap();
			Map rowInfo2 = new HashMap();
			BigDecimal sum1 = BigDecimal.ZERO;
			BigDecimal sum2 = BigDecimal.ZERO;
			// Example: labels "Y1-1", "Y1-2", "Y2-1" with values 10, 20 and 5 give Y1 = 30 and Y2
			// = 5. The total is stored when the year changes, and the last year is stored at the
			// final period.
			String tempYear = cycleInfo.get("Q1").toString().split("-")[0];
			for( int i = 1 ;i<=cycle;i++)
			{
				String qs = "Q"+i;
				String dateInfo = (String)cycleInfo.get(qs);
				String year = dateInfo.split("-")[0];
				//遇到年份变化时存储前一年的信息
				if(!tempYear.equals(year))
				{
					rowInfo1.put(tempYear,sum1);
					rowInfo2.put(tempYear,sum2);
					tempYear = year;
					sum1 = new BigDecimal(0);
					sum2 = new BigDecimal(0);
				}
			
					String val = row1.get(qs) == null ? "0": row1.get(qs)+"";
					sum1 = sum1.add(new BigDecimal(val));
					val = row2.get(qs) == null ? "0": row2.get(qs)+"";
					sum2 = sum2.add(new BigDecimal(val));
					if(i == cycle)
					{
						rowInfo1.put(tempYear,sum1);
						rowInfo2.put(tempYear,sum2);
					}
				
			}
			sumLrInfoMap.put(name,rowInfo1);
			sumLcInfoMap.put(name,rowInfo2);
		}
		// Interest per year is added to any value already present for that year. For example, 3
		// from the development tab plus 2 from the operation tab in the same year stores 5.
		BigDecimal sum = BigDecimal.ZERO;
		String tempYear = cycleInfo.get("Q1").toString().split("-")[0];
		for( int i = 1 ;i<=cycle;i++)
		{
			String qs = "Q"+i;
			String dateInfo = (String)cycleInfo.get(qs);
			String year = dateInfo.split("-")[0];
			if(!tempYear.equals(year))
			{
				BigDecimal ss = (BigDecimal)interestMap.get(tempYear);
				if(ss != null)
					sum = sum.add(ss);
				interestMap.put(tempYear,sum);
				tempYear = year;
				sum = new BigDecimal(0);
			}
			String val = interestRow.get(qs) == null ? "0": interestRow.get(qs)+"";
			sum = sum.add(new BigDecimal(val));
			if(i == cycle)
			{
				BigDecimal ss = (BigDecimal)interestMap.get(year);
				if(ss != null)
					sum = sum.add(ss);
				interestMap.put(tempYear,sum);
			}
		}
		// Registered capital is aggregated the same way as interest; the registered-capital row
		// must exist in this tab.
		sum = BigDecimal.ZERO;
		tempYear = cycleInfo.get("Q1").toString().split("-")[0];
		for( int i = 1 ;i<=cycle;i++)
		{
			String qs = "Q"+i;
			String dateInfo = (String)cycleInfo.get(qs);
			String year = dateInfo.split("-")[0];
			if(!tempYear.equals(year))
			{
				BigDecimal ss = (BigDecimal)registerMap.get(tempYear);
				if(ss != null)
					sum = sum.add(ss);
				registerMap.put(tempYear,sum);
				tempYear = year;
				sum = new BigDecimal(0);
			}
			String val = registerRow.get(qs) == null ? "0".replace(",", ""): registerRow.get(qs)+"".replace(",", "");
			sum = sum.add(new BigDecimal(val));
			if(i == cycle)
			{
				BigDecimal ss = (BigDecimal)registerMap.get(year);
				if(ss != null)
					sum = sum.add(ss);
				registerMap.put(tempYear,sum);
			}
		}
		// Leaf rows start each year from the amount already stored under their name, so a leaf
		// name appearing in both tabs accumulates across the two calls.
		it = leafMap.keySet().iterator();
		while(it.hasNext())
		{
			String name = (String)it.next();
			JSONObject row1 = (JSONObject)leafMap.get(name);
			Map rowInfo1 = (Map)sumLeafInfoMap.get(name);
			if(rowInfo1==null) rowInfo1 = new HashMap();
			tempYear = cycleInfo.get("Q1").toString().split("-")[0];
			BigDecimal sum1 = rowInfo1.get(tempYear)==null?BigDecimal.ZERO:NumberUtils.getBD(rowInfo1.get(tempYear));
			for( int i = 1 ;i<=cycle;i++)
			{
				String qs = "Q"+i;
				String dateInfo = (String)cycleInfo.get(qs);
				String year = dateInfo.split("-")[0];
				//遇到年份变化时存储前一年的信息
				if(!tempYear.equals(year))
				{
					rowInfo1.remove(tempYear);
					rowInfo1.put(tempYear,sum1);
					tempYear = year;
					sum1 = rowInfo1.get(tempYear)==null?BigDecimal.ZERO:NumberUtils.getBD(rowInfo1.get(tempYear));
				}
				String val = row1.get(qs) == null ? "0": row1.get(qs)+"";
				sum1 = sum1.add(new BigDecimal(val));
				if(i == cycle)
				{
					rowInfo1.remove(tempYear);
					rowInfo1.put(tempYear,sum1);
				}
			}
			sumLeafInfoMap.put(name,rowInfo1);
		}
	}
	/**
	 * Edits the "financingPlan" line collection according to the "oprStatus" request parameter.
	 * "2" removes the line with the given oid. "3" replaces it with a line built from the posted
	 * "planLine" JSON. Any other value adds every JSON row whose "oprStatus" is "-1" as a new
	 * line. The three planChange flags make constructJsonData rebuild every tab once instead of
	 * returning cached calculation results.
	 */
	public void financingPlanLineChange() throws BfpException {
		setUiEvent(true);
		String currentProperty ="financingPlan";
		String oprStatus = getParameter("oprStatus");
		String oprOid = getParameter("oid");
		FinancingVO vo = (FinancingVO)getValueObject();
		vo.setAddInfo("financingDevelopplanChange", true);
		vo.setAddInfo("financingOpreationplanChange", true);
		vo.setAddInfo("financingSumplanChange", true);
		Collection c = vo.getLine(currentProperty);
		// Only the first line with a matching oid is removed.
		if ("2".equals(oprStatus)) { 
			for (Iterator it = c.iterator(); it.hasNext();) {
				FinancingPlanVO linevo = (FinancingPlanVO)it.next();
				if (oprOid.equals(linevo.getOid())) {
					it.remove();
					break;
				}
			}
			addInitData("returnValue", "true");
			return;
		}
		if ("3".equals(oprStatus)) {

			// The replacement row is found in "planLine" by "rowid" or "oid"; the old line's index
			// is kept so the position in the collection ordering does not change.
			String JsonDataSrc = (String)getValueObject().getAddInfo("planLine");
			JSONArray ja = JSONArray.fromObject(JsonDataSrc);
			
			for (Iterator it = c.iterator(); it.hasNext();) {
				FinancingPlanVO linevo = (FinancingPlanVO)it.next();
				if (oprOid.equals(linevo.getOid())) {
					int index = linevo.getIndex();
					short status = linevo.getOprStatus();
					it.remove();
					JSONObject rowdata = null; 
					for (int i =0; i < ja.size(); i++) {
						rowdata = ja.getJSONObject(i);
						if ((rowdata.get("rowid") != null && rowdata.get("rowid").equals(oprOid))
								|| (rowdata.get("oid") != null && rowdata.get("oid").equals(oprOid)))
							break;
					}
					FinancingPlanVO financingPlanVO = (FinancingPlanVO)JSONObject.toBean(rowdata, FinancingPlanVO.class);
					financingPlanVO.setOid(oprOid);
					// A line that is still new (status 1) stays new; any other line is marked with
					// status 2.
					if (status != 1)
						status = 2;
					financingPlanVO.setOprStatus(status);
					String type = rowdata.getString("type");
					String loanType = rowdata.getString("loanType");
					// The type text "开发借款" maps to 1 and anything else to 2; the loan type "股东借款"
					// maps to 1, "银行贷款" to 2, and anything else to 3.
					financingPlanVO.setType("开发借款".equals(type)?(short)1:(short)2);
					financingPlanVO.setLoanType("股东借款".equals(loanType)?(short)1:"银行贷款".equals(loanType)?(short)2:(short)3);
					financingPlanVO.setIndex(index);
					c.add(financingPlanVO);
					break;
				}
			}
			addInitData("returnValue", "true");
			return;
		}
		String result = "";
		String JsonDataSrc = (String)getValueObject().getAddInfo("planLine");
		JSONArray ja = JSONArray.fromObject(JsonDataSrc);
		for (int i =0; i < ja.size(); i++) {
			JSONObject rowdata = ja.getJSONObject(i);
			if ("-1".equals(rowdata.get("oprStatus"))) {
				FinancingPlanVO financingPlanVO = (FinancingPlanVO)JSONObject.toBean(rowdata, FinancingPlanVO.class);
				// Each added line gets a fresh generated oid and status 1; returnValue carries the
				// oid of the last line added, or "" when none was added.
				financingPlanVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				financingPlanVO.setOprStatus((short)1);
				String type = rowdata.getString("type");
				String loanType = rowdata.getString("loanType");
				financingPlanVO.setType("开发借款".equals(type)?(short)1:(short)2);
				financingPlanVO.setLoanType("股东借款".equals(loanType)?(short)1:"银行贷款".equals(loanType)?(short)2:(short)3);
				result = financingPlanVO.getOid();
				c.add(financingPlanVO);
			} 
		}
		addInitData("returnValue", result);
	}
	/**
	 * 增加财务计划分解到各期明细行
	 * @param array
	 * @param financingVO
	 * @param property
	 */
	public void createLinesInfo(JSONArray array,FinancingVO financingVO,String property) throws BfpException
	{
		// Builds one FinancingLineVO per period for each editable row of a tab, and collects
		// special rows and totals for later validation. It needs the tab's entry in cycleInfoMap
		// and a parsable "sum" in every row, because that sum is read for each row, not only for
		// special rows.
		Set financingLines = (Set)financingVO.getFinancingLine();
		if(financingLines == null)
		{
			financingLines = new HashSet();
			financingVO.setFinancingLine(financingLines);
		}
		Map cycleInfoMap = (Map)financingVO.getAddInfo("cycleInfoMap");
		Map cycleInfo = (Map)cycleInfoMap.get(property);
		int cycle = cycleInfo.size();
		BigDecimal developShareHolderLoanSum = BigDecimal.ZERO;
		BigDecimal developRegisterSum = BigDecimal.ZERO;
		BigDecimal developInterestSum = BigDecimal.ZERO;
		JSONObject object = null;
		JSONObject object1 = null; 
		JSONObject object2 = null; 
		JSONObject object3 = null; 
		JSONObject object4=null;
		JSONObject object5=null;
		JSONObject object6 = null; 
		JSONObject object7=null;
		JSONObject object8=null;
		// Each row loses its "oid". Development shareholder-loan inflows, registered capital,
		// interest, and the financing outflow and inflow totals are remembered per tab;
		// registered-capital rows are matched by substring, the others by exact name.
		for(int i = 0; i<array.size();i++)
		{
			JSONObject row = array.getJSONObject(i);
			String name = row.getString("name");
			row.remove("oid");
			BigDecimal val = new BigDecimal(row.get("sum")+"");
			if("true".equals(row.get("shareHolderLoan")+"")&&"流入".equals(row.get("type"))&&"financingDevelop".equals(property))
			{
				developShareHolderLoanSum = developShareHolderLoanSum.add(val);
				object3 = row;
			}
			if(name.contains("注册资金"))
			{
				if("financingDevelop".equals(property))
				{
					developRegisterSum = developRegisterSum.add(val);
					object2 = row;
				}else if("financingOpreation".equals(property))
				{
					object6 = row;
				}
			}else if("财务利息资金流出".equals(name))
			{
				if("financingDevelop".equals(property))
				{
					developInterestSum = developInterestSum.add(val);
					object1 = row;
				}else if("financingOpreation".equals(property))
				{
					 object = row;
				}
			}else if("融资资金流出".equals(name))
			{
				if("financingDevelop".equals(property))
				{
					object5 = row;
				}else if("financingOpreation".equals(property))
				{
					object8 = row;
				}
				
			}else if("融资资金流入".equals(name))
			{
				if("financingDevelop".equals(property))
				{
					object4 = row;
				}else if("financingOpreation".equals(property))
				{
					object7 = row;
				}
			}
		
			// The summary tab produces no lines and no validation info; it only goes through the
			// oid removal and row matching above.
			if("financingSum".equals(property)) continue;
			// Rows with a non-empty code are skipped unless they are registered capital or
			// interest, so lines come from code-less rows plus those two kinds.
			if(row.get("code") != null&&!"".equals(row.get("code"))
					&&!name.contains("注册资金")&&!name.contains("财务利息资金流出")) continue;
			// infos caches subject lookups by oid; it is created per row, so a repeated subject is
			// queried once per row.
			Map infos = new HashMap();
			for(int k =1;k<=cycle;k++)
			{
				// Editable cells are coloured except on interest rows and when the action is
				// "showInformation".
				if(!name.contains("财务利息资金流出")&&!"showInformation".equals(financingVO.getAddInfo("action")))
					row.put("Q"+k+"Color", MeasureSchemeUtils.COLOR_EDIT);
				FinancingLineVO line = new FinancingLineVO();
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				line.setOprStatus((short)1);
				String value = row.get("Q"+k)==null?"":row.get("Q"+k)+"";
				value = value == null || "".equals(value) ? "0":value;
				// Grid amounts are multiplied by 10000 when stored on the line; for example, 1.5
				// becomes 15000, and an empty cell becomes 0.
				line.setMoney(new BigDecimal(value).multiply(new BigDecimal(10000)));
				line.setCycleColumnName("Q"+k);
				line.setCycleNo(cycleInfo.get("Q"+k)+"");
				// The line's mode is the row type, replaced by a fixed label for interest and
				// registered-capital rows; constructJsonData later matches remarks on this mode.
				line.setMode(row.getString("type"));
				if(name.contains("财务利息资金流出"))
				{
					line.setMode("财务利息");
				}else if(name.contains("注册资金"))
				{
					line.setMode("注册资金");
				}
				String	subjectOid = row.getString("subjectOid");
				// A row with a subject links its lines to that cash-flow subject, fetched once per
				// row (null if not found); otherwise the lines link to the row's financing plan
				// oid.
				if(subjectOid != null && !"".equals(subjectOid))
				{
					PCashflowSubjectVO subject = (PCashflowSubjectVO)infos.get(subjectOid);
					if(subject == null)
					{
						String hql = new StringBuilder(" from PCashflowSubjectVO PCashflowSubjectVO where PCashflowSubjectVO.oid='").append(escapeHql(subjectOid)).append("'").toString();
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(hql, String.class));
						List<PCashflowSubjectVO> pcfs = (List)InvokeCtrlService("findByHql", paramList);
						subject = pcfs.size()>0?pcfs.get(0):null;
						infos.put(subjectOid, subject);
					}
					line.setpCashflowSubject(subject);
				}
				else
				{
					line.setFinancingPlan(row.getString("financingPlanOid")); 
				}
				// Development lines get type 1, and lines from any other tab get type 2.
				line.setType((short)("financingDevelop".equals(property)?1:2)); 
				line.setRemark(row.getString("remark"));
				financingLines.add(line);
			}	
			if(!name.contains("财务利息资金流出"))
				row.put("remarkColor", MeasureSchemeUtils.COLOR_EDIT);
			
		}
		// The development and operation tabs each store their own validation map under a separate
		// addInfo key; a later call for the same tab replaces that map. Development totals are
		// scaled by 10000 like the line amounts.
		Map theValidateInfo;
		theValidateInfo = theValidateInfo = new HashMap();
		if("financingDevelop".equals(property))
		{
			Map sumInfoMap = new HashMap();
			theValidateInfo.put(property, sumInfoMap);
			sumInfoMap.put("shareHolderLoanSum", developShareHolderLoanSum.multiply(new BigDecimal(10000)));
			sumInfoMap.put("registerSum", developRegisterSum.multiply(new BigDecimal(10000)));
			sumInfoMap.put("interestSum", developInterestSum.multiply(new BigDecimal(10000)));
			theValidateInfo.put("developRegisterRow", object2);
			theValidateInfo.put("developInterestRow", object1);
			theValidateInfo.put("developShareHolderLoanRow", object3);
			theValidateInfo.put("developOutRow", object5);
			theValidateInfo.put("developInRow", object4);
			financingVO.setAddInfo("theValidateInfo", theValidateInfo);
		}else if("financingOpreation".equals(property))
		{
			theValidateInfo = new HashMap();
			
			theValidateInfo.put("operationRegisterRow", object6);
			theValidateInfo.put("operationInterestRow", object);
			theValidateInfo.put("operationOutRow", object8);
			theValidateInfo.put("operationInRow", object7);
			
			financingVO.setAddInfo("theValidateOperationInfo", theValidateInfo);
		}
	}
	public JSONArray constructJsonData(String property,Map conds)throws BfpException
	{
		// Returns the grid rows for one tab. It prefers the cached calculation result, and
		// otherwise asks initFinanCingSubjectData for rows, giving it the current posted rows and
		// the VO, then adds edit colours and stored remarks.
		FinancingVO financingVO = (FinancingVO)getValueObject();
		int cycle = 0;
		// Cycle counts come from addInfo values set by setParamsValueInfo or
		// getJqGridCustomTitles; a missing value fails to parse as an integer.
		if("financingDevelop".equals(property))
		{
		    cycle = Integer.valueOf(getValueObject().getAddInfo("developCycle")+"");
		}
		else if("financingOpreation".equals(property))
		{
		    cycle = Integer.valueOf(getValueObject().getAddInfo("opreationCycle")+"");
		}
		else
		{
		    cycle = Integer.valueOf(getValueObject().getAddInfo("cycle")+"");
		}
		Map calMap = (Map)financingVO.getAddInfo("calculation");
		// The planChange flag is read and then cleared on every call, so a plan-line change forces
		// exactly one rebuild per tab.
		boolean planChange = (boolean)(financingVO.getAddInfo(property+"planChange")==null?false:financingVO.getAddInfo(property+"planChange"));
		financingVO.setAddInfo(property+"planChange", false);
		if(calMap != null && calMap.get(property)!=null&&!planChange)
		{
		    JSONArray array = (JSONArray)calMap.get(property);
		    return array;
		}
		JSONArray rows = new JSONArray();
		List paramList = new ArrayList();
		// A caller-supplied conds map is used as given, without adding "property"; only a null map
		// gets a new one with "property" set.
		if(conds == null)
		{
			conds = new HashMap();
			conds.put("property", property);
		}
		String rowsInfo = (String)financingVO.getAddInfo("rowsInfo");
		if(!StringUtils.isEmpty(rowsInfo))
		{
			JSONObject rowJson = JSONObject.fromObject(rowsInfo);
			JSONArray arr = rowJson.getJSONArray(property);
			conds.put(property, arr); 
		}

		conds.put("FinancingVO", financingVO);
		paramList.add(new ServiceParam(conds, java.util.Map.class));
		List lines = (List)InvokeCtrlService("initFinanCingSubjectData", paramList);
		for (Iterator it = lines.iterator(); it.hasNext();) {
			Map item = (Map)it.next();
			JSONObject row = JSONObject.fromObject(item);
			String name = row.getString("name");
			row.remove("oid");
			// In the development and operation tabs, rows without a code and registered-capital
			// rows are the editable ones: they get edit colours (except in showInformation) and
			// their remark from the stored lines.
			if(!"financingSum".equals(property) && (row.get("code") == null || name.contains("注册资金")))
			{
				if(!"showInformation".equals(financingVO.getAddInfo("action")))
		    	{
			    	for(int i = 1;i<=cycle;i++)
			    	{
			    		row.remove("Q"+i+"Color");
			    		row.put("Q"+i+"Color", MeasureSchemeUtils.COLOR_EDIT);  
			    	}
			    	row.remove("remarkColor");
			    	row.put("remarkColor", MeasureSchemeUtils.COLOR_EDIT); 
		    	} 
				// The remark is looked up among this VO's lines with the same mode whose subject
				// or financing plan matches the row. String.valueOf turns a missing value into the
				// text "null", which then matches nothing.
				String sql = "select top (1) fremark remark from TFinancingLine where (FPCASHFLOWSUBJECT='"+escapeHql(String.valueOf(row.get("subjectOid")))+"' or ffinancingplan='"+escapeHql(String.valueOf(row.get("financingPlanOid")))+"') "
						+ "and fmode='"+escapeHql(String.valueOf(row.get("type")))+"' and fparent='"+escapeHql(String.valueOf(financingVO.getOid()))+"' ";
				paramList = new ArrayList();
				paramList.add(new ServiceParam(sql, String.class));
				// Reassigning lines does not affect the outer loop, whose iterator was taken from
				// the service result before this point.
				lines = (List)InvokeCtrlService("findBySql", paramList);
				if(lines.size()>0)
				{
					
						// findBySql returns a list of row lists; the first column of the first row
						// becomes the remark.
						lines = (List)lines.get(0);
					row.put("remark", lines.get(0));
				}
			}
			rows.add(row);
		}
		return rows;
	}
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		// For the three calculation tabs, the superclass rows are replaced by constructJsonData;
		// for other grids they are kept as they are. Either way the rows are stored in the session
		// as the export template "<property>Rows".
		JSONObject data =super.getJqGridJsonData(params, dataList, page, property, mActivity);

		if("financingDevelop".equals(property)||"financingOpreation".equals(property)||"financingSum".equals(property))
		{
			data.remove("rows");
			JSONArray rows = constructJsonData(property, null);	
			MeasureSchemeUtils.putExportTemplate(getSession(), property+"Rows", rows);
			data.put("rows", rows);
		}else
		{
			JSONArray rows = (JSONArray)data.get("rows");
			MeasureSchemeUtils.putExportTemplate(getSession(), property+"Rows", rows);
		}
		return data;
	}
	public List getJqGridCustomTitles(String property,Map conds) throws BfpException
	{
		// Column definitions for a calculation tab: code, name and total are visible, and
		// zero-width columns carry hidden row data (struId, subject and plan oids, rate, flags,
		// type). These are followed by one column per period and a remark column on every tab
		// except the summary tab.
		List titles  = new ArrayList();
		Map tt = new HashMap();
		tt.put("name","编码");
		tt.put("code","code");
		tt.put("width", 60);
		// Columns without mprimitiveTypeCon get 7 when getTableMUIItem builds the metadata items.
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		tt = new HashMap();
		tt.put("name","名称");
		tt.put("code","name");
		tt.put("width", 150);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		tt = new HashMap();
		tt.put("name","合计");
		tt.put("code","sum");
		tt.put("width", 100);
		titles.add(tt);
		tt = new HashMap();
		tt.put("code","struId");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		tt = new HashMap();
		tt.put("code","subjectOid");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		tt = new HashMap();
		tt.put("code","financingPlanOid");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		tt = new HashMap();
		tt.put("code","interestRate");
		tt.put("width", 0);
		titles.add(tt);
		tt = new HashMap();
		tt.put("code","shareHolderLoan");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		tt = new HashMap();
		tt.put("code","type");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		tt = new HashMap();
		tt.put("code","landMortgage");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		String cycleNo = "2018";
		short cycleUnit = 1;
		FinancingVO vo = (FinancingVO)getValueObject();
		// The full cycle list is the default and is what the summary tab and any other property
		// use.
		List<String> cycleNoList = MeasureSchemeUtils.getCycle(vo.getMeasureScheme());
		int cycle = cycleNoList.size();
		if("financingDevelop".equals(property))
		{
			cycleNoList = MeasureSchemeUtils.getDevelopCycle(vo.getMeasureScheme());
			cycle = cycleNoList.size();
			// The column count is recorded in addInfo for constructJsonData to read back.
			vo.setAddInfo("developCycle", cycle);
		}
		else if("financingOpreation".equals(property))
		{
			cycleNoList = MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme());
			cycle = cycleNoList.size();
			vo.setAddInfo("opreationCycle", cycle);
		}else
		{
			vo.setAddInfo("cycle", cycle);
		}
		Map cycleInfoMap = (Map)vo.getAddInfo("cycleInfoMap");
		if(cycleInfoMap==null)
		{
			cycleInfoMap = new HashMap();
			vo.setAddInfo("cycleInfoMap", cycleInfoMap);
		}
		// Each call replaces the tab's period map, whose entries map "Qi" to the i-th period
		// label; calculation, calcSumMapInfo and createLinesInfo depend on these labels.
		Map cycleInfo = new HashMap();
		cycleInfoMap.put(property, cycleInfo);
		for(int i = 1;i<=cycle;i++)
		{
			tt = new HashMap();
			tt.put("code","Q"+i);
			cycleNo = cycleNoList.get(i-1);
			cycleInfo.put("Q"+i, cycleNo); 
			tt.put("name", cycleNo);
			tt.put("width", 100);
			titles.add(tt);
		}
		if(!"financingSum".equals(property))
		{
			tt = new HashMap();
			tt.put("name","备注");
			tt.put("code","remark");
			tt.put("width", 300);
			tt.put("mprimitiveTypeCon", (short)2);
			titles.add(tt);
		}
		List xlsTitles = new ArrayList();
		List xlsCodes = new ArrayList();
		// Export lists skip zero-width columns, so only visible columns reach the
		// "<property>Title" and "<property>Code" session templates.
		for(Iterator it = titles.iterator();it.hasNext();)
		{
			Map m = (Map)it.next();
			int width = m.get("width")==null?0:Integer.valueOf(m.get("width")+"");
			if(width == 0) continue;
			xlsTitles.add(m.get("name"));
			xlsCodes.add(m.get("code"));
		}
		MeasureSchemeUtils.putExportTemplate(getSession(), property+"Title", xlsTitles);
	    MeasureSchemeUtils.putExportTemplate(getSession(), property+"Code", xlsCodes);
		return titles;
	}
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// For the three calculation tabs, a fresh MSubClassItem is built from the custom titles
		// and returned in place of the superclass item. Each title becomes a JSON text parsed into
		// MSubPropertyItem, with a default width of 120, tableSeqNo 150, and the label doubling as
		// the property oid.
		MUIItem muiItem = super.getTableMUIItem(property);
		if("financingDevelop".equals(property)||"financingOpreation".equals(property)||"financingSum".equals(property))
		{
			MSubClassItem tableItem = new MSubClassItem();
			List subPropertyItemList = new ArrayList();
			List<Map> titles = getJqGridCustomTitles(property, null);
			for(Map it :titles)
			{
				MSubPropertyItem item = Jacksons.toObj("{name:'"+it.get("code")+"',"
						+ "label:'"+it.get("name")+"',"
						+ "width:"+(it.get("width")==null?120:it.get("width"))+","
						+ "tableSeqNo:"+150+","
						+ ""+(it.get("readOnly")==null?"":"readOnly:true,")+""
						+"mproperty:"+"{oid:'"+it.get("name")+"',"
						+"code:'"+it.get("code")+"',"
						+" mdataType:{mprimitiveTypeCon:"+(it.get("mprimitiveTypeCon")==null?(short)7:it.get("mprimitiveTypeCon"))+"}}}", MSubPropertyItem.class);
				subPropertyItemList.add(item);
			}
			tableItem.setMSubPropertyItemList(subPropertyItemList);
			return tableItem;
		}else
		{
			// For other grids, the metadata item is kept and its visible columns, sorted by
			// tableSeqNo, are recorded as export titles and codes.
			MSubClassItem msc = (MSubClassItem)muiItem;
			 List list = new ArrayList(msc.getMSubPropertyItemList());
			CollectionUtils.sort(list, "tableSeqNo");
			List xlsTitles = new ArrayList();
			List xlsCodes = new ArrayList();
			for(Iterator it = list.iterator();it.hasNext();)
				{
					MSubPropertyItem m = (MSubPropertyItem)it.next();
					int width = m.getWidth();
					if(width == 0) continue;
					xlsTitles.add(m.getMProperty().getName());
					xlsCodes.add(m.getMProperty().getCode());
				}
				MeasureSchemeUtils.putExportTemplate(getSession(), property+"Title", xlsTitles);
			    MeasureSchemeUtils.putExportTemplate(getSession(), property+"Code", xlsCodes);
		}
		return muiItem;
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		return super.getJqGridModel(params);
	};
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
 
		Map m = null; 
		// The three calculation tabs are always editable. Other grids become read-only once any
		// action has been tagged in addInfo, which includes both "showInformation" and "modify".
		if("financingDevelop".equals(property)||"financingOpreation".equals(property)||"financingSum".equals(property))
		{
			params.remove("edit");
		    params.put("edit", true);
		    params.put("readOnly", false); 
		    m = super.getJqGridEditModel(property, params);
		}
		else
		{
			FinancingVO financingVO = (FinancingVO)getValueObject();
			if(financingVO != null && financingVO.getAddInfo("action")!= null)
			{
				params.remove("edit");
		    	params.put("edit", false);
		    	params.put("readOnly", true);
			}
		    m = super.getJqGridEditModel(property, params); 
		}
		return m; 
	}
	//表格数据不在此解析
	@Override
	protected void parseJqGridDatas(String tblProperty) throws BfpException {

		
	} 
	public String getFinancialIndex(String property,String key)throws BfpException
	{
		// Maps "npv", "irr" or any other key (treated as N) to the tab's addInfo key and reads it
		// through the model expression. A property outside the three tabs leaves the key
		// unchanged, and a missing value returns "0".
		boolean isnpv = key.equals("npv");
		boolean isirr = key.equals("irr");
		if("financingDevelop".equals(property))
		{
			key = isnpv?"developNPV":isirr?"developIRR":"developN";
		}else if("financingOpreation".equals(property))
		{
			key = isnpv?"opreationNPV":isirr?"opreationIRR":"opreationN";
		}else if("financingSum".equals(property))
		{
			key = isnpv?"sumNPV":isirr?"sumIRR":"sumN";
		}
		 Object o = findValue("model.oprValueObject.addInfo."+key);
		 if(o == null) return "0";
		 if(isnpv)
		 {
			 // NPV is divided by 100000000 before formatting; for example, 250000000 is shown as
			 // "2.50". IRR gets a "%" suffix, and N is only formatted.
			 o = NumberUtils.div(new BigDecimal(o+""), new BigDecimal(100000000));
		 }
		 if(isirr)
			 return StringUtils.formatNumber(o.toString(), "##,##0.00")+"%";
		 return StringUtils.formatNumber(o.toString(), "##,##0.00"); 
	}
	public void profitInfo() throws BfpException
	{
		setUiEvent(true);
		FinancingVO vo = (FinancingVO)getValueObject();
		JSONObject result = new JSONObject();
		result.put("developIRR", StringUtils.formatNumber(vo.getAddInfo("developIRR").toString(), "##,##0.00")+"%");
		result.put("developNPV", StringUtils.formatNumber(vo.getAddInfo("developNPV")==null?BigDecimal.ZERO:new BigDecimal(vo.getAddInfo("developNPV")+"").divide(new BigDecimal(100000000),2,BigDecimal.ROUND_HALF_UP), "##,##0.00"));
		result.put("developN", StringUtils.formatNumber(vo.getAddInfo("developN").toString(), "##,##0.00"));
		result.put("operationIRR", StringUtils.formatNumber(vo.getAddInfo("opreationIRR").toString(), "##,##0.00")+"%");
		result.put("operationNPV", StringUtils.formatNumber(vo.getAddInfo("opreationNPV")==null?BigDecimal.ZERO:new BigDecimal(vo.getAddInfo("opreationNPV")+"").divide(new BigDecimal(100000000),2,BigDecimal.ROUND_HALF_UP), "##,##0.00"));
		result.put("operationN", StringUtils.formatNumber(vo.getAddInfo("opreationN").toString(), "##,##0.00"));
		result.put("sumIRR", StringUtils.formatNumber(vo.getAddInfo("sumIRR").toString(), "##,##0.00")+"%");
		result.put("sumNPV", StringUtils.formatNumber(vo.getAddInfo("sumNPV")==null?BigDecimal.ZERO:new BigDecimal(vo.getAddInfo("sumNPV")+"").divide(new BigDecimal(100000000),2,BigDecimal.ROUND_HALF_UP), "##,##0.00"));
		result.put("sumN", StringUtils.formatNumber(vo.getAddInfo("sumN").toString(), "##,##0.00"));
		addInitData("returnValue", result.toString());		
	}
}
