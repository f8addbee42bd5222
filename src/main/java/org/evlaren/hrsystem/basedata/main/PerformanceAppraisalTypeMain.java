/*
 * Maps the showInformation action code to a result of that name and other codes to the inherited
 * lookup.
 */
package org.evlaren.hrsystem.basedata.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：绩效考核类型(PerformanceAppraisalType)
 */
public class PerformanceAppraisalTypeMain extends GeneralBasicDataMain implements
		IPerformanceAppraisalTypeMain {

	  public String getExecActionResult(MAction action){
		  String actionCode=action.getCode();
		  if("showInformation".equals(actionCode))
		  {
			  return "showInformation";
		  }
		  else
		  {
			  return super.getExecActionResult(action);
		  }
	  }
	  
	  /**
	   * Delegates unchanged to the inherited implementation, which may throw BfpException.
	   */
	  public void showInformation() throws BfpException{
		  super.showInformation();
	  }

}
