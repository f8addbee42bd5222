package org.evlaren.officesystem.supplymanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Warehouse basic data. The address is free text and the supervisor is a staff reference.
 */
public class SupplyStorageVO extends GeneralBasicDataVO {
	/**
	 * 地址
	 */
	public static final String ADDRESS = "address";
	/**
	 * A plain string, not linked to any other address data.
	 */
	private String address;
	/**
	 * 仓管员
	 */
	public static final String SUPERVISOR = "supervisor";
	private StaffVO supervisor;

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the supervisor
	 */
	public StaffVO getSupervisor() {
		return supervisor;
	}

	/**
	 * @param supervisor
	 *            the supervisor to set
	 */
	public void setSupervisor(StaffVO supervisor) {
		this.supervisor = supervisor;
	}

}
