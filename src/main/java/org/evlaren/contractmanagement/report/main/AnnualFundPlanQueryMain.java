/*
 * Report of how an annual fund plan is carried out, shown as a jqGrid. getConditionList builds
 * three filters: company (defaulting to the user's company), project and year (defaulting to the
 * current year). getTableTitle defines the columns, from plan and executed amounts to the
 * execution rate and the unexecuted amount. queryDataList collects the filter values, calls the
 * "findAnnualFundPlanQuery" service with them and with paging, and copies the returned total onto
 * the pager. changeCompany and setQeruySchemeParam answer UI events: one switches the current
 * company, the other limits the project prompt to the chosen company.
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
 * 年度资金计划执行情况表
 */
public class AnnualFundPlanQueryMain extends ReportJqMain {
	
	/** <B>方法功能：从initialData中取出所选公司并设为当前公司</B><br> 
	 * @throws BfpException
	 */
	public void changeCompany() throws BfpException {
		// Marks the request as a UI event before any lookup, so the request is handled as one even
		// when no company is found.
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)) {
			// The company list comes from the cached "initialData" context entry, not from a new
			// query, so only companies loaded there can be chosen.
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if(initialdata != null) {
				List list = (List)initialdata.get("company");
				CompanyVO company = null;
				if(list != null) {
					for(Object item : list) {
						// The instanceof test skips any item that is not a CompanyVO; the loop
						// stops at the first one whose oid equals the parameter.
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				// With no match, or an empty parameter, the current company is left as it was and
				// no returnValue is added, so the client gets no success flag.
				if(company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
		
	}
	
	/** 
	 * 设置参数
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);

		String component = this.getParameter("component");  //所在的relativeComp
		// The "component" parameter names the condition whose prompt is opening; only the project
		// prompt gets a company filter here.
		if("project".equals(component)) {
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)) {
				// Single quotes are doubled so the oid stays one quoted literal inside the where
				// fragment, e.g. a'b becomes 'a''b'; with an empty company no fragment is set and
				// the project prompt is not filtered.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid = '"+company.replace("'", "''")+"'  ");
			}
		} else {
			super.setQeruySchemeParam();
		}
		// Sent as the string "true", while changeCompany sends a Boolean under the same key.
		this.addInitData("returnValue", "true");
	}
	
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

		// 设置公司
		ReportCondition condition = null;
		
		/*************************************** 公司 ******************************************/
		condition = new ReportCondition();
		condition.setProperty("company"); condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		
		// 相关弹出
		RelativeVariable variable = new RelativeVariable();
	    variable.setCombox(true);
	    variable.setQuerySchema("CompanyPrompt");
	    variable.setDisplayProperty("name");
	    variable.setHiddenProperty("oid");
	    condition.setRelativeComp(variable);
		
	    // 默认登录人公司
	    condition.setDefalutValue(this.getCompany().getOid());
	    condition.setAdvancedConditio(false);
		conditionList.add(condition);

		/*************************************** 项目 ******************************************/
		condition = new ReportCondition();
		condition.setProperty("project"); condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		// 相关弹出
		variable = new RelativeVariable();
	    variable.setCombox(true);
	    variable.setQuerySchema("ProjectValiaQ");
	    variable.setDisplayProperty("name");
	    variable.setHiddenProperty("code");
	    condition.setRelativeComp(variable);
	    condition.setAdvancedConditio(false);
		conditionList.add(condition);

		/*************************************** 年度 ******************************************/
		//设置年度
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		// Year is the only required condition; company and project may be left empty.
		condition.setNullProperty(false);
		condition.setDataType((short) 2);
		
		// Takes the year of the current system time, so the default moves forward on its own each
		// January.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new java.sql.Date(System.currentTimeMillis()));
		int year = calendar.get(Calendar.YEAR);
		condition.setDefalutValue(year);
		
		conditionList.add(condition);
		 
		return conditionList;
	}
	
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		
		tt = new ReportQueryTitle();
		// Hidden oid column that carries each row's key without showing it.
		tt.setDisplay("primary_oid"); tt.setName("oid"); tt.setHidden(true);  tt.setWidth(100);
		list.add(tt); 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司"); tt.setName("companyName");  tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目"); tt.setName("projectName");  tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年度"); tt.setName("year");  tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		// Subject oid is hidden and has no width set, unlike the other columns.
		tt.setDisplay("科目oid");
		tt.setName("subjectId"); tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称"); tt.setName("subjectName");  tt.setWidth(300);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划金额");
		tt.setName("planAmount");
		tt.setFormat("##,###.00");  tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已执行金额");
		tt.setName("executedAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("执行比例%");
		tt.setName("executeRate");
		tt.setAlign("right");
		tt.setWidth(70);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未执行金额");
		tt.setName("unexecutedAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		return list;
	}
	
	/**
	 * Reads the filters by property name; values that are null or empty strings are skipped, so
	 * they stay null in the service call. If a property appears twice, the later value wins.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		//查询条件
		String company = null;
		String project = null;
		String year = null;
		Page page = this.getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
					continue;
				}
				if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
					continue;
				}
				if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
					continue;
				}
			}
		}

		// The service gets its arguments by position: company, project, year, page size, then
		// current page; this order must match findAnnualFundPlanQuery.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map)InvokeCtrlService("findAnnualFundPlanQuery", paramList);
		
		int totalNumber = 0;// 总记录
		// A null result or a missing "totalNumber" counts as zero rows, so the pager still gets a
		// value before autoCalculate.
		totalNumber = rs!=null && rs.get("totalNumber")!=null ? ((Integer)rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns null, not an empty list, when the service returns nothing; callers must allow
		// for that.
		List list = (rs == null) ? null : (List) rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params)
			throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Turns on a footer row whose label goes in the companyName column; numbered rows are
		// shown and only one row can be selected at a time.
		setting.put("footer", true);
		setting.put("footerHeader", "companyName");
		setting.put("multiselect", false);//不可多选
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * Fixed page of 100 rows; this value sets how many rows each service call asks for.
	 */
	public int getPageSize() {
		return 100;
	}
}
