package org.evlaren.engineeringmanaging.qualitymanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**   
 * 类功能说明:安全检查登记子表Domain
 */
public class SafetyCheckLineDomain extends BfpDomain implements
		ISafetyCheckLineDomain {

}
