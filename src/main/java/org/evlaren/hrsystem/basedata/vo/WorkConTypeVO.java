/*
 * Contract-type basic data with one renew flag, which defaults to false; RENEW holds its property
 * name.
 */
package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 合同类别
 * 
 *
 */
public class WorkConTypeVO  extends
GeneralBasicDataVO{

	public static final String RENEW = "renew";
	private boolean renew;

	public boolean isRenew() {
		return renew;
	}

	public void setRenew(boolean renew) {
		this.renew = renew;
	}
	
	

}
