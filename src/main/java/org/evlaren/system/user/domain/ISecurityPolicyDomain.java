package org.evlaren.system.user.domain;

import java.sql.Timestamp;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;
import org.evlaren.system.user.vo.SecurityPolicyVO;

/**
 * <p> title: ISecurityPolicyDomain</p>
 */
public interface ISecurityPolicyDomain extends IGeneralBasicDataDomain{

    /**
     * 校验口令是否满足安全规则
     */
    public void checkSecurityPolicyPassword(String password, SecurityPolicyVO securityPolicy) throws BfpException;

    /**
     * 校验口令是否在有效期内
     */
    public void checkSecurityPolicyPeriod(Timestamp validDate, SecurityPolicyVO securityPolicy) throws BfpException;
}
