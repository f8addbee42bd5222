/*
 * Market-document catalog entry with only the fields inherited from GeneralBasicDataVO.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class MarketDocumentCatalogVO extends GeneralBasicDataVO {
}
