package org.evlaren.officesystem.sealmanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 印鉴信息管理 程序/文件名：SealUseTypeDomain.java
 * 
 * 
 */
public class SealUseTypeDomain extends GeneralBasicDataDomain implements
		ISealUseTypeDomain {
}
