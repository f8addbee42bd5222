/*
 * Applies house-area measurement vouchers to room records and to the sales ledger. On write
 * validation, each batch line's measured build and inner areas are copied onto the stored room. A
 * non-zero difference price then becomes a new subscription detail line, an optional contract
 * pay-plan line and a ledger entry. On unwrite validation, the pre-measure areas are restored and
 * every flagged line and ledger entry under the subscription is deleted. Other methods count or
 * list measurements per room by status, save one voucher per batch line, and build value objects
 * reflectively from imported column lists while collecting error text in a buffer.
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
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.SaleContractPayPlanRoomLineVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.projectmanagement.crm.domain.SaleFundItemDomain;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.BatchMeasureLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.MeasureHouseAreaVO;

/**
 * 面积实测(MeasureHouseArea) 
 */
public class MeasureHouseAreaDomain extends PVoucherWithAttachmentDomain implements
		IMeasureHouseAreaDomain {

	/**
	 * String values equal to the names of two query methods in this class.
	 */
	public static final String WHETHEREXISTMEASUREHOUSEAREASUBMIT = "whetherExistMeasureHouseAreaSubmit";
	public static final String FINDMEASUREHOUSEAREABYROOM = "findMeasureHouseAreaByRoom";
	
	/**
	 * 是否存在房屋已经提交的面积实测
	 * @param room
	 * @return
	 * @throws SysException
	 */
	public boolean whetherExistMeasureHouseAreaSubmit(RoomVO room)throws SysException{
		// Counts this room's rows with status 2. The count arrives as a single Number in the first
		// list element, and any value above zero sets the flag. A null or empty result leaves it
		// false.
		boolean flag = false;
		StringBuilder hql = new StringBuilder(" select count(vo.oid) from MeasureHouseAreaVO vo where vo.status = 2 and vo.room.oid = ? ");
		List list = getBfpDao().findByHQL(hql.toString(), new Object[] {room.getOid()});
		if(list != null && !list.isEmpty()){
			int n = ((Number)list.get(0)).intValue();
			if(n > 0){
				flag = true;
			}  
		}
		return flag;
	}
	
	/**
	 * 
	 * <p>
	 * Description:是否存在房屋面积实测数据，过滤oid
	 * </p>
	 * 
	 *
	 * @param room
	 * @param oid
	 * @return
	 * @throws SysException
	 */
	public boolean whetherExistMeasureData(RoomVO room, String oid)
			throws SysException {
		// Counts this room's measurements with status 2 or 3, binding the RoomVO itself rather
		// than its oid. A non-empty oid adds an exclusion clause, so an edited record does not
		// count against itself; the parameter array is rebuilt to match the added placeholder.
		// Example: editing record X while one other status-3 measurement exists on the room gives
		// count 1, so the result is true.
		boolean isExit = false;
		String hql = "select count(oid) from MeasureHouseAreaVO where room=? and (status=2 or status=3)";
		Object[] params = new Object[] {room};
		if(!StringUtils.isEmpty(oid)) {
			hql += " and oid!=?";
			params = new Object[] {room, oid};
		}
		List list = getBfpDao().findByHQL(hql, params);
		if(list != null && !list.isEmpty()) {
			int n = ((Number)list.get(0)).intValue();
			if(n > 0) {
				isExit = true;
			}
		}
		return isExit;
	}


	
	/**
	 * 审核检查
	 */
	public void writeValidate(IBfpValueObject valueObject)  throws BfpException{
		// If the parent check throws, none of the room updates or inserts below take place.
		super.writeValidate(valueObject);
		
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO)valueObject;
		
		//差价不为0时生成认购单明细、房款明细和流水账
		SaleFundItemVO saleFundItem = ((SaleFundItemDomain)getDomain("SaleFundItem")).findMoneyItemByInExpenseProperty(vo.getCompany(), (ProjectVO)vo.getProject(), (short)5);
		
		//返回所对应的编辑明细
		Collection col = vo.getBatchMeasureLine();
		// Each batch line is handled on its own: reload the room, apply or drop the measured
		// areas, then generate the difference-price records.
		for(Iterator iters = col.iterator() ; iters.hasNext();){
			BatchMeasureLineVO lineVO = (BatchMeasureLineVO)iters.next();
			//将房屋对象中的建筑面积与套内面积、分摊面积使用实测后的数据
			if( lineVO.getRoom()!=null ){
				RoomVO room = null;
				// The room is reloaded by oid through the DAO, so the update below writes the
				// stored room row rather than the line's reference.
				String hql = " from RoomVO where oid=?";
				List list = getBfpDao().findByHQL(hql, new Object[] {lineVO.getRoom().getOid()});
				if(list!=null && !list.isEmpty()){
					room = (RoomVO)list.get(0);
				}
				// A line with neither measured area is deleted instead of applied. If only one
				// area is present, that one is set and the other becomes null.
				if(lineVO.getMeasureBuildArea()==null && lineVO.getMeasureInnerArea()==null){//实测面积为空时删除该明细
					getBfpDao().delete(lineVO);
				}else{
					room.setBuildArea(lineVO.getMeasureBuildArea());
					room.setInnerArea(lineVO.getMeasureInnerArea());
					// Apportioned area is build minus inner; for example, 100.50 measured build
					// and 88.20 inner give 12.30. It is null if either value is missing.
					room.setApportionArea(lineVO.getMeasureBuildArea()!=null && lineVO.getMeasureInnerArea()!=null ? lineVO.getMeasureBuildArea().subtract(lineVO.getMeasureInnerArea()) : null);
				}
				// The room is updated in both branches, including after the line itself was
				// deleted.
				getBfpDao().update(room);
				
				// Difference records are made only when the line has a subscription and a non-zero
				// difference. compareTo is used so that 0 and 0.00 both count as zero.
				if(lineVO.getSubscribev()!=null && lineVO.getDifferencePrice().compareTo(BigDecimal.ZERO)!=0){
					//生成认购单明细
					SubscribeVLineVO subLine = createNewSubscribeVLineVO(lineVO,lineVO.getSubscribev(),lineVO.getDifferencePrice(),saleFundItem);
					// The subscription line is inserted first because the contract line copies its
					// oid into srcOid and the ledger entry refers to it.
					getBfpDao().insert(subLine);
					
					if(lineVO.getSaleContract()!=null){
						//生成房款明细
						SaleContractPayPlanRoomLineVO saleContractLine = createNewSaleContractLineVO(lineVO,subLine,lineVO.getSaleContract(),lineVO.getDifferencePrice(),saleFundItem);
						getBfpDao().insert(saleContractLine);
					}
					
					if(saleFundItem!=null){
						//生成流水账
						ServiceComeGoBookVO book = createServiceComeGoBook(subLine);
						// These values come from the money name that createNewSubscribeVLineVO
						// copied from the fund item, which is why this branch requires
						// saleFundItem.
						MoneyNameVO moneyName = subLine.getMoneyName();
						book.setMoneyName(moneyName);
						book.setInExpenseProperty(moneyName.getInExpenseProperty());
						book.setInExpenseTyep(moneyName.getInExpenseType());
						   
								// Reads all ProjectSaleParameterVO rows with no filter and uses
								// the first as the sale parameters. If none exists, salePara stays
								// null and no locking happens.
								String hql1 = " from ProjectSaleParameterVO ";
								ProjectSaleParameterVO salePara = null;
								List list1 = getBfpDao().findByHQL(hql1, null);
								if(list1!=null && list1.size()>0){
									salePara  = (ProjectSaleParameterVO)list1.get(0);
								}
								//启用退款审批时，退款流水账锁定
								if(salePara!=null && book.getShouldPayMent()!=null && salePara.isEnableRefundApproval()){
									// Only negative amounts are locked. A difference of -3500
									// gives shouldPayMent -3500 and financeLocking true, while
									// +3500 keeps the false value set in createServiceComeGoBook.
									if(book.getShouldPayMent().compareTo(BigDecimal.ZERO)==-1){
										book.setFinanceLocking(true);
									}
								}

								
						
						getBfpDao().insert(book);
					}
					
				}
			}
		}
		
	}
	/**
	 * 反审核：恢复房屋原面积并删除面积补差生成的明细和流水账
	 */
	public void unWriteValidate(IBfpValueObject valueObject)  throws BfpException{
		// The parent unwrite runs first; the loop below then reverses the effects of writeValidate
		// line by line.
		super.unWriteValidate(valueObject);
		
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO)valueObject;

		//返回所对应的编辑明细
		Collection col = vo.getBatchMeasureLine();
		for(Iterator iters = col.iterator() ; iters.hasNext();){
			BatchMeasureLineVO lineVO = (BatchMeasureLineVO)iters.next();
			//将房屋对象中的建筑面积与套内面积、分摊面积恢复为实测前的数据
			if( lineVO.getRoom()!=null ){
				RoomVO room = null;
				String hql = " from RoomVO where oid=?";
				List list = getBfpDao().findByHQL(hql, new Object[] {lineVO.getRoom().getOid()});
				if(list!=null && !list.isEmpty()){
					room = (RoomVO)list.get(0);
				}
				// Writes back the pre-measure build and inner areas held on the batch line and
				// recomputes apportioned area as their difference.
				room.setBuildArea(lineVO.getBuildArea());
				room.setInnerArea(lineVO.getInnerArea());
				room.setApportionArea(lineVO.getBuildArea().subtract(lineVO.getInnerArea()));
				getBfpDao().update(room);
				
				// Cleanup keys on the subscription and the areaDifferenceMark flag. It therefore
				// removes every flagged line under that subscription, whichever measurement
				// created it.
				if(lineVO.getSubscribev()!=null){
					//delete book
					String HqlDelBook = " delete from ServiceComeGoBookVO book where book.mclassLineOid in "+
					              " (select oid from SubscribeVLineVO pay where pay.parent.oid=? "+
								  " and pay.areaDifferenceMark=1)";
					// Ledger entries are deleted first, while the subscription lines they point to
					// through mclassLineOid still exist for the subquery to match.
					getBfpDao().executeByHQL(HqlDelBook, new Object[] {lineVO.getSubscribev().getOid()});
					
					//delete contract line
					if(lineVO.getSaleContract()!=null){
					// Contract pay-plan lines are removed by parent contract oid plus the same
					// flag.
					String HqlContractPay = " delete from SaleContractPayPlanRoomLineVO vo where vo.parent.oid=? "+
					" and vo.areaDifferenceMark=1";
					getBfpDao().executeByHQL(HqlContractPay, new Object[] {lineVO.getSaleContract().getOid()});
					}
					
					//delete subscribe lines
					String HqlSubPay = " delete from SubscribeVLineVO vo where vo.parent.oid=? "+
					" and vo.areaDifferenceMark=1";
					// Subscription lines are deleted last because the ledger subquery above
					// selects through them.
					getBfpDao().executeByHQL(HqlSubPay, new Object[] {lineVO.getSubscribev().getOid()});
				}
			}
		}
		
	}
	/**
	 * 根据房屋查找上一次成功的面积实测数据
	 * 
	 * @param room
	 * @param oid
	 * @return
	 * @throws SysException
	 */
	private MeasureHouseAreaVO findLastMeasureDataByRoom(RoomVO room, String oid)
			throws SysException {
		// Excludes the given oid and returns the status-3 measurement with the latest lastUpdTime
		// for the room, or null when there is none.
		String hql = "from MeasureHouseAreaVO where room=? and oid!=? and status=3 order by lastUpdTime desc";
		List list = getBfpDao().findByHQL(hql, new Object[] {room,oid});
		if(list != null && !list.isEmpty()) {
			return (MeasureHouseAreaVO)list.get(0);
		}
		return null;
	}
	
	/**
	 *　检查如果本实测中的房屋已提交认购单并且还未审核,则不允许保存
	 */
	public void checkIsSubmitSubAndContractByRooms(MeasureHouseAreaVO vo)throws SysException,BizException{
		Collection line = vo.getLine("batchMeasureLine");
		Iterator it = line.iterator();
		// Builds one "?" per line not at oprStatus 3 next to a matching oid list, so the IN clause
		// and the parameter array stay the same length. Example: three lines, one at oprStatus 3,
		// give "?,?," trimmed to "?,?" plus two oids.
		String roomOid = "";
		List roomOids = new ArrayList();
		while(it.hasNext()){
			BatchMeasureLineVO lineVO = (BatchMeasureLineVO)it.next();
			if(lineVO.getOprStatus() != 3){
				roomOid += "?,";
				roomOids.add(lineVO.getRoom().getOid());
			}
		}
		// With no rows to check, both queries are skipped, so no query with an empty IN list is
		// issued.
		if(!"".equals(roomOid)){
			roomOid = roomOid.substring(0, roomOid.length()-1);
			Object[] roomParams = roomOids.toArray();
			
			// Collects distinct room codes of status-2 subscriptions for those rooms. It throws a
			// BizException listing them comma-separated, so the contract check is reached only
			// when this list is empty.
			String hql1 = "select distinct vo.room.code from SubscribeVVO vo where vo.status = 2 and vo.room.oid in(" + roomOid +")";
			List list1 = getBfpDao().findByHQL(hql1, roomParams);
			String subscribeVError = "";
			if(list1 != null && !list1.isEmpty()){
				for(int i=0;i<list1.size();i++){
					subscribeVError +=list1.get(i)+",";
				}
			}
				if(!"".equals(subscribeVError)){
					subscribeVError = subscribeVError.substring(0, subscribeVError.length()-1);
					throw new BizException(subscribeVError+"房屋的认购单正在提交审批中,不能进行面积实测,请核实!");
				}
				
				// Same check against status-2 sale contracts; the first failing check decides the
				// message.
				String hql2 = "select distinct vo.room.code from SaleContractVO vo where vo.status = 2 and vo.room.oid in(" + roomOid +")";
				List list2 = getBfpDao().findByHQL(hql2, roomParams);
				String saleContractError = "";
				if(list2 != null && !list2.isEmpty()){
					for(int i=0;i<list2.size();i++){
						saleContractError +=list2.get(i)+",";
					}
				}
				if(!"".equals(saleContractError)){
					saleContractError = saleContractError.substring(0, saleContractError.length()-1);
					throw new BizException(saleContractError+"房屋在签约单正在提交审批中,不能进行面积实测,请核实!");
				}
		}		
	}
	
	/**
	 * 按照房屋面积编辑新增面积实测
	 */
	public List saveMeasurHouseByBatch(MeasureHouseAreaVO vo) throws BfpException, InstantiationException, IllegalAccessException, ClassNotFoundException{
		// Each batch line not at oprStatus 3 becomes a separate voucher. Header fields come from
		// vo, while room and area figures come from the line. The result holds whatever save
		// returns for each, in line order.
		Collection<BatchMeasureLineVO> list = vo.getLine("batchMeasureLine");
		List resultList = new ArrayList();
		// Fetched once and shared by every new voucher.
		MClass mClass = getMClass("MeasureHouseArea");
		for(BatchMeasureLineVO line:list){
			if(line.getOprStatus()!=3) {
				MeasureHouseAreaVO newObj = new MeasureHouseAreaVO();
				newObj.setMClass(mClass);  //设置类型为面积实测
				newObj.setOprStatus((short)1); //设置操作状态为新建
				newObj.setCompany(vo.getCompany()); //设置分公司
				newObj.setProject(vo.getProject()); //设置项目
				newObj.setMeasureMan(vo.getMeasureMan()); //设置实测人
				newObj.setMeasureDate(vo.getMeasureDate()); //设置实测日期
				newObj.setRoom(line.getRoom()); //设置房屋
				newObj.setMeasureBuildArea(line.getMeasureBuildArea()); //设置实测建筑面积
				newObj.setMeasureInnerArea(line.getMeasureInnerArea()); //设置实测套内面积
				newObj.setAreaError(line.getAreaError()); //设置面积误差
				newObj.setDifferencePrice(line.getDifferencePrice()); //设置差价
				newObj.setRemark(vo.getRemark());
				
				// Handler fields are filled only when the current user has a staff record;
				// otherwise they stay unset.
				if(this.getUser().getStaff() != null){
					newObj.setGestor(this.getUser().getStaff()); //设置经办人
					newObj.setHandler(this.getUser().getStaff().getName()); //设置经办人
				}
				
				newObj.setVoucherDate(new Date(System.currentTimeMillis())); //设置日期

				// Requires getActivity to return an activity, since its oid is read directly.
				newObj.setSrcMActivityOid(getActivity().getOid());
				
				resultList.add(save(newObj));
			}
		}
		return resultList;
		
	}

	/**
	 * 批量导入面积实测
	 */
	public List importBatchMeasureData(MClass mClass, Map map) {
		// Rejects a null or empty map. It then places the collected error text at index 0 ahead of
		// the built objects, so element 0 is the message string and the rest are value objects.
		if(map == null || map.size() <= 0)
			throw new IllegalArgumentException("the parameter valueObjectList is null!");
		
		StringBuffer sb = new StringBuffer();
		List valueObjectList = this.constructMValueObjectRelation(mClass, map, sb);
		valueObjectList.add(0, sb.toString());
		
		return valueObjectList;
	}
	
	/**
	 * 处理导入的报表数据
	 * @param mClass
	 * @param map
	 * @param sb 收集错误信息
	 * @return
	 */
	private List constructMValueObjectRelation(MClass mClass, Map map, StringBuffer sb){
		List valueObjectList = new ArrayList();
		MProperty mProperty = null;
		
		// The row count is the size of the first column list in the map. Every column read below
		// needs at least that many entries, or get(i) throws and the outer catch drops the row.
		int count = ((List)map.get(map.keySet().iterator().next())).size();
		for(int i = 0; i < count; i++){
			try {
				// The VO class is resolved per row as package + ".vo." + code + "VO". Failures are
				// caught per row, so later rows still run.
				Class mClassVO = Class.forName(mClass.getPackageName() + ".vo." + mClass.getCode() + "VO");
				IBfpValueObject bfpValueObject = (IBfpValueObject)mClassVO.newInstance();
				
				for(Iterator iter = mClass.getMPropertyList().iterator(); iter.hasNext();){
					mProperty = (MProperty)iter.next();
					// The column is fetched before the skip check, so derived and company
					// properties need no column.
					List propertyValue = (List)map.get(mProperty.getCode());
					if(mProperty.isDerived() || mProperty.getCode().trim().equals("company")){//派生属性和company属性不用导入
						continue;
					}
					
					try{
						//属性是associate,取关联类实例对象数据
						if(mProperty.getMRelation() != null){
							MRelation mRelation = mProperty.getMRelation();
							Object valueObject = null;

							try{
								valueObject = this.getRelationValue(mRelation, (String)propertyValue.get(i));
							}catch(BfpException e){
								e.printStackTrace();
								sb.append("属性" + mProperty.getName() + "是关联属性，在得其关连类时出错！原因：" + e.getMessage());
							}
							
							if(!StringUtils.isEmpty((String)propertyValue.get(i)) && valueObject == null)
								sb.append(propertyValue.get(i)+",");
							
							BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), valueObject);
						}else if(mProperty.getMDataType().getMEnumerationType() != null){
							// Cells are matched exactly against literal names. On a match, the
							// literal id is stored as a Short; with no match, the property is left
							// untouched.
							List enumList = mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
							for(Iterator iter1 = enumList.iterator(); iter1.hasNext();){
								MEnumerationLiteral literal = (MEnumerationLiteral)iter1.next();
								if(literal.getName().equals((String)propertyValue.get(i))){
									BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), new Short(literal.getId()));
									
									break;
								}else{
									continue;
								}
							}
						}else{
							// Conversion by primitive type code: 1 to Integer, 4 to java.sql.Date
							// (yyyy-mm-dd), 5 to Timestamp and 7 to Double, each only for
							// non-blank trimmed text. Code 8 copies non-blank text untrimmed.
							// Codes 2, 6 and any other code copy the raw cell string.
							switch(mProperty.getMDataType().getMPrimitiveTypeCon()){
							case 1 : {
									String sValue = (String)propertyValue.get(i);
									if(sValue != null && !sValue.trim().equals(""))
										BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Integer.valueOf(sValue.trim()));
								}
								
								break;
							case 2 : {
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String)propertyValue.get(i));
								
							}
								break;
							case 3 : {
								// The null test short-circuits before trim, so an empty cell
								// yields false instead of throwing; any text other than the
								// trimmed 是 also gives false.
								Boolean aBoolean = propertyValue.get(i) != null && "是".equals(((String)propertyValue.get(i)).trim()) ? new Boolean(true) : new Boolean(false);
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), aBoolean);							
								break;
							}
							case 4 : {
								String sValue = (String)propertyValue.get(i);
								if(sValue != null && !sValue.trim().equals(""))
									BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Date.valueOf(sValue.trim()));
							}
								break;
							case 5 : {
								String sValue = (String)propertyValue.get(i);
								if(sValue != null && !sValue.trim().equals(""))
									BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Timestamp.valueOf(sValue.trim()));
								break;
							}
							case 6 : {
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String)propertyValue.get(i));
								break;
							}
							case 7 : {
								String sValue = (String)propertyValue.get(i);
								if(sValue != null && !sValue.trim().equals(""))
									BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Double.valueOf(sValue.trim()));
								break;
							}
							case 8 : {
								String sValue = (String)propertyValue.get(i);
								if(sValue != null && !sValue.trim().equals(""))
									BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), sValue);
								break;
							}
							default : {
								BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String)propertyValue.get(i));
								break;
							}
							}
							
						}
					}catch(IllegalAccessException e){
						// Setter failures are recorded per property and the loop continues, so one
						// bad cell does not drop the whole row.
						e.printStackTrace();
						sb.append("在设置属性" + mProperty.getName() + "值时出错,请检查Excel该文件的值,原因:" + e.getMessage());
					}catch(InvocationTargetException e){
						e.printStackTrace();
						sb.append("在设置属性" + mProperty.getName() + "值时出错,请检查Excel该文件的值,原因:" + e.getMessage());
					}
				}
				// Every row built without an exception is marked oprStatus 1; rows that threw to
				// the outer catch are never added.
				bfpValueObject.setOprStatus((short)1);
				valueObjectList.add(bfpValueObject);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				sb.append("在实例化数据类" + mClass.getName() + "时出错，原因：没有找到类," + e.getMessage());
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				sb.append("在实例化数据类" + mClass.getName() + "时出错，原因：" + e.getMessage() + (mProperty == null ? "" : (",当前属性:" + mProperty.getName())));
			} catch (InstantiationException e) {
				e.printStackTrace();
				sb.append("在实例化数据类" + mClass.getName() + "时出错，原因：" + e.getMessage() + (mProperty == null ? "" : (",当前属性:" + mProperty.getName())));
			} catch (Exception e) {
				// Catches anything else, such as a missing column, a short list or a bad number or
				// date text, and skips the row. The message names the property last held in
				// mProperty, which is declared outside the row loop.
				e.printStackTrace();
				sb.append("在实例化数据类" + mClass.getName() + "时出错，原因：" + StringUtils.convertSpecialChar(e.getMessage()) + (mProperty == null ? "" : (",当前属性:" + mProperty.getName())));
			}
		}
		
		return valueObjectList;
	}
	
	/**
	 * 获得关联类的Value Object对象
	 * @param mRelation
	 * @param value
	 * @return
	 * @throws BfpException
	 */
	private Object getRelationValue(MRelation mRelation, String value) throws BfpException{
		// Blank input, or a relation with no property, gives null; the caller reports that as
		// unmatched only when the cell was non-empty.
		if(value == null || "".equals(value.trim()))
			return null;
		
		if(mRelation.getMProperty() == null)
			return null;
		
		String[] properties = {mRelation.getMProperty().getCode()};
		Object[] obj = {value};
		List objList;
		// For example, a code of Room is queried as RoomVO, while a code like MClass is used
		// unchanged.
		String mClassCode = mRelation.getMClass().getCode();
		//以M加大写字母开头的类编码不加VO后缀
		if(!(mClassCode.startsWith("M") && mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z'))
			mClassCode += "VO";
		// Matches the relation's property code against the cell text and returns the first hit, or
		// null when there is none.
		objList = getBfpDao().findByProperties(mClassCode, properties, obj, null, null, null);
		if(objList != null && objList.size() > 0)
			return objList.get(0);
		else
			return null;
	}

	/**
	 * <p>
	 * 根据房屋查找面积实测
	 * </p>
	 * 
	 * @param room 房屋vo
	 * @return
	 * @throws SysException
	 */
	public List findMeasureHouseAreaByRoom(RoomVO room) throws SysException {
		// Projects selected columns of status-3 measurements, newest createTime first, and
		// rebuilds lightweight VOs from each Object[] row. The column order in the select fixes
		// the array indexes below. Returns null, not an empty list, when nothing matches.
		List<MeasureHouseAreaVO> list_  = new ArrayList<MeasureHouseAreaVO>();
		String hql = new StringBuilder(" select vo.oid,vo.measureDate,vo.room, vo.measureBuildArea,vo.measureInnerArea,vo.areaError,vo.differencePrice from MeasureHouseAreaVO vo where vo.status = 3 and vo.room.oid = ? ").
		append(" order by vo.createTime desc").toString();
		List list = getBfpDao().findByHQL(hql, new Object[] {room.getOid()});
		if(list!=null && !list.isEmpty()) {
			for(Object o : list) { 
				MeasureHouseAreaVO measure = new MeasureHouseAreaVO();
				Object[] obj = (Object[]) o;
				measure.setOid(obj[0]==null ? "":obj[0].toString());
				measure.setMeasureDate(obj[1]==null ? null : Date.valueOf(obj[1].toString()));
				// The room is the caller's object, not the projected one, and missing numeric
				// columns become zero rather than null.
				measure.setRoom(room);
				measure.setMeasureBuildArea(obj[3]==null ? BigDecimal.ZERO : new BigDecimal(obj[3].toString()));
				measure.setMeasureInnerArea(obj[4]==null ? BigDecimal.ZERO : new BigDecimal(obj[4].toString()));
				measure.setAreaError(obj[5]==null ? BigDecimal.ZERO : new BigDecimal(obj[5].toString()));
				measure.setDifferencePrice(obj[6]==null ? BigDecimal.ZERO : new BigDecimal(obj[6].toString()));
				list_.add(measure);
			}
			return list_;
		}
		return null;
	}
	
	/**
	 * 生成认购单差价明细
	 * @param lineVO
	 * @param vo
	 * @param amount
	 * @return
	 * @throws BfpException
	 */
	private SubscribeVLineVO createNewSubscribeVLineVO(BatchMeasureLineVO lineVO,SubscribeVVO vo,BigDecimal amount,SaleFundItemVO sfVO)throws BfpException{
		// Builds an unsaved subscription line for amount; writeValidate inserts it.
		SubscribeVLineVO line = new SubscribeVLineVO();
		line.setOid(ObjectIdGenerator.generateId(getConnection()));
		line.setOprStatus((short)1);
		line.setAmount(amount);
		line.setCompany(vo.getCompany());
		
		line.setCreateTime(new Timestamp(System.currentTimeMillis()));
		line.setCreator(this.getUser());
		
		// The index is one past the highest among siblings not at oprStatus 3, and never less than
		// their count plus one. Example: live lines indexed 1 and 5 move id to 2, then 6, so the
		// new line gets 6. With no lines it gets 1.
		int id = 1;
		Collection lines = vo.getLine("subscribeVLine");
		if(lines!=null){
			for(Iterator it = lines.iterator();it.hasNext();){
				IDetailValueObject valueObject= (IDetailValueObject)it.next();
				//不考虑删除状态的明细
				if(valueObject.getOprStatus()!=3){
					id+=1;  
					if(valueObject.getIndex() >= id)
						id = valueObject.getIndex()+1;
				}
			}
		}
		line.setIndex(id);
		
		if(sfVO != null) {
			// Money name and type are set only when a fund item exists. writeValidate later reads
			// this money name back for the ledger entry.
			line.setInExpenseTyep(sfVO.getMoneyName().getInExpenseType());
			line.setMoneyName(sfVO.getMoneyName());
		}

		line.setParent(vo);
		line.setPayedAmount(BigDecimal.ZERO);
		// The plan date is the measurement voucher's date, reached through the batch line's
		// parent.
		line.setPlanDate(lineVO.getParent().getVoucherDate());
		line.setRemark("面积补差");
		line.setStatus((short)3);
		line.setSubject(sfVO == null ? null : sfVO.getSubject());
		// Subject entity fields are filled only when the fund item supplied a subject.
		if(line.getSubject() != null) {
			line.setSubjectEntityMetaValue("ProjectAccountLineVO");
			line.setSubjectEntityOId(line.getSubject().getOid());
		}
		line.setEditStatus("");
		line.setUnPaymentAmount(amount);
		// unWriteValidate finds and deletes generated lines by this flag.
		line.setAreaDifferenceMark(true);
		
		return line;
	}
	
	/**
	 * 生成房款明细
	 * @param lineVO
	 * @param vo
	 * @param amount
	 * @return
	 * @throws BfpException
	 */
	private SaleContractPayPlanRoomLineVO createNewSaleContractLineVO(BatchMeasureLineVO lineVO,SubscribeVLineVO subline,SaleContractVO vo,BigDecimal amount,SaleFundItemVO sfVO)throws BfpException{
		// Builds an unsaved contract pay-plan line mirroring the subscription line, with the same
		// amount, money name, subject and flag.
		SaleContractPayPlanRoomLineVO line = new SaleContractPayPlanRoomLineVO();
		line.setOid(ObjectIdGenerator.generateId(getConnection()));
		line.setOprStatus((short)1);
		line.setAmount(amount);

		line.setCompany(vo.getCompany());
		
		line.setCreateTime(new Timestamp(System.currentTimeMillis()));
		line.setCreator(this.getUser());
		
		// Uses the same indexing rule as the subscription line, applied to the contract's
		// saleContractPayPlanRoomLine collection.
		int id = 1;
		Collection lines = vo.getLine("saleContractPayPlanRoomLine");
		if(lines!=null){
			for(Iterator it = lines.iterator();it.hasNext();){
				IDetailValueObject valueObject= (IDetailValueObject)it.next();
				//不考虑删除状态的明细
				if(valueObject.getOprStatus()!=3){
					id+=1;  
					if(valueObject.getIndex() >= id)
						id = valueObject.getIndex()+1;
				}
			}
		}
		line.setIndex(id);
		
		if(sfVO != null) {
			line.setInExpenseTyep(sfVO.getMoneyName().getInExpenseType());
			line.setMoneyName(sfVO.getMoneyName());
		}

		line.setParent(vo);
		line.setPayedAmount(BigDecimal.ZERO);
		line.setPlanDate(lineVO.getParent().getVoucherDate());
		line.setRemark("面积补差");
		line.setStatus((short)3);
		line.setSubject(sfVO == null ? null : sfVO.getSubject());
		if(line.getSubject() != null) {
			line.setSubjectEntityMetaValue("ProjectAccountLineVO");
			line.setSubjectEntityOId(line.getSubject().getOid());
		}
		line.setEditStatus("");
		line.setUnPaymentAmount(amount);
		line.setAreaDifferenceMark(true);
		// srcOid ties this line to the subscription line it mirrors, so subline must already carry
		// its generated oid.
		line.setSrcOid(subline.getOid());
		
		return line;
	}
	
	/**
	 * 生成差额对应的应收流水帐
	 * @return
	 * @throws BfpException
	 */
	private ServiceComeGoBookVO createServiceComeGoBook(SubscribeVLineVO line) throws BfpException{
		// Builds an unsaved ledger entry. Amount, plan date, subject and remark come from the
		// line; company, project, room and customer come from its parent subscription.
		SubscribeVVO vo = line.getParent();
		ServiceComeGoBookVO book = new ServiceComeGoBookVO();
		book.setOid(ObjectIdGenerator.generateId(getConnection()));
		book.setCompany(vo.getCompany());
		
		book.setProject((ProjectVO)vo.getProject());

		book.setStatus((short)3);
		book.setCurrentAccountType((short)1);
		
		CustomerVO customer = null;
		// Customer and money department are reached through the subscription's sale opportunity,
		// so the opportunity, its customer and its sales staff must all be set.
		customer = vo.getSaleOpporunity().getCustomer();

		
		book.setMoneyDepartment(vo.getSaleOpporunity().getSales().getDepartment());
		book.setCurrentAccount(customer);
		book.setCustomer(customer.getName());
		book.setEntityMetaValue("CustomerVO");
		book.setEntityOId(customer.getOid());
		book.setFinanceHandle((short)0);
		book.setFinanceLocking(false);
		// Holds the subscription line oid; unWriteValidate's delete subquery matches ledger
		// entries on this field.
		book.setMclassLineOid(line.getOid());
		book.setMclassNameOid(vo.getOid());
		book.setMclassOid("A_SubscribeV");
		book.setRemark(line.getRemark());
		book.setRoom(vo.getRoom());
		
		// The should-pay amount equals the difference and may be negative. Nothing is marked paid
		// yet.
		book.setShouldPayMent(line.getAmount());
		book.setHavePayment(java.math.BigDecimal.ZERO);
		book.setShouldPayMentDate(line.getPlanDate());
		book.setSubject(line.getSubject());
		if(line.getSubject() != null) {
			book.setSubjectEntityMetaValue("ProjectAccountLineVO");
			book.setSubjectEntityOId(line.getSubject().getOid());
		}
		book.setCreator(this.getUser());
		book.setCreateTime(new Timestamp(System.currentTimeMillis()));
		book.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
		return book;
	}
	
	
}
