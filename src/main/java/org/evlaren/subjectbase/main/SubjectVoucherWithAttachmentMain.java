/*
 * Entry point for subject vouchers that carry attachments. It hands the warning check and the
 * subject-visibility query to a SubjectVoucherMain through the ISubjectVoucherMain interface.
 */
package org.evlaren.subjectbase.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.web.main.IVoucherMain;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class SubjectVoucherWithAttachmentMain extends VoucherWithAttachmentMain
		implements ISubjectVoucherWithAttachmentMain{

	public IVoucherMain getVoucherMain() {
		return new SubjectVoucherMain();
	}
	
	public String checkWarnInfo(IShareObject svo) throws BfpException
	{			
		// The cast holds because getVoucherMain here always returns a new SubjectVoucherMain,
		// which implements ISubjectVoucherMain.
		return ((ISubjectVoucherMain) getVoucherMain()).checkWarnInfo(svo);
	}
	/* (non-Javadoc)
	 * @see org.evlaren.subjectbase.main.ISubjectVoucherWithAttachmentMain#subjectVisible()
	 */
	public boolean subjectVisible() throws BfpException
	{
		return ((ISubjectVoucherMain) getVoucherMain()).subjectVisible();
		
	}

}
