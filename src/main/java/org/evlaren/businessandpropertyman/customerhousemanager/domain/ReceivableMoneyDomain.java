package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.businessandpropertyman.basedata.domain.RentPropertyConfigDomain;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerLivingVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.PropertyFeeLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.RecBuildingLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.RecHouseDetailVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.ReceivableMoneyApportionVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.workflow.engine.RelationDomain;

/**
 * Every public method takes its receivable as a ReceivableMoneyVO argument or an oid, and reads
 * and writes rows through getBfpDao. The overridden writeValidate, unWriteValidate, save and
 * remove wrap the parent voucher flow with bill and apportion handling.
 */
public class ReceivableMoneyDomain extends PVoucherWithAttachmentDomain implements IReceivableMoneyDomain {
	
	private boolean ReceivableMoneyApportionVO;
	
	/**
	 * Posting: creates the bill, marks status 3, then builds the apportion rows; the apportion
	 * steps need the bill set first because rows with no bill are skipped.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws org.evlaren.core.exception.BfpException {
		ReceivableMoneyVO vo = (ReceivableMoneyVO)valueObject;
		ServiceComeGoBookDomain serviceComeGoBookD = (ServiceComeGoBookDomain)getDomain("ServiceComeGoBook");
		// The come-go book domain creates the finance bill for this receivable. Only the first
		// bill in the returned list is linked, and any others are left unreferenced by the
		// receivable.
		List<ServiceComeGoBookVO> list = serviceComeGoBookD.insertComeGoAfterValidate(vo);
		if(list!=null&&list.size()>0){
			ServiceComeGoBookVO bill = list.get(0);
			if(bill!=null){
				// The bill link and status 3 are written by SQL and also copied onto vo, so the
				// super call and the apportion steps read them without reloading the voucher.
				String sql = "update TRECEIVABLEMONEY set fbill=?,fstatus=3 where foid=?";
				this.getBfpDao().executeBySQL(sql, new Object[]{bill.getOid(),vo.getOid()});
				vo.setBill(bill);
				vo.setStatus((short)3);
				// Bill amount due is receivable minus reduction, only when a non-zero reduction
				// exists.
				if (vo.getReduceMoney()!=null&&
						BigDecimal.ZERO.compareTo(vo.getReduceMoney())!=0) {//更新进出账单上的应缴金额，fSHOULDPAYMENT，值为：应收金额－减免金额，
					// For example, a receivable of 1000.00 with a reduction of 150.00 sets
					// shouldPayMent to 850.00. A zero or null reduction leaves the bill's due
					// amount as the come-go book domain created it.
					BigDecimal amount = vo.getRecivingMoney().subtract(vo.getReduceMoney());
					bill.setShouldPayMent(amount);
					this.getBfpDao().update(bill);
				}
			}
		}
		
		super.writeValidate(valueObject);
		
		// apportionReceivableMoney deletes every existing row of the receivable, reductions
		// included, before writing type-1 shares. Both reduction steps and the payment step read
		// those shares back, so this call must come first.
		apportionReceivableMoney((ReceivableMoneyVO)valueObject);
		//相应的减免分摊
		if(((ReceivableMoneyVO)valueObject).getCalcReduceMoney()!=null)
			apportionReducedMoney((ReceivableMoneyVO)valueObject);
		//应收减免申请行中减免金额在业主缴费时减免到应收，通过调整表中数据实现
		apportionReduceApplyMoney(vo);
		
		// Payments are spread last so they are placed against receivable net of all reductions.
		apportionCollectionMoney(valueObject.getOid());
		// Runs after apportioning and takes the house from a THOUSEDETAIL row whose fparent is the
		// receivable's source entity oid. TOP 1 keeps one row when several match, and no match
		// sets fhouseID to null.
		String sql = "UPDATE TRECEIVABLEMONEY SET fhouseID=(SELECT top 1 fhouseID from THOUSEDETAIL mx where mx.fparent=ys.ENTITYOID) " +
				" FROM  TRECEIVABLEMONEY ys  where ys.foid=?";
		this.getBfpDao().executeBySQL(sql, new Object[]{vo.getOid()});
		
	}
	
	/**
	 * Undo: removes every apportion row, then restores the bill amount (oprStatus 2) or detaches
	 * and deletes the bill (oprStatus 3).
	 */
	public void unWriteValidate(IBfpValueObject valueObject)throws org.evlaren.core.exception.BfpException{
		ReceivableMoneyVO vo = (ReceivableMoneyVO)valueObject;
		String sqlDel = "delete from TRECEIVABLEMONEYAPPORTION where FRECEIVABLEMONEY=?";
		// Every apportion row of the receivable, of any type, is deleted whether or not a bill is
		// linked.
		this.getBfpDao().executeBySQL(sqlDel, new Object[]{vo.getOid()});
		if(vo.getBill()!=null){
			//删除客户交还房屋明细
			String hql2 = "delete from CustomerReturnHouseLineVO where financeBill.oid=?" ;
			this.getBfpDao().executeByHQL(hql2, new Object[]{vo.getBill().getOid()});
			
			//作废时恢复进出账单的应缴金额
			if(vo.getOprStatus()==2){
				// A null reduction counts as zero. A 1000.00 receivable with a 200.00 reduction
				// restores a due amount of 800.00, and with no reduction it restores 1000.00. The
				// amount is written into the HQL text, while the bill oid is bound as a parameter.
				String hql = "update ServiceComeGoBookVO set shouldPayMent="+vo.getRecivingMoney().subtract(vo.getReduceMoney()==null?BigDecimal.ZERO:vo.getReduceMoney())+" where oid=?" ;
				this.getBfpDao().executeByHQL(hql, new Object[]{vo.getBill().getOid()});
			}else if(vo.getOprStatus()==3){
				String billOid = vo.getBill().getOid();
				// With oprStatus 3 the receivable is detached from its bill first, so it no longer
				// references the come-go book rows removed next.
				String hql = "update  TReceivableMoney set fbill=null where foid=?" ;
				this.getBfpDao().executeBySQL(hql, new Object[]{vo.getOid()});
				
				String hql1 = "delete from TServiceComeGoBook where fmclassNameOid=?" ;
				// The delete matches fmclassNameOid to the receivable's oid, so every come-go book
				// row of this receivable goes, not only the one held in vo.getBill().
				this.getBfpDao().executeBySQL(hql1, new Object[]{vo.getOid()});
			}
		}
		super.unWriteValidate(valueObject);
	}

	/**
	 * Reloads the voucher by class code and oid so that checkStatus and the remove hooks see the
	 * stored state. It then deletes the voucher and removes workflow relation rows that point at
	 * it as destination. A null argument throws IllegalArgumentException before any lookup.
	 */
	public void remove(IBfpValueObject valueObject) throws BfpException {
		
		if(valueObject==null){
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}
		// The status is taken from the caller's object before the reload. It is passed to
		// writeBeforeRemove together with that object, not with the reloaded one.
		short oldStatus = valueObject.getStatus();
		IHdVoucherVO hdVoucherVO= (IHdVoucherVO)findByPrimaryKey(valueObject.getMClassValueObjectCode(),valueObject.getOid());
		checkStatus(hdVoucherVO);
		this.beforeRemove(hdVoucherVO);
		
		this.writeBeforeRemove(valueObject, oldStatus);
		
		this.getBfpDao().delete(hdVoucherVO);
		// oprStatus 3 is set only after the delete, on the reloaded object that afterRemove
		// receives.
		hdVoucherVO.setOprStatus((short)3);
		this.afterRemove(hdVoucherVO);

		//删除关系数据 
		RelationDomain relationDomain = this.getRelationDomain();
		
		MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
		// srcMClassOid on the reloaded voucher must resolve to an MClass. That class's code,
		// together with this voucher's class code and oid, selects the relation rows to remove.
		MClass srcMclass = (MClass)(Object)mClassDomain.findByPrimaryKey(this.getLoginNo(),hdVoucherVO.getSrcMClassOid());
		
		relationDomain.removeByDestData(srcMclass.getCode(), hdVoucherVO.getMClassCode(), hdVoucherVO.getOid());
		
	}
	
	/**
	 * Both calculation line lists are nulled on the caller's own object before the parent save, so
	 * the caller loses them too. calByBuilding and calByHouse read these lines from the VO, so
	 * they only see them before a save.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		ReceivableMoneyVO vo = (ReceivableMoneyVO)valueObject;
		// Building and house lines are cleared so they are not saved with the voucher.
		vo.setLine("recBuildingLine", null);
		vo.setLine("recHouseDetail", null);
		return super.save(vo);
	}
	
	/**
	 * Returns rooms of one building in the given company and project with status 3 and either
	 * property status 2 or rent status 3. All three arguments must be non-null because their oids
	 * are bound directly.
	 */
	public List<RoomVO> getRoomsByBuilding(BuildingVO building,CompanyVO company,IProjectVO project) throws SysException{
		String hql = "from RoomVO r where (r.company.oid=? and r.project.oid=? and r.building.oid=? and r.status=3 and (r.propertyStatus=2 or r.rentStatus=3))";
		return this.getBfpDao().findByHQL(hql, new Object[]{company.getOid(),project.getOid(),building.getOid()});
	}


	/**
	 * Returns true when at least one status-3 receivable of this company, project, room and
	 * customer overlaps the range. For example, a stored 1 Jan–31 Mar period matches a 1 Mar–30
	 * Apr query, while a period ending 28 Feb does not.
	 */
	public boolean isExitRecRecordByHouCusDate(RoomVO room,CustomerVO customer, Date beginDate,Date endDate,ProjectVO project,CompanyVO company) throws BfpException{
		String hql = "select count(oid) from ReceivableMoneyVO where status=? and company.oid=? and project.oid=? and houseID.oid=? and customer.oid=? and beginDate<=? and endDate>=?";
		// Overlap test: stored range begins on or before endDate and ends on or after beginDate.
		List list = this.getBfpDao().findByHQL(hql, new Object[]{Integer.valueOf(3),company.getOid(),project.getOid(),room.getOid(),customer.getOid(),endDate,beginDate});
		if(list!=null&&list.size()>0){
			if((Integer) list.get(0)>0)
				return true;
			else return false;
		}else return false;
	}
	
	//保证调用前已判断是否存在！
	public List findRecRecordByHouCusDate(RoomVO room,CustomerVO customer, Date beginDate,Date endDate,ProjectVO project,CompanyVO company) throws BfpException{
		// Uses the same status-3 overlap filter as isExitRecRecordByHouCusDate and returns rows of
		// [receivable oid, havePayment of its bill].
		String hql = "select vo.oid,vo.bill.havePayment from ReceivableMoneyVO vo where vo.status=? and vo.company.oid=? and vo.project.oid=? and vo.houseID.oid=? and vo.customer.oid=? and vo.beginDate<=? and vo.endDate>=?";
		return this.getBfpDao().findByHQL(
				hql, new Object[] { Integer.valueOf(3), company.getOid(),
						project.getOid(), room.getOid(), customer.getOid(),
						endDate, beginDate });
	}
	
	
	/**
	 * Deletes one receivable by oid together with its apportion rows and its come-go book rows
	 * tagged mclassOid 'ReceivableMoney'. calculateProperty uses it to drop an unpaid receivable
	 * before regenerating it.
	 */
	public void removeExitRecRecord(String recOid) throws SysException{
		String sql3 = "delete from ReceivableMoneyApportionVO where receivableMoney.oid = ?";
		this.getBfpDao().executeByHQL(sql3, new Object[]{recOid});
		String sql2 = "delete from ReceivableMoneyVO where oid=?";
		this.getBfpDao().executeByHQL(sql2, new Object[]{recOid});
		String sql = "delete from ServiceComeGoBookVO where mclassOid='ReceivableMoney' and mclassNameOid=?";
		this.getBfpDao().executeByHQL(sql, new Object[]{recOid});
	}

	//根据项目
	public void calAll(ReceivableMoneyVO vo,IBfpActivityContext context) throws BfpException{
		
		// Only type 1 is handled. Any other type returns without change and leaves mesg unset in
		// the context.
		if(vo.getType()==1){//物业
			// Holds the receive month's existing receivables with their paid amounts, keyed by fee
			// line and receivable oid. calculateProperty uses it to decide whether to skip,
			// override or generate each line.
			Map resMap = getPropertyRecivableMoneyList(vo);
			// 查询项目下房屋的物业费用行
			String customWhere = " and PropertyFeeLineVO.parent.housingID.oid in(select r.oid from RoomVO r where (r.project.oid="+StringUtils.fillSingleQuote(vo.getProject().getOid()) +
									" or r.building in (select bLine.parent from BuildingProjectLineVO bLine where bLine.project.oid="+StringUtils.fillSingleQuote(vo.getProject().getOid())+"))" +
									" and r.company.oid="+StringUtils.fillSingleQuote(vo.getCompany().getOid()) +
									" and r.status=3" +
									" and r.propertyStatus=2)" +
									" and PropertyFeeLineVO.parent.status=3";
			MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain)BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");

			// Selects fee lines of living records with status 3 whose room is in the project
			// directly or through a building linked to the project. The room must also be in the
			// voucher's company, with room status 3 and property status 2.
			List<PropertyFeeLineVO> plineList = mQuerySchemeDomain.findByQueryScheme(this.getLoginNo(), "PropertyFeeLineVO", "751311221021424301", customWhere);
			if(plineList==null||plineList.isEmpty())
				return ;
			//------begin 排除不生成应收的费用项目
			List delList = new ArrayList();
			for(PropertyFeeLineVO pLine:plineList){
				// Fee items whose expense property is 86 never produce receivables.
				if(pLine.getFeeStandard()!=null&&pLine.getFeeStandard().getFeeName().getInExpenseProperty()==86){
					delList.add(pLine);
				} 
			}
			if(delList.size()>0){
				// Matching lines are collected first and removed after the loop, because removing
				// from plineList inside the for-each loop would throw
				// ConcurrentModificationException.
				plineList.removeAll(delList); 
			}
			//-------
			if(plineList==null||plineList.isEmpty())//排除后进行判断若无需要生成应收的数据置返回
				return ;
			// Gives, per fee line, the latest end date of receivables due before the receive
			// month. getBiginDate continues each line from the day after that date.
			List maxEndDate = this.findMaxEndDateFromRec(vo);
			RentPropertyConfigDomain rentPropertyConfigD = (RentPropertyConfigDomain)getDomain("RentPropertyConfig");
			// Only the first config row for the company and project is passed on. Its day counts
			// feed partial-period pricing in setRecMoney.
			List<RentPropertyConfigVO> configList = rentPropertyConfigD.findRPSettingByCompanyAndProject(vo.getCompany().getOid(), vo.getProject().getOid());
			if(configList==null||configList.isEmpty())//若无系统配置数据返回
				return ;
			String mesg = this.calculateProperty(resMap, vo, plineList, maxEndDate,configList.get(0));
		
			// mesg holds the codes of houses whose amount came out zero, each followed by '^'.
			context.put("mesg", mesg);
		}
		
	}
	
	//根据楼宇
	public void calByBuilding(ReceivableMoneyVO vo,IBfpActivityContext context) throws BfpException{
		// Fee lines are selected through the buildings on the recBuildingLine lines. With no
		// lines, the method returns before running any query.
		Collection collection = vo.getLine("recBuildingLine");
		if(collection==null||collection.isEmpty())return;
		String buildingsOid = "";
		Iterator<RecBuildingLineVO> it = collection.iterator();
		while(it.hasNext()){
			RecBuildingLineVO bLine = it.next();
			buildingsOid = buildingsOid+StringUtils.fillSingleQuote(bLine.getName().getOid())+",";
		}
		// Drops the trailing comma from the quoted oid list.
		if(buildingsOid.lastIndexOf(",")>0){
			buildingsOid = buildingsOid.substring(0,buildingsOid.length()-1);
		}
		if("".equals(buildingsOid))return;

		if(vo.getType()==1){
			Map resMap = getPropertyRecivableMoneyList(vo);
			// Rooms are limited to the listed buildings and the voucher's company, with room
			// status 3 and property status 2, and there is no project match on rooms. From here on
			// the flow is the same as calAll.
			String customWhere = " and PropertyFeeLineVO.parent.housingID in(select r.oid from RoomVO r where r.building in ("+buildingsOid+")" +
										" and r.company="+StringUtils.fillSingleQuote(vo.getCompany().getOid()) +
										" and r.status=3" +
										" and r.propertyStatus=2)" +
										" and PropertyFeeLineVO.parent.status=3";
			MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain)BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");

			List<PropertyFeeLineVO> plineList = mQuerySchemeDomain.findByQueryScheme(this.getLoginNo(), "PropertyFeeLineVO", "751311221021424301", customWhere);
			if(plineList==null||plineList.isEmpty())
				return ;
			//------begin 排除不生成应收的费用项目
			List delList = new ArrayList();
			for(PropertyFeeLineVO pLine:plineList){
				if(pLine.getFeeStandard()!=null&&pLine.getFeeStandard().getFeeName().getInExpenseProperty()==86){
					delList.add(pLine);
				} 
			}
			if(delList.size()>0){
				plineList.removeAll(delList); 
			}
			//-------
			if(plineList==null||plineList.isEmpty())//排除后进行判断若无需要生成应收的数据置返回
				return ;
			List maxEndDate = this.findMaxEndDateFromRec(vo);
			RentPropertyConfigDomain rentPropertyConfigD = (RentPropertyConfigDomain)getDomain("RentPropertyConfig");
			List<RentPropertyConfigVO> configList = rentPropertyConfigD.findRPSettingByCompanyAndProject(vo.getCompany().getOid(), vo.getProject().getOid());
			if(configList==null||configList.isEmpty())//若无系统配置数据返回
				return ;
			String mesg = this.calculateProperty(resMap, vo, plineList, maxEndDate,configList.get(0));
		
			context.put("mesg", mesg);
		}
	}
	
	//根据房屋
	public void calByHouse(ReceivableMoneyVO vo,IBfpActivityContext context) throws BfpException{
		// Each recHouseDetail line is handled on its own. An empty fee list or a missing config
		// only skips that line instead of ending the whole run.
		Collection collection = vo.getLine("recHouseDetail");
		if(collection==null||collection.isEmpty())return;
		Iterator<RecHouseDetailVO> it = collection.iterator();
		String allMesg = "";
		while(it.hasNext()){
			RecHouseDetailVO hLine = it.next();
			// Lines without a living record produce nothing.
			if(hLine.getLivingObj()==null)continue;
			if(vo.getType()==1){
				CustomerLivingVO living = (CustomerLivingVO)hLine.getLivingObj();
				// The paid-amount map, the fee-line query, the max end dates and the config are
				// all fetched again for every house line.
				Map resMap = getPropertyRecivableMoneyList(vo);
				// Fee lines are matched only by this living record's oid. calAll and
				// calByBuilding, by contrast, also require the living record to have status 3.
				String customWhere = " and PropertyFeeLineVO.parent="+StringUtils.fillSingleQuote(living.getOid());
				
				MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain)BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
	
				List<PropertyFeeLineVO> plineList = mQuerySchemeDomain.findByQueryScheme(this.getLoginNo(), "PropertyFeeLineVO", "751311221021424301", customWhere);
				if(plineList==null||plineList.isEmpty())
					continue;
				//------begin 排除不生成应收的费用项目
				List delList = new ArrayList();
				for(PropertyFeeLineVO pLine:plineList){
					if(pLine.getFeeStandard()!=null&&pLine.getFeeStandard().getFeeName().getInExpenseProperty()==86){
						delList.add(pLine);
					} 
				}
				if(delList.size()>0){
					plineList.removeAll(delList); 
				}
				//-------
				if(plineList==null||plineList.isEmpty())//排除后进行判断若无需要生成应收的数据则跳过
					continue;
				List maxEndDate = this.findMaxEndDateFromRec(vo);
				RentPropertyConfigDomain rentPropertyConfigD = (RentPropertyConfigDomain)getDomain("RentPropertyConfig");
				List<RentPropertyConfigVO> configList = rentPropertyConfigD.findRPSettingByCompanyAndProject(vo.getCompany().getOid(), vo.getProject().getOid());
				if(configList==null||configList.isEmpty())//若无系统配置数据则跳过
					continue;
				String mesg = this.calculateProperty(resMap, vo, plineList, maxEndDate,configList.get(0));
				allMesg = allMesg + mesg;
			
				// The context value is replaced on each processed line with the running text, so
				// it ends up holding the messages of all house lines.
				context.put("mesg", allMesg);
			}
		}
		
	}

	
	//根据入住信息计算生成应收缴费资源信息
	//返回计算金额为0的房屋编码提示信息
	private String calReceivableMoneyByLivingVO(PropertyFeeLineVO pLine,List maxEndDate,RoomVO room,CustomerVO customer,ReceivableMoneyVO vo,RentPropertyConfigVO config)throws BfpException{
		String mesg="";
		FeeStandardDefineVO feeStandar = pLine.getFeeStandard();
		// The period starts the day after this fee line's last generated end date. Its end follows
		// the pay cycle, and its due date is offset from one end of the period by the pay-date
		// rule.
		Date beginDate = this.getBiginDate(maxEndDate,pLine,vo);
		Date endDate = this.getEndDate(pLine, beginDate);
		Date recDate = this.getRecDate(pLine, beginDate, endDate);
		// Calendar months are 0-based, hence the +1 when comparing with receiveMonth. A due date
		// outside the receive year and month generates nothing; for example, receive month 2024-03
		// with due date 2024-04-05 creates no receivable.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(recDate);//应收日期
		//判断计算日期与年月相一致才生成应收
		if(calendar.get(Calendar.YEAR)==vo.getReceiveYear()&&
				calendar.get(Calendar.MONTH)+1==vo.getReceiveMonth()){
			
			ReceivableMoneyVO newVO = new ReceivableMoneyVO();
			MActivity mActivity = this.getActivity();
			// The source activity oid is null when no activity is current.
			newVO.setSrcMActivityOid(mActivity == null ? null : mActivity.getOid());
			newVO.setBeginDate(beginDate);
			newVO.setEndDate(endDate);
			newVO.setReceivingDate(recDate);
			// With a fee standard, the amount comes from setRecMoney, which may set zero and
			// return the house code. Otherwise the line's fixed total is charged for the whole
			// period.
			if(pLine.isReferStandard()){
				 mesg = setRecMoney(pLine,newVO, config, beginDate, endDate );
			}else{
				newVO.setRecivingMoney(pLine.getTotalMoney());
			}
			// initNewVO fills the remaining fields and inserts the voucher with its bill through
			// saveCalculate.
			this.initNewVO(newVO, vo, pLine, room);
		}
		
		return mesg;
	}
	
	//获得计算项的计费起始日期
	private Date getBiginDate(List maxEndDate,PropertyFeeLineVO pLine,ReceivableMoneyVO vo){
		Date beginDate = null;
		Calendar calendar = Calendar.getInstance();
		if(maxEndDate==null||maxEndDate.isEmpty()){ 
			//若没有生成应收则使用计费起始日期
			beginDate = pLine.getChargingDate();
			
		}else{
			// n counts rows that belong to other fee lines. It reaches the row count only when no
			// row belongs to this line.
			int n =0;
			for(int i=0;i<maxEndDate.size();i++){
				Object[] results = (Object[]) maxEndDate.get(i);
				if(results!=null&&results.length>0){
					String pLineOid=(String) results[0];
					Date lastEndDate=(Date)results[1];
					// Continues from the day after the last generated period; with no earlier
					// period the charging date is used.
					if(pLine.getOid().equals(pLineOid)){
						calendar.setTime(lastEndDate);
						// For example, a last end date of 2024-02-29 gives a begin date of
						// 2024-03-01.
						calendar.add(calendar.DATE,1);
						beginDate = new Date(calendar.getTimeInMillis());
						break;
					}else{
						n++;
					}
				}
			}
			if(n==maxEndDate.size()){  //没有生成过应收
				beginDate = pLine.getChargingDate();
			}
			
		}
		
		return beginDate;
	}
	
	/**
	 * The cycle comes from the line itself, or from its fee standard when referStandard is set.
	 * payCycle values outside 1–11 leave the end equal to beginDate, as do values 1–7 with a
	 * cycleType other than 1 or 2.
	 */
	private Date getEndDate(PropertyFeeLineVO pLine,Date beginDate){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);
		short cycleType=0;
		short payCycle =0;
		if(!pLine.isReferStandard()){
			cycleType = pLine.getCycleType();
			payCycle = pLine.getPayCycle();
		}else{
			cycleType = pLine.getFeeStandard().getCycleType();
			payCycle = pLine.getFeeStandard().getDefaultPayCycle();
		}
		
		// cycleType 1 counts whole months from beginDate (15 Jan, 1 month ends 14 Feb); cycleType
		// 2 runs to month end (ends 31 Jan); payCycle 7 means 12 months.
		if(payCycle>=1&&payCycle<=7){
			// For example, cycleType 2 with payCycle 3 from 15 Jan adds 2 months to reach 15 Mar,
			// then moves to that month's last day, 31 Mar.
			if(cycleType==1){
				if(payCycle!=7){
					calendar.add(calendar.MONTH,payCycle);
				}else{
					calendar.add(calendar.MONTH,12);
				}
				calendar.add(calendar.DATE,-1);
			}else if(cycleType==2){
				if(payCycle!=7){
					calendar.add(calendar.MONTH,payCycle-1);
				}else{
					calendar.add(calendar.MONTH,11);
				}
				calendar.set(calendar.DATE,calendar.getActualMaximum(calendar.DATE));
			}
			
		}
		// Cycles 8, 9 and 10 end at the quarter end, the half-year end, or 31 December of
		// beginDate's year. For example, 10 May with cycle 8 ends on 30 Jun.
		if(payCycle==8){
			this.calEndDateByQuarter(calendar);
		}
		if(payCycle==9){
			this.calEndDateByHalfYear(calendar);
		}
		if(payCycle==10){
			calendar.set(calendar.MONTH,11);
			calendar.set(calendar.DATE,31);
		}
		// payCycle 11 makes the period a single day.
		if(payCycle==11){ // 按实际天数 
			calendar.setTime(beginDate);
		}
		return  new Date(calendar.getTimeInMillis());
	} 
	
	/**
	 * Moves the calendar in place to the last day of its quarter and returns the same instance, so
	 * callers that passed the calendar see it changed.
	 */
	private Calendar calEndDateByQuarter(Calendar c){
		int month = c.get(c.MONTH)+1;
		if(month>=1&&month<=3){
			c.set(c.MONTH,2);
			c.set(c.DATE,31);
			return c;
		}
		if(month>=4&&month<=6){
			c.set(c.MONTH,5);
			c.set(c.DATE,30);
			return c;
		}
		if(month>=7&&month<=9){
			c.set(c.MONTH,8);
			c.set(c.DATE,30);
			return c;
		}else{
			c.set(c.MONTH,11);
			c.set(c.DATE,31);
			return c;
		}
	}
	
	
	/**
	 * Moves the calendar in place to the first day of its quarter; for example, 20 Aug becomes 1
	 * Jul.
	 */
	private Calendar calStandarBeginDateByQuarter(Calendar c){
		int month = c.get(c.MONTH)+1;
		if(month>=1&&month<=3){
			c.set(c.MONTH,0);
			c.set(c.DATE,1);
			return c;
		}
		if(month>=4&&month<=6){
			c.set(c.MONTH,3);
			c.set(c.DATE,1);
			return c;
		}
		if(month>=7&&month<=9){
			c.set(c.MONTH,6);
			c.set(c.DATE,1);
			return c;
		}else{
			c.set(c.MONTH,9);
			c.set(c.DATE,1);
			return c;
		}
	}
	
	// 获得季度信息
	private int getQuarterOfDate(Date date){
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Returns quarter 1–4 for the date's month; for example, May gives 2.
		int month = c.get(c.MONTH)+1; 
		if(month>=1&&month<=3){
			return 1;
		}
		if(month>=4&&month<=6){
			return 2;
		}
		if(month>=7&&month<=9){
			return 3;
		}else{
			return 4;
		}
	}
	
	/**
	 * Moves the calendar in place to 30 Jun for January to June, and to 31 Dec otherwise.
	 */
	private void calEndDateByHalfYear(Calendar c){
		int month = c.get(c.MONTH)+1;
		if(month>=1&&month<=6){
			c.set(c.MONTH,5);
			c.set(c.DATE,30);
		}else{
			c.set(c.MONTH,11);
			c.set(c.DATE,31);
		}
	}
	
	//根据缴费日期标准计算应收日期
	private Date getRecDate(PropertyFeeLineVO pLine,Date beginDate,Date endDate){
		// The calendar starts at the current time. With model 1 or 2, a unit other than 1, 2 or 3
		// leaves the due date on beginDate or endDate itself.
		Calendar calendar = Calendar.getInstance();
		short feeStandardMol=0;
		short feeStandardUnit=0;
		int feeStandardNum=0;
		if(!pLine.isReferStandard()){
			feeStandardMol = pLine.getFeeStandardModel();
			feeStandardUnit = pLine.getFeeStandardUnit();
			feeStandardNum = pLine.getFeeStandardNum();
		}else{
			feeStandardMol = pLine.getFeeStandard().getPayDateStandard();
			feeStandardUnit = pLine.getFeeStandard().getPayDateUnit();
			feeStandardNum = pLine.getFeeStandard().getPayDateNum();
		}
		// Model 1 puts the due date before beginDate, model 2 after endDate; units 1 day, 2 week,
		// 3 month. Any other model leaves today's date.
		if(feeStandardMol==1){
			calendar.setTime(beginDate);
			if(feeStandardUnit==1){
				// For example, model 1, unit 2, num 1 with a begin date of 1 Mar gives a due date
				// of 23 Feb.
				calendar.add(calendar.DATE,-feeStandardNum);
			}else if(feeStandardUnit==2){
				calendar.add(calendar.DATE,-feeStandardNum*7);
			}else if(feeStandardUnit==3){
				calendar.add(calendar.MONTH,-feeStandardNum);
			}
		}else if(feeStandardMol==2){
			calendar.setTime(endDate);
			if(feeStandardUnit==1){
				calendar.add(calendar.DATE,feeStandardNum);
			}else if(feeStandardUnit==2){
				calendar.add(calendar.DATE,feeStandardNum*7);
			}else if(feeStandardUnit==3){
				calendar.add(calendar.MONTH,feeStandardNum);
			}
		}
		return new Date(calendar.getTimeInMillis());
	}
	
	/**
	 * Snaps beginDate back to the start of the fee standard's natural period so setRecMoney can
	 * detect a partial first period. By cycle and cycleType, unitTime 2 snaps to the 1st of the
	 * month, 3 to the 1st of the month or of the quarter, and 4 to the 1st of the month or 1
	 * January. Other combinations return beginDate unchanged. For example, 15 Mar with unitTime 2
	 * and cycle 8 gives 1 Mar.
	 */
	private Date getStandarBiginDate(PropertyFeeLineVO pLine,Date beginDate){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);
		short unitTime = pLine.getFeeStandard().getUnitTime();
		short cycle = pLine.getFeeStandard().getDefaultPayCycle();
		short cycleType = pLine.getFeeStandard().getCycleType();
		if(unitTime==2){
			if(cycle>=1&&cycle<=7&&cycleType==2){
				calendar.set(calendar.DATE,calendar.getActualMinimum(calendar.DATE));
			}
			if(cycle>=8&&cycle<=10){
				calendar.set(calendar.DATE,calendar.getActualMinimum(calendar.DATE));
			}
		}
		if(unitTime==3){
			if((cycle==3||cycle==6||cycle==7)&&cycleType==2){
				calendar.set(calendar.DATE, calendar.getActualMinimum(calendar.DATE));
			}
			if(cycle>=8&&cycle<=10){
				calendar = this.calStandarBeginDateByQuarter(calendar);
			}
		}
		if(unitTime==4){
			if(cycle==7&&cycleType==2){
				calendar.set(calendar.DATE,calendar.getActualMinimum(calendar.DATE));
			}
			if(cycle==10){
				calendar.set(calendar.MONTH,0);
				calendar.set(calendar.DATE,1);
			}
		}
		return  new Date(calendar.getTimeInMillis());
	}
	
	/**
	 * Counts price units in the period for the fee standard: days inclusive for unitTime 1, months
	 * for 2 and quarters for 3. Every other case, including all of unitTime 4, stays at 1.
	 */
	private int calCaluteStandardItem(PropertyFeeLineVO pLine,Date beginDate,Date endDate){
		int standardItem=1;
		short unitTime = pLine.getFeeStandard().getUnitTime();
		short cycle = pLine.getFeeStandard().getDefaultPayCycle();
		if(unitTime==1){
			standardItem = this.getIntervalDays(beginDate, endDate)+1;
		}
		if(unitTime==2){
			if(cycle>=1&&cycle<=6){
				standardItem = cycle;
			}
			if(cycle==7){
				standardItem=12;
			}
			if(cycle>=8&&cycle<=10){//按跨越的月数计算
				Calendar c1 = Calendar.getInstance();
				Calendar c2 = Calendar.getInstance();
				c1.setTime(beginDate);
				c2.setTime(endDate);
				// Months spanned inclusively: Nov 2023 to Feb 2024 gives (1*12)+1-10+1 = 4.
				standardItem=(c2.get(c2.YEAR)-c1.get(c1.YEAR))*12+c2.get(c2.MONTH)-c1.get(c1.MONTH)+1;
			}
		}
		if(unitTime==3){
			
			if(cycle==3||cycle==6||cycle==7){//季、半年、年结算
				if(cycle==7){
					standardItem=4;
				}else{
					// Cycle 3 gives 1 quarter and cycle 6 gives 2.
					standardItem = cycle/3;
				}
			}
			if(cycle==9||cycle==10){//按跨越的季度数计算
				 standardItem = this.getQuarterOfDate(endDate)-this.getQuarterOfDate(beginDate)+1;
			}
			
		}
		return  standardItem;
		
	}
	
	/**
	 * Counts one-day steps until begin is no longer before end, so an end on or before begin gives
	 * 0, and 1 Mar to 31 Mar gives 30. Callers add 1 when they need an inclusive count.
	 */
	private int getIntervalDays(Date begin, Date end) {
		Calendar aCalendar = Calendar.getInstance();
		Calendar bCalendar = Calendar.getInstance();
		aCalendar.setTime(begin);
		bCalendar.setTime(end);
		int days = 0;
		while (aCalendar.before(bCalendar)) {
			days++; 
			aCalendar.add(Calendar.DATE, 1);
		}
		return days;
	}
	
	/**
	 * Returns the end of the first standard item from beginDate, the window setRecMoney uses with
	 * lessThanCycle 3. For unitTime 3 it is the end of the third month counting beginDate's month
	 * (cycle 3/6/7, cycleType 2) or the quarter end (cycle 8–10). For unitTime 4 it is the end of
	 * the twelfth month (cycle 7, cycleType 2) or 31 Dec (cycle 10). Anything else returns
	 * beginDate. For example, 10 Jan with unitTime 3, cycle 3, cycleType 2 gives 31 Mar.
	 */
	private Date getFirstItemEndDate(FeeStandardDefineVO feeStandar ,Date beginDate){
		int unitTime = feeStandar.getUnitTime(); 
		int cycle = feeStandar.getDefaultPayCycle();
		int cycleType = feeStandar.getCycleType();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);
		
		if(unitTime==3){
			if((cycle==3||cycle==6||cycle==7)&&cycleType==2){
				calendar.add(calendar.MONTH, 2);
				calendar.set(calendar.DATE,calendar.getActualMaximum(calendar.DATE));
				return new Date(calendar.getTimeInMillis());
			}
			if(cycle>=8&&cycle<=10){
				return new Date(this.calEndDateByQuarter(calendar).getTimeInMillis());
			}
		}else if(unitTime==4){
			if(cycle==7&&cycleType==2){
				calendar.add(calendar.MONTH, 11);
				calendar.set(calendar.DATE,calendar.getActualMaximum(calendar.DATE));
				return new Date(calendar.getTimeInMillis());
			}
			if(cycle==10){
				calendar.set(calendar.MONTH,11);
				calendar.set(calendar.DATE, calendar.getActualMaximum(calendar.DATE)); 
				return new Date(this.calEndDateByQuarter(calendar).getTimeInMillis());
			}
		}
		
		
		return beginDate;
	}
	
	//为生成的应收赋值应收金额
	private String setRecMoney(PropertyFeeLineVO pLine,ReceivableMoneyVO newVO,RentPropertyConfigVO config,Date beginDate,Date endDate){
		String mesg="";
		FeeStandardDefineVO feeStandar = pLine.getFeeStandard();
		Date standardBiginDate = this.getStandarBiginDate(pLine,beginDate);
		
		//当实际开始时间不等于标准开始时间情况下并且不满一个周期是否按收费标准的应收值生成应收,1-否，2-是
		if(beginDate.compareTo(standardBiginDate)!=0&&pLine.getFeeStandard().getLessThanCycle()==1){
			
			// A receivable is still created with the zero amount. The house code plus '^' is
			// returned so the caller can report it.
			newVO.setRecivingMoney(BigDecimal.ZERO);
			mesg=mesg+pLine.getParent().getHousingID().getCode()+"^";
			
		}else{
			int standardItem = this.calCaluteStandardItem(pLine, beginDate, endDate);
			// A period that starts on its standard start is charged in full without rounding; for
			// example, price 2.50 × 3 items × quantity 100 gives 750.00.
			if(standardBiginDate.compareTo(beginDate)==0){
				newVO.setRecivingMoney((feeStandar.getUnitPrice().multiply(new BigDecimal(standardItem))).multiply(pLine.getNumber()));
			}else{
				// itemSum is the length in days of one standard item. For lessThanCycle 2 it is
				// the configured days per month, quarter or year; for 3 it is the actual days of
				// beginDate's month or of the first item window; otherwise it stays at 1.
				int itemSum=1;
				if(feeStandar.getLessThanCycle()==2){
					if(feeStandar.getUnitTime()==2){
						itemSum = config.getDayOfMonth();
					}else if(feeStandar.getUnitTime()==3){
						itemSum = config.getDayOfQuarter();
					}else if(feeStandar.getUnitTime()==4){
						itemSum = config.getDayOfYear();
					}
				}else if(feeStandar.getLessThanCycle()==3){
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(beginDate);
					if(feeStandar.getUnitTime()==2){
						itemSum = calendar.getActualMaximum(calendar.DATE);
					}else if(feeStandar.getUnitTime()==3||feeStandar.getUnitTime()==4){
						itemSum = this.getIntervalDays(standardBiginDate, this.getFirstItemEndDate(feeStandar, beginDate))+1;
					}
				}
				// Days short of the standard start, capped at the period length; price * qty *
				// (items - short/period), 2 places. 10 of 30 days short on 1 item at 90 gives
				// 60.00.
				int notFullDay=this.getIntervalDays(standardBiginDate, beginDate);
				if(notFullDay>itemSum){
					notFullDay=itemSum;
				}
				//保留两位小数，舍入模式：ROUND_HALF_UP 四舍五入
				newVO.setRecivingMoney(
						(feeStandar.getUnitPrice().multiply(pLine.getNumber())).multiply
						(new BigDecimal(standardItem).subtract(new BigDecimal(notFullDay).divide(new BigDecimal(itemSum),10,BigDecimal.ROUND_HALF_UP))
						).setScale(2, BigDecimal.ROUND_HALF_UP)
						);
			}
		}
		return mesg;
	}

	private BigDecimal calculateFeeTime(short unitTime,int num){
		BigDecimal feeTime = null;

		switch(unitTime){
			case 1:
			{
				feeTime = new BigDecimal(num);
				break;
			}
			case 2:
			{
				feeTime = new BigDecimal(num).divide(new BigDecimal(30),2,RoundingMode.HALF_UP);
				break;
			}
			case 3:
			{
				feeTime = new BigDecimal(num).divide(new BigDecimal(90),2,RoundingMode.HALF_UP);
				break;
			}
			case 4:
			{
				feeTime = new BigDecimal(num).divide(new BigDecimal(360),2,RoundingMode.HALF_UP);
				break;
			}
			case 6:
			{
				feeTime = new BigDecimal(num).multiply(new BigDecimal(24));
				break;
			}
			default:break;
		}

		return feeTime;
	}
	
	//计算初始化
	private void initNewVO(ReceivableMoneyVO newVO, ReceivableMoneyVO vo,IDetailValueObject detailObj, RoomVO room) throws BfpException {
		CustomerVO customer =null;
		FeeStandardDefineVO feeStand = null;
		BigDecimal unitPrice = BigDecimal.ZERO;
		BigDecimal num = BigDecimal.ZERO;
    	// A rent contract line takes the customer from its contract's party B and links the
    	// receivable to that contract. A property fee line takes the living record's customer and
    	// links a sale contract only when the living record has an entity oid.
    	if(detailObj instanceof FeeStandLineVO){ //租赁合同携带数据
    		// 费用信息（取值）
    		FeeStandLineVO rentLine = (FeeStandLineVO)detailObj;
    		customer=rentLine.getParent().getPartB();
    		feeStand=rentLine.getFeeStandardd();
			// A line that refers to its fee standard uses the standard's unit price instead of its
			// own.
			if(rentLine.isReferStandard()){
				unitPrice = feeStand.getUnitPrice();
			}else{
				unitPrice = rentLine.getUnitPrice();
			}
			num = rentLine.getNumber();
    		newVO.setEntityMetaValue("RentSignningVO");
			newVO.setEntityOId(rentLine.getParent().getOid());
			
		}else if(detailObj instanceof PropertyFeeLineVO){ //入户信息携带数据
			PropertyFeeLineVO propertyLine = (PropertyFeeLineVO)detailObj;
			customer=propertyLine.getParent().getCustomer();
	    	feeStand=propertyLine.getFeeStandard();
			if(propertyLine.isReferStandard()){
				unitPrice = feeStand.getUnitPrice();
			}else{
				unitPrice = propertyLine.getUnitPrice();
			}
			num = propertyLine.getNumber();
			if(!StringUtils.isEmpty(propertyLine.getParent().getEntityOId())){
				newVO.setEntityMetaValue("SaleContractVO"); //销售合同
				newVO.setEntityOId(propertyLine.getParent().getEntityOId());
			}
		}
    	newVO.setCompany(vo.getCompany());
    	newVO.setProject(vo.getProject());
    	newVO.setType(vo.getType());
    	newVO.setHouseID(room);
    	newVO.setCustomer(customer);
    	newVO.setFeeStandard(feeStand);
    	newVO.setUnitPrice(unitPrice);
    	newVO.setNum(num);
    	// The deal and voucher dates are the day of calculation, not the period dates.
    	newVO.setDealDate(new Date(System.currentTimeMillis())); //交易日期
    	newVO.setBusiDept(vo.getBusiDept());
    	// The gestor and handler come from the logged-in user's staff record, which must be set.
    	newVO.setGestor(this.getUser().getStaff());
    	newVO.setHandler(this.getUser().getStaff().getName());
    	newVO.setVoucherDate(new Date(System.currentTimeMillis()));
    	// oprStatus 1 is set before the insert and cleared again at the end of saveCalculate.
    	newVO.setOprStatus((short)1);
    	newVO.setMClass(this.getMClass("ReceivableMoney"));
    	newVO.setAuto(true);
    	this.saveCalculate(newVO);
	
		}
	
	//相当于直接执行插入语句（不用执行校验、提交等流程操作直接执行insert）
	private ReceivableMoneyVO saveCalculate(ReceivableMoneyVO vo) throws BfpException {
		// The insert below reads system and voucher fields such as creator and status straight
		// from vo, so these setters must run before it.
		this.checkProperty(vo);
		
		this.checkClass(vo);
		
		this.setSystemProperty(vo);
		
		this.setVoucherProperty(vo);
		
		this.setHdProperty(vo);
		
		// Direct insert skipping the usual validate and submit flow; slots 31 and 33 stay null.
		String sql = "insert into TRECEIVABLEMONEY (fHandler, fVoucherDate, fVoucherId, fRemark, fSrcMActivityOid, fSrcMClassOid, fSrcVoucherID, fSrcVoucherOid, fvocherSource, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, fGestor, fProject, ftype, freceivingDate, fhouseID, fcustomer, ffeeStandard, funitPrice, fnum," +
				"frecivingMoney, fbeginDate, fendDate, fdealDate, fbusiDept, frecMoneyRemark, entityMetaValue, entityOId, fbill, fauto, freduceMoney, fOid) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
				"?, ?, ?, ?, ?, ?, ?, ?)";
		IBfpDao bfpDao = this.getBfpDao();
		// Each index matches the column at the same position in the insert. fbill (index 31) is
		// filled by the update below once the bill exists.
		Object[] os = new Object[35];
		os[0] = vo.getHandler();
		os[1] = vo.getVoucherDate();
		os[2] = vo.getVoucherID();
		os[3] = vo.getRemark();
		os[4] = vo.getSrcMActivityOid();
		os[5] = vo.getSrcMClassOid();
		os[6] = vo.getSrcVoucherID();
		os[7] = vo.getSrcVoucherOid();
		os[8] = vo.getVocherSource();
		os[9] = vo.getCreateTime();
		os[10] = vo.getLastUpdTime();
		// Creator, gestor, company, project, house, customer, fee standard and business department
		// must all be set, since their oids are read without null checks.
		os[11] = vo.getCreator().getOid();
		os[12] = vo.getStatus();
		os[13] = vo.getCompany().getOid();
		os[14] = vo.getGestor().getOid();
		os[15] = vo.getProject().getOid();
		os[16] = vo.getType();
		os[17] = vo.getReceivingDate();
		os[18] = vo.getHouseID().getOid();
		os[19] = vo.getCustomer().getOid();
		os[20] = vo.getFeeStandard().getOid();
		os[21] = vo.getUnitPrice();
		os[22] = vo.getNum();
		os[23] = vo.getRecivingMoney();
		os[24] = vo.getBeginDate();
		os[25] = vo.getEndDate();
		os[26] = vo.getDealDate();
		os[27] = vo.getBusiDept().getOid();
		os[28] = vo.getRecMoneyRemark();
		os[29] = vo.getEntityMetaValue();
		os[30] = vo.getEntityOId();
		os[32] = vo.isAuto()?1:0;
		os[34] = vo.getOid();
		bfpDao.executeBySQL(sql,os);	
		
		//生成对应进出账单
		ServiceComeGoBookDomain serviceComeGoBookD = (ServiceComeGoBookDomain)getDomain("ServiceComeGoBook");
		// Unlike writeValidate, this links the bill only; the status and the bill's due amount
		// stay as inserted.
		List<ServiceComeGoBookVO> list = serviceComeGoBookD.insertComeGoAfterValidate(vo);
		if(list!=null&&list.size()>0){
			ServiceComeGoBookVO bill = list.get(0);
			if(bill!=null){
				String sql1 = "update TRECEIVABLEMONEY set fbill=? where foid=?";
				this.getBfpDao().executeBySQL(sql1, new Object[]{bill.getOid(),vo.getOid()});
			}
		}
		
		// The result of clearOprStatus is what the method returns.
		vo =(ReceivableMoneyVO)this.clearOprStatus(vo);
		
		return vo;
	}
	
	// 获取业主缴费记录
	private Map getPropertyRecivableMoneyList(ReceivableMoneyVO vo) throws SysException {
		Map resMap = new HashMap();
		// Keys are "feeLineOid,receivableOid"; calculateProperty splits on the comma, so oids must
		// not contain one.
		String hql = "select pl.oid,rec.bill.havePayment,rec.oid from CustomerLivingVO cl, ReceivableMoneyVO rec, PropertyFeeLineVO pl "
				+ "where cl.customer=rec.customer and cl.housingID=rec.houseID and pl.feeStandard=rec.feeStandard "
				+ "and pl.parent=cl.oid and YEAR(rec.receivingDate)=? and MONTH(rec.receivingDate)=? and (rec.status=3 or rec.status=2)";
		// Receivables are matched to fee lines through the same customer, house and fee standard,
		// limited to those due in the receive year and month with status 2 or 3. Each map value is
		// the paid amount on the receivable's bill.
		List list = this.getBfpDao().findByHQL(
				hql,
				new Object[] { vo.getReceiveYear(),
						vo.getReceiveMonth() });
		if (list == null || list.isEmpty())
			return resMap;

		for (int i = 0; i < list.size(); i++) {
			Object[] results = (Object[]) list.get(i);
			if (results != null && results.length > 0) {
				// A receivable that matches several fee lines gets one key per line. If a key
				// repeats, the last paid amount is kept.
				resMap.put(
						results[0].toString() + ","
								+ results[2].toString(), results[1]);
			}
		}
		
    	return resMap;
	}
	
	// 查询入住信息对应最大的缴费结束日期
	private List findMaxEndDateFromRec(ReceivableMoneyVO vo) throws SysException {
		// Builds the first day of the receive month. Date.valueOf accepts one-digit parts, so year
		// 2024 and month 3 give 2024-03-01.
		Date recDate = Date.valueOf(vo.getReceiveYear()+"-"+vo.getReceiveMonth()+"-1");
		// Only receivables due before that day count, so receivables already due in the receive
		// month do not move the begin date. Each row is [fee line oid, latest end date].
		String hql = "select pl.oid,max(rec.endDate) from ReceivableMoneyVO rec ,CustomerLivingVO cl ,PropertyFeeLineVO pl"
				+ " where cl.customer=rec.customer and cl.housingID=rec.houseID and pl.parent=cl and pl.feeStandard=rec.feeStandard"
				+ " and rec.receivingDate<? group by pl.oid";
	
		return this.getBfpDao().findByHQL(hql, new Object[]{recDate});
	}
	
	// 获取租金缴费记录
	private Map getRentRecivableMoneyList(ReceivableMoneyVO vo)
			throws SysException {
		Map resMap = new HashMap();

		String hql = "select rs.oid,rec.bill.havePayment,rec.oid from RentSignningVO rs, ReceivableMoneyVO rec, FeeStandLineVO fl "
				+ "where rec.entityMetaValue='RentSignningVO' and rec.entityOId=rs.oid "
				+ "and fl.parent=rs.oid and rec.beginDate<=? and rec.endDate>=fl.chargingDate and (rec.status=3 or rec.status=2)";
		List list = this.getBfpDao().findByHQL(
				hql,
				new Object[] { vo.getCalculateDate(),
						vo.getCompany().getOid(),
						vo.getProject().getOid() });
		
		if (list == null || list.isEmpty())
			return resMap;

		for (int i = 0; i < list.size(); i++) {
			Object[] results = (Object[]) list.get(i);
			if (results != null && results.length > 0) {
				resMap.put(results[2], new Object[] { results[1],
						results[0] });
			}
		}
		return resMap;
	}
	
	// 物业
	// 时间、金额、收费标准分别计算
	private String calculateProperty(Map resMap, ReceivableMoneyVO vo,List<PropertyFeeLineVO> plineList,List maxEndDate,RentPropertyConfigVO config) throws BfpException {
		String mesg = "";
		// An empty map means no receivable exists yet for the receive month, so every line is
		// generated in the else branch.
		if (resMap.size() > 0) {
			Set keySet = resMap.keySet();
			// For each line the whole key set is scanned. n counts keys of other lines, so it
			// equals the key count only when the line has no receivable this month.
			for(PropertyFeeLineVO pLine:plineList){
				Iterator it = keySet.iterator();
				int n = 0;
				while (it.hasNext()) {
					String key = (String) it.next();
					String[] strs = key.split(",");
					String pLineOid = strs[0];
					String recOid = strs[1];				
					BigDecimal havePayment = (BigDecimal) resMap.get(key);	
					
					if(!pLine.getOid().equals(pLineOid)){
						n++;
						continue;
					}	else{
						// 判断是否要覆盖
						if (vo.isOverride() && (havePayment==null||havePayment.compareTo(BigDecimal.ZERO)==0)) {
							
							// Override requires every receivable of this line this month to be
							// unpaid. This scan stops at the first paid one, which leaves n2 below
							// the key count.
							Set keySet2 = resMap.keySet();
							int n2 = 0;
							Iterator it2 = keySet2.iterator();
							while(it2.hasNext()){
								String key2 = (String) it2.next();
								String[] strs2 = key2.split(",");
								String pLineOid2 = strs2[0];
								BigDecimal havePayment2 = (BigDecimal) resMap.get(key2);	
								
								if(pLineOid.equals(pLineOid2)&&havePayment2!=null&&havePayment2.compareTo(BigDecimal.ZERO)!=0){
									break;
								}
								n2++;
							}
							if(n2==keySet2.size()){
								// Only the receivable named by the first matching key is deleted
								// before one new receivable is generated for the line.
								this.removeExitRecRecord(recOid);
								CustomerVO customer = pLine.getParent().getCustomer();
								RoomVO room = pLine.getParent().getHousingID();
								mesg = mesg + calReceivableMoneyByLivingVO(pLine,maxEndDate,room,customer,vo,config);
								
							}								
						}
						// The first key of the line decides the outcome. Without override, or when
						// a receivable is paid, the line gets nothing new.
						break;
					}
				}
				// No earlier receivable of this fee line this month, so one is generated.
				if(n==keySet.size()){
					CustomerVO customer = pLine.getParent().getCustomer();
					RoomVO room = pLine.getParent().getHousingID();
					mesg = mesg + calReceivableMoneyByLivingVO(pLine,maxEndDate,room,customer,vo,config);
				}
			}
			
		} else {
			for(PropertyFeeLineVO pLine:plineList){
				CustomerVO customer = pLine.getParent().getCustomer();
				RoomVO room = pLine.getParent().getHousingID();
				mesg = mesg + calReceivableMoneyByLivingVO(pLine,maxEndDate,room,customer,vo,config);
				
			}
		}
		return mesg;
	}
	
	/**
	 * Deletes every apportion row of the receivable, reductions included, then writes type-1 rows
	 * per calendar month from beginDate to endDate. The reduction and payment steps must run again
	 * afterwards, as writeValidate and apportionReceivableMoneyByProject do.
	 */
	public void apportionReceivableMoney(ReceivableMoneyVO vo) throws BfpException{
		// Only receivables linked to a finance bill are apportioned; rows store the bill oid.
		if(vo.getBill()==null)return;//未生成进出账单的应收不分摊
		if (vo.getBeginDate() == null || vo.getEndDate() == null)
			return;
		
		// Default 2 when the project has no config row; only the first row's value is read.
		int monthRentFormula = 2;//1-按最短年天数12个月生成应收，2-按当前年天数自然月生成应收
		String sqlConfig = "SELECT fmonthRentFormula from TRENTPROPERTYCONFIG where fproject="+StringUtils.fillSingleQuote(vo.getProject().getOid());
		List lConf = this.getBfpDao().findBySQL(sqlConfig);
		if(lConf!=null &&!lConf.isEmpty())
			monthRentFormula = (Integer)((List)lConf.get(0)).get(0);
		
		short unitTime=-1;
		BigDecimal num = BigDecimal.ONE;
		BigDecimal unitPrice = BigDecimal.ONE;
		// payCycle starts from the fee standard and is replaced by the contract line's own cycle
		// when a line is found.
		short payCycle = vo.getFeeStandard().getDefaultPayCycle();
		int degree = 0;
		String hql = " from FeeStandLineVO vo where vo.feeStandardd.oid=? and vo.chargingDate<=?"
						+" and vo.parent.oid=? and vo.endDate>=?";
		
		// Looks up the contract's fee line for this fee standard whose charging window contains
		// beginDate, and takes only the first match. With none found, unitTime stays -1, degree 0,
		// and quantity and price 1 until the voucher's own values apply.
		List list = this.getBfpDao().findByHQL(hql, new Object[]{vo.getFeeStandard().getOid(), vo.getBeginDate(), vo.getContract().getOid(), vo.getBeginDate()});
		if(list!=null&&!list.isEmpty()&&list.size()>0){
			FeeStandLineVO feeStandLine = (FeeStandLineVO)list.get(0);
			unitTime = feeStandLine.getUnitTime();
			num = feeStandLine.getNumber(); 
			unitPrice = feeStandLine.getUnitPrice();
			payCycle = feeStandLine.getPayCycle();
			// degree is the fee standard's number of decimal places for total price. It sets the
			// rounding scale of unitTime 2 monthly shares.
			degree = feeStandLine.getFeeStandardd().getTotalPriceDegree();
			if(degree<0)degree=0;
		}
		// A negative or missing quantity on the voucher is replaced by 1, and zero is also forced
		// to 1 below, so later divisions by num never see zero.
		if(vo.getNum()!=null&&vo.getNum().compareTo(BigDecimal.ZERO)>=0)
			num = vo.getNum();
		else{
			vo.setNum(BigDecimal.ONE);
			num=BigDecimal.ONE;
		}
		if(num.compareTo(BigDecimal.ZERO)==0){
			System.out.print(num);
			vo.setNum(BigDecimal.ONE);
			num=BigDecimal.ONE;
		}
		// A non-negative voucher unit price replaces the contract line's price.
		if(vo.getUnitPrice()!=null&&vo.getUnitPrice().compareTo(BigDecimal.ZERO)>=0)
			unitPrice = vo.getUnitPrice();
		// Units 1–4 keep the price as is. Any other unit, including -1 when no contract line
		// matched, becomes a per-day price derived from the receivable.
		unitPrice = this.reCalcUnitPrice(unitTime, num, unitPrice,vo);
		
		// 先删除已分摊租金数据
		String sql = "delete from TRECEIVABLEMONEYAPPORTION where FRECEIVABLEMONEY=?";
		this.getBfpDao().executeBySQL(sql, new Object[]{vo.getOid()});
		
		// 判断应收金额是否为零，为零则跳过
		if (vo.getRecivingMoney() == null
				|| vo.getRecivingMoney().compareTo(BigDecimal.ZERO) == 0)
			return;
		
		Date beginDate = (Date)vo.getBeginDate().clone();
		Date endDate = vo.getEndDate();
		Date lastDayOfCurrentMonth = DateTime
				.getLastDayOfCurrentMonth(beginDate);
		// endOfMonth is one month from beginDate less a day, not the calendar month end; from 15
		// Jan it is 14 Feb, so a span can cover the rest of this month plus part of the next.
		Date endOfMonth = getMonthEndDate(beginDate);
		BigDecimal sumHaveApportion = BigDecimal.ZERO;

		// A period ending in its first calendar month gets one row for the whole receivable, under
		// endDate's month, in the else branch. For example, 1 Mar–20 Mar gives a single March row.
		if (lastDayOfCurrentMonth.compareTo(endDate) <= 0) {
			if (payCycle == 11) {
				// Daily cycle (payCycle 11): the whole receivable is spread evenly per day, then
				// summed per calendar month.
				int allDays = getIntervalDays(beginDate, endDate) + 1;// 跨天数
				
				if (allDays <= 0)
					return;
				BigDecimal recMoney = vo.getRecivingMoney();
				// Per-day price to 10 places, HALF_UP; 3100.00 over 31 days gives 100.0000000000 a
				// day.
				unitPrice = recMoney.divide(new BigDecimal(allDays),10,BigDecimal.ROUND_HALF_UP);
					
					
				// For example, 590.00 from 15 Jan to 14 Mar 2023 is 59 days at 10.00 a day. This
				// writes Jan 170.00, then Feb 140.00 twice (once to 14 Feb and once from 15 Feb),
				// and Mar 140.00 as the remainder, so a month can hold two rows.
				while (beginDate.compareTo(endDate) <= 0) {
					
					int sumDays = getIntervalDays(beginDate, endOfMonth) + 1;// 跨月天数
					int currentMonthDays = getIntervalDays(beginDate, lastDayOfCurrentMonth) + 1;// 当前月天数
					int nextMonthDays = sumDays - currentMonthDays;
					
					
					BigDecimal apportionMoney = BigDecimal.ZERO;
					apportionMoney = unitPrice.multiply(new BigDecimal(currentMonthDays)).setScale(2, BigDecimal.ROUND_HALF_UP);

					//最后一个月取剩余未分摊金额
					if(endOfMonth.compareTo(lastDayOfCurrentMonth)==0 &&endDate.compareTo(endOfMonth)<=0){
						apportionMoney = recMoney.subtract(sumHaveApportion);
					}
					System.out.println("当前月份1:" + DateTime.getMonth(beginDate) + "----->" + apportionMoney);

					sumHaveApportion = sumHaveApportion.add(apportionMoney);
					saveApportionReceivableMoney(vo, DateTime.getYear(beginDate),DateTime.getMonth(beginDate), apportionMoney,null);
					
					BigDecimal nextApportionMoney = BigDecimal.ZERO;
					
					// When the span runs into the next month inside the range, that month's share
					// is saved in the same pass, and beginDate then jumps past endOfMonth.
					if (nextMonthDays > 0 && endOfMonth.compareTo(endDate) <= 0) {
						nextApportionMoney = unitPrice.multiply(new BigDecimal(nextMonthDays)).setScale(2, BigDecimal.ROUND_HALF_UP);
						if (endOfMonth.compareTo(endDate) == 0) {
							nextApportionMoney = vo.getRecivingMoney().subtract(sumHaveApportion);
						}
						
						System.out.println("当前月份2:" + DateTime.getMonth(endOfMonth) + "----->" + nextApportionMoney);

						sumHaveApportion = sumHaveApportion.add(nextApportionMoney);
						saveApportionReceivableMoney(vo, DateTime.getYear(endOfMonth),DateTime.getMonth(endOfMonth), nextApportionMoney,null);
					}
					beginDate = addDay(endOfMonth);
					
					lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);
					endOfMonth = getMonthEndDate(beginDate);
				}
				return;
			} else {

			// i counts months; only the first month (i == 0) may be reset from existing apportion
			// rows below.
			int i=0;	
			// Each pass writes one row for the part of the period in one calendar month, priced by
			// unitTime below, then steps to the next month.
			while (beginDate.compareTo(endDate) <= 0) {
					int monthDays = DateTime.daysOfMonth(DateTime.getYear(beginDate), DateTime.getMonth(beginDate));
		
					int currentMonthDays = getIntervalDays(beginDate,lastDayOfCurrentMonth) + 1;
					BigDecimal apportionMoney = BigDecimal.ZERO;
					BigDecimal monthAmount = BigDecimal.ZERO;
					
					//以月重新计算月收费标准
					if(unitTime==1){
						apportionMoney = unitPrice.multiply(new BigDecimal(currentMonthDays)).multiply(num).setScale(2, BigDecimal.ROUND_HALF_UP);
						
						//对于年天数按12个月的生成应收，月单价计算重算(因当月单价*当月天数而当月单价=天单价*当年天数/12)
						if(monthRentFormula==1 && vo.getUnitMeasurement().equals("元/平米/天")){
							// The month price is the day price × 365 / 12. At 1.00 a day on
							// quantity 100 this gives 30.4166666667 × 100 = 3041.67 for a month
							// that starts on the 1st.
							BigDecimal monthUnitPrice = unitPrice.multiply(new BigDecimal(365)).divide(new BigDecimal(12),10,BigDecimal.ROUND_HALF_UP);
							monthAmount = monthUnitPrice.multiply(num).setScale(2, BigDecimal.ROUND_HALF_UP); 
							if(DateTime.getDay(beginDate)==1&&
									DateTime.getLastDayOfCurrentMonth(beginDate).compareTo(lastDayOfCurrentMonth)==0){
								apportionMoney = monthAmount;
							}else{//否则以实际天数*天单价
								apportionMoney = unitPrice.multiply(num).multiply(new BigDecimal(currentMonthDays)).setScale(2, BigDecimal.ROUND_HALF_UP);    
							}
						}
					}
					else if(unitTime==2){
						// Monthly price is turned into a day price over a fixed 30 days; a full
						// month that starts on day 1 uses the whole monthly amount.
						BigDecimal dayUnitPrice = NumberUtils.div(unitPrice,BigDecimal.valueOf(30), 10);
						// For example, 3000 a month, quantity 1, degree 2: 16 days give 100.00 ×
						// 16 = 1600.00. A month starting on the 1st gives 3000.00 even if it has
						// 31 days.
						apportionMoney = (dayUnitPrice.multiply(num)).multiply(new BigDecimal(currentMonthDays)).setScale(degree, BigDecimal.ROUND_HALF_UP);
						monthAmount = unitPrice.multiply(num).setScale(degree, BigDecimal.ROUND_HALF_UP);
						if(DateTime.getDay(beginDate)==1&&DateTime.getLastDayOfCurrentMonth(beginDate).compareTo(lastDayOfCurrentMonth)==0){
							apportionMoney = monthAmount;
						}
					}
					else if(unitTime==3){
						// A quarter price is split into thirds and then by the month's actual
						// days. For example, 9000 a quarter over 10 days of a 30-day month,
						// quantity 1, gives 1000.00.
						apportionMoney = (unitPrice.divide(new BigDecimal(3),10,BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(monthDays),10,BigDecimal.ROUND_HALF_UP)).multiply(num).multiply(new BigDecimal(currentMonthDays)).setScale(2, BigDecimal.ROUND_HALF_UP);
						monthAmount = unitPrice.divide(new BigDecimal(3),10,BigDecimal.ROUND_HALF_UP).multiply(num).setScale(2, BigDecimal.ROUND_HALF_UP);
					}
					else if(unitTime==4){
						// A year price is split into twelfths and then by the month's actual days.
						// For example, 36000 a year over 15 days of a 30-day month gives 1500.00.
						apportionMoney = (unitPrice.divide(new BigDecimal(12),10,BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(monthDays),10,BigDecimal.ROUND_HALF_UP)).multiply(num).multiply(new BigDecimal(currentMonthDays)).setScale(2, BigDecimal.ROUND_HALF_UP);
						monthAmount = unitPrice.divide(new BigDecimal(12),10,BigDecimal.ROUND_HALF_UP).multiply(num).setScale(2, BigDecimal.ROUND_HALF_UP);
					}
					else{
						// Any other unit uses price × days × quantity. With the per-day price from
						// reCalcUnitPrice, this spreads the receivable evenly by day.
						apportionMoney = (unitPrice.multiply(new BigDecimal(currentMonthDays)).multiply(num)).setScale(2, BigDecimal.ROUND_HALF_UP);
					}
					//最后一个月取剩余未分摊金额
					if(endDate.compareTo(lastDayOfCurrentMonth)<=0){
						apportionMoney = vo.getRecivingMoney().subtract(sumHaveApportion);
					}
					
					//首月分摊为月标准金额减去同月已有的分摊金额
					if(i==0&&(unitTime!=1||(unitTime==1 && monthRentFormula==1 && vo.getUnitMeasurement().equals("元/平米/天") &&
							DateTime.getLastDayOfCurrentMonth(beginDate).compareTo(lastDayOfCurrentMonth)==0))){
						// Looks for a share already written for the same contract, unit price,
						// year and month by another receivable whose contract line pay cycle
						// matches. When one is found, this first month becomes the monthly amount
						// minus that share; for example, 3000.00 less 1600.00 gives 1400.00.
						String sqlR = "SELECT top 1 FRECEIVABLEAPPORTION haveApportion  from TRECEIVABLEMONEYAPPORTION ft ,TRECEIVABLEMONEY ys where ft.FRECEIVABLEMONEY=ys.foid and ft.FRENTSIGNNING="+StringUtils.fillSingleQuote(vo.getEntityOId()) +
								" and ys.FUNITPRICE="+vo.getUnitPrice()+
								" and fyear="+DateTime.getYear(beginDate)+" and fmonth="+DateTime.getMonth(beginDate)+
								" and (SELECT TOP 1 fPayCycle FROM TFEESTANDLINE mx ,TFEESTANDARDDEFINE bz "+
                                    " WHERE bz.foid= ys.ffeeStandard and mx.fparent=ys.entityoid and mx.ffeestandard=bz.foid"+
                                    " and ys.fbegindate BETWEEN mx.fchargingDate and mx.FENDDATE and ys.FENDDATE BETWEEN mx.fchargingDate and mx.FENDDATE"+
                                    " and ys.foid<>"+StringUtils.fillSingleQuote(vo.getOid())+")= "+vo.getFeeStandard().getDefaultPayCycle()+
								" ORDER BY fyear,FMONTH";
                        List config = this.getBfpDao().findBySQL(sqlR, true);
                        if (config !=null && !config.isEmpty()) {
                            Map map = (Map) config.get(0);
                            BigDecimal haveApportion = (BigDecimal) map.get("haveApportion");
                            //租金按自然月换为租金单价时，最后月份分摊值为月单价-之前已分摊费用，即当月标准分摊
                            apportionMoney = NumberUtils.sub(monthAmount, haveApportion);
                        }else{
                            // Falls back to matching by fee standard, quantity and unit price when
                            // the pay-cycle match finds nothing. If neither query finds a row, the
                            // computed share stays.
                            sqlR = "SELECT top 1 FRECEIVABLEAPPORTION haveApportion  from TRECEIVABLEMONEYAPPORTION ft ,TRECEIVABLEMONEY ys where ft.FRECEIVABLEMONEY=ys.foid and ft.FRENTSIGNNING="+StringUtils.fillSingleQuote(vo.getEntityOId()) +
                                    " and ys.FUNITPRICE="+vo.getUnitPrice()+
                                    " and fyear="+DateTime.getYear(beginDate)+" and fmonth="+DateTime.getMonth(beginDate)+
                                    " and ys.ffeeStandard="+StringUtils.fillSingleQuote(vo.getFeeStandard().getOid()) +
                                    " and ys.fnum='"+vo.getNum().toString()+"'"+
                                    " and ys.funitPrice='"+vo.getUnitPrice().toString()+"'"+
                                    " and ys.foid<>"+StringUtils.fillSingleQuote(vo.getOid())+
                                    " ORDER BY fyear,FMONTH";
                            List l = this.getBfpDao().findBySQL(sqlR, true);
                            if (l !=null && !l.isEmpty()) {
                                Map map = (Map) l.get(0);
                                BigDecimal haveApportion = (BigDecimal) map.get("haveApportion");
                                //租金按自然月换为租金单价时，最后月份分摊值为月单价-之前已分摊费用，即当月标准分摊
                                apportionMoney = NumberUtils.sub(monthAmount, haveApportion);
                            }
                        }
						
					}

					System.out.println("当前月份:" + DateTime.getMonth(beginDate) + "----->" + apportionMoney);
					sumHaveApportion = sumHaveApportion.add(apportionMoney);
					saveApportionReceivableMoney(vo, DateTime.getYear(beginDate),DateTime.getMonth(beginDate), apportionMoney, null);
					
					// Step to the first day of the next calendar month.
					beginDate = addDay(lastDayOfCurrentMonth);//月尾日+1
					lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);

					i++;
				}
				return;
			}
		} else {
			// 当前月租金
			saveApportionReceivableMoney(vo, DateTime.getYear(endDate), DateTime
					.getMonth(endDate), vo.getRecivingMoney(), null);
			return;
		}
	}

	/**
	 * Spreads the contract-reduction amount into type-2 apportion rows per year/month, marked
	 * fcontractReduce 1; existing type-2 rows are deleted first.
	 */
	public void apportionReducedMoney(ReceivableMoneyVO vo) throws BfpException{
		// A receivable without a bill, or without both dates, returns before any delete, so its
		// existing type-2 rows stay as they are.
		if(vo.getBill()==null)return;//未生成进出账单的应收不分摊
		if (vo.getBeginDate() == null || vo.getEndDate() == null)
			return;
		// A null or zero reduction only clears type-2 rows, which removes application-reduction
		// rows as well. apportionReduceApplyMoney rebuilds those after this call.
		if(vo.getCalcReduceMoney()==null||vo.getCalcReduceMoney().compareTo(BigDecimal.ZERO)==0) {
			String sql = "delete from TRECEIVABLEMONEYAPPORTION where FRECEIVABLEMONEY=? and FAPPORTIONTYPE=2";
			this.getBfpDao().executeBySQL(sql, new Object[]{vo.getOid()});
			return;
		}
		
		// 先删除已分摊减免数据
		String sql = "delete from TRECEIVABLEMONEYAPPORTION where FRECEIVABLEMONEY=? and FAPPORTIONTYPE=2";
		this.getBfpDao().executeBySQL(sql, new Object[]{vo.getOid()});
		short unitTime=-1;
		BigDecimal num = BigDecimal.ONE;
		BigDecimal unitPrice = BigDecimal.ONE;
		short reducedMode = -1;//减免形式
		short reduceUnit = -1;
		int reducedNum = 0;
		int degree = 0; //收费标准金额小数保留位数
		String hql = " from FeeStandLineVO vo where vo.feeStandardd.oid=? and vo.chargingDate<=?"
				+" and vo.parent.oid=? and vo.endDate>=?";

		// Uses the same contract fee line lookup as apportionReceivableMoney. reducedMode,
		// reduceUnit and reducedNum come only from that line, so with none found the mode stays -1
		// and the proportional branch runs.
		List list = this.getBfpDao().findByHQL(hql, new Object[]{vo.getFeeStandard().getOid(), vo.getBeginDate(), vo.getContract().getOid(), vo.getBeginDate()});
		FeeStandLineVO feeStandLine = null;
		if(list!=null&&!list.isEmpty()&&list.size()>0){
			feeStandLine = (FeeStandLineVO)list.get(0);
			unitTime = feeStandLine.getUnitTime();
			num = feeStandLine.getNumber();
			unitPrice = feeStandLine.getUnitPrice();
			reducedMode = feeStandLine.getReducedMode();
			reduceUnit = feeStandLine.getReduceUnit();
			reducedNum = feeStandLine.getReducedNum();
			degree = feeStandLine.getFeeStandardd().getTotalPriceDegree();
			if(degree<0)degree=0;
		}
		if(vo.getNum()!=null&&vo.getNum().compareTo(BigDecimal.ZERO)>=0)
			num = vo.getNum();
		if(vo.getUnitPrice()!=null&&vo.getUnitPrice().compareTo(BigDecimal.ZERO)>=0)
			unitPrice = vo.getUnitPrice();
		// With no reduction count and not a full waiver, each month gets reduction * (month
		// receivable / total receivable), rounded to 2 places; 300 of a 900 receivable with a 90
		// reduction gives 30.00.
		if((reducedNum<=0 && reducedMode!=1)){
			String hqlSel = "from ReceivableMoneyApportionVO v where v.receivableMoney.oid=?"+
				" and apportionType=1 order by v.year,v.month";
			List<ReceivableMoneyApportionVO> listA = this.getBfpDao().findByHQL(hqlSel, new Object[]{vo.getOid()});
			if(listA!=null && !listA.isEmpty() && listA.size()>0){
				for(ReceivableMoneyApportionVO ApportionVO : listA){
					//以分摊年月的应收与应收总额的比例*减免金额
					BigDecimal rate = ApportionVO.getReceivableApportion().divide(vo.getRecivingMoney(), 10, BigDecimal.ROUND_HALF_UP);
					BigDecimal apportionMoney = rate.multiply(vo.getCalcReduceMoney()).setScale(2, BigDecimal.ROUND_HALF_UP);
					this.saveReducedApportionMoney(vo, ApportionVO.getYear(), ApportionVO.getMonth(),null, apportionMoney);
				}
			}
		}
		else{
			Date cDate = null;
			Date eDate = null;
			// Reduction from the charging start: reducedNum days or months; 2 months from 1 Mar
			// ends 30 Apr.
			if(reducedMode==2 && reducedNum>0){
				cDate = feeStandLine.getChargingDate(); //计费开始日期
				switch (reduceUnit){
					case 1://天
						Calendar c = Calendar.getInstance();
						c.setTime(cDate);
						// The charging date counts as day one, so 10 days from 1 Mar end on 10
						// Mar.
						c.add(c.DATE,reducedNum-1);
						eDate = new Date(c.getTimeInMillis());
						break;
					case 2://月
						c = Calendar.getInstance();
						c.setTime(cDate);
						c.add(c.MONTH,reducedNum);
						c.add(c.DATE,-1);
						eDate = new Date(c.getTimeInMillis());
						break;
				}
			}else if(reducedMode==3 && reducedNum>0){
				// A reduction at the end counts back from the contract line's end date; for
				// example, 10 days before a 31 Dec end start on 22 Dec.
				eDate = feeStandLine.getEndDate();
				switch (reduceUnit){
					case 1://天
						Calendar c = Calendar.getInstance();
						c.setTime(eDate);
						c.add(c.DATE,-reducedNum+1);
						cDate = new Date(c.getTimeInMillis());
						break;
					case 2://月
						int payCicleMonths = getStandardItem((short)2, feeStandLine.getPayCycle(), vo.getBeginDate(), vo.getEndDate());
						// Reduction at the end: the last reducedNum months of the pay cycle; a
						// 6-month cycle with 2 reduced starts 4 months after beginDate.
						int beginReduceMonth = payCicleMonths - reducedNum;
						c = Calendar.getInstance();
						c.setTime(vo.getBeginDate());
						c.add(c.MONTH,beginReduceMonth);
						cDate = new Date(c.getTimeInMillis());
						break;
				}
			}

			if(reducedMode==2) {//开始减免
				Date beginDate = (Date)vo.getBeginDate().clone();
				Date endDate = vo.getEndDate();
				Date lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);
				Date endOfMonth = getMonthEndDate(beginDate);
				BigDecimal sumHaveApportion = BigDecimal.ZERO;

				// Reduction ends before the first month is over: the whole reduction goes into the
				// first month.
				if(lastDayOfCurrentMonth.compareTo(eDate) > 0){
					saveReducedApportionMoney(vo, DateTime.getYear(beginDate),DateTime.getMonth(beginDate),null, vo.getCalcReduceMoney());
				}else {
					BigDecimal restApportionMoney = vo.getCalcReduceMoney();
					// Type-2 rows were deleted above, so these rows are the receivable shares,
					// read in year/month order.
					sql = "SELECT FRECEIVABLEAPPORTION money,fYear ,fmonth from TRECEIVABLEMONEYAPPORTION ft where FRECEIVABLEMONEY="+StringUtils.fillSingleQuote(vo.getOid())+" order by fyear,fmonth";
					List lsRec = this.getBfpDao().findBySQL(sql, true);
					if(lsRec!=null && !lsRec.isEmpty()){
						// For example, a 2500.00 reduction over shares of 1000.00 each writes
						// 1000.00, 1000.00 and 500.00, then returns. Zero or null shares are
						// skipped.
						for(int i=0;i<lsRec.size();i++) {
							Map map = (Map) lsRec.get(i);
							BigDecimal recMoney = (BigDecimal) map.get("money");
							int year = (Integer) map.get("fYear");
							int month = (Integer) map.get("fmonth");
							if(recMoney==null || recMoney.compareTo(BigDecimal.ZERO)==0)
								continue;
							// Rolls the reduction across months in order, filling each month up to
							// its receivable until it is used up.
							if(restApportionMoney.compareTo(recMoney) <= 0){//不用持续分摊
								saveReducedApportionMoney(vo, year, month, null, restApportionMoney);
								return;
							}else{//继续下一个应收期滚动减免
								saveReducedApportionMoney(vo, year, month, null, recMoney);
								restApportionMoney = restApportionMoney.subtract(recMoney);
							}
						}
					}
				}
			}else if(reducedMode==3) {//结束减免
				Date beginDate = (Date)cDate.clone();
				Date endDate = vo.getEndDate();
				Date lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);
				Date endOfMonth = getMonthEndDate(beginDate);
				BigDecimal sumHaveApportion = BigDecimal.ZERO;

				// A reduction window that ends within cDate's month goes into one row for the
				// whole reduction in the else branch. Otherwise each span from beginDate to
				// endOfMonth is split across two calendar months.
				if(lastDayOfCurrentMonth.compareTo(eDate) <= 0) {
					while (beginDate.compareTo(eDate) <= 0) {
						int sumDays = getIntervalDays(beginDate, endOfMonth) + 1;// 跨月天数
						int currentMonthDays = getIntervalDays(beginDate, lastDayOfCurrentMonth) + 1;// 当前月天数
						int nextMonthDays = sumDays - currentMonthDays;
						// This is the share of the span's days in the current calendar month; for
						// example, 17 of 31 days gives 0.5483870968. The next month gets the rest.
						BigDecimal tempCurrentMonthRate = new BigDecimal(currentMonthDays).divide(new BigDecimal(sumDays), 10, BigDecimal.ROUND_HALF_UP);
						BigDecimal tempNextMonthRate = BigDecimal.ONE.subtract(tempCurrentMonthRate);

						BigDecimal apportionMoney = BigDecimal.ZERO;
						if (unitTime == 1)
							apportionMoney = unitPrice.multiply(new BigDecimal(currentMonthDays)).multiply(num).multiply(tempCurrentMonthRate).setScale(2, BigDecimal.ROUND_HALF_UP);
						else if (unitTime == 2) {
							// The monthly price becomes a 30-day day price, and the share is then
							// capped at this month's receivable shares read from type-1 rows.
							BigDecimal dayUnitPrice = NumberUtils.div(unitPrice, BigDecimal.valueOf(30), 10);
							apportionMoney = dayUnitPrice.multiply(num).multiply(BigDecimal.valueOf(currentMonthDays)).setScale(degree, BigDecimal.ROUND_HALF_UP);
							BigDecimal recApp = BigDecimal.ZERO;
							sql = " SELECT sum(FRECEIVABLEAPPORTION)  FROM TRECEIVABLEMONEYAPPORTION  " +
									"  where FAPPORTIONTYPE=1 and FRECEIVABLEMONEY=" + StringUtils.fillSingleQuote(vo.getOid()) +
									" and FYEAR= " + DateTime.getYear(beginDate) +
									" and fmonth=" + DateTime.getMonth(beginDate);
							List listR = this.getBfpDao().findBySQL(sql);
							if (CollectionUtils.isNotEmpty(listR)) {
								List l = (List) listR.get(0);
								recApp = NumberUtils.getBD(l.get(0));
								if (recApp.compareTo(apportionMoney) < 0) {
									apportionMoney = recApp;
								}
							}
						}
						else if (unitTime == 3)
							apportionMoney = unitPrice.multiply(num).divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP).multiply(tempCurrentMonthRate).setScale(2, BigDecimal.ROUND_HALF_UP);
						else if (unitTime == 4)
							apportionMoney = unitPrice.multiply(num).divide(new BigDecimal(12), 10, BigDecimal.ROUND_HALF_UP).multiply(tempCurrentMonthRate).setScale(2, BigDecimal.ROUND_HALF_UP);
						else
							apportionMoney = unitPrice.multiply(new BigDecimal(currentMonthDays)).multiply(num).multiply(tempCurrentMonthRate).setScale(2, BigDecimal.ROUND_HALF_UP);

						// The last span takes the reduction less what has already been placed.
						if (endOfMonth.compareTo(lastDayOfCurrentMonth) == 0 && endDate.compareTo(endOfMonth) <= 0) {
							apportionMoney = vo.getCalcReduceMoney().subtract(sumHaveApportion);
						}
						System.out.println("结束减免当前月份1:" + DateTime.getMonth(beginDate) + "-----" + apportionMoney);
						sumHaveApportion = sumHaveApportion.add(apportionMoney);
						saveReducedApportionMoney(vo, DateTime.getYear(beginDate), DateTime.getMonth(beginDate), null, apportionMoney);

						BigDecimal nextApportionMoney = BigDecimal.ZERO;

						// Uses eDate, the reduction end, rather than endDate to decide if the next
						// month gets a share.
						if (nextMonthDays > 0 && eDate.compareTo(lastDayOfCurrentMonth) > 0) {
							if (unitTime == 1)
								nextApportionMoney = unitPrice.multiply(new BigDecimal(nextMonthDays)).multiply(num).multiply(tempNextMonthRate).setScale(2, BigDecimal.ROUND_HALF_UP);
							else if (unitTime == 2) {
								nextApportionMoney = unitPrice.multiply(num).multiply(tempNextMonthRate).setScale(2, BigDecimal.ROUND_HALF_UP);
								BigDecimal dayUnitPrice = NumberUtils.div(unitPrice, BigDecimal.valueOf(30), 10);
								nextApportionMoney = dayUnitPrice.multiply(num).multiply(BigDecimal.valueOf(nextMonthDays)).setScale(degree, BigDecimal.ROUND_HALF_UP);
							}
							else if (unitTime == 3)
								nextApportionMoney = unitPrice.multiply(num).divide(new BigDecimal(3), 10, BigDecimal.ROUND_HALF_UP).multiply(tempNextMonthRate).setScale(2, BigDecimal.ROUND_HALF_UP);
							else if (unitTime == 4)
								nextApportionMoney = unitPrice.multiply(num).divide(new BigDecimal(12), 10, BigDecimal.ROUND_HALF_UP).multiply(tempNextMonthRate).setScale(2, BigDecimal.ROUND_HALF_UP);
							else
								nextApportionMoney = unitPrice.multiply(new BigDecimal(nextMonthDays)).multiply(num).multiply(tempNextMonthRate).setScale(2, BigDecimal.ROUND_HALF_UP);
							if (endOfMonth.compareTo(endDate) == 0) {
								nextApportionMoney = vo.getCalcReduceMoney().subtract(sumHaveApportion);
							}
							System.out.println("结束减免当前月份2:" + DateTime.getMonth(endOfMonth) + "-----" + nextApportionMoney);
							sumHaveApportion = sumHaveApportion.add(nextApportionMoney);
							saveReducedApportionMoney(vo, DateTime.getYear(endOfMonth), DateTime.getMonth(endOfMonth), null, nextApportionMoney);
						}
						beginDate = addDay(endOfMonth);

						lastDayOfCurrentMonth = DateTime.getLastDayOfCurrentMonth(beginDate);
						endOfMonth = getMonthEndDate(beginDate);
					}
					return;
				} else {
					// 减免在当月内
					saveReducedApportionMoney(vo, DateTime.getYear(endOfMonth),DateTime.getMonth(endOfMonth), null, vo.getCalcReduceMoney());
				}
			}else if(reducedMode==1){//全免
				// A full waiver copies each type-1 share into a type-2 row for the same month, so
				// each month's net due is zero before application reductions.
				String hqlSel = "select foid oid,FRECEIVABLEAPPORTION amount,FYear year,Fmonth month from TReceivableMoneyApportion v where v.FreceivableMoney="+StringUtils.fillSingleQuote(vo.getOid())+
						" and FapportionType=1";
				List listA = this.getBfpDao().findBySQL(hqlSel,true);
				if(listA!=null && !listA.isEmpty() && listA.size()>0){
					for(int i=0;i<listA.size();i++){
						Map map = (Map)listA.get(i);
						this.saveReducedApportionMoney(vo, (Integer)map.get("year"), (Integer)map.get("month"),null, (BigDecimal)map.get("amount"));
					}
				}
			}
		}
		return;
	}

	//应收减免申请行中的减免金额在业主缴费时冲抵到应收，生成相应的减免分摊
	public void apportionReduceApplyMoney(ReceivableMoneyVO vo) throws BfpException{
		BigDecimal applyReduceMoney = NumberUtils.getBD(vo.getApplyReduceMoney());
		String updateSQL ="delete from TRECEIVABLEMONEYAPPORTION where FRECEIVABLEMONEY= ?"+
				" and FapportionType=2 " +
				" and fcontractReduce=0 ";
		// Only application rows (fcontractReduce 0) are removed. Contract reduction rows stay and
		// are subtracted below.
		this.getBfpDao().executeBySQL(updateSQL, new Object[]{vo.getOid()});
		// A zero application reduction returns after this delete, which is how earlier application
		// rows get cleared.
		if(applyReduceMoney.compareTo(BigDecimal.ZERO)==0)return ;

		String hql = "select FYEAR ayear,FMONTH amonth,FReceivableApportion receivableApportion," +
				"  reduce =(select sum(mx.FREDUCEAPPORTION) from TRECEIVABLEMONEYAPPORTION mx where mx.FreceivableMoney=v.FreceivableMoney " +
				" and mx.FapportionType=2 and fcontractReduce=1 and mx.fyear=v.fyear and mx.fmonth=v.fmonth ) from TRECEIVABLEMONEYAPPORTION v where v.FreceivableMoney="+StringUtils.fillSingleQuote(vo.getOid())+
				" and FapportionType=1 order by v.Fyear asc,v.Fmonth asc";
		// For each type-1 row, reduce is that month's sum of contract reductions. Months are
		// returned in year/month order.
		List listA = this.getBfpDao().findBySQL(hql,true);
		if(listA!=null && listA.size()>0 && !listA.isEmpty()){
			// For example, 500.00 over months with room of 300.00 and 400.00 writes 300.00, then
			// 200.00, and returns.
			for(int i=0;i<listA.size();i++){
				//减免金额分摊完即结束
				if(applyReduceMoney.compareTo(BigDecimal.ZERO) <= 0)return;
				BigDecimal apportionMoney = BigDecimal.ZERO;
				Map item = (Map)listA.get(i);
				BigDecimal receivableApportion = NumberUtils.getBD(item.get("receivableApportion"));
				BigDecimal reduce = NumberUtils.getBD(item.get("reduce"));
				// Only what is left after contract reductions in that month can take application
				// reduction; months with nothing left are skipped.
				BigDecimal canApport = receivableApportion.subtract(reduce);
				int year = (Integer)item.get("ayear");
				int month = (Integer)item.get("amonth");
				if(canApport.compareTo(BigDecimal.ZERO) > 0){
					// The remaining amount fits in this month, so it is all placed here and the
					// loop stops.
					if(applyReduceMoney.compareTo(canApport)<=0){
						apportionMoney = applyReduceMoney;
						saveApplyReducedApportionMoney(vo,year, month,null,apportionMoney);
						applyReduceMoney = NumberUtils.sub(applyReduceMoney,apportionMoney);
						return;
					}
					else {
						apportionMoney = canApport;
						saveApplyReducedApportionMoney(vo,year, month,null,apportionMoney);
						applyReduceMoney = NumberUtils.sub(applyReduceMoney,apportionMoney);
					}
				}
			}
		}
	}

	/**
	 * One month later less one day, not the calendar month end.
	 */
	private Date getMonthEndDate(Date beginDate){
		// Adding a month clamps to the shorter month. So 31 Jan becomes 28 Feb and then 27 Feb in
		// a non-leap year, while 15 Jan gives 14 Feb.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);
		calendar.add(calendar.MONTH,1);
		calendar.add(calendar.DATE,-1);
		return  new Date(calendar.getTimeInMillis());
	}
	
	private Date addDay(Date beginDate){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(beginDate);
		calendar.add(calendar.DATE,1);
		return  new Date(calendar.getTimeInMillis());
	}
	
	
	/**
	 * Inserts one type-1 row. The share goes in FRECEIVABLEAPPORTION and the second amount (null
	 * from every call here) in FREDUCEAPPORTION, while FREDUCEAPPLYLINE and FPAYEDAPPORTION stay
	 * null. Bill, fee name and contract must be set on vo because their oids are read directly.
	 */
	public void saveApportionReceivableMoney(ReceivableMoneyVO vo,int year,int month,BigDecimal apportionMoney,BigDecimal reduceApportionMoney) throws BfpException{
		String sql = "insert into TRECEIVABLEMONEYAPPORTION(fOid,fCreateTime,fStatus,fCompanyOid,FPROJECT,FBOOK,FRECEIVABLEMONEY,FMONEYNAME,FRENTSIGNNING,FREDUCEAPPLYLINE,FRECEIVABLEAPPORTION,FREDUCEAPPORTION,FPAYEDAPPORTION,FYEAR,FMONTH,FAPPORTIONTYPE,fvocherSource) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?)";
		
		// Each row gets a new oid generated on the current connection.
		String Oid = ObjectIdGenerator.generateId(this.getConnection());
		IBfpDao bfpDao = this.getBfpDao();
		Object[] os = new Object[17];
		
		os[0] = Oid;
		os[1] = new Timestamp(System.currentTimeMillis());
		os[2] = 3;
		os[3] = vo.getCompany().getOid();  
		os[4] = vo.getProject().getOid();
		os[5] = vo.getBill().getOid();
		os[6] = vo.getOid();
		os[7] = vo.getFeeName().getOid();
		
		os[8] = vo.getContract().getOid();
		os[10] = apportionMoney;
		os[11] = reduceApportionMoney;
		os[13] = year;
		os[14] = month;
		//分摊类型：1-应收
		os[15] = 1;
		os[16] = 1;
		bfpDao.executeBySQL(sql, os);	
	}
	
	/**
	 * Returns the price unchanged for unitTime 1–4. For any other unit it derives a day price from
	 * the receivable; for example, 3100.00 over 1–31 Mar with quantity 1 gives 100.0000000000.
	 */
	public BigDecimal reCalcUnitPrice(short unitTime, BigDecimal num,
			BigDecimal unitPrice,ReceivableMoneyVO vo) throws BfpException{
		BigDecimal newUnitPrice = BigDecimal.ZERO;
		// totalDays counts both ends, so 1 Mar–31 Mar gives 31.
		int totalDays = this.getIntervalDays(vo.getBeginDate(), vo.getEndDate())+1;
		if(num.compareTo(BigDecimal.ZERO)==0){
			System.out.print(num);}
		if (unitTime == 1)
			newUnitPrice = unitPrice;
		else if (unitTime == 2)
			newUnitPrice = unitPrice;
		else if (unitTime == 3)
			newUnitPrice = unitPrice;
		else if (unitTime == 4)
			newUnitPrice = unitPrice;
		else{
				// Units other than 1–4 use receivable / (days * quantity).
				newUnitPrice = vo.getRecivingMoney().divide(new BigDecimal(totalDays).multiply(num),10,BigDecimal.ROUND_HALF_UP);
		}
		return newUnitPrice;
	}
	
	/**
	 * Inserts one type-2 contract reduction row, with the amount in FREDUCEAPPORTION and
	 * fcontractReduce 1. apportionReduceApplyMoney leaves these rows in place.
	 */
	public void saveReducedApportionMoney(ReceivableMoneyVO vo,int year,int month,BigDecimal apportionMoney,BigDecimal reduceApportionMoney) throws BfpException{
		String sql = "insert into TRECEIVABLEMONEYAPPORTION(fOid,fCreateTime,fStatus,fCompanyOid,FPROJECT,FBOOK,FRECEIVABLEMONEY,FMONEYNAME,FRENTSIGNNING,FREDUCEAPPLYLINE,FRECEIVABLEAPPORTION,FREDUCEAPPORTION,FPAYEDAPPORTION,FYEAR,FMONTH,FAPPORTIONTYPE,fvocherSource,fcontractReduce) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? , ?,?)";
		
		String Oid = ObjectIdGenerator.generateId(this.getConnection());
		IBfpDao bfpDao = this.getBfpDao();
		Object[] os = new Object[18];
		
		os[0] = Oid;
		os[1] = new Timestamp(System.currentTimeMillis());
		os[2] = 3;
		os[3] = vo.getCompany().getOid();  
		os[4] = vo.getProject().getOid();
		os[5] = vo.getBill().getOid();
		os[6] = vo.getOid();
		os[7] = vo.getFeeName().getOid();
		
		os[8] = vo.getContract().getOid();
		os[11] = reduceApportionMoney;
		os[13] = year;
		os[14] = month;
		//apportionType--1.应收2.减免
		os[15] = 2;
		os[16] = 1;
		os[17] = 1; //1-合同减免产生的分摊，0-减免申请产生的分摊
		bfpDao.executeBySQL(sql, os);	
	}
	
	/**
	 * Inserts one type-2 row marked fcontractReduce 0. apportionReduceApplyMoney deletes only
	 * these rows before rebuilding them.
	 */
	public void saveApplyReducedApportionMoney(ReceivableMoneyVO vo,int year,int month,BigDecimal apportionMoney,BigDecimal reduceApportionMoney) throws BfpException{
		String sql = "insert into TRECEIVABLEMONEYAPPORTION(fOid,fCreateTime,fStatus,fCompanyOid,FPROJECT,FBOOK,FRECEIVABLEMONEY,FMONEYNAME,FRENTSIGNNING,FREDUCEAPPLYLINE,FRECEIVABLEAPPORTION,FREDUCEAPPORTION,FPAYEDAPPORTION,FYEAR,FMONTH,FAPPORTIONTYPE,fvocherSource,fcontractReduce) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? , ?,?)";

		String Oid = ObjectIdGenerator.generateId(this.getConnection());
		IBfpDao bfpDao = this.getBfpDao();
		Object[] os = new Object[18];

		os[0] = Oid;
		os[1] = new Timestamp(System.currentTimeMillis());
		os[2] = 3;
		os[3] = vo.getCompany().getOid();
		os[4] = vo.getProject().getOid();
		os[5] = vo.getBill().getOid();
		os[6] = vo.getOid();
		os[7] = vo.getFeeName().getOid();

		os[8] = vo.getContract().getOid();
		os[11] = reduceApportionMoney;
		os[13] = year;
		os[14] = month;
		//apportionType--1.应收2.减免
		os[15] = 2;
		os[16] = 1;
		//减免申请行中的减免金额产生的分摊
		os[17] = 0;
		bfpDao.executeBySQL(sql, os);
	}


	/**
	 * Uses the same counting as calCaluteStandardItem, but with explicit unitTime and cycle.
	 * apportionReducedMoney passes unitTime 2 to get the months in a pay cycle; for example, cycle
	 * 6 gives 6 and cycle 7 gives 12.
	 */
	private int getStandardItem(short unitTime, short cycle, Date beginDate, Date endDate) {
		int standardItem=1;
		if(unitTime==1){
			standardItem = this.getIntervalDays(beginDate, endDate)+1;
		}
		if(unitTime==2){
			if(cycle>=1&&cycle<=6){
				standardItem = cycle;
			}
			if(cycle==7){
				standardItem=12;
			}
			if(cycle>=8&&cycle<=10){//按跨越的月数计算
				Calendar c1 = Calendar.getInstance();
				Calendar c2 = Calendar.getInstance();
				c1.setTime(beginDate);
				c2.setTime(endDate);
				standardItem=(c2.get(c2.YEAR)-c1.get(c1.YEAR))*12+c2.get(c2.MONTH)-c1.get(c1.MONTH)+1;
			}
		}
		if(unitTime==3){
			if(cycle==3||cycle==6||cycle==7){//季、半年、年结算
				if(cycle==7){
					standardItem=4;
				}else{
					standardItem = cycle/3;
				}
			}
			if(cycle==9||cycle==10){//按跨越的季度数计算
				standardItem = this.getQuarterOfDate(endDate)-this.getQuarterOfDate(beginDate)+1;
			}
		}
		return  standardItem;
	}

	//收款时调用业主缴费资源接口
	public void apportionCollectionMoney(String receivableMoneyOid) throws BfpException{
		BigDecimal havePayment = BigDecimal.ZERO;
		// The paid amount is summed over every come-go book row whose fmclassNameOid is the
		// receivable's oid. isnull gives 0 when no such row exists.
		String sql = "SELECT isnull(sum(FhavePayment) ,0) from TSERVICECOMEGOBOOK book where book.fmclassNameoid="+ StringUtils.fillSingleQuote(receivableMoneyOid);
		List list = this.getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0&&!list.isEmpty()){
			havePayment = (BigDecimal)((List)list.get(0)).get(0);
		}

		//先清零已缴分摊，再按年月顺序重新分摊
		String updateSQL ="update TRECEIVABLEMONEYAPPORTION set FPAYEDAPPORTION=0 where FRECEIVABLEMONEY= ?";
		this.getBfpDao().executeBySQL(updateSQL, new Object[]{receivableMoneyOid});

		// Type-1 shares are filled in year/month order, earliest first.
		String hqlSel = "select FOID,FYEAR,FMONTH,FReceivableApportion,FPayedApportion from TRECEIVABLEMONEYAPPORTION v where v.FreceivableMoney="+StringUtils.fillSingleQuote(receivableMoneyOid)+
				" and FapportionType=1 order by v.Fyear asc,v.Fmonth asc";
		List listA = this.getBfpDao().findBySQL(hqlSel);
		if(listA!=null && listA.size()>0 && !listA.isEmpty()){
			for(int i=0;i<listA.size();i++){
				if(havePayment.compareTo(BigDecimal.ZERO)<=0)
					return;
				List apportionVO = (List)listA.get(i);
				
				String oid = (String)apportionVO.get(0);
				int year = (Integer)apportionVO.get(1);
				int month = (Integer)apportionVO.get(2);
				BigDecimal receivableApportion = (BigDecimal)apportionVO.get(3);
				BigDecimal payedApportion = (BigDecimal)apportionVO.get(4);
				BigDecimal reduceApprotion = BigDecimal.ZERO;
				// The month's net due subtracts all type-2 rows of that year and month, contract
				// and application reductions alike.
				String RuduceSql =" select isnull(sum(FREDUCEAPPORTION) ,0) from TRECEIVABLEMONEYAPPORTION where FRECEIVABLEMONEY= "+StringUtils.fillSingleQuote(receivableMoneyOid) +" and FAPPORTIONTYPE=2 and fyear="+year+" and fmonth="+month;
				List listR = this.getBfpDao().findBySQL(RuduceSql);
				if(listR!=null && listR.size()>0 && !listR.isEmpty()){
					reduceApprotion = (BigDecimal)((List)listR.get(0)).get(0);
				}
				// FPAYEDAPPORTION was reset to 0 above, so this reads zero here, and each month's
				// net due is the share minus reductions.
				BigDecimal currentPayedApportion = payedApportion==null?BigDecimal.ZERO:payedApportion;
					// Enough money for this month: record the full net due and carry the rest;
					// otherwise put the whole remainder here and stop.
					if(havePayment.compareTo(receivableApportion.subtract(reduceApprotion).subtract(currentPayedApportion))>=0){
						// For example, 1500.00 paid against net dues of 1000.00 and 800.00 writes
						// 1000.00 and 500.00, then returns at the next row.
						String updateSQL1 ="update TRECEIVABLEMONEYAPPORTION set FPAYEDAPPORTION=? ,fLastUpdTime=getdate() where foid= ?";
						this.getBfpDao().executeBySQL(updateSQL1, new Object[]{receivableApportion.subtract(currentPayedApportion).subtract(reduceApprotion), oid});
						havePayment = havePayment.subtract(receivableApportion.subtract(currentPayedApportion).subtract(reduceApprotion));
					}else {
						String updateSQL1 ="update TRECEIVABLEMONEYAPPORTION set FPAYEDAPPORTION=? ,fLastUpdTime=getdate() where foid= ?";
						this.getBfpDao().executeBySQL(updateSQL1, new Object[]{havePayment, oid});
						havePayment = havePayment.subtract(havePayment);
					}
			}
		}
	}


	//按项目重新分摊应收

	public void apportionReceivableMoneyByProject(String projectOid) throws BfpException{
		// Deletes every apportion row in the project, then replays the posting order for each
		// receivable that has a bill and a status other than 7.
		String hqlDel = "delete from ReceivableMoneyApportionVO ap where ap.project.oid=?";
		this.getBfpDao().executeByHQL(hqlDel, new Object[]{projectOid});
		String hql = "from ReceivableMoneyVO rec where rec.project.oid=? and rec.status<>7  and rec.bill is not null ";
		// Ordering by entity and begin date rebuilds a contract's earlier receivables first, so
		// the first-month lookups in apportionReceivableMoney find their rows.
		hql += "order by rec.entityOId,rec.beginDate ";
		List<ReceivableMoneyVO> listRec = this.getBfpDao().findByHQL(hql, new Object[]{projectOid});
		if(listRec!=null && listRec.size()>0 && !listRec.isEmpty()){
			for(ReceivableMoneyVO vo : listRec){
				if(vo.getFeeStandard().getFeeName().getName().equals("垃圾清运费")){
					System.out.println(vo.getFeeStandard().getFeeName().getName());
				}
				apportionReceivableMoney(vo);
				if(vo.getCalcReduceMoney()!=null)
					apportionReducedMoney(vo);
				apportionReduceApplyMoney(vo);
				apportionCollectionMoney(vo.getOid());
			}
		}
	}


	/**
	 * Reapplies only application reductions and payments for posted receivables with such
	 * reductions; contract rows are kept.
	 */
	public void apportionApplyMoneyByProject(String projectOid) throws BfpException{
		// Uses the same ordering as the full rebuild. Payments are reapplied right after each
		// reduction rebuild, so paid amounts follow the new net dues.
		String hql = "from ReceivableMoneyVO rec where rec.project.oid=?  and rec.applyReduceMoney>0 and rec.bill is not null and rec.status=3 order by rec.entityOId,rec.beginDate";
		List<ReceivableMoneyVO> listRec = this.getBfpDao().findByHQL(hql, new Object[]{projectOid});
		if(listRec!=null && listRec.size()>0 && !listRec.isEmpty()){
			for(ReceivableMoneyVO vo : listRec){
				apportionReduceApplyMoney(vo);
				apportionCollectionMoney(vo.getOid());
			}
		}
	}
}
