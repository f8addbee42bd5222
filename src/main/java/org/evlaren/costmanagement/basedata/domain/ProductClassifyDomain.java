/*
 * Inherits all of GeneralBasicDataDomain's behavior and adds nothing to it.
 */
package org.evlaren.costmanagement.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class ProductClassifyDomain extends GeneralBasicDataDomain implements IProductClassifyDomain{

}
