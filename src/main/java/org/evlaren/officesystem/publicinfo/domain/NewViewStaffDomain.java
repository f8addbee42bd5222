/*
 * Plain BfpDomain implementation of INewViewStaffDomain, adding no behaviour.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.BfpDomain;

public class NewViewStaffDomain extends BfpDomain implements INewViewStaffDomain
{

}
