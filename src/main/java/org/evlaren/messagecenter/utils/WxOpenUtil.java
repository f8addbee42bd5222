/*
 * Wraps the WeChat HTTP API: reads the app id, secret and template ids from the hwtweb properties,
 * obtains and caches client-credential access tokens, exchanges an OAuth code for user tokens, and
 * posts template messages. Tokens live in a static map keyed by the appid/secret query string,
 * shared by all callers in the process; sendTempMessage gets its token through getAccessToken,
 * which calls requestAccessToken only on a miss or near expiry.
 */
package org.evlaren.messagecenter.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class WxOpenUtil {
    /**
     * Each value is the parsed token response plus a time entry holding the request start in
     * milliseconds.
     */
    private static Map<String,Map> accessTokens = new ConcurrentHashMap<String,Map>();
    
    private static Map<String,String> tempIds = new ConcurrentHashMap<String,String>();
    
    private static String appId;
    private static String secret;
    
    public static String getAppId(){
        // Loaded lazily; if the property is absent the field stays null and the file is consulted
        // again on the next call.
        if(appId==null){
            appId = PropertiesUtil.getHwtwebParameter("wxopen.appid");
        }
        return appId;
    }
    
    public static String getSecret(){
        if(secret==null){
            secret = PropertiesUtil.getHwtwebParameter("wxopen.secret");
        }
        return secret;
    }
    
    public static String getTempId(String type){
        String tempId = tempIds.get(type);
        // An entry in tempIds is used first; otherwise the id comes from the property wxopen. plus
        // the type, e.g. type order reads wxopen.order, and that result is not stored back in
        // tempIds.
        if(StringUtils.isEmpty(tempId)){
            tempId = PropertiesUtil.getHwtwebParameter("wxopen."+type);
        }
        return tempId;
    }
    
    public static String getAccessToken(String appid,String secret) throws BfpException{
        String key = "appid="+appid+"&secret="+secret;
        Map map = accessTokens.get(key);
        if(map!=null){
            int expires_in = ((Integer)map.get("expires_in")).intValue();
            long time = ((Long)map.get("time")).longValue();
            long cur = System.currentTimeMillis();
            // A cached token is reused until 60 seconds before it expires: with expires_in 7200 it
            // stays valid while at most 7,140,000 ms have passed since the request started.
            if(cur-time<=(expires_in-60)*1000){
                return (String)map.get("access_token");
            }
            
        }
        map = requestAccessToken(appid,secret);
        if(map!=null){
            return (String)map.get("access_token");
        }
        return null;
    }
    
    private String freshAccessToken(String appid,String secret) throws BfpException{
        Map atm = requestAccessToken(appid,secret);
        return atm==null?null:(String)atm.get("access_token");
    }
    
    @SuppressWarnings("rawtypes")
	private static Map requestAccessToken(String appid,String secret) throws BfpException{
        String key = "appid="+appid+"&secret="+secret;
        String urlstr = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&"+key;
        // Time is taken before the request so network delay shortens, rather than extends, the
        // cached lifetime.
        long time = System.currentTimeMillis();
        String rs=null;
        try {
            rs = HttpUtils.sendGet(urlstr);
        } catch (BfpException e) {
            throw new BfpException("微信接口凭证错误："+e.getMessage());
        }
        // An empty body yields null and leaves the cache untouched; a body without access_token
        // throws, so only a successful response is cached.
        if(StringUtils.isEmpty(rs)){
            return null;
        }
        Map m = Jacksons.toMap(rs);
        if(m.get("access_token")==null){
            throw new BfpException("微信接口凭证错误："+rs);
        }
        m.put("time", time);
        accessTokens.put(key, m);
        return m;
    }
    
    @SuppressWarnings("rawtypes")
	public static Map getAccessTokenByCode(String appid,String secret,String code) throws BfpException{
        // Unlike the client-credential token, this result is never cached; a response without
        // openid raises BfpException.
        String key = "appid="+appid+"&secret="+secret+"&code="+code+"&grant_type=authorization_code";
        String urlstr = "https://api.weixin.qq.com/sns/oauth2/access_token?"+key;
        long time = System.currentTimeMillis();
        String rs=null;
        try {
            rs = HttpUtils.sendGet(urlstr);
        } catch (BfpException e) {
            throw new BfpException("微信接口凭证错误："+e.getMessage());
        }
        if(StringUtils.isEmpty(rs)){
            return null;
        }
        Map m = Jacksons.toMap(rs);
        if(m.get("openid")==null){
            throw new BfpException("微信接口凭证错误："+rs);
        }
        return m;
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public static Map sendTempMessage(Map message) throws BfpException{
        /*touser，template_id，url，miniprogram，data*/
        Map postData = new HashMap();
        postData.put("touser", message.get("openid"));
        postData.put("template_id", message.get("template_id"));
        postData.put("url", message.get("url"));
        Map miniprogram = new HashMap();
        miniprogram.put("appid", "");
        miniprogram.put("pagepath", "");
        postData.put("miniprogram", miniprogram);
        Map dt = (Map)message.get("data");
        Set<String> keys = dt.keySet();
        Map data = new HashMap();
        Map item = null;
        for(String key:keys){
            // Every value in data must be a String, or the cast fails; each is wrapped as an item
            // with its value and a fixed colour.
            String value = (String)dt.get(key);
            item = new HashMap();
            item.put("value", value);
            item.put("color", "#173177");
            data.put(key, item);
        }
        postData.put("data", data);
        String appid = (String)message.get("appid");
        String secret = (String)message.get("secret");
        String accessToken = getAccessToken(appid,secret);
        String url = "https://api.weixin.qq.com/cgi-bin/message/template/send?access_token="+accessToken;
        String result = HttpUtils.sendPost(url, postData);
        return Jacksons.toMap(result);
    }
}
