/*
 * Maintains the template-type tree. The remove methods and getExecActionResult only pass through
 * to the base class, while the query-scheme setup narrows prompts for the template component.
 */
package org.evlaren.officesystem.documentmanagement.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class DocumentsTypeMain extends TreeBasicDataMain implements IDocumentsTypeMain {
    public void remove(List valueObjects) throws BfpException {
        super.remove(valueObjects);
    }

    public void remove(IBfpValueObject bfpValueObject) throws BfpException {
        super.remove(bfpValueObject);
    }
    public String getExecActionResult(MAction action) {
        return super.getExecActionResult(action);
    }
    public void setQeruySchemeParam() throws BfpException {
        this.setUiEvent(true);
        String component = this.getParameter("component");
        // A null or other component value goes to the base setup; only "template" limits the
        // prompt to templates with businessType '4'.
        if("template".equals(component)){
            getBfpActivityContext().put("promptParamCustomWhere","and DocumentTemplateVO.businessType='4'");
            
        }else{
            super.setQeruySchemeParam();
        }
        // This runs on both branches, so a call that returns normally always reports "true".
        addInitData("returnValue", "true");
    }
}
