/*
 * Declares no members of its own; everything comes from IPVoucherWithAttachmentMain.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface ICompetitiveMarketMain extends IPVoucherWithAttachmentMain{

}
