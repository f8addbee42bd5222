/*
 * Marker interface that adds nothing beyond IGeneralBasicDataMain for certificate templates.
 */
package org.evlaren.salemangement.financeinterface.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ICertificateTemplateMain extends IGeneralBasicDataMain{

}
