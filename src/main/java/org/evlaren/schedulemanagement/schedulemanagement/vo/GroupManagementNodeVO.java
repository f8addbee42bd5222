/*
 * Defines a group-level management node as basic data, with a control level, a standard period, a
 * task class, product types and name, a node type and a milestone flag. Each field is a plain
 * value with its own name constant, and the short codes start at -1 so an unset code can be
 * spotted.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Set;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class GroupManagementNodeVO extends GeneralBasicDataVO {

	public static final String CONTROLLEVEL = "controlLevel";
	/**
	 * The -1 default marks that no control level has been chosen, since valid codes are set only
	 * through the setter.
	 */
	private short controlLevel = -1;

	/**
	 * The constant's string keeps the field's spelling, so property lookups must use
	 * "standardPeroid" exactly.
	 */
	public static final String STANDARDPEROID = "standardPeroid";
	private int standardPeroid;

	public static final String TASKCLASS = "taskClass";
	private SpecializedPlanTypeVO taskClass;

	public static final String PRODUCTTYPE = "productType";
	/**
	 * A raw Set, so the element type is not checked here and callers must cast each element
	 * themselves.
	 */
	private Set productType;

	public static final String PRODUCTNAME = "productName";
	private String productName;

	public static final String NODETYPE = "nodeType";
	/**
	 * Defaults to -1 for the same reason as controlLevel: a stored value of -1 means the type was
	 * never assigned.
	 */
	private short nodeType = -1;

	// 里程碑节点标识
	public static final String MILESTONE = "milestone";
	/**
	 * Defaults to false, so a node counts as a milestone only after setMilestone(true) is called.
	 */
	private boolean milestone = false;

	public boolean isMilestone() {
		return milestone;
	}

	public void setMilestone(boolean milestone) {
		this.milestone = milestone;
	}

	public short getControlLevel() {
		return controlLevel;
	}

	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}

	public int getStandardPeroid() {
		return standardPeroid;
	}

	public void setStandardPeroid(int standardPeroid) {
		this.standardPeroid = standardPeroid;
	}

	public SpecializedPlanTypeVO getTaskClass() {
		return taskClass;
	}

	public void setTaskClass(SpecializedPlanTypeVO taskClass) {
		this.taskClass = taskClass;
	}

	public Set getProductType() {
		return productType;
	}

	public void setProductType(Set productType) {
		this.productType = productType;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public short getNodeType() {
		return nodeType;
	}

	public void setNodeType(short nodeType) {
		this.nodeType = nodeType;
	}
}
