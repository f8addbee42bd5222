/*
 * Runs the screen for one sale voucher (SubscribeVVO), which holds a room, a sale opportunity,
 * owner lines, sales lines, discount lines, attaching rooms and payment-plan lines;
 * saleVoucherType 1, 2 or 3 picks the stage, which the create menu labels 小订, (转)认购 and (转)签约. A
 * new voucher is built by createNewValueObject and then create, which pull the room, company,
 * project, row number and owners from request parameters. changeRoom and modify lock rooms through
 * server services keyed by the voucher oid, and the oldRoom add-info remembers the locked room so
 * that it can be released later. subByRoomInfo fills the prices, calcDiscountRelativeValue applies
 * the discount lines in index order and writes the sale amounts, unit prices and taxes back, and
 * calculPaymentModeByLine turns the payment mode into plan lines. Most small methods answer the
 * page by writing a JSON or text returnValue into the init data instead of rendering a view.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import java.util.HashMap;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.projectmanagement.crm.vo.DefaultMoneyReportVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleQrCodeLineVO;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.EquityMenLineVO;
import org.evlaren.crm.customer.vo.RowNumberSaleLineVO;
import org.evlaren.crm.sale.vo.SubscribeSalesLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.projectmanagement.constant.priceTypeCon;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import java.text.SimpleDateFormat;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVhistoryLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;
import org.evlaren.web.taglib.data.TableTitle;
import com.fennorex.ris.core.vo.IPDataVO;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.projectmanagement.crm.vo.VataxReportLineVO;
import java.text.ParseException;
import org.evlaren.web.utils.Page;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.constant.LoanPrecisionCon;
import org.evlaren.projectmanagement.crm.vo.DefaultAttachMoneyNameLineVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeLineVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.HDateTime;
import com.opensymphony.webwork.ServletActionContext;
import java.io.IOException;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;

/**
 * Main class of subscription vouchers. It covers the action dispatch, the
 * detail-line validation and saving logic, and the computation of initial
 * display data for subscription vouchers.
 *
* @classname: A_SubscribeVMain
* @use  认购/签约业务
 *
 * @description 认购单
 *
 * 认购单实现类
 * 
 *
 * 认购单(TSubscribeV)实现类
 * 
 *
 * Voucher controller for subscription/sale documents: builds print data, saves temporary and
 * discount edits, and re-pushes a voucher to external channels.
 *
 * Main controller of the subscription voucher.
 */
@SuppressWarnings("serial")
public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain {

	private static final long serialVersionUID = 2009993379742418470L;

	/**
	 * Writes display flags onto the voucher and the init data, then chooses a view name. The flags
	 * are written for every action, including actions that end up with the parent's result. Action
	 * codes map to fixed result names. The detail actions build their name from the property or
	 * propertyCode parameter, and any code not listed returns whatever the parent class picks.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// The cardReaderEnable system parameter is copied to the init data as it is, so the page
		// receives null when the parameter is not set.
		String cardReaderEnable = SystemParametersUtil.getInstance().getValue("cardReaderEnable");
		this.addInitData("cardReaderEnable", cardReaderEnable);

		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		if (vo != null) {
			try {
				// The enablePinControl authority goes into the voucher's add-info. A failed
				// authority lookup is only printed, so the entry is then simply missing.
				this.getValueObject().setAddInfo("enablePinControl", this.getActionAuthority("enablePinControl"));
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		if (vo != null) {
			// While the voucher is new (oprStatus 1), its createTime is reset to the current time
			// each time a view is chosen.
			if (vo.getOprStatus() == 1) {
				vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
			}
		}

		ProjectSaleParameterVO companySale = null;
		if (vo != null && vo.getCompany() != null) {
			try {
				// Company-level settings are read with a null project. dataAccuracyCon turns the
				// stored precision keys into digit counts, which are published for amounts and
				// unit prices. A failed lookup is printed and leaves both add-info entries unset.
				companySale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
				int amountPrecis = dataAccuracyCon.getValueByKey(companySale.getAmountPrecision());
				int unitPrecis = dataAccuracyCon.getValueByKey(companySale.getUnitPricePrecision());
				vo.setAddInfo("amountPrecis", amountPrecis);
				vo.setAddInfo("unitPrecis", unitPrecis);
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}

		// A type 3 voucher copied from another A_SubscribeV voucher (voucherOidAndMclassCode sets
		// that source class) follows the project's subToSaleModify setting. When the setting is
		// off, the payment mode, fitment prices, sale and side amounts, the first-room flag, the
		// remark and the row-number field are made read-only, using the same call create() makes
		// for a voucher date that may not be changed.
		if (vo != null && vo.getSaleVoucherType() == 3 && vo.getSrcVoucherOid() != null && "A_SubscribeV".equals(vo.getSrcMClassOid())) {
			try {
				ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
				vo.setAddInfo("subToSaleModify", ps.isSubToSaleModify() ? "1" : "0");
				if (!ps.isSubToSaleModify()) {
					enrollComponentStatus("model.oprValueObject.paymentMode", true, true);
					enrollComponentStatus("model.oprValueObject.fitmentUnitPrice", true, true);
					enrollComponentStatus("model.oprValueObject.fitmentTotalPrice", true, true);
					enrollComponentStatus("model.oprValueObject.saleRoomAmount", true, true);
					enrollComponentStatus("model.oprValueObject.sideAgreementAmount", true, true);
					enrollComponentStatus("model.oprValueObject.firstRoom", true, true);
					enrollComponentStatus("model.oprValueObject.remark", true, true);
					enrollComponentStatus("model.oprValueObject.rowNumberVoucherID.voucherID", true, true);
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
		} else if (vo != null) {
			// Every other voucher is reported as modifiable with "1". When there is no voucher,
			// nothing is written.
			vo.setAddInfo("subToSaleModify", "1");
		}

		if (vo != null) {
			// The fixed source activity oid is the one create() stamps on vouchers built from a
			// sale-transfer request. Such vouchers allow owner changes only when the
			// modifyChangeRoom parameter is exactly "1". All other vouchers always allow them.
			if ("921305201521795901".equals(vo.getSrcMActivityOid())) {
				String modifyChangeRoom = SystemParametersUtil.getInstance().getValue("modifyChangeRoom");
				vo.setAddInfo("canModifyOwner", "0");
				if (StringUtils.isNotEmpty(modifyChangeRoom) && modifyChangeRoom.equals("1")) {
					vo.setAddInfo("canModifyOwner", "1");
				}
			} else {
				vo.setAddInfo("canModifyOwner", "1");
			}
			// In modify mode (oprStatus 2), a hongzhuoModifyRemark value of "1" makes the remark
			// read-only.
			if (vo.getOprStatus() == 2) {
				String hongzhuoModifyRemark = SystemParametersUtil.getInstance().getValue("hongzhuoModifyRemark");
				if (StringUtils.isNotEmpty(hongzhuoModifyRemark) && hongzhuoModifyRemark.equals("1")) {
					enrollComponentStatus("model.oprValueObject.remark", true, true);
				}
			}
			// saleNeedFullPayPlan is written only when the parameter is "1". In every other case
			// the add-info key stays absent; it is never set to "0".
			String saleNeedFullPayPlan = SystemParametersUtil.getInstance().getValue("saleNeedFullPayPlan");
			if (StringUtils.isNotEmpty(saleNeedFullPayPlan) && saleNeedFullPayPlan.equals("1")) {
				vo.setAddInfo("saleNeedFullPayPlan", "1");
			}
		}

		// The action codes are tested one after another in this order, so the first matching
		// branch decides. createDetail and modifyDetail then branch again on request parameters.
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else if (action.getCode().equals("changeRoom") || "refreshCardInfo".equals(action.getCode())) {
			return "mntInput";
		} else if ("enableNewAreaPrice".equals(action.getCode())) {
			return "mntInput";
		} else if (action.getCode().equals("createDetail") || action.getCode().equals("modifyDetail")) {

			// Owner dialogs apply two independent lock rules to name, mobile and link phone. The
			// first covers every type 3 voucher when hongzhuoSaleModifyOwner is "1". The second
			// covers editing the first owner of a voucher other than type 1 when baohuaModifyOwner
			// is "1".
			if ("propertyOwnerLine".equals(this.getParameter("property"))) {

				// 按系统参数控制签约单权益人姓名、手机、电话的编辑状态
				String hongzhuoSaleModifyOwner = SystemParametersUtil.getInstance().getValue("hongzhuoSaleModifyOwner");
				if (vo != null && vo.getSaleVoucherType() == 3 && StringUtils.isNotEmpty(hongzhuoSaleModifyOwner) && hongzhuoSaleModifyOwner.equals("1")) {
					enrollComponentStatus("model.oprDetailValueObject.name", true, true);
					enrollComponentStatus("model.oprDetailValueObject.mobile", true, true);
					enrollComponentStatus("model.oprDetailValueObject.linkTel", true, true);
				}
				// 首位权益人修改时按系统参数控制：姓名、手机号码、客户常用电话
				String baohuaModifyOwner = SystemParametersUtil.getInstance().getValue("baohuaModifyOwner");
				// isFirstOwner is written by checkOwnerIsFirst, which the page calls before it
				// opens the dialog. It is "1" only when the chosen owner has index 1.
				String isFirstOwner = (String) vo.getAddInfo("isFirstOwner");
				if (action.getCode().equals("modifyDetail") && vo != null
						&& vo.getSaleVoucherType() != 1
						&& StringUtils.isNotEmpty(baohuaModifyOwner) && baohuaModifyOwner.equals("1")
						&& StringUtils.isNotEmpty(isFirstOwner) && isFirstOwner.equals("1")) {
					enrollComponentStatus("model.oprDetailValueObject.name", true, true);
					enrollComponentStatus("model.oprDetailValueObject.mobile", true, true);
					enrollComponentStatus("model.oprDetailValueObject.linkTel", true, true);
				}

				return "mntInputOwnerLine";
			} else if ("addDiscountLine".equals(this.getParameter("propertyCode"))) {
				return "mntDetailDiscount";
			} else {
				// Other detail properties get a view named after the property; for example,
				// subscribeVLine gives mntDetailInitialsubscribeVLine. The initialDetail action
				// uses the same naming.
				return new StringBuilder("mntDetailInitial").append(this.getParameter("property")).toString();
			}
		} else if (action.getCode().equals("ownerDetailView")) {
			return "ownerDetailView";
		} else if (action.getCode().equals("selectDiscountLine")) {
			return "selectDiscountLine";
		} else if (action.getCode().equals("initialDetail")) {
			return new StringBuilder("mntDetailInitial").append(this.getParameter("property")).toString();
		} else if (action.getCode().equals("netSign")) {
			return "netSign";
		} else if (action.getCode().equals("changeRiskApproval")) {
			return "changeRiskApproval";
		} else if (action.getCode().equals("modifyPayMentPlan") && getParameter("modifyType") != null) {
			return "mntInputpayMentPlan";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Refuses remove and cancel, before any parent logic runs, for vouchers carrying the source
	 * activity and class oids that create() gives to sale-transfer vouchers.
	 * saveSubscribeSalesLine is handled here. selectDiscountLine deliberately reaches no parent
	 * logic, because its view comes only from getExecActionResult.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("remove".equals(action.getCode()) || "cancel".equals(action.getCode())) {
			SubscribeVVO vo = (SubscribeVVO) this.getCurrentValueObject();
			if (vo != null && vo.getSrcMActivityOid() != null && vo.getSrcMClassOid() != null
					&& "921305201521795901".equals(vo.getSrcMActivityOid())
					&& "921305201407244201".equals(vo.getSrcMClassOid())) {
				throw new BfpException("换房业务变更生成的销售单不可删除,作废，请核实！");
			}
		}
		if (action.getCode().equals("saveSubscribeSalesLine")) {
			this.saveSubscribeSalesLine();
		} else if (!action.getCode().equals("selectDiscountLine")) {
			super.execAction(action);
		}

	}

	/**
	 * Rebuilds the detail state after the sales lines were edited and registers the voucher again
	 * as the operated object. The page then receives "true" as returnValue.
	 */
	public void saveSubscribeSalesLine() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
			this.initialDetail();
			this.enrollOprValueObject(this.getValueObject());	
			this.addInitData("returnValue", "true");
	}

	public void saveOpenTypeSales() throws UnsupportedEncodingException, BfpException {
		this.setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		// disType is URL-decoded and holds two parts joined by ^. For example, A^B gives salesDesc
		// A and saleGroupDesc B.
		String disType = URLDecoder.decode(this.getParameter("disType"), "UTF-8");
		if (!StringUtils.isEmpty(disType)) {
			String[] data = disType.split("\\^");
			vo.setSalesDesc(data[0]);
			vo.setSaleGroupDesc(data[1]);
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(vo, SubscribeVVO.class));
			// The descriptions are saved on the server through the saveSubscribeSalesLine control
			// service, with the voucher as its only argument. An empty disType sends nothing and
			// writes no returnValue.
			this.InvokeCtrlService("saveSubscribeSalesLine", serviceParamList);
			this.addInitData("returnValue", true);
		}
	}

	/**
	 * After the parent has run, publishes editing switches from the project sale settings and
	 * builds subTitle, the comma-separated list of tabs. The work runs whenever a value object
	 * exists, and the method returns early once the index of the change-record tab is found.
	 */
	@Override
	public void onExecute(MAction action) throws BfpException {

		super.onExecute(action);
		if (this.hasInitData("oprValueObject") || this.getValueObject() != null) {
			SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
			ProjectSaleParameterVO projectSale = this.getProjectSaleParameter(vo);

			// Contract price input is allowed only for types 2 and 3, and only when
			// allowInputContractPrice is "1". Every other case publishes false.
			String allowInputContractPrice = SystemParametersUtil.getInstance().getValue("allowInputContractPrice");
			if (vo.getSaleVoucherType() == 3 || vo.getSaleVoucherType() == 2) {
				if (StringUtils.isNotEmpty(allowInputContractPrice) && allowInputContractPrice.equals("1")) {
					this.addInitData("allowInputContractPrice", true);
				} else {
					this.addInitData("allowInputContractPrice", false);
				}
			} else {
				this.addInitData("allowInputContractPrice", false);
			}

			this.addInitData("enableFitAmount", projectSale.isEnableFitAmount());
			this.addInitData("enableAttachAmount", projectSale.isEnableAttachAmount());
			this.addInitData("enableSidePrice", projectSale.isEnableSidePrice());
			this.addInitData("allowInputContractAmount", projectSale.isAllowInputContractAmount());
			this.addInitData("allowModifyDiscount", projectSale.isAllowModifyDiscount());
			this.addInitData("roomFloorAmountCheck", projectSale.isRoomFloorAmountCheck());

			// specialOffer is the room's flag as a Short, or the string "-1" when no room is
			// chosen, so the page can receive two different value types.
			this.addInitData("specialOffer", (vo.getRoom() == null ? "-1" : Short.valueOf(vo.getRoom().getSpecialOffer())));

			// The tab order matters because pageCus below is a position in this list. A type 2
			// voucher with attached sales enabled, opened with operation showInformation, gets
			// 付款计划,折扣信息,附属销售,权益人,付款记录,变更记录,附件. Type 3 adds 客服进度 before 附件, and type 1 leaves out
			// the first two tabs.
			StringBuffer sb = new StringBuffer();
			if (vo.getSaleVoucherType() != 1) {
				sb.append("付款计划,");
				sb.append("折扣信息,");
				if (projectSale.isEnableAttachAmount()) {
					sb.append("附属销售,");
				}
				sb.append("权益人,");
				if ("showInformation".equals(this.getParameter("operation"))) {
					sb.append("付款记录,");
					sb.append("变更记录,");
					if (vo.getSaleVoucherType() == 3) {
						sb.append("客服进度,");
					}
				}
				sb.append("附件");
			} else if (vo.getSaleVoucherType() == 1) {
				if (projectSale.isEnableAttachAmount()) {
					sb.append("附属销售,");
				}
				sb.append("权益人,");
				if ("showInformation".equals(this.getParameter("operation"))) {
					sb.append("付款记录,");
					sb.append("变更记录,");
				}
				sb.append("附件");
			} else {
				if ("showInformation".equals(this.getParameter("operation"))) {
					sb.append("付款记录,变更记录,附件");
				} else {
					sb.append("附件");
				}
			}
			this.addInitData("subTitle", sb.toString());

			// With any showType parameter, the position of the 变更记录 tab is published as pageCus.
			// In the type 2 example above it is 5, or 4 when attached sales are disabled. When
			// that tab is absent, for example outside showInformation, pageCus is not set.
			String showType = getParameter("showType");
			if (!StringUtils.isEmpty(showType)) {
				String titls = sb.toString();
				if (!StringUtils.isEmpty(titls)) {
					String[] tits = titls.split(",");
					for (int i = 0; i < tits.length; i++) {
						if ("变更记录".equals(tits[i])) {
							this.addInitData("pageCus", i + "");
							return;
						}
					}
				}
			}

		}
	}

	/**
	 * Reads the sale settings for the voucher's company and project through SaleManagementUtils. A
	 * missing company or project is passed as an empty string, never null, so the lookup always
	 * runs.
	 */
	public ProjectSaleParameterVO getProjectSaleParameter(SubscribeVVO vo) throws BfpException {
		String comOid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
		String proOid = vo.getProject() == null ? "" : vo.getProject().getOid();
		ProjectSaleParameterVO projectSale;

		projectSale = SaleManagementUtils.getParameterSetting(comOid, proOid);

		return projectSale;
	}

	/**
	 * Names the six detail collections of the voucher as one comma-separated string of property
	 * names.
	 */
	public String getDetailProperty() {
		return "subscribeVLine,subscribeAttachingRoom,propertyOwnerLine,subscribeSalesLine,addDiscountLine,subscribeVhistoryLine";
	}

	/**
	 * Only these four collections are edited through the generic detail grid; owner lines use
	 * their own dialog. importDataFromExcelHDGridRows appends propertyOwnerLine to this list when
	 * it imports.
	 */
	@Override
	public String getEditDetailProperty() {
		return "subscribeVLine,subscribeAttachingRoom,subscribeSalesLine,addDiscountLine";
	}

	/**
	 * Checks an owner line before the parent stores it. After storing, if the line is a new owner
	 * without a positive rate, 100 percent is shared out again over all live owners. Other detail
	 * types go straight to the parent.
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();

		if (detailValueObject instanceof PropertyOwnerLineVO) {
			// The properties that the PropertyOwnerLine metadata marks as not nullable are
			// collected first but checked after the fixed rules below, so a fixed rule's message
			// wins when both fail.
			MClass mc = getMClass("PropertyOwnerLine");
			List mps = mc.getMPropertyList();
			List notNullity = new ArrayList();
			if (mps != null) {
				for (Iterator it = mps.iterator(); it.hasNext();) {
					MProperty mp = (MProperty) it.next();
					if (!mp.isNullity()) {
						notNullity.add(mp);
					}
				}
			}

			PropertyOwnerLineVO line = (PropertyOwnerLineVO) detailValueObject;
			// Rows marked for deletion (oprStatus 3) skip every check, so an invalid owner can
			// still be removed.
			if (line.getOprStatus() != 3) {
				if (StringUtils.isEmpty(line.getMobile())) {
					throw new BfpException("手机号不允许为空，请核实！");
				}
				if (!StringUtils.isMobile(line.getMobile())) {
					throw new BfpException("手机号输入有误，请核实！");
				}

				// A certificate number is required on every type 3 voucher. On other types it is
				// required only when subCertificateidCanEmpty is exactly "false", so an unset
				// parameter leaves it optional.
				if ((vo.getSaleVoucherType() == 3 || "false".equals(SystemParametersUtil.getInstance().getValue("subCertificateidCanEmpty")))
						&& StringUtils.isEmpty(line.getCertificate())) {
					throw new BfpException("权益人 " + line.getName() + " 证件号码不可空，请核实！");
				}
				// Every certificate is first checked by StringUtils.checkCertificateID. For the
				// 身份证 type the length must also be 18, and the message states the difference: 20
				// characters report 2 too many, and 15 report 3 too few.
				if (!StringUtils.isEmpty(line.getCertificate())) {
					StringUtils.checkCertificateID(line.getCertificate());
					if (!(line.getCertificate().length() == 18) && line.getCertificateType() != null && line.getCertificateType().getName().equals("身份证")) {
						int tempLen = 0;
						if (line.getCertificate().length() > 18) {
							tempLen = line.getCertificate().length() - 18;
							throw new BfpException("权益人 " + line.getName() + " 证件号码多输入" + tempLen + "位，请核实！");
						} else {
							tempLen = 18 - line.getCertificate().length();
							throw new BfpException("权益人 " + line.getName() + " 证件号码少输入" + tempLen + "位，请核实！");
						}
					}
				}

				if (StringUtils.isEmpty(line.getName())) {
					throw new BfpException("权益人名称不允许为空，请核实！");
				}

				if (line.getCertificateType() == null) {
					throw new BfpException("权益人证件类型不允许为空，请核实！");
				}

				// customerType 2 is the company case named in the messages. A company owner needs
				// both a social credit code and a legal person.
				if (line.getCustomerType() == 2) {
					if (StringUtils.isEmpty(line.getLicense())) {
						throw new BfpException("权益人(类型等于公司):社会信用编码不允许为空，请核实！");
					}
					if (StringUtils.isEmpty(line.getArtificialPerson())) {
						throw new BfpException("权益人(类型等于公司):法人不允许为空，请核实！");
					}
				}

				// Each required metadata property is read through getProperty by its code, and the
				// first null value raises an error that carries the property's display name.
				if (!notNullity.isEmpty()) {
					for (Iterator it = notNullity.iterator(); it.hasNext();) {
						MProperty mp = (MProperty) it.next();
						if (this.getProperty(mp.getCode(), detailValueObject) == null) {
							throw new BfpException(mp.getName() + "不允许为空，请核实！");
						}
					}
				}

				// 18位身份证第17位决定性别：偶数为女，奇数为男
				if (line.getCertificateType().getName().equals("身份证")) {
					// Only 18-character numbers are used. The character at index 16 is parsed, so
					// a 3 there sets sex 1 and a 4 sets sex 2. The certificate type cannot be null
					// at this point because of the earlier check.
					if (StringUtils.isNotEmpty(line.getCertificate())) {
						if (line.getCertificate().length() == 18) {
							int sexStr = Integer.parseInt(line.getCertificate().substring(16, 17));
							if (sexStr % 2 == 0) {
								line.setSex((short) 2);
							} else if (sexStr % 2 == 1) {
								line.setSex((short) 1);
							}
						}
					}
				}
			}

		}

		// The parent stores the line first, so a new owner is already in the collection when the
		// rates below are counted.
		super.saveDetail(detailValueObject);

		// 新增权益人未填比例时，按有效权益人平均分配，最后一人取余数
		if (detailValueObject instanceof PropertyOwnerLineVO) {
			PropertyOwnerLineVO line = (PropertyOwnerLineVO) detailValueObject;
			// Owners in status 0, 1 or 2 are counted; deleted owners (3) neither count nor get a
			// rate. The share is 100 divided by the count, rounded half-down to a whole number,
			// and the last counted owner takes the rest. Three owners get 33, 33 and 34; six
			// owners get 17 five times and then 15. Every live owner's rate is overwritten, not
			// only the new owner's.
			if (line.getOprStatus() == 1) {
				if (line.getRate() == null || line.getRate().compareTo(BigDecimal.ZERO) <= 0) {
					Collection propertyOwners = vo.getPropertyOwnerLine();
					if (propertyOwners != null) {
						BigDecimal avg = BigDecimal.ONE;
						BigDecimal total = new BigDecimal("100");
						int poCount = 0;
						int poCount2 = 0;
						for (Iterator it = propertyOwners.iterator(); it.hasNext();) {
							PropertyOwnerLineVO l = (PropertyOwnerLineVO) it.next();
							if (l.getOprStatus() == 1 || l.getOprStatus() == 2 || l.getOprStatus() == 0) {
								poCount = poCount + 1;
							}
						}
						BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
						if (poCountB.compareTo(BigDecimal.ZERO) != 0) {
							avg = total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
						}
						for (Iterator it = propertyOwners.iterator(); it.hasNext();) {
							PropertyOwnerLineVO l = (PropertyOwnerLineVO) it.next();
							if (l.getOprStatus() == 1 || l.getOprStatus() == 2 || l.getOprStatus() == 0) {
								poCount2 = poCount2 + 1;
								if (poCount == poCount2) {
									l.setRate(total);
									break;
								} else {
									l.setRate(avg);
									total = total.subtract(avg);
								}
							}
						}
					}
				}
			}
		}
	}
	
	public void intoVObySaleVoucherType(SubscribeVVO vo, String type) {
		
	}

	/**
	 * Doubles every single quote so the value stays inside a quoted SQL or HQL literal. null stays
	 * null, and concatenation then writes it as the text null.
	 */
	private static String escapeLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Opportunity change
	 * 
	 * @throws BfpException
	 */
	public void saleOpporunityChange() throws BfpException {
		// Handles a change of the sale opportunity. It reloads the payment lines, may hand control
		// back to the page for a room switch, then links a row-number voucher, rebuilds owner and
		// sales lines, and answers a JSON map of values for the page to fill in.
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		SaleOpporunityVO sale = vo.getSaleOpporunity();
		// Payment lines are reloaded for the room and opportunity before the customer check, so
		// they are refreshed even when the method then answers false.
		this.intoSubscribevLineByVO(vo, (short) 2);
		if (sale == null || sale.getCustomer() == null) {
			this.addInitData("returnValue", false);
			return;
		}
		// The QR-code lookup can supply a room. If the voucher had none, the room is set and the
		// page receives changeRoom,oid,name,code. The rest of this method does not run in this
		// request, so the page is expected to switch rooms first.
		SaleQrCodeLineVO arLine = this.initRowNumberInfo(vo);
		if (vo.getRoom() == null && arLine != null && arLine.getRoom() != null) {
			vo.setRoom(arLine.getRoom());
			this.addInitData("returnValue", "changeRoom," + arLine.getRoom().getOid()
					+ "," + arLine.getRoom().getName() + ","
					+ arLine.getRoom().getCode());
			return;
		}
		// Only a voucher without a source is linked here. It gets the most recent effective
		// (status 3) row-number voucher of this opportunity, and sale is replaced by that row
		// number's customer, which is also a SaleOpporunityVO.
		if (StringUtils.isEmpty(vo.getSrcVoucherOid())
				&& vo.getSaleOpporunity() != null) {
			String hql = " from RowNumberVO vo where vo.customer.oid='"
					+ escapeLiteral(vo.getSaleOpporunity().getOid())
					+ "' and vo.status=3 order by vo.voucherDate desc";
			List list2 = this.findByHQL(hql);
			if (list2 != null && !list2.isEmpty()) {
				RowNumberVO rowNumber = (RowNumberVO) list2.get(0);
				sale = rowNumber.getCustomer();
				vo.setSrcVoucherOid(rowNumber.getOid());
				vo.setSrcMClassOid("RowNumber");
				vo.setRowNumberVoucherID(rowNumber);
			}
		}
		
		CustomerVO cus = sale.getCustomer();
		Map map = new HashMap();
		
		if (vo.getAddInfo("operSale") != null) {
			map.put("operSale", true);
		}
		map.put("officeTel", sale.getCustomer().getOfficeTel());
		// Personal customers (type 1) send their certificate ID. Every other type sends its
		// license number under the same certificateID key.
		if (cus.getCustomerType() == 1) {
			map.put("certificateID", sale.getCustomer().getCertificateID());
		} else {
			map.put("certificateID", sale.getCustomer().getLicense());
		}
		// Finds row-number vouchers of this opportunity that are submitted or effective (status 2
		// or 3) and not yet referenced by another submitted or effective subscription. The current
		// voucher is excluded by its oid, so a voucher that is edited again keeps its own row
		// number available.
		String sql = "select rown.foid oid from tRowNumber rown where rown.fcustomer='"
				+ escapeLiteral(sale.getOid())
				+ "'"
				+ " and rown.fstatus in (2,3)"
				+ " and rown.foid not in (select sub.frowNumberVoucherID from tsubscribev sub where sub.fstatus in (2,3) and sub.foid <> '"
				+ escapeLiteral(vo.getOid()) + "'" + " and sub.frowNumberVoucherID is not null)";
		List list = this.findBySQLMap(sql);
		if (list != null && !list.isEmpty()) {
			// rowNumberVoucherID "false" in the map means a free row number exists. If none is
			// linked yet, the first free one is loaded and linked. rowValue repeats the voucher ID
			// twice and then adds the oid, for example V1,V1,OID1.
			RowNumberVO row = vo.getRowNumberVoucherID();
			map.put("rowNumberVoucherID", "false");
			if (vo.getRowNumberVoucherID() == null) {
				Map mapd = (Map) list.get(0);
				String mclassOid = (String) mapd.get("oid");
				String hql = "from RowNumberVO where oid='" + escapeLiteral(mclassOid)
						+ "' and status=3 ";
				List<RowNumberVO> rows = this.findByHQL(hql);
				if (rows != null && !rows.isEmpty()) {
					row = rows.get(0);
					vo.setRowNumberVoucherID(row);
				}
			}
			map.put("rowValue", row.getVoucherID() + "," + row.getVoucherID()
					+ "," + row.getOid());
			
		} else {
			// With no free row number, the page is told to hide the field, both in the map and
			// through the hideRowNumber add-info.
			map.put("rowNumberVoucherID", "true");
			vo.setAddInfo("hideRowNumber", true);
		}
		
		map.put("qrCode", vo.getQrCode());
		// Owner and sales lines are cleared before they are rebuilt: persisted rows are marked
		// deleted and unsaved ones are dropped. intoPropertyOwnerLineBySale then refills the
		// owners and, when the opportunity has a salesperson, the sales lines, whose descriptions
		// are copied into the map afterwards.
		clearAllDetailebyProperty(vo, "propertyOwnerLine");
		clearAllDetailebyProperty(vo, "subscribeSalesLine");
		intoPropertyOwnerLineBySale(vo);
		map.put("salesDesc", vo.getSalesDesc());
		map.put("saleGroupDesc", vo.getSaleGroupDesc());
		this.addInitData("returnValue", Jacksons.toJson(map));
	}
	
	/**
	 * Loads a sale opportunity by the oid parameter, attaches it to the voucher and answers
	 * name,name,oid using its customer's name. The names are blank when there is no customer, and
	 * the answer is empty when the oid is empty or not found.
	 */
	public void autoSaleOppor() throws BfpException {
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		String oid = getParameter("oid");
		if (StringUtils.isEmpty(oid)) {
			this.addInitData("returnValue", "");
		} else {
			// 转义单引号，避免参数拼入查询语句后被注入
			String hql=" from SaleOpporunityVO where oid='"+oid.replace("'", "''")+"'";
			List<SaleOpporunityVO> list = this.findByHQL(hql);
			if(CollectionUtils.isEmpty(list)){
				this.addInitData("returnValue", "");
			}else{
				SaleOpporunityVO sale=list.get(0);
				vo.setSaleOpporunity(sale);
				this.addInitData("returnValue",(sale.getCustomer()==null?"":sale.getCustomer().getName())+","+(sale.getCustomer()==null?"":sale.getCustomer().getName())+","+sale.getOid());
			}
		}
	}
	
	/**
	 * 获取二维码
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	private SaleQrCodeLineVO initRowNumberInfo(SubscribeVVO vo)
			throws BfpException {
		// Asks the getSaleQrCodeInfo service for a QR-code line, by room or, when there is no
		// room, by opportunity, together with the code type mapped from saleVoucherType. A hit
		// flags operRoom and/or operSale and copies the code string. A miss generates a new code
		// string and returns null, so callers must expect null.
		if (vo.getSaleOpporunity() == null && vo.getRoom() == null) {
			return null;
		}
		SaleOpporunityVO saleOpp = vo.getSaleOpporunity();
		if (saleOpp == null && vo.getRoom() == null) {
			return null;
		}
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo.getRoom() == null ? saleOpp
				: vo.getRoom(), IBfpValueObject.class));
		serviceParamList.add(new ServiceParam(SaleVoucherTypeCon
				.getValueByQrCode(vo.getSaleVoucherType()), short.class));
		SaleQrCodeLineVO qrLine = (SaleQrCodeLineVO) InvokeCtrlService(
				"getSaleQrCodeInfo", serviceParamList);
		if (qrLine != null) {
			if (qrLine.getRoom() != null) {
				vo.setAddInfo("operRoom", true);
			}
			if (qrLine.getSaleOpporunity() != null){
				vo.setAddInfo("operSale", true);
			}
			vo.setQrCode(qrLine.getCodeStr());
			return qrLine;
		}
		vo.setQrCode(SaleManagementUtils.createQrCodeStr(SaleVoucherTypeCon.getValueByQrCode(vo.getSaleVoucherType())));
		return null;
	}
	
	
	/**
	 * Variant used while a voucher is created from request parameters. It loads the room and the
	 * opportunity by oid, takes company and project from them, links a free row number, then does
	 * the same QR-code lookup as the other overload. The opportunity's company and project
	 * overwrite the room's because the opportunity is loaded second. Unlike the other overload, a
	 * hit also copies the QR line's room and opportunity onto the voucher.
	 */
	private SaleQrCodeLineVO initRowNumberInfo(String roomOid,
			String opporOid,SubscribeVVO vo)
			throws BfpException {
		if (StringUtils.isEmpty(roomOid)
				&& StringUtils.isEmpty(opporOid)) {
			return null;
		}
		RoomVO room = null;
		SaleOpporunityVO oppor = null;
		if (!StringUtils.isEmpty(roomOid)) {
			String hql = "from RoomVO where oid='" + roomOid.replace("'", "''") + "'";
			List list = this.findByHQL(hql);
			room = (RoomVO) list.get(0);
			vo.setRoom(room);
			vo.setCompany(room.getCompany());
			vo.setProject(room.getProject());
		}
		if (!StringUtils.isEmpty(opporOid)) {
			String hql = "from SaleOpporunityVO where oid='" + opporOid.replace("'", "''") + "'";
			List list = this.findByHQL(hql);
			oppor = (SaleOpporunityVO) list.get(0);
			vo.setSaleOpporunity(oppor);
			vo.setCompany(oppor.getCompany());
			vo.setProject(oppor.getProject());
			// A row number is linked only when neither a row number nor a source class is set yet.
			// Unlike saleOpporunityChange and changeRoom, this query accepts effective (status 3)
			// row numbers only. The linked row number is also recorded as the voucher's source
			// under class RowNumber.
			if (vo.getRowNumberVoucherID() == null && StringUtils.isEmpty(vo.getSrcMClassOid())) {
				String sql = "select rown.foid oid from tRowNumber rown where rown.fcustomer='"
					+ escapeLiteral(vo.getSaleOpporunity().getOid())
					+ "'"
					+ " and rown.fstatus =3 "
					+ " and rown.foid not in (select sub.frowNumberVoucherID from tsubscribev sub where sub.fstatus in (2,3) and sub.foid <> '"
					+ escapeLiteral(vo.getOid()) + "'"
					+" and sub.frowNumberVoucherID is not null)";
				List list1 = this.findBySQLMap(sql);
				if(list1!=null&&!list1.isEmpty()){
					Map mapd=(Map) list1.get(0);
					String mclassOid=(String) mapd.get("oid");
					hql = "from RowNumberVO where oid='" + escapeLiteral(mclassOid)
							+ "' and status=3 ";
					List<RowNumberVO> rows = this.findByHQL(hql);
					if(rows!=null&&!rows.isEmpty()){
						RowNumberVO row = rows.get(0);
						vo.setRowNumberVoucherID(row);
						vo.setSrcVoucherOid(row.getOid());
						vo.setSrcMClassOid("RowNumber");
					}
				}else{
					vo.setAddInfo("hideRowNumber", true);
				}
			}
		}
		List serviceParamList = new ArrayList();
		// The room is the lookup key whenever a room oid was given, even when an opportunity oid
		// was given as well.
		serviceParamList.add(new ServiceParam(StringUtils.isEmpty(roomOid) ? oppor : room, IBfpValueObject.class));
		serviceParamList.add(new ServiceParam(SaleVoucherTypeCon
				.getValueByQrCode(vo.getSaleVoucherType()), short.class));
		SaleQrCodeLineVO qrLine = (SaleQrCodeLineVO) InvokeCtrlService(
				"getSaleQrCodeInfo", serviceParamList);
		if (qrLine != null) {
			if (qrLine.getRoom() != null) {
				vo.setRoom(qrLine.getRoom());
				vo.setAddInfo("operRoom", true);
			}
			if (qrLine.getSaleOpporunity() != null){
				vo.setSaleOpporunity(qrLine.getSaleOpporunity());
				vo.setAddInfo("operSale", true);
			}
			vo.setQrCode(qrLine.getCodeStr());
			return qrLine;
		}
		vo.setQrCode(SaleManagementUtils.createQrCodeStr(SaleVoucherTypeCon.getValueByQrCode(vo.getSaleVoucherType())));
		return null;
	}
	
	/**
	 * Allocate rooms
	 * 
	 * @throws BfpException 
	 */
	public void changeRoom() throws BfpException {
		// Runs after a room is picked or a QR code is typed in. It releases the previously locked
		// room, fills prices and related data from the new room, and may swap the voucher for a
		// copy of an earlier-stage voucher. It then locks the new room and records it as oldRoom.
		// Payment lines, the area check and the floor price are refreshed last, and the edit UI is
		// rebuilt.
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		vo.setCreateTime(new Timestamp(System.currentTimeMillis()));//change the time;
		// With only a QR code, the room and the opportunity come from the matching
		// SaleQrCodeLineVO. When the code's parent belongs to another company or project, the
		// controller's company and the company or project data are reinitialised before the room
		// is used.
		if (vo.getRoom() == null && vo.getQrCode() != null) {
			List lists  = this.findByHQL(" from SaleQrCodeLineVO where codeStr='"+vo.getQrCode().replace("'", "''")+"'");
			if(lists.size()>0){
				SaleQrCodeLineVO qr = (SaleQrCodeLineVO) lists.get(0);
				vo.setSaleOpporunity(qr.getSaleOpporunity());
				vo.setRoom(qr.getRoom());
				if(!vo.getCompany().getOid().equals(qr.getParent().getCompany().getOid())){
					vo.setCompany(qr.getParent().getCompany());
					this.setCompany(vo.getCompany());
					this.enrollCompany(vo.getCompany());
					this.initialData();
				}
				if(!vo.getProject().getOid().equals(qr.getParent().getProject().getOid())){
					vo.setProject(qr.getParent().getProject());
					this.initProjectData();
				}
			}
		}
		RoomVO room = vo.getRoom();
		if (room != null) {
			// subByRoomInfo first overwrites areas, prices, taxes, discounts and attaching rooms
			// from the new room, so every later step sees the new room's figures.
			this.subByRoomInfo(vo, room,null);
			// The room locked by an earlier pick is released through removeRoomUnLock, using the
			// old room oid, the voucher oid and lock type 0. If locking the new room fails further
			// down, the old room is locked again.
			if(vo.getAddInfo("oldRoom")!=null&&!"".equals(vo.getAddInfo("oldRoom"))){
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo.getAddInfo("oldRoom"),String.class));
				serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
				serviceParamList.add(new ServiceParam(Short.parseShort("0"),short.class));
				this.InvokeCtrlService("removeRoomUnLock",serviceParamList);
			}
			// When the room already has a submitted or effective voucher, voucherOidAndMclassCode
			// returns a cloned voucher. The clone replaces the current one, is registered as the
			// operated object, and has its discounts recalculated. A null result keeps the current
			// voucher.
			SubscribeVVO newVO = this.voucherOidAndMclassCode(room, vo);
			if (newVO != null) {
				vo = newVO;
				if (vo.getRoom() != null) {
					vo.setAddInfo("operRoom", true);
				}
				if (vo.getSaleOpporunity() != null) {
					vo.setAddInfo("operSale", true);
				}
				this.enrollOprValueObject(vo);
				this.addInitData("oprValueObject", vo);
				this.calcDiscountRelativeValue("0", BigDecimal.ZERO, null);
			}
			// A QR code is fetched or generated only when the voucher has none. An opportunity
			// found this way is used only when the voucher has no opportunity yet.
			if (StringUtils.isEmpty(vo.getQrCode())) {
				SaleQrCodeLineVO arLine = initRowNumberInfo(vo);
				if(vo.getSaleOpporunity() == null && arLine != null && arLine.getSaleOpporunity() != null){
					vo.setSaleOpporunity(arLine.getSaleOpporunity());
				}
			}
			
			// Owners are filled from the row number or the opportunity only when no owner is live,
			// so owners entered by hand are kept.
			if (this.isNullByOwnerLine(vo)) {
				this.intoPropertyOwnerLineBySale(vo);
			}
			
			// Same free row-number search as in saleOpporunityChange (status 2 or 3, not used by
			// another submitted or effective voucher). Here the first match is linked without
			// being recorded as the source voucher.
			if(vo.getSaleOpporunity() != null && vo.getRowNumberVoucherID() == null){
				String sql = "select rown.foid oid from tRowNumber rown where rown.fcustomer='"
					+ escapeLiteral(vo.getSaleOpporunity().getOid())
					+ "'"
					+ " and rown.fstatus in (2,3)"
					+ " and rown.foid not in (select sub.frowNumberVoucherID from tsubscribev sub where sub.fstatus in (2,3) and sub.foid <> '"
					+ escapeLiteral(vo.getOid()) + "'"
					+" and sub.frowNumberVoucherID is not null)";
				List list1 = this.findBySQLMap(sql);
				if(list1!=null&&!list1.isEmpty()){
					Map mapd=(Map) list1.get(0);
					String mclassOid=(String) mapd.get("oid");
					String hql = "from RowNumberVO where oid='" + escapeLiteral(mclassOid)
							+ "' and status=3 ";
					List<RowNumberVO> rows = this.findByHQL(hql);
					if(rows!=null&&!rows.isEmpty()){
						RowNumberVO row = rows.get(0);
						vo.setRowNumberVoucherID(row);
					}
				}else{
					vo.setAddInfo("hideRowNumber", true);
				}
			}
				
			/******添加预估定金的处理start*****/
			if(vo.getSaleVoucherType() == 1 && vo.getRoom() != null && vo.getRoom().getPropertyType() != null){
				//获取项目开盘参数
				ProjectSaleParameterVO projectSale = this.getProjectSaleParameter(vo);
				//遍历获取当前物业类型的预估定金
				String oid = vo.getRoom().getPropertyType().getOid();
				// The first default-money row whose property type matches the room's sets
				// shouldPayEarnestMoney. A project without such a row leaves the value unchanged.
				Collection<DefaultMoneyReportVO> coll = projectSale.getDefaultMoneyReport();
				if(coll!=null&&!coll.isEmpty()){
					for(DefaultMoneyReportVO line : coll){
						if(oid.equals(line.getPropertyType().getOid())){
							vo.setShouldPayEarnestMoney(line.getDefaultMoney());
							break;
						}
					}	
				}
			}
			/******添加预估定金的处理end*****/
			
			
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(room,RoomVO.class));
			serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
			serviceParamList.add(new ServiceParam((short)1,short.class));
			// insertRoomLockCheck is called with lock type 1. It returns a map whose status is the
			// text "false" when the lock is refused. The old room is locked again with the same
			// type, and the info text then becomes the exception message.
			Map map = (Map) this.InvokeCtrlService("insertRoomLockCheck",serviceParamList);
			if(map!=null&&"false".equals(map.get("status"))){
				String info=(String) map.get("info");
				//重新锁定之前已释放的房屋
				if(vo.getAddInfo("oldRoom")!=null&&!"".equals(vo.getAddInfo("oldRoom"))){
					RoomVO oldRoomVO = (RoomVO) this.findByPrimaryKey("RoomVO", String.valueOf(vo.getAddInfo("oldRoom")));
					if(oldRoomVO!=null){
						List relockParamList = new ArrayList();
						relockParamList.add(new ServiceParam(oldRoomVO,RoomVO.class));
						relockParamList.add(new ServiceParam(vo.getOid(),String.class));
						relockParamList.add(new ServiceParam((short)1,short.class));
						this.InvokeCtrlService("insertRoomLockCheck",relockParamList);
					}
				}
				throw new BfpException(info);
			}
			// oldRoom moves to the new room only after the lock has succeeded, so a failed pick
			// still points at the room that was locked again.
			vo.setAddInfo("oldRoom", room.getOid());
		}else{
			// With no room, the previously locked room is released and oldRoom is cleared, so a
			// later pick does not release it a second time.
			if(vo.getAddInfo("oldRoom")!=null&&!"".equals(vo.getAddInfo("oldRoom"))){
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo.getAddInfo("oldRoom"),String.class));
				serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
				serviceParamList.add(new ServiceParam(Short.parseShort("0"),short.class));
				this.InvokeCtrlService("removeRoomUnLock",serviceParamList);
				vo.setAddInfo("oldRoom", null);
			}
		}

		// Payment lines are reloaded after the voucher may have been replaced, so they belong to
		// the voucher now in use.
		this.intoSubscribevLineByVO(vo, (short) 2);
		//房间面积发生改变重新计算面积单价
		this.checkRoomAreaChange(vo);
		
		// After a room change, roomFloorAmount always follows the room's low price.
		if(vo.getRoom()!=null){
			vo.setRoomFloorAmount(vo.getRoom().getRoomLowPrice());
		}
		
		initEditUI();
	}
	
	/**
	 * 清空认购单上的所有认购附属房间
	 * @param vo 认购单
	 */
	public void clearAllAttachingRoom(SubscribeVVO vo) {
		// Marks persisted attaching rooms (oprStatus 2) as deleted and takes every other row out
		// of the collection, including rows already marked deleted. clearAllDetailebyProperty
		// differs here: it keeps rows already in status 3.
		if(vo.getSubscribeAttachingRoom()!=null){
			Collection<SubscribeAttachingRoomVO> coll = vo.getSubscribeAttachingRoom();
			List list = new ArrayList();
			for(SubscribeAttachingRoomVO line : coll){
				if(line.getOprStatus() == 2){
					//状态为2的置为删除状态
					line.setOprStatus((short) 3);
				}else{
					//其余的需要将它移除集合
					list.add(line);
				}
			}
			//同时将其直接从集合里移除;
			coll.removeAll(list);
		}
	}
	
	/**
	 * 检查客户是否存在会员，提示是否继续保存操作
	 * 
	 * @throws BfpException
	 */
	public void checkCustomerMember() throws BfpException{
		// Checks each live owner against TMembership by mobile, or by certificate number where
		// that column is not null, and stops at the first owner with a match. The answer is JSON:
		// rs false with a question for the user, or rs true alone. A missing mobile or certificate
		// is searched as the text null, because of String.valueOf.
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO)this.getValueObject();
		Map result = new HashMap();
		result.put("rs",true);
		Collection payers = vo.getPropertyOwnerLine();
		Iterator it = payers.iterator();
		while(it.hasNext()){
			PropertyOwnerLineVO pline = (PropertyOwnerLineVO) it.next();
			if(pline.getOprStatus()==3){
				continue;
			}
			List cnts = this.findBySQLMap("select foid oid from TMembership where fmobileTel='" + String.valueOf(pline.getMobile()).replace("'", "''")+ "' or (fcertificateNum='"+String.valueOf(pline.getCertificate()).replace("'", "''")+"' and fcertificateNum is not null) ");
			if(cnts.size()>0){
				result.put("rs", false);
				result.put("msg", pline.getName()+" "+pline.getMobile()+"存在会员信息未进行会员关联,是否继续保存?");
				break;
			}
		}
		this.addInitData("returnValue", Jacksons.toJson(result));
	}


    /**
     * Fills owner lines from one of two sources. A linked row-number voucher supplies its equity
     * men. Otherwise the opportunity's customer becomes owner 1, followed by its contact lines.
     * Sales lines are rebuilt afterwards whenever the opportunity has a salesperson, whichever
     * source was used.
     */
    public void intoPropertyOwnerLineBySale(SubscribeVVO vo) throws BfpException {
        // Row-number owners are appended to any lines already present, each with rate 100 and the
        // equity man's index. No rate sharing happens in this branch.
        if (vo.getRowNumberVoucherID() != null) {
            //转进时，将相关联的排号客户登记的家庭成员的信息转到产权人集合里去
            Collection rlines = vo.getRowNumberVoucherID().getEquityMenLine();
            if (rlines != null && rlines.size() > 0) {
                for (Iterator it = rlines.iterator(); it.hasNext();) {
                    EquityMenLineVO cus = (EquityMenLineVO) it.next();
                    PropertyOwnerLineVO line = (PropertyOwnerLineVO) this.createNewDetailValueObject(getMClass(new PropertyOwnerLineVO().getMClassCode()));
                    line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                    line.setIndex(cus.getIndex());
                    line.setCreateTime(new Timestamp(System.currentTimeMillis()));
                    line.setOprStatus((short) 1);
                    line.setRate(new BigDecimal(100));
                    line.setName(cus.getName());
                    line.setSex(cus.getSex());
                    line.setCustomerType(cus.getCustomerType());
                    line.setCertificate(cus.getCertificate());
                    line.setCertificateType(cus.getCertificateType());
                    line.setMobile(cus.getMobile());
                    line.setLinkTel(cus.getLinkTel());
                    line.setAddress(cus.getAddress());
                    line.setCertificateAddress(cus.getCertificateAddress());
                    line.setArtificialPerson(cus.getArtificialPerson());
                    line.setTaxAddressTel(cus.getTaxAddressTel());
                    line.setBankAccount(cus.getBankAccount());
                    line.setCustomerContactOid(cus.getOid());
                    line.setLicense(cus.getLicense());
                    line.setParent(vo);
                    if (vo.getPropertyOwnerLine() != null) {
                        vo.getPropertyOwnerLine().add(line);
                    } else {
                        Set set = new LinkedHashSet();
                        set.add(line);
                        vo.setPropertyOwnerLine(set);
                    }
                }
            }
        } else if (vo.getSaleOpporunity() != null && vo.getSaleOpporunity().getCustomer() != null) {
            // When a member oid is set, the member number and oid are read back from TMembership
            // before the owner lines are built.
            if (StringUtils.isNotEmpty(vo.getMenberOid())) {
                List lists = this.findBySQLMap(
                        new StringBuilder("select foid oid,fmenberNo menberNo from TMembership where foid='")
                                .append(vo.getMenberOid().replace("'", "''")).append("'").toString()
                );
                if (lists.size() > 0) {
                    Map mb = (Map) lists.get(0);
                    vo.setMenberNo((String) mb.get("menberNo"));
                    vo.setMenberOid((String) mb.get("oid"));
                }
            }
            List mobiles = new ArrayList<String>();
            CustomerVO cus = vo.getSaleOpporunity().getCustomer();
            PropertyOwnerLineVO line = (PropertyOwnerLineVO) this.createNewDetailValueObject(getMClass(new PropertyOwnerLineVO().getMClassCode()));
            line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            // The customer's officeTel becomes the owner's mobile and spareTel becomes the link
            // phone. The saleTitle add-info marks the line as coming from the opportunity.
            line.setIndex(1);
            line.setSrcVoucherLineOid(cus.getOid());
            line.setCreateTime(new Timestamp(System.currentTimeMillis()));
            line.setOprStatus((short) 1);
            line.setName(cus.getName());
            line.setSex(cus.getSex());
            line.setCustomerType(cus.getCustomerType());
            line.setCertificate(cus.getCertificateID());
            line.setCertificateType(cus.getCertificateType());
            line.setMobile(cus.getOfficeTel());
            line.setLinkTel(cus.getSpareTel());
            line.setAddress(cus.getAddress());
            line.setAddInfo("saleTitle", true);
            line.setCertificateAddress(cus.getCertificateAddress());
            line.setArtificialPerson(cus.getArtificialPerson());
            line.setCustomerContactOid(cus.getOid());
            line.setRate(new BigDecimal("100"));
            line.setLicense(cus.getLicense());
            line.setParent(vo);
            mobiles.add(line.getMobile());
            if (vo.getPropertyOwnerLine() != null) {
                // The customer line is added only when no existing owner, deleted ones included,
                // has the same mobile. The test is a CollectionUtils expression such as
                // mobile!=null&&mobile.equals('M1').
                List childs = CollectionUtils.fetch(vo.getPropertyOwnerLine(), new StringBuilder("mobile!=null&&mobile.equals('").append(line.getMobile()).append("')").toString());
                if (childs == null || childs.isEmpty()) {
                    vo.getPropertyOwnerLine().add(line);
                }
            } else {
                Set set = new LinkedHashSet();
                set.add(line);
                vo.setPropertyOwnerLine(set);
            }
            // Contact lines continue numbering after the collection size, which counts rows of
            // every status, so with two existing rows the first contact gets index 3.
            int index = vo.getPropertyOwnerLine().size() + 1;
            List clines = this.findByHQL(" from CustomerContactLineVO CustomerContactLineVO where CustomerContactLineVO.parent.oid='" + String.valueOf(vo.getSaleOpporunity().getCustomer().getOid()).replace("'", "''") + "'");
            if (clines != null && clines.size() > 0) {
                for (Iterator it = clines.iterator(); it.hasNext();) {
                    CustomerContactLineVO lcus = (CustomerContactLineVO) it.next();
                    // Only the customer's own mobile is in mobiles, so a contact is skipped when
                    // it repeats the customer's mobile but not when it repeats another existing
                    // owner's.
                    if (mobiles.contains(lcus.getMobile())) {
                        continue;
                    }
                    line = (PropertyOwnerLineVO) this.createNewDetailValueObject(getMClass(new PropertyOwnerLineVO().getMClassCode()));
                    line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                    line.setIndex(index++);
                    line.setCreateTime(new Timestamp(System.currentTimeMillis()));
                    line.setOprStatus((short) 1);
                    line.setRate(new BigDecimal(100));
                    line.setName(lcus.getName());
                    line.setSex(lcus.getSex());
                    line.setCustomerType(lcus.getCustomerType());
                    line.setCertificate(lcus.getCertificate());
                    line.setCertificateType(lcus.getCertificateType());
                    line.setMobile(lcus.getMobile());
                    line.setLinkTel(lcus.getLinkTel());
                    line.setAddress(lcus.getAddress());
                    line.setCertificateAddress(lcus.getCertificateAddress());
                    line.setArtificialPerson(lcus.getArtificialPerson());
                    line.setTaxAddressTel(lcus.getTaxAddressTel());
                    line.setBankAccount(lcus.getBankAccount());
                    line.setCustomerContactOid(lcus.getOid());
                    line.setLicense(lcus.getLicense());
                    line.setParent(vo);
                    vo.getPropertyOwnerLine().add(line);
                }
                //修复rate
                Collection propertyOwners = vo.getPropertyOwnerLine();
                // Rates are shared only when the customer has contact lines. All live owners then
                // get equal whole-number shares and the last takes the rest, so two owners get 50
                // each and three get 33, 33 and 34. Without contacts, the customer line keeps rate
                // 100.
                if (propertyOwners != null) {
                    BigDecimal avg = BigDecimal.ONE;
                    BigDecimal total = new BigDecimal("100");
                    int poCount = 0;
                    int poCount2 = 0;
                    for (Iterator it = propertyOwners.iterator(); it.hasNext(); ) {
                        PropertyOwnerLineVO l = (PropertyOwnerLineVO) it.next();
                        if (l.getOprStatus() == 1
                                || l.getOprStatus() == 2
                                || l.getOprStatus() == 0) {
                            poCount++;
                        }
                    }
                    //除数不能为0
                    BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
                    if (poCountB.compareTo(BigDecimal.ZERO) != 0) {
                        avg = total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
                    }
                    for (Iterator it = propertyOwners.iterator(); it.hasNext(); ) {
                        PropertyOwnerLineVO l = (PropertyOwnerLineVO) it.next();
                        if (l.getOprStatus() == 1
                                || l.getOprStatus() == 2
                                || l.getOprStatus() == 0) {
                            poCount2++;
                            if (poCount == poCount2) {
                                l.setRate(total);
                                break;
                            }
                            l.setRate(avg);
                            total = total.subtract(avg);
                        }
                    }
                }

            }
        }
        // Sales lines follow the opportunity's salesperson whenever one is set, including in the
        // row-number branch.
        if (vo.getSaleOpporunity() != null && vo.getSaleOpporunity().getSales() != null) {
            seInitSalesGroups(vo);
        }
    }

    /**
     * Rebuilds the sales lines from the opportunity: its salesperson at rate 100, each union
     * salesperson at rate 0 with a resolved sale group, or, for a new voucher whose row number has
     * sales lines, copies of those lines instead. autoWriteSaleInfo runs last on the voucher.
     */
    private void seInitSalesGroups(SubscribeVVO vo) throws BfpException {
        StaffVO sales = vo.getSaleOpporunity().getSales();
        Collection<SubscribeSalesLineVO> set = vo.getSubscribeSalesLine();
        // A missing collection is created as a HashSet and attached to the voucher, so everything
        // added below ends up on the voucher.
        if (set == null) {
            set = new HashSet<SubscribeSalesLineVO>();
            vo.setSubscribeSalesLine(set);
        }
        // On an existing voucher, new rows are removed and persisted rows are marked deleted so
        // that the save can delete them. A new voucher simply clears the collection.
        if (vo.getOprStatus() != 1) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                SubscribeSalesLineVO item = (SubscribeSalesLineVO) it.next();
                if (item.getOprStatus() == 1) {
                    it.remove();
                } else {
                    item.setOprStatus((short) 3);
                }
            }
        } else {
            set.clear();
        }
        int index = 1;
        SubscribeSalesLineVO line = (SubscribeSalesLineVO) this.createNewDetailValueObject(getMClass(new SubscribeSalesLineVO().getMClassCode()));
        line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
        line.setIndex(index++);
        line.setCreateTime(new Timestamp(System.currentTimeMillis()));
        line.setOprStatus((short) 1);
        line.setSale(sales);
        line.setSaleGroup(vo.getSaleOpporunity().getSaleGroup());
        line.setRate(new BigDecimal(100));
        set.add(line);
        //按系统参数的约定，添加参与人员
        SaleOpporunityVO saleoppor = vo.getSaleOpporunity();
        // unionSaleStr is parsed as a JSON map; a parse failure is printed and treated as no map.
        // The list of union staff itself comes from getUnionSales.
        String unionSales = saleoppor.getUnionSaleStr();
        Set unions = saleoppor.getUnionSales();
        String puchengJunRuiSaveOppor = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor")) ? "" : SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor");

        // Union salespeople are added only while puchengJunRuiSaveOppor is empty or unset.
        if (unions != null && StringUtils.isEmpty(puchengJunRuiSaveOppor)) {

            Map map = null;
            if (StringUtils.isNotEmpty(unionSales)) {
                try {
                    map = Jacksons.toMap(unionSales);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (Iterator its = unions.iterator(); its.hasNext();) {
                StaffVO staff = (StaffVO) its.next();
                SaleGroupVO saleGroup = null;
                if (map != null) {
                    for (Iterator keys = map.keySet().iterator(); keys.hasNext();) {
                        String key = (String) keys.next();
                        // A key matches when, after trimming, it starts with the staff name. Its
                        // value is then looked up as a sale group name in the voucher's project.
                        // The key is removed once a group is found, so a second staff member with
                        // the same name prefix moves on to later keys.
                        if (key.trim().startsWith(staff.getName())) {
                            String value = (String) map.get(key);
                            String hql = new StringBuilder("from SaleGroupVO vo where vo.project.oid='")
                                    .append(String.valueOf(vo.getProject().getOid()).replace("'", "''"))
                                    .append("' and vo.name='").append(String.valueOf(value).replace("'", "''")).append("'").toString();
                            List list = this.findByHQL(hql);
                            if (list != null && !list.isEmpty()) {
                                saleGroup = (SaleGroupVO) list.get(0);
                                map.remove(key);
                                break;
                            }
                        }
                    }
                } else {
                    //根据销售人员从相关项目从查找所属的销售组
                    String hql = new StringBuilder("from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='")
                            .append(String.valueOf(vo.getProject().getOid()).replace("'", "''")).append("' and SaleGroupMemberLineVO.projectStaff.oid='")
                            .append(String.valueOf(staff.getOid()).replace("'", "''")).append("'").toString();

                    // Without the JSON map, the group is the parent of this staff member's first
                    // sale-group membership in the voucher's project.
                    List list = this.findByHQL(hql);
                    if (list != null && !list.isEmpty()) {
                        SaleGroupMemberLineVO sgl = (SaleGroupMemberLineVO) list.get(0);
                        saleGroup = sgl.getParent();
                    }
                }
                // A staff member already on a live row with the same group is not added again. A
                // null group is compared as an empty oid.
                List childs = CollectionUtils.fetch(set, new StringBuilder("oprStatus!=3&&'")
                        .append(staff.getOid()).append("'.equals(sale.oid)&&'")
                        .append(saleGroup == null ? "" : saleGroup.getOid())
                        .append("'.equals(saleGroup.oid)").toString());
                if (childs != null && !childs.isEmpty()) {
                    continue;
                }
                SubscribeSalesLineVO lines = (SubscribeSalesLineVO) this.createNewDetailValueObject(getMClass(new SubscribeSalesLineVO().getMClassCode()));
                lines.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                lines.setIndex(index++);
                lines.setCreateTime(new Timestamp(System.currentTimeMillis()));
                lines.setOprStatus((short) 1);
                lines.setSale(staff);
                lines.setSaleGroup(saleGroup);
                lines.setRate(BigDecimal.ZERO);
                set.add(lines);
            }
        }
        // For a new voucher linked to a row number that has sales lines, everything built above is
        // discarded and replaced by copies of those lines. The copies keep salesperson, group and
        // rate, and are numbered from 1.
        if (vo.getOprStatus() == 1 && vo.getRowNumberVoucherID() != null && vo.getRowNumberVoucherID().getRowNumberSaleLine() != null) {
            set.clear();
            index = 1;
            Collection slines = vo.getRowNumberVoucherID().getRowNumberSaleLine();
            if (slines != null && slines.size() > 0) {
                for (Iterator it = slines.iterator(); it.hasNext();) {
                    RowNumberSaleLineVO sl = (RowNumberSaleLineVO) it.next();
                    SubscribeSalesLineVO lines = (SubscribeSalesLineVO) this.createNewDetailValueObject(getMClass(new SubscribeSalesLineVO().getMClassCode()));
                    lines.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                    lines.setIndex(index++);
                    lines.setCreateTime(new Timestamp(System.currentTimeMillis()));
                    lines.setOprStatus((short) 1);
                    lines.setSale(sl.getSale());
                    lines.setSaleGroup(sl.getSaleGroup());
                    lines.setRate(sl.getRate());
                    set.add(lines);
                }
            }
        }
        vo.autoWriteSaleInfo();
    }


    @Override
    public IBfpQueryMain getQueryMain() {
        return super.getQueryMain();
    }


    @Override
    public void initial() throws BfpException {
        super.initial();
    }

    /**
     * Sets the due date and default amounts for the voucher type. Type 1 adds the project's
     * subscribeDate days to the voucher date and looks up the default earnest money by the room's
     * property type. Type 2 adds the contractDate days. Type 3 uses the project's joinDate as it
     * is.
     */
    public void defaultVoucherTime(SubscribeVVO vo) throws BfpException {
        ProjectSaleParameterVO projectSale = getProjectSaleParameter(vo);
        if (vo.getSaleVoucherType() == 1) {//认购
            Date date1 = DateUtils.plusDay3(vo.getVoucherDate(), projectSale.getSubscribeDate());
            vo.setShouldHandleDate(new java.sql.Date(date1.getTime()));
            //设置默认金额
            if (vo.getRoom() != null && vo.getRoom().getPropertyType() != null) {
                String oid = vo.getRoom().getPropertyType().getOid();
                Collection<DefaultMoneyReportVO> coll = projectSale.getDefaultMoneyReport();
                if (coll != null && !coll.isEmpty()) {
                    for (Iterator iterator = coll.iterator(); iterator.hasNext(); ) {
                        DefaultMoneyReportVO line = (DefaultMoneyReportVO) iterator.next();
                        if (oid.equals(line.getPropertyType().getOid())) {
                            vo.setShouldPayEarnestMoney(line.getDefaultMoney());
                            break;
                        }
                    }
                }
            }
        } else if (vo.getSaleVoucherType() == 2) {//签约
            Date date2 = DateUtils.plusDay3(vo.getVoucherDate(), projectSale.getContractDate());
            vo.setShouldHandleDate(new java.sql.Date(date2.getTime()));
        } else if (vo.getSaleVoucherType() == 3) {//网签
            vo.setShouldHandleDate(projectSale.getJoinDate());
        }
        // For types 2 and 3, the tax rates are filled only when they are null or zero, so a rate
        // entered by hand is kept. Type 1 leaves both rates alone.
        if (vo.getSaleVoucherType() == 2 || vo.getSaleVoucherType() == 3) {
            if (vo.getTaxRate() == null || BigDecimal.ZERO.compareTo(vo.getTaxRate()) == 0) {
                vo.setTaxRate(getRoomTaxRateByParamter(vo, "1"));
            }
            if (vo.getSideAgreementTax() == null || BigDecimal.ZERO.compareTo(vo.getSideAgreementTax()) == 0) {
                vo.setSideAgreementTax(getRoomTaxRateByParamter(vo, "2"));
            }
        }
    }

    /**
     * Builds a new voucher and fills it from request parameters and the activity context in a
     * fixed order: oid, voucher type, room and opportunity, row number, a possible copy of an
     * earlier-stage voucher, dates, then sales and owner lines. The type and oid that result are
     * stored back in the activity context for the next call.
     */
    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        SubscribeVVO vo = (SubscribeVVO) super.createNewValueObject();
        vo.setGestor(getUser().getStaff());
        vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
        // The oid comes from the lockOid parameter, else from the activity context, else a new id.
        // Repeated creation in one activity therefore keeps the oid under which rooms were locked,
        // until save() clears the context entry.
        String lockOid = getParameter("lockOid");
        if (StringUtils.isEmpty(lockOid) && getBfpActivityContext().get("lockOid") == null) {
            vo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
        } else {
            if (!StringUtils.isEmpty(lockOid)) {
                vo.setOid(lockOid);
            } else {
                lockOid = (String) getBfpActivityContext().get("lockOid");
                vo.setOid(lockOid);
            }
        }
        // Without a type parameter, the type stored by an earlier call in this activity is reused.
        // With neither, the parent's default type stays.
        String type = getParameter("type");
        if (StringUtils.isEmpty(type) && getBfpActivityContext().get("saleVoucherType") != null) {
            short ty = (Short) getBfpActivityContext().get("saleVoucherType");
            type = new StringBuilder().append(ty).toString();
        }
        if (!StringUtils.isEmpty(type)) {
            vo.setSaleVoucherType(Short.parseShort(type));
        }
        String roomOid = getParameter("room");
        String onlyCreate = getParameter("onlyCreate");
        // onlyCreate "true" puts non-empty text into roomOid so that the opportunity-based room
        // search below is skipped. A room set by initRowNumberInfo still replaces that text.
        if ("true".equals(onlyCreate)) {
            roomOid = "不自动带入房屋";
        }
        String saleOpporOid = getParameter("saleOpporOid");
        //自动排号信息的带入
        initRowNumberInfo(getParameter("room"), getParameter("saleOpporOid"), vo);
        // initRowNumberInfo has just run with the raw room and saleOpporOid parameters. The room
        // and opportunity it set take priority over the parameters from here on.
        if (vo.getRoom() != null) {
            roomOid = vo.getRoom().getOid();
        }
        if (vo.getSaleOpporunity() != null) {
            saleOpporOid = vo.getSaleOpporunity().getOid();
        }
        // Only when no room is known yet can the opportunity's sale phase supply one.
        if (StringUtils.isEmpty(roomOid)) {
            roomOid = intoDataBySaleoppor(vo, saleOpporOid);
        }

        // customerandRoomByVoucher loads the room and its prices. voucherOidAndMclassCode may then
        // replace the voucher with a copy of an effective earlier-stage voucher on that room.
        customerandRoomByVoucher(roomOid, vo);
        SubscribeVVO newVO = voucherOidAndMclassCode(vo.getRoom(), vo);
        if (newVO != null) {
            vo = newVO;
        }
        // Dates and tax defaults are computed on the voucher that is finally used, after the
        // possible replacement.
        defaultVoucherTime(vo);
        if (vo.getRoom() != null) {
            vo.setAddInfo("operRoom", true);
        }
        if (vo.getSaleOpporunity() != null) {
            vo.setAddInfo("operSale", true);
            //如果是垂直引导，就不执行seInitSalesGroups(vo)
            if (!"A_SubscribeV".equals(vo.getSrcMClassOid())) {
                // A voucher copied from an A_SubscribeV source keeps its copied sales lines; any
                // other voucher has them rebuilt from the opportunity.
                seInitSalesGroups(vo);
            }

            if (isNullByOwnerLine(vo)) {
                //认购客户登记转进时，将相关联的客户登记的家庭成员的信息转到产权人集合里去
                intoPropertyOwnerLineBySale(vo);
            }
        }
        // These two context entries are read back at the top of this method by the next creation
        // in the same activity.
        getBfpActivityContext().put("saleVoucherType", vo.getSaleVoucherType());
        getBfpActivityContext().put("lockOid", vo.getOid());
        return vo;
    }

	/**
	 * Finishes a new voucher after the parent's create. It applies sale-transfer parameters, takes
	 * company and project from the room or the opportunity, reinitialises data when the company
	 * differs from the user's, and sets the voucher date last.
	 */
	@Override
	public void create() throws BfpException {
		super.create();
		SubscribeVVO vo = (SubscribeVVO) getValueObject();
		String saleTrans=getParameter("saleTrans");
		
		String saleTransCom=getParameter("saleTransCom");
		String saleTransPro=getParameter("saleTransPro");
		String saleVoucherOid=getParameter("saleVoucherOid");
		//根据系统参数是否可以修改转入单日期
		String saleTransCanModifyDate = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("saleTransCanModifyDate"))?"": SystemParametersUtil.getInstance().getValue("saleTransCanModifyDate");
		
		// newVoucherDate defaults to today and is used only when saleTransCanModifyDate is "2".
		Date newVoucherDate=new java.sql.Date(System.currentTimeMillis());
		// Any non-empty saleTrans parameter starts the sale-transfer path, and the value itself is
		// kept on the add-info for the page.
		if(!StringUtils.isEmpty(saleTrans)){//销售转让
			vo.setAddInfo("saleTrans", saleTrans);//用于转让控制一些UI
			if(!StringUtils.isEmpty(saleTransCom)){//转让单中带出的公司
				List list=new ArrayList();
				list.add(new ServiceParam("CompanyVO", String.class));
				list.add(new ServiceParam(saleTransCom,String.class));
				// The company is loaded through the findByPrimaryKey control service and also
				// becomes the controller's company, so later reference lookups filter by it.
				CompanyVO cus = (CompanyVO) InvokeCtrlService("findByPrimaryKey", list);
				vo.setCompany(cus);
				//用户中心的公司信息，用于公共调用方法使用
				setCompany(vo.getCompany());
				enrollCompany(vo.getCompany());
			}
			
			if(!StringUtils.isEmpty(saleTransPro)){
				List list=new ArrayList();
				list.add(new ServiceParam("ProjectVO", String.class));
				list.add(new ServiceParam(saleTransPro,String.class));
				ProjectVO project =(ProjectVO) InvokeCtrlService("findByPrimaryKey", list);
				vo.setProject(project);
				
				// The project dropdown on the value stack is emptied and then holds only the
				// transfer's project.
				List projects = (List) this.findValue("model.project");
				projects.clear();
				projects.add(new Node(vo.getProject().getOid(), vo.getProject().toString()));
			}
			
			this.enrollComponentStatus("model.oprValueObject.company", true,true);
			this.enrollComponentStatus("model.oprValueObject.project", true,true);
			//根据系统参数是否可以修改转入单日期
			if(StringUtils.isEmpty(saleTransCanModifyDate)){//不能修改转入单据日期
				// With saleTransCanModifyDate unset, both voucher date fields become read-only.
				// Any value, "2" included, leaves them editable.
				this.enrollComponentStatus("model.oprValueObject.voucherDate", true,true);
				this.enrollComponentStatus("voucherDate", true,true);
			}
			
			//踢房转认购直接转认购，无转认购单步骤
			ProjectSaleParameterVO ps=null;
			if(vo.getProject() !=null){
				ps=SaleManagementUtils.getParameterSetting(null,vo.getProject().getOid());
			}
			
			// With the project's moveRoomToSub setting on, a transfer into type 3 becomes type 2.
			// The context type is updated too, so a re-created voucher keeps type 2.
			if(ps !=null && ps.isMoveRoomToSub() && vo.getSaleVoucherType() ==3){
				vo.setSaleVoucherType((short) 2);
				this.getBfpActivityContext().put("saleVoucherType", vo.getSaleVoucherType());
			}
			
			if(!StringUtils.isEmpty(saleVoucherOid)){//转出的单据
				
				SubscribeVVO old=(SubscribeVVO) this.findByPrimaryKey("SubscribeVVO", saleVoucherOid);
				vo.setSaleOpporunity(old.getSaleOpporunity());//销售机会
				
				
				//业主信息
				Collection propertyOwners=old.getPropertyOwnerLine();
				// Owners of the outgoing voucher are cloned with new codes, oprStatus 1 and this
				// voucher as parent. A clone failure is printed and that owner is skipped.
				Collection pos=new HashSet();
				if(propertyOwners !=null ){
					Iterator it=propertyOwners.iterator();
					while(it.hasNext()){
						PropertyOwnerLineVO l=(PropertyOwnerLineVO) it.next();
						try {
							l = (PropertyOwnerLineVO) l.clone();
							l.setOprStatus((short) 1);
							l.setOid(StringUtils.gennerateCode());
							l.setParent(vo);
							pos.add(l);
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
						
					}
					vo.setPropertyOwnerLine(pos);
				}
				//初始化销售组
				seInitSalesGroups(vo);
				
				// Sales lines have just been rebuilt from the copied opportunity; operSale is then
				// flagged for the page.
				vo.setAddInfo("operSale", true);//操作转入时的销售数据
				
				// With saleTransCanModifyDate "2", the new voucher takes the outgoing voucher's
				// date. Under moveRoomToSub, if the outgoing voucher is type 3 and came from an
				// A_SubscribeV voucher, that earlier voucher's date is used instead.
				if(StringUtils.isNotEmpty(saleTransCanModifyDate) && saleTransCanModifyDate.equals("2")){//转入单随转出单日期
					newVoucherDate=old.getVoucherDate();
					//被踢的房号转下一步 对应的转出单也必须是同一个日期 
					if(ps !=null && ps.isMoveRoomToSub() && old.getSaleVoucherType() ==3 ){
						if(old.getSrcVoucherOid() !=null && old.getSrcMClassOid() !=null && old.getSrcMClassOid().equals("A_SubscribeV")){
							SubscribeVVO oldSub=(SubscribeVVO) this.findByPrimaryKey("SubscribeVVO", old.getSrcVoucherOid());
							if(oldSub != null){
								newVoucherDate=oldSub.getVoucherDate();
							}
						}
						
					}
					
				}			
			}
			// These two oids mark the voucher as coming from a sale transfer. execAction,
			// getExecActionResult, modify and chooseRoom test the same values.
			vo.setSrcMActivityOid("921305201521795901");//销售转让活动
			vo.setSrcMClassOid("921305201407244201");//销售转让类
		}
		
		// A chosen room always wins: company and project follow the room, the project dropdown is
		// narrowed to it, and company, project and room name become read-only.
		if(vo.getRoom() != null){//选房选择了房号

			
			vo.setCompany(vo.getRoom().getCompany());
			vo.setProject(vo.getRoom().getProject());
			
			//用户中心的公司信息,客户选择参照时根据公司过滤
			setCompany(vo.getCompany());
			enrollCompany(vo.getCompany());
			
			List projects = (List) this.findValue("model.project");
			projects.clear();
			projects.add(new Node(vo.getRoom().getProject().getOid(), vo.getRoom().getProject().toString()));
			
			this.enrollComponentStatus("model.oprValueObject.company", true,true);
			this.enrollComponentStatus("model.oprValueObject.project", true,true);
			this.enrollComponentStatus("model.oprValueObject.room.name", true,true);
			
		}else if(vo.getRoom() == null && vo.getSaleOpporunity() !=null && vo.getSaleOpporunity().getProject() !=null){//根据销售机会带入公司和项目
			
			// Without a room, company and project come from the opportunity, but only when the
			// opportunity has a project.
			vo.setCompany(vo.getSaleOpporunity().getCompany());
			vo.setProject(vo.getSaleOpporunity().getProject());
			
			//用户中心的公司信息，用于公共调用方法使用
			setCompany(vo.getCompany());
			enrollCompany(vo.getCompany());
			
			
			List projects = (List) this.findValue("model.project");
			projects.clear();
			projects.add(new Node(vo.getSaleOpporunity().getProject().getOid(), vo.getSaleOpporunity().getProject().toString()));
			this.enrollComponentStatus("model.oprValueObject.company", true,true);
			this.enrollComponentStatus("model.oprValueObject.project", true,true);
		}
		checkRoomAreaChange(vo);
		
		//单据公司与当前用户公司不同时重新初始化数据
		if (!this.getUser().getCompany().getOid().equals(vo.getCompany().getOid())) {
			// Company-dependent data is loaded again when the voucher's company differs from the
			// logged-in user's company.
			initialData();
		}
		
		// The voucher ID is cleared and the date set to today at the very end, after every step
		// that could have copied them from another voucher.
		vo.setVoucherID(null);
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		//根据系统参数是否可以修改转入单日期
		if(StringUtils.isNotEmpty(saleTransCanModifyDate) && saleTransCanModifyDate.equals("2")){//转入单随转出单日期
			// Only setting "2" replaces today with the date taken earlier from the outgoing
			// voucher.
			vo.setVoucherDate(new java.sql.Date(newVoucherDate.getTime()));
		}//日期最后赋值
		
		vo.getRowNumberVoucherID();
	}
	/**
	 * Reloads project-level data, and initProjectData in turn filters the payment modes again
	 * through filtPayMnetMode.
	 */
	public void setPaymentDataByCom(String companyOid ) throws BfpException{
		List list = (List) findValue("model.paymentMode");
		initProjectData();
	}
	
	/**
	 * 根据销售机会带入数据，返回可带入的房间oid
	 */
	private String intoDataBySaleoppor(SubscribeVVO vo,String saleOpporOid)
			throws BfpException {
		// Reads the opportunity's sale phase and returns the oid of the room to bring in, or null
		// or empty when there is none; along the way it may attach the opportunity and its owners.
		// Phase 3 brings the opportunity and owners but no room. Phase 4 on types 2 and 3 uses the
		// room of its effective type 1 voucher. Phase 5 on type 3 uses the room of its effective
		// type 2 voucher. Any other phase uses the room of an effective centralized choose-house
		// record.
		String roomOid ="";
		if(saleOpporOid!=null&& !"".equals(saleOpporOid)){
			
			
			//查询销售机会阶段
			String sql=" select fopporunitySalePhase opporunitySalePhase from tSaleOpporunity where foid='"+saleOpporOid+"'";
			List list=findBySQLMap(sql);
			if(list!=null&& !list.isEmpty()){
				Map mapd=(Map) list.get(0);
				// A null phase counts as 0, which lands in the choose-house branch.
				Integer opporunitySalePhase=(Integer) (mapd.get("opporunitySalePhase")==null?0:mapd.get("opporunitySalePhase"));
				
				
				if(opporunitySalePhase ==3 ){
					sql=" from  SaleOpporunityVO sale where sale.oid='"+saleOpporOid+"'";//不带出房间
					List sales=findByHQL(sql);
					if(sales!=null&& !sales.isEmpty()){
						SaleOpporunityVO sale=(SaleOpporunityVO) sales.get(0);
						vo.setSaleOpporunity(sale);
						vo.setProject(sale.getProject());
						vo.setCompany(sale.getCompany());
						
						intoPropertyOwnerLineBySale(vo);//业主信息
					}
					
				}else if(opporunitySalePhase ==4 && vo.getSaleVoucherType() >1){
					sql ="select sub.foid oid,sub.froom room from tsubscribev sub left join  tSaleOpporunity sale on sub.fsaleOpporunity=sale.foid where sub.fsaleVoucherType=1 and sale.foid='"+saleOpporOid+"' and sub.fstatus=3 " ;
					List subs=findBySQLMap(sql);
					if(subs!=null&& !subs.isEmpty()){
						Map map=(Map) subs.get(0);
						if(map.get("room")!=null){
							roomOid = (String) map.get("room");
						}
					}
				}else if(opporunitySalePhase ==5 && vo.getSaleVoucherType() ==3){
					sql ="select sub.foid oid,sub.froom room from tsubscribev sub left join  tSaleOpporunity sale on sub.fsaleOpporunity=sale.foid where sub.fsaleVoucherType=2 and sale.foid='"+saleOpporOid+"' and sub.fstatus=3 " ;
					List subs=findBySQLMap(sql);
					if(subs!=null&& !subs.isEmpty()){
						Map map=(Map) subs.get(0);
						if(map.get("oid")!=null){
							roomOid = (String) map.get("room");
							
						}
					}
				}else{//其他阶段返回选房数据
					 sql="select froom room from tCentralizedChooseHouse rown  left join tSaleOpporunity sale on rown.fsaleOpporunity=sale.foid where sale.foid='"+saleOpporOid+"' and rown.fstatus=3" ;
					 list=findBySQLMap(sql);
					if(list!=null&& !list.isEmpty()){
						Map map=(Map) list.get(0);
						if(map.get("room")!=null){
								roomOid = (String) map.get("room");
						}
					}else{
						sql=" from SaleOpporunityVO where oid='"+saleOpporOid+"'";
						List sales=findByHQL(sql);
						if(sales!=null&& !sales.isEmpty()){
							SaleOpporunityVO sale=(SaleOpporunityVO) sales.get(0);
							vo.setSaleOpporunity(sale);
						}
					}
				}
				// A phase beyond the one SaleVoucherTypeCon maps to this voucher type drops the
				// room, so an opportunity at a later stage does not bring its room into an
				// earlier-stage voucher.
				if(opporunitySalePhase > SaleVoucherTypeCon.getOpporunityPhase(vo.getSaleVoucherType())){//销售机会阶段超过单据类型对应阶段时不带入房间
					roomOid=null;
				}
			}
			}
			// Whenever no room was found, the opportunity alone is attached.
			if((roomOid==null || "".equals(roomOid))&& !"".equals(saleOpporOid) && saleOpporOid!=null ){
			//未找到房间时只带入销售机会
			String sql=" from SaleOpporunityVO where oid='"+saleOpporOid+"'";
			List sales=findByHQL(sql);
			if(sales!=null&& !sales.isEmpty()){
				SaleOpporunityVO sale=(SaleOpporunityVO) sales.get(0);
				vo.setSaleOpporunity(sale);
			}
			
		}
		return roomOid;
	}
	
	

	/**
	 * 根据房间oid带入房间、公司和项目信息
	 */
	public void customerandRoomByVoucher(String roomOid,SubscribeVVO vo)throws BfpException{
		// Loads the room by oid, takes its company and project, and fills prices through
		// subByRoomInfo; company and project then become read-only. An empty oid, or an oid that
		// finds no room, changes nothing.
		if(StringUtils.isEmpty(roomOid)){
			return;
		}
	
		String hql="from RoomVO where oid='"+roomOid+"'";
		RoomVO room=null;
		List list=findByHQL(hql);
		if(list!=null&& !list.isEmpty()){
			room=(RoomVO) list.get(0);
			vo.setCompany(room.getCompany());
			vo.setProject(room.getProject());
			vo.setRoom(room);
			
			subByRoomInfo(vo, vo.getRoom(), null);
			enrollComponentStatus("model.oprValueObject.company", true,true);
			enrollComponentStatus("model.oprValueObject.project", true,true);
			
			

		}
	}
	
	

	/**
	 * changeProject
	 */
	@Override
	public void changeProject() throws BfpException {
		// Creates a fresh voucher through createNewValueObject and keeps only the project from the
		// old one. Date defaults are recomputed and the result is registered as the operated
		// object; everything else on the old voucher is discarded.
		super.changeProject();
		SubscribeVVO old = (SubscribeVVO) this.getValueObject();
		SubscribeVVO vo = (SubscribeVVO) createNewValueObject();
		vo.setProject(old.getProject());
		
		defaultVoucherTime(vo);
		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}

	@Override
	public void modify() throws BfpException {
		// Prepares an existing voucher for editing: locks its room, recomputes flags and discount
		// figures, and puts owner and discount lines into modify status.
		super.modify();
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		vo.setAddInfo("payMentPlan", true);
		
		// Vouchers whose source class is neither SaleTransaction nor the sale-transfer class oid
		// lock their room with lock type 2. The source voucher oid travels on the room's add-info
		// for the lock service. A refused lock ends the edit with the service's message.
		if(vo.getRoom() !=null && !"SaleTransaction".equals(vo.getSrcMClassOid()) && !"921305201407244201".equals(vo.getSrcMClassOid())){//非销售转让单据锁定房间
			/**
			 * 载入选中的房间信息
			 * 带入房间信息的同时把房间状态设为锁定状态
			 */
			List serviceParamList = new ArrayList();
			vo.getRoom().setAddInfo("srcVoucherOid", vo.getSrcVoucherOid());
			serviceParamList.add(new ServiceParam(vo.getRoom(),RoomVO.class));
			serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
			serviceParamList.add(new ServiceParam(Short.valueOf((short) 2),short.class));
			
			Map map = (Map) InvokeCtrlService("insertRoomLockCheck", serviceParamList);
			if(map != null && "false".equals(map.get("status"))){
				String info = (String)map.get("info");
				 throw new BfpException(info);	 	
			}
			// oldRoom records the room locked for editing so that changeRoom and tempSave can
			// release it later.
			vo.setAddInfo("oldRoom", vo.getRoom().getOid());//记录编辑前查询的房间

		}
		
		// Effective vouchers (status 3) flag operRoom for the page.
		if(vo.getStatus()==3){
			vo.setAddInfo("operRoom", true);
		}
		
		// The row-number field is hidden when the opportunity has no free submitted or effective
		// row number; the query excludes this voucher's own reference.
		if(vo.getSaleOpporunity() !=null && vo.getRowNumberVoucherID()==null){//根据销售机会oid检索可用的选房单，没有时隐藏选房单号
			
			String sql=" select rown.foid oid from tRowNumber rown where rown.fcustomer='"+vo.getSaleOpporunity().getOid()+"' and rown.fstatus in (2,3) and rown.foid not in (select sub.frowNumberVoucherID from tsubscribev sub where sub.fstatus in (2,3) and sub.foid <> '"+vo.getOid()+"'" +
					" and sub.frowNumberVoucherID is not null)";
			List list=this.findBySQLMap(sql);

			
			if(list ==null ||list.isEmpty()){
				vo.setAddInfo("hideRowNumber", true);
			}
			
		}
		
		checkRoomAreaChange(vo);
		
		
		//业主信息不应该存在独立的步骤设置状态，而是跟随主表的状态来变动
		Collection<PropertyOwnerLineVO> coll = vo.getPropertyOwnerLine();
		// Owner and discount lines are set to oprStatus 2 so that they are saved with the voucher
		// rather than through their own step.
		if(coll != null && coll.size()>0){
			for(PropertyOwnerLineVO line:coll ){
				line.setOprStatus((short) 2);
			}
		}	
		//附加折扣明细跟随主表的状态来变动
		Collection<AddDiscountLineVO> colldis = vo.getAddDiscountLine();
		if(colldis != null && colldis.size()>0){
			for(AddDiscountLineVO line:colldis ){
				line.setOprStatus((short) 2);
			}
		}
		// Payment lines are reloaded, and the discount split is recomputed with calcType 0, which
		// leaves the manual discount lines untouched.
		intoSubscribevLineByVO(vo, (short) 2);

		//重新计算分配到各个可折扣项的数值
		calcDiscountRelativeValue("0", BigDecimal.ZERO, null);

		//金额和单价精度
		ProjectSaleParameterVO companySale = null;
		if (vo.getCompany()!=null) {
			companySale = SaleManagementUtils.getParameterSetting( vo.getCompany().getOid(), null);
			int amountPrecis = dataAccuracyCon.getValueByKey(companySale.getAmountPrecision());
			int unitPrecis = dataAccuracyCon.getValueByKey(companySale.getUnitPricePrecision());
			vo.setAddInfo("amountPrecis", amountPrecis);
			vo.setAddInfo("unitPrecis", unitPrecis);
		}
		// Vouchers from a sale transfer also get a read-only customer name.
		if("921305201521795901".equals(vo.getSrcMActivityOid()) && "921305201407244201".equals(vo.getSrcMClassOid())){//如果是销售转让
			enrollComponentStatus("model.oprValueObject.saleOpporunity.customer.name", true,true);
		}
		
		
		String saleTrans=getParameter("saleTrans");
		// The double negation amounts to isNotEmpty, so saleTrans is stored only when the
		// parameter has a value.
		if(!StringUtils.isNotEmpty(saleTrans) == false){
			vo.setAddInfo("saleTrans", saleTrans);//用于销售转让控制一些UI
		}
		
	}
	/**
	 * 判断房间面积和金额是否改变
	 */
	public void checkRoomAreaChange(SubscribeVVO vo ) throws BfpException{
		// Sets transArea when the voucher's areas or amounts no longer match the room's, unless
		// areaChangePrompt is "1". BigDecimal compareTo ignores scale, so 100.0 and 100.00 count
		// as equal. Room and side amounts are compared only when the voucher holds them.
		if(vo.getRoom() != null){
			if(vo.getBuildArea().compareTo(vo.getRoom().getBuildArea())!=0 || vo.getInnerArea().compareTo(vo.getRoom().getInnerArea())!=0
				||(vo.getRoomAmount()!=null && vo.getRoomAmount().compareTo(vo.getRoom().getAmount())!=0)
				|| (vo.getRoomSideAmount()!=null && vo.getRoomSideAmount().compareTo(vo.getRoom().getRoomSideAmount())!=0)){
				String areaChangePrompt = SystemParametersUtil.getInstance().getValue("areaChangePrompt");
				if( !(StringUtils.isNotEmpty(areaChangePrompt) && areaChangePrompt.equals("1"))){//系统参数
					vo.setAddInfo("transArea", true);//转新面积价格
				}
			}
		}
	}
	
	
	/**
	 * 按房间当前面积和价格更新单据
	 */
	public void enableNewAreaPrice() throws BfpException{
		
		// When the voucher's areas or amounts differ from the room's, copies the room's current
		// figures in, recomputes discounts and refreshes every attaching room the same way. Data
		// and the edit UI are reinitialised in every case.
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		if(vo.getRoom() != null){//房间信息不为空
			//单据面积和金额与房间对比
			if(vo.getBuildArea().compareTo(vo.getRoom().getBuildArea())!=0 || vo.getInnerArea().compareTo(vo.getRoom().getInnerArea())!=0
					||(vo.getRoomAmount()!=null && vo.getRoomAmount().compareTo(vo.getRoom().getAmount())!=0)
					|| (vo.getRoomSideAmount()!=null && vo.getRoomSideAmount().compareTo(vo.getRoom().getRoomSideAmount())!=0)){
				//去掉转新面积标志，隐藏复选框
				vo.setAddInfo("transArea", false);
				vo.setBuildArea(vo.getRoom().getBuildArea());
				vo.setInnerArea(vo.getRoom().getInnerArea());

				// Contract unit prices include the side prices; for example, inner price 10000
				// plus inner side price 500 gives 10500. quotedAmount is the room amount plus the
				// room side amount.
				BigDecimal innerPrice = vo.getRoom().getInnerPrice().add(vo.getRoom().getInnerSidePrice());//合同价单价=房间单价和阳台单价之和
				vo.setInnerPrice(innerPrice);
				BigDecimal buildPrice =  vo.getRoom().getBuildPrice().add(vo.getRoom().getBuildSidePrice());//合同价建筑单价=房间建筑单价和阳台建筑单价之和
				vo.setBuildPrice(buildPrice);
				
				BigDecimal amount = vo.getRoom().getAmount().add(vo.getRoom().getRoomSideAmount()); //原价=合同价金额（交房款+阳台款）
				vo.setQuotedAmount(amount);
				//房间金额赋值
				vo.setRoomAmount(vo.getRoom().getAmount());
				vo.setRoomSideAmount(vo.getRoom().getRoomSideAmount());
				//保持和房间信息一致
				vo.setSideBuildPrice(vo.getRoom().getBuildSidePrice());
				vo.setSideInnerPrice(vo.getRoom().getInnerSidePrice());
				//最低价从房间信息中带入
				vo.setRoomFloorAmount(vo.getRoom().getRoomLowPrice());
				
				//重新计算折扣分摊
				calcDiscountRelativeByLine();
				
				//更新附属房间明细
				if(CollectionUtils.isNotEmpty(vo.getSubscribeAttachingRoom())){
					// calcDiscountRelativeByLine has just recomputed the discounts with this
					// request's disType parameter. Each attaching room now takes its figures from
					// its own room.
					Collection lines = vo.getSubscribeAttachingRoom();
					for(Iterator it = lines.iterator();it.hasNext();){
						SubscribeAttachingRoomVO item = (SubscribeAttachingRoomVO)it.next(); 
						RoomVO room = item.getRoom();
						if(room != null){
							item.setBuildingArea(room.getBuildArea());
							item.setInnerArea(room.getInnerArea());
							item.setBuildingUnitPrice(room.getBuildPrice().add(room.getBuildSidePrice()));//合同价建筑单价=房间建筑单价和阳台建筑单价之和
							item.setInnerUnitPrice(room.getInnerPrice().add(room.getInnerSidePrice()));//合同价单价=房间单价和阳台单价之和
							item.setStandardTotal(room.getAmount().add(room.getRoomSideAmount()));//原价=合同价金额（交房款+阳台款）
							item.setPriceType(priceTypeCon.getNameByKey(room.getPriceType()));
							
							//折扣率
							BigDecimal subscribeMoney = item.getSubscribeMoney();
							// The discount rate is subscribeMoney over standardTotal to 4
							// decimals, times 100, so 950000 over 1000000 gives 95.0000. The
							// discount amount is the plain difference, 50000 here.
							BigDecimal discount = NumberUtils.div(subscribeMoney,item.getStandardTotal(),4).multiply(new BigDecimal("100"));
							item.setDiscount(discount);
							//折扣金额
							BigDecimal discountAmount = item.getStandardTotal().subtract(subscribeMoney);
							item.setDiscountAmount(discountAmount);
							//最低价
							item.setRoomFloorAmount(room.getRoomLowPrice());
						}
					}
				}
				
				
			}
			
		}
		
		//重新初始化数据
		initialData();
		
		//重新初始化编辑界面
		initEditUI();
	}
	
	/**
	 * 撤销
	 */
	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		// For a type 3 voucher, any type 2 voucher on the same room, in any status, sets the
		// cancelBySub flag before the parent cancels.
		SubscribeVVO vo=(SubscribeVVO)voucherVO;
		
		String sql="";
		List list=null;
		//同一房间存在认购单时做标记
		if (vo.getSaleVoucherType() ==3) {
			
			sql="select sub.foid oid from tsubscribev sub where  sub.fsaleVoucherType=2 and sub.froom='"+vo.getRoom().getOid()+"' ";
			list=this.findBySQLMap(sql);
			
			if(list !=null && !list.isEmpty() ){
				vo.setAddInfo("cancelBySub", true);
			}
			
			
		}
		
		
		
		super.cancel(voucherVO);
	
	}
	
	@Override
	public void showInformation() throws BfpException {
		
		// The session's detailData entry is removed before the parent builds the view.
		if(this.getSession()!=null){
			this.getSession().remove("detailData");
		}
		
		super.showInformation();
		
		SubscribeVVO vo = (SubscribeVVO)getValueObject();
		
		//预订单子表显示处理
		intoSubscribevLineByVO(vo, (short)0);		
		//计算折扣----------------
		if(vo.getRoom()!=null){
			// Payment lines have been loaded in view status 0. The display name, amount,
			// cumulative amount and rate of each discount line come from the getCalDiscountList
			// service result, matched by oid.
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(vo, SubscribeVVO.class));
			List discounts = (List) InvokeCtrlService("getCalDiscountList", serviceParamList);
			
			Collection dataList = vo.getAddDiscountLine();
			List list = new ArrayList();
			if(dataList!=null){
				AddDiscountLineVO discountLine;
				for(Iterator it = dataList.iterator();it.hasNext();){
					discountLine = (AddDiscountLineVO)it.next();
					
					AddDiscountLineVO cal = (AddDiscountLineVO)CollectionUtils.fetchFirst(discounts, "'"+discountLine.getOid()+"'.equals(oid)");
					discountLine.setParameterValueDisplayName(cal.getParameterValueDisplayName());
					discountLine.setDiscountAmount(cal.getDiscountAmount());
					discountLine.setDiscountAmountSum(cal.getDiscountAmountSum());
					discountLine.setDiscountRate(cal.getDiscountRate());
				}
			}
		}
		
		//判断是否为转销售
		if(vo.getSaleVoucherType()==2){
			// A type 2 voucher in status 8 with closeType 4 shows its payment plan rebuilt from
			// the history lines written by saveSubscribeVLineHistory, as new lines used only for
			// display.
			if(vo.getStatus()==8 && vo.getCloseType() == 4){
				Collection<SubscribeVhistoryLineVO> list =	vo.getSubscribeVhistoryLine();
				if(!CollectionUtils.isEmpty(list)){
					Set set = new LinkedHashSet();
					SubscribeVLineVO his;
					for(SubscribeVhistoryLineVO line : list){
						his = new SubscribeVLineVO();
						his.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						his.setIndex(line.getIndex());
						his.setCreateTime(new Timestamp(System.currentTimeMillis()));
						his.setOprStatus((short)1);
						his.setAreaDifferenceMark(line.isAreaDifferenceMark());
						his.setSaleOpporunity(line.getSaleOpporunity());
						his.setMorepayAmount(line.getMorepayAmount());
						his.setRoom(line.getRoom());
						his.setYear(line.getYear());
						his.setBank(line.getBank());
						his.setReplaceMoney(line.getReplaceMoney());
						his.setProject(line.getProject());
						his.setPeriods(line.getPeriods());
						his.setEditStatus(line.getEditStatus());
						his.setPlanDate(line.getPlanDate());
						his.setMoneyName(line.getMoneyName());
						his.setAmount(line.getAmount());
						his.setLatefee(line.getLatefee());
						// History lines hold the paid amount in unPayAmount (see
						// saveSubscribevLineHistory), so it is read back from there into
						// payedAmount.
						his.setPayedAmount(line.getUnPayAmount());
						his.setRate(line.getRate());
						his.setUnPaymentAmount(line.getUnPaymentAmount());
						his.setRemark(line.getRemark());
						his.setSubject(line.getSubject());
						set.add(his);
					}
					vo.setSubscribeVLine(set);
				}
			}
		}
		
		String saleTrans = getParameter("saleTrans");
		if(!StringUtils.isEmpty(saleTrans)){
			vo.setAddInfo("saleTrans", saleTrans);
		}
		
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		SubscribeVVO vo =  (SubscribeVVO)this.getValueObject();
		String keyword = this.getParameter("keyword");
		if("selectMember".equals(component)){
			if(StringUtils.isNotEmpty(keyword)) {
				keyword = keyword.replace("'", "''");
				// The keyword is matched anywhere in member number, name, office phone,
				// certificate number or mobile. An empty keyword clears the clause.
				this.getBfpActivityContext().put("paramCustomWhere", 
						 new StringBuilder()
						 .append(" and (MembershipVO.menberNo like '%").append(keyword).append("%' ")
						 .append("or MembershipVO.name like '%").append(keyword).append("%' ")
						 .append("or MembershipVO.officeTel like '%").append(keyword).append("%' ")
						 .append("or MembershipVO.certificateNum like '%").append(keyword).append("%' ")
						 .append("or MembershipVO.mobileTel like '%").append(keyword).append("%') ")
						 .toString());
			} else
				this.getBfpActivityContext().put("paramCustomWhere","");
		}else if("subscribeAttach".equals(component)){
			//已经存在则不能再次选择
			Collection<SubscribeAttachingRoomVO> coll = vo.getSubscribeAttachingRoom();
			// Rooms already on live attaching rows are excluded. When a project is set, candidates
			// must also have status 2, belong to that project, and have bindStatus of at most 1.
			String fWhere ="";
			if(coll!=null){
				String oids="";
				for(SubscribeAttachingRoomVO line : coll){
					if(line.getOprStatus() !=3){
						oids += line.getRoom().getOid() + ",";
					}
				}
				if(!"".equals(oids)){
					oids = StringUtils.commaStrToSqlInValue(oids);
					fWhere = " and RoomVO.oid not in  "+oids;
				}
				
			}
			//所选择的房间必须与预订所关联的项目一致
			if(vo.getProject()!=null)
				fWhere +=  " and RoomVO.roomStatus=2" +
				" and RoomVO.project.oid='"+vo.getProject().getOid()+ "' "
				+ "and RoomVO.bindStatus<= "+1;
			this.getBfpActivityContext().put("paramCustomWhere", fWhere);
			
		}else if("room".equals(component)){
			
			String fWhere = "";
			// The current time is formatted as yyyy-MM-dd HH:mm:ss to find the choose-house
			// settings valid right now. Their buildings are excluded unless the project allows
			// editing sale vouchers for choose-house rooms.
			String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			List lists = this.findBySQLMap("select fproject project,fbuilding building from TCHOOSEHOUSESETTING where FVALID=1 and FSTARTDATE<='"+currentTime+"' and FENDDATE>'"+currentTime+"'");	
			//是否启用选房配置
			if(lists.size()>0&&!SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid()).isEnableChooseHouseEditSaleVoucher()){
				String buildingOids = CollectionUtils.toString(lists, "building");
				fWhere +=  "  and RoomVO.building.oid not in ('"+buildingOids.replaceAll(",", "','")+"') ";	
			}			
			
			if(vo.getProject()!=null)
				fWhere +=  "  and RoomVO.project.oid='"+ vo.getProject().getOid()+"'";
			
			//根据租售销售参数判断房间是否需要定价后房间才能销售
			ProjectSaleParameterVO projectParameterVO = SaleManagementUtils.getProjectSaleParameter(this, vo.getProject().getOid());
			// When unpriced rooms may not be sold, only rooms with a positive amount are offered.
			if(projectParameterVO != null && !projectParameterVO.isUnPricingAllowSale()){
				fWhere += " and RoomVO.amount>0 ";
			}
			// Allowed room statuses depend on the voucher type. Type 1 takes 2 or 4. Type 2 takes
			// 2, 4 or 5, or only 2 and 4 on a sale transfer. Type 3 takes 6, or 2 and 4 on a
			// transfer, or any of 2, 4, 5 and 6 when direct contracts are enabled.
			if(vo.getSaleVoucherType()==1){
				fWhere += " and RoomVO.roomStatus in (2,4) ";
			}else if(vo.getSaleVoucherType()==2){
				if("true".equals(vo.getAddInfo("saleTrans"))){
					fWhere +=" and RoomVO.roomStatus in (2,4) ";	
				}else{
					fWhere +=" and RoomVO.roomStatus in (2,4,5) ";	
				}
			}else if(vo.getSaleVoucherType()==3){
				
				ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),null);
				//是否开启选房启用直签合同
				if(!projectSale.isEnableDirectContract()){//若不开启
					if("true".equals(vo.getAddInfo("saleTrans"))){
						fWhere +=" and RoomVO.roomStatus in (2,4) ";	
					}else{
						fWhere +=" and RoomVO.roomStatus=6";								
					}
				}else{
					fWhere +=" and RoomVO.roomStatus in (2,4,5,6) ";	
				}

			}
			// Rooms with an effective lock row held by another voucher are excluded; the current
			// voucher's own locks do not block its room.
			fWhere += "and 0=(select "+
			" count(line.oid) from RoomLockLineVO line where line.parent.oid=RoomVO.oid and line.status=3 and line.lockVoucherOid!='"+vo.getOid()+"')";

			this.getBfpActivityContext().put("paramCustomWhere", fWhere);
			
		}else if("rowNumberVoucherID".equals(component)){
			   // Row numbers are limited to the voucher's project and opportunity, and those
			   // already used by another submitted or effective voucher are excluded.
			   String fWhere = "";
			   //选择排卡楼盘和销售机会
		        if(vo.getProject()!=null)
		            fWhere +=  "  and RowNumberVO.project.oid='"+ vo.getProject().getOid()+"'";
		            if(vo.getSaleOpporunity()!=null)
			            fWhere +=  "  and RowNumberVO.customer.oid='"+ vo.getSaleOpporunity().getOid()+"'";
			    //排除已经关联的排卡 
		        fWhere = fWhere+ " and RowNumberVO.oid not in (select sub.rowNumberVoucherID.oid from SubscribeVVO sub "
		        + "where sub.rowNumberVoucherID is not null and sub.status in (2,3) and sub.oid  <> '"+vo.getOid()+"')";
		        
		        this.getBfpActivityContext().put("paramCustomWhere", fWhere);
		} else if("saleOpporunity".equals(component)){	// 交易客户 ,增加客户查询条件
			// Opportunities must belong to the voucher's project, to no project, or to the
			// project's total project, and to the voucher's company. Phase 7 is always excluded.
			String fWhere = "";
			String saleDesc = this.getParameter("saleDesc");
			if(vo.getProject()!=null){
				ProjectVO p = (ProjectVO)this.findByPrimaryKey("ProjectVO", vo.getProject().getOid());
		       fWhere +=  "  and (SaleOpporunityVO.project.oid='"+ vo.getProject().getOid()+"'" +
		       						"or SaleOpporunityVO.project.oid is null "+ 
		       						(p.getTotalProject()!=null?"or SaleOpporunityVO.project.oid='"+ p.getTotalProject().getOid()+"'":"") +
		       						")";
			}
			if(vo.getCompany()!=null){
				fWhere +=  "  and SaleOpporunityVO.company.oid='"+ vo.getCompany().getOid()+"'";
			}	
			
			// The search text matches the start of the customer name, or anywhere in the link,
			// home or spare phone, a row-number description, or a contact line name.
			if(!StringUtils.isEmpty(saleDesc)){
				saleDesc = saleDesc.replace("'", "''");
				fWhere += "  and (" +
								"SaleOpporunityVO.customer.name like '"+ saleDesc+"%' "+														//姓名
								"or SaleOpporunityVO.customer.linkTel like '%"+ saleDesc+"%'"+
								"or SaleOpporunityVO.customer.homeTel like '%"+ saleDesc+"%'"+
								"or SaleOpporunityVO.customer.spareTel like '%"+ saleDesc+"%'"+
								"or (SaleOpporunityVO.oid in ("+
								"select RowNumberVO.customer.oid from RowNumberVO RowNumberVO "+
								"where RowNumberVO.saleOpporunityDesc like '%"+ saleDesc+"%') "+
								")"+
								"or(SaleOpporunityVO.customer.oid in ("+
								"select CustomerContactLineVO.parent.oid from CustomerContactLineVO CustomerContactLineVO "+
								"where CustomerContactLineVO.name like '%"+ saleDesc+"%'))"+
								")";
				}
				fWhere += "  and SaleOpporunityVO.opporunitySalePhase!="+7;
				this.getBfpActivityContext().put("paramCustomWhere", fWhere);
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * Column definitions for the discount picker grid; getJqGridModel caches them in the activity
	 * context under the grid's title key.
	 */
	public List getDiscountTitle() {
		
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
	    tt.setName("primary_oid");
	    tt.setDisplay("hidden");
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("name");
	    tt.setDisplay("折扣名称");
	    tt.setWidth(120);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("discountMethod");
	    tt.setDisplay("折扣类型");
	    tt.setWidth(80);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("calculFormulaName");
	    tt.setDisplay("计算公式");
	    tt.setWidth(235);
	    titleList.add(tt);
	    
	    // calculFormula is carried as a width-0 column next to the visible calculFormulaName
	    // column.
	    tt = new TableTitle();
	    tt.setName("calculFormula");
	    tt.setDisplay("计算公式");
	    tt.setWidth(0);
	    titleList.add(tt);
	    	    
	    tt = new TableTitle();
	    tt.setName("beginDate");
	    tt.setDisplay("生效日期");
	    tt.setFormat("yyyy-MM-dd");
	    tt.setWidth(80);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("endDate");
	    tt.setDisplay("失效日期");
	    tt.setFormat("yyyy-MM-dd");
	    tt.setWidth(80);
	    titleList.add(tt);
	    
	    tt = new TableTitle();
	    tt.setName("remark");
	    tt.setDisplay("折扣说明");
	    tt.setWidth(200);
	    titleList.add(tt);

	    return titleList;
	}
	
	
	//从查询页面选择优惠方案
	public void onDiscountSelect() throws BfpException {
		// Adds discount lines for the comma-separated discount manager oids chosen in the picker,
		// then answers true.
		setUiEvent(true);
		String oid = getParameter("oid");
		SubscribeVVO vo = (SubscribeVVO)this.getValueObject();
		intoDiscountByOids(vo,oid);
		addInitData("returnValue",true);
	}
	
	//根据oid 优惠方案生成子表
	public void intoDiscountByOids(SubscribeVVO vo,String oid) throws BfpException {
		// Creates one discount line per chosen discount manager. Numbering continues after the
		// live lines, so with two live lines the first new line gets index 3. A formula of exactly
		// "0" is added without evaluation. Any other formula is evaluated with room, voucher,
		// customer and opportunity, and a null, zero or failing result skips that discount.
		if(StringUtils.isEmpty(oid))return;
		String hql = "from DiscountManagerVO vo where vo.oid in "+StringUtils.commaStrToSqlInValue(oid.replace("'", "''"));
		List<DiscountManagerVO> list = (List<DiscountManagerVO>) findByHQL(hql);
		if(list==null||list.isEmpty()) return;
		List lines = new ArrayList();
		
		int index =1;
		Collection<AddDiscountLineVO> coll = vo.getAddDiscountLine();
		if(coll!=null && !coll.isEmpty()){
			for(AddDiscountLineVO line:coll){
				if(line.getOprStatus()!=3){
					index++;
				}
			}
		}
		
        //优惠表达式中使用相关字段值,增加表达式对房间，客户等字段值的读取
        ExpressionDomain engine = (ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
        engine.setLoginNo(this.getLoginNo());
        Number o = null;
		for(DiscountManagerVO dis:list){
			String calculFormula = dis.getCalculFormulaStr();
			if(!"0".equals(calculFormula)){
	            try{
            		Map param = 
            					CollectionUtils.map()
            					.put("roomVO",vo.getRoom())
            					.put("subscribeVVO",vo)
            					.put("customerVO",vo.getSaleOpporunity()==null?null:vo.getSaleOpporunity().getCustomer())
            					.put("saleOpporunityVO",vo.getSaleOpporunity())
            					.get();
	            	o = (Number)engine.calExpression(calculFormula, param);
	            }catch(Exception e){
	            	o = null;
	            }
				if(o==null || o.doubleValue()==0) 
					continue;
			}
			AddDiscountLineVO line = (AddDiscountLineVO) this.createNewDetailValueObject(this.getMClass(new AddDiscountLineVO().getMClassCode()));
			line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			line.setIndex(index++);
			line.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
			line.setOprStatus((short)1);
			// New lines start in oprStatus 1 and status 3, with the manager's value, method,
			// formula and remark copied in.
			line.setStatus((short)3);
			line.setDiscountName(dis);
			line.setDiscountValue(dis.getDiscountValue());
			line.setDiscountMethod(dis.getDiscountMethod());
			line.setCalculFormula(dis.getCalculFormulaStr());
			line.setDiscountRemark(dis.getRemark());
			line.setParent(vo);
			lines.add(line);
		}
		// When the voucher has no discount collection, the ArrayList built here becomes its
		// collection.
		if(vo.getAddDiscountLine()!=null)
			vo.getAddDiscountLine().addAll(lines);
		else
			vo.setAddDiscountLine(lines);
	}

	/**
	 * Swaps a discount line with its neighbour by index: moveType 1 moves it up, any other value
	 * moves it down. The neighbour is found with an expression such as 2==(index) && oprStatus!=3.
	 * Without a neighbour nothing changes, and the answer is true either way.
	 */
	public void moveAddDiscountLine(){
		SubscribeVVO vo = (SubscribeVVO)this.getValueObject();
		Collection<AddDiscountLineVO> coll = vo.getAddDiscountLine();
 		String moveType = this.getParameter("moveType");
		if("1".equals(moveType)){ //上移
			String oid = this.getParameter("oid");
			AddDiscountLineVO curLine = findDiscountLineByOid(coll, oid);
			int index = curLine.getIndex();
			AddDiscountLineVO upLine = (AddDiscountLineVO)CollectionUtils.fetchFirst(coll, ((index-1)+"==(index) && oprStatus!="+3));
			if(upLine!=null){
				curLine.setIndex(upLine.getIndex());
				upLine.setIndex(index);
			}
		}else{
			String oid = this.getParameter("oid");
			AddDiscountLineVO curLine = findDiscountLineByOid(coll, oid);
			int index = curLine.getIndex();
			AddDiscountLineVO downLine = (AddDiscountLineVO)CollectionUtils.fetchFirst(coll, ((index+1)+"==(index) && oprStatus!="+3));
			if(downLine!=null){
				curLine.setIndex(downLine.getIndex());
				downLine.setIndex(index);
			}
		}
		addInitData("returnValue",true);
	}
	
	//折扣一行计算相对折扣值
	public void calcDiscountRelativeByLine() throws BfpException{
		// Recomputes the discount figures with the disType parameter as calcType and answers the
		// resulting map as JSON.
		this.setUiEvent(true); 
		parseModeal();
		Map map = calcDiscountRelativeValue(this.getParameter("disType"), BigDecimal.ZERO, null);
		this.addInitData("returnValue",Jacksons.toJson(map));
	}
	/** 初始化表头字段 */
	@Override
	public void initialData() throws BfpException {

		// 产权人
		if ("propertyOwnerLine".equals(getParameter("property"))) {
			// 获取Class对象
			MClass mClass1 = getMClass("PropertyOwnerLine");
			// 按字段名初始化数据
			initialData(mClass1, new String[] { "certificateType" });
		}

		// For owner dialogs, the certificate type choices of PropertyOwnerLine have been loaded
		// before this point. After the parent runs, the sixth discount method choice (list index
		// 5) is removed whenever the list has at least six entries, and the payment modes are
		// filtered again.
		super.initialData();

		// 去除掉手工折
		@SuppressWarnings("unchecked")
		List name = (List) findValue("model.discountMethod");
		if (name != null && !name.isEmpty() && name.size() >= 6) {
			name.remove(5);
			addInitData("discountMethod", name);
		}

		filtPayMnetMode();
	}

	/** 过滤交款方式 */
	public void filtPayMnetMode() throws BfpException {
		// Replaces the payment-mode choices on the value stack with the enabled, effective modes
		// of the voucher's project, defined for its company or for _DefaultCompanyOId. The list is
		// cleared in place, so the object already on the stack changes. Nothing happens without a
		// voucher or project.
		IPDataVO vo = (IPDataVO) getValueObject();
		if (vo == null || vo.getProject() == null) {
			return;
		}
		// 交款方式
		@SuppressWarnings("unchecked")
		List list = (List) findValue("model.paymentMode");
		if (list != null) {
			list.clear();
		} else {
			list = new ArrayList();
			addInitData("paymentMode", list);
		}
		// Without a company, the default company oid is used for both sides of the filter, so only
		// the shared modes match.
		String compOid = vo.getCompany() != null ? vo.getCompany().getOid() : "_DefaultCompanyOId";
		String projectOid = vo.getProject().getOid();
		// 单引号转义，防止SQL注入
		StringBuffer sbsql = new StringBuffer();
		sbsql.append("select foid oid,Fname name from  TpaymentMode   where  fstatus =3 and fenable=1 and fcompanyOid in('_DefaultCompanyOId','")
				.append(compOid == null ? null : compOid.replace("'", "''")).append("') and  fproject='")
				.append(projectOid == null ? null : projectOid.replace("'", "''")).append("'");
		List sideClass = (List) InvokeCtrlService("findBySQL", sbsql.toString(), String.class);
		// backListbyCode turns the raw rows into maps keyed oid and name, which then become
		// key/value nodes.
		sideClass = CollectionUtils.backListbyCode(sideClass, new String[] { "oid", "name" });
		List bagList = new ArrayList();
		if (sideClass != null && !sideClass.isEmpty()) {
			for (int i = 0; i < sideClass.size(); i++) {
				Map map = (Map) sideClass.get(i);
				String oidk = (String) map.get("oid");
				String namek = (String) map.get("name");
				Node node = new Node();
				node.setKey(oidk);
				node.setValue(namek);
				bagList.add(node);
			}
			list.addAll(bagList);
		}
	}

	// 初始化项目级别数据
	@Override
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		filtPayMnetMode();
	}

	/** 重新计算折扣及相关金额 */
	public Map calcDiscountRelativeValue(String calcType, BigDecimal tmpDiscount, SubscribeVVO cmpVO) throws BfpException {
		// Recomputes discounts and sale amounts for cmpVO, or for the current voucher when cmpVO
		// is null. It returns saleRoomAmount, sideAgreementAmount, discountInfo and discount as a
		// map, or null without a room. calcType 1 or 2 first creates or updates a manual discount
		// line; 0 only recomputes.
		SubscribeVVO vo = cmpVO;
		if (vo == null) {
			vo = (SubscribeVVO) getValueObject();
		}
		if (vo.getRoom() == null) {
			return null;
		}
		
		// 是否签约后销售单号
		if (vo.getSaleVoucherType() == 3 && "A_SubscribeV".equals(vo.getSrcMClassOid())) {
			// 根据源单的应办日期判断是否按时签约
			SubscribeVVO sub = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", vo.getSrcVoucherOid());
			if (sub != null && sub.getShouldHandleDate() != null) {
				// Signing is on time when the source voucher's due date is not before this
				// voucher's date; the null check covers the source voucher's due date.
				vo.setSignOnTime(sub.getShouldHandleDate().getTime() >= vo.getVoucherDate().getTime());
			}
		}

		Map map = new HashMap();
		BigDecimal rSideAmount = BigDecimal.ZERO;
		// 销售参数设置
		ProjectSaleParameterVO paraSet = getProjectSaleParameter(vo);
		// rSideAmount keeps the room side amount from before the discounts; the side agreement
		// amount is reset to it further down.
		rSideAmount = vo.getRoomSideAmount();
		// calcType 1 works on the side-agreement manual line (remark 手工计算(补充协议总价)), and 2 on the
		// plain manual line (手工计算). The remark text is how the line is found again on later calls.
		if ("1".equals(calcType) || "2".equals(calcType)) { // 自动计算

			Collection coll = vo.getAddDiscountLine();
			// 折扣，公式总和
			int index = 1;
			BigDecimal discountAmount = BigDecimal.ZERO;
			// discountAmount adds up the live non-manual lines (method 6 is manual). index ends at
			// one past the number of live lines, which numbers a new manual line.
			if (coll != null && !coll.isEmpty()) {
				for (Iterator it = coll.iterator(); it.hasNext();) {
					AddDiscountLineVO line = (AddDiscountLineVO) it.next();
					if (line.getOprStatus() == 3) {
						continue;
					}
					index++;
					// 手工折不计入
					if (6 == line.getDiscountMethod()) {
						continue;
					}
					discountAmount = discountAmount.add(line.getDiscountAmount());
				}
			}
			/**
			 * 手工折
			 */
			AddDiscountLineVO curVO = null;
			if ("1".equals(calcType)) {
				curVO = (AddDiscountLineVO) CollectionUtils.fetchFirst(coll, "'手工计算(补充协议总价)'.equals(discountRemark)");
			} else {
				curVO = (AddDiscountLineVO) CollectionUtils.fetchFirst(coll, "'手工计算'.equals(discountRemark)");
			}

			BigDecimal sdiscoutAmount = curVO == null ? BigDecimal.ZERO : curVO.getDiscountAmount();
			//手工折不需要
			sdiscoutAmount = BigDecimal.ZERO;

			// 手工折（补充协议部分、房款部分）
			BigDecimal sideDis = BigDecimal.ZERO, sumDis = BigDecimal.ZERO;

			// With no room side amount, sideDis is the negated side agreement amount. sumDis is
			// quoted minus sale amount minus the other discounts, so 1000000 − 950000 − 30000
			// gives 20000.
			if (BigDecimal.ZERO.compareTo(rSideAmount) == 0) {// 是否分离补充协议
				sideDis = NumberUtils.sub(rSideAmount, vo.getSideAgreementAmount());

				sumDis = NumberUtils.sub(vo.getQuotedAmount(), vo.getSaleRoomAmount());//含补充协议
				sumDis = sumDis.subtract(discountAmount);
			} else {
				// With a side amount, type 1 takes the side amount minus the side agreement, the
				// other discounts and the plain manual line. Type 2 takes the quoted amount minus
				// the sale amount, the side agreement, the other discounts and the side manual
				// line.
				if ("1".equals(calcType)) { 
					AddDiscountLineVO curVO2 = (AddDiscountLineVO) CollectionUtils.fetchFirst(coll, "'手工计算'.equals(discountRemark)");
					sideDis = NumberUtils.sub(rSideAmount, vo.getSideAgreementAmount().add(discountAmount).add(
							curVO2 == null ? BigDecimal.ZERO : curVO2.getDiscountAmount()));
				} else {
					// 原定总价-房款金额-补充协议-须计折金额-手工折
					// 手工折
					AddDiscountLineVO curVO1 = (AddDiscountLineVO) CollectionUtils.fetchFirst(coll, "'手工计算(补充协议总价)'.equals(discountRemark)");
					sumDis = NumberUtils.sub(vo.getQuotedAmount(), vo.getSaleRoomAmount().add(vo.getSideAgreementAmount()).add(discountAmount).add(
							curVO1 == null ? BigDecimal.ZERO : curVO1.getDiscountAmount()));
				}
			}
			// An existing manual line of the right kind gets the new amount as both its amount and
			// its formula text. Otherwise a line is created with method 6 and a remark naming the
			// kind, so it can be found next time.
			if (curVO != null) {
				curVO.getDiscountAmount();
				curVO.setDiscountAmount("1".equals(calcType) ? sideDis : sumDis);
				curVO.setCalculFormula("1".equals(calcType) ? sideDis.toString() : sumDis.toString());
			} else {
				// 新建一个Line
				AddDiscountLineVO line = (AddDiscountLineVO) createNewDetailValueObject(getMClass(new AddDiscountLineVO()
						.getMClassCode()));
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				line.setIndex(index++);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setOprStatus((short) 1);
				line.setStatus((short) 3);
				line.setDiscountName(null);
				line.setDiscountMethod((short) 1);
				line.setDiscountAmount("1".equals(calcType) ? sideDis : sumDis);
				line.setCalculFormula("1".equals(calcType) ? sideDis.toString() : sumDis.toString());
				line.setDiscountMethod((short) 6);
				line.setDiscountRemark("1".equals(calcType) ? "手工计算(补充协议总价)" : "手工计算");

				if (vo.getAddDiscountLine() != null) {
					vo.getAddDiscountLine().add(line);
				} else {
					Set set = new LinkedHashSet();
					set.add(line);
					vo.setAddDiscountLine(set);
				}
			}
		}
		
		// 是否分离补充协议
		if (paraSet.isEnableSidePrice()) {
			// 房款金额为空或小于总价减补充协议金额时，取总价减补充协议金额
			if ((vo.getRoomAmount() == null) || (vo.getRoomAmount().compareTo(vo.getQuotedAmount().subtract(vo.getRoomSideAmount())) < 0)) {
				// With side prices enabled, the room amount is raised to at least quoted minus
				// room side amount, so 1050000 and 50000 give at least 1000000. Without side
				// prices it is raised to at least the quoted amount. A larger room amount is kept.
				vo.setRoomAmount(vo.getQuotedAmount().subtract(vo.getRoomSideAmount()));
			}
		} else { // 不分离补充协议 --> 房款金额 = 总价
			if ((vo.getRoomAmount() == null) || (vo.getRoomAmount().compareTo(vo.getQuotedAmount()) < 0)) {
				vo.setRoomAmount(vo.getQuotedAmount());
			}
		}

		// 只从房款金额中减去累计减免金额
		vo.setSaleRoomAmount(vo.getRoomAmount());
		// 补充协议金额
		vo.setSideAgreementAmount(rSideAmount);
		// 累计应缴金额
		BigDecimal sumAmount = vo.getSaleRoomAmount().add(vo.getSideAgreementAmount());

		// 需对折扣规则进行排序
		List<AddDiscountLineVO> coll = null;
		// From here the discounts are applied again from scratch: the sale amount starts at the
		// room amount, the side agreement at rSideAmount, and each line's result is taken off in
		// index order. Sorting comes first because a line can build on the running total of
		// earlier lines.
		if (vo.getAddDiscountLine() != null) {
			coll = new ArrayList(vo.getAddDiscountLine());
		} else {
			coll = new ArrayList();
		}
		CollectionUtils.sort2(coll, "index", false);
		// 重新计算，这里要判断oprStatus不为delete的则，计算公式进行计算
		// 并赋固定值
		BigDecimal sum = BigDecimal.ZERO;
		if (coll != null && !coll.isEmpty()) {
			// 初始化一个表达式执行引擎
			ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
			engine.setLoginNo(getLoginNo());

			String discountInfo = "";
			for (AddDiscountLineVO line : coll) {
				if (line.getOprStatus() == 3) {
					continue;
				}
				String calcul = line.getCalculFormula();
				String baseRow = line.getBaseRow();
				// 取出相关Line
				AddDiscountLineVO baseRowLine = (AddDiscountLineVO) CollectionUtils.fetchFirst(coll, "oprStatus!=3&&index=="
						+ baseRow);
				// baseRow names the index of an earlier line. The sale amount is reset to the
				// total minus that line's cumulative discount, so the formula sees the price after
				// it. baseRow 0 starts from the full total, and any other value without a match
				// leaves the running amount as it is.
				if (baseRowLine != null) {
					vo.setSaleRoomAmount(sumAmount.subtract(baseRowLine.getDiscountAmountSum()));
				} else if (baseRowLine == null && "0".equals(baseRow)) {
					vo.setSaleRoomAmount(sumAmount);
				}

				// A non-manual line without a formula is skipped: it keeps its previous amount and
				// stays out of the running sum.
				if (StringUtils.isEmpty(calcul) && 6 != line.getDiscountMethod()) {
					continue;
				}
				// 计算出字段放入相应位置
				Map param = CollectionUtils.map().put("subscribeVVO", vo).
						put("saleOpporunityVO", vo.getSaleOpporunity()).
						put("customerVO", vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getCustomer() : null).
						put("roomVO", vo.getRoom()).get();
				Object obj = null;
				// A manual line's formula is its stored amount as text. Other formulas go through
				// the expressionDomain engine with room, voucher, customer and opportunity. An
				// engine error stops the whole calculation with the discount's name.
				if (6 == line.getDiscountMethod()) {
					obj = new BigDecimal(line.getCalculFormula());
				} else {
					// 进行expressionDomain执行
					try {
						obj = engine.calExpression(calcul, param);
					} catch (Exception e) {
						e.printStackTrace();
						obj = BigDecimal.ZERO;
						throw new BfpException(line.getDiscountName() + "折扣表达式存在问题,请核实!");
					}
				}
				if (obj instanceof Number) {
					BigDecimal discountAmount = new BigDecimal(obj.toString());
					// sum is cumulative, so each line records its own amount and the running
					// total. The rate is what remains of the quoted amount in percent, so quoted
					// 1000000 with a running total of 30000 gives 97.00.
					sum = sum.add(discountAmount);
					// 累折扣
					line.setDiscountAmount(discountAmount);
					line.setDiscountAmountSum(sum);
					// 设置折率
					BigDecimal rate = NumberUtils.mul(NumberUtils
							.div(NumberUtils.sub(vo.getQuotedAmount(), sum), vo.getQuotedAmount()),
							new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
					line.setDiscountRate(rate);
					
					// discountAmountType 2, or the plain manual line, reduces the room amount.
					// Type 3, or the side manual line, reduces the side agreement.
					if (line.getDiscountName() != null && line.getDiscountName().getDiscountAmountType() == 2  //讲折至房款
							|| "手工计算".equals(line.getDiscountRemark())) {
						vo.setSaleRoomAmount(vo.getSaleRoomAmount().subtract(discountAmount));

					} else if (line.getDiscountName() != null && line.getDiscountName().getDiscountAmountType() == 3 //讲折至补充协议
							|| "手工计算(补充协议总价)".equals(line.getDiscountRemark())) {
						vo.setSideAgreementAmount(vo.getSideAgreementAmount().subtract(discountAmount));
					} else {

						if (!"手工计算(补充协议总价)".equals(line.getDiscountRemark())) {
							// Other discounts come off the side agreement first while it is
							// positive, and any excess comes off the room amount: side 20000 and
							// discount 30000 leave side 0 and take 10000 off the room. Without a
							// side amount, the room amount becomes the total minus the running
							// sum.
							if (BigDecimal.ZERO.compareTo(rSideAmount) != 0
									&& vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO) > 0) {
								BigDecimal subAmount = vo.getSideAgreementAmount().subtract(discountAmount);
								if(subAmount.compareTo(BigDecimal.ZERO) < 0){
									vo.setSideAgreementAmount(BigDecimal.ZERO);
									vo.setSaleRoomAmount(vo.getSaleRoomAmount().add(subAmount));
								}else{
									vo.setSideAgreementAmount(subAmount);
								}
							} else {
								vo.setSaleRoomAmount(sumAmount.subtract(sum));
							}
						} else if (BigDecimal.ZERO.compareTo(rSideAmount) != 0) {
							//包含补充协议的总价
							if (BigDecimal.ZERO.compareTo(rSideAmount) != 0
									&& vo.getSideAgreementAmount().compareTo(BigDecimal.ZERO) > 0) {
								BigDecimal subAmount = vo.getSideAgreementAmount().subtract(discountAmount);
								if(subAmount.compareTo(BigDecimal.ZERO) < 0){
									vo.setSideAgreementAmount(BigDecimal.ZERO);
									vo.setSaleRoomAmount(vo.getSaleRoomAmount().add(subAmount));
								}else{
									vo.setSideAgreementAmount(subAmount);
								}
							} else {
								vo.setSaleRoomAmount(sumAmount.subtract(sum));
							}
						} else {
							vo.setSideAgreementAmount(vo.getSideAgreementAmount().subtract(discountAmount));
						}
					}
				}
				// discountInfo lists each named discount and each manual line with its amount, for
				// example A(100.00)+B(200.00). The trailing + is then replaced by the total,
				// giving A(100.00)+B(200.00)=300.00.
				DiscountManagerVO disM = line.getDiscountName();
				if (disM != null) {
					String discountName = disM.getDiscountName();
					discountInfo += discountName + "(" + line.getDiscountAmount().setScale(2, BigDecimal.ROUND_HALF_UP)
							+ ")+";
				} else {
					if (6 == line.getDiscountMethod()) {
						discountInfo += line.getDiscountRemark() + "("
								+ line.getDiscountAmount().setScale(2, BigDecimal.ROUND_HALF_UP) + ")+";
					}
				}
			}
			// 去掉最后一个"+"
			if (!StringUtils.isEmpty(discountInfo)) {
				discountInfo = discountInfo.substring(0, discountInfo.length() - 1);
				discountInfo += "=" + sum.setScale(2, BigDecimal.ROUND_HALF_UP);
				vo.setDiscountInfo(discountInfo);
				vo.setDiscountAmount(sum);
			} else {
				// With no named or manual line, discountInfo is cleared and discountAmount reset
				// to 0, while the sale amounts computed above are kept.
				vo.setDiscountInfo(null);
				vo.setDiscount(new BigDecimal(100));
				vo.setDiscountAmount(BigDecimal.ZERO);
			}

		} else {
			// Without any discount line, the sale amount equals the room amount and the side
			// agreement equals the original side amount.
			vo.setSaleRoomAmount(vo.getRoomAmount());
			vo.setSideAgreementAmount(rSideAmount);
			vo.setDiscountInfo(null);
			vo.setDiscount(new BigDecimal(100));
			vo.setDiscountAmount(BigDecimal.ZERO);
		}
		// The sorted list is written back as a LinkedHashSet, so from here on the collection keeps
		// index order.
		vo.setAddDiscountLine(new LinkedHashSet(coll));

		// 对计算出的值按精度取舍
		ProjectSaleParameterVO companySale = null;
		if (vo.getCompany() != null) {
			companySale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		}
		// 金额精确度
		int amountPrecis = dataAccuracyCon.getValueByKey(companySale.getAmountPrecision());
		// 单价精确度
		int unitPrecis = dataAccuracyCon.getValueByKey(companySale.getUnitPricePrecision());
		// A zero area is replaced by 1 so that the unit-price divisions below cannot divide by
		// zero; the unit price then equals the amount.
		BigDecimal buildArea = vo.getBuildArea(), innerArea = vo.getInnerArea();
		if (buildArea.compareTo(BigDecimal.ZERO) == 0) {
			buildArea = new BigDecimal(1);
		}
		if (innerArea.compareTo(BigDecimal.ZERO) == 0) {
			innerArea = new BigDecimal(1);
		}
		// 集团金额进位类型
		ProjectSaleParameterVO groupSale = SaleManagementUtils
				.getParameterSetting("_DefaultCompanyOId", null);

		// The rounding type comes from the group-level settings of _DefaultCompanyOId: 2
		// truncates, 3 rounds up, and anything else rounds half-up, always to the company's amount
		// precision.
		short amountroundingType = groupSale.getAmountroundingType();
		if (amountroundingType == 2) { // 截断法
			vo.setSaleRoomAmount(vo.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_DOWN)); // 房款金额
			vo.setSideAgreementAmount(vo.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_DOWN)); // 补充协议金额
		} else if (amountroundingType == 3) { // 进位法
			vo.setSaleRoomAmount(vo.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_UP)); // 房款金额
			vo.setSideAgreementAmount(vo.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_UP)); // 补充协议金额
		} else { // 四舍五入
			vo.setSaleRoomAmount(vo.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP)); // 房款金额
			vo.setSideAgreementAmount(vo.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP)); // 补充协议金额
		}

		// 房款金额对应
		vo.setSaleBuildPrice(vo.getSaleRoomAmount().divide(buildArea, 2, BigDecimal.ROUND_HALF_UP));
		// Sale and side unit prices are amount over area at 2 decimals, so 1000000 over 100 gives
		// 10000.00.
		vo.setSaleInnerPrice(vo.getSaleRoomAmount().divide(innerArea, 2, BigDecimal.ROUND_HALF_UP));
		// 补充协议金额对应
		vo.setSideBuildPrice(vo.getSideAgreementAmount().divide(buildArea, 2, BigDecimal.ROUND_HALF_UP));
		vo.setSideInnerPrice(vo.getSideAgreementAmount().divide(innerArea, 2, BigDecimal.ROUND_HALF_UP));

		// priceType 1 spreads the side agreement over the build area and any other type over the
		// inner area; only that one of the two prices is updated.
		if (vo.getRoom().getPriceType() == 1) {
			// 将补充协议均摊到建面
			vo.setSideAgreementBuildPrice(NumberUtils.div(vo.getSideAgreementAmount(), buildArea, 2));
		} else {
			// 将补充协议均摊到套内
			vo.setSideAgreementInnerPrice(NumberUtils.div(vo.getSideAgreementAmount(), innerArea, 2));
		}

		map.put("saleRoomAmount", vo.getSaleRoomAmount());
		map.put("sideAgreementAmount", vo.getSideAgreementAmount());
		map.put("discountInfo", vo.getDiscountInfo());

		// 计算补充协议税金
		if (paraSet.isEnableSidePrice() && (vo.getSideAgreementTax().compareTo(BigDecimal.ZERO) != 0)) {
			BigDecimal taxRate = NumberUtils.div(vo.getSideAgreementTax(), new BigDecimal("100")).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			// 补充协议税金
			BigDecimal sideAgreementTaxAmount = NumberUtils.div(vo.getSideAgreementAmount().multiply(taxRate), BigDecimal.ONE.add(taxRate), 2);
			vo.setSideAgreementTaxAmount(sideAgreementTaxAmount);
		}

		// 计算增值税税金
		if (vo.getTaxRate().compareTo(BigDecimal.ZERO) != 0) {
			BigDecimal taxRate = NumberUtils.div(vo.getTaxRate(), new BigDecimal("100")).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			// 房款税金
			BigDecimal taxAmount = NumberUtils.div(vo.getSaleRoomAmount().multiply(taxRate), BigDecimal.ONE.add(taxRate), 2);
			vo.setTaxAmount(taxAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
		}

		BigDecimal disRate = NumberUtils.mul(
				NumberUtils.div(vo.getSaleRoomAmount().add(vo.getSideAgreementAmount()), vo.getQuotedAmount()),
				new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
		vo.setDiscount(disRate);
		map.put("discount", disRate);
		return map;
	}

	public void calcAttachingRoomAmount() throws BfpException {
		
	}

	@Override
	public void createDetail() throws BfpException {

		if ("subscribeSalesLine".equals(getParameter("property"))
				&& "titleList".equals(getParameter("openType"))) {
			// 表头
			SubscribeVVO vo = (SubscribeVVO) getCurrentValueObject();
			if (vo == null) {
				throw new BfpException("请先选中要调整的销售单再进行调整,请核实!");
			}
			// 注册ValueObject
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
		} else if (getParameter("property").equals("propertyOwnerLine")) {
		}
		super.createDetail();
	}

	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException{
		IDetailValueObject detailValueObject = super.createNewDetailValueObject();
		if(detailValueObject instanceof PropertyOwnerLineVO){
			PropertyOwnerLineVO  line=(PropertyOwnerLineVO)detailValueObject;
			MClass mc=getMClass("PropertyOwnerLine");
			List mps=mc.getMPropertyList();
			if(mps != null){
				Iterator it  = mps.iterator();
				while(it.hasNext()){
					MProperty mp=(MProperty)it.next();
					addInitData(mp.getCode()+"isNullity",mp.isNullity()?"" : "<font color='red'>*</font>");
				}
			}
			String  hql=" from CertificateTypeVO where name='身份证' and status=3 and company.oid='_DefaultCompanyOId'";
			List  list=findByHQL(hql);
			if(list != null && !list.isEmpty()){
				CertificateTypeVO  cerType=(CertificateTypeVO)list.get(0);
				line.setCertificateType(cerType);
			}
		}
		return detailValueObject;
	}
	/**
    *  移除业主信息
    */
   public void autoRemoveOwnLine()throws BfpException{
   	    setUiEvent(true);
   	    String oid=getParameter("oid");
   	    SubscribeVVO vo=(SubscribeVVO) getValueObject();
   	    Collection<PropertyOwnerLineVO>  coll = vo.getPropertyOwnerLine();
   	    if(coll != null && !coll.isEmpty()){
   	    	PropertyOwnerLineVO curVO = findOwnerLineByOid(coll, oid);
   	    	// 系统参数控制：非销售单不可移除首位业主
   	    	String baohuaModifyOwner = SystemParametersUtil
	 				.getInstance().getValue("baohuaModifyOwner");
   	    	if(vo != null && vo.getSaleVoucherType() != 1 &&
 	    			StringUtils.isNotEmpty(baohuaModifyOwner) &&
 	    			baohuaModifyOwner.equals("1") &&
 	    			curVO.getIndex() == 1){
   	    		  addInitData("returnValue",false);
   	    		  return;
   	    	}
   	    	Iterator it = coll.iterator();
   	    	while(it.hasNext()){
   	    		IDetailValueObject  detailValueObject=(IDetailValueObject)it.next();
   	    		if (detailValueObject.getIndex() > curVO.getIndex()) {
   	                detailValueObject.setIndex(detailValueObject.getIndex() - 1);
   	            }
   	    	}
   	    	if (curVO.getOprStatus() == 2) {
                curVO.setOprStatus((short)3);
            }
   	    	else{
   	    		coll.remove(curVO);
   	    	}
   	    	BigDecimal avg=BigDecimal.ONE;
   	    	BigDecimal total=new BigDecimal("100");
   	    	int poCount=0;
   	    	int poCount2=0;
   	    	Iterator it1 = coll.iterator();
   	    	while(it1.hasNext()){
   	    		PropertyOwnerLineVO l=(PropertyOwnerLineVO)it1.next();
   	    		if(l.getOprStatus() == 1 || l.getOprStatus() == 2 || l.getOprStatus() == 0){
   	    			poCount++;
   	    			continue;
   	    		}
   	    	}
   	    	BigDecimal poCountB=new BigDecimal(String.valueOf(poCount));
   	    	if(poCountB.compareTo(BigDecimal.ZERO) != 0){
   	    		avg=total.divide(poCountB, 0,BigDecimal.ROUND_HALF_DOWN);
   	    	}   	    	
   	    	Iterator it2 = coll.iterator();
   	    	while(it2.hasNext()){
   	    		PropertyOwnerLineVO l=(PropertyOwnerLineVO)it2.next();
   	    		if(l.getOprStatus() == 1 || l.getOprStatus() == 2 || l.getOprStatus() == 0){
   	    			poCount2++;
   	    			if(poCount==poCount2){
   	    				l.setRate(total);
   	    				break;
   	    			}else{
   	    				l.setRate(avg);
   	    				total=total.subtract(avg);
   	    			}
   	    			continue;
   	    		}
   	    	}
   	    	vo.setPropertyOwnerLine(coll);
   	    	addInitData("returnValue",true);
   	    	return;
   	    }
   	   
   }
   
   /**
    *  业主信息具体控制
    */
   public void checkOwnerIsFirst()throws BfpException{
	  setUiEvent(true);
	  String oid=getParameter("oids");
	  SubscribeVVO  vo=(SubscribeVVO)getValueObject();
	  Collection<PropertyOwnerLineVO>  coll=vo.getPropertyOwnerLine();
	  PropertyOwnerLineVO curLine = findOwnerLineByOid(coll, oid);
	  if(curLine != null){
		  if(curLine.getIndex()==1){
			  vo.setAddInfo("isFirstOwner","1");
		  }else{
			  vo.setAddInfo("isFirstOwner","0");
		  }
	  }
	  addInitData("returnValue",true);
   }
   
   	public void propertyOwneMoveType()throws BfpException{
   		setUiEvent(true);
   		String  type=getParameter("moveType");
   		//业主信息控制
   		String baohuaModifyOwner = SystemParametersUtil
 				.getInstance().getValue("baohuaModifyOwner");
   		if("moveUp".equals(type)){
   			String  oid=getParameter("oid");
   			SubscribeVVO  vo=(SubscribeVVO)getValueObject();
   			Collection<PropertyOwnerLineVO>  coll=vo.getPropertyOwnerLine();
   			PropertyOwnerLineVO curLine = findOwnerLineByOid(coll, oid);
   			int  index=curLine.getIndex();
   			//业主信息控制
   			if(vo != null && vo.getSaleVoucherType() != 1 &&
   	    			StringUtils.isNotEmpty(baohuaModifyOwner) &&
   	    			baohuaModifyOwner.equals("1") &&
   	    			index == 2){
   	    		  addInitData("returnValue",false);
   	    	}else{
   	 			PropertyOwnerLineVO upLine = (PropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,""+(index-1)+"==(index) && oprStatus!="+3+"");
   	 			if(upLine!=null){
   	 				curLine.setIndex(index-1);
   	 				upLine.setIndex(index);
   	 			}
   				addInitData("returnValue",true);
   	    	}
   			
   		}else if("moveDown".equals(type)){
   			String  oid=getParameter("oid");
   			SubscribeVVO  vo=(SubscribeVVO)getValueObject();
   			Collection<PropertyOwnerLineVO>  coll=vo.getPropertyOwnerLine();
   			PropertyOwnerLineVO curLine = findOwnerLineByOid(coll, oid);
   			int  index=curLine.getIndex();
   			//业主信息控制
   			if(vo != null && vo.getSaleVoucherType() != 1 &&
   	    			StringUtils.isNotEmpty(baohuaModifyOwner) &&
   	    			baohuaModifyOwner.equals("1") &&
   	    			index == 1){
   	    		  addInitData("returnValue",false);
   	    	}else{
   				PropertyOwnerLineVO downLine = (PropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,""+(index+1)+"==(index) && oprStatus!="+3+"");
   				if(downLine!=null){
   					curLine.setIndex(index+1);
   					downLine.setIndex(index);
   				}
   	    		addInitData("returnValue",true);
   			}
   		}
   		
   	}
   	
   	public void findPropertyOwnerLine()throws BfpException{
   		setUiEvent(true);
   		String data="false";
   		SubscribeVVO vo=(SubscribeVVO)getValueObject();
   		Collection<PropertyOwnerLineVO> coll= vo.getPropertyOwnerLine();
   		if(coll != null && !coll.isEmpty()){
   			MClass   mc=getMClass("PropertyOwnerLine");
   			List  mps=mc.getMPropertyList();
   			Map  nullity=new HashMap();
   			if(mps != null){
   	  			Iterator it  = mps.iterator();
   	  			while(it.hasNext()){
  	     			MProperty mp=(MProperty)it.next();
  	     			nullity.put(mp.getCode(),mp.isNullity()?"" : "*");
  	  			}
   			}
   			List  list=new ArrayList();
   			Map  result=new HashMap();
   			result.put("nullity", nullity);
   			List<PropertyOwnerLineVO> datas = new ArrayList<PropertyOwnerLineVO>(coll);
     	    CollectionUtils.sort(datas, "index");
   			for(PropertyOwnerLineVO  line:datas){
   				if(line.getOprStatus() == 3){
   					continue;
   				}else{
   					Map  map=new HashMap();
   					map.put("index",line.getIndex());
   					map.put("oid",line.getOid());
   					map.put("name",StringUtils.isEmpty(line.getName())?"":line.getName());
   					map.put("customerType",line.getCustomerType());
   					map.put("sex",line.getSex());
   					map.put("rate",line.getRate()==null?"":line.getRate());
   					map.put("mobile",line.getMobile()==null?"":line.getMobile().trim());
   					map.put("linkTel",line.getLinkTel()==null?"":line.getLinkTel().trim());
   					map.put("certificateType",line.getCertificateType()==null?"":line.getCertificateType().getName().trim());
   					map.put("certificate",line.getCertificate()==null?"":line.getCertificate().trim());
   					map.put("artificialPerson",line.getArtificialPerson()==null?"":line.getArtificialPerson().trim());
   					map.put("bankAccount",line.getBankAccount()==null?"":line.getBankAccount().trim());
   					map.put("license",line.getLicense()==null?"":line.getLicense().trim());
   					map.put("taxAddressTel",line.getTaxAddressTel()==null?"":line.getTaxAddressTel().trim());
   					map.put("certificateAddress",line.getCertificateAddress()==null?"":line.getCertificateAddress().trim());
   					map.put("address",line.getAddress()==null?"":line.getAddress().trim());
   					list.add(map);
   				}
   			}
   			result.put("list", list);
   			if(!list.isEmpty()){
   				data=Jacksons.toJson(result);
   			}
   		}
   		addInitData("returnValue",data);
   		return;
   	}

    
	@Override
	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();
		getListMenuName();
	}
    public SubscribeVVO voucherOidAndMclassCode(RoomVO room,
			SubscribeVVO vo) throws BfpException {
		if (room == null)
			return null;
		String hql = "";
		SaleOpporunityVO sale = null;
		if (room.getRoomStatus() == 2) {
			hql = "select vo.oid ,vo.saleOpporunity from CentralizedChooseHouseVO "
					+ "vo where vo.room.oid='"
					+ room.getOid()
					+ "' and vo.status=3 ";
			List list1 = findByHQL(hql);
			boolean flag = true;
			if (list1 != null && !list1.isEmpty()) {

				Object[] objs = (Object[]) list1.get(0);
				if (objs != null && objs.length != 0) {
					String mclassOid = (String) objs[0];
					sale = (SaleOpporunityVO) objs[1];

					vo.setSrcVoucherOid(mclassOid);
					vo.setSrcMClassOid("CentralizedChooseHouse");
					vo.setSaleOpporunity(sale);// 设置交易意向
					// 预订业主带出
					if(isNullByOwnerLine(vo)){
						intoPropertyOwnerLineBySale(vo);
					}
					flag = false;
				}
			}
			if (flag && vo.getSaleOpporunity() != null) {
				hql = " from RowNumberVO vo where vo.customer.oid='"
						+ vo.getSaleOpporunity().getOid() + "' and vo.status=3 ";
				List list2 = findByHQL(hql);
				if (list2 != null && !list2.isEmpty()) {

					RowNumberVO rownumber = (RowNumberVO) list2.get(0);
					if (rownumber != null) {
						vo.setSrcVoucherOid(rownumber.getOid());
						vo.setSrcMClassOid("RowNumber");
						vo.setRowNumberVoucherID(rownumber);
						// 预订业主带出
						if(isNullByOwnerLine(vo)){
							intoPropertyOwnerLineBySale(vo);
						}
					}
				}
			}
		} else if (room.getRoomStatus() == 5 || room.getRoomStatus() == 6) {
			hql = "select vo.foid oid  from tSubscribeV vo where"
					+ " vo.froom='" + room.getOid()
					+ "' and vo.fstatus in (2,3) ";
			List list1 = findBySQLMap(hql);
			if (list1 != null && !list1.isEmpty()) {

				Map maps = (Map) list1.get(0);
				String mclassOid = (String)maps.get("oid");
				String oldOid=vo.getOid();
				short  vouType=vo.getSaleVoucherType();
				
				hql = "from SubscribeVVO sub where oid='"+ mclassOid +"'";
				List sub = findByHQL(hql);
				if(sub != null && !sub.isEmpty()){
					SubscribeVVO subVO=(SubscribeVVO)sub.get(0);
					if(subVO.getStatus() != 3){
						throw new BfpException("房屋存在非有效状态的"+SaleVoucherTypeCon.getName(subVO.getSaleVoucherType())+"单不可转"+SaleVoucherTypeCon.getName(vouType)+",请核实!");
					}
					try {
						vo=(SubscribeVVO)subVO.clone(0);
						Collection atta=vo.getLine("attachments");
						if(atta != null && !atta.isEmpty()){
							Iterator it = atta.iterator();
							while(it.hasNext()){
								AttachmentVO  att=(AttachmentVO)it.next();
								att.setOid(ObjectIdGenerator.generateId(ServiceContext
										._singleton().getConnection(
												getLoginNo())));
								att.setOprStatus((short)1);
							}
						}
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
				if(vouType == 3){
					ProjectSaleParameterVO projectSale = getProjectSaleParameter(vo);
					vo.setShouldHandleDate(projectSale.getJoinDate());
				}
				vo.setSrcMActivityOid(null);
				vo.setSaleVoucherType(vouType);
				vo.setSrcMClassOid("A_SubscribeV");
				vo.setSrcVoucherOid(vo.getOid());
				vo.setOprStatus((short) 1);
				vo.setStatus(Short.parseShort("-1"));
				vo.setOid(oldOid);
				vo.setGestor(getUser().getStaff());
				vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
				vo.setQrCode(SaleManagementUtils.createQrCodeStr(SaleVoucherTypeCon.getValueByQrCode(vo.getSaleVoucherType())));
				intoSubscribevLineByVO(vo, (short) 2);
				
				boolean flag = true;
				Collection<AddDiscountLineVO> coll = vo.getAddDiscountLine();
				if (coll != null && !coll.isEmpty()) {
					for (AddDiscountLineVO line : coll) {
						line
								.setOid(ObjectIdGenerator.generateId(ServiceContext
										._singleton().getConnection(
												getLoginNo())));
						line.setOprStatus((short) 1);
						line.setStatus(Short.parseShort("-1"));
						flag = false;
					}
				}

				Collection<SubscribeAttachingRoomVO> coll1 = vo
						.getSubscribeAttachingRoom();
				if (coll1 != null && !coll1.isEmpty()) {
					for (SubscribeAttachingRoomVO line : coll1) {
						line
								.setOid(ObjectIdGenerator.generateId(ServiceContext
										._singleton().getConnection(
												getLoginNo())));
						line.setOprStatus((short) 1);
						line.setStatus(Short.parseShort("-1"));
					}
				}
				// 销售信息重置OID和状态
				Collection<BfpValueObject> lines = vo.getSubscribeSalesLine();
				if (lines != null && !lines.isEmpty()) {
					Iterator it = lines.iterator();
					while (it.hasNext()) {
						BfpValueObject line = (BfpValueObject) it.next();
						line
								.setOid(ObjectIdGenerator.generateId(ServiceContext
										._singleton().getConnection(
												getLoginNo())));
						line.setOprStatus((short) 1);
						line.setStatus(Short.parseShort("-1"));
					}
				}
				// 业主信息重置OID和状态
				Collection<PropertyOwnerLineVO> coll2 = vo
						.getPropertyOwnerLine();
				// 预订业主带出
				if(!isNullByOwnerLine(vo)){
					for (PropertyOwnerLineVO line : coll2) {
						line
								.setOid(ObjectIdGenerator.generateId(ServiceContext
										._singleton().getConnection(
												getLoginNo())));
						line.setOprStatus((short) 1);
						line.setStatus(Short.parseShort("-1"));
						line.setParent(vo);
					}
				}else{
					intoPropertyOwnerLineBySale(vo);
				}

				// 计算主表中字段相关行的值
				calcDiscountRelativeValue("0", BigDecimal.ZERO,
						vo);
				if (flag) {
					// 无折扣明细时按房屋带出折扣
					autoIntoDiscountByRoom(vo, room);
				}
				return vo;
				}

		}
		if (sale != null && vo.getSaleOpporunity() == null) {
			vo.setSaleOpporunity(sale);
		}
		return null;
	}

    public void saveSubscribevLineHistory(SubscribeVVO vo,
			boolean isUseCheckboxing) throws BfpException {
		RoomVO room = vo.getRoom();
		if (room != null
				&& (    (room.getRoomStatus() == 5 && vo
						.getSaleVoucherType() != 1)
						||
						(room.getRoomStatus() == 6 && vo
								.getSaleVoucherType() == 3)
										)
								) {
			Collection<SubscribeVLineVO> coll = vo.getSubscribeVLine();
			clearAllDetailebyProperty(vo, "subscribeVhistoryLine");
			if (isUseCheckboxing) {
				Set set = new LinkedHashSet();
				for (SubscribeVLineVO line : coll) {
					if (line.getOprStatus() == 3) {
						continue;
					}
					SubscribeVhistoryLineVO his = (SubscribeVhistoryLineVO)
							createNewDetailValueObject(getMClass(new SubscribeVhistoryLineVO()
									.getMClassCode()));
					his
							.setOid(ObjectIdGenerator.generateId(ServiceContext
									._singleton()
									.getConnection(getLoginNo())));
					his.setIndex(line.getIndex());

					his.setCreateTime(new Timestamp(System.currentTimeMillis()));
					his.setOprStatus((short) 1);

					his.setAreaDifferenceMark(line.isAreaDifferenceMark());
					his.setSaleOpporunity(line.getSaleOpporunity());
					his.setMorepayAmount(line.getMorepayAmount());
					his.setRoom(line.getRoom());
					his.setYear(line.getYear());
					his.setBank(line.getBank());
					his.setReplaceMoney(line.getReplaceMoney());
					his.setProject(line.getProject());

					his.setPeriods(line.getPeriods());
					his.setEditStatus(line.getEditStatus());
					his.setPlanDate(line.getPlanDate());
					his.setMoneyName(line.getMoneyName());
					his.setAmount(line.getAmount());
					his.setLatefee(line.getLatefee());
					his.setUnPayAmount(line.getPayedAmount());
					his.setRate(line.getRate());
					his.setUnPaymentAmount(line.getUnPaymentAmount());
					his.setRemark(line.getRemark());

					his.setSubject(line.getSubject());
					set.add(his);
				}
				if (vo.getSubscribeVhistoryLine() != null) {
					vo.getSubscribeVhistoryLine().addAll(set);
				} else {
					vo.setSubscribeVhistoryLine(set);
				}
			}
		}
	}

	public boolean isNullByOwnerLine(SubscribeVVO vo){
		boolean flag=true;
		Collection<PropertyOwnerLineVO> coll2 = vo
		.getPropertyOwnerLine();
		if(coll2 == null || coll2.isEmpty()){
			return flag;
		}
		for(PropertyOwnerLineVO line : coll2){
			if (line.getOprStatus() == 3){
				continue;
			}
			flag=false;
		}
		return flag;
	}

	private AddDiscountLineVO findDiscountLineByOid(Collection<AddDiscountLineVO> coll, String oid){
		if(coll == null || oid == null){
			return null;
		}
		for(AddDiscountLineVO line : coll){
			if(line != null && oid.equals(line.getOid())){
				return line;
			}
		}
		return null;
	}

	private PropertyOwnerLineVO findOwnerLineByOid(Collection<PropertyOwnerLineVO> coll, String oid){
		if(coll == null || oid == null){
			return null;
		}
		for(PropertyOwnerLineVO line : coll){
			if(line != null && oid.equals(line.getOid())){
				return line;
			}
		}
		return null;
	}
	public void subByRoomInfo(SubscribeVVO vo, RoomVO room, IBfpDao bfpDao) throws BfpException {
		if(room == null)return;
		ProjectSaleParameterVO projectSale = this.getProjectSaleParameter(vo);
		ProjectSaleParameterVO companySale =null;
		if(vo.getCompany() != null){
			companySale =SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		}
		int amountPrecis = dataAccuracyCon.getValueByKey(companySale.getAmountPrecision());
		int unitPrecis = dataAccuracyCon.getValueByKey(companySale.getUnitPricePrecision());
		int areaPrecis =companySale.getAreaPresision();
		
		vo.setBuildArea(room.getBuildArea().setScale(areaPrecis, BigDecimal.ROUND_HALF_UP));
		vo.setInnerArea(room.getInnerArea().setScale(areaPrecis, BigDecimal.ROUND_HALF_UP));
		BigDecimal innerPrice = room.getInnerPrice().add(room.getInnerSidePrice());
		vo.setInnerPrice(innerPrice);
		BigDecimal buildPrice = room.getBuildPrice().add(room.getBuildSidePrice());
		vo.setBuildPrice(buildPrice);
		BigDecimal amount = BigDecimal.ZERO; 
		if(projectSale.isEnableSidePrice()){//含边价
			amount = room.getAmount().add(room.getRoomSideAmount());
		}else{
		 	amount = room.getAmount();
		}
		vo.setQuotedAmount(amount);
		vo.setSaleInnerPrice(room.getInnerPrice().setScale(unitPrecis, BigDecimal.ROUND_HALF_UP));//销售套内售价
		vo.setSaleBuildPrice(room.getBuildPrice().setScale(unitPrecis, BigDecimal.ROUND_HALF_UP));
		vo.setSaleRoomAmount(room.getAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
		
		String sql = new StringBuilder(
		" select isnull(sum(room.famount+room.froomSideAmount),0) amount from tAttachingRoomLine line")
		.append(" left join troom room on line.fattachingRoom=room.foid")
		.append(" where line.fStatus = ").append(3)
		.append(" and fparent='").append(room.getOid()).append("'")
		.toString();
		List list = null;
		if(bfpDao ==null){
		 list = this.findBySQLMap(sql);
		}else{
			list = bfpDao.findBySQL(sql, true);
		}
		if(list != null && !list.isEmpty()){
			Map map =(Map)list.get(0);
			Object obj = map.get("amount");
			if(obj !=null){
				vo.setAttachedAmount(new BigDecimal(obj.toString()));
			}
		}
		vo.setRoomAmount(room.getAmount());//房间总价
		vo.setRoomSideAmount(room.getRoomSideAmount());//房间边价
		amount = BigDecimal.ZERO;
		amount = amount.add(vo.getSaleRoomAmount());
		if(projectSale.isEnableAttachAmount()){
			amount =amount.add(vo.getAttachedAmount()==null?BigDecimal.ZERO:vo.getAttachedAmount());
		}
		vo.setContractAmount(amount.setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));//合同总价
		vo.setTaxRate(getRoomTaxRateByParamter(vo,"1"));//默认增值税税率
		//如果税率不为零则计算相应的增值税金额
		if(vo.getTaxRate().compareTo(BigDecimal.ZERO) !=0){
			BigDecimal taxRate = NumberUtils.div(vo.getTaxRate(),new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_UP);
			BigDecimal taxAmount = NumberUtils.div(vo.getContractAmount().multiply(taxRate),(BigDecimal.ONE.add(taxRate)),2);
			vo.setTaxAmount(taxAmount.setScale(2,BigDecimal.ROUND_HALF_UP));//合同增值税
		}
		
		//默认合同总额 = 房间合同总额+边合同总额
		if(projectSale.isEnableSidePrice()){//含边价
			vo.setSideAgreementInnerPrice(room.getInnerSidePrice());//边补充协议套内单价
			vo.setSideAgreementBuildPrice(room.getBuildSidePrice());//边补充协议建筑单价初始值
			vo.setSideAgreementAmount(room.getRoomSideAmount());//边补充协议房间边价
			vo.setAgreementAmount(vo.getContractAmount().add(vo.getSideAgreementAmount()));//默认合同总额
			vo.setSideAgreementTax(this.getRoomTaxRateByParamter(vo,"2"));//边补充协议增值税
			if(vo.getSideAgreementTax().compareTo(BigDecimal.ZERO) !=0){
				BigDecimal taxRate = NumberUtils.div(vo.getSideAgreementTax(),new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_UP);
				BigDecimal sideAgreementTaxAmount = NumberUtils.div(vo.getSideAgreementAmount().multiply(taxRate),(BigDecimal.ONE.add(taxRate)),2);
				vo.setSideAgreementTaxAmount(sideAgreementTaxAmount);
			}
		}
		//获取折扣信息
		this.clearAllDetailebyProperty(vo, "addDiscountLine");
		autoIntoDiscountByRoom(vo,room);//按照房间自动带入折扣

		//获取附属间

		//1 首先清空之前所有附属间数据
		this.clearAllAttachingRoom(vo);
		//2 查询现有附属间
		String hql = new StringBuilder(
				"from RoomVO vo where vo.oid in (select line.attachingRoom from AttachingRoomLineVO line where line.parent.oid='").append(room.getOid()).append("')")
				.toString();
		List<RoomVO> listh = null;
		if(bfpDao == null){
			listh = (List<RoomVO>)this.findByHQL(hql);
		}else{
			listh = (List<RoomVO>)bfpDao.findByHQL(hql);
		}
		Set set = reSubAttachByList(listh, vo.getSaleVoucherType(),vo);
		
		if(vo.getSubscribeAttachingRoom()!=null)
			vo.getSubscribeAttachingRoom().addAll(set);
		else
			vo.setSubscribeAttachingRoom(set);
		
		//行序号
		IndexBySubAtta(vo.getSubscribeAttachingRoom());  
	}
	
	/**
	 * 自动带入折扣,如果关联项目,则带入关联项目中的折扣
	 */
	public void autoIntoDiscountByRoom(SubscribeVVO vo,RoomVO room) throws BfpException {
		if(vo.getSaleVoucherType()==1){//如果销售类型属于意向.则不带入优惠折扣
			return ;
		}
		ProjectSaleParameterVO projectSale = this.getProjectSaleParameter(vo);
		boolean special = vo.getRoom() ==null ?false:vo.getRoom().getSpecialOffer()==1;
		if((projectSale.isAutoCalDiscount()||special) && room!=null){
			SimpleDateFormat formart = new SimpleDateFormat("yyyy-MM-dd");
			String s= formart.format(new Date(System.currentTimeMillis()));
			String where = new StringBuilder(" and dis.fstatus=").append(3)
			.append(" and fdiscountType=1 and ")
			.append(" '").append(s).append("'>=dis.fbeginDate and (")
			.append("'").append(s).append("'<=dis.fendDate  or dis.fendDate is null) ")
			.toString();
			if(vo.getProject()!=null){
				where = new StringBuilder(where).append(" and dis.fproject='").append(vo.getProject().getOid()).append("'").toString();
			}
			if(!projectSale.isEnableDailyDiscount()){//不允许日常优惠折扣时，忽略可用于折扣金额
				where =new StringBuilder(where).append(" and dis.fenableDiscountAmount <> 1 ").toString();
			}
			String select = " select dis.foid oid, dis.fdiscountParameter disPar, dis.fdiscountName name" +
						" , dis.fcalculFormula_name calculFormulaName,dis.fcalculFormula calculFormula" +
						", dis.fbeginDate beginDate ,dis.fendDate endDate,dis.fremark remark" +
						", case dis.fdiscountMethod when 1 then '总价优惠' when 2 then '单价优惠'" +
						" when 3 then '打折'when 4 then '减点'when 5 then '自定义折扣' end discountMethod" ;
			String sql =new StringBuilder(select)
			.append(" from TDISCOUNTMANAGER dis where   fdiscountParameter in (1,4) ").append(where)
			.toString();
			if(vo.getRoom()!=null && vo.getRoom().getBuilding() !=null){
				String where1 = new StringBuilder(where).append(" and 0 <> (")
				.append("select count(build.fBuildingOid) from  TDiscountManagerBuildingRel build  where build.fDiscountManagerOid=dis.foid")
				.append(" and build.fBuildingOid='").append(vo.getRoom().getBuilding().getOid()).append("') ").toString();
				sql = new StringBuilder(sql).append(" union all ")
				.append(select).append(" from TDISCOUNTMANAGER dis  where  fdiscountParameter=2 ")
				.append(where1).toString();
			}
			if(vo.getRoom()!=null){
				String where2 = new StringBuilder(where).append(" and 0 <> (")
				.append("select count(build.fRoomOid) from  TDiscountManagerRoomRel build  where build.fDiscountManagerOid=dis.foid")
				.append(" and build.fRoomOid='").append(vo.getRoom().getOid()).append("') ").toString();
				sql = new StringBuilder(sql).append(" union all ")
				.append(select).append(" from TDISCOUNTMANAGER dis  where fdiscountParameter=3 ")
				.append(where2).toString();
				if(special){//特价房间指定行的时候,其他的就不显示了.
					sql = new StringBuilder(" ")
					.append(select).append(" from TDISCOUNTMANAGER dis  where fdiscountParameter=3 ")
					.append(where2).toString();
				}

				}
			sql = new StringBuilder("select * from (")
			.append(sql).append(") dd order by dd.disPar desc ").toString();
			try {
				List list = this.findBySQLMap(sql);
				String oids="";
				if(list !=null && !list.isEmpty()){
					for(int i=0;i<list.size();i++){
						Map map = (Map)list.get(i);
						String oid = (String)map.get("oid");
						oids+=oid+",";
					}
				}
				if(!StringUtils.isEmpty(oids)){
					oids = oids.substring(0,oids.length()-1);
					this.intoDiscountByOids(vo, oids);
					this.calcDiscountRelativeValue("0",BigDecimal.ZERO, vo);
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
	}
	public void intoAttachByRoom() throws BfpException{
		this.setUiEvent(true);
		parseModeal();
		SubscribeVVO vo = (SubscribeVVO)this.getValueObject();
		String datas=getParameter("data");
		Map map =new HashMap();
		if(!StringUtils.isEmpty(datas)){
			
			if(datas.endsWith(",")){
				datas =datas.substring(0,datas.length()-1);
			}
			vo.getSubscribeAttachingRoom();
			String hql = new StringBuilder("from RoomVO where oid in ").append(StringUtils.commaStrToSqlInValue(datas.replace("'", "''"))).toString();
			
			List<RoomVO> ps = (List<RoomVO>)InvokeCtrlService("findByHQL",hql,String.class);
			
			Set set2 = reSubAttachByList(ps,vo.getSaleVoucherType(),vo);
			
			if(vo.getSubscribeAttachingRoom()!=null)
				vo.getSubscribeAttachingRoom().addAll(set2);
			else
				vo.setSubscribeAttachingRoom(set2);
			
			BigDecimal sum =BigDecimal.ZERO;
			Iterator it = vo.getSubscribeAttachingRoom().iterator();
			while(it.hasNext()){
				SubscribeAttachingRoomVO attach = (SubscribeAttachingRoomVO)it.next();
				if(attach.getOprStatus()!=3){
					sum = sum.add(attach.getSubscribeMoney());
				}
			}
			map.put("sum", sum);
			BigDecimal contractAmount =BigDecimal.ZERO;
			contractAmount = contractAmount.add(vo.getSaleRoomAmount());
			if(vo.isFitmentBindContract()){
				contractAmount =contractAmount.add(vo.getFitmentTotalPrice());
			}
			contractAmount = contractAmount.add(sum);
			map.put("contractAmount", contractAmount);
			BigDecimal agreementAmount = contractAmount.add(vo.getSideAgreementAmount());
			map.put("agreementAmount", agreementAmount);
			//如果税率不为零则计算相应的增值税金额
			if(vo.getTaxRate().compareTo(BigDecimal.ZERO) !=0){
				BigDecimal taxRate = NumberUtils.div(vo.getTaxRate(),new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_UP);
				BigDecimal taxAmount = NumberUtils.div(contractAmount.multiply(taxRate),(BigDecimal.ONE.add(taxRate)),2);
				vo.setTaxAmount(taxAmount);
				map.put("taxAmount", taxAmount);
			}
			IndexBySubAtta(vo.getSubscribeAttachingRoom());
			this.addInitData("returnValue", Jacksons.toJson(map));
		}else{
			this.addInitData("returnValue", "");
		}
		
	}
	public void ownerDetailView()throws BfpException{
		
	}
	public BigDecimal getRoomTaxRateByParamter(SubscribeVVO vo,String type) throws BfpException{
		ProjectSaleParameterVO projectSale = this.getProjectSaleParameter(vo);
		if("1".equals(type)){
			BigDecimal value = projectSale.getValueAddedTax() ==null?BigDecimal.ZERO:projectSale.getValueAddedTax();
			if(vo.getRoom()==null) return value;
			Collection coll = projectSale.getVataxReportLine();
			if(coll !=null && !coll.isEmpty()){
				VataxReportLineVO curVO = (VataxReportLineVO)CollectionUtils.fetchFirst(coll,
						new StringBuilder("'").append(vo.getRoom().getOid()).append("'.equals(room.oid)").toString());
				if(curVO !=null){
					value = curVO.getRoomAmoutRate()==null?BigDecimal.ZERO:curVO.getRoomAmoutRate();
				}
			}
			return value;
		}else if("2".equals(type)){
			BigDecimal value = projectSale.getSideAddedTax() ==null?BigDecimal.ZERO:projectSale.getSideAddedTax();
			if(vo.getRoom()==null) return value;
			Collection coll = projectSale.getVataxReportLine();
			if(coll !=null && !coll.isEmpty()){
				VataxReportLineVO curVO = (VataxReportLineVO)CollectionUtils.fetchFirst(coll,
						new StringBuilder("'").append(vo.getRoom().getOid()).append("'.equals(room.oid)").toString());
				if(curVO !=null){
					value = curVO.getAgreementRate()==null?BigDecimal.ZERO:curVO.getAgreementRate();
				}
			}
			return value;
		}
		return BigDecimal.ZERO;
	}
	public BigDecimal getRoomDefaultMoneyByParamter(SubscribeVVO vo) throws BfpException{
		BigDecimal value = BigDecimal.ZERO;
		if(vo.getRoom() ==null || vo.getRoom().getPropertyType()==null){return value;}
		ProjectSaleParameterVO projectSale = this.getProjectSaleParameter(vo);
		Collection coll = projectSale.getDefaultMoneyReport();
		if(coll !=null && !coll.isEmpty()){
			DefaultMoneyReportVO curVO = (DefaultMoneyReportVO)CollectionUtils.fetchFirst(coll,
					new StringBuilder("'").append(vo.getRoom().getPropertyType().getOid()).append("'.equals(propertyType.oid)").toString());
			if(curVO !=null){
				value = curVO.getDefaultMoney()==null?BigDecimal.ZERO:curVO.getDefaultMoney();
			}
		}
		return value;
	}
	public void IndexBySubAtta(Collection<IDetailValueObject> coll){
		 if(coll==null||coll.size()==0)
		 	return ;
		 int index=1;
		 for(IDetailValueObject de : coll){
			 if(de.getOprStatus() != 3){
				 de.setIndex(index++);
			 }
		 }
	 }
	 public Set reSubAttachByList(List<RoomVO> list,short type,SubscribeVVO vo) throws BfpException{
		 Set set = new LinkedHashSet();
		if(list==null || list.size()==0)return set;
		for(RoomVO room : list){
			SubscribeAttachingRoomVO line = (SubscribeAttachingRoomVO)this.createNewDetailValueObject(
					this.getMClass(new SubscribeAttachingRoomVO().getMClassCode()));
			line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			line.setOprStatus((short) 1);
			line.setCreateTime(new Timestamp(System.currentTimeMillis())); 
			line.setRoom(room);
			line.setPropertyType(room.getPropertyType().getName());
			line.setPriceType(priceTypeCon.getNameByKey(room.getPriceType()));
			line.setBuildingArea(room.getBuildArea());
			line.setInnerArea(room.getInnerArea());
			line.setBuildingUnitPrice(room.getBuildPrice().add(room.getBuildSidePrice()));
			line.setInnerUnitPrice(room.getInnerPrice().add(room.getInnerSidePrice()));
			line.setStandardTotal(room.getAmount().add(room.getRoomSideAmount()));
			line.setSubscribeMoney( room.getAmount().add(room.getRoomSideAmount()));
			line.setSaleBuildPrice(NumberUtils.div(line.getSubscribeMoney(),line.getBuildingArea(),2));//销售建筑单价
			line.setSaleInnerPrice(NumberUtils.div(line.getSubscribeMoney(),line.getInnerArea(),2));//销售套内单价
			line.setDiscount(new BigDecimal("100"));//折扣率为100%
			BigDecimal discountAmount = line.getSubscribeMoney().subtract(NumberUtils.div(line.getSubscribeMoney().multiply(line.getDiscount()),new BigDecimal("100"),2));//可用于折扣金额
			line.setDiscountAmount(discountAmount);
			set.add(line);
		}
		
		 return set;
	 }
	
	/** 按选中的客户联系人及股权人生成产权人明细 **/
	public void intoWnerDetailsByList() throws BfpException {
		this.setUiEvent(true);
		String oids = this.getParameter("oids");
		if(StringUtils.isEmpty(oids)){
			return;
		}
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		String hql = new StringBuilder()
						.append("from CustomerContactLineVO where oid in ")
						.append(StringUtils.commaStrToSqlInValue(escapeSqlLiteral(oids))).toString();
		List <CustomerContactLineVO> list = this.findByHQL(hql);
		int index = 1;
		Collection lines = vo.getPropertyOwnerLine();
		if(lines != null && !lines.isEmpty()){
			for(Iterator it = lines.iterator(); it.hasNext();){
				IDetailValueObject valueObject = (IDetailValueObject) it.next();
				// 新增与修改的行数
				if(valueObject.getOprStatus() != 3)	index ++;
			}
		}
		if(list != null && !list.isEmpty()){
			List das = new ArrayList();
			for(CustomerContactLineVO cus : list){
				PropertyOwnerLineVO line = (PropertyOwnerLineVO) createNewDetailValueObject(this.getMClass(new PropertyOwnerLineVO().getMClassCode()));
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				line.setIndex(index ++);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setOprStatus((short) 1);
				line.setRate(new BigDecimal(100));
				line.setName(cus.getName());
				line.setSex(cus.getSex());
				line.setCustomerType(cus.getCustomerType());
				line.setCertificate(cus.getCertificate());
				line.setCertificateType(cus.getCertificateType());
				line.setMobile(cus.getMobile());
				line.setLinkTel(cus.getLinkTel());
				line.setAddress(cus.getAddress());
				line.setCertificateAddress(cus.getCertificateAddress());
				line.setArtificialPerson(cus.getArtificialPerson());
				line.setTaxAddressTel(cus.getTaxAddressTel());
				line.setBankAccount(cus.getBankAccount());
				line.setCustomerContactOid(cus.getOid());
				line.setLicense(cus.getLicense());
				line.setParent(vo);
				das.add(line);
			}
			if(vo.getPropertyOwnerLine() != null){
				vo.getPropertyOwnerLine().addAll(das);
			} else {
				Set set = new LinkedHashSet();
				set.addAll(das);vo.setPropertyOwnerLine(set);
			}
			// 进行均分率的处理
			Collection propertyOwners = vo.getPropertyOwnerLine();
			if(propertyOwners != null){
				BigDecimal avg = BigDecimal.ONE, total = new BigDecimal("100");
				int poCount = 0, poCount2 = 0;
				for(Iterator it = propertyOwners.iterator(); it.hasNext();){
					PropertyOwnerLineVO l = (PropertyOwnerLineVO)it.next();
					if(l.getOprStatus() == 1 ||
							l.getOprStatus() == 2 || l.getOprStatus() == 0){
						poCount ++;
					}
				}
				BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
				if(poCountB.compareTo(BigDecimal.ZERO) != 0){
					avg = total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
				}
				for(Iterator it = propertyOwners.iterator(); it.hasNext();){
					PropertyOwnerLineVO l = (PropertyOwnerLineVO)it.next();
					if(l.getOprStatus() == 1 ||
							l.getOprStatus() == 2 || l.getOprStatus() == 0){
						if(poCount == ++ poCount2){
							l.setRate(total); break;
						} else {
							l.setRate(avg);
							total = total.subtract(avg);
						}
					}
				}
			}
		}
		
		String hql2 = new StringBuilder()
						.append("from EquityMenLineVO where oid in ")
						.append(StringUtils.commaStrToSqlInValue(escapeSqlLiteral(oids))).toString();
		List <EquityMenLineVO> list2 = this.findByHQL(hql2);
		int index2 = 1;
		Collection lines2 = vo.getPropertyOwnerLine();
		if(lines2 != null && !lines2.isEmpty()){
			for(Iterator it = lines2.iterator(); it.hasNext();){
				IDetailValueObject valueObject = (IDetailValueObject) it.next();
				// 新增与修改的行数
				if(valueObject.getOprStatus() != 3)	index2 ++;
			}
		}
		if(list2 != null && !list2.isEmpty()){
			List das = new ArrayList();
			for(EquityMenLineVO cus : list2){
				PropertyOwnerLineVO line = (PropertyOwnerLineVO) createNewDetailValueObject(this.getMClass(new PropertyOwnerLineVO().getMClassCode()));
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				line.setIndex(index ++);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setOprStatus((short) 1);
				line.setRate(new BigDecimal(100));
				line.setName(cus.getName());
				line.setSex(cus.getSex());
				line.setCustomerType(cus.getCustomerType());
				line.setCertificate(cus.getCertificate());
				line.setCertificateType(cus.getCertificateType());
				line.setMobile(cus.getMobile());
				line.setLinkTel(cus.getLinkTel());
				line.setAddress(cus.getAddress());
				line.setCertificateAddress(cus.getCertificateAddress());
				line.setArtificialPerson(cus.getArtificialPerson());
				line.setTaxAddressTel(cus.getTaxAddressTel());
				line.setBankAccount(cus.getBankAccount());
				line.setCustomerContactOid(cus.getOid());
				line.setLicense(cus.getLicense());
				line.setParent(vo);
				das.add(line);
			}
			if(vo.getPropertyOwnerLine() != null){
				vo.getPropertyOwnerLine().addAll(das);
			} else {
				Set set = new LinkedHashSet();
				set.addAll(das);vo.setPropertyOwnerLine(set);
			}
			// 进行均分率的处理
			Collection propertyOwners = vo.getPropertyOwnerLine();
			if(propertyOwners != null){
				BigDecimal avg = BigDecimal.ONE, total = new BigDecimal("100");
				int poCount = 0, poCount2 = 0;
				for(Iterator it = propertyOwners.iterator(); it.hasNext();){
					PropertyOwnerLineVO l = (PropertyOwnerLineVO)it.next();
					if(l.getOprStatus() == 1 ||
							l.getOprStatus() == 2 || l.getOprStatus() == 0){
						poCount ++;
					}
				}
				BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
				if(poCountB.compareTo(BigDecimal.ZERO) != 0){
					avg = total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
				}
				for(Iterator it = propertyOwners.iterator(); it.hasNext();){
					PropertyOwnerLineVO l = (PropertyOwnerLineVO)it.next();
					if(l.getOprStatus() == 1 ||
							l.getOprStatus() == 2 || l.getOprStatus() == 0){
						if(poCount == ++ poCount2){
							l.setRate(total); break;
						} else {
							l.setRate(avg);
							total = total.subtract(avg);
						}
					}
				}
			}
		}
		addInitData("returnValue", true); 
	}

	/** 签约日期的变动 **/
	public void changeSubDate() throws BfpException, ParseException {
		this.setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		if(vo.getSaleVoucherType() == 2){
			ProjectSaleParameterVO projectSale = getProjectSaleParameter(vo);
			Date date2 = DateUtils.plusDay3(vo.getVoucherDate(), projectSale.getContractDate());
			vo.setShouldHandleDate(new java.sql.Date(date2.getTime()));
			Map map = new HashMap();
			map.put("shouldHandleDate", vo.getShouldHandleDate());
			addInitData("returnValue", Jacksons.toJson(map));
		} else {
			addInitData("returnValue", ""); 
		}
	}
	
	/** 单据日期的变动 **/
	public void changeVoucherDate() throws BfpException, ParseException {
		this.setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		String voucherDate = this.getParameter("voucherDate");
		if(!StringUtils.isEmpty(voucherDate)){
			Date vd = new SimpleDateFormat("yyyy-MM-dd").parse(voucherDate);
			vo.setVoucherDate(new java.sql.Date(vd.getTime()));
		}
		// 由认购单转来时，按来源单的应签约日期更新按时签约标识
		if(vo.getSaleVoucherType() == 3 && "A_SubscribeV".equals(vo.getSrcMClassOid())){
			SubscribeVVO sub = null;
			try {
				sub = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", vo.getSrcVoucherOid());
				if(sub != null && sub.getShouldHandleDate() != null){
					vo.setSignOnTime(sub.getShouldHandleDate().getTime() >= vo.getVoucherDate().getTime());
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		addInitData("returnValue", "true"); 
	}
	
	/** 按属性返回候选列表：产权人候选或可选优惠 **/
	public List getOwnerLineList(String property, Page page) {
		if("ownerLineList".equals(property)){
			SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
			if(vo != null){
				if(vo.getSaleOpporunity() == null || vo.getSaleOpporunity().getCustomer() == null) return null;
				String sql ="select line.foid oid, "
						+ "line.FNAME name,"
						+ "case line.fcustomerType when 1  then '个人' "
						+ "else '企业' end    customerType ,"
						// 证件类型
						+ "cerType.fName certificateType, "
						// 证件号码
						+ "line.fcertificate certificate, "
						// 手机号码
						+ "line.fmobile mobile,"
						// 固定电话
						+ "line.flinkTel linkTel"
						// 营业执照号
						+ ",line.flicense license"
						// 法人
						+ ",line.fartificialPerson artificialPerson  "
						+ "from tcustomerContactLine line  "
						+ "left join  tcertificateType cerType "
						+ "on line.fcertificateType=cerType.fOid  "
						+ "where fParent='"+escapeSqlLiteral(vo.getSaleOpporunity().getCustomer().getOid())+"' "
						+ " union all "
						+ " select line.foid oid, "
						+ "line.FNAME name,"
						+ "case line.fcustomerType when 1  then '个人' "
						+ "else '企业' end    customerType ,"
						// 证件类型
						+ "cerType.fName certificateType, "
						// 证件号码
						+ "line.fcertificate certificate, "
						// 手机号码
						+ " line.FMobile mobile,"
						// 固定电话
						+ "line.FLinkTel linkTel"
						// 营业执照号
						+ ",line.flicense license"
						// 法人
						+ ",line.fartificialPerson artificialPerson "
						+ " from TEQUITYMENLINE line "
						+ " left join  tcertificateType cerType "
						+ "on line.fcertificateType=cerType.fOid "
						+ " where fParent='"+(vo.getRowNumberVoucherID() == null ? "" : escapeSqlLiteral(vo.getRowNumberVoucherID().getOid()))+"'";
				
				Collection<PropertyOwnerLineVO> coll = vo.getPropertyOwnerLine();
				// Contacts already used by live owner rows are left out, so the same person cannot
				// be chosen twice. The union is wrapped in a subquery, so the filter applies to
				// both branches.
				if(coll != null && !coll.isEmpty()){
					String oids = "";
					for(PropertyOwnerLineVO line : coll){
						if(line.getOprStatus() != 3 
							   && !StringUtils.isEmpty(line.getCustomerContactOid())) {
							oids += escapeSqlLiteral(line.getCustomerContactOid()) + ",";
						}
					}
					if(!"".equals(oids)){
						oids = oids.substring(0, oids.length() - 1);
						sql = "select * from (" + sql + ") dd where dd.oid not in "+ StringUtils.commaStrToSqlInValue(oids);
					}
				}
				
				try {
					List list =  findBySQLMap(sql);
					return list;
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
		}else if("selectDiscountLine".equals(property)){
			SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
			boolean enableDailyDiscount = false;
			ProjectSaleParameterVO ps;
			try {
				ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
				enableDailyDiscount = ps.isEnableDailyDiscount();
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
			

			// 由认购单转来时，按来源单的应签约日期更新按时签约标识
			if(vo.getSaleVoucherType() == 3 && "A_SubscribeV".equals(vo.getSrcMClassOid())){
				SubscribeVVO sub = null;
				try {
					sub = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", vo.getSrcVoucherOid());
					if(sub != null && sub.getShouldHandleDate() != null){
						vo.setSignOnTime(sub.getShouldHandleDate().getTime() >= vo.getVoucherDate().getTime());
					}
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
			if(vo != null){
				SimpleDateFormat formart = new SimpleDateFormat("yyyy-MM-dd");
				String s = formart.format(vo.getVoucherDate() != null ? vo.getVoucherDate() : new Date(System.currentTimeMillis()));
				String c = formart.format(new Date());
				String discountTypeWhere = " and fdiscountType=1 ";
				String discountParamFilter = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("discountParamFilter")) ? "" : SystemParametersUtil.getInstance().getValue("discountParamFilter");
				String discountRemarkFilter = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("discountRemarkFilter")) ? "" : SystemParametersUtil.getInstance().getValue("discountRemarkFilter");
				String discountSqlFilter = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("discountSQLFilter")) ? "" : SystemParametersUtil.getInstance().getValue("discountSQLFilter");
				String filterSQL = "", paramFilterSQL = "",remarkFilterSQL ="", sqlFilterSQL = "";
				if(StringUtils.isNotEmpty(discountParamFilter) && StringUtils.isNotEmpty(discountRemarkFilter)){
					paramFilterSQL = 
							new StringBuilder()
								.append(" fdiscountParameter in (")
								.append(discountParamFilter)
								.append(") ")
								.toString();
					remarkFilterSQL = new StringBuilder()
										.append(" and ISNULL(dis.fRemark,'') like '%")
										.append(discountRemarkFilter)
										.append("%'")
										.toString();
					if(StringUtils.isNotEmpty(discountSqlFilter) && vo.getRoom() != null){
						sqlFilterSQL = discountSqlFilter.replace("房号", 
							new StringBuilder(" and FROOM = '")
								.append(escapeSqlLiteral(vo.getRoom().getOid()))
								.append("'")
								.toString());
					}
					filterSQL = 
							new StringBuilder()
								.append(" and (Case When ")
									.append( paramFilterSQL)
									.append( remarkFilterSQL)
									.append(sqlFilterSQL)
									.append(" then 1")
								.append(" When ISNULL(dis.fRemark,'') not like '%")
									.append(discountRemarkFilter)
									.append("%' " )
									.append("then 1 else 0 End) = 1")
								.toString();
				}
				if("SaleTransaction".equals(vo.getSrcMClassOid()) || "921305201407244201".equals(vo.getSrcMClassOid())){
					discountTypeWhere = " ";
				}
				String where = " and dis.fstatus=3 "+discountTypeWhere+" and "
						+ "(('"+s+"'>=dis.fbeginDate and ('"+s+"'<=dis.fendDate or dis.fendDate is null)) "
						+ "or ('"+c+"'>=dis.fbeginDate and ('"+c+"'<=dis.fendDate or dis.fendDate is null))  ) ";
				
				if(vo.getProject() != null){
					where += " and dis.fproject='"+escapeSqlLiteral(vo.getProject().getOid())+"'";
				}
				if(!enableDailyDiscount){
					// 剔除日折扣实时计算
					where +=" and dis.fenableDiscountAmount <> 1 ";
				}
				String select = 
					" select dis.foid oid, dis.fconditionFormula conditionFormula," +
					"dis.fdiscountName name , dis.fcalculFormula_name calculFormulaName," +
					"dis.fcalculFormula calculFormula, " +
					"dis.fbeginDate beginDate ,dis.fendDate endDate," +
					"dis.fremark remark," +
					" case dis.fdiscountMethod when 1 then '总价优惠' when 2 then '单价优惠' when 3 then '打折'when 4 then '减点'when 5 then '自定义折扣' end discountMethod" ;
				String sql = select +
					" from TDISCOUNTMANAGER dis " +
					"where  (fdiscountParameter=1 or (fdiscountParameter=4 and fconditionFormula is not null)) ";
				sql += where;
				// 默认全部查询
				if(StringUtils.isNotEmpty(discountParamFilter) && 
						(discountParamFilter.contains("1") || 
								discountParamFilter.contains("4") )){
					sql += filterSQL;
				}
				
				if(vo.getRoom() !=null && vo.getRoom().getBuilding() !=null){
					String where1 = where;
					where1 += " and 0 <> (select count(build.fBuildingOid) from " +
					" TDiscountManagerBuildingRel build " +
					" where build.fDiscountManagerOid=dis.foid and build.fBuildingOid='"+escapeSqlLiteral(vo.getRoom().getBuilding().getOid())+"') ";
					sql += " union all "+
						   select+
						   " from TDISCOUNTMANAGER dis " +
					 " where  fdiscountParameter=2 "+
					where1;
					if(StringUtils.isNotEmpty(discountParamFilter) && discountParamFilter.contains("2")){
						sql += filterSQL;
					}
				}
				if(vo.getRoom() !=null){
					String where2 = where;
					where2 += " and 0 <> (select count(build.fRoomOid) from " +
					" TDiscountManagerRoomRel build " +
					" where build.fDiscountManagerOid=dis.foid and build.fRoomOid='"+escapeSqlLiteral(vo.getRoom().getOid())+"') ";
					sql +=" union all "+
						   select+
						   " from TDISCOUNTMANAGER dis " +
					" where fdiscountParameter=3 "+
					where2;
					if(StringUtils.isNotEmpty(discountParamFilter) && discountParamFilter.contains("3")){
						sql += filterSQL;
					}
					
				}
				
				Collection<AddDiscountLineVO> coll = vo.getAddDiscountLine();
				if(coll != null && !coll.isEmpty()){
					String oids = "";
					for(AddDiscountLineVO line : coll){
						if(line.getOprStatus() != 3 && line.getDiscountName() != null){
							oids += escapeSqlLiteral(line.getDiscountName().getOid()) + ",";
						}
					}
					if(!"".equals(oids)){
						oids = oids.substring(0, oids.length() - 1);
						sql = "select * from (" + sql + ") dd where dd.oid not in "+ StringUtils.commaStrToSqlInValue(oids);
					}
				}
				
				try {
					List list =  findBySQLMap(sql);
					// 进行公式解析处理
					ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
					engine.setLoginNo(this.getLoginNo());
					for(Iterator it = list.iterator(); it.hasNext();){
						Map item = (Map) it.next();
						String calculFormula = (String) item.get("calculFormula");
						if("0".equals(calculFormula)){ 
							continue;
						}
						String conditionFormula = (String) item.get("conditionFormula");
						if(!StringUtils.isEmpty(conditionFormula)){
							calculFormula = conditionFormula+"?("+calculFormula+"):0";
						}
						// 有运算结果则保留不进行删除
						Number o = null;
						try {
							// 入口参数
							Map param = CollectionUtils.map()
									.put("roomVO", vo.getRoom())
									.put("subscribeVVO", vo)
									.put("customerVO", vo.getSaleOpporunity() == null ? null : vo.getSaleOpporunity().getCustomer())
									.put("saleOpporunityVO", vo.getSaleOpporunity())
									.get();
							o = (Number) engine.calExpression(calculFormula, param);
						} catch (Exception e){
						    o = null;
						}
						if(o != null && o.doubleValue() != 0){
							continue;
						}
						it.remove();
					}
					return list;
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/** 字符串常量中的单引号转义 **/
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * 根据销售团队名称，取销售团队对象
	 * 
	 * @throws BfpException
	 * @throws UnsupportedEncodingException
	 */
	public void updateSaleByGroup() throws UnsupportedEncodingException,
			BfpException {
		{
			this.setUiEvent(true);

			// 解析模型
			this.parseModeal();
			SubscribeVVO vo = (SubscribeVVO) getValueObject();

			String currentAccount = URLDecoder.decode(this
					.getParameter("name"), "UTF-8");
			if (currentAccount.indexOf("[") != -1) {
				String groupName = currentAccount.substring(currentAccount
						.indexOf("[") + 1, currentAccount.length() - 1);

				String projectC = "";
				if (vo.getProject() != null)
					projectC = " and (vo.project.oid='"
							+ vo.getProject().getOid().replace("'", "''")
							+ "' or vo.project is null or vo.project.oid in (select totalProject.oid from ProjectVO where oid='"
							+ vo.getProject().getOid().replace("'", "''") + "'))";
				else
					projectC = " and vo.project is null ";

				String staffOid = this.getParameter("oid");

				if (!StringUtils.isEmpty(staffOid)) {
					String hql = "from  StaffVO  vo where vo.oid='"
							+ staffOid.replace("'", "''") + "' ";
					Collection coll = vo.getSubscribeSalesLine();
					SubscribeSalesLineVO curVO = null;
					String rowid = "" + getParameter("rowid");
					if (coll != null) {
						Iterator rowIt = coll.iterator();
						while (rowIt.hasNext()) {
							SubscribeSalesLineVO line = (SubscribeSalesLineVO) rowIt.next();
							if (line != null && rowid.equals(line.getOid())) {
								curVO = line;
								break;
							}
						}
					}
					if (curVO != null) {
						List list = (List) InvokeCtrlService("findByHQL", hql,
								String.class);
						StaffVO gro = (StaffVO) list.get(0);
						curVO.setSale(gro);
					}
				}

				String hql = "from  SaleGroupVO  vo where vo.publicGroup=0 and vo.name='"
						+ groupName.replace("'", "''") + "' " + projectC;

				List list = (List) InvokeCtrlService("findByHQL", hql,
						String.class);

				if (list != null && !list.isEmpty()) {
					SaleGroupVO gro = (SaleGroupVO) list.get(0);
					addInitData("returnValue", "" + gro.getName() + ","
							+ gro.getCode() + "," + gro.getOid() + "");
					return;
				}

			}

		}
	}

	/**
	 * 设置子表编辑列的下拉选项
	 */
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params)
			throws BfpException {
		if ("subscribeSalesLine".equals(property)) {
			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if (jsonArray != null)
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);

					if ("sale".equals(jsonObject.get("name"))) {
						JSONObject sales = (JSONObject) jsonObject
								.get("editoptions");

						StringBuffer options = new StringBuffer(":;");
						SubscribeVVO vo = (SubscribeVVO) getValueObject();
						if (vo != null) {
							String projectCon = "";
							if (vo.getProject() != null) {
								projectCon = " and (par.fproject='"
										+ vo.getProject().getOid().replace("'", "''")
										+ "' or par.fproject is null or par.fproject in (select ftotalProject from TProject where foid='"
										+ vo.getProject().getOid().replace("'", "''") + "'))";
							} else {
								projectCon = " and par.fproject is null ";
							}
							String companyCon = "";
							if (vo.getCompany() != null)
								companyCon = " and par.fcompanyOid='"
										+ vo.getCompany().getOid().replace("'", "''") + "'";
							else
								companyCon = " and par.fcompanyOid='"
										+ this.getCompany().getOid() + "'";

							String sql = "  select line.fprojectStaff,sysc.Tname+'['+par.fname+']'  "
									+ " from tSaleGroupMemberLine line "
									+ " left join TSysCoreStaff sysc on line.fprojectStaff=sysc.TOID  "
									+ " left join tSaleGroup  par on line.fParent=par.foid  "
									+ " where 1=1 and par.fpublicGroup=0 "
									+ companyCon + projectCon;
							List staffs = (List) InvokeCtrlService("findBySQL",
									sql, String.class);
							List staffoids = CollectionUtils.backListbyCode(
									staffs, new String[] { "oid", "name" });

							if (staffoids != null && !staffoids.isEmpty()) {
								for (int j = 0; j < staffoids.size(); j++) {
									Map map1 = (Map) staffoids.get(j);
									String oid = (String) map1.get("oid");
									String name = (String) map1.get("name");
									options.append(oid).append(":").append(
											name).append(";");
								}
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
								sales.put("value", options.toString());
							}
						}

					}
				}

			return map;
		}
		
		if ("subscribeVLine".equals(property)) {
			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if (jsonArray != null)
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);

					if ("moneyName".equals(jsonObject.get("name"))) {
						JSONObject moneyNames = (JSONObject) jsonObject
								.get("editoptions");

						SubscribeVVO vo = (SubscribeVVO) getValueObject();
						ProjectSaleParameterVO projectSale=getProjectSaleParameter(vo);
					     String where="";
					     if(projectSale.isEnableFitAmount()) {
					    	  where=where+",105";
					     }
					     if(projectSale.isEnableSidePrice()) {
					    	  where=where+",106";
					     }
						String sql = "select foid oid ,fname name from tmoneyName where fstatus=3 and fcompanyOid in('_DefaultCompanyOId','"+vo.getCompany().getOid().replace("'", "''")+"') and finExpenseType="+2+" "
								+" and finExpenseProperty in ("+InExpensePropertyCon.getSaleRoomType()+") order by fcode asc";
						List list = findBySQLMap(sql);

						if (list != null && !list.isEmpty()) {
							StringBuffer options = new StringBuffer("");
							for (int j = 0; j < list.size(); j++) {
								Map moneyName = (Map) list.get(j);
								moneyName.get("name");
								 options.append(moneyName.get("oid")).append(":").append(
										moneyName.get("name")).append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
								moneyNames.put("value", options.toString());
							}
						}

					}
				}

			return map;
		}

		if ("addDiscountLine".equals(property)) {
			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if (jsonArray != null)
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);

					if ("baseRow".equals(jsonObject.get("name"))) {
						JSONObject baseRow = (JSONObject) jsonObject
								.get("editoptions");
						String value = ":";
						for (int c = 0; c < 20; c++) {
							value += ";" + c + ":" + c;
						}
						baseRow.put("value", value);

					}
				}
			return map;
		}

		else

			return super.getJqGridEditModel(property, params);
	}

	/**
	 * 根据收款方式处理优惠列表中的数据(包括清空以及对应的优惠金额重新计算)
	 */
	public void changePaymentMode() throws BfpException {
		this.setUiEvent(true);

		// 解析模型
		this.parseModeal();
		SubscribeVVO vo = (SubscribeVVO) getValueObject();
		
		Collection lines = vo.getAddDiscountLine();
		if (vo.getOprStatus() == 1 && lines != null)
			lines.clear();

		if (lines != null) {
			ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil
					._singleton().getBean("expressionDomain");
			engine.setLoginNo(getLoginNo());

			Iterator it = lines.iterator();
			while (it.hasNext()) {
				AddDiscountLineVO item = (AddDiscountLineVO) it.next();
				String calculFormula = item.getDiscountName() != null ? item
						.getDiscountName().getCalculFormulaStr() : item
						.getCalculFormula();
				if ("0".equals(calculFormula))
					continue;

				Number o = null;
				try {
					Map param = CollectionUtils.map().put("roomVO",
							vo.getRoom()).put("subscribeVVO", vo).put(
							"customerVO",
							vo.getSaleOpporunity() == null ? null : vo
									.getSaleOpporunity().getCustomer()).put(
							"saleOpporunityVO", vo.getSaleOpporunity()).get();
					o = (Number) engine.calExpression(calculFormula, param);

				} catch (Exception e) {
					o = null;
				}

				if (o == null || o.doubleValue() == 0
						) {
					if (item.getOprStatus() == 2) {
						item.setOprStatus((short) 3);
					} else if (item.getOprStatus() == 3) {
						item.setOprStatus((short) 2);
					} else {
						it.remove();
					}

				}
			}

		}
		Map map = new HashMap();
		map.put("col", "false");

		if (vo.getPaymentMode() != null
				&& (vo.getPaymentMode().getType() == 2
						|| vo.getPaymentMode().getType() == 3 || vo
						.getPaymentMode().getType() == 4)) {

			map.put("col", "true");

		}
		autoIntoDiscountByRoom(vo, vo.getRoom());
		addInitData("returnValue", Jacksons.toJson(map));
	}
	
	public void showLoanInfoColumn() throws BfpException {
		this.setUiEvent(true);

		// 解析模型
		this.parseModeal();
		SubscribeVVO vo = (SubscribeVVO) getValueObject();

		Map map = new HashMap();
		map.put("col", "false");

		if (vo.getPaymentMode() != null
				&& (vo.getPaymentMode().getType() == 2
						|| vo.getPaymentMode().getType() == 3 || vo
						.getPaymentMode().getType() == 4))

			map.put("col", "true");
		
		// 系统参数ChengduSaveCheck为1时也显示该列
		String ChengduSaveCheck = SystemParametersUtil.getInstance()
				.getValue("ChengduSaveCheck");
		if (StringUtils.isNotEmpty(ChengduSaveCheck) && ChengduSaveCheck.equals("1")) {
			map.put("col", "true");
		}

		addInitData("returnValue", Jacksons.toJson(map));
	}
	
	// 根据日期类型转换日期
	public Date getDateTypeBySaleType(SubscribeVVO vo, int type)
			throws BfpException {

		// 根据认购单的单据类型转换日期
		String sql = "";

		if (vo.getSaleVoucherType() == 2) {
			if (type == 1) {// 开定金日期
				sql = "select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=1  and fstatus in (2,3) and froom ='"
						+ vo.getRoom().getOid().replace("'", "''") + "'";

				List list = findBySQLMap(sql);
				if (list != null && !list.isEmpty()) {
					Map map = (Map) list.get(0);
					Date date = (Date) map.get("voucherDate");
					return date;
				} else {
					return vo.getVoucherDate();
				}

			} else if (type == 2) {// 认购日期
				return vo.getVoucherDate();
			} else if (type == 3) {// 签约日期
				return vo.getShouldHandleDate();
			} else if (type == 4) {// 办理日期
				return null;
			}
		} else if (vo.getSaleVoucherType() == 3) {
			if (type == 1) {// 开定金日期
				sql = "select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=1  and fstatus in (2,3) and froom ='"
						+ vo.getRoom().getOid().replace("'", "''") + "'";
				List list = findBySQLMap(sql);
				if (list != null && !list.isEmpty()) {
					Map map = (Map) list.get(0);
					Date date = (Date) map.get("voucherDate");
					return date;

				} else {
					return vo.getVoucherDate();
				}
			} else if (type == 2) {// 认购日期
				sql = "select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=2  and fstatus in (2,3) and froom ='"
						+ vo.getRoom().getOid().replace("'", "''") + "'";
				List list = findBySQLMap(sql);
				if (list != null && !list.isEmpty()) {
					Map map = (Map) list.get(0);
					Date date = (Date) map.get("voucherDate");
					return date;

				} else {
					return vo.getVoucherDate();
				}
			} else if (type == 3) {// 签约日期
				return vo.getVoucherDate();
			} else if (type == 4) {// 办理日期
				return vo.getShouldHandleDate();
			}
		}

		return null;
	}
	
	/**
	 * 计算付款明细的批量调整比例
	 * 
	 * @throws BfpException
	 */
	public void calculPaymentLineRate() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();

		if (this.getValueObject() == null)
			return;

		if (!(this.getValueObject() instanceof SubscribeVVO))
			return;

		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		PaymentModeVO payMode = vo.getPaymentMode();
		if (payMode == null) {
			return;
		}
		

		// 重新计算付款明细金额
		List listParam = new ArrayList();
		listParam.add(new ServiceParam(vo.getSubscribeVLine(),
				Collection.class));
		listParam.add(new ServiceParam(vo, SubscribeVVO.class));
		Collection colls = (Collection) this.InvokeCtrlService(
				"calSubscribevAmount", listParam);
		vo.setSubscribeVLine(colls);		
		
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo, BfpValueObject.class));
		serviceParamList.add(new ServiceParam(payMode,
				PaymentModeVO.class));

		Map map = (Map) this.InvokeCtrlService("calculPaymentLineRate",
				serviceParamList);
		//遍历认购的子线，按oid设置比例
		if (colls != null) {
			Iterator it = colls.iterator();
			while (it.hasNext()) {
				SubscribeVLineVO line = (SubscribeVLineVO) it.next();
				line.setRate((BigDecimal) map.get(line.getOid()));
			}
		}

		Map returnMap = new HashMap();
		returnMap.put("rateLine", map);//百分比
		returnMap.put("newBankName", vo.getBankName());//银行
		addInitData("returnValue", Jacksons.toJson(returnMap));
	}
	
	/**
	 * 根据编辑行重新计算付款明细，总额与房屋总额的差异自动加到分期的款项中
	 * 
	 * @throws BfpException
	 */
	public void calSubscribevAfterEdit() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();

		if (this.getValueObject() == null) {
			return;
		}

		if (!(this.getValueObject() instanceof SubscribeVVO)) {
			return;
		}

		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		PaymentModeVO payMode = vo.getPaymentMode();
		if (payMode == null) {
			return;
		}
		String editRowOid = this.getParameter("editRowOid");
		
		if (StringUtils.isEmpty(editRowOid)) {
			return;
		}
		String autoCalPayPlan = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("autoCalPayPlan"))?"":SystemParametersUtil.getInstance().getValue("autoCalPayPlan");
		if(autoCalPayPlan.equals("1")){
			//数据准备：累计计划金额，找出编辑行及最大序号
			BigDecimal sumPlan=BigDecimal.ZERO;
			int maxIndex=1;
			boolean planIsLoan=false;
			String diffOid="";
			SubscribeVLineVO editItem=null;
			Collection<SubscribeVLineVO> planList=vo.getSubscribeVLine();
			if(planList!=null&&!planList.isEmpty()) {
				//遍历付款明细，求出最大的序号及计划总额
				for(SubscribeVLineVO planItem:planList) {
					if(planItem.getOprStatus()!=3) {
						if(",1,2,3,4,81,".contains(","+planItem.getMoneyName().getInExpenseProperty()+",")) {
							sumPlan=sumPlan.add(planItem.getAmount());
						}
						if(editRowOid.equals(planItem.getOid())) {
							editItem=planItem;
							if(",2,3,".contains(","+planItem.getMoneyName().getInExpenseProperty()+",")) {
								planIsLoan=true;
							}
						}
						if(planItem.getIndex()>maxIndex) {
							maxIndex=planItem.getIndex();
						}
					}
				}
				if(planIsLoan) {
					for(SubscribeVLineVO planItem:planList) {
						if(planItem.getOprStatus()!=3) {
							if(",1,4,".contains(","+planItem.getMoneyName().getInExpenseProperty()+",")) {
								diffOid=planItem.getOid();
							}
						}
					}
					//从选出的款项中扣减差额
					for(SubscribeVLineVO planItem:planList) {
						if(planItem.getOprStatus()!=3) {
							if(planItem.getOid().equals(diffOid)) {
								planItem.setAmount(planItem.getAmount().subtract(sumPlan.subtract(vo.getSaleRoomAmount())));
							}
						}
					}
				}else {
					if(vo.getSaleRoomAmount().compareTo(sumPlan)==1&&editItem!=null) {
						//增加新的行
						SubscribeVLineVO line=(SubscribeVLineVO)this.createNewDetailValueObject(getMClass(new SubscribeVLineVO().getMClassCode()));
						line.setOid(ObjectIdGenerator.generateId(org.evlaren.core.controller.ServiceContext._singleton().getConnection(this.getLoginNo())));
						// The new line takes the index after the highest among active lines.
						// maxIndex starts at 1, so with no higher index the new line gets index 2.
						line.setIndex(++maxIndex);
						line.setPeriods("");
						line.setMoneyName(editItem.getMoneyName());
						line.setOprStatus((short) 1);
						line.setStatus((short) 3);
						line.setCreateTime(new Timestamp(System.currentTimeMillis()));
						line.setEditStatus("新建");
						line.setPlanDate(editItem.getPlanDate());
						line.setAmount(vo.getSaleRoomAmount().subtract(sumPlan));
						vo.getSubscribeVLine().add(line);
					}
				}
			}
		}

		addInitData("returnValue", true);
	}

	/**
	 * 根据付款方式明细生成付款计划明细
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public void calculPaymentModeByLine(SubscribeVVO vo) throws BfpException {
		PaymentModeVO payMode = vo.getPaymentMode();
		if (payMode == null)
			return;
		Collection<PaymentModeLineVO> coll = payMode.getPaymentModeLine();
		Map paymentModeMap = new HashMap();

		BigDecimal bindContractAttaMoney =BigDecimal.ZERO;// 绑定合同的附属房金额

			Collection<SubscribeAttachingRoomVO> atts = vo.getSubscribeAttachingRoom();
			
			if (atts != null && !atts.isEmpty()) {
				ProjectSaleParameterVO setting = SaleManagementUtils.getParameterSetting(
						vo.getCompany().getOid(),
						vo.getProject().getOid());
				setting.getDefaultAttachMoneyNameLine();
				for (SubscribeAttachingRoomVO att : atts) {
					if (att.isBindContract() 
							&& att.getOprStatus()!=3
							&& att.getSubscribeMoney().compareTo(BigDecimal.ZERO)>0) {
						bindContractAttaMoney=bindContractAttaMoney.add(att.getSubscribeMoney());
					}
				}
			}
		
		
		if (coll != null) {
			short loanAccuracy = payMode.getLoanAccuracy();
			short fundAccuracy = payMode.getFundAccuracy();

			BigDecimal djAmount = BigDecimal.ZERO;
			String djOid = "";
			String wcOid = "";
			String hql = "";
			BigDecimal contractAmount = vo.getContractAmountSubAttAmout();
			contractAmount=contractAmount.add(bindContractAttaMoney);
			BigDecimal otAmount = BigDecimal.ZERO;
			List list = new ArrayList();
			List datas = new ArrayList(coll);
			CollectionUtils.sort(datas, "index", false);

			int lineInd = 1;
			for (int i = 0; i < datas.size(); i++) {
				PaymentModeLineVO payLine = (PaymentModeLineVO) datas.get(i);
				MoneyNameVO moneyName = payLine.getMoneyName();
				short paDate = payLine.getPaymentDateBenchmark();
				String sql = "";
				Date date;
				Date planDate =null;
			
				switch (paDate) {
				case 1:
					date = this.getDateTypeBySaleType(vo, 1);
					if(date!=null){
						if (payLine.getDays() != 0) {
							planDate = DateUtils.plusDay3(date, payLine.getDays());
						}else if (payLine.getMonths() != 0) {
							planDate = DateUtils.plusMonths(date, payLine.getMonths());
						}else {
							planDate = date;
						}
					}
					
					break;
				case 2:
					
					
					date = this.getDateTypeBySaleType(vo, 2);
					if(date!=null){
						if (payLine.getDays() != 0) {
							planDate = DateUtils.plusDay3(date, payLine.getDays());
						}else if (payLine.getMonths() != 0) {
							planDate = DateUtils.plusMonths(date, payLine.getMonths());
						}else {
							planDate =date;
						}
					}
					
					break;
					
				case 3:
					
					
					date = this.getDateTypeBySaleType(vo, 3);
					if(date!=null){
						if (payLine.getDays() != 0) {
							planDate = DateUtils.plusDay3(date, payLine.getDays());
						}else if (payLine.getMonths() != 0) {
							planDate = DateUtils.plusMonths(date, payLine.getMonths());
						}else {
							planDate =date;
						}
					}
					
					break;	
					
				case 4:
					
					
					date = this.getDateTypeBySaleType(vo, 4);
					if(date!=null){
						if (payLine.getDays() != 0) {
							planDate = DateUtils.plusDay3(date, payLine.getDays());
						}else if (payLine.getMonths() != 0) {
							planDate = DateUtils.plusMonths(date, payLine.getMonths());
						}else {
							planDate =date;
						}
					}
					break;
					
				default:
					break;
				}	

				BigDecimal rowBigDecimal = BigDecimal.ZERO;
				BigDecimal sumRowBigDecimal = BigDecimal.ZERO;

				if (6 == moneyName
						.getInExpenseProperty()) {
					sql = new StringBuilder(
							"select fcalculFormula cals from TCollectionFeeSetting  where fmoneyName='")
							.append(quoteLiteral(moneyName.getOid())).append("' and fproject='")
							.append(quoteLiteral(vo.getProject().getOid())).append("'")
							.toString();
					List cals = this.findBySQLMap(sql);
					if (cals != null && !cals.isEmpty()) {
						Map cal = (Map) cals.get(0);
						if (cal != null) {
							String str = (String) cal
									.get("cals");
							if (!StringUtils.isEmpty(str)) {
								ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil
										._singleton().getBean(
												"expressionDomain");
								engine.setLoginNo(getLoginNo());
								Map param = CollectionUtils
										.map()
										.put("subscribeVVO", vo)
										.put("saleOpporunityVO",
												vo.getSaleOpporunity())
										.put("customerVO",
												vo.getSaleOpporunity() != null ? vo
														.getSaleOpporunity()
														.getCustomer() : null)
										.put("roomVO", vo.getRoom()).get();

								Object obj = BigDecimal.ZERO;
								try {
									obj = engine
											.calExpression(str, param);
								} catch (Exception e) {
									e.printStackTrace();
									obj = BigDecimal.ZERO;
								}
								if (obj instanceof java.lang.Number) {
									rowBigDecimal = new BigDecimal(obj
											.toString());
								}
							}
						}
					} else {
						rowBigDecimal = payLine.getMoney();
					}

				} else {
					if(BigDecimal.ZERO.compareTo(payLine.getMoney()) != 0){
						rowBigDecimal = payLine.getMoney();
					}else{
						BigDecimal rate = payLine.getRate();
						
						rowBigDecimal = NumberUtils.div((contractAmount.multiply(rate)),
								new BigDecimal("100"), 2);
					}
					

					if (81 == moneyName
							.getInExpenseProperty()) {
						djAmount = djAmount.add(rowBigDecimal);
					}
				}

				String firstOid = "";

				for (int j = 0; j < payLine.getPeriods(); j++) {
					SubscribeVLineVO line = (SubscribeVLineVO) createNewDetailValueObject(getMClass(new SubscribeVLineVO()
							.getMClassCode()));
					line.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(getLoginNo())));
					line.setIndex(lineInd++);
					line.setPeriods(payLine.getPeriods() > 1 ? (j + 1) + "" : "");
					line.setMoneyName(moneyName);
					line.setOprStatus((short) 1);
					line.setStatus((short) 3);
					line.setCreateTime(new Timestamp(System.currentTimeMillis()));
					line.setEditStatus("新建");
					if (moneyName.getInExpenseProperty() == 2) {
						line.setBank(payMode.getLoanBank());
					} else if (moneyName.getInExpenseProperty() == 3) {
						line.setBank(payMode.getFundBank());
					}

					if (payLine.isRemoveEarnest() && j == 0) {
						djOid = line.getOid();
					}
					if (payLine.isAddError() && j == 0) {
						wcOid = line.getOid();
					}
					if (j == 0) {
						firstOid = line.getOid();
					}
					if (planDate != null) {
						if (payLine.getPeriods() > 1) {
							Date newPlanDate =null;
							if(payLine.getPaymentDay()>0 ){
								 newPlanDate =DateUtils.getDateByDay(DateUtils.plusMonths(planDate, payLine.getMonthly() * j), payLine.getPaymentDay());
							}else{
								 newPlanDate = DateUtils.plusMonths(planDate, payLine.getMonthly() * j);
							}
							line.setPlanDate(new java.sql.Date(newPlanDate.getTime()));
						} else {
							line.setPlanDate(new java.sql.Date(planDate.getTime()));
						}
					}

					BigDecimal rowz = NumberUtils
							.div(rowBigDecimal,
									new BigDecimal(payLine.getPeriods()), 2);
					rowz = LoanPrecisionCon.calAmountByAccuracy(rowz,
							payLine.getLoanAccuracy());
					line.setAmount(rowz);
					if (payLine.getPeriods() > 1) {
						if (j != 0) {
							sumRowBigDecimal = sumRowBigDecimal.add(rowz);
						}
						// 最后一期时，把分摊的尾差放到第一期
						if (j != 0 && j == payLine.getPeriods() - 1) {
							SubscribeVLineVO firstLine = (SubscribeVLineVO) CollectionUtils
									.fetchFirst(list, "'"+firstOid + "'.equals(oid)");
							otAmount = otAmount.subtract(firstLine.getAmount());
							firstLine.setAmount(rowBigDecimal
									.subtract(sumRowBigDecimal));

							otAmount = otAmount.add(rowBigDecimal
									.subtract(sumRowBigDecimal));
						}
					}
					if (!InExpensePropertyCon.getRoomMoneyNameType().contains(
							String.valueOf(moneyName.getInExpenseProperty()))) {
						line.setReplaceMoney("1");
					} else {
						otAmount = otAmount.add(line.getAmount());
					}
					list.add(line);
				}
					
			}
			SubscribeVLineVO wdLine = (SubscribeVLineVO) CollectionUtils
					.fetchFirst(list, "'"+djOid + "'.equals(oid)");
			if (wdLine != null) {	
				wdLine.setAmount(wdLine.getAmount().subtract(djAmount));
				otAmount = otAmount.subtract(djAmount);
	
			}
			wdLine = (SubscribeVLineVO) CollectionUtils.fetchFirst(list,
					"'"+wcOid + "'.equals(oid)");
			if (wdLine != null) {
				if (datas != null && datas.size() == 1
						&& wdLine.getMoneyName() != null
						&& wdLine.getMoneyName().getInExpenseProperty() == 81) {	
		
				} else {
				BigDecimal wcAmount = contractAmount.subtract(otAmount);
				wdLine.setAmount(wdLine.getAmount().add(wcAmount));
				}
			}
			if(BigDecimal.ZERO.compareTo(vo.getFitmentTotalPrice())!=0 && !vo.isFitmentBindContract())
				 {
				SubscribeVLineVO line =(SubscribeVLineVO)createNewDetailValueObject(getMClass(new SubscribeVLineVO()
						.getMClassCode()));
				line.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(getLoginNo())));

				line.setIndex(list.size() + 1);
				line.setOprStatus((short) 1);
				line.setStatus((short) 3);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setEditStatus("新建");
				hql = "from MoneyNameVO vo where vo.status=3 and vo.inExpenseProperty=106";
				List<MoneyNameVO> moneyNames = this.findByHQL(hql);
				if(moneyNames!=null && !moneyNames.isEmpty())
				{
					line.setMoneyName(moneyNames.get(0));
				}
				SubscribeVLineVO linen=(SubscribeVLineVO)CollectionUtils.fetchFirst(list,"1==moneyName.inExpenseProperty");
				if(linen!=null){
					line.setPlanDate(linen.getPlanDate());
				}else{
					linen=(SubscribeVLineVO)CollectionUtils.fetchFirst(list,"4==moneyName.inExpenseProperty");
					if(linen!=null){
						line.setPlanDate(linen.getPlanDate());
					}
				}
				line.setAmount(vo.getFitmentTotalPrice());
				list.add(line);
			}
			
			if(atts!=null && !atts.isEmpty())
			{
				ProjectSaleParameterVO setting = SaleManagementUtils.getParameterSetting(
						vo.getCompany().getOid(),
						vo.getProject().getOid());
				Collection attachMoneyNames = setting.getDefaultAttachMoneyNameLine();
				for(SubscribeAttachingRoomVO att : atts)
				{
					if(!att.isBindContract() 
							&& att.getOprStatus()!=3
							&& att.getSubscribeMoney().compareTo(BigDecimal.ZERO)>0){
					RoomVO r = att.getRoom();
					SubscribeVLineVO line =(SubscribeVLineVO)createNewDetailValueObject(getMClass(new SubscribeVLineVO()
							.getMClassCode()));
					line.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(getLoginNo())));

					line.setIndex(list.size() + 1);
					line.setPeriods("");
					line.setOprStatus((short) 1);
					line.setStatus((short) 3);
					line.setCreateTime(new Timestamp(System.currentTimeMillis()));
					line.setEditStatus("新建");
					if(attachMoneyNames!=null)
					{
						DefaultAttachMoneyNameLineVO amnLine=(DefaultAttachMoneyNameLineVO)CollectionUtils.fetchFirst(attachMoneyNames, "'"+r.getPropertyType().getOid()+"'.equals(propertyType.oid)");
						if(amnLine!=null)
						{
							line.setMoneyName(amnLine.getMoneyName());
						}
					}
					
					line.setRemark("附属房屋【"+r.getName()+"】的付款计划!");
					SubscribeVLineVO linen=(SubscribeVLineVO)CollectionUtils.fetchFirst(list,"1==moneyName.inExpenseProperty");
					if(linen!=null){
						line.setPlanDate(linen.getPlanDate());
					}else{
						linen=(SubscribeVLineVO)CollectionUtils.fetchFirst(list,"4==moneyName.inExpenseProperty");
						if(linen!=null){
							line.setPlanDate(linen.getPlanDate());
						}
					}
					line.setAmount(att.getSubscribeMoney());
					list.add(line);
				  }
				}
				
			}
			
			//用以配合合同
			if (BigDecimal.ZERO.compareTo(vo.getSideAgreementAmount()) != 0) {
				SubscribeVLineVO line = (SubscribeVLineVO) createNewDetailValueObject(getMClass(new SubscribeVLineVO()
						.getMClassCode()));
				line.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(getLoginNo())));

				line.setIndex(list.size() + 1);
				line.setOprStatus((short) 1);
				line.setStatus((short) 3);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setEditStatus("新建");
				hql = "from MoneyNameVO vo where vo.status=3 and vo.inExpenseProperty=105";
				List<MoneyNameVO> moneyNames = this.findByHQL(hql);
				if(moneyNames!=null && !moneyNames.isEmpty())
				{
					line.setMoneyName(moneyNames.get(0));
				}
				SubscribeVLineVO linen=(SubscribeVLineVO)CollectionUtils.fetchFirst(list,"1==moneyName.inExpenseProperty");
				if(linen!=null){
					line.setPlanDate(linen.getPlanDate());
				}else{
					linen=(SubscribeVLineVO)CollectionUtils.fetchFirst(list,"4==moneyName.inExpenseProperty");
					if(linen!=null){
						line.setPlanDate(linen.getPlanDate());
					}
				}
				line.setAmount(vo.getSideAgreementAmount());
				list.add(line);
			}

			CollectionUtils.sort2(list, "planDate", false);

			int index = 1;
			for (int i = 0; i < list.size(); i++) {
				SubscribeVLineVO line = (SubscribeVLineVO) list.get(i);
				if(line.getOprStatus()!=3){
					line.setIndex(index++);
				}
				
			}

			if (vo.getSubscribeVLine() == null) {
				vo.setSubscribeVLine(new LinkedHashSet(list));
			} else {
				vo.getSubscribeVLine().addAll(list);
			}

			List listParam = new ArrayList();
			listParam.add(new ServiceParam(vo.getSubscribeVLine(),
					Collection.class));
			listParam.add(new ServiceParam(vo, SubscribeVVO.class));
			Collection colls = (Collection) this.InvokeCtrlService(
					"calSubscribevAmount", listParam);

			vo.setSubscribeVLine(colls);
		}

	}
	
	

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		getBfpActivityContext().put("lockOid", null);
		return super.save(bfpValueObject);
	}
	
	public void intoSubscribevLineByVO(SubscribeVVO vo,short oprStatus) throws BfpException{
		
		if(null != vo.getRoom() && null != vo.getSaleOpporunity()){
			
			if(vo.getSaleVoucherType()==3){ //把认购日期放入参数中  以便计算付款计划
				List lists=this.findBySQLMap("select fvoucherDate voucherDate from TSubscribeV where froom='"+quoteLiteral(vo.getRoom().getOid())+"' and fsaleOpporunity='"+quoteLiteral(vo.getSaleOpporunity().getOid())+"' and fSaleVoucherType=2");
				if(lists!=null&&lists.size()>0){
					Map item=(Map)lists.get(0);
					Timestamp t=(Timestamp)item.get("voucherDate");
					vo.setAddInfo("subDate", new java.sql.Date(t.getTime()));//这里传参
				}
			}
			
			
			String hql = "from SubscribeVLineVO vo where vo.room.oid='"+quoteLiteral(vo.getRoom().getOid())+"' and vo.saleOpporunity.oid='"+quoteLiteral(vo.getSaleOpporunity().getOid())+"'";
			List<SubscribeVLineVO> list = this.findByHQL(hql);
			if(list!=null){
				CollectionUtils.sort2(list, "planDate", false);
				int index = 1;
				for(SubscribeVLineVO line : list){
					line.setIndex(index++);
					if(oprStatus == 0){
						line.setEditStatus("查看");
					}else{
						line.setEditStatus("修改");
					}
					
					line.setOprStatus(oprStatus);
				}
				vo.setSubscribeVLine(new LinkedHashSet(list));
				
				List listParam = new ArrayList();
				listParam.add(new ServiceParam(vo.getSubscribeVLine(), Collection.class ));
				listParam.add(new ServiceParam(vo, SubscribeVVO.class ));
				Collection colls = (Collection) this.InvokeCtrlService("calSubscribevAmount", listParam);
				
				vo.setSubscribeVLine(colls);
				
			}
		}
	}
	
	

	
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public void generatePaymentPlan()throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		SubscribeVVO vo = (SubscribeVVO) getValueObject();
		this.clearAllDetailebyProperty(vo, "subscribeVLine");
		this.calculPaymentModeByLine(vo);
		this.addInitData("returnValue", true);
	}

	 public List getOwnerLineTitle(){
		 List titleList = new ArrayList();
		   TableTitle tt = new TableTitle();
		   tt.setName("primary_oid");tt.setDisplay("hidden");
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("name");tt.setDisplay("名称");tt.setWidth(80);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("customerType");tt.setDisplay("类型");tt.setWidth(50);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("certificateType");tt.setDisplay("证件类型");tt.setWidth(80);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("certificate");tt.setDisplay("证件号码");tt.setWidth(120);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("mobile");tt.setDisplay("手机");tt.setWidth(90);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("linkTel");tt.setDisplay("备用电话");tt.setWidth(80);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("license");tt.setDisplay("社会信用编码");tt.setWidth(150);
		   titleList.add(tt);
		   tt = new TableTitle();
		   tt.setName("artificialPerson");tt.setDisplay("法人");tt.setWidth(80);
		   titleList.add(tt);
		 return titleList;
	 }
	 
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = getParameter("property") == null ? "" :
				getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ?
				property : params.getString("property");
		if("ownerLineList".equals(property)){
			List titles = (List)getBfpActivityContext()
					.get(params.getString("titleKey"));
			if (titles == null) {
				titles = getOwnerLineTitle();
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}else if("selectDiscountLine".equals(property)){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if (titles == null) {
				 titles = getDiscountTitle();
				 getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}else if("payMentRecord".equals(property)){
			List titles = this.getShowDetaileTitle("payMentRecord");
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		}else if("saleTransactionRecord".equals(property)){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if (titles == null) {
				 titles = getShowDetaileTitle("saleTransactionRecord");
				 getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}else if("customerTransRecord".equals(property)){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if (titles == null) {
				 titles = getShowDetaileTitle("customerTransRecord");
				 getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}     
		params.put("rownumbers", true);
		return super.getJqGridModel(params);
	}
	
	/**
     *  client request: get  detail list,
     */
	private List getShowDetaileList(String type) throws BfpException{
		SubscribeVVO vo = (SubscribeVVO)this.getValueObject();
		String roomOid =  vo.getRoom()==null?"":vo.getRoom().getOid();
	    String saleOid = vo.getSaleOpporunity()==null?"":vo.getSaleOpporunity().getOid();
		if("payMentRecord".equals(type)){
			boolean payVoucher  = "payVoucher".equals(this.getParameter("payMentType"));
			
		}else if("saleTransactionRecord".equals(type)){
			return null;
		}else if("customerTransRecord".equals(type)){
			String sql = new StringBuilder()
					.append("select")
					.append(" (case when sale.fstatus=2 then '提交' else '有效' end) status,")
					.append("sale.foid oid,")
					.append("ROW_NUMBER() over(order by sale.fvoucherDate ) ind,")
					.append("isnull(sale.fLoanType,0) loanType,")
					.append(" case sale.FSERVICESTATUS when 1 then '备案登记' when 2 then '预告登记' when 3 then '商业贷款' when 4 then '公积金贷款' when 5 then '房屋入住' when 6 then '产权办理'  end name,")
					.append(" case sale.FSERVICESTATUS when 1 then 'RecordCustomerService' when 2 then 'NoticeCustomerService' when 3 then 'LoanCustomerService' when 4 then 'LoanCustomerService' when 5 then 'CheckInCustomerService' when 6 then 'PropertCustomerService'  end activityCode,")
					.append(" sch.fname as scheduleName,")
					.append("case sch.fchildType when 1 then '未办理' when 2  then '办理中' when 3  then '已完成' end baProgress  ,")
					.append("sale.fVoucherDate voucherDate,")
					.append("staff.tname gestor,")
					.append("sale.fremark remark")
					.append(" from  TCustomerServiceForm sale ")
					.append(" left join tSaleOpporunity oppor on oppor.fOid=sale.FSALEOPPORUNITY ")
					.append(" left join TCUSTOMER cus on cus.fOid=oppor.FCUSTOMER ")
					.append(" left join tScheduleMaintain sch on sale.fschedule=sch.foid ")
					.append(" left join TSYSCORESTAFF staff on staff.TOID = sale.fgestor ")
					.append(" where sale.fStatus in (2,3) and sale.FROOM='").append(quoteLiteral(roomOid))
					.append("' and sale.fsaleOpporunity='").append(quoteLiteral(saleOid)).append("' ")
					.toString();
			List list  = this.findBySQLMap(sql);
			if(list==null||list.isEmpty()){
				return list;
			}
			Iterator it  = list.iterator();
			while(it.hasNext()){
				Map map  =(Map)it.next();
				Integer loanType  = (map.get("loanType")==null?0:(Integer)map.get("loanType"));
				String name =map.get("name")==null?"":(String)map.get("name");
				if(name.contains("贷款")){
					if(loanType.intValue()==1){
						map.put("name","商业贷款");
						continue;
					}
					 map.put("name","公积金贷款");
				}
				
			}
			return list;
		}
		return null;
		 
	}

	public void removeVoucherType() throws BfpException{
		setUiEvent(true);
		 String oid = this.getParameter("oid");
		 String type = this.getParameter("type");
		 List serviceParamList = new ArrayList() ;
		 serviceParamList.add(new ServiceParam(oid,String.class));
		 serviceParamList.add(new ServiceParam(type,String.class));
		 this.InvokeCtrlService("removeVoucherType",serviceParamList);
		 this.addInitData("returnValue","true");
		 
	}
	
	
	
	/**
	 * Escapes a value for use inside a single-quoted SQL string literal.
	 */
	private static String quoteLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Loads the sale transaction records of this voucher and numbers them.
	 */
	private List querySaleTransactionRecord() throws BfpException{
		SubscribeVVO vo = (SubscribeVVO)this.getValueObject();
		String sql = new StringBuilder().append("select")
		.append(" sale.foid oid,")
		.append("ROW_NUMBER() over(order by sale.fvoucherDate ) ind,")
		.append(" (case when sale.fStatus=2 then '提交' else '有效' end) status,")
		.append("sale.fVoucherId voucherId,")
		.append(" sale.fVoucherDate alterDate,")
		.append("case sale.ftransactionType when 1 then '退房' when 2 then '换房' when 3 then '价格变更' when 4 then '增减权益人' ")
		.append(" when 5 then '延期签约' when 6 then '延期付款' end alterType,") 
		.append(" reason.fName becauseCla,")
		.append(" sale.fRemark remark,")
		.append(" staff.TNAME gestor,")
		.append(" sale.fVoucherDate voucherDate")
		.append(" from tSaleTransaction sale")
		.append(" left join TSaleVoucherChangeReason reason on reason.fOid = sale.FCHANGEREASON")
		.append(" left join TSYSCORESTAFF staff on staff.TOID = sale.fgestor")
		.append(" where sale.fStatus in (2,3) and (sale.FSALEVOUCHEROID = '").append(quoteLiteral(vo.getOid()))
		.append("' or sale.foid='").append(quoteLiteral(vo.getSrcVoucherOid())).append("') order by sale.fVoucherDate desc").toString();
		List result  = this.findBySQLMap(sql);
		if(result==null||result.isEmpty()){
			return result;
		}
		for(int i=0;i<result.size();i++){
			Map item = (Map)result.get(i);
			item.put("index",(i+1)+"");
		}
		return result;
	}
	
	
	
	private List getShowDetaileTitle(String type){
		List titleList  = new ArrayList();
	    TableTitle tt  = new TableTitle();
	    tt  = new TableTitle();
	    tt.setDisplay("primary_oid");tt.setName("oid");tt.setHidden(true);
	    titleList.add(tt);
	    tt = new TableTitle();
		tt.setName("ind");tt.setDisplay("序号");tt.setWidth(40);
		titleList.add(tt);
		if("payMentRecord".equals(type)){
			tt = new TableTitle();
		    tt.setName("status");tt.setDisplay("状态");tt.setWidth(80);
		    titleList.add(tt);
			tt = new TableTitle();
		    tt.setName("payDate");tt.setDisplay("收款日期");tt.setWidth(80);
		    titleList.add(tt);
			if("sskx".equals(this.getParameter("payVoucher"))){
				tt = new TableTitle();
			    tt.setName("moneyName");tt.setDisplay("款项名称");tt.setWidth(80);
			    titleList.add(tt);
			    tt = new TableTitle();
			    tt.setName("attsetType");tt.setDisplay("结算方式");tt.setWidth(80);
			    titleList.add(tt);
			    tt = new TableTitle();
			    tt.setName("sxf");tt.setDisplay("手续费");tt.setFormat("##,###.00");
			    tt.setWidth(80);
			    titleList.add(tt);
			}else{
				tt = new TableTitle();
			    tt.setName("payStaff");tt.setDisplay("收款人");tt.setWidth(80);
			    titleList.add(tt);
			    tt = new TableTitle();
			    tt.setName("joinStaff");tt.setDisplay("交款人");tt.setWidth(80);
			    titleList.add(tt);
				tt = new TableTitle();
			    tt.setName("voucherType");tt.setDisplay("单据类型");tt.setWidth(80);
			    titleList.add(tt);
			    tt = new TableTitle();
			    tt.setName("piInfo");tt.setDisplay("票据信息");tt.setWidth(150);
			    titleList.add(tt);
			    tt = new TableTitle();
			    tt.setName("payAmount");tt.setDisplay("收款金额");tt.setFormat("##,###.00");
			    tt.setWidth(80);
			    titleList.add(tt);
			}
			tt = new TableTitle();
		    tt.setName("amount");tt.setDisplay("金额");tt.setFormat("##,###.00");
		    tt.setWidth(80);
		    titleList.add(tt);

		    tt = new TableTitle();
		    tt.setName("remark");tt.setDisplay("备注");tt.setWidth(200);
		    titleList.add(tt);
		}else if("saleTransactionRecord".equals(type)){
			tt = new TableTitle();
		    tt.setName("status");tt.setDisplay("状态");tt.setWidth(40);
		    titleList.add(tt);
			tt = new TableTitle();
			tt.setName("voucherId");tt.setDisplay("变更单号");tt.setWidth(100);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("alterDate");tt.setDisplay("变更日期");tt.setWidth(80);
			tt.setFormat("yyyy-MM-dd");
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("alterType");tt.setDisplay("变更类型");tt.setWidth(80);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("becauseCla");tt.setDisplay("原因分类");tt.setWidth(80);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("gestor");tt.setDisplay("经办人");tt.setWidth(80);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("voucherDate");tt.setDisplay("经办日期");tt.setWidth(80);
			tt.setFormat("yyyy-MM-dd");
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("remark");tt.setDisplay("原因说明");tt.setWidth(400);
			titleList.add(tt);
			
		}else if("customerTransRecord".equals(type)){
			tt = new TableTitle();
			tt.setName("activityCode");tt.setDisplay("业务工作编码");tt.setWidth(0);
			titleList.add(tt);
			
			tt = new TableTitle();
		    tt.setName("status");tt.setDisplay("状态");tt.setWidth(40);
		    titleList.add(tt);
			tt = new TableTitle();
			tt.setName("name");tt.setDisplay("客服名称");tt.setWidth(100);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("scheduleName");tt.setDisplay("详细进度");tt.setWidth(120);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("baProgress");tt.setDisplay("办理进度");tt.setWidth(120);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("voucherDate");tt.setDisplay("经办日期");tt.setWidth(100);
			tt.setFormat("yyyy-MM-dd");
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("gestor");tt.setDisplay("经办人");tt.setWidth(120);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("remark");tt.setDisplay("办理说明");tt.setWidth(400);
			titleList.add(tt);
		}
		
		return titleList;
	}
	
	/**
	 * client request: get data
	 * 
	 */
	@Override
	public Map getJqGridData(String property) throws BfpException {
		if ("ownerLineList".equals(property)) {
			// get data
			Collection dataList = getOwnerLineList(property, null);
			getBfpActivityContext().put("showOwnerLineList", dataList);
		}else if ("selectDiscountLine".equals(property)) {
			// get data
			Collection dataList = getOwnerLineList(property, null);
			getBfpActivityContext().put("plansList", dataList);
		}else if ("payMentRecord".equals(property)) {
			Collection dataList =getShowDetaileList(property);
			getBfpActivityContext().put("payMentList", dataList);
		}else if ("saleTransactionRecord".equals(property)) {
			Collection dataList =querySaleTransactionRecord();
			getBfpActivityContext().put("saleTransactionList", dataList);
		}else if ("customerTransRecord".equals(property)) {
			Collection dataList =getShowDetaileList(property);
			getBfpActivityContext().put("customerTransList", dataList);
		}
		return super.getJqGridData(property);
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property,
			MActivity mActivity) throws BfpException {
		JSONObject jsonObject  = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		//subsribe
		if("subscribeSalesLine".equals(property)){
			JSONArray jsonArray  = (JSONArray)jsonObject.get("rows");
			if(jsonArray==null||jsonArray.isEmpty()){
				return jsonObject;
			}
			for(int i=0;i<jsonArray.size();i++){
				JSONObject obj = (JSONObject)jsonArray.get(i);
				String sale =(String) obj.get("sale");
				String saleGroup = (String)obj.get("saleGroup");
				if(StringUtils.isEmpty(sale)||StringUtils.isEmpty(saleGroup)){
					continue;
				}
				String[] saleGs = saleGroup.split(",");
				obj.remove("sale");
				 obj.accumulate("sale", sale+"["+saleGs[0]+"]");
			}
		}
		return jsonObject;
	}

	@Override
	protected List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {
		List list =super.getTableTitle(queryScheme);
		TableTitle tt = null;
		TableTitle customerTitle= null;
		TableTitle voucherDateTitle = null;
		TableTitle saleVoucherType = null;
		String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
		Iterator it  = list.iterator();
		while(it.hasNext()){
			 tt = (TableTitle)it.next();
			 if("saleOpporunity.customer".equals(tt.getName())){
				 customerTitle = tt;
			 }
			 if( "saleVoucherType".equals(tt.getName())){
				 saleVoucherType = tt;
			 }
			 if(!StringUtils.isEmpty(url)&&  "putCustomerResult".equals(tt.getName())){
				 tt.setWidth(200);
			 }
		}
		int index1 = list.indexOf(customerTitle);
		tt = new TableTitle();
		tt.setDisplay("权益人");tt.setName("addInfo.propertyOwner");
		tt.setAlign("left");
		tt.setWidth(0);
		list.add((index1+1),tt);
		index1 = list.indexOf(saleVoucherType);
		tt = new TableTitle();
		tt.setDisplay("附属套数");tt.setName("addInfo.atthNum");
		tt.setAlign("right");tt.setWidth(60);
		list.add((index1+1),tt);
		 it  = list.iterator();
		while(it.hasNext()){
			 tt = (TableTitle)it.next();
			 if("voucherDate".equals(tt.getName())){
				 voucherDateTitle=tt;
				 break;
			 }
			 if("salesDesc".equals(tt.getName())){
				 tt.setWidth(140);
				 continue;
			 }
			 if( "saleVoucherType".equals(tt.getName())){
				 saleVoucherType = tt;
			 }
		}
		int index = list.indexOf(voucherDateTitle);
		index++;tt = new TableTitle();
		tt.setDisplay("销售面积");tt.setName("addInfo.saleArea");tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("房屋成交单价");tt.setName("addInfo.contactPrice");tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("房屋成交总价A");tt.setName("addInfo.saleRoomAmount");
		tt.setFormat("##,###.00");tt.setWidth(100);
		tt.setGroupNumber2(4);tt.setGroupText2("成交总价");
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("附属总价B");tt.setName("addInfo.attachAmount");tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("装修总价C");tt.setName("addInfo.fitAmount");tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("合计D=A+B+C");tt.setName("addInfo.totalAmount");tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("补充协议总价E");tt.setName("addInfo.sideAmount");tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("协议总价F=E+D");tt.setName("addInfo.agreeAmount");tt.setFormat("##,###.00");
		tt.setWidth(120);
		list.add(index, tt);index++;tt = new TableTitle();
		tt.setDisplay("已付金额");tt.setName("addInfo.surplusAmount");tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(index, tt);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws  BfpException {
	    if(dataList!=null&&dataList.size()>0){
	        for(Object obj :dataList){
	            SubscribeVVO item=(SubscribeVVO)obj;
	            List serviceParamList2 = new ArrayList();
	            serviceParamList2.add(new ServiceParam(item, BfpValueObject.class));
	            serviceParamList2.add(new ServiceParam(null, MoneyNameVO.class));
	            Map temp=(Map)InvokeCtrlService("getVoucherPaymentAmountInfo",serviceParamList2);
                item.getAddInfo().putAll(temp);
	        }
	    }
        JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);  
        JSONArray jsonArray=(JSONArray)jsonObject.get("rows");
        String sql;
        List list;
        if(jsonArray!=null&&!jsonArray.isEmpty()){
        	for (int i = 0; i < jsonArray.size(); i++) {
        		
        		JSONObject obj=(JSONObject)jsonArray.get(i);
        		String oid=(String)obj.get("oid");
        		//可售面积和合同价格
        		sql=new StringBuilder( 
            			"select room.fpriceType priceType,sub.fbuildArea buildArea,sub.finnerArea innerArea,sub.fsaleRoomAmount saleRoomAmount, ")
            	.append("sub.fsaleBuildPrice sbup,sub.fsaleInnerPrice sinP, sub.ffitmentBindContract fitBind ")
            	.append(",sub.ffitmentTotalPrice fitPrice,sub.fattachedAmount attachAmount,sub.fsideAgreementAmount sideAmount ")
            	.append(" from tsubscribev sub left join troom room on sub.froom=room.foid ")
            	.append(" where sub.foid='").append(escapeLiteral(oid)).append("'").toString();
            	list=findBySQLMap(sql);
            	if(list!=null&&!list.isEmpty()){
            		
            		Map map=(Map)list.get(0);
            		Object priceType=map.get("priceType")==null?"0":map.get("priceType");
            		BigDecimal buildArea =(BigDecimal)(map.get("buildArea")==null?BigDecimal.ZERO:map.get("buildArea"));
            		BigDecimal innerArea =(BigDecimal)(map.get("innerArea")==null?BigDecimal.ZERO:map.get("innerArea"));
            		BigDecimal sbup =(BigDecimal)(map.get("sbup")==null?BigDecimal.ZERO:map.get("sbup"));
            		BigDecimal sinP =(BigDecimal)(map.get("sinP")==null?BigDecimal.ZERO:map.get("sinP"));
            		Object fitBind=map.get("fitBind")==null?"0":map.get("fitBind");
            		BigDecimal saleRoomAmount=(BigDecimal)(map.get("saleRoomAmount")==null?BigDecimal.ZERO:map.get("saleRoomAmount"));
            		BigDecimal fitPrice=(BigDecimal)(map.get("fitPrice")==null?BigDecimal.ZERO:map.get("fitPrice"));
            		BigDecimal attachAmount=(BigDecimal)(map.get("attachAmount")==null?BigDecimal.ZERO:map.get("attachAmount"));
            		BigDecimal sideAmount=(BigDecimal)(map.get("sideAmount")==null?BigDecimal.ZERO:map.get("sideAmount"));
            		if("2".equals(priceType.toString())){
            			obj.accumulate("addInfo.saleArea", innerArea);
            			obj.accumulate("addInfo.contactPrice", sinP );
            		}else{
            			obj.accumulate("addInfo.saleArea", buildArea);
            			obj.accumulate("addInfo.contactPrice", sbup);
            		}
            		obj.accumulate("addInfo.saleRoomAmount",saleRoomAmount );
            		obj.accumulate("addInfo.attachAmount", attachAmount );
            		obj.accumulate("addInfo.fitAmount", fitPrice );
            		obj.accumulate("addInfo.sideAmount", sideAmount );
            		obj.accumulate("addInfo.totalAmount",saleRoomAmount.add(attachAmount).add(fitPrice) );
            		BigDecimal contractPrice=BigDecimal.ZERO;
            		if("1".equals(fitBind.toString())){
            			contractPrice=NumberUtils.add(NumberUtils.add(saleRoomAmount,fitPrice),attachAmount);
                		obj.accumulate("addInfo.agreeAmount",NumberUtils.add(contractPrice,sideAmount) );	 
            		}else{
            			contractPrice=NumberUtils.add(NumberUtils.add(saleRoomAmount,attachAmount));
            			obj.accumulate("addInfo.agreeAmount", NumberUtils.add(NumberUtils.add(contractPrice,fitPrice),sideAmount));	 
            		}
            	}
            	
            	//判断是否有多个销售人员
            	sql=new StringBuilder( 
            			"select fsale sale ")
            	.append(" from TSUBSCRIBESALESLINE where fParent='").append(escapeLiteral(oid)).append("'")
            	.append(" group by fsale")
            	.toString();
            	list=findBySQLMap(sql);
            	if(list!=null&&list.size()>1){
                    obj.accumulate("salesDescColor", "#FFEBCD");
            	}

            	//赋值附属房产数量
            	sql=new StringBuilder( 
            			"select count(foid) nums ")
            	.append(" from tSubscribeAttachingRoom where fParent='").append(escapeLiteral(oid)).append("'")
            	.toString();
            	list=findBySQLMap(sql);
            	if(list!=null&&!list.isEmpty()){
               		Map map=(Map)list.get(0);
               		Object atthNum=map.get("nums")==null?"0":map.get("nums");
               		obj.accumulate("addInfo.atthNum", atthNum);	 
                }else{
                	obj.accumulate("addInfo.atthNum","0" );	 
                }
            	//业主
            	sql=new StringBuilder( 
            			"(select REPLACE(stuff(( select ','+l.fname+' '+l.fmobile from TPROPERTYOWNERLINE l where l.fparent='")
            			.append(escapeLiteral(oid)).append("' for xml path('')),1,1,''),',','<br>') propertyOwner) ")
            			.toString();
            	list=findBySQLMap(sql);
            	if(list!=null&&!list.isEmpty()){
               		Map map=(Map)list.get(0);
               		Object propertyOwner=map.get("propertyOwner")==null?"":map.get("propertyOwner");
               		obj.accumulate("addInfo.propertyOwner", propertyOwner);	 
                }else{
                	obj.accumulate("addInfo.propertyOwner","" );	 
                }
        	}
        	return jsonObject; 
        }else{
        	return jsonObject; 
        }
	}
	/**
	 * 转认购时校验小订
	 */
	public void checkSaleBeforeSub(){
		setUiEvent(true);
		SubscribeVVO vo;
		String sql;
		List list;
		try {
			vo = (SubscribeVVO)getValueObject();
			RoomVO room=vo.getRoom();
			String company = vo.getCompany()==null?"":vo.getCompany().getOid();		
			if(room==null|| "921305201407244201".equals(vo.getSrcMClassOid())){
				return;
			}
			sql=new StringBuilder("select foid oid from tsubscribev where fsalevoucherType in (1,2) and froom='")
					.append(escapeLiteral(room.getOid())).append("' and fstatus=3 ").toString();
			list=this.findBySQLMap(sql);
			if(list!=null&&!list.isEmpty()){
				return;
			}
			ProjectSaleParameterVO projectSale = SaleManagementUtils
					.getParameterSetting(company,null);
			if(projectSale.isEnableDirectContract()){
				return;
			}else{
				if(vo.getSaleVoucherType()!=3){
					return;
				}else{
					this.addInitData("returnValue", true);
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
	}
	@SuppressWarnings("unchecked")
	public void getListMenuName(){
	    getCurrentEditMUI(getMClass());
	    //根据设置,新建的时候弹出几个操作
		List actionList=(List)getOgnlValueStack().findValue("model.actionList");
		boolean enableVouch=false;
		boolean enableSub=false;
		try {
			enableVouch=getActionAuthority("enableVouch");
			enableSub=getActionAuthority("enableSub");
		} catch (BfpException e) {
			e.printStackTrace();
		}
		if(actionList!=null&&actionList.size()>0){
			for (Iterator it=actionList.iterator();it.hasNext();) {
				MActivityAction mActivityAction = (MActivityAction) it.next();
				String code=mActivityAction.getMAction().getCode();
				if("create".equals(code)){
					addInitData(new StringBuilder(code).append("MenuList").toString(), "true");
					addInitData(new StringBuilder(code).append("ListWidth").toString(), "60");
					List<Node> menus = new ArrayList<Node>();
					if(enableVouch){
						menus.add(new Node("1", "小订"));
					}
					if(enableSub){
						menus.add(new Node("2", "(转)认购"));
					}
					menus.add(new Node("3", "(转)签约"));
					addInitData(new StringBuilder(code).append("Lists").toString(), menus);
				}
			}
			addInitData("actionList", actionList);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	protected List getBaseActions(MUI mui,String defaultOids) {
		if(mui==null){
			boolean enablePin=false;
			try {
				enablePin=getActionAuthority("enablePinControl");
			} catch (BfpException e) {
				e.printStackTrace();
			}

			if(enablePin)
				return CollectionUtils.list(new Object[]{"pinControl","create", "modify", "remove", "view"});
			else
				return CollectionUtils.list(new Object[]{"create", "modify", "remove", "view"});
		}else{
			if (mui.getMUITypeCon() != 1) {
				mui.getMUITypeCon();
			}
			return super.getBaseActions(mui,defaultOids);
		}
	}
	/***
	 * 取消部分按钮
	 */
	@SuppressWarnings("unchecked")
	@Override
    protected List getActionListGroup(final List actionList, final MUI mui,
            final String property) {
		boolean enablePin=false;
		try {
			enablePin=getActionAuthority("enablePinControl");
		} catch (BfpException e) {
			e.printStackTrace();
		}
		String url=PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
		if(StringUtils.isEmpty(url)){
			url=PropertiesUtil.getHwtwebParameter("wangke.url");
		}
		for (int i = 0; i < actionList.size(); i++) {
			MActivityAction mAction=(MActivityAction)actionList.get(i);
			MAction action=mAction.getMAction();
			if(action.getCode().equals("enableVouch")
					||action.getCode().equals("enableSub")
					||action.getCode().equals("saleBeforeSub")
					||action.getCode().equals("basePriceAuth")
					||action.getCode().equals("enablePinControl")){
				mAction.setHide(true);
			}
			if(!enablePin)
			if(action.getCode().equals("pinControl")){
				mAction.setHide(true);
			}
			if("resetPushInfo".equals(action.getCode())){
				if(StringUtils.isEmpty(url)){
					mAction.setHide(true);
					mAction.setPermission(false);
				}
			}
		}
        return super.getActionListGroup(actionList, mui, property);
    }
	public void checkPrintByParameter() throws BfpException{
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) getCurrentValueObject();
		if(vo!=null){
			ProjectSaleParameterVO par=getProjectSaleParameter(vo);
			if(par.isCanPrint(String.valueOf(vo.getSaleVoucherType()+1))&&vo.getStatus()!=3){
				addInitData("returnValue", "true");
				return;
			}
		}
		addInitData("returnValue", "false");
	}
	/**
	 * 撤客户时校验
	 * @throws BfpException
	 */
	public void checkRemoveAndCancel() throws BfpException{
		setUiEvent(true);
		final String checkType=getParameter("checkType");
		List list=null;
		String info="";
		if("remove".equals(checkType)){
			String oids=getParameter("oid");
			if(oids.indexOf(",")!=-1){
				String hql="from SubscribeVVO vo where vo.oid  in "+StringUtils.commaStrToSqlInValue(escapeLiteral(oids));
				List<SubscribeVVO> lists=findByHQL(hql);
				if (lists!=null&&!lists.isEmpty()) {
					for (SubscribeVVO vo: lists) {
						info=checkDataValus(vo,checkType);
						if(!StringUtils.isEmpty(info)){
							break;
						}
					}
				 }
			}else{
				 SubscribeVVO vo= (SubscribeVVO) getCurrentValueObject();
				 info=checkDataValus(vo,checkType);
			}
		}else{//撤单时校验
			 SubscribeVVO vo= (SubscribeVVO) getCurrentValueObject();
			 info=checkDataValus(vo,checkType);
	   }
	   addInitData("returnValue", info);
	}

	

	/**
	 * 数据校验
	 * @param vo
	 * @param checkType
	 * @throws BfpException 
	 */
	public String checkDataValus( SubscribeVVO vo,String checkType) throws BfpException{
		List list=null;
		String info="";
		String sql="";
		if(vo==null || vo.getRoom()==null)return "";
		if("modify".equals(checkType)){
			//已作废或已关闭的单据不允许修改
			if(vo.getStatus()==7 ||vo.getStatus()==8){
				info="该单据已经作废或关闭，请核实！";
				return info;
			}
			if(vo.getRoom()!=null&& (vo.getBuildArea().compareTo(vo.getRoom().getBuildArea())!=0 ||vo.getInnerArea().compareTo(vo.getRoom().getInnerArea())!=0)){
				sql="select  foid oid from  tRoomLockLine  where flockType=4 and fstatus=3 and fparent='"+sqlText(vo.getRoom().getOid())+"'";
				list=findBySQLMap(sql);
				if(list!=null && !list.isEmpty()){
					info="该房屋正在进行面积调整，请核实！";
					return info;
				}

			}
			String modifyChangeRoom=SystemParametersUtil.getInstance().getValue("modifyChangeRoom");
				//有换房换户功能参数控制
			sql="select foid oid,Convert(varchar,fstatus) as status from tSaleTransaction where fmoveRoomSubOid='"+sqlText(vo.getOid())+"'";
			list=findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				if(!(vo!=null && StringUtils.isNotEmpty(modifyChangeRoom)&&modifyChangeRoom.equals("1"))){
					info="该销售单已经进行业务变更(换房)，请核实！";
					return info;
				}else{
					Map item=(Map) list.get(0);
					String status=(String)item.get("status");
					if(StringUtils.isNotEmpty(status)&&status.equals("2")){
						info="该销售单已经进行业务变更(换房)，请核实！";
						return info;
					}
				}
			}
			
			sql="select foid oid,Convert(varchar,fstatus) as status from tSaleTransaction where FSALEVOUCHEROID='"+sqlText(vo.getOid())+"' and fstatus =2";
			list=findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				info="该销售单正在进行业务变更，不允许修改，请核实！";		
				return info;
			}
			//检查面积补差
			sql="SELECT l.foid from TAreaCompensationLine l LEFT JOIN TAREACOMPENSATION p on p.foid=l.fparent WHERE l.fsaleVoucher='"+sqlText(vo.getOid())+"' and p.fstatus in (2,3)";
			list=this.findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				info="该销售单已经面积补差，请核实！";		
				return info;
			}
			
			
		}else if("cancel".equals(checkType)|| "remove".equals(checkType)){
			//已作废或已关闭的单据不允许作废或关闭
			if(vo.getStatus()==7 ||vo.getStatus()==8){
				info="该单据已经作废或关闭，请核实！";
				return info;
			}
			sql="select make.foid oid from TSaleFinanceCollectMake make where make.fstatus in (2,3) and make.fvoucherOid='"+sqlText(vo.getOid())+"'";
			list=findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				info="该销售单已经存在收款记录，请核实！";
				return info;
			}
			//是否存在销售变更的记录
			sql="select make.foid oid from tSaleTransaction make where make.fstatus in (2,3) and make.fsaleVoucherOid='"+sqlText(vo.getOid())+"'";
			list=findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				info="该销售单已经进行过业务变更，请核实！";
				return info;	
			}
			ProjectSaleParameterVO projectSale = getProjectSaleParameter(vo);
			if(!projectSale.isEnableDirectContract()){
				//判断是否直接转签约
				if(vo.getSaleVoucherType()==2 && vo.getRoom()!=null){
					sql="select sub.foid oid from tsubscribev sub where  sub.fsaleVoucherType=3 and  sub.fstatus in (2,3) and sub.froom='"+sqlText(vo.getRoom().getOid())+"'";
					list=findBySQLMap(sql);
					if(list!=null && !list.isEmpty()){
						info="房屋"+ vo.getRoom().getName()+"已经签约，不允许删除或作废该销售单，请核实！";
						return info;	
					}
				}
			}
			if(vo.getRoom()!=null){
				sql="select foid oid from tRoomLockLine line where line.fparent='"+sqlText(vo.getRoom().getOid())+"' and fstatus=3 ";
				list=findBySQLMap(sql);
				if(list!=null && !list.isEmpty()){
					info="房屋存在锁定记录，不允许"+("cancel".equals(checkType)?"作废":"删除")+"该销售单，请核实！";
					return info;	
				}
			}
			sql="select foid oid from tSaleTransaction where fmoveRoomSubOid='"+sqlText(vo.getOid())+"'";
			list=findBySQLMap(sql);
			if(list!=null && !list.isEmpty()){
				info="该销售单已经进行业务变更(换房)，请核实！";
				return info;
			}
			
			if((("SaleTransaction".equals(vo.getSrcMClassOid())||"921305201407244201".equals(vo.getSrcMClassOid()))) && !StringUtils.isEmpty(vo.getSrcVoucherOid())){
				info="房屋"+vo.getRoom().getName()+"是客户"+vo.getSaleOpporunity().getCustomer().getName()+"换入的房屋，不允许删除或作废该销售单，请核实！";
				return info;
			}
		}else if("payMentPlan".equals(checkType)){
			 if(vo.getSaleVoucherType()==1){
				 	info="小订的付款计划无须修改，请核实！";
					return info;
			 }
			if(vo.getStatus()==7 ||vo.getStatus()==8){
				info="该单据已经作废或关闭，请核实！";
				return info;
			}
			//校验该房屋是否已存在签约单
			if(vo.getSaleVoucherType()==2){
				sql="select sub.foid oid from tSubscribeV sub where sub.froom='"+sqlText(vo.getRoom().getOid())+"' and sub.fstatus in (1,2,3) and sub.fsaleVoucherType="+3;
				list=findBySQLMap(sql);
				if(list!=null && !list.isEmpty()){
					info="该房屋已经签约，请选择该房屋的签约单进行付款计划编制工作！";
					return info;
				}
			}
		}else if("saleTrans".equals(checkType)){
			if(!(vo.getStatus()==3||vo.getStatus()==8))
			{
				info="该销售单的状态 ,已经"+StatusCon.getName(vo.getStatus())+"，不可以办理业务变更，请核实！";
				return info;
			}
		}else if("webSign".equals(checkType)){
			if(!(vo.getSaleVoucherType()==3)){
				info="该单据不是签约单，不可以办理网签，请核实！";
				return info;
			}
			if(!(vo.getStatus()==3)){
				info="该签约单尚未生效，不可以办理网签，请核实！";
				return info;
			}
		}else if("riskApproval".equals(checkType)){
			 if(!(vo.getSaleVoucherType()==3)){
				info="该单据不是签约单，不可以进行风险审批变更，请核实！";
					return info;
			 }
		}else if("baseContract".equals(checkType)){
			 if(!(vo.getSaleVoucherType()==3)){
				info="该单据不是签约单，不可以办理合同备案，请核实！";
					return info;
			 }
			 if(!(vo.getStatus()==3)){
					info="该签约单尚未生效，不可以办理合同备案，请核实！";
						return info;
				}
		}
		
		return info;
	}
	
	

	
	
	public void checkSubShowInfoLine() throws BfpException {
		setUiEvent(true);
		Map map=new HashMap();
		SubscribeVVO vo=(SubscribeVVO)this.getValueObject();
		
		String sql="select foid from tSaleTransaction where fstatus in ("+2+","+3+") and fsaleVoucherOid='"+sqlText(vo.getOid())+"'"+
				 	" and ftransactionType in (" +1+
				 	","+2+") " ;

		List list=findBySQL(sql);
		if(list!=null && !list.isEmpty()){
			map.put("count", "true");
        	addInitData("returnValue", Jacksons.toJson(map));
			return;
		}	
	}
	public void checkSubCustomerTrans() throws BfpException {
		setUiEvent(true);
		SubscribeVVO vo=(SubscribeVVO)this.getValueObject();
		String ovoucherOid=vo.getRoom()==null?"":vo.getRoom().getOid();
		String saleOid= vo.getSaleOpporunity()==null?"":vo.getSaleOpporunity().getOid();
		
		String dd=" select  count(sale.fOid)  from TCustomerServiceForm sale left join tScheduleMaintain sch on sale.fschedule=sch.foid where sale.fStatus in "+
				"("+2+","+3+") and sch.fchildType=3 and sale.FROOM='"+sqlText(ovoucherOid)+"'"+
			" and sale.fsaleOpporunity='"+sqlText(saleOid)+"' ";
		

		//按服务状态（及贷款类型）分别统计客户服务单数量
		String sql=
		"select Ba=isnull(("+dd+" and sale.FSERVICESTATUS="+1+"),0),"+
		" Yg=isnull(("+dd+" and sale.FSERVICESTATUS="+2+"),0),"+
		" Sydk=isnull(("+dd+" and sale.FSERVICESTATUS="+3+" and sale.fLoanType=1),0),"+
		" Gjj=isnull(("+dd+" and sale.FSERVICESTATUS="+3+" and sale.fLoanType=2),0),"+
		" Rz=isnull(("+dd+" and sale.FSERVICESTATUS="+5+"),0),"+
		" Cq=isnull(("+dd+" and sale.FSERVICESTATUS="+6+"),0)" ;
		List list=findBySQLMap(sql);
		if(list!=null && !list.isEmpty()){
			Map map=(Map) list.get(0);
			Integer sydk=(Integer) (map.get("Sydk")==null?0:map.get("Sydk"));
			Integer gjj=(Integer) (map.get("Gjj")==null?0:map.get("Gjj"));
			if(sydk==0){
				if(vo.getPaymentMode()!=null && (vo.getPaymentMode().getType()!=2 && vo.getPaymentMode().getType()!=4) )
					map.put("Sydk", 1);
			}
			if(gjj==0){
				if(vo.getPaymentMode()!=null && (vo.getPaymentMode().getType()!=3 && vo.getPaymentMode().getType()!=4))
					map.put("Gjj", 1);
			}
		
			addInitData("returnValue", Jacksons.toJson(map));
		}
	}

	private static String sqlText(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	public void refreshCardInfo() throws BfpException {
		this.initEditUI();
		SubscribeVVO vo=(SubscribeVVO)getValueObject();
		vo.getSaleOpporunity();
		intoPropertyOwnerLineBySale(vo);	
	}
	
	/**
	 * 根据编码查找查询方案
	 * @param code
	 * @return
	 * @throws BfpException
	 */
	protected MQueryScheme findMquerySchemeByCode(String code) throws BfpException{
		List ol = new ArrayList();
		ol.add(new ServiceParam(getLoginNo(), String.class));
		ol.add(new ServiceParam(code, String.class));
		return (MQueryScheme) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "findQuerySchemeByCode", ol);	
		
	}
	
	/**
	 * 设置可见字段、调整栏位
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		String ChengduSaveCheck = SystemParametersUtil.getInstance().getValue("ChengduSaveCheck");
		MSubPropertyItem mpi;
		if(tableItem != null && "subscribeAttachingRoom".equals(property)) {
			List list = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			for(int i = 0;list!=null && i<list.size();i++){
				mpi = (MSubPropertyItem) list.get(i);
				if("innerArea".equals(mpi.getMProperty().getCode()) || "buildingArea".equals(mpi.getMProperty().getCode())
						|| "innerUnitPrice".equals(mpi.getMProperty().getCode()) || "buildingUnitPrice".equals(mpi.getMProperty().getCode())
						|| "saleInnerPrice".equals(mpi.getMProperty().getCode()) || "saleBuildPrice".equals(mpi.getMProperty().getCode())) {
					mpi.setWidth(0);	//隐藏列
				}
			}

			boolean flag = true;
			for(int i = 0;i<list.size();i++){
				mpi = (MSubPropertyItem) list.get(i);
				if("saleArea".equals(mpi.getName()) || "offerPrice".equals(mpi.getName()) || "roomPrice".equals(mpi.getName())) {
					flag = false;
					break;
				}
			}
			if(flag) {
				mpi = Jacksons.toObj("{name:'roomPriType',label:'计价方式',width:0,tableSeqNo:9,readOnly:true,mproperty:{oid:'计价方式',code:'roomPriType', mdataType:{mprimitiveTypeCon:0}}}", MSubPropertyItem.class);
				list.add(mpi);
				mpi = Jacksons.toObj("{name:'saleArea',label:'销售面积',width:80,tableSeqNo:10,readOnly:true,mproperty:{oid:'销售面积',code:'saleArea', mdataType:{mprimitiveTypeCon:7}}}", MSubPropertyItem.class);
				list.add(mpi);
				mpi = Jacksons.toObj("{name:'offerPrice',label:'报价单价',width:80,tableSeqNo:33,readOnly:true,mproperty:{oid:'报价单价',code:'offerPrice', mdataType:{mprimitiveTypeCon:7}}}", MSubPropertyItem.class);
				list.add(mpi);
				mpi = Jacksons.toObj("{name:'roomPrice',label:'房屋单价',width:80,tableSeqNo:95,readOnly:true,mproperty:{oid:'房屋单价',code:'roomPrice', mdataType:{mprimitiveTypeCon:7}}}", MSubPropertyItem.class);
				list.add(mpi);
				mpi = Jacksons.toObj("{name:'autoAttach',label:'是否附属',width:0,tableSeqNo:95,readOnly:true,mproperty:{oid:'是否附属',code:'autoAttach', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
				list.add(mpi);
			}
		}
		if(tableItem != null && "subscribeVLine".equals(property) && vo.getPaymentMode() != null) {
			if(vo.getPaymentMode().getType()!=2 && vo.getPaymentMode().getType()!=3 && vo.getPaymentMode().getType()!=4) {
				//隐藏贷款年限和银行列
				List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
				MSubPropertyItem subPropertyItem ;
				for(int i = 0;subPropertyItemList!=null && i<subPropertyItemList.size();i++){
					subPropertyItem = (MSubPropertyItem) subPropertyItemList.get(i);
					if(("year".equals(subPropertyItem.getMProperty().getCode()) || "bank".equals(subPropertyItem.getMProperty().getCode())) && !(StringUtils.isNotEmpty(ChengduSaveCheck)&&ChengduSaveCheck.equals("1"))) {
						subPropertyItem.setWidth(0);
					}
				}
			}
			return tableItem;
		}
		return tableItem;
	}
	
	@Override
    public List getDetailTableList() {
        List list = super.getDetailTableList();      
    	if("subscribeAttachingRoom".equals(getParameter("property"))){
    		boolean flag=true;
    		for(int i = 0;i <list.size();i++){
    			TableTitle table = (TableTitle)list.get(i);
    			if("roomPriType".equals(table.getName())){
    				flag = false;
    			}
    		}    		
    		if(flag){
    			TableTitle tt = new TableTitle();
    			tt.setDisplay("计价方式");
    			tt.setName("roomPriType");
    			tt.setWidth(0);
    			list.add(tt);
    			
    			tt = new TableTitle();
    			tt.setDisplay("销售面积");
    			tt.setName("saleArea");
    			tt.setFormat("##,###.00");
    			tt.setWidth(80);
    			list.add(5, tt);
    	        
    			tt = new TableTitle();
    			tt.setDisplay("报价单价");
    			tt.setName("offerPrice");
    			tt.setFormat("##,###.00");
    			tt.setWidth(80);
    			list.add(6, tt);
    	        
    			tt = new TableTitle();
    			tt.setDisplay("房屋单价");
    			tt.setName("roomPrice");
    			tt.setFormat("##,###.00");
    			tt.setWidth(80);
    			list.add(13, tt);
    		}
    	}

        return list;  
    }

	protected Map findEnumByCode(String enumCode) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);

		Map map = (Map) InvokeCtrlService("findEnumByCode", paramList);

		return map;
	}

	public List findFundItemList(IProjectVO project, RoomVO room,
			PaymentModeVO paymentmode) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(IProjectVO.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(room);
		param.setParamType(RoomVO.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(paymentmode);
		param.setParamType(PaymentModeVO.class);
		paramList.add(param);
		return (List) InvokeCtrlService(
				"findSaleFundItemByRoomAndPaymentMode", paramList);
	}

	public void certEnable() throws BfpException {
		String idCardMode = SystemParametersUtil.getInstance().getValue(
				"idCardMode");
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(idCardMode);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	@SuppressWarnings("unchecked")
	public void certCustomer() throws BfpException {
		String res = "";
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		SaleOpporunityVO saleoppo = null;
		if(vo != null){
			saleoppo = vo.getSaleOpporunity();
		}
		CustomerVO customer = null;
		if(saleoppo != null){
			customer = saleoppo.getCustomer();
		}
		String certNumber = getParameter("certNumber");
		String projectoid = (getDefaultProject() == null ? "" : getDefaultProject()
					.getOid());
		if(vo != null && vo.getProject()!=null){
			projectoid=vo.getProject().getOid();
		}
		
		if (customer == null && (!StringUtils.isEmpty(certNumber))) {
			String hql = "from CustomerVO where certificateID=? and name=? and company=?";
			List<CustomerVO> rs = (List<CustomerVO>) this
			.InvokeCtrlService("findByHQLPage", new Object[] {
					hql, new Object[]{getParameter("certNumber"), getParameter("partyName"), vo.getCompany()}, Integer.valueOf(0), Integer.valueOf(1) },
					new Class[] { String.class, Object[].class });
			//根据证件号码+姓名 判断存不存在
			customer = (rs != null && !rs.isEmpty())?rs.get(0):null;
			//再仅根据证件号码判断
			if(customer == null){
				hql = "from CustomerVO where certificateID=? and company=? ";
				rs = (List<CustomerVO>) this
				.InvokeCtrlService("findByHQLPage", new Object[] {
						hql, new Object[]{getParameter("certNumber"), vo.getCompany()}, Integer.valueOf(0), Integer.valueOf(1) },
						new Class[] { String.class, Object[].class });
				customer = (rs != null && !rs.isEmpty())?rs.get(0):null;
			}
		}
		//再对证件号码做一次筛选
		String rowHql = " from RowNumberVO RowNumberVO where RowNumberVO.idNumber like ? and RowNumberVO.status=3"
				+ (StringUtils.isEmpty(projectoid) ? "" : " and RowNumberVO.project.oid=?");
		Object[] rowParams = StringUtils.isEmpty(projectoid)
				? new Object[] { "%" + certNumber + "%" }
				: new Object[] { "%" + certNumber + "%", projectoid };
		List<RowNumberVO> rowNumbers = StringUtils.isEmpty(certNumber) ? null : (List<RowNumberVO>) this
				.InvokeCtrlService("findByHQLPage", new Object[] {
						rowHql, rowParams, Integer.valueOf(0), Integer.valueOf(1) },
						new Class[] { String.class, Object[].class });
		if (rowNumbers != null && rowNumbers.size()>0) {
			RowNumberVO row = rowNumbers.get(0);
			customer = row.getCustomer().getCustomer();
			saleoppo = row.getCustomer();
			vo.setRowNumberVoucherID(row);
		}		
		//根据客户信息找对应的销售机会
		if (customer != null) {
			if (saleoppo == null) {
				String hql = " from SaleOpporunityVO where status=3 and customer.oid=?";
				Object[] hqlParams = new Object[] { customer.getOid() };
					if (!StringUtils.isEmpty(projectoid)) {
						hql += " and (project is null or project.oid=?)";
						hqlParams = new Object[] { customer.getOid(), projectoid };
					}
					hql += " order by project desc ";
				
				List list = (List) this.InvokeCtrlService("findByHQLPage", new Object[] {
						hql, hqlParams, Integer.valueOf(0), Integer.valueOf(1) },
						new Class[] { String.class, Object[].class });
				if (list != null && !list.isEmpty()) {
					BfpValueObject b = (BfpValueObject) list.get(0);
					saleoppo = (SaleOpporunityVO) findByPrimaryKey(
							"SaleOpporunityVO", b.getOid());
					res = saleoppo.getOid();
				}
			}
		}
			String customerOid = res;
			if (vo != null) {
				vo.setSaleOpporunity(saleoppo);
				if(!StringUtils.isEmpty(customerOid)){
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam("SaleOpporunityVO", String.class);
					paramList.add(param);
					param = new ServiceParam(customerOid, String.class);
					paramList.add(param);
					SaleOpporunityVO cus=(SaleOpporunityVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
					if(cus!=null){
						vo.setSaleOpporunity(cus);
						vo.setSaleOpporunityDesc(customer.getName());
						vo.setSalesDesc(cus.getSales() == null ? null : cus.getSales().getName());
						vo.setSaleGroupDesc(cus.getSaleGroup() == null ? null : cus.getSaleGroup().getName());
						vo.setProject(cus.getProject());
						vo.setCompany(cus.getCompany());
						SubscribeSalesLineVO detailValueObject = (SubscribeSalesLineVO) createNewDetailValueObject(getDetailMClass("subscribeSalesLine"));
						int id = 1;
						detailValueObject.setIndex(id);
						detailValueObject.setOprStatus((short) 1);
						detailValueObject.setSale(vo.getSaleOpporunity()
								.getSales());
						detailValueObject.setSaleGroup(vo.getSaleOpporunity()
								.getSaleGroup());
						detailValueObject.setRate(new BigDecimal(100d));
						if (vo.getSaleOpporunity().getSales() != null) {
							vo.setSalesDesc(vo.getSaleOpporunity().getSales()
									.getName());
							vo.setSaleGroupDesc(vo.getSaleOpporunity()
									.getSaleGroup().getName());
						}
						vo.addLine("subscribeSalesLine", detailValueObject);
					}
				}
				this.enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
			}
		
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(res);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		//创建草稿前，取消原房屋的锁定
		SubscribeVVO vo = (SubscribeVVO) bfpValueObject;		
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo.getAddInfo("oldRoom"), String.class));
		serviceParamList.add(new ServiceParam(vo.getOid(), String.class));
		serviceParamList.add(new ServiceParam(Short.parseShort("0"), Short.TYPE));
		InvokeCtrlService("removeRoomUnLock", serviceParamList);
		return super.tempSave(vo);
	}
	
	/**
	 *特殊修改-付款计划
	 * @throws BfpException
	 */
	public void modifyPayMentPlan() throws BfpException {
		super.showInformation();
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		this.addInitData("isShowInformation", false);
		vo.setAddInfo("payMentPlan", true);
		this.addInitData("oprValueObject", vo);
		intoSubscribevLineByVO(vo, (short) 2);	
		calcDiscountRelativeValue("0", BigDecimal.ZERO, null);
	}
	
	/**
	 *保存特殊修改之后的付款计划的方法
	 * @throws BfpException
	 */
	public void savePayMent() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo, SubscribeVVO.class));
		this.InvokeCtrlService("modifyPayMentLine", serviceParamList);
		this.addInitData("returnValue", "true");
		if(vo.getRoom()!=null){
			String roomOid = vo.getRoom().getOid();
			this.executeBySQL("UPDATE spn set spn.fpayedAmount=ISNULL(spvn.fpayedAmount,0) from TSALEPAYPLAN spn,TSALEPAYPLAN_VIEW spvn where spn.foid=spvn.foid and spn.froom='"+(roomOid == null ? null : roomOid.replace("'", "''"))+"'",null);
		}
	}
	
	/**
	 * 将指定明细原来的数据行进行清空
	 * @param vo
	 * @param property
	 */
	@SuppressWarnings("unchecked")
	public void clearAllDetailebyProperty(SubscribeVVO vo,String property){
		Collection<IDetailValueObject> coll = (Collection<IDetailValueObject>)vo.getLine(property);
		if(coll != null && !coll.isEmpty()){
			List list = new ArrayList();
			for( IDetailValueObject line:coll){
				if((line.getOprStatus()!= 2) && (line.getOprStatus()!= 3)){
					list.add(line);
				}else{
					line.setOprStatus((short) 3);
				}
			}
			coll.removeAll(list);
		}
	}
	/**
	 * 操作流程签约按钮事件
	 * @throws BfpException
	 */
	public void netSign() throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) this.getCurrentValueObject();
		vo.setNetSignDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setNetSignHandler(this.getUser().getStaff());
		vo.setNetSignHandlDate(new java.sql.Date(System.currentTimeMillis()));
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		initEditUI();
	}
	
	/**
	 * 变更风控状态
	 * @throws BfpException
	 */
	public void changeRiskApproval() throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) this.getCurrentValueObject();
		if(vo.getRiskApproval()==-1)
			vo.setRiskApproval((short) 1);
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		initEditUI();
	}
	
	/**
	 * 保存网签备案信息
	 * @throws BfpException
	 * @throws ParseException 
	 * @throws UnsupportedEncodingException 
	 */
	public void saveNetSignInfo() throws BfpException, ParseException, UnsupportedEncodingException {
		this.setUiEvent(true);
		this.addInitData("returnValue", "");
		SubscribeVVO vo = (SubscribeVVO) this.getCurrentValueObject();
		String oid = getParameter("oid");
		String netSignDate = this.getParameter("netSignDate");
		String netSignHandlDate = this.getParameter("netSignHandlDate");
		String registVoucherID = this.getParameter("registVoucherID");
		registVoucherID = URLDecoder.decode(registVoucherID, "UTF-8");
		String netSignRemark = URLDecoder.decode(this.getParameter("netSignRemark"), "UTF-8");	
		if (!StringUtils.isEmpty(netSignDate)) {
			vo.setNetSignDate(HDateTime.parseDate(netSignDate,"yyyy-MM-dd"));
		}
		if (!StringUtils.isEmpty(netSignHandlDate)) {
			vo.setNetSignHandlDate(HDateTime.parseDate(netSignHandlDate,"yyyy-MM-dd"));
		}
		vo.setRegistVoucherID(registVoucherID);
		vo.setNetSignRemark(netSignRemark);
		if(!StringUtils.isEmpty(registVoucherID)){
			if(this.checkVoucherID(oid, registVoucherID,vo.getProject().getOid())){
				this.addInitData("returnValue", "备案编号重复，请核实！");
				return;
			}
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo,BfpValueObject.class));
		try {
			InvokeCtrlService(
				"saveNetSign",paramList);
		} catch (BfpException e) {
			e.printStackTrace();			
			this.addInitData("returnValue", StringUtils.isEmpty(e.getMessage()) ? "保存失败，请核实！" : e.getMessage());
			return;
		}
		this.getBfpActivityContext().updateItem("queryList", vo);
		this.addInitData("returnValue", "");
		
	}
	/**
	 * 保存备案风控状态
	 * @throws BfpException
	 * @throws ParseException 
	 * @throws UnsupportedEncodingException 
	 */
	public void saveRiskApproval() throws BfpException, ParseException, UnsupportedEncodingException {
		this.setUiEvent(true);
		this.addInitData("returnValue", "");
		SubscribeVVO vo = (SubscribeVVO) this.getCurrentValueObject();
		getParameter("oid");
		String riskApproval = this.getParameter("riskApproval");
		riskApproval = URLDecoder.decode(riskApproval, "UTF-8");	
		if (!StringUtils.isEmpty(riskApproval)) {
			vo.setRiskApproval(Short.parseShort(riskApproval));
		}

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo,BfpValueObject.class));
		try {
			InvokeCtrlService(
				"saveRiskApproval",paramList);
		} catch (BfpException e) {
			e.printStackTrace();			
			this.addInitData("returnValue", StringUtils.isEmpty(e.getMessage()) ? "保存失败，请核实！" : e.getMessage());
			return;
		}
		this.getBfpActivityContext().updateItem("queryList", vo);
		this.addInitData("returnValue", "");
		
	}
	/**
	 * 签约添加判重
	 * @throws BfpException
	 */
	public boolean checkVoucherID(String curOid,String voucherID,String projectOid)throws BfpException{
		String sql = "select count(*) cnt from tsubscribev where fregistVoucherID='"+(voucherID == null ? null : voucherID.replace("'", "''"))+"' and fstatus<>7 "+
				" and fproject='"+(projectOid == null ? null : projectOid.replace("'", "''"))+"' and foid<>'"+(curOid == null ? null : curOid.replace("'", "''"))+"' and isnull(fregistVoucherID,'')<>''";
		List list = this.findBySQL(sql);
		if(list!=null&&list.size()>0&&!list.isEmpty()){
			List list2 = (List)list.get(0);
			int cnt = (Integer)list2.get(0);
			if(cnt>0)
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * 导出模版文件
	 */
	@Override
	public void exportTemplateFile()
			throws BfpException {
		String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig
					._sigleton(fileName);
			topconfig
					.getConfigProperty("bfp.transferFileHome");

			ServletActionContext.getServletContext().getRealPath(
					"/");
		if("row".equals(getParameter("grid"))){
			String saleVoucherType = this.getParameter("otherPar");//模板key
			if("1".equals(saleVoucherType))
				this.addInitData("exportFilePath", "SubscribevSaleTypeXd.xlsx");
			else if("2".equals(saleVoucherType))
				this.addInitData("exportFilePath", "SubscribevSaleTypeRg.xlsx");
			else
				this.addInitData("exportFilePath", "SubscribevSaleTypeQy.xlsx");
		}else{			
			super.exportTemplateFile();
		}
	}
	@Override
	public void importDataFromExcel(){
		super.importDataFromExcel();
	}

	@Override
	public void importDataFromExcelHDGridRows() { // 普通导入
		MClass mClass = getMClass();
		Map uniqueKeys = new HashMap();
		String saleVoucherType=getParameter("otherPar");
		if (!StringUtils.isEmpty(getParameter("uniqueKey"))) {
			String[] keys = getParameter("uniqueKey").split(",");
			for (int i = 0; i < keys.length; i++) {
				if (keys[i].contains(".")) {
					int pos = keys[i].lastIndexOf(".");
					String k = keys[i].substring(0, pos);
					String v = keys[i].substring(pos + 1);
					uniqueKeys.put(k, v);
				}
			}
			uniqueKeys.put("_alertType_", getParameter("alertType"));
			String pUniqueKey = (String) uniqueKeys.get(mClass.getCode());
			if (pUniqueKey == null) {
				addInitData("errLog", "请设置主表主键,请核实!");
				return;
			}
			pUniqueKey = pUniqueKey.replaceAll("\\^", ",");
			StringBuffer sb = new StringBuffer();
			try {
				List fileItemList = (List) getBfpActivityContext().get("importDataFile");
				if (fileItemList != null && fileItemList.size() > 0) {
					// 组织成对应的数据
					Map dm = getGridData(mClass, fileItemList);
					if (dm != null) {
						List rows = (List) dm.get(mClass.getCode());
						if (rows != null && !rows.isEmpty()) {//导入模板验证
							Map data = null;
							Iterator it = null;
							String key = null;
							Map templateTypeMap=new HashMap();
							for (int i = 0; i < rows.size(); i++) {
								data = (Map) rows.get(i);
								it = data.keySet().iterator();
								while(it.hasNext()){
									key=(String)it.next();
									if("orderVoucher".equals(key)){
										if(!"1".equals(saleVoucherType)){
											throw new BfpException("请选择小订模板！");
										}
									}else if("subVoucher".equals(key)){
										if(!"2".equals(saleVoucherType)){
											throw new BfpException("请选择认购模板！");
										}
									}else if("saleVoucher".equals(key)){
										if(!"3".equals(saleVoucherType)){
											throw new BfpException("请选择签约模板！");
										}
									}
								}
							}
						}
						if (rows != null && !rows.isEmpty()) { // 识别销售商机
							Map data = null;
							Iterator it = null;
							String key = null;
							String value = null;
							Map rooms = new HashMap();
							String company,project,officeTel,outID,room,voucherId,createTime;
							
							for (Iterator i = rows.iterator(); i.hasNext();) {
								data = (Map) i.next();
								company=(String)data.get("company");
								if(StringUtils.isEmpty(company)){
									i.remove();
									continue;
								}
								
								project=(String)data.get("project");
								officeTel=(String)data.get("officeTel");
								room=(String)data.get("room");
								createTime=(String)data.get("createTime");
								if(!StringUtils.isEmpty(createTime) && createTime.trim().length()< 11){
									data.put("createTime", createTime.trim()+" 00:00:00");
								}
								if(rooms.get(project+"-"+room)!=null){
									throw new BfpException("("+project+"-"+room+")  项目+房号不能重复,请核实!");
								}
								rooms.put(project+"-"+room, project+"-"+room);
								
								String saleOpporunity = (String) data.get("saleOpporunity");
								// 识别销售商机
								outID = data.get("outID") == null ? "" : data.get("outID").toString();
								voucherId = null;
								if (!StringUtils.isEmpty(outID)&& outID.contains(";")) {
									
									voucherId = SaleManagementUtils.getSaleOppVoucherID(outID.split(";")[1]);
								}
								if (StringUtils.isEmpty(voucherId)) {//根据公司、项目和客户名称识别销售商机
									// 单引号转义，防止导入内容破坏SQL
									String sql="select sale.fVoucherId voucherId from tsaleopporunity sale left join TCUSTOMER cus on sale.FCUSTOMER=cus.fOid "
											+" left join tproject project on project.fOid=sale.FPROJECT "
											+"\tleft join TORGUNIT org on org.FOID=sale.fCompanyOid "
											+" where org.fname='"+String.valueOf(company).replace("'", "''")+"' and (project.fname='"+String.valueOf(project).replace("'", "''")+"' or project.FSIMPLENAME='"+String.valueOf(project).replace("'", "''")+"' or sale.fproject is null) "
											+" and cus.fname='"+saleOpporunity.trim().replace("'", "''")+"'"
											+(StringUtils.isEmpty(officeTel)?"":(" and cus.fofficeTel='"+officeTel.replace("'", "''")+"'"));
									List names = findBySQLMap(sql);
									if (names != null && !names.isEmpty()) {
										Map name = (Map) names.get(0);
										if (name != null) {
											voucherId = (String) name.get("voucherId");
										}
									}else{
										System.out.println(project);
									}
								}
								data.put("saleOpporunity", voucherId);
								// 识别营业额1归属
								String staff = "";
								String staffGroup = "";
								Map groups = new HashMap();
								
								int num=0;
								for(it = data.keySet().iterator(); it.hasNext();){
									key=(String)it.next();
									if(key.trim().startsWith("subscribeSalesLine_sale") 
											&& !key.trim().startsWith("subscribeSalesLine_saleGroup")){
										num++;
									}
								}
								for(it = data.keySet().iterator(); it.hasNext();){
									key=(String)it.next();
									if(key.trim().startsWith("subscribeSalesLine_sale")
										&& !key.trim().startsWith("subscribeSalesLine_saleGroup")){
										value = (String) data.get(key);
										if (value != null && !StringUtils.isEmpty(value)) {
											staff = staff + value.trim();
											key = key.replace("subscribeSalesLine_sale","subscribeSalesLine_rate");
											String rate = (String) data.get(key);
											staff=staff+" "
												+ (num>1?(rate+"%,"):"");
										}
									}
									if(key.trim().startsWith("subscribeSalesLine_saleGroup")){
										value = (String) data.get(key);
										if (value != null && !StringUtils.isEmpty(value)) {
											String groupName=value.trim();
											key = key.replace("subscribeSalesLine_saleGroup","subscribeSalesLine_rate");
											String rate = (String) data.get(key);
											if(rate!=null){
												rate=rate.replaceAll("%", "");
											}
											if (StringUtils.isEmpty(rate)) {
												rate = "0";
											}
											if (groups.get(groupName) == null && StringUtils.isNotEmpty(rate)) {
												groups.put(groupName, new BigDecimal(rate));
											}else{
												BigDecimal ra=(BigDecimal)(groups.get(groupName)==null
														?BigDecimal.ZERO:groups.get(groupName));
												ra=ra.add(new BigDecimal(rate));
												groups.put(groupName, ra);
											}
										}
									}
								}
								if (groups != null && !groups.isEmpty()) {
									for(it = groups.keySet().iterator(); it.hasNext();){
										key=(String)it.next();
										BigDecimal value1 = (BigDecimal) groups.get(key);
										staffGroup= staffGroup + key +( groups.keySet().size()>1?(value1+"%,"):"");
									}
								}
								if(!"".equals(staff)){
									if(staff.endsWith(",")){
										staff=staff.substring(0, staff.length()-1);
									}
									data.put("salesDesc", staff);
								}
								if(!"".equals(staffGroup)){
									if(staffGroup.endsWith(",")){
										staffGroup=staffGroup.substring(0, staffGroup.length()-1);
									}
									data.put("saleGroupDesc", staffGroup);
								}
								//根据模板填入业务类型
								data.put("saleVoucherType", SaleVoucherTypeCon.getName(Short.parseShort(saleVoucherType)));
							}
						}
						Map dataMap = new HashMap();
						String editDetailProperty = getEditDetailProperty()
								+ ",propertyOwnerLine";
						String[] linePs = editDetailProperty.split(",");
						if (rows != null) { // 获取每一明细的行数
							Map infos = new HashMap();
							Map parentMap = new HashMap();
							Map item = (Map) rows.get(0);

							Set<String> keys1 = item.keySet();
							for (String k : keys1) {
								String[] ks = k.split("_");
								if (ks.length == 3) {
									Map lm = (Map) infos.get(ks[0]);
									if (lm == null) {
										lm = new HashMap();
										lm.put("parent", new ArrayList());
										lm.put("index", new ArrayList());
										infos.put(ks[0], lm);
									}
									List lps = (List) lm.get(ks[1]);
									if (lps == null) {
										lm.put(ks[1], new ArrayList());
									}
									Integer maxC = (Integer) infos.get(ks[0]
											+ "Max");
									if (maxC == null) {
										maxC = 0;
									}
									if (Integer.valueOf(ks[2]) > maxC) {
										infos.put(ks[0] + "Max",
												Integer.valueOf(ks[2]));
									}
								} else {
									List lps = (List) parentMap.get(k);
									if (lps == null) {
										parentMap.put(k, new ArrayList());
									}
								}
							}
							String[] pks = pUniqueKey.split(",");
							pUniqueKey = "addInfo.parent";
							parentMap.put(pUniqueKey, new ArrayList());
							for (Iterator it = rows.iterator(); it.hasNext();) {
								item = (Map) it.next();

								StringBuilder isb = new StringBuilder();
								for (String pk : pks) {
									isb.append(item.get(pk)).append("-");
								}
								item.put(pUniqueKey, "IMPORT"
										+ isb.substring(0, isb.length() - 1));

								Set<String> parentPs = parentMap.keySet();
								for (String p : parentPs) {
									List list = (List) parentMap.get(p);
									list.add(item.get(p));
								}
								for (String l : linePs) {
									Integer maxC = (Integer) infos.get(l
											+ "Max");
									int isnull = 0;
									if (maxC != null && maxC > 0) {
										Map psm = (Map) infos.get(l);
										Set<String> ps = psm.keySet();
										for (int i = 1; i <= maxC; i++) {
											boolean allEmpty = true;
											for (String p : ps) {
												String k = l + "_" + p + "_"
														+ i;
												if (!"parent".equals(p)
														&& item.get(k) != null
														&& !StringUtils
																.isEmpty(item.get(
																		k)
																		.toString())) {
													allEmpty = false;
													break;
												}
											}
											// 存在真实行
											if (!allEmpty) {
												isnull++;
												for (String p : ps) {
													List list = (List) psm
															.get(p);
													if ("index".equals(p)) {
														list.add(i);
														continue;
													}
													String k = l + "_" + p
															+ "_" + i;
													if ("parent".equals(p)) {
														list.add(item
																.get(pUniqueKey));
														continue;
													}
													list.add(item.get(k));
												}
											}
										}
									}

								}
							}

							parentMap.put("_dataRowCount", rows.size());
							parentMap.put("_MClassVO", mClass);
							parentMap.put("_fkCode", null);
							parentMap.put("_fkDataType", (short) 2);
							parentMap.put("_fkMClass", null);
							dataMap.put(mClass.getCode(), parentMap);

							for (String l : linePs) {
								Map psm = (Map) infos.get(l);
								if (psm != null) {
									MClass mcl = getMClass(l);
									List pss = (List) psm.get("parent");
									psm.put("_dataRowCount", pss.size());
									psm.put("_MClassVO", mcl);
									psm.put("_fkCode", pUniqueKey);
									psm.put("_fkDataType", (short) 2);
									psm.put("_fkMClass", mClass);
									dataMap.put(mClass.getCode() + "."
											+ mcl.getCode(), psm);
								}
							}
						}
						handleGetImportDataMap(dataMap);
						String importDataFileRealName = (String) getBfpActivityContext()
								.get("importDataFileRealName");
						dataMap.put("importDataFile", fileItemList);
						dataMap.put("importDataFileRealName",
								importDataFileRealName);
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(dataMap, Map.class));
						paramList.add(new ServiceParam(uniqueKeys, Map.class));
						Map rs = (Map) getServiceInvoker().servcieInvoker(
								getMActivity().getCode(), "importData",
								paramList);
						if (rs != null) {
							sb.append(rs.get("_info"));
						}
					}
				} else {
					sb.append("上传的文件为空,或者上传的过程中出错！*");
				}
			} catch (Exception e) {
				e.printStackTrace();
				sb.append(e.getMessage());
			}
			addInitData("errLog", sb == null ? "" : StringUtils.convertSpecialChar(sb.toString()));
		} else {
			addInitData("errLog", "请设置主表主键,请核实!");
		}
	}

	/** 
	 * 根据出款类型获得变化的计划金额信息
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void initSaleVoucherPayInfo(SubscribeVVO vo) throws BfpException{
		List _serviceParamList=new ArrayList();
		//先获取已收金额
		_serviceParamList.add(new ServiceParam(vo,BfpValueObject.class));
		_serviceParamList.add(new ServiceParam(null,MoneyNameVO.class));
		Map temp = (Map)InvokeCtrlService("getVoucherPaymentAmountInfo",_serviceParamList);
		vo.getAddInfo().putAll(temp);
		//支付类型设置
		intoSubscribevLineByVO(vo,(short) 0);
		//获取计划金额应收比例
		_serviceParamList = new ArrayList();
		_serviceParamList.add(new ServiceParam(vo,BfpValueObject.class));
		_serviceParamList.add(new ServiceParam(vo.getPaymentMode(),PaymentModeVO.class));
		Map map = (Map)InvokeCtrlService("calculPaymentLineRate",_serviceParamList);		
		Collection payPlans = vo.getSubscribeVLine();
		if(payPlans!=null && vo.getSaleVoucherType()!=1){
			SubscribeVLineVO line=null;
			for(Iterator it=payPlans.iterator();it.hasNext();){
				line=(SubscribeVLineVO) it.next();
				line.setRate((BigDecimal)map.get(line.getOid()));
			}
		}
		List lists=null;
		lists=findBySQLMap("select stuff((SELECT ','+CONVERT(varchar(100), l.fcollectionDate, 23) loanDate"
			+" FROM TSALEFINANCECOLLECTMAKELINE l"
			+" LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fParent"
			+" LEFT JOIN TMONEYNAME m ON m.foid=l.fmoneyName"
			+" where p.fstatus in(2,3) and p.froom='"+escapeLiteral(vo.getRoom().getOid())+"' and p.fsaleOpporunity='"+escapeLiteral(vo.getSaleOpporunity().getOid())+"' "
			+"AND m.finExpenseProperty in ("+InExpensePropertyCon.getLoanSaleRoomAmountType()+") "
			+"for xml path('')),1,1,'') loanDate");
		if(lists.size()>0){
			Map item=(Map) lists.get(0);
			vo.setAddInfo("loanDate", item.get("loanDate"));
		}
		
		BigDecimal surplusAmount = (BigDecimal)vo.getAddInfo("surplusAmount");
		if(surplusAmount.compareTo(vo.getAgreementAmount())>=0){
			lists=findBySQLMap("SELECT "
					+"CONVERT(varchar(100), l.fcollectionDate, 23) allPayDate "
					+"from TSALEFINANCECOLLECTMAKELINE l "
					+"LEFT JOIN TSALEFINANCECOLLECTMAKE p  on p.foid=l.fparent "
					+"LEFT JOIN TMONEYNAME m on m.foid=l.fmoneyName "
					+"where p.fstatus in(2,3) and l.fautomaticWriteGenerated=0 and p.froom='"+escapeLiteral(vo.getRoom().getOid())+"' "
					+"and p.fsaleOpporunity='"+escapeLiteral(vo.getSaleOpporunity().getOid())+"' and m.finExpenseProperty in ("+InExpensePropertyCon.getSaleRoomBackAmountType()+") "
					+"ORDER BY l.fcollectionDate desc ");
			if(lists.size()>0){
				Map item=(Map) lists.get(0);
				vo.setAddInfo("allPayDate",item.get("allPayDate"));
			}
		}
		
		lists=findBySQLMap("SELECT sum(l.fsurplusAmount) roomBackMoney from TSALEFINANCECOLLECTMAKELINE_VIEW l "
				+"LEFT JOIN TSALEFINANCECOLLECTMAKE p  on p.foid=l.fparent "
				+"LEFT JOIN TMONEYNAME m on m.foid=l.fmoneyName "
				+"where p.fstatus in(2,3) and l.fautomaticWriteGenerated=0 and p.froom='"+escapeLiteral(vo.getRoom().getOid())+"' "
				+"and p.fsaleOpporunity='"+escapeLiteral(vo.getSaleOpporunity().getOid())+"' and m.finExpenseProperty in ("+InExpensePropertyCon.getSaleRoomBackAmountType()+") ");
		if(lists.size()>0){
			Map item=(Map) lists.get(0);
			vo.setAddInfo("roomBackMoney",item.get("roomBackMoney"));
		}
		/**
		 * 设置首期付款日期
		 */
		lists = findBySQLMap("select stuff((SELECT ','+CONVERT(varchar(100), l.fcollectionDate, 23) firstPayDate"+ 
				" FROM TSALEFINANCECOLLECTMAKELINE l"+ 
				" LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fParent"+ 
				" LEFT JOIN TMONEYNAME m ON m.foid=l.fmoneyName"+ 
				" where p.fstatus in(2,3) and l.flineType=1 and p.froom='"+escapeLiteral(vo.getRoom().getOid())+"' and p.fsaleOpporunity='"+escapeLiteral(vo.getSaleOpporunity().getOid())+"' "+ 
				"AND m.finExpenseProperty in ("+1+") "+ 
				"ORDER BY l.fcollectionDate asc for xml path('')),1,1,'') firstPayDate");
		if(lists.size()>0){
			Map item=(Map) lists.get(0);
			vo.setAddInfo("firstPayDate",item.get("firstPayDate"));
		}
		BigDecimal firstAmount = BigDecimal.ZERO;
		BigDecimal roomAmount = vo.getSaleRoomAmount();
		BigDecimal planTotalAmount = BigDecimal.ZERO;
		if(payPlans!=null){
			 lists=new ArrayList(payPlans);
			 CollectionUtils.sort(lists,"planDate",false);
			int i=1;
			 SubscribeVLineVO s;
			 StringBuilder sql = new StringBuilder();
			 sql.append("SELECT TOP 1 l.FCOLLECTIONDATE collectDate from TSALEFINANCECOLLECTMAKELINE l ")
				.append("LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent ")
				.append("WHERE p.fstatus in(2,3) and p.froom='"+escapeLiteral(vo.getRoom().getOid())+"' ")
				.append("and p.FSALEOPPORUNITY='"+escapeLiteral(vo.getSaleOpporunity().getOid())+"'")
				.append(" and l.FLINETYPE in (1,2)");
			int period=1;
			SimpleDateFormat year = new SimpleDateFormat("yyyy");
			SimpleDateFormat month = new SimpleDateFormat("MM");
			SimpleDateFormat day = new SimpleDateFormat("dd");
			 /**
			  * 支付计划变化合同信息中的付款日期
			  */
			 BigDecimal earnestMoney = BigDecimal.ZERO;
			for(Iterator it=lists.iterator();it.hasNext();){
				 s=(SubscribeVLineVO) it.next();
				 if(s.getMoneyName().getInExpenseProperty() ==1 ||
						 s.getMoneyName().getInExpenseProperty() ==4 ||
						 s.getMoneyName().getInExpenseProperty() ==81){//首款定金显示到 首期付款
					 firstAmount =firstAmount.add(s.getAmount());
				 }
				 if(s.getMoneyName().getInExpenseProperty() ==81){
					 earnestMoney = earnestMoney.add(s.getAmount());
				 }
				 planTotalAmount = planTotalAmount.add(s.getAmount());
				 vo.setAddInfo("moneyName"+i,s.getMoneyName().getName());
				 vo.setAddInfo("shouldPayAmount"+i,s.getAmount());
				 vo.setAddInfo("shouldPayDate"+i,s.getPlanDate());
				 vo.setAddInfo("payedAmount"+i, s.getPayedAmount());
				 vo.setAddInfo("planRate"+i, s.getRate());
				 vo.setAddInfo("payPlanLine"+i, s);
				 List ls = findBySQLMap(sql.toString()+" and l.FMONEYNAME='"+escapeLiteral(s.getMoneyName().getOid())+"' and l.FCOLLECTIONDATE>='"+new SimpleDateFormat("yyyy-MM-dd").format(s.getPlanDate())+"' order by FCOLLECTIONDATE asc ");
				 if(ls.size()>0){
					 Map m = (Map)ls.get(0);
					 vo.setAddInfo("collectDate"+i,m.get("collectDate"));
				 }else{
					 if(s.getPayedAmount().compareTo(BigDecimal.ZERO)>0){
						 ls = findBySQLMap(sql.toString()+" and l.FMONEYNAME='"+escapeLiteral(s.getMoneyName().getOid())+"' and l.FCOLLECTIONDATE<'"+new SimpleDateFormat("yyyy-MM-dd").format(s.getPlanDate())+"' order by FCOLLECTIONDATE desc ");
						 if(ls.size()>0){
							 Map m = (Map)ls.get(0);
							 vo.setAddInfo("collectDate"+i,m.get("collectDate"));
						 }
					 }
				 }
				if(s.getMoneyName().getInExpenseProperty() ==1){//收款类
					vo.setAddInfo("period_money_"+period,s.getAmount());
					vo.setAddInfo("period_date_"+period,s.getPlanDate());
					if(s.getPlanDate()!=null){
						vo.setAddInfo("period_year_"+period,year.format(s.getPlanDate()));
						vo.setAddInfo("period_month_"+period,month.format(s.getPlanDate()));
						vo.setAddInfo("period_day_"+period,day.format(s.getPlanDate()));
					}
					period++;
				}
				 i++;
			 }
			 vo.setAddInfo("earnestMoney", earnestMoney);
		}
		vo.setAddInfo("planTotalAmount", planTotalAmount);
		vo.setAddInfo("firstAmount", firstAmount);
		vo.setAddInfo("firstRate", BigDecimal.ZERO);
		if(roomAmount.compareTo(BigDecimal.ZERO)!=0){
			vo.setAddInfo("firstRate", firstAmount.multiply(new BigDecimal(100)).divide(roomAmount, 2, BigDecimal.ROUND_HALF_UP));
		}
		if(planTotalAmount.compareTo(BigDecimal.ZERO)!=0){
			vo.setAddInfo("firstRate2", firstAmount.multiply(new BigDecimal(100)).divide(planTotalAmount, 2, BigDecimal.ROUND_HALF_UP));
		}
		 /**
		  * 产权人
		  */
		 Collection ps = vo.getPropertyOwnerLine();
		 if(ps!=null){
			List pls=new ArrayList(ps);
			CollectionUtils.sort2(pls,"index",false);
			PropertyOwnerLineVO l;
			int index=1;
			for(Iterator it=pls.iterator();it.hasNext();){
				l=(PropertyOwnerLineVO) it.next();
				vo.setAddInfo("propertyOwner_name_"+index, l.getName());
				vo.setAddInfo("propertyOwner_mobile_"+index, l.getMobile());
				vo.setAddInfo("propertyOwner_certificate_"+index, l.getCertificate());
				vo.setAddInfo("propertyOwner_certificateAddress_"+index, l.getCertificateAddress());
				vo.setAddInfo("propertyOwner_address_"+index, l.getAddress());
				vo.setAddInfo("propertyOwner_rate_"+index, l.getRate());
				vo.setAddInfo("propertyOwner_"+index, l);
				index++;
			}
		 }
	}
	
	@Override
	protected Object getPrintData() throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) super.getPrintData();
		ProjectSaleParameterVO par = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),vo.getProject()!=null?vo.getProject().getOid():"");
		if(par.isCanPrint(String.valueOf(vo.getSaleVoucherType()+1))){//打印设置启用时,只有有效状态(3)的单据可打印
			if(vo.getStatus() != (short)3){
				throw new BfpException("【"+vo.getVoucherID()+"】的单据状态非有效状态不可打印,请核实项目参数打印设置!");
			}
		}
		initSaleVoucherPayInfo(vo);
		return vo;
	}

	
	/**
	 * 临时保存销售单(包括回显数据)
	 * @throws BfpException
	 */
	public void tempSaveByTrans() throws BfpException{
		setUiEvent(true);
		parseModeal();
		SubscribeVVO vo=(SubscribeVVO) this.getValueObject();
		getSession().put("subScribevObject", vo);
		getBfpActivityContext().updateItem("queryList", vo);
		addInitData("returnValue", true);
	}
	
	@Override
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		BfpValueObject detail = (BfpValueObject) getCurrentDetailValueObject();
		String property = this.getParameter("property");
		if("addDiscountLine".equals(property)){
			SubscribeVVO vo = (SubscribeVVO) getValueObject();
			AddDiscountLineVO line = (AddDiscountLineVO)(Object) getCurrentDetailValueObject();
			DiscountManagerVO dis = line.getDiscountName();//优惠信息
			line.setAddInfo("disPar", dis.getDiscountParameter());
			if(vo.getRoom()!=null){
				line.setAddInfo("roomOid", vo.getRoom().getOid());
				line.setAddInfo("buildingOid", vo.getRoom().getBuilding().getOid());
			}
			enrollOprDetailValueObject(line);
			addInitData("oprDetailValueObject", line);
		}
		if(detail instanceof PropertyOwnerLineVO){
			PropertyOwnerLineVO line=(PropertyOwnerLineVO) detail;
			MClass mc = getMClass("PropertyOwnerLine");
			List mps = mc.getMPropertyList();
			if(mps!=null){
				for(Iterator it=mps.iterator();it.hasNext();){
					MProperty mp=(MProperty) it.next();
					addInitData(mp.getCode()+"isNullity",mp.isNullity()?"":"<font color='red'>*</font>");
				}
			}
		}
	}
	
	/**
	 * 保存调整优惠信息
	 * @throws BfpException
	 * @throws UnsupportedEncodingException 
	 */
	public void saveAdjustDiscount() throws BfpException, UnsupportedEncodingException{
		this.setUiEvent(true);
		String oid = getParameter("oid");
		String discountMethod = URLDecoder.decode(getParameter("discountMethod"),"UTF-8");//抵扣方法
		String discountValue = URLDecoder.decode(getParameter("discountValue"),"UTF-8");//抵扣值
		String discountRemark = URLDecoder.decode(getParameter("discountRemark"),"UTF-8");//抵扣备注
		String calculFormula = URLDecoder.decode(URLDecoder.decode(getParameter("calculFormula"),"UTF-8"));//计算公式
		calculFormula = calculFormula.replaceAll("\\(ADD\\)","+");
		String calculFormula_name = URLDecoder.decode(getParameter("name"),"UTF-8");//计算公式
		calculFormula_name = calculFormula_name.replaceAll("\\(ADD\\)","+");
		
		SubscribeVVO vo=(SubscribeVVO) this.getValueObject();
		Collection<AddDiscountLineVO> lines = vo.getAddDiscountLine();
		if(lines!=null&&!lines.isEmpty()){
			for(AddDiscountLineVO line:lines){
				if(oid.equals(line.getOid())){
					line.setDiscountMethod(Short.parseShort(StringUtils.isEmpty(discountMethod)?"0":discountMethod));
					line.setDiscountValue(new BigDecimal(StringUtils.isEmpty(discountValue)?"0":discountValue));
					line.setCalculFormula(calculFormula);
					line.setParameterValueDisplayName(calculFormula_name);
					line.setDiscountRemark(discountRemark);
				}
			}
		}
		addInitData("returnValue", true);
	}
	
	/**
	 * 手动重新推送
	 * @throws BfpException
	 */
	public void resetPushInfo() throws BfpException{
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) getCurrentValueObject();
		String pushInfoValidAndSubmit=SystemParametersUtil.getInstance().getValue("pushInfoValidAndSubmit");//判断是否推送提交状态的销售单
		String wangkeUrl=PropertiesUtil.getHwtwebParameter("wangke.url");
		String msg = "";
		
		//wangxiaobao相关 by outcode
		List projectList = this.findByHQL(" from ProjectVO where oid = '"+escapeLiteral(vo.getProject().getOid())+"'");
		ProjectVO tempProject = null;
		if(projectList!=null&&!projectList.isEmpty()&&projectList.size()>0){
			tempProject = (ProjectVO)projectList.get(0);
		}
		
		if(StringUtils.isNotEmpty(wangkeUrl)&&vo!=null&&tempProject!=null&&tempProject.getOutID()!=null){//向网客导入销售数据
			RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
			Map result = wangkeDomain.addSubAndSignToWangke(vo);
			if(result!=null&&result.get("msg")!=null){
				msg = (String)result.get("msg");
			}
		}else{
			//系统参数设置判断推送是有效单据还是提交单据
			if(!StringUtils.isEmpty(pushInfoValidAndSubmit)&&pushInfoValidAndSubmit.equals("1")){//允许推送提交状态的单据
				if(vo.getStatus()!=3&&vo.getStatus()!=2){//单据状态非有效或提交进行推送
					addInitData("returnValue","销售单非有效或提交,不可抛转数据,请核实！");
					return;
				}
			}else{
				if(vo.getStatus()!=3){//单据状态非有效进行推送
					addInitData("returnValue","销售单非有效不可抛转数据,请核实！");
					return;
				}
			}
			if(vo.getSaleVoucherType() != 3){//单据状态非签约状态进行推送
				addInitData("returnValue","销售单非签约状态不可抛转数据,请核实！");
				return;
			}
			//判断是否是渠道报备带看过来的客户
			if(StringUtils.isEmpty(vo.getSaleOpporunity().getFilingId())
					&&StringUtils.isEmpty(vo.getSaleOpporunity().getYunkeId())){
				addInitData("returnValue","销售单客户非渠道报备带看客户不可抛转数据,请核实！");
				return;
			}
			
			//复制数据进行抛转
			Map result = QuDaoEngine.putCustomerInfoToFace(vo);
			if(result!=null&&result.get("msg")!=null){
				msg = (String)result.get("msg");
			}
		}
		addInitData("returnValue", msg);
	}
	/**
	 * 选房
	 * 将选定的有意向的情况下的房间的数据先暂存到该单据的自定义字段中
	 * @throws BfpException
	 */
	public void chooseRoom() throws BfpException {
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) getValueObject();
		if (vo != null) {
			String oids = this.getParameter("oids");
			if (!"".equals(oids) && oids != null) {
				ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(
						vo.getCompany().getOid(), null);
				List<RoomVO> list_room = (List<RoomVO>) findByHQL(" from RoomVO where oid in ('" + quoteOidList(oids) + "')");
				if (list_room != null && !list_room.isEmpty()) {
					for (RoomVO room : list_room) {
						if (room != null) {
							ProjectVO roomProject = room.getProject() != null ? (ProjectVO) room.getProject() : null;
							if (roomProject != null) {
								if (!roomProject.getOid().equals(vo.getProject() != null ? vo.getProject().getOid() : "")) {
									throw new BfpException("选择的房屋项目和当前单据的项目不一致，请核实！");
								}
							}
							if (vo.getSaleVoucherType() == 1 && room.getRoomStatus() != 2) {
								throw new BfpException("小订只能选择未售状态的房屋，请核实！");
							}
							if (vo.getSaleVoucherType() == 2
									&& (room.getRoomStatus() != 2 && room.getRoomStatus() != 5)) {
								throw new BfpException("认购只能选择未售、小订状态的房屋，请核实！");
							}

							if (!("921305201521795901").equals(vo.getSrcMActivityOid())
									&& vo.getSaleVoucherType() == 3 && !projectSale.isEnableDirectContract()
									&& room.getRoomStatus() != 6) {
								throw new BfpException("签约只能选择认购状态的房屋，请核实！");
							}
							if (vo.getSaleVoucherType() == 3
									&& projectSale.isEnableDirectContract()
									&& (room.getRoomStatus() != 6 && room.getRoomStatus() != 2 && room
											.getRoomStatus() != 5)) {
								throw new BfpException("签约只能选择未售、小订、认购状态的房屋，请核实！");
							}
						}
					}
				}
				vo.setAddInfo("chooseRoomId", oids);
				this.addInitData("oprValueObject", vo);
				this.enrollOprValueObject(vo);
				this.addInitData("returnValue", true);
			} else {
				this.addInitData("returnValue", false);
			}
		} else {
			this.addInitData("returnValue", false);
		}
	}

	/**
	 * 绑定选中的房屋信息
	 * @throws BfpException
	 */
	public void bindRoomInfo() throws BfpException {
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) getValueObject();
		if (vo != null) {
			String oids = (String) vo.getAddInfo("chooseRoomId");
			if (!"".equals(oids) && oids != null) {
				List<RoomVO> list_room = (List<RoomVO>) findByHQL(" from RoomVO where oid in ('" + quoteOidList(oids) + "')");
				if (list_room != null && !list_room.isEmpty()) {
					for (RoomVO room : list_room) {
						if (room != null) {
							vo.setRoom(room);
							Map map = new HashMap();
							map.put("oid", room.getOid());
							map.put("name", room.getName());
							map.put("code", room.getCode());
							this.addInitData("returnValue", Jacksons.toJson(map));
						}
					}
				} else {
					this.addInitData("returnValue", false);
					return;
				}
				this.addInitData("oprValueObject", vo);
				this.enrollOprValueObject(vo);
			} else {
				this.addInitData("returnValue", false);
			}
		} else {
			this.addInitData("returnValue", false);
		}

	}

	private static String quoteOidList(String oids) {
		String[] parts = oids.split("','", -1);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				sb.append("','");
			}
			sb.append(parts[i].replace("\\", "\\\\").replace("'", "''"));
		}
		return sb.toString();
	}
}
