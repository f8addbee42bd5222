package org.evlaren.messagecenter.engine.webservice.domain;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.sale.domain.SaleCannelFilingDomain;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;

/**
 * Channel-sale methods that report customers to the ERP, list channel vouchers,
 * update customer status and fetch customer details from the YQ and HWT services.
 */
public class RIMChannelDomain extends RIMSaleDomain {

	public Map reportCustomerToERP(Map params) throws BfpException {
		Map res = channelReportCheckCustomer(params);
		boolean s = (boolean) res.get("success");
		if (!s) {
			return res;
		}
		Map result = new HashMap();
		String[] codes = new String[] { "id", "project", "name", "mobile", "cardId", "reportTime", "reportValidity",
				"agentType", "agent", "tag" };
		String[] codes1 = new String[] { "filingId", "projectId", "customerName", "telphone", "cardId", "reportTime",
				"effectDate", "cannelName", "cannelUser", "tag" };
		Map cond = new HashMap();
		cond.put("srcCode", params.get("tag"));
		for (int i = 0; i < codes.length; i++) {
			cond.put(codes1[i], getProperty(codes[i], params));
		}
		String agentCompany = (String) params.get("agentCompany");
		if (!StringUtils.isEmpty(agentCompany)) {
			cond.put("cannelName", agentCompany);
		}
		boolean success = true;
		String msg = "客户同步成功!";

		SaleCannelFilingDomain domain = (SaleCannelFilingDomain) getDomain("SaleCannelFiling");
		try {
			domain.filing_confirm(cond);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

		SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) getDomain("SaleOpporunity");
		String customerName = (String) params.get("name");
		String sex = "1";
		if ((customerName.contains("女")) || (customerName.contains("姐")) || (customerName.contains("姨"))) {
			sex = "2";
		}
		cond.put("sex", sex);
		cond.put("requirement", params.get("remark"));
		cond.put("takeLookDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		String saleOid = (String) params.get("saleOid");
		if (StringUtils.isEmpty(saleOid)) {
			String project = (String) params.get("project");
			ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(null, project);
			if ((ps == null) || (ps.getDefaultSale() == null)) {
				msg = "客户没有指定的置业顾问,请核实!";
			} else {
				saleOid = ps.getDefaultSale().getOid();
			}
		}
		cond.put("userCode", saleOid);
		try {
			if (cond.get("srcCode") == null) {
				cond.put("srcCode", "原圈上报客户");
			}
			Map m = saleOpporunityDomain.insertFilingCustomerSaleOpporunity(cond);
			result.put("oid", m.get("saleOpporunityOid"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		result.put("success", success);
		result.put("msg", msg);
		return result;
	}

	public List getCustomerSaleVoucherList(Map params) throws BfpException {
		List lists = new ArrayList();
		if (params.get("type") == null) {
			for (int i = 1; i <= 4; i++) {
				params.put("type", i);
				lists.addAll(getSaleVoucherList(params));
			}
		} else {
			lists = getSaleVoucherList(params);
		}
		return lists;
	}

	public List getSaleVoucherList(Map params) throws BfpException {
		List lists = new ArrayList();
		String type = "" + params.get("type");
		// doubled quotes keep the mobile inside the query's string literal
		String mobile = String.valueOf((String) params.get("mobile")).replace("'", "''");
		List vouchers = null;
		String mClassCode = "ChannelRowNumber";
		String subject = "认筹";
		if ("1".equals(type)) {
			vouchers = getBfpDao().findByHQL(
					" from RowNumberVO RowNumberVO where RowNumberVO.status in (2,3) and RowNumberVO.contactNumber like '%" + mobile + "%'");
		} else if ("4".equals(type)) {
			mClassCode = "ChannelSaleFinanceCollectMake";
			subject = "收款";
			String sql = "select oid oid from TFINANCECOLLECTVOUCHER_VIEW where officeTel like '%" + mobile + "%'";
			List vous = getBfpDao().findBySQL(sql, true);
			String oids = CollectionUtils.toString(vous, "oid");
			vouchers = getBfpDao().findByHQL(" from SaleFinanceCollectMakeVO SaleFinanceCollectMakeVO" + " where SaleFinanceCollectMakeVO.status in (2,3) and SaleFinanceCollectMakeVO.voucherOid in ('"
					+ oids.replaceAll(",", "','") + "')");
		} else {
			mClassCode = ("2".equals(type)) ? "ChannelOrderVoucher" : (("3".equals(type)) ? "ChannelSubscribeVoucher" : "ChannelContractVoucher");
			subject = ("2".equals(type)) ? "小订" : (("3".equals(type)) ? "认购" : "签约");
			int saleVoucherType = Integer.valueOf(type) - 1;
			List parents = getBfpDao()
					.findBySQL(
							"select l.fparent parent from TPropertyOwnerLine l LEFT JOIN TSUBSCRIBEV s on s.foid=l.fparent" // NOSONAR
									+ " where s.fstatus in (2,3) and s.fsaleVoucherType=" + saleVoucherType + " and l.fmobile like '%" + mobile + "%'",
							true);
			if (parents.size() > 0) {
				String oids = CollectionUtils.toString(parents, "parent");
				vouchers = getBfpDao().findByHQL(" from SubscribeVVO SubscribeVVO where SubscribeVVO.status in (2,3) and SubscribeVVO.saleVoucherType=" + saleVoucherType
						+ " and SubscribeVVO.oid in ('" + oids.replaceAll(",", "','") + "')");
			}
		}
		if (vouchers != null) {
			Iterator it = vouchers.iterator();
			while (it.hasNext()) {
				IBfpValueObject item = (IBfpValueObject) it.next();
				Map vo = new HashMap();
				getUIHelper().loadUISetting(mClassCode, vo, item);
				List initData = (List) getProperty("addInfo.initData", vo);
				Map result = new LinkedHashMap();
				result.put("subject", getProperty("project.name", item));
				result.put("status", subject);
				List details = new ArrayList();
				Iterator itt = initData.iterator();
				while (itt.hasNext()) {
					Map ittem = (Map) itt.next();
					Map litem = new HashMap();
					litem.put("name", getProperty("label", ittem));
					litem.put("value", getProperty("addInfo.valueString", ittem));
					details.add(litem);
				}
				result.put("details", details);
				lists.add(result);
			}
		}

		return lists;
	}

	public Map updateReportCustomerStatus(Map params) throws BfpException {
		Map result = new HashMap();
		String filingId = "" + params.get("filingId");
		String url = PropertiesUtil.getHwtwebParameter("yq.hostUrl");
		System.out.println(url);
		if (StringUtils.isEmpty(url)) {
			return null;
		}
		if (StringUtils.isNotEmpty(url)) {
			url += "/qc-webapp/erp/saleruser/updateStatus";

			Map postData = new HashMap();
			postData.put("id", filingId);
			short phase = Short.valueOf("" + params.get("phase"));
			if (phase == 3)
				phase = 3;
			else if (phase == 5)
				phase = 4;
			else if (phase == 6)
				phase = 5;
			else
				phase = 2;
			postData.put("awardType", "" + phase);
			postData = getPublicParams(postData);
			Map header = new HashMap();
			header.put("Authorization", "Bearer " + getYQToken());
			String res = HttpUtils.doPostFormData(url, postData, header);

			System.out.println("客户更新状态：" + res);
		}
		// 在线认筹状态修改
		try {
			updateOnlineCustomerStatus(params);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public Map getYQCustomerDetail(String qrUrl) throws BfpException {
		String id = null;
		if ((!StringUtils.isEmpty(qrUrl)) && (qrUrl.contains("layout/qdqr"))) {
			String[] urlParts = qrUrl.split("\\?");
			String[] params = urlParts[1].split("&");
			Map<String, Object> ps = new HashMap<String, Object>();
			for (String param : params) {
				String[] keyValue = param.split("=");
				ps.put(keyValue[0], keyValue[1]);
			}
			id = "" + ps.get("id");
		}
		String url = PropertiesUtil.getHwtwebParameter("yq.hostUrl");
		url += "/qc-webapp/erp/saleruser/getUser";

		Map postData = new HashMap();
		postData.put("id", id);
		postData = getPublicParams(postData);
		Map header = new HashMap();
		header.put("Authorization", "Bearer " + getYQToken());
		String res = HttpUtils.doPostFormData(url, postData, header);
		System.out.println(res);
		Map resm = Jacksons.toMap(res);
		Map result = new HashMap();
		if ("success".equals(resm.get("msg"))) {
			Map data = (Map) resm.get("data");

			String[] keys = new String[] { "projectName", "id", "name", "mobile", "cardId", "sex", "agentType", "agentCompany", "agent", "sale", "reportTime", "reportValidity" };
			String[] values = new String[] { "project", "id", "name", "mobile", "cardId", "sex", "agentType", "agentCompany", "agent", "sale", "reportTime", "reportValidity" };
			String[] names = new String[] { "项目名称", "客户编号", "客户姓名", "手机号", "身份证号", "性别", "经纪人类型", "中介公司", "经纪人", "置业顾问", "报备时间", "报备保护截止日期" };
			List details = new ArrayList();
			for (int i = 0; i < keys.length; i++) {
				Map item = new HashMap();
				item.put("code", values[i]);
				item.put("name", names[i]);
				Object v = getProperty(keys[i], data);
				item.put("display", v);
				item.put("value", getProperty(values[i], data));
				if (("sex".equals(values[i])) && (v == null)) {
					String customerName = (String) data.get("name");
					String sex = "1";
					if ((customerName.contains("女")) || (customerName.contains("姐")) || (customerName.contains("姨"))) {
						sex = "2";
					}
					item.put("display", "2".equals(sex) ? "女" : "男");
					item.put("value", sex);
				}

				if ("sale".equals(keys[i])) {
					List lists = getBfpDao().findBySQL(
							"select s.toid oid,(s.tname+'  '+p.fname) name from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fParent "
									+ "LEFT JOIN TSYSCORESTAFF s on s.toid=l.FPROJECTSTAFF where p.fStatus=3 and p.FPUBLICGROUP=0  and p.fproject='"
									+ String.valueOf(getProperty("project", data)).replace("'", "''") + "' order by p.fcode asc", true);
					item.put("lists", lists);
					if (this.getUser() != null && this.getUser().getStaff() != null) {
						Map m = (Map) CollectionUtils.fetchFirst(lists, "'" + this.getUser().getStaff().getOid() + "'.equals(oid)");
						if (m != null) {
							item.put("display", m.get("name"));
							item.put("value", m.get("oid"));
						}
					}
				}
				details.add(item);
			}
			result.put("details", details);
		} else {
			throw new BfpException(resm.get("msg") + "");
		}
		return result;
	}

	public Map getReportCustomerDetail(Map cond) throws BfpException {
		String qrUrl = (String) cond.get("qrUrl");
		Map result = null;
		if (StringUtils.isNotEmpty(qrUrl)) {
			result = getYQCustomerDetail(qrUrl);
		} else if (cond.get("proId") != null) {
			result = getRISCustomerDetail(cond);
		}
		return result;

	}

	public Map getRISCustomerDetail(Map params) throws BfpException {

		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if (StringUtils.isEmpty(url)) {
			return null;
		}
		Map postData = new HashMap();
		String tenantId = PropertiesUtil.getHwtwebParameter("hwt.tenantId");

		Map headers = new HashMap();
		headers.put("Content-Type", "application/json");
		headers.put("Authorization", getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));

		postData.put("reportCustomerId", params.get("id"));
		postData.put("keyword", "ERP");
		postData.put("onlineProjectId", params.get("proId"));

		String res = HttpUtils.sendPost(url + "/onlinesale/registration/visitregistration/getOnlineCustomerByParams", postData, headers, null);
		if ((res != null) && (res.contains("用户凭证已过期"))) {
			WebServiceContext.instance().put(url + "hwtTokenExpiresTime", null);
			return getRISCustomerDetail(params);
		}
		System.out.println(res);
		Map resm = Jacksons.toMap(res);
		Map result = new HashMap();
		if ("0".equals("" + resm.get("code"))) {
			Map data = (Map) resm.get("data");
			Map reportCustomers = (Map) WebServiceContext.instance().getSession().get("reportCustomers");
			if (reportCustomers == null) {
				reportCustomers = new HashMap();
				WebServiceContext.instance().getSession().put("reportCustomers", reportCustomers);
			}
			reportCustomers.put(params.get("id") + "", data);
			String[] keys = new String[] { "onlineProjectName", "enterprise", "name", "mobile",
					"supplierName",
					"agentName", "onlineSaleName", "addInfo.channelCustomer.reportDate",
					"addInfo.channelCustomer.protectDate" };
			String[] values = new String[] { "onlineProjectId", "enterprise", "name", "mobile",
					"supplierId",
					"agentId", "onlineSaleId", "addInfo.channelCustomer.reportDate",
					"addInfo.channelCustomer.protectDate" };
			String[] names = new String[] { "项目名称", "企业名称", "客户姓名", "手机号", "中介公司", "经纪人", "接待顾问", "报备时间", "保护截止日期" };
			List details = new ArrayList();
			Boolean modifyMobile = (Boolean) getProperty("modifyMobile", data);
			Object id = data.get("id");
			for (int i = 0; i < keys.length; i++) {
				Map item = new HashMap();
				item.put("code", values[i]);
				item.put("name", names[i]);
				Object v = getProperty(keys[i], data);
				item.put("display", v);
				item.put("value", getProperty(values[i], data));
				if (id == null) {
					if ("enterprise".equals(keys[i]) || "name".equals(keys[i])) {
						item.put("mui", 7);
					}
					if (("mobile".equals(keys[i])) && (v.toString().contains("*")) && (modifyMobile != null) && (modifyMobile)) {
						item.put("mui", 7);
					}

					if ("onlineSaleName".equals(keys[i])) {
						item.put("mui", 2);
						List sales = (List) getProperty("addInfo.sales", data);
						if (sales != null) {
							List lists = new ArrayList();
							Iterator it = sales.iterator();
							while (it.hasNext()) {
								Map sitem = (Map) it.next();
								if ((this.getUser() != null) && (this.getUser().getStaff() != null) && (this.getUser().getStaff().getName().equals(sitem.get("name")))) {
									item.put("display", sitem.get("saleGroupName") + " " + sitem.get("name"));
									item.put("value", sitem.get("saleGroupId") + "-" + sitem.get("saleId"));
								}
								Map ss = new HashMap();
								ss.put("name", sitem.get("saleGroupName") + " " + sitem.get("name"));
								ss.put("oid", sitem.get("saleGroupId") + "-" + sitem.get("saleId"));
								lists.add(ss);
							}
							item.put("lists", lists);
						}
					}
				}
				details.add(item);
			}
			result.put("details", details);
			result.put("oid", getProperty("srcVoucherId", data));
			result.put("info", null);
		} else {
			throw new BfpException(resm.get("msg") + "");
		}

		return result;

	}

}
