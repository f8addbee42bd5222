/*
 * Personal properties domain contract, inheriting attachment-aware general data operations
 * unchanged.
 */
package org.evlaren.system.personalsettings.domain;

import org.evlaren.core.template.domain.IGeneralDataWithAttachmentDomain;

public interface IPersonalPropertiesDomain extends IGeneralDataWithAttachmentDomain {

}
