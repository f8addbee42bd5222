package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.customer.CustomerMessage;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.domain.ReportCustomerChargeDomain;
import org.evlaren.salemangement.saleservice.vo.ContractServiceProgressVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.json.JSONObject;

/**
 * Domain logic for sale vouchers (subscription and contract types). On save it syncs property
 * owners into customer contacts, keeps the contract service progress record in step, and pushes
 * status to the channel and external systems.
 */
public class SubscribeVDomain extends PHdVoucherDomain implements ISubscribeVDomain {


	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		SubscribeVVO vo = (SubscribeVVO) valueObject;
		/*
		 * 根据产权人信息查询客户联系人，有则修改，没有则添加
		 */
		//获取产权人列表，并按序号排序
		Collection<PropertyOwnerLineVO> owns = vo.getPropertyOwnerLine();
		List<PropertyOwnerLineVO> listOwns = null;
		if (owns != null) {
			listOwns = new ArrayList<PropertyOwnerLineVO>(vo.getPropertyOwnerLine());
		} else {
			listOwns = new ArrayList<PropertyOwnerLineVO>();
		}
		if (listOwns != null && !listOwns.isEmpty()) {
			// Owners are ordered by "index", so the first owner not marked deleted supplies the
			// phone used by the asterisk update below.
			CollectionUtils.sort2(listOwns, "index", false);
			boolean changeTel = false;
			//修改客户电话去掉*
			String shudaoModifyAsteriskTel = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("shudaoModifyAsteriskTel")) ? "" : SystemParametersUtil.getInstance()
					.getValue("shudaoModifyAsteriskTel");
			for (PropertyOwnerLineVO line : listOwns) {
				// 本行删除时则跳过不处理
				if (line.getOprStatus() == 3) {
					continue;
				}
				String certificate = line.getCertificate();
				//若未填写证件号码，不作处理
				if (!StringUtils.isEmpty(certificate)) {
					String cusOid = "";
					if (vo.getSaleOpporunity().getCustomer() != null) {
						cusOid = vo.getSaleOpporunity().getCustomer().getOid();
					}
					//根据客户OID、证件号码查询客户联系人OID(主键)
					String sql = new StringBuilder("select line.foid oid from tCustomerContactLine line left join  tcustomer cus on line.fparent=cus.foid  where cus.foid='").append(escapeLiteral(cusOid)).append(
							"' and line.fcertificate='").append(certificate.replace("'", "''")).append("'").toString();
					// If several contacts of this customer share the certificate, only the first
					// returned row is updated.
					List cus = this.getBfpDao().findBySQLMap(sql, null);
					//若有查询结果，说明客户联系人已存在，修改客户联系人的部分字段
					if (cus != null && !cus.isEmpty()) {
						Map map = (Map) cus.get(0);
						String hql = new StringBuilder("from CustomerContactLineVO where oid='").append(escapeLiteral(String.valueOf(map.get("oid")))).append("'").toString();
						List cuLines = this.getBfpDao().findByHQL(hql);
						if (cuLines != null && !cuLines.isEmpty()) {
							CustomerContactLineVO cusLine = (CustomerContactLineVO) cuLines.get(0);
							cusLine.setOprStatus((short) 2);
							cusLine.setName(line.getName());
							cusLine.setSex(line.getSex());
							cusLine.setCustomerType(line.getCustomerType());
							cusLine.setCertificate(line.getCertificate());
							cusLine.setName(line.getName());
							cusLine.setCustomerType(line.getCustomerType());
							cusLine.setCertificate(line.getCertificate());
							cusLine.setCertificateType(line.getCertificateType());
							cusLine.setMobile(line.getMobile());
							cusLine.setLinkTel(line.getLinkTel());
							cusLine.setAddress(line.getAddress());
							cusLine.setCertificateAddress(line.getCertificateAddress());
							cusLine.setArtificialPerson(line.getArtificialPerson());
							cusLine.setTaxAddressTel(line.getTaxAddressTel());
							cusLine.setBankAccount(line.getBankAccount());
							cusLine.setLicense(line.getLicense());
							cusLine.setParent(vo.getSaleOpporunity().getCustomer());
							this.setSystemProperty(cusLine);
							cusLine.setCompany(cusLine.getParent().getCompany());
							this.getBfpDao().update(cusLine);
						}
					}
					//若没有查询结果，说明客户联系人未存在，需要补充至客户主数据中
					else {
						CustomerContactLineVO cusLine = new CustomerContactLineVO();
						// A new contact gets its oid from the generator on the current login's
						// connection and is linked back to this voucher through srcVoucherOid.
						cusLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						cusLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
						cusLine.setOprStatus((short) 1);
						cusLine.setName(line.getName());
						cusLine.setSex(line.getSex());
						cusLine.setCustomerType(line.getCustomerType());
						cusLine.setCertificate(line.getCertificate());
						cusLine.setCertificateType(line.getCertificateType());
						cusLine.setMobile(line.getMobile());
						cusLine.setLinkTel(line.getLinkTel());
						cusLine.setAddress(line.getAddress());
						cusLine.setCertificateAddress(line.getCertificateAddress());
						cusLine.setArtificialPerson(line.getArtificialPerson());
						cusLine.setTaxAddressTel(line.getTaxAddressTel());
						cusLine.setBankAccount(line.getBankAccount());
						cusLine.setLicense(line.getLicense());
						cusLine.setSrcVoucherOid(vo.getOid());
						cusLine.setParent(vo.getSaleOpporunity().getCustomer());
						this.setSystemProperty(cusLine);
						cusLine.setCompany(cusLine.getParent().getCompany());
						this.getBfpDao().insert(cusLine);
					}
				}
				// Runs at most once per save, using the first non-deleted owner's mobile, whether
				// or not that owner has a certificate. Only customers whose fLinkTel still
				// contains '*' are changed, and both the link and office phones get the same
				// number.
				if (shudaoModifyAsteriskTel.equals("1") && !changeTel) {
					Object[] values = new Object[] { line.getMobile(), line.getMobile(), vo.getSaleOpporunity().getCustomer().getOid() };
					//修改客户电话去掉*
					this.getBfpDao().executeBySQL("update tcustomer set fLinkTel=?,fOfficeTel=? where foid=? and fLinkTel like '%*%'", values);
					changeTel = true;
				}
			}
		}
		writeSubOrVricd(vo, null);
		if (vo.getSaleVoucherType() == 3) {
			//处理合同服务进度
			String roomId = vo.getRoom() != null ? vo.getRoom().getOid() : "";
			String saleOppId = vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getOid() : "";
			// At most one progress record per voucher is expected; only the first row found is
			// updated.
			String sqlCsp = "select csp.foid as foid from TContractServiceProgress csp where csp.fsaleVoucher='" + escapeLiteral(vo.getOid()) + "'";
			List cspList = this.getBfpDao().findBySQL(sqlCsp, true);
			if (cspList != null && !cspList.isEmpty()) {//合同服务进度已存在则更新
				Map map = (Map) cspList.get(0);
				String cspId = map.get("foid") != null ? map.get("foid").toString() : "";
				if (StringUtils.isNotEmpty(cspId)) {
					// The update writes a fresh object that carries only the oid and the fields
					// set below, not the stored record.
					ContractServiceProgressVO cspVO = new ContractServiceProgressVO();
					cspVO.setOid(cspId);
					cspVO.setOprStatus((short) 2);
					cspVO.setCompany(vo.getCompany());
					cspVO.setProject(vo.getProject());
					cspVO.setSaleVoucher(vo);
					cspVO.setRoom(vo.getRoom());
					cspVO.setSaleOpporunity(vo.getSaleOpporunity());
					BigDecimal loanAmount = BigDecimal.ZERO;
					BigDecimal loanYear = BigDecimal.ZERO;
					BigDecimal fundAmount = BigDecimal.ZERO;
					BigDecimal fundYear = BigDecimal.ZERO;
					if (vo.getSubscribeVLine() != null && vo.getSubscribeVLine().size() > 0) {
						Collection<SubscribeVLineVO> col = vo.getSubscribeVLine();
						if (col != null && !col.isEmpty()) {
							for (SubscribeVLineVO subLineVO : col) {
								if (subLineVO.getMoneyName() != null && subLineVO.getMoneyName().getInExpenseProperty() == 2) {
									loanAmount = NumberUtils.add(new BigDecimal[] { loanAmount, subLineVO.getAmount() });
									// The year comes from the first line with a year above zero;
									// later lines only add to the amount. For example, lines of
									// 100000 (year 0) and 200000 (year 20) give amount 300000 and
									// year 20.
									if (loanYear.compareTo(BigDecimal.ZERO) == 0 && subLineVO.getYear().compareTo(BigDecimal.ZERO) == 1) {
										loanYear = subLineVO.getYear();
									}
									// The first line that names a bank sets the bank; later banks
									// are ignored.
									if (cspVO.getLoanBank() == null && subLineVO.getBank() != null) {
										cspVO.setLoanBank(subLineVO.getBank());
									}
								} else if (subLineVO.getMoneyName() != null && subLineVO.getMoneyName().getInExpenseProperty() == 2) {
									fundAmount = NumberUtils.add(new BigDecimal[] { fundAmount, subLineVO.getAmount() });
									if (fundYear.compareTo(BigDecimal.ZERO) == 0 && subLineVO.getYear().compareTo(BigDecimal.ZERO) == 1) {
										fundYear = subLineVO.getYear();
									}
									if (cspVO.getFundBank() == null && subLineVO.getBank() != null) {
										cspVO.setFundBank(subLineVO.getBank());
									}
								}
							}
						}

					}

					// Payment mode type 1 clears both loan and fund schedules, type 2 clears only
					// the fund schedule, and type 3 clears only the loan schedule. Any other type
					// or a null mode leaves them as they are.
					if (vo.getPaymentMode() != null) {
						if (vo.getPaymentMode().getType() == Short.valueOf("1").shortValue()) {
							cspVO.setLoanHandleSchedule(null);
							cspVO.setFundHandleSchedule(null);
						} else if (vo.getPaymentMode().getType() == Short.valueOf("2").shortValue()) {
							cspVO.setFundHandleSchedule(null);
						} else if (vo.getPaymentMode().getType() == Short.valueOf("3").shortValue()) {
							cspVO.setLoanHandleSchedule(null);
						}
					}
					cspVO.setLoanAmount(loanAmount);
					// intValue drops any fraction, so a year of 20.5 is stored as 20.
					cspVO.setLoanYear(loanYear.intValue());
					cspVO.setFundAmount(fundAmount);
					cspVO.setFundYear(fundYear.intValue());
					this.getBfpDao().update(cspVO);
				}
			} else {
				ContractServiceProgressVO cspVO = new ContractServiceProgressVO();
				cspVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				cspVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
				cspVO.setOprStatus((short) 1);
				cspVO.setCompany(vo.getCompany());
				cspVO.setProject(vo.getProject());
				cspVO.setSaleVoucher(vo);
				cspVO.setRoom(vo.getRoom());
				this.setSystemProperty(cspVO);
				cspVO.setMClass(this.getMClass("ContractServiceProgress"));
				this.setVoucherProperty(cspVO);
				cspVO.setSaleOpporunity(vo.getSaleOpporunity());
				// Newest first, so the lookup below picks the latest maintained schedule of each
				// type for the company.
				List lists = this.getBfpDao().findByHQL(" from ScheduleMaintainVO where childType=1 and company.oid in ('" + escapeLiteral(vo.getCompany().getOid()) + "') order by createTime desc");
				String[] ss = new String[] { "recordHandleSchedule", "noticeHandleSchedule", "loanHandleSchedule", "fundHandleSchedule", "checkInHandleSchedule", "propertyHandleSchedule" };
				int index = 1;
				//按进度类型为各办理进度设置最新的进度维护
				if (lists.size() > 0) {
					// Schedule type i fills ss[i-1]: type 1 goes to recordHandleSchedule and type
					// 6 to propertyHandleSchedule. The order of ss must match the type codes.
					for (int i = 1; i <= ss.length; i++) {
						ScheduleMaintainVO temp = (ScheduleMaintainVO) CollectionUtils.fetchFirst(lists, new StringBuilder("type==").append(i).toString());
						if (temp != null) {
							try {
								// If setting a field fails, the error is only printed and that
								// schedule stays empty.
								Ognl.setValue(ss[i - 1], cspVO, temp);
							} catch (OgnlException e) {
								e.printStackTrace();
							}
						}
					}

				}
				BigDecimal loanAmount = BigDecimal.ZERO;
				BigDecimal loanYear = BigDecimal.ZERO;
				BigDecimal fundAmount = BigDecimal.ZERO;
				BigDecimal fundYear = BigDecimal.ZERO;
				if (vo.getSubscribeVLine() != null && vo.getSubscribeVLine().size() > 0) {
					Collection<SubscribeVLineVO> col = vo.getSubscribeVLine();
					if (col != null && !col.isEmpty()) {
						for (SubscribeVLineVO subLineVO : col) {
							if (subLineVO.getMoneyName() != null && subLineVO.getMoneyName().getInExpenseProperty() == 2) {
								loanAmount = NumberUtils.add(new BigDecimal[] { loanAmount, subLineVO.getAmount() });
								if (loanYear.compareTo(BigDecimal.ZERO) == 0 && subLineVO.getYear().compareTo(BigDecimal.ZERO) == 1) {
									loanYear = subLineVO.getYear();
								}
								if (cspVO.getLoanBank() == null && subLineVO.getBank() != null) {
									cspVO.setLoanBank(subLineVO.getBank());
								}
							} else if (subLineVO.getMoneyName() != null && subLineVO.getMoneyName().getInExpenseProperty() == 2) {
								fundAmount = NumberUtils.add(new BigDecimal[] { fundAmount, subLineVO.getAmount() });
								if (fundYear.compareTo(BigDecimal.ZERO) == 0 && subLineVO.getYear().compareTo(BigDecimal.ZERO) == 1) {
									fundYear = subLineVO.getYear();
								}
								if (cspVO.getFundBank() == null && subLineVO.getBank() != null) {
									cspVO.setFundBank(subLineVO.getBank());
								}
							}
						}
					}

				}

				if (vo.getPaymentMode() != null) {
					if (vo.getPaymentMode().getType() == Short.valueOf("1").shortValue()) {
						cspVO.setLoanHandleSchedule(null);
						cspVO.setFundHandleSchedule(null);
					} else if (vo.getPaymentMode().getType() == Short.valueOf("2").shortValue()) {
						cspVO.setFundHandleSchedule(null);
					} else if (vo.getPaymentMode().getType() == Short.valueOf("3").shortValue()) {
						cspVO.setLoanHandleSchedule(null);
					}
				}
				cspVO.setLoanAmount(loanAmount);
				cspVO.setLoanYear(loanYear.intValue());
				cspVO.setFundAmount(fundAmount);
				cspVO.setFundYear(fundYear.intValue());
				// New progress records start at status 3; updated ones keep their stored status.
				cspVO.setStatus((short) 3);
				this.getBfpDao().insert(cspVO);
			}
		}
		updateContractSaleOpporunityLevel(vo, true);
		if (vo.getSaleOpporunity() != null) {
			SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");
			saleOpporunityDomain.queryOpporunitySalePhaseCon(vo.getSaleOpporunity().getOid(), vo, true);
		}
		handleSaleVoucherTransactionHistory(vo, true);
		QuDaoEngine.updateCustomerStatus(valueObject, true);
		//调用渠道接口修改客户状态
		//获取营销全盘控制参数表设置
		String filingId = vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getFilingId() : "";
		ProjectSaleParameterVO proSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		// The return value of this company-level lookup is discarded.
		SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		if (!StringUtils.isEmpty(filingId)) {
			// The channel is notified only when the opportunity has a filing id and the project
			// parameter enables filing tips. Type 2 reports "认购" and type 3 reports "签约"; other
			// types send only the filing id.
			if (proSale != null && proSale.isCannelFilingTip()) {
				Map filingMap = new HashMap();
				filingMap.put("filingId", filingId);
				if (vo.getSaleVoucherType() == 2) {//认购
					addQudaoSubscribeV(vo);
					filingMap.put("status", "认购");
				} else if (vo.getSaleVoucherType() == 3) {
					addQudaoContract(vo);
					filingMap.put("status", "签约");
				}
				String filingParam = JSONObject.valueToString(filingMap);
				Map filingResult = QuDaoEngine.UpdateCustomerStatus(filingParam);
				if (filingResult != null) {
					// Any code other than "0" is only printed with the request and message. The
					// exception is caught at once, so the save goes on.
					if (!"0".equals(filingResult.get("code"))) {
						try {
							throw new Exception("渠道报备接口输入参数：" + filingMap + "," + "渠道报备系统接口错误信息：" + filingResult.get("msg").toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		ReportCustomerChargeDomain rccDomain = (ReportCustomerChargeDomain) this.getDomain("ReportCustomerCharge");
		// This runs outside the try below, so a failure here aborts the save.
		rccDomain.createReportCustomerCharge(vo);
		try {
			List projectList = this.getBfpDao().findByHQL(" from ProjectVO where oid = '" + escapeLiteral(vo.getProject().getOid()) + "'");
			ProjectVO tempProject = null;
			if (projectList != null && !projectList.isEmpty() && projectList.size() > 0) {
				tempProject = (ProjectVO) projectList.get(0);
			}
			String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
			// The external service is used only when its URL is configured and the project has an
			// outside id; otherwise the customer info goes to the face push instead.
			if (StringUtils.isNotEmpty(wangkeUrl) && vo != null && tempProject != null && tempProject.getOutID() != null) {
				RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
				// A subscription made from a row number also pushes that row-number order first.
				if (vo.getSaleVoucherType() == 2 && vo.getSrcMClassOid() != null && vo.getSrcMClassOid().equals("RowNumber") && vo.getSrcVoucherOid() != null) {
					RowNumberVO rowNumberInfo = (RowNumberVO) this.getBfpDao().findByPrimaryKey("RowNumberVO", vo.getSrcVoucherOid());
					if (rowNumberInfo != null) {
						wangkeDomain.addOrderToWangke(rowNumberInfo);
					}
				}
				// A contract made from a subscription pushes the source subscription before this
				// voucher.
				if (vo.getSaleVoucherType() == 3 && vo.getSrcMClassOid() != null && vo.getSrcMClassOid().equals("A_SubscribeV") && vo.getSrcVoucherOid() != null) {
					SubscribeVVO subInfo = (SubscribeVVO) this.getBfpDao().findByPrimaryKey("SubscribeVVO", vo.getSrcVoucherOid());
					if (subInfo != null) {
						wangkeDomain.addSubAndSignToWangke(subInfo);
					}
				}
				if (vo.getSaleVoucherType() == 1) {
					List roomList = this.getBfpDao().findByHQL(" from RoomVO where oid = '" + escapeLiteral(vo.getRoom().getOid()) + "'");
					RoomVO tempRoom = null;
					if (roomList != null && !roomList.isEmpty() && roomList.size() > 0) {
						tempRoom = (RoomVO) roomList.get(0);
					} else {
						tempRoom = vo.getRoom();
					}
					// 修改房源
					wangkeDomain.modifyRoomToWangke(tempRoom);
				}
				// The voucher itself is pushed for every type whenever this branch runs.
				wangkeDomain.addSubAndSignToWangke(vo);
			} else {
				QuDaoEngine.putCustomerInfoToFace(vo);
			}
			SaleOpporunityVO saleOpporunity = vo.getSaleOpporunity();
			// Payment mode and the DAO travel with the opportunity so the customer message can use
			// them.
			saleOpporunity.setAddInfo("paymentMode", vo.getPaymentMode());
			saleOpporunity.setAddInfo("bfpDao", this.getBfpDao());
			CustomerMessage message = new CustomerMessage(saleOpporunity, "customer");
			MessageCenter.send(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the try, so it still runs when the external pushes fail.
		handleMemberInfo(vo);
	}

	/**
	 * Doubles single quotes so the value can sit inside a '...' SQL or HQL literal. null returns
	 * null, which string concatenation then writes as the text "null".
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
