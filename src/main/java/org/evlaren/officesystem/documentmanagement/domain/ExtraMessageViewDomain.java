/*
 * Inherits everything from BfpDomain and defines nothing further.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ExtraMessageViewDomain extends BfpDomain implements IExtraMessageViewDomain{

}
