package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/** 
 * @ClassName: LoseReasonDomain 
 * @Description: (输单原因域层) 
 */
public class LoseReasonDomain extends GeneralBasicDataDomain implements ILoseReasonDomain {

}
