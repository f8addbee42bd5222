package org.evlaren.officesystem.assetsmanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * 资产处置单Domain接口
 */
public interface IAssetsDisposalDomain extends IGeneralVoucherDomain {

}
