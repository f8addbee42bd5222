package org.evlaren.messagecenter.engine.webservice.domain;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class RIMSaleDomain extends WSBaseDomain {

	/*
	 * Builds and runs the paged rent-payment report query from the given filter values.
	 * Single quotes in filter values are doubled so they stay inside the SQL string literals.
	 */
	public Map findRentPayReportInfoPage(String company, String project, String building, String room, String cusName, String moneyName,
			String availableDate_XY, String availableDate_DY, String salegroup, String saler,String customerCategory,
			String billType, String jsfs, String account, String subStatus, String payer,String voucherType, Map conds, int pageSize, int page)
			throws BfpException {
		String companyoid = "";
		String projectOid = "";
		String building1 = "";
		String room1 = "";
		String cusName1 = "";
		String feeNames = "";
		String signDate1 = "";
		String signDate2 = "";
		

		
		String salegroupcond = "";
		String customerCategorycond="";
		String salercond = "";
		String voucherTypeStr="";
		

		String billTypeStr = "";
		String jsfsStr = "";
		String accountStr = "";
		String subStatusStr = "";
		if (!StringUtils.isEmpty(company)) {
			companyoid = " and  p.fCompanyOid ='" + company.replace("'", "''") + "' ";
		}
		
		if (!StringUtils.isEmpty(project)) {
			projectOid = " and  p.foid='" + project.replace("'", "''") + "' ";
		}
		if (!StringUtils.isEmpty(building)) {
			building1 = " and   room.FBUILDING in "
					+ StringUtils.commaStrToSqlInValue(building);
		}

		if (!StringUtils.isEmpty(room)) {
			room1 = " and room.FNAME like'%" + room.replace("'", "''") + "%' ";
		}
		if (!StringUtils.isEmpty(cusName)) {
			cusName1 = " and ((cus.FNAME like '%"
					+ cusName.replace("'", "''")
					+ "%' ) or (skd.FcurrentAccountName like '%"
					+ cusName.replace("'", "''")
					+ "%' ) ) ";
		}
		
		if (!StringUtils.isEmpty(moneyName)) {
			feeNames = "   and wl.Fmoneyname in ('"
					+ moneyName.replace("'", "''").replaceAll(",", "','")
					+ "') ";
		}
		java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
		String dateString = date.toString();
		if (!StringUtils.isEmpty(availableDate_XY)) {

			signDate1 = "  and skd.Fvoucherdate >= '" + availableDate_XY.replace("'", "''") + "'";
		}

		if (!StringUtils.isEmpty(availableDate_DY)) {

			signDate2 = " and skd.Fvoucherdate  <='"
					+ availableDate_DY.replace("'", "''") + "'";
		}
		if (salegroup != null && !"".equals(salegroup)) {
			salegroupcond = " and  saleOppr.FSALEGROUP = '" + salegroup.replace("'", "''") + "'";
		}
		if (saler != null && !"".equals(saler)) {
			salercond = " and sign.fsaleMan in (select fprojectStaff from TSALEGROUPMEMBERLINE where foid='" + saler.replace("'", "''") + "') ";
		}
		if (customerCategory != null && !"".equals(customerCategory)){
			customerCategorycond = " and  cus.FCUSTOMERCATEGORY = '" + customerCategory.replace("'", "''") +"'";
		}
		if(billType != null && !"".equals(billType)){
			billTypeStr = " and  skd.fbillType = '"+billType.replace("'", "''") +"' ";
		}
		if(jsfs != null && !"".equals(jsfs)){
			jsfsStr = " and  skd.fbalanceMode = '" + jsfs.replace("'", "''") +"'";
		}
		if(account != null && !"".equals(account)){
			accountStr = " and  skd.fbankAccount = '" + account.replace("'", "''") +"'";
		}
		if(subStatus != null && !"".equals(subStatus)){
			subStatusStr = " and sign.fstatus='"+ subStatus.replace("'", "''") +"'";
		}
		if(!StringUtils.isEmpty(voucherType)){
			voucherTypeStr = " and book.fmclassOid='"+voucherType.replace("'", "''")+"'";
		}
		String brand = (String)conds.get("brand");
		String brandCond = StringUtils.isEmpty(brand)?"":(" and sign.fmanageBrand like '%"+brand.replace("'", "''")+"%'");
		String brandType = (String)conds.get("brandType");
		String brandTypeCond = StringUtils.isEmpty(brandType)?"" : (" and sign.fbrandType = '"+brandType.replace("'", "''")+"'");
		String contractType = (String)conds.get("contractType");
		String contractTypeCond = StringUtils.isEmpty(contractType)?"" : (" and sign.fcontractType = '"+ contractType.replace("'", "''") +"'");
		String rentPropertyType = (String)conds.get("propertyType");
		String rentPropertyTypeCond = StringUtils.isEmpty(rentPropertyType)?"" : (" and yt.fallname like '%"+rentPropertyType.replace("'", "''") +"%'");
		String select="SELECT isnull(sign.fmanageBrand,sj.fmanageBrand) brand,isnull(bt.fname,bt2.fname) brandType,isnull(yt.fallName,yt2.fallName) propertyType, "
				+ "contractType=isnull(con.fname, ''),isnull(st.tname,st2.tname) as salesDesc,pj.fname as billType,skd.FcollectingBank bank,bankAccount.faccount as account, "
				+ "book.fmclassoid,wl.foid oid , mone.fname moneyName, convert(date,skd.Fvoucherdate,23)   payDate,wl.FNOWPAYMENT as nowPayment,yg.tname, "
				+ "case when ( skd.FvoucherID is null ) then '' else skd.FvoucherID end as skdh,   sign.foid signOid ,g.fcode gcode ,p.fcode projectcode,skd.entityoid cusOid,"
				+ "room.foid roomOid,\tisnull(room.fname,'') room,"
				+ "p.fname projectName,book.fmclassnameoid,   skd.FMODENUM,js.fname as jsfs,   isnull(cus.fname,kh.fname) as cusName,isnull(cus.flinktel,kh.flinktel) fofficetel,skd.foid as skdid,\tbui.fname building,bui.fcode buildingcode,  "
				+ "  case fmclassoid when 'A_BookingVoucher' then '意向单' when 'SubscriptionUnsubscribe' then '退订单' else  '签约单' END AS VoucherNo,  skd.fremark as remark, sign.foid contractid, "
				+ "haveBackMoney=(select isnull(sum(fnowMoney),0.00) from ttransferMoneyLine where fparent=wl.foid)  ";
			String sql = "";
			String from = " FROM TFINANCECOLLECTMAKELine wl  inner JOIN TFINANCECOLLECTMAKE skd ON skd.foid=wl.fparent  inner JOIN TSERVICECOMEGOBOOK book ON book.foid=wl.FBOOKOID  "
							+ "LEFT JOIN TRECEIVABLEMONEY h ON book.fmclassnameoid=h.foid  LEFT JOIN Trentsignning sign ON sign.foid=h.entityoid  "
							+ "LEFT JOIN TORGUNIT g ON g.fOid = h.fCompanyOid LEFT JOIN TMENUMERATIONLITERAL pj ON pj.fid = skd.FBILLTYPE and FMENUMERATIONTYPE='890807031418902602'  "
							+ "LEFT JOIN TPROJECT p ON p.fOid = book.FPROJECT left join TSALEOPPORUNITY saleOppr on saleOppr.foid=sign.fSALEOPPORUNITY  "
							+ "left JOIN TCUSTOMER cus ON saleOppr.fcustomer = cus.foid  left JOIN TROOM room ON room.foid = wl.FHOURSEID left JOIN TBUILDING bui ON room.fBUILDING = bui.foid "
							+ "LEFT JOIN TSysCoreStaff yg ON skd.fgestor = yg.toid LEFT JOIN TBALANCEMODE js ON skd.FBALANCEMODE = js.foid LEFT JOIN TBANKACCOUNT bankAccount  ON skd.fbankAccount = bankAccount.foid  "
							+ "left join TMONEYNAME mone on mone.foid= wl.FmoneyName  "
							+ "LEFT JOIN TBrandType bt on bt.foid=sign.FBrandType  LEFT JOIN TRentPropertyType yt on yt.foid=sign.FRentPropertyType  "
							+ "LEFT JOIN TRENTCONTRACTTYPE con ON con.foid = sign.FCONTRACTTYPE LEFT JOIN TSysCoreStaff st ON sign.fsaleman = st.toid  "
							+ "LEFT JOIN TBOOKINGVOUCHER sub on sub.foid=book.fmclassNameoid  left join TSALEOPPORUNITY sj on sj.foid=sub.fSALEOPPORUNITY  "
							+ "left JOIN TCUSTOMER kh ON sj.fcustomer = kh.foid  LEFT JOIN TSysCoreStaff st2 ON sj.fsales = st2.toid  LEFT JOIN TBrandType bt2 on bt2.foid=sj.FBrandType  LEFT JOIN TRentPropertyType yt2 on yt2.foid=sj.FRentPropertyType ";
							
			String where = " where skd.fstatus in(2,3) and book.FInExpenseTyep=2 "
								+ companyoid
								+ projectOid
								+ building1
								+ room1
								+ cusName1
								+ signDate1
								+ signDate2
								+ feeNames
								+ salegroupcond
								+ salercond
								+ customerCategorycond
								+ billTypeStr
								+ jsfsStr
								+ accountStr
								+ voucherTypeStr
								+ brandCond
								+ brandTypeCond
								+ contractTypeCond
								+ rentPropertyTypeCond
								+ " and  p.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('"
								+ getUser().getCode() + "'))";
			sql = select + from + where;
			System.out.println(sql);
			Map result = new LinkedHashMap();
			List counts = getBfpDao().findBySQL("select count(*) " + from + where);
			int count = 0;
			if (counts != null && counts.size() > 0) {
				count = ((Number) ((List) counts.get(0)).get(0)).intValue();
			}
			result.put("totalNumber", count);
			sql = select + from + where;
			List rs = getBfpDao().findBySQLPage(sql, "projectcode,payDate desc", pageSize, page);
			result.put("rows", rs);
			return result;	
		}    
	      
	}
