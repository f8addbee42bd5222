package org.evlaren.system.user.domain;

import java.util.Set;

import org.evlaren.core.domain.IMntDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p> title: IAuthorizeDomain</p>
 */
public interface IAuthorizeDomain extends IMntDomain{

    /**
     * 建立新的项目授权
     * @param projectTypeCode
     * @param projectManager
     */
    public IBfpValueObject createNewProjectAuthorize(String projectTypeCode, Set<StaffVO> projectManager);
}
