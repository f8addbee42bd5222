/*
 * Drives the asset-disposal voucher pages on top of HdVoucherMain: each public action method reads
 * the form's AssetsDisposalVO, fills or checks fields, and answers the page through addInitData
 * keys, chiefly oprValueObject and returnValue. getExecActionResult maps action codes to result
 * views, so getRelateValue and saveAssetsDisposalLine both end on mntInput. Asset data is copied
 * from AssetsVO in two ways. getRelateValue copies it onto the voucher header. Disposal lines are
 * built from selected oids by saveAssetsDisposalLine, and getAssetsInfoById refreshes a single
 * line. Most handlers call setUiEvent(true) before touching the value object.
 */
package org.evlaren.officesystem.assetsmanagement.main;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.assetsmanagement.vo.AssetsDisposalLineVO;
import org.evlaren.officesystem.assetsmanagement.vo.AssetsDisposalVO;
import org.evlaren.officesystem.assetsmanagement.vo.AssetsVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class AssetsDisposalMain extends HdVoucherMain implements  IAssetsDisposalMain {
	
	private static final long serialVersionUID = -3975333804473885779L;
	
	/***********************************自定义业务处理********************************************/
	
	/**
	 * 设置事件参数
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		
		//参照资产时，调用
		if("selectAssets".equals(this.getParameter("component"))) {
			
			// For the selectAssets prompt, a custom where clause is stored in the activity context
			// under promptParamCustomWhere. It only offers assets whose custodian and acceptance
			// oids match the voucher's old keep people and old acceptance. Both must already be
			// set, because getOid() is called on them directly.
			AssetsDisposalVO advo = (AssetsDisposalVO) getValueObject();
			this.getBfpActivityContext().put("promptParamCustomWhere", 
					new StringBuilder(" and AssetsVO.custodian = '").append(advo.getOldKeepPeople().getOid())
						.append("' and AssetsVO.acceptance='")
						.append(advo.getOldAcceptance().getOid()).append("'").toString()
			);
		} else {
			
			// Any other component falls back to the inherited query-scheme setup.
			super.setQeruySchemeParam();
		}
		
		//返回值
		addInitData("returnValue", true);
	}
	
	/**
	 * 动作响应
	 * 
	 * @param action
	 * @return
	 */
	public String getExecActionResult(MAction action) {
		// getRelateValue and saveAssetsDisposalLine return to the mntInput edit view, and
		// showInformation goes to its own view; any other code is resolved by the parent class.
		if (action.getCode().equals("getRelateValue")) {
			return "mntInput";
		}else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}else if("saveAssetsDisposalLine".equals(action.getCode())){
			
			return "mntInput";
		}
	   return super.getExecActionResult(action);
	}
	
	/* 通过资产的ID获取关联字段的值 */
	public void getRelateValue() throws BfpException {
        setUiEvent(true);	    
        // Rebuilds the edit page context (action list, constants, the oprValueObject property map,
        // initial data) before the asset fields are copied onto the voucher.
        MUI mui=this.getCurrentEditMUI(getMClass());
		this.addInitData("actionList",getCurrentMActionList(mui,null));
		
		this.setConstantData(getMClass());			
		this.setPropertyMap(getMClass(),"oprValueObject");	
		initialData();		
		
		AssetsDisposalVO vo=(AssetsDisposalVO)this.getValueObject();
		// With no asset chosen, none of the old-state fields are touched, and only the new
		// department may change below.
		final AssetsVO assets = vo.getAssetsDisposal();
		
		if(assets!=null){	
			final BigDecimal price=assets.getAssetsPrice(); 
			final String nowPlace=assets.getStorageLocation();
			short useStatus = assets.getUseStatus();
			vo.setUseStatus(useStatus);
			vo.setOldUsePeople(assets.getUsePeople());
			vo.setOldUseDept(assets.getDepartment());
			vo.setOldKeepPeople(assets.getCustodian());
			// The old keep department follows the custodian's own department, and a missing
			// custodian clears it instead of failing.
			vo.setOldKeepDept(assets.getCustodian() == null ? null : assets.getCustodian().getDepartment());
			// Net worth takes the asset's current price (getNowPrice), while the original price is
			// sent to the page separately as assetsPrice.
			vo.setNetWorth(assets.getNowPrice());
			
			vo.setOldAcceptance(assets.getAcceptance()); //经办人
			this.addInitData("assetsPrice",price);
			this.addInitData("oldStorageLocation", nowPlace);
		}
		// Choosing a new user also sets the new department to that staff member's department; with
		// no new user the department is left as it was.
		StaffVO staff = vo.getNewUsePeople();
		if(staff != null) {
			vo.setNewDepartment(staff.getDepartment());
		}
		initEditUI();
		this.addInitData("oprValueObject",vo);
	    // returnValue is sent here as the string "true", whereas setQeruySchemeParam adds the
	    // boolean true.
	    this.addInitData("returnValue","true");
	}
	
	public void showInformation() throws BfpException {
		// Loads the current record and adds its use-status label via getPageInformation, plus a
		// createTime0 string when a creation time exists. All of this happens before the parent
		// builds the view.
		final AssetsDisposalVO vo = (AssetsDisposalVO) this.getCurrentValueObject();
		this.addInitData("oprValueObject",vo);
		this.getPageInformation(vo);
		final Timestamp time = vo.getCreateTime();
		if(time!=null){
			// The timestamp's milliseconds become a java.sql.Date; the yyyy-MM-dd pattern keeps
			// only year, month and day.
			final Date  d = new Date(time.getTime());
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");   
	        String startTime = df.format(d);		       
	        this.addInitData("createTime0",startTime);
		}
		super.showInformation();
	}
	
	public void modify() throws BfpException{
		final AssetsDisposalVO vo = (AssetsDisposalVO) this.getCurrentValueObject();
		vo.getAssetsDisposal();		
		this.addInitData("returnValue",  "true");
		super.modify();
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		// The argument is not used: the disposal VO bound to the form through getValueObject() is
		// what gets saved.
		AssetsDisposalVO vo = (AssetsDisposalVO) this.getValueObject();
		return super.save(vo);
	}
	

	/**
		 * 执行查询
		 */
		public List find(MQueryScheme queryScheme) throws BfpException {
			return super.find(queryScheme);	
		}
		
		/* find方法 */
		
		public List<AssetsDisposalVO> findByAssets(String assetsOid) throws BfpException {
			return null;
		}
	

	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)throws BfpException {
		return super.tempSave(bfpValueObject);
	}
	
	
	/**
	 * 检查当前对象的状态，状态为1或2时返回false，否则返回true；找不到对象时返回false
	 * @throws BfpException
	 */
	public void checkStatus() throws BfpException{
		this.setUiEvent(true);
		
		// A missing oid reaches the query as the text "null" through String.valueOf, so the lookup
		// finds nothing and the result is "false" rather than an exception.
		String oid = this.getParameter("oid");
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		// 转义单引号，防止HQL注入
		String hql = "from AssetsDisposalVO where FOid='"+String.valueOf(oid).replace("'", "''")+"'";
		
		List list = bfpDao.findByHQL(hql);
		if(list == null || list.size() == 0){
			addInitData("returnValue","false");
			return;
		}
		
		// Only the first match is inspected; status 1 or 2 answers "false", and any other status,
		// such as 0 or 3, answers "true".
		AssetsDisposalVO vo = (AssetsDisposalVO) list.get(0);
		short status = vo.getStatus();
		if(status != 1 && status != 2){
			addInitData("returnValue","true");
		}else{
			addInitData("returnValue","false");
		}
	}
	
	/**
	 * 检查是否已选择资产
	 * @throws BfpException
	 */
	public void checkAssetsChoosed() throws BfpException{
		this.setUiEvent(true);
		
		AssetsDisposalVO vo = (AssetsDisposalVO)getValueObject();
		AssetsVO assets = vo.getAssetsDisposal();
		// Unlike the other checks, this answers with the numbers 0 (no asset) and 1 (asset chosen)
		// rather than strings.
		if(assets == null){
			addInitData("returnValue", 0);
		}else{
			addInitData("returnValue", 1);
		}
	}
	
	/**
	 * 创建一个新的VO对象时的回调方法
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException{
		
		// A new voucher starts with the logged-in user's staff record as applicant.
		AssetsDisposalVO vo = (AssetsDisposalVO)super.createNewValueObject();
		StaffVO currentUser = getUser().getStaff();
		vo.setApplicant(currentUser);
		return vo;
	}
	
	//获取相关信息
	private void getPageInformation(AssetsDisposalVO assetsDisposal)throws BfpException{
		final Short useStatus = assetsDisposal.getUseStatus();// 使用状况
		String useStatusStr = null;
		// Codes 1 to 5 map to fixed labels, for example 3 gives 报废, and any other code gives an
		// empty label. The result reaches the page as useStatus0.
		switch(useStatus){
			case 1:useStatusStr = "在用";break;
			case 2:useStatusStr = "闲置";break;
			case 3:useStatusStr = "报废";break;
			case 4:useStatusStr = "变卖";break;
			case 5:useStatusStr = "租赁";break;
			default: useStatusStr = "";
		}
		addInitData("useStatus0", useStatusStr);
	}
	
	/**
	 * 设置使用状况
	 * @throws BfpException
	 */
	public void setUseStatus() throws BfpException{
		this.setUiEvent(true);
		
		String useStatusStr = this.getParameter("useStatus");
		// A missing or blank parameter leaves the voucher unchanged and adds no data. Non-numeric
		// text or a value outside the short range, such as 40000, makes parseShort throw
		// NumberFormatException.
		if(useStatusStr==null || useStatusStr.trim().equals(""))
			return;
		short useStatus = Short.parseShort(useStatusStr);
		
		AssetsDisposalVO vo = (AssetsDisposalVO)getValueObject();
		vo.setUseStatus(useStatus);
		
		this.addInitData("oprValueObject", vo);
	}
	
	/**
	 * 清除新经办人、新保管人
	 * @throws BfpException
	 */
	public void clearKeepAndAcceptance() throws BfpException{
		this.setUiEvent(true);
		
		// Both new acceptance and new safekeeping people are cleared together, and the emptied
		// voucher is sent back to the form.
		AssetsDisposalVO vo = (AssetsDisposalVO)getValueObject();
		vo.setNewAcceptance(null);
		vo.setNewSafekeepingPeople(null);
	
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * 取得当前选中的固定資產信息并编辑到编缉页面
	 * 
	 * @throws BfpException
	 */
	public void getAssetsInfoById() throws BfpException {
		this.setUiEvent(true);
		// tempOid carries the asset oid and disOid the oid of the disposal line to refresh.
		String assetsOid = this.getParameter("tempOid");
		String disOid = this.getParameter("disOid");
		AssetsDisposalVO svvo = (AssetsDisposalVO) getValueObject();
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam("AssetsVO", String.class));
		serviceParamList.add(new ServiceParam(assetsOid, String.class));
		// The asset is loaded through the findByPrimaryKey control service, with the class code
		// AssetsVO and the oid passed as two String parameters.
		AssetsVO assets = (AssetsVO) InvokeCtrlService("findByPrimaryKey",
				serviceParamList);
		
		AssetsDisposalLineVO adlv = null;
		Collection<AssetsDisposalLineVO> coll = svvo.getLine(getCurrentProperty());
		// Scans the voucher's lines for the one whose oid equals disOid; each line scanned must
		// have a non-null oid.
		if (coll != null && coll.size()>0) {
			for(AssetsDisposalLineVO temp:coll){
				if(temp.getOid().equals(disOid)){
					adlv = temp;
					break;
				}
			}
		}
		
		// The reply is empty when no asset is found. Otherwise it is seven caret-separated parts:
		// code^user^department^custodian^acceptance^price^location. Each person or department part
		// is name,code,oid, and a missing value becomes empty. For example, code A1 with no
		// people, price 100 and no location gives A1^,,^,,^,,^,,^100^.
		String result = "";
		if (assets != null) {
			result += ((assets.getCode() == null ? "": assets.getCode())
				+ "^"
				+ (assets.getUsePeople() == null ? "" : assets.getUsePeople().getName()) 
				+ ","
				+ (assets.getUsePeople() == null ? "" : assets.getUsePeople().getCode()) + "," 
					+ (assets.getUsePeople() == null ? "" : assets.getUsePeople().getOid())
				+ "^"
				+ (assets.getDepartment() == null ? "" : assets.getDepartment().getName())
				+ "," 
					+ (assets.getDepartment() == null ? "" : assets.getDepartment().getCode())
				+ "," 
					+ (assets.getDepartment() == null ? "" : assets.getDepartment().getOid())
				+ "^" 
					+ (assets.getCustodian() == null ? "" : assets.getCustodian().getName())
				+ "," 
					+ (assets.getCustodian() == null ? "" : assets.getCustodian().getCode()) 
				+ ","
					+ (assets.getCustodian() == null ? "" : assets.getCustodian().getOid())
				+ "^" 
					+ (assets.getAcceptance() == null ? "" : assets.getAcceptance().getName())
				+ "," 
						+ (assets.getAcceptance() == null ? "" : assets.getAcceptance().getCode())
				+ "," 
					+ (assets.getAcceptance() == null ? "" : assets.getAcceptance().getOid())	
				+ "^"
					+ assets.getAssetsPrice()
				+ "^"
					+ (assets.getStorageLocation() == null ? "" : assets.getStorageLocation()));
			
			// The matching line receives the same old-state values as the reply. An unknown disOid
			// still returns the reply but changes no line.
			if(adlv!=null) {
				adlv.setAssetsCode(assets.getCode());
				adlv.setOldUsePeople(assets.getUsePeople());
				adlv.setOldUseDept(assets.getDepartment());
				adlv.setOldKeepPeople(assets.getCustodian());
				adlv.setOldAcceptance(assets.getAcceptance());
				adlv.setAssetsPrice(assets.getAssetsPrice());
				adlv.setOldStorageLocation(assets.getStorageLocation());
			}
		}
		this.enrollOprValueObject(svvo);
		this.addInitData("oprValueObject", svvo);
		this.addInitData("returnValue", result);
	}
	
	/**
	 * 保存
	 * @throws BfpException
	 */
	public void saveAssetsDisposalLine() throws BfpException {
		AssetsDisposalVO advo = (AssetsDisposalVO) this.getValueObject();
		this.parseModeal();
		//所有明细
		Collection<AssetsDisposalLineVO> col_advo = advo.getLine(this.getCurrentProperty());
		if(col_advo==null){
			col_advo = new HashSet<AssetsDisposalLineVO>();
		}
		String oidsString = this.getParameter("select_oids");
		if (oidsString != null && !"".equals(oidsString)) {
			// select_oids is a comma-separated list of asset oids. For example, "a1,a2" yields two
			// oids, which are sent together to the findByOids control service.
			String[] oids = oidsString.split(",");
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam("AssetsVO", String.class));
			serviceParamList.add(new ServiceParam(oids, String[].class));
			List<AssetsVO> assetsList = (List<AssetsVO>) InvokeCtrlService("findByOids", serviceParamList);
			if(assetsList!=null&&assetsList.size()>0) {
				for(AssetsVO av:assetsList) {
					// Null entries, and assets already present on a line, are skipped, so
					// selecting the same asset twice still produces one line.
					if(av!=null && !whetherRoomRepeat(av, col_advo)) {
						AssetsDisposalLineVO tempAdvo = (AssetsDisposalLineVO)this.createNewDetailValueObject();
						tempAdvo.setAssets(av);
						
						// Each new line gets its id from the getAutoGenerateId control service,
						// turned into a String by concatenation.
						tempAdvo.setOid(InvokeCtrlService("getAutoGenerateId", null) + "");
						
						tempAdvo.setAssetsCode(av.getCode());
						tempAdvo.setOldAcceptance(av.getAcceptance());
						tempAdvo.setOldKeepPeople(av.getCustodian());
						tempAdvo.setOldStorageLocation(av.getStorageLocation());
						tempAdvo.setOldUseDept(av.getDepartment());
						tempAdvo.setOldUsePeople(av.getUsePeople());
						tempAdvo.setAssetsPrice(av.getAssetsPrice()); //资产原值
						
						col_advo.add(tempAdvo);
					}
				}
			}
		}
		// The collection is set back even when nothing was selected, which also attaches the
		// HashSet created above when the voucher had no lines.
		advo.setLine(this.getCurrentProperty(),col_advo);
		this.addInitData("oprValueObject", advo);
		this.initEditUI();
	}
	
	/**
	 * 该资产是否重复加入明细
	 * @param room
	 * @param col_qlvo
	 * @return
	 */
	private boolean whetherRoomRepeat(AssetsVO room,Collection<AssetsDisposalLineVO> col_qlvo){
		// Duplicates are detected by comparing asset oids, so every existing line must carry an
		// asset with a non-null oid.
		for(AssetsDisposalLineVO adlvo:col_qlvo){
			if(adlvo.getAssets().getOid().equals(room.getOid())){
				return true;
			}
		}
		return false;
	}
	
}
