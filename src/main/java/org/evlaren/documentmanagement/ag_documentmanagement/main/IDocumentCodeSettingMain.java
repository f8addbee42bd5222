/*
 * Marker interface that adds no members to IHdBasicDataMain.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IDocumentCodeSettingMain extends IHdBasicDataMain{

}
