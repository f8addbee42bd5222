/*
 * Serves a project delay analysis report with a table, a pie chart and an Excel export. Table rows
 * come from the findDelayAnalysisGrid service, filtered by the company and year conditions and by
 * the request's oid parameter. Each row is then extended with a per-year cumulative delay total
 * and an attachment count, both read by direct SQL. The chart groups delay days by reason, and a
 * tree of the user's authorized projects under their companies is written as zTree JSON. The
 * company list in the activity context's initialData feeds both company switching and the tree,
 * and the export re-runs queryData and reads the rows it leaves under queryList.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public class ProjectDelayAnalysisQueryMain extends ReportEChartsMain {

/**
 * 是否在图形化报表界面上显示表格
 */
	public boolean isTableEnable() {
		return true;
	}
	
	/**
	 * 是否在图形化报表界面上显示图表
	 */
	public boolean isEchartsEnable() {
		return true;
	}
	
	/**
	 * Integer.MAX_VALUE lets a single page hold every matching row.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	/**
	 * 切换公司.
	 * 
	 * @throws BfpException
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// 按oid直接比较查找公司，不把请求参数拼入表达式
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						if (item instanceof CompanyVO
								&& companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				// An oid not found among the initial companies leaves the current company
				// unchanged and writes neither the tree nor returnValue.
				if (company != null) {
					setCompany(company);
					// Writes the project tree JSON straight to the response as the ajax reply.
					getZTreeNodes();
					addInitData("returnValue", true);
				}
			}
		}
	}

	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company's oid, so getCompany() must not be null when the
		// conditions are built.
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);

		condition = new ReportCondition();
		// The year is optional; its value reaches queryDataList as a string and is compared with
		// year(FAPPLYTIME) in the per-row SQL.
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);
		
		return conditionList;
	}

	@SuppressWarnings("static-access")
	public List<ReportQueryTitle> getTableTitle() {
		// Column order matters: exportToExcel removes index 9, which is attachmentCount, the last
		// of the ten columns, so inserting or reordering columns changes what the export drops.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// The hidden oid column holds each row's key, which queryDataList also uses to count that
		// row's attachments.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("延期原因");
		tt.setName("delayReason");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("延期时间");
		tt.setName("delayDate");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("延期天数(本次/累计)");
		tt.setName("delayDays");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("延期原因说明");
		tt.setName("delayRemark");
		tt.setWidth(200);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("申请人");
		tt.setName("applyPerson");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("申请部门");
		tt.setName("applyDept");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("申请时间");
		tt.setName("applyTime");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("附件");
		tt.setName("attachmentCount");
		tt.setWidth(100);
		list.add(tt);
		return list;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// The project filter comes from the request's oid parameter, not from the report
		// conditions, and may be null.
		String projectOid = this.getParameter("oid");
		String company = null;
		String year = null;
		Page page = getPager();
		
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			// Null or empty condition values are skipped, so a blank year leaves year null and
			// every row later shows a cumulative total of 0.
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue())) {
					continue;
				}

				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} 
				else if ("year".equals(qd.getProperty()))
					year = (String) qd.getQueryValue();
			}
		}
		
		// The service receives company, project oid, year, page size and current page in this
		// order.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(projectOid, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findDelayAnalysisGrid",
				paramList);
		// A missing result or totalNumber sets the pager total to 0; a null result also makes the
		// method return null.
		int totalNumber = 0;
		if (rs != null && rs.get("totalNumber") != null)
			totalNumber = (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = null;
		list = rs == null ? null : (List) rs.get("rows");
		
		//设置延期天数(本次/累计)
		if(list != null && !list.isEmpty()){
			Iterator it = list.iterator();
			while(it.hasNext()){
				Map map_line = (Map)it.next();
				// Each row is expected to hold delayDays as an Integer and projectOid and
				// delayReasonOid as strings.
				int delayDays = (Integer)map_line.get("delayDays");
				String project = (String)map_line.get("projectOid");
				String delayReasonOid = (String)map_line.get("delayReasonOid");
				
				// With a year, the cumulative figure is the sum of FDELAYDAYS over all
				// applications for the same project and reason applied in that year, so 3 days now
				// with a total of 8 shows 3天/8天. Without a year it reads 3天/0天.
				if (!StringUtils.isEmpty(year)){
					String delayDaysSql = "select MAX(foid) AS oid, sum(FDELAYDAYS) as delayDayCount from TPROJECTDELAYAPPLY " +
							" where FPROJECT ='"+escapeSql(project)+"'" +
							"and fdelayreason= '"+escapeSql(delayReasonOid)+"' and year(FAPPLYTIME) = '"+escapeSql(year)+"'";
					List paramList2 = new ArrayList();
					paramList2.add(new ServiceParam(delayDaysSql, String.class));
					paramList2.add(new ServiceParam("oid", String.class));
					// Page size Integer.MAX_VALUE on page 1 returns every row; the aggregate
					// yields one row, so the loop below rewrites delayDays once.
					paramList2.add(new ServiceParam(Integer.MAX_VALUE, int.class));
					paramList2.add(new ServiceParam(1, int.class));
					List rs2 = (List)InvokeCtrlService("findBySQL", paramList2);
					if (rs2 != null){
						Iterator it_rs2 = rs2.iterator();
						while(it_rs2.hasNext()){
							Map rs2_line = (Map)it_rs2.next();
							int delayDayCount = (Integer)rs2_line.get("delayDayCount");
							map_line.put("delayDays", delayDays+"天/"+delayDayCount+"天");
						}
					}
				} else {
					map_line.put("delayDays", delayDays+"天/"+0+"天");
				}
				
				//设置附件
				String foid = map_line.get("oid").toString();
				// Attachments are counted by FVOUCHEROID equal to the row's oid, the key of the
				// delay application.
				String attachmentSql = "select max(foid) as foid, count(*) as attachment from TATTACHMENT" +
						" where FVOUCHEROID = '"+escapeSql(foid)+"'";
				List paramList3 = new ArrayList();
				paramList3.add(new ServiceParam(attachmentSql, String.class));
				paramList3.add(new ServiceParam("foid", String.class));
				paramList3.add(new ServiceParam(Integer.MAX_VALUE, int.class));
				paramList3.add(new ServiceParam(1, int.class));
				List rs3 = (List)InvokeCtrlService("findBySQL", paramList3);
				
				int attachment = 0;
				String attach = "";
				if (rs3 != null){
					Iterator it_rs3 = rs3.iterator();
					while(it_rs3.hasNext()){
						Map rs2_line = (Map)it_rs3.next();
						attachment = (Integer)rs2_line.get("attachment");
					}
				}
				
				// A nonzero count becomes an HTML link that calls the page's attachmentDelayList
				// with the row oid, so a count of 2 shows a link reading 2; zero is plain 0.
				if(attachment != 0) 
					attach = "<a href=\"javascript:void(0);\" onclick=\"attachmentDelayList(this,'"+foid+"');\" style=\"color:blue;text-decoration: underline;\">"+attachment+"</a>";
				else 
					attach = "0";
				map_line.put("attachmentCount", attach);
			}
			return list;
		}
		return list;
	}

	/**
	 * 转义SQL字符串字面量中的单引号。
	 */
	private static String escapeSql(String value) {
		// Doubling each quote keeps the value inside its SQL string literal, so it's becomes
		// it''s; null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 根据当前登录用户生成项目树.
	 * 
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public JSONArray getZTreeNodes(String textName) throws BfpException {
		// 加载公司树
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		// initialData is read without a null check, so it must be present in the activity context
		// before the tree is built.
		Collection companys = (Collection) initialData.get("company");
		// 用户所拥有的项目
		Collection projects = (getUser().getStaff() == null) ? null
				: (Collection) InvokeCtrlService(
						"getSchedulemanagementProjectAuthorizeByStaff", getUser()
								.getStaff(), StaffVO.class);
		// Without a staff record, companies or authorized projects the node list stays empty and
		// an empty array is returned.
		List nodes = new ArrayList();
		if (companys != null && companys.size() > 0 && projects != null
				&& projects.size() > 0) {
			Iterator it = companys.iterator();
			while (it.hasNext()) {
				CompanyVO company = (CompanyVO) it.next();
				// Project struIds start from the company's struId plus x000 and advance once per
				// matching project, so each project id is its company's struId plus a
				// four-character suffix, which parseZTreeNode drops to point the project at its
				// company.
				String struId = company.getStruId() + "x000";
				boolean hasdata = false;
				Iterator it2 = projects.iterator();
				while (it2.hasNext()) {
					ProjectVO project = (ProjectVO) it2.next();
					// Projects are matched with CompanyVO.equals, and each project node is added
					// before its company node.
					if (company.equals(project.getCompany())) {
						struId = struIdIncrease(struId);
						// The struId is written onto the project object returned by the service,
						// replacing whatever it held.
						project.setStruId(struId);
						nodes.add(project);
						hasdata = true;
					}
				}
				// Companies with no authorized project get no node.
				if (hasdata)
					nodes.add(company);
			}
		}
		JSONArray treeNodes = new JSONArray();
		if (nodes != null) {
			for (Iterator it = nodes.iterator(); it.hasNext();) {
				Object line = it.next();
				JSONObject node = parseZTreeNode(line, textName);
				if (node != null)
					treeNodes.add(node);
			}
			return treeNodes;
		}
		return treeNodes;
	}

	private String struIdIncrease(String struId) {
		String ps = struId;
		// Splits off the last four characters, decodes them with decode36, adds one, re-encodes in
		// lower case and pads to four characters with prefix before rejoining; the input must be
		// at least four characters long.
		String ps0 = ps.substring(0, ps.length() - 4);
		String ps1 = ps.substring(ps.length() - 4, ps.length());
		long lps = StringUtils.decode36(ps1);
		String last = StringUtils.encode36(lps + 1).toLowerCase();
		ps = ps0 + StringUtils.prefix(last, 4, "0");
		return ps;
	}

	/**
	 * 将实名树对象转化为ZTreeNode对象
	 * 
	 * @param data
	 *            实名树对象。
	 * @param textName
	 *            实名树ZTreeNode显示属性字段。
	 * @return
	 */
	public JSONObject parseZTreeNode(Object data, String textName) {
		JSONObject node = new JSONObject();
		String id = null;
		String oid = null;
		boolean leaf = false;
		// Each OGNL read is guarded, so a missing struId, oid or leaf leaves the empty-string or
		// false default.
		try {
			id = (String) Ognl.getValue("struId", data);
		} catch (Exception e) {

		}
		try {
			oid = (String) Ognl.getValue("oid", data);
		} catch (Exception e) {

		}
		try {
			leaf = (Boolean) Ognl.getValue("leaf", data);
		} catch (Exception e) {

		}
		id = (id == null) ? "" : id;
		oid = (oid == null) ? "" : oid;
		// The parent id is the struId minus its last four characters; ids of four characters or
		// fewer get an empty pId and sit at the root.
		String pId = id.length() > 4 ? id.substring(0, id.length() - 4) : "";
		String name = id;
		try {
			textName = (StringUtils.isEmpty(textName)) ? "name" : textName;
			// textName comes from the request, so only dotted identifier paths such as name or
			// company.name are evaluated; anything else, or an OGNL failure, keeps the struId as
			// the label.
			if (isPropertyPath(textName))
				name = (String) Ognl.getValue(textName, data);
		} catch (OgnlException e) {

		}
		node.put("id", id);
		node.put("pId", pId);
		node.put("name", name);
		node.put("oid", oid);
		node.put("struId", id);
		node.put("isParent", !leaf);
		node.put("open", true);
		// This later put replaces the earlier isParent, so every node except a ProjectVO is marked
		// as a parent.
		node.put("isParent", !(data instanceof ProjectVO));
		return node;
	}

	/**
	 * 判断是否为由属性名以点号连接而成的属性路径。
	 */
	private static boolean isPropertyPath(String path) {
		// The limit -1 keeps empty segments, so a leading, trailing or doubled dot fails the
		// first-character check.
		for (String part : path.split("\\.", -1)) {
			if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0)))
				return false;
			for (int i = 1; i < part.length(); i++) {
				if (!Character.isJavaIdentifierPart(part.charAt(i)))
					return false;
			}
		}
		return true;
	}

	/**
	 * 将项目树以JSON写入响应。
	 */
	public void getZTreeNodes() throws BfpException {
		JSONArray nodes = getZTreeNodes(getParameter("textName"));
		try {
			setAjaxEvent(true);
			if (nodes != null) {
				// The JSON is written with a gbk charset; an IOException is only printed and not
				// rethrown.
				getResponse().setContentType("text/json;charset=gbk");
				getResponse().getWriter().write(nodes.toString());
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = "";
		property = (getParameter("property") == null) ? "" : getParameter("property");
		property = (StringUtils.isEmpty(params.optString("property"))) ? property : params.getString("property");
		return super.getJqGridModel(params);
	}

	@SuppressWarnings("static-access")
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		JSONObject data = super.getJqGridJsonData(params, dataList, page);
		Map<String, Map> datas = new HashMap<String, Map>();
		JSONArray rows = (JSONArray) data.get("rows");
		return data;
	}

	public Map getOptions(List dataList) throws BfpException {
		String projectOid = null;
		String companyOid = null;
		String year = null;
		Map datas = new LinkedHashMap();
		// Filter values are taken from the entries of dataList; the last entry wins, and each
		// entry needs non-null projectOid, companyOid and year.
		if (dataList != null && dataList.size() > 0) {
			Map cdatas = new LinkedHashMap();
			for (Object m : dataList) {
				Map value = (Map) m;
				projectOid = value.get("projectOid").toString();
				companyOid = value.get("companyOid").toString();
				year = value.get("year").toString();
			}
			
			// Sums delay days per reason for one project, company and year: name reads reason:N天,
			// value is N, and rate is N as a percentage of that year's total to two decimals. For
			// reasons with 6 and 2 days the rates are 75.00 and 25.00. The right join keeps
			// applications whose reason has no TDelayReason row.
			String sql = "SELECT fName+':'+cast(CASE WHEN SUM (t2.FDELAYDAYS) IS NULL THEN 0 ELSE SUM (t2.FDELAYDAYS) END as varchar)+'天' AS name, CASE WHEN SUM (t2.FDELAYDAYS) IS NULL THEN 0 ELSE SUM (t2.FDELAYDAYS) END as " +
					" value , " +
					" case when SUM (t2.FDELAYDAYS) is null then 0 else" +
					" (CAST(SUM (t2.FDELAYDAYS) * 100.0 / (SELECT SUM (" +
					"FDELAYDAYS) FROM TPROJECTDELAYAPPLY  WHERE fproject = '"+escapeSql(projectOid)+"'" +
					"AND fCompanyOid = '"+escapeSql(companyOid)+"' AND YEAR (fapplytime) = '"+escapeSql(year)+"')" +
					" AS DECIMAL (10, 2))) end AS rate" +
					" FROM TDelayReason t1 RIGHT JOIN TPROJECTDELAYAPPLY t2 ON t1.fOid = t2.FDELAYREASON where" +
					" t2.fproject = '"+escapeSql(projectOid)+"' "+
					" AND t2.fCompanyOid = '"+escapeSql(companyOid)+"' AND YEAR(t2.fapplytime) = '"+escapeSql(year)+"' GROUP BY t1.foid, t1.fName";
					
			List list = getBfpDao().findBySQLPage(sql, "name", Integer.MAX_VALUE, 1);
			// Rows are keyed by name in insertion order, so two reasons yielding the same name
			// keep only the later row.
			for (Object m : list) {
				Map value = (Map) m;
				datas.put(value.get("name"), value);
			}
		}

		Map legends = Jacksons.toMap("{bottom:'left'}");
		// The legend is set even when no rows came back, while the pie series below is added only
		// when at least one did.
		legends.put("data", new ArrayList(datas.keySet()));
		Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");
		getHelper().setLegend(legends).setTooltip(tooltip).setToolbox(false, true, null, true, false);

		if (datas.size() > 0) {
			Map serie = Jacksons.toMap("{name:'',type:'pie',radius:'75%',center:['50%','50%']}");
			Map itemStyle = Jacksons.toMap("{emphasis:{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
			serie.put("itemStyle", itemStyle);
			serie.put("data", new ArrayList(datas.values()));
			getHelper().addSerie(serie);
		}

		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		return getHelper().getOption();
	}

	/**
	 * 导出Excel。
	 */
	public void exportToExcel() throws BfpException {
		List<ReportQueryTitle> tableTitles = getTableTitle();
		// Index 9 is attachmentCount, whose cells hold HTML links rather than plain values.
		tableTitles.remove(9);
		getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		// Activities listed by code in the comma-separated exportCurrentPage parameter export only
		// the current page unless exportPage is all.
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		List datas = null;
		// For a full export the query is re-run from page 0 with Integer.MAX_VALUE rows; the
		// finally block restores the pager even if queryData fails.
		if (!isCurrentPage || (all && !currentPage)) {
			Page page = getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// Reads the rows left in the activity context under queryList, either by the re-run above
		// or, for a current-page export, by the last query.
		datas = (List) getBfpActivityContext().get("queryList");

		try {
			String sheetName = getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The file is "<activity code>_<login no>_data.xls" under the configured transfer directory.
			// It is created if absent, and its name is returned as "exportFilePath".
			File excelFile = new File(realPath + templateFilePath
					+ File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists())
				excelFile.createNewFile();
			if (datas != null && datas.size() > 0) {
				for (Iterator it = datas.iterator(); it.hasNext();) {
					Object o1 = it.next();
					Map data = new HashMap();
					for (Iterator<ReportQueryTitle> it1 = tableTitles
							.iterator(); it1.hasNext();) {
						ReportQueryTitle tt = it1.next();
						Object value = null;
						// Each cell comes from the title's expression if set, else from
						// getPropertyPth or, when that is empty, the column name; any OGNL failure
						// gives an empty string.
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt
								.getName() : propertyPath;
						String expression = tt.getExpression();
						try {
							if (!StringUtils.isEmpty(expression))
								value = Ognl.getValue(expression, o1);
							else
								value = Ognl.getValue(propertyPath, o1);
						} catch (Exception e) {
							value = "";
						}
						if (value != null && !"".equals(value)) {
							try {
								short dataType = tt.getDataType();
								// A failed conversion only prints its stack trace and keeps the
								// unconverted value.
								switch (dataType) {
								case 5: // decimal
									value = new BigDecimal(value.toString());
									break;
								case 1: // int
									value = Integer.parseInt(value.toString());
									break;
								case 6: // date
									SimpleDateFormat sdf = new SimpleDateFormat(
											"yyyy-MM-dd");
									value = sdf.parse(value.toString());
									break;
								default:
									break;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// Cells are keyed by property path, not by display title.
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			TransferDataUtils._singleton().exportToExcelAll(
					getMActivity().getName(), tableTitles, exportData,
					excelFile, null, null);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}

	public BfpDao getBfpDao() {
		// A DAO bean is looked up on every call for the service context's login number, then given
		// this action's login number.
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
				ServiceContext._singleton().getLogInNo());
		bfpDao.setLoginNo(getLoginNo());
		return bfpDao;
	}
}
