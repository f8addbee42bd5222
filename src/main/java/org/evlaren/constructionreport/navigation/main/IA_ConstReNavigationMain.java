package org.evlaren.constructionreport.navigation.main;

import com.fennorex.ris.core.main.IPGeneralHdMain;

import org.evlaren.core.exception.BfpException;

/**
 * 业务导航
 * 
 */
public interface IA_ConstReNavigationMain extends IPGeneralHdMain {
	/**
	 * 导航
	 * @throws BfpException
	 */
	public void navigation() throws BfpException;
}
