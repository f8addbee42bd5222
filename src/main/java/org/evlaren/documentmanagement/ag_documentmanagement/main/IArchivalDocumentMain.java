/*
 * Marker interface that adds no members to IPVoucherWithAttachmentMain.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IArchivalDocumentMain extends IPVoucherWithAttachmentMain{

}
