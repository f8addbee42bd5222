/*
 * Keeps work authorizations in which a consignor hands business classes to a bailee for a date
 * period; each authorization holds lines, and each line holds departments. On save, beforeSave
 * rejects overlapping active grants for the same consignor, bailee and class, and fixes the status
 * at 3. When oprStatus is 2, it also prepares the child rows and deletes the stored ones.
 * afterSave then mails the bailee through the system mail account. All the lookups filter on
 * status 3 and the current time, so cancelAuthorize, which moves a record to status 7, takes it
 * out of their results.
 */
package org.evlaren.system.permission.domain;

import com.fennorex.ris.util.HDateTime;
import com.fennorex.ris.util.HParameter;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralHdDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.mail.domain.IMailDomain;
import org.evlaren.system.mail.engine.IMailEngine;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.system.permission.vo.WorkAuthorizeDeptVO;
import org.evlaren.system.permission.vo.WorkAuthorizeLineVO;
import org.evlaren.system.permission.vo.WorkAuthorizeVO;
import org.evlaren.system.user.vo.UserVO;

public class WorkAuthorizeDomain extends GeneralHdDomain implements IWorkAuthorizeDomain {

	//初始化日志管理器
	private Logger logger = Logger.getLogger(WorkAuthorizeDomain.class);

	/**
	 * The duplicate check runs first so that a conflict throws before the status is changed or any
	 * stored row is deleted.
	 */
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		WorkAuthorizeVO vo = (WorkAuthorizeVO) valueObject;
		//检查是否重复授权
		checkDup(vo);
		//设置备注信息
		vo.setRemark(vo.getAuthorizes());
		//将授权单状态直接设置为3
		vo.setStatus((short) 3);
		// Stored departments and lines of this authorization are cleared here, before the
		// superclass save runs.
		if (vo.getOprStatus() == 2) {
			// Returns null when there are no lines, so its result is not used; deleteDetail works
			// on the submitted VO.
			processDetailVO(vo);
			deleteDetail(vo);
		}
		super.beforeSave(valueObject);
	}

	/**
	   * 处理明细VO,给需要保存到数据库中的VO设置状态及其它
	   * @param vo WorkAuthorizeVO
	   * @return WorkAuthorizeVO
	   * @throws BfpException
	   */
	private WorkAuthorizeVO processDetailVO(WorkAuthorizeVO vo) throws BfpException {
		if (vo == null || vo.getWorkAuthorizeLine() == null || vo.getWorkAuthorizeLine().isEmpty()) {
			return null;
		}
		// Lines with oprStatus 1 go through constructValueObject first, and every line then gets
		// setSystemProperty; the inner loop handles each line's departments the same way.
		Iterator<?> it = vo.getWorkAuthorizeLine().iterator();
		while (it.hasNext()) {
			WorkAuthorizeLineVO lineVO = (WorkAuthorizeLineVO) it.next();
			if (lineVO.getOprStatus() == 1) {
				lineVO = (WorkAuthorizeLineVO) constructValueObject(lineVO);
			}
			setSystemProperty(lineVO);
			// A line without departments still has its system properties set above; only the inner
			// loop is skipped.
			if (lineVO.getWorkAuthorizeDept() == null || lineVO.getWorkAuthorizeDept().isEmpty()) {
				continue;
			}
			Iterator<?> deptIt = lineVO.getWorkAuthorizeDept().iterator();
			while (deptIt.hasNext()) {
				WorkAuthorizeDeptVO workAuthorizeDeptVO = (WorkAuthorizeDeptVO) deptIt.next();
				if (workAuthorizeDeptVO.getOprStatus() == 1) {
					workAuthorizeDeptVO = (WorkAuthorizeDeptVO) constructValueObject(workAuthorizeDeptVO);
				}
				setSystemProperty(workAuthorizeDeptVO);
			}
		}
		return vo;
	}

	private void deleteDetail(WorkAuthorizeVO vo) throws BfpException {
		// Departments of each submitted line are deleted before the lines themselves, so child
		// rows go before the rows they reference.
		if (vo.getWorkAuthorizeLine() != null && !vo.getWorkAuthorizeLine().isEmpty()) {
			Iterator<?> it = vo.getWorkAuthorizeLine().iterator();
			while (it.hasNext()) {
				WorkAuthorizeLineVO lineVO = (WorkAuthorizeLineVO) it.next();
				getBfpDao().deleteByProperties(new WorkAuthorizeDeptVO().getMClassValueObjectCode(), new String[] { "parent" }, new Object[] { lineVO }, null);
			}
		}
		// Lines are matched by their parent property, so every stored line of this authorization
		// is deleted, whether or not it was submitted.
		getBfpDao().deleteByProperties(new WorkAuthorizeLineVO().getMClassValueObjectCode(), new String[] { "parent" }, new Object[] { vo }, null);
	}

	private void checkDup(WorkAuthorizeVO vo) throws BfpException {
		// An authorization without lines passes unchecked, and the loop skips lines that have no
		// business class.
		if (vo == null || vo.getWorkAuthorizeLine() == null || vo.getWorkAuthorizeLine().isEmpty()) {
			return;
		}
		Iterator<?> it = vo.getWorkAuthorizeLine().iterator();
		while (it.hasNext()) {
			WorkAuthorizeLineVO lineVO = (WorkAuthorizeLineVO) it.next();
			if (lineVO.getBusinessMClass() == null) {
				continue;
			}
			// Only status-3 records whose end date is not yet past come back, so expired or
			// cancelled grants never block a new one.
			List<?> authorizes = findByBusinessMClass(vo.getConsignor(), vo.getBailee(), lineVO.getBusinessMClass());
			if (authorizes == null || authorizes.isEmpty()) {
				continue;
			}
			Iterator<?> it1 = authorizes.iterator();
			while (it1.hasNext()) {
				// each row of the left join holds the authorization, its line and the line's class
				WorkAuthorizeVO oldAuthorizeVO = (WorkAuthorizeVO) ((Object[]) it1.next())[0];
				// An existing record being saved again appears in its own results and is skipped
				// here, so it does not conflict with itself.
				if (oldAuthorizeVO.getOid().equals(vo.getOid())) {
					continue;
				}
				// Apart from the equal-start test, comparisons are strict, so periods that only
				// share an exact boundary instant pass these tests.
				if (vo.getStartDate().before(oldAuthorizeVO.getStartDate()) && vo.getEndDate().after(oldAuthorizeVO.getStartDate())) {
					throw new BfpException(lineVO.getBusinessMClass().getName() + "在授权期间内已经进行过授权，不能再次授权！");
				}
				// Example: a new period starting on the 7th against an old one from the 5th to the
				// 20th starts inside the old period, so it is rejected.
				if (vo.getStartDate().after(oldAuthorizeVO.getStartDate()) && vo.getStartDate().before(oldAuthorizeVO.getEndDate())) {
					throw new BfpException(lineVO.getBusinessMClass().getName() + "在授权期间内已经进行过授权，不能再次授权！");
				}
				// Equal starts are rejected regardless of either end date.
				if (vo.getStartDate().compareTo(oldAuthorizeVO.getStartDate()) == 0) {
					throw new BfpException(lineVO.getBusinessMClass().getName() + "在授权期间内已经进行过授权，不能再次授权！");
				}
			}
		}
	}

	/**
	 * Returns rows from an HQL left join: [authorization, line, class] each.
	 */
	private List<?> findByBusinessMClass(UserVO consignor, UserVO bailee, MClass bMClass) throws BfpException {
		StringBuffer hql = new StringBuffer();
		hql.append("from WorkAuthorizeVO vo left join vo.workAuthorizeLine line left join line.businessMClass bmclass ");
		hql.append("where vo.consignor=? and vo.bailee=? and vo.status=? and vo.endDate>=? and bmclass=?");
		// Parameters bind in order to the five placeholders; the date is the current instant, so
		// endDate>=? keeps only grants that have not yet ended.
		List<?> rs = getBfpDao().findByHQL(hql.toString(), new Object[] { consignor, bailee, Short.valueOf((short) 3), new Date(System.currentTimeMillis()), bMClass });
		return rs;
	}
	
	/**
	 * 取消授权
	 * 
	 * @param vo WorkAuthorizeVO
	 * @return WorkAuthorizeVO
	 * @throws BfpException
	 */
	public WorkAuthorizeVO cancelAuthorize(WorkAuthorizeVO vo) throws BfpException {
		long startTime = System.currentTimeMillis();
		// A null input is rejected with an unchecked exception rather than a BfpException.
		if (vo == null) {
			throw new IllegalArgumentException("the voucher value objcet must not be null!");
		}
		// updateStatus stores status 7, and the in-memory VO is set to match so the caller sees
		// the new status without reloading.
		this.updateStatus(vo, (short) 7);
		vo.setStatus((short) 7);
		// Timing is computed and logged only when info logging is on.
		if (logger.isInfoEnabled()) {
			long endTime =System.currentTimeMillis();
			logger.info("Param(VoucherVO=" + vo.toString() + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime-startTime) + "ms.");
		}
		return vo;
	}
	
	/**
	 * 根据用户查找归他拥有的授权记录，只是委托给他人的
	 * @param user
	 * @param mClassCode
	 * @return
	 * @throws BfpException
	 */
	public List findByUserMClassCode(UserVO user, String mClassCode) throws BfpException {
		StringBuffer hql = new StringBuffer();
		hql.append("from WorkAuthorizeVO vo left join vo.workAuthorizeLine line left join line.businessMClass bmclass ");
		// Keeps authorizations by this consignor that are active now (startDate <= now <= endDate,
		// status 3) and cover a class with the given code; each row has the same three-part shape
		// as in findByBusinessMClass.
		hql.append("where vo.consignor=? and vo.status=? and vo.endDate>=? and vo.startDate<=? and bmclass.code=?");
		return getBfpDao().findByHQL(hql.toString(), new Object[] { user, Short.valueOf((short) 3), new Date(System.currentTimeMillis()), new Date(System.currentTimeMillis()), mClassCode });	
	}
	
	public List findConaignersByUser(UserVO bailee, String mClassCode) throws BfpException {
		StringBuffer hql = new StringBuffer();
		// Only the consignor is selected, without distinct, so a consignor with several matching
		// lines or authorizations appears once per match.
		hql.append("select vo.consignor from WorkAuthorizeVO vo left join vo.workAuthorizeLine line left join line.businessMClass bmclass ");
		hql.append("where vo.bailee=? and vo.status=? and vo.endDate>=? and vo.startDate<=? and bmclass.code=?");
		return getBfpDao().findByHQL(hql.toString(), new Object[] { bailee, Short.valueOf((short) 3), new Date(System.currentTimeMillis()), new Date(System.currentTimeMillis()), mClassCode });
	}
	
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		// The mail is sent after the superclass step, so an exception there stops the
		// notification.
		super.afterSave(valueObject);
		sendNotifyEmail((WorkAuthorizeVO) valueObject);
	}
	
	private void sendNotifyEmail(WorkAuthorizeVO vo) throws BfpException{
		// Nothing is sent when there is no bailee or no system mail account is found;
		// createNewMailVO also returns null when the bailee has no email address.
		if ( vo.getBailee() == null ) {
			return ;
		}
		MailAccountVO mailAccountVO = getSystemMailAccount();
		if ( mailAccountVO == null ){
			return ;
		}
		IMailDomain mailEngine = this.getMailDomain();
		MailVO mailVO = createNewMailVO(mailAccountVO, vo);
		if ( mailVO == null ){
			return ;
		}
		mailEngine.sendMails(mailAccountVO,mailVO);
	}
	
	private MailAccountVO getSystemMailAccount() throws BfpException{
		// The account is looked up through the mailEngine bean, keyed by the workflow email
		// account parameter.
		return ((IMailEngine)BeanFactoryUtil._singleton().getBean("mailEngine"))
			.getMailAccountVO(HParameter.getWorkflowEmailAccount());
	}
	
	private IMailDomain getMailDomain() throws BfpException{
		return (IMailDomain)this.getDomain("mail");
	}
	
	private MailVO createNewMailVO(MailAccountVO mailAccountVO, WorkAuthorizeVO vo) throws BfpException{
		if ( vo == null || vo.getBailee() == null || vo.getBailee().getEmail() == null ){
			return null;
		}
		// The mail is built as a new record (oprStatus 1) tied to the system account's oid and
		// stamped with the current time; it has a fixed sender name, status 3 and mailStatus 2.
		MailVO mailVO = new MailVO();
		mailVO.setReceiver(vo.getBailee().getEmail());
		mailVO.setSubject(vo.getConsignor().getName() + "工作委托邮件");
		mailVO.setContent(getDefaultMailContent(vo));
		mailVO.setOprStatus((short) 1);
		mailVO.setFromUser("系统管理员");
		mailVO.setSendDate(new Timestamp(System.currentTimeMillis()));
		mailVO.setStatus((short) 3);
		mailVO.setMailAccount(mailAccountVO.getOid());
		mailVO.setMailStatus((short) 2);
		
		return mailVO;
	}
	
	private String getDefaultMailContent(WorkAuthorizeVO vo) throws BfpException{
		// The text names the consignor, quotes the authorizes text that beforeSave also copies
		// into the remark, and gives both ends of the period formatted as year, month and day.
		StringBuffer result = new StringBuffer();
		result.append("'").append(vo.getConsignor().getName()).append("'").append("将'")
			.append(vo.getAuthorizes()).append("'").append("的业务权限在")
			.append(HDateTime.format(vo.getStartDate(),"yyyy年MM月dd日"))
			.append("至")
			.append(HDateTime.format(vo.getEndDate(),"yyyy年MM月dd日"))
			.append("的时间段内委托授权给您进行处理，请您及时进行业务处理!");
		return result.toString();
	}

}
