/*
 * Empty domain contract that adds nothing to IHdBasicDataDomain's inherited operations.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IShareSuperDomain extends IHdBasicDataDomain {

}
