/*
 * Routes the showInformation action code to a result of the same name, hands every other action
 * code to GeneralBasicDataMain, and delegates showInformation to the superclass.
 */
package org.evlaren.hrsystem.basedata.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：绩效考核等级(PerformanceAppraisalLevel)
 */
public class PerformanceAppraisalLevelMain extends GeneralBasicDataMain
                         implements IPerformanceAppraisalLevelMain {

	  public String getExecActionResult(MAction action){
		  String actionCode=action.getCode();
		  // Comparing from the literal keeps a null action code on the inherited path instead of
		  // throwing.
		  if("showInformation".equals(actionCode))
		  {
			  return "showInformation";
		  }
		  else
		  {
			  return super.getExecActionResult(action);
		  }
	  }
	  
	  public void showInformation() throws BfpException{
		  super.showInformation();
	  }
}
