/*
 * Routes the showInformation action code to its own result name and leaves every other code to the
 * parent.
 */
package org.evlaren.crm.crm_basedata.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class NoticeHandleProgessMain extends GeneralBasicDataMain implements INoticeHandleProgessMain {
	@Override
    public String getExecActionResult(MAction action) {
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		return super.getExecActionResult(action);
    }
}
