/*
 * Empty line-level domain contract that inherits every operation from IBfpDomain.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IThisFinalCostChangeLineDomain extends IBfpDomain {

}
