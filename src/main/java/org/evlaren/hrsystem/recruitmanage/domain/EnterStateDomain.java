/*
 * Declares no members; everything is inherited from GeneralBasicDataDomain.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class EnterStateDomain extends GeneralBasicDataDomain implements IEnterStateDomain{

}
