package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 文件集
 *
 */
public interface ITemplateFileDomain extends IBfpDomain {

}
