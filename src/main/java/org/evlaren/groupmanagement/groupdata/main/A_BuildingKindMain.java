/*
 * Building-purpose basic-data page that keeps the general basic-data behaviour unchanged.
 */
package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 楼座用途Main
 * 
 */
public class A_BuildingKindMain extends GeneralBasicDataMain  implements IA_BuildingKindMain
{
	/**
     * 执行某个动作,重写此方法
     * @param myAction 要执行的动作
     * $BfpNotice:用户自己编码,BfpEnd$
     */
     public void execAction(MAction myAction) throws BfpException{
    	 // Only delegates to the parent. Custom action handling added after this call runs once
    	 // the inherited handling is done.
    	 super.execAction(myAction);
     }
    
}
