/*
 * Serves the WeChat open-account settings screen: each public method reads request parameters with
 * getParameter, calls the WeixinOpenEngine and writes a JSON reply with write. Settings, template
 * pages and user pages go through parse. bindUser and getQr wrap their results in R instead.
 * bindUser compares the accounts currently bound to an openid with the desired ones, then unbinds
 * and binds only the difference. No state is kept between calls, because engine() asks the factory
 * again every time.
 */
package org.evlaren.system.systemsettings.main;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.R;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.weixin.WeixinOpenEngine;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.systemsettings.vo.WxOpenSettingVO;
import org.evlaren.system.systemsettings.vo.WxOpenUserVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.VirtualMain;

/**
 * <p> title: WxOpenSettingMain</p>
 * <p> Description:  the mainClass of the WeChat open account settings </p>
 */
public class WxOpenSettingMain extends VirtualMain {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getExecActionResult(MAction action){

        return super.getExecActionResult(action);
    }

    /**
     * 更新设置,并返回
     */
    public void updateSetting() throws MessageException {
        // The "data" parameter is optional JSON. When it is missing or empty nothing is saved, but
        // the current setting is still written back, so the call also works as a read.
        String data = getParameter("data");
        if(StringUtils.isNotEmpty(data)){
            Map map = Jacksons.toMap(data);
            engine().setSetting(map);
        }
        write(parse(engine().getSetting()));
    }

    /**
     * 获取服务号设置,并返回
     */
    public void getSetting() throws MessageException {
        // Unlike updateSetting, which writes engine().getSetting(), this writes whatever
        // freshStatus returns, serialized through parse.
        Object setting = engine().freshStatus();
        write(parse(setting));
    }

    /**
     * 获取模板列表
     */
    public void getTemplatePage() throws MessageException {
        String currentPage = getParameter("currentPage");
        // The page size is fixed at 100, so the client only picks the page number, which
        // NumberUtils.getInt turns from text into an int.
        int pageSize = 100;
        Map map = engine().getTemplatePage(NumberUtils.getInt(currentPage),pageSize);
        write(parse(map));
    }

    /**
     * 获取已关注用户列表
     */
    public void getUserPage() throws MessageException {
        String currentPage = getParameter("currentPage");
        // Uses the same fixed 100-row paging as getTemplatePage, applied to the followed-user
        // list.
        int pageSize = 100;
        Map map = engine().getUserPage(NumberUtils.getInt(currentPage),pageSize);
        write(parse(map));
    }

    /**
     * 绑定用户
     */
    public void bindUser(){
        // The JSON carries openid, "users" (the entries bound now) and "userList" (the entries
        // wanted). Each entry is a map with "code" and "name".
        Map data = Jacksons.toMap(getParameter("data"));
        String openid = (String) data.get("openid");
        List<Map<String,String>> users = (List<Map<String,String>>) data.get("users");
        List<Map<String,String>> userList = (List<Map<String,String>>) data.get("userList");
        // Drops every code found in both lists from both lists. Afterwards users holds only
        // entries to unbind and userList only entries to bind. Example: users [A,B] and userList
        // [B,C] leave A to unbind and C to bind, and B is left alone.
        Iterator<Map<String,String>> it = userList.iterator();
        // 已绑定且仍在列表中的用户无需处理
        while (it.hasNext()){
            Map<String,String> map = it.next();
            String code = map.get("code");
            List l = findByCode(users, code);
            if(l!=null){
                it.remove();
                users.removeAll(l);
            }
        }

        String msg = "";
        List<Map> rs = new ArrayList<Map>();
        // Each unbind is tried on its own. A false result or a MessageException adds a line to
        // msg, and the remaining entries are still processed.
        if(!users.isEmpty()) {
            msg+="解绑<br>";
            for(int i=0;i<users.size();i++) {
                Map<String,String> map = users.get(i);
                try {
                    boolean b = engine().unbindUser(map.get("code"), openid);
                    msg+="&nbsp;&nbsp;"+escapeHtml(map.get("name"))+":"+(b? "成功" : "失败")+"<br>";
                } catch (MessageException e) {
                    msg += "&nbsp;&nbsp;"+escapeHtml(map.get("name")) + ":" + escapeHtml(e.getMessage())+"<br>";
                }
            }
        }

        if(!userList.isEmpty()) {
            msg+="绑定<br>";
            // Remembers the codes already handled, so a code repeated in userList is bound only
            // once and later copies are skipped before the engine is called.
            Set set = new HashSet();
            for(int i=0;i<userList.size();i++){
                Map<String,String> map = userList.get(i);
                if(set.contains(map.get("code"))){
                    continue;
                }else{
                    set.add(map.get("code"));
                }
                try {
                    boolean b = engine().bindUser(map.get("code"), map.get("name"), openid);
                    if(b){
                        // Only entries the engine reports as bound go into rs. Unbinds never
                        // appear there, only in the HTML text msg.
                        rs.add(map);
                    }
                    msg+="&nbsp;&nbsp;"+escapeHtml(map.get("name"))+":"+(b? "成功" : "失败")+"<br>";
                } catch (MessageException e) {
                    msg += "&nbsp;&nbsp;"+escapeHtml(map.get("name")) + ":" + escapeHtml(e.getMessage())+"<br>";
                }
            }
        }
        write(Jacksons.toJson(R.ok(rs,msg)));
    }

    /**
     * Looks the engine up from the factory on every call rather than keeping it in a field.
     */
    private WeixinOpenEngine engine(){
        return MessageEngineFactory.getWeixinOpenEngine();
    }

    /**
     * Collects every non-null entry whose "code" equals the given code. A null code is compared as
     * the text "null". It returns null instead of an empty list, which is why bindUser tests the
     * result against null.
     */
    private List<Map<String,String>> findByCode(List<Map<String,String>> list, String code){
        List<Map<String,String>> found = new ArrayList<Map<String,String>>();
        String target = code == null ? "null" : code;
        for(Map<String,String> m : list){
            if(m != null && m.get("code") != null && m.get("code").equals(target)){
                found.add(m);
            }
        }
        return found.isEmpty() ? null : found;
    }

    /**
     * Replaces &, <, >, double and single quotes with entities, so names and error texts cannot
     * add markup to the HTML message. For example, "A<B" becomes "A&lt;B". A null input is
     * returned as null.
     */
    private String escapeHtml(String s){
        if(s == null){
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for(char c : s.toCharArray()){
            switch(c){
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 发送消息
     * @throws BfpException
     */
    public void sendMessage() throws BfpException {
        String title = getParameter("title");
        String content = getParameter("content");
        String openid = getParameter("openid");
        // The fourth argument is an empty string. "true" is written only after the send returns,
        // and any BfpException passes to the caller.
        MessageCenter.sendWxOpenMessage(getUser(),openid,title,"",content);
        write("true");
    }

    /**
     * 获取二维码
     * @throws BfpException
     */
    public void getQr() throws BfpException {
        // The QR address is stored in the setting's addInfo. The GET response body is parsed into
        // R and serialized again. When no address is set, R.failed() is written instead.
        String qrUrl = (String) engine().getSetting().getAddInfo("qrUrl");
        if(StringUtils.isNotEmpty(qrUrl)) {
            String s = HttpUtils.sendGet(qrUrl);
            R r = R.parse(s);
            write(Jacksons.toJson(r));
        }else{
            write(Jacksons.toJson(R.failed()));
        }
    }

    private String parse(Object o){
        // Builds a Jacksons instance that knows the three settings and user VO classes, used for
        // the setting and page replies.
        return Jacksons.instance(new Class[]{WxOpenSettingVO.class,WxOpenUserVO.class,UserVO.class}).obj2Json(o);
    }
}
