/*
 * Keeps per-request and per-login state for server code behind one shared instance from
 * _singleton(). Thread-local slots hold the current request, response, database connection and a
 * scratch map. Per-login maps of user, company, activity, IP and host are stored as attributes of
 * the current request's HTTP session, or in a per-thread map when no request is set. setRequest
 * must come first so the session-backed maps resolve to that request's session. release at the end
 * of the request clears every thread-local slot and closes the connection.
 */
package org.evlaren.core.controller;

import com.fennorex.ris.util.HParameter;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.evlaren.common.license.BFPLicense;
import org.evlaren.common.util.DataSourceUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * <p>
 * Title: ServiceContext class
 * </p>
 * <p>
 * Description:
 * ServiceContext holds information about some system-level objects such as database connection, user object, activty
 * object etc. We can use ServiceContext.freeContext(logInNo) to release the objects bound to a logInNo.
 * </p>
 */
public class ServiceContext {
    protected Logger logger = Logger.getLogger(ServiceContext.class);
    /**
     * Created lazily in _singleton, which is synchronized so concurrent first calls cannot build
     * two instances.
     */
    private static ServiceContext _singletonInstance;
        
    /**
     * Keyed by thread, not by login number: one connection per thread, reused until it is closed
     * or released.
     */
    private static final ThreadLocal<Connection> hmConnection = new ThreadLocal<>();  // cache
    
    private static final ThreadLocal<HttpServletRequest> _request = new ThreadLocal<>();
    private static final ThreadLocal<HttpServletResponse> _response = new ThreadLocal<>();
    /**
     * Backs the static local methods and is cleared in release.
     */
    private static final ThreadLocal<Map> _localCache = new ThreadLocal<>();   // local cache of variables

    /**
     * Web root path shared by all threads, filled by setServletContext or lazily by
     * getHostRealPath.
     */
    private String hostRealPath = "";

    /**
     * 系统允许的授权
     */
    private BFPLicense bfpLicense = null;
    
    protected ServiceContext() {
    }

    public static synchronized ServiceContext _singleton() {
        if (_singletonInstance == null)
            _singletonInstance = new ServiceContext();
        return _singletonInstance;
    }

    /*****************************************************************************************************
     * PRIVATE PART
     *****************************************************************************************************/
    // HashMap for saving activity object on a LogInNo
    private ConcurrentPutHashMap getHmActivity() {
        // Each per-login map is created on first use under a fixed key. All logins sharing one
        // HTTP session share the map, and without a request it lives only in this thread's
        // fallback map until release.
        ConcurrentPutHashMap hmActivity = (ConcurrentPutHashMap) getSessionValue("context_hmActivity");
        if (hmActivity == null) {
            hmActivity = new ConcurrentPutHashMap();
            setSessionValue("context_hmActivity", hmActivity);
        }
        return hmActivity;
    }

    // HashMap for saving user object on a LogInNo
    private ConcurrentPutHashMap getHmUser() {
        ConcurrentPutHashMap hmUser = (ConcurrentPutHashMap) getSessionValue("context_hmUser");
        if (hmUser == null) {
            hmUser = new ConcurrentPutHashMap();
            setSessionValue("context_hmUser", hmUser);
        }
        return hmUser;
    }

    // HashMap for saving ipAddress on a LogInNo
    private ConcurrentPutHashMap getHmFromIP() {
        ConcurrentPutHashMap hmFromIP = (ConcurrentPutHashMap) getSessionValue("context_hmFromIP");
        if (hmFromIP == null) {
            hmFromIP = new ConcurrentPutHashMap();
            setSessionValue("context_hmFromIP", hmFromIP);
        }

        return hmFromIP;
    }

    // HashMap for saving host on a LogInNo
    private ConcurrentPutHashMap getHmFromHost() {
        ConcurrentPutHashMap hmFromHost = (ConcurrentPutHashMap) getSessionValue("context_hmFromHost");
        if (hmFromHost == null) {
            hmFromHost = new ConcurrentPutHashMap();
            setSessionValue("context_hmFromHost", hmFromHost);
        }

        return hmFromHost;
    }

    /**
     * Activity keys are not cut at "/", unlike user and company keys, so "u42/2" and "u42" are
     * separate entries here.
     */
    public MActivity getActivity(String logInNo) {
        return (MActivity) getHmActivity().get(logInNo);
    }

    public void setActivity(String logInNo, MActivity activity) {
        getHmActivity().put(logInNo, activity);
    }

    public void removeActivity(String logInNo) {
        getHmActivity().remove(logInNo);
    }

    /**
     * logInNo is ignored and a closed connection is replaced with a new one. On failure the error
     * is only logged and whatever cn holds is returned, possibly null.
     */
    public Connection getConnection(String logInNo) {
        Connection cn = hmConnection.get();
        try {
            if(cn==null||cn.isClosed()) {
                cn = DataSourceUtil._singleton().getConnection();
                hmConnection.set(cn);
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return cn;
    }

    public void removeConnection(String logInNo) {
        Connection cn = hmConnection.get();
        try {
            // The slot is cleared even if close fails, so the next getConnection opens a fresh
            // connection.
            if(cn!=null&&!cn.isClosed()) cn.close();
        } catch (Exception e) {
            logger.error(e);
        }
        hmConnection.remove();
    }
    
    public UserVO getUser(String logInNo) {
        // Keys are cut at the first "/", e.g. "u42/2" becomes "u42", so both forms reach one user;
        // a null logInNo is passed to the map unchanged.
        if (logInNo != null && logInNo.indexOf("/") != -1) {
            logInNo = logInNo.substring(0,logInNo.indexOf("/"));
        }
        return (UserVO) getHmUser().get(logInNo);
    }

    public void setUser(String logInNo, UserVO user) {
        // There is no null check here, unlike getUser, so logInNo must be non-null.
        if (logInNo.indexOf("/") != -1) {
            logInNo = logInNo.substring(0,logInNo.indexOf("/"));
        }
        getHmUser().put(logInNo, user);
    }

    public void removeUser(String logInNo) {
        if (logInNo == null) {
            return;
        }
        if (logInNo.indexOf("/") != -1) {
            logInNo = logInNo.substring(0,logInNo.indexOf("/"));
        }
        getHmUser().remove(logInNo);
    }
    
    public CompanyVO getCompany(String logInNo) {
        // Same "/" trimming as for users; logInNo must be non-null.
        if (logInNo.indexOf("/") != -1) {
            logInNo = logInNo.substring(0,logInNo.indexOf("/"));
        }
        return (CompanyVO) getHmCompany().get(logInNo);
    }

    public void setCompany(String logInNo, CompanyVO companyVO) {
        if (logInNo.indexOf("/") != -1) {
            logInNo = logInNo.substring(0,logInNo.indexOf("/"));
        }
        getHmCompany().put(logInNo, companyVO);
    }

    public void removeCompany(String logInNo) {
        if (logInNo == null) {
            return;
        }
        if (logInNo.indexOf("/") != -1) {
            logInNo = logInNo.substring(0,logInNo.indexOf("/"));
        }
        getHmCompany().remove(logInNo);
    }

    private ConcurrentPutHashMap getHmCompany() {
        ConcurrentPutHashMap hmCompany = (ConcurrentPutHashMap) getSessionValue("context_hmCompany");
        if (hmCompany == null) {
            hmCompany = new ConcurrentPutHashMap();
            setSessionValue("context_hmCompany", hmCompany);
        }
        return hmCompany;
    }
    
    /**
     * Frees connection, activity and company only; user, IP and host entries stay. A failure is
     * rethrown with the exception itself as its cause.
     */
    public void freeContext(String logInNo) throws BfpException {
        // removeConnection catches its own errors, so a failure wrapped here comes from the
        // activity or company map removals.
        try {
            removeConnection(logInNo);
            removeActivity(logInNo);
            removeCompany(logInNo);
        } catch (Exception ex) {
            throw new BfpException(ex.getMessage(), ex);
        }
    }

    /**
     * get ipAddress from which logInNo
     * 
     * @param logInNo String
     * @return String
     */
    public String getFromIP(String logInNo) {
        // IP and host entries use the untrimmed logInNo as key.
        return (String) getHmFromIP().get(logInNo);
    }

    public void setFromIP(String logInNo, String fromIP) {
        getHmFromIP().put(logInNo, fromIP);
    }

    public void removeFromIP(String logInNo) {
        getHmFromIP().remove(logInNo);
    }

    /**
     * get host from which logInNo
     * 
     * @param logInNo String
     * @return String
     */
    public String getFromHost(String logInNo) {
        return (String) getHmFromHost().get(logInNo);
    }

    public void setFromHost(String logInNo, String fromHost) {
        getHmFromHost().put(logInNo, fromHost);
    }

    public void removeFromHost(String logInNo) {
        getHmFromHost().remove(logInNo);
    }

    public BFPLicense getBfpLicense() {
        return bfpLicense;
    }
    
    public void setBfpLicense(BFPLicense bfpLicense) {
        this.bfpLicense = bfpLicense;
    }
    
    /**
     * Stored in the session, or in the thread's fallback map when no request is set, under a fixed
     * key.
     */
    public void setLogInNo(String logInNo) {
        setSessionValue("context_logInNo", logInNo);
    }

    public String getLogInNo() {
        return (String)getSessionValue("context_logInNo");
    }
    
    public String getHostUrl() {
        HttpServletRequest req = getRequest();
        // Built from the current request for that request only: its Host header is the client's, so
        // it is kept for no other user. Without a request, the configured host URL.
        if(req!=null) {
            return new StringBuilder(String.valueOf(req.getScheme())).append("://").append(req.getHeader("host")).append(req.getContextPath()).toString();
        }

        // Returns "" rather than null when nothing is configured.
        String configured = HParameter.getHostURL();
        return configured == null ? "" : configured;
    }
    
    /**
     * Read once at construction from the configured host URL.
     */
    private String host = HParameter.getHostURL();
    public String getHost() {
        // While the field is empty, the configured URL is re-read on each call. The
        // request-derived fallback is returned without being stored, so no client's Host header
        // lands in this shared field.
        host = host==null||host.isEmpty()?HParameter.getHostURL():host;
        if(host==null||host.isEmpty())//服务器地址
            return getHostUrl();
        return host;
    }
    
    public String getHostRealPath() {
        // Computed once from the first request's servlet context and then shared with all threads.
        // With no request and no setServletContext call, it stays "".
        if (StringUtils.isEmpty(hostRealPath) && getRequest() != null) {
            hostRealPath = withSeparator(getRequest().getSession().getServletContext().getRealPath("/"));
        }

        return hostRealPath;
    }
    
    /**
     * Overwrites any value cached by getHostRealPath.
     */
    public void setServletContext(ServletContext sc) {
        hostRealPath = withSeparator(sc.getRealPath("/"));
    }

    // callers append paths relative to the web root: it ends with a separator, also where the
    // container (Jetty) gives it without one
    private static String withSeparator(String path) {
        // Example: "/srv/app" becomes "/srv/app/" where the separator is "/", and null stays null.
        return path == null || path.endsWith(java.io.File.separator) ? path : path + java.io.File.separator;
    }
    
    public HttpServletRequest getRequest() {
        return _request.get();
    }
    
    public void setRequest(HttpServletRequest request) {
        // A null argument clears the slot instead of storing null.
        if(request==null)
            _request.remove();
        else
            _request.set(request);
    }
    
    public HttpServletResponse getResponse() {
        return _response.get();
    }
    
    public void setResponse(HttpServletResponse response) {
        if(response==null)
            _response.remove();
        else
            _response.set(response);
    }
    
    /**
     * An instance field, so each thread has its own fallback map for session values used when no
     * request is bound.
     */
    private final ThreadLocal<Map<String,Object>> ses = new ThreadLocal<>();
    private Map<String,Object> getMap() {
        Map<String, Object> map = ses.get();
        if(map==null) {
            map = new HashMap<>();
            ses.set(map);
        }
        return map;
    }
    private Object getSessionValue(String key) {
        // getSession() with no argument creates a session when none exists, so the first use of a
        // request gives it a session.
        HttpSession session = getRequest()==null?null:getRequest().getSession();
        if(session!=null) {
            return session.getAttribute(key);
        }
        return getMap().get(key);
    }
    private void setSessionValue(String key,Object value) {
        HttpSession session = getRequest()==null?null:getRequest().getSession();
        if(session!=null) {
            session.setAttribute(key,value);
        }else
            getMap().put(key,value);
    }
    
    /**
     * 每次请求后，请求所用的资源，在此释放。
     */
    public void release() {
        // Threads may serve later requests, so every slot is cleared to keep this request's
        // objects, fallback values and connection from reaching the next request on the thread.
        _request.remove();
        _response.remove();
        ses.remove();
        // Passing null is fine because removeConnection ignores its argument.
        removeConnection(null);
        _localCache.remove();
    }
    
    public static void local(String key,Object value) {
        // Created per thread on first use; values stay until release.
        Map cache = _localCache.get();
        if(cache==null) {
            cache=new HashMap();
            _localCache.set(cache);
        }
        cache.put(key, value);
    }
    
    public static Object local(String key) {
        Map cache = _localCache.get();
        if(cache!=null) {
            // Null means either the key is absent or nothing was stored on this thread.
            return cache.get(key);
        }
        return null;
    }
}
