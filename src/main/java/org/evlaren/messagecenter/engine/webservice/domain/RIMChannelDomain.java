/*
 * Serves a channel-agent mini program and several external sale systems: it registers and logs in
 * channel staff, lists projects, customers and selector data, manages viewing groups and their
 * customer lines, and checks or pushes reported customers into sale opportunities. Queries are
 * built as SQL text, mostly with single quotes doubled, and paged with a separate count query
 * feeding Page. Remote calls go to the yq.hostUrl host with signed form posts, and to the
 * hwt.hostUrl host with a bearer token cached in WebServiceContext that is cleared and retried on
 * an expired-credential reply. getRISCustomerDetail caches data in the session that
 * saveReportCustomerToERP reads, so it must run first.
 */
package org.evlaren.messagecenter.engine.webservice.domain;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.salemangement.channelmanagement.vo.SupplierStaffVO;
import org.evlaren.web.utils.Page;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerTakeLineVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerTakeVO;
import org.evlaren.salemangement.constant.ReportCustomerStatusCon;
import com.alibaba.fastjson.JSONObject;
import java.util.Date;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerVO;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import org.evlaren.crm.sale.domain.SaleCannelFilingDomain;
import org.evlaren.salemangement.constant.OpporunitySalePhaseCon;
import java.text.ParseException;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import cn.hutool.core.map.MapUtil;
import cn.hutool.crypto.digest.DigestAlgorithm;
import cn.hutool.crypto.digest.Digester;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.crm.customer.domain.SaleOpporunityTraceDomain;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.office.utils.PrintPdfUtil;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.weixin4j.util.MD5;
import org.evlaren.crm.customer.domain.SaleOpporunityDistributeDomain;
import org.evlaren.crm.customer.vo.SaleOpporunityDistributeVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.messagecenter.aop.MntLogAspect;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.domain.StaffDomain;
import com.fennorex.ris.core.vo.IProjectVO;
import java.sql.Timestamp;
import java.util.LinkedHashSet;
import java.util.Set;
import org.evlaren.common.util.DateUtils;
import org.evlaren.crm.sale.domain.SubscribeVDomain;
import org.evlaren.crm.sale.main.A_SubscribeVMain;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeSalesLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Helpers such as findByPrimaryKey, createVO, saveVO, getProperty, getUser and getBfpDao are
 * inherited; the overrides here add takeTime handling for ReportCustomerTake and otherwise
 * delegate to the parent unchanged.
 */
public class RIMChannelDomain extends RIMSaleDomain {
	/**
	 * These two constants hold the names of the reporting methods findSupplierCustomer and
	 * findSupplierCustomerList as strings.
	 */
	public static final String FINDSUPPLIERCHUSTOMER = "findSupplierCustomer";
	public static final String FINDSUPPLIERCHUSTOMERLIST = "findSupplierCustomerList";
	/**
	 * Same text as the literal parameter names getPublicParams puts into the signed map and
	 * getSign removes or reads; the literals and these constants must change together or the two
	 * sides stop matching.
	 */
	public static final String SIGN_API_KEY = "ApiKey";
	public static final String SIGN_SECRET_KEY = "SecretKey";
	public static final String SIGN_SIGN_TYPE_KEY = "SignType";

	/**
	 * Creates a SaleChannelCompany VO only to take its generated oid and oprStatus, copies them
	 * into the incoming map and saves the map through saveVO. The caller always gets an empty map,
	 * so a failure shows up only as a thrown BfpException.
	 */
	public Map register(Map info) throws BfpException {
		Map vo=this.createVO("SaleChannelCompany");

		info.put("oid", vo.get("oid"));
		info.put("oprStatus", vo.get("oprStatus"));
		// 已保存的附件以 "attachment" 开头，其余视为上传标识，需要换成 "相对路径:文件名"

		String key=info.get("creditPic")+"";
		if(key!=null&&!key.startsWith("attachment")){
			// The key is looked up in the upload registry; when it has no entry, creditPic is
			// saved exactly as it was sent.
			FileUploadStatus bs = BeanControler.instance().getUploadStatus(key);
			if (bs != null) {
				String fileName = bs.getName();
				try {
					// The displayed file name is URL-decoded as UTF-8; if decoding throws, the raw
					// name from the upload status is kept.
					fileName = URLDecoder.decode(bs.getName(), "UTF-8");
				} catch (Exception e2) {
				}
				String realName = FileUploadStatus.getRelativePath(bs.getPath(), null);
				// Stored as relativePath:fileName, the same colon form that getProjectList splits
				// when it keeps only the path part of an image entry.
				String value = realName + ":" + fileName;
				info.put("creditPic", value);
			}
		}
		this.saveVO("SaleChannelCompany", info);

		return new HashMap();
	}

	/**
	 * 代理注册
	 * @param params
	 * @return
	 */
	public Map agentRegister(Map params) throws BfpException{
		// Depending on agentType, fills role and supplier into params from a supplier row and
		// verifies the applicant, then saves the map as a SupplierStaff record. Check failures
		// come back as success false with the exception message instead of being thrown; an
		// agentType outside 1 to 4 skips every check and goes straight to saving.
		String mobile=(String)params.get("mobile");
		String name=(String)params.get("name");
		String password=(String)params.get("password");
		// agentType must be present and numeric: a missing value makes toString throw and a
		// non-numeric one makes Short.valueOf throw, both outside the try, so these reach the
		// caller as exceptions rather than as a failed result.
		short agentType=Short.valueOf(params.get("agentType").toString());
		try {
			if(agentType==2){//老业主：按手机号(及项目)核实认购签约单
				List lists=null;
				Map m=null;
				// Takes the first broker role of the active channel supplier with the first fixed
				// name; putAll copies its role and supplier keys into params, which save later
				// stores. If no such row exists, registration still continues without them.
				lists=getBfpDao().findBySQL("select role.foid role,pd.foid supplier from TSupplierRole role LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=role.fsupplier where pd.fname='老业主' and  pd.fremark='渠道分销商'  and pd.fstatus=3 and role.fname='经纪人'",true);
				if(lists.size()>0){
					m=(Map)lists.get(0);
					params.putAll(m);
				}

				String project=(String)params.get("project");
				// The project filter is added only when a project is sent; without one the mobile
				// is searched in vouchers of every project.
				String pw=StringUtils.isEmpty(project)?"":" and fproject='"+sqlQuote(project)+"'";
				// Wrapping both the stored list and the mobile in commas matches whole entries
				// only: a stored 138,139 becomes ,138,139, which matches %,139,% while a search
				// for 13 finds nothing.
				lists=getBfpDao().findBySQL("select oid oid from TSaleVoucherAccountReport where ','+mobile+',' like '%,"+sqlQuote(mobile)+",%' "+pw,true);
				if(lists.isEmpty()){
					throw new BfpException("未查询到手机号码对应的客户认购签约单，无法核实身份！");
				}
			}else if(agentType==1){//如果是中介，验证选择的分销商
				String supplier=(String)params.get("supplier");
				// A broker must pick an active supplier that has a broker role; the first such row
				// supplies role and supplier, otherwise the check fails with a message to choose a
				// correct supplier.
				List lists=getBfpDao().findBySQL("select role.foid role,pd.foid supplier from TSupplierRole role LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=role.fsupplier where pd.foid='"+sqlQuote(supplier)+"'  and pd.fstatus=3 and role.fname='经纪人'",true);
				if(lists.size()>0){
					Map m=(Map)lists.get(0);
					params.putAll(m);
				}else{
					throw new BfpException("请选择正确的中介分销商！");
				}
			}else if(agentType==3){//如果是内部员工，按手机号核实员工信息
				List lists=null;
				Map m=null;
				lists=getBfpDao().findBySQL("select role.foid role,pd.foid supplier from TSupplierRole role LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=role.fsupplier where pd.fname='员工' and  pd.fremark='渠道分销商'  and pd.fstatus=3 and role.fname='经纪人'",true);
				if(lists.size()>0){
					m=(Map)lists.get(0);
					params.putAll(m);
				}

				// An internal applicant's mobile must equal a staff cellphone exactly, or the
				// check fails.
				lists=getBfpDao().findBySQL("select toid oid from TSYSCORESTAFF where FCELLPHONE='"+sqlQuote(mobile)+"' ",true);
				if(lists.isEmpty()){
					throw new BfpException("未查询到手机号码对应的员工，无法核实身份！");
				}
			}else if(agentType==4){//如果是泛经纪人，需要超级后台预先初始化数据，如果没有，则不能注册
				List lists=null;
				Map m=null;
				// Unlike types 2 and 3, type 4 fails when its fixed supplier row is missing,
				// because no mobile check follows to verify the applicant.
				lists=getBfpDao().findBySQL("select role.foid role,pd.foid supplier from TSupplierRole role LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=role.fsupplier where pd.fname='泛经纪人' and  pd.fremark='渠道分销商'  and pd.fstatus=3 and role.fname='经纪人'",true);
				if(lists.size()>0){
					m=(Map)lists.get(0);
					params.putAll(m);
				}else{
					throw new BfpException("暂时无法注册，检查后台初始化数据！");
				}
			}
		} catch (Exception e) {
			Map result=new HashMap();
			result.put("success", false);
			result.put("msg", e.getMessage());
			return result;
		}


		// classCode SupplierStaff sends save down its generic branch; since params carries no oid
		// from this path, a new record is created with oprStatus 1.
		params.put("classCode", "SupplierStaff");
		Map result=new HashMap();
		result.put("success", true);
		result.put("msg", "注册成功！");
		// A save failure flips the prepared success result to false and replaces its message with
		// the exception's.
		try {
			this.save(params);
		} catch (Exception e) {
			result.put("success", false);
			result.put("msg", e.getMessage());
		}
		return result;
	}

	/**
	 * Gathers the three option lists the registration form shows: agent types from one enumeration
	 * with fid cast to int as oid, active channel suppliers except the three fixed names that
	 * agentRegister resolves itself, and projects with an active layout setting.
	 */
	public Map initRegister(Map params) throws BfpException {
		Map result=new HashMap();
		//代理类型
		List agentTypes=getBfpDao().findBySQL("select convert(int,fid) oid,fname name from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='982110261554567801' order by fid asc",true);
		result.put("agentTypes",agentTypes);

		//中介分销商
		List saleChannelCompanys=getBfpDao().findBySQL("select foid oid,fname name from TPROVIDERDIRECTORY where fremark='渠道分销商' and fname not in ('老业主','泛经纪人','员工') and fstatus=3",true);
		result.put("saleChannelCompanys",saleChannelCompanys);
		//项目
		List projects=getBfpDao().findBySQL("select p.foid,p.fname name from TProjectLayoutSetting pls LEFT JOIN TPROJECT p on p.foid=pls.fproject where pls.fstatus=3",true);
		result.put("projects",projects);

		return result;
	};

	/**
	 * 渠道登录
	 *
	 * @param info
	 * @return
	 * @throws BfpException
	 */
	public Map channelLogin(Map info) throws BfpException {
		// Logs a channel staff member in by mobile and password, or by token alone when either is
		// empty, and binds the token to that staff row. On success it returns the staff row with
		// token, menus, mobile rule and optional online user; otherwise it throws a BfpException
		// naming the reason, or returns null in one case noted below.
		String token = (String) info.get("token");
		String mobile = (String) info.get("mobile");
		String password = (String) info.get("password");
		// The token filter is the default; it is replaced, not extended, when both mobile and
		// password are given.
		String where = " s.ftoken='" + String.valueOf(token).replace("'", "''") + "'";
		if (!StringUtils.isEmpty(mobile) && !StringUtils.isEmpty(password)) {
			where = "s.fmobile='" + String.valueOf(info.get("mobile")).replace("'", "''") + "' and s.fpassword='" + String.valueOf(info.get("password")).replace("'", "''") + "'";
		}
		// Only staff in status 3 of a supplier in status 3 match, so a disabled account or frozen
		// company falls through to the diagnostic branch below.
		List lists = this.getBfpDao().findBySQL(
				"select s.foid oid,s.fname name ,p.fname supplierName,p.foid supplier,s.fmobile mobile,r.fadmin admin,r.fname roleName,r.foid role from TSupplierStaff s left join TPROVIDERDIRECTORY p on p.foid=s.FSUPPLIER left join TSUPPLIERROLE r on r.foid=s.frole where 1=1 and s.fstatus=3 and p.fstatus=3 and " + where,
				true);
		if (lists.size() > 0) {//已登录
			Map item = (Map) lists.get(0);
			String oid = (String) item.get("oid");
			// The token is stored on the matched row even when login was by mobile and password,
			// so later token-only logins and getDataPermissionSql, which looks staff up by token,
			// find this staff.
			getBfpDao().executeBySQL("update TSupplierStaff set ftoken=? where foid=? ", new String[]{token, oid});
			SupplierStaffVO s = (SupplierStaffVO) this.findByPrimaryKey("SupplierStaffVO", oid);
			s.setToken(token);
			// Clearing the same token from every other staff row keeps one token tied to one staff
			// member at a time.
			getBfpDao().executeBySQL("update TSupplierStaff set ftoken=null where ftoken='" + String.valueOf(token).replace("'", "''") + "' and foid<>'" + s.getOid() + "'", null);
			// The session entry keyed by the token holds the staff VO for later requests that
			// carry the token.
			WebServiceContext.instance().getSession().put(token, s);
			Map m=(Map)lists.get(0);
			m.put("token", token);
			//查找可展示的小程序菜单
			List menus=this.getBfpDao().findBySQL("select foid oid ,fname name from TAPPLETMENU where foid in (select fappletMenuOid from TSupplierRoleAppletMenu where fsupplierRoleOid='"+item.get("role")+"')", true);
			m.put("menus", menus);
			// The mobile display rule is looked up in three steps and the first hit wins: the
			// channel company with the supplier's oid, then one whose credit number equals the
			// supplier code, then one with the same name. Only rows with fmobileRelu 0 count; with
			// no hit, mobileRelu is left out of the result.
			List relus=this.getBfpDao().findBySQL("select ffrontNum frontNum,fafterNum afterNum from TSaleChannelCompany where foid='"+item.get("supplier")+"' and fmobileRelu=0",true);
			if(relus.isEmpty()){//依次按 TSaleChannelCompany.fcreditNo=TPROVIDERDIRECTORY.fcode、再按名称查找
				relus=this.getBfpDao().findBySQL("select ffrontNum frontNum,fafterNum afterNum from TSaleChannelCompany where fcreditNo in (select fcode from TPROVIDERDIRECTORY where foid='"+item.get("supplier")+"') and fmobileRelu=0",true);
				if(relus.isEmpty()){
					relus=this.getBfpDao().findBySQL("select ffrontNum frontNum,fafterNum afterNum from TSaleChannelCompany where fname in (select fname from TPROVIDERDIRECTORY where foid='"+item.get("supplier")+"') and fmobileRelu=0",true);
					if(!relus.isEmpty()){
						m.put("mobileRelu", relus.get(0));
					}
				}else{
					m.put("mobileRelu", relus.get(0));
				}
			}else{
				m.put("mobileRelu", relus.get(0));
			}
			//同步注册到hwt，失败不影响登录
			try {
				Map postData = new HashMap();
                // names and names2 are paired by index and read from m through getProperty, so
                // adding a field to the online registration means adding it to both arrays at the
                // same position.
                String[] names = {"name", "password", "mobile", "srcId", "openid"};
				// srcId 取 oid，openid 取 token
				String[] names2 = {"name", "password", "mobile", "oid", "token"};
				// hwt 直接获取租户 id
				String tenantId = PropertiesUtil.getHwtwebParameter("hwt.tenantId");
				postData.put("tenantId", tenantId);
				postData.put("remark", m.get("supplier"));
				// Supplier names other than the three fixed labels are all sent as one generic
				// channel type.
				String agentType = (String) m.get("supplierName");
				if(!"老业主".equals(agentType) && !"员工".equals(agentType) && !"泛经纪人".equals(agentType)){
					agentType = "职业经纪人";
				}
				postData.put("channelType", agentType);
				for(int i=0;i<names.length;i++){
					postData.put(names[i], getProperty(names2[i], m));
				}
				// Online registration runs only when info has no online entry at all; any value
				// there, true or false, skips it and leaves user unset.
				Boolean online = (Boolean) info.get("online");
				if(online == null) {
					Map res = onlineAgentRegister(postData);
					m.put("user",res.get("user"));
				}
			} catch (Exception ee) {
			}
			return m;
		} else {//未登录
			// Diagnostic path: the first staff row for the mobile, ordered by oid, decides which
			// error is thrown.
			lists = this.getBfpDao().findBySQL("select fstatus status,fsupplier supplier,fpassword password from TSupplierStaff where fmobile='" + String.valueOf(mobile).replace("'", "''") + "' order by foid asc", true);
			if (!lists.isEmpty()) {//存在
				Map item = (Map) lists.get(0);
				if (!"3".equals(item.get("status") + ""))
					throw new BfpException("用户已禁用!");
				if (!item.get("password").equals(password))
					throw new BfpException("密码不正确!");
				lists = this.getBfpDao().findBySQL("select foid oid from TPROVIDERDIRECTORY where foid='" + item.get("supplier") + "' and fstatus=3");
				if (lists.isEmpty())
					throw new BfpException("用户公司已被冻结,请联系运营方!");
				// Reaching this line means the first row is active, its password matches and its
				// supplier is active, yet the login query found nothing; the method then returns
				// null instead of a staff row or an exception.
				return null;
			} else {
				//验证是否在审核中
				lists = this.getBfpDao().findBySQL("select foid oid from TSaleChannelCompany where fmobile='" + String.valueOf(mobile).replace("'", "''") + "' and fStatus=2 ", true);
				if (lists.size() > 0) {
					throw new BfpException("用户信息正在审核中，请耐心等待!");
				}
				lists = this.getBfpDao().findBySQL("select foid oid from TSupplierStaff where fmobile='" + String.valueOf(mobile).replace("'", "''") + "' and fStatus=2 ", true);
				if (lists.size() > 0) {
					throw new BfpException("用户信息正在审核中，请耐心等待!");
				}
				throw new BfpException("用户不存在!");
			}
		}
	}

	/**
	 * 查询渠道项目列表
	 *
	 * @param info
	 * @return
	 * @throws BfpException
	 */
	public Map getProjectList(Map info) throws BfpException {
		// Pages projects that have a layout setting, narrowed by the caller's data permission and
		// an optional name keyword, and marks each with displayApply for the requesting supplier.
		Map result = new HashMap();
		String openid = (String) info.get("openid");
		String supplier = (String) info.get("supplier");
		String keyword = (String) info.get("keyword");

		String where = StringUtils.isEmpty(keyword) ? "" : " and p.fname like '%" + sqlQuote(keyword) + "%'";
		// displayApply is the text false when the supplier already has an active channel setting
		// for the project and true otherwise.
		String sql = "select p.foid oid, p.fname name,st.fremark tag,st.fname phone,st.fimages images,(case when (select count(foid) from TSALECHANNELPROJECTSETTING where fproject=p.foid and fsupplier='" + sqlQuote(supplier) + "' and fstatus=3)>0 then 'false' else 'true' end) displayApply ";
		// One FROM clause feeds both the paged query and the count query, so the total always
		// reflects the same filters as the page.
		String from = "from tproject p left join TPROJECTLAYOUTSETTING st on st.fproject=p.foid  where st.foid is not null and p.fstatus=3" + getDataPermissionSql("ProjectList", "p", openid) + where;
		System.out.println(sql+from);
		// pageSize and page default to 20 and 1 and are written back into info; values that are
		// sent must be Integer, since they are cast directly.
		if (info.get("pageSize") == null)
			info.put("pageSize", 20);
		if (info.get("page") == null)
			info.put("page", 1);
		int pageSize = (Integer) info.get("pageSize");
		int page = (Integer) info.get("page");
		List lists = this.getBfpDao().findBySQLPage(sql + from, "oid desc", pageSize, page);
		// Without the true flag the rows are read here as lists, so the total is the first cell of
		// the first row of the count query.
		List counts = this.getBfpDao().findBySQL("select count(p.foid) " + from);
		counts = (List) counts.get(0);
		int total = (Integer) counts.get(0);

		// autoCalculate runs only after current page, page size and total have all been set.
		Page p = new Page();
		p.setCurrentPage(page);
		p.setPageSize(pageSize);
		p.setTotalNumber(total);
		p.autoCalculate();
		result.put("page", p);

		if (lists != null) {
			Iterator it = lists.iterator();
			while (it.hasNext()) {
				Map item = (Map) it.next();
				String images = (String) item.get("images");
				if (!StringUtils.isEmpty(images)) {
					// Images are stored as comma-separated path:name entries; only the path of the
					// first entry is returned, so a:x.jpg,b:y.jpg becomes a.
					String[] imgs = images.split(",");
					item.put("images", imgs[0].split(":")[0]);
				}
			}
		}

		result.put("dataList", lists);
		return result;
	}

	/**
	 * 查询渠道保护的客户列表
	 *
	 * @param info
	 * @return
	 * @throws BfpException
	 */
	public Map getCustomerList(Map info) throws BfpException {
		// Pages a supplier's protected customers with optional project, status, date range and
		// keyword filters plus the caller's data permission; days is the day count from today to
		// the validity date that matters for the status.
		Map result = new HashMap();
		String openid = (String) info.get("openid");
		//where
		String where = "";

		//项目
		String project = (String) info.get("project");
		where += StringUtils.isEmpty(project) ? "" : " and c.fproject='" + sqlQuote(project) + "'";

		// Only a null status skips the status filter; an empty string still filters on an empty
		// status value.
		String customerStatus = (String) info.get("customerStatus");
		where += customerStatus == null ? "" : " and c.fcustomerStatus= '" + sqlQuote(customerStatus) + "'";

		String startDate = (String) info.get("startDate");
		String endDate = (String) info.get("endDate");

		String keyword = (String) info.get("keyword");
		String days = "''";
		// Status 1 filters the date range on report time and counts days to report validity;
		// status 2 counts days to take validity; every other status filters on take time and
		// returns days as an empty literal.
		if ("1".equals(customerStatus)) {
			where += StringUtils.isEmpty(startDate) ? "" : " and c.freportTime>='" + sqlQuote(startDate) + "'";
			where += StringUtils.isEmpty(endDate) ? "" : " and c.freportTime<='" + sqlQuote(endDate) + "'";
			days = "DATEDIFF(day,GETDATE(),c.freportValidity)";
		} else {
			if ("2".equals(customerStatus)) {
				days = "DATEDIFF(day,GETDATE(),c.ftakeValidity)";
			}
			where += StringUtils.isEmpty(startDate) ? "" : " and c.ftakeTime>='" + sqlQuote(startDate) + "'";
			where += StringUtils.isEmpty(endDate) ? "" : " and c.ftakeTime<='" + sqlQuote(endDate) + "'";
		}

		if (!StringUtils.isEmpty(keyword)) {
			// The keyword matches customer name, mobile, certificate number or agent name by
			// substring.
			String kw = sqlQuote(keyword);
			where += " and (c.fname like '%" + kw + "%' or c.fmobile like '%" + kw + "%' or c.fsid like '%" + kw + "%' or ss.fname like '%" + kw + "%')";
		}
		String sql = "SELECT c.foid oid,c.fname name,c.fmobile mobile,p.fname project," + days + " days,c.fqrCode qrCode,c.freportTime reportTime,ss.fname agent,c.fcustomerStatus customerStatus  ";
		// The supplier comes straight from info through sqlQuote, so a missing supplier becomes
		// the text null inside the literal and matches no normal row.
		String from = "from TReportCustomer c LEFT JOIN TProject p on p.foid=c.fproject LEFT JOIN TSupplierStaff ss on ss.foid=c.fagent where c.fsupplier='" + sqlQuote(info.get("supplier")) + "' " + where + getDataPermissionSql("ReportCustomer", "c", openid);
		System.out.println(sql+from);
		if (info.get("pageSize") == null)
			info.put("pageSize", 20);
		if (info.get("page") == null)
			info.put("page", 1);
		int pageSize = (Integer) info.get("pageSize");
		int page = (Integer) info.get("page");
		// Rows are ordered by report time, newest first; the count query reuses the same from
		// clause.
		List lists = this.getBfpDao().findBySQLPage(sql + from, "reportTime desc", pageSize, page);
		List counts = this.getBfpDao().findBySQL("select count(c.foid) " + from);
		counts = (List) counts.get(0);
		int total = (Integer) counts.get(0);

		Page p = new Page();
		p.setCurrentPage(page);
		p.setPageSize(pageSize);
		p.setTotalNumber(total);
		p.autoCalculate();
		result.put("page", p);

		result.put("dataList", lists);
		return result;
	}

	/**
	 * 查询项目详情
	 *
	 * @param info
	 * @return
	 * @throws BfpException
	 */
	public Map getProjectDetail(Map info) throws BfpException {
		// Returns one project's header row together with its layout groups and, under each group,
		// that group's tag lines.
		Map result = null;
		String openid = (String) info.get("openid");
		String project = (String) info.get("project");
		String sql = "select p.foid oid, p.fname name,st.fremark tag,st.fname phone,st.fimages images,st.foid settingOid from tproject p left join TPROJECTLAYOUTSETTING st on st.fproject=p.foid  where st.foid is not null and p.foid='" + sqlQuote(project) + "' and p.fstatus=3" + getDataPermissionSql("ProjectList", "p", openid);
		System.out.println(sql);
		List lists = this.getBfpDao().findBySQL(sql, true);

		// No matching project, or one hidden by data permission, leaves the list empty and get(0)
		// throws IndexOutOfBoundsException.
		result = (Map) lists.get(0);
		String st = (String) result.get("settingOid");
		// Groups are distinct triples of group, column and horizontal roll, ordered by their
		// lowest line fid so the configured order is kept.
		lists = this.getBfpDao().findBySQL("select fgroup groupName,fcol col,fhoriRoll horiRoll,min(fid) sx from TProjectLayoutSettingLine where fparent='" + st + "' GROUP BY  fgroup ,fcol,fhoriRoll order by sx", true);
		result.put("groups", lists);
		Iterator it = lists.iterator();
		while (it.hasNext()) {
			Map item = (Map) it.next();
			// Tags are fetched by group name only, so two triples sharing a group name receive the
			// same tag list.
			List ls=this.getBfpDao().findBySQL("select ftag tag,ftagColor tagColor,fcontent content,fcontentColor contentColor,fcontentPosition contentPosition,fcombDirection comDirection,fimage image from TProjectLayoutSettingLine where fparent='"+sqlQuote(st)+"' and fgroup='"+sqlQuote(item.get("groupName"))+"' ", true);
			item.put("tags", ls);
		}
		return result;
	}

	/**
	 * Doubles single quotes so the value stays inside a quoted SQL literal; null becomes the text
	 * null through String.valueOf.
	 */
	private static String sqlQuote(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 获取客户明细
	 */
	@SuppressWarnings("unchecked")
	public Map getCustomerDetail(Map info) throws BfpException {
		// Builds a customer card: header fields, a label and value list of the non-null fields,
		// and the status history in voucher-date order with status names from one enumeration.
		String customer = (String) info.get("customer");
		List lists = this
				.getBfpDao()
				.findBySQL(
						"select c.fcustomerStatus customerStatus,c.foid oid,c.fname name,c.fmobile mobile,p.fname project,pv.fname province,ct.fname city,cd.fname area,ss.fname agent,scs.tname sales,CONVERT(varchar(100), c.FtakeTime, 20) takeTime,CONVERT(varchar(100), c.FtakeValidity, 20) takeValidity,CONVERT(varchar(100), c.FreportTime, 20) reportTime,CONVERT(varchar(100), c.FreportValidity, 20) reportValidity,c.fsId sid,CONVERT(varchar(100), c.festimateDate, 23) estimateDate,c.fremark remark,ts.fname transport,c.fqrCode qrCode,c.fsex sex "
								+ " from TReportCustomer c LEFT JOIN TProject p on c.fproject=p.foid "
								+ "LEFT JOIN TCUSTOMERPROVINCE pv on pv.foid=c.fprovince "
								+ "LEFT JOIN TCUSTOMERCITY ct on ct.foid=c.fcity "
								+ "LEFT JOIN TCUSTOMERDISTRICT cd on cd.foid=c.farea "
								+ "LEFT JOIN TSupplierStaff ss on ss.foid=c.fagent "
								+ "LEFT JOIN TSYSCORESTAFF scs on scs.toid=fsales "
								+ "LEFT JOIN TTransport ts on ts.foid=c.ftransport where c.foid='"
								+ sqlLiteral(customer) + "'", true);
		if (lists.isEmpty()) {
			throw new BfpException("客户不存在,请核实!");
		}
		Map item = (Map) lists.get(0);
		// The numeric status is replaced by its display name; a null status becomes the text null
		// here and Short.valueOf then throws NumberFormatException.
		String customerStatus = item.get("customerStatus") + "";
		item.put("customerStatus",
				ReportCustomerStatusCon.getName(Short.valueOf(customerStatus)));
		// 处理客户明细
		Map result = new HashMap<>();
		result.put("oid", item.get("oid"));
		result.put("name", item.get("name"));
		result.put("mobile", item.get("mobile"));
		result.put("qrCode", item.get("qrCode"));
		// names and codes pair by index; some codes are expressions rather than keys, such as the
		// sex ternary and the joined region, and they are handed to getProperty as written.
		String[] names = new String[] { "项目楼盘:", "经纪人:", "客户状态:", "性别:", "证件号码:",
				"区域:", "报备日期:", "报备有效期:", "预计到访日期:", "交通方式:", "带看日期:", "带看有效期:",
				"置业顾问:", "备注:" };
		String[] codes = new String[] { "project", "agent", "customerStatus",
				"sex==1?'男':'女'", "sid", "province+' '+city+' '+area",
				"reportTime", "reportValidity", "estimateDate", "transport",
				"takeTime", "takeValidity", "sales", "remark" };
		List cs = new ArrayList<>();
		for (int i = 0; i < codes.length; i++) {
			Map it = new HashMap<>();
			it.put("name", names[i]);
			Object v = this.getProperty(codes[i], item);
			// Fields whose value comes back null are left out of details entirely, so the list can
			// be shorter than names.
			if (v != null) {
				it.put("value", v == null ? "" : v);
				cs.add(it);
			}
		}
		result.put("details", cs);
		// 处理历史
		List historys = this
				.getBfpDao()
				.findBySQL(
						"SELECT CONVERT(varchar(100), FvoucherDate, 23) voucherDate,fremark remark,(select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='7B2007211003613401' and fid=TReportCustomerHistory.fcustomerStatus) customerStatus from TReportCustomerHistory where freportCustomer='"
								+ sqlLiteral(customer) + "' order by FvoucherDate asc", true);
		result.put("historys", historys);
		return result;
	}

	/**
	 * 获取带看明细
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map getReportCustomerTakeDetail(Map info) throws BfpException {
		// Loads a viewing group by oid and returns its remark as name, its QR code, four detail
		// fields and one summary per customer line with agent, mobile, report time and status
		// name.
		String oid = (String) info.get("oid");
		ReportCustomerTakeVO take = (ReportCustomerTakeVO) this
				.findByPrimaryKey("ReportCustomerTakeVO", oid);
		Map result = new HashMap<>();
		result.put("oid", take.getOid());
		// 备注
		result.put("name", take.getRemark());
		result.put("qrCode", take.getQrCode());
		String[] names = new String[] { "项目:", "经纪人:", "带看时间:", "置业顾问:" };
		String[] codes = new String[] { "project.name", "agent.name",
				"takeTime", "sales.name" };
		List cs = new ArrayList<>();
		for (int i = 0; i < codes.length; i++) {
			Map it = new HashMap<>();
			it.put("name", names[i]);
			Object v = this.getProperty(codes[i], take);
			if (v != null) {
				it.put("value", v);
				cs.add(it);
			}
		}
		result.put("details", cs);
		// 处理行
		Collection lines = take.getReportCustomerTakeLine();
		List customers = new ArrayList<>();
		if (lines != null) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				ReportCustomerTakeLineVO l = (ReportCustomerTakeLineVO) it
						.next();
				Map item = new HashMap<>();
				item.put("oid", l.getOid());
				item.put("customerOid", l.getReportCustomer().getOid());
				item.put("agent", l.getReportCustomer().getAgent().getName());
				item.put("customer", l.getReportCustomer().getName());
				item.put("mobile", l.getReportCustomer().getMobile());
				// Report time is formatted to the minute for each line's customer.
				item.put("reportTime",
						new SimpleDateFormat("yyyy-MM-dd HH:mm")
								.format(l.getReportCustomer().getReportTime()));
				item.put("customerStatus", ReportCustomerStatusCon
						.getName(l.getReportCustomer().getCustomerStatus()));
				customers.add(item);
			}
		}
		result.put("customer", customers);
		return result;
	}

	/**
	 * 获取基础数据
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map getBaseDataList(Map info) throws BfpException {
		// Returns one page of a selector list chosen by classCode, with a Page built from a
		// matching count query; an unknown classCode yields an empty list and total 0.
		String classCode = (String) info.get("classCode");
		String openid = (String) info.get("openid");
		// Defaults are 100 rows and page 1, written back into info.
		if (info.get("pageSize") == null) {
			info.put("pageSize", 100);
		}
		if (info.get("page") == null) {
			info.put("page", 1);
		}
		int pageSize = (int) (Integer) info.get("pageSize");
		int page = (int) (Integer) info.get("page");
		Map result = new HashMap<>();
		List dataList = new ArrayList<>();
		String psql = "";
		// CityArea returns every province with nested cities and districts, issuing one query per
		// province and one per city, so it is not paged; its count is the number of provinces.
		if ("CityArea".equals(classCode)) {
			List provinces = this
					.getBfpDao()
					.findBySQL(
							"select foid oid,fname name  from TCUSTOMERPROVINCE ORDER BY fcode ASC",
							true);
			Iterator it = provinces.iterator();
			while (it.hasNext()) {
				Map item = (Map) it.next();
				List citys = this
						.getBfpDao()
						.findBySQL(
								"select foid oid,fname name  from TCUSTOMERCITY where fprovince='"
										+ item.get("oid")
										+ "' ORDER BY fcode ASC", true);
				Iterator cit = citys.iterator();
				while (cit.hasNext()) {
					Map citem = (Map) cit.next();
					List areas = this
							.getBfpDao()
							.findBySQL(
									"select foid oid,fname name  from TCUSTOMERDISTRICT where fcity='"
											+ citem.get("oid")
											+ "' ORDER BY fcode ASC", true);
					citem.put("areas", areas);
				}
				item.put("citys", citys);
			}
			dataList = provinces;
			psql = "select count(foid) from TCUSTOMERPROVINCE";
		} else if ("AppletMenu".equals(classCode)) {
			dataList = this.getBfpDao().findBySQLPage(
					"select foid oid,fname name  from TAPPLETMENU ",
					" oid asc", pageSize, page);
			psql = "select count(foid) from TAPPLETMENU";
		} else if ("AppletRole".equals(classCode)) {
			String keyword = (String) info.get("keyword");
			String supplier = (String) info.get("supplier");
			String where = "";
			if (!StringUtils.isEmpty(supplier)) {
				where = where + "and role.fsupplier='" + sqlLiteral(supplier) + "'";
			}
			if (!StringUtils.isEmpty(keyword)) {
				where = where + "and role.fname like '%" + sqlLiteral(keyword) + "%' ";
			}
			// menus and menusCode join each role's applet menu names and oids with commas through
			// FOR XML PATH, and stuff removes the leading comma.
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select foid oid,fname name,(stuff((select ','+m.fname from TSupplierRoleAppletMenu rm LEFT JOIN TAPPLETMENU m on m.foid=rm.fAppletMenuOid where rm.FSupplierRoleOid=role.foid  FOR XML PATH('')), 1, 1, '')) menus,(stuff((select ','+m.foid from TSupplierRoleAppletMenu rm LEFT JOIN TAPPLETMENU m on m.foid=rm.fAppletMenuOid where rm.FSupplierRoleOid=role.foid  FOR XML PATH('')), 1, 1, '')) menusCode,dp.name dataPermission,convert(int,dp.oid) dataPermissionCode,(case when role.fstatus=3 then '有效' else '作废' end) status   from TSupplierRole role left join (select fid oid, fname name  from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='DE2007161649762501') dp on dp.oid=role.fdataPermission where 1=1"
									+ where, " oid asc", pageSize, page);
			psql = "select count(foid) from TSupplierRole role where 1=1 "
					+ where;
		} else if ("AppletStaff".equals(classCode)) {
			String supplier = (String) info.get("supplier");
			String where = "";
			if (!StringUtils.isEmpty(supplier)) {
				where = where + "and s.fsupplier='" + sqlLiteral(supplier) + "'";
			}
			// The keyword is applied only when it is a non-empty String; values of other types are
			// ignored.
			if (info.get("keyword") instanceof String
					&& !StringUtils.isEmpty(info.get("keyword").toString())) {
				String keyword = (String) info.get("keyword");
				where = where + "and (s.fname like '%" + sqlLiteral(keyword)
						+ "%' or s.fmobile like '%" + sqlLiteral(keyword) + "%') ";
			}
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select s.foid oid,s.fname name,s.fmobile mobile,s.fcertificateId certificate,sr.fname role,sr.foid roleOid,(case when s.fstatus=3 then '有效' else '作废' end) status from TSupplierStaff s left join TSupplierRole sr on sr.foid=s.frole where 1=1"
									+ where, " oid asc", pageSize, page);
			psql = "select count(s.foid) from TSupplierStaff s where 1=1 "
					+ where;
		} else if ("AppletDataPermission".equals(classCode)) {
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select fid oid, fname name  from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='DE2007161649762501'",
							" oid asc", pageSize, page);
			psql = "select count(fid) from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='DE2007161649762501'";
		} else if ("ReportCustomerTake".equals(classCode)) {
			// noTakeTime 1 lists groups that already have a take time; any other value, including
			// a missing one which becomes the text null, lists groups without one.
			String noTakeTime = info.get("noTakeTime") + "";
			String project = (String) info.get("project");
			String agent = (String) info.get("agent");
			String sql = "from TReportCustomerTake rt LEFT JOIN "
					+ "tproject p on p.foid=rt.fproject LEFT JOIN TSupplierStaff ss on ss.foid=rt.fagent "
					+ "where rt.fagent='"
					+ sqlLiteral(agent)
					+ "'"
					+ " and rt.ftakeTime is "
					+ ("1".equals(noTakeTime) ? "not" : "")
					+ " null"
					+ (StringUtils.isEmpty(project) ? ""
							: (" and rt.fproject='" + sqlLiteral(project) + "'"));
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select rt.foid oid, rt.fremark name,p.fname projectName,ss.fname agentName,rt.fcreateTime createTime,rt.ftakeTime takeTime "
									+ sql, "takeTime desc,createTime desc",
							pageSize, page);
			psql = "select count(rt.foid) " + sql;
		} else if ("ChannelProject".equals(classCode)) {
			// Projects offered to a supplier need both an active channel setting for that supplier
			// and an active layout setting.
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select foid oid, fname name  from tproject where foid in (select fproject from TSALECHANNELPROJECTSETTING where fsupplier='"
									+ sqlLiteral(info.get("supplier"))
									+ "' and fstatus=3) "
									+ "and foid in (select fproject from TPROJECTLAYOUTSETTING where fstatus=3)",
							" oid asc", pageSize, page);
			psql = "select count(foid)  from tproject where foid in (select fproject from TSALECHANNELPROJECTSETTING where fsupplier='"
					+ sqlLiteral(info.get("supplier"))
					+ "' and fstatus=3) "
					+ "and foid in (select fproject from TPROJECTLAYOUTSETTING where fstatus=3)";
		} else if ("Sale".equals(classCode)) {
			// Sales staff with fquit 1 who are in-group members of an active non-public sale group
			// of the project or of a group with no project.
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select toid oid ,tname name from TSYSCORESTAFF where fquit=1 and toid in (select fprojectStaff from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent where p.fstatus=3 and l.fingroup=1 and p.fpublicGroup=0 and (p.fproject='"
									+ sqlLiteral(info.get("project"))
									+ "' or p.fproject is null))", " oid asc",
							pageSize, page);
			psql = "select count(toid) from TSYSCORESTAFF where fquit=1 and toid in (select fprojectStaff from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent where p.fstatus=3 and l.fingroup=1 and p.fpublicGroup=0 and (p.fproject='"
					+ sqlLiteral(info.get("project")) + "' or p.fproject is null))";
		} else if ("Transport".equals(classCode)) {
			dataList = this
					.getBfpDao()
					.findBySQLPage(
							"select foid oid ,fname name from TTransport where fstatus=3 ",
							" oid asc", pageSize, page);
			psql = "select count(foid) from TTransport where fstatus=3";
		}
		int total = 0;
		// psql stays empty only for an unknown classCode, which leaves total at 0.
		if (!StringUtils.isEmpty(psql)) {
			List counts = this.getBfpDao().findBySQL(psql);
			counts = (List) counts.get(0);
			total = (int) (Integer) counts.get(0);
		}
		Page p = new Page();
		p.setCurrentPage(page);
		p.setPageSize(pageSize);
		p.setTotalNumber(total);
		p.autoCalculate();

		result.put("page", p);
		result.put("dataList", dataList);
		return result;
	}

	/**
	 * 获取数据权限的SQL
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String getDataPermissionSql(String voucher, String bm, String openid)
			throws BfpException {
		// 获取职员信息
		List lists = this
				.getBfpDao()
				.findBySQL(
						"select s.foid oid,s.fname name ,p.fname supplierName,p.foid supplier,s.fmobile mobile,r.fadmin admin,r.fdataPermission dataPermission from TSupplierStaff s "
								+ "left join TPROVIDERDIRECTORY p on p.foid=s.FSUPPLIER "
								+ "left join TSUPPLIERROLE r on r.foid=s.frole where s.ftoken='"
								+ sqlLiteral(openid) + "' ", true);
		// Returns a SQL fragment starting with and, or an empty string, built from the staff row
		// whose token equals openid; bm is the table alias the fragment refers to. With no
		// matching staff every flag stays false and the ids stay empty.
		boolean all = false;
		String soid = "";
		boolean admin = false;
		String supplier = "";
		if (!lists.isEmpty()) {
			Map item = (Map) lists.get(0);
			all = "1".equals(item.get("dataPermission") + "");
			soid = (String) item.get("oid");
			admin = "1".equals(item.get("admin") + "");
			supplier = (String) item.get("supplier");
		}
		// For ReportCustomer, dataPermission 1 sees every customer; otherwise rows are limited to
		// the staff's own agent oid, which is empty when no staff matched, so such a caller sees
		// only rows with an empty agent.
		if ("ReportCustomer".equals(voucher)) {// 客户报备
			return all ? "" : (" and " + bm + ".fagent='" + soid + "'");
		}
		// For ProjectList an admin role sees every project and a staff with a supplier sees only
		// projects that supplier has an active channel setting for; any other voucher name gets no
		// restriction.
		if ("ProjectList".equals(voucher)) {
			if (admin) {
				return "";
			}
			if (!StringUtils.isEmpty(supplier)) {
				return " and "
						+ bm
						+ ".foid in (select fproject from TSALECHANNELPROJECTSETTING where fsupplier='"
						+ supplier + "' and fstatus=3) ";
			}
		}
		return "";
	}

	/**
	 * Escapes a value for use inside a quoted SQL string literal; null becomes
	 * "null" as with plain concatenation.
	 */
	private static String sqlLiteral(Object value) {
		// Chosen over the String overload when the argument's static type is Object, as with map
		// values passed in without a cast.
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Dispatches on classCode: ReportCustomerTake creates a viewing group by direct insert,
	 * ReportCustomerTakeLine adds customers to one, ModifyPassword and exitLogin clear the token
	 * and unbind online, and any other class goes through createVO or modifyVO and then saveVO.
	 * The first two branches return null; the others return the remote or saved result.
	 */
	public Map save(Map conds) throws BfpException {
		String oid=(String)conds.get("oid");
		String mClassCode=(String)conds.get("classCode");
		if("ReportCustomerTake".equals(mClassCode)) {
			
			String project=(String)conds.get("project");//必填项
			String supplier=(String)conds.get("supplier");
			String agent=(String)conds.get("agent");
			String remark=(String)conds.get("remark");
			
			// Project and remark are required; remark serves as the group name and must be unique
			// for the same project, supplier and agent.
			if(StringUtils.isEmpty(project)) {
				throw new BfpException("楼盘不可为空，请核实！");
			}
			if(StringUtils.isEmpty(remark)) {
				throw new BfpException("名称不可为空，请核实！");
			}
			
			List<Map> lists=getBfpDao().findBySQL("select foid oid from TReportCustomerTake where fproject='"+sqlLiteral(project)+"' and Fsupplier='"+sqlLiteral(supplier)+"' and Fagent='"+sqlLiteral(agent)+"' and fRemark='"+sqlLiteral(remark)+"' ");
			if(lists.size()>0) {
				throw new BfpException("【"+remark+"】的带看组别已存在，请核实！");
			}else {
				
				// The oid is generated before the insert so that it can be embedded in the QR
				// code.
				oid=StringUtils.gennerateCode();
				
				//生成二维码
				JSONObject json = new JSONObject();
				json.put("classCode", "ReportCustomerTake");
				json.put("oid", oid);
				String qrImage=QRCodeUtils.getQrCodeImage(json.toString());
				
				//查询一下company
				List<Map> ls=(List) getBfpDao().findBySQL("(select top 1 fcompanyOid company from tproject where foid='"+sqlLiteral(project)+"')",true);
				// A project without a company row falls back to the fixed default company id.
				String company="_DefaultCompanyOId";//默认数据
				if(ls.size()>0) {
					Map item=ls.get(0);
					company=(String)item.get("company");
				}
				
				//属于新增
				getBfpDao().executeBySQL("INSERT INTO TReportCustomerTake ([foid], [fCompanyOid], [Fproject], [Fsupplier], [Fagent], [fRemark], [fqrCode], [fvocherSource], [fstatus], [fcreateTime]) VALUES (?,?, ?, ?, ?, ?,?,?,?,?);",
						new String[] {oid,company,project,supplier,agent,remark,qrImage,"1","1",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
				
			}
		}else if("ReportCustomerTakeLine".equals(mClassCode)) {// 添加维护客户；带看客户；将客户添加到带看分组中
			
			// customer is a comma-separated list of report customer oids to add to the group named
			// by reportCustomerTake.
			String reportCustomerTake=(String)conds.get("reportCustomerTake");
			String customers=(String)conds.get("customer");
			
			//验证客户是否已看
			List<Map> lists=(List) getBfpDao().findBySQL("select fremark remark from TReportCustomerTake where foid='"+sqlLiteral(reportCustomerTake)+"' and ftakeTime is not null",true);
			// Once the group has a take time no further customers can be added, and the error
			// names the group's remark.
			if(lists.size()>0) {
				Map item=lists.get(0);
				throw new BfpException(item.get("remark")+"已经带看过不可再新增客户，请核实！");
			}
			
			// The existing line count seeds fid for new lines, so with two lines already present
			// the next two new customers get fid 2 and 3.
			lists=getBfpDao().findBySQL("select foid from TReportCustomerTakeLine where fparent='"+sqlLiteral(reportCustomerTake)+"'");
			int count=lists.size();
			for(String c:customers.split(",")) {
				//验证该信息是否已添加
				lists=getBfpDao().findBySQL("select foid from TReportCustomerTakeLine where fparent='"+sqlLiteral(reportCustomerTake)+"' and freportCustomer='"+sqlLiteral(c)+"'");
				// Customers already in the group are skipped without an error.
				if(lists.size()<=0) {
					
					// The query returns the customer only when its project differs from the
					// group's project, so any hit is a mismatch and stops the call.
					lists=(List) getBfpDao().findBySQL("select fname name from TReportCustomer where Fproject not in (select fproject from TReportCustomerTake where foid='"+sqlLiteral(reportCustomerTake)+"') and foid='"+sqlLiteral(c)+"'",true);
					if(lists.size()>0) {
						Map item=lists.get(0);
						throw new BfpException("客户【"+item.get("name")+"】的项目和组项目不一致不可加入组中，请核实！");
					}
					
					//则添加
					getBfpDao().executeBySQL("INSERT INTO TReportCustomerTakeLine ([fparent], [foid], [fid], [freportCustomer], [fstatus]) VALUES (?, ?, ?, ?,?);",
							new Object[] {reportCustomerTake,StringUtils.gennerateCode(),count++,c,"0"});
				}
			}
		}else if("ModifyPassword".equals(mClassCode)) {//密码修改
			// The old password is verified by looking up the row with both the staff oid and that
			// password.
			String op=(String)conds.get("oldPassword");
			String np=(String)conds.get("newPassword");
			
			List<Map> lists=(List) getBfpDao().findBySQL("select foid oid,ftoken token,fsupplier supplier from TSupplierStaff where foid='"+sqlLiteral(oid)+"' and fpassword='"+sqlLiteral(op)+"'",true);
			Map postData = new HashMap();
			if(lists==null || lists.isEmpty()) {
				throw new BfpException("原密码不正确,请核实!");
			}else {
				Map item=lists.get(0);
				postData.put("openid", item.get("token"));
				postData.put("srcId", item.get("oid"));
				postData.put("supplier", item.get("supplier"));
				// The token is cleared together with the password change, so the staff must log in
				// again; the online unbind reply is what the caller gets.
				getBfpDao().executeBySQL("update TSupplierStaff set ftoken=null,fpassword=? where foid=?", new Object[] {np,oid});
				System.out.print(23);
				return onlineUnBindAgentRegister(postData);
			}
		}else if("exitLogin".equals(mClassCode)) {
			// Logging out clears the token for the staff oid and unbinds online; the result is the
			// online data, or null when no online host is configured.
			List<Map> lists=(List) getBfpDao().findBySQL("select foid oid,ftoken token,fsupplier supplier  from TSupplierStaff where foid='"+sqlLiteral(oid)+"'",true);
			Map postData =  new HashMap();
			if(lists==null || lists.isEmpty()) {
				throw new BfpException("用户不存在,请核实!");
			}else {
				Map item=lists.get(0);
				postData.put("openid", item.get("token"));
				postData.put("srcId", item.get("oid"));
				postData.put("supplier", item.get("supplier"));
				System.out.print(45);
				getBfpDao().executeBySQL("update TSupplierStaff set ftoken=null where foid=?", new Object[] {oid});
				return onlineUnBindAgentRegister(postData);
			}
		}else{
			
			Map c=null;
			// With no oid a new VO is created and oprStatus 1 marks an insert; with an oid the
			// record is opened for change and oprStatus 2 marks an update.
			if(StringUtils.isEmpty(oid)){
				c=createVO(mClassCode);
				conds.put("oprStatus", Short.valueOf((short) 1));
			}else{
				if("SupplierStaff".equals(mClassCode)) {
					SupplierStaffVO vo=(SupplierStaffVO)findByPrimaryKey("SupplierStaffVO", oid);
					// A SupplierStaff in status 7 is set back to 3 both on the loaded VO and
					// directly in the table before modifyVO runs.
					if(vo.getStatus()==7) {
						vo.setStatus((short)3);
						getBfpDao().executeBySQL("update TSupplierStaff set fstatus=3 where foid=?", new Object[] {oid});
					}
				}
				c=modifyVO(mClassCode, oid);
				conds.put("oprStatus", Short.valueOf((short) 2));
				// The current value object for the oid is put in status 3 before saveVO writes the
				// changes.
				IBfpValueObject vo = this.getCurrentValueObject(oid);
				vo.setStatus((short) 3);
			}
			// The oid from createVO or modifyVO is copied into conds so that saveVO writes to that
			// record.
			conds.put("oid", c.get("oid"));
			Map vo = saveVO(mClassCode, conds);
			// srcId marks a call from the external interface; after saving, a follow-up is posted
			// online with srcId as the filing id and a fixed system creator.
			if(conds.get("srcId")!=null) {
				//对外接口 操作成功 写跟进
				String srcId = conds.get("srcId")+"";
				Map params = new HashMap();
				params.put("filingId", srcId);
				params.put("remark", "客户报备成功！");
				params.put("creatorName", "系统");
				params.put("srcVoucherId", "");
				insertOnlineCustomerFollow(params);
			}
			return vo;
		}
		
		return null;
	}
	
	/**
	 * Returns the flat field map of one ReportCustomer for editing, the paired codes and names
	 * turning nested paths such as project.oid into keys like project; every other class code
	 * returns null.
	 */
	public Map modify(Map conds) throws BfpException {
		
		String oid=(String)conds.get("oid");
		String mClassCode=(String)conds.get("classCode");
		
		if("ReportCustomer".equals(mClassCode)) {//客户基础资料的修改
			
			ReportCustomerVO vo=(ReportCustomerVO)findByPrimaryKey(mClassCode+"VO", oid);
			Map m=new HashMap();
			String codes[] = new String[]{"project.oid","project.name","supplier.oid","oid","name","sex","mobile","sid","province.oid","province.name","city.oid","city.name","area.oid","area.name","agent.oid","agent.name","sales.oid","sales.name","transport.oid","transport.name","remark","estimateDate"};
			String names[] = new String[]{"project","projectName","supplier","oid","name","sex","mobile","sid","province","provinceName","city","cityName","area","areaName","agent","agentName","sales","salesName","transport","transportName","remark","estimateDate"};
			for (int i = 0; i < names.length; i++) {
				m.put(names[i], getProperty(codes[i],vo));
			}
			m.put("classCode", "ReportCustomer");
			
			return m;
			
		}
		
		return null;
		
	}
	
	/**
	 * For ReportCustomerTakeLine deletes one line unless its group already has a take time, and
	 * returns null; for other classes removes one oid, or each of a comma-separated list, and
	 * returns an empty map.
	 */
	public Map delete(Map conds) throws BfpException {
		String oid=(String)conds.get("oid");
		String mClassCode=(String)conds.get("classCode");
		if("ReportCustomerTakeLine".equals(mClassCode)) {
			//验证组别是否已经带看
			List<Map> lists=getBfpDao().findBySQL("select foid from TReportCustomerTake where foid in (select fparent from TReportCustomerTakeLine where foid='"+sqlLiteral(oid)+"') and ftakeTime is not null");
			if(lists.size()>0) {
				throw new BfpException("该组别已带看不可删除带看客户，请核实！");
			}else {
				//执行删除
				getBfpDao().executeBySQL("delete from TReportCustomerTakeLine where foid=?", new Object[] {oid});
			}
		}else {
			
			// Every id is attempted; failures are collected and thrown together as one
			// BfpException after the loop, so one bad id does not stop the others from being
			// tried.
			if(oid!=null&&oid.contains(",")) {
				String oids[] = oid.split(",");
				List<Exception> bfpExceptions = new ArrayList<Exception>();
				for(String id : oids) {
					try {
						removeValueObject(mClassCode, id);
					}catch(Exception e) {
						bfpExceptions.add(e);
					}
				}
				if(!bfpExceptions.isEmpty()) {
					throw (BfpExceptionUtil._singleton()).getBfpException(bfpExceptions);
				}
			}else {
				removeValueObject(mClassCode, oid);
			}
			
			
			return new HashMap();
		}
		return null;
	}
	
	/**
	 * Cancels one oid or each of a comma-separated list through the inherited two-argument cancel,
	 * collecting failures and throwing them together after every id has been tried.
	 */
	public Map cancel(Map conds) throws BfpException {

		String oid=(String)conds.get("oid");
		String mClassCode=(String)conds.get("classCode");
		if(oid!=null&&oid.contains(",")) {
			String oids[] = oid.split(",");
			List<Exception> bfpExceptions = new ArrayList<Exception>();
			for(String id : oids) {
				try {
					cancel(mClassCode, id);
				}catch(Exception e) {
					bfpExceptions.add(e);
				}
			}
			if(!bfpExceptions.isEmpty()) {
				throw (BfpExceptionUtil._singleton()).getBfpException(bfpExceptions);
			}
		}else {
			cancel(mClassCode, oid);
		}
		return new HashMap();
	
	}
	
	/**
	 * For ReportCustomerTake fills takeTime before delegating: an empty value becomes the current
	 * time, and a value with a single colon, such as HH:mm, gets :00 appended to match the seconds
	 * format.
	 */
	@Override
	public Map saveVO(String mClassCode, Map data) throws BfpException {
		
		if("ReportCustomerTake".equals(mClassCode)) {//带看计划
			String takeTime=(String)data.get("takeTime");
			if(StringUtils.isEmpty(takeTime)){
				takeTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			}else {
				if(!StringUtils.isEmpty(takeTime)&&takeTime.split(":").length==2) {
					takeTime+=":00";
				}
			}
			data.put("takeTime", takeTime);
		}
		
		return super.saveVO(mClassCode, data);
	}
	
	/**
	 * For ReportCustomerTake the first oid in the comma-separated customer list supplies company,
	 * project, supplier and agent of the new group, and takeTime is set to now; later oids are not
	 * read here.
	 */
	@Override
	public Map createVO(String mClassCode,Map initData) throws BfpException {
		if("ReportCustomerTake".equals(mClassCode)) {
			//通过客户的Foid反查下
			String customers=(String)initData.get("customer");
			if(!StringUtils.isEmpty(customers)) {
				String cs[]=customers.split(",");
				ReportCustomerVO rc=(ReportCustomerVO)findByPrimaryKey("ReportCustomerVO",cs[0]);
				initData.put("company", rc.getCompany().getOid());
				initData.put("project", rc.getProject().getOid());
				initData.put("supplier", getProperty("supplier.oid", rc));
				initData.put("agent", getProperty("agent.oid", rc));
				initData.put("takeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			}
		}
		
		return super.createVO(mClassCode,initData);
	}
	
	@Override
	public Map modifyVO(String mClassCode,String oid) throws BfpException {
		
		return super.modifyVO(mClassCode, oid);
	}
	
	@Override
	public Map modifyVO(String mClassCode,String oid,Map initData) throws BfpException {
		//修改的时候补充一个时间
		if("ReportCustomerTake".equals(mClassCode)) {
			// A null initData is replaced by a new map so that the take time can still be added.
			if(initData==null) {
				initData=new HashMap();
			}
			initData.put("takeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		}
		return super.modifyVO(mClassCode, oid, initData);
	}
	
	/**
	 * Stamps takeTime with the current time for ReportCustomerTake; initData must not be null
	 * here, unlike in the three-argument modifyVO.
	 */
	@Override
	public Map modifyValueObject(String mClassCode,String oid,Map initData) throws BfpException {
		
		if("ReportCustomerTake".equals(mClassCode)) {
			initData.put("takeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		}
		return super.modifyValueObject(mClassCode, oid, initData);
	}
	
	
	/**
	 * Returns the staff row for an oid with its admin flag and dataPermission, or an empty map
	 * when none matches, so callers can read keys without a null check.
	 */
	public Map getDataPerssionValue(String agent) throws BfpException {
		List<Map> lists=(List) getBfpDao().findBySQL("select s.foid oid,s.fname name ,p.fname supplierName,p.foid supplier,s.fmobile mobile,r.fadmin admin,r.fdataPermission dataPermission from TSupplierStaff s left join TPROVIDERDIRECTORY p on p.foid=s.FSUPPLIER left join TSUPPLIERROLE r on r.foid=s.frole where s.foid='"+sqlLiteral(agent)+"' ",true);
		return lists.size()>0?lists.get(0):new HashMap();
	}
	
	/**
	 * Counts report customers per project and supplier for each status 1 to 6 and, for statuses 3
	 * to 5, sums the amounts of linked sale vouchers, returning one row per project and supplier
	 * pair.
	 */
	public List findSupplierCustomer(Map cond) throws BfpException {
		
		// These use the String overload of sqlLiteral, so missing values stay null instead of
		// becoming the text null, and the emptiness checks below leave their filters out.
		String company=sqlLiteral((String)cond.get("company"));
		String project=sqlLiteral((String)cond.get("project"));
		String supplier=sqlLiteral((String)cond.get("supplier"));
		String startDate=sqlLiteral((String)cond.get("startDate"));
		String endDate=sqlLiteral((String)cond.get("endDate"));
		// agent is the requesting staff oid used for data permission; it filters rows only when
		// that staff has dataPermission 2.
		String agent=(String)cond.get("agent");	//用于数据权限
		
		Map agents=getDataPerssionValue(agent);
		String agentWhere=" and 1=1";
		// dataPermission 2 limits every subquery and the grouping to the requesting agent; any
		// other value appends the neutral and 1=1.
		if("2".equals(agents.get("dataPermission")+"")) {
			agentWhere=" and fagent='"+sqlLiteral(agent)+"' ";
		}
		
		//根据项目、渠道商group by 客户数量
		String sql="select ";
		for(int i=1;i<=6;i++) {
			sql+="(select count(foid) from TReportCustomer where fproject=tb.pro and fsupplier=tb.supplier and fcustomerStatus="+i+""+(StringUtils.isEmpty(startDate)?"":"and freportTime>='"+startDate+"' ")+""+(StringUtils.isEmpty(endDate)?"":"and freportTime<='"+endDate+"' ")+""+agentWhere+") customerStatus"+i+",";
			//成交状态
			if(i>=3&&i<=5) {
				// For i of 3, 4 and 5 the voucher type compared is i minus 2, that is 1, 2 and 3,
				// summing room, fitment, attached and side-agreement amounts over vouchers in
				// status 2, 3 or 8.
				sql+="(select sum(fsaleRoomAmount+FFITMENTTOTALPRICE+FATTACHEDAMOUNT+FSIDEAGREEMENTAMOUNT)  from TSUBSCRIBEV s LEFT JOIN TSALEOPPORUNITY sa on sa.foid=s.fsaleOpporunity where s.fstatus in (2,3,8) and s.fsalevoucherType= "+(i-2)+" and sa.ffilingid in "
						+ "(select foid from TReportCustomer where fproject=tb.pro and fsupplier=tb.supplier and fcustomerStatus="+i+""+(StringUtils.isEmpty(startDate)?"":"and freportTime>='"+startDate+"' ")+""+(StringUtils.isEmpty(endDate)?"":"and freportTime<='"+endDate+"' ")+""+agentWhere+")) agreementAmount"+i+",";
			}
		}
		
		// The derived table tb lists each project and supplier pair with report customers under
		// the same filters; the per-status subqueries refer back to tb.pro and tb.supplier.
		String table="(select rc.fproject pro,p.fname proName,rc.fsupplier supplier,pd.fname supplierName from TReportCustomer rc LEFT JOIN tproject p on p.foid=rc.fproject LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=rc.fsupplier where 1=1 "+(StringUtils.isEmpty(project)?"":"and rc.fproject='"+project+"' ")+""+(StringUtils.isEmpty(supplier)?"":"and rc.fsupplier='"+supplier+"' ")+""+(StringUtils.isEmpty(startDate)?"":"and rc.freportTime>='"+startDate+"' ")+""+(StringUtils.isEmpty(endDate)?"":"and rc.freportTime<='"+endDate+"' ")+""+(StringUtils.isEmpty(company)?"":"and rc.fcompanyOid='"+company+"' ")+""+agentWhere+"GROUP BY fproject,fsupplier,p.fname,pd.fname) tb ";
		
		sql+="tb.* from "+table;
		List result=getBfpDao().findBySQL(sql, true);
		if(result!=null) {
			Iterator it = result.iterator();
			while(it.hasNext()) {
				Map item = (Map)it.next();
				for(int i=1;i<=6;i++) {
					// value1 to value6 combine count and amount as count/amount, so a count of 4
					// with amount 1500000 gives 4/1500000; with no amount only the count is shown.
					String customerStatus=item.get("customerStatus"+i)+"";
					String agreementAmount=item.get("agreementAmount"+i)==null?"":item.get("agreementAmount"+i)+"";
					String v=customerStatus+(StringUtils.isEmpty(agreementAmount)?"":"/"+agreementAmount);
					item.put("value"+i, v);
				}
				// Each row gets a freshly generated oid, so oids differ between two calls over the
				// same data.
				item.put("oid", StringUtils.gennerateCode());
			}
			return result;
		}else {
			return result;
		}
	}
	
	/**
	 * Pages individual report customers with agent, project, supplier and the linked sale voucher
	 * whose type equals the customer status minus 2, along with its amount.
	 */
	public List findSupplierCustomerList(Map cond) throws BfpException {
		
		// page and pageSize must be present as Integer; there are no defaults here.
		int page=(Integer)cond.get("page");
		int pageSize=(Integer)cond.get("pageSize");
		String project=sqlLiteral((String)cond.get("project"));
		String supplier=sqlLiteral((String)cond.get("supplier"));
		String startDate=sqlLiteral((String)cond.get("startDate"));
		String endDate=sqlLiteral((String)cond.get("endDate"));
		String customerStatus=(String)cond.get("customerStatus");
		String keyword=sqlLiteral((String)cond.get("keyword"));
		
		String where="";
		// Without a project, rows are limited to projects the current user is authorized for
		// through dbo.checkProjectAuthorize with the user code.
		if(!StringUtils.isEmpty(project))
			where+="and c.fproject='"+project+"'";
		else
			where+="  and 1= dbo.checkProjectAuthorize('"+sqlLiteral(getUser().getCode())+"',c.fproject)  ";
		if(!StringUtils.isEmpty(supplier))
			where+="and c.fsupplier='"+supplier+"'";
		if(!StringUtils.isEmpty(startDate))
			where+="and c.freportTime>='"+startDate+"'";
		if(!StringUtils.isEmpty(endDate))
			where+="and c.freportTime<='"+endDate+"'";
		// A status of 0 or less means all statuses; a non-numeric status makes Integer.valueOf
		// throw.
		if(!StringUtils.isEmpty(customerStatus)&&Integer.valueOf(customerStatus)>0)
			where+="and c.fcustomerStatus='"+sqlLiteral(customerStatus)+"'";
		if(!StringUtils.isEmpty(keyword))
			where+=" and (c.fname like '%"+keyword+"%' or c.fmobile like '%"+keyword+"%' )";
		
		// The voucher join uses fsalevoucherType equal to fcustomerStatus minus 2, so a customer
		// in status 4 joins vouchers of type 2.
		String sql="select c.foid oid,p.foid pro,pd.foid supplier,p.fname proName,pd.fname supplierName,a.fname agent,c.fname customer ,c.fmobile mobile,c.freportTime reportTime,c.ftakeTime takeTime,c.fcustomerStatus reportCustomerStatus,sub.foid saleVoucherOid,sub.fvoucherId saleVoucherId,(fsaleRoomAmount+FFITMENTTOTALPRICE+FATTACHEDAMOUNT+FSIDEAGREEMENTAMOUNT) agreementAmount from TReportCustomer c "
				+ "LEFT JOIN TSupplierStaff a on a.foid=c.fagent "
				+ "LEFT JOIN tproject p on p.foid=c.fproject "
				+ "LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=c.fsupplier "
				+ "LEFT JOIN TSALEOPPORUNITY s on s.ffilingId=c.foid "
				+ "LEFT JOIN TSUBSCRIBEV sub on sub.fsaleOpporunity=s.foid and sub.fsalevoucherType=(c.fcustomerStatus-2)"
				+ "where 1=1 "+where;
		List result=getBfpDao().findBySQLPage(sql,"reportTime desc",pageSize, page);
		return result;
	}
	
	/**
	 * Unlike the Object overload, null stays null, so a missing parameter is still recognisable as
	 * missing after escaping.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Pages a supplier's rows from view_ReportCustomerCharge ordered by sign date and adds the row
	 * count and the settle and pay sums over the same filter.
	 */
	@SuppressWarnings("unchecked")
	public  Map getCustomerChargeList(Map cond) throws BfpException{
		int pageSize = (Integer)cond.get("pageSize");
		int page = (Integer)cond.get("page");
		String supplier=(String)cond.get("supplier");
		String where = new StringBuilder(" and supplier='").append(escapeLiteral(supplier)).append("' ").toString();
		
		String agent = (String)cond.get("agent");
		Map agents = getDataPerssionValue(agent);
		// With dataPermission 2 the supplier filter is replaced, not extended, by the agent
		// filter.
		if("2".equals(""+agents.get("dataPermission"))){
			where = new StringBuilder(" and agent='").append(escapeLiteral(agent)).append("' ").toString(); 
		}
		String sql = new StringBuilder("select * from view_ReportCustomerCharge where 1=1 ").append(where).toString();
		List dataList = getBfpDao().findBySQLPage(sql, "signDate desc", pageSize, page);
		
		sql = new StringBuilder("select count(saleVoucher) count,sum(settle) settle,sum(pay) pay from view_ReportCustomerCharge where 1=1 ").append(where).toString();
		List sums = getBfpDao().findBySQL(sql, true);
		Map result = new HashMap();
		// An aggregate query without GROUP BY returns one row, so this branch is the usual one;
		// the else keeps zero totals if no row comes back.
		if(sums.size()>0){
			Map sum = (Map)sums.get(0);
			int count = (Integer)sum.get("count");
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(count);
			p.autoCalculate();
			result.put("page", p);
			result.put("settleSum", sum.get("settle"));
			result.put("paySum", sum.get("pay"));
		}else{
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(0);
			p.autoCalculate();
			result.put("page", p);
			result.put("settleSum", BigDecimal.ZERO);
			result.put("paySum", BigDecimal.ZERO);
		}
		result.put("dataList", dataList);
		return result;
	}
	/**
	 * 项目客户统计
	 */
	public List getProjectCustomerReport(Map cond) throws BfpException{
		// Reuses findSupplierCustomer and reshapes each row into the project name plus six items,
		// one per status 1 to 6, named by ReportCustomerStatusCon; a project with two suppliers
		// appears twice.
		List lists = findSupplierCustomer(cond);
		List result = new ArrayList();
		for(Iterator it=lists.iterator();it.hasNext();){
			Map item = (Map)it.next();
			Map m = new HashMap();
			m.put("project", item.get("proName"));
			List items = new ArrayList();
			for(int i=1;i<=6;i++){
				String customerStatus = ""+item.get("customerStatus"+i);
				Map im = new HashMap();
				im.put("name",ReportCustomerStatusCon.getName(Short.valueOf(""+i)));
				im.put("value", customerStatus);
				items.add(im);
			}
			m.put("items", items);
			result.add(m);
		}
		return result;
	}
	
	/**
	 * 同步项目
	 */
	public List syncProject(Map params) throws BfpException{
		// Lists projects whose sale parameter row has fcannelFilingTip 1.
		List lists = getBfpDao().findBySQL("select foid oid,fname name from TProject where foid in (select fproject from TPROJECTSALEPARAMETER where fproject is not null and fcannelFilingTip=1)", true);
		return lists;
	}
	/**
	 * 同步项目对应的销售组成员
	 */
	public List syncProjectSales(Map params) throws BfpException{
		String project = (String)params.get("project");
		// Lists the staff of active non-public sale groups of one project with group oid and name;
		// unlike the Sale selector there is no quit or in-group filter.
		List lists = getBfpDao().findBySQL(new StringBuilder("select s.toid oid,s.tname name,s.fcellPhone mobile ,p.foid saleGroupOid,p.fname saleGroupName " +
				"from TSALEGROUPMEMBERLINE l " +
				"LEFT JOIN TSALEGROUP p on p.foid=l.fParent " +
				"LEFT JOIN TSYSCORESTAFF s on s.toid=l.FPROJECTSTAFF " +
				"where p.fStatus=3 and p.FPUBLICGROUP=0 " +
				" and p.fproject='").append(escapeLiteral(project)).append("' ").toString(), true);
		return lists;
	}
	/**
	 * 渠道报备客户信息校验
	 */
	public Map channelReportCheckCustomer(Map params) throws BfpException{
		// Decides whether a customer may be reported for a project and throws a BfpException
		// describing the first conflict; when it returns, success is true. Checks run in order:
		// staff phone, opportunity in a blocked stage, recent opportunity, channel filing in
		// effect, contact in a blocked stage, recent contact.
		String project = (String)params.get("project");
		String name = (String)params.get("name");
		String mobile = (String)params.get("mobile");//可能是多个，逗号分隔
		String enterprise = (String)params.get("enterprise");
		String opporunityType = (String)params.get("opporunityType");//商机类型
		Object followOverDay = params.get("followOverDay");
		Object visitOverDay = params.get("visitOverDay");
		String notReportCustomerStatus = (String)params.get("notReportCustomerStatus");//不允许预报备的销售阶段,多个用逗号分隔
		
		//公司员工不可进行渠道报备
		List lists = getBfpDao().findBySQL(new StringBuilder("select toid oid,tname name from TSYSCORESTAFF where fCellphone='").append(escapeLiteral(mobile))
				.append("' or ffirmphone='").append(escapeLiteral(mobile)).append("'").toString(), true);
		// The staff check compares the whole mobile text, so a comma-separated list matches only a
		// staff phone stored with that same text.
		if(lists!=null&&lists.size()>0){
			Map item = (Map)lists.get(0);
			throw new BfpException(new StringBuilder("公司员工【").append(item.get("name")).append(" ").append(mobile).append("】不可进行渠道报备,请核实!").toString());
		}
		
		// The duplicate rule is read from the company-level sale parameter row with no project; it
		// stays 2 when that row is missing.
		String ssql = "select FCUSTOMERNAMEDUPCHECK checkRelu from TPROJECTSALEPARAMETER where fCompanyOid='_DefaultCompanyOId' and FPROJECT is null;";
		List ls = getBfpDao().findBySQL(ssql, true);
		String checkRelu = "2";
		if(ls!=null&&ls.size()>0){
			Map m = (Map)ls.get(0);
			checkRelu = m.get("checkRelu").toString();
		}
		boolean onlyProjectRange = true;//默认只在当前项目范围才验证
		// For opporunityType 2 a TRENTPROPERTYCONFIG row with range 1 widens the check to all
		// projects; any error while reading it keeps the project scope.
		if("2".equals(opporunityType)){
			try {
				String ssql2 = new StringBuilder("select fcustomerCheckProjectRange range from TRENTPROPERTYCONFIG where fproject='").append(escapeLiteral(project)).append("' and fcustomerCheckProjectRange=1").toString();
				List ls2 = getBfpDao().findBySQL(ssql2, true);
				onlyProjectRange = (ls2.size()==0);
			} catch (Exception e) {
				onlyProjectRange = true;
				System.out.print(new StringBuilder("错误信息:").append(e.getMessage()).toString());
			}
		}else{
			// For other types a company-wide parameter that allows selling across projects drops
			// the project scope.
			ssql = new StringBuilder("select foid oid from TPROJECTSALEPARAMETER where fallowSaleMultiProject=1 and fCompanyOid in (select fcompanyOid from TProject where foid='").append(escapeLiteral(project)).append("') and FPROJECT is null;").toString();
			ls = getBfpDao().findBySQL(ssql, true);
			if(ls.size()>0){//全公司允许销售多个项目，则根据手机号跨项目验证
				onlyProjectRange = false;
			}
		}
		
		boolean success = true;
		String msg = "客户信息校验通过允许报备!";
		//判断当前项目和公司范围内是否存在客户信息
		String key = StringUtils.isEmpty(enterprise)?name:new StringBuilder(enterprise).append(" ").append(name).toString();
		key = StringUtils.isEmpty(key)?"":key;
		String phoneWhere = " and (";
		// Each comma-separated phone is matched against office or spare phone; every asterisk
		// becomes the LIKE wildcard %, so 12**89 becomes 12%%89 and matches any stored number
		// starting 12 and ending 89.
		String[] telphones = mobile.split(",");
		for(int j=0;j<telphones.length;j++){
			phoneWhere = new StringBuilder(phoneWhere).append(" (customer.fofficetel like '").append(escapeLiteral(telphones[j].replaceAll("\\*", "%")))
				.append("' or customer.fsparetel like '").append(escapeLiteral(telphones[j].replaceAll("\\*", "%"))).append("') or").toString();
		}
		// Rule 5 also treats an exact enterprise name or contact name match as the same customer.
		if("5".equals(checkRelu)){
			if(!StringUtils.isEmpty(enterprise)){
				phoneWhere = new StringBuilder(phoneWhere).append(" customer.fname='").append(escapeLiteral(enterprise))
					.append("' or customer.fname='").append(escapeLiteral(enterprise))
					.append("' or customer.fcontact='").append(escapeLiteral(name))
					.append("' or customer.fcontact='").append(escapeLiteral(name)).append("' or").toString();
			}else{
				phoneWhere = new StringBuilder(phoneWhere).append(" customer.fcontact='").append(escapeLiteral(name))
					.append("' or customer.fcontact='").append(escapeLiteral(name)).append("' or").toString();
			}
		}
		// Every part ends with or; the last one is cut off and the group closed, giving and (
		// part1 or part2 ).
		if(phoneWhere.endsWith("or")){
			phoneWhere = new StringBuilder(phoneWhere.substring(0, phoneWhere.length()-2)).append(")").toString();
		}
		
		//校验商机是否已经存在
		String sqlA = new StringBuilder("SELECT count(saleOpporunity.foid) total,max(saleOpporunity.fopporunitySalePhase) customerStatus,")
								.append("CONVERT(VARCHAR(100),max(flastcontactDate),20) endFollowDate,")
								.append("CONVERT(VARCHAR(100),max(fendVisitDate),20) endVisitDate ")
								.append("FROM TSALEOPPORUNITY saleOpporunity ")
								.append("LEFT JOIN TCUSTOMER customer ")
								.append("ON saleOpporunity.FCUSTOMER = customer.fOid ")
								.append(" where 1=1 ")
								.append(onlyProjectRange ? new StringBuilder(" and (saleOpporunity.FPROJECT = '").append(escapeLiteral(project)).append("' or saleOpporunity.FPROJECT in (select foid from TProject where ftotalProject='")
										.append(escapeLiteral(project)).append("')) ").toString() : "")
								.append(phoneWhere)
								.append(" and saleOpporunity.fstatus=3 and saleOpporunity.fopporunitySalePhase<>")
								.append(7)
								.toString();
		
		// The blocked-stage check runs before the date window is added to sqlA, so a matching
		// opportunity in a listed stage blocks reporting however old its last contact is.
		if(StringUtils.isNotEmpty(notReportCustomerStatus)){
			//处于不允许报备的销售阶段的商机已存在时不允许报备
			List results = getBfpDao().findBySQL(new StringBuilder(sqlA).append(" and saleOpporunity.fopporunitySalePhase in (").append(toPhaseList(notReportCustomerStatus)).append(")").toString(), true);
			if(results.size()>0){
				LinkedHashMap linkMapA = (LinkedHashMap)results.get(0);
				int totalA = (Integer)linkMapA.get("total");
				if(totalA>0){
					String endFollowDate = (String)linkMapA.get("endFollowDate");
					String endVisitDate = (String)linkMapA.get("endVisitDate");
					String customerStatus = ""+linkMapA.get("customerStatus");
					
					String customerStatusName = OpporunitySalePhaseCon.getName(Short.valueOf(customerStatus));
					String dateStr = "";
					if(StringUtils.isNotEmpty(endFollowDate)){
						dateStr = new StringBuilder(dateStr).append("最后跟进日期【").append(endFollowDate).append("】,").toString();
					}
					if(StringUtils.isNotEmpty(endVisitDate)){
						dateStr = new StringBuilder(dateStr).append("最后到访日期【").append(endVisitDate).append("】,").toString();
					}
					success = false;
					msg = new StringBuilder("ERP存在【").append(customerStatusName).append("】客户【").append(key).append(":").append(mobile).append("】的信息,").append(dateStr).toString();
					if(mobile.contains("*")){
						msg = new StringBuilder(msg).append("补充隐号信息后重试,").toString();
					}
					msg = new StringBuilder(msg).append("请核实！").toString();
					throw new BfpException(msg);
				}
			}
		}
		
		//校验渠道报备信息
		String dateCheckSql = "";
		// The date window keeps only opportunities followed within followOverDay days or visited
		// within visitOverDay days; 1<>1 is a false start so the or terms alone decide. With
		// followOverDay 30 the test is DATEDIFF from last contact to today <= 30.
		if(followOverDay!=null||visitOverDay!=null){
			dateCheckSql = dateCheckSql+(" and (1<>1 ");
			if(followOverDay!=null){
				dateCheckSql = dateCheckSql+(" or DATEDIFF(DAY, FLASTCONTACTDATE, GETDATE())<= "+toNumber(followOverDay));
			}
			if(visitOverDay!=null){
				dateCheckSql = dateCheckSql+(" or DATEDIFF(DAY, fendVisitDate, GETDATE())<= "+toNumber(visitOverDay));
			}
			dateCheckSql = dateCheckSql+(")");
			sqlA = sqlA + dateCheckSql;
		}
		// sqlB counts channel filings whose effect date is still ahead, scoped to the project when
		// required; the whole mobile is matched as one LIKE pattern.
		String sqlB = new StringBuilder("select count(*) as total from TSALECANNELFILING ")
		.append("where FEFFECTDATE >getdate() ")
		.append((onlyProjectRange ? new StringBuilder("and FPROJECT = '").append(escapeLiteral(project)).append("'").toString(): ""))
		.toString();
		
		List resultA = getBfpDao().findBySQL(sqlA, true);
		List resultB = getBfpDao().findBySQL(new StringBuilder(sqlB).append(" and ftelphone like '").append(escapeLiteral(mobile.replaceAll("\\*", "%"))).append("'").toString(), true);
		// Count queries return exactly one row, so both get(0) calls read it; an opportunity
		// conflict is reported before a filing conflict.
		if(((resultA!=null&&resultA.size()>0)||(resultB!=null&&resultB.size()>0))){
			LinkedHashMap linkMapA = (LinkedHashMap)resultA.get(0);
			LinkedHashMap lineMapB = (LinkedHashMap)resultB.get(0);
			int totalA = (Integer)linkMapA.get("total");
			int totalB = (Integer)lineMapB.get("total");
			if(totalA>0){
				String endFollowDate = (String)linkMapA.get("endFollowDate");
				String endVisitDate = (String)linkMapA.get("endVisitDate");
				String customerStatus = ""+linkMapA.get("customerStatus");
				
				String customerStatusName = OpporunitySalePhaseCon.getName(Short.valueOf(customerStatus));
				String dateStr = "";
				if(StringUtils.isNotEmpty(endFollowDate)){
					dateStr = new StringBuilder(dateStr).append("最后跟进日期【").append(endFollowDate).append("】,").toString();
				}
				if(StringUtils.isNotEmpty(endVisitDate)){
					dateStr = new StringBuilder(dateStr).append("最后到访日期【").append(endVisitDate).append("】,").toString();
				}
				success = false;
				msg = new StringBuilder("ERP存在【").append(customerStatusName).append("】客户【").append(key).append(":").append(mobile).append("】的信息,").append(dateStr).toString();
				if(mobile.contains("*")){
					msg = new StringBuilder(msg).append("补充隐号信息后重试,").toString();
				}
				msg = new StringBuilder(msg).append("请核实！").toString();
				throw new BfpException(msg);
			}else if(totalB>0){
				success = false;
				msg = new StringBuilder("客户【").append(key).append(":").append(mobile).append("】的已经被报备,").toString();
				if(mobile.contains("*")){
					msg = new StringBuilder(msg).append("补充隐号信息后重试,").toString();
				}
				msg = new StringBuilder(msg).append("请核实！").toString();
				throw new BfpException(msg);
			}
		}
		
		//校验联系人信息是否存在
		String contactWhere = " and (";
		// The contact clause repeats the phone and name matching against contact lines, whose
		// parent is the customer that the opportunity refers to.
		for(int j=0;j<telphones.length;j++){
			contactWhere = new StringBuilder(contactWhere).append(" (fmobile like '").append(escapeLiteral(telphones[j].replaceAll("\\*", "%")))
				.append("' or flinkTel like '").append(escapeLiteral(telphones[j].replaceAll("\\*", "%"))).append("') or").toString();
		}
		if("5".equals(checkRelu)){
			if(!StringUtils.isEmpty(enterprise)){
				contactWhere = new StringBuilder(contactWhere).append(" fname='").append(escapeLiteral(enterprise))
					.append("' or fcustomerLStr='")
					.append(escapeLiteral(enterprise))
					.append("' or fname='").append(escapeLiteral(name))
					.append("' or fcustomerLStr='")
					.append(escapeLiteral(name)).append("' or").toString();
			}else{
				contactWhere = new StringBuilder(contactWhere).append(" fname='").append(escapeLiteral(name))
					.append("' or fcustomerLStr='").append(escapeLiteral(name)).append("' or").toString();
			}
		}
		if(contactWhere.endsWith("or")){
			contactWhere = new StringBuilder(contactWhere.substring(0, contactWhere.length()-2)).append(")").toString();
		}
		
		String sqlC = new StringBuilder("SELECT count(saleOpporunity.foid) total,max(saleOpporunity.fopporunitySalePhase) customerStatus,")
		.append("CONVERT(VARCHAR(100),max(flastcontactDate),20) endFollowDate,")
		.append("CONVERT(VARCHAR(100),max(fendVisitDate),20) endVisitDate ")
		.append("FROM TSALEOPPORUNITY saleOpporunity ")
		.append(" where 1=1 ")
		.append(onlyProjectRange ? new StringBuilder(" and (saleOpporunity.FPROJECT = '").append(escapeLiteral(project)).append("' or saleOpporunity.FPROJECT in (select foid from TProject where ftotalProject='")
				.append(escapeLiteral(project)).append("')) ").toString() : "")
		.append(" and saleOpporunity.fstatus=3 ")
		.append("and fcustomer in ( ")
		.append("select fparent from TCUSTOMERCONTACTLINE where 1=1 ")
		.append(contactWhere)
		.append(")")
		.append(" and saleOpporunity.fopporunitySalePhase<>")
		.append(7)
		.toString();
		
		// As for opportunities, the blocked-stage check on contacts runs without the date window.
		if(StringUtils.isNotEmpty(notReportCustomerStatus)){
			//联系人对应的商机处于不允许报备的销售阶段时不允许报备
			List results = getBfpDao().findBySQL(new StringBuilder(sqlC).append(" and saleOpporunity.fopporunitySalePhase in (").append(toPhaseList(notReportCustomerStatus)).append(")").toString(), true);
			if(results.size()>0){
				Map mc = (Map)results.get(0);
				int c = (Integer)mc.get("total");
				if(c>0){
					String endFollowDate = (String)mc.get("endFollowDate");
					String endVisitDate = (String)mc.get("endVisitDate");
					String customerStatus = ""+mc.get("customerStatus");
					
					String customerStatusName = OpporunitySalePhaseCon.getName(Short.valueOf(customerStatus));
					String dateStr = "";
					if(StringUtils.isNotEmpty(endFollowDate)){
						dateStr = new StringBuilder(dateStr).append("最后跟进日期【").append(endFollowDate).append("】,").toString();
					}
					if(StringUtils.isNotEmpty(endVisitDate)){
						dateStr = new StringBuilder(dateStr).append("最后到访日期【").append(endVisitDate).append("】,").toString();
					}
					success = false;
					msg = new StringBuilder("ERP存在联系人【").append(key).append(":").append(mobile).append("】的【").append(customerStatusName).append("】客户信息,").append(dateStr).toString();
					if(mobile.contains("*")){
						msg = new StringBuilder(msg).append("补充隐号信息后重试,").toString();
					}
					msg = new StringBuilder(msg).append("请核实！").toString();
					throw new BfpException(msg);
				}
			}
		}
		
		// The date window built for opportunities is reused here, so the final contact check
		// applies the same follow and visit limits.
		sqlC = new StringBuilder(sqlC).append(dateCheckSql).toString();
		List resultC = getBfpDao().findBySQL(sqlC, true);
		if(resultC!=null&&resultC.size()>0){
			Map mc = (Map)resultC.get(0);
			
			int c = (Integer)mc.get("total");
			if(c>0){
				String endFollowDate = (String)mc.get("endFollowDate");
				String endVisitDate = (String)mc.get("endVisitDate");
				String customerStatus = ""+mc.get("customerStatus");
				
				String customerStatusName = OpporunitySalePhaseCon.getName(Short.valueOf(customerStatus));
				String dateStr = "";
				if(StringUtils.isNotEmpty(endFollowDate)){
					dateStr = new StringBuilder(dateStr).append("最后跟进日期【").append(endFollowDate).append("】,").toString();
				}
				if(StringUtils.isNotEmpty(endVisitDate)){
					dateStr = new StringBuilder(dateStr).append("最后到访日期【").append(endVisitDate).append("】,").toString();
				}
				success = false;
				msg = new StringBuilder("ERP存在联系人【").append(key).append(":").append(mobile).append("】的【").append(customerStatusName).append("】客户信息,").append(dateStr).toString();
				if(mobile.contains("*")){
					msg = new StringBuilder(msg).append("补充隐号信息后重试,").toString();
				}
				msg = new StringBuilder(msg).append("请核实！").toString();
				throw new BfpException(msg);
			}
		}
		
		Map result = new HashMap();
		result.put("success", success);
		result.put("msg", msg);
		return result;
	}
	
	/**
	 * 同步数据
	 */
	public Map syncChannelCustomerToERP(Map params) throws BfpException{
		// codes and codes1 pair by index: each incoming key is copied under the filing key
		// filing_confirm reads, so mobile becomes telphone and reportValidity becomes effectDate.
		String[] codes = {"id","project","name","mobile","cardId","reportTime","reportValidity","agentType","agent","tag"};
		String[] codes1 = {"filingId","projectId","customerName","telphone","cardId","reportTime","effectDate","cannelName","cannelUser","tag"};
		Map cond = new HashMap();
		for(int i=0;i<codes.length;i++){
			cond.put(codes1[i], getProperty(codes[i], params));
		}
		String agentCompany = (String)params.get("agentCompany");
		// A non-empty agentCompany replaces the agent type as cannelName.
		if(!StringUtils.isEmpty(agentCompany)){
			cond.put("cannelName", agentCompany);
		}
		boolean success = true;
		String msg = "客户同步成功!";
		SaleCannelFilingDomain domain = (SaleCannelFilingDomain)getDomain("SaleCannelFiling");
		// Any exception from filing_confirm becomes success false with its message instead of
		// propagating.
		try {
			domain.filing_confirm(cond);
		} catch (Exception e) {
			success = false;
			msg = e.getMessage();
		}

		Map result = new HashMap();
		result.put("success", success);
		result.put("msg", msg);
		return result;
	}

	/**
	 * The Object cast makes String.valueOf(Object) apply, so null becomes the text null inside the
	 * literal.
	 */
	private static String escapeLiteral(String value){
		return String.valueOf((Object)value).replace("'", "''");
	}

	/**
	 * Validates a day count before it is placed into SQL without quotes: the value is trimmed and
	 * parsed as BigDecimal, so ' 30 ' gives 30 and 1E+2 gives 100, and anything else becomes a
	 * BfpException.
	 */
	private static String toNumber(Object value) throws BfpException{
		try {
			return new BigDecimal(String.valueOf(value).trim()).toPlainString();
		} catch (NumberFormatException e) {
			throw new BfpException(new StringBuilder("参数格式错误:").append(value).toString());
		}
	}

	/**
	 * Rebuilds a comma-separated stage list from parsed short values, so '3, 5' gives 3,5;
	 * String.split drops trailing empties so 3,5, also gives 3,5, while an empty middle entry as
	 * in 3,,5 fails the parse and throws.
	 */
	private static String toPhaseList(String value) throws BfpException{
		StringBuilder sb = new StringBuilder();
		String[] items = value.split(",");
		for(int i=0;i<items.length;i++){
			try {
				short phase = Short.parseShort(items[i].trim());
				if(sb.length()>0){
					sb.append(",");
				}
				sb.append(phase);
			} catch (NumberFormatException e) {
				throw new BfpException(new StringBuilder("销售阶段参数错误:").append(value).toString());
			}
		}
		return sb.toString();
	}

	/**
	 * Runs channelReportCheckCustomer, which throws on any conflict, then confirms the channel
	 * filing and creates the filing customer's sale opportunity; the result carries the new
	 * opportunity oid.
	 */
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
		// srcCode starts as the tag and falls back to a fixed label when the tag is absent.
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
			// A filing failure stops here with success false, so no opportunity is created.
			System.out.println(e.getMessage());
			result.put("success", false);
			result.put("msg", e.getMessage());
			return result;
		}

		SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) getDomain("SaleOpporunity");
		String customerName = (String) params.get("name");
		String sex = "1";
		// Sex is guessed from the name: 2 when it contains any of the three listed characters,
		// otherwise 1; a missing name throws NullPointerException.
		if ((customerName.contains("女")) || (customerName.contains("姐")) || (customerName.contains("姨"))) {
			sex = "2";
		}
		cond.put("sex", sex);
		cond.put("requirement", params.get("remark"));
		cond.put("takeLookDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		String saleOid = (String) params.get("saleOid");
		// Without saleOid the project's default sale is used; when none exists only the message
		// changes, and the opportunity is still requested with a null userCode.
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
		// Without a type, types 1 to 4 are queried in turn and concatenated; params keeps type 4
		// afterwards because the loop writes into it.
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

	/**
	 * Finds active vouchers of one type whose contact phone contains the mobile and renders each
	 * as project name, a status label and label and value details taken from a channel class
	 * code's UI setting.
	 */
	public List getSaleVoucherList(Map params) throws BfpException {
		List lists = new ArrayList();
		String type = "" + params.get("type");
		// doubled quotes keep the mobile inside the query's string literal
		String mobile = String.valueOf((String) params.get("mobile")).replace("'", "''");
		List vouchers = null;
		String mClassCode = "ChannelRowNumber";
		String subject = "认筹";
		// Type 1 reads row-number vouchers, type 4 finance collection vouchers, and any other type
		// subscribe vouchers whose voucher type is type minus 1, so 2 gives 1, 3 gives 2 and 5
		// gives 4.
		if ("1".equals(type)) {
			vouchers = getBfpDao().findByHQL(
					" from RowNumberVO RowNumberVO where RowNumberVO.status in (2,3) and RowNumberVO.contactNumber like '%" + mobile + "%'");
		} else if ("4".equals(type)) {
			mClassCode = "ChannelSaleFinanceCollectMake";
			subject = "收款";
			String sql = "select oid oid from TFINANCECOLLECTVOUCHER_VIEW where officeTel like '%" + mobile + "%'";
			List vous = getBfpDao().findBySQL(sql, true);
			String oids = CollectionUtils.toString(vous, "oid");
			// The comma-joined oids become a quoted IN list by turning each comma into ',', so a,b
			// gives in ('a','b'); with no matches the list is in ('').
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
				// loadUISetting fills vo for the class code; its addInfo.initData entries provide
				// the label and valueString pairs used as details.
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

	/**
	 * Pushes a stage change to the yq host as a signed form post and then to the online host;
	 * without yq.hostUrl it returns null and neither update is sent.
	 */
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
			// The local phase is translated before sending: 3 stays 3, 5 becomes 4, 6 becomes 5
			// and every other phase becomes 2.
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
			// getPublicParams wraps the business fields with key, timestamp, nonce and signature.
			postData = getPublicParams(postData);
			Map header = new HashMap();
			header.put("Authorization", "Bearer " + getYQToken());
			String res = HttpUtils.doPostFormData(url, postData, header);

			System.out.println("客户更新状态：" + res);
		}
		// 在线认筹状态修改
		try {
			// Failures in the online update are printed and leave the result, an empty map,
			// unchanged.
			updateOnlineCustomerStatus(params);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Fetches a reported customer from the yq host by the id in a QR URL and returns labeled
	 * details for the confirmation form; a reply whose msg is not success is thrown as a
	 * BfpException.
	 */
	public Map getYQCustomerDetail(String qrUrl) throws BfpException {
		String id = null;
		// Only URLs containing layout/qdqr are parsed, and the id is read from the query string,
		// so a query id=7&x=1 gives 7; other URLs leave id null and the request is sent with it.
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

			// keys give the display and values the stored value, paired by index; only the first
			// entry differs, showing projectName while keeping project.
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
				// A missing sex is guessed from the name with the same three-character rule as
				// reportCustomerToERP.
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
					// The sale field offers the staff of active non-public groups of the project,
					// labeled with staff and group name and ordered by group code.
					List lists = getBfpDao().findBySQL(
							"select s.toid oid,(s.tname+'  '+p.fname) name from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fParent "
									+ "LEFT JOIN TSYSCORESTAFF s on s.toid=l.FPROJECTSTAFF where p.fStatus=3 and p.FPUBLICGROUP=0  and p.fproject='"
									+ String.valueOf(getProperty("project", data)).replace("'", "''") + "' order by p.fcode asc", true);
					item.put("lists", lists);
					if (this.getUser() != null && this.getUser().getStaff() != null) {
						// When the current user's staff is among them it is preselected as both
						// display and value.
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

	/**
	 * A QR URL routes to the yq host, otherwise a proId routes to the online host; with neither
	 * the result is null.
	 */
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

	/**
	 * Fetches an online customer by report id and project, caches the raw data in the session
	 * under reportCustomers keyed by id, and returns labeled details with edit hints.
	 */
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
		// An expired-credential reply clears the cached expiry so getHwtToken requests a new
		// token, and the call is repeated.
		if ((res != null) && (res.contains("用户凭证已过期"))) {
			WebServiceContext.instance().put(url + "hwtTokenExpiresTime", null);
			return getRISCustomerDetail(params);
		}
		System.out.println(res);
		Map resm = Jacksons.toMap(res);
		Map result = new HashMap();
		if ("0".equals("" + resm.get("code"))) {
			Map data = (Map) resm.get("data");
			// This session cache is what saveReportCustomerToERP reads, so this call must come
			// first in the same session.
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
			// Edit hints are set only when the data carries no id: enterprise and name get mui 7,
			// a masked mobile gets it only when modifyMobile is true, and the reception sale gets
			// mui 2 with options.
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
								// A sale whose name equals the current staff name is preselected;
								// the option value joins group id and sale id with a dash, which
								// saveReportCustomerToERP splits again.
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
	
	/**
	 * With proId asks the online host for the visit confirmation PDF path; otherwise builds the
	 * PDF locally from yq customer data and a QR image and returns its relative path as newPath.
	 */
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
	        // A code other than 0 fails with a fixed retry message; otherwise newPath is copied
	        // from data.newPath.
	        if(!"0".equals(resm.get("code") + "")) {
	        	throw new BfpException("获取确访打印单出现异常,请重试！");
	        }
	        result.put("newPath", this.getProperty("data.newPath", resm));
		}
		else{
			String qrUrl = (String)cond.get("qrUrl");
			String id = null;
			// The id is parsed from the QR URL in the same way as in getYQCustomerDetail.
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
				// The protection end date prefers the newest local channel filing for this id and
				// falls back to the remote reportValidity.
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
				// company starts as the agent type and is replaced by the agent company when one
				// is present.
				infos.put("company", this.getProperty("agentType", line));
				//有经纪人公司时优先取经纪人公司
				String agentCompany = (String) this.getProperty("agentCompany", line);
				if(!StringUtils.isEmpty(agentCompany)){
					infos.put("company", agentCompany);
				}
				infos.put("remark",  "带看人员" + this.getProperty("agent", line) + " 电话 " + this.getProperty("agentMobile", line));
				result.put("success", true);
				// The file name joins agent, filing id and an hour stamp, so a second print for
				// the same agent and id within the same hour writes to the same path.
				String channelVoucherPath = "attachment/channel/sureVoucher/"
						+ this.getProperty("agent", line) + "_"
						+ filingId + "_" + dateTime + ".pdf";
				// Agent and id come from remote data, so the path is checked to stay inside the
				// sureVoucher folder before anything is written.
				if(!isWithinFolder(base + "attachment/channel/sureVoucher/", base + channelVoucherPath)) {
					throw new BfpException("确访单文件名无效，请重新扫码确访！");
				}
				
				if(!StringUtils.isEmpty(filingId)){
					JSONObject qr = new JSONObject();
		        	qr.put("filingId", filingId);	        	
		        	// The QR file name hashes the filing id with the minute count,
		        	// currentTimeMillis divided by 60000, so within one minute the existing image
		        	// is reused and the next minute makes a new one.
		        	String filePath = base + path +  MD5.encryptByMd5(filingId + "-" + System.currentTimeMillis()/60000);
		        	if(!(new File(filePath)).exists()) {
			        	QRCodeUtils.generateQRCode(8, qr.toString(), filePath);
			        }
		        	infos.put("imgeQr", filePath);
		        	List images = new ArrayList();
		        	images.add("imgeQr");
		        	infos.put("imageLists", images);
				}
				
				// The ChannelSureVoucher.pdf template under transferFiles is filled with infos and
				// written to the checked path.
				PrintPdfUtil.pdfout(base + "transferFiles/ChannelSureVoucher.pdf", base + channelVoucherPath, infos);
				result.put("newPath", channelVoucherPath);
			}
		}

		return result;
	}
	
	/**
	 * Compares canonical paths so that .. segments and links are resolved first; the separator
	 * appended to the folder keeps a sibling such as sureVoucherX from passing. An IOException
	 * counts as outside.
	 */
	private static boolean isWithinFolder(String folder, String path) {
		try {
			String folderPath = new File(folder).getCanonicalPath() + File.separator;
			return new File(path).getCanonicalPath().startsWith(folderPath);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Creates the filing customer's sale opportunity from QR-based data without the report checks
	 * or filing_confirm that reportCustomerToERP runs; effectDate is recomputed from the project's
	 * take validity.
	 */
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
		// The new effect date is now plus takeValidity days, overwriting the reportValidity copied
		// into effectDate above.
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
		// QR URLs go to saveCusToERP_YQ; otherwise the customer cached by getRISCustomerDetail is
		// updated with the edited name, enterprise, mobile and sale and sent online. Without any
		// cache the result is null.
		Map result = null;
		String qrUrl = (String)params.get("qrUrl");
		if(!StringUtils.isEmpty(qrUrl) && qrUrl.contains("layout/qdqr")) {	//从小程序跳转过来的接口置业顾问同步到erp
			result = this.saveCusToERP_YQ(params);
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
				// onlineSaleId must be group, dash, sale as built in getRISCustomerDetail; g1-s9
				// yields group g1 and sale s9, and fewer than two parts is rejected.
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
		// Posts the customer to the online visit registration; on code 0 returns oid from the
		// online customer's srcVoucherId and info from watchId, which getTakeVoucherPdf later
		// sends back as watchId. Any other code throws with the remote message.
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
	
	
	/**
	 * Returns the cached yq token while its expiry in WebServiceContext is still ahead; otherwise
	 * logs in with the configured client and user and caches the token with expiry now plus
	 * expires_in seconds, so 7200 gives 7,200,000 ms.
	 */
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
		// remove changes the caller's map, so a SecretKey entry passed in is gone afterwards.
		// Sorting and joining with nulls skipped turn ApiKey=a, Timestamp=5 and secret s into
		// ApiKey=a&Timestamp=5&SecretKey=s before hashing.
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
	
	/**
	 * Sign is computed before it is put, so it is never part of its own input; business fields
	 * named like the public ones overwrite them because putAll runs after them.
	 */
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
		// Returns bearer plus the cached token while the expiry stored under the host URL plus
		// hwtTokenExpiresTime is ahead; callers reset that entry to null on an expired-credential
		// reply, forcing a new password-grant request here. The token itself is cached under the
		// plain key hwtToken; without hwt.hostUrl the result is null.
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
		
		// Records a follow-up on the sale opportunity whose filingId or yunkeId equals customerId,
		// returning the existing trace when followId was already stored, and null when no
		// opportunity matches.
		Map result = null;
		
		String remark = (String) conds.get("remark");
		String followType = (String) conds.get("followType");
		String followDate = (String) conds.get("followDate");
		String customerId = (String)conds.get("customerId");
		String followId = (String)conds.get("followId");
		
		//判断followId是否已经存在记录，存在则直接返回已有记录
		String followIdLiteral = followId == null ? null : followId.replace("'", "''");
		// followId is stored as the trace code, so repeated posts with the same followId return
		// the first record instead of adding another.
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
        	// The user may be named by user code or name, or by staff code, name or cellphone; the
        	// first match is used.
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
	
	/**
	 * Posts a follow-up to the online host and returns the data map of the reply; onlineCustomerId
	 * defaults to filingId, and tenantId is added to the caller's map.
	 */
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
        	return this.insertOnlineCustomerFollow(postData);
        }
        Map result = Jacksons.toMap(res);
        
        Map data = (Map)result.get("data");
        return data;
	}

	/**
	 * Asks the online host to refresh the validity of one filing; it returns null on every path,
	 * including after the repeat that follows an expired-credential reply.
	 */
	public Map refreshValidDate(String filingId) throws BfpException {
	
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return null;
		String tenantId=PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		Map headers=new HashMap();
		headers.put("Authorization",this.getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
			
		String res=HttpUtils.sendGet(url+"/channel/customer/channelwatch/refreshValidDate/"+filingId, null, headers,null);
	
		if(res!=null&&res.contains("用户凭证已过期")) {
			WebServiceContext.instance().put(url+"hwtTokenExpiresTime",null);
			this.refreshValidDate(filingId);
			return null;
		}
		Jacksons.toMap(res);
		
		return null;
	
	}




	
	
	/**
	 * Deletes one online follow-up by id and returns the whole parsed reply.
	 */
	public Map deleteOnlineCustomerFollow(Map conds) throws BfpException {
	
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return null;
		String tenantId=PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		Map headers=new HashMap();
		headers.put("Content-Type", "application/json");
		headers.put("Authorization",this.getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
			
		String res=HttpUtils.send(url+"/onlinesale/customerthread/onlinecustomerfollowup/"+conds.get("id"),"DELETE", null, headers,null);
		
		Map resMap=Jacksons.toMap(res);
		
		
		
		return resMap;
	
	}
	/**
	 * 线上客户阶段更新
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public Map updateOnlineCustomerStatus(Map conds) throws BfpException {
	
		// Sends the stage of one filing to the online host; without hwt.hostUrl nothing is sent
		// and null is returned.
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return null;
		String tenantId=PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		Map headers=new HashMap();
		headers.put("Content-Type", "application/json");
		
		headers.put("Authorization",this.getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
		String filingId=""+conds.get("filingId");
		Integer phase=Integer.valueOf(""+conds.get("phase"));
		Map postData=new HashMap();
		postData.put("id", filingId);
		// Stages above 4 shift down by one, so 5 becomes 4 and 6 becomes 5, the same values
		// updateReportCustomerStatus sends for those stages.
		if(phase>4) phase=phase-1;
		postData.put("customerStatus",phase);
		String signDate=(String)conds.get("signDate");
		// A date with no colon is taken as date-only and gets 00:00:00 appended.
		if(signDate!=null&&!signDate.contains(":")) signDate=signDate+" 00:00:00";
		postData.put("signDate",signDate);
		
		String res=HttpUtils.sendPut(url+"/onlinesale/customerthread/onlinecustomer",postData, headers);
		
		
		// Same expired-token handling as refreshValidDate, but the result of the repeated call
		// is returned.
		if(res!=null&&res.contains("用户凭证已过期")) {
			WebServiceContext.instance().put(url+"hwtTokenExpiresTime",null);
			return this.updateOnlineCustomerStatus(conds);
		}
		Map resMap=Jacksons.toMap(res);
		
		return resMap;

	}

	
	
	
	/**
	 * Posts a distribution update to the online host with tenantId added to conds and returns the
	 * data map of the reply.
	 */
	public Map distributeOnlineCustomer(Map conds) throws BfpException {
	
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return null;
		String tenantId=PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		conds.put("tenantId",tenantId);
		Map headers=new HashMap();
		headers.put("Content-Type", "application/json");
		headers.put("Authorization",this.getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
			
		String res=HttpUtils.sendPost(url+"/onlinesale/systemmanage/applets/distributeUpdateCustomer", conds, headers,null);
		
		
		if(res!=null&&res.contains("用户凭证已过期")) {
			WebServiceContext.instance().put(url+"hwtTokenExpiresTime",null);
			this.distributeOnlineCustomer(conds);
			
			Map resMap=Jacksons.toMap(res);
			
			
			
			return resMap;
		}
		Map result=Jacksons.toMap(res);
		Map data=(Map)result.get("data");
		
		return data;
	}
	


/**
 * Reassigns sale opportunities: the new sale's member line is found by code, name, line oid or
 * cellphone in an active non-public group, and for each id in lists whose opportunity matches by
 * filing id a distribution record is saved from old and new group, project and sale. Ids without
 * an opportunity are skipped; the result is an empty map.
 */
public Map distributeCustomer(Map data) throws BfpException {
	SaleGroupMemberLineVO newSaleLine=null;
	String newSale=(String)data.get("newSale");//新置业顾问的编码、姓名、oid或手机号
	Object srcVoucherId=data.get("srcVoucherId");
	String newSaleLiteral=escapeLiteral(newSale);
	String ywysql=" from SaleGroupMemberLineVO vo where vo.parent.status=3 and vo.parent.publicGroup=0 and (vo.projectStaff.code='"+newSaleLiteral+"' or vo.projectStaff.name='"+newSaleLiteral+"' "
			+ "or vo.oid='"+newSaleLiteral+"' or vo.projectStaff.cellphone='"+newSaleLiteral+"')";
	List ywys=this.getBfpDao().findByHQL(ywysql);
	
	if(ywys==null||ywys.isEmpty()) {
		throw new BfpException("新置业顾问工编码未找到对应员工，请核实");
		
	}
	newSaleLine=(SaleGroupMemberLineVO)ywys.get(0);
	
	List lists=(List)data.get("lists");
	
	if(lists!=null) {
		SaleOpporunityDistributeDomain distributeDomain=(SaleOpporunityDistributeDomain)this.getDomain("SaleOpporunityDistribute");
		
		Iterator it=lists.iterator();
		while(it.hasNext()) {
			Map id=(Map)it.next();
			List saleOpporunitys = this.getBfpDao().findByHQL(" from SaleOpporunityVO SaleOpporunityVO where SaleOpporunityVO.filingId ='"+escapeLiteral(id.get("id"))+"'");
			SaleOpporunityVO item=null;
			if(saleOpporunitys.size()>0) {
				
				item=(SaleOpporunityVO)saleOpporunitys.get(0);
				SaleOpporunityDistributeVO distribute=(SaleOpporunityDistributeVO)this.createNewValueObject(this.getMClass("SaleOpporunityDistribute"));
				distribute.setCompany(item.getCompany());
				distribute.setOldProject(item.getProject());
				distribute.setNewCompany(newSaleLine.getParent().getCompany());
				distribute.setNewProject(newSaleLine.getParent().getProject());
				distribute.setOldSaleGroup(item.getSaleGroup());
				distribute.setOldSalesMan(item.getSales());
				distribute.setNewSaleGroup(newSaleLine.getParent());
				distribute.setNewSaleMan(newSaleLine.getProjectStaff());
				distribute.setRemark("线上售楼系统分配自动生成");
		
				distribute.setSaleOpporunity(item);
				// The code starts with srcVoucherId, so all records of one request share that
				// prefix.
				distribute.setCode(srcVoucherId+"_"+StringUtils.gennerateCode());
				distribute.setName("线上售楼"+StringUtils.gennerateCode());
				distribute.setDistributeDate(new java.sql.Date(System.currentTimeMillis()));
				// distributePeople is the current user's staff, so a logged-in user is needed
				// here.
				distribute.setDistributePeople(this.getUser().getStaff());
				distributeDomain.save(distribute);
			}
			
			
		}
	}

	Map result=new HashMap();
	
	
	return result;

}
	
	
	/**
	 * Registers an agent with the online host, adding tenantId to conds, and returns the data map
	 * of the reply; channelLogin stores its user entry.
	 */
	public Map onlineAgentRegister(Map conds) throws BfpException {
	
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return null;
		String tenantId=PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		conds.put("tenantId",tenantId);
		Map headers=new HashMap();
		headers.put("Content-Type", "application/json");
		headers.put("Authorization", this.getHwtToken());
		headers.put("TENANT-ID", tenantId);
		headers.put("VERSION", PropertiesUtil.getHwtwebParameter("hwt.version"));
			
		String res=HttpUtils.sendPost(url+"/onlinesale/systemmanage/applets/agentRegister", conds, headers,null);
		if(res!=null&&res.contains("用户凭证已过期")) {
			WebServiceContext.instance().put(url+"hwtTokenExpiresTime",null);
			Map resMap=this.onlineAgentRegister(conds);
			
			
			
			return resMap;
		}
		Map result=Jacksons.toMap(res);
		Map data=(Map)result.get("data");
		
		return data;
	}
	
	/**
	 * Unbinds an agent online after a password change or logout; unlike the other online calls it
	 * sends no VERSION header.
	 */
	public Map onlineUnBindAgentRegister(Map conds) throws BfpException {
		
		String url=PropertiesUtil.getHwtwebParameter("hwt.hostUrl");
		if(StringUtils.isEmpty(url)) return null;
		String tenantId=PropertiesUtil.getHwtwebParameter("hwt.tenantId");
		conds.put("tenantId",tenantId);
		Map headers=new HashMap();
		headers.put("Content-Type", "application/json");
		
		headers.put("Authorization",this.getHwtToken());
		headers.put("TENANT-ID", tenantId);
			
		String res=HttpUtils.sendPost(url+"/onlinesale/systemmanage/applets/unBindAgent", conds, headers,null);
		
		if(res!=null&&res.contains("用户凭证已过期")) {
			WebServiceContext.instance().put(url+"hwtTokenExpiresTime",null);
			this.onlineUnBindAgentRegister(conds);
			
			Map resMap=Jacksons.toMap(res);
			
			
			
			return resMap;
		}
		Map result=Jacksons.toMap(res);
		Map data=(Map)result.get("data");
		
		return data;
	}
	
	
	/**
	 * Returns active customers whose office or link phone equals the phone exactly, one row per
	 * linked sale opportunity because of the inner join, with IfHaveOrder 1 when that opportunity
	 * has a status 3 voucher of type 2 or 3.
	 */
	public Map checkCustomerByPhoneFromYuanquan(Map postData)throws BfpException{
		/*
		 * 提供手机号，返回此手机号关联的客户列表及是否有成交记录
		 */
		String mobile=(String)postData.get("phone");
		
			Map result=new HashMap();
			try {
				
				// An empty phone sets code 101 and then throws, so the catch adds the message and
				// an empty data map while code 101 stays in the result.
				if(StringUtils.isEmpty(mobile)) {
					result.put("code",101);
					throw new BfpException("手机号为空，请核实");
				}else {
				    String mobileLiteral=escapeLiteral(mobile);
				    String ssql="Select kh.fOid as CstGUID,kh.fName as CstName,isnull(zjlx.fName,'') as CardType,isnull(kh.FCERTIFICATEID,'') as CardID,isnull(kh.FOFFICETEL,'') as MobileTel,isnull(kh.FADDRESS,'') as Address,(Case When isnull(cj.tradeNum,0) > 0 then 1 else 0 End) as IfHaveOrder " + 
				    		" from TCUSTOMER kh " + 
				    		" Inner Join TSALEOPPORUNITY sj On kh.fOid = sj.FCUSTOMER " + 
				    		" Left Join TCERTIFICATETYPE zjlx On kh.FCERTIFICATETYPE = zjlx.fOid " + 
				    		" Left Join ( " + 
				    		" 	Select FSALEOPPORUNITY,Count(1) as tradeNum From TSUBSCRIBEV Where fsaleVoucherType in (2,3) and fStatus = 3 Group by FSALEOPPORUNITY " + 
				    		" ) cj On sj.fOid = cj.FSALEOPPORUNITY " + 
				    		" Where kh.fStatus = 3 and (kh.FOFFICETEL = '" + mobileLiteral + "' or kh.FLINKTEL = '" + mobileLiteral + "') ";
                    List ls=this.getBfpDao().findBySQL(ssql, true);
                    Map dataMap=new HashMap();
                    dataMap.put("CstList", ls);
                    result.put("code", 0);
					result.put("message", "success");
                    result.put("data", dataMap);
					
				}
				
			}catch(Exception e) {
				e.printStackTrace();
				result.put("msg",e.getMessage().toString());
				Map dataMap=new HashMap();
				result.put("data", dataMap);
				
			}
			return result;
		
		
		
	}
	
	/**
	 * Object overload for map values; a String argument picks the String overload instead, which
	 * yields the same text.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
     * 原圈客户保存
     * @param map
     * @return
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public Map saveCustomerByMapFromYuanquan(Map map) throws BfpException {
    	// Creates or updates a customer and its sale opportunity from an external record and
    	// returns a map with code, msg and data ids; exceptions are caught here, so callers read
    	// the code instead of catching.
    	Map putResult = new HashMap();
    	String CrmUID = null;
    	String chancecode = null;
		try {
    		System.out.println("原圈客户接口请求:"+ Jacksons.toJson(map).toString());
	        String CstName = (String)map.get("CstName");
	        // CstGUID becomes an empty string rather than null when absent before it is used in
	        // the customer lookups.
	        String CstGUID =((String) map.get("CstGUID")==null) ? "" : (String)map.get("CstGUID");
	        String Gender = (String)map.get("Gender");
	        String MobileTel = (String)map.get("MobileTel");
	        String CardType = (String)map.get("CardType");
	        String CardID = (String)map.get("CardID");
	        String Address = (String)map.get("Address");
	        String ProjGUID = (String)map.get("ProjGUID");
	        String UserCode = (String)map.get("UserCode");
	        String UserPhone = (String)map.get("UserPhone");
	        chancecode = (String)map.get("chancecode");
	        CrmUID = (String)map.get("CrmUID");
	        
	        // Each validation code is set before its throw and survives the catch, which only adds
	        // msg and data, so a missing mobile returns code 102.
	        if(StringUtils.isEmpty(CstName)){
	        	putResult.put("code", 101);//客户姓名为空
	        	throw new BfpException("客户姓名为空，请核实");
	        }
	        if(StringUtils.isEmpty(MobileTel)){
	        	putResult.put("code", 102);//手机号码为空
	        	throw new BfpException("手机号码为空，请核实");
	        }
	        if(StringUtils.isEmpty(ProjGUID)){
	        	putResult.put("code", 103);//项目ID为空
	        	throw new BfpException("项目ID为空，请核实");
	        }
	        if(StringUtils.isEmpty(UserPhone)){
	        	putResult.put("code", 110);
	        	throw new BfpException("置业顾问电话为空，请核实");
	        }
	        
	        if(StringUtils.isEmpty(CardType)){
	        	CardType = "身份证";
	        }
	        
	        ProjectVO proVO = null;
	        String projectSql = new StringBuilder()
	                    .append(" from ProjectVO vo where (vo.oid=?)")
	                    .toString();
	        List projectList = this.getBfpDao().findByHQL(projectSql, new Object[]{ProjGUID});
	        if(projectList != null && projectList.size()>0){
	        	proVO =  (ProjectVO)projectList.get(0);
	        }else{
	        	putResult.put("code", 105);//未找到项目ID对应项目信息
	            throw new BfpException("无法找到项目ID对应项目信息，请核实");
	        }
	        
	        /*** 获取置业顾问**/
	        SaleOpporunityVO saleOpporunityVO = null;
	        String staffSql = new StringBuilder()
	                .append(" from StaffVO vo where (vo.cellphone=?)")
	                .toString();
	        // The sale is found by cellphone; when none matches, a staff record is created with
	        // the phone as code and UserCode as name, so UserCode is needed only in that case.
	        List staffList = this.getBfpDao().findByHQL(staffSql, new Object[]{UserPhone});
	        StaffVO staff = null;
	        if(staffList != null && staffList.size()>0){
	        	staff =  (StaffVO)staffList.get(0);
	        }else{
	        	if(StringUtils.isEmpty(UserCode)){
	        		putResult.put("code", 104);//无置业顾问信息
	        		throw new BfpException("置业顾问不存在切置业顾问账号为空，请核实");
	        	}
	        	staff = new StaffVO();
	        	staff.setOprStatus((short) 1);
	        	staff.setCode(UserPhone);
	        	staff.setName(UserCode);
	        	staff.setSex((short) 1);
	        	staff.setStatus((short) 3);
	        	setSystemProperty(staff);
	        	staff.setCellphone(UserPhone);
	        	
	        	StaffDomain staffDomain = (StaffDomain)this.getDomain("Staff");
	        	staff = (StaffVO)staffDomain.save(staff);
	        }
	        
	        SaleGroupVO group = null;
	        // The group is the staff's active non-public group for this project or for no project;
	        // failing that, any non-public group of the project; otherwise group stays null.
	        if(staff != null){
	            /***** 查询置业顾问所在的销售组 *****/
	            String saleGroupSql = new StringBuilder()
	            .append("select vo.foid as oid from TSaleGroup vo left join TSaleGroupMemberLine line on vo.foid = line.fparent ")
	            .append(" where vo.fstatus=3")
	            .append(" and vo.fpublicGroup=0")
	            .append(" and line.fprojectStaff='").append(staff.getOid()).append("'")
	            .append(" and (vo.fproject is null or vo.fproject='")
	            .append(proVO.getOid()).append("')")
	            .toString();
	            List saleGroupList = this.getBfpDao().findBySQL(saleGroupSql, true);
	            if(saleGroupList != null && saleGroupList.size()>0){
	            	Map map1 = (LinkedHashMap<Object, Object>) saleGroupList.get(0);
	            	String saleGroup1Hql = new StringBuilder()
		                    .append("from SaleGroupVO vo where vo.oid='")
		                    .append(map1.get("oid"))
		                    .append("'")
		                    .toString();
	            	List saleGroup1List = this.getBfpDao().findByHQL(saleGroup1Hql);
	            	if(saleGroup1List != null && saleGroup1List.size()>0){
	            		group = (SaleGroupVO)saleGroup1List.get(0);
	                }
	            }else{
	            	/**按项目获取非公共销售组**/
	            	String saleGroup1Hql = new StringBuilder()
		                    .append("from SaleGroupVO vo where vo.project.oid='")
		                    .append(proVO.getOid())
		                    .append("' and vo.publicGroup=0")
		                    .toString();
	            	List saleGroup1List = this.getBfpDao().findByHQL(saleGroup1Hql);
	            	if(saleGroup1List != null && saleGroup1List.size()>0){
	            		group = (SaleGroupVO)saleGroup1List.get(0);
	                }
	            }
	        }
	        
	        //证件类型
	        CertificateTypeVO certificateType = null;
            String certificateTypeHql = new StringBuilder()
                    .append("from CertificateTypeVO vo where vo.name = ?")
                    .toString();
	        List certificateTypeList  = this.getBfpDao().findByHQL(certificateTypeHql, new Object[]{CardType});
	        if(certificateTypeList != null && certificateTypeList.size()>0){
	        	certificateType = (CertificateTypeVO)certificateTypeList.get(0);
	        }else{
	        	putResult.put("code", 107);//未找到证件类型
	        	throw new BfpException("未找到证件类型["+CardType+"]，请核实");
	        }
	        
            //意向等级
	        OpporunityLevelVO opporunityLevel = null;
	        // The opportunity level is the first with customer level category 5, or null when
	        // there is none.
	        String opporunityLevelHql = "from OpporunityLevelVO vo where vo.customerLevelCategory = 5";
	        List opporunityLevelList = this.getBfpDao().findByHQL(opporunityLevelHql);
	        if(opporunityLevelList != null && opporunityLevelList.size()>0){
	        	opporunityLevel = (OpporunityLevelVO)opporunityLevelList.get(0);
	        }
            
	        short opporunitySalePhase = 1;
	        short opporunityObtainType = 2;
	        // Gender is 2 unless Gender equals the male label, which gives 1.
	        short genderType = 2;
	        if(StringUtils.isNotEmpty(Gender)){
	        	if(Gender.equals("男")){
	        		genderType = 1;
	        	}
	        }
	        
	        /**
	          * （1）,该项目下已有该客户的触机：更新触机、置业顾问及客户信息
	          * （2）,否则按号码和项目查找已有触机，找不到则新增触机；
	          *       客户存在则更新，不存在则新增
	          */
	        String oldUserHql =  new StringBuilder()
	            .append("from SaleOpporunityVO vo where (vo.customer.oid =?")
	            .append(" and vo.project.oid = ?)")
	            .toString();
	        // Path one: an opportunity already links this customer oid and project, so it and its
	        // customer are updated in place.
	        List oldUserList = this.getBfpDao().findByHQL(oldUserHql, new Object[]{CstGUID, ProjGUID});
	        if(oldUserList != null && oldUserList.size()>0){//触机和客户都存在，修改触机信息
	        	saleOpporunityVO =  (SaleOpporunityVO)oldUserList.get(0);
	        	saleOpporunityVO.setOprStatus((short) 2);
	        	saleOpporunityVO.setSales(staff);
	        	saleOpporunityVO.setSaleGroup(group);
	        	saleOpporunityVO.setOpporunityLevel(opporunityLevel);
                // The stage is reset to 1 only while below 5, so opportunities at stage 5 or later
                // keep their stage.
                if(saleOpporunityVO.getOpporunitySalePhase() < 5){
                	saleOpporunityVO.setOpporunitySalePhase(opporunitySalePhase);
                }
	        	CustomerVO customerVO = saleOpporunityVO.getCustomer();
	        	customerVO.setName(CstName);
	        	customerVO.setLinkTel(MobileTel);
	        	customerVO.setOfficeTel(MobileTel);
	        	customerVO.setSex(genderType);
	        	if(!StringUtils.isEmpty(CardID)){
	        		customerVO.setCertificateID(CardID);
	        	}
	        	customerVO.setStatus((short) 3);
	        	customerVO.setOprStatus((short) 2);
	        	customerVO.setCertificateType(certificateType);
	        	customerVO.setAddress(Address);
	        	// The certificate address is filled from Address only when it is null, whereas the
	        	// new-record path below always overwrites it.
	        	if(customerVO.getCertificateAddress() == null){
	        		customerVO.setCertificateAddress(Address);
	        	}
	        	saleOpporunityVO.setCustomer(customerVO);
	        	saleOpporunityVO.setAddInfo("Customer", customerVO);
	        	SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain)this.getDomain("SaleOpporunity");
	        	SaleOpporunityVO vo = (SaleOpporunityVO)saleOpporunityDomain.save(saleOpporunityVO);
	        	Map dataMap = new HashMap();
	        	if(StringUtils.isNotEmpty(CrmUID)){
	        		dataMap.put("CrmUID", CrmUID);
	        	}
	        	if(StringUtils.isNotEmpty(chancecode)){
	        		dataMap.put("chancecode", chancecode);
	        	}
	        	dataMap.put("CstGUID", vo.getCustomer().getOid());
	        	dataMap.put("StageGUID", "");
	        	dataMap.put("OppGUID", vo.getOid());
	        	putResult.put("data",dataMap);
	        	System.out.println("原圈客户接口修改:" + Jacksons.toJson(putResult).toString());
	        }else{
	            // Path two: a new opportunity is prepared, but an active one with the same office
	            // phone in this project or with no project takes its place and sets haveOld.
	            saleOpporunityVO = new SaleOpporunityVO();
	            saleOpporunityVO.setProject(proVO);
	            saleOpporunityVO.setCompany(saleOpporunityVO.getProject().getCompany());
	            //首次来访盘
	    		FollowTypeVO followType = null;
	    		String followTypeHql = new StringBuilder()
	    			.append("from FollowTypeVO vo where vo.getOpportunityType = ")
	    			.append(opporunityObtainType).toString();
	    		List followTypeList = this.getBfpDao().findByHQL(followTypeHql);
	    		if(followTypeList != null && followTypeList.size()>0){
	    			followType = (FollowTypeVO)followTypeList.get(0);
	            }else{
	            	putResult.put("code", 109);//未找到来访类型
	            	throw new BfpException("首接方式未找到来访类型，请核实！");
	            }
	            
	            // 置业顾问对应的用户
	            List users = this.getBfpDao().findByHQL(" from UserVO UserVO where UserVO.staff.oid='"+staff.getOid()+"'");
	            UserVO user = new UserVO();
	            if (users != null && !users.isEmpty()) {
	                user = (UserVO)users.get(0);
	            }
	            
	            //触机存在标记
	            boolean haveOld = false;
	            
	            /*******************************************************
	             *     根据号码和项目判断触机是否已存在，
	             *     未关联项目的触机也算在内
	             ******************************************************/
	            
   	            List opporList = this.getBfpDao().findByHQL(
	                    	" from SaleOpporunityVO vo where vo.customer.officeTel=? and vo.status=3 " +
	                    	"and (vo.project.oid=? or vo.project.oid is NULL) ", new Object[]{MobileTel, proVO.getOid()});
	            // The found opportunity keeps its own project, which may be empty, because
	            // setProject was applied to the object it replaces.
	            if(opporList != null && opporList.size()>0){
	            	saleOpporunityVO = (SaleOpporunityVO)opporList.get(0);
	            	saleOpporunityVO.setOprStatus((short) 2);
	            	haveOld = true;
	            }else{
	            	saleOpporunityVO.setOprStatus((short) 1);
	            	saleOpporunityVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
	            }
	            
	            saleOpporunityVO.setStatus((short) 3);
	            saleOpporunityVO.setOpporunityType((short) 1);
	            saleOpporunityVO.setSales(staff);
	            saleOpporunityVO.setSaleGroup(group);
	            saleOpporunityVO.setOpporunityLevel(opporunityLevel);
	            saleOpporunityVO.setOpporunitySalePhase(opporunitySalePhase);
	            saleOpporunityVO.setObtainType(followType);
	            saleOpporunityVO.setFirstDate(new java.sql.Date(System.currentTimeMillis()));
	            saleOpporunityVO.setRemark(null);
	            saleOpporunityVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
	            saleOpporunityVO.setHandler(getUser().getStaffName());
	            saleOpporunityVO.setCreator(getUser());
	            
	            CustomerVO customerVO = null;
	            String customerHql = new StringBuilder()
	                .append("from CustomerVO vo where vo.oid =?")
	                .append(" ")
	                .toString();
	            // The customer is matched by CstGUID only; with no match a new customer is created
	            // under this project with a generated oid.
	            List customerList  =  this.getBfpDao().findByHQL(customerHql, new Object[]{CstGUID});
	            if(customerList != null && customerList.size()>0){
	                customerVO = (CustomerVO)customerList.get(0);
	                customerVO.setOprStatus((short) 2);
	            }else{
	                customerVO = new CustomerVO();
	                customerVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
	                customerVO.setProject(proVO);
	                customerVO.setCompany(saleOpporunityVO.getProject().getCompany());
	                customerVO.setOprStatus((short) 1);
	            }
	            customerVO.setName(CstName);
	            customerVO.setCertificateType(certificateType);
	            if(!StringUtils.isEmpty(CardID)){
	            	customerVO.setCertificateID(CardID);
	            }
	            customerVO.setStatus((short) 3);
	            customerVO.setCustomerType((short) 1); //客户类型
	            customerVO.setOfficeTel(MobileTel);
	            customerVO.setLinkTel(MobileTel);
	            customerVO.setSex(genderType);
	            customerVO.setCreator(getUser());
	            customerVO.setAddress(Address);
	            customerVO.setCertificateAddress(Address);
	            
	            saleOpporunityVO.setCustomer(customerVO);
	            saleOpporunityVO.setAddInfo("Customer", customerVO);
	            SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain)this.getDomain("SaleOpporunity");
	            SaleOpporunityVO vo = (SaleOpporunityVO)saleOpporunityDomain.save(saleOpporunityVO);
	            // old_oprStatus records 2 for an updated and 1 for a new opportunity before the
	            // operation log entry is written.
	            if(haveOld){
	            	vo.setAddInfo("old_oprStatus", Short.valueOf((short) 2));
	            }else{
	            	vo.setAddInfo("old_oprStatus", Short.valueOf((short) 1));
	            }
	            //生成客户操作记录
	            MntLogAspect soLog = new MntLogAspect();
	            soLog.log(this.getLoginNo(),"save", vo);
	            Map dataMap = new HashMap();
	            if(StringUtils.isNotEmpty(CrmUID)){
	            	dataMap.put("CrmUID", CrmUID);
	            }
	            if(StringUtils.isNotEmpty(chancecode)){
	            	dataMap.put("chancecode", chancecode);
	            }
	            dataMap.put("CstGUID", vo.getCustomer().getOid());
	            dataMap.put("StageGUID", "");
	            dataMap.put("OppGUID", vo.getOid());
	            putResult.put("data",dataMap);
	            if (haveOld) {
		        	System.out.println("原圈客户接口修改:" + Jacksons.toJson(putResult).toString());
				}else {
					System.out.println("原圈客户接口新增:" + Jacksons.toJson(putResult).toString());
				}
	        }
	        putResult.put("code", 0);
	        putResult.put("msg", "success");
		} catch (Exception e) {
			// On failure the data ids are empty strings, while CrmUID and chancecode are echoed
			// back when given.
			e.printStackTrace();
			putResult.put("msg", e.getMessage());
			Map dataMap = new HashMap();
			if(StringUtils.isNotEmpty(CrmUID)){
	        	dataMap.put("CrmUID", CrmUID);
	        }
	        if(StringUtils.isNotEmpty(chancecode)){
	        	dataMap.put("chancecode", chancecode);
	        }
	        dataMap.put("CstGUID", "");
	        dataMap.put("StageGUID", "");
	        dataMap.put("OppGUID", "");
	        putResult.put("data",dataMap);
	        System.out.println("原圈客户接口失败:" + Jacksons.toJson(putResult).toString());
		}
        return putResult;
    }
    
    /**
     * 原圈客户批量保存
     * @param lists
     * @return
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public Map saveCustomerByListFromYuanquan(List lists) throws BfpException,ParseException {
        // Saves each record through saveCustomerByMapFromYuanquan and returns the results in input
        // order under data; that method catches its own exceptions, so one failing record does not
        // stop the rest. A null list throws.
        Map map = new HashMap();
        List<Object> list = new ArrayList<Object>();
        if(lists == null){
        	throw new BfpException("客户信息不能为空,请核实!");
        }else{
        	Iterator it = lists.iterator();
        	while(it.hasNext()){
        		Map temp = (Map)it.next();
        		Map result = new HashMap();
        		result =  saveCustomerByMapFromYuanquan(temp);
        		list.add(result);
        	}
        }
    	map.put("data", list);
        return map;
    }

    /**
     * Lists every room of one project stage with area and prices plus the latest subscribe and
     * sign vouchers; buyers, dates, amounts and sale come from the sign voucher when one exists,
     * else from the subscribe voucher, else defaults.
     */
    public Map getStageRoomByYuanquan(Map params) throws BfpException {
        String stageCode = (String) params.get("stageCode");
        Map result = new HashMap();
        try {
            // An empty stage code sets code 101 and throws; the catch keeps that code and adds
            // msg.
            if (StringUtils.isEmpty(stageCode)) {
                result.put("code",101);
                throw new BfpException("分期编码为空，请核实");
            }

            // rg takes per room the newest voucher in status 2 or 3, or in 8 with close type 4; qy
            // the newest in status 2 or 3. Both pivot owners numbered by fId then create time into
            // customerName1-4 and mobile1-4, so owners after the fourth are not shown.
            String ssql = "Select fq.fOid as stageCode,lz.fName as buildNum,lz.fOid as buildCode, " +
                    "\t(Case yt.FHOUSETYPE When 1 then '住宅' When 2 then '商业' When 3 then '车位' When 4 then '办公' When 5 then '其他' End) as buildTypeName1, " +
                    "\t(Case yt.FHOUSETYPE When 1 then 'dwelling' When 2 then 'business' When 3 then 'parking' When 4 then 'office' When 5 then 'other' End) as buildTypeCode1, " +
                    "\tyt.fName as buildTypeName2,yt.fOid as buildTypeCode2, " +
                    "\t(Case fw.FROOMSTATUS When 2 then '1' When 3 then '5' When 6 then '2' When 7 then '3' When 8 then '3' else '' End) as roomStatus, " +
                    "\t(Case fw.FROOMSTATUS When 6 then '1' When 7 then '2' When 8 then '2' else '' End) as roomtradestatus, " +
                    "\tFUNITCODE as element,FLAYERCODE as floor,fw.fCode as roomNums,fw.fOid as roomId, " +
                    "\tConvert(varchar,fw.FBUILDAREA) as archarea,Convert(varchar,fw.FINNERAREA) as tnarea,Convert(varchar,fw.FBUILDPRICE) as archuprc,Convert(varchar,fw.FAMOUNT) as archTotalPrice, " +
                    "\tisnull(hx.fname,'') as contactstru,Convert(varchar,(Case When qy.fOid is not NULL then qy.FsaleBuildPrice When rg.fOid is not NULL then rg.FsaleBuildPrice else 0 End)) as makeunitPrice, " +
                    "\tConvert(varchar,(Case When qy.fOid is not NULL then qy.FsaleRoomAmount When rg.fOid is not NULL then rg.FsaleRoomAmount else 0 End)) as totalAmount, " +
                    "\tisnull(rg.rgDate,'') as subscrDate,isnull(qy.qyDate,'') as signedDate, " +
                    "\t(Case When qy.fOid is not NULL then qy.customerName1 When rg.fOid is not NULL then rg.customerName1 else '' End) as customerName1, " +
                    "\t(Case When qy.fOid is not NULL then qy.customerName2 When rg.fOid is not NULL then rg.customerName2 else '' End) as customerName2, " +
                    "\t(Case When qy.fOid is not NULL then qy.customerName3 When rg.fOid is not NULL then rg.customerName3 else '' End) as customerName3, " +
                    "\t(Case When qy.fOid is not NULL then qy.customerName4 When rg.fOid is not NULL then rg.customerName4 else '' End) as customerName4, " +
                    "\t(Case When qy.fOid is not NULL then qy.mobile1 When rg.fOid is not NULL then rg.mobile1 else '' End) as mobile1, " +
                    "\t(Case When qy.fOid is not NULL then qy.mobile2 When rg.fOid is not NULL then rg.mobile2 else '' End) as mobile2, " +
                    "\t(Case When qy.fOid is not NULL then qy.mobile3 When rg.fOid is not NULL then rg.mobile3 else '' End) as mobile3, " +
                    "\t(Case When qy.fOid is not NULL then qy.mobile4 When rg.fOid is not NULL then rg.mobile4 else '' End) as mobile4, " +
                    "\t(Case When qy.fOid is not NULL then qy.FSALESDESC When rg.fOid is not NULL then rg.FSALESDESC else '' End) as adviseroa," +
                    "(Case When qy.fOid is not NULL then qy.FSALESDESC When rg.fOid is not NULL then rg.FSALESDESC else '' End) as adviser, " +
                    "\txm.fOid as projcode,xm.fName as projname,(Case When qy.fOid is not NULL then qy.fOid When rg.fOid is not NULL then rg.fOid else '' End) as tradeCode, " +
                    "\t(Case When qy.fOid is not NULL then qy.FSALEOPPORUNITY When rg.fOid is not NULL then rg.FSALEOPPORUNITY else '' End) as erpChanceCode " +
                    "From TBUILDING lz " +
                    "Inner Join TPROJECT xm On lz.FPROJECT = xm.fOid " +
                    "Inner Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid " +
                    "Inner Join TROOM fw On lz.fOid = fw.FBUILDING " +
                    "Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid " +
                    "Left Join TROOMMODEL hx On fw.FROOMMODEL = hx.fOid " +
                    "Left Join ( " +
                    "\tSelect ROW_NUMBER () Over (Partition by rg.FROOM Order by rg.fVoucherdate desc) as rowNum,rg.fOid,rg.FROOM,rg.FSALESDESC,rg.FSALEOPPORUNITY,Convert(varchar,rg.fVoucherdate,23) as rgDate,rg.FsaleBuildPrice,rg.FsaleRoomAmount, " +
                    "\t\tcustomerName1,mobile1,customerName2,mobile2,customerName3,mobile3,customerName4,mobile4 " +
                    "\tFrom TSUBSCRIBEV rg " +
                    "\tLeft Join ( " +
                    "\t\tSelect fparent,Max(Case When rowNum = 1 then fname else '' End) as customerName1,Max(Case When rowNum = 1 then fmobile else '' End) as mobile1, " +
                    "\t\t\tMax(Case When rowNum = 2 then fname else '' End) as customerName2,Max(Case When rowNum = 2 then fmobile else '' End) as mobile2, " +
                    "\t\t\tMax(Case When rowNum = 3 then fname else '' End) as customerName3,Max(Case When rowNum = 3 then fmobile else '' End) as mobile3, " +
                    "\t\t\tMax(Case When rowNum = 4 then fname else '' End) as customerName4,Max(Case When rowNum = 4 then fmobile else '' End) as mobile4 " +
                    "\t\tFrom ( " +
                    "\t\t\tSelect ROW_NUMBER () Over (Partition by fparent Order by fId,fcreateTime) as rowNum,* " +
                    "\t\t\tFrom TPropertyOwnerLine " +
                    "\t\t) A " +
                    "\t\tGroup by fparent " +
                    "\t) qyr On rg.fOid = qyr.fparent " +
                    "\tWhere (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4)) " +
                    ") rg On fw.fOid = rg.FROOM and rg.rowNum = 1 " +
                    "Left Join ( " +
                    "\tSelect ROW_NUMBER () Over (Partition by qy.FROOM Order by qy.fVoucherdate desc) as rowNum,qy.fOid,qy.FROOM,qy.FSALESDESC,qy.FSALEOPPORUNITY,Convert(varchar,qy.fVoucherdate,23) as qyDate,qy.FsaleBuildPrice,qy.FsaleRoomAmount, " +
                    "\t\tcustomerName1,mobile1,customerName2,mobile2,customerName3,mobile3,customerName4,mobile4 " +
                    "\tFrom TSUBSCRIBEV qy " +
                    "\tLeft Join ( " +
                    "\t\tSelect fparent,Max(Case When rowNum = 1 then fname else '' End) as customerName1,Max(Case When rowNum = 1 then fmobile else '' End) as mobile1, " +
                    "\t\t\tMax(Case When rowNum = 2 then fname else '' End) as customerName2,Max(Case When rowNum = 2 then fmobile else '' End) as mobile2, " +
                    "\t\t\tMax(Case When rowNum = 3 then fname else '' End) as customerName3,Max(Case When rowNum = 3 then fmobile else '' End) as mobile3, " +
                    "\t\t\tMax(Case When rowNum = 4 then fname else '' End) as customerName4,Max(Case When rowNum = 4 then fmobile else '' End) as mobile4 " +
                    "\t\tFrom ( " +
                    "\t\t\tSelect ROW_NUMBER () Over (Partition by fparent Order by fId,fcreateTime) as rowNum,* " +
                    "\t\t\tFrom TPropertyOwnerLine " +
                    "\t\t) A " +
                    "\t\tGroup by fparent " +
                    "\t) qyr On qy.fOid = qyr.fparent " +
                    "\tWhere qy.fStatus in (2,3) " +
                    ") qy On fw.fOid = qy.FROOM and qy.rowNum = 1 " +
                    "Where fq.fOid = '" + stageCode.replace("'", "''") + "' ";
            List ls = getBfpDao().findBySQL(ssql, true);
            result.put("code",0);
            result.put("message","success");
            result.put("data", ls);
        } catch (Exception e) {
            e.printStackTrace();
            result.put("msg", e.getMessage().toString());
            Map dataMap = new HashMap();
            result.put("data", dataMap);
        }
        return result;
    }

    /**
     * Lists the rooms of one building with one property type name, with area, price, a status
     * label and the names of the sales on the room's active vouchers.
     */
    public Map getSaleControlByYuanquan(Map params) throws BfpException {
        String buildingOid = (String) params.get("BldGUID");
        String propertyName = (String) params.get("buildName");
        Map result = new HashMap();
        try {
            if (StringUtils.isEmpty(buildingOid)) {
                result.put("code",101);
                throw new BfpException("楼栋编码为空，请核实");
            }
            if (StringUtils.isEmpty(propertyName)) {
                result.put("code",102);
                throw new BfpException("二级业态名称为空，请核实");
            }

            String ssql = "Select lz.fOid as BldGUID,fw.fOid as RoomGUID,fw.FUNITCODE as Unit,fw.FLAYERCODE as Floor,fw.FLEVELNO as No,fw.fCode as Room, " +
                    "\tfw.FBUILDAREA as BldArea,fw.FINNERAREA as TnArea,fw.FBUILDPRICE as Price,fw.FAMOUNT as Total, " +
                    "\t(Case fw.FROOMSTATUS When 2 then '待售' When 3 then '销控' When 5 then '小订' When 6 then '认购' When 7 then '签约' When 8 then '签约' else '' End) as Status, " +
                    "\tisnull(fp.sales,'') as sales " +
                    "From TBUILDING lz " +
                    "Inner Join TROOM fw On lz.fOid = fw.FBUILDING " +
                    "Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid " +
                    "Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) " +
                    "Left Join ( " +
                    "\tselect t.fOid, " +
                    "\t\tsales=stuff((select distinct Case When isnull(TNAME,'') <> '' then ',' + isnull(TNAME,'') else '' End from TSUBSCRIBESALESLINE fp Inner Join TSYSCORESTAFF xsy On fp.FSALE = xsy.TOID where fp.fParent=t.fOid for xml path('')),1,1,'') " +
                    "\tfrom TSUBSCRIBEV t " +
                    "\tgroup by t.fOid " +
                    ") fp On xsd.fOid = fp.fOid " +
                    "Where lz.fOid = '" + buildingOid.replace("'", "''") + "' and yt.fName = '" + propertyName.replace("'", "''") + "' ";
            // A room with more than one active voucher appears once per voucher because of the
            // left join.
            List ls = getBfpDao().findBySQL(ssql,true);
            List dataList = new ArrayList();
            if (ls != null) {
                Iterator it = ls.iterator();
                while (it.hasNext()) {
                    Map roomMap = (Map) it.next();
                    Map newMap = new HashMap();
                    newMap.put("BldGUID",roomMap.get("BldGUID"));
                    newMap.put("RoomGUID",roomMap.get("RoomGUID"));
                    newMap.put("Floor",roomMap.get("Floor"));
                    newMap.put("Unit",roomMap.get("Unit"));
                    newMap.put("No",roomMap.get("No"));
                    newMap.put("Room",roomMap.get("Room"));
                    newMap.put("BldArea",roomMap.get("BldArea"));
                    newMap.put("TnArea",roomMap.get("TnArea"));
                    newMap.put("Price",roomMap.get("Price"));
                    newMap.put("Total",roomMap.get("Total"));
                    newMap.put("Status",roomMap.get("Status"));
                    String sales = (String) roomMap.get("sales");
                    // An empty sales string splits into one empty entry, so UserCodeList has at
                    // least one element; a,b gives two.
                    String[] userCodeList = sales.split(",");
                    newMap.put("UserCodeList",userCodeList);

                    dataList.add(newMap);
                }
            }
            result.put("code",0);
            result.put("message","success");
            result.put("data",dataList);
        } catch (Exception e) {
            e.printStackTrace();
            result.put("msg", e.getMessage().toString());
            Map dataMap = new HashMap();
            result.put("data", dataMap);
        }
        return result;
    }

    /**
     * Lists row-number vouchers created, updated or returned on or after time, with closing reason
     * and the customer's office phone.
     */
    public Map getRowNumberByYuanquan(Map params) throws BfpException {
        String beginDate = (String) params.get("time");
        Map result = new HashMap();
        try {
            // A missing time falls back to a fixed early date, which in practice returns every
            // record.
            if (StringUtils.isEmpty(beginDate)) {
                beginDate = "2000-01-01";
            }

            // Dates are compared as style 23 text, yyyy-MM-dd, so time must use that form for the
            // text comparison to order correctly.
            String ssql = "Select xsy.TNAME as salerId,Convert(varchar,ph.fVoucherDate,23) as identifyTime,Convert(varchar,ph.frowNumberFees) as identifyAmount, " +
                    "\t'' as stageCode,'' as stageName,sj.fOid as erpChanceCode, " +
                    "\t(Case When ph.fStatus in (2,3) then '激活' else '关闭' End) as status, " +
                    "\t(Case When ph.FCLOSETYPE = 1 then '退筹' When ph.FCLOSETYPE = 3 then '转认购' When ph.FCLOSETYPE = 4 then '转签约' else '' End) as closeReason,Convert(varchar,th.fVoucherDate,23) as closeTime, " +
                    "\txm.fName as projectName,xm.fOid as projectCode,ph.fOid as identifyCode,kh.FOFFICETEL as mobileTel " +
                    "From tRowNumber ph " +
                    "Inner Join TSALEOPPORUNITY sj On ph.fcustomer = sj.fOid " +
                    "Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid " +
                    "Inner Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID " +
                    "Inner Join TPROJECT xm On ph.fproject = xm.fOid " +
                    "Left Join TBACKNUMBER th On ph.fOid = th.FROWNUMBER " +
                    "Where Convert(varchar,ph.fCreateTime,23) >= '" + beginDate.replace("'", "''") + "' or Convert(varchar,ph.fLastUpdTime,23) >= '" + beginDate.replace("'", "''") + "' " +
                    "or isnull(Convert(varchar,th.fCreateTime,23),'') >= '" + beginDate.replace("'", "''") + "' ";
            List ls = getBfpDao().findBySQL(ssql,true);
            result.put("code",0);
            result.put("message","success");
            result.put("data",ls);
        } catch (Exception e) {
            e.printStackTrace();
            result.put("msg", e.getMessage().toString());
            Map dataMap = new HashMap();
            result.put("data", dataMap);
        }
        return result;
    }

    /**
     * Lists type 2 vouchers in status 2, 3, 7 or 8 that were created, updated or closed since
     * time, with sales names and owner phones joined by commas.
     */
    public Map getSubscribeByYuanquan(Map params) throws BfpException {
        String beginDate = (String) params.get("time");
        Map result = new HashMap();
        try {
            if (StringUtils.isEmpty(beginDate)) {
                beginDate = "2000-01-01";
            }

            // The close date is compared in style 21, which includes the time, so a close on the
            // given day still compares as on or after the date-only value.
            String ssql = "Select isnull(fp.sales,'') as salerId,Convert(varchar,rg.fVoucherdate,21) as subscrDate,Convert(varchar,rg.FsaleRoomAmount) as totalPrice, " +
                    "\tfkfs.fName as payForWay,Convert(varchar,rg.FsaleRoomAmount) as sfAmount,Convert(varchar,0) as ajAmount,lz.FPROJECTSTAGES as stageCode, " +
                    "\tfw.fOid as roomId,fw.fName as roomNum,xm.fOid as projectCode,xm.fName as projectName, " +
                    "\t(Case When rg.fStatus in (2,3) then '激活' When rg.fStatus = 8 then '关闭' else '关闭' End) as status, " +
                    "\t(Case rg.fcloseType When 4 then '转签约' When 5 then '退房' When 6 then '换房' else '' End) as closeReason, " +
                    "\tisnull(Convert(varchar,rg.fcloseDate,21),'') as closeTime,rg.fOid as tradeCode,rg.FSALEOPPORUNITY as erpChanceCode, " +
                    "\trg.fOid as subscrCode,Convert(varchar,rg.FBUILDAREA) as archArea,Convert(varchar,rg.FINNERAREA) as tnArea,hx.fName as houseType, " +
                    "\tConvert(varchar,rg.FsaleRoomAmount) as compprefPrice,isnull(qyr.mobileTel,'') as mobileTel,Convert(varchar,rg.fCreateTime,21) as createdOn " +
                    "From TSUBSCRIBEV rg " +
                    "Inner Join TROOM fw On rg.FROOM = fw.fOid " +
                    "Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid " +
                    "Inner Join TPROJECT xm On rg.FPROJECT = xm.fOid " +
                    "Inner Join TPAYMENTMODE fkfs On rg.FPAYMENTMODE = fkfs.fOid " +
                    "Inner Join TROOMMODEL hx On fw.FROOMMODEL = hx.fOid " +
                    "Left Join ( " +
                    "\tselect t.fOid, " +
                    "\t\tmobileTel=stuff((select distinct Case When isnull(fmobile,'') <> '' then ',' + isnull(fmobile,'') else '' End from TPropertyOwnerLine where fParent=t.fOid for xml path('')),1,1,'') " +
                    "\tfrom TSUBSCRIBEV t " +
                    "\tgroup by t.fOid " +
                    ") qyr On rg.fOid = qyr.fOid " +
                    "Left Join ( " +
                    "\tselect t.fOid, " +
                    "\t\tsales=stuff((select distinct Case When isnull(TNAME,'') <> '' then ',' + isnull(TNAME,'') else '' End from TSUBSCRIBESALESLINE fp Inner Join TSYSCORESTAFF xsy On fp.FSALE = xsy.TOID where fp.fParent=t.fOid for xml path('')),1,1,'') " +
                    "\tfrom TSUBSCRIBEV t " +
                    "\tgroup by t.fOid " +
                    ") fp On rg.fOid = fp.fOid " +
                    "Where rg.fStatus in (2,3,7,8) and rg.fsaleVoucherType = 2 and (Convert(varchar,rg.fCreateTime,23) >= '" + beginDate.replace("'", "''") + "' or Convert(varchar,rg.fLastUpdTime,23) >= '" + beginDate.replace("'", "''") + "' " +
                    "or isnull(Convert(varchar,rg.fcloseDate,21),'') >= '" + beginDate.replace("'", "''") + "') ";
            List ls = getBfpDao().findBySQL(ssql,true);
            result.put("code",0);
            result.put("message","success");
            result.put("data",ls);
        } catch (Exception e) {
            e.printStackTrace();
            result.put("msg", e.getMessage().toString());
            Map dataMap = new HashMap();
            result.put("data", dataMap);
        }
        return result;
    }

    /**
     * Same shape as getSubscribeByYuanquan for type 3 vouchers, adding sfAmount from pay plan
     * lines with expense property 1, 4 or 81 and ajAmount from property 2 or 3, matched on room
     * and opportunity.
     */
    public Map getSignByYuanquan(Map params) throws BfpException {
        String beginDate = (String) params.get("time");
        Map result = new HashMap();
        try {
            if (StringUtils.isEmpty(beginDate)) {
                beginDate = "2000-01-01";
            }

            String ssql = "Select isnull(fp.sales,'') as salerId,Convert(varchar,qy.fVoucherdate,21) as signedDate,Convert(varchar,qy.FsaleRoomAmount) as totalAmount, " +
                    "\tfkfs.fName as payForWay,Convert(varchar,isnull(fkjh.sfAmount,0)) as sfAmount,Convert(varchar,isnull(fkjh.ajAmount,0)) as ajAmount,lz.FPROJECTSTAGES as stageCode, " +
                    "\tfw.fOid as roomId,fw.fName as roomNum,xm.fOid as projectCode,xm.fName as projectName, " +
                    "\t(Case When qy.fStatus in (2,3) then '激活' When qy.fStatus = 8 then '关闭' else '关闭' End) as status, " +
                    "\t(Case qy.fcloseType When 5 then '退房' When 6 then '换房' else '' End) as closeReason, " +
                    "\tisnull(Convert(varchar,qy.fcloseDate,21),'') as closeTime,qy.fOid as tradeCode,qy.FSALEOPPORUNITY as erpChanceCode, " +
                    "\tqy.fOid as signedCode,Convert(varchar,qy.FBUILDAREA) as archArea,Convert(varchar,qy.FINNERAREA) as tnArea,hx.fName as houseType, " +
                    "\tConvert(varchar,qy.FsaleRoomAmount) as roomTotalPrices,isnull(qyr.mobileTel,'') as mobileTel,Convert(varchar,qy.fCreateTime,21) as createdOn " +
                    "From TSUBSCRIBEV qy " +
                    "Inner Join TROOM fw On qy.FROOM = fw.fOid " +
                    "Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid " +
                    "Inner Join TPROJECT xm On qy.FPROJECT = xm.fOid " +
                    "Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.fOid " +
                    "Inner Join TROOMMODEL hx On fw.FROOMMODEL = hx.fOid " +
                    "Left Join ( " +
                    "\tselect t.fOid, " +
                    "\t\tmobileTel=stuff((select distinct Case When isnull(fmobile,'') <> '' then ',' + isnull(fmobile,'') else '' End from TPropertyOwnerLine where fParent=t.fOid for xml path('')),1,1,'') " +
                    "\tfrom TSUBSCRIBEV t " +
                    "\tgroup by t.fOid " +
                    ") qyr On qy.fOid = qyr.fOid " +
                    "Left Join ( " +
                    "\tSelect jh.froom,jh.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,4,81) then jh.FAMOUNT else 0 End) as sfAmount, " +
                    "\t\tSum(Case When kx.finExpenseProperty in (2,3) then jh.FAMOUNT else 0 End) as ajAmount " +
                    "\tFrom TSalePayPlan jh " +
                    "\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid " +
                    "\tWhere kx.finExpenseProperty in (1,2,3,4,81) " +
                    "\tGroup by jh.froom,jh.fsaleOpporunity " +
                    ") fkjh On qy.FROOM = fkjh.froom and qy.FSALEOPPORUNITY = fkjh.fsaleOpporunity " +
                    "Left Join ( " +
                    "\tselect t.fOid, " +
                    "\t\tsales=stuff((select distinct Case When isnull(TNAME,'') <> '' then ',' + isnull(TNAME,'') else '' End from TSUBSCRIBESALESLINE fp Inner Join TSYSCORESTAFF xsy On fp.FSALE = xsy.TOID where fp.fParent=t.fOid for xml path('')),1,1,'') " +
                    "\tfrom TSUBSCRIBEV t " +
                    "\tgroup by t.fOid " +
                    ") fp On qy.fOid = fp.fOid " +
                    "Where qy.fStatus in (2,3,7,8) and qy.fsaleVoucherType = 3 and (Convert(varchar,qy.fCreateTime,23) >= '" + beginDate.replace("'", "''") + "' or Convert(varchar,qy.fLastUpdTime,23) >= '" + beginDate.replace("'", "''") + "' " +
                    "or isnull(Convert(varchar,qy.fcloseDate,21),'') >= '" + beginDate.replace("'", "''") + "') ";
            List ls = getBfpDao().findBySQL(ssql,true);
            result.put("code",0);
            result.put("message","success");
            result.put("data",ls);
        } catch (Exception e) {
            e.printStackTrace();
            result.put("msg", e.getMessage().toString());
            Map dataMap = new HashMap();
            result.put("data", dataMap);
        }
        return result;
    }
	
	/** 查询指定日期之后新增或变更的收款明细 */
	@SuppressWarnings("rawtypes")
	public Map getCollectionByYuanquan(Map params) throws BfpException {
		// Lists collection lines of collect type 6 or 7 with expense property 1, 2, 3, 4 or 81,
		// excluding automatically generated lines, whose collection, create or update date is on
		// or after time.
		String beginDate = (String)params.get("time");
		Map result = new HashMap();
		try{			
			String ssql = "";
			if(StringUtils.isEmpty(beginDate)) beginDate = "2000-01-01";
			// 日期直接拼入SQL字符串常量，转义单引号
			beginDate = beginDate.replace("'", "''");
			// isRefund is 1 when all such collections for the room and opportunity reach the room
			// amount; refundType uses one label for properties 2 and 3 and another for the rest.
			ssql = new StringBuilder("Select fp.sales as salerId,skmx.fOid as returnCode")
			.append(",Convert(varchar,skmx.FCOLLECTIONDATE,21) as refundDate,Convert(varchar,xsd.FsaleRoomAmount) as totalAmount")
			.append(", \t(Case When kx.finExpenseProperty in (2,3) then '贷款类房款' else '非贷款类房款' End) as refundType,kx.fName as refundName,fkfs.fName as payForWay")
			.append(", \tConvert(varchar,isnull(fkjh.sfAmount,0)) as sfAmount,Convert(varchar,isnull(fkjh.ajAmount,0)) as ajAmount,lz.FPROJECTSTAGES as stageCode")
			.append(", \tfw.fOid as roomId,fw.fName as roomNum,Convert(varchar,skmx.FAMOUNT) as ssAmount,skd.FSALEOPPORUNITY as erpChanceCode,xsd.fOid as tradeCode")
			.append(", \t(Case When ISNULL(sk.skAmount,0) >= xsd.FsaleRoomAmount then '1' else '0' End) as isRefund,isnull(qyr.mobileTel,'') as mobileTel,skd.fproject as projectCode")
			.append(" From TSALEFINANCECOLLECTMAKE skd ")
			.append("Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
			.append("Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
			.append("Inner Join TSUBSCRIBEV xsd On skd.FVOUCHEROID = xsd.fOid ")
			.append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
			.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
			.append("Inner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid ")
			.append("Left Join ( ")
			.append("\tselect t.fOid, ")
			.append("\t\tsales=stuff((select distinct Case When isnull(TNAME,'') <> '' then ',' + isnull(TNAME,'') else '' End from TSUBSCRIBESALESLINE fp Inner Join TSYSCORESTAFF xsy On fp.FSALE = xsy.TOID where fp.fParent=t.fOid for xml path('')),1,1,'') ")
			.append("\tfrom TSUBSCRIBEV t ")
			.append("\tgroup by t.fOid ")
			.append(") fp On xsd.fOid = fp.fOid ")
			.append("Left Join ( ")
			.append("\tSelect jh.froom,jh.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,4,81) then jh.FAMOUNT else 0 End) as sfAmount, ")
			.append("\t\tSum(Case When kx.finExpenseProperty in (2,3) then jh.FAMOUNT else 0 End) as ajAmount ")
			.append("\tFrom TSalePayPlan jh ")
			.append("\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid ")
			.append("\tWhere kx.finExpenseProperty in (1,2,3,4,81) ")
			.append("\tGroup by jh.froom,jh.fsaleOpporunity ")
			.append(") fkjh On xsd.FROOM = fkjh.froom and xsd.FSALEOPPORUNITY = fkjh.fsaleOpporunity ")
			.append("Left Join ( ")
			.append("\tselect t.fOid, ")
			.append("\t\tmobileTel=stuff((select distinct Case When isnull(fmobile,'') <> '' then ',' + isnull(fmobile,'') else '' End from TPropertyOwnerLine where fParent=t.fOid for xml path('')),1,1,'') ")
			.append("\tfrom TSUBSCRIBEV t ")
			.append("\tgroup by t.fOid ")
			.append(") qyr On xsd.fOid = qyr.fOid ")
			.append("Left Join ( ")
			.append("\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount ")
			.append("\tFrom TSALEFINANCECOLLECTMAKE skd ")
			.append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
			.append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
			.append("\tWhere skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.FCOLLECTTYPE in (6,7) ")
			.append("\tGroup by skd.FROOM,skd.FSALEOPPORUNITY ")
			.append(") sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
			.append("Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.FCOLLECTTYPE in (6,7) and skmx.FAUTOMATICWRITEGENERATED = 0 ")
			.append("\tand (Convert(varchar,skmx.FCOLLECTIONDATE,23) >= '").append(beginDate).append("' or Convert(varchar,skmx.fCreateTime,23) >= '").append(beginDate).append("' or Convert(varchar,skmx.fLastUpdTime,23) >= '").append(beginDate).append("')").toString();
			List ls = getBfpDao().findBySQL(ssql, true);
			result.put("code",0);
			result.put("message", "success");
			result.put("data", ls);
		}catch(Exception e){
			e.printStackTrace();
			result.put("msg", e.getMessage().toString());
			Map dataMap = new HashMap();
			result.put("data", dataMap);
		}
		return result;
	}
/**
 * Creates a type 2 subscribe voucher for a room from an external order: it resolves project,
 * opportunity, room and payment mode, builds sales, owner and deposit plan lines, and saves
 * through SubscribeVDomain. Errors come back as code and msg instead of being thrown.
 */
public Map saveSubscribeFromYuanquan( Map subData) throws BfpException
    {
        Map putResult = new HashMap();
        try {
            System.out.println("原圈开盘订单接口请求:"+Jacksons.toJson(subData).toString());
            // The deposit is the request's deposit, else the system parameter baohuaDeposit, else
            // the 700000 written here.
            String baohuaDeposit = "700000";
            if(!StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("baohuaDeposit"))){
                baohuaDeposit = SystemParametersUtil.getInstance().getValue("baohuaDeposit");
            }
            String projectName = (String)subData.get("projectName");
            String paymentMode = (String)subData.get("paymentMode") == null ? "" : (String)subData.get("paymentMode");
            String customerPhone = (String)subData.get("customerPhone");
            String roomName = (String)subData.get("roomName");
            String deposit = (String)subData.get("deposit") == null ? baohuaDeposit : (String)subData.get("deposit");
            List ownerList = (List)subData.get("ownerList");
            if(StringUtils.isEmpty(projectName)){
                putResult.put("code", 101);
                throw new BfpException("项目名称为空，请核实");
            }
            if(StringUtils.isEmpty(customerPhone)){
                putResult.put("code", 102);
                throw new BfpException("主购房人电话为空，请核实");
            }
            if(StringUtils.isEmpty(roomName)){
                putResult.put("code", 103);
                throw new BfpException("房号为空，请核实");
            }
            if(StringUtils.isEmpty(paymentMode)){
                paymentMode = "商业贷款";
            }
            // Every extra owner must have a name; the message reports the owner's position
            // counting from one.
            if(ownerList != null && !ownerList.isEmpty() && ownerList.size() > 0){
                for(int i=0; i < ownerList.size(); i++){
                    Map weakMap = (Map)ownerList.get(i);
                    String name = (String)weakMap.get("name");
                    String mobile = (String)weakMap.get("mobile");
                    if(StringUtils.isEmpty(name)){
                        putResult.put("code", 104);
                        throw new BfpException("第" + String.valueOf(i+1) + "权益人名称为空，请核实");
                    }
                }
            }
            IProjectVO proVO = null;
            // The project is matched by full name or simple name, and the first match is used.
            String projectSql = new StringBuilder().append(" from ProjectVO vo where ").append("(vo.name=? or vo.simpleName=?)").toString();
            List projectList = this.getBfpDao().findByHQL(projectSql, new Object[]{projectName, projectName});
            if((projectList != null) && (projectList.size() > 0)){
                proVO = (IProjectVO)projectList.get(0);
            } else {
                putResult.put("code", 106);
                throw new BfpException("无法找到项目名称对应项目信息，请核实");
            }

            SaleOpporunityVO saleOpporunityVO = null;
            String saleSql = new StringBuilder().append("from SaleOpporunityVO vo where ")
                    .append("(vo.customer.officeTel = ?")
                    .append(" and vo.project.oid = ?")
                    .append(" and vo.status = 3)").toString();
            List userList = this.getBfpDao().findByHQL(saleSql, new Object[]{customerPhone, proVO.getOid()});
            if(userList != null && userList.size() > 0){
                saleOpporunityVO = (SaleOpporunityVO) userList.get(0);
            }else{
                putResult.put("code", 107);
                throw new BfpException("无法找到主购房人电话对应客户信息，请核实");
            }

            RoomVO roomVO = null;
            String roomSql = new StringBuilder().append(" from RoomVO vo where ")
                    .append("(vo.oid=?)")
                    .append(" and vo.project.oid = ?").toString();
            // roomName is matched against the room oid within the project.
            List roomList = this.getBfpDao().findByHQL(roomSql, new Object[]{roomName, proVO.getOid()});
            if(roomList != null && roomList.size() > 0){
                roomVO = (RoomVO) roomList.get(0);
            }else{
                putResult.put("code", 108);
                throw new BfpException("无法找到房号对应房屋信息，请核实");
            }

            PaymentModeVO paymentVO = null;
            String paymentSql = new StringBuilder().append(" from PaymentModeVO vo where ")
                    .append("(vo.name=?)")
                    .append(" and vo.project.oid = ?").toString();
            List paymentList = this.getBfpDao().findByHQL(paymentSql, new Object[]{paymentMode, proVO.getOid()});
            if(paymentList != null && paymentList.size() > 0){
                paymentVO = (PaymentModeVO) paymentList.get(0);
            }else{
                putResult.put("code", 109);
                throw new BfpException("无法找到付款方式信息，请核实");
            }

            //定义user类
            String logInNo = ServiceContext._singleton().getLogInNo();
            if(logInNo == null){
                logInNo = "admin:saveSubscribeFromYuanquan";
                UserVO user = new UserVO();
                user.setOid("_DefaultUserOID001");
                user.setCode("admin");
                user.setName("admin");
                ServiceContext._singleton().setLogInNo(logInNo);
                ServiceContext._singleton().setUser(logInNo, user);
            }

            //定义其他vo
            CertificateTypeVO defaultCertTypeVO = null;
            String certificateTypeHql = "from CertificateTypeVO vo where vo.name = '身份证'";
            List certificateTypeList = this.getBfpDao().findByHQL(certificateTypeHql, new Object[0]);
            if(certificateTypeList != null && certificateTypeList.size() >0){
                defaultCertTypeVO = (CertificateTypeVO) certificateTypeList.get(0);
            }

            String comOid = "";
            if(proVO.getCompany() != null){
                comOid = proVO.getCompany().getOid();
            }
            String proOid = "";
            if(proVO != null){
                proOid = proVO.getOid();
            }
            ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(comOid,proOid );

            SubscribeVVO subVO = new SubscribeVVO();

            subVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            subVO.setProject(proVO);
            subVO.setCompany(proVO.getCompany());
            subVO.setCreator(getUser());
            subVO.setRoom(roomVO);
            subVO.setSaleOpporunity(saleOpporunityVO);
            subVO.setPaymentMode(paymentVO);
            subVO.setSaleVoucherType((short)2);
            subVO.setOprStatus((short)1);
            subVO.setHandler("系统管理员");
            subVO.setGestor(getUser().getStaff());
            subVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
            subVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
            // The handling deadline comes from the voucher date and the project's contractDate
            // through DateUtils.plusDay3.
            Date date2 = DateUtils.plusDay3(subVO.getVoucherDate(), projectSale.getContractDate());
            subVO.setShouldHandleDate(new java.sql.Date(date2.getTime()));

            //认购订单处理
            A_SubscribeVMain subMain = new A_SubscribeVMain();
            // subByRoomInfo fills the voucher from the room first; the sales and group
            // descriptions then come from the opportunity, which must have both a sale and a sale
            // group.
            subMain.subByRoomInfo(subVO, roomVO, getBfpDao());
            subVO.setSalesDesc(saleOpporunityVO.getSales().getName());
            subVO.setSaleGroupDesc(saleOpporunityVO.getSaleGroup().getName());


            int index = 1;
            //订单line
           SubscribeSalesLineVO salesLineVO = new SubscribeSalesLineVO();
           salesLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
           salesLineVO.setIndex(index++);
           salesLineVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
           salesLineVO.setCreator(getUser());
           salesLineVO.setOprStatus((short)1);
           salesLineVO.setParent(subVO);
           salesLineVO.setSale(saleOpporunityVO.getSales());
           salesLineVO.setSaleGroup(saleOpporunityVO.getSaleGroup());
           salesLineVO.setRate(new BigDecimal(100));

            if (subVO.getSubscribeSalesLine() != null){
                subVO.getSubscribeSalesLine().add(salesLineVO);
            }else {
                Set saleSet = new LinkedHashSet();
                saleSet.add(salesLineVO);
                subVO.setSubscribeSalesLine(saleSet);
            }


            //定义权益人员工表
            index = 1;
                //先保存主购房人
            CustomerVO cus = subVO.getSaleOpporunity().getCustomer();
            // The main buyer line is built from the opportunity's customer with index 1 and rate
            // 100, ahead of any listed owners.
            PropertyOwnerLineVO mainCusline = new PropertyOwnerLineVO();
            mainCusline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            mainCusline.setIndex(index++);
            mainCusline.setSrcVoucherLineOid(cus.getOid());
            mainCusline.setCreateTime(new Timestamp(System.currentTimeMillis()));
            mainCusline.setOprStatus((short)1);
            mainCusline.setName(cus.getName());
            mainCusline.setSex(cus.getSex());
            mainCusline.setCustomerType(cus.getCustomerType());
            mainCusline.setCertificate(cus.getCertificateID());
            mainCusline.setCertificateType(cus.getCertificateType());
            mainCusline.setMobile(cus.getOfficeTel());
            mainCusline.setLinkTel(cus.getSpareTel());
            mainCusline.setAddress(cus.getAddress());
            mainCusline.setAddInfo("saleTitle", Boolean.valueOf(true));
            if (cus.getCertificateAddress() != null){
                mainCusline.setCertificateAddress(cus.getCertificateAddress());
            }else{
                mainCusline.setCertificateAddress(cus.getAddress());
            }
            mainCusline.setArtificialPerson(cus.getArtificialPerson());
            mainCusline.setCustomerContactOid(cus.getOid());
            mainCusline.setRate(new BigDecimal("100"));
            mainCusline.setLicense(cus.getLicense());
            mainCusline.setParent(subVO);
            if (subVO.getPropertyOwnerLine() != null){
                subVO.getPropertyOwnerLine().add(mainCusline);
            }else {
                Set ownerSet = new LinkedHashSet();
                ownerSet.add(mainCusline);
                subVO.setPropertyOwnerLine(ownerSet);
            }

            //保存权益人信息
            if(ownerList != null && !ownerList.isEmpty() && ownerList.size() > 0){
                for(int i=0; i < ownerList.size(); i++){
                    Map weakMap = (Map)ownerList.get(i);
                    String name = (String)weakMap.get("name");
                    String mobile = (String)weakMap.get("mobile");
                    String gender = (String)weakMap.get("gender");
                    String certificateType = (String)weakMap.get("certificateType");
                    String certificate = (String)weakMap.get("certificate");
                    String address = (String)weakMap.get("address");
                    if(StringUtils.isEmpty(mobile)){
                        mobile = "1";
                    }
                    CertificateTypeVO certTypeVO = null;
                    // A missing or unknown owner certificate type falls back to the default type
                    // looked up by name earlier, which may itself be null.
                    if(StringUtils.isEmpty(certificateType)){
                        certTypeVO = defaultCertTypeVO;
                    }else{
                        String typeSql = new StringBuilder().append("from CertificateTypeVO vo where ")
                                .append("vo.name = ?").toString();
                        List typeList = this.getBfpDao().findByHQL(typeSql, new Object[]{certificateType});

                        if(typeList != null && typeList.size() >0){
                            certTypeVO = (CertificateTypeVO) typeList.get(0);
                        }else{
                            certTypeVO = defaultCertTypeVO;
                        }
                    }
                    PropertyOwnerLineVO ownerCusline = new PropertyOwnerLineVO();
                    ownerCusline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                    ownerCusline.setIndex(index++);
                    ownerCusline.setCreateTime(new Timestamp(System.currentTimeMillis()));
                    ownerCusline.setOprStatus((short)1);
                    ownerCusline.setName(name);
                    if(StringUtils.isNotEmpty(gender) && gender.equals("女")){
                        ownerCusline.setSex((short)2);
                    } else {
                        ownerCusline.setSex((short)1);
                    }

                    ownerCusline.setCustomerType(cus.getCustomerType());
                    ownerCusline.setCertificate(certificate);
                    ownerCusline.setCertificateType(certTypeVO);
                    ownerCusline.setMobile(mobile);
                    ownerCusline.setAddress(address);
                    ownerCusline.setCertificateAddress(address);
                    ownerCusline.setRate(new BigDecimal("100"));
                    ownerCusline.setParent(subVO);
                    if (subVO.getPropertyOwnerLine() != null){
                        subVO.getPropertyOwnerLine().add(ownerCusline);
                    } else {
                        Set ownerSet = new LinkedHashSet();
                        ownerSet.add(ownerCusline);
                        subVO.setPropertyOwnerLine(ownerSet);
                    }
                }
                //分配权益比例
                Collection propertyOwners = subVO.getPropertyOwnerLine();
                if (propertyOwners != null) {
                    int poCount2 = 0;
                    int poCount = 0;
                    BigDecimal avg = BigDecimal.ONE;
                    BigDecimal total = new BigDecimal("100");
                    for (Iterator it1 = propertyOwners.iterator(); it1.hasNext();) {
                        PropertyOwnerLineVO l = (PropertyOwnerLineVO) it1.next();
                        if (l.getOprStatus() == 1 || l.getOprStatus() == 2 || l.getOprStatus() == 0) {
                            poCount++;
                        }
                    }
                    BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
                    if (poCountB.compareTo(BigDecimal.ZERO) != 0){
                        avg = total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
                    }
                    for (Iterator it1 = propertyOwners.iterator(); it1.hasNext(); ){
                        PropertyOwnerLineVO l = (PropertyOwnerLineVO) it1.next();
                        if ((l.getOprStatus() == 1) || (l.getOprStatus() == 2) || (l.getOprStatus() == 0)) {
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
            Collection<PropertyOwnerLineVO> coll = subVO.getPropertyOwnerLine();
            // The opportunity description is the owner names in index order, leaving out lines
            // with oprStatus 3.
            Collection cs = CollectionUtils.fetch(coll, "oprStatus!=3");
            List ps = new ArrayList(cs);
            CollectionUtils.sort(ps, "index", false);
            subVO.setSaleOpporunityDesc(CollectionUtils.toString(ps, "name"));

            //获取定金款项
            MoneyNameVO moneyNameVO = null;
            // The deposit line uses the first money name with expense property 81; without one the
            // order fails with code 110.
            String moneySql = new StringBuilder().append(" from MoneyNameVO vo where ")
                    .append("(vo.inExpenseProperty = 81)").toString();
            List moneyList = this.getBfpDao().findByHQL(moneySql, new Object[0]);
            if(moneyList != null && moneyList.size() > 0){
                moneyNameVO = (MoneyNameVO) moneyList.get(0);
            }else{
                putResult.put("code", 110);
                throw new BfpException("无法找到定金付款计划，请核实");
            }

            //定义认购订单line
            index = 1;
            SubscribeVLineVO salePlanline = new SubscribeVLineVO();
            salePlanline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            salePlanline.setIndex(index);
            salePlanline.setCreateTime(new Timestamp(System.currentTimeMillis()));
            salePlanline.setPlanDate(new java.sql.Date(System.currentTimeMillis()));
            salePlanline.setOprStatus((short)1);
            // A non-numeric deposit makes the BigDecimal constructor throw, which ends in the
            // catch with msg set and no code.
            salePlanline.setAmount(new BigDecimal(deposit));
            salePlanline.setMoneyName(moneyNameVO);
            salePlanline.setSaleOpporunity(saleOpporunityVO);
            salePlanline.setRoom(roomVO);
            salePlanline.setProject((ProjectVO) subVO.getProject());
            salePlanline.setSaleOpporunityDesc(subVO.getSaleOpporunityDesc());
            if (subVO.getSubscribeVLine() != null){
                subVO.getSubscribeVLine().add(salePlanline);
            }else {
                Set salePlanSet = new LinkedHashSet();
                salePlanSet.add(salePlanline);
                subVO.setSubscribeVLine(salePlanSet);
            }

            SubscribeVDomain subscribeVDomain = (SubscribeVDomain)getDomain("SubscribeV");
            subscribeVDomain.save(subVO);
            putResult.put("code", 0);
            putResult.put("msg", "success");
        } catch (Exception e) {
            e.printStackTrace();
            putResult.put("msg", e.getMessage().toString());
            String currentTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            System.out.println("("+currentTime+")"+"原圈开盘订单接口请求失败:"+Jacksons.toJson(subData).toString()+";失败原因:"+Jacksons.toJson(putResult).toString());
        }
        return putResult;
    }

    /**
     * Handles pushed events: only CUS_OPP with an estateId and an opp map is processed, by finding
     * the project whose outID equals estateId and handing opp to RIMOpenWangxiaobaoAPIDomain. A
     * push without data returns null, and any other event returns an empty map.
     */
    public Map savePushInfoFromWangke(Map subData) throws BfpException
    {
        Map putResult = new HashMap();
        try {
            //处理推送过来的数据
            Map dataMap = (Map) subData.get("data");
            String eventStr = (String) subData.get("event");
            if(dataMap == null){
                return null;
            }
            //事件类型
            if(StringUtils.isNotEmpty(eventStr) && eventStr.equals("CUS_OPP")){
                //获取推送过来的客户商机信息:项目id、商机
                String estateId = (String) dataMap.get("estateId");
                Map oppMap = (Map) dataMap.get("opp");
                if(StringUtils.isNotEmpty(estateId) && oppMap != null){
                    String projectSql = new StringBuilder().append(" from ProjectVO where outID = ?").toString();
                    List projectList = this.getBfpDao().findByHQL(projectSql, new Object[]{estateId});

                    ProjectVO tempProject = null;

                    if(projectList != null && !projectList.isEmpty() && projectList.size() > 0){
                        tempProject = (ProjectVO) projectList.get(0);
                    }

                    if(tempProject != null){
                        RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
                        String oppResult = wangkeDomain.saveCustomerFromWangkeByMap(oppMap, tempProject);
                        putResult.put("msg", oppResult);
                        putResult.put("code", 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            putResult.put("msg", e.getMessage().toString());
            putResult.put("code", 101);
            String currentTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            System.out.println("("+currentTime+")"+"旺客 保存推送能力集失败:"+Jacksons.toJson(subData).toString()+";失败原因:"+Jacksons.toJson(putResult).toString());
        }
        return putResult;
    }
}
