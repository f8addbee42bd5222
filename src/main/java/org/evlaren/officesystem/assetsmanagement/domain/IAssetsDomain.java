/*
 * Domain interface for asset cards, declaring no members of its own.
 */
package org.evlaren.officesystem.assetsmanagement.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IAssetsDomain extends IHdBasicDataDomain {

}
