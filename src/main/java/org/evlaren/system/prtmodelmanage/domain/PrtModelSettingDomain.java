/*
 * Print model setting domain with all behaviour inherited from GeneralHdDomain.
 */
package org.evlaren.system.prtmodelmanage.domain;

import org.evlaren.core.template.domain.GeneralHdDomain;

public class PrtModelSettingDomain extends GeneralHdDomain implements IPrtModelSettingDomain {

}
