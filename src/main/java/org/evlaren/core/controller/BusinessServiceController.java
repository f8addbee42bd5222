/*
 * Routes each service request from the actions. Login and logout codes are handled directly and
 * register or release the user in the shared ServiceContext under a login number. Every other code
 * is session-validated first. Its context is then keyed as "loginNo/activityCode", the activity
 * and business-service metadata are resolved, and the call is dispatched by action type to methods
 * that wrap ServiceDispatcher.serviceInvoker in a TransactionManager transaction. The save, update
 * and delete paths also drive the workflow engine, and find results can be filtered by role
 * permissions. Failures are mapped to BfpException by handleException, and the finally block
 * releases the per-call context and connection and fires an event on success.
 */
package org.evlaren.core.controller;

import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;
import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

import java.lang.reflect.InvocationTargetException;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DataSourceUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.exception.BfpRedirectException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.webservice.WebServiceConfig;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.metadata.domain.MBusinessServiceDomain;
import org.evlaren.security.ad.po.BfpAdUser;
import org.evlaren.system.log.domain.ILogDataDomain;
import org.evlaren.system.message.domain.IMessageDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.engine.IWorkFlowDomain;
import org.hibernate.HibernateException;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * 功能：实现各个Action调用Service完成业务逻辑处理，同时进行事务控制.
 */
public class BusinessServiceController {
    private Logger logger = Logger.getLogger(BusinessServiceController.class);

    /**
     * Every business path, whether find, save, delete, update, other or importData, ends in this
     * dispatcher's serviceInvoker with the composite context key.
     */
    private ServiceDispatcher serviceDispatcher;

    /**
     * Supplies the credential checks used by the login branches and the sessionValidate call that
     * every non-login service must pass.
     */
    private IdentityAuthentication identityAuthentication;

    public ServiceDispatcher getServiceDispatcher() {
        return serviceDispatcher;
    }

    public void setServiceDispatcher(ServiceDispatcher serviceDispatcher) {
        this.serviceDispatcher = serviceDispatcher;
    }

    public IdentityAuthentication getIdentityAuthentication() {
        return identityAuthentication;
    }

    public void setIdentityAuthentication(IdentityAuthentication identityAuthentication) {
        this.identityAuthentication = identityAuthentication;
    }

    /**
     * 功能：调用业务服务，处理登录、注销等操作，其他业务操作按操作类型分派并进行事务控制.
     */
    public Object serviceInvoker(String userCode, String logInNo,
            String activityCode, String serviceCode,
            List serviceParamList, CompanyVO company, String fromIP, String fromHost)
            throws BfpException {

        Object result = null;

        // Start time for the elapsed-millisecond figure written by each branch's info log and by
        // the final log.
        long startTime = System.currentTimeMillis();
        // Declared outside the try so the catch block can read its action type for
        // handleException. It stays null when failure happens before the lookup, in which case
        // action type 0 is passed.
        MBusinessService mBusinessService = null;
        // Set to true only after dispatch and the saveInMatter session step finish. The finally
        // block fires the onServiceInvoker event only in that case, so failed calls raise no
        // event.
        boolean success = false;
        try {
            // Stores the raw login number before any branch runs. The wsLogin, wsAutoLogin and
            // anonymousLogin helpers later build their "/Virtual_WS" key from
            // ServiceContext.getLogInNo().
            ServiceContext._singleton().setLogInNo(logInNo);
            //如果是用户登录操作，调用登录身份认证方法
            if ("logIn".equalsIgnoreCase(serviceCode)) {
                // For logIn the parameter order is index 0 = password, index 1 = user code.
                // wsLogin below uses the reverse order, so callers must match each code's layout.
                ServiceParam passwordParam = (ServiceParam) serviceParamList.get(0);
                String userPassword = (String) passwordParam.getParam();
                ServiceParam userParam = (ServiceParam) serviceParamList.get(1);
                String user = (String) userParam.getParam();
                // Returns null rather than throwing when authentication produces no user. The
                // early return still passes through the finally block below.
                OnLineUser logInUser =  serviceLogIn(user, userPassword, fromIP, fromHost);

                //记录系统日志信息
                if (logger.isInfoEnabled()) {
                    long endTime = System.currentTimeMillis();
                    logger.info(new StringBuilder("Params(user=").append(userCode).append(") login seccess started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
                }
                return logInUser;
            } else if ("logOut".equalsIgnoreCase(serviceCode)) {{
                    //如果是用户注销操作，调用登录注销论证方法
                    if (logInNo != null) {
                        // The logout record is written with the user still held under the raw
                        // login number. Freeing the context first would lose that user, so this
                        // order must be kept.
                        serviceLogLogin(logInNo, false, ServiceContext._singleton().getUser(logInNo), fromIP, fromHost);
                        //释放用户工作会话上下文
                        ServiceContext._singleton().freeContext(logInNo);
                    }

                    //记录系统日子信息
                    if (logger.isInfoEnabled()) {
                        long endTime = System.currentTimeMillis();
                        logger.info(new StringBuilder("Params(user=").append(userCode).append(") logOut seccess started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
                    }

                    return null;
                }
            } else if ("ldapLogin".equals(serviceCode)) {{
                    // ldapLogin expects a single parameter whose value is the directory user
                    // object, not a code and password.
                    ServiceParam param = (ServiceParam) serviceParamList.get(0);
                    BfpAdUser bfpADUser = (BfpAdUser) param.getParam();

                    OnLineUser user =  initLdapLogin(bfpADUser, fromIP, fromHost);

                    if (logger.isInfoEnabled()) {
                        long endTime = System.currentTimeMillis();
                        logger.info(new StringBuilder("Params(user=").append(userCode).append(") sso init login success started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
                    }

                    return user;
                }
            } else if ("ldapAutoLogin".equals(serviceCode)) {{
                    ServiceParam param = (ServiceParam) serviceParamList.get(0);
                    String autoUserCode = (String) param.getParam();

                    OnLineUser user =  initLdapAutoLogin(autoUserCode, fromIP, fromHost);

                    if (logger.isInfoEnabled()) {
                        long endTime = System.currentTimeMillis();
                        logger.info(new StringBuilder("Params(user=").append(userCode).append(") sso init login success started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
                    }

                    return user;
                }
            } else if ("startJMSServer".equals(serviceCode)) {
                // 启动JMS Server系统用户，系统内部启动JMS Server使用
                userCode = "anonymous";
                logInNo = "anonymous";
                UserVO user = new UserVO();
                user.setCode("anonymous");
                ServiceContext._singleton().setUser(logInNo, user);
            } else if ("casLogin".equals(serviceCode)) {{
                    // casLogin takes only a user code at index 0; no password is checked here.
                    ServiceParam param = (ServiceParam) serviceParamList.get(0);
                    String user = (String) param.getParam();

                    OnLineUser bOnLineUser =  casLogin(user, fromIP, fromHost);

                    if (logger.isInfoEnabled()) {
                        long endTime = System.currentTimeMillis();
                        logger.info(new StringBuilder("Params(user=").append(userCode).append(") sso init login success started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
                    }

                    return bOnLineUser;
                }
            } else if ("wsLogin".equalsIgnoreCase(serviceCode)) {{
                    // For wsLogin, index 0 is the user code and index 1 the password, the opposite
                    // of logIn.
                    ServiceParam userParam = (ServiceParam) serviceParamList.get(0);
                    String user = (String) userParam.getParam();
                    ServiceParam userPasswordParam = (ServiceParam) serviceParamList.get(1);
                    String userPassword = (String) userPasswordParam.getParam();

                    // The returned map holds the UserVO under "user", or is null when
                    // authentication fails.
                    Map wsLoginMap = wsLogin(user, userPassword, fromIP, fromHost);

                    //记录系统日志信息
                    if (logger.isInfoEnabled()) {
                        long endTime = System.currentTimeMillis();
                        logger.info(new StringBuilder("Params(user=").append(userCode).append(") login seccess started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
                    }
                    return wsLoginMap;
                }
            } else if ("wsAutoLogin".equalsIgnoreCase(serviceCode)) {{
                    ServiceParam userParam = (ServiceParam) serviceParamList.get(0);
                    String user = (String) userParam.getParam();

                    Map wsAutoLoginMap = wsAutoLogin(user, fromIP, fromHost);
                    //记录系统日志信息
                    if (logger.isInfoEnabled()) {
                        long endTime = System.currentTimeMillis();
                        logger.info(new StringBuilder("Params(user=").append(userCode).append(") login seccess started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
                    }
                    return wsAutoLoginMap;
                }

            } else if ("anonymousLogin".equalsIgnoreCase(serviceCode)) {{
                    // Anonymous login ignores the parameter list and the caller's userCode,
                    // building a guest identity itself.
                    Map anonymousMap = anonymousLogin(fromIP, fromHost);
                    //记录系统日志信息
                    if (logger.isInfoEnabled()) {
                        long endTime = System.currentTimeMillis();
                        logger.info(new StringBuilder("Params(user=").append(userCode).append(") login seccess started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
                    }
                    return anonymousMap;
                }
            } else if ("wsLogout".equalsIgnoreCase(serviceCode)) {{
                    //如果是用户注销操作，调用登录注销论证方法
                    if (logInNo != null) {
                        // The web service session is removed before the logout log entry. The
                        // context is then freed only if getSessionID() still returns a non-null
                        // value after that removal.
                        WebServiceContext.instance().removeSession();

                        serviceLogLogin(logInNo, false, ServiceContext._singleton().getUser(logInNo), fromIP, fromHost);

                        String sessionID = WebServiceContext.instance().getSessionID();
                        //释放用户工作会话上下文
                        if (sessionID != null) {
                            ServiceContext._singleton().freeContext(logInNo);
                        }
                    }

                    //记录系统日子信息
                    if (logger.isInfoEnabled()) {
                        long endTime = System.currentTimeMillis();
                        logger.info(new StringBuilder("Params(user=").append(userCode).append(") logOut seccess started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
                    }


                    // Web service logout returns this fixed text meaning "logged out" instead of
                    // null.
                    return "已注销";
                }
            } else if ("authLogin".equals(serviceCode)) {{
                    // authLogin reads the authorization code at index 0 and the state at index 1.
                    // Its log line prints the code rather than userCode.
                    String code = (String) ((ServiceParam) serviceParamList.get(0)).getParam();
                    String state = (String) ((ServiceParam) serviceParamList.get(1)).getParam();

                    OnLineUser user =  authLogin(code, state, fromIP, fromHost);

                    if (logger.isInfoEnabled()) {
                        long endTime = System.currentTimeMillis();
                        logger.info(new StringBuilder("Params(authCode=").append(code).append(") sso init login success started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
                    }

                    return user;
                }
            }
            //如果此后为其他业务操作，首先进行会话验证操作
            getIdentityAuthentication().sessionValidate(userCode, logInNo);

            //用户工作上下文, 此用户需取得用户相应单位中获得
            logInNo = new StringBuilder().append(logInNo).append("/").append(activityCode).toString();
            ServiceContext._singleton().setCompany(logInNo, company);
            ServiceContext._singleton().setFromHost(logInNo, fromHost);
            ServiceContext._singleton().setFromIP(logInNo, fromIP);

            //取当前业务所对应的业务节点值对象
            if (activityCode != null && !activityCode.equals("prompt")
                    && !activityCode.startsWith("BFP_") && !activityCode.startsWith("Virtual_")) {
                MActivityDomain mActivityDomain = (MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain");

                MActivity mActivity = (MActivity) mActivityDomain.findAllByCode(logInNo, activityCode);
                if (mActivity == null) {
                    logger.error(new StringBuilder().append("Failed to get MActivity (name=").append(activityCode).append(").").toString());
                    // A missing activity aborts the call with exception code S-SYS-#BFP#-000007,
                    // taking the activity code as its argument.
                    throw BfpExceptionUtil._singleton().getBfpException("S-SYS-#BFP#-000007", new String[]{activityCode});
                }
                ServiceContext._singleton().setActivity(logInNo, mActivity);
            } else {
                // Placeholders keep a null oid unless the code starts with "Virtual_". A null oid
                // makes serviceWorkFlow return at once and makes servicePermission filter the menu
                // even for admins.
                MActivity mActivity = new MActivity();
                mActivity.setCode(activityCode);

                if (activityCode != null && activityCode.startsWith("Virtual_")) {
                    mActivity.setOid(activityCode);
                }

                ServiceContext._singleton().setActivity(logInNo, mActivity);
            }

            // importData skips the business-service lookup, the action-type switch and the
            // transaction wrapper entirely.
            if ("importData".equalsIgnoreCase(serviceCode)) {
                return importData(logInNo, serviceCode, serviceParamList);
            }

            //如果保存数据操作按照在关联项目中保存的逻辑实现
            if (serviceCode.equals("save")) {
                // A "save" becomes "saveInMatter" when the first parameter's value object carries
                // addInfo "saveInMatter" equal to Boolean.TRUE. Failing that, the first value of
                // the request parameter "saveInMatter" must equal "true". For example, request
                // parameter saveInMatter=["true"] turns the code into "saveInMatter".
                boolean saveInMatter = false;

                if (serviceParamList != null && !serviceParamList.isEmpty()) {
                    Object firstParam = serviceParamList.get(0);
                    // Parameters may arrive either wrapped in ServiceParam or as raw objects, so
                    // the wrapper is peeled off before the instanceof check.
                    firstParam = firstParam instanceof ServiceParam ? ((ServiceParam) firstParam).getParam() : firstParam;
                    if (firstParam instanceof IBfpValueObject) {
                        saveInMatter = Boolean.TRUE.equals(((IBfpValueObject) firstParam).getAddInfo("saveInMatter"));
                    }
                }

                // The request parameter is consulted only when the value object did not already
                // set the flag.
                if (!saveInMatter && ActionContext.getContext().getParameters() != null) {
                    String[] saveInMatterValues = (String[]) ActionContext.getContext().getParameters().get("saveInMatter");

                    if (saveInMatterValues != null && saveInMatterValues.length > 0) {
                        saveInMatter = "true".equals(saveInMatterValues[0]);
                    }
                }

                if (saveInMatter) {
                    serviceCode = "saveInMatter";
                }
            }

            //取当前业务所对应的业务服务值对象
            MBusinessServiceDomain mBusinessServiceDomain =
                    (MBusinessServiceDomain) BeanFactoryUtil._singleton().getBean("mBusinessServiceDomain");

            // Looked up with the possibly renamed code, so "saveInMatter" needs its own
            // business-service metadata entry.
            mBusinessService =
                    (MBusinessService) mBusinessServiceDomain.findAllByCode(logInNo, serviceCode);
            // Stays 0, which routes to otherService, when the service exists but has no action
            // type.
            short mActionTypeCon = 0;

            if (mBusinessService == null) {
                //未找到业务服务时，从WebService配置中取操作类型
                mActionTypeCon = WebServiceConfig.instance().getActionType(serviceCode);
            } else {
                if (mBusinessService.getMActionType() != null) {
                    mActionTypeCon = mBusinessService.getMActionType().getMActionTypeCon();
                }
            }

            // Action type 1 = find, 2 = save, 3 = delete, 4 = update, and any other value goes to
            // otherService with a plain transaction.
            switch (mActionTypeCon) {
                case 1:
                    //调用调度处理Action将结果集返回给页面
                    result = findService(logInNo, serviceCode, serviceParamList, mActionTypeCon);
                    break;

                case 2:
                    //调用调度处理Action将结果集返回给页面
                    result = saveService(logInNo, serviceCode, serviceParamList, mActionTypeCon);
                    break;

                case 3:
                    //调用调度处理Action将结果集返回给页面
                    result = deleteService(logInNo, serviceCode, serviceParamList, mActionTypeCon);
                    break;

                case 4:
                    //调用调度处理Action将结果集返回给页面
                    result = updateService(logInNo, serviceCode, serviceParamList, mActionTypeCon);
                    break;

                default:
                    //调用调度处理Action将结果集返回给页面
                    result = otherService(logInNo, serviceCode, serviceParamList, mActionTypeCon);
                    break;
            }

            if ("saveInMatter".equals(serviceCode)) {
                // For saveInMatter, the session's "detailData" is overwritten only when it already
                // equals the new result. This puts the freshly returned instance in place of an
                // equal stale one and leaves unrelated session data untouched.
                if (ActionContext.getContext().getSession() != null &&
                        ActionContext.getContext().getSession().get("detailData") != null &&
                        ActionContext.getContext().getSession().get("detailData").equals(result)) {
                    ActionContext.getContext().getSession().put("detailData", result);
                }
            }

            success = true;
        } catch (Exception e) {
            logger.error(new StringBuilder().append("Params(user=").append(userCode).append(",params=").append((serviceParamList ==
                        null ? "" : serviceParamList.toString())).append(",businessService=").append(serviceCode).append(") failed to run.").toString(), e);
            e.printStackTrace();
            // The returned mapped exception is thrown. Its action type is re-read from the
            // metadata because mActionTypeCon is scoped inside the try block.
            throw handleException(e, mBusinessService != null && mBusinessService.getMActionType() != null
                    ? mBusinessService.getMActionType().getMActionTypeCon() : 0);
        } finally {
            // Runs for every call, including the early-returning login branches. For codes other
            // than logIn, logOut and ssoInit, the context under the current key is freed when a
            // web service session id exists and the key does not contain that id.
            if (!"logIn".equalsIgnoreCase(serviceCode)
                    && !"logOut".equalsIgnoreCase(serviceCode)
                    && !"ssoInit".equalsIgnoreCase(serviceCode)) {
                String sessionID = WebServiceContext.instance().getSessionID();

                //释放用户工作会话上下文
                if (sessionID != null && logInNo != null
                        && !logInNo.contains(sessionID)) {
                    ServiceContext._singleton().freeContext(logInNo);
                }
            }

            // Removes the connection registered under the key. For dispatched services this is the
            // composite "loginNo/activity" key, and for login branches it is the raw value.
            ServiceContext._singleton().removeConnection(logInNo);

            if (success) {
                // Fires only after a successful dispatch, passing the composite key, the possibly
                // renamed service code and the original parameters.
                EventEngine.instance().
                        trigger(Thread.currentThread(), "onServiceInvoker",
                                new Object[]{logInNo, serviceCode,
                                    serviceParamList}, true);
            }
        }

        // Reached only by dispatched services, since every login branch returns earlier.
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            try {
                logger.info(new StringBuilder("Params(user=").append(userCode).append(",params=").append((serviceParamList ==
                            null ? "" : serviceParamList.toString())).append(",businessService=").append(serviceCode).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
            } catch (Exception exp) {
                // The parameter list's toString may throw on custom parameter objects. In that
                // case the log is repeated with "error" in place of the parameters.
                logger.info(new StringBuilder("Params(user=").append(userCode).append(",params=").append("error").append(",businessService=").append(serviceCode).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
            }
        }

        return result;
    }

    /**
     * 功能：更新数据的业务服务.
     * @return 返回更新操作后的结果
     */
    public Object updateService(String logInNo, String serviceCode,
                                List serviceParamList, short mActionTypeCon)
            throws Exception {
        // The dispatcher runs first and the workflow runs second, both in one transaction. A
        // workflow failure therefore rolls back the update, and the original exception is rethrown
        // unchanged.
        TransactionManager tm = TransactionManager.start();

        try {
            Object result = getServiceDispatcher().serviceInvoker(logInNo, serviceCode,
                    serviceParamList);
            serviceWorkFlow(logInNo, mActionTypeCon, serviceParamList,
                            ServiceContext._singleton().getActivity(logInNo),
                            serviceCode, result);
            tm.commit();

            return result;
        } catch (Exception ex) {
            tm.rollback();

            throw ex;
        }
    }

    public Object otherService(String logInNo, String serviceCode,
                               List serviceParamList, short mActionTypeCon)
            throws Exception {
        // No workflow step runs for other action types; mActionTypeCon is accepted only to match
        // the sibling methods.
        TransactionManager tm = TransactionManager.start();
        Object result = null;

        try {
            result = getServiceDispatcher().serviceInvoker(logInNo, serviceCode,
                    serviceParamList);
            tm.commit();

            return result;
        } catch (Exception ex) {
            tm.rollback();

            throw ex;
        }
    }

    /**
     * 功能：删除数据的业务服务.
     * @return 返回删除操作后的结果
     */
    public Object deleteService(String logInNo, String serviceCode,
                                List serviceParamList, short mActionTypeCon)
            throws Exception {
        // Unlike save and update, the workflow step runs before the dispatcher and receives a null
        // result. Action type 3 reads the object from the parameters, and the workflow removal and
        // the delete commit or roll back together.
        TransactionManager tm = TransactionManager.start();
        Object result = null;
        try {
            serviceWorkFlow(logInNo, mActionTypeCon, serviceParamList,
                            ServiceContext._singleton().getActivity(logInNo),
                            serviceCode,
                            null);
            result = getServiceDispatcher().serviceInvoker(logInNo, serviceCode,
                    serviceParamList);
            tm.commit();

            return result;
        } catch (Exception ex) {
            tm.rollback();

            throw ex;
        }
    }

    /**
     * 功能：保存数据的业务服务.
     * @return 返回保存操作后的结果
     */
    public Object saveService(String logInNo, String serviceCode,
                              List serviceParamList, short mActionTypeCon)
            throws Exception {
        // Save results feed serviceWorkFlow, where action type 2 submits each returned value
        // object. Any failure rolls back both the save and the workflow submission.
        TransactionManager tm = TransactionManager.start();
        Object result = null;

        try {
            result = getServiceDispatcher().serviceInvoker(logInNo, serviceCode,
                    serviceParamList);
            serviceWorkFlow(logInNo, mActionTypeCon, serviceParamList,
                            ServiceContext._singleton().getActivity(logInNo),
                            serviceCode, result);
            tm.commit();

            return result;
        } catch (Exception ex) {
            tm.rollback();

            throw ex;
        }
    }

    /**
     * Codes in this list skip the transaction in findService. Membership is tested with contains,
     * so order and repeated entries have no effect.
     */
    private List<String> find = CollectionUtils.list("findByCond", "findAll",
                                "findByPrimaryKey", "findByProperties",
                                "findByProperty", "findLikeProperty",
                                "findNextLayer", "findWfBizMailByPrimaryKey",
                                "findNnReadWfBizMailBySrcOid", "findAllWfProcess",
                                "findAllMenu", "getMenu",
                                "findMessageByType", "findMessageList",
                                "findMessageList", "findMessageList",
                                "findMessageListByRead",
                                "findByHQL", "findByHQLPage",
                                "findBySQL", "guidefindbysql",
                                "guidequeryHQL", "guidequeryHQLPage",
                                "findListByCond","findListBySQLCond" ,
                                "findDataListByCond","findDataListCountsByCond");

    /**
     * Listed codes run without a transaction. Any other find code runs inside one, with the
     * permission filter applied before commit, and any exception that is not already a
     * BfpException is wrapped in one.
     */
    public Object findService(String logInNo, String serviceCode,
                              List serviceParamList, short mActionTypeCon)
            throws BfpException {
        if (find.contains(serviceCode))
            return findServiceNoTrans(logInNo, serviceCode, serviceParamList, mActionTypeCon);
        TransactionManager tm = TransactionManager.start();
        try {
            Object result = getServiceDispatcher().serviceInvoker(logInNo, serviceCode,
                    serviceParamList);
            result = servicePermission(logInNo, serviceCode, mActionTypeCon, result);
            tm.commit();
            return result;
        } catch (Exception e) {
            tm.rollback();
            throw (e instanceof BfpException ? (BfpException) e : new BfpException(e));
        }
    }

    /**
     * Same dispatch and permission filtering as findService but with no transaction, so no commit
     * or rollback is issued here.
     */
    public Object findServiceNoTrans(String logInNo, String serviceCode,
                              List serviceParamList, short mActionTypeCon)
            throws BfpException {
        try {
            Object result = getServiceDispatcher().serviceInvoker(logInNo, serviceCode,
                    serviceParamList);
            result = servicePermission(logInNo, serviceCode, mActionTypeCon, result);
            return result;
        } catch (Exception e) {
            throw (e instanceof BfpException ? (BfpException) e : new BfpException(e));
        }
    }

    /**
     * Runs the import with no transaction of its own. The catch block only rethrows, so exceptions
     * reach serviceInvoker's handler unchanged.
     */
    public Object importData(String logInNo, String serviceCode,
                             List serviceParamList)
            throws Exception {
        Object result = null;

        try {
            result = getServiceDispatcher().serviceInvoker(logInNo, serviceCode,
                    serviceParamList);

            return result;
        } catch (Exception ex) {
            throw ex;
        }
    }

    //------------------------- Private Methods [Begin] -------------------------

    /**
     * 功能：提供接口远程服务登录的操作.
     */
    private OnLineUser serviceLogIn(String userCode, String userPassword, String fromIP, String fromHost)
            throws BfpException {
        OnLineUser bOnLineUser = null;
        Connection connection = null;
        TransactionManager tm = TransactionManager.start();
        try {
            // 进行用户登录身份认证，认证成功后得到用户值对象
            bOnLineUser = getIdentityAuthentication().login(userCode, userPassword);
            if (bOnLineUser == null) {
                // A failed authentication returns null without storing anything in the context.
                return bOnLineUser;
            }
            String logInNo = bOnLineUser.getLogInNo();
            UserVO bUserVO = bOnLineUser.getUserVO();

            ServiceContext._singleton().setUser(logInNo, bUserVO);
            serviceLogLogin(logInNo, true, bUserVO, fromIP, fromHost);
            tm.commit();

            connection = DataSourceUtil._singleton().getConnection();
            connection.setAutoCommit(false);
            ObjectIdGenerator.getObjectIDServer(connection);
            connection.commit();
        } catch (Exception e) {
            tm.rollback();
            logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to excecute sql.").toString(), e);
            // Non-BfpException failures are wrapped in a BfpException; a BfpException is rethrown
            // as is.
            throw (e instanceof BfpException ? (BfpException) e : new BfpException(e));
        } finally {
            try {
                if (connection != null) {
                    // Runs on every exit. After a successful commit this rollback has nothing
                    // pending; after a failure it discards the id-generator work before the
                    // connection is closed.
                    connection.rollback();
                    connection.close();
                }
            } catch (SQLException e1) {
                logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to close connection.").toString(), e1);
                // Because this is inside finally, a close failure replaces any exception already
                // in flight with a new BfpException carrying only the SQL message.
                throw new BfpException(e1.getMessage());
            }
        }

        return bOnLineUser;
    }

    /**
     * 功能：取得工作流程处理引擎.
     * @return 工作流程处理引擎
     */
    private IWorkFlowDomain getWorkFlowDomain(String loginNO) {
        // A bean is fetched and initialised with the login number on every call, so each workflow
        // operation in serviceWorkFlow works against a freshly initialised domain.
        IWorkFlowDomain flowDomain =
                (IWorkFlowDomain) BeanFactoryUtil._singleton().
                getBean("workFlowDomain");

        flowDomain.initial(loginNO);

        return flowDomain;
    }

    private IPermissionDomain getPermissionDomain(String logInNo) {
        // Returns the permission bean bound to the given login number; servicePermission uses it
        // to read roles, granted activities and companies.
        IPermissionDomain permissionDomain =
                (IPermissionDomain) BeanFactoryUtil._singleton().
                getBean("permissionDomain");
        permissionDomain.setLoginNo(logInNo);

        return permissionDomain;
    }

    private IMessageDomain getMessageDomain(String logInNo) {
        // Returns the message bean bound to the given login number, following the same pattern as
        // the permission domain.
        IMessageDomain messageDomain =
                (IMessageDomain) BeanFactoryUtil._singleton().
                getBean("messageDomain");
        messageDomain.setLoginNo(logInNo);

        return messageDomain;
    }

    private void serviceWorkFlow(String loginNo,
                                 short actionTypeCon,
                                 List serviceParamList,
                                 MActivity mActivity,
                                 String serviceCode,
                                 Object ret) throws BfpException {
        // Workflow handling applies only to activities that are in process and have an oid.
        // Placeholder activities with a null oid always return here.
        if (!mActivity.isInProcess() || mActivity.getOid() == null) {
            return;
        }
        switch (actionTypeCon) {
        case 2:
            // For a collection result, each IBfpValueObject element is handled on its own. It is
            // pulled back first when flagged, skipped when marked wrong, and then submitted.
            if (ret instanceof Collection) {
                Iterator it = ((Collection) ret).iterator();
                while (it != null && it.hasNext()) {
                    Object obj = it.next();

                    if (obj instanceof IBfpValueObject) {
                        IBfpValueObject bfpValueObject =
                                ((IBfpValueObject) obj);
                        Boolean isWorkFlow =
                                bfpValueObject == null ? new Boolean(false) :
                                (Boolean) bfpValueObject.getAddInfo("isWorkFlow");
                        Object oprStatus = bfpValueObject.getAddInfo("oprStatus");
                        // The pull-back needs isWorkFlow TRUE and oprStatus equal to Short 2.
                        // Because (short) 2 autoboxes to Short, an Integer 2 in oprStatus does not
                        // match. The returned object replaces the element for the remaining steps.
                        if (isWorkFlow != null && isWorkFlow &&
                            oprStatus != null &&
                            oprStatus.equals((short) 2)) {
                            bfpValueObject = getWorkFlowDomain(loginNo).
                                             pullBackData(bfpValueObject);
                        }

                        Boolean isWrong = bfpValueObject.getAddInfo("wrong") == null ? null : (Boolean) bfpValueObject.getAddInfo("wrong");
                        // Elements carrying addInfo "wrong" = TRUE are skipped, and the loop moves
                        // on to the next element.
                        if (isWrong != null && isWrong) {
                            continue;
                        }

                        // Only plusSignSubmit is special-cased for collections; multiSubmitAudit
                        // gets its own route only for a single returned object below.
                        if (serviceCode.equals("plusSignSubmit")) {
                            getWorkFlowDomain(loginNo).
                                    plusSignSubmit(bfpValueObject);
                        } else {
                            getWorkFlowDomain(loginNo).
                                    submitData(bfpValueObject);
                        }

                    }
                }
            } else {
                // A single returned value object goes through the same pull-back and wrong checks
                // as collection elements.
                if (ret instanceof IBfpValueObject) {
                    IBfpValueObject bfpValueObject =
                            (IBfpValueObject) ret;
                    Boolean isWorkFlow =
                            bfpValueObject == null ? new Boolean(false) :
                            (Boolean) bfpValueObject.getAddInfo("isWorkFlow");
                    Object oprStatus = bfpValueObject.getAddInfo("oprStatus");
                    if (isWorkFlow != null && isWorkFlow &&
                        oprStatus != null &&
                        oprStatus.equals((short) 2)) {
                        bfpValueObject = getWorkFlowDomain(loginNo).
                                         pullBackData(bfpValueObject);
                    }

                    Boolean isWrong = bfpValueObject.getAddInfo("wrong") == null ? null : (Boolean) bfpValueObject.getAddInfo("wrong");
                    if (isWrong != null && isWrong) {
                        // This break leaves the whole switch, so a single object marked wrong is
                        // not submitted.
                        break;
                    }

                    if (serviceCode.equals("multiSubmitAudit")) {
                        getWorkFlowDomain(loginNo).
                                multiSubmitData(bfpValueObject);
                    }
                    else if (serviceCode.equals("plusSignSubmit")) {
                        getWorkFlowDomain(loginNo).
                                plusSignSubmit(bfpValueObject);
                    } else {
                        getWorkFlowDomain(loginNo).submitData(bfpValueObject);
                    }
                }
            }
            break;

        case 3:
            // Delete workflow runs only with exactly one parameter. Its value is either a
            // BfpValueObject or a List whose first element is used, so an empty list throws and
            // rolls back the delete transaction.
            if (serviceParamList.size() == 1) {
                ServiceParam param = (ServiceParam) serviceParamList.get(0);
                BfpValueObject bfpValueObject = null;
                if (param.getParam() instanceof BfpValueObject) {
                    bfpValueObject = (BfpValueObject) param.getParam();
                } else if (param.getParam() instanceof List) {
                    bfpValueObject =
                            (BfpValueObject) ((List) ((ServiceParam) serviceParamList.get(0)).
                    getParam()).
                            get(0);
                }

                // Objects with status 1 are never removed from the workflow. Any other status is
                // removed only when isWorkFlow is TRUE.
                if (bfpValueObject != null &&
                    bfpValueObject.getStatus() != 1) {
                    Boolean isWorkFlow = bfpValueObject == null ? Boolean.FALSE :
                            (Boolean) bfpValueObject.
                             getAddInfo("isWorkFlow");
                    if (isWorkFlow != null && isWorkFlow) {
                        getWorkFlowDomain(loginNo).removeData(bfpValueObject);
                    }
                }
            }
            break;
        case 4:
            // Update workflow uses the first parameter's value as it was passed in, not the
            // dispatcher's result, and pulls it back when it is flagged as workflow data.
            Object oldParam =((ServiceParam)serviceParamList.get(0)).getParam();
            if(oldParam instanceof IBfpValueObject){
                IBfpValueObject oldValueObject = (IBfpValueObject)oldParam;
                Boolean isWorkFlow =
                    oldValueObject == null ? new Boolean(false) :
                    (Boolean)oldValueObject.getAddInfo("isWorkFlow");
                if(isWorkFlow != null && isWorkFlow) {
                    getWorkFlowDomain(loginNo).pullBackData(oldValueObject);
                }
            }
            break;
        default:

            break;
        }
    }



    /**
     * Filters getMenu results. The filter applies when the result is a 3-element List, unless the
     * current activity has an oid and the user is an admin. Element 1 holds the candidate
     * MValueObject array, and the same value object is modified in place and returned.
     */
    public Object servicePermission(String logInNo,
                                    String serviceCode,
                                     short mActionTypeCon,
                                    Object value) throws BfpException {

        //非管理员时，按用户角色权限过滤菜单中的业务节点
        if (serviceCode.equals("getMenu") && value instanceof List &&
                ((List) value).size() == 3 &&
                (ServiceContext._singleton().getActivity(logInNo) == null ||
                 ServiceContext._singleton().getActivity(logInNo).getOid() ==
                 null
                 ||
                 !ServiceContext._singleton().getUser(logInNo).isAdmin())) {
            MValueObject[] mActivities = (MValueObject[]) ((List) value).get(1);
            // An empty or null candidate array is passed through unfiltered.
            if (mActivities == null || mActivities.length == 0) {
                return value;
            } else {
                IPermissionDomain permissionDomain = getPermissionDomain(logInNo);

                // Collects every activity granted by the roles of the user held under this login
                // number.
                List allActivities =(List) permissionDomain.getMActivitys(permissionDomain.getRoles(ServiceContext._singleton().getUser(logInNo)));
                // When running inside a servlet request, the user's companies are also stored in
                // the HTTP session as "user_all_company".
                if (ServiceContext._singleton().getUser(logInNo) != null && ServletActionContext.getRequest() != null) {
                    Collection companies =permissionDomain.getCompany(ServiceContext._singleton().getUser(logInNo));
                    ServletActionContext.getRequest().getSession().setAttribute("user_all_company",companies);
                }

                if (allActivities == null) {
                    ((List) value).set(1, null);
                    return value;
                } else {
                    // Keeps only granted activities that also appear among the candidates,
                    // matching them with MActivity.equals through List.contains.
                    ArrayList result = new ArrayList();
                    List allowed = Arrays.asList(mActivities);
                    Iterator it = allActivities.iterator();
                    while (it.hasNext()) {
                        MActivity mActivity = (MActivity) it.next();
                        if (allowed.contains(mActivity)) {
                            result.add(mActivity);
                        }
                    }
                    // Sorts by getOrder ascending, so orders 3, 1, 2 become 1, 2, 3.
                    // Collections.sort is stable, so equal orders keep their granted-list order.
                    Collections.sort(result, new Comparator() {
                        public int compare(Object arg0, Object arg1) {
                            MActivity s1 = (MActivity) arg0;
                            MActivity s2 = (MActivity) arg1;
                            if (s1.getOrder() > s2.getOrder())
                                return 1;
                            else if (s1.getOrder() < s2.getOrder())
                                return -1;
                            else
                                return 0;
                        }

                    });
                    ((List) value).set(1,
                                      result.toArray(new MValueObject[0]));
                    return value;
                }
            }
        }

        return value;
    }

    /**
     * 功能：处理服务调用过程中抛出的异常，将异常分为业务异常和系统异常两种.
     * @param e 服务调用过程中抛出的异常
     */
    private BfpException handleException(Throwable e,
                                                    short mActionTypeCon) throws BfpException {
        // The order of these checks matters. A BfpException with a message is returned as the same
        // instance, so the remark changes below mutate it. A BfpException with a null message
        // falls through to the later branches.
        BfpException bfpException = null;

        if (e.getMessage() != null && e instanceof BfpException) {
            bfpException = (BfpException) e;
        } else if (e.getMessage() != null && e.getMessage().startsWith("#BFP#")) {
            // A message starting with "#BFP#" becomes a business exception whose text is the
            // message minus those five characters.
            bfpException = new BfpException(e.getMessage().substring(5));
        } else if (e instanceof InvocationTargetException) {
            Throwable ex = ((InvocationTargetException) e).getTargetException();

            // Reflective wrapping is peeled off recursively, so the target exception goes through
            // the same rules.
            bfpException = handleException(ex, mActionTypeCon);
        } else if (e instanceof BfpRedirectException) {
            bfpException = (BfpRedirectException) e;
        } else if (e instanceof DataIntegrityViolationException) {
            DataIntegrityViolationException dve = (DataIntegrityViolationException) e;
            String tableName = "";
            // Inspects the cause's cause. SQL state "23000" is the standard integrity-constraint
            // class, and a message starting with "DELETE" marks a delete that is blocked by
            // referencing data.
            if (e.getCause() != null && e.getCause().getCause() != null && e.getCause().getCause() instanceof BatchUpdateException) {
                BatchUpdateException be = (BatchUpdateException)e.getCause().getCause();
                if ("23000".equals(be.getSQLState()) && be.getMessage() != null && be.getMessage().startsWith("DELETE")) {
                    try {
                        String msg = be.getMessage();
                        // The table name is taken from the text after "dbo." up to the first quote
                        // followed by a comma. For example, "...dbo.TOrder\", ..." gives "TOrder",
                        // and dropping its first character gives the code "Order".
                        msg = msg.substring(msg.indexOf("dbo.") + 4, msg.length());
                        tableName = msg.substring(0, msg.indexOf("\",") );
                        // 表名取自数据库错误信息，拼入SQL前转义单引号
                        String quotedName = tableName.replace("'", "''");
                        String quotedCode = tableName.substring(1, tableName.length()).replace("'", "''");
                        // Searches the class metadata table by table name or code. The first row's
                        // className is put into a message saying that business data of that class
                        // still references the record and it cannot be deleted.
                        List lists = BfpExceptionUtil._singleton().getBfpExceptionDomain().getBfpDao().findBySQL("SELECT fname className from TMCLASS where (ftableName='" + quotedName + "' or fcode='" + quotedCode + "')", true);
                        if (lists.size() > 0) {
                            Map item = (Map) lists.get(0);
                            bfpException = (new BfpException("业务数据【" + item.get("className") + "】已引用该数据不可删除，请核实！"));
                            return bfpException;
                        }
                    } catch (Exception ex) {}
                    bfpException =
                            (SysException) BfpExceptionUtil._singleton().getBfpException("S-SYS-#BFP#-000010");

                } else {
                    bfpException =
                            (SysException) BfpExceptionUtil._singleton().getBfpException("S-SYS-#BFP#-000003");
                }
            } else {
                bfpException =
                        (SysException) BfpExceptionUtil._singleton().getBfpException("S-SYS-#BFP#-000003");
            }
        } else if (e instanceof HibernateException) {
            bfpException =
                    BfpExceptionUtil._singleton().getBfpException("S-SYS-#BFP#-000003");
        } else if (e.getMessage() == null && e.getCause() != null) {
            // A throwable with no message but with a cause is mapped by its cause instead.
            Throwable ex = e.getCause();
            bfpException =
                    handleException(ex, mActionTypeCon);
        } else {
            bfpException =
                    BfpExceptionUtil._singleton().getBfpException("S-SYS-#BFP#-000004");
        }
        // A null remark is filled with the message as it stands. An existing remark has its
        // newlines removed and its double quotes turned into single quotes.
        if (bfpException.getRemark() == null) {
            bfpException.setRemark(bfpException.getMessage());
        } else {
            bfpException.setRemark(bfpException.getRemark().replaceAll("\\n",
                    ""));
            bfpException.setRemark(bfpException.getRemark().replaceAll("\"","'"));
        }
        return bfpException;
    }

    /**
     * 功能：提供AD远程服务登录的操作.
     */
    private OnLineUser initLdapLogin(BfpAdUser bfpADUser, String fromIP, String fromHost)
            throws BfpException {
        // Directory login with no TransactionManager and no login log entry. On success it stores
        // the user, client IP and host under the login number, then runs the id-generator step on
        // its own connection, as serviceLogIn does.
        OnLineUser bOnLineUser = null;
        Connection connection = null;
        try {
            // 进行用户登录身份认证，认证成功后得到用户值对象
            bOnLineUser =  getIdentityAuthentication().ldapLogin(bfpADUser);
            if (bOnLineUser == null) {
                return bOnLineUser;
            }
            String logInNo = bOnLineUser.getLogInNo();
            UserVO bUserVO = bOnLineUser.getUserVO();

            ServiceContext._singleton().setUser(logInNo, bUserVO);
            ServiceContext._singleton().setFromIP(logInNo, fromIP);
            ServiceContext._singleton().setFromHost(logInNo, fromHost);
            connection = DataSourceUtil._singleton().getConnection();
            connection.setAutoCommit(false);
            ObjectIdGenerator.getObjectIDServer(connection);
            connection.commit();
        } catch (SQLException e) {
            logger.error(new StringBuilder().append("User(").append(bfpADUser.getUserName()).append(") ").append("failed to excecute sql.").toString(), e);
            throw new BfpException(e.getMessage());
        } catch (BfpException e) {
            logger.error(new StringBuilder().append("User(").append(bfpADUser.getUserName()).append(") ").append("failed to LogIn.").toString(), e);
            throw e;
        } finally {
            try {
                if (connection != null) {
                    connection.rollback();
                    connection.close();
                }
            } catch (SQLException e1) {
                logger.error(new StringBuilder().append("User(").append(bfpADUser.getUserName()).append(") ").append("failed to close connection.").toString(), e1);
                throw new BfpException(e1.getMessage());
            }
        }
        return bOnLineUser;
    }

    /**
     * 功能：提供AD远程服务登录的操作.
     */
    private OnLineUser initLdapAutoLogin(String autoUserCode, String fromIP, String fromHost)
            throws BfpException {
        // Same flow as initLdapLogin, but the identity check is ldapAutoLogin with a user code and
        // no directory user object.
        OnLineUser bOnLineUser = null;
        Connection connection = null;
        try {
            // 进行用户登录身份认证，认证成功后得到用户值对象
            bOnLineUser =  getIdentityAuthentication().ldapAutoLogin(autoUserCode);
            if (bOnLineUser == null) {
                return bOnLineUser;
            }
            String logInNo = bOnLineUser.getLogInNo();
            UserVO bUserVO = bOnLineUser.getUserVO();

            ServiceContext._singleton().setUser(logInNo, bUserVO);
            ServiceContext._singleton().setFromIP(logInNo, fromIP);
            ServiceContext._singleton().setFromHost(logInNo, fromHost);
            connection = DataSourceUtil._singleton().getConnection();
            connection.setAutoCommit(false);
            ObjectIdGenerator.getObjectIDServer(connection);
            connection.commit();
        } catch (SQLException e) {
            logger.error(new StringBuilder().append("User(").append(autoUserCode).append(") ").append("failed to excecute sql.").toString(), e);
            throw new BfpException(e.getMessage());
        } catch (BfpException e) {
            logger.error(new StringBuilder().append("User(").append(autoUserCode).append(") ").append("failed to LogIn.").toString(), e);
            throw e;
        } finally {
            try {
                if (connection != null) {
                    connection.rollback();
                    connection.close();
                }
            } catch (SQLException e1) {
                logger.error(new StringBuilder().append("User(").append(autoUserCode).append(") ").append("failed to close connection.").toString(), e1);
                throw new BfpException(e1.getMessage());
            }
        }
        return bOnLineUser;
    }

    /**
     * 功能：提供Cas远程服务登录的操作.
     */
    private OnLineUser casLogin(String userCode, String fromIP, String fromHost)
            throws BfpException {
        // Same flow as the directory logins, with authentication delegated to casLogin using only
        // a user code.
        OnLineUser bOnLineUser = null;
        Connection connection = null;
        try {
            // 进行用户登录身份认证，认证成功后得到用户值对象
            bOnLineUser =  getIdentityAuthentication().casLogin(userCode);
            if (bOnLineUser == null) {
                return bOnLineUser;
            }
            String logInNo = bOnLineUser.getLogInNo();
            UserVO bUserVO = bOnLineUser.getUserVO();

            ServiceContext._singleton().setUser(logInNo, bUserVO);
            ServiceContext._singleton().setFromIP(logInNo, fromIP);
            ServiceContext._singleton().setFromHost(logInNo, fromHost);
            connection = DataSourceUtil._singleton().getConnection();
            connection.setAutoCommit(false);
            ObjectIdGenerator.getObjectIDServer(connection);
            connection.commit();
        } catch (SQLException e) {
            logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to excecute sql.").toString(), e);
            throw new BfpException(e.getMessage());
        } catch (BfpException e) {
            logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to LogIn.").toString(), e);
            throw e;
        } finally {
            try {
                if (connection != null) {
                    connection.rollback();
                    connection.close();
                }
            } catch (SQLException e1) {
                logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to close connection.").toString(), e1);
                throw new BfpException(e1.getMessage());
            }
        }
        return bOnLineUser;
    }

    private Map wsAutoLogin(String userCode, String fromIP, String fromHost) throws BfpException {
        // Checks the license first and stores it in the web service request session both as text
        // and as an object. This happens even if authentication then fails and the method returns
        // null.
        OnLineUser bOnLineUser = null;
        Connection connection = null;
        Map map = new ConcurrentPutHashMap();
        try {
            LicenseInfo licenseInfo = new LicenseManager().checkLicense();
            WebServiceContext.instance().getRequest().getSession().setAttribute("license", licenseInfo.toString());
            WebServiceContext.instance().getRequest().getSession().setAttribute("licenseInfo", licenseInfo);
            // 进行用户登录身份认证，认证成功后得到用户值对象
            bOnLineUser = getIdentityAuthentication().ldapAutoLogin(userCode);
            if (bOnLineUser == null) {
                return null;
            }
            String logInNo = bOnLineUser.getLogInNo();
            UserVO bUserVO = bOnLineUser.getUserVO();
            // The login time is set on the online user object, which is not returned; the caller
            // receives only the map.
            bOnLineUser.setLoginTime(new Timestamp(System.currentTimeMillis()));
            ServiceContext._singleton().setUser(logInNo, bUserVO);
            ServiceContext._singleton().setFromIP(logInNo, fromIP);
            ServiceContext._singleton().setFromHost(logInNo, fromHost);
            //登录WebService
            logInNo = new StringBuilder().append(ServiceContext._singleton().getLogInNo()).append("/Virtual_WS").toString();

            ServiceContext._singleton().setUser(logInNo, bUserVO);

            map.put("user", bUserVO);
            //创建SESSION，并保存USER

            Map session = WebServiceContext.instance().createSession();
            session.put("type", "service");
            session.put("WS_UserInfo", map);

            connection = DataSourceUtil._singleton().getConnection();
            connection.setAutoCommit(false);
            ObjectIdGenerator.getObjectIDServer(connection);
            connection.commit();
        } catch (SQLException e) {
            logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to excecute sql.").toString(), e);
            throw new BfpException(e.getMessage());
        } catch (BfpException e) {
            logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to LogIn.").toString(), e);
            throw e;
        } finally {
            try {
                if (connection != null) {
                    connection.rollback();
                    connection.close();
                }
            } catch (SQLException e1) {
                logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to close connection.").toString(), e1);
                throw new BfpException(e1.getMessage());
            }
        }
        return map;
    }

    /**
     * Password-based web service login. It follows the same steps as wsAutoLogin, but
     * authenticates with login and also writes a login log entry.
     */
    private Map wsLogin(String userCode, String userPassword, String fromIP, String fromHost) throws BfpException {
        OnLineUser bOnLineUser = null;
        Connection connection = null;
        Map map = new ConcurrentPutHashMap();
        try {
            LicenseInfo licenseInfo = new LicenseManager().checkLicense();
            WebServiceContext.instance().getRequest().getSession().setAttribute("license", licenseInfo.toString());
            WebServiceContext.instance().getRequest().getSession().setAttribute("licenseInfo", licenseInfo);

            // 进行用户登录身份认证，认证成功后得到用户值对象
            bOnLineUser = getIdentityAuthentication().login(userCode, userPassword);
            if (bOnLineUser == null) {
                return null;
            }
            String logInNo = bOnLineUser.getLogInNo();
            UserVO bUserVO = bOnLineUser.getUserVO();
            bOnLineUser.setLoginTime(new Timestamp(System.currentTimeMillis()));
            ServiceContext._singleton().setUser(logInNo, bUserVO);
            ServiceContext._singleton().setFromIP(logInNo, fromIP);
            ServiceContext._singleton().setFromHost(logInNo, fromHost);
            //登录WebService
            logInNo = new StringBuilder().append(ServiceContext._singleton().getLogInNo()).append("/Virtual_WS").toString();

            ServiceContext._singleton().setUser(logInNo, bUserVO);

            map.put("user", bUserVO);
            //创建SESSION，并保存USER

            Map session = WebServiceContext.instance().createSession();
            session.put("type", "service");
            session.put("WS_UserInfo", map);

            connection = DataSourceUtil._singleton().getConnection();
            connection.setAutoCommit(false);
            // The login log is written under the "/Virtual_WS" key rather than the raw login
            // number, after the JDBC connection has been opened.
            serviceLogLogin(logInNo,true,bUserVO,fromIP,fromHost);
            ObjectIdGenerator.getObjectIDServer(connection);
            connection.commit();
        } catch (SQLException e) {
            logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to excecute sql.").toString(), e);
            throw new BfpException(e.getMessage());
        } catch (BfpException e) {
            logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to LogIn.").toString(), e);
            throw e;
        } finally {
            try {
                if (connection != null) {
                    connection.rollback();
                    connection.close();
                }
            } catch (SQLException e1) {
                logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to close connection.").toString(), e1);
                throw new BfpException(e1.getMessage());
            }
        }
        return map;
    }

    private Map anonymousLogin(String fromIP, String fromHost) throws BfpException {
        OnLineUser bOnLineUser = null;
        Connection connection = null;
        Map map = new ConcurrentPutHashMap();

        // The guest user code is fixed, so every anonymous login is logged and registered under
        // the same user code.
        String userCode = "_anonymous_";
        try {
            LicenseInfo licenseInfo = new LicenseManager().checkLicense();
            WebServiceContext.instance().getRequest().getSession().setAttribute("license", licenseInfo.toString());
            WebServiceContext.instance().getRequest().getSession().setAttribute("licenseInfo", licenseInfo);

            // 构造匿名访客用户
            bOnLineUser = new OnLineUser();

            UserVO userVO = null;
            // The login number is "_anonymous_:" followed by a generated code, which keeps
            // concurrent guests apart in the context.
            String loginNo = userCode + ":" + StringUtils.gennerateCode();
            userVO = new UserVO();
            userVO.setCode(userCode);
            userVO.setName("访客");
            // No authentication takes place; the guest gets fixed user and company oids instead.
            userVO.setOid("_DefaultUserOID001");
            bOnLineUser.setUserVO(userVO);
            bOnLineUser.setLogInNo(loginNo);

            CompanyVO com1 = new CompanyVO();
            com1.setOid("_DefaultCompanyOId");
            userVO.setCompany(com1);
            String logInNo = bOnLineUser.getLogInNo();
            UserVO bUserVO = bOnLineUser.getUserVO();
            bOnLineUser.setLoginTime(new Timestamp(System.currentTimeMillis()));
            ServiceContext._singleton().setUser(logInNo, bUserVO);
            ServiceContext._singleton().setFromIP(logInNo, fromIP);
            ServiceContext._singleton().setFromHost(logInNo, fromHost);
            //登录WebService
            logInNo = new StringBuilder().append(ServiceContext._singleton().getLogInNo()).append("/Virtual_WS").toString();

            ServiceContext._singleton().setUser(logInNo, bUserVO);

            map.put("user", bUserVO);
            //创建SESSION，并保存USER

            Map session = WebServiceContext.instance().createSession();
            session.put("type", "service");
            session.put("WS_UserInfo", map);

            connection = DataSourceUtil._singleton().getConnection();
            connection.setAutoCommit(false);
            ObjectIdGenerator.getObjectIDServer(connection);
            connection.commit();
        } catch (SQLException e) {
            logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to excecute sql.").toString(), e);
            throw new BfpException(e.getMessage());
        } catch (BfpException e) {
            logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to LogIn.").toString(), e);
            throw e;
        } finally {
            try {
                if (connection != null) {
                    connection.rollback();
                    connection.close();
                }
            } catch (SQLException e1) {
                logger.error(new StringBuilder().append("User(").append(userCode).append(") ").append("failed to close connection.").toString(), e1);
                throw new BfpException(e1.getMessage());
            }
        }
        return map;
    }


    /**
     * 功能：提供授权码登录的操作.
     */
    private OnLineUser authLogin(String authCode, String state, String fromIP, String fromHost)
            throws BfpException {
        // Authorization-code login. It validates the code and state, then stores the user, client
        // IP and host, and runs the id-generator step on a dedicated connection.
        OnLineUser bOnLineUser = null;
        Connection connection = null;
        try {
            // 进行用户登录身份认证，认证成功后得到用户值对象
            bOnLineUser = getIdentityAuthentication().authLogin(authCode, state);
            if (bOnLineUser == null) {
                return bOnLineUser;
            }

            String logInNo = bOnLineUser.getLogInNo();
            UserVO bUserVO = bOnLineUser.getUserVO();
            ServiceContext._singleton().setUser(logInNo, bUserVO);
            ServiceContext._singleton().setFromIP(logInNo, fromIP);
            ServiceContext._singleton().setFromHost(logInNo, fromHost);
            connection = DataSourceUtil._singleton().getConnection();
            connection.setAutoCommit(false);
            ObjectIdGenerator.getObjectIDServer(connection);
            connection.commit();
        } catch (SQLException e) {
            // These log lines carry no user identifier because the user is unknown until
            // validation succeeds.
            logger.error("authCode failed to excecute sql.", e);
            throw new BfpException(e.getMessage());
        } catch (BfpException e) {
            logger.error("failed to authCode.", e);
            throw e;
        } finally {
            try {
                if (connection != null) {
                    connection.rollback();
                    connection.close();
                }
            } catch (SQLException e1) {
                logger.error("authCode failed to close connection.", e1);
                throw new BfpException(e1.getMessage());
            }
        }
        return bOnLineUser;
    }

    /**
     * Writes a login record when loginOrOut is true and a logout record when it is false, through
     * a log bean bound to the given login number.
     */
    private void serviceLogLogin(String logInNo, boolean loginOrOut, UserVO userVO, String fromIP, String fromHost)
            throws BfpException {
        ILogDataDomain logDataDomain = (ILogDataDomain) BeanFactoryUtil._singleton().getBean("logDataDomain");
        logDataDomain.setLoginNo(logInNo);
        logDataDomain.logLogin(loginOrOut, userVO, fromIP, fromHost);
    }

    /**
     * 功能：返回业务操作的值对象.
     * @param serviceCode 业务操作的行为编码
     * @return 返回业务操作的值对象
     */
    private MBusinessService getMBusinessService(String logInNo,
                                                 String serviceCode) throws
            BfpException {
        // Performs the same business-service lookup by code that serviceInvoker does inline,
        // returning null when no metadata exists for the code.
        MBusinessServiceDomain mBusinessServiceDomain =
                (MBusinessServiceDomain) BeanFactoryUtil._singleton().getBean(
                        "mBusinessServiceDomain");

        MBusinessService mBusinessService =
                (MBusinessService) mBusinessServiceDomain.findAllByCode(logInNo,
                serviceCode);

        return mBusinessService;
    }
}
