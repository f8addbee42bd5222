/*
 * Extends the general basic-data domain contract with findByUser. MemoDomain implements it as an
 * HQL lookup of memos whose creator oid equals the given user's oid.
 */
package org.evlaren.officesystem.personaloffice.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;
import org.evlaren.system.user.vo.UserVO;

public interface IMemoDomain extends IGeneralBasicDataDomain {
    /**
     * 获得实际之当前人员提醒列表
     *
     * @param user UserVO
     * @return List
     * @throws BfpException
     */
    public List findByUser(UserVO user) throws BfpException;

}
