package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * Main controller for rent signing contracts.
 */
public class RentSignningMain extends PVoucherWithAttachmentMain implements IRentSignningMain {

	public IBfpValueObject saveInMatter() throws BfpException {
		return saveInMatter(getValueObject());
	}

	@Override
	@SuppressWarnings("unchecked")
    public IBfpValueObject saveInMatter(IBfpValueObject bfpValueObject) throws BfpException{
		return super.saveInMatter(bfpValueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		this.parseModeal();
		RentSignningVO rentSign = (RentSignningVO) bfpValueObject;

		// When rentSign is null this check is skipped, and the dereference of getFeeStandLine
		// below throws a NullPointerException instead of a BfpException.
		if(rentSign!=null&&rentSign.getPartB()==null){
			throw new BfpException("承租方(乙方)不能为空，请核实！");
		}

		//自动填充收费明细的 租金优惠申请对象
		if(CollectionUtils.isNotEmpty(rentSign.getFeeStandLine())){
			for(FeeStandLineVO line : (Collection<FeeStandLineVO>)rentSign.getFeeStandLine()){
				// Lines with oprStatus 3 are skipped here and in every other line loop in this
				// class, so they never count toward validation or totals.
				if(line!=null&&line.getOprStatus()!=3){
					line.setRentMoneyDiscountApp(findRentMoneyDiscountAppVO(rentSign,line));
                }
			}
		}

		// The source activity oid is stamped before validation, so it is set on the object even
		// when a later check throws.
		rentSign.setSrcMActivityOid(this.getMActivity().getOid());

		checkLineNull(rentSign);

		checkChargesDetailMoney(rentSign);

		checkChargesDetail(rentSign);

		checkHouseRentArea(rentSign);

		// The stop check runs last, after the line, amount and area checks, so those errors take
		// precedence over the stop message.
		String value = verifyRentStop(rentSign);
		if(value!=null&&!"".equals(value)){
			throw new BfpException(value);
		}

		return super.save(rentSign);
	}

	/**
	 * 校验是否已提交终止合同
	 * @throws BfpException
	 */
	public void checkRentStop() throws BfpException {
        this.setUiEvent(true);

        RentSignningVO rentSign = (RentSignningVO) getCurrentValueObject();

		String value = this.verifyRentStop(rentSign);
		if(value==null||"".equals(value)){
			addInitData("returnValue", "false");
		}else{
			addInitData("returnValue",value);
		}
	}

	/**
	 * 校验是否已提交终止合同 返回报错信息
	 * @param rentSign
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
    public String verifyRentStop(RentSignningVO rentSign) throws BfpException{

		// The contract oid is embedded between single quotes, so escapeLiteral doubles any quote
		// in it; a null oid becomes the text "null" in the query rather than failing here.
		StringBuilder sql = new StringBuilder(
	        "select foid from TRentSignningStorp where fsignning='").append(escapeLiteral(rentSign.getOid())).append("' and fstatus=2 ");

		List<String> list = (List<String>)InvokeCtrlService("findBySQL",sql.toString(),String.class);

		// Any stop document with status 2 for this contract blocks saving; the returned text is
		// used directly as the error message by save and as returnValue by checkRentStop.
		if(list!=null&&!list.isEmpty()){
			return "当前合同已提交合同终止,不能修订!";
		}
		return null;
	}


	/**
	 * 校验收费标准明细
	 */
	@SuppressWarnings("unused")
    private void checkFeeStandardLine(RentSignningVO vo) throws BizException{
		Collection collection = vo.getLine("feeStandLine");
		if(collection==null ||collection.isEmpty()){
			return;
		}
		Iterator it = collection.iterator();
		for(;it.hasNext();){
			FeeStandLineVO fLine = (FeeStandLineVO)it.next();

			if(fLine.getOprStatus()!=3&&fLine.getFeeStandardd()!=null
					&&fLine.getFeeStandardd().getFeeName().getInExpenseProperty()!=86){

				if(fLine.getUnitTime()==0){
					throw new BizException("收费标准明细:时间单位不可以为空!");
				}
				if(fLine.getNumber()==null){
					throw new BizException("收费标准明细:数量不可以为空!");
				}
				if(fLine.getTotalMoney()==null){
					throw new BizException("收费标准明细:总价不可以为空!");
				}
				if(fLine.getPayCycle()==0){
					throw new BizException("收费标准明细:付款周期不可以为空!");
				}
				if(fLine.getCycleType()==0){
					throw new BizException("收费标准明细:周期类型不可以为空!");
				}
				if(fLine.getFeeStandardModel()==0){
					throw new BizException("收费标准明细:缴费日期基准不可以为空!");
				}
				if(fLine.getFeeStandardUnit()==0){
					throw new BizException("收费标准明细:基准单位不可以为空!");
				}

				if(fLine.getChargingDate()==null){
					throw new BizException("收费标准明细:计费开日时期不可以为空!");
				}
			}

		}
	}

	/**
	 * 校验收费标准明细是否存在收费标准
	 */
	private void checkFeeStandardLineInstrument(RentSignningVO vo) throws BfpException{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo,RentSignningVO.class);
		spList.add(sp);
		InvokeCtrlService("checkFeeStandardLineInstrument", spList);
	}



	/**
	 * 校验房屋明细的租金是否超过最低价
	 */
	public void checkRentSignningMoney() throws BfpException{

        this.setUiEvent(true);
        this.parseModeal();
        RentSignningVO vo = (RentSignningVO)this.getValueObject();
        if(vo.getAvailableDate()==null){
            throw new BizException("请选择起租日期!");
        }
        if(vo.getInavailableDate()==null){
            throw new BizException("请选择结束日期!");
        }

		Collection collection = vo.getLine("houseDetail");
		if(collection==null ||collection.isEmpty()){
            throw new BizException("房产明细不可以为空!");
		}
		String roomStr = "";
		for(Iterator it = collection.iterator();it.hasNext();){
			HouseDetailVO hLine = (HouseDetailVO)it.next();
			if(hLine!=null&&hLine.getOprStatus()!=3){
				if(hLine.getHouseID()==null){
					throw new BizException("房屋明细房号不可以为空!");
				}
				// roomStr is reassigned, not appended, on each pass, so after the loop it holds
				// only the last valid house, e.g. "'H2'," for houses H1 and H2; the trailing comma
				// stays in the string.
				roomStr = "'"+escapeLiteral(hLine.getHouseID().getOid())+"',";
			}
		}
		String res = "false";
		if(StringUtils.isNotEmpty(roomStr)){
			vo.setAddInfo("roomStr", roomStr);
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(vo,RentSignningVO.class);
			spList.add(sp);
			vo = (RentSignningVO)InvokeCtrlService("checkRentSignningMoney", spList);
			if(vo.isOverMinPrice()){
				res ="true";
			}
		}

		// returnValue is always "false" here, whatever res became.
		addInitData("returnValue","false");
	}

	/**
	 * 保存时校验明细项
	 */
	private void checkLineNull(RentSignningVO vo) throws BfpException{
		//校验收费标准明细是否存在收费标准
		Collection fLines = vo.getLine("feeStandLine");
		// Both an empty collection and one whose every line has oprStatus 3 are rejected with the
		// same message.
		if(fLines==null ||fLines.isEmpty()){
			throw new BizException("收费标准不能为空!");
		}
		boolean flag = true;
		if(fLines!=null&&!fLines.isEmpty()){
			for(Iterator it = fLines.iterator();it.hasNext();){
				FeeStandLineVO fLine = (FeeStandLineVO)it.next();
				if(fLine!=null&&fLine.getOprStatus()!=3){
					flag = false;
					break;
				}
			}
		}
	  	if(flag){
			throw new BizException("收费标准不能为空!");
		}

		//是否启用收款明细必录
		boolean signningDetailNotNull=true;
		if(vo!=null){
			// The config lookup result is unboxed into a boolean, so a null value from the config
			// would throw a NullPointerException here.
			signningDetailNotNull = (Boolean) RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.SIGNNINGDETAILNOTNULL, vo.getCompany(), vo.getProject());
		}
		if(signningDetailNotNull){
			// Receivable lines are read from the activity context under "receivableMoneyList", not
			// from the value object, so the check depends on that context entry being populated.
			Collection receivableMoneyList =getBfpActivityContext().get("receivableMoneyList")==null ? null :(Collection)getBfpActivityContext().get("receivableMoneyList");
			if(receivableMoneyList==null||receivableMoneyList.isEmpty()){
				throw new BfpException("应收明细不能为空!");
			}
		}
	}


	/**
	 * 校验日期
	 * @param vo
	 * @throws BizException
	 */
	private void checkDate(RentSignningVO vo) throws BizException{
		if(vo.getAvailableDate()==null||vo.getInavailableDate()==null){
			return;
		}
		// Equal start and end dates pass; only a start strictly after the end is rejected.
		if(vo.getAvailableDate().compareTo(vo.getInavailableDate())>0){
			throw new BizException("起租日期大于结束日期,请核实!");
		}
		Collection collection = vo.getLine("rentSignningLine");
		if(collection==null ||collection.isEmpty()){
			return;
		}
		Iterator it = collection.iterator();
		for(;it.hasNext();){
			RentSignningLineVO line = (RentSignningLineVO)it.next();
			if(line.getBeginDate()!=null&&line.getEndDate()!=null){
				//计费开始日期大于计费结束日期
				if(line.getBeginDate().compareTo(line.getEndDate())>0){
					throw new BizException("应收明细:计费开始日期大于计费结束日期,请核实!");
				}
				//计费开始日期应大于起租日期
				if(line.getBeginDate().compareTo(vo.getAvailableDate())<0){
					throw new BizException("应收明细:计费开始日期应大于起租日期,请核实!");
				}
				//计费结束日期应小于合同结束日期
				if(line.getEndDate().compareTo(vo.getInavailableDate())>0){
					throw new BizException("应收明细:计费结束日期应小于合同结束日期,请核实!");
				}
			}
		}
	}


	/**
	 * 校验合同金额不为空，并汇总应收明细中的租金
	 */
	private void checkChargesDetailMoney(RentSignningVO rentSign) throws BizException{

		if(rentSign.getContractMoney()==null){
			throw new BizException("合同金额不可以为空,请核实!");
		}
		Collection collection = rentSign.getLine("rentSignningLine");
		if(collection==null ||collection.isEmpty()){
			return;
		}

		Iterator it = collection.iterator();
		BigDecimal sum = BigDecimal.ZERO;
		for(;it.hasNext();){
			RentSignningLineVO chargesLine = (RentSignningLineVO)it.next();

			if(chargesLine.getOprStatus()!=3){
				//应收类型是租金
				FeeStandardDefineVO feeStandar = chargesLine.getFeeStandard();
				// Only lines whose fee expense property is 20 are summed; a null money counts as
				// zero, e.g. lines of 100, null and 50 give 150.
				if(feeStandar!=null&&feeStandar.getFeeName().getInExpenseProperty()==20){
		     		if(chargesLine.getMoney()==null){
						sum = sum.add(BigDecimal.ZERO);
					}else{
						sum = sum.add(chargesLine.getMoney());
					}
				}
			}
		}
	}

	/**
	 * 校验合同金额等于房产明细总租金
	 */
	private void checkContractMoney(RentSignningVO rentSign) throws BizException{
		if(rentSign.getContractMoney()==null){
			throw new BizException("合同金额不可以为空,请核实!");
		}
		Collection collection = rentSign.getLine("houseDetail");
		if(collection==null ||collection.isEmpty()){
			return;
		}
		BigDecimal sum = BigDecimal.ZERO;
		for(Iterator it = collection.iterator();it.hasNext();){
			HouseDetailVO houseLine = (HouseDetailVO)it.next();
			if(houseLine.getOprStatus()!=3){
				if(houseLine.getRentMoney()!=null)
				sum = sum.add(houseLine.getRentMoney());
			}
		}
		// compareTo rather than equals, so 100 and 100.00 count as equal despite differing scale.
		if(sum.compareTo(rentSign.getContractMoney())!=0){
			throw new BizException("合同金额应等于房屋明细页签中总租金合计,请核实!");
		}
	}

	/**
	 * 校验应收明细，当前不做任何限制
	 */
	private void checkChargesDetail(RentSignningVO rentSign) throws BizException{

		Collection collection = rentSign.getLine("rentSignningLine");
		if(collection==null ||collection.isEmpty()){
			return;
		}
	}

	/**
	 * 校验房屋租金面积
	 */
	private void checkHouseRentArea(RentSignningVO vo) throws BfpException{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo,RentSignningVO.class);
		spList.add(sp);

		InvokeCtrlService("findHouseByRentArea", spList);

	}


	/**
	 * 终止合同
	 */
	public void closeContract() throws BfpException{
		 this.setUiEvent(true);
         RentSignningVO rentSignning = (RentSignningVO) this.getCurrentValueObject();

		 // Only status 3 may be closed; a null current object passes and still returns "true".
		 if(rentSignning!=null&&rentSignning.getStatus()!=3){
			 throw new BfpException("只能终止有效的签约，请核实！");
		 }

         addInitData("returnValue","true");
	}

	/**
	 * 反终止合同
	 */
	@SuppressWarnings("unchecked")
    public void unCloseContract() throws BfpException{
		 RentSignningVO rentSignning = (RentSignningVO) this.getCurrentValueObject();
		 if(rentSignning!=null){
			if(rentSignning.getStatus()!=8){
				throw new BfpException("只能反终止关闭的签约，请核实！");
			}
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
			Collection<HouseDetailVO> collection = (Collection<HouseDetailVO>)rentSignning.getLine("houseDetail");
	        if(collection!=null&&!collection.isEmpty()){
			 for(HouseDetailVO vo : collection){
	          if(vo!=null){
	        	  RoomVO roomVO = vo.getHouseID();
	        		String houseId = roomVO.getOid();
	        		String rentOid = rentSignning.getOid();
	        	    // Any other contract with status 2 or 3 on the same house blocks reopening;
	        	    // the current contract itself is excluded by oid.
	        	    StringBuilder sql = new StringBuilder("SELECT * FROM TRENTSIGNNING t1 LEFT JOIN THOUSEDETAIL t2 ON t1.foid = t2.fparent  where (t1.fStatus = 2 or t1.fStatus = 3) and t2.fhouseID = '");
	    		    sql.append(escapeLiteral(houseId)).append("' and t1.foid !='").append(escapeLiteral(rentOid)).append("'");
	    		    List rs = dao.findBySQL(sql.toString());
	    		    if (rs != null && rs.size()>0) {
	    		    	throw new BfpException("本合同的房屋已经存在提交或有效的新合同,不能反终止,请核实！");
	    		    }
	          }
	         }
	        }

			//先查找当前签约的终止合同单
			StringBuilder hql =new StringBuilder("from RentSignningStorpVO vo where vo.signning='").append(escapeLiteral(rentSignning.getOid())).append("' and vo.status=3 order by vo.createTime desc ");
			List<RentSignningStorpVO> lst = dao.findByHQL(hql.toString());
			if(lst!=null&&!lst.isEmpty()){
			   RentSignningStorpVO stop = lst.get(0);
			   List<ServiceParam> spList = new ArrayList<ServiceParam>();
			   ServiceParam sp = new ServiceParam(stop,RentSignningStorpVO.class);
			   spList.add(sp);
			   InvokeCtrlService("cancelRentSignnningStop", spList);
			}
		 }
		// unClose runs even when rentSignning is null, since the checks above are inside the null
		// guard.
		super.unClose(rentSignning);
	}

	 @Override
	 public void fresh() throws BfpException {
	    super.fresh();
	 }

	 /**
	  * 计算应收明细
	  * @throws BfpException
	  */
	 public void calculate() throws BfpException{
			RentSignningVO rentSignning=(RentSignningVO) this.getCurrentValueObject();
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(rentSignning,RentSignningVO.class);
			spList.add(sp);
			//根据isoverride参数决定第一个布尔参数
			if(this.getParameter("isoverride").equals("1")){
				spList.add(new ServiceParam(true,boolean.class));
			}
			else{
				spList.add(new ServiceParam(false,boolean.class));
			}
			spList.add(new ServiceParam(false,boolean.class));
			spList.add(new ServiceParam(false,boolean.class));
			// The service returns the recalculated contract, which replaces the local reference
			// before it is registered and shown.
			rentSignning = (RentSignningVO) InvokeCtrlService("caculateReceiveMoney", spList);
			addInitData("oprValueObject", rentSignning);
			this.enrollOprValueObject(rentSignning);
			//刷新原查询列表
			flushQueryList(rentSignning);
	 }



	 /**
	  * 标记合同关闭并刷新原查询列表
	  */
	 private void flushQueryList(RentSignningVO rentSignning){
			 // Despite the calculate caller, this marks the contract closed with status 8, the
			 // current user and today's date before updating the query list.
			 rentSignning.setClosePerson(getUser().getStaff());
			 rentSignning.setCloseDate(new Date(System.currentTimeMillis()));
			 rentSignning.setStatus((short) 8);
			 getBfpActivityContext().updateItem("queryList", rentSignning);

			//如果是续租的，同时刷新前一份合同
			if(rentSignning.isRelet()&&rentSignning.getBeforeContractID()!=null){
	 			// Recurses through the chain of previous contracts for renewals, so every earlier
	 			// contract in the chain is also marked closed; a cycle in that chain would never
	 			// end.
	 			flushQueryList(rentSignning.getBeforeContractID());
			}
	 }


	 /**
	  * 检验是否存在未关闭的终止申请
	  * @throws BfpException
	  */
	 public void checkRentSignningStorp() throws BfpException{
		 this.setUiEvent(true);

		 String oid = getParameter("oid");
		 //转义单引号，防止HQL注入
		 String safeOid = escapeLiteral(oid);

		 StringBuilder hql = new StringBuilder(" from RentSignningStorpVO vo where vo.signning.oid='");
		 hql.append(safeOid).append("' and vo.status in (2,3)");

		 // A stop request with status 2 or 3 counts as open; returnValue is "true" when one exists
		 // and an empty string otherwise.
		 List<RentSignningStorpVO> rss = (List<RentSignningStorpVO>)this.InvokeCtrlService("findByHQL", hql.toString(),String.class);
		 if(rss!=null&&!rss.isEmpty()){
			 addInitData("returnValue", "true");
			 return;
		 }
		 addInitData("returnValue","");
	 }

	 /**
	  * 转义字符串字面量中的单引号
	  */
	 private static String escapeLiteral(String value){
		 // Doubling single quotes keeps a value inside a quoted SQL or HQL literal; null passes
		 // through and is appended as the text "null".
		 return value==null ? null : value.replace("'", "''");
	 }


}
