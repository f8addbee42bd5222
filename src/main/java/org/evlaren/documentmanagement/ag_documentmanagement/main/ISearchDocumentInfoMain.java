/*
 * Marker interface that adds no members to IGeneralDataMain.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.web.template.main.IGeneralDataMain;

public interface ISearchDocumentInfoMain extends IGeneralDataMain{

}
