package org.evlaren.servicemanagement.roommaintainmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * <p>
 * 维修完工类接口
 * </p>
 * 
 */
public interface IMaintainFinishMain extends IHdVoucherMain {

	/**
	 * 维修完工
	 * @throws BfpException
	 */
	public void maintainCompletion() throws BfpException;

}
