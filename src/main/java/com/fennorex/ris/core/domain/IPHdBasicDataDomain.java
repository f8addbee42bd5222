/*
 * Combines the framework Hd basic-data contract with IPDomain's project operations.
 */
package com.fennorex.ris.core.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IPHdBasicDataDomain extends IHdBasicDataDomain,IPDomain {
}
