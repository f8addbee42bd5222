/*
 * Service-provider record adding a maintenance-type code stored as a short that starts at -1, so
 * an unset type differs from any assigned value; the setter accepts any short.
 */
package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: ServiceInformationVO
 * @Description: 服务供应商信息
 */
public class ServiceInformationVO extends GeneralBasicDataVO {
	/**
	 * 维保类型
	 */
	public static final String SCHEDULEMAINTAINTYPE = "scheduleMaintainType";
	private short scheduleMaintainType = -1;

	public short getScheduleMaintainType() {
		return scheduleMaintainType;
	}

	public void setScheduleMaintainType(short scheduleMaintainType) {
		this.scheduleMaintainType = scheduleMaintainType;
	}

}
