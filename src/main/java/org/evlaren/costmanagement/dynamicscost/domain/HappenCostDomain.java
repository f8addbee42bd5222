/*
 * Finds the MActions that the current user's roles grant on an activity. Both overloads fetch the
 * "permission" domain and ask it for the roles of getUser(). They then pass those roles and the
 * activity to getMActions, with null as the third argument. The String overload first resolves its
 * poid to an MActivity through getMActivity.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.permission.domain.IPermissionDomain;

public class HappenCostDomain extends GeneralDataDomain implements IHappenCostDomain {

	/**
	 * Holds the text "findMactionsByMactivity", the name of the two overloads below.
	 */
	public static final String FINDMACTIONBYMACTIVITY = "findMactionsByMactivity";

	public HappenCostDomain() {
	}
	public Collection findMactionsByMactivity(MActivity mactivity) throws BfpException{

		IPermissionDomain permDomain = (IPermissionDomain) this.getDomain("permission");
		Collection roles = permDomain.getRoles(this.getUser());
		return permDomain.getMActions(roles,mactivity,null);
	}

	public Collection findMactionsByMactivity(String poid) throws BfpException{

		// Turns the poid into an MActivity first; the lookup that follows matches the other
		// overload.
		MActivity mactivity = this.getMActivity(poid);
		IPermissionDomain permDomain = (IPermissionDomain) this.getDomain("permission");
		Collection roles = permDomain.getRoles(this.getUser());
		return permDomain.getMActions(roles,mactivity,null);
	}
}
