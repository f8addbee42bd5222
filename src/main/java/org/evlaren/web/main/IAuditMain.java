/*
 * Contract for voucher mains with workflow audit. Its four constants are string keys, two of them
 * equal to the names of methods declared here. getWfAuditActivityContext exposes the context used
 * for the workflow audit, and getMntMActivity returns an activity for maintenance.
 */
package org.evlaren.web.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IAuditMain extends IGeneralVoucherMain {
	
	public static final String AUDITDETAIL = "auditDetail";
	public static final String AUDITBIZMAILLIST = "auditBizMailList";
	public static final String SEEOTHERWFAUDIT = "seeOtherWfAudit";
	public static final String AUDITINFORMATION = "auditInformation";
	
	IBfpActivityContext getWfAuditActivityContext();
    void auditDetail() throws BfpException;
    void auditSubmit() throws BfpException;
    void seeOtherWfAudit() throws BfpException;
    List getWfAuditTitle();
    MActivity getMntMActivity() throws BfpException;
}
