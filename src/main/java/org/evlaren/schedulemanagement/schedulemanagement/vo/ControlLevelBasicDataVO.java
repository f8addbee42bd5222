/*
 * Basic-data record type with no fields of its own; all its data comes from GeneralBasicDataVO.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class ControlLevelBasicDataVO extends GeneralBasicDataVO {

	/***
	 * <p>默认构造函数</p>
	 */
	public ControlLevelBasicDataVO() {
		super();
	}

}
