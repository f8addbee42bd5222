package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectProductStructureVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.user.vo.UserVO;

public class ProjectPlanDomain extends PHdVoucherDomain implements IProjectPlanDomain {
	
	
	
	/**
	 * 工程项目计划生成建设计划
	 */
	public void createBuildPlanByProjectplanValue(UserVO user,
			IBfpValueObject valueObject, boolean isValidate)
			throws BfpException {

		if (valueObject == null) {
			return;
		}
		ServiceContext._singleton().setUser(this.getLoginNo(), user);
		ProjectPlanVO projectPlanVO = (ProjectPlanVO) valueObject;
		if(isBuildingPlanValue(projectPlanVO)){
			//建设计划主表
			ProjectPlanVO buildplan = (ProjectPlanVO) createCloneProjectPlanValue(projectPlanVO,false);
			if(buildplan!=null && projectPlanVO.getProjectPlanLine() != null && !projectPlanVO.getProjectPlanLine().isEmpty()){
				List list_lines = new ArrayList(projectPlanVO.getProjectPlanLine());
				Collections.sort(list_lines, new Comparator() {
					public int compare(Object o1, Object o2) {
						ProjectPlanLineVO book1 = (ProjectPlanLineVO) o1;
						ProjectPlanLineVO book2 = (ProjectPlanLineVO) o2;
						String struid1 = String.format("%-100s", book1.getStruid());
						String struid2 = String.format("%-100s", book2.getStruid());
						return struid1.compareTo(struid2);
					}
				});
				int index = 0;
				Iterator it = list_lines.iterator();
				while (it.hasNext()) {
					ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
							String mlineoid = line.getProjectPlanMasterOid();
							if(line!=null  &&  line.getOprStatus() == 3){
								//判断主记录是否被删除
								this.cloneProjectPlanLineValue(buildplan,mlineoid,line,index,null,true);
							}else if(line.getRealEndDate()!=null){
								//判断计划主记录实际完成时间不为空，不放入
								this.cloneProjectPlanLineValue(buildplan,mlineoid,line,index,null,true);
							}else if(line.getProjectProductStructure()!=null && !line.getProjectProductStructure().isEmpty()){
								ProjectPlanLineVO lineze = this.cloneProjectPlanLineValue(buildplan,mlineoid,line,index,null,false);
								index++;
								List list = new ArrayList(line.getProjectProductStructure());
								Collections.sort(list, new Comparator<ProjectProductStructureVO>() {
									public int compare(ProjectProductStructureVO o1, ProjectProductStructureVO o2) {
										String s1 = (o1.getProjectStructure()==null)?"":o1.getProjectStructure().getCode();
										String s2 = (o2.getProjectStructure()==null)?"":o2.getProjectStructure().getCode();
										String formats = "000000000000000000000000000000";
										s1 = formats.substring(0,formats.length()-s1.length())+s1;
										s2 = formats.substring(0,formats.length()-s2.length())+s2;
										return s1.compareTo(s2);
									}
								});
								Iterator lines = list.iterator();
								while (lines.hasNext()) {
									ProjectProductStructureVO projectProductStructure = (ProjectProductStructureVO) lines.next();
									if(projectProductStructure!=null){
										if(projectProductStructure.getOprStatus() == 3){
											//判断主记录是否被删除
											this.cloneProjectPlanLineValue(buildplan,mlineoid,lineze,index,projectProductStructure,true);
										}else{
											this.cloneProjectPlanLineValue(buildplan,mlineoid,lineze,index,projectProductStructure,false);
											index++;
										}
									}
								}
							}
						}
				}
		}
		
		boolean noprojectplan = true;
		Set noprojectplans =(Set) ScheduleManagerSettingsUtil.getInstance()
		.getSettingValue("noprojectplan",projectPlanVO.getCompany(),null);
		if(noprojectplans!=null  && !noprojectplans.isEmpty()){
			ProjectVO p = null;
			ProjectVO project = (ProjectVO) projectPlanVO.getProject();
			Iterator it = noprojectplans.iterator();
			while (it.hasNext()) {
				p = (ProjectVO) it.next();
				if(p!=null && project!=null && p.getOid().equals(project.getOid())){
					noprojectplan = false;
					break;
				}
			}
		}
		
		//是否生成项目专业计划
		boolean isSpecialPlan =(Boolean) ScheduleManagerSettingsUtil.getInstance()
		.getSettingValue("projectplan",projectPlanVO.getCompany(),null);
		//是否存在项目专业计划模板
		boolean templateTask = true;
		String parentOid = projectPlanVO.getOrginRelease();
		String templateSql = "select fOid from tProjectPlanTemplateLine where fparent='"+parentOid+"' and fmasterORspecial=2 ";
		List toids = this.getBfpDao().findBySQL(templateSql);
		if(CollectionUtils.isEmpty(toids)){
			templateTask = false;
		}
		if(isSpecialPlan && noprojectplan && templateTask){
			
			//所有生成专业计划的工序任务Oid
			String templateTasksingOids="";
			
			//临时存所有任务工序Oid对应struid
			Map mapStuids = new HashMap();
			Map maptaskoids = new HashMap();
			
			//计划分部门
			Map map = new HashMap();
			//获取任务角色以及相应的工序任务Oid
			if(CollectionUtils.isNotEmpty(projectPlanVO.getProjectPlanLine())){
				ProjectPlanLineVO line = null;
				Iterator it = projectPlanVO.getProjectPlanLine().iterator();
				while (it.hasNext()) {
					line = (ProjectPlanLineVO) it.next();
					if(line!=null && line.getOprStatus()!=3 
							&& line.getOperationStatus()!=3
							&& line.getPlanType() == 1 
							&& line.getProgressStatus() != 10 //未取消
							&& line.getPlanBeginDate() != null && line.getPlanEndDate() != null){
						templateTasksingOids += line.getPlanTypeOid()+",";
						String departOid = line.getResponseDepart()==null?"":line.getResponseDepart().getOid();						
						String lingOids = "";
						if(map.get(departOid)!=null){
							lingOids = (String) map.get(departOid);
						}
						lingOids += line.getTaskSingleOid()+",";
						map.put(departOid, lingOids);
						
						mapStuids.put(line.getTaskSingleOid(), line.getStruid());
					}
					maptaskoids.put(line.getStruid(), line.getTaskSingleOid());
				}
			}
			
			if(map!=null && !map.isEmpty() && StringUtils.isNotEmpty(templateTasksingOids)){
				
				//获取项目计划模板明细
				List templateList = null;
				
				Map projectPlanTemplateMap = null;
				//是否启用项目专业计划模板
				boolean planTemplate =(Boolean) ScheduleManagerSettingsUtil.getInstance()
				.getSettingValue("planTemplate",projectPlanVO.getCompany(),projectPlanVO.getProject());
				if(planTemplate){
					//画面录入记录项目专业计划模板
					String sql = "select fOid from tProjectPlanTemplateLine where fparent='"+parentOid+"' and fmasterORspecial=2"
		    		+" and FSTRUID < ( select max(FSTRUID) from tProjectPlanTemplateLine where fTaskSingleOid in "+StringUtils.commaStrToSqlInValue(templateTasksingOids)+")"+
		    		" union " +
		    		" select fOid from tProjectPlanTemplateLine where fparent='"+parentOid+"' and fmasterORspecial=2 "+
		    		" and FSTRUID like (select max(FSTRUID) from tProjectPlanTemplateLine where fTaskSingleOid in "+StringUtils.commaStrToSqlInValue(templateTasksingOids)+")";
					List listoids = this.getBfpDao().findBySQL(sql);
					String ProjectPlanTemplateLineVOoids = "";
					if(CollectionUtils.isNotEmpty(listoids)){
						Iterator it = listoids.iterator();
						List list = null;
						while (it.hasNext()) {
							list = (List) it.next();
							ProjectPlanTemplateLineVOoids += list.get(0)+",";
						}
					}
					if(StringUtils.isNotEmpty(ProjectPlanTemplateLineVOoids)){
						ProjectPlanTemplateDomain projectPlanTemplateDomain = 
							(ProjectPlanTemplateDomain) this.getIBfpDomain("ProjectPlanTemplate");
						//查询项目计划模板数据
						String customWhere = " and mx.fmasterORspecial =2 and mx.fparent ='"+parentOid+"' "+
						                     " and mx.foid in "+StringUtils.commaStrToSqlInValue(ProjectPlanTemplateLineVOoids)+" ";
						templateList = projectPlanTemplateDomain.findQueryTableProjectPlanTemplateLineList(customWhere, true);
						if(CollectionUtils.isNotEmpty(templateList)){
							//查询主计划模板数据
							customWhere = " and mx.fmasterORspecial=-1 and mx.fparent ='"+parentOid+"' ";
							List ptemplateList = projectPlanTemplateDomain.findQueryTableProjectPlanTemplateLineList(customWhere, true);
							if(CollectionUtils.isNotEmpty(ptemplateList)){
								templateList.addAll(ptemplateList);
							}
							Map line1  = null;
							String departOid = "";
							projectPlanTemplateMap = new HashMap();
							Iterator it = templateList.iterator();
							while (it.hasNext()) {
								line1 = (Map) it.next();
								if(line1!=null && !line1.isEmpty() && line1.get("responseDepartOid")!=null){
									departOid = line1.get("responseDepartOid").toString();
									if(line1.get("specializedPlanTypeOid")!=null){
										//读取有专业类型对应的责任部门
										DepartmentVO d = ScheduleManagerSettingsUtil.getInstance()
										.getSpecialResponseDepartSettingDepartValue(projectPlanVO.getCompany(), projectPlanVO.getProject(),
												(String)line1.get("specializedPlanTypeOid"));
										if(d!=null){
											departOid = d.getOid();
										}
									}
									String taskSingleOid = line1.get("taskSingleOid").toString();

									Map projectPlanTemplatelines = new HashMap();
									if(projectPlanTemplateMap.get(departOid)!=null){
										projectPlanTemplatelines = (Map) projectPlanTemplateMap.get(departOid);
									}
									projectPlanTemplatelines.put(taskSingleOid,line1);
									projectPlanTemplateMap.put(departOid,projectPlanTemplatelines);
								}
							}
						}
					}
				}
				
				Iterator it = map.keySet().iterator();
				while (it.hasNext()) {
					String departOid = (String) it.next();
					//项目专业计划主表
					ProjectPlanVO specialPlan = (ProjectPlanVO) createProjectSpecialPlanCloneMasterPlanValue(projectPlanVO,departOid,false,projectPlanTemplateMap);
					if(specialPlan!=null && !projectPlanVO.isAdjustplan()){
						String lineoids = (String) map.get(departOid);
						
						//map结构key:struid 1:struid
						Map parentStruisMap = new HashMap();
						if(StringUtils.isNotEmpty(lineoids)){
							String[] strArr = lineoids.split(",");
							for (int i=0;i<strArr.length;i++ ){
								String lineoid = strArr[i].toString();
								String struid = (String) mapStuids.get(lineoid);
								parentStruisMap.put(struid, struid);

								if(StringUtils.isNotEmpty(struid)  && struid.length()>4){
									//如果只有一级不用关联上级
									struid = struid.substring(0,struid.length() - 4);
									if(  parentStruisMap.get(struid)==null ){
										int c = struid.length()/4;
										for (int j=0;j<c;j++){
											String TaskSingleOid = (String) maptaskoids.get(struid);
											if(parentStruisMap.get(struid)!=null){
												break;
											}
											parentStruisMap.put(struid, struid);
											lineoids += TaskSingleOid+",";
											if(struid.length()!=4){
												struid = struid.substring(0,struid.length() - 4);
											}
										}
									}
								}
							}
							specialPlan.setRelationSpecialPlanOids(lineoids);
							//更新项目计划行的专业计划Oid
							String sql = " update tProjectPlanLine set FprojectSpecialPlanOid ='"+specialPlan.getOid()+"' "+
							"\twhere fplantype=1 and fparent='"+projectPlanVO.getOid()+"' and ftaskSingleOid in "+
							StringUtils.commaStrToSqlInValue(lineoids)+" ";
							this.getBfpDao().executeBySQL(sql, null);
						}
						
						//项目专业计划行
						this.setSpecialPlanLineValue(specialPlan,planTemplate,templateList,
								projectPlanTemplateMap,parentStruisMap,departOid);
					}
					
					if(projectPlanTemplateMap!= null && !projectPlanTemplateMap.isEmpty()){
						//去除已生成计划的模板
						projectPlanTemplateMap.remove(departOid);
					}
				}
				
				//针对模板有，主计划但主计划没有，单独模板的生成
				if(projectPlanTemplateMap!= null && !projectPlanTemplateMap.isEmpty()){
					it = projectPlanTemplateMap.keySet().iterator();
					while (it.hasNext()) {
						String departOid = (String) it.next();
						//项目专业计划主表
						ProjectPlanVO specialPlan = (ProjectPlanVO) createProjectSpecialPlanCloneMasterPlanValue(projectPlanVO,departOid,false,projectPlanTemplateMap);
						if(specialPlan!=null && !projectPlanVO.isAdjustplan()){
							//项目专业计划行
							this.setSpecialPlanLineValue(specialPlan,planTemplate,templateList,
									projectPlanTemplateMap,new HashMap(),departOid);
						}
					}
				}
			}
		}
		
	}
	/**
	 * @description 专业生成 部门 计划任务
	 * @return Map
	 */
	public Map getDepartMentTeamMap(ProjectPlanVO projectPlanVO) throws BfpException {
		
		//计划分部门
		Map map = new HashMap();
		//获取任务角色以及相应的工序任务Oid
		if(CollectionUtils.isNotEmpty(projectPlanVO.getProjectPlanLine())){
			ProjectPlanLineVO line = null;
			Iterator it = projectPlanVO.getProjectPlanLine().iterator();
			while (it.hasNext()) {
				line = (ProjectPlanLineVO) it.next();
				if(line!=null && line.getOprStatus()!=3 
						&& line.getOperationStatus()!=3
					&& line.getPlanType() == 1 && line.getProgressStatus() != 10 //未取消
						&& line.getPlanBeginDate() != null && line.getPlanEndDate() != null){
					String departOid = line.getResponseDepart()==null?"":line.getResponseDepart().getOid();
					
					String lingOids = "";
					if(map.get(departOid)!=null){
						lingOids = (String) map.get(departOid);
					}
					lingOids += line.getTaskSingleOid()+",";
					map.put(departOid, lingOids);
				}
			}
			return map;
		}else
			return map;
	}

}
