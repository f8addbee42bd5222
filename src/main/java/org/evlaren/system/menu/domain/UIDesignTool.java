/*
 * Bridges form design data and plain database tables. getProperties walks a design map into column
 * definitions, and parseValue and save coerce submitted values to column types. save writes one
 * row with an insert, update or delete, chosen by the row's oprStatus. An instance either wraps
 * the DAO passed to instance(IBfpDao) or, when none was given, looks up the bfpDao bean on first
 * use and binds it to the current login number. Table metadata such as existence and each column's
 * name, type name, size and scale is read through that DAO.
 */
package org.evlaren.system.menu.domain;

import com.fennorex.ris.util.HDateTime;

import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.metadata.core.MProperty;

public class UIDesignTool
{
	/**
	 * Held as the concrete BfpDao; a DAO of any other class makes instance(IBfpDao) throw
	 * ClassCastException.
	 */
	private BfpDao dao;

	private UIDesignTool()
	{
	}

	public static UIDesignTool instance()
	{
		UIDesignTool tool = new UIDesignTool();
		return tool;
	}

	public static UIDesignTool instance(IBfpDao dao)
	{
		UIDesignTool tool = new UIDesignTool();
		tool.dao = (BfpDao) dao;
		return tool;
	}

	private BfpDao dao()
	{
		// Resolved lazily, so a tool made with instance() fetches the container DAO only when
		// first used, bound to the login number of the current service context.
		if (dao == null)
		{
			dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
			dao.setLoginNo(ServiceContext._singleton().getLogInNo());
		}
		return dao;
	}

	public boolean exists(String tableName) throws BfpException
	{
		return this.dao().exists(tableName);
	}

	public boolean exists(String tableName, String where, Object... value) throws BfpException
	{
		return this.dao().exists(tableName, where, value);
	}
	
	public List<Map<String, ?>> getColumns(String tableName) throws BfpException
	{
		return this.dao().getColumns(tableName);
	}
	
	public static Object parseValue(Object value, MProperty p)
	{
		// Null stays null. A String array is unwrapped when it has exactly one element. Otherwise
		// each element is parsed recursively, and the resulting list (empty for an empty array) is
		// returned without further conversion.
		if(value==null) return value;
		String typeName = (String) p.getAddInfo("typeName");
		
		Object v=null;
		if(value instanceof String[])
		{
			String[] oid = (String[])value;
			if(oid.length!=1)
			{
				List<Object> list = new ArrayList<Object>();
				for(int i=0;i<oid.length;i++)
				{
					Object o = UIDesignTool.parseValue(oid[i], p);
					list.add(o);
				}
				v = list;
			}
			else v = oid[0];
		}
		else v = value;
		
		if(v instanceof Collection) return v;
		
		// Conversion follows the typeName add-info set by getProperties; type names not listed
		// here pass the value through unchanged.
		if ("int".equalsIgnoreCase(typeName))
		{
			v = NumberUtils.getInt(v);
		}
		else if ("numeric".equalsIgnoreCase(typeName))
		{
			v = NumberUtils.getBD(v);
		}
		else if ("smallint".equalsIgnoreCase(typeName))
		{
			v = NumberUtils.getShort(v);
		}
		else if ("tinyint".equalsIgnoreCase(typeName))
		{
			// The value becomes a Boolean: false for the string false or 0, for Boolean.FALSE, or
			// for any number equal to zero, and true for everything else, including other strings.
			if ("false".equals(v) || "0".equals(v) || Boolean.FALSE.equals(v) || ((v instanceof Number) && ((Number) v).doubleValue() == 0))
				v = false;
			else
				v = true;
		}
		else if ("datetime".equalsIgnoreCase(typeName))
		{
			if(v instanceof String)
			{
				// A colon marks a time part, so the full date-time pattern is tried; otherwise the
				// date-only pattern is used. A string that fails to parse becomes null instead of
				// raising an error, and non-string values are kept.
				if(((String)v).contains(":"))
				{
					try {
						v = HDateTime.parseDate((String)v, "yyyy-MM-dd HH:mm:ss");
					} catch (ParseException e) {
						e.printStackTrace();
						v = null;
					}
				}
				else 
				{
					try {
						v = HDateTime.parseDate((String)v, "yyyy-MM-dd");
					} catch (ParseException e) {
						e.printStackTrace();
						v = null;
					}
				}
			}
		}
		else if(typeName.equals("char") || typeName.equals("varchar") || typeName.equals("text"))
		{
			v = v.toString();
		}
		
		return v;
	}
	
	private static List<String> formItem = Arrays.asList("text", "number", "int", "date", "password", "textarea", "checkbox", "radio", "select", "promptpicker");
	public static List<MProperty> getProperties(Map uiData) 
	{
		if (uiData == null)
			return null;

		List<MProperty> rs = new ArrayList<MProperty>();
		// Only maps whose uiType is one of the form items become a property. Other maps are
		// containers, searched through itemOption first and through children only when itemOption
		// is absent.
		if (formItem.contains(uiData.get("uiType")))
		{
			MProperty p = new MProperty();
			p.setName((String) uiData.get("label"));
			p.setCode((String) uiData.get("name"));
			// The field is nullable unless the nullity entry is the string 2.
			p.setNullity(!"2".equals(uiData.get("nullity")));
			p.setDefaultValue((String) uiData.get("defaultValue"));
			String column=null, typeName=null;
			
			String len = (String) uiData.get("length");
			String scale = (String) uiData.get("scale");
			// Each item type picks a column type, and an empty length or scale takes a default: a
			// number item with neither becomes numeric(20,2) null, and a textarea with no length
			// becomes varchar(1000) null.
			if ("number".equals(uiData.get("uiType"))) {
				scale = StringUtils.isEmpty(scale) ? "2" : scale;
				len = StringUtils.isEmpty(len) ? "20" : len;
				typeName="numeric";
				column = "numeric(" + NumberUtils.getInt(len) + "," + NumberUtils.getInt(scale) + ") null";
			} else if ("int".equals(uiData.get("uiType"))) {
				typeName="int";
				column = "int null";
			} else if ("date".equals(uiData.get("uiType"))) {
				// Date items are stored by dateType: 3 as a ten-character varchar, 4 and 5 as int,
				// and any other value as datetime.
				if("3".equals(uiData.get("dateType")))
				{
					typeName="varchar";
					len="10";
					column = "varchar(10) null";
				}
				else if("4".equals(uiData.get("dateType")) || "5".equals(uiData.get("dateType")))
				{
					typeName="int";
					column = "int null";
				}
				else
				{
					typeName="datetime";
					column = "datetime null";
				}
			} else if ("textarea".equals(uiData.get("uiType"))) {
				len = StringUtils.isEmpty(len) ? "1000" : len;
				typeName="varchar";
				column = "varchar(" + NumberUtils.getInt(len) + ") null";
			} else if ("checkbox".equals(uiData.get("uiType"))) {
				typeName="tinyint";
				column = "tinyint null";
			} else if ("radio".equals(uiData.get("uiType"))) {
				typeName = "tinyint";
				column = "tinyint null";
			} else if ("select".equals(uiData.get("uiType"))) {
				// A select bound to a scheme code stores an 18-character id, as promptpicker does;
				// a select without one stores its text in a varchar, 255 by default.
				String schemeCode = (String)uiData.get("schemeCode");
				if(StringUtils.isNotEmpty(schemeCode))
				{
					typeName="char";
					column = "char(18) null";
				}
				else 
				{
					len = StringUtils.isEmpty(len) ? "255" : len;
					typeName="varchar";
					column = "varchar(" + NumberUtils.getInt(len) + ") null";
				}
			} else if("promptpicker".equals(uiData.get("uiType"))) {
				typeName="char";
				column = "char(18) null";
			}
			else {	
				typeName="varchar";
				len = StringUtils.isEmpty(len) ? "255" : len;
				column = "varchar(" + NumberUtils.getInt(len) + ") null";
			}

			// A field coded oid is forced to the non-null key column type, whatever its item type.
			if ("oid".equalsIgnoreCase(p.getCode()))
				column = "char(18) not null";
			
			if(StringUtils.isNotEmpty(len))
			{
				// A varchar longer than 8000 is switched to text: a textarea with length 9000
				// becomes text null but keeps length 9000 for later size comparisons.
				if("varchar".equals(typeName) && NumberUtils.getInt(len)>8000)
				{
					typeName="text";
					column="text null";
				}
				p.setLength(NumberUtils.getInt(len));
			}
			p.setScale(NumberUtils.getShort(scale));
			p.setLength(NumberUtils.getInt(len));
			p.setAddInfo("typeName", typeName);
			// The column add-info is the quoted code plus the clause, for example [amount]
			// numeric(20,2) null, ready for CREATE or ALTER statements; the source map is kept
			// under ui.
			p.setAddInfo("column", quoteName(p.getCode()) + " " + column);
			p.setAddInfo("ui", uiData);
			rs.add(p);
		}
		else if (uiData.get("itemOption") != null)
		{
			Map item = (Map)uiData.get("itemOption");
			List list = UIDesignTool.getProperties(item);
			if (list != null && list.size() > 0)
				rs.addAll(list);
		} 
		else if (uiData.get("children") != null) 
		{
			List children = (List) uiData.get("children");
			for (int i = 0; i < children.size(); i++) {
				List list = UIDesignTool.getProperties((Map) children.get(i));
				if (list != null && list.size() > 0)
					rs.addAll(list);
			}
		}

		// An empty result is returned as null, which updateTable tests for before building DDL.
		return rs.isEmpty() ? null : rs;
	}

	private static String quoteName(String name)
	{
		return "[" + String.valueOf(name).replace("]", "]]") + "]";
	}

	protected Connection getConnection() throws BfpException
	{
		String loginNo = ServiceContext._singleton().getLogInNo();
		// A missing login number is rejected before the service context is asked for a connection,
		// because connections are looked up per login.
		if (null == loginNo || loginNo.length() == 0)
		{
			throw new IllegalArgumentException("the login number must not be null!");
		}

		return ServiceContext._singleton().getConnection(loginNo);
	}
	

	public Map save(String tableName, Map vo) throws BfpException
	{
		// Only columns that exist in the table are written. Row keys with no matching column are
		// ignored, and columns with no matching key are left out of the statement.
		List<Map<String,?>> columns = this.getColumns(tableName);
		List<String> keys = new ArrayList<String>();
		List<Object> values = new ArrayList<Object>();

		short opr = NumberUtils.getShort(vo.get("oprStatus"));
		String oid = (String)vo.get("oid");
		// oprStatus 1 inserts, 2 updates and 3 deletes; any other value writes nothing and only
		// resets the status.
		if (1 == opr)
		{
			// A new oid is generated when the given one is null, is not 18 characters long, or
			// starts with jqg, and it is put back into the row so the caller sees it.
			if (null==oid || oid.length() != 18 || oid.startsWith("jqg"))
			{
				oid = ObjectIdGenerator.generateId(this.getConnection());
				vo.put("oid", oid);
			}
			// Inserts stamp the creation and update times, set the current user's oid as creator,
			// and default status to 3 when none was given; updates only refresh lastUpdTime.
			vo.put("createTime", new Timestamp(System.currentTimeMillis()));
			vo.put("lastUpdTime", new Timestamp(System.currentTimeMillis()));
			vo.put("creator", ServiceContext._singleton().getUser(ServiceContext._singleton().getLogInNo()).getOid());
			if(vo.get("status")==null)
				vo.put("status", (short) 3);
		}
		else if (2 == opr)
		{
			vo.put("lastUpdTime", new Timestamp(System.currentTimeMillis()));
		}
		
		for(Map<String,?> m : columns)
		{
			String name = (String)m.get("name");
			String property = null;

			// The first row key equal to the column name, ignoring case, supplies the value, so a
			// row holding both Name and name uses whichever the map iterates first.
			Iterator<String> it = vo.keySet().iterator();
			while(it.hasNext())
			{
				String prop = it.next();
				if(name.equalsIgnoreCase(prop))
				{
					property=prop;
					break;
				}
			}

			if(StringUtils.isNotEmpty(property))
			{
				Object value = vo.get(property);
				String typeName = (String)m.get("typeName");
				int length = (Integer)m.get("size");
				int scale = (Integer)m.get("scale");

				if(value!=null)
				{
					// Non-null values are coerced to the column's database type; null is bound as
					// is.
					if(typeName.equalsIgnoreCase("char") || typeName.equalsIgnoreCase("varchar") || typeName.equalsIgnoreCase("nvarchar") || typeName.equalsIgnoreCase("text"))
					{
						value = value.toString();
					}
					else if(typeName.equalsIgnoreCase("numeric"))
					{
						value = NumberUtils.getBD(value);
					}
					else if(typeName.equalsIgnoreCase("int")) 
					{
						value = NumberUtils.getInt(value);
					} 
					else if(typeName.equalsIgnoreCase("bigint")) 
					{
						value = NumberUtils.getLong(value);
					} 
					else if(typeName.equalsIgnoreCase("smallint")) 
					{
						value = NumberUtils.getShort(value);
					} 
					else if(typeName.equalsIgnoreCase("tinyint")) 
					{
						// For tinyint a Boolean is kept, a number becomes true unless
						// NumberUtils.isZero reports zero, and any other value is false only for
						// the text false or 0, ignoring case.
						if(!(value instanceof Boolean))
						{
							if(value instanceof Number){
								value = !NumberUtils.isZero((Number)value);
							}
							else{
								value = !"false".equalsIgnoreCase(value.toString()) && !"0".equalsIgnoreCase(value.toString());
							}
						}
					} 
					else if(typeName.equalsIgnoreCase("datetime"))
					{
						// Date strings are parsed with the pattern getDateFormat infers from their
						// separators; a parse failure binds null instead of failing the save.
						if(value instanceof java.sql.Date || value instanceof java.sql.Timestamp)
						{
							//ignore
						}
						else if(value instanceof String)
						{
							try {
								String fmt = getDateFormat((String)value);
								value = HDateTime.parseDate((String)value, fmt);
							} catch (ParseException e) {
								e.printStackTrace();
								value = null;
							}
						}
					}
					else if(typeName.equalsIgnoreCase("timestamp"))
					{
						if(value instanceof java.sql.Timestamp)
						{
							//ignore
						}
						else if(value instanceof Date)
						{
							// A java.sql.Date is converted to a Timestamp with the same
							// millisecond value.
							value = new Timestamp(((Date)value).getTime());
						}
						else if(value instanceof String)
						{
							try {
								String fmt = getDateFormat((String)value);
								Date d = HDateTime.parseDate((String)value, fmt);
								value = new Timestamp(d.getTime());
							} catch (ParseException e) {
								e.printStackTrace();
								value = null;
							}
						}
					}

				}
				
				// keys and values grow together, so index i of each refers to the same column.
				keys.add(quoteName(name));
				values.add(value);
			}
		}
		
		if (1 == opr)
		{
			// The column list and the placeholder list are both derived from keys, and values are
			// bound in that same order.
			String ks = CollectionUtils.toString(keys, "#this");
			String vs = CollectionUtils.toString(keys, "'?'");
			String sql = "insert into ";
			sql += quoteName(tableName);
			sql += "(" + ks + ")";
			
			sql += " values(" + vs + ")";
			this.dao().executeBySQL(sql, values.toArray());
		}
		else if(2 == opr)
		{
			String sql = "update ";
			sql += quoteName(tableName);
			sql += " set ";
			for (int i = 0; i < keys.size(); i++)
			{
				String key = keys.get(i);
				// The oid column is left out of the SET clause and its value removed, because the
				// oid is bound once, at the end, for the WHERE clause.
				if("oid".equals(key) || "[oid]".equals(key))
				{
					values.remove(i);
				}
				else
				{
					sql += key + "=?,";
				}
			}
			// Drops the comma after the last assignment.
			sql = sql.substring(0, sql.length() - 1);
			sql += " where oid=?";
			values.add(oid);
			this.dao().executeBySQL(sql, values.toArray());
		}
		else if(3 == opr)
		{
			String sql = "delete from ";
			sql += quoteName(tableName);
			sql += " where oid=?";
			this.dao().executeBySQL(sql, new Object[] { oid });
		}

		// The status is reset to 0 after the statement, so the returned row reads as saved.
		vo.put("oprStatus", (short) 0);
		return vo;
	}

	public static String getDateFormat(String data)
	{
		String format = null;
		data = data.trim();

		// The separator found picks the date part, and a space adds a space. A colon adds
		// HH:mm:ss; otherwise an input longer than the pattern built so far adds HHmmss. A dot
		// appends .SSS. A value with dashes, a space and colons gives yyyy-MM-dd HH:mm:ss, and a
		// 14-digit value gives yyyyMMddHHmmss.
		if (data.contains("-"))
			format = "yyyy-MM-dd";
		else if (data.contains("/"))
			format = "yyyy/MM/dd";
		else if (data.contains("\\"))
			format = "yyyy\\MM\\dd";
		else
			format = "yyyyMMdd";

		if (data.contains(" "))
			format += " ";

		if (data.contains(":"))
			format += "HH:mm:ss";
		else if (data.length() > format.trim().length())
			format += "HHmmss";

		if (data.contains("."))
			format += ".SSS";

		return format;
	}

}
