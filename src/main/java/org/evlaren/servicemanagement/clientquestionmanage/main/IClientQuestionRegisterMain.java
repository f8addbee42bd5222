/*
 * Adds nothing to IPVoucherWithAttachmentMain; it only names the register main's type.
 */
package org.evlaren.servicemanagement.clientquestionmanage.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IClientQuestionRegisterMain extends IPVoucherWithAttachmentMain{

}
