/*
 * Contract implemented by JoinNoticeVLineDomain; it adds nothing to IBfpDomain.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IJoinNoticeVLineDomain extends IBfpDomain {

}
