/*
 * Marker interface for feedback lines that adds nothing to the base domain contract.
 */
package org.evlaren.membermanager.memberactivitymanager.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMemberActivityFeedBackLineDomain extends IBfpDomain
{

}
