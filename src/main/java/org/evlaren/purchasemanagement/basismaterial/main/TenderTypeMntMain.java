package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**  
* 招标方式维护Controller
* @ClassName: TenderTypeMntMain 
*
*/
public class TenderTypeMntMain extends GeneralBasicDataMain implements
		ITenderTypeMntMain {

}
