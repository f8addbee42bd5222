/*
 * Builds and maintains room move-in notices: it rejects duplicate or unsigned rooms, fills notice
 * lines from ledger (ServiceComeGoBook) entries and chosen fund items, creates notices in batch,
 * and imports notice rows from spreadsheet data through class metadata. Line status marks where a
 * line came from: 1 is an unpaid ledger entry shown for reference and stripped before save, 3 is
 * computed from a fund item, and 2 is the difference between a status-3 line and a matching ledger
 * entry. autoCalculateAtRoomNotice runs the line builders in a fixed order, because
 * setAreaErrorDatas compares against status-3 lines that setCreateDatas must already have added.
 * On unwrite, ledger entries tied to the notice are deleted when unpaid or reversed when paid.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.SaleContractPayPlanRoomLineVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.salesservicemanage.main.RoomjoinNoticeMain;
import org.evlaren.servicemanagement.salesservicemanage.vo.RoomNoticeImportLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.RoomNoticeMoneyLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.RoomjoinNoticeLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.RoomjoinNoticeVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Hooks into the base voucher save cycle through beforeSave, writeValidate and unWriteValidate,
 * and implements the notice-specific queries declared by IRoomjoinNoticeDomain.
 */
public class RoomjoinNoticeDomain extends PVoucherWithAttachmentDomain implements IRoomjoinNoticeDomain {

	
	
	/***
	 * 需求：当前房产有未通知过期或者通知入住但未完成验房的房产时，不能重复通知入住
	 * 
	 * @param roomList 房产列表
	 * @return 房号 
	 */
	public String checkRoomExitsRoomJoinNotice(List roomList)throws SysException{
		// Collects room codes, not oids, as a comma-separated string; the trailing comma is cut
		// off before returning.
		String roomOids="";
		List<Object> roomParams=new ArrayList<Object>();
		for(int i=0;i<roomList.size();i++){
			// Every element must be a RoomVO, or the cast throws ClassCastException.
			roomParams.add(((RoomVO)roomList.get(i)).getOid());
		}
		// An empty room list returns null without a query, so null always means no room is
		// blocked.
		if(!roomParams.isEmpty()){
			// Notices with status 2 or 3 count as open; distinct lists each room code once, so
			// rooms A101 and A102 with open notices give "A101,A102".
			String hql="select distinct vo.salecontract.room.code from RoomjoinNoticeVO vo where vo.salecontract.room.oid in("+placeholders(roomParams.size())+") and (vo.status=2 or vo.status=3)";
			List list=getBfpDao().findByHQL(hql,roomParams.toArray());
			if(list!=null && !list.isEmpty()){
				roomOids="";
				for(int i=0;i<list.size();i++){
					String roomCode=(String)list.get(i);
					// Codes that are blank after trimming are skipped and do not appear in the
					// result.
					if(!StringUtils.isEmpty(roomCode.trim()))
						roomOids+=roomCode+",";
				}
				// Returns null when every returned code was blank.
				if(!"".equals(roomOids))
					return roomOids.substring(0,roomOids.length()-1);
				else
					return null;
			}else
				return null;
		}else
			return null;
	}
	
	/**
	 * 查询该合同是否已经存在入住通知单
	 * @param oid 合同Oid
	 * @return 已存在入住通知单时返回false，否则返回true
	 * @throws BfpException
	 */
	/** 实测面积测绘日期: the measure date of the room's latest effective area measurement (null if none). */
	public Date fineMeasureDateByRoom(RoomVO room) throws BfpException {
		// Only measurements with status 3 count, newest by last update first, so the first row is
		// the latest one.
		List list = getBfpDao().findByHQL("select vo.measureDate from MeasureHouseAreaVO vo where vo.room.oid = ?"
				+ " and vo.status = 3 order by vo.lastUpdTime desc", new Object[] { room.getOid() });
		return list == null || list.isEmpty() ? null : (Date) list.get(0);
	}

	/**
	 * Returns the strings "false" when a notice already exists for the contract and "true"
	 * otherwise; a null contract oid gives "true" without querying.
	 */
	public String fineMeasureDateByRoom(String oid) throws BfpException {
		String sql = "select * from troomjoinnotice f where f.fsalecontract=?";
		if (oid != null) {
			List list = getBfpDao().findBySQL(sql,new Object[]{oid});
			if (list.size() != 0) {
				return "false";
			}
		}
		return "true";
	}

	/**
	 * 查询项目中日期标记为4、收支属性为6的收费项目对应的款项名称Oid
	 * @param project 项目Oid
	 * @return List 款项名称Oid列表
	 * @throws BfpException
	 */
	public List findSubDateMark(String subOid, String company, String project)
		throws BfpException {
		List st = new ArrayList();
		// Only the project is bound: the query picks money names with income/expense property 6
		// that fund items of that project with date mark 4 refer to.
		String sql = "  select tmn_.fOid from TMONEYNAME tmn_ " +
			" where " +
			" tmn_.finExpenseProperty in (6) and tmn_.fOid in (select tsfi_.FmoneyName from TSALEFUNDITEM tsfi_ where tsfi_.FDATEMARK in (4) and tsfi_.FPROJECT=?)";
		List list = getBfpDao().findBySQL(sql,new Object[]{project});
						
		if(list.size() != 0){
			for(int i = 0;i < list.size();i++){
				// Each native SQL row comes back as a list whose first column is the money-name
				// oid; null oids are skipped.
				List list1 = (ArrayList)list.get(i);
				if(list1.get(0) != null){
					st.add(list1.get(0));
				}
			}
			// Returns the same list in both branches, so no matching rows gives an empty list, not
			// null.
			return st;
		}
		return st;
	}

	/***
	 * 自动计算入住通知单，同时计算换户等业务的重新计算用
	 * 
	 * @param vo 要自动计算行的主表
	 * @param list 收费项目列表
	 * @return 已经计算后的到房数据对象
	 * @throws BfpException
	 */
	public RoomjoinNoticeVO autoCalculateAtRoomNotice(RoomjoinNoticeVO vo,List<SaleFundItemVO> list)throws BfpException {
		// Clears the existing lines first, so rerunning the calculation for a room change rebuilds
		// the lines instead of adding duplicates.
		vo.setLine("roomjoinNoticeLine",null);
		vo.getSalecontract();
		List<ServiceComeGoBookVO> billList=new ArrayList<ServiceComeGoBookVO>();
		// Line metadata class that every generated line is stamped with.
		MClass mClass=getMClass("roomjoinNoticeLine");
		//在Bill时得到已知的数据量，挂在行上
		setUnreceiveDatas(vo,billList,mClass);
		//得到上次没有产生走账册的行的数据
		setCreateDatas(vo, list,mClass);
		//对比两个集合中的相同收费项目，新增差额行
		setAreaErrorDatas(vo, billList,mClass);
		// Must run last: it fills code and name for the status-1 subjects, which setUnreceiveDatas
		// created holding only an oid.
		setLineSubject(vo);
		
		return vo;
	}
	
	/***
	 * 在进行批量通知入住时，先应该判断当前选中的房产是否已经签过合同，如果没有签，则不能做通知入住处理
	 * 
	 * @param contractOids 合同的Oid（并不一定是已经提交过的）
	 * @throws SysException
	 */
	public void checkBatchRoomLineData(String contractOids) throws SysException,BizException{
		// splitOids strips surrounding single quotes, so both "'a','b'" and "a,b" bind as two
		// parameters.
		List<Object> contractParams=splitOids(contractOids);
		// Each row is [room code, contract status].
		String hql="select vo.room.code,vo.status from SaleContractVO vo where vo.oid in("+placeholders(contractParams.size())+")";
		List list=getBfpDao().findByHQL(hql,contractParams.toArray());
		if(list!=null && !list.isEmpty()){
			String room="";
			for(int i=0;i<list.size();i++){
				Object[] objs=(Object[])list.get(i);
				// Any status other than 3 counts as not formally signed; rooms R1 (status 1) and
				// R2 (status 3) give the message "'R1'" followed by the error text.
				if(objs!=null && (Short)objs[1]!=3){
					room+="'"+objs[0]+"',";
				}
			}
			if(!StringUtils.isEmpty(room)){
				room=room.substring(0,room.length()-1);
				// Every unsigned room is listed in a single exception, not only the first one.
				throw new BizException(room+"房屋没有正式签约,不能通知入住,请核实!");
			}
		}
	}
	
	/***
	 * 批量通知入住时，通知入住单的保存动作
	 * 
	 * @param vo 主对象表
	 * @param moneyNameLineOid 勾选的收费项目的ID串
	 * @return 保存好的数据集合
	 * @throws BfpException
	 */
	public List saveBatchRoomJoinNotice(RoomjoinNoticeVO vo,String moneyNameLineOid)throws BfpException, InstantiationException,IllegalAccessException, ClassNotFoundException{
		// Captured before the loop so it can be rebound in the context if a save clears it.
		MActivity activity=getActivity();
		// The fund items follow the order of the selected oids; oids that match no money line are
		// ignored, and a repeated oid adds its fund item twice.
		String[] moneyLineOids=moneyNameLineOid.split(",");
		List<SaleFundItemVO> sfList=new ArrayList<SaleFundItemVO>();
		for(int i=0;i<moneyLineOids.length;i++){
			Collection collection=vo.getLine("roomNoticeMoneyLine");
			if(collection!=null && !collection.isEmpty()){
				Iterator<RoomNoticeMoneyLineVO> moneyIt=collection.iterator();
				while(moneyIt.hasNext()){
					RoomNoticeMoneyLineVO moneyLine=moneyIt.next();
					if(moneyLineOids[i].equals(moneyLine.getOid())){
						sfList.add(moneyLine.getSf());
						break;
					}
				}
			}
		}
		// The notice class is instantiated by reflection as package + ".vo." + code + "VO", the
		// same naming rule the import uses.
		MClass mClass=getMClass("RoomjoinNotice");
		List list=new ArrayList();
		Iterator<RoomNoticeImportLineVO> it=vo.getLine("roomNoticeImportLine").iterator();
		while(it.hasNext()){
			RoomNoticeImportLineVO roomLine=it.next();
			// Import lines with operation status 3 are skipped, and when no fund item matched,
			// nothing is created and the method returns null.
			if(roomLine.getOprStatus()!=3 && sfList.size()>0){
				RoomjoinNoticeVO newObj=(RoomjoinNoticeVO)Class.forName(mClass.getPackageName()+".vo."+mClass.getCode()+"VO").newInstance();
				//对象初始化
				newObj.setMClass(mClass);
				newObj.setCompany(vo.getCompany());
				newObj.setOprStatus((short)1);
				newObj.setProject(vo.getProject());
				newObj.setNoticedate(vo.getNoticedate());
				
				// Header fields come from the template notice; only the sale contract differs per
				// imported room.
				newObj.setSalecontract(roomLine.getSaleContract());
				newObj.setGestor(vo.getGestor());
				newObj.setGestorDept(vo.getGestorDept());
				// Voucher date is the current day, not the notice date.
				newObj.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
				newObj.setRemark(vo.getRemark());
				newObj.setSrcMActivityOid(this.getActivity().getOid());
				//开始以下同单个房产的通知入住一样去处理
				//得到可以进行比较的数据1
				List<ServiceComeGoBookVO> billList=this.findSaleContractMeasureDatas(newObj);
				//得到上次没有产生走账册的行的数据
				this.setCreateDatas(newObj, sfList,mClass);
				//对比两个集合中的相同收费项目，新增差额行
				this.setAreaErrorDatas(newObj, billList,mClass);
				// If the service context has no activity at this point, the one captured on entry
				// is bound again for this login before saving.
				if(this.getActivity()==null){
					ServiceContext._singleton().setActivity(this.getLoginNo(),activity);
				}
				//保存到数据表中
				list.add(this.save(newObj));
			}
		}
		// Returns null rather than an empty list when no notice was saved.
		if(list.size()>0)
			return list;
		else
			return null;
	}
	
	//在Bill时得到已知的数据量，挂在行上
	private void setUnreceiveDatas(RoomjoinNoticeVO vo,List<ServiceComeGoBookVO> billList,MClass mClass)throws SysException {
		vo.getSalecontract().getLine("saleContractPayPlanRoomLine");
		// Fills the caller's list in place so autoCalculateAtRoomNotice can pass the same entries
		// to setAreaErrorDatas afterwards.
		billList.addAll(this.findSaleContractMeasureDatas(vo));
		if (billList != null && !billList.isEmpty()) {
			for(ServiceComeGoBookVO bill:billList){
				// Only entries with no payment become lines; compareTo treats 0.00 as zero, so
				// scale does not matter.
				if(bill.getHavePayment()==null || bill.getHavePayment().compareTo(BigDecimal.ZERO)==0){
					RoomjoinNoticeLineVO line = new RoomjoinNoticeLineVO();
					line.setMClass(mClass);
					line.setLineStatus((short)1);
					line.setPlanDate(bill.getShouldPayMentDate());
					line.setMoneyName(bill.getMoneyName());
					// A subject stub carrying only the oid; setLineSubject later fills its code
					// and name.
					ProjectAccountLineVO subject=new ProjectAccountLineVO();
					subject.setOid(bill.getSubjectEntityOId());
					line.setSubject(subject);
					line.setAmount(bill.getShouldPayMent());
					line.setPayedAmount(bill.getHavePayment()==null?BigDecimal.ZERO:bill.getHavePayment());
					// With the paid amount defaulted to zero, the unpaid amount equals the amount
					// due, for example 5000 - 0 = 5000.
					line.setUnPaymentAmount(line.getAmount().subtract(line.getPayedAmount()));
					line.setOprStatus((short)0);
					line.setParent(vo);
					vo.addLine("roomjoinNoticeLine", line);
				}
			}
		}
	}

	/***
	 * 房产的测量面积走账册，在需要产生地下决算等业务时，是否已经存在该数据，如果没有
	 * 则产生不了地下车位的决算基数
	 * 
	 * @param vo 主对象
	 * @return List 走账册缴款记录
	 */
	public List findSaleContractMeasureDatas(RoomjoinNoticeVO vo) throws SysException {
		String hql;
		// The srcOid of each pay-plan line is matched against the ledger's mclassLineOid.
		Collection collection=vo.getSalecontract().getLine("saleContractPayPlanRoomLine");
		if(collection!=null && !collection.isEmpty()){
			Iterator<SaleContractPayPlanRoomLineVO> it=collection.iterator();
			List<Object> lineParams=new ArrayList<Object>();
			while(it.hasNext()){
				SaleContractPayPlanRoomLineVO contractLine=it.next();
				// Pay-plan lines with a blank srcOid are left out of the IN list.
				if(!StringUtils.isEmpty(contractLine.getSrcOid())){
					lineParams.add(contractLine.getSrcOid());
				}
			}
			if(!lineParams.isEmpty()){
				// Parameters must stay in this order: the srcOids first, then "MeasureHouseArea"
				// and the room; with two srcOids the query is "in(?,?) or (mclassOid=? and
				// room=?)" with four values.
				hql="from ServiceComeGoBookVO where mclassLineOid in("+placeholders(lineParams.size())+")";
				RoomVO room=vo.getSalecontract().getRoom();
				hql+=" or (mclassOid=? and room=?)";
				lineParams.add("MeasureHouseArea");
				lineParams.add(room);
				return getBfpDao().findByHQL(hql,lineParams.toArray());
			}else{
				// With no usable srcOid, only the room's measured-area entries are returned.
				hql="from ServiceComeGoBookVO where mclassOid=? and room=?";
				return getBfpDao().findByHQL(hql, new Object[]{"MeasureHouseArea",vo.getSalecontract().getRoom()});
			}
		}else{
				hql="from ServiceComeGoBookVO where mclassOid=? and room=?";
				return getBfpDao().findByHQL(hql, new Object[]{"MeasureHouseArea",vo.getSalecontract().getRoom()});

		}
	}
	
	//得到上次没有产生走账册的行的数据
	private void setCreateDatas(RoomjoinNoticeVO vo,List<SaleFundItemVO> list,MClass mClass)throws BfpException {
		SaleContractVO contract=vo.getSalecontract();
		// Supplies the payment-date and amount calculation for each fund item.
		RoomjoinNoticeMain main=new RoomjoinNoticeMain();
		// A null or empty fund list adds no line and leaves the contract amount unchanged.
		if(list!=null && !list.isEmpty()){
			// Totals the measured-area amounts billed to this contract's customer for the room.
			String hql="select sum(shouldPayMent) from ServiceComeGoBookVO where mclassOid=? and room=? and entityMetaValue=? and entityOId=?";
			List measureSumList=getBfpDao().findByHQL(hql,new Object[]{"MeasureHouseArea",contract.getRoom(),"CustomerVO",contract.getCustomer().getOid()});
			if(measureSumList!=null && !measureSumList.isEmpty()){
				BigDecimal measureSum=(BigDecimal)measureSumList.get(0);
				if(measureSum!=null){
					// The contract amount is raised for the duration of the loop so
					// calPaymentAmount sees the total including the area adjustment; for example
					// 1,000,000 plus 5,000 gives 1,005,000 while the lines are built.
					contract.setContractAmount(contract.getContractAmount().add(measureSum));
				}
			}
			for(SaleFundItemVO sf:list){
				RoomjoinNoticeLineVO line = new RoomjoinNoticeLineVO();
				line.setMClass(mClass);
				// Status 3 marks fund-item lines; setAreaErrorDatas only compares against these.
				line.setLineStatus((short)3);
				// The plan date comes from the fund item, the room, the subscription voucher date
				// (null when there is no subscription), the contract voucher date and the notice
				// date.
				line.setPlanDate(main.getPaymentDate(sf,contract.getRoom(),contract.getSubscribeV()==null?null:contract.getSubscribeV().getVoucherDate(),contract.getVoucherDate(),null,vo.getNoticedate()));
				line.setMoneyName(sf.getMoneyName());
				line.setSubject(sf.getSubject());
				line.setAmount(main.calPaymentAmount(contract, sf.getMoneyName(), sf));
				line.setPayedAmount(BigDecimal.ZERO);
				line.setUnPaymentAmount(line.getAmount());
				line.setOprStatus((short)1);
				line.setParent(vo);
				vo.addLine("roomjoinNoticeLine",line);
			}
			// The same sum is taken again, so exactly the amount added above is removed and the
			// contract returns to its starting value.
			if(measureSumList!=null && !measureSumList.isEmpty()){
				BigDecimal measureSum=(BigDecimal)measureSumList.get(0);
				if(measureSum!=null){
					//将之前加到合同金额上的测量面积款项再减掉
					contract.setContractAmount(contract.getContractAmount().subtract(measureSum));
				}
			}

		}
	}
	
	//对比两个集合中的相同收费项目，新增一行记录通知入住金额与走账册金额的差额
	private void setAreaErrorDatas(RoomjoinNoticeVO vo, List<ServiceComeGoBookVO> billList,MClass mClass) {
		if(billList!=null && !billList.isEmpty()){
			// New lines are gathered here and added after the loops, so the notice's line
			// collection is not changed while it is being iterated.
			List<RoomjoinNoticeLineVO> addList=new ArrayList<RoomjoinNoticeLineVO>();
			for(ServiceComeGoBookVO bill:billList){
				Collection lines=vo.getLine("roomjoinNoticeLine");
				if(lines!=null && !lines.isEmpty()){
					Iterator<RoomjoinNoticeLineVO> it=lines.iterator();
					while(it.hasNext()){
						RoomjoinNoticeLineVO line=it.next();
						// A match needs a status-3 line, a ledger entry that is not a
						// measured-area entry, and the same money-name oid; each matching entry
						// adds its own difference line.
						if(line.getLineStatus()==3 
								&& line.getMoneyName()!=null && !"MeasureHouseArea".equals(bill.getMclassOid()) 
								&& line.getMoneyName().getOid().equals(bill.getMoneyName().getOid())){
							RoomjoinNoticeLineVO newLine=new RoomjoinNoticeLineVO();
							newLine.setMClass(mClass);
							newLine.setLineStatus((short)2);
							newLine.setPlanDate(line.getPlanDate());
							newLine.setMoneyName(line.getMoneyName());
							newLine.setSubject(line.getSubject());
							// Difference = notice amount - ledger amount due; a line of 3000
							// against an entry of 2500 gives a status-2 line of 500, and a larger
							// entry gives a negative line.
							newLine.setAmount(line.getAmount().subtract(bill.getShouldPayMent()));
							newLine.setPayedAmount(BigDecimal.ZERO);
							newLine.setUnPaymentAmount(newLine.getAmount());
							newLine.setOprStatus((short)1);
							newLine.setParent(vo);
							addList.add(newLine);
						}
					}
				}
			}
			if(addList.size()>0){
				for(RoomjoinNoticeLineVO line:addList){
					vo.addLine("roomjoinNoticeLine", line);
				}
			}
		}
	}
	
	/***
	 * 计算入住通知单行时，会出现金额不同的相同收费项目，这时需要再去将其下面的相同的行的其他列补上，其中包括科目列
	 * 
	 * @param vo 主对象表
	 * @throws SysException
	 */
	private void setLineSubject(RoomjoinNoticeVO vo)throws SysException {
		Collection lines=vo.getLine("roomjoinNoticeLine");
		if(lines!=null && !lines.isEmpty()){
			Iterator<RoomjoinNoticeLineVO> it=lines.iterator();
			List<Object> subjectParams=new ArrayList<Object>();
			while(it.hasNext()){
				RoomjoinNoticeLineVO line=it.next();
				// Collects the subject oids of the status-1 lines; duplicate oids do not change
				// the IN result.
				if(line.getLineStatus()==1){
					subjectParams.add(line.getSubject().getOid());
				}
			}
			if(!subjectParams.isEmpty()){
				// Each row is [oid, code, name].
				String hql="select oid,code,name from ProjectAccountLineVO where foid in("+placeholders(subjectParams.size())+")";
				List subjectList=getBfpDao().findByHQL(hql,subjectParams.toArray());
				if(subjectList!=null && !subjectList.isEmpty()){
					for(int i=0;i<subjectList.size();i++){
						Object[] objs=(Object[])subjectList.get(i);
						if(objs!=null){
							it=lines.iterator();
							while(it.hasNext()){
								RoomjoinNoticeLineVO line=it.next();
								if(line.getLineStatus()==1 && line.getSubject()!=null 
										&& line.getSubject().getOid().equals(objs[0]) && line.getSubject().getCode()==null){
									line.getSubject().setCode((String)objs[1]);
									line.getSubject().setName((String)objs[2]);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/***
	 * 根据科目的Oid串得到科目
	 * 
	 * @param subjectOids 科目的Oid字符串
	 * @return List 科目数据的Oid，Code，Name
	 * @throws SysException
	 */
	public List findSubjectCodeNameByOids(String subjectOids) throws SysException{
		// Accepts a quoted or unquoted comma-separated oid list.
		List<Object> subjectParams=splitOids(subjectOids);
		String hql="select oid,code,name from ProjectAccountLineVO where foid in("+placeholders(subjectParams.size())+")";
		return getBfpDao().findByHQL(hql,subjectParams.toArray());
	}

	/**
	 * Splits on commas, trims, and removes one pair of surrounding single quotes: "'a', b" gives
	 * [a, b]; null gives an empty list and "" gives one empty element.
	 */
	private static List<Object> splitOids(String oids){
		List<Object> result=new ArrayList<Object>();
		if(oids!=null){
			for(String part:oids.split(",")){
				String oid=part.trim();
				// The length check keeps a lone "'" as is instead of reducing it to an empty
				// string.
				if(oid.length()>1 && oid.startsWith("'") && oid.endsWith("'"))
					oid=oid.substring(1,oid.length()-1);
				result.add(oid);
			}
		}
		return result;
	}

	/**
	 * Produces the JDBC-style markers for an IN list: 3 gives "?,?,?" and 0 gives "".
	 */
	private static String placeholders(int count){
		StringBuilder sb=new StringBuilder();
		for(int i=0;i<count;i++){
			if(i>0)
				sb.append(',');
			sb.append('?');
		}
		return sb.toString();
	}
	/*
	 * 保存前去掉行状态为1（走账册中未收款）的行
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// The base checks run before the lines are pruned.
		super.beforeSave(voucherVO);
		RoomjoinNoticeVO vo=(RoomjoinNoticeVO)voucherVO;
		Collection collection=vo.getLine("roomjoinNoticeLine");
		if(collection!=null && !collection.isEmpty()){
			Iterator<RoomjoinNoticeLineVO> it=collection.iterator();
			while(it.hasNext()){
				RoomjoinNoticeLineVO line=it.next();
				// Status-1 lines are removed through the iterator, so the unpaid ledger lines
				// shown on screen are never saved with the notice.
				if(line.getLineStatus()==1){
					it.remove();
				}
			}
		}
	}

    @Override
    public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
        return super.save(valueObject);
	}

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        try {
			// The pruning is done on a clone, so the object passed in keeps all its lines,
			// including deleted and status-1 ones.
			RoomjoinNoticeVO vo=(RoomjoinNoticeVO)valueObject.clone();
			//在副本中去掉已删除的行和行状态为1的行
			Collection collection=vo.getLine("roomjoinNoticeLine");
			if(collection!=null && !collection.isEmpty()){
				Iterator<RoomjoinNoticeLineVO> it=collection.iterator();
				while(it.hasNext()){
					RoomjoinNoticeLineVO line=it.next();
					if(line.getOprStatus()==3 || line.getLineStatus()==1){
						it.remove();
					}
				}
				if(vo.getLine("roomjoinNoticeLine")!=null)
					vo.getLine("roomjoinNoticeLine").size();
			}
		} catch (CloneNotSupportedException e) {
			// A failed clone is only printed, and the base validation still runs.
			e.printStackTrace();
		}
        super.writeValidate(valueObject);
    }
    @Override
    public void unWriteValidate(IBfpValueObject valueObject)
            throws BfpException {//录入走账册时，按照通知入住的明细为准时加一行，这时修改，则需要
    	                         //走责的走账册都不需要再存在了，而且走账册按行删除，如果走账册
    	                         //在被删除之后为0，应当直接删除走账册数据，如果不为 0，则应当
    	                         //负交款数
        RoomjoinNoticeVO vo=(RoomjoinNoticeVO)valueObject;
        // With lines present, ledger entries are looked up per line by notice oid and line oid;
        // otherwise all entries of the notice are taken.
        Collection lines=vo.getLine("roomjoinNoticeLine");
        if(lines!=null && !lines.isEmpty()){
            Iterator<RoomjoinNoticeLineVO> it=lines.iterator();
            while(it.hasNext()){
                RoomjoinNoticeLineVO line=it.next();
                List<ServiceComeGoBookVO> list=((ServiceComeGoBookDomain)this.getDomain("ServiceComeGoBook")).findComeGoBookByMclassLine("RoomjoinNotice", vo.getOid(), line.getOid());
                //生成相反数的走账数据信息
                if(list!=null && !list.isEmpty()){
                    for(ServiceComeGoBookVO bill:list){
                        if(bill!=null){
                            // An entry with no payment is deleted outright by SQL.
                            if(bill.getHavePayment()==null || bill.getHavePayment().compareTo(BigDecimal.ZERO)==0){
                                String sql="delete from TServiceComeGoBook where foid=?";
                                getBfpDao().executeBySQL(sql,new Object[]{bill.getOid()});
                            }else{
                                ServiceComeGoBookVO newBill=null;
                                try {
                                    newBill = (ServiceComeGoBookVO)bill.clone();
                                // A paid entry is kept and a reversing copy with a fresh oid is
                                // inserted.
                                newBill.setOid(ObjectIdGenerator.generateId(getConnection()));
                                // Reversal amount = -havePayment: an entry paid 1200 gets a copy
                                // due -1200 with nothing paid.
                                newBill.setShouldPayMent(bill.getHavePayment().negate());
                                newBill.setHavePayment(BigDecimal.ZERO);
                                // The running-sum fields are cleared on the copy rather than
                                // carried over from the paid entry.
                                newBill.setShouldPaySum(null);
                                newBill.setShouldMakeSum(null);
                                newBill.setHavePaySum(null);
                                newBill.setHaveMakeSum(null);
                                
                                getBfpDao().insert(newBill);
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }
            }
        }else{
            // Same delete-or-reverse rule as above, applied to every ledger entry of the notice as
            // a whole.
            List<ServiceComeGoBookVO> list=((ServiceComeGoBookDomain)this.getDomain("ServiceComeGoBook")).findComeGoBookByMclass("RoomjoinNotice", vo.getOid());
            //生成相反数的走账数据信息
            if(list!=null && !list.isEmpty()){
                for(ServiceComeGoBookVO bill:list){
                    if(bill!=null){
                        if(bill.getHavePayment()==null || bill.getHavePayment().compareTo(BigDecimal.ZERO)==0){
                            String sql="delete from TServiceComeGoBook where foid=?";
                            getBfpDao().executeBySQL(sql,new Object[]{bill.getOid()});
                        }else{
                            ServiceComeGoBookVO newBill=null;
                            try {
                                newBill = (ServiceComeGoBookVO)bill.clone();
                            newBill.setOid(ObjectIdGenerator.generateId(getConnection()));
                            newBill.setShouldPayMent(bill.getHavePayment().negate());
                            newBill.setHavePayment(BigDecimal.ZERO);
                            newBill.setShouldPaySum(null);
                            newBill.setShouldMakeSum(null);
                            newBill.setHavePaySum(null);
                            newBill.setHaveMakeSum(null);
                            
                            getBfpDao().insert(newBill);
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }
        }
        // The base unwrite runs only after all ledger entries are deleted or reversed.
        super.unWriteValidate(valueObject);
    }

    /**
     * 按主键findPropertiesByPrimaryKey
     * 
     * @param mClassCode
     * @param propertyCodes
     * @param oid
     * @return List
     * @throws SysException
     */
    public List findPropertiesByPrimaryKey(String mClassCode, String propertyCodes[], String oid)
            throws SysException {
        // An empty property array returns null without a query.
        if (propertyCodes.length > 0) {
            // The class code and property codes are joined into the HQL text and only the oid is
            // bound: "RoomVO" with ["code","name"] gives "select code, name from RoomVO where
            // oid=?".
            String hql = "select";
            int i;
            for (i = 0; i < propertyCodes.length; i++)
                hql = hql + (i == 0 ? " " : ", ") + propertyCodes[i];

            hql = hql + " from " + mClassCode + " where oid=?";

            return getBfpDao().findByHQL(hql, new Object[] {oid});
        } else {
            return null;
        }
    }
    
    /**
	 * 按公司及项目查询收费项目，排除部分收支属性
	 * 
	 * @return java.util.List
	 * @throws SysException
	 */
	public List findSaleFundItemByProjectAndInexpenseProperty(CompanyVO company, ProjectVO project)
			throws SysException {
		
		// Excludes money names whose income/expense property is 81, 1, 2, 3 or 4.
		String hql = "from SaleFundItemVO sf where sf.company=? and sf.project=? and sf.moneyName.inExpenseProperty!=81 and sf.moneyName.inExpenseProperty!=1 and sf.moneyName.inExpenseProperty!=2 and sf.moneyName.inExpenseProperty!=3 and sf.moneyName.inExpenseProperty!=4";
		
		return getBfpDao().findByHQL(hql, new Object[] {company, project});
	}

	/**
	 * 查询出房产编码串中已经正式签约的合同
	 * 
	 * @throws SysException
	 */
	public List findValidateSaleContractByRooms(String roomOids) throws SysException {
		List<Object> roomParams = splitOids(roomOids);
		// Only contracts with status 3 count as formally signed.
		String hql = " from SaleContractVO where room.oid in("+placeholders(roomParams.size())+") and status=3";
		return getBfpDao().findByHQL(hql, roomParams.toArray());
	}

	/**
	 * 根据MClass和定义好的Excel对象导入数据
	 * 
	 * @param mClass
	 *            MClass
	 * @param map
	 *            Map
	 * @return List
	 */
	public List importBatchRoomNoticeData(MClass mClass, Map map) {
		// The returned list holds the collected error text at index 0 (possibly empty), followed
		// by one value object per row that built.
		List valueObjectList = null;
		if (map != null && map.size() > 0) {
			StringBuffer sb = new StringBuffer();
			valueObjectList = constructMValueObjectRelation(mClass, map, sb);
			// Inserting at index 0 moves the value objects to indexes 1 and up.
			valueObjectList.add(0, sb.toString());
		} else {
			// A null or empty column map is rejected with IllegalArgumentException.
			throw new IllegalArgumentException("the parameter valueObjectList is null!");
		}
		return valueObjectList;
	}

	// 组装MValueObject之间的关联关系
	private List constructMValueObjectRelation(MClass mClass, Map map, StringBuffer sb) {
		List valueObjectList = new ArrayList();
		IBfpValueObject bfpValueObject = null;
		MProperty mProperty = null;
		Object obj = null;
		// The row count comes from the first column in the map, and every column list is then read
		// at the same row index.
		int count = ((List) map.get(map.keySet().iterator().next())).size();
		String sValue;
		for (int i = 0; i < count; i++)
			try {
				List propertyValue;
				// The value-object class is resolved again for each row, by the same package +
				// ".vo." + code + "VO" rule.
				Class mClassVO = Class.forName((new StringBuilder(String.valueOf(mClass.getPackageName()))).append(".vo.").append(mClass.getCode()).append("VO")
						.toString());
				bfpValueObject = (IBfpValueObject) mClassVO.newInstance();
				Iterator iter = mClass.getMPropertyList().iterator();
				// propertyValue is reset after each property; continue label0 moves on to the next
				// property.
				label0 : for (; iter.hasNext(); propertyValue = null) {
					mProperty = (MProperty) iter.next();
					propertyValue = (List) map.get(mProperty.getCode());
					try {
						// Derived properties and the company are never set from the import.
						if (mProperty.isDerived() || mProperty.getCode().trim().equals("company"))
							continue;
						if (mProperty.getMRelation() != null) {
							MRelation mRelation = mProperty.getMRelation();
							obj = null;
							try {
								// A failed relation lookup is recorded in sb, and the property is
								// set to null.
								obj = getRelationValue(mRelation, (String) propertyValue.get(i));
							} catch (BfpException e) {
								e.printStackTrace();
								sb.append((new StringBuilder("属性")).append(mProperty.getName()).append("是关联属性，在得其关连类时出错！原因：").append(e.getMessage())
										.toString());
							}
							// Room text that resolves to no room is appended to sb followed by a
							// comma, and the row is still kept with a null room.
							if (mProperty.getCode().equals("room") && !StringUtils.isEmpty((String) propertyValue.get(i)) && obj == null)
								sb.append(propertyValue.get(i) + ",");
							BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), obj);
							continue;
						}
						if (mProperty.getMDataType().getMEnumerationType() != null) {
							List enumList = mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
							Iterator iter1 = enumList.iterator();
							MEnumerationLiteral literal;
							// The cell text is matched against the literal names; when none
							// matches, the property stays unset and the next one is handled.
							do {
								if (!iter1.hasNext())
									continue label0;
								literal = (MEnumerationLiteral) iter1.next();
							} while (!literal.getName().equals((String) propertyValue.get(i)));
							// The literal id, not its name, is stored, boxed as a Short.
							BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), new Short(literal.getId()));
							continue;
						}
						// Type codes 1, 4, 5, 7 and 8 skip blank cells and store an Integer, Date,
						// Timestamp, Double or string; 2 and 6 store the cell as is, 3 stores a
						// Boolean, and any other code falls through to a plain string set below.
						switch (mProperty.getMDataType().getMPrimitiveTypeCon()) {
						case 1: {
							sValue = (String) propertyValue.get(i);
							if (sValue != null && !sValue.trim().equals(""))
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Integer.valueOf(sValue.trim()));
							continue label0;
						}

						case 2: {
							BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String) propertyValue.get(i));
							continue label0;
						}

						case 3: {
							// Only a trimmed cell equal to "是" gives true; any other text gives
							// false.
							Boolean aBoolean = "是".equals(((String) propertyValue.get(i)).trim()) ? new Boolean(true) : new Boolean(false);
							BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), aBoolean);
							continue label0;
						}

						case 4: {
							sValue = (String) propertyValue.get(i);
							if (sValue != null && !sValue.trim().equals(""))
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Date.valueOf(sValue.trim()));
							continue label0;
						}

						case 5: {
							sValue = (String) propertyValue.get(i);
							if (sValue != null && !sValue.trim().equals(""))
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Timestamp.valueOf(sValue.trim()));
							continue label0;
						}

						case 6: {
							BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String) propertyValue.get(i));
							continue label0;
						}

						case 7: {
							sValue = (String) propertyValue.get(i);
							if (sValue != null && !sValue.trim().equals(""))
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Double.valueOf(sValue.trim()));
							continue label0;
						}

						case 8: {
							sValue = (String) propertyValue.get(i);
							if (sValue != null && !sValue.trim().equals(""))
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), sValue);
							continue label0;
						}
						}
						BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String) propertyValue.get(i));
						continue;
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						// A setter failure is recorded for that property only, and the loop goes
						// on with the next property.
						sb.append((new StringBuilder("在设置属性")).append(mProperty.getName()).append("值时出错,请检查Excel该文件的值,原因:").append(e.getMessage())
								.toString());
					} catch (InvocationTargetException e) {
						e.printStackTrace();
						sb.append((new StringBuilder("在设置属性")).append(mProperty.getName()).append("值时出错,请检查Excel该文件的值,原因:").append(e.getMessage())
								.toString());
					}
				}

				// Every row that built is marked with operation status 1 before it is collected.
				bfpValueObject.setOprStatus((short) 1);
				valueObjectList.add(bfpValueObject);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				sb.append((new StringBuilder("在实例化数据类")).append(mClass.getName()).append("时出错，原因：没有找到类,").append(e.getMessage()).toString());
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				sb.append((new StringBuilder("在实例化数据类")).append(mClass.getName()).append("时出错，原因：").append(e.getMessage())
						.append(mProperty == null ? "" : (new StringBuilder(",当前属性:")).append(mProperty.getName()).toString()).toString());
			} catch (InstantiationException e) {
				e.printStackTrace();
				sb.append((new StringBuilder("在实例化数据类")).append(mClass.getName()).append("时出错，原因：").append(e.getMessage())
						.append(mProperty == null ? "" : (new StringBuilder(",当前属性:")).append(mProperty.getName()).toString()).toString());
			} catch (Exception e) {
				e.printStackTrace();
				sb.append((new StringBuilder("在实例化数据类")).append(mClass.getName()).append("时出错，原因：").append(StringUtils.convertSpecialChar(e.getMessage()))
						.append(mProperty == null ? "" : (new StringBuilder(",当前属性:")).append(mProperty.getName()).toString()).toString());
			}

		return valueObjectList;
	}

	/**
	 * 根据MRelation找到与该元类相关的数据，根据元关联对象获得值
	 * 
	 * @param mRelation
	 *            MRelation
	 * @param value
	 *            String
	 * @throws BfpException
	 * @return Object
	 */
	private Object getRelationValue(MRelation mRelation, String value) throws BfpException {
		// A blank cell gives null without a query.
		if (value == null || "".equals(value.trim()))
			return null;
		if (mRelation.getMProperty() == null)
			return null;
		String properties[] = { mRelation.getMProperty().getCode() };
		Object obj[] = { value };
		String mClassCode = mRelation.getMClass().getCode();
		// A code of "M" followed by an uppercase letter is used unchanged, as "MClass" is; any
		// other code gets "VO" appended, so "Room" becomes "RoomVO".
		if (!mClassCode.startsWith("M") || mClassCode.charAt(1) < 'A' || mClassCode.charAt(1) > 'Z')
			mClassCode = mClassCode + "VO";
		// When several objects match the value, only the first one returned is used.
		List objList = getBfpDao().findByProperties(mClassCode, properties, obj, null, null, null);
		if (objList != null && objList.size() > 0)
			return objList.get(0);
		else
			return null;
	}
}
