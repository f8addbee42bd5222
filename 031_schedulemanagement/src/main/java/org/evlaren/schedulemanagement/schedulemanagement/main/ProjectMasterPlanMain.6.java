package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.opensymphony.util.BeanUtils;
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
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain{
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		parseModeal();
		ProjectPlanVO ppv = (ProjectPlanVO)bfpValueObject;
		if(ppv!=null){
			
			// Plan type is derived from the task class only when no special plan type is set;
			// otherwise the stored planType stays as it is.
			if(ppv.getSpecPlanType() == null){
				ppv.setSpecPlanType(getTaskClassValue(ppv));
				ppv.setPlanType((ppv.getSpecPlanType() == null ? this.getPlanTypeValue() :ppv.getSpecPlanType().getTaskType()));
			}
			
			short planType = ppv.getPlanType();
			// For project plans (type 1) the responsible department falls back to the current
			// user's staff department, or stays null if the user has no staff record.
			if(ppv.getResponseDepart() == null && planType == 1)
				ppv.setResponseDepart(getUser().getStaff() == null ?
						null : getUser().getStaff().getDepartment());
			
			// Unboxing throws NullPointerException if the setting returns null.
			boolean planTemplate = (Boolean) ScheduleManagerSettingsUtil.getInstance()
			.getSettingValue("planTemplate", ppv.getCompany(), ppv.getProject());
			StringBuffer message = new StringBuffer();
			if(planType == 1 || planType == 2){
				if(ppv.getProject() == null){
					message.append("项目不能为空！</br>");
				}
				
				if(planType == 2){//专项计划
					if(ppv.getResponseDepart() == null){
						message.append("责任部门不能为空！</br>");
					}
				}
				
				if(planTemplate){
					if(!ppv.isWhetherTemplate()){
						message.append("当前项目计划由模板引入时，请从模板引入计划行！</br>");
					}
				}
			}else if(planType == 4){
				if(ppv.getPlanYear() <=0){
					message.append("年度不能为空！</br>");
				}
				
				// When this setting is 2, management plans are kept per month and a month of at
				// least 1 is required.
				short managementPLanTime = (Short) ScheduleManagerSettingsUtil.getInstance().getSettingValue("managementPLanTime", this.getCompany(), null);
				if(managementPLanTime == 2 && ppv.getPlanMonth() < 1){
					message.append("月份不能为空！</br>");
				}
			}else if(planType == 3 || planType == 7){
				if(ppv.getName()==null || StringUtils.isEmpty(ppv.getName()))
					message.append("计划名称不能为空！</br>");
			}
			
			Collection col = ppv.getLine("projectPlanLine");
			Map map_col = ScheduleManagerHelper.CollectionToMap(col);
			Map map_struidCol = ScheduleManagerHelper.CollectionToMap(col,"struid");
			
			if(CollectionUtils.isNotEmpty(col)){
				List list = new ArrayList();
				list.addAll(col);
				// Counts filled-in lines of project and special plans; checked after the loop so
				// that a plan with no usable detail is rejected.
				int sum = 0;
				CollectionUtils.sort(list,"index");
				for(Iterator it = list.iterator();it.hasNext();){
					ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO)it.next();
					// Deleted lines (status 3) and lines belonging to another plan type are
					// skipped, so they neither raise errors nor count towards sum.
					if(projectPlanLine == null ||
							projectPlanLine.getOprStatus() == 3 || 
							projectPlanLine.getOperationStatus() == 3 || 
							this.getPlanTypeValue() != projectPlanLine.getPlanType()
					)continue;
					
					projectPlanLine.setCompany(ppv.getCompany());
					
					projectPlanLine.setTaskDuration(projectPlanLine.getDuration() +"");
					String name = projectPlanLine.getName();
					int index = projectPlanLine.getIndex();
					//编码不能重复
					int countcode = this.countNameByCollectionSum(col,"code",projectPlanLine.getCode(),"",projectPlanLine);
					if(countcode>1){
						message.append("第"+ index +"行 ,任务编码不能重复！</br>");
					}
					//任务名称不能重复
					if(this.getPlanTypeValue() != 3 &&
							this.getPlanTypeValue() != 7 &&
							this.getPlanTypeValue() != 9){
						int countName = this.countNameByCollectionSum(col,"name",projectPlanLine.getName(),projectPlanLine.getStruid(),projectPlanLine);
						if(countName > 1){
							message.append("第" + index + "行 名称：("+ name +"),同级任务名称不能重复！</br>");
						}
					}
					
					//校验计划行任务分类
					if(projectPlanLine.isLeaf() && projectPlanLine.getProjectPlanType() == null)
						message.append("第" + index + "行 名称：("+ name +"),任务分类不能为空！</br>");
					
					Date cbDate = projectPlanLine.getPlanBeginDate();//获取本级节点开始日期和结束日期
					Date ceDate = projectPlanLine.getPlanEndDate();
					if(this.getPlanTypeValue() == 1 || this.getPlanTypeValue() == 2){//专项计划 or 项目计划
						// A line counts as filled in if it is a leaf with a start date, or has an
						// end date or a responsible person at any level; only filled-in lines add
						// to sum and get the required-field checks.
						if((projectPlanLine.isLeaf() && cbDate != null) || ceDate != null
								|| (projectPlanLine.getResponsePeople() != null && !projectPlanLine.getResponsePeople().isEmpty())){//任意一个字段有值,验证必输字段不能为空
							sum++;
							//校验管控级别
							if(projectPlanLine.isLeaf() && projectPlanLine.getControlLevel() == -1)
								message.append("第" + index + "行 名称：("+ name +"),管控级别不能为空！</br>");
							//校验责任部门
							if(projectPlanLine.isLeaf() &&
									projectPlanLine.isBackFeed() && projectPlanLine.getResponseDepart() == null)
								message.append("第" + index + "行 名称：("+ name +"),责任部门不能为空！</br>");
							//校验责任人
							if(projectPlanLine.isLeaf() && (projectPlanLine.getResponsePeople() == null || projectPlanLine.getResponsePeople().isEmpty()))
								message.append("第" + index + "行 名称：("+ name +"),责任人不能为空！</br>");
							//校验计划开始日期
							if(projectPlanLine.isLeaf() && cbDate ==null)
								message.append("第" + index + "行 名称：("+ name +"),开始日期不能为空！</br>");
							//校验计划结束日期
							if(projectPlanLine.isLeaf() && ceDate == null)
								message.append("第" + index + "行 名称：("+ name +"),结束日期不能为空！</br>");
						}
						
						//校验是否存在提交中的反馈单
						String sql = "select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where FSCHEDULESTATUS in(1,5,7) and ftasksingleoid=? and fstatus=2 ORDER BY FFEEDBACKDATE desc";
						List<ServiceParam> paramList = new ArrayList<ServiceParam>();
						paramList.add(new ServiceParam(sql,String.class));
						paramList.add(new ServiceParam(new Object[]{projectPlanLine.getTaskSingleOid()}, Object[].class));
						// Run once per line, so saving a plan with many lines issues one query per
						// line.
						List rs = (List) InvokeCtrlService("findBySQL", paramList);
						if(CollectionUtils.isNotEmpty(rs)){
							message.append("第" + index + "行 名称：("+ name +"),任务存在关联提交中反馈完成状态反馈单,请核实！</br>");
						}
					}else{//其他计划情况，只对叶子节点进行必输校验
						if(projectPlanLine.isLeaf() && projectPlanLine.getControlLevel() == -1)
							message.append("第" + index + "行 名称：("+ name +"),管控级别不能为空！</br>");
						
						// Inside the else branch planTypeValue is neither 1 nor 2, so this check
						// fires only when the header type differs from planTypeValue.
						if((planType == 1 || planType == 2) && projectPlanLine.isIsLeaf() && projectPlanLine.getProjectPlanType() == null &&
								projectPlanLine.getOprStatus() != 3 && projectPlanLine.getOperationStatus() != 3)
							message.append("第" + index + "行 名称：("+ name +"),任务分类不能为空！</br>");
							
						//校验责任部门
						if(projectPlanLine.isLeaf() &&
								projectPlanLine.isBackFeed() && projectPlanLine.getResponseDepart() == null)
							message.append("第" + index + "行 名称：("+ name +"),责任部门不能为空！</br>");
						//校验责任人
						if(projectPlanLine.isLeaf() && (projectPlanLine.getResponsePeople() == null || projectPlanLine.getResponsePeople().isEmpty()))
							message.append("第" + index + "行 名称：("+ name +"),责任人不能为空！</br>");
						//校验计划开始日期
						if(projectPlanLine.isLeaf() && cbDate == null)
							message.append("第" + index + "行 名称：("+ name +"),开始日期不能为空！</br>");
						//校验计划结束日期
						if(projectPlanLine.isLeaf() && ceDate == null)
							message.append("第" + index + "行 名称：("+ name +"),结束日期不能为空！</br>");
					}
					
					short formationType = projectPlanLine.getFormationType();
					//校验与父级节点的管控级别和日期
					String struid = projectPlanLine.getStruid().substring(0,projectPlanLine.getStruid().length() - 4);
					ProjectPlanLineVO pptlv = (ProjectPlanLineVO)map_struidCol.get(struid);//获取父节点数据
					// Parent checks run only for leaves with a parent in this collection;
					// formationType is then taken from the parent, not the line, so the date check
					// below depends on how the parent was issued.
					if(projectPlanLine.isLeaf() && pptlv != null){
						formationType = pptlv.getFormationType();
						if(formationType == 2)
							this.setParentInfo(projectPlanLine);
						if(pptlv.getControlLevel() > projectPlanLine.getControlLevel()){
							message.append("第" + index + "行 名称：("+ name +"),管控级别不允许＞父级节点管控级别，请调整！</br>");
						}
						// Overwrites the parent's feedback flag with each leaf in index order, so
						// with several leaves the last one processed decides the parent's value.
						pptlv.setBackFeed(projectPlanLine.isBackFeed());//父级节点是否需反馈跟随当前行
						Date pbDate = pptlv.getPlanBeginDate();//获取父级节点开始日期和结束日期
						Date peDate = pptlv.getPlanEndDate();
						if(ceDate != null && cbDate != null && pbDate != null && peDate != null && formationType == 1){
							if(ceDate.getTime() > peDate.getTime()){
								message.append("第" + index + "行 名称：("+ name +"),下发方式下时下级节点结束日期不允许晚于上级节点，请调整！</br>");
							}else if(cbDate.getTime() < pbDate.getTime()){
								message.append("第" + index + "行 名称：("+ name +"),下发方式下时下级节点开始日期不允许早于上级节点，请调整！</br>");
							}
						}
					}
					boolean checkFrontTask = true;
					if(this.getPlanTypeValue() == 2 && planTemplate){//专项计划 && 模板引入
						if(this.getPlanTypeValue() == projectPlanLine.getPlanType() &&
								ppv.getResponseDepart() != null && projectPlanLine.getResponseDepart() != null &&
								ppv.getResponseDepart().getOid().equals(projectPlanLine.getResponseDepart().getOid()))
						{//如果是同一个责任部门,不进行前置任务关系校验
							checkFrontTask = false;
						}
					}
					if(checkFrontTask){
						//验证前置任务空和重复
						Collection<PlanFrontTaskLineVO> taskLine = projectPlanLine.getPlanFrontTaskLine();
						List frontOids = new ArrayList();
						if(taskLine != null && !taskLine.isEmpty()){
							//校验计划结束日期是否符合前置任务的计算结果
							if(ScheduleManagerHelper.calCheckFrontTaskDate(col,projectPlanLine,"planEndDate")){
								message.append("第" + index + "行 名称：("+ name +"),计划完成日期与前置任务计算结果不符，请调整！</br>");
							}
							for(Iterator ite = taskLine.iterator();ite.hasNext();){
								PlanFrontTaskLineVO line = (PlanFrontTaskLineVO)ite.next();
								if(line.getOprStatus()!=3){
									if(line.getProjectPlanLine()==null)
										message.append("第"+index+"行 名称：("+ name +"),前置任务不能为空！</br>");
									
									if(line.getFrontType() == -1)
										message.append("第"+index+"行 名称：("+ name +"),前置类型不能为空！</br>");
									
									// A front line with a null plan line reaches the else branch
									// too, so an empty front task is reported both as empty and as
									// repeated.
									if(line.getProjectPlanLine()!=null && !frontOids.contains(line.getProjectPlanLine().getOid())){
										frontOids.add(line.getProjectPlanLine().getOid());
									}else{
										message.append("第"+index+"行 名称：("+ name +"),前置任务不能重复！</br>");
									}
								}
							}
						}
						//验证循环前置:直接循环(例:A的前置为B,B的前置为A)和间接循环(例:A的前置为B,B的前置为C,C的前置为D,D的前置为A)
						frontOids = new ArrayList();
						frontOids.add(projectPlanLine.getOid());
						if(taskLine != null && !taskLine.isEmpty()){
							for(Iterator ite = taskLine.iterator();ite.hasNext();){
								PlanFrontTaskLineVO line = (PlanFrontTaskLineVO)ite.next();
								if(line == null || line.getProjectPlanLine() == null) continue;
								String frontOid = line.getProjectPlanLine().getOid();
								// frontOids holds the path from this line to the current front
								// task; the oid is removed after each branch so that sibling
								// branches are not mistaken for cycles.
								this.getFrontTaskRecursion(message,frontOids,frontOid,map_col);
								frontOids.remove(frontOid);
							}
						}
					}
					//更新计划行问题反馈需要到其的字段
					if(!projectPlanLine.isIsLeaf() && projectPlanLine.isBackFeed()){
						this.updateProjectPlanLineBackfeedInfo(ppv.getCompany(),projectPlanLine);
					}else if(projectPlanLine.isIsLeaf() && !projectPlanLine.isBackFeed()){
						this.updateProjectPlanLineBackfeedInfo(ppv.getCompany(),projectPlanLine);
					}
				}
				
				// A special plan created through relationSpecialPlanOids may have no filled-in
				// lines; any other type-1 or type-2 plan needs at least one.
				if(this.getPlanTypeValue() == 2){
					if(StringUtils.isEmpty(ppv.getRelationSpecialPlanOids()) && sum == 0)//非专项计划关联来的需要有明细行，至少一个开始日期或结束日期或责任人不能为空
						message.append("专项计划明细行不能为空(开始+结束+责任人不能全为空)，请核实！</br>");
				}else if(this.getPlanTypeValue() == 1 && sum == 0){//项目计划需要明细行中至少有一个开始日期或结束日期或责任人不能为空
					message.append("计划明细行不能为空(开始+结束+责任人不能全为空)，请核实！</br>");
				}
			}
			
			// A revision reason is required only when both the version number exceeds 10 and the
			// plan is being adjusted.
			if(ppv.getVersionNum() > 10 && ppv.isAdjustplan() && StringUtils.isEmpty(ppv.getAdjustRemark())){//修订版本数大于10且修订时，修订原因必填
				message.append("修订时，修订原因不能为空，请核实！</br>");
			}
			
			
			// All problems are gathered into one message, so the user sees every error at once and
			// nothing is saved while any remain.
			if(message.toString()!=null && !StringUtils.isEmpty(message.toString()))
				throw new BfpException(message.toString());
		}
		
		// Runs when ppv is null too, skipping all checks above.
		IBfpValueObject newObject = super.save(ppv);
		// Reloads the query view so it shows the saved data.
		this.getQueryMain().queryData();
		return newObject;
	}

	//统计集合中属性值相同的其他行数
	public int countNameByCollectionSum(Collection coll,String propertyName,String value,String struid,ProjectPlanLineVO bfpValueObject){
		int sum = 0;
		if(coll == null || coll.isEmpty() || StringUtils.isEmpty(propertyName) || StringUtils.isEmpty(value))
			return sum;
		for(Iterator it = coll.iterator();it.hasNext();){
			ProjectPlanLineVO object = (ProjectPlanLineVO)it.next();
			if(object == null)continue;
			// Compares by oid, so the line being checked is excluded from its own count.
			if(!object.getOid().equals(bfpValueObject.getOid()) && object.getOprStatus()!=3 && object.getOperationStatus() != 3){
				String object_value = (String)BeanUtils.getValue(object, propertyName);
				if(StringUtils.isEmpty(struid)){
					if(!StringUtils.isEmpty(object_value) && object_value.equals(value)){
						sum++;
					}
				}else{
					String object_struid = (String)BeanUtils.getValue(object, "struid");
					if(!StringUtils.isEmpty(object_value) && object_struid.equals(struid) && object_value.equals(value)){
						sum++;
					}
				}
			}
		}
		return sum;
	}
	
	
	/**
	 * Copies the milestone flag from the chosen group management node to the current detail line
	 * and returns it as "true"/"false", or "" when there is no line or node.
	 */
	public void changeGroupManagementNode() {
		setUiEvent(true);
		
		String res = "";
		ProjectPlanLineVO line = (ProjectPlanLineVO) getDetailValueObject();
		if(line!=null && line.getGroupManagementNode()!=null){
			line.setIsMilestone(line.getGroupManagementNode().isMilestone());
			res =line.getGroupManagementNode().isMilestone() + "";
		}
		
		this.enrollOprDetailValueObject(line);
		this.addInitData("oprDetailValueObject", line);
		this.addInitData("returnValue", res);
	}
	
}
