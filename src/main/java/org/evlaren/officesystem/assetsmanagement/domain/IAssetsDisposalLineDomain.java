package org.evlaren.officesystem.assetsmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <pre>
 * 资产处置单行domain接口
 * </pre>
 */
public interface IAssetsDisposalLineDomain extends IBfpDomain {

}
