/*
 * Binds IDirectoryAttachDomain to the generic BfpDomain behaviour and adds no members of its own.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.domain.BfpDomain;

public class DirectoryAttachDomain extends BfpDomain implements IDirectoryAttachDomain{

	
}
