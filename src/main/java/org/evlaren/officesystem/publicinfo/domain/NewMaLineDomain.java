/*
 * Plain BfpDomain implementation of INewMaLineDomain, with no added behaviour.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.BfpDomain;

public class NewMaLineDomain extends BfpDomain implements INewMaLineDomain
{
}
