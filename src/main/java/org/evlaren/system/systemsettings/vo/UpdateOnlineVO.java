package org.evlaren.system.systemsettings.vo;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * <p> Title: UpdateOnlineVO</p>
 */
public class UpdateOnlineVO extends GeneralDataVO{

    /**
     * Holds online-update options: whether client join requests are accepted automatically, which
     * message channels (SMS, push, email) are allowed, the admin user and a server name. Each
     * string constant matches a field's property name. Every flag starts as false and admin as
     * null. serverName alone has a non-null default.
     */
    public static final String AUTO = "auto";
    /**
     * 是否自动同意客户端申请加入
     */
    private boolean auto;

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
     * 管理员
     */
    private UserVO admin;

    /**
     * The field below starts with a fixed default, so getServerName returns that text until
     * setServerName replaces it.
     */
    public static final String SERVERNAME = "serverName";
    /**
     * 服务器名称
     */
    private String serverName = "RISERPServer";

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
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

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

}
