package org.evlaren.servicemanagement.roommaintainmanage.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * <p>
 * 维修派工类接口
 * </p>
 * 
 */
public interface IMaintainDispatchMain extends IVoucherWithAttachmentMain {

}
