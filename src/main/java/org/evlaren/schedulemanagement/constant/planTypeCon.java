/*
 * Plan type codes 1 to 4, each with a matching label string, and getName maps a code to its label.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 计划类型选项类
 * 
 */
public class planTypeCon {
	// 主控计划
	public static final String masterPlanStr="主控计划";
	public static final short masterPlan = 1;
	// 专项计划
	public static final String specialPlanStr="专项计划";
	public static final short specialPlan = 2;
	// 部门计划
	public static final String departPlanStr="部门计划";
	public static final short departPlan = 3;
	// 员工计划
	public static final String staffPlanStr="员工计划";
	public static final short staffPlan = 4;

	/**
	 * 获取类型的名称
	 *
	 * @param type
	 * @return
	 */
	public static String getName(short type) {
		// getName repeats the literal labels instead of reading the Str constants, so a label
		// changed in one place must be changed in the other as well; unknown codes give the empty
		// string.
		String name = "";
		switch (type) {
		case masterPlan:
			name = "主控计划";
			break;
		case specialPlan:
			name = "专项计划";
			break;
		case departPlan:
			name = "部门计划";
			break;
		case staffPlan:
			name = "员工计划";
			break;
		}
		return name;
	}
}
