/*
 * Marker interface with no members, inheriting its whole contract from IPHdBasicDataMain.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPHdBasicDataMain;

public interface IA_DiscountRuleMain extends IPHdBasicDataMain {
}
