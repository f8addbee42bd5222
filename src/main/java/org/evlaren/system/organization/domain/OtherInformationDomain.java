/*
 * Other-information domain that uses inherited BfpDomain behaviour with nothing added.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.domain.BfpDomain;

public class OtherInformationDomain extends BfpDomain implements IOtherInformationDomain {

}
