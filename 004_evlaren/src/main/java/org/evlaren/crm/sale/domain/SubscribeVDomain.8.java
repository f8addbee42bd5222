package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.RoomSMeasureHouseAreaLineVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.salesservicemanage.domain.MeasureHouseAreaDomain;
import org.evlaren.servicemanagement.salesservicemanage.vo.MeasureHouseAreaVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class SubscribeVDomain extends PHdVoucherDomain implements ISubscribeVDomain {
	
	
	public String findMoneynameByRoomProPayMode(CompanyVO company, ProjectVO project, PropertyTypeVO propertyType, PaymentModeVO paymentMode, String type) throws BfpException {
		
		
		String sql = "select sf.fmoneyName from tSaleFundItem sf inner join TSaleFundItemBuildingKindRel bk on sf.foid=bk.fSaleFundItemOid inner join TSaleFundItemPaymentModeRel pm on sf.foid=pm.fSaleFundItemOid where sf.fcompanyOid='"+sqlText(company.getOid())+"'" +
				" and sf.fproject='"+sqlText(project.getOid())+"'";
		if(propertyType!=null){
			sql +=(" and bk.fbuildingKindOid='"+sqlText(propertyType.getOid())+"'");
		}
		if(paymentMode!=null){
			sql +=(" and pm.fpaymentModeOid='"+sqlText(paymentMode.getOid())+"'");
		}
		List list = getBfpDao().findBySQL(sql);
		String oids = "";
		for(int i=0;i<list.size();i++){
			List list2 = (List)list.get(i);
			if(list2!=null &&list2.isEmpty()==false){
				String oid ="";
				oid =(String) list2.get(0);
				// Only 18-character oids are kept; shorter or longer values are dropped silently.
				if(StringUtils.isEmpty(oid)==false && oid.trim().length()==18){
					//只保留18位的oid
					oids += "'"+oid+"',";
				}
			}
		}
		// Drops the trailing comma, so two hits give 'a','b'. With no hits the result is an empty
		// string, which a caller cannot use directly inside an IN clause.
		if(oids.lastIndexOf(",")>-1){//去掉最后一个逗号
			oids = oids.substring(0, oids.length()-1);
		}
		return oids;
	}
	
	/**
	 * 是否为重复认购。
	 * @param vo
	 * @return
	 * @throws BfpException 
	 */
	public boolean isRepeateSubscribe(SubscribeVVO vo) throws BfpException
	{
		boolean isRepeate = false;
		CompanyVO company = vo.getCompany();
		RoomVO room = vo.getRoom();
		SaleOpporunityVO customer = vo.getSaleOpporunity();
		
		String sql ="select count(foid) from tSubscribeV where fcompanyOid='"+sqlText(company.getOid())+"'"+
					" and froom='"+sqlText(room.getOid())+"'"+
					" and FSaleOpporunity='"+sqlText(customer.getOid())+"'"+
					" and (fstatus=1 or fstatus=2 or fstatus=3)";
		// A saved voucher with an 18-character oid is excluded from the count, so editing a
		// subscription does not count as a duplicate of itself. New vouchers are compared against
		// all rows.
		if(vo.getOid()!=null&&vo.getOid().trim().length()==18){
			sql +=(" and foid!='"+sqlText(vo.getOid())+"'");
		}
		List list = getBfpDao().findBySQL(sql);
		if(list!=null&&list.isEmpty() ==false)
		{
			List list2 = (List)list.get(0);
			if(list2!=null && list2.isEmpty()==false)
			{
				int tmp = ((Number)list2.get(0)).intValue();
				if(tmp >0)
				{
					isRepeate =true;
				}
			}
		}
		return isRepeate;
	}
	
	public BigDecimal getgetPaymentByLineObj(String activityCode,String mclassOid,String lineOid)throws BfpException{
		
		BigDecimal payment=BigDecimal.ZERO;
		
		String sql ="select fhavePayment from tservicecomegobook where fmclassOid='"+sqlText(activityCode)+"'"+
					" and fmclassNameOid='"+sqlText(mclassOid)+"'"+
					" and fmclassLineOid='"+sqlText(lineOid)+"'";
		List list=getBfpDao().findBySQL(sql);
		if(list!=null&&!list.isEmpty()){
			List list2 =(List)list.get(0);
			if(list2!=null&&!list2.isEmpty()){
				
				// Assumes the driver returns fhavePayment as a BigDecimal; another numeric type
				// would cause a ClassCastException. With no matching row the result is zero.
				payment=(BigDecimal) list2.get(0);
			}
		}
		return payment;
	}
	public void delBillByLineObj(String activityCode,String mclassOid,String lineOid)throws SysException{
		
		String sql="delete from tservicecomegobook where fmclassOid=? and fmclassNameOid=? and fmclassLineOid=?";
		
		getBfpDao().executeBySQL(sql, new Object[]{activityCode,mclassOid,lineOid});
	 }

	public List findhavePayments(List datas) throws BfpException {
		for(int i=0;i<datas.size();i++){
		SubscribeVVO vo = (SubscribeVVO) datas.get(i);
		BigDecimal havePayedAmount=BigDecimal.ZERO;
		if(vo!=null && vo.getOid()!=null && !"".equals(vo.getOid())){
			String hql = "select vo.oid,vo.parent from SubscribeVLineVO vo where vo.parent.oid = ?";
			List list = getBfpDao().findByHQL(hql,new Object[]{vo.getOid()});
			 if(list!=null&&!list.isEmpty()){

				 for(Object o : list){
					 Object[] obj= (Object[])o;
					 if(obj[0]!=null&&!"".equals(obj[0].toString())){
					 
						 // The accumulated amount is never stored on vo or returned, so datas
						 // comes back unchanged apart from whatever calPayedAmount does.
						 havePayedAmount=havePayedAmount.add(calPayedAmount(vo.getOid(),obj[0].toString(),"A_SubScribeV"));
					 }
				 }
			}
		}
		}
		return datas;
	}
	
	private MeasureHouseAreaDomain getMeasureHouseAreaDomain() throws BfpException {
		return (MeasureHouseAreaDomain) getDomain(new MeasureHouseAreaVO().getMClassCode());
	}

	public SubscribeVVO getSubscribevLines(SubscribeVVO vo, int type)throws BfpException{
		
		if(vo!=null){
			
			Collection lines=vo.getLine("subscribeVLine");
			if(lines!=null&&!lines.isEmpty()){
				
				for(Iterator it=lines.iterator();it.hasNext();){
					
					SubscribeVLineVO line=(SubscribeVLineVO)it.next();
					// In edit mode every line not marked for deletion is flagged as modified, so
					// it is written back on save.
					if(vo.getOprStatus()==2){
						//如果是编辑状态修改明细状态
						if(!"删除".equals(line.getEditStatus())){
							
							line.setEditStatus("修改");
						}
					}
					if(line!=null&&line.getAmount()!=null){
						
						line.setPayedAmount(calPayedAmount(vo.getOid(), line.getOid(), "A_SubScribeV"));
						// Unpaid amount = amount - paid; for example 1000 - 300 gives 700. Lines
						// with a null amount keep their old paid and unpaid values.
						line.setUnPaymentAmount(line.getAmount().subtract(line.getPayedAmount()));
					}
				}
			}
			if (type == 2  && vo.getRoom() != null)
			{
				Collection roomMlines = new HashSet();
				List<MeasureHouseAreaVO> list = getMeasureHouseAreaDomain().findMeasureHouseAreaByRoom(vo.getRoom());
				if(list!=null && !list.isEmpty() && list.size()>0){
					for(MeasureHouseAreaVO measure : list){
						RoomSMeasureHouseAreaLineVO measureline= new RoomSMeasureHouseAreaLineVO();
						if(measure!=null){
							measureline.setMeasureDate(measure.getMeasureDate()==null ? null : measure.getMeasureDate());
							measureline.setMeasureRoom(measure.getRoom()==null ? null : measure.getRoom());
							// This dereferences measure.getRoom() without a null check, so a
							// measurement with no room throws even though the line above allows a
							// null room.
							measureline.setBuildArea(measure.getRoom().getBuildArea()==null ? BigDecimal.ZERO : measure.getRoom().getBuildArea());
							measureline.setInnerArea(measure.getRoom().getInnerArea()==null ? BigDecimal.ZERO : measure.getRoom().getInnerArea());
							measureline.setMeasureBuildArea(measure.getMeasureBuildArea()==null ? BigDecimal.ZERO : measure.getMeasureBuildArea());
							// This second call overwrites the measured build area with the
							// measured inner area, so the line ends up holding the inner value.
							measureline.setMeasureBuildArea(measure.getMeasureInnerArea()==null ? BigDecimal.ZERO : measure.getMeasureInnerArea());
							measureline.setAreaError(measure.getAreaError()==null ? BigDecimal.ZERO : measure.getAreaError());
							measureline.setDifferencePrice(measure.getDifferencePrice()== null ? BigDecimal.ZERO:measure.getDifferencePrice());
							roomMlines.add(measureline);
						}
					}
				}
				vo.setRoomSMeasureHouseAreaLine(roomMlines);
			}
		}
		return vo;
	}
	
	/**
	 * 计算已收款
	 * @param oid
	 * @param lineOid
	 * @param type
	 * @return
	 * @throws BfpException
	 */
	@Override
	public BigDecimal calPayedAmount(String oid, String lineOid,String type) throws BfpException {
		BigDecimal payedAmount = BigDecimal.ZERO;
		if(oid!=null && lineOid!=null && !oid.trim().equals("") && !lineOid.trim().equals("")){
			String hql = "select vo.oid,vo.havePayment from ServiceComeGoBookVO vo where vo.mclassOid=? and vo.mclassLineOid=?";

			// The type argument is matched against mclassOid, so callers pass a class code such as
			// A_SubScribeV here, not a voucher oid.
			List list = getBfpDao().findByHQL(hql, new Object[] {type, lineOid});
			if (list != null && !list.isEmpty()) {
				for (Object O : list) {
					{
						Object[] obj = (Object[]) O;
					if(obj[1]!=null && !"".equals(obj[1])){
	
						// Each row overwrites the previous one rather than adding to it, so with
						// several matching rows the result is the last row's havePayment, not
						// their sum. The oid argument is only checked for emptiness and is not
						// part of the query.
						payedAmount = new BigDecimal(obj[1].toString());
					}
				}
			}
		}
	}
		return payedAmount;
	}
	/**
	 * 锁定房间
	 * @param vo
	 * @throws BfpException
	 */
	public void lockRoom(RoomVO vo) throws BfpException{
	
		String hql="from ProjectSaleParameterVO vo where vo.project is null and vo.company.oid=? and vo.status=?";
		String companyOid = "_DefaultCompanyOId";
		// Reads the company-wide sales parameter, meaning no project and status 3. Locking only
		// happens when its room lock time is positive.
		List list = getBfpDao().findByHQL(hql, new Object[]{companyOid,Short.valueOf((short) 3)});
		if(list!=null && list.size()>0){
			ProjectSaleParameterVO parameter=(ProjectSaleParameterVO) list.get(0);
			if(parameter!=null && parameter.getRoomLocakTime()>0){
				getBfpDao().updatePropertiesByPrimaryKey(new RoomVO().getMClassValueObjectCode(), 
						new String[]{"isLock","lockTime"}, new Object[]{true,new Timestamp(System.currentTimeMillis())},
						vo.getOid());
			}
		}
	}
	public void unLockRoom(RoomVO vo) throws BfpException{
	
		if(vo==null){
			return ;
		}
		String hql="from ProjectSaleParameterVO vo where vo.project is null and vo.company.oid=? and vo.status=?";
		String companyOid = "_DefaultCompanyOId";
		List list = getBfpDao().findByHQL(hql, new Object[]{companyOid,Short.valueOf((short) 3)});
		if(list!=null && list.size()>0){
			ProjectSaleParameterVO parameter=(ProjectSaleParameterVO) list.get(0);
			// Unlocking uses the same parameter gate as locking, so if lock time is set to 0
			// later, rooms locked earlier stay locked.
			if(parameter!=null && parameter.getRoomLocakTime()>0){
				getBfpDao().updatePropertiesByPrimaryKey(new RoomVO().getMClassValueObjectCode(), 
						new String[]{"isLock","lockTime"}, new Object[]{false,null},
						vo.getOid());
			}
		}
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		SubscribeVVO vo = (SubscribeVVO)valueObject;
		//附件保存
		if(vo.getOprStatus() == 1){
		Collection attachments = vo.getAttachments();
			if(attachments !=null){
				Iterator it= attachments.iterator();
				while(it.hasNext()){
					AttachmentVO atta =(AttachmentVO)it.next();
					// For a new voucher, attachments marked for deletion (status 3) are removed
					// before saving. Every other attachment is given a fresh oid.
					if(atta.getOprStatus() ==3){
						it.remove();
					}else{
					atta.setOid(StringUtils.gennerateCode());
					}
				}
			}
		}
		
		//新增单据，增加历史认购金额
		if(vo.getOprStatus() == 1){
			if(vo.getRoom()!=null&&vo.getSaleOpporunity()!=null){
				if("A_SubscribeV".equals(vo.getSrcMClassOid())){
				if(vo.getSrcVoucherOid()!=null){
					if(vo.getSaleVoucherType()==3){
						List lists=getBfpDao().findBySQL("select foid oid from TSubscribeVhistoryLine where fparent='"+sqlText(vo.getSrcVoucherOid())+"'");
						// History lines are copied from the room and customer's payment plan only
						// once per source voucher. If lines already exist for that parent, the
						// insert is skipped.
						if(lists==null||lists.isEmpty()){
			
						try {
							getBfpDao().executeBySQL("INSERT INTO TSubscribeVhistoryLine ([fOid], [FPLANDATE], [FAMOUNT], [FLATEFEE], [fSrcVoucherLineOid], [fUsedQty], [fId], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], [fCompanyOid], [FREMARK], [fmoneyName], [fsubject], [FEDITSTATUS], [FareaDifferenceMark], [fsaleOpporunity], [froom], [fbank], [fyear], [fproject], [fperiods], [fparent],[freplaceMoney], [ffirstPay],[funPayAmount]) " +
									"select fOid, FPLANDATE, FAMOUNT, FLATEFEE, fSrcVoucherLineOid, fUsedQty, fId, fCreateTime, fLastUpdTime, fCreator, fStatus, fCompanyOid, FREMARK, fmoneyName, fsubject, FEDITSTATUS, FareaDifferenceMark, fsaleOpporunity, froom, fbank, fyear, fproject, fperiods, ?, '0','0',fpayedAmount " +
									"from TSalePayPlan where froom=? and fsaleOpporunity=?", new Object[]{vo.getSrcVoucherOid(), vo.getRoom().getOid(), vo.getSaleOpporunity().getOid()});
						} catch (Exception e) {
							// An insert failure is only printed. The save continues and the
							// history amount is still read below.
							e.printStackTrace();
						}
					}
						lists=getBfpDao().findBySQL("select FsaleRoomAmount as saleRoomAmount from TSUBSCRIBEV where fOid='"+sqlText(vo.getSrcVoucherOid())+"'");
						if(lists!=null&&!lists.isEmpty()){
							List list2=(List)lists.get(0);
							if(list2!=null&&!list2.isEmpty()){
								BigDecimal historySubsAmount=(BigDecimal) list2.get(0);
								vo.setHistorySubsAmount(historySubsAmount);
							}
						}
					}
				}
	
			}
		}
		} 	
		//房间地价
		if(vo.getRoom()!=null){
			// A missing or zero floor amount falls back to the room's low price. An explicit
			// non-zero value is kept.
			if(vo.getRoomFloorAmount()==null||vo.getRoomFloorAmount().compareTo(BigDecimal.ZERO)==0){
				vo.setRoomFloorAmount(vo.getRoom().getRoomLowPrice());
			}
		}
		//附属房间地价
		Collection lines=vo.getSubscribeAttachingRoom();
		if(lines!=null){
			Iterator it=lines.iterator();
			while(it.hasNext()){
				SubscribeAttachingRoomVO item=(SubscribeAttachingRoomVO) it.next();
				if(item.getRoomFloorAmount()!=null&&item.getRoomFloorAmount().compareTo(BigDecimal.ZERO)!=0){
					continue;
				}else{
					// Assumes every attaching room line has a room; a null room throws a
					// NullPointerException here.
					item.setRoomFloorAmount(item.getRoom().getRoomLowPrice());
				}
			}
		}
		
		//同步明细行的客户、房间、公司和项目
		if(vo.getSubscribeVLine()!=null){
			if( StringUtils.isEmpty(vo.getSaleOpporunityDesc())){
				//更新客户资源业主名称
				vo.setSaleOpporunityDesc(CollectionUtils.toString(vo.getPropertyOwnerLine(), "name"));
			}
			
			Collection<SubscribeVLineVO> coll = vo.getSubscribeVLine();
			for (SubscribeVLineVO line : coll) {
				line.setSaleOpporunityDesc(vo.getSaleOpporunityDesc());
				line.setRoom(vo.getRoom());
				line.setSaleOpporunity(vo.getSaleOpporunity());
				line.setCompany(vo.getCompany());
				// Every line is forced to status 3 and given the header's customer, room, company
				// and project, so values set on a line itself are replaced.
				line.setStatus((short) 3);
				line.setProject((ProjectVO)vo.getProject());
				if("删除".equals(line.getEditStatus())){
					line.setOprStatus((short) 3);
				}
			}
		}
		
		// Type 1 (room booking) keeps exactly one deposit plan. Existing lines are overwritten
		// with the voucher date and the deposit amount. With no lines, a single period-1 line is
		// created.
		if(vo.getSaleVoucherType() == 1){//订房，增加付款明细
			Collection<SubscribeVLineVO> colls=vo.getSubscribeVLine();
			if(colls!=null&&!colls.isEmpty()){
				
				//UPDATE
				for(SubscribeVLineVO line:colls){
					
					line.setOprStatus((short) 2);
					line.setCompany(vo.getCompany());
					line.setProject((ProjectVO)vo.getProject());
					line.setPlanDate(vo.getVoucherDate());
					line.setAmount(vo.getShouldPayEarnestMoney());
					line.setSaleOpporunity(vo.getSaleOpporunity());
				}
			}else{
			Set set = new LinkedHashSet();
			SubscribeVLineVO line = new SubscribeVLineVO();
			line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
			line.setOprStatus((short) 1);
			line.setStatus((short) 3);
			line.setSaleOpporunity(vo.getSaleOpporunity());
			line.setCreateTime(new Timestamp(System.currentTimeMillis()));
			line.setIndex(1);
			line.setPeriods("1");
			line.setParent(vo);
			line.setProject((ProjectVO)vo.getProject());
			line.setRoom(vo.getRoom());
			line.setPlanDate(vo.getVoucherDate());
			line.setAmount(vo.getShouldPayEarnestMoney());
			line.setCompany(vo.getCompany());
			
			String hql = "from MoneyNameVO where status=3 and name='订金' and inExpenseType=2 and inExpenseProperty=81";
			
			List list = getBfpDao().findByHQL(hql);
			// Prefers a money name of 订金. If none exists, it takes any active deposit-type money
			// name. If there is still none, saving is rejected.
			if(list == null || list.isEmpty()){
				hql = "from MoneyNameVO where status=3 and inExpenseType=2 and inExpenseProperty=81";
				list = getBfpDao().findByHQL(hql);
			}
			if(list == null || list.isEmpty()){
				throw new BfpException("基础数据(款项名称)缺少收支为定金的款项名称,请核实!");
			}else{
				MoneyNameVO mn = (MoneyNameVO)list.get(0);
				line.setMoneyName(mn);
			}
			
			set.add(line);
			vo.setSubscribeVLine(set);
			}
			//业主联系人(房间维度)
			this.intoPropertyOwnerLineBySale(vo);
		}
		vo.setAddInfo("voucherId",vo.getVoucherID());
		// The argument itself is saved, so the changes made to vo above are included.
		vo = (SubscribeVVO)super.save(valueObject);
		
		//重新刷新计划收款明细的已收款
		getBfpDao().executeBySQL("UPDATE spn set spn.fpayedAmount=ISNULL(spvn.fpayedAmount,0) from TSALEPAYPLAN spn,TSALEPAYPLAN_VIEW spvn where spn.foid=spvn.foid and (spn.fpayedAmount<>spvn.fpayedAmount or spn.fpayedAmount is null)", null);
		
		return vo;
	}
	
	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal; for example O'Neil
	 * becomes O''Neil. A null value gives null, which concatenation turns into the text null
	 * inside the quotes.
	 */
	private static String sqlText(Object value) {
		return value == null ? null : value.toString().replace("'", "''");
	}
	
}
