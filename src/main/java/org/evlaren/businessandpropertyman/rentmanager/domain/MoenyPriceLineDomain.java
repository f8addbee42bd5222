/*
 * Adds nothing to BfpDomain; all of its behaviour is inherited.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class MoenyPriceLineDomain extends BfpDomain implements IMoenyPriceLineDomain {

}
