/*
 * Binds IControlClassifyDomain to PGeneralBasicDataDomain rather than GeneralBasicDataDomain,
 * declaring nothing of its own.
 */
package org.evlaren.engineeringmanaging.basedata.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

public class ControlClassifyDomain extends PGeneralBasicDataDomain implements
		IControlClassifyDomain {

}
