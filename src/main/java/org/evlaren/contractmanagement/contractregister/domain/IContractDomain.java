/*
 * Declares no methods; every operation comes from ISubjectVoucherWithAttachmentDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.subjectbase.domain.ISubjectVoucherWithAttachmentDomain;

public interface IContractDomain extends ISubjectVoucherWithAttachmentDomain {

}
