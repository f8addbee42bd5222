/*
 * Serves the supplier-facing web service on top of the shared domain base class. It redirects
 * supplier-profile reads and saves to the provider-recommend domain, so each caller only ever gets
 * or edits its own profile. It pages messages for the logged-in user and pages the purchase plans
 * sent to a supplier, with their tender state. It gathers one tender's files, button flags and
 * saved bid, and it saves bids. When a supplier downloads a file it records the time and IP and
 * moves the tender state forward, which the listing filters and button flags then read.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.constant.TenderStateCon;
import org.evlaren.purchasemanagement.pck_bd_provider.domain.ProviderRecommendDomain;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRecommendVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRegisterVO;
import org.evlaren.purchasemanagement.tendermanagement.domain.ProviderTenderDomain;
import org.evlaren.system.message.domain.MessageDomain;
import org.evlaren.system.message.vo.MessageParticipatorVO;
import org.evlaren.system.message.vo.MessageVO;
import org.evlaren.web.utils.Page;

/**
 * Each override checks for the supplier-specific class or scheme codes first and hands every other
 * code unchanged to the base class.
 */
public class RIMProviderDomain extends WSBaseDomain {
	/**
	 * 供应商注册
	 * @param bfpVO
	 * @return
	 * @throws BfpException
	 */
	public Boolean providerRegister(ProviderRegisterVO bfpVO) throws BfpException{
		// Hands registration to the provider domain returned by getProviderDomain, which already
		// carries this request's login number.
		return this.getProviderDomain().providerRegister(bfpVO);
	}
	public IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException{
		// For this class code the oid is ignored: the result is whatever provider VO the provider
		// domain holds for the current login, and a login with no provider record is rejected with
		// an exception.
		if("ProviderRecommendVO".equals(mClassCode)){
			ProviderRecommendVO vo=this.getProviderDomain().getProviderVO();
			if(vo==null) throw new BfpException("非供应商用户不能维护供应商信息！");
			return vo;
		}
		return super.findByPrimaryKey(mClassCode, oid);
	}
	
	protected IBfpValueObject createNewValueObject(MClass mClass) throws BfpException {
		// Same redirection as findByPrimaryKey, but keyed on the metadata class code without the
		// VO suffix, so a "new" profile form is filled with the existing provider record instead
		// of a blank object.
		if("ProviderRecommend".equals(mClass.getCode())){
			ProviderRecommendVO vo=this.getProviderDomain().getProviderVO();
			if(vo==null) throw new BfpException("非供应商用户不能维护供应商信息！");
			return vo;
		}
		return super.createNewValueObject(mClass);
	}
	public Map createVO(String mClassCode,Map initData,String activityCode) throws BfpException{
		return super.createVO(mClassCode, initData, activityCode);
	}
	/**
	 * Profile saves go through tempSaveVO after flagging the data as an improvement with
	 * providerSource 1; saves for any other class take the normal saveVO path.
	 */
	public Map saveVO(String mClassCode,Map initData) throws BfpException{
		if("ProviderRecommend".equals(mClassCode)){
			String oid = (String)initData.get("oid");
			initData.put("improve",true);
			initData.put("providerSource", (short)1);
			return this.tempSaveVO(mClassCode, initData);
		}
		return super.saveVO(mClassCode,initData);
	}
	
	protected void beforeSaveValueObject(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Only objects in operation status 1 that are ProviderRecommendVO instances get
		// providerSource 1 before the base hook runs.
		if(bfpValueObject.getOprStatus() == 1 && (bfpValueObject instanceof ProviderRecommendVO)){
			((ProviderRecommendVO)bfpValueObject).setProviderSource((short)1);
		}
		super.beforeSaveValueObject(bfpValueObject);
	}
	
	public Map modifyValueObject(String mClassCode,String oid) throws BfpException{
		if("ProviderRecommend".equals(mClassCode)){
			// The activity must be set before the page info is loaded so the lookup runs under the
			// ProviderRecommend activity.
			setActivity("ProviderRecommend");
			MClass mClass = getMClass(mClassCode);
	    	if(mClass==null){
	    		throw new BfpException(mClassCode+":数据模型不存在！"); 
	    	}
	    	// The returned map carries the page data under "valueObject"; when no object is found,
	    	// that map is returned as is, without the "check" marker.
	    	Map map=this.findValueObjectPageInfo(mClassCode,oid,true);
	        IBfpValueObject bfpValueObject=(IBfpValueObject)map.get("valueObject");
	        if(bfpValueObject == null){ 
	        	return map;
	        	}
	        try {
	        	// If cloning fails, the stack trace is printed and the object found above is used.
	        	bfpValueObject=(IBfpValueObject)bfpValueObject.clone();
	        } catch (CloneNotSupportedException e) {
	          e.printStackTrace();
	        }
	        // Marks the returned page with a "check" mode of RANDOM, then refreshes the item list
	        // of the object held in bfpValueObject.
	        map.put("check", "RANDOM");
	        updateValueObjectItem(bfpValueObject);//更新对象的item
	        return map;
		}
		return super.modifyValueObject(mClassCode, oid);
	}
	
	/**
	 * 查询消息信息page分页显示
	 * @param type
	 * @param currentPage
	 * @param numPerPage
	 * @return
	 * @throws BfpException
	 */

	@SuppressWarnings("unchecked")
	public Map findProviderMessagePage(String type,int currentPage,int numPerPage) throws BfpException{
		// Normalises paging input: a page below 1 becomes 1, and a size of 0 or less becomes 20;
		// for example page 3 with 20 per page gives a row offset of 40.
		currentPage = currentPage<1?1:currentPage;
		numPerPage = numPerPage<=0?20:numPerPage;
		int from = numPerPage*(currentPage-1);
		List list = new ArrayList();
		String userOid = this.getUser().getOid();
		// Base query: messages not in status 7, whose type has no status-7 entry in MessageTypeVO,
		// joined to an active (status 0) participant row that is the current user.
		String hql = " from MessageVO as MessageVO left join MessageVO.messageParticipator as p  where MessageVO.status!=7 and "
			+"(select count(*) from MessageTypeVO where status=7 and code=MessageVO.messageType)=0 "
			+" and p.status=0 and p.entityMetaValue='UserVO' and p.entityOid=? ";
		String order = " order by p.top desc,MessageVO.createTime desc";
		Object[] params  = new Object[]{userOid};
		// The type string only adds a filter or changes the order on the base query; "receive"
		// keeps every row but lists unread before read after pinned ones.
		if("unRead".equals(type)){//未读
			hql+=" and p.readable=0 ";
		}else if("readed".equals(type)){//已读
			hql+=" and p.readable=1 ";
		}else if("receive".equals(type)){//收件箱
			order = " order by p.top desc,p.readable asc,MessageVO.createTime desc";
		}else if("send".equals(type)){//已发送
			// Sent items replace the whole query, so the single bound parameter (the user oid) is
			// matched against the sender instead of a participant.
			hql = " from MessageVO as MessageVO where MessageVO.status!=7 and MessageVO.sender.oid=? ";
			order = " order by MessageVO.createTime desc";
		}else if("handle".equals(type)){//待办
			hql+=" and p.handle=1 ";
		}else{
			// An unknown type adds an always-false condition, so the count is 0 and an empty row
			// list is returned.
			hql+=" and 1=2 ";
		}
		// The same FROM/WHERE text is reused for the count, so the count and the page always apply
		// the same filters.
		List rs = this.getBfpDao().findByHQL("select count(MessageVO.oid) "+hql,params);
		long count = NumberUtils.getLong(rs.get(0));
		if(count>0){
			hql = "select MessageVO "+hql+order;
			list = this.getBfpDao().findByHQLPage(hql,params,from, numPerPage);
			// Copies the current user's read, handle and top flags from their own participant row
			// into each message's addInfo; the loop stops at the first participant whose entity
			// oid matches.
			for(int i=0;i<list.size();i++){
				MessageVO message = (MessageVO)list.get(i);
				if(message.getMessageParticipator()!=null){
					Iterator it = message.getMessageParticipator().iterator();
					while(it.hasNext()){
						MessageParticipatorVO p = (MessageParticipatorVO)it.next();
						if(userOid.equals(p.getEntityOid())){
							message.setAddInfo("readed", p.isReadable());
							message.setAddInfo("handle", p.isHandle());
							message.setAddInfo("top", p.isTop());
							break;
						}
					}
				}
			}
		}
		// Runs even when the count is 0, in which case it receives the empty list.
		this.getMessageDomain().setMesgQueryListFields(list);
		Map result = new LinkedHashMap();
		result.put("rows", list);
		result.put("totalNumber", count);
		// Limits the serialised MessageVO fields to the listed properties, so other properties of
		// these messages are left out of the response.
		this.doJacksonFilter(MessageVO.class, "oid","subject","messageType","content","sendTime","receiveTime","url","alertType","sender","addInfo");
		return result;
	}
	public void updateMessageReaded(String oid) throws BfpException{
		// Marks one message as read for the current user through the message domain.
		this.getMessageDomain().setMessageReadStatus(this.getUser(), oid);
	}
	private ProviderRecommendDomain getProviderDomain() throws BfpException{
		// The domain is looked up again on every call and stamped with this request's login number
		// before use.
		ProviderRecommendDomain domain = (ProviderRecommendDomain)getDomain("ProviderRecommend");
		domain.setLoginNo(this.getLoginNo());
		return domain;
	}
	private MessageDomain getMessageDomain() throws BfpException{
		MessageDomain domain = (MessageDomain)getDomain("Message");
		domain.setLoginNo(this.getLoginNo());
		return domain;
	}
	
	/**
	 * 重写获取
	 * @param schemeCode
	 * @param currentPage
	 * @param pageSize
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public Map findDataListByCond(String schemeCode, int currentPage, int pageSize, Map conds) throws BfpException{
		if("ProviderPurchaseProgramme".equals(schemeCode)){//我接收到的需求计划
            String providerId = (String)conds.get("providerId");
            // listType picks the status filter added to the combined query below; values outside 1
            // to 4 add no filter.
            String listType = (String)conds.get("listType");
            
            // 有效数据
            String sql = "select tb.fOid oid," +
            		"isNull(tb.fVersion,pp.flastVersion) version," +
            		"CONVERT(varchar(80), tb.fvoucherDate,23) voucherDate," + 
            		"tb.foid providerTenderId,ISNULL(tb.ftenderState, 1) tenderState," + 
            		"CONVERT(varchar(80), fb.fRealOutMarkedTime, 20) outMarkedDate," + 
            		"CONVERT(varchar(80), fb.fAnswerTime, 20) answerDate," + 
            		"CONVERT(varchar(80), fb.fSendMarkedTime, 20) sendMarkedDate," + 
            		"pp.foid purchaseProgrammeId,pp.fvoucherId voucherId, pp.fneedName name," + 
            		"case when (select count(*) from TDecideMarked vo inner join TTenderDepartmentList line " + 
            		"on line.fParent=vo.fOid " + 
            		"where vo.fstatus=3 and vo.fPurchaseProgramme=pp.foid and line.ftenderProvider=tb.fproviderDirectory " + 
            		"and line.fifMarked=1) >0 then 1 else 0 end isMarked,pp.flastVersion lastVersion,pp.fproject projectId," + 
            		"pp.fcompanyOid companyId,(select count(*) from TTENDEROPENNING where fstatus=3 and fPurchaseProgramme=pp.foid and fversion=pp.flastVersion) tenderOpen " + 
            		"from TPurchaseProgramme pp " + 
            		"inner join TOutMarkedContorl fb  on fb.fstatus in (3,8) and fb.fPurchaseProgramme=pp.foid and fb.fversion=pp.flastVersion " + 
            		"inner join TInMarkedList fbp on fbp.fparent=fb.foid and fbp.foutMarkedProvider=?" + 
            		" left join TPROVIDERTENDER tb on tb.fPurchaseProgramme=pp.foid and tb.fversion=fb.fversion " + 
            		"and tb.fstatus=3 and tb.fproviderDirectory=fbp.foutMarkedProvider " + 
            		"where pp.fusePortal=1 and pp.fstatus=3" + 
            		"union all " + 
            		"select tb.fOid oid,tb.fVersion version,CONVERT(varchar(80), tb.fvoucherDate,23) voucherDate," + 
            		"tb.foid providerTenderId, ISNULL(tb.ftenderState, 1) tenderState," + 
            		"CONVERT(varchar(80), fb.fRealOutMarkedTime, 20) outMarkedDate," + 
            		"CONVERT(varchar(80), fb.fAnswerTime, 20) answerDate," + 
            		"CONVERT(varchar(80), fb.fSendMarkedTime, 20) sendMarkedDate," + 
            		"pp.foid purchaseProgrammeId,pp.fvoucherId voucherId,pp.fneedName name," + 
            		"case when (select count(*) from TDecideMarked vo inner join TTenderDepartmentList line " + 
            		"on line.fParent=vo.fOid " + 
            		"where vo.fstatus=3 and vo.fPurchaseProgramme=pp.foid and line.ftenderProvider=fbp.foutMarkedProvider" + 
            		" and line.fifMarked=1) >0 " + 
            		"then 1 else 0 end isMarked,pp.flastVersion lastVersion,pp.fproject projectId,pp.fcompanyOid companyId," + 
            		"(select count(*) from TTENDEROPENNING where fstatus=3 and fPurchaseProgramme=pp.foid " + 
            		"and fversion=pp.flastVersion) tenderOpen " + 
            		"from TPurchaseProgramme pp inner join TOutMarkedContorl fb " + 
            		"on fb.fstatus in (3,8) and fb.fPurchaseProgramme=pp.foid and fb.fversion<>pp.flastVersion " + 
            		"inner join TInMarkedList fbp on fbp.fparent=fb.foid and fbp.foutMarkedProvider=? " + 
            		"inner join TPROVIDERTENDER tb on pp.fOid=tb.fPurchaseProgramme and tb.fversion=fb.fversion " + 
            		"and tb.fstatus=3 and tb.fproviderDirectory=fbp.foutMarkedProvider " + 
            		"where pp.fusePortal=1 and pp.fstatus=3 " + 
            		"and tb.fversion=(select max(fversion) from TPROVIDERTENDER where fstatus=3 " + 
            		"and fPurchaseProgramme=pp.foid and fproviderDirectory=tb.fproviderDirectory) " + 
            		"and (select count(*) from TOutMarkedContorl p left join TInMarkedList line on p.foid=line.fparent " + 
            		"where p.fstatus in (3,8) and p.fPurchaseProgramme=pp.foid and p.fversion=pp.flastVersion " + 
            		"and line.foutMarkedProvider=tb.fproviderDirectory)=0 ";
            // The inner SQL is a UNION ALL. The first branch lists plans whose latest issued
            // tender round includes this supplier, with a left join so a supplier who has not yet
            // answered gets a null oid. The second branch lists older rounds where the supplier
            // holds a tender, keeping only its highest tender version, and only when the supplier
            // is not invited to the latest round. The whole union is wrapped so the filters below
            // can use its column aliases.
            String select = "select * from ("+sql+") tb ";
            String where = "where 1=1 ";
            // 1 means no tender row yet (awaiting response), 2 means tender state 2, 3 means
            // tender state 4, and 4 means the plan has a confirmed award and this tender's state
            // is not 6.
            if("1".equals(listType)){//1、 待响应 
            	where+=" and tb.oid is null ";
            }else if("2".equals(listType)){//2、待投标
            	where+=" and tb.tenderState= 2 and tb.tenderState<4 ";
            }else if("3".equals(listType)){//3、待上传投标文件
            	where+=" and tb.tenderState= 4 and tb.tenderState<5";
            }else if("4".equals(listType)){//4、已中标
            	where+=" and (select count(*) from TDecideMarked where fstatus=3 and fpurchaseProgramme=tb.purchaseProgrammeId)>0 and tb.tenderState<>6 ";
            }
            // The provider id is bound twice because each union branch has its own placeholder;
            // rows are sorted by voucherId descending.
            List dataList = this.getBfpDao().findBySQLPage(select+where, new Object[]{providerId,providerId},"voucherId desc",pageSize,currentPage);
            for(Iterator it = dataList.iterator() ; it.hasNext();) {
            	Map item = (Map) it.next();
            	// A tender state read as 0 is shown as 1, matching the ISNULL default in the SQL,
            	// and the display name is looked up from that value.
            	short tenderState = NumberUtils.getShort(item.get("tenderState"));
            	tenderState = tenderState==0?(short)1:tenderState;
				item.put("tenderState", tenderState);
				// winProvider is true only when the isMarked column, computed from confirmed award
				// lines for this supplier, is 1.
				item.put("tenderStateName", TenderStateCon.getName(tenderState));
				//中标供应商
				item.put("winProvider", NumberUtils.getInt(item.get("isMarked"))==1);
            }
            // The count reruns the same union and filter without paging; an empty result gives a
            // total of 0.
            List cnts = this.getBfpDao().findBySQL("select count(*) from ("+ sql +") tb "+ where, new Object[]{providerId,providerId});
            Integer totalNumber = CollectionUtils.isEmpty(cnts)?0:NumberUtils.getInt(((List)cnts.get(0)).get(0));
			Page page = new Page();
			Map resultMap = new HashMap();
			resultMap.put("dataList", dataList);
			page.setCurrentPage(currentPage);
			page.setPageSize(pageSize);
			page.setTotalNumber(totalNumber);
			// The page object receives the current page, size and total before autoCalculate
			// derives the rest.
			page.autoCalculate();
			resultMap.put("page", page);
			return resultMap;
        }
		return super.findDataListByCond(schemeCode, currentPage, pageSize, conds);
	}
	
	/**
	 * 获取需求和标书信息
	 * @param params
	 * @return
	 */
	public Map showProviderPurchaseProgramme(Map params) throws BfpException{
		Map result = new HashMap();
		String oid,providerId,purchaseProgrammeId;
		oid = (String)params.get("oid");
		providerId = (String)params.get("providerId");
		purchaseProgrammeId = (String)params.get("purchaseProgrammeId");
		// Loads one tender row by its oid and provider, joined to its plan and to the issued round
		// (status 3 or 8) of the same version that lists this provider.
		List<Map> dataList = (List) this.getBfpDao().findBySQLMap("select tb.foid oid,tb.fVersion version, pp.foid purchaseProgrammeId,pp.fvoucherId voucherId,"
				+"pp.fneedName name, CONVERT(varchar(80), tb.fvoucherDate,23) voucherDate, fb.fRealOutMarkedTime outMarkedDate,"
				+"fb.fAnswerTime answerDate,fb.fSendMarkedTime sendMarkedDate,"
				+"case when (select count(*) from TDecideMarked vo inner join TTenderDepartmentList line on line.fParent=vo.fOid where vo.fstatus=3 and vo.fPurchaseProgramme=pp.foid and line.ftenderProvider=tb.fproviderDirectory and line.fifMarked=1) "
				+">0 then 1 else 0 end isMarked,"
				+ "fb.fsendMarkedFile sendMarkedFile, "
				+ "pp.flastVersion lastVersion,"
				+ "tb.foid providerTenderId,ISNULL(tb.ftenderState, 1) tenderState,"
				+ "pp.fproject projectId,pp.fcompanyOid companyId "
				+ "from TPROVIDERTENDER tb inner join TPurchaseProgramme pp on tb.fPurchaseProgramme=pp.foid inner join TOutMarkedContorl fb on fb.fPurchaseProgramme=pp.foid and fb.fstatus in (3,8) "
				+"inner join TInMarkedList fbp on fbp.fparent=fb.foid and fbp.foutMarkedProvider=tb.fproviderDirectory "
				+"where tb.foid=? and tb.fproviderDirectory=? and tb.fPurchaseProgramme=pp.foid and fb.fversion=tb.fversion "
				,new Object[]{oid,providerId});
		// With no matching tender, the empty map is returned without the purchaseProgramme, file
		// or button entries.
		if(CollectionUtils.isEmpty(dataList)) return result;

		for(Iterator it=dataList.iterator(); it.hasNext();){
			Map item = (Map)it.next();
			// The state is stored back as a string, and that string is parsed again to look up its
			// display name.
			String tenderState = item.get("tenderState")+"";
			item.put("tenderState", tenderState);
			item.put("tenderStateName", TenderStateCon.getName(Short.valueOf(tenderState)));
		}
		// Only the first row is used as the plan summary; the files and buttons below all hang off
		// this map.
		Map purchaseProgramme = dataList.get(0);
		result.put("winProvider", NumberUtils.getInt(purchaseProgramme.get("isMarked"))==1);
		result.put("purchaseProgramme", purchaseProgramme);
		// version is the round of this tender; lastVersion is the plan's newest round, and the two
		// are compared below to decide whether downloads are allowed.
		int version = NumberUtils.getInt(purchaseProgramme.get("version"));
		int lastVersion = NumberUtils.getInt(purchaseProgramme.get("lastVersion"));
		result.put("version", version);
		result.put("lastVersion", lastVersion);
		List biddingFile = new ArrayList();
		//0 招标文件
		List files = this.getBfpDao().findBySQLMap("select a.foid oid,a.ffileName fileName,a.fmd5 md5,a.ffileSize fileSize,a.fcreateTime createTime," +
				" '招标文件' fileType,v.fvalidTime validTime from TATTACHMENT a INNER JOIN TOUTMARKEDCONTORL v on v.foid=a.fvoucherOid where v.fstatus in(3,8) and v.fpurchaseProgramme=? and v.fversion=?",new Object[]{purchaseProgrammeId,version});
		// Merges the provider's download record for each tender file into its row, keyed by
		// provider, md5 and validity time; fileName is removed from that record first so the name
		// from the attachment table is kept.
		for(int i=0;files!=null&&i<files.size();i++){
			Map m = (Map)files.get(i);
			Map info = PurchaseSettingUtil.getInstance().getProviderDownloadInfo(providerId, (String)m.get("md5"),(Timestamp)m.get("validTime"));
			if(info!=null){
				info.remove("fileName");
				m.putAll(info);
			}
		}
		biddingFile.addAll(files);
		//1 洽谈/澄清文件
		files = this.getBfpDao().findBySQLMap("select line.foid oid, "
				+" substring(line.fnegotiation,charindex(':',line.fnegotiation)+1,len(line.fnegotiation)) fileName, "
				+" substring(line.fnegotiation, 0, charindex(':',line.fnegotiation))  md5,"	
				+" '洽谈/澄清文件' fileType, "
				+" line.fcreateTime createTime,v.fvalidTime validTime from TInMarkedList line "
				+" inner join TOutMarkedContorl v on line.fParent=v.fOid  "
				+" where v.fstatus in(3,8) and line.fnegotiation is not null and charindex(':',line.fnegotiation)>0 and v.fpurchaseProgramme=? and line.foutMarkedProvider=? and v.fversion=?",new Object[]{purchaseProgrammeId,providerId,version});
		// Negotiation files are stored in one column as "md5:fileName", split at the first colon
		// by the SQL above; for example "abc:plan.pdf" yields md5 "abc" and file name "plan.pdf".
		// Rows without a colon are excluded by the query.
		for(int i=0;files!=null&&i<files.size();i++){
			Map m = (Map)files.get(i);
			Map info = PurchaseSettingUtil.getInstance().getProviderDownloadInfo(providerId, (String)m.get("md5"),(Timestamp)m.get("validTime"));
			if(info!=null){
				info.remove("fileName");
				m.putAll(info);
			}
		}
		// Tender files and negotiation files are combined into one biddingFile list, tender files
		// first.
		biddingFile.addAll(files);
		purchaseProgramme.put("biddingFile", biddingFile);//招投标文件
		// The question list comes from the supplier's own question records for this round; the
		// left join keeps a record that has no attachment, with null file fields.
		files = this.getBfpDao().findBySQLMap("select a.foid oid,v.foid voucherOid,a.ffileName fileName,a.ffileSize fileSize,a.fcreateTime createTime,a.fmd5 md5," +
				" '疑问清单' fileType,v.fremark remark from TProviderTenderQuestion v LEFT JOIN TATTACHMENT a on v.foid=a.fvoucherOid where v.fstatus=3 and v.fpurchaseProgramme=? and v.fproviderDirectory=? and v.fversion=?",new Object[]{purchaseProgrammeId,providerId,version});
		purchaseProgramme.put("questionFile", files);//发送疑问清单文件列表
		// Answer lists are matched by searching the comma-free sended text for the provider id
		// with LIKE, so any answer whose sended value contains that id is included.
		files = this.getBfpDao().findBySQLMap("select v.foid oid," +
				"substring(v.ffile,charindex(':',v.ffile)+1,len(v.ffile)) fileName,substring(v.ffile, 0, charindex(':',v.ffile)) md5," +
						" v.fcreateTime createTime2,'答疑清单' fileType,v.fremark remark,v.fvalidTime validTime from TTenderAnswer v"+
				" where v.fstatus=3 and v.fsended like ? "+
				" and v.fpurchaseProgramme=? and v.fversion=? ",new Object[]{"%"+providerId+"%",purchaseProgrammeId,version});
		for(int i=0;files!=null&&i<files.size();i++){
			Map m = (Map)files.get(i);
			Map info = PurchaseSettingUtil.getInstance().getProviderDownloadInfo(providerId, (String)m.get("md5"),(Timestamp)m.get("validTime"));
			if(info!=null){
				info.remove("fileName");
				m.putAll(info);
				// When the provider has a download record, createTime is overwritten with that
				// download time; otherwise the row keeps only createTime2 from the query.
				m.put("createTime", info.get("downloadTime"));//设置创建时间为下载时间
			}
		}
		purchaseProgramme.put("answerFile", files);//答疑清单文件列表
		
		//标书下载
		Timestamp t = new Timestamp(System.currentTimeMillis());
		// These are cast straight from the query row, which works here because this query returns
		// the raw time columns rather than the converted strings used in the listing.
		Timestamp answerDate = (Timestamp)purchaseProgramme.get("answerDate");
		Timestamp outMarkedDate = (Timestamp)purchaseProgramme.get("outMarkedDate");
		Timestamp sendMarkedDate = (Timestamp)purchaseProgramme.get("sendMarkedDate");
		// Question-list download stays open while the answer deadline is unset or still in the
		// future.
		purchaseProgramme.put("questionDownLoadBtn",answerDate==null||t.before(answerDate));//疑问清单下载
		boolean display = false;
		//仅最新版本、已向该供应商发标且未流标未定标时才允许下载
		if(version==lastVersion){
			List lbs = getBfpDao().findBySQLMap("select foid oid from TFAILMARKED where fstatus=3 and fpurchaseProgramme=? and fversion=?",new Object[]{purchaseProgrammeId,version});
			List dbs = getBfpDao().findBySQLMap("select foid oid from TDECIDEMARKED where fstatus=3 and fpurchaseProgramme=? ",new Object[]{purchaseProgrammeId});
			List fbs = getBfpDao().findBySQLMap("select p.foid oid from TINMARKEDLIST l left join TOUTMARKEDCONTORL p on p.foid=l.fparent where p.fstatus in(3,8) and p.fpurchaseProgramme=? and foutMarkedProvider=? and fversion=?",new Object[]{purchaseProgrammeId,providerId,version});
			display = fbs.size()>0&&lbs.size()==0&&dbs.size()==0;
		}
		String providerTenderId = (String)purchaseProgramme.get("providerTenderId");
		// Both download buttons also need a tender id, so a supplier without a tender row never
		// sees them.
		purchaseProgramme.put("biddingDownLoadBtn", StringUtils.isNotEmpty(providerTenderId)&&display);//标书下载
		purchaseProgramme.put("oneKeyDownLoadBtn", StringUtils.isNotEmpty(providerTenderId)&&display);//一键下载

		//投标结果
		HdVoucherVO pt = (HdVoucherVO)this.findByPrimaryKey("ProviderTenderVO", providerTenderId);
		if(pt==null) return result;
		// cs holds the output keys and cs2 the property paths read at the same index, so reference
		// fields such as purchaseProgramme are returned as their oid under the plain key.
		String [] cs = new String[]{"oid","purchaseProgramme","company","project","providerDirectory","version","amount","taxAmount","noTaxAmount","taxRate","duration","manager","tenderTime","giveUpTime","backTime","amount2","noTaxAmount2","taxAmount2","taxRate2","modifyUser","modifyDate","tenderState",
				"earnestMoney","paymentMode"};
		String [] cs2=new String[]{"oid","purchaseProgramme.oid","company.oid","project.oid","providerDirectory.oid","version","amount","taxAmount","noTaxAmount","taxRate","duration","manager","tenderTime","giveUpTime","backTime","amount2","noTaxAmount2","taxAmount2","taxRate2","modifyUser","modifyDate","tenderState",
				"earnestMoney","paymentMode"};
		Map ptm = new HashMap();
		// Uploading is allowed only while the bid deadline is set and still in the future.
		ptm.put("uploadFileBtn",sendMarkedDate!=null&&t.before(sendMarkedDate));//允许上传
		ptm.put("notificationFileDownLoadBtn", true);//允许下载中标通知书
		for(int i=0; i<cs.length; i++){
			ptm.put(cs[i], this.getProperty(cs2[i], pt));
		}
		ptm.put("sendMarkedFileType", purchaseProgramme.get("sendMarkedFile"));//设置招标文件类型
		result.put("providerTender", ptm);
		Collection<AttachmentVO> attachments = pt.getAttachments();
		AttachmentVO earnestMoneyFile = null;//投标保证金凭证
		List techFileList = new ArrayList();//技术标附件列表
		List businessFileList = new ArrayList();//商务标附件列表
		if(attachments!=null){
			for(AttachmentVO att:attachments){
				// Attachments are sorted by their remark text; if several earnest-money vouchers
				// exist, the last one seen wins.
				if("投标保证金凭证".equals(att.getRemark())) earnestMoneyFile = att;
				if("技术标投标文件".equals(att.getRemark())) techFileList.add(att);
				if("商务标投标文件".equals(att.getRemark())) businessFileList.add(att);
			}
			ptm.put("earnestMoneyFile", earnestMoneyFile);
			ptm.put("techFileList", techFileList);
			ptm.put("businessFileList", businessFileList);
			
			//中标通知
			files = this.getBfpDao().findBySQLMap("select v.foid oid,"
					+ "substring(v.fnotification,charindex(':',v.fnotification)+1,len(v.fnotification)) fileName,"
					+ "substring(v.fnotification, 0, charindex(':',v.fnotification)) md5,"
					+ "0 fileSize,"
					+ "v.fcreateTime createTime,'中标通知书' fileType,v.fValidTime validTime "
					+ "from TTenderNotification v where v.fstatus=3 and fSendTime is not null and "
					+ "v.fpurchaseProgramme=? and  v.fproviderDirectory=?"
					,new Object[]{purchaseProgrammeId,providerId});
			for(int i=0;files!=null&&i<files.size();i++){
				Map m = (Map)files.get(i);
				Map info = PurchaseSettingUtil.getInstance().getProviderDownloadInfo(providerId, (String)m.get("md5"),(Timestamp)m.get("validTime"));
				if(info!=null){
					info.remove("fileName");
					m.putAll(info);
				}
			}
			// Only the first notice row is exposed, or null when there is none.
			ptm.put("notificationFile", files.size()>0?files.get(0):null);//中标通知书
			
		}
		
		return result;
	}
	
	/**
	 * 保存供应商数据 提交
	 */
	public Map saveProviderData(String classCode, Map initData)
			throws BfpException {
		// The client IP is captured up front so it can be stored with uploaded bid files.
		String ip = ServiceContext._singleton().getRequest().getRemoteAddr();
		Map result = new HashMap();
		String oid = (String) initData.get("oid");
		Map vo = null;
		String providerDirectory = (String)initData.get("providerDirectory");
		String purchaseProgramme = (String)initData.get("purchaseProgramme");
		// Without an oid a new record is created, its oid copied back into the input, and its
		// version taken from the plan's latest round, or 1 when the plan is not found.
		if(StringUtils.isEmpty(oid)){
			vo = this.createVO(classCode, new HashMap());
			initData.put("oid", vo.get("oid"));
			initData.put("oprStatus", 1);
			List rs = getBfpDao().findBySQL("select flastVersion from TpurchaseProgramme where foid=?", new Object[]{purchaseProgramme});
			int version = CollectionUtils.isEmpty(rs)? 1:NumberUtils.getInt(((List)rs.get(0)).get(0));
			initData.put("version",version);
			this.saveVO(classCode, initData);
		}else{

			String activityCode = (String)initData.get("activityCode");
			activityCode=StringUtils.isEmpty(activityCode)?classCode:activityCode;//假如activityCode为空，则设置为classCode
			// For a bid-file upload the stored tender state is raised to at least 5: 4 becomes 5
			// and 6 stays 6, and a missing row starts from 1 and becomes 5.
			if("投标文件上传".equals(initData.get("type"))){
				List rs0 = getBfpDao().findBySQL("select ftenderState from TProviderTender where foid=?", new Object[]{initData.get("oid")});
				int tenderState = CollectionUtils.isEmpty(rs0) ? 1: (int)NumberUtils.getShort(((List)rs0.get(0)).get(0));
				tenderState = tenderState<5?5:tenderState;//状态不低于5
				initData.put("tenderState", tenderState);//更新状态
			}
			
			//本地值覆盖
			this.setActivity(classCode, activityCode);
			HdVoucherVO bfp = (HdVoucherVO) this.findByPrimaryKey(classCode+"VO", oid);
			this.setInitData(bfp, this.getActivity(), initData);
			Timestamp today = new Timestamp(System.currentTimeMillis());
			if("投标文件上传".equals(initData.get("type"))){
				int version = NumberUtils.getInt(this.getProperty("version", bfp));
				// Stays -1 for round 1; for later rounds it is read from that round's issue
				// record, or 0 when none is found.
				short sendMarkedFile=-1;
				if(version>1){//版本大于1
					String sql = "select vo.fsendMarkedFile from TOutMarkedContorl vo left join TPurchaseProgramme pp on vo.fPurchaseProgramme=pp.foid where vo.fstatus in(3,8) and vo.fPurchaseProgramme=? and vo.fversion=?";
					List rs = getBfpDao().findBySQL(sql, new Object[]{purchaseProgramme,version});
					sendMarkedFile = CollectionUtils.isEmpty(rs)?(short)0:NumberUtils.getShort(((List)rs.get(0)).get(0));
				}

				Timestamp returnStandardTime = (Timestamp)this.getProperty("purchaseProgramme.returnStandardTime", bfp);
				// Unless the round's sendMarkedFile value is 2, the prices and duration must be
				// valid: the pre-tax total above zero, the tax-inclusive total not below it (100
				// and 90 fails), and the duration not negative.
				if(sendMarkedFile!=2){
					Integer duration = (Integer)this.getProperty("duration", bfp);
					BigDecimal noTaxAmount = (BigDecimal)this.getProperty("noTaxAmount", bfp);
					BigDecimal amount = (BigDecimal)this.getProperty("amount", bfp);
					if(noTaxAmount.compareTo(BigDecimal.ZERO)<=0){
						throw new BfpException("不含税投标总价 有误,请核实!");
					}
					if(amount.compareTo(noTaxAmount)<0){
						throw new BfpException("含税投标总价 有误,请核实!");
					}
					if(duration.intValue()<0){
						throw new BfpException("工期不能<0,请核实!");
					}
				}
				// A bid upload after the plan's return deadline is refused, whatever the price
				// checks found.
				if( returnStandardTime!=null && today.after(returnStandardTime)){
					throw new BfpException("投标时间已经超过回标截至时间，不允许该操作!");
				}
			}
			ProviderTenderDomain pt = (ProviderTenderDomain) this
					.getDomain("ProviderTender");
			// The tender is saved as an update (operation status 2) through the ProviderTender
			// domain.
			bfp.setOprStatus((short)2);
			Collection attas = bfp.getAttachments();
			if(attas!=null && attas.size()>0){
				boolean updateTime = false;
				for (Iterator it = attas.iterator(); it.hasNext();) {
					AttachmentVO atta = (AttachmentVO) it.next();
					// Every attachment not in operation status 3 that has no oid gets a generated
					// code before saving.
					if(atta.getOprStatus()!=3&&atta.getOid()==null){
						atta.setOid(StringUtils.gennerateCode());
					}
					// Only new or changed technical or commercial bid files mark the bid as
					// returned; an earnest-money voucher alone leaves backTime and tenderIP
					// unchanged.
					if((atta.getOprStatus()==1||atta.getOprStatus()==2)){
						if("投标保证金凭证".equals(atta.getRemark())) continue;
						else if("技术标投标文件".equals(atta.getRemark())) updateTime=true;
						else if("商务标投标文件".equals(atta.getRemark())) updateTime=true;
					}
				}
				if(updateTime){
					this.setProperty(bfp, "backTime", today);
					this.setProperty(bfp, "tenderIP", ip);
				}
			}
			
			pt.save(bfp);
		}
		result.put("success", true);
		return result;
	}
	
	/**
	 * 记录下载信息
	 * @param params
	 * @return
	 * @throws BfpException
	 */
	public Map downloadUrl(Map params) throws BfpException{
		// Records which supplier file was fetched; the result map is always empty, and the call
		// only writes to the database.
		String ip = ServiceContext._singleton().getRequest().getRemoteAddr();
		Map result = new HashMap();
		String oid = (String) params.get("oid");
		String type = (String)params.get("type");
		String sql = "select foid oid,fpurchaseProgramme purchaseProgramme,fversion version,fproviderDirectory providerDirectory from TProviderTender where foid=?";
    	List rs = this.getBfpDao().findBySQLMap(sql, new Object[]{oid});
        // An unknown tender oid returns at once without any update.
        if(CollectionUtils.isEmpty(rs)){
        	return result;
        }
        Map row = (Map)rs.get(0);
        String purchaseProgramme = (String)row.get("purchaseProgramme");
        int version = NumberUtils.getInt(row.get("version"));
        String providerDirectory = (String)row.get("providerDirectory");
        if("标书下载".equals(type)){
        	// The state guard only raises the tender to 4; a tender already at 4 or above keeps
        	// its state and its earlier download time and IP.
        	this.getBfpDao().executeBySQL("update TProviderTender set fdownloadTime=?,fdownloadIP=?,ftenderState=? where foid=? and ftenderState<?",
        			new Object[]{new Timestamp(System.currentTimeMillis()),ip,(short)4,oid,(short)4});
        }else if("一键下载".equals(type)){
        	
        }else if("中标通知下载".equals(type)){//更新投标结果及中标通知
        	// A notice download always overwrites the download time and IP, raises the state to 6
        	// only if it is lower, and stamps every notice row for this provider and plan.
        	this.getBfpDao().executeBySQL("update TProviderTender set fdownloadTime=?,fdownloadIP=? where foid=?",
        			new Object[]{new Timestamp(System.currentTimeMillis()),ip,oid});
        	this.getBfpDao().executeBySQL("update TProviderTender set ftenderState=? where foid=? and ftenderState<?",
        			new Object[]{(short)6,oid,(short)6});
        	this.getBfpDao().executeBySQL("update TTenderNotification set fdownloadTime=? where fproviderDirectory=? and fpurchaseProgramme=?",
        			new Object[]{new Timestamp(System.currentTimeMillis()),providerDirectory,purchaseProgramme});
        }
        
		return result;
	}
	
}
