/*
 * Declares no members; all behaviour is inherited from BfpDomain.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class FamilyBackgroundDomain extends BfpDomain implements IFamilyBackgroundDomain{

}
