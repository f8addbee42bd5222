/*
 * Manages the news-type tree used by the publishing page. When it is opened as a prompt for
 * "template", it limits the choices to document templates of business type '2'.
 */
package org.evlaren.officesystem.publicinfo.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class NewTypeMain extends TreeBasicDataMain implements INewTypeMain {

	/**
	 * 取得动作显示页面
	 * 
	 * @return
	 */
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}


	@Override
	public void setQeruySchemeParam() throws BfpException{
		// Any component other than "template" keeps the superclass query settings. Either way,
		// "returnValue" is set to "true".
		this.setUiEvent(true);
		String component=this.getParameter("component");
		if("template".equals(component)){
			this.getBfpActivityContext().put("promptParamCustomWhere", "and DocumentTemplateVO.businessType='2'");
		}else{
			super.setQeruySchemeParam();
		}		
		this.addInitData("returnValue", "true");
	}

}
