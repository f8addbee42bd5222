/*
 * Runs two HQL lookups of TraceBrandVO through the DAO: one for today's records with a fixed
 * status, and one for the records of a given staff oid.
 */
package org.evlaren.officesystem.personaloffice.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class TraceBrandDomain extends GeneralBasicDataDomain implements ITraceBrandDomain{
    public Collection findTraceBrandToday() throws BfpException {
        Collection retValue = null;
        // The query relies on the SQL Server style DateDiff and getdate functions. A day
        // difference of zero keeps rows created on the current date, and userStatus is bound as
        // short 2.
        String hql = "from TraceBrandVO where userStatus=? and DateDiff(dd,createTime,getdate())=0";
        retValue = getBfpDao().findByHQL(hql, new Object[] {Short.valueOf((short) 2)});
        return retValue;
    }


    public List findTraceBrandByStaff(String staffOid) throws BfpException {
        List retValue = null;
        String hql = "from TraceBrandVO where staff.oid=?";
        retValue = getBfpDao().findByHQL(hql, new Object[] {staffOid});
        return retValue;
    }
}
