/*
 * Country basic data with no fields beyond those inherited from GeneralBasicDataVO.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class CountryVO extends GeneralBasicDataVO {
}
