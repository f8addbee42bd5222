/*
 * Reads single settings from named configurations and turns them into Java values. Nothing is kept
 * in fields, and each call builds a new BfpPropertiesConfig, so a changed configuration is picked
 * up by whatever that class returns. Every numeric and boolean getter except isReturnDirectSend
 * does its lookup outside the try, so a failed read reaches the caller; only the parse that
 * follows falls back to a fixed default. The string getters wrap the lookup itself. Their fallback
 * is a fixed literal, or null for the getters that take an argument and for the generic getters.
 */
package com.fennorex.ris.util;

import java.math.BigDecimal;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Static accessors for settings in the "hwtweb" configuration. For the string getters, the
 * fallback value is used only when the lookup throws. Any other result, null included, is returned
 * as is.
 */
public class HParameter   {


    /** ---------------------------------------- 以下是系统参数显示及建议修改内容 ----------------------------- **/

    /**
     * 单价默认精度
     * @return
     * @throws BfpException
     */
    public static BigDecimal getUnitPricePrecision() throws BfpException{
        // The lookup is outside the try, so its exceptions propagate. Only a parse failure keeps
        // the default.
        String param = new BfpPropertiesConfig("hwtweb").getConfigProperty("defaultUnitPricePrecision");
        // This default is the exact decimal 0.01.
        BigDecimal result = new BigDecimal("0.01");
        try {
            // A null param makes the BigDecimal constructor throw NullPointerException, and text
            // such as "abc" throws NumberFormatException. Both are caught and 0.01 is kept. A
            // configured "0.005" is taken as is, with scale 3.
            result = new BigDecimal(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 金额默认精度
     * @return
     * @throws BfpException
     */
    public static BigDecimal getAmountPrecision() throws BfpException{
        // As in getUnitPricePrecision, a failed lookup is not caught here and reaches the caller.
        String param = new BfpPropertiesConfig("hwtweb").getConfigProperty("defaultAmountPrecision");
        // The default of 0 is not a usable step for getScaledBigDecimal(BigDecimal, BigDecimal),
        // which divides by it.
        BigDecimal result = new BigDecimal(0);
        try {
            // Exponent notation is accepted, e.g. "1E+2" gives 100 with scale -2. Null or
            // non-numeric text leaves the default of 0.
            result = new BigDecimal(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 计算尺度
     * @return
     * @throws BfpException
     */
    public static int getCalculateScale() throws BfpException{
        String param = new BfpPropertiesConfig("hwtweb").getConfigProperty("defaultCalculateScale");
        int result = 10;
        // Surrounding spaces are not trimmed, so " 8" fails to parse and 10 is kept.
        try {
            // A null or non-numeric value throws NumberFormatException and keeps 10.
            result = new Integer(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 产品的缺省值
     * 过滤对应的数据
     * @return
     * @throws BfpException
     */
    public static short getProductType() throws BfpException{
        String param = new BfpPropertiesConfig("hwtweb").getConfigProperty("hwt.product");
        short result = 9;
        // The value must fit a short: "40000" is above 32767, throws NumberFormatException, and
        // the result stays 9.
        try {
            // A missing or unparsable value keeps 9.
            result = new Short(param) ;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据流程编号取表单的ID.
     * @param activtyCode
     * @return
     * @throws BfpException
     */
    public static String getDetailPageByActivtyCode(String activtyCode) throws BfpException{
        String result = null;
        // Here the lookup is inside the try, so any Exception it throws is caught. A null
        // activtyCode is concatenated as text and gives the key "DetailPage_null".
        try {
            // The key is "DetailPage_" followed by the activity code. Any failure gives null.
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("DetailPage_"+activtyCode);
        } catch (Exception e) {
            result=null;
        }
        return result;
    }


    /**
     * 在线审批，创建流程的节点
     * @return
     * @throws BfpException
     */ 
    public static String getAuditActivityDefaultNodeOID() throws BfpException{
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("AuditActivityDefaultNodeOID");
        } catch (Exception e) {
            result="581003231147501903";
        }
        return result;
    }
    
    
    /**
     * 在线审批，处理任务列表中用到的默认菜单菜单
     * @return
     * @throws BfpException
     */
    public static String getAuditActivityDefaultMenuStruID() throws BfpException{
        String result = null;
        try {
            // The default stays a String, so its leading zeros survive. Callers that need a number
            // must parse it.
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("AuditActivityDefaultMenuStruID");
        } catch (Exception e) {
            result="0007";
        }
        return result;
    }


    /**
     * 是否启用Ldap
     * @return
     * @throws BfpException
     */
    public static boolean isLdapEnabled() throws BfpException{
        // The lookup is outside the try, so a failed read propagates instead of giving false.
        String param = new BfpPropertiesConfig("hwtweb").getConfigProperty("hwt.ldap.enabled");
        boolean result =false;
        // Constructing a Boolean from a String does not throw for any input, null included, so the
        // conversion never reaches this catch.
        try {
            // new Boolean gives true only for "true", ignoring case. Anything else, null included,
            // gives false.
            result = new Boolean(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    
    /**
     * 是否需要向工作流的处理人发送邮件
     * @return
     * @throws BfpException
     */
    public static boolean isUseEMailForWorkflow() throws BfpException{
        // Parsed as in isLdapEnabled: "TRUE" enables mail, but "yes" or "1" gives false.
        String param = new BfpPropertiesConfig("hwtweb").getConfigProperty("workflow.email.enabled");
        boolean result =false;
        try {
            result = new Boolean(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 发送工作流邮件的发送人
     * @return
     * @throws BfpException
     */
    public static String getWorkflowEmailAccount() throws BfpException{
        String result = null;
        try {
            // If the lookup succeeds, the account comes back exactly as configured, and "system"
            // applies only when the read throws.
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("workflow.email.account");
        } catch (Exception e) {
            result="system";
        }
        return result;
    }

    /** ---------------------------------------- 以下是SAP的相关参数 ----------------------------- **/

    public static String getSapAlias() throws BfpException{
        // Of the SAP getters below, only getSapMaxConn parses its value, and only it lets a failed
        // lookup through to the caller.
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("sap.Alias");
        } catch (Exception e) {
            result="R3";
        }
        return result;
    }


    public static int getSapMaxConn() throws BfpException{
        // A null or non-integer value keeps 10. A failure of the lookup itself propagates because
        // it sits outside the try.
        String param = new BfpPropertiesConfig("hwtweb").getConfigProperty("sap.MaxConn");
        int result = 10;
        try {
            result = new Integer(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String getSapClient() throws BfpException{
        String result = null;
        try {
            // The client is kept as text, like the other SAP values apart from the connection
            // limit.
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("sap.client");
        } catch (Exception e) {
            result="530";
        }
        return result;
    }

    public static String getSapUserId() throws BfpException{
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("sap.userid");
        } catch (Exception e) {
            result="temp";
        }
        return result;
    }

    public static String getSapPassword() throws BfpException{
        String result = null;
        try {
            // The value is returned as read. No transformation is applied to it here.
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("sap.password");
        } catch (Exception e) {
            result="SAP_PASSWORD_PLACEHOLDER";
        }
        return result;
    }

    public static String getSapLanguage() throws BfpException{
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("sap.language");
        } catch (Exception e) {
            result="EN";
        }
        return result;
    }

    public static String getSapHostname() throws BfpException{
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("sap.hostname");
        } catch (Exception e) {
            result="127.0.0.1";
        }
        return result;
    }
    /**
     * SAP其他信息，其他多的后缀内容
     * @return
     * @throws BfpException
     */
    public static String getSapOther() throws BfpException{
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("sap.other");
        } catch (Exception e) {
            result="00";
        }
        return result;
    }
 

    /** ---------------------------------------- 以下是Hyperion的相关参数 ----------------------------- **/

    public static String getHyperionDriver() throws BfpException{
        String result = null;
        try {
            // The four Hyperion getters read keys under "hyperion.jdbc.", and each has its own
            // fixed fallback if the read throws.
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("hyperion.jdbc.driverClassName");
        } catch (Exception e) {
            result="oracle.jdbc.driver.OracleDriver";
        }
        return result;
    }

    public static String getHyperionURL() throws BfpException{
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("hyperion.jdbc.url");
        } catch (Exception e) {
            result="jdbc:oracle:thin:@127.0.0.1:1521:orcl";
        }
        return result;
    }

    public static String getHyperionUser() throws BfpException{
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("hyperion.jdbc.username");
        } catch (Exception e) {
            result="hyperion";
        }
        return result;
    }

    public static String getHyperionPassword() throws BfpException{
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("hyperion.jdbc.password");
        } catch (Exception e) {
            result="HYPERION_PASSWORD_PLACEHOLDER";
        }
        return result;
    }


    /** ---------------------------------------- 以下是OA-Contract的相关参数 ----------------------------- **/

    public static String getContractDriver() throws BfpException{
        String result = null;
        try {
            // The four contract getters mirror the Hyperion ones, using keys under
            // "oaContract.jdbc." with separate fallbacks.
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("oaContract.jdbc.driverClassName");
        } catch (Exception e) {
            result="com.microsoft.sqlserver.jdbc.SQLServerDriver";
        }
        return result;
    }

    public static String getContractURL() throws BfpException{
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("oaContract.jdbc.url");
        } catch (Exception e) {
            result="jdbc:sqlserver://172.21.2.21:1433;DatabaseName=fin_webflow";
        }
        return result;
    }

    public static String getContractUser() throws BfpException{
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("oaContract.jdbc.username");
        } catch (Exception e) {
            result="webflow";
        }
        return result;
    }

    public static String getContractPassword() throws BfpException{
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("oaContract.jdbc.password");
        } catch (Exception e) {
            result="CONTRACT_PASSWORD_PLACEHOLDER";
        }
        return result;
    }


    /** ---------------------------------------- 以下是Hyperion延展点的相关参数 ----------------------------- **/
    
    /**
     * Hyperion中,INT,HR部门的部门编码
     * @return
     * @throws BfpException
     */
    public static String getIntegratedCode() throws BfpException{
        String result = null;
        try {
            // Several department codes come back as one comma-separated string. Splitting it is
            // left to callers.
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("hyp.dept.integrated");
        } catch (Exception e) {
            result="LCCG_LC_BJ_BJB_09,LCCG_LC_SH_IMD,LCCG_LC_SH_IMD_01,LCCG_LC_SH_IMD_02,LCCG_LC_SH_IMD_03,LCCG_LC_SH_IMD_04,LCCG_LC_SH_IMD_99";
        }
        return result;
    }

    /**
     * Hyperion中,HR部门的部门编码
     * @return
     * @throws BfpException
     */
    public static String getHRCode() throws BfpException{
        String result = null;
        try {
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty("hyp.dept.hr");
        } catch (Exception e) {
            result="LCCG_LC_SH_HRD";
        }
        return result;
    }


    /**
     * Hyperion部门开头
     * @return
     * @throws BfpException
     */
    public static String getHyperionStartcompanycode() throws BfpException {
        String result = null;
        try {
            // This is also a comma-separated list. Each entry is a prefix that can be passed to
            // getCompanycodeByHyperionStartcompanycode.
            result = new BfpPropertiesConfig("hwtweb").
                     getConfigProperty("hyperion.startcompanycode");
        } catch (Exception e) {
            result = "LCCG_LC_SH,LCCG_LC_BJ_BJB";
        }
            return result;
    }
    /**
     * Description:根据Hyperion部门开头分配公司代码
     * @return
     * @throws BfpException
     */
    public static String getCompanycodeByHyperionStartcompanycode(String hypcompanycode) throws BfpException {
        String result = null;
        try {
            // The key is the one read by getHyperionStartcompanycode plus a dot and the argument,
            // e.g. "X" gives "hyperion.startcompanycode.X".
            result = new BfpPropertiesConfig("hwtweb").
                     getConfigProperty("hyperion.startcompanycode." + hypcompanycode);
        } catch (Exception e) {
            // Any failure gives null. The key is suffixed with the given company code.
            result = null;
        }
            return result;
    }
    /** 
     * SAP部门开头
     * @return
     * @throws BfpException
     */
    public static String getSapStartcompanycode() throws BfpException {
        String result = null;
        try {
            // Comma-separated SAP prefixes. Each can be passed to
            // getCompanycodeBySapStartcompanycode.
            result = new BfpPropertiesConfig("hwtweb").
                     getConfigProperty("sap.dept.startcode");
        } catch (Exception e) {
            result = "006,007";
        }
            return result;
    }

    /**
     * descr:获取预付费用借款的付款方式
     * @return 付款方式编码,以逗号分隔
     * @throws BfpException 异常出口
     */
    public static String getTravelBorrowPayment() throws BfpException {
        String result = null;
        try {
            // The payment codes are returned as one comma-separated string, e.g. the fallback
            // holds three codes.
            result = new BfpPropertiesConfig("hwtweb").
                    getConfigProperty("travelBorrow.payment");
        } catch (Exception e) {
            result = "01,02,03";
        }
        return result;
    }

    /**
     * Description:根据sapStartCode分配公司代码
     * @return
     * @throws BfpException
     */
    public static String getCompanycodeBySapStartcompanycode(String startcode) throws BfpException {
        String result = null;
        try {
            // Its key extends the one read by getSapStartcompanycode, the same way the Hyperion
            // variant extends its own.
            result = new BfpPropertiesConfig("hwtweb").
                     getConfigProperty("sap.dept.startcode." + startcode);
        } catch (Exception e) {
            // The key is "sap.dept.startcode." followed by startcode. Any failure gives null.
            result = null;
        }
            return result;
    }

    
    public static String getStringParameter(String key) {
        String result = null;
        try {
            // Reads any key from "hwtweb" with no literal fallback. Any exception, from the
            // construction or the lookup, gives null.
            result = new BfpPropertiesConfig("hwtweb").getConfigProperty(key);
        } catch (Exception e) {
            result = null;
        }
            return result;
    }
    
    
    public static String getProperty(String name,String key) {
        String result = null;
        try {
            // name selects the configuration set. Any failure gives null.
            result = new BfpPropertiesConfig(name).getConfigProperty(key);
        } catch (Exception e) {
            result = null;
        }
            return result;
    }
    /**
     * 获取配置信息
     * @param key
     * @return
     */
    public static int getIntParameter(String key){
        // Unlike getStringParameter, the lookup is outside the try, so a runtime failure while
        // reading reaches the caller.
        String param = new BfpPropertiesConfig("hwtweb").getConfigProperty(key); 
        int result = 0;
        try {
            // A missing or unparsable value gives 0, which callers cannot tell apart from a
            // configured 0.
            result = new Integer(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    public static String getHostURL() {
        // Reads from "bfpweb" without a catch, so lookup exceptions reach the caller.
        String param =new BfpPropertiesConfig("bfpweb").getConfigProperty("bfp.hostURL");
        // No fallback is applied. A null from the lookup is returned as null.
        return  param;
    }
    
    
    public static String getCloudUrl() {
    	 // Reads from the "cloud" configuration. Failures give null.
    	 return HParameter.getProperty("cloud", "cloud.host.url");
    }
    
    /**
     * 获取系统配置“isReturnDirectSend”，值为true时返回true
     * @return 是否退回立即发送
     */
    public static boolean isReturnDirectSend() throws BfpException{
    	boolean result = false;
    	try {
    		// The lookup is inside the try, so a failed read gives false instead of throwing.
    		String re = new BfpPropertiesConfig("hwtweb").getConfigProperty("isReturnDirectSend");
    		// The comparison is case-sensitive: "TRUE" gives false here, unlike isLdapEnabled.
    		if(re != null && re.equals("true")){
    			result = true;
    		} 
    	} catch (Exception e) {  
    		result = false;
    	}
    	return result;
    }
}
