package org.evlaren.officesystem.utils;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Office voucher: the applicant and his department, and the result and opinion of the current
 * workflow step.
 */
public interface IOAVoucherVO extends IBfpValueObject {

	public String getRemark();

	public short getResult();

	public String getOpinion();

	public StaffVO getApplyMan();

	public DepartmentVO getDepartment();

	public boolean getToNextNode();
}
