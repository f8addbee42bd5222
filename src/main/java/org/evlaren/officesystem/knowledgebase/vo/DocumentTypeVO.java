/*
 * Tree-structured document directory entry that adds one string, subOid, holding an associated
 * oid; it starts as an empty string, not null.
 */
package org.evlaren.officesystem.knowledgebase.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * 文档管理目录VO
 */
public class DocumentTypeVO extends TreeBasicDataVO {
	
	// 关联的docsitevo的oid
	private String subOid = "";
	
	public String getSubOid() {
		return subOid;
	}

	public void setSubOid(String subOid) {
		this.subOid = subOid;
	}

}
