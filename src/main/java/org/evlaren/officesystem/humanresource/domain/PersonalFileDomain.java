package org.evlaren.officesystem.humanresource.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

/**
 * 人员档案DOMAIN
 */

public class PersonalFileDomain extends VoucherWithAttachmentDomain implements
		IPersonalFileDomain 
{

}
