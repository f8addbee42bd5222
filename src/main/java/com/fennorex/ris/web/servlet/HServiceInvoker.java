/*
 * Runs a business service as a guest. It builds an online user with a generated login number and a
 * default company, and stores that login number and user on this invoker and in the service
 * context. It then replaces value-object parameters, and value objects inside collections, with
 * clones. Finally it hands everything to the "businessService" bean.
 */
package com.fennorex.ris.web.servlet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.BusinessServiceController;
import org.evlaren.core.controller.OnLineUser;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.servlet.ServiceInvoker;

public class HServiceInvoker extends ServiceInvoker{
    public static final String GUESTUSERCODE = "guest";
    public static final String GUESTACTIVITYCODE = "BFP_WebService";
    public Object servcieInvoker(String activityCode,String serviceCode,List serviceParamList) throws BfpException{
        // userCode is always "guest" here and is passed to the controller next to the generated
        // login number.
        String userCode = GUESTUSERCODE;
        //活动
        if(activityCode==null)activityCode = GUESTACTIVITYCODE;
        //创建用户和设置LogInNo
        OnLineUser bOnLineUser = new OnLineUser();//在线用户
        UserVO userVO = new UserVO();//用户
        userVO.setCode("guest");
        //设置用户所属公司
        CompanyVO company  = new CompanyVO();
        company.setOid("_DefaultCompanyOid");
        userVO.setCompany(company);
        bOnLineUser.setUserVO(userVO);
        // The login number is "guest:" plus the code from StringUtils.gennerateCode, so each call
        // gets its own number.
        bOnLineUser.setLogInNo(userCode+":"+StringUtils.gennerateCode());
        //设置本次请求的执行用户和登录序列号
        this.setLogInNo(bOnLineUser.getLogInNo());
        this.setUserVO(userVO);

        //将用户保存到服务上下文中
        ServiceContext._singleton().setUser(getLogInNo(),userVO);
        //根据值对象产生克隆对象
        if(serviceParamList!=null && !serviceParamList.isEmpty()){
            for(int i=0;i<serviceParamList.size();i++){
                ServiceParam serviceParam=(ServiceParam)serviceParamList.get(i);
                if(serviceParam.getParam() instanceof IBfpValueObject){
                    try {
                        // The list entry now holds the clone. If CloneNotSupportedException is
                        // thrown, the trace is printed and the original param is kept.
                        serviceParam.setParam(((IBfpValueObject)serviceParam.getParam()).clone());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
                }else if(serviceParam.getParam() instanceof Collection){
                    try {
						Collection temp =(Collection)serviceParam.getParam();
						if(temp !=null ){
							//如果是集合类，需要处理一下。
						    Collection result =new ArrayList();
						    //克隆集合中的值对象，其他元素原样放入
							for(Iterator it = temp.iterator();it.hasNext();){
								Object o = it.next();
								if(o instanceof  IBfpValueObject){
									result.add( ((IBfpValueObject)o).clone());
								}else{
									result.add(o);
								}
							}
							serviceParam.setParam(result);
						}
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
                }else if(serviceParam.getParam() instanceof Map){
                    
                }else if( serviceParam.getParam() instanceof Object[]){
                    boolean boo=true;
                }
            }
        }
        BusinessServiceController serviceController = (BusinessServiceController)BeanFactoryUtil._singleton().getBean("businessService");
        // serviceParamList is the caller's list, already changed in place by the loop. The company
        // is the same object set on the guest user.
        Object result = serviceController.serviceInvoker(userCode,this.getLogInNo(),activityCode,serviceCode,serviceParamList,company,getFromIP(),getFromHost());
        return result;
    }
}
