package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.util.HDateTime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.SubscribeVBuyersLineOldVO;
import org.evlaren.crm.sale.vo.SubscribeVBuyersLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineOldVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SubscribeVDomain extends PHdVoucherDomain implements ISubscribeVDomain {

    protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
        super.beforeRemove(valueObject);

    }

    protected void afterRemove(IVoucherVO tVoucher) throws BfpException {
        super.afterRemove(tVoucher);

    }

    /**保存修改之前的老单据line
     * @param vo
     * @throws BfpException
     */
    public void saveOldLines(SubscribeVVO vo) throws BfpException {
         // Copies every current plan line and buyer line into their old-line tables before the
         // voucher is changed; each copy gets a fresh oid and keeps the source oid in srcOid.
         Collection subscribeVLines = vo.getLine("subscribeVLine");
         if (subscribeVLines != null && !subscribeVLines.isEmpty()) {
             Iterator it = subscribeVLines.iterator();
             while (it.hasNext()) {
                 SubscribeVLineVO subline = (SubscribeVLineVO) it.next();
                 // Both copies are built and inserted one at a time, so a failure partway leaves
                 // the earlier copies already inserted within whatever transaction the caller
                 // holds.
                 SubscribeVLineOldVO sublineold = copySubscribeVLineVONewSubscribeVLineOldVO(subline);
                 getBfpDao().insert(sublineold);

             }
         }
         Collection subscribeVBuyersLines = vo.getLine("subscribeVBuyersLine");
         if (subscribeVBuyersLines != null && !subscribeVBuyersLines.isEmpty()) {
             Iterator it = subscribeVBuyersLines.iterator();
             while (it.hasNext()) {
                 SubscribeVBuyersLineVO subuyersline = (SubscribeVBuyersLineVO) it.next();
                 SubscribeVBuyersLineOldVO subuyerslineold = copySubscribeVBuyersLineVONewSubscribeVBuyersLineOldVO(subuyersline);
                 getBfpDao().insert(subuyerslineold);

             }
         }

     }

     private   SubscribeVLineOldVO copySubscribeVLineVONewSubscribeVLineOldVO(SubscribeVLineVO subLinevo) throws BfpException {
         SubscribeVLineOldVO  newVO = new SubscribeVLineOldVO();
          newVO.setOid(ObjectIdGenerator.generateId(this.getConnection()));
          newVO.setAmount(subLinevo.getAmount());
          newVO.setCompany(subLinevo.getCompany());
          newVO.setCreateTime(subLinevo.getCreateTime());
          newVO.setCreator(subLinevo.getCreator());
          newVO.setIndex(subLinevo.getIndex());
          // Reads the expense type through getMoneyName(), so a plan line with no money name fails
          // here with a NullPointerException.
          newVO.setInExpenseTyep(subLinevo.getMoneyName().getInExpenseType());
          newVO.setMoneyName(subLinevo.getMoneyName());
          newVO.setPayedAmount(subLinevo.getPayedAmount());
          newVO.setPlanDate(subLinevo.getPlanDate());
          newVO.setRemark(subLinevo.getRemark());
          newVO.setStatus(subLinevo.getStatus());
          newVO.setSubject(subLinevo.getSubject());
          newVO.setSubjectEntityMetaValue(subLinevo.getSubjectEntityMetaValue());
          newVO.setSubjectEntityOId(subLinevo.getSubjectEntityOId());
          newVO.setUnPaymentAmount(subLinevo.getUnPaymentAmount());
         // The parent is stored as the oid only; each line must have a parent set or this throws.
         newVO.setParent(subLinevo.getParent().getOid());
         // New copies start with whetherContract false, which is what the finders below filter on,
         // so deleteOldLines can find them again.
         newVO.setWhetherContract(false);
         newVO.setSrcOid(subLinevo.getOid());
         return newVO;

     }

     private   SubscribeVBuyersLineOldVO copySubscribeVBuyersLineVONewSubscribeVBuyersLineOldVO(SubscribeVBuyersLineVO line) throws BfpException {
         SubscribeVBuyersLineOldVO newBuyer = new SubscribeVBuyersLineOldVO();
         newBuyer.setBuyer(line.getBuyer());
         newBuyer.setBuyerAddress(line.getBuyerAddress());
         newBuyer.setBuyerCertificate(line.getBuyerCertificate());
         newBuyer.setBuyerCertificateAddr(line.getBuyerCertificateAddr());
         newBuyer.setBuyerCertificateType(line.getBuyerCertificateType());
         newBuyer.setBuyerCountry(line.getBuyerCountry());
         newBuyer.setBuyerEmail(line.getBuyerEmail());
         newBuyer.setBuyerFax(line.getBuyerFax());
         newBuyer.setBuyerHomeTel(line.getBuyerHomeTel());
         newBuyer.setBuyerLinkTel(line.getBuyerLinkTel());
         newBuyer.setBuyerMobile(line.getBuyerMobile());
         newBuyer.setBuyerOfficeTel(line.getBuyerOfficeTel());
         newBuyer.setBuyerSex(line.getBuyerSex());
         newBuyer.setBuyerWorkUnit(line.getBuyerWorkUnit());
         newBuyer.setBuyerZipcode(line.getBuyerZipcode());
         newBuyer.setCompany(line.getCompany());
         newBuyer.setCreateTime(line.getCreateTime());
         newBuyer.setCreator(line.getCreator());
         newBuyer.setDeputy(line.getDeputy());
         newBuyer.setDeputyAddress(line.getDeputyAddress());
         newBuyer.setDeputyCertificate(line.getDeputyCertificate());
         newBuyer.setDeputyCertificateAddr(line.getDeputyCertificateAddr());
         newBuyer.setDeputyCertificateType(line.getDeputyCertificateType());
         newBuyer.setDeputyCountry(line.getDeputyCountry());
         newBuyer.setDeputyEmail(line.getDeputyEmail());
         newBuyer.setDeputyFax(line.getDeputyFax());
         newBuyer.setDeputyHomeTel(line.getDeputyHomeTel());
         newBuyer.setDeputyLinkTel(line.getDeputyLinkTel());
         newBuyer.setDeputyMobile(line.getDeputyMobile());
         newBuyer.setDeputyOfficeTel(line.getDeputyOfficeTel());
         newBuyer.setDeputySex(line.getDeputySex());
         newBuyer.setDeputyWorkUnit(line.getDeputyWorkUnit());
         newBuyer.setDeputyZipCode(line.getDeputyZipCode());
         newBuyer.setIndex(line.getIndex());
          newBuyer.setOid(ObjectIdGenerator.generateId(this.getConnection()));
         newBuyer.setParent(line.getParent().getOid());
         newBuyer.setWhetherContract(false);
         newBuyer.setSrcOid(line.getOid());
         return newBuyer;

     }

     public void deleteOldLines(SubscribeVVO sub) throws BfpException {
         // Only old lines with whetherContract and whetherTransaction both false and this voucher
         // as parent are removed; the finders return null rather than an empty list when there are
         // none.
         List<SubscribeVLineOldVO> list_sublineold = findSubscribevLineOldByParent(sub);
         if (list_sublineold != null && !list_sublineold.isEmpty()) {
           getBfpDao().delete(list_sublineold);
         }
         List<SubscribeVBuyersLineOldVO> list_subbuylineold = findSubscribeVBuyersLineOldByParent(sub);
         if (list_subbuylineold != null && !list_subbuylineold.isEmpty()) {
              getBfpDao().delete(list_subbuylineold);
         }
     }

     public List<SubscribeVLineOldVO> findSubscribevLineOldByParent (SubscribeVVO sub) throws SysException {
         StringBuilder hql = new StringBuilder(" from ").append(
                 SubscribeVLineOldVO.class.getSimpleName()).append(" ").append(
                 SubscribeVLineOldVO.class.getSimpleName())
                 .append(
                         " where ").append(SubscribeVLineOldVO.class.getSimpleName()).append(".whetherContract=false and ").
                         append(SubscribeVLineOldVO.class.getSimpleName()).append(".whetherTransaction=false  and ").append(SubscribeVLineOldVO.class.getSimpleName()).append(".parent = ? ")
                 ;
         List<SubscribeVLineOldVO> list = getBfpDao().findByHQL(hql.toString(),
                                                             new Object[] { sub.getOid() });
          // An empty result is reported as null, not as an empty list.
          if (list == null || list.isEmpty()) return null;
          return list;
     }

     public List<SubscribeVBuyersLineOldVO> findSubscribeVBuyersLineOldByParent (SubscribeVVO sub) throws SysException {
         StringBuilder hql = new StringBuilder(" from ").append(
                 SubscribeVBuyersLineOldVO.class.getSimpleName()).append(" ").append(
                 SubscribeVBuyersLineOldVO.class.getSimpleName())
                 .append(
                         " where ").append(SubscribeVBuyersLineOldVO.class.getSimpleName()).append(".whetherContract=false and ").
                         append(SubscribeVBuyersLineOldVO.class.getSimpleName()).append(".whetherTransaction=false and ").append(SubscribeVBuyersLineOldVO.class.getSimpleName()).append(".parent = ? ")
                 ;
         List<SubscribeVBuyersLineOldVO> list = getBfpDao().findByHQL(hql.toString(),
                                                             new Object[] { sub.getOid() });
          if (list == null || list.isEmpty()) return null;
          return list;
     }

    protected void updateSubscribeStatus(SubscribeVVO vo,
            short subscribeStatus) throws BfpException {

    }

    public Collection getSubscribesOnRoom(RoomVO room) throws BfpException {
        // Returns null instead of an empty collection when no subscription refers to the room.
        Collection result = getBfpDao().findByProperty( new SubscribeVVO()
        .getMClassValueObjectCode(), "room", room);
        if (result == null || result.size() <= 0) return null;
        return result;
    }

    public SubscribeVVO findByRoom(RoomVO roomVO) throws BfpException {
    	// Matches room together with status 3 and returns only the first match; with no match it
    	// returns null.
    	List result = getBfpDao().findByProperties(new SubscribeVVO()
        .getMClassValueObjectCode(), new String[]{"room","status"},
        new Object[]{roomVO, new Short((short) 3)}, null,
        null, null);
        if (result == null || result.size() <= 0) return null;
        return (SubscribeVVO)result.get(0);
    }

    public List findCancelVByRoom(RoomVO roomVO) throws BfpException {
        return null;
    }

    public void updateSubscribeStatus(short subscribeStatus, String oid)
            throws BfpException {

    }

    public void updatePayedAmount(SubscribeVVO vo) throws BfpException {
       //1. 更新计划付款行的已付款金额
        if (vo.getSubscribeVLine() == null || vo.getSubscribeVLine().isEmpty()) return;
        Iterator it = vo.getSubscribeVLine().iterator();
        while (it.hasNext()) {
            SubscribeVLineVO planVO = (SubscribeVLineVO)it.next();
            getBfpDao().updatePropertiesByPrimaryKey(new SubscribeVLineVO()
            .getMClassValueObjectCode(), new String[]{"payedAmount"},
            new Object[]{planVO.getPayedAmount()},planVO.getOid());
        }

    }

    /**
     * 计算计划签约量
     * @param projectVO
     * @param startContractDate
     * @param endContractDate
     * @return
     * @throws BfpException
     */
    public Object[] getPlanContactInfo(ProjectVO projectVO, //
                                    Date startContractDate, //
                                    Date endContractDate //
                                    )throws BfpException {
      try {
        // A null start becomes 1980-01-01 and a null end becomes 2050-12-31, so passing null on
        // one side leaves that side of the range open in practice; any parse failure is rethrown
        // as BfpException.
        startContractDate = startContractDate == null ? HDateTime.parseDate(
				"1980-01-01", "yyyy-MM-dd") : startContractDate;
				endContractDate = endContractDate == null ? HDateTime.parseDate(
				"2050-12-31", "yyyy-MM-dd") : endContractDate;
    } catch (Exception e) {
        e.printStackTrace();
        throw new BfpException(e.getMessage());
    }
    List temp = null;
    // Counts only subscriptions of this project whose subscribeStatus is 2, the same status value
    // used by getSubscribeVInfo and getExceedSubscribeAlert.
    StringBuffer hql = new StringBuffer(
    "select count(*) from SubscribeVVO vo where vo.project=? and vo.subscribeStatus=?");
    // When both bounds are equal, as in the single-date overloads, the query matches one exact
    // contractDate instead of a range; both branches bind the same first two parameters.
    if (startContractDate.equals(endContractDate)) {
        hql.append(" and vo.contractDate=?");
        temp = getBfpDao().findByHQL(hql.toString(), new Object[] { projectVO,
                new Short((short) 2),startContractDate });
    } else {
        hql.append(" and vo.contractDate>=? and vo.contractDate<=?");
		temp = getBfpDao().findByHQL(
				hql.toString(),
				new Object[] { projectVO,
                new Short((short) 2),startContractDate, endContractDate });

    }
    // The count comes back as a single-element array; a missing or empty result yields 0 rather
    // than null, so callers can always read result[0] as an Integer.
    Object[] result = new Object[1];
  if (temp != null && temp.size() > 0) {
	 result[0] = ((Number) temp.get(0)).intValue();
	} else {
		result[0] = 0; // 没有找到
	}
      return result;
    }

    /**
     * 计算计划指定日期的签约量
     * @param projectVO
     * @param contractDate
     * @return
     * @throws BfpException
     */
    public Object[] getPlanContactInfo(ProjectVO projectVO,Date contractDate) throws BfpException {
        return getPlanContactInfo(projectVO,contractDate,contractDate);
    }


    /**
     * 默认工程项目在系统当前日期的签约信息
     * @param projectVO
     * @return
     * @throws BfpException
     */
    public Object[] getPlanContactInfo(ProjectVO projectVO)throws BfpException  {
        // The current time is passed as a java.sql.Date; with the equal-bounds branch above it is
        // compared for exact equality with contractDate, so any time-of-day part on either side
        // affects the match.
        return getPlanContactInfo(projectVO,new Date(System.currentTimeMillis()));
    }


    /**
     * 计算认购量
     * @param projectVO
     * @param startVoucherDate
     * @param endVoucherDate
     * @return
     * @throws BfpException
     */
    public Object[] getSubscribeVInfo(ProjectVO projectVO, //
                                    Date startVoucherDate, //
                                    Date endVoucherDate //
                                    )throws BfpException {
      try {
        startVoucherDate = startVoucherDate == null ? HDateTime.parseDate(
				"1980-01-01", "yyyy-MM-dd") : startVoucherDate;
				endVoucherDate = endVoucherDate == null ? HDateTime.parseDate(
				"2050-12-31", "yyyy-MM-dd") : endVoucherDate;
    } catch (Exception e) {
        e.printStackTrace();
        throw new BfpException(e.getMessage());
    }
    List temp = null;
    StringBuffer hql = new StringBuffer(
    "select count(*) from SubscribeVVO vo where vo.project=? and vo.subscribeStatus=?");
    // Same shape as getPlanContactInfo but filtered on voucherDate instead of contractDate; equal
    // bounds match one exact voucherDate.
    if (startVoucherDate.equals(endVoucherDate)) {
        hql.append(" and vo.voucherDate=?");
        temp = getBfpDao().findByHQL(hql.toString(), new Object[] { projectVO,
                new Short((short) 2),startVoucherDate });
    } else {
        hql.append(" and vo.voucherDate>=? and vo.voucherDate<=?");
		temp = getBfpDao().findByHQL(
				hql.toString(),
				new Object[] { projectVO,
                new Short((short) 2),startVoucherDate, endVoucherDate });

    }
    Object[] result = new Object[1];
  if (temp != null && temp.size() > 0) {
	 result[0] = ((Number) temp.get(0)).intValue();
	} else {
		result[0] = 0; // 没有找到
	}
      return result;
    }

    /**
     * 计算认购量
     * @param projectVO
     * @param voucherDate
     * @return
     * @throws BfpException
     */
    public  Object[] getSubscribeVInfo(ProjectVO projectVO,Date voucherDate) throws BfpException {
        return getSubscribeVInfo(projectVO,voucherDate,voucherDate);

    }

    /**
     * 默认工程项目在系统当前日期的认购信息
     * @param projectVO
     * @return
     * @throws BfpException
     */
    public Object[] getSubscribeVInfo(ProjectVO projectVO) throws BfpException {
        return getSubscribeVInfo(projectVO, new Date(System.currentTimeMillis()));
    }


    /**
     * 计算超过开始日期到结束日期间的签约信息
     * @param projectVO
     * @param startExceedDate
     * @param endExceedDate
     * @return
     * @throws BfpException
     */
    public Object[] getExceedSubscribeInfo(ProjectVO projectVO, //
                                    Date startExceedDate, //
                                    Date endExceedDate //
                                    )throws BfpException  {
        // Delegates unchanged to getPlanContactInfo, so the exceed count and the plan count are
        // the same query over contractDate.
        return getPlanContactInfo(projectVO,startExceedDate,endExceedDate);
    }


    /**
     * 计算超过指定日期的签约信息
     * @param projectVO
     * @param exceedDate
     * @return
     * @throws BfpException
     */
    public Object[] getExceedSubscribeInfo(ProjectVO projectVO,Date exceedDate)throws BfpException  {
        // Passing null as the start makes the range run from the 1980-01-01 default up to
        // exceedDate, so this counts every status-2 subscription with a contractDate on or before
        // that day.
        return getExceedSubscribeInfo(projectVO,null,exceedDate);
    }

    /**
     * 默认到系统当前日期的超过签约信息
     * @param projectVO
     * @return
     * @throws BfpException
     */
    public Object[] getExceedSubscribeInfo(ProjectVO projectVO)throws BfpException  {
        return getExceedSubscribeInfo(projectVO,new Date(System.currentTimeMillis()));
    }

    /**
     * 获取超期签约提醒信息
     * @param projectVO
     * @param startExceedDate
     * @param endExceedDate
     * @return
     * @throws BfpException
     */
    public List getExceedSubscribeAlert(ProjectVO projectVO,Date startExceedDate,Date endExceedDate) throws BfpException {
        try {
            startExceedDate = startExceedDate == null ? HDateTime.parseDate(
                    "1980-01-01", "yyyy-MM-dd") : startExceedDate;
            endExceedDate = endExceedDate == null ? HDateTime.parseDate(
                    "2050-12-31", "yyyy-MM-dd") : endExceedDate;
        } catch (Exception e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage());
        }
        List temp = null;
        StringBuffer hql = new StringBuffer(
                "select vo.oid,vo.voucherID,vo.voucherDate,vo.contractDate,vo.room.code,vo.customer.name,vo.customer.linkTel from SubscribeVVO vo where vo.project=? and vo.subscribeStatus=?");
        if (startExceedDate.equals(endExceedDate)) {
            hql.append(" and vo.contractDate=?");
            temp = getBfpDao().findByHQL(hql.toString(), new Object[] { projectVO,
                    new Short((short) 2),startExceedDate });
        } else {
            hql.append(" and vo.contractDate>=? and vo.contractDate<=?");
            temp = getBfpDao().findByHQL(
                    hql.toString(),
                    new Object[] { projectVO,
                    new Short((short) 2),startExceedDate, endExceedDate });

        }
       // Returns null, not an empty list, when nothing matches, so callers must check for null
       // before iterating.
       if (temp != null && temp.size() > 0) {
           List result = new ArrayList();
           for (int i = 0; i < temp.size() ;i++) {
               Object[] values = (Object[]) temp.get(i);
               String alterContent = null;
               alterContent = new StringBuilder("认购单号:")
               .append(values[1])
               .append(",")
               .append("认购日期:")
               .append(HDateTime.format((Date)values[2],"yyyy-MM-dd"))
               .append(",")
               .append("计划签约日期:")
               .append(HDateTime.format((Date)values[3],"yyyy-MM-dd"))
               .append(",")
               .append("房号:")
               .append(values[4])
               .append(",")
               .append("客户:")
               .append(values[5])
               .append(",")
               .append("联系电话:")
               .append(values[6]).toString();
               // Each alert is a two-element array: the subscription oid first, then the formatted
               // text built from the row.
               Object[] alertValue = new Object[2];
               alertValue[0] = values[0];
               alertValue[1] = alterContent;
               result.add(alertValue);
           }
    	    return result;
    	} else {
    		return null; // 没有找到
    	}

    }

    /**
     * 获取超期签约提醒信息
     * @param projectVO
     * @param exceedDate
     * @return
     * @throws BfpException
     */
    public List getExceedSubscribeAlert(ProjectVO projectVO,Date exceedDate) throws BfpException {
        // A null start widens the range back to the 1980-01-01 default, so the alerts cover every
        // status-2 subscription with a contractDate up to exceedDate.
        return getExceedSubscribeAlert(projectVO,null,exceedDate);
    }

    /**
     * 默认工程项目到系统日期截止的超期签约提醒信息
     * @param projectVO
     * @return
     * @throws BfpException
     */
    public List getExceedSubscribeAlert(ProjectVO projectVO) throws BfpException {
        return getExceedSubscribeAlert(projectVO,new Date(System.currentTimeMillis()));
    }

    public SubscribeVVO findSubscribeVByRoom(RoomVO roomVO)
				throws BfpException {
			return findByRoom(roomVO);
		}

	private SubscribeVVO setVoucherSubject(SubscribeVVO vo) {
		// Every plan line that has a subject records it as an entity reference: the meta value
		// "ProjectAccountLineVO" plus the subject's oid. Lines without a subject are left as they
		// are.
		Collection lines = (Collection) vo.getLine("subscribeVLine");
		if (lines == null || lines.isEmpty())
			return vo;
		SubscribeVLineVO line;
		ProjectAccountLineVO subject;
		for (Iterator it = lines.iterator(); it.hasNext();) {
			line = (SubscribeVLineVO) it.next();
			subject = line.getSubject();
			if (subject != null) {
				line.setSubjectEntityMetaValue("ProjectAccountLineVO");
				line.setSubjectEntityOId(subject.getOid());
			}
		}
		return vo;
	}

	private ServiceComeGoBookVO constructNewServiceComeGoBookVO(ServiceComeGoBookVO vo) throws BfpException {
    	ServiceComeGoBookVO newVO = new ServiceComeGoBookVO();
  	  	// Deep-copies the voucher by writing it through Java serialization and reading it back, so
  	  	// the copy shares no mutable state with the source; every object it reaches must be
  	  	// Serializable.
  	  	ByteArrayOutputStream baos = new ByteArrayOutputStream();
  	  	try {
  	        ObjectOutputStream oos = new ObjectOutputStream(baos);
  	        oos.writeObject(vo);
  	        oos.close();
  	        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
  	        ObjectInputStream ois = new ObjectInputStream(bais);
			newVO = (ServiceComeGoBookVO)ois.readObject();
			ois.close();
  	    } catch (Exception e) {
  	        e.printStackTrace();
  	        throw new BfpException();
  	    }
  	    
  	    return newVO;
    }
}
