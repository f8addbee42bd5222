package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 文本附件集
 *
 */
public interface ITemplateAnnexDomain extends IBfpDomain {

}
