/*
 * Extends the basic-data contract with a single BtnCopy operation that may throw BfpException.
 */
package org.evlaren.costmanagement.basedata.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * 展览区
 */
public interface IA_ProductAreaMain extends IHdBasicDataMain {
	
	public void BtnCopy() throws BfpException;
	
}
