package org.evlaren.crm.customer.domain;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.projectmanagement.crm.domain.ProjectSaleParameterDomain;
import org.evlaren.projectmanagement.crm.vo.CustomerKeepupValidDatesVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class SaleOpporunityDomain extends HdVoucherDomain implements ISaleOpporunityDomain {

	/**
	 * Copies payer records into TFINANCECOLLECTVOUCHER_PAY_INFO, then reassigns stale
	 * opportunities to public sale groups according to each keep-up setting. Errors in the payer
	 * copy are printed and do not stop the reassignment.
	 */
	public void autoUpdatePublicSaleGroup() throws BfpException,
			ParseException {
		
		//同步待收款客户信息
		try{
			 String tcv = "INSERT INTO TFINANCECOLLECTVOUCHER_PAY_INFO select oid fvoucherOid, OwnerNames fpayer,OwnerIDs fpayerId from TFINANCECOLLECTVOUCHER_VIEW where OwnerIDs "
			 		+ "not in (select fpayerId from TFINANCECOLLECTVOUCHER_PAY_INFO where fpayerId is not null)" ;
			 getBfpDao().executeBySQL(tcv, null);
			
			 String tsv = "INSERT INTO TFINANCECOLLECTVOUCHER_PAY_INFO select st.FSALEVOUCHEROID fvoucherOid,ISNULL(l.fnewName, l.fname) fpayer,l.fcertificateID fpayerID from "
					+ "TtransactionPropertyOwnerLine l LEFT JOIN tSaleTransaction st on st.foid=l.fparent where l.fcertificateID not in (select fpayerId from TFINANCECOLLECTVOUCHER_PAY_INFO where fpayerId is not null)";
			getBfpDao().executeBySQL(tsv, null);
		}catch(Exception e){
		  e.printStackTrace();
		}
		
		
		
		ProjectSaleParameterDomain domain = (ProjectSaleParameterDomain) getDomain("projectSaleParameter");
		domain.initial(this.getLoginNo());

		List lists = getBfpDao()
				.findByHQL(
						" from CustomerKeepupValidDatesVO where publicSaleGroup is not null");
		List publicSaleGroups = getBfpDao().findBySQL(
				"select g.fOid saleGroup,s.fOid sale,s.fprojectStaff staff from TSALEGROUPMEMBERLINE  s left join TSALEGROUP g on g.fOid=s.fParent where "
						+ "g.FPUBLICGROUP=1 and s.FPUBLICMEMBER=1 and g.fStatus=3;", true);

		// If there are no settings or no active public group members, nothing is reassigned and no
		// message is sent.
		if (lists == null || lists.isEmpty() || publicSaleGroups== null || publicSaleGroups.isEmpty()){
			return;
		}
		// Settings are processed in ascending "index" order. An opportunity moved by an earlier
		// setting is in the public group afterwards, so the FSALEGROUP<> filter excludes it from
		// later settings.
		CollectionUtils.sort(lists, "index", false);
		Map sales = new HashMap();
		Iterator it = publicSaleGroups.iterator();
		while (it.hasNext()) {
			Map item = (Map) it.next();
			// Only one member is kept per public group. If a group has several public members, the
			// last row read wins.
			sales.put(item.get("saleGroup"), item);
		}

		StringBuilder saleStaffs = new StringBuilder();
		Iterator it1 = lists.iterator();
		while (it1.hasNext()) {
			CustomerKeepupValidDatesVO setting = (CustomerKeepupValidDatesVO) it1
					.next();
			// Without a public group, a single space is used. That matches no map entry and no
			// real group oid.
			String publicGroup = setting.getPublicSaleGroup() != null ? setting
					.getPublicSaleGroup().getOid() : " ";
			Map salem = (Map) sales.get(publicGroup);
			String staff = (String) salem.get("staff");
			StringBuilder where = new StringBuilder(" and s.FSALEGROUP<> '"
					+ publicGroup + "' ");

			if (setting.getOpporunityLevel() != null
					&& !setting.getOpporunityLevel().isEmpty()) {
				where.append(" and s.FOPPORUNITYLEVEL in ('"
						+ CollectionUtils.toString(
								setting.getOpporunityLevel(), "oid").replaceAll(
								",", "','") + "') ");
			}
			// A customer type of 0 or less means no filter on customer type.
			if (setting.getCustomerType() > 0) {
				where.append(" and c.FCUSTOMERTYPE = "
						+ setting.getCustomerType());
			}
			if (setting.getCustomerCategory() != null
					&& !setting.getCustomerCategory().isEmpty()) {
				where
						.append(
								" and c.FCUSTOMERCATEGORY in ('"
										+ CollectionUtils.toString(
												setting.getCustomerCategory(),
												"oid").replaceAll(",", "','")
										+ "') ").toString();
			}
			if (setting.getProjectRange() != null
					&& !setting.getProjectRange().isEmpty()) {
				where.append(" and s.fproject in ('"
						+ CollectionUtils.toString(setting.getProjectRange(),
								"oid").replaceAll(",", "','") + "') ");
			}
			if (setting.getSaleChannel() != null
					&& !setting.getSaleChannel().isEmpty()) {
				where
						.append(" and s.FSALECHANNEL in ('"
								+ CollectionUtils.toString(setting
										.getSaleChannel(), "oid").replaceAll(
										",", "','") + "') ");
			}
			if (setting.getSaleGroups() != null
					&& !setting.getSaleGroups().isEmpty()) {
				where.append(" and s.FSALEGROUP in ('"
						+ CollectionUtils.toString(setting.getSaleGroups(),
								"oid").replaceAll(",", "','") + "') ");
			}
			// Example: with 30 valid days, opportunities whose last contact is more than 30 days
			// old, or that have no contact date, are selected.
			if (setting.getValidDays() > 0) {
				where
						.append("  and (DATEDIFF(DAY,s.FLASTCONTACTDATE,GETDATE())>"
								+ setting.getValidDays()
								+ " or s.FLASTCONTACTDATE is null)");
			} else if ("true".equals(SystemParametersUtil.getInstance()
					.getValue("ValidDaysAllowZero"))
					&& setting.getValidDays() == 0) {
				where
						.append(" and (DATEDIFF(DAY,s.FLASTCONTACTDATE,GETDATE())>=0 or s.FLASTCONTACTDATE is null)");
			} else {
				// A setting with no positive valid days (and no zero-day allowance) ends the whole
				// method here, not just this setting. Later settings are not processed and no
				// message is sent.
				return;
			}

			where
					.append(" and (select count(foid) from TRowNumber where FCustomer=s.foid and fstatus in (2,3))<=0 ");
			where
					.append(" and (select count(foid) from TCENTRALIZEDCHOOSEHOUSE where FSALEOPPORUNITY=s.foid and fstatus in (2,3))<=0 ");
			where
					.append(" and (select count(foid) from TSUBSCRIBEV where FSALEOPPORUNITY=s.foid and fstatus in (2,3))<=0 ");
			where
					.append(" and (select count(foid) from TSALECONTRACT where FSALEOPPORUNITY=s.foid and fstatus in (2,3))<=0 ");

			String sqlAfterDistributeLevel = setting
					.getAfterDistributeLevel() != null ? " ,FOPPORUNITYLEVEL = '"
					+ setting.getAfterDistributeLevel().getOid() + "' "
					: " ";

			// Only opportunities in status 3 or 8 within the setting's company are considered.
			String sql = "select s.foid oid from TSALEOPPORUNITY s left join TCustomer c on c.foid=s.fcustomer where s.fcompanyOid ='"
					+ setting.getParent().getCompany().getOid()
					+ "' and s.fstatus in (3,8) " + where;
			List list = getBfpDao().findBySQL(sql, true);
			if (list != null && !list.isEmpty()) {
				// Collects each notified staff oid once, comma-separated, for the message step.
				if (!saleStaffs.toString().contains(staff)) {
					saleStaffs.append(staff).append(",");
				}

				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String traceDate = sdf.format(new java.util.Date());
				String districtPeople = "NULL";
	            // With no logged-in staff, the distributing person is written as SQL NULL.
	            if (getUser() != null && getUser().getStaff() != null)
	            	districtPeople = "'" + getUser().getStaff().getOid() + "'";
					
				Iterator itt = list.iterator();
				while (itt.hasNext()) {
					Map ittem = (Map) itt.next();
					String oid = (String) ittem.get("oid");

					// Each insert is attempted on its own. A failure only prints the statement, so
					// the loop and the later updates still run.
					String insertSql = null;
					try {
						insertSql = "INSERT INTO TSALEOPPORUNITYTRACE ([fOid], [FSALEOPPORUNITY], [FTRACEDATE], [FTRACECONTENT], [FTRACEPEOPLE], [FIMAGES], [FVOICE], [FLOCATION], [FNEXTTRACECONTENT], [FNEXTTRACEDATE], [FISNORMALTRACE], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid], [FVOICETIME], [FTRACETYPENEW]) VALUES ('"
								+ StringUtils.gennerateCode() + "', '"
								+ oid
								+ "', '"
								+ traceDate
								+ "', '系统自动分配！', "
								+ districtPeople
								+ ", NULL, NULL, NULL, NULL, NULL, '0', '201905151C000000', '分配到共池客户', NULL, '"
								+ traceDate + "', '" + traceDate + "', '_DefaultUserOID001', '3', '_DefaultCompanyOId', NULL, NULL);";
						getBfpDao().executeBySQL(insertSql, null);
					} catch (Exception e) {
						System.out
								.println("SaleOpporunityDomian自动分配异常sql:"
										+ insertSql);
					}

					try {
						// Old project, salesman and group are read by subqueries before the
						// reassignment update runs.
						insertSql = "INSERT INTO TSALEOPPORUNITYDISTRIBUTE ([fOid], [FSALEOPPORUNITY], [FOLDPROJECT], [FOLDSALESMAN], [FDISTRIBUTEDATE], [FENDDATE], [FDISTRIBUTEPEOPLE], [FOLDSALEGROUP], [FNEWPROJECT], [FNEWSALEGROUP], [FNEWSALEMAN], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid]) VALUES ('"
								+ StringUtils.gennerateCode()
								+ "', '"
								+ oid
								+ "', "
								+ "(select top 1 fproject from TSALEOPPORUNITY where foid='"
								+ oid
								+ "'), "
								+ "(select top 1 fsales from TSALEOPPORUNITY where foid='"
								+ oid
								+ "'), '"
								+ traceDate
								+ "', NULL, "
								+ districtPeople
								+ ","
								+ "(select top 1 fsaleGroup from TSALEOPPORUNITY where foid='"
								+ oid
								+ "'),"
								+ " (select top 1 fproject from TSALEOPPORUNITY where foid='"
								+ oid + "'), '" + publicGroup + "', '" + staff
								+ "',  '自动分配到共池客户', '自动分配到共池客户', NULL, '" + traceDate
								+ "', '" + traceDate
								+ "', '_DefaultUserOID001', '3', '_DefaultCompanyOId');";

						getBfpDao().executeBySQL(insertSql, null);
					} catch (Exception e) {
						System.out
								.println("SaleOpporunityDomian自动分配异常sql:"
										+ insertSql);
					}

				}
				// 更新商机的销售信息
				String s = "Update sj Set sj.FOLDSALES = xsy.TNAME,sj.FOLDSALEGROUP = zb.fName,sj.FDISTRIBUTEMAN = '自动分配',sj.FDISTRIBUTETIME = getdate()  from TSALEOPPORUNITY sj Inner Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID "
						+ "Inner Join TSALEGROUP zb On sj.FSALEGROUP = zb.fOid where sj.foid in("
						+ sql + ") ";
				getBfpDao().executeBySQL(s, null);
				// Moves every matched opportunity to the public group and its public member. It
				// also sets the configured level when afterDistributeLevel is present.
				String changeSalesSql = "update TSALEOPPORUNITY set fsales='"
						+ staff + "',fsaleGroup='" + publicGroup + "'"
						+ sqlAfterDistributeLevel + " where foid in(" + sql
						+ ") ";

				getBfpDao().executeBySQL(changeSalesSql, null);

			}

			// 分配记录的归属公司与商机保持一致
			String ds = "update sd set fCompanyOid=s.fcompanyOid,fnewCompany=s.fcompanyOid  from TSALEOPPORUNITYDISTRIBUTE sd,TSaleOpporunity s where sd.fsaleOpporunity=s.foid ";
			getBfpDao().executeBySQL(ds, null);
		}

		// 发送消息
		if (saleStaffs.length() > 0) {
			// Each staff oid in the comma-separated list becomes a quoted item in the IN clause.
			List receivers = getBfpDao().findByHQL(
					" from UserVO where staff.oid in ('"
							+ saleStaffs
									.substring(0, saleStaffs.length())
									.replaceAll(",", "','") + "')");
			String url = "mainFrame.action?url=SaleOpporunity.action?operation=initial%26activitycode=SaleOpporunity%26messageType=newCustomer"
					+ "%26nodeCode=BFPID000000LFY0001$SaleOpporunity%26encoding=utf-8";
			MessageCenter
					.sendBiz(
							getUser(),
							receivers,
							"你今天有分配到共池的客户，请尽快查阅跟进！",
							url, PushRange.newCustomer);
		}
	}

	// 获取不同客户状态下的数量
	public Map getSaleOpporunityPageInfo(MQueryData queryData) throws BfpException{
		Map result = new HashMap();
	    QueryDomain queryDomain = (QueryDomain)this.getDomain("Query");
	    Object hd[] = queryDomain.genFindByCondHQL(queryData, true, false);
      String hql = (String)hd[0];
      List params = (List)hd[1];

      String countHql = "select count(distinct SaleOpporunityVO.oid) ";
		//去order子句
      int i = hql.length();
		if (hql.indexOf(" order by") != -1)
		{
		   i = hql.indexOf(" order by");
		}
		countHql = countHql + hql.substring(hql.indexOf(" from"), i);

		// 公共池客户数
		List num = getBfpDao().findByHQL(countHql + " and SaleOpporunityVO.saleGroup.publicGroup=1 and SaleOpporunityVO.opporunityType=1 ", params.toArray());
		Number count = (Number)num.get(0);
		result.put("publicGroupCount", count);
		// 获取预警
			String oids = getWarnSaleOpporunityOids();
			// Returns null rather than a partial map if the warning lookup gives null.
			if(oids == null)
				return null;

		num = getBfpDao().findByHQL(countHql + " and SaleOpporunityVO.oid in ('"+oids.replaceAll(",", "','")+"') ", params.toArray());
		count = (Number)num.get(0);
		result.put("warnCount", count);
		// 离职人员名下的客户数
		List num2 =getBfpDao().findByHQL(countHql + " and SaleOpporunityVO.sales.quit=2 ", params.toArray());
		count = (Number)num2.get(0);
		result.put("quitCount", count);

	    return result;
	}

	/**
	 * Uses the current user's staff oid. Without a user or staff, all groups are searched.
	 */
	public String getWarnSaleOpporunityOids() throws BfpException{
		String soid = (this.getUser() != null && this.getUser().getStaff() != null) ? this.getUser().getStaff().getOid() : null;
		return getWarnSaleOpporunityOids(soid);
	}

	public String getWarnSaleOpporunityOids(String soid) throws BfpException{
		String key = soid + "_WarnSaleOpporunityOidTime";
		if (this.getUser() != null) {
			Long t = (Long) this.getUser().getAddInfo(key);
			Long currentTime = System.currentTimeMillis();
			// 如果没有或超过1分钟才进行执行
			if (t != null && (currentTime - t) < 60000) {
				// The value read under this key is the timestamp stored above, returned as a
				// String.
				return (String) this.getUser().getAddInfo(key);
			}
		}
		String userWhere = " and s.fopporunityType=1 ";
		// With a staff oid, the search is limited to that staff's sale groups, and to their sales
		// when those exist.
		if(soid != null) {
			QueryHelper helper = QueryHelper.instance(this.getLoginNo());
			String sales = helper.getSaleOids(soid);
			String saleGroups = helper.getSaleGroupOids(soid);
			// This replaces the default opportunity type condition.
			userWhere = " and s.fsaleGroup in ('"+saleGroups.replaceAll(",", "','")+"')" ;
			// 有销售信息时只取其名下的客户，否则取全组下的客户
			if(!StringUtils.isEmpty(sales)) {
				userWhere += "and s.fsales in ('"+sales.replaceAll(",", "','")+"') ";
			}
		}
		StringBuilder oids = new StringBuilder();
		List lists = getBfpDao().findByHQL(" from CustomerKeepupValidDatesVO ");
		if (lists != null) {
			Iterator it = lists.iterator();
			while (it.hasNext()) {
				CustomerKeepupValidDatesVO setting = (CustomerKeepupValidDatesVO) it.next();
				String where = " and s.FSALEGROUP<> '" +(setting.getPublicSaleGroup() != null ? setting.getPublicSaleGroup().getOid() : " ")+"' ";
				if (setting.getOpporunityLevel() != null && !setting.getOpporunityLevel().isEmpty())
					where += " and s.FOPPORUNITYLEVEL in ('"+ CollectionUtils.toString(setting.getOpporunityLevel(), "oid").replaceAll(",", "','")+"') ";

				if (setting.getCustomerType() > 0)
					where += 	" and c.FCUSTOMERTYPE = " + setting.getCustomerType();
				if (setting.getCustomerCategory() != null && !setting.getCustomerCategory().isEmpty())
					where += " and c.FCUSTOMERCATEGORY in ('" + CollectionUtils.toString(setting.getCustomerCategory(), "oid").replaceAll(",", "','") + "') ";
				if (setting.getProjectRange() != null && !setting.getProjectRange().isEmpty())
					where += " and s.fproject in ('" + CollectionUtils.toString(setting.getProjectRange(), "oid").replaceAll(",", "','")+ "') ";
				if (setting.getSaleChannel() != null && !setting.getSaleChannel().isEmpty())
					where += " and s.FSALECHANNEL in ('" + CollectionUtils.toString(setting.getSaleChannel(), "oid").replaceAll(",", "','") + "') ";
				if (setting.getSaleGroups() != null && !setting.getSaleGroups().isEmpty())
					where += " and s.FSALEGROUP in ('" + 	CollectionUtils.toString(setting.getSaleGroups(), "oid").replaceAll(",", "','")+ "') ";
				// Values above 1000 are only printed and still used below.
				if (setting.getValidDays() > 1000){
					System.out.println(setting.getValidDays());
				}
				if (setting.getValidDays() > 0)
				{
					// 有效天数减一天再减去预警天数
					int time = setting.getValidDays()  - 1 - setting.getWarmDays();
					where += 	" and (DATEDIFF(DAY,s.FLASTCONTACTDATE,GETDATE())>" + time + " or s.FLASTCONTACTDATE is null)";
				}
				where += " and (select count(foid) from TRowNumber where FCUSTOMER=s.foid and fstatus in (2,3))<=0 ";
				where += " and (select count(foid) from TSUBSCRIBEV where FSALEOPPORUNITY=s.foid and fstatus in (2,3))<=0 ";
				String sql = "select s.foid oid from TSALEOPPORUNITY s left join TCustomer c on c.foid=s.fcustomer where s.fcompanyOid='"
						+ setting.getParent().getCompany().getOid()
						+ "' and s.fstatus=3 " + where + userWhere;
				List list = getBfpDao().findBySQL(sql, true);

				if (list == null || list.isEmpty())
					continue;

				Iterator itt = list.iterator();
				while (itt.hasNext()) {
					Map ittem = (Map) itt.next();
					String oid = (String) ittem.get("oid");
					// Skips oids that already appear in the joined text, because one opportunity
					// can match several settings. This is a substring check, not an exact match.
					if(!oids.toString().contains(oid))
						oids.append(oid).append(",");
				}
			}
		}
		// Drops the trailing comma, so "a,b," becomes "a,b". An empty builder yields an empty
		// string.
		String os = oids.length() > 0 ? oids.substring(0, oids.length()-1) : oids.toString();
		if (this.getUser() != null) {
			this.getUser().setAddInfo("WarnSaleOpporunityOid", os);
			this.getUser().setAddInfo("WarnSaleOpporunityOidTime", System.currentTimeMillis());
		}
		return os;
	}

}
