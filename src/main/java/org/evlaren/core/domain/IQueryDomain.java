/*
 * Contract for condition queries: running a query description and generating the matching SQL from
 * a list of columns.
 */
package org.evlaren.core.domain;

import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryData;

public interface IQueryDomain extends IBfpDomain {
    public List findByCond(MQueryData queryData) throws BfpException;

    public Map genFindByCondSQL(List mColumnList, Boolean preFlg) throws BfpException;
}
