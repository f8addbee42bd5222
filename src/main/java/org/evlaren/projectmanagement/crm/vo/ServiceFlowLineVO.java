/*
 * Bean for one step of a service flow: a step name, a remark and the owning ServiceFlowVO. It
 * extends a basic-data detail base, where the other line beans here extend a voucher detail base.
 */
package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 服务流程的办理环节(按index排序), 按揭、产权办理明细引用它
 */
public class ServiceFlowLineVO extends HdBasicDataDetailVO {

	/**
	 * 办理环节
	 */
	public static final String NAME = "name";
	private String name;

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * 所属服务流程
	 */
	private ServiceFlowVO parent;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ServiceFlowVO getParent() {
		return parent;
	}

	public void setParent(ServiceFlowVO parent) {
		this.parent = parent;
	}
}
