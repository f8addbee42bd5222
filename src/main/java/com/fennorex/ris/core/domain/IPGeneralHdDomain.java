/*
 * Extends only the framework Hd domain contract, without IPDomain's methods.
 */
package com.fennorex.ris.core.domain;

import org.evlaren.core.template.domain.IGeneralHdDomain;

public interface IPGeneralHdDomain extends IGeneralHdDomain {

}
