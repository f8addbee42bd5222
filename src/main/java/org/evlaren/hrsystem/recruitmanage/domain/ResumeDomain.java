package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

/**
 * 
 * @类功能说明	：简历Domain
 * */
public class ResumeDomain extends VoucherWithAttachmentDomain  implements IResumeDomain{

}
