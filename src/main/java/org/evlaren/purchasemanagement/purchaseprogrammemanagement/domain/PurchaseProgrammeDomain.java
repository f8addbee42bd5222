package org.evlaren.purchasemanagement.purchaseprogrammemanagement.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeNodeLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import com.fennorex.ris.util.HDateTime;

/**
 * 招标采购方案 (PurchaseProgrammeVO) Domain; PurchaseProgrammeEditDomain, the domain of its edits,
 * extends it and writes approved edits onto the programme through saveInMatter.
 */
public class PurchaseProgrammeDomain extends PVoucherWithAttachmentDomain {

	/** The tender stages of a programme in process order: the screen's activity code and its table. */
	private static final String[][] STAGES = { { "TenderFileManagement", "tTenderFile", "招标文件" },
			{ "SupplierQualificationPredict", "tsupplierqualificationpredict", "资格预审" },
			{ "OutMarkedStick", "toutmarkedcontorl", "发标" }, { "SendMarkedStick", "tsendmarked", "回标" },
			{ "ExegeticMarkedStick", "texegeticmarked", "评标" }, { "DecideMarkedStick", "tdecidemarked", "定标" } };

	/**
	 * 流程管控: true when the stage before stage (an activity code of STAGES) has no submitted or
	 * effective record for the programme, so that stage cannot be entered yet.
	 */
	public boolean verifyPurchaseProcess(PurchaseProgrammeVO vo, String stage) throws BfpException {
		for (int i = 1; vo != null && i < STAGES.length; i++) {
			if (STAGES[i][0].equals(stage)) {
				return !hasRecord(STAGES[i - 1][1], vo.getOid());
			}
		}
		return false;
	}

	/**
	 * The programmes of a list page with their execution figures: the stage reached (询价 and 签约
	 * for direct purchase and direct contract), and once decided the winners, their tender amount and
	 * its difference and rate against the programme's purchase amount.
	 */
	public List findPurchaseProgrammeSByList(List dataList) throws BfpException {
		if (dataList == null) {
			return dataList;
		}
		for (Object o : dataList) {
			PurchaseProgrammeVO vo = (PurchaseProgrammeVO) o;
			if (StringUtils.isEmpty(vo.getOid())) {
				continue;
			}
			String status = "未执行";
			if (vo.getPurchasePattern() == 3 || vo.getPurchasePattern() == 4) {
				if (hasRecord(vo.getPurchasePattern() == 3 ? "tDirectPurchaseApply" : "tcontract", vo.getOid())) {
					status = vo.getPurchasePattern() == 3 ? "询价" : "签约";
				}
			} else {
				for (int i = STAGES.length - 1; i >= 0; i--) {
					if (hasRecord(STAGES[i][1], vo.getOid())) {
						status = STAGES[i][2];
						break;
					}
				}
			}
			vo.setOperationStatus(status);
			if ("定标".equals(status)) {
				setWinners(vo);
			}
		}
		return dataList;
	}

	/**
	 * 采购方案流程图 (ManagerPurchaseProgrammeMain.getWfSimulationInfo), drawn as MeasureSchemeDomain.measureImage draws a
	 * measure scheme: the programme's own stage lines as PurchaseSettingUtil.getNodes reads them (in order, signing left
	 * out, each with the state of its stage's document), each a node with its name, plan start and end, duty person and
	 * department, and handled: "true" once its stage is done (3), "current" for the stage in hand, else "false".
	 */
	public Map purchaseProgrammeImage(PurchaseProgrammeVO vo) throws BfpException {
		PurchaseProgrammeVO programme = CollectionUtils.isEmpty(vo.getPurchaseProgrammeNodeLine()) && vo.getOid() != null
				? (PurchaseProgrammeVO) findByPrimaryKey("PurchaseProgrammeVO", vo.getOid()) : vo;
		Map<String, PurchaseProgrammeNodeLineVO> lines = new HashMap<String, PurchaseProgrammeNodeLineVO>();
		for (Object line : programme.getPurchaseProgrammeNodeLine() == null ? new ArrayList() : programme.getPurchaseProgrammeNodeLine()) {
			lines.put(((PurchaseProgrammeNodeLineVO) line).getOid(), (PurchaseProgrammeNodeLineVO) line);
		}
		List<Map> nodes = PurchaseSettingUtil.getInstance().getNodes(programme);
		for (Map node : nodes) {
			PurchaseProgrammeNodeLineVO line = lines.get(node.get("oid"));
			node.put("name", node.get("label"));
			node.put("nodeType", 2);
			node.put("handled", NumberUtils.getShort(node.get("state")) == 3 ? "true" : Boolean.TRUE.equals(node.get("current")) ? "current" : "false");
			node.put("planStartDate", HDateTime.formatDate(line.getPlanStartDate()));
			node.put("planEndDate", HDateTime.formatDate(line.getPlanEndDate()));
			node.put("dutyPerson", line.getDutyPerson() == null ? null : line.getDutyPerson().getName());
			node.put("dutyDept", line.getDutyDept() == null ? null : line.getDutyDept().getName());
		}
		Map image = new HashMap();
		image.put("oid", programme.getOid());
		image.put("name", "采购方案流程图");
		image.put("nodes", nodes);
		image.put("status", "success");
		return image;
	}

	private void setWinners(PurchaseProgrammeVO vo) throws BfpException {
		List rows = getBfpDao().findByHQL("select line.tenderProvider, line.tenderMoney from TenderDepartmentListVO line"
				+ " where line.ifMarked = true and line.parent.status = 3 and line.parent.purchaseProgramme.oid = ?",
				new Object[] { vo.getOid() });
		StringBuilder names = new StringBuilder();
		BigDecimal amount = BigDecimal.ZERO;
		for (Object r : rows) {
			Object[] row = (Object[]) r;
			if (row[0] != null) {
				names.append(names.length() == 0 ? "" : ",").append(((ProviderDirectoryVO) row[0]).getName());
			}
			amount = amount.add(row[1] == null ? BigDecimal.ZERO : new BigDecimal(row[1].toString()));
		}
		BigDecimal purchase = vo.getPurcureAmount() == null ? BigDecimal.ZERO : vo.getPurcureAmount();
		vo.setSupplierProvider(names.toString());
		vo.setAmount(amount);
		vo.setAmountDifference(purchase.subtract(amount));
		vo.setDifferenceRate(purchase.signum() == 0 ? BigDecimal.ZERO
				: purchase.subtract(amount).multiply(new BigDecimal(100)).divide(purchase, 2, BigDecimal.ROUND_HALF_UP));
	}

	private boolean hasRecord(String table, String programmeOid) throws BfpException {
		List rows = getBfpDao().findBySQL("select count(*) from " + table + " where fpurchaseProgramme = ? and fstatus in (2,3)",
				new Object[] { programmeOid });
		return rows != null && !rows.isEmpty() && ((Number) ((List) rows.get(0)).get(0)).intValue() > 0;
	}
}
