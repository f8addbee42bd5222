package org.evlaren.constructionreport.navigation.main;

import com.fennorex.ris.core.main.IPGeneralHdMain;

import org.evlaren.core.exception.BfpException;

/**
 * 导航设置
 * 
 */
public interface IA_ConstReGuideMain extends IPGeneralHdMain {
	/**
	 * 设置热区区域
	 * @throws BfpException
	 */
	public void setHotArea() throws BfpException;
}
