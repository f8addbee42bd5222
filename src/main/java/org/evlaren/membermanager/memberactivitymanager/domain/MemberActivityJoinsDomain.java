/*
 * Activity join domain with no logic of its own; all of its behaviour comes from BfpDomain.
 */
package org.evlaren.membermanager.memberactivitymanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class MemberActivityJoinsDomain extends BfpDomain implements IMemberActivityJoinsDomain
{

}
