package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 证件类型
 */
public class CertificateTypeVO extends GeneralBasicDataVO {
}
