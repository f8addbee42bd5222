/*
 * Extends only the framework attachment-data contract, not IPDomain.
 */
package com.fennorex.ris.core.domain;

import org.evlaren.core.template.domain.IGeneralDataWithAttachmentDomain;

public interface IPGeneralDataWithAttachmentDomain extends IGeneralDataWithAttachmentDomain {

}
