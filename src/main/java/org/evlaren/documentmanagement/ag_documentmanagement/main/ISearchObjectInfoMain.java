/*
 * Marker interface that adds no members to IGeneralVoucherMain.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface ISearchObjectInfoMain extends IGeneralVoucherMain{

}
