/*
 * Adds no members to IHdBasicDataMain from the web template package.
 */
package org.evlaren.crm.market.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IRoomQuotationInfoQueryMain extends IHdBasicDataMain {
}
