/*
 * Adds one short setting, getOpportunityType, to the general base data type. It starts at -1, a
 * value outside the 0 to 3 codes listed on the field, so an unset value can be told apart from any
 * listed code.
 */
package org.evlaren.businessandpropertyman.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class VisitTypeVO extends GeneralBasicDataVO{

	public static final String GETOPPORTUNITYTYPE = "getOpportunityType";
	private short getOpportunityType = -1;//获取商机后跳转管理：0-全民经纪人管理，1-托管盘管理，2-党内推荐客户管理,3-党内外来户管理, 

	/**
	 * The doubled Get comes from the field name starting with get. Under JavaBeans naming the
	 * property stays getOpportunityType, matching GETOPPORTUNITYTYPE.
	 */
	public short getGetOpportunityType() {
		return getOpportunityType;
	}

	public void setGetOpportunityType(short getOpportunityType) {
		this.getOpportunityType = getOpportunityType;
	}
	
}
