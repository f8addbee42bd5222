/*
 * Drives a voucher screen that assembles a project plan summary from approved plan lines of one
 * company and project. create() runs native SQL over plan lines and plans, prunes stage rows that
 * have no leaf left below them, fetches missing ancestor stages, and turns each row into a summary
 * line through the Map-based copier. Request filters pass between calls through the activity
 * context: AuditProjectPlanSummaryList feeds the list query built in getQueryMain,
 * checkAuditProjectPlanSummary stores selected oids keyed by login, and queryDetaileList stores
 * search terms that resetStruId applies and then clears on the next line grid load. Lines form a
 * tree through struid, where each level adds four characters, and findLineNextLayer and setSubCode
 * walk that tree to recompute leaf flags and dotted codes.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AuditProjectPlanSummaryLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AuditProjectPlanSummaryVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

/**
 * Extends the voucher main with summary-specific creation, list and grid filtering, line
 * renumbering and column layout for the detail collection named by getDetailProperty.
 */
public class AuditProjectPlanSummaryMain extends PHdVoucherMain implements IAuditProjectPlanSummaryMain {

	/**
	 * Names the detail collection of the voucher; the same string is matched in getTableMUIItem
	 * and getJqGridJsonData to pick out the summary line grid.
	 */
	public String getDetailProperty() {
		return "auditProjectPlanSummaryLine";
	}

	/**
	 * Editing works on the same detail collection as display, so both properties return the same
	 * name.
	 */
	public String getEditDetailProperty() {
		return "auditProjectPlanSummaryLine";
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		if ("create".equals(action.getCode()) || "modify".equals(action.getCode()) || "showInformation".equals(action.getCode()) ) {
			super.execAction(action);
			List rs = new ArrayList();
			List<ServiceParam> splist = new ArrayList();
			// Plan types are fetched in two passes, property "1" then "2", and appended to one
			// list, so the dropdown shows the first group before the second; a null or empty
			// result adds nothing.
			splist.add(new ServiceParam(String.valueOf(1), String.class));
			List list_td = (List) InvokeCtrlService("findSpecializedPlanTypeSByProperty", splist);
			if (list_td != null && !list_td.isEmpty()) {
				for (Iterator ita = list_td.iterator(); ita.hasNext();) {
					SpecializedPlanTypeVO value = (SpecializedPlanTypeVO) ita.next();
					Node node = new Node(value.getOid(), value.getName());
					rs.add(node);
				}
			}
			splist = new ArrayList();
			splist.add(new ServiceParam(String.valueOf(2), String.class));
			list_td = (List) InvokeCtrlService("findSpecializedPlanTypeSByProperty", splist);
			if (list_td != null && !list_td.isEmpty()) {
				for (Iterator ita = list_td.iterator(); ita.hasNext();) {
					SpecializedPlanTypeVO value = (SpecializedPlanTypeVO) ita.next();
					Node node = new Node(value.getOid(), value.getName());
					rs.add(node);
				}
			}
			addInitData("specializedPlanType", rs);
			AuditProjectPlanSummaryVO vo = (AuditProjectPlanSummaryVO)getValueObject();
			// Responsible-department options are published only when the summary already carries
			// departments; null entries in that collection are skipped.
			if(vo!=null&&vo.getSummaryDepart()!=null){
				rs = new ArrayList();
				Collection<DepartmentVO> SummaryDepart = vo.getSummaryDepart();
				for(DepartmentVO depart : SummaryDepart){
					if(depart!=null){
						Node node = new Node(depart.getOid(),depart.getName());
						rs.add(node);
					}
				}
				addInitData("responseDepartValue", rs);
			}
		} else {
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		if ("AuditProjectPlanSummaryList".equals(action.getCode())) {
			return "AuditProjectPlanSummaryList";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void initial() throws BfpException{
		super.initial();
	}


	/**
	 * Stores the list filters in the activity context as given; the query built by getQueryMain
	 * reads companyoid and projectoid on every later fetch, so this must run before the list
	 * loads. That query reads only those two keys.
	 */
	public void AuditProjectPlanSummaryList(){
		String companyoid = getParameter("company");
		String projectoid = getParameter("project");
		String departStr = getParameter("departStr");
		getBfpActivityContext().put("companyoid", companyoid);
		getBfpActivityContext().put("projectoid", projectoid);
		getBfpActivityContext().put("departStr", departStr);
	}
	/**
	 * Built on the first getQueryMain call and reused for the life of this instance.
	 */
	BfpQueryMain  queryMain= null;


	@Override
	public IBfpQueryMain getQueryMain() {
		if(queryMain==null)
		{
			queryMain= new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException{
					MQueryScheme ms = null;
					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();

						// The scheme and the parameter set are copied, the extra conditions go
						// onto the copy, and the copy then replaces the scheme held by mQueryData
						// instead of the original being edited in place.
						ms=(MQueryScheme)m.clone();
						mdp = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					Iterator iter = null;
					if(ms!=null){
						iter = ms.getMQueryConditionList()==null?null:ms.getMQueryConditionList().iterator();
					}
					// Each filter is appended with a leading "and", so any existing customWhere is
					// kept and each non-empty context value narrows the result; single quotes are
					// doubled so an oid stays inside its literal, e.g. o'1 becomes 'o''1'.
					String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere");
					if(getBfpActivityContext().get("companyoid")!=null&&StringUtils.isNotEmpty(getBfpActivityContext().get("companyoid").toString())){
						String companyoid = getBfpActivityContext().get("companyoid").toString();
						customWhere += (" and AuditProjectPlanSummaryVO.company.oid ='"+companyoid.replace("'", "''")+"' ");
					}
					if(getBfpActivityContext().get("projectoid")!=null&&StringUtils.isNotEmpty(getBfpActivityContext().get("projectoid").toString())){
						String projectoid = getBfpActivityContext().get("projectoid").toString();
						customWhere += (" and AuditProjectPlanSummaryVO.project.oid ='"+projectoid.replace("'", "''")+"' ");
					}
					// The combined condition is also kept under customWhere_page and applied again
					// when no jqGridInitial_ entry exists for the requested property.
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					String property = getParameter("property");
					if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					}
					ms.getMQueryConditionList();
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return queryMain;
	}


    /**
     * Checks the responsible departments through the checkResponseDepartStatus service and returns
     * its message to the page as returnValue; without both company and project the check is
     * skipped and an empty string is returned.
     */
    public void checkAuditProjectPlanSummary() throws BfpException{
    	setUiEvent(true);
    	String rs = "";
    	String companyoid = getParameter("company");
    	String projectoid = getParameter("project");
    	String oids = getParameter("oids");
		if(StringUtils.isNotEmpty(companyoid)&&StringUtils.isNotEmpty(projectoid))
    	{
    		String departoids = getParameter("departStr");
    		List<ServiceParam> splist = new ArrayList();
    		splist.add(new ServiceParam(companyoid, String.class));
    		splist.add(new ServiceParam(projectoid, String.class));
    		splist.add(new ServiceParam(departoids, String.class));
    		String checkStr = (String)InvokeCtrlService("checkResponseDepartStatus", splist);
    		if(StringUtils.isNotEmpty(checkStr)){
    			// The service text is treated as ending with one separator character, which is cut
    			// off; e.g. "A,B," becomes "A,B".
    			rs=checkStr.substring(0, checkStr.length()-1);
    		}
    	}
		// The selected oids are stored under a key built from the login number, so each login
		// keeps its own selection; create reads this key back.
		getBfpActivityContext().put(getLoginNo()+"oids", oids);
    	addInitData("returnValue", rs);
    }

	@Override
	public void create() throws BfpException {
		long t1=System.currentTimeMillis();
		super.create();
		AuditProjectPlanSummaryVO vo = (AuditProjectPlanSummaryVO)getValueObject();
		String companyoid = getParameter("company");
		String projectoid = getParameter("project");
		// Reads back the oids saved by checkAuditProjectPlanSummary for this login, or an empty
		// string when none were saved.
		String oids = (getBfpActivityContext().get(getLoginNo()+"oids")==null?"":(String)getBfpActivityContext().get(getLoginNo()+"oids"));
    	if(StringUtils.isNotEmpty(companyoid)&&StringUtils.isNotEmpty(projectoid))
    	{
    		// Company and project are attached as objects that carry only their oid.
    		vo.setIsSummaryDepart(true);
    		CompanyVO company = new CompanyVO();
    		company.setOid(companyoid);
    		vo.setCompany(company);
    		ProjectVO project = new ProjectVO();
    		project.setOid(projectoid);
    		vo.setProject(project);
    		String SummaryDepartStr="";
    		Set<DepartmentVO> summaryDepart = new HashSet();
    		String auditTypeStr = getParameter("auditTypeStr");
    		String departoid = getParameter("departStr");
    		// Each column gets an alias that the Map-based copier reads by name, so renaming an
    		// alias here breaks that method. The stuff(... for xml path('')) subqueries join
    		// related staff, departments and outline details into comma lists ordered by oid, so
    		// name and oid lists line up; stuff removes the leading comma.
    		String select=
    			"SELECT DISTINCT mx.fOid AS oid,"+
    			"ROW_NUMBER() over(order by mx.fid) as [index],"+
    			"mx.fid AS line_index,"+
    			"mx.FCode AS code,"+
    			"mx.FName AS name,"+
    			"mx.foperationStatus as operationStatus,"+
    			"mx.fstandard AS standard,"+
    			"mx.fbeforeTaxkCode as beforeTaxkCode,"+
    			"mx.fbeforeTaxkCodeInfo AS beforeTaxkCodeInfo,"+
    			"mx.FISLEAF as isLeaf,"+
    			"mx.FtemplateLeaf as templateLeaf,"+
    			"mx.FclassCode as classCode,"+
    			"mx.FtaskSingleOid AS taskSingleOid,"+
    			"mx.FSTRUID AS struid,"+
    			"mx.FplanTypeOid as planTypeOid,"+
    			"mx.FtemplateDuration as templateDuration,"+
    			"mx.FtaskDuration as taskDuration,"+
    			"mx.Fduration as duration,"+
    			"CONVERT(varchar(100), mx.fplanBeginDate, 23) planBeginDate,"+
    			"CONVERT(varchar(100), mx.FplanEndDate, 23) planEndDate,"+
    			"CONVERT(varchar(100), mx.FREALSTARTDATE, 23) realBeginDate,"+
    			"CONVERT(varchar(100), mx.FrealEndDate, 23) realEndDate,"+
    			"CONVERT(varchar(100), mx.FlastbackFeedDate, 23) lastbackFeedDate,"+
    			"mx.fremark remark,"+
    			"mx.fdelay delay,"+
    			"mx.ffinallyRemark finallyRemark,"+
    			"mx.ftemplateDurationText templateDurationText,"+
    			"mx.foldprogressStatus oldprogressStatus,"+
    			"mx.fdelayReason delayReason,"+
    			"mx.fremedialMeasure remedialMeasure,"+
    			"CONVERT(varchar(100), mx.FexpecteEndDate, 23) expecteEndDate,"+
    			"mx.fbackFeed as backFeed,"+
    			"mx.FallTaskStatus as allTaskStatus,"+
    			"mx.fcontrolLevel controlLevel,"+
    			"mx.fparent AS parentStr,"+
    			"mx.FprojectSpecialPlanOid as projectSpecialPlanOid,"+
    			"lx.fName AS projectPlanTypeName,"+
    			"lx.foid as projectPlanTypeOid, "+
    			"node.fName AS groupManagementNodeName,"+
    			"node.foid groupManagementNodeOid,"+
    			"delayReasonClassfiy.fName AS delayReasonClassfiyName,"+
    			"delayReasonClassfiy.foid delayReasonClassfiyOid,"+
    			"org.fname AS responseDepartName,"+
    			"org.foid AS responseDepartOid,"+
    			"mx.FCURRENTPROGRESS as progress,"+
    			"mx.fprogressStatus as progressStatus, "+
    			"(select (stuff((select ',' +yg.tname from TProjectPlanLinedutyPersonRel rel,TSYSCORESTAFF yg where rel.fProjectPlanLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as responsePeopleName, "+
    			"(select (stuff((select ',' +yg.tname from TProjectPlanLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as checkPersonName, "+
    			"(select (stuff((select ',' +bm.fname from TPROJECTPLANLINE_DEPART  rel,TORGUNIT bm where  rel.fprojectplanLine=mx.fOid and rel.fdepart=bm.foid order by bm.foid for xml path('')),1,1,''))) as coorDepartName, "+
    			"(select (stuff((select ',' +yg.toid from TProjectPlanLinedutyPersonRel rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as responsePeopleOid, "+
    			"(select (stuff((select ',' +yg.toid from TProjectPlanLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as checkPersonOid, "+
    			"(select (stuff((select ',' +bm.foid from TPROJECTPLANLINE_DEPART  rel,TORGUNIT bm where  rel.fprojectplanLine=mx.fOid and rel.fdepart=bm.foid order by bm.foid for xml path('')),1,1,''))) as coorDepartOid, "+
    			"(select (stuff((select ',' +bm.ftargetName from TProjectPlanLineComPlanOutlineDetails  rel,TComPlanOutlineDetail bm where  rel.fProjectPlanLineOid=mx.fOid and rel.fComPlanOutlineDetailOid=bm.foid order by bm.foid for xml path('')),1,1,''))) as comPlanOutlineDetailsName, "+
    			"(select (stuff((select ',' +yg.foid from TProjectPlanLineComPlanOutlineDetails rel,TComPlanOutlineDetail yg where  rel.fProjectPlanLineOid=mx.fOid and rel.fComPlanOutlineDetailOid=yg.foid order by yg.foid for xml path('')),1,1,''))) as comPlanOutlineDetailsOid, "+
    			"(select (stuff((select ',' +fr.foid from TPlanFrontTaskLine fr where fr.fparent=mx.fOid order by foid for xml path('')),1,1,''))) as frontTaskLineOid, "+
    			"mx.fisMilestone as isMilestone,"+
    			"mx.fkpiGetScore as kpiGetScore,"+
    			"mx.fkpiScoreValue as kpiScoreValue,"+
    			"mx.ftaskGetScore as taskGetScore,"+
    			"mx.ftaskScoreValue as taskScoreValue, "+
    			"mx.fisKey as isKey,"+
    			"mx.fkeyPath as keyPath,"+
    			"mx.fautoPlan as autoPlan,"+
    			"mx.fworkResults as workResults,"+
    			"mx.fformationType as formationType,"+
    			"mx.fprojectPlanMasterOid as projectPlanMasterOid, "+
    			"mx.fbackFeedStatus as backFeedStatus,"+
    			"mx.fstandardPeroidEmu as standardPeroidEmu,"+
    			"mx.fdurationText as durationText,"+
    			"mx.flayerSum as layerSum, "+
    			"mx.fwhetherTemplate as whetherTemplate,"+
    			"mx.fmaster as master,"+
    			"mx.fimportAddProgressStatus importAddProgressStatus,"+
    			"mx.fplanType as planType "
    		;
    		// Plan lines are joined to their plan and lookup tables with outer joins, so a missing
    		// type, node, delay reason or department leaves those columns null instead of dropping
    		// the line; lines with operation status 3 are excluded here.
    		String from = " FROM TProjectPlanLine mx " 
    			+ " LEFT OUTER JOIN TProjectPlan p ON p.foid= mx.fparent "
    			+ " LEFT OUTER JOIN TSPECIALIZEDPLANTYPE lx ON mx.fprojectPlanType= lx.fOid"
    			+ " LEFT OUTER JOIN TGroupManagementNode node ON mx.fgroupManagementNode= node.fOid"
    			+ " LEFT OUTER JOIN TDelayReason delayReasonClassfiy ON mx.fdelayReasonClassfiy= delayReasonClassfiy.fOid"
    			+ " LEFT OUTER JOIN TOrgUnit org ON org.fOid= mx.fresponseDepart"
    			+ " where 1=1 and mx.foperationStatus !=3 ";
    		
    		String where=" ";
    		// Conditions are built as fragments because the same company, project and department
    		// filters are reused in several statements below.
    		String companyCon = " and p.fCompanyOid='" + companyoid.replace("'", "''") + "' ";
    		String projectCon = " and p.fProject='" + projectoid.replace("'", "''") + "' ";
    		String departCon = "";
    		String pdepartCon="";
    		// A department list narrows plans by their responsible department and lines by theirs;
    		// toSqlInValue quotes each comma-separated oid.
    		if(StringUtils.isNotEmpty(departoid)){
    			pdepartCon = " and p.fresponseDepart in " + toSqlInValue(departoid) + " ";
	    		departCon = " and org.fOid in " + toSqlInValue(departoid) + " ";
    		}
    		// Only lines with both planned dates are summarised.
    		String dataCon = " and mx.fplanBeginDate is not null and mx.fplanEndDate is not null ";
    		where = where 
    				+ companyCon 
    				+ projectCon 
    				+ departCon
    				+ dataCon;
    		String spsql = "";
    		List list = null;
    		String spOidcon = "";
    		// For audit types other than "1", specialised plans are limited to approved type-2
    		// plans that have a source voucher and whose oid does not already appear on a leaf
    		// line of a summary with status 2 or 3, so a plan is not summarised twice.
    		if(StringUtils.isNotEmpty(auditTypeStr)&&!auditTypeStr.equals("1")){
    			spsql=" select foid as spoid from TProjectPlan p where  p.fStatus = 3 and p.FplanType=2 and p.fSrcVoucherOid is not null "
    				+ companyCon  
    				+ projectCon  
    				+ pdepartCon
    				+" and not EXISTS ( select l.fprojectSpecialPlanOid from TAuditProjectPlanSummaryline l left join TAuditProjectPlanSummary ap on ap.foid =l.fParent "
    				+" where ap.fStatus in (2,3) and l.fleaf=1 and l.FprojectSpecialPlanOid is not null and l.FprojectSpecialPlanOid !='' and l.fprojectSpecialPlanOid=p.foid ) ";
    			list = this.findBySQLMap(spsql);
        		if(CollectionUtils.isNotEmpty(list)){
        			String spOidStrs = "";
        			for(Iterator it = list.iterator();it.hasNext();){
        				Map sline = (Map) it.next();
        				String spoid=(String) sline.get("spoid");
        				if(StringUtils.isNotEmpty(spoid)){
        					spOidStrs+=spoid+",";
        				}
        			}
        			// The trailing comma is removed before the IN list is built; when no oid was
        			// found spOidcon stays empty and no plan restriction is added.
        			if(spOidStrs!=null&&spOidStrs.endsWith(",")){
        				spOidStrs = spOidStrs.substring(0, spOidStrs.length()-1);
        				spOidcon = " and p.foid in " + StringUtils.commaStrToSqlInValue(spOidStrs) + " ";
        			}
        		}
    		}
    		
    		// psql is the bare select with joins and no conditions; later branches start from it
    		// and carry their own filters.
    		String psql = select + from;
    		String sql = select + from + where;
    		String where1 = " p.fStatus=3 and mx.fplanType =2"+spOidcon;
    		String where2 =" mx.fplanType =1 and p.fStatus=3 and p.Foid in ( "
				+"select p.fsrcvoucherOid from TProjectPlan p where p.fStatus = 3 and  p.FplanType=2  "
    			+ companyCon  
    			+ projectCon
    			+ pdepartCon
    			+" )";
    		// The statement becomes a UNION of two branches: leaf lines of approved type-2 plans,
    		// optionally limited by spOidcon, and lines of type-1 plans that are the source
    		// vouchers of approved type-2 plans in the same company, project and departments.
    		// UNION also drops identical rows.
    		sql += " and mx.FISLEAF=1 and "+where1 + dataCon + " UNION " + sql + " and " +where2;
    		
    		// Approved type-2 plans may list related specialised plan oids in
    		// frelationSpecialPlanOids; these restrict the type-1 lines further below.
    		String spSql=" select p.frelationSpecialPlanOids spOids from TProjectPlan p where p.fStatus = 3 and p.FplanType=2 "
    			+ companyCon  
    			+ projectCon
    			+ pdepartCon
    			+ spOidcon;
    		
    		list = this.findBySQLMap(spSql);
    		if(CollectionUtils.isNotEmpty(list)){
    			String spOids = "";
    			for(Iterator it = list.iterator();it.hasNext();){
    				Map sline = (Map) it.next();
    				String spoid=(String) sline.get("spOids");
    				if(StringUtils.isNotEmpty(spoid)){
    					// Each stored list is treated as ending with one separator, which is
    					// dropped before a comma is added; e.g. "a,b," and "b,c," give "a,b,b,c".
    					spOids+=(spoid.substring(0, spoid.length()-1)+",");
    				}
    			}
    			if(spOids!=null&&spOids.endsWith(",")){
    				spOids = spOids.substring(0, spOids.length()-1);
    			}
    			// The map drops repeated oids while result keeps first-seen order; "a,b,b,c"
    			// becomes the three quoted values a, b, c joined by commas, with quoting done by
    			// fillSingleQuote.
    			Map map = new HashMap();
    			String[] strArr = spOids.split(",");
    			String result = "";
    			if(strArr != null) {  
    	            for (int i = 0; i < strArr.length; i++) {  
    	                if(map.get(strArr[i])==null){  
    	                	map.put(strArr[i], strArr[i]);  
    	                	result += StringUtils.fillSingleQuote(strArr[i])+",";  
    	                }   
    	            }  
    	        }  
    			if(!StringUtils.isEmpty(result)) {  
    	            result = result.substring(0, result.lastIndexOf(","));  
    	        }
    			// Narrows the type-1 branch to leaf lines whose task oid is in the list and adds a
    			// third branch for non-leaf type-1 lines with the same task oids, so stages above
    			// those tasks are fetched as well.
    			sql += ( " and mx.FISLEAF=1 and mx.ftaskSingleOid in ("+result+") " + " UNION " + psql + " and "+ where2 +" and mx.FISLEAF=0 and mx.ftaskSingleOid in ("+result+") "); 
    		}
    		// Rows come back in struid order, so each stage precedes its descendants.
    		String orderby = " order by mx.fstruid";
    		List rs = findBySQLMap(sql+orderby);
        	if(rs!=null&&!rs.isEmpty()){
        		// The longest leaf struid gives the depth of the deepest task; at four characters
        		// per level, its length over four is the number of pruning passes.
        		String struId = "";
        		for (Iterator it = rs.iterator();it.hasNext();) {
        			Map line = (Map) it.next();
					String leafStr = line.get("isLeaf")+"";
					if(leafStr.equals("1")){
						String struid = (String)line.get("struid");
						if(struid.length()>struId.length()){
							struId=struid;
						}
					}
				}
        		if(StringUtils.isNotEmpty(struId)){
        			int cc=struId.length()/4;
        			for(int j=0;j<cc;j++){
        				// Each pass removes non-leaf rows with no direct child left, a child being
        				// a row whose struid is four characters longer and starts with the
        				// stage's. With stages 0001 and 00010001 and no leaf below, pass one keeps
        				// 0001 because 00010001 is still there and removes 00010001; pass two
        				// removes 0001.
        				for (Iterator it = rs.iterator();it.hasNext();) {
        					Map line = (Map) it.next();
        					if(line==null||line.isEmpty()){
        						continue;
        					}
        					boolean leaf = line.get("isLeaf").toString().equals("1")?true:false;
        					if(!leaf){
        						List list1 = new ArrayList();
        						for(Iterator coll = rs.iterator();coll.hasNext();){
        							Object o = coll.next();
        							Map map = (Map)o;
        							String pstruId=(String)map.get("struid");
        							if (pstruId != null && !StringUtils.isEmpty(pstruId) && pstruId.length()-4==line.get("struid").toString().length() && pstruId.substring(0, line.get("struid").toString().length()).equals(line.get("struid").toString())){
        								list1.add(map);
        							}
        						}
        						if(CollectionUtils.isEmpty(list1)){
        							it.remove();
        						}
        					}
        				}
        			}
        		}
        		// If no leaf row remains after pruning, the result is dropped entirely and the
        		// summary gets no lines.
        		boolean flag=true;
        		out:for (Iterator it1 = rs.iterator();it1.hasNext();) {
    				Map line = (Map) it1.next();
    				if(line==null||line.isEmpty()){
						continue;
					}
					boolean leaf = line.get("isLeaf").toString().equals("1")?true:false;
					if(flag&&leaf){
						flag=false;
						break out;
					}
    			}
        		if(flag){
        			rs=null;
        		}
				
				// Ancestors missing from the result are collected next so each remaining row keeps
				// its full chain of stages.
				if(CollectionUtils.isNotEmpty(rs)&&!flag){//子阶段会汇总到上一层级
					Map rsstruidMap = ScheduleManagerHelper.ListToMap(rs, "struid");
					Map pStruidMap = new HashMap();
					for (Iterator it2 = rs.iterator();it2.hasNext();) {
        				Map line = (Map) it2.next();
        				if(line==null||line.isEmpty()){
							continue;
						}
        				// The parent struid is found by cutting the last four characters, and
        				// ancestors are climbed until one already in the result or already
        				// recorded is met. For 000100020003 with neither 00010002 nor 0001
        				// present, both are recorded against the row's plan oid from parentStr. A
        				// four-character struid has no parent and is skipped.
        				String struid = line.get("struid").toString();
        				String parent = line.get("parentStr").toString();
        				if(StringUtils.isNotEmpty(struid)){
        					if(struid.length()>4){
	        					struid = struid.substring(0,struid.length()-4);
	        					int cc=struid.length()/4;
	        					for(int j=0;j<cc;j++){
	        						if(pStruidMap.get(struid)==null&&rsstruidMap.get(struid)==null){
	        							pStruidMap.put(struid,parent);
	        							if(struid.length()!=4){
	        								struid=struid.substring(0, struid.length()-4);
	        							}
	        						}else{
	        							break;
	        						}
	        					}
        					}
        				}
					}
					if(pStruidMap!=null&&!pStruidMap.isEmpty()){
						String where_oids = "";
						// Each missing ancestor struid is looked up among lines of approved type-2
						// plans in the same company, project and departments, taking one line per
						// struid.
						for(Iterator it3 = pStruidMap.keySet().iterator();it3.hasNext();){
							String struid = (String) it3.next();
							String parentoid = (String) pStruidMap.get(struid);
							spSql= "select top(1) line.foid spoid  FROM TProjectPlanLine line "
									+ "LEFT JOIN TProjectPlan p ON p.foid = line.fParent where 1=1 AND line.foperationStatus != 3 and p.fStatus = 3 and p.FplanType=2 and line.fstruid ='"+struid.replace("'", "''")+"'  "
									+ companyCon  
									+ projectCon
									+ pdepartCon;
							list = findBySQLMap(spSql);
							if(CollectionUtils.isNotEmpty(list)){
								String spOids = "";
								for(Iterator itt = list.iterator();itt.hasNext();){
									Map sline = (Map) itt.next();
									String spoid=(String) sline.get("spoid");
									if(StringUtils.isNotEmpty(spoid)){
										where_oids+=(spoid+",");
									}
								}
							}
						}
						if(StringUtils.isNotEmpty(where_oids)){
							where_oids = where_oids.substring(0, where_oids.length()-1);
						}
						// The ancestor lines are fetched with the full column list and appended
						// after the existing rows, so rs is no longer wholly in struid order.
						sql = 	psql + " and mx.fplanType =" + 2 + " and p.fStatus=" + 3 + 
								companyCon  + 
								projectCon + 
								" and mx.foid in " + StringUtils.commaStrToSqlInValue(where_oids)
								;
						List parentlist = findBySQLMap(sql);
	        		if(CollectionUtils.isNotEmpty(parentlist)){
	        				rs.addAll(parentlist);
	        			}
					}
				}
				
			
        	}
    		// New lines are added to the summary's existing line collection, or to a new set when
    		// it has none.
    		Collection coll = vo.getAuditProjectPlanSummaryLine();
    		if(CollectionUtils.isEmpty(coll)){
    			coll = new HashSet();
    			vo.setAuditProjectPlanSummaryLine(coll);
    		}
    		Map summaryDepartMap = new HashMap();
    		if(CollectionUtils.isNotEmpty(rs)){
    			// Each result row becomes one detail line, numbered from 1 in row order, with a
    			// fresh oid generated on the login's connection and the summary as its parent.
    			int index = 1;
    			AuditProjectPlanSummaryLineVO line = null;
    			for(Iterator it = rs.iterator();it.hasNext();){
    				Map ptlvo = (Map) it.next();
    	    		line = (AuditProjectPlanSummaryLineVO)this.createNewDetailValueObject(getMClass(new AuditProjectPlanSummaryLineVO().getMClassCode()));
    	    		line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
    	    		line.setParent(vo);
    	    		line.setIndex(index);

    	    		line = SetAuditProjectPlanSummaryLineInfoByProjectPlanLine(line, ptlvo);
    	    		
    	    		// The first department seen for each oid among leaf lines is kept, giving the
    	    		// distinct responsible departments of the summary.
    	    		if(line.isLeaf()&&line.getResponseDepart()!=null&&summaryDepartMap.get(line.getResponseDepart().getOid())==null){
    	    			summaryDepartMap.put(line.getResponseDepart().getOid(), line.getResponseDepart());
    	    		}
    	    		coll.add(line);
    	    		index++;
    			}
    		}
    		// Summary departments are derived only when none were given; the oid string keeps a
    		// trailing comma, e.g. two departments give "d1,d2," in map order.
    		if(StringUtils.isEmpty(vo.getSummaryDepartStr())){
    			if(!summaryDepartMap.isEmpty()){
    				for(Iterator it = summaryDepartMap.values().iterator();it.hasNext();){
    					DepartmentVO depart = (DepartmentVO) it.next();
    					SummaryDepartStr+=(depart.getOid()+",");
    					summaryDepart.add(depart);
    				}
    				vo.setSummaryDepartStr(SummaryDepartStr);
    				vo.setSummaryDepart(summaryDepart);
    			}
    			
    		}
    		
    	}
		// These steps run with or without company and project, so the title and flag are always
		// refreshed and the value object registered for the page.
		addInitData("isSummaryDepart", vo.isIsSummaryDepart());
		String title = getTitleValue(vo);
		vo.setTitle(title);
    	long t2=System.currentTimeMillis();
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
	}

	/**
	 * Turns a comma list into a quoted SQL IN list, doubling single quotes inside each item;
	 * "a,b'c" gives ('a','b''c'). Only a string that split yields no items from, such as ",",
	 * gives ('').
	 */
	private static String toSqlInValue(String commaStr) {
		String[] values = commaStr.split(",");
		StringBuilder sb = new StringBuilder("(");
		if (values.length == 0) {
			sb.append("''");
		}
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("'").append(values[i].replace("'", "''")).append("'");
		}
		return sb.append(")").toString();
	}


	/**
	 * Copies one query row, keyed by the aliases in create's select, onto a summary line and
	 * returns the same line. Columns read as short are unboxed from Integer, so operationStatus,
	 * progressStatus, duration, controlLevel, formationType, backFeedStatus, standardPeroidEmu,
	 * layerSum and planType must be non-null Integer values or the call throws.
	 */
	public AuditProjectPlanSummaryLineVO SetAuditProjectPlanSummaryLineInfoByProjectPlanLine(
			AuditProjectPlanSummaryLineVO line, Map ptlvo) throws BfpException {
    	line.setSrcVoucherLineOid((String)ptlvo.get("oid"));
    	line.setTaskSingleOid((String)ptlvo.get("taskSingleOid"));
    	line.setClassCode((String)ptlvo.get("classCode"));
    	line.setPlanTypeOid((String)ptlvo.get("planTypeOid"));
    	line.setOperationStatus((short)((Integer)ptlvo.get("operationStatus")).intValue());
    	line.setProgressStatus((short)((Integer)ptlvo.get("progressStatus")).intValue());
    	line.setCode((String)ptlvo.get("code"));
    	line.setName((String)ptlvo.get("name"));
    	line.setStandard((String)ptlvo.get("standard"));
    	// The before-task code is filled from the info column, not from beforeTaxkCode.
    	line.setBeforeTaxkCode((String)ptlvo.get("beforeTaxkCodeInfo"));
    	
    	line.setTemplateDuration((Integer)ptlvo.get("templateDuration"));
    	line.setTaskDuration((String)ptlvo.get("taskDuration"));
    	line.setDuration((short)((Integer)ptlvo.get("duration")).intValue());
    	
    	// Dates arrive as yyyy-mm-dd text from CONVERT style 23, which java.sql.Date.valueOf
    	// parses; null or empty text leaves the date null.
    	String planBeginDateStr = (String)ptlvo.get("planBeginDate");
    	line.setPlanBeginDate(StringUtils.isEmpty(planBeginDateStr)?null:java.sql.Date.valueOf(planBeginDateStr));
    	String planEndDate = (String)ptlvo.get("planEndDate");
    	line.setPlanEndDate(StringUtils.isEmpty(planEndDate)?null:java.sql.Date.valueOf(planEndDate));
    	String realBeginDate = (String)ptlvo.get("realBeginDate");
    	line.setRealBeginDate(StringUtils.isEmpty(realBeginDate)?null:java.sql.Date.valueOf(realBeginDate));
    	String realEndDate = (String)ptlvo.get("realEndDate");
    	line.setRealEndDate(StringUtils.isEmpty(realEndDate)?null:java.sql.Date.valueOf(realEndDate));
    	line.setControlLevel((short)((Integer)ptlvo.get("controlLevel")).intValue());
    	
    	// Lookup objects are created only when their oid column is present and carry just oid and
    	// name; otherwise the line gets null.
    	SpecializedPlanTypeVO svo = null;
    	if(ptlvo.get("projectPlanTypeOid")!=null){
    		svo = new SpecializedPlanTypeVO();
            svo.setOid((String)ptlvo.get("projectPlanTypeOid"));
            svo.setName((String)ptlvo.get("projectPlanTypeName"));
    	}
    	line.setProjectPlanType(svo);
    	
    	GroupManagementNodeVO groupManagementNode = null;
    	if(ptlvo.get("groupManagementNodeOid")!=null){
    		groupManagementNode = new GroupManagementNodeVO();
    		groupManagementNode.setOid((String)ptlvo.get("groupManagementNodeOid"));
    		groupManagementNode.setName((String)ptlvo.get("groupManagementNodeName"));
    	}
    	line.setGroupManagementNode(groupManagementNode);
    	
    	DepartmentVO responseDepart = null;
    	if(ptlvo.get("responseDepartOid")!=null){
    		responseDepart = new DepartmentVO();
    		responseDepart.setOid((String)ptlvo.get("responseDepartOid"));
    		responseDepart.setName((String)ptlvo.get("responseDepartName"));
    	}
    	line.setResponseDepart(responseDepart);
    	if(ptlvo.get("responsePeopleOid")!=null){
	        // Oids and names come from separate comma-joined subqueries; both lists are
	        // ordered by oid, so pairing by index relies on names containing no commas.
	        String[] responsePeopleOid = ((String)ptlvo.get("responsePeopleOid")).split(",");
	        String[] responsePeopleName = ((String)ptlvo.get("responsePeopleName")).split(",");
	        Set c = new HashSet();
	        for(int i = 0;i<responsePeopleOid.length;i++){
	        	StaffVO st = new StaffVO();
	        	st.setOid(responsePeopleOid[i]);
	        	st.setName(responsePeopleName[i]);
	        	c.add(st);
	        }
	        ScheduleManagerHelper.setSetObjectValue(c, line, "responsePeople");
    	}
    	// Check persons, coordinating departments and outline details are built by the same index
    	// pairing of oid and name lists as responsible people.
    	if(ptlvo.get("checkPersonOid")!=null){
	        String[] checkPersonOid = ((String)ptlvo.get("checkPersonOid")).split(",");
	        String[] checkPersonName = ((String)ptlvo.get("checkPersonName")).split(",");
	        Set c = new HashSet();
	        for(int i = 0;i<checkPersonOid.length;i++){
	        	StaffVO st = new StaffVO();
	        	st.setOid(checkPersonOid[i]);
	        	st.setName(checkPersonName[i]);
	        	c.add(st);
	        }
	        ScheduleManagerHelper.setSetObjectValue(c, line, "checkPerson");
    	}
    	if(ptlvo.get("coorDepartOid")!=null){
	        String[] checkDepartOid = ((String)ptlvo.get("coorDepartOid")).split(",");
	        String[] checkDepartName = ((String)ptlvo.get("coorDepartName")).split(",");
	        Set c = new HashSet();
	        for(int i = 0;i<checkDepartOid.length;i++){
	        	DepartmentVO dvo = new DepartmentVO();
	        	dvo.setOid(checkDepartOid[i]);
	        	dvo.setName(checkDepartName[i]);
	        	c.add(dvo);
	        }
	        ScheduleManagerHelper.setSetObjectValue(c, line, "coorDepart");
    	}
    	if(ptlvo.get("comPlanOutlineDetailsOid")!=null){
	        String[] comPlanOutlineDetailsOid = ((String)ptlvo.get("comPlanOutlineDetailsOid")).split(",");
	        String[] comPlanOutlineDetailsName = ((String)ptlvo.get("comPlanOutlineDetailsName")).split(",");
	        Set c = new HashSet();
	        for(int i = 0;i<comPlanOutlineDetailsOid.length;i++){
	        	ComPlanOutlineDetailVO dvo = new ComPlanOutlineDetailVO();
	        	dvo.setOid(comPlanOutlineDetailsOid[i]);
	        	dvo.setTargetName(comPlanOutlineDetailsName[i]);
	        	c.add(dvo);
	        }
	        ScheduleManagerHelper.setSetObjectValue(c, line, "comPlanOutlineDetails");
    	}
        // A flag is true only when the column's string form is "1"; a null column gives "null" and
        // so false.
        line.setIsMilestone(("1".equals(""+ptlvo.get("isMilestone")))?true:false);
        line.setKpiGetScore((Integer)ptlvo.get("kpiGetScore"));
        line.setKpiScoreValue((Integer)ptlvo.get("kpiScoreValue"));
        line.setTaskScoreValue((Integer)ptlvo.get("taskScoreValue"));
        // A null task score becomes zero, while the other score columns pass through as they are,
        // null included.
        line.setTaskGetScore(ptlvo.get("taskGetScore")==null?BigDecimal.ZERO:(BigDecimal)ptlvo.get("taskGetScore"));
        
        line.setIsKey(("1".equals(""+ptlvo.get("isKey")))?true:false);
        line.setKeyPath(("1".equals(""+ptlvo.get("keyPath")))?true:false);
        line.setAutoPlan(("1".equals(""+ptlvo.get("autoPlan")))?true:false);
        line.setWorkResults(("1".equals(""+ptlvo.get("workResults")))?true:false);
        line.setFormationType((short)((Integer)ptlvo.get("formationType")).intValue());
        line.setProjectPlanMasterOid((String)ptlvo.get("projectPlanMasterOid"));
        line.setBackFeedStatus((short)((Integer)ptlvo.get("backFeedStatus")).intValue());
        line.setStandardPeroidEmu((short)((Integer)ptlvo.get("standardPeroidEmu")).intValue());
        line.setDurationText((String)ptlvo.get("durationText"));
        line.setLayerSum((short)((Integer)ptlvo.get("layerSum")).intValue());
        line.setWhetherTemplate(("1".equals(""+ptlvo.get("whetherTemplate")))?true:false);
        line.setLeaf(("1".equals(""+ptlvo.get("isLeaf")))?true:false);
        line.setStruId((String)ptlvo.get("struid"));
        short planType = (short)((Integer)ptlvo.get("planType")).intValue();
        line.setPlanType(planType);
        // The special plan oid depends on plan type: type 1 keeps the stored special plan oid,
        // type 2 uses the line's own plan oid from parentStr, and any other type leaves it unset.
        if(planType==1){
        	line.setProjectSpecialPlanOid((String)ptlvo.get("projectSpecialPlanOid"));
        }else if(planType==2){
        	line.setProjectSpecialPlanOid((String)ptlvo.get("parentStr"));
        }
        String expecteEndDate = (String)ptlvo.get("expecteEndDate");
    	line.setExpecteEndDate(StringUtils.isEmpty(expecteEndDate)?null:java.sql.Date.valueOf(expecteEndDate));
    	line.setBackFeed(("1".equals(""+ptlvo.get("backFeed")))?true:false);
    	// Whatever operation status the row had, the new line ends with -1.
    	line.setOperationStatus((short)-1);
    	line.setAllTaskStatus(("1".equals(""+ptlvo.get("allTaskStatus")))?true:false);
    	return line;
	}


	/**
	 * Copies a plan line object onto a summary line field by field and returns the same line;
	 * related staff, departments and outline details go through
	 * ScheduleManagerHelper.setSetObjectValue under their property names.
	 */
	public AuditProjectPlanSummaryLineVO SetAuditProjectPlanSummaryLineInfoByProjectPlanLine(
			AuditProjectPlanSummaryLineVO line,ProjectPlanLineVO projectplanline) throws BfpException {

		line.setProject(projectplanline.getProject()==null?null:(ProjectVO)projectplanline.getProject());
		line.setSrcVoucherLineOid(projectplanline.getOid());
		line.setProjectSpecialPlanOid(projectplanline.getProjectSpecialPlanOid());
		line.setGroupManagementNode(projectplanline.getGroupManagementNode());
		
		
		ScheduleManagerHelper.setSetObjectValue(projectplanline.getCheckPerson(), line, "checkPerson");
		ScheduleManagerHelper.setSetObjectValue(projectplanline.getResponsePeople(), line, "responsePeople");

		line.setKeyPath(projectplanline.isKeyPath());
		line.setPlanTypeOid(projectplanline.getPlanTypeOid());
		ScheduleManagerHelper.setSetObjectValue(projectplanline.getComPlanOutlineDetails(), line, "comPlanOutlineDetails");
		line.setAutoPlan(projectplanline.isAutoPlan());
		line.setStandardPeroidEmu(projectplanline.getStandardPeroidEmu());
		line.setWhetherTemplate(projectplanline.isWhetherTemplate());
		line.setDurationText(projectplanline.getDurationText());
		line.setLayerSum(projectplanline.getLayerSum());
		line.setDurationValueStr(projectplanline.getDurationValueStr());
		line.setFormationType(projectplanline.getFormationType());
		line.setWorkResults(projectplanline.isWorkResults());
		line.setName(projectplanline.getName());
		line.setCode(projectplanline.getCode());
		line.setIsKey(projectplanline.isIsKey());
		line.setIsMilestone(projectplanline.isIsMilestone());
		line.setPlanEndDate(projectplanline.getPlanEndDate());
		line.setDuration(projectplanline.getDuration());
		line.setPlanBeginDate(projectplanline.getPlanBeginDate());
		line.setRemark(projectplanline.getRemark());
		line.setLeaf(projectplanline.isIsLeaf());
		line.setStruId(projectplanline.getStruid());
		line.setRealBeginDate(projectplanline.getRealBeginDate());
		line.setRealEndDate(projectplanline.getRealEndDate());
		// Progress and progress status are copied only for leaf plan lines, so stage lines keep
		// whatever values they already had.
		if(projectplanline.isLeaf()){
			line.setProgress(projectplanline.getProgress());
			line.setProgressStatus(projectplanline.getProgressStatus());
		}
		line.setTaskScoreValue(projectplanline.getTaskScoreValue());
		line.setKpiGetScore(projectplanline.getKpiGetScore());
		line.setKpiScoreValue(projectplanline.getKpiScoreValue());
		line.setTaskGetScore(projectplanline.getTaskGetScore());
		line.setTemplateDuration(projectplanline.getTemplateDuration());
		line.setExpecteEndDate(projectplanline.getExpecteEndDate());
		// As in the Map copier, the before-task code comes from the info value.
		line.setBeforeTaxkCode(projectplanline.getBeforeTaxkCodeInfo());
		
		line.setControlLevel(projectplanline.getControlLevel());
		line.setResponseDepart(projectplanline.getResponseDepart());
		line.setClassCode(projectplanline.getClassCode());
		line.setTaskSingleOid(projectplanline.getTaskSingleOid());
		line.setStandard(projectplanline.getStandard());
		line.setPlanType(projectplanline.getPlanType());
		line.setBackFeed(projectplanline.isBackFeed());
		line.setOperationStatus(projectplanline.getOperationStatus());
		line.setProjectPlanType(projectplanline.getProjectPlanType());
		ScheduleManagerHelper.setSetObjectValue(projectplanline.getCoorDepart(), line, "coorDepart");
		line.setAllTaskStatus(projectplanline.isAllTaskStatus());
		line.setTaskDuration(projectplanline.getTaskDuration());

		return line;
	
	}
	
    /**
     * Builds the default title from the eight-digit date, a three-digit sequence and a fixed
     * suffix. The sequence is one more than the number of summaries with status 2 or 3 for the
     * same company and project, or 1 when either is missing; e.g. two such summaries give 003.
     */
    public String getTitleValue(AuditProjectPlanSummaryVO vo)
    		throws BfpException{
		String title = "";
		int versionnum =0 ;
		if(vo!=null&&vo.getProject()!=null&& vo.getCompany()!=null ){
			String sql = "select foid from tAuditProjectPlanSummary  where fstatus in(3,2) and fcompanyoid ='"+String.valueOf(vo.getCompany().getOid()).replace("'", "''")+"' and fproject ='"+String.valueOf(vo.getProject().getOid()).replace("'", "''")+"' "
					+ " order by fcreateTime desc ";
			List l =   findBySQL(sql);
			if(CollectionUtils.isNotEmpty(l)){
				versionnum =l.size();
			}
		}
		SimpleDateFormat sdf =new  SimpleDateFormat("yyyy-MM-dd");
		String dateStr =sdf.format(new java.util.Date());
		// Removing the dashes turns yyyy-MM-dd into yyyyMMdd.
		dateStr=dateStr.split("-")[0]+dateStr.split("-")[1]+dateStr.split("-")[2];
		title=dateStr+String.format("%03d", versionnum+1)+"项目计划汇总";
		return title;
    }
    
	@Override
	 protected IBfpValueObject createNewValueObject()
	     throws BfpException
	 {
		 // New summaries start with the current user's staff as handler, or null without a user,
		 // and today's date; formatting and parsing again drops the time of day.
		 AuditProjectPlanSummaryVO vo = (AuditProjectPlanSummaryVO)super.createNewValueObject();
		 vo.setGestor(getUser()==null?null:getUser().getStaff());
		 vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		 return vo;
	 }
    
	@Override
	public void setQeruySchemeParam() throws BfpException{
		super.setQeruySchemeParam();
	}
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		AuditProjectPlanSummaryVO vo = (AuditProjectPlanSummaryVO)getValueObject();
		String title = getTitleValue(vo);
		vo.setTitle(title);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
    }


	@Override
    public void changeProject() throws BfpException {
		AuditProjectPlanSummaryVO oldvo =(AuditProjectPlanSummaryVO)getValueObject();
		AuditProjectPlanSummaryVO vo = (AuditProjectPlanSummaryVO)createNewValueObject();
		vo.setProject(oldvo.getProject());
		String title = getTitleValue(vo);
		vo.setTitle(title);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
    }
	
	/**
	 * Makes sure the summary has a non-null line collection, then publishes and registers it for
	 * the page again.
	 */
	public void setAuditProjectPlanSummaryLineValue(AuditProjectPlanSummaryVO vo){
    	Collection lines =vo.getAuditProjectPlanSummaryLine();
    	if(CollectionUtils.isEmpty(lines)){
    		lines = new HashSet();
    	}
    	if(StringUtils.isNotEmpty(vo.getSummaryDepartStr())||vo.getSummaryDepart()!=null){
    		String s = vo.getSummaryDepartStr()==null?"":vo.getSummaryDepartStr();
    	}
    	vo.setAuditProjectPlanSummaryLine(lines);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
    }

	@Override
	public void modify() throws BfpException {
		super.modify();
		AuditProjectPlanSummaryVO vo = (AuditProjectPlanSummaryVO) getValueObject();
		if(vo!=null){
			addInitData("isSummaryDepart", vo.isIsSummaryDepart());
		}
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		if ("auditProjectPlanSummaryLine".equals(property)) {
			try {
				tableItem = (MUIItem) tableItem.clone();
				List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
			

				AuditProjectPlanSummaryVO vo = (AuditProjectPlanSummaryVO) getValueObject();
				CompanyVO company = vo == null ? getCompany() : vo.getCompany();
				// KPI
				boolean evaluationKPI = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationKPI", company, null);
				// 部门
				boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", company, null);
				for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
					MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
					if (item != null) {
						String valueName = item.getMProperty().getCode();
						if ("code".equals(valueName)) {
							item.setWidth(200);
						}
						if ("name".equals(valueName)) {
							item.setWidth(280);
						}
						if ("taskDuration".equals(valueName)) {
							item.setAlign("center");
						} else if ("kpiScoreValue".equals(valueName)) {
							if (!evaluationKPI) {
								item.setWidth(0);
							}
						} else if ("kpiGetScore".equals(valueName)) {
							if (!evaluationKPI) {
								item.setWidth(0);
							}
						}  else if ("taskScoreValue".equals(valueName)) {
							if (!evaluationDepartment) {
								item.setWidth(0);
							}
						} else if ("taskGetScore".equals(valueName)) {
							if (!evaluationDepartment) {
								item.setWidth(0);
							}
						}
					}
				}
			
			} catch (CloneNotSupportedException e) {
				// If cloning fails the stack trace is printed and the base item is returned
				// unchanged.
				e.printStackTrace();
			}
		}
		return tableItem;
	}

	
	 /**
	  * Saves the search text and progress filter for the next line grid load; the text is ignored
	  * when empty or equal to the field's placeholder prompt, and the page gets true as
	  * returnValue.
	  */
	 public void queryDetaileList() throws BfpException {
			setUiEvent(true);
	     	String keyName = "";
	     	if(StringUtils.isNotEmpty(getParameter("keyName").toString())&&!getParameter("keyName").toString().equals("编码/名称/工作标准")){
		     	keyName = getParameter("keyName").toString();
	     	}	
	     	getBfpActivityContext().put("keyName", keyName);

	     	// A missing progress parameter is stored as null, which resetStruId treats as its
	     	// default status list.
	     	String progressStatus = getParameter("progressStatus")==null?null:getParameter("progressStatus").toString();
	     	getBfpActivityContext().put("progressStatus", progressStatus);
	     	
			addInitData("returnValue", true);
		}	
	 
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		if ("auditProjectPlanSummaryLine".equals(params.get("name"))) {
			dataList = resetStruId(dataList);
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	/**
	 * Prepares the line grid rows: it sorts by struid, reloads the lines through the
	 * findAuditProjectPlanSummaryLineValue service, filters leaf lines by the stored search text
	 * and statuses, removes stages left without children, then recomputes leaf flags, dotted codes
	 * and row numbers. The filter keys are cleared at the end, so a filter applies to one load
	 * only; a null collection gives an empty list.
	 */
	private List resetStruId(Collection dataList) throws BfpException{
    	long t1 = System.currentTimeMillis();
    	List list = new ArrayList();
    	if(dataList!=null){
        	list.addAll(dataList);
        	if(CollectionUtils.isNotEmpty(list)){
        		// The service receives the lines sorted by struid, and the list it returns
        		// replaces the working list.
        		CollectionUtils.sort(list, "struid");
        	}
        	if(CollectionUtils.isNotEmpty(list)){
    			List<ServiceParam> splist = new ArrayList();
    			splist.add(new ServiceParam(list, List.class));
    			list = (List)InvokeCtrlService("findAuditProjectPlanSummaryLineValue", splist);
    			t1 = System.currentTimeMillis();
    		}
			String keyName = getBfpActivityContext().get("keyName")==null?"":getBfpActivityContext().get("keyName").toString();
			// Without a stored status the default list 2,3,4,6 applies, so by default only leaf
			// lines with those progress statuses stay.
			String progressStatusStr = getBfpActivityContext().get("progressStatus")==null?("2,3,4,6"):getBfpActivityContext().get("progressStatus").toString();
    	Map sleeps = new HashMap();
    	String struId = "";
    	// This branch runs only when both the search text and the status list are empty, which
    	// with the default above needs an empty status value stored in the context; it only finds
    	// the longest struid.
    	if(!StringUtils.isNotEmpty(keyName)&&!StringUtils.isNotEmpty(progressStatusStr)){
    		AuditProjectPlanSummaryLineVO obj = null;
	    	for(Iterator it = list.iterator();it.hasNext();){
	    		obj = (AuditProjectPlanSummaryLineVO) it.next();
				if(obj!=null&&StringUtils.isNotEmpty(obj.getStruId())&&obj.getStruId().length()>struId.length()){
					struId=obj.getStruId();
				}
	    	}
    	}else{
    		// Leaf lines stay only when they match both filters: the text must occur in the code,
    		// name or standard, and any text matches when none was given, and the progress status
    		// must equal a listed number. E.g. with text "wall" and list "2,3", a leaf named "wall
    		// paint" with status 4 is removed. Stage lines are not filtered here.
    		for(Iterator it = list.iterator();it.hasNext();){
    			AuditProjectPlanSummaryLineVO line = (AuditProjectPlanSummaryLineVO) it.next();
    			if(StringUtils.isNotEmpty(line.getStruId())&&line.getStruId().length()>struId.length()){
    				struId=line.getStruId();
    			}
    			if(line.isLeaf()){
    				boolean iskeyName =false;
    				if(StringUtils.isNotEmpty(keyName)){
    					String code = line.getCode();
    					if(StringUtils.isNotEmpty(code)&&code.contains(keyName)){
    						iskeyName = true;
    					}
    					String name = line.getName();
    					if(!iskeyName&&StringUtils.isNotEmpty(name)&&name.contains(keyName)){
    						iskeyName = true;
    					}
    					
    					String Standard = line.getStandard();
    					if(!iskeyName&&StringUtils.isNotEmpty(Standard)&&Standard.contains(keyName)){
    						iskeyName = true;
    					}
    				}else{
    					iskeyName=true;
    				}
    				boolean isprogressStatus =false;
    				if(StringUtils.isNotEmpty(progressStatusStr)){
    					String[] progressStatusStrs = progressStatusStr.split(",");
    					for(int i=0;i<progressStatusStrs.length;i++){
    						// Each listed status must parse as a short, otherwise Short.valueOf
    						// throws NumberFormatException.
    						short  progressStatus=Short.valueOf(progressStatusStrs[i].toString());
    						if(line.getProgressStatus()==progressStatus){
    							isprogressStatus=true;
    							break;
    						}
    					}
    				}
    				if(!(iskeyName&&isprogressStatus)){
    					it.remove();
    				}
    			}	

			}
    	}
    	// As in create, one pass per struid level removes stages with no direct child left, so
    	// stages emptied by filtering disappear level by level.
    	if(StringUtils.isNotEmpty(struId)){
			int cc=struId.length()/4;
			for(int j=0;j<cc;j++){
				for(Iterator it = list.iterator();it.hasNext();){
					AuditProjectPlanSummaryLineVO line = (AuditProjectPlanSummaryLineVO) it.next();
					if(line==null||line.isLeaf()){
						continue;
					}
					List list1 = findLineNextLayer(list, line.getStruId());
					if(CollectionUtils.isEmpty(list1)){
						it.remove();//根据结构id  属于上一层级的 如果没有 本层级的 就移除
					}
				}
			}
    	}
    	
		
    	long t2 = System.currentTimeMillis();
    	if(CollectionUtils.isNotEmpty(list)){
    		// After sorting, the top-level lines are those with a four-character struid, found by
    		// asking for the children of the empty struid.
    		CollectionUtils.sort(list, "struId");
    		List lists = findLineNextLayer(list, "");
			// 重新设置  叶子节点标识
			int index1 = 1;
			// Each top-level line's leaf flag is reset from whether it has children, and
			// setSubCode renumbers its whole subtree starting from the top-level code.
			for(int i=0;i<lists.size();i++){
				AuditProjectPlanSummaryLineVO l = (AuditProjectPlanSummaryLineVO) lists.get(i);
				List list1 = findLineNextLayer(list, l.getStruId());
				if(list1!=null&&!list1.isEmpty()){
					l.setLeaf(false);
				}else{
					l.setLeaf(true);
				}
				setSubCode(list, list1, l.getCode());
				index1++;
			}
			// 重新设置  行号
			int index = 1;
			// Row numbers follow list position: every line advances the counter, but lines marked
			// deleted by oprStatus or operationStatus 3 get no number, so with the second of three
			// lines deleted the others get 1 and 3.
			for(int i=0;i<list.size();i++){
			
				AuditProjectPlanSummaryLineVO al = (AuditProjectPlanSummaryLineVO)list.get(i);
				if(al!=null&&al.getOprStatus()!=3&&al.getOperationStatus()!=3){
					al.setIndex(index);
				}
				index++;
			}
			t2 = System.currentTimeMillis();
    	}
    	}
		// Filter keys are cleared after each use so the next grid load starts unfiltered; keys not
		// set in this class are cleared as well.
		getBfpActivityContext().put("keyName", null);
		getBfpActivityContext().put("progressStatus", null);
		getBfpActivityContext().put("controlLevel", null);
		getBfpActivityContext().put("specializedPlanType", null);
		getBfpActivityContext().put("responsePeople", null);
		getBfpActivityContext().put("responseDepart", null);
		return list;
	}
	
	protected List findLineNextLayer(Collection coll, String struid) {
		List list = new ArrayList();
		if(coll != null){
       		Iterator<AuditProjectPlanSummaryLineVO> it = coll.iterator();
       		AuditProjectPlanSummaryLineVO projectPlan = null;
       		while (it.hasNext()) {
       			projectPlan = it.next();
      	        if (projectPlan.getStruId() != null && !StringUtils.isEmpty(projectPlan.getStruId()) && projectPlan.getStruId().length()-4==struid.length() && projectPlan.getStruId().substring(0, struid.length()).equals(struid) && projectPlan.getOprStatus()!=3 && projectPlan.getStatus()!=7 && projectPlan.getOperationStatus()!=3){
      	        	list.add(projectPlan);
      	        }
       		}
       		return list;
		}
		return list;
	}
	
	  /**
	   * Sorts the given children by code, numbers them code.1, code.2 and so on, resets each one's
	   * leaf flag from whether it has children in lines, and recurses into each child. For parent
	   * code 3 whose first child has one child, the codes become 3.1, 3.1.1 and 3.2; an empty
	   * child list ends the recursion.
	   */
	  public void setSubCode(Collection lines, List<AuditProjectPlanSummaryLineVO> list, String code)
	  {
			ScheduleManagerHelper.sortLineByCode((List) list); 
			int index = 1;
			if((list != null) && (list.size() > 0))
		    {
		      for (int i = 0; i < list.size(); i++)
		      {
		    	AuditProjectPlanSummaryLineVO line = list.get(i);
		        List list11 = findLineNextLayer(lines, line.getStruId());
		    	if(list11!=null&&!list11.isEmpty()){
					line.setLeaf(false);
				}else{
					line.setLeaf(true);
				}
		        // Codes follow the order after sorting, so a child's old code decides its position
		        // and is then replaced.
		        line.setCode(code+"."+index);
		        setSubCode(lines, list11, code+"."+index);
		        index++;
		      }
		      return;
		    }
		    
	  }
	  
	

}
