package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 文件集
 *
 */
public class TemplateFileDomain extends BfpDomain implements ITemplateFileDomain {

}
