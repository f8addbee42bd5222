package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * <code>FeeStandardModelVO</code> 费用标准模型
 */
public class FeeStandardModelVO extends HdBasicDataVO {
	/**
	 * 费用标准模型行
	 */
	public Collection getFeeStandardModelLine() {
		// Lines are kept by the base class under the key "feeStandardModelLine"; the getter and
		// setter must use the same key.
		return super.getLine("feeStandardModelLine");
	}

	/**
	 * Replaces the line collection stored under the same key that getFeeStandardModelLine reads.
	 */
	public void setFeeStandardModelLine(Collection feeStandardModelLine) {
		this.setLine("feeStandardModelLine", feeStandardModelLine);
	}
	/**
	 * 项目
	 */
	public static final String PROJECT="project";
	/**
	 * Project this model belongs to.
	 */
	private ProjectVO project;
	/**
	 * 模型说明
	 */
	public static final String MODELREMARK="modelRemark";
	private String modelRemark;
	/**
	 * @return the project
	 */
	public ProjectVO getProject() {
		return project;
	}
	/**
	 * @param project the project to set
	 */
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	/**
	 * @return the modelRemark
	 */
	public String getModelRemark() {
		return modelRemark;
	}
	/**
	 * @param modelRemark the modelRemark to set
	 */
	public void setModelRemark(String modelRemark) {
		this.modelRemark = modelRemark;
	}

}
