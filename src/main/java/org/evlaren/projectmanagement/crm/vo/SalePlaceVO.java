/*
 * Declares only a no-argument constructor, so all of its state and behavior come from
 * PGeneralBasicDataVO.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

/**
 * 销售地点
 */
public class SalePlaceVO extends PGeneralBasicDataVO {

	public SalePlaceVO() {
		super();
	}

	
}
