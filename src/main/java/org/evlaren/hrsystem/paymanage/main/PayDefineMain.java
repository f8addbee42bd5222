/*
 * Handles a pay definition voucher and its tree of "payDefineLine" detail rows. Each row's struId
 * joins one four-character segment per tree level, and its code is a dotted outline number such as
 * "2.1". Serving grid data runs resetStruId and setSubCode, which recompute codes, leaf flags and
 * indices. createDetail with insertPayDefineLine places a new row, payDefineLine_moveNoe swaps
 * siblings, and upgradeNode and demotionNode move a row one level by rewriting the struId prefix
 * of the row and its descendants. Rows with oprStatus 3 count as deleted and most lookups skip
 * them; requests share state through the value object's line collection and the activity context
 * keys "oidRecord" and "paydefinelines_coll".
 */
package org.evlaren.hrsystem.paymanage.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.hrsystem.paymanage.vo.PayDefineLineVO;
import org.evlaren.hrsystem.paymanage.vo.PayDefineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * Each of checkfirst, payDefineLine_moveNoe, upgradeNode and demotionNode marks the call as a UI
 * event, reads its target from request parameters or the current detail row, edits rows in place
 * and reports back through the "returnValue" init data.
 */
public class PayDefineMain extends HdVoucherMain implements IPayDefineMain
{
	/**
	 * This getter and getEditDetailProperty name the same detail collection, the one every tree
	 * operation below works on.
	 */
	@Override
	public String getDetailProperty() {
		return "payDefineLine";
	}

	public String getEditDetailProperty() {
		return "payDefineLine";
	}
	/**
	 * Maps action codes to result names. The two detail-editing actions share the input page, two
	 * display actions get their own results, and any other code falls back to the superclass
	 * mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("createDetail") || "modifyDetail".equals(action.getCode())) {
			return "mntInputDetail";
		} else if(action.getCode().equals("showInformation")) {
			return "showInformation";
		} else if("showDetailInfo".equals(action.getCode())){
			return "showDetailPage";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Only delegates to the superclass.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	/**
	 * New headers start enabled. The cast assumes the superclass builds a PayDefineVO for this
	 * activity.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		PayDefineVO vo = (PayDefineVO) super.createNewValueObject();
		vo.setEnable(true);
		return vo;
	}
	
	/**
	 * Context menus are built only after the superclass has run and only when the init data holds
	 * "oprValueObject".
	 */
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			PayDefineVO ptv = (PayDefineVO)getValueObject();
			getListMenuName(ptv);
		}
	}
	
	/**
	 * Publishes context-menu data for two row actions of the current activity. For each action,
	 * code+"MenuList" switches the menu on, code+"ListWidth" gives its width and code+"Lists"
	 * holds four Node entries keyed "1" to "4". Nothing is added when ptv is null or its oprStatus
	 * is 0.
	 */
	public void getListMenuName(PayDefineVO ptv) throws BfpException{
		Collection actions = getMActivity().getMActivityActionList();
		for (Iterator it = actions.iterator(); it.hasNext();) {
			MActivityAction action = (MActivityAction) it.next();
			String code =  action.getMAction().getCode();
			if(ptv!=null&&ptv.getOprStatus()!=0){
				if("payDefineLine_Control".equals(code)) {
					this.addInitData(code+"MenuList", "true");
					this.addInitData(code+"ListWidth", "60");
					List list = new ArrayList<>();
					// Labels read move up, move down, upgrade and downgrade, in key order.
					list.add(new Node("1", "上移"));
					list.add(new Node("2", "下移"));
					list.add(new Node("3", "升级"));
					list.add(new Node("4", "降级"));
					this.addInitData(code+"Lists",list);
				}
				if("payDefineLine_create".equals(code)) {
					this.addInitData(code+"MenuList", "true");
					this.addInitData(code+"ListWidth", "100");
					List list = new ArrayList<>();
					// Labels read new, new child, insert before and insert after, in key order.
					list.add(new Node("1", "新建"));
					list.add(new Node("2", "新建子节点"));
					list.add(new Node("3", "之前插入"));
					list.add(new Node("4", "之后插入"));
					this.addInitData(code+"Lists",list);
				}
			}
		}
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page, String property,
			MActivity mActivity) throws BfpException {
		// Only the detail grid named "payDefineLine" is renumbered; any other grid passes through
		// unchanged.
		if("payDefineLine".equals(params.get("name"))) {
			//按结构ID排序并重新生成行编号和序号
			dataList = resetStruId(dataList);
		}
		JSONObject json = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		return json;
	}
	
	/**
	 * 重置行编号和序号
	 * @param dataList
	 * @return
	 */
	private List resetStruId(Collection dataList) {
		// Works on a copy of dataList, but the row objects are shared, so codes, leaf flags and
		// indices are written onto the caller's rows. Top-level rows are numbered "1", "2", ...
		// and setSubCode numbers everything below them. Example: live struIds "0001", "00010001",
		// "0002" give codes "1", "1.1", "2" and indices 1, 2, 3.
		List list = new ArrayList();
		if (dataList != null) {
			list.addAll(dataList);
			CollectionUtils.sort(list, "struId");
			// An empty parent struId selects rows whose struId is exactly four characters long,
			// which is the top level.
			List lists = PayDefineMain.findLineNextLayer(list,"");
			for (int i = 0,index = 1; i < lists.size(); i++,index++) {
				PayDefineLineVO line = (PayDefineLineVO) lists.get(i);
				line.setCode(index+"");
				List smalllist = PayDefineMain.findLineNextLayer(list,line.getStruId());
				if(smalllist!=null&&!smalllist.isEmpty()) {
					line.setLeaf(false);
				} else {
					line.setLeaf(true);
				}
				// Recursion starts from the full copied list, so descendants at any depth can be
				// found, and the top-level code becomes the prefix.
				setSubCode(list,smalllist,line.getCode());
			}
		}
		// Indices run from 1 over every row in the sorted copy, including rows the coding pass
		// skipped (oprStatus 3, status 7 or no struId). This also runs when dataList is null,
		// which leaves an empty map.
		int index = 1;
		Map map = new HashMap();
		for (Iterator it = list.iterator(); it.hasNext();) {
			PayDefineLineVO line = (PayDefineLineVO) it.next();
			line.setIndex(index++);
			map.put(line.getOid(), line);
		}
		// Each call replaces the oid-to-row map in the activity context with the rows of this grid
		// request.
		this.getBfpActivityContext().put("paydefinelines_coll", map);//保存当前页面的行，方便操作使用
		return list;
	}

	/**
	 * Returns direct children only: a row qualifies when its struId is exactly four characters
	 * longer than struId and starts with it. Rows with no struId, oprStatus 3 or status 7 are
	 * skipped. A null lines collection gives an empty list, while a null struId argument throws.
	 * Example: parent "0001" matches "00010003" but not "000100030001" or "0002".
	 */
	public static List<PayDefineLineVO> findLineNextLayer(Collection<PayDefineLineVO> lines, String struId) {
		List<PayDefineLineVO> list = new ArrayList<PayDefineLineVO>();
		if (lines != null) {
			for (Iterator<PayDefineLineVO> it = lines.iterator(); it.hasNext();) {
				PayDefineLineVO payDefineLine = it.next();
				if (StringUtils.isEmpty(payDefineLine.getStruId()))
					continue;
				if ((payDefineLine.getStruId().length()-4) == struId.length() && payDefineLine.getStruId().startsWith(struId)&&payDefineLine.getOprStatus()!=3&&payDefineLine.getStatus()!=7)
					list.add(payDefineLine);
			}
			return list;
		} else {
			return list;
		}
	}
	/**
	 * Assigns codes to a sibling list under the parent code. Example: parent code "2" with three
	 * children gives "2.1", "2.2" and "2.3". It then recurses into each child. A row is marked as
	 * a leaf exactly when it has no live children. The siblings are sorted by struId first, so the
	 * codes follow the tree order.
	 */
	public  void setSubCode(Collection lines,List<PayDefineLineVO> list,String code) {
		if(list!=null) CollectionUtils.sort((List)list, "struId");
		int index = 1;
		if(list!=null&&list.size()>0) {
			for (int i = 0; i < list.size(); i++) {
				PayDefineLineVO line = list.get(i);
				line.setCode(code+"."+index);
				// The same full collection is passed down at every level, so grandchildren are
				// searched among all rows, not only among the current siblings.
				List smalllist = PayDefineMain.findLineNextLayer(lines,line.getStruId());
				if(smalllist!=null&&!smalllist.isEmpty()) {
					line.setLeaf(false);
				} else {
					line.setLeaf(true);
				}
				setSubCode(lines,smalllist,code+"."+(index));
				index ++;
			}
		} else {
			return;
		}
	}
	/**
	 * The new row is read back from "oprDetailValueObject" in the activity context after the
	 * superclass call. The rest applies only when the "property" parameter is "payDefineLine", and
	 * it assumes that parameter is present.
	 */
	@Override
	public void createDetail() throws BfpException {
		//添加一行
		super.createDetail();
		//仅处理工资定义行
		if (getParameter("property").equals("payDefineLine")) {
			
			String oid_Record = "";
			//判断是否是为新建子节点
			String LineLayer = this.getParameter("LineLayer");
			// With LineLayer "true" the new row becomes a child, and the "oid" parameter names its
			// parent.
			if(LineLayer != null && !"".equals(LineLayer) && ("true").equals(LineLayer)){
				//新建子节点,需要获取当前行的OID
				oid_Record = this.getParameter("oid");
				//此时oid为子节点父行的OID
			}
			//判断是否为连续保存
			String upValue = this.getParameter("continueSave");
			// Without "continueSave", the parent oid (possibly empty) is remembered so that a
			// following continued save reuses the same parent. With it, the stored value is read
			// back instead of the request.
			if(upValue==null){
				getBfpActivityContext().put("oidRecord", oid_Record);
			}
			//判断是否是之前插入
			String beforeInsertLine = this.getParameter("beforeInsertLine");
			//判断是否是之后插入
			String afterInsertLine = this.getParameter("afterInsertLine");
			
			PayDefineVO payDefineVO = (PayDefineVO)getValueObject();
			PayDefineLineVO payDefineLine = (PayDefineLineVO)this.getBfpActivityContext().get("oprDetailValueObject");
			
			PayDefineLineVO template = null;
			
			if(upValue==null)
			{
				//判断是否为增加子节点
				if(oid_Record != null && !"".equals(oid_Record)){
					template = getPayDefineLin(oid_Record);
				}
			}else{
				String oidRecord = (String) getBfpActivityContext().get("oidRecord");
				if(oidRecord!=null)
				template = getPayDefineLin(oidRecord);
			}
			//取未删除行中的最大序号
			int maxId = 0;
			Collection lines = payDefineVO.getLine(getParameter("property"));
			if(lines != null){
				for(Iterator it =lines.iterator();it.hasNext();){
					IDetailValueObject valueObject = (IDetailValueObject) it.next();
					if(valueObject.getOprStatus()!=3&&valueObject.getIndex()>maxId){
						maxId = valueObject.getIndex();
					}
				}
			}
			payDefineLine.setIndex(maxId+1);
			payDefineLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			// The struId and outline code come from PayDefineHelper, using the parent row as
			// template. The template stays null for a top-level row or when the remembered oid
			// matches no live row.
			String struId = PayDefineHelper.genStruId(payDefineVO, template, "payDefineLine");
			String wbscode = PayDefineHelper.genWBScode(payDefineVO, template, "payDefineLine");
			payDefineLine.setStruId(struId);
			payDefineLine.setCode(wbscode);
			payDefineLine.setLeaf(true);
			payDefineLine.setOprStatus((short) 1);
			payDefineLine.setCompany(payDefineVO.getCompany());
			// A failure to link the row to its header is only printed; the row is still positioned
			// and enrolled.
			try {
				BeanUtils.setProperty(payDefineLine, "parent", payDefineVO);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String oid = "";
			// LineLayer "false" with an oid places the row right after that reference row, the
			// same as insert-after.
			if(LineLayer != null && !"".equals(LineLayer) && ("false").equals(LineLayer))
			{
				//第一步，获取传过来的oid值
				oid = this.getParameter("oid");
				//第二步,新建行
				if(oid != null && !"".equals(oid))
					insertPayDefineLine(payDefineLine,1,oid,lines);
			}
			// Insert-before and insert-after both need the reference "oid". Type 2 is before and
			// type 1 is after, as insertPayDefineLine defines.
			if(beforeInsertLine != null && !"".equals(beforeInsertLine) && ("true").equals(beforeInsertLine)) 
			{
				oid = this.getParameter("oid");
				if(oid != null && !"".equals(oid))
				insertPayDefineLine(payDefineLine,2,oid,lines);
			}else if(afterInsertLine != null && !"".equals(afterInsertLine) && ("true").equals(afterInsertLine)){
				oid = this.getParameter("oid");
				if(oid != null && !"".equals(oid))
				insertPayDefineLine(payDefineLine,1,oid,lines);
			}
			// Registering the row and republishing it lets the detail input page show the
			// positioned row.
			enrollOprDetailValueObject(payDefineLine);
			addInitData("oprDetailValueObject", payDefineLine);
		}
	}
	/**
	 * 
	 * @param payDefineLine 当前要创建的行
	 * @param type 类型 1 插入行之后,2插入行之前
	 * @param oid 参照的行的oid
	 * @param lines 所有行
	 * @throws BfpException 
	 */
	public void insertPayDefineLine(PayDefineLineVO payDefineLine,int type,String oid,Collection<PayDefineLineVO> lines) throws BfpException{
		// Does nothing when oid is empty or there are no lines. The reference oid must match a
		// row, because its struId is cut by four characters further on.
		if(oid !=null && !"".equals(oid))
		if(lines!=null && !lines.isEmpty()&&lines.size()>0)
		{
			// Only the ordering is local; the row objects are those of the header's collection, so
			// every change below lands on the real rows.
			List detailDataList = new ArrayList(
					lines);
			PayDefineHelper.sortTreeDatas(detailDataList);
			int id = 0 ;
			String struId ="";
			String codeAc = "";
			//第一步,获取oid所在行参照的id
			for(int i =0;i<detailDataList.size();i++)
			{
				PayDefineLineVO line = (PayDefineLineVO) detailDataList.get(i) ;
				line.setIndex(i+1);
				if(line != null && line.getOid().equals(oid))
				{
					id = line.getIndex() ;
					struId = line.getStruId();
					codeAc = line.getCode();
					break;
				}
			}
			if(type == 1)
			{
				//为之后插入,id+1,其他id大于current id的值都要+1;
				for(int i =0;i<detailDataList.size();i++)
				{
					PayDefineLineVO line = (PayDefineLineVO) detailDataList.get(i) ;
					// Every row after the reference moves down one index. Rows of the same parent
					// outside the reference's subtree also get their struId bumped by one in the
					// segment at the reference's level, which makes room for the new sibling.
					if(line != null &&line.getIndex()>id){
						line.setIndex(line.getIndex()+1);
						
						if(line.getStruId().length()>=struId.length()&&!struId.equals(line.getStruId().substring(0, struId.length()))&&line.getStruId().startsWith(struId.substring(0, struId.length()-4))){
							if(line.getStruId() !=null && StringUtils.isNotEmpty(line.getStruId())){
							line.setStruId(PayDefineHelper.updateStruIdValue(struId, line.getStruId(), 1));
							}
						}
					}
				}
				// The new row takes the slot right after the reference and, through
				// PayDefineHelper, a struId one step past the reference at the same level. Codes
				// are left alone in this branch; resetStruId reassigns every code whenever the
				// payDefineLine grid is built.
				payDefineLine.setIndex(id+1);
				payDefineLine.setStruId(PayDefineHelper.updateStruIdValue("", struId,1));
			}
			else if(type == 2)
			{
				// beforecurrent and newstruId hold the old and new struId of the sibling shifted
				// last, and beforeCode and newcode hold its old and new code. Tree order puts each
				// shifted sibling before its descendants, which then take over the new prefix.
				// Example: if PayDefineHelper advances "2" to "3", sibling "2" becomes "3" and its
				// child "2.1" becomes "3.1".
				String beforecurrent = "";
				String newstruId = "";
				String newcode = "";
				String beforeCode = "";
				for(int i =0;i<detailDataList.size();i++)
				{
					PayDefineLineVO line = (PayDefineLineVO) detailDataList.get(i) ;
					if(line != null && line.getIndex()>=id)
					{
						//为之前插入,oid所在行的id值为其自身,其后,所有大于等于当前id的数据都需要+1;
						line.setIndex(line.getIndex()+1);
						// A sibling is a row with the reference's struId length and the same
						// parent prefix. The reference itself qualifies because its index equals
						// id, so it also moves down one place.
						if(line.getStruId().length()==struId.length()&&line.getStruId().startsWith(struId.substring(0, struId.length()-4))){
							beforecurrent = line.getStruId();
							 newstruId =  PayDefineHelper.updateStruIdValue(struId, line.getStruId(), 1);
							 line.setStruId(newstruId);
							 beforeCode = line.getCode();
							 newcode =  PayDefineHelper.updateCodeValue(null, line.getCode(), 1);
							 line.setCode(newcode);
						}
						if(line.getStruId().length()>struId.length()&&beforecurrent.equals(line.getStruId().substring(0,struId.length()))){
							String ends  = line.getStruId().substring(struId.length(), line.getStruId().length());
							String newLineStruId = newstruId+ends;
							String endsCode  = line.getCode().substring(beforeCode.length(), line.getCode().length());
							String newLineCode = newcode+endsCode;
							line.setStruId(newLineStruId);
							line.setCode(newLineCode);
						}
					}
				}
				// The new row takes over the reference's old index, struId and code, filling the
				// place freed by the shift.
				payDefineLine.setIndex(id);
				payDefineLine.setStruId(struId);
				payDefineLine.setCode(codeAc);
			}
		} else
		{
			return;
		}
	}
	
	/**
	 * Answers in "returnValue" whether a requested move would leave the sibling group: "moveDown"
	 * for the last sibling, "moveUp" for the first, otherwise an empty string. The "oid" parameter
	 * must match a live row, and "moveType" must be present. Example: among siblings A, B and C,
	 * asking to move C down returns "moveDown".
	 */
	public void checkfirst() 
			throws BfpException {
		this.setUiEvent(true);
		String result = "";
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		PayDefineVO payDefineVO = (PayDefineVO)this.getValueObject();
		PayDefineLineVO payDefineLineVO = null;
		Collection<PayDefineLineVO> col = payDefineVO.getPayDefineLine();
		Iterator iters = col.iterator();
		while(iters.hasNext()){
			PayDefineLineVO payDefineLineVO_ = (PayDefineLineVO)iters.next();
			if(payDefineLineVO_.getOprStatus() != 3){
				if(payDefineLineVO_.getOid().equals(oid)){
					payDefineLineVO = payDefineLineVO_;
				}
			}
		}
		String struId = payDefineLineVO.getStruId();
		if(!"".equals(struId)){
			// Siblings are the live direct children of the row's parent, which is the struId minus
			// its last four characters; for a top-level row that prefix is empty.
			List list = PayDefineMain.findLineNextLayer(payDefineVO.getLine("payDefineLine"), struId.substring(0, struId.length() - 4));
			list = PayDefineHelper.sortTreeDatas(list);
			int index =	list.indexOf(payDefineLineVO);
			if(moveType.equals("moveDown") && index == list.size() - 1){
				result = "moveDown";
			}
			if(moveType.equals("moveUp") && index == 0){
				result = "moveUp";
			}
		}
		this.addInitData("returnValue", result);
	}
	/**
	 * Copied from the "currentStruId" request parameter on each move, or set to an empty string
	 * when that parameter is absent, and echoed back as init data.
	 */
	public String currentStruId;
	
	/**
	 * Swaps the current row with its neighbour in the same sibling group. Index, struId and code
	 * are exchanged first, then the struId and code prefixes of the two subtrees are swapped. A
	 * move up from the first sibling or down from the last skips the swap.
	 */
	public void payDefineLine_moveNoe() throws BfpException, IllegalAccessException, InvocationTargetException, IOException {
		this.setUiEvent(true);
		String moveType = getParameter("moveType");
		String oid = getParameter("oid");//当前行oid
		currentStruId = (getParameter("currentStruId") == null ? "" : getParameter("currentStruId"));
		addInitData("currentStruId", currentStruId);
		addInitData("selectedOid", oid);
		PayDefineLineVO pdlv = (PayDefineLineVO)getCurrentDetailValueObject();//当前指定行
		PayDefineVO pdv = (PayDefineVO)getValueObject();
		String struId = pdlv.getStruId();
		PayDefineLineVO targetTemplateLineVO = null;//目标行（上移时为当前行的上一行,下移时为当前行的下一行）
		if(!"".equals(struId)){
			Collection coll = pdv.getLine("payDefineLine");
			List list = PayDefineMain.findLineNextLayer(coll, struId.substring(0, struId.length() - 4));
			list = PayDefineHelper.sortTreeDatas(list);
			int index =	list.indexOf(pdlv);//找到当前行在集合中的位置
			String struIdStr = "";//目标行的struId
			int newId = 0;//newid的初始值
			String codeStr = "";
			//判断上移和下移
			if(index != list.size() - 1 && "moveDown".equals(moveType)){//下移
				targetTemplateLineVO = (PayDefineLineVO)list.get(index + 1);//目标位置为当前位置的下一个
				//给新ID赋值
				newId = targetTemplateLineVO.getIndex();//当前值为目标位置行的ID
				
				//赋值StruId和编号
				struIdStr = targetTemplateLineVO.getStruId();
				codeStr = targetTemplateLineVO.getCode();
				String current_struId = "";
				String current_code = "";
				// Only the two rows' own fields are swapped here; their descendants keep the old
				// prefixes until the two passes below.
				for (Iterator it = list.iterator(); it.hasNext();) {
					PayDefineLineVO currentpdlv = (PayDefineLineVO) it.next();
					if(oid.equals(currentpdlv.getOid())){
						
						targetTemplateLineVO.setIndex(currentpdlv.getIndex());
						currentpdlv.setIndex(newId);
						
						current_struId = currentpdlv.getStruId();
						targetTemplateLineVO.setStruId(current_struId);
						currentpdlv.setStruId(struIdStr);
						
						current_code = currentpdlv.getCode();
						targetTemplateLineVO.setCode(current_code);
						currentpdlv.setCode(codeStr);
						break;
					}
				}
				// From here the whole collection is walked in tree order, because descendants are
				// not in the sibling list.
				list = new ArrayList(coll);
				list = PayDefineHelper.sortTreeDatas(list);
				String list_currentOids = "";
				//下移 处理targetTemplateLineVO的子节点
				for (Iterator it = list.iterator(); it.hasNext();) {
					PayDefineLineVO currentpdlv = (PayDefineLineVO) it.next();
					if(currentpdlv.getOprStatus() != 3){
						if(currentpdlv.getStruId().length() > struIdStr.length() && struIdStr.equals(currentpdlv.getStruId().substring(0,struIdStr.length()))){
							
							String newstruId = current_struId+(currentpdlv.getStruId().substring(struIdStr.length(), currentpdlv.getStruId().length()));
							currentpdlv.setStruId(newstruId);
							String newCodeLine = current_code+(currentpdlv.getCode().substring(codeStr.length(), currentpdlv.getCode().length()));
							currentpdlv.setCode(newCodeLine);
							
							list_currentOids += currentpdlv.getOid()+",";
						}
					}
				}
				//下移 处理当前节点的子节点
				list = PayDefineHelper.sortTreeDatas(list);
				// Pass two rewrites rows still under current_struId to struIdStr; these are the
				// moved row's own descendants, e.g. "00010001" becomes "00020001". Rows renamed in
				// pass one now also start with current_struId, so the collected oids keep them
				// out.
				for (Iterator it = list.iterator(); it.hasNext();) {
					PayDefineLineVO currentpdlv = (PayDefineLineVO) it.next();
					if(currentpdlv.getOprStatus() != 3){
						if(list_currentOids.indexOf(currentpdlv.getOid()) == -1 ){
							if(currentpdlv.getStruId().length() > current_struId.length() && current_struId.equals(currentpdlv.getStruId().substring(0,current_struId.length()))){
								
								String newstruId = struIdStr+(currentpdlv.getStruId().substring(current_struId.length(), currentpdlv.getStruId().length()));
								currentpdlv.setStruId(newstruId);
								String newCodeLine = codeStr+(currentpdlv.getCode().substring(current_code.length(), currentpdlv.getCode().length()));
								currentpdlv.setCode(newCodeLine);
								
							}
						}
					}
				}
				
			}else if(index != 0 && "moveUp".equals(moveType)){//上移
				// Moving up mirrors moving down, with the previous sibling as target; the two
				// prefix passes that follow work the same way.
				targetTemplateLineVO = (PayDefineLineVO)list.get(index - 1);//目标位置为当前位置的上一个
				//给新ID赋值
				newId = targetTemplateLineVO.getIndex();//当前值为目标位置行的ID
				
				//赋值StruId和编号
				codeStr = targetTemplateLineVO.getCode();
				struIdStr = targetTemplateLineVO.getStruId();
				String current_struId = "";
				String current_code = "";
				for (Iterator it = list.iterator(); it.hasNext();) {
					PayDefineLineVO currentpdlv = (PayDefineLineVO) it.next();
					if( currentpdlv.getOprStatus() != 3 && oid.equals(currentpdlv.getOid())){
						
						targetTemplateLineVO.setIndex(currentpdlv.getIndex());
						current_struId = currentpdlv.getStruId();
						targetTemplateLineVO.setStruId(current_struId);
						currentpdlv.setIndex(newId);
						currentpdlv.setStruId(struIdStr);
						
						current_code = currentpdlv.getCode();
						targetTemplateLineVO.setCode(current_code);
						currentpdlv.setCode(codeStr);
						break;
					}
				}
				
				list = new ArrayList(coll);
				list = PayDefineHelper.sortTreeDatas(list);
				String list_currentOids = "";
				//上移 处理targetTemplateLineVO的子节点
				for (Iterator it = list.iterator(); it.hasNext();) {
					PayDefineLineVO currentpdlv = (PayDefineLineVO) it.next();
					if(currentpdlv.getOprStatus() != 3){
						if(currentpdlv.getStruId().length() > struIdStr.length() && struIdStr.equals(currentpdlv.getStruId().substring(0,struIdStr.length()))){
							
							String newstruId = current_struId+(currentpdlv.getStruId().substring(struIdStr.length(), currentpdlv.getStruId().length()));
							currentpdlv.setStruId(newstruId);
							String newCodeLine = current_code+(currentpdlv.getCode().substring(codeStr.length(), currentpdlv.getCode().length()));
							currentpdlv.setCode(newCodeLine);
							
							list_currentOids += currentpdlv.getOid()+",";
						}
					}
				}
				//上移 处理当前节点的子节点
				list = PayDefineHelper.sortTreeDatas(list);
				for (Iterator it = list.iterator(); it.hasNext();) {
					PayDefineLineVO currentpdlv = (PayDefineLineVO) it.next();					
					if(currentpdlv.getOprStatus() != 3){
						if(list_currentOids.indexOf(currentpdlv.getOid()) == -1 ){
							if(currentpdlv.getStruId().length() > current_struId.length() && current_struId.equals(currentpdlv.getStruId().substring(0,current_struId.length()))){
								
								String newstruId = struIdStr+(currentpdlv.getStruId().substring(current_struId.length(), currentpdlv.getStruId().length()));
								currentpdlv.setStruId(newstruId);
								String newCodeLine = codeStr+(currentpdlv.getCode().substring(current_code.length(), currentpdlv.getCode().length()));
								currentpdlv.setCode(newCodeLine);
								
							}
						}
					}
				}
			}
			
			// Indices are rebuilt from 1 across live rows in tree order, so they stay consecutive
			// after subtrees change places.
			int id = 1;//index的初始值
			//处理因为上移或者下移时导致的index值重编码问题
			PayDefineHelper.sortTreeDatas(list);
			for(Iterator it=list.iterator();it.hasNext();)
			{
				PayDefineLineVO currentpdlv = (PayDefineLineVO) it.next();
				if(currentpdlv.getOprStatus() != 3){
					currentpdlv.setIndex(id);
					id++;
				}
			}
		}
		this.addInitData("returnValue", true);
		initialDetail();
	}
	
	/**
	 * Returns the live row with this oid, or null when none matches. Every row in the collection
	 * must have a non-null oid.
	 */
	private PayDefineLineVO getPayDefineLin(String oid) throws BfpException
	{
		PayDefineLineVO payDefineLine = null;
		PayDefineVO pay = (PayDefineVO)getValueObject();
		Collection defineLine = pay.getPayDefineLine();
		for(Iterator it = defineLine.iterator();it.hasNext();)
		{
			PayDefineLineVO payDefine = (PayDefineLineVO) it.next();
			if(payDefine.getOid().equals(oid)&&payDefine.getOprStatus()!=3){
				payDefineLine = payDefine;
				break;
			}
		}
		return payDefineLine;
	}
	
	 /**
		 * 右键升级
		 */
 		public void upgradeNode() throws BfpException {
			this.setUiEvent(true);
			PayDefineLineVO pdlv = (PayDefineLineVO)getCurrentDetailValueObject();//当前指定行
			PayDefineVO pdv = (PayDefineVO)getValueObject();
			Collection coll = pdv.getPayDefineLine();
			String struId = pdlv.getStruId();
			if(struId.length() == 4)
			{//当struId的长度目前为4位，直接退出
			}
			else{
				String parentStruId = struId.substring(0, struId.length() - 4);
				List<PayDefineLineVO> list = null;
				// Rows at the parent's level, with their subtrees, are gathered under the
				// grandparent; for a top-level parent that means every live row.
				if(parentStruId.length() == 4){
					list = this.findLineNextAllLayer(coll, "");
				}else{
					list = this.findLineNextAllLayer(coll, parentStruId.substring(0, parentStruId.length() - 4));
				}
				list = PayDefineHelper.sortTreeDatas(list);
				String sameParentStruId = "";
				String oldParentStruId = "";
				//父节点遍历
				for(int i = 0 ; i < list.size() ; i ++){
					PayDefineLineVO line = list.get(i);
					if (line.getOprStatus() != 3) {
						if(parentStruId.length() == line.getStruId().length()){
							// A compareTo result of at least 1 means the struId sorts after the
							// parent's, so only later siblings move.
							if(line.getStruId().compareTo(parentStruId) >= 1){
								oldParentStruId = line.getStruId();
								String newStrId = PayDefineHelper.updateStruIdValue(parentStruId, line.getStruId(), 1);
								sameParentStruId = newStrId;
								line.setStruId(newStrId);
							}
						}else if(sameParentStruId != null && !"".equals(sameParentStruId)){
							if(line.getStruId().length() > oldParentStruId.length()){
								if(oldParentStruId.equals(line.getStruId().substring(0, parentStruId.length()))){
									String ends = line.getStruId().substring(parentStruId.length(), line.getStruId().length());
									String newLineStruId = sameParentStruId+ends;
									line.setStruId(newLineStruId);
								}
							}
						}
					}
				}
				// The promoted row takes the struId one step past its former parent, computed by
				// PayDefineHelper.
				String newStruId = PayDefineHelper.updateStruIdValue("", parentStruId, 1);
				for (Iterator it =coll.iterator();it.hasNext();) {
					PayDefineLineVO payDefine = (PayDefineLineVO) it.next();
					if (payDefine.getOprStatus() != 3) {
						if(payDefine.getOid().equals(pdlv.getOid())){
							payDefine.setStruId(newStruId);
							break;
						}
					}
				}
				// The lookup by the row's old struId finds its former descendants; the row itself
				// has already been renamed, so it is not matched.
				List curr = this.findLineNextAllLayer(coll, struId);
				for (Iterator it = curr.iterator(); it.hasNext();) {
					PayDefineLineVO currentpdlv = (PayDefineLineVO) it.next();
					if(currentpdlv.getOprStatus() != 3){
						String newEndStruId = currentpdlv.getStruId().substring(struId.length(), currentpdlv.getStruId().length());
						currentpdlv.setStruId(newStruId+newEndStruId);
					}
				}
				// With no live descendants left, the former parent is flagged as a leaf.
				List parent_curr = this.findLineNextAllLayer(coll, parentStruId);
				if(parent_curr.isEmpty()){
					for (Iterator it =coll.iterator();it.hasNext();) {
						PayDefineLineVO line = (PayDefineLineVO) it.next();
						if(line.getOprStatus() != 3){
							if(line.getStruId().equals(parentStruId)){
								line.setLeaf(true);
							}
						}
					}
				}
			}
			this.addInitData("returnValue", true);
			initialDetail();
		}
		
		/**
		 * 右键降级
		 */
 		public void demotionNode() throws BfpException {
 			this.setUiEvent(true);
			PayDefineLineVO pdlv = (PayDefineLineVO)getCurrentDetailValueObject();//当前指定行
			PayDefineVO pdv = (PayDefineVO)getValueObject();
			Collection coll = pdv.getPayDefineLine();
			PayDefineLineVO payDefineLine = null;//准备接收当前行的前一行的引用
			String struId = pdlv.getStruId();
 			List list = this.findLineNextLayer(coll, struId.substring(0, struId.length() - 4));
 			list = PayDefineHelper.sortTreeDatas(list);
 			String beforeStruId = "";
 			// Walks the siblings in tree order, keeping the row just before the current one in
 			// payDefineLine and that row's struId in beforeStruId.
 			if(list != null && list.size() > 0 ){
 				for(int i = 0 ;i < list.size() ; i ++){
 					PayDefineLineVO line = (PayDefineLineVO) list.get(i);
 					if(line.getOid().equals(pdlv.getOid())){
 						break;
 					}
 					payDefineLine = line;
 					beforeStruId = line.getStruId();
 				}
 			}
 			if(payDefineLine == null){
 				this.addInitData("returnValue", true);
 				initialDetail();
 				return;
 			}
 			String newStruId = "";
 			List beforelist = this.findLineNextLayer(coll, beforeStruId);
 			beforelist = PayDefineHelper.sortTreeDatas(beforelist);
 			// If the previous sibling has children, the row goes one step past its last child.
 			// Otherwise PayDefineHelper makes a first-child struId from the previous sibling,
 			// which then stops being a leaf.
 			if(beforelist != null && beforelist.size() > 0){
 				PayDefineLineVO line = (PayDefineLineVO) beforelist.get(beforelist.size() - 1);
 				newStruId = PayDefineHelper.updateStruIdValue("", line.getStruId(), 1);
 			}else{
 				newStruId = PayDefineHelper.genStruId(pdv, payDefineLine, "payDefineLine");
 				payDefineLine.setLeaf(false);
 			}
			for (Iterator it =coll.iterator();it.hasNext();) {
				PayDefineLineVO payDefine = (PayDefineLineVO) it.next();
				if (payDefine.getOprStatus() != 3) {
					if(payDefine.getOid().equals(pdlv.getOid())){
						payDefine.setStruId(newStruId);
					}
				}
			}
			
			// Descendants are found by the old struId and re-prefixed while keeping their own tail
			// segments; for example, "00020001" under a moved "0002" becomes newStruId+"0001".
			List curr = this.findLineNextAllLayer(coll, struId);
			for (Iterator it = curr.iterator(); it.hasNext();) {
				PayDefineLineVO currentpdlv = (PayDefineLineVO) it.next();
				if(currentpdlv.getOprStatus() != 3){
					String newEndStruId = currentpdlv.getStruId().substring(struId.length(), currentpdlv.getStruId().length());
					currentpdlv.setStruId(newStruId+newEndStruId);
				}
			}
			
			this.addInitData("returnValue", true);
			initialDetail();
 		}
	    /**
	     * Returns every live descendant at any depth: rows whose struId is longer than struId and
	     * starts with it, excluding oprStatus 3 and status 7. An empty struId yields all such rows
	     * with a non-empty struId, and every row must have a non-null struId.
	     */
	    protected List findLineNextAllLayer(Collection payDefineLines, String struId) {
		List list = new ArrayList();
		if (payDefineLines != null) {
			for (Iterator it = payDefineLines.iterator(); it.hasNext();) {
				PayDefineLineVO payDefineLine = (PayDefineLineVO) it.next();
				//判断长度
				if(payDefineLine.getStruId().length() > struId.length()){
					//判断更长节点的父节点
					if(payDefineLine.getStruId().substring(0, struId.length()).equals(struId)&&payDefineLine.getOprStatus()!=3&&payDefineLine.getStatus()!=7)
						list.add(payDefineLine);
				}
			}
			return list;
		} else {
			return list;
		}
	}
	
	 /**
     * 下一个可用的结构ID 
     */
    public String updateStruIdValue(String struId, int sum)  {    	
    	String beforelast4="";
    	String last4="";
    	
		// Treats the last four characters as a base-36 number, adds sum, and pads the result back
		// to four characters; a struId of four characters or fewer is treated as one whole
		// segment. Example: "00010009" with sum 1 gives 9+1=10, written "a", so the result is
		// "0001000a". Past "zzzz" the segment grows to five characters, because padding only
		// covers shorter results. Characters that are not base-36 throw NumberFormatException.
		if (struId.length() > 4) {
			beforelast4 = struId.substring(0, struId.length() - 4);
			last4 = struId.substring(struId.length() - 4, struId.length());
		} else {
			last4 = struId;
		}
		String currentStruID = "";
		int i = Integer.parseInt(last4, 36) + sum;
		currentStruID += Integer.toString(i, 36);
		if (currentStruID.length() == 1)
			currentStruID = "000" + currentStruID;
		else if (currentStruID.length() == 2)
			currentStruID = "00" + currentStruID;
		else if (currentStruID.length() == 3)
			currentStruID = "0" + currentStruID;

		return beforelast4 + currentStruID;
	}
 		/**
 		 * Uses the current detail row when there is one, otherwise loads the row by the "oid"
 		 * parameter. It then publishes the row together with the edit UI, constants and property
 		 * map of the payDefineLine detail class.
 		 */
 		public void showDetailInfo() throws BfpException{
 			PayDefineLineVO line = (PayDefineLineVO) getCurrentDetailValueObject();
 	        if (line == null) {
 	            line = (PayDefineLineVO) findByPrimaryKey("PayDefineLineVO", this.getParameter("oid"));
 	        }
 	        this.addInitData("oprDetailValueObject", line);
 	        enrollOprDetailValueObject(line, "payDefineLine");
 	        MUI mui = this.getCurrentEditMUI(this.getDetailMClass("payDefineLine"));
 	        this.addInitData("ui", mui);
 	        this.setConstantData(this.getDetailMClass("payDefineLine"));
 			this.setPropertyMap(this.getDetailMClass("payDefineLine"),"oprDetailValueObject");

 		}
 		
	/**
	 * Passes the class code and then the oid, as two String parameters, to the "findByPrimaryKey"
	 * controller service and casts the result.
	 */
	public BfpValueObject findBfpValueObjectByPrimaryKey(String mclassCode,String oid) throws BfpException{
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mclassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject pdv = (BfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
		return pdv;
	}
	
	/**
	 * Accepts a comma-separated list in "oid". While the header is still new (oprStatus 1),
	 * matching rows are taken out of the collection. Otherwise new rows are taken out and stored
	 * rows are marked deleted along with their nested lines. Every oid must match a row, because
	 * the removed row's index is read afterwards.
	 */
	@Override
	public void removeDetail() throws BfpException {
		long startTime = System.currentTimeMillis();
		String oids = this.getParameter("oid");
		if (oids != null) {
			String[] array = oids.split(",");
			for (int i = 0; i < array.length; i++) {
				String oid = array[i];
				// Attachment rows are also removed from the owning voucher's "attachments"
				// collection, falling back to the parent value object when no voucher is set. This
				// step uses the current detail row, not the oid being processed.
				IDetailValueObject curDetail = getCurrentDetailValueObject();
				if (curDetail instanceof AttachmentVO) {
					BfpValueObject parent = (BfpValueObject) BfpBeanUtils.getValueByProperty(curDetail, "voucher");
					if(parent == null)//取不到所属单据时使用父对象
						parent = (BfpValueObject) this.getParentValueObject();
					Collection col = (Collection) BfpBeanUtils.getValueByProperty(parent, "attachments");
					col.remove(curDetail);
				}
				IHdVO hdVO = this.getParentValueObject();
				IDetailValueObject curVO = null;
				if(getValueObject().getOprStatus()==1){
					if(oid!=null){
						Collection lines = hdVO.getLine(getCurrentProperty());
						Iterator it = lines==null?null:lines.iterator();
						while(it!=null&&it.hasNext()){
							IDetailValueObject object = (IDetailValueObject) it.next();
							if(object.getOid().equals(oid)){
								curVO = object;
								it.remove();
								break;
							}
						}
						//行集合为空时置为null
						if(hdVO.getLine(getCurrentProperty())!=null&&hdVO.getLine(getCurrentProperty()).size()==0)
							hdVO.setLine(getCurrentProperty(), null);
					}
				}else{
					Collection lines = hdVO.getLine(getCurrentProperty());
					Iterator it = lines==null?null:lines.iterator();
					IDetailValueObject detailVO = null;
					while(it!=null&&it.hasNext()){
						detailVO = (IDetailValueObject) it.next();
						if(detailVO.getOid().equals(oid)){
							curVO = detailVO;
							if(detailVO.getOprStatus()==1){//删除新增的明细行
								it.remove();
							}else{
								deleteOprStatus(detailVO);//将该行及其子孙行的对象状态改为已删除
							}
						}
					}
				}
				//被删除行之后的行序号减一
				Collection lines = hdVO.getLine(getCurrentProperty());
				if(lines!=null){
					Iterator it = lines.iterator();
					while(it.hasNext()){
						IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
						if(detailValueObject.getIndex()>curVO.getIndex()){
							detailValueObject.setIndex(detailValueObject.getIndex()-1);
						}
					}
				}
			}
		}
		// Timing is logged only when info level is enabled.
		if(logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info("started at "+startTime+" ended at "+endTime+" total process "+(endTime-startTime)+"ms.");
		}
	}
	/**
	 * Marks the row deleted, then recurses through every nested line collection of the row, so the
	 * whole subtree is marked.
	 */
	private void deleteOprStatus(IDetailValueObject valueObject){
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		Iterator it = null;
		if(lines!=null&&!lines.isEmpty()){
			it = lines.keySet().iterator();
			while(it.hasNext()){
				String linePropertyCode = (String) it.next();
				Collection detail = valueObject.getLine(linePropertyCode);
				if(detail!=null&&!detail.isEmpty()){
					Iterator iter = detail.iterator();
					while(iter.hasNext()){
						IDetailValueObject detailVO = (IDetailValueObject) iter.next();
						deleteOprStatus(detailVO);
					}
				}
			}
		}
	}
	/**
	 * The logger uses the HdMain category, so this class's timing lines appear under that name.
	 */
	private Logger logger = Logger.getLogger(HdMain.class);
}
