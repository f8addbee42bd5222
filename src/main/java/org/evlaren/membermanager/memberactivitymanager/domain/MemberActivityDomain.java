/*
 * Member activity domain with no logic of its own; all of its behaviour comes from
 * VoucherWithAttachmentDomain.
 */
package org.evlaren.membermanager.memberactivitymanager.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

public class MemberActivityDomain extends VoucherWithAttachmentDomain implements IMemberActivityDomain
{

}
