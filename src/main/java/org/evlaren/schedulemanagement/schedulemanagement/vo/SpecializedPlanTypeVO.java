/*
 * Describes a special plan type: its task category, related department, special class, duration
 * type, weight-factor flag, and a comma-separated list of plan type codes with their display
 * names. The names are derived from the codes. Whenever planTypeNew holds text, both the getter
 * and the setter of planTypeNewName rebuild the names through PlanTypeNewCon and store them. So
 * the stored name follows the codes, not whatever value was last passed in.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.schedulemanagement.constant.PlanTypeNewCon;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 专项计划类型
 */
public class SpecializedPlanTypeVO extends GeneralBasicDataVO{
	
	/**
	 * 任务类别
	 */
	public static final String TASKTYPE = "taskType";
	private TaskImportantTypeVO taskType;
	
	/**
	 * 相关部门
	 */
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	
	/**
	 * 专项计划类别
	 */
	public static final String PLANTYPENEW = "planTypeNew";
	private String planTypeNew;
	
	/**
	 * 专项计划类别
	 */
	public static final String PLANTYPENEWNAME = "planTypeNewName";
	private String planTypeNewName;
	
	/**
	 * 专项分项
	 */
	public static final String SPECIALCLASS = "specialClass";
	/**
	 * Starts at -1 instead of the short default 0, as does durationType below.
	 */
	private short specialClass = -1;
	
	/**
	 * 持续时间类别
	 */
	public static final String DURATIONTYPE = "durationType";
	private short durationType = -1;
	
	/**
	 * 权重因素
	 */
	public static final String TOTALFACTOR = "totalFactor";
	/**
	 * Defaults to true, so a new instance has this flag on until it is set false.
	 */
	private boolean totalFactor = true;
	
	public boolean isTotalFactor() {
		return totalFactor;
	}

	public void setTotalFactor(boolean totalFactor) {
		this.totalFactor = totalFactor;
	}

	public TaskImportantTypeVO getTaskType() {
		return taskType;
	}

	public void setTaskType(TaskImportantTypeVO taskType) {
		this.taskType = taskType;
	}

	public short getDurationType() {
		return durationType;
	}

	public void setDurationType(short durationType) {
		this.durationType = durationType;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public short getSpecialClass() {
		return specialClass;
	}

	public void setSpecialClass(short specialClass) {
		this.specialClass = specialClass;
	}

	public String getPlanTypeNew() {
		return planTypeNew;
	}

	public void setPlanTypeNew(String planTypeNew) {
		this.planTypeNew = planTypeNew;
	}

	/**
	 * When planTypeNew has text, the names are rebuilt on every call and written into the field as
	 * a side effect. With no codes, the stored field is returned unchanged.
	 */
	public String getPlanTypeNewName() {
		
		String moduleConString = this.getPlanTypeNew();
		if(moduleConString==null||StringUtils.isEmpty(moduleConString))
			;
		else{
			String nameString = "";
			// Example: "1,,3" splits into "1", "", "3"; the empty piece is skipped, and 1 and 3
			// are parsed with Short.valueOf and looked up, giving their two names joined by a
			// comma. A piece that is not a plain number, such as " 3" with a leading space, makes
			// Short.valueOf throw NumberFormatException.
			String[] types = moduleConString.split(",");
			for(int cc=0;cc<types.length;cc++){
				if(types[cc]==null||StringUtils.isEmpty(types[cc]))
					continue;
				String typeName = PlanTypeNewCon.getName(Short.valueOf(types[cc]));
				nameString+=typeName+",";
			}
			// Every name was appended with a trailing comma, so the last character is cut off
			// here.
			planTypeNewName = nameString.substring(0, nameString.length()-1);
		}
		return planTypeNewName;
	}

	/**
	 * When planTypeNew has text, the argument is discarded: the assignment inside the else writes
	 * the parameter, which then lands in the field, so the field ends up holding the derived
	 * names. The argument is stored as given only when planTypeNew is null or empty.
	 */
	public void setPlanTypeNewName(String planTypeNewName) {
		
		String moduleConString = this.getPlanTypeNew();
		if(moduleConString==null||StringUtils.isEmpty(moduleConString))
			;
		else{
			String nameString = "";
			String[] types = moduleConString.split(",");
			for(int cc=0;cc<types.length;cc++){
				if(types[cc]==null||StringUtils.isEmpty(types[cc]))
					continue;
				String typeName = PlanTypeNewCon.getName(Short.valueOf(types[cc]));
				nameString+=typeName+",";
			}
			planTypeNewName = nameString.substring(0, nameString.length()-1);
		}
		this.planTypeNewName = planTypeNewName;
	}
	
}
