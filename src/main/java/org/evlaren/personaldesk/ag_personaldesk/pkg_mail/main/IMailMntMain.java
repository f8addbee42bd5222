/*
 * Mail maintenance contract that adds nothing to IHdBasicDataMain.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_mail.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IMailMntMain extends IHdBasicDataMain {

}
