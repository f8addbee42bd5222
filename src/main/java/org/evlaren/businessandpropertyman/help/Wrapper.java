/*
 * Builds boolean condition strings fluently in one of two dialects: an expression-language form
 * that is evaluated against a root object, or an HQL fragment that is only rendered as text. Each
 * instance collects conditions in its own buffer, joined by the dialect's and/or token, and can
 * link to an earlier instance so that toString renders "(earlier) op (own)"; g() flattens this
 * into one parenthesized group. Child wrappers made for nested groups copy the root, field
 * expression, dialect and error template, and they share the parent's context map, which holds
 * non-literal operands under generated keys. For the expression dialect, result(), err() and
 * check() evaluate the rendered string through a lazily fetched ExpressionDomain bean.
 */
package org.evlaren.businessandpropertyman.help;

import com.fennorex.ris.util.HDateTime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;

public class Wrapper {
	/**
	 * Dialect codes held in type; HQL switches the joining tokens to the keywords "and"/"or" and
	 * makes result() always true.
	 */
	private static final short EXP = 0;
	private static final short HQL = 1;

	/**
	 * root is the object that expressions are evaluated against (null for HQL); expression is the
	 * field path that eq, ne, in and the other comparisons place on the left of each condition.
	 */
	private Object root;
	private String expression;
	private short type = EXP;
	/**
	 * Joining tokens, replaced with the HQL keywords by the constructors when the dialect is HQL.
	 */
	private String OR = "||";
	private String AND = "&&";

	/**
	 * Callback that fills a fresh child wrapper; and(Func)/or(Func) then group that child and join
	 * it onto this wrapper.
	 */
	@FunctionalInterface
	public interface Func {
		void on(Wrapper w);
	}

	/**
	 * 创建以root为根对象的表达式条件
	 * 
	 * @param root
	 * @param exp
	 * @return
	 */
	public static Wrapper exp(Object root, String exp) {
		return new Wrapper(root, exp, EXP);
	}

	/**
	 * err is kept as the default message template for err() and check().
	 */
	public static Wrapper exp(Object root, String exp, String err) {
		return new Wrapper(root, exp, EXP, err);
	}

	public static Wrapper hql(String hql) {
		return new Wrapper(null, hql, HQL);
	}

	/**
	 * Starts an HQL builder with no field expression, for chaining literal fragments through
	 * and(String)/or(String).
	 */
	public static Wrapper hql() {
		return new Wrapper(null, "", HQL);
	}

	private Wrapper(Object root, String expression, short type) {
		this(root, expression, type, null);
	}

	private Wrapper(Object root, String expression, short type, String err) {
		this.root = root;
		this.expression = expression;
		this.type = type;
		this.defaultErr = err;
		if (type == HQL) {
			OR = "or";
			AND = "and";
		}
	}

	/**
	 * Copies the settings but not the condition buffer or the links, so the child starts empty;
	 * context is shared by reference, so keys that the child generates are visible when the parent
	 * evaluates.
	 */
	private Wrapper(Wrapper src) {
		this.root = src.root;
		this.expression = src.expression;
		this.type = src.type;
		this.defaultErr = src.defaultErr;
		this.context = src.context;
		if (type == HQL) {
			OR = "or";
			AND = "and";
		}
	}

	private Wrapper() {
	}

	/**
	 * Operands referenced by generated keys in expression conditions; result() passes this map to
	 * the engine along with the rendered string.
	 */
	private Map<String, Object> context = new HashMap<String, Object>();

	public String err() {
		return err(defaultErr);
	}

	/**
	 * Returns "" for HQL or when the condition holds. Otherwise err is itself evaluated as an
	 * expression against root to build the message; if err is empty or its evaluation fails, the
	 * default failure message is kept.
	 */
	public String err(String err) {
		if (type == EXP && !result()) {
			String msg = "校验不通过！";
			if (StringUtils.isNotEmpty(err)) {
				try {
					msg = elEngine().getExpression(err, root);
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
			return msg;
		}
		return "";
	}

	public void check() throws BfpException {
		check(defaultErr);
	}

	/**
	 * Throws only when err(err) gives a message, so HQL and passing conditions never throw.
	 */
	public void check(String err) throws BfpException {
		String msg = err(err);
		if (StringUtils.isNotEmpty(msg)) {
			throw new BfpException(msg);
		}
	}

	/**
	 * Renders the whole chain via toString and evaluates it with context and root; only Boolean
	 * TRUE counts, so null, a non-boolean result or an engine error all give false.
	 */
	public boolean result() {
		// hql类型的直接返回true
		if (type != EXP)
			return true;
		String expression = toString();
		try {
			Object rs = elEngine().calExpression(expression, context, root);
			return Boolean.TRUE.equals(rs);
		} catch (BfpException e) {
			e.printStackTrace();
			return false;
		}
	}

	private String defaultErr;
	/**
	 * sb holds this wrapper's own conditions; and/or, when set by and()/or(), point to the wrapper
	 * this one was split from.
	 */
	private StringBuilder sb = new StringBuilder();
	private Wrapper and = null;
	private Wrapper or = null;

	/**
	 * w is grouped in place (g() rewrites w's buffer) and then appended with the and token.
	 */
	public Wrapper and(Wrapper w) {
		return append(w.g(), AND);
	}

	public Wrapper and(Func func) {
		Wrapper w = new Wrapper(this);
		func.on(w);
		return and(w);
	}

	public Wrapper and(String w) {
		return append(w, AND);
	}

	public Wrapper or(Wrapper w) {
		return append(w.g(), OR);
	}

	public Wrapper or(Func func) {
		Wrapper w = new Wrapper(this);
		func.on(w);
		return or(w);
	}

	public Wrapper or(String w) {
		return append(w, OR);
	}

	/**
	 * Starts a new segment: the returned wrapper has an empty buffer and renders as "(this) ||
	 * (its own conditions)", so later calls apply to the new segment. Example: on field x,
	 * eq(1).or().eq(2) gives "(x==1) || (x==2)".
	 */
	public Wrapper or() {
		Wrapper w = new Wrapper(this);
		w.or = this;
		return w;
	}

	public Wrapper and() {
		Wrapper w = new Wrapper(this);
		w.and = this;
		return w;
	}

	public Wrapper eq(Object val) {
		return append(oprEQ(this.expression, val), AND);
	}

	public Wrapper ne(Object val) {
		return append(oprNE(this.expression, val), AND);
	}

	public Wrapper in(Object... val) {
		// HQL renders a plain list, e.g. in(5, 4) on x gives "x in(5,4)", with each value
		// formatted by parseHQLValue.
		if (type == HQL) {
			String s = "";
			for (int i = 0; i < val.length; i++) {
				s += (i == 0 ? "" : ",") + parseHQLValue(val[i]);
			}
			return append(expression + " in(" + s + ")", AND);
		} else {
			// Each value becomes an eq segment joined by or(): in(5, 4) on x builds "(x==5) ||
			// (x==4)", which and(w) wraps as "((x==5) || (x==4))" and appends with &&. With no
			// values the child stays empty and nothing is appended.
			Wrapper w = new Wrapper(this);
			for (int i = 0; i < val.length; i++) {
				if (i > 0)
					w = w.or();
				w = w.eq(val[i]);
			}
			return and(w);
		}
	}

	public Wrapper notIn(Object... val) {
		if (type == HQL) {
			String s = "";
			for (int i = 0; i < val.length; i++) {
				s += (i == 0 ? "" : ",") + parseHQLValue(val[i]);
			}
			return append(expression + " not in(" + s + ")", AND);
		} else {
			// Each value adds an ne condition joined by && inside the child, so notIn(5, 4) gives
			// "(x!=5 && x!=4)".
			Wrapper w = new Wrapper(this);
			for (int i = 0; i < val.length; i++) {
				w = w.ne(val[i]);
			}
			return and(w);
		}
	}

	public Wrapper gt(Object val) {
		return append(oprGT(this.expression, val), AND);
	}

	public Wrapper ge(Object val) {
		return append(oprGE(this.expression, val), AND);
	}

	public Wrapper lt(Object val) {
		return append(oprLT(this.expression, val), AND);
	}

	public Wrapper le(Object val) {
		return append(oprLE(this.expression, val), AND);
	}

	// 将当前条件用括号包成一组
	public Wrapper g() {
		// toString already folds any and/or link into the text, so the links are cleared after
		// copying; otherwise the linked part would render twice.
		sb = new StringBuilder(toString());
		or = null;
		and = null;
		// An empty condition is left unwrapped, so append later skips it instead of adding "()".
		if (sb.length() > 0)
			sb.insert(0, "(").append(")");
		return this;
	}

	private List params = null;

	public void hqlParams(List params) {
		this.params = params;
	}

	// 添加条件
	private Wrapper append(String s, String type) {
		// Null or empty fragments are dropped, and the token goes only between fragments, so the
		// first one has no leading operator.
		if (!StringUtils.isEmpty(s)) {
			if (sb.length() > 0) {
				sb.append(" ").append(type).append(" ");
			}
			sb.append(s);
		}
		return this;
	}

	private Wrapper append(Wrapper w, String type) {
		return append((w == null ? null : w.toString()), type);
	}

	// return expression ==val
	private String oprEQ(String expression, Object val) {
		// For HQL, null becomes "is null" and other values go through parseHQLValue, e.g. eq(3) on
		// RoomVO.status gives "RoomVO.status=3".
		if (type == HQL) {
			return expression + (val == null ? " is null" : "=" + parseHQLValue(val));
		}
		if (val instanceof Number) {
			return expression + "==" + val;
		} else if (val instanceof String) {
			// The string is quoted literally on the left so a null field gives false instead of
			// failing; quotes and backslashes inside val are escaped for the expression engine.
			return "'" + StringUtils.escapeForJson((String) val) + "'.equals(" + expression + ")";
		} else if (val instanceof Boolean) {
			// true matches only a non-null true field; false matches null or false, so a null
			// field counts as false.
			if (Boolean.TRUE.equals(val))
				return "(" + expression + "!=null&&" + expression + ")";
			else
				return "(" + expression + "==null||!" + expression + ")";
		} else if (val != null) {
			// Non-literal values go into context under a generated key and are referenced by that
			// key; the expression engine reads it from context as #key when result() evaluates.
			String gid = StringUtils.gid();
			context.put(gid, val);
			return gid + ".equals(" + expression + ")";

		}
		// Only null reaches this point.
		return expression + "==null";

	}

	// return expression !=val
	private String oprNE(String expression, Object val) {
		if (type == HQL) {
			return expression + (val == null ? " is not null" : "<>" + parseHQLValue(val));
		}
		if (val instanceof Number) {
			return expression + "!=" + val;
		} else if (val instanceof String) {
			return "!'" + StringUtils.escapeForJson((String) val) + "'.equals(" + expression + ")";
		} else if (val instanceof Boolean) {
			if (Boolean.TRUE.equals(val))
				return "!(" + expression + "!=null&&" + expression + ")";
			else
				return "!(" + expression + "==null||!" + expression + ")";
		} else if (val != null) {
			String gid = StringUtils.gid();
			context.put(gid, val);
			return "!" + gid + ".equals(" + expression + ")";

		}
		// Only null reaches this point, giving a not-null test.
		return expression + "!=null";
	}

	// return expression>val
	private String oprGT(String expression, Object val) {
		if (type == HQL) {
			return expression + ">" + parseHQLValue(val);
		}
		if (val instanceof Number) {
			return expression + ">" + val;
		} else if (val instanceof String) {
			return expression + ">'" + StringUtils.escapeForJson((String) val) + "'";
		} else if (val instanceof Comparable<?>) {
			String gid = StringUtils.gid();
			context.put(gid, val);
			return gid + ".compareTo(" + expression + ")<0";
		}
		// Null and non-comparable values give a condition that is always false.
		return "false";

	}

	// return expression >=val
	private String oprGE(String expression, Object val) {
		if (type == HQL) {
			return expression + ">=" + parseHQLValue(val);
		}
		if (val instanceof Number) {
			return expression + ">=" + val;
		} else if (val instanceof String) {
			return expression + ">='" + StringUtils.escapeForJson((String) val) + "'";
		} else if (val instanceof Comparable<?>) {
			String gid = StringUtils.gid();
			context.put(gid, val);
			return gid + ".compareTo(" + expression + ")<=0";
		}
		return "false";
	}

	// return expression <val
	private String oprLT(String expression, Object val) {
		if (type == HQL) {
			return expression + "<" + parseHQLValue(val);
		}
		if (val instanceof Number) {
			return expression + "<" + val;
		} else if (val instanceof String) {
			return expression + "<'" + StringUtils.escapeForJson((String) val) + "'";
		} else if (val instanceof Comparable<?>) {
			String gid = StringUtils.gid();
			context.put(gid, val);
			return gid + ".compareTo(" + expression + ")>0";
		}
		return "false";
	}

	// return expression <=val
	private String oprLE(String expression, Object val) {
		if (type == HQL) {
			return expression + "<=" + parseHQLValue(val);
		}
		if (val instanceof Number) {
			return expression + "<=" + val;
		} else if (val instanceof String) {
			return expression + "<='" + StringUtils.escapeForJson((String) val) + "'";
		} else if (val instanceof Comparable<?>) {
			String gid = StringUtils.gid();
			context.put(gid, val);
			return gid + ".compareTo(" + expression + ")>=0";
		}
		return "false";
	}

	/**
	 * Numbers are left raw, timestamps are quoted with milliseconds, SQL dates are quoted via
	 * HDateTime.formatDate, and booleans become 1 or 0. Anything else, null included, is quoted
	 * with inner single quotes doubled, so O'Brien gives 'O''Brien' and null gives 'null'.
	 */
	private String parseHQLValue(Object val) {
		if (val instanceof Number)
			return String.valueOf(val);
		else if (val instanceof java.sql.Timestamp)
			return new StringBuilder("'").append(HDateTime.format((java.sql.Timestamp) val, "yyyy-MM-dd HH:mm:ss.SSS"))
					.append("'").toString();
		else if (val instanceof java.sql.Date)
			return "'" + HDateTime.formatDate((java.sql.Date) val) + "'";
		else if (val instanceof Boolean)
			return String.valueOf((Boolean.TRUE.equals(val) ? 1 : 0));
		else
			// 转义单引号，防止拼接注入
			return "'" + String.valueOf(val).replace("'", "''") + "'";
	}

	@Override
	public String toString() {
		// A linked wrapper renders as "(linked) token (own)" and recurses through the chain of
		// links.
		if (and != null)
			return new StringBuilder().append("(").append(and.toString()).append(") ").append(AND).append(" (")
					.append(sb.toString()).append(")").toString();
		else if (or != null)
			return new StringBuilder().append("(").append(or.toString()).append(") ").append(OR).append(" (")
					.append(sb.toString()).append(")").toString();
		else
			return sb.toString();
	}

	private ExpressionDomain el = null;

	/**
	 * Fetched once per instance and tagged with the current login number; child wrappers don't
	 * copy it and fetch their own if they are evaluated.
	 */
	private ExpressionDomain elEngine() {
		if (el == null) {
			el = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(ExpressionDomain.class);
			el.setLoginNo(ServiceContext._singleton().getLogInNo());
		}
		return el;
	}

	/**
	 * Prints a sample expression chain and an HQL condition built from literal fragments with
	 * nested or-groups.
	 */
	public static void main(String[] args) {
		RoomState s = new RoomState();
		s.setStatus(Integer.valueOf(3).shortValue());
		s.setRentStatus(Integer.valueOf(3).shortValue());
		s.setName("H5-1001");
		// If status() gives a wrapper on field f, this renders "(f!=7 && ((f==5) || (f==4))) ||
		// (f!=6)".
		String str = s.status().ne(7).in(5, 4).or().ne(6).toString();
		System.out.println(str);

		// hql
		String status = "RoomVO.status=3 and RoomVO.whetherRent=1";
		String orgNo = "RoomVO.project.oid='BFP123' and RoomVO.building.oid='BFP123'";
		String noRoomBook = "(select count(*) from BookingVoucherVO book"
				+ " inner join book.room room where book.status in(2,3) and room.oid=RoomVO.oid)=0";
		String rentStatus1 = "RoomVO.rentStatus=2";
		String rentStatus2 = "RoomVO.rentStatus=9";
		String prepare = "select * from RentSignningPrepareVO where rentPrepareType=1 and planDate<'BFP123'";
		String rentStatus3 = "RoomVO.rentStatus=10";
		String storp = "select * from RentSignningStorpVO where rentDate<'BFP123'";
		String price = "(select count(*) from from MoenyPriceLineVO where parent.status=3 and room=RoomVO)>0";
		String lastSignning = "(select count(*) from RentSignningVO vo where vo.status=3 and vo.houseDetail.houseID=RoomVO and vo.availableDate="
				+ "(select max(availableDate) from RentSignningVO where status=3 and houseDetail.houseID=RoomVO) and vo.outRent=1)=0";
		Wrapper w = Wrapper.hql().and(status).and(orgNo);
		// The child holds rentStatus1, or'ed with two grouped three-part conditions; the whole
		// child is then parenthesized and joined to w with "and".
		w.and(sw -> {
			sw.and(rentStatus1)
					.or(rs2 -> {
						rs2.and(rentStatus2).and(prepare).and(noRoomBook);
					})
					.or(rs3 -> {
						rs3.and(rentStatus3).and(storp).and(noRoomBook);
					});
		});
		w.and(price).and(lastSignning);
		System.out.println(w.toString());
	}
}
