/*
 * Manages tender issuance (发标) vouchers through save, temp-save, removal, cancellation, taking
 * effect and reverting. Every save path, removal and cancellation is refused once a bid award
 * (DecideMarkedVO) exists for the programme. A save whose VO carries the "adjust" flag takes the
 * project-change path: it refuses if bid opening is under way or a removed bidder has already
 * confirmed its bid, and skips the deadline, version and node checks. Taking effect stamps
 * validTime, moves other status-3 vouchers of the programme to 8 and copies dates onto the
 * purchase programme; reverting picks the newest remaining status-8 voucher and restores the
 * programme from it.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.ExegeticMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.InMarkedListVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedContorlVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.SendMarkedVO;

/**
 * 发标管理事务类
 */
public class OutMarkedContorlDomain extends PVoucherWithAttachmentDomain
		implements IOutMarkedContorlDomain {
	public static final String FINDSUPPLIERBYTENDER = "findSupplierByTender";

	/**
	 * Both paths call the base tempSave first and check bid award afterwards, so that check sees
	 * the already saved VO. The project-change path skips checkVersion and checkNode.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {

		// 当出现项目变更时,重新保存
		if (checkAdjust((OutMarkedContorlVO) valueObject)) {
			valueObject = super.tempSave(valueObject);
			checkDecideMarked((OutMarkedContorlVO) valueObject);

			return valueObject;
		}
		valueObject = super.tempSave(valueObject);
		PurchaseSettingUtil.getInstance().checkVersion(valueObject);
		PurchaseSettingUtil.getInstance().checkNode(valueObject);
		checkDecideMarked((OutMarkedContorlVO) valueObject);
		return valueObject;
	}
	
	/**
	 * 发标项目变更时,对未完成和即将进行的的操作用户修改
	 * 
	 * @param vo
	 * @return 如果有项目变更设置为true
	 * @throws BfpException
	 */
	private boolean checkAdjust(OutMarkedContorlVO vo) throws BfpException {
		// The flag is removed before any check, so a second call on the same VO returns false and
		// takes the normal path.
		if ("true".equals(vo.getAddInfo("adjust"))) {
			vo.getAddInfo().remove("adjust");
			String hql = "select status from TenderOpenningVO "
					+ "where status in(1,2,3) and purchaseProgramme.oid=? and version=?";
			List rs = PurchaseSettingUtil.getInstance().query().findByHQL(hql,
					new Object[] { vo.getPurchaseProgramme().getOid(),
							vo.getVersion() });
			// Only the first row's status is used. No row gives 0, which lets the change go ahead.
			short status = CollectionUtils.isNotEmpty(rs) ? NumberUtils
					.getShort(rs.get(0)) : 0;
			if (status > 0) {
				// The query only returns statuses 1 to 3, so the empty fallback label is never
				// reached.
				String s = status == 1 ? "开标已开始" : status == 2 ? "开标审批中"
						: status == 3 ? "已开标" : "";
				throw new BfpException("招标编号:"
						+ vo.getPurchaseProgramme().getVoucherID() + " " + s
						+ "，不能操作，请核实！");
			}
			if (vo.getInMarkedList() != null) {
				InMarkedListVO line;
				String names = "";
				for (Iterator it = vo.getInMarkedList().iterator(); it.hasNext();) {
					line = (InMarkedListVO) it.next();
					// Only lines with oprStatus 3 are checked, since the message below reports
					// these as deletions.
					if (line.getOprStatus() == 3) {
						// Counts this provider's bid records for the same programme and version
						// whose status is not 7 and whose tenderState is above 1 and not 3.
						hql = "select count(*) from ProviderTenderVO where status<>7 and tenderState>1 "
								+ "and tenderState<>3 and providerDirectory.oid=? "
								+ "and purchaseProgramme.oid=? and version=?";
						rs = getBfpDao()
								.findByHQL(
										hql,
										new Object[] {
												line.getOutMarkedProvider()
														.getOid(),
												vo.getPurchaseProgramme()
														.getOid(),
												vo.getVersion() });
						long count = CollectionUtils.isEmpty(rs) ? 0
								: NumberUtils.getLong(rs.get(0));
						if (count > 0) {
							// Names are joined with a full-width comma, e.g. "A，B". All blocked
							// bidders are reported together in one exception.
							if (!names.isEmpty()) {
								names += "，";
							}
							names += line.getOutMarkedProvider().getName();
						}
					}
				}
				if (!names.isEmpty()) {
					throw new BfpException("供应商 " + names
							+ " 已确认投标，不能删除！");
				}
				// The result is true whether or not the line list is null, because the flag was
				// present.
				return true;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * 校验招标项目是否是定标中
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	private void checkDecideMarked(OutMarkedContorlVO vo)
			throws BfpException {
		// Unlike the bid-opening check, this query ignores version, so any award record for the
		// programme blocks every version.
		String hql = "select status from DecideMarkedVO where status in(1,2,3) "
				+ "and purchaseProgramme.oid=?";
		List rs = PurchaseSettingUtil.getInstance().query().findByHQL(hql,
				new Object[] { vo.getPurchaseProgramme().getOid() });
		short status = CollectionUtils.isNotEmpty(rs) ? NumberUtils
				.getShort(rs.get(0)) : 0;
		if (status > 0) {
			String s = status == 1 ? "已开始" : status == 2 ? "审批中"
					: status == 3 ? "已完成" : "";
			throw new BfpException("招标编号:"
					+ vo.getPurchaseProgramme().getVoucherID() + " 定标" + s
					+ "，不能操作，请核实！");
		}
	}

	/**
	 * The project-change path skips the answer-time and deadline checks, checkVersion and
	 * checkNode. It still requires a bidder and recomputes providerChange.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO)
			throws BfpException {
		OutMarkedContorlVO vo = (OutMarkedContorlVO) voucherVO;
		// 当出现项目变更时,重新保存
		if (checkAdjust(vo)) {
			super.beforeSave(vo);
			// Lines with oprStatus 3 are excluded, so at least one line that is not being removed
			// must remain.
			List lines = CollectionUtils.fetch(vo.getInMarkedList(),"oprStatus!=3");
			if (CollectionUtils.isEmpty(lines)) {
				throw new BfpException("投标单位不能为空，请核实！");
			}
			checkDecideMarked((OutMarkedContorlVO) voucherVO);
			setProviderChange(vo);
			return;
		}

		super.beforeSave(voucherVO);
		// The answer deadline is mandatory only on version 1. Later versions may omit it and then
		// use the shorter check below.
		if (vo.getVersion() == 1 && vo.getAnswerTime() == null) {
			throw new BfpException("答疑截至时间不能为空！");
		}
		PurchaseSettingUtil.getInstance().checkVersion(voucherVO);
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		checkDecideMarked((OutMarkedContorlVO) voucherVO);
		// Missing times become 0. A missing return deadline therefore always fails its check: e.g.
		// send null gives 0, and 0 <= issue time throws.
		long realOutMarkedTime = vo.getRealOutMarkedTime() == null ? 0 : vo
				.getRealOutMarkedTime().getTime();
		long sendMarkedTime = vo.getSendMarkedTime() == null ? 0 : vo
				.getSendMarkedTime().getTime();

		// The required order is issue < answer < return, all strict. For example, issue 10:00,
		// answer 12:00, return 12:00 throws the second error.
		if (vo.getAnswerTime() != null) {
			long answerTime = vo.getAnswerTime().getTime();
			if (answerTime <= realOutMarkedTime) {
				throw new BfpException("答疑截至时间应该大于发标时间，请核实！");
			}
			if (sendMarkedTime <= answerTime) {
				throw new BfpException("回标截至时间应该大于答疑截至时间，请核实！");
			}
		} else {
			if (sendMarkedTime <= realOutMarkedTime) {
				throw new BfpException("回标截至时间应该大于发标时间，请核实！");
			}
		}
		List lines = CollectionUtils.fetch(vo.getInMarkedList(),"oprStatus!=3");
		if (CollectionUtils.isEmpty(lines)) {
			throw new BfpException("投标单位不能为空，请核实！");
		}
		setProviderChange(vo);
	}

	/**
	 * 设置供应商是否变更
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	private void setProviderChange(OutMarkedContorlVO vo) throws BfpException {
		// Membership alone decides the result: current {A,B} against previous {B,A} counts as
		// unchanged, and duplicate oids collapse.
		List list = CollectionUtils.fetchValues(vo.getInMarkedList(),
				"outMarkedProvider.oid");
		Set curr = new HashSet();
		if (list != null) {
			curr.addAll(list);
		}
		Set prev = new HashSet();
		// Version 1 compares against the selected tender units of status 3 or 8 TenderUnitListVO
		// vouchers for the programme.
		if (vo.getVersion() == 1) {
			String hql = "select line.tenderUnit.oid "
					+ "from TenderUnitListVO line "
					+ "left join line.parent vo " + "where vo.status in(3,8) "
					+ "and vo.purchaseProgramme.oid=?";
			List rs = getBfpDao().findByHQL(hql,
					new Object[] { vo.getPurchaseProgramme().getOid() });
			if (rs != null) {
				prev.addAll(rs);
			}
		} else {
			// Later versions compare against the lines of the highest lower version among status
			// 1, 2, 3 or 8. The outer query then keeps only status 3 or 8, so a highest lower
			// version in status 1 or 2 yields no previous set.
			String hql = "select line.outMarkedProvider.oid "
					+ "from OutMarkedContorlVO vo "
					+ "left join vo.inMarkedList line "
					+ "where vo.status in(3,8) and vo.purchaseProgramme.oid=? "
					+ "and vo.version=(select max(version) from OutMarkedContorlVO "
					+ "where status in(1,2,3,8) and purchaseProgramme.oid=vo.purchaseProgramme.oid "
					+ "and version<?)";
			List rs = getBfpDao().findByHQL(
					hql,
					new Object[] { vo.getPurchaseProgramme().getOid(),
							vo.getVersion() });
			if (rs != null) {
				prev.addAll(rs);
			}
		}
		// With no previous rows, prev is empty, so any current bidder marks a change.
		vo.setProviderChange(!curr.equals(prev));
	}

	/**
	 * The guards run before the base removal. FailMarkedVO rows for the same programme and version
	 * are deleted only after it succeeds.
	 */
	@Override
	public void remove(IBfpValueObject valueObject)
			throws BfpException {
		PurchaseSettingUtil.getInstance().checkNode(valueObject);
		checkDecideMarked((OutMarkedContorlVO) valueObject);
		super.remove(valueObject);
		// 删除该项目无标之前产生的关联数据
		OutMarkedContorlVO vo = (OutMarkedContorlVO) valueObject;
		String hql = "delete from FailMarkedVO "
				+ "where purchaseProgramme.oid=? and version=?";
		getBfpDao().executeByHQL(hql,
				new Object[] { vo.getPurchaseProgramme().getOid(),
						vo.getVersion() });
	}

	/**
	 * Uses the same node and bid-award guards as remove before the base cancellation.
	 */
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO)
			throws BfpException {
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		checkDecideMarked((OutMarkedContorlVO) voucherVO);
		return super.cancel(voucherVO);
	}

	/**
	 * desc:查询所有的招标项目下已参与投标的供应商
	 * 
	 * @param purchaseProgramme
	 *            项目OID
	 * @throws SysException
	 * @return 供应商目录列表
	 */
	public List findSupplierByTender(String purchaseProgramme, String mClassCode)
			throws SysException {
		// An empty list is returned for a blank oid or an unrecognised mClassCode, because rs then
		// stays null.
		List list = new ArrayList();
		List rs = null;
		if (purchaseProgramme == null || "".equals(purchaseProgramme)) {
			return list;
		}
		// Only status-3 parents are searched. For TenderUnitListVO, a line must also have
		// selected=1.
		if ("TenderUnitListVO".equals(mClassCode)) {
			String hql = "select line.oid,line.tenderUnit "
					+ "from TenderUnitListVO line "
					+ "left join line.parent p "
					+ "where p.purchaseProgramme.oid=? and p.status=? and line.selected=1)";
			rs = getBfpDao().findByHQL(
					hql,
					new Object[] { purchaseProgramme,
							Short.valueOf((short) 3) });
		} else if ("InMarkedListVO".equals(mClassCode)) {
			String hql = "select line.oid,line.outMarkedProvider "
					+ "from InMarkedListVO line "
					+ "left join line.parent p "
					+ "where p.purchaseProgramme.oid=? and p.status=?)";
			rs = getBfpDao().findByHQL(
					hql,
					new Object[] { purchaseProgramme,
							Short.valueOf((short) 3) });
		}

		if (rs != null) {
			Iterator it = rs.iterator();
			while (it.hasNext()) {
				// Each row is [line oid, provider]. Both attributes are set on the provider object
				// itself, so a caller can trace it back to its source line.
				Object[] row = (Object[]) it.next();
				ProviderDirectoryVO pd = (ProviderDirectoryVO) row[1];
				pd.setAddInfo("srcOid", row[0]);
				pd.setAddInfo("srcMClassCode", mClassCode);
				list.add(pd);
			}
			return list;
		}
		return list;
	}
	
	/**
	 * 根据招标项目和状态查询文件递送申请
	 * @param tender_oid 招标oid
	 * @throws SysException
	 * @return 文件递送申请列表
	 */
	public List<SendMarkedVO> findSendMarkedByTender(String tender_oid,String status) throws SysException{
		// status is parsed with Short.valueOf, so non-numeric text throws NumberFormatException.
		// Results are ordered newest first.
		List<SendMarkedVO> list = new ArrayList<SendMarkedVO>();
		if (tender_oid == null || "".equals(tender_oid)
				||status == null || "".equals(status)) {
			return list;
		}
		String hql = " from SendMarkedVO  where signboard.oid =? and status = ?  order by createTime desc";	
		list = getBfpDao().findByHQL(hql, new Object[] { tender_oid, Short.valueOf(status) });	
		
		return list;
	}
	
	/**
	 * 根据招标项目和状态查询澄清申请
	 * @param tender_oid 招标oid
	 * @throws SysException
	 * @return 澄清申请列表
	 */
	public List<ExegeticMarkedVO> findExegitcMarkedByTender(String tender_oid,String status) throws SysException{
		// Same contract as findSendMarkedByTender, but over ExegeticMarkedVO: blank arguments give
		// an empty list, and status must parse as a short.
		List<ExegeticMarkedVO> list = new ArrayList<ExegeticMarkedVO>();
		if (tender_oid == null || "".equals(tender_oid)
				||status == null || "".equals(status)) {
			return list;
		}
		String hql = " from ExegeticMarkedVO  where signboard.oid =? and status = ? order by createTime desc";	
		list = getBfpDao().findByHQL(hql, new Object[] { tender_oid, Short.valueOf(status) });	
		
		return list;
	}
	
	/**
	 * The base validation runs first. The timestamp is then set on the VO and written by HQL, so
	 * the two stay equal.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.writeValidate(valueObject);

		// 生效时间
		OutMarkedContorlVO vo = (OutMarkedContorlVO) valueObject;
		vo.setValidTime(new Timestamp(System.currentTimeMillis()));
		String hql = "update OutMarkedContorlVO set validTime=? where oid=?";
		getBfpDao().executeByHQL(hql,
				new Object[] { vo.getValidTime(), vo.getOid() });
		// 修改上一个版本的状态
		hql = "update OutMarkedContorlVO set status=8 "
				+ "where status=3 and purchaseProgramme=? and oid<>?";
		getBfpDao().executeByHQL(hql,
				new Object[] { vo.getPurchaseProgramme(), vo.getOid() });

		// 更新项目
		updatePurchaseProgramme(vo.getPurchaseProgramme().getOid(), vo);
	}

	/**
	 * 更新项目状态
	 * 
	 * @param purchaseProgrammeOid
	 *            项目oid
	 * @param vo
	 *            发标VO
	 * @throws BfpException
	 */
	public void updatePurchaseProgramme(String purchaseProgrammeOid,
			OutMarkedContorlVO vo) throws BfpException {
		// With a voucher, its programme oid is used and the oid parameter is ignored. The
		// in-memory programme is updated too, so callers holding the VO see the new values.
		if (vo != null) {
			String hql = "update PurchaseProgrammeVO "
					+ "set lastVersion=?,giveStandardTime=?,returnStandardTime=?,answerToTime=? "
					+ "where oid=?";
			getBfpDao().executeByHQL(
					hql,
					new Object[] { vo.getVersion(), vo.getRealOutMarkedTime(),
							vo.getSendMarkedTime(), vo.getAnswerTime(),
							vo.getPurchaseProgramme().getOid() });
			vo.getPurchaseProgramme().setLastVersion(vo.getVersion());
			vo.getPurchaseProgramme().setGiveStandardTime(
					vo.getRealOutMarkedTime());
			vo.getPurchaseProgramme()
					.setReturnStandardTime(vo.getSendMarkedTime());
			vo.getPurchaseProgramme().setAnswerToTime(vo.getAnswerTime());
		} else {
			// With no voucher, the programme is reset to lastVersion 0 with all three dates null.
			String hql = "update PurchaseProgrammeVO "
					+ "set lastVersion=?,giveStandardTime=?,returnStandardTime=?,answerToTime=? "
					+ "where oid=?";
			getBfpDao().executeByHQL(
					hql,
					new Object[] { 0, null, null, null,
							purchaseProgrammeOid });
		}
	}

	/**
	 * Clears validTime in the database and on the VO before looking for the voucher to restore.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);

		// 查找前一版本
		OutMarkedContorlVO vo = (OutMarkedContorlVO) valueObject;
		String hql = "update OutMarkedContorlVO set validTime=? where oid=?";
		getBfpDao().executeByHQL(hql, new Object[] { null, vo.getOid() });
		vo.setValidTime(null);
		// Only the newest row is fetched, e.g. status-8 versions 1 and 2 give version 2. Vouchers
		// with failMarked set are never restored.
		hql = "from OutMarkedContorlVO where status=8 and failMarked=0 and purchaseProgramme.oid=? and oid<>? order by version desc";
		List rs = getBfpDao().findByHQLPage(hql,
				new Object[] { vo.getPurchaseProgramme().getOid(), vo.getOid() },
				0, 1);
		OutMarkedContorlVO prev = CollectionUtils.isNotEmpty(rs) ? (OutMarkedContorlVO) rs
				.get(0)
				: null;
		if (prev != null) {
			// This sets status 3 on the loaded object only. No update statement for it appears
			// here.
			prev.setStatus((short) 3);
		}

		// 恢复项目状态
		updatePurchaseProgramme(vo.getPurchaseProgramme().getOid(), prev);
	}
}
