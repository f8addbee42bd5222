/*
 * One column of a child table, stored with discriminator 1. It adds a column width, a table
 * sequence number, a sum flag, a dynamic-column flag and an alignment string to the property item.
 */
package org.evlaren.metadata.ui.core;

/**
 * 
 * 
 * 
 * 
 * @hibernate.subclass discriminator-value="1"
 */ 
public class MSubPropertyItem extends MPropertyItem {
	
	/**
	 * @mdd.label	表格列宽
	 */
	private int width = -1;

	/**
	 * Width defaults to -1, as tableSeqNo does below, so neither holds a real value until it is
	 * set.
	 */
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
	
	/**
	 * @mdd.label	子表序号
	 */
	private short tableSeqNo = -1;

	public short getTableSeqNo() {
		return tableSeqNo;
	}

	public void setTableSeqNo(short seqNo) {
		tableSeqNo = seqNo;
	}
	
	/**
	 * @mdd.label	是否有合计
	 */
	private boolean hasSum;

	public boolean isHasSum() {
		return hasSum;
	}

	public void setHasSum(boolean hasSum) {
		this.hasSum = hasSum;
	}
	
	/**
	 * @mdd.label	是否动态列
	 */
	private boolean dynamic = false;

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean dynamic) {
		this.dynamic = dynamic;
	}
	
	/**
	 * @mdd.label 表格的对齐方式
	 */	
	private String align;

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}
}
