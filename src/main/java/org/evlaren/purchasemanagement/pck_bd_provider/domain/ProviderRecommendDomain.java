/*
 * Manages supplier recommendation records (ProviderRecommendVO) and their link to supplier
 * directory records (ProviderDirectoryVO) and to type-2 portal login users. Self-registration
 * builds a recommendation with one registered contact, the attachment template lines and a login
 * user. Later line saves create, reuse or forbid users per contact line, so each live registered
 * contact carries a userOid. The save paths run checkVO and checkRepeat against both record types
 * before persisting. writeValidate copies the recommendation into a directory record and stores
 * that record's oid back as providerId, using the to/set converters that move header fields and
 * child lines between the two types.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.AptitudInfoVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.AptitudVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.IinkManVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.LinkManInfoVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProductListInfoVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProductListVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRecommendVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRegisterVO;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 *供应商推荐备案文档操作
 * 
 */
public class ProviderRecommendDomain extends HdVoucherDomain implements IProviderRecommendDomain{

	/**
	 * Order matters here. Input and duplicates are checked first. The user is created before the
	 * save so the contact line can carry its userOid. The notice is sent only when createUser made
	 * a brand-new user (isCreate), not when it reused a forbidden one. The record is saved through
	 * the parent's tempSave, so this class's tempSave override and its checkRepeat do not run, and
	 * checkRegister is the duplicate guard. The method always returns true, and every failure is a
	 * thrown BfpException.
	 */
	public Boolean providerRegister(ProviderRegisterVO registerVO) throws BfpException {
		this.checkVO(registerVO);
		this.checkRegister(registerVO.getScc(), registerVO.getCompanyName());
		ProviderRecommendVO vo=new ProviderRecommendVO();
		// Marks the record as self-registered through add-info. oprStatus 1 makes it a new record,
		// and providerSource 1 selects the registration rules in checkRepeat, beforeSave and
		// addAttachments.
		vo.setAddInfo("isRegister", true);
		vo.setOprStatus((short)1);
		vo.setScc(registerVO.getScc());
		vo.setName(registerVO.getCompanyName());
		vo.setHandler(this.getUser().getName());
		vo.setShortened(vo.getName());
		vo.setProviderSource((short)1);
		LinkManInfoVO line=new LinkManInfoVO();
		line.setOprStatus((short)1);
		line.setParent(vo);
		line.setName(registerVO.getLinkMan());
		line.setTelphone(registerVO.getPhone());
		line.setUsername(registerVO.getUsername());
		line.setPassword(registerVO.getPassword());
		// register=true is what makes checkVO, getProvicerUser and saveLine treat this contact as
		// owning a login.
		line.setRegister(true);
		vo.addLine("linkManInfo", line);
		// Runs before userOid is set on the contact, so getProvicerUser finds no users yet. That
		// only affects hiding, and every line present at this point is a template of type 1 to 8,
		// which is never hidden.
		this.addAttachments(vo);
		// Passes null for userOid and providerId. createUser may therefore reuse a forbidden
		// type-2 user whose info equals this scc, and it throws if the username or phone is
		// already another user's code or mobile phone.
		UserVO user=this.createUser(registerVO.getUsername(), registerVO.getPassword(), registerVO.getPhone(), registerVO.getCompanyName(), null, null, vo.getScc());
		// The contact line keeps the user's oid, which later saves use to find the user again.
		line.setUserOid(user.getOid());
		super.tempSave(vo);
		if(Boolean.TRUE.equals(user.getAddInfo("isCreate"))){
			String content="尊敬的用户["+user.getName()+"]:您已成功注册供应商门户系统，请尽快登录系统完善信息，审核后将成为我司正式供应商。";
			// The link points at the portal index page on the current host.
			String url=ServiceContext._singleton().getHost()+"/em/index.html";
			// Sent from the current user to the new user only, as an inside message.
			MessageCenter.sendBiz(this.getUser(), CollectionUtils.list(new Object[]{user}), content, url, PushRange.InsideMessage);
		}
		return true;
	}
	
	/**
	 * 添加附件模板
	 * */
	private void addAttachments(ProviderRecommendVO vo) throws BfpException{
		// Ensures that a live attachment line exists for each template type 1 to 8, then renumbers
		// and flags the lines. A snapshot list is scanned, so lines added by vo.addLine inside the
		// loop are not searched, and each type is added at most once per call. Example: existing
		// live lines of types 2 and 5 lead to six new lines, of types 1, 3, 4, 6, 7 and 8.
		List<AttachmentVO> lines=new ArrayList<AttachmentVO>();
		if(vo.getAttachments()!=null){
			lines.addAll(vo.getAttachments());
		}
		//增加附件模板
		for(int i=1;i<=8;i++){
			boolean has=false;
			for(Iterator<AttachmentVO> it=lines.iterator();it.hasNext();){
				AttachmentVO line=it.next();
				// Lines with oprStatus 3 are skipped, so a dropped template is created again as a
				// new line.
				if(line.getOprStatus()==3)continue;
				int type=NumberUtils.getInt(line.getDynamicValue("type"));
				if(type==i){
					has=true;
					break;
				}
			}
			if(has==false){
				AttachmentVO attachment=new AttachmentVO();
				// Each new template gets its own generated oid, the current user as creator, the
				// current time and this voucher as source.
				attachment.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				attachment.setOprStatus((short)1);
				attachment.setSource("本单据");
				attachment.setDynamicValue("type", i);
				attachment.setCreateTime(new Timestamp(System.currentTimeMillis()));
				attachment.setCreator(this.getUser());
				vo.addLine("attachments", attachment);
			}
		}
		// Sort key per line: untyped lines use 99, and typed ones use 10 plus the type, followed
		// by 0 when a file name is present and 1 when not. Example with numeric types: type 3 with
		// a file gives 13_0, type 3 without one gives 13_1, and types 1 to 8 all get two-digit
		// prefixes from 11 to 18.
		List list=new ArrayList<AttachmentVO>(vo.getAttachments());
		CollectionUtils.sort(list, "(null==getDynamicValue('type')?99:10+getDynamicValue('type'))+'_'+(null==fileName||fileName.isEmpty()?1:0)");
		//按上面的排序处理顺序
		int i=0;
		for(Iterator it=list.iterator();it.hasNext();){
			AttachmentVO line=(AttachmentVO)it.next();
			if(line.getOprStatus()==3)continue;
			// Live lines get consecutive indexes from 1 in sorted order. Dropped lines keep their
			// old index and use no number.
			i++;
			line.setIndex(i);//排序
			// For registrations (providerSource 1), the type-1 line is flagged upload.
			if(vo.getProviderSource()==1){
				short type=NumberUtils.getShort(line.getDynamicValue("type"));
				if(type==1){
					line.setUpload(true);
				}
			}
		}
		// Oids of the type-2 users behind the live registered contacts. Lines that these users
		// created stay visible.
		List<String> oids=CollectionUtils.fetchValues(this.getProvicerUser(vo), "oid");
		//如果不是制度要求的模板，又不是自己上传的，就隐藏起来
		for(Iterator it=list.iterator();it.hasNext();){
			AttachmentVO line=(AttachmentVO)it.next();
			if(line.getOprStatus()==3)continue;
			short type=NumberUtils.getShort(line.getDynamicValue("type"));
			// Template types 1 to 8 stay visible. Any other live line gets hidden=1 unless its
			// creator is one of those users.
			if((type>0&&type<9)||(null!=line.getCreator()&&oids.contains(line.getCreator().getOid()))) continue;
			line.setDynamicValue("hidden","1");
		}
	}

	/**
	 * Returns the record that a type-2 portal user edits, and null for any other user type. If one
	 * of the user's contacts sits on a directory record, the newest recommendation for that
	 * directory with status 1 or 2 is cloned as an update, or a new one is built from the
	 * directory; either way improve is set. Otherwise the user's own recommendation is found
	 * through linkManInfo and cloned, or a blank new record is made.
	 */
	public ProviderRecommendVO getProviderVO() throws BfpException {
		UserVO user=this.getUser();
		if(user.getType()!=2) return null;
		
		ProviderRecommendVO rvo=null;
		// The where on line.userOid drops unmatched rows of the left join, so only directories
		// with a contact for this user come back. Only the first one is used.
		String hql="select vo from ProviderDirectoryVO vo left join vo.iinkMan line where line.userOid=?";
		List rs=this.getBfpDao().findByHQL(hql, new Object[]{user.getOid()});
		ProviderDirectoryVO dvo=null==rs||rs.isEmpty()?null:(ProviderDirectoryVO)rs.get(0);
		if(null!=dvo){
			// status desc puts status 2 ahead of 1. Ties go to the latest update, then to the
			// latest creation.
			hql="select vo from ProviderRecommendVO vo where vo.status in(1,2) and vo.providerId=? order by vo.status desc,vo.lastUpdTime desc,vo.createTime desc";
			// Offset 0 and page size 1 fetch at most the top row of that ordering.
			rs=this.getBfpDao().findByHQLPage(hql, new Object[]{dvo.getOid()}, 0, 1);
			ProviderRecommendVO prvo=CollectionUtils.isNotEmpty(rs)?(ProviderRecommendVO)rs.get(0):null;
			if(null==prvo){
				// toProviderRecommend sets providerId and srcOid to the directory oid and copies
				// its lines. The fresh oid and oprStatus 1 make the result a new record.
				rvo=this.toProviderRecommend(dvo, new ProviderRecommendVO());
				rvo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				rvo.setOprStatus((short)1);
			}else{
				try {
					rvo=(ProviderRecommendVO)prvo.clone();
				} catch (CloneNotSupportedException e) {
					// A clone failure is reported as a BfpException that asks the user to contact
					// the administrator.
					throw new BfpException("获取供应商信息异常，请联系管理员");
				}
				rvo.setOprStatus((short)2);
			}
			rvo.setImprove(true);
		}else{
			// This query skips status 7 and orders by ascending status, so the lowest status wins,
			// then the latest update and creation.
			hql="select vo from ProviderRecommendVO vo left join vo.linkManInfo line where vo.status<>7 and line.userOid=? order by vo.status,vo.lastUpdTime desc,vo.createTime desc";
			rs=this.getBfpDao().findByHQLPage(hql, new Object[]{user.getOid()}, 0, 1);
			rvo=null==rs||rs.isEmpty()?null:(ProviderRecommendVO)rs.get(0);
			if(null==rvo){
				rvo=new ProviderRecommendVO();
				rvo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				rvo.setOprStatus((short)1);
				// createTime is cleared, and creator and handler are set from the current user.
				rvo.setCreateTime(null);
				rvo.setCreator(this.getUser());
				rvo.setHandler(this.getUser().getName());
			}else{
				try {
					rvo=(ProviderRecommendVO)rvo.clone();
				} catch (CloneNotSupportedException e) {
					throw new BfpException("获取供应商信息异常，请联系管理员");
				}
				// srcOid is taken from the clone's oid, and oprStatus 2 marks the record as an
				// update.
				rvo.setSrcOid(rvo.getOid());
				rvo.setOprStatus((short)2);
			}
		}
		// Every non-null result has its template lines topped up and its hiding applied before it
		// reaches the caller.
		this.addAttachments(rvo);
		return rvo;
	}
	
	public void loadIinkMan(ProviderRecommendVO prvo,ProviderDirectoryVO pdvo){
		// Brings directory contacts that have a userOid into the recommendation's linkManInfo.
		// Contacts without a userOid are ignored, and the method returns at once when the
		// directory has no contact collection.
		if(pdvo.getIinkMan()==null) return ;
		List<LinkManInfoVO> addLines=new ArrayList<LinkManInfoVO>();
		for(Iterator it=pdvo.getIinkMan().iterator();it.hasNext();){
			IinkManVO line=(IinkManVO)it.next();
			if(StringUtils.isNotEmpty(line.getUserOid())){
				LinkManInfoVO l=null;
				LinkManInfoVO byUsername=null;
				LinkManInfoVO byTelphone=null;
				//按值比较查找联系人，不用数据拼接查找表达式
				if(prvo.getLinkManInfo()!=null)
				for(Iterator li=prvo.getLinkManInfo().iterator();li.hasNext();){
					LinkManInfoVO c=(LinkManInfoVO)li.next();
					// Match order: a line with the same userOid first, then an unlinked line (null
					// userOid) with the same username, then one with the same phone.
					// String.valueOf turns a null directory value into the text "null". The
					// isNotEmpty checks below stop an empty username or phone from being used as a
					// match. Example: directory contact with userOid U1 and username u, against
					// line A (no userOid, username u) and line B (userOid U1), picks B.
					if(l==null&&line.getUserOid().equals(c.getUserOid())) l=c;
					if(byUsername==null&&c.getUserOid()==null&&String.valueOf(line.getUsername()).equals(c.getUsername())) byUsername=c;
					if(byTelphone==null&&c.getUserOid()==null&&String.valueOf(line.getTelphone()).equals(c.getTelphone())) byTelphone=c;
				}
				if(l==null&&StringUtils.isNotEmpty(line.getUsername())){
					l=byUsername;
				}
				if(l==null&&StringUtils.isNotEmpty(line.getTelphone())){
					l=byTelphone;
				}
				// A dropped directory contact (oprStatus 3) marks its match as dropped too and
				// adds nothing.
				if(line.getOprStatus()==3){
					if(l!=null) l.setOprStatus((short)3);
					continue;
				}
				if(l==null){
					l=new LinkManInfoVO();
					l.setOprStatus((short)1);
					l.setParent(prvo);
					// New lines are added only after the loop, so they are not matched by later
					// directory contacts.
					addLines.add(l);
				}
				l.setName(line.getName());
				l.setSex(line.getSex());
				l.setPosition(line.getPosition());
				l.setLinkTelphone(line.getLinkTelphone());
				l.setTelphone(line.getTelphone());
				l.setPostbox(line.getPostbox());
				l.setUsername(line.getUsername());
				l.setPassword(line.getPassword());
				l.setRegister(line.isRegister());
				l.setUserOid(line.getUserOid());
				// The status is set to 2 last, for matched lines and newly created ones alike.
				l.setOprStatus((short)2);
			}
		}
		if(CollectionUtils.isNotEmpty(addLines)){
			for(LinkManInfoVO line:addLines){
				prvo.addLine("linkManInfo", line);
			}
		}
	}

	/**
	 * Rejects the registration with the first empty field, checked in this order: scc, company
	 * name, contact name, phone, username, password.
	 */
	private void checkVO(ProviderRegisterVO vo) throws BfpException{
		if(StringUtils.isEmpty(vo.getScc())) throw new BfpException("统一社会信用代码不能为空，请核实！");
		if(StringUtils.isEmpty(vo.getCompanyName())) throw new BfpException("公司名称不能为空，请核实！");
		if(StringUtils.isEmpty(vo.getLinkMan())) throw new BfpException("授权联系人姓名不能为空，请核实！");
		if(StringUtils.isEmpty(vo.getPhone())) throw new BfpException("授权联系人手机不能为空，请核实！");
		if(StringUtils.isEmpty(vo.getUsername())) throw new BfpException("登录账号名不能为空，请核实！");
		if(StringUtils.isEmpty(vo.getPassword())) throw new BfpException("登录密码不能为空，请核实！");
	}
	
	/**
	 * Requires scc and name. Contact fields are required only on live lines with register set,
	 * since only those get a login in saveLine.
	 */
	private void checkVO(ProviderRecommendVO vo) throws BfpException{
		if(StringUtils.isEmpty(vo.getScc())) throw new BfpException("统一社会信用代码不能为空，请核实！");
		if(StringUtils.isEmpty(vo.getName())) throw new BfpException("公司名称不能为空，请核实！");
		if(vo.getLinkManInfo()!=null)
            for (Iterator it = vo.getLinkManInfo().iterator(); it.hasNext();) {
            	LinkManInfoVO line = (LinkManInfoVO) it.next();
            	if(line.getOprStatus()==3) continue;
            	if(line.isRegister()==false) continue;
            	if(StringUtils.isEmpty(line.getName())) throw new BfpException("授权联系人姓名不能为空，请核实！");
        		if(StringUtils.isEmpty(line.getTelphone())) throw new BfpException("授权联系人手机不能为空，请核实！");
        		if(StringUtils.isEmpty(line.getUsername())) throw new BfpException("登录账号名不能为空，请核实！");
        		if(StringUtils.isEmpty(line.getPassword())) throw new BfpException("登录密码不能为空，请核实！");
            }
	}
	
	private void checkRegister(String scc,String companyName) throws BfpException{
		// Four count queries, each ignoring status 7: scc then name on directory records, then scc
		// then name on recommendations. The first hit throws, so the message names the first clash
		// found. Values are compared exactly, without trimming.
		String hql="select count(*) from ProviderDirectoryVO where status<>7 and scc=?";
		List rs=this.getBfpDao().findByHQL(hql, new Object[]{scc});
		long count=NumberUtils.getLong(rs.get(0));
		if(count>0) throw new BfpException("统一社会信用代码为“"+scc+"”的供应商已存在，不能注册，请核实！");
		hql="select count(*) from ProviderDirectoryVO where status<>7 and name=?";
		rs=this.getBfpDao().findByHQL(hql, new Object[]{companyName});
		count=NumberUtils.getLong(rs.get(0));
		if(count>0) throw new BfpException("名称为“"+companyName+"”的供应商已存在，不能注册，请核实！");
		hql="select count(*) from ProviderRecommendVO where status<>7 and scc=?";
		rs=this.getBfpDao().findByHQL(hql, new Object[]{scc});
		count=NumberUtils.getLong(rs.get(0));
		if(count>0) throw new BfpException("统一社会信用代码为“"+scc+"”的供应商已注册，不能重复注册，请核实！");
		hql="select count(*) from ProviderRecommendVO where status<>7 and name=?";
		rs=this.getBfpDao().findByHQL(hql, new Object[]{companyName});
		count=NumberUtils.getLong(rs.get(0));
		if(count>0) throw new BfpException("名称为“"+companyName+"”的供应商已注册，不能重复注册，请核实！");
	}
	
	/**
	 * Creates or updates the type-2 login for a contact and returns the saved user. An existing
	 * user is taken by userOid. Failing that, a forbidden type-2 user is reused if its info equals
	 * providerId (or the scc when there is no providerId) and its code or mobile phone equals the
	 * username or phone. Both the username and the phone must then be free of every other user.
	 * Finally, every contact line of either kind that points at this user is flagged registered.
	 */
	public UserVO createUser(String username, String password, String phone,String name,String userOid,String providerId,String scc) throws BfpException {
		UserVO user=null==userOid?null:(UserVO)this.getBfpDao().findByPrimaryKey("UserVO", userOid);
		if(user==null){
			if(StringUtils.isNotEmpty(providerId)){//采购目录，相同供应商，已经forbid的
				// With providerId, a forbidden user qualifies when it is not a registered contact
				// on that directory record, or not a registered contact on a status 1 or 2
				// recommendation that has that providerId. The two subqueries are joined by or.
				String hql="from UserVO u where u.type=2 and u.forbid=1 and u.info=? and (u.code=? or u.mobilephone=? or u.code=? or u.mobilephone=?) and (0=(select count(*) from IinkManVO where u.oid=userOid and register=1 and parent.oid=?) or 0=(select count(*) from LinkManInfoVO where u.oid=userOid and parent.status in(1,2) and register=1 and parent.providerId=?))";
				List rs=this.getBfpDao().findByHQL(hql, new Object[]{providerId,username,username,phone,phone,providerId,providerId});
				if(CollectionUtils.isNotEmpty(rs)) user=(UserVO)rs.get(0);
			}else if(StringUtils.isNotEmpty(scc)){//相同统一社会信用代码，已经forbid的
				// With only scc, the user qualifies when no registered contact on a status 1 or 2
				// recommendation with no providerId and this scc points at it.
				String hql="from UserVO u where u.type=2 and u.forbid=1 and u.info=? and (u.code=? or u.mobilephone=? or u.code=? or u.mobilephone=?) and (0=(select count(*) from LinkManInfoVO where u.oid=userOid and parent.status in(1,2) and register=1 and parent.providerId is null and parent.scc=?))";
				List rs=this.getBfpDao().findByHQL(hql, new Object[]{scc, username,username,phone,phone,scc});
				if(CollectionUtils.isNotEmpty(rs)) user=(UserVO)rs.get(0);
			}
		}
		// The username is compared with both the code and the mobile phone of all users, leaving
		// out the reused one. A username equal to another user's mobile number is refused.
		String hql="select count(*) from UserVO user where (user.code=? or user.mobilephone=?)";
		List params=CollectionUtils.list(new Object[]{username,username});
		if(user!=null){
			hql+=" and user.oid<>?";
			params.add(user.getOid());
		}
		List rs=this.getBfpDao().findByHQL(hql, params.toArray());
		long count=NumberUtils.getLong(rs.get(0));
		if(count>0) throw new BfpException("登录账号“"+username+"”已经被占用，请重新输入！");
		
		// The phone gets the same two-field check, so it may not equal another user's login code
		// either.
		hql="select count(*) from UserVO user where (user.code=? or user.mobilephone=?)";
		params=CollectionUtils.list(new Object[]{phone, phone});
		if(user!=null){
			hql+=" and user.oid<>?";
			params.add(user.getOid());
		}
		rs=this.getBfpDao().findByHQL(hql, params.toArray());
		count=NumberUtils.getLong(rs.get(0));
		if(count>0) throw new BfpException("授权联系人手机“"+phone+"”已经被占用，请重新输入！");
		if(user==null){
			user=new UserVO();
			user.setOprStatus((short)1);
			user.setType((short)2);
			// Only a brand-new user is marked isCreate, which providerRegister reads to decide on
			// the notice.
			user.setAddInfo("isCreate", true);
		}else{
			user.setOprStatus((short)2);
		}
		user.setCode(username);
		// The display name falls back to the username when the name is empty.
		user.setName(StringUtils.isEmpty(name)?username:name);
		user.setMobilephone(phone);
		// The password goes through PasswordSecurityUtil.encrypt on every call, reused users
		// included.
		user.setPassword(PasswordSecurityUtil.encrypt(password));
		// info records providerId, or else scc. The reuse queries above and forbid both match on
		// this value.
		if(StringUtils.isNotEmpty(providerId)){
			user.setInfo(providerId);
		}else if(StringUtils.isNotEmpty(scc)){
			user.setInfo(scc);
		}
		// Saving with forbid=false revives a reused forbidden user.
		user.setForbid(false);
		UserDomain domain=(UserDomain)this.getDomain("User");
		user=(UserVO)domain.save(user);
		// Validation runs only while an activity is in process.
		if(null!=this.getActivity()&&this.getActivity().isInProcess()){
			domain.validate(user);
		}
		// Bulk HQL flags every contact line of both kinds for this user as registered, including
		// lines on other records.
		hql="update IinkManVO set register=1 where userOid=?";
		this.getBfpDao().executeByHQL(hql, new Object[]{user.getOid()});
		hql="update LinkManInfoVO set register=1 where userOid=?";
		this.getBfpDao().executeByHQL(hql, new Object[]{user.getOid()});
		return user;
	}
	
	private List<UserVO> getProvicerUser(ProviderRecommendVO vo) throws BfpException{
		// Collects the type-2 users behind live, registered contacts that have a userOid, with one
		// query per line. A userOid with no type-2 user adds nothing.
		List<UserVO> list=new ArrayList<UserVO>();
		if(vo.getLinkManInfo()!=null)
            for (Iterator it = vo.getLinkManInfo().iterator(); it.hasNext();) {
                LinkManInfoVO line = (LinkManInfoVO) it.next();
                if(line.getOprStatus()==3) continue;
                if(line.isRegister()==false) continue;
                if(StringUtils.isNotEmpty(line.getUserOid())){
                	List rs=this.getBfpDao().findByHQL("from UserVO where oid=? and type=?", new Object[]{line.getUserOid(),(short)2});
                	list.addAll(rs);
                }
            }
		return list;
	}
	
	@Override
	public void saveLine(IHdVO hdVO) throws BfpException {
		// Runs before the parent stores the lines. A contact with a userOid that is dropped or no
		// longer registered has its user forbidden, unless hasUser finds another use for it. Each
		// live registered contact then gets its user created or updated, and the user's oid is
		// written back onto the line before super.saveLine stores it.
		ProviderRecommendVO vo=(ProviderRecommendVO)hdVO;
        if(vo.getLinkManInfo()!=null)
            for (Iterator it = vo.getLinkManInfo().iterator(); it.hasNext();) {
                LinkManInfoVO line = (LinkManInfoVO) it.next();
                if(StringUtils.isNotEmpty(line.getUserOid())&&(line.getOprStatus()==3||line.isRegister()==false)){
                	List rs=this.getBfpDao().findByHQL("from UserVO where oid=? and type=?", new Object[]{line.getUserOid(),(short)2});
                	if(CollectionUtils.isNotEmpty(rs)) this.forbid((UserVO)rs.get(0),vo);
                }
                if(line.getOprStatus()==3) continue;
                if(line.isRegister()==false) continue;
                // This record's own oid is passed as providerId, so the reuse lookup and the
                // user's info use it. A taken username or phone throws before any line is saved.
                UserVO user=this.createUser(line.getUsername(), line.getPassword(), line.getTelphone(), line.getName(), line.getUserOid(),vo.getOid(),vo.getScc());
                line.setUserOid(user.getOid());
            }
        super.saveLine(hdVO);
	}
	
	private void forbid(UserVO user,ProviderRecommendVO vo) throws BfpException{
		// Does nothing when the user is null or hasUser finds it still in use. Otherwise the user
		// is forbidden through UserDomain, its info is set to providerId or else scc so createUser
		// can find it again, and every contact line pointing to it loses its register flag.
		if(null!=user&&this.hasUser(user, vo)==false){
            UserDomain domain=(UserDomain)this.getDomain("User");
            domain.forbid(user);
            if(StringUtils.isNotEmpty(vo.getProviderId())){
            	user.setInfo(vo.getProviderId());
            	// info is written by a direct HQL update as well as on the object.
            	this.getBfpDao().executeByHQL("update UserVO set info=? where oid=?", new Object[]{user.getInfo(),user.getOid()});
            }else if(StringUtils.isNotEmpty(vo.getScc())){
            	user.setInfo(vo.getScc());
            	this.getBfpDao().executeByHQL("update UserVO set info=? where oid=?", new Object[]{user.getInfo(),user.getOid()});
            }
            //把该用户的联系人行标记为未注册
            String hql="update IinkManVO set register=0 where userOid=?";
    		this.getBfpDao().executeByHQL(hql, new Object[]{user.getOid()});
    		hql="update LinkManInfoVO set register=0 where userOid=?";
    		this.getBfpDao().executeByHQL(hql, new Object[]{user.getOid()});
        }
	}
	
	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		super.beforeRemove(valueObject);
		if(Boolean.TRUE.equals(valueObject.getAddInfo("isProvider"))) return ;
	}
	
	@Override
	protected void afterRemove(IBfpValueObject valueObject) throws BfpException {
		// After the parent removes the record, each user behind its live registered contacts is
		// forbidden unless it is still used elsewhere. hasUser leaves out this record by oid, so
		// its own lines do not keep the user active.
		super.afterRemove(valueObject);
		ProviderRecommendVO vo=(ProviderRecommendVO)valueObject;
        List<UserVO> users=this.getProvicerUser(vo);
        for(int i=0;users!=null&&i<users.size();i++){
        	UserVO user=users.get(i);
        	this.forbid(user, vo);
        }
	}
	
	private boolean hasUser(UserVO user,ProviderRecommendVO vo) throws BfpException{
		// Returns true if any registered directory contact uses the user, on any directory record.
		// Otherwise it also returns true if a registered contact on a status 1 or 2 recommendation
		// other than vo uses it. It returns false only when both counts are zero.
		List rs=this.getBfpDao().findByHQL("select count(*) from IinkManVO where userOid=? and register=1", new Object[]{user.getOid()});
    	long count=NumberUtils.getLong(rs.get(0));
    	if(count==0){//在其他有效供应商档案中没有出现
    		rs=this.getBfpDao().findByHQL("select count(*) from LinkManInfoVO where userOid=? and parent.oid<>? and parent.status in(1,2) and register=1", new Object[]{user.getOid(),vo.getOid()});
        	count=NumberUtils.getLong(rs.get(0));
        	if(count==0) return false;
    	}
    	return true;
	}

	@Override
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		// Fills the short name from the name before the parent's property checks run.
		ProviderRecommendVO vo=(ProviderRecommendVO)valueObject;
		if(StringUtils.isEmpty(vo.getShortened())){
			vo.setShortened(vo.getName());
		}
		super.checkProperty(valueObject);
	}
	
	private void checkRepeat(ProviderRecommendVO vo) throws BfpException{
		// Throws when scc or name clashes with another record; an empty scc or name skips its
		// checks. Saved registrations (oprStatus not 1, providerSource 1) compare trimmed values
		// with recommendations in status 2 or 3 and with directory records of any status, leaving
		// out this record and its own directory entry. All other records are compared only with
		// recommendations, excluding this one; for registrations those are limited to status 1.
		List rs;
		long count;
		String hql;
		List params;
		if(vo.getOprStatus()!=1&&vo.getProviderSource()==1){
			if(StringUtils.isNotEmpty(vo.getScc())){
				hql="select count(*) from ProviderRecommendVO where scc=? and status in(2,3) ";
				params=CollectionUtils.list(new Object[]{vo.getScc().trim()});
				if(StringUtils.isNotEmpty(vo.getOid())){
					// This record's own row is left out so it does not clash with itself.
					hql+=" and oid<>?";
					params.add(vo.getOid());
				}
				// Recommendations tied to the same providerId are not counted, so a resubmission
				// for the same directory record passes.
				if(StringUtils.isNotEmpty(vo.getProviderId())){
					hql+=" and providerId<>?";
					params.add(vo.getProviderId());
				}
				rs=this.getBfpDao().findByHQL(hql, params.toArray());
				count=NumberUtils.getLong(rs.get(0));
				if(count>0){
					if(vo.getProviderSource()==1)
						throw new BfpException("统一社会信用代码为“"+vo.getScc().trim()+"”的供应商已注册，不能重复注册，请核实！");
					else
						throw new BfpException("统一社会信用代码为“"+vo.getScc().trim()+"”的供应商已入库，不能重复入库，请核实！");
				}
				
				// Directory records match on scc at any status. Both this record's oid and its
				// providerId are excluded.
				hql="select count(*) from ProviderDirectoryVO where scc=? ";
				params=CollectionUtils.list(new Object[]{vo.getScc().trim()});
				if(StringUtils.isNotEmpty(vo.getOid())){
					hql+=" and oid<>?";
					params.add(vo.getOid());
				}
				if(StringUtils.isNotEmpty(vo.getProviderId())){
					hql+=" and oid<>?";
					params.add(vo.getProviderId());
				}
				rs=this.getBfpDao().findByHQL(hql, params.toArray());
				count=NumberUtils.getLong(rs.get(0));
				if(count>0){
					throw new BfpException("统一社会信用代码为“"+vo.getScc().trim()+"”的供应商已存在，不能重复入库，请核实！");
				}
			}
			if(StringUtils.isNotEmpty(vo.getName())){
				// The name checks mirror the scc checks, against recommendations in status 2 or 3
				// and then against directory records.
				hql="select count(*) from ProviderRecommendVO where name=? and status in(2,3)";
				params=CollectionUtils.list(new Object[]{vo.getName().trim()});
				if(StringUtils.isNotEmpty(vo.getOid())){
					hql+=" and oid<>?";
					params.add(vo.getOid());
				}
				if(StringUtils.isNotEmpty(vo.getProviderId())){
					hql+=" and providerId<>?";
					params.add(vo.getProviderId());
				}
				rs=this.getBfpDao().findByHQL(hql, params.toArray());
				count=NumberUtils.getLong(rs.get(0));
				if(count>0){
					if(vo.getProviderSource()==1)
						throw new BfpException("名称为“"+vo.getName().trim()+"”的供应商已注册，不能重复注册，请核实！");
					else
						throw new BfpException("名称为“"+vo.getName().trim()+"”的供应商已入库，不能重复入库，请核实！");
				}
				
				hql="select count(*) from ProviderDirectoryVO where name=?";
				params=CollectionUtils.list(new Object[]{vo.getName().trim()});
				if(StringUtils.isNotEmpty(vo.getOid())){
					hql+=" and oid<>?";
					params.add(vo.getOid());
				}
				if(StringUtils.isNotEmpty(vo.getProviderId())){
					hql+=" and oid<>?";
					params.add(vo.getProviderId());
				}
				rs=this.getBfpDao().findByHQL(hql, params.toArray());
				count=NumberUtils.getLong(rs.get(0));
				if(count>0){
					throw new BfpException("名称为“"+vo.getName().trim()+"”的供应商已存在，不能重复入库，请核实！");
				}
			}
		}else{
			if(StringUtils.isNotEmpty(vo.getScc())){
				// In this branch scc is compared as given, while the name below is trimmed.
				// Example: a new registration with scc S fails if another recommendation with scc
				// S is in status 1; one in status 2 is not counted here.
				hql="select count(*) from ProviderRecommendVO where scc=? ";
				if(vo.getProviderSource()==1)
					hql+=" and status=1 ";
				params=CollectionUtils.list(new Object[]{vo.getScc()});
				if(StringUtils.isNotEmpty(vo.getOid())){
					hql+=" and oid<>?";
					params.add(vo.getOid());
				}
				rs=this.getBfpDao().findByHQL(hql, params.toArray());
				count=NumberUtils.getLong(rs.get(0));
				if(count>0){
					if(vo.getProviderSource()==1)
						throw new BfpException("统一社会信用代码为“"+vo.getScc()+"”的供应商已注册，不能重复注册，请核实！");
					else
						throw new BfpException("统一社会信用代码为“"+vo.getScc()+"”的供应商已入库，不能重复入库，请核实！");
				}
			}
			if(StringUtils.isNotEmpty(vo.getName())){
				hql="select count(*) from ProviderRecommendVO where name=?";
				if(vo.getProviderSource()==1)
					hql+=" and status=1 ";
				params=CollectionUtils.list(new Object[]{vo.getName().trim()});
				if(StringUtils.isNotEmpty(vo.getOid())){
					hql+=" and oid<>?";
					params.add(vo.getOid());
				}
				rs=this.getBfpDao().findByHQL(hql, params.toArray());
				count=NumberUtils.getLong(rs.get(0));
				if(count>0){
					if(vo.getProviderSource()==1)
						throw new BfpException("名称为“"+vo.getName().trim()+"”的供应商已注册，不能重复注册，请核实！");
					else
						throw new BfpException("名称为“"+vo.getName().trim()+"”的供应商已入库，不能重复入库，请核实！");
				}
			}
		}
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		ProviderRecommendVO vo=(ProviderRecommendVO)valueObject;
		this.checkRepeat(vo);
		if(Boolean.TRUE.equals(vo.getAddInfo("from_pc"))){
			vo.setGestor(getUser().getStaff());
		}else{
			if(vo.getVoucherDate()==null) vo.setVoucherDate(new Date(System.currentTimeMillis()));
			if(vo.getHandler()==null) vo.setHandler(getUser().getName());
			vo.setGestor(null);
			this.checkProperty(vo);
			this.checkClass(vo);
			this.beforeSave(vo);
			if(null==vo.getProviderClass()||null==vo.getSuppliersLevel()){
				if(StringUtils.isNotEmpty(vo.getProviderId())){
					ProviderDirectoryVO pdvo=(ProviderDirectoryVO)this.getBfpDao().findByPrimaryKey("ProviderDirectoryVO", vo.getProviderId());
					// The loaded directory record is evicted from the DAO session before its
					// values are copied. Both values are copied even when only one was missing.
					this.getBfpDao().evict(pdvo);
					vo.setProviderClass(pdvo.getProviderClass());
					vo.setSuppliersLevel(pdvo.getSuppliersLevel());
				}
			}
		}
		return super.tempSave(vo);
	}

	@Override
	public void afterTempSave(IBfpValueObject valueObject) throws BfpException {
		// Once saved, other status 1 recommendations with the same providerId are removed, so this
		// record is the only one left in status 1 for that directory entry.
		super.afterTempSave(valueObject);
		ProviderRecommendVO vo=(ProviderRecommendVO)valueObject;
		if(StringUtils.isNotEmpty(vo.getProviderId())){
			String hql="from ProviderRecommendVO where status=1 and oid<>? and providerId=?";
			List rs=this.getBfpDao().findByHQL(hql, new Object[]{vo.getOid(),vo.getProviderId()});
			if(CollectionUtils.isNotEmpty(rs)){
				this.remove(rs);
			}
		}
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		ProviderRecommendVO vo=(ProviderRecommendVO)voucherVO;
        this.checkVO(vo);
        this.checkRepeat(vo);
        if(vo.getAttachments()!=null){
            List list=new ArrayList<AttachmentVO>(vo.getAttachments());
            CollectionUtils.sort(list, "(null==getDynamicValue('type')?99:10+getDynamicValue('type'))+'_'+(null==fileName||fileName.isEmpty()?1:0)");
            //按上面的排序处理顺序
            int i=0;
            for(Iterator it=list.iterator();it.hasNext();){
                AttachmentVO line=(AttachmentVO)it.next();
                if(line.getOprStatus()==3)continue;
                i++;
                line.setIndex(i);//排序
                if(vo.getProviderSource()==1){
                	short type=NumberUtils.getShort(line.getDynamicValue("type"));
                    if(type==1){
                    	line.setUpload(true);
                    }
                }
            }
        }
        if(StringUtils.isEmpty(vo.getCode())) vo.setCode(vo.getVoucherID());
        // Example: with scc S and an empty revenueWord and shopcard, both become S.
        if(StringUtils.isEmpty(vo.getRevenueWord())) vo.setRevenueWord(vo.getScc());
        if(StringUtils.isEmpty(vo.getShopcard())) vo.setShopcard(vo.getScc());
        if(null!=vo&&StringUtils.isEmpty(vo.getShortened())){
			vo.setShortened(vo.getName());
		}
		vo.setImprove(true);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		ProviderRecommendVO vo=(ProviderRecommendVO)valueObject;
		vo.setGestor(getUser().getStaff());
		vo.setCreator(getUser());
		if(vo.getProviderClass()==null) throw new BfpException("供应商分类不能为空！");
		if(vo.getSuppliersLevel()==null) throw new BfpException("供应商级别不能为空！");
		if(null!=vo&&StringUtils.isEmpty(vo.getShortened())){
			vo.setShortened(vo.getName());
		}
		return super.save(vo);
	}
	
	@Override
    protected void afterSave(IBfpValueObject valueObject) throws BfpException {
        super.afterSave(valueObject);
    }

	/**
	 * Returns the current company's recommendations whose class struId starts with provider.
	 * Example: 01 matches 01 and 0105. A % or _ inside provider also acts as a LIKE wildcard.
	 */
	public Collection findProviderByPClassify(String provider) throws BfpException {
		StringBuffer hql = new StringBuffer();
		hql.append("from ProviderRecommendVO pr where pr.providerClass.struId like ? and pr.company=?");
		Collection resultList = this.getBfpDao().findByHQL(hql.toString(),new Object[]{provider+"%",this.getCompany()});
		return resultList;
	}

	public List findProviderByProperty(String property,String sign) throws BfpException {
		// Returns an empty list when either argument is null or empty. sign picks the field
		// compared for equality with property, always among status 3 records. The shortened option
		// searches directory records instead of recommendations.
		List list = new ArrayList();
		if(property==null || "".equals(property) || sign==null || "".equals(sign)){
			return list;
		}
		String hql = "";
		if("code".equals(sign)){
			hql = "from ProviderRecommendVO p where p.status=3 and  p.code=? ";
		}else if("name".equals(sign)){
			hql = "from ProviderRecommendVO p where p.status=3 and  p.name=? ";
		}else if("revenueWord".equals(sign)){
			hql = "from ProviderRecommendVO p where p.status=3 and  p.revenueWord=? ";
		}else if("shopcard".equals(sign)){
			hql = "from ProviderRecommendVO p where p.status=3 and  p.shopcard=?  ";
		}else if("shortened".equals(sign)){
			hql = "from ProviderDirectoryVO p where p.status=3 and  p.shortened=?";
		}
		
		list = this.getBfpDao().findByHQL(hql,new Object[]{property});
		return list;
	}

	public void insertProviderDirectory(ProviderRecommendVO prvo) throws BfpException {
		// Creates or updates the directory record for prvo and links it back. The target is found
		// by providerId, or else by a directory record whose srcOid is prvo's oid. A found record
		// is evicted and cloned into an update with oprStatus 2; otherwise a new one is made.
		ProviderDirectoryVO pdvo=null;
		if(StringUtils.isNotEmpty(prvo.getProviderId())){
			List rs=this.getBfpDao().findByHQL("from ProviderDirectoryVO where oid=?", new Object[]{prvo.getProviderId()});
			pdvo=null==rs||rs.isEmpty()?null:(ProviderDirectoryVO)rs.get(0);
		}else{
			List rs=this.getBfpDao().findByHQL("from ProviderDirectoryVO where srcOid=?", new Object[]{prvo.getOid()});
			pdvo=null==rs||rs.isEmpty()?null:(ProviderDirectoryVO)rs.get(0);
		}
		if(null!=pdvo){
			this.getBfpDao().evict(pdvo);
			try {
				pdvo=(ProviderDirectoryVO)pdvo.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			pdvo.setOprStatus((short)2);
		}else{
			pdvo=new ProviderDirectoryVO();
			pdvo.setOprStatus((short)1);
		}
		this.toProviderDirectory(prvo, pdvo);
		// from_oid, and for registrations from_user, travel as add-info to the directory save.
		pdvo.setAddInfo("from_oid",prvo.getOid());
		if(1 == prvo.getProviderSource()){
			pdvo.setAddInfo("from_user",prvo.getCreator());
		}
		//把附件的创建人和创建日期先记录在map里面，等save以后恢复过来
		Map map= new HashMap();
		Map tmap= new HashMap();
		if(pdvo.getAttachments()!=null)
	    for (Iterator it=pdvo.getAttachments().iterator();it.hasNext();) {
	    	AttachmentVO line=(AttachmentVO)it.next();
	    	if(line.getOprStatus()==3)continue;
	    	if(null!=line.getCreator()){
	    		map.put(line, line.getCreator());
	    		tmap.put(line, line.getCreateTime());
	    	}
	    }
		this.getProviderDirectoryDomain().save(pdvo);
		if(pdvo.getAttachments()!=null)
	    for (Iterator it=pdvo.getAttachments().iterator();it.hasNext();) {
	    	AttachmentVO line=(AttachmentVO)it.next();
	    	if(line.getOprStatus()==3)continue;
	    	UserVO u=(UserVO)map.get(line);
	    	if(null!=u){
	    		line.setCreator(u);
	    	}
	    	Timestamp t=(Timestamp)tmap.get(line);
	    	if(null!=t){
	    		line.setCreateTime(t);
	    	}
	    }
		// Directory validation runs only while an activity is in process.
		if(null!=this.getActivity()&&this.getActivity().isInProcess()){
			this.getProviderDirectoryDomain().validate(pdvo);
		}
		// providerId is written both by HQL and on the object, so the stored row and the caller's
		// instance agree.
		this.getBfpDao().executeByHQL("update ProviderRecommendVO set providerId=? where oid=?", new Object[]{pdvo.getOid(),prvo.getOid()});
		prvo.setProviderId(pdvo.getOid());
	}

	public ProviderDirectoryVO toProviderDirectory(ProviderRecommendVO prvo,ProviderDirectoryVO pdvo) throws BfpException {
		// Copies the recommendation's header fields onto pdvo and sets srcOid to the
		// recommendation oid. Class and level are overwritten only when present, so an existing
		// directory keeps its own values when the recommendation has none. Each child collection
		// is rebuilt through setProductlistvos only when the recommendation's collection is
		// non-null.
		pdvo.setCompany(prvo.getCompany());
		pdvo.setCode(prvo.getCode());
		pdvo.setName(prvo.getName());
		if(prvo.getSuppliersLevel()!=null) pdvo.setSuppliersLevel(prvo.getSuppliersLevel());
		if(prvo.getProviderClass()!=null){
			pdvo.setProviderClass(prvo.getProviderClass());
		}
		pdvo.setShortened(prvo.getShortened());
		pdvo.setCertifiedProvider(prvo.isCertifiedProvider());
		pdvo.setCompanyFax(prvo.getCompanyFax());
		pdvo.setCompanyTelphone(prvo.getCompanyTelphone());
		pdvo.setLinkman(prvo.getLinkman());
		pdvo.setLinkmanTelphone(prvo.getLinkmanTelphone());
		pdvo.setLinkmanPost(prvo.getLinkmanPost());
		pdvo.setCommunAddress(prvo.getCommunAddress());
		pdvo.setOtherLinkman(prvo.getOtherLinkman());
		pdvo.setPostWord(prvo.getPostWord());
		pdvo.setEmployeCount(prvo.getEmployeCount());
		pdvo.setContractCount(prvo.getContractCount());
		pdvo.setAdminCount(prvo.getAdminCount());
		pdvo.setBoffinCount(prvo.getBoffinCount());
		pdvo.setCorporateMan(prvo.getCorporateMan());
		pdvo.setLoginAddress(prvo.getLoginAddress());
		pdvo.setLoginDate(prvo.getLoginDate());
		pdvo.setLoginPrincipal(prvo.getLoginPrincipal());
		pdvo.setRevenueWord(prvo.getRevenueWord());
		pdvo.setShopcard(prvo.getShopcard());
		pdvo.setSupplyPint(prvo.getSupplyPint());
		pdvo.setBankAccount(prvo.getBankAccount());
		pdvo.setPaymentBank(prvo.getPaymentBank());
		pdvo.setBankName(prvo.getBankName());
		pdvo.setBusinessArea(prvo.getBusinessArea());
		pdvo.setScc(prvo.getScc());
		pdvo.setCompanyNature(prvo.getCompanyNature());
		pdvo.setTaxsType(prvo.getTaxsType());
		pdvo.setWebsite(prvo.getWebsite());
		pdvo.setReferrer(prvo.getReferrer());
		pdvo.setReferrerDept(prvo.getReferrerDept());
		pdvo.setRemark(prvo.getRemark());
		pdvo.setSupplierQualificationStr(prvo.getSupplierQualificationStr());
		pdvo.setSrcOid(prvo.getOid());
		// mClass is looked up from pdvo's own class code, and only when it is not yet set.
		if(pdvo.getMClass()==null){
			pdvo.setMClass(this.getMClass(pdvo.getMClassCode()));
		}
		if(prvo.getProductListInfo()!=null){
			pdvo=this.setProductlistvos(prvo, pdvo,1);
		}
		if(prvo.getAptitudInfo()!=null){
			pdvo=this.setProductlistvos(prvo, pdvo,2);
		}
		if(prvo.getLinkManInfo()!=null){
			pdvo=this.setProductlistvos(prvo, pdvo,3);
		}
		if(prvo.getAttachments()!=null){
			pdvo=this.setProductlistvos(prvo, pdvo,4);
		}
		return pdvo;
	}
	
	public ProviderRecommendVO toProviderRecommend(ProviderDirectoryVO prvo,ProviderRecommendVO pdvo) throws BfpException {
		// Here prvo is a ProviderDirectoryVO and pdvo is the ProviderRecommendVO being filled.
		// Class, level and status are copied unconditionally. srcOid and providerId both take the
		// directory oid, which ties the result to that directory record.
		pdvo.setCompany(prvo.getCompany());
		pdvo.setCode(prvo.getCode());
		pdvo.setName(prvo.getName());
		pdvo.setSuppliersLevel(prvo.getSuppliersLevel());
		pdvo.setProviderClass(prvo.getProviderClass());
		pdvo.setShortened(prvo.getShortened());
		pdvo.setCertifiedProvider(prvo.isCertifiedProvider());
		pdvo.setCompanyFax(prvo.getCompanyFax());
		pdvo.setCompanyTelphone(prvo.getCompanyTelphone());
		pdvo.setLinkman(prvo.getLinkman());
		pdvo.setLinkmanTelphone(prvo.getLinkmanTelphone());
		pdvo.setLinkmanPost(prvo.getLinkmanPost());
		pdvo.setCommunAddress(prvo.getCommunAddress());
		pdvo.setOtherLinkman(prvo.getOtherLinkman());
		pdvo.setPostWord(prvo.getPostWord());
		pdvo.setEmployeCount(prvo.getEmployeCount());
		pdvo.setContractCount(prvo.getContractCount());
		pdvo.setAdminCount(prvo.getAdminCount());
		pdvo.setBoffinCount(prvo.getBoffinCount());
		pdvo.setCorporateMan(prvo.getCorporateMan());
		pdvo.setLoginAddress(prvo.getLoginAddress());
		pdvo.setLoginDate(prvo.getLoginDate());
		pdvo.setLoginPrincipal(prvo.getLoginPrincipal());
		pdvo.setRevenueWord(prvo.getRevenueWord());
		pdvo.setShopcard(prvo.getShopcard());
		pdvo.setSupplyPint(prvo.getSupplyPint());
		pdvo.setBankAccount(prvo.getBankAccount());
		pdvo.setPaymentBank(prvo.getPaymentBank());
		pdvo.setBankName(prvo.getBankName());
		pdvo.setBusinessArea(prvo.getBusinessArea());
		pdvo.setScc(prvo.getScc());
		pdvo.setCompanyNature(prvo.getCompanyNature());
		pdvo.setTaxsType(prvo.getTaxsType());
		pdvo.setWebsite(prvo.getWebsite());
		pdvo.setReferrer(prvo.getReferrer());
		pdvo.setReferrerDept(prvo.getReferrerDept());
		pdvo.setRemark(prvo.getRemark());
		pdvo.setSupplierQualificationStr(prvo.getSupplierQualificationStr());
		pdvo.setSrcOid(prvo.getOid());
		pdvo.setProviderId(prvo.getOid());
		pdvo.setStatus(prvo.getStatus());
		if(pdvo.getMClass()==null){
			pdvo.setMClass(this.getMClass(pdvo.getMClassCode()));
		}
		if(prvo.getProductList()!=null){
			pdvo=this.setProductlistvos(prvo, pdvo,1);
		}
		if(prvo.getAptitud()!=null){
			pdvo=this.setProductlistvos(prvo, pdvo,2);
		}
		if(prvo.getIinkMan()!=null){
			pdvo=this.setProductlistvos(prvo, pdvo,3);
		}
		if(prvo.getAttachments()!=null){
			pdvo=this.setProductlistvos(prvo, pdvo,4);
		}
		return pdvo;
	}
	
	public ProviderRecommendVO copyto(ProviderRecommendVO from,ProviderRecommendVO to) throws BfpException {
		// Copies part of the header from one recommendation to another and replaces the target's
		// contacts. New lines are removed, other lines are marked 3, and each live contact of from
		// is added as a new line that keeps username, password, register and userOid. When from
		// has no contact collection, the target's contacts are left untouched.
		to.setName(from.getName());
		to.setScc(from.getScc());
		to.setCorporateMan(from.getCorporateMan());
		to.setLoginDate(from.getLoginDate());
		to.setLoginAddress(from.getLoginAddress());
		to.setLoginPrincipal(from.getLoginPrincipal());
		to.setCompanyNature(from.getCompanyNature());
		to.setTaxsType(from.getTaxsType());
		to.setCommunAddress(from.getCommunAddress());
		to.setCompanyTelphone(from.getCompanyTelphone());
		to.setWebsite(from.getWebsite());
		to.setBankName(from.getBankName());
		to.setBankAccount(from.getBankAccount());
		to.setPaymentBank(from.getPaymentBank());
		to.setBusinessArea(from.getBusinessArea());
		to.setRemark(from.getRemark());
		to.setSupplierQualificationStr(from.getSupplierQualificationStr());
		if(from.getLinkManInfo()!=null){
			if(to.getLinkManInfo()!=null)
	        for (Iterator it = to.getLinkManInfo().iterator(); it.hasNext();) {
	        	DetailValueObject line = (DetailValueObject) it.next();
	        	if(line.getOprStatus()==1){
	                it.remove();
	            }else{
	                line.setOprStatus((short)3);
	            }
	        }
			for(Iterator it=from.getLinkManInfo().iterator();it.hasNext();){
				LinkManInfoVO lmvo=(LinkManInfoVO)it.next();
				if(lmvo.getOprStatus()==3) continue;
				LinkManInfoVO imvo=new LinkManInfoVO();
				imvo.setParent(to);
				imvo.setOprStatus((short)1);
				imvo.setName(lmvo.getName());
				imvo.setLinkTelphone(lmvo.getLinkTelphone());
				imvo.setTelphone(lmvo.getTelphone());
				imvo.setPostbox(lmvo.getPostbox());
				imvo.setPosition(lmvo.getPosition());
				imvo.setSex(lmvo.getSex());
				imvo.setUsername(lmvo.getUsername());
				imvo.setPassword(lmvo.getPassword());
				imvo.setRegister(lmvo.isRegister());
				imvo.setUserOid(lmvo.getUserOid());
				to.addLine("linkManInfo", imvo);
			}
		}
		return to;
	}
	
	/**
	 * 把ProviderRecommendVO的productListInfo、aptitudInfo、linkManInfo、附件加到ProviderDirectoryVO上
	 * flag=1：产品设置,flag=2：供应商资质,flag=3：联系人信息,flag=4：附件
	 * */
	public ProviderDirectoryVO setProductlistvos(ProviderRecommendVO prvo,ProviderDirectoryVO pdvo,int flag) throws BfpException {
		// Products (flag 1) and qualifications (flag 2) are replaced wholesale. Existing lines
		// that are still new are taken out of the collection, older ones are marked 3, and every
		// source line is added as a new line.
		if(flag==1){
			if(pdvo.getProductList()!=null)
	        for (Iterator it=pdvo.getProductList().iterator();it.hasNext();) {
	            DetailValueObject line = (DetailValueObject)it.next();
	            if(line.getOprStatus()==1){
	                it.remove();
	            }else{
	                line.setOprStatus((short)3);
	            }
	        }
			// With an empty source list nothing is added, and control falls through to the final
			// return with the old lines already removed or marked 3.
			if(prvo.getProductListInfo().size()!=0){
				Collection<ProductListInfoVO> colinfo=prvo.getProductListInfo();
				Iterator iters=colinfo.iterator();
				while(iters.hasNext()){
					ProductListVO plvo= new ProductListVO();
					ProductListInfoVO plivo=(ProductListInfoVO) iters.next();
					if(plivo!=null){
						plvo.setParent(pdvo);
						plvo.setOprStatus((short)1);
						plvo.setProductClass(plivo.getProductClass()==null?null:plivo.getProductClass());
						plvo.setProduceName(plivo.getProduceName()==null?null:plivo.getProduceName());
						plvo.setUnits(plivo.getUnits()==null?null:plivo.getUnits());
						plvo.setPriceDate(plivo.getPriceDate()==null?null:plivo.getPriceDate());
					}
					pdvo.addLine("productList", plvo);
				}
				return pdvo;
			}
		}else if(flag==2){
			if(pdvo.getAptitud()!=null)
	        for (Iterator it=pdvo.getAptitud().iterator();it.hasNext();) {
	            DetailValueObject line = (DetailValueObject)it.next();
	            if(line.getOprStatus()==1){
	                it.remove();
	            }else{
	                line.setOprStatus((short)3);
	            }
	        }
			if(prvo.getAptitudInfo().size()!=0){
				Collection colinfo=prvo.getAptitudInfo();
				Iterator iters=colinfo.iterator();
				while(iters.hasNext()){
					AptitudVO avo= new AptitudVO();
					AptitudInfoVO aivo=(AptitudInfoVO) iters.next();
					if(aivo!=null){
						avo.setParent(pdvo);
						avo.setOprStatus((short)1);
						avo.setAptitudClass(aivo.getAptitudClass()==null?null:aivo.getAptitudClass());
						avo.setAptitudName(aivo.getAptitudName()==null?null:aivo.getAptitudName());
					}
					pdvo.addLine("aptitud", avo);
				}
				return pdvo;
			}
		}else if(flag==3){
			// Contacts (flag 3) are merged by name instead of being replaced. A snapshot of the
			// existing lines is taken first so that leftovers can be dropped after the loop.
			List lines=new ArrayList();
			if(pdvo.getIinkMan()!=null){
				lines.addAll(pdvo.getIinkMan());
			}
			if(prvo.getLinkManInfo()!=null){
				for(Iterator iters=prvo.getLinkManInfo().iterator();iters.hasNext();){
					LinkManInfoVO lmvo=(LinkManInfoVO)iters.next();
					if(lmvo.getOprStatus()==3) continue;
					IinkManVO imvo=null;
					//按姓名比较查找已有联系人，不用数据拼接查找表达式
					if(pdvo.getOprStatus()!=1)
					for(Iterator li=lines.iterator();li.hasNext()&&imvo==null;){
						IinkManVO c=(IinkManVO)li.next();
						// Example: an existing contact named A with oid X and an incoming contact
						// named A give a fresh line that keeps oid X with status 2. A null
						// incoming name becomes the text "null".
						if(String.valueOf(lmvo.getName()).equals(c.getName())) imvo=c;
					}
					if(imvo==null){
						imvo=new IinkManVO();
						imvo.setOprStatus((short)1);
					}else{
						// The matched line is replaced by a fresh object, so only the fields set
						// below are carried over.
						pdvo.removeLine("iinkMan", imvo);
						String oid=imvo.getOid();
						imvo=new IinkManVO();
						imvo.setOid(oid);
						imvo.setOprStatus((short)2);
						lines.remove(imvo);
					}
					imvo.setParent(pdvo);
					imvo.setName(lmvo.getName());
					imvo.setLinkTelphone(lmvo.getLinkTelphone());
					imvo.setTelphone(lmvo.getTelphone());
					imvo.setPostbox(lmvo.getPostbox());
					imvo.setPosition(lmvo.getPosition());
					imvo.setSex(lmvo.getSex());
					imvo.setUsername(lmvo.getUsername());
					imvo.setPassword(lmvo.getPassword());
					imvo.setRegister(lmvo.isRegister());
					imvo.setUserOid(lmvo.getUserOid());
					pdvo.addLine("iinkMan", imvo);
				}
			}
			// Snapshot entries still present are dropped: lines with oprStatus 1 are removed, and
			// the others are marked 3.
			for(Iterator it=lines.iterator();it.hasNext();){
				DetailValueObject line=(DetailValueObject)it.next();
				if(line.getOprStatus()==1){
					pdvo.removeLine("iinkMan", line);
				}else{
					line.setOprStatus((short)3);
				}
			}
			return pdvo;
		}else if(flag==4){
			// Attachments (flag 4) are merged the same way, keyed on the type dynamic value. The
			// source attachment is cloned and either keeps the matched line's oid with status 2 or
			// gets a new oid with status 1.
			List lines=new ArrayList();
			if(pdvo.getAttachments()!=null){
				lines.addAll(pdvo.getAttachments());
			}
			Iterator iter=prvo.getAttachments().iterator();
			for(;iter.hasNext();){
				AttachmentVO temp = (AttachmentVO)iter.next();
				if(temp.getOprStatus()==3) continue;
				try {
					AttachmentVO attachment=null;
					//按附件类型比较查找已有附件，不用数据拼接查找表达式
					if(pdvo.getOprStatus()!=1)
					for(Iterator li=lines.iterator();li.hasNext()&&attachment==null;){
						AttachmentVO c=(AttachmentVO)li.next();
						// The source type is turned into text by String.valueOf and compared by
						// equals with the stored value.
						if(String.valueOf(temp.getDynamicValue("type")).equals(c.getDynamicValue("type"))) attachment=c;
					}
					if(attachment==null){
						attachment = (AttachmentVO)temp.clone();
						attachment.setOid(ObjectIdGenerator.generateId(this.getConnection()));
						attachment.setOprStatus((short)1);
					}else{
						pdvo.removeLine("attachments", attachment);
						String oid=attachment.getOid();
						attachment = (AttachmentVO)temp.clone();
						attachment.setOid(oid);
						attachment.setOprStatus((short)2);
						lines.remove(attachment);
					}
					attachment.setVoucher(pdvo);
					pdvo.addLine("attachments", attachment);
				} catch (CloneNotSupportedException e) {
					// A failed clone is printed and that attachment is skipped, and the loop goes
					// on.
					e.printStackTrace();
				}
			}
			// Existing attachments left in the snapshot are removed if new, or marked 3 otherwise.
			for(Iterator it=lines.iterator();it.hasNext();){
				DetailValueObject line=(DetailValueObject)it.next();
				if(line.getOprStatus()==1){
					pdvo.removeLine("attachments", line);
				}else{
					line.setOprStatus((short)3);
				}
			}
			return pdvo;
		}
		return pdvo;
	}

	/**
	 * 把ProviderDirectoryVO的productList、aptitud、iinkMan、附件加到ProviderRecommendVO上
	 * flag=1：产品设置,flag=2：供应商资质,flag=3：联系人信息,flag=4：附件
	 * */
	public ProviderRecommendVO setProductlistvos(ProviderDirectoryVO prvo,ProviderRecommendVO pdvo,int flag) throws BfpException {
		// Each flag rebuilds the recommendation's collection: existing new lines are removed,
		// older ones are marked 3, and each directory line is copied as a new line with a freshly
		// generated oid and status 1. Unlike the other direction there is no matching, and only
		// the attachment copy skips source lines with oprStatus 3.
		if(flag==1){
			if(pdvo.getProductListInfo()!=null)
	        for (Iterator it=pdvo.getProductListInfo().iterator();it.hasNext();) {
	            DetailValueObject line = (DetailValueObject)it.next();
	            if(line.getOprStatus()==1){
	                it.remove();
	            }else{
	                line.setOprStatus((short)3);
	            }
	        }
			// An empty directory list leaves only the removals and marks, and control falls
			// through to the final return.
			if(prvo.getProductList().size()!=0){
				Collection<ProductListVO> colinfo=prvo.getProductList();
				Iterator iters=colinfo.iterator();
				while(iters.hasNext()){
					ProductListVO plivo=(ProductListVO) iters.next();
					ProductListInfoVO plvo=new ProductListInfoVO();
					plvo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					plvo.setOprStatus((short)1);
					plvo.setParent(pdvo);
					plvo.setProductClass(plivo.getProductClass()==null?null:plivo.getProductClass());
					plvo.setProduceName(plivo.getProduceName()==null?null:plivo.getProduceName());
					plvo.setUnits(plivo.getUnits()==null?null:plivo.getUnits());
					plvo.setPriceDate(plivo.getPriceDate()==null?null:plivo.getPriceDate());
					pdvo.addLine("productListInfo", plvo);
				}
				return pdvo;
			}
		}else if(flag==2){
			if(pdvo.getAptitudInfo()!=null)
	        for (Iterator it=pdvo.getAptitudInfo().iterator();it.hasNext();) {
	            DetailValueObject line = (DetailValueObject)it.next();
	            if(line.getOprStatus()==1){
	                it.remove();
	            }else{
	                line.setOprStatus((short)3);
	            }
	        }
			if(prvo.getAptitud().size()!=0){
				Collection colinfo=prvo.getAptitud();
				Iterator iters=colinfo.iterator();
				while(iters.hasNext()){
					AptitudVO aivo=(AptitudVO) iters.next();
					AptitudInfoVO avo=new AptitudInfoVO();
					avo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					avo.setParent(pdvo);
					avo.setOprStatus((short)1);
					avo.setAptitudClass(aivo.getAptitudClass()==null?null:aivo.getAptitudClass());
					avo.setAptitudName(aivo.getAptitudName()==null?null:aivo.getAptitudName());
					pdvo.addLine("aptitudInfo", avo);
				}
				return pdvo;
			}
		}else if(flag==3){
			if(pdvo.getLinkManInfo()!=null)
	        for (Iterator it=pdvo.getLinkManInfo().iterator();it.hasNext();) {
	        	DetailValueObject line = (DetailValueObject)it.next();
	            if(line.getOprStatus()==1){
	                it.remove();
	            }else{
	                line.setOprStatus((short)3);
	            }
	        }
			if(prvo.getIinkMan().size()!=0){
				Collection colinfo=prvo.getIinkMan();
				Iterator iters=colinfo.iterator();
				while(iters.hasNext()){
					IinkManVO lmvo=(IinkManVO) iters.next();
					LinkManInfoVO imvo=new LinkManInfoVO();
					imvo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					imvo.setParent(pdvo);
					imvo.setOprStatus((short)1);
					imvo.setName(lmvo.getName());
					imvo.setLinkTelphone(lmvo.getLinkTelphone());
					imvo.setTelphone(lmvo.getTelphone());
					imvo.setPostbox(lmvo.getPostbox());
					imvo.setPosition(lmvo.getPosition());
					imvo.setSex(lmvo.getSex());
					imvo.setUsername(lmvo.getUsername());
					imvo.setPassword(lmvo.getPassword());
					imvo.setRegister(lmvo.isRegister());
					imvo.setUserOid(lmvo.getUserOid());
					pdvo.addLine("linkManInfo", imvo);
				}
				return pdvo;
			}
		}else if(flag==4){
			if(pdvo.getAttachments()!=null)
	        for (Iterator it=pdvo.getAttachments().iterator();it.hasNext();) {
	        	DetailValueObject line = (DetailValueObject)it.next();
	            if(line.getOprStatus()==1){
	                it.remove();
	            }else{
	                line.setOprStatus((short)3);
	            }
	        }
			Iterator iter=prvo.getAttachments().iterator();
			for(;iter.hasNext();){
				AttachmentVO temp = (AttachmentVO)iter.next();
				if(temp.getOprStatus()==3) continue;
				try {
					AttachmentVO attachment= (AttachmentVO)temp.clone();
					attachment.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					attachment.setVoucher(pdvo);
					attachment.setOprStatus((short)1);
					pdvo.addLine("attachments", attachment);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
			return pdvo;
		}
		return pdvo;
	}

	public IProviderDirectoryDomain getProviderDirectoryDomain() throws BfpException {
		// Looks up the directory domain by the class code of a throwaway ProviderDirectoryVO.
		return (IProviderDirectoryDomain)this.getDomain(new ProviderDirectoryVO().getMClassCode());
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject)throws BfpException {
		// After the parent's validation, marks the record as a certified provider and creates or
		// updates its directory record. That step also sets providerId on prvo.
		super.writeValidate(valueObject);
		ProviderRecommendVO prvo=(ProviderRecommendVO)valueObject;
		prvo.setCertifiedProvider(true);
		insertProviderDirectory(prvo);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)throws BfpException {
		super.unWriteValidate(valueObject);
	}

}
