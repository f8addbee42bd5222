/*
 * Lists the contracts that the current user created, matched by user oid, or handles, matched by
 * user name. find sets this as the scheme's customWhere condition before running the parent query.
 */
package org.evlaren.contractmanagement.contractregister.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;

public class A_MyInputContractsMain extends A_ContractRegisterMain implements IA_MyInputContractsMain
{
    public List find(MQueryScheme mQueryScheme) throws BfpException
    {
        // quotes are doubled so the user values stay inside the string literals
        mQueryScheme.setValue("customWhere", " and (" + "ContractVO"
                + ".creator='" + String.valueOf(getUser().getOid()).replace("'", "''") + "' or " + "ContractVO"
                + ".handler='" + String.valueOf(getUser().getName()).replace("'", "''") + "')");
        List list = super.find(mQueryScheme);
        return list;
    }
}
