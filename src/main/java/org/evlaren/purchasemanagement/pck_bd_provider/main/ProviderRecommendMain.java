/*
 * Drives the provider recommendation voucher screens on top of the inherited voucher controller.
 * It maps action codes to view names and custom handlers, and builds a provider class tree in the
 * ActionContext from a per-login cached class list. It fills defaults for new vouchers, checks
 * required and duplicate fields, and runs direct SQL for the evaluation history tab, the tender
 * history tab and the tender counts. The activity context is the shared state:
 * loginNo+"productList" caches the classes, and "queryList" and "node" hold the last provider
 * query. queryNode reads "node", or falls back to the cached list, so it depends on an earlier
 * queryProvider or tree build in the same context.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.main;

import com.opensymphony.xwork.ActionContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.basismaterial.vo.SupplierQualificationDirectoryVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderClassVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRecommendVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.AttachmentUI;

public class ProviderRecommendMain extends HdVoucherMain implements IProviderRecommendMain{
	
	/**
	 * Comma-separated names of the three detail collections handed to the inherited voucher
	 * machinery.
	 */
	public String getEditDetailProperty() {
		return "productListInfo,linkManInfo,aptitudInfo";
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// Detail actions build their view name from the "property" request parameter; for example,
		// createDetail with property=linkManInfo gives "mntDetailInputlinkManInfo". Initial and
		// remove go to the Initial view, create and modify go to the Input view, and unmatched
		// codes fall through to the base class.
		if(action.getCode().equals("initialDetail")){
			return "mntDetailInitial"+getParameter("property");
		}else if(action.getCode().equals("createDetail")){
			return "mntDetailInput"+getParameter("property");
		}else if(action.getCode().equals("modifyDetail")){
			return "mntDetailInput"+getParameter("property");
		}else if(action.getCode().equals("removeDetail")){
			return "mntDetailInitial"+getParameter("property");
		}else if("showInformation".equals(action.getCode())){
			return "Information";
		}else if("reloadProvider".equals(action.getCode())){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// queryProvider replaces the inherited handling, while showInformation loads detail data
		// and the tender counts and then still runs the base action.
		if(action.getCode().equals("queryProvider")){
			queryProvider();
		}else if("showInformation".equals(action.getCode())){
			initialDetail();
			// Index 0 is the largest of five approved-document counts and index 1 is the decide
			// count; see getDecideNumber.
			int[] numberArr = getDecideNumber();
			addInitData("tenderNumber", numberArr[0]);
			addInitData("decideNumber", numberArr[1]);
			super.execAction(action);
		}else{
			super.execAction(action);
		}
		// The tree is rebuilt after every action, so productList and subNode are in the
		// ActionContext whichever branch ran.
		initMyTreeData();
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		hasInitData("oprValueObject");
	}
	/**
	 * Makes sure the voucher has an attachment slot for each type 1 to 8, then sorts and renumbers
	 * the slots. Lines with oprStatus 3 are skipped when looking for a type, so a type whose only
	 * line has status 3 gets a new slot with oprStatus 1.
	 */
	private void addAttachments(ProviderRecommendVO vo)
	{
		List<AttachmentVO> lines = new ArrayList<AttachmentVO>();
		if(vo.getAttachments() != null) lines.addAll(vo.getAttachments());
		
		for(int i=1;i<=8;i++)
		{
			boolean has = false;
			for(AttachmentVO line : lines)
			{
				if(line.getOprStatus() == 3)
					continue;
				int type = NumberUtils.getInt(line.getDynamicValue("type"));
				if(type==i)
				{
					has = true;
					break;
				}
			}
			
			if(!has)
			{
				AttachmentVO attachment = new AttachmentVO();
				attachment.setOprStatus((short)1);
				attachment.setSource("本单据");
				attachment.setDynamicValue("type", i);
				vo.addLine("attachments", attachment);
			}
		}
		
		//排序
		List list = new ArrayList(vo.getAttachments());
		// Typed lines get a key starting at 10+type, so a numeric type 3 yields "13", and untyped
		// lines get 99. Every key therefore has two digits and sorts in type order as text. The
		// suffix is 0 when a file name is present, so filled slots come before empty slots of the
		// same type.
		CollectionUtils.sort(list, "(null==getDynamicValue('type')?99:10+getDynamicValue('type'))+'_'+(null==fileName||fileName.isEmpty()?1:0)");
		
		//重新编号
		int i=0;
		// Numbering starts at 1 and skips status-3 lines. It runs over the sorted copy, but
		// setIndex changes the shared line objects.
		for(Object o : list)
		{
			AttachmentVO line = (AttachmentVO)o;
			if(line.getOprStatus() == 3)
				continue;
			line.setIndex(++i);
			// For providerSource 1, type-1 slots are flagged for upload.
			if(vo.getProviderSource() == 1)
			{
				short type = NumberUtils.getShort(line.getDynamicValue("type"));
				if(type==1){
					line.setUpload(true);
				}
			}
		}
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		String component = getParameter("component");
		if("providerClass".equals(component)){
			String from = " left join ProviderClassVO.departments depts ";
			String depts = QueryHelper.instance(getLoginNo()).getDepartmentStr(getUser().getStaff());
			String where = "";
			if(StringUtils.isNotEmpty(depts)){
				where = new StringBuilder(" and (depts.oid is null or depts.oid in (").append(depts).append(")) ").toString();
			}else{
				where = " and (depts.oid is null) ";
			}
			getBfpActivityContext().put("promptParamCustomFrom", from);
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}
	}
	
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		// Replaces whatever action list the base initialization put in the init data with null.
		addInitData("actionList",null );
	}
	
	@Override
	public void initial() throws BfpException {
		super.initial();
		initMyTreeData();
	}
	
	/**
	 * Splits the classes by struId length. A struId of up to 4 characters is a root; each longer
	 * one is a child mapped in the ActionContext to its parent code, found by dropping the last 4
	 * characters (for example, "00010003" maps to "0001"). A null class list still publishes two
	 * empty lists.
	 */
	private void initMyTreeData(){
		ActionContext req = ActionContext.getContext();
		Collection productClassList = getAllProjecByCompany();
		List<ProviderClassVO> productList = new ArrayList<ProviderClassVO>();
		List<ProviderClassVO> subproducts = new ArrayList<ProviderClassVO>();
		List<ProviderClassVO> list = (List<ProviderClassVO>) productClassList;
		if(list != null){
			for(ProviderClassVO ppv : list){
				if(ppv.getStruId().length()<=4){
					productList.add(ppv);
					continue;
				}
				subproducts.add(ppv);
				req.put(ppv.getStruId(), ppv.getStruId().substring(0,ppv.getStruId().length()-4));
			}
		}
		req.put("productList", productList);
		req.put("subNode", subproducts);
	}
	
	/**
	 * 查询给公司的所有的项目树形
	 * @return
	 */
	private Collection<IBasicDataVO>  getAllProjecByCompany() {
		// The class list is cached in the activity context per login number, so the service is
		// called only while that entry is null. A failed call is printed and returns null, and
		// because nothing non-null is cached, the next call retries.
		Collection projectList = (Collection)getBfpActivityContext().get(getLoginNo()+"productList");
		
		if (projectList == null) {
			List paramList = new ArrayList();
			
			ServiceParam param1 = new ServiceParam();
			// Only the class code is added to the parameter list sent to findAll.
			param1.setParam(new ProviderClassVO().getMClassValueObjectCode());
			param1.setParamType(String.class);
			paramList.add(param1);
			
			ServiceParam param2 = new ServiceParam();
			param2.setParam((short)3);
			param2.setParamType(short.class);
			
			try {
				projectList = (List) InvokeCtrlService("findAll", paramList);
				getBfpActivityContext().put(getLoginNo()+"productList", projectList);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return projectList;
	}
	
	/**
	 * Loads every provider directory entry into "queryList"; on a service failure the stack trace
	 * is printed and null is stored.
	 */
	public void queryAll() {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new ProviderDirectoryVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		
		List bfpValueObject = null; 
		try {
			bfpValueObject = (List)InvokeCtrlService("findAll", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		getBfpActivityContext().put("queryList",bfpValueObject);
	}
	
	/**
	 * Looks up the class chosen in the tree by the "oid" request parameter, passing class code
	 * first and oid second. It then fetches the providers filed under that class's struId. Both
	 * "queryList" and "node" are overwritten, with null when no class is found. A service
	 * exception is rethrown before either key is written.
	 */
	private void queryProvider() throws BfpException {
		List bfpValueObjects = null;
		ProviderClassVO pvo = null;
		try {
			List paramList1 = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(getParameter("oid"));
			param1.setParamType(String.class);
			
			ServiceParam param2 = new ServiceParam();
			param2.setParam(new ProviderClassVO().getMClassValueObjectCode());
			param2.setParamType(String.class);
			
			paramList1.add(param2);
			paramList1.add(param1);
			pvo = (ProviderClassVO) InvokeCtrlService("findByPrimaryKey",paramList1);
			
			// If the lookup returns no class, no providers are queried.
			if(pvo != null){
			List paramList = new ArrayList();
			ServiceParam param3 = new ServiceParam();
			param3.setParam(pvo.getStruId());
			param3.setParamType(String.class);
			paramList.add(param3);
			
			bfpValueObjects = (List) InvokeCtrlService("findProviderByPClassify", paramList);
			}
			
		} catch (BfpException e) {
			throw e;
		}
		getBfpActivityContext().put("queryList",bfpValueObjects);
		getBfpActivityContext().put("node",pvo);
	}
	
	/**
	 * Checks that the selected class can take a new provider. It uses the "node" from the last
	 * queryProvider or, failing that, the first cached class, which it stores as "node". An empty
	 * or missing cache throws. A leaf sets returnValue "true"; a non-leaf sets "false" and then
	 * throws.
	 */
	public void queryNode() throws BfpException {
		this.setUiEvent(true);
		ProviderClassVO pcvo = (ProviderClassVO) getBfpActivityContext().get("node");
		if(pcvo==null){
			List list = (List) getBfpActivityContext().get(getLoginNo()+"productList");
			if(list==null||list.size()==0){
				throw new BfpException("请先录入 供应商分类 数据");
			}else{
				pcvo = (ProviderClassVO) list.get(0);
				getBfpActivityContext().put("node", pcvo);
			}
		}
		if(pcvo.isLeaf()){
			addInitData("returnValue","true");
		}else{
			addInitData("returnValue","false");
			throw new BfpException("非叶节点无法新建");
		}
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Default handler and referrer both get the same clone of the login staff; if cloning
		// fails, the login staff object itself is used.
		ProviderRecommendVO prvo = (ProviderRecommendVO) super
				.createNewValueObject();
		// 获取默认的 经办人
		StaffVO staff = getUser().getStaff();
		try {
			staff = (StaffVO) staff.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		prvo.setGestor(staff);
		// 获取默认的 制单日期 ='yyyy-MM-dd'
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		prvo.setVoucherDate(java.sql.Date.valueOf(date));
		// 保存默认的推荐人信息，默认推荐人为当前登录人
		prvo.setReferrer(staff);
		//部门全路径
		prvo.setReferrerDept(getReferrerDept(prvo));
		return prvo;
	}
	
	@Override
	public AttachmentUI getAttachmentUI() {
		return super.getAttachmentUI();
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Flags the voucher as coming from the PC client before the base save runs.
		bfpValueObject.setAddInfo("from_pc",Boolean.TRUE);
		return super.tempSave(bfpValueObject);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		bfpValueObject.setAddInfo("from_pc",Boolean.TRUE);
		ProviderRecommendVO vo = (ProviderRecommendVO)bfpValueObject;
		// Name is required; an empty short name is filled with the name before saving.
		if(StringUtils.isEmpty(vo.getName())){
			throw new BfpException("名称不能为空！");
		}
		if(vo!=null && StringUtils.isEmpty(vo.getShortened())){
			vo.setShortened(vo.getName()); 
		}
		return super.save(bfpValueObject);
	}
	
	/**
	 * Ajax check on the scc parameter. It takes only the first row of the newest active (status 1)
	 * recommendation with that scc and writes its oid, or an empty string if none is found or the
	 * match is the current voucher. An empty string is also written at the end in every case.
	 */
	public void changeProvider() throws BfpException{
		setAjaxEvent(true);
		String scc = getParameter("scc");
		if(StringUtils.isNotEmpty(scc)){
			String hql = "select oid from ProviderRecommendVO where scc=? and status=1 order by fcreateTime desc";
			List rs = PurchaseSettingUtil.getInstance().query()
			.findByHQLPage(hql, new Object[]{scc}, 0, 1);
			String oid = CollectionUtils.isEmpty(rs)?"":(String)rs.get(0);
			if(getValueObject().getOid().equals(oid)){
				oid = "";
			}
			write(oid);
		}
		write("");
	}
	/**
	 * Registers the current voucher again as the operating object, sets its company and rebuilds
	 * the edit UI; the view is "mntInput".
	 */
	public void reloadProvider() throws BfpException{
		ProviderRecommendVO vo = (ProviderRecommendVO)getCurrentValueObject();
		addInitData("oprValueObject",vo);
        enrollOprValueObject(vo);
        
        setCompany(vo.getCompany());
        initEditUI();
	}
	
	/**
	 * 判断新增的供应商是否符合规定
	 * @throws BfpException
	 */
	public void whetherInformation() throws BfpException{
		setUiEvent(true);
		ProviderRecommendVO prvo = (ProviderRecommendVO)getValueObject();
		String result = "";
		if(prvo != null && prvo.getOprStatus()==1){
				String code = prvo.getCode();
				String name = prvo.getName();
				String revenueWord = prvo.getRevenueWord();
				String shopcard = prvo.getShopcard();
				String shortened = prvo.getShortened();
				List list;
				if(code != null && !"".equals(code)){
					list = (List)InvokeCtrlService("findProviderByProperty", setParamProperty(code,"code"));
					if(list.size()!=0 &&!list.isEmpty()){
						result = "编码、";
					}
				}
				if(name != null && !"".equals(name)){
					list = (List)InvokeCtrlService("findProviderByProperty", setParamProperty(name,"name"));
					if(list.size()!=0 &&!list.isEmpty()){
						result += "名称、";
					}
				}
				if(revenueWord != null && !"".equals(revenueWord)){
					list = (List)InvokeCtrlService("findProviderByProperty", setParamProperty(revenueWord,"revenueWord"));
					if(list.size()!=0 &&!list.isEmpty()){
						result += "税号、";
					}
				}
				if(shopcard != null && !"".equals(shopcard)){
					list = (List)InvokeCtrlService("findProviderByProperty", setParamProperty(shopcard,"shopcard"));
					if(list.size()!=0 &&!list.isEmpty()){
						result += "营业执照号、";
					}
				}
				if(shortened != null && !"".equals(shortened)){
					list = (List)InvokeCtrlService("findProviderByProperty", setParamProperty(shortened,"shortened"));
					if(list.size()!=0 &&!list.isEmpty()){
						result += "简称、";
					}
				}
		}
		addInitData("returnValue",result);
	}
	/**
	 * Builds a two-string service parameter list in argument order. It is used as (value, field
	 * name) for property lookups and as (class code, oid) for findByPrimaryKey.
	 */
	public List<ServiceParam> setParamProperty(String property,String fieldName){
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		ServiceParam sp1 = new ServiceParam();
		sp1.setParamType(String.class);
		sp1.setParam(property);
		splist.add(sp1);
		ServiceParam sp3 = new ServiceParam();
		sp3.setParamType(String.class);
		sp3.setParam(fieldName);
		splist.add(sp3);
		return splist;
	}
	
	public void changeCode() throws BfpException{	
		this.setUiEvent(true);
		String oid = getParameter("oid");
		String code = "";
		if(oid!=null&&!"".equals(oid)){
			// The class code goes first and the oid second, the same order queryProvider uses.
			SupplierQualificationDirectoryVO sqdvo = 
				(SupplierQualificationDirectoryVO) InvokeCtrlService("findByPrimaryKey",setParamProperty("SupplierQualificationDirectoryVO",oid));
			if(sqdvo != null){
				code = sqdvo.getCode();
				// returnValue is set only when the qualification is found; otherwise no
				// returnValue is added.
				addInitData("returnValue", code);
			}
		}
	}
	
	public void changeReferrer() throws BfpException{
		this.setUiEvent(true);
		ProviderRecommendVO prvo = (ProviderRecommendVO)getValueObject();
		addInitData("returnValue", getReferrerDept(prvo));
	}
	/**
	 * Builds "company/department" for the referrer; for example, company A and department B give
	 * "A/B", and a referrer with no company gives "/B". The department comes from the firm
	 * position request parameter when it is present, otherwise from the staff record. A missing
	 * referrer yields "".
	 */
	private String getReferrerDept(ProviderRecommendVO prvo) throws BfpException{
		String result = "";
		String firmPostionOid = getParameter("model.oprValueObject.referrer_firmPosition");
		if(prvo!=null && prvo.getReferrer() !=null){
			StaffVO svo = prvo.getReferrer();
			if(svo.getCompany()!=null){
				result += svo.getCompany().getName();
			}
			if(!StringUtils.isEmpty(firmPostionOid)){
				DepartmentVO department = getDepartmentByFirmPostion(firmPostionOid);
				if(department!=null){
					result += "/"+department.getName();
				}
			}else{
				DepartmentVO department= svo.getDepartment();
				if(department!=null){
					result += "/"+department.getName();
				}
			}
		}
		return result;
	}
	/**
	 * 获取岗位所在部门。如果部门不存在，则返回null
	 * @param firmPostionOid
	 * @return
	 */
	private DepartmentVO getDepartmentByFirmPostion(String firmPostionOid)throws BfpException{
		List<ServiceParam> paramList = new ArrayList<ServiceParam>(); 
		ServiceParam param = new ServiceParam("FirmPositionVO",String.class);
		paramList.add(param);
		param = new ServiceParam(firmPostionOid,String.class);
		paramList.add(param);
		
		FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService("findByPrimaryKey",paramList);
		if(firmPositionVO!=null){
			OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
			int i=50;
			while(org instanceof FirmPositionVO && i>0){
				org = ((FirmPositionVO)org).getSuperOrgUnit();
				i--;
			}
			if(org==null||!(org instanceof DepartmentVO)){
				return null;
			}
			return (DepartmentVO)org;
		}
		return null;
	}
	
	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * 查询UI——标签页:业绩记录
	 * @return
	 */
	public List getEvaluationRecordsTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("aptitudDate");
		tt.setDisplay("评估时间");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("oldAptitudLevel");
		tt.setDisplay("原等级");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("aptitudLevel");
		tt.setDisplay("评估等级");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("aptituAttitude");
		tt.setDisplay("评估意见");
		tt.setWidth(200);
		titleList.add(tt);
		
		return titleList;
	}
	/**
	 * 查询UI——标签页:业绩记录
	 * @return
	 */
	public List getEvaluationRecordsList() {
		// Lists approved (fStatus 3) qualification evaluations with their level name. The provider
		// directory row is matched on the voucher's code, name and short name together, so all
		// three must equal the directory row's values. ISNULL turns missing old levels and
		// opinions into empty strings.
		ProviderRecommendVO vo = (ProviderRecommendVO) this.getValueObject();
		String sql = new StringBuilder(" select aptitud.fOid oid, FAPTITUDATE aptitudDate, ISNULL(FOLDAPTITUDLEVEL,'') oldAptitudLevel,")
		.append("level.fName aptitudLevel, ISNULL(FAPTITUATTITUDE,'') aptituAttitude  from TAPTITUDEVALUATE aptitud,TSUPPLIERSLEVEL level, ")
		.append("TPROVIDERDIRECTORY dic where aptitud.FAPTITUDLEVEL = level.fOid and aptitud.FPROVIDER = dic.fOid and aptitud.fStatus = 3  and dic.fCode = '")
		.append(escapeSql(vo.getCode())).append("' and dic.fName = '").append(escapeSql(vo.getName())).append("' and dic.FSHORTENED = '").append(escapeSql(vo.getShortened())).append("' ").toString();
		List rs = null;
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		try {
			rs = dao.findBySQLPage(sql,"aptitudDate",Integer.MAX_VALUE,1);
		} catch (SysException e) {
			e.printStackTrace();
		}
		return rs;
	}
	

	/**
	 * 查询UI——标签页:投标记录
	 * @return
	 */
	public List getTenderRecordsTitle() {
		// Column names match the aliases produced by getTenderRecordsList.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setHidden(true);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("exegeticDate");
		tt.setDisplay("评标时间");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("projectName");
		tt.setDisplay("项目");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("需求名称");
		tt.setWidth(200);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("executionStatus");
		tt.setDisplay("投标状态");
		tt.setWidth(60);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("successfulBidAmount");
		tt.setDisplay("中标金额");
		tt.setFormat("##,###.00");
		tt.setWidth(95);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("contractAmount");
		tt.setDisplay("合同金额");
		tt.setFormat("##,###.00");
		tt.setWidth(95);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("pitchExplain");
		tt.setDisplay("中标原因");
		tt.setWidth(120);
		titleList.add(tt);
		
		return titleList;
	}
	public List getTenderRecordsList() {
		ProviderRecommendVO vo = (ProviderRecommendVO) this.getValueObject();
		// Gives one row per approved evaluation (fStatus 3) that lists the provider. Execution
		// status codes 1 to 6 become text. The winning amount and reason come from approved
		// decision lines for the same programme and provider, defaulting to 0 and ''. Contract
		// amount counts only for an approved contract linked to the programme, otherwise 0.
		// Because the where clause tests exegetic.fStatus, providers with no evaluation drop out
		// despite the left joins.
		String sql = new StringBuilder(" select exegetic.FEXEGETICENDDATE exegeticDate, project.fName projectName, purchase.FNAME name, ")
		.append("executionStatus = (case purchase.FEXECUTIONSTATUS when 1 then '未执行' when 2 then '已询价' when 3 then '招标中' when 4 then '已定标' when 5 then '已签约' when 6 then '已付款' end),")
		.append("successfulBidAmount= ")
		.append("ISNULL((select tender.ffinalQuotation ")
		.append("from TDECIDEMARKED decide,TTENDERDEPARTMENTLIST tender ")
		.append("where tender.fParent = decide.fOid and decide.fStatus = 3 and decide.fpurchaseProgramme = exegetic.FpurchaseProgramme and tender.FTENDERPROVIDER = provider.fOid),0),")
		.append("contractAmount=(case when (contract.fStatus = 3 and contract.FpurchaseProgramme is not null) then ISNULL(contract.foriginalEffectiveAmount,0) else 0 end),")
		.append("pitchExplain= ")
		.append("ISNULL((select decide.FPITCHEXPLAIN ")
		.append("from TDECIDEMARKED decide,TTENDERDEPARTMENTLIST tender ")
		.append("where tender.fParent = decide.fOid and decide.fStatus = 3 and decide.fpurchaseProgramme = exegetic.FpurchaseProgramme and tender.FTENDERPROVIDER = provider.fOid),'') ")
		.append("from TPROVIDERDIRECTORY provider ")
		.append("left join TOUTMARKEDPROVIDERA out_provider on out_provider.FOUTMARKEDPROVIDER = provider.fOid ")//多评
		.append("left join TEXEGETICMARKED exegetic on exegetic.fOid = out_provider.fParent ")			
		.append("left join TPROJECT project on project.fOid = exegetic.FPROJECT ")
		.append("left join TPURCHASEPROGRAMME program on program.fOid = exegetic.FpurchaseProgramme ")
		.append("left join TPURCHASEPLAN purchase on purchase.fOid = program.FpurchasePlan ")
		.append("left join TCONTRACT contract on contract.FpurchaseProgramme = program.fOid ")//合同金额
		.append("where exegetic.fStatus = 3 and provider.fCode = '")
		.append(escapeSql(vo.getCode())).append("' and provider.fName = '").append(escapeSql(vo.getName())).append("' and provider.FSHORTENED = '").append(escapeSql(vo.getShortened())).append("'").toString();
		List rs = null;
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		try {
			rs = dao.findBySQLPage(sql,"exegeticDate",Integer.MAX_VALUE,1);
		} catch (SysException e) {
			e.printStackTrace();
		}
		return rs;
	}
	/**
	 * 流程进度查询出各单据的数量,投标记录要使用
	 * 
	 * 查询根据：编码,名称,简称
	 */
	public int[] getDecideNumber(){
		//投标记录要使用
		int decideNumber = 0;
		List numberArr = new ArrayList();
		ProviderRecommendVO vo = (ProviderRecommendVO) this.getValueObject();
		if(vo==null){
			try {
				// Falls back to the current value object when getValueObject returns null.
				vo = (ProviderRecommendVO) this.getCurrentValueObject();
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		if(vo!=null){
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			
			// Shared provider filter, matching code, name and short name exactly as the history
			// tabs do.
			String providerWhere = new StringBuilder("and provider.fCode = '").append(escapeSql(vo.getCode())).append("' and provider.fName = '").append(escapeSql(vo.getName())).append("' and provider.FSHORTENED = '").append(escapeSql(vo.getShortened())).append("'").toString();
			
			String predictSql = new StringBuilder(" select COUNT(tender.foid) ").append(" from TTENDERUNITLIST tender left join TPROVIDERDIRECTORY provider on tender.FTENDERUNIT = provider.fOid left join TSUPPLIERQUALIFICATIONPREDICT predict on predict.foid = tender.fParent ")
								.append("where predict.fStatus = 3 ").append(providerWhere).toString();
			String contorlSql = new StringBuilder("select COUNT(tender.foid) ").append(" from TINMARKEDLIST tender left join TPROVIDERDIRECTORY provider on tender.FOUTMARKEDPROVIDER = provider.fOid left join TOUTMARKEDCONTORL contorl on contorl.foid = tender.fParent ")
								.append("where contorl.fStatus = 3 ").append(providerWhere).toString();
			String sendMarkedSql = new StringBuilder(" select COUNT(tender.foid) ").append(" from TOUTMARKEDPROVIDER tender left join TPROVIDERDIRECTORY provider on tender.FOUTMARKEDPROVIDER = provider.fOid left join TSENDMARKED sendMarked on sendMarked.foid = tender.fParent ")
								.append("where sendMarked.fStatus = 3 ").append(providerWhere).toString();
			String exegiticSql = new StringBuilder(" select COUNT(tender.foid) ").append(" from TOUTMARKEDPROVIDERA tender left join TPROVIDERDIRECTORY provider on tender.FOUTMARKEDPROVIDER = provider.fOid left join TEXEGETICMARKED exegetic on exegetic.foid = tender.fParent ")
								.append("where exegetic.fStatus = 3 ").append(providerWhere).toString();
			String decideSql = new StringBuilder(" select COUNT(tender.foid) ").append(" from TTENDERDEPARTMENTLIST tender  left join TPROVIDERDIRECTORY provider on tender.FTENDERPROVIDER = provider.fOid left join TDECIDEMARKED decide on decide.foid = tender.fParent ")
								.append("where decide.fStatus = 3 and tender.FIFMARKED = 1 ").append(providerWhere).toString();
			List rs = null;
			try {
				rs = dao.findBySQL(predictSql);
				if(rs!=null && rs.get(0)!=null){
					// Each COUNT comes back as the first column of the first row and is read as an
					// Integer.
					int predictNumber = (Integer)((List)rs.get(0)).get(0);
					numberArr.add(predictNumber);
				}
				rs = dao.findBySQL(contorlSql);
				if(rs!=null && rs.get(0)!=null){
					int contorlNumber = (Integer)((List)rs.get(0)).get(0);
					numberArr.add(contorlNumber);
				}
				rs = dao.findBySQL(sendMarkedSql);
				if(rs!=null && rs.get(0)!=null){
					int sendMarkedNumber = (Integer)((List)rs.get(0)).get(0);
					numberArr.add(sendMarkedNumber);
				}
				rs = dao.findBySQL(exegiticSql);
				if(rs!=null && rs.get(0)!=null){
					int exegiticNumber = (Integer)((List)rs.get(0)).get(0);
					numberArr.add(exegiticNumber);
				}
				rs = dao.findBySQL(decideSql);
				if(rs!=null && rs.get(0)!=null){
					decideNumber = (Integer)((List)rs.get(0)).get(0);
					numberArr.add(decideNumber);
				}					
			} catch (SysException e) {
				e.printStackTrace();
			}
			// Sorting ascending puts the largest count at index 4.
			Collections.sort(numberArr);
		}
		int tenderNumber = (Integer)numberArr.get(4);//最高的数量
		return new int[]{tenderNumber,decideNumber};
	}
	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		// Returns the inherited action list unchanged.
		List actionList = super.getCurrentMActionList(mui, property);
		return actionList;
	}
}
