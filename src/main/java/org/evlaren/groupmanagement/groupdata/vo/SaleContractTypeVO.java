/*
 * Sale-contract type basic data with no fields beyond GeneralBasicDataVO's.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class SaleContractTypeVO extends GeneralBasicDataVO{

}
