/*
 * Composite key made of a source oid and a ProjectDevelopProcessVO. Equality and hashing both use
 * these two fields, so the key can serve in hash-based maps and sets.
 */
package org.evlaren.constructionreport.navigation.vo;

import java.io.Serializable;

/**
 * 前置工作关键字
 */
public class RelatedProcessRelKey implements Serializable {
	private static final long serialVersionUID = 7559392840580829098L;

	/** 项目oid或者项目节点oid */
	private String srcOid;

	/** 前置工作 */
	private ProjectDevelopProcessVO process;

	public String getSrcOid() {
		return this.srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}

	public ProjectDevelopProcessVO getProcess() {
		return this.process;
	}

	public void setProcess(ProjectDevelopProcessVO process) {
		this.process = process;
	}

	/**
	 * srcOid和前置工作都相同时认为相等
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof RelatedProcessRelKey)) {
			return false;
		}
		RelatedProcessRelKey castOther = (RelatedProcessRelKey) other;
		// Each field is compared with its own equals. This key's srcOid and process are
		// dereferenced here, so both must be set before keys are compared.
		if (this.getSrcOid().equals(castOther.getSrcOid())
				&& this.getProcess().equals(castOther.getProcess())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Null fields count as 0, so the result is 37*(37*17+srcHash)+processHash. Equal keys
	 * therefore always hash alike.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result
				+ (getSrcOid() == null ? 0 : this.getSrcOid().hashCode());
		result = 37 * result
				+ (getProcess() == null ? 0 : this.getProcess().hashCode());
		return result;
	}
}
