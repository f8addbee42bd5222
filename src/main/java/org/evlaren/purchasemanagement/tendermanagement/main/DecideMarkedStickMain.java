/*
 * Backs the screens for a tender-award voucher (DecideMarkedVO) that belongs to one purchase
 * programme. It builds a new voucher by gathering the programme's bidders with their quotes and
 * their business and technical scores, and by copying the programme's contract-plan lines. It
 * decides which buttons and grid columns a user sees from the programme's node duty persons and
 * its evaluation method, and it checks contract-plan amounts before saving. Most methods start
 * from getValueObject() or the "purchaseProgrammeOid" request parameter. They pass state to pages
 * through addInitData and to later requests through the activity context. A second path serves a
 * contract page: initial sets a picker flag, getExecActionResult then routes to the picker result,
 * and SelectDecideMarkedListPage fills the awarded-bidder and contract-plan lists not yet used by
 * contracts with status 2 or 3.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseSettingVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.BizItemVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeContractPlanLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedContractPlanLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.ExegeticMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedProvideraVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderDepartmentListVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNotificationVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderOpenningVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * Controller for the award voucher; save, modify, cancel and show behave as in the
 * voucher-with-attachments base class except where they are overridden below.
 */
public class DecideMarkedStickMain extends PVoucherWithAttachmentMain implements
		IDecideMarkedStickMain {
	/**
	 * Names the two detail collections, comma separated, that are edited with the header: the
	 * bidder list and the contract-plan lines. The same names are the property keys tested in
	 * getTableMUIItem, getCurrentMActionList and getJqGridJsonData.
	 */
	public String getEditDetailProperty() {
		return "tenderDepartmentList,decideMarkedContractPlanLine";
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		// The superclass runs the action first; the page data below is added only when
		// "oprValueObject" is present in the init data after that call.
		super.onExecute(action);
		if (hasInitData("oprValueObject")) {
			DecideMarkedVO vo = (DecideMarkedVO) getValueObject();

			if (vo != null && vo.getPurchaseProgramme() != null) {
				addInitData("PurchaseProgrammeName", vo.getPurchaseProgramme()
						.getNeedName());
				short purchaseType = vo.getPurchaseType();
				addInitData("purchaseTypeStr", purchaseType);
				String purchaseProgramme = vo.getPurchaseProgramme().getOid();
				// The latest settings version of the programme selects which node configuration
				// applies; the same version goes to every getNodeDutyPerson call here and to the
				// page as "versionStr".
				int version = PurchaseSettingUtil.getInstance().getLastVersion(
						purchaseProgramme);
				addInitData("versionStr", version);
				boolean tenderDepartmentListAction = false;
				StaffVO outs = PurchaseSettingUtil.getInstance()
						.getNodeDutyPerson(purchaseProgramme, version,
								(short) 3);
				StaffVO replys = PurchaseSettingUtil.getInstance()
						.getNodeDutyPerson(purchaseProgramme, version,
								(short) 5);
				StaffVO evaluations = PurchaseSettingUtil.getInstance()
						.getNodeDutyPerson(purchaseProgramme, version,
								(short) 6);
				// The page flag is true when at least one of node codes 3, 5 and 6 has a duty
				// person for this version. getTableMUIItem uses the same test to make the provider
				// column read-only, and getCurrentMActionList uses it to drop the bidder grid's
				// actions.
				if (outs != null || replys != null || evaluations != null) {
					tenderDepartmentListAction = true;
				}
				addInitData("tenderDepartmentListAction",
						tenderDepartmentListAction);
			}

			if(vo!=null) {
				//查询设置信息
				try
				{
					// Settings are looked up for the voucher's company and project and attached
					// under addInfo "setting"; if the lookup throws, the stack trace is printed
					// and the page still opens without the setting.
					PurchaseSettingVO ps = PurchaseSettingUtil.getInstance().getPurchaseSetting(vo.getCompany(), (ProjectVO)vo.getProject());				
					if(ps!=null) vo.setAddInfo("setting", ps);
				} catch (BfpException e) {
					e.printStackTrace();
				}				
			}
			
			// Business items are sent as a JSON array of {oid, name} maps, with the name taken
			// from the item title; with no voucher or an empty set, no "bizitemlist" entry is
			// added at all.
			Set bizitems = vo == null ? null : vo.getBizItems();
			if (CollectionUtils.isNotEmpty(bizitems)) {
				List bizitemlist = new ArrayList();
				for (Iterator it = bizitems.iterator(); it.hasNext();) {
					BizItemVO biz = (BizItemVO) it.next();
					Map m = new HashMap();
					m.put("oid", biz.getOid());
					m.put("name", biz.getTitle());
					bizitemlist.add(m);
				}
				addInitData("bizitemlist", Jacksons.toJson(bizitemlist));
			}

		}

	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Only "showInformationPage" is handled here; every other action code, "showInformation"
		// included, is executed by the superclass.
		if ("showInformationPage".equals(action.getCode())) {
			showInformationPage();
		} else {
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Maps action codes to the result names that pick the next page. "commonQuery" and
		// "initial" go to "mainInitialPromptpicker" whenever the activity context holds the
		// "PromptpickerDecideMarkedListPage" key, which initial() stores when a company or project
		// parameter is passed; otherwise they go to "mntSubmit" and "mainInitial".
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if ("showInformationPage".equals(action.getCode())) {
			return "showInformationPage";
		} else if (action.getCode().equals("commonQuery")) {
			if (this.getBfpActivityContext().get(
					"PromptpickerDecideMarkedListPage") != null) {
				return "mainInitialPromptpicker";
			} else {
				return "mntSubmit";
			}
		} else if (action.getCode().equals("initial")) {
			if (this.getBfpActivityContext().get(
					"PromptpickerDecideMarkedListPage") != null) {
				return "mainInitialPromptpicker";
			} else {
				return "mainInitial";
			}
		} else {
			return super.getExecActionResult(action);
		}
	}

	@SuppressWarnings("unchecked")
	public void showInformationPage() throws BfpException {
		// There are two ways in. An "oid" parameter opens a stored voucher through the
		// superclass's showInformation. Otherwise a "purchaseProgrammeOid" parameter finds the
		// programme's submitted voucher, or builds an unsaved one, through getDecideMarkedVO with
		// create set to true. With neither parameter vo stays null and the page shows the
		// no-voucher defaults.
		String oid = getParameter("oid");
		String purchaseProgramme = getParameter("purchaseProgrammeOid");
		DecideMarkedVO vo = null;
		if (!StringUtils.isEmpty(oid)) {
			super.showInformation();
			vo = (DecideMarkedVO) getValueObject();
		} else if (StringUtils.isNotEmpty(purchaseProgramme)) {
			vo = getDecideMarkedVO(purchaseProgramme, true);
			// Runs only when oprStatus is not 1. getDecideMarkedVO sets 0 on a stored voucher, so
			// that case passes. After the UI is initialised and the voucher enrolled, oprStatus is
			// forced to 0.
			if (vo != null && vo.getOprStatus() != 1) {
				addInitData("oprValueObject", vo);
				initInformationUI();
				enrollOprValueObject(vo);
				vo.setOprStatus((short) 0);

			}
		}
		// Added here with the raw parameter, which may be null; it is added again further down
		// with null replaced by an empty string.
		addInitData("purchaseProgrammeOid", purchaseProgramme);
		// 解析版本配置
		int version = PurchaseSettingUtil.getInstance().getLastVersion(
				purchaseProgramme);
		addInitData("versionStr", version);
		// 按钮权限
		List actionList = new ArrayList();
		// 节点经办人
		StaffVO s = getUser() == null ? null : getUser().getStaff();
		// Checks whether the current user is the duty person of node code 8 for this version. Only
		// such a user gets the editing buttons built below, and only when the request has no
		// non-empty "showInformationPage" parameter; a missing parameter and an empty one are
		// treated alike.
		boolean isNodeDutyPerson = PurchaseSettingUtil.getInstance()
				.isNodeDutyPerson(purchaseProgramme, version, s,
						(short) 8);
		MAction ma = null;
		MActivityAction maa;
		String showInformationPageStr = getParameter("showInformationPage") == null ? ""
				: getParameter("showInformationPage");
		maa = new MActivityAction();
		// Button set for a duty person: a voucher with status 0 gets only "create"; any other
		// voucher, or no voucher at all, gets "dmodify" and "dremove". View and print follow for
		// any voucher that has an oid, and "cancel" is offered in exactly the cases where "create"
		// is not.
		if (isNodeDutyPerson && "".equals(showInformationPageStr)) {
			if (vo != null && vo.getStatus() == 0) {

				maa.setPermission(true);
				ma = new MAction();
				ma.setCode("create");
				ma.setName("新建");
				maa.setMAction(ma);
				actionList.add(maa);
			} else {

				maa = new MActivityAction();
				maa.setPermission(true);
				MAction ma1 = new MAction();
				ma1.setCode("dmodify");
				ma1.setName("修改");
				maa.setMAction(ma1);
				actionList.add(maa);
				maa = new MActivityAction();
				maa.setPermission(true);
				ma = new MAction();
				ma.setCode("dremove");
				ma.setName("删除");
				maa.setMAction(ma);
				actionList.add(maa);
			}
		}
		if (vo != null && StringUtils.isNotEmpty(vo.getOid())) {
			maa = new MActivityAction();
			maa.setPermission(true);
			ma = new MAction();
			ma.setCode("dview");
			ma.setName("查看");
			maa.setMAction(ma);
			actionList.add(maa);
			maa = new MActivityAction();
			maa.setPermission(true);
			ma = new MAction();
			ma.setCode("print");
			ma.setName("打印");
			maa.setMAction(ma);
			actionList.add(maa);
		}
		if (isNodeDutyPerson && "".equals(showInformationPageStr)) {
			if (vo == null || vo.getStatus() != 0) {
				maa = new MActivityAction();
				maa.setPermission(true);
				ma = new MAction();
				ma.setCode("cancel");
				ma.setName("作废");
				maa.setMAction(ma);
				actionList.add(maa);
			}
		}
		addInitData("actionList", actionList);

		// The default label "未提交审批" covers no voucher, status 0 and any status other than 1, 2 or
		// 3.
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
		addInitData("statusStr", statusStr);
		// An empty string rather than null is sent when there is no saved oid, so an unsaved
		// voucher's page gets "" as its primary key.
		addInitData("primary_oid", vo != null && vo.getOid() != null ? vo
				.getOid() : "");
		addInitData("purchaseProgrammeOid", purchaseProgramme == null ? ""
				: purchaseProgramme);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);

		// A missing voucher yields -1, so the notification grid below is set up only when a
		// voucher exists with purchase type 1. Its rows and column titles go into the activity
		// context, and its four buttons are added only for the node-8 duty person in editing mode.
		// For other types "TenderNotificationList" is never added.
		short purchaseType = vo == null ? (short) -1 : vo.getPurchaseType();
		if (purchaseType == 1) {
			this.getBfpActivityContext()
					.put("tenderNotificationList",
							getTenderNotificationList(purchaseProgramme,
									version));
			this.getBfpActivityContext().put("tenderNotificationTitle",
					getTenderNotificationTitle());
			List TenderNotificationList = new ArrayList();
			if (isNodeDutyPerson && "".equals(showInformationPageStr)) {
				MActivityAction sen = new MActivityAction();
				sen.setPermission(true);
				ma = new MAction();
				ma.setCode("tenderNotification_sen");
				ma.setName("发送");
				sen.setMAction(ma);
				TenderNotificationList.add(sen);
				MActivityAction create = new MActivityAction();
				create.setPermission(true);
				ma = new MAction();
				ma.setCode("tenderNotification_create");
				ma.setName("新建");
				create.setMAction(ma);
				TenderNotificationList.add(create);

				MActivityAction modify = new MActivityAction();
				modify.setPermission(true);
				ma = new MAction();
				ma.setCode("tenderNotification_modify");
				ma.setName("修改");
				modify.setMAction(ma);
				TenderNotificationList.add(modify);

				MActivityAction remove = new MActivityAction();
				remove.setPermission(true);
				ma = new MAction();
				ma.setCode("tenderNotification_remove");
				ma.setName("删除");
				remove.setMAction(ma);
				TenderNotificationList.add(remove);
			}
			addInitData("TenderNotificationList", TenderNotificationList);
		}
	}

	@SuppressWarnings("unchecked")
	private DecideMarkedVO getDecideMarkedVO(String purchaseProgramme,
			boolean create) throws BfpException {
		// A blank programme oid gives null without any query; showInformationPage then keeps no
		// voucher, and createNewValueObject throws.
		if (StringUtils.isEmpty(purchaseProgramme)) {
			return null;
		}
		// Looks for a voucher of the programme whose status is 1, 2 or 3. The paging arguments 0
		// and 1 are passed and only the first row returned is used, so when several match, the
		// query's row order decides which one is picked.
		String hql = "from DecideMarkedVO where status in(1,2,3) "
				+ "and purchaseProgramme.oid=? ";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		paramList
				.add(new ServiceParam(new Object[] { purchaseProgramme },
						Object[].class));
		paramList.add(new ServiceParam(Integer.valueOf(0), int.class));
		paramList.add(new ServiceParam(Integer.valueOf(1), int.class));
		List rs = (List) InvokeCtrlService("findByHQLPage", paramList);
		DecideMarkedVO vo = rs != null && rs.size() > 0? (DecideMarkedVO) rs.get(0) : null;
		PurchaseProgrammeVO mvo = null;
		// A new voucher is built only when none was found and create is true. It calls the
		// superclass's createNewValueObject directly, because this class's override comes back
		// here through getDecideMarkedVO and would loop.
		if (vo == null && create) {
			paramList = new ArrayList();
			paramList.add(new ServiceParam("PurchaseProgrammeVO",
					String.class));
			paramList.add(new ServiceParam(purchaseProgramme, String.class));
			mvo = (PurchaseProgrammeVO) InvokeCtrlService("findByPrimaryKey",
					paramList);
			if(mvo==null)return null;
			setCompany(mvo.getCompany());
			vo = (DecideMarkedVO) super
					.createNewValueObject();
			vo.setProject(mvo.getProject());
			vo.setGestor(getUser().getStaff());
			Date d = new Date(System.currentTimeMillis());
			vo.setVoucherDate(d);
			vo.setPurchaseProgramme(mvo);
			// The purchase type comes from the type of purchasePatternD when that is set, and
			// falls back to the programme's plain purchasePattern value otherwise.
			vo
					.setPurchaseType(mvo.getPurchasePatternD() == null ? mvo
							.getPurchasePattern() : mvo.getPurchasePatternD()
							.getType());
		} else if (vo != null) {
			// A stored voucher is returned with oprStatus 0.
			vo.setOprStatus((short) 0);
		}
		return vo;
	}

	public void checkActivityCreate() throws BfpException {
		// The answer is the "returnValue" init data, which is written as "true" only when every
		// check passes; otherwise a BfpException carries the message.
		setUiEvent(true);
		String ppOid = getParameter("purchaseProgrammeOid");
		if (StringUtils.isEmpty(ppOid)) {
			throw new BfpException("采购方案不能为空!");
		}
		// 流程管控
		PurchaseProgrammeVO PurchaseProgramme = (PurchaseProgrammeVO) findByPrimaryKey(
				"PurchaseProgrammeVO", ppOid);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(PurchaseProgramme,
				PurchaseProgrammeVO.class));
		paramList.add(new ServiceParam("DecideMarkedStick",
				String.class));
		// The "verifyPurchaseProcess" service is asked about the "DecideMarkedStick" step for this
		// programme. A true answer blocks the action with a message saying the evaluation record
		// has not been entered.
		boolean falg = ((Boolean)InvokeCtrlService(
				"verifyPurchaseProcess", paramList)).booleanValue();
		if (falg) {
			throw new BfpException("评标管理没有录入,请核实!");
		}
		String oid = this.getParameter("oid");
		if (StringUtils.isNotEmpty(oid)) {
			DecideMarkedVO vo = (DecideMarkedVO) findByPrimaryKey(
					"DecideMarkedVO", oid);
			// For an existing voucher, checkFailMarked runs first and may throw. A voucher with
			// status 3 is then blocked once any contract with status 2 or 3 exists for the same
			// programme, and the message names the programme's voucher ID.
			PurchaseSettingUtil.getInstance().checkFailMarked(vo);
			if (vo.getStatus() == 3) {
				String hql = "select ContractVO.oid from ContractVO ContractVO where ContractVO.status in(2,3) "
						+ "and ContractVO.purchaseProgramme.oid=? ";
				List rs = findByHQL(hql, new Object[] { ppOid });
				if (CollectionUtils.isNotEmpty(rs))
					throw new BfpException(new StringBuilder("此定标审批单的招标编号(")
							.append(PurchaseProgramme.getVoucherID()).append(
									")已经签约，不允许进行该操作！").toString());
			}
		}
		addInitData("returnValue", "true");
	}

	@SuppressWarnings("unchecked")
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Builds a new, unsaved voucher for the "purchaseProgrammeOid" parameter and fills it from
		// the programme and its tender records. A missing parameter and an unknown programme each
		// end in a BfpException, so this never returns null.
		String purchaseProgramme = getParameter("purchaseProgrammeOid");
		DecideMarkedVO vo = null;
		if (!StringUtils.isEmpty(purchaseProgramme)) {
			vo = getDecideMarkedVO(purchaseProgramme, true);
			if(vo==null) throw new BfpException("采购方案不存在！");
			if (vo != null) {
				PurchaseProgrammeVO mvo = vo.getPurchaseProgramme();
				purchaseProgramme = mvo.getOid();
				vo.setSignName(mvo.getNeedName());
				// The decision time starts at the voucher date that getDecideMarkedVO set to the
				// current date, converted to a Timestamp.
				vo.setDecideTime(new Timestamp(vo.getVoucherDate().getTime()));
				vo.setEvaluationMethod(mvo.getEvaluationMethod());
				vo.setReason(mvo.getOtherRemark());
				vo.setProjectPartner(mvo.getSupplier());
				vo.setRange(mvo.getBidScope());
				// Only purchase type 2 copies the programme's procured amount into the voucher
				// amount; for other types the amount is left as created.
				if (vo.getPurchaseType() == 2) {
					BigDecimal amount = NumberUtils.getBD(mvo.getPurcureAmount());
					vo.setAmount(amount);
				}
				vo.setDuration(mvo.getDurationRemark());
				vo.setPaymentMode(mvo.getPaymodeRemark());
				Timestamp openMarkedDate = null;
				int version = PurchaseSettingUtil.getInstance().getLastVersion(
						purchaseProgramme);
				String hql = "";
				List paramList = new ArrayList();
				// The lowest-version tender opening with status 3 supplies the open date: the
				// earlier of its technical and business times, or whichever one is set. For
				// example, tech 09:00 and biz 10:30 give 09:00, and equal times give the business
				// time, which is the same instant. With no such opening the date is set to null.
				hql = "from TenderOpenningVO TenderOpenningVO where TenderOpenningVO.status=3 and TenderOpenningVO.purchaseProgramme.oid=? "
						+ "order by TenderOpenningVO.version ";
				List rs = findByHQL(hql, new Object[] { purchaseProgramme });
				if (CollectionUtils.isNotEmpty(rs)) {
					TenderOpenningVO row = (TenderOpenningVO) rs.get(0);
					Timestamp techTime = row.getTechTime();
					Timestamp bizTime = row.getBizTime();
					if (techTime != null && bizTime != null) {
						if (techTime.getTime() < bizTime.getTime())
							openMarkedDate = techTime;
						else
							openMarkedDate = bizTime;
					} else if (techTime != null) {
						openMarkedDate = techTime;
					} else if (bizTime != null) {
						openMarkedDate = bizTime;
					}
				}
				vo.setOpenMarkedDate(openMarkedDate);
				Collection coll = new HashSet();
				PurchaseSettingUtil.getInstance().getNodeDutyPerson(
						purchaseProgramme, version, (short) 3);
				PurchaseSettingUtil.getInstance().getNodeDutyPerson(
						purchaseProgramme, version, (short) 5);
				PurchaseSettingUtil.getInstance().getNodeDutyPerson(
						purchaseProgramme, version, (short) 6);
				// 解析汇总表供应商
				String sql = new StringBuilder(
						"select distinct a.oid as oid from (  select p.FOUTMARKEDPROVIDER as oid,o.fpurchaseProgramme from tInMarkedList p left join tOutMarkedContorl o on o.fOid = p.fParent where o.fstatus in (3,8) and o.fpurchaseProgramme='")
						.append(purchaseProgramme).append("' ")
						.append("and not EXISTS( select pt.FPROVIDERDIRECTORY  from tProviderTender pt ")
						.append("where pt.FPURCHASEPROGRAMME=o.fpurchaseProgramme and pt.FPROVIDERDIRECTORY=p.FOUTMARKEDPROVIDER  and pt.fStatus in (3,8) and pt.ftenderState =3) ")
						.append("union all ")
						.append("select p.FPROVIDERDIRECTORY as oid,p.FPURCHASEPROGRAMME from tProviderTender p where p.fStatus in (3,8) ")
						.append("and p.fpurchaseProgramme='").append(purchaseProgramme).append("' ")
						.append("and not EXISTS( select pt.FPROVIDERDIRECTORY  from tProviderTender pt ")
						.append("where pt.FPURCHASEPROGRAMME=p.fpurchaseProgramme and pt.FPROVIDERDIRECTORY=p.FPROVIDERDIRECTORY and pt.fStatus in (3,8) and pt.ftenderState =3) ")
						.append("union all ")
						.append("select p.FOUTMARKEDPROVIDER as oid,e.FpurchaseProgramme ")
						.append("from toutMarkedProvidera p left join tExegeticMarked e on e.foid = p.fParent where e.fStatus in(3,8) ")
						.append("and e.FpurchaseProgramme='").append(purchaseProgramme).append("' ")
						.append("and EXISTS( select pt.FPROVIDERDIRECTORY  from tProviderTender pt ")
						.append("where pt.FPURCHASEPROGRAMME=e.fpurchaseProgramme and pt.FPROVIDERDIRECTORY=p.FOUTMARKEDPROVIDER  and pt.fStatus in (3,8) and pt.ftenderState =3)")
						.append(") a where 1=1 and a.fpurchaseProgramme='").append(
								purchaseProgramme).append("' ").toString();

				// The union collects provider oids for this programme from three sources, each
				// limited to records with status 3 or 8. The first two are providers on in-marked
				// lists of out-marked controls and providers with their own tender records, both
				// excluding any provider that has a tender record with tenderState 3. The third is
				// providers on exegetic-marked out-provider lines, kept only when such a tender
				// record does exist. DISTINCT makes each provider appear once.
				List list = findBySQLMap(sql);
				if (CollectionUtils.isNotEmpty(list)) {
					// Non-empty oids are joined with a trailing comma, e.g. "p1,p2,". The last
					// character is cut off and the rest is turned into an IN list by
					// commaStrToSqlInValue.
					String poids = "";
					for (Iterator it = list.iterator(); it.hasNext();) {
						Map m = (Map) it.next();
						String oid = m.get("oid") == null ? "" : (String) m
								.get("oid");
						if (StringUtils.isNotEmpty(oid)) {
							poids += oid + ",";
						}
					}
					hql = new StringBuilder(
							"from ProviderDirectoryVO ProviderDirectoryVO where ProviderDirectoryVO.oid in ")
							.append(
									StringUtils
											.commaStrToSqlInValue(poids
													.substring(
															0,
															poids
																	.length() - 1)))
							.toString();
					list = findByHQL(hql);
					if (CollectionUtils.isNotEmpty(list)) {
						Map vtbusinessOutMp = new HashMap();
						// vemVersion starts at the settings version. It is replaced by the highest
						// version of an exegetic-marked record with status 3, or by 0 when the MAX
						// comes back null.
						int vemVersion = version;
						sql = new StringBuilder(
								"select MAX(e.FVERSION) as version from tExegeticMarked e where e.fstatus=3 and e.fpurchaseProgramme='")
								.append(purchaseProgramme).append("' ")
								.toString();
						List list1 = findBySQLMap(sql);
						if (CollectionUtils.isNotEmpty(list1)) {
							Map m = (Map) list1.get(0);
							vemVersion = m.get("version") == null ? 0
									: Integer.valueOf(m.get("version") + "")
											.intValue();
						}
						// A map from provider oid to its out-provider line is built from the first
						// exegetic record with status 3 at that version. A provider found in this
						// map takes vemVersion as its line version and gets its candidate flag
						// from isFailMarked.
						hql = "from ExegeticMarkedVO p where p.status=3 and p.purchaseProgramme.oid=? "
								+ "and p.version=?";
						rs = findByHQL(hql, new Object[] { purchaseProgramme,
								Integer.valueOf(vemVersion) });
						if (CollectionUtils.isNotEmpty(rs)) {
							ExegeticMarkedVO em = (ExegeticMarkedVO) rs.get(0);
							if (CollectionUtils.isNotEmpty(em
									.getOutMarkedProvidera())) {
								Collection<OutMarkedProvideraVO> bcoll = em
										.getOutMarkedProvidera();
								for (Iterator it = bcoll.iterator(); it
										.hasNext();) {
									OutMarkedProvideraVO pd = (OutMarkedProvideraVO) it
											.next();
									String poid = pd.getOutMarkedProvider()
											.getOid();
									vtbusinessOutMp.put(poid, pd);
								}
							}
						}
						List tenderDepartmentList = new ArrayList();
						for (Iterator it = list.iterator(); it.hasNext();) {
							ProviderDirectoryVO pd = (ProviderDirectoryVO) it
									.next();
							// Each provider gets a new detail line with a freshly generated oid
							// and the voucher as parent, so the lines exist in memory with keys
							// before anything is saved.
							MClass mc = getDetailMClass("tenderDepartmentList");
							TenderDepartmentListVO imlvo = (TenderDepartmentListVO) this
									.createNewDetailValueObject(mc);
							imlvo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							imlvo.setParent(vo);
							imlvo.setTenderProvider(pd);
							String poid = pd.getOid();
							boolean outimp = true;
							if (vtbusinessOutMp != null
									&& !vtbusinessOutMp.isEmpty()
									&& vtbusinessOutMp.get(poid) != null) {
								imlvo.setVersion(vemVersion);
								OutMarkedProvideraVO vpd = (OutMarkedProvideraVO) vtbusinessOutMp
										.get(poid);
								imlvo.setCandidate(vpd.isFailMarked());
							}
							// 从分析单
							hql = "select line from ExegeticMarkedVO p left join p.outMarkedProvidera line where p.status in(3,8) "
									+ "and p.purchaseProgramme.oid=? "
									+ "and line.outMarkedProvider.oid =? "
									+ "and p.tenderExegeticType=2 "
									+ "order by p.version desc ";
							// The newest business analysis (tenderExegeticType 2, status 3 or 8)
							// for this provider supplies the business score, the biz rate and the
							// final quotation. The quotation is read from the provider's tender
							// record at that analysis version: amount2, or amount when amount2 is
							// zero. It is stored on the analysis line first and copied from there.
							rs = findByHQL(hql, new Object[] { purchaseProgramme, poid });
							if (CollectionUtils.isNotEmpty(rs)) {
								OutMarkedProvideraVO vpd = (OutMarkedProvideraVO) rs
										.get(0);
								int version1 = vpd.getParent().getVersion();
								hql = "select oid,amount2,amount from ProviderTenderVO where purchaseProgramme.oid=? and version=? and providerDirectory.oid=?";
								List prs = findByHQL(hql, new Object[] {
										purchaseProgramme,
										Integer.valueOf(version1), poid });
								if (CollectionUtils.isNotEmpty(prs)) {
									Object[] row = (Object[]) prs.get(0);
									BigDecimal amount = NumberUtils.getBD(row[1]);
									if (amount.compareTo(BigDecimal.ZERO) == 0)
										amount = NumberUtils.getBD(row[2]);
									vpd.setFinalQuotation(amount);
								}
								imlvo.setBusinessScore(vpd.getBusinessExegetic());
								imlvo.setBizRate(vpd.getBizRate());
								imlvo.setFinalQuotation(vpd.getFinalQuotation());
								// The line's version is taken from the analysis only when the
								// completed-evaluation map is non-empty and lacks this provider;
								// when the map is empty, the version stays unset here.
								if (vtbusinessOutMp != null
										&& !vtbusinessOutMp.isEmpty()
										&& vtbusinessOutMp.get(poid) == null) {
									imlvo.setVersion(version1);
								}
								outimp = false;
							}
							// The newest technical analysis (tenderExegeticType 1) supplies the
							// result text and the technical score, with the same version rule.
							// Finding either analysis clears outimp.
							hql = "select line from ExegeticMarkedVO p left join p.outMarkedProvidera line where p.status in(3,8) "
									+ "and p.purchaseProgramme.oid=? "
									+ "and line.outMarkedProvider.oid =? "
									+ "and p.tenderExegeticType=1 "
									+ "order by p.version desc ";
							rs = findByHQL(hql, new Object[] { purchaseProgramme, poid });
							if (CollectionUtils.isNotEmpty(rs)) {
								OutMarkedProvideraVO vpd = (OutMarkedProvideraVO) rs
										.get(0);
								imlvo.setExegeticMarkedResult(vpd
										.getExegeticMarkedResult());
								imlvo.setTechnicalScore(vpd.getArtExegetic());
								int version1 = vpd.getParent().getVersion();
								if (vtbusinessOutMp != null
										&& !vtbusinessOutMp.isEmpty()
										&& vtbusinessOutMp.get(poid) == null) {
									imlvo.setVersion(version1);
								}
								outimp = false;
							}

							// The overall score is computed only for providers that have an
							// analysis. bizRate is a percentage: 40 becomes 0.4000, business 80
							// gives 32.00, technical 90 times 0.6 gives 54.00, and the overall
							// score is 86.00. A negative rate leaves the score at 0, and a rate of
							// 0 makes it equal to the rounded technical score.
							if (!outimp) {
								BigDecimal overallScore = BigDecimal.ZERO;
								BigDecimal bizRate = NumberUtils.getBD(imlvo
										.getBizRate());
								if (bizRate.compareTo(BigDecimal.ZERO) >= 0) {
									bizRate = bizRate.divide(new BigDecimal(
											100), 4, BigDecimal.ROUND_HALF_UP);
									BigDecimal BusinessScore = imlvo
											.getBusinessScore();
									BusinessScore = NumberUtils.mul(NumberUtils
											.getBD(BusinessScore), bizRate);
									BusinessScore = NumberUtils.round(
											BusinessScore, 2);
									BigDecimal TechnicalScore = imlvo
											.getTechnicalScore();
									bizRate = NumberUtils.sub(BigDecimal.ONE,
											bizRate);
									TechnicalScore = NumberUtils
											.mul(NumberUtils
													.getBD(TechnicalScore),
													bizRate);
									TechnicalScore = NumberUtils.round(
											TechnicalScore, 2);
									overallScore = NumberUtils.add(
											BusinessScore, TechnicalScore);
								}
								imlvo.setOverallScore(NumberUtils.round(
										overallScore, 2));
							}
							imlvo.setOutimp(outimp);
							tenderDepartmentList.add(imlvo);
						}
						// Lines are ordered on the version property by CollectionUtils.sort and
						// numbered from 1 in that order. index and indexForm carry the ranking
						// because the target collection is a HashSet, which keeps no order.
						CollectionUtils.sort(tenderDepartmentList, "version",
								true);
						int index = 1;
						for (Iterator it = tenderDepartmentList.iterator(); it
								.hasNext();) {
							TenderDepartmentListVO imlvo = (TenderDepartmentListVO) it
									.next();
							imlvo.setIndex(index);
							imlvo.setIndexForm(index);
							coll.add(imlvo);
							index++;
						}
					}
				}
				vo.setTenderDepartmentList(coll);
				// Each non-null contract-plan line of the programme is copied into a new detail
				// line with its own generated oid. The copy keeps the project, the plan, the plan,
				// surplus and allocated amounts, and the original index.
				Collection decideMarkedContractPlanLine = new HashSet();
				Collection purchaseProgrammeContractPlanLine = mvo
						.getPurchaseProgrammeContractPlanLine();
				if (CollectionUtils.isNotEmpty(purchaseProgrammeContractPlanLine)) {
					for (Iterator it = purchaseProgrammeContractPlanLine
							.iterator(); it.hasNext();) {
						PurchaseProgrammeContractPlanLineVO pd = (PurchaseProgrammeContractPlanLineVO) it
								.next();
						if (pd != null) {
							MClass mc = getDetailMClass("decideMarkedContractPlanLine");
							DecideMarkedContractPlanLineVO imlvo = (DecideMarkedContractPlanLineVO) this
									.createNewDetailValueObject(mc);
							imlvo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							imlvo.setParent(vo);
							imlvo.setProject(pd.getProject());
							imlvo.setPlanAmount(pd.getPlanAmount());
							imlvo.setSurplusAmount(pd.getSurplusAmount());
							imlvo.setContractPlanOid(pd.getContractPlanOid());
							imlvo.setContractPlan(pd.getContractPlan());
							imlvo.setAmount(pd.getAmount());
							imlvo.setIndex(pd.getIndex());
							decideMarkedContractPlanLine.add(imlvo);
						}
					}
				}
				vo.setDecideMarkedContractPlanLine(decideMarkedContractPlanLine);
			}
		} else {
			throw new BfpException("未指定采购方案！");
		}
		return vo;
	}

	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		// For the bidder grid, the inherited action list is replaced by an empty one when any of
		// node codes 3, 5 and 6 has a duty person, so the grid offers no actions. Other properties
		// keep the inherited list, and so does a settings lookup that fails; its error is printed.
		List list = super.getCurrentMActionList(mui, property);
		if (StringUtils.isNotEmpty(property)
				&& property.equals("tenderDepartmentList")) {
			DecideMarkedVO vo = (DecideMarkedVO) getValueObject();
			if (vo != null && vo.getPurchaseProgramme() != null) {
				try {
					String purchaseProgramme = vo.getPurchaseProgramme()
							.getOid();
					int version = PurchaseSettingUtil.getInstance()
							.getLastVersion(purchaseProgramme);

					StaffVO outs = PurchaseSettingUtil.getInstance()
							.getNodeDutyPerson(purchaseProgramme, version,
									(short) 3);
					StaffVO replys = PurchaseSettingUtil.getInstance()
							.getNodeDutyPerson(purchaseProgramme, version,
									(short) 5);
					StaffVO evaluations = PurchaseSettingUtil.getInstance()
							.getNodeDutyPerson(purchaseProgramme, version,
									(short) 6);
					if (outs != null || replys != null || evaluations != null) {
						list = new ArrayList();
					}
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// Column settings are changed on a clone of the superclass's table item. For any other
		// property, and whenever there is no current voucher, the method returns null rather than
		// the superclass item.
		MUIItem tableItem = super.getTableMUIItem(property);
		MUIItem ctableItem = null;
		DecideMarkedVO vo = (DecideMarkedVO) getValueObject();
		if ("tenderDepartmentList".equals(property) && vo != null) {

			try {
				ctableItem = (MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			List subPropertyItemList = ((MSubClassItem) (Object) ctableItem)
					.getMSubPropertyItemList();
			String purchaseProgramme = vo.getPurchaseProgramme().getOid();
			int pversion = PurchaseSettingUtil.getInstance().getLastVersion(
					purchaseProgramme);
			StaffVO replys = PurchaseSettingUtil.getInstance()
					.getNodeDutyPerson(purchaseProgramme, pversion,
							(short) 5);
			// A duty person for node code 5 makes the quotation columns read-only, and one for
			// node code 6 makes the score and result columns read-only. A duty person for any of
			// 3, 5 and 6 makes the provider column read-only.
			boolean isUnEdit = replys != null;
			StaffVO evaluations = PurchaseSettingUtil.getInstance()
					.getNodeDutyPerson(purchaseProgramme, pversion,
							(short) 6);
			boolean isEditScore = evaluations != null;
			// A voucher without an evaluation method is treated as method 1.
			short evaluationMethod = vo.getEvaluationMethod() == null ? (short) 1
					: vo.getEvaluationMethod().getType();
			boolean tenderDepartmentListAction = false;
			StaffVO outs = PurchaseSettingUtil.getInstance().getNodeDutyPerson(
					purchaseProgramme, pversion,
					(short) 3);
			if (outs != null || replys != null || evaluations != null) {
				tenderDepartmentListAction = true;
			}
			for (int i = 0; subPropertyItemList != null
					&& i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
						.get(i);
				if (item != null) {
					String code = item.getMProperty().getCode();
					if ("ifMarked".equals(code)) {
						item.setWidth(60);

					} else if ("indexForm".equals(code)) {
						// Method 2 labels the rank column "综合排名", sets the three score columns to
						// width 130 and sets the result column to width 0. Method 1 labels it
						// "报价排名", sets the result to width 200 and the scores to 0. Other methods
						// keep the metadata widths for those columns.
						if (evaluationMethod == 2) {
							item.setLabel("综合排名");
						} else if (evaluationMethod == 1) {
							item.setLabel("报价排名");
						}
						item.setWidth(60);
					}

					else if ("exegeticMarkedResult".equals(code)) {
						if (evaluationMethod == 2) {
							item.setWidth(0);
						} else if (evaluationMethod == 1) {
							item.setWidth(200);
						}
						item.setReadOnly(isEditScore);
					} else if ("technicalScore".equals(code)
							|| "businessScore".equals(code)
							|| "overallScore".equals(code)) {
						if (evaluationMethod == 2) {
							item.setWidth(130);
						} else if (evaluationMethod == 1) {
							item.setWidth(0);
						}

						item.setReadOnly(isEditScore);
					} else if ("tenderProvider".equals(code)) {
						item.setWidth(300);
						item.setReadOnly(tenderDepartmentListAction);
					} else if ("finalQuotation".equals(code)) {
						item.setWidth(150);
						item.setReadOnly(isUnEdit);
					} else if ("candidate".equals(code)) {
						// The candidate column is always read-only, whatever the node settings.
						item.setWidth(60);
						item.setReadOnly(true);
					}

				}
			}

			if (vo.getPurchaseProgramme() != null) {
				String ppoid = vo.getPurchaseProgramme().getOid();
				// One quotation column is added per out-marked control record with status 3 or 8,
				// in version order. Version 1 is labelled as the first round, and other versions
				// get the Chinese numeral for the round. For example, version 2 gets property
				// "addInfo.amount_2" and table sequence 73. getJqGridJsonData fills addInfo keys
				// of this form, one per completed tender-opening version.
				String hql = "select oid,version from OutMarkedContorlVO where status in(3,8) "
						+ "and purchaseProgramme.oid=? "
						+ "order by version ";
				List rs = findByHQL(hql, new Object[] { ppoid });
				if (CollectionUtils.isNotEmpty(rs)) {
					for (Iterator it = rs.iterator(); it.hasNext();) {
						Object[] row = (Object[]) it.next();
						int version= NumberUtils.getInt(row[1]);
						MSubPropertyItem item = new MSubPropertyItem();
						MProperty mp = new MProperty();
						mp.setCode("addInfo.amount_"+version);
						MDataType md = new MDataType();
						md.setMPrimitiveTypeCon((short) 7);
						mp.setMDataType(md);
						item.setMProperty(mp);
						item.setPropertyPath("addInfo.amount_"+version);
						String label = "";
						if(version==1){
							label="首轮含税报价（元）";
						}else{
							label="第"+NumberUtils.intToHanSmall(version)+"轮含税报价（元）";
						}
						item.setLabel(label);
						item.setWidth(150);
						item.setDataType((short) 7);
						item.setReadOnly(isUnEdit);
						item.setTableSeqNo(Short.valueOf((71+version)+""));
						subPropertyItemList.add(item);
					}
				}
			}						
		} else if ("decideMarkedContractPlanLine".equals(property)) {
			// For the contract-plan grid only the allocated amount column is editable, at width
			// 150; every other column is read-only.
			if (vo != null) {
				try {
					ctableItem = (MUIItem) tableItem.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				List subPropertyItemList = ((MSubClassItem) (Object) ctableItem)
						.getMSubPropertyItemList();
				for (int i = 0; subPropertyItemList != null
						&& i < subPropertyItemList.size(); i++) {
					MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
							.get(i);
					if (item != null) {
						String code = item.getMProperty().getCode();
						if ("amount".equals(code)) {
							item.setWidth(150);
							item.setReadOnly(false);
						} else {
							item.setReadOnly(true);
						}
					}
				}
			}
		}
		return ctableItem;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		String hql;
		List rs;
		// Before the bidder grid is rendered, each line not marked removed (oprStatus 3) gets one
		// addInfo "amount_N" per distinct tender-opening version N with status 3. The value comes
		// from that provider's tender record: amount2, or amount when amount2 is zero. A version
		// without a tender record adds no entry.
		if ("tenderDepartmentList".equals(params.get("property")) && CollectionUtils.isNotEmpty(dataList)) {
			DecideMarkedVO vo = (DecideMarkedVO) getValueObject();
			hql = "select version from TenderOpenningVO where status=3"
				+ " and purchaseProgramme.oid=? group by version";
			List versions = findByHQL(hql, new Object[] { vo.getPurchaseProgramme().getOid()});
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				TenderDepartmentListVO line = (TenderDepartmentListVO) it
						.next();
				if (line.getOprStatus() == 3)
					continue;
				if (versions != null && !versions.isEmpty()) {
					CollectionUtils.sort(versions, true);
					for (int i = 0; i < versions.size(); i++) {
						int version = NumberUtils.getInt(versions.get(i));						
						hql = "select oid,amount2,amount from ProviderTenderVO where purchaseProgramme.oid=? and version=? and providerDirectory.oid=?";
						rs=findByHQL(hql,new Object[] {vo.getPurchaseProgramme().getOid(),version,line.getTenderProvider().getOid()});
						if(CollectionUtils.isNotEmpty(rs)){
							Object[] row=(Object[])rs.get(0);
							BigDecimal amount = NumberUtils.getBD(row[1]);
							if (amount.compareTo(BigDecimal.ZERO) == 0)
								amount = NumberUtils.getBD(row[2]);
							line.setAddInfo("amount_"+version, amount);
						}
						
					}
				}
			}

			// dataList is cast to a List, so the caller must pass a list. Lines are ordered by
			// version, compared as text padded to 100 characters, higher first. Within a version,
			// method 2 puts the higher overall score first and method 1 the lower final quotation
			// first; other methods leave the order as given.
			List<TenderDepartmentListVO> list = (List<TenderDepartmentListVO>) dataList;
			short evaluationMethod = vo.getEvaluationMethod() == null ? (short) 1
					: vo.getEvaluationMethod().getType();
			if (evaluationMethod == 2) {
				Collections.sort(list, new Comparator() {
					@Override
					public int compare(Object l1, Object l2) {
						TenderDepartmentListVO book1 = (TenderDepartmentListVO) l1;
						TenderDepartmentListVO book2 = (TenderDepartmentListVO) l2;

						String v1 = String.format("%-100s", book1.getVersion());
						String v2 = String.format("%-100s", book2.getVersion());

						BigDecimal f1 = NumberUtils.getBD(book1.getOverallScore());
						BigDecimal f2 = NumberUtils.getBD(book2.getOverallScore());
						return v2.compareTo(v1) != 0 ? v2.compareTo(v1) : f2.compareTo(f1);
					}
				});
			} else if (evaluationMethod == 1) {
				Collections.sort(list, new Comparator() {
					@Override
					public int compare(Object l1, Object l2) {
						TenderDepartmentListVO book1 = (TenderDepartmentListVO) l1;
						TenderDepartmentListVO book2 = (TenderDepartmentListVO) l2;

						String v1 = String.format("%-100s", book1.getVersion());
						String v2 = String.format("%-100s", book2.getVersion());

						BigDecimal f1 = NumberUtils.getBD(book1.getFinalQuotation());
						BigDecimal f2 = NumberUtils.getBD(book2.getFinalQuotation());
						return v2.compareTo(v1) != 0 ? v2.compareTo(v1) : f1.compareTo(f2);
					}
				});
			}
			// index and indexForm are rewritten from 1 in the sorted order, so the rank shown
			// follows the evaluation method; removed lines take part in this numbering too.
			int index = 1;
			for (Iterator it = list.iterator(); it.hasNext();) {
				TenderDepartmentListVO imlvo = (TenderDepartmentListVO) it
						.next();
				imlvo.setIndex(index);
				imlvo.setIndexForm(index);
				index++;
			}
		}
		JSONObject data = super.getJqGridJsonData(params, dataList, page,
				property, mActivity);
		return data;
	}

	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		this.addInitData("actionList", null);
	}

	// 通知书表头
	public List getTenderNotificationTitle() {
		// Column titles for the notification grid. The "addInfo.ifMarked" and
		// "addInfo.providerDirectoryoid" names match the addInfo keys that
		// getTenderNotificationList sets on each row. The provider oid and download IP columns get
		// width 0.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.ifMarked");
		tt.setDisplay("中标");
		tt.setWidth(40);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("providerDirectory");
		tt.setDisplay("投标单位");
		tt.setWidth(300);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.providerDirectoryoid");
		tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("notification");
		tt.setDisplay("通知书");
		tt.setWidth(560);
		tt.setDataType((short) 8);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("uploader");
		tt.setDisplay("上传人");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("uploadTime");
		tt.setDisplay("上传时间");
		tt.setWidth(150);
		tt.setFormat("yyyy-MM-dd HH:mm");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("sender");
		tt.setDisplay("发送人");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("sendTime");
		tt.setDisplay("发送时间");
		tt.setWidth(150);
		tt.setFormat("yyyy-MM-dd HH:mm");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("downloadTime");
		tt.setDisplay("下载时间 ");
		tt.setWidth(150);
		tt.setFormat("yyyy-MM-dd HH:mm");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("downloadIP");
		tt.setDisplay("下载IP");
		tt.setWidth(0);
		titleList.add(tt);
		return titleList;
	}

	public List getTenderNotificationList(String purchaseProgramme,
			int version) throws BfpException {
		// The "findAllTenderNotifications" service takes the programme oid and the settings
		// version. Each row gets its provider oid in addInfo, or "" when there is none, and an
		// ifMarked label "是" or "否" only when a provider is set. The list is returned as received,
		// null included.
		List<ServiceParam> paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		paramList.add(new ServiceParam(purchaseProgramme, String.class));
		paramList.add(new ServiceParam(Integer.valueOf(version), int.class));
		List list = (List) InvokeCtrlService("findAllTenderNotifications",
				paramList);
		if (CollectionUtils.isNotEmpty(list)) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				TenderNotificationVO line = (TenderNotificationVO) it.next();
				if (line != null) {
					String providerDirectoryoid = line.getProviderDirectory() == null ? ""
							: line.getProviderDirectory().getOid();
					line.setAddInfo("providerDirectoryoid",
							providerDirectoryoid);
					if (StringUtils.isNotEmpty(providerDirectoryoid)) {
						String ifMarked = "否";
						if (line.isIfMarked())
							ifMarked = "是";
						line.setAddInfo("ifMarked", ifMarked);
					}
				}

			}
			return list;
		} else {
			return list;
		}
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

	public void checkSave() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
		// Answers with a JSON object {"msg": text} in "returnValue", where empty text means no
		// warning. Checks run only when the voucher has contract-plan lines and the
		// company/project setting enables contract plans.
		Map res=new HashMap();
		String msg="";
		DecideMarkedVO vo=(DecideMarkedVO)getValueObject();
		if(vo!=null && CollectionUtils.isNotEmpty(vo.getDecideMarkedContractPlanLine())) {
			PurchaseSettingVO ps=PurchaseSettingUtil.getInstance().getPurchaseSetting(vo.getCompany(), (ProjectVO)vo.getProject());			
			int index=1;
			//如果开启该功能后才进行检查
			if(ps!=null && ps.isUseContractPlan()) {
				// Lines marked removed (oprStatus 3) are skipped. A line whose allocated amount
				// exceeds its surplus stops the save at control level 1 and adds a numbered
				// warning at level 2; other levels ignore it.
				BigDecimal gh=BigDecimal.ZERO;
				BigDecimal bc=BigDecimal.ZERO;
				Collection plans=vo.getDecideMarkedContractPlanLine();
				if(plans!=null) {
					for(Iterator it=plans.iterator();it.hasNext();) {
						DecideMarkedContractPlanLineVO pl=(DecideMarkedContractPlanLineVO)it.next();
						if(pl==null || pl.getOprStatus()==3) continue;
						if(pl.getAmount().compareTo(pl.getSurplusAmount())>0) {
							if(ps.getControlLevel()==1) {
								throw new BfpException(new StringBuilder("第").append(pl.getIndex())
										.append("行本次金额的超出合约规划[").append(pl.getContractPlan()).append("]的规划金额,请核实!").toString());
							}else if(ps.getControlLevel()==2) {
								msg+=new StringBuilder().append(index).append(".第").append(pl.getIndex())
										.append("行本次金额的超出合约规划[").append(pl.getContractPlan()).append("]的规划金额!<br>").toString();
								index++;
							}
						}
						gh=gh.add(pl.getSurplusAmount());
						bc=bc.add(pl.getAmount());
					}
				}
				// The sum of allocated amounts must equal the voucher amount under compareTo, so
				// scale is ignored: lines of 60 and 40 match 100.00, while 60 and 30 do not. The
				// same level rule applies, and any level-2 warnings end with a question asking
				// whether to save anyway.
				BigDecimal amount=NumberUtils.getBD(vo.getAmount());
				if(bc.compareTo(amount)!=0) {
					if(ps.getControlLevel()==1) {
						throw new BfpException(new StringBuilder("定标金额 （").append(amount).append("元）没有正确分配到合约规划中去,请核实!").toString());
					}else if(ps.getControlLevel()==2) {
						msg+=new StringBuilder().append("定标金额（").append(amount).append("元）没有正确分配到合约规划中!<br>").toString();
					}
				}
				if(StringUtils.isNotEmpty(msg)) {
					msg+="合约规划的金额信息存在问题,是否继续提交保存?";
				}
			}
		}
		res.put("msg", msg);
		this.addInitData("returnValue", Jacksons.toJson(res));
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	public void DecideMarkedStick_remove() throws BfpException {
		this.setUiEvent(true);

		// checkActivityCreate runs first and reads the same request parameters. Removal therefore
		// also needs "purchaseProgrammeOid" and is refused when the process check fails, or when a
		// voucher with status 3 has a programme that already has a contract. The voucher is then
		// marked oprStatus 3 and handed to the "remove" service.
		String oid = this.getParameter("oid");
		if (StringUtils.isNotEmpty(oid)) {
			checkActivityCreate();
			DecideMarkedVO vo = (DecideMarkedVO) findByPrimaryKey(
					"DecideMarkedVO", oid);
			vo.setOprStatus((short) 3);
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);
			InvokeCtrlService("remove", paramList);
		}
		addInitData("returnValue", "true");
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		// The prompts for "providerDirectory" and "decideMarked" are limited to records with
		// status 3 by an extra where fragment in the activity context; any other component uses
		// the superclass's parameters.
		String component = this.getParameter("component");
		if (component.equals("providerDirectory")) {
			DecideMarkedVO d = new DecideMarkedVO();
			String where_ = " and ProviderDirectoryVO.status = 3 ";
			this.getBfpActivityContext().put(
					"promptParamCustomWhere", where_);

		} else if ("decideMarked".equals(component)) {
			String where_ = "";
			where_ += " and DecideMarkedVO.status = 3";
			this.getBfpActivityContext().put(
					"promptParamCustomWhere", where_);
		}else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", true);
	}

	public void saveDecideMarkedStick() throws BfpException {
		this.setUiEvent(true);
		// Replaces the bidder list with the providers picked on the page. "oids" ends with a
		// separator that is cut off, so "p1,p2," becomes "p1,p2" and the query gets "?,?".
		// Existing lines are dropped from the set when the voucher or the line has oprStatus 1;
		// otherwise they are marked oprStatus 3, the value other methods skip as removed.
		String oids = this.getParameter("oids");
		if (StringUtils.isNotEmpty(oids)) {
			DecideMarkedVO vo = (DecideMarkedVO) getValueObject();
			if (vo != null) {

				Collection collection = vo.getTenderDepartmentList();
				if (collection != null) {
					for (Iterator it = collection.iterator(); it.hasNext();) {
						TenderDepartmentListVO detailVO = (TenderDepartmentListVO) it
								.next();
						if (vo.getOprStatus() == 1) {
							it.remove();
						} else if (detailVO.getOprStatus() == 1) {
							it.remove();
						} else {
							detailVO.setOprStatus((short) 3);
						}
					}
				} else {
					collection = new HashSet();
					vo.setTenderDepartmentList(collection);
				}
				oids = oids.substring(0, oids.length() - 1);
				String[] oidArr = oids.split(",");
				StringBuilder marks = new StringBuilder();
				for (int i = 0; i < oidArr.length; i++) {
					marks.append(i == 0 ? "?" : ",?");
				}
				String hql = new StringBuilder(
						" from ProviderDirectoryVO ProviderDirectoryVO where ProviderDirectoryVO.status=3")
						.append(
								" and ProviderDirectoryVO.oid in (").append(
								marks).append(")")
						.toString();
				// Only providers with status 3 are loaded. Each becomes a new line with a
				// generated oid, numbered from 0 in query order, unlike the numbering from 1 used
				// elsewhere.
				List rs = findByHQL(hql, (Object[]) oidArr);
				int index = 0;
				for (Iterator it = rs.iterator(); it.hasNext();) {
					ProviderDirectoryVO ProviderTender = (ProviderDirectoryVO) it
							.next();
					if (ProviderTender != null) {
						MClass mc = getDetailMClass("tenderDepartmentList");
						TenderDepartmentListVO imlvo = (TenderDepartmentListVO) createNewDetailValueObject(mc);
						imlvo.setOid(ObjectIdGenerator.generateId(
								ServiceContext._singleton().getConnection(getLoginNo())));
						imlvo.setParent(vo);
						imlvo.setTenderProvider(ProviderTender);
						imlvo.setIndex(index++);
						collection.add(imlvo);
					}
				}
			}
		}
		addInitData("returnValue", true);
	}

	private void getExegeticMarkedVO(DecideMarkedVO vo) throws BfpException {
		// Takes the first exegetic-marked record returned for the programme, with paging arguments
		// 0 and 1 and no status filter. It copies that record's end date, person and result, puts
		// its oid in the activity context under "emvo_oid", and tells the page whether none was
		// found.
		String emvo_oid = "";
		String hql = "from ExegeticMarkedVO where purchaseProgramme.oid=?";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		paramList
				.add(new ServiceParam(new Object[] { vo.getPurchaseProgramme()
						.getOid() }, Object[].class));
		paramList.add(new ServiceParam(Integer.valueOf(0), int.class));
		paramList.add(new ServiceParam(Integer.valueOf(1), int.class));
		List rs = (List) InvokeCtrlService("findByHQLPage", paramList);
		ExegeticMarkedVO exegeticMarkedVO = rs != null && rs.size() > 0 ? (ExegeticMarkedVO) rs
				.get(0)
				: null;
		if (exegeticMarkedVO != null) {
			vo.setExegeticEndDate(exegeticMarkedVO.getExegeticEndDate());
			vo.setExegeticPerson(exegeticMarkedVO.getExegeticPerson());
			vo
					.setExegeticMarkedResult(exegeticMarkedVO
							.getExegeticMarkedResult());
			emvo_oid = exegeticMarkedVO.getOid();
			this.getBfpActivityContext().put("emvo_oid", emvo_oid);
		}
		addInitData("isEmptyExegeticMarked", exegeticMarkedVO == null);
	}

	public ServiceParam setParamStr(String str) {
		// Wraps a string as a ServiceParam typed String, the form used for the arguments passed to
		// InvokeCtrlService.
		ServiceParam spl = new ServiceParam();
		spl.setParam(str);
		spl.setParamType(String.class);
		return spl;
	}

	@SuppressWarnings("unchecked")
	private List initInMarkedList(DecideMarkedVO vo, String providerVOStr,
			String actionStr) throws BfpException {
		// Calls the service named by actionStr with the programme oid and the class name in
		// providerVOStr, then appends one bidder line per returned row through addLine.
		// "OutMarkedProvideraVO" rows bring scores, prices, candidate, rank and award flags. Any
		// other name is read as provider-directory rows, which bring only the provider, remark and
		// source keys. Returns the service's list, or null when the voucher has no programme.
		PurchaseProgrammeVO mvo = vo.getPurchaseProgramme();
		if (mvo == null)
			return null;
		List<ServiceParam> splist = new ArrayList();
		splist.add(new ServiceParam(mvo.getOid(), String.class));
		splist.add(new ServiceParam(providerVOStr, String.class));
		if (providerVOStr.equals("OutMarkedProvideraVO")) {
			List<OutMarkedProvideraVO> list = (List<OutMarkedProvideraVO>) InvokeCtrlService(
					actionStr, splist);

			if (list != null && list.size() > 0) {
				MClass mc = getDetailMClass("tenderDepartmentList");
				for (OutMarkedProvideraVO pdvo : list) {
					TenderDepartmentListVO imlvo = (TenderDepartmentListVO) createNewDetailValueObject(mc);
					imlvo.setParent(vo);
					imlvo.setTenderProvider(pdvo.getOutMarkedProvider());
					imlvo.setRemark(pdvo.getRemark());
					imlvo.setSrcOid((String) pdvo.getAddInfo("srcOid"));
					imlvo.setSrcMClassCode((String) pdvo
							.getAddInfo("srcMClassCode"));
					imlvo.setTechnicalScore(pdvo.getArtExegetic());
					imlvo.setBusinessScore(pdvo.getBusinessExegetic());
					imlvo.setOverallScore(pdvo.getColligateExegetic());
					imlvo.setTenderMoney(pdvo.getOutMarkedPrice());
					imlvo.setFinalQuotation(pdvo.getFinalQuotation());
					imlvo.setCandidate(pdvo.isCandidate());
					imlvo.setIndexForm(pdvo.getIndexForm());
					imlvo.setIfMarked(pdvo.isIfMarked());
					imlvo.setRemark(pdvo.getRemark());
					vo.addLine("tenderDepartmentList", imlvo);
				}
				return list;
			} else
				return list;
		} else {
			List<ProviderDirectoryVO> list = (List<ProviderDirectoryVO>) InvokeCtrlService(
					actionStr, splist);
			if (list != null && list.size() > 0) {
				MClass mc = getDetailMClass("tenderDepartmentList");
				for (ProviderDirectoryVO pdvo : list) {
					TenderDepartmentListVO imlvo = (TenderDepartmentListVO) createNewDetailValueObject(mc);
					imlvo.setParent(vo);
					imlvo.setTenderProvider(pdvo);
					imlvo.setRemark(pdvo.getRemark());
					imlvo.setSrcOid((String) pdvo.getAddInfo("srcOid"));
					imlvo.setSrcMClassCode((String) pdvo
							.getAddInfo("srcMClassCode"));
					vo.addLine("tenderDepartmentList", imlvo);
				}
				return list;
			} else
				return list;
		}

	}

	// 判断设置中的配置
	public boolean isDecideMarkedCanAddSupplier() throws BfpException {
		// Reads the company's setting with no project; when no setting exists, the answer is true.
		IBfpValueObject vo = getValueObject();
		PurchaseSettingVO setting = PurchaseSettingUtil.getInstance()
				.getPurchaseSetting(vo.getCompany(), null);
		return setting == null ? true : setting
				.isSendMarkedCanAddSupplier();
	}

	public PurchaseSettingVO getPurchaseSetting(CompanyVO company)
			throws BfpException {
		// Settings are cached per company in the activity context under "setting_" plus the
		// company oid, e.g. "setting_C1". A null result is stored too, but because of the null
		// check the service is asked again on the next call.
		if (company == null)
			return null;
		PurchaseSettingVO setting = (PurchaseSettingVO) getBfpActivityContext()
				.get("setting_" + company.getOid());
		if (setting == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(company,
					CompanyVO.class));
			setting = (PurchaseSettingVO) InvokeCtrlService(
					"findPurchaseSettingByCompany", paramList);
			getBfpActivityContext().put("setting_" + company.getOid(), setting);
		}
		return setting;
	}
	
	public List getCancelHistoryTitle(){
		List tts=new ArrayList();
		// Column titles for the history of cancelled vouchers. The status column gets the "status"
		// enumeration type; if that lookup fails, the error is printed and the column is kept
		// without it.
		TableTitle tt=new TableTitle();
		tt.setName("primary_oid");
		tt.setHidden(true);
		tts.add(tt);
		tt=new TableTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(60);
		tt.setDataType((short) 11);
		try {
			MEnumerationType mt=this.getMEnumerationTypeByCode("status");
			MProperty mp=new MProperty();
			MDataType md=new MDataType();
			md.setMEnumerationType(mt);
			mp.setMDataType(md);
			mp.setCode("status");
			tt.setMProperty(mp);
		} catch (BfpException e) {		
			e.printStackTrace();
		}
		tts.add(tt);
		tt=new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("经办人");
		tt.setWidth(80);
		tts.add(tt);
		tt=new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("经办日期");
		tt.setWidth(80);
		tts.add(tt);
		//动态列
		short purchaseType=1;
		// The last column shows the evaluation opinion, or the price explanation when the current
		// voucher's purchase type is 2; with no voucher, type 1 is assumed.
		DecideMarkedVO vo=(DecideMarkedVO)getValueObject();
		if(vo!=null) {
			purchaseType=vo.getPurchaseType();
		}
		tt=new TableTitle();
		tt.setName("exegeticOpinion");
		tt.setDisplay("评标意见说明");
		//业务需求时评标变为价格说明
		if(purchaseType==2) {
			tt.setName("priceExplain");
			tt.setDisplay("价格说明");	
		}		
		tt.setWidth(520);
		tts.add(tt);		
		return tts;
	}
	
	@SuppressWarnings("unchecked")
	public List getCancelHistoryData() throws BfpException {
		DecideMarkedVO vo=(DecideMarkedVO)getValueObject();
		if(vo==null) return null;
		// Returns the programme's vouchers with status 7, the rows whose columns
		// getCancelHistoryTitle describes; null when there is no current voucher.
		String hql="from DecideMarkedVO where status=7 and purchaseProgramme.oid=?";
		return this.findByHQL(hql, new Object[]{ vo.getPurchaseProgramme().getOid()});
	}
	 
	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		DecideMarkedVO vo=(DecideMarkedVO)voucherVO;
		// A voucher with status 3, which showInformationPage labels "完成", cannot be cancelled.
		if(vo!=null && vo.getStatus()==3) {
			throw new BfpException("此定标审批已完成,不允许作废,请核实！");
		}
		super.cancel(voucherVO);
	}
	
	@Override
	public void initial() throws BfpException {
		super.initial();
		// A company or project parameter switches this controller into picker mode. The flag
		// stored here makes getExecActionResult return "mainInitialPromptpicker", and the two
		// values are kept for PromptpickerDecideMarkedListPage.
		String companyStr = this.getParameter("companyStr");
		String projectStr = this.getParameter("projectStr");
		if(StringUtils.isNotEmpty(companyStr) || StringUtils.isNotEmpty(projectStr)) {
			getBfpActivityContext().put("PromptpickerDecideMarkedListPage", true);
			this.getBfpActivityContext().put("companyStr", companyStr);
			this.getBfpActivityContext().put("projectStr", projectStr);
			PromptpickerDecideMarkedListPage();
			this.initHeaderUI();
		}	
	}
	
	public void PromptpickerDecideMarkedListPage() throws BfpException{
		// The company and project objects carry only the oids stored by initial, and that is all
		// the contract-plan switch lookup gets. The two picker lists start empty in the activity
		// context until SelectDecideMarkedListPage fills them.
		CompanyVO company = new CompanyVO();
		if(this.getBfpActivityContext().get("companyStr")!=null)
			company.setOid(this.getBfpActivityContext().get("companyStr").toString());
		ProjectVO project = new ProjectVO();
		if(this.getBfpActivityContext().get("projectStr")!=null)
		project.setOid(this.getBfpActivityContext().get("projectStr").toString());
		// 控制规划
		boolean enableContractPlan;
		enableContractPlan = CostSettingsUtil.getInstance()
				.contractEnableContractPlan(company, project);
		addInitData("enableContractPlan", enableContractPlan);
		this.getBfpActivityContext().put("tenderDepartmentListList", new ArrayList());
		this.getBfpActivityContext().put("decideMarkedContractPlanLineList", new ArrayList());
	}
	
	public void SelectDecideMarkedListPage() throws BfpException {
		this.setUiEvent(true);
		String result = "true";
		// Here the current value object is a contract, not an award voucher. The award voucher
		// chosen by "selectdecideMarked" fills the two picker lists; if it is not found, the lists
		// keep whatever the activity context already held, and the answer is still "true".
		ContractVO vo = (ContractVO) getValueObject();
		String selectdecideMarked = getParameter("selectdecideMarked");
		DecideMarkedVO decideMarked =(DecideMarkedVO)findByPrimaryKey("DecideMarkedVO", selectdecideMarked);
		if (decideMarked!=null) {
			List tenderDepartmentListList = new ArrayList();
			if (CollectionUtils
					.isNotEmpty(decideMarked.getTenderDepartmentList())) {
				tenderDepartmentListList = getTenderDepartmentListList(decideMarked);
			}
			this.getBfpActivityContext().put("tenderDepartmentListList",
					tenderDepartmentListList);
			List decideMarkedContractPlanLineList = new ArrayList();
			if (CollectionUtils.isNotEmpty(decideMarked.getDecideMarkedContractPlanLine())) {
				decideMarkedContractPlanLineList = getDecideMarkedContractPlanLineList(decideMarked);
			}
			this.getBfpActivityContext().put("decideMarkedContractPlanLineList",
					decideMarkedContractPlanLineList);

		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", result);
	}
	
    @SuppressWarnings("unchecked")
	public List getTenderDepartmentListList(DecideMarkedVO d)throws BfpException {
		List dataList = new ArrayList();
		if (d == null) {
			ContractVO valueObject = (ContractVO) this.getValueObject();
		}
		Map map = new HashMap();
		// For purchase type 1, providers already named as party B on a contract with status 2 or 3
		// for this voucher are collected so they can be left out. Only lines that are not removed
		// and are flagged as won are returned, each with display fields in addInfo whose keys
		// match getTenderDepartmentListTitle.
		if (d.getPurchaseType() == 1) {
			String hql = "select ContractVO.oid,ContractVO.partB from ContractVO ContractVO where ContractVO.status in(2,3) and ContractVO.decideMarked.oid =? ";
			List list = this.findByHQL(hql, new Object[] { d.getOid() });
			Object[] obj;
			if (CollectionUtils.isNotEmpty(list)) {
				for (Iterator it = list.iterator(); it.hasNext();) {
					obj = (Object[]) it.next();
					if (obj[1] != null) {
						ProviderDirectoryVO pd = (ProviderDirectoryVO) obj[1];
						map.put(pd.getOid(), pd);
					}
				}
			}
			if (CollectionUtils.isNotEmpty(d.getTenderDepartmentList())) {
				dataList = new ArrayList();
				for (Iterator it = d.getTenderDepartmentList().iterator(); it
						.hasNext();) {
					TenderDepartmentListVO l = (TenderDepartmentListVO) it
							.next();
					if (l.getOprStatus() != 3
							&& l.isIfMarked()
							&& map.get(l.getTenderProvider().getOid()) == null) {
						String purchaseProgrammeId = "";
						if (d.getPurchaseProgramme() != null) {
							PurchaseProgrammeVO p = d.getPurchaseProgramme();
							purchaseProgrammeId = p.getVoucherID();
						}
						l.setAddInfo("purchaseProgrammeId", purchaseProgrammeId);
						String purchaseProgrammeName = d
								.getPurchaseProgramme() == null ? "" : d
								.getPurchaseProgramme().getNeedName();
						l.setAddInfo("purchaseProgrammeName",
								purchaseProgrammeName);
						// Lines reaching here have already passed isIfMarked, so the label is
						// always "是".
						String ifMarked = !l.isIfMarked() ? "否" : "是";
						l.setAddInfo("ifMarked", ifMarked);
						String tenderProviderName = l.getTenderProvider() == null ? ""
								: l.getTenderProvider().getName();
						l.setAddInfo("tenderProviderName", tenderProviderName);
						String decideTime = DateUtils.formatDateStr(d.getDecideTime());
						l.setAddInfo("decideTime", decideTime);
						dataList.add(l);
					}
				}
			}
		}else if (d.getPurchaseType() == 2) {
			//业务需求只有一个供应商
				TenderDepartmentListVO l = new TenderDepartmentListVO();
				// Purchase type 2 has a single supplier, so one line is built from the voucher
				// itself: the project partner's oid becomes the line oid and the voucher amount
				// becomes its final quotation. Any other purchase type returns an empty list.
				l.setOid(d.getProjectPartner() == null ? null : d.getProjectPartner().getOid());
				String purchaseProgrammeId = "";
				if (d.getPurchaseProgramme() != null) {
					PurchaseProgrammeVO p = d.getPurchaseProgramme();
					purchaseProgrammeId = p.getVoucherID();
				}
				l.setAddInfo("purchaseProgrammeId", purchaseProgrammeId);
				String purchaseProgrammeName = d.getPurchaseProgramme() == null ? ""
						: d.getPurchaseProgramme().getNeedName();
				l.setAddInfo("purchaseProgrammeName", purchaseProgrammeName);
				String ifMarked ="是";
				l.setAddInfo("ifMarked", ifMarked);
				String tenderProviderName = d.getProjectPartner() == null ? ""
						: d.getProjectPartner().getName();
				l.setAddInfo("tenderProviderName", tenderProviderName);
				String decideTime = DateUtils.formatDateStr(d.getDecideTime());
				l.setAddInfo("decideTime", decideTime);
				l.setFinalQuotation(d.getAmount());
				dataList.add(l);
			}
		return dataList;
	}
    
    @SuppressWarnings("unchecked")
	public List getDecideMarkedContractPlanLineList(DecideMarkedVO d)throws BfpException {
		List dataList = new ArrayList();
		if (d == null) {
			ContractVO valueObject = (ContractVO) this.getValueObject();
		}
        // Contract-plan oids already used on subject lines of contracts with status 2 or 3 for
        // this voucher are collected. Only plan lines that are neither removed nor used yet are
        // returned, each with the project name in addInfo "project".
        if (CollectionUtils.isNotEmpty(d.getDecideMarkedContractPlanLine())) {
        	Map map = new HashMap();        	
    		String hql = "select SubjectLineVO from SubjectLineVO SubjectLineVO left join SubjectLineVO.parent p where p.status in(2,3) and p.decideMarked.oid =? ";
    		List list = this.findByHQL(hql, new Object[] { d.getOid() });	
    		if (CollectionUtils.isNotEmpty(list)) {
    			for (Iterator it = list.iterator(); it.hasNext();) {
    				SubjectLineVO l = (SubjectLineVO) it.next();
					if (StringUtils.isNotEmpty(l.getContractPLanoid())) {
						map.put(l.getContractPLanoid(), l
										.getContractPLanoid());
					}
    			}
        	}
    		dataList = new ArrayList();
    		for (Iterator it = d.getDecideMarkedContractPlanLine().iterator(); it.hasNext();) {
    			DecideMarkedContractPlanLineVO l = (DecideMarkedContractPlanLineVO) it.next();
    			if (l.getOprStatus() != 3
    					&& map.get(l.getContractPlanOid()) == null) {
    				String projectName = l.getProject() == null ? "" : l.getProject().getName();
    				l.setAddInfo("project", projectName);
    				dataList.add(l);
    			}
    		}
        	return dataList;
		}
		return dataList;
	}
	
    public List getTenderDepartmentListTitle()throws BfpException {
		List titleList = new ArrayList();
		// Column titles for the awarded-bidder picker grid. The addInfo names are the keys set by
		// getTenderDepartmentListList, and the amount uses the "###,##0.00" pattern.
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.purchaseProgrammeId");
		tt.setDisplay("招标单号");
		tt.setWidth(145);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.purchaseProgrammeName");
		tt.setDisplay("工程名称");
		tt.setWidth(300);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.ifMarked");
		tt.setDisplay("中标");
		tt.setWidth(45);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.tenderProviderName");
		tt.setDisplay("供应商名称");
		tt.setWidth(200);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.decideTime");
		tt.setDisplay("定标日期");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("finalQuotation");
		tt.setDisplay("中标金额");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		return titleList;
	}

	public List getDecideMarkedContractPlanLineTitle()
			throws BfpException {
		// Column titles for the contract-plan picker grid. "addInfo.project" is the project name
		// set by getDecideMarkedContractPlanLineList, and contractPlanOid gets width 0.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("contractPlanOid");
		tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.project");
		tt.setDisplay("项目");
		tt.setWidth(200);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("contractPlan");
		tt.setDisplay("合约规划");
		tt.setWidth(300);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("planAmount");
		tt.setDisplay("规划金额");
		tt.setWidth(200);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("amount");
		tt.setDisplay("本次金额 ");
		tt.setWidth(190);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		return titleList;
	}
	
}
