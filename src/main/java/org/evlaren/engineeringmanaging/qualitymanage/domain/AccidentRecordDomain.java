/*
 * Domain for accident registrations. On write validation, it mirrors the registration into the
 * handling opinion table: it inserts a row when no opinion shares the voucher id and updates the
 * existing row otherwise. Only after that does the inherited validation run. New rows take an id
 * built from a shared clock that hands out a later whole second on each call.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.qualitymanage.vo.AccidentRecordVO;

/**
 *
 * <b>概    述:</b> 生产事故登记Domain类
 * <p>
 */
public class AccidentRecordDomain extends PVoucherWithAttachmentDomain
		implements IAccidentRecordDomain {

	public AccidentRecordDomain() {
		super();
	}

	/**
	 * Last second-aligned time handed out, shared by all instances; only nextRefTime reads or
	 * writes it, under the class lock.
	 */
	private static long lastRefTime;

	private static synchronized long nextRefTime() {
		// Truncates to whole seconds, so 12:00:00.700 becomes 12:00:00.000. If a call at
		// 12:00:00.300 already took that second, the result is the last value plus 1000, that is
		// 12:00:01.000.
		long now = System.currentTimeMillis() / 1000 * 1000;
		if (now <= lastRefTime) {
			now = lastRefTime + 1000;
		}
		lastRefTime = now;
		return now;
	}

	public String getRefId() {
		Date date = new Date(nextRefTime());// 获取当前时间
		// The id has second-level precision; a later call in an already used second takes the next free second.
		SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmsss");// 设置格式
		String refid = new StringBuilder("BFP").append(sd.format(date))
				.toString();
		return refid;
	}

	@Override
	public void writeSubmit(IBfpValueObject vo) throws BfpException {
		super.writeSubmit(vo);

	}

	@Override
	public void unWriteSubmit(IBfpValueObject vo) throws BfpException {
		super.unWriteSubmit(vo);
	}

	@Override
	public void writeValidate(IBfpValueObject vo) throws BfpException {
		AccidentRecordVO avo = (AccidentRecordVO) vo;
		// A null object skips the mirroring and goes straight to the inherited validation.
		if (avo != null) {
			String hql = "from AccidentRecordDealVO vo where vo.voucherID=?";
			List list = this.getBfpDao().findByHQL(hql,
					new Object[] { avo.getVoucherID() });

			String sql = null;
			// 凭证号作为最后一个参数，供插入和更新共用
			if (list == null || list.size() == 0) {
				sql = new StringBuilder(
						"insert into tAccidentRecordDeal (foid,fcreator,frepairNotice,fstatus,fVoucherDate,fHandler,fCompanyOid,fproject,fregisterDate,fregister,fcompactID,faccidentDate,faccidentPlace,faccidentResponPerson,faccidentRemark,freason,faccidentResponCompany,faccidentType,fvocherSource,fVoucherId) values ('")
						.append(getRefId())
						.append("',?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); ").toString();
			} else {
				sql = "update tAccidentRecordDeal set fcreator=?, frepairNotice=? ,fstatus=?,fVoucherDate=?,fHandler=?,fCompanyOid=?,fproject=?,fregisterDate=?,fregister=?,fcompactID=?,faccidentDate=?,faccidentPlace=?,faccidentResponPerson=?,faccidentRemark=?,freason=?,faccidentResponCompany=?,faccidentType=? ,fvocherSource=? where fvoucherID=?; ";
			}
			// One value array serves both statements, so its order must match the update's SET
			// list followed by the voucher id, and the insert's column list after foid.
			// fvocherSource is written as 1 in both cases.
			this.getBfpDao()
					.executeBySQL(
							sql,
							new Object[] {
									avo.getCreator() == null ? null : avo
											.getCreator().getOid(),
									avo.isRepairNotice(),
									avo.getStatus(),
									avo.getVoucherDate(),
									avo.getHandler(),
									avo.getCompany().getOid(),
									avo.getProject() == null ? null : avo
											.getProject().getOid(),
									avo.getRegisterDate(),
									avo.getRegister() == null ? null : avo
											.getRegister().getOid(),
									avo.getCompactID() == null ? null : avo
											.getCompactID().getOid(),
									avo.getAccidentDate(),
									avo.getAccidentPlace(),
									avo.getAccidentResponPerson(),
									avo.getAccidentRemark(), avo.getReason(),
									avo.getAccidentResponCompany(),
									avo.getAccidentType() == null ? null : avo
											.getAccidentType().getOid(),
									(short) 1,
									avo.getVoucherID() });
		}
		// The insert or update has already been issued when the inherited validation runs.
		super.writeValidate(vo);
	}

	@Override
	public void unWriteValidate(IBfpValueObject vo) throws BfpException {
		super.unWriteValidate(vo);
	}
}
