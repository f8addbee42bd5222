/*
 * Contract for value objects that carry a project; PROJECT is the same property code the
 * controllers look up.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IBusinessTypeVO;

public interface IPDataVO extends IBusinessTypeVO,IBfpValueObject {
	
	public static final String PROJECT = "project";
	
	public IProjectVO getProject();
	public void setProject(IProjectVO project);
	
}
