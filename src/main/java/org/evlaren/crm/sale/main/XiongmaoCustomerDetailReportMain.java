/*
 * Builds a customer detail report that lists subscribed or signed sales vouchers with customer,
 * room, channel and questionnaire-answer columns, on top of the ReportJqMain grid framework. The
 * query form offers company, project, stage, building, customer and room conditions, and each
 * prompt's choice list is narrowed by the control chosen above it through setQeruySchemeParam.
 * refreshTableTitle stores a project oid in the activity context, getTableTitle turns that
 * project's questionnaire lines into extra columns and SQL fragments in the same context, and
 * queryDataList then splices those fragments into one SQL Server query that it runs once for the
 * count and once paged. exportGrid can re-run the query over all rows, writes the result to an
 * .xlsx file with POIExcel and returns a URL to it.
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
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 客户明细统计表
 */
public class XiongmaoCustomerDetailReportMain extends ReportJqMain{

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override//向导参数查询的前缀条件
	public void setQeruySchemeParam() throws BfpException {
		// The component names the prompt control being filled, and the fragment placed under
		// promptParamCustomWhere narrows its choices by the control above it: projects by company,
		// buildings or stages by project.
		String component = this.getParameter("component");
		String project = this.getParameter("project");
		if ("project".equals(component)) {                  //第一个参数控件为公司
			String company = this.getParameter("company"); //获取公司
			if(!StringUtils.isEmpty(company)){
				// Single quotes are doubled so the company oid stays inside the SQL string
				// literal, for example O'K becomes O''K.
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else{
				// With no company chosen, a company filter is still applied through a null
				// comparison instead of leaving the project prompt unfiltered.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		} else if ("building".equals(component)) {
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and BuildingVO.project.oid='").append(project.replace("'", "''")).append("' ").toString());
			}
		} else if("projectStages".equals(component) &&!StringUtils.isEmpty(project)){
			this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectStagesVO.parent.oid='").append(project.replace("'", "''")).append("' ").toString());
		}
		// The parent runs last so it sees the promptParamCustomWhere value set above.
		super.setQeruySchemeParam();
	}
	
	/**
	 * 公司改变触发事件
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// The oid is embedded in a quoted expression string, so backslashes are escaped
				// before quotes; the reverse order would double the backslash just added for each
				// quote.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				// When no company in the cached initial data matches, the current company is left
				// as is and no returnValue is sent.
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	//返回查询条件
	public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();  //条件参数集合   
        ReportCondition condition = null; //条件参数         
        //用于下拉框选择项或弹出框选择项的查询对象
        RelativeVariable variable = new RelativeVariable();
        
        //设置查询属性对象
        condition = new ReportCondition();
        condition.setProperty("company");               //设置查询属性  
        condition.setLabel("公司");                    //设置查询对象显示标签
        condition.setNullProperty(false);               //是否可以为空
        // Type 7 makes a prompt/select control backed by the query scheme below, while type 2
        // further down is a plain text entry.
        condition.setDataType((short) 7);  //设置查询控件类型   提示查询字段
        variable.setCombox(true);                       //设置查询条件为普通下拉框类型
        variable.setQuerySchema("CompanyPrompt");       //设置查询方案参数值
        variable.setDisplayProperty("name");            //设置查询条件的显示属性
        variable.setHiddenProperty("oid");      //设置查询后的值属性
        condition.setRelativeComp(variable);
        condition.setDefalutValue(this.getCompany().getOid());     //默认选中公司
        condition.setAdvancedConditio(false);
        String companyCond = (String) this.getBfpActivityContext().get("companyCond");
        if(StringUtils.isNotEmpty(companyCond)){
        	// A company condition kept in the activity context overrides the logged-in company as
        	// the default, so it must be set after the line that assigns the default from
        	// getCompany.
        	condition.setDefalutValue(companyCond);
        }
        conditionList.add(condition); //将查询对象添加到查询条件参数集合中
		
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        // Projects, stages and buildings post their code as the hidden value, while company posts
        // its oid.
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setMulti(false);
        conditionList.add(condition); //将查询对象添加到查询条件参数集合中
        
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
        condition.setMulti(true);
        condition.setAdvancedConditio(false);
        conditionList.add(condition); //将查询对象添加到查询条件参数集合中
        
        
        condition = new ReportCondition();
        condition.setProperty("building");
        condition.setLabel("楼座");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setMulti(true);
        variable.setQuerySchema("BuildingQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition); //将查询对象添加到查询条件参数集合中
        
        condition = new ReportCondition();
        condition.setProperty("customerName");
        condition.setLabel("客户");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(false);
        conditionList.add(condition); //将查询对象添加到查询条件参数集合中
        
        condition = new ReportCondition();
        condition.setProperty("roomName");
        condition.setLabel("房号");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(false);
        conditionList.add(condition); //将查询对象添加到查询条件参数集合中
        return conditionList;//返回报表查询条件
	}

	//返回表头数据
	public List<ReportQueryTitle> getTableTitle() {
	    // sumSql is never added to in this method, so an empty string is what is stored under
	    // sumSql.
	    String sumSql = "";
    	String questionSql = "";
    	String questionTitleSql = "";
			
    	List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
    	tt.setDisplay("房号");
    	tt.setName("roomName");
    	tt.setWidth(200);
    	list.add(tt);
		
		tt = new ReportQueryTitle();
    	tt.setDisplay("姓名");
    	tt.setName("customerName");
    	tt.setWidth(80);
    	list.add(tt);
    	
    	tt = new ReportQueryTitle();
    	tt.setDisplay("性别");
    	tt.setName("gender");
    	tt.setWidth(80);
    	list.add(tt);
    	
    	tt = new ReportQueryTitle();
    	tt.setDisplay("证件类型");
    	tt.setName("cardType");
    	tt.setWidth(80);
    	list.add(tt);
    	
    	tt = new ReportQueryTitle();
    	tt.setDisplay("证件号码");
    	tt.setName("cardNo");
    	tt.setWidth(150);
    	list.add(tt);
    	
    	tt = new ReportQueryTitle();
    	tt.setDisplay("联系电话");
    	tt.setName("customerPhone");
    	tt.setWidth(100);
    	list.add(tt);
    	
    	tt = new ReportQueryTitle();
    	tt.setDisplay("客户状态");
    	tt.setName("voucherType");
    	tt.setWidth(80);
    	list.add(tt);
    	
    	tt = new ReportQueryTitle();
    	tt.setDisplay("置业顾问");
    	tt.setName("saler");
    	tt.setWidth(80);
    	list.add(tt);
    	
    	tt = new ReportQueryTitle();
    	tt.setDisplay("团队信息");
    	tt.setName("saleGroup");
    	tt.setWidth(100);
    	list.add(tt);
    	
    	tt = new ReportQueryTitle();
    	tt.setDisplay("来源");
    	tt.setName("channelName");
    	tt.setWidth(100);
    	list.add(tt);
    	
    	tt = new ReportQueryTitle();
    	tt.setDisplay("认知途径");
    	tt.setName("knowWay");
    	tt.setWidth(100);
    	list.add(tt);
    	
    	tt = new ReportQueryTitle();
    	tt.setDisplay("来源渠道");
    	tt.setName("sourceChannel");
    	tt.setWidth(100);
    	list.add(tt);
    
    	// projectOid is put into the context by refreshTableTitle; without it only the twelve
    	// fixed columns are returned and both question fragments stay empty.
    	String projectOid = this.getBfpActivityContext().get("projectOid") == null ? "" : this.getBfpActivityContext().get("projectOid").toString();
    	if(StringUtils.isNotEmpty(projectOid)){
    		//获取问题
        	String sql = new StringBuilder(" select fOid,fquestionTitle from TQuestionnaireLine line where fparent in ")
    							.append("(Select top 1 jg.Fquestionnaire from TQuestionnaireResult jg Inner Join TSALEOPPORUNITY sj On jg.FANSWERSALEOPPORUNITY = sj.fOid Where sj.FPROJECT = '").append(projectOid.replace("'", "''")).append("')")
    							.append(" and line.fstatus<>7 and line.fweight = 0 order by line.fId").toString();
    		// The question lines come from the first questionnaire linked to any sale opportunity
    		// of the project; only lines with weight 0 and status other than 7 are kept, ordered
    		// by fId.
    		List wtItems = null;
    		try {
    			wtItems = this.findBySQLMap(sql);
    		} catch (BfpException e) {
    			// A failing question query is only printed, and the title list falls back to the
    			// fixed columns.
    			e.printStackTrace();
    		}
    		
    		if(wtItems != null && !wtItems.isEmpty()){
    			for(int i=0; i<wtItems.size(); i++){
    				Map wtMap = (Map) wtItems.get(i);
    				String fOid = (String) wtMap.get("fOid");
    				String fquestionTitle = (String) wtMap.get("fquestionTitle");
    				
    				tt = new ReportQueryTitle();
    		    	tt.setDisplay(fquestionTitle);
    		    	tt.setName("answer_" + fOid);
    		    	tt.setWidth(120);
    		    	list.add(tt);
    		    	
    		    	// Each question adds a pivot column to the inner answer query and its name to
    		    	// the outer select; for fOid Q1 this appends ,Max(Case When wjhd.fquestion =
    		    	// 'Q1' then wjhd.answerText else '' End) as [answer_Q1] and ,[answer_Q1].
    		    	questionSql = questionSql +",Max(Case When wjhd.fquestion = '" + fOid + "' then wjhd.answerText else '' End) as [answer_" + fOid + "]";
    		    	questionTitleSql = questionTitleSql + ",[answer_" + fOid + "]";
    			}
    		}
    	}

    	if(sumSql.endsWith(",")){
    		sumSql = sumSql.substring(0,sumSql.length()-1);
    	}
	    	
		// queryDataList reads questionSql and questionTitleSql back from the context, so the
		// column headers and the SQL columns come from the same question list only when
		// getTableTitle runs before the query.
		this.getBfpActivityContext().put("sumSql", sumSql);
	    this.getBfpActivityContext().put("questionSql", questionSql);
	    this.getBfpActivityContext().put("questionTitleSql", questionTitleSql);

		return list; //返回报表表头数据
	}
	
	@SuppressWarnings({ "unused", "rawtypes" })
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;
		String customerName = null;
		String roomName = null;
		Page page = this.getPager();
		if (queryDataList != null) {
			// Null or empty values are skipped, so a blank condition leaves its variable null and
			// its filter out of the SQL.
			for (Iterator it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = (ReportQueryData) it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("projectStages".equals(qd.getProperty())) {
					projectStages = (String) qd.getQueryValue();
				} else if ("building".equals(qd.getProperty())) {
					building = (String) qd.getQueryValue();
				} else if ("customerName".equals(qd.getProperty())) {
					customerName = (String) qd.getQueryValue();
				} else if ("roomName".equals(qd.getProperty())) {
					roomName = (String) qd.getQueryValue();
				}
			}
		}
		
		Map rs = new HashMap();

		// With no project chosen, the query is limited to the projects returned by
		// getProjectAuthorizeTable for the current user code; otherwise the comma list becomes a
		// quoted IN list.
		String projectCond = StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode().replace("'", "''")).append("')) ").toString() : toSqlInList(project);
		
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : new StringBuilder(" and lz.FPROJECTSTAGES in ").append(toSqlInList(projectStages)).toString();
		
		// Stages filter on the building's FPROJECTSTAGES and buildings on the building oid, both
		// through toSqlInList.
		String buildingCond = StringUtils.isEmpty(building) ? " " : new StringBuilder(" and lz.fOid in ").append(toSqlInList(building)).toString();
		
		// The customer text matches either part of the name or part of the office phone number.
		String customerNameCond = StringUtils.isEmpty(customerName) ? "" : new StringBuilder(" and (kh.fName like '%").append(customerName.replace("'", "''")).append("%' or kh.FOFFICETEL like '%").append(customerName.replace("'", "''")).append("%')").toString();
		
		String roomNameCond = StringUtils.isEmpty(roomName) ? "" : new StringBuilder(" and fw.fname like '%").append(roomName.replace("'", "''")).append("%'").toString();
		
		// These come from the context written by getTableTitle; if they were never stored,
		// StringBuilder.append writes the text null into the SQL.
		String questionSql = (String)this.getBfpActivityContext().get("questionSql");
		String questionTitleSql = (String)this.getBfpActivityContext().get("questionTitleSql");
		
		// Only vouchers whose status and voucher type are both 2 or 3 are joined, and the voucher
		// type is shown as 认购 for 2 and 签约 for 3.
		String sql = new StringBuilder("Select fw.fName as roomName,kh.fName as customerName,(Case When kh.FSEX = 1 then '男' else '女' End) as gender,zjlx.fName as cardType,kh.FCERTIFICATEID as cardNo,kh.FOFFICETEL as customerPhone, ")
								.append("\t(Case When xsd.fsaleVoucherType = 2 then '认购' When xsd.fsaleVoucherType = 3 then '签约' End) as voucherType,xsd.FSALESDESC as saler,xsd.FSALEGROUPDESC as saleGroup, ")
								.append("\tqd.fName as channelName,mt.fName as knowWay,sj.fcustomerSource as sourceChannel ")
								.append(questionTitleSql).append(" ")
								.append("From TSUBSCRIBEV xsd ")
								.append("Inner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid and xsd.fStatus in (2,3) and xsd.fsaleVoucherType in (2,3) ")
								.append("Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid ")
								.append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
								.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
								.append("Left Join TCERTIFICATETYPE zjlx On kh.FCERTIFICATETYPE = zjlx.fOid ")
								.append("Left Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid ")
								.append("Left Join TAdvertisingMedia mt On sj.fmedia = mt.fOid ")
								.append("Left Join ( ")
								.append("\tSelect wj.FANSWERSALEOPPORUNITY ").append(questionSql).append(" ")
								.append("\tFrom TQuestionnaireResult wj ")
								.append("\tInner Join TSALEOPPORUNITY sj On wj.FANSWERSALEOPPORUNITY = sj.fOid ")
								.append("\tInner Join ( ")
								.append("\t\tSELECT fParent,fquestion, ")
								.append("\t\t   answerText = STUFF((SELECT ','+ qa.fname FROM TQuestionnaireResultLine qrl Inner Join tQuestionnaireAnswer qa On qrl.fanswer = qa.fOid WHERE qrl.fParent = hd.fParent and qrl.fquestion = hd.fquestion Order by qa.fcode FOR XML PATH('')),1,1,'') ")
								.append("\t\tFROM TQuestionnaireResultLine hd ")
								.append("\t\tGroup by fParent,fquestion ")
								.append("\t) wjhd On wj.fOid = wjhd.fParent ")
								.append("\tWhere sj.fproject in ").append(projectCond).append(" ")
								.append("\tGroup by wj.FANSWERSALEOPPORUNITY ")
								.append(") wjInfo On sj.fOid = wjInfo.FANSWERSALEOPPORUNITY ")
								.append("Where xsd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(customerNameCond).append(roomNameCond).toString();
	
		// The paging call goes through a BfpDao bean taken for the current login number, while the
		// count query uses the inherited findBySQL.
		BfpDao dao1 = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		System.out.println(sql);
		
		// The total is taken by running the full query and counting its rows, then the same SQL is
		// fetched again one page at a time, ordered by roomName.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		List data = dao1.findBySQLPage(sql," roomName ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		// The total row count drives the pager, which autoCalculate then recomputes before the
		// page of rows is returned.
		int totalNumber = (rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0);
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		
		return list;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base grid model is kept and only altered: no footer totals row, no row checkboxes,
		// and a 50-pixel row-number column.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false); //删除合计
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * Every page holds 100 rows; exportGrid can still set a larger size directly on the pager to
	 * export all rows.
	 */
	public int getPageSize() {
		//强制设置分页查询
		return 100;
	}

	/**
	 * Turns a comma-separated value into a quoted SQL IN list, doubling single quotes and dropping
	 * empty items; for example a,,b'c gives ('a','b''c'), and a value made only of commas gives
	 * ().
	 */
	private static String toSqlInList(String commaStr) {
		StringBuilder sb = new StringBuilder("(");
		for (String item : commaStr.split(",")) {
			if (item.length() == 0) continue;
			// A length above 1 means an item already follows the opening parenthesis, so a
			// separator is needed.
			if (sb.length() > 1) sb.append(",");
			sb.append("'").append(item.replace("'", "''")).append("'");
		}
		return sb.append(")").toString();
	}

	/**
	 * Left empty to go with the footer being switched off in getJqGridModel.
	 */
	public void getFooterData() {
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void refreshTableTitle(){
		// Called as a UI event when the project changes, so the next getTableTitle call builds
		// columns for that project's questionnaire.
		this.setUiEvent(true); //ui事件请求
		String projectOid = this.getParameter("projectOid");
		this.getBfpActivityContext().put("projectOid", projectOid);
		this.addInitData("returnValue", "true"); //返回到前台
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void exportGrid() throws BfpException {
		// exportCurrentPage is a comma list of activity codes; when it lists this activity,
		// exporting the current page becomes possible.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		// currentPageForce exports the page on screen even when the activity is not in that list.
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}

		String property = this.getParameter("property");
		property = property == null ? "" : property;
		
		// The grid model cached for this property is reused; if none is cached, a fresh one is
		// built through getJqGridModel.
		JSONObject setting = (JSONObject)this.getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if(setting == null)
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property",property).get()));
		
		Map tb = null;
		Page page = this.getPager();

		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		
		String dataKey = (String)setting.get("dataKey");
		// The rows now shown are kept so the context can be put back after an all-rows export
		// overwrites them.
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try{
			// A full re-query runs unless current-page export is enabled and the request is not a
			// plain all; for example, an activity missing from the list always re-queries, while
			// currentPage on a listed one reuses the shown rows.
			if(!isCurrentPage || (all && !currentPage)){
				// Page 0 with a page size of Integer.MAX_VALUE makes queryData return every row in
				// one page.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			
			Map sum = (Map)this.getBfpActivityContext().get("sum");
			if(sum != null){
				// A totals map from the context is labelled 共计 and appended as the last row.
				sum.put("statusStr","共计");
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting, dataList, page);
		}finally{
			// The pager and the displayed data are restored even when the query or conversion
			// fails, so the grid keeps its old page after exporting.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		
		// A property-specific export uses a class code of the form mClassCode.property.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : new StringBuilder().append(this.getMClassCode()).append(".").append(property).toString();
		
		Map sheetData = this.getSheetData(this.getMActivity().getName(),mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
		
		String filePath = this.exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(sheetData));
		this.addInitData("exportFilePath", filePath); //返回导出文件路径
	}
	
	public String exportGrid(String fileName,List sheetDatas) throws BfpException{
		// An empty or null sheet list is rejected before any file is created.
		if(sheetDatas == null || sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");
		
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed so the temp directory joins the host real
			// path as a relative part.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			// Each export is written in its own random uuid folder, so files with the same
			// activity-code name do not collide.
			String filePath = new StringBuilder().append(ServiceContext._singleton().getHostRealPath()).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			
			for(Iterator it = sheetDatas.iterator(); it.hasNext();){
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				
				// Column widths and hidden flags come from colModelTemp by position, so column i
				// of the model sets sheet column i.
				List colModel = (List)setting.get("colModelTemp");
				for(int i=0;i<colModel.size();i++){
					Map model = (Map)colModel.get(i);
					if(model.get("width") != null)
						tool.setColumnWidthPX(i,NumberUtils.getInt(model.get("width")));
					if(Boolean.TRUE.equals(model.get("hidden")))
						tool.hideCol(i);
				}
				
				List rows = (List)sheetData.get("rows");
				for(int i=0;i<rows.size();i++){
					Map row = (Map)rows.get(i);
					if(row == null)continue;
					List cells = (List)row.get("cells");
					String cellstyle = (String)row.get("cellstyle");
					for(int j=0;j<cells.size();j++){
						Map cell = (Map)cells.get(j);
						if(cell == null) continue;
						String style = cellstyle == null ? "" : cellstyle;
						// A cell's own style is appended to the row's cellstyle after a semicolon;
						// for example row color:red and cell bold give color:red;bold.
						style = cell.get("style") == null ? style : new StringBuilder().append(style).append(";").append(cell.get("style")).toString();
						tool.setValue(i, j, cell.get("value"), style);
					}
					tool.setRowStyle(i, (String)row.get("style"));
				}
				
				//设置只读
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					// Read-only sheets are locked with the password held in the tkey system
					// parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// The freeze pane is set once after all sheets have been written.
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			
			// The URL is built by removing the host real path from the file's absolute path and
			// turning backslashes into forward slashes after the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder().append(ServiceContext._singleton().getHostUrl()).append("/").append(url.replace("\\","/")).toString(); 
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is printed and rethrown as a BfpException carrying the original cause.
			throw new BfpException(e.getMessage(),e);
		}finally{
			try {
				// The workbook is closed on every path; a failure while closing is only printed
				// and does not replace the result or earlier exception.
				if(tool!=null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	
	}
}
