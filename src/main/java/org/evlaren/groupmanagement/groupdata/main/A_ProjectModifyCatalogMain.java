package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 项目一览表调整类别Main
 * 
 */
public class A_ProjectModifyCatalogMain  extends GeneralBasicDataMain  implements IA_ProjectModifyCatalogMain
{
	/* ClassCodeStart{D3B9DC8D-72CE-99C9-C8FF-8FDC82054774} */

	/* ClassCodeEnd{D3B9DC8D-72CE-99C9-C8FF-8FDC82054774} */
}
