/*
 * Persists UI form designs. After a design with UI type id 0 is saved, it keeps a database table
 * in step with the form fields the design declares and puts the design in the UIDesign cache.
 * UIDesignTool.getProperties turns the design JSON into column clauses. updateTable then either
 * creates the table or adds and alters columns after comparing them with the columns the DAO
 * reports. Designs of other types are only given an index, and only when saved with index 0, and
 * removing a type-0 design evicts it from the cache.
 */
package org.evlaren.system.menu.domain;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.system.menu.vo.UIDesignVO;

/**
 * UI数据域<br>
 * 域功能：对表单设计的UI数据的校验、安全控制、业务计算处理、持久层调用、日志记录、缓存调用等操作
 */
public class UIDesignDomain extends GeneralDataDomain
{
    @Override
    public IBfpDao getBfpDao(){
        IBfpDao dao = super.getBfpDao();
        // UI designs are stored without company scoping, so the flag is cleared on each call.
        dao.setHasCompany(false) ;
        return dao ;
    }

    public void checkProperty(IBfpValueObject valueObject) throws BfpException{} //不判断属性

  	public void checkClass(IBfpValueObject valueObject) throws BfpException{} //不判断类别

	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException
	{
		super.afterSave(valueObject);
		
		UIDesignVO vo = (UIDesignVO)valueObject;
		// Only type-0 designs drive table maintenance and caching. updateTable returns early
		// unless the result is mntInput, but the cache put still happens.
		if(vo.getUiType().getId() == 0 )
		{
			vo.setAddInfo("allInfo", true);
			this.updateTable(vo);
			PreReadingManager._singleton().putToCache("UIDesign", vo.getOid(), vo);
		}
		else if(vo.getIndex() == 0)
		{
			// Other designs of nonzero type are scanned for the highest index, and this one gets
			// the next multiple of ten above it: a maximum of 37 gives 37 - 7 + 10 = 40, and a
			// maximum of 40 gives 50.
			String hql = "select max(index) from UIDesignVO where oid!=? and uiType>0";
			List rs = this.getBfpDao().findByHQL(hql, new Object[]{vo.getOid()});
			if(rs!=null && !rs.isEmpty())
			{
				int index = NumberUtils.getInt(rs.get(0));
				vo.setIndex(index-index%10+10);
			}
		}
	}

    @Override
    protected void afterRemove(IBfpValueObject valueObject) throws BfpException
    {
        super.afterRemove(valueObject);

        UIDesignVO vo = (UIDesignVO)valueObject;
        if(vo.getUiType().getId() == 0 )
        {
            // Only type-0 designs are cached in afterSave, so only they are evicted here.
            PreReadingManager._singleton().clearFromCache("UIDesign", vo.getOid());
        }
    }

    private void updateTable(UIDesignVO vo) throws BfpException
	{
		// Table maintenance applies only to designs whose result is mntInput; the uiData JSON must
		// then name the table under metaData.tableName, or the save fails with a BfpException.
		if(!"mntInput".equals(vo.getResult())) return ;
		Map uiData = Jacksons.toMap(vo.getUiData());
		Map metaData = (Map)uiData.get("metaData");
		String tableName = metaData==null ? null : (String)metaData.get("tableName");
		if(StringUtils.isEmpty(tableName)) throw new BfpException("未指定数据库表名!");
		
		UIDesignTool tool = UIDesignTool.instance(this.getBfpDao());
		List<MProperty> properties = UIDesignTool.getProperties(uiData);
		
		// Field codes already handled are collected here, so a code repeated in the design yields
		// one column. The oid code is skipped in both branches because the key column is handled
		// separately.
		Set set = new HashSet();
		if(!tool.exists(tableName) && properties!=null && properties.size()>0)
		{
			// A new table starts with a non-null 18-character oid key, then each field's column
			// clause, and is created only when the design declares at least one field.
			String sql = "create table " + quoteName(tableName) + "(oid char(18) not null,";
			for(int i=0;i<properties.size();i++)
			{
				MProperty p = properties.get(i);
				if(!set.contains(p.getCode()))
				{
					set.add(p.getCode());
					if("oid".equalsIgnoreCase(p.getCode())) continue;
					String column = (String)p.getAddInfo("column");
					
					// The opening clause already ends with a comma, so a separator is added only
					// when the text does not end with one. Each clause comes from the property's
					// column add-info, whose name is already bracket-quoted.
					if(!sql.endsWith(",")) sql += ",";
					sql += column;
				}
			}			
			sql += ", primary key (oid))";
			this.getBfpDao().executeBySQL(sql, new Object[0]);
		}
		else if(properties!=null)
		{
			// The table already exists, so the branch compares columns against properties.
			// A null properties list skips this branch, since there is nothing to compare.
			List<Map<String,?>> columns = tool.getColumns(tableName);
			List<String> add = new ArrayList<String>();
			List<String> alter =new ArrayList<String>();
			for(int i=0;i<properties.size();i++)
			{
				MProperty p = properties.get(i);
				if(!set.contains(p.getCode()))
				{
					set.add(p.getCode());
					if("oid".equalsIgnoreCase(p.getCode())) continue;

					boolean has = false;
					boolean changed = false;
					// Columns from the DAO are matched to the field code ignoring case. The first
					// match decides whether the column exists and whether its type, its varchar or
					// text length, or its numeric length and scale differ from the field.
					for(Map<String,?> m : columns)
					{
						String name = (String)m.get("name");
						if(!p.getCode().equalsIgnoreCase(name)) continue;
						
						has = true;
						String typeName = (String)m.get("typeName");
						int len = (Integer)m.get("size");
						int scale = (Integer)m.get("scale");
						
						if(!typeName.equalsIgnoreCase((String)p.getAddInfo("typeName"))) changed=true; 
						else if(typeName.equalsIgnoreCase("varchar") && len!=p.getLength()) changed=true;
						else if(typeName.equalsIgnoreCase("text") && len!=p.getLength()) changed=true;
						else if(typeName.equalsIgnoreCase("numeric") && (len!=p.getLength() || scale!=p.getScale())) changed=true;
						break;
					}
					
					String column = (String)p.getAddInfo("column");
					// Missing columns go into one ALTER TABLE ADD with comma-separated clauses,
					// while each changed column gets its own ALTER COLUMN statement.
					if(!has) add.add(column);
					else if(changed) alter.add(column);
				}
			}
			
			if(!add.isEmpty())
			{
				String sql = "alter table " + quoteName(tableName) + " add ";
				for(int i =0;i< add.size();i++)
				{
					if(i>0) sql+=",";
					sql += add.get(i);
				}
				this.getBfpDao().executeBySQL(sql, new Object[0]);	
			}
			
			if(!alter.isEmpty())
			{
				for(int i =0;i<alter.size();i++)
				{
					String sql = "alter table " + quoteName(tableName) + " alter column ";
					sql+=alter.get(i);
					this.getBfpDao().executeBySQL(sql, new Object[0]);
				}
			}
		}
	}

	private static String quoteName(String name)
	{
		// Wraps a name in square brackets and doubles any closing bracket inside it, so a]b
		// becomes [a]]b]; a null name becomes [null].
		return "[" + String.valueOf(name).replace("]", "]]") + "]";
	}

}
