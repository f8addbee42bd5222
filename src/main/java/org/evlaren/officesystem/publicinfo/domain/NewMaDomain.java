/*
 * Manages company news records: saving them, pushing phone notifications when a news item is
 * published, and running the portal queries for published news and announcements. It also builds
 * news codes and records which staff have read an item. save persists through the parent domain
 * first and only then selects the push ids and sends them in batches. generateCode stores a
 * freshly built rule in vIDConfig before it calls getNextSeqNum, which reads that rule, so those
 * two steps must stay in that order. The paged queries count first and fetch rows only when the
 * count is non-zero; setNewMaReaded calls checkNewMaReaded so that it inserts at most one view row
 * per call.
 */
package org.evlaren.officesystem.publicinfo.domain;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.common.vidgenerate.core.VIDConfig;
import org.evlaren.common.vidgenerate.core.VIDRule;
import org.evlaren.common.vidgenerate.dao.VIDSeqNumDao;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.template.vo.IVoucherWithAttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.push.PushMessageApi;
import org.evlaren.messagecenter.engine.push.PushMessageVO;
import org.evlaren.messagecenter.message.domain.MessageTypeDomain;
import org.evlaren.messagecenter.message.vo.MessageTypeVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.officesystem.publicinfo.vo.AnnouncementVO;
import org.evlaren.officesystem.publicinfo.vo.NewMaLineVO;
import org.evlaren.officesystem.publicinfo.vo.NewMaVO;
import org.evlaren.officesystem.publicinfo.vo.NewViewStaffVO;
import org.evlaren.system.message.vo.MessageVO;
import org.evlaren.system.user.vo.UserVO;

public class NewMaDomain extends VoucherWithAttachmentDomain implements
		INewMaDomain {
	
	public final static String messageVO = "org.evlaren.system.message.vo.MessageVO";
	
	public final static String participatorVO = "org.evlaren.system.message.vo.MessageParticipatorVO";
	
	/**
	 * Written by generateCode on every call and read by getNextSeqNum; with no config, no rule or
	 * a sequence width of zero, no sequence part is produced.
	 */
	protected VIDConfig vIDConfig = null;//VID配置信息
	
	/**
	 * 获得vID配置信息
	 * @return
	 */
	public VIDConfig getVIDConfig() {
		return vIDConfig;
	}
	
	/**
	 * 设置vID配置信息
	 * @param config
	 */
	public void setVIDConfig(VIDConfig config) {
		this.vIDConfig = config;
	}
	
	/**
	 * The logger is registered under HdBasicDataDomain, so entries from this class appear under
	 * that class's category.
	 */
	private Logger logger = Logger.getLogger(HdBasicDataDomain.class);

	@Override
	public void released(NewMaVO object) throws BfpException {
		// Writes the given object straight through the DAO, with no status check and no message
		// push, unlike save.
		this.getBfpDao().update(object);		
	}

	@Override
	public void savedell(NewMaLineVO object) throws BfpException {
		this.getBfpDao().insert(object);
	}
	/**
	 * save方法被重写，用来实现如果发布的话要推送消息
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		IVoucherWithAttachmentVO hdBasicDataVO = (IVoucherWithAttachmentVO) valueObject;
		
		// The parent save runs before any push, so a failure while pushing happens after the
		// record has been stored.
		super.save(valueObject);
		
		NewMaVO newMaVO = (NewMaVO) clearOprStatus(hdBasicDataVO);
		//如果要给手机推送消息
		if(newMaVO.getNewStatus() == 2 && newMaVO.isIssue()){
			// Selects the push id of each staff member in the news item's company who has both
			// push flags set to 1 and a non-null push id; the company oid is concatenated into the
			// SQL text.
			String sql = "select fpush_id as oid from TSYSCORESTAFF where FPUSHABLE=1 and FPUSHNEWS=1 and TCOMPANYOID='"+newMaVO.getCompany().getOid()+"'" +
					     " and fpush_id is not null ";	
			List ls = this.getBfpDao().findBySQL(sql, true);
			Map map = null;
			
			//每批最多推送1000个别名
			for(int i=0;i<ls.size()/1000+1;i++){
				List<String> alias = new ArrayList<String>();
				// The upper bound is the smaller of (i+1)*1000 and the list size, so the last
				// batch stops at the final row.
				for(int j=i*1000;j<(ls.size()>(i+1)*1000?(i+1)*1000:ls.size());j++){
					map = (Map) ls.get(j);
					alias.add(map.get("oid").toString());
				}
				// Each batch gets the same title (a fixed prefix plus the news title), the same
				// content and the same item oid, with "NewMa" as the type key.
				PushMessageApi.pushMessage(new PushMessageVO("\u516c\u53f8\u65b0\u95fb-"+newMaVO.getNewTitle(), 
															 newMaVO.getPublishContent(), 
															 newMaVO.getOid(), 
															 "NewMa",
															 alias));	
			}
			return newMaVO;
		}
		return newMaVO;
	}
	
	/**
	 * 查询已发布的图片新闻信息
	 * @param newType 新闻类型
	 */
	@Override
	public Collection findImgNew(String newType) throws BfpException{
		// Finds picture news that is published (status 2) and has a portal image, newest first;
		// the newType argument is not part of the query.
		String hql = "from NewMaVO where photoNew = ? and newStatus=? and portalPicSrc != null order by published desc";
		return this.getBfpDao().findByHQL(hql, new Object[]{Boolean.valueOf(true), Short.valueOf((short)2)});
	}
	
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// The start time is taken before the lookup, so the logged duration covers the reload, the
		// status check, both hooks and the delete.
		long startTime = System.currentTimeMillis();
		if(valueObject == null){
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}
		// Reloads the stored record by class code and oid, so the status check and the delete use
		// database state rather than the caller's copy.
		NewMaVO hdBasicDataVO = (NewMaVO) this.findByPrimaryKey(valueObject.getMClassValueObjectCode(), valueObject.getOid());
		// checkStatus runs before beforeRemove, so a record whose status blocks removal throws
		// before any hook or delete runs.
		this.checkStatus(hdBasicDataVO);
		this.beforeRemove(valueObject);
		this.getBfpDao().delete(hdBasicDataVO);
		this.afterRemove(valueObject);
		
		// The log message is built only when INFO is enabled, which avoids calling toString
		// otherwise.
		if(logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString())
					.append(") started at ").append(startTime).append(" ended at ")
					.append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
		}
	}
	/**
	 * 查询最近一次登录信息
	 */
	@Override
	public Collection findLogData(UserVO uers,String fromIp)throws BfpException{
    	// Returns one row holding the latest login time for this user and IP; by SQL aggregate
    	// rules, that value is null when nothing matches.
    	String hql = "select max(loginTime) as loginTime from LogDataVO where user=? and ipAddress=?";
    	return this.getBfpDao().findByHQL(hql, new Object[]{uers,fromIp});
    }
	
	/**
	 * 显示在门户的新闻列表。
	 * @param page 当前页码
	 * @param pageSize 每页显示的记录数目
	 * @param orderBy 排序方式
	 * @return 新闻（List类型）
	 * @throws BfpException
	 */
	public List queryPortalNews(int page, int pageSize, String orderBy) throws BfpException{
		StringBuffer sql = new StringBuffer();
		// The inner query takes the first (page-1)*pageSize names and the outer query skips them
		// and keeps the next pageSize in the same order, so with page 3 and pageSize 10 the inner
		// set holds 20 rows and the outer returns rows 21 to 30; the direction is descending only
		// when orderBy is exactly "desc", otherwise ascending.
		sql.append("select top ").append(pageSize).append(" * ")
			.append("from tnewmanager ")
			.append("where fportalnews=1 and fnewstatus=2 and fname not in ")
			.append("( ")
			.append("select top ").append(pageSize * (page - 1)).append(" fname ")
			.append("from tnewmanager where fportalnews=1 and fnewstatus=2 ")
			.append("order by fname ").append("desc".equals(orderBy) ? "desc" : "").append(") ")
			.append("order by fname ").append("desc".equals(orderBy) ? "desc" : "");
		// With page 1 the inner query is "top 0", so nothing is excluded and the first pageSize
		// rows are returned.
		return this.getBfpDao().findBySQL(sql.toString());
	}
	
	/**
	 * 分页查询已发布的新闻列表，每页15条。
	 * @param page 当前页码
	 * @return 新闻（List类型）
	 * @throws BfpException
	 */
	public List<NewMaVO> getPageList(int page) throws BfpException {
		// The offset is (page-1)*15, so page 1 starts at row 0 and page 3 at row 30; each row
		// holds only oid, newTitle and published.
		String hql = "select oid,newTitle,published from NewMaVO where newStatus=? "
				+ "order by name desc";
		return this.getBfpDao().findByHQLPage(hql,
				new Object[] { (short) 2 },
				(page - 1) * 15, 15);
	}
	/**
	 * 查询置顶的信息.
	 */
	public NewMaVO findFirstNew()throws BfpException{
		// Looks up published news with toTop set to 1; there is no order by, so if several match,
		// which one list.get(0) returns is not fixed. Returns null when none match.
		String hql = "from NewMaVO where newStatus=? and toTop=?";
		List<NewMaVO> list = this.getBfpDao().findByHQL(hql, new Object[] { Short.valueOf((short)2),Short.valueOf((short)1)});
		if(list != null && !list.isEmpty()){
			return list.get(0);
		}
		return null;
	}
	
	/**
	 * 设置新闻置顶.
	 */
	public void setTop(NewMaVO nmvo)throws BfpException{
		
		// Clears toTop on every news record first and then sets it on the given one, which leaves
		// only that record topped; running the updates in the other order would clear the new top
		// as well.
		String hql = "update NewMaVO set toTop = ?";
		
		this.getBfpDao().executeByHQL(hql, new Object[]{Short.valueOf((short)0)});
		
		hql = "update NewMaVO set toTop = ? where oid=?";
		
		this.getBfpDao().executeByHQL(hql, new Object[]{Short.valueOf((short)1),nmvo.getOid()});
	}
	
	/**
	 * Returns every news record of the department with the given oid, ordered by name descending;
	 * the page argument does not limit the result.
	 */
	public List<NewMaVO> queryDepConstructionList(int page, String oid) throws BfpException {
		String hql = "from NewMaVO where department.oid=?"
				+ " order by name desc";
		return this.getBfpDao().findByHQL(hql,
				new Object[] { oid});
	}

	/**
     * 新闻编码形式：年(4位)+月(2位)+日(2位)+顺序号(2位)
     */
    protected String generateCode() throws BfpException {
		// Builds the code from the current date and a two-digit sequence, for example year digits
		// + "03" + "05" + "07" for month index 2, day 5 and sequence 7.
		String strVID = "";
		String strYear = "";
		String strMonth = "";
		String strDay = "";
		short seq = 2;
		
		// A new rule with widths of 4, 2, 2 and 2 is created on every call and bound to the NewMa
		// class oid; getNextSeqNum reads it through vIDConfig.
		VIDConfig vid =new VIDConfig();
		VIDRule vIDRule= new VIDRule();
		vIDRule.setSeqNumWidth(seq);
		vIDRule.setDayWidth(seq);
		vIDRule.setYearWidth((short)4);
		vIDRule.setMonthWidth(seq);
		vid.setOid(this.getMClass("NewMa").getOid());
		vid.setVIDRule(vIDRule);
		this.setVIDConfig(vid);

		Calendar c = Calendar.getInstance();
		strYear = new Integer(c.get(Calendar.YEAR)).toString();
		strMonth = new Integer(c.get(Calendar.MONTH) + 1).toString();

		// Calendar.MONTH counts from 0, so indexes 0–8 (months 1–9) get a leading zero, and index
		// 9 gives "10" unchanged.
		if (c.get(Calendar.MONTH) < 9) {
			strMonth = "0" + strMonth;
		}
		strDay = new Integer(c.get(Calendar.DAY_OF_MONTH)).toString();
		// Days 1–9 are padded to two digits; day 12 stays "12".
		if (c.get(Calendar.DAY_OF_MONTH) <= 9) {
			strDay = "0" + strDay;
		}
		
		// Must run after setVIDConfig above; without that step getNextSeqNum would see no rule and
		// return null, and the code would have no sequence part.
		String strNextSeqNum = getNextSeqNum(strYear, strMonth, strDay);

        if (strYear != null) {
            strVID += strYear;
        }

        if (strMonth != null) {
            strVID += strMonth;
        }

        if (strDay != null) {
            strVID += strDay;
        }

        if (strNextSeqNum != null) {
            strVID += strNextSeqNum;
        }
		// Padding only lengthens the sequence, so a value above 99 keeps all its digits and the
		// code becomes longer than ten characters; the cut applies only beyond 100 characters.
		if (strVID.length() > 100) {
			strVID = strVID.substring(0, 100);
		}
		
		return strVID.toString();
	}

	 /**
     * retrive the next seq number
     *
     * @param strYear
     * @param strMonth
     * @param strDay
     * @return the sequence number in string format
     * @throws BfpException 
     */
    protected String getNextSeqNum(String strYear, String strMonth,
        String strDay) throws BfpException {
    	
    	// Returns null, and adds no sequence to the code, when there is no config or rule.
    	if (this.getVIDConfig() == null ||
            this.getVIDConfig().getVIDRule() == null) {
            return null;
        }

        if (this.getVIDConfig().getVIDRule().getSeqNumWidth() == 0) {
            return null;
        }

        try {
            VIDSeqNumDao vIDSeqNumDao = new VIDSeqNumDao();
            // The DAO gets the connection, the width, the config, the current company's oid (null
            // when there is no company) and the date parts.
            String strNextSeqNum = vIDSeqNumDao.fetchNextSeqNum(this.getConnection(),
                    this.getVIDConfig().getVIDRule().getSeqNumWidth(),
                    this.getVIDConfig(),
                    (this.getCompany() == null) ? null : this.getCompany()
                    .getOid(), null, strYear, strMonth, strDay);
            // The value is trimmed and then padded with zeros on the left up to the rule width:
            // "7" with width 2 becomes "07", and "123" stays as it is.
            strNextSeqNum = strNextSeqNum.trim();
            /** 左补0 */
            int ruleSize = this.getVIDConfig().getVIDRule().getSeqNumWidth();
            int curSize = strNextSeqNum.length();

            for (int i = 0; i < (ruleSize - curSize); i++) {
                strNextSeqNum = "0" + strNextSeqNum;
            }

            return strNextSeqNum;
        } catch (SQLException e) {
            // An SQLException is replaced by a BfpException with a fixed message; the original
            // exception is not attached.
            throw new BfpException(
                "Can not get the VIDConfig.");
        }
	}
    
    @Override
    public MessageVO parseMessage(MActivity mactivity, IBfpValueObject valueObject)throws BfpException{
    	// Builds a message that is not yet persisted: marked with oprStatus 1, owned by the
    	// current user's company, sent by that user and typed "NewMa".
    	UserVO user = this.getUser();
		NewMaVO newma = (NewMaVO)valueObject;
		
		MessageVO message = new MessageVO();
		
		message.setOprStatus((short)1);
		message.setCompany(user.getCompany());
		
		message.setMessageType("NewMa");
		
		setSystemProperty(message);
		message.setSender(user);
		
		StringBuffer newsTitle = new StringBuffer();
		
		List<String> userOidList = new ArrayList<String>();
		
		String content="";
		// If reading the title fails, the stack trace is printed and the content carries only the
		// fixed prefix.
		try{
			content = newma.getNewTitle();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// The send time copies the create time after setSystemProperty has run on the message.
		message.setSendTime(message.getCreateTime());
		message.setContent("\u67e5\u770b\u65b0\u95fb\uff01<br>"+content);
		
		message.setPublish(Boolean.valueOf(true));
		// The URL is a comma-separated triple: "NewMa", "showInfo" and the item's oid.
		message.setUrl("NewMa,showInfo,"+valueObject.getOid());
		
		return message;
    }
    
    /**
	 * 根据编码查询消息类型信息
	 * @param code 消息类型编码
	 * @return 消息类型
	 * @throws BfpException
	 */
	public MessageTypeVO findMessageTypeByCode(String code) throws BfpException {
		// An empty or null code returns null without touching the MessageType domain.
		if (StringUtils.isEmpty(code)) {
			return null;
		}
		MessageTypeDomain domain = (MessageTypeDomain) getDomain("MessageType");
		return (MessageTypeVO) domain.findByCode("MessageType", code);
	}
	
	/**
	 * 显示新闻类型列表。
	 * @throws BfpException
	 */
	@Override
	public Collection findByNewType()throws BfpException{
		Collection AddressList = null;
		StringBuilder hql = new StringBuilder();
		hql.append("from NewTypeVO");
		// Passes no parameters and no filter, so every news type row is returned, in no specified
		// order.
		AddressList = this.getBfpDao().findByHQL(hql.toString(), null);		
		
		return AddressList;
	}

	public List findPublished(String mClassCode) throws BfpException, ParseException {
		// Both the VO name and the short class code select a branch; any other code returns null.
		if ("AnnouncementVO".equals(mClassCode)||"Announcement".equals(mClassCode)) {
			// Takes the first 10 issued announcements that either list the current staff member or
			// are openly issued, topped ones first and then newest. Without a staff member, the
			// oid is the empty string.
			String sql = new StringBuilder(
				"SELECT TOP 10 t.fOid, t.FNOTICETITLE, t.fissueDate,t.ftoTop FROM TANNOUNCEMENT t ")
				.append("WHERE t.fissue = 1 AND (t.fOid IN ( ")
				.append("\tSELECT ts.fAnnouncementOid FROM TAnnouncement_Staff ts ")
				.append("\tWHERE ts.fstaffOid = '").append(getUser().getStaff() == null ? "" :getUser().getStaff().getOid()).append("' ").append(") OR t.fopenIssue = 1) ")
				.append("ORDER BY t.ftoTop DESC, t.fissueDate DESC")
				.toString();
			List<AnnouncementVO> returnValue = new ArrayList<AnnouncementVO>();
			List<List<Object>> queryResult = getBfpDao().findBySQL(sql);
			if (null != queryResult) {
				for (List<Object> list : queryResult) {
					AnnouncementVO anno = new AnnouncementVO();
					anno.setOid((String)list.get(0));
					anno.setNoticeTitle((String) list.get(1));
					// The third column is turned into a Timestamp only when it is non-null;
					// otherwise the issue date stays unset.
					Object o = list.get(2);
					if (null != o) {
						anno.setIssueDate(new java.sql.Timestamp(((Date) o).getTime()));
					}
					returnValue.add(anno);
				}
				return returnValue;
			}
			else {
				return returnValue;
			}
		}
		else if ("NewMaVO".equals(mClassCode)||"NewMa".equals(mClassCode)) {
			// The news branch returns the first 10 issued items, topped ones first and then newest
			// published.
			String hql = " from NewMaVO where issue = ? order by toTop desc, published desc";
			Object[] values = { true };
			return this.getBfpDao().findByHQLPage(hql, values, 0, 10);
		}
		else {
			return null;
		}
	}
	
	/**
	 * 根据mClassCode（新闻、通知或两者合并）返回不同的分页列表信息
	 * @param mClassCode mClass的code
	 * @param pageSize 分页大小
	 * @param pageNo 当前第几页（分页查询的起始页从1开始，即第一页为1）
	 * @return
	 * @throws BfpException
	 * @throws ParseException
	 */
	public Map findPublished(String mClassCode, int pageSize, int pageNo) throws BfpException, ParseException {
		// Page number and page size are clamped to at least 1, so the page arithmetic and the
		// totalPage division never use zero.
		pageNo = pageNo < 1 ? 1 : pageNo;
		pageSize = pageSize < 1 ? 1 : pageSize;
		
		if ("AnnouncementVO".equals(mClassCode)||"Announcement".equals(mClassCode)) {
			String companyAuth = this.getAuthorizableCompanyHQL("Announcement");
			String countHQL = "SELECT count(distinct t.fOid) FROM TANNOUNCEMENT t WHERE t.fissue = 1 AND (t.fOid IN ( "
				+ "\tSELECT ts.fAnnouncementOid FROM TAnnouncement_Staff ts "
				+ "\tWHERE ts.fstaffOid = '" + (getUser().getStaff() == null ? "" : getUser().getStaff().getOid()) + "' "
				+ ") OR t.fopenIssue = 1)";
			if(!StringUtils.isEmpty(companyAuth)){
				// Turns the company HQL fragment into SQL by plain text replacement: the entity
				// name becomes alias t and company becomes fCompanyOid, at every occurrence.
				companyAuth = companyAuth.replace("Announcement", "t");
				companyAuth = companyAuth.replace("company", "fCompanyOid");
				countHQL += " and  ".concat(companyAuth);
			}
			// The count runs first; a count of 0 skips the row query and returns rows null with
			// totalPage 0.
			List l = getBfpDao().findBySQL(countHQL);
			int count = 0;
			if(l!=null && l.size()>0){
				count = ((Number)((List)l.get(0)).get(0)).intValue();
			}
			Map m = new LinkedHashMap();
			if(count==0){
				m.put("rows", null);
				m.put("total", count);
				m.put("currentPage", pageNo);
				m.put("totalPage", 0);
			}else{		
				String staff = getUser().getStaff() == null ? "" :getUser().getStaff().getOid();
				String sql = new StringBuilder(
					"SELECT distinct t.fOid as oid, t.FNOTICETITLE as title, t.fissueDate as publishDate,t.ftoTop as toTop,'Announcement' as typename,")
					.append("(select count(foid) from tannouncementView where fparent=t.fOid and fperson='").append(staff).append("') as hasView ")
					.append("FROM TANNOUNCEMENT t ")
					.append("WHERE t.fissue = 1 ")
					.append("AND (t.fOid IN ( ")
					.append("\tSELECT ts.fAnnouncementOid FROM TAnnouncement_Staff ts ")
					.append("\tWHERE ts.fstaffOid = '").append(getUser().getStaff() == null ? "" :getUser().getStaff().getOid()).append("' ").append(") OR t.fopenIssue = 1)")
					.toString();
				if(!StringUtils.isEmpty(companyAuth)){
					sql += " and  ".concat(companyAuth);
				}
				// Paging and ordering are handed to findBySQLPage, using the toTop and publishDate
				// aliases of the select list.
				List<Map<String,Object>> queryResult = getBfpDao().findBySQLPage(sql, "toTop desc,publishDate desc", pageSize, pageNo);
				m.put("rows", queryResult);
				m.put("total", count);
				m.put("currentPage", pageNo);
				// Rounds up: 31 rows at 15 per page give 2 + 1 = 3 pages, and 30 rows give 2.
				m.put("totalPage", count/pageSize + (count%pageSize==0?0:1));
			}
			return m;			
		}
		else if ("NewMaVO".equals(mClassCode)||"NewMa".equals(mClassCode)) {
			String companyAuth = this.getAuthorizableCompanyHQL("NewMa");
			String countHQL = "SELECT count(distinct t.fOid) FROM TNEWMANAGER t WHERE t.fissue = 1 ";
			if(!StringUtils.isEmpty(companyAuth)){
				companyAuth = companyAuth.replace("NewMa", "t");
				companyAuth = companyAuth.replace("company", "fCompanyOid");
				countHQL += " and  ".concat(companyAuth);
			}
			List l = getBfpDao().findBySQL(countHQL);
			int count = 0;
			if(l!=null && l.size()>0){
				count = ((Number)((List)l.get(0)).get(0)).intValue();
			}
			Map m = new LinkedHashMap();
			if(count==0){
				m.put("rows", null);
				m.put("total", count);
				m.put("currentPage", pageNo);
				m.put("totalPage", 0);
			}else{
				// News view rows are matched on the staff code, while announcement views are
				// matched on the staff oid.
				String  staff = getUser().getStaff() == null ? "" :getUser().getStaff().getCode();
				String sql = new StringBuilder(
					"SELECT distinct t.fOid as oid, t.fnewtitle as title, t.published as publishDate,t.ftoTop as toTop,'NewMa' as typename,")
					.append("(select count(foid) from tnewviewstaff where fparent=t.fOid and fstaff='").append(staff).append("') as hasView ")
					.append("FROM TNEWMANAGER t ")
					.append("WHERE t.fissue = 1 ")
					.toString();
				if(!StringUtils.isEmpty(companyAuth)){
					sql += " and  ".concat(companyAuth);
				}
				List<Map<String,Object>> queryResult = getBfpDao().findBySQLPage(sql, "toTop desc,publishDate desc", pageSize, pageNo);
				m.put("rows", queryResult);
				m.put("total", count);
				m.put("currentPage", pageNo);
				m.put("totalPage", count/pageSize + (count%pageSize==0?0:1));
			}
			return m;		
		}
		else if ("NewMa_Announcement".equals(mClassCode)) {
			String countHQL = "SELECT count(distinct t.fOid) FROM TNEWMANAGER t WHERE t.fissue = 1 ";
			String countHQL2 = "SELECT count(distinct t.fOid) FROM TANNOUNCEMENT t WHERE t.fissue = 1 AND (t.fOid IN ( "
				+ "\tSELECT ts.fAnnouncementOid FROM TAnnouncement_Staff ts "
				+ "\tWHERE ts.fstaffOid = '" + (getUser().getStaff() == null ? "" : getUser().getStaff().getOid()) + "' "
				+ ") OR t.fopenIssue = 1)";
			String companyAuth = this.getAuthorizableCompanyHQL("NewMa");
			if(!StringUtils.isEmpty(companyAuth)){
				companyAuth = companyAuth.replace("NewMa", "t");
				companyAuth = companyAuth.replace("company", "fCompanyOid");
				countHQL += " and  ".concat(companyAuth);
			}
			// Keeps the news fragment, because companyAuth is reused for the announcement fragment
			// just below.
			String newMaAuth = companyAuth;
			companyAuth = this.getAuthorizableCompanyHQL("Announcement");
			if(!StringUtils.isEmpty(companyAuth)){
				companyAuth = companyAuth.replace("Announcement", "t");
				companyAuth = companyAuth.replace("company", "fCompanyOid");
				countHQL2 += " and  ".concat(companyAuth);
			}
			// The total is the sum of the two separate counts, one per table.
			List l = getBfpDao().findBySQL(countHQL);
			int count = 0;
			if (null != l && l.size() > 0) {
				count += ((Number) ((List) l.get(0)).get(0)).intValue();
			}
			l = getBfpDao().findBySQL(countHQL2);
			if (null != l && l.size() > 0) {
				count += ((Number) ((List) l.get(0)).get(0)).intValue();
			}
			Map m = new LinkedHashMap();
			if(count==0){
				m.put("rows", null);
				m.put("total", count);
				m.put("currentPage", pageNo);
				m.put("totalPage", 0);
			}else{
				String staff = getUser().getStaff() == null ? "" :getUser().getStaff().getCode();
				String staffOid = getUser().getStaff() == null ? "" :getUser().getStaff().getOid();
				countHQL = "SELECT distinct t.fOid as oid, t.fnewtitle as title, t.published as publishDate,t.ftoTop as toTop,'NewMa' as typename,"
						+ "(select count(foid) from tnewviewstaff where fparent=t.fOid and fstaff='" + staff +"') as hasView "
						+ "FROM TNEWMANAGER t "
						+ "WHERE t.fissue = 1 ";
				countHQL2 = "SELECT distinct t.fOid as oid, t.FNOTICETITLE as title, t.fissueDate as publishDate,t.ftoTop as toTop,'Announcement' as typename,"
						+ "(select count(foid) from tannouncementView where fparent=t.fOid and fperson='" + staffOid +"') as hasView "
						+ "FROM TANNOUNCEMENT t "
						+ "WHERE t.fissue = 1 "
						+ "AND (t.fOid IN ( "
						+ "\tSELECT ts.fAnnouncementOid FROM TAnnouncement_Staff ts "
						+ "\tWHERE ts.fstaffOid = '" + staffOid + "' "
						+ ") OR t.fopenIssue = 1)";
				if(!StringUtils.isEmpty(newMaAuth)){
					countHQL += " and  ".concat(newMaAuth);
				}
				if(!StringUtils.isEmpty(companyAuth)){
					countHQL2 += " and  ".concat(companyAuth);
				}
				// Both selects return the same six aliased columns in the same order, so the union
				// lines up; the typename literal keeps news and announcement rows apart, and the
				// combined set is paged as one list.
				String sql = countHQL2 + " union " + countHQL;
				List<Map<String,Object>> queryResult = getBfpDao().findBySQLPage(sql, "toTop desc,publishDate desc", pageSize, pageNo);
				m.put("rows", queryResult);
				m.put("total", count);
				m.put("currentPage", pageNo);
				m.put("totalPage", count/pageSize + (count%pageSize==0?0:1));
			}
			return m;
		}
		else {
			return null;
		}
	}
	
	/**
	 * 通用更新方法
	 * @param mClassCode
	 * @param propertyCodes
	 * @param values
	 * @param oid
	 * @throws SysException
	 */
	public void updatePropertiesByOid(String mClassCode, String[] propertyCodes, Object[] values,String oid) throws SysException{
		// Passes the call to the DAO; propertyCodes and values are matched by index for the record
		// with this oid.
		this.getBfpDao().updatePropertiesByPrimaryKey(mClassCode, propertyCodes, values,oid);
	}

	/**
	 * 根据两种showInfo（新闻和通知）返回不同的VO列表信息
	 * @param showInfo 信息类型（news或notice）
	 * @param from 起始记录序号（从1开始）
	 * @param count 记录条数
	 * @return
	 * @throws BfpException
	 * @throws ParseException
	 */
	public Map findAllPublished(String showInfo, int from, int count) throws BfpException, ParseException {
		Map<String,Object> newMap = new HashMap<String,Object>();
		if ("news".equals(showInfo)) {
			String hql = " from NewMaVO where issue = ? order by toTop desc, published desc";
			String hqlII = "select count(oid) from NewMaVO where issue = 1";
			Object[] values = { true };
			// The count query takes no parameters and has the issued condition written inline.
			List list = this.getBfpDao().findByHQL(hqlII, null);
			// from counts from 1, so from 1 gives offset 0 and from 11 gives offset 10.
			List dataList = this.getBfpDao().findByHQLPage(hql, values,(from-1), count);
			
			// totalCount is the first element of the count result, or 0 when the DAO returns null.
			newMap.put("totalCount", list != null ? list.get(0): Integer.valueOf(0));
			newMap.put("dataList", dataList);
			return newMap;
		}
		else if ("notice".equals(showInfo)) {
			String sqlII = new StringBuilder("select count(oid) from (")
			.append("SELECT t.fOid as oid , t.FNOTICETITLE as noticetitle, t.fissueDate as issuedate ,t.ftoTop as toTop,t.FPUBLISHED as published ,ROW_NUMBER() OVER( ORDER BY t.ftoTop DESC, t.fissueDate DESC ) as rank ")
			.append("FROM TANNOUNCEMENT t ")
			.append("WHERE t.fissue = 1 AND (t.fOid IN ( ")
			.append("\tSELECT ts.fAnnouncementOid FROM TAnnouncement_Staff ts ")
			.append("\tWHERE ts.fstaffOid = '").append(getUser().getStaff() == null ? "" : getUser().getStaff().getOid()).append("'")
			.append(") OR t.fopenIssue = 1)) as a ")
			.toString();
			String sql = new StringBuilder("select oid,noticetitle,issuedate from (")
			.append("SELECT t.fOid as oid , t.FNOTICETITLE as noticetitle, t.fissueDate as issuedate ,t.ftoTop as toTop,t.FPUBLISHED as published ,ROW_NUMBER() OVER( ORDER BY t.ftoTop DESC, t.fissueDate DESC ) as rank ")
			.append("FROM TANNOUNCEMENT t ")
			.append("WHERE t.fissue = 1 AND (t.fOid IN ( ")
			.append("\tSELECT ts.fAnnouncementOid FROM TAnnouncement_Staff ts ")
			.append("\tWHERE ts.fstaffOid = '").append(getUser().getStaff() == null ? "" : getUser().getStaff().getOid()).append("'").append(") OR t.fopenIssue = 1)) as a where a.rank between ").append(from).append(" and ").append(count+from-1).append("  order by totop desc ,issueDate desc")
			.toString();
			
			List totalList = this.getBfpDao().findBySQL(sqlII);
			List<List<Object>> queryResult = getBfpDao().findBySQL(sql);
			List<AnnouncementVO> returnValue = new ArrayList<AnnouncementVO>();
			if (null != queryResult) {
				for (List<Object> list : queryResult) {
					AnnouncementVO anno = new AnnouncementVO();
					anno.setOid((String) list.get(0));
					anno.setNoticeTitle((String) list.get(1));
					Object o = list.get(2);
					if (null != o) {
						// Keeps only the first ten characters of the date text and parses them as
						// yyyy-MM-dd, so the stored timestamp is midnight of that day and the time
						// of day is lost.
						SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
						String sueDateStr= o.toString().substring(0,10);
						anno.setIssueDate(new java.sql.Timestamp(sdf.parse(sueDateStr).getTime()));
					}
					returnValue.add(anno);
				}
			}
			// totalCount is read from the first column of the first row of the wrapped count
			// query.
			newMap.put("totalCount",totalList!=null?((List<Object>)(totalList.get(0))).get(0):Integer.valueOf(0));
			newMap.put("dataList",returnValue);
			return newMap;
		}
		else {
			return null;
		}
	}
	
	/**
	 * 判断当前用户是否阅读了该新闻.
	 * @param newMaOid
	 * @param staff
	 * @return
	 * @throws BfpException
	 */
	public boolean checkNewMaReaded(String newMaOid,String staff)throws BfpException{
		// Single quotes in both values are doubled before they are placed inside the quoted
		// literals; any count above 0 means the item has been read.
		String sql = "select count(*) from tnewviewstaff where fparent='"+escapeSql(newMaOid)+"' and fstaff='"+escapeSql(staff)+"'";
		List rs = this.getBfpDao().findBySQL(sql);
		int count = 0;
		if(rs!=null){
			count = ((Number)((List)rs.get(0)).get(0)).intValue();
		}
		if(count>0){
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * 转义SQL字符串中的单引号
	 */
	private static String escapeSql(String value){
		// Null stays null; "a'b" becomes "a''b".
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 标记新闻已经被阅读过了.
	 * @param newMaOid
	 * @param staff
	 * @return
	 * @throws BfpException
	 */
	public boolean setNewMaReaded(String newMaOid,String staff)throws BfpException{
		// Inserts a view row only when no row exists yet for this item and staff value; the method
		// returns true whether or not it inserted.
		if(!this.checkNewMaReaded(newMaOid, staff)){
			NewViewStaffVO vo = new NewViewStaffVO();
			// The parent is a stub that has only its oid set, which is enough to link the view row
			// to the news record.
			NewMaVO parent = new NewMaVO();
			parent.setOid(newMaOid);
			vo.setParent(parent);
			vo.setStaff(staff);
			vo.setFirstViewTime(new Timestamp(System.currentTimeMillis()));
			vo.setIsComments(Boolean.FALSE);
			vo.setStatus((short)3);
			vo.setOprStatus((short)1);
			this.setSystemProperty(vo);
			this.getBfpDao().insert(vo);
		}
		return true;
	}
}
