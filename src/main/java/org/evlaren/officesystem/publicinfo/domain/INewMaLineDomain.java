/*
 * Adds no methods to IBfpDomain; NewMaLineDomain implements it.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface INewMaLineDomain extends IBfpDomain
{
}
