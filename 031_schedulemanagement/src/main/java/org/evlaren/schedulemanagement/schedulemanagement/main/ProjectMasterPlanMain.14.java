package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.BasicProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectRealPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectRealPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;

@SuppressWarnings("unchecked")
public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {

	public void saveProjectPlanLineValue() throws BfpException {
		setUiEvent(true);
		String selOid = (String)getParameter("selOid");
		// A missing selection is not an error: the call reports success and leaves the plan
		// untouched.
		if (selOid==null || StringUtils.isEmpty(selOid)){
			addInitData("returnValue", true);
			return;
		}
		ProjectPlanVO vo = (ProjectPlanVO) getValueObject();
		// Existing detail lines are cleared before any source is checked, so an unknown type or an
		// empty source still leaves the plan with no lines.
		removeAllDetail(vo);
		String type = (String)this.getParameter("type");
		// type must be present; a null type throws here.
		if(type.equals("ProjectPlanTemplate")){
			ProjectPlanTemplateVO ProjectPlanTemplate = (ProjectPlanTemplateVO) this.findByPrimaryKey(new ProjectPlanTemplateVO().getMClassValueObjectCode(), selOid);
			if(vo!=null&&ProjectPlanTemplate!=null&&ProjectPlanTemplate.getProjectPlanTemplateLine()!=null&&!ProjectPlanTemplate.getProjectPlanTemplateLine().isEmpty()) {
				vo.setWhetherTemplate(true);
				vo.setOrginRelease(ProjectPlanTemplate.getOid());
				Collection ptlv = ProjectPlanTemplate.getProjectPlanTemplateLine();
				Iterator itor = ptlv.iterator();
				int index = 1 ;
				Map lines = new HashMap();
				while(itor.hasNext()){
					ProjectPlanTemplateLineVO ptlvo = (ProjectPlanTemplateLineVO)itor.next();
					// First pass: one plan line per template line, keyed by template line oid in
					// the map so the second pass can translate template links into plan-line
					// links.
					ProjectPlanLineVO ppv = (ProjectPlanLineVO) this.createNewDetailValueObject(this.getMClass(new ProjectPlanLineVO().getMClassCode()));
					ppv.setParent(vo);
					ppv.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					ppv.setIndex(index);
					ppv.setPlanType(vo.getPlanType());
					// Plan type value 1 marks the line as master, 2 as not master; any other value
					// leaves the master flag as created.
					if (this.getPlanTypeValue()==1){
						ppv.setMaster(true);
					}else if (this.getPlanTypeValue()==2){
						ppv.setMaster(false);
					}
					ppv.setClassCode("ProjectPlanLine");ppv.setOperationStatus((short)1);
					ppv.setPlanTypeOid(ptlvo.getOid());
					ppv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					ppv.setProject(vo.getProject());
					ppv.setProjectPlanType(ptlvo.getSpecializedPlanType());
					// A line without a specialized plan type gets special class -1.
					ppv.setSpecialClass(ppv.getProjectPlanType()==null?(short)-1:ppv.getProjectPlanType().getSpecialClass());
					ppv.setControlLevel(ptlvo.getControlLevel());
					ppv.setGroupManagementNode(ptlvo.getGroupManagementNode());
					ppv.setResponseDepart(ptlvo.getResponseDepart());
					ScheduleManagerHelper.setSetObjectValue(ptlvo.getResponsePeople(), ppv, "responsePeople"); 
					ScheduleManagerHelper.setSetObjectValue(ptlvo.getCheckPerson(), ppv, "checkPerson"); 
					ScheduleManagerHelper.setSetObjectValue(ptlvo.getCheckDepart(), ppv, "coorDepart");
					ppv.setBackFeed(ptlvo.isFeedbackNode());
					
					ppv.setIsMilestone(ptlvo.isMilestone());
					ppv.setKeyPath(ptlvo.isKeyPath());
					
					
					ppv.setBeforeTaxkCode(ptlvo.getBeforeTaxkCode());
					ppv.setIsLeaf(ptlvo.isLeaf());
					ppv.setStruid(ptlvo.getStruid());
					ppv.setName(ptlvo.getTaskName());
					ppv.setCode(ptlvo.getTaskCode());
					ppv.setStandard(ptlvo.getWorkStandard());
					// Feedback nodes are always planned automatically; other lines keep the
					// default.
					if (ppv.isBackFeed()){
						ppv.setAutoPlan(true);
					}
					
					ppv.setStandardPeroidEmu(ptlvo.getStandardPeroidEmu());
					ppv.setDurationText(ptlvo.getDurationText());
					ppv.setDuration(ptlvo.getStandardPeroid());
					ppv.setWorkResults(ptlvo.isWorkResults());
					ppv.setWhetherTemplate(true);
					ppv.setTemplateDuration(ptlvo.getStandardPeroid());
					// The template's duration text is stored here as an integer, while the line's
					// own duration text keeps the original string.
					ppv.setTemplateDurationText(NumberUtils.getInt(ptlvo.getDurationText()));
					vo.addLine("projectPlanLine", ppv);
					index++;
					lines.put(ptlvo.getOid(), ppv);
				}
				// Second pass: predecessor links can only be resolved once every template line has
				// its plan line in the map, since a predecessor may appear later in the collection
				// than the task that points at it.
				if(vo.getProjectPlanLine()!=null&&!vo.getProjectPlanLine().isEmpty()){
					Iterator it0 = ptlv.iterator();
					while(it0.hasNext()){
						ProjectPlanTemplateLineVO ptlvo = (ProjectPlanTemplateLineVO)it0.next();
						if(ptlvo.getFrontTaskLine()!=null){
							int i = 0;
							ProjectPlanLineVO ppv = (ProjectPlanLineVO) lines.get(ptlvo.getOid());
							if(ppv==null){
								continue;
							}
							Iterator it = ptlvo.getFrontTaskLine().iterator();
							while(it.hasNext()){
								FrontTaskLineVO frontTaskLine = (FrontTaskLineVO) it.next();
								if(frontTaskLine.getPlanTemplateLine()==null){
									continue;
								}
								// Predecessors are matched by template line oid; a predecessor
								// whose template line produced no plan line is silently dropped.
								ProjectPlanLineVO  prev = (ProjectPlanLineVO) lines.get(frontTaskLine.getPlanTemplateLine().getOid());
								if(prev!=null){
									PlanFrontTaskLineVO pfvo = this.createProjectForegroundtask();
									pfvo.setIndex(++i);
									// The oid is the current time in milliseconds with the
									// per-task counter appended, so oids are distinct only among
									// predecessors of one task; two tasks built in the same
									// millisecond can produce the same oid.
									pfvo.setOid(new StringBuilder(String.valueOf(String.valueOf(new Date().getTime()))).append(i).toString());
									pfvo.setProjectPlanLine(prev);
									pfvo.setFrontType(frontTaskLine.getFrontType());
									pfvo.setDelayTime(frontTaskLine.getDelayTime());
									pfvo.setParent(ppv);
									ppv.addLine("planFrontTaskLine", pfvo);
								}
							}
						}
					}
				}
			}
		}else if(type.equals("ProjectRealPlan")){
			ProjectRealPlanVO ProjectRealPlan = (ProjectRealPlanVO) this.findByPrimaryKey(new ProjectRealPlanVO().getMClassValueObjectCode(), selOid);
			if(vo!=null&&ProjectRealPlan!=null&&ProjectRealPlan.getProjectRealPlanLine()!=null&&!ProjectRealPlan.getProjectRealPlanLine().isEmpty()) {
				vo.setWhetherTemplate(false);
				vo.setOrginRelease("");
				Collection ptlv = ProjectRealPlan.getProjectRealPlanLine();
				Iterator itor = ptlv.iterator();
				int index = 1 ;
				while(itor.hasNext()){
					ProjectRealPlanLineVO ProjectRealPlanLine = (ProjectRealPlanLineVO)itor.next();
					// Real plan lines with no linked plan line are skipped without taking an
					// index.
					if(ProjectRealPlanLine.getPlanLineoid()!=null){
						ProjectPlanLineVO ptlvo = ProjectRealPlanLine.getPlanLineoid();
						ProjectPlanLineVO ppv = null;
						try {
							// Clone failures are swallowed, leaving ppv null, so the next line
							// throws a NullPointerException instead.
							ppv = (ProjectPlanLineVO) ptlvo.clone();
						} catch (Exception e) {}
						ppv.setParent(vo);
						ppv.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						vo.addLine("projectPlanLine", ppv);
						index++;
					}
					
				}
				
			}
		}
		addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		addInitData("returnValue", true);
	}
	
	@Override
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		ProjectPlanVO vo = null;
		getParameter("oid");
		vo = (ProjectPlanVO) super.getCurrentValueObject();
		return vo;
	}
	
	/**
	 * 描述：进度状态
	 * <p>如果该计划任务明细行的进度状态是在导入的时候已经设置了的，则不重新计算。
	 * 
	 * @param lines
	 * @throws BfpException
	 * 
	 */
	private void calProgressStatus(Collection<BasicProjectPlanLineVO> lines) throws BfpException {
		if (lines!=null){
			Calendar calendar = Calendar.getInstance();
			Iterator it = lines.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				// Lines whose progress status was set during import keep it and are never
				// recalculated.
				if (line.isImportAddProgressStatus()){
					continue;
				}
				// Non-leaf lines get progress status -1; they still fall through to the
				// finish-status calculation below.
				if (!line.isLeaf()){
					line.setProgressStatus((short)-1);
				}
				// Lines with operation status 3 are skipped, and the _calPlanFinishStatus flag
				// makes each line query at most once per object even if this is called repeatedly.
				if (line.getOprStatus()!=3 && !Boolean.TRUE.equals(line.getAddInfo("_calPlanFinishStatus"))){
					// Only the latest feedback with status 3 counts; with none, the helper gets 0
					// rows and status "-1".
					String sql = "select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where ftasksingleoid=? and fstatus=? ORDER BY FFEEDBACKDATE desc";
					List<ServiceParam> paramList = new ArrayList<ServiceParam>();
					paramList.add(new ServiceParam(sql,String.class));
					paramList.add(new ServiceParam(new Object[]{line.getTaskSingleOid(),(short)3}, Object[].class));
					List rs = (List)InvokeCtrlService("findBySQL", paramList);
					int feedbackRows = 0;
					String feedbackStatus = "-1";
					if (rs!=null && !rs.isEmpty()){
						feedbackRows = 1;
						feedbackStatus = ((List)rs.get(0)).get(0)+"";
					}
					ScheduleManagerHelper.calPlanFinishStatus(line, calendar, feedbackRows, feedbackStatus);
					line.setAddInfo("_calPlanFinishStatus", true);
				}
			}
		}
	}
	
	/**
	 * Adds duration calendar days to beforeDate; e.g. 2 with duration 5 gives 7 of the same month
	 * at the same time of day. A negative duration moves backwards.
	 */
	public Date getDurationEndDate(Date beforeDate, int duration){
		//beforeDate  上一个日期
		//duration    表示工期
		//计算当前日期
		Calendar cal = Calendar.getInstance();
		cal.setTime(beforeDate);
		cal.add(Calendar.DATE,duration);
		Date lastedDate = new Date(cal.getTime().getTime());
		return lastedDate;
	}
	
	@Override
	public void copy() throws BfpException {
		super.copy();
		ProjectPlanVO copyPlan = (ProjectPlanVO) getValueObject();
		copyPlan.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		// A copy always restarts at version number 10, shown as "V 1.0" (10/10 = 1).
		final int versionNum = 10;
		String version = new StringBuilder("V ").append(versionNum/10).append(".0").toString();
		copyPlan.setRelease(version);
		copyPlan.setVersionNum(versionNum);
		addInitData("oprValueObject", copyPlan);
		this.enrollOprValueObject(copyPlan);
		copyPlan.setGestor(this.getUser().getStaff());
		copyPlan.setResponseDepart(getUser().getStaff()==null?null:getUser().getStaff().getDepartment());
		enrollComponentStatus("model.oprValueObject.project", true, true);
		enrollComponentStatus("model.oprValueObject.company", true, true);
		addInitData("copy", true);
		// 制单日期
		copyPlan.setCreateTime(new Timestamp(System.currentTimeMillis()));
		Collection coll = copyPlan.getProjectPlanLine();
		Map<String, ProjectPlanLineVO> targetTaskMap = new HashMap<String, ProjectPlanLineVO>();
		Iterator it;
		ProjectPlanLineVO planLine;
		PlanFrontTaskLineVO FrontTaskLine;
		if(CollectionUtils.isNotEmpty(coll)){
			it = coll.iterator();
			while(it.hasNext()){
				planLine = (ProjectPlanLineVO)it.next();
				// Lines with operation status 3 keep their old oid and parent and are left out of
				// the code map, so links to them are not redirected.
				if(planLine.getOperationStatus()==3){
					continue;
				}
				planLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				planLine.setOperationStatus((short)0);
				planLine.setOprStatus((short)1);
				planLine.setParent(copyPlan);
				// Lines are keyed by code; if two lines share a code, the later one wins and all
				// links to that code point at it.
				targetTaskMap.put(planLine.getCode(), planLine);
				
				if(planLine.getPlanFrontTaskLine() != null && !planLine.getPlanFrontTaskLine().isEmpty()) {
					Iterator fit = planLine.getPlanFrontTaskLine().iterator();
					while(fit.hasNext()) {
						FrontTaskLine = (PlanFrontTaskLineVO)fit.next();
						if(FrontTaskLine.getOprStatus()==3){
							continue;
						}
						FrontTaskLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						FrontTaskLine.setOprStatus((short)1);
						FrontTaskLine.setParent(planLine);
					}
				}
			}
			// Run after every kept line is registered, so predecessor links are redirected to the
			// copied line with the same code, whatever the order.
			it = coll.iterator();
			while (it.hasNext()) {
				planLine = (ProjectPlanLineVO) it.next();
				if(planLine.getPlanFrontTaskLine() != null && !planLine.getPlanFrontTaskLine().isEmpty() ) {
					Iterator is = planLine.getPlanFrontTaskLine().iterator();
					while(is.hasNext()){
						PlanFrontTaskLineVO frt = (PlanFrontTaskLineVO) is.next();
						// Predecessors whose code is not in the map keep their original line
						// reference.
						if (frt.getProjectPlanLine() != null && targetTaskMap.get(frt.getProjectPlanLine().getCode()) != null) {
							frt.setProjectPlanLine(targetTaskMap.get(frt.getProjectPlanLine().getCode()));
						}
					}
				}
			}
		}
	}
	
	public void validateIsHistroy() throws BfpException {
		setUiEvent(true);
		boolean result = false;
		String oid = (String) getParameter("oid");
		String setting = (String) getParameter("setting");
		// A null oid throws here; only an empty string skips the check.
		if (!"".equals(oid)) {
			if (oid.indexOf(',') != -1) {
				String[] oids = oid.split(",");
				for (int i = 0; i < oids.length; i++) {
					IBfpValueObject obj = getProjectPlanValue(oids[i]);
					// Without setting, a plan with status 7 gives true; with setting, any plan not
					// in status 3 gives true. With several oids the first match is enough.
					if (obj != null && ((obj.getStatus() == 7 && StringUtils.isEmpty(setting))
							|| (StringUtils.isNotEmpty(setting) && (obj.getStatus() != 3)))) {
						result = true;
						break;
					}
				}
			} else {
				IBfpValueObject obj = getProjectPlanValue(oid);
				if (obj != null && ((obj.getStatus() == 7 && StringUtils.isEmpty(setting)) 
						|| (StringUtils.isNotEmpty(setting) && (obj.getStatus() != 3)))) {
					result = true;
				}
			}
		}
		addInitData("returnValue", result);
	}
	
	public IBfpValueObject getProjectPlanValue(String oid) {
		IBfpValueObject obj = null;
		// Plans are looked up only in the list already loaded into the activity context under
		// queryList; no database lookup is done, so an oid outside that list yields null.
		if (oid != null && !StringUtils.isEmpty(oid) && this.getBfpActivityContext().get("queryList") != null) {
			List list = (List) this.getBfpActivityContext().get("queryList");
			Map map = ScheduleManagerHelper.ListToMap(list);
			if (map != null) {
				obj = (IBfpValueObject) map.get(oid);
			}
		}
		return obj;
	}
	
	public void isRevisePlan() throws BfpException {
		setUiEvent(true);
		String oid = (String) getParameter("oid");
		// A missing oid or a plan not in the loaded list still reports success without calling the
		// service.
		if (oid != null) {
			ProjectPlanVO vo = (ProjectPlanVO) getProjectPlanValue(oid);
			if (vo != null) {
				// Only plans in status 3 can be revised; the message says the plan is not yet in
				// effect and cannot be revised.
				if (vo.getStatus() != 3) {
					throw new BfpException("该计划未生效不可修订，请核实。");
				}
				List<ServiceParam> serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo, ProjectPlanVO.class));
				InvokeCtrlService("isReviseProjectPlan", serviceParamList);
			}
		}
		addInitData("returnValue", true);
	}
	
}
