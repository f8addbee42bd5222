package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.domain.ReceivableMoneyDomain;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.engine.RelationDomain;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class RentSignningDomain extends PVoucherWithAttachmentDomain implements IRentSignningDomain {

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
		hdVoucherVO.setSubmitStauts((short) 1);

		short oldStatus = valueObject.getStatus();

		checkProperty(hdVoucherVO); // 校验单据属性是否非法
		checkClass(hdVoucherVO); // 检查单据名称和单据的类是否一致

		// 判断单据状态
		checkStatus(valueObject);

		// 1.1 设置系统属性
		setSystemProperty(hdVoucherVO);

		// 1.2 设置单据属性
		setVoucherProperty(hdVoucherVO);

		// 1.3 设置单据头属性
		setHdProperty(hdVoucherVO);

		// 保存前
		beforeSave((IVoucherVO) hdVoucherVO);
		// 原始单据为空时，以本单据作为原始单据
		if (StringUtils.isEmpty(((RentSignningVO) valueObject).getOriginalData())) {
			((RentSignningVO) valueObject).setOriginalData(valueObject.getOid());
		}
		// 2、保存前校验
		writeBeforeSave(valueObject, oldStatus);

		// 3、保存到数据库
		switch (valueObject.getOprStatus()) {
			case 1:
				getBfpDao().insert(valueObject);
				saveLine(hdVoucherVO);
				break;
			case 2:
				// 处理与源单据的关联
				if (hdVoucherVO.getSrcVoucherOid() != null) {
					RelationDomain relationDomain = getRelationDomain();
					hdVoucherVO = (IHdVoucherVO) relationDomain.dealQuantity(hdVoucherVO);

					if (hdVoucherVO.getAddInfo("relationVOs") != null) {
						MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean(
								"mClassDomain");
						MClass srcMClass = (MClass) (Object) mClassDomain.findAllByPrimaryKey(getLoginNo(),
								hdVoucherVO.getSrcMClassOid());
						MClass destMClass = (MClass) (Object) mClassDomain.findAllByCode(getLoginNo(),
								hdVoucherVO.getMClassCode());
						WfVoucherRelation wfVoucherRelation = ((IWfProcessDomain) getDomain("wfProcess"))
								.getVocherRelationByMClass(srcMClass.getOid(), destMClass.getOid(), getActivity());
						String srcOids = hdVoucherVO.getSrcVoucherOid();
						String[] s = StringUtils.split(srcOids, ",");
						List srcDataVOs = new ArrayList();
						for (int i = 0; i < s.length; i++) {
							IBfpValueObject srcData = getDomain(wfVoucherRelation.getSrcClass().getCode()).findByPrimaryKey(
									wfVoucherRelation.getSrcClass().getCode() + "VO", s[i]);
							srcData.setMClass(srcMClass);
							srcDataVOs.add(srcData);
						}
						List destDataVOs = new ArrayList();
						destDataVOs.add(hdVoucherVO);
						relationDomain.judgeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);
						relationDomain.removeByDestData(wfVoucherRelation.getSrcClass().getCode(),
								wfVoucherRelation.getTargetClass().getCode(), hdVoucherVO.getOid());
						Collection relationVOs = (Collection) hdVoucherVO.getAddInfo().get("relationVOs");
						if (relationVOs != null && relationVOs.size() != 0) {
							RelationVO relationVO;
							for (Iterator it1 = relationVOs.iterator(); it1.hasNext(); relationDomain
									.insert(relationVO))
								relationVO = (RelationVO) it1.next();

						}
						relationDomain.closeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);
					}
				}
				getBfpDao().update(valueObject);
				saveLine(hdVoucherVO);
				break;
			case 3:
				getBfpDao().delete(valueObject);
				break;
		}

		Collection c = new HashSet();

		if (valueObject.getAddInfo().get("receiveMoneyLine") != null) {
			c = (Collection) valueObject.getAddInfo().get("receiveMoneyLine");

			if ((c != null) && (c.size() > 0)) {
				Iterator it = c.iterator();
				ReceivableMoneyVO recVO;

				while (it.hasNext()) {
					recVO = (ReceivableMoneyVO) it.next();
					recVO.setContract(valueObject);
					recVO.setSrcMActivityOid("751305311404021801");
					recVO.setCustomer(((RentSignningVO) valueObject).getPartB());
					getBfpDao().insert(recVO);
				}
			}

		}

		String recHQL = " from ReceivableMoneyVO vo where vo.entityOId='" + valueObject.getOid() + "'"
				+ " and vo.receivableSource=2 and vo.remark='待删除'";
		List listRec = getBfpDao().findByHQL(recHQL);

		if ((listRec != null) && (listRec.size() > 0)) {
			ReceivableMoneyVO line;
			ServiceComeGoBookVO book;

			for (int i = 0; i < listRec.size(); i++) {
				line = (ReceivableMoneyVO) listRec.get(i);
				book = line.getBill();

				if (book != null) {
					String delFT = "delete from ReceivableMoneyApportionVO ft where ft.book.oid = ?";
					getBfpDao().executeByHQL(delFT, new Object[] { book.getOid() });
					getBfpDao().delete(book);
				}

				line.setBill(null);
			}
		}

		getBfpDao().delete(listRec);
		if (!getActivity().isInProcess()) {
			validate(hdVoucherVO);
		}

		// 操作后
		afterSave(hdVoucherVO);

		// 将源单据的应收款、分摊及减免申请转到本单据
		if (hdVoucherVO.getSrcVoucherOid() != null && hdVoucherVO.getAddInfo("isUpdateMoney") != null
				&& (Boolean) hdVoucherVO.getAddInfo("isUpdateMoney")) {
			String hql = "update ReceivableMoneyVO set entityOId = ? where entityOId = ?";
			getBfpDao().executeByHQL(hql, new Object[] { hdVoucherVO.getOid(), hdVoucherVO.getSrcVoucherOid() });
			String hql1 = "update ReceivableMoneyApportionVO set rentSignning = ? where rentSignning = ?";
			getBfpDao().executeByHQL(hql1, new Object[] { hdVoucherVO.getOid(), hdVoucherVO.getSrcVoucherOid() });
			String hql3 = "update ReduceApplyVO set entityOId = ? where entityOId = ?";
			getBfpDao().executeByHQL(hql3, new Object[] { hdVoucherVO.getOid(), hdVoucherVO.getSrcVoucherOid() });
		}

		hdVoucherVO = (IHdVoucherVO) clearOprStatus(hdVoucherVO);

		return hdVoucherVO;
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		long beginMilis = System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}

		IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
		hdVoucherVO.setSubmitStauts((short) 0);

		// 判断单据状态
		checkStatus(valueObject);

		// 1.1 设置系统属性
		setSystemProperty(hdVoucherVO);

		// 1.2 设置单据属性
		setVoucherProperty(hdVoucherVO);

		// 1.3 设置单据头属性
		setHdProperty(hdVoucherVO);

		// 设置单据编号
		if (hdVoucherVO.getVoucherID() == null) {
			hdVoucherVO.setVoucherID(genVoucherID(hdVoucherVO));
		}

		// 2、保存到DB
		switch (valueObject.getOprStatus()) {
			case 1:
				valueObject.setStatus((short) 1);
				getBfpDao().insert(valueObject);
				saveLine(hdVoucherVO);
				break;
			case 2:
				valueObject.setStatus((short) 1);
				getBfpDao().update(valueObject);
				saveLine(hdVoucherVO);
				break;
			case 3:
				getBfpDao().delete(valueObject);
				break;
		}
		RentSignningVO vo = (RentSignningVO) valueObject;
		Collection c = new HashSet();
		/*
		 *处理应收款项
		 */
		if (valueObject.getAddInfo().get("receiveMoneyLine") != null) {
			c = (Collection) valueObject.getAddInfo().get("receiveMoneyLine");
			if (c != null && c.size() > 0) {
				Iterator it = c.iterator();
				while (it.hasNext()) {
					ReceivableMoneyVO recVO = (ReceivableMoneyVO) it.next();
					recVO.setContract(valueObject);
					recVO.setSrcMActivityOid("751305311404021801");
					if (vo.getLine("houseDetail") != null && !vo.getLine("houseDetail").isEmpty()) {
						Iterator<HouseDetailVO> it1 = vo.getLine("houseDetail").iterator();
						if (vo.getLine("houseDetail").size() == 1) {
							while (it1.hasNext()) {
								HouseDetailVO houseLine = it1.next();
								recVO.setHouseID(houseLine.getHouseID());
							}
						}
					} else {
						recVO.setHouseID(null);
					}
					getBfpDao().insert(recVO);
				}
			}
		}
		String recHQL = " from ReceivableMoneyVO vo  where vo.entityOId='" + valueObject.getOid() + "'"
				+ " and vo.receivableSource=2 and vo.remark='待删除'";
		List listRec = getBfpDao().findByHQL(recHQL);
		if (listRec != null && listRec.size() > 0) {
			for (int i = 0; i < listRec.size(); i++) {
				ReceivableMoneyVO line = (ReceivableMoneyVO) listRec.get(i);
				ServiceComeGoBookVO book = line.getBill();
				if (book != null) {
					getBfpDao().delete(book);
				}
				line.setBill(null);
			}
		}
		getBfpDao().delete(listRec);
		return clearOprStatus(hdVoucherVO);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		RentSignningVO vo = (RentSignningVO) valueObject;
		/*
		 *更新客户来往金额
		 */
		if (((RentSignningVO) valueObject).getLine("rentSignningLine") != null
				&& ((RentSignningVO) valueObject).getLine("rentSignningLine").size() != 0) {
			ServiceComeGoBookDomain comeGoDomain = (ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook");
			comeGoDomain.insertComeGoAfterValidate(vo);
		}
		/*
		 * 更新房间状态
		 */
		Collection collection = vo.getLine("houseDetail");
		if (collection != null && !collection.isEmpty()) {
			Iterator<HouseDetailVO> it = collection.iterator();
			while (it.hasNext()) {
				HouseDetailVO hLine = it.next();
				/*
				 *更改房间签约状态
				 */
				this.getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "rentStatus" },
						new Object[] { (short) 3 }, hLine.getHouseID().getOid());

			}
		}
		/*
		 * 修改意向书的状态
		 */
		if (vo.getBookingVoucher() != null) {
			this.getBfpDao().updatePropertiesByPrimaryKey("BookingVoucherVO",
					new String[] { "status", "closeDate", "closeReason" },
					new Object[] { (short) 8, new java.sql.Date(System.currentTimeMillis()), "转签约" },
					vo.getBookingVoucher().getOid());
		}
		/*
		 *审核所有的应收款
		 */
		boolean flag = false;
		String hql = " from ReceivableMoneyVO rec where rec.entityOId='" + vo.getOid()
				+ "' and rec.receivableSource in (1,2)";
		List list = this.getBfpDao().findByHQL(hql);
		if (list != null && !list.isEmpty()) {
			ReceivableMoneyDomain receivableMoneyDomain = (ReceivableMoneyDomain) this.getDomain(new ReceivableMoneyVO()
					.getMClassCode());
			for (int i = 0; i < list.size(); i++) {
				ReceivableMoneyVO recVO = (ReceivableMoneyVO) list.get(i);
				recVO.setCustomer(vo.getPartB());
				if (recVO.getFeeName() != null && recVO.getFeeName().getInExpenseProperty() == 82) {
					flag = true;
				}
				receivableMoneyDomain.writeValidate(recVO);
			}
		}
		/*
		 *将原合同置为已完成状态
		 */
		if (vo.getSrcVoucherOid() != null) {
			hql = " from RentSignningVO vo where vo.oid='" + vo.getSrcVoucherOid() + "'";
			List lst = this.getBfpDao().findByHQL(hql);
			if (lst != null && !lst.isEmpty()) {
				RentSignningVO oldVO = (RentSignningVO) lst.get(0);
				oldVO.setStatus((short) 7);
				getBfpDao().update(oldVO);
				String sql = "update TRECEIVABLEMONEY set fstatus=7 where entityoid = ?";
				getBfpDao().executeBySQL(sql, new Object[] { oldVO.getOid() });
				sql = "update TRECEIVABLEMONEYAPPORTION set fstatus=7 where FRECEIVABLEMONEY in (select foid from TRECEIVABLEMONEY where entityoid = ?)";
				getBfpDao().executeBySQL(sql, new Object[] { oldVO.getOid() });
				sql = "update TSERVICECOMEGOBOOK set fstatus=7 where fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid = ?)";
				getBfpDao().executeBySQL(sql, new Object[] { oldVO.getOid() });
			}
		}
		/*
		 *租期续约 系统不主动生成终止，而是根据参数判断是否生成
		 */
		if (vo.getBeforeContractID() != null && vo.isRelet()) {
			String sql = "select sto.foid from TRentSignningStorp sto where sto.fsignning='"
					+ vo.getBeforeContractID().getOid() + "' and sto.fstatus in (2,3) ";
			List stos = this.getBfpDao().findBySQL(sql);
			/*
			 *判断 此租费是否已经生成了终止，如果生成则不创建终止
			 */
			if (stos != null && !stos.isEmpty()) {

			} else {
				RentPropertyConfigVO rentPro = this.findHrSystemSetting(vo.getCompany().getOid(), vo.getProject().getOid());
				/*
				 *1、优化业务流程：通过rent参数控制，续签1次后 (是否无需主动终止)
				 *2、当前合同为续签以及为了防止重复自动生成终止单 但已有人工生成的终止，而对其余情况，先生成终止
				 */
				if (vo.getBeforeContractID() != null && vo.isRelet() && rentPro.isBeforeCloseContract()) {
					RentSignningVO oldVo = vo.getBeforeContractID();
					RentSignningStorpVO stop = new RentSignningStorpVO();
					stop.setOid(ObjectIdGenerator.generateId(getConnection()));// 生成主键
					stop.setOprStatus((short) 1);// 设置操作状态
					stop.setSignning(oldVo);// 设置原合同
					stop.setOprStatus((short) 1);// 修改操作状态
					stop.setCompany(oldVo.getCompany());
					stop.setProject(oldVo.getProject());
					stop.setCustomerName(oldVo.getPartB());// 设置客户
					stop.setStopType((short) 3);
					stop.setHandler(oldVo.getGestor().getName());
					stop.setRemark("系统自动生成:到期自动终止");
					Calendar c = Calendar.getInstance();
					java.sql.Date sqlDate = new java.sql.Date(c.getTimeInMillis());
					stop.setRentDate(oldVo.getInavailableDate());
					stop.setVoucherDate(sqlDate);
					stop.setGestor(oldVo.getGestor());
					stop.setCustomerNameStr(stop.getCustomerName() == null ? "" : stop.getCustomerName().getName());
					if (oldVo.getHouseDetail() != null) {
						Set<RoomVO> roomInfo = new HashSet<RoomVO>();
						Collection<HouseDetailVO> coll = vo.getHouseDetail();
						for (HouseDetailVO house : coll) {
							if (house != null && house.getHouseID() != null) {
								roomInfo.add(house.getHouseID());
							}
						}
						stop.setRoomInfo(roomInfo);
					}
					/*
					 * 获取已缴租赁费
					 */
					sql = "select SUM(FhavePayment) from TSERVICECOMEGOBOOK where fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid='"
							+ oldVo.getOid() + "')"
							+ " and fstatus=3 and FmoneyName=(select FOID from TMONEYNAME where finExpenseProperty="
							+ (82) + ") and fInExpenseTyep= " + (2);
					List zbList = this.getBfpDao().findBySQL(sql);
					if (zbList != null) {
						List lis = (List) zbList.get(0);
						if (lis != null) {
							BigDecimal money = (BigDecimal) (lis.get(0) == null ? BigDecimal.ZERO : lis.get(0));
							stop.setQualRentMoney(money);
						}
					}
					hql = "from ReceivableMoneyVO rmv where rmv.status=3 and rmv.entityMetaValue='RentSignningVO' and rmv.entityOId='"
							+ vo.getBeforeContractID().getOid() + "' ";
					try {
						List<ReceivableMoneyVO> oldlist = this.getBfpDao().findByHQL(hql);
						Set lines = new HashSet();
						List stopLine = new ArrayList();
						if (oldlist != null) {
							int index = 1;
							for (ReceivableMoneyVO rmv : oldlist) {
								RentSignningStorpLineVO line = new RentSignningStorpLineVO();
								line.setOid(ObjectIdGenerator.generateId(getConnection()));
								line.setIndex(index++);// 设置序号
								line.setOperationStatus("默认");// 设置操作状态 字符串，如果删除，则为删除
								line.setOprStatus((short) 1);// 设置操作状态，为数据库走持久化
								line.setBeginDate(rmv.getBeginDate());// 设置开始日期
								line.setEndDate(rmv.getEndDate());// 设置结束日期
								line.setShouldPayDate(rmv.getReceivingDate());// 设置应付日期
								line.setReducedMoney(rmv.getReduceMoney() == null ? BigDecimal.ZERO : rmv.getReduceMoney());// 设置减免金额
								BigDecimal unpay = rmv.getRecivingMoney().subtract(
										rmv.getReduceMoney() != null ? rmv.getReduceMoney() : BigDecimal.ZERO);
								line.setUnPay(unpay);// 设置未缴
								if (rmv.getBill() != null) {
									line.setHavePay(rmv.getBill().getHavePayment() == null ? BigDecimal.ZERO : rmv
											.getBill().getHavePayment());
								} else {
									line.setHavePay(BigDecimal.ZERO);
								}
								line.setFeeStandard(rmv.getFeeStandard());// 设置合同标准
								line.setShouldPayment(rmv.getRecivingMoney());// 设置应缴款项
								line.setRemark(rmv.getRecMoneyRemark());// 设置备注
								line.setMoneyName(rmv.getFeeName());// 设置费用名称
								line.setReceivableMoneyOid(rmv);
								line.setParent(stop);// 设置子项关联父项
								line.setNum(rmv.getNum());
								line.setUnitPrice(rmv.getUnitPrice());
								line.setReceivableSource(rmv.getReceivableSource());// 设置应收款来源
								lines.add(line);
								stopLine.add(line);
							}
							stop.setRentSignningStorpLine(lines);
						}
						stop.setStatus((short) 3);
						getBfpDao().insert(stop);
						if (stopLine != null && !stopLine.isEmpty()) {
							getBfpDao().insert(stopLine);
						}
						RentSignningStorpDomain rentSignningStorpDomain = (RentSignningStorpDomain) this
								.getDomain(new RentSignningStorpVO().getMClassCode());
						rentSignningStorpDomain.writeValidate(stop);
					} catch (BfpException e) {
						e.printStackTrace();
					}
				}

			}
		}
		// 更新销售机会的租赁阶段
		if (vo.getSaleOpporunity() != null) {
			SaleOpporunityDomain domain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");
			domain.updateOpporunityRentPhaseCon(vo.getSaleOpporunity().getOid(), vo, true);
		}
		super.writeValidate(valueObject);
		/*
		 *处理合同变更对客户映射的影响
		 */
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		rimCustomerDomain.handleRentSignningChange((RentSignningVO) valueObject, true);
	}
}
