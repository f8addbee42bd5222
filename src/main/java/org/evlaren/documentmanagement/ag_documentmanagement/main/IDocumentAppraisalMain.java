/*
 * Marker interface that adds no members to IHdVoucherMain.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IDocumentAppraisalMain extends IHdVoucherMain{

}
