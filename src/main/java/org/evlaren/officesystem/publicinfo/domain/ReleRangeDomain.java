/*
 * Domain object for release ranges, with all behaviour inherited from BfpDomain.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.BfpDomain;

public class ReleRangeDomain extends BfpDomain implements IReleRangeDomain {

}
