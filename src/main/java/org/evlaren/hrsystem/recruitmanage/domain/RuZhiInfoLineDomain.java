/*
 * Domain for RuZhiInfoLine, adding nothing to the inherited BfpDomain behaviour.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class RuZhiInfoLineDomain extends BfpDomain implements IRuZhiInfoLineDomain {
}
