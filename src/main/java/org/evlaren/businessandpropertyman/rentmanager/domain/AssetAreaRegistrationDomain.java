/*
 * Voucher domain for asset area registration; its body is empty, so all behavior comes from
 * HdVoucherDomain.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

public class AssetAreaRegistrationDomain extends HdVoucherDomain implements IAssetAreaRegistrationDomain {

}
