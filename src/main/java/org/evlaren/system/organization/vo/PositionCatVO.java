/*
 * Adds no fields or behavior to GeneralBasicDataVO beyond a public no-argument constructor.
 */
package org.evlaren.system.organization.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @desciption 职务类别的数据类
 */
public class PositionCatVO extends GeneralBasicDataVO {

	
	public PositionCatVO(){
		super();
	}
	
	
}
