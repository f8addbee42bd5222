/*
 * Tree-structured basic-data value object that adds one string field, subOid, with a plain getter
 * and setter.
 */
package org.evlaren.officesystem.basedata.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/** 
 * @classname: TemplateTypeVO.java
 *
 * @description: TODO(使用tree类型基础资料模板，模板类型VO)
 */
public class TemplateTypeVO extends TreeBasicDataVO {

	private String  subOid;	

	public String getSubOid() {
		return subOid;
	}

	public void setSubOid(String subOid) {
		this.subOid = subOid;
	}	

}
