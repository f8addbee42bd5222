/*
 * Action metadata domain type that adds nothing to MetadataDomain.
 */
package org.evlaren.metadata.domain;

import org.evlaren.metadata.domain.core.MetadataDomain;

public class MActionDomain extends MetadataDomain {

} // end class
