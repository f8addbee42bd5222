/*
 * Contract for header-detail domains: saving or inserting a header's detail lines, filling their
 * system properties, and header or detail lookups by class code and oid.
 */
package org.evlaren.core.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IHdVO;

public interface IHdDomain extends IBfpDomain {
    public void saveLine(IHdVO hdVO) throws BfpException;

    public void insertLine(IHdVO hdVO) throws BfpException;

    public List findDetailByPrimaryKey(String mClassCode, String oid) throws BfpException;

    public List findHeaderByPrimaryKey(String mClassCode, String oid) throws BfpException;

    public void setHdProperty(IHdVO hdVO) throws BfpException;
}
