/*
 * Minimal tree node value object that adds a parent structure id and a leaf flag to
 * BfpValueObject. getCode and getName return null unless a subclass overrides them.
 */
package org.evlaren.core.vo;

/**
 * 简单树状结构PO基础类。<br>
 * 此类可用于持久化对象抽象基类，只简单提供树型结构的挂接关系。<br>
 * 
 */

public class SimpleTreeVO  extends BfpValueObject implements ISimpleTreeVO{
    private String struId=null;
    private boolean leaf;
	public boolean isLeaf() {
		return leaf;
	}
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}
	public String getStruId() {
		return struId;
	}
	public void setStruId(String struId) {
		this.struId = struId;
	}
	public String getCode() {
		return null;
	}
	public String getName() {
		return null;
	}
}
