/*
 * Declares the log-settings screen contract: the general data-screen operations plus a handler for
 * the business button click.
 */
package org.evlaren.system.log.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralDataMain;

public interface ILogConfigMntMain extends IGeneralDataMain
{
	
	/**
	 * business按钮点击事件
	 *  
	 * @throws BfpException
	 */ 
	public void logConfigMnt__business__businessOnClick() throws BfpException;
}
