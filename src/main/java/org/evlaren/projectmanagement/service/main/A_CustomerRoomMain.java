/*
 * Passes the record's project to the room or customer prompt through the activity context, and
 * always reports "returnValue" as "true".
 */
package org.evlaren.projectmanagement.service.main;

import com.fennorex.ris.core.main.PGeneralDataMain;

import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.service.vo.CustomerRoomVO;

public class A_CustomerRoomMain extends PGeneralDataMain implements
		IA_CustomerRoomMain {
	@SuppressWarnings("unchecked")
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);

		String component = this.getParameter("component");
		String[] paramName = { "project" };
		Object[] paramValue = { ((CustomerRoomVO) this.getValueObject())
				.getProject() };
		if (component != null && component.equals("room")) {
			fillSchemaParam(paramName, paramValue);
		}
		if (component != null && component.equals("customer")) {
			fillSchemaParam(paramName, paramValue);
		}
		this.addInitData("returnValue", "true");
	}

	private void fillSchemaParam(String[] paramName, Object[] paramValue) {
		// Names and values are paired by index, so paramValue must be at least as long as
		// paramName.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < paramName.length; i++) {
			params.put(paramName[i], paramValue[i]);
		}
		this.getBfpActivityContext().put("promptParam", params);
	}
}
