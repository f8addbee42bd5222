/*
 * Builds the monthly fund plan query report, which is a page of plan rows filtered by company,
 * year, month, project and department. getConditionList and getTableTitle declare the filter form
 * and the grid columns. queryDataList collects the chosen filter values, adds the pager's size and
 * current page, and calls the controller service "findMonthlyFundPlanQuery", which returns a total
 * count and the rows. changeCompany and setQeruySchemeParam respond to UI events: the first
 * switches the current company, and the second puts a where fragment into the activity context so
 * the project and department prompts only offer entries of the chosen company.
 */
package org.evlaren.contractmanagement.report.main;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 * 月度资金计划查询报表
 */
public class MonthlyFundPlanQueryMain extends ReportJqMain{

	
	/**
	 * 切换当前公司
	 * @throws BfpException 
	 */
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid  = this.getParameter("company");
		// An empty or missing company parameter leaves the current company unchanged and adds no
		// returnValue.
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List<CompanyVO> list = (List<CompanyVO>)initialdata.get("company");
				CompanyVO company = null;
				if(list != null){
					// Only companies already in the context's initial data can be chosen; null
					// entries are skipped and the first matching oid wins.
					for(CompanyVO item : list){
						if(item != null && companyoid.equals(item.getOid())){
							company = item;
							break;
						}
					}
				}
				// With no match, returnValue is never added, so the caller gets no confirmation of
				// a switch.
				if(company != null){
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * 设置查询条件中项目、部门根据公司过滤
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = getParameter("component");
		if("project".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// The fragment is appended to the project prompt's query. escapeSql keeps the oid
				// inside its quoted literal, so an oid like a'b becomes a''b.
				this.getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid = '"+escapeSql(company)+"'  ");
			}
		}
		else if("department".equals(component)){
			String company = this.getParameter("company");
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(company)){
				// Both company and project are quoted; the project is compared only when one is chosen.
				this.getBfpActivityContext().put("promptParamCustomWhere"," and DepartmentVO.company.oid = '"+escapeSql(company)+"'"+(StringUtils.isEmpty(project)?"":" and DepartmentVO.project='"+escapeSql(project)+"'")+" ");
			}
		}
		else{
			// Components other than project and department fall back to the parent's handling.
			super.setQeruySchemeParam();
		}
		// Added on every path, even when no company was given and no fragment was stored.
		this.addInitData("returnValue", "true");
	}

	/**
	 * 转义条件值中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubling each single quote makes it read as a literal quote inside an SQL string, e.g.
		// it's becomes it''s. A null value is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public List<ReportCondition> getConditionList() {
		// The five conditions are added in a fixed order: company, year, month, project,
		// department.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		//1、公司
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company's oid, so getCompany() must not return null here or
		// this throws a NullPointerException. changeCompany replaces the company this reads.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//2、年度
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(false);
		condition.setDataType((short)2);
		// The default year comes from the current system time, so a request made during year Y
		// defaults to Y.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(System.currentTimeMillis()));
		int year = calendar.get(Calendar.YEAR);
		condition.setDefalutValue(year);
		conditionList.add(condition);
		//3、月份
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月份");
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		// Month gets no default value, unlike company and year.
		condition.setFormat("MM");
		conditionList.add(condition);

		//4、项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// Project and department prompts submit code rather than oid, unlike the company prompt.
		// The values queryDataList receives for them are therefore codes.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Project and department are flagged as advanced conditions, while company is not.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		//5、部门
		condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("部门");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;
	}

	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// The first column is hidden and carries each row's oid.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年度");
		tt.setName("year");
		tt.setWidth(40);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月份");
		tt.setName("month");
		tt.setWidth(40);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("计划部门");
		tt.setName("department");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业务所属项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("类别");
		tt.setName("typCon");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("款项名称");
		tt.setName("moneyName");
		tt.setWidth(80);
		list.add(tt);

		// contractId is hidden and gets no width.
		tt = new ReportQueryTitle();
		tt.setDisplay("合同oid");
		tt.setName("contractId");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同名称");
		tt.setName("contractName");
		tt.setWidth(300);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("本次申请金额");
		tt.setName("sAmount");
		// Amount columns use "##,###.00", so 1234567.5 displays as 1,234,567.50.
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("付款单位");
		tt.setName("payerUnit");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("收款单位");
		tt.setName("supplier");
		tt.setWidth(160);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("款项说明");
		tt.setName("remark");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同总额");
		tt.setName("conAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同结算金额");
		tt.setName("conSetAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计申请金额");
		tt.setName("sumAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		return list;
	}

	/**
 	 * 查询结果集赋值
	 */
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// Each filter starts as null. A condition that is absent or empty stays null and is still
		// passed to the service in its slot.
		String company = null;
		String year = null;
		String month = null;
		String project = null;
		String department = null;
		Page page = this.getPager();
		if(queryDataList != null){
			Iterator<ReportQueryData>it =  queryDataList.iterator();
			while(it.hasNext())
			{
				ReportQueryData qd = it.next();
				// Empty values are skipped. If a property appears twice, the later value wins.
				// Each value is cast to String, so a non-String value throws ClassCastException.
				if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue())){
					if("company".equals(qd.getProperty())){
						company = (String)qd.getQueryValue();
					}else if("year".equals(qd.getProperty())){
						year = (String)qd.getQueryValue();
					}else if("month".equals(qd.getProperty())){
						month = (String)qd.getQueryValue();
					}else if("project".equals(qd.getProperty())){
						project = (String)qd.getQueryValue();
					}else if("department".equals(qd.getProperty())){
						department = (String)qd.getQueryValue();
					}
				}
			}
		}
		// The list is positional: the five filters in this order, then page size, then current
		// page. Reordering it would shift every argument the service receives.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(month, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(department, String.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		Map rs = (Map)this.InvokeCtrlService("findMonthlyFundPlanQuery",paramList);
		// A null result or a missing totalNumber gives 0. A non-Integer value would throw
		// ClassCastException.
		int totalNumber = rs!=null && rs.get("totalNumber")!=null ? ((Integer)rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		// The pager is recalculated only after the total is set, so it reflects this query's
		// count.
		page.autoCalculate();
		// A null result yields a null row list rather than an empty one.
		List list = rs==null ? null : (List)rs.get("rows");
		return list;
	}
	
	/**
	 * 关闭多选，显示页脚和行号
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base grid settings are kept, and only footer, footerHeader, multiselect and
		// rownumbers are overridden.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		// The footer label goes in the companyName column.
		setting.put("footerHeader", "companyName");
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		return setting;
	}
	
	@Override
	public int getPageSize() {
		// Fixes the page at 100 rows, whatever the parent would return.
		return 100;
	}
}
