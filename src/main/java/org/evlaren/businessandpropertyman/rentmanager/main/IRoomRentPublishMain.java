/*
 * Controller contract for basic data that adds two operations, publish and recall, each of which
 * can throw BfpException.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.IPHdBasicDataMain;

import org.evlaren.core.exception.BfpException;

public interface IRoomRentPublishMain
		extends IPHdBasicDataMain {

	/**
	 * 发布
	 * 
	 */
	public void publish()
			throws BfpException;

	/**
	 * 撤回
	 * 
	 */
	public void recall()
			throws BfpException;

}
