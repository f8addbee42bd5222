/*
 * Builds the data behind a project real-plan voucher screen: a task grid, a difference-analysis
 * grid, an organisation and project tree, and several small ajax answers. onExecute takes the
 * lines of the valid project plan and passes them through resetStruId, which renumbers codes and
 * indexes and builds predecessor links. getProjectRealPlanLineList and getDifferenceAnnalList then
 * join each real-plan line with its plan line into ordered row maps, adding SQL feedback counts
 * and a status from calPlanFinishStatus. Results go into the activity context under keys the page
 * reads. initMyTreeData stores orgTree there, and getJqGridData reads it later, so the tree must
 * be loaded before a tree node can filter the grid.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.HDateTime;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.TaskLinkTypeCon;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.domain.ProjectRealPlanDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.BasicProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectRealPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectRealPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * Handlers answer the page in three ways: a returnValue init entry, entries in the activity
 * context, or JSON written straight to the response.
 */
public class ProjectRealPlanMain extends PHdVoucherMain implements IProjectRealPlanMain{
	@Override
	public void revise() throws BfpException {
	}

	/**
	 * Passes the projectOid request parameter as the only argument to the GENSNAPSHOTBYPROJECT
	 * control service and hands its string result back to the page as returnValue.
	 */
	@Override
	public void snapshot() throws BfpException {
		setUiEvent(true);
		String projectOid = getParameter("projectOid");
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(projectOid,String.class);
		spList.add(sp);
		String res = (String) InvokeCtrlService(ProjectRealPlanDomain.GENSNAPSHOTBYPROJECT,spList);
		addInitData("returnValue", res);
		
	}

	/**
	 * The same name prefixes the context keys projectRealPlanLineTitle and projectRealPlanLineList
	 * that onExecute fills.
	 */
	public String getDetailProperty() {
		return "projectRealPlanLine";
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal, e.g. O'Neil
	 * becomes O''Neil; String.valueOf turns null into the text null.
	 */
	private static String sqlValue(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public void showInformation() throws BfpException {
		Map initialData = (Map) this.getBfpActivityContext().get("initialData");
		super.showInformation();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// The grids are built only after the base run has put an operated value object into the
		// init data; otherwise the context is left as it was.
		if(hasInitData("oprValueObject")){
			ProjectRealPlanVO vo = (ProjectRealPlanVO)getValueObject();
			// Row data starts from the lines of the valid plan, while the real plan's own lines
			// are read inside the builders and matched to these.
			Collection pLines = vo.getValidPlanOid().getProjectPlanLine();
			// resetStruId must run before the builders, because they read the code, index and
			// beforeTaxkCode it sets; the returned list holds the same line objects, so the plan
			// lines are changed in place.
			pLines = resetStruId(pLines);
			List<Map> ZTree = getJqGridCustomTitles("", null);
			this.getBfpActivityContext().put("projectRealPlanLineTitle", ZTree);
			List tree = getProjectRealPlanLineList(pLines,false);
			this.getBfpActivityContext().put("projectRealPlanLineList", tree);
			// The same list object is stored twice; the old_ entry is the restore point
			// FindprojectRealPlanLineTitle uses when building rows are switched off again.
			this.getBfpActivityContext().put("old_projectRealPlanLineList", tree);
			// The difference grid gets its columns from getDifferenceAanlTitles and its rows from
			// getDifferenceAnnalList, built from the same renumbered plan lines.
			List<Map> dZTree = getDifferenceAanlTitles("",null);
			this.getBfpActivityContext().put("differenceAnanlTitle", dZTree);
			List dFTree = getDifferenceAnnalList(pLines);
			this.getBfpActivityContext().put("differenceAnanlList", dFTree);
		}
	}
	/**
	 * 根据showBuildPlanValue参数刷新实时计划任务列表
	 */
	public void FindprojectRealPlanLineTitle() throws BfpException{
		setUiEvent(true);
		String id = this.getParameter("showBuildPlanValue");
		// A missing parameter gives false, and Boolean.valueOf gives true only for the text true
		// in any case, so any other value also counts as false.
		boolean showBuildPlanValue = (this.getParameter("showBuildPlanValue") ==null ? false : Boolean.valueOf(this.getParameter("showBuildPlanValue").toString())) ;
		Collection pLines =null;
		// When true, the task list is rebuilt with special-plan build rows expanded under their
		// plan lines; when false, the list saved by onExecute is put back without touching the
		// database.
		if(showBuildPlanValue){
			ProjectRealPlanVO vo = (ProjectRealPlanVO)getValueObject();
			pLines = vo.getValidPlanOid().getProjectPlanLine();
			pLines = resetStruId(pLines);
			List tree = getProjectRealPlanLineList(pLines,showBuildPlanValue);
			this.getBfpActivityContext().put("projectRealPlanLineList", tree);
		}else{
			this.getBfpActivityContext().put("projectRealPlanLineList", this.getBfpActivityContext().get("old_projectRealPlanLineList"));
		}
		addInitData("returnValue", true);
	
	}
	private List getProjectRealPlanLineList(Collection pLines,boolean showBuildPlanValue)throws BfpException{
		// Today at midnight, handed to calPlanFinishStatus, which compares plan dates against it.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());//获取dao对象
		ProjectRealPlanVO vo = (ProjectRealPlanVO)getValueObject();
		Collection lines = vo.getProjectRealPlanLine();
		// calPlanColor fills the beforeTaxkCodeColor add-info on the plan lines, which
		// setTempValue later reads through the map built on the next line.
		ScheduleManagerHelper.calPlanColor(pLines,null);
		Map map = ScheduleManagerHelper.CollectionToMap(pLines);
		Map map_builds = new HashMap();
		if(showBuildPlanValue){
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(pLines,Collection.class));
			// Only in expand mode: the service returns a map whose values are lists of
			// ProjectPlanLineVO, looked up below by the oid of the parent plan line.
			map_builds = (Map) InvokeCtrlService("findValidateOrSubmitSpecialPlan", splist);
		}
		List list = new ArrayList();
		// With no real-plan lines the result is an empty list and no SQL runs.
		if(lines != null && !lines.isEmpty()){
			Iterator it = lines.iterator();
			while(it.hasNext()){
				ProjectRealPlanLineVO line = (ProjectRealPlanLineVO)it.next();
				if(line == null){
					continue;
				}
				LinkedHashMap temp = new LinkedHashMap();
				ProjectPlanLineVO planline =  line.getPlanLineoid();
				// A real-plan line with no plan line produces no row at all.
				if(planline==null) continue;
				String planlineOid = planline.getOid();

				temp.put("oid", line.getOid());
				temp.put("planLineoid", line.getPlanLineoid() != null ? line.getPlanLineoid().getOid(): "");
				temp.put("planLineParent", (line.getPlanLineoid() != null && line.getPlanLineoid().getParent()!=null ? line.getPlanLineoid().getParent().getOid(): ""));

				setTempValue(temp, planline,map);
				int delayDays = 0;
				if(planline.getPlanEndDate()!=null && line.getEndDate()!=null){
					try {
						// This delay survives only when the plan begin date is missing, because
						// calPlanFinishStatus overwrites the delay key whenever both plan dates
						// are present.
						delayDays = HDateTime.dateBetween(planline.getPlanEndDate(),line.getEndDate());
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				temp.put("delay", delayDays);
				// Counts feedback rows with fstatus 2 or 3 for the task; the first cell of the
				// first row is cast to Integer, so the count must come back as an Integer.
				String sql ="select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid='"+sqlValue(planline.getTaskSingleOid())+"'";
				List lst = dao.findBySQL(sql);
				int feedbackRows = 0;
				if(lst!=null && lst.size()>0){
					feedbackRows =((Integer)((List)lst.get(0)).get(0)).intValue();
				}
				temp.put("feedbackRows", feedbackRows);
				// Needs feedbackRows already in the row, since calPlanFinishStatus reads it to
				// choose the status.
				calPlanFinishStatus(temp,c);
				//kpi指标
				String comPlanOutlineDetails = "";
				// Uses SQL Server STUFF with FOR XML PATH to join the linked KPI target names in
				// fId order; names A and B become ",A,B" and STUFF drops the first character,
				// giving "A,B".
				sql = "select stuff((select ','+outline.ftargetName from TComPlanOutlineDetail outline left join TProjectPlanLineComPlanOutlineDetails rel on rel.fComPlanOutlineDetailOid=outline.foid" +
						" where rel.fProjectPlanLineOid='" + sqlValue(planlineOid) + "'" +
						"order by outline.fId for xml path('')),1,1,space(0))" ;
				List lst1 = dao.findBySQL(sql);
				if(lst1!=null && lst1.size()>0){
					comPlanOutlineDetails =(String)((List)lst1.get(0)).get(0);
				}
				temp.put("comPlanOutlineDetails", comPlanOutlineDetails);
				list.add(temp);
				// The parent row is marked non-leaf only when the service returned builds for this
				// plan line, so the grid shows it as expandable.
				if(showBuildPlanValue && (map_builds!=null && !map_builds.isEmpty()) && map_builds.get(planlineOid)!=null){
					temp.put("leaf", false);
					String struId = (String) temp.get("struId");
					String code =(String) temp.get("code");
				
					List listbuilds = (List) map_builds.get(planlineOid);
					Iterator itb = listbuilds.iterator();
					while(itb.hasNext()){
						ProjectPlanLineVO planlinebuild =(ProjectPlanLineVO) itb.next();
						LinkedHashMap temp_build = new LinkedHashMap();
						// The composite oid of real-line oid, underscore and build oid keeps grid
						// row ids unique even when one build line appears under several parents.
						temp_build.put("oid", line.getOid()+"_"+planlinebuild.getOid() );
						temp_build.put("planLineoid", planlinebuild != null ? planlinebuild.getOid(): "");
						temp_build.put("planLineParent", (planlinebuild != null && planlinebuild.getParent()!=null ? planlinebuild.getParent().getOid(): ""));
						setTempValue(temp_build, planlinebuild,map);
						String lstruid = "";
						String struId_b=(String) temp_build.get("struId");
						// The build's struId loses its first four characters and is appended to
						// the parent's, so the parent 00010002 and the build 00030005 give
						// 000100020005; the build struId must have at least four characters.
						lstruid = struId+struId_b.substring(4,struId_b.length());
						temp_build.put("struId", lstruid);
						String lcode = "";
						String code_b =(String) temp_build.get("code");
						// An empty build code leaves the code that setTempValue copied.
						if(!StringUtils.isEmpty(code_b)){
							int lindex = code_b.indexOf(".");
							// The build code loses its first segment and is appended to the
							// parent code. Parent "2.3" plus build "1.4" gives "2.3.4".
							lcode = code + code_b.substring(lindex < 0 ? code_b.length() : lindex,code_b.length());
							temp_build.put("code", lcode);
						}
						// Build rows get a feedback count and a status, but no KPI text is looked
						// up for them.
						sql ="select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid='"+sqlValue(planlinebuild.getTaskSingleOid())+"'";
						lst = dao.findBySQL(sql);
						feedbackRows = 0;
						if(lst!=null && lst.size()>0){
							feedbackRows =((Integer)((List)lst.get(0)).get(0)).intValue();
						}
						temp_build.put("feedbackRows", feedbackRows);
						calPlanFinishStatus(temp_build,c);
						list.add(temp_build);
					}
				}
			}CollectionUtils.sort(list, "struId");
			return list;
		}else{
			return list;
		}
		
	}
	/**
	 * Copies the display fields of one plan line into a row map for the task grid; the
	 * beforeTaxkCode pair is taken from the looked-up map entry and the feedback columns depend on
	 * the plancycle setting.
	 */
	public void setTempValue(LinkedHashMap<String, Object> temp,ProjectPlanLineVO planline,Map map)throws BfpException{
		temp.put("index", planline.getIndex());
		temp.put("finishStatus", planline.getProgressStatus());
		temp.put("code", planline.getCode());
		temp.put("name", planline.getName());
		// The colour is looked up by the status name, not by the number.
		temp.put("progressStatusColor", progressStatusCon.getStatusColor(progressStatusCon.getName(planline.getProgressStatus())));
		
		temp.put("standard", planline.getStandard());
		temp.put("duration", planline.getDuration());
		temp.put("planBeginDate", planline.getPlanBeginDate());
		temp.put("planEndDate", planline.getPlanEndDate());
		
		temp.put("controlLevel", ControlLevelCon.getName(planline.getControlLevel()));
		temp.put("projectPlanType", (planline.getProjectPlanType() == null ? "" : planline.getProjectPlanType().getName()));
		
		String responsePeople = "";
		// Joins the staff names with commas and no leading comma: staff A then B gives "A,B".
		if(planline.getResponsePeople()!=null && !planline.getResponsePeople().isEmpty()){
			Iterator itP = planline.getResponsePeople().iterator() ;
			while(itP.hasNext()){
				StaffVO staff = (StaffVO)itP.next();
				if("".equals(responsePeople)){
					responsePeople = staff.getName();
				}else{
					responsePeople += ","+staff.getName();
				}
			}
		}
		temp.put("responsePeople", responsePeople);
		temp.put("responseDepart", (planline.getResponseDepart()==null?"":planline.getResponseDepart().getName()));
		
		String checkPeople = "";
		if(planline.getCheckPerson()!=null && !planline.getCheckPerson().isEmpty()){
			Iterator itP = planline.getCheckPerson().iterator() ;
			while(itP.hasNext()){
				StaffVO staff = (StaffVO)itP.next();
				if("".equals(checkPeople)){
					checkPeople = staff.getName();
				}else{
					checkPeople += ","+staff.getName();
				}
			}
		}
		temp.put("checkPerson", checkPeople);
		
		temp.put("coorDepart", "");
		temp.put("groupManagementNode", (planline.getGroupManagementNode()==null?"":planline.getGroupManagementNode().getName()));
		// Boolean flags are shown as 是 or 否 (yes or no).
		temp.put("isMilestone", (planline.isIsMilestone()?"是":"否"));
		
		temp.put("backFeed", (planline.isBackFeed()?"是":"否"));
		
		// struId and leaf drive the grid tree and the struId sort done by the caller.
		temp.put("struId", planline.getStruid());
		temp.put("leaf", planline.isLeaf());
		temp.put("realBeginDate", planline.getRealBeginDate());
		temp.put("realEndDate", planline.getRealEndDate());
		
		String beforeTaxkCodeColor = null;
		String beforeTaxkCode="";
		String planlineOid = planline==null?"":planline.getOid();
		// Lines absent from the map, such as build lines from the service, leave the colour null
		// and the code empty.
		ProjectPlanLineVO pVO = (ProjectPlanLineVO)map.get(planlineOid);
		if(pVO!=null) {
			beforeTaxkCodeColor = (String)pVO.getAddInfo("beforeTaxkCodeColor");
			beforeTaxkCode = pVO.getBeforeTaxkCode();
		}
		temp.put("beforeTaxkCodeColor", beforeTaxkCodeColor);
		temp.put("beforeTaxkCode", beforeTaxkCode);
		
		temp.put("autoPlan", (planline.isAutoPlan()?"是":"否"));
		temp.put("keyPath", (planline.isKeyPath()?"是":"否"));
		temp.put("progressStatus", progressStatusCon.getName(planline.getProgressStatus()));
		
		// planType 1 is labelled 项目计划 (project plan); every other value is labelled 专项计划 (special
		// plan).
		temp.put("taskClassName", (planline.getPlanType()==1? "项目计划":"专项计划"));
		temp.put("beforeTaxkCodeInfo", planline.getBeforeTaxkCodeInfo());
		temp.put("templateDuration",planline.getTemplateDuration());
		temp.put("taskDuration",planline.getTaskDuration());
		// Shows the real end date when there is one, otherwise the expected end date.
		temp.put("finishDate", (planline.getRealEndDate()==null?planline.getExpecteEndDate():planline.getRealEndDate()));
		// The setting is cast to Boolean and unboxed, so it must resolve to a non-null value for
		// the line's company.
		boolean plancycle = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("plancycle",planline.getCompany(),null);
		if(plancycle){
			// Defaults for the first-half columns, which stay in place when no feedback falls into
			// the first half of the current month.
			temp.put("lastbackFeedDate1", null);
			temp.put("expecteEndDate1", null);
			temp.put("progress1", "");
			temp.put("finallyRemark1", "");
			
			Calendar c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			int year = c.get(Calendar.YEAR);
			int month = (c.get(Calendar.MONTH)+1);
			// Status-3 feedback rows come oldest first, so each later row in the same half
			// overwrites an earlier one and the newest feedback of each half wins.
			String sql = "SELECT ffeedBackDate , fexpecteEndDate , fschedule ,fremark,fcreatetime from TProjectPlanExecuteFeedBack  WHERE fstatus = 3  and ftaskSingleOid='"+sqlValue(planline.getTaskSingleOid())+"' "+" ORDER BY fcreatetime";
			List pro = findBySQLMap(sql);
			Iterator p = pro.iterator();
			while(p.hasNext()){
				Map pline = (Map)p.next();
				// Splits the current month into halves: from day 1 at 00:00:00 up to day 15 at
				// 23:59:59, and from then up to day 1 of the next month.
				String startTime =year+"-"+month+"-01 00:00:00";
				String zTime =year+"-"+month+"-15 23:59:59";
				// For month 12 this writes month 13; SimpleDateFormat is lenient by default, so it
				// rolls over into January of the next year.
				String endTime =year+"-"+(month+1)+"-01 00:00:00";
				// The feedback date's string form must parse with the pattern below; a parse error
				// is printed and that row is skipped.
				String SYSendTime =pline.get("ffeedBackDate").toString();
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					Date startDate = sdf1.parse(startTime);
					Calendar start = Calendar.getInstance();
					start.setTime(startDate);
					Calendar z = Calendar.getInstance();
					Date zDate = sdf1.parse(zTime);
					z.setTime(zDate);
					Calendar end = Calendar.getInstance();
					Date endDate = sdf1.parse(endTime);
					end.setTime(endDate);
					Calendar sys = Calendar.getInstance();
					Date SYSend = sdf1.parse(SYSendTime);
					sys.setTime(SYSend);
					// before and after are strict, so a feedback exactly at 00:00:00 on day 1, or
					// exactly at the midpoint instant, fills neither half.
					if(sys.before(z)){
						if(sys.after(start)){
							temp.put("lastbackFeedDate1", pline.get("ffeedBackDate"));
							temp.put("expecteEndDate1", pline.get("fexpecteEndDate"));
							temp.put("progress1", pline.get("fschedule"));
							temp.put("finallyRemark1", pline.get("fremark"));
						}
					}else if(sys.after(z) && sys.before(end)){
						temp.put("lastbackFeedDate2", pline.get("ffeedBackDate"));
						temp.put("expecteEndDate2", pline.get("fexpecteEndDate"));
						temp.put("progress2", pline.get("fschedule"));
						temp.put("finallyRemark2", pline.get("fremark"));
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}else{
			// Without the cycle setting, the first-half columns show the plan line's own latest
			// feedback fields and no second-half keys are written.
			temp.put("lastbackFeedDate1", planline.getLastbackFeedDate());
			temp.put("expecteEndDate1", planline.getExpecteEndDate());
			temp.put("progress1", planline.getProgress());
			temp.put("finallyRemark1", planline.getFinallyRemark());
		}
	}
	
	/**
	 * 差异分析列表
	 */
	@SuppressWarnings("unchecked")
	private List getDifferenceAnnalList(Collection pLines)throws BfpException{
		// Builds one difference-analysis row per real-plan line that passes the request filters,
		// comparing the baseline plan with the real-plan dates and durations and colouring the
		// gaps.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());//获取dao对象
		// Each filter is skipped when its parameter is empty; all filters that are set must pass
		// for a line to produce a row.
		String condControlLevel = this.getParameter("controlLevel");
		String condIsKeyPath = this.getParameter("isKeyPath");
		String condResponseDepart = this.getParameter("responseDepart");
		String condPlanType = this.getParameter("planType");
		String taskClass = this.getParameter("taskClass");
		
		// Red marks a later or longer real value than planned and green an earlier or shorter one.
		String greenColor ="#7CFC00";
		String redColor ="#FF6347";
		
		ProjectRealPlanVO vo = (ProjectRealPlanVO)getValueObject();
		Collection lines = vo.getProjectRealPlanLine();
		Iterator it = null;
		Iterator plit = null;
		ScheduleManagerHelper.calPlanColor(pLines,null);
		List list = new ArrayList();
		if(lines != null && !lines.isEmpty()){
			it = lines.iterator();
			while(it.hasNext()){
				ProjectRealPlanLineVO line = (ProjectRealPlanLineVO)it.next();
				// A real-plan line without a plan line is tested against an empty
				// ProjectPlanLineVO instead of being dropped.
				ProjectPlanLineVO planline = (line.getPlanLineoid() == null ? new ProjectPlanLineVO() : line.getPlanLineoid());
				// Containment test on text: "1,2" keeps levels 1 and 2, but "12" would also keep
				// levels 1 and 2.
				if((!StringUtils.isEmpty(condControlLevel) && !condControlLevel.contains(String.valueOf(planline.getControlLevel())))){
					continue;
				}
				// taskClass 0 or empty keeps every plan type; any other value must equal the
				// line's planType after trimming and parsing as a short.
				if(StringUtils.isNotEmpty(taskClass)&& !taskClass.equals("0") && planline.getPlanType()!=Short.valueOf(taskClass.trim())){
					continue;
				}
				if((!StringUtils.isEmpty(condResponseDepart) && (planline.getResponseDepart() == null || (!condResponseDepart.equals(planline.getResponseDepart().getOid()))))){
					continue;
				}
				// isKeyPath 1 keeps only key-path lines and 0 keeps only the others; any other
				// value filters nothing.
				if((!StringUtils.isEmpty(condIsKeyPath) && ((condIsKeyPath.equals("1") && planline.isKeyPath()==false) || ((condIsKeyPath.equals("0") && planline.isKeyPath()==true))))){
					continue;
				}
				if((!StringUtils.isEmpty(condPlanType) && (planline.getProjectPlanType() == null || (!condPlanType.equals(planline.getProjectPlanType().getOid()))))){
					continue;
				}
				LinkedHashMap temp = new LinkedHashMap();
				
				temp.put("oid", line.getOid());
				temp.put("planLineoid", planline.getOid());
				
				temp.put("index", planline.getIndex());
				temp.put("progressStatus", progressStatusCon.getName(planline.getProgressStatus()));
				temp.put("finishStatus", planline.getProgressStatus());
				temp.put("code", planline.getCode());
				temp.put("taskName", planline.getName());
				boolean bfuc = "获取土地（取得《国有土地使用证》）".equals(planline.getName());
				// The planned duration is the baseline period, shown next to the compare period
				// worked out from the real-plan dates.
				int planDays = planline.getDuration();
				temp.put("basePeriod", planDays);
				
				int days = 0;
				if(line.getStartDate()!=null && line.getEndDate()!=null){
					try {
						// The compare period stays 0 when either real-plan date is missing or the
						// dates fail to parse.
						days = HDateTime.dateBetweenIncludeToday(line.getStartDate(),line.getEndDate());
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				temp.put("planBeginDate", planline.getPlanBeginDate());
				temp.put("planEndDate", planline.getPlanEndDate());
		        
				// Compare dates are written only when they differ from the plan dates, so equal
				// dates leave the compare columns empty.
				if(planline.getPlanBeginDate()!=null&&line.getStartDate()!=null&&line.getStartDate().compareTo(planline.getPlanBeginDate())!=0){
					temp.put("compareBeginDate", line.getStartDate());
				}
				if(planline.getPlanEndDate()!=null && line.getEndDate()!=null && line.getEndDate().compareTo(planline.getPlanEndDate())!=0){
					temp.put("compareEndDate", line.getEndDate());
				}
				
				temp.put("comparePeriod",days);
		        temp.put("struId", planline.getStruid());
		        temp.put("leaf", planline.isLeaf());
		        
		        // Delay values and colours are set only for leaf rows; parent rows get none of
		        // these keys here.
		        if(planline.isLeaf()){
		        	int delayDays = 0;
			        if(planline.getPlanEndDate()!=null && line.getEndDate()!=null){
		          		try {
							delayDays = HDateTime.dateBetween(planline.getPlanEndDate(),line.getEndDate());
						} catch (ParseException e) {
							e.printStackTrace();
						}
		        	}
			        temp.put("delayDays", delayDays);
			        // A delay of zero sets no colour, so the cell keeps its default look.
			        if(delayDays>0){
			        	temp.put("delayDaysColor",redColor);
			        }
			        if(delayDays<0){
			        	temp.put("delayDaysColor",greenColor);
			        }
			        // The baseline period longer than the compare period gives green; equal
			        // periods set no colour.
			        if(planDays<days){
			        	temp.put("comparePeriodColor",redColor);
			        }else if(planDays>days) {
			        	temp.put("comparePeriodColor",greenColor);
			        }
			        
			        // The plan starting before the real start means the real start is late, so the
			        // cell is red; the reverse gives green.
			        if(planline.getPlanBeginDate()!=null&&line.getStartDate()!=null&&planline.getPlanBeginDate().compareTo(line.getStartDate())<0){
			        	temp.put("compareBeginDateColor",redColor);
			        }
			        if(planline.getPlanBeginDate()!=null&&line.getStartDate()!=null&&planline.getPlanBeginDate().compareTo(line.getStartDate())>0){
			        	temp.put("compareBeginDateColor",greenColor);
			        }
			        if(planline.getPlanEndDate()!=null&&line.getEndDate()!=null&&planline.getPlanEndDate().compareTo(line.getEndDate())<0){
			        	temp.put("compareEndDateColor",redColor);
			        }
			        if(planline.getPlanEndDate()!=null&&line.getEndDate()!=null&&planline.getPlanEndDate().compareTo(line.getEndDate())>0){
			        	temp.put("compareEndDateColor",greenColor);
			        }
		        }
		        
		        String beforeTaxkCodeColor = null;
		        String beforeTaxkCode="";
		        // Scans every plan line for each row and stops at the first oid match; with no
		        // match the code stays empty and the colour null.
		        plit = pLines.iterator() ;
		        while(plit.hasNext()){ 
		        	ProjectPlanLineVO pVO = (ProjectPlanLineVO)plit.next();
		        	if(pVO.getOid().equals(planline.getOid())){
		        		beforeTaxkCodeColor = (String)pVO.getAddInfo("beforeTaxkCodeColor");
		        		beforeTaxkCode = pVO.getBeforeTaxkCode();
		        		break;
		        	}
		        }
				temp.put("beforeTaxkCodeColor",beforeTaxkCodeColor);
				temp.put("beforeTaxkCode", beforeTaxkCode);
				
				temp.put("realBeginDate", planline.getRealBeginDate());
				temp.put("realEndDate", planline.getRealEndDate());
				
				// Feedback count for the task, read from the first cell of the result as an
				// Integer, as in the task grid.
				String sql1 = "select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid='"+sqlValue(planline.getTaskSingleOid())+"'";
				List lst = dao.findBySQL(sql1);
				int feedbackRows = 0;
				if(lst!=null && lst.size()>0){
					feedbackRows =((Integer)((List)lst.get(0)).get(0)).intValue();
				}
				temp.put("feedbackRows", feedbackRows);
				// calPlanFinishStatus overwrites the progressStatus written above whenever both
				// plan dates are present.
				calPlanFinishStatus(temp,c);
				
				temp.put("controlLevel", ControlLevelCon.getName(planline.getControlLevel()));
				temp.put("keyPath", (planline.isKeyPath()?"是":"否"));
				temp.put("responseDepart", planline.getResponseDepart()==null ? "" : planline.getResponseDepart().getName());
				temp.put("projectPlanType", (planline.getProjectPlanType() == null ? "" : planline.getProjectPlanType().getName()));
				list.add(temp);
			}CollectionUtils.sort(list, "struId");
			return list;
		}else{
			return list;
		}
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// The showInformation action returns a result of the same name; every other action takes
		// the base result.
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem table = super.getTableMUIItem(property);
		return table;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initHeaderUI() throws BfpException {
		initialData();
		// Tells the header tree to use the ProjectRealPlan action and activity code, with no root
		// node.
		this.addInitData("headerTreeSetting", "{action:'ProjectRealPlan',activitycode:'ProjectRealPlan',root:'none'}");
		super.initHeaderUI();
	}

	@Override
	public void getJqGridData() throws BfpException {
		String property = getParameter("property");
		// Only the main grid request, which carries no property parameter, is narrowed by the
		// selected tree node.
		if(StringUtils.isEmpty(property)){
			String where = "";
			String struId = this.getParameter("struId");
			String projectOids = "";
			if(!StringUtils.isEmpty(struId)){
				JSONArray nodes  = (JSONArray) this.getBfpActivityContext().get("orgTree");
				// Without an orgTree in the context, because getZTreeNodes has not run yet, no
				// filter is added.
				if(nodes == null || nodes.isEmpty()) {}
				else{
					for(int i=0;i<nodes.size();i++){
						Map map = new HashMap();
						map = (Map) nodes.get(i);
						String curStuctID = (String) map.get("struId");
						String projectOid =(String) map.get("oid");
						boolean isProject = (Boolean) map.get("project");
						// Keeps the project nodes at or below the selected node, matched by struId
						// prefix, and skips company nodes.
						if(curStuctID.startsWith(struId) && isProject){
							if(projectOids.isEmpty()){
								projectOids = StringUtils.fillSingleQuote(projectOid);
							}else{
								projectOids = projectOids + "," +StringUtils.fillSingleQuote(projectOid);
							}
						}
					}
					// When no project matches, the where text is not stored, so any filter stored
					// by an earlier request stays in the context.
					if(!projectOids.isEmpty()){
						projectOids = "("+projectOids+")";
						where += " and ProjectRealPlanVO.project.oid in "+projectOids;
						this.getBfpActivityContext().put("paramCustomWhere", where);
						// Removing the cached initial entry makes the base class load the grid
						// again with the new where clause.
						this.getBfpActivityContext().remove("jqGridInitial_"+property);
					}
				}
			}
		}
		super.getJqGridData();
	}

	/**
	 * Builds the flat node list for the tree widget: one node per company from the initial data,
	 * each followed by the projects of that company that the user may see.
	 */
	private JSONArray initMyTreeData()throws BfpException{
		JSONArray nodes  = new JSONArray();
		Map initialData = (Map) this.getBfpActivityContext().get("initialData");
		Collection companys = null;
		Set<MProperty> set = initialData.keySet();
		for(MProperty c :set){
			// The companies are the value of the initial-data entry whose MProperty code is
			// company.
			if(c.getCode().equals("company"))
				companys = (Collection)initialData.get(c);
		}
		if(companys==null || companys.size()<=0) {}
		else{
			Iterator it = companys.iterator();
			while(it.hasNext()){
				CompanyVO comp = (CompanyVO)it.next();
				String comOid = comp.getOid();
				String struID = comp.getStruId();
				String name = comp.getName();
				boolean leaf =comp.isLeaf(); 
				// The parent company is looked up with an expression built from the struId; when
				// none is found, pId is empty and the node shows as a root.
				CompanyVO parent = (CompanyVO)CollectionUtils.fetchFirst(companys, " struId=="+StringUtils.substring(struID, struID.length()-4, null));
				Map map = new HashMap();
				map.put("id", struID);
				map.put("pId", parent==null?"":parent.getStruId());
				map.put("name", name);
				map.put("oid", comOid);
				map.put("struId", struID);
				if(leaf){
					map.put("isParent", false);
				}else{
					map.put("isParent", true);
				}
				map.put("project", false);
				map.put("open", true);
				nodes.add(map);
				// dbo.checkProjectAuthorize must return 1 for the current user code and the
				// project, and the projects come back ordered by fcode.
				String ssql = "select foid,fname from tproject where FCOMPANYOID='"+sqlValue(comOid)+"'  and 1=dbo.checkProjectAuthorize('"+sqlValue(getUser().getCode())+"',foid) order by fcode";
				BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());//获取dao对象
				List projectLst =  dao.findBySQL(ssql);
				if(projectLst!=null&&projectLst.size()>0){
					// A company that owns visible projects becomes a parent node even if it is a
					// leaf company.
					map.put("isParent", true);
					for(int j=0;j<projectLst.size();j++){
						// The project node id is the company struId followed by 110 and the
						// 1-based position: the second project of company 0001 gets 00011102.
						String subStruid =struID+"110"+(j+1);
						Map mapSub = new HashMap();
						mapSub.put("id", subStruid);
						mapSub.put("pId", struID);
						mapSub.put("name", (String)((List)projectLst.get(j)).get(1));
						mapSub.put("oid", (String)((List)projectLst.get(j)).get(0));
						mapSub.put("struId", subStruid);
						mapSub.put("isParent", false);
						mapSub.put("project", true);
						nodes.add(mapSub);
					}
				}
			}
		}
		// Stored for getJqGridData, which maps a selected struId to project oids.
		this.getBfpActivityContext().put("orgTree", nodes);
		return nodes;
	}
	
	public void getZTreeNodes() throws BfpException {
		// Writes the tree as JSON with the gbk charset; an IOException is only printed and the
		// response stays empty.
		JSONArray nodes = initMyTreeData();
		try {
			setAjaxEvent(true);	
			if(nodes!=null){
					getResponse().setContentType("text/json;charset=gbk");
					getResponse().getWriter().write(nodes.toString());	
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	protected List sortTreeDatas(List treeDatas,Comparator compare){	
		// A null list is returned as it is; otherwise the list is sorted in place and the same
		// object is returned.
		if(treeDatas==null)	
			return treeDatas; 	
		Collections.sort(treeDatas, compare);	
		return treeDatas;	
	}
	
	public void checkExistProjectPlan()throws BfpException{
		this.setUiEvent(true);
		String project = getParameter("projectOid");
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());//获取dao对象
		// A missing projectOid is written as the text null inside the quotes, so no plan matches.
		String sql = "select count(*) as cnt from tprojectplan where fproject='"+(project==null?null:project.replace("'", "''"))+"' and fstatus=3 and FPLANTYPE="+1;
		List rs = dao.findBySQL(sql);
		if(rs!=null && rs.size()>0){
			Integer cnt = (Integer)((List)rs.get(0)).get(0);
			// returnValue is true when the project has at least one plan with fstatus 3 and plan
			// type 1; an empty result set sets no returnValue.
			if(cnt.compareTo(0)>0){
				addInitData("returnValue", true);
				return ;
			}else{
				addInitData("returnValue", false);
				return ;
			}
		}
	}
	
	/**
	 * Turns an enum code into a chained conditional expression: code s with entries 1 to A and 2
	 * to B gives s==1?'A':s==2?'B':'', in the map's iteration order; an empty map gives ''.
	 */
	public String getEnumExpressionByCode(String code) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(code);
		param.setParamType(String.class);
		paramList.add(param);

		Map m = (Map) InvokeCtrlService("findEnumByCode",paramList);
		String exp = "";
		Iterator it = m.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			exp = exp + code + "==" + e.getKey() + "?'" + e.getValue() + "':";
		}
		exp = exp + "''";
		code = exp;
		return code;
	}
	
	@SuppressWarnings("unchecked")
	public List getJqGridCustomTitles(String property,Map conds) throws BfpException {
		List titleList = new ArrayList();
		List<Map> config = Jacksons.FileToObj("ui_app/**/ProjectPlanFeedBackListTitles.json", List.class);
		if(config!=null && !config.isEmpty()){
			ProjectRealPlanVO vo = (ProjectRealPlanVO)getValueObject();
			boolean  evaluationDepartment = false,plancycle=false;
			// Both settings come from the voucher's company and are unboxed, so they must not be
			// null.
			evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment",vo.getCompany(),null);
			plancycle = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("plancycle",vo.getCompany(),null);
			for (Map obj : config) {
				TableTitle tt = Jacksons.toObj(Jacksons.toJson(obj),TableTitle.class);
				// Enum columns get their expression from getEnumExpressionByCode; the code column
				// is widened only when it is not an enum column.
				if (tt.getDataType() == 0)//枚举类型
					tt.setExpression(getEnumExpressionByCode(tt.getExpression()));
				else if(tt.getName().equals("code"))
					tt.setWidth(180);
				// With the cycle setting the two feedback groups get half-month headers; without
				// it the second-half columns are hidden, which matches setTempValue writing only
				// first-half values then.
				if(plancycle){
					if(tt.getName().equals("lastbackFeedDate1")){
						tt.setGroupNumber2(4);
						tt.setGroupText2("反馈记录(上半月)");
					}
					else if(tt.getName().equals("lastbackFeedDate2")){
						tt.setGroupNumber2(4);
						tt.setGroupText2("反馈记录(下半月)");
					}
				}else{
					if(tt.getName().equals("lastbackFeedDate2") || tt.getName().equals("expecteEndDate2") || tt.getName().equals("progress2") || tt.getName().equals("finallyRemark2")){
						tt.setHidden(true);
					}
				}
				// Score columns show only when the company has evaluationDepartment set;
				// workResultsAtt is always hidden.
				if(tt.getName().equals("kpiScoreValue")){
					if(!evaluationDepartment)tt.setHidden(true);
				}else if(tt.getName().equals("taskScoreValue")){
					if(!evaluationDepartment)tt.setHidden(true);
				}else if(tt.getName().equals("workResultsAtt")){
					tt.setHidden(true);
				}
				
				titleList.add(tt);
			}
			// An empty result after reading the config falls through to the built-in defaults.
			if(titleList.size()>0) return titleList;
		}
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("oid");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new TableTitle();
		// Zero-width id columns carry the plan line and parent oids to the page without showing
		// them.
		tt.setName("planLineoid");
		tt.setDisplay("planLineoid");
		tt.setWidth(0);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("planLineParent");
		tt.setDisplay("planLineParent");
		tt.setWidth(0);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("index");
		tt.setDisplay("序号");
		tt.setAlign("center");
		tt.setWidth(50);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("progressStatus");
		tt.setDisplay("完成状态");
		tt.setAlign("center");
		tt.setWidth(70);
		titleList.add(tt);
		
		// Colour columns are hidden ReportQueryTitle entries whose names match the colour keys
		// written into the rows.
		tt = new ReportQueryTitle();
		tt.setName("progressStatusColor");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("code");
		tt.setDisplay("任务编码");
		tt.setWidth(180);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("任务名称");
		tt.setWidth(250);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("standard");
		tt.setDisplay("工作标准");
		tt.setWidth(250);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("beforeTaxkCode");
		tt.setDisplay("前置任务");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("duration");
		tt.setDisplay("任务工期(天)");
		tt.setWidth(75);
		tt.setAlign("right");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("planBeginDate");
		tt.setDisplay("计划开始日期");
		tt.setAlign("center");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("planEndDate");
		tt.setDisplay("计划完成日期");
		tt.setAlign("center");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("controlLevel");
		tt.setDisplay("管控级别");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("projectPlanType");
		tt.setDisplay("任务分类");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("responsePeople");
		tt.setDisplay("责任人");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("responseDepart");
		tt.setDisplay("责任部门");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("coorDepart");
		tt.setDisplay("配合部门");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("checkPerson");
		tt.setDisplay("检查人");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("groupManagementNode");
		tt.setDisplay("集团管控节点");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("comPlanOutlineDetails");
		tt.setDisplay("KPI指标");
		tt.setAlign("left");
		tt.setWidth(180);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("backFeed");
		tt.setDisplay("反馈节点");
		tt.setAlign("center");
		tt.setWidth(60);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("autoPlan");
		tt.setDisplay("自动计划");
		tt.setAlign("center");
		tt.setWidth(60);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("isMilestone");
		tt.setDisplay("里程碑");
		tt.setAlign("center");
		tt.setWidth(60);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("keyPath");
		tt.setDisplay("关键路径");
		tt.setAlign("center");
		tt.setWidth(60);
		titleList.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("beforeTaxkCodeColor");
		tt.setHidden(true);
		titleList.add(tt);
		
		return titleList;
	}
	
	
	@SuppressWarnings("unchecked")
	public List getDifferenceAanlTitles(String property,Map conds) throws BfpException {
		// Fixed column list for the difference grid; period, begin date and end date each come as
		// a baseline and a compare column, followed by hidden colour columns.
		List titleList = new ArrayList();
		
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("oid");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("planLineoid");
		tt.setDisplay("planLineoid");
		tt.setWidth(0);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("index");
		tt.setDisplay("序号");
		tt.setAlign("center");
		tt.setWidth(60);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("progressStatus");
		tt.setDisplay("完成状态");
		tt.setAlign("center");
		tt.setWidth(70);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("code");
		tt.setDisplay("任务编码");
		tt.setWidth(180);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("taskName");
		tt.setDisplay("任务名称");
		tt.setWidth(250);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("beforeTaxkCode");
		tt.setDisplay("前置任务");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("responseDepart");
		tt.setDisplay("责任部门");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("controlLevel");
		tt.setDisplay("管控级别");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("projectPlanType");
		tt.setDisplay("任务分类");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("keyPath");
		tt.setDisplay("关键路径");
		tt.setAlign("center");
		tt.setWidth(60);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("basePeriod");
		tt.setDisplay("基准版本");
		tt.setWidth(70);
		tt.setAlign("right");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("comparePeriod");
		tt.setDisplay("比较版本");
		tt.setWidth(70);
		tt.setAlign("right");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("planBeginDate");
		tt.setDisplay("基准版本");
		tt.setWidth(80);
		tt.setAlign("center");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("compareBeginDate");
		tt.setDisplay("比较版本");
		tt.setWidth(80);
		tt.setAlign("center");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("planEndDate");
		tt.setDisplay("基准版本");
		tt.setAlign("center");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("compareEndDate");
		tt.setDisplay("比较版本");
		tt.setWidth(80);
		tt.setAlign("center");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("delayDays");
		tt.setDisplay("延期天数");
		tt.setWidth(80);
		tt.setAlign("center");
		titleList.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("planEndDateColor");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("basePeriodColor");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("comparePeriodColor");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("planBeginDateColor");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("compareBeginDateColor");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("compareEndDateColor");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("progressStatusColor");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("beforeTaxkCodeColor");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("delayDaysColor");
		tt.setHidden(true);
		titleList.add(tt);
		
		return titleList;
	}
	
	public void  checkCanRevise() throws BfpException {
		setUiEvent(true);
		// An empty projectRealPlanOid skips every check and answers true.
		String oid = getParameter("projectRealPlanOid");
		String change = getParameter("oid");
		if(!StringUtils.isEmpty(oid) ){
			BfpDao dao = null;
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(new ProjectRealPlanVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
			// Loads the snapshot by class code and oid through findByPrimaryKey.
			ProjectRealPlanVO vo =  (ProjectRealPlanVO) InvokeCtrlService("findByPrimaryKey",paramList);
			// Revising is allowed only on the newest snapshot of the project by fcreatetime; an
			// older one raises an exception.
			String ssql = "select top 1 foid from tprojectrealplan where fproject='"+sqlValue(vo.getProject().getOid())+"' order by fcreatetime desc";
			dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			List rs = dao.findBySQL(ssql);
			if(rs!=null && rs.size()>0){
				String lastOid = (String)((List)rs.get(0)).get(0);
				if(!lastOid.equals(oid)) throw new BfpException("该计划快照不是最新版本的快照，不可修订，请核实！");
			}
			// The snapshot's valid plan must have status 3, and the isReviseProjectPlan service
			// may still reject it by throwing.
			if(vo.getValidPlanOid().getStatus()!=3)
				throw new BfpException("该计划快照对应的项目计划不是生效状态，不可修订，请核实！");
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam(vo.getValidPlanOid(),ProjectPlanVO.class));
			InvokeCtrlService("isReviseProjectPlan",serviceParamList);
		}
		// Reached only when no check threw, so true means the snapshot may be revised.
		addInitData("returnValue", Boolean.valueOf(true));
	}
	@SuppressWarnings("unchecked")
	private List resetStruId(Collection dataList) {
		List list = new ArrayList();
		if(dataList != null){
			list.addAll(dataList);
			
			CollectionUtils.sort(list, "struId");
			// An empty parent struId selects the root lines, whose struId is four characters long.
			List lists = findLineNextLayer(list,"");//获取根的儿子
			int index1 = 1;
			for(int i=0; i<lists.size();i++) {
				BasicProjectPlanLineVO line = (BasicProjectPlanLineVO)lists.get(i);
				// Roots are numbered 1, 2, 3 in struId order, and setSubCode numbers their
				// subtrees beneath them.
				line.setCode(index1+"");
				List list1 = findLineNextLayer(list,line.getStruId());//$NON-NLS-1$
				this.setSubCode(list,list1,line.getCode());
				index1 ++;
			}
		}
		int index = 1;
		Map map = new HashMap();
		for(Iterator it = list.iterator(); it.hasNext();){
			BasicProjectPlanLineVO line = (BasicProjectPlanLineVO)it.next();
			// Indexes count from 1 in struId order, and the map lets predecessor links find a
			// line's index by oid.
			line.setIndex(index++);
			map.put(line.getOid(), line);
		}
		
		
		for(Iterator it = list.iterator(); it.hasNext();){
			BasicProjectPlanLineVO line = (BasicProjectPlanLineVO)it.next();
			String beforeTaxkCode="";
			if(line.getPlanFrontTaskLine()!=null){
				Iterator it1 = line.getPlanFrontTaskLine().iterator();
				
				while(it1.hasNext()){
					PlanFrontTaskLineVO front = (PlanFrontTaskLineVO)it1.next();
					// Predecessor links with oprStatus 3 are skipped, as are links to lines
					// missing from this list.
					if(front.getOprStatus() ==3)
						continue;
					BasicProjectPlanLineVO frontline = front.getProjectPlanLine();
					if(frontline != null){
						BasicProjectPlanLineVO lvo = (BasicProjectPlanLineVO) map.get(frontline.getOid());
						if(lvo==null) continue;
						if(!StringUtils.isEmpty(beforeTaxkCode))
							beforeTaxkCode +=",";
						// Index, link type code and delay: a delay of 2 gives a "+2" suffix, -2
						// gives "-2", and 0 gives no suffix.
						String beforeTaxkCodevalue = lvo.getIndex() +TaskLinkTypeCon.getTypeCode(front.getFrontType())+(front.getDelayTime()<0?front.getDelayTime():(front.getDelayTime()==0?"":"+"+front.getDelayTime()));
						// Each link is wrapped in an anchor calling showInformationDetail with the
						// predecessor's oid, and links are joined with commas.
						beforeTaxkCode += "<a href=\"#\" onclick=\"showInformationDetail('"+frontline.getOid()+"');\" "+" style=\"text-decoration:underline;color:blue\"title=\"点击查看\">"+beforeTaxkCodevalue+"</a>";
					}
				}
			}
			line.setBeforeTaxkCode(beforeTaxkCode);
		}
		return list;
	}
	
	@SuppressWarnings("unchecked")
	protected List findNextLayer(String struId) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getDetailMClass().getCode() + "VO");//$NON-NLS-1$
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		ProjectPlanVO plan = (ProjectPlanVO)getValueObject();
		param.setParam(plan.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		List list = (List) InvokeCtrlService("findTreeNextLayer",paramList);//$NON-NLS-1$
		return list;
	}
	
	protected List findLineNextAllLayer(Collection projectPlanLines,String struid) {
		// Returns every descendant of struid (any longer struid with that prefix), while
		// findLineNextLayer keeps only direct children, exactly four characters longer; for 0001,
		// 00010002 is in both and 000100020003 only here.
		List list = new ArrayList();
		if(projectPlanLines != null) {
			Iterator<ProjectPlanLineVO> it = (Iterator<ProjectPlanLineVO>)projectPlanLines.iterator();
			while(it.hasNext()) {
				ProjectPlanLineVO projectPlanLine = it.next();
				if(projectPlanLine.getStruid().length() > struid.length() && projectPlanLine.getStruid().substring(0,struid.length()).equals(struid)) {
					// Lines with oprStatus 3 or status 7 are always skipped.
					if(projectPlanLine.getOprStatus() == 3) {
						continue;
					}else if(projectPlanLine.getStatus() == 7) {
						continue;
					}
					
					String showDelete = this.getParameter("showDelete");
					boolean temp = true;
					if(showDelete != null && "false".equalsIgnoreCase(showDelete))
						temp = false;
					boolean show = this.getBfpActivityContext().get("show") != null;
					if(show)
						temp = false;
					// Lines with operationStatus 3 are also skipped when showDelete is false or a
					// show entry is in the context.
					if(!temp){
						if(!temp && projectPlanLine.getOperationStatus() == 3)
							continue;
					}
					list.add(projectPlanLine);
				}
			}
			return list;
		} else 
			return list;
	}
	
	protected List findLineNextLayer(Collection projectPlanLine,String struid) {
		List list = new ArrayList();
		if(projectPlanLine != null) {
			Iterator<ProjectPlanLineVO> it = (Iterator<ProjectPlanLineVO>)projectPlanLine.iterator();
			while(it.hasNext()) {
				ProjectPlanLineVO projectPlan = it.next();
				if(projectPlan.getStruid() != null && !StringUtils.isEmpty(projectPlan.getStruid()) && projectPlan.getStruid().length() - 4 == struid.length() && projectPlan.getStruid().substring(0,struid.length()).equals(struid)) {
					if(projectPlan.getOprStatus() == 3) {
						continue;
					}else if(projectPlan.getStatus() == 7) {
						continue;
					}
					
					String showDelete = this.getParameter("showDelete");
					boolean temp = true;
					if(showDelete != null && "false".equalsIgnoreCase(showDelete))
						temp = false;
					boolean show = this.getBfpActivityContext().get("show") != null;
					if(show)
						temp = false;
					if(!temp){
						if(!temp && projectPlan.getOperationStatus() == 3)
							continue;
					}
					list.add(projectPlan);
				}
			}
			return list;
		} else 
			return list;
	}
	
	public void setSubCode(Collection lines,List<ProjectPlanLineVO> list,String code) {
		// Sorts the siblings by their old codes first, then gives them parent code, dot and
		// position, recursing depth first: under 2 the children become 2.1 and 2.2, and a child of
		// 2.1 becomes 2.1.1.
		sortLineByCode(list);
		int index = 1;
		if(list != null && list.size() > 0) {
			for(int i=0; i<list.size(); i++) {
				ProjectPlanLineVO line = list.get(i);
				line.setCode(code +"."+index);
				List list1 = findLineNextLayer(lines,line.getStruid());
				this.setSubCode(lines,list1,code +"."+index);
				index++;
			}
		}
	}
	@SuppressWarnings("unchecked")
	protected List sortLineByCode(List<ProjectPlanLineVO> taskList) {
		if(taskList==null)	
			return taskList; 	
		Collections.sort(taskList, new Comparator<ProjectPlanLineVO>(){
			@Override
			public int compare(ProjectPlanLineVO o1, ProjectPlanLineVO o2) {
			    //按编码各段补零后比较
				String[] wbs1 = o1.getCode().split("\\.");
				String s1 = "";
				for(int i=0;i<wbs1.length;i++){
					// Padding each segment to the same width makes 2.9 sort before 2.10 instead of
					// after it as plain text would.
					s1 = s1+StringUtils.prefix(wbs1[i],30,"0");
				}
				String[] wbs2 = o2.getCode().split("\\.");
				String s2 = "";
				for(int i=0;i<wbs2.length;i++){
					s2 = s2+StringUtils.prefix(wbs2[i],30,"0");
				}
				return s1.compareTo(s2);
			}   
	     });
		return taskList;
	}
	
	@SuppressWarnings("unchecked")
	public static void calPlanFinishStatus(Map line,Calendar c)throws BfpException{
		String finishStatus = line.get("finishStatus")+"";
		// The date values must be java.sql.Date, or the casts throw.
		java.sql.Date realBeginDate = line.get("realBeginDate")== null ? null : (java.sql.Date)line.get("realBeginDate");//实际开始时间
		java.sql.Date planBeginDate = line.get("planBeginDate")==null ? null:(java.sql.Date)line.get("planBeginDate");//计划开始时间
		java.sql.Date realEndDate = line.get("realEndDate")==null ? null: (java.sql.Date)line.get("realEndDate");//实际完成时间
		java.sql.Date planEndDate = line.get("planEndDate")==null ? null:(java.sql.Date)line.get("planEndDate");//计划完成时间
		// Without both plan dates nothing is written, so the row keeps any status and delay set
		// before.
		if(planBeginDate == null || planEndDate==null)	return;
		int feedbackRows = ((Number)line.get("feedbackRows")).intValue();
		short progressStatus = -1;
		// Resets the caller's calendar to midnight, so the comparisons below use whole days.
		c.set(Calendar.HOUR_OF_DAY,0);
		c.set(Calendar.MINUTE,0);
		c.set(Calendar.SECOND,0);
		c.set(Calendar.MILLISECOND,0);
		
		// With a real end date and feedback, the status follows how the real end compares to the
		// plan end; with no feedback it is 4 only when the plan start is still ahead, and
		// otherwise stays -1.
		if(realEndDate!=null){
			if(feedbackRows != 0) {
		   		if(realEndDate.compareTo(planEndDate) > 0) 
		   			progressStatus = 5;		//延期完成
		   		else if(realEndDate.compareTo(planEndDate) < 0) 
		   			progressStatus = 7;		//提前完成
		   		else 
		   			progressStatus = 1;		//正常完成
		   		
			}else if(planBeginDate.compareTo(c.getTime()) > 0){
				progressStatus = 4;//尚未开始
			}
		}else if(realEndDate==null && c.getTime().after(planEndDate)){
			progressStatus = 6;//延期未完成
		}else if((realEndDate==null && 
				((feedbackRows==0 && 
					planBeginDate.compareTo(c.getTime())<=0 &&
					planEndDate.compareTo(c.getTime())>=0
				) || (feedbackRows > 0 && planEndDate.compareTo(c.getTime()) >= 0)))){
				// With feedback, a stored positive finishStatus replaces 3.
				progressStatus = 3;//正常未完成
				if(feedbackRows > 0 && !StringUtils.isEmpty(finishStatus) && Short.valueOf(finishStatus)>0)
					progressStatus = Short.valueOf(finishStatus);
			}else if(feedbackRows==0 && planBeginDate.compareTo(c.getTime())>0){
				progressStatus = 4;//尚未开始
			}
		line.put("progressStatus", progressStatusCon.getName(progressStatus));
		if(realEndDate != null && realEndDate.compareTo(planEndDate)>0){
			// Whole days by integer division: a real end two days after the plan end gives 2.
			int delay = NumberUtils.getInt((realEndDate.getTime()-planEndDate.getTime())/(24*3600*1000));
			line.put("delay", delay);
		}else if(realEndDate == null && c.getTime().compareTo(planEndDate)>0){
			// With no real end and the plan end passed, the delay counts whole days from the plan
			// end to today's midnight; in every other case it is 0.
			int delay = NumberUtils.getInt((c.getTimeInMillis()-planEndDate.getTime())/(24*3600*1000));
			line.put("delay", delay);
		}else line.put("delay", 0);
		line.put("progressStatusColor", progressStatusCon.getStatusColor(progressStatusCon.getName(progressStatus)));
		
		// calcEndDate prefers the real end date, then an expecteEndDate value, which must be a
		// Timestamp; otherwise it is null.
		if(realEndDate != null){
			line.put("calcEndDate", realEndDate);
		}else if(line.get("expecteEndDate")!=null) {
			line.put("calcEndDate", (Timestamp)line.get("expecteEndDate"));
		}else{
			line.put("calcEndDate", null);
		}
	}
	
	public void filter() throws BfpException {
		// Rebuilds only the difference list with the current filter parameters; unlike onExecute,
		// no resetStruId pass runs here.
		this.setUiEvent(true);
		String controlLevel = getParameter("controlLevel");
		ProjectRealPlanVO vo = (ProjectRealPlanVO)getValueObject();
		Collection pLines = vo.getValidPlanOid().getProjectPlanLine();
		List dFTree = getDifferenceAnnalList(pLines);
		this.getBfpActivityContext().put("differenceAnanlList", dFTree);
		addInitData("returnValue", 0);
	}
	
	public void getQueryConds() throws BfpException {
		// Returns the special plan types of the current company, as foid and fname rows, as JSON
		// under the key planType in UTF-8.
		StringBuffer queryBufferSQL = new StringBuffer();
		queryBufferSQL.append("select foid,fname from TSPECIALIZEDPLANTYPE where fCompanyOid=");
		queryBufferSQL.append("'"+sqlValue(this.getCompany().getOid())+"'");
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List res = dao.findBySQLPage(queryBufferSQL.toString(), "foid", Integer.MAX_VALUE, 1);
		Map m = new HashMap();
		m.put("planType", res);
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(Jacksons.toJson(m));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 不做分组，原样返回动作列表
	 */
	protected List getActionListGroup(List actionList, MUI mui,String property) {
		return actionList;
	}
}
