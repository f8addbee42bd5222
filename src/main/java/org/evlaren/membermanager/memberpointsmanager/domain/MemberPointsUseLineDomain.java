/*
 * Domain class for point use lines, adding nothing to BfpDomain.
 */
package org.evlaren.membermanager.memberpointsmanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class MemberPointsUseLineDomain extends BfpDomain implements
		IMemberPointsUseLineDomain {

}
