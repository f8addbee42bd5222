/*
 * Before the action runs, this interceptor copies request parameters onto the OGNL value stack.
 * For IBfpMain actions it converts values by metadata. Three invocation-context flags are set to
 * TRUE while parameters are applied and reset to FALSE in finally. For other actions, each
 * accepted name is set with its raw value. For IBfpMain actions, oprValueObject parameters, and
 * oprDetailValueObject parameters for IHdMain actions, are converted by parseValue; parseValue
 * uses the activity's MClass, the detail MClass, or an addInfo sub-entity's MClass read from the
 * stack. getParameters adds uploaded files and their content types and file names for multipart
 * requests. A failing parameter is recorded as a conversion error and the loop goes on.
 */
package org.evlaren.web.interceptor;

import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.webwork.dispatcher.multipart.MultiPartRequestWrapper;
import com.opensymphony.webwork.interceptor.NoParameters;
import com.opensymphony.xwork.ActionContext;
import com.opensymphony.xwork.ActionInvocation;
import com.opensymphony.xwork.interceptor.AroundInterceptor;
import com.opensymphony.xwork.util.OgnlValueStack;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.main.IBfpMain;
import org.evlaren.web.main.IHdMain;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.main.context.IBfpActivityContext;

public class BfpParamterInterceptor extends AroundInterceptor {

	protected void after(ActionInvocation invocation, String result) throws Exception {

	}

	protected void before(ActionInvocation invocation) throws Exception {
		// Actions that implement NoParameters get no parameters from this interceptor.
		if (!(invocation.getAction() instanceof NoParameters)) { // 如果主控类实现了NoParameters接口, 则此拦截器不起作用
			Map parameters = getParameters();

			try {
				// These flags let OGNL create missing intermediate objects, block method calls and
				// report conversion errors while values are set.
				invocation.getInvocationContext().put("xwork.NullHandler.createNullObjects", Boolean.TRUE);
				invocation.getInvocationContext().put("xwork.MethodAccessor.denyMethodExecution", Boolean.TRUE);
				invocation.getInvocationContext().put("report.conversion.errors", Boolean.TRUE);

				// Returning here still runs the finally block, so the flags are reset.
				if (parameters == null) {
					return;
				}

				OgnlValueStack stack = ActionContext.getContext().getValueStack();

				// Non-IBfpMain actions get raw values with no metadata conversion.
				if (!(invocation.getAction() instanceof IBfpMain)) {
					Iterator iterator = parameters.entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry entry = (Map.Entry) iterator.next();
						String name = entry.getKey().toString();
						if (this.acceptableName(name)) {
							Object value = entry.getValue();
							stack.setValue(name, value);
						}
					}
					return;
				}

				IBfpMain main = (IBfpMain) invocation.getAction();
				MActivity mActivity = main.getMActivity();

				// This is the same login check as in BfpMntInterceptor; it sets "toLogin" and
				// applies no parameters.
				if (main.getLoginNo() == null || mActivity == null) {
					invocation.getInvocationContext().getSession().put("toLogin", true);
					return;
				}

				MClass mc = mActivity.getMClass();

				// 维护组织时通过主控取得当前MClass, 而不是通过活动取得
				if ("OrganizationMnt".equals(mActivity.getCode())) {
					// For the OrganizationMnt activity, the MClass comes from the main action
					// instead of the activity.
					mc = main.getMClass();
				}

				// 每个参数各自从这里取得初始的MClass, 子表的MClass只在当前参数中使用
				MClass baseMClass = null;
				// The base classes are fetched once, on first use; each parameter works on its own
				// copy (mClass, detailMClass), so an addInfo override does not carry into the next
				// parameter.
				MClass baseDetailMClass = null;

				Iterator iterator = parameters.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();
					String key = entry.getKey().toString();
					Object value = entry.getValue();

					if (!this.acceptableName(key)) {
						continue;
					}

					try {
						if (value != null && key.indexOf("oprValueObject") > -1) {
							if (baseMClass == null) {
								baseMClass = mc;
							}
							MClass mClass = baseMClass;
							// Adding 15 skips "oprValueObject" (14 characters) and the dot after
							// it: "model.oprValueObject.dept.oid" gives key "dept.oid" and rel
							// "dept".
							key = key.substring(key.indexOf("oprValueObject") + 15);

							String rel = key;
							if (rel.indexOf(".") > -1) {
								rel = rel.substring(0, rel.indexOf("."));
							}

							String prefix = "model.oprValueObject.";

							// 如果是子表信息
							// addInfo本身也含.号, 所以合在一起就带进去多个.号了,需要另加控制
							if ("addInfo".equals(rel) && key.indexOf(".") > -1) {
								// For "addInfo.sub.code", prefix becomes
								// "model.oprValueObject.addInfo.sub.", key becomes "code" and rel
								// becomes "code"; the MClass is read from the stack at prefix +
								// "mClass" when one is there.
								String[] s = key.split("\\.");
								if (s.length > 2) {
									prefix += s[0] + "." + s[1] + ".";
									key = key.substring(s[0].length() + s[1].length() + 2);
									rel = s[2];

									// 得到子主表的实体
									Object o = stack.findValue(prefix + "mClass");
									if (o != null && o instanceof MClass) {
										mClass = (MClass) o;
									}
								}
							}

							// The value goes through parseValue for a single-segment key, for an
							// addInfo rel, or when its first value is not empty; otherwise a
							// nested path such as "dept.oid" set to "" nulls the whole "dept"
							// relation.
							if (rel.equals(key) || "addInfo".equals(rel) || !(value == null || value instanceof java.lang.String[]
									&& ((String[]) value)[0].equals(""))) {
								stack.setValue(entry.getKey().toString(), parseValue(invocation, mClass, mActivity, key, value, entry.getKey().toString()), false);

							} else {
								stack.setValue(prefix + rel, null, false);

							}
						} else if (value != null && key.indexOf("oprDetailValueObject") > -1) {
							// Detail parameters are handled only for IHdMain actions; for other
							// actions they are not set at all.
							if (main instanceof IHdMain) {
								// Adding 21 skips "oprDetailValueObject" (20 characters) and the
								// dot after it.
								key = key.substring(key.indexOf("oprDetailValueObject") + 21);
								if (baseDetailMClass == null) {
									baseDetailMClass = ((IHdMain) main).getDetailMClass();
								}
								MClass detailMClass = baseDetailMClass;

								String rel = key;
								if (rel.indexOf(".") > -1) {
									rel = rel.substring(0, rel.indexOf("."));
								}

								String prefix = "model.oprDetailValueObject.";

								if ("addInfo".equals(rel) && key.indexOf(".") > -1) {
									String[] s = key.split("\\.");
									if (s.length > 2) {
										prefix += s[0] + "." + s[1] + ".";
										key = key.substring(s[0].length() + s[1].length() + 2);
										rel = s[2];

										// 得到子主表的实体
										Object o = stack.findValue(prefix + "mClass");
										if (o != null && o instanceof MClass) {
											detailMClass = (MClass) o;
										}
									}
								}

								if (rel.equals(key) || !(value == null || value instanceof java.lang.String[]
										&& ((String[]) value)[0].equals(""))) {
									// Only single-segment detail keys are converted and set;
									// nested detail paths with non-empty values are left unset.
									if (key != null && key.indexOf(".") == -1) {
										stack.setValue(entry.getKey().toString(), parseValue(invocation, detailMClass, mActivity, key, value, entry.getKey()
												.toString()), false);

									}
								} else {
									stack.setValue(prefix + rel, null, false);
								}
							}
						} else {
							// Parameters outside both value objects are set on the stack as raw
							// values.
							stack.setValue(key, value, false);
						}
					} catch (Exception ex) {
						// The original parameter name and raw value are recorded as a conversion
						// error, and the loop goes on to the next parameter.
						ex.printStackTrace();
						invocation.getInvocationContext().getConversionErrors().put(entry.getKey().toString(), entry.getValue());
					}
				}
			} finally {
				invocation.getInvocationContext().put("xwork.NullHandler.createNullObjects", Boolean.FALSE);
				invocation.getInvocationContext().put("xwork.MethodAccessor.denyMethodExecution", Boolean.FALSE);
				invocation.getInvocationContext().put("report.conversion.errors", Boolean.FALSE);
			}
		}
	}

	protected boolean acceptableName(String name) {
		// Names that contain '=', ',' or '#' are rejected before the character check.
		if (name.indexOf('=') != -1 || name.indexOf(',') != -1 || name.indexOf('#') != -1) {
			return false;
		}

		// 参数名只能是属性路径: 字母、数字、下划线、点号以及方括号索引
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// For example, "model.oprValueObject.items[0].name" passes, but "a(b)" or a name with
			// a space fails.
			if (!(Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '[' || c == ']' || c == '\'')) {
				return false;
			}
		}

		return true;
	}

	protected Map getParameters() throws Exception {
		if (ServletActionContext.getRequest() instanceof MultiPartRequestWrapper) {

			Map parameters = ActionContext.getContext().getParameters();
			MultiPartRequestWrapper multiWrapper = ((MultiPartRequestWrapper) ServletActionContext.getRequest());

			// For each file field with a first file, three entries are put into the ActionContext
			// parameter map: field "attach" adds "attach" (File[]), "attachContentType" and
			// "attachFileName".
			Enumeration enumFiles = multiWrapper.getFileParameterNames();

			while (enumFiles != null && enumFiles.hasMoreElements()) {
				String inputName = (String) enumFiles.nextElement();
				String[] contentType = multiWrapper.getContentTypes(inputName);
				File[] file = multiWrapper.getFiles(inputName);
				if (file != null && file[0] != null) {
					String[] fileName = multiWrapper.getFileNames(inputName);
					if (file != null) { // add these parameters
						parameters.put(inputName, file);
						parameters.put(inputName + "ContentType", contentType);
						parameters.put(inputName + "FileName", fileName);
					}
				}
			}
			return parameters;
		} else {
			return ActionContext.getContext().getParameters();
		}
	}

	@SuppressWarnings("unchecked")
	protected Object parseValue(ActionInvocation invocation, MClass mClass, MActivity mActivity, String key, Object obj, String parameter)
			throws Exception {

		IBfpMain main = ((IBfpMain) invocation.getAction());

		Object oprObj = null;

		// A String[] value becomes its trimmed first element, and a blank element becomes null;
		// any other type leaves oprObj null unless the blob branch sets it.
		if (obj != null && obj instanceof String[]) {
			if ("".equals(((String[]) obj)[0].trim())) {
				oprObj = null;
			} else {
				oprObj = ((String[]) obj)[0].trim();
			}
		}

		MProperty property = null;
		String oprP = key;

		// 得到最后一级属性去掉.oid
		if (key.indexOf(".") > -1 && key.endsWith(".oid")) {
			oprP = key.substring(0, key.length() - 4);
		}

		property = MetadataUtils.fetchMProperty(main.getLoginNo(), mClass, oprP);

		if (property != null && property.getMDataType() != null) {
			if (property.getMDataType().getMPrimitiveTypeCon() == 4) { // date

				if (oprObj instanceof String) {
					try { // 输入标准化的日期类型的话
						// The date branch parses the first space-separated token; if that fails,
						// it splits the token on "-". Calendar months start at zero, hence the -1.
						// A two-part year-month gets day 1, and the time of day keeps the current
						// time from Calendar.getInstance().
						oprObj = Date.valueOf(((String) oprObj).split(" ")[0]);
					} catch (Exception ex) {
						String[] sDate = ((String) oprObj).split(" ")[0].split("-");
						Calendar c = Calendar.getInstance();
						c.set(Calendar.YEAR, new Integer(sDate[0]).intValue());
						c.set(Calendar.MONTH, new Integer(sDate[1]).intValue() - 1);
						if (sDate.length == 2) // 当date等于年月时
							c.set(Calendar.DATE, 1);
						else
							c.set(Calendar.DATE, new Integer(sDate[2]).intValue());
						try {
							oprObj = new java.sql.Date(c.getTimeInMillis());
						} catch (Exception ex1) {
							ex1.printStackTrace();
						}
					}
				}

			} else if (property.getMDataType().getMPrimitiveTypeCon() == 5) { // 日期时间类型
				if (oprObj instanceof String) { // date time
					// The format is compared without case: "yyyy-mm-dd" keeps only the date part
					// at midnight. "yyyy-mm-dd hh:mm" takes date-only input as midnight and adds
					// seconds to minute input. Other input gets "0.0" appended and then falls back
					// to SimpleDateFormat with "0" appended.
					if (property.getFormat() != null && property.getFormat().equalsIgnoreCase("yyyy-mm-dd")) {
						oprObj = Timestamp.valueOf(((String) oprObj).split(" ")[0] + " 00:00:00.0");
					} else if (property.getFormat() != null && property.getFormat().equalsIgnoreCase("yyyy-mm-dd hh:mm")) {
						if (StringUtils.test((String) oprObj, "^\\d{4}-\\d{2}-\\d{2}$")) { // 如果只输入日期,而类型设置成date time
							oprObj = Timestamp.valueOf(((String) oprObj).split(" ")[0] + " 00:00:00.0");
						} else if (StringUtils.test((String) oprObj, "^\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}$")) { // 补全秒
							oprObj = Timestamp.valueOf(((String) oprObj) + ":00.0");
						} else {
							try {
								oprObj = Timestamp.valueOf(((String) oprObj) + "0.0"); // 输入标准化的日期时间类型的话
							} catch (Exception ex) {
								// 非标准的日期类型
								SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								try {
									oprObj = new Timestamp(((java.util.Date) formater.parseObject(((String) oprObj) + "0")).getTime());
								} catch (Exception ex1) {
									ex1.printStackTrace();
								}
							}
						}
					} else if (property.getFormat() != null && property.getFormat().equals("yyyy-MM-dd HH:mm:ss")) {
						// Unlike the other format checks, this one is case-sensitive, and the
						// string is parsed as it stands.
						oprObj = Timestamp.valueOf((String) oprObj);
					} else {
						oprObj = Timestamp.valueOf(((String) oprObj) + "0.0"); // 输入标准化的日期时间类型的话
					}
				}

			} else if (obj.equals("") == false && property.getMDataType().getMPrimitiveTypeCon() == 8) { // blob
				// The blob branch reads the first uploaded file into a byte array sized by
				// available().
				if (obj instanceof File[]) {
					File file = ((File[]) obj)[0];

					BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
					InputStream is = new FileInputStream(file);
					byte[] bt = new byte[is.available()];
					is.read(bt);
					is.close();
					bis.close();
					oprObj = bt;
				}
			} else if (property.getMDataType().getMEnumerationType() != null && obj != null && obj instanceof String[]) { // EnumerationType
				try {
					// The VO class name is built from package + ".vo." + code + "VO". The
					// property's return type picks an ArrayList or an insertion-ordered
					// LinkedHashSet. Non-blank values are converted with NumberUtils.getShort, and
					// an empty collection becomes null. An exception falls through to return the
					// trimmed first string.
					Class c = Class.forName(mClass.getPackageName() + ".vo." + mClass.getCode() + "VO");
					Class returnType = ClassUtils.getPropertyReturnType(c, key);
					Collection list = null;
					if (ClassUtils.checkClassExtends(returnType, "java.util.List")) {
						list = new ArrayList();
					} else if (ClassUtils.checkClassExtends(returnType, "java.util.Set")) {
						list = new LinkedHashSet();
					}

					for (int i = 0; i < ((String[]) obj).length; i++) {
						String v = ((String[]) obj)[i];
						if (v != null && !"".equals(v.trim())) {
							list.add(NumberUtils.getShort(v.trim()));
						}
					}
					if (list != null && list.isEmpty()) {
						oprObj = null;
					} else {
						oprObj = list;
					}
					return oprObj;
				} catch (Exception ex) {
					// ignore
				}

			}
		} else if (property != null && property.getMRelation() != null) { // 关联属性
			// The activity context is found by the same login + activity code + nodeCode key as in
			// BfpMntInterceptor.
			String nodeCode = (String) mActivity.getAddInfo("nodeCode");
			nodeCode = StringUtils.isEmpty(nodeCode) ? "" : "_" + nodeCode;
			IBfpActivityContext activityContext = ((BfpMainContext) invocation.getInvocationContext().getSession().get("mainContext"))
					.getContext(main.getLoginNo() + mActivity.getCode() + nodeCode);

			// 取得初始属性
			Map initailData = (Map) activityContext.get("initialData");

			// For a single choice, the submitted oid string is replaced by the matching object
			// from this property's initialData list, which is found by MProperty oid; if nothing
			// matches, the string stays.
			if (property.getMRelation().getMMultiplicityTypeCon() == 1) { // singleChoice
				boolean has = false;
				if (oprObj instanceof String) {
					if (initailData != null) { // 有初始属性
						Iterator i = initailData.entrySet().iterator();
						while (i.hasNext()) {
							Map.Entry e = (Map.Entry) i.next();
							if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getOid().equals(property.getOid())) {
								List list = (List) e.getValue();
								for (int j = 0; list != null && j < list.size(); j++) {
									String oid = BeanUtils.getProperty(list.get(j), "oid");
									if (oid.trim().equals(((String) oprObj).trim())) {
										oprObj = list.get(j);
										has = true;
										break;
									}
								}
								break;
							}
						}
					}
				}
			} else if (property.getMRelation().getMMultiplicityTypeCon() == 2) { // multichoice
				if (obj instanceof String[]) {
					// A single comma-joined value is split, so "a,b" becomes {"a","b"}.
					if (((String[]) obj).length == 1 && ((String[]) obj)[0].contains(",")) { // 用户输入URL提交会出现一个字符串是用逗号隔开的
						// 多个key, 在此分割成String[]
						obj = ((String[]) obj)[0].split(",");
					}
					Set set = new LinkedHashSet();
					if (initailData != null) { // 有初始属性
						Iterator i = initailData.entrySet().iterator();
						while (i.hasNext()) {

							Map.Entry e = (Map.Entry) i.next();
							if (e.getKey() instanceof MProperty && e.getValue() != null
									&& ((MProperty) e.getKey()).getOid().equals(property.getOid())) {
								// The options are indexed by trimmed oid. Submitted oids are kept
								// in their submitted order, and blank or unknown oids are dropped.
								Map map = new HashMap(); // 将可选项对象全部放入map中
								for (int j = 0; j < ((List) e.getValue()).size(); j++) {
									map.put(((IBfpValueObject) ((List) e.getValue()).get(j)).getOid().trim(), ((List) e.getValue()).get(j));
								}
								for (int j = 0; j < ((String[]) obj).length; j++) {
									if (!((String[]) obj)[j].trim().equals("") && map.get(((String[]) obj)[j].trim()) != null) {
										set.add(map.get(((String[]) obj)[j].trim()));
									}
								}
								map = null;
								break;
							}
						}
					}

					// When initialData gives no match, the lookup falls back to promptData plus
					// the collection already in model.oprValueObject.<code>. It uses that
					// collection only when the property belongs to mClass, and prompt entries win
					// for an oid that is already present.
					if (set.size() == 0) {
						// 从promptData中取得值
						List promptData = (List) activityContext.get("promptData");
						Map map = new HashMap();
						for (int j = 0; promptData != null && j < promptData.size(); j++) {
							map.put(((IBfpValueObject) promptData.get(j)).getOid().trim(), promptData.get(j));
						}

						// 从ov中取得值
						if (mClass.getMPropertyList() != null && mClass.getMPropertyList().contains(property)) {
							Object o = null;
							try {
								o = ActionContext.getContext().getValueStack().findValue("model.oprValueObject." + property.getCode());
								if (o != null && o instanceof Collection) {
									Iterator it = ((Collection) o).iterator();
									while (it.hasNext()) {
										IBfpValueObject vo = (IBfpValueObject) it.next();
										if (!map.containsKey(vo.getOid())) {
											map.put(vo.getOid().trim(), vo);
										}
									}
								}
							} catch (Exception ex) {
								// ignore
							}

						}
						for (int j = 0; j < ((String[]) obj).length; j++) {
							if (!((String[]) obj)[j].trim().equals("") && map.get(((String[]) obj)[j].trim()) != null) {
								set.add(map.get(((String[]) obj)[j].trim()));
							}
						}
						map = null;
					}
					// A multichoice value always ends up as a LinkedHashSet, which may be empty.
					oprObj = set;
				}
			}
		}
		// In the other cases the result is the trimmed first string, or null.
		return oprObj;
	}
}
