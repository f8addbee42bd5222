/*
 * Business logic for booking vouchers, each tied to a room, a customer and a sale opportunity,
 * built on the platform voucher domain by overriding its save, remove, validate and submit hooks.
 * Validating a voucher records a ledger entry through the come-go book domain, sets the room's
 * rentStatus to 6, updates the linked opportunity and notifies the customer domain. Unvalidating
 * runs the matching reverse calls, with rentStatus 2 and a false flag. save fills in a missing
 * opportunity and the money name before delegating, and it refuses rooms whose rentStatus is not
 * 2. Count queries report status-3 vouchers per project over a date range.
 * insertComeGoAfterValidate copies voucher properties onto a ServiceComeGoBookVO through OGNL and
 * inserts or updates its TSERVICECOMEGOBOOK row with plain SQL.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.util.HDateTime;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.NoSuchPropertyException;
import ognl.Ognl;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.customer.vo.ChooseHouseVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffBorrowVO;
import org.evlaren.financemanagement.utils.FinanceUtils;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.projectmanagement.crm.domain.IRoomDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * Declares no instance fields of its own. Every method reaches stored data through getBfpDao() and
 * reaches other domains through getDomain with a code string.
 */
public class BookingVoucherDomain extends PHdVoucherDomain implements
        IBookingVoucherDomain {

    /**
     * Holds the same text as the name of the whetherExistBookingVoucherSubmit method further down.
     */
    public static final String WHETHEREXISTBOOKINGVOUCHERSUBMIT = "whetherExistBookingVoucherSubmit";

    @Override
    protected void beforeSave(IVoucherVO voucher) throws BfpException {

        BookingVoucherVO vo = (BookingVoucherVO) voucher;
        vo.getRoom();
        String selectBVHQL = "select bv.oid from BookingVoucherVO bv where bv.room.oid = ? and bv.status in(2,3)";
        List BVList;
        // A voucher that already has a non-empty oid adds bv.oid<>? so that it is not matched
        // against its own room. A new voucher has no oid yet and binds only the room oid. The room
        // oid is read with no null check, so the voucher must carry a room.
        if (vo.getOid() != null && (!"".equals(vo.getOid()))) {
            selectBVHQL = selectBVHQL + " and bv.oid<>?";
            BVList = this.getBfpDao().findByHQL(selectBVHQL,
                    new Object[] { vo.getRoom().getOid(), vo.getOid() });
        } else {
            BVList = this.getBfpDao().findByHQL(selectBVHQL,
                    new Object[] { vo.getRoom().getOid() });
        }
        if (BVList != null && (!BVList.isEmpty())) {
        }
        // Looks at SubscribeVVO rows on the same room with status 2 or 3. Unlike the booking
        // query, it binds only the room oid.
        String selectSubscribeVHQL = "select sv.oid from SubscribeVVO sv where sv.room.oid = ? and sv.status in(2,3)";
        List subList = this.getBfpDao().findByHQL(selectSubscribeVHQL,
                new Object[] { vo.getRoom().getOid() });
        if (subList != null && (!subList.isEmpty())) {
        }
        super.beforeSave(voucher);
    }

    /**
     * Resolves the room domain by the MClassCode of a fresh RoomVO, so the lookup key comes from
     * the value object class rather than from a literal.
     */
    private IRoomDomain getRoomDomain() throws BfpException {
        String roomMClassCode = new RoomVO().getMClassCode();
        IRoomDomain iRoomDomain = (IRoomDomain) getDomain(roomMClassCode);
        return iRoomDomain;
    }

    @Override
    protected void beforeRemove(IBfpValueObject voucher) throws BfpException {
        BookingVoucherVO bv = (BookingVoucherVO) voucher;
        RoomVO room = bv.getRoom();
        // updatePropertiesByPrimaryKey needs the value object class code, which is taken here from
        // an empty RoomVO.
        String roomMClass = new RoomVO().getMClassValueObjectCode();
        // Finds other vouchers on the same room with status 3, leaving out the voucher being
        // removed.
        List otherBVList = this.getBfpDao().findByHQL(
                "select bv.oid from BookingVoucherVO bv where bv.room.oid = ? and bv.status = 3 and bv.oid<>?",
                new Object[] { room.getOid(), bv.getOid() });
        // Resets rentStatus from 6 to 2 only when no other status-3 voucher remains on the room.
        // For example, removing one of two such vouchers leaves the room at 6. The test reads
        // rentStatus from the room object held by the voucher, not from a fresh database read.
        if (room.getRentStatus() == 6 && (otherBVList == null || otherBVList.isEmpty())) {
        this.getBfpDao().updatePropertiesByPrimaryKey(
                roomMClass,
                new String[] { "rentStatus" },
                new Object[] { new Short((short) 2) },
                room.getOid());
        }
        super.beforeRemove(voucher);
    }

    @Override
    public BookingVoucherVO findByRoom(RoomVO roomVO) throws BfpException {
        String classCode = new BookingVoucherVO().getMClassValueObjectCode();
        String[] propertyName = { "room", "bookingStatus" };
        Object[] values = { roomVO, new Short((short) 2) };
        // Matches rows whose room equals roomVO and whose bookingStatus is 2. No ordering is
        // passed, so when several match, which one comes first is up to the database. An empty or
        // null result gives null.
        List list = this.getBfpDao().findByProperties(classCode, propertyName, values, null,
                null, null);
        return (list != null && list.size() > 0) ? ((BookingVoucherVO) list
                .get(0)) : null;
    }

    @Override
    public void updateBookingVoucherStatus(short bookingVoucherStatus,
            String oid) throws BfpException {
        String mclassCode = new BookingVoucherVO().getMClassValueObjectCode();
        String[] propertyName = { "bookingStatus" };
        Object[] values = { new Short(bookingVoucherStatus) };
        // Writes bookingStatus by primary key through the DAO instead of through save, so the
        // checks in save and beforeSave are not applied.
        this.getBfpDao().updatePropertiesByPrimaryKey(mclassCode, propertyName, values, oid);
    }

    /**
     * Counts the project's vouchers with status 3 whose voucherDate lies in the given range, and
     * returns the count as an Integer in a one-element array.
     */
    @Override
    public Object[] getBookingVoucherInfo(ProjectVO projectVO, Date startVoucherDate, Date endVoucherDate) throws BfpException {

        try {
            // A null bound becomes a fixed early or late date, so passing both as null counts
            // across that whole span. A parse failure is printed and rethrown as a BfpException
            // carrying only its message.
            startVoucherDate = (startVoucherDate == null ? HDateTime
                    .parseDate("1980-01-01", "yyyy-MM-dd") : startVoucherDate);
            endVoucherDate = (endVoucherDate == null ? HDateTime.parseDate(
                    "2050-12-31", "yyyy-MM-dd") : endVoucherDate);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage());
        }
        List temp = null;
        StringBuffer hql = new StringBuffer(
                "select count(*) from BookingVoucherVO vo where vo.project=? and vo.status=? ");

        // Equal bounds use a single equality test instead of the two comparisons; both select the
        // same rows. For example, start = end = 2024-03-01 matches only vouchers dated that day.
        if (startVoucherDate.equals(endVoucherDate)) {
            hql.append(" and vo.voucherDate=?");
            temp = this.getBfpDao().findByHQL(
                    hql.toString(),
                    new Object[] { projectVO,
                            new Short((short) 3),
                            startVoucherDate });
        } else {
            hql
                    .append(" and vo.voucherDate>=? and vo.voucherDate<=?");
            temp = this.getBfpDao().findByHQL(
                    hql.toString(),
                    new Object[] { projectVO,
                            new Short((short) 3),
                            startVoucherDate, endVoucherDate });
        }
        Object[] result = new Object[1];
        // count(*) yields one Number row. An empty result is turned into 0, so result[0] is set on
        // both paths.
        if (temp != null && temp.size() > 0) {
            result[0] = new Integer(((Number) temp.get(0)).intValue());
        } else {
            result[0] = new Integer(0);
        }
        return result;
    }

    @Override
    public Object[] getBookingVoucherInfo(ProjectVO projectVO, Date voucherDate) throws BfpException {
        // Gives the same date as both bounds, which takes the equality branch. A null date becomes
        // the two default dates, which differ, so the range branch covering the whole span is
        // used.
        return getBookingVoucherInfo(projectVO, voucherDate,
                voucherDate);
    }

    @Override
    public Object[] getBookingVoucherInfo(ProjectVO projectVO)
            throws BfpException {
        // Passes the current moment as a java.sql.Date, so the count is of vouchers whose
        // voucherDate equals that value.
        return getBookingVoucherInfo(projectVO,
                new Date(System.currentTimeMillis()));
    }

    /**
     * Follows the same steps as getBookingVoucherInfo, but compares validDate instead of
     * voucherDate. It still counts only status-3 vouchers of the project.
     */
    @Override
    public Object[] getExceedBookingInfo(ProjectVO projectVO, Date startExceedDate, Date endExceedDate) throws BfpException {
        try {
            startExceedDate = (startExceedDate == null ? HDateTime
                    .parseDate("1980-01-01", "yyyy-MM-dd") : startExceedDate);
            endExceedDate = (endExceedDate == null ? HDateTime.parseDate(
                    "2050-12-31", "yyyy-MM-dd") : endExceedDate);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage());
        }
        List temp = null;
        StringBuffer hql = new StringBuffer(
                "select count(*) from BookingVoucherVO vo where vo.project=? and vo.status=? ");
        if (startExceedDate.equals(endExceedDate)) {
            hql.append(" and vo.validDate=?");
            temp = this.getBfpDao().findByHQL(
                    hql.toString(),
                    new Object[] { projectVO,
                            new Short((short) 3),
                            startExceedDate });
        } else {
            hql
                    .append(" and vo.validDate>=? and vo.validDate<=?");
            temp = this.getBfpDao().findByHQL(
                    hql.toString(),
                    new Object[] { projectVO,
                            new Short((short) 3),
                            startExceedDate, endExceedDate });
        }
        Object[] result = new Object[1];
        if (temp != null && temp.size() > 0) {
            result[0] = new Integer(((Number) temp.get(0)).intValue());
        } else {
            result[0] = new Integer(0);
        }
        return result;
    }

    @Override
    public Object[] getExceedBookingInfo(ProjectVO projectVO, Date exceedDate)
            throws BfpException {
        // Passes null as the start, which becomes the default early date. So the count covers
        // every status-3 voucher whose validDate is on or before exceedDate; for example,
        // exceedDate = today counts vouchers valid until today or earlier.
        return getExceedBookingInfo(projectVO, null, exceedDate);
    }

    @Override
    public Object[] getExceedBookingInfo(ProjectVO projectVO)
            throws BfpException {
        // Uses the current moment as the upper bound of the validDate range.
        return getExceedBookingInfo(projectVO, new Date(System
                .currentTimeMillis()));
    }


    public BookingVoucherVO findBookingVoucherByRoom(RoomVO roomVO) throws BfpException{
        // Delegates to findByRoom, so it has the same bookingStatus-2 filter and the same null
        // result.
        return findByRoom(roomVO);
    }

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        BookingVoucherVO vo = (BookingVoucherVO) valueObject;
        ServiceComeGoBookDomain serviceComeGoBookDomain = (ServiceComeGoBookDomain)this.getDomain("serviceComeGoBook");
        // Stamps the oid of the activity whose fcode is A_BookingVoucher onto the voucher as
        // srcMActivityOid before the voucher goes to the come-go book domain. If no such row
        // exists, the field keeps whatever it held.
        String sql0 = "select foid from TMactivity where fcode='A_BookingVoucher' ";
        List datas = this.getBfpDao().findBySQL(sql0);
        if(datas != null && !datas.isEmpty()){
            // findBySQL returns each row as a list of columns, so the first column of the first
            // row holds the oid.
            List li = (List)datas.get(0);
            String srcMActivityOid = (String)li.get(0);
            vo.setSrcMActivityOid(srcMActivityOid);
        }
        serviceComeGoBookDomain.insertComeGoAfterValidate(vo);
        // Marks the room with rentStatus 6. unWriteValidate sets it back to 2, and beforeRemove
        // does the same when no other status-3 voucher holds the room.
        this.getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"rentStatus"}, new Object[]{(short) 6},vo.getRoom().getOid());
        // The opportunity update gets true here and false in unWriteValidate. It is skipped when
        // the voucher has no opportunity.
        if(vo.getSaleOpporunity() != null){
        	SaleOpporunityDomain domain = (SaleOpporunityDomain)this.getDomain("SaleOpporunity");
        	domain.updateOpporunityRentPhaseCon(vo.getSaleOpporunity().getOid(),vo,true);
        }
        super.writeValidate(vo);
        // The customer domain is notified only after the base validation has returned without
        // throwing.
        RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) getDomain("rimCustomer");
        rimCustomerDomain.handleBookingVoucherChange((BookingVoucherVO) valueObject,true);
    }

    @Override
    public void unWriteValidate(IBfpValueObject valueObject)
            throws BfpException {
        // Runs the reverse of writeValidate in the same order. It removes the voucher's come-go
        // rows, sets the room to rentStatus 2 whatever other vouchers exist, updates the
        // opportunity with false, runs the base hook and then notifies the customer domain with
        // false.
        BookingVoucherVO vo = (BookingVoucherVO) valueObject;
        ((ServiceComeGoBookDomain)this.getDomain("ServiceComeGoBook")).comeGoRemoveByVoucher(vo);
        this.getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[]{"rentStatus"}, new Object[]{(short) 2},vo.getRoom().getOid());
        if(vo.getSaleOpporunity() != null){
        	SaleOpporunityDomain domain = (SaleOpporunityDomain)this.getDomain("SaleOpporunity");
        	domain.updateOpporunityRentPhaseCon(vo.getSaleOpporunity().getOid(),vo,false);
        }
        super.unWriteValidate(vo);
        RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) getDomain("rimCustomer");
        rimCustomerDomain.handleBookingVoucherChange((BookingVoucherVO) valueObject,false);
    }

    @Override
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        // Adds nothing to the base submit step.
        super.writeSubmit(valueObject);
    }

    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
        // Adds nothing to the base unsubmit step.
        super.unWriteSubmit(valueObject);
    }

		/**
		 * Returns the newest status-3 sale fund item for the voucher's company and project whose
		 * money name has inExpenseType 2 and inExpenseProperty 80. It returns null when company or
		 * project is missing or when nothing matches.
		 */
		public SaleFundItemVO findSaleFundItemByProject(BookingVoucherVO vo)throws Exception {
			String hql = null;
			SaleFundItemVO salevo = null;
			if (vo.getCompany() != null && vo.getProject()!=null) {
				// The query sorts by createTime descending, so list.get(0) below is the most
				// recently created match.
				hql = " from SaleFundItemVO  SaleFundItemVO where    SaleFundItemVO.status=3"
				+" and  SaleFundItemVO.company.oid = ? and SaleFundItemVO.project.oid=?"
				+" and  SaleFundItemVO.moneyName.inExpenseType=2"
				+" and SaleFundItemVO.moneyName.inExpenseProperty= "+80
				+" order by SaleFundItemVO.createTime desc ";
				List list = this.getBfpDao().findByHQL(hql,
						new Object[] { vo.getCompany().getOid(), vo.getProject().getOid() });
					if (list.size() > 0) {
							salevo = (SaleFundItemVO) list.get(0);
							}
								}
			return salevo;
		}

		/**
		 * Binds the sale opportunity's oid to vo.customer.oid and returns the first status-3
		 * match, or null. The voucher must have an opportunity, because its oid is read without a
		 * check.
		 */
		public ChooseHouseVO findChooseHouse(BookingVoucherVO vo) throws SysException {
			String hql = "from ChooseHouseVO"
		    + " vo where  vo.customer.oid = ?"
			+" and vo.status =3 ";
				List list = this.getBfpDao().findByHQL(hql,
						new Object[] { vo.getSaleOpporunity().getOid() });		
				if(list.size()>0){
					ChooseHouseVO choose = (ChooseHouseVO)list.get(0);
					return choose;
				}
				return null;	
		}

		/**
		 * Tells whether any SubscribeVVO on the voucher's room has status 2 or 3. The room is
		 * bound as an entity, not by its oid.
		 */
		public boolean findSubscribeByOid(BookingVoucherVO vo) throws Exception{
			String hql = "";
			hql = "from SubscribeVVO"
			+"  vo where vo.room=?"
			+" and vo.status in(2,3) ";
			List list = this.getBfpDao().findByHQL(hql, new Object[] { vo.getRoom() });
			if(list.size() >0){
				return true;
			}
			return false;
			
		}

		/**
		 * Tells whether any SaleContractVO on the voucher's room has status 2 or 3, using the same
		 * entity binding as findSubscribeByOid.
		 */
		public boolean findContractByRoom(BookingVoucherVO vo) throws Exception {
			String hql = "";
			hql = "from SaleContractVO"
			+"  vo where vo.room=?"
			+" and vo.status in(2,3) ";
			List list = this.getBfpDao().findByHQL(hql, new Object[] { vo.getRoom() });
			if(list.size()>0){
				return true;
			}
			return false;	
		}
		/**
		 * Builds one ledger entry for the given voucher and writes it with plain SQL. It inserts a
		 * new TSERVICECOMEGOBOOK row or updates the row already keyed by the voucher's class code
		 * and oid. It returns a one-element list, or null when no property mapping exists for the
		 * voucher class.
		 */
		public List<ServiceComeGoBookVO> insertComeGoAfterValidate(IVoucherVO voucherVO) throws BfpException {
		    IHdVO hdvo = (IHdVO)voucherVO;
		    String mClassCode = voucherVO.getMClassCode();
		    Collection lines = hdvo.getLine(mClassCode.substring(0, 1).toLowerCase()+mClassCode.substring(1) +"Line");
		    if((lines == null || lines.isEmpty()) && voucherVO instanceof ContractPaymentPlanVVO ){
		    	ContractPaymentPlanVVO contractPaymentPlanVVO = (ContractPaymentPlanVVO)voucherVO;
		    	lines = contractPaymentPlanVVO.getContractPaymentPlanVSubjectLine();
		    }
		    Map comeGoPropertyMap = null;
		    
		    // The property map is looked up by the voucher's simple class name. A FinancePayMakeVO
		    // without an mClass uses a separate FinanceUtils lookup.
		    if(hdvo instanceof FinancePayMakeVO)
		    {
		    	Object mClass = hdvo.getMClass();
		        if(mClass==null)
		        {
		        	comeGoPropertyMap = FinanceUtils.getComeGoPropertyWithmClassCodeisNull(hdvo.getClass().getSimpleName());
		        }
		        else
		        	comeGoPropertyMap = FinanceUtils.getComeGoProperty(hdvo.getClass().getSimpleName());
		    }
		    else
		    	comeGoPropertyMap = FinanceUtils.getComeGoProperty(hdvo.getClass().getSimpleName());
		    // Map keys are OGNL expressions read from the voucher, and map values are property
		    // names on ServiceComeGoBookVO. An empty key set ends the method with null before any
		    // query or write.
		    Set keys = comeGoPropertyMap.keySet();
			if (null == keys || keys.isEmpty()) {
				return null;
			}
            List<ServiceComeGoBookVO> list = new ArrayList<ServiceComeGoBookVO>();
            ServiceComeGoBookVO serviceComeGoBookVO = new ServiceComeGoBookVO();
            boolean isExist = false;
		    boolean flag = false;//是否为自动冲减触发的单据
		    
		    // Only a ReceivableMoneyVO can turn the flag on, taking it from its isAuto value.
		    if(voucherVO instanceof ReceivableMoneyVO){
		    	ReceivableMoneyVO moneyVo = (ReceivableMoneyVO)voucherVO;
		    	flag = moneyVo.isAuto();
		    }
		    
		    // Without the flag, an existing ledger row for this class code and voucher oid is
		    // reused and later updated. With the flag, a new row is always built and inserted, so
		    // each automatic run adds its own row.
		    if(flag==false){
		    	//判断该单据的往来帐记录是否已存在
		    	 String oid = hdvo.getOid();
		    	 String hql = "from ServiceComeGoBookVO book where book.mclassOid=? and book.mclassNameOid=?";
		    	 Collection col = this.getBfpDao().findByHQL(hql, new Object[] { mClassCode, oid });
		    	 if(col != null && !col.isEmpty()){
		    		 isExist = true;
		    		 Iterator it1 = col.iterator();
		    		 // Takes only the first matching row, even if the query returns several.
		    		 if (it1.hasNext()) {
							serviceComeGoBookVO = (ServiceComeGoBookVO) it1.next();
					 }
		    		 serviceComeGoBookVO.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));
		    	 }else{
		    		 // A new entry gets a generated oid, defaults from FinanceUtils, status 3, the
		    		 // activity code as mclassOid, and the current user and time.
		    		 serviceComeGoBookVO.setOid(ObjectIdGenerator
								.generateId(getConnection()));
		        	// 在这个地方设置 其他字段的默认值        	
		        	serviceComeGoBookVO = FinanceUtils.setDefaultValue(voucherVO,serviceComeGoBookVO);
		            serviceComeGoBookVO.setStatus((short) 3);
		            // 设置MClassOid值
		            setMclassOidValue(voucherVO,serviceComeGoBookVO);
		            serviceComeGoBookVO.setCreator(getUser());
		            serviceComeGoBookVO.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
		            serviceComeGoBookVO.setLastUpdTime(new java.sql.Timestamp(System.currentTimeMillis()));
		    	 }
		    }else{
		    	// Builds the entry the same way as the new-row path above, without first looking
		    	// for an existing row.
		    	serviceComeGoBookVO.setOid(ObjectIdGenerator
							.generateId(getConnection()));
		        serviceComeGoBookVO.setStatus((short) 3);
		        // 在这个地方设置 其他字段的默认值        	
		        serviceComeGoBookVO = FinanceUtils.setDefaultValue(voucherVO,serviceComeGoBookVO);
		        // 设置MClassOid值
		        setMclassOidValue(voucherVO,serviceComeGoBookVO);
		        serviceComeGoBookVO.setCreator(getUser());
		        serviceComeGoBookVO.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
		        serviceComeGoBookVO.setLastUpdTime(new java.sql.Timestamp(System.currentTimeMillis()));
		    }
            // 获取单据上的属性的值   
            boolean isExistGetterMethod = false;
        	// For each key, the value is read from the voucher by OGNL and copied onto the entry
        	// by BeanUtils under the mapped name. Keys the voucher lacks raise
        	// NoSuchPropertyException and are skipped, which leaves that entry property as it was.
        	for (Iterator itMap = keys.iterator(); itMap.hasNext();) {
			    String key = (String) itMap.next();
			    isExistGetterMethod = false;
				try {
					String keyValue = comeGoPropertyMap.get(key).toString();
					Object value =null;
				    try {
							value = Ognl.getValue(key, hdvo);
							isExistGetterMethod  = true;
					} catch (NoSuchPropertyException e) {
							// 单据上没有该属性
					}
				    if(isExistGetterMethod){
				    	// A null read becomes BigDecimal.ZERO only when the target name matches a
				    	// BigDecimal field declared on ServiceComeGoBookVO. So a null mapped to a
				    	// BigDecimal amount is stored as 0, while a null mapped to any other field
				    	// is set as null.
				    	if (value == null) {
							Field[] fields = ServiceComeGoBookVO.class
									.getDeclaredFields();
							for (int i = 0; i < fields.length; i++) {
								Field field = fields[i];
								if (field.getType().getSimpleName().indexOf(
										"BigDecimal") != -1) {
									String fieldName = field.getName();
									if (fieldName.equals(keyValue.toString())) {
										value = BigDecimal.ZERO;
										break;
									}
								}
							}
						}else{
							// A non-null subjectOid also sets the subject entity name, which is
							// written into subjectEntityMetaValue below.
							if(key.equals("subjectOid")){
					        	//专帐实体类的名称
									serviceComeGoBookVO.setSubjectEntityMetaValue("ProjectAccountLineVO");
					        }
						}
			       BeanUtils.setProperty(serviceComeGoBookVO, keyValue, value);
				   }
				} catch (Exception e) {
					e.printStackTrace();
					throw new BfpException();
				}
        	}
        	// These type-specific assignments run after the mapping loop, so they replace whatever
        	// the loop copied into the department or shouldPayMent.
        	if(voucherVO instanceof StaffBorrowVO ){
        		StaffBorrowVO borrowVo = (StaffBorrowVO)voucherVO;
        		serviceComeGoBookVO.setMoneyDepartment(borrowVo.getBorrower().getDepartment());
        	}
        	if(voucherVO instanceof ContractPaymentPlanVVO ){
        		ContractPaymentPlanVVO planVVO = (ContractPaymentPlanVVO)voucherVO;
        		serviceComeGoBookVO.setShouldPayMent(planVVO.getPaymentPlanOAmount());
        	}
        	
            // Every column value is read from the entry into locals. The currentAccount must be
            // set, since its oid is read with no null check, while company, money name,
            // department, project, room, balance mode and bank account may be null.
            Timestamp nowTime = new Timestamp(System.currentTimeMillis());
            			//公司
            			String cmpOid = serviceComeGoBookVO.getCompany()==null?null:serviceComeGoBookVO.getCompany().getOid();
            			//往来帐类型
            			short currentAccountType = serviceComeGoBookVO.getCurrentAccountType();
            			//款项名称
            			String moneyNameOid = serviceComeGoBookVO.getMoneyName()==null?null:serviceComeGoBookVO.getMoneyName().getOid();
            			//收支类型(收/支)
            			short inExpenseType = serviceComeGoBookVO.getInExpenseTyep();
            			//部门
            			String deptOid = serviceComeGoBookVO.getMoneyDepartment()==null?null:serviceComeGoBookVO.getMoneyDepartment().getOid();
            			//应付/收金额
            			BigDecimal shouldPayMent = serviceComeGoBookVO.getShouldPayMent();
            			//已付/收金额
            			BigDecimal havePayment = serviceComeGoBookVO.getHavePayment();
            			//应付/收日期
            			Date shouldPayMentDate = serviceComeGoBookVO.getShouldPayMentDate();
            			//单据代码
            			String mclassOid = serviceComeGoBookVO.getMclassOid();
            			//单据名称OID
            			String mclassNameOid = serviceComeGoBookVO.getMclassNameOid();
            			//行单据名称OID
            			String mclassLineOid = serviceComeGoBookVO.getMclassLineOid();
            			//财务处理状态
            			short financeHandle = serviceComeGoBookVO.getFinanceHandle();
            			//是否财务锁定
            			int financeLocking = serviceComeGoBookVO.isFinanceLocking()?1:0;
            			//项目
            			String proOid = serviceComeGoBookVO.getProject()==null?null:serviceComeGoBookVO.getProject().getOid();
            			//实体类的名称
            			String entityMetaValue = serviceComeGoBookVO.getEntityMetaValue();
            			//实体OId
            			String entityOId =  serviceComeGoBookVO.getCurrentAccount().getOid();
            			//备注
            			String remark = serviceComeGoBookVO.getRemark();
            			//收支属性
            			short inExpenseProperty = serviceComeGoBookVO.getInExpenseProperty();
            			//专帐实体类的名称
            			String subjectValue = serviceComeGoBookVO.getSubjectEntityMetaValue();
            			//专帐实体OId
            			String subjectOid = serviceComeGoBookVO.getSubjectEntityOId();
            			//房屋
            			String roomOid = serviceComeGoBookVO.getRoom()==null?null:serviceComeGoBookVO.getRoom().getOid();
            			//是否超预算
            			int  unbudget = serviceComeGoBookVO.isUnbudget()?1:0;
            			//结算方式
            			String balanceModeOid = serviceComeGoBookVO.getBalanceMode()==null?null:serviceComeGoBookVO.getBalanceMode().getOid();
            			//账户
            			String bankAccountOid = serviceComeGoBookVO.getBankAccount()==null?null:serviceComeGoBookVO.getBankAccount().getOid();
            			//实际收付日期
            			Date  actualDate = serviceComeGoBookVO.getActualDate();
            			String bookOid = serviceComeGoBookVO.getOid();
            // The insert stamps both time columns with nowTime, the voucher creator's oid and
            // status 3. The update leaves the creator and creation time as stored and sets status
            // to 3 again.
            if(!isExist){
            	String sql = "insert into TSERVICECOMEGOBOOK (fCreateTime,fLastUpdTime,fCreator,fStatus,fCompanyOid,fcurrentAccountType,fmoneyName,finExpenseTyep,fmoneyDepartment,fshouldPayMent,fhavePayment,fshouldPayMentDate,fmclassOid,fmclassNameOid,fmclassLineOid,ffinanceHandle,ffinanceLocking,fproject,entityMetaValue,entityOId,fremark,finExpenseProperty,subjectEntityMetaValue,subjectEntityOId,fRoom,funbudget,fbalanceMode,fbankAccount,factualDate,fOid) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            	String creatorId = voucherVO.getCreator().getOid();
            	// The values follow the column list one to one, with the oid last. Adding a column
            	// means editing both lists in the same position.
            	Object[] param = {nowTime,nowTime,creatorId,3,cmpOid,currentAccountType,moneyNameOid,inExpenseType,deptOid,shouldPayMent,havePayment,shouldPayMentDate,mclassOid,mclassNameOid,mclassLineOid,financeHandle,financeLocking,proOid,entityMetaValue,entityOId,remark,inExpenseProperty,subjectValue,subjectOid,roomOid,unbudget,balanceModeOid,bankAccountOid,actualDate,bookOid};
            	this.getBfpDao().executeBySQL(sql, param);
            }else{
            	String sql = "update TSERVICECOMEGOBOOK set fLastUpdTime=?,fCompanyOid=?,fcurrentAccountType=?,fmoneyName=?,finExpenseTyep=?,fmoneyDepartment=?,fshouldPayMent=?,fhavePayment=?,fshouldPayMentDate=?,fmclassOid=?,fmclassNameOid=?,fmclassLineOid=?,ffinanceHandle=?,ffinanceLocking=?,fproject=?,entityMetaValue=?,entityOId=?,fremark=?,finExpenseProperty=?,subjectEntityMetaValue=?,subjectEntityOId=?,fRoom=?,funbudget=?,fbalanceMode=?,fbankAccount=?,factualDate=?,fStatus=? where foid=?";
            	// Here fStatus is second to last and the oid last, following the set clause and
            	// then the where clause.
            	Object[] param = {nowTime,cmpOid,currentAccountType,moneyNameOid,inExpenseType,deptOid,shouldPayMent,havePayment,shouldPayMentDate,mclassOid,mclassNameOid,mclassLineOid,financeHandle,financeLocking,proOid,entityMetaValue,entityOId,remark,inExpenseProperty,subjectValue,subjectOid,roomOid,unbudget,balanceModeOid,bankAccountOid,actualDate,3,bookOid};
            	this.getBfpDao().executeBySQL(sql, param);
            } 
        	// The returned entry reports status 3 to match what was just written to the table.
        	serviceComeGoBookVO.setStatus((short) 3);
        	list.add(serviceComeGoBookVO);
            return list;
		}
		
		/**
		 * Reads fcode from the first column of the first activity row whose oid is the voucher's
		 * srcMActivityOid, and stores it on the entry as mclassOid.
		 */
		private void setMclassOidValue(IVoucherVO voucherVO,ServiceComeGoBookVO serviceComeGoBookVO) throws BfpException {
			String srcMActivityOid = voucherVO.getSrcMActivityOid();
			List list = this.getBfpDao().findBySQL("select fcode from TMactivity where foid='"+srcMActivityOid+"'");
			String activityCode = "";
			if(list != null && !list.isEmpty()){
				List li = (List)list.get(0);
				activityCode = (String)li.get(0);
			}
			serviceComeGoBookVO.setMclassOid(activityCode);
		}

		/***
		 * 判断该房屋是否存在其他状态为 “已提交” 的订金单
		 * @throws SysException 
		 **/
		public boolean whetherExistBookingVoucherSubmit(String roomOid,String oid)
				throws SysException {
			boolean flag = false;
    		String hql = " select count(vo.oid) from BookingVoucherVO vo where vo.status"
                		+" = 2 and vo.room.oid = ?"
                		+" and vo.oid<>?";
			// String.valueOf turns a null argument into the text null instead of failing. So for a
			// voucher with no oid, every status-2 voucher on the room is counted.
			List list = this.getBfpDao().findByHQL(hql, new Object[] { String.valueOf(roomOid), String.valueOf(oid) });
			if(list!=null&&! list.isEmpty()){
				// count returns one Number row, and any count above zero makes the result true.
				int n = ((Number)list.get(0)).intValue();
				if(n>0)
					flag = true;
			}
			return flag;
		}

		@Override
		public IBfpValueObject save(IBfpValueObject valueObject)
				throws BfpException {
			BookingVoucherVO vo = (BookingVoucherVO) valueObject;
			// When only the customer is given, the first status-3 sale opportunity of that
			// customer is attached as a stub holding just its oid and customer. If none is found,
			// the save is aborted.
			if(vo.getSaleOpporunity() == null && vo.getCustomer()!=null){
				SaleOpporunityVO saleo = new SaleOpporunityVO();
				String hql = "select SaleOpporunityVO.oid from SaleOpporunityVO SaleOpporunityVO where SaleOpporunityVO.status =3"+
				" and SaleOpporunityVO.customer.oid=? ";
				List l = this.getBfpDao().findByHQL(hql, new Object[] { vo.getCustomer().getOid() });
				if(CollectionUtils.isEmpty(l))
					throw new BfpException("客户为<"+vo.getCustomer().getName()+">的商机不存在,请核实!");
				String oid = l.get(0).toString();
				saleo.setOid(oid);
				saleo.setCustomer(vo.getCustomer());
				vo.setSaleOpporunity(saleo);
			}
			// The room and customer checks come after the opportunity lookup, which has already
			// handled the customer-present case.
			if(vo.getRoom() == null)
				throw new BfpException("房屋不能为空,请核实!");
			if(vo.getCustomer()==null)
				throw new BfpException("客户不能为空,请核实!");
			// The money name is always replaced with the first MoneyNameVO that has inExpenseType
			// 2 and inExpenseProperty 80. If there is none, the save is refused.
			String hql = "from MoneyNameVO where inExpenseType=2"
			+ " and inExpenseProperty= 80";
			List l = this.getBfpDao().findByHQL(hql);
			if(CollectionUtils.isEmpty(l))
				throw new BfpException("款项名称未定义收支性质为“订金”的款项名称,请核实!");
			MoneyNameVO mon = (MoneyNameVO)l.get(0);
			vo.setMoneyName(mon);
			//判断房屋的推出情况，如果为未推出，则不能进行保存
			
			if(vo.getStatus() != 3)
			{
				 // Vouchers whose status is not 3 require the room, reloaded from the database, to
				 // have rentStatus 2. A room oid that finds no row passes this check.
				 hql = "from RoomVO where oid=?";
				 List list = this.getBfpDao().findByHQL(hql, new Object[] { vo.getRoom().getOid() });
				 if(CollectionUtils.isNotEmpty(list))
				 {
					 RoomVO room = (RoomVO)list.get(0);
					 if(room.getRentStatus() != 2)
						 throw new BfpException("该房屋尚未推出,不可以租赁,请核实!");
				 }
			}
			// Delegates to the base save only after every check above has passed, and returns the
			// object the base save returns.
			valueObject = super.save(valueObject);
			return valueObject;
		}
    
}
