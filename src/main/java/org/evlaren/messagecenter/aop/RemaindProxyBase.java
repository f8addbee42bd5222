/*
 * Delivers reminders for a list of reminder schemes and leaves the actual sending to a subclass
 * through remaindText. invokeRemaind creates a login number for each scheme and stores it on both
 * the scheme domain and the expression engine. The service and expression paths read that number
 * back, so they must run after it is set. Each path turns its result into a list of strings or
 * oid/text maps and passes it on only when the list is non-empty. Page-alter schemes also get a
 * colour written into the root object. Exceptions are printed and swallowed, so one failing scheme
 * does not stop the loop over the others.
 */
package org.evlaren.messagecenter.aop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.constant.getValueModeCon;
import org.evlaren.messagecenter.constant.remaindTypeCon;
import org.evlaren.messagecenter.remaind.domain.IRemaindSchemeDomain;
import org.evlaren.messagecenter.remaind.vo.RemaindSchemeVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.system.metadata.domain.IMBusinessServiceDomain;

public abstract class RemaindProxyBase {

	/**
	 * These start as null and are fetched from the bean factory on first use, so read them through
	 * their getters rather than directly.
	 */
	private IRemaindSchemeDomain remaindSchemeDomain;
	private ExpressionDomain eLEngine;
	private IMBusinessServiceDomain businessServiceDomain;

	public IRemaindSchemeDomain getRemaindSchemeDomain() {
		if (this.remaindSchemeDomain == null) {
			this.remaindSchemeDomain = (IRemaindSchemeDomain) BeanFactoryUtil
					._singleton().getBean("remaindSchemeDomain");
		}
		return remaindSchemeDomain;
	}

	public ExpressionDomain getELEngine() {
		if (this.eLEngine == null) {
			this.eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton()
					.getBean("expressionDomain");
		}
		return eLEngine;
	}

	public IMBusinessServiceDomain getBusinessServiceDomain() {
		if (this.businessServiceDomain == null) {
			this.businessServiceDomain = (IMBusinessServiceDomain) BeanFactoryUtil
					._singleton().getBean("businessServiceDomain");
		}
		return businessServiceDomain;
	}

	/**
	 * Each element of texts is either a String or a Map with keys "oid" and "text"; both callers
	 * pass only a non-empty list.
	 */
	public abstract Object remaindText(RemaindSchemeVO remaindSchemeVO,
			IBfpValueObject root, List texts) throws BfpException;

	/**
	 * 立即提醒:调用实现类的接口,实现提醒
	 * 
	 * @param aims
	 * @param root
	 */
	protected void invokeRemaind(List aims, IBfpValueObject root) {
		// A null or empty list does nothing.
		if (aims != null && aims.size() > 0) {
			Iterator iter = aims.iterator();
			while (iter.hasNext()) {
				RemaindSchemeVO remaindSchemeVO = (RemaindSchemeVO) iter.next();
				// The creator's code plus a generated code gives a key that is shared, for this
				// scheme, by the service context, the scheme domain and the expression engine.
				String loginNo = remaindSchemeVO.getCreator().getCode() + ":"
						+ StringUtils.gennerateCode();
				this.getRemaindSchemeDomain().setLoginNo(loginNo);
				this.getELEngine().setLoginNo(loginNo);
				// A value mode other than 1 or 2 matches no case, so no text is produced, but the
				// colour step below still runs.
				switch (remaindSchemeVO.getValueMode()) {
					case getValueModeCon.businessservice:
						this.remaindByService(remaindSchemeVO, root);
						break;
					case getValueModeCon.expression:
						this.remaindByExpression(remaindSchemeVO, root);
						break;
				}
				// Colour evaluation comes after the text step and is additional to it, not instead
				// of it.
				if (remaindSchemeVO.getRemaindType() == remaindTypeCon.pageAlter) {
					this.remaindByColor(remaindSchemeVO, root);
					continue;
				}
			}
		}
	}

	/**
	 * 业务服务形式的联机信息提醒
	 * 
	 * @param remaindSchemeVO
	 * @param root
	 */
	@SuppressWarnings("unchecked")
	protected void remaindByService(RemaindSchemeVO remaindSchemeVO,
			IBfpValueObject root) {
		// 用于调用业务服务以及组织数据的数据库连接
		String loginNo = this.getRemaindSchemeDomain().getLoginNo();
		// Company, user and connection are registered under loginNo, and the finally block removes
		// all three even when the service throws.
		try {
			ServiceContext._singleton().setCompany(loginNo,
					remaindSchemeVO.getCompany());
			ServiceContext._singleton().setUser(loginNo,
					remaindSchemeVO.getCreator());
			ServiceContext._singleton().getConnection(loginNo);

			// Params stay null when the scheme has none; otherwise each parameter expression is
			// evaluated against root, in order.
			Object[] params = null;
			// 处理参数
			if (remaindSchemeVO.getParams() != null) {
				params = this.getELEngine()
						.calExpressions(remaindSchemeVO.getParams(), root)
						.toArray();
			}
			// 调用业务服务,获得返回结果
			Object rs = MetadataUtils.invokeService(loginNo,
					getBusinessServiceDomain().findByPrimaryKey(
							remaindSchemeVO.getBusinessService().getOid()),
					params);
			// 处理返回结果
			String msg = null;
			if (rs != null) {
				List texts = new ArrayList();
				// An array result is spread into a list with one element per array item.
				if (rs instanceof Object[]) {
					rs = Arrays.asList((Object[]) rs);
				}
				// A value object with an oid becomes {oid, text}, where text is its "remaindText"
				// add-info or, if empty, its toString. A value object without an oid is dropped,
				// and any other item is kept as its toString if that is non-empty. For example, an
				// object with oid "A1" and no remaindText gives {oid=A1, text=<its toString>}.
				if (rs instanceof Collection) {
					Iterator it = ((Collection) rs).iterator();
					while (it.hasNext()) {
						Object o = it.next();
						String text = null;
						String oid = null;
						if (o instanceof IBfpValueObject) {
							text = (String) ((IBfpValueObject) o).getAddInfo("remaindText");
							oid = ((IBfpValueObject) o).getOid();
							if (oid != null) {
								Map map = new HashMap();
								map.put("oid", oid);
								map.put("text", StringUtils.isEmpty(text) ? o.toString() : text);
								texts.add(map);
							}
						} else {
							text = o.toString();
							if (!StringUtils.isEmpty(text)) {
								texts.add(text);
							}
						}
					}
				} else {
					// A single result follows the same rules, so it yields at most one entry.
					if (rs instanceof IBfpValueObject) {
						Object o = rs;
						String text = (String) ((IBfpValueObject) o).getAddInfo("remaindText");
						String oid = ((IBfpValueObject) o).getOid();
						if (oid != null) {
							Map map = new HashMap();
							map.put("oid", oid);
							map.put("text", StringUtils.isEmpty(text) ? o.toString() : text);
							texts.add(map);
						}
					} else {
						Object o = rs;
						String text = o.toString();
						if (!StringUtils.isEmpty(text)) {
							texts.add(text);
						}
					}
				}
				// This skips remaindText when every item was dropped.
				if (texts != null && texts.size() > 0) {
					this.remaindText(remaindSchemeVO, root, texts);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 清理连接
			ServiceContext._singleton().removeCompany(loginNo);
			ServiceContext._singleton().removeUser(loginNo);
			ServiceContext._singleton().removeConnection(loginNo);
		}
	}

	/**
	 * 表达式形式的联机信息提醒
	 * 
	 * @param remaindSchemeVO
	 * @param root
	 */
	@SuppressWarnings("unchecked")
	protected void remaindByExpression(RemaindSchemeVO remaindSchemeVO,
			IBfpValueObject root) {
		try {
			// 首先判断事件表达式,看是否需要提醒
			// 单个值
			Object cond = this.getELEngine().calExpression(
					remaindSchemeVO.getConditionExpression(), root);
			// A collection condition counts as true when it is non-empty.
			if (cond instanceof Collection) {
				cond = !((Collection) cond).isEmpty();
			}
			// Only null, Integer 0 and Boolean false fail the test. A Long 0 is not equal to
			// Integer 0, so it counts as satisfied, as does an empty string.
			if (cond == null || cond.equals(0) || cond.equals(false)) {// 不满足,不需要提醒
				return;
			}
			// 取回提醒信息,字符串或者List
			List result = this.getELEngine().calExpressions(
					remaindSchemeVO.getResultExpression(), root);
			// 处理返回结果
			if (result != null && result.size() > 0) {
				// Only the first value from the result expressions is used, and any further values
				// are ignored.
				Object rs = result.get(0);
				if (rs != null) {
					List texts = new ArrayList();
					if (rs instanceof Object[]) {
						rs = Arrays.asList((Object[]) rs);
					}
					if (rs instanceof Collection) {
						Iterator it = ((Collection) rs).iterator();
						while (it.hasNext()) {
							Object o = it.next();
							String text = null;
							String oid = null;
							if (o instanceof IBfpValueObject) {
								text = (String) ((IBfpValueObject) o).getAddInfo("remaindText");
								oid = ((IBfpValueObject) o).getOid();
								if (oid != null) {
									Map map = new HashMap();
									map.put("oid", oid);
									map.put("text", StringUtils.isEmpty(text) ? o.toString() : text);
									texts.add(map);
								}
							} else {
								text = o.toString();
								if (!StringUtils.isEmpty(text)) {
									texts.add(text);
								}
							}
						}
					} else {
						if (rs instanceof IBfpValueObject) {
							Object o = rs;
							String text = (String) ((IBfpValueObject) o).getAddInfo("remaindText");
							String oid = ((IBfpValueObject) o).getOid();
							if (oid != null) {
								Map map = new HashMap();
								map.put("oid", oid);
								map.put("text", StringUtils.isEmpty(text) ? o.toString() : text);
								texts.add(map);
							}
						} else {
							Object o = rs;
							String text = o.toString();
							if (!StringUtils.isEmpty(text)) {
								texts.add(text);
							}
						}
					}
					if (texts != null && texts.size() > 0) {
						this.remaindText(remaindSchemeVO, root, texts);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理需要页面按颜色提醒的信息,表达式的结果是空值或者0,false,将不加颜色;按顺序依次判断是否满足用color字段填入的颜色相对应的表达式，此处先只处理最简单的情况
	 * 
	 * @param remaindSchemeVO
	 * @param root
	 */
	@SuppressWarnings("unchecked")
	protected void remaindByColor(RemaindSchemeVO remaindSchemeVO,
			IBfpValueObject root) {
		try {
			// The condition gate applies only to expression mode; business-service schemes go
			// straight to the colour expressions.
			if (remaindSchemeVO.getValueMode() == getValueModeCon.expression) {
				// 首先判断事件表达式,看是否需要提醒
				// 单个值
				Object cond = this.getELEngine().calExpression(
						remaindSchemeVO.getConditionExpression(), root);
				if (cond instanceof Collection) {
					cond = !((Collection) cond).isEmpty();
				}
				if (cond == null || cond.equals(0) || cond.equals(false)) {// 不满足,不需要提醒
					return;
				}
			}
			// 取回颜色信息和颜色表达式,关键是颜色表达式的解析结果对应colors中的序号
			List<String> colors = remaindSchemeVO.getColors();
			List<String> exps = remaindSchemeVO.getColorExpressions();
			// The first satisfied expression picks the colour at the same index. For example, with
			// e0 false and e1 true, level is 1 and colors.get(1) is used. colors needs an entry at
			// that index, or the resulting exception is printed and no colour is set.
			int level = -1;// 颜色级别,多个颜色满足其一即可
			if (exps != null && exps.size() > 0) {
				for (int i = 0; i < exps.size(); i++) {
					String expression = exps.get(i);
					Object cd = this.getELEngine().calExpression(expression,
							root);
					if (cd instanceof Collection) {
						cd = !((Collection) cd).isEmpty();
					}
					if (!(cd == null || cd.equals(0) || cd.equals(false))) {
						level = i;
						break;
					}
				}
				if (level >= 0) {
					// When no expression is satisfied, nothing is written, so any earlier
					// "remaindColor" on root stays.
					root.setAddInfo("remaindColor", colors.get(level));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private MActivityDomain mActivityDomain;

	public MActivityDomain getMActivityDomain() {
		if (this.mActivityDomain == null) {
			this.mActivityDomain = (MActivityDomain) BeanFactoryUtil
					._singleton().getBean("mActivityDomain");
		}
		return mActivityDomain;
	}

	/**
	 * 根据code获得一个MActivity
	 * 
	 * @param code
	 *            :String
	 * @return
	 */
	protected MActivity findMActivityByCode(String code) throws BfpException {
		// The login number comes from the expression engine, so a meaningful value depends on
		// invokeRemaind having set it.
		return (MActivity) (Object) this.getMActivityDomain().findAllByCode(
				this.getELEngine().getLoginNo(), code);
	}

}
