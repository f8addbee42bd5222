/*
 * Interest-rate type record adding one flag, whetherAmass, which starts as false until set;
 * InterestManageVO refers to records of this type.
 */
package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: InterestTypeManageVO
 * @Description: 利率类型管理
 */
public class InterestTypeManageVO extends GeneralBasicDataVO {
	/**
	 * 是否累积
	 */
	public static final String WHETHERAMASS = "whetherAmass" ; 
	private boolean whetherAmass;

	public boolean isWhetherAmass() {
		return whetherAmass;
	}

	public void setWhetherAmass(boolean whetherAmass) {
		this.whetherAmass = whetherAmass;
	}
	
}
