/*
 * Basic-data controller for customer characteristics whose detail lines live in the
 * customerCharacterItemLine collection.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;

/**
 *			[功能说明]
 *			客户特征 主控程序
 *       
 */
public class A_CustomerCharacterMain 
  		extends PHdBasicDataMain
  		implements IA_CustomerCharacterMain {
	public String getDetailProperty() {
		// 获取单据（集合类型属性）
		return "customerCharacterItemLine";
	}
}
