/*
 * Controls the service case page with attachments, keeps its detail lines under
 * "serviceCaseFileLine", and passes the record's project to the room prompt.
 */
package org.evlaren.projectmanagement.service.main;

import com.fennorex.ris.core.main.PGeneralDataWithAttachmentMain;

import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.service.vo.ServiceCaseVO;

public class A_ServiceCaseMain extends PGeneralDataWithAttachmentMain implements
		IA_ServiceCaseMain {
	public String getDetailProperty() {
		return "serviceCaseFileLine";
	}
    @SuppressWarnings("unchecked")
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);

		String component = this.getParameter("component");
		String[] paramName = { "project" };
		Object[] paramValue = { ((ServiceCaseVO) this.getValueObject())
				.getProject() };
		if (component != null && component.equals("room")) {
			fillSchemaParam(paramName, paramValue);
		}
		this.addInitData("returnValue", "true");
	}

	private void fillSchemaParam(String[] paramName, Object[] paramValue) {
		// Names and values are paired by index, so both arrays need matching lengths.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < paramName.length; i++) {
			params.put(paramName[i], paramValue[i]);
		}
		this.getBfpActivityContext().put("promptParam", params);
	}
}
