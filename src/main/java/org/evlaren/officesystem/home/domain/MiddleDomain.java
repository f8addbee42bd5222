/*
 * Answers the home page queries with HQL run through the base DAO: displayed MActivity rows, one
 * displayed MActivity matched by oid, and displayed MiddleVO rows that belong to a given user.
 */
package org.evlaren.officesystem.home.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralHdDomain;

public class MiddleDomain extends GeneralHdDomain  implements IMiddleDomain  {

	@Override
	public List queryOperations() throws BfpException {
		String hql = "from MActivity where isdisplay=1" ;
		  return this.getBfpDao().findByHQL(hql, null);
	}
	@Override
	public Collection queryById(String oid)
			throws BfpException {
		String hql = "from MActivity where isdisplay=1 and oid=?";
		return this.getBfpDao().findByHQL(hql, new Object[]{oid});
	}
	@Override
	public Collection queryMid(String users) throws BfpException {
		// The users argument is a user oid, matched against users.oid, not a user object.
		String hql = "from MiddleVO where fisdisplay=1 and  users.oid=?" ;
		  return this.getBfpDao().findByHQL(hql, new Object[]{users});
	}
}
