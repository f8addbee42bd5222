/*
 * Leader-assigned items reuse the meeting plan controller with plan type 9 in place of 3.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;

/**
 * <p>
 * Title: 领导交办事项模型的主控制器
 * </p>
 */
public class LeaderaAssignPlanManagerMain extends MeetPlanManagementMain implements ILeaderaAssignPlanManagerMain {

	/**
	 * 计划类型
	 */
	public short getPlanTypeValue() {
		return 9;
	}
    
	/**
	 * 特殊化，设置默认值
	 *
	 * @return 新对象
	 * @throws BfpException ex
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectPlanVO ppv = (ProjectPlanVO) super.createNewValueObject();
		ppv.setPlanType((short) 9);
		// Runs after the parent has set type 3, so the special plan type is recomputed once the
		// type is 9; the project stays cleared.
		ppv.setSpecPlanType(getTaskClassValue(ppv));
		ppv.setProject(null);
		return ppv;
	}
}
