/*
 * Builds a project-node delay report with a condition form (company, control level), a main table
 * and an ECharts line chart of each node's delay days, all fed by the
 * findeProjectNodeRealityDeviation control service. It also drives a drill-down: getNodeList loads
 * template nodes for the chosen control levels, searchData lists projects that have plan lines on
 * the chosen nodes, selectClick loads those plan lines, and the deviationList1 grid pivots them
 * into one row per node and one column per selected project. All steps share state through the
 * BfpActivityContext keys prooid, controlLevel, nodeList, nodeOids, projectList, projectOids and
 * planLineList, so queryDataList and the earlier steps must run before the grid is built. A
 * company/project tree is also served as zTree JSON, and exportGrid writes the current grid to a
 * file.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class ProjectNodeRealityDeviationMain extends ReportEChartsMain{
	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return true;
	}
	/**
	 * Integer.MAX_VALUE as the page size lets one page hold every row, so the report is not split
	 * into pages.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	/**
	 * Maps action codes to result names; for checkContrastAnalysis it first loads the node list,
	 * which needs controlLevel and prooid already in the context.
	 */
	public String getExecActionResult(MAction action) {
		if("checkContrastAnalysis".equals(action.getCode())){
			this.getNodeList();
			return "analysis";
		}else if("searchData".equals(action.getCode())){
			return "searchData";
		}else if("selectClick".equals(action.getCode())){
			return "selectClick";
		}
		return super.getExecActionResult(action);
	}
	/**
	 * Stores the chosen control levels for getNodeList, which reads controlLevel back from the
	 * context.
	 */
	public void checkContrastAnalysis() {
		String controlLevel = this.getParameter("controlLevel");
		this.getBfpActivityContext().put("controlLevel", controlLevel);
	}
	/**
	 * Stores the comma-separated project oids that selectClick, getDetailTableTitle and
	 * constructLineJSON read back.
	 */
	public void selectProject() {
		String projectOids = this.getParameter("projectOids");
		this.getBfpActivityContext().put("projectOids", projectOids);
	}
	/**
	 * Returns and stores the distinct projects that have plan lines of plan type 1 or 2, in
	 * progress status 1, 5 or 7, on any selected node; findBySQLPage is asked for page 1 with
	 * Integer.MAX_VALUE rows, so every match is returned.
	 */
	public List searchData() {
		String nodeOids = this.getParameter("nodeOids");
		this.getBfpActivityContext().put("nodeOids", nodeOids);
		List projectTitles = getProjectTableTitle();
		this.getBfpActivityContext().put("projectTitles", projectTitles);
		// A blank value or the literal "undefined" means no node was picked, so projectList is set
		// to null and null is returned.
		if(!nodeOids.isEmpty() && !nodeOids.equals("undefined")){
			String sql = new StringBuilder("select distinct(project.fOid) oid,project.fName projectName,project.fcode projectCode from TProjectPlanLine planLine "
					+ " left join TPROJECT project on project.fOid = planLine.fproject "
					+ " where  (planLine.FplanType = 1 or planLine.FplanType = 2) and planLine.FPROGRESSSTATUS in (1,5,7) and planLine.fplanTypeOid in (").append(toQuotedInList(nodeOids)).append(")").toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			
			try {
				List list = dao.findBySQLPage(sql,"projectCode", Integer.MAX_VALUE, 1);
				this.getBfpActivityContext().put("projectList", list);
				return list;
			} catch (SysException e) {
				e.printStackTrace();
			}
			
		}
		// Also reached when the query throws SysException, so a failed lookup leaves projectList
		// null just like an empty selection.
		this.getBfpActivityContext().put("projectList", null);
		return null;
	}
	
	/**
	 * Loads the plan lines behind the pivot grid; it needs nodeOids from searchData and
	 * projectOids from selectProject, and throws BfpException with a user message if either is
	 * empty.
	 */
	public void selectClick() throws BfpException{
		String nodeOids = (String) this.getBfpActivityContext().get("nodeOids");
		String projectOids = (String) this.getBfpActivityContext().get("projectOids");
		if(nodeOids.isEmpty())
			throw new BfpException("请选择节点！");
		if(projectOids.isEmpty())
			throw new BfpException("请选择项目！");
		// delayDay is 0 for status 1; otherwise it is the day difference between plan end and real
		// end, both cut to yyyy-mm-dd by CONVERT style 23 so times of day do not count: a plan end
		// on the 10th and a real end on the 13th give 3, and finishing early gives a negative
		// number.
		String sql = new StringBuilder("select FPROGRESSSTATUS progressStatus, fproject projectOid,fplanTypeOid planTypeOid,fdelayReason reason,fremedialMeasure measure,ffinallyRemark remark, "
				+ "case when FPROGRESSSTATUS = 1 then 0 else DATEDIFF(DAY, CONVERT(varchar(100), FPLANENDDATE, 23), CONVERT(varchar(100), FREALENDDATE, 23)) end delayDay,fcode code"
				+" from TProjectPlanLine where FPROGRESSSTATUS in (1,5,7) and (fplanType = 1 or fplanType = 2) and fplanTypeOid in (").append(toQuotedInList(nodeOids)).append(")").toString();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		List planLineList = dao.findBySQLPage(sql,"code", Integer.MAX_VALUE, 1);
		this.getBfpActivityContext().put("planLineList", planLineList);
	}
	

	/**
	 * A property in params wins over the request parameter, which wins over "".
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = this.getParameter("property") == null ? "" : this.getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property :params.getString("property");
		if("deviationList1".equals(property)){
			List titles = (List) this.getBfpActivityContext().get(params.getString("titleKey"));
			// For the pivot grid the columns always come from getDetailTableTitle, replacing
			// whatever was stored under titleKey.
			titles = this.getDetailTableTitle();
			this.getBfpActivityContext().put(params.getString("titleKey"), titles);
			// The pivot grid has a fixed row per node, so selection, paging, row numbers, footer
			// and sorting are switched off.
			params.put("multiselect", false);
			params.put("pager", false);
			params.put("rownumbers", false);
			params.put("footer", false);
			params.put("sortable",false);
		}
		return super.getJqGridModel(params);
	}
	
	public List<ReportQueryTitle> getDetailTableTitle() throws BfpException {
		// Reads the selected projects from the context; their order by project code fixes which
		// project lands in column project_0, project_1 and so on.
		String projectOids = (String) this.getBfpActivityContext().get("projectOids");
		String hql = new StringBuilder(" from ProjectVO project where project.oid in (").append(toQuotedInList(projectOids)).append(") order by project.code").toString();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		List<ProjectVO> projectVOs = (List<ProjectVO>)dao.findByHQL(hql, new Object[0]); 	
		String columnName = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
			// The first column, projectNode, holds the node name and is filled by
			// constructLineJSON.
			tt = new ReportQueryTitle();
			tt.setDisplay("节点名称 |项目名称");
			tt.setName("projectNode");
			tt.setWidth(180);
			list.add(tt);
			
		for (int i = 0; i < projectVOs.size(); i++) {
			ProjectVO projectVO = projectVOs.get(i);
			// Column names are positional, so project i in code order becomes project_i;
			// constructLineJSON must count projects in the same order for a cell to land under the
			// right heading.
			columnName = new StringBuilder("project_").append(i).toString();
			tt = new ReportQueryTitle();
			tt.setDisplay(projectVO.getName());
			tt.setName(columnName);
			tt.setWidth(140);
			list.add(tt);
		}
		return list;
	}
	
	
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		// Only the deviationList1 grid has its rows replaced; property is read from the request
		// parameter here, not from params.
		JSONObject data = super.getJqGridJsonData(params, dataList, page);
		Map totalMap = new HashMap();
		String property = this.getParameter("property");
		if ("deviationList1".equals(property)) {
			data.remove("rows");
			data.put("rows", constructLineJSON(property));
		}
		JSONArray rows = (JSONArray) data.get("rows");
		return data;
	}
	
	// One row per selected node; column project_k holds the delay text of the k-th project
	public JSONArray constructLineJSON(String property) throws BfpException{
		// nodeList comes from getNodeList, planLineList from selectClick and projectList from
		// searchData; the grid can only be built once all three are in the context.
		String nodeOids = (String) this.getBfpActivityContext().get("nodeOids");
		List planLineList = (List) this.getBfpActivityContext().get("planLineList");
		List<ProjectPlanTemplateLineVO> nodeList = (List<ProjectPlanTemplateLineVO>) this.getBfpActivityContext().get("nodeList");
		List<ProjectPlanTemplateLineVO> cknodeList = new ArrayList<ProjectPlanTemplateLineVO>();
		List projectList = (List) this.getBfpActivityContext().get("projectList");
		// The selected oids are quoted the same way as project oids are quoted in the membership
		// test further down, so the two texts can be compared by indexOf.
		String selectedProjects = toQuotedInList((String) this.getBfpActivityContext().get("projectOids"));
		JSONArray listSubjects = new JSONArray();;
		
		// Keeps the template nodes whose oid occurs as text inside nodeOids; this is a substring
		// test on the raw string, not a split.
		for(ProjectPlanTemplateLineVO templateLineVO : nodeList){
			String nodeOid = templateLineVO.getOid();
			if(nodeOids.indexOf(nodeOid) != -1){
				cknodeList.add(templateLineVO);
			}
		}
		if(cknodeList.size() > 0){
			int i = 0;
			for(ProjectPlanTemplateLineVO templateLineVO : cknodeList){
				Map row = new HashMap();
				// The row number starts at 1 and follows the order of nodeList.
				row.put("index", i+1);
				
				row.put("projectNode", templateLineVO.getTaskName());
				for(Iterator it = planLineList.iterator(); it.hasNext();){
					Map planLineMap = (Map)it.next();
					String planTypeOid = (String) planLineMap.get("planTypeOid");
					String projectOid = (String) planLineMap.get("projectOid");
					// delayDay and progressStatus are cast straight to int, so the query must
					// return them as Integer values.
					int delayInt = (int) planLineMap.get("delayDay");
					if(planTypeOid.equals(templateLineVO.getOid())){
						// k counts only projects that are in the selection, walking projectList in
						// its order: with projectOids "a,b" and projectList a, c, b, project a
						// gets k=0, c is skipped without counting and b gets k=1.
						int k = 0;
						for(Iterator itt = projectList.iterator(); itt.hasNext();){
							Map projectMap = (Map)itt.next();
							if(selectedProjects.indexOf("'" + projectMap.get("oid").toString().replace("'", "''") + "'") == -1)
								continue;
							// A cell is written only when the plan line's project is the current
							// project; if several plan lines match the same node and project, the
							// last one overwrites the cell.
							if(projectOid.equals(projectMap.get("oid").toString()) && property.equals("deviationList1")){
								String reason = planLineMap.get("reason") == null ? "" : StringUtils.escapeXMLstr((String) planLineMap.get("reason"));
								String measure = planLineMap.get("measure") == null ? "" : StringUtils.escapeXMLstr((String) planLineMap.get("measure"));
								int progressStatus = (int) planLineMap.get("progressStatus");
								String delayStr =new StringBuilder( "拖期天数：").append(delayInt).toString();
								// Status 5 cells also show the XML-escaped delay reason and
								// remedial measure on separate <BR> lines, and the row is given
								// the remarkColor highlight.
								if(progressStatus == 5){
									String info = (String) planLineMap.get("info");
									row.put(new StringBuilder("project_").append(k).toString(),delayStr+"<BR>拖期原因："+reason+"<BR>整改措施："+measure);
									row.put("remarkColor", "#FAFAD2");
								}else{
									row.put(new StringBuilder("project_").append(k).toString(),delayStr+"<BR>");
								}
							}
							k++;
						}
					}
				}
				
				listSubjects.add(row);
				i++;
			}
			return listSubjects;
		}
		return listSubjects;
	}
	
	/**
	 * With no data it returns the helper's option as it already stands; otherwise it fills in the
	 * title, axes, one line series and, for long lists, a zoom slider.
	 */
	public Map getOptions(List dataList) throws BfpException {
		List tableDatas = dataList;
		if(dataList==null){
			
			return getHelper().getOption();
		}
		Map title = Jacksons.toMap("{text:'项目节点实际达成偏差', x:'center'}");
		getHelper().setTitle(title);
		
		List<String> legends = new ArrayList<String>();
		legends.add("测试leng");
		Map m = new HashMap();
		m.put("data", legends);
		m.put("align", "left");
		
		List xAxis = new ArrayList();
		List xds = new ArrayList();
		// x-axis categories are each row's nodeName, in row order, so they line up with the
		// delayDay values added to the series below.
		for(Iterator it = tableDatas.iterator();it.hasNext();){
			Map itt = (Map)it.next();
			xds.add(itt.get("nodeName"));
		}
		
		m = new HashMap();
		m.put("data", xds);
		Map lm1 = new HashMap();
		lm1.put("interval", 0);
		lm1.put("rotate", 0);
		lm1.put("fontSize",9);
		m.put("axisLabel", lm1);
		xAxis.add(m);
		getHelper().getOption().put("xAxis", xAxis);

		List yAxis = new ArrayList();
		m = new HashMap();
		m.put("type", "value");
		Map lm = new HashMap();
		lm.put("fontSize",10);
		
		yAxis.add(m);
		m.put("axisLabel", lm);			 
		getHelper().getOption().put("yAxis", yAxis);
		
		
		
		Map labelOption = new HashMap();
		labelOption.put("show", true);
		labelOption.put("position", "top");
		labelOption.put("distance", 15);
		labelOption.put("align", "left");
		labelOption.put("verticalAlign", "middle");
		labelOption.put("rotate", 0);
		labelOption.put("fontSize", 9);
		Map label = new HashMap();
		label.put("normal", labelOption);
		
		List series = new ArrayList();
		List seriesDatas = new ArrayList();
		
		// legends holds one entry, so exactly one line series is built, carrying each row's
		// delayDay.
		for(int i=0;i<legends.size();i++){
			seriesDatas = new ArrayList();
			Map mm = new HashMap();
			mm.put("type", "line");
			mm.put("label", label);
			for(Iterator it = tableDatas.iterator();it.hasNext();){
				Map itt = (Map)it.next();
				seriesDatas.add(itt.get("delayDay"));
			}
			mm.put("data", seriesDatas);
			series.add(mm);
		}
		getHelper().setTooltip("axis");
		getHelper().setToolbox(false,true,null,true,true);
		getHelper().getOption().put("series", series);
		// Many data points: add a slider that shows only a part of the x axis
		if(tableDatas.size()>10){
			List dataZoom = new ArrayList();
			Map dzit = new HashMap();
			dzit.put("show", true);
			dzit.put("bottom", "0%");
			dzit.put("height", 12);
			dzit.put("textStyle", true);
			dzit.put("start", 0);
			// end is a percentage that shows about ten points at a time, using integer division:
			// 25 rows give 1000/25 = 40, so the first 40 percent, 10 points, are visible.
			dzit.put("end", 1000/tableDatas.size());
			dzit.put("zoomLock", true);
			dzit.put("type", "slider");
			dataZoom.add(dzit);
			getHelper().getOption().put("dataZoom", dataZoom);
		}
		getHelper().addGrid("5","5","30","15",true);
		return getHelper().getOption();
	}

	/**
	 * Switches the current company when the form's company condition changes and sends back a
	 * fresh tree for it.
	 */
	public void changeCompany() throws BfpException{
		this.setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list =(List)initialdata.get("company");
				
				// Backslashes are escaped before quotes so the backslash added in front of each
				// quote is not doubled; the result is embedded in a single-quoted expression
				// string.
				String escapedOid = companyoid.replace("\\", "\\\\").replace("'", "\\'");
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('"+escapedOid+"')");
				if(company != null){
					// Only a company found in the initialData company list is accepted;
					// getZTreeNodes then writes the new tree to the response.
					this.setCompany(company);
					this.getZTreeNodes();
					this.addInitData("returnValue", true);
				}
			}
			
		}
	}
	/**
	 * Two conditions are built: a required company combo from CompanyPrompt that defaults to the
	 * current company, and a multi-select control level enum that defaults to "1,2".
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList();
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
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("controlLevel");
		condition.setEnumProperty("controlLevel");
		condition.setLabel("管控级别");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setDefalutValue("1,2");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
	
		return conditionList;
	}
	/**
	 * Column names must match the keys of the rows returned by the control service; getOptions
	 * reads nodeName and delayDay from the same rows.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("节点名称");
		tt.setName("nodeName");
		tt.setWidth(130);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("级别");
		tt.setName("levelName");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("计划开始时间");
		tt.setName("planbeginDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("计划完成时间");
		tt.setName("planEndDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("责任部门");
		tt.setName("responseDepart");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("实际完成时间");
		tt.setName("realendDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("延期天数");
		tt.setName("delayDay");
		tt.setAlign("right");
		tt.setWidth(60);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("完成情况说明");
		tt.setName("remark");
		tt.setWidth(260);
		list.add(tt);
		return list;
	}
	
	/**
	 * Runs the main query through the control service and stores the rows; the oid request
	 * parameter is taken as the project oid and stored as prooid for getNodeList.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
    throws BfpException
    {
		String projectOid = this.getParameter("oid");
		this.getBfpActivityContext().put("prooid", projectOid);
		String company = null;
		String controlLevel = null;
		Page page = this.getPager();
        if(queryDataList != null){
        	for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();){
        		ReportQueryData qd = it.next();
        		// Conditions with a null or empty value are skipped, so their parameters stay
        		// null.
        		if(qd.getQueryValue()==null || "".equals(qd.getQueryValue()))continue;
        		if("company".equals(qd.getProperty())){
        			company = (String)qd.getQueryValue();
        		}else if("controlLevel".equals(qd.getProperty())){
        			controlLevel = (String)qd.getQueryValue();
        		}
        	}
        }
        // The parameter order company, project, control level, page size, current page must match
        // what the service expects.
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(company, String.class));
       	paramList.add(new ServiceParam(projectOid, String.class));
        paramList.add(new ServiceParam(controlLevel, String.class));
        paramList.add(new ServiceParam(page.getPageSize(), Integer.TYPE));
        paramList.add(new ServiceParam(page.getCurrentPage(), Integer.TYPE));
        Map rs = (Map)InvokeCtrlService("findeProjectNodeRealityDeviation", paramList);
		// A missing result or total counts as zero rows, so the pager still recalculates.
		int totalNumber = (rs == null) || (rs.get("totalNumber") == null) ? 0 : ((Integer)rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
        page.autoCalculate();
		List list = rs == null ? null : (List)rs.get("rows");
		this.getBfpActivityContext().put("queryList", list);
		// rowlist is kept only for a project-specific query; exportGrid then exports it in place
		// of queryList.
		if(StringUtils.isNotEmpty(projectOid)){
			this.getBfpActivityContext().put("rowlist", list);
		}
		return list;
    }
	/**
	 * Builds the zTree: each company with at least one project the staff member is authorized for
	 * is followed by those projects, and a company without any is left out; with no staff the
	 * project collection is null and the tree is empty.
	 */
	public JSONArray getZTreeNodes(String textName)
    throws BfpException
    {
    Map initialData = (Map)getBfpActivityContext().get("initialData");
    Collection companys = (Collection)initialData.get("company");
    Collection projects = getUser().getStaff() == null ? null : (Collection)InvokeCtrlService("getSchedulemanagementProjectAuthorizeByStaff", getUser().getStaff(), StaffVO.class);
    List nodes = new ArrayList();
    if((companys!= null) && (companys.size() > 0) && (projects != null) && (projects.size() > 0))
    {
        for(Iterator it = companys.iterator(); it.hasNext();)
        {
            CompanyVO company = (CompanyVO)it.next();
            // Project ids are the company struId plus a four-character suffix counted from "x000",
            // so the first project of company "0001" gets "0001x001" and the next "0001x002".
            String struId = (new StringBuilder(String.valueOf(company.getStruId()))).append("x000").toString();
            boolean hasdata = false;
            for(Iterator it1 = projects.iterator(); it1.hasNext();)
            {
                ProjectVO project = (ProjectVO)it1.next();
                if(!company.equals(project.getCompany()))
                    continue;
                struId = struIdIncrease(struId);
                // The struId is set on the ProjectVO objects returned by the service, and
                // parseZTreeNode derives the parent link from it.
                project.setStruId(struId);
                nodes.add(project);
                hasdata = true;
            }

            if(hasdata)
                nodes.add(company);
        }

    }
    JSONArray treeNodes = new JSONArray();
    if(nodes != null)
    {
        for(Iterator it = nodes.iterator(); it.hasNext();)
        {
            Object line = it.next();
            JSONObject node = parseZTreeNode(line, textName);
            if(node != null)
                treeNodes.add(node);
        }

        return treeNodes;
    } else
    {
        return treeNodes;
    }

    }
	// Builds a comma-separated list of quoted string literals from a comma-separated list of oids
	private static String toQuotedInList(String values) {
		// Each item is trimmed, one pair of surrounding quotes is removed and inner quotes are
		// doubled: "a, 'b',c'd" gives "'a','b','c''d'". An empty string gives "''" and null gives
		// "'null'".
		StringBuilder sb = new StringBuilder();
		for (String item : String.valueOf(values).split(",")) {
			String v = item.trim();
			if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(v.replace("'", "''")).append("'");
		}
		return sb.toString();
	}
	// Builds a comma-separated list of numbers from a comma-separated list of values
	private static String toNumberInList(String values) {
		// Each item must parse as a long after trimming and unquoting, so "1,'2'" gives "1,2",
		// while any non-numeric item throws NumberFormatException.
		StringBuilder sb = new StringBuilder();
		for (String item : values.split(",")) {
			String v = item.trim();
			if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1).trim();
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(Long.parseLong(v));
		}
		return sb.toString();
	}
	// Increments the last four characters of the struId as a base-36 number
	private String struIdIncrease(String struId) {
        // The id must have at least four characters; the prefix is kept and the incremented suffix
        // is lower-cased and passed through StringUtils.prefix with width four and "0", so "x000"
        // becomes "x001".
        String ps = struId;
        String ps0 = ps.substring(0, ps.length() - 4);
        String ps1 = ps.substring(ps.length() - 4, ps.length());
        long lps = StringUtils.decode36(ps1);
        String last = StringUtils.encode36(lps + 1L).toLowerCase();
        ps = (new StringBuilder(String.valueOf(ps0))).append(StringUtils.prefix(last, 4, "0")).toString();
        return ps;
	 }
	/**
	 * Turns a company or project into a zTree node; struId, oid and leaf are read by OGNL, and any
	 * property that cannot be read leaves "" (or false for leaf).
	 */
	public JSONObject parseZTreeNode(Object data, String textName)
    {
    JSONObject node = new JSONObject();
    String id = null;
    String oid = null;
    boolean leaf = false;
    try
    {
        id = (String)Ognl.getValue("struId", data);
    }
    catch(Exception exception) { }
    try
    {
        oid = (String)Ognl.getValue("oid", data);
    }
    catch(Exception exception1) { }
    try
    {
        leaf = ((Boolean)Ognl.getValue("leaf", data)).booleanValue();
    }
    catch(Exception exception2) { }
    id = id != null ? id : "";
    oid = oid != null ? oid : "";
    // The parent id is the id minus its last four characters: "0001x001" gets pId "0001", linking
    // a project to its company; ids of four characters or fewer get "".
    String pId = id.length() > 4 ? id.substring(0, id.length() - 4) : "";
    String name = id;
    try
    {
        // Only a dotted path of identifiers is passed to OGNL as the label property; anything else
        // falls back to "name", and if the lookup fails the label stays the id.
        textName = StringUtils.isEmpty(textName) || !textName.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*") ? "name" : textName;
        name = (String)Ognl.getValue(textName, data);
    }
    catch(OgnlException ognlexception) { }
    node.put("id", id);
    node.put("pId", pId);
    node.put("name", name);
    node.put("oid", oid);
    node.put("struId", id);
    node.put("isParent", !leaf);
    node.put("open", Boolean.valueOf(true));
    // This later put decides the final isParent value: true for every node that is not a
    // ProjectVO.
    node.put("isParent", !(data instanceof ProjectVO));
    return node;
    }
	public void getZTreeNodes()
    throws BfpException
    {
    JSONArray nodes = getZTreeNodes(getParameter("textName"));
    try
    {
        // The tree is written straight to the response as JSON in GBK; an IOException is only
        // printed.
        setAjaxEvent(true);
        if(nodes != null)
        {
            getResponse().setContentType("text/json;charset=gbk");
            getResponse().getWriter().write(nodes.toString());
        }
    }
    catch(IOException e)
    {
        e.printStackTrace();
    }
    }
	/**
	 * Columns for the project picker filled by searchData rows; oid and projectCode have the
	 * display text "hidden".
	 */
	public List getProjectTableTitle(){
		List titleList = new ArrayList();
		TableTitle tt;
		tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("projectCode");
		tt.setDisplay("hidden");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("projectName");
		tt.setDisplay("项目名称");
		tt.setMProperty(null);
		tt.setWidth(250);
		titleList.add(tt);
		return titleList;
	}
	/**
	 * Columns for the node picker filled by getNodeList; oid holds the task single oid used to
	 * match plan lines.
	 */
	public List getNodeTableTitle(){
		List titleList = new ArrayList();
		TableTitle tt;
		tt = new TableTitle();
		tt.setName("oid");
		tt.setHidden(true);
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("taskCode");
		tt.setDisplay("编码");
		tt.setWidth(45);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("taskName");
		tt.setDisplay("节点名称");
		tt.setWidth(215);
		titleList.add(tt);
		return titleList;
	}
	/**
	 * Loads the template nodes for the chosen control levels; it needs controlLevel from
	 * checkContrastAnalysis and prooid from queryDataList.
	 */
	public List getNodeList(){
		String controlLevel = (String) this.getBfpActivityContext().get("controlLevel");
		String prooid = (String) this.getBfpActivityContext().get("prooid");
		// Looks for the project's plan with status 3 and plan type 1; quotes in the oid are
		// doubled, and a null prooid becomes the text "null".
		String sql = new StringBuilder("select fproject,fwhetherTemplate,forginRelease from TProjectPlan p where fproject='").append(String.valueOf(prooid).replace("'", "''")).append("' and fStatus=3 and FplanType=1").toString();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		String parent = "";
		try {
			List rs = dao.findBySQL(sql,true);
			if(rs != null && rs.size()>0){
				Map rw = (Map)rs.get(0);
				// When the plan is flagged as from a template and has an origin release, nodes are
				// limited to that release's lines; otherwise all template lines qualify.
				if(rw.get("forginRelease") != null && rw.get("fwhetherTemplate").toString().equals("1")){
					parent = new StringBuilder(" and lineVO.parent='").append(rw.get("forginRelease").toString()).append("'").toString() ;
				}
			}
		} catch (SysException e1) {
			e1.printStackTrace();
		}
		// Level "0" means every level; otherwise the levels become a numeric list, so "1,2" gives
		// "lineVO.controlLevel in (1,2)".
		String controlLevelWhere = controlLevel.equals("0") ? new StringBuilder("where 1=1").append(parent).toString() :new StringBuilder("where lineVO.controlLevel in (").append(toNumberInList(controlLevel)).append(")").append(parent).toString();
		String hql = new StringBuilder("select lineVO.taskSingleOid,lineVO.taskCode,lineVO.taskName from ProjectPlanTemplateLineVO lineVO ")
		.append(controlLevelWhere).toString();
		String hql1 = new StringBuilder("select count(lineVO.oid) from ProjectPlanTemplateLineVO lineVO ")
		.append(controlLevelWhere).toString();
		List list;
		try {
			List rs1 = findByHQL(hql1,new Object[0]);
			int totalNumber = 0;
			if(rs1 != null){
				// The count fills orgPromptPage's total and current page, but the node query below
				// still fetches from 0 with Integer.MAX_VALUE rows, so every node is listed.
				totalNumber = ((Number)rs1.get(0)).intValue();
			}
			int currentPage = 0;
			if(!StringUtils.isEmpty(getParameter("currentPage")))
	            currentPage = Integer.parseInt(getParameter("currentPage"));
	        Page page = (Page)getBfpActivityContext().get("orgPromptPage");
	        if(page == null)
	        {
	            page = new Page();
	            getBfpActivityContext().put("orgPromptPage", page);
	        }
	        page.setCurrentPage(currentPage);
	        page.setTotalNumber(totalNumber);
	        page.autoCalculate();
	        int from = 0;
	        int count = 2147483647;
	        list = new ArrayList();
	        List list1 = constructValueObject(findByHQLPage(hql, new Object[0], from, count));
	        if(list1 != null)
	            list.addAll(list1);
			List nodeTitles = this.getNodeTableTitle();
			this.getBfpActivityContext().put("nodeTitle", nodeTitles);
			this.getBfpActivityContext().put("nodeList", list);
		} catch (BfpException e) {
			// On BfpException nothing is stored and null is returned, leaving any earlier nodeList
			// in place.
			e.printStackTrace();
			return null;
		}
		return list;
	}
	/**
	 * Maps the select's columns by position: taskSingleOid becomes oid, then taskCode and
	 * taskName; non-array rows are skipped, and null or empty input returns null.
	 */
	protected List constructValueObject(List list)
    throws BfpException
    {
		if(list != null && list.size() != 0)
		{
		    List result = new ArrayList();
		    int i = 0;
		    for(int n = list.size(); i < n; i++)
		    {
		    	ProjectPlanTemplateLineVO lineVO=null;
		        Object o = list.get(i);
		        if(!(o instanceof Object[]))
		            continue;
		        Object[] rs = (Object[])o;
		        lineVO = new ProjectPlanTemplateLineVO();
		        lineVO.setOid((String)rs[0]);
		        lineVO.setTaskCode((String)rs[1]);
		        lineVO.setTaskName((String)rs[2]);
		        result.add(lineVO);
		    }
		
		    return result;
		} else
		{
		    return null;
		}
    	
	}
    /**
     * Passes the query and its values to the findByHQL control service as typed ServiceParams;
     * order and types must match the service.
     */
    public List findByHQL(String hql, Object values[])
    throws BfpException
	{
	    List paramList = new ArrayList();
	    ServiceParam param = new ServiceParam();
	    param.setParam(hql);
	    param.setParamType(java.lang.String.class);
	    paramList.add(param);
	    param = new ServiceParam();
	    param.setParam(values);
	    param.setParamType(Object[].class);
	    paramList.add(param);
	    return (List)InvokeCtrlService("findByHQL", paramList);
	}
    /**
     * Same as findByHQL but adds the start row and row count as int parameters.
     */
    public List findByHQLPage(String hql, Object values[], int from, int count)
    throws BfpException
	{
	    List paramList = new ArrayList();
	    ServiceParam param = new ServiceParam(hql, java.lang.String.class);
	    paramList.add(param);
	    param = new ServiceParam(values, Object[].class);
	    paramList.add(param);
	    param = new ServiceParam(Integer.valueOf(from), Integer.TYPE);
	    paramList.add(param);
	    param = new ServiceParam(Integer.valueOf(count), Integer.TYPE);
	    paramList.add(param);
	    return (List)InvokeCtrlService("findByHQLPage", paramList);
	}
    /**
     * Exports the grid named by the property parameter, building its settings through
     * getJqGridModel if none are stored.
     */
    public void exportGrid()
    throws BfpException
    {
    if(getBfpActivityContext().get("rowlist") != null)
        getBfpActivityContext().put("queryList", getBfpActivityContext().get("rowlist"));
    String property = getParameter("property");
    property = property == null ? "" : property;
    JSONObject setting = (JSONObject)getBfpActivityContext().get((new StringBuilder("jqgridParams_")).append(property).toString());
    if(setting == null)
        setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
    Map tb = null;
    Page page = getPager();
    int cp = page.getCurrentPage();
    int ps = page.getPageSize();
    String dataKey = (String)setting.get("dataKey");
    List oldList = (List)getBfpActivityContext().get(dataKey);
    try
    {
        // Paging and the stored data list are saved before the grid data is built and restored in
        // finally, so exporting does not change the grid shown on screen even if building fails.
        List dataList = (List)getBfpActivityContext().get(dataKey);
        tb = getJqGridJsonData(setting, dataList, page);
    }
    finally
    {
        page.setCurrentPage(cp);
        page.setPageSize(ps);
        page.autoCalculate();
        getBfpActivityContext().put(dataKey, oldList);
    }
    // A property-specific grid gets its own class code suffix, so its sheet uses that grid's
    // column metadata.
    String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : (new StringBuilder(String.valueOf(getMClassCode()))).append(".").append(property).toString();
    
    Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
    // The file is named after the activity code plus "_data", and the returned path is handed back
    // as exportFilePath.
    String filePath = TransferDataUtils._singleton().exportGrid((new StringBuilder(String.valueOf(getMActivityCode()))).append("_data").toString(), sheetData);
    addInitData("exportFilePath", filePath);
    }
}
