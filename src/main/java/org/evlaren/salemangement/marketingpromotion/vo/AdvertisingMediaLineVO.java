package org.evlaren.salemangement.marketingpromotion.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 媒体价格评估明细
 *
 * One media line (for example one newspaper or web channel) of an advertising media evaluation; sale
 * opportunities record the line through which the customer came to know the project.
 */
public class AdvertisingMediaLineVO extends HdBasicDataDetailVO {

	/**
	 * 媒体明细名称
	 */
	public static final String LINENAME = "lineName";
	private String lineName;

	/**
	 * 所属媒体
	 */
	public static final String PARENT = "parent";
	private AdvertisingMediaVO parent;

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public AdvertisingMediaVO getParent() {
		return parent;
	}

	public void setParent(AdvertisingMediaVO parent) {
		this.parent = parent;
	}

}
