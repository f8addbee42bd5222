/*
 * Header value object for query authorization: it keeps the authorizable object with its oid and
 * meta value, and stores its lines in the superclass under a fixed key. The line getter and setter
 * both go through getLine and setLine of GeneralHdVO, so the key is the only link between them.
 */
package org.evlaren.system.commonquery.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdVO;

public class CommonQueryAuthorizeVO extends GeneralHdVO {
	public static final String AUTHORIZABLE = "authorizable";
	/**
	 * Typed as Object, so readers must cast; nothing here keeps it in step with ableOid or
	 * ableMetaValue.
	 */
	private Object authorizable;
	private String ableOid;
	private String ableMetaValue;

	/**
	 * Getter and setter must use the same key string, commonQueryAuthorizeLine, or lines set
	 * through one will not be found by the other.
	 */
	public Collection getCommonQueryAuthorizeLine() {
		return super.getLine("commonQueryAuthorizeLine");
	}

	public void setCommonQueryAuthorizeLine(Collection commonQueryAuthorizeLine) {
		setLine("commonQueryAuthorizeLine", commonQueryAuthorizeLine);
	}
	
	public Object getAuthorizable(){
		return this.authorizable;
	}

	public void setAuthorizable(Object authorizable){
		this.authorizable = authorizable;
	}
	
	public String getAbleOid() {
		return ableOid;
	}

	public void setAbleOid(String ableOid) {
		this.ableOid = ableOid;
	}

	public String getAbleMetaValue() {
		return ableMetaValue;
	}

	public void setAbleMetaValue(String ableMetaValue) {
		this.ableMetaValue = ableMetaValue;
	}
}
