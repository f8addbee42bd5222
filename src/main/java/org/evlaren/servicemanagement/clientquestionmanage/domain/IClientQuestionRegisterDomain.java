/*
 * Contract for the question register domain; it declares no methods beyond the
 * voucher-with-attachment interface.
 */
package org.evlaren.servicemanagement.clientquestionmanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IClientQuestionRegisterDomain extends IPVoucherWithAttachmentDomain { 


}
