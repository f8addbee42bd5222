/*
 * Middle level of a work authorization: names one business class and holds the departments it
 * covers, stored as the "workAuthorizeDept" line of the base class; parent links back to the
 * WorkAuthorizeVO header.
 */
package org.evlaren.system.permission.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.metadata.core.MClass;

public class WorkAuthorizeLineVO extends GeneralHdDetailVO {
	public static final String BUSINESSMCLASS = "businessMClass";
	private MClass businessMClass;

	public MClass getBusinessMClass() {
		return businessMClass;
	}

	public void setBusinessMClass(MClass businessMClass) {
		this.businessMClass = businessMClass;
	}

	/**
	 * The key must match the literal in setWorkAuthorizeDept, since both use the same string.
	 */
	public Collection getWorkAuthorizeDept() {
		return super.getLine("workAuthorizeDept");
	}

	public void setWorkAuthorizeDept(Collection workAuthorizeDept) {
		this.setLine("workAuthorizeDept", workAuthorizeDept);
	}

	private WorkAuthorizeVO parent;

	public WorkAuthorizeVO getParent() {
		return parent;
	}

	public void setParent(WorkAuthorizeVO parent) {
		this.parent = parent;
	}
}
