package org.evlaren.crm.customer.domain;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class SaleOpporunityDomain extends HdVoucherDomain implements ISaleOpporunityDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) voucherVO;// 商机信息
		if (vo.getProject() != null && vo.getProject().getCompany() != null) {
			vo.setCompany(vo.getProject().getCompany());
		}
		CustomerVO customer = (CustomerVO) vo.getAddInfo("Customer");// 客户信息
		// 客户信息可能不存在缓存适用从数据库取
		if (customer == null) {
			// Falls back to the stored customer when the caller did not pass one under the
			// "Customer" key.
			String hql = new StringBuilder(" from CustomerVO vo where vo.oid = '").append(escapeSql(vo.getCustomer().getOid())).append("'")
					.toString();
			List customers = getBfpDao().findByHQL(hql);
			if (customers != null) {
				customer = (CustomerVO) customers.get(0);
			}
		}
		if (customer != null) {
			// Rebuilds the combined link-phone text before the phone-based checks below read it.
			customer.spellLinkTel();
			Collection lines = customer.getCustomerContactLine();// 客户联系人信息
			if (lines != null) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					CustomerContactLineVO line = (CustomerContactLineVO) it.next();
					line.getSpellLinkTel();
				}
			}
		}

		// 未配置网客地址时校验客户身份证位数
		String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
		// Certificate length is enforced only when no wangke.url parameter is configured.
		if (!StringUtils.isNotEmpty(wangkeUrl)) {
			if (!StringUtils.isEmpty(customer.getCertificateID()) && customer.getCertificateType() != null
					&& (customer.getCertificateType().getName().equals("身份证"))) {
				// 身份证校验位位数校验
				StringUtils.checkCertificateID(customer.getCertificateID());

				// An ID card number must have 18 characters. The message states the difference,
				// e.g. a 20-character number reports 2 extra digits and a 15-character one reports
				// 3 missing.
				if (customer.getCertificateID().length() != 18) {
					int tempLen = 0;
					if (customer.getCertificateID().length() > 18) {
						tempLen = customer.getCertificateID().length() - 18;
						throw new BfpException(new StringBuilder("证件号码多输入").append(tempLen).append("位，请核实！")
								.toString());
					} else {
						tempLen = 18 - customer.getCertificateID().length();
						throw new BfpException(new StringBuilder("证件号码少输入").append(tempLen).append("位，请核实！")
								.toString());
					}
				}
			}
		}

		// 校验下联系人
		Collection contactsLine = customer.getCustomerContactLine();
		if (contactsLine != null && contactsLine.size() > 0) {
			Iterator it = contactsLine.iterator();
			while (it.hasNext()) {
				CustomerContactLineVO ccLine = (CustomerContactLineVO) it.next();
				if (StringUtils.isNotEmpty(ccLine.getCertificate())) {
					StringUtils.checkCertificateID(ccLine.getCertificate());
					// For contacts, the length rule applies only when the certificate type is the
					// ID card, but checkCertificateID runs for every non-empty certificate.
					if (ccLine.getCertificate().length() != 18) {
						if (ccLine.getCertificateType() != null
								&& (ccLine.getCertificateType().getName().equals("身份证"))) {
							int tempLen = 0;
							if (ccLine.getCertificate().length() > 18) {
								tempLen = ccLine.getCertificate().length() - 18;

								throw new BfpException(new StringBuilder("联系人 ").append(ccLine.getName())
										.append(" 证件号码多输入").append(tempLen).append("位，请核实！").toString());
							} else {
								tempLen = 18 - ccLine.getCertificate().length();
								throw new BfpException(new StringBuilder("联系人 ").append(ccLine.getName())
										.append(" 证件号码少输入").append(tempLen).append("位，请核实！").toString());

							}
						}
					}
				}
			}
		}

		// 按集团参数确定客户重复的判定条件
		String ssql = "select FCUSTOMERNAMEDUPCHECK checkRelu from TPROJECTSALEPARAMETER "
				+ "where fCompanyOid='_DefaultCompanyOId' and FPROJECT is null;";
		List ls = getBfpDao().findBySQL(ssql, true);
		String checkRelu = "2";
		String reluWhere = new StringBuilder(" c.fofficeTel='").append(escapeSql(customer.getOfficeTel())).append("'").toString();
		String mobileRule = "";
		if (StringUtils.isNotEmpty(customer.getOfficeTel())) {
			// Each non-empty phone is matched as a substring of the stored FLINKTEL list, so a
			// customer matches on any of its numbers.
			mobileRule += " or c.FLINKTEL like '%" + escapeSql(customer.getOfficeTel()) + "%' ";
		}
		if (StringUtils.isNotEmpty(customer.getSpareTel())) {
			mobileRule += " or c.FLINKTEL like '%" + escapeSql(customer.getSpareTel()) + "%' ";
		}
		if (StringUtils.isNotEmpty(customer.getHomeTel())) {
			mobileRule += " or c.FLINKTEL like '%" + escapeSql(customer.getHomeTel()) + "%' ";
		}
		if (StringUtils.isNotEmpty(customer.getMobile())) {
			mobileRule += " or c.FLINKTEL like '%" + escapeSql(customer.getMobile()) + "%' ";
		}
		// 按配置的判定规则拼接条件
		if (ls != null && ls.size() > 0) {
			Map m = (Map) ls.get(0);
			checkRelu = m.get("checkRelu").toString();

			// The group parameter picks the duplicate rule: 1 matches by name, 2 by phone, 3 by
			// certificate, and 5 by name or phone. Any other value, including 3 with an empty
			// certificate, falls to name and phone. When no parameter row exists, reluWhere keeps
			// the office-phone-only condition built above.
			if ("1".equals(checkRelu)) {
				reluWhere = new StringBuilder(" c.fname='").append(escapeSql(customer.getName())).append("'").toString();
			} else if ("2".equals(checkRelu)) {
				reluWhere = new StringBuilder(" (c.fofficeTel='").append(escapeSql(customer.getOfficeTel())).append("' ")
						.append(mobileRule).append(")").toString();
			} else if ("3".equals(checkRelu) && !StringUtils.isEmpty(customer.getCertificateID())) {
				reluWhere = new StringBuilder(" c.FCERTIFICATEID='").append(escapeSql(customer.getCertificateID())).append("'")
						.toString();
			} else if ("5".equals(checkRelu)) {
				reluWhere = new StringBuilder(" c.fname='").append(escapeSql(customer.getName())).append("' or (c.fofficeTel='")
						.append(escapeSql(customer.getOfficeTel())).append("' ").append(mobileRule).append(" )").toString();
			} else { // 默认手机号码+姓名
				reluWhere = new StringBuilder(" c.fname='").append(escapeSql(customer.getName())).append("' and (c.fofficeTel='")
						.append(escapeSql(customer.getOfficeTel())).append("' ").append(mobileRule).append(" )").toString();
			}
		}

		ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);

		// 检查同一总项目下其他分期是否已存在该客户的商机
		ProjectVO p = (ProjectVO) vo.getProject();
		// Looks for an active (status 3) opportunity of the same type under any phase of the same
		// total project, skipping phase 7 and this record itself. It matches either the same
		// customer row or a customer meeting the duplicate rule.
		if (!ps.isParentProjectNotAddSaleOpporunity() && p != null && p.getTotalProject() != null) {
			ssql = new StringBuilder(
					"select s.foid from tsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer where s.fstatus=3 and s.fopporunityType = ")
							.append(vo.getOpporunityType()).append(" and s.fopporunitySalePhase<>").append(7)
							.append(" and s.foid<>'").append(escapeSql(vo.getOid())).append("' and (s.fcustomer='")
							.append(escapeSql(customer.getOid())).append("' ").append("or (").append(reluWhere).append(")) ")
							.append(vo.getProject() != null ? new StringBuilder(
									" and s.fproject in (select foid from tproject where FTOTALPROJECT='")
											.append(escapeSql(p.getTotalProject().getOid())).append("')").toString()
									: " and s.fproject is null ")
							.toString();
			List lists = getBfpDao().findBySQL(ssql, true);
			if (lists.size() > 0) {
				throw new BfpException("其他分期项目已存在客户商机不允许再次新增录入，请核实！");
			}
		}

		// 新增且非转移的商机按电话判断客户是否已被报备
		if (StringUtils.isEmpty(vo.getFilingId()) && vo.getOprStatus() == 1) {

			RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
			rimCustomerDomain.checkYunkeChannelCustomer(vo);

			// 按项目进行判定
			if (vo.getProject() != null) {
				List lists = getBfpDao()
						.findBySQL(
								new StringBuilder("select foid oid from TReportCustomer where fproject='")
										.append(escapeSql(vo.getProject().getOid())).append("' ").append("and fmobile='")
										.append(escapeSql(customer.getOfficeTel())).append("' and FCUSTOMERSTATUS=1 ")
										.append(" and fStatus<>7 ").toString(),
								true);
				// 是否在案
				if (lists != null && lists.size() > 0) {
					throw new BfpException(new StringBuilder("此客户信息【").append(customer.getOfficeTel())
							.append("】已被经纪人进行报备不可再录入，请核实！").toString());
				}
				// 是否有未过期的渠道报备
				lists = getBfpDao().findBySQL(
						new StringBuilder("select foid oid from TSALECANNELFILING where FTELPHONE='")
								.append(escapeSql(customer.getOfficeTel())).append("' and fproject='")
								.append(escapeSql(vo.getProject().getOid())).append("' and FEFFECTDATE>=GETDATE() ")
								.append(" and fStatus<>7 ").toString(),
						true);
				if (lists != null && lists.size() > 0) {
					throw new BfpException(new StringBuilder("此客户信息【").append(customer.getOfficeTel())
							.append("】已被经纪人进行报备不可再录入，请核实！").toString());
				}
			} else {
				// 是否在案
				List lists = getBfpDao()
						.findBySQL(
								new StringBuilder("select foid oid from TReportCustomer where fmobile='")
										.append(escapeSql(customer.getOfficeTel())).append("' and FCUSTOMERSTATUS=1 ")
										.append(" and fStatus<>7 ").toString(),
								true);
				if (lists != null && lists.size() > 0) {
					throw new BfpException(new StringBuilder("此客户信息【").append(customer.getOfficeTel())
							.append("】已被经纪人进行报备不可再录入，请核实！").toString());
				}
				// 是否有未过期的渠道报备
				lists = getBfpDao().findBySQL(
						new StringBuilder("select foid oid from TSALECANNELFILING where FTELPHONE='")
								.append(escapeSql(customer.getOfficeTel())).append("' and FEFFECTDATE>=GETDATE() ")
								.append(" and fStatus<>7 ").toString(),
						true);
				if (lists != null && lists.size() > 0) {
					throw new BfpException(new StringBuilder("此客户信息【").append(customer.getOfficeTel())
							.append("】已被经纪人进行报备不可再录入，请核实！").toString());
				}
			}

		}

		// 取项目级销售参数和租赁参数
		if (vo.getProject() != null) {
			// Replaces the company-level parameters read earlier with the project-level ones. The
			// total-project check above deliberately ran against the company setting.
			ps = SaleManagementUtils.getParameterSetting(null, vo.getProject().getOid());
		}
		RentPropertyConfigVO rentParam = RentPropertyConfigUtil.getInstance()
				.getRentPropertyConfig(vo.getCompany(), vo.getProject());

		boolean canNotModifyCustomer = ps.isCanNotModifyCustomer();
		boolean allowAdd = ps.isAllowAddOpporunityWhenCustomerIsRepeat();// 客户重复时是否允许新增商机

		// 租售商机
		if (vo.getOpporunityType() == 2) {
			allowAdd = rentParam.isAllowAddOpporunityWhenCustomerIsRepeat();
			canNotModifyCustomer = rentParam.isCanNotModifyCustomer();
		}

		// Same duplicate query as the total-project check, but limited to this exact project, or
		// to records with no project when none is set.
		if (!allowAdd) {// 不允许客户重复
			ssql = new StringBuilder(
					"select s.foid from tsaleOpporunity s left join tcustomer c on c.foid=s.fcustomer where s.fstatus=3 and s.fopporunityType = ")
							.append(vo.getOpporunityType()).append(" and s.fopporunitySalePhase<>").append(7)
							.append(" and s.foid<>'").append(escapeSql(vo.getOid())).append("' and (s.fcustomer='")
							.append(escapeSql(customer.getOid())).append("' ").append("or (").append(reluWhere).append(")) ")
							.append(vo.getProject() != null
									? new StringBuilder(" and s.fproject='").append(escapeSql(vo.getProject().getOid()))
											.append("'").toString()
									: " and s.fproject is null ")
							.toString();
			List lists = getBfpDao().findBySQL(ssql, true);
			if (lists != null && lists.size() > 0) {
				throw new BfpException("项目已存在客户的商机信息不可重复录入，请核实！");
			}
		}

		// 检查联系人
		if (vo.getProject() != null) {
			// Contact checking is switched on by the project parameter, while each number is
			// checked against the group-level setting.
			ProjectSaleParameterVO projectPs = SaleManagementUtils.getParameterSetting(
					"_DefaultCompanyOId", vo.getProject().getOid());
			if (projectPs.isCheckContact()) {
				ProjectSaleParameterVO groupPs = SaleManagementUtils
						.getParameterSetting("_DefaultCompanyOId", null);
				vo.getCustomer().spellLinkTel();
				// After spellLinkTel, linkTel holds the customer's numbers separated by commas,
				// and each one is checked on its own.
				String[] mobiles = vo.getCustomer().getLinkTel().split(",");
				if (mobiles != null) {
					for (String tel : mobiles) {// 检查一下基础身份证，手机号码和姓名校验
						checkeByNameTel(groupPs, vo.getCustomer().getName(), tel,
								vo.getCustomer().getCertificateID(), vo);
					}
				}
				// Contact lines are checked only when the project-level sale parameter also
				// enables it. Both the link phone and the mobile of each line are checked.
				if (ps.isCheckContact()) {
					Collection contacts = customer.getCustomerContactLine();
					if (contacts != null && contacts.size() > 0) {
						Iterator it = contacts.iterator();
						while (it.hasNext()) {
							CustomerContactLineVO item = (CustomerContactLineVO) it.next();
							if (StringUtils.isNotEmpty(item.getLinkTel())) {
								checkeByNameTel(groupPs, item.getName(), item.getLinkTel(), item.getCertificate(), vo);
							}
							if (StringUtils.isNotEmpty(item.getMobile())) {
								checkeByNameTel(groupPs, item.getName(), item.getMobile(), item.getCertificate(), vo);
							}
						}
					}
				}
			}
		}

		String s = "1";
		if (vo.getOprStatus() == 2) {
			// On modification, an opportunity converted from call to visit must keep obtain type
			// 1.
			if (vo.isElectricToVisit() && vo.getObtainType().getGetOpportunityType() != 1) {
				throw new BfpException("此客户商机为电转访商机不可修改首接方式，请核实！");
			}
		}

		Map uiConfig = (java.util.Map) Jacksons.FileToObj("ui_app/**/SaleOpporunityNotEmptyFieldSetting.json",
				java.util.Map.class);
		if (uiConfig != null && StringUtils.isEmpty(vo.getFilingId())) { // 非转移的校验

			// The UI config holds one field map for personal customers (type 1) and one for
			// company customers. Each entry maps a property to the text passed to
			// checkNotEmptyProperty.
			Map notEmptyFields = (java.util.Map<String, String>) uiConfig
					.get(customer.getCustomerType() == 1 ? "personal" : "company");
			if (notEmptyFields != null) {
				Set<String> fields = notEmptyFields.keySet();
				for (String field : fields) {
					checkNotEmptyProperty(field, (String) notEmptyFields.get(field), vo);
				}
			}
		}

		// 联动拓客人员
		Collection us = vo.getUnionSales();
		// Removes the sales consultant from the union list through the iterator, which avoids a
		// concurrent modification error while looping.
		if (us != null && vo.getSales() != null) {
			Iterator it = us.iterator();
			while (it.hasNext()) {
				StaffVO staff = (StaffVO) it.next();
				if (staff.getOid().equals(vo.getSales().getOid())) {
					it.remove();// 如果与置业顾问相等则移除
				}
			}
		} else {
			// With no union staff or no consultant, the stored relation string is cleared so it
			// cannot go stale.
			vo.setUnionSaleStr(null);// 拓客人员或置业顾问为空时清空unionSaleStr
		}
		// 联动拓客人员联动关系
		String unionSale = vo.getUnionSaleStr();
		// Converts the comma list of staff[group] entries into a JSON map. A value holding ':' is
		// taken as JSON already and left alone, as are empty, "--" and "{}". For example,
		// a[g1],b[g2] becomes {"a0":"g1","b1":"g2"}. The running index keeps keys distinct when
		// the same staff appears twice.
		if (!"".equals(unionSale) && null != unionSale && !"--".equals(unionSale) && !"{}".equals(unionSale)
				&& !unionSale.contains(":")) {
			int index = 0;
			Map map = new HashMap();
			String[] unSale = unionSale.split(",");
			if (unSale.length > 0) {
				for (int i = 0; i < unSale.length; i++) {
					String unStr = unSale[i];
					// Drops the trailing ']' so that splitting on '[' leaves the staff part and
					// the group part.
					unStr = unStr.substring(0, unStr.length() - 1);
					String[] nStr = unStr.split("\\[");
					String staff = nStr[0];
					String staffGroup = nStr[1];
					map.put(staff + (index++), staffGroup);
				}
				vo.setUnionSaleStr(Jacksons.toJson(map));
			}
		}

		if (!StringUtils.isEmpty(vo.getFilingId())) {// 转移的每次保存都刷新
			// Transferred records rebuild the source chain on every save, e.g.
			// introducer[经纪人]->channel[渠道公司]->staff names[拓客人员]->consultant[置业顾问]. Missing links
			// are omitted.
			String customerSource = new StringBuilder(String.valueOf(vo.getIntroducer())).append("[经纪人]").toString();
			if (vo.getSaleChannel() != null) {
				customerSource = new StringBuilder(customerSource).append("->").append(vo.getSaleChannel().getName())
						.append("[渠道公司]").toString();
			}
			if (vo.getUnionSales() != null) {
				customerSource = new StringBuilder(customerSource).append("->")
						.append(CollectionUtils.toString(vo.getUnionSales(), "name")).append("[拓客人员]").toString();
			}
			if (vo.getSales() != null) {
				customerSource = new StringBuilder(customerSource).append("->").append(vo.getSales().getName())
						.append("[置业顾问]").toString();
			}
			vo.setCustomerSource(customerSource);
		}

		if (vo.getLastcontactDate() == null) {// 最近联系时间等于开始跟进时间
			// A new Timestamp is built from firstDate, so the two fields do not share one object.
			vo.setLastcontactDate(new Timestamp(vo.getFirstDate().getTime()));
		}

		if (StringUtils.isEmpty(vo.getYunkeId())) { // 校验首接方式类型
			// 校验非手填不允许
			if (vo.getAddInfo("_fromDataTransfer") == null && vo.getObtainType() != null
					&& vo.getObtainType().getGetOpportunityType() > 2) {
				String allowExpandCustomerFollowType = SystemParametersUtil.getInstance()
						.getValue("allowExpandCustomerFollowType");
				if (!StringUtils.isNotEmpty(allowExpandCustomerFollowType) || !allowExpandCustomerFollowType
						.contains(String.valueOf(vo.getObtainType().getGetOpportunityType()))) {
					throw new BfpException("首接方式的类型只能选择来电或者来访,请核实!");
				}
			}
		}

		if (vo.getOprStatus() == 1 && StringUtils.isEmpty(vo.getYunkeId())) {// 保存的时候校验在案的商机
			RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
			rimCustomerDomain.checkYunkeCustomer(vo);
		}

		// Runs last, so the base save logic starts only after every check above has passed.
		super.beforeSave(voucherVO);
	}

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL or HQL literal, e.g. ab'c
	 * becomes ab''c. Null is returned as null, which a caller then appends as the text null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
