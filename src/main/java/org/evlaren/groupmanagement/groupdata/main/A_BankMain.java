/*
 * Bank basic-data edit page. The showInformation action first runs the inherited handling. It then
 * sends a table title and table data XML to the page init data for each detail property, and
 * finally sets the edit-table actions.
 */
package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.HdBasicDataEditMain;

/**
 * 银行主类
 * 
 */
public class A_BankMain extends HdBasicDataEditMain implements IA_BankMain
{

	private static final long serialVersionUID = -1108838899943118699L;

	//TODO 打开详细界面
	public String getDetailProperty() {
		// execAction reads this value as a comma-separated list of detail properties.
		return "bankAccount";
	}
	
	public void execAction( MAction action ) throws BfpException
	{
		super.execAction( action );
		if( action.getCode().equals( "showInformation" ) )
		{
			String props = getDetailProperty();
			String[] properties = StringUtils.split( props, "," );
			if( properties != null )
			{
				int size = properties.length;
				for( int index = 0; index < size; index++ )
				{
					// Keys are prefixed per property, so "bankAccount" yields
					// tableTitle_bankAccount and tableData_bankAccount.
					addInitData( "tableTitle_" + properties[index], getTableTitleXML( properties[index] ) );
					// The rows come from the value object currently held by the page.
					addInitData( "tableData_" + properties[index], getTableDataXML( getValueObject(), properties[index] ) );
				}
			}
			setBFPEditTableActions();
		}
	}
	
	//TODO 保存时调用,添加校验
	public IBfpValueObject save( IBfpValueObject valueObject ) throws BfpException
	{
		return super.save(valueObject);
	}

	//TODO 更新时调用,添加校验
	public void modify() throws BfpException {
		super.modify();
	}
}
