/*
 * Relies on BfpDomain without adding behaviour of its own.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.domain.BfpDomain;

public class RegisteredDomain extends BfpDomain implements IRegisteredDomain {

}
