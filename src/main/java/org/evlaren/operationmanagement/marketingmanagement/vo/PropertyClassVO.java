/*
 * Adds nothing to GeneralBasicDataVO; every field and behavior is inherited.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class PropertyClassVO extends GeneralBasicDataVO {

}
