/*
 * A basic-data record that adds one certificate type string to the fields it inherits from
 * GeneralBasicDataVO.
 */
package org.evlaren.salemangement.financeinterface.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class CertificateCategoryVO extends GeneralBasicDataVO{
	public static final String CERTIFICATETYPE="certificateType";//证件类型
	private String certificateType;
	public String getCertificateType() {
		return certificateType;
	}

	public void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}
}
