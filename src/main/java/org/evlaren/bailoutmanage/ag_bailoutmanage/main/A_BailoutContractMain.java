/*
 * Drives the financing-contract voucher screen. initialData gathers [property, query scheme] pairs
 * from the UI metadata and asks the "initialData" control service for the lookup lists. It sorts
 * bailout types so project-loan types come first. Each list then becomes either a list of combobox
 * nodes or a plain checkbox list, depending on the relation's multiplicity code, and a
 * day-of-month list for "returnDate" is added last. The changeBailoutType and changeTel handlers
 * flag a UI event and return one "returnValue". New contracts take the handling department from
 * the user's staff record. getPropertyName builds the HTML label for a field.
 */
package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutContractVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutTypeVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * 融资合同
 */
public class A_BailoutContractMain extends VoucherWithAttachmentMain implements IA_BailoutContractMain
{
	
	@Override
	public String getDetailProperty()
	{
		return "bailoutContractLine,planToParagraph,planRepayment";
	}
	
	/**
	 * This is the detail list from getDetailProperty with bailoutContractLine left out.
	 */
	@Override
	public String getEditDetailProperty()
	{
		return "planToParagraph,planRepayment";
	}
	
	
	/**
	 * 返回所选融资类型是否为项目贷款
	 */
	public void changeBailoutType()
	{
		this.setUiEvent(true);
		BailoutContractVO bcvo=(BailoutContractVO)getValueObject();
		BailoutTypeVO btvo=bcvo.getBailoutType();
		
		// When no bailout type is chosen, the result is false instead of an error.
		this.addInitData("returnValue", (null==btvo)?false:btvo.isProjectLoan());
	}
	@Override
	public void initialData() throws BfpException
	{
		// The value read from the context is replaced at once by an empty map. Only the service
		// call below refills it.
		Map initialData = (Map)this.getBfpActivityContext().get("initialData");
		initialData = new HashMap();
		List argumentList = new ArrayList();
		List uiList = this.getMActivity().getMUIMain().getMUIList();
		// Collects a [property, query scheme] pair for each property item whose component type is
		// 2 or 14 and which has both a relation and a query scheme.
		for(int k = 0; uiList != null && k < uiList.size(); k ++)
		{
			MUI mui = (MUI)uiList.get(k);
			if(mui != null)
			{
				List uiItemList = mui.getMUIItemList();
				for (int i = 0; uiItemList != null && i < uiItemList.size(); i++)
				{
					MUIItem item = (MUIItem)uiItemList.get(i);
					if (item.getMUIItemTypeCon() == 1)
					{
						if (((MPropertyItem)item).getMUIComponentTypeCon() == 2 || ((MPropertyItem)item).getMUIComponentTypeCon() == 14)
						{
							MProperty property = ((MPropertyItem)item).getMProperty();
							if (property != null && property.getMRelation() != null && ((MPropertyItem)item).getMQueryScheme() != null)
							{
								List argument = new ArrayList(2);
								argument.add(property);
								argument.add(((MPropertyItem)item).getMQueryScheme());
								argumentList.add(argument);
							}
						}		
					}
				}
			}
			// This check sits inside the UI loop. Once any pair exists, the service is called
			// after each remaining UI with every pair gathered so far, and each call overwrites
			// initialData and the context entry. For example, with two UIs that both add pairs,
			// the service runs twice and the second result is the one kept.
			if (argumentList.size() != 0)
			{
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(argumentList);
				param.setParamType(List.class);
				paramList.add(param);
				initialData = (Map)this.InvokeCtrlService("initialData", paramList);
				this.getBfpActivityContext().put("initialData", initialData);
			}
		}
		
		
		// The map's keys are MProperty objects and its values are lists. If no service call
		// happened the map is empty and the loops below do nothing.
		Set set = initialData.keySet();
		Iterator iterator = set.iterator();
		while(iterator.hasNext())
		{
			MProperty object = (MProperty)iterator.next();
			if(object.getCode().equals("bailoutType"))
			{
				List list = (List)initialData.get(object);
				if(list != null && !list.isEmpty())
				{
					// 项目贷款类型排在前面
					Collections.sort(list, new Comparator()
					{

						// Collections.sort is stable, so types keep their service order within the
						// project-loan group and within the other group.
						@Override
						public int compare(Object arg0, Object arg1)
						{
							boolean baiType0=((BailoutTypeVO)arg0).isProjectLoan();
							boolean baiType1=((BailoutTypeVO)arg1).isProjectLoan();
							if(baiType0&&!baiType1)
								return -1;
							else if(!baiType0&&baiType1)
								return 1;
							return 0;
						}
					});
				}
				// Putting a value for a key that already exists does not change the map's
				// structure, so the keySet iteration continues without a
				// ConcurrentModificationException.
				initialData.put(object, list);
			}
		}
		for (Iterator i = initialData.entrySet().iterator(); i.hasNext(); )
		{
			Map.Entry e = (Map.Entry)i.next();
			// For multiplicity code 1, each related object becomes a Node keyed by its oid and
			// labelled with the relation's display property. For code 2, the objects are copied as
			// they are.
			if(((MProperty)e.getKey()).getMRelation().getMMultiplicityTypeCon() == 1)
			{
				List comboboxList = new ArrayList();
				if(((MProperty)e.getKey()).getCode().equals("company"))
				{
					Object value = null;
					String key = null;
					boolean b = false;
					// The user's own company is skipped here and added afterwards at index 0, so
					// it becomes the first option. The match uses equals.
					for(int j = 0; e.getValue() != null && j < ((List)e.getValue()).size(); j ++)
					{
						if(((List)e.getValue()).get(j).equals(this.getUser().getCompany()))
						{
							b = true;
						}
						else
						{
							try 
							{
								value = BeanUtils.getProperty(((List)e.getValue()).get(j), ((MProperty)e.getKey()).getMRelation().getMProperty().getCode());
								key = BeanUtils.getProperty(((List)e.getValue()).get(j), "oid");
							} 
							catch (Exception ex) 
							{
								ex.printStackTrace();
							}
							// When the display property is null, the object's own toString is used
							// as the label.
							value = value == null?((List)e.getValue()).get(j) : value;
							Node node = new Node(key, value.toString());
							comboboxList.add(node);
						}
					}
					
					Object defaultCompany = null;
					try 
					{
						// Failures here are swallowed. The key read here is the one the user's
						// company node uses.
						defaultCompany = BeanUtils.getProperty(this.getUser().getCompany(), ((MProperty)e.getKey()).getMRelation().getMProperty().getCode());
						key = BeanUtils.getProperty(this.getUser().getCompany(), "oid");
					} 
					catch (Exception ex) 
					{
						
					}
					// The company node is inserted only if the user's company appeared in the
					// service list.
					if (b)
					{
						Node node = new Node(key, defaultCompany.toString());
						comboboxList.add(0, node);
					}
				}
				else
				{
					for(int j = 0; e.getValue() != null && j < ((List)e.getValue()).size(); j ++)
					{
						Object value = null;
						String key = null;
						try 
						{
							value = BeanUtils.getProperty(((List)e.getValue()).get(j), ((MProperty)e.getKey()).getMRelation().getMProperty().getCode());
							key = BeanUtils.getProperty(((List)e.getValue()).get(j), "oid");
						} 
						catch (Exception ex) 
						{
							ex.printStackTrace();
						}
						value = value == null?((List)e.getValue()).get(j) : value;
						Node node = new Node(key, value.toString());
						
						comboboxList.add(node);
					}
				}
				this.addInitData(((MProperty)e.getKey()).getCode(), comboboxList);
			}
			else if(((MProperty)e.getKey()).getMRelation().getMMultiplicityTypeCon() == 2)
			{					
				List checkboxList = new ArrayList();
				for(int j = 0; e.getValue() != null && j < ((List)e.getValue()).size(); j ++)
				{
					checkboxList.add(((List)e.getValue()).get(j));
				}
				this.addInitData(((MProperty)e.getKey()).getCode(), checkboxList);
			}
		}
		// When modifying, the list at model.company is cleared and given only the voucher's own
		// company. That company is also appended to the "company" list held in initialData.
		if (this.getAction().getCode().equals("modify"))
		{
			IBfpValueObject bfpValueObject = this.getCurrentValueObject();
			if (bfpValueObject != null && bfpValueObject.getCompany() != null)
			{
				List comboboxList = (List)this.findValue("model.company");
				Node node = new Node(bfpValueObject.getCompany().getOid(), bfpValueObject.getCompany().toString());
				if (comboboxList != null)
				{
					comboboxList.clear();
					comboboxList.add(0, node);
				}					
				if (initialData != null)
				{
					Set set1 = initialData.entrySet();
					Iterator iterator1 = set1.iterator();
					while(iterator1.hasNext())
					{
						Map.Entry entry = (Map.Entry)iterator1.next();

					    if(entry.getKey() instanceof MProperty && ((MProperty)entry.getKey()).getCode().equals("company"))
					    {
					    	((List)entry.getValue()).add(bfpValueObject.getCompany());
					    }
					}
				}
			}
		}
		// This runs last, so "returnDate" is added whether or not the service returned anything.
		setReturnDateValue();
	}
	@Override
	public void create() throws BfpException
	{
		super.create();
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		// The department stays unset when the user has no staff record.
		BailoutContractVO bcvo=(BailoutContractVO)super.createNewValueObject();
		UserVO uservo=getUser();
		StaffVO staffvo=uservo.getStaff();
		if(null!=staffvo)
		{
			bcvo.setHandleDepartment(staffvo.getDepartment());
		}
		return bcvo;
	}
	
	/**
	 * Builds a label from the UI item's label, falling back to the property's name when the UI
	 * label is missing or empty. Required fields are wrapped with a red star: for a label "Amount"
	 * with isNullity false the result is "<span class='notnull'>Amount<font
	 * color=red>*</font></span>".
	 */
	public String getPropertyName(String code,boolean isNullity)
	{
		StringBuffer result = new StringBuffer();
		MProperty property = (MProperty)findValue("model.property." + code);
		// The nullity flag is written onto the model property itself, so later reads of that
		// property see the new value.
		property.setNullity(isNullity);
		MUI mui = (MUI)findValue("model.ui");
		MUIItem uiItem = null;
		for (int i = 0; mui != null && i < mui.getMUIItemList().size(); i ++)
		{
			MUIItem item = (MUIItem)mui.getMUIItemList().get(i);
			if (item.getMUIItemTypeCon() == 1)
			{
				if (((MPropertyItem)item).getMProperty() != null && ((MPropertyItem)item).getMProperty().getCode().equals(property.getCode()))
				{
					uiItem = item;
					break;
				}
			}	
		}		
		if (!property.isNullity())
		{
			result.append("<span class='notnull'>");
		}
		
		if (uiItem != null && uiItem.getLable() != null && !uiItem.getLable().equals(""))
		{
			result.append(((MPropertyItem)uiItem).getLable());
		}
		else
		{
			result = result.append(property.getName());
		}
		if(!property.isNullity())
		{
			result.append("<font color=red>*</font>").append("</span>");
		}
		return result.toString();
	}
	
	/**
	 * 返回所选供应商的联系电话，无则返回“无”
	 */
	public void changeTel()
	{
		this.setUiEvent(true);
		String propertName=this.getParameter("propertName");	
		ProviderDirectoryVO pdvo=(ProviderDirectoryVO)BfpBeanUtils.getValueByProperty(getValueObject(), propertName);
		// The result falls back from company phone to linkman phone to the other-linkman field. It
		// is "无" when there is no provider or all three are null.
		String tel="无";
		if(null!=pdvo)
		{
			if(null!=pdvo.getCompanyTelphone())
				tel=pdvo.getCompanyTelphone();
			else if(null!=pdvo.getLinkmanTelphone())
				tel=pdvo.getLinkmanTelphone();
			else if(null!=pdvo.getOtherLinkman())
				tel=pdvo.getOtherLinkman();		
		}			
		this.addInitData("returnValue", tel);
	}
	
	
	
	private void setReturnDateValue()
	{
		List comboboxList = new ArrayList();
		// Only days 1 to 28 are offered. Values are unpadded while labels are zero-padded: i=5
		// gives the value "5" and the label "05日".
		for(int i=1;i<=28;i++)
		{
			String day=String.valueOf(i);
			if(i<10)
				day="0"+day;
			Node node = new Node(String.valueOf(i),day+"日");
			comboboxList.add(node);
		}
		this.addInitData("returnDate", comboboxList);
	}
	
	public void setQeruySchemeParam() throws BfpException
	{
		super.setQeruySchemeParam();		
		String component = getParameter("component");
		this.getValueObject();
		if(null==component)return;
		if(component.equals("lending"))
		{
			
		}
		else if(component.equals("securityUnit"))
		{
			
		}
	}
}
