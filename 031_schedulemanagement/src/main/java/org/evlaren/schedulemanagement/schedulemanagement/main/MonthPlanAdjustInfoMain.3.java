package org.evlaren.schedulemanagement.schedulemanagement.main;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanWeightSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class MonthPlanAdjustInfoMain extends HdVoucherMain implements IMonthPlanAdjustInfoMain{

	@Override
	public void copy() throws BfpException{
		getBfpActivityContext().put("action", "copy");
		MonthPlanAdjustVO oldVo = (MonthPlanAdjustVO)this.getCurrentValueObject();
		int oldVersionNum = oldVo.getVersionNum();
		// Version numbers are stored ten times the displayed major version. A copy raises the
		// stored value by 10 and shows it as "V n.0", so 20 becomes 30 and is shown as "V 3.0".
		int versionNum = oldVersionNum + 10;
		String version = "V " + (versionNum / 10) + ".0";
		try {
			MonthPlanAdjustVO newVo = (MonthPlanAdjustVO)oldVo.clone();
			newVo.setSrcVoucherOid(oldVo.getOid());
			newVo.setOid(StringUtils.gennerateCode());
			newVo.setCreateTime(null);
			newVo.setLastUpdTime(null);
			newVo.setCreator(this.getUser());
			newVo.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
			newVo.setAdjustMan(this.getUser() == null ? null : this.getUser().getStaff());
			newVo.setAdjustDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));

			Collection lines = newVo.getMonthPlanAdjustLine();
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			if (lines != null && lines.size() > 0 && !lines.isEmpty()) {
				Map mlines = new HashMap();
				HashSet newLines = new HashSet();
				MonthPlanAdjustLineVO line;
				int index = 0;
				for (Iterator it = lines.iterator(); it.hasNext();) {
					line = (MonthPlanAdjustLineVO)it.next();
					// Lines with operation status 3 are left out of the new document entirely.
					if (line.getOperationStatus() == 3) {
						continue;
					}
					MonthPlanAdjustLineVO newLine = (MonthPlanAdjustLineVO)line.clone();
					newLine.setSrcVoucherLineOid(line.getOid());
					newLine.setOid(StringUtils.gennerateCode());
					newLine.setParent(newVo);
					newLine.setOprStatus((short) 1);
					newLine.setOperationStatus((short) 0);
					// Values are embedded in single-quoted SQL literals, so quoteLiteral doubles
					// any quote they contain. The completion status is recomputed only when a
					// matching feedback row with status 3 and schedule status 1, 5 or 7 exists.
					List feedbacks = findBySQL("select top 1 foid from TPROJECTPLANEXECUTEFEEDBACK  where ftasksingleoid='"+quoteLiteral(line.getTaskSingleOid())+"' "
							+" and fclassOid='"+quoteLiteral(line.getOid())+"'"
							+" and fStatus=3 and FSCHEDULESTATUS in(1,5,7)");
					if(CollectionUtils.isNotEmpty(feedbacks)){
						int feedbackRows = 0;
						String feedbackStatus = "-1";
						feedbacks = findBySQL("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where  ftasksingleoid='"+quoteLiteral(newLine.getTaskSingleOid())+"'"
								+" and fclassOid='"+quoteLiteral(line.getOid())+"' "
								+" and fStatus=3 ORDER BY FFEEDBACKDATE desc;");
						ScheduleManagerHelper.calPlanFinishStatus(newLine, calendar, feedbackRows, feedbackStatus);//计算计划完成情况
					}
					newLines.add(newLine);
					
					// Only top-level lines are keyed by struId, so that subtasks can be relinked
					// to their parent below.
					if (!newLine.isSubtask()) {
						mlines.put(newLine.getStruId(), newLine);
					}
				}
				
				if (newLines != null && newLines.size() > 0 && !newLines.isEmpty()) {
					// This second pass must run only after every line has been cloned and keyed in
					// mlines. Otherwise a subtask met before its parent would find nothing to
					// relink to.
					for (Iterator it = newLines.iterator(); it.hasNext();) {
						line = (MonthPlanAdjustLineVO)it.next();
						if (line != null && line.isSubtask() && line.getStruId() != null && StringUtils.isNotEmpty(line.getSuperiorTask())) {
							// A subtask's parent is found by the first four characters of its
							// struId, so "10021001" looks up "1002". The lookup uses the map of
							// top-level lines built in the first pass. It is needed because every
							// cloned line got a new oid, and superiorTask still points at the old
							// parent's oid.
							MonthPlanAdjustLineVO superiorTask = (MonthPlanAdjustLineVO)mlines.get(line.getStruId().substring(0, 4));
							if (superiorTask != null) {
								line.setSuperiorTask(superiorTask.getOid());
								line.setSuperiorTaskName(superiorTask.getName());
							}
						}
					}
				}
				newVo.setMonthPlanAdjustLine(newLines);
			}
			newVo.setOprStatus((short) 1);
			newVo.setVersion(version);
			newVo.setVersionNum(versionNum);
			newVo.setStatus((short) 1);
			enrollOprValueObject(newVo);
			addInitData("oprValueObject", newVo);//复制自动传给画面的oprValueObject为新建的单据
			this.setContinueSave();
		} catch (Exception e) {
			
		}
		
		// The copied fields company, plan year and plan month are locked against editing on the
		// new version.
		getBfpActivityContext().put("deleteList", null);
		enrollComponentStatus("model.oprValueObject.company", true, true);
		enrollComponentStatus("model.oprValueObject.planYear", true, true);
		enrollComponentStatus("model.oprValueObject.planMonth", true, true);
	}

	/**
	 * 判断是否开启部门月计划参与范围新建功能
	 * @throws BfpException
	 */
	public void createdepartmentMonthNew() throws BfpException{
		this.setUiEvent(true);
		// The setting is read for the current document's company, or for the user's company when
		// no document is loaded.
		Boolean departmentMonthNew=(Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthNew", this.getValueObject() == null? this.getCompany() : ((MonthPlanAdjustVO) this.getValueObject()).getCompany(), null);
		if(!departmentMonthNew){
			addInitData("returnValue", "false");
		}else{
			addInitData("returnValue", "true");
		}
	}

	/**
	 * Doubles single quotes so a value can sit inside a SQL string literal. Null is returned
	 * unchanged.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
    public void monthPlanAdjustLineCreate() throws BfpException {
	   this.setUiEvent(true);
	   parseModeal();
	   String result = "true";//如果新增子任务，结果放入子任务的id
	   String oid = (String)this.getParameter("oid");
		String type = (String)this.getParameter("type");
		String selectOid = (String)this.getParameter("selectOid");
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		Collection coll = vo.getMonthPlanAdjustLine();
		List linesList = new ArrayList(coll);
		CollectionUtils.sort(linesList, "struId");
		Map coll_map = ScheduleManagerHelper.CollectionToMap(coll);
		MonthPlanAdjustLineVO currentLine = (MonthPlanAdjustLineVO) coll_map.get(oid);
		MonthPlanAdjustLineVO paraLine = (MonthPlanAdjustLineVO) coll_map.get(selectOid);
		if (currentLine != null) {
			CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil.getInstance().getEvaluationWeight(vo.getCompany(), vo.getResponseDepart());
				  boolean monthPlanCheckEvaluationType=(Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthPlanCheckEvaluationType", vo.getCompany(), null);
				// Top-level struIds are four-digit numbers counted from 1000, so the first line
				// added gets 1001.
				int struId = 1000;
				int index = linesList.indexOf(currentLine);
				MonthPlanAdjustLineVO preLine = null;
				// Types 4 and 5 create their own new detail lines, so the clicked line is not
				// reset as a new plain task.
				if(!"4".equals(type)&&!"5".equals(type)){
					currentLine.setLeaf(true);
					currentLine.setOperationStatus(Short.valueOf("1"));
					currentLine.setAssess(true);
					currentLine.setPlanType((short) 4);
					currentLine.setWeight(0);
					currentLine.setResponseDepart(vo.getResponseDepart());
					currentLine.setTaskSingleOid(StringUtils.gennerateCode());
					currentLine.setPlanClassify((short) 6);
				}
				if ("1".equals(type)) {
					if (coll.size() == 1) {
						struId = 1000;
						preLine = (MonthPlanAdjustLineVO) linesList.get(0);
					} else  {
						// Because linesList is sorted by struId, the last entry holds the highest
						// number. Its first four digits give the top-level number, so "10031002"
						// yields 1003 and the new line gets 1004.
						preLine = (MonthPlanAdjustLineVO) linesList.get(linesList.size() - 1);
						MonthPlanAdjustLineVO endMpl = (MonthPlanAdjustLineVO) linesList.get(coll.size() - 1);
						String sss = endMpl.getStruId();
						struId = Integer.valueOf(sss.substring(0, 4));
					}
					struId = struId + 1;
					currentLine.setStruId(String.valueOf(struId));
					currentLine.setClassCode("MonthPlanAdjustLine");
					currentLine.setOid(StringUtils.gennerateCode());
					//初始化部门负责人为该月计划检查人
					Collection checkPersopns=(Collection) getBfpActivityContext().get("checkPersonSet"+vo.getDepartment().getOid());
					if(checkPersopns==null){
						List<ServiceParam> paramList = new ArrayList<ServiceParam>();
						paramList.add(new ServiceParam(vo.getDepartment(),DepartmentVO.class));
						checkPersopns=(Collection) this.InvokeCtrlService("findDeptDirectorByDept", paramList);
						getBfpActivityContext().put("checkPersonSet"+vo.getDepartment().getOid(), checkPersopns);
					}
					// Checkers default to the directors only when the evaluation-type setting is
					// off.
					if(checkPersopns!=null&&!monthPlanCheckEvaluationType){//根据系统是否设置为“计划评估人=检查人”，决定是否对检查人初始化
						currentLine.setCheckPerson(new HashSet(checkPersopns));//为当前行的  部门负责人
					}
					//对点检人初始化赋值
 	              if(weightSettingVO!=null&&weightSettingVO.getDepartmonthCheckEvaluationPerson()!=null&&!weightSettingVO.getDepartmonthCheckEvaluationPerson().isEmpty()){
 					ScheduleManagerHelper.setSetObjectValue(weightSettingVO.getDepartmonthCheckEvaluationPerson(), currentLine, "loopPeople");
 				}
					//对评估人初始化赋值
 	              if(weightSettingVO!=null&&weightSettingVO.getDepartmonthManageEvaluationPerson()!=null&&!weightSettingVO.getDepartmonthManageEvaluationPerson().isEmpty()){
 					ScheduleManagerHelper.setSetObjectValue(weightSettingVO.getDepartmonthManageEvaluationPerson(), currentLine, "examiner");
 				}
				} else if ("2".equals(type) || "3".equals(type)) {
					int temp = 0;
					currentLine.setClassCode("MonthPlanAdjustLine");
					currentLine.setOid(StringUtils.gennerateCode());
					currentLine.setLeaf(paraLine.isLeaf());
					currentLine.setSubtask(paraLine.isSubtask());
					//初始化部门负责人为该月计划检查人
					Collection checkPersopns=(Collection) getBfpActivityContext().get("checkPersonSet"+vo.getDepartment().getOid());
					if(checkPersopns==null){
						List<ServiceParam> paramList = new ArrayList<ServiceParam>();
						paramList.add(new ServiceParam(vo.getDepartment(),DepartmentVO.class));
						checkPersopns=(Collection) this.InvokeCtrlService("findDeptDirectorByDept", paramList);
						getBfpActivityContext().put("checkPersonSet"+vo.getDepartment().getOid(), checkPersopns);
					}
					if(checkPersopns!=null&&!monthPlanCheckEvaluationType){//根据系统是否设置为“计划评估人=检查人”，决定是否对检查人初始化
						currentLine.setCheckPerson(new HashSet(checkPersopns));//为当前行的  部门负责人
					}
					//对点检人初始化赋值
 	              if(weightSettingVO!=null&&weightSettingVO.getDepartmonthCheckEvaluationPerson()!=null&&!weightSettingVO.getDepartmonthCheckEvaluationPerson().isEmpty()){
 					ScheduleManagerHelper.setSetObjectValue(weightSettingVO.getDepartmonthCheckEvaluationPerson(), currentLine, "loopPeople");
 				}
					//对评估人初始化赋值
 	              if(weightSettingVO!=null&&weightSettingVO.getDepartmonthManageEvaluationPerson()!=null&&!weightSettingVO.getDepartmonthManageEvaluationPerson().isEmpty()){
 					ScheduleManagerHelper.setSetObjectValue(weightSettingVO.getDepartmonthManageEvaluationPerson(), currentLine, "examiner");
 				}
					
					// For a top-level target, type 2 inserts before the selected line by taking
					// its struId, and type 3 inserts after it with struId + 1. Every later
					// top-level line is then shifted up by one, and the children of non-leaf lines
					// get their prefix rewritten to match.
					if (paraLine.getStruId().length() == 4) {
						List parentLeafs = (List) CollectionUtils.fetch(linesList, "struId.length()==4");
						String ps = paraLine.getStruId();
						struId = Integer.valueOf(ps);
						if ("2".equals(type)) {
							currentLine.setStruId(ps);
							temp = parentLeafs.indexOf(paraLine);
						} else {
							temp = parentLeafs.indexOf(paraLine) + 1;
							struId = struId + 1;
							currentLine.setStruId(new StringBuilder().append(struId).toString());
						}
						for (int i = temp; i < parentLeafs.size(); i++) {
							ISimpleTreeVO item = (ISimpleTreeVO) parentLeafs.get(i);
							// The new line already holds its number, so it is skipped while the
							// others are renumbered.
							if (item != currentLine) {
								struId = struId + 1;
								String newParentStruId = new StringBuilder().append(struId).toString();
								if (!item.isLeaf()) {
									List childs = (List) CollectionUtils.fetch(linesList, new StringBuilder().append("'").append(item.getOid()).append("'.equals(superiorTask)").toString());
									updateChildStruId(childs, item.getStruId(), newParentStruId);
								}
								item.setStruId(newParentStruId);
							}
						}
					} else if(paraLine.getSuperiorTask() != null){
						currentLine.setTaskClass(paraLine.getTaskClass());
						currentLine.setTaskType(paraLine.getTaskType());
						currentLine.setControlLevel(paraLine.getControlLevel());
						currentLine.setCheckPerson(paraLine.getCheckPerson() == null ? null : new HashSet(paraLine.getCheckPerson()));
						currentLine.setResponsePeople(paraLine.getResponsePeople() == null ? null : new HashSet(paraLine.getResponsePeople()));
						currentLine.setExaminer(paraLine.getExaminer() == null ? null : new HashSet(paraLine.getExaminer()));
						currentLine.setSuperiorTask(paraLine.getSuperiorTask());
						List childs = (List) CollectionUtils.fetch(linesList, new StringBuilder().append("'").append(paraLine.getSuperiorTask()).append("'.equals(superiorTask)").toString());
						String ssp = paraLine.getStruId() != null ? paraLine.getStruId() : "";
						// A child struId is its parent's prefix followed by a four-digit sequence.
						// "10021003" splits into prefix "1002" and sequence 1003. Inserting after
						// it (type 3) gives "10021004", and the following siblings continue from
						// 10021005.
						String struIdPrefix = ssp.length() > 4 ? ssp.substring(0, ssp.length() - 4) : "";
						struId = Integer.valueOf(ssp.substring(ssp.length() - 4, ssp.length()));
						if ("2".equals(type)) {
							temp = childs.indexOf(paraLine);
						} else {
							struId = struId + 1;
							temp = childs.indexOf(paraLine) + 1;
						}
						currentLine.setStruId(new StringBuilder().append(struIdPrefix).append(struId).toString());
						// Siblings from the insert position onward are renumbered consecutively
						// after the new line, keeping the sequence gap-free.
						struId = struId + 1;
						for (int i = temp; i < childs.size(); i++) {
							ISimpleTreeVO item = (ISimpleTreeVO) childs.get(i);
							item.setStruId(new StringBuilder().append(struIdPrefix).append(struId).toString());
							struId = struId + 1;
						}
					}
				} else if ("4".equals(type) || "5".equals(type)) {
						// Decomposition is only one level deep: a subtask cannot itself be split.
						if (paraLine.isSubtask()) {
							throw new BfpException("选择的任务行是子任务，不可以进行任务分解！");
						}
						List child = CollectionUtils.fetch(coll, new StringBuilder().append("superiorTask!=null&&superiorTask.equals('").append(paraLine.getOid()).append("')").toString());
						if(child == null){
							child = new ArrayList();
						}
						CollectionUtils.sort(child, "struId");
						// New subtasks continue after the highest existing child sequence, or
						// start at 1001 when there are none. For parent "1002" the first one is
						// "10021001".
						struId = 1000;
						if(child != null && !child.isEmpty()){
							MonthPlanAdjustLineVO childEnd = (MonthPlanAdjustLineVO)child.get(child.size()-1);
							String ss = childEnd.getStruId();
							struId = Integer.valueOf(ss.substring(ss.length() - 4, ss.length()));
						}
						MonthPlanAdjustLineVO copy = null;
						// insertCount defaults to 1. The oid of the first created subtask is
						// returned to the page through returnValue.
						int insertCount = Integer.valueOf(this.getParameter("insertCount") == null ? "1" : this.getParameter("insertCount"));
						try {
							for(int i=0;i<insertCount;i++){
								struId = struId + 1;
								copy = (MonthPlanAdjustLineVO) createNewDetailValueObject(getDetailMClass("monthPlanAdjustLine"));
								copy.setOid(StringUtils.gennerateCode());
								copy.setTaskSingleOid(StringUtils.gennerateCode());
								copy.setOperationStatus(Short.valueOf("1"));
								copy.setStruId(new StringBuilder().append(paraLine.getStruId()).append(struId).toString());
								copy.setLeaf(true);
								copy.setPlanType((short) 4);
								copy.setSubtask(true);
								copy.setOprStatus((short) 1);//设定为新增行
								//以下字段从上级任务复制
								copy.setProject(paraLine.getProject());
								copy.setName(paraLine.getName());
								copy.setStandard(paraLine.getStandard());
								copy.setPlanBeginDate(paraLine.getPlanBeginDate());
								copy.setPlanEndDate(paraLine.getPlanEndDate());
								copy.setTaskClass(paraLine.getTaskClass());
								copy.setControlLevel(Short.valueOf("-1"));
								copy.setCheckPerson(paraLine.getCheckPerson());
								copy.setResponseDepart(paraLine.getResponseDepart());
								copy.setResponsePeople(paraLine.getResponsePeople());
								copy.setAssess(paraLine.isAssess());
								copy.setTaskType(paraLine.getTaskType());
								// A decomposed subtask starts with zero weight and zero schedule.
								// The parent's parentSchedule moves onto the children and is
								// cleared on the parent.
								copy.setWeight(0);//分解任务行，权重归零
								copy.setCoorDepart(paraLine.getCoorDepart());
								copy.setExaminer(paraLine.getExaminer());
								copy.setSuperiorTask(paraLine.getOid());
								copy.setSuperiorTaskName(paraLine.getName());
								copy.setProgressStatus(paraLine.getProgressStatus());
								copy.setSchedule(paraLine.getSchedule());
								copy.setTimelimit(paraLine.getTimelimit());
								copy.setClassCode(paraLine.getClassCode());
								copy.setSchedule(0);
								copy.setParentSchedule(paraLine.getParentSchedule());
								copy.setPlanClassify(paraLine.getPlanClassify());
								paraLine.setParentSchedule(0);
								if(i == 0){
									result = copy.getOid();
								}
								coll.add(copy);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Once split, the parent is no longer a leaf and carries no weight of its
						// own.
						paraLine.setWeight(0);
						paraLine.setLeaf(false);
				}
				// Only type 1 sets preLine. Its examiner, task type, class, control level and
				// responsible department are inherited by the appended line.
				if(preLine != null){
					currentLine.setExaminer(preLine.getExaminer() != null ? new HashSet(preLine.getExaminer()) : new HashSet());
					currentLine.setTaskType(preLine.getTaskType());
					currentLine.setTaskClass(preLine.getTaskClass());
					currentLine.setControlLevel(preLine.getControlLevel());
					currentLine.setResponseDepart(preLine.getResponseDepart());//添加行时，把前一行的信息赋给当前行
				}
				// A task score is computed only for leaf lines of plan type 4.
				if(currentLine.isLeaf() && currentLine.getPlanType() == 4){
					int taskscore = this.getscore(vo, currentLine.getControlLevel(), currentLine.getPlanType());
					currentLine.setTaskScore(taskscore);
				}
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("returnValue", result);
    }
	
	@Override
    public void modify() throws BfpException {
		getBfpActivityContext().put("action", "modify");
		getTableMUIItem("monthPlanAdjustLine");
		super.modify();
        MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
        getListMenuName(vo);
        	// A version number above 10 means the document was produced by copy. Company, plan
        	// year and plan month stay locked, just as copy() leaves them.
        	if(vo.getVersionNum() > 10){
        		enrollComponentStatus("model.oprValueObject.company", true, true);
        		enrollComponentStatus("model.oprValueObject.planYear", true, true);
        		enrollComponentStatus("model.oprValueObject.planMonth", true, true);
        	}
	}
}
