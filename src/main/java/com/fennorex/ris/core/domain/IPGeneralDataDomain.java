/*
 * Combines the framework general data contract with IPDomain's project operations.
 */
package com.fennorex.ris.core.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface IPGeneralDataDomain extends IGeneralDataDomain,IPDomain {
}
