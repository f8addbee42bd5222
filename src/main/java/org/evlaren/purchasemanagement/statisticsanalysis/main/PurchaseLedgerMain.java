/*
 * Builds the read-only detail view of a purchase plan ledger entry by gathering the plan's whole
 * tender trail onto the request. showInformation first picks an overriding information JSP if one
 * exists. It then queries the tender notice, prequalification, tender file, bid issue, bid return,
 * evaluation, award, stop and contract records through queryAllInfo. For each query, setTitleStr
 * puts any records found on the request and appends that section's title to a shared list. The
 * list is kept in the activity context under tagTitles, and getPropertyName later turns it into
 * the ordered tab string for mainTagTitles, so showInformation must run first.
 */
package org.evlaren.purchasemanagement.statisticsanalysis.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.main.PurchasePlanMain;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.ExegeticMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.MarkedCloseVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedContorlVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.SendMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.SupplierQualificationPredictVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderFileVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNoticeVO;

/**
 * 采购台帐
 *
 */
@SuppressWarnings("serial")
public class PurchaseLedgerMain extends PurchasePlanMain implements
		IPurchaseLedgerMain{
	// 是否进入过明细
	private boolean existDetailPage = false;
	
	/**
	 * Activity-context key that carries the gathered section titles from showInformation to
	 * inialMainTagTitle.
	 */
	private static final String TAGTITLES = "tagTitles";
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	@Override
	public void showInformation() throws BfpException {
		IBfpValueObject bfpValueObject = getCurrentValueObject();
		// The path is built as jsp/, then each package segment lowercased and followed by a slash,
		// then the main UI code and Information.jsp; segments Purchase and Plan with code ledger
		// give jsp/purchase/plan/ledgerInformation.jsp.
		StringBuffer informationPage = new StringBuffer("jsp/");
		MActivity activity = getMActivity();
		//调用后台服务，得到活动所在的包路径
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(activity);
		param.setParamType(MActivity.class);
		paramList.add(param);
		param=new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		List packageList = (List)getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);
		// A null package list is tolerated and leaves the path as jsp/ followed directly by the
		// page name.
		for (int i = 0; packageList!= null && i < packageList.size(); i++) {
			informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
		}
		informationPage.append(activity.getMUIMain().getCode()).append("Information.jsp");
		String path = ServletActionContext.getServletContext().getRealPath("/");
		File file = new File(path + informationPage.toString());

		this.addInitData("isOverridedInformation", file.exists());
		//如果列表信息页面有重写
		if(file.exists()){
			// Nothing in this class resets this flag, so once an override page is found it stays
			// true for this controller.
			this.existDetailPage = true;
			this.addInitData("uifile", "/" + informationPage.toString());
			
			StringBuffer html = new StringBuffer();
			// The hidden field carries the plan's oid to the overriding page under the name
			// primary_oid.
			html.append("<input type='hidden' name='primary_oid' value='")
				.append(bfpValueObject.getOid()).append("'>");
			this.addInitData("primary_oid", html.toString());
			//存储会话对象，供不同页面使用
			super.getSession().put("detailData", bfpValueObject);
		}
		
		//登记值对象
		enrollOprValueObject(bfpValueObject);
		bfpValueObject.setOprStatus((short) 0);
		
		List<String> titleStr=new ArrayList<String>();
		// The purchase plan title is always added first, so the list is never empty when
		// inialMainTagTitle reads it.
		titleStr.add("采购计划信息");
		List<TenderNoticeVO> tnvos=null;
		// The cast requires the current value object to be a PurchasePlanVO; any other type fails
		// here with a ClassCastException.
		PurchasePlanVO ppvo=(PurchasePlanVO)bfpValueObject;
		// Any non-zero tender status loads the tender notices; the supplier section comes straight
		// from the plan only when the status is 0, the plan is not tendered and a supplier is set.
		if(ppvo.getTenderStatus()!=0){
			tnvos=generateTenderNotice(ppvo,titleStr);
		}else if(ppvo.isTender()==false&&ppvo.getSupplier()!=null){
			generateSupplier(ppvo,titleStr);
		}
		if(tnvos!=null&&tnvos.size()>0){
			List qualificaList = new ArrayList();
			List fileList = new ArrayList();
			List outMarkList = new ArrayList();
			List sendMarkList = new ArrayList();
			List exegeticMarkedList = new ArrayList();
			List decideMarkedList = new ArrayList();
			List markedCloseList = new ArrayList();
			// Each notice runs every stage query in turn, and a title is added for each notice
			// that has records, so two notices can add the same title twice.
			for(TenderNoticeVO tnvo:tnvos){
				if(ppvo.isQualification()){
					generateQualification(qualificaList,tnvo,titleStr);
				}
				generateTenderFile(fileList,tnvo,titleStr);
				generateOutMarked(outMarkList,tnvo,titleStr);
				generateSendMarked(sendMarkList,tnvo,titleStr);
				generateExegeticMarked(exegeticMarkedList,tnvo,titleStr);
				generateDecideMarked(decideMarkedList,tnvo,titleStr,ppvo);
				if(tnvo.isStop()==true){
					generateMarkedClose(markedCloseList,tnvo,titleStr);
				}
			}
		}
		// The contract section is queried for every plan, tendered or not.
		generateMarkedClose(ppvo,titleStr);
		this.getBfpActivityContext().put(TAGTITLES,titleStr);
		this.addInitData("oprValueObject", bfpValueObject);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", null);
		this.addInitData("ui", mui);
		//设置静态数据
		this.setConstantData(this.getMClass());
		//设置属性映射信息
		this.setPropertyMap(this.getMClass(), "oprValueObject");	
		this.initialData();
	}
	private void generateMarkedClose(PurchasePlanVO ppvo,List<String> titleStr)throws BfpException{
		ContractVO cvo=new ContractVO();
		// Despite the overload name, this one queries ContractVO records whose title field equals
		// the plan name and files them under the contract key.
		List contractList=queryAllInfo("title",ppvo.getName(), "ContractVO");
		setTitleStr(contractList,titleStr,"contract","合同信息");
		
	}
	
	private void generateMarkedClose(List markedCloseList,
			TenderNoticeVO tnvo,List<String> titleStr)throws BfpException {
		MarkedCloseVO mcvo=new MarkedCloseVO();
		// Stop, bid issue, bid return, evaluation and award records are all linked to the notice
		// through their signboard field, which holds the notice oid.
		markedCloseList=queryAllInfo("signboard",tnvo.getOid(), "MarkedCloseVO");
		setTitleStr(markedCloseList,titleStr,"markedCloseList","中止信息");
	}

	private void generateDecideMarked(List decideMarkedList,
			TenderNoticeVO tnvo,List<String> titleStr,PurchasePlanVO ppvo)throws BfpException {
		DecideMarkedVO dmvo=new DecideMarkedVO();
		decideMarkedList=queryAllInfo("signboard",tnvo.getOid(), "DecideMarkedVO");
		// For each award record, the plan's supplier is replaced by that record's winning provider
		// and the supplier section is built again. With several award records, the plan ends up
		// with the last record's provider and the supplier title may repeat.
		for(Iterator tt=decideMarkedList.iterator();tt.hasNext();){
			DecideMarkedVO vo=(DecideMarkedVO)tt.next();
			ppvo.setSupplier(vo.getPitchProvider());
			generateSupplier(ppvo, titleStr);
		}
		setTitleStr(decideMarkedList,titleStr,"decideMarkedList","定标信息");
		
	}

	private void generateExegeticMarked(List exegeticMarkedList,
			TenderNoticeVO tnvo,List<String> titleStr)throws BfpException {
		ExegeticMarkedVO emvo=new ExegeticMarkedVO();
		exegeticMarkedList=queryAllInfo("signboard",tnvo.getOid(), "ExegeticMarkedVO");
		setTitleStr(exegeticMarkedList,titleStr,"exegeticMarkedList","评标信息");
		
	}

	private void generateSendMarked(List sendMarkList,
			TenderNoticeVO tnvo,List<String> titleStr)throws BfpException {
		SendMarkedVO smvo=new SendMarkedVO();
		sendMarkList=queryAllInfo("signboard",tnvo.getOid(), "SendMarkedVO");
		setTitleStr(sendMarkList,titleStr,"sendMarkList","回标信息");
	}

	private void generateOutMarked(List outMarkList,
			TenderNoticeVO tnvo,List<String> titleStr)throws BfpException {
		OutMarkedContorlVO omvo=new OutMarkedContorlVO();
		outMarkList=queryAllInfo("signboard",tnvo.getOid(), "OutMarkedContorlVO");
		setTitleStr(outMarkList,titleStr,"outMarkList","发标信息");
	}

	private void generateTenderFile(List fileList,
			TenderNoticeVO tnvo,List<String> titleStr)throws BfpException {
		TenderFileVO tfvo=new TenderFileVO();
		// Tender file and prequalification records are linked through tenderDocumentsNumber rather
		// than signboard, still matched against the notice oid.
		fileList=queryAllInfo("tenderDocumentsNumber",tnvo.getOid(), "TenderFileVO");
		setTitleStr(fileList,titleStr,"fileList","招标文件信息");
	}

	private void generateQualification(List qualificaList,TenderNoticeVO tnvo,List<String> titleStr)throws BfpException {
		SupplierQualificationPredictVO sqvo=new SupplierQualificationPredictVO();
		qualificaList=queryAllInfo("tenderDocumentsNumber",tnvo.getOid(), "SupplierQualificationPredictVO");
		setTitleStr(qualificaList,titleStr,"qualificaList","资格预审信息");
		
	}

	private void generateSupplier(PurchasePlanVO ppvo,List<String> titleStr)throws BfpException{
		if(ppvo.getSupplier()!=null){
			List supplierList=new ArrayList();
			List paramList = new ArrayList();
			ServiceParam param;
			param = new ServiceParam();
			// The lookup passes the provider class's value object code and then the supplier oid,
			// in that order, to findByPrimaryKey.
			param.setParam(new ProviderDirectoryVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
	
			param=new ServiceParam();
			param.setParam(ppvo.getSupplier().getOid());
			param.setParamType(String.class);
			paramList.add(param);
			ProviderDirectoryVO cvo=(ProviderDirectoryVO)InvokeCtrlService("findByPrimaryKey", paramList);
			supplierList.add(cvo);
			setTitleStr(supplierList,titleStr,"supplier","供应商信息");
		}
		
	}
	
	private List<TenderNoticeVO> generateTenderNotice(PurchasePlanVO ppvo,List<String> titleStr) throws BfpException {
		List tnList=new ArrayList();
		try {
			TenderNoticeVO tnvo=new TenderNoticeVO();
			tnList=queryAllInfo("purchasePlan",ppvo.getOid(), "TenderNoticeVO");
		} catch (BfpException e) {
			// A query failure is printed and replaced by a new BfpException carrying a fixed
			// message about the tender notice query.
			e.printStackTrace();
			throw new BfpException("查询招标通知信息异常");
		}
		setTitleStr(tnList,titleStr,"tnList","招标通知信息");
		// The same list is returned so showInformation can walk the notices; an empty result skips
		// every stage section.
		return tnList;
	}
	/**
	 * A non-empty list is put on the request under key and its title is added; an empty or null
	 * list leaves an earlier list under key in place and adds no title. queryList holds only the last non-empty
	 * list.
	 */
	public void setTitleStr(List list,List<String> titleStr, String key, String name) {
		if(list!=null&&list.size()>0){
			this.getRequest().setAttribute(key, list);
			this.getBfpActivityContext().put("queryList", list);
			titleStr.add(name);
		}else if(this.getRequest().getAttribute(key)==null){
			this.getRequest().setAttribute(key, null);
		}
		
	}

	/**
	 * Asks the findMyInfo service for records of the named value object type whose fieldName
	 * equals foid, passing the three strings in this order; queryAllInfo("signboard", noticeOid,
	 * "SendMarkedVO") fetches the bid return records of one notice.
	 */
	public List queryAllInfo(String fieldName,String foid,String tableName)throws BfpException {
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(fieldName);
		param.setParamType(String.class);
		paramList.add(param);
		
		param=new ServiceParam();
		param.setParam(foid);
		param.setParamType(String.class);
		paramList.add(param);
		
		param=new ServiceParam();
		param.setParam(tableName);
		param.setParamType(String.class);
		paramList.add(param);
		return (List)this.InvokeCtrlService("findMyInfo", paramList);
	}

	private String inialMainTagTitle() {
		// The fixed tag list sets the display order, and each tag is emitted at most once however
		// often it was gathered; gathered titles of purchase plan, contract and tender notice come
		// out as purchase plan, tender notice, contract.
		String[] tags = "采购计划信息,供应商信息,招标通知信息,资格预审信息,招标文件信息,发标信息,回标信息,评标信息,定标信息,中止信息,合同信息".split(",");
		List<String> titles = (List<String>)this.getBfpActivityContext().get(TAGTITLES);
		StringBuilder rtn = new StringBuilder();
		for (String str : tags) {
			if (titles.contains(str)) {
				rtn.append(str).append(",");
			}
		}
		// Cuts off the trailing comma; this relies on at least one tag matching, which the
		// purchase plan title added first in showInformation provides.
		return rtn.toString().substring(0, rtn.length()-1);
	}
	
	@Override
	public String getPropertyName(String code) {
		// mainTagTitles is answered from the titles gathered by showInformation; every other code
		// goes to the base class.
		if ("mainTagTitles".equals(code)) {
			return this.inialMainTagTitle();
		}
		return super.getPropertyName(code);
	}
	@Override
	public void initialDetail() throws BfpException {
		super.initial();
		super.initialDetail();
	}
	
}
