/*
 * Implements IInstrumentDomain purely through inherited GeneralBasicDataDomain behaviour, with no
 * overrides.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class InstrumentDomain extends GeneralBasicDataDomain implements
		IInstrumentDomain {

}
