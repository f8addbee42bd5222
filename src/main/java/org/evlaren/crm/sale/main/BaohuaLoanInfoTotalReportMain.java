/*
 * Builds a bank-by-bank loan summary report on the ReportJqMain base: filter prompts, grid
 * columns, one SQL Server query with per-head-bank subtotal rows, a footer totals row, and an
 * Excel export. getConditionList defines the company, project, stage and building prompts, and
 * setQeruySchemeParam narrows each prompt's choices by the selection above it. getTableTitle
 * builds the headers and stores a sum(...) column list under "sumSql" in the activity context,
 * which queryDataList reads back, so titles must be built before data is queried. queryDataList
 * stores the footer totals under "sum", which getFooterData and exportGrid read later. exportGrid
 * can re-run the query unpaged and writes the rows plus a totals row to an .xlsx file through
 * POIExcel.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/** 
 * 贷款报表查询
 */
@SuppressWarnings("unchecked")
public class BaohuaLoanInfoTotalReportMain extends ReportJqMain {

	/**
	 * Puts a promptParamCustomWhere fragment in the activity context and only then calls the base
	 * method, so the fragment is already there when the base runs. For building and projectStages
	 * with no project chosen, nothing is put and those prompts get no extra filter from here.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Narrows a prompt's choices by the selection above it. Quotes in the incoming oid are
		// doubled before they are spliced in.
		String component = getParameter("component");
		// Read once up front because both the building and the projectStages branches filter on
		// it.
		String project = getParameter("project");
		if ("project".equals(component)) {// 项目根据公司过滤
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			} else {
				// With no company chosen, the filter compares oid to null, so no project matches.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		} else if ("building".equals(component)) {// 楼栋根据项目过滤
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		} else if ("projectStages".equals(component)) {// 二级分区根据项目过滤
			if (!StringUtils.isEmpty(project)) {// 如果不存在项目，无法过滤二级分区
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectStagesVO.parent.oid='" + project.replace("'", "''") + "' ");
			}
		}
		// Must stay after the puts above, or the base method would run before the fragment is in
		// the context.
		super.setQeruySchemeParam();
	}

	/** 
	 * 报表查询条件属性集合
	 * @return 
	 */
	public List<ReportCondition> getConditionList() {
		// Builds the four prompts in display order: company, project, stage, building. Their
		// property names must match the ones queryDataList and setQeruySchemeParam test for.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// Only the company prompt uses this first instance; each later prompt gets its own new
		// RelativeVariable, so settings do not carry over between prompts.
		RelativeVariable variable = new RelativeVariable();
		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		// Company and project are set with nullProperty false, stage and building with true. When
		// the project value is empty, queryDataList falls back to the user's authorized project
		// list.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		// The company prompt submits oid, the value setQeruySchemeParam compares with
		// ProjectVO.company.oid.
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Defaults to the login company unless the context already carries companyCond.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Single choice, so setQeruySchemeParam can drop the whole value into an equality filter
		// for the building and stage prompts.
		condition.setMulti(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("projectStages");
		condition.setLabel("分区");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectStagesQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Multi-select: the chosen codes arrive comma separated, and toSqlInValue turns them into
		// a quoted IN list.
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// Multi-select is set on the RelativeVariable here, while the stage prompt sets it on the
		// condition. Either way queryDataList splits the value on commas.
		variable.setMulti(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
		
	}

	/** 
	 * 报表表头
	 * @return 
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Every numeric count and amount column adds a "sum(col) col," fragment. The rate columns
		// are strings and are left out. The trailing comma is removed below before the text is
		// stored for queryDataList.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("所属银行");
		tt.setName("headBankName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("所属支行");
		tt.setName("bankName");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款总套数");
		tt.setName("loanNum");
		// Each column with data type 1 also gets a sum fragment. headBankName and bankName have
		// neither the data type nor a fragment.
		tt.setDataType((short) 1);
		tt.setWidth(80);
		list.add(tt);
		// For loanNum this appends "sum(loanNum) loanNum,", so the footer total keeps the same
		// column name as the grid column it sits under.
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款总金额");
		tt.setName("loanAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("yfkNum");
		// Only the count column of each count/amount pair carries group header settings. The
		// amount column that follows it has none.
		tt.setGroupNumber2(2);
		tt.setGroupText2("已放款");
		tt.setDataType((short) 1);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("yfkAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("yhtxqzNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("已获他项权证");
		// Besides its own pair header, this column sets level-3 group number 6. Six is the count
		// of columns from here through zzspzAmount, the three pairs under 未放款.
		tt.setGroupNumber3(6);
		tt.setGroupText3("未放款");
		tt.setDataType((short) 1);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("yhtxqzAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("yspwcNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("已审批完成");
		tt.setDataType((short) 1);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("yspwcAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("zzspzNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("正在审批中");
		tt.setDataType((short) 1);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("zzspzAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("dkyhyslNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("贷款银行已受理(未网签)");
		// Level-3 group number 4 matches the four columns from here through wbdkAmount, the two
		// pairs under 预售合同未签订.
		tt.setGroupNumber3(4);
		tt.setGroupText3("预售合同未签订");
		tt.setDataType((short) 1);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("dkyhyslAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("wbdkNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("贷款银行未受理");
		tt.setDataType((short) 1);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("wbdkAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		// numRate and amountRate are aliases produced by CASE expressions in the query. They are
		// text ending in " %", and an empty string when the project-wide denominator is zero or
		// null.
		tt.setName("numRate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("amountRate");
		tt.setWidth(100);
		list.add(tt);
		
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// Example: with only the first two count/amount columns the stored text would be
		// "sum(loanNum) loanNum,sum(loanAmount) loanAmount". The value is rebuilt every time the
		// titles are built.
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * Collects the four condition values and builds one SQL string. That SQL runs three times:
	 * unpaged for the row count, wrapped in a SUM query for the footer, and paged for the rows
	 * returned. It sets the pager's total from the unpaged count and returns only the current
	 * page's rows.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		
		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;
		
		// The pager supplies page size and current page for the paged query, and is updated at the
		// end with the unpaged row count.
		Page page = getPager();
		
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values leave the variable null, which the isEmpty checks below
				// treat as no filter. Properties other than the four listed are ignored.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					} else if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					} else if ("projectStages".equals(qd.getProperty())) {
						projectStages = (String) qd.getQueryValue();
					} else if ("building".equals(qd.getProperty())) {
						building = (String) qd.getQueryValue();
					}
				}
			}
		}
		
		// Collects totalNumber, sum and rows before they are handed to the context and the pager.
		Map rs = new HashMap();
		
		// With no project chosen, the filter becomes a parenthesized subquery over
		// getProjectAuthorizeTable for the current user's code, so it fits after "in". Example:
		// project "P1" gives ('P1'). The same projectCond text is repeated in every subquery and
		// in both outer WHERE clauses.
		String projectCond = StringUtils.isEmpty(project) ? 
				" (select foid from getProjectAuthorizeTable('" + getUser().getCode().replace("'", "''") + "')) " : toSqlInValue(project);
		
		// An empty stage or building choice adds no filter. Otherwise the comma-separated values
		// become a quoted IN list.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : " and lz.FPROJECTSTAGES in " + toSqlInValue(projectStages);
		
		// Each non-empty fragment starts with " and", so it can be appended straight after a
		// project condition. Example: building "b1,b2" gives " and lz.fOid in ('b1','b2')". Stage
		// and building filters reach the plan, schedule and project-total subqueries, but the
		// latest-service-form join inside loanInfo filters by project only.
		String buildingCond = StringUtils.isEmpty(building) ? " " : " and lz.fOid in " + toSqlInValue(building);
		
		// Two result sets are stacked with UNION ALL. The first gives one row per branch bank
		// (TBANK row) with rowNum 1..n inside its head bank (fRemark). The second gives one
		// subtotal row per head bank, with bankName '合计' and rowNum 0. Paging orders by
		// headBankName, rowNum, so each subtotal sorts ahead of its branches.
		String sql = 
				"Select yh.fRemark as headBankName,yh.fName as bankName,ROW_NUMBER () Over (Partition by yh.FREMARK Order by yh.fCode) as rowNum,loanInfo.loanNum,loanInfo.loanAmount, " + 
				"\tloanInfo.loanSkNum as yfkNum,loanInfo.loanSkAmount as yfkAmount,scheduleInfo.yhtxqzNum,scheduleInfo.yhtxqzAmount,scheduleInfo.yspwcNum,scheduleInfo.yspwcAmount, " + 
				"\tscheduleInfo.zzspzNum,scheduleInfo.zzspzAmount,scheduleInfo.dkyhyslNum,scheduleInfo.dkyhyslAmount, " + 
				"\tloanInfo.wbdkNum,loanInfo.wbdkAmount,allLoanInfo.allLoanNum,allLoanInfo.allLoanAmount, " + 
				"\t(Case When ISNULL(allLoanInfo.allLoanNum,0) <> 0 then Convert(varchar,Convert(numeric(14,2),ISNULL(loanInfo.loanNum,0) * 100.0/ISNULL(allLoanInfo.allLoanNum,0))) + ' %' else '' End) as numRate, " + 
				"\t(Case When ISNULL(allLoanInfo.allLoanAmount,0) <> 0 then Convert(varchar,Convert(numeric(14,2),ISNULL(loanInfo.loanAmount,0) * 100.0/ISNULL(allLoanInfo.allLoanAmount,0))) + ' %' else '' End) as amountRate " + 
				//贷款银行
				"From TBANK yh " + 
				"Inner Join TBANKACCOUNT account On yh.fOid = account.fParent " + 
				"Inner Join TPROJECT xm On CharIndex(xm.fName,account.FREMARK) > 0 " + 
				//贷款银行统计
				"Left Join ( " +
				"\tSelect jh.fbank,yh.fName,Sum(1) as loanNum,Sum(jh.FAMOUNT) as loanAmount, " + 
				"\t\tSum(Case When isnull(dk.FCHILDTYPE,1) = 1 and jh.FAMOUNT > ISNULL(sk.loanSkAmount,0) then 1 else 0 End) as wbdkNum, " + 
				"\t\tSum(Case When isnull(dk.FCHILDTYPE,1) = 1 and jh.FAMOUNT > ISNULL(sk.loanSkAmount,0) then jh.FAMOUNT else 0 End) as wbdkAmount, " + 
				"\t\tSum(Case When jh.FAMOUNT <= ISNULL(sk.loanSkAmount,0) then 1 else 0 End) as loanSkNum, " + 
				"\t\tSum(Case When jh.FAMOUNT <= ISNULL(sk.loanSkAmount,0) then jh.FAMOUNT else 0 End) as loanSkAmount " + 
				"\tFrom TSalePayPlan jh " + 
				"\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid " + 
				"\tInner Join TBANK yh On jh.fbank = yh.fOid " + 
				"\tInner Join TSUBSCRIBEV xsd On jh.froom = xsd.FROOM and jh.fsaleOpporunity = xsd.FSALEOPPORUNITY and xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) " + 
				"\tInner Join TROOM fw On xsd.FROOM = fw.fOid and xsd.FPROJECT = fw.FPROJECT " + 
				"\tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " + 
				"\tLeft Join ( " + 
				"\t\tSelect ROW_NUMBER () Over (Partition by dk.FSALEVOUCHER Order by dk.fVoucherDate desc) as rowNum,jd.FCHILDTYPE,dk.* " + 
				"\t\tFrom TCustomerServiceForm dk " + 
				"\t\tInner Join TSCHEDULEMAINTAIN jd On dk.FSCHEDULE = jd.fOid " + 
				"\t\tWhere dk.FPROJECT in " + projectCond + " and dk.FSERVICESTATUS = 3 " + 
				"\t) dk On xsd.fOid = dk.FSALEVOUCHER and dk.rowNum = 1 " + 
				"\tLeft Join ( " + 
				"\t\tSelect skd.FROOM,skd.FSALEOPPORUNITY,skmx.FMONEYNAME,Sum(skmx.FAMOUNT) loanSkAmount " + 
				"\t\tFrom TSALEFINANCECOLLECTMAKE skd " + 
				"\t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " + 
				"\t\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " + 
				"\t\tWhere skd.fStatus in (2,3) and kx.finExpenseProperty in (2,3) " + 
				"\t\tGroup by skd.FROOM,skd.FSALEOPPORUNITY,skmx.FMONEYNAME " + 
				"\t) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY and jh.fmoneyName = sk.FMONEYNAME " + 
				"\tWhere kx.finExpenseProperty in (2,3) and jh.fproject in " + projectCond + " " + projectStagesCond + buildingCond + 
				"\tGroup by jh.fbank,yh.fName " + 
				") loanInfo On yh.fOid = loanInfo.fbank " + 
				//贷款节点
				"Left Join ( " + 
				"\tSelect dk.FBANK,Sum(Case When jd.FCHILDTYPE = 3 and fw.FROOMSTATUS = 8 then 1 else 0 End) as yfkNum,Sum(Case When jd.FCHILDTYPE = 3 and fw.FROOMSTATUS = 8 then dk.FAMOUNT else 0 End) as yfkAmount, " + 
				"\t\tSum(Case When jd.fName = '已获他项权证' and fw.FROOMSTATUS = 8 then 1 else 0 End) as yhtxqzNum,Sum(Case When jd.fName = '已获他项权证' and fw.FROOMSTATUS = 8 then dk.FAMOUNT else 0 End) as yhtxqzAmount, " + 
				"\t\tSum(Case When jd.fName = '已审批完成' and fw.FROOMSTATUS = 8 then 1 else 0 End) as yspwcNum,Sum(Case When jd.fName = '已审批完成' and fw.FROOMSTATUS = 8 then dk.FAMOUNT else 0 End) as yspwcAmount, " + 
				"\t\tSum(Case When jd.fName = '正在审批中' and fw.FROOMSTATUS = 8 then 1 else 0 End) as zzspzNum,Sum(Case When jd.fName = '正在审批中' and fw.FROOMSTATUS = 8 then dk.FAMOUNT else 0 End) as zzspzAmount, " + 
				"\t\tSum(Case When jd.FCHILDTYPE = 2 and fw.FROOMSTATUS = 7 then 1 else 0 End) as dkyhyslNum,Sum(Case When jd.FCHILDTYPE = 2 and fw.FROOMSTATUS = 7 then dk.FAMOUNT else 0 End) as dkyhyslAmount " + 
				"\tFrom ( " + 
				"\t\tSelect ROW_NUMBER () Over (Partition by dk.FSALEVOUCHER Order by dk.fVoucherDate desc) as rowNum,dk.* " + 
				"\t\tFrom TCustomerServiceForm dk " + 
				"\t\tInner Join TROOM fw On dk.FROOM = fw.fOid and dk.FPROJECT = fw.FPROJECT " + 
				"\t\tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " + 
				"\t\tWhere dk.FPROJECT in " + projectCond + " and dk.FSERVICESTATUS = 3 " + projectStagesCond + buildingCond + 
				"\t) dk " + 
				"\tInner Join TSCHEDULEMAINTAIN jd On dk.FSCHEDULE = jd.fOid and dk.rowNum = 1 " + 
				"\tInner Join TBANK yh On dk.fbank = yh.fOid " + 
				"\tInner join TROOM fw On dk.FROOM = fw.fOid " + 
				"\tGroup by dk.FBANK " + 
				") scheduleInfo On yh.fOid = scheduleInfo.fbank " + 
				//项目统计
				"Left Join ( " + 
				"\tSelect jh.fproject,Sum(1) as allLoanNum,Sum(jh.FAMOUNT) as allLoanAmount " + 
				"\tFrom TSalePayPlan jh " + 
				"\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid " + 
				"\tInner Join TBANK yh On jh.fbank = yh.fOid " + 
				"\tInner Join TSUBSCRIBEV xsd On jh.froom = xsd.FROOM and jh.fsaleOpporunity = xsd.FSALEOPPORUNITY and xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) " + 
				"\tInner Join TROOM fw On xsd.FROOM = fw.fOid and xsd.FPROJECT = fw.FPROJECT " + 
				"\tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " + 
				"\tWhere kx.finExpenseProperty in (2,3) and jh.fproject in " + projectCond + " " + projectStagesCond + buildingCond + 
				"\tGroup by jh.fproject " + 
				") allLoanInfo On 1=1 " + 
				"Where xm.fOid in " + projectCond + " and (isnull(loanInfo.loanNum,0) <> 0 or isnull(loanInfo.loanAmount,0) <> 0) " +//条件
				"Union All " + 
				"Select distinct yh.fRemark as headBankName,'合计' as bankName,0 as rowNum,loanInfo.loanNum,loanInfo.loanAmount, " + 
				"\tloanInfo.loanSkNum as yfkNum,loanInfo.loanSkAmount as yfkAmount,scheduleInfo.yhtxqzNum,scheduleInfo.yhtxqzAmount,scheduleInfo.yspwcNum,scheduleInfo.yspwcAmount, " + 
				"\tscheduleInfo.zzspzNum,scheduleInfo.zzspzAmount,scheduleInfo.dkyhyslNum,scheduleInfo.dkyhyslAmount, " + 
				"\tloanInfo.wbdkNum,loanInfo.wbdkAmount,allLoanInfo.allLoanNum,allLoanInfo.allLoanAmount, " + 
				"\t(Case When ISNULL(allLoanInfo.allLoanNum,0) <> 0 then Convert(varchar,Convert(numeric(14,2),ISNULL(loanInfo.loanNum,0) * 100.0/ISNULL(allLoanInfo.allLoanNum,0))) + ' %' else '' End) as numRate, " + 
				"\t(Case When ISNULL(allLoanInfo.allLoanAmount,0) <> 0 then Convert(varchar,Convert(numeric(14,2),ISNULL(loanInfo.loanAmount,0) * 100.0/ISNULL(allLoanInfo.allLoanAmount,0))) + ' %' else '' End) as amountRate " + 
				//贷款银行
				"From TBANK yh " + 
				"Inner Join TBANKACCOUNT account On yh.fOid = account.fParent " + 
				"Inner Join TPROJECT xm On CharIndex(xm.fName,account.FREMARK) > 0 " + 
				//贷款银行统计
				"Left Join ( " +
				"\tSelect yh.fRemark,Sum(1) as loanNum,Sum(jh.FAMOUNT) as loanAmount, " + 
				"\t\tSum(Case When isnull(dk.FCHILDTYPE,1) = 1 and jh.FAMOUNT > ISNULL(sk.loanSkAmount,0) then 1 else 0 End) as wbdkNum, " + 
				"\t\tSum(Case When isnull(dk.FCHILDTYPE,1) = 1 and jh.FAMOUNT > ISNULL(sk.loanSkAmount,0) then jh.FAMOUNT else 0 End) as wbdkAmount, " + 
				"\t\tSum(Case When jh.FAMOUNT <= ISNULL(sk.loanSkAmount,0) then 1 else 0 End) as loanSkNum, " + 
				"\t\tSum(Case When jh.FAMOUNT <= ISNULL(sk.loanSkAmount,0) then jh.FAMOUNT else 0 End) as loanSkAmount " + 
				"\tFrom TSalePayPlan jh " + 
				"\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid " + 
				"\tInner Join TBANK yh On jh.fbank = yh.fOid " + 
				"\tInner Join TSUBSCRIBEV xsd On jh.froom = xsd.FROOM and jh.fsaleOpporunity = xsd.FSALEOPPORUNITY and xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) " + 
				"\tInner Join TROOM fw On xsd.FROOM = fw.fOid and xsd.FPROJECT = fw.FPROJECT " + 
				"\tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " + 
				"\tLeft Join ( " + 
				"\t\tSelect ROW_NUMBER () Over (Partition by dk.FSALEVOUCHER Order by dk.fVoucherDate desc) as rowNum,jd.FCHILDTYPE,dk.* " + 
				"\t\tFrom TCustomerServiceForm dk " + 
				"\t\tInner Join TSCHEDULEMAINTAIN jd On dk.FSCHEDULE = jd.fOid " + 
				"\t\tWhere dk.FPROJECT in " + projectCond + " and dk.FSERVICESTATUS = 3 " + 
				"\t) dk On xsd.fOid = dk.FSALEVOUCHER and dk.rowNum = 1 " + 
				"\tLeft Join ( " + 
				"\t\tSelect skd.FROOM,skd.FSALEOPPORUNITY,skmx.FMONEYNAME,Sum(skmx.FAMOUNT) loanSkAmount " + 
				"\t\tFrom TSALEFINANCECOLLECTMAKE skd " + 
				"\t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " + 
				"\t\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " + 
				"\t\tWhere skd.fStatus in (2,3) and kx.finExpenseProperty in (2,3) " + 
				"\t\tGroup by skd.FROOM,skd.FSALEOPPORUNITY,skmx.FMONEYNAME " + 
				"\t) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY and jh.fmoneyName = sk.FMONEYNAME " + 
				"\tWhere kx.finExpenseProperty in (2,3) and jh.fproject in " + projectCond + " " + projectStagesCond + buildingCond + 
				"\tGroup by yh.fRemark " + 
				") loanInfo On yh.fRemark = loanInfo.fRemark " + 
				//贷款节点
				"Left Join ( " + 
				"\tSelect yh.fRemark,Sum(Case When jd.FCHILDTYPE = 3 and fw.FROOMSTATUS = 8 then 1 else 0 End) as yfkNum,Sum(Case When jd.FCHILDTYPE = 3 and fw.FROOMSTATUS = 8 then dk.FAMOUNT else 0 End) as yfkAmount, " + 
				"\t\tSum(Case When jd.fName = '已获他项权证' and fw.FROOMSTATUS = 8 then 1 else 0 End) as yhtxqzNum,Sum(Case When jd.fName = '已获他项权证' and fw.FROOMSTATUS = 8 then dk.FAMOUNT else 0 End) as yhtxqzAmount, " + 
				"\t\tSum(Case When jd.fName = '已审批完成' and fw.FROOMSTATUS = 8 then 1 else 0 End) as yspwcNum,Sum(Case When jd.fName = '已审批完成' and fw.FROOMSTATUS = 8 then dk.FAMOUNT else 0 End) as yspwcAmount, " + 
				"\t\tSum(Case When jd.fName = '正在审批中' and fw.FROOMSTATUS = 8 then 1 else 0 End) as zzspzNum,Sum(Case When jd.fName = '正在审批中' and fw.FROOMSTATUS = 8 then dk.FAMOUNT else 0 End) as zzspzAmount, " + 
				"\t\tSum(Case When jd.FCHILDTYPE = 2 and fw.FROOMSTATUS = 7 then 1 else 0 End) as dkyhyslNum,Sum(Case When jd.FCHILDTYPE = 2 and fw.FROOMSTATUS = 7 then dk.FAMOUNT else 0 End) as dkyhyslAmount " + 
				"\tFrom ( " + 
				"\t\tSelect ROW_NUMBER () Over (Partition by dk.FSALEVOUCHER Order by dk.fVoucherDate desc) as rowNum,dk.* " + 
				"\t\tFrom TCustomerServiceForm dk " + 
				"\t\tInner Join TROOM fw On dk.FROOM = fw.fOid and dk.FPROJECT = fw.FPROJECT " + 
				"\t\tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " + 
				"\t\tWhere dk.FPROJECT in " + projectCond + " and dk.FSERVICESTATUS = 3 " + projectStagesCond + buildingCond + 
				"\t) dk " + 
				"\tInner Join TSCHEDULEMAINTAIN jd On dk.FSCHEDULE = jd.fOid and dk.rowNum = 1 " + 
				"\tInner Join TBANK yh On dk.fbank = yh.fOid " + 
				"\tInner join TROOM fw On dk.FROOM = fw.fOid " + 
				"\tGroup by yh.fRemark " + 
				") scheduleInfo On yh.fRemark = scheduleInfo.fRemark " + 
				//项目统计
				"Left Join ( " + 
				"\tSelect jh.fproject,Sum(1) as allLoanNum,Sum(jh.FAMOUNT) as allLoanAmount " + 
				"\tFrom TSalePayPlan jh " + 
				"\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid " + 
				"\tInner Join TBANK yh On jh.fbank = yh.fOid " + 
				"\tInner Join TSUBSCRIBEV xsd On jh.froom = xsd.FROOM and jh.fsaleOpporunity = xsd.FSALEOPPORUNITY and xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) " + 
				"\tInner Join TROOM fw On xsd.FROOM = fw.fOid and xsd.FPROJECT = fw.FPROJECT " + 
				"\tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " + 
				"\tWhere kx.finExpenseProperty in (2,3) and jh.fproject in " + projectCond + " " + projectStagesCond + buildingCond + 
				"\tGroup by jh.fproject " + 
				") allLoanInfo On 1=1 " + 
				"Where xm.fOid in " + projectCond + " and isnull((Select count(1) from TBANK Where fRemark = yh.fRemark),0) > 1 and (isnull(loanInfo.loanNum,0) <> 0 or isnull(loanInfo.loanAmount,0) <> 0) ";
		// Two DAO handles are used. This one, obtained with the login number, runs the count and
		// paged queries. The one fetched below by bean name alone runs the SUM query.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		System.out.println(sql);
		// 获取指定查询sql下的查询记录条数
		List ds = findBySQL(sql);
		// The total row count comes from running the full query once, unpaged. It is the list
		// size, not a COUNT query.
		rs.put("totalNumber", ds.size());
		String sumSql = (String) getBfpActivityContext().get("sumSql");

		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// The footer totals sum only the branch rows, excluding the '合计' subtotal rows, so nothing
		// is counted twice. The column list comes from sumSql, which getTableTitle stored earlier.
		// If getTableTitle has not run first, this query has no columns.
		List sumMap = dom.findBySQL("select " + sumSql + " from (" + sql + ") tb Where bankName <> '合计' ", true);
		// A SUM query without GROUP BY returns a single row, so the first row holds every column
		// total. With no branch rows at all, each sum in that row is null.
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		// When no row came back, rs.get returns null and that null is what gets stored, so an
		// earlier query's totals are not left behind under this key.
		getBfpActivityContext().put("sum", rs.get("sum"));
		// 获取指定查询sql的记录集合
		List data = dao.findBySQLPage(sql,
				" headBankName,rowNum ",
				page.getPageSize(),
				page.getCurrentPage());
		
		// rows holds only the current page, while totalNumber counts the whole unpaged result,
		// subtotal rows included.
		rs.put("rows", data);
		// 设置这组数据的总记录条数
		int totalNumber = ( rs == null  || rs.get("totalNumber") == null ) ? 0 : ((Integer)rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list =  rs == null ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Turns "a,b" into ('a','b'), doubling any single quote inside a value. An input of "" still
	 * yields (''), because split returns one empty element.
	 */
	private static String toSqlInValue(String commaStr) {
		StringBuilder sb = new StringBuilder("(");
		// split drops trailing empty strings, so "a," gives ('a'), while "a,,b" keeps the middle
		// value as ''. Values are not trimmed: "a, b" gives ('a',' b').
		String[] values = commaStr.split(",");
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			// Example: O'Neil is written as 'O''Neil', the doubled quote SQL expects inside a
			// literal.
			sb.append("'").append(values[i].replace("'", "''")).append("'");
		}
		return sb.append(")").toString();
	}

	//重写ajax-get请求中获取jqgrid参数，设置底部显示以及关闭多选
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Keeps the base model and overrides only these keys: footer on, multiselect off, and row
		// numbers on with a 50-pixel column. getFooterData supplies the footer totals.
		JSONObject setting = super.getJqGridModel(params);
		//jQgrid属性
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		
		setting.put("rownumbers", true);
		return setting;
	}

	/**
	 * A fixed 200 rows per page, whatever the pager default is.
	 */
	public int getPageSize() {
		return 200;
	}

	/**
	 * Returns the totals from the last queryDataList as JSON in returnValue, labelled 共计 under the
	 * rn key. setUiEvent(true) is set before the data is added.
	 */
	public void getFooterData() {
		setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		// Assumes queryDataList has already stored a sum map. Without one this throws a
		// NullPointerException.
		sum.put("rn", "共计");
		// rn is written into the stored map itself, not a copy, so the "sum" entry in the context
		// keeps that key for later readers such as exportGrid.
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
		
	}
	
	/** 
	 * 导出报表
	 * @throws BfpException 
	 */
	@Override
	public void exportGrid() throws BfpException {
		// exportCurrentPage holds a comma-separated list of activity codes. When this activity's
		// code is in the list, the export can reuse the rows already cached instead of querying
		// again.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		// Trace: a listed activity with exportPage "all" still re-queries, and with "currentPage"
		// it does not. An unlisted activity always re-queries unless exportPage is
		// "currentPageForce", which sets both flags.
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		// property selects which grid's saved settings to use. Null becomes "", so the lookup key
		// is then plain "jqgridParams_".
		String property = getParameter("property");
		property = (property == null ? "" : property);
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		// With no cached settings for this grid, they are rebuilt through getJqGridModel, which
		// also applies the footer and row-number overrides above.
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					.put("property", property).get()));
		}
		//数据
		Map tb = null;
		Page page = getPager();
		// Page number and size are saved so the finally block can put the pager back exactly as
		// the grid had it.
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The cached list under dataKey is saved so the finally block can restore it even if
		// queryData replaced it or threw.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// Unless this activity is configured, or the request forces, current-page-only export,
			// the export re-queries every row in a single oversized page. The finally block
			// restores the pager and the cached list so the grid keeps its state.
			if (!isCurrentPage || (all && !currentPage)) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				//查询数据
				queryData();
			}
			//导出数据
			List dataList = (List) getBfpActivityContext().get(dataKey);
			// These are the totals queryDataList stored. The SUM query is never paged, so a
			// re-query for export yields the same totals as the grid's own query.
			Map sum = (Map) getBfpActivityContext().get("sum");
			//将共计添加上
			if (sum != null) {
				// Copying keeps the 共计 label under headBankName off the stored map. An rn key
				// added earlier by getFooterData is copied along with the totals.
				sum = new HashMap(sum);
				sum.put("headBankName", "共计");
				// The totals row is appended to a copy of the list taken from the context, so the
				// cached list is left as it was.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			// Called while the pager still has the export page settings, before finally restores
			// them.
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// Example: property "x" gives getMClassCode() + ".x". With no property, the class code is
		// used alone.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
		Map sheetData = getSheetData(
				getMActivity().getName(), 
				mClassCode, 
				setting, 
				tb == null ? null : (List) tb.get("rows"));
		//生成文件
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		// The URL returned by the two-argument exportGrid is handed back to the page as
		// exportFilePath.
		addInitData("exportFilePath", filePath);
	}
	
	
	/** 
	 * 生成指定文件名的excel
	 * @param fileName
	 * @param sheetDatas
	 * @throws BfpException 
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// Each entry must be a map with sheetName, a setting map holding colModelTemp, and rows of
		// cell maps. It may also carry a protection flag.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			// The configured directory is treated as relative to the host real path; the line
			// below only strips a leading separator.
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash is stripped so the directory joins onto the host real path. Each
			// export gets its own uuid directory, so file names cannot collide.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			// Example: dir "/tmp" and file name "A_data" give host real path + "tmp" + separator +
			// a fresh uuid + separator + "A_data.xlsx".
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile +
				File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Sheet column i follows colModelTemp entry i, so widths and hidden flags line up
				// by index with the cells written below.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				// Row index i and cell index j are used directly as sheet coordinates, so a null
				// row or null cell leaves that position empty instead of shifting later ones.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								// The row's cellstyle comes first and the cell's own style is
								// appended after ";". Example: "a" and "b" give "a;b", and a null
								// row style gives ";b".
								String style = (cellstyle == null ? "" : cellstyle);
								style = cell.get("style") == null ? 
										style : 
										style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after all of the row's cells have been written.
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				// Only an explicit Boolean TRUE protects the sheet; the password is read from the
				// tkey system parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection ) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// Freezes the first four rows and columns so the headers stay visible. It applies only
			// to the sheet the tool is currently on.
			tool.setCreateFreezePane(4, 0, 4, 0);//表头以及汇总表头不动
			File file = tool.save();
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch(Exception e) {
			e.printStackTrace();
			// Any failure is rewrapped as a BfpException with the caught exception as its cause.
			// The tool is always closed in finally.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// A failure while closing is only printed, so it never replaces the returned URL or
			// the BfpException thrown from the catch.
			try {
				if (tool != null) {
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
}
