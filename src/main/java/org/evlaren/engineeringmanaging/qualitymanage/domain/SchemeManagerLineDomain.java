/*
 * Domain for scheme lines; it adds nothing beyond BfpDomain's inherited behaviour.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class SchemeManagerLineDomain extends BfpDomain
		implements ISchemeManagerLineDomain {
}
