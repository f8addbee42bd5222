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

/**
 * Main class of subscription vouchers. It covers the action dispatch, the
 * detail-line validation and saving logic, and the computation of initial
 * display data for subscription vouchers.
 */
public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain {

	private static final long serialVersionUID = 2009993379742418470L;

	@Override
	public String getExecActionResult(MAction action) {
		String cardReaderEnable = SystemParametersUtil.getInstance().getValue("cardReaderEnable");
		this.addInitData("cardReaderEnable", cardReaderEnable);

		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		if (vo != null) {
			try {
				this.getValueObject().setAddInfo("enablePinControl", this.getActionAuthority("enablePinControl"));
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		if (vo != null) {
			if (vo.getOprStatus() == 1) {
				vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
			}
		}

		ProjectSaleParameterVO companySale = null;
		if (vo != null && vo.getCompany() != null) {
			try {
				companySale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
				// A BfpException from getParameterSetting is only printed, which leaves the
				// precision addInfo unset.
				int amountPrecis = dataAccuracyCon.getValueByKey(companySale.getAmountPrecision());
				int unitPrecis = dataAccuracyCon.getValueByKey(companySale.getUnitPricePrecision());
				vo.setAddInfo("amountPrecis", amountPrecis);
				vo.setAddInfo("unitPrecis", unitPrecis);
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}

		// Applies to type-3 vouchers copied from another A_SubscribeV. When the project setting
		// forbids changes, the listed header fields are locked. All other vouchers get
		// subToSaleModify set to "1".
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
			vo.setAddInfo("subToSaleModify", "1");
		}

		if (vo != null) {
			// For this source activity, the owner can be changed only when modifyChangeRoom is
			// "1"; for any other source it is always allowed.
			if ("921305201521795901".equals(vo.getSrcMActivityOid())) {
				String modifyChangeRoom = SystemParametersUtil.getInstance().getValue("modifyChangeRoom");
				vo.setAddInfo("canModifyOwner", "0");
				if (StringUtils.isNotEmpty(modifyChangeRoom) && modifyChangeRoom.equals("1")) {
					vo.setAddInfo("canModifyOwner", "1");
				}
			} else {
				vo.setAddInfo("canModifyOwner", "1");
			}
			if (vo.getOprStatus() == 2) {
				String hongzhuoModifyRemark = SystemParametersUtil.getInstance().getValue("hongzhuoModifyRemark");
				if (StringUtils.isNotEmpty(hongzhuoModifyRemark) && hongzhuoModifyRemark.equals("1")) {
					enrollComponentStatus("model.oprValueObject.remark", true, true);
				}
			}
			String saleNeedFullPayPlan = SystemParametersUtil.getInstance().getValue("saleNeedFullPayPlan");
			if (StringUtils.isNotEmpty(saleNeedFullPayPlan) && saleNeedFullPayPlan.equals("1")) {
				vo.setAddInfo("saleNeedFullPayPlan", "1");
			}
		}

		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else if (action.getCode().equals("changeRoom") || "refreshCardInfo".equals(action.getCode())) {
			return "mntInput";
		} else if ("enableNewAreaPrice".equals(action.getCode())) {
			return "mntInput";
		} else if (action.getCode().equals("createDetail") || action.getCode().equals("modifyDetail")) {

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
				// vo is dereferenced here before the vo != null test on the next condition.
				String isFirstOwner = (String) vo.getAddInfo("isFirstOwner");
				// Fields are locked only on modifyDetail for voucher types other than 1, when the
				// parameter is "1" and the addInfo flag marks this as the first owner.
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

	@Override
	public void execAction(MAction action) throws BfpException {
		// Vouchers whose source is this activity and class pair cannot be removed or cancelled.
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
		// URLDecoder.decode throws NullPointerException if the disType parameter is missing.
		String disType = URLDecoder.decode(this.getParameter("disType"), "UTF-8");
		if (!StringUtils.isEmpty(disType)) {
			// Expects at least two parts separated by "^": the sales description, then the group
			// description. With fewer parts, data[1] throws ArrayIndexOutOfBoundsException.
			String[] data = disType.split("\\^");
			vo.setSalesDesc(data[0]);
			vo.setSaleGroupDesc(data[1]);
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(vo, SubscribeVVO.class));
			this.InvokeCtrlService("saveSubscribeSalesLine", serviceParamList);
			this.addInitData("returnValue", true);
		}
	}

	@Override
	public void onExecute(MAction action) throws BfpException {

		super.onExecute(action);
		// The hasInitData check still leads to a cast of getValueObject(), and vo must be non-null
		// for the calls that follow.
		if (this.hasInitData("oprValueObject") || this.getValueObject() != null) {
			SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
			ProjectSaleParameterVO projectSale = this.getProjectSaleParameter(vo);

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

			this.addInitData("specialOffer", (vo.getRoom() == null ? "-1" : Short.valueOf(vo.getRoom().getSpecialOffer())));

			StringBuffer sb = new StringBuffer();
			// Builds the comma-separated tab list for the page. Type 1 has no payment plan or
			// discount tabs, and the final else is never reached because the first two branches
			// cover every value.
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

			String showType = getParameter("showType");
			if (!StringUtils.isEmpty(showType)) {
				String titls = sb.toString();
				// tits is used to find the tab position of the change-record entry. pageCus is its
				// zero-based index in subTitle, and the method returns once it is found.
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

	public ProjectSaleParameterVO getProjectSaleParameter(SubscribeVVO vo) throws BfpException {
		// A missing company or project is passed as an empty oid rather than null.
		String comOid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
		String proOid = vo.getProject() == null ? "" : vo.getProject().getOid();
		ProjectSaleParameterVO projectSale;

		projectSale = SaleManagementUtils.getParameterSetting(comOid, proOid);

		return projectSale;
	}

	public String getDetailProperty() {
		return "subscribeVLine,subscribeAttachingRoom,propertyOwnerLine,subscribeSalesLine,addDiscountLine,subscribeVhistoryLine";
	}

	@Override
	public String getEditDetailProperty() {
		return "subscribeVLine,subscribeAttachingRoom,subscribeSalesLine,addDiscountLine";
	}

	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();

		// Collects the PropertyOwnerLine properties that are marked not nullable, so that each one
		// can be required on the line after the fixed checks.
		if (detailValueObject instanceof PropertyOwnerLineVO) {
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
			// Owner lines with status 3 skip all field checks and go straight to super.saveDetail.
			if (line.getOprStatus() != 3) {
				if (StringUtils.isEmpty(line.getMobile())) {
					throw new BfpException("手机号不允许为空，请核实！");
				}
				if (!StringUtils.isMobile(line.getMobile())) {
					throw new BfpException("手机号输入有误，请核实！");
				}

				// An empty certificate number is rejected when the voucher type is 3, or when the
				// system parameter is the string "false". Any other parameter value, including
				// empty, allows it to be empty on other voucher types.
				if ((vo.getSaleVoucherType() == 3 || "false".equals(SystemParametersUtil.getInstance().getValue("subCertificateidCanEmpty")))
						&& StringUtils.isEmpty(line.getCertificate())) {
					throw new BfpException("权益人 " + line.getName() + " 证件号码不可空，请核实！");
				}
				if (!StringUtils.isEmpty(line.getCertificate())) {
					StringUtils.checkCertificateID(line.getCertificate());
					// For the ID card type, any length other than 18 is rejected, and the message
					// gives the difference. Example: 20 characters reports 2 extra, and 15 reports
					// 3 missing.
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

				if (line.getCustomerType() == 2) {
					if (StringUtils.isEmpty(line.getLicense())) {
						throw new BfpException("权益人(类型等于公司):社会信用编码不允许为空，请核实！");
					}
					if (StringUtils.isEmpty(line.getArtificialPerson())) {
						throw new BfpException("权益人(类型等于公司):法人不允许为空，请核实！");
					}
				}

				// This generic required-field check runs after the specific checks above, so those
				// specific messages are the ones reported first.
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
					if (StringUtils.isNotEmpty(line.getCertificate())) {
						if (line.getCertificate().length() == 18) {
							// Reads the 17th character of an 18-character ID. Example: a 17th
							// digit of 4 is even, so sex is set to 2; a 7 is odd, so sex is set to
							// 1. Integer.parseInt throws if that character is not a digit.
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

		// The split below reads vo.getPropertyOwnerLine() after super.saveDetail, so the owner
		// being saved is expected to be in that collection by then.
		super.saveDetail(detailValueObject);

		// 新增权益人未填比例时，按有效权益人平均分配，最后一人取余数
		if (detailValueObject instanceof PropertyOwnerLineVO) {
			PropertyOwnerLineVO line = (PropertyOwnerLineVO) detailValueObject;
			if (line.getOprStatus() == 1) {
				// The split runs only when a newly added owner (status 1) has no rate or a rate of
				// zero or less. When it runs, it overwrites the rate of every counted owner, not
				// just this one.
				if (line.getRate() == null || line.getRate().compareTo(BigDecimal.ZERO) <= 0) {
					Collection propertyOwners = vo.getPropertyOwnerLine();
					if (propertyOwners != null) {
						BigDecimal avg = BigDecimal.ONE;
						BigDecimal total = new BigDecimal("100");
						int poCount = 0;
						int poCount2 = 0;
						for (Iterator it = propertyOwners.iterator(); it.hasNext();) {
							PropertyOwnerLineVO l = (PropertyOwnerLineVO) it.next();
							// Counts only owners with status 1, 2 or 0. Any other status, such as
							// 3 as it is treated in the checks above, is left out of the split and
							// keeps its rate.
							if (l.getOprStatus() == 1 || l.getOprStatus() == 2 || l.getOprStatus() == 0) {
								poCount = poCount + 1;
							}
						}
						BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
						// With no counted owners avg stays at 1, but the loop below then sets no
						// rate, so avg is never used.
						if (poCountB.compareTo(BigDecimal.ZERO) != 0) {
							// Rounds 100 / count to a whole number with half-down rounding; the
							// last owner in the later loop gets the remainder instead of avg.
							// Example: three owners get 33, 33 and 34, so the rates always add up
							// to 100.
							avg = total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
						}
						// The second pass must visit owners in the same order as the first, so
						// that the owner counted last is the one that gets the remainder.
						for (Iterator it = propertyOwners.iterator(); it.hasNext();) {
							PropertyOwnerLineVO l = (PropertyOwnerLineVO) it.next();
							if (l.getOprStatus() == 1 || l.getOprStatus() == 2 || l.getOprStatus() == 0) {
								poCount2 = poCount2 + 1;
								// When the counts match, this is the last counted owner. It takes
								// whatever is left of 100 and the loop stops.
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
}
