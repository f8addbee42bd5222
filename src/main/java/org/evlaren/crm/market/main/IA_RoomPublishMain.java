/*
 * Extends IPHdBasicDataMain with argument-free publish and recall operations, each able to throw
 * BfpException.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPHdBasicDataMain;

import org.evlaren.core.exception.BfpException;

public interface IA_RoomPublishMain extends IPHdBasicDataMain {
	public void publish()throws BfpException;
	public void recall()throws BfpException;
}
