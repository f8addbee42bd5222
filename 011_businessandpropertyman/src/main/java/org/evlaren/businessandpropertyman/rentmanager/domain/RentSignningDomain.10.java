package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignReverseWHVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

public class RentSignningDomain extends
		PVoucherWithAttachmentDomain implements IRentSignningDomain {

	public static final String caculateReceiveMoney = "caculateReceiveMoney";

	/**
	 * 根据支付周期的频率，标准起始时间
	 */
	private Date getStandarBiginDate(final FeeStandLineVO pLine,
			final Date beginDate) {

		Calendar calendar = Calendar.getInstance();

		calendar.setTime(beginDate);

		final short unitTime = pLine.getUnitTime();

		final short cycle = pLine.getFeeStandardd().getDefaultPayCycle();

		final short cycleType = pLine.getCycleType();

		if (unitTime == 2) {

			if (cycle >= 1 && cycle <= 7 && cycleType == 2) {

				calendar.set(Calendar.DAY_OF_MONTH, calendar
						.getActualMinimum(Calendar.DAY_OF_MONTH));

			}

			if (cycle >= 8 && cycle <= 10) {

				calendar.set(Calendar.DAY_OF_MONTH, calendar
						.getActualMinimum(Calendar.DAY_OF_MONTH));

			}
		}

		if (unitTime == 3) {

			if ((cycle == 3 || cycle == 6 || cycle == 7) && cycleType == 2) {

				calendar.set(Calendar.DAY_OF_MONTH, calendar
						.getActualMinimum(Calendar.DAY_OF_MONTH));

			}

			if (cycle >= 8 && cycle <= 10) {

				final Calendar c = calStandarBeginDateByQuarter(calendar);

				calendar = c;

			}

		}

		if (unitTime == 4) {

			if (cycle == 7 && cycleType == 2) {

				calendar.set(Calendar.DAY_OF_MONTH, calendar
						.getActualMinimum(Calendar.DAY_OF_MONTH));

			}

			if (cycle == 10) {

				calendar.set(Calendar.MONTH, calendar.getActualMinimum(Calendar.MONTH));

				calendar.set(Calendar.DAY_OF_MONTH, calendar
						.getActualMinimum(Calendar.DAY_OF_MONTH));

			}

		}

		return new java.sql.Date(calendar.getTimeInMillis());

	}

	public List<RentSignningVO> findRentSignReverse(RentSignningVO contract)
			throws BfpException {
		if (contract.getBeforeContractID() != null) {
			String customWhere = new StringBuilder().append(
					" and RentSignningVO.oid='").append(
					contract.getBeforeContractID().getOid()).append("'")
					.toString();
			MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil
					._singleton().getBean("mQuerySchemeDomain");
			List rentlist = mQuerySchemeDomain.findByQueryScheme(getLoginNo(),
					"ValidRentSignningQuery", "751305271436441202", customWhere);
			return rentlist;
		} else
			return null;

	}

	public List<RentSignReverseWHVO> findRentSignRelet(RentSignningVO contract)
			throws BfpException {
		if (contract != null) {
			String customWhere = new StringBuilder().append(
					" and RentSignReverseWHVO.rentContract='").append(
					contract.getOid()).append("'").toString();
			MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil
					._singleton().getBean("mQuerySchemeDomain");
			List rentlist = mQuerySchemeDomain.findByQueryScheme(getLoginNo(),
					"RentSignReverseWHQuery", "751309210941366201",
					customWhere);
			return rentlist;
		} else
			return null;
	}

	public Map initialData(List argumentList) throws BfpException {
		long s = System.currentTimeMillis();
		Map map = new HashMap();

		for (int i = 0; (argumentList != null) && (i < argumentList.size()); i++) {
			List argument = (List) argumentList.get(i);
			MProperty property = (MProperty) argument.get(0);
			MQueryScheme queryScheme = (MQueryScheme) argument.get(1);
			if (map.containsKey(property)) {
				continue;
			}
			if (property.getCode().equals("company")) {
				Collection c = getAuthorizableCompany();
				if (c != null) {
					ArrayList ar = new ArrayList();
					if (c.contains(getCompany())) {
						ar.add(getCompany());
					}
					Iterator it = c.iterator();
					while (it.hasNext()) {
						CompanyVO companyVO = (CompanyVO) it.next();
						if (!(companyVO.equals(getCompany()))) {
							ar.add(companyVO);
						}
					}
					map.put(property, ar);
				}
			} else if (queryScheme != null) {
				MQueryData queryData = new MQueryData();
				Set mQueryDataParams = new HashSet();
				List conditons = queryScheme.getMQueryConditionList();

				for (int j = 0; (conditons != null) && (j < conditons.size()); j++) {
					MQueryCondition mQueryCondition = (MQueryCondition) conditons
							.get(j);
					if ((mQueryCondition.getExpression() == null)
							|| ("".equals(mQueryCondition.getExpression()))) {
						continue;
					}
					if ((mQueryCondition.getProcessComponent() == 2)
							&& (mQueryCondition.isHasNotBlank())) {
						continue;
					}
					MQueryDataParam mQueryDataParam = new MQueryDataParam();
					mQueryDataParam.setMQueryCondition(mQueryCondition);
					mQueryDataParam.setOperator(mQueryCondition
							.getOperatorType());
					mQueryDataParam.setValue(mQueryCondition.getExpression());

					mQueryDataParams.add(mQueryDataParam);
				}
				queryData.setMQueryScheme(queryScheme);
				queryData.setMQueryDataParams(mQueryDataParams);

				if (property.getCode().equals("project")) {
					String customWhere = "";
					int accrossProject = SaleManagementUtils
							.findProjectSaleParameter(getUser().getCompany()
									.getOid());
					if (accrossProject > 0) {
						String oids = SaleManagementUtils
								.getProjectAuthorizeOidsByStaff(getUser()
										.getStaff());
						if (!StringUtils.isEmpty(oids)) {
							customWhere = new StringBuilder().append(
									"  or ProjectVO.oid in ").append(oids)
									.toString();
						}
					}
					queryScheme.setValue("customWhere", new StringBuilder()
							.append(customWhere).append(
									" and (ProjectVO.tenantry=")
							.append(1)
							.append(")").toString());
				}

				QueryDomain queryDomain = (QueryDomain) BeanFactoryUtil
						._singleton().getBean("queryDomain");
				queryDomain.initial(getLoginNo());
				List queryList = queryDomain.findByCond(queryData);
				if ((queryList != null) && (!queryList.isEmpty())) {
					queryList.remove(queryList.size() - 1);
				}

				map.put(property, queryList);
			}
		}

		return map;
	}

	/**
	 * 撤销计算：把标记为待删除的应收款的备注清空
	 *
	 * @param oid 合同oid
	 * @throws BfpException
	 */
	public void cancelCalc(String oid) throws BfpException {
		String HQL = "update ReceivableMoneyVO vo set vo.remark=null where vo.remark='待删除' and  vo.entityOId=?";
		getBfpDao().executeByHQL(HQL, new Object[] { oid });
	}

	/**
	 * 计算标准单位数
	 *
	 * @param unitTime
	 * @param cycle
	 * @param beginDate
	 * @param endDate
	 * @return
	 */
	private int getStandardItem(final short unitTime, final short cycle,
			final Date beginDate, final Date endDate) {

		int standardItem = 1;
		if (unitTime == 1) {
			standardItem = getIntervalDays(beginDate, endDate) + 1;
		}
		if (unitTime == 2) {
			if (cycle >= 1 && cycle <= 6) {
				standardItem = cycle;
			}
			if (cycle == 7) {
				standardItem = 12;
			}
			if (cycle >= 8 && cycle <= 10) {
				final Calendar c1 = Calendar.getInstance();
				final Calendar c2 = Calendar.getInstance();
				c1.setTime(beginDate);
				c2.setTime(endDate);
				standardItem = (c2.get(Calendar.YEAR) - c1
						.get(Calendar.YEAR))
						* 12 + (c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH)) + 1;
			}
		}

		if (unitTime == 3) {
			if (cycle == 3 || cycle == 6 || cycle == 7) {
				if (cycle == 7) {
					standardItem = 4;
				} else {
					standardItem = cycle / 3;
				}
			}
			if (cycle == 9 || cycle == 10) {
				standardItem = getQuarterOfDate(endDate)
						- getQuarterOfDate(beginDate) + 1;
			}
		}

		return standardItem;
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		super.remove(valueObject);
		/***
		 * 释放对应的收款单，并删除与应收款对应的分摊、凭证和应收款
		 **/
		String hqlBill = "update ReceivableMoneyVO set bill=null where entityOId=?";
		getBfpDao().executeByHQL(hqlBill, new Object[] { valueObject.getOid() });

		String Hqlbookft = "delete from ReceivableMoneyApportionVO where  book  in (select oid from ServiceComeGoBookVO where  mclassNameOid in (select oid from ReceivableMoneyVO where entityOId=?))";
		getBfpDao().executeByHQL(Hqlbookft, new Object[] { valueObject.getOid() });

		String Hqlbook = "delete from ServiceComeGoBookVO where mclassNameOid in (select oid from ReceivableMoneyVO where entityOId=?)";
		getBfpDao().executeByHQL(Hqlbook, new Object[] { valueObject.getOid() });

		String Hql = "delete from ReceivableMoneyVO where entityOId=?";
		getBfpDao().executeByHQL(Hql, new Object[] { valueObject.getOid() });
	}

	@Override
	public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
		String isCancel = (String) valueObject.getAddInfo("isCancel");
		if (isCancel != null) {
			if ("true".equals(isCancel)) {
				return false;
			}
		}

		return super.isRelated(valueObject);
	}

	/**
	 * 租赁合同到期自动关闭，并释放不再有有效合同的房屋
	 */
	public void expirContractAutoClose() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		Calendar c = Calendar.getInstance();

		String dateStart = format.format(c.getTime());
		String endcond = new StringBuilder(" and rent.finavailableDate <= '")
				.append(dateStart).append("' ").toString();

		String sql = "  select rent.foid oid,rent.fcompanyOid companyOid,rent.fproject project  "
				+ "from tRentSignning rent where rent.fstatus=3  ";
		try {
			List list = getBfpDao().findBySQL(sql + endcond, true);

			System.out.println("执行时间---自动更新合同及房屋测试==" + dateStart);
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Map map = (Map) list.get(i);
					String oid = (String) map.get("oid");
					RentSignningVO vo = (RentSignningVO) getBfpDao()
							.findByPrimaryKey("RentSignningVO", oid);
					if (vo != null) {
						String companyOid = (String) map.get("companyOid");
						CompanyVO company = new CompanyVO();
						company.setOid(companyOid);
						String projectoid = (String) map.get("project");
						ProjectVO project = new ProjectVO();
						project.setOid(projectoid);
						boolean endDateUpdateSignning = (Boolean) RentPropertyConfigUtil
								.getInstance().getRentPropertyConfigValue(
										RentPropertyConfigUtil.RentPropertyConfigVOEnum.ENDDATEUPDATESIGNNING,
										company, project);
						if (endDateUpdateSignning) {

							updateStatus(vo, (short) 8);
							// 合同置为终止后，检查房屋是否还有其他有效合同
							Collection collection = vo
									.getLine("houseDetail");
							if (collection == null || collection.isEmpty()) {

							} else {
								Iterator<HouseDetailVO> it = collection
										.iterator();
								while (it.hasNext()) {
									HouseDetailVO hLine = it.next();
									String roomOid = hLine.getHouseID()
											.getOid();
									sql = new StringBuilder()
											.append(
													"select count(rs.foid) from tRentSignning rs inner join tHouseDetail hd on rs.foid=hd.fparent  where hd.fhouseID='")
											.append(
													hLine.getHouseID().getOid())
											.append("'").append(
													" and rs.fstatus=3 and rs.finavailableDate>'").append(
													vo.getAvailableDate()).append(
													"'").append(" and rs.foid!='")
											.append(vo.getOid()).append("'")
											.toString();
									int n = 0;
									List l = getBfpDao().findBySQL(sql);
									if (l == null || l.isEmpty()) {

									} else {
										List list1 = (List) l.get(0);
										if (list1 == null || list1.isEmpty()) {

										} else {
											n = ((Number) list1.get(0))
													.intValue();
											if (n == 0) {
												getBfpDao().updatePropertiesByPrimaryKey(
																"RoomVO",new String[] { "rentStatus" },
																new Object[] { Short.valueOf((short) 2)},
																roomOid);

											}
										}
									}
								}
							}
						}
					}
				}
				return;
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 租赁合同到期提醒：查询三个月内到期的有效合同并发送提醒
	 */
	public void signningExpireRemind() throws BfpException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		
		Calendar c = Calendar.getInstance();
		
		String first = format.format(c.getTime());
		
		c.add(Calendar.MONTH, 3);
		String dateStart = format.format(c.getTime());// 当前时间+3月
		
		//开始时间
		String begincond = new StringBuilder(" and rent.finavailableDate >= '")
		.append(first).append("' ").toString();
		//结束时间
		String endcond = new StringBuilder(" and rent.finavailableDate <= '")
				.append(dateStart).append("' ").toString();

		String finddatecond = new StringBuilder().append(begincond).append(
				endcond).toString();

		String sql = "  select rent.foid oid,rent.fcompanyOid companyOid,rent.fproject project  "
				+ "from tRentSignning rent where rent.fstatus=3  ";
		try {
			List list = getBfpDao().findBySQL(sql + finddatecond, true);

			System.out.println("执行时间--合同到期提醒-测试==" + dateStart);
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Map map = (Map) list.get(i);
					String oid = (String) map.get("oid");
					RentSignningVO vo = (RentSignningVO) getBfpDao()
							.findByPrimaryKey("RentSignningVO", oid);
					if (vo != null) {
						String companyOid = (String) map.get("companyOid");
						CompanyVO company = new CompanyVO();
						company.setOid(companyOid);
						String projectoid = (String) map.get("project");
						ProjectVO project = new ProjectVO();
						project.setOid(projectoid);
						int signningExpireRemindDay = (Integer) RentPropertyConfigUtil
								.getInstance()
								.getRentPropertyConfigValue(
										RentPropertyConfigUtil.RentPropertyConfigVOEnum.SIGNNINGEXPIREREMINDDAY,
										company, project);
						if (signningExpireRemindDay != 0) {
							// 结束时间
							java.util.Date endate = c.getTime();
							c.add(Calendar.DATE, -signningExpireRemindDay);
							// 开始时间
							java.util.Date sdate = c.getTime();
							if (vo.getInavailableDate().getTime() >= endate
									.getTime()
									&& vo.getInavailableDate().getTime() <= sdate
											.getTime()) {
								sendInstantMessage(vo);

							}
						} else {
							// 未配置提醒天数时，三个月内到期的合同都提醒
							sendInstantMessage(vo);
						}

					}

				}
				return;
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}

	/*
	 * 发送即时消息给经办人、部门主管与副总
	 */
	public void sendInstantMessage(RentSignningVO vo) {
		try {
			StaffVO staff = vo.getGestor();
			if (staff != null) {
				String content = new StringBuilder().append("租赁合同(").append(
						vo.getVoucherID()).append(")的结束日期（").append(
						vo.getInavailableDate()).append(")很快就到期了！")
						.toString();
				Map rList = new HashMap();

				// 给业务人员发
				String hql = new StringBuilder().append(
						"select u.staff.oid,u.oid from UserVO u where "
								+ "u.staff.oid ='").append(staff.getOid())
						.append("'").toString();
				List staffUserOids = getBfpDao().findByHQL(hql, new Object[0]);
				if (staffUserOids != null && !staffUserOids.isEmpty()) {
					Object[] objs = (Object[]) staffUserOids.get(0);
					if (objs != null && objs.length == 2) {
						UserVO user = new UserVO();
						user.setOid((String) objs[1]);
						rList.put(user.getOid(), user);
					}
				}
				// 给业务主管人员发
				if (staff.getDepartment() != null) {
					DepartmentVO depart = staff.getDepartment();
					String hql1 = new StringBuilder()
							.append(
									" select u.staff.oid,u.oid from UserVO u where "
											+ "u.staff.oid =  ( select distinct staff.oid "
											+ "from StaffVO staff where staff.firmPosition.superOrgUnit.oid = '")
							.append(depart.getOid())
							.append(
									"' and staff.firmPosition.manager = 1 ) ")
							.toString();
					staffUserOids = getBfpDao().findByHQL(hql1);
					if (staffUserOids != null && !staffUserOids.isEmpty()) {
						Object[] objs = (Object[]) staffUserOids.get(0);
						if (objs != null && objs.length == 2) {
							UserVO user = new UserVO();
							user.setOid((String) objs[1]);
							rList.put(user.getOid(), user);
						}
					}
					// 给副总人员发
					if (depart.getVicePresident() != null) {
						hql = new StringBuilder()
								.append(
										"select u.staff.oid,u.oid from UserVO u where "
												+ "u.staff.oid ='").append(
										depart.getVicePresident().getOid())
								.append("'").toString();
						staffUserOids = getBfpDao().findByHQL(hql, new Object[0]);
						if (staffUserOids != null && !staffUserOids.isEmpty()) {
							Object[] objs = (Object[]) staffUserOids.get(0);
							if (objs != null && objs.length == 2) {
								UserVO user = new UserVO();
								user.setOid((String) objs[1]);
								rList.put(user.getOid(), user);
							}
						}
					}

				}
				// 最后发信息
				if (rList != null && !rList.isEmpty()) {
					ArrayList receiverList = new ArrayList();
					Iterator ita = rList.values().iterator();
					while (ita.hasNext()) {
						UserVO user = (UserVO) ita.next();
						receiverList.add(user);
					}
					try {
						MessageCenter.sendInstantMessage(getUser(),
								receiverList, content, null,
								PushRange.InsideMessage, (short) 2);
					} catch (BfpException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (SysException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 批量生成一个项目下的所有 合同 的费用
	 *
	 * @param projectOid
	 * @throws BfpException
	 */
	public void calculateReceiveableMoneyByProject(String projectOid)
			throws BfpException {
		Date _curDate = new Date(System.currentTimeMillis());
		String hql = new StringBuilder().append(
				"from RentSignningVO r where r.project.oid=").append(
				StringUtils.fillSingleQuote(projectOid)).append(
				" and r.status=3  and r.oid not in(").append(
				"select  z.entityOId from  ReceivableMoneyVO z ").append(
				"where z.entityOId is not null)").toString();
		List<RentSignningVO> list = getBfpDao().findByHQL(hql);
		if (list != null && list.size() > 0 && !list.isEmpty()) {
			for (RentSignningVO vo : list) {
				caculateReceiveMoney(vo, false, false, false);
			}
		}
	}

	/**
	 * 生成 正确 单号
	 *
	 * @param vo 应收款
	 * @return 单号，vo为空时返回空串
	 * @throws BfpException
	 */
	public String saveVoucherIdByRece(ReceivableMoneyVO vo) throws BfpException {
		if (vo != null) {
			return genVoucherID(vo);
		}
		return "";
	}
}
