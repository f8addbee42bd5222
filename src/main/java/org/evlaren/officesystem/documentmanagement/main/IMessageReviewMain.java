package org.evlaren.officesystem.documentmanagement.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * @描述：来文审批
 */
public interface IMessageReviewMain extends IHdBasicDataMain {

}
