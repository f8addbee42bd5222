/*
 * Domain contract for project develop processes, inheriting voucher-with-attachment operations
 * unchanged.
 */
package org.evlaren.constructionreport.navigation.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IProjectDevelopProcessDomain extends
	IVoucherWithAttachmentDomain {

}
