/*
 * Adds nothing to BfpDomain beyond implementing IMemberManageParamLineDomain.
 */
package org.evlaren.membermanager.memberdata.domain;

import org.evlaren.core.domain.BfpDomain;

public class MemberManageParamLineDomain extends BfpDomain implements IMemberManageParamLineDomain{

}
