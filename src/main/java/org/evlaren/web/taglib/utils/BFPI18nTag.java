/*
 * Adjusts the i18n tag's key: single quotes are stripped, and the key is re-quoted with the
 * configured bfp.resource path prefixed, followed by a slash.
 */
package org.evlaren.web.taglib.utils;

import com.opensymphony.webwork.views.jsp.I18nTag;

import org.evlaren.web.utils.BfpPropertiesConfig;

public class BFPI18nTag extends I18nTag {

  public void setName(String aName) {
    if (aName.indexOf("'") >= 0) {
      // 去除单引号才能进入正确的国际化操作
      aName = aName.replaceAll("'", "");
    }
    // 添加资源文件路径。
    BfpPropertiesConfig propconfig = BfpPropertiesConfig._sigleton("bfpweb");
    super.setName("'" + propconfig.getConfigProperty("bfp.resource") + "/" + aName.trim() + "'");
  }

}
