/*
 * Marker domain contract for message attachments, adding nothing to IBfpDomain.
 */
package org.evlaren.system.message.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMessageAttachDomain extends IBfpDomain {

}
