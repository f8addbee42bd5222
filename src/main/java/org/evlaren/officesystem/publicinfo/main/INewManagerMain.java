/*
 * News manager main contract that adds Published and Comments operations to the basic-data main
 * operations.
 */
package org.evlaren.officesystem.publicinfo.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdBasicDataMain;

public interface INewManagerMain extends IHdBasicDataMain {
	
	public void Published() throws BfpException;
	
	public void Comments() throws BfpException;
	
}
