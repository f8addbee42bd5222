/*
 * Tree-based basic-data main screen. Actions run through the inherited tree logic unchanged, and
 * only the "showInformation" action maps to its own same-named result instead of the inherited
 * mapping.
 */
package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.TreeBasicDataMain;

/**物料分类主界面
 * 
 *
 */
public class ProductClassMntMain extends TreeBasicDataMain implements IProductClassMntMain{
	
    public void execAction(MAction action) throws BfpException {
    	super.execAction(action);
    }
    
    public String getExecActionResult(MAction action){
        if("showInformation".equals(action.getCode())){
            return "showInformation";
        }
        return super.getExecActionResult(action);
    }

}
