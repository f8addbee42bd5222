package org.evlaren.crm.customer.domain;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;
import org.evlaren.crm.crm_basedata.vo.CustomerCityVO;
import org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO;
import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.aop.MntLogAspect;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;

/**
 * Domain logic for sale opportunities, including the ones created automatically from channel
 * filings.
 */
public class SaleOpporunityDomain extends HdVoucherDomain implements ISaleOpporunityDomain {

	/**
	 * 报备自动生成销售机会
	 * 
	 * @param conds 报备信息
	 */
	public Map insertFilingCustomerSaleOpporunity(Map conds)
			throws BfpException, ParseException {
		Map result = new HashMap();
		String filingId = conds.get("filingId")+"";
		String requirement = (String)conds.get("requirement");
		String tagName = "渠道";
		String srcCode = (String)conds.get("srcCode");
		// Any source code containing "线上" is treated as an online-sales filing. The tag chosen
		// here later drives the lookups by remark for level, follow type and customer category.
		if(srcCode!=null&&srcCode.contains("线上")){
			tagName = "线上售楼";
		}
		if(StringUtils.isEmpty(requirement)){
			requirement = tagName + "报备";
		}
		
		// A default channel filing with no source code is given "channel". A non-null srcCode
		// later skips the confirmed-filing check and turns on the take-look interval check.
		if(requirement.equals("渠道报备")&&srcCode==null){
			srcCode="channel";
		}
		
		if (StringUtils.isEmpty(filingId)) {
			throw new BfpException("报备Id为空，请核实！");
		}

		String customerName = (String)conds.get("customerName");
		if (StringUtils.isEmpty(customerName)) {
			throw new BfpException("客户姓名为空，请核实！");
		}
		String s = conds.get("sex") == null?"":conds.get("sex")+"";
		if (StringUtils.isEmpty(s)) {
			throw new BfpException("性别为空，请核实！");
		}
		// Sex must be numeric. A value such as "M" throws NumberFormatException rather than
		// BfpException.
		short sex = Short.parseShort(s.toString());
		String telphone = (String)conds.get("telphone");
		if (StringUtils.isEmpty(telphone)) {
			throw new BfpException("手机号为空，请核实！");
		}
		Date takeLookDate=null;
		try{
			// Date.valueOf accepts only yyyy-[m]m-[d]d. A missing key fails on toString and is
			// reported with the same format message.
			takeLookDate=Date.valueOf(conds.get("takeLookDate").toString());
		}catch(Exception e){
			e.printStackTrace();
			throw new BfpException("带看日期格式错误,应为yyyy-MM-dd格式！");
		}
		 
		String cannelName = (String)conds.get("cannelName");
		if (StringUtils.isEmpty(cannelName)) {
			throw new BfpException("渠道名称为空，请核实！");
		}

		String cannelUser =(String) conds.get("cannelUser");
		if (StringUtils.isEmpty(cannelUser)) {
			throw new BfpException("渠道人员为空，请核实！");
		}
		String projectId = (String)conds.get("projectId");
		if (StringUtils.isEmpty(projectId)) {
			throw new BfpException("报备楼盘id为空，请核实！");
		}

		// Masks the middle four digits of an 11-digit phone when they are zeros. For example,
		// 13800001234 becomes 138****1234, and 13810001234 becomes 1381***1234. The masked form is
		// what later matches stored opportunities and customers.
		if(telphone.length() == 11 && telphone.substring(3, 7).equals("0000")) {
			telphone = telphone.substring(0, 3) + "****" + telphone.substring(7, 11);
		}else if(telphone.length() == 11 && telphone.substring(3, 7).contains("000")){
			telphone = telphone.substring(0, 3) + telphone.substring(3, 7).replace("000", "***") + telphone.substring(7, 11);
		}
		
		String newPhoneNum = (String)conds.get("newPhoneNum");
		if(StringUtils.isEmpty(newPhoneNum)){
			newPhoneNum = telphone;
		}
		
		String newUserName = (String)conds.get("newUserName");
		if(StringUtils.isEmpty(newUserName)){
			newUserName = customerName;
		}
		
		
		String manyTakes = (String) conds.get("manyTakes");//1代表本次带看是多组，0代表一组
		
		String effectDate = (String) conds.get("effectDate");//有效期
		//更新有效时间
		if(!StringUtils.isEmpty(effectDate)){
			try{
				// Normalises the date to the form "date HH:mm:ss". A bare date gets " 00:00:00",
				// and a value with a single colon (HH:mm) gets ":00".
				if(effectDate != null && !effectDate.contains(":")){
					effectDate += " 00:00:00";
				}
				int count = 0;
		        int index = 0;
		        while ((index = effectDate.indexOf(":", index)) != -1) {
		                index = index + ":".length();
		                count++;
		        }
		        if(count == 1){
		        	effectDate += ":00";
		        }
			}catch(Exception e){
				e.printStackTrace();
			}
			if(!StringUtils.isEmpty(filingId)){
				getBfpDao().executeBySQL("update TSALECANNELFILING set feffectDate='"+sqlText(effectDate)+"' where ffilingId='"+sqlText(filingId)+"'", null);
			}
		}
		String certificateAddress =(String) conds.get("certificateAddress");
		String certificateID = (String) conds.get("certificateID");
		
		String tokerCode = (String) conds.get("tokerCode");
		// projectId may be a company oid. If no parameter setting exists for it, the settings of
		// that company's earliest project by voucher date are used.
		ProjectSaleParameterVO ps2 = SaleManagementUtils.getParameterSetting(null, projectId);
		if(ps2.getOid()==null){
			List list = this.getBfpDao().findBySQL("select top 1 fOid as projectOid from TPROJECT where fCompanyOid='"+sqlText(projectId)+"'  Order by fVoucherDate", true);
			if(list!=null&&list.size()>0){
				Map item = (Map) list.get(0);
				String tempProjectOid = (String) item.get("projectOid");
				ps2 = SaleManagementUtils.getParameterSetting(null, tempProjectOid);
			}
		}
		if(ps2!=null&&ps2.isReportNeedCompleteMobile()){
			boolean flag = true;
			boolean flag2 = true;
			// The two scans together require every character to be a digit, so a phone that still
			// holds mask characters is rejected.
			for(int i=0;i<newPhoneNum.length()-1;i++){
				char c = newPhoneNum.charAt(i);
				if(c<'0' || c>'9'){
					flag = false;
					break;
				}
			}
			
			for(int i=newPhoneNum.length()-1;i>=0;i--){
				char c = newPhoneNum.charAt(i);
				if(c<'0' || c>'9'){
					flag2 = false;
					break;
				}
			}
			
			if(!flag || !flag2){
				throw new BfpException("请补全客户电话！");
			}
			
			List list = this.getBfpDao().findBySQL("select FTELPHONE from TSALECANNELFILING where ffilingId='"+sqlText(filingId)+"'", true);
			if(list!=null&&list.size()>0){//报备电话逐字与新电话比对
				Map item = (Map) list.get(0);
				String oldPhone = (String) item.get("FTELPHONE");
				// Splits the stored filing phone around its masked part. For 138****1234, iHead is
				// 3 and iEnd is 6, so the new number must start with "138" and end with "1234". A
				// fully numeric stored phone leaves both at 0 and must match exactly.
				int iHead = 0;
				int iEnd = 0;
				for(int i=0;i<oldPhone.length();i++){
					char c = oldPhone.charAt(i);
					if(c<'0' || c>'9'){
						flag = false;
						iHead=i;
						break;
					}
				}
				for(int i=oldPhone.length()-1;i>=0;i--){
					char c = oldPhone.charAt(i);
					if(c<'0' || c>'9'){
						flag2 = false;
						iEnd=i;
						break;
					}
				}
				String headStr = oldPhone.substring(0,iHead);
				String endStr = oldPhone.substring(iEnd+1,oldPhone.length());
				if(iHead==0 && iEnd==0){
					if(!newPhoneNum.equals(oldPhone)){
						throw new BfpException("本次带看客户电话与报备电话不一致！");
					}
				}else{
					if(!(newPhoneNum.startsWith(headStr) && newPhoneNum.endsWith(endStr))){
						throw new BfpException("本次带看客户电话与报备电话不一致！");
					}
				}
			}
		}else{
			// Without the complete-mobile setting, the take-look phone must equal the filed phone
			// character for character.
			List list = this.getBfpDao().findBySQL("select FTELPHONE from TSALECANNELFILING where ffilingId='"+sqlText(filingId)+"'", true);
			if(list!=null&&list.size()>0){//报备电话逐字与新电话比对
				Map item = (Map) list.get(0);
				String oldPhone = (String) item.get("FTELPHONE");
				if(!newPhoneNum.equals(oldPhone)){
					throw new BfpException("不允许修改电话号码！");
				}
			}
		}
		
		// Only applies when a source code was given. The take-look must come at least the
		// configured number of minutes after the filing was created.
		if(srcCode!=null&&!("POS".equals(srcCode)&&srcCode.contains("上报"))){
			if(ps2.getReportTotakeTime()>0){//带看时间间距控制
				List list = this.getBfpDao().findBySQL("select fcreateTime ct from TSALECANNELFILING where ffilingId='"+sqlText(filingId)+"'", true);
				if(list!=null&&list.size()>0){
					Map item = (Map) list.get(0);
					Timestamp t = (Timestamp) item.get("ct");
					Timestamp c = new Timestamp(System.currentTimeMillis());
					// Whole minutes, truncated. For example, 89.9 minutes elapsed counts as 89.
					int min = (int)((c.getTime()-t.getTime())/(60*1000));
					if(min<ps2.getReportTotakeTime()){
						throw new BfpException("报备带看间隔时间【"+min+"】分钟小于系统设置的【"+ps2.getReportTotakeTime()+"】分钟，不允许带看，请核实！");
					}
				}
			}
		}
		
		String userCode = (String)conds.get("userCode");
		if (StringUtils.isEmpty(userCode)) {
			// With no sales user given, the configured default channel salesperson is used.
			userCode = PropertiesUtil.getHwtwebParameter("channel.defaultSales");
		}
		
		// Filing status 3 marks a confirmed filing. An unconfirmed one is rejected only when no
		// source code was supplied.
		String sql = "select count(*) as total from TSALECANNELFILING " +
				"where (fproject = '" + sqlText(projectId) +"' or fproject is NULL)" +
				" and ffilingId = '" + sqlText(filingId) +"' and fStatus = 3 ";
		List list = this.getBfpDao().findBySQL(sql, true);
		SaleOpporunityVO saleOpporunityVO = null;
		if (list != null && list.size() >0){
		LinkedHashMap totalMap = (LinkedHashMap) list.get(0);
		int total = (Integer) totalMap.get("total");
		if(total<=0&&StringUtils.isEmpty(srcCode)){
			throw new BfpException("报备未先确认，请核实！");
		}
		
		saleOpporunityVO = new SaleOpporunityVO();
		if(!StringUtils.isEmpty(srcCode)){
			saleOpporunityVO.setSrcMClassOid(srcCode);
		}
		
		// Resolves the salesperson in order. First a staff record is matched by code, name, oid or
		// cellphone. Next comes the project's default sale. Last comes an active non-public
		// sale-group member. If none is found it throws, so staff is never null past this point.
		String staffSql = " from StaffVO vo where (vo.code=? or vo.name=? or vo.oid=? or vo.cellphone=?)";
		List list2 = this.getBfpDao().findByHQL(staffSql, new Object[]{userCode, userCode, userCode, userCode});
		StaffVO staff = null;
		if(list2!=null&&list2.size()>0){
			staff = (StaffVO) list2.get(0);
		}
		
		if(staff==null){//报备默认销售员
			ProjectSaleParameterVO ps = 
					SaleManagementUtils.getParameterSetting(null, projectId);
			if(ps!=null&&ps.getDefaultSale()!=null){
				staff = ps.getDefaultSale();
			}

		}
		
		if(staff==null){//查询置业顾问
			String ywysql = " from SaleGroupMemberLineVO vo where vo.parent.status=3 and vo.parent.publicGroup=0 and (vo.projectStaff.code=? or vo.projectStaff.name=? "+ 
					"or vo.oid=? or vo.projectStaff.cellphone=?)";
			List ywys = this.getBfpDao().findByHQL(ywysql, new Object[]{userCode, userCode, userCode, userCode});
			if(ywys!=null&&!ywys.isEmpty()){
				SaleGroupMemberLineVO sgml = (SaleGroupMemberLineVO) ywys.get(0);
				staff = sgml.getProjectStaff();
				userCode = staff.getOid();
			}else{
				throw new BfpException("置业顾问员工编码未找到对应员工，请核实");
			}
			
		}
		
		SaleGroupVO group = null;
		if(staff!=null){
			// Takes the first active, non-public sale group that the salesperson belongs to for
			// this project or for all projects.
			String saleGroupSql = "select vo.foid as oid from TSaleGroup vo left join TSaleGroupMemberLine line on vo.foid = line.fparent " +
					" where vo.fstatus=3 and vo.fpublicGroup=0 and line.fprojectStaff='" + staff.getOid() 
					+ "' and (vo.fproject is null or vo.fproject='" + sqlText(projectId)+"')";
			List saleGroupList = this.getBfpDao().findBySQL(saleGroupSql, true);
			if(saleGroupList != null && saleGroupList.size() > 0){
				LinkedHashMap map = (LinkedHashMap) saleGroupList.get(0);
				String saleGroup1Hql = "from SaleGroupVO vo where vo.oid='"+map.get("oid")+"'";
				List saleGroup1List = this.getBfpDao().findByHQL(saleGroup1Hql, new Object[0]);
				if(saleGroup1List!= null && saleGroup1List.size() > 0){
					group = (SaleGroupVO) saleGroup1List.get(0);
				}
			}
		}
		
		// An existing opportunity matches on the same filing. It also matches on another filing
		// whose customer has the same first character of name and the same phone and that is not
		// yet at status 3.
		String oldUserHql = "from SaleOpporunityVO vo where (vo.project.oid is null or vo.project.oid =?) " +
				"and (vo.filingId = ? or (vo.filingId is not null and vo.customer.name like ? and vo.customer.officeTel=? and vo.status<>3) )";
		SaleGroupMemberLineVO taker = null;
		if (!StringUtils.isEmpty(tokerCode)) {
			List takers = this.getBfpDao().findByHQL(" from SaleGroupMemberLineVO SaleGroupMemberLineVO where " +
					"(SaleGroupMemberLineVO.parent.project.oid=? or SaleGroupMemberLineVO.parent.project is null) "+
	                "and (SaleGroupMemberLineVO.projectStaff.oid=? or SaleGroupMemberLineVO.projectStaff.name=? " +
					"or SaleGroupMemberLineVO.projectStaff.code=?)", new Object[]{projectId, tokerCode, tokerCode, tokerCode});
			if (takers.size() > 0) {
				taker = (SaleGroupMemberLineVO) takers.get(0);
			}
			if (taker == null){
				throw new BfpException("未找到对应的拓客人员,请核实!");
			}
		}
		// Only the first character of the customer name is compared, as a LIKE prefix.
		List oldUserList  = (List)this.getBfpDao().findByHQL(oldUserHql, new Object[]{projectId, filingId, customerName.substring(0, 1)+"%", telphone});
		String callCustomerTakeLook = SystemParametersUtil.getInstance().getValue("callCustomerTakeLook");
		// When the callCustomerTakeLook parameter is "1", an audited opportunity for this phone
		// that has no filing and whose obtain type is opportunity type 1 is reused.
		if(oldUserList!=null&&oldUserList.size()==0&&StringUtils.isNotEmpty(callCustomerTakeLook)&&callCustomerTakeLook.equals("1")){
			//如果电话后期重新报备，按照原始机会类型(渠道)，则销售机会挂靠
			oldUserHql = "from SaleOpporunityVO vo where (vo.project.oid is null or vo.project.oid =?) " +
					"and vo.filingId is null and vo.customer.officeTel=? and vo.status=3 and vo.obtainType.getOpportunityType=1 ";
			oldUserList  = (List)this.getBfpDao().findByHQL(oldUserHql, new Object[]{projectId, telphone});
		}
		if (oldUserList != null && oldUserList.size() > 0) {
			
			saleOpporunityVO = (SaleOpporunityVO) oldUserList.get(0);
			saleOpporunityVO.setOprStatus((short) 2);
			saleOpporunityVO.setSales(staff);
			saleOpporunityVO.setSaleGroup(group);
			//更新拓客人员
			if(taker!=null){
				Set unionSales = new HashSet();
				unionSales.add(taker.getProjectStaff());
				saleOpporunityVO.setUnionSales(unionSales);
				saleOpporunityVO.setUnionSaleStr(taker.getProjectStaff().getName()+"["+taker.getParent().getName()+"]");
			}
			// For a single-group take-look, an unaudited opportunity gets its first and last
			// contact dates. An already audited one from the same filing is a repeat take-look and
			// is refused. Multi-group take-looks ("1") skip both.
			if(StringUtils.isEmpty(manyTakes) || !manyTakes.equals("1")){
				if(saleOpporunityVO.getStatus()!=3){
					//如果已审核判断同次报备是否重复带看，非同一次报备可以多次带看
					saleOpporunityVO.setFirstDate(takeLookDate);
					saleOpporunityVO.setLastcontactDate(new Timestamp(System.currentTimeMillis()));
				}else if(StringUtils.isNotEmpty(saleOpporunityVO.getFilingId()) && saleOpporunityVO.getFilingId().equals(filingId) && saleOpporunityVO.getStatus()==3){
					throw new BfpException("该客户已带看,不允许重复带看！");
				}
			}
			saleOpporunityVO.setStatus((short) 3);
			// A reused opportunity that has no filing is attached to this filing, and its first
			// date becomes this take-look date.
			if(StringUtils.isEmpty(saleOpporunityVO.getFilingId()) && 
					StringUtils.isNotEmpty(callCustomerTakeLook) && callCustomerTakeLook.equals("1")){
				saleOpporunityVO.setFilingId(filingId);
				saleOpporunityVO.setFirstDate(takeLookDate);
			} 
			
			saleOpporunityVO.setRequirement(requirement);
			String saleChannelSql = " from SaleChannelVO vo where vo.name=?";
			List saleChannelList = this.getBfpDao().findByHQL(saleChannelSql, new Object[]{cannelName});
			if(saleChannelList!=null&&saleChannelList.size()>0){
				saleOpporunityVO.setSaleChannel((SaleChannelVO)saleChannelList.get(0));
			}else{
				// An unknown channel name creates a channel coded "qd-" plus the last four
				// characters of the generated oid. It is then re-read so a mapped entity can be
				// assigned.
				String scOid = StringUtils.gennerateCode();
				this.getBfpDao().executeBySQL("INSERT INTO TSALECHANNEL ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid]) VALUES ('"+scOid+"', 'qd-"+scOid.substring(scOid.length()-4, scOid.length())+"', '"+
						sqlText(cannelName)+"', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '"+sqlText(saleOpporunityVO.getCompany().getOid())+"');", null);
				saleChannelSql = " from SaleChannelVO vo where vo.name=?";
				saleChannelList = this.getBfpDao().findByHQL(saleChannelSql, new Object[]{cannelName});
				if(saleChannelList!=null&&saleChannelList.size()>0){
					saleOpporunityVO.setSaleChannel((SaleChannelVO)saleChannelList.get(0));
				}
			}
			saleOpporunityVO.setHandler(this.getUser().getStaffName());
			saleOpporunityVO.setIntroducer(cannelUser);
			
			CustomerVO customerVO = saleOpporunityVO.getCustomer();
			
			customerVO.setName(customerName);
			if (!StringUtils.isEmpty(certificateID)) {
				customerVO.setCertificateID(certificateID);
			}
			if (!StringUtils.isEmpty(certificateAddress)) {
				customerVO.setCertificateAddress(certificateAddress);
			}
			customerVO.setStatus((short) 3);
			customerVO.setOprStatus((short) 2);
			customerVO.setCannelFiling(true);//更新渠道客户标志
			
			// With the complete-mobile setting, the customer takes the full phone and the name
			// supplied at take-look time.
			if(ps2.isReportNeedCompleteMobile()){
				customerVO.setOfficeTel(newPhoneNum);
				customerVO.setName(newUserName);
			}
			/**
			 * 更新售楼阶段
			 */
			saleOpporunityVO.setOpporunitySalePhase((short) 2);
			// The first opportunity level whose remark contains the tag is used. If none matches,
			// the level is left unchanged.
			String opporunityLevelHql = "from OpporunityLevelVO vo where vo.remark like '%"+tagName+"%'";
			List opporunityLevelList = this.getBfpDao().findByHQL(opporunityLevelHql, new Object[0]);
			if(opporunityLevelList!=null&&opporunityLevelList.size()>0){
				saleOpporunityVO.setOpporunityLevel((OpporunityLevelVO)opporunityLevelList.get(0));
			}
			
			saleOpporunityVO.setCustomer(customerVO);
			saleOpporunityVO.setAddInfo("Customer", customerVO);
			SaleOpporunityVO vo = (SaleOpporunityVO) this.save(saleOpporunityVO);
			
			if (vo == null) {
				throw new BfpException("报备失败！");
			}

			String scanerId = (String)conds.get("scanerId");
			if (!StringUtils.isEmpty(scanerId)) {
				List usersList = this.getBfpDao().findByHQL(" from UserVO UserVO where (UserVO.oid=? or UserVO.code=? "
						+ "or UserVO.staff.oid=? or UserVO.staff.code=?)", new Object[]{scanerId, scanerId, scanerId, scanerId});
				if (usersList.size() > 0) {
					UserVO user = (UserVO) usersList.get(0);
					
					SaleOpporunityTraceDomain traceDomain = (SaleOpporunityTraceDomain) this
							.getDomain("SaleOpporunityTrace");
					// 销售机会，初始动态
					traceDomain.insertItemTrace(vo, vo, user, "渠道扫码带看");
				}
			}
			
			result.put("saleOpporunityOid", vo.getOid());
			
			//更新电话与客户姓名
			if(ps2.isReportNeedCompleteMobile()){
				// Writes the completed phone and name back to the filing so later comparisons use
				// them.
				this.getBfpDao().executeBySQL("Update TSALECANNELFILING Set FTELPHONE = '" + sqlText(newPhoneNum) + "',FCUSTOMERNAME = '" + sqlText(newUserName) + "' Where FFILINGID = '" + sqlText(saleOpporunityVO.getFilingId()) + "'", null);
			}
			
		} else { //新增
			String projectSql = " from ProjectVO vo where vo.oid=?";
			List projectList = this.getBfpDao().findByHQL(projectSql, new Object[]{projectId});
			if(projectList!=null&&projectList.size()>0){
				saleOpporunityVO.setProject((ProjectVO)projectList.get(0));
				saleOpporunityVO.setCompany(saleOpporunityVO.getProject().getCompany());
			}
			String comSql = " from CompanyVO vo where vo.oid=?";
			List comList = this.getBfpDao().findByHQL(comSql, new Object[]{projectId});
			// The company is used only when projectId matched no project, and the project is then
			// cleared.
			if(comList!=null&&comList.size()>0&&(projectList==null|| projectList.size()==0)){
				CompanyVO comVO = (CompanyVO)comList.get(0);
				saleOpporunityVO.setProject(null);
				saleOpporunityVO.setCompany(comVO);
			}
			
			// A new opportunity is refused if an audited opportunity already exists for this phone
			// in the project or with no project.
			List ls = this.getBfpDao().findBySQL("select s.foid from TSaleOpporunity s left join tcustomer c on c.foid=s.fcustomer where c.fofficeTel='"+sqlText(telphone)
					+"' and s.fstatus=3 and (s.fproject='"+sqlText(projectId)+"' or s.fproject is NULL) ");
			if(ls!=null&&ls.size()>0){
				ProjectVO p = (ProjectVO) saleOpporunityVO.getProject();
				if(p!=null){
					throw new BfpException(p.getName() + " 已存在【"+telphone+"】客户不可再次报备带看，请核实！");
				}else{
					throw new BfpException(" 已存在【"+telphone+"】客户不可再次报备带看，请核实！");
				}
				
			}
			saleOpporunityVO.setFilingId(filingId);
			saleOpporunityVO.setOprStatus((short) 1);
			saleOpporunityVO.setStatus((short) 3);
			saleOpporunityVO.setOpporunityType((short) 1);
			/**
			 * 售楼阶段：渠道报备为2，其余为1
			 */
			if(tagName.contains("渠道")){
				saleOpporunityVO.setOpporunitySalePhase((short) 2);
			}else{
				saleOpporunityVO.setOpporunitySalePhase((short) 1);
			}
			String visitTypeSql = " from FollowTypeVO vo where (vo.remark like '%"+tagName+"%')";
			List visitTypeList = this.getBfpDao().findByHQL(visitTypeSql, new Object[0]);
			if(visitTypeList!=null&&visitTypeList.size()>0){
				saleOpporunityVO.setObtainType((FollowTypeVO)visitTypeList.get(0));
			}else{
				// A missing follow type for the tag is created and re-read. Its remark holds the
				// tag so later lookups find it.
				String name = "渠道".equals(tagName)?"渠道带看":"线上报备";
				this.getBfpDao().executeBySQL("INSERT INTO TFOLLOWTYPE ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], [fCompanyOid], [FGETOPPORTUNITYTYPE]) VALUES ('"+
						StringUtils.gennerateCode()+"', 'gjfs_1004', '"+name+"', '"+tagName+"', '2020-02-07 15:32:19.733', '2020-03-23 20:44:58.097', '_DefaultUserOID001', '3', '_DefaultCompanyOId', '2');", null);
				visitTypeSql = " from FollowTypeVO vo where (vo.remark like '%"+tagName+"%')";
				visitTypeList = this.getBfpDao().findByHQL(visitTypeSql, new Object[0]);
				if(visitTypeList!=null&&visitTypeList.size()>0){
					saleOpporunityVO.setObtainType((FollowTypeVO)visitTypeList.get(0));
				}
			}
			// For POS sources the obtain type is overridden with the follow type named "来访".
			if("POS".equals(srcCode)){
				visitTypeSql = " from FollowTypeVO vo where vo.name='来访'";
				visitTypeList = this.getBfpDao().findByHQL(visitTypeSql, new Object[0]);
				if(visitTypeList!=null&&visitTypeList.size()>0){
					saleOpporunityVO.setObtainType((FollowTypeVO)visitTypeList.get(0));
				}
			}
			
			saleOpporunityVO.setFirstDate(takeLookDate);
			saleOpporunityVO.setRequirement(requirement);
			String saleChannelSql = " from SaleChannelVO vo where vo.name=?";
			List saleChannelList = this.getBfpDao().findByHQL(saleChannelSql, new Object[]{cannelName});
			if(saleChannelList!=null&&saleChannelList.size()>0){
				saleOpporunityVO.setSaleChannel((SaleChannelVO)saleChannelList.get(0));
			}else{
				String scOid = StringUtils.gennerateCode();
				this.getBfpDao().executeBySQL("INSERT INTO TSALECHANNEL ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid]) VALUES ('"+scOid+"', 'qd-"+scOid.substring(scOid.length()-4, scOid.length())+"', '"+
						sqlText(cannelName)+"', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '"+sqlText(saleOpporunityVO.getCompany().getOid())+"');", null);
				saleChannelSql = " from SaleChannelVO vo where vo.name=?";
				saleChannelList = this.getBfpDao().findByHQL(saleChannelSql, new Object[]{cannelName});
				if(saleChannelList!=null&&saleChannelList.size()>0){
					saleOpporunityVO.setSaleChannel((SaleChannelVO)saleChannelList.get(0));
				}
			}
			
			saleOpporunityVO.setSales(staff);
			saleOpporunityVO.setSaleGroup(group);
			if (taker != null) {
				Set unionSales = new HashSet();
				unionSales.add(taker.getProjectStaff());
				saleOpporunityVO.setUnionSales(unionSales);
				saleOpporunityVO.setUnionSaleStr(taker.getProjectStaff().getName()+"["+taker.getParent().getName()+"]");
			}
			saleOpporunityVO.setVoucherDate(new Date(System.currentTimeMillis()));
			saleOpporunityVO.setHandler(getUser().getStaffName());
			saleOpporunityVO.setIntroducer(cannelUser);
			String opporunityLevelHql = "from OpporunityLevelVO vo where vo.remark like '%"+tagName+"%'";
			List opporunityLevelList = this.getBfpDao().findByHQL(opporunityLevelHql, new Object[0]);
			if(opporunityLevelList!=null&&opporunityLevelList.size()>0){
				saleOpporunityVO.setOpporunityLevel((OpporunityLevelVO)opporunityLevelList.get(0));
			}
			
			saleOpporunityVO.setCreator(getUser());
			CustomerVO customerVO = null;
			// An audited customer with the same name and phone is reused. If loading it fails, a
			// new customer is created instead.
			List lists = this.getBfpDao().findBySQL("select foid oid from tcustomer where fname='"+sqlText(customerName)+"' and fOfficeTel='"+sqlText(telphone) +"' and fstatus = 3", true);
			if(lists!=null&&!lists.isEmpty()){
				Map m = (Map) lists.get(0);
				try {
					customerVO = (CustomerVO) this.findByPrimaryKey("CustomerVO", m.get("oid").toString());
					customerVO.setOprStatus((short) 2);
				} catch (Exception e) {
					customerVO =  new CustomerVO();
					customerVO.setOprStatus((short) 1);
				}
			}else{
				customerVO =  new CustomerVO();
				customerVO.setOprStatus((short) 1);
			}
			
			List customerCategorys = this.getBfpDao().findByHQL(" from CustomerCategoryVO vo where vo.remark like '%"+tagName+"%'", new Object[0]);
			if(customerCategorys!=null&&customerCategorys.size()>0){
				customerVO.setCustomerCategory((CustomerCategoryVO)customerCategorys.get(0));
			}
			
			customerVO.setName(customerName);

			if (!StringUtils.isEmpty(certificateID)) {
				customerVO.setCertificateID(certificateID);
			}
			if (!StringUtils.isEmpty(certificateAddress)) {
				customerVO.setCertificateAddress(certificateAddress);
			}
			
			customerVO.setStatus((short) 3);
			
			customerVO.setCustomerType((short) 1);
			String province = (String) conds.get("province");
			if(!StringUtils.isEmpty(province)){
				String sql2 = " from CustomerProvinceVO vo where vo.name like ?";
				lists = this.getBfpDao().findByHQL(sql2, new Object[]{province+"%"});
				if(lists!=null&&lists.size()>0){
					customerVO.setLiveRegionProvince((CustomerProvinceVO)lists.get(0));
				}else{
					this.getBfpDao().executeBySQL("INSERT INTO TCustomerProvince ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], [fCompanyOid]) VALUES ('"+
							StringUtils.gennerateCode()+"', '"+new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())+"', '"+sqlText(province)
							+"', '', '2020-02-07 15:32:19.733', '2020-03-23 20:44:58.097', '_DefaultUserOID001', '3', '_DefaultCompanyOId');", 
							null);
					sql2 = " from CustomerProvinceVO vo where vo.name like ?";
					lists = this.getBfpDao().findByHQL(sql2, new Object[]{province+"%"});
					if(lists!=null&&lists.size()>0){
						customerVO.setLiveRegionProvince((CustomerProvinceVO)lists.get(0));
					}
				}
				
				String city = (String) conds.get("city");
				if(!StringUtils.isEmpty(city)){
					sql2 = " from CustomerCityVO vo where vo.name like ?";
					lists = this.getBfpDao().findByHQL(sql2, new Object[]{city+"%"});
					if(lists!=null&&lists.size()>0){
						customerVO.setLiveRegionCity((CustomerCityVO)lists.get(0));
					}else{
						this.getBfpDao().executeBySQL("INSERT INTO TCustomerCity ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], [fCompanyOid]) VALUES ('"+
								StringUtils.gennerateCode()+"', '"+new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())+"', '"+sqlText(city)
								+"', '', '2020-02-07 15:32:19.733', '2020-03-23 20:44:58.097', '_DefaultUserOID001', '3', '_DefaultCompanyOId');", 
								null);
						sql2 = " from CustomerCityVO vo where vo.name like ?";
						lists = this.getBfpDao().findByHQL(sql2, new Object[]{city+"%"});
						if(lists!=null&&lists.size()>0){
							customerVO.setLiveRegionCity((CustomerCityVO)lists.get(0));
						}
					}
				}
			}
			
		
			// This broader lookup, by remark or name, overrides the category set above whenever it
			// finds one.
			String customerCategorySql = " from CustomerCategoryVO vo where (vo.remark like '%"+tagName+"%' or vo.name like '%"+tagName+"%')";
			List customerCategoryList = this.getBfpDao().findByHQL(customerCategorySql, new Object[0]);
			if(customerCategoryList!=null&&customerCategoryList.size()>0){
				customerVO.setCustomerCategory((CustomerCategoryVO)customerCategoryList.get(0));
			}

			if (StringUtils.isNotEmpty(telphone)) {
				String remark = "";
				// A comma-separated phone is spread over the fields in order: office, mobile,
				// home, then the rest joined into the remark. For example, "a,b,c,d,e" gives the
				// remark "d,e".
				String[] telphones = telphone.split(",");
				customerVO.setOfficeTel(telphones.length >= 1?telphones[0]:"");//办公电话
				customerVO.setMobile(telphones.length >= 2?telphones[1]:"");
				customerVO.setHomeTel(telphones.length >= 3?telphones[2]:"");
				if(telphones.length>3){
					for (int j = 3; j < telphones.length; j++) {
						remark = remark + telphones[j]+",";
					}
					remark = remark.substring(0, remark.length()-1);
				}
				customerVO.setRemark(remark);
				if(ps2!=null&&ps2.isReportNeedCompleteMobile()){
					customerVO.setOfficeTel(newPhoneNum);
					customerVO.setName(newUserName);
				}
			}

			customerVO.setSex(sex);

			if(projectList!=null&&projectList.size()>0){
				customerVO.setProject((ProjectVO)projectList.get(0));
				customerVO.setCompany(customerVO.getProject().getCompany());
			}
			if(comList!=null&&comList.size()>0&&(projectList==null||projectList.size()==0)){
				CompanyVO comVO = (CompanyVO)comList.get(0);
				customerVO.setProject(null);
				customerVO.setCompany(comVO);
			}
		
			// staff cannot be null here because the resolution above throws when no salesperson is
			// found.
			List users = this.getBfpDao().findByHQL(" from UserVO UserVO where UserVO.staff.oid='" + staff.getOid() + "'");
			if (users != null && !users.isEmpty()) {
				UserVO user=(UserVO) users.get(0);
				customerVO.setCreator(user);
			}
			customerVO.setCannelFiling(true);//渠道客户
			
			/**
			 * 扫码
			 */
			String scanerId = (String)conds.get("scanerId");
			UserVO user =null;
			if (!StringUtils.isEmpty(scanerId)) {
				List usersList = this.getBfpDao().findByHQL(" from UserVO UserVO where (UserVO.oid=? or UserVO.code=? " 
						+ "or UserVO.staff.oid=? or UserVO.staff.code=?)", new Object[]{scanerId, scanerId, scanerId, scanerId});
				// A matching scanning user becomes the opportunity's creator and is also the user
				// on the trace recorded after saving.
				if (usersList.size() > 0) {
					 user = (UserVO) usersList.get(0);
					saleOpporunityVO.setCreator(user);
				}
			}
			saleOpporunityVO.setCustomer(customerVO);
			saleOpporunityVO.setAddInfo("Customer", customerVO);
			SaleOpporunityVO vo = (SaleOpporunityVO) this.save(saleOpporunityVO);
			
			if (vo == null) {
				throw new BfpException("报备失败！");
			}
			if (!StringUtils.isEmpty(scanerId)) {
				if(user!=null){
					SaleOpporunityTraceDomain traceDomain = (SaleOpporunityTraceDomain) this
							.getDomain("SaleOpporunityTrace");
					// 销售机会，初始动态
					traceDomain.insertItemTrace(vo, vo, user, "渠道扫码带看");
				}
			}
			
			result.put("saleOpporunityOid", vo.getOid());
			
			//更新电话与客户姓名
			if(ps2!=null&&ps2.isReportNeedCompleteMobile()){
				this.getBfpDao().executeBySQL("Update TSALECANNELFILING Set FTELPHONE = '" + sqlText(newPhoneNum) + "',FCUSTOMERNAME = '" + sqlText(newUserName) + "' Where FFILINGID = '" + sqlText(filingId) + "'", null);
			}
			//记录带看时间
			this.getBfpDao().executeBySQL("Update TSALECANNELFILING Set FTAKELOOKTIME = GetDate() Where FFILINGID = '" + sqlText(filingId) + "'", null);
			//日志
			vo.setAddInfo("old_oprStatus", (short) 1);
			MntLogAspect soLog = new MntLogAspect();
			soLog.log(this.getLoginNo(), "save", vo);
		}
	}
		
		getBfpDao().findBySQL("select fprojectStaff oid from TSALEGROUPMEMBERLINE GROUP BY fprojectStaff",true);
		if(saleOpporunityVO!=null && saleOpporunityVO.getSales()!=null){
			StringBuilder  sb = new StringBuilder();
			String soid = saleOpporunityVO.getSales().getOid();
			// The assigned salesperson is notified only when they have pending new channel
			// customers.
			int count = getSaleOpporunityNumber("newQuDaoCustomer", soid);
			if(count>0){
				sb.append(soid).append(",");
			}
			if(sb.length()>0){
				List receiverList = getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 and staff.oid in ('"+sb.substring(0, sb.length()-1).replaceAll(",", "','")+"')");
				if(receiverList!=null&&!receiverList.isEmpty()){
					MessageCenter.sendBiz(getUser(), receiverList,
							"你有渠道确访客户，请尽快完善客户信息！",
							"mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=newQuDaoCustomer%26nodeCode=BFPID000000LZ90002$SaleOpporunity%26encoding=utf-8", PushRange.newQuDaoCustomer);
				}
			}
		}
		return result;
	}

	/**
	 * Escapes single quotes by doubling them for SQL string literals. A null input returns null.
	 */
	private static String sqlText(Object value) {
		return value == null ? null : value.toString().replace("'", "''");
	}

}
