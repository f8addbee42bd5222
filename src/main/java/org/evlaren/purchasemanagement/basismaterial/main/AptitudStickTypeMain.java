/*
 * Basic-data main screen that keeps all inherited behaviour, except that the "showInformation"
 * action resolves to the result of that same name instead of the inherited one.
 */
package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**投标邀请函提交
 * 
 *
 */
public class AptitudStickTypeMain extends GeneralBasicDataMain  implements IAptitudStickTypeMain{
    
    public String getExecActionResult(MAction action){
        if("showInformation".equals(action.getCode())){
            return "showInformation";
        }
        return super.getExecActionResult(action);
    }

}
