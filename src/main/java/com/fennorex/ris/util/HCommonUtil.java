/*
 * Static helpers that share no state. One joins report datasource settings from two property files
 * into a single comma-separated string. Another cuts the time part off a date format string, a
 * third renders bytes as dash-separated uppercase hex, and the last turns a value object's short
 * enumeration value into the literal's display name using the object's class metadata.
 */
package com.fennorex.ris.util;

import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.PropertiesConfig;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;

public class HCommonUtil {

    /**
     * descr:获取报表的数据连接串
     * 数据连接串格式如下:
     * dataName = driverClassName，connectURL，
     * username[,password[,[databasetype[,[charset[,servicename]]]]]]
     * bfp.report.dataName = oracle.jdbc.driver.OracleDriver,
     * jdbc:oracle:thin:@192.168.200.10:1521:orcl,username,password,oracle,GBK
     */
    public static final String getReportConnectionStr() {
        // Fields are written as name=driver,url,username,password,type,GBK. The name and type come
        // from bfpweb.properties, the four JDBC settings come from config/hibernate.properties,
        // and the charset is fixed. A missing property is appended as the text null, so the field
        // positions are kept.
        StringBuffer sb = new StringBuffer();
        sb.append(PropertiesConfig._sigleton("bfpweb.properties").
                getPropertyValue("bfp.report.datasourceName")).append("=").
                append(
                        org.evlaren.common.util.PropertiesConfig._sigleton(
                                "config/hibernate.properties").
                               getPropertyValue("jdbc.driverClassName")).
                append(",").
                append(
                        org.evlaren.common.util.PropertiesConfig._sigleton(
                                "config/hibernate.properties").
                               getPropertyValue("jdbc.url")).append(",").
                append(
                        org.evlaren.common.util.PropertiesConfig._sigleton(
                                "config/hibernate.properties").
                               getPropertyValue("jdbc.username")).append(",").
                append(
                        org.evlaren.common.util.PropertiesConfig._sigleton(
                                "config/hibernate.properties").
                               getPropertyValue("jdbc.password")).append(",").
                append(PropertiesConfig._sigleton("bfpweb.properties").
                        getPropertyValue("bfp.report.datasourceType")).append(
                        ",").append("GBK");
        if (sb == null) {
            return "";
        } else {
            return sb.toString();
        }
    }
    /**
     * Cuts off the time part, starting one character before "hh".
     * @param sourceString String
     * @throws BfpException
     * @return String
     */
    public static final String convertDateString(String sourceString) throws
            BfpException {
            // The -1 also drops the separator before the hours; for example, "yyyy-MM-dd hh:mm:ss"
            // has "hh" at 11 and yields "yyyy-MM-dd". Without "hh", or with it at index 0, the end
            // index is negative and substring throws StringIndexOutOfBoundsException, not
            // BfpException.
            return sourceString.substring(0,sourceString.indexOf("hh")-1);
        }
    /**
          * descr:把字节数组转换成为十六进制数字组
          * param:b字节数组
          * @return 返回以"-"分隔的十六进制字符串
          */
         public static final String byte2hex(byte[] b) {
             String hs = "";
             String stmp = "";
             for (int n = 0; n < b.length; n++) {
                 // Masking with 0xFF reads the byte as 0 to 255, so (byte)0xFF gives "ff" rather
                 // than the sign-extended "ffffffff".
                 stmp = Integer.toHexString(b[n] & 0xFF);
                 // Single digits are padded, so 10 gives "0a" and each byte takes two characters.
                 if (stmp.length() == 1) {
                     hs = hs + "0" + stmp;
                 } else {
                     hs = hs + stmp;
                 }
                 // The dash goes only between bytes: {0x0A, (byte)0xFF} gives "0A-FF", and an
                 // empty array gives an empty string.
                 if (n < b.length - 1) {
                     hs = hs + "-";
                 }
             }
             return hs.toUpperCase();
         }


         /**
          * 根据枚举值获取枚举显示值
          * @param vo
          * @param key
          */
         @SuppressWarnings("unchecked")
         public static final String getEnumString(IBfpValueObject vo, String key) throws BfpException {
              String value = "";
              // With no value object, class metadata or properties, the result is the empty
              // string.
              if(vo != null && vo.getMClass() != null && vo.getMClass().getMPropertyList() != null && vo.getMClass().getMPropertyList().size() > 0){
                   MProperty property = null;
                   for(int i = 0; i < vo.getMClass().getMPropertyList().size(); i++){
                       MProperty tempProperty = vo.getMClass().getMPropertyList().get(i);
                       // The first property whose code equals key is used; if none matches, the
                       // empty string is returned.
                       if(tempProperty.getCode().equals(key)){
                           property = tempProperty;
                           break;
                       }
                   }
                   if(property == null){
                       return value;
                   }

                   short i = 0;
                   // A value of a type other than Short fails the cast, and that
                   // ClassCastException is caught in the same way.
                   try {
                       // If the read fails, or the value is null (the unboxing throws inside the
                       // try), the empty string is returned.
                       i = (Short)PropertyUtils.getProperty(vo, key);
                   } catch (Exception e) {
                       e.printStackTrace();
                       return value;
                   }

                   MEnumerationType enumerationType = property.getMDataType().getMEnumerationType();

                   // Without an enumeration type or a literal list, the empty string is returned.
                   if(enumerationType != null && enumerationType.getMEnumerationLiteralList() != null){
                       for(int j=0; j < enumerationType.getMEnumerationLiteralList().size(); j++){
                           MEnumerationLiteral literal = enumerationType.getMEnumerationLiteralList().get(j);
                           // The name of the first literal whose id equals the stored value is
                           // returned. If no id matches, the loop ends and the empty string is
                           // returned below.
                           if(i==literal.getId()){
                              return literal.getName();
                           }
                       }
                   }
                   else{
                       return value;
                   }
              }
              else{
                  return value;
              }
             return value;
         }
}
