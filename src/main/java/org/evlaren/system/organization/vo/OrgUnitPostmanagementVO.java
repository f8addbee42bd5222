/*
 * Holds one snapshot version of the organization structure: an integer version number and a
 * display version string. The snapshot rows are kept in the inherited line store under
 * "orgUnitPostmanagementLine".
 */
package org.evlaren.system.organization.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * 组织架构快照 每次生成一个版本(versionNum 10,20,30..., version "V 1.0"...), 行为各机构的合并记录
 */
public class OrgUnitPostmanagementVO extends HdVoucherVO {

	/**
	 * 版本号
	 */
	public static final String VERSIONNUM = "versionNum";

	private int versionNum;

	/**
	 * 版本
	 */
	public static final String VERSION = "version";

	private String version;

	public int getVersionNum() {
		return versionNum;
	}

	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * 快照行
	 */
	public Collection getOrgUnitPostmanagementLine() {
		// The line key is written as a literal here and again in the setter; the two must stay
		// identical, or rows that were set will not be found.
		return super.getLine("orgUnitPostmanagementLine");
	}

	public void setOrgUnitPostmanagementLine(Collection orgUnitPostmanagementLine) {
		super.setLine("orgUnitPostmanagementLine", orgUnitPostmanagementLine);
	}
}
