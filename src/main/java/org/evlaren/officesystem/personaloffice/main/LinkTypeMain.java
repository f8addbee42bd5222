/*
 * Binds ILinkTypeMain to the stock GeneralBasicDataMain behaviour without overriding anything.
 */
package org.evlaren.officesystem.personaloffice.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

@SuppressWarnings("serial")
public class LinkTypeMain extends GeneralBasicDataMain implements
		ILinkTypeMain {

}
