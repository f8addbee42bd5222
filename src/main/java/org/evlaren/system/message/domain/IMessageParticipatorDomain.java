/*
 * Marker domain contract for message participators, adding nothing to IBfpDomain.
 */
package org.evlaren.system.message.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMessageParticipatorDomain extends IBfpDomain {

}
