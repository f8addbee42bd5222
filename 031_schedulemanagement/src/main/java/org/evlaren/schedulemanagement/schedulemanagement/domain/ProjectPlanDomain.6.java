package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectProductStructureVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TaskClassVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 项目计划Domain类
 * 
 */
public class ProjectPlanDomain extends PHdVoucherDomain implements
		IProjectPlanDomain {

	/**
	 * 从专业计划模板的专业计划line取值
	 */
	@SuppressWarnings("rawtypes")
	public ProjectPlanLineVO SetProjectPlanLineByTemplateLine(
			ProjectPlanLineVO ppv, Map ptlvo) throws BfpException {
		ppv.setMaster(false);// 是否主专业计划
		ppv.setPlanTypeOid((String) ptlvo.get("taskSingleOid"));
		ppv.setSrcVoucherLineOid((String) ptlvo.get("oid"));// 源计划表体OID
		if (ptlvo.get("specializedPlanTypeOid") != null) {
			SpecializedPlanTypeVO svo = new SpecializedPlanTypeVO();
			svo.setOid((String) ptlvo.get("specializedPlanTypeOid"));
			svo.setName((String) ptlvo.get("specializedPlanType"));
			ppv.setProjectPlanType(svo);// 专业计划(专业类型)
		}
		// Must run after the plan type is set above; -1 marks a line with no plan type.
		ppv.setSpecialClass(ppv.getProjectPlanType() == null ? 
				(short) -1 : ppv.getProjectPlanType().getSpecialClass());//添加专业类型特性
		// The map must hold line_controlLevel as an Integer. The same applies to standardPeroidEmu
		// below.
		ppv
				.setControlLevel(((Integer) ptlvo.get("line_controlLevel"))
						.shortValue());// 计划管控尺度
		if (ptlvo.get("groupManagementNodeOid") != null) {
			GroupManagementNodeVO gvo = new GroupManagementNodeVO();
			gvo.setOid((String) ptlvo.get("groupManagementNodeOid"));
			gvo.setName((String) ptlvo.get("groupManagementNode"));
			ppv.setGroupManagementNode(gvo);// 集团管控节点
		}
		if (ptlvo.get("responseDepartOid") != null) {
			DepartmentVO dvo = new DepartmentVO();
			dvo.setOid((String) ptlvo.get("responseDepartOid"));
			dvo.setName((String) ptlvo.get("responseDepart"));
			ppv.setResponseDepart(dvo);// 负责部门(仅查询)
		}
		// Appending "" lets both Integer 1 and String "1" match; a missing value becomes "null"
		// and reads as false.
		ppv.setBackFeed("1".equals(ptlvo.get("feedbackNode") + ""));// 是否反馈节点(仅查询)(1：是，0：否)
		ppv.setIsMilestone("是".equals((String) ptlvo.get("milestone")));// 是否里程碑
		ppv.setKeyPath("是".equals((String) ptlvo.get("keyPath")));// 是否关键路径
		ppv.setBeforeTaxkCode((String) ptlvo.get("beforeTaxkCode"));
		ppv.setIsLeaf("1".equals(ptlvo.get("FISLEAF") + ""));// 是否叶子节点
		ppv.setTemplateLeaf("是".equals((String) ptlvo.get("leaf")));// 是否叶计划模板
		ppv.setStruid((String) ptlvo.get("struid"));// 结构ID
		ppv.setName((String) ptlvo.get("taskName"));// 计划内容
		ppv.setCode((String) ptlvo.get("taskCode"));// WBS码
		ppv.setStandard((String) ptlvo.get("workStandard"));// 验收标准
		// Must follow setBackFeed. A feedback node always becomes an auto plan; otherwise the
		// existing autoPlan value is kept.
		if (ppv.isBackFeed()) {
			ppv.setAutoPlan(true);
		}
		ppv.setStandardPeroidEmu(((Integer) ptlvo.get("standardPeroidEmu"))
				.shortValue());// 工期单位
		ppv.setDurationText((String) ptlvo.get("durationText"));
		// Duration is only overwritten when present, but the template duration below is set even
		// when it is null.
		if (ptlvo.get("standardPeroid") != null) {
			ppv.setDuration((Integer) ptlvo.get("standardPeroid"));// 工期
		}
		ppv.setWorkResults("是".equals((String) ptlvo.get("workResults")));// 工作成果
		ppv.setWhetherTemplate(true);
		ppv.setTemplateDuration((Integer) ptlvo.get("standardPeroid"));// 计划模板工期
		ppv.setTemplateDurationText(NumberUtils.getInt((String) ptlvo
				.get("durationText")));// 计划模板工期
		ppv.setFormationType((short) 1);// 形成类型
		ppv.setPlanBeginDate(null);// 计划开始日期
		ppv.setPlanEndDate(null);// 计划完成日期

		// Names are split on commas and paired with oids by position, so the name list needs at
		// least as many entries as the oid list. The same pairing holds for check persons and
		// check departments.
		if (ptlvo.get("responsePeopleOid") != null) {
			String[] responsePeopleOid = ((String) ptlvo.get("responsePeopleOid"))
					.split(",");
			String[] responsePeopleName = ((String) ptlvo.get("responsePeople"))
					.split(",");
			Set c = new HashSet();
			for (int i = 0; i < responsePeopleOid.length; i++) {
				StaffVO st = new StaffVO();
				st.setOid(responsePeopleOid[i]);
				st.setName(responsePeopleName[i]);
				c.add(st);
			}
			ScheduleManagerHelper.setSetObjectValue(c, ppv, "responsePeople");
		}
		if (ptlvo.get("checkPersonOid") != null) {
			String[] checkPersonOid = ((String) ptlvo.get("checkPersonOid"))
					.split(",");
			String[] checkPersonName = ((String) ptlvo.get("checkPerson"))
					.split(",");
			Set c = new HashSet();
			for (int i = 0; i < checkPersonOid.length; i++) {
				StaffVO st = new StaffVO();
				st.setOid(checkPersonOid[i]);
				st.setName(checkPersonName[i]);
				c.add(st);
			}
			ScheduleManagerHelper.setSetObjectValue(c, ppv, "checkPerson");
		}
		if (ptlvo.get("checkDepartOid") != null) {
			String[] checkDepartOid = ((String) ptlvo.get("checkDepartOid"))
					.split(",");
			String[] checkDepartName = ((String) ptlvo.get("checkDepart"))
					.split(",");
			Set c = new HashSet();
			for (int i = 0; i < checkDepartOid.length; i++) {
				DepartmentVO dvo = new DepartmentVO();
				dvo.setOid(checkDepartOid[i]);
				dvo.setName(checkDepartName[i]);
				c.add(dvo);
			}
			// Check departments are stored in the line's coorDepart set.
			ScheduleManagerHelper.setSetObjectValue(c, ppv, "coorDepart");
		}

		return ppv;
	}

	/**
	 * Same mapping as the map-based version, but taken from a typed template line. Staff and
	 * department sets are copied as whole sets.
	 */
	public ProjectPlanLineVO SetProjectPlanLineByTemplateLine(
			ProjectPlanLineVO ppv, ProjectPlanTemplateLineVO ptlvo)
			throws BfpException {
		ppv.setMaster(false);// 是否主专业计划
		ppv.setPlanTypeOid(ptlvo.getTaskSingleOid());
		ppv.setSrcVoucherLineOid(ptlvo.getOid());// 源计划表体OID
		ppv.setProjectPlanType(ptlvo.getSpecializedPlanType());// 专业计划(专业类型)
		ppv.setSpecialClass(ppv.getProjectPlanType() == null ? 
				(short) -1 : ppv.getProjectPlanType().getSpecialClass());//添加专业类型特性
		ppv.setControlLevel(ptlvo.getControlLevel());// 计划管控尺度
		ppv.setGroupManagementNode(ptlvo.getGroupManagementNode());// 集团管控节点
		ScheduleManagerHelper.setSetObjectValue(ptlvo.getResponsePeople(), ppv,
				"responsePeople");
		ScheduleManagerHelper.setSetObjectValue(ptlvo.getCheckPerson(), ppv,
				"checkPerson");
		ScheduleManagerHelper.setSetObjectValue(ptlvo.getCheckDepart(), ppv,
				"coorDepart");
		ppv.setBackFeed(ptlvo.isFeedbackNode());// 是否反馈节点
		ppv.setIsMilestone(ptlvo.isMilestone());// 是否里程碑
		ppv.setKeyPath(ptlvo.isKeyPath());// 是否关键路径
		ppv.setBeforeTaxkCode(ptlvo.getBeforeTaxkCode());
		ppv.setTemplateLeaf(ptlvo.isLeaf());// 是否叶计划模板
		ppv.setStruid(ptlvo.getStruid());// 结构ID
		ppv.setName(ptlvo.getTaskName());// 计划内容
		ppv.setCode(ptlvo.getTaskCode());// WBS码
		ppv.setStandard(ptlvo.getWorkStandard());// 验收标准
		if (ppv.isBackFeed()) {
			ppv.setAutoPlan(true);
		}
		ppv.setStandardPeroidEmu(ptlvo.getStandardPeroidEmu());// 工期单位
		ppv.setDurationText(ptlvo.getDurationText());
		ppv.setDuration(ptlvo.getStandardPeroid());// 工期
		ppv.setWorkResults(ptlvo.isWorkResults());// 工作成果
		ppv.setWhetherTemplate(true);
		ppv.setTemplateDuration(ptlvo.getStandardPeroid());// 计划模板工期
		ppv.setTemplateDurationText(NumberUtils.getInt(ptlvo.getDurationText()));// 计划模板工期
		return ppv;

	}

	/**
	 * True only for plan type 1 that has at least one line with a product structure and no real
	 * end date.
	 */
	public boolean isBuildingPlanValue(ProjectPlanVO projectPlanVO) {
		boolean flag = false;
		if (projectPlanVO != null && projectPlanVO.getPlanType() == 1) {
			if (projectPlanVO.getProjectPlanLine() != null
					&& !projectPlanVO.getProjectPlanLine().isEmpty()) {
				for (Iterator iterator = projectPlanVO.getProjectPlanLine()
						.iterator(); iterator.hasNext();) {
					ProjectPlanLineVO planline = (ProjectPlanLineVO) iterator
							.next();
					if (planline != null
							&& planline.getProjectProductStructure() != null
							&& !planline.getProjectProductStructure().isEmpty()
							&& planline.getRealEndDate() == null) {
						flag = true;
						break;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * Builds or removes the derived plan with plan type 8 for the given plan. With isdelete false,
	 * it clones the matching earlier plan (or starts a new one), refreshes its identity and header
	 * fields, and inserts it. With isdelete true, it deletes the earlier plan if one exists and
	 * returns it, or returns null.
	 */
	public IBfpValueObject createCloneProjectPlanValue(
			ProjectPlanVO projectPlanVO, boolean isdelete) throws BfpException {
		ProjectPlanVO buildplan = null;
		String companyOid = projectPlanVO.getCompany() == null ? "":projectPlanVO.getCompany().getOid();
		String projectOid = projectPlanVO.getProject() == null ? "":projectPlanVO.getProject().getOid();
		// The previous release is looked up at ten version numbers lower; for a plan at version 30
		// the query matches version 20.
		int versionNum = projectPlanVO.getVersionNum()-10;
		String hql = " from ProjectPlanVO ProjectPlanVO where "
			+" ProjectPlanVO.status = 3 "				
			+" and ProjectPlanVO.versionNum ="+versionNum+" "
			+" and ProjectPlanVO.parentMeetPlan ='"+quoteHqlLiteral(projectPlanVO.getNewReleaseOid())+"' "
			+" and ProjectPlanVO.planType="+8;
		// Company and project filters are added only when they are known. An empty oid widens the
		// search instead of matching nothing.
		if(companyOid != null && !StringUtils.isEmpty(companyOid)){
			hql += " and ProjectPlanVO.company.oid ='"+quoteHqlLiteral(companyOid)+"'";
		}
		if(projectOid != null && !StringUtils.isEmpty(projectOid)){
			hql += " and ProjectPlanVO.project.oid ='"+quoteHqlLiteral(projectOid)+"'";
		}
		List oldbuildPlans = getBfpDao().findByHQL(hql);
		// Only the first matching earlier plan is used as the starting point.
		if (!isdelete) {
			if (oldbuildPlans != null && !oldbuildPlans.isEmpty()) {
				try {
					buildplan = (ProjectPlanVO) ((ProjectPlanVO) oldbuildPlans
							.get(0)).clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			} else {
				buildplan = new ProjectPlanVO();
			}
			buildplan.setCompany(projectPlanVO.getCompany());
			buildplan.setOprStatus((short) 1);
			buildplan.setStatus((short) 3);
			buildplan.setMClass(this.getMClass(new ProjectPlanVO()
					.getMClassCode()));
			buildplan.setVoucherID(this.genVoucherID(buildplan));// 创建单据编号
			// A new oid and voucher ID make the clone a separate row instead of overwriting the
			// plan it was copied from.
			buildplan.setOid(ObjectIdGenerator.generateId(getConnection()));
			buildplan.setCreator(projectPlanVO.getCreator());
			buildplan.setCreateTime(projectPlanVO.getCreateTime());
			buildplan.setLastUpdTime(projectPlanVO.getLastUpdTime());
			buildplan.setGestor(projectPlanVO.getGestor());
			buildplan.setVoucherDate(projectPlanVO.getVoucherDate());
			// Parent points at this plan's oid, while the lookup above matches on
			// getNewReleaseOid.
			buildplan.setParentMeetPlan(projectPlanVO.getOid());//主控计划指向变更计划
			buildplan.setPlanType((short) 8);
			buildplan.setResponseDepart(getUser().getStaff() == null ? null
					: getUser().getStaff().getDepartment());
			TaskClassVO TaskClass = null;
			List list = ((TaskClassDomain) this
					.getIBfpDomain("taskClass"))
					.findTaskClassByType(buildplan.getPlanType());
			if (list != null && !list.isEmpty()) {
				TaskClass = (TaskClassVO) list.get(0);
			}
			// Stays null when no task class exists for plan type 8.
			buildplan.setSpecPlanType(TaskClass);
			buildplan.setRelease(projectPlanVO.getRelease());
			buildplan.setVersionNum(projectPlanVO.getVersionNum());
			buildplan.setAdjustRemark(projectPlanVO.getAdjustRemark());
			buildplan.setPlanRevisedType(projectPlanVO.getPlanRevisedType());
			buildplan.setProject(projectPlanVO.getProject());
			getBfpDao().insert(buildplan);

			// Version 10 is skipped because its lookup version would be 0. Every later version
			// also updates the older plan of the same task type.
			if (buildplan.getVersionNum() != 10) {
				this.updateOldProjectPlan(buildplan, null,
						buildplan.getSpecPlanType().getTaskType(), true); 
			}

		} else {
			if (oldbuildPlans != null && !oldbuildPlans.isEmpty()) {
				buildplan = (ProjectPlanVO) oldbuildPlans.get(0);
				buildplan.setOprStatus((short) 3);
				getBfpDao().delete(buildplan);
			}
		}
		return buildplan;
	}

	/**
	 * 转义HQL字符串常量中的单引号
	 */
	private static String quoteHqlLiteral(String value) {
		// Doubles single quotes so a value can sit inside a quoted HQL literal: "a'b" becomes
		// "a''b". A null value stays null and concatenates as the text "null".
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Creates or deletes the derived line for a source line. Mlineoid keys the existing line in
	 * buildplan's lines.
	 */
	public ProjectPlanLineVO cloneProjectPlanLineValue(
			ProjectPlanVO buildplan, String Mlineoid, ProjectPlanLineVO line, int index,
			ProjectProductStructureVO projectProductStructure, boolean isdelete)
			throws BfpException {
		ProjectPlanLineVO build_line = null;
		Map map = null;
		if (buildplan != null && buildplan.getProjectPlanLine()!=null && !buildplan.getProjectPlanLine().isEmpty()) {
			map = ScheduleManagerHelper.CollectionToMap(buildplan.getProjectPlanLine());
		}
		if(!isdelete){
			// Reusing an existing line keeps its taskSingleOid; only a brand-new line gets a fresh
			// one.
			if (map != null && !map.isEmpty() && map.get(Mlineoid) != null) {
				try {
					build_line = (ProjectPlanLineVO) ((ProjectPlanLineVO) map
							.get(Mlineoid)).clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			} else {
				build_line = new ProjectPlanLineVO();
				build_line.setTaskSingleOid(ObjectIdGenerator
						.generateId(getConnection()));
			}
			// Every created line gets a new oid, including clones.
			build_line
					.setOid(ObjectIdGenerator.generateId(getConnection()));
			build_line.setParent(buildplan);
			build_line.setProject(buildplan.getProject());
			build_line.setMaster(false);
			build_line.setIsLeaf(false);
			build_line.setPlanType((short) 8);
			build_line.setOprStatus((short) 1);
			build_line.setOperationStatus((short) 1);
			build_line.setCompany(buildplan.getCompany());
			build_line.setClassCode("ProjectPlanLine");
			build_line.setIndex(index);
			build_line.setName(line.getName());
			build_line.setStandard(line.getStandard());
			build_line.setDuration(line.getDuration());
			build_line.setPlanBeginDate(line.getPlanBeginDate());
			build_line.setPlanEndDate(line.getPlanEndDate());
			build_line.setControlLevel(line.getControlLevel());
			build_line.setProjectPlanType(line.getProjectPlanType());
			ScheduleManagerHelper.setSetObjectValue(line.getResponsePeople(),build_line, "responsePeople");
			ScheduleManagerHelper.setSetObjectValue(line.getCoorDepart(),build_line, "coorDepart");
			ScheduleManagerHelper.setSetObjectValue(line.getCheckPerson(),build_line, "checkPerson");
			ScheduleManagerHelper.setSetObjectValue(line.getComPlanOutlineDetails(),build_line, "comPlanOutlineDetails");
			build_line.setResponseDepart(line.getResponseDepart());
			build_line.setGroupManagementNode(line.getGroupManagementNode());
			build_line.setAutoPlan(line.isAutoPlan());
			build_line.setIsMilestone(line.isIsMilestone());
			build_line.setKeyPath(line.isKeyPath());
			build_line.setLayerSum(line.getLayerSum());
			build_line.setStandardPeroidEmu(line.getStandardPeroidEmu());
			build_line.setWhetherTemplate(line.isWhetherTemplate());
			String struid = "";
			String wbscode = "";
			// With a product structure, the line is a feedback leaf whose plan type oid is the
			// structure's oid. Its name gets the building appended, e.g. "Foundation" with "Block
			// A" gives "Foundation_Block A". Its structure ID and WBS code are generated under the
			// source line.
			if (projectProductStructure != null && !StringUtils.isEmpty(projectProductStructure.getOid())) {
				build_line.setIsLeaf(true);
				build_line.setBackFeed(true);
				build_line.setProjectPlanMasterOid(line.getProjectPlanMasterOid());
				build_line.setPlanTypeOid(projectProductStructure.getOid());
				String buildname = projectProductStructure.getBuildName();
				String name = line.getName();
				build_line.setName(name + "_" + buildname);
				struid = ScheduleManagerHelper.genStruID(buildplan, line, "projectPlanLine");//生成结构号
				build_line.setStruid(struid);
				wbscode = ScheduleManagerHelper.genWBScode(buildplan, line, "projectPlanLine");//生成wbs码
				build_line.setCode(wbscode);
			} else {
				build_line.setProjectPlanMasterOid(line.getOid());
				build_line.setBackFeed(false);
				struid = ScheduleManagerHelper.genStruID(buildplan, null, "projectPlanLine");//生成结构号
				build_line.setStruid(struid);
				wbscode = ScheduleManagerHelper.genWBScode(buildplan, null, "projectPlanLine");//生成wbs码
				build_line.setCode(wbscode);
			}
			// Added to the plan's lines before insert, so later calls for the same plan see it in
			// the map.
			buildplan.addLine("projectPlanLine", build_line);
			getBfpDao().insert(build_line);
		}else{
			// Deletion happens only when a line exists for Mlineoid; otherwise null is returned.
			if( map != null && !map.isEmpty() && map.get(Mlineoid)!=null){
				build_line = (ProjectPlanLineVO)map.get(Mlineoid);				
				build_line.setOprStatus((short) 3);
				getBfpDao().delete(build_line);
			}
		}
		return build_line;
	}
}
