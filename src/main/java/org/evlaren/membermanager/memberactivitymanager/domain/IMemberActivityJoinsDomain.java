/*
 * Marker interface for activity joins that adds nothing to the base domain contract.
 */
package org.evlaren.membermanager.memberactivitymanager.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMemberActivityJoinsDomain extends IBfpDomain
{

}
