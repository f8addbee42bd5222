/*
 * Serves the business plan outline screens: it builds the query-condition HTML, the column titles
 * and row lists for several grids, a company and indicator tree for zTree, and JSON score
 * summaries. It also reorders and re-parents outline details and links them to project plan lines.
 * Almost all reads and writes are SQL or HQL strings assembled by concatenation, with each request
 * value passed through escapeSqlLiteral. Requests share state through the activity context:
 * findByQuery writes "queryTitle", which getZTreeNodes_Project reads, and queryStaffKPI writes
 * "queryTaskWhere", which getStaffIndicatorsList reads. Results go back through
 * addInitData("returnValue", ...) or are written straight to the response.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * Voucher-style main class. It keeps no fields of its own, so all state between calls lives in the
 * request parameters and in the map from getBfpActivityContext().
 */
public class BusinessPlanResolveMain extends HdVoucherMain implements
		IBusinessPlanResolveMain {
	
	/**
	 * Names both detail collections in one comma-separated string; getEditDetailProperty returns
	 * the identical pair, so viewing and editing cover the same two collections.
	 */
	public String getDetailProperty(){
		return "comPlanOutlineLine,comPlanOutlineDetail";
    }
	
	public String getEditDetailProperty() {
		return "comPlanOutlineLine,comPlanOutlineDetail";
	}
	
	/**
	 * Maps three action codes to result names and leaves every other code to the superclass, e.g.
	 * "generateAppraisalLine" yields "createAppraisalLine" and "findByQuery" yields "none". Each
	 * value is returned exactly as spelled here, including "cratePerformPlan".
	 */
	public String getExecActionResult(MAction action) {
		if("generateAppraisalLine".equals(action.getCode())) {
			return "createAppraisalLine";
		}
		if("findByQuery".equals(action.getCode())) {
			return "none";
		}
		if("generatePerformPlan".equals(action.getCode())) {
			return "cratePerformPlan";
		}
		return super.getExecActionResult(action);
	}
	
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}
	
	/**
	 * When the request's property parameter is "businessPerformLine", the plan-line rows are put
	 * into the context under "businessPerformList" before super.execAction runs, so the action
	 * sees them already loaded.
	 */
	public void execAction(MAction action) throws BfpException {
		if("businessPerformLine".equals(this.getParameter("property"))) {
			List lists = getBusinessPerformList();
			this.getBfpActivityContext().put("businessPerformList", lists);
		}
		super.execAction(action);
	}
	
	/**
	 * Only the column titles are stored here; the matching rows come from execAction when property
	 * is "businessPerformLine".
	 */
	public void generatePerformPlan() {
		List title = getBusinessPerformTitle();
		getBfpActivityContext().put("businessPerformTitle", title);
	}
	
	/**
	 * Stores titles and rows for the candidate list used when attaching child indicators.
	 * getTotalLineList returns null when there is no oid parameter, so "totalLineList" may be null
	 * in the context.
	 */
	public void generateAppraisalLine() {
		List title = getTotalLineTitle();
		List lists = getTotalLineList();
		getBfpActivityContext().put("totalLineTitle", title);
		getBfpActivityContext().put("totalLineList", lists);
	}
	
	/**
	 * Saves the chosen company and year as one "company,year" string for getZTreeNodes_Project. A
	 * missing parameter is concatenated as the text "null", e.g. no company and year 2024 give
	 * "null,2024", which the reader checks for.
	 */
	public void findByQuery() {
		this.setUiEvent(true);      	
    	this.getBfpActivityContext().put("queryTitle", this.getParameter("company")+","+this.getParameter("year")); 
    	this.addInitData("returnValue", true);
	}
	
	public void getJqGridData() throws BfpException {
        super.getJqGridData();
    }
	
	/**
	 * Post-processes the JSON only for the grid named "performPlan"; all other grids fall through
	 * to the superclass result unchanged.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page,
            String property, MActivity mActivity) throws BfpException {
        if("performPlan".equals(params.get("name"))) {
        	JSONObject json =  super.getJqGridJsonData(params, dataList, page, property, mActivity);
        	List lists = (List)json.get("rows");
        	// Each row's progressStatus label (produced by the CASE in getPerformPlanList) is
        	// replaced by a span whose background colour comes from
        	// progressStatusCon.getStatusColor. The value is cast to String, so it must be a
        	// string in these rows.
        	for (int i = 0; i < lists.size(); i++) {
        		JSONObject jsonObject = (JSONObject)lists.get(i);
        		
        		if(jsonObject.get("progressStatus") != null) {
        			String str = (String)jsonObject.get("progressStatus");
        			
        			if(str != null) {
        				String color = progressStatusCon.getStatusColor(str);
        				jsonObject.put("progressStatus", "<span style=text-align:left;width:100%;font-size:12px;background-color:"+color+";>"+str+"</span>");
        			}
        		}
        		
        	}
        	return json;
        }
        return super.getJqGridJsonData(params, dataList, page, property, mActivity);
    }
	
	/**
	 * Answers a zTree ajax request by writing the node array as text/json in the gbk charset. If
	 * writing fails, the IOException is only printed and the response stays incomplete.
	 */
	public void getZTreeNodes() throws BfpException {
		JSONArray nodes = getZTreeNodes(getParameter("textName"));
		try {
			setAjaxEvent(true);
			if(nodes != null) {
				getResponse().setContentType("text/json;charset=gbk");  
				getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the plan projects of the given company as one string, "oid@name^" per project. For
	 * example, two plan projects p1 "A" and p2 "B" give "p1@A^p2@B^", with a trailing caret.
	 * Projects whose isPlan() is false are left out, and a null service result gives an empty
	 * string.
	 */
	public void getProjectObject() throws BfpException{     
	    setUiEvent(true);
	    String companyOid = getParameter("companyOid");
	    StringBuffer buffer = new StringBuffer();
	     
	    List list = new ArrayList();
		list.add(new ServiceParam(companyOid, String.class));
		List projectList = (List)InvokeCtrlService("findProjectByCompanyOid", list);
		
		if(projectList != null) {
			for (Iterator iterator = projectList.iterator(); iterator.hasNext();) {
				ProjectVO project = (ProjectVO) iterator.next();
				if(project.isPlan()) {
					String oidAndName = project.getOid() + "@" + project.getName();
					buffer.append(oidAndName).append("^");
				}	
			}
		}
		
		addInitData("returnValue", buffer);
	}
	
	/**
	 * Calls the "findEnumByCode" service with the code as its single String parameter.
	 * parseConditionHTML iterates the returned map as Short keys to String labels.
	 */
	private Map findEnumByCode(String enumCode) throws BfpException {
	    List paramList = new ArrayList();
	    ServiceParam param = new ServiceParam();
	    param.setParam(enumCode);
	    param.setParamType(String.class);
	    paramList.add(param);
	    Map map =  (Map) InvokeCtrlService("findEnumByCode", paramList);
	    return map;
	}
	
	
	/**
	 * Looks up the query scheme by code for the current login through the "mQuerySchemeDomain"
	 * bean. parseConditionHTML uses the result without a null check, so every scheme code in the
	 * conditions must resolve.
	 */
	private MQueryScheme findMquerySchemeByCode(String code) throws BfpException {
		MQuerySchemeDomain mQuerySchemeDomain=(MQuerySchemeDomain)BeanFactoryUtil._singleton().
        getBean("mQuerySchemeDomain");
		MQueryScheme queryScheme =
	           (MQueryScheme)mQuerySchemeDomain.findAllByCode(getLoginNo(),code);
	    return queryScheme;
	}
	
	/**
	 * Only the tree type "ProjectStaffZtree" produces nodes; any other treeType, including a
	 * missing one, yields an empty array.
	 */
	public JSONArray getZTreeNodes(String textName) throws BfpException {
		String treeType = getParameter("treeType");
		if("ProjectStaffZtree".equals(treeType)) {
			return getZTreeNodes_Project(textName);
		}
		return new JSONArray();
	}
	
	/**
	 * Builds the flat node list for the company and indicator tree. Company and year come from
	 * "queryTitle" when findByQuery has stored it; otherwise they come from the companyOid
	 * parameter and the current calendar year.
	 */
	public JSONArray getZTreeNodes_Project(String textName) throws BfpException {
		
		JSONArray allProjectNodes = new JSONArray();
		String companys = "",year = "";
		String queryTitle = (String) getBfpActivityContext().get("queryTitle");
		if(queryTitle != null && !"".equals(queryTitle)) {
			// The limit of -1 keeps empty trailing fields, so "0001," still yields two entries.
			// queryTitle must contain a comma, as findByQuery always writes it, or datas[1] is out
			// of range.
			String[] datas = queryTitle.split(",", -1);
			if(datas[0] != null && !"null".equals(datas[0])) {
				companys = datas[0];
			}
			if(datas[1] != null && !"null".equals(datas[1])) {
				year = datas[1];
			} 
		}else {
			companys = this.getParameter("companyOid");
			Calendar cal=Calendar.getInstance();
			year = cal.get(Calendar.YEAR)+"";
		}
		// The chosen org unit decides flag: a struId of exactly four characters is a single
		// four-character segment, the same segment size that the parent lookup and
		// updateStruIdValue work with. With flag false, setUpCompanyList keeps only the chosen
		// company.
		String hqlc =" from OrgUnitVO vo  where vo.oid='"+escapeSqlLiteral(companys)+"'";
		List coms = (List)this.InvokeCtrlService("findByHQL", hqlc, String.class);
		boolean flag = false;
		if(coms != null && coms.size() !=0 ) {
			OrgUnitVO org = (OrgUnitVO) coms.get(0);
			if(org.getStruId().length()==4) {
				flag = true;
			}
		}
		//查找本公司以及它的下级公司
		allProjectNodes = new JSONArray();
		List crs = setUpCompanyList(flag,companys);
		if (crs == null) {
			crs = new ArrayList();
		}
		CollectionUtils.sort(crs, "struId");
		//实现公司树
		Map cmap = new HashMap<String,CompanyVO>();
		for (Iterator it = crs.iterator(); it.hasNext();) {
			CompanyVO company = (CompanyVO)it.next();
			cmap.put(company.getStruId(), company);
		}
		if (crs != null) {
			for (Iterator it = crs.iterator(); it.hasNext();) {
				CompanyVO company = (CompanyVO)it.next();
				JSONObject node = new JSONObject();
				node.put("id", company.getOid());
				node.put("oid", company.getOid());
				node.put("name", company.getName());
				node.put("Comflag", true);
				node.put("isParent", true);
				node.put("open", true);
				if(company.getStruId().length()>4) {
					// Parent lookup example: struId "00010002" gives "0001". pId is set only when
					// that parent is in the same list, so a company whose parent was filtered out
					// becomes a root node.
					CompanyVO parent = (CompanyVO) cmap.get(company.getStruId().substring(0, company.getStruId().length()-4));
					if(parent!=null){
						node.put("pId", parent.getOid());
					}
				}
				// The non-null "ddd" argument makes getDetailList fetch only the company's
				// top-level details, those with no superior target. The company node is emitted
				// only when it has at least one detail, and always directly before its details,
				// whose pId is the company oid.
				List list = getDetailList(company.getOid(),year+"","ddd",company.getOid(),null);
				if(list!=null && list.size()!=0) {
					allProjectNodes.add(node);
				}
				allProjectNodes.addAll(list);
			}
		}
		// The same array is kept in the context under "allProjectNodes" as well as returned.
		this.getBfpActivityContext().put("allProjectNodes",allProjectNodes);
		return allProjectNodes;
	}
	
	/**
	 * Recursively lists indicator details as zTree nodes for one plan year, filtered to outlines
	 * with fstatus 3 and sorted by fsameLevel. A non-null parentId selects that detail's children;
	 * a non-null logoCom replaces that condition with the company's top-level details, because it
	 * is assigned second.
	 */
	public List getDetailList(String parentId, String year, String logoCom, String comOid, Set tempSet) {
		JSONArray list = new JSONArray();
		String parentIdCon = "";
		if(parentId!=null) {
			parentIdCon=" and detail.fsuperTarget='"+escapeSqlLiteral(parentId)+"'";
		}
		if(logoCom!=null) {
			parentIdCon=" and detail.fsuperTarget is null and vo.fCompanyOid='"+escapeSqlLiteral(comOid)+"' ";
		}
		// The node name joins the target name and the duty person's name with "-", adding the
		// position's org unit name when fposition is set. The + string concatenation and CASE are
		// SQL Server syntax.
		String sql1 = "select detail.foid ,vo.fCompanyOid, case when fposition is null then detail.ftargetName+'-'+staff.TName  else detail.ftargetName+'-'+staff.TName+'-'+org.fName end fname , detail.fsameLevel "
	            +" from TComPlanOutlineDetail detail left join TComPlanOutline vo on detail.fparent=vo.foid  left join TSysCoreStaff staff on staff.toid=vo.fdutyPerson "
	            +"left join TORGUNIT org on org.fOid=vo.fposition "
	            +"where vo.fplanYear='"+escapeSqlLiteral(year)+"' and vo.fstatus=3 "+parentIdCon+" order by fsameLevel asc ";
	    List prs;
		try {
			prs = (List)InvokeCtrlService("findBySQL", sql1, String.class);
			for (Iterator it = prs.iterator(); it.hasNext();) {
				List row = (List) it.next();
				JSONObject node1 = new JSONObject();
				node1.put("id", row.get(0));
				node1.put("oid", row.get(0));
				node1.put("name", row.get(2));
				node1.put("sameLevel", row.get(3)==null ?"":row.get(3));
				// Any detail that has children is marked isParent and its whole subtree is added
				// first, so children appear in the list before their parent node. The recursive
				// call passes logoCom as null, so deeper levels select by fsuperTarget only.
				boolean flag = getdetailNode((String)row.get(0), year, comOid);
				if(flag) {
					node1.put("isParent", true);
					list.addAll(getDetailList((String)row.get(0),year,null,comOid,tempSet));
				}else {
					node1.put("isParent", false);
				}
				node1.put("pId", parentId);
				node1.put("data", true);
				list.add(node1);
			}
		} catch (BfpException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
	    return list;
	}
	
	/**
	 * Reports whether any detail names oid as its superior target. Unlike getDetailList, it does
	 * not filter by year, status or company, and it returns false when the service throws.
	 */
	public boolean getdetailNode(String oid, String year, String comOid) {
		String sql1 = "select detail.foid  "
		            +" from TComPlanOutlineDetail detail left join TComPlanOutline vo on detail.fparent=vo.foid  left join TSysCoreStaff staff on staff.toid=vo.FDUTYPERSON "
		            +" where 1=1 and detail.fsuperTarget='"+escapeSqlLiteral(oid)+"'";
		   List prs = null;
			try {
				prs = (List)InvokeCtrlService("findBySQL", sql1, String.class);
				if(prs == null || prs.size()==0) {
					return false;
				}else {
					return true;
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
		return false;
	}
	
	/**
	 * Lists the indicator rows for the staff KPI view using the four fields that queryStaffKPI
	 * stored in "queryTaskWhere" as staff, position, year and company. A field holding the text
	 * "null" adds no condition. The company field is widened to the company and all its
	 * sub-companies by findAllDetailCompany.
	 */
	public List getStaffIndicatorsList() {
		String sql = "";		
		String queryTaskWhere = (String)getBfpActivityContext().get("queryTaskWhere");
		String staffOid = "", queryStaffKPI = "",year = "",company = "";
		if(queryTaskWhere != null && !"".equals(queryTaskWhere)) {
			String[] datas = queryTaskWhere.split(",", -1);
			
			if(!"null".equals(datas[0])) {
				staffOid = " and com.fdutyPerson='"+escapeSqlLiteral(datas[0])+"'";
			}
			if(!"null".equals(datas[1])) {
				queryStaffKPI = " and fposition='"+escapeSqlLiteral(datas[1])+"'";
			}
			if(!"null".equals(datas[2])) {
				year = " and com.FplanYear= '" + escapeSqlLiteral(datas[2]) + "'";
			}
			if(!"null".equals(datas[3])) {
				String companys = findAllDetailCompany(datas[3]);
				company = " and com.fcompanyOid in  ( "+companys+")";
			}
		}
		// promptType "2" selects the final evaluation columns and "1" the middle ones, both under
		// the same aliases selfC, ffinal and ffinalTest, so one title list serves both. Any other
		// promptType leaves sql empty and the method returns null.
		if("2".equals(this.getParameter("promptType"))) {
			sql = " select   ROW_NUMBER() OVER ( ORDER BY detail.fcreateTime ) fid, detail.foid oid  ,detail.ftargetName, detail.fworkContent, detail.fworkResult , "
			+ "	 fcheckPerson=(select stuff((select TNAME+',' from TComPlanOutlineDetailCheckPersonRel  zh  left join TSysCoreStaff staff on zh.fStaffOid=staff.TOID    where fComPlanOutlineDetailOid=detail.foid for xml path('')),1,1,'') ), "
			+ "	 fevaluatePerson =(select stuff((select TNAME+',' from TComPlanOutlineDetailEvaluatePersonRel  zh  left join TSysCoreStaff staff on zh.fStaffOid=staff.TOID    where fComPlanOutlineDetailOid=detail.foid for xml path('')),1,1,'') ), "
			+ "    upAppraisal=(select  ftargetName from tComPlanOutlineDetail where fOid=detail.fsuperTarget ),"
			+ "	 detail.ffinalSelfEvaluation  selfC "
			+ "	,detail.ffinalEvaluation ffinal "
			+ "	,detail.ffinalTestEvaluation ffinalTest "
			+ "	,detail.fweight   from tComPlanOutlineDetail detail left join tComPlanOutline com on detail.fParent=com.fOid   where 1=1 "+company+year+staffOid+queryStaffKPI;
		}else if ("1".equals(this.getParameter("promptType"))) {
			sql = " select   ROW_NUMBER() OVER ( ORDER BY detail.fcreateTime ) fid, detail.foid oid  ,detail.ftargetName, detail.fworkContent, detail.fworkResult , "
					+ "	 fcheckPerson=(select stuff((select TNAME+',' from TComPlanOutlineDetailCheckPersonRel  zh  left join TSysCoreStaff staff on zh.fStaffOid=staff.TOID    where fComPlanOutlineDetailOid=detail.foid for xml path('')),1,1,'') ), "
					+ "	 fevaluatePerson =(select stuff((select TNAME+',' from TComPlanOutlineDetailEvaluatePersonRel  zh  left join TSysCoreStaff staff on zh.fStaffOid=staff.TOID    where fComPlanOutlineDetailOid=detail.foid for xml path('')),1,1,'') ), "
					+ "   upAppraisal=(select  ftargetName from tComPlanOutlineDetail where fOid=detail.fsuperTarget ),"
					+ "	 detail.fmiddleSelfEvaluation selfC "
					+ "	,detail.fmiddleEvaluation ffinal "
					+ "	,detail.fmiddleTestEvaluation ffinalTest "
					+ "	,detail.fweight   from tComPlanOutlineDetail detail left join tComPlanOutline com on detail.fParent=com.fOid   where 1=1 "+company+year+staffOid+queryStaffKPI;
		}
		  
		List rs=null;
		try {
			if(!"".equals(sql)) {
				// The DAO is fetched per call for the current login number and run with
				// Integer.MAX_VALUE and 1 as its paging arguments, the same pair every list method
				// here uses. A SysException is printed and null is returned.
				BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				rs = dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE, 1);
			}
	   	} catch (SysException e) {
			e.printStackTrace();
		}
	    return rs; 
	}
	
	/**
	 * Column definitions for the staff indicator grid. Each name must equal a column alias in
	 * getStaffIndicatorsList, and oid is both given the display "hidden" and setHidden(true).
	 */
	public List getStaffIndicatorsTitle() {
		List titleList = new ArrayList();
	    TableTitle tt = new TableTitle();
	    tt.setName("oid");
	    tt.setDisplay("hidden");
	    tt.setHidden(true);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("fid");
	    tt.setDisplay("序号");
	    tt.setWidth(30);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("ftargetName");
	    tt.setDisplay("指标名称");
	    tt.setWidth(180);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("fworkContent");
	    tt.setDisplay("工作内容");
	    tt.setWidth(200);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("fworkResult");
	    tt.setDisplay("工作成果");
	    tt.setWidth(200);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("fcheckPerson");
	    tt.setDisplay("检查人");
	    tt.setWidth(130);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("fevaluatePerson");
	    tt.setDisplay("考评人");
	    tt.setWidth(130);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("fweight");
	    tt.setDisplay("权重%");
	    tt.setWidth(40);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("upAppraisal");
	    tt.setDisplay("上级指标");
	    tt.setWidth(180);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("selfC");
	    tt.setDisplay("自评");
	    tt.setWidth(40);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("ffinal");
	    tt.setDisplay("评价");
	    tt.setWidth(40);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("ffinalTest");
	    tt.setDisplay("考价");
	    tt.setWidth(40);
	    titleList.add(tt);
	    
	    return titleList;
	}
	
	/**
	 * Column set for getAppraisalList rows, matched by alias. Here oid only gets the display text
	 * "hidden", without the setHidden(true) call that the other title lists make.
	 */
	public List getAppraisalTitle() {
		List titleList = new ArrayList();
	    TableTitle tt = new TableTitle();
	    tt.setName("oid");
	    tt.setDisplay("hidden");
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("companyUnit");
	    tt.setDisplay("责任单位");
	    tt.setWidth(100);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("responseDepart");
	    tt.setDisplay("责任部门");
	    tt.setWidth(80);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("dutyPerson");
	    tt.setDisplay("责任人");
	    tt.setWidth(80);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("targetName");
	    tt.setDisplay("指标名称");
	    tt.setWidth(130);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("workContent");
	    tt.setDisplay("工作内容");
	    tt.setWidth(350);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("workResult");
	    tt.setDisplay("工作成果");
	    tt.setWidth(200);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("weight");
	    tt.setDisplay("权重");
	    tt.setWidth(40);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("checkPerson");
	    tt.setDisplay("检查人");
	    tt.setWidth(100);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("evaluatePerson");
	    tt.setDisplay("考评人");
	    tt.setWidth(100);
	    titleList.add(tt);
	    return titleList;
	}
	
	/**
	 * Columns for the candidate list from getTotalLineList. The query also returns companyUnit and
	 * responseDepart, which get no column here.
	 */
	public List getTotalLineTitle() {
		List titleList = new ArrayList();
	    TableTitle tt = new TableTitle();
	    tt.setName("oid");
	    tt.setDisplay("hidden");
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("targetName");
	    tt.setDisplay("指标名称");
	    tt.setWidth(200);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("workContent");
	    tt.setDisplay("工作内容");
	    tt.setWidth(200);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("workResult");
	    tt.setDisplay("工作成果");
	    tt.setWidth(200);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("weight");
	    tt.setDisplay("权重");
	    tt.setWidth(40);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("dutyPerson");
	    tt.setDisplay("责任人");
	    tt.setWidth(100);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("checkPerson");
	    tt.setDisplay("检查人");
	    tt.setWidth(100);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("evaluatePerson");
	    tt.setDisplay("考评人");
	    tt.setWidth(100);
	    titleList.add(tt);
	    
	    return titleList;
	}
	
	/**
	 * Finds the details that could be attached below the indicator oid: every detail of a status-3
	 * outline in the current calendar year except oid itself. Returns null when oid is missing.
	 */
	public List getTotalLineList() {
		String oid = this.getParameter("oid");
		String keyword = this.getParameter("keyword");
		List list;
		try {
			if(oid == null || "".equals(oid)) {
				return null;
			}
			Calendar cal=Calendar.getInstance();
			int year=cal.get(Calendar.YEAR);
			String sql = "select detail.fId id,detail.fOid oid, company.FNAME companyUnit, depart.FNAME responseDepart, staff.TNAME dutyPerson, detail.FTARGETNAME targetName, detail.FworkContent workContent, detail.FWORKRESULT workResult, detail.fweight weight, " +
					"STUFF((select ','+TNAME from TSYSCORESTAFF left join TComPlanOutlineDetailCheckPersonRel rel on rel.fComPlanOutlineDetailOid = detail.fOid where TOID = rel.fStaffOid for xml path ('')),1,1,'') checkPerson, "+
					"STUFF((select ','+TNAME from TSYSCORESTAFF left join TComPlanOutlineDetailEvaluatePersonRel evaluatePersonRel on evaluatePersonRel.fComPlanOutlineDetailOid = detail.fOid where TOID = evaluatePersonRel.fStaffOid for xml path ('')),1,1,'') evaluatePerson "+
	                "from TCOMPLANOUTLINEDETAIL detail left join TCOMPLANOUTLINE line on line.fOid = detail.fParent "+
	                "left join TORGUNIT company on company.FOID = line.fcompanyUnit "+
	                "left join TORGUNIT depart on depart.FOID = line.fresponseDepart "+
	                "left join TSYSCORESTAFF staff on staff.TOID = line.FDUTYPERSON where  line.fstatus=3 and line.fplanYear='"+year+"' and detail.foid <> '"+escapeSqlLiteral(oid)+"'";
			// The keyword filter ORs five LIKE tests over department, duty person, target name,
			// work content and work result. Only quotes are escaped, so % or _ typed in the
			// keyword still act as LIKE wildcards.
			if(!StringUtils.isEmpty(keyword)) {
				String kw = escapeSqlLiteral(keyword);
				String condWhere = "";
				condWhere = " and( (depart.FNAME like '%"+kw+"%') or (staff.TNAME like '%"+kw+"%') or (detail.FTARGETNAME like '%"+kw+"%') or (detail.FworkContent like '%"+kw+"%') or (detail.FWORKRESULT like '%"+kw+"%')) ";
				sql +=condWhere;
			}
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			list = dao.findBySQLPage(sql,"id", Integer.MAX_VALUE, 1);
			return list;
		} catch (SysException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Lists the direct children of the "supertarget" parameter whose outline has status 3, using
	 * the same columns as getTotalLineList. Returns null when the parameter is missing or the DAO
	 * throws.
	 */
	public List getAppraisalList() {
		String upTargetOid = this.getParameter("supertarget");
		List list;
		try {
			if(upTargetOid == null || "".equals(upTargetOid)) {
				return null;
			}
			String sql = "select detail.fId id,detail.fOid oid, company.FNAME companyUnit, depart.FNAME responseDepart, staff.TNAME dutyPerson, detail.FTARGETNAME targetName, detail.FworkContent workContent, detail.FWORKRESULT workResult, detail.fweight weight, " +
							"STUFF((select ','+TNAME from TSYSCORESTAFF left join TComPlanOutlineDetailCheckPersonRel rel on rel.fComPlanOutlineDetailOid = detail.fOid where TOID = rel.fStaffOid for xml path ('')),1,1,'') checkPerson, "+
							"STUFF((select ','+TNAME from TSYSCORESTAFF left join TComPlanOutlineDetailEvaluatePersonRel evaluatePersonRel on evaluatePersonRel.fComPlanOutlineDetailOid = detail.fOid where TOID = evaluatePersonRel.fStaffOid for xml path ('')),1,1,'') evaluatePerson "+
		                    "from TCOMPLANOUTLINEDETAIL detail left join TCOMPLANOUTLINE line on line.fOid = detail.fParent "+
		                    "left join TORGUNIT company on company.FOID = line.fcompanyUnit "+
		                    "left join TORGUNIT depart on depart.FOID = line.fresponseDepart "+
		                    "left join TSYSCORESTAFF staff on staff.TOID = line.FDUTYPERSON where FSUPERTARGET = '"+escapeSqlLiteral(upTargetOid)+"'"+
			                " and line.fStatus = 3";
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			list = dao.findBySQLPage(sql,"id", Integer.MAX_VALUE, 1);
			return list;
		} catch (SysException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Column definitions for the perform-plan grid. Names equal the aliases in getPerformPlanList,
	 * and the four date columns are formatted yyyy-MM-dd.
	 */
	public List getPerformPlanTitle() {
		List titleList = new ArrayList();
	    TableTitle tt = new TableTitle();
	    tt.setName("oid");
	    tt.setDisplay("hidden");
	    tt.setHidden(true);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("planTypeCon");
	    tt.setDisplay("计划分类");
	    tt.setWidth(60);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("projectName");
	    tt.setDisplay("项目");
	    tt.setWidth(100);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("code");
	    tt.setDisplay("任务编码");
	    tt.setWidth(60);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("name");
	    tt.setDisplay("任务名称");
	    tt.setWidth(300);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("duration");
	    tt.setDisplay("工期");
	    tt.setWidth(50);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("planstartdate");
	    tt.setDisplay("计划开始日期");
	    tt.setFormat("yyyy-MM-dd");
	    tt.setWidth(90);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("planEndDate");
	    tt.setDisplay("计划结束日期");
	    tt.setFormat("yyyy-MM-dd");
	    tt.setWidth(90);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("progressStatus");
	    tt.setDisplay("完成状态");
	    tt.setWidth(100);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("realStartDate");
	    tt.setDisplay("实际开始日期");
	    tt.setFormat("yyyy-MM-dd");
	    tt.setWidth(90);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("realEndDate");
	    tt.setDisplay("实际结束日期");
	    tt.setFormat("yyyy-MM-dd");
	    tt.setWidth(90);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("delayC");
	    tt.setDisplay("延迟(天)");
	    tt.setWidth(60);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("controlLevel");
	    tt.setDisplay("管控级别");
	    tt.setWidth(80);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("planTypeName");
	    tt.setDisplay("任务分类");
	    tt.setWidth(90);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("responsePeople");
	    tt.setDisplay("责任人");
	    tt.setWidth(150);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("responseDepart");
	    tt.setDisplay("责任部门");
	    tt.setWidth(120);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("checkPeople");
	    tt.setDisplay("检查人");
	    tt.setWidth(150);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("checkdepart");
	    tt.setDisplay("配合部门");
	    tt.setWidth(150);
	    titleList.add(tt);
	    
	    return titleList;
	}
	
	/**
	 * Lists the project plan lines linked to the detail given as "supertarget" through the
	 * TProjectPlanLineComPlanOutlineDetails table. performPlan_create and performPlan_remove write
	 * those links. The progressStatus text produced by its CASE is what getJqGridJsonData colours
	 * for the "performPlan" grid.
	 */
	public List getPerformPlanList() {
		String detailOid = this.getParameter("supertarget");
		try {
			if(detailOid == null || "".equals(detailOid)) {
				return null;
			}
			String sql = " select line.fOid oid, planType.fName planTypeName, project.fName projectName,line.fcode code,line.FNAME name, line.FplanBeginDate   planstartdate, line.fplanEndDate   planEndDate, " +
			    " line.frealStartDate  realStartDate,line.frealEndDate  realEndDate, case line.fprogressStatus when 1 then '已完成' when 2 then '预计延期' when 3 then '正常进行' when 4 then '未开始' end as progressStatus,"+
			    " case line.fcontrolLevel when 1 then '一级' when 2 then '二级' when 3 then '三级' when 4 then '四级' end as controlLevel,"+
			    " case line.fplanType when 1 then '主控计划' when 2 then '专项计划' when 3 then '会议计划' when 4 then '管理计划'  when 5 then '经营目标'  when 6 then '月度计划'  when 7 then '临时计划' end as planTypeCon,"+
			    " line.fduration duration,line.fdelay delayC, checkPeople=STUFF((select ','+TNAME from TSYSCORESTAFF left join TProjectPlanLineCheckPersonRel checkPersonRel on checkPersonRel.fProjectPlanLineOid = line.fOid where TOID = checkPersonRel.fStaffOid for xml path ('')),1,1,''),"+
			    " checkdepart=STUFF((select ','+FNAME from TOrgUnit  left join TPROJECTPLANLINE_DEPART checkPersonRel on checkPersonRel.fprojectplanLine = line.fOid where FOID = checkPersonRel.fdepart for xml path ('')),1,1,''),"+
			    " responsePeople=STUFF((select ','+TNAME from TSYSCORESTAFF left join TProjectPlanLinedutyPersonRel checkPersonRel on checkPersonRel.fProjectPlanLineOid = line.fOid where TOID = checkPersonRel.fStaffOid for xml path ('')),1,1,'') ,"+
			    " org.FNAME responseDepart "+
			    " from tProjectPlanLine line left join tProjectPlan p on line.fParent=p.fOid  left join tSpecializedPlanType planType on planType.fOid=line.fprojectPlanType "+
			    " left join tproject project on project.fOid=line.fproject  left join TOrgUnit org on org.FOID=line.fresponseDepart "+
			    " where '"+escapeSqlLiteral(detailOid)+"' in (select details.fComPlanOutlineDetailOid from TProjectPlanLineComPlanOutlineDetails details where details.fProjectPlanLineOid = line.fOid) ";
		    BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		    List list = dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE, 1);
			return list;
		} catch (SysException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Builds the plan-line list for the business-perform view, limited to plans with status 2 or
	 * 3. Each parameter variable is reused to hold its SQL fragment. A missing or "null" company
	 * falls back to the current company, while the other missing filters are simply dropped.
	 */
	private List getBusinessPerformList() {
		String company = this.getParameter("company");
		String planType = this.getParameter("planType");
		String planBeginDate = this.getParameter("planBeginDate");
		String planComDate = this.getParameter("planComDate");
		if(!"null".equals(company) && company !=null) {
			company = " and p.fCompanyOid='"+escapeSqlLiteral(company)+"'";
		}else {
			company = " and p.fCompanyOid='"+escapeSqlLiteral(this.getCompany().getOid())+"'";
		}
		
		if(!"null".equals(planType) && planType != null) {
			planType = " and line.fplanType='"+escapeSqlLiteral(planType)+"'";
		}else {
			planType = "";
		}
		// Both date filters use equality against the raw parameter text, so only lines with
		// exactly that planned begin or end date match.
		if(!"null".equals(planBeginDate) && planBeginDate != null) {
			planBeginDate = " and line.fplanBeginDate= '" + escapeSqlLiteral(planBeginDate) + "'";
		}else {
			planBeginDate = "";
		}
		if(!"null".equals(planComDate) && planComDate != null) {
			planComDate = " and line.fplanEndDate = '" + escapeSqlLiteral(planComDate)+"'";
		}else {
			planComDate = "";
		}
		String sql = " select line.fOid oid, planType.fName planTypeName, project.fName projectName,line.fcode code,line.FNAME name,line.FplanBeginDate planstartdate,line.fplanEndDate planEndDate, "
	        +" line.frealStartDate  realStartDate  ,line.frealEndDate realEndDate, case line.fprogressStatus when 1 then '已完成' when 2 then '预计延期' when 3 then '正常进行' when 4 then '未开始' end as progressStatus,"
	          +" case line.fcontrolLevel when 1 then '一级' when 2 then '二级' when 3 then '三级' when 4 then '四级' end as controlLevel,"
	          +" case line.fplanType when 1 then '主控计划' when 2 then '专项计划' when 3 then '会议计划' when 4 then '管理计划'  when 5 then '经营目标'  when 6 then '月度计划'  when 7 then '临时计划' end as planTypeCon,"
	          +" line.fduration duration,line.fdelay delayC, "
	          +"checkPeople=STUFF((select ','+TNAME from TSYSCORESTAFF left join TProjectPlanLineCheckPersonRel checkPersonRel on checkPersonRel.fProjectPlanLineOid = line.fOid where TOID = checkPersonRel.fStaffOid for xml path ('')),1,1,''), "
	        +"checkdepart=STUFF((select ','+FNAME from TOrgUnit  left join TPROJECTPLANLINE_DEPART checkPersonRel on checkPersonRel.fprojectplanLine = line.fOid where FOID = checkPersonRel.fdepart for xml path ('')),1,1,''), "
	        +"responsePeople=STUFF((select ','+TNAME from TSYSCORESTAFF left join TProjectPlanLinedutyPersonRel checkPersonRel on checkPersonRel.fProjectPlanLineOid = line.fOid where TOID = checkPersonRel.fStaffOid for xml path ('')),1,1,'') ,"
	        +" org.FNAME responseDepart  "
	        +"from tProjectPlanLine line left join tProjectPlan p on line.fParent=p.fOid  left join tSpecializedPlanType planType on planType.fOid=line.fprojectPlanType  "
	        +"left join tproject project on project.fOid=line.fproject  left join TOrgUnit org on org.FOID=line.fresponseDepart  "
	        +"where p.fStatus in (2,3) ";
	        
		sql = sql + company + planType + planBeginDate + planComDate;
	    BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		try {
			List list = dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE, 1);
			
			return list;
		} catch (SysException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Columns for the business-perform rows; each name matches an alias in
	 * getBusinessPerformList's query.
	 */
	private List getBusinessPerformTitle() {
		List titleList = new ArrayList();
	    TableTitle tt = new TableTitle();
	    tt.setName("oid");
	    tt.setDisplay("hidden");
	    tt.setHidden(true);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("planTypeName");
	    tt.setDisplay("任务分类");
	    tt.setWidth(90);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("projectName");
	    tt.setDisplay("项目");
	    tt.setWidth(130);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("code");
	    tt.setDisplay("任务编码");
	    tt.setWidth(130);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("name");
	    tt.setDisplay("任务名称");
	    tt.setWidth(130);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("planstartdate");
	    tt.setDisplay("计划开始日期");
	    tt.setFormat("yyyy-MM-dd");
	    tt.setWidth(90);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("planEndDate");
	    tt.setDisplay("计划结束日期");
	    tt.setFormat("yyyy-MM-dd");
	    tt.setWidth(90);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("realStartDate");
	    tt.setDisplay("实际开始日期");
	    tt.setFormat("yyyy-MM-dd");
	    tt.setWidth(90);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("realEndDate");
	    tt.setDisplay("实际结束日期");
	    tt.setFormat("yyyy-MM-dd");
	    tt.setWidth(90);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("responsePeople");
	    tt.setDisplay("责任人");
	    tt.setWidth(150);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("responseDepart");
	    tt.setDisplay("责任部门");
	    tt.setWidth(100);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("checkPeople");
	    tt.setDisplay("检查人");
	    tt.setWidth(150);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("checkdepart");
	    tt.setDisplay("配合部门");
	    tt.setWidth(150);
	    titleList.add(tt);
	    
	    return titleList;
	}
	
	/**
	 * Returns the companies offered in the tree. For an outside user company, it lists the inner
	 * companies with the user's own company inserted first, ignoring flag and oid. Otherwise it
	 * asks "getAllPullCompany" with the class code plus "VO" and the user's struId.
	 */
	private List setUpCompanyList(boolean flag, String oid) throws BfpException {
		List l = new ArrayList();
		if (this.getUser().getCompany().isOutcomp()) {
			l = (List) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "findInnerComp", null);
			l.add(0, this.getUser().getCompany());
		} else {
			List paramList = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			CompanyVO companyVO = new CompanyVO();
			param1.setParam(companyVO.getMClassCode()+"VO");
			param1.setParamType(String.class);
			paramList.add(param1);
			ServiceParam param2 = new ServiceParam();
			param2.setParam(this.getUser().getCompany().getStruId());
			param2.setParamType(String.class);
			paramList.add(param2);
			
			l = (List) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "getAllPullCompany", paramList);
			// A null or empty service result is returned as it is; getZTreeNodes_Project turns
			// null into an empty list.
			if (l == null || l.size() == 0) {
				return l;
			}
			boolean b = false;
			boolean outCompany = false;
			for (Iterator it = l.iterator(); it.hasNext();) {
				CompanyVO tmpCompany = (CompanyVO)it.next();
				outCompany = this.getUser().getCompany().isOutcomp() ^ tmpCompany.isOutcomp();
				b = tmpCompany.getOid().equals(this.getUser().getCompany().getOid());
				// With flag false, every company except the one with the given oid is removed
				// through the iterator, so the tree shows a single company. With flag true, the
				// whole pulled list is kept.
				if (!flag) {
					if (!tmpCompany.getOid().equals(oid)) {
						it.remove();
					}
				}
			}
		}
		return l;
	}
	
	/**
	 * Passing the list size as brInt keeps every condition on one table row: for three conditions,
	 * 1%3 and 2%3 are non-zero, so no row break is emitted.
	 */
	public String parseCoreConditionHTML() throws BfpException {
		List conditionList = getCoreConditionList();
		return parseConditionHTML(conditionList,conditionList.size());
	}
	
	public String parsePerformConditionHTML() throws BfpException {
		List conditionList = getPerformConditionList();
		return parseConditionHTML(conditionList,conditionList.size());
	}
	
	/**
	 * Conditions for the business-perform query: a required company combo box from the
	 * "CompanyPrompt" scheme that defaults to the current company, a plan type select given as
	 * ready-made HTML, and two optional date pickers of dataType 6.
	 */
	public List getPerformConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = new ReportCondition();
		//公司
		RelativeVariable variable = new RelativeVariable();
		condition.setProperty("company");
		condition.setLabel("<span id='setIn1'>公司<font color='red'>*</font>&emsp;&emsp;&emsp;</span>");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		condition.setWidth(100);
		condition.setDefalutValue(this.getCompany()==null?null:this.getCompany().getOid());
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		//计划类型
		condition = new ReportCondition();
		condition.setProperty("PlanTypeNew");
		condition.setLabel("<span id='setIn3'>&emsp;&emsp;计划类型<font color='red'>*</font>&emsp;&emsp;</span>");
		condition.setNullProperty(true);
		condition.setDataType((short)2);
		String progressStatus = "<select style='width:100px' id='select_PlanTypeNew' name='select_PlanTypeNew' >"+
			          "<option value='-1'>-请选择-</option>" +
			          "<option value='1'>主控计划</option>" +
			          "<option value='2'>专项计划</option>" +
			          "<option value='3'>会议计划</option>" +
			          "<option value='4'>管理计划</option>" +
			          "<option value='5'>经营目标</option>" +
			          "<option value='6'>月度计划</option>" +
			          "<option value='7'>临时计划</option>" +
			          "</select>";
		// Because comp is set, parseConditionHTML prints the label and this select verbatim and
		// never reaches the dataType switch for this condition.
		condition.setComp(progressStatus);
		conditionList.add(condition);
		//计划开始日期
		condition = new ReportCondition();
		condition.setWidth(100);
		condition.setProperty("planBeginDate");
		condition.setLabel("&emsp;计划开始时间&nbsp;&nbsp;&nbsp;");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		conditionList.add(condition);
		//计划结束日期
		condition = new ReportCondition();
		condition.setWidth(100);
		condition.setProperty("planComDate");
		condition.setLabel("&emsp;计划完成时间&nbsp;&nbsp;&nbsp;");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * Conditions for the core view: company as in the perform list, year as a dataType 2 text
	 * field that defaults to the current year, and a view select with options 1 and 2.
	 */
	public List getCoreConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = new ReportCondition();
		//公司
		RelativeVariable variable = new RelativeVariable();
		condition.setProperty("company");
		condition.setLabel("<span id='setIn1'>公司<font color='red'>*</font>&emsp;&emsp;&emsp;</span>");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		condition.setWidth(100);
		condition.setDefalutValue(this.getCompany()==null?null:this.getCompany().getOid());
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		//年份--默认当前年份
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("<span id='setIn2'>&emsp;&emsp;年度<font color='red'>*</font>&emsp;&emsp;</span>");
		condition.setNullProperty(false);
		condition.setWidth(100);
		condition.setDataType((short)2);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(System.currentTimeMillis()));
		int year = calendar.get(Calendar.YEAR);
		condition.setDefalutValue(year);
		conditionList.add(condition);
		
		//任务视图
		condition = new ReportCondition();
		condition.setProperty("taskView");
		condition.setLabel("<span id='setIn3'>&emsp;&emsp;视图<font color='red'>*</font>&emsp;&emsp;</span>");
		condition.setNullProperty(true);
		condition.setDataType((short)2);
		String progressStatus = "<select style='width:100px' id='select_taskView' name='select_taskView' >"+
			          "<option value='1'>指标视图</option>" +
			          "<option value='2'>人员指标视图</option>" +
			          "</select>";
		condition.setComp(progressStatus);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	/**
	 * 
	 * @param conditionList 参数项目。
	 * @param brInt         一行显示多少。
	 * @throws BfpException
	 */
	public String parseConditionHTML(List conditionList,int brInt) throws BfpException{
		StringBuffer buffer = new StringBuffer();
		try {
			if (conditionList != null && conditionList.size() > 0) {
				buffer.append(
						"<table border='0' cellpadding='0' align='left' cellspacing='0'><tr>");
				// A new table row starts at every multiple of brInt after the first item. For
				// example, brInt 2 with five conditions puts indices 0 and 1 in row one, 2 and 3
				// in row two, and 4 in row three.
				for (int iCo = 0; iCo < conditionList.size(); iCo++) {
					if(iCo == 0||iCo%brInt!=0){
						buffer.append("<td><div style='padding-left:0px;word-wrap:break-word; word-break:break-all;display:block;width:100%;'>");
					}else{
						buffer.append("</tr><tr><td><div style='padding-left:0px;word-wrap:break-word; word-break:break-all;display:block;width:100%;'>");
					}
					Object obj = conditionList.get(iCo);
					ReportCondition condition = (ReportCondition)obj;
					String property = condition.getProperty();
					int width       = condition.getWidth();
					boolean visible = condition.isVisible();
					String comp = condition.getComp();
					Object defaultValue = condition.getDefalutValue();
					// Conditions without a property are skipped before any control is written.
					if (property == null || property.equals("")) {
						//--property 为空的不予处理
						continue;
					}
					if (comp != null) {
						//赋予指定的条件对象
						buffer.append("<span id='"+property+"' style='display:inline;margin-left:0px;'>").append(condition.getLabel())
								.append(comp).append("</span>");
						continue;
					}
					// An invisible condition becomes a hidden input that carries its default
					// value, or an empty value when the default is null or empty.
					if (!visible) {
						//不显示的--hidden对象
						buffer.append("<span style='display:inline'>");
						buffer.append("<input ").append(" type='hidden' name='")
								.append(property).append("'").append(" value='");
						if (defaultValue != null && !"".equals(defaultValue)) {
							buffer.append(defaultValue).append("' >");
						}else {
							buffer.append("' >");
						}
						buffer.append("</span>");
						buffer.append("</div></td>");
						continue;
					}
					boolean readOnly = condition.isReadOnly();
					short dataType = condition.getDataType();
					String display = condition.getLabel();
					//数据类型
					switch (dataType) {
						case 1:
							//数字类型，--integer
							buffer.append("<span  id='"+property+"' style='display:inline;margin-left:0px;'>");
							buffer.append(display);
							buffer.append("<input width='70' onblur=\"this.value=this.value.replace(/[^0-9-]+/,'');\" class='text' style='width:100px' type='text'");
							buffer.append("onfocus=\"setImeMode('Integer');\"onkeypress=\"return checkString('Integer')\"");
							if (readOnly) {
								buffer.append("  readonly ");
								buffer.append(" style=\"color:gray\" ");
							}
							if (defaultValue != null && !"".equals(defaultValue)) {
								buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
							}else {
								buffer.append("name='").append(property).append("'>");
							}
							buffer.append("</span>");
							break;
						// Unlike the other cases, the span id gets a "span_" prefix here so that
						// the input itself can take the bare property as its id.
						case 2:
							//字符类型--字符串类型
							buffer.append("<span  id='span_" + property + "'" + "style='display:inline;margin-left:0px;'>");
							buffer.append(display);
							buffer.append("<input width='70' id='" + property + "' class='text' style='width:"
									+ width + "px' type='text'");
							if (readOnly) {
								buffer.append("  readonly ");
								buffer.append(" style=\"color:gray\" ");
							}
							if (defaultValue != null && !"".equals(defaultValue)) {
								buffer.append(" value='").append(defaultValue).append(
										"' name='").append(property).append(
										"'>");
							} else {
								buffer.append("name='").append(property).append("'>");
							}
							buffer.append("</span>");
							break;
						case 3:
							//枚举类型--下拉选择
							buffer.append("<span  id='"+property+"' style='display:inline;margin-left:0px;'>");
							buffer.append(display);
							// A read-only enum select is disabled and renamed Select_property;
							// because disabled controls are not submitted in HTML forms, the
							// hidden input under the real name carries the value, with -1 when
							// there is no default.
							if (readOnly) {
								if (defaultValue != null && !"".equals(defaultValue)) {
									buffer.append("<input type='hidden' name ='").append(property).append("' value='").append(defaultValue).append("'>");
								}else {
									buffer.append("<input type='hidden' name ='").append(property).append("' value='").append("-1").append("'>");
								}
								buffer.append("<select name ='Select_").append(property).append("' disabled style='width:120px;'>");
							}else {
								buffer.append("<select name ='").append(property).append("' style='width:120px;'>");
							}
							String enmuCode = condition.getEnumProperty();
							if (enmuCode != null && !"".equals(enmuCode)) {
								try {
									Map enumVals = this.findEnumByCode(enmuCode);
									if (enumVals != null && enumVals.size() > 0) {
										buffer.append("<option value='-1'>--</option>");
										Iterator<Map.Entry<Short,String>> iter = enumVals.entrySet().iterator();
										while (iter.hasNext()) {
											Map.Entry<Short,String> entry = iter.next();
											if(defaultValue!= null && !"".equals(defaultValue)) {
												// An option is preselected when its key as text
												// equals the trimmed default, e.g. key 2 and default
												// " 2 " match.
												if(String.valueOf(entry.getKey()).equals(defaultValue.toString().trim())) {
													buffer.append("<option selected value='")
													.append(entry.getKey()).append("'>").append(
															entry.getValue()).append(
															"</option>");
												}else {
													buffer.append("<option value='")
													.append(entry.getKey()).append("'>").append(
															entry.getValue()).append(
															"</option>");
												}
											}else {
												buffer.append("<option value='")
												.append(entry.getKey()).append("'>").append(
														entry.getValue()).append(
														"</option>");
											}
										}
									}
								} catch (BfpException e) {
									e.printStackTrace();
								}
							}
							buffer.append("</select>");
							buffer.append("</span>");
							break;
						case 4:
							//逻辑类型
							buffer.append("<span  id='"+property+"' style='display:inline;margin-left:0px;'>");
							buffer.append(display);
							if (defaultValue != null && !"".equals(defaultValue)) {
								// The read-only radios are disabled and renamed Radio_property, so
								// a hidden input under the real property name submits the default
								// value.
								if (readOnly) {
									buffer.append("<input type='radio' value=1 name='Radio_")
											.append(property).append("' ")
											.append("1".equals(defaultValue.toString().trim()) ? "checked" : "")
											.append(" disabled>是")
											.append("<input type='radio' value=0 name='Radio_")
											.append(property)
											.append("' ")
											.append("0".equals(defaultValue.toString()
													.trim()) ? "checked" : "")
											.append(" disabled> 否");
									buffer.append("<input type='hidden' name='")
											.append(property).append("' value='")
											.append(defaultValue.toString()).append(
													"'>");
								} else {
									buffer.append("<input type='radio' value=1 name='")
											.append(property).append("' ")
											.append("1".equals(defaultValue.toString().trim()) ? "checked" : "")
											.append("> 是")
											.append("<input type='radio' value=0 name='")
											.append(property)
											.append("' ")
											.append("0".equals(defaultValue.toString().trim()) ? "checked" : "")
											.append(">");
								}
							}else {
								buffer.append("<input type='radio' value=1 name='").append(property).append("' >是").
								append("<input type='radio' value=0 name='").append(property).append("' >否");
							}
							buffer.append("</span>");
							break;
						case 5:
							//浮点类型
							buffer.append("<span id='"+property+"' style='display:inline;margin-left:0px;'>");
							buffer.append(display);
							buffer.append("<input width='70' id='Select_" + property + "'" +
								" onblur=\"this.value=this.value.replace(/[^0-9-]+/,'');\"" +
								" class='text' style='width:" + width +
								"px;' type='text'");
							buffer.append("onfocus=\"setImeMode('Float');\"onkeypress=\"return checkString('Float')\"");
							if (readOnly) {
								buffer.append("  readonly ");
								buffer.append(" style=\"color:gray\" ");
							}
							if (defaultValue != null && !"".equals(defaultValue)) {
								buffer.append(" value='").append(defaultValue).append(
										"' name='").append(property).append(
										"'>");
							} else {
								buffer.append("name='").append(property).append("'>");
							}
							buffer.append("</span>");
							break;
						// Date conditions get no wrapping span. The input carries class Wdate, and
						// a script call with the property name follows it.
						case 6:
							//date类型
							buffer.append(display);
							buffer.append("<input class=\"Wdate\" name=\"").append(
									property).append("\"  type=\"text\"  style=\"width:").append(
									width).append("px;\"  ");
							if (readOnly) {
								buffer.append("  readonly ");
								buffer.append(" style=\"color:gray\" ");
							}
							if (defaultValue != null && !"".equals(defaultValue)) {
								buffer.append(" value='").append(defaultValue).append(
										"' name='").append(property).append(
										"'>");
							} else {
								buffer.append("name='").append(property).append("'>");
							}
							buffer.append(
									"<script>DateTimePicker.create('")
									.append(property)
									.append("');</script>");
							break;
						case 7:
							buffer.append("<span   id='"+property+"' style='display:inline;margin-left:0px;'>");
							buffer.append(display);
							RelativeVariable variable = condition.getRelativeVariable();
							String displayProperty = variable.getDisplayProperty();
							String hiddenProperty = variable.getHiddenProperty();
							boolean  combox = variable.isCombox();
							boolean tree = variable.isTree();
							String querySchema = variable.getQuerySchema();
							// For the "ProjectPrompt" scheme with a current company, a customWhere
							// is set on the scheme so that only that company's projects are
							// offered.
							MQueryScheme mQueryScheme = this.findMquerySchemeByCode(querySchema);
							if(mQueryScheme.getCode().equals("ProjectPrompt") && this.getCompany()!=null){
								mQueryScheme.setValue("customWhere", " and ProjectVO.company.oid='"+this.getCompany().getOid()+"'");
							}
							MClass mclass = mQueryScheme.getMClass();
							// Lookup mode is used when the condition is not a combo box or is a
							// tree. A hidden input holds the chosen value, and a visible
							// "display"+property text box swaps its value with hiddenValue on
							// focus and blur.
							if (!combox || tree) {
								//参照
								buffer.append("<input type='hidden' name='").append(
										property).append("' value='").append(
										"").append("'>");
								buffer.append("<input class='text' type='text' style='width:100px'")
										.append(" name='display")
										.append(property).append("' value='");
								if (defaultValue != null && !"".equals(defaultValue)) {
									buffer.append(defaultValue.toString());
								}
								buffer.append("'").append(" onfocus='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}' ")
										.append(" onblur='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}' ");
								if (!tree) {
									String activityCode = this.getParameter("activitycode");
									// The activity code is URL-encoded as UTF-8 before it is
									// placed in the dialog URL; an encoding failure is caught by
									// the outer catch and rethrown as a BfpException.
									activityCode = activityCode==null?null:java.net.URLEncoder.encode(activityCode, "UTF-8");
									StringBuffer jsChange = new StringBuffer();
									jsChange.append("onchange=\"if(event.srcElement.value!=''||event.srcElement.hiddenValue!=''){").
									append("var rs = window.showModalDialog('mainFrame.action?url=prompt.action?operation=findByProperty%26activitycode=").
									append(activityCode).append("%26MClassCode=").append(mclass.getCode()).append(
									"%26property=").append(hiddenProperty+","+displayProperty).append("%26value='+encodeURIComponent(encodeURIComponent(event.srcElement.value))").
									append(");event.srcElement.value=rs==null?'':rs[1]==null?'':rs[1]; event.srcElement.hiddenValue=rs==null?'':rs[2]==null?'':rs[2];" +
									"if(event.srcElement.parentElement.children(1)!=null){" +
									"event.srcElement.parentElement.children(1).value=rs==null?'':rs[0]==null?'':rs[0];}}\" ");
									buffer.append(jsChange);
								}
								buffer.append(" onkeydown=\"if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}\"");
								if (readOnly) {
									buffer.append("disabled");
								}
								buffer.append(">").append("<img src='images/lookup.gif' style='cursor:hand'");
								if (readOnly) {
									buffer.append("%26disabled%26");
								}
								if (tree) {
									buffer.append("onclick='var rs =invoker(\"treePrompt\",\"initial\",null,null,\"%26property=");
								} else {
									buffer.append("onclick='var rs =invoker(\"prompt\",\"initial\",null,null,\"%26property=").append(hiddenProperty).append(",");
								}
								buffer.append(displayProperty).append("%26MClassCode=")
										.append(mclass.getCode()).append("%26schemeCode=")
										.append(querySchema)
										.append("\");if(rs!=null){document.all(\"display")
										.append(property).append(
												"\").value=rs[2]==null?\"\":rs[2];document.all(\"")
										.append(property).append(
												"\").value=rs[0]==null?\"\":rs[0];document.all(\"display")
										.append(property).append(
												"\").hiddenValue=rs[1]==null?\"\":rs[1];}'>");
							} else if (combox && !tree) {
								// For a read-only combo box with a default, a hidden input submits
								// the default's oid (or its text) while the visible select is
								// disabled.
								if (defaultValue != null && readOnly) {
									if (defaultValue instanceof IBfpValueObject) {
										buffer.append("<input type='hidden' name='")
												.append(property).append("' value='")
												.append(
														((IBfpValueObject) defaultValue)
																.getOid()).append("'>");
									} else {
										buffer.append("<input type='hidden' name='")
												.append(property).append("' value='")
												.append(defaultValue.toString())
												.append("'>");
									}
									buffer.append("<select style='width:80px'  id='Select_")
											.append(property).append("' name='Select_")
											.append(property).append("' disabled>");
								} else if (defaultValue == null && readOnly) {
									if (property.equals("company")) {
										buffer.append("<select style='width:100px' name='Select_")
										 	.append(property)
										 	.append("' id='Select_company'  >");
									} else if(property.equals("project")) {
										buffer.append("<select style='width:100px' name='Select_")
									 	.append(property)
									 	.append("' id='Select_project'  >");
									}else {
										buffer.append("<select style='width:80px'  id='Select_")
										 	.append(property).append("' name='Select_")
										 	.append(property).append("' disabled>");
									}
								}else {
									if (property.equals("company")) {
										buffer.append("<select style='width:100px' name='")
										 	.append(property)
										 	.append("'  id='Select_company' >");
									} else if(property.equals("project")) {
										buffer.append("<select style='width:100px' name='Select_")
									 	.append(property)
									 	.append("' id='Select_project' >");
									}else {
										buffer.append("<select style='width:").append(width).append(
												"px' id='Select_").append(property)
												.append("' name='").append(property)
												.append("'>");
									}
								}
								buffer.append("<option  value='-1'>--</option>");
								// The scheme must be set on the query main first, because
								// getQueryDataList takes no scheme and reads from the current one.
								this.getQueryMain().setCurrentScheme(mQueryScheme);
								List dataList = this.getQueryMain().getQueryDataList(false, true);
								if (dataList != null && dataList.size() > 0) {
									Object o;
									IBfpValueObject valueObject;
									MNameElement element;
									for (Iterator it = dataList.iterator(); it.hasNext();) {
										o = it.next();
										if (o instanceof IBfpValueObject) {
											valueObject = (IBfpValueObject) o;
											// An option is selected when the default, either a
											// value object or its text, matches the row's oid
											// after trimming on either side. Only IBfpValueObject
											// and MNameElement rows are rendered; other row types
											// are skipped.
											if(defaultValue!=null&& defaultValue instanceof IBfpValueObject && ((IBfpValueObject)defaultValue).getOid().trim().equals(valueObject.getOid())) {
												buffer.append("<option selected value='")
												.append(valueObject.getOid()).append("'>").append(
														BeanUtils.getProperty(	
																valueObject,
																displayProperty))
														.append("</option>");
											}else if(defaultValue!=null &&  defaultValue.toString().trim().equals(valueObject.getOid())) {
												buffer.append("<option selected value='")
												.append(valueObject.getOid()).append("'>").append(
														BeanUtils.getProperty(	
																valueObject,
																displayProperty))
														.append("</option>");
											}else if(defaultValue!=null && defaultValue instanceof IBfpValueObject && ((IBfpValueObject)defaultValue).getOid().equals(valueObject.getOid().trim())) {
												buffer.append("<option selected value='")
												.append(valueObject.getOid()).append("'>").append(
														BeanUtils.getProperty(	
																valueObject,
																displayProperty))
														.append("</option>");
											}else {
												buffer.append("<option value='")
												.append(valueObject.getOid()).append(
														"'>").append(
														BeanUtils.getProperty(	
																valueObject,
																displayProperty))
														.append("</option>");
											}
										} else if (o instanceof MNameElement) {
											element = (MNameElement) o;
											if(defaultValue!=null &&  defaultValue.toString().trim().equals(element.getOid())) {
												buffer.append("<option selected value='")
												.append(element.getOid()).append("'>").append(
														BeanUtils.getProperty(	
																element,
																displayProperty))
														.append("</option>");
											}else if(defaultValue!=null && defaultValue instanceof IBfpValueObject && ((IBfpValueObject)defaultValue).getOid().equals(element.getOid().trim())) {
												buffer.append("<option selected value='")
												.append(element.getOid()).append("'>").append(
														BeanUtils.getProperty(	
																element,
																displayProperty))
														.append("</option>");
											}else {
												buffer.append("<option value='")
												.append(element.getOid()).append(
														"'>").append(
														BeanUtils.getProperty(	
																element,
																displayProperty))
														.append("</option>");
											}
										}
									}
								}
								buffer.append("</select></span>");
							}
							break;
						default:
							break;
						}
					buffer.append("</div></td>");
				}
				buffer.append("</tr></table>");
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e instanceof BfpException ? (BfpException) e : new BfpException(e.toString());
		}
		return buffer.toString();
	}
	
	/**
	 * Stores the four filters for getStaffIndicatorsList as "staff,position,year,company", where
	 * missing values become "null". It then returns the first matching outline's middle and year
	 * scores as JSON in returnValue. When nothing matches, no returnValue is added.
	 */
	public void queryStaffKPI() {
		this.setUiEvent(true);
		String staffOid = "",queryStaffKPI = "", year = "", companyOid = "";
		staffOid = this.getParameter("staffOid");
		queryStaffKPI = this.getParameter("queryStaffKPI");
		year = this.getParameter("year");
		companyOid = this.getParameter("company");
		this.getBfpActivityContext().put("queryTaskWhere", staffOid+","+queryStaffKPI+","+year+","+companyOid);
		String companyOids = findAllDetailCompany(companyOid);
		String query = "";
		if(queryStaffKPI != null && !"".equals(queryStaffKPI)) {
			query = "and vo.position.oid='"+escapeSqlLiteral(queryStaffKPI)+"'";
		}
		// The company filter uses the quoted list from findAllDetailCompany, so outlines of
		// sub-companies match as well; the position condition is added only when queryStaffKPI is
		// non-empty.
		String hql = "from ComPlanOutlineVO vo where vo.dutyPerson.oid='" + escapeSqlLiteral(staffOid) +"' "+
				" and vo.planYear='" + escapeSqlLiteral(year) + "' and vo.company in ("+companyOids+") "+query;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam(hql, String.class);
		paramList.add(param);
		ComPlanOutlineVO vo = null;
		try {
			List list =
				(List)InvokeCtrlService("findByHQL", paramList);
			if(list!=null && list.size()!=0) {
				vo =  (ComPlanOutlineVO) list.get(0); 
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		if(vo != null) {
			Map map = new HashMap();
			map.put("middleEvaluate", vo.getMiddleEvaluate());
			map.put("middleSelfEvaluate", vo.getMiddleSelfEvaluate());
			map.put("middleTestEvaluate", vo.getMiddleTestEvaluate());
			map.put("yearEvaluate", vo.getYearEvaluate());
			map.put("yearSelfEvaluate", vo.getYearSelfEvaluate());
			map.put("yearTestEvaluate", vo.getYearTestEvaluate());
			map.put("middleOverallScore", vo.getMiddleOverallScore());
			map.put("yearOverallScore", vo.getYearOverallScore());
			this.addInitData("returnValue", Jacksons.toJson(map));
		}
	}
	
	/**
	 * Returns the given company and every type-1 org unit whose struId starts with its struId, as
	 * a quoted SQL list. For example, rows a and b build "'a','b',", and the last comma is cut to
	 * give "'a','b'". With no rows, only the given oid is quoted. On a service error the result is
	 * an empty string.
	 */
	private String findAllDetailCompany(String companyOid) {
		String companyOids = "";
		String selectCom = "select foid oid from TOrgUnit where FTYPE=1 and FSTRUID like (select FSTRUID+'%' from TOrgUnit where FOID='"+escapeSqlLiteral(companyOid)+"')";
		List coms;
		try {
			coms = (List)InvokeCtrlService("findBySQL", selectCom, String.class);
			if(coms != null && !coms.isEmpty()) {
				for (Object object : coms) {
					List list = (List) object;
					if(list!=null && list.size()!=0) {
						companyOids+="'"+escapeSqlLiteral(String.valueOf(list.get(0)))+"',";
					}
				}
			}
			if(!"".equals(companyOids)) {
				companyOids = companyOids.substring(0, companyOids.length()-1);
			}else {
				companyOids = "'"+escapeSqlLiteral(companyOid)+"'";
			}
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		return companyOids;
	}
	
	/**
	 * Loads one detail by primary key and writes its scores, texts, weight and people directly to
	 * the response as UTF-8 JSON. "queryIndstorWhere" is kept in the context as
	 * "detail,year,company". When the detail is missing or a lookup fails, nothing is written.
	 */
	public void queryIndstorKPI() {
		String detailOid = getParameter("detailOid");
		String year = getParameter("year");
		String companyOid = getParameter("company");
		this.getBfpActivityContext().put("queryIndstorWhere", detailOid+","+year+","+companyOid);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam("ComPlanOutlineDetailVO", String.class);
		paramList.add(param);
		param = new ServiceParam(detailOid, String.class);
		paramList.add(param);
		try {
			ComPlanOutlineDetailVO detail = (ComPlanOutlineDetailVO)InvokeCtrlService("findByPrimaryKey", paramList);
			if(detail!=null) {
				Map map = new HashMap();
				map.put("middleEvaluate", detail.getMiddleEvaluation());
				map.put("middleSelfEvaluate", detail.getMiddleSelfEvaluation());
				map.put("middleTestEvaluate", detail.getMiddleTestEvaluation());
				map.put("yearEvaluate", detail.getFinalEvaluation());
				map.put("yearSelfEvaluate", detail.getFinalSelfEvaluation());
				map.put("yearTestEvaluate", detail.getFinalTestEvaluation());
				map.put("kpi", detail.getKpi()==null?"":detail.getKpi().getName());
				map.put("targetName", detail.getTargetName());
				// Line breaks are removed from the work content before it goes into the JSON, e.g.
				// "a\r\nb" becomes "ab".
				if(detail.getWorkContent()!=null) {
					String workContext = detail.getWorkContent().replace("\n", "");
					if(!"".equals(workContext) && workContext!=null) {
						workContext = workContext.replace("\r", "");
					}
					map.put("workContent", workContext);
				}else {
					map.put("workContent", detail.getWorkContent());
				}
				map.put("workResult", detail.getWorkResult());
				map.put("weight", detail.getWeight());
				map.put("superTarget", detail.getSuperTarget()==null?"":detail.getSuperTarget().getTargetName());
				// Check and evaluate persons are each joined into one name list, and the final
				// comma is cut, e.g. two staff give "A,B".
				Set set = detail.getCheckPerson();
				String staffName = "";
				for (Iterator it = set.iterator(); it.hasNext();) {
					StaffVO staff = (StaffVO) it.next();
					staffName+=staff.getName()+",";
				}
				if(!"".equals(staffName)) {
					staffName = staffName.substring(0, staffName.length()-1);
				}
				map.put("checkPerson", staffName);
				staffName = "";
				Set check = detail.getEvaluatePerson();
				for (Iterator it = check.iterator(); it.hasNext();) {
					StaffVO staff = (StaffVO) it.next();
					staffName+=staff.getName()+",";
				}
				if(!"".equals(staffName)) {
					staffName = staffName.substring(0, staffName.length()-1);
				}
				map.put("evaluatePerson", staffName);
				try {
					getResponse().setCharacterEncoding("utf-8");
					getResponse().getWriter().println(Jacksons.toJson(map));
					return;
				} catch (IOException e) {
					e.printStackTrace();
				} 
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * For the "staffP" component with a company given, the staff prompt is limited to duty persons
	 * of status-3 outlines in the chosen year within the company and its sub-companies. Other
	 * components use the superclass. "true" is returned in both cases.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		String year = getParameter("year");
		String companyOid = getParameter("company");
		// Only an empty company parameter is replaced by the user's company; a null one stays
		// null. The sub-company list below repeats the logic of findAllDetailCompany.
		if(companyOid!=null && companyOid.isEmpty()) {
			companyOid = this.getUser().getCompany().getOid();
		}
		String companyOids = "";
		String selectCom = "select foid oid from TOrgUnit where FTYPE=1 and FSTRUID like (select FSTRUID+'%' from TOrgUnit where FOID='"+escapeSqlLiteral(companyOid)+"')";
		List coms2 = (List)InvokeCtrlService("findBySQL", selectCom, String.class);
		if(coms2 != null && !coms2.isEmpty()) {
			for (Object object : coms2) {
				List list = (List) object;
				if(list!=null && list.size()!=0) {
					companyOids+="'"+escapeSqlLiteral(String.valueOf(list.get(0)))+"',";
				}
			}
		}
		if(!"".equals(companyOids)) {
			companyOids = companyOids.substring(0, companyOids.length()-1);
		}else {
			companyOids = "'"+escapeSqlLiteral(companyOid)+"'";
		}
		if("staffP".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and StaffVO.oid in (select comPlanOutlineVo.dutyPerson.oid from ComPlanOutlineVO comPlanOutlineVo where comPlanOutlineVo.planYear='"+escapeSqlLiteral(year)+"' and comPlanOutlineVo.status=3 and comPlanOutlineVo.company.oid in ("+companyOids+"))  ");
			}
		}else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true"); 
	}
	
	/**
	 * Swaps the sameLevel order keys of a node and its neighbour with two separate updates. For
	 * example, moving up a node with 1002 whose previous sibling has 1001 gives the node 1001 and
	 * the sibling 1002. An empty moveType changes nothing but still answers true.
	 */
	public void moveNode() {
		this.setUiEvent(true);
		String moveType = this.getParameter("moveType");
		if(moveType == null || "".equals(moveType)) {
			
		}else if("moveUp".equals(moveType)) {
			String oid = this.getParameter("oid");
			String sameLevel = this.getParameter("sameLevel");
			String preNodeOid = this.getParameter("preNodeOid");
			String preSameLevel = this.getParameter("preSameLevel");
			String sql1 = "update TComPlanOutlineDetail set fsamelevel='"+escapeSqlLiteral(preSameLevel)+"' where foid='"+escapeSqlLiteral(oid)+"'";
			String sql2 = "update TComPlanOutlineDetail set fsamelevel='"+escapeSqlLiteral(sameLevel)+"' where foid='"+escapeSqlLiteral(preNodeOid)+"'";
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(sql1, String.class);
			paramList.add(param);
			List paramList1 = new ArrayList();
			ServiceParam param1 = new ServiceParam(sql2, String.class);
			paramList1.add(param1);
			try {
				InvokeCtrlService("getBusinessExecuteBySQL", paramList);
				InvokeCtrlService("getBusinessExecuteBySQL", paramList1);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}else if("moveDown".equals(moveType)) {
			String oid = this.getParameter("oid");
			String sameLevel = this.getParameter("sameLevel");
			String nextNodeOid = this.getParameter("nextNodeOid");
			String nextSameLevel = this.getParameter("nextSameLevel");
			String sql1 = "update TComPlanOutlineDetail set fsamelevel='"+escapeSqlLiteral(nextSameLevel)+"' where foid='"+escapeSqlLiteral(oid)+"'";
			String sql2 = "update TComPlanOutlineDetail set fsamelevel='"+escapeSqlLiteral(sameLevel)+"' where foid='"+escapeSqlLiteral(nextNodeOid)+"'";
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(sql1, String.class);
			paramList.add(param);
			List paramList1 = new ArrayList();
			ServiceParam param1 = new ServiceParam(sql2, String.class);
			paramList1.add(param1);
			try {
				InvokeCtrlService("getBusinessExecuteBySQL", paramList);
				InvokeCtrlService("getBusinessExecuteBySQL", paramList1);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Changes the depth of a detail. levelUp moves it under the grandparent pPId, or to no
	 * superior target when pPId is empty. levelDown makes it the last child of preNodeOid.
	 */
	public void levelNode() {
		this.setUiEvent(true);
		String moveType = this.getParameter("moveType");
		if("levelUp".equals(moveType)) {
			String oid = this.getParameter("oid");
			String pId = this.getParameter("pId");
			String pPId = this.getParameter("pPId");
			if("".equals(pPId)) {
				pPId = "fsuperTarget = null ";
			}else {
				pPId = "fsuperTarget = '"+ escapeSqlLiteral(pPId) +"' ";
			}
			String nodes = this.getParameter("nodes");
			String sameLevel = "", sql = "";
			// nodes holds "oid^sameLevel" pairs separated by commas. The entry for the old parent
			// pId gives the moved node that parent's key plus one, e.g. "p^1002" gives 1003. Every
			// other listed node has its own key raised by one, e.g. "q^1003" becomes 1004. pId
			// must be present, since equals is called on it.
			if(nodes != null && !"".equals(nodes)) {
				String[] datas = nodes.split(",");
				for(int i=0;i<datas.length; i++) {
					String[] data = datas[i].split("\\^");
					if(pId.equals(data[0])) {
						sameLevel =updateStruIdValue(data[1],1);
						sql = "update TComPlanOutlineDetail set fsamelevel='"+escapeSqlLiteral(sameLevel)+"' , "+pPId+" where foid='"+escapeSqlLiteral(oid)+"'";
					}else {
						sameLevel =updateStruIdValue(data[1],1);
						sql = "update TComPlanOutlineDetail set fsamelevel='"+escapeSqlLiteral(sameLevel)+"'  where foid='"+escapeSqlLiteral(data[0])+"'";
					}
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam(sql, String.class);
					paramList.add(param);
					try {
						InvokeCtrlService("getBusinessExecuteBySQL", paramList);
					} catch (BfpException e) {
						e.printStackTrace();
					}
				}
			}
			this.addInitData("returnValue", true);
		}else if("levelDown".equals(moveType)) {
			String oid = this.getParameter("oid");
			String preNodeOid = this.getParameter("preNodeOid");
			String lastSameLevel = this.getParameter("lastSameLevel");
			// A missing lastSameLevel gives the first child key "1001"; otherwise the key after
			// the last child is used, e.g. "1004" gives "1005".
			if(!"".equals(lastSameLevel) && lastSameLevel != null) {
				lastSameLevel = updateStruIdValue(lastSameLevel,1);
			}else {
				lastSameLevel = "1001";
			}
			String sql = "update TComPlanOutlineDetail set fsamelevel='"+escapeSqlLiteral(lastSameLevel)+"' , fsuperTarget='"+escapeSqlLiteral(preNodeOid)+"' where foid='"+escapeSqlLiteral(oid)+"'";
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(sql, String.class);
			paramList.add(param);
			try {
				InvokeCtrlService("getBusinessExecuteBySQL", paramList);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		this.addInitData("returnValue", true);
	}

	/**
	 * Attaches every detail in the comma-separated detailOid list below the indicator oid. Each
	 * child is checked with recursionDownTask before its fsuperTarget is updated. An error stops
	 * the loop, and children handled earlier stay attached.
	 */
	public void appraisalLine_create() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		if(oid == null || "".equals(oid)) {
			return;
		}
		List list;
		List paramList2 = new ArrayList();
		paramList2.add(new ServiceParam("ComPlanOutlineDetailVO", String.class));
		paramList2.add(new ServiceParam(oid, String.class));
		ComPlanOutlineDetailVO comUp = (ComPlanOutlineDetailVO)InvokeCtrlService("findByPrimaryKey", paramList2);
		String detailOid = this.getParameter("detailOid");
		String[] datas = detailOid.split(",");
		String sql = "";
		for(int i=0; i<datas.length; i++) {
			String detail = datas[i];
			if(detail == null || "".equals(detail)) {
				continue;
			}
			list = new ArrayList();
			List paramList1 = new ArrayList();
			paramList1.add(new ServiceParam("ComPlanOutlineDetailVO", String.class));
			paramList1.add(new ServiceParam(detail, String.class));
			ComPlanOutlineDetailVO comDown = (ComPlanOutlineDetailVO)InvokeCtrlService("findByPrimaryKey", paramList1);
			list.add(comDown);
			// The list starts with the child, and recursionDownTask then walks upward from the new
			// parent. Meeting the child on that path means the attachment would create a loop, so
			// an exception is thrown.
			recursionDownTask(list,comUp);
			sql = " update TComPlanOutlineDetail set fsuperTarget='"+escapeSqlLiteral(oid)+"' where foid='"+escapeSqlLiteral(detail)+"' ";
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(sql, String.class);
			paramList.add(param);
			InvokeCtrlService("getBusinessExecuteBySQL", paramList);
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Adds detail and then each superior target in turn until the top is reached. It throws when a
	 * detail is already in the list, as judged by list.contains. For example, with A above B,
	 * attaching A under B seeds [A], adds B, then finds A again and throws.
	 */
	public void recursionDownTask(List list, ComPlanOutlineDetailVO detail) throws BfpException {
		if(!list.contains(detail)) {
			list.add(detail);
			ComPlanOutlineDetailVO vo = detail.getSuperTarget();
			if(vo != null) {
				recursionDownTask(list,vo);
			}
		}else {
			throw new BfpException("下级指标定义有错,请核实!");
		}
	}
	
	/**
	 * Detaches a detail from its superior target, making it top-level. Failures are printed and
	 * the result is still true.
	 */
	public void appraisalLine_remove() {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		String sql = " update TComPlanOutlineDetail set fsuperTarget=null where foid='"+escapeSqlLiteral(oid)+"' ";
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam(sql, String.class);
		paramList.add(param);
		try {
			InvokeCtrlService("getBusinessExecuteBySQL", paramList);
		} catch (BfpException e) { 
			e.printStackTrace();
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Links each plan line oid in detailOid to the detail oid, skipping pairs for which a select
	 * already returns a non-empty first row. A failure for one line is printed and the loop
	 * continues with the next.
	 */
	public void performPlan_create() {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		if(oid == null || "".equals(oid)) {
			return;
		}
		String detailOid = this.getParameter("detailOid");
		String[] datas = detailOid.split(",");
		String sql = "";
		for(int i=0; i<datas.length; i++) {
			String detail = datas[i];
			try {
				sql = "  select * from  TProjectPlanLineComPlanOutlineDetails where fProjectPlanLineOid='"+escapeSqlLiteral(detail)+"' and fComPlanOutlineDetailOid='"+escapeSqlLiteral(oid)+"' ";
				List paramList1 = new ArrayList();
				ServiceParam param1 = new ServiceParam(sql, String.class);
				paramList1.add(param1);
				List list = (List)InvokeCtrlService("findbySQL", paramList1);
				if(list!=null && !list.isEmpty()) {
					List rs = (List) list.get(0);
					if(rs != null && rs.size()!=0) {
						continue;
					}
				}
				sql = "  insert into TProjectPlanLineComPlanOutlineDetails (fProjectPlanLineOid,fComPlanOutlineDetailOid) values ('"+escapeSqlLiteral(detail)+"','"+escapeSqlLiteral(oid)+"')";
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam(sql, String.class);
				paramList.add(param);
				InvokeCtrlService("getBusinessExecuteBySQL", paramList);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Deletes one link between a plan line and a detail, and only when both oids are present;
	 * returnValue is true in every case.
	 */
	public void performPlan_remove() {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		String ProjectPlanLineOid = this.getParameter("projectPlanLineOid");
		if(oid != null && !"".equals(oid) && ProjectPlanLineOid != null && !"".equals(ProjectPlanLineOid)) {
			String sql = " delete from TProjectPlanLineComPlanOutlineDetails   where fProjectPlanLineOid='"+escapeSqlLiteral(ProjectPlanLineOid)+"' and fComPlanOutlineDetailOid='"+escapeSqlLiteral(oid)+"' ";
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(sql, String.class);
			paramList.add(param);
			try {
				InvokeCtrlService("getBusinessExecuteBySQL", paramList);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Adds sum to the last four characters read as a base-36 number and left-pads the result to
	 * four characters, keeping any prefix. For example, "10011001" plus 1 gives "10011002" and
	 * "100z" plus 1 gives "1010". Letters come back lower case, and "zzzz" plus 1 grows to
	 * "10000".
	 */
	public String updateStruIdValue(String struid, int sum) {
		String beforelast4 = "";
		String last4 = "";
		if(struid.length() > 4) {
			beforelast4 = struid.substring(0,struid.length()-4);
			last4 = struid.substring(struid.length()-4,struid.length());
		}else{
			last4 = struid;
		}
		String currentStruID = "";
		int i = Integer.parseInt(last4, 36)+sum;
		currentStruID += Integer.toString(i, 36);
		if(currentStruID.length()==1) {
			currentStruID = "000"+currentStruID;
		}else if(currentStruID.length() ==2) {
			currentStruID = "00"+currentStruID;
		}else if(currentStruID.length() ==3) {
			currentStruID = "0"+currentStruID;
		}
		return beforelast4+currentStruID;
	}
	
	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal, e.g. O'Neil
	 * becomes O''Neil. Null is returned as null and then concatenates as the text null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Rebuilds the candidate titles and rows with the current parameters, such as a new keyword.
	 */
	public void filter() throws BfpException {
		generateAppraisalLine();
	}
}
