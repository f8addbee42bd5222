/*
 * Declares the home page domain queries: all displayed activities, one displayed activity by its
 * oid, and the displayed saved activity records of one user given by oid.
 */
package org.evlaren.officesystem.home.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralHdDomain;

public interface IMiddleDomain extends IGeneralHdDomain {
	
	public Collection queryOperations() throws BfpException;
	
	public Collection queryById(String oid) throws BfpException;

	public Collection queryMid(String users) throws BfpException;
}
