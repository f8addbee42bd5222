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

public class RIMChannelDomain extends RIMSaleDomain {
	public static final String FINDSUPPLIERCHUSTOMER = "findSupplierCustomer";
	public static final String FINDSUPPLIERCHUSTOMERLIST = "findSupplierCustomerList";
	public static final String SIGN_API_KEY = "ApiKey";
	public static final String SIGN_SECRET_KEY = "SecretKey";
	public static final String SIGN_SIGN_TYPE_KEY = "SignType";

	public Map register(Map info) throws BfpException {
		Map vo=this.createVO("SaleChannelCompany");

		info.put("oid", vo.get("oid"));
		info.put("oprStatus", vo.get("oprStatus"));
		// 已保存的附件以 "attachment" 开头，其余视为上传标识，需要换成 "相对路径:文件名"

		String key=info.get("creditPic")+"";
		if(key!=null&&!key.startsWith("attachment")){
			FileUploadStatus bs = BeanControler.instance().getUploadStatus(key);
			if (bs != null) {
				String fileName = bs.getName();
				try {
					fileName = URLDecoder.decode(bs.getName(), "UTF-8");
				} catch (Exception e2) {
				}
				String realName = FileUploadStatus.getRelativePath(bs.getPath(), null);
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
		String mobile=(String)params.get("mobile");
		String name=(String)params.get("name");
		String password=(String)params.get("password");
		short agentType=Short.valueOf(params.get("agentType").toString());
		try {
			if(agentType==2){//老业主：按手机号(及项目)核实认购签约单
				List lists=null;
				Map m=null;
				lists=getBfpDao().findBySQL("select role.foid role,pd.foid supplier from TSupplierRole role LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=role.fsupplier where pd.fname='老业主' and  pd.fremark='渠道分销商'  and pd.fstatus=3 and role.fname='经纪人'",true);
				if(lists.size()>0){
					m=(Map)lists.get(0);
					params.putAll(m);
				}

				String project=(String)params.get("project");
				String pw=StringUtils.isEmpty(project)?"":" and fproject='"+sqlQuote(project)+"'";
				lists=getBfpDao().findBySQL("select oid oid from TSaleVoucherAccountReport where mobile like '%"+sqlQuote(mobile)+"%' "+pw,true);
				if(lists.isEmpty()){
					throw new BfpException("未查询到手机号码对应的客户认购签约单，无法核实身份！");
				}
			}else if(agentType==1){//如果是中介，验证选择的分销商
				String supplier=(String)params.get("supplier");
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

				lists=getBfpDao().findBySQL("select toid oid from TSYSCORESTAFF where FCELLPHONE like '%"+sqlQuote(mobile)+"%' ",true);
				if(lists.isEmpty()){
					throw new BfpException("未查询到手机号码对应的员工，无法核实身份！");
				}
			}else if(agentType==4){//如果是泛经纪人，需要超级后台预先初始化数据，如果没有，则不能注册
				List lists=null;
				Map m=null;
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


		params.put("classCode", "SupplierStaff");
		Map result=new HashMap();
		result.put("success", true);
		result.put("msg", "注册成功！");
		try {
			this.save(params);
		} catch (Exception e) {
			result.put("success", false);
			result.put("msg", e.getMessage());
		}
		return result;
	}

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
		String token = (String) info.get("token");
		String mobile = (String) info.get("mobile");
		String password = (String) info.get("password");
		String where = " s.ftoken='" + String.valueOf(token).replace("'", "''") + "'";
		if (!StringUtils.isEmpty(mobile) && !StringUtils.isEmpty(password)) {
			where = "s.fmobile='" + String.valueOf(info.get("mobile")).replace("'", "''") + "' and s.fpassword='" + String.valueOf(info.get("password")).replace("'", "''") + "'";
		}
		List lists = this.getBfpDao().findBySQL(
				"select s.foid oid,s.fname name ,p.fname supplierName,p.foid supplier,s.fmobile mobile,r.fadmin admin,r.fname roleName,r.foid role from TSupplierStaff s left join TPROVIDERDIRECTORY p on p.foid=s.FSUPPLIER left join TSUPPLIERROLE r on r.foid=s.frole where 1=1 and s.fstatus=3 and p.fstatus=3 and " + where,
				true);
		if (lists.size() > 0) {//已登录
			Map item = (Map) lists.get(0);
			String oid = (String) item.get("oid");
			getBfpDao().executeBySQL("update TSupplierStaff set ftoken=? where foid=? ", new String[]{token, oid});
			SupplierStaffVO s = (SupplierStaffVO) this.findByPrimaryKey("SupplierStaffVO", oid);
			s.setToken(token);
			getBfpDao().executeBySQL("update TSupplierStaff set ftoken=null where ftoken='" + String.valueOf(token).replace("'", "''") + "' and foid<>'" + s.getOid() + "'", null);
			WebServiceContext.instance().getSession().put(token, s);
			Map m=(Map)lists.get(0);
			m.put("token", token);
			//查找可展示的小程序菜单
			List menus=this.getBfpDao().findBySQL("select foid oid ,fname name from TAPPLETMENU where foid in (select fappletMenuOid from TSupplierRoleAppletMenu where fsupplierRoleOid='"+item.get("role")+"')", true);
			m.put("menus", menus);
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
                String[] names = {"name", "password", "mobile", "srcId", "openid"};
				// srcId 取 oid，openid 取 token
				String[] names2 = {"name", "password", "mobile", "oid", "token"};
				// hwt 直接获取租户 id
				String tenantId = PropertiesUtil.getHwtwebParameter("hwt.tenantId");
				postData.put("tenantId", tenantId);
				postData.put("remark", m.get("supplier"));
				String agentType = (String) m.get("supplierName");
				if(!"老业主".equals(agentType) && !"员工".equals(agentType) && !"泛经纪人".equals(agentType)){
					agentType = "职业经纪人";
				}
				postData.put("channelType", agentType);
				for(int i=0;i<names.length;i++){
					postData.put(names[i], getProperty(names2[i], m));
				}
				Boolean online = (Boolean) info.get("online");
				if(online == null) {
					Map res = onlineAgentRegister(postData);
					m.put("user",res.get("user"));
				}
			} catch (Exception ee) {
			}
			return m;
		} else {//未登录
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
		Map result = new HashMap();
		String openid = (String) info.get("openid");
		String supplier = (String) info.get("supplier");
		String keyword = (String) info.get("keyword");

		String where = StringUtils.isEmpty(keyword) ? "" : " and p.fname like '%" + sqlQuote(keyword) + "%'";
		String sql = "select p.foid oid, p.fname name,st.fremark tag,st.fname phone,st.fimages images,(case when (select count(foid) from TSALECHANNELPROJECTSETTING where fproject=p.foid and fsupplier='" + sqlQuote(supplier) + "' and fstatus=3)>0 then 'false' else 'true' end) displayApply ";
		String from = "from tproject p left join TPROJECTLAYOUTSETTING st on st.fproject=p.foid  where st.foid is not null and p.fstatus=3" + getDataPermissionSql("ProjectList", "p", openid) + where;
		System.out.println(sql+from);
		if (info.get("pageSize") == null)
			info.put("pageSize", 20);
		if (info.get("page") == null)
			info.put("page", 1);
		int pageSize = (Integer) info.get("pageSize");
		int page = (Integer) info.get("page");
		List lists = this.getBfpDao().findBySQLPage(sql + from, "oid desc", pageSize, page);
		List counts = this.getBfpDao().findBySQL("select count(p.foid) " + from);
		counts = (List) counts.get(0);
		int total = (Integer) counts.get(0);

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
		Map result = new HashMap();
		String openid = (String) info.get("openid");
		//where
		String where = "";

		//项目
		String project = (String) info.get("project");
		where += StringUtils.isEmpty(project) ? "" : " and c.fproject='" + sqlQuote(project) + "'";

		String customerStatus = (String) info.get("customerStatus");
		where += " and c.fcustomerStatus= " + (customerStatus == null ? "null" : "'" + sqlQuote(customerStatus) + "'");

		String startDate = (String) info.get("startDate");
		String endDate = (String) info.get("endDate");

		String keyword = (String) info.get("keyword");
		String days = "''";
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
			String kw = sqlQuote(keyword);
			where += " and (c.fname like '%" + kw + "%' or c.fmobile like '%" + kw + "%' or c.fsid like '%" + kw + "%' or ss.fname like '%" + kw + "%')";
		}
		String sql = "SELECT c.foid oid,c.fname name,c.fmobile mobile,p.fname project," + days + " days,c.fqrCode qrCode,c.freportTime reportTime,ss.fname agent,c.fcustomerStatus customerStatus  ";
		String from = "from TReportCustomer c LEFT JOIN TProject p on p.foid=c.fproject LEFT JOIN TSupplierStaff ss on ss.foid=c.fagent where c.fsupplier='" + sqlQuote(info.get("supplier")) + "' " + where + getDataPermissionSql("ReportCustomer", "c", openid);
		System.out.println(sql+from);
		if (info.get("pageSize") == null)
			info.put("pageSize", 20);
		if (info.get("page") == null)
			info.put("page", 1);
		int pageSize = (Integer) info.get("pageSize");
		int page = (Integer) info.get("page");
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
		Map result = null;
		String openid = (String) info.get("openid");
		String project = (String) info.get("project");
		String sql = "select p.foid oid, p.fname name,st.fremark tag,st.fname phone,st.fimages images,st.foid settingOid from tproject p left join TPROJECTLAYOUTSETTING st on st.fproject=p.foid  where st.foid is not null and p.foid='" + sqlQuote(project) + "' and p.fstatus=3" + getDataPermissionSql("ProjectList", "p", openid);
		System.out.println(sql);
		List lists = this.getBfpDao().findBySQL(sql, true);

		result = (Map) lists.get(0);
		String st = (String) result.get("settingOid");
		lists = this.getBfpDao().findBySQL("select fgroup groupName,fcol col,fhoriRoll horiRoll,min(fid) sx from TProjectLayoutSettingLine where fparent='" + st + "' GROUP BY  fgroup ,fcol,fhoriRoll order by sx", true);
		result.put("groups", lists);
		Iterator it = lists.iterator();
		while (it.hasNext()) {
			Map item = (Map) it.next();
			List ls=this.getBfpDao().findBySQL("select ftag tag,ftagColor tagColor,fcontent content,fcontentColor contentColor,fcontentPosition contentPosition,fcombDirection comDirection,fimage image from TProjectLayoutSettingLine where fparent='"+sqlQuote(st)+"' and fgroup='"+sqlQuote(item.get("groupName"))+"' ", true);
			item.put("tags", ls);
		}
		return result;
	}

	private static String sqlQuote(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
}
