/*
 * Holds one line of a query-authorization header: a metadata class, a menu oid, an authorization
 * string and a link back to its owning CommonQueryAuthorizeVO.
 */
package org.evlaren.system.commonquery.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.metadata.core.MClass;

public class CommonQueryAuthorizeLineVO extends GeneralHdDetailVO {

	/**
	 * METACLASS and QUERYAUTHORIZE hold exactly the names of the fields they precede, so renaming
	 * a field means changing its constant too.
	 */
	public static final String METACLASS = "metaClass";
	private MClass metaClass;

	private String MenuOid;
	
	public static final String QUERYAUTHORIZE="queryAuthorize";
	private String queryAuthorize;
	/**
	 * Back-reference to the header; setting it does not add this line to the header's line
	 * collection, so callers keep both sides in step.
	 */
	private CommonQueryAuthorizeVO parent;

	public MClass getMetaClass() {
		return metaClass;
	}

	public void setMetaClass(MClass metaClass) {
		this.metaClass = metaClass;
	}

	public String getMetaClassOid() {
		// Yields null when no metaClass is set instead of throwing, so lines without a class can
		// still be read.
		return (getMetaClass() == null) ? null : getMetaClass().getOid();
	}
	
	public String getQueryAuthorize() {
		return queryAuthorize;
	}

	public void setQueryAuthorize(String queryAuthorize) {
		this.queryAuthorize = queryAuthorize;
	}

	public CommonQueryAuthorizeVO getParent() {
		return parent;
	}

	public void setParent(CommonQueryAuthorizeVO parent) {
		this.parent = parent;
	}

	public String getMenuOid() {
		return MenuOid;
	}

	public void setMenuOid (String MenuOid) {
		this.MenuOid = MenuOid;
	}
}
