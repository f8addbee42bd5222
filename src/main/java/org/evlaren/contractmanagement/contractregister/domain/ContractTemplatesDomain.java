/*
 * Implements IContractTemplatesDomain entirely through VoucherWithAttachmentDomain; it declares no
 * members of its own.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

public class ContractTemplatesDomain extends VoucherWithAttachmentDomain
		implements IContractTemplatesDomain {
}
