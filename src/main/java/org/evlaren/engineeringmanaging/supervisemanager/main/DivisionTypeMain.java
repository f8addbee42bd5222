/*
 * Web main for division types that uses only what GeneralBasicDataMain provides.
 */
package org.evlaren.engineeringmanaging.supervisemanager.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class DivisionTypeMain extends GeneralBasicDataMain implements
		IDivisionTypeMain {

}
