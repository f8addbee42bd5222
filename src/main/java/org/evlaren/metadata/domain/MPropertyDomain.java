/*
 * Declares no members; every call goes to the methods it inherits from MetadataDomain.
 */
package org.evlaren.metadata.domain;

import org.evlaren.metadata.domain.core.MetadataDomain;

public class MPropertyDomain extends MetadataDomain {

}
