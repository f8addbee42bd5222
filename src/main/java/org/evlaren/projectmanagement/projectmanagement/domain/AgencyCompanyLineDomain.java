/*
 * Ties IAgencyCompanyLineDomain to BfpDomain's inherited behaviour and adds no members of its own.
 */
package org.evlaren.projectmanagement.projectmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class AgencyCompanyLineDomain extends BfpDomain implements
        IAgencyCompanyLineDomain {

}
