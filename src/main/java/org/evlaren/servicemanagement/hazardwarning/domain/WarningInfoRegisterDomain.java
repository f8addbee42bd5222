/*
 * Domain for the warning register that takes all its behaviour from PVoucherWithAttachmentDomain
 * and adds nothing.
 */
package org.evlaren.servicemanagement.hazardwarning.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

public class WarningInfoRegisterDomain extends PVoucherWithAttachmentDomain
		implements IWarningInfoRegisterDomain {
}
