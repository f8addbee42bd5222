/*
 * Basic-data record type for delay reasons that adds nothing to GeneralBasicDataVO.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class DelayReasonVO extends GeneralBasicDataVO {

	/***
	 * <p>默认构造函数</p>
	 */
	public DelayReasonVO() {
		super();
	}

}
