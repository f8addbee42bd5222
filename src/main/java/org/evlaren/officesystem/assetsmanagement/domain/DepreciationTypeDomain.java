/*
 * Depreciation type domain, using only inherited general basic-data behaviour.
 */
package org.evlaren.officesystem.assetsmanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class DepreciationTypeDomain extends GeneralBasicDataDomain
		implements IDepreciationTypeDomain {

}
