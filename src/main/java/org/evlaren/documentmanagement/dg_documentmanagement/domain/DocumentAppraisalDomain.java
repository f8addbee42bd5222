/*
 * Applies the outcome of a document appraisal to the appraised items during write validation. For
 * each appraisal line, the confirm result picks the fields written. Destroyed or lost reduce the
 * object line's count and set items' status to false, while secrecy grade and stock period changes
 * copy the line's new value. Each update goes by primary key to the archive object line, the
 * attachment, or both, whichever the line references.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.constant.ConfirmResultCon;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalObjectLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAppraisalLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAppraisalVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;

/**
 * DocumentAppraisalDomain
 */
public class DocumentAppraisalDomain extends HdVoucherDomain implements
		IDocumentAppraisalDomain {

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		DocumentAppraisalVO vo = (DocumentAppraisalVO) valueObject;
		// Appraisal type 1 makes no changes to items; a null or empty line list also ends
		// processing here.
		if (vo.getAppraisalType() != 1) {// 档案状态处理
			Collection<DocumentAppraisalLineVO> lines = vo
					.getDocumentAppraisalLine();
			if (lines == null || lines.isEmpty())
				return;
			for (DocumentAppraisalLineVO line : lines) {
				// Any result other than these four codes writes nothing for that line.
				short confirmResult = line.getConfirmResult();// 据处理结果判断
				if (confirmResult == ConfirmResultCon.destroyed
						|| confirmResult == ConfirmResultCon.losed) {
					// 档案卷盒销毁、遗失
					if (line.getObjectDocumentCode() != null) {
						// The new count comes from the line's own numbers, not the stored count:
						// an object number of 10 and an appraisal number of 3 write 7, and the
						// status becomes false.
						this.getBfpDao().updatePropertiesByPrimaryKey(

						new ArchivalObjectLineVO().getMClassValueObjectCode(),

						new String[] { "objectCount", "documentStatus" },

						new Object[] {
								line.getObjectNumber()
										- line.getAppraisalNumber(),
								false },

								line.getObjectDocumentCode().getOid());
					}

					// 文件销毁、遗失
					if (line.getDocumentCode() != null) {
						// A file has no count, so only its status is set to false.
						this.getBfpDao().updatePropertiesByPrimaryKey(

						new DocumentAttachmentVO().getMClassValueObjectCode(),
								new String[] { "documentStatus" },
								new Object[] { false },

								line.getDocumentCode().getOid());
					}
				} else if (confirmResult == ConfirmResultCon.changeSecrecyGrade) {// 修改保密等级
					// Both targets may be set on one line, and each gets the new grade.
					if (line.getObjectDocumentCode() != null) {
						this.getBfpDao().updatePropertiesByPrimaryKey(

						new ArchivalObjectLineVO().getMClassValueObjectCode(),
								new String[] { "documentGrade" },
								new Object[] { line.getNewDocumentGrade() },
								line.getObjectDocumentCode().getOid());
					}

					if (line.getDocumentCode() != null) {
						this.getBfpDao().updatePropertiesByPrimaryKey(

						new DocumentAttachmentVO().getMClassValueObjectCode(),
								new String[] { "documentGrade" },
								new Object[] { line.getNewDocumentGrade() },
								line.getDocumentCode().getOid());

					}
				} else if (confirmResult == ConfirmResultCon.changeStockTime) {
					// 修改库存周期
					if (line.getObjectDocumentCode() != null) {
						this.getBfpDao().updatePropertiesByPrimaryKey(

						new ArchivalObjectLineVO().getMClassValueObjectCode(),
								new String[] { "stockTime" },
								new Object[] { line.getNewStockTime() },
								line.getObjectDocumentCode().getOid());

					}

					if (line.getDocumentCode() != null) {
						this.getBfpDao().updatePropertiesByPrimaryKey(

						new DocumentAttachmentVO().getMClassValueObjectCode(),
								new String[] { "stockTime" },
								new Object[] { line.getNewStockTime() },
								line.getDocumentCode().getOid());

					}
				}
			}
		}
	}
}
