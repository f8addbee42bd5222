/*
 * Attaching-room line domain; every behaviour is inherited from BfpDomain unchanged.
 */
package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.BfpDomain;

public class AttachingRoomLineDomain extends BfpDomain implements
		IAttachingRoomLineDomain {
}
