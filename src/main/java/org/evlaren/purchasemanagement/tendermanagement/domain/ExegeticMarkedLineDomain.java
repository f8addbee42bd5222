/*
 * Domain for ExegeticMarked lines that adds nothing to the behaviour inherited from BfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ExegeticMarkedLineDomain extends BfpDomain implements IExegeticMarkedLineDomain {

}
