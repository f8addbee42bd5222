/*
 * Subject voucher edit manager that passes the forecast warning check and subject visibility to a
 * freshly created SubjectVoucherMain.
 */
package org.evlaren.subjectbase.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.web.main.IVoucherMain;
import org.evlaren.web.template.main.HdVoucherEditMain;

/**
 * 科目单据编辑管理层
 */
public class SubjectHdVoucherEditMain extends HdVoucherEditMain implements ISubjectHdVoucherEditMain {
	
	
	/**
	 * A new SubjectVoucherMain per call; nothing is cached between checkWarnInfo and
	 * subjectVisible.
	 */
	public IVoucherMain getVoucherMain(){
		return new SubjectVoucherMain();
	}
	
	public String checkWarnInfo(IShareObject shareObj) throws BfpException{
		return ((ISubjectVoucherMain)getVoucherMain()).checkWarnInfo(shareObj);
	}

	public boolean subjectVisible() throws BfpException{
		return ((ISubjectVoucherMain)getVoucherMain()).subjectVisible();
	}
}
