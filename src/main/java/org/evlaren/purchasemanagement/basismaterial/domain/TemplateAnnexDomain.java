package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *
 * 文本附件集
 */
public class TemplateAnnexDomain extends BfpDomain implements
		ITemplateAnnexDomain {

}
