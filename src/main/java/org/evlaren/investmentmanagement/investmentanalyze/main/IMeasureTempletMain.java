/*
 * Empty interface that extends IHdBasicDataMain rather than IHdVoucherMain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IMeasureTempletMain extends IHdBasicDataMain {
}
