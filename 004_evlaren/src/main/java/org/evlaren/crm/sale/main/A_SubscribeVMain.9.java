package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.EquityMenLineVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 认购单实现类
 * 
 */
@SuppressWarnings("all")
public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain {
	
	/** 按选中的客户联系人及股权人生成产权人明细 **/
	public void intoWnerDetailsByList() throws BfpException {
		// Both passes below read the same selected oids. The first matches them against customer
		// contact lines and the second against equity holder lines, so each oid only produces rows
		// from the table that actually holds it.
		this.setUiEvent(true);
		String oids = this.getParameter("oids");
		if(StringUtils.isEmpty(oids)){
			return;
		}
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		// The oids are escaped before being turned into an IN list, so a quote inside an id cannot
		// end the HQL string literal.
		String hql = new StringBuilder()
						.append("from CustomerContactLineVO where oid in ")
						.append(StringUtils.commaStrToSqlInValue(escapeSqlLiteral(oids))).toString();
		List <CustomerContactLineVO> list = this.findByHQL(hql);
		// New rows are numbered after the existing rows that are not deleted (status 3). For
		// example, two live rows and one deleted row give new rows indexes 3, 4 and so on.
		int index = 1;
		Collection lines = vo.getPropertyOwnerLine();
		if(lines != null && !lines.isEmpty()){
			for(Iterator it = lines.iterator(); it.hasNext();){
				IDetailValueObject valueObject = (IDetailValueObject) it.next();
				// 新增与修改的行数
				if(valueObject.getOprStatus() != 3)	index ++;
			}
		}
		if(list != null && !list.isEmpty()){
			List das = new ArrayList();
			for(CustomerContactLineVO cus : list){
				// The new row takes its model class from the property owner line's own class code,
				// so it is created like any other detail row of the voucher.
				PropertyOwnerLineVO line = (PropertyOwnerLineVO) createNewDetailValueObject(this.getMClass(new PropertyOwnerLineVO().getMClassCode()));
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				line.setIndex(index ++);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				// Status 1 marks the row as newly added, so it is inserted when the voucher is
				// saved and is counted in the rate split below.
				line.setOprStatus((short) 1);
				// This 100 is only an initial value. The rate split below overwrites it for every
				// live row.
				line.setRate(new BigDecimal(100));
				line.setName(cus.getName());
				line.setSex(cus.getSex());
				line.setCustomerType(cus.getCustomerType());
				line.setCertificate(cus.getCertificate());
				line.setCertificateType(cus.getCertificateType());
				line.setMobile(cus.getMobile());
				line.setLinkTel(cus.getLinkTel());
				line.setAddress(cus.getAddress());
				line.setCertificateAddress(cus.getCertificateAddress());
				line.setArtificialPerson(cus.getArtificialPerson());
				line.setTaxAddressTel(cus.getTaxAddressTel());
				line.setBankAccount(cus.getBankAccount());
				line.setCustomerContactOid(cus.getOid());
				line.setLicense(cus.getLicense());
				line.setParent(vo);
				das.add(line);
			}
			// The rows are appended to the existing collection, or a LinkedHashSet is created if
			// there is none, which keeps rows in insertion order. The last live row in that order
			// takes the rounding remainder.
			if(vo.getPropertyOwnerLine() != null){
				vo.getPropertyOwnerLine().addAll(das);
			} else {
				Set set = new LinkedHashSet();
				set.addAll(das);vo.setPropertyOwnerLine(set);
			}
			// 进行均分率的处理
			Collection propertyOwners = vo.getPropertyOwnerLine();
			if(propertyOwners != null){
				// Ownership rates must add up to exactly 100. Every live row except the last gets
				// 100 / count rounded to a whole number (HALF_DOWN), and the last row gets
				// whatever remains. For example, 3 owners give 33, 33, 34, and 6 owners give 17
				// five times and 15 for the last.
				BigDecimal avg = BigDecimal.ONE, total = new BigDecimal("100");
				// Only statuses 0, 1 and 2 count as live. Deleted rows (status 3) keep their old
				// rate and take no share.
				int poCount = 0, poCount2 = 0;
				for(Iterator it = propertyOwners.iterator(); it.hasNext();){
					PropertyOwnerLineVO l = (PropertyOwnerLineVO)it.next();
					if(l.getOprStatus() == 1 ||
							l.getOprStatus() == 2 || l.getOprStatus() == 0){
						poCount ++;
					}
				}
				BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
				// When no row is live, avg stays 1 and the loop below assigns nothing.
				if(poCountB.compareTo(BigDecimal.ZERO) != 0){
					avg = total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
				}
				for(Iterator it = propertyOwners.iterator(); it.hasNext();){
					PropertyOwnerLineVO l = (PropertyOwnerLineVO)it.next();
					if(l.getOprStatus() == 1 ||
							l.getOprStatus() == 2 || l.getOprStatus() == 0){
						// The count is advanced before the comparison, so the test is true exactly
						// on the last live row. That row receives the remaining total.
						if(poCount == ++ poCount2){
							l.setRate(total); break;
						} else {
							l.setRate(avg);
							total = total.subtract(avg);
						}
					}
				}
			}
		}
		
		String hql2 = new StringBuilder()
						.append("from EquityMenLineVO where oid in ")
						.append(StringUtils.commaStrToSqlInValue(escapeSqlLiteral(oids))).toString();
		List <EquityMenLineVO> list2 = this.findByHQL(hql2);
		// Same numbering base as above, recounted after the customer contact rows have been added.
		int index2 = 1;
		Collection lines2 = vo.getPropertyOwnerLine();
		if(lines2 != null && !lines2.isEmpty()){
			for(Iterator it = lines2.iterator(); it.hasNext();){
				IDetailValueObject valueObject = (IDetailValueObject) it.next();
				// 新增与修改的行数
				if(valueObject.getOprStatus() != 3)	index2 ++;
			}
		}
		if(list2 != null && !list2.isEmpty()){
			List das = new ArrayList();
			for(EquityMenLineVO cus : list2){
				PropertyOwnerLineVO line = (PropertyOwnerLineVO) createNewDetailValueObject(this.getMClass(new PropertyOwnerLineVO().getMClassCode()));
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				line.setIndex(index ++);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setOprStatus((short) 1);
				line.setRate(new BigDecimal(100));
				line.setName(cus.getName());
				line.setSex(cus.getSex());
				line.setCustomerType(cus.getCustomerType());
				line.setCertificate(cus.getCertificate());
				line.setCertificateType(cus.getCertificateType());
				line.setMobile(cus.getMobile());
				line.setLinkTel(cus.getLinkTel());
				line.setAddress(cus.getAddress());
				line.setCertificateAddress(cus.getCertificateAddress());
				line.setArtificialPerson(cus.getArtificialPerson());
				line.setTaxAddressTel(cus.getTaxAddressTel());
				line.setBankAccount(cus.getBankAccount());
				line.setCustomerContactOid(cus.getOid());
				line.setLicense(cus.getLicense());
				line.setParent(vo);
				das.add(line);
			}
			if(vo.getPropertyOwnerLine() != null){
				vo.getPropertyOwnerLine().addAll(das);
			} else {
				Set set = new LinkedHashSet();
				set.addAll(das);vo.setPropertyOwnerLine(set);
			}
			// 进行均分率的处理
			Collection propertyOwners = vo.getPropertyOwnerLine();
			// Rates are split again over all live rows, including the equity holder rows just
			// added, so the earlier split is replaced.
			if(propertyOwners != null){
				BigDecimal avg = BigDecimal.ONE, total = new BigDecimal("100");
				int poCount = 0, poCount2 = 0;
				for(Iterator it = propertyOwners.iterator(); it.hasNext();){
					PropertyOwnerLineVO l = (PropertyOwnerLineVO)it.next();
					if(l.getOprStatus() == 1 ||
							l.getOprStatus() == 2 || l.getOprStatus() == 0){
						poCount ++;
					}
				}
				BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
				if(poCountB.compareTo(BigDecimal.ZERO) != 0){
					avg = total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
				}
				for(Iterator it = propertyOwners.iterator(); it.hasNext();){
					PropertyOwnerLineVO l = (PropertyOwnerLineVO)it.next();
					if(l.getOprStatus() == 1 ||
							l.getOprStatus() == 2 || l.getOprStatus() == 0){
						if(poCount == ++ poCount2){
							l.setRate(total); break;
						} else {
							l.setRate(avg);
							total = total.subtract(avg);
						}
					}
				}
			}
		}
		// The UI event always reports success, even when no matching rows were found.
		addInitData("returnValue", true); 
	}

	/** 签约日期的变动 **/
	public void changeSubDate() throws BfpException, ParseException {
		this.setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		// Only voucher type 2 derives a due signing date: the voucher date plus the project's
		// contract-days setting. Every other type returns an empty string.
		if(vo.getSaleVoucherType() == 2){
			ProjectSaleParameterVO projectSale = getProjectSaleParameter(vo);
			Date date2 = DateUtils.plusDay3(vo.getVoucherDate(), projectSale.getContractDate());
			vo.setShouldHandleDate(new java.sql.Date(date2.getTime()));
			Map map = new HashMap();
			map.put("shouldHandleDate", vo.getShouldHandleDate());
			addInitData("returnValue", Jacksons.toJson(map));
		} else {
			addInitData("returnValue", ""); 
		}
	}
	
	/** 单据日期的变动 **/
	public void changeVoucherDate() throws BfpException, ParseException {
		this.setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		String voucherDate = this.getParameter("voucherDate");
		if(!StringUtils.isEmpty(voucherDate)){
			// The parameter must be in yyyy-MM-dd format. Any other format throws ParseException
			// to the caller.
			Date vd = new SimpleDateFormat("yyyy-MM-dd").parse(voucherDate);
			vo.setVoucherDate(new java.sql.Date(vd.getTime()));
		}
		// 由认购单转来时，按来源单的应签约日期更新按时签约标识
		if(vo.getSaleVoucherType() == 3 && "A_SubscribeV".equals(vo.getSrcMClassOid())){
			SubscribeVVO sub = null;
			try {
				sub = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", vo.getSrcVoucherOid());
				if(sub != null && vo.getShouldHandleDate() != null){
					vo.setSignOnTime(sub.getShouldHandleDate().getTime() >= vo.getVoucherDate().getTime());
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		addInitData("returnValue", "true"); 
	}
	
	/** 按属性返回候选列表：产权人候选或可选优惠 **/
	public List getOwnerLineList(String property, Page page) {
		if("ownerLineList".equals(property)){
			SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
			if(vo != null){
				// Without a sale opportunity customer there are no candidate owners, so the method
				// returns null rather than an empty list.
				if(vo.getSaleOpporunity() == null || vo.getSaleOpporunity().getCustomer() == null) return null;
				// The candidate list unions the customer's contact lines with the equity holder
				// lines of the linked voucher. When that voucher is absent, the second branch
				// filters on an empty parent id.
				String sql ="select line.foid oid, "
						+ "line.FNAME name,"
						+ "case line.fcustomerType when 1  then '个人' "
						+ "else '企业' end    customerType ,"
						// 证件类型
						+ "cerType.fName certificateType, "
						// 证件号码
						+ "line.fcertificate certificate, "
						// 手机号码
						+ "line.fmobile mobile,"
						// 固定电话
						+ "line.flinkTel linkTel"
						// 营业执照号
						+ ",line.flicense license"
						// 法人
						+ ",line.fartificialPerson artificialPerson  "
						+ "from tcustomerContactLine line  "
						+ "left join  tcertificateType cerType "
						+ "on line.fcertificateType=cerType.fOid  "
						+ "where fParent='"+escapeSqlLiteral(vo.getSaleOpporunity().getCustomer().getOid())+"' "
						+ " union all "
						+ " select line.foid oid, "
						+ "line.FNAME name,"
						+ "case line.fcustomerType when 1  then '个人' "
						+ "else '企业' end    customerType ,"
						// 证件类型
						+ "cerType.fName certificateType, "
						// 证件号码
						+ "line.fcertificate certificate, "
						// 手机号码
						+ " line.FMobile mobile,"
						// 固定电话
						+ "line.FLinkTel linkTel"
						// 营业执照号
						+ ",line.flicense license"
						// 法人
						+ ",line.fartificialPerson artificialPerson "
						+ " from TEQUITYMENLINE line "
						+ " left join  tcertificateType cerType "
						+ "on line.fcertificateType=cerType.fOid "
						+ " where fParent='"+(vo.getRowNumberVoucherID() == null ? "" : escapeSqlLiteral(vo.getRowNumberVoucherID().getOid()))+"'";
				
				Collection<PropertyOwnerLineVO> coll = vo.getPropertyOwnerLine();
				// Contacts already used by live owner rows are left out, so the same person cannot
				// be chosen twice. Because the filter is appended after the union, it applies to
				// the second branch.
				if(coll != null && !coll.isEmpty()){
					String oids = "";
					for(PropertyOwnerLineVO line : coll){
						if(line.getOprStatus() != 3 
							   && !StringUtils.isEmpty(line.getCustomerContactOid())) {
							oids += escapeSqlLiteral(line.getCustomerContactOid()) + ",";
						}
					}
					if(!"".equals(oids)){
						oids = oids.substring(0, oids.length() - 1);
						sql +=" and line.foid not in "+ StringUtils.commaStrToSqlInValue(oids);
					}
				}
				
				try {
					List list =  findBySQLMap(sql);
					return list;
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
		}else if("selectDiscountLine".equals(property)){
			SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
			// If reading the project sale parameters fails, daily discounts stay disabled.
			boolean enableDailyDiscount = false;
			ProjectSaleParameterVO ps;
			try {
				ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
				enableDailyDiscount = ps.isEnableDailyDiscount();
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
			

			// 由认购单转来时，按来源单的应签约日期更新按时签约标识
			if(vo.getSaleVoucherType() == 3 && "A_SubscribeV".equals(vo.getSrcMClassOid())){
				SubscribeVVO sub = null;
				try {
					sub = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", vo.getSrcVoucherOid());
					if(sub != null && vo.getShouldHandleDate() != null){
						vo.setSignOnTime(sub.getShouldHandleDate().getTime() >= vo.getVoucherDate().getTime());
					}
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
			if(vo != null){
				SimpleDateFormat formart = new SimpleDateFormat("yyyy-MM-dd");
				// A discount qualifies when it is active on the voucher date or on today's date. A
				// missing end date means it is open-ended. The dates are compared as yyyy-MM-dd
				// strings.
				String s = formart.format(vo.getVoucherDate() != null ? vo.getVoucherDate() : new Date(System.currentTimeMillis()));
				String c = formart.format(new Date());
				String discountTypeWhere = " and fdiscountType=1 ";
				String discountParamFilter = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("discountParamFilter")) ? "" : SystemParametersUtil.getInstance().getValue("discountParamFilter");
				String discountRemarkFilter = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("discountRemarkFilter")) ? "" : SystemParametersUtil.getInstance().getValue("discountRemarkFilter");
				String discountSqlFilter = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("discountSQLFilter")) ? "" : SystemParametersUtil.getInstance().getValue("discountSQLFilter");
				String filterSQL = "", paramFilterSQL = "",remarkFilterSQL ="", sqlFilterSQL = "";
				// The remark filter is built only when both system parameters are set. Discounts
				// whose remark does not contain the keyword always pass, and matching ones must
				// also meet the parameter and optional SQL filters.
				if(StringUtils.isNotEmpty(discountParamFilter) && StringUtils.isNotEmpty(discountRemarkFilter)){
					paramFilterSQL = 
							new StringBuilder()
								.append(" fdiscountParameter in (")
								.append(discountParamFilter)
								.append(") ")
								.toString();
					remarkFilterSQL = new StringBuilder()
										.append(" and ISNULL(dis.fRemark,'') like '%")
										.append(discountRemarkFilter)
										.append("%'")
										.toString();
					if(StringUtils.isNotEmpty(discountSqlFilter) && vo.getRoom() != null){
						// The placeholder 房号 in the configured SQL filter is replaced with a
						// condition on the current room.
						sqlFilterSQL = discountSqlFilter.replace("房号", 
							new StringBuilder(" and FROOM = '")
								.append(escapeSqlLiteral(vo.getRoom().getOid()))
								.append("'")
								.toString());
					}
					filterSQL = 
							new StringBuilder()
								.append(" and (Case When ")
									.append( paramFilterSQL)
									.append( remarkFilterSQL)
									.append(sqlFilterSQL)
									.append(" then 1")
								.append(" When ISNULL(dis.fRemark,'') not like '%")
									.append(discountRemarkFilter)
									.append("%' " )
									.append("then 1 else 0 End) = 1")
								.toString();
				}
				// Vouchers from these sources are not limited to discount type 1.
				if("SaleTransaction".equals(vo.getSrcMClassOid()) || "921305201407244201".equals(vo.getSrcMClassOid())){
					discountTypeWhere = " ";
				}
				// Only discounts with status 3 are offered.
				String where = " and dis.fstatus=3 "+discountTypeWhere+" and "
						+ "(('"+s+"'>=dis.fbeginDate and ('"+s+"'<=dis.fendDate or dis.fendDate is null)) "
						+ "or ('"+c+"'>=dis.fbeginDate and ('"+c+"'<=dis.fendDate or dis.fendDate is null))  ) ";
				
				if(vo.getProject() != null){
					where += " and dis.fproject='"+escapeSqlLiteral(vo.getProject().getOid())+"'";
				}
				if(!enableDailyDiscount){
					// 剔除日折扣实时计算
					where +=" and dis.fenableDiscountAmount <> 1 ";
				}
				String select = 
					" select dis.foid oid, dis.fconditionFormula conditionFormula," +
					"dis.fdiscountName name , dis.fcalculFormula_name calculFormulaName," +
					"dis.fcalculFormula calculFormula, " +
					"dis.fbeginDate beginDate ,dis.fendDate endDate," +
					"dis.fremark remark," +
					" case dis.fdiscountMethod when 1 then '总价优惠' when 2 then '单价优惠' when 3 then '打折'when 4 then '减点'when 5 then '自定义折扣' end discountMethod" ;
				// This branch returns general discounts (parameter 1) and parameter 4 discounts
				// that have a condition formula. The building (2) and room (3) branches are
				// unioned below.
				String sql = select +
					" from TDISCOUNTMANAGER dis " +
					"where  (fdiscountParameter=1 or (fdiscountParameter=4 and fconditionFormula is not null)) ";
				sql += where;
				// 默认全部查询
				if(StringUtils.isNotEmpty(discountParamFilter) && 
						(discountParamFilter.contains("1") || 
								discountParamFilter.contains("4") )){
					sql += filterSQL;
				}
				
				// Building-specific discounts apply only when the discount is linked to the room's
				// building.
				if(vo.getRoom() !=null && vo.getRoom().getBuilding() !=null){
					String where1 = where;
					where1 += " and 0 <> (select count(build.fBuildingOid) from " +
					" TDiscountManagerBuildingRel build " +
					" where build.fDiscountManagerOid=dis.foid and build.fBuildingOid='"+escapeSqlLiteral(vo.getRoom().getBuilding().getOid())+"') ";
					sql += " union all "+
						   select+
						   " from TDISCOUNTMANAGER dis " +
					 " where  fdiscountParameter=2 "+
					where1;
					if(StringUtils.isNotEmpty(discountParamFilter) && discountParamFilter.contains("2")){
						sql += filterSQL;
					}
				}
				// Room-specific discounts apply only when the discount is linked to this room.
				if(vo.getRoom() !=null){
					String where2 = where;
					where2 += " and 0 <> (select count(build.fRoomOid) from " +
					" TDiscountManagerRoomRel build " +
					" where build.fDiscountManagerOid=dis.foid and build.fRoomOid='"+escapeSqlLiteral(vo.getRoom().getOid())+"') ";
					sql +=" union all "+
						   select+
						   " from TDISCOUNTMANAGER dis " +
					" where fdiscountParameter=3 "+
					where2;
					if(StringUtils.isNotEmpty(discountParamFilter) && discountParamFilter.contains("4")){
						sql += filterSQL;
					}
					
				}
				
				Collection<AddDiscountLineVO> coll = vo.getAddDiscountLine();
				if(coll != null && !coll.isEmpty()){
					String oids = "";
					for(AddDiscountLineVO line : coll){
						if(line.getOprStatus() != 3 && line.getDiscountName() != null){
							oids += escapeSqlLiteral(line.getDiscountName().getOid()) + ",";
						}
					}
					if(!"".equals(oids)){
						oids = oids.substring(0, oids.length() - 1);
						// The whole union is wrapped in a subquery so that one NOT IN filter
						// removes discounts already added on live lines.
						sql = "select * from (" + sql + ") dd where dd.oid not in "+ StringUtils.commaStrToSqlInValue(oids);
					}
				}
				
				try {
					List list =  findBySQLMap(sql);
					// 进行公式解析处理
					ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
					engine.setLoginNo(this.getLoginNo());
					for(Iterator it = list.iterator(); it.hasNext();){
						Map item = (Map) it.next();
						String calculFormula = (String) item.get("calculFormula");
						// A calculation formula of "0" is kept without being evaluated.
						if("0".equals(calculFormula)){ 
							continue;
						}
						String conditionFormula = (String) item.get("conditionFormula");
						if(!StringUtils.isEmpty(conditionFormula)){
							// When a condition formula exists, the calculation is wrapped as
							// condition ? (calc) : 0, so an unmet condition evaluates to 0 and the
							// discount is dropped.
							calculFormula = conditionFormula+"?("+calculFormula+"):0";
						}
						// 有运算结果则保留不进行删除
						Number o = null;
						try {
							// 入口参数
							Map param = CollectionUtils.map()
									.put("roomVO", vo.getRoom())
									.put("subscribeVVO", vo)
									.put("customerVO", vo.getSaleOpporunity() == null ? null : vo.getSaleOpporunity().getCustomer())
									.put("saleOpporunityVO", vo.getSaleOpporunity())
									.get();
							o = (Number) engine.calExpression(calculFormula, param);
						} catch (Exception e){
						    o = null;
						}
						// Only a non-zero result keeps the discount. Null and zero results are
						// removed through the iterator.
						if(o != null && o.doubleValue() != 0){
							continue;
						}
						it.remove();
					}
					return list;
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/** 字符串常量中的单引号转义 **/
	private static String escapeSqlLiteral(String value) {
		// Single quotes are doubled for SQL string literals. For example, O'Neil becomes O''Neil.
		// Null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
