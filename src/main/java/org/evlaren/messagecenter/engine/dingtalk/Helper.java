/*
 * Wraps the DingTalk open API calls the message center needs: fetching access tokens, resolving
 * users from login codes or unionIds, sending and recalling corporate conversation messages, and
 * fetching a JSAPI ticket. getUserInfo, send, recall and getUserIdByUnionId get their token
 * through getAccessToken. getAccessToken serves the token from a static in-memory cache keyed by
 * app key, and only calls the gettoken endpoint when the entry is missing or older than cacheTime.
 * The user lookup, send and recall calls retry once with a fresh token when the response carries
 * either of two specific error codes. API failures surface as MessageException, with unexpected
 * exceptions wrapped in one.
 */
package org.evlaren.messagecenter.engine.dingtalk;

import com.alibaba.fastjson.JSONObject;
import com.dingtalk.api.DefaultDingTalkClient;
import com.dingtalk.api.DingTalkClient;
import com.dingtalk.api.request.OapiGetJsapiTicketRequest;
import com.dingtalk.api.request.OapiGettokenRequest;
import com.dingtalk.api.request.OapiMessageCorpconversationAsyncsendV2Request;
import com.dingtalk.api.request.OapiMessageCorpconversationRecallRequest;
import com.dingtalk.api.request.OapiSnsGetuserinfoBycodeRequest;
import com.dingtalk.api.request.OapiUserGetUseridByUnionidRequest;
import com.dingtalk.api.request.OapiUserGetuserinfoRequest;
import com.dingtalk.api.response.OapiGetJsapiTicketResponse;
import com.dingtalk.api.response.OapiGettokenResponse;
import com.dingtalk.api.response.OapiMessageCorpconversationAsyncsendV2Response;
import com.dingtalk.api.response.OapiMessageCorpconversationRecallResponse;
import com.dingtalk.api.response.OapiSnsGetuserinfoBycodeResponse;
import com.dingtalk.api.response.OapiUserGetUseridByUnionidResponse;
import com.dingtalk.api.response.OapiUserGetuserinfoResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.evlaren.messagecenter.exception.MessageException;

/**
 * All members are static, so the cache below is shared by every caller in the JVM.
 */
public class Helper {

	/**
	 * Endpoint URLs, all built on the oapi base. getuserinfo_bycode gets signature, timestamp and
	 * accessKey query parameters appended in getUnionId; the others are passed to
	 * DefaultDingTalkClient as they are.
	 */
	public static final String oapi = "https://oapi.dingtalk.com";
	public static final String gettoken = oapi+"/gettoken";
	public static final String getuserinfo = oapi+"/user/getuserinfo";
	public static final String get_jsapi_ticket = oapi+"/get_jsapi_ticket";
	public static final String send = oapi + "/topapi/message/corpconversation/asyncsend_v2";
	public static final String recall = oapi + "/topapi/message/corpconversation/recall";
	public static final String getuserinfo_bycode = oapi+"/sns/getuserinfo_bycode";
	public static final String getUseridByUnionid = oapi+"/user/getUseridByUnionid";

	
	/**
	 * Freshness window in milliseconds for cached tokens and tickets: 6600 × 1000 = 6,600,000 ms,
	 * which is 110 minutes. An entry whose age reaches this value counts as expired.
	 */
	public static final long cacheTime = 6600*1000L;
	
	/**
	 * Two-level cache mapping a group name ("accesstoken" or "jsticket") to an app key, and the
	 * app key to a JSONObject. That JSONObject holds the value and its begin_time in epoch
	 * milliseconds.
	 */
	private static Map<String,Map<String, JSONObject>> cache = new ConcurrentHashMap<String,Map<String, JSONObject>>();
	
	public static JSONObject getCache(String group,String key){
		// Returns null when either the group or the key is absent, and callers treat that as a
		// cache miss.
		Map<String, JSONObject> g = cache.get(group);
		if(g != null){
			return g.get(key);
		}else{
			return null;
		}
	}
	
	public static void setCache(String group,String key,JSONObject value){
				
		Map<String, JSONObject> g = cache.get(group);
		// The inner map is created the first time a group is written, and a later put for the same
		// key replaces the earlier entry.
		if(g == null){
			g = new ConcurrentHashMap<String, JSONObject>();
			cache.put(group, g);
		}
		g.put(key, value);
		
	}
	
	public static String getAccessToken(String appkey,String appsecret) throws MessageException{
		long curTime = System.currentTimeMillis();
		JSONObject accessTokenValue = getCache("accesstoken", appkey);
		String accToken =  "";
		// Refreshes when nothing is cached or the entry's age reaches cacheTime. Example: with
		// begin_time 1,000,000 and now 7,600,000 the age is 6,600,000, equal to cacheTime, so a
		// new token is fetched. At 7,599,999 the cached token is returned instead.
		if (accessTokenValue == null || (curTime - accessTokenValue.getLong("begin_time")) >= cacheTime) {
			
			accToken = freshAccessToken(appkey,appsecret);
			
		}else{
			accToken = accessTokenValue.getString("access_token");
		}
		return accToken;
	}

	public static String freshAccessToken(String appkey,String appsecret) throws MessageException {
		// The timestamp is taken before the HTTP call, so the cached age counts from when the
		// request started.
		long curTime = System.currentTimeMillis();
		String accToken = "";
		try {
			DingTalkClient client = new DefaultDingTalkClient(Helper.gettoken);
			OapiGettokenRequest req = new OapiGettokenRequest();
			req.setAppkey(appkey);
			req.setAppsecret(appsecret);
			req.setHttpMethod("GET");
			OapiGettokenResponse rsp = client.execute(req);
			// Requires both the SDK success flag and a zero errcode. Otherwise it throws with the
			// message and leaves the cache untouched.
			if (!rsp.isSuccess() || rsp.getErrcode() != 0) {
				throw new MessageException("获取凭证失败："+rsp.getMsg());
			} else {
				accToken = rsp.getAccessToken();
				JSONObject jsontemp = new JSONObject();
				jsontemp.clear();
				jsontemp.put("access_token", accToken);
				jsontemp.put("begin_time", curTime);

				// Keyed by app key only, so calls with the same key but different secrets share
				// one entry.
				setCache("accesstoken", appkey, jsontemp);
			}
		} catch (MessageException e) {
			throw e;
		} catch(Exception e){
			throw new MessageException(e);
		}
		return accToken;
	}
	
	public static JSONObject getUserInfo(String appkey,String appsecret,String code) throws MessageException{
		JSONObject user = null;
		try {
			String access_token =  getAccessToken(appkey, appsecret);
			DingTalkClient client = new DefaultDingTalkClient(getuserinfo);
			OapiUserGetuserinfoRequest req = new OapiUserGetuserinfoRequest();
			req.setCode(code);
			req.setHttpMethod("GET");
			OapiUserGetuserinfoResponse rsp = client.execute(req, access_token);
			if (rsp.isSuccess() && rsp.getErrcode() == 0) {
				// The result carries only these four response fields.
				user = new JSONObject();
				user.put("deviceId", rsp.getDeviceId());
				user.put("isSys", rsp.getIsSys());
				user.put("sysLevel", rsp.getSysLevel());
				user.put("userid", rsp.getUserid());
			} else {				
				// On error code 42001 or 60020, the token is fetched anew, bypassing the cache.
				// The same client and request are then executed once more. A second failure, or
				// any other code, throws with the response message.
				if(42001 == rsp.getErrcode() || 60020== rsp.getErrcode()){
					access_token =  freshAccessToken( appkey, appsecret);
					rsp= client.execute(req, access_token);
					if (rsp.isSuccess() && rsp.getErrcode() == 0) {
						user = new JSONObject();
						user.put("deviceId", rsp.getDeviceId());
						user.put("isSys", rsp.getIsSys());
						user.put("sysLevel", rsp.getSysLevel());
						user.put("userid", rsp.getUserid());
					}else{
						throw new MessageException("获取用户失败："+rsp.getMsg());
					}
				}else{
					throw new MessageException("获取用户失败："+rsp.getMsg());
				}
			}
		} catch (MessageException e) {
			throw e;
		} catch (Exception e) {
			throw new MessageException(e);
		}
		return user;
	}
	
	public static long send(String appkey,String appsecret,OapiMessageCorpconversationAsyncsendV2Request req) throws MessageException{
		// -1 is only an initial value, because every path that does not take a task id from a
		// successful response throws.
		long taskId = -1;
		try {
			String access_token =  getAccessToken(appkey, appsecret);
			DingTalkClient client = new DefaultDingTalkClient(Helper.send);
			// The request is passed through unchanged apart from the token supplied here.
			OapiMessageCorpconversationAsyncsendV2Response rsp = client.execute(req, access_token);
			if (rsp.isSuccess() && rsp.getErrcode() == 0) {		
				taskId = rsp.getTaskId();	
			} else {
				// Same single retry as getUserInfo. freshAccessToken also overwrites the cache
				// entry, so later calls reuse the new token.
				if(42001 == rsp.getErrcode() || 60020== rsp.getErrcode()){
					access_token = freshAccessToken( appkey, appsecret);
					rsp= client.execute(req, access_token);
					if (rsp.isSuccess() && rsp.getErrcode() == 0) {
						taskId = rsp.getTaskId();	
					}else{
						throw new MessageException("消息发送失败："+rsp.getErrmsg());
					}
				}else{
					throw new MessageException("消息发送失败："+rsp.getErrmsg());
				}
			}
		} catch (MessageException e) {
			throw e;
		} catch (Exception e) {
			throw new MessageException(e);
		}
		return taskId;
	}
	
	/**
	 * Recalls the message with the task id returned by send, for the given agent. It returns
	 * normally on success and throws otherwise.
	 */
	public static void recall(long agentId,String appkey,String appsecret,long taskId) throws MessageException{
		
		try {
			String access_token = getAccessToken(appkey, appsecret);
			DingTalkClient client = new DefaultDingTalkClient(Helper.recall);
			OapiMessageCorpconversationRecallRequest req = new OapiMessageCorpconversationRecallRequest();
			req.setAgentId(agentId);
			req.setMsgTaskId(taskId);
			OapiMessageCorpconversationRecallResponse rsp = client.execute(req, access_token);
			// Success needs no further work, so only the failure paths act.
			if (rsp.isSuccess() && rsp.getErrcode() == 0) {
				
			} else {
				if(42001 == rsp.getErrcode() || 60020== rsp.getErrcode()){
					access_token = freshAccessToken( appkey, appsecret);
					rsp= client.execute(req, access_token);
					if (rsp.isSuccess() && rsp.getErrcode() == 0) {
						
					}else{
						throw new MessageException("撤回消息失败："+rsp.getErrmsg());
					}
				}else{
					throw new MessageException("撤回消息失败："+rsp.getErrmsg());
				}
			}
		}  catch (MessageException e) {
			throw e;
		} catch (Exception e) {
			throw new MessageException(e);
		}
	}

	/**
	 * 根据code获取用户的unionId
	 * @param snsAppKey
	 * @param snsAppsecret
	 * @param snsCode
	 * @return
	 */
	public static String getUnionId(String snsAppKey, String snsAppsecret, String snsCode) throws MessageException {
		// The same value is both signed and sent as the timestamp parameter, so both must come
		// from this one variable.
		String timestamp = String.valueOf(System.currentTimeMillis());
		try {
			String signature = getSignature(snsAppsecret, timestamp);
			// getSignature already URL-encodes the signature, so it is appended to the query as
			// is.
			DefaultDingTalkClient client = new DefaultDingTalkClient(Helper.getuserinfo_bycode+"?signature="+signature+"&timestamp="+timestamp+"&accessKey="+snsAppKey);
			OapiSnsGetuserinfoBycodeRequest req = new OapiSnsGetuserinfoBycodeRequest();
			req.setTmpAuthCode(snsCode);
			OapiSnsGetuserinfoBycodeResponse rsp = client.execute(req, snsAppKey, snsAppsecret);
			if(rsp.isSuccess() && rsp.getErrcode() == 0) {
				// Returns the unionId from the nested user info. No access token is involved, so
				// there is no refresh-and-retry.
				return rsp.getUserInfo().getUnionid();
			}
			else {
				throw new MessageException(rsp.getErrmsg());
			}
		} catch (MessageException e) {
			throw e;
		} catch (Exception e) {
			throw new MessageException(e);
		}
	}

	/**
	 * 通过用户unionId查询userId
	 * @param appKey
	 * @param appsecret
	 * @param unionId
	 * @return
	 * @throws MessageException
	 */
	public static String getUserIdByUnionId(String appKey, String appsecret, String unionId) throws MessageException {
		try {
			// Unlike send and recall, there is no refresh-and-retry: any failure throws with the
			// server's errmsg.
			String accessToken = getAccessToken(appKey, appsecret);
			DingTalkClient client = new DefaultDingTalkClient(getUseridByUnionid);
			OapiUserGetUseridByUnionidRequest request = new OapiUserGetUseridByUnionidRequest();
			request.setUnionid(unionId);
			request.setHttpMethod("GET");
			OapiUserGetUseridByUnionidResponse rsp = client.execute(request, accessToken);
			if(rsp.isSuccess() && rsp .getErrcode() == 0) {
				return rsp.getUserid();
			}
			else {
				throw new MessageException(rsp.getErrmsg());
			}
		} catch (MessageException e) {
			throw e;
		} catch(Exception e) {
			throw new MessageException(e);
		}
	}

	/**
	 * 计算signature
	 * @param appsecret
	 * @param timestamp
	 * @return
	 * @throws NoSuchAlgorithmException
	 * @throws UnsupportedEncodingException
	 * @throws InvalidKeyException
	 */
	public static String getSignature(String appsecret, String timestamp) throws NoSuchAlgorithmException, UnsupportedEncodingException, InvalidKeyException {
		// Computes HMAC-SHA256 over the timestamp, keyed with the app secret, both as UTF-8 bytes.
		// The 32-byte digest is then Base64-encoded (44 characters with padding) and URL-encoded.
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(appsecret.getBytes("UTF-8"), "HmacSHA256"));
		byte[] signatureBytes = mac.doFinal(timestamp.getBytes("UTF-8"));
		String signature = new String(Base64.encodeBase64(signatureBytes));
		return urlEncode(signature);
	}

	/**
	 * 编码
	 * @param value
	 * @return
	 */
	public static String urlEncode(String value) {
		// Null yields an empty string rather than an exception.
		if(value == null) {
			return "";
		}
		try {
			String encoded = URLEncoder.encode(value, "utf-8");
			// URLEncoder produces form encoding, and the replacements turn it into
			// percent-encoding. For example, "a b*" encodes to "a+b*" and ends as "a%20b%2A". A
			// Base64 value such as "ab+/=" becomes "ab%2B%2F%3D".
			return encoded.replace("+","%20").replace("*","%2A").replace("~","%7E").replace("/","%2F");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException("FailedToEncodeUri",
					e);
		}
	}

	/**
	 * 获取jsapi_ticket
	 * @param appkey
	 * @param accessToken
	 * @return
	 */
	public static String getJsapiTicket(String appkey, String accessToken) throws MessageException {
		// Looks up the ticket under the "jsticket" group with the app key. A cached entry younger
		// than cacheTime is returned without a network call.
		JSONObject jsTicketValue = getCache("jsticket", appkey);
		String jsTicket = "";	// 返回值
		long curTime = System.currentTimeMillis();
		if(jsTicketValue != null && (curTime - jsTicketValue.getLong("begin_time")) < cacheTime) {
			jsTicket = jsTicketValue.getString("ticket");
			return jsTicket;
		}
		try {
			DingTalkClient client = new DefaultDingTalkClient(get_jsapi_ticket);
			OapiGetJsapiTicketRequest req = new OapiGetJsapiTicketRequest();
			req.setHttpMethod("GET");
			// Uses the access token supplied by the caller rather than getAccessToken, so no
			// refresh or retry happens here. A failure throws with errmsg.
			OapiGetJsapiTicketResponse rsp = client.execute(req, accessToken);
			if(rsp.isSuccess() && rsp.getErrcode() == 0) {
				jsTicket = rsp.getTicket();
			}
			else {
				throw new MessageException("获取票据失败："+rsp.getErrmsg());
			}
		} catch (MessageException e) {
			throw e;
		} catch (Exception e) {
			throw new MessageException(e);
		}

		return jsTicket;
	}

}
