/*
 * Adds nothing to HdVoucherDomain; exposes it through the IBizItemDomain interface.
 */
package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

public class BizItemDomain extends HdVoucherDomain implements IBizItemDomain {

}
