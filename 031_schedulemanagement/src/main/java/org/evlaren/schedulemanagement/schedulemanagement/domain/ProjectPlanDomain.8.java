package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DelayReasonVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ProjectPlanDomain extends PHdVoucherDomain implements
		IProjectPlanDomain {

	/**
	 * 【主计划】校验或获取已经存在的主计划
	 * 检查项目是否已经存在主计划，如果存在则返回主计划，否则返回空
	 * 对项目和不是自己的主动计划判断，项目上不能存在多个主动计划，
	 * 主动计划指：（扣除作废和暂存的计划）已审批，已提交两种状态
	 * @param project
	 * @param oid 
	 * @return
	 */
	@Override
	public ProjectPlanVO findValidateOrSubmitMasterPlan(ProjectVO project,
			String oid) throws SysException {
		ProjectPlanVO ppv = null;
		if(project == null) return ppv;
		String hql = "from ProjectPlanVO where project.oid = ? and (status = 3 or status = 2 " +
				" ) and fismaster = 1 and oid <> ?";
		List list = this.getBfpDao().findByHQL(hql, new Object[]{project.getOid(), oid});
		if(list != null && list.size() > 0){
			ppv = (ProjectPlanVO)list.get(0);
		}
		return ppv;
	}
	
	@Override
	public List findValidateOrSubmitMasterPlan(String customWhere) throws BfpException {
		String sql = "SELECT DISTINCT mx.fOid AS oid,ROW_NUMBER() over(order by mx.fid) as [index],mx.fid AS line_index,mx.FCode AS code,mx.FName AS name,mx.foperationStatus as operationStatus,mx.fstandard AS standard," +
				"mx.fbeforeTaxkCode as beforeTaxkCode," +
				"mx.fbeforeTaxkCodeInfo AS beforeTaxkCodeInfo,mx.FISLEAF as isLeaf,mx.FtemplateLeaf as templateLeaf," +
				"mx.FclassCode as classCode,mx.FtaskSingleOid AS taskSingleOid,mx.FSTRUID AS struid,mx.FplanTypeOid as planTypeOid,mx.FtemplateDuration as templateDuration,mx.FtaskDuration as taskDuration,mx.Fduration as duration," +
				"CONVERT(varchar(100), mx.fplanBeginDate, 23) planBeginDate,CONVERT(varchar(100), mx.FplanEndDate, 23) planEndDate,CONVERT(varchar(100), mx.FREALSTARTDATE, 23) realBeginDate,"+
				"CONVERT(varchar(100), mx.FrealEndDate, 23) realEndDate,CONVERT(varchar(100), mx.FlastbackFeedDate, 23) lastbackFeedDate,"+
				"mx.fremark remark,mx.fdelay delay,mx.ffinallyRemark finallyRemark,mx.ftemplateDurationText templateDurationText,mx.foldprogressStatus oldprogressStatus,mx.fdelayReason delayReason,mx.fremedialMeasure remedialMeasure," +
				"CONVERT(varchar(100), mx.FexpecteEndDate, 23) expecteEndDate,mx.fbackFeed as backFeed,mx.FallTaskStatus as allTaskStatus,mx.fcontrolLevel controlLevel,mx.fparent AS parentStr," +
				"mx.FprojectSpecialPlanOid as projectSpecialPlanOid,lx.fName AS projectPlanTypeName,lx.foid as projectPlanTypeOid, node.fName AS groupManagementNodeName,node.foid groupManagementNodeOid," +
				"delayReasonClassfiy.fName AS delayReasonClassfiyName,delayReasonClassfiy.foid delayReasonClassfiyOid,org.fname AS responseDepartName,org.foid AS responseDepartOid,mx.FCURRENTPROGRESS as progress," +
				"mx.fprogressStatus as progressStatus,"+
				" (select (stuff((select ',' +yg.tname from TProjectPlanLinedutyPersonRel rel,TSYSCORESTAFF yg where rel.fProjectPlanLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as responsePeopleName,"+
				" (select (stuff((select ',' +yg.tname from TProjectPlanLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as checkPersonName,"+
				" (select (stuff((select ',' +bm.fname from TPROJECTPLANLINE_DEPART  rel,TORGUNIT bm where  rel.fprojectplanLine=mx.fOid and rel.fdepart=bm.foid order by bm.foid for xml path('')),1,1,''))) as coorDepartName,"+
				" (select (stuff((select ',' +yg.toid from TProjectPlanLinedutyPersonRel rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=mx.fOid and rel.fStaffOid=yg.toid for xml path('')),1,1,''))) as responsePeopleOid,"+
				" (select (stuff((select ',' +yg.toid from TProjectPlanLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=mx.fOid and rel.fStaffOid=yg.toid for xml path('')),1,1,''))) as checkPersonOid,"+
				" (select (stuff((select ',' +bm.foid from TPROJECTPLANLINE_DEPART  rel,TORGUNIT bm where  rel.fprojectplanLine=mx.fOid and rel.fdepart=bm.foid for xml path('')),1,1,''))) as coorDepartOid,"+
				" (select (stuff((select ',' +bm.ftargetName from TProjectPlanLineComPlanOutlineDetails  rel,TComPlanOutlineDetail bm where  rel.fProjectPlanLineOid=mx.fOid and rel.fComPlanOutlineDetailOid=bm.foid order by bm.foid for xml path('')),1,1,''))) as comPlanOutlineDetailsName,"+
				" (select (stuff((select ',' +yg.foid from TProjectPlanLineComPlanOutlineDetails rel,TComPlanOutlineDetail yg where  rel.fProjectPlanLineOid=mx.fOid and rel.fComPlanOutlineDetailOid=yg.foid for xml path('')),1,1,''))) as comPlanOutlineDetailsOid,"+
				" (select (stuff((select ',' +fr.foid from TPlanFrontTaskLine fr where fr.fparent=mx.fOid order by foid for xml path('')),1,1,''))) as frontTaskLineOid,"+
				" mx.fisMilestone as isMilestone,mx.fkpiGetScore as kpiGetScore,mx.fkpiScoreValue as kpiScoreValue,mx.ftaskGetScore as taskGetScore,mx.ftaskScoreValue as taskScoreValue,"+
				" mx.fisKey as isKey,mx.fkeyPath as keyPath,mx.fautoPlan as autoPlan,mx.fworkResults as workResults,mx.fformationType as formationType,mx.fprojectPlanMasterOid as projectPlanMasterOid,"+
				" mx.fbackFeedStatus as backFeedStatus,mx.fstandardPeroidEmu as standardPeroidEmu,mx.fdurationText as durationText,mx.flayerSum as layerSum,"+
				" mx.fwhetherTemplate as whetherTemplate,mx.fmaster as master,mx.fimportAddProgressStatus as importAddProgressStatus,mx.fplanType as planType "+
				" FROM TProjectPlanLine mx " +
				" LEFT OUTER JOIN TProjectPlan p ON p.foid= mx.fparent "+
				" LEFT OUTER JOIN TSPECIALIZEDPLANTYPE lx ON mx.fprojectPlanType= lx.fOid"+
				" LEFT OUTER JOIN TGroupManagementNode node ON mx.fgroupManagementNode= node.fOid"+
				" LEFT OUTER JOIN TDelayReason delayReasonClassfiy ON mx.fdelayReasonClassfiy= delayReasonClassfiy.fOid"+
				" LEFT OUTER JOIN TOrgUnit org ON org.fOid= mx.fresponseDepart"+
				" WHERE 1=1 ";
		sql +=customWhere;
		List list = this.getBfpDao().findBySQLPage(sql,"struid",100000,1);
		return list;
	}	
	
	@Override
	public List findValidateOrSubmitMasterPlan(String customWhere,boolean isSqlVO) throws BfpException{
		List list = new ArrayList();
		List mapt = findValidateOrSubmitMasterPlan(customWhere);
		if(CollectionUtils.isNotEmpty(mapt)){ //判断大纲的集合是否为空
			// 因为有需要构造结构的 所以定义两个集合并赋值
			Map plines = new HashMap();
			Map oldlines = new HashMap();
			Iterator it = mapt.iterator();
			while(it.hasNext()) {
				Map ptlvo = (Map) it.next();
					ProjectPlanLineVO line = new ProjectPlanLineVO();
					line.setMClass(this.getMClass(new ProjectPlanTemplateLineVO().getMClassCode()));
					line.setOid((String) ptlvo.get("oid"));
					line.setOprStatus((short)1);
					line.setIndex((Integer)ptlvo.get("line_index"));
					line.setProjectPlanMasterOid((String) ptlvo.get("oid"));
					
					line.setCode((String) ptlvo.get("code"));
					line.setName((String) ptlvo.get("name"));
					line.setKeyPath("1".equals(ptlvo.get("keyPath")+""));
					line.setMaster("1".equals(ptlvo.get("master")+""));
					line.setBackFeedStatus((short)((Integer) ptlvo.get("backFeedStatus")).intValue());
					
					String lastbackFeedDateStr = (String) ptlvo.get("lastbackFeedDate");
					line.setLastbackFeedDate(StringUtils.isEmpty(lastbackFeedDateStr)?null:java.sql.Date.valueOf(lastbackFeedDateStr));
					line.setPlanTypeOid((String) ptlvo.get("planTypeOid"));
					line.setWhetherTemplate("1".equals(ptlvo.get("whetherTemplate")+""));
					line.setStandardPeroidEmu((short)((Integer) ptlvo.get("standardPeroidEmu")).intValue());
					line.setDuration((short)((Integer) ptlvo.get("duration")).intValue());
					line.setDurationText((String) ptlvo.get("durationText"));
					line.setLayerSum((short)((Integer) ptlvo.get("layerSum")).intValue());
					line.setIsKey("1".equals(ptlvo.get("isKey")+""));
					line.setIsMilestone("1".equals(ptlvo.get("isMilestone")+""));
					String planBeginDateStr =  (String) ptlvo.get("planBeginDate");
					line.setPlanBeginDate(StringUtils.isEmpty(planBeginDateStr)?null:java.sql.Date.valueOf(planBeginDateStr));
					String planEndDate =  (String) ptlvo.get("planEndDate");
					line.setPlanEndDate(StringUtils.isEmpty(planEndDate)?null:java.sql.Date.valueOf(planEndDate));
					line.setRemark((String) ptlvo.get("remark"));
					line.setIsLeaf("1".equals(ptlvo.get("isLeaf")+""));
					
					
					
					line.setStruid((String) ptlvo.get("struid"));
					String realBeginDate =  (String) ptlvo.get("realBeginDate");
					line.setRealBeginDate(StringUtils.isEmpty(realBeginDate)?null:java.sql.Date.valueOf(realBeginDate));
					String realEndDate =  (String) ptlvo.get("realEndDate");
					line.setRealEndDate(StringUtils.isEmpty(realEndDate)?null:java.sql.Date.valueOf(realEndDate));
					
					line.setProgress(ptlvo.get("progress")==null?BigDecimal.ZERO:new BigDecimal(ptlvo.get("progress")+""));
					line.setProgressStatus((short)((Integer) ptlvo.get("progressStatus")).intValue());
					line.setDelay((Integer)ptlvo.get("delay"));
					
					String expecteEndDateStr =  (String) ptlvo.get("expecteEndDate");
					line.setExpecteEndDate(StringUtils.isEmpty(expecteEndDateStr)?null:java.sql.Date.valueOf(expecteEndDateStr));
					line.setControlLevel((short)((Integer) ptlvo.get("controlLevel")).intValue());
					line.setStandard((String) ptlvo.get("standard"));
					line.setPlanType((short)((Integer) ptlvo.get("planType")).intValue());
					line.setBackFeed("1".equals(ptlvo.get("backFeed")+""));
					line.setImportAddProgressStatus("1".equals(""+ptlvo.get("importAddProgressStatus")));
					line.setClassCode((String) ptlvo.get("classCode"));
					line.setTaskSingleOid((String) ptlvo.get("taskSingleOid"));
					line.setOperationStatus((short)((Integer) ptlvo.get("operationStatus")).intValue());
					line.setOldprogressStatus((short)((Integer) ptlvo.get("oldprogressStatus")).intValue());
					line.setFinallyRemark((String) ptlvo.get("finallyRemark"));
					if(ptlvo.get("projectPlanTypeOid") != null){
						SpecializedPlanTypeVO svo = new SpecializedPlanTypeVO();
						svo.setOid((String) ptlvo.get("projectPlanTypeOid"));
						svo.setName((String) ptlvo.get("projectPlanTypeName"));
						line.setProjectPlanType(svo);
					}
					line.setSpecialClass(line.getProjectPlanType()==null?(short)-1:line.getProjectPlanType().getSpecialClass());
					if(ptlvo.get("groupManagementNodeOid") != null){
						GroupManagementNodeVO groupManagementNode = new GroupManagementNodeVO();
						groupManagementNode.setOid((String) ptlvo.get("groupManagementNodeOid"));
						groupManagementNode.setName((String) ptlvo.get("groupManagementNodeName"));
						line.setGroupManagementNode(groupManagementNode);
					}
					if(ptlvo.get("responseDepartOid") != null){
						DepartmentVO responseDepart = new DepartmentVO();
						responseDepart.setOid((String) ptlvo.get("responseDepartOid"));
						responseDepart.setName((String) ptlvo.get("responseDepartName"));
						line.setResponseDepart(responseDepart);
					}
					if(ptlvo.get("responsePeopleOid") != null){
						String ids[] =  ((String) ptlvo.get("responsePeopleOid")).split(",");
						String names[] =  ((String) ptlvo.get("responsePeopleName")).split(",");
						Set c = new HashSet();
					    for(int i=0;i<ids.length;i++){
					    	StaffVO st = new StaffVO();
					    	st.setOid(ids[i]);
					    	st.setName(names[i]);
					    	c.add(st);
					    }
					    ScheduleManagerHelper.setSetObjectValue(c, line,"responsePeople");
					    
					}
					if(ptlvo.get("checkPersonOid") != null){
						String ids[] =  ((String) ptlvo.get("checkPersonOid")).split(",");
						String names[] =  ((String) ptlvo.get("checkPersonName")).split(",");
						Set c = new HashSet();
					    for(int i=0;i<ids.length;i++){
					    	StaffVO st = new StaffVO();
					    	st.setOid(ids[i]);
					    	st.setName(names[i]);
					    	c.add(st);
					    }
					    ScheduleManagerHelper.setSetObjectValue(c, line,"checkPerson");
					}
					if(ptlvo.get("coorDepartOid") != null){
						String ids[] =  ((String) ptlvo.get("coorDepartOid")).split(",");
						String names[] =  ((String) ptlvo.get("coorDepartName")).split(",");
						Set c = new HashSet();
					    for(int i=0;i<ids.length;i++){
					    	DepartmentVO dvo = new DepartmentVO();
					    	dvo.setOid(ids[i]);
					    	dvo.setName(names[i]);
					    	c.add(dvo);
					    }
					    ScheduleManagerHelper.setSetObjectValue(c, line,"coorDepart");
					}
					if(ptlvo.get("comPlanOutlineDetailsOid") != null){
						String ids[] =  ((String) ptlvo.get("comPlanOutlineDetailsOid")).split(",");
						String names[] =  ((String) ptlvo.get("comPlanOutlineDetailsName")).split(",");
						Set c = new HashSet();
					    for(int i=0;i<ids.length;i++){
					    	ComPlanOutlineDetailVO dvo = new ComPlanOutlineDetailVO();
					    	dvo.setOid(ids[i]);
					    	dvo.setTargetName(names[i]);
					    	c.add(dvo);
					    }
					    ScheduleManagerHelper.setSetObjectValue(c, line,"comPlanOutlineDetails");
					}
					line.setBeforeTaxkCode((String) ptlvo.get("beforeTaxkCode"));
					line.setBeforeTaxkCodeInfo((String) ptlvo.get("beforeTaxkCodeInfo"));
					line.setAutoPlan("1".equals(ptlvo.get("autoPlan")+""));
					line.setFormationType((short)((Integer) ptlvo.get("formationType")).intValue());
					line.setTemplateDuration((Integer)ptlvo.get("templateDuration"));
					line.setTemplateDurationText((Integer)ptlvo.get("templateDurationText"));
					line.setWorkResults("1".equals(ptlvo.get("workResults")+""));
					line.setAllTaskStatus("1".equals(ptlvo.get("allTaskStatus")+""));
					line.setTaskDuration((String) ptlvo.get("taskDuration"));
					line.setKpiGetScore((Integer)ptlvo.get("kpiGetScore"));
					line.setKpiScoreValue((Integer)ptlvo.get("kpiScoreValue"));
					line.setTaskScoreValue((Integer)ptlvo.get("taskScoreValue"));
					line.setTaskGetScore(ptlvo.get("taskGetScore")==null?BigDecimal.ZERO:(BigDecimal)ptlvo.get("taskGetScore"));
					line.setProjectSpecialPlanOid((String) ptlvo.get("projectSpecialPlanOid"));	
					line.setTemplateLeaf("1".equals(ptlvo.get("templateLeaf")+""));	
					if(ptlvo.get("delayReasonClassfiyOid") != null){
						DelayReasonVO groupManagementNode = new DelayReasonVO();
						groupManagementNode.setOid((String) ptlvo.get("delayReasonClassfiyOid"));
						groupManagementNode.setName((String) ptlvo.get("delayReasonClassfiyName"));
						line.setDelayReasonClassfiy(groupManagementNode);
					}
					line.setDelayReason((String) ptlvo.get("delayReason"));
					line.setRemedialMeasure((String) ptlvo.get("remedialMeasure"));
					
					list.add(line);
					plines.put(ptlvo.get("oid"),line); //以oid为键保存
					oldlines.put(ptlvo.get("oid"),ptlvo);
			}
			// 组织结构
			it = oldlines.values().iterator();
			while(it.hasNext()) {
				Map ptlvo = (Map) it.next();
				// 赋值前置任务表
				if(ptlvo.get("frontTaskLineOid") != null){
					String frontTaskLineOid[] =  ((String) ptlvo.get("frontTaskLineOid")).split(",");
					int i = 0;
					ProjectPlanLineVO ppv = (ProjectPlanLineVO)plines.get((String) ptlvo.get("oid"));
					if(ppv == null) continue; //找不到修改的项目计划大纲，跳出
					for(int j = 0;j<frontTaskLineOid.length;j++){
						String fvo = frontTaskLineOid[j];
						String sql = "select fid [index],ffrontType frontType,fdelayTime delayTime,fprojectPlanLine projectPlanLine "+
									"  from TPlanFrontTaskLine where foid=?";
						List l =this.getBfpDao().findBySQLMap(sql, new Object[]{fvo});
						if(CollectionUtils.isNotEmpty(l)){
							Map frontTaskLineVO = (Map)l.get(0);
							String projectPlanLine = (String)frontTaskLineVO.get("projectPlanLine");
							if(StringUtils.isEmpty(projectPlanLine)){continue;}
							ProjectPlanLineVO prev = (ProjectPlanLineVO)plines.get(projectPlanLine);
							if(prev == null) continue;
							short frontType = (short)((Integer) frontTaskLineVO.get("frontType")).intValue();
							int delayTime = (Integer)frontTaskLineVO.get("delayTime");
								if(prev != null){
									  	PlanFrontTaskLineVO pfvo = new PlanFrontTaskLineVO();
										i++;
										pfvo.setIndex(i);
										pfvo.setMClass(this.getMClass(new FrontTaskLineVO().getMClassCode()));
										pfvo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
										pfvo.setOprStatus((short)1);
										pfvo.setProjectPlanLine(prev);
										pfvo.setFrontType(frontType);
										pfvo.setDelayTime(delayTime);
										pfvo.setParent(ppv);
										ppv.addLine("planFrontTaskLine", pfvo); //设置前置任务表
								}else{
									continue;
								}
							}else{
							continue;
						}
					}
				}else{
					continue;
				}
			}
		}else{
			return list;
		}
		return list;
	}
}
