/*
 * Marker interface that adds no members to IPHdVoucherMain.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IArchivalObjectMain extends IPHdVoucherMain{

}
