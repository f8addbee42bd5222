/*
 * Static helpers that tags use to turn values into display strings. They work from a bean
 * property, a date or number pattern, a metadata property's type or relation, or a table column's
 * format. Boolean text comes from a resource file chosen by the logged-in user's locale, and
 * getResource uses the same choice: 1 and unknown values pick _zh, and 2 picks _en. Most helpers
 * return an empty string for null input. Several also print failures and return an empty string
 * instead of throwing.
 */
package org.evlaren.web.taglib.utils;

import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * 功能标签公用方法。
 */
public class BfpTagUtils {

  /**
   * 判断某路径的文件是否存在。
   * 
   * @param url
   *          文件路径。
   * @return boolean
   */
  public static boolean isFileExist(String url) {
    // Returns true only if opening an input stream succeeds. The stream is closed at once, and any
    // failure is printed and reported as false.
    boolean result = false;
    // A relative or malformed address makes the URL constructor throw, which also ends in false.
    try {
      URL file = new URL(url);
      URLConnection conn = file.openConnection();
      conn.getInputStream().close();
      result = true;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * 将对象转化为String类型的值。
   * 
   * @param obj
   *          客体。
   * @return String
   */
  public static String parseToStr(Object obj) {
    if (obj == null) {
      return "";
    }

    // toPlainString avoids exponent notation; new BigDecimal("1E+3") gives 1000 here rather than
    // 1E+3.
    if (obj instanceof BigDecimal) {
      return ((BigDecimal) obj).toPlainString();
    }

    return obj.toString();
  }

  /**
   * BeanUtils.getProperty reads the named property from the bean as a string. A lookup failure is
   * printed and gives an empty string, and a null property name falls back to toString.
   */
  public static String parseToStr(Object obj, String property) {
    if (obj == null) {
      return "";
    }
    if (property != null) {
      // 获取属性值。
      try {
        return BeanUtils.getProperty(obj, property);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else {
      return obj.toString();
    }
    return "";
  }

  public static String formatToStr(Object obj, String format) {
    try {
      if (obj == null) {
        return "";
      }
      if (format != null) {
        // The pattern's letters pick the kind. Any of y, M, m, h or s means a date, as in
        // yyyy-MM-dd; otherwise #, 0 or 9 means a number, as in #,##0.00. A pattern in neither
        // group, or an object of another type, falls through to an empty string.
        if (format.indexOf("y") > -1 || format.indexOf("M") > -1 || format.indexOf("m") > -1
                || format.indexOf("h") > -1 || format.indexOf("s") > -1) {
          // 格式化日期。
          if (obj instanceof java.util.Date) {
            return new SimpleDateFormat(format).format((java.util.Date) obj);
          } else if (obj instanceof String) {
            // The string must be in the yyyy-mm-dd form java.sql.Date.valueOf accepts; any other
            // text throws, is printed by the catch, and yields an empty string.
            return new SimpleDateFormat(format).format(java.sql.Date.valueOf(obj.toString()));
          }
        } else if (format.indexOf("#") > -1 || format.indexOf("0") > -1 || format.indexOf("9") > -1) {
          // 格式化数字。
          if (obj instanceof BigDecimal) {
            return new DecimalFormat(format).format((BigDecimal) obj);
          } else if (obj instanceof String) {
            return new DecimalFormat(format).format(new BigDecimal(obj.toString()));
          }
        }
      } else {
        return obj.toString();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return "";
  }

  /**
   * 将对象转化为String。
   */
  public static String parseToStr(Object obj, MProperty property) {
    if (obj == null) {
      return "";
    }
    // These built-in labels are used whenever no logged-in user is found in the session.
    String yes = "是";
    String no = "否";
    if (property != null && property.getMDataType() != null) {
      // 根据当前用户的语言选择资源文件。
      Map session = ActionContext.getContext().getSession();
      if (session != null) {
        String loginNo = (String) session.get("logInNo");
        if (loginNo != null) {
          UserVO userVO = ServiceContext._singleton().getUser(loginNo);
          if (userVO != null) {
            String fileName = "resource/resource";
            if (userVO != null && (userVO.getLocale() == 1)) {
              fileName += "_zh";
            } else if (userVO != null && (userVO.getLocale() == 2)) {
              fileName += "_en";
            } else {
              fileName += "_zh";
            }
            BfpPropertiesConfig config = BfpPropertiesConfig._sigleton(fileName);
            yes = config.getConfigProperty("query.yes");
            no = config.getConfigProperty("query.no");
          }
        }
      }

      // Enumeration lookup compares obj.toString() with each literal's id; for example, obj 2
      // matches a literal with id 2 and returns its name. No match returns an empty string.
      MEnumerationType enumerationType = property.getMDataType().getMEnumerationType();
      if (enumerationType != null && enumerationType.getMEnumerationLiteralList() != null) {
        for (int i = 0; i < enumerationType.getMEnumerationLiteralList().size(); i++) {
          MEnumerationLiteral literal = enumerationType.getMEnumerationLiteralList().get(i);
          if (obj.toString().equals(String.valueOf(literal.getId()))) {
            return literal.getName();
          }
        }
        // 枚举项不为空，却找不到对象则返回空字符串。
        return "";
      } else if (property.getMDataType().getMPrimitiveTypeCon() != -1) {
        // Type codes handled here: 4 date, 5 timestamp, 3 boolean and 7 decimal; other codes print
        // with toString. Code -1 with no enumeration skips this switch and ends with an empty
        // string.
        switch (property.getMDataType().getMPrimitiveTypeCon()) {
        case 4: // 日期
          if (property.getFormat() != null) {
            return new SimpleDateFormat(property.getFormat()).format((java.util.Date) obj);
          } else {
            return ((java.util.Date) obj).toString();
          }
        case 5: // 时间戳
          if (property.getFormat() != null) {
            // Only timestamps are formatted with Locale.CHINA; dates use the default locale.
            return new SimpleDateFormat(property.getFormat(), Locale.CHINA).format((Timestamp) obj);
          } else {
            return ((Timestamp) obj).toString();
          }
        case 3: // 布尔
          if ((Boolean) obj) {
            return yes;
          } else {
            return no;
          }
        case 7: // 小数
          if (property.getFormat() != null) {
            // Formatting uses the BigDecimal value directly, so no digits are lost through double.
            return new DecimalFormat(property.getFormat()).format((BigDecimal) obj);
          } else {
            return ((BigDecimal) obj).toString();
          }
        default:
          return obj.toString();
        }
      }
    } else if (property != null && property.getMRelation() != null) {
      // Only association kind 1 with a related property is rendered; any other relation returns an
      // empty string below.
      if (property.getMRelation().getMAssociationKindCon() == 1 &&
              property.getMRelation().getMProperty() != null) {
        Object result = "";
        // For multiplicity 2 and a Collection, the related property of each element is joined with
        // commas. Example: elements whose values are A and B give A,B.
        if (property.getMRelation().getMMultiplicityTypeCon() == 2 &&
                obj instanceof Collection) {
          try {
            String rs = "";
            for (Iterator it = ((Collection) obj).iterator(); it.hasNext();) {
              Object o = PropertyUtils.getProperty(it.next(), property.getMRelation().getMProperty().getCode());
              if (o instanceof IBfpValueObject) {
                ((IBfpValueObject) o).setMClass(property.getMRelation().getMProperty().getMRelation().getMClass());
              }
              // Elements whose related property is null are skipped.
              if (o != null) {
                rs += o.toString() + ",";
              }
            }

            if (rs.length() > 0) {
              // 去掉末尾的逗号。
              result = rs.substring(0, rs.length() - 1);
            }
          } catch (Exception ex) {
            // Ignore exception.
          }
        } else {
          try {

            result = PropertyUtils.getProperty(obj, property.getMRelation().getMProperty().getCode());
            if (result instanceof IBfpValueObject) {
              ((IBfpValueObject) result).setMClass(property.getMRelation().getMProperty().getMRelation().getMClass());
            }
          } catch (Exception ex) {
            // Ignore exception.
          }
        }
        // In the single-value case a null property value gives null rather than an empty string.
        return result == null ? null : result.toString();
      }
    } else {
      return obj.toString();
    }

    return "";
  }

  /**
   * 将对象转化为String值。
   * 
   * @param obj
   * @param tt
   */
  public static String parseToStr(Object obj, TableTitle tt) {
    if (obj == null) {
      return "";
    }
    // A column backed by a metadata property is rendered entirely by the MProperty overload.
    if (tt != null && tt.getMProperty() != null) {
      return parseToStr(obj, tt.getMProperty());
    }

    String yes = "是";
    String no = "否";
    if (tt != null) {
      // 根据当前用户的语言选择资源文件。
      Map session = ActionContext.getContext().getSession();
      if (session != null) {
        String loginNo = (String) session.get("logInNo");
        if (loginNo != null) {
          UserVO userVO = ServiceContext._singleton().getUser(loginNo);
          if (userVO != null) {
            String fileName = "resource/resource";
            if (userVO != null && (userVO.getLocale() == 1)) {
              fileName += "_zh";
            } else if (userVO != null && (userVO.getLocale() == 2)) {
              fileName += "_en";
            } else {
              fileName += "_zh";
            }
            BfpPropertiesConfig config = BfpPropertiesConfig._sigleton(fileName);
            yes = config.getConfigProperty("query.yes");
            no = config.getConfigProperty("query.no");
          }
        }
      }

      // The kind is inferred from the column format. integer is code 1, which prints via toString.
      // number or a pattern of only #, 0 and dots is 7. timestamp or yyyy-MM-dd HH:mm[:ss] or
      // HH:mm[:ss] is 5. date or yyyy-MM-dd is 4. Anything else stays 0.
      short dataType = 0;
      if (tt.getFormat() != null) {
        if (tt.getFormat().equals("integer")) {
          dataType = 1;
        } else if (tt.getFormat().equals("number") || StringUtils.test(tt.getFormat(), "^[#0\\.]+$")) {
          dataType = 7;
        } else if (tt.getFormat().equals("timestamp") ||
                StringUtils.test(tt.getFormat(), "^yyyy-MM-dd ((HH)|(hh)):mm(:ss)?$") ||
                StringUtils.test(tt.getFormat(), "^((HH)|(hh)):mm(:ss)?$")) {
          dataType = 5;
        } else if (tt.getFormat().equals("date") || StringUtils.test(tt.getFormat(), "^yyyy-MM-dd$")) {
          dataType = 4;
        }
      }

      switch (dataType) {
      case 4: // 日期
      case 5: // 时间戳
        // The named formats date and timestamp print with toString; a pattern such as HH:mm is
        // applied with Locale.CHINA.
        if (tt.getFormat() != null && !tt.getFormat().equals("date") && !tt.getFormat().equals("timestamp")) {
          return new SimpleDateFormat(tt.getFormat(), Locale.CHINA).format((java.util.Date) obj);
        } else {
          return obj.toString();
        }
      case 3: // 布尔
        if ((Boolean) obj) {
          return yes;
        } else {
          return no;
        }
      case 7: // 小数
        // The named format "number" prints the value as it is; a pattern is applied to any Number.
        if (tt.getFormat().equals("number")) {
          return obj.toString();
        }
        // Example: pattern #0.00 on 3.14159 gives 3.14.
        return new DecimalFormat(tt.getFormat()).format(obj);
      default:
        return obj.toString();
      }

    } else {
      return obj.toString();
    }
  }

  /**
   * 获取资源文件中的国际化信息。
   * 
   * @param fileName
   *          文件名不包含后缀。
   * @param key
   *          key。
   * @param session
   *          session。
   * @return
   */
  public static String getResource(String fileName, String key, HttpSession session) {
    // The locale suffix is appended to the given base name; for example, resource/resource with
    // locale 2 reads resource/resource_en.
    if (session != null) {
      String loginNo = (String) session.getAttribute("logInNo");
      if (loginNo != null) {
        UserVO userVO = ServiceContext._singleton().getUser(loginNo);
        if (userVO != null) {
          if (userVO != null && (userVO.getLocale() == 1)) {
            fileName += "_zh";
          } else if (userVO != null && (userVO.getLocale() == 2)) {
            fileName += "_en";
          } else {
            fileName += "_zh";
          }
          BfpPropertiesConfig config = BfpPropertiesConfig._sigleton(fileName);
          return config.getConfigProperty(key);
        }
      }
    }
    // With no session, no login number or no known user, the _zh file is used.
    fileName += "_zh";
    BfpPropertiesConfig config = BfpPropertiesConfig._sigleton(fileName);
    return config.getConfigProperty(key);
  }
}
