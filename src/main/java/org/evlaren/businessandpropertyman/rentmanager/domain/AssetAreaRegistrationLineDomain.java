/*
 * Line domain for asset area registration; its body is empty and everything is inherited from
 * BfpDomain.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class AssetAreaRegistrationLineDomain extends BfpDomain implements IAssetAreaRegistrationLineDomain {

}
