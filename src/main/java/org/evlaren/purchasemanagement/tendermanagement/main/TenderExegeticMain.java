/*
 * Drives evaluation vouchers tied to a purchase programme and version, where tenderExegeticType 1
 * and 2 are the two kinds the file's own comments call technical and business evaluation.
 * showInformationPage reads the programme's control record, the existing vouchers, the marking
 * records and their completion times, then works out what the current user may view or start. It
 * publishes all of that, plus the online-evaluation and give-up grids, through addInitData and the
 * activity context. createNewValueObject reuses a live voucher for the latest version or builds
 * one with lines taken from the programme's group members, and createDetail adds staff lines
 * without duplicates. Most queries share the status filter in(1,2,3,8) and the key of programme
 * oid plus version.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeGroupLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedContorlVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticOnlineLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticOnlineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;

public class TenderExegeticMain extends PHdVoucherMain implements ITenderExegeticMain{

	/**
	 * Names the detail collection of line items; createNewValueObject and createDetail add their
	 * lines under this same name, "tenderExegeticLine".
	 */
	public String getDetailProperty() {
		return "tenderExegeticLine";
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// The custom showInformationPage action returns its own code as the result so that its own
		// page is rendered; every other action keeps the inherited mapping.
		if("showInformationPage".equals(action.getCode()))
			return "showInformationPage";
		return super.getExecActionResult(action);
	}


	@Override
	public void onExecute(MAction action) throws BfpException {
		// Inherited processing runs first so the value object is in place before the title is
		// refined from its type; types other than 1 and 2 keep the generic title.
		super.onExecute(action);
		addInitData("title", "评标");
		if(hasInitData("oprValueObject")){
			TenderExegeticVO vo=(TenderExegeticVO)getValueObject();
			if(vo.getTenderExegeticType()==1)addInitData("title", "发起技术评标");
			else if(vo.getTenderExegeticType()==2)addInitData("title", "发起商务评标");
		}
	}

	/**
	 * Builds the information page for one purchase programme. It needs the purchaseProgrammeOid
	 * parameter and throws if it is empty, though the value is already stored in init data before
	 * that check.
	 */
	@SuppressWarnings("unchecked")
	public void showInformationPage() throws BfpException{
		//招标方案id
		String purchaseProgramme=getParameter("purchaseProgrammeOid");
		addInitData("purchaseProgrammeOid", purchaseProgramme);
		
		if(StringUtils.isEmpty(purchaseProgramme)) throw new BfpException("招标方案不能为空！");
		
		PurchaseProgrammeVO p=(PurchaseProgrammeVO) findByPrimaryKey("PurchaseProgrammeVO", purchaseProgramme);
		PurchaseSettingUtil helper=PurchaseSettingUtil.getInstance();
		//版本
		int currentVersion=NumberUtils.getInt(getParameter("version"));
		int lastVersion=helper.getLastVersion(purchaseProgramme);
		// A version parameter that resolves to 0 falls back to the latest version, so version=0
		// with a last version of 3 makes every query below use version 3.
		int version=currentVersion==0?lastVersion:currentVersion;
		
		String hql="from OutMarkedContorlVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=?";
		// Reads at most one control record (offset 0, page size 1). ovo stays null when there is
		// none, and a null ovo later turns off both view flags, both create actions and the
		// completion date.
		List rs= PurchaseSettingUtil.getInstance().query().findByHQLPage(hql, new Object[]{purchaseProgramme,version}, 0, 1);
		OutMarkedContorlVO ovo=rs!=null&&rs.size()>0?(OutMarkedContorlVO)rs.get(0):null;
		
		//是否发技术评标
		hql="from TenderExegeticVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=? and tenderExegeticType=1";
		rs= helper.query().findByHQL(hql, new Object[]{purchaseProgramme,version});
		// Only the first matching voucher of each type is kept, and it is null when none exists;
		// the page receives both as "tech" and "biz".
		TenderExegeticVO tech=rs!=null&&!rs.isEmpty()?(TenderExegeticVO)rs.get(0):null;
		
		//是否发商务评标
		hql="from TenderExegeticVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=? and tenderExegeticType=2";
		rs= helper.query().findByHQL(hql, new Object[]{purchaseProgramme,version});
		TenderExegeticVO biz=rs!=null&&!rs.isEmpty()?(TenderExegeticVO)rs.get(0):null;
		addInitData("tech", tech);
		addInitData("biz", biz);
		
		//是否已设置了评标方法
		hql="select oid from ExegeticMarkedVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=? and tenderExegeticType=1";
		rs=helper.query().findByHQL(hql, new Object[]{purchaseProgramme,version});
		String techOid=rs!=null&&!rs.isEmpty()?(String)rs.get(0):null;
		addInitData("techOid", techOid);
		
		hql="select oid from ExegeticMarkedVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=? and tenderExegeticType=2";
		rs=helper.query().findByHQL(hql, new Object[]{purchaseProgramme,version});
		String bizOid=rs!=null&&!rs.isEmpty()?(String)rs.get(0):null;
		addInitData("bizOid", bizOid);
		
		Timestamp completeDate1=null,completeDate2=null;
		if(ovo!=null){
			// sendMarkedFile 1 covers both types, 2 only type 1 and 3 only type 2. Each completion
			// time is the latest validTime among that type's marking records in status 3.
			if(ovo.getSendMarkedFile()==2||ovo.getSendMarkedFile()==1){
				//技术评标结束时间
				hql="select max(validTime) from ExegeticMarkedVO where status=3 and purchaseProgramme.oid=? and " +
						"version=? and tenderExegeticType=1";
				 rs= helper.query().findByHQL(hql, new Object[]{purchaseProgramme,version});
				 if(CollectionUtils.isNotEmpty(rs))completeDate1=(Timestamp)rs.get(0);
			}
			if(ovo.getSendMarkedFile()==3||ovo.getSendMarkedFile()==1){
				//商务评标结束时间
				hql="select max(validTime) from ExegeticMarkedVO where status=3 and purchaseProgramme.oid=? and " +
						"version=? and tenderExegeticType=2";
				 rs = helper.query().findByHQL(hql, new Object[]{purchaseProgramme,version});
				 if(CollectionUtils.isNotEmpty(rs))completeDate2=(Timestamp)rs.get(0);
			}
			// For 2 or 3 the matching time is used even when it is null. For any other value a
			// date is set only when both times exist, taking completeDate2 when
			// HDateTime.dayBefore(completeDate1, completeDate2) is true and completeDate1
			// otherwise.
			if(ovo.getSendMarkedFile()==2){
				addInitData("completeDate",completeDate1);
				
			}else if(ovo.getSendMarkedFile()==3){
				addInitData("completeDate",completeDate2);
				
			}else if(completeDate1!=null&&completeDate2!=null)
				
			   {addInitData("completeDate",HDateTime.dayBefore(completeDate1,completeDate2)?completeDate2:completeDate1);};
		}
		addInitData("ppvo", p);
		
		initInformationUI();
		
		//版本（下拉框）
		List versions=PurchaseSettingUtil.getInstance().getVersions(purchaseProgramme);
		// The version list is sent as JSON for the version drop-down, together with the version
		// actually used.
		addInitData("versions", Jacksons.toJson(versions));
		addInitData("version", version);
		
		List actionList=new ArrayList();
		// Collects the GENERALLIST actions of the TenderGiveup activity. Each one is cloned and
		// given a fresh MAction holding only the name and a prefixed code, for example "view"
		// becomes "tenderGiveupLine_view", so the activity's own action objects are not renamed.
		List glist=getMActivityByCode(getCompany(), "TenderGiveup").getMActivityActionList();
		List giveUpActionList=new ArrayList();
		if(glist!=null){
			Iterator it=glist.iterator();
			while(it.hasNext()){
				MActivityAction action=(MActivityAction)it.next();
				if(action.getMActivityActionCon()!=MActivityActionTypeCon.GENERALLIST){
					continue;
				}
				try {
					action=(MActivityAction)action.clone();
					MAction a=new MAction();
					a.setName(action.getMAction().getName());
					a.setCode("tenderGiveupLine_"+action.getMAction().getCode());
					action.setMAction(a);
					giveUpActionList.add(action);
				} catch (CloneNotSupportedException e) {
				}
				
			}
			// Orders the give-up actions by ascending seqNo; the comparator subtracts the two
			// sequence numbers.
			Collections.sort(giveUpActionList, new Comparator(){
				public int compare(Object o1, Object o2) {
					return ((MActivityAction)o1).getSeqNo()-((MActivityAction)o2).getSeqNo();
				}});
		}
		
		String subTitle="";
		// Editability of node 6 of the programme decides the create actions, and it also grants
		// both view flags whenever the control record allows that type.
		boolean isEditable=helper.isNodeEditable(p, (short)6);
		boolean isOnline=p.getEvaluationType()==1;
		boolean fileTech=ovo!=null&&(ovo.getSendMarkedFile()==1||ovo.getSendMarkedFile()==2);
		boolean fileBiz=ovo!=null&&(ovo.getSendMarkedFile()==1||ovo.getSendMarkedFile()==3);
		boolean viewTech=(isEditable||helper.isPurchasePerm(p)||helper.isGroupTech(p))&&fileTech;//超级用户 分管领导 节点编辑人 专家 可查看
		boolean viewBiz=(isEditable||helper.isPurchasePerm(p)||helper.isGroupBiz(p))&&fileBiz;
		// The two create actions are built by hand with permission already granted, carry the
		// codes tech_create and biz_create, and appear only for an editor when sendMarkedFile
		// allows that type.
		if(isEditable&&fileTech){
			MActivityAction ma=new MActivityAction();
			ma.setPermission(true);
			MAction a=new MAction();
			a.setName("发起技术评标");
			a.setCode("tech_create");
			ma.setMAction(a);
			actionList.add(ma);
		}
		if(isEditable&&fileBiz){
			MActivityAction ma=new MActivityAction();
			ma.setPermission(true);
			MAction a=new MAction();
			a.setName("发起商务评标");
			a.setCode("biz_create");
			ma.setMAction(a);
			actionList.add(ma);
		}
		// The subtitle lists the visible tabs in a fixed order and always ends with the give-up
		// tab. With viewBiz and isOnline true and viewTech false it becomes "商务评标结果,在线评标记录,废标".
		if(viewBiz) subTitle+="商务评标结果,";
		if(viewTech) subTitle+="技术评标结果,";
		if(isOnline) subTitle+="在线评标记录,";
		subTitle+="废标";
		// A non-empty showInformationPage request parameter makes the page read-only: the create
		// actions are cleared and only the give-up action whose code is tenderGiveupLine_view is
		// kept.
		if(StringUtils.isNotEmpty(getParameter("showInformationPage"))){
			actionList.clear();
			Iterator it=giveUpActionList.iterator();
			while(it.hasNext()){
				MActivityAction ma=(MActivityAction)it.next();
				if(!"tenderGiveupLine_view".equals(ma.getMAction().getCode())){
					it.remove();
				}
			}
		}
		
		// Grid columns and rows go into the activity context. onlineData is null when neither view
		// flag is set.
		getBfpActivityContext().put("onlineTitle", getOnlineTitle(purchaseProgramme, version));
		getBfpActivityContext().put("onlineData", getOnlineData(purchaseProgramme, version, viewBiz, viewTech));
		
		getBfpActivityContext().put("tenderGiveupTitle", getTenderGiveupTitle());
		getBfpActivityContext().put("tenderGiveupData", getTenderGiveupData(purchaseProgramme, version));
		
		addInitData("viewBiz", viewBiz);
		addInitData("viewTech", viewTech);
		addInitData("isOnline", isOnline);
		addInitData("subTitle", subTitle);
		addInitData("actionList", actionList);
		addInitData("giveUpActionList", giveUpActionList);
		
	}
	
	/**
	 * Runs the same single-row control-record query as showInformationPage and returns null when
	 * the programme oid is empty or nothing matches.
	 */
	private OutMarkedContorlVO getOutMarkedContorlVO(String purchaseProgramme,int version)throws BfpException{
		if(StringUtils.isEmpty(purchaseProgramme)) return null;
		String hql="from OutMarkedContorlVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=?";
		List rs= PurchaseSettingUtil.getInstance().query().findByHQLPage(hql, new Object[]{purchaseProgramme,version}, 0, 1);
		return rs!=null&&rs.size()>0?(OutMarkedContorlVO)rs.get(0):null;
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		String purchaseProgramme=getParameter("purchaseProgrammeOid");
		if(StringUtils.isEmpty(purchaseProgramme))throw new BfpException("采购方案不能为空!");
		
		PurchaseSettingUtil helper=PurchaseSettingUtil.getInstance();
		
		//类型：技术评标/商务评标
		short type=NumberUtils.getShort(getParameter("type"));
		//找出最近版本
		int version=helper.getLastVersion(purchaseProgramme);
		String hql="from TenderExegeticVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=? and tenderExegeticType=?";
		List rs= helper.query().findByHQL(hql, new Object[]{purchaseProgramme,version,type});
		TenderExegeticVO vo=null;
		if(rs!=null&&!rs.isEmpty()){
			vo=(TenderExegeticVO)rs.get(0);
			vo.setOprStatus((short)2);
		}else{
			vo=(TenderExegeticVO)super.createNewValueObject();
			vo.setGestor(getUser().getStaff());
			vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
			
			//采购方案
			PurchaseProgrammeVO p=(PurchaseProgrammeVO) findByPrimaryKey("PurchaseProgrammeVO", purchaseProgramme);
			vo.setPurchaseProgramme(p);
			
			vo.setTenderExegeticType(type);
			vo.setCompany(p.getCompany());
			// The company is set on this controller as well as on the voucher, so work that
			// follows uses the programme's company.
			this.setCompany(p.getCompany());
			vo.setProject(p.getProject());
			
			vo.setVersion(version);
			// Type 1 takes the programme's technical template, and any other type takes the
			// business template.
			if(type==1)vo.setTemplate(p.getTechTempPath());
			else vo.setTemplate(p.getBusinessTempPath());
			//按评标小组成员生成评标行
			if(p.getPurchaseProgrammeGroupLine()!=null){
				MClass mc=getMClass("TenderExegeticLine");
				Iterator it=p.getPurchaseProgrammeGroupLine().iterator();
				while(it.hasNext()){
					PurchaseProgrammeGroupLineVO group=(PurchaseProgrammeGroupLineVO)it.next();
					// A group member gets a line when its flag matches the voucher type. The staff
					// company comes from the staff, or from the department when there is no staff.
					// The department comes from the group's department, or from the staff's when
					// the group has none.
					if((group.isTech()&&vo.getTenderExegeticType()==1)||
						(group.isBusiness()&&vo.getTenderExegeticType()==2)){
						TenderExegeticLineVO line=(TenderExegeticLineVO)createNewDetailValueObject(mc);
						line.setParent(vo);
						line.setStaff(group.getStaff());
						if(group.getStaff()!=null) line.setStaffCompany(group.getStaff().getCompany());
						else if(group.getDept()!=null)line.setStaffCompany(group.getDept().getCompany());
						if(group.getDept()==null)line.setDepartment(group.getStaff().getDepartment());
						else line.setDepartment(group.getDept());
						vo.addLine("tenderExegeticLine", line);
					}
				}
			}
		}
		addInitData("purchaseProgrammeOid", purchaseProgramme);
		return vo;
	}

	/**
	 * 创建人员行,用于添加人员信息
	 */
	@Override
	public void createDetail() throws BfpException {
		setUiEvent(true);
		String staff=getParameter("staff");
		String[] oids=staff.split(",");
		
		TenderExegeticVO vo=(TenderExegeticVO)getValueObject();
		
		for(int i=0;i<oids.length;i++){
			boolean has=false;
			if(vo.getTenderExegeticLine()!=null){
				Iterator it=vo.getTenderExegeticLine().iterator();
				while(it.hasNext()){
					TenderExegeticLineVO line=(TenderExegeticLineVO)it.next();
					if(line.getOprStatus()!=3&&line.getStaff()!=null&&line.getStaff().getOid().equals(oids[i])){
						has=true;break;
					}
				}
			}
			if(!has){
				StaffVO s=(StaffVO)findByPrimaryKey("StaffVO", oids[i]);
				if(s!=null){
					super.createDetail();
					TenderExegeticLineVO line=(TenderExegeticLineVO)getDetailValueObject();
					line.setStaff(s);
					line.setDepartment(s.getDepartment());
					line.setStaffCompany(s.getCompany());
					vo.addLine("tenderExegeticLine", line);
				}
			}
		}
		// Reports success back to the UI after the loop, whether or not any line was added.
		addInitData("returnValue", true);
	}
	
	/**
	 * 获取在线评标的标题
	 * @param purchaseProgramme
	 * @return
	 * @throws BfpException
	 */
	public List getOnlineTitle(String purchaseProgramme,int version)throws BfpException{
		List tts=new ArrayList();
		TableTitle tt=new TableTitle();
		tt.setName("primary_oid");
		tt.setHidden(true);
		tts.add(tt);
		
		tt=new TableTitle();
		tt.setName("status");
		tt.setHidden(true);
		tts.add(tt);
		
		tt=new TableTitle();
		tt.setName("opt");
		tt.setHidden(true);
		tts.add(tt);
		
		tt=new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("评标人");
		tt.setWidth(120);
		tts.add(tt);
		
		tt=new TableTitle();
		tt.setName("attachment");
		tt.setDisplay("评标附件");
		tt.setWidth(80);
		tts.add(tt);
		
		String hql="select providerDirectory.oid,providerDirectory.name from TenderExegeticOnlineLineVO where parent.status " +
				"in(1,2,3) and parent.evaluationType=1 and parent.purchaseProgramme.oid=? and parent.version=?" +
				" group by providerDirectory.oid,providerDirectory.name,providerDirectory.code order by providerDirectory.code";
		List rs= PurchaseSettingUtil.getInstance().query().findByHQL(hql, new Object[]{purchaseProgramme,version});
		
		if(rs!=null){
			for(int i=0;i<rs.size();i++){
				Object[] row=(Object[])rs.get(i);
				
				String oid=(String)row[0];
				String name=(String)row[1];
				
				tt=new TableTitle();
				tt.setName("provider_"+oid);
				tt.setDisplay(name);
				tt.setWidth(200);
				tts.add(tt);
			}
		}
		return tts;
	}
	
	/**
	 * 获取在线评标的数据
	 * @param purchaseProgramme
	 * @return
	 * @throws BfpException
	 */
	public List getOnlineData(String purchaseProgramme,int version,boolean viewBiz,boolean viewTech)throws BfpException{
		String hql="from TenderExegeticOnlineVO where status in(1,2,3,8) and evaluationType=1 and purchaseProgramme.oid=? and version=?";
		if(viewBiz&&viewTech){
			
		}else if(viewBiz&&!viewTech){
			hql+=" and tenderExegeticType=2";
		}else if(!viewBiz&&viewTech){
			hql+=" and tenderExegeticType=1";
		}else{
			return null;
		}
		List rs= PurchaseSettingUtil.getInstance().query().findByHQL(hql+" order by tenderExegeticType", 
				new Object[]{purchaseProgramme,version});
		List list=new ArrayList();
		for(int i=0;rs!=null&&i<rs.size();i++){
			TenderExegeticOnlineVO vo=(TenderExegeticOnlineVO)rs.get(i);
			Map data=new HashMap();
			list.add(data);
			data.put("oid", vo.getOid());
			data.put("status", vo.getStatus());
			String type=vo.getTenderExegeticType()==1?"(技术标)":"(商务标)";
			data.put("gestor", vo.getGestor().getName()+type);
			
			// Only vouchers in status 3 get the download marker and the provider cells; rows in
			// other statuses show just the evaluator and status.
			if(vo.getStatus()==3){
				data.put("attachment", "下载");
				if(vo.getTenderExegeticOnlineLine()!=null){
					Map<String,Integer> providerIndex=new HashMap<String,Integer>();
					// Only non-technical vouchers need the quote ranking, which is looked up for
					// the providers on that voucher's lines.
					if(vo.getTenderExegeticType()!=1){
						//找出对应供应商的报价排名
						String providers=CollectionUtils.toString(vo.getTenderExegeticOnlineLine(), "providerDirectory.oid");
						providerIndex=getProviderTenderIndex(purchaseProgramme,version,providers);
					}
					List lines=new ArrayList(vo.getTenderExegeticOnlineLine());
					CollectionUtils.sort(lines, "providerDirectory.code");
					Iterator it=lines.iterator();
					while(it.hasNext()){
						TenderExegeticOnlineLineVO line=(TenderExegeticOnlineLineVO)it.next();
						// Deleted lines are skipped. Lines are sorted by provider code first, and
						// each cell is stored under the key of its provider column.
						if(line.getOprStatus()==3)continue;
						String key="provider_"+line.getProviderDirectory().getOid();
						// A method of type 2 shows the score. Otherwise a technical voucher shows
						// the result name (empty when there is none), and a business voucher shows
						// the provider's quote rank.
						if(vo.getEvaluationMethod().getType()==2)//得分制
							data.put(key, NumberUtils.getBD(line.getScore()));
						else if(vo.getTenderExegeticType()==1)//技术评标
							data.put(key,(line.getExegeticMarkedResult()==null?"":line.getExegeticMarkedResult().getName()));
						else data.put(key, NumberUtils.getInt(providerIndex.get(line.getProviderDirectory().getOid())));
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Ranks providers by their final quote, where amount2 is used unless it is null or zero, in
	 * which case amount is used. The oid list is quoted for the IN clause, so "a,b" becomes
	 * "'a','b'". An empty list returns an empty map.
	 */
	private Map<String,Integer> getProviderTenderIndex(String purchaseProgramme,int version,String providers)throws BfpException{
		Map<String,Integer> map=new HashMap<String,Integer>();
		if(StringUtils.isEmpty(providers))return map;
		providers="'"+providers.replace(",", "','")+"'";
		String hql="select case when amount2 is null or amount2=0 then amount else amount2 end,providerDirectory.oid" +
				" from ProviderTenderVO where status=3 and purchaseProgramme.oid=? and version=? and providerDirectory.oid in(" +
				providers+")";
		List rs=findByHQL(hql, new Object[]{purchaseProgramme,version});
		List<BigDecimal> amountList=new ArrayList<BigDecimal>();
		for(int i=0;rs!=null&&i<rs.size();i++){
			Object[] row=(Object[])rs.get(i);
			BigDecimal amount=NumberUtils.getBD(row[0]);
			amountList.add(amount);
		}
		// Amounts are deduplicated and then sorted, so equal quotes share a rank, and each rank is
		// the amount's 1-based position. In ascending order the quotes 100, 80, 100 get ranks 2,
		// 1, 2.
		CollectionUtils.unique(amountList);
		CollectionUtils.sort(amountList);
		//填充容器
		for(int i=0;rs!=null&&i<rs.size();i++){
			Object[] row=(Object[])rs.get(i);
			BigDecimal amount=NumberUtils.getBD(row[0]);
			String oid=(String)row[1];
			int index=amountList.indexOf(amount);
			map.put(oid, index+1);
		}
		return map;
	}
	
	/**
	 * Builds the columns of the give-up grid. The status column gets data type 11 and a property
	 * bound to the "status" enumeration. If loading the enumeration fails, the error is printed
	 * and the column is added without that property.
	 */
	public List getTenderGiveupTitle(){
		List tts=new ArrayList();
		TableTitle tt=new TableTitle();
		tt.setName("primary_oid");
		tt.setHidden(true);
		tts.add(tt);
		
		tt=new TableTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(60);
		tt.setDataType((short)11);
		try {
			MEnumerationType mt=getMEnumerationTypeByCode("status");
			MProperty mp=new MProperty();
			MDataType md=new MDataType();
			md.setMEnumerationType(mt);
			mp.setMDataType(md);
			mp.setCode("status");
			tt.setMProperty(mp);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		tts.add(tt);
		
		tt=new TableTitle();
		tt.setName("providerDirectory");
		tt.setDisplay("供应商名称");
		tt.setWidth(200);
		tts.add(tt);
		
		tt=new TableTitle();
		// A hidden column exposes the provider oid through the providerDirectory.oid expression.
		tt.setName("providerOid");
		tt.setExpression("providerDirectory.oid");
		tt.setHidden(true);
		tts.add(tt);
		
		tt=new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("经办人");
		tt.setWidth(80);
		tts.add(tt);
		
		tt=new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("经办日期");
		tt.setWidth(80);
		tts.add(tt);
		
	
		tt=new TableTitle();
		tt.setName("remark");
		tt.setDisplay("废标说明");
		tt.setWidth(580);
		tts.add(tt);
		
		return tts;
	}
	/**
	 * Returns every give-up record of the programme and version, with no status filter.
	 */
	public List getTenderGiveupData(String purchaseProgramme,int version)throws BfpException{
		String hql="from TenderGiveupVO where purchaseProgramme.oid=? and version=?";
		return findByHQL(hql, new Object[]{purchaseProgramme,version});
	}
	/**
	 * After the inherited check, a model return value of CANCALLBACK or RANDOM triggers the
	 * programme node check, but only while the activity is in process.
	 */
	@Override
	public void checkActivityModified() throws BfpException {
		super.checkActivityModified();
		String returnValue=(String)findValue("model.returnValue");
		if(("CANCALLBACK".equals(returnValue)||"RANDOM".equals(returnValue))&&getMActivity().isInProcess()){
			PurchaseSettingUtil.getInstance().checkNode(getValueObject());
		}
		
	}
	/**
	 * Same node check as checkActivityModified after the inherited status check, but without the
	 * in-process condition.
	 */
	@Override
	public void checkStatusModified() throws BfpException {
		super.checkStatusModified();
		
		String returnValue=(String)findValue("model.returnValue");
		if("CANCALLBACK".equals(returnValue)||"RANDOM".equals(returnValue)){
			PurchaseSettingUtil.getInstance().checkNode(getValueObject());
		}
	}

}
