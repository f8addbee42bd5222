/*
 * Represents a group account header with version data, a name, a disenable flag and its detail
 * rows. The rows are kept in the inherited HdVoucherVO line store under the key groupAccountLine
 * rather than in a field of this class.
 */
package org.evlaren.groupmanagement.subject.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * 集团科目
 * 
 */
public class GroupAccountVO extends HdVoucherVO {
	
	public static final String VERSION = "version";//版本
	private String version;
	
	/**
	 * disenable starts false and is stored independently of newVer and versionNum.
	 */
	public static final String DISENABLE = "disenable";//停用
	private boolean disenable;
	
	public static final String VERSIONNUM = "versionNum";//版本号
	private int versionNum;
	
	public static final String NAME = "name";//名称
	private String name;
	
	public static final String NEWVER = "newVer";//是否最新版本
	private boolean newVer;

	public boolean isDisenable() {
		return disenable;
	}

	public void setDisenable(boolean disenable) {
		this.disenable = disenable;
	}

	/**
	 * @return <code>groupAccountLine</code>
	 */
	public Collection getGroupAccountLine() {
		// This getter and setGroupAccountLine share the literal key groupAccountLine; both must
		// change together, or stored rows become unreachable through this pair.
		return super.getLine("groupAccountLine");
	}

	/**
	 * @param groupAccountLine <code>groupAccountLine</code>
	 */
	public void setGroupAccountLine(Collection groupAccountLine) {
		super.setLine("groupAccountLine", groupAccountLine);
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getVersionNum() {
		return versionNum;
	}

	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isNewVer() {
		return newVer;
	}

	public void setNewVer(boolean newVer) {
		this.newVer = newVer;
	}

}
