/*
 * Declares the SOAP contract, via @WebService, that other systems use to call into this platform.
 * It has a generic invoke that takes and returns a SoapMessage, a bulk synchronizeDatas over a
 * map, and a help lookup by service code. The rest are many key-based calls, some also taking a
 * secret, code or DTO, that return the shared R result wrapper. qrImg alone returns a raw
 * InputStream of image bytes instead of an R.
 */
package org.evlaren.messagecenter.engine.webservice;

import java.io.InputStream;
import java.util.Map;

import javax.jws.WebService;

import org.evlaren.common.util.R;
import org.evlaren.messagecenter.engine.webservice.pojo.RegisterDTO;
import org.evlaren.messagecenter.engine.webservice.pojo.SoapMessage;

/**
 * 服务平台为其它系统提供的开放接口群
 */
@WebService
public interface IMessageService {
    /**
     * 接口方法调用
     */
    public SoapMessage invoke(SoapMessage soapMessage);
    /**
     * 税务基础数据同步（行业税种、纳税人、社保、公积金、用工、员工工资、员工社保等）
     */
    public R synchronizeDatas(Map<String, Object> datas);
    /**
     * 查询接口帮助
     */
    public String help(String serviceCode);
    /**
     * 生态云登录
     */
    public R cloudLogin(String key);
    /**
     * 获取当前租户信息
     * @return
     */
    public R tenantInfo(RegisterDTO registerDTO);
    /**
     * 企业微信JS-SDK签名
     */
    public R getQyJsConfig(String key);
    /**
     * 阿里钉钉JS-SDK配置参数签名,返回appId，agentId，nonceStr，signature，timeStamp
     */
    public R getDDJsConfig(String key);

    /**
     * 阿里钉钉SSO免登
     */
    public R getSSOJsConfig(String key);


    /**
     * 泛微OA对接配置
     */
    public R getEsbOaConfig(String key);

    /**
     * 获取APPID和APPSECRET的TOKEN
     */
    public R gettoken(String key);

    public R getssokey(String appId, String secret);

    /**
     * 二维码图片数据
     */
    public InputStream qrImg(String key);
    /**
     * 心跳监测
     */
    public R heartbeat(String key, String secret);
    /**
     * 测试接口
     */
    public R test(Map postData);
    /**
     * 获取用户KEY
     * @param code
     * @param key 系统参数tkey
     * @return
     */
    public R getuk(String code, String key);
}
