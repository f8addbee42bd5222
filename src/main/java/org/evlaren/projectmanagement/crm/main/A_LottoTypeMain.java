/*
 * Adds a prompt filter when the lookup component is the money-name field, then always runs the
 * base query-parameter setup.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

/**
 *			[功能说明]
 *			摇号、抽签 主控程序
 *       
 */
public class A_LottoTypeMain 
  		extends PGeneralBasicDataMain
  		implements IA_LottoTypeMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if(!StringUtils.isEmpty(component)){
			// For "moneyName", the extra condition keeps fund items whose expense property equals
			// 7 and is stored in the activity context as promptParamCustomWhere.
			if(component.equals("moneyName")){
				//定义过滤条件
				String where="and SaleFundItemVO.moneyName.inExpenseProperty=7";
				getBfpActivityContext().put("promptParamCustomWhere", where);
				addInitData("returnValue", "true");
			}
		}
		super.setQeruySchemeParam();
	}
}
