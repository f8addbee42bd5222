/*
 * Builds an ECharts bar chart of project delay days. queryDataList produces rows of "project" (the
 * bar label) and "num" (delay days). It produces twelve monthly rows for one project, or one row
 * per active project plan of a company. getOptions turns those rows into the chart option.
 * Separately, getZTreeNodes builds a company-to-project tree of the projects the current staff is
 * authorized for, which is written out as JSON for the selection tree. The company condition and
 * changeCompany track the selected company through the activity context's "initialData".
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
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
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;

/**
 * 项目拖期情况分布图报表 echart
 * 
 */
public class ProjectEstimatedTardinessDistributionMain extends ReportEChartsMain {

	/**
	 * A null list returns the helper's option unchanged, with no title, axes or series.
	 */
	public Map getOptions(List dataList) throws BfpException {
		List tableDatas = dataList;
		if(dataList == null){
			return this.getHelper().getOption();
		}
		Map title = Jacksons.toMap("{text:'项目拖期情况分布图', x:'center'}")	;
		this.getHelper().setTitle(title);
		this.getHelper().getOption().put("color", "#FFDB5C");
		Map m = new HashMap();
		m.put("left", "3%");
		m.put("right", "3%");
		m.put("bottom", "5%");
		m.put("containLabel", true);
		this.getHelper().getOption().put("grid", m);
		
		//X 轴数据
		List xAxis = new ArrayList();//x轴数据，每个月
		List xds = new ArrayList();
		Iterator it =tableDatas.iterator();
		while(it.hasNext()){
			// Each row's "project" becomes an x-axis label in row order, matching the "num" values
			// collected later for the series.
			Map itt=(Map)it.next();
			xds.add(itt.get("project"));
			String projectTitle=(String)itt.get("projectTitle");
			// Only the monthly rows of the single-project mode end with the month suffix, so in
			// that mode the fixed title is replaced by the row's "projectTitle", which holds the
			// project name and year.
			if(((String)itt.get("project")).endsWith("月")){
				title = new HashMap();
				title.put("text", projectTitle);
				title.put("x", "center");
				this.getHelper().setTitle(title);
			}
		}
		m = new HashMap();
		m.put("data", xds);
		//label样式
		Map lablem = new HashMap();
		// An interval of 0 shows every label, and the 45-degree rotation keeps long project names
		// from overlapping.
		lablem.put("interval", 0);
		lablem.put("rotate", 45);
		
		m.put("axisLabel",lablem);
		xAxis.add(m);
		this.getHelper().getOption().put("xAxis", xAxis);
		
		//Y 轴数据
		List yAxis = new ArrayList();//y轴数据，根据柱状图个数而定，目前就一个柱(暂时先弄成通用的),柱状图与y轴顺序是对应的
		m = new HashMap();
		m.put("type", "value");
		m.put("name", "延迟(天)");
		//Y轴label样式
		Map lm = new HashMap();
		lm.put("fontSize", 10);
		// A single value axis serves the single bar series.
		yAxis.add(m);
		m.put("axisLabel", lm);
		this.getHelper().getOption().put("yAxis", yAxis);
		
		//series 数据，先做成通用模式
		
		//label 样式
		Map labelOption = new HashMap();
		labelOption = Jacksons.toMap("{show: true,position: 'top'}");
		Map label = new HashMap();
		label.put("normal", labelOption);
		
		List series = new ArrayList();
		List seriesDatas = new ArrayList();
		//第一个柱
		
		seriesDatas = new ArrayList();
		Map mm = new HashMap();
		mm.put("type", "bar");
		mm.put("label", label);
		mm.put("barWidth", "15%");
		// The series reads the key "num", so queryDataList has to put each delay count under
		// exactly that name.
		Iterator it1 =tableDatas.iterator();
		while(it1.hasNext()){
			Map itt=(Map)it1.next();
			seriesDatas.add(itt.get("num"));
		}
		mm.put("data", seriesDatas);
		series.add(mm);
		
		//hover 悬浮提示
		this.getHelper().setTooltip("axis");
		this.getHelper().setToolbox(false, true, null, true, true);
		
		this.getHelper().getOption().put("series", series);
		return this.getHelper().getOption();
	}

	private void setTreeData(Map data) {
		
	}

	/**
	 * Offers one condition, a company prompt combo that defaults to the current company and stores
	 * the company oid as its value.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		//公司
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
		condition.setDefalutValue(this.getCompany().getOid());
		conditionList.add(condition);
		return conditionList;
	}
	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}

	/**
	 * Mode comes from the request: type "project" treats oid as a project id, and anything else
	 * treats it as a company id.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String oid=this.getParameter("oid");
		String type=this.getParameter("type");
		String companyOid=null;
		String projectOid=null;
		if("project".equals(type)){
			projectOid=oid;
		}
		else{
			companyOid=oid;
		}
		String sql="";
		List dataList=new ArrayList();
		BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String projectName="";
		// An empty company id selects the project mode, so with a non-project type and no oid this
		// branch still runs, with projectOid null.
		if(StringUtils.isEmpty(companyOid)){
			sql= new StringBuilder("select fname from tproject where foid='").append(escapeSql(projectOid)).append("'").toString();
			List res=dao.findBySQLPage(sql, "fname", Integer.MAX_VALUE, 1);
			if(res!=null && !res.isEmpty()){
				projectName=(String)((Map) res.get(0)).get("fname");
			}
			Calendar cale = null;  
			cale = Calendar.getInstance();    
			int year = cale.get(Calendar.YEAR);
			int month = cale.get(Calendar.MONTH)+1;
			// Builds exactly twelve rows for January to December of the current year. Each row
			// holds that month's most recent key-path delay; a month with no real plan record gets
			// 0, giving {"project":"3月","num":0} for March.
			for(int i=1;i<=12;i++){
				int iDay=0;
				sql= new StringBuilder("select top 1 r.FkeyPathDelayDays delayDays from TProjectRealPlan r ")
						.append(" where r.Fproject='").append(escapeSql(projectOid)).append("' and year(r.FvoucherDate)=").append(year).append(" and month(r.FvoucherDate)=").append(i)
						.append(" order by FvoucherDate desc").toString();//获取该项目这个月最新一次的延迟天数
				List list=dao.findBySQLPage(sql, "delayDays", Integer.MAX_VALUE, 1);
				if(list!=null && !list.isEmpty()){
					Map p= (Map) list.get(0);
					// The cast assumes the driver returns the delay column as an Integer.
					iDay=(Integer) p.get("delayDays");
				}
				HashMap map=new HashMap();
				map.put("project", i+"月");
				map.put("num",iDay);//key一定要是num
				map.put("projectTitle", projectName+year+"年拖期情况分布图");
				dataList.add(map);
			}
			return dataList;
		}
		// In company mode each row pairs a project name with the latest key-path delay over all of
		// that project's real plans. Only project plans of type 1 for projects with status 3 are
		// included, and projects with no plan record get a null delay.
		sql= new StringBuilder("select p.fname,(select top 1 r.FkeyPathDelayDays from TProjectRealPlan r where r.Fproject=pplan.fproject order by FvoucherDate desc) delayDays ")
		.append(" from tprojectplan pplan,tproject p where pplan.fproject=p.foid and p.fstatus=3 and fplantype=1 and pplan.fcompanyOid='").append(escapeSql(companyOid)).append("'").toString();
		List res=dao.findBySQLPage(sql, "fname", Integer.MAX_VALUE, 1);
		for(int k=0;res!=null && k<res.size();k++){
			Map p= (Map) res.get(k);
			HashMap map=new HashMap();
			map.put("project",p.get("fname"));
			map.put("num",p.get("delayDays"));//num
			dataList.add(map);
		}
		return dataList;
	}
	//单引号转义，防止拼接查询语句时注入
	private String escapeSql(String value) {
		return value==null?null:value.replace("'", "''");
	}
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		String component=this.getParameter("component");
		String comp=this.getParameter("company");
		if("company".equals(component) && !StringUtils.isEmpty(comp)){
			// The activity context is keyed by the login number followed by the activity code, and
			// an empty one is registered if none exists for this key.
			IBfpActivityContext context=this.getBfpMainContext().getContext(new StringBuilder(String.valueOf(this.getLoginNo())).append(this.getParameter("activitycode")).toString());
			if(context==null){
				BfpActivityContext newContext= new BfpActivityContext();
				this.getBfpMainContext().setContext(new StringBuilder(String.valueOf(this.getLoginNo())).append(this.getParameter("activitycode")).toString(), newContext);
			}
			// The chosen company is loaded through the controller service by its oid.
			CompanyVO vo=(CompanyVO)this.findByPrimaryKey("CompanyVO", comp);
		}
	}
	protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		// Calls the controller's "findByPrimaryKey" service with the class code and oid, each
		// passed as a String parameter.
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(mClassCode,String.class));
		paramList.add(new ServiceParam(oid,String.class));
		return (IBfpValueObject)this.InvokeCtrlService("findByPrimaryKey", paramList);
	}
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid=getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			// The company is looked up only among the CompanyVO entries cached in "initialData",
			// so an oid not in that list leaves the current company unchanged and adds no
			// "returnValue".
			Map initialdata=(Map)this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list=(List)initialdata.get("company");
				CompanyVO company=null;
				if(list!=null){
					for(Iterator it=list.iterator();it.hasNext();){
						Object item=it.next();
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())){
							company=(CompanyVO)item;
							break;
						}
					}
				}
				if(company!=null){
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	public JSONArray getZTreeNodes(String textName) throws BfpException {
		// Expects "initialData" to be present in the activity context; the project list comes from
		// a controller service and is null when the user has no staff record, which yields an
		// empty array.
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		Collection companys = (Collection) initialData.get("company");
		Collection projects=getUser().getStaff()==null?null: (Collection) this.InvokeCtrlService("getSchedulemanagementProjectAuthorizeByStaff",this.getUser().getStaff(),StaffVO.class);
		List nodes = new ArrayList();
		if(companys!=null && companys.size()>0&&projects!=null && projects.size()>0) {
		// Only companies with at least one authorized project get a node, and each company's
		// projects are added before the company itself.
		for(Iterator it = companys.iterator();it.hasNext();){
			CompanyVO company = (CompanyVO) it.next();
			// Project ids are numbered from the company's struId followed by "x000". For example,
			// company "a1" gives "a1x001" and then "a1x002", and parseZTreeNode strips the last
			// four characters to get the parent id "a1".
			String struId = new StringBuilder(String.valueOf(company.getStruId())).append("x000").toString();
			boolean hasdata=false;
			for(Iterator it2 = projects.iterator();it2.hasNext();){
				ProjectVO project = (ProjectVO) it2.next();
				if(company.equals(project.getCompany())){
					struId = struIdIncrease(struId);
					project.setStruId(struId);
					nodes.add(project);
					hasdata=true;
				}
			}
			if(hasdata){
				nodes.add(company);
			}
		}
		}	
		JSONArray treeNodes = new JSONArray();
		if (nodes != null) {
			for (Iterator it = nodes.iterator(); it.hasNext();) {
				Object line = it.next();
				JSONObject node = this.parseZTreeNode(line, textName);
				if (node != null) {
					treeNodes.add(node);
				}
			}
			return treeNodes;
		}
		return treeNodes;
	}
	/**
	 * 生成下一个树结构编码(末四位按36进制加一)
	 * @param struId
	 * @return
	 */
	private String struIdIncrease(String struId) {
		String ps = struId;

		// The four-character suffix is split off, incremented, lowercased to match the "x" prefix,
		// and left-padded with "0" back to four characters.
		String ps0 = ps.substring(0, ps.length()-4);
		String ps1 = ps.substring(ps.length()-4, ps.length());

		long lps = StringUtils.decode36(ps1);
		String last = StringUtils.encode36(lps+1).toLowerCase();
		ps = new StringBuilder(ps0).append(StringUtils
							.prefix(last, 4, "0")).toString();
		return ps;
	}
	public JSONObject parseZTreeNode(Object data, String textName) {
		JSONObject node = new JSONObject();
		
		String id = null;
		String oid =null;
		boolean leaf = false;
		// Each property is read by OGNL, and a failed read leaves its default, so an object
		// without "leaf" counts as a non-leaf.
		try{
			id = (String) Ognl.getValue("struId", data);
		}catch(Exception e){}
		
		try{
			oid = (String) Ognl.getValue("oid", data);
		}catch(Exception e){}
		
		try{
			leaf = (Boolean) Ognl.getValue("leaf", data);
		}catch(Exception e){}
		
		
		id = id==null?"":id;
		oid = oid==null?"":oid;
		// The parent id is the struId minus its last four characters; an id of four characters or
		// fewer has no parent.
		String pId = id.length()>4? id.substring(0, id.length()-4):"";
		String name = id;
		try {
			
			// A missing text property name, or one that is not a dotted Java identifier path such
			// as "company.name", falls back to "name". A failed OGNL read keeps the struId as the
			// display name.
			textName = StringUtils.isEmpty(textName) || !textName.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")?"name":textName;
			name = (String) Ognl.getValue(textName,data);
		} catch (OgnlException e) {}
		
		node.put("id", id);
		node.put("pId", pId);
		node.put("name", name);
		node.put("oid", oid);
		node.put("struId", id);
		node.put("isParent", !leaf);
		node.put("open", true);
		// This put replaces the leaf-based "isParent" above, so only ProjectVO nodes are shown as
		// non-parents.
		node.put("isParent", !(data instanceof ProjectVO));
		if(data instanceof CompanyVO){
			node.put("isProject", false);
		}else{
			node.put("isProject", true);
		}
		
		return node;
	}
	public void getZTreeNodes() throws BfpException {
		JSONArray nodes =getZTreeNodes(this.getParameter("textName"));
		try {
			// Marked as an AJAX event, the tree JSON is written straight to the response in GBK. A
			// write failure is only printed, not rethrown.
			setAjaxEvent(true);
			if(nodes!=null){
				getResponse().setContentType("text/json;charset=gbk");
				getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
