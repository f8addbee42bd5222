/*
 * Holds one node of the cash flow item tree: its type, the sets of inflow and outflow sources,
 * enable and leaf flags, and an order string. Each public String constant spells the name of the
 * property declared beneath it, so other code can refer to these properties by name.
 */
package org.evlaren.financemanagement.basedata.vo;

import java.util.Set;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @function：现金流量节点
 * 
 */
public class CashflowItemsVO extends GeneralBasicDataVO {
	/**
	 * @function 现金流量科目类型
	 */
	public static final String TYPE = "type";
	/**
	 * Starts at -1 rather than 0 until setType is called.
	 */
	private short type = -1;
	/**
	 * @function 现金流向为流入的科目集合
	 */
	public static final String INSOURCE = "inSource";
	/**
	 * Raw Set with no element type; it stays null until setInSource is called, and the getter
	 * returns the stored instance itself.
	 */
	private Set inSource;

	/**
	 * @function 现金流向为流出的科目集合
	 */
	public static final String OUTSOURCE = "outSource";
	/**
	 * Raw Set like inSource, null until setOutSource is called.
	 */
	private Set outSource;

	/**
	 * @function 现金流向是否可用
	 */
	public static final String ENABLE = "enable";
	private boolean enable;

	/**
	 * @function 现金流向是否为叶子单元
	 */
	public static final String LEAF = "leaf";
	private boolean leaf;
	private boolean leaf_field;
	
	/**
	 * @function 节点顺序号
	 */
	public static final String STRUID = "struid";
	/**
	 * Order number of the node in the tree, held as a String.
	 */
	private String struid;

	public boolean isLeaf_field() {
		return leaf;
	}

	public void setLeaf_field(boolean leaf_field) {
		this.leaf = leaf_field;
	}

	/**
	 * @function 获取现金流量科目类型
	 */
	public short getType() {
		return type;
	}

	/**
	 * @function 设置现金流量科目类型
	 */
	public void setType(short type) {
		this.type = type;
	}

	/**
	 * @function 获取现金流量流入项目集合
	 */
	public Set getInSource() {
		return inSource;
	}

	/**
	 * @function 设置现金流量流入项目集合
	 */
	public void setInSource(Set inSource) {
		this.inSource = inSource;
	}

	/**
	 * @function 获取现金流量流出项目集合
	 */
	public Set getOutSource() {
		return outSource;
	}

	/**
	 * @function 设置现金流量流出项目集合
	 */
	public void setOutSource(Set outSource) {
		this.outSource = outSource;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	/**
	 * @function 获取现金流量流向是否可用
	 */
	public boolean isEnable() {
		return enable;
	}

	/**
	 * @function 设置现金流量流向是否可用
	 */
	public void setEnable(boolean enable) {
		this.enable = enable;
	}


	/**
	 * @function 设置现金流量树顺序号
	 */
	public void setStruid(String struid) {
		this.struid = struid;
	}

	/**
	 * @function 获取现金流量树顺序号
	 */
	public String getStruid() {
		return struid;
	}

}
