/*
 * Work-authorization contract on top of IGeneralHdDomain. It adds a cancel call that returns the
 * updated WorkAuthorizeVO and two List lookups, each taking a user and a class code.
 */
package org.evlaren.system.permission.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralHdDomain;
import org.evlaren.system.permission.vo.WorkAuthorizeVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * WorkAuthorizeDomain接口
 */
public interface IWorkAuthorizeDomain extends IGeneralHdDomain {

    /**
     * 代理设置取消动作
     * 
     * @return
     * @param workAuthorizeVO
     * @throws BfpException
     * @返回值: WorkAuthorizeVO
     */
    public WorkAuthorizeVO cancelAuthorize(WorkAuthorizeVO workAuthorizeVO) throws BfpException;

    public List findByUserMClassCode(UserVO user, String mClassCode) throws BfpException;

    public List findConaignersByUser(UserVO user, String mClassCode) throws BfpException;

}
