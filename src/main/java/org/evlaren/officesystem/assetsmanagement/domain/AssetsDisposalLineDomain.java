/*
 * Domain for disposal voucher lines, using only inherited BfpDomain behaviour.
 */
package org.evlaren.officesystem.assetsmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class AssetsDisposalLineDomain extends BfpDomain
		implements IAssetsDisposalLineDomain {
}
