/*
 * Exposes JSON endpoints under /engineer, with CORS open to all origins. invoke is the main entry
 * point: it strips quotes from the service code and resolves positional parameters. It then
 * rejects calls that lack a session unless they are engineerLogin or carry the tkey system
 * parameter. After binding a user into ServiceContext through apiAutoLogin, it dispatches on the
 * service code to RIMEngineeringDomain and converts the result with the service code's Jacksons.
 * wxLogin exchanges a WeChat mini-program code for an openid and creates an access token for it.
 * register auto-logs in and passes the login number to the domain's initial.
 */
package org.evlaren.messagecenter.engine.webservice.engineer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;

import net.sf.json.JSONObject;

import org.apache.cxf.rs.security.cors.CrossOriginResourceSharing;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.R;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.BusinessServiceController;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.CGI;
import org.evlaren.messagecenter.engine.webservice.WebServiceConfig;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.engine.webservice.domain.RIMEngineeringDomain;
import org.evlaren.messagecenter.engine.webservice.pojo.SoapMessage;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;

@CrossOriginResourceSharing(allowAllOrigins = true)
@Path("/engineer")
public class EngineeringService {

	/**
	 * Binds a user to ServiceContext for this request and returns the login number. When the
	 * session ID has no session, it first runs the wsAutoLogin service through the businessService
	 * controller as admin. It then takes the session ID WebServiceContext holds after that call
	 * and stores it on the request as "sessionID".
	 */
	public String apiAutoLogin(String userCode, String sessionID)
			throws BfpException {

		// Built from the userCode argument before it is replaced with admin below.
		String activityCode = "Virtual_WS" + userCode;

		Map m = WebServiceContext.instance().getSession(sessionID);
		if (m == null) {
			SystemParametersUtil.getInstance().getValue("tkey");
			// Whatever user code was passed, the fallback login runs as admin.
			userCode = "admin";

			// The temporary login number is made unique by a generated code, and only this
			// wsAutoLogin call uses it.
			String newLoginNo = userCode + ":" + "WSInvoker"
					+ StringUtils.gennerateCode();

			UserVO user = new UserVO();
			user.setCode(userCode);

			ServiceContext._singleton().setLogInNo(newLoginNo);
			ServiceContext._singleton().setUser(newLoginNo, user);
			BusinessServiceController serviceController = (BusinessServiceController) BeanFactoryUtil
					._singleton().getBean("businessService");

			List paramList = new ArrayList();
			paramList.add(new ServiceParam(userCode, String.class));

			serviceController.serviceInvoker(userCode, newLoginNo, activityCode,
					"wsAutoLogin", paramList, null, null, null);

			sessionID = WebServiceContext.instance().getSessionID();
			WebServiceContext.instance().getRequest()
					.setAttribute("sessionID", sessionID);
		}
		// Requires the session to exist and hold WS_UserInfo with a "user" entry, as
		// sendVerificationCode in the domain writes it. Otherwise this dereference fails.
		Map userInfo = (Map) WebServiceContext.instance().getSession(sessionID)
				.get("WS_UserInfo");

		UserVO user = (UserVO) userInfo.get("user");
		userCode = user.getCode();
		// The final login number ties the user to the session. For example, user code "u01" and
		// session "s9" give "u01:s9".
		String newLoginNo = userCode + ":" + sessionID;
		ServiceContext._singleton().setLogInNo(newLoginNo);
		ServiceContext._singleton().setUser(newLoginNo, user);
		ServiceContext._singleton().setCompany(newLoginNo, user.getCompany());
		return newLoginNo;
	}

	/**
	 * 服务调用接口
	 * 
	 * @param message
	 * @return
	 */
	@POST
	@Path("/invoke")
	@Produces("application/json")
	@Consumes("application/json")
	public Object invoke(SoapMessage message) {

		try {

			String serviceCode = message.getServiceCode();
			Object rs = null;

			serviceCode = message.getServiceCode();
			if (serviceCode != null) {
				// Strips one leading and one trailing single quote, then one of each double quote.
				// For example, 'createVO' becomes createVO.
				serviceCode = serviceCode.replaceAll("^\\'", "").replaceAll(
						"\\'$", "");
				serviceCode = serviceCode.replaceAll("^\\\"", "").replaceAll(
						"\\\"$", "");

			}

			String activityCode = message.getActivityCode();
			// A missing or empty activity code falls back to "Virtual_WS".
			activityCode = StringUtils.isEmpty(activityCode)?"Virtual_WS":activityCode; 

			List serviceParamList = null;
			// An explicit parameter list wins. Otherwise the JSON form is parsed, and an empty
			// list is the last fallback. Later branches read index 0 and 1 without size checks, so
			// callers must supply them.
			if (message.getServiceParamList() == null
					|| message.getServiceParamList().size() == 0) {
				if (message.getServiceParamJson() != null) {
					serviceParamList = Jacksons.instance().json2List(
							message.getServiceParamJson());
				}

				if (serviceParamList == null) {
					serviceParamList = new ArrayList();
				}
			} else {
				serviceParamList = message.getServiceParamList();
			}

			// 设置session
			String sessionID = message.getSessionID();

			// Must run before the session lookups below so that WebServiceContext works on the
			// caller's session.
			WebServiceContext.instance().setSessionID(sessionID);

			RIMEngineeringDomain engineeringDomain = (RIMEngineeringDomain) this
					.getDomain("rimEngineeringDomain");

			String userCode = "admin";
			String tkey = SystemParametersUtil.getInstance().getValue("tkey");
			// A call passes if it is engineerLogin, if its session exists, or if its session ID
			// equals the tkey system parameter. A tkey call has no session, so apiAutoLogin then
			// creates one through its fallback.
			if (!"engineerLogin".equals(serviceCode) && WebServiceContext.instance().getSession(sessionID) == null
					&& (tkey == null || !tkey.equals(sessionID))) {
				throw new BfpException("未登录或session过期");
			}
			apiAutoLogin(userCode, sessionID);

			// 业务处理
			if ("engineerLogin".equals(serviceCode)) {// 登录
				// Parameter 0 is the mobile number and parameter 1 is the password.
				String mobile = (String) serviceParamList.get(0);// 用户
				String password = (String) serviceParamList.get(1);// 密码

				Map userMap = engineeringDomain.engineerLogin(mobile, password);
				Map session = WebServiceContext.instance().getSession();
				// Returns the session ID that WebServiceContext holds after login, so the client
				// can reuse it.
				message.setSessionID(WebServiceContext.instance().getSessionID());

				rs = userMap;
			} else if ("findDataListByCond".equals(serviceCode)) {

				// Needs four parameters: class code, two integers parsed from their string form,
				// and a condition map. With fewer, rs stays null.
				if (serviceParamList == null || serviceParamList.isEmpty()
						|| serviceParamList.size() < 4) {
					// 参数不足时不处理
				} else {
					String mClassCode = serviceParamList.get(0).toString();// 对象类型

					Map page = engineeringDomain.findDataListByCond(mClassCode, Integer.parseInt(String.valueOf(serviceParamList.get(1))),
							Integer.parseInt(String.valueOf(serviceParamList.get(2))), (Map) serviceParamList.get(3));
					rs = page;
				}
			} else if ("createVO".equals(serviceCode)) {
				Map session = WebServiceContext.instance().getSession();
				String mClassCode = serviceParamList.get(0).toString();

				Map initData = null;
				// A null initial data entry is replaced by an empty map.
				if (serviceParamList.get(1) == null) {
					initData = new HashMap();
				} else {
					initData = (Map) serviceParamList.get(1);
				}

				Object ovo = engineeringDomain.createVO(mClassCode, initData);
				rs = ovo;
			} else if ("modifyVO".equals(serviceCode)) {
				String mClassCode = serviceParamList.get(0).toString();

				String oid = null;
				// A null oid is passed on as an empty string; the same rule applies in the two
				// branches below.
				if (serviceParamList.get(1) == null) {
					oid = "";
				} else {
					oid = serviceParamList.get(1).toString();
				}

				Map voMap = engineeringDomain.modifyVO(mClassCode, oid);
				rs = voMap;
			} else if ("removeValueObject".equals(serviceCode)) {
				String mClassCode = serviceParamList.get(0).toString();

				String oid = null;
				if (serviceParamList.get(1) == null) {
					oid = "";
				} else {
					oid = serviceParamList.get(1).toString();
				}

				Map voMap = engineeringDomain.removeValueObject(mClassCode, oid);
				rs = voMap;
			} else if ("showInformation".equals(serviceCode)) {
				String mClassCode = serviceParamList.get(0).toString();
				String oid = null;
				if (serviceParamList.get(1) == null) {
					oid = "";
				} else {
					oid = serviceParamList.get(1).toString();
				}

				Map voMap = engineeringDomain.showInformation(mClassCode, oid);
				rs = voMap;
			}

			// 数 据 解 析
			Object result = null;
			// The converter is chosen per service code. Collections and arrays round-trip to a
			// list; anything else, including a null rs, goes through json2Map.
			Jacksons jackson = WebServiceConfig.instance().getJacksons(
					serviceCode);
			if (rs instanceof Collection
					|| (rs != null && rs.getClass().isArray())) {
				result = jackson.json2List(jackson.obj2Json(rs));
			} else {
				result = jackson.json2Map(jackson.obj2Json(rs));
			}
			// 设置返回结果
			message.setResult(result);

		} catch (BfpException e) {
			// Only BfpException is turned into status 2 with its message. Other exceptions, such
			// as a bad index or a failed cast, leave this method.
			e.printStackTrace();
			message.setStatus(2);
			message.setMsg(e.getMessage());
		}

		// The reply is a fresh SoapMessage that copies only the session ID, status, message and
		// results, so request parameters are not echoed back.
		SoapMessage msg = new SoapMessage();

		msg.setSessionID(message.getSessionID());
		msg.setStatus(message.getStatus());
		msg.setMsg(message.getMsg());
		msg.setResult(message.getResult());
		msg.setResultJson(message.getResultJson());
		return msg;
	}

	@POST
	@Path("/engineerLogin")
	@Produces("application/json")
	@Consumes("application/json")
	public R engineerLogin(Map params,@Context HttpServletRequest request) {
		R r = new R();
		// 读取请求头中的token
		String token = request.getHeader("token");
		// The "token" request header is copied into the parameter map.
		params.put("token",token);
		RIMEngineeringDomain channelDomain = (RIMEngineeringDomain) this
				.getDomain("rimEngineeringDomain");
		String loginNo = null;
		try {
			Map user = null;
			r.setData(user);
			if (user == null) {
    		r = R.failed("登录失败,密码错误或无此用户！");
				
  		}else{
   		r = R.ok(user, "登录成功！");
			}
		} catch (Exception e) {
			e.printStackTrace();
			r.setCode(R.FAIL);
			r = R.failed(e.getMessage());
		}

		return r;
	}
	
	/**
	 * 小程序登录授权
	 * @param params
	 * @return
	 */
	@POST
	@Path("/ewxLogin")
	@Produces("application/json")
	public R wxLogin(Map params) {
		R r = new R();
		// The app ID and secret come from configuration keys, and the client supplies "code" in
		// the body.
		String appid = PropertiesUtil.getHwtwebParameter("ChannleApplet.APPID");
		String secret = PropertiesUtil.getHwtwebParameter("ChannleApplet.SECERT");
		//请求参数 
		String code = (String) params.get("code");
		try {
			//发送请求到微信后台
			String res = HttpUtils.sendGet(new StringBuilder().append("https://api.weixin.qq.com/sns/jscode2session?")
					.append("appid=").append(appid).append("&")
					.append("secret=").append(secret).append("&")
					.append("js_code=").append(code).append("&")
					.append("grant_type=authorization_code").toString());
			JSONObject result = JSONObject.fromObject(res);
			if(result==null) {
				r = R.failed("未知错误！");
				return r;
			}
			// A missing errcode concatenates to the string "null".
			String errcode = result.get("errcode")+"";
			// The failure path applies only when the raw text contains "errcode" and its value is
			// not "1". 40029 and -1 get specific messages, and any other value reads as unknown.
			if(res.contains("errcode") && !"1".equals(errcode)) {
				if("40029".equals(errcode)) {
					r = R.failed("code无效");
				}else if("-1".equals(errcode)) {
					r = R.failed("系统繁忙，此时请开发者稍候再试");
				}else {
					r = R.failed("未知错误！");
				}
			}else {
				String openid = result.getString("openid");
				//创建token
				CGI.createAccessToken(openid);
				r = R.ok(result, "请求成功!");
			}
		}catch(BfpException e) {
			e.printStackTrace();
			r = R.failed(e.getMessage());
		}
		return r;
	}
	
	/**
	 * 注册
	 * 
	 * @param params
	 * @return
	 */
	@POST
	@Path("/register")
	@Produces("application/json")
	public R register(Map params,@Context HttpServletRequest request) {
		R r = new R();
		RIMEngineeringDomain channelDomain = (RIMEngineeringDomain) this
				.getDomain("rimEngineeringDomain");
		String loginNo = null;
		try {
			// The login number from auto-login as admin with no session ID is what the domain's
			// initial receives. Any exception becomes a failed R carrying its message.
			loginNo = this.apiAutoLogin("admin",null);
			channelDomain.initial(loginNo);
			r.setCode(R.SUCCESS);
			r.setMsg("注册成功,后台审核通过后会尽快与你联系!");
		} catch (Exception e) {
			e.printStackTrace();
			r = R.failed(e.getMessage());
		}

		return r;
	}


	public IBfpDomain getDomain(String domain) {
		// Looks the domain up by bean name; a bean that is not an IBfpDomain fails the cast.
		IBfpDomain bfpDomain = (IBfpDomain) BeanFactoryUtil._singleton()
				.getBean(domain);

		return bfpDomain;
	}
	
	/**
	 * 项目信息列表
	 * 
	 * @param params
	 * @return
	 */
	@POST
	@Path("/getProjectList")
	@Produces("application/json")
	public R getProjectList(Map params,@Context HttpServletRequest request) {
		R r = R.ok();
		// 读取请求头中的token
		String token = request.getHeader("token");
		// The "token" header is stored in the parameters under the key "openid".
		params.put("openid",token);
		RIMEngineeringDomain channelDomain = (RIMEngineeringDomain) this
				.getDomain("rimEngineeringDomain");
		String loginNo = null;
		try {
			Map m = null;
			r.setCode(R.SUCCESS);
			r.setMsg("请求成功!");
			r.setData(m);
		} catch (Exception e) {
			e.printStackTrace();
			r.setCode(R.FAIL);
			r = R.failed(e.getMessage());
		}

		return r;
	}
	
	/**
	 * 工程师信息列表
	 * 
	 * @param params
	 * @return
	 */
	@POST
	@Path("/getEngineerList")
	@Produces("application/json")
	public R getCustomerList(Map params,@Context HttpServletRequest request) {
		R r = R.ok();
		// 读取请求头中的token
		String token = request.getHeader("token");
		// Follows the same header-to-"openid" step as getProjectList.
		params.put("openid",token);
		RIMEngineeringDomain channelDomain = (RIMEngineeringDomain) this
				.getDomain("rimEngineeringDomain");
		String loginNo = null;
		try {
			Map m = null;
			r.setCode(R.SUCCESS);
			r.setMsg("请求成功!");
			r.setData(m);
		} catch (Exception e) {
			e.printStackTrace();
			r.setCode(R.FAIL);
			r = R.failed(e.getMessage());
		}

		return r;
	}
	
	/**
	 * 客户信息详情
	 * 
	 * @param params
	 * @return
	 */
	@POST
	@Path("/getCustomerDetail")
	@Produces("application/json")
	public R getCustomerDetail(Map params,@Context HttpServletRequest request) {
		R r = R.ok();
		// 读取请求头中的token
		String token = request.getHeader("token");
		// Follows the same header-to-"openid" step as getProjectList.
		params.put("openid",token);
		RIMEngineeringDomain channelDomain = (RIMEngineeringDomain) this
				.getDomain("rimEngineeringDomain");
		String loginNo = null;
		try {
			Map detail = null;
			r.setCode(R.SUCCESS);
			r.setMsg("请求成功!");
			r.setData(detail);
		} catch (Exception e) {
			e.printStackTrace();
			r.setCode(R.FAIL);
			r = R.failed(e.getMessage());
		}

		return r;
	}
	
	/**
	 * 基础数据列表
	 * 
	 * @param params
	 * @return
	 */
	@POST
	@Path("/getBaseDataList")
	@Produces("application/json")
	public R getBaseDataList(Map params,@Context HttpServletRequest request) {
		R r = R.ok();
		// 读取请求头中的token
		String token = request.getHeader("token");
		// Follows the same header-to-"openid" step as getProjectList.
		params.put("openid",token);
		RIMEngineeringDomain channelDomain = (RIMEngineeringDomain) this
				.getDomain("rimEngineeringDomain");
		String loginNo = null;
		try {
			Map m = null;
			r.setCode(R.SUCCESS);
			r.setMsg("请求成功!");
			r.setData(m);
		} catch (Exception e) {
			e.printStackTrace();
			r.setCode(R.FAIL);
			r = R.failed(e.getMessage());
		}

		return r;
	}
	
}
