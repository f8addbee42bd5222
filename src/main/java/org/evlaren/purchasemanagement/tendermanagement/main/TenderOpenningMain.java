/*
 * Controller actions for a tender opening voucher, keyed by purchase programme and version, built
 * on PHdVoucherMain. getTenderOpenningVO is the shared lookup: it finds the existing voucher for a
 * programme and version or, when asked, builds a new one. create, createSave, createNewValueObject
 * and showInformationPage all go through it. The navigation page puts the voucher, a status label,
 * the version list and the permitted actions into the init data. create opens an edit form for a
 * tender type, and createSave stamps the handler and passes the voucher to the createSave control
 * service. Rows of the outMarkedProvider grid are re-sorted before they are returned.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseSettingVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedProviderVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderOpenningVO;
import org.evlaren.web.utils.Page;

public class TenderOpenningMain extends PHdVoucherMain implements
		ITenderOpenningMain {

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// showInformationPage is dispatched here instead of through the inherited action handling.
		if ("showInformationPage".equals(action.getCode())) {
			showInformationPage();
		} else {
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if ("showInformationPage".equals(action.getCode())) {
			return "showInformationPage";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * 开标情况招标比选信息导航版面
	 */
	public void showInformationPage() throws BfpException {
		String oid = getParameter("oid");
		String purchaseProgramme = getParameter("purchaseProgrammeOid");
		TenderOpenningVO vo = null;
		// An oid loads the saved voucher. Otherwise the programme's version 1 voucher is looked up
		// or built in memory, so vo is null only when neither parameter is given or the programme
		// is not found.
		if (StringUtils.isNotEmpty(oid)) {
			super.showInformation();
			vo = (TenderOpenningVO) this.getValueObject();
		} else if (StringUtils.isNotEmpty(purchaseProgramme)) {
			vo = getTenderOpenningVO(purchaseProgramme, 1,
					true);
			// A voucher whose oprStatus is not 1 is enrolled for display, and its oprStatus is
			// then reset to 0.
			if (vo != null && vo.getOprStatus() != 1) {
				addInitData("oprValueObject", vo);
				initInformationUI();
				enrollOprValueObject(vo);
				vo.setOprStatus((short) 0);
			}
		}

		List actionList = new ArrayList();
		String showInformationPageStr = getParameter("showInformationPage") == null ? ""
				: getParameter("showInformationPage");
		// Action buttons are built only when the showInformationPage parameter is absent or empty.
		// A missing voucher offers create; otherwise modify and remove are offered and the
		// voucher's unread mail is attached.
		if ("".equals(showInformationPageStr)) {
			if (vo == null) {
				MActivityAction maa = new MActivityAction();
				maa.setPermission(true);
				MAction ma = new MAction();
				ma.setCode("create");
				ma.setName("新建");
				maa.setMAction(ma);
				actionList.add(maa);
			} else {
				MActivityAction maa = new MActivityAction();
				maa.setPermission(true);
				MAction ma = new MAction();
				ma.setCode("modify");
				ma.setName("修改");
				maa.setMAction(ma);
				actionList.add(maa);

				maa = new MActivityAction();
				maa.setPermission(true);
				ma = new MAction();
				ma.setCode("remove");
				ma.setName("删除");
				maa.setMAction(ma);
				actionList.add(maa);
				vo.setCurUnReadMail(getCurrentValueObjectUnBizMail(vo.getOid()));
			}
		}

		// Status codes 1, 2 and 3 map to their labels; a null voucher or any other code keeps the
		// default label.
		String statusStr = "未提交审批";
		if (vo != null) {
			if (vo.getStatus() == 1) {
				statusStr = "提交未审批";
			} else if (vo.getStatus() == 2) {
				statusStr = "审批中";
			} else if (vo.getStatus() == 3) {
				statusStr = "完成";
			}
		}
		List versions = PurchaseSettingUtil.getInstance().getVersions(purchaseProgramme);
		addInitData("versions", Jacksons.toJson(versions));
		// An unsaved voucher with no oid yields an empty primary_oid.
		addInitData("primary_oid", vo != null && vo.getOid() != null ? vo
				.getOid() : "");
		addInitData("purchaseProgrammeOid",
				purchaseProgramme == null ? "" : purchaseProgramme);
		addInitData("statusStr", statusStr);
		addInitData("actionList", actionList);
	}

	public void checkActivityCreate() throws BfpException {
		this.setUiEvent(true);
		String ppOid = getParameter("purchaseProgrammeOid");
		if (StringUtils.isEmpty(ppOid)) {
			throw new BfpException("采购方案不能为空!");
		}
		// The verifyPurchaseProcess service is asked about the programme with the stage name
		// SupplierQualificationPredict. A true answer blocks creation with an exception, and false
		// lets it pass.
		PurchaseProgrammeVO PurchaseProgramme = (PurchaseProgrammeVO) 
				findByPrimaryKey("PurchaseProgrammeVO", ppOid);

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(PurchaseProgramme, PurchaseProgrammeVO.class));
		paramList.add(new ServiceParam("SupplierQualificationPredict", String.class));
		boolean falg = (Boolean) InvokeCtrlService("verifyPurchaseProcess", paramList);
		if (falg) {
			throw new BfpException("\t招标文件没有录入,请核实!");
		}

		addInitData("returnValue", "true");
	}

	@Override
	public void create() throws BfpException {
		String purchaseProgramme = getParameter("purchaseProgrammeOid");
		TenderOpenningVO vo = null;
		if (!StringUtils.isEmpty(purchaseProgramme)) {

			// version defaults to 1, and a non-numeric value makes Integer.valueOf throw
			// NumberFormatException. For example, "2" selects or builds the version 2 voucher.
			int version = 1;
			if (getParameter("version") != null) {
				version = Integer.valueOf(getParameter("version").toString());
			}

			vo = getTenderOpenningVO(purchaseProgramme, version, true);
			if (vo == null) {
				throw new BfpException("采购方案不存在！");
			}
			// type tells the edit form which part is being entered. technologyTender gives 1 and
			// stamps the technical handler and date, businessTender gives 2 and stamps the
			// business ones, and anything else leaves 0 and stamps nothing.
			int type = 0;
			String typeStr = getParameter("type");
			if (StringUtils.isNotEmpty(typeStr)
					&& typeStr.equals("technologyTender")) {
				type = 1;// 新建类型为技术标
				vo.setTechGestor(getUser().getStaff());
				vo.setTechDate(new Date(System.currentTimeMillis()));
			} else if (StringUtils.isNotEmpty(typeStr)
					&& typeStr.equals("businessTender")) {
				type = 2;// 新建类型为商务标
				vo.setBizGestor(getUser().getStaff());
				vo.setBizDate(new Date(System.currentTimeMillis()));
			}
			this.addInitData("type", type);
			// The company and project fields are registered with component status flags before the
			// voucher is enrolled and the edit UI is set up.
			this.enrollComponentStatus("model.oprValueObject.company", true,
					true);
			this.enrollComponentStatus("model.oprValueObject.project", true,
					true);
			this.enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
			this.enrollCompany(vo.getCompany());
			this.setContinueSave();
			this.initEditUI();
		} else {
			throw new BfpException("未指定采购方案！");
		}
	}

	/**
	 * 新建保存功能
	 * 
	 * @throws BfpException
	 */
	public void createSave() throws BfpException {
		this.setUiEvent(true);
		String purchaseProgramme = getParameter("purchaseProgrammeOid");
		TenderOpenningVO vo = null;
		if (!StringUtils.isEmpty(purchaseProgramme)) {
			int version = 1;
			if (getParameter("version") != null) {
				version = Integer.valueOf(getParameter("version").toString());
			}

			vo = getTenderOpenningVO(purchaseProgramme, version, true);
			if (vo == null) {
				throw new BfpException("采购方案不存在！");
			}

			// The same tender-type branching as in create, except that saving also records the
			// exact time in techTime or bizTime.
			String typeStr = getParameter("type");
			if (StringUtils.isNotEmpty(typeStr)
					&& typeStr.equals("technologyTender")) {
				vo.setTechGestor(getUser().getStaff());
				vo.setTechDate(new Date(System.currentTimeMillis()));
				vo.setTechTime(new Timestamp(System.currentTimeMillis()));
			} else if (StringUtils.isNotEmpty(typeStr)
					&& typeStr.equals("businessTender")) {
				vo.setBizGestor(getUser().getStaff());
				vo.setBizDate(new Date(System.currentTimeMillis()));
				vo.setBizTime(new Timestamp(System.currentTimeMillis()));
			}

			// The whole voucher, whether found or newly built, goes to the createSave control
			// service as a TenderOpenningVO parameter.
			List paraList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(TenderOpenningVO.class);
			paraList.add(param);
			InvokeCtrlService("createSave", paraList);
			addInitData("returnValue", "true");
		} else {
			throw new BfpException("未指定采购方案！");
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		String purchaseProgramme = getParameter("purchaseProgrammeOid");
		TenderOpenningVO vo = null;
		if (!StringUtils.isEmpty(purchaseProgramme)) {
			int version = 1;
			if (getParameter("version") != null) {
				version = Integer.valueOf(getParameter("version").toString());
			}
			// This returns the programme's existing voucher for that version when there is one.
			// When the programme is missing it throws instead of returning null.
			vo = getTenderOpenningVO(purchaseProgramme, version, true);
			if (vo == null) {
				throw new BfpException("采购方案不存在！");
			}
			return vo;
		} else {
			throw new BfpException("未指定采购方案！");
		}
	}

	private TenderOpenningVO getTenderOpenningVO(String purchaseProgramme,
			int version, boolean create) throws BfpException {
		if (StringUtils.isEmpty(purchaseProgramme)) {
			return null;
		}
		// Only vouchers with status 1, 2 or 3 count as existing. The oid is quote-escaped by
		// doubling, the version is appended as a number, and when several rows match the first one
		// returned is used.
		String hql = "from TenderOpenningVO TenderOpenningVO where TenderOpenningVO.status in(1,2,3)"
				+ " and TenderOpenningVO.purchaseProgramme.oid='"
				+ purchaseProgramme.replace("'", "''")
				+ "'"
				+ " and TenderOpenningVO.version ="
				+ version;
		List rs = findByHQL(hql);
		TenderOpenningVO vo = CollectionUtils.isNotEmpty(rs) ? (TenderOpenningVO) rs
				.get(0)
				: null;

		// With create set and no match, a new voucher gets the current user as handler and today
		// as its voucher date. It then takes company, programme, project and the requested version
		// from the PurchaseProgrammeVO; a missing programme returns null even though the voucher
		// was already built.
		if (vo == null && create) {// 创建一个新的单据
			vo = (TenderOpenningVO) super.createNewValueObject();
			vo.setGestor(getUser().getStaff());
			Date d = new Date(System.currentTimeMillis());
			vo.setVoucherDate(d);

			PurchaseProgrammeVO mvo = (PurchaseProgrammeVO) 
					findByPrimaryKey("PurchaseProgrammeVO", purchaseProgramme);

			if (mvo == null) {
				return null;
			}
			setCompany(mvo.getCompany());
			vo.setPurchaseProgramme(mvo);
			vo.setProject(mvo.getProject());
			vo.setVersion(version);
		} else if (vo != null) {// 编辑一个已经存在的单据
			vo.setOprStatus((short) 2);
		}

		return vo;
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.tempSave(bfpValueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	private void initOutMarkedProvider(TenderOpenningVO vo)
			throws BfpException {
		PurchaseProgrammeVO mvo = vo.getPurchaseProgramme();
		// Without a programme, no lines are added.
		if (mvo == null) {
			return;
		}
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(mvo.getOid(), String.class));
		splist.add(new ServiceParam("InMarkedListVO", String.class));
		// findSupplierByTender is asked for the programme's suppliers against InMarkedListVO. Each
		// provider returned becomes one outMarkedProvider detail line carrying the srcOid and
		// srcMClassCode from its extra info, and a null or empty list adds nothing.
		List<ProviderDirectoryVO> list = (List<ProviderDirectoryVO>) this
				.InvokeCtrlService("findSupplierByTender", splist);

		if (list != null && list.size() > 0) {
			MClass mc = this.getDetailMClass("outMarkedProvider");
			for (ProviderDirectoryVO pdvo : list) {
				OutMarkedProviderVO imlvo = (OutMarkedProviderVO) this
						.createNewDetailValueObject(mc);
				imlvo.setOutMarkedProvider(pdvo);
				imlvo.setSrcOid((String) pdvo.getAddInfo("srcOid"));
				imlvo.setSrcMClassCode((String) pdvo.getAddInfo("srcMClassCode"));
				vo.addLine("outMarkedProvider", imlvo);
			}
			return;
		}
	}

	/**
	 * 报价情况表是否可以增加标书
	 * 
	 * @return
	 * @throws BfpException
	 */
	public boolean isSendMarkedCanAddSupplier() throws BfpException {
		IBfpValueObject vo = this.getValueObject();
		PurchaseSettingVO setting = PurchaseSettingUtil.getInstance()
				.getPurchaseSetting(vo.getCompany(), null);
		// When there is no purchase setting for the voucher's company, adding suppliers is allowed
		// by default.
		return setting == null ? true : setting.isSendMarkedCanAddSupplier();
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		JSONObject data = super.getJqGridJsonData(params, dataList, page,
				property, mActivity);
		// Only the outMarkedProvider grid is re-sorted; other properties and data without rows
		// pass through unchanged.
		if (data != null && data.get("rows") != null
				&& "outMarkedProvider".equals(property)) {
			List rows = (List) data.get("rows");
			Collections.sort(rows, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					Map row1 = (Map) o1;
					Map row2 = (Map) o2;
					// The sort key joins three parts. The first is a marked flag, "1" when
					// ifMarked is "true" and "2" otherwise. Next comes the technologyTenderDate
					// string, where a missing date becomes 9999-01-01 so it sorts last, and last
					// comes the provider text.
					String a1 = "true".equals(row1.get("ifMarked")) ? "1" : "2";
					String a2 = "true".equals(row2.get("ifMarked")) ? "1" : "2";

					String d1 = row1.get("technologyTenderDate") == null ? "9999-01-01"
							: (String) row1.get("technologyTenderDate");
					String d2 = row2.get("technologyTenderDate") == null ? "9999-01-01"
							: (String) row2.get("technologyTenderDate");
					String p1 = row1.get("outMarkedProvider") == null ? ",,"
							: (String) row1.get("outMarkedProvider");
					String p2 = row2.get("outMarkedProvider") == null ? ",,"
							: (String) row2.get("outMarkedProvider");
					// Provider text is left-justified to 60 characters and every space, inner ones
					// included, becomes 0. For example, "A B" turns into "A0B" followed by 57
					// zeros.
					p1 = String.format("%-60s", p1).replace(" ", "0");
					p2 = String.format("%-60s", p2).replace(" ", "0");
					// p2 is placed in the first key and p1 in the second. Marked rows therefore
					// come first, then earlier dates, and rows tied on both are ordered by
					// provider text in descending order.
					return (a1 + d1 + p2).compareTo(a2 + d2 + p1);
				}
			});
		}
		return data;
	}
}
