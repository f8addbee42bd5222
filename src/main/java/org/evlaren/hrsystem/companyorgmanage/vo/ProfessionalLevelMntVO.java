/*
 * Value object for professional level records, adding no fields to the general basic data object.
 */
package org.evlaren.hrsystem.companyorgmanage.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class ProfessionalLevelMntVO extends GeneralBasicDataVO {
	

	
	/**
	 * 构造函数
	 */
	
	public ProfessionalLevelMntVO() {
		super();
		
	}
	
}
