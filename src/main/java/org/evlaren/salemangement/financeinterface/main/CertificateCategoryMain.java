/*
 * Adds no members of its own: it inherits all behaviour from GeneralBasicDataMain and only ties
 * that class to ICertificateCategoryMain.
 */
package org.evlaren.salemangement.financeinterface.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class CertificateCategoryMain extends GeneralBasicDataMain 
	implements ICertificateCategoryMain
{
}
