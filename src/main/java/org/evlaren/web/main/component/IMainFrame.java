package org.evlaren.web.main.component;

import org.evlaren.web.action.core.IBfpAction;

/**
 * 
 * <b>IMainFrame</b>
 * 主框架界面Main接口
 */
public interface IMainFrame extends IBfpAction {
	
}
