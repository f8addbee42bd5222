/*
 * Marker interface that adds no members to IGeneralBasicDataMain.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IBorrowRegistMain extends IGeneralBasicDataMain{

}
