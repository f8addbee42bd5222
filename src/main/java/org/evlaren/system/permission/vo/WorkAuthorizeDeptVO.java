/*
 * Bottom level of a work authorization: one department attached to a WorkAuthorizeLineVO, which
 * parent points back to, beneath the WorkAuthorizeVO header that owns that line.
 */
package org.evlaren.system.permission.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class WorkAuthorizeDeptVO extends HdBasicDataDetailVO {

	public static final String DEPT = "dept";
	private DepartmentVO dept;

	private WorkAuthorizeLineVO parent;

	public DepartmentVO getDept() {
		return dept;
	}

	public void setDept(DepartmentVO dept) {
		this.dept = dept;
	}

	public WorkAuthorizeLineVO getParent() {
		return parent;
	}

	public void setParent(WorkAuthorizeLineVO parent) {
		this.parent = parent;
	}
}
