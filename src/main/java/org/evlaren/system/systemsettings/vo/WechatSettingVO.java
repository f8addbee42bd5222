/*
 * Holds the WeChat public-account settings: an enable flag, the account's UIN and nickname, a
 * server address, a message prefix, allowed channels and an admin user. Group lines are kept in a
 * collection in the base class under "wechatGroupLine". Each string constant gives a field's
 * property name. setUin is the only setter that touches another field.
 */
package org.evlaren.system.systemsettings.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * <p> Title: WechatSettingVO</p>
 */
public class WechatSettingVO extends GeneralHdVO {

    /**
     * The collection is stored in the base class by key, not in a field of this class, so get and
     * set both go through getLine and setLine.
     */
    public Collection getWechatGroupLine() {
        return super.getLine("wechatGroupLine");
    }

    public void setWechatGroupLine(Collection wechatGroupLine) {
        super.setLine("wechatGroupLine", wechatGroupLine);
    }

    public static final String ENABLE = "enable";
    /**
     * 是否启用微信公众号
     */
    private boolean enable;

    public static final String UIN = "uin";
    /**
     * 公众号的UIN
     */
    private String uin;

    public static final String NICKNAME = "nickName";
    /**
     * 公众号的名称
     */
    private String nickName;

    /**
     * Despite the field name, its comment calls this the account's server IP address. It is stored
     * as plain text with no format check.
     */
    public static final String ROBOT = "robot";
    /**
     * 公众号的服务器IP地址
     */
    private String robot;

    public static final String PREFIX = "prefix";
    /**
     * 公众号消息前缀
     */
    private String prefix;

    public static final String SMS = "sms";
    /**
     * 是否允许短信消息
     */
    private boolean sms;

    public static final String INSTANT = "instant";
    /**
     * 是否允许推送消息
     */
    private boolean instant;

    public static final String EMAIL = "email";
    /**
     * 是否允许邮件消息
     */
    private boolean email;

    public static final String ADMIN = "admin";
    /**
     * 微信管理员
     */
    private UserVO admin;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getUin() {
        return uin;
    }

    /**
     * Setting a null or empty UIN also clears nickName. If a caller sets the nickname first and
     * then clears the UIN, the nickname is lost, so set the UIN before the nickname. A non-empty
     * UIN leaves nickName unchanged.
     */
    public void setUin(String uin) {
        if(uin==null||uin.length()==0){
            nickName = null;
        }
        this.uin = uin;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRobot() {
        return robot;
    }

    public void setRobot(String robot) {
        this.robot = robot;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public boolean isSms() {
        return sms;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    public boolean isInstant() {
        return instant;
    }

    public void setInstant(boolean instant) {
        this.instant = instant;
    }

    public boolean isEmail() {
        return email;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public UserVO getAdmin() {
        return admin;
    }

    public void setAdmin(UserVO admin) {
        this.admin = admin;
    }
}
