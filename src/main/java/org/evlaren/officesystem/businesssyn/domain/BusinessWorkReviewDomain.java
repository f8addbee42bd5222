/*
 * Domain logic for review vouchers with attachments. It looks up all reviews except one, and its
 * validation hook copies a status-3 review's result and date onto the linked result record through
 * a direct SQL update.
 */
package org.evlaren.officesystem.businesssyn.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.officesystem.businesssyn.vo.BusinessWorkResultVO;
import org.evlaren.officesystem.businesssyn.vo.BusinessWorkReviewVO;

public class BusinessWorkReviewDomain extends PVoucherWithAttachmentDomain implements IBusinessWorkReviewDomain{

	/**
	 * Returns every review whose oid differs from the given oid; for example, reviews A, B and C
	 * with oid B give A and C.
	 */
	@SuppressWarnings("rawtypes")
	public List findAll(String param, String oid) throws BfpException {
		List<BusinessWorkReviewVO> list = new ArrayList<BusinessWorkReviewVO>();
		String hql ="from BusinessWorkReviewVO vo where vo.oid !=?";
		list = this.getBfpDao().findByHQL(hql, new Object[]{oid});
		return list;
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The superclass validation runs first, so if it throws, the result record is not updated.
		super.writeValidate(valueObject);
		BusinessWorkReviewVO bvo = (BusinessWorkReviewVO) valueObject;
		// 状态为3时，把评审结果和评审日期更新到相关联的业务事项经营结果中。
		if(bvo != null) {
			if(bvo.getStatus() == 3) {
				BusinessWorkResultVO vo = bvo.getRelevanceTask();
				String oid = "";
				if (vo != null) {
					oid = vo.getOid();
				}
				short result = bvo.getReviewResult();
				Date date = bvo.getReviewDate();
				String resultSql = "update tBusinessWorkResult set freviewResult=? , freviewDate=?  where foid=?";
				this.getBfpDao().executeBySQL(resultSql, new Object[]{result, date, oid});
			}
		}
	}
}
