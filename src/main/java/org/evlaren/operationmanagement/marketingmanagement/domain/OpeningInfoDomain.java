package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

/** 
 * 
 * 
 * 开工信息 
 * 
 */

public class OpeningInfoDomain extends PVoucherWithAttachmentDomain implements IOpeningInfoDomain{
  
  }
