/*
 * Header of a project account built on PHDVoucherVO, carrying version text, a version count, a
 * new-version flag, a group account reference and a name. Its detail lines are not a field here:
 * they are stored and fetched through the inherited line accessors under the key
 * projectAccountLine, and each ProjectAccountLineVO refers back through its own parent field.
 */
package org.evlaren.projectmanagement.projectdata.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.groupmanagement.subject.vo.GroupAccountVO;

/**
 * 项目会计帐户构成
 */
public class ProjectAccountVO extends PHDVoucherVO {

	/**
	 * 版本号
	 */
	public static final String VERSION = "version";
	/**
	 * 版本号
	 */
	private String version;
	/**
	 * 版本数
	 */
	public static final String VERSIONNUM = "versionNum";
	/**
	 * 版本数
	 */
	private int versionNum;
	/**
	 * 生成新版本
	 */
	public static final String NEWVER = "newVer";
	/**
	 * 生成新版本
	 */
	private boolean newVer;
	/**
	 * 集团科目
	 */
	public static final String SUBJECT = "subject";
	/**
	 * 集团科目
	 */
	private GroupAccountVO subject;
	/**
	 * 名称
	 */
	public static final String NAME = "name";
	/**
	 * 名称
	 */
	private String name;

	/**
	 * 工程项目账户明细
	 * 
	 */
	public Collection getProjectAccountLine() {
		// Returns an untyped Collection from the inherited line store; the key must match the one
		// in setProjectAccountLine, or lines written there will not be found.
		return super.getLine("projectAccountLine");
	}

	/**
	 * 工程项目账户明细
	 * 
	 */
	public void setProjectAccountLine(Collection projectAccountLine) {
		// Nothing here checks that the elements are ProjectAccountLineVO or sets their parent
		// field.
		setLine("projectAccountLine", projectAccountLine);
	}

	/**
	 * 集团科目
	 * 
	 */
	public GroupAccountVO getSubject() {
		return this.subject;
	}

	/**
	 * 集团科目
	 * 
	 */
	public void setSubject(GroupAccountVO subject) {
		this.subject = subject;
	}

	/**
	 * 版本号
	 * 
	 */
	public String getVersion() {
		return this.version;
	}

	/**
	 * 版本号
	 * 
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * 版本数
	 * 
	 */
	public int getVersionNum() {
		return this.versionNum;
	}

	/**
	 * 版本数
	 * 
	 */
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}

	/**
	 * 生成新版本
	 * 
	 */
	public boolean isNewVer() {
		return this.newVer;
	}

	/**
	 * 生成新版本
	 * 
	 */
	public void setNewVer(boolean newVer) {
		this.newVer = newVer;
	}

	/**
	 * 名称
	 * 
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * 名称
	 * 
	 */
	public void setName(String name) {
		this.name = name;
	}
}
