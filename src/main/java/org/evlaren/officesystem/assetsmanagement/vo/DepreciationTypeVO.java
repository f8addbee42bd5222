/*
 * Depreciation method record with no members of its own; everything is inherited.
 */
package org.evlaren.officesystem.assetsmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class DepreciationTypeVO extends GeneralBasicDataVO {
}
