/*
 * Represents a company account header: version fields, a name, a link to a GroupAccountVO, and its
 * detail rows. The rows are not a field here; they live in the inherited HdVoucherVO line store
 * under the key cmpAndProAccountLine.
 */
package org.evlaren.groupmanagement.subject.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * 公司科目
 * 
 */
public class CompanyAccountVO extends HdVoucherVO {
	
	public static final String VERSION = "version";//版本
	private String version;
	
	public static final String VERSIONNUM = "versionNum";//版本号
	/**
	 * versionNum and newVer are stored independently; nothing here keeps newVer consistent with
	 * the highest versionNum.
	 */
	private int versionNum;
	
	public static final String NEWVER = "newVer";//是否最新版本
	private boolean newVer;
	
	public static final String NAME = "name";//名称
	private String name;

	/**
	 * @return <code>cmpAndProAccountLine</code>
	 */
	public Collection getCmpAndProAccountLine() {
		// Reads whatever Collection the superclass holds under this key; setCmpAndProAccountLine
		// must use the identical string, or rows written there would not be returned here.
		return super.getLine("cmpAndProAccountLine");
	}

	/**
	 * @param cmpAndProAccountLine <code>cmpAndProAccountLine</code>
	 */
	public void setCmpAndProAccountLine(Collection cmpAndProAccountLine) {
		super.setLine("cmpAndProAccountLine", cmpAndProAccountLine);
	}
	
	public static final String SUBJECT = "subject";//集团科目
	private GroupAccountVO subject;

	
	public GroupAccountVO getSubject() {
		return subject;
	}

	public void setSubject(GroupAccountVO subject) {
		this.subject = subject;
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

	public boolean isNewVer() {
		return newVer;
	}

	public void setNewVer(boolean newVer) {
		this.newVer = newVer;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
