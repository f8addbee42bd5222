/*
 * Holds one predecessor-task row of a project plan task book: the predecessor's id and name as
 * plain strings, its type, and a delay value, plus two ProjectPlanTaskBookVO references. Each
 * method only reads or writes its field.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/*
 * 创建计划书的时候，就将前续任务查询出来，只考虑本计划月内的。不做任何处理，强制工期。 若后续有问题，致关心人员。
 */
public class PlanbookFrontTaskLineVO extends HdVoucherDetailVO {
	public static final String DELAYTIME = "delayTime";
	/**
	 * Primitive int, so an unset delay reads 0.
	 */
	private int delayTime;

	public static final String FRONTOID = "frontOid";
	/**
	 * The predecessor is identified only by this id string. frontName is stored separately, and
	 * nothing in this class updates it when the predecessor changes.
	 */
	private String frontOid;

	public static final String FRONTTYPE = "frontType";
	private short frontType = 1;// 0-本矩阵内，1-矩阵间

	public static final String FRONTNAME = "frontName";
	private String frontName;

	public static final String PROJECTPLANTASKBOOK = "projectPlanTaskBook";
	private ProjectPlanTaskBookVO projectPlanTaskBook;

	/**
	 * Stored apart from projectPlanTaskBook above and has no name constant, so setting one leaves
	 * the other untouched.
	 */
	private ProjectPlanTaskBookVO parent;

	public int getDelayTime() {
		return delayTime;
	}

	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
	}

	public String getFrontOid() {
		return frontOid;
	}

	public void setFrontOid(String frontOid) {
		this.frontOid = frontOid;
	}

	public short getFrontType() {
		return frontType;
	}

	public void setFrontType(short frontType) {
		this.frontType = frontType;
	}

	public String getFrontName() {
		return frontName;
	}

	public void setFrontName(String frontName) {
		this.frontName = frontName;
	}

	public ProjectPlanTaskBookVO getProjectPlanTaskBook() {
		return projectPlanTaskBook;
	}

	public void setProjectPlanTaskBook(ProjectPlanTaskBookVO projectPlanTaskBook) {
		this.projectPlanTaskBook = projectPlanTaskBook;
	}

	public ProjectPlanTaskBookVO getParent() {
		return parent;
	}

	public void setParent(ProjectPlanTaskBookVO parent) {
		this.parent = parent;
	}

}
