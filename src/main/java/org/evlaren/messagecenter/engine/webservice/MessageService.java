/*
 * Exposes REST endpoints that mostly wrap a message listener: listener-backed endpoints hand a
 * SoapMessage to the injected listener and either return its reply or reshape it into an
 * errcode/errmsg/content map. Cash requests other than GetProject first ask the listener for a
 * target host, then forward the original request to that host's cashInvoke2 endpoint. Other
 * endpoints handle tkey-guarded data synchronization, license-based cloud login and tenant
 * updates, WeChat Work and DingTalk JS config, SSO keys with QR polling, WeChat account binding
 * and report messages, and image verify codes. The listener must be set before any listener-backed
 * endpoint runs.
 */
package org.evlaren.messagecenter.engine.webservice;

import cn.hutool.core.codec.Base64Encoder;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;

import net.sf.json.JSONObject;

import org.apache.cxf.rs.security.cors.CrossOriginResourceSharing;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Digits;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.common.util.R;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.CGI;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.esb.WSClient;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCashDomain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.messagecenter.engine.webservice.domain.RIMSyncDataDomain;
import org.evlaren.web.servlet.SystemServiceInvoker;
import org.evlaren.messagecenter.engine.webservice.domain.RIMWXOpenDomain;
import org.evlaren.messagecenter.engine.webservice.pojo.RegisterDTO;
import org.evlaren.messagecenter.engine.webservice.pojo.SoapMessage;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.messagecenter.utils.WxOpenUtil;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.Encrypt;
import org.evlaren.web.utils.VerifyCode;

@CrossOriginResourceSharing(allowAllOrigins=true)
@Path("/")
public class MessageService  implements IMessageService {
	/**
	 * Single dispatch target for invoke, cashInvoke, cashInvoke2, channelInvoke and help. It stays
	 * null until setInvokeListener is called, and those methods dereference it without a check.
	 */
	private IMessageListener listener;
	
	/**
	 * Supplies the listener that every listener-backed endpoint reads on each request.
	 */
	public void setInvokeListener(IMessageListener listener) {
		this.listener = listener;
	}
	
	/**
	 * invoke方法由调用者调用，然后再调用地注册到消息机的方法，
	 * 其在调用地的作用相当于监听器的作用。只有注册了该方法，消息机才能正常工作。
	 * @param message 提供调用者的各种信息
	 * @return 消息机处理后的返回信息
	 */
	@Override
	@POST
	@Path("/message/invoke")
	@Produces({"application/json"})
	@Consumes({"application/json"})
	public SoapMessage invoke(SoapMessage message) {
		// The cast assumes the listener answers with a SoapMessage. Any other reply type fails
		// here with a ClassCastException.
		SoapMessage msg = (SoapMessage) listener.onMessage(message);
		return msg;
	}
	
	/**
	 * GetProject is answered locally through the listener. Any other service code goes through two
	 * steps: the listener resolves "getTransferInfo" to a serviceUrl, and the untouched original
	 * request is then posted to that URL's cashInvoke2. Both the request and the outcome are
	 * logged.
	 */
	@POST
	@Path("/message/cashInvoke")
	@Produces({"application/json"})
	@Consumes({"application/json"})
	public Map cashInvoke(SoapMessage message) {
		Map logData = new HashMap();
		Map result = new HashMap();
		// The request is serialized before the message is modified below, so the log keeps the
		// caller's original service code and session ID.
		logData.put("request", Jacksons.toJson(message));
		SoapMessage msg;
		String serviceCode = message.getServiceCode();
		String serviceUrl = null;
		if ("GetProject".equals(serviceCode)) {
			msg = (SoapMessage) listener.onMessage(message);
			// Status 1 maps to errcode "0" with the result as content. Any other status maps to
			// "-1" with null content, and errmsg always carries the listener's message.
			result.put("errcode", msg.getStatus()==1 ? "0" : "-1");
			result.put("errmsg", msg.getMsg());
			result.put("content", msg.getStatus()==1 ? msg.getResult() : null);
		} else {
			// The forwarded payload copies the original serviceCode before the message is
			// repointed to "getTransferInfo" on the next lines. Reordering these steps would
			// forward the wrong service code.
			Map postData = new HashMap();
			postData.put("serviceCode", message.getServiceCode());
			postData.put("serviceParamList", message.getServiceParamList());
			postData.put("sessionID", "$$_hwt");

			message.setServiceCode("getTransferInfo");
			message.setSessionID("$$_hwt");
			msg = (SoapMessage) listener.onMessage(message);
			Map m = null;
			// When the lookup returns a List, its first element is treated as the error text and
			// the method returns early, so no log entry is written for this path.
			if (msg.getResult() instanceof Map) {
				m = (Map) msg.getResult();
			} else if (msg.getResult() instanceof List) {
				List list = (List) msg.getResult();
				result.put("errcode", "-1");
				result.put("errmsg", list.get(0));
				result.put("content", null);
				return result;
			}
			// If the lookup result is neither a Map nor a List, m stays null and serviceUrl stays
			// null. Nothing is posted then, and the empty result map is returned.
			serviceUrl = m == null ? null : (String) m.get("serviceUrl");
			if (StringUtils.isNotEmpty(serviceUrl)) {
				try {
					// The fixed suffix is appended straight to the looked-up base. A base of
					// "host/app" becomes "host/app/ws/wadl/message/cashInvoke2", so the base must
					// not end with a slash.
					serviceUrl = serviceUrl+"/ws/wadl/message/cashInvoke2";
					String res = HttpUtils.sendPost(serviceUrl, postData);
					// The remote JSON replaces the whole result map, so the caller receives
					// whatever keys the remote cashInvoke2 produced.
					result = Jacksons.toMap(res);
				} catch (BfpException e) {
					e.printStackTrace();
					result.put("errcode", "-1");
					result.put("errmsg", e.getMessage());
					result.put("content", null);
				}
			}
		}
		
		// Logging errors are swallowed so they never change the response. For GetProject,
		// serviceUrl is still null, and the concatenation records the text "null" before the
		// result.
		try {
			RIMCashDomain domain = (RIMCashDomain) BeanFactoryUtil._singleton().getBean("rimCashDomain");
			logData.put("result", serviceUrl+" 结果-> "+Jacksons.toJson(result));
			logData.put("type", "智慧收银");
			domain.insertRequestLogDate(logData);
		} catch (Exception e) {
		}
		return result;
	}
	
	
	/**
	 * Target of the forwarding done by cashInvoke. It refuses every request unless the
	 * "cash.enable" property equals exactly "true", and otherwise applies the same
	 * status-to-errcode mapping as cashInvoke.
	 */
	@POST
	@Path("/message/cashInvoke2")
	@Produces({"application/json"})
	@Consumes({"application/json"})
	public Map cashInvoke2(SoapMessage message) {
		Map result = new HashMap();
		String enable = PropertiesUtil.getHwtwebParameter("cash.enable");
		if (!"true".equals(enable)) {
			result.put("errcode", "-1");
			result.put("errmsg", "未启用收银设置，请核实！");
			result.put("content", null);
			return result;
		}
		SoapMessage msg = (SoapMessage) listener.onMessage(message);
		result.put("errcode", msg.getStatus()==1 ? "0" : "-1");
		result.put("errmsg", msg.getMsg());
		result.put("content", msg.getStatus()==1 ? msg.getResult() : null);
		return result;
	}
	
	/**
	 * Same errcode/errmsg/content mapping as cashInvoke2, but without the enable check.
	 */
	@POST
	@Path("/message/channelInvoke")
	@Produces({"application/json"})
	@Consumes({"application/json"})
	public Map channelInvoke(SoapMessage message) {
		Map result = new HashMap();
		SoapMessage msg = (SoapMessage) listener.onMessage(message);
		result.put("errcode", msg.getStatus()==1 ? "0" : "-1");
		result.put("errmsg", msg.getMsg());
		result.put("content", msg.getStatus()==1 ? msg.getResult() : null);
		return result;
	}
	
	/**
	 * {tkey:'1111', type:'ins', datas:[{},...]}
	 */
	@Override
	@POST
	@Path("/message/synchronizeDatas")
	@Produces({"application/json"})
	@Consumes({"application/json"})
	public R synchronizeDatas(Map message) {
		try {
			if (message != null) {
				String key = (String) message.get("tkey");
				if (key == null || !key.equals(SystemParametersUtil.getInstance().getValue("tkey"))) {
					return R.failed("密钥错误");
				}
				String type = (String) message.get("type");
				List datas = new ArrayList();
				if (message.get("datas") instanceof List) {
					datas = (List) message.get("datas");
				} else if (message.get("datas") instanceof Collection) {
					datas.addAll((Collection)message.get("datas"));
				} else if (message.get("datas") instanceof Map) {
					datas.add(message.get("datas"));
				}
				
				RIMSyncDataDomain domain = (RIMSyncDataDomain) BeanFactoryUtil._singleton().getBean("rimSyncDataDomain");
				String rs = null;
				if (datas == null || datas.isEmpty()) {
					rs = domain.synchronizeDatas_in(type);
				} else {
					// run as the system user (the queue's rows are made into objects under its login)
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(datas, List.class));
					rs = (String) new SystemServiceInvoker().invoke("synchronizeDatas", paramList);
				}
				// Both paths report errors as a string. A null or empty string means success, and
				// any text becomes the failure message.
				if (StringUtils.isNotEmpty(rs)) {
					return R.failed(rs);
				} else {
					return R.ok();
				}
			}
			// Reached only when the body is null. Any exception falls through to the generic
			// sync-error failure after the catch.
			return R.failed("未同步任何数据");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return R.failed("同步数据错误");
	}

	/**
	 * Wraps the path's serviceCode as the only parameter of the "$help" pseudo-service. The result
	 * is returned via toString, or "" when the listener gives none.
	 */
	@GET
	@Path("/message/help/{serviceCode}")
	@Override
	public String help(@PathParam("serviceCode")String serviceCode) {
		SoapMessage msg = new SoapMessage();
		List<String> serviceParamList = new ArrayList<String>();
		Collections.addAll(serviceParamList, serviceCode);
		msg.setServiceParamList(serviceParamList);
		msg.setServiceCode("$help");
		msg = (SoapMessage)listener.onMessage(msg);
		return msg.getResult()==null ? "" : msg.getResult().toString();
	}
	
	
	/**
	 * The code parameter is AES-decrypted with a key derived by MD5_16 from the license's tenant
	 * secret, giving JSON with a password and a username, falling back to "name". The credentials
	 * are checked, and the security-policy period is enforced only when the user has a policy. The
	 * forbidden check then runs, and the user's code and name are returned. Any exception, or a
	 * missing name, ends in the same login failure.
	 */
	@GET
	@Path("/cloud/login")
	@Produces({"application/json"})
	@Override
	public R cloudLogin(@QueryParam("code") String code) {
		try {
			String key = new LicenseManager().getLicenseInfo().getTenantSecret();
			if (key==null) {
				return R.failed("密钥错误");
			}
			key = Digits.MD5_16(key);
			String json = Digits.decryptAes(code, key);
			if (json!=null) {
				Map m = Jacksons.toMap(json);
				String name = (String) m.get("username");
				name = name==null ? (String) m.get("name") : name;
				String password = (String)m.get("password");
				if (StringUtils.isNotEmpty(name)) {
					UserVO userVO = new UserVO();
					UserDomain userDomain = (UserDomain)BeanFactoryUtil._singleton().getBean("userDomain");
					userVO = userDomain.checkPassword(name, password);
					
					if(!userVO.isAdmin() || userVO.getSecurityPolicyVO() != null) {	
						if(userVO.getSecurityPolicyVO() != null) { 
							userDomain.checkSecurityPolicyPeriod(userVO);
						}
					}
					userDomain.checkForbit(userVO);
					Map user = new LinkedHashMap();
					user.put("username", userVO.getCode());
					user.put("displayname", userVO.getName());
					return R.ok(user);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return R.failed("登录失败");
	}


	/**
	 * Overwrites the agent, tenant, secret, period and status fields of the current license with
	 * the DTO's values and saves it. Any exception while reading or saving returns a failure
	 * instead of true.
	 */
	@Override
	@POST
	@Path("/cloud/tenant")
	@Produces({"application/json"})
	@Consumes({"application/json"})
	public R tenantInfo(RegisterDTO dto) {
		LicenseManager lm = new LicenseManager();
		try {
			LicenseInfo info = lm.getLicenseInfo();
			info.setAgentId(dto.getAgentId());
			info.setTenantId(dto.getTenantId());
			info.setTenantSecret(dto.getTenantSecret());
			info.setTenantStartDate(dto.getStartTime());
			info.setTenantEndDate(dto.getEndTime());
			info.setTenantStatus(dto.getStatus());
			lm.saveLincese(info);
		} catch (Exception e) {
			e.printStackTrace();
			return R.failed("租户信息更新失败");
		}
		return R.ok(true);
	}

	@Override
	@GET
	@Path("/weixin/qy/config")
	@Produces({"application/json"})
	public R getQyJsConfig(@QueryParam("url") String url) {
		// A missing url is passed on as "" rather than null.
		url = url==null ? "" : url;
		try {
			Map config = MessageEngineFactory.getWeixinEngine().getJsConfig(url);
			return R.ok(config);
		} catch (MessageException e) {
			// Engine-reported MessageExceptions keep their own text and use failure code 2. All
			// other errors get a fixed message with the default failure code.
			return R.failed(e.getMessage(), 2);
		} catch (Exception e) {
			e.printStackTrace();
			return R.failed("获取企业微信权限验证配置失败");
		}
	}

	@Override
	@GET
	@Path("/dd/qy/config")
	@Produces({"application/json"})
	public R getDDJsConfig(@QueryParam("url") String url) {
		// Mirrors getQyJsConfig, but asks the DingTalk engine.
		url = url==null ? "" : url;
		try {
			Map config = MessageEngineFactory.getDingtalkEngine().getJsConfig(url);
			return R.ok(config);
		} catch (MessageException e) {
			return R.failed(e.getMessage(), 2);
		} catch (Exception e) {
			e.printStackTrace();
			return R.failed("获取钉钉权限验证配置失败");
		}
	}
	
	/**
	 * Always returns the host URL with sso=true. When the url has a page parameter, its value is
	 * decrypted into a map whose anchor is returned, together with a fresh SSO key for its
	 * username. The page value matches what getuk produces.
	 */
	@Override
	@GET
	@Path("/sso/config")
	@Produces({"application/json"})
	public R getSSOJsConfig(@QueryParam("url") String url) {
		url = url==null ? "" : url;
		try {
			Map conf = new LinkedHashMap();
			conf.put("hostUrl", ServiceContext._singleton().getHost());
			conf.put("sso", true);
			if (StringUtils.isNotEmpty(url)) {
				if (url.contains("#")) {
					url = url.substring(0, url.indexOf("#"));
				}
				// The regex keeps the leading separator, so the match starts with "?page=" or
				// "&page=", which is six characters. For "x?a=1&page=Q%2B#top", the fragment is
				// cut first, the match is "&page=Q%2B", and substring(6) leaves "Q%2B".
				String page = StringUtils.fetchString(url, "[\\?\\&]page=[^\\&\\#]+");
				if (StringUtils.isNotEmpty(page)) {
					if (!page.endsWith("&") && !page.endsWith("#")) {
						page = page.substring(6);
					} else {
						page = page.substring(6, page.length()-1);
					}
					try {
						// Decoding happens only when a percent sign is present, so "Q%2B" becomes
						// "Q+" while an already-decoded value is left unchanged.
						if (page.contains("%")) {
							page = URLDecoder.decode(page, "utf-8");
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					Map data = Encrypt.decryptMap(page, Encrypt.getKey());
					conf.put("anchor", data.get("anchor"));
					conf.put("code", CGI.createSSOKey((String) data.get("username")));
					conf.put("state", "sso");
				}
			}
			return R.ok(conf);
		} catch (Exception e) {
			e.printStackTrace();
			return R.failed("获取Token失败");
		}
	}

	/**
	 * checkSSOKey signals failure with a code above zero, and that R is returned unchanged.
	 * Otherwise the SSO data's esb_oa_host, which may be null, is paired with the server's host
	 * URL.
	 */
	@Override
	@GET
	@Path("/esb/oa/config")
	@Produces({"application/json"})
	public R getEsbOaConfig(@QueryParam("code") String code) {
		R r = CGI.checkSSOKey(code);
		if (r.getCode()>0) {
			return r;
		}
		Map data = CGI.getSSOData(code);
		String esb_oa_host = data==null ? null : (String) data.get("esb_oa_host");
		String hostUrl = ServiceContext._singleton().getHostUrl();
		Map conf = new LinkedHashMap();
		conf.put("esb_oa_host", esb_oa_host);
		conf.put("hostUrl", hostUrl);
		return R.ok(conf);
	}

	/**
	 * A corpid is accepted if the license matches it or it appears in the comma-separated
	 * "thirdParty" parameter. The split does not trim, so with "a, b" the corpid "b" fails while "
	 * b" would pass. License read errors become "license error!".
	 */
	@Override
	@GET
	@Path("/gettoken")
	@Produces({"application/json"})
	public R gettoken(@QueryParam("corpid")String corpid) {
		try {
			LicenseInfo license = new LicenseManager().getLicenseInfo();
			if (license.checkCorpid(corpid)) {
				return R.ok(CGI.getAccessToken(corpid));
			}
			String thirdParty = SystemParametersUtil.getInstance().getValue("thirdParty");
			if (StringUtils.isNotEmpty(thirdParty) && Arrays.asList(thirdParty.split(",")).contains(corpid)) {
				return R.ok(CGI.getAccessToken(corpid));
			} else {
				return R.failed("corpid is not match!");
			}
		} catch (BfpException e) {
			return R.failed("license error!");
		}
	}


	/**
	 * Issues an SSO key only for a corpid the license accepts. When key creation fails with a
	 * message starting "#BFP#", that five-character prefix is dropped and the rest is shown to the
	 * caller; other failures report "sso fail!".
	 */
	@Override
	@GET
	@Path("/getssokey")
	@Produces({"application/json"})
	public R getssokey(@QueryParam("corpid")String corpid, @QueryParam("username")String username) {
		try {
			LicenseInfo license = new LicenseManager().getLicenseInfo();
			if (license.checkCorpid(corpid)) {
				String key = null;
				try {
					key = CGI.createSSOKey(username);
				} catch (Exception e) {
					String msg = "sso fail!";
					if (e.getMessage() != null && e.getMessage().startsWith("#BFP#")) {
						msg = e.getMessage().substring(5);
					}
					return R.failed(msg);
				}
				return R.ok(key);
			} else {
				return R.failed("corpid is not match!");
			}
		} catch (BfpException e) {
			return R.failed("license error!");
		}
	}
	
	/**
	 * After the same tkey check, encrypts an ordered map of username and tkey with the Encrypt key
	 * and URL-encodes it. The result is the kind of value getSSOJsConfig reads back from its page
	 * parameter.
	 */
	@Override
	@GET
	@Path("/getuk")
	@Produces({"application/json"})
	public R getuk(@QueryParam("username")String username, @QueryParam("tkey")String key) {
		String tkey = SystemParametersUtil.getInstance().getValue("tkey");
		if (key == null || !key.equals(tkey)) {
			return R.failed("密钥错误");
		}
		String uk = Encrypt.encryptMap(CollectionUtils.linkedHashMap().put("username", username).put("tkey", tkey).get(), Encrypt.getKey());
		// The one-argument encode uses the platform's default charset.
		uk = URLEncoder.encode(uk);
		return R.ok(uk);
	}
	
	/**
	 * Streams the PNG held for an SSO key. It returns null both when no image exists for the key
	 * and when conversion fails.
	 */
	@Override
	@GET
	@Path("/sso/qrImg")
	@Produces({"image/png"})
	public InputStream qrImg(@QueryParam("key") String key) {
		BufferedImage img = CGI.getSSOQR(key);
		if (img==null) {
			return null;
		}
		try {
			return QRCodeUtils.toInputStream(img);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 轮询操作：
	 * 1. qrImg：轮询二维码是否被扫描
	 */
	@Override
	@GET
	@Path("/heartbeat/{type}")
	@Produces({"application/json"})
	public R heartbeat(@PathParam("type") String type, @QueryParam("key") String key) {
		// Once a scan result exists, a successful result whose state is "app" is replaced by the
		// code and state, but only if the code still has a live WebServiceContext session.
		// Otherwise the stored result is returned. Before any result exists, the key's own check
		// outcome is returned. Types other than "qrImg" always get a plain ok.
		if ("qrImg".equals(type)) {
			R result = CGI.getSSOResult(key);
			if (result!=null) {
				String code = CGI.getSSOCode(key);
				String state = CGI.getSSOState(key);
				if (result.getCode()==0 && "app".equals(state)) {
					if (StringUtils.isNotEmpty(code)) {
						Map session = WebServiceContext.instance().getSession(code);
						if (session!=null) {
							return R.ok(CollectionUtils.linkedHashMap().put("code", code).put("state", state).get());
						}
					}
				}
				return result;
			} else {
				return CGI.checkSSOKey(key);
			}
		}
		return R.ok();
	}
	
	
	/**
	 * A tkey-guarded probe with two modes. With "service", WSClient either refreshes its settings
	 * for "freshAPIParams" or invokes the named service with the raw data string. With "url", an
	 * HTTP request is sent, where data is parsed as JSON into parameters and contentType sets both
	 * Accept and Content-Type. Only "POST", in any case, sends a POST; anything else is a GET.
	 * With neither field, the thrown BfpException is caught and its message returned.
	 */
	@POST
	@Path("/test")
	@Produces({"application/json"})
	@Consumes({"application/json"})
	public R test(Map postData){
		try {
			String key = (String) postData.get("tkey");
			if (key == null || !key.equals(SystemParametersUtil.getInstance().getValue("tkey"))) {
				return R.failed("密钥错误");
			}
			String service = (String)postData.get("service");
			String url = (String)postData.get("url");
			if(StringUtils.isNotEmpty(service)) {
				WSClient client =WSClient.instance(null);
				if ("freshAPIParams".equals(service)) {
					client.freshSetting();
					return R.ok();
				}
				String data = (String)postData.get("data");
				Object rs = WSClient.instance(null).invoke(service,data);
				System.out.println(rs);
				// A string reply that looks like a JSON object is converted to a map. If parsing
				// fails, the raw string is kept.
				if (rs instanceof String && ((String)rs).trim().startsWith("{") && ((String)rs).trim().endsWith("}")) {
					try {
						rs = Jacksons.toMap((String) rs);
					} catch (Exception e) {}
				}
				return R.ok(rs);
			}
			
			if(StringUtils.isNotEmpty(url)) {
				String data = (String)postData.get("data");
				String method = (String)postData.get("method");
				String contentType = (String)postData.get("contentType");
				Map json = StringUtils.isEmpty(data) ? null : Jacksons.toMap(data);
				Object rs = null;
				Map header = new HashMap();
				if (StringUtils.isNotEmpty(contentType)) {
					header.put("Accept", contentType);
					header.put("Content-Type", contentType);
				}
				if ("POST".equalsIgnoreCase(method)) {
					rs = HttpUtils.sendPost(url, json, header, null);
				} else {
					rs = HttpUtils.sendGet(url, json, header, null);
				}
				if (rs instanceof String && ((String)rs).trim().startsWith("{") && ((String)rs).trim().endsWith("}")) {
					try {
						rs = Jacksons.toMap((String) rs);
					} catch (Exception e) {}
				}
				return R.ok(rs);
			}else {
				throw new BfpException("url or wsdl is null!");
			}
		}catch (Exception e) {
			e.printStackTrace();
			return R.failed(e.getMessage());
		}
	}
	
	/**
	 * 微信绑定用户
	 * @param staff
	 */
	@GET
	@Path("/wxBindUserId")
	@Produces({"application/json"})
	public void wxBindUserId(@QueryParam("staff")String staff, @QueryParam("serviceUrl")String serviceUrl, @QueryParam("code")String code, 
							@Context HttpServletRequest request, 
							@Context HttpServletResponse response) {
		// The OAuth code is exchanged for an openid; nothing further happens when that fails or
		// serviceUrl is empty. The app access token then fetches the nickname and avatar. The
		// remote host's getUserById is called with these details, and the returned user, overlaid
		// with them, is saved. The bind result page is then written as HTML.
		String appid = WxOpenUtil.getAppId();
		String secret = WxOpenUtil.getSecret();
		Map res = null;
		try {
			res = WxOpenUtil.getAccessTokenByCode(appid, secret, code);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (res != null) {
			String openid = (String) res.get("openid");
			res.put("staff", staff);
			if (StringUtils.isNotEmpty(serviceUrl)) {
				try {
					String accessToken = WxOpenUtil.getAccessToken(appid, secret);
					String res2 = HttpUtils.sendGet("https://api.weixin.qq.com/cgi-bin/user/info?access_token="+accessToken+"&openid="+openid+"&lang=zh_CN");
					
					Map m = Jacksons.toMap(res2);
					String nickname = (String) m.get("nickname");
					String headimgurl = (String) m.get("headimgurl");
					
					Map cond = new HashMap();
					cond.put("staff", staff);
					cond.put("openid", openid);
					cond.put("nickname", nickname);
					cond.put("headimgurl", headimgurl);
					cond.put("serviceUrl", serviceUrl);
					
					List serviceParamList = new ArrayList();
					serviceParamList.add(cond);
					Map postData = new HashMap();
					postData.put("serviceCode", "getUserById");
					postData.put("serviceParamList", serviceParamList);
					postData.put("sessionID", "$$_hwt");
					
					serviceUrl = serviceUrl + "/ws/wadl/message/invoke";
					String result = HttpUtils.sendPost(serviceUrl, postData);
					Map user = (Map) Jacksons.toMap(result).get("result");

					// putAll lets the binding details override any same-named fields from the
					// remote user record.
					user.putAll(cond);
					
					RIMWXOpenDomain rimWXOpenDomain = (RIMWXOpenDomain) BeanFactoryUtil._singleton().getBean("rimWXOpenDomain");
					rimWXOpenDomain.saveUserInfo(user);
					
					String base = ServiceContext._singleton().getHostRealPath();
					String path = "applet/bindResult.html";
					FileInputStream inputStream = null; 
					try { 
						// The real path and the relative file name are joined by plain
						// concatenation, so the real path has to end with a separator.
						File file = new File(base+path);
						inputStream = new FileInputStream(file); 
						byte[] data = new byte[(int) file.length()]; 
						inputStream.read(data); 
						inputStream.close(); 
						response.setContentType("text/html; charset=utf-8"); 
						OutputStream stream = response.getOutputStream(); 
						stream.write(data); 
						stream.flush(); 
						stream.close(); 
					} catch (FileNotFoundException e) { 
						e.printStackTrace(); 
					} catch (IOException e) { 
						e.printStackTrace(); 
					} 
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
		}
	}
	

	/**
	 * 推送销售日志消息
	 * @param openid
	 * @param params
	 */
	@GET
	@Path("/sendTempMsg")
	@Produces({"application/json"})
	public Map sendTempMsg(@QueryParam("openid")String openid, @QueryParam("params")String params, 
							@Context HttpServletRequest request, 
							@Context HttpServletResponse response) {
		// The decoded params value becomes the message link, and its "type" selects the report
		// name: "2" is weekly, "3" is monthly, and anything else is daily. The reply map always
		// holds the same fixed text, since send failures are only printed.
		Map result = new HashMap();
		result.put("msg", "推送销售日志模板消息");
		String appid = WxOpenUtil.getAppId();
		String secret = WxOpenUtil.getSecret();
		Map message  = new HashMap();
		message.put("openid", openid);
		message.put("appid", appid);
		message.put("secret", secret);
		// The one-argument decode uses the platform's default charset.
		String url = URLDecoder.decode(params);
		message.put("url", url);
		String type = StringUtils.getUrlParam(url, "type");
		message.put("template_id", WxOpenUtil.getTempId("reportTempId"));
		// keyword2 is the server's current date as yyyy-MM-dd, not a date taken from the request.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		Map data = new HashMap();
		String reportType = "销售日报";
		if ("2".equals(type)) {
			reportType = "销售周报";
		} else if ("3".equals(type)) {
			reportType = "销售月报";
		}
		data.put("first", "RIM营销系统的销售统计数据，请查收！");
		data.put("keyword1", reportType);
		data.put("keyword2", date);
		data.put("remark", "项目销售统计信息，点击查阅");
		
		message.put("data", data);

		try {
			WxOpenUtil.sendTempMessage(message);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return result;
	}
	

	/**
	 * Writes the body "404" when no bound user exists for the openid. Otherwise the report text is
	 * fetched and made HTML-friendly, with newlines becoming <br> and tabs becoming &nbsp;.
	 */
	@GET
	@Path("/projectReport")
	@Produces({"application/json"})
	public void projectReport(@QueryParam("openid")String openid, @QueryParam("date")String date, @QueryParam("type")String type, 
							@Context HttpServletRequest request, 
							@Context HttpServletResponse response) {
		try {
			RIMWXOpenDomain rimWXOpenDomain = (RIMWXOpenDomain) BeanFactoryUtil._singleton().getBean("rimWXOpenDomain");
			Map cond = new HashMap();
			cond.put("openid", openid);
			cond.put("date", date);
			cond.put("type", type);
			Map user = rimWXOpenDomain.getTempUserById(openid);
			String report = "404";
			if (user != null) {
				Map res = rimWXOpenDomain.getReportInfoByUser(cond);
				report = (String) res.get("result");
				report = report.replaceAll("\n", "<br>");
				report = report.replaceAll("\t", "&nbsp;");
			}
			try { 
				response.setContentType("text/html;"); 
				OutputStream stream = response.getOutputStream(); 
				// getBytes uses the platform default charset, and the content type names no
				// charset.
				stream.write(report.getBytes()); 
				stream.flush(); 
				stream.close(); 
			} catch (FileNotFoundException e) { 
				e.printStackTrace(); 
			} catch (IOException e) { 
				e.printStackTrace(); 
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	/**
	 * json-lib accepts the single-quoted, unquoted-key text and re-emits it as standard JSON that
	 * Jackson can map. Here that prints "b" as the content.
	 */
	public static void main(String[] args) {
		String s = "{account:'a',content:'b'}";
		JSONObject msg = JSONObject.fromObject(s);
		ObjectMapper mapper = new ObjectMapper();
		try {
			SoapMessage bean = mapper.readValue(msg.toString(), SoapMessage.class);
			System.out.println(bean.getContent());
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a session lasting 10*60*1000 = 600000 ms, which is ten minutes, and stores the
	 * verify code in it under "verifyCode". It returns the session ID with the code image as
	 * Base64 JPEG. Any failure returns its exception message.
	 */
	@GET
	@Path("/verification")
	@Produces({"application/json"})
	public R providerLogin() {
		try{
			VerifyCode.VCode vc = VerifyCode.getVerfiyCode();
			Map session = WebServiceContext.instance().createSession(10*60*1000L);
			session.put("verifyCode", vc);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			ImageIO.write(vc.getImage(), "jpeg", os); 
			
			byte[] bytes = os.toByteArray();
			String base = Base64Encoder.encode(bytes);
			Map data = new LinkedHashMap();
			data.put("sessionID", session.get("id"));
			data.put("image", base);
			os.close();
			
			return R.ok(data);
		} catch(Exception e) {
			e.printStackTrace();
			return R.failed(e.getMessage());
		}
	}

}
