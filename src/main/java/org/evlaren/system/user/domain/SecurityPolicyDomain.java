/*
 * Checks passwords against a SecurityPolicyVO. The two interface methods check length and
 * character strength, and password age against the policy period, and throw BfpException from
 * BfpExceptionUtil with message codes. A third method repeats the length and strength rules for
 * login but returns a boolean instead of throwing. In every check a limit of 0 turns that rule
 * off. A null policy or null input makes the interface methods throw IllegalArgumentException
 * rather than BfpException.
 */
package org.evlaren.system.user.domain;

import java.sql.Timestamp;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.system.constant.TimeUnitCon;
import org.evlaren.system.user.vo.SecurityPolicyVO;

/**
 * <p> title: SecurityPolicyDomain</p>
 */
public class SecurityPolicyDomain extends GeneralBasicDataDomain
                                  implements ISecurityPolicyDomain {


    /**
     * 需要校验：1.口令长度；2.口令强度；
     * 检验口令是否满足安全规则
     */
    @Override
    public void checkSecurityPolicyPassword(String password, SecurityPolicyVO securityPolicy)
            throws BfpException{
        if(securityPolicy == null){
            throw new IllegalArgumentException("the securityPolicy value objcet must not be null!");
        }
        if(password == null){
            throw new IllegalArgumentException("the password must not be null!");
        }
        
        //校验口令最小长度
        if((securityPolicy.getMinLength() != 0)
                && (password.length() < securityPolicy.getMinLength())){
            // A minimum of 0 means there is no minimum. The limit is passed as the message
            // argument. For example, with a minimum of 8, "abc12" (5 characters) throws 000001
            // with "8".
            throw BfpExceptionUtil._singleton().getBfpException("B-SYS-SECUR-000001", new String[]{securityPolicy.getMinLength()+""});
        }
        //校验口令最大长度
        if((securityPolicy.getMaxLength() != 0)
                && (password.length() > securityPolicy.getMaxLength())){
            // A maximum of 0 means there is no maximum. A longer password throws 000002 with the
            // limit as its argument.
            throw BfpExceptionUtil._singleton().getBfpException("B-SYS-SECUR-000002", new String[]{securityPolicy.getMaxLength()+""});
        }
        //口令强度值为：[B]低、[M]中、[S]强；对应值为：1低、2中、3强，此处判断字符强度
        if(securityPolicy.getPasswordLevel() == 2){
            char[] pswCh = password.toCharArray();
            boolean containNumber = false;
            boolean containLetter = false;
            
            for(int i=0; i<pswCh.length; i++){
                if((pswCh[i] >= 48) && (pswCh[i] <= 57)){
                    containNumber = true;
                }
                if(((pswCh[i] >= 97) && (pswCh[i] <= 122))
                        || ((pswCh[i] >= 65) && (pswCh[i] <= 90))){
                    containLetter = true;
                }
            }
            
            if(!containNumber || !containLetter){
                throw BfpExceptionUtil._singleton().getBfpException("B-SYS-SECUR-000003");
            }
        }
        //口令强度值为：[B]低、[M]中、[S]强；对应值为：1低、2中、3强，此处判断字符强度
        else if(securityPolicy.getPasswordLevel() == 3){
            char[] pswCh = password.toCharArray();
            boolean containNumber = false;
            boolean containLetter = false;
            boolean containLowerLetter = false;
            boolean containUpperLetter = false;
            
            for(int i=0; i<pswCh.length; i++){
                if((pswCh[i] >= 48) && (pswCh[i] <= 57)){
                    containNumber = true;
                }
                if(((pswCh[i] >= 97) && (pswCh[i] <= 122))
                        || ((pswCh[i] >= 65) && (pswCh[i] <= 90))){
                    containLetter = true;
                }
                //包含小写字母
                if((pswCh[i] >= 97) && (pswCh[i] <= 122)
                        && (!containLowerLetter)){
                    containLowerLetter = true;
                }
                //包含大写字母
                if((pswCh[i] >= 65) && (pswCh[i] <= 90)
                        && (!containUpperLetter)){
                    containUpperLetter = true;
                }
            }
            
            if(!containNumber || !containLetter 
                    || !containLowerLetter|| !containUpperLetter){
                throw BfpExceptionUtil._singleton().getBfpException("B-SYS-SECUR-000007");
            }
        }
        
    }
    
    /**
     * 需要校验：1.更新有效起始日期，不能在当前日期之后；2.有效期；
     * 校验口令是否存在有效期内
     */
    @Override
    public void checkSecurityPolicyPeriod(Timestamp validDate, SecurityPolicyVO securityPolicy)
            throws BfpException{
        if(securityPolicy == null){
            throw new IllegalArgumentException("the securityPolicy value objcet must not be null!");
        }
        if(validDate == null){
            throw new IllegalArgumentException("the validTime or createTime must not be null!");
        }
        //校验更新日期，不能在当前日期之后
        if(validDate.getTime() > System.currentTimeMillis()){
            throw BfpExceptionUtil._singleton().getBfpException("B-SYS-SECUR-000005");
        }
        //判断是否超过有效期
        if((securityPolicy.getPeriod() != 0)
                && (validDate.getTime() + securityPolicy.getPeriod()
                            * TimeUnitCon.getMillisecond(securityPolicy.getTimeUnit())
                            < System.currentTimeMillis())){
            // A period of 0 means the password never expires. Otherwise the deadline is validDate
            // plus period times getMillisecond(timeUnit). If that returns 86,400,000 and the
            // period is 90, the password expires 7,776,000,000 ms after validDate, and a check
            // after that throws 000004.
            throw BfpExceptionUtil._singleton().getBfpException("B-SYS-SECUR-000004");
        }
        
    }

    /**
     * 校验登录口令是否满足安全规则
     * @param loginPW
     * @param securityPolicy
     * @return boolean 验证成功，再会true,否则返回false
     * @throws BfpException
     */
    public boolean checkLoginSecurityPolicyPassword(String loginPW,
            SecurityPolicyVO securityPolicy) throws BfpException {
        //校验登录口令
        if(securityPolicy != null && securityPolicy.isChangePassWord()){
            //校验口令最小长度
            if(securityPolicy.getMinLength() != 0
                && loginPW.length() < securityPolicy.getMinLength()){
                // Applies the length rules only when the policy is non-null and isChangePassWord
                // is true. A failed rule returns false instead of throwing.
                return false;
            }
            //校验口令最大长度
            if(securityPolicy.getMaxLength() != 0 
                    && loginPW.length() > securityPolicy.getMaxLength()){
                return false;
            }
            //口令强度值为：[B]低、[M]中、[S]强；对应值为：1低、2中、3强，此处判断字符强度
            if(securityPolicy.getPasswordLevel() == 2){
                // These character literals cover the same ranges as the numeric codes in
                // checkSecurityPolicyPassword. So at levels 2 and 3 both methods accept and reject
                // the same passwords.
                char[] pswCh = loginPW.toCharArray();
                boolean containNumber = false;
                boolean containLetter = false;
                
                for(int i=0; i<pswCh.length; i++){
                    if(pswCh[i] >= '0' && pswCh[i] <= '9'){
                        containNumber = true;
                    }
                    if((pswCh[i] >= 'a' && pswCh[i] <= 'z')
                            || (pswCh[i] >= 'A' && pswCh[i] <= 'Z')){
                        containLetter = true;
                    }
                }
                
                if(!containNumber || !containLetter){
                    //口令中必须包含数字与字母
                    return false;
                }
            }
            //口令强度值为：[B]低、[M]中、[S]强；对应值为：1低、2中、3强，此处判断字符强度
            else if(securityPolicy.getPasswordLevel() == 3){
                char[] pswCh = loginPW.toCharArray();
                boolean containNumber = false;
                boolean containLetter = false;
                boolean containLowerLetter = false;
                boolean containUpperLetter = false;
                
                for(int i=0; i<pswCh.length; i++){
                    if(pswCh[i] >= '0' && pswCh[i] <= '9'){
                        containNumber = true;
                    }
                    if((pswCh[i] >= 'a' && pswCh[i] <= 'z')
                            || (pswCh[i] >= 'A' && pswCh[i] <= 'Z')){
                        containLetter = true;
                    }
                    //包含小写字母
                    if(pswCh[i] >= 'a' && pswCh[i] <= 'z' && !containLowerLetter){
                        containLowerLetter = true;
                    }
                    //包含大写字母
                    if(pswCh[i] >= 'A' && pswCh[i] <= 'Z' && !containUpperLetter){
                        containUpperLetter = true;
                    }
                }
                
                if(!containNumber || !containLetter 
                        || !containLowerLetter|| !containUpperLetter){
                    //口令中必须包含数字,字母、大写字母、小写字母
                    return false;
                }
            }
        }
    
        // Reached when the policy is null, when isChangePassWord is false, or when every active
        // rule passes.
        return true;
    }
}
