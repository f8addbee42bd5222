/*
 * Value object for a service flow, holding its detail lines in the inherited line store under the
 * key "serviceFlowLine" and a service type code that stays -1 until set.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;

import java.util.Collection;

/**
 * 服务信息流程
 */
public class ServiceFlowVO extends PHdBasicDataVO {

	public Collection getServiceFlowLine() {
		return super.getLine("serviceFlowLine");
	}

	public void setServiceFlowLine(Collection serviceFlowLine) {
		setLine("serviceFlowLine", serviceFlowLine);
	}

	public static final String SERVICETYPE = "serviceType";

	/** 服务类型 */
	private short serviceType = -1;

	/**
	 * @return the serviceType
	 */
	public short getServiceType() {
		return serviceType;
	}

	/**
	 * @param serviceType
	 *            the serviceType to set
	 */
	public void setServiceType(short serviceType) {
		this.serviceType = serviceType;
	}

}
