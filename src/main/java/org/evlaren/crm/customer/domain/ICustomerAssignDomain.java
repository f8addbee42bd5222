/*
 * Marker interface that adds no members to IVoucherWithAttachmentDomain.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface ICustomerAssignDomain extends IVoucherWithAttachmentDomain{

}
