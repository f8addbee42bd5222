package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.SaleTransDiscountLineVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.TransactionPropertyOwnerLineVO;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.salemangement.constant.transactionTypeCon;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;


/**
 * Voucher screen for sale transactions. It adapts table columns by transaction type and validates
 * owner lines.
 */
public class SaleTransactionMain extends PHdVoucherMain implements
		ISaleTransactionMain {

	@SuppressWarnings("unchecked")
	public void saveAdjustDiscount() throws BfpException,
			UnsupportedEncodingException {
		this.setUiEvent(true);
		String oid = (String) this.getParameter("oid");
		String discountMethod = URLDecoder.decode(this
				.getParameter("discountMethod"), "UTF-8");
		String discountValue = URLDecoder.decode(this
				.getParameter("discountValue"), "UTF-8");
		String discountRemark = URLDecoder.decode(this
				.getParameter("discountRemark"), "UTF-8");
		// calculFormula is URL-decoded twice (the inner call uses the platform default charset),
		// so the client must encode it twice; a single decode would leave escapes such as %2B in
		// the stored formula.
		String calculFormula = URLDecoder.decode(URLDecoder.decode(this
				.getParameter("calculFormula"), "UTF-8"));
		// "(ADD)" is turned back into "+", because a literal plus would have been read as a space
		// during URL decoding. Example: "a(ADD)b" becomes "a+b".
		calculFormula = calculFormula.replaceAll("\\(ADD\\)", "+");
		String calculFormula_name = URLDecoder.decode(this
				.getParameter("name"), "UTF-8");
		// The display name gets the same "(ADD)" to "+" substitution so that it matches the stored
		// formula.
		calculFormula_name = calculFormula_name.replaceAll("\\(ADD\\)", "+");

		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		Collection<SaleTransDiscountLineVO> lines = vo
				.getSaleTransDiscountLine();
		if (lines != null && !lines.isEmpty()) {
			for (SaleTransDiscountLineVO line : lines) {
				// Only the line whose oid matches is changed; an unknown oid changes nothing, yet
				// the method still returns true. A null oid throws here.
				if (oid.equals(line.getOid())) {
					// An empty discountMethod or discountValue falls back to "0"; a non-numeric
					// value throws NumberFormatException.
					line.setDiscountMethod(Short.parseShort(StringUtils
							.isEmpty(discountMethod) ? "0" : discountMethod));
					line.setDiscountValue(new BigDecimal(StringUtils
							.isEmpty(discountValue) ? "0" : discountValue));
					line.setCalculFormula(calculFormula);
					line.setParameterValueDisplayName(calculFormula_name);
					line.setDiscountRemark(discountRemark);
				}
			}
		}

		this.addInitData("returnValue", true);
	}

	@SuppressWarnings("unchecked")
	public void initialData() throws BfpException {
		super.initialData();
		List discountMethodList = (List) this.findValue("model.discountMethod");
		// Drops the sixth discount method, at index 5, from the model list, and only when the list
		// holds at least six entries.
		if(discountMethodList != null && !discountMethodList.isEmpty() && discountMethodList.size() >= 6){
			discountMethodList.remove(5);
		}
		this.filtPayMnetMode();
	}

	public void showInformation() throws BfpException {
		super.showInformation();

		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		this.getSubscribeVO(vo);
		
		// Recomputes discount-related values with method "0" and value zero before the payment
		// plan amounts are calculated below.
		this.calcDiscountRelativeValue("0",BigDecimal.ZERO,vo);
		
		this.getSubByMoveRoom(vo);

		this.calSalePaymentPlanAmount(vo);
	}

	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List titles = super.getTableTitle(queryScheme);

		if (titles != null) {

			// If the customer-name column is absent, the index stays 0, so the three extra columns
			// are inserted at positions 1 to 3.
			int roomTitleIndex = 0;
			for (int i = 0; i < titles.size(); i++) {
				TableTitle tt = (TableTitle) titles.get(i);
				if (tt.getName().equals("oldSaleOpporunity.customer.name")) {
					roomTitleIndex = i;
					// The original customer column is hidden with width 0 rather than removed, so
					// later column indexes keep their positions.
					tt.setWidth(0);
					break;
				}
			}
			// Each pre-increment places the next column straight after the previous one. Example:
			// customer column at 2 gives new columns at 3, 4 and 5.
			roomTitleIndex++;
			TableTitle tt = new TableTitle();
			tt.setDisplay("客户");
			tt.setName("addInfo.saleOpporunityDesc");
			tt.setWidth(100);
			titles.add(roomTitleIndex, tt);
			
			roomTitleIndex++;
			tt = new TableTitle();
			tt.setDisplay("销售类型");
			tt.setName("addInfo.saleVoucherType");
			tt.setWidth(80);
			titles.add(roomTitleIndex, tt);
			
			roomTitleIndex++;
			tt = new TableTitle();
			tt.setDisplay("签署日期");
			tt.setName("addInfo.saleVoucherDate");
			tt.setWidth(100);
			titles.add(roomTitleIndex, tt);
			return titles;
		}
		return titles;
	}

	@SuppressWarnings("unchecked")
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();

		MUIItem muiItem = super.getTableMUIItem(property);
		if (StringUtils.isNotEmpty(property) && muiItem != null) {
			try {
				// The metadata item is cloned so that per-voucher width and read-only changes do
				// not alter the shared definition. If cloning fails, the original is modified
				// instead.
				muiItem = (MUIItem) muiItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			MSubClassItem tableItem = (MSubClassItem) muiItem;
			List subPropertyItemList = tableItem.getMSubPropertyItemList();
			List<String> propertyCodes = new ArrayList<String>();
			for (Iterator it = subPropertyItemList.iterator(); it.hasNext();) {
				MSubPropertyItem item = (MSubPropertyItem) it.next();
				String propertyCode = item.getMProperty().getCode();
				// Transaction type 3 hides payment-progress columns and makes the amount, money,
				// new date, bank and year cells editable.
				if (vo.getTransactionType() == 3) {	
					if(propertyCode.equals("shouldPayDate")||propertyCode.equals("addInfo.payedAmount")
							||propertyCode.equals("addInfo.unPayedAmount")||propertyCode.equals("delayDays")||propertyCode.equals("addInfo.remark")){
						item.setWidth(0);
					}else if (propertyCode.equals("operationStatus")){
						item.setWidth(80);
					}
					
					if(propertyCode.equals("shouldPayAmount")||propertyCode.equals("moneyName")
							||propertyCode.equals("newShouldPayDate")||propertyCode.equals("bank")
							||propertyCode.equals("year")){
						item.setReadOnly(false);
					}
				}else if(vo.getTransactionType()==6){
					if(propertyCode.equals("operationStatus")){
						item.setWidth(0);
					}else if(propertyCode.equals("addInfo.payedAmount")||propertyCode.equals("addInfo.unPayedAmount")){
						item.setWidth(120);
					}else if(propertyCode.equals("shouldPayDate")||"newShouldPayDate".equals(propertyCode)){
						item.setWidth(120);
					}else if(propertyCode.equals("addInfo.remark")){
						item.setWidth(300);
					}else if(propertyCode.equals("delayDays")){
						item.setWidth(60);
					}
					if(propertyCode.equals("newShouldPayDate")){
						item.setReadOnly(false);
					}else if(propertyCode.equals("shouldPayAmount")||propertyCode.equals("moneyName")){
						item.setReadOnly(true);
					}
				}
				// Records every existing code, so the synthetic columns below are added only when
				// the metadata does not already define them.
				propertyCodes.add(item.getMProperty().getCode());
			}
			
			if("salePayPlanLine".equals(property)){
				if(!propertyCodes
						.contains("addInfo.payedAmount")) {
					MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'addInfo.payedAmount',label:'已收金额',width:120,tableSeqNo:31,readOnly:true,mproperty:{oid:'已付金额',code:'addInfo.payedAmount', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class));  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("addInfo.unPayedAmount")) {
					MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'addInfo.unPayedAmount',label:'未收金额',width:120,tableSeqNo:32,readOnly:true,mproperty:{oid:'未付金额',code:'addInfo.unPayedAmount', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class));  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("replaceMoney")) {
					// This column is added with width 0, so it carries data but is not shown.
					MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'replaceMoney',label:'非房款',width:0,tableSeqNo:32,readOnly:false,mproperty:{oid:'非房款',code:'replaceMoney', mdataType:{mprimitiveTypeCon:2}}}",MSubPropertyItem.class));  
					subPropertyItemList.add(item);
				}
				if(vo.getTransactionType() == 6){
					if(!propertyCodes
							.contains("delayDays")){
						MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'delayDays',label:'延期天数',width:60,tableSeqNo:51,readOnly:true,mproperty:{oid:'延期天数',code:'delayDays', mdataType:{mprimitiveTypeCon:1}}}",MSubPropertyItem.class));  
						subPropertyItemList.add(item);
					}
					if(!propertyCodes
							.contains("addInfo.remark")){
						MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'addInfo.remark',label:'款项说明',width:200,tableSeqNo:52,readOnly:true,mproperty:{oid:'款项说明',code:'addInfo.remark', mdataType:{mprimitiveTypeCon:6}}}",MSubPropertyItem.class));  
						subPropertyItemList.add(item);
					}
				}else if(vo.getTransactionType() == 3){
				}
				// The list is set back on the item explicitly, in addition to being changed in
				// place.
				tableItem.setMSubPropertyItemList(subPropertyItemList);
				
				return muiItem;
				
			}else if("transactionAttachingRoom".equals(property)){
				if(!propertyCodes
						.contains("addInfo.propertyType")) {
					MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'addInfo.propertyType',label:'业态',width:80,tableSeqNo:4,readOnly:true,mproperty:{oid:'业态',code:'addInfo.propertyType', mdataType:{mprimitiveTypeCon:2}}}",MSubPropertyItem.class));  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("addInfo.priceType")) {
					MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'addInfo.priceType',label:'计价方式',width:80,tableSeqNo:5,readOnly:true,mproperty:{oid:'计价方式',code:'addInfo.priceType', mdataType:{mprimitiveTypeCon:2}}}",MSubPropertyItem.class));  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("saleArea")) {
					MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'saleArea',label:'销售面积',width:100,tableSeqNo:6,readOnly:true,mproperty:{oid:'销售面积',code:'saleArea', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class));  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("addInfo.unitPrice")) {
					MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'addInfo.unitPrice',label:'报价单价',width:100,tableSeqNo:7,readOnly:true,mproperty:{oid:'报价单价',code:'addInfo.unitPrice', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class));  
					subPropertyItemList.add(item);
				}
				// This checks for "addInfo.unitAmount" but adds "standardTotal", so the column is
				// added whenever unitAmount is absent, even if standardTotal already exists.
				if(!propertyCodes
						.contains("addInfo.unitAmount")) {
					MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'standardTotal',label:'报价总价',width:100,tableSeqNo:8,readOnly:true,mproperty:{oid:'报价总价',code:'standardTotal', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class));  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("salePrice")) {
					MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'salePrice',label:'房屋单价',width:100,tableSeqNo:9,readOnly:true,mproperty:{oid:'房屋单价',code:'salePrice', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class));  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("discountAmount")) {
					MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'discountAmount',label:'折扣金额',width:100,tableSeqNo:90,readOnly:true,mproperty:{oid:'折扣金额',code:'discountAmount', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class));  
					subPropertyItemList.add(item);
				}
				return muiItem;
				
			}else if("saleTransDiscountLine".equals(property)){
				if(!propertyCodes
						.contains("addInfo.discountMethod")) {
					MSubPropertyItem item = ((MSubPropertyItem)Jacksons.toObj("{name:'addInfo.discountMethod',label:'折扣类别',width:80,tableSeqNo:4,readOnly:true,mproperty:{oid:'折扣类别',code:'addInfo.discountMethod', mdataType:{mprimitiveTypeCon:2}}}",MSubPropertyItem.class));  
					subPropertyItemList.add(item);
				}
				return muiItem;	
			}
			return muiItem;	
		}
		return muiItem;
	}

	/**
	 * Validates an owner line before it is saved. Each failed rule throws, so returnValue is set
	 * only when every check passes.
	 */
	public void beforeSaveOwnerLine() throws BfpException {
		this.setUiEvent(true);
		TransactionPropertyOwnerLineVO ownerLine = (TransactionPropertyOwnerLineVO) this
				.getDetailValueObject();
		
		if (StringUtils.isEmpty(ownerLine.getNewName())) {
			throw new BfpException("权益人名称不允许为空，请核实！");
		}
		// A null share is allowed; only values above 100 are rejected, and exactly 100 passes.
		if(ownerLine.getNewRate() != null && ownerLine.getNewRate().compareTo(new BigDecimal(100))>0){
			throw new BfpException("权益人所占份额不能大于100，请核实！");
		}
		if (StringUtils.isEmpty(ownerLine.getMobile())) {
			throw new BfpException("权益人手机号不允许为空，请核实！");
		}
		// customer type 2 is a company
		if (ownerLine.getCustomerType() == 2) {
			if (StringUtils.isEmpty(ownerLine.getLicense())) {
				throw new BfpException("权益人(类型等于公司):社会信用编码不允许为空，请核实！");
			}
			if (StringUtils.isEmpty(ownerLine.getArtificialPerson())) {
				throw new BfpException("权益人(类型等于公司):法人不允许为空，请核实！");
			}
		}else{
			if (ownerLine.getCertificateType() == null) {
				throw new BfpException("权益人证件类型不允许为空，请核实！");
			}
			if (StringUtils.isEmpty(ownerLine.getCertificateID())) {
				throw new BfpException("权益人身份证号不允许为空，请核实！");
			}
		}
		
		this.addInitData("returnValue",true);
	}

	@SuppressWarnings("unchecked")
	private void initCreateDropMenus() {
		List actionList = (List) this.getOgnlValueStack().findValue("model.actionList");

		if (actionList != null && actionList.size() > 0) {
			for (Iterator it = actionList.iterator(); it.hasNext();) {
				MActivityAction mActivityAction = (MActivityAction) it.next();
				String code = mActivityAction.getMAction().getCode();
				if ("create".equals(code)) {
					this.addInitData(code + "MenuList", "true");
					this.addInitData(code + "ListWidth", "100");
					short[] allTypes = transactionTypeCon.allTypes;
					List menus = new ArrayList();
					for (short type : allTypes) {
						menus.add(new Node(String.valueOf(type),
								transactionTypeCon.getName(type) + "申请"));
					}
					this.addInitData(code + "Lists", menus);
				}
			}
			// The action list is published again once the create menu data has been attached.
			this.addInitData("actionList", actionList);
		}
	}
}
