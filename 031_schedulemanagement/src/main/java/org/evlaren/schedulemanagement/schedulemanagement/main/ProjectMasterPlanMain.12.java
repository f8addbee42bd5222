package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.schedulemanagement.constant.TaskLinkTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectProductStructureVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain{
	
	public void checkLineNextLayer(StringBuffer message, ProjectPlanVO ptv, IDetailValueObject ptlv) throws BfpException{
		ProjectPlanLineVO pplv = (ProjectPlanLineVO)ptlv;
		Collection col = null;
		if(ptv!=null){
			col = ptv.getProjectPlanLine();
		}
		String result = "";
		List<ProjectPlanLineVO> list = findLineNextLayer(col, pplv.getStruid());
		if(list!=null && !list.isEmpty()){
			for (ProjectPlanLineVO childPtlv : list) {
				if(childPtlv.getOprStatus()!=3 && childPtlv.getOperationStatus() != 3){
					// Only children ending after this line are listed; a missing date on either
					// side skips the child, and lines with status 3 are ignored.
					if(pplv.getPlanEndDate()!=null&&childPtlv.getPlanEndDate()!=null&&pplv.getPlanEndDate().getTime() < childPtlv.getPlanEndDate().getTime()){
						result += childPtlv.getCode()+":"+childPtlv.getName()+","; 
					}
				}
			}
		}
		if(!StringUtils.isEmpty(result)){
			// This only adds a warning; the caller decides whether the message stops the save.
			message.append("任务："+result+"的时间超出当前任务时间，请注意调整！");
		}
	}
	
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		
		ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO) detailValueObject;

	    ProjectPlanVO ptv = (ProjectPlanVO) getValueObject();
		
	    
	    if(ptv!=null){
	    	StringBuffer message = new StringBuffer();
		    	
		    	if(projectPlanLine.isLeaf()){
		    		if(projectPlanLine.getName() == null || StringUtils.isEmpty(projectPlanLine.getName())){
		    			message.append("任务名称不能为空,请核实！</br>");
		    		}
		    		if(projectPlanLine.getProjectPlanType() == null){
		    			message.append("任务分类不能为空,请核实！</br>");
		    		}
			    	if(projectPlanLine.getControlLevel() < 1){
			    			message.append("管控级别不能为空,请核实！</br>");
			    	}
			    	if(projectPlanLine.getResponseDepart() == null){
			    		message.append("责任部门不能为空,请核实！</br>");
			    	}
		    	}
		    		
		    	Date cbDate = projectPlanLine.getPlanBeginDate();
		    	Date ceDate = projectPlanLine.getPlanEndDate();
		    	// For plan types 1 and 2 the person and date rules on a leaf apply only once the
		    	// line has a begin date, an end date or a person; other plan types always require
		    	// them.
		    	if(getPlanTypeValue()==1||getPlanTypeValue()==2){
		    		if((projectPlanLine.isLeaf()&&cbDate!=null)||ceDate!=null||(projectPlanLine.getResponsePeople()!=null&&!projectPlanLine.getResponsePeople().isEmpty())){
		    			if(projectPlanLine.isLeaf() && (projectPlanLine.getResponsePeople() == null || projectPlanLine.getResponsePeople().isEmpty())){
		    				message.append("责任人不能为空,请核实！</br>");
		    			}
		    			if(projectPlanLine.isLeaf() && cbDate == null){
			    			message.append("开始日期不能为空,请核实！</br>");
			    		}
			    		if(projectPlanLine.isLeaf() && ceDate == null){
			    			message.append("结束日期不能为空,请核实！</br>");
			    		}
		    		}
		    		// a submitted feedback that reports the task as finished blocks the change
		    		String sql = "select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where FSCHEDULESTATUS in(1,5,7) and ftasksingleoid=? and fstatus=2 ORDER BY FFEEDBACKDATE desc";
		    		
		    		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		    		paramList.add(new ServiceParam(sql, String.class));
		    		paramList.add(new ServiceParam(new Object[]{projectPlanLine.getTaskSingleOid()}, Object[].class));
		    		List rs =  (List)InvokeCtrlService("findBySQL", paramList);
		    		if(CollectionUtils.isNotEmpty(rs)){
		    			message.append("该任务存在关联提交中反馈完成状态反馈单,请核实！</br>");
		    		}
		    		
		    	}else{
		    		if(projectPlanLine.isLeaf() && (projectPlanLine.getResponsePeople() == null || projectPlanLine.getResponsePeople().isEmpty())){
		    			message.append("责任人不能为空,请核实！</br>");
		    		}
		    		if(projectPlanLine.isLeaf() && cbDate == null){
		    			message.append("开始日期不能为空,请核实！</br>");
		    		}
		    		if(projectPlanLine.isLeaf() && ceDate == null){
		    			message.append("结束日期不能为空,请核实！</br>");
		    		}
		    	}
		    	checkLineNextLayer(message, ptv, projectPlanLine);
		    	
			    short formationType = projectPlanLine.getFormationType();
			    
			    ProjectPlanLineVO pptlv = getParentPlanLine(projectPlanLine);
			    if(projectPlanLine.isLeaf() && pptlv != null){
			    	formationType = pptlv.getFormationType();
			    	// A parent level of 0 or less means no level was set, and the check is
			    	// skipped.
			    	if(pptlv.getControlLevel() > 0 && pptlv.getControlLevel() > projectPlanLine.getControlLevel()){
			    		message .append("新建子节点管控级别不允许＞父级节点管控级别，请调整！</br>");
			    	}
			    	Date pbDate = pptlv.getPlanBeginDate();
			    	Date peDate = pptlv.getPlanEndDate();
			    	if(ceDate != null && cbDate != null && pbDate != null && peDate != null){
			    		// With formation type 2 the parent takes its values from the child; with
			    		// type 1 the child must fit inside the parent's dates, and only the end
			    		// date is reported if both are out of range.
			    		if(formationType == 2){
			    			setParentInfo(projectPlanLine);
			    		}else if(formationType == 1){
			    			if(ceDate.getTime() > peDate.getTime()){
			    				message .append("下发方式下，下级节点结束日期不允许晚于上级节点，请调整！</br>");
			    			}else if(cbDate.getTime() < pbDate.getTime()){
			    				message .append("下发方式下，下级节点开始日期不允许早于上级节点，请调整！</br>");
			    			}
			    		}
			    	}
			    }
			    
			    Collection lines = ptv.getProjectPlanLine();
			    boolean checkFrontTask = true;
			    boolean planTemplate = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("planTemplate", ptv.getCompany(), ptv.getProject());
			    // A template plan of type 2 skips all front task checks, including the cycle
			    // check, for lines of the same plan type owned by the plan's own department.
			    if(getPlanTypeValue() == 2 && planTemplate && (getPlanTypeValue() == projectPlanLine.getPlanType())){
			    	if(ptv.getResponseDepart() != null && projectPlanLine.getResponseDepart() != null && ptv.getResponseDepart().getOid().equals(projectPlanLine.getResponseDepart().getOid())){
			    		checkFrontTask = false;
			    	}
			    }
			    if(checkFrontTask ){
			    		Collection<PlanFrontTaskLineVO> taskLine = projectPlanLine.getPlanFrontTaskLine();
			    		List frontOids = new ArrayList();
			    		if(taskLine!=null&&!taskLine.isEmpty()){
			    			if(ScheduleManagerHelper.calCheckFrontTaskDate(lines, projectPlanLine, "planEndDate")){
			    				message.append("计划完成日期与前置任务计算结果不符！</br>");
			    			}
				    		Iterator<PlanFrontTaskLineVO> ite = taskLine.iterator();
				    		while(ite.hasNext()){
				    			PlanFrontTaskLineVO line = ite.next();
				    			if(line!=null&&line.getOprStatus()!=3){
				    				if(line.getProjectPlanLine() == null){
				    					message.append("前置任务不能为空！</br>");
				    				}
				    				if(line.getFrontType() == -1){
				    					message.append("前置类型不能为空！</br>");
				    				}
				    				if(line.getProjectPlanLine() != null){
				    					if(frontOids.contains(line.getProjectPlanLine().getOid())){
				    						message.append("前置任务不能重复！</br>");
				    					}else{
				    						frontOids.add(line.getProjectPlanLine().getOid());
				    					}
				    				}else{
				    					message.append("前置任务不能重复！</br>");
				    				}
				    			}
				    		}
			    		}
			    		
			    		// detect circular front task chains starting from this task
			    		Map map_col = ScheduleManagerHelper.CollectionToMap(lines);
			    		frontOids = new ArrayList();
			    		// The path starts with this task's own oid, so any front chain that leads
			    		// back to it is reported as a cycle by the recursive walk.
			    		frontOids.add(projectPlanLine.getOid());
			    		if(taskLine!=null&&!taskLine.isEmpty()){
			    			Iterator<PlanFrontTaskLineVO> ite = taskLine.iterator();
				    		while(ite.hasNext()){
				    			PlanFrontTaskLineVO line = ite.next();
				    			if(line!=null&&line.getOprStatus()!=3&&line.getProjectPlanLine()!=null){
						    		String frontOid = line.getProjectPlanLine().getOid();
						    		getFrontTaskRecursion(message ,frontOids, frontOid, map_col);
						    		// Drops the start oid again once its chain has been walked, so
						    		// the next front task is checked against a path holding only
						    		// this task and not against oids left from a sibling chain.
						    		frontOids.remove(frontOid);
				    			}
				    		}
			    		}
			    }
			    
			    	if (lines != null && !lines.isEmpty()) {
			    		if(getPlanTypeValue() != 3 && getPlanTypeValue() != 7){
			    			// Cutting the last four characters of the struid gives the parent's
			    			// struid, so this lists the siblings of the line, including the line
			    			// itself, which the oid check below leaves out; plan types 3 and 7
			    			// skip the duplicate name check.
			    			List<ProjectPlanLineVO> sameLevel = findLineNextLayer(lines, projectPlanLine.getStruid().substring(0, projectPlanLine.getStruid().length()-4));
			    			for (int i = 0; i < sameLevel.size(); i++) {
			    				ProjectPlanLineVO ProjectPlanLine_ = sameLevel.get(i);
			    				// Compares oids by reference, so the line itself is only left out
			    				// when both sides hold the same String object.
			    				if(ProjectPlanLine_.getOprStatus() != 3 && ProjectPlanLine_.getOid() != projectPlanLine.getOid() && ProjectPlanLine_.getName() != null && projectPlanLine.getName() != null)
			    					if(ProjectPlanLine_.getName().equals(projectPlanLine.getName())){
				    					message.append("同级任务名称重复,请核实！</br>");
			    				}
							}
			    		}
			    		
					}
				    
			// Every check above appends to one message so the user sees all problems at once;
			// nothing past this point runs while any message is pending.
			if(message.toString() != null && !StringUtils.isEmpty(message.toString())){
				throw new BfpException(message.toString());
			}
	    }

	    projectPlanLine.setSpecialClass(projectPlanLine.getProjectPlanType() == null ? (short)-1 : projectPlanLine.getProjectPlanType().getSpecialClass());
	    // Status values 1 and -1 are stored as 1, and 0 and 2 as 2; any other value is kept.
	    if(projectPlanLine.getOperationStatus() == 1||projectPlanLine.getOperationStatus() == -1){
	    	projectPlanLine.setOperationStatus((short) 1);
	    }else if(projectPlanLine.getOperationStatus() == 2||projectPlanLine.getOperationStatus() == 0){
	    	projectPlanLine.setOperationStatus((short) 2);
	    }
	    String beforeTaxkCode = "";
	    if(projectPlanLine.getPlanFrontTaskLine() != null){
			Collection PlanFrontTaskLines = projectPlanLine.getPlanFrontTaskLine();
			Iterator it = PlanFrontTaskLines.iterator();
			while(it.hasNext()){
				PlanFrontTaskLineVO line = (PlanFrontTaskLineVO) it.next();
				if(line != null && line.getOprStatus() != 3){
					if(line.getProjectPlanLine() != null){
						line.setFrontOid(line.getProjectPlanLine().getOid());
						line.setFrontName(line.getProjectPlanLine().getName());
					}
					String indexStr = line.getProjectPlanLine() == null ? "" : line.getProjectPlanLine().getIndex()+"";
					String typeStr = TaskLinkTypeCon.getTypeCode(line.getFrontType());
					// Negative delays keep their own minus sign, zero adds nothing, and positive
					// delays get a plus, so index 3, the type code for frontType and a delay of 2
					// give "3" + code + "+2".
					String timeStr = line.getDelayTime() < 0 ? line.getDelayTime()+"" : (line.getDelayTime() == 0 ? "" : "+"+line.getDelayTime()+"");
					beforeTaxkCode += indexStr + typeStr + timeStr ;
					// Each entry is followed by a comma, and the last comma is cut below, so two
					// entries give "a,b".
					if(beforeTaxkCode != null && !StringUtils.isEmpty(beforeTaxkCode)){
						beforeTaxkCode +=",";
					}
				}
			}
			if(StringUtils.isNotEmpty(beforeTaxkCode))
				beforeTaxkCode = beforeTaxkCode.substring(0,beforeTaxkCode.length()-1);
		}
		projectPlanLine.setBeforeTaxkCode(beforeTaxkCode);
		
		// A leaf that is not a feedback node has its feedback fields cleared before it is saved.
		if(projectPlanLine.isIsLeaf()&&!projectPlanLine.isBackFeed()){
			updateProjectPlanLineBackfeedInfo(ptv.getCompany(), projectPlanLine);  
		}
		
		// Saving a line under a parent turns that parent into a non-leaf.
		parentStruid(ptv.getCompany(), projectPlanLine.getStruid());
		 
		// Scores are worked out only for leaf lines that are not imported with progress; all other
		// lines get every score set to zero.
		if ((!projectPlanLine.isImportAddProgressStatus()) &&(projectPlanLine.isLeaf()) ) {
			short controlLevel = projectPlanLine.getControlLevel();
			// Milestones are scored with control level 0 and not the level set on the line.
			if(projectPlanLine.isIsMilestone()){
				controlLevel = 0;
			}
			
			
			int kpiScoreValue = 0;
			int taskScoreValue = 0;
			int kpiGetScore = 0;
			
			boolean evaluationKPI = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationKPI", ptv.getCompany(), null);
			if (evaluationKPI) {
				kpiScoreValue = ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue(ptv.getCompany(), null, "fractionKPI", controlLevel);
				int ruleKpi = ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue(ptv.getCompany(), null, "ruleKPI", controlLevel);
				// The KPI score earned comes from the planned and real end dates and the
				// configured score and rule for this control level.
				kpiGetScore = ScheduleManagerHelper.calkpiGetScore(projectPlanLine.getPlanEndDate(), projectPlanLine.getRealEndDate(), kpiScoreValue, ruleKpi);
			}
			projectPlanLine.setKpiScoreValue(kpiScoreValue);
			projectPlanLine.setKpiGetScore(kpiGetScore);
			
			boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", ptv.getCompany(), null);
			if (evaluationDepartment) {
				int planType = ptv.getSpecPlanType().getTaskType();
				if (planType == 9) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getAssignPlanMonthScoreFractionKPIvalue( ptv.getCompany(), null, controlLevel);
				} else if (planType == 8) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getBuildPlanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				} else if (planType == 4) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getManagementPLanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				} else if (planType == 1) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getMasterPlanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				} else if (planType == 3) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getMeetingPlanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				} else if (planType == 6) {
					// this plan type gets no task score
				} else if (planType == 5) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getOutlinePLanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				} else if (planType == 2) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getSpecialPlanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				} else if (planType == 7) {
					taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getTemporaryPlanMonthScoreFractionKPIvalue(ptv.getCompany(), null, controlLevel);
				}
			}
			projectPlanLine.setTaskScoreValue(taskScoreValue);
			
		}else{
			projectPlanLine.setKpiScoreValue(0);
			projectPlanLine.setTaskScoreValue(0);
			projectPlanLine.setKpiGetScore(0);
			projectPlanLine.setTaskGetScore(new BigDecimal(0));
		}
		 
		super.saveDetail(projectPlanLine);
		
		
		// Clears the detail being edited from the value stack once it has been saved.
		getOgnlValueStack().setValue("model.oprDetailValueObject", null);
		
	}


	
	// marks the direct parent of the given struid as a non-leaf node
	public void parentStruid(CompanyVO company, String struid) throws BfpException{
		ProjectPlanVO plan = (ProjectPlanVO) getValueObject();
		Collection planTemplateLine = plan.getProjectPlanLine();
		if(planTemplateLine!=null){
			Iterator it = planTemplateLine.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO template = (ProjectPlanLineVO) it.next();
				if(template!=null){
					// A struid grows by four characters per level, so a line whose struid is four
					// shorter and is a prefix of the given one is the direct parent; the break
					// stops at the first match.
					if(template.getStruid().length()+4 == struid.length()){
						if(struid.substring(0,template.getStruid().length()).equals(template.getStruid())){
							template.setIsLeaf(false);
							// Lines already marked new (1) or deleted (3) keep their status, and
							// any other parent is flagged modified (2) so its leaf change gets
							// saved.
							if (template.getOprStatus() != 3 && template.getOprStatus() != 1) {
								template.setOprStatus((short) 2);
							}
							if (template.isBackFeed()) {
								updateProjectPlanLineBackfeedInfo(company, template);
							}
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Turns a line into a non-feedback node: it drops the milestone, key path and progress, and
	 * drops the people and departments only when unFeedBackDisplay is on. With a null company or
	 * line nothing happens.
	 */
	public void updateProjectPlanLineBackfeedInfo(CompanyVO company, ProjectPlanLineVO object) throws BfpException {
		if (company == null || object == null) {
			return;
		}
		
		object.setBackFeed(false);
		object.setIsMilestone(false);
		object.setKeyPath(false);
		object.setGroupManagementNode(null);
		object.setProgress(BigDecimal.ZERO);
		
		boolean unFeedBackDisplay = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("unFeedBackDisplay", company, null);
		if (unFeedBackDisplay) {
			object.setResponseDepart(null);
			object.setCheckPerson(null);
			object.setResponsePeople(null);
			object.setCoorDepart(null);
			object.setComPlanOutlineDetails(null);
		}

		if (object.getProjectProductStructure() != null	&& object.getProjectProductStructure().isEmpty() == false) {
			// Product structure rows on a new line (status 1) are removed outright, since they
			// were never stored; on stored lines they are marked deleted (3) so the save removes
			// them.
			if (object.getOprStatus() == 1) {
				Iterator it = object.getProjectProductStructure().iterator();
				while (it.hasNext()) {
					it.next();
					it.remove();
				}
			} else {
				Iterator it = object.getProjectProductStructure().iterator();
				while (it.hasNext()) {
					ProjectProductStructureVO task = (ProjectProductStructureVO) it.next();
					task.setOprStatus((short) 3);
				}
			}
		}
	}
	
	
	
}
