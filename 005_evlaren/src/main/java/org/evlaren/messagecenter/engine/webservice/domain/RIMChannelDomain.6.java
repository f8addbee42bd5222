package org.evlaren.messagecenter.engine.webservice.domain;

import cn.hutool.core.map.MapUtil;
import cn.hutool.crypto.digest.DigestAlgorithm;
import cn.hutool.crypto.digest.Digester;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.customer.domain.SaleOpporunityTraceDomain;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.PrintPdfUtil;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.weixin4j.util.MD5;

public class RIMChannelDomain extends RIMSaleDomain {
	
	public Map getTakeVoucherPdf(Map cond) throws BfpException {
		Map result = new HashMap();
		
		if(cond.get("proId") != null) {
			String id = null;
	        String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
	        if(StringUtils.isEmpty(url)) {
	            return null;
	        }
	        Map postData = new HashMap();
	        String tenantId = PropertiesUtil.getHwtwebParameter("hwt.tenantId");
	
	        Map headers = new HashMap();
	        headers.put("Content-Type", "application/json");
	        headers.put("Authorization", this.getHwtToken());
	        headers.put("TENANT-ID", tenantId);
	        headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
	        
	        postData.put("id", cond.get("id"));
	        postData.put("onlineProjectId", cond.get("proId"));
	        postData.put("watchId", cond.get("info"));
	        
	        String res = HttpUtils.sendPost(url + "/onlinesale/systemmanage/riscustomer/getPdfFile", postData, headers, null);
	        //token过期处理
	        if(res != null && res.contains("用户凭证已过期")) {	//不做接口重试，重新调用最外层接口
	        	WebServiceContext.instance().put(url + "hwtTokenExpiresTime", null);
	        	return getRISCustomerDetail(cond);
	        }            
	        System.out.println(res);
	        Map resm = Jacksons.toMap(res);
	        if(!"0".equals(resm.get("code") + "")) {
	        	throw new BfpException("获取确访打印单出现异常,请重试！");
	        }
	        result.put("newPath", this.getProperty("data.newPath", resm));
		}
		else{
			String qrUrl = (String)cond.get("qrUrl");
			String id = null;
			if(!StringUtils.isEmpty(qrUrl) && qrUrl.contains("layout/qdqr")) {
				String[] urlParts = qrUrl.split("\\?");
				String[] params = urlParts[1].split("&");
				Map<String, Object> ps = new HashMap<String, Object>();
				for(String param : params){
					String[] keyValue = param.split("=");
					ps.put(keyValue[0], keyValue[1]);
				}
				id = ps.get("id") + "";
			}
			String filingId = id;  	
			String url = PropertiesUtil.getHwtwebParameter("yq.hostUrl");
			url += "/qc-webapp/erp/saleruser/getUser";
			Map postData = new HashMap();
			postData.put("id", id);
			postData = this.getPublicParams(postData);
			Map header = new HashMap();
			header.put("Authorization", "Bearer " + getYQToken());
			String res = HttpUtils.doPostFormData(url, postData, header);
			System.out.println(res);
			Map resm = Jacksons.toMap(res);
			if("success".equals(resm.get("msg"))) {
				Map line = (Map)resm.get("data");
				String dateTime = new SimpleDateFormat("yyyyMMddHH").format(new Date());
				String[] keys = new String[]{"projectName","id","name","mobile","cardId","sex","agentType","agent","sale","reportTime","reportValidity"};
				String[] names = new String[]{"项目名称", "客户编号", "客户姓名", "手机号", "身份证号", "性别",
						"经纪人类型", "经纪人", "置业顾问", "报备时间", "报备保护截止日期"};
				//获取二维码
				String base = ServiceContext._singleton().getHostRealPath();
				String path = "attachment/QRcode/channel/";
				Map infos = new HashMap<String, Object>();
				infos.put("customerName", this.getProperty("name", line));
				infos.put("customerTel", this.getProperty("mobile", line));
				infos.put("createDate", this.getProperty("reportTime", line));
				String filingIdLiteral = filingId == null ? null : filingId.replace("'", "''");
				List lists = this.getBfpDao().findBySQL("select top 1 CONVERT(varchar(100), feffectDate, 20) reportValidity from TSALECANNELFILING where ffilingId='" +
						filingIdLiteral + "' order by fcreateTime desc", true);
				if(!lists.isEmpty()){
					Map rm = (Map)lists.get(0);
					infos.put("filingsDate", this.getProperty("reportValidity", rm));
				}else{
					infos.put("filingsDate", this.getProperty("reportValidity", line));
				}
				infos.put("takingDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 10)));
				infos.put("currentDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
				infos.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
				infos.put("title", this.getProperty("projectName", line) + "客户带看确认单");
				infos.put("user", this.getProperty("agent", line));
				infos.put("userTel",  this.getProperty("agentMobile", line));
				infos.put("company", this.getProperty("agentType", line));
				//有经纪人公司时优先取经纪人公司
				String agentCompany = (String) this.getProperty("agentCompany", line);
				if(!StringUtils.isEmpty(agentCompany)){
					infos.put("company", agentCompany);
				}
				infos.put("remark",  "带看人员" + this.getProperty("agent", line) + " 电话 " + this.getProperty("agentMobile", line));
				result.put("success", true);
				String channelVoucherPath = "attachment/channel/sureVoucher/"
						+ this.getProperty("agent", line) + "_"
						+ filingId + "_" + dateTime + ".pdf";
				if(!isWithinFolder(base + "attachment/channel/sureVoucher/", base + channelVoucherPath)) {
					throw new BfpException("确访单文件名无效，请重新扫码确访！");
				}
				
				if(!StringUtils.isEmpty(filingId)){
					JSONObject qr = new JSONObject();
		        	qr.put("filingId", filingId);	        	
		        	String filePath = base + path +  MD5.getMD5(filingId + "-" + System.currentTimeMillis()/60000);
		        	if(!(new File(filePath)).exists()) {
			        	QRCodeUtils.generateQRCode(8, qr.toString(), filePath);
			        }
		        	infos.put("imgeQr", filePath);
		        	List images = new ArrayList();
		        	images.add("imgeQr");
		        	infos.put("imageLists", images);
				}
				
				PrintPdfUtil.pdfout(base + "transferFiles/ChannelSureVoucher.pdf", base + channelVoucherPath, infos);
				result.put("newPath", channelVoucherPath);
			}
		}

		return result;
	}
	
	private static boolean isWithinFolder(String folder, String path) {
		try {
			String folderPath = new File(folder).getCanonicalPath() + File.separator;
			return new File(path).getCanonicalPath().startsWith(folderPath);
		} catch (IOException e) {
			return false;
		}
	}
	
	public Map saveCusToERP_YQ(Map params) throws BfpException {
		Map result = new HashMap();
		String[] codes = new String[]{"id", "project", "name", "mobile", "cardId", "reportTime", "reportValidity", 
				"agentType", "agent", "tag"};
		
		String[] codes1 = new String[]{"filingId", "projectId", "customerName", "telphone", "cardId", "reportTime", "effectDate", 
				"cannelName", "cannelUser", "tag"};
		Map cond = new HashMap();
		for(int i = 0; i < codes.length; i++){
			cond.put(codes1[i], this.getProperty(codes[i], params));
		}
		//有经纪人公司时优先取经纪人公司
		String agentCompany = (String) params.get("agentCompany");
		if(!StringUtils.isEmpty(agentCompany)){
			cond.put("cannelName", agentCompany);
		}
		
		boolean success = true;
		String msg = "客户同步成功!";
		
		SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");
		String customerName = (String)params.get("name");
		
		//获取性别
		String sex;
		if(customerName.contains("女") || customerName.contains("姐") || customerName.contains("姨")) {
			sex = "2";
		}
		else {
			sex = "1";
		}
		
		cond.put("sex",sex);
		cond.put("requirement", params.get("remark"));
		cond.put("takeLookDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		String project = (String)params.get("project");
		
		ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(null, project);
		
		//计算失效日期
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, ps.getTakeValidity().intValue());
		cond.put("effectDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime())); //失效日期
		//分配置业顾问
		String saleOid = (String)params.get("sale");
		if(StringUtils.isEmpty(saleOid)) {
			if(ps == null || ps.getDefaultSale() == null) {
				msg = "客户没有指定的置业顾问,请核实!";
			}else {
				saleOid = ps.getDefaultSale().getOid();
			}
		}
		
		cond.put("userCode", saleOid);
	
		Map m;
		try {
			m = saleOpporunityDomain.insertFilingCustomerSaleOpporunity(cond);
			result.put("oid", m.get("saleOpporunityOid"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		result.put("success", success);
		result.put("msg", msg);
		return result;
	}
	
	/**
	 * 报备客户同步到erp客户
	 * @param params
	 * @return
	 * @throws BfpException
	 */
	public Map saveReportCustomerToERP(Map params) throws BfpException {
		Map result = null;
		String qrUrl = (String)params.get("qrUrl");
		if(!StringUtils.isEmpty(qrUrl) && qrUrl.contains("layout/qdqr")) {	//从小程序跳转过来的接口置业顾问同步到erp
			this.saveCusToERP_YQ(params);
		}
		else {
			//从微信公众号保存客户至云客
			Map reportCustomers = (Map)WebServiceContext.instance().getSession().get("reportCustomers");
			if(reportCustomers != null) {
				Map customer = (Map)reportCustomers.get(params.get("id"));
				if(customer == null) {
					throw new BfpException("未找到对应渠道客户，请重新扫码确访！");
				}
				
				String name = (String)params.get("name");
				String enterprise = (String)params.get("enterprise");
				String mobile = (String)params.get("mobile");
				String onlineSaleId = (String)params.get("onlineSaleId");
				String[] ss = onlineSaleId.split("-");
				if(ss.length < 2) {
					throw new BfpException("请选择接待顾问！");
				}
				customer.put("enterprise", enterprise);
				customer.put("name", name);
				customer.put("mobile", mobile);
				customer.put("onlineSalegroupId", ss[0]);
				customer.put("onlineSaleId",ss[1]);
				result = this.saveCustomer_YK(customer);
			}
		}
		return result;
	}
	
	/**
	 * 微信保存客户至云客
	 * @param customer 置业顾问，客户相关信息
	 * @return
	 * @throws BfpException
	 */
	public Map saveCustomer_YK(Map customer) throws BfpException {
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
        if(StringUtils.isEmpty(url)) {
            return null;
        }
        String tenantId = PropertiesUtil.getHwtwebParameter("hwt.tenantId");
        Map postData = new HashMap();
        
        Map headers = new HashMap();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", this.getHwtToken());
        headers.put("TENANT-ID", tenantId);
        headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
        
        customer.put("keyword","ERP");
        postData.putAll(customer);
        String res = HttpUtils.sendPost(url + "/onlinesale/registration/visitregistration/visitRegistration", postData, headers, null);
        //token过期时清除缓存后重新调用
        if(res != null && res.contains("用户凭证已过期")) {
        	WebServiceContext.instance().put(url + "hwtTokenExpiresTime", null);
        	return this.saveCustomer_YK(customer);
        }
        Map result = new HashMap();
        Map r = Jacksons.toMap(res);
        if("0".equals(r.get("code") + "")) {
	        result.put("success", true);
	        result.put("msg", "确访成功!");
	        result.put("oid", this.getProperty("data.onlineCustomer.srcVoucherId", r));
	        result.put("info", this.getProperty("data.watchId", r));
	        return result;
        }
        
        throw new BfpException(r.get("msg").toString());
	}
	
	
	public String getYQToken() throws BfpException {
		
		Long et = (Long)WebServiceContext.instance().get("yqTokenExpiresTime");
		if(et != null && System.currentTimeMillis() < et) {
			String token = (String)WebServiceContext.instance().get("yqToken");
			return token;
		}
		
		String url = PropertiesUtil.getHwtwebParameter("yq.hostUrl");
        StringUtils.isEmpty(url);
        
        String client_id = PropertiesUtil.getHwtwebParameter("yq.client_id");
        PropertiesUtil.getHwtwebParameter("yq.client_sercret");
        String username = PropertiesUtil.getHwtwebParameter("yq.username");
        String password = PropertiesUtil.getHwtwebParameter("yq.password");
        Map postData = new HashMap();
        postData.put("clientId", client_id);
        postData.put("grantType", "password");
        postData.put("username", username);
        postData.put("password", password);
        
        String res = HttpUtils.sendPost(url + "/site/login/token", postData);
        JSONObject result = JSONObject.parseObject(res);
        String token = (String)getProperty("data.access_token", result);
        int expires_in = (Integer)getProperty("data.expires_in", result);
		WebServiceContext.instance().put("yqTokenExpiresTime", System.currentTimeMillis() + expires_in * 1000);
		WebServiceContext.instance().put("yqToken", token);
        return token;
	}
	
	public Map refreshYQToken() throws BfpException {
		return null;
	}
	
	/**
	 * 生成请求签名
	 *
	 * 规则：对以下请求参数签名：[ApiKey、Timestamp、Nonce、SignType、业务参数]，所有非空请求参数都需要签名
	 * 签名算法：
	 * 1. 将待签名参数按照参数名ASCII码从小到大排序（排除SecretKey参数）
	 * 2. 将排序好的参数名=参数值的格式，使用&符号连接成待签名字符串
	 * 3. 按上述步骤（2）拼装好的待签名字符串，拼装上SecretKey（即商户秘钥），使用SHA256生成签名
	 * 4. 将生成的签名值转成十六进制字符串
	 *
	 * @param paramMap           请求参数Map
	 * @param secretKey          平台提供给商户的私钥
	 * @return 签名sign
	 */
	public static  String getSign(Map<String, String> paramMap, String secretKey) {
		// 待签名参数paramMap中不能包含商户私钥 secretKey，此处移除
		paramMap.remove("SecretKey");
		String signStr = null;
		String signType = paramMap.get("SignType");
		// 获取参数名ASCII码从小到大排序（字典序）
		paramMap = MapUtil.sort(paramMap);
		// 使用URL键值对的格式（即key=value）拼接成字符串paramsStr
		String paramsStr = MapUtil.join(paramMap, "&", "=", true);
		// 在paramsStr后拼接上SecretKey
		String temp = paramsStr + "&" + "SecretKey" + "=" + secretKey;
		// 生成签名
		signStr = new Digester(DigestAlgorithm.SHA256).digestHex(temp);
		return signStr;
	}
	
	public Map getPublicParams(Map ps) throws BfpException {
		// 公共参数：ApiKey、Timestamp(毫秒)、SignType、Nonce，加上业务参数后生成签名Sign
		Map params = new LinkedHashMap();
		String client_id = PropertiesUtil.getHwtwebParameter("yq.client_id");
		String client_sercret = PropertiesUtil.getHwtwebParameter("yq.client_sercret");
		params.put("ApiKey", client_id);
		params.put("Timestamp", System.currentTimeMillis() + "");
		params.put("SignType", "SHA256");
		params.put("Nonce", StringUtils.gennerateCode());
		params.putAll(ps);
		
		params.put("Sign", getSign(params,client_sercret));
		
		return params;
	}
	
	
	/**
	 * 获取云客token
	 * @return
	 * @throws BfpException
	 */
	public String getHwtToken() throws BfpException {
		String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
        if(StringUtils.isEmpty(url)) {
            return null;
        }
        
        Long et = (Long)WebServiceContext.instance().get(url + "hwtTokenExpiresTime");
		if(et != null && System.currentTimeMillis() < et) {
			String token = (String)WebServiceContext.instance().get("hwtToken");
			return "bearer " + token;
		}
		
        String tenantId = PropertiesUtil.getHwtwebParameter("hwt.tenantId");
        String authorization = PropertiesUtil.getHwtwebParameter("hwt.authorization");
        String username = PropertiesUtil.getHwtwebParameter("hwt.username");
        String password = PropertiesUtil.getHwtwebParameter("hwt.password");
        
        Map postData = new HashMap();
        postData.put("grant_type", "password");
        postData.put("username", username);
        postData.put("password", password);
        
        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Authorization", authorization);
        headers.put("TENANT-ID", tenantId);
        
        String res = HttpUtils.sendPostForm(url + "/auth/oauth/token", postData, headers);
        JSONObject result = JSONObject.parseObject(res);
        String token = (String)this.getProperty("access_token", result);
        int expires_in = (Integer)this.getProperty("expires_in", result);
		WebServiceContext.instance().put(url + "hwtTokenExpiresTime", System.currentTimeMillis() + expires_in * 1000);
		WebServiceContext.instance().put("hwtToken", token);
        
		return "bearer " + token;
	}
	
	
	/**
	 * 保存客户跟进记录
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public Map insertCustomerFollow(Map conds) throws BfpException {
		
		Map result = null;
		
		String remark = (String) conds.get("remark");
		String followType = (String) conds.get("followType");
		String followDate = (String) conds.get("followDate");
		String customerId = (String)conds.get("customerId");
		String followId = (String)conds.get("followId");
		
		//判断followId是否已经存在记录，存在则直接返回已有记录
		String followIdLiteral = followId == null ? null : followId.replace("'", "''");
		List lists = this.getBfpDao().findBySQL("select foid oid from TSaleOpporunityTrace where fcode='" + followIdLiteral + "'" , true);
		if(lists != null && lists.size() > 0){
			return (Map)lists.get(0);
		}
		
		String user = (String)conds.get("user");
		String nextFollowDate = (String) conds.get("nextFollowDate");
		
		String customerIdLiteral = customerId == null ? null : customerId.replace("'", "''");
		lists = this.getBfpDao().findByHQL(" from SaleOpporunityVO SaleOpporunityVO where SaleOpporunityVO.filingId='" + customerIdLiteral +
				"' or SaleOpporunityVO.yunkeId='" +
				customerIdLiteral + "'");
		if(lists.size() > 0){
			SaleOpporunityVO saleOpporunity = (SaleOpporunityVO)lists.get(0);
			
        	//用户名，用户编码，员工名，员工编码，员工手机号要能唯一确定员工信息。
			String userLiteral = user == null ? null : user.replace("'", "''");
        	List users = this.getBfpDao().findByHQL(" from UserVO UserVO where "
        			+ "(UserVO.code='" + userLiteral + "' or UserVO.name='" + userLiteral + "'"
        			+ " or UserVO.staff.code='" + userLiteral + "' "
        			+ "or UserVO.staff.name='" + userLiteral + "'"
        			+ "or UserVO.staff.cellphone='" + userLiteral + "'"
        			+ "  )");
        	UserVO uservo = null;
        	if(users.size() > 0){
        		uservo = (UserVO)users.get(0);
        	}else if(this.getUser() != null){
        		uservo = new UserVO();
        		uservo.setOid(this.getUser().getOid());
        		uservo.setName(this.getUser().getName());
        		List staffs = this.getBfpDao().findByHQL(" from StaffVO StaffVO where "
        				+ "(StaffVO.code='" + userLiteral + "' or StaffVO.name='" + userLiteral + "' "
        				+ "or StaffVO.cellphone='" + userLiteral + "'"
        				+ "  )");
        		if(staffs != null && !staffs.isEmpty()){
        			uservo.setStaff((StaffVO)staffs.get(0));
        		}else{
        			uservo.setStaff(this.getUser().getStaff());
        		}
        	}
        	if(uservo != null){
        		SaleOpporunityTraceDomain traceDomain = (SaleOpporunityTraceDomain)this.getDomain("SaleOpporunityTrace");
        		result = traceDomain.insertItemTrace(saleOpporunity, saleOpporunity,
        				uservo, remark, followId, followDate, followType, nextFollowDate);
        	}
		}
		return result;
		
	}
	
	public Map insertOnlineCustomerFollow(Map postData) throws BfpException {
        String url = PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
        if(StringUtils.isEmpty(url)) {
            return null;
        }

        String tenantId = PropertiesUtil.getHwtwebParameter("hwt.tenantId");
        postData.put("tenantId", tenantId);
        Map headers = new HashMap();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", this.getHwtToken());
        headers.put("TENANT-ID", tenantId);
        headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
        
        if(postData.get("onlineCustomerId") == null) {
        	postData.put("onlineCustomerId", postData.get("filingId"));
        }
        
        String res = HttpUtils.sendPost(url + "/onlinesale/systemmanage/applets/saveCustomerFollow", postData, headers, null);
        //token过期时清除缓存后重新调用
        if(res != null && res.contains("用户凭证已过期")) {
        	WebServiceContext.instance().put(url + "hwtTokenExpiresTime", null);
        	this.insertOnlineCustomerFollow(postData);
        	return null;
        }
        Map result = Jacksons.toMap(res);
        
        Map data = (Map)result.get("data");
        return data;
	}

}
