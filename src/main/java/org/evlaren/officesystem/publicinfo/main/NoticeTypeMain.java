/*
 * Manages the notice types. When it is opened as a prompt for "template", it limits the choices to
 * document templates of business type '3'.
 */
package org.evlaren.officesystem.publicinfo.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class NoticeTypeMain extends GeneralBasicDataMain implements INoticeTypeMain {

	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	
	@Override
	public void setQeruySchemeParam() throws BfpException{
		// Any component other than "template" uses the superclass query settings. In every case,
		// "returnValue" reports "true".
		this.setUiEvent(true);
		String component=this.getParameter("component");
		if("template".equals(component)){
			this.getBfpActivityContext().put("promptParamCustomWhere", "and DocumentTemplateVO.businessType='3'");
		}else{
			super.setQeruySchemeParam();
		}		
		this.addInitData("returnValue", "true");
	}
}
