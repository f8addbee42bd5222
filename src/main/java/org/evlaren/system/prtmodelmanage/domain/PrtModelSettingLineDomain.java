/*
 * Print model setting line domain with all behaviour inherited from BfpDomain.
 */
package org.evlaren.system.prtmodelmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class PrtModelSettingLineDomain extends BfpDomain implements
		IPrtModelSettingLineDomain {

}
