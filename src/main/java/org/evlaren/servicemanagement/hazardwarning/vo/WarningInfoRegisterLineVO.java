package org.evlaren.servicemanagement.hazardwarning.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * One attachment line of a warning register, linked back to its owning register.
 */
public class WarningInfoRegisterLineVO extends AttachmentVO{
	
	private WarningInfoRegisterVO parent;

	/**
	 * @return the parent
	 */
	public WarningInfoRegisterVO getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(WarningInfoRegisterVO parent) {
		this.parent = parent;
	}

}
