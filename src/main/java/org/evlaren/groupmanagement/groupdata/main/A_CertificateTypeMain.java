package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 证件类型Main
 * 
 */
public class A_CertificateTypeMain  extends GeneralBasicDataMain  implements IA_CertificateTypeMain
{
	/* ClassCodeStart{BEEF83E9-67EB-73A3-C2CE-80B08B90A4AD} */

	/* ClassCodeEnd{BEEF83E9-67EB-73A3-C2CE-80B08B90A4AD} */
}
